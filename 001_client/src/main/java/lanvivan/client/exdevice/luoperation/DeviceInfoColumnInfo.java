/*
 * Supplies the device-information column of the external-device table with width 120; unlike its
 * sibling columns it does not override the alignment.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

// 
// 外部デバイス・外部デバイステーブルの<デバイス情報>列情報クラス。
// 
public class DeviceInfoColumnInfo extends AbstractTableColumnInfo {

	// カラムガイダンスを返す。
	public Guidance getColumnGuidance() {
		return LocalGuidance.HEADER_EXTERNALDEVICEINFO;
	}

	// カラム幅を返す。
	public int getColumnWidth() {
		return 120;
	}

	// カラムに表示するオブジェクトを返す。
	public Object getCellData(RJcElement reference) {
		String itemName = null;
		// Only VPGElement rows yield text; every other element returns null.
		if (reference instanceof VPGElement) {
			itemName = ((VPGElement)reference).toStringDeviceInfomation();
		} else {
			// Nothing.
		}
		return itemName;
	}

}
