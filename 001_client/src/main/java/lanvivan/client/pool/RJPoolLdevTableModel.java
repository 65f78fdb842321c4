/*
 * Table model that lists LDEV elements for the pool screens. `defineTable` declares the column
 * keys, widths and headers. `addRow` stores each element and its raw values in one entry under
 * those keys. `getValueAt` turns the CAPA, PG, HDD, EXDEV and CLPR values into display text when
 * the table asks for them. Clicking a header sorts by that column, with LDEV as the tiebreaker.
 */
package lanvivan.client.pool;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.common.Robj_interface_RJiPGIndex;

public class RJPoolLdevTableModel extends RJPoolTableModel {

	public RJPoolLdevTableModel(Object tab) {
		super(tab);
	}

	protected void defineTable() {

		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// COLOR and CLPRN are registered with `addKey` rather than `addColumnInfo`, so they get no
		// header or width here. They carry the modify state and the CLPR name that `getValueAt`
		// combines.
		columnNames.addKey("COLOR");
		addColumnInfo("LDEV", RJcGuide.text("Pool/LdevPoolListLdevLbl"), 110, "", false, 2);
		// LDEV is the search key, and it holds the element object itself, which the formatting in
		// `getValueAt` reads back.
		columnNames.setSearchKey("LDEV");
		addColumnInfo("CAPA", RJcGuide.text("Pool/LdevPoolListCapaLbl"), 70, "", false, 4);
		addColumnInfo("ETYPE", RJcGuide.text("Pool/LdevPoolListEmulationLbl"), 70, "", false, 0);
		addColumnInfo("RAID", RJcGuide.text("Pool/LdevPoolListRAIDLbl"), 60, "", false, 0);
		addColumnInfo("PG", RJcGuide.text("Pool/LdevPoolListPgLbl"), 60, "", false, 0);
		addColumnInfo("HDD", RJcGuide.text("Pool/LdevPoolListHDDTypeLbl"), 80, "", false, 0);
		addColumnInfo("EXDEV", RJcGuide.text("Pool/LdevPoolListExDevInfoLbl"), 90, "", false, 0);
		addColumnInfo("CACHE", RJcGuide.text("Pool/LdevPoolListCacheModeLbl"), 90, "", false, 0);
		addColumnInfo("CLPR", RJcGuide.text("Pool/LdevPoolListClprLbl"), 70, new Integer(0), false, 0);
		columnNames.addKey("CLPRN");

	}
	
	/**
	 * Ldev要素をテーブルに追加する。
	 *
	 * @param obj Ldev要素
	 */
	public void addRow(RJcElement obj) {

		RJaDataModelEntry entry = newEntry();
		// The element goes under LDEV before `availEntry` is called, so that call sees an entry
		// holding the element. The returned entry is then filled, including LDEV again.
		entry.put("LDEV", obj);	// idx 用
		
		entry = availEntry(entry);
		
		// Stores the element's `RJcModify` object, the same one that `setPoolId` updates.
		entry.put("COLOR", ((RJPoolLdevElement)obj).getModify());
		entry.put("ICON", ((RJPoolLdevElement)obj).getIconItem());
		entry.put("LDEV", obj);
		entry.put("CAPA", ((RJPoolLdevElement)obj).getCapacity());
		entry.put("ETYPE", ((RJPoolLdevElement)obj).getEmulationType());
		entry.put("RAID", ((RJPoolLdevElement)obj).getRAIDLevel());
		entry.put("PG", ((RJPoolLdevElement)obj).getPG());
		entry.put("HDD", ((RJPoolLdevElement)obj).getHDDType());
		entry.put("EXDEV", ((RJPoolLdevElement)obj).getExDev());
		entry.put("CACHE", ((RJPoolLdevElement)obj).getCacheMode());
		entry.put("CLPR", ((RJPoolLdevElement)obj).getClprNo());
		entry.put("CLPRN", ((RJPoolLdevElement)obj).getClprName());
	}

	/**
	 * 指定された行の指定されたカラムの値を返す。
	 * 
	 * @param column 行のインデックス
	 * @param row カラムのキー
	 * 
	 * @return セルオブジェクト
	 */
	public Object getValueAt(int column, Object row) {

		Object ret = super.getValueAt(column, row);
		
		// CAPA is reformatted only when the stored value is non-null; for volume flags other than
		// 3, `toCapacityString` still yields null. Here `column` is the row index and `row` the
		// column key.
		if (ret != null && row.equals("CAPA")) {
			RJcElement obj = (RJcElement)(getRow(column).get("LDEV"));
			ret = ((RJPoolLdevElement)obj).toCapacityString();
		} else if (row.equals("PG")) {
			// PG text comes from the stored PG index; the superclass value is not used.
			Object obj = getRow(column).get("PG");
			ret = RJComUty.getPGDisplayName((Robj_interface_RJiPGIndex)obj);
		} else if (row.equals("HDD")) {
			RJPoolLdevElement ldevelement = (RJPoolLdevElement)(
					getRow(column).get("LDEV"));

			ret = RJcGuide.text("COMMON/DriveTypeNONE");

			// Internal volumes with a known drive type use it. External volumes, and elements
			// without detail, keep the no-drive text.
			if (ldevelement.isExternal() == false && ldevelement.getHDDType() != null) {

				// A row whose element never received detail data shows no drive; types other than
				// 0 and 5 all show as SATA.
				switch (ldevelement.getHDDType()) {
				case 0:
					ret = RJcGuide.text("COMMON/FC");
					break;
				case 5:
					ret = RJcGuide.text("COMMON/SSD");
					break;
				default:
					ret = RJcGuide.text("COMMON/SATA");
				}
			}
		} else if (row.equals("EXDEV")) {
			RJPoolLdevElement ldevelement = (RJPoolLdevElement)(
					getRow(column).get("LDEV"));

			ret = RJcGuide.text("COMMON/DriveTypeNONE");

			// Only external volumes show their external drive type, with the same mapping as HDD:
			// 0 is FC, 5 is SSD, and any other value is SATA.
			if (ldevelement.isExternal() == true) {

				switch (ldevelement.getExDev()) {
				case 0:
					ret = RJcGuide.text("COMMON/FC");
					break;
				case 5:
					ret = RJcGuide.text("COMMON/SSD");
					break;
				default:
					ret = RJcGuide.text("COMMON/SATA");
				}
			}
		} else if (row.equals("CLPR")) {
			// Joins the stored CLPR number with the name that was fetched when the row was added.
			RJaDataModelEntry entry = getRow(column);
			ret = RJcElement.toClprString((Integer)entry.get("CLPR"), (String)entry.get("CLPRN"));
		} 

		return ret;
	}

	/**
	 * テーブルでマウスが押された際のイベント。
	 *
	 * @param e MouseEvent
	 * @param key カラムのキー
	 */
	protected void tbMousePressed(MouseEvent e, Object key) {

		// Both press and release call `showPopupMenu`, which is empty here, so no menu appears
		// unless a subclass overrides it.
		showPopupMenu(e, key);
	}

	/**
	 * テーブルでマウスが離された際のイベント。
	 *
	 * @param e MouseEvent
	 * @param key カラムのキー
	 */
	protected void tbMouseReleased(MouseEvent e, Object key) {

		showPopupMenu(e, key);
	}

	/**
	 * ポップアップメニューを表示する。
	 *
	 * @param e MouseEvent
	 * @param key カラムのキー
	 */
	protected void showPopupMenu(MouseEvent e, Object key) {
	}

	/**
	 * テーブルのヘッダーでマウスがクリックされた際のイベント。<br>
	 * ソートを行う。
	 *
	 * @param e MouseEvent
	 * @param key カラムのキー
	 */
	protected void thMouseClicked(MouseEvent e, Object key) {
		Vector keys = new Vector();
		// The clicked column is the primary key and LDEV breaks ties. This passes 0 to `sort`,
		// where `sortLdev` passes 1.
		keys.add(new RJaDataModel.SortKey(key));
		keys.add(new RJaDataModel.SortKey("LDEV"));
		sort(keys, 0);
		refresh();
	}

	/**
	 * テーブルをLdev番号順にソートする。
	 */
	public void sortLdev() {
		Vector keys = new Vector();
		keys.add(new RJaDataModel.SortKey("LDEV"));
		// Sorts on LDEV alone, then refreshes so the table shows the new order.
		sort(keys, 1);
		refresh();
	}
}
