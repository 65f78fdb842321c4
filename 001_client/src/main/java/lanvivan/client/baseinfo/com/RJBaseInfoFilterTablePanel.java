/*
 * Table panel whose rows can be narrowed to one SLPR. The model does the filtering and must be an
 * RJBaseInfoPopupTableModel.
 */
package lanvivan.client.baseinfo.com;

import java.util.ArrayList;

/**
 * SLPRで表示する行を絞り込む表パネル
 */
public abstract class RJBaseInfoFilterTablePanel extends RJBaseInfoTablePanel {

	/** 選択中のSLPR(SLPR_ALL: 絞り込まない) */
	protected int	currentSlprNo = SLPR_ALL;

	public RJBaseInfoFilterTablePanel(RJBaseInfoDataSupplier si) {
		super(si);
	}

	/** 指定の項目に属する行を表示する */
	public abstract void showTable(RJBaseInfoItem item);

	/** 選択されたSLPRで表示する行を絞り込む */
	public void setSlprNo(int slprNo) {
		currentSlprNo = slprNo;
		// The model is null until a table has been created, and then only the field is set.
		if (model != null) {
			((RJBaseInfoPopupTableModel)model).setSlprNo(slprNo);
		}
	}

	/** 表示中の行のSLPR */
	public ArrayList getSlprList() {
		ArrayList list = new ArrayList();
		if (model != null) {
			list = ((RJBaseInfoPopupTableModel)model).getSlprList();
		}
		return list;
	}

	/** SLPRの選択を解除する */
	public void clearSlprList() {
		// Only the field is reset. Rows already removed by a filter come back only when the table
		// is loaded again.
		currentSlprNo = SLPR_ALL;
	}
}
