/*
 * Declares only string key constants, grouped under the file's own section comments, with no
 * methods or mutable state. As interface members every field is implicitly public, static and
 * final, so a class reads them qualified or, by implementing the interface, unqualified. Values
 * are not unique: ENABLED, DISABLED, NORMAL, EXT_PATHS, VIRTUAL_SPACE_USED and HNAS_USER_LU are
 * each held by two constants, so mapping a string back to one constant name is ambiguous. Many
 * values do not echo their constant names, so match against the constant rather than a literal
 * built from its name.
 */
package lanvivan.sn2.controller.com;

/**
 * <PRE>
 *
 *  コントローラ用のGUIDIDを定義する。
 *
 * </PRE>
 */
public interface SJctrGuidIdDefinition {

	// ディスプレイID
	public static final String GUIDE_DISPLAY_ID_COMMON = "COMMON";// 共通
	/**
	 * The LUN display key is LUNM, not LUNS; LUNS is the separate tab key TAB__GUIDE_LUNS, so the
	 * two are not interchangeable.
	 */
	public static final String GUIDE_DISPLAY_ID_LUNM   = "LUNM";  // LUN
	public static final String GUIDE_DISPLAY_ID_CVS    = "CVS";   // CVS
	public static final String GUIDE_DISPLAY_ID_UVM    = "UVM";   // UVM
	public static final String GUIDE_DISPLAY_ID_ALERT  = "ALERT"; // アラート
	public static final String GUIDE_DISPLAY_ID_VM     = "VM";    // VM


	//******************************************************************************
	// 汎用的なGUIDEID定義
	//******************************************************************************
	// 有効無効
	public static final String GUIDE_ENABLE = "ENABLE"; // 有効にする。
	/**
	 * Same string as GUID_ENABLED declared near the end, so an equals check against either
	 * constant accepts the same value.
	 */
	public static final String GUIDE_ENABLED = "ENABLED"; // 有効
	public static final String GUIDE_DISABLE = "DISABLE"; // 無効にする。
	/**
	 * Same string as GUID_DISABLED further down, so either constant matches the same value.
	 */
	public static final String GUIDE_DISABLED = "DISABLED"; // 無効
	public static final String GUIDE_RESERVE = "RESERVE"; // 予約
	/**
	 * Starts with the same text as GUIDE_DISABLED, so only an exact equals comparison, not a
	 * prefix test, keeps the two states apart.
	 */
	public static final String GUIDE_DISABLED_ACCESSIBLE = "DISABLED_ACCESSIBLE"; // 無効(アクセス可)
	/**
	 * The value spells SERVER in full where the name abbreviates it, and it begins with
	 * GUIDE_PRIMARY's value, so a prefix test would match both.
	 */
	public static final String GUIDE_PRIMARY_SRV = "PRIMARY_SERVER"; // プライマリサーバ
	public static final String GUIDE_SECONDARY_SRV = "SECONDARY_SERVER"; // セカンダリサーバ
	public static final String GUIDE_PRIMARY = "PRIMARY"; // プライマリ
	public static final String GUIDE_SECONDARY = "SECONDARY"; // セカンダリ
	public static final String GUIDE_NOSET = "NOSET"; // 無設定

	/**
	 * The value carries a PROTECT_ prefix the name lacks, and it differs from the plain YES held
	 * by GUID_ALUA_USED_YES, so the two yes keys never compare equal.
	 */
	public static final String GUIDE_YES = "PROTECT_YES"; // パリティ保証あり
	public static final String GUIDE_NO = "PROTECT_NO"; // パリティ保証なし

	// ビュー・タブ
	public static final String TAB__GUIDE_HGS = "HGS"; // ホストグループ
	public static final String TAB__GUIDE_HOSTS = "HOSTS"; // ホスト
	public static final String TAB__GUIDE_PORTS = "PORTS"; // ポート
	public static final String TAB__GUIDE_LOGIN_WWNs = "LOGIN_WWNs"; // ログインWWNs
	public static final String TAB__GUIDE_LUNS = "LUNS"; // LUN
	/**
	 * The key is DISP_HMOS, which does not echo the constant name; search for the value as well as
	 * the name when tracing its uses.
	 */
	public static final String TAB__GUIDE_HM_OPTION = "DISP_HMOS"; // ホストモードオプション
	public static final String TAB__GUIDE_HGS_ISCSIS = "HGS_ISCSIS";


	// ログインWWNs/iSCSI名
	public static final String TAB__GUIDE_LOGIN_WWNS_ISCSIS = "LOGIN_WWNS_ISCSIS";
	// パリティグループ　一覧画面
	public static final String TAB__GUIDE_PARITY_GROUP = "ARRAY_GROUPS";
	// 搭載ドライブ　一覧画面
	public static final String TAB__GUIDE_DRIVES = "DRIVES";
	// 外部ストレージシステム(EXS)情報 一覧
	public static final String TAB__GUIDE_EXS_EXTSYSTEMS = "EXT_STORAGE_SYS";
	// 外部ポート(EXP)情報 一覧
	public static final String TAB__GUIDE_EXS_EXTPATHS = "EXT_PATHS";
	// 外部パスグループ情報（個別の外部ストレージシステム単位） 一覧
	public static final String TAB__GUIDE_EXS_SYSTEM_PATHGRPS = "EXT_PATH_GROUPS";
	// マッピングテーブル情報（個別の外部パスグループ単位） 一覧
	public static final String TAB__GUIDE_EXS_PTHGRP_MAPPEDVOLS = "MAPPED_VOLS";
	// 外部ポート情報（個別の外部パスグループ単位） 一覧
	public static final String TAB__GUIDE_EXS_PTHGRP_EXTPATHS = "EXT_PATHS";

	// ドライブ
	public static final String DRIVETYPE_GUIDE_NORMAL = "NORMAL"; // 通常ドライブ
	public static final String DRIVETYPE_GUIDE_SATA = "SATA"; // SATAドライブ
	public static final String DRIVETYPE_GUIDE_SSD = "SSD"; // SSDドライブ

	// LDEV属性
	public static final String LDEVATTR_GUIDE_CMD_DEV = "CMD_DEV"; // コマンドデバイス
	/**
	 * The value is SYSTEM_DEVICE although the name says SYSTEM_DISK.
	 */
	public static final String LDEVATTR_GUIDE_SYSTEM_DISK = "SYSTEM_DEVICE"; // システムディスク
	public static final String LDEVATTR_GUIDE_JNL_VOL = "JNL_VOL"; // ジャーナルボリューム
	/**
	 * The value is shortened to PL_VOL, unlike the POOL_VOL in the name.
	 */
	public static final String LDEVATTR_GUIDE_POOL_VOL = "PL_VOL"; // プールボリューム
	public static final String LDEVATTR_GUIDE_RESERVE_VOL = "RESERVED_VOL"; // リザーブボリューム
	/**
	 * The BC and VM variants extend RESERVED_VOL with a _FOR_ suffix, so they share its text as a
	 * prefix and only exact comparison tells the three apart.
	 */
	public static final String LDEVATTR_GUIDE_RESERVE_VOL_BC = "RESERVED_VOL_FOR_BC"; // リザーブボリューム(BC用)
	public static final String LDEVATTR_GUIDE_RESERVE_VOL_VM = "RESERVED_VOL_FOR_VM"; // リザーブボリューム(VM用)
	public static final String LDEVATTR_GUIDE_RCMD_DEV = "RCMD_DEV"; // 制御デバイス(RCU側)
	public static final String LDEVATTR_GUIDE_LOCK_VOL = "LOCK_VOL"; // ロックボリューム
	public static final String LDEVATTR_GUIDE_TSE = "TSE"; // TSE
	/**
	 * The value spells out DATA_DIRECT_MAPPING where the name abbreviates it.
	 */
	public static final String LDEVATTR_GUIDE_DDM = "DATA_DIRECT_MAPPING";
	/**
	 * Same string as GUID_HNAS_USER, declared with the channel adapter keys, so the two constants
	 * are equal by value.
	 */
	public static final String LDEVATTR_GUIDE_HNAS_USER_LU = "HNAS_USER_LU";
	public static final String LDEVATTR_GUIDE_HNAS_SYSTEM_LU = "HNAS_SYSTEM_LU";


	// ボリューム種別
	public static final String VOLUMETYPE_GUIDE_BASIC = "BASIC_VOL"; // 基本
	public static final String VOLUMETYPE_GUIDE_EXTERNAL = "EXTERNAL_VOL"; // 外部接続ボリューム
	/**
	 * These two values separate words with a hyphen rather than the underscore used by the rest of
	 * this group.
	 */
	public static final String VOLUMETYPE_GUIDE_QSVVOL = "SS-VVOL"; // QSVVOL
	public static final String VOLUMETYPE_GUIDE_AOUVVOL = "AOU-VVOL"; // AOUVVOL
	public static final String VOLUMETYPE_GUIDE_EXTERNAL_MF = "EXTERNAL_MF_VOL"; // 外部接続ボリューム（メインフレーム）
	public static final String VOLUMETYPE_GUIDE_ALU = "ALU"; // ALU
	public static final String VOLUMETYPE_GUIDE_SLU = "SLU"; // SLU

	// 接続タイプ
	public static final String CONNECTION_GUIDE_FCAL = "FCAL"; // FCAL接続
	/**
	 * The value is P_TO_P, not P2P as in the name.
	 */
	public static final String CONNECTION_GUIDE_P2P = "P_TO_P"; // FCポイントツーポイント接続

	// ポート種別
	public static final String PORT_KIND_GUIDE_LCP = "LCP"; // LOCAL COMMAND PERTH
	public static final String PORT_KIND_GUIDE_RCP = "RCP"; // REMOTE COMMAND PERTH
	public static final String PORT_KIND_GUIDE_TARGET = "TARGET"; // ターゲット
	public static final String PORT_KIND_GUIDE_RCU_TARGET = "RCU_TARGET"; // リモートレプリカ用ターゲット
	public static final String PORT_KIND_GUIDE_INITIATOR = "INITIATOR"; // イニシエーター
	public static final String PORT_KIND_GUIDE_EXTERNAL = "EXTERNAL"; // 外部ポート

	public static final String PORT_KIND_GUIDE_HTP = "HTP";
	public static final String PORT_KIND_GUIDE_FNP = "FNP";
	public static final String PORT_KIND_GUIDE_UNIVERSAL = "UNIVERSAL"; //UNIVERSAL

	// LDEVガード
	public static final String LDEVGUARD_GUIDE_RW = "LDEVGUARD_RW"; // リード/ライト
	public static final String LDEVGUARD_GUIDE_VMA = "LDEVGUARD_VMA";
	public static final String LDEVGUARD_GUIDE_EXT = "LDEVGUARD_EXT";
	public static final String LDEVGUARD_GUIDE_PROTECT = "LDEVGUARD_PROTECT"; // プロテクト
	public static final String LDEVGUARD_GUIDE_RO = "LDEVGUARD_RO"; // リードオンリ
	public static final String LDEVGUARD_GUIDE_RW_S = "LDEVGUARD_RW_S"; // リード/ライト (サーバ)
	public static final String LDEVGUARD_GUIDE_PROTECT_S = "LDEVGUARD_PROTECT_S"; // プロテクト (サーバ)
	public static final String LDEVGUARD_GUIDE_RO_S = "LDEVGUARD_RO_S"; // リードオンリ (サーバ)

	// ステータス
	public static final String GUID_NORMAL = "NORMAL"; // 通常

	/**
	 * Distinct from GUID_HTRSV_BLOCKED, whose value carries the HTRSV_STATUS_ prefix.
	 */
	public static final String GUID_BLOCKED = "BLOCKED";
	public static final String GUID_FORMAT = "FORMAT";
	public static final String GUID_CORRECT = "CORRECT";

	/**
	 * This value also starts with CORRECT, the value of GUID_CORRECT, so only exact equality tells
	 * them apart.
	 */
	public static final String GUID_CORRECT2 = "CORRECTION_ACCESS_WITH_RDDC";

	public static final String GUID_COPYING = "COPYING";
	public static final String GUID_UNKNOWN = "UNKNOWN";
	public static final String GUID_READ_ONLY = "READ_ONLY";

	public static final String GUID_SHREDDING = "SHREDDING";
	/**
	 * FORMAT, FORMATTING, FORMATTED and QUICK_FORMATTING are separate values spread over this
	 * interface; none equals another.
	 */
	public static final String GUID_QUICK_FORMATTING = "QUICK_FORMATTING";

	// ステータス
	public static final String GUID_PREPARING_QUICK_FORMAT = "PREPARING_QUICK_FORMAT";
	
	// ステータス&検証ステータス
	public static final String GUID_VERIFY_STATUS = "VERIFY_STATUS";
	public static final String GUID_VERIFY_LDEV   = "VERIFY_LDEV";
	/**
	 * After VERIFY_STATUS and VERIFY_LDEV the verify values drop the VERIFY_ prefix, so this key
	 * is just AUTO_CORRECT.
	 */
	public static final String GUID_VERIFY_AUTO_CORRECT = "AUTO_CORRECT";
	public static final String GUID_VERIFY_STOP_PROCESS_NUMOF_ERR  = "STOP_PROCESS_NUMOF_ERR";
	public static final String GUID_INTERRUPT_VERIFY_TASK   = "INTERRUPT_VERIFY_TASK";


	// ステータス
	// 警告
	public static final String GUID_WARNING = "WARNING";
	// エラー
	public static final String GUID_ERROR = "ERROR";

	/**
	 * STS_WARNING is a different value from WARNING above, so the two never compare equal.
	 */
	public static final String GUID_STS_WARNING = "STS_WARNING";
	public static final String GUID_FORMATTING = "FORMATTING"; // フォーマット中

	// UVM　FB4KB~PGサイズのmin/max
	public static final String UVM_FB4_GUIDE_MIN = "UVM_FB4_MIN";
	/**
	 * Each min/max pair in this part takes its value from the name with _GUIDE removed, e.g.
	 * UVM_FB4_GUIDE_MAX becomes UVM_FB4_MAX, and the same holds for the SSID, QDEPTH, IOTOV and
	 * PATHBLKWATCH pairs.
	 */
	public static final String UVM_FB4_GUIDE_MAX = "UVM_FB4_MAX";

	public static final String UVM_PG_GUIDE_MIN = "UVM_PG_MIN";
	public static final String UVM_PG_GUIDE_MAX = "UVM_PG_MAX";

	// SSIDのmax/min
	public static final String SSID_GUIDE_MIN = "SSID_MIN";
	public static final String SSID_GUIDE_MAX = "SSID_MAX";

	// QDepthのmax/min
	public static final String QDEPTH_GUIDE_MIN = "QDEPTH_MIN";
	public static final String QDEPTH_GUIDE_MAX = "QDEPTH_MAX";

	// IOTOVのmax/min
	public static final String IOTOV_GUIDE_MIN = "IOTOV_MIN";
	public static final String IOTOV_GUIDE_MAX = "IOTOV_MAX";

	// PathBlkWatchのmax/min
	public static final String PATHBLKWATCH_GUIDE_MIN = "PATHBLKWATCH_MIN";
	public static final String PATHBLKWATCH_GUIDE_MAX = "PATHBLKWATCH_MAX";

	// pathmode
	public static final String GUID_PATHMODE_SINGLE = "PATHMODE_SINGLE"; //シングルパス
	public static final String GUID_PATHMODE_MULTI = "PATHMODE_MUTLI"; //マルチパス
	public static final String GUID_PATHMODE_ALUA = "PATHMODE_ALUA"; //ALUA

	// LBM
	public static final String GUID_LBM_NORMAL = "LBM_NORMAL"; //標準
	public static final String GUID_LBM_EXTENDED = "LBM_EXTENDED"; //拡張

	public static final String GUID_MPB = "MPB";

	// MP
	public static final String GUID_MP_ANY = "ANY";
	public static final String GUID_MP_AUTO = "AUTO";

	// 属性
	public static final String EXDATTR_GUIDE_ODM_VOL = "ODM_VOL";

	// シリアスレベル
	public static final String GUID_SIM_COMPLETED = "SIM_COMPLETED"; // 処置完了
	/**
	 * The two SIM status values carry a SIM_ prefix, while the severity levels that follow are
	 * plain words.
	 */
	public static final String GUID_SIM_UNCOMPLETED = "SIM_UNCOMPLETED"; // 未処置
	public static final String GUID_ACUTE = "ACUTE"; // 閉塞
	public static final String GUID_SERIOUS = "SERIOUS"; // 重度
	public static final String GUID_MODERATE = "MODERATE"; // 軽度
	public static final String GUID_SERVICE = "SERVICE"; // SERVICE情報
	// 履歴画面
	public static final String GUID_SIM_SECTION = "DEV_HEA_SIM_SECTION"; // サービスセクション情報
	/**
	 * All history keys start with DEV_HEA_, but the two no-error labels use DEV_HEA_LBL_ instead
	 * of DEV_HEA_SIM_.
	 */
	public static final String GUID_SIM_DETAIL = "DEV_HEA_SIM_DETAIL";
	public static final String GUID_SIM_LOCATION = "DEV_HEA_SIM_LOCATION";
	public static final String GUID_SIM_LBL_NOERRORSECTION = "DEV_HEA_LBL_NOERRORSECTION";
	public static final String GUID_SIM_LBL_NOERRORDETAIL = "DEV_HEA_LBL_NOERRORDETAIL";

	// 接続状態
	public static final String GUID_LINK_DOWN = "LINK_DOWN";
	/**
	 * Both link-up states share the LINK_UP_ prefix and differ only in the LOGGED_OFF or LOGGED_ON
	 * tail.
	 */
	public static final String GUID_LINK_UP_LOGGED_OFF = "LINK_UP_LOGGED_OFF";
	public static final String GUID_LINK_UP_LOGGED_ON = "LINK_UP_LOGGED_ON";

	// サービス状態
	public static final String GUID_ON = "ON";
	public static final String GUID_OFF = "OFF";

	// Tier対応のプール向けのGUIDID
	public static final String GUID_TIERLEVEL = "TIER_LEVEL";
	/**
	 * TIER_LEVEL is written with an underscore, unlike TIERALL and the five numbered TIERLV keys
	 * that follow.
	 */
	public static final String GUID_TIERALL = "TIERALL";
	public static final String GUID_TIERLV1 = "TIERLV1";
	public static final String GUID_TIERLV2 = "TIERLV2";
	public static final String GUID_TIERLV3 = "TIERLV3";
	public static final String GUID_TIERLV4 = "TIERLV4";
	public static final String GUID_TIERLV5 = "TIERLV5";

	// HTRSV予約状態
	public static final String GUID_HTRSV_NORMAL = "HTRSV_STATUS_NORMAL";
	/**
	 * Every reservation status value carries the full HTRSV_STATUS_ prefix, which the constant
	 * names shorten to HTRSV_.
	 */
	public static final String GUID_HTRSV_OPEN_RESERVED = "HTRSV_STATUS_OPEN_RESERVED";
	public static final String GUID_HTRSV_PERSISTENT_RESERVED = "HTRSV_STATUS_PERSISTENT_RESERVED";
	public static final String GUID_HTRSV_KEY_REGISTERED = "HTRSV_STATUS_KEY_REGISTERED";
	public static final String GUID_HTRSV_MAINFRAME_RESERVED = "HTRSV_STATUS_MAINFRAME_RESERVED";
	public static final String GUID_HTRSV_H3500_RESERVED = "HTRSV_STATUS_H3500_RESERVED";
	public static final String GUID_HTRSV_ACA_ACTIVE = "HTRSV_STATUS_ACA_ACTIVE";
	public static final String GUID_HTRSV_BLOCKED = "HTRSV_STATUS_BLOCKED";
	public static final String GUID_HTRSV_RESERVED = "HTRSV_STATUS_RESERVED";

	//  WWN状態
	public static final String GUID_WWNST_LOGGED_OUT = "WWNST_LOGGED_OUT";
	public static final String GUID_WWNST_LOGGED_IN = "WWNST_LOGGED_IN";

	// プール
	public static final String GUID_TIERPOLICY = "TIERPOLICY";
	public static final String GUID_NEWPAGEASSIGNMENT = "NEWPAGEASSIGNMENT";
	public static final String GUID_MIDDLE= "MIDDLE";
	public static final String GUID_HIGH= "HIGH";
	public static final String GUID_LOW= "LOW";
	public static final String GUID_DEFAULT= "DEFAULT";
	public static final String GUID_PRIORITIZE= "PRIORITIZE";
	public static final String GUID_RELOCAIOTNPRIORITY= "RELOCAIOTNPRIORITY";
	public static final String GUID_PRIORITIZED= "PRIORITIZED";
	/**
	 * The value ALL_PAGE_RESERVE does not echo the name GUID_FAATTRI.
	 */
	public static final String GUID_FAATTRI= "ALL_PAGE_RESERVE";

	// プール管理タブ
	public static final String GUID_POOL_MANAGE_TASK = "POOL_MANAGE_TASK";
	/**
	 * Each of these three task values has a WAIT_ counterpart below, but the word form differs,
	 * e.g. REBALANCING against WAIT_REBALANCE, so one cannot be built from the other by adding a
	 * prefix.
	 */
	public static final String GUID_REBALANCING = "REBALANCING";
	public static final String GUID_RELOCATING = "RELOCATING";
	public static final String GUID_SHRINKING = "SHRINKING";
	public static final String GUID_WAIT_REBALANCE = "WAIT_REBALANCE";
	public static final String GUID_WAIT_RELOCATION = "WAIT_RELOCATION";
	public static final String GUID_WAIT_SHRINK = "WAIT_SHRINK";

	public static final String GUID_VVOL_MANAGE_TASK = "VVOL_MANAGE_TASK";
	public static final String GUID_RECLAIMING_ZERO_PAGES = "RECLAIMING_ZERO_PAGES";
	public static final String GUID_WAIT_ZERO_PAGE_RECLAIMING = "WAIT_ZERO_PAGE_RECLAIMING";

	public static final String GUID_STATUS = "STATUS";
	public static final String GUID_PROGRESS_PERCENT = "PROGRESS_PERCENT";
	public static final String GUID_FORMATTED = "FORMATTED";

	public static final String GUID_VIEW_POOL_MANAGEMENT_STATUS = "VIEW_POOL_MANAGEMENT_STATUS";


	public static final String GUID_EXTERNEL_LDEV_PERFORMANCE = "EXTERNEL_LDEV_PERFORMANCE";

	/**
	 * The name has a double underscore but the value has one, RELOCATION_PROGRESS_PERCENT, which
	 * is separate from PROGRESS_PERCENT above.
	 */
	public static final String GUIDE_RELOCATION__PROGRESS_PERCENT = "RELOCATION_PROGRESS_PERCENT";

	// 再配置結果
	public static final String GUID_RELOCA_RESULT = "RELOCA_RESULT";
	public static final String GUID_IN_PROG = "IN_PROG";
	public static final String GUID_COMPLETED = "COMPLETED";
	public static final String GUID_RELOCATION_UNCOMPLETED_FORMAT = "RELOCATION_UNCOMPLETED_FORMAT";

	// LUNの範囲と入力形式
	public static final String GUID_LUN_MAX_HEX = "DISP_LUN_MAX";
	/**
	 * The hexadecimal bounds have no suffix in their values while the decimal bounds end in _DEC,
	 * so DISP_LUN_MAX is the hexadecimal maximum.
	 */
	public static final String GUID_LUN_MIN_HEX = "DISP_LUN_MIN";
	public static final String GUID_LUN_MAX_DEC = "DISP_LUN_MAX_DEC";
	public static final String GUID_LUN_MIN_DEC = "DISP_LUN_MIN_DEC";
	public static final String GUID_LUN_INPUT_HEX = "HEXADECIMAL_INPUT";
	public static final String GUID_LUN_INPUT_DEC = "DECIMAL_INPUT";

	public static final String GUID_EDITTIERRANK = "EDITTIERRANK";
	public static final String GUID_EDIT_TIERING_POLICIES = "EDIT_TIERING_POLICIES";

	public static final String GUID_USED_CAP = "USED_CAP"; //使用容量
	
	public static final String GUID_CHANNEL_ADAPTER = "CHANNEL_ADAPTER";
	public static final String GUID_ADAPTER_TYPE = "ADAPTER_TYPE";
	public static final String GUID_CONDITION = "CONDITION";
	public static final String GUID_FIBRE = "FIBRE";
	public static final String GUID_ISCSI = "ISCSI";
	/**
	 * Same value as LDEVATTR_GUIDE_HNAS_USER_LU in the LDEV attribute group.
	 */
	public static final String GUID_HNAS_USER = "HNAS_USER_LU";
	
	public static final String GUID_16M8_MFIBRE = "16M8_MFIBRE";
	public static final String GUID_16FC8_FIBRE = "16FC8_FIBRE";
	public static final String GUID_8FC8_FIBRE = "8FC8_FIBRE";
	public static final String GUID_8FC16_FIBRE = "8FC16_FIBRE";
	public static final String GUID_4FC16_CHB = "4FC16_CHB";
	public static final String GUID_ISCSI_OPT = "ISCSI_OPT";
	public static final String GUID_ISCSI_COP = "ISCSI_COP";
	public static final String GUID_8FC4_CHB = "8FC4_CHB";
	public static final String GUID_16FC2_CHB = "16FC2_CHB";
	public static final String GUID_10ISCSI2O_CHB = "10ISCSI2O_CHB";
	public static final String GUID_10ISCSI2C_CHB = "10ISCSI2C_CHB";
	
	
	//チャネルボードのステータス　アイコン
	public static final String GUID_AVAILABLE_CONNECTED = "AVAILABLE_CONNECTED";	
	public static final String GUID_AVAILABLE_NOT_CONNECTED = "AVAILABLE_NOT_CONNECTED";	
	public static final String GUID_NOT_AVAILABLE = "NOT_AVAILABLE";
	
	// DKCの画面でのget情報
	public static final String GUID_DKC_BAR = "DKC_BAR";
	

	// relocation speed 再配置速度
	public static final String GUID_RELOCA_SPEED = "RELOCA_SPEED";
	/**
	 * The five speed values all carry a SPEED_ prefix and are declared in order from slowest to
	 * fastest.
	 */
	public static final String GUID_SLOWEST = "SPEED_SLOWEST"; //	最も遅い
	public static final String GUID_SLOWER = "SPEED_SLOWER"; //	遅い
	public static final String GUID_STANDARD = "SPEED_STANDARD"; //	標準
	public static final String GUID_FASTER = "SPEED_FASTER"; //	速い
	public static final String GUID_FASTEST = "SPEED_FASTEST"; //	最も速い

	// 使用量 画面で表示
	public static final String GUID_USED_RESERVED         = "USED_RESERVED"; // 予約ページ使用量(GB)
	
	/**
	 * Each usage key's value is its name without GUID_, as here USED_RESERVED_PER.
	 */
	public static final String GUID_USED_RESERVED_PER     = "USED_RESERVED_PER"; // 予約ページ使用率(%)
	
	public static final String GUID_RESERVED_CAP          = "RESERVED_CAP"; // 予約済容量(GB)
 
	/**
	 * GUID_BASIC_USABLE_CAPACITY at the end holds PHYSICAL_CAPA, so it never equals this
	 * BASIC_USABLE_CAP.
	 */
	public static final String GUID_BASIC_USABLE_CAP      = "BASIC_USABLE_CAP"; // 基本使用率容量(GB)
	
	public static final String GUID_FMC_BASIC_USABLE_CAP  = "FMC_BASIC_USABLE_CAP";// 物理容量(GB)(FMC有効) 
	
	public static final String GUID_FMC_CAP               = "FMC_CAP"; //		 物理容量(GB)(FMC有効)
	//仮想モード
	public static final String GUID_VIRTUAL_MODE          = "VIRTUAL_MODE";
	//仮想領域使用率
	public static final String GUID_VIRTUAL_SPACE_USED    = "VIRTUAL_SPACE_USED";
	
	//ALUA表示用
	//双方向
	public static final String GUID_MUTUAL          = "MUTUAL";
	//単一方向
	public static final String GUID_UNIDIRECTIONAL          = "UNIDIRECTIONAL";
	//アクティブ(優先)
	public static final String GUID_ACTIVE_OPT        = "ACTIVE_OPT";
	//アクティブ(非優先)
	public static final String GUID_ACTIVE_NONOPT          = "ACTIVE_NONOPT";
	// 使用の表示(使用)
	public static final String GUID_ALUA_USED_YES          = "YES";
	// 使用の表示(未使用)
	public static final String GUID_ALUA_USED_NO           = "NO";
	// 有効
	public static final String GUID_ENABLED           = "ENABLED";
	// 無効
	public static final String GUID_DISABLED         = "DISABLED";
	// 混在
	public static final String GUID_MIXED               = "MIXED";

	//仮想容量モード
	public static final String GUID_VIRT_MODE               = "COMPRESSION_MODE";
	//仮想領域使用率
	public static final String GUID_VIRT_SPACE_USED         = "VIRTUAL_SPACE_USED";

	//基本使用率容量
	public static final String GUID_BASIC_USABLE_CAPACITY         = "PHYSICAL_CAPA";
	
}
