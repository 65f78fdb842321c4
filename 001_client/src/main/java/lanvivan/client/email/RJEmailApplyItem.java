/*
 * Holds one set of mail-sending settings while they are edited, checks them, and turns them into
 * server parameter structures. setEnvElement loads the current settings from an RJEmailEnvElement
 * and keeps that element. By server type, it also splits the server address into a host name, IPv4
 * octets or IPv6 segments. Setters and merge then change the values; merge copies each differing
 * value from another item that is not marked invalid. The four is...Validity checks return true
 * when a part is invalid, and each looks at its part only while its feature flag is on.
 * createMAILFuncParam and createMAILEnvParam copy the result into SetMAILFuncEnable and
 * SetMAILEnvInfo, the latter with a recipient table built from the stored address elements.
 */
package lanvivan.client.email;

import lanvivan.serverux.dataimpl.MAILToMailAddrData;
import lanvivan.serverux.dataimpl.SetMAILEnvInfo;
import lanvivan.serverux.dataimpl.SetMAILFuncEnable;

/**
 *<p><B>説明</B><br>
 *メール送信設定の適用情報クラス<br>
 *</p>
 */
public class RJEmailApplyItem implements Comparable{

	//==================================================
	// メンバ変数
	//==================================================
	
	/** IPアドレスの取りうる最小値（IPv4） */
	public static final int IPV4_MIN = 0;
	
	/** IPアドレスの取りうる最大値（IPv4） */
	public static final int IPV4_MAX = 255;
	
	/** IPアドレスの取りうる最小値（IPv6） */
	public static final int IPV6_MIN = 0;
	
	/** IPアドレスの取りうる最大値（IPv6） */
	public static final int IPV6_MAX = 65535;
	
	/** ホスト名の最大文字数 */
	public static final int HOST_MAX = 63;
	
	/** 登録IPアドレス無効状態（IPv4） */
	public static final String IPV4_NONE = "...";
	
	/** 登録IPアドレス無効状態（IPv6） */
	public static final String IPV6_NONE = ":::::::";
	
	/** 無効フラグ */
	private boolean invalidity = false;
	
	/** 変更前値を持つ */
	private RJEmailEnvElement envElement = null;
	
	/** メール送信機能有効/無効状態の変更フラグ（true=変更あり,false=変更なし） */
	private boolean updMailFunc = false;
	
	/** メール送信機能状態（true=有効,false=無効） */
	private boolean bMailFunc = false;
	
	/** SMTPサーバの種類（0...未指定,1...ホスト名,2...IPv4,3...IPv6） */
	private int iMailServerType = 0;
	
	/** 登録メールサーバがIPv4の場合のクラスA情報 */
	private int iIPv4ClassA = -1;
	
	/** 登録メールサーバがIPv4の場合のクラスB情報 */
	private int iIPv4ClassB = -1;
	
	/** 登録メールサーバがIPv4の場合のクラスC情報 */
	private int iIPv4ClassC = -1;
	
	/** 登録メールサーバがIPv4の場合のクラスD情報 */
	private int iIPv4ClassD = -1;
	
	/** 登録メールサーバがIPv6の場合のセグメント1情報 */
	private int iIPv6Segment1 = -1;
	
	/** 登録メールサーバがIPv6の場合のセグメント2情報 */
	private int iIPv6Segment2 = -1;
	
	/** 登録メールサーバがIPv6の場合のセグメント3情報 */
	private int iIPv6Segment3 = -1;
	
	/** 登録メールサーバがIPv6の場合のセグメント4情報 */
	private int iIPv6Segment4 = -1;
	
	/** 登録メールサーバがIPv6の場合のセグメント5情報 */
	private int iIPv6Segment5 = -1;
	
	/** 登録メールサーバがIPv6の場合のセグメント6情報 */
	private int iIPv6Segment6 = -1;
	
	/** 登録メールサーバがIPv6の場合のセグメント7情報 */
	private int iIPv6Segment7 = -1;
	
	/** 登録メールサーバがIPv6の場合のセグメント8情報 */
	private int iIPv6Segment8 = -1;
	
	/** メールサーバのホスト名 */
	private String strHostName = "";
	
	/** メールサーバのIPアドレス */
	private String strServerAddr = "";
	
	/** SMTP Auth機能の有効/無効状態変更（true=変更あり,false=変更なし） */
	private boolean updSMTPAuth = false;
	
	/** SMTP Auth機能 有効/無効状態（true=有効,false=無効） */
	private boolean bSMTPAuth = false;
	
	/** アカウント名 */
	private String strAccount = "";
	
	/** パスワード */
	private String strPassword = "";
	
	/** 送信元メールアドレス（From） */
	private String strFromMailAddr = "";
	
	/** 返信先メールアドレス */
	private String strReturnMailAddr = "";
	
	/** 送信先メールアドレス登録数 */
	private int iToMailAddrCnt = -1;
	
	/** 送信先メールアドレス登録数上限 */
	private int iToMailAddrCntMax = -1;
	
	/** 送信先メールアドレス設定情報 */
	private RJEmailAddressElement[] objToMailAddr = null;
	
	//=====================================================================
	// メソッド
	//=====================================================================
	
	/**
	 * SMTPサーバ設定の妥当性を確認する。
	 * <p><b>詳細説明</b><br>
	 * SMTPサーバのタイプ情報に従ってサーバ情報が妥当性を持つか否かを確認する。<br>
	 *</p>
	 * @return ture/false（条件：true=無効なサーバ情報,false=有効なサーバ情報）
	 */
	public boolean isSrvAddrValidity(){
		// ret only ever turns from false to true below, so each check can mark the setting invalid
		// but none can clear an earlier mark.
		boolean ret = false;
		
		// Nothing is checked while mail sending is off, and a server type of 0 or any value other
		// than 1 to 3 also falls through with false, so both cases report a valid server.
		if (bMailFunc){
			// 機能が有効な場合のみ
			switch (iMailServerType){
			// *******************************************************************************
			case 1:
				 // ホスト名
				if (strHostName.equals("")){
					// 未登録の場合、無効
					ret = true;
				}
				else if (strHostName.length() > HOST_MAX){
					// 登録数をオーバした場合、無効
					ret = true;
				}
				// A host name of 1 to HOST_MAX (63) characters passes; an empty one, or one of 64
				// characters or more, was marked invalid above.
				break;
				
			// *******************************************************************************
			case 2:
				// IPv4
				if (strServerAddr.equals(IPV4_NONE) == true){
					// 未入力の場合、無効
					ret = true;
				}
				else{
					// ピリオドで分割
					String[] arrTmp = (strServerAddr+".").split("[.]");
					
					// IPv4の有効性チェック
					if (arrTmp.length != 4){
						// 無効
						ret = true;
					}
					for (int i=0; i<arrTmp.length; i++){
						if (arrTmp[i].equals("") == true){
							// 未入力の場合、無効
							ret = true;
							break;
						}
					}
					if (iIPv4ClassA < IPV4_MIN || iIPv4ClassA > IPV4_MAX
						|| iIPv4ClassB < IPV4_MIN || iIPv4ClassB > IPV4_MAX
						|| iIPv4ClassC < IPV4_MIN || iIPv4ClassC > IPV4_MAX
						|| iIPv4ClassD < IPV4_MIN || iIPv4ClassD > IPV4_MAX
						|| (iIPv4ClassA == IPV4_MIN
							&& iIPv4ClassB == IPV4_MIN
							&& iIPv4ClassC == IPV4_MIN
							&& iIPv4ClassD == IPV4_MIN)){
						// IPアドレスが範囲外か、オール0は無効
						ret = true;
					}
				}
				break;
				
			// *******************************************************************************
			case 3:
				// IPV6_NONE is seven colons, i.e. eight empty segments, and is rejected before any
				// splitting.
				if (strServerAddr.equals(IPV6_NONE) == true){
					// 未設定
					ret = true;
				}
				else{
					// コロンで分割
					String[] arrTmp = (strServerAddr+":").split(":");
					
					// IPv6の有効性チェック
					if (arrTmp.length != 8){
						// 無効
						ret = true;
					}
					// As with IPv4, a blank last segment disappears in the split and shows up as
					// fewer than 8 fields, while a blank inner one, as in "fe80::1:2:3:4:5:6",
					// stays as an empty field and is caught here, so the compressed "::" form
					// never passes.
					for (int i=0; i<arrTmp.length; i++){
						if (arrTmp[i].equals("") == true){
							// 未入力の場合、無効
							ret = true;
							break;
						}
					}
					// Segments are compared as numbers in 0 to 65535, the range setEnvElement
					// produces by parsing them as hexadecimal; an unset -1 segment or the all-zero
					// address makes the setting invalid.
					if (iIPv6Segment1 < IPV6_MIN || iIPv6Segment1 > IPV6_MAX
						|| iIPv6Segment2 < IPV6_MIN || iIPv6Segment2 > IPV6_MAX
						|| iIPv6Segment3 < IPV6_MIN || iIPv6Segment3 > IPV6_MAX
						|| iIPv6Segment4 < IPV6_MIN || iIPv6Segment4 > IPV6_MAX
						|| iIPv6Segment5 < IPV6_MIN || iIPv6Segment5 > IPV6_MAX
						|| iIPv6Segment6 < IPV6_MIN || iIPv6Segment6 > IPV6_MAX
						|| iIPv6Segment7 < IPV6_MIN || iIPv6Segment7 > IPV6_MAX
						|| iIPv6Segment8 < IPV6_MIN || iIPv6Segment8 > IPV6_MAX
						|| (iIPv6Segment1 == IPV6_MIN
							&& iIPv6Segment2 == IPV6_MIN
							&& iIPv6Segment3 == IPV6_MIN
							&& iIPv6Segment4 == IPV6_MIN
							&& iIPv6Segment5 == IPV6_MIN
							&& iIPv6Segment6 == IPV6_MIN
							&& iIPv6Segment7 == IPV6_MIN
							&& iIPv6Segment8 == IPV6_MIN)){
						ret = true;
					}
				}
				break;
				
			// *******************************************************************************
			}
		}
		
		return ret;
	}
	
	/**
	 * アカウント・パスワード設定の妥当性を確認する。
	 * <p><b>詳細説明</b><br>
	 * 指定されたアカウント・パスワードが妥当性を持つか否かを確認する。<br>
	 *</p>
	 * @return ture/false（条件：true=無効なアカウント・パスワード,false=有効なアカウント・パスワード）
	 */
	public boolean isAccoValidity(){
		// Only the SMTP Auth flag gates these checks, not the mail-sending flag, so account and
		// password must both be non-empty whenever SMTP Auth is on.
		boolean ret = false;
		
		if (bSMTPAuth){
			// 機能が有効な場合のみ
			if(strAccount == null){
				// アカウント名が設定されていない場合、無効
				ret = true;
			}
			else if(strAccount.equals("")){
				// アカウント名が無い場合、無効
				ret = true;
			}
			// The password test is a separate if, so a missing password marks the setting invalid
			// even when the account name is fine, and the other way round.
			if(strPassword == null){
				// パスワードが設定されていない場合、無効
				ret = true;
			}
			else if(strPassword.equals("")){
				// パスワードが無い場合、無効
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * 送信元アドレスの妥当性を確認する。
	 * <p><b>詳細説明</b><br>
	 * 指定された送信元アドレスが妥当性を持つか否かを確認する。<br>
	 *</p>
	 * @return ture/false（条件：true=無効な送信元アドレス,false=有効な送信元アドレス）
	 */
	public boolean isFromAddrValidity(){
		boolean ret = false;
		
		// Only presence is tested: the result is true when mail sending is on and the From address
		// is null or empty, and the address form is not examined.
		if (bMailFunc){
			// 機能が有効な場合のみ
			if(strFromMailAddr == null){
				// 送信元アドレスが設定されていない場合、無効
				ret = true;
			}
			else if(strFromMailAddr.equals("")){
				// 送信元アドレスが無い場合、無効
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * 送信先アドレスの妥当性を確認する。
	 * <p><b>詳細説明</b><br>
	 * 指定された送信先アドレスが妥当性を持つか否かを確認する。<br>
	 *</p>
	 * @return ture/false（条件：true=無効な送信先アドレス,false=有効な送信先アドレス）
	 */
	public boolean isToAddrValidity(){
		boolean ret = false;
		// Only a count of exactly 0 is flagged; the initial -1, left when setEnvElement was never
		// called, passes as valid.
		if (bMailFunc){
			// 機能が有効な場合のみ
			if(iToMailAddrCnt == 0){
				// 送信先アドレスが１つも設定されていない場合、無効
				ret = true;
			}
		}
		return ret;
	}
	
	//==================================================
	// 共通処理メソッド
	//==================================================
	
	/**
	 * このアイテムと指定されたオブジェクトが等しいかどうかを比較する。
	 * <p><b>詳細説明</b><br>
	 * 常にtrueを返す。<br>
	 *</p>
	 * @param anotherObject 比較対象のオブジェクト
	 * @return <code>true</code> 等しい（固定）
	 */
	public boolean equals(Object anotherObject) {
		// Every item equals every object, null included, so collections that rely on equals treat
		// all items as one value.
		return true;
	}
	
	/**
	 * オブジェクトのハッシュ値を返す。
	 * <p><b>詳細説明</b><br>
	 * 常にゼロを返す。<br>
	 *</p>
	 * @return ハッシュコード（固定値）
	 */
	public int hashCode() {
		// A constant hash matches equals, which treats all objects as equal.
		return 0;
	}
	
	/**
	 * 指定されたオブジェクトと等しい大小関係にあるかを比較する。
	 * <p><b>詳細説明</b><br>
	 * 常にゼロを返す。<br>
	 *</p>
	 * @param o 比較対象のオブジェクト
	 * @return 0（固定）
	 */
	public int compareTo(Object o) {
		// Any two items rank equal, so a stable sort such as Collections.sort keeps their existing
		// order.
		int ret = 0;
		
		return ret;
	}
	
	
	//==================================================
	// getter/setter
	//==================================================
	
	/**
	 * メール送信機能のステータスを返す。
	 * <p><b>詳細説明</b><br>
	 * メール送信機能の有効/無効状態を返します<br>
	 *</p>
	 * @return メール送信機能有効/無効状態（条件：true=有効,false=無効）
	 */
	public boolean isMailFunc() {
		return bMailFunc;
	}
	
	public void setMailFunc(boolean bMailFunc) {
		this.bMailFunc = bMailFunc;
		// Besides storing the flag, this records the change in updMailFunc; setEnvElement writes
		// bMailFunc directly and leaves updMailFunc untouched.
		this.updMailFunc = true;
	}
	
	/**
	 * 取得情報の有効状態を返す。
	 * <p><b>詳細説明</b><br>
	 * このクラスが持つメール設定情報の有効状態を返します<br>
	 *</p>
	 * @return 有効状態（条件：true=無効,false=有効）
	 */
	public boolean isInvalidity() {
		return invalidity;
	}
	
	public void setInvalidity(boolean invalidity) {
		// When this item is passed as the argument to another item's merge, a true value here
		// makes that merge skip it entirely.
		this.invalidity = invalidity;
	}
	
	/**
	 * 2つの設定値情報をマージする。
	 * <p><b>詳細説明</b><br>
	 * 複数のアイテムの中で異なる設定値が存在する場合、比較相手の設定に揃えていきます。<br>
	 *</p>
	 * @param item マージ対象のアイテム
	 * @return 有効/無効
	 */
	public boolean merge(RJEmailApplyItem item){
		// Returns false and changes nothing when the argument is marked invalid; otherwise every
		// differing value the argument holds is copied in and true is returned.
		boolean ret = false;
		if (item.isInvalidity() == false){
			// 有効なアイテムの場合のみunion
			ret = true;
			
			// *****************************************************
			// メール送信機能の有効/無効
			if (bMailFunc != item.bMailFunc){
				bMailFunc = item.bMailFunc;
			}
			
			// *****************************************************
			// サーバアドレスタイプが一致しない場合、統一
			if (item.iMailServerType != 0
				&& iMailServerType != item.iMailServerType){
				// A server type of 0 in the argument means not given and keeps this item's type;
				// the switch below then uses the possibly updated type to pick which address parts
				// to copy.
				iMailServerType = item.iMailServerType;
			}
			
			// サーバアドレス
			if (item.strServerAddr != null
				&& strServerAddr.equals(item.strServerAddr) == false){
				// The address string is copied whole whenever it is non-null and differs, whatever
				// the type.
				strServerAddr = item.strServerAddr;
			}
			
			// *****************************************************
			switch (iMailServerType){
			// *****************************************************
			case 1:
				// ホスト名一致チェック、一致しない場合、統一
				if (item.strHostName != null
					&& strHostName != null
					&& strHostName.equals(item.strHostName) == false){
					strHostName = item.strHostName;
				}
				break;
			// *****************************************************
			case 2:
				// クラスA一致チェック、一致しない場合、統一
				if (item.iIPv4ClassA != -1
					&& iIPv4ClassA != item.iIPv4ClassA){
					// For each octet, -1 in the argument means unset and leaves this item's value;
					// e.g. argument octets 10, -1, 0, 5 over 192, 168, 1, 1 give 10, 168, 0, 5.
					iIPv4ClassA = item.iIPv4ClassA;
				}
				// クラスB一致チェック、一致しない場合、統一
				if (item.iIPv4ClassB != -1
					&& iIPv4ClassB != item.iIPv4ClassB){
					iIPv4ClassB = item.iIPv4ClassB;
				}
				// クラスC一致チェック、一致しない場合、統一
				if (item.iIPv4ClassC != -1
					&& iIPv4ClassC != item.iIPv4ClassC){
					iIPv4ClassC = item.iIPv4ClassC;
				}
				// クラスD一致チェック、一致しない場合、統一
				if (item.iIPv4ClassD != -1
					&& iIPv4ClassD != item.iIPv4ClassD){
					iIPv4ClassD = item.iIPv4ClassD;
				}
				break;
			// *****************************************************
			case 3:
				// セグメント1一致チェック、一致しない場合、統一
				if (item.iIPv6Segment1 != -1
					&& iIPv6Segment1 != item.iIPv6Segment1){
					// The eight IPv6 segments follow the same rule: -1 keeps the current value,
					// and any other differing value replaces it.
					iIPv6Segment1 = item.iIPv6Segment1;
				}
				// セグメント2一致チェック、一致しない場合、統一
				if (item.iIPv6Segment2 != -1
					&& iIPv6Segment2 != item.iIPv6Segment2){
					iIPv6Segment2 = item.iIPv6Segment2;
				}
				// セグメント3一致チェック、一致しない場合、統一
				if (item.iIPv6Segment3 != -1
					&& iIPv6Segment3 != item.iIPv6Segment3){
					iIPv6Segment3 = item.iIPv6Segment3;
				}
				// セグメント4一致チェック、一致しない場合、統一
				if (item.iIPv6Segment4 != -1
					&& iIPv6Segment4 != item.iIPv6Segment4){
					iIPv6Segment4 = item.iIPv6Segment4;
				}
				// セグメント5一致チェック、一致しない場合、統一
				if (item.iIPv6Segment5 != -1
					&& iIPv6Segment5 != item.iIPv6Segment5){
					iIPv6Segment5 = item.iIPv6Segment5;
				}
				// セグメント6一致チェック、一致しない場合、統一
				if (item.iIPv6Segment6 != -1
					&& iIPv6Segment6 != item.iIPv6Segment6){
					iIPv6Segment6 = item.iIPv6Segment6;
				}
				// セグメント7一致チェック、一致しない場合、統一
				if (item.iIPv6Segment7 != -1
					&& iIPv6Segment7 != item.iIPv6Segment7){
					iIPv6Segment7 = item.iIPv6Segment7;
				}
				// セグメント8一致チェック、一致しない場合、統一
				if (item.iIPv6Segment8 != -1
					&& iIPv6Segment8 != item.iIPv6Segment8){
					iIPv6Segment8 = item.iIPv6Segment8;
				}
				break;
			// *****************************************************
			}
			
			// *****************************************************
			// SMTP Auth設定
			if (bSMTPAuth != item.bSMTPAuth){
				// The flag is copied whenever it differs, so an argument with SMTP Auth off
				// switches it off here.
				bSMTPAuth = item.bSMTPAuth;
			}
			
			// *****************************************************
			if (item.strAccount != null
				&& strAccount.equals(item.strAccount) == false){
				// アカウント指定あり、一致しない場合、統一
				strAccount = item.strAccount;
			}
			// Strings are copied only when the argument's value is non-null, and this item's own
			// value is dereferenced, so it must not be null at this point.
			if (item.strPassword != null
				&& strPassword.equals(item.strPassword) == false){
				// パスワード指定あり、一致しない場合、統一
				strPassword = item.strPassword;
			}
			
			// *****************************************************
			// アドレス系の情報同期
			// 送信元アドレス
			if (item.strFromMailAddr != null
				&& strFromMailAddr.equals(item.strFromMailAddr) == false){
				// 送信元アドレス一致チェック、一致しない場合、統一
				strFromMailAddr = item.strFromMailAddr;
			}
			// 返信先アドレス
			if (item.strReturnMailAddr != null
				&& strReturnMailAddr.equals(item.strReturnMailAddr) == false){
				// 返信先アドレス一致チェック、一致しない場合、統一
				strReturnMailAddr = item.strReturnMailAddr;
			}
			// TOアドレス登録数
			if (item.iToMailAddrCnt != -1
				&& iToMailAddrCnt != item.iToMailAddrCnt){
				// TOアドレス登録数一致チェック、一致しない場合、統一
				iToMailAddrCnt = item.iToMailAddrCnt;

			}
			// TOアドレス登録
			if (item.objToMailAddr != null){
				// The loop runs up to this item's own iToMailAddrCntMax and indexes both arrays,
				// so when the argument has a recipient table, this item's table must also be set
				// and both need at least that many elements; replaced entries are the argument's
				// element objects themselves, shared by reference.
				for (int i=0; i<iToMailAddrCntMax; i++){
					if (objToMailAddr[i].equals(item.objToMailAddr[i]) == false){
						// TOアドレス情報一致チェック、一致しない場合、統一
						objToMailAddr[i] = item.objToMailAddr[i];
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * メール送信機能情報設定パラメータ生成。
	 * <p><b>詳細説明</b><br>
	 * サーバに対するメール送信機能の有効／無効を設定するパラメータ情報を生成する<br> 
	 *</p>
	 * @return メール送信機能有効／無効設定のパラメータ構造体
	 */
	public SetMAILFuncEnable createMAILFuncParam(){
		SetMAILFuncEnable param = null;
		
		// The enable flag is sent as a byte: 1 for on, 0 for off.
		param = new SetMAILFuncEnable();
		
		// メール送信制御
		param.byMailFuncEnable = (byte)(bMailFunc?1:0);
		
		return param;
	}
	
	/**
	 * メール環境設定の制御パラメータ生成。
	 * <p><b>詳細説明</b><br>
	 * サーバに対するメール環境設定のパラメータ情報を生成する<br> 
	 *</p>
	 * @return メール設定情報のパラメータ構造体
	 */
	public SetMAILEnvInfo createMAILEnvParam(){
		SetMAILEnvInfo param = null;
		
		param = new SetMAILEnvInfo();
		
		// Only the type and the address string are sent; the parsed octets, segments and
		// strHostName are not, so a change of address has to be made in strServerAddr to reach the
		// server.
		param.byMailServerType = (byte)iMailServerType;
		param.strServerAddr = strServerAddr;
		
		// SMTP Auth使用設定
		param.bySMTPAuthEnable = (byte)(bSMTPAuth?1:0);
		
		// アカウント設定
		param.strAccount = strAccount;
		param.strPassword = strPassword;
		
		// メールアドレス設定
		param.strFromMailAddr = strFromMailAddr;
		param.strReturnMailAddr = strReturnMailAddr;
		// The counts are narrowed to short; the unset value -1 arrives as -1.
		param.sToMailAddrNum =  (short)iToMailAddrCnt;
		param.sToMailAddrNumMax = (short)iToMailAddrCntMax;
		
		// TOメールアドレス設定テーブル生成
		param.objToMailAddr = createToMailAddr();
		
		// The recipient table is null when no address elements were loaded; see createToMailAddr.
		return param;
	}
	
	/**
	 * TOメールアドレス設定もろもろの制御パラメータ生成。
	 * <p><b>詳細説明</b><br>
	 * サーバに対するTOメールアドレス設定に関するパラメータ情報を生成する<br> 
	 *</p>
	 * @return TOメールアドレス設定テーブル
	 */
	private MAILToMailAddrData[] createToMailAddr(){
		MAILToMailAddrData[] obj = null;
		
		// Without loaded address elements the result is null rather than an empty array.
		if (objToMailAddr != null){
			// 設定されている場合のみ生成
			obj = new MAILToMailAddrData[iToMailAddrCntMax];
			
			// One entry is built per slot up to iToMailAddrCntMax, not per registered address, so
			// the table has the maximum size and objToMailAddr must hold at least that many
			// elements.
			for (int i=0; i<iToMailAddrCntMax; i++){
				// TOアドレス単位に設定生成
				obj[i] = new MAILToMailAddrData();
				
				obj[i].strToMailAddr = objToMailAddr[i].getToAddress();
				// The attribute value is narrowed to a byte for the parameter structure.
				obj[i].byToAttr = (byte)objToMailAddr[i].getToAttribute();
			}
		}
		
		return obj;
	}
	
	/**
	 * このクラスの情報を文字列変換して返す。
	 * <p><b>詳細説明</b><br>
	 * 常に空文字列を返す<br> 
	 *</p>
	 * @return 空文字列
	 */
	public String toString(){
		// Always an empty string, so any list that shows this item by toString displays nothing.
		return new String("");
	}
	
	/**
	 * 変更前の設定値を持つ情報の取得。
	 * <p><b>詳細説明</b><br>
	 * このクラスが持つ変更前の設定値を取得する<br> 
	 *</p>
	 * @return 変更前のメール環境設定情報
	 */
	public RJEmailEnvElement getEnvElement() {
		return envElement;
	}
	
	/**
	 * 変更前の設定値を持つ情報を設定。
	 * <p><b>詳細説明</b><br>
	 * このクラスが持つ変更前の設定値を持つ情報を保持する<br> 
	 *</p>
	 * @param mailEnv 変更前のメール環境設定情報
	 */
	public void setEnvElement(RJEmailEnvElement mailEnv) {
		// mailEnv must be non-null: it is kept as the pre-change reference and then read field by
		// field to fill this item's editable values.
		this.envElement = mailEnv;
		
		bMailFunc = mailEnv.isMailEnable();
		
		// *****************************************************
		// サーバアドレス情報生成
		iMailServerType = mailEnv.getServerType();
		strServerAddr = mailEnv.getServerAddr();
		switch (iMailServerType){
		// *****************************************************
		case 1:
			// HOST名設定
			strHostName = strServerAddr;
			// For a host-name server the address string doubles as the host name, which
			// isSrvAddrValidity checks for emptiness and length.
			break;
		// *****************************************************
		case 2:
			{
				// 保持してる「.」区切りのIPアドレスでクラス別に分解
				String[] arrTmp;
				arrTmp = strServerAddr.split("[.]");
				
				// Integer.parseInt throws NumberFormatException for non-numeric text, and this
				// method does not catch it.
				if (arrTmp.length == 4){
					// クラスAオクテット設定
					if (arrTmp[0].equals("") == false){
						// 入力されている場合
						iIPv4ClassA = Integer.parseInt(arrTmp[0]);
					}else{
						// 未入力の場合は、無効値
						iIPv4ClassA = -1;
					}
					// クラスBオクテット設定
					if (arrTmp[1].equals("") == false){
						// 入力されている場合
						iIPv4ClassB = Integer.parseInt(arrTmp[1]);
					}else{
						// 未入力の場合は、無効値
						iIPv4ClassB = -1;
					}
					// クラスCオクテット設定
					if (arrTmp[2].equals("") == false){
						// 入力されている場合
						iIPv4ClassC = Integer.parseInt(arrTmp[2]);
					}else{
						// 未入力の場合は、無効値
						iIPv4ClassC = -1;
					}
					// クラスDオクテット設定
					if (arrTmp[3].equals("") == false){
						// 入力されている場合
						iIPv4ClassD = Integer.parseInt(arrTmp[3]);
					}else{
						// 未入力の場合は、無効値
						iIPv4ClassD = -1;
					}
				}
			}
			break;
		// *****************************************************
		case 3:
			{
				// 保持してる「:」区切りのIPアドレスでクラス別に分解
				String[] arrTmp;
				arrTmp = strServerAddr.split(":");
				
				// Segments are read as hexadecimal, so "fe80" becomes 65152 and "ffff" 65535; an
				// address using "::" splits into fewer than 8 fields and leaves all segments
				// unchanged.
				if (arrTmp.length == 8){
					// セグメント1設定
					if (arrTmp[0].equals("") == false){
						// 入力されている場合
						iIPv6Segment1 = Integer.parseInt(arrTmp[0], 16);
					}else{
						// 未入力の場合は、無効値
						iIPv6Segment1 = -1;
					}
					// セグメント2設定
					if (arrTmp[1].equals("") == false){
						// 入力されている場合
						iIPv6Segment2 = Integer.parseInt(arrTmp[1], 16);
					}else{
						// 未入力の場合は、無効値
						iIPv6Segment2 = -1;
					}
					// セグメント3設定
					if (arrTmp[2].equals("") == false){
						// 入力されている場合
						iIPv6Segment3 = Integer.parseInt(arrTmp[2], 16);
					}else{
						// 未入力の場合は、無効値
						iIPv6Segment3 = -1;
					}
					// セグメント4設定
					if (arrTmp[3].equals("") == false){
						// 入力されている場合
						iIPv6Segment4 = Integer.parseInt(arrTmp[3], 16);
					}else{
						// 未入力の場合は、無効値
						iIPv6Segment4 = -1;
					}
					// セグメント5設定
					if (arrTmp[4].equals("") == false){
						// 入力されている場合
						iIPv6Segment5 = Integer.parseInt(arrTmp[4], 16);
					}else{
						// 未入力の場合は、無効値
						iIPv6Segment5 = -1;
					}
					// セグメント6設定
					if (arrTmp[5].equals("") == false){
						// 入力されている場合
						iIPv6Segment6 = Integer.parseInt(arrTmp[5], 16);
					}else{
						// 未入力の場合は、無効値
						iIPv6Segment6 = -1;
					}
					// セグメント7設定
					if (arrTmp[6].equals("") == false){
						// 入力されている場合
						iIPv6Segment7 = Integer.parseInt(arrTmp[6], 16);
					}else{
						// 未入力の場合は、無効値
						iIPv6Segment7 = -1;
					}
					// セグメント8設定
					if (arrTmp[7].equals("") == false){
						// 入力されている場合
						iIPv6Segment8 = Integer.parseInt(arrTmp[7], 16);
					}else{
						// 未入力の場合は、無効値
						iIPv6Segment8 = -1;
					}
				}
			}
			break;
		// *****************************************************
		}
		
		// *****************************************************
		// SMTP Auth設定
		bSMTPAuth = mailEnv.isSmtpEnable();
		
		// アカウント情報
		strAccount = mailEnv.getAccount();
		strPassword = mailEnv.getPassword();
		
		// 送信元アドレス
		strFromMailAddr = mailEnv.getFromAddr();
		// 返信先アドレス
		strReturnMailAddr = mailEnv.getRetAddr();
		// TOアドレス情報
		iToMailAddrCnt = mailEnv.getToAddrCnt();
		// iToMailAddrCntMax sets how many entries createToMailAddr and merge walk in
		// objToMailAddr.
		iToMailAddrCntMax = mailEnv.getToAddrCntMax();
		objToMailAddr = mailEnv.getToAddrInfo();
		
	}
}
