package lanvivan.client.com;

import java.awt.Color;

import lanvivan.client.data.RJDataControl;

/**
 * Shared constants for the client, plus the dialog title that setDlgTitle may replace at run time;
 * only DlgTitle is ever reassigned by code in this class.
 */
public class RJComDef {
	
	
	//***********************************************************************************************
	// ダイアログの共通タイトル
	//***********************************************************************************************
	public  static String	DlgTitle = "Web Console";

	//***********************************************************************************************
	// トレースの出力レベル
	//***********************************************************************************************
	public  static final int	TRC_RELEACE = 0;					// トレース:正式リリース
	/**
	 * Trace levels passed to RJCom.putLog; RJComDialog logs its start and end lines at
	 * TRC_RELEACE.
	 */
	public  static final int	TRC_DEBUG	= 1;					// トレース:バグレベルのデバック
	public	static final int	TRC_PERFORMANCE = 2;				// トレース:性能測定

	//***********************************************************************************************
	// Checkアイコンのステータス識別変数
	//***********************************************************************************************
	public  static final boolean	STS_NORMAL			= true;		// 正常
	/**
	 * STS_NORMAL and STS_ERROR are booleans, so a check result can be tested directly in an if.
	 */
	public  static final boolean	STS_ERROR			= false;	// 異常

	//***********************************************************************************************
	// 機能の状態
	//***********************************************************************************************
	public  static final boolean	SET_ON	  = true;				// 設定（オン）
	/**
	 * SET_ON/SET_OFF and MODE_MODIFY/MODE_VIEW share the values true and false, so a boolean
	 * cannot tell which pair produced it.
	 */
	public  static final boolean	SET_OFF	  = false;				// リリース（オフ）
	public  static final boolean	MODE_VIEW   = false;			// 閲覧
	public  static final boolean	MODE_MODIFY = true;				// 変更
	/**
	 * High-Speed Mode state values, distinct from the mode numbers NORMAL_MODE through
	 * HIGHT_SPEED_MODE_B below.
	 */
	public	static final int	HIHSM_NORMAL  = 0;					// High-Speed Modeの状態：ノーマル
	public	static final int	HIHSM_RESERVE = 1;					// High-Speed Modeの状態：リザーブ中

	/**
	 * Int state values rather than booleans, unlike SET_ON and SET_OFF above.
	 */
	public  static final int	ONDEMAND_OFF  = 0;					// On-Demand機能の状態     ：オフ
	public  static final int	ONDEMAND_ON	= 1;					// On-Demand機能の状態     ：オン
	
	/**
	 * Values start at 1, so a zero flag matches none of the three volume kinds.
	 */
	public	static final int	VOL_FLG_MAIN = 1;				// 編集中ボリューム：メインフレームシステムのボリューム
	public	static final int	VOL_FLG_MID = 2;				// 編集中ボリューム：Mainframeシステムと Openシステムの混在ボリューム
	public	static final int	VOL_FLG_OPEN = 3;				// 編集中ボリューム：Openシステムのボリューム（以外）

	// 送受信コマンド「FCOEL_CHECK_REQ」、「FCOEL_MODIFY_REQ」のData領域設定値の定義
	public  static final int	VMA_DISABLE	= 0;				// 拡張仮想機能の状態：全無効
	public  static final int	VMA_ENABLE	= 1;				// 拡張仮想機能の状態：V-VOLs全有効
	public  static final int	VMA_EXTENT	= 2;				// 拡張仮想機能の状態：VirtualStorageと一括V-VOLs有効（リザーブ中）
	
	//***********************************************************************************************
	// 機能の状態
	//  サポートするＨＲＭの定義
	//***********************************************************************************************
	//サポートするＨＲＭの定義
	public	static final int	PACKAGE_ESCON	 		= 2;			//ＨＲＭ ESCON
	/**
	 * Package codes are not contiguous, so do not test them with a range check; compare each code
	 * exactly.
	 */
	public	static final int	PACKAGE_SHORT_2PORT 	 	=  8;   // Short Wave Long 2 Port パッケージ
	public	static final int	PACKAGE_SHORT_4PORT 	 	= 12;   // Short Wave 4 Port パッケージ
	public	static final int	PACKAGE_SHORT_4PORT_2		= 13;	// Short Wave 4 Port パッケージ(PF Tyep)
	public	static final int	PACKAGE_SHORT_8PORT	 	= 14;   // Short Wave 8 Port パッケージ(PF Tyep)
	public	static final int	PACKAGE_LONG_4PORT  	 	= 15;   // Long Wave 4 Port パッケージ
	public	static final int	PACKAGE_ENAS			= 21;	// ENAS パッケージ
	public	static final int	PACKAGE_FICON_2PORT_S 	= 30;   // FICON 2 Port パッケージ（ショートＢｏｘ）
	public	static final int	PACKAGE_FICON_2PORT_L 	= 31;   // FICON 2 Port パッケージ（ロングＢｏｘ）
	public	static final int	PACKAGE_FICON_4PORT_S 	= 32;   // FICON 4 Port パッケージ（ショートＢｏｘ）
	public	static final int	PACKAGE_FICON_4PORT_L 	= 33;   // FICON 4 Port パッケージ（ロングＢｏｘ）

	//パッケージ種類
	public	static final int	ESCON_8PORT				= 40;		// ESCON 8 Port
	/**
	 * Not in numeric order: FIBRE_4PORT is 60 while FIBRE_8PORT is 44, so a range check such as
	 * 42..45 misses FIBRE_4PORT.
	 */
	public	static final int	FIBRE_8PORT_MIX			= 42;		// FIBRE 8 PORT (PF Type)
	public	static final int	FIBRE_4PORT_MIX			= 43;		// FIBRE 4 PORT (PF Type)
	public	static final int	FIBRE_4PORT				= 60;		// FIBRE 4 PORT
	public	static final int	FIBRE_8PORT				= 44;		// FIBRE 8 PORT 
	public	static final int	FIBRE_16PORT			= 45;		// FIBRE 16 PORT 
	public	static final int	ENAS_2PORT				= 46;		// ENAS 2 PORT (PF Type)
	public	static final int	ENAS_4PORT				= 48;		// ENAS 4 PORT (PF Type)
	public	static final int	FICON_4PORT 			= 49;		// FICON 4 PORT
	public	static final int	FICON_8PORT 			= 50;		// FICON 8 PORT
	public	static final int	ISCSI_4PORT_1 			= 51;		// ISCSI 4 PORT (1Gbps)
	public	static final int	ISCSI_4PORT_10			= 52;		// ISCSI 4 PORT (10Gbps)
	public	static final int	FIBRE_8PORT_FSR		= 55;		// FIBRE 8PORT (Full-Speed-Rate:8Gbps)
	public	static final int	FIBRE_16PORT_FSR	= 56;		// FIBRE 16PORT(Full-Speed-Rate:8Gbps)
	public	static final int	FIBRE_4PORT_FS2R	= 57;		// FIBRE 4PORT (Full-Speed-2-Rate:8Gbps)
	public	static final int	FIBRE_8PORT_FS2R	= 58;		// FIBRE 8PORT (Full-Speed-2-Rate:8Gbps)
	public	static final int	FIBRE_16PORT_FS2R	= 59;		// FIBRE 16PORT(Full-Speed-2-Rate:8Gbps)

	/**
	 * Mode numbers are not in label order: Mode3 is 4, ModeA is 5 and Mode2 is 6, so never derive
	 * a mode from its label number.
	 */
	public	static final int	NORMAL_MODE 		= 1;		// Normalモード
	public	static final int	HIGHT_SPEED_MODE 	= 2;		// High Speedモード(Mode1)
	public	static final int	HIGHT_SPEED_MODE_A 	= 5;		// High Speedモード(ModeA)
	public	static final int	HIGHT_SPEED_MODE_B 	= 6;		// High Speedモード(Mode2)
	public	static final int	HIGHT_SPEED_MODE2 	= 4;		// High Speedモード(Mode3)
	
	/**
	 * Same value as MODELTYPE_MC and CHK_FUNC_CACHEM; compare it only in contexts where a function
	 * code is expected.
	 */
	public static final int FUNC_MIB				= 3;			// Major Index Block


	//***********************************************************************************************
	// Web印ロック用
	//***********************************************************************************************
	public  static final int	SVP_NOT_READY  	= 2033;				// SVP状態(SVPが動作している状態以外)
	//***********************************************************************************************
	// Port種別定義
	//***********************************************************************************************
	public	static final String	PORT_TYPE_FIBRE				= "Fibre";	// Fibre
	public	static final String	PORT_TYPE_NAS				= "NAS";	// NAS
	public	static final String	PORT_TYPE_ISCSI				= "ISCSI";  // iSCSI

	//***********************************************************************************************
	// Port属性定義
	//***********************************************************************************************
	public	static final byte 	READ_WRITE		= (byte)0x80;   // Read/Write
	public	static final byte 	PROTECT 		= (byte)0x81; 	// Protect
	public	static final byte 	READ_ONLY		= (byte)0x82; 	// Read Only

	//***********************************************************************************************
	// S/Port属性定義
	//***********************************************************************************************
	public	static final byte 	S_READ_WRITE	= (byte)0xC0;   // Read/Write
	public	static final byte 	S_PROTECT 		= (byte)0xC1; 	// Protect
	public	static final byte 	S_READ_ONLY		= (byte)0xC2; 	// Read Only

	//***********************************************************************************************
	// High-Speedモードグループ
	//***********************************************************************************************
	public  static final byte	HIGH_SPEED_GROUPA	= (byte)0x80;	// グループA
	public  static final byte	HIGH_SPEED_GROUPB	= (byte)0x40;	// グループB
	public  static final byte	HIGH_SPEED_GROUPC	= (byte)0x20;	// グループC
	public  static final byte	HIGH_SPEED_GROUPD	= (byte)0x10;	// グループD
	public  static final byte	HIGH_SPEED_ALL		= (byte)0xF0;	// 全グループ
	//***********************************************************************************************
	// PortAttr
	//***********************************************************************************************
	public  static final byte	PORT_ATTR_LCP		= (byte)0x01;	// LCP
	public  static final byte	PORT_ATTR_RCP		= (byte)0x02;	// RCP
	public  static final byte	PORT_ATTR_TARGET	= (byte)0x03;	// TARGET
	public  static final byte	PORT_ATTR_RCUTARGET	= (byte)0x04;	// RCU TARGET
	public  static final byte	PORT_ATTR_INITIATOR	= (byte)0x05;	// INITIATOR
	public	static final byte	PORT_ATTR_EXTERNAL	= (byte)0x06;	// ExternalStorage
	//***********************************************************************************************
	// PortKind
	//***********************************************************************************************
	public  static final byte	PORT_KIND_ESCON		= (byte)0x01;	// ESCON
	public  static final byte	PORT_KIND_FIBRE		= (byte)0x02;	// Fibre
	public  static final byte	PORT_KIND_FICON		= (byte)0x03;	// FICON
	public  static final byte	PORT_KIND_ISCSI		= (byte)0x05;	// iSCSI
	public	static final byte	PORT_KIND_FCOE		= (byte)0x06;	// FCoE

	//***********************************************************************************************
	// デバイスタイプ
	//***********************************************************************************************
	public	static final int	ExDev_Normal = 0;		//一般ボリューム
	public	static final int	ExDev_SATA	 = 1;		//SATA
	public	static final int	ExDev_BD		 = 2;		//BlackBox
	public	static final int	ExDev_NLFC		= 4;		//NL:FC

	//***********************************************************************************************
	// OBSコードの定数化
	//***********************************************************************************************
	public	static final int	OBS_NO_ERROR		= 0;			// 収集に異常なし
	public	static final int	OBS_NOT_RECOVERY1	= 1;			// 回復不能１発生
	public	static final int	OBS_NOT_RECOVERY2	= 2;			// 回復不能２発生
	public	static final int	OBS_RECOVERY1		= 3;			// 回復有り１発生
	public	static final int	OBS_RECOVERY2		= 4;			// 回復有り２発生
	public	static final int	OBS_OPE_MISTAKE		= 5;			// オペレータの誤操作
	public	static final int	OBS_NEED_REFRESH	= 6;			// ＡＰ部のみでのリフレッシュが必要
	public	static final int	OBS_NEED_REFRESH2	= 7;			// リフレッシュが必要
	public	static final int	OBS_ALLFUNC_RELEASE	= 8;			// すべての機能がリリースされている
	public	static final int	OBS_LEVEL_9_CONT	= 9;			// CSからの複数操作の同時処理
	/**
	 * Deliberately the same value as OBS_NEED_REFRESH2.
	 */
	public	static final int	OBS_LEVEL_9_DISCONT	= 7;			// 上記不可の場合は同時処理を禁止(7)を返す
	public	static final int	OBS_LEVEL_10		= 10;			// 削除、発行ペア数なし


	// 機能毎の識別ＩＤ
	public  static final int	CHK_FUNC_STAT		= 0;			// Status機能
	public  static final int	CHK_FUNC_LUNM		= 1;			// Lun Management機能
	public  static final int	CHK_FUNC_VOLM		= 2;			// Volume Migration機能
	public  static final int	CHK_FUNC_CACHEM		= 3;			// Cache Management機能
	public  static final int	CHK_FUNC_PERFM		= 4;			// Performance Management機能
	/**
	 * CHK_FUNC_HORC and CHK_FUNC_HOMRCF are separate IDs; the comments state which combination
	 * selects each.
	 */
	public  static final int	CHK_FUNC_HORC		= 5;			// HOMRCF機能(HORC/HOMRCF機能でこのＩＤ)
	public  static final int	CHK_FUNC_HOMRCF		= 6;			// HMRCF機能(HORCとHOMRCF時はこのＩＤ)
	public  static final int	CHK_FUNC_INST		= 15;			// インストール用

	// Status機能
	public  static final int	CHK_TAB_IDENTIY		= 0;			// Identity Information
	/**
	 * Tab indices repeat across functions, for example CHK_TAB_IDENTIY, CHK_TAB_LUPATH and
	 * CHK_TAB_LUSE are all 0.
	 */
	public  static final int	CHK_TAB_DEVHEALTH	= 1;			// Device Healyh Monitor

	// Lun Management機能
	public  static final int	CHK_TAB_LUPATH		= 0;			// Lun Path
	public  static final int	CHK_TAB_PORT		= 1;			// Port

	// Volume Migration機能
	public  static final int	CHK_TAB_LUSE		= 0;			// Lun Expansion
	public  static final int	CHK_TAB_CVS			= 1;			// Compatible Volume Shredding

	// Cache Management機能
	public  static final int	CHK_TAB_DCR			= 0;			// Dynamic Cache Residency

	// Volume Migration機能
	public  static final int	CHK_TAB_LICEKEY		= 0;			// License Key

	// インストール情報活性状態参照
	public  static final int	CHK_TAB_SNMP		= 1;			// SNMP定義の有効無効を確認
	/**
	 * On-Demand check tab index, which is a different thing from the ONDEMAND_OFF and ONDEMAND_ON
	 * state values.
	 */
	public  static final int	CHK_TAB_ONDEMD		= 2;			// On-Demand機能の情報を確認

	// Check情報ボタン表示用定数
	public  static final int	CHK_BUTN_HIHSM		= 1;			// High Speed Modeの有効無効確認
	/**
	 * CHK_BUTN_HIHSM and CHK_BUTN_HORCA are both 1, so button IDs are only unique within one check
	 * screen.
	 */
	public	static final int	CHK_BUTN_PPC		= 2;			// CHK_TAB_LICEKEYのライセンス有無情報を確認(PPCボタンの表示用と兼用)
	public  static final int	CHK_BUTN_HORCA		= 1;			// HORCA Attribute


	//コンソールのパネルのボタンのＹ値
	public  static final int	PANEL_GAP 			= 110;  // パネルギャップ
	public  static final int	PREBUTTON_GAP 		= 22;   // パネルのボタンＹ方向のギャップ
	//ＭＣ対応
	public  static final int	MODELTYPE_MC 		= 3;   //  ＭＣマシン
	public  static final int	MODELTYPE_RACK 		= 4;   //  ラックマシン
	public  static final int	MODELTYPE_RACK_NSC 		= 5;   //  nano Storage Cluster ラックマシン
	/**
	 * 255 keeps the low byte, for example (type & MODELTYPE_MASK) == MODELTYPE_RACK.
	 */
	public  static final int	MODELTYPE_MASK 		= 255;   //  モデルのマスク値



	/**
	 * 64 CUs times 256 LDEVs per CU gives 16384 LDEV slots.
	 */
	public  static final int  	CU_MAX_LDKC = 64;	    	    // アパチャ作成時のCU番号の数
	public  static final int  	LDEV_MAX_CU = 256;  		    // ＣＵ番号１つ辺りのＬＤＥＶ数

	//***********************************************************************************************
	// ＧＵＩパーツのパラメータ
	//***********************************************************************************************
	public  static final int  	CHT_8PORT 		= 102;      // 8ポートChT
	/**
	 * CHI_4PORT is 84 and sits below the 100..108 block, so a range check on these GUI codes would
	 * miss it.
	 */
	public  static final int  	CHE_4PORT 		= 100;  	// 4ポートChE
	public  static final int  	CMF_4PORT 		= 101;  	// 4ポートCmF
	public  static final int  	CHI_4PORT 		= 84;   	// 4ポートChI
	public  static final int  	CHT_4PORT 		= 105;  	// 4ポートChT
	public  static final int  	CMF_8PORT8G 		= 106;  	// 8ポートCmF
	public  static final int  	CHT_8PORT8G 		= 107;  	// 8ポートChT
	public  static final int  	CHT_4PORT8G 		= 108;  	// 4ポートChT
	/**
	 * The LDEV marks keep a leading space so they can be appended straight after a number; the
	 * PG_MARK_* versions have no space.
	 */
	public  static String LDEV_MARK_E = " #";		// イクステンドマーク
	public  static String LDEV_MARK_V = " V";		// 仮想マーク
	public  static String LDEV_MARK_U = " X";		// 未使用（欠番）マーク
	public  static String LDEV_MARK_M = " M";		// LUMマーク
	public  static String LDEV_MARK_A = " A";		// LU拡張は未設定だが、ゴールデンイメージにある場合のマーク
	public  static String LDEV_MARK_S = " S";		// Sidefileマーク（CVSにて継続コピーペア中のLDEVに付与）
	/**
	 * Missing-number display bounds; the model range runs 64 to 97, inside the display range of 33
	 * to 100.
	 */
	public  static int MISSING_NUM_MIN 		= 33;	// 表示上の最小欠番エリア
	public  static int MISSING_NUM_MDLMAX 		= 64;   // MDLの最大欠番エリア
	public  static int MISSING_NUM_MDLMIN 		= 97;   // MDLの最小欠番エリア
	public  static int MISSING_NUM_MAX 		= 100;  // 表示上の最大欠番エリア
	public  static String N_A = "N/A";	    	// LU拡張却下理由テキスト
	public  static String PG_MARK_E = "E";		// イクステンドマーク
	public  static String PG_MARK_V = "V";		// 仮想マーク
	public  static String PG_MARK_U = "X";		// 未使用（欠番）マーク
	public  static String PG_MARK_M = "M";		// LUMマーク
	//InstallInfoチェック用のFICON固定ﾋﾞｯﾄﾏｽｸ値
	public	static final int	MIN_FICONUVMVOL 	= 0x00004101;
	public	static final int	MAX_FICONUVMVOL 	= 0x00004300;
	public	static final int	CAL_FICONUVMVOL 	= 0x00004100;
	// ------------------------------------------------------------------
	public static void setDlgTitle(RJDataControl cda){
		DlgTitle = RJCom.getWinInf(cda, "COMMON", "DialogTitle", DlgTitle, Color.black).getGuidance();
	}
}
