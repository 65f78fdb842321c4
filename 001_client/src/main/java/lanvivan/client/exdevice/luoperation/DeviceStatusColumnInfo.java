/*
 * Supplies the device-status column of the external-device table, width 180, returning each row's
 * status as a plain string.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

// 
// 外部デバイス・外部デバイステーブルの<デバイス状態>列情報クラス。
// 
public class DeviceStatusColumnInfo extends AbstractTableColumnInfo {

	// カラムガイダンスを返す。
	public Guidance getColumnGuidance() {
		return LocalGuidance.HEADER_EXTERNALDEVICESTATUS;
	}

	// カラム幅を返す。
	public int getColumnWidth() {
		return 180;
	}

	// カラムに表示するオブジェクトを返す。
	public Object getCellData(RJcElement reference) {
		String itemName = null;
		// VPGElement and ExternalProductElement both provide status text; any other element type
		// gives a null cell.
		if (reference instanceof VPGElement) {
			itemName = ((VPGElement)reference).toStringDeviceStatus();
		} else if (reference instanceof ExternalProductElement) {
			itemName = ((ExternalProductElement)reference).toStringDeviceStatus();
		} else {
			// Nothing.
		}
		return itemName;
	}

}
