package lanvivan.sn2.controller.com;
import lanvivan.sn2.controller.wizard.pool.com.SJctrGetExtLDEVPerformance;
import lanvivan.sn2.controller.wizard.pool.com.SJctrGetPoolVolInfo;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrSelectPoolVolDialogDC;
import lanvivan.sn2.controller.wizard.pool.comdialog.changepoolconfpattern.SJctrChangePoolConfPatternDialogDC;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDCRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevSecurityInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolCLPRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilPool;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelationByPool;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemCapacity;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;

/**
 * Pool-related utility constants: column keys, dialog and data-class
 * references, and pool limits.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
    // Columnkey
    public static final String KEY_COL_CACHEMODE	= "COM_COL_CACHEMODE";
    public static final String KEY_COL_VOLTYPE	    = "COM_COL_VOLTYPE";
    public static final String KEY_COL_CLPR         = "COM_COL_CLPR";
    public static final String KEY_COL_PATHNUM      = "COM_COL_PATHNUM";
    public static final String KEY_COL_VVOL_THRESHOLD = "COM_COL_VVOL_THRESHOLD";	// ポップアップへの追加
    public static final String KEY_COL_PAGESTATUS   = "COM_COL_PAGESTATUS";	       // 容量要素のページステータス
    public static final String KEY_COL_TIER_RELOCA  = "COM_COL_TIER_RELOCA";       // TieringPolicy+Tieringの自動移動
    public static final String KEY_COL_LOCATION     = "COM_COL_LOCATION";	       // TieringPolicy+データ配置
    public static final String KEY_COL_TIERID       = "COM_COL_TIERID";	           // TieringPolicy+TIER_ID
    public static final String KEY_COL_RSG          = "COM_COL_RSG";                // TieringPolicy+リソースグループマイグレーション
    public static final String KEY_COL_TIERASSIGN   = "COM_COL_TIERASSIGN";	       // TieringPolicyT2,T3のTIER_ASSIGN
    public static final String KEY_COL_PRIORITY     = "COM_COL_PRIORITY";	       // TIERNO_PRIORITY
    public static final String KEY_COL_SELECTED     = "COM_COL_SELECTED";	       // 選択のみ
    public static final String KEY_COL_TOTALCAP     = "COM_COL_TOTALCAP";	       // TIER_TOTAL
    public static final String KEY_COL_TIER1        = "COM_COL_TIER1";	           // TIER1
    public static final String KEY_COL_TIER2        = "COM_COL_TIER2";	           // TIER2
    public static final String KEY_COL_TIER3        = "COM_COL_TIER3";	           // TIER3
    public static final String KEY_COL_RATE         = "COM_COL_RATE";	           // DP使用率
    public static final String KEY_COL_VVOL_LDEVID  = "COM_COL_VVOL_LDEVID";       // VVオール選択用LDEV ID
    public static final String KEY_COL_VVOL_LDEVNAME= "COM_COL_VVOL_LDEVNAME";     // VVオール選択用LDEV NAME
    public static final String KEY_COL_POOL_MAN_TASK = "COM_COL_POOL_MAN_TASK";    // Pool Management Task
    public static final String KEY_COL_POOL_STAT     = "COM_COL_POOL_STAT";        // Pool Status
    public static final String KEY_COL_POOL_PROG     = "COM_COL_POOL_PROG";        // Pool Progress
    public static final String KEY_COL_VVOL_MAN_TASK = "COM_COL_VVOL_MAN_TASK";    // VVol Management Task
    public static final String KEY_COL_VVOL_STAT     = "COM_COL_VVOL_STAT";        // VVol Status
    public static final String KEY_COL_VVOL_PROG     = "COM_COL_VVOL_PROG";        // VVol Progress
    public static final String KEY_COL_VVOL_CAP      = "COM_COL_VVOL_CAP";         // VVol Capacity
    public static final String KEY_COL_VVOL_CAP_TOTAL = "COM_COL_VVOL_CAP_TOTAL";  // VVol Capacity – Total Capacity
    public static final String KEY_COL_VVOL_CAP_USED = "COM_COL_VVOL_CAP_USED";    // VVol Capacity – Capacity Using Pool
    public static final String KEY_COL_VVOL_CAP_USED_PER = "COM_COL_VVOL_CAP_USED_PER";    // VVol Capacity – Capacity Using Pool(%)
    public static final String KEY_COL_POOLCAP_USED     = "COM_COL_POOLCAP_USED";  // Pool Capacity – Used Capacity
    public static final String KEY_COL_POOL_USAGEPER    = "COM_COL_POOL_USAGEPER"; // 容量要素 - 使用率(%)
    public static final String KEY_COL_VSS          = "COM_COL_VSS";               // VSS
    /**
     * The key string uses MDL_SN, not MOD_SER_NO, so the field name does not match its value.
     */
    public static final String KEY_COL_VSS_MOD_SER_NO = "COM_COL_VSS_MDL_SN";     // VSS : Serial Number
    public static final String KEY_COL_VSS_LDEV_ID  = "COM_COL_VSS_LDEVID";       // VSS : LDEV
    public static final String KEY_COL_VSS_DEV_NAME = "COM_COL_VSS_DEVNAME";      // VSS : Device Name
    public static final String KEY_COL_VSS_SSID     = "COM_COL_VSS_SSID";         // VSS : SSID
    public static final String KEY_COL_VSS_ATTR     = "COM_COL_VSS_LDEVATTR";     // VSS : LDEV属性
    public static final String KEY_COL_T10PI   = "COM_COL_T10PI";       // T10PI
    public static final String KEY_COL_ENCRYPTION   = "COM_COL_ENCRYPTION";       // 暗号化
    public static final String KEY_COL_DM_LDEV  = "COM_COL_DM_LDEV";       // FMDV DM LDEV
    public static final String GUIDE_MAPPED_PER = "MAPPED_PER";
    public static final String GUIDE_MAPPED = "MAPPED";

    public static final String KEY_BUTTON_GROUP          = "COM_BUTTON_GROUP";

    // 共通
    public static final String KEY_DETAIL                 = "COM_DETAIL";                 // 詳細
    public static final String KEY_DELETE                 = "COM_DELETE";                 // 削除
    public static final String KEY_ATTR                   = "COM_ATTR";                   // 属性
    public static final String KEY_POOLVOL_SELECT         = "COM_POOLVOL_SELECT";         // プールボリューム選択
    public static final String KEY_SLCT_MODE              = "COM_SLCT_MODE";              // 選択モード
    public static final String KEY_AUTO                   = "COM_AUTO";                   // 自動
    public static final String KEY_MANUAL                 = "COM_MANUAL";                 // 手動
    public static final String KEY_DRIVETYPE              = "COM_DRIVETYPE";              // ドライブタイプ
    public static final String KEY_RAID_LEVEL             = "COM_RAID_LEVEL";             // RAIDレベル
    /**
     * This value is not "COM_SEL_POOLVOL"; the field name and its key string differ, so search by
     * value when tracing usage.
     */
    public static final String KEY_SEL_POOLVOL            = "COM_SELECT_BTN";             // 選択
    public static final String KEY_SEL_POOLVOL_NUM        = "COM_SLCT_NUM";               // 選択数
    public static final String KEY_SEL_CAP                = "COM_SLCT_CAP";               // 選択合計容量
    public static final String KEY_CAP                    = "COM_CAP";                    // 容量
    public static final String KEY_CAP_GRP                = "COM_CAP_GRP";                // 容量グループ
    public static final String KEY_CAP_LIST               = "COM_CAP_LIST";               // 容量リスト
    public static final String KEY_POOLNUM                = "COM_POOLNUM";                // プール数
    public static final String KEY_SBSCRIPT               = "COM_SUBSCRIPT";              // サブスクリプション
    /**
     * These three subscription keys differ only slightly ("COM_SUBSCRIPT" vs "COM_SUBSCRPT"), so
     * copy them exactly when using them.
     */
    public static final String KEY_SBSCRIPT_GRP           = "COM_SUBSCRPT";               // サブスクリプション
    public static final String KEY_SBSCRIPT_TXT           = "COM_SUBSCRPT_TXT";           // サブスクリプション
    public static final String KEY_POOLNAME               = "COM_POOLNAME";               // プール名
    public static final String KEY_FIX                    = "COM_FIX";                    // 確定
    public static final String KEY_START                  = "COM_START";                  // 開始
    public static final String KEY_POOLID                 = "COM_POOLID";                 // プールID
    public static final String KEY_THRESHOLD              = "COM_THRESHOLD";              // 閾値
    public static final String KEY_THRESHOLD_GRP          = "COM_THRESHOLD_GRP";          // 閾値グループ
    public static final String KEY_THRESHOLD_MINMAX       = "COM_THRESHOLD_MINMAX";       // 閾値の選択範囲の表示
    public static final String KEY_SIM                    = "COM_SIM";                    // シミュレーション
    public static final String KEY_TABLE                  = "COM_TABLE";                  // 選択済みテーブル
    public static final String KEY_AVAILABLE_TABLE                  = "COM_AVAILABLE_TABLE";              // 使用可能テーブル
    public static final String KEY_ADD     = "COM_ADD"; //追加
    public static final String KEY_REMOVE  = "COM_REMOVE"; //削除
    public static final String KEY_BTN_CHANGE_TOP_PLVOL  = "COM_BTN_CHANGE_TOP_PLVOL"; //パリティグループの変更
    
    public static final String KEY_FOOTER                 = "COM_FOOTER";                 // フッタ
    /**
     * The constant's name says expand, but its value names the pool-name table, as the trailing
     * comment states; look it up by value, not by name.
     */
    public static final String KEY_TABLE_EXPAND           = "COM_TABLE_POOLNAME";         // プール名
    public static final String KEY_DETAIL_TABLE           = "COM_TABLE_POOLDETAIL";
	public static final String ALL_ERRORLIST = "COM_CREATE_APPLY_ERR_LIST";
	public static final String POOL_ERRORLIST = "COM_CREATE_APPLY_ERR_POOL_LIST";
	public static final String POOLVOL_ERRORLIST = "COM_CREATE_APPLY_ERR_POOLVOL_LIST";
	public static final String KEY_ERROR_DETAIL = "COM_CREATE_APPLY_CHILD_ERROR";
    public static final String KEY_DEPLE_THRESHOLD = "COM_DEPLE_THRESHOLD";
    public static final String KEY_DEPLE_THRESHOLD_GRP          = "COM_DEPLE_THRESHOLD_GRP";
    public static final String KEY_EXT_LDEV_PERFORMANCE = "COM_EXT_LDEV_PERFORMANCE";
	public static final String KEY_SELECT                 = "COM_SELECT_PL";              // 「選択」
	public static final String KEY_PROTECT_VVOLS_POOL_VOLS= "COM_PROTECT_VVOLS_POOL_VOLS";    //プールボリューム減少 - 参照するVVol
	public static final String KEY_BLOCKADE_POOL = "COM_BLOCKADE_POOL";    //プールボリューム減少 - プールボリューム減少　プール閉塞可能
	public static final String KEY_PROTECT_VVOLS_POOL_FULL= "COM_PROTECT_VVOLS_POOL_FULL";  //プールボリューム追加 - スナップショット削除によるプールボリューム追加
	public static final String KEY_POOL_FULL = "COM_POOL_FULL";    //プールボリューム追加 - プールフル状態解除可能

	public static final String KEY_CHK					  = "COM_CHECKBOX";
	public static final String KEY_SUMMARY                = "COM_SUMMARY";                // サマリ
    public static final String KEY_ACTION_MENU            = "COM_ACTION_MENU";
	public static final String KEY_TIER_MAN_CHK 		 = "COM_TIER_MAN_CHK";
	public static final String KEY_MONMODE_CHK 	    	 = "COM_MONMODE_CHK";
	public static final String KEY_RELOCA_SPEED_CHK       = "COM_RELOCA_SPEED_CHK";
	public static final String KEY_POOLCAP				 = "COM_POOLCAP"; 
	public static final String KEY_RAIDLEV				 = "COM_RAIDLEV";
	public static final String KEY_TIER                   = "COM_TIER";	
	public static final String KEY_HRT_CHK				 = "COM_HRT_CHK";
	
	public static final String KEY_MAPPING_DATA          = "COM_MAPPING_DATA";
	

	public static final String KEY_ENABLE 					= "COM_ENABLE";
	public static final String KEY_DISABLE 					= "COM_DISABLE";
	public static final String KEY_TIER_TYPE 				= "COM_TIER_TYPE";
	public static final String KEY_TIER_TYPE_RDO 			= "COM_TIER_TYPE_RDO";
	public static final String KEY_EXECUT_INTERVAL 			= "COM_EXECUT_INTERVAL";
	public static final String KEY_MONITOR_PERIOD 			= "COM_MONITOR_PERIOD";
	public static final String KEY_START_TIME               = "COM_START_TIME";
	public static final String KEY_END_TIME                 = "COM_END_TIME";
	public static final String KEY_TIER_INFO                = "COM_TIER_INFO";
	public static final String KEY_SYSTEMTYPE               = "COM_SYSTEM_TYPE";
	public static final String KEY_OPEN                     = "COM_OPEN";
	public static final String KEY_MAINFRAME                = "COM_MF";
	public static final String KEY_MONMODE                   = "COM_MONITOR_MODE";
	public static final String KEY_RELOCA_SPEED              = "COM_RELOCA_SPEED";
	
	public static final String KEY_BUFFER_NEW_PAGE_CREATE                 = "COM_BUFFER_NEW_PAGE";
	public static final String KEY_BUFFER_NEW_PAGE_TIER1_CREATE           = "COM_BUFFER_NEW_PAGE_TIER1";
	public static final String KEY_BUFFER_NEW_PAGE_TIER2_CREATE           = "COM_BUFFER_NEW_PAGE_TIER2";
	public static final String KEY_BUFFER_NEW_PAGE_TIER3_CREATE           = "COM_BUFFER_NEW_PAGE_TIER3";
	public static final String KEY_BUFFER_RELOCATION_CREATE               = "COM_BUFFER_RELOCATION";
	public static final String KEY_BUFFER_RELOCATION_TIER1_CREATE         = "COM_BUFFER_RELOCATION_TIER1";
	public static final String KEY_BUFFER_RELOCATION_TIER2_CREATE         = "COM_BUFFER_RELOCATION_TIER2";
	public static final String KEY_BUFFER_RELOCATION_TIER3_CREATE         = "COM_BUFFER_RELOCATION_TIER3";
	/**
	 * The *_EDIT keys reuse exactly the same strings as the *_CREATE keys above. Both resolve to
	 * the same entry, so changing one without the other splits the create and edit screens.
	 */
	public static final String KEY_BUFFER_NEW_PAGE_EDIT                 = "COM_BUFFER_NEW_PAGE";
	public static final String KEY_BUFFER_NEW_PAGE_TIER1_EDIT           = "COM_BUFFER_NEW_PAGE_TIER1";
	public static final String KEY_BUFFER_NEW_PAGE_TIER2_EDIT           = "COM_BUFFER_NEW_PAGE_TIER2";
	public static final String KEY_BUFFER_NEW_PAGE_TIER3_EDIT           = "COM_BUFFER_NEW_PAGE_TIER3";
	public static final String KEY_BUFFER_RELOCATION_EDIT               = "COM_BUFFER_RELOCATION";
	public static final String KEY_BUFFER_RELOCATION_TIER1_EDIT         = "COM_BUFFER_RELOCATION_TIER1";
	public static final String KEY_BUFFER_RELOCATION_TIER2_EDIT         = "COM_BUFFER_RELOCATION_TIER2";
	public static final String KEY_BUFFER_RELOCATION_TIER3_EDIT         = "COM_BUFFER_RELOCATION_TIER3";
	
	public static final String KEY_PERFORMANCE                = "COM_PERFORMANCE";
	
	public static final String KEY_RESOURCE_GRP               = "COM_RESOURCE_GRP";
	public static final String KEY_POOLVOL_SLCT_MODE              = "COM_POOLVOL_SLCT_TYPE";  // プールボリューム選択 手動，自動
	public static final String KEY_CHANGE_CONF = "COM_CHANGE_BTN";

	//プールビューで使用するクラスをまとめる。
    public static final Class KEY_CLASS_POOL_SUMMARY        = SJmoGetPoolSummary.class; //プールサマリー
    public static final Class KEY_CLASS_POOL_DETAIL         = SJmoGetPoolDetail.class ;
    public static final Class KEY_CLASS_POOLVOL_DETAIL      = SJmoGetPoolVolDetail.class ;
    public static final Class KEY_CLASS_LDEV_DETAIL         = SJmoGetLdevDetail.class;
    public static final Class KEY_CLASS_LDEV_STATUS         = SJmoGetLdevStatusInfo.class;
    public static final Class KEY_CLASS_LDEV_GUARD          = SJmoGetLdevGuardInfo.class;
    public static final Class KEY_CLASS_LDEV_DCR            = SJmoGetDCRInfo.class;
    public static final Class KEY_CLASS_LDEV_SECURITY       = SJmoGetLdevSecurityInfo.class;
    // プールに含まれるプールボリューム用
    public static final Class KEY_CLASS_PDEV_DETAIL         = SJmoGetPdevDetail.class;
    public static final Class KEY_CLASS_HDP_RELATION_BY_POOL= SJmoGetHDPRelationbyPool.class;
    // VVol 用
    public static final Class KEY_CLASS_HDP_RELATION        = SJmoGetHDPRelation.class;
    // プール1つ分の情報用
    public static final Class KEY_CLASS_POOL_CLPR_INFO      = SJmoGetPoolCLPRInfo.class;
    // CLPR 1つ分の情報用
    public static final Class KEY_CLASS_CLPR_INFO           = SJmoGetClprInfo.class;

    // ライセンス情報詳細
    public static final Class KEY_CLASS_LICENSE_DETAIL      = SJmoGetLicenseDetail.class;

    // 共通リソース使用率管理処理で使用
    public static final Class KEY_CLASS_RSC_UTIL_POOL = SJmoGetRscUtilPool.class;
    // 共通リソース使用率(LDEV単位)
    public static final Class KEY_CLASS_RSC_UTIL_LDEV = SJmoGetRscUtilLdev.class;
    // 全リソースグループ情報
    public static final Class KEY_CLASS_ALL_RSG = SJmoGetRSGgetAllRsgs.class;

    // プール名とPoolIDを保持するためのクラス
    public static final Class KEY_CLASS_POOLNAME_INFO       = SJmoGetPoolNameInfo.class;
    // LDEVニックネーム情報
    public static final Class KEY_CLASS_LDEVNAME_INFO       = SJmoGetLdevNicknameInfo.class;
    // LDEV LUSE情報
    public static final Class KEY_CLASS_LUSE_INFO           = SJmoGetLdevLuseInfo.class;
    /**
     * Class object used as a lookup key, like the other KEY_CLASS_* entries.
     */
    public static final Class KEY_CLASS_POOL_MONOPRATION_INFO           = SJmoGetPbTSMMonitorOperationInfo.class;
	// サブシステム容量情報
	public static final Class KEY_CLASS_SUBSYSTEM_CAP_INFO = SJmoGetSubsystemCapacity.class;
	// プール単位のスナップショットVVol関連情報
	public static final Class KEY_CLASS_SNAPSHOT_RELATION_POOLINFO = SJmoGetSnapshotVvolRelationByPool.class;
	
	/**
	 * Unlike the SJmo* classes around it, this key refers to a controller-side class.
	 */
	public static final Class KEY_CLASS_POOLVOL_INFO = SJctrGetPoolVolInfo.class;
	
	public static final Class KEY_CLASS_EXT_LDEV_PERFORMANCE = SJctrGetExtLDEVPerformance.class;
	
	public static final Class KEY_CLASS_POOL_TASK_VERSION = SJctrPoolTaskVersion.class;
	
	public static final Class KEY_CLASS_PG_DETAIL = SJmoGetPgDetail.class;

	//PG LDEV情報
	public static final Class KEY_CLASS_PGLDEV_INFO = SJmoGetPgLdevInfo.class;
	
	//VDEV情報
	public static final Class KEY_CLASS_VDEV_DETAIL = SJmoGetVdevDetail.class;

	//PG分散情報
	public static final Class KEY_CLASS_PGSCATTERED_INF = SJmoGetPgScatteredInfo.class;

	// DRUフラグのキーとしてのみ使うクラス
	private static final class druFlagBasicClass {}

	// DRUフラグ用キー
	public static final Class KEY_DRU_FLAG = druFlagBasicClass.class;

	//*プールビューで使用するmapキーをまとめる。
	public static final String KEY_DETAIL_POOLDETAIL = "KEY_DETAIL_POOLDETAIL";
	public static final String KEY_DETAIL_POOLNAME_INFO = "KEY_DETAIL_POOLNAME_INFO";
	public static final String KEY_DETAIL_POOLVOL_DETAIL = "KEY_DETAIL_POOLVOL_DETAIL";
	public static final String KEY_DETAIL_TOP_POOLVOL_DETAIL = "KEY_DETAIL_TOP_POOLVOL_DETAIL";
	/**
	 * A String key despite its KEY_CLASS_ prefix. It cannot be used where the Class keys above are
	 * expected.
	 */
	public static final String KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";
    public static final String KEY_DETAIL_CLPR_INFO  = "KEY_DETAIL_CLPR_INFO";
    public static final String KEY_DETAIL_POOL_CLPR_INFO = "KEY_DETAIL_POOL_CLPR_INFO";
    // 外部ボリュームからプールボリュームを作成時、ListPoolVol表示ドライバからドライブ選択画面へ表示ドライバを渡す際に使用
    public static final String KEY_SEL_POOLVOL_EXT_DRIVE    = "KEY_SEL_POOLVOL_EXT_DRIVE";
    // プロパティ画面のチェックボックス状態保存用
    public static final String KEY_POOL_PROPERTY_VAR_CHK    = "KEY_POOL_PROPERTY_VAR_CHK";
    // DispIdの保存用のキーを作成
    public static final String KEY_DISPID                   = "KEY_DISPID";
    // DCの保存用のキーを作成
    public static final String KEY_DC                   = "KEY_DC";
	// LDEV(オープン系)リスト取得用キー作成
	public static final String KEY_OP_LDEV_LIST                = "KEY_OP_LDEV_LIST";
	// LDEV(メインフレーム系)リスト取得用キー作成
	public static final String KEY_MF_LDEV_LIST                   = "KEY_MF_LDEV_LIST";

    //*ダイアログで使用するmapキーをまとめる。
	public static final Class KEY_CLASS_SEL_POOLVOL 		 = SJctrSelectPoolVolDialogDC.class;
	/**
	 * Despite the name, this key is the property dialog's DC class, not a pool detail model;
	 * KEY_DETAIL_POOLDETAIL is the separate string key for that.
	 */
	public static final Class KEY_CLASS_POOLDETAIL 		 = SJctrPoolPropertyDialogDC.class;
	public static final Class KEY_CLASS_CHANGE_POOL_CONFPATTERN 		 = SJctrChangePoolConfPatternDialogDC.class;
	 //プール設定ダイアログでの入力最大、最低、デフォルト設定
	public static int POOL_MAX_DKC = 128;//最大DKC台数数 [台]　
	public static final int POOLVOL_MIN_POOL = 1;//最小Pool.PDEV必須数 [-]　
	/**
	 * The displayed minimum is 0 while POOLVOL_MIN_POOL requires 1, so the screen can show an
	 * empty selection that validation still rejects.
	 */
	public static final int POOLVOL_MIN_POOL_DISP = 0;//最小Pool.PDEV必須数
	/**
	 * Upper bound on pool volumes per pool; selection counts above 1024 must be refused.
	 */
	public static final int POOLVOL_MAX_POOL = 1024;//最大Pool.PDEV保持数 [-]　
	/**
	 * Plain int, unlike the two LBA limits below; it equals 2^23 (8388608), half of
	 * POOLVOL_SET_OPEN_MINSIZE_LBA.
	 */
	public static final int POOLVOL_SET_MINSIZE = 8388608;//最小プールボリューム
	/**
	 * Declared long, unlike the int minimum above it, so size arithmetic against it stays in 64
	 * bits. It sits 60416 above the open-system minimum below (16837632 - 16777216), a margin over
	 * the bare 4TB figure that the existing comment mentions.
	 */
	public static final long POOLVOL_SET_MINSIZE_LBA = 16837632;//最小プールボリューム 4TB(16777216)に余裕分を加えた閾値
	/**
	 * Exactly 2^24 (16777216), the bare figure without the margin added in
	 * POOLVOL_SET_MINSIZE_LBA; keep the two apart when picking which limit applies.
	 */
	public static final long POOLVOL_SET_OPEN_MINSIZE_LBA = 16777216;//最小プールボリューム 4TB = 16777216 
	/**
	 * One less than MAX_MAXIMUM_SUBSCRIPTION, so the largest value a user can type (65534) is
	 * always strictly below the overall ceiling of 65535.
	 */
	public static final int MAX_INPUT_MAXIMUM_SUBSCRIPTION = 65534; //最大2^16-2
	public static final int MAX_MAXIMUM_SUBSCRIPTION = 65535; //最大2^16-1
	/**
	 * Not final, so it can be reassigned at run time. With IDs starting at 0, a value of 127
	 * allows 128 pool IDs, matching POOL_MAX_DKC's current value, though nothing in the code ties
	 * the two together.
	 */
	public static int POOL_SET_MAX_POOLID = 127; //最大PoolID
	public static final int POOL_SET_MIN_THRESHOLD_DP = 1;//[%]最小の閾値 
	/**
	 * The lower bound differs by pool kind: DP pools may go down to 1% while QS pools stop at 20%;
	 * pick the pair that matches the pool kind code below.
	 */
	public static final int POOL_SET_MIN_THRESHOLD_QS = 20;//[%]最小の閾値 
	public static final int POOL_SET_MAX_THRESHOLD = 100;//[%]最大の閾値 
	/**
	 * QS pools cap the threshold at 95%, below the 100% general maximum, so QS inputs need their
	 * own upper check.
	 */
	public static final int POOL_SET_MAX_THRESHOLD_QS = 95;//[%]最大の閾値 
	public static final int POOL_SET_MAX_DEP_THRESHOLD_DP = 100;//[%]最大の枯渇閾値
	public static final int POOL_SET_DEF_THRESHOLD_DP = 70;//[%]デフォルトの閾値 
	public static final int POOL_SET_DEF_THRESHOLD_QS = 80;//[%]デフォルトの閾値 
	public static final int POOL_SET_DEP_THRESHOLD = 80;//[%]デフォルトの枯渇閾値
	/**
	 * Held as a String rather than an int, unlike the other thresholds, so it can be placed
	 * straight into text fields or compared with entered text.
	 */
	public static final String POOL_SET_DMPOOL_THRESHOLD = "100";//[%]掛け捨て採用時の閾値
	/**
	 * Step between threshold choices. With the DP default of 70 and a step of 5, the neighbouring
	 * choices are 65 and 75.
	 */
	public static final int POOL_THRESHOLD_INTERVAL = 5;//閾値入力入力フィールドのインターバル 
	public static final int MAX_POOLNAME = 32;//プール名文字数
	public static final int MAX_SATRTAT_DIGIT_NUM = 9;//	ユーザーID入力フィールド数
	public static final int MAX_STARTAT_ONEDIGIT_NUM = 10;//「開始」のLM/DKCのシリアル入力フィールド数
	public static final int MIN_NOINPUT_LENGTH = 0;//	最小数入力文字数
	public static final int MIN_INPUT_LENGTH = 1;//	最小数入力文字数
	/**
	 * Factor between adjacent capacity units. For example, 43008 KB / 1024 = 42 MB, which is one
	 * DP page.
	 */
	public static final int CAP_UNIT_CHANGE = 1024;// 単位換算
	/**
	 * Not final, so it can be changed at run time like POOL_MAX_DKC and POOL_SET_MAX_POOLID.
	 */
	public static int POOL_MAX_REL_DPVOL = 63232;//最大Pool紐付けVVol数 [-]
	/**
	 * 43008 KB is 42 MB. Declared long so page-count times page-size products do not overflow int.
	 */
	public static final long DPPOOL_PAGE_SIZE   = 43008;//ページサイズ(KB)
	/**
	 * The MF DP page is smaller than the DP page: 38976 KB against 43008 KB. Capacity maths must
	 * pick the size by pool kind.
	 */
	public static final long MFDPPOOL_PAGE_SIZE = 38976;//ページサイズ(KB)
	/**
	 * Same value as DPPOOL_PAGE_SIZE, but kept as a separate constant so TI pools can be sized on
	 * their own.
	 */
	public static final long TIPOOL_PAGE_SIZE   = 43008;//ページサイズ(KB)
	/**
	 * In MB, while the page sizes above are in KB. Convert with CAP_UNIT_CHANGE before mixing the
	 * two.
	 */
	public static final long MANAGE_PAGE_SIZE   = 100;//管理領域サイズ(MB) 
	public static final long MFDP_MANAGE_PAGE_SIZE = 100;//管理領域サイズ(MB) 

	public static final int PERCENT_100 = 100;
	/**
	 * One past 100%, usable as an exclusive upper bound in range checks.
	 */
	public static final int PERCENT_101 = 101;
	
	//プール種別コード
	public static final byte POOL_KIND_QS    = 0x01;
	public static final byte POOL_KIND_DP    = 0x02;
	public static final byte POOL_KIND_MFDP    = 0x03;
	public static final byte POOL_KIND_TI    = 0x08;

}
