/*
 * Model for LDEV tables with two added behaviours. Filtering by SLPR removes rows in place. A
 * double click on a LUSE row opens a dialog listing the member LDEVs. Only one dialog is kept: the
 * previous one is disposed before a new one opens. Subclasses supply getElement and can turn the
 * dialog off by overriding isLUSE.
 */
package lanvivan.client.baseinfo.com;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import lanvivan.client.baseinfo.lusedialog.RJBaseInfoLUSEDialog;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * LDEVを表示する表のモデル
 * LUSEのLDEVの行をダブルクリックするとLUSEダイアログで構成LDEVを表示する。
 * 表示する行は選択中のSLPRに属するものに絞り込む。
 */
public abstract class RJBaseInfoPopupTableModel extends RJBaseInfoTableModel {

	/** 表示中のLUSEダイアログ */
	private RJBaseInfoLUSEDialog	luseDialog = null;

	public RJBaseInfoPopupTableModel(RJBaseInfoDataSupplier si) {
		super(si);
	}

	/** 行の要素(LDEV) */
	protected abstract RJBaseInfoElement getElement(RJaDataModelEntry ent);

	/** LUSEダイアログを表示する表であるか */
	protected boolean isLUSE() {
		return true;
	}

	/**
	 * 選択されたSLPRに属さない行を除く
	 * @param slprNo SLPR番号(SLPR_ALL: 絞り込まない)
	 */
	public void setSlprNo(int slprNo) {
		if (slprNo != SLPR_ALL) {
			// The loop runs from the last row back, so removing a row never shifts rows that are
			// still to be visited. Removal is permanent, and SLPR_ALL does not restore rows.
			for (int i = getRowCount() - 1; i >= 0; i--) {
				RJBaseInfoElement e = getElement(getRow(i));
				if (e != null && e.getSlpr() != slprNo) {
					remove(i);
				}
			}
		}
		// The table is refreshed even when no filter was applied.
		refresh();
	}

	/** 表の行に含まれるSLPR(重複なし) */
	public ArrayList getSlprList() {
		ArrayList list = new ArrayList();
		for (int i = 0; i < getRowCount(); i++) {
			RJBaseInfoElement e = getElement(getRow(i));
			if (e != null && e.getSlprNo() != null) {
				RJBaseInfoItemSLPR item = new RJBaseInfoItemSLPR(e.getSlprNo(), e.getSlprName());
				// Duplicates are detected by SLPR number, because item equality compares values
				// only.
				if (!list.contains(item)) {
					list.add(item);
				}
			}
		}
		return list;
	}

	/** LUSEの行のダブルクリックでLUSEダイアログを表示する */
	protected void tbMouseClicked(MouseEvent evt, Object key) {
		if (!isLUSE() || evt.getClickCount() != 2 || !(evt.getSource() instanceof JTable)) {
			return;
		}
		// rowAtPoint gives -1 outside any row, which the range check rejects. The view index is
		// mapped to the model, so sorting does not pick the wrong row.
		int row = convertRowIndexToModel(((JTable)evt.getSource()).rowAtPoint(evt.getPoint()));
		if (row < 0 || row >= getRowCount()) {
			return;
		}
		RJBaseInfoElement e = getElement(getRow(row));
		if (!(e instanceof RJBaseInfoLDEVElement) || !((RJBaseInfoLDEVElement)e).isLUSE()) {
			return;
		}
		RJiLDEVInfoDetail3[] members = supplier.getLUSEDetail(((RJBaseInfoLDEVElement)e).getLDEVDetail());
		if (members == null) {
			return;
		}
		ArrayList list = new ArrayList();
		for (int i = 0; i < members.length; i++) {
			// Member rows are built with false, so no further LUSE request is made for each
			// member.
			list.add(new RJBaseInfoLDEVElement(members[i], supplier, false));
		}
		// Any dialog still open is closed first, so at most one LUSE dialog exists per model.
		dispose();
		Window owner = SwingUtilities.getWindowAncestor((JTable)evt.getSource());
		// The dialog's owner is the table's window when that window is a Frame, and no owner
		// otherwise.
		luseDialog = new RJBaseInfoLUSEDialog((owner instanceof Frame) ? (Frame)owner : null, supplier);
		luseDialog.show(list);
	}

	/** LUSEダイアログを閉じる */
	public void dispose() {
		if (luseDialog != null) {
			luseDialog.dispose();
			luseDialog = null;
		}
	}
}
