/*
 * Row object for the path tables, whose text form also drives ordering.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * ＜クラス説明＞ <br>
 * 選択画面に一覧表に表示するための情報オブジェクトクラス
 * 
 */
public class SJctrIscsiTargetPathInfo extends SJmoIscsiTargetPathInfo implements SJmoData_IF {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 258664422280485513L;

	/*
	 * (非 Javadoc)
	 * インデックスキー、IPアドレス、ターゲット名を連結した文字列を返す
	 */
	@Override
	public String toString() {
		return this.getIndexKey() + SJctrIscsiUtility.getIpAddressString(this) + this.getStrTargetName();
	}

	/**
	 * ＜メソッド説明＞ <br>
	 * 文字列表現で比較する
	 * 
	 * @param keyObj
	 *            比較用オブジェクト
	 * @return int 0:等しい、正:大きい、負:小さい
	 */
	@Override
	public int compareTo(Object keyObj) {
		// Compares the text form against any object's toString, so order is lexical: "10..." sorts
		// before "9...".
		return (toString().compareTo(keyObj.toString()));
	}
}
