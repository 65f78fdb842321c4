/*
 * Combo item for LDKCs. A valid item whose value is an LDKC index shows its SLDKC number,
 * formatted by the inherited toHexString with 2 as the second argument.
 */
package lanvivan.client.baseinfo.ldev;

import lanvivan.client.baseinfo.com.RJBaseInfoItem;
import lanvivan.common.Robj_interface_RJiLDKCIndex;

/**
 *	BaseInfo用LDKCコンボボックス項目<br>
 *	LDKC表示用としてtoStringを変更<br>
 */
public class RJBaseInfoItemLDKC extends RJBaseInfoItem {
	//****************************************
	// コンストラクタ
	//****************************************
	public RJBaseInfoItemLDKC(Comparable v) {
		super(v);
	}
	//****************************************
	// Object メソッドオーバライド
	//****************************************
	/** toString() */
	public String toString() {
		String ret = super.toString();
		// An invalid item keeps the superclass text. A valid item whose value is not an LDKC index
		// shows "XX".
		if (isValidity()) {
			ret = "XX";
			if (value instanceof Robj_interface_RJiLDKCIndex) {
				ret = toHexString(
						((Robj_interface_RJiLDKCIndex) value).getSLDKC(), 2);
			}
		}
		return ret;
	}
}
