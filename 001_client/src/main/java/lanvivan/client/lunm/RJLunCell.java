/*
 * Table cell for the LUN dialogs that passes data, status, attribute and icon straight to the
 * common cell.
 */
package lanvivan.client.lunm;

import lanvivan.client.com.RJComCellDat;

/**
 * LUN管理のダイアログで使用するテーブルセル
 */
public class RJLunCell extends RJComCellDat {

	public RJLunCell(Object data, int status, int attr, int icon) {
		super(data, status, attr, icon);
	}
}
