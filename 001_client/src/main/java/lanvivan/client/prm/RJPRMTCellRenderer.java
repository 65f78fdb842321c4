/*
 * Adds no behaviour of its own; all drawing comes from RJComDTCellRenderer.
 */
package lanvivan.client.prm;

import lanvivan.client.com.RJComDTCellRenderer;

/**
 * パーティションツリーのセルレンダラ<br>
 * ノードのアイコン番号の画像を表示し、変更されたSLPR・CLPR（属性1）を変更色で表示する。
 */
public class RJPRMTCellRenderer extends RJComDTCellRenderer {

	public RJPRMTCellRenderer() {
		super();
	}
}
