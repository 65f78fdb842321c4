/*
 * Cell renderer that passes its attribute to the base renderer, with negative values replaced by
 * zero.
 */
package lanvivan.client.lunm;

import lanvivan.client.com.RJComTblCRenderer;

/**
 * LUN管理のダイアログで使用するテーブルセルレンダラ
 * 属性が負の場合は背景色をテーブルに任せる。
 */
public class RJLunTblRend extends RJComTblCRenderer {

	public RJLunTblRend(int attr) {
		super(attr < 0 ? 0 : attr);
	}
}
