/*
 * Holds the start-up parameters handed to the client, turns their text into typed values with
 * defaults, and answers tab and function permission queries. setParam fills the fields from a
 * positional list. The tab-option and permission strings, up to 128 hex digits each, are decoded
 * by getBitInfo into 64-byte arrays with the last two digits in byte 0, and the query methods test
 * bits in those arrays. setParamMask or setParamMaskSSO may then AND both strings with fixed
 * masks, and each method that changes either string rebuilds its array. The class also builds the
 * start-up waiting dialog, resolves the display language and keeps per-session values in an
 * RJDataParamAndStatus.
 */
package lanvivan.client.data;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.FilePermission;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.JApplet;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComWaitingDialog;
import lanvivan.client.com.RJIconTBL;

public class RJDataStartParam {

    /**
     * Index values 0 to 18; the query methods below take such an int as the byte index into the
     * 64-byte decoded arrays, where index 0 holds the last two hex digits of the option string.
     */
    public static final int FUNC_STATUS = 0;
    public static final int FUNC_LUNMANEGEMENT = 1;
    public static final int FUNC_VOLUMEMANAGEMENT = 2;
    public static final int FUNC_CHACHEMANAGEMENT = 3;
    public static final int FUNC_PERFORMANCE = 4;
    public static final int FUNC_HORC = 5;
    public static final int FUNC_HOMRCF = 6;
    public static final int FUNC_HRC = 7;
    public static final int FUNC_HMRCF = 8;
    public static final int FUNC_MAINFRAME = 9;
    public static final int FUNC_HODEM = 10;
    public static final int FUNC_ECOPY = 11;
    public static final int FUNC_OPENLDEVGUARD = 12;
    public static final int FUNC_EXTERNALDEVICE = 13;
    public static final int FUNC_SPREADSHEET = 14;
    public static final int FUNC_INSTALL = 15;
    public static final int FUNC_HUR = 16;
    public static final int FUNC_HURMF = 17;
    public static final int FUNC_STORAGE = 18;
   
    /**
     * Tab bits come in one group per byte; bit values repeat across groups because each group is
     * tested against a different byte index.
     */
    public static final int TAB_IDENTITY = (1 << 0x00000000);
    public static final int TAB_SYSTEM = (1 << 0x00000001);
    public static final int TAB_DEVICEHEALTH = (1 << 0x00000002);
    public static final int TAB_ALLSTATUS = (TAB_IDENTITY | TAB_SYSTEM | TAB_DEVICEHEALTH);
    public static final int TAB_ACCOUNT = (1 << 0x00000006);
    /**
     * The byte cast turns 1<<7 into -128 (0xFFFFFF80 as an int). getTABOption compares (byte &
     * (byte)bit) == bit after sign extension, so a set high bit yields -128 and matches this
     * value, whereas 128 would never compare equal.
     */
    public static final int TAB_AUDIT = (byte)(1 << 0x00000007);
    
    public static final int TAB_LUPATH = (1 << 0x00000000);
    public static final int TAB_PORT = (1 << 0x00000001);
    public static final int TAB_CHAP = (1 << 0x00000002);
    public static final int TAB_NASOS = (1 << 0x00000003);
    public static final int TAB_ALLLUNMANEGEMENT =  (TAB_LUPATH | TAB_PORT | TAB_CHAP |TAB_NASOS);

    public static final int TAB_LUSE = (1 << 0x00000000);
    public static final int TAB_CVS = (1 << 0x00000001);
    public static final int TAB_POOL = (1 << 0x00000002);
    public static final int TAB_VVOL = (1 << 0x00000003);
    public static final int TAB_ALLVOLUMEMANAGEMENT =  (TAB_LUSE | TAB_CVS| TAB_POOL | TAB_VVOL);

    public static final int TAB_DCR = (1 << 0x00000000);
    public static final int TAB_ENAS = (1 << 0x00000001);
    public static final int TAB_ALL =  (TAB_DCR | TAB_ENAS );

    public static final int TAB_PERFORMANCE = (1 << 0x00000000);
    /**
     * Bits 1 and 2 have no named constant but are part of this value, so it equals 7.
     */
    public static final int TAB_ALLPERFORMANCE =  (TAB_PERFORMANCE | (1 << 0x00000001) | (1 << 0x00000002));

    public static final int TAB_HORC = (1 << 0x00000000);
    public static final int TAB_ALLHORC =  (TAB_HORC | (1 << 0x00000001));

    public static final int TAB_HOMRCF = (1 << 0x00000000);
    public static final int TAB_HRC = (1 << 0x00000000);
    public static final int TAB_ALLHRC =  (TAB_HRC | (1 << 0x00000001) | (1 << 0x00000002));

    public static final int TAB_HMRCF = (1 << 0x00000000);

    public static final int TAB_PAV = (1 << 0x00000000);
    public static final int TAB_LDEVSEQURITY = (1 << 0x00000001);
    public static final int TAB_LDEVGUARD = (1 << 0x00000002);
    public static final int TAB_XRC = (1 << 0x00000003);
    public static final int TAB_ALLMAINFRAME =  (TAB_PAV | TAB_LDEVSEQURITY | TAB_LDEVGUARD | TAB_XRC);

    public static final int TAB_HODEM = (1 << 0x00000000);
    public static final int TAB_ALLHODEM =  (TAB_HODEM);
    
    public static final int TAB_LICENSEKEY =  (1 << 0x00000000);
    public static final int TAB_SNMP = (1 << 0x00000001);
    public static final int TAB_ONDEMAND = (1 << 0x00000002);
    public static final int TAB_PORTONDEMAND = (1 << 0x00000003);
    public static final int TAB_PRM = (1 << 0x00000004);
    public static final int TAB_PPKEYLPR = (1 << 0x00000005);
    public static final int TAB_EMAIL = (1 << 0x00000006);
    /**
     * Combines bits 0 to 5, value 0x3F; TAB_EMAIL at bit 6 is outside it.
     */
    public static final int TAB_ALLINSTALL =  (TAB_LICENSEKEY | TAB_SNMP | TAB_ONDEMAND | TAB_PORTONDEMAND | TAB_PRM|TAB_PPKEYLPR);

    public static final int TAB_ECOPY = (1 << 0x00000000);
    public static final int TAB_OPENLDEVGUARD = (1 << 0x00000000);
    public static final int TAB_LUOPERATION = (1 << 0x00000000);
    public static final int TAB_MIGRATION = (1 << 0x00000001);

    public static final int TAB_SPREADSHEET = (1 << 0x00000000);
    public static final int TAB_ALLSPREADSHEET =  (TAB_SPREADSHEET);

    public static final int TAB_HUR = (1 << 0x00000000);
    public static final int TAB_HURMF = (1 << 0x00000000);
    
    public static final int TAB_STORAGE = (1 << 0x00000000);
    public static final int TAB_ENCRYPT = (1 << 0x00000001);

    /**
     * Button bits share values across groups (HIHSM, HORCA and HRCA are all 2), so a value only
     * means something together with the byte it is tested against.
     */
    public static final int BUTTON_HIHSM = (1 << 0x00000001);
    public static final int BUTTON_PPC = (1 << 0x00000002);
    public static final int BUTTON_HORCA = (1 << 0x00000001);
    public static final int BUTTON_HRCA = (1 << 0x00000001);
    public static final int BUTTON_HRCP = (1 << 0x00000002);

    private String m_UserName;    // ユーザ名
    private String m_PassWord;    // パスワード
    private String m_ObstacleTimer;

    // 障害UP処理MAX時間
    private String m_LockTimer;   // ロック時間
    private String m_VenderID;    // ベンダーID
    private String m_Attribute;   // 属性
    private String m_Permission;  // 権限
    private String m_TABOption;
    private String m_StartupMode; // 初期画面

    private String m_LogLine;
    private String m_LogLevel;    // Javaログ収集フラグ
    private String m_HealthCheackTimer;
    /**
     * Decoded form of m_TABOption, 64 bytes from getBitInfo; it is null until setParam or
     * setTabOption runs, and the query methods only touch it after checking that m_TABOption is
     * non-empty.
     */
    private byte[] m_TabBit;
    /**
     * Decoded form of m_Permission, with the same null-until-set rule as m_TabBit.
     */
    private byte[] m_PermissionBit;
    private boolean m_DnDFlg;
    private String m_JAVAWeb;
    private String m_FTCHECKTIMER;
    private JApplet m_JApplet;
    private String m_OSType;
    private String m_RSDJAVAHS;
    private String m_RSDVersion;
    private String m_RSDJAVAC;
    private String m_RSDJAVAExternal;
    private String m_DigetsParam;
    private String m_RSDJAVAHDM;
    private String m_RSDJAVAUA;
    private RJComWaitingDialog WaitingDialog = null;//起動中ダイアログ
    /**
     * createWaitingDialog compares the new parent against this one so that it does not rebuild the
     * dialog for the same window.
     */
    private Component m_DialogParent = null;//起動中ダイアログ作成ウィンドウ
    public static final int LANG_NOTHING = 0;
    public static final int LANG_ENGLISH = 1;
    public static final int LANG_JAPANESE = 2;
    /**
     * LANG_NOTHING means no boot language was given, so getWebConsoleLanguage falls back to
     * OSLanguage.
     */
    private int bootLanguage = LANG_NOTHING;//起動時指定言語
    private int OSLanguage = LANG_ENGLISH;//OS言語
    /**
     * Computed once in the constructor; later changes to the security manager are not reflected.
     */
    private boolean m_FileAccessPermission = false;
    private RJDataControl dataControl = null;
    
    private RJDataParamAndStatus ClientParam = null;			//*** メモリ上に一時的に保存されたパラメータとステータスの処理

	/**
	 * Cached on the first createWaitingDialog2 call and reused by every later dialog, so the
	 * message language is fixed by the language in effect at that first call.
	 */
	private Icon icon = null;                     //起動中ダイアログアイコン
	private String dialogTitle = null;        //起動中ダイアログタイトル
	private String dialogMessage = null;      //起動中ダイアログメッセージ

	/**
	 * 64 bytes correspond to the 128 hex digits of MAX_LENGTH_STRING, two digits per byte.
	 */
	private static final int MAX_LENGTH_BYTE = 0x00000040;
	private static final int MAX_LENGTH_STRING = 0x00000080;

	/**
	 * The masks are 128-digit hex strings that getPrmMaskVale combines with the current option
	 * strings one digit at a time. setParamMask chooses a pair by authentication mode, RSDJAVAHDM,
	 * vendor ID and crypt flag, and setParamMaskSSO chooses one by RSDJAVAUA.
	 */
	private static final String RSDJAVAP_MASK = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000001000000000001000000000000000103030F40";
	private static final String RSDJAVAT_MASK = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000001000000000001000000000000000103030F41";
	
	private static final String RSDJAVAP_MASK_ADMIN = "0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000301017701030101000F0107010307030F0FC7";
	private static final String RSDJAVAT_MASK_ADMIN = "0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000301017701030101000F0107010307030F0FC7";
	private static final String RSDJAVAP_MASK_HODM = "0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000101013701030101010F0107010307030F0FC7";
	private static final String RSDJAVAT_MASK_HODM = "0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000101013701030101010F0107010307030F0FC7";
	
	
	/**
	 * The P mask is applied to the permission string when the vendor ID is 10 and the crypt flag
	 * is 2; the T mask is applied to the tab options when the vendor ID is 1.
	 */
	private static final String RSDJAVAP_MASK_ALLUSER = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFBF";
	private static final String RSDJAVAT_MASK_ALLUSER = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFBF";
	/**
	 * setParam assigns this all-F pair directly as the tab and permission strings when the crypt
	 * flag is 4 and the vendor ID is 10.
	 */
	private static final String RSDJAVAT_MASK_ADMINISTRATOR = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
	private static final String RSDJAVAP_MASK_ADMINISTRATOR = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
	private static final String RSDJAVAT_MASK_OPERATER = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFBF";
	private static final String RSDJAVAP_MASK_OPERATER = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFBF";
	private static final String RSDJAVAT_MASK_USER = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFBF";
	private static final String RSDJAVAP_MASK_USER = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF4F";

	/**
	 * Applied to both strings when the raw crypt flag is 5.
	 */
	private static final String RSDJAVAP_MASK_HDS_LIMIT = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000040";

	/**
	 * Empty means unset; getCryptFlag_String reports it as "0" and the numeric getters as 0.
	 */
	private String cryptFlag = "";
	private String m_RSDJAVADG;
	private int m_CombinationMode = 0;

	String m_GlobalSessionID;

	int m_ConnectionID;

	/**
	 * Null until setHDvMUserInfo is called, so getHDvMUserInfo may return null.
	 */
	HashMap m_HDvMUserInfo;

    /**
     * コンストラクタ
    */
    public RJDataStartParam(RJDataControl dataControl) {

        // Each string starts as "" rather than null so the length and equals checks in the getters
        // work before setParam. The length-checking getters then return their defaults, while
        // getRSDJAVAExternal would throw on the empty string.
        m_UserName         = "";
        m_PassWord         = "";
        m_ObstacleTimer    = "";
        m_LockTimer        = "";
        m_VenderID         = "";
        m_Attribute        = "";
        m_Permission       = "";
        m_TABOption = "";
        m_StartupMode      = "";
        m_LogLine          = "";
        m_LogLevel         = "";
        m_HealthCheackTimer = "";
        m_DnDFlg = false;
        m_JAVAWeb          = "";
        m_FTCHECKTIMER     = "";
        m_OSType           = "";
        m_RSDJAVAHS        = "";
        m_RSDVersion       = "";
        m_RSDJAVAC         = "";
        m_RSDJAVAExternal         = "";
        m_RSDJAVAHDM       = "";
        m_RSDJAVAUA        = "";

		//アプレット（ウェブコン）のファイルアクセス可否を決定
		m_FileAccessPermission = checkFileAccessPermission();

		// Used by createWaitingDialog2 to load the dialog icon.
		this.dataControl = dataControl;
		
		//メモリ上に一時的に保存されたパラメータとステータスの処理
		ClientParam = new RJDataParamAndStatus();
		
		m_RSDJAVADG = "";

		m_GlobalSessionID = "";
		m_ConnectionID = 0;
		
		m_HDvMUserInfo = null;
	}

    /**
     * setParam 起動時パラメータ情報情報をメンバに格納する。
     * @param ArrayList 起動時パラメータ情報格納リスト
     * @return void
     */
    public void setParam(ArrayList Param) {

        // Positions are fixed: entries 0 to 21 are read by index and the OS type comes from the
        // last entry, so the list needs at least 22 entries or get throws
        // IndexOutOfBoundsException. With exactly 22 entries, the OS type and RSDJAVAUA read the
        // same element, and each entry must be a String or the cast fails.
        m_UserName         = (String)Param.get(0);
        m_PassWord         = (String)Param.get(1);
        m_ObstacleTimer    = (String)Param.get(2);
        m_LockTimer        = (String)Param.get(3);
        m_VenderID         = (String)Param.get(4);
        m_Attribute        = (String)Param.get(5);
        m_Permission       = (String)Param.get(6);
        m_TABOption        = (String)Param.get(7);
        m_StartupMode      = (String)Param.get(8);
        m_LogLine          = (String)Param.get(9);
        m_LogLevel         = (String)Param.get(10);
        m_HealthCheackTimer   = (String)Param.get(11);

        m_JAVAWeb            = (String)Param.get(12);
        m_FTCHECKTIMER       = (String)Param.get(13);

        try{
			// A non-numeric language entry is printed to the console and falls back to
			// LANG_NOTHING, so the OS language is used instead.
			bootLanguage = Integer.parseInt((String)Param.get(14));
        }catch(NumberFormatException e){
    		System.out.println("It failed in the analysis of the language designation.");
    		System.out.println("It is injustice if a language isn't specified.");
    		System.out.println((String)Param.get(14));
    		System.out.println("It moves by the default.");
			bootLanguage = LANG_NOTHING;
        }
		cryptFlag = (String)Param.get(15);
		m_RSDJAVAHS = (String)Param.get(16);
		m_RSDVersion = (String)Param.get(17);
		m_RSDJAVAC = (String)Param.get(18);
		m_RSDJAVAExternal = (String)Param.get(19);
		m_RSDJAVAHDM = (String)Param.get(20);
		m_RSDJAVAUA = (String)Param.get(21);
        m_OSType        = (String)Param.get(Param.size() - 1);

		// The override must come before the decoding below so that the all-F strings reach
		// m_TabBit and m_PermissionBit. getVenderID throws NumberFormatException on a non-numeric
		// vendor entry, which aborts setParam after the fields above are already assigned.
		if(getCryptFlag_int() == 4 && getVenderID() == 10){
			m_TABOption   = RSDJAVAT_MASK_ADMINISTRATOR;
			m_Permission  = RSDJAVAP_MASK_ADMINISTRATOR;
		}

		// Both bit arrays are built here from the strings, which may have been overridden; until
		// this point they are null.
		m_TabBit = getBitInfo(m_TABOption);
		m_PermissionBit = getBitInfo(m_Permission);

		// Read from a JVM system property, not from the list; the default "00000000" makes
		// getRSDJAVADG return 0.
		m_RSDJAVADG = System.getProperty("RSDJAVADG", "00000000");
        System.out.println("m_UserName = " + m_UserName);
        System.out.println("m_ObstacleTimer = " + m_ObstacleTimer);
        System.out.println("m_LockTimer = " + m_LockTimer);
        System.out.println("m_VenderID = " + m_VenderID);
        System.out.println("m_Attribute = " + m_Attribute);
        System.out.println("m_Permission = " + m_Permission);
        System.out.println("m_TABOption = " + m_TABOption);
        System.out.println("m_StartupMode = " + m_StartupMode);
        System.out.println("m_HealthCheackTimer = " + m_HealthCheackTimer);
        System.out.println("bootLanguage = " + bootLanguage);
        System.out.println("cryptFlag = " + cryptFlag);
        System.out.println("RSDVersion = " + m_RSDVersion);
        System.out.println("RSDJAVAC = " + m_RSDJAVAC);
        System.out.println("RSDJAVAUA = " + m_RSDJAVAUA);
        System.out.println("RSDJAVADG = " + m_RSDJAVADG);
    }

    /**
     * getUserName ユーザ名取得処理を行う。
     * @return String ユーザ名
     */
    public String getUserName() {
        return( m_UserName );
    }

    /**
     * getPassWord パスワード取得処理を行う。
     * @return String パスワード
     */
    public String getPassWord() {
        return( m_PassWord );
    }

    /**
     * getObstacleTimer 障害UP処理MAX時間取得処理を行う。
     * @return int 障害UP処理MAX時間
     */
    public int getObstacleTimer() {

		// An empty string gives 0; any other non-integer text throws NumberFormatException out of
		// this getter, as in the other parsing getters below.
		int Obstacle_Timer = 0;	
		if( m_ObstacleTimer.length() != 0 ){
			Obstacle_Timer = Integer.parseInt( m_ObstacleTimer );		
		}
        
        return( Obstacle_Timer );
    }

    /**
     * getLockTimer ロック時間取得処理を行う。
     * @return int ロック時間
     */
    public int getLockTimer() {

		int Lock_Timer = 0;	
		if( m_LockTimer.length() != 0 ){
			Lock_Timer = Integer.parseInt( m_LockTimer );		
		}
        
        return( Lock_Timer );
    }

    /**
     * getVenderID ベンダID取得処理を行う。
     * @return int ベンダID
     */
     public int getVenderID() {

		int Vender_ID = 0;	
		if( m_VenderID.length() != 0 ){
			Vender_ID = Integer.parseInt( m_VenderID );
		}
        return( Vender_ID );
    }

    /**
     * getAttribute 属性取得処理を行う。
     * @return int 属性
     */
    public int getAttribute() {

		// Unlike the other parsers here, the default is 1, not 0.
		int Attribute = 1;	
		if( m_Attribute.length() != 0 ){
			Attribute = Integer.parseInt( m_Attribute );
		}    	
    
        return( Attribute );
    }

    /**
     * getPermission 権限取得処理を行う。
     * @return int 権限
     */
    public int getPermission() {

		int Permission = 0;	
		if( m_Permission.length() != 0 ){
			// Parsed as one hex number, unlike the bit-array queries; "1F" gives 31, and text
			// above 7FFFFFFF throws NumberFormatException.
			Permission = Integer.parseInt( m_Permission,16 );
		}
        return( Permission );
    }

    /**
     * getTABOption 権限取得処理を行う。
     * @return boolean ADボタンに対するアクセス可否権限
     */
    public boolean getTABOption(int Tab,int bit) {

		// Returns true only if every bit of bit is set in byte Tab. For byte 0x06, bit 0x02 gives
		// 0x02 == 0x02 (true), while bit 0x03 gives 0x02 != 0x03 (false). Bit 0 is always true
		// once the string is non-empty, and a negative Tab throws ArrayIndexOutOfBoundsException.
		boolean SelectFlg = false;
		// The empty-string test must come first because it keeps the null array from being read
		// before setParam.
		if( m_TABOption.length() != 0 && m_TabBit.length > Tab){
			if( (m_TabBit[Tab] & (byte)bit) == bit){
				SelectFlg = true;	
			}
		}    	
    
        return( SelectFlg );
    }

    /**
     * getFuncOption 機能権限取得処理を行う。
     * @return boolean ADボタンに対するアクセス可否権限
     */
    public boolean getFuncOption(int Tab) {

		boolean SelectFlg = false;
		if( m_TABOption.length() != 0 && m_TabBit.length > Tab){
			
			// Any set bit in the byte grants the function; for example 0x40 gives true and 0x00
			// gives false.
			if( m_TabBit[Tab] != 0 ){
				SelectFlg = true;	
			}
		}    	
        return( SelectFlg );
    }

    /**
     * getStartupMode 初期画面取得処理を行う。
     * @return int 初期画面
     */
    public int getStartupMode() {

		int StartupMode = 0;	
		if( m_StartupMode.length() != 0 ){
			StartupMode = Integer.parseInt( m_StartupMode );			
		}    
        return( StartupMode );
    }

    /**
     * getLogLine ログ行数取得処理を行う。
     * @return int ログ行数
     */
    public int getLogLine() {
		int LogLine = 50;	
			if( m_LogLine.length() != 0 ){
				LogLine = Integer.parseInt( m_LogLine );
			}    
        return( LogLine );
    }

    /**
     * getLogLevel Javaログ収集フラグ取得処理を行う。
     * @return int Javaログ収集フラグ
     */
    public int getLogLevel() {
		int LogLevel = 0;	
			if( m_LogLevel.length() != 0 ){
				LogLevel = Integer.parseInt( m_LogLevel );
			}    
        return( LogLevel );
    }

    /**
     * getHealthCheackTimer ヘルスチェックタイマ時間取得処理を行う。
     * @return int ヘルスチェックタイマ時間
     */
    public int getHealthCheackTimer() {

		int Health_Timer = 60;	
		if( m_HealthCheackTimer.length() != 0 ){
			Health_Timer = Integer.parseInt( m_HealthCheackTimer );		
		}
        
        return( Health_Timer );
    }

    /**
     * getTabBitInfo TAB配置情報取得処理を行う。
     * @return byte[] TAB配置情報
     */
    public byte[] getTabBitInfo() {

        return( m_TabBit );
    }

    /**
     * getPermissionBitInfo ベンダIDにより配置情報取得処理を行う。
     * @return byte[] ベンダIDにより配置情報
     */
    public byte[] getPermissionBitInfo() {
        return( m_PermissionBit );
    }

    /**
     * getPermissionTABOption ユーザ権限情報からTAB配置情報を取得する場合に使用する。
     * @return boolean ADボタンに対するアクセス可否権限
     */
    public boolean getPermissionTABOption(int Tab,int bit) {

		// Same rules as getTABOption, applied to the permission array.
		boolean SelectFlg = false;
		if( m_Permission.length() != 0 && m_PermissionBit.length > Tab){
			if( (m_PermissionBit[Tab] & (byte)bit) == bit ){
				SelectFlg = true;	
			}
		}    	
    
        return( SelectFlg );
    }

    /**
     * getPermissionFuncOption ユーザ権限情報から機能権限を取得する場合に使用する。
     * @return boolean 機能権限
     */
    public boolean getPermissionFuncOption(int Func) {

		boolean SelectFlg = false;
		if( m_Permission.length() != 0 && m_PermissionBit.length > Func){
			
			if( m_PermissionBit[Func] != 0 ){
				SelectFlg = true;	
			}
		}    	
        return( SelectFlg );
    }

    /**
     * getUserTABOption ユーザ権限情報からTAB配置情報を取得する場合に使用する。
     * @return boolean ADボタンに対するアクセス可否権限
     */
    public boolean getUserTABOption(int Tab,int bit) {

		boolean SelectFlg = false;
		// A tab counts as granted only if both the tab option and the user permission contain
		// every requested bit.
		if( getTABOption(Tab,bit) && getPermissionTABOption(Tab,bit)){
			SelectFlg = true;	
		}    	
    
        return( SelectFlg );
    }

    /**
     * getUserFuncOption ユーザ権限情報からユーザ機能権限を取得する場合に使用する。
     * @return boolean 機能権限を取得する場合
     */
    public boolean getUserFuncOption(int Tab) {

		boolean SelectFlg = false;
		// The function is available only when both arrays hold a non-zero byte at index Tab.
		if( getFuncOption(Tab) && getPermissionFuncOption(Tab)){
			SelectFlg = true;	
		}    	
        return( SelectFlg );
    }

    /**
     * getBitInfo TAB配置情報の解析を行う。
     * @param String  TAB配置情報を解析する文字列
     * @return byte[] 解析したTAB配置情報
     */
    private byte[] getBitInfo(String TABOption) {
        // The single-argument form always decodes as hexadecimal.
        return( getBitInfo(TABOption,16) );
    }
    
    private byte[] getBitInfo(String TABOption, int Redix) {

        // The result is always 64 bytes; bytes for missing leading digits stay zero.
        byte[] TabBit = new byte[MAX_LENGTH_BYTE];
        
        // 128桁に満たない場合は先頭を0で補完する。
        String BitInfo = new String();
        int Weble = 0;
        
        int opcdLen = TABOption.length();
        
        // Left-pads to 128 digits so the last digit of the input sits at index 127; "1A2B" becomes
        // 124 zeros followed by "1A2B".
        if(opcdLen < MAX_LENGTH_STRING){
            for(Weble = 0 ; Weble < (MAX_LENGTH_STRING-opcdLen) ; Weble++){
            	BitInfo = BitInfo + "0";
            }
        }
        
        TABOption = BitInfo + TABOption;
        
        int Beges   = 0;
        int Ends    = 0;
        int Weble1  = 0;
        String OLZation = new String();

        opcdLen = TABOption.length();
        // Caps the starting index at 127, so in a longer string only the first 128 characters are
        // decoded.
        if(opcdLen >= MAX_LENGTH_STRING){
        	opcdLen = MAX_LENGTH_STRING-1;
        }
        
        // TAB配置情報の解析処理（末尾から2桁ずつ1byteに変換して先頭から格納する）
        while (opcdLen > 0) {

            // Each pass reads the low digit at opcdLen and the high digit before it, stores
            // high*Redix+low in the next byte and steps back two; starting from 127, it makes 64
            // passes and ends at index 0. For "...1A2B", byte 0 is 2*16+11 = 0x2B and byte 1 is
            // 0x1A. Pairs above 7F wrap in the cast ("FF" gives -1), and a non-hex character
            // throws NumberFormatException.
            OLZation = TABOption.substring(opcdLen,opcdLen+1);
            Beges  = Integer.parseInt(OLZation,Redix);
            opcdLen = opcdLen -1;
            OLZation = TABOption.substring(opcdLen,opcdLen+1);
            Ends  = Integer.parseInt(OLZation,Redix);
            opcdLen = opcdLen -1;            
            TabBit[Weble1]  = (byte)( ( Ends  * Redix ) + Beges );
            Weble1 = Weble1 + 1;
        }   

        return( TabBit );
    }

	/**
	 * setDnDFlg Drag&Dropの再使用状態を設定します。
	 * @param boolean 状態（true=D&Dできる）
	 */
	public void setDnDFlg(boolean aDnDFlg){
		
		m_DnDFlg = aDnDFlg;
		
	}

	/**
	 * isDragAndDropOKforWindows D&Dの再使用状態を返却します。
	 * @return boolean 状態（true=D&Dできる）
	 */
	public boolean isDragAndDropOKforWindows(){
		return m_DnDFlg;
	}

	/**
	 * cheackWebInstallStat JWS利用可否状態を返却します。
	 * @return boolean 状態（true=JWS 可）
	 */
    public boolean cheackWebInstallStat() {
	       
    	//  初期値 = JAWS可
    	boolean WebStart = true;
        
    	// Only the exact text "0" disables Web Start; empty or any other value leaves it enabled.
    	if( m_JAVAWeb.length() != 0 ) {
    		if(m_JAVAWeb.equals("0")) {
    			WebStart = false;
    		}
    	}
    	
        return WebStart;
    }

    /**
     * getFTCheakTimer FTCheakTimer時間取得処理を行う。
     * @return int FTCheakTimer時間
     */
    public int getFTCheakTimer() {

		// Defaults to 2 when the parameter is empty.
		int FTCheak_Timer = 2;	
		if( m_FTCHECKTIMER.length() != 0 ){
			FTCheak_Timer = Integer.parseInt( m_FTCHECKTIMER );		
		}
        
        return( FTCheak_Timer );
    }
    
	/**
	 * setJApplet JAppletメンバを設定します。
	 * @param aJApplet 設定するJAppletクラス
	 */
	public void setJApplet(JApplet aJApplet){
		m_JApplet = aJApplet;
	}

	/**
	 * getJApplet JApple取得処理を行います.
	 * @return JAppletクラス
	 */
	public JApplet getJApplet() {
		return m_JApplet;
	}
	
	/**
	 * getWaitingDialog WaitingDialog取得処理を行います.
	 * @return RJComWaitingDialog
	 */
	public RJComWaitingDialog getWaitingDialog() {
		return WaitingDialog;
	}
	
	/**
	 * createWaitingDialog WaitingDialog作成処理を行います
	 * @param Win 元ウィンドウ，無い場合はnullでよい。
	 */
	public void createWaitingDialog(Component Win){
		//Frame取得
		Win = getTopWindow(Win);
		// If the given component has no Frame or Dialog ancestor, the applet's window is used; if
		// that is also null, the dialog below becomes null.
		if(Win==null) Win = getTopWindow(m_JApplet);
		//ダイアログ作成
		if(m_DialogParent==null || !m_DialogParent.equals(Win)){
			m_DialogParent=Win;
			// The cast holds because getTopWindow returns only a Frame, a Dialog or null.
			WaitingDialog = createWaitingDialog2((Window)m_DialogParent);
		}
	}
	
	/**
	 * createWaitingDialog2 WaitingDialog作成処理を行います.
	 * 引数指定されましたウインドウを親とするダイアログを作成します.
	 * @param Win  WaitingDialog 
	 * @return RJComWaitingDialog
	 */
	public RJComWaitingDialog createWaitingDialog2(Window Win) {
		RJComWaitingDialog retWaiting = null;

		// Icon, title and message are created once and cached in fields, so every later dialog
		// reuses them.
		if( icon == null ){
			icon = RJCom.createImgIcon(dataControl, RJIconTBL.tbl[181]);		//起動中ダイアログアイコン設定
		}
		if( dialogTitle == null ){
			dialogTitle = RJComDef.DlgTitle;							//起動中ダイアログタイトル
		}
		if( dialogMessage == null ){					//起動中ダイアログメッセージ
			// The language is resolved through getWebConsoleLanguage, so a boot language takes
			// precedence over the OS language.
			if( getWebConsoleLanguage()==RJDataStartParam.LANG_JAPANESE ){
				dialogMessage = new String("  ･･･しばらくお待ちください。");
			}
			else{
				dialogMessage = new String("  Loading...");
			}
		}

		// Null, or any Window that is neither a Dialog nor a Frame, yields a null dialog.
		if(Win instanceof Dialog){
			retWaiting= new RJComWaitingDialog((Dialog)Win, icon ,dialogTitle ,dialogMessage );
		}else if(Win instanceof Frame){
			retWaiting= new RJComWaitingDialog((Frame)Win, icon ,dialogTitle ,dialogMessage );
		}
		
		return retWaiting;
	}
	
	/**
	 * setBootLanguage 起動時指定言語を設定します。
	 * @param String bootLang
	 */
	public void setBootLanguage(String bootLang) {
		// Throws NumberFormatException on non-numeric input, unlike setParam, which falls back to
		// LANG_NOTHING.
		bootLanguage = Integer.parseInt(bootLang);
		return;
	}
	/**
	 * setBootLanguage 起動時指定言語を設定します。
	 * @param int bootLanguage
	 */
	public void setBootLanguage(int aBootLang) {
		bootLanguage = aBootLang;
	}

	/**
	 * getBootLanguage 起動時指定言語を取得します。
	 * @return int bootLanguage
	 */
	public int getBootLanguage() {
		return bootLanguage;
	}
	
	/**
	 * setOSLanguage OSの言語種別を設定します。
	 * @param int OSLanguage
	 */
	public void setOSLanguage(int oslang) {
		OSLanguage = oslang;
	}
	
	/**
	 * getOSLanguage OSの言語種別を取得します。
	 * @return int OSLanguage
	 */
	public int getOSLanguage() {
		return OSLanguage;
	}
	
	/**
	 * getWebConsoleLanguage WebConsoleの言語種別を取得します。
	 * @return int 起動時指定があればその言語種別を、なければOSのそれを。
	 */
	public int getWebConsoleLanguage() {
		// For example, bootLanguage 0 with OSLanguage 2 returns 2, and bootLanguage 1 returns 1
		// whatever the OS language is.
		if(bootLanguage == LANG_NOTHING){
			System.out.println("getWebConsoleLanguage:OSLanguage = " + OSLanguage);
			return OSLanguage;
		}else{
			System.out.println("getWebConsoleLanguage:bootLanguage" + bootLanguage);
			return bootLanguage;
		}
	}

	/**
	 * checkFileAccessPermission アプレット（ウェブコン）のファイルアクセス権限を取得します。
	 * @return boolean true:許可する／false:許可しない
	 */
	protected boolean checkFileAccessPermission() {
		
		boolean ret = true;
		// With no SecurityManager installed the result is false; it is true only when a manager
		// exists and grants read and write on all files, and a denial is caught and turned into
		// false.
		SecurityManager access_security = System.getSecurityManager();
		FilePermission file_permition = new FilePermission("<<ALL FILES>>", "read,write");
		
		if(access_security == null || file_permition == null) {
			ret = false;
		} else {
			try {
				access_security.checkPermission(file_permition);
			} catch(SecurityException err) {
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * getFileAccessPermission アプレット（ウェブコン）のファイルアクセス権限を取得します。
	 * @return boolean　true:許可する／false:許可しない
	 */
	public boolean getFileAccessPermission() {

		return m_FileAccessPermission;
	}
	
	/**
	 * getParams メモリ上に一時的に保存されたパラメータを取得する。
	 * @param パラメータの種類
	 */
	public int getParams(int param_type){
		
		// Delegates to the RJDataParamAndStatus created in the constructor, so every holder of
		// this object sees the same stored values.
		return ClientParam.getParam(param_type);
	}
	
	/**
	 * setParams メモリ上に一時的に保存するパラメータを設定する。
	 * @param パラメータの種類
	 * @param 設定する（保存する）値
	 */
	public void setParam(int param_type, int setting_data){

		ClientParam.setParam(param_type, setting_data);
	}
	
	/**
	 * getClientParamClass データクラスの取得
	 * @return RJDataParamAndStatus
	 */
	public RJDataParamAndStatus getClientParamClass(){
		
		return ClientParam;
	}
	
	/**
	 * 暗号強度フラグを取得する。
	 * @return String 暗号強度フラグ
	 */
	public String getCryptFlag_String(){
		// An empty flag maps to "0"; any other text is returned unchanged.
		if (cryptFlag.equals("")) {
			return "0";
		}
		return cryptFlag;
	}
	public void setCryptFlag_String(String stryptoStrength){
	 	cryptFlag = stryptoStrength;
	}
	
	/**
	 * 暗号強度フラグを数値で取得する。未設定または解析失敗時は0を返す。
	 * @return int
	 */
	public int getCryptFlag_int_Plane(){
		// Keeps 5 as 5; a parse failure prints a stack trace and returns 0.
		int ret = 0;
		
		if (!cryptFlag.equals("")) {
			try {
				ret = Integer.parseInt(cryptFlag);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		
		return ret;
	}
	public int getCryptFlag_int(){
		int ret = getCryptFlag_int_Plane();
		
		// Maps 5 to 0; setParamMask uses this value for its vendor checks and the plain value to
		// detect 5.
		if(ret == 5){
			ret = 0;
		}
		
		return ret;
	}

	public static java.awt.Component getTopWindow(java.awt.Component Win){
		// Walks up the parent chain to the nearest Frame or Dialog, which may be Win itself;
		// returns null if the chain ends first or Win is null.
		java.awt.Component extWin = Win;
		while(extWin!=null){
			if((extWin instanceof Frame) || (extWin instanceof Dialog)) break;
			extWin = extWin.getParent();
		}
		return extWin;
	}
	
	/**
	 * getJavaWebstartStatus JavaWebstart処理（"JVM機能"）の利用可フラグを取得する。 
	 * @return int 
	 */
	public int getJavaWebstartStatus(){
		//0:利用不可 - 1:利用可（JavaWebstartが利用可能であるかのチェック）
		return cheackWebInstallStat() ? 1 : 0;
	}
	
	/**
	 * getRSDJAVAHS RSDJAVAHSの設定情報を取得する。
	 * @return int 
	 */
	public int getRSDJAVAHS(){
		int ret = 0;
		
		// Only the exact text "1" yields 1; empty or any other value yields 0.
		if(m_RSDJAVAHS.equals("1")){
			ret = 1;	//0 : 初期値
		}
		return ret;
	}

	/**
	 * Narrows both strings by ANDing them with masks, then rebuilds both arrays. With the same
	 * inputs, a second call changes nothing, since ANDing again with the same mask leaves each
	 * digit as it is.
	 */
	public void setParamMask(boolean isSimpleAuth) {
		
		// Non-simple authentication uses the base pair; simple authentication uses the HODM pair
		// when RSDJAVAHDM is "1" and the ADMIN pair otherwise.
		if(!isSimpleAuth){

			m_Permission = getPrmMaskVale(toMaxString(m_Permission), RSDJAVAP_MASK);
			m_TABOption  = getPrmMaskVale(toMaxString(m_TABOption),  RSDJAVAT_MASK);
			
		}else{
			
			if(m_RSDJAVAHDM.equals("1")){
				m_Permission = getPrmMaskVale(toMaxString(m_Permission), RSDJAVAP_MASK_HODM);
				m_TABOption  = getPrmMaskVale(toMaxString(m_TABOption),  RSDJAVAT_MASK_HODM);
			}else{
				m_Permission = getPrmMaskVale(toMaxString(m_Permission), RSDJAVAP_MASK_ADMIN);
				m_TABOption  = getPrmMaskVale(toMaxString(m_TABOption),  RSDJAVAT_MASK_ADMIN);
			}
		}

		// These masks stack on the first one, so a digit bit survives only if every applied mask
		// keeps it.
		if(getVenderID() == 10&& getCryptFlag_int() == 2){
			m_Permission = getPrmMaskVale(toMaxString(m_Permission), RSDJAVAP_MASK_ALLUSER);
		}
		
		if(getVenderID() == 1){
			m_TABOption = getPrmMaskVale(toMaxString(m_TABOption), RSDJAVAT_MASK_ALLUSER);
		}
		
		// The raw value is needed here because getCryptFlag_int has already turned 5 into 0; the
		// same mask string is applied to both strings.
		int ret = getCryptFlag_int_Plane();
		if(ret  == 5){
			m_Permission = getPrmMaskVale(toMaxString(m_Permission), RSDJAVAP_MASK_HDS_LIMIT);
			m_TABOption = getPrmMaskVale(toMaxString(m_TABOption), RSDJAVAP_MASK_HDS_LIMIT);
		}
		
		// The arrays are rebuilt after all masks so that they match the final strings.
		m_PermissionBit = getBitInfo(m_Permission);
		m_TabBit = getBitInfo(m_TABOption);
        System.out.println("m_TABOption = " + m_TABOption);
        System.out.println("m_Permission = " + m_Permission);
	}
	
	/**
	 * RSDJAVAUA "2" applies the USER pair and "3" the OPERATER pair; any other value leaves both
	 * strings unchanged, though the arrays are still rebuilt.
	 */
	public void setParamMaskSSO(){
		
		if(m_RSDJAVAUA.equals("2")){
			
			m_Permission = getPrmMaskVale(toMaxString(m_Permission), RSDJAVAP_MASK_USER);
			m_TABOption  = getPrmMaskVale(toMaxString(m_TABOption),  RSDJAVAT_MASK_USER);
			
		}else if(m_RSDJAVAUA.equals("3")){
			
			m_Permission = getPrmMaskVale(toMaxString(m_Permission), RSDJAVAT_MASK_OPERATER);
			m_TABOption  = getPrmMaskVale(toMaxString(m_TABOption),  RSDJAVAP_MASK_OPERATER);
			
		}
		
		m_PermissionBit = getBitInfo(m_Permission);
		m_TabBit = getBitInfo(m_TABOption);
        System.out.println("m_TABOption = " + m_TABOption);
        System.out.println("m_Permission = " + m_Permission);
        
	}
	
	/**
	 * MaskData must be at least as long as MoveData or substring throws; both are 128 digits when
	 * the input had at most 128.
	 */
	private String getPrmMaskVale( String MoveData,String MaskData){

		String result = "";
		String cpu_data = "";
		String mask_data = "";
		
		for(int i=0;i<MoveData.length();i++){
			cpu_data = MoveData.substring(i,i+1);
			mask_data = MaskData.substring(i,i+1);
			// Each digit is ANDed on its own: "A" & "6" is 1010 & 0110 = 0010, giving "2". Results
			// come back as single lowercase digits, which getBitInfo still parses.
			result = result.concat(getMaskVale(cpu_data,mask_data));
		}
		return result;
		
	}

	private String getMaskVale( String Param_target, String Param_mask) {

		String result = "";
		int mask = 0;

		mask = Integer.parseInt(Param_target,16)&Integer.parseInt(Param_mask,16);
		// Integer.toHexString of a value from 0 to 15 is always one character, so the output
		// length equals the input length.
		result = Integer.toHexString(mask);
	    return result;
	}
	
	private String toMaxString( String Param_target) {


		// Left-pads with zeros to 128 characters; longer input is returned unchanged.
		String WkdaterString = new String();
		int Weble3  = 0;

		int opcdLen = Param_target.length();
		if(opcdLen < 128){
		    for(Weble3 = 0 ; Weble3 < 128-opcdLen ; Weble3++){
		    	WkdaterString = WkdaterString + "0";
		    }
		}
        return(WkdaterString+Param_target);
	}

	/**
	 * RSDJAVACの設定値を返す。
	 * @return String RSDJAVAC
	 */
	public String getRSDJAVAC(){
		return m_RSDJAVAC;
		
	}

	/**
	 * RSDParamにてバージョン文字列が設定されているか等。
	 * @return String m_RSDVersion
	 */
	public String getRSDVersion(){
		return m_RSDVersion;
		
	}

	/**
	 * ダイジェスト文字列が設定されていた場合。
	 * @return String m_DigetsParam 
	 */
	public String getDigetsParam() {
		return m_DigetsParam;
	}
	
	/**
	 * ダイジェスト文字列を設定します。
	 * @param digetsParam String
	 */
	public void setDigetsParam(String digetsParam) {
		m_DigetsParam = digetsParam;
		return;
	}

	/**
	 * RSDJAVAExternalの設定値を数値で取得する。
	 * @return int m_RSDJAVAExternal 
	 */
	public int getRSDJAVAExternal(){
		// Throws NumberFormatException on the empty default or any non-numeric value, with no
		// fallback like the other getters have.
		return Integer.parseInt(m_RSDJAVAExternal);
		
	}

	/**
	 * RSDJAVAHDMが設定されているか。
	 * 0:OFF 1:ON
	 * @return String m_RSDJAVAHDM 
	 */
	public String getRSDJAVAHDM(){
		return m_RSDJAVAHDM;
		
	}

	/**
	 * 引数にてユーザモードが設定されているか。
	 * @return String m_RSDJAVAUA 
	 */
	public String getRSDJAVAUA(){
		return m_RSDJAVAUA;
		
	}
	
	public void setRSDJAVAUA(String rsdjavaUA_str){
		m_RSDJAVAUA = rsdjavaUA_str;
		return;
	}

	public int getRSDJAVAUA_int() {
		int ret = 0;

		// Same fallback as getCryptFlag_int_Plane: empty or unparsable text gives 0.
		if (!m_RSDJAVAUA.equals("")) {
			try {
				ret = Integer.parseInt(m_RSDJAVAUA);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		
		return ret;
	}

	/**
	 * Keeps the string and its bit array in step; changing m_Permission without getBitInfo would
	 * leave the queries reading stale bytes.
	 */
	public void setPermission(String permission_str){
		m_Permission = permission_str;
		m_PermissionBit = getBitInfo(permission_str);
	}
	
	public void setTabOption(String strTabOption){
		// Like setPermission, the tab string and m_TabBit are updated together.
		m_TABOption = strTabOption;
		m_TabBit = getBitInfo(strTabOption);
	}

	public byte getRSDJAVADG(){
		byte ret = 0x0;
		try{
			// Parsed in base 2 into a byte, so "00000101" gives 5. Byte.parseByte rejects values
			// above 127, such as "10000000", which land in the catch and yield 0; a leading minus
			// sign parses to a negative value, which is clamped to 0.
			ret = Byte.parseByte(m_RSDJAVADG, 2);
			if(ret < 0x0){
				ret = 0x0;
			}
		}catch(NumberFormatException e){
			System.out.println("[DataStartParam] getRSDJAVADG NumberFormatException");
			ret = 0x0;
		}
		return ret;
	}

	public int getCombinationMode() {
		return m_CombinationMode;
	}

	public void setCombinationMode(int combinationMode_in) {
		m_CombinationMode = combinationMode_in;
	}

	public String getGlobalSessionID() {
		return m_GlobalSessionID;
	}

	public void setGlobalSessionID(String sessionID_in) {
		m_GlobalSessionID = sessionID_in;
	}

	public int getConnectionID() {
		return m_ConnectionID;
	}

	public void setConnectionID(int connectionID_in) {
		m_ConnectionID = connectionID_in;
	}

	public HashMap getHDvMUserInfo() {
		return m_HDvMUserInfo;
	}

	public void setHDvMUserInfo(HashMap hDvMUserInfo_in) {
		m_HDvMUserInfo = hDvMUserInfo_in;
	}

}
