/*
 * Shows the LDEVs of a CU in a table for the LUSE screen and offers a context menu for LUSE
 * operations. setTableData clears the model, then for each LDEV reuses the element already in the
 * supplier's map under its LDKC/CU/LDEV key, or creates and registers one. It adds rows only for
 * LDEVs the supplier lists, then fills the members and total size of newly created LUSE heads and
 * sorts. Row selection reports the selected count to the parent panel, and the popup menu's items
 * are enabled from the parent panel's state.
 */
package lanvivan.client.luse;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.data.RJDataException;
import lanvivan.client.luse.data.RJLUSEDataSupplier;
import lanvivan.client.luse.data.RJLUSELDEVElement;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * LDEV一覧表パネル
 */
public class RJLUSELdevTablePanel extends RJcTablePanel implements RJLUSEConstants {

	protected RJLUSEDataSupplier supplier;

	protected RJLUSEPanel LUSEPanel = null;

	private RJLUSEGetData getData;

	private RJcPopupMenu menu;

	/**
	 * コンストラクタ
	 * @param tableDataModel テーブルデータモデル
	 * @param panel 親パネル
	 */
	public RJLUSELdevTablePanel(RJLUSEDataSupplier tableDataModel, RJLUSEPanel panel) {
		super();

		supplier = tableDataModel;

		LUSEPanel = panel;

		// Supplies the guidance texts that name and match the menu items.
		getData = new RJLUSEGetData(supplier.getDataControl(), 1);

		createTable(null);
	}

	/**
	 * テーブル作成時の処理
	 * @param tableModel テーブルモデル
	 */
	public void createTable(RJaTableDataModel tableModel){
		if(tableModel == null){
			// A null model means the default LDEV table model bound to this panel and supplier.
			tableModel = new RJLUSELdevTableModel(supplier, this);
		}
		super.createTable(tableModel);
	}

	/**
	 * 行選択イベント
	 * @param e イベント
	 */
	public void valueChanged(ListSelectionEvent e) {
		//選択数を親パネルに設定
		LUSEPanel.setSelLdevNum(0, model.getSelectedRows().length);
	}

	/**
	 * テーブル作成完了後の処理
	 */
	public void completedTable(){
		super.completedTable();
	}

	/**
	 * テーブルデータセット時呼び出し
	 * An LDEV already registered in the supplier's LDEV map keeps its element, and so the changes
	 * set on it; a new one is registered, and a LUSE head gets its member LDEVs and LUSE size.
	 * @param ldevs CUのLDEV情報
	 */
	public void setTableData(RJiLDEVInfoDetail3[] ldevs) throws RJDataException {
		((RJLUSELdevTableModel)model).removeAll();

		// The capacity unit is read once from the parent panel and applied to every row.
		int unit = LUSEPanel.getCapacityUnit();
		ArrayList luseList = new ArrayList();
		for(int i = 0; i < ldevs.length; i++){
			// Same format as the LU map key; for example, LDKC 0, CU 1, LDEV 5 gives
			// "LDKC0CU1LDEV5".
			String key = "LDKC" + ldevs[i].getSLDKC() + "CU" + ldevs[i].getSCU() + "LDEV" + ldevs[i].getSLDEV();
			RJLUSELDEVElement ldev = supplier.getLDEVMap(key);
			if(ldev == null){
				ldev = new RJLUSELDEVElement(supplier, supplier.getLDEVDisplayName(ldevs[i]),
						ldevs[i].getSLDKC(), ldevs[i].getSCU(), ldevs[i].getSLDEV(), LUSEPanel.getLDEVTreePanel(), LUSEPanel);
				ldev.initData(ldevs[i]);
				supplier.setLDEVMap(key, ldev);
				// Only newly created LDEVs with more than one LUSE element are queued, so an LDEV
				// taken from the map does not get its members added again.
				if(ldevs[i].getSLUSEElmCount() > 1){
					luseList.add(ldev);
				}
			}
			// An LDEV is registered in the map even when the supplier leaves it out of the list.
			if(supplier.isLdevList(ldev)){
				((RJLUSELdevTableModel)model).addRow(ldev, unit);
			}
		}
		setLUSEMember(luseList);
		((RJLUSELdevTableModel)model).sortLdev();
	}

	/**
	 * LUSE構成LDEVとLUSE容量を設定する
	 * @param luseList LUSEの先頭LDEV
	 */
	private void setLUSEMember(ArrayList luseList) throws RJDataException {
		// No server request is made when no new LUSE head was found.
		if(luseList.isEmpty()){
			return;
		}
		Robj_interface_RJiLDEVIndex[] tops = new Robj_interface_RJiLDEVIndex[luseList.size()];
		for(int i = 0; i < tops.length; i++){
			tops[i] = ((RJLUSELDEVElement)luseList.get(i)).getObjldevIndex();
		}
		// A single request covers all queued heads.
		Robj_interface_RJiLUSEInfoDetail[] luses = supplier.getLUSEInfoDetail(tops);
		for(int i = 0; i < luses.length; i++){
			Robj_interface_RJiLDEVIndex[] index = luses[i].getObjLUSEIndex();
			// The first index entry is treated as the LUSE head and looked up in the map; a head
			// not in the map is skipped.
			RJLUSELDEVElement top = supplier.getLDEVMap("LDKC" + index[0].getSLDKC() + "CU" + index[0].getSCU() + "LDEV" + index[0].getSLDEV());
			if(top == null){
				continue;
			}
			RJiLDEVInfoDetail3[] members = supplier.getLDEVInfoDetail(index);
			// Example: a head of 100 with two other members of 50 each gives a LUSE size of 200;
			// the loop skips the head itself, so it is counted once.
			long size = top.getLDEVSize();
			for(int j = 0; j < members.length; j++){
				if(members[j].getSLDKC() == top.getLDKC() && members[j].getSCU() == top.getCU()
						&& members[j].getSLDEV() == top.getLDEV()){
					continue;
				}
				size += members[j].getLLDEVSize();
				top.addLUSELDEVElement(members[j]);
				// Members and size are stored both as current and as "before" values, so right
				// after loading the two match.
				top.addBeforelLDEVIndex(members[j]);
			}
			top.setLUSESize(size);
			top.setBeforelLUSESize(size);
		}
	}

	/**
	 * LDEV一覧のポップアップメニューを表示する
	 * @param e イベント
	 * @param columnKey テーブルのキー
	 */
	public void showPopupMenu(MouseEvent e, Object columnKey) {
		// Only popup-trigger events open the menu.
		if (!(new JPopupMenu()).isPopupTrigger(e)) {
			return;
		}
		// クリックされた行が選択行に含まれる場合のみメニューを表示
		JTable objTable = (JTable) e.getSource();
		int[] selectRows = objTable.getSelectedRows();
		// binarySearch needs the sorted array; a click outside any row gives -1, which is never
		// found, so no menu appears.
		Arrays.sort(selectRows);
		if (Arrays.binarySearch(selectRows, objTable.rowAtPoint(e.getPoint())) < 0) {
			return;
		}

		// Set, release and reset need modify mode plus chkLDEVLUSE for set or isLUSE for the other
		// two; detail and PG list depend only on isLUSEDetail and isConcatenation.
		boolean modify = LUSEPanel.isModifyMode();
		menu = new RJcPopupMenu(getMenuAction());
		menu.setEnabled(getData.LDEVTBLMENU[0].getGuidance(), modify && LUSEPanel.chkLDEVLUSE());
		menu.setEnabled(getData.LDEVTBLMENU[1].getGuidance(), modify && LUSEPanel.isLUSE());
		menu.setEnabled(getData.LDEVTBLMENU[2].getGuidance(), modify && LUSEPanel.isLUSE());
		menu.setEnabled(getData.LDEVTBLMENU[3].getGuidance(), LUSEPanel.isLUSEDetail());
		menu.setEnabled(getData.MENU_PGLIST.getGuidance(), LUSEPanel.isConcatenation());
		menu.show(objTable, e.getX(), e.getY());
	}

	private RJcMenuAction[] getMenuAction() {
		// Each action is created under the same guidance text that showPopupMenu uses to enable
		// it.
		return new RJcMenuAction[] {
				new RJcMenuAction(getData.LDEVTBLMENU[0].getGuidance()) {
					public void actionPerformed(ActionEvent ev) {
						LUSEPanel.SetLUSE_proc(ev);
					}
				},
				new RJcMenuAction(getData.LDEVTBLMENU[1].getGuidance()) {
					public void actionPerformed(ActionEvent ev) {
						LUSEPanel.ReleaseLUSE_proc(ev);
					}
				},
				new RJcMenuAction(getData.LDEVTBLMENU[2].getGuidance()) {
					public void actionPerformed(ActionEvent ev) {
						LUSEPanel.ResetLUSE_proc(ev);
					}
				},
				new RJcMenuAction(getData.LDEVTBLMENU[3].getGuidance()) {
					public void actionPerformed(ActionEvent ev) {
						LUSEPanel.LUSEDetail_proc(ev);
					}
				},
				new RJcMenuAction(getData.MENU_PGLIST.getGuidance()) {
					public void actionPerformed(ActionEvent ev) {
						LUSEPanel.PGListDialogShow();
					}
				}
		};
	}
}
