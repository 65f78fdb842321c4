/*
 * Holds one iSCSI target path's settings in mutable fields, each starting at -1, an empty string
 * or a zeroed array until a setter fills it. Ordering uses a string key: toString joins the
 * inherited index key with the path index, and compareTo compares those strings. The target secret
 * is stored encrypted through SJcSecureUty: the setter encrypts it and the getter decrypts it on
 * each call. Cloning copies both address arrays, so a copy can change its addresses without
 * touching the original.
 */
package lanvivan.sn2.model.data.lu;

import java.util.Arrays;

import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**************************************************************************************************
 *  Class Name     SJmoIscsiTargetPathInfo
 *  Description    iSCSI ターゲットパス情報を保持するクラス
 **************************************************************************************************/
public class SJmoIscsiTargetPathInfo extends SJmoPortIndex implements SJmoData_IF{
	/** serialVersionUID */
	private static final long serialVersionUID = 8092880700211704694L;
	/** iSCSIターゲットパスインデックス **/
	private int iTargetPathIndex = -1;
	/** Function **/
	private int iFunction = -1;
	/** Remote Ext Port **/
	private short sRemoteExtPort = -1;
	/** IPアドレスタイプ **/
	private int iIpType = -1;
	/**  IPv4／マスク **/
	private int[] iIpv4Address = new int[4];
	/**  IPv6／マスク **/
	private int[] iIpv6Address = new int[8];
	/**  TCPポート番号 **/
	private int iTcpPortNumber = -1;
	/**  iSCSIターゲット名 **/
	private String strTargetName = "";
	/**  iSCSI認証スイッチ **/
	private int iAuthentSwitch = -1;
	/**  iSCSI認証モード  **/
	private int iAuthentMode = -1;
	/**  ターゲットユーザ名 **/
	private String strTargetUserName = "";
	/**  ターゲットシークレット（暗号化して保持） **/
	private String strTargetSecret = "";


	/**
	 * キーが数値かどうか
	 *<pre>
	 *   キーを文字列として扱う
	 *</pre>
	 *  @return  boolean 常にfalse
	 */
	@Override
	public boolean isNumKey() {
		// Returning false matches compareTo below, which orders instances by their string form
		// rather than by number.
		return false;
	}

	/**
	 * インスタンスの文字を返す
	 *  @return  String インデックスキー＋ターゲットパスインデックス
	 */
	public String toString() {
		// The index is appended as text. With the same index key, path index 10 gives a string
		// that sorts before index 9, because '1' is less than '9'. An unset index appends "-1".
		return getIndexKey() + getITargetPathIndex();
	}

	/**
	 * インスタンスの比較
	 *<pre>
	 *  比較対象インスタンスと文字比較する *</pre>
	 *
	 *  @param keyObj    インスタンス
	 *  @return int 同じ場合=0、大きい場合 >0 ,小さい場合 <0
	 */
	@Override
	public int compareTo(Object keyObj){
		int iRet = 0;
		// Any object is accepted because only its toString is used. A null keyObj throws
		// NullPointerException.
		iRet = toString().compareTo(keyObj.toString());
		return iRet;
	}

	public int getITargetPathIndex() {
		return iTargetPathIndex;
	}

	public void setITargetPathIndex(int iTargetPathIndex) {
		this.iTargetPathIndex = iTargetPathIndex;
	}

	public int getIFunction() {
		return iFunction;
	}

	public void setIFunction(int iFunction) {
		this.iFunction = iFunction;
	}

	public short getSRemoteExtPort() {
		return sRemoteExtPort;
	}

	public void setSRemoteExtPort(short sRemoteExtPort) {
		this.sRemoteExtPort = sRemoteExtPort;
	}

	public int getIIpType() {
		return iIpType;
	}

	public void setIIpType(int iIpType) {
		this.iIpType = iIpType;
	}

	/**
	 * Returns the stored array itself, so writes through it change this instance. The setter
	 * likewise stores the caller's array.
	 */
	public int[] getIIpv4Address() {
		return iIpv4Address;
	}

	public void setIIpv4Address(int[] iIpv4Address) {
		this.iIpv4Address = iIpv4Address;
	}

	public int[] getIIpv6Address() {
		return iIpv6Address;
	}

	public void setIIpv6Address(int[] iIpv6Address) {
		this.iIpv6Address = iIpv6Address;
	}

	public int getITcpPortNumber() {
		return iTcpPortNumber;
	}

	public void setITcpPortNumber(int iTcpPortNumber) {
		this.iTcpPortNumber = iTcpPortNumber;
	}

	public String getStrTargetName() {
		return strTargetName;
	}

	public void setStrTargetName(String strTargetName) {
		this.strTargetName = strTargetName;
	}

	public int getIAuthentSwitch() {
		return iAuthentSwitch;
	}

	public void setIAuthentSwitch(int iAuthentSwitch) {
		this.iAuthentSwitch = iAuthentSwitch;
	}

	public int getIAuthentMode() {
		return iAuthentMode;
	}

	public void setIAuthentMode(int iAuthentMode) {
		this.iAuthentMode = iAuthentMode;
	}

	public String getStrTargetUserName() {
		return strTargetUserName;
	}

	public void setStrTargetUserName(String strTargetUserName) {
		this.strTargetUserName = strTargetUserName;
	}

	/**
	 * Secretを取得
	 * <pre>
	 *   暗号化されているSecretを復号化し返却
	 * </pre>
	 * @return secret
	 */
	public String getStrTargetSecret() {
		// Only a non-empty value is decrypted. Null and "" are stored as given, so they come back
		// unchanged.
		if(null != strTargetSecret && 0 != strTargetSecret.length()){
			// Decryption runs on every call. The field keeps the encrypted form, so callers always
			// receive plaintext.
			return SJcSecureUty.decryptStrToStr(strTargetSecret);
		}

		return strTargetSecret;
	}

	/**
	 * Secretを設定
	 * <pre>
	 *   Secretを暗号化して保持
	 * </pre>
	 */
	public void setStrTargetSecret(String strTargetSecret) {

		// null でも長さ0文字でもない場合
		if(null != strTargetSecret && 0 != strTargetSecret.length()){

			// The field holds only the encrypted text, which is also what clone copies.
			this.strTargetSecret = SJcSecureUty.encryptStrToStr(strTargetSecret);

			// 上記以外の場合
		}else{
			// Null and the empty string skip encryption, which keeps them recognisable to the
			// getter's check.
			this.strTargetSecret = strTargetSecret;

		}
	}

	/**
	 * インスタンスを複製する
	 * <pre>
	 *  ディープクローンが必要な場合は、個別対応する。
	 * </pre>
	 *
	 *  @throws                      CloneNotSupportedException
	 *  @return インスタンス
	 */
	public Object clone() throws CloneNotSupportedException {

		// super.clone gives a shallow copy: the strings are shared, which is harmless since they
		// are immutable, but the arrays would be shared too.
		SJmoIscsiTargetPathInfo retObj = (SJmoIscsiTargetPathInfo)super.clone();

		// Both arrays must be non-null here, because reading length on a null array set through
		// the setter throws NullPointerException.
		retObj.setIIpv4Address(Arrays.copyOf(retObj.getIIpv4Address(), retObj.getIIpv4Address().length));

		retObj.setIIpv6Address(Arrays.copyOf(retObj.getIIpv6Address(), retObj.getIIpv6Address().length));

		return retObj;
	}

	/**
	 * クローン
	 * <pre>
	 *  自クラスをコピーして作成
	 * </pre>
	 * @param byDataMode
	 * @return
	 * @throws CloneNotSupportedException
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {

		// Going through this.clone keeps the array copies, and only the copy receives the new data
		// mode.
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();

		retObj.setIDataMode(byDataMode);

		return retObj;
	}

}
