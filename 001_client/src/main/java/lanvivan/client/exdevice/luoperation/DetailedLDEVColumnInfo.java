/*
 * Supplies the LDEV column of the configured-LDEV table: header guidance, width 130, alignment 2,
 * and cell objects. getCellData picks the text by the row element's runtime type and wraps it in a
 * CustomizableCellData, adding an icon only for LDEV elements. getColumnClass reports that wrapper
 * class, looked up by name once and cached in a static field.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.CustomizableCellData;
import lanvivan.client.exdevice.com.Guidance;

// 
// 外部デバイス・設定済み<LDEV>テーブルの<LDEV>列情報クラス。
// 
public class DetailedLDEVColumnInfo extends AbstractTableColumnInfo {

	// カラムガイダンスを返す。
	public Guidance getColumnGuidance() {
		return LocalGuidance.HEADER_LDKCCULDEV;
	}

	// カラム幅を返す。
	public int getColumnWidth() {
		return 130;
	}

	// カラムに表示するオブジェクトを返す。
	public Object getCellData(RJcElement reference) {
		Object cellData = null;
		String itemName = null;
		Icon itemIcon = null;
		Object sortableObject = null;
		// Types are tested in this order; LDEVElement and HDEVElement both supply
		// getLDEVIdentifier, but only an LDEVElement also gets an icon.
		if (reference instanceof LDEVElement) {
			LDEVElement element = (LDEVElement)reference;
			itemName = element.getLDEVIdentifier();
			itemIcon = element.toLDEVIcon();
		} else if (reference instanceof VPGElement) {
			itemName = ((VPGElement)reference).getLDEVSummary();
		} else if (reference instanceof SSIDBoundaryElement) {
			itemName = ((SSIDBoundaryElement)reference).getBoundaryArea();
		} else if (reference instanceof HDEVElement) {
			itemName = ((HDEVElement)reference).getLDEVIdentifier();
		} else {
			// Nothing.
		}
		// An element of another type, or one whose text comes back null, yields a null cell
		// instead of a wrapper.
		if (itemName != null) {
			CustomizableCellData instance = new CustomizableCellData();
			instance.setText(itemName);
			instance.setIcon(itemIcon);
			instance.setSortableObject(sortableObject);
			cellData = instance;
		}
		return cellData;
	}

	// カラムの表示位置を返す。
	public int getColumnAlignment() {
		return 2;
	}

	// カラムのクラスを返す。
	static Class customizableCellDataClass = null;
	public Class getColumnClass() {
		// The class is loaded on the first call and kept in the static field, so later calls skip
		// the lookup.
		if (customizableCellDataClass == null) customizableCellDataClass = loadClass("lanvivan.client.exdevice.com.CustomizableCellData");
		return customizableCellDataClass;
	}

	/** 指定したクラスをロードする。 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as an Error, so callers need no checked-exception
			// handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
