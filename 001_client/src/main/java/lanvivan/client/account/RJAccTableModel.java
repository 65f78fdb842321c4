/*
 * Table model with one row per function element of a user. Its columns are number, function,
 * detail and permission, plus hidden COLOR and ELM keys, with ELM as the search key. A popup
 * trigger on a selected row, when the user element allows function editing, opens a
 * read-only/read-write menu. Choosing an item writes that permission to every selected row, which
 * also updates each row's function element, then notifies the user element and refreshes.
 */
package lanvivan.client.account;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuSTD;

/**
 * <p>Title: ユーザアカウント設定</p>
 * <p>Description: ユーザアカウントの設定を行う</p>
 */

public class RJAccTableModel extends RJcTableModel implements RJAccGuideDef,
															  RJaMenuItemActionListener {
	int iAllPermit = 0;
	/**
	 * menuItemActionPerformed receives an index into this array, so the menu order must match it.
	 */
	private static final Object[] menuItems = new Object[] {
		new RJAccGuideValue("Account/ItemReadOnly")
	  , new RJAccGuideValue("Account/ItemReadWrite")
	};
	private RJAccUserElement myElement = null;

	private RJaPopupMenuSTD tmpMenu = null;

	public RJAccTableModel(Object obj) {
	}

	protected void defineTable() {
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		columnNames.addKey("COLOR");
		columnNames.addKey("ELM");
		columnNames.setSearchKey("ELM");
		addColumnInfo("NO", RJcGuide.text("Account/TableNo"), 30, new String(""), false, 4);
		addColumnInfo("FUNC", RJcGuide.text("Account/TableFunction"), 240, new String(""), false, 2);
		addColumnInfo("DETAIL", RJcGuide.text("Account/TableFunction_D"), 166, new String(""), false, 2);
		addColumnInfo("PERMISSION", RJcGuide.text("Account/TablePermission"), 80, new String(""), false, 0);


	}

	/**
	 * Clears COLOR on every existing entry before the base class starts a new fill.
	 */
	public void beginSetting() {
		Enumeration enm = this.elements();
		while(enm.hasMoreElements()){
			RJaDataModelEntry entry = (RJaDataModelEntry)enm.nextElement();
			entry.put("COLOR", null);
		}
		super.beginSetting();
	}

	public void addRow(RJAccFuncElement elm) {
		RJaDataModelEntry entry = newEntry();
		entry.put("ELM", elm);

		entry = availEntry(entry);
		// COLOR holds the element's getModify() value after the entry is resolved through
		// availEntry.
		entry.put("COLOR", elm.getModify());

		// NO is shown 1-based, so an element numbered 0 displays as 1.
		entry.put("NO", new Integer(elm.getNo() + 1));
		entry.put("FUNC", new RJAccElementIconItem(elm));
		entry.put("DETAIL", new RJAccGuideValue(elm.getDetial()));
		entry.put("PERMISSION", new RJAccGuideValue(elm.getPermission()));
	}

	public Object getValueAt(int rowIndex, Object key) {
		Object obj = null;

		obj = super.getValueAt(rowIndex, key);

		return obj;
	}

	/**
	 * マウスプレス時処理
	 * @param e MouseEvent
	 * @param key キー
	 */
	protected void tbMousePressed(MouseEvent e, Object key) {
		// Both press and release call showPopupMenu because the popup trigger comes on a different
		// event depending on the platform.
		showPopupMenu(e, key);
	}


	/**
	 * プルダウン振分処理
	 * ポップアップメニューを表示する。
	 *
	 * @param e MouseEvent
	 */
	protected void tbMouseReleased(MouseEvent e, Object key) {
		showPopupMenu(e, key);
	}

	/**
	 * プルダンアップメニュー表示処理
	 *
	 * @param  e MouseEvent
	 * @return なし
	 *
	 */
	protected void showPopupMenu(MouseEvent e, Object key) {
		JPopupMenu popup = new JPopupMenu();
		// setUserElement must have been called first, since myElement is read here.
		if (myElement.getFuncEditable() && popup.isPopupTrigger(e)) {
			JTable tbl = (JTable) e.getSource();
			Point pt = e.getPoint();
			int row = tbl.rowAtPoint(pt);

			int rtnKey;

			// Sorting lets binarySearch check whether the clicked row is selected. A selection of
			// {5,2} becomes {2,5}: a click on row 5 gives index 1 and opens the menu, while row 3
			// gives a negative result and nothing opens.
			int selRowIdx[] = tbl.getSelectedRows();
			Arrays.sort(selRowIdx);
			rtnKey = Arrays.binarySearch(selRowIdx, row);
			if (rtnKey >= 0) {
				System.out.println("[Account] [Table] Popup_U");
				tmpMenu = new RJaPopupMenuSTD(this, menuItems);
				tmpMenu.show(tbl, e.getX(), e.getY());
			}
		}
	}

	/**
	 * メニューアイテムがクリックされた際に呼ばれるメソッド
	 *
	 * @param index 選択された項目番号
	 */
	public void menuItemActionPerformed(ActionEvent e, int index) {
		// The same value object is written to every selected row.
		RJAccGuideValue Value = (RJAccGuideValue) menuItems[index];
		int[] selectedRows = this.getSelectedRows();
		System.out.println("[Account] [Table] Change");

		for (int i = 0; i < selectedRows.length; i++) {
			this.setValueAt(selectedRows[i], "PERMISSION", Value);
		}
		myElement.nodeChanged();
		manager.refresh();
	}

	public void setValueAt(int rowIndex, Object key, Object value) {
		// 権限情報をエレメントに渡す
		RJaDataModelEntry entry = ((RJaDataModelEntry) rows.get(rowIndex));
		RJAccFuncElement elm = (RJAccFuncElement) entry.get("ELM");
		elm.setPermission(((RJAccGuideValue) value).getKey());
		super.setValueAt(rowIndex, key, value);
		manager.refresh();
	}

	public void setUserElement(RJAccUserElement usrElm) {
		myElement = usrElm;
	}

}
