package lanvivan.sn2.base.authentication;

import lanvivan.sn2.com.utility.SJcEnvUty;

/**
 * BaseAuthenticatioレイヤの定数クラスです。<br>
 *
 */
public interface SJbaseAuthConst {

	/** 認証OK */
	public static final int		AUTH_OK				=	0;
	/** 認証失敗(パスワード不正) */
	public static final int		AUTH_NG_PASSWORD	=	1;
	/** 認証失敗(使用不可) */
	public static final int		AUTH_NG_NOENABLE	=	2;
	/** 認証失敗(グループ不明) */
	public static final int		AUTH_NG_NOTGROUP	=	3;
	/** 認証失敗(DKW接続失敗1) */
	public static final int		AUTH_NG_CONNECT1	=	4;
	/** 認証失敗(ユーザ不明) */
	public static final int		AUTH_NG_NOTUSER		=	6;
	/** 認証失敗(認証パターン) */
	public static final int		AUTH_NG_AUTHPTN		=	7;
	/** 認証失敗(DKW接続失敗2) */
	public static final int		AUTH_NG_CONNECT2	=	8;
	/** 認証失敗(Exception) */
	public static final int		AUTH_NG_EXCEPTION	=	11;

	/** DKCメンテナンス(共有権限) */
	public static final String	DKCMaintenance	= "DKCMaintenance";

	/** SVPCredential保存先 */
	public static final String	FILE_SVPCRED	= SJcEnvUty.getSnBasePath() + "others\\SuccessData";

	/** グループID/ロールIDにおける認証情報長さ */
	public static final int		LENGHT_GSID			= 32;

	/** ローカル認証システム名 */
	public static final String AUTHNAME_LOCAL		= "AuthLocal";

	/** AuthSystem のObjectで利用するRDPIPアドレス */
	public static final String KEY_AUTHOBJ_RDPADDR		= "RDPIPAddr";

	/** アカウントロックのModetype:時間制 */
	public static final int ACCOUNT_MODE_TIMER = 0;
	/** アカウントロックのModetype:回数制 */
	public static final int ACCOUNT_MODE_LOCKED = 1;

	/** アカウントロックのModetype:時間制 */
	public static final String ACCOUNT_MODE_TIMER_STR = "0";
	/** アカウントロックのModetype:回数制 */
	public static final String ACCOUNT_MODE_LOCKED_STR = "1";
}
