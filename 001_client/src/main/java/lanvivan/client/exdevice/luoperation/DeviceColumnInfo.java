/*
 * Supplies the device column of the external-device table, with header guidance, width 100 and
 * alignment 2, returning plain strings as cells.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

// 
// 外部デバイス・外部デバイステーブルの<デバイス>列情報クラス。
// 
public class DeviceColumnInfo extends AbstractTableColumnInfo {

	// カラムガイダンスを返す。
	public Guidance getColumnGuidance() {
		return LocalGuidance.HEADER_DEVICE;
	}

	// カラム幅を返す。
	public int getColumnWidth() {
		return 100;
	}

	// カラムに表示するオブジェクトを返す。
	public Object getCellData(RJcElement reference) {
		String itemName = null;
		// Only VPGElement rows carry a device name; any other element gives a null cell.
		if (reference instanceof VPGElement) {
			itemName = ((VPGElement)reference).getDeviceName();
		} else {
			// Nothing.
		}
		return itemName;
	}

	// カラムの表示位置を返す。
	public int getColumnAlignment() {
		return 2;
	}

}
