/*
 * Gathers the constants the account screens share: function and tab IDs for permission lookups,
 * message IDs passed to the supplier's getMessage, field and password limits, SLPR and vendor
 * codes, and keys and format patterns for labels and icons. Classes get these constants by
 * implementing this interface, as RJAccDataSupplier does.
 */
package lanvivan.client.account;

import lanvivan.client.com.RJcConst;

public interface RJAccDef extends RJcConst {
	////////////////////////////
	// 共通
	public static final int FUNC_STATUS = 0;

	/**
	 * FUNC_STATUS and TAB_ACCOUNT are the pair RJAccDataSupplier passes to both tab option lookups
	 * when it decides view or modify rights.
	 */
	public static final int TAB_ACCOUNT = 64; //tab account
	
	public static final int FuncIDBase = 110;	//ファンクションＩＤのベース
	public static final int FuncIDAcc = 210;	//ファンクションＩＤのベース
	
	////////////////////////////
	// message
	public static final int Message010 = 11005030;		//「ユーザエントリは存在しません」
	public static final int Message020 = 11009101;		//非ユーザログインログ

	public static final int Message030 = 21055605;	//[エクステンド情報の取得に失敗しました。]
	public static final int Message040 = 21055606;	//[エントリの作成に失敗しました。]
	public static final int Message050 = 21055607;	//[エントリの削除に失敗しました。]
	public static final int Message060 = 21055608;	//[エントリの変更に失敗しました。]
	public static final int Message070 = 21055609;	//[ユーザエントリ情報は追加されました。]
	public static final int Message080 = 21055610;	//[ユーザエントリ情報は変更されました。]
	public static final int Message090 = 21055611;	//[ユーザエントリ情報は削除されました。]
	public static final int Message100 = 21055612;	//[ログインユーザーは削除できません。]
	/**
	 * RJAccChangeDialog.check shows this message when the typed current password does not match.
	 */
	public static final int Message110 = 21055613;	//[ログインユーザーのパスワードが正しくありません。]
	public static final int Message120 = 21055614;	//[ユーザ名称が入力されていません。]
	public static final int Message130 = 21055615;	//[ユーザ名称が重複しています。]
	public static final int Message140 = 21055616;	//[パスワードが入力されていません。]
	public static final int Message150 = 21055617;	//[パスワードが完全に一致しません。]
	public static final int Message160 = 21055618;	//[パスワードが短すぎます。]（6文字より短い）
	public static final int Message170 = 21055619;	//[パスワードが短すぎます。]（6文字より短い）
	public static final int Message180 = 21055620;	//[ログインユーザーの権限を変更することはできません。]
	
	public static final int Message190 = 1059319;
	public static final int Message200 = 21055622;
	public static final int Message210 = 21055623;
	public static final int Message220 = 21055624;
	public static final int Message230 = 21055625;
	public static final int Message240 = 21055626;
	public static final int Message250 = 21055627;
	public static final int Message260 = 21055628;
	public static final int Message270 = 21055629;
	public static final int Message280 = 21055630;
	public static final int Message290 = 21055631;
	public static final int Message300 = 21055632;
	public static final int Message310 = 21055633;
	public static final int Message320 = 21055634;
	public static final int Message330 = 21065637;	//[パスワードが異なっています。]
	public static final int Message340 = 21065638;	//[現在のパスワードが異なっています。]

	
	////////////////////////////////////
	// 画面部品定義

/** ユーザ名の長さ */
	public static final int userName_Len = 256;
	
/** ユーザ情報画面の列幅 */
	public static final int dialog_FieldRow = 300;

/** パスワードの最小長定義 */
	public static final int min_PassLen= 6;
	public static final int min_nameLen= 1;

	/**
	 * SA_ID is the client's ID for SA, and SA_ID_FromDC is the same SLPR as the server sends it;
	 * chgSlprID_O2I and chgSlprID_I2O convert between the two.
	 */
	public static final int SA_ID = 32767;
	public static final int SA_ID_FromDC = 65535;

	public static final int MAX_LENGTH_BYTE = 64;
	// Max String (0 filled 64byte)
	public static final String MAX_STRING = "FF";

	public static final String MIN_STRING = "00";

	public static final int PER_STRING_LEN = 2;
	public static final String dummy_string = "0";
	

	public static final int TAB_AUDIT = - 0x80;
	public static final int FUNC_STORAGE = 18;
	public static final int TAB_STORAGE = 0x01;
	public static final int TAB_ENCRYPT = 0x02;
	public static final int MAX_USR_NO = 500;	//　DCユーザ数MAX
	/**
	 * This is the exclusive upper bound of the SLPR loop in getSlprNameArrayList, so the SLPR
	 * numbers offered run from 1 to 31.
	 */
	public static final int iSLPR_MAX = 32;

	/**
	 * Used as the start index of several loops.
	 */
	public static final int iDEFUALT_VAL = 0;		//　0

	/**
	 * These are the results of getAccountPermissionFromRMI; 0, which has no constant, means no
	 * access to the tab.
	 */
	public static final int iMODIFY = 2;
	public static final int iVIEW = 1;

	public static final int iENABLE = 1;
	public static final int iDISABLE = 0;
		
	/**
	 * HP_ID is compared with getVenderID. Under HP_ID, crypt flag comn_CVFlag forces view-only
	 * mode, while comn_SSO empties the login name and treats the login as SA.
	 */
	public static final int HP_ID = 0x0a;		//　　10
	public static final int comn_CVFlag = 2;		//　　cryptFlag(2)	
	public static final int comn_SSO = 4;		//　　cryptFlag(4)

	/**
	 * These are the same strings IsBuiltInACC compares as literals: administrator under HP_ID and
	 * root otherwise.
	 */
	public static final String ADMIN = "administrator";
	public static final String USR = "user";
	public static final String ROOT = "root";
	public static final String SA = "SA";

	/** スクランブル用変数 */
	public static final int HP_CutFront = 8;
	public static final int HP_CutBack = 10;
	// COLOR
	public static final String COLOR = "COLOR";
	public static final String ELM = "ELM";
	public static final String NO = "NO";
	public static final String FUNC = "FUNC";
	public static final String DETAIL = "DETAIL";
	public static final String PERMI = "PERMISSION";

	// CRYPTYPE
	public static final int def_CRYPT = 0x01;
	
	// -1 ： 未選択
	public static final int def_ChgnAuthority = -1;
	public static final int def_ChgnSLPRno = -1;
	// CRYPTYPE	
	public static final int defChgPass_nCryptType = 0x01;
	public static final int def_ChgnAccount = -1;
	public static final int tabOption_scale = 0x10;
	public static final int def_Slpr = -2;
	/**
	 * This is the same two-digit SLPR form getSlprName uses for unnamed SLPRs, for example SLPR07.
	 */
	public static final String def_SlprPattern = "SLPR{0,number,00}";
	public static final int def_dividerLocation = 200;
	/**
	 * A MessageFormat pattern: the arguments x, 1 and 5 give (x:1-5).
	 */
	public static final String letter_numPettern = "({0}:{1,number}-{2,number})";

	public static final int commentLabel_Row = 100;
	

	/**
	 * The size that RJAccFuncElement.setIcon gives each function icon.
	 */
	public static final int funcIcon_Width = 12;
	public static final int funcIcon_Height = 12;
	
}
