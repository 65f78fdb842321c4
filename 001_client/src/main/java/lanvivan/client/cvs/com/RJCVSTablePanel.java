/*
 * Table of the volumes in one VDEV, with a popup menu that records an operation for the selected
 * volumes, or for all of them, in the supplier's apply data. setTableData fills the rows and
 * remembers the VDEV; every popup rebuilds the menu and enables each item through isEnableMenu.
 * Choosing an item goes through setApply: volume creation opens a dialog through setCVS, and the
 * other operations set an apply status directly. Both paths free or restore LDEV IDs when volumes
 * are removed, then reset the center panel. The tree panel must be set before any menu is used,
 * because the capacity unit and the center panel come through it.
 */
package lanvivan.client.cvs.com;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.cvs.data.RJCVSLDEVElement;
import lanvivan.client.cvs.data.RJCVSMakeData;
import lanvivan.client.cvs.data.RJCVSVDEVElement;

/**
 * VDEV内のボリューム一覧表パネル。
 * ポップアップメニューから、選択したボリュームに対する操作を申請データに設定する。
 */
public class RJCVSTablePanel extends RJcTablePanel implements RJCVSMacro {

	/** メニュー : 申請ステータスと項目名 */
	private static final int[] MENU_STS = { 1, 2, 3, 4, 5, 7, 13, 6, 9, 8 };
	/**
	 * Runs parallel to MENU_STS: the key at index i labels status MENU_STS[i], for example
	 * "CVS/MENUSHRED" with status 6.
	 */
	private static final String[] MENU_KEY = {
		"CVS/CVSMenuInstallCV", "CVS/CVSMenuVolInit", "CVS/MENUMAKEVOLUME", "CVS/CVSMenuVolToSpace",
		"CVS/MENUFORMAT", "CVS/MENUALLCBW", "CVS/MENUQF", "CVS/MENUSHRED", "CVS/MENUBRK", "CVS/MENURES" };

	private RJCVSDataSupplier supplier;

	private RJCVSTreePanel treePanel;

	/** 表示中のVDEV */
	private RJCVSVDEVElement VDEVElement;

	private RJcPopupMenu menu;

	public RJCVSTablePanel(RJCVSDataSupplier supplier) {
		super();
		this.supplier = supplier;
		// Starts with an empty table and no VDEV, so the popup shows nothing until setTableData
		// runs.
		createTable(null);
	}

	public void setTreePanel(RJCVSTreePanel treePanel) {
		this.treePanel = treePanel;
	}

	/**
	 * テーブル作成時の処理 (空のテーブル)
	 */
	public void createTable(RJaTableDataModel tableModel) {
		// A null model means a reset, which also forgets the VDEV; a caller-supplied model keeps
		// it.
		if (tableModel == null) {
			VDEVElement = null;
			tableModel = new RJCVSTableModel(this);
		}
		super.createTable(tableModel);
	}

	/**
	 * VDEVのボリュームを表示する
	 * @param vdev VDEV
	 * @param vols ボリューム (RJCVSLDEVElement)
	 */
	public void setTableData(RJCVSVDEVElement vdev, ArrayList vols) {
		// Old rows are removed first, so each call shows only this VDEV's volumes.
		RJCVSTableModel tableModel = (RJCVSTableModel)model;
		tableModel.removeAll();
		VDEVElement = vdev;
		for (int i = 0; i < vols.size(); i++) {
			tableModel.addRow((RJCVSLDEVElement)vols.get(i));
		}
		completedTable();
	}

	String getCapacityUnit() {
		return treePanel.getCenterPanel().getCapacityUnit();
	}

	/** 選択行のボリューム */
	private ArrayList getSelVolList() {
		ArrayList list = new ArrayList();
		int[] rows = model.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			// Each row stores its RJCVSLDEVElement under "LDEV", which is where the volume is read
			// back from.
			list.add(model.getRow(rows[i]).get("LDEV"));
		}
		return list;
	}

	/** 全行のボリューム */
	private ArrayList getAllVolList() {
		ArrayList list = new ArrayList();
		for (int i = 0; i < model.getRowCount(); i++) {
			list.add(model.getRow(i).get("LDEV"));
		}
		return list;
	}

	/**
	 * 操作が可能か (変更モード、他の操作が申請中でない、VDEVに申請がない、対象のボリュームがすべて操作可能)
	 */
	private boolean isEnableMenu(int iSts, ArrayList vols) {
		// Status 6 asks the supplier for modify level 8; every other status asks for 2.
		int iModify = (iSts == 6) ? 8 : 2;
		if (!supplier.isModify(iModify) || vols.size() == 0) {
			return false;
		}
		// Only one kind of operation can be pending at once: with status 5 already applied, only
		// the status 5 item can be enabled.
		if (supplier.getApplySts() != 0 && supplier.getApplySts() != iSts) {
			return false;
		}
		// A VDEV that already has its own apply status blocks every item.
		if (supplier.getApplyData().getIApplySts(VDEVElement.getIFB4(), VDEVElement.getIPG(), VDEVElement.getIVDEV()) != 0) {
			return false;
		}
		// A single volume that rejects the status disables the item for the whole selection.
		for (int i = 0; i < vols.size(); i++) {
			if (!((RJCVSLDEVElement)vols.get(i)).chkApplySet(iSts)) {
				return false;
			}
		}
		return true;
	}

	/** 操作の対象 (ボリューム初期化とボリューム作成はVDEV全体) */
	private ArrayList getTargetList(int iSts) {
		// Statuses 2 and 3 rebuild the whole VDEV and so take every row; the rest take only the
		// selected rows.
		return (iSts == 2 || iSts == 3) ? getAllVolList() : getSelVolList();
	}

	/**
	 * テーブルのマウス ボタンが押された(離された)時にポップアップメニューを表示する
	 */
	void showPopupMenu(MouseEvent e) {
		// Called on both press and release because platforms differ in which event is the popup
		// trigger.
		if (!(new JPopupMenu()).isPopupTrigger(e) || VDEVElement == null) {
			return;
		}
		// クリックされた行が選択行に含まれる場合のみメニューを表示
		JTable objTable = (JTable)e.getSource();
		int[] selectRows = objTable.getSelectedRows();
		Arrays.sort(selectRows);
		// The array is sorted first because binarySearch needs sorted input; a right-click outside
		// the selection shows no menu.
		if (Arrays.binarySearch(selectRows, objTable.rowAtPoint(e.getPoint())) < 0) {
			return;
		}
		RJcMenuAction[] actions = new RJcMenuAction[MENU_STS.length];
		for (int i = 0; i < MENU_STS.length; i++) {
			// Copied to a final local so that each action keeps its own status.
			final int iSts = MENU_STS[i];
			actions[i] = new RJcMenuAction(RJcGuide.text(MENU_KEY[i])) {
				public void actionPerformed(ActionEvent ev) {
					setApply(iSts);
				}
			};
		}
		menu = new RJcPopupMenu(actions);
		for (int i = 0; i < MENU_STS.length; i++) {
			// Enabled states are worked out at each popup, so they follow the current apply state;
			// items are found by their translated labels.
			menu.setEnabled(RJcGuide.text(MENU_KEY[i]), isEnableMenu(MENU_STS[i], getTargetList(MENU_STS[i])));
		}
		menu.show(objTable, e.getX(), e.getY());
	}

	/**
	 * 操作を申請データに設定する
	 * @param iSts 申請ステータス
	 */
	void setApply(int iSts) {
		// The VDEV is captured once so that every step works on the same node.
		RJCVSVDEVElement vdev = VDEVElement;
		ArrayList vols = getTargetList(iSts);
		switch (iSts) {
			case 1:
			case 2:
			case 3:
				setCVS(vdev, vols, iSts);
				break;
			// Turning volumes into free space also releases their LDEV IDs and LDEV numbers right
			// away.
			case 4:
				supplier.setStatusApplyData(vdev.getIFB4(), vdev.getIPG(), vdev.getIVDEV(), vols, iSts);
				supplier.setApplySts(iSts);
				supplier.delLDEVID(vols);
				vdev.getPGElement().delLDEVNumber(vols);
				break;
			default:
				// The other operations only record the status for the target volumes and the VDEV.
				supplier.setStatusApplyData(vdev.getIFB4(), vdev.getIPG(), vdev.getIVDEV(), vols, iSts);
				supplier.setApplySts(iSts);
				break;
		}
		// Refreshes the center panel so that the new apply state shows.
		treePanel.getCenterPanel().reset();
	}

	/**
	 * ボリュームの作成 (CV作成・ボリューム初期化・ボリューム作成) のダイアログを表示する
	 */
	private void setCVS(RJCVSVDEVElement vdev, ArrayList vols, int iSts) {
		RJCVSMakeData makeData = new RJCVSMakeData(vdev, supplier, iSts);
		makeData.setPGElement(vdev.getPGElement());
		makeData.setSelVolList(vols);
		// For statuses 2 and 3 the VDEV's current IDs are released first, so setLDEVRem counts
		// them as available to the new volumes.
		if (iSts != 1) {
			// VDEV内のボリュームを作り直すので、今のLDEVIDを空ける
			supplier.delLDEVID(vols);
			vdev.getPGElement().delLDEVNumber(vols);
		}
		// Must run after the release above and before the dialog opens.
		makeData.setLDEVRem();
		if (iSts == 2) {
			supplier.setVolInitData(makeData);
		}
		// When the center panel's setCVS returns false, the IDs released above are given back, so
		// the LDEV ID state matches what it was before.
		if (!treePanel.getCenterPanel().setCVS(makeData) && iSts != 1) {
			supplier.addLDEVID(vols);
			vdev.getPGElement().addLDEVNumber(vols);
		}
	}

	/**
	 * ボリューム一覧のテーブルモデル
	 */
	static class RJCVSTableModel extends RJcTableModel {

		private RJCVSTablePanel Panel;

		RJCVSTableModel(RJCVSTablePanel panel) {
			super();
			Panel = panel;
		}

		protected void defineTable() {
			setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// "COLOR" is a key with no visible column; "LDEV" is the key used for search.
			columnNames.addKey("COLOR");
			columnNames.setSearchKey("LDEV");
			addColumnInfo("LDEV", RJcGuide.text("COMMON/LDKC_CU_LDEV"), 110, new String(""), false, 0);
			addColumnInfo("EMU", RJcGuide.text("COMMON/Emulation"), 100, new String(""), false, 0);
			addColumnInfo("CAPA", RJcGuide.text("COMMON/Capacity_Caption"), 110, new String(""), false, 0);
			addColumnInfo("PATH", RJcGuide.text("CVS/CVSTblHeadPath"), 50, new String(""), false, 0);
			addColumnInfo("OLG", RJcGuide.text("CVS/CVSTblHeadOLG"), 110, new String(""), false, 0);
			addColumnInfo("STS", RJcGuide.text("COMMON/Status"), 90, new String(""), false, 0);
			addColumnInfo("ATTR", RJcGuide.text("COMMON/Attribute"), 100, new String(""), false, 0);
		}

		void addRow(RJCVSLDEVElement ldev) {
			RJaDataModelEntry entry = availEntry(newEntry());
			entry.put("LDEV", ldev);
			entry.put("EMU", ldev.getEmulationTypePr());
			// Capacity is stored with argument 0, but displayed values come from getValueAt.
			entry.put("CAPA", ldev.getCapacity(0));
			entry.put("PATH", ldev.getPathPr(true));
			entry.put("OLG", ldev.getOLGPr(true));
			entry.put("STS", ldev.getLDEVStatusPr(true));
			entry.put("ATTR", ldev.getAttriPr(true));
		}

		public Object getValueAt(int row, Object columnKey) {
			Object data = super.getValueAt(row, columnKey);
			if (columnKey.equals("CAPA")) {
				// Capacity is formatted again on every read in the panel's current unit, so a
				// change of unit shows without rebuilding the rows.
				data = ((RJCVSLDEVElement)getRow(row).get("LDEV")).getCapacityPr(Panel.getCapacityUnit());
			}
			return data;
		}

		/**
		 * Both mouse hooks forward to the panel, which itself checks whether the event is a popup
		 * trigger.
		 */
		protected void tbMousePressed(MouseEvent e, Object columnKey) {
			Panel.showPopupMenu(e);
		}

		protected void tbMouseReleased(MouseEvent e, Object columnKey) {
			Panel.showPopupMenu(e);
		}
	}
}
