/*
 * Combo item for PGs. A valid item whose value is a PG index shows the text that
 * RJComUty.getPGDisplayName builds for it.
 */
package lanvivan.client.baseinfo.ldev;

import lanvivan.client.baseinfo.com.RJBaseInfoItem;
import lanvivan.client.com.RJComUty;
import lanvivan.common.Robj_interface_RJiPGIndex;

/**
 *	BaseInfo用PGコンボボックス項目<br>
 *	PG表示用として値の返し方を変更 
 */
public class RJBaseInfoItemPG extends RJBaseInfoItem {
	//****************************************
	// コンストラクタ
	//****************************************
	public RJBaseInfoItemPG(Comparable v) {
		super(v);
	}
	//****************************************
	// Object メソッドオーバライド
	//****************************************
	/** toString() */
	public String toString() {
		String ret = super.toString();
		// An invalid item keeps the superclass text. A valid item whose value is not a PG index
		// shows "XX-XX".
		if (isValidity()) {
			ret = "XX-XX";
			if (value instanceof Robj_interface_RJiPGIndex) {
				ret = RJComUty.getPGDisplayName(
												(Robj_interface_RJiPGIndex) value);
			}
		}
		return ret;
	}
}
