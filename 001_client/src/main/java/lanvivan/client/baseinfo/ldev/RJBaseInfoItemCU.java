/*
 * Combo item for CUs. A valid item whose value is a CU index shows its SCU number, formatted by
 * the inherited toHexString with 2 as the second argument.
 */
package lanvivan.client.baseinfo.ldev;

import lanvivan.client.baseinfo.com.RJBaseInfoItem;
import lanvivan.common.Robj_interface_RJiCUIndex;

/**
 *	BaseInfo用CUコンボボックス項目<br>
 *	CU表示用としてtoStringを変更<br>
 */
public class RJBaseInfoItemCU extends RJBaseInfoItem {
	//****************************************
	// コンストラクタ
	//****************************************
	public RJBaseInfoItemCU(Comparable v) {
		super(v);
	}
	//****************************************
	// Object メソッドオーバライド
	//****************************************
	/** toString() */
	public String toString() {
		String ret = super.toString();
		// An invalid item keeps the superclass text. A valid item whose value is not a CU index
		// shows "XX".
		if (isValidity()) {
			ret = "XX";
			if (value instanceof Robj_interface_RJiCUIndex) {
				ret = toHexString(
						((Robj_interface_RJiCUIndex) value).getSCU(), 2);
			}
		}
		return ret;
	}
}
