/*
 * Collects the shared constants of the model code as static members, with no methods and one
 * static initializer. They cover resource maxima and ID ranges, update-kind codes, error codes and
 * levels, version-kind generation numbers, file, log and RMI method names, masks and shifts for
 * splitting packed IDs, status codes, pair-volume position bit flags, and a set of supported
 * virtual DKC codes. Java copies the value of each static final field with a constant initializer
 * into every class that reads it, so changing one means recompiling those readers. Fields declared
 * static without final can be reassigned at run time, and four of them (PGKIND_INTERNAL_MAX,
 * MODELDATA_VERSION, MAX_PORTNUM, MODELDATAMGR_KEYNUM) copy another field's value once during
 * class initialization and do not follow later changes to it.
 */
package lanvivan.sn2.model.inf;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolPosInfo;

/**
 *
 * モデル機構の定数定義<br><br>
 *
 */
public class SJmoDataMacro_IF {

	//******************************************************************************
	// リソースのMAX値
	//******************************************************************************
	/** LDKC当りのLDEVの最大数 */
	public static int MAX_LDEV_LDKC = 16384;
	/** LDKC当りのLDEVの最大数 */
	public static int MAX_EQIP_LDEV_LDKC = 16384;
	/** CU当りのLDEVの最大数 */
	public static int MAX_LDEV_CU = 256;
	/** CU当りのLDEVの最大数 */
	public static int MAX_EQIP_LDEV_CU = 256;

	/** VDEV LDKC当りの最大数 */
	public static int MAX_VDEV_LDKC = 2048;
	/** HTG PORT当りの最大数 */
	public static int MAX_HTG_PORT = 255;
	/** LUN PORT当りの最大数 */
	public static int MAX_LUN_PORT = 2048;
	/** 接続PGの最大数 */
	public static final int MAX_CONNECT_PG = 2048;
	/** CLPRの最大数 */
	public static final int MAX_CLPR = 32;
	/** POOL LDKC当りの最大数 */
	public static int MAX_POOL_LDKC = 128;
	/** CU LDKC当りの最大数 */
	public static int CUMAX_LDKC = 63;
	/** 本数 Port/LDKC */
	public static int MAX_PORT_LDKC = 128;
	/** WWN本数 システム全体 */
	public static final int MAX_MON_WWN = 2048;
	/** WWN本数 PORT */
	public static final int MAX_MON_WWN_PORT = 32;
	/** PATHGROUPの最大数 */
	public static int MAX_PATHGROUPID = 14079;
	/** PATHGROUPの最大数 */
	public static int MAX_PATHGROUP = 14080;
	/** PGの最大数 */
	public static int MAX_PGNUM = 16383;

	/** 暗号鍵の最小数 内蔵鍵 */
	public static final int NUM_MIN_ENCKEY_INTERNAL = 0;
	/** 暗号鍵の最大数 内蔵鍵 */
	public static int NUM_MAX_ENCKEY_INTERNAL = 2047;
	/** 暗号鍵の最小数 外部鍵 */
	public static final int NUM_MIN_ENCKEY_EXTERNAL = 32;
	/** 暗号鍵の最大数 外部鍵 */
	public static final int NUM_MAX_ENCKEY_EXTERNAL = 63;
	/** RSGの最大数 */
	public static final int MAX_RSG_NUM = 1024;
	/** ジャーナルグループの最大数 */
	public static int MAX_JNLG_NUM = 128;
	/** CTGの最大数 */
	public static final int MAX_LOCAL_CTG = 2048;
	/** スナップショットセットの最大数 */
	public static final int MAX_SNAPSHOT_SET = 2048;
	/** プールポリシの最大数 */
	public static final int MAX_POOL_POLICY = 4096;
	/** CTG使用状態の最大数 */
	public static final int MAX_CTG_USED_STATUS = MAX_LOCAL_CTG;

	// 外部CTGの最大数
	public static final int MAX_EXCTG_NUM = 4;
	// ジャーナルグループMirrorの最大数
	public static final int MAX_JNLG_MIRROR_NUM = 4;

	/**
	 * The count of 8 matches the ID range NUM_MIN_VDKC 0 to NUM_MAX_VDKC 7, which holds exactly 8
	 * values.
	 */
	public static final int MAX_VBOX_NUM = 8;
	/**
	 * Unlike the final limits around it, this and the next two iSCSI limits are plain static
	 * fields, so their 255 can be overwritten at run time and every read gets the current value
	 * rather than a compiled-in copy. With NUM_MAX_ISCSI_TARGET at 254, target IDs 0 to 254 also
	 * give 255 targets.
	 */
	public static int MAX_ISCSI_TARGET_PORT = 255;
	/**
	 * Holds 255 like MAX_ISCSI_TARGET_PORT, but the two are separate fields, so reassigning one
	 * leaves the other unchanged.
	 */
	public static int MAX_ISCSI_NAME_PORT = 255;
	/**
	 * Also starts at 255 and is reassignable; nothing in this class ties its value to the two
	 * iSCSI limits above.
	 */
	public static int MAX_CHAPUSER_PORT = 255;
	/**
	 * 65280 is 0xFF00, one more than NUM_MAX_VIRTUAL_LDEV_LDKC (65279), so it equals the number of
	 * IDs from 0 up to that maximum.
	 */
	public static final int MAX_HA_PAIR_NUM = 65280;
	/**
	 * The quorum count of 128 agrees with the ID range NUM_MIN_QUORUM 0 to NUM_MAX_QUORUM 127,
	 * which holds 128 values.
	 */
	public static final int MAX_QUORUM_NUM = 128;
	/**
	 * The three DB counts rise 8, 24, 48 for the S, M and H suffixes, the same suffixes carried by
	 * DKCKIND_HM_S, DKCKIND_HM_M and DKCKIND_HM_H (1, 2, 3).
	 */
	public static final int MAX_DB_NUM_HM_S = 8;
	/**
	 * 24 is three times MAX_DB_NUM_HM_S.
	 */
	public static final int MAX_DB_NUM_HM_M = 24;
	/**
	 * 48 is twice MAX_DB_NUM_HM_M and six times MAX_DB_NUM_HM_S.
	 */
	public static final int MAX_DB_NUM_HM_H = 48;

	//******************************************************************************
	// 各リソースの最小値、最大値を示す定数
	//******************************************************************************
	/** CUの最大値 */
	public static int NUM_MAX_CU_LDKC = 62;
	/** CUの最大値(サービスCU含む) */
	public static int NUM_MAX_VIRTUAL_CU_LDKC = 254;

	/** CUの最小値 */
	public static final int NUM_MIN_CU_LDKC = 0;
	/** LDEVを持つCUの最大値 */
	public static int NUM_MAX_LDEV_CU = 255;
	/** LDEVの最小値 */
	public static final int NUM_MIN_LDEV_LDKC = 0;
	/** LDEVの最大値 */
	public static int NUM_MAX_LDEV_LDKC = 16383;
	/** LDEVの最大値(VDEV含む) */
	public static int NUM_MAX_VIRTUAL_LDEV_LDKC = 65279;
	/** フェーズ4の通常LDKCあたりの最大値 */
	public static final int NUM_MAX_FB4_LDKC = 17152;
	/** フェーズ4のPoolLDKCあたりの最大値 */
	public static final int NUM_MAX_PG_LDKC = 4096;
	/** POOLの最大値 */
	public static final int NUM_MAX_POOL = 127;
	/** POOLの最小値 */
	public static final int NUM_MIN_POOL = 0;
	/** SSIDの最小値 */
	public static final int NUM_MIN_SSID = 4;
	/** SSIDの最大値 */
	public static int NUM_MAX_SSID = 65534;
	/** CDEVの最大値 */
	public static int NUM_MAX_CDEV = 47;
	/** RDEVの最大値 */
	public static int NUM_MAX_RDEV = 63;
	/** HTGの最大値 */
	public static int NUM_MAX_HTG = 254;
	/** LUNの最大値 */
	public static int NUM_MAX_LUN = 2047;
	/** クラスターNoの最小値 */
	public static final int NUM_MIN_CLASTER = 1;
	/** クラスターNoの最大値 */
	public static int NUM_MAX_CLASTER = 2;
	/** CHAの最小値 */
	public static final int NUM_MIN_CHA = 1;
	/** CHAの最大値 */
	public static int NUM_MAX_CHA = 8;
	/** VDEVあたりの最大PG数 */
	public static final int NUM_MAX_VDEV_PG = 16;
	/** PORTの最大値 */
	public static int NUM_MAX_PORT_LDKC = 127;
	/** MPPCBの最小値 */
	public static final int NUM_MIN_MPPCB = 1;
	/** MPPCBの最大値 */
	public static int NUM_MAX_MPPCB = 2;
	/** マイクロプロセッサの最小値 */
	public static final int NUM_MIN_MP = 1;
	/** マイクロプロセッサの最大値 */
	public static int NUM_MAX_MP = 8;
	/** DRRの最小値 */
	public static final int NUM_MIN_DRR = 1;
	/** DRRの最大値 */
	public static final int NUM_MAX_DRR = 2;
	/** DKAの最小値 */
	public static final int NUM_MIN_DKA = 1;
	/** DKAの最大値 */
	public static int NUM_MAX_DKA = 4;
	/** CMPKの最小値 */
	public static final int NUM_MIN_CMPK = 0;
	/** CMPKの最大値 */
	public static final int NUM_MAX_CMPK = 3;
	/** キャッシュの最小値 */
	public static final int NUM_MIN_CACHE = 0;
	/** キャッシュの最大値 */
	public static int NUM_MAX_CACHE = 1;
	/** DKCの最小値 */
	public static final int NUM_MIN_DKC = 0;
	/** DKCの最大値 */
	public static int NUM_MAX_DKC = 1;
	/** MPBLADEの最小値 */
	public static final int NUM_MIN_MP_BLADE = 0;
	/** MPBLADEの最大値 */
	public static int NUM_MAX_MP_BLADE = 4;

	/** 暗号鍵の最大数 */
	public static final int MAX_ENCKEY_NUM = 64;

	/** RSGの最小値 */
	public static final int NUM_MIN_RSG = 0;
	/** RSGの最大値 */
	public static final int NUM_MAX_RSG = 1023;

	/** MAINPKの最小値(各クラスタ) */
	public static final int NUM_MIN_MAINPK_CL = 0;
	/** MAINPKの最大値(各クラスタ) */
	public static int NUM_MAX_MAINPK_CL = 1;
	/** DRRの最小値(各クラスタ) */
	public static final int NUM_MIN_DRR_CL = 1;
	/** DRRの最大値(各クラスタ) */
	public static int NUM_MAX_DRR_CL = 4;

	/** CTGの最小値 */
	public static final int NUM_MIN_LOCAL_CTG = 0;
	/** CTGの最大値 */
	public static final int NUM_MAX_LOCAL_CTG = 2047;

	/** SS用CTGの最小値 */
	public static final int NUM_MIN_LOCAL_SS_CTG = 128;

	/** SI,MF関連のミラーUnitIDの最大値 */
	public static final int NUM_MAX_SI_MU = 2;
	/** QS関連のミラーUnitIDの最大値 */
	public static final int NUM_MAX_QS_MU = 63;
	/** SIのQS領域のミラーUnitIDの最小値 */
	public static final int NUM_MIN_SIQSL1_MU = 0;
	/** SIのL2QS領域のミラーUnitIDの最小値 */
	public static final int NUM_MIN_SIL2_MU = 1;

	/** SnapshotSetIDの最小値 */
	public static final int NUM_MIN_SNAPSHOTSET_ID = 0;
	/** SnapshotSetIDの最大値 */
	public static final int NUM_MAX_SNAPSHOTSET_ID = 2047;
	/** PolicyIDの最小値 */
	public static final int NUM_MIN_POLICY_ID = 0;
	/** PolicyIDの最大値 */
	public static final int NUM_MAX_POLICY_ID = 4095;

	/** 外部CTG */
	public static final int NUM_MIN_RC_EXCTG = 0;
	/**
	 * With NUM_MIN_RC_EXCTG at 0, the IDs 0 to 3 give four values, matching MAX_EXCTG_NUM of 4.
	 */
	public static final int NUM_MAX_RC_EXCTG = 3;
	/** ジャーナルグループ */
	public static final int NUM_MIN_RC_JNLG_ID = 0;
	/**
	 * Not final, so the upper journal-group ID of 255 can be changed at run time; with the minimum
	 * of 0 the default range holds 256 IDs.
	 */
	public static int NUM_MAX_RC_JNLG_ID = 255;
	/** RCペア数 */
	public static int MAX_RC_PAIR_NUM = 16384;
	/** ミラーグループID */
	public static final int NUM_MIN_RC_MIRROR_ID = 0;
	/**
	 * Mirror IDs 0 to 3 give four values, the same figure as MAX_JNLG_MIRROR_NUM.
	 */
	public static final int NUM_MAX_RC_MIRROR_ID = 3;
	/** UR_CTG */
	public static int NUM_MAX_UR_CTG_ID = 255;

	//仮想番号ボックス最小値
	public static final int NUM_MIN_VDKC = 0;
	//仮想番号ボックス最大値
	public static final int NUM_MAX_VDKC = 7;
	//ISCSI ターゲット番号最小値
	public static final int NUM_MIN_ISCSI_TARGET = 0;
	//ISCSI ターゲット番号最大値(0000-00FEまで)
	public static int NUM_MAX_ISCSI_TARGET = 254;
	//クォーラム盤最小値
	public static final int NUM_MIN_QUORUM = 0;
	//クォーラム盤最大値
	public static final int NUM_MAX_QUORUM = 127;


	/** フェーズ4で使用可能な通常LDKCあたりの最小値 (LDKC000の通常ボリューム分) */
	public static final int NUM_MIN_FB4_LDKC = 1;
	/** フェーズ4のPoolLDKCあたりの最小値 */
	public static final int NUM_MIN_PG_LDKC = 1;
	/** PGkind関連 */
	public static final int START_FB_INTERNAL = 1;
	/**
	 * Non-final upper bound of the internal range that starts at START_FB_INTERNAL; with the
	 * default 16 the inclusive range 1 to 16 holds 16 values. Assigning a new value here later
	 * does not change PGKIND_INTERNAL_MAX, which copied 16 when the class was initialized.
	 */
	public static int END_FB_INTERNAL = 16;
	/**
	 * The external range begins at 101, so by default the values 17 to 100 lie outside both the
	 * internal and the external range.
	 */
	public static final int START_FB_EXTERNAL = 101;
	/**
	 * The inclusive range 101 to 16484 holds 16484 - 101 + 1 = 16384 values, equal to
	 * MAX_LDEV_LDKC. The next number, 16485, is 0x4065, where PGKIND_AOUVVOL_MIN and
	 * NUM_MIN_FB4_DPVOL begin.
	 */
	public static final int END_FB_EXTERNAL = 16484;

	/** PGKind QSVVOL(MIN) 0x41 */
	public static final int PGKIND_QSVVOL_MIN = 0x41;
	/** PGKind QSVVOL(MAX) 0x60 */
	public static final int PGKIND_QSVVOL_MAX = 0x60;
	/** PGKind AOUVVOL(MIN) 0x4065 */
	public static final int PGKIND_AOUVVOL_MIN = 0x4065;
	/** PGKind AOUVVOL(MAX) 0x4084 */
	public static final int PGKIND_AOUVVOL_MAX = 0x4084;
	/** PGKind EXTERNALMF(MIN) 0x4101 */
	public static final int PGKIND_EXTERNALMF_MIN = 0x4101;
	/** PGKind EXTERNALMF(MAX) 0x4300 */
	public static final int PGKIND_EXTERNALMF_MAX = 0x4300;

	/**
	 * START_FB_INTERNAL is final with a constant initializer, so this alias is itself a
	 * compile-time constant equal to 1 and can never differ from it.
	 */
	public static final int PGKIND_INTERNAL_MIN = START_FB_INTERNAL;
	/**
	 * Reads END_FB_INTERNAL once during class initialization, so it starts at 16; because both
	 * fields are non-final, later assignments to either one leave the other unchanged.
	 */
	public static int PGKIND_INTERNAL_MAX = END_FB_INTERNAL;
	/**
	 * Alias of START_FB_EXTERNAL (101); both are final, so they always hold the same value.
	 */
	public static final int PGKIND_EXTERNAL_MIN = START_FB_EXTERNAL;
	/**
	 * Alias of END_FB_EXTERNAL (16484), likewise fixed at compile time.
	 */
	public static final int PGKIND_EXTERNAL_MAX = END_FB_EXTERNAL;

	/**
	 * Holds the same value as PGKIND_AOUVVOL_MIN (0x4065, 16485), so a bounds check against either
	 * pair accepts the same numbers.
	 */
	public static final int NUM_MIN_FB4_DPVOL = 0x4065;
	/**
	 * Holds the same value as PGKIND_AOUVVOL_MAX; 0x4084 - 0x4065 is 0x1F, so the inclusive range
	 * holds 32 values.
	 */
	public static final int NUM_MAX_FB4_DPVOL = 0x4084;

	//******************************************************************************
	// フラグ
	//******************************************************************************
	/** Policy更新フラグ, 単位：MB->KB変換の乗数 */
	public static final int CHG_CAPA_MBKB = 1024;

	// エラー情報系
	/** RMII/Fエラーコード(正常) */
	public static final int ERR_CODE_NORMAL = 0;
	/** エラー識別ID */
	public static final int ERR_FUNC_SN2 = 201;
	/** エラー識別ID(機構) */
	public static final int ERR_MDL_SN2_MODEL = 23;
	/** エラーメッセージ(正常) */
	public static final int ERR_MSG_NORMAL = 0;
	/** エラーコード桁数 */
	public static final int ERROR_PART_DIGIT = 100;

	//エラー種別
	// 種別＝Client指定エラー([クラス内エラーコード])
	public static final int ERR_MSG_PARAM = 107000;
	// 種別＝パラメータエラー(不正クラス)
	public static final int ERR_MSG_PARAM_INVCLS = 107001;
	// 種別＝パラメータエラー(不正データ)
	public static final int ERR_MSG_DATA_INVDATA = 107002;
	// 種別＝内部エラー([クラス内エラーコード],例外メッセージ)
	public static final int ERR_MSG_INTERNAL = 107003;
	// 内部エラー(複製失敗)
	public static final int ERR_MSG_FAILED_CLONE = 107003;
	// 種別＝無効データエラー
	public static final int ERR_MSG_INV_DATA = 107003;
	// 種別＝処理停止エラー
	public static final int ERR_MSG_STOP_PROCESS = 107006;
	// 種別＝インスタンス生成エラー([Manager/Agentエラー種別(内部エラー)],例外メッセージ)
	public static final int ERR_MSG_INSTANCE_CREATE = 108000;
	// 種別＝サプライヤー異常エラー([サプライヤー関連のエラー種別((各情報でインタフェースの取得失敗、リフレッシュ失敗,APL固有)],サブシステム番号)
	public static final int ERR_MSG_SUPPLIER_ABNORMAL = 108001;
	// 種別＝VersionMgr異常エラー([VersionMgrエラー種別(内部エラー、パラメータ不正)],例外メッセージ)
	public static final int ERR_MSG_VERMGR_ABNORMAL = 108002;
	// 種別＝リフレッシュデマンド無効エラーエラーエラー(無効なリフレッシュデマンド値が設定された)
	public static final int ERR_MSG_REFRESH_DEMAND_ILLIGAL = 107007;
	// 種別＝リフレッシュ失敗エラー
	public static final int ERR_MSG_REFRESH_ABNORMAL = 107008;
	// 種別＝RMIインタフェース異常エラー([リフレッシュ失敗]
	public static final int ERR_REFRESH_RMI_IF = 107009;
	// 種別＝リフレッシュ開始失敗エラー(リフレッシュ開始失敗)
	public static final int ERR_MSG_REFRESH_START_ABNORMAL = 107010;
	// 種別＝更新中の為、リフレッシュ失敗
	public static final int ERR_MSG_RMILOCK_FAILED = 107011;
	// 種別＝Lock解除失敗エラー(Lockの解除に失敗)
	public static final int ERR_MSG_RMIUNLOCK_FAILED = 107012;
	// 種別＝更新停止エラー(更新停止に失敗)
	public static final int ERR_MSG_STOPRENEW_FAILED = 107013;
	// 種別＝applyRefresh制限時間超過エラー
	public static final int ERR_MSG_APPLYREFRESH_TIME_LIMIT = 107014;
	// 種別＝リフレッシュ失敗(不正な値が指定された)
	public static final int ERR_MSG_REFRESH_DEMAND_ILLIGAL_APLLY_REFRESH = 107025;
	// 種別＝リソースユーティリティインターナル
	public static final int ERR_MSG_RSC_UTIL_INTERNAL = 107021;
	// 種別＝リソースユーティリティ引数
	public static final int ERR_MSG_RSC_UTIL_PARAM = 107022;
	//種別＝内部エラー([MngーAgtのエラー種別(差分情報無)])
	public static final int ERR_MSG_DIFFDATAFAILED = 107023;
	//種別＝内部エラー([RESOURCE_LOCKエラー種別],例外メッセージ)
	public static final int ERR_MSG_RESOURCEERR = 107024;
	//種別＝内部エラー([VersionMgrエラー種別(リフレッシュ要求のタイムアウト)],例外メッセージ)
	public static final int ERR_MSG_RSVREFRESH_TIMEOUT = 107026;
	//種別＝内部エラー([Supplierエラー種別(データ更新処理待ちタイムアウト発生)],例外メッセージ)
	public static final int ERR_MSG_DATAUPDATE_NOTFINITH = 107027;
	//種別＝内部エラー([ConfigChkMgr]アエラー種別(不整合発生)],例外メッセージ)
	public static final int ERR_MSG_CONFIG_INCONSISTENT = 108004;
	//種別＝内部エラー([SupplyerTimerエラー種別(機構未起動検知)]
	public static final int ERR_MSG_MDL_UNSTART = 107028;

	/** エラーレベル */
	public static final int ERR_LEVEL_INIT = -1;
	/**
	 * Levels ascend from 0 to 7 by one, and ERR_LEVEL_INIT (-1) is lower than every one of them.
	 */
	public static final int ERR_LEVEL_0 = 0;
	public static final int ERR_LEVEL_1 = 1;
	public static final int ERR_LEVEL_2 = 2;
	public static final int ERR_LEVEL_3 = 3;
	public static final int ERR_LEVEL_4 = 4;
	public static final int ERR_LEVEL_5 = 5;
	public static final int ERR_LEVEL_6 = 6;
	/**
	 * 7 is the highest error level defined here.
	 */
	public static final int ERR_LEVEL_7 = 7;

	// Config Check
	/** 更新範囲 CLS情報数 */
	public static final int UPDATE_CLSNUM = 128;
	/** 更新範囲 Prm情報数 */
	public static final int UPDATE_PRMNUM = 8;

	/** 更新範囲 */
	public static final int UPDATE_PORTDETAIL = 0;
	/**
	 * The update-kind codes that follow are all distinct, but they are not declared in numeric
	 * order and leave 23 to 27, 38 to 40, 82, 84 and 87 unassigned. A new code has to avoid every
	 * value already listed. The largest value in use, 110, is below UPDATE_CLSNUM (128).
	 */
	public static final int UPDATE_PORTATTR = 1;
	public static final int UPDATE_PORTFCSP = 2;
	public static final int UPDATE_CHADETAIL = 3;
	public static final int UPDATE_HOSTGROUP = 4;
	public static final int UPDATE_LUNINFO = 5;
	public static final int UPDATE_PORTWWN = 6;
	public static final int UPDATE_LDEVDETAIL = 7;
	public static final int UPDATE_LUSEINFO = 8;
	public static final int UPDATE_LDEVGUARD = 9;
	public static final int UPDATE_CLPRINFO = 10;
	public static final int UPDATE_PGDETAIL = 11;
	public static final int UPDATE_PGSCAT = 12;
	public static final int UPDATE_PGLDEV = 13;
	public static final int UPDATE_PGENC = 14;
	public static final int UPDATE_LDEVSTAT = 15;
	public static final int UPDATE_PDEVINFO = 16;
	public static final int UPDATE_POOLINFO = 17;
	public static final int UPDATE_SSIDINFO = 18;
	public static final int UPDATE_CULDEVID = 19;
	public static final int UPDATE_VDEVDETAIL = 20;
	public static final int UPDAtE_VDEVDV = 21;
	/**
	 * 22 ends the contiguous run that starts at UPDATE_PORTDETAIL with 0.
	 */
	public static final int UPDATE_LDEVSEC = 22;
	/**
	 * Numbering jumps from 22 to 29 here; 28 is taken by UPDATE_PPKEY a few lines below.
	 */
	public static final int UPDATE_SUBSYSINFO = 29;
	public static final int UPDATE_SUBSYSCAPA = 30;
	public static final int UPDATE_SUBSYSCAPA_DP = 31;
	public static final int UPDATE_CACHEOND = 32;
	/**
	 * Declared after the codes 29 to 32 but holds 28, the value just below UPDATE_SUBSYSINFO.
	 */
	public static final int UPDATE_PPKEY = 28;
	/**
	 * Resumes at 33, one after UPDATE_CACHEOND's 32.
	 */
	public static final int UPDATE_HDPPOOLID = 33;
	public static final int UPDATE_POOLVOL = 34;
	public static final int UPDATE_POOLCLPR = 35;
	public static final int UPDATE_DCRINFO = 36;
	public static final int UPDATE_VIRTUALPG = 37;
	/**
	 * Skips 38 to 40 and takes 41.
	 */
	public static final int UPDATE_LDEVUUID = 41;
	/**
	 * The codes 50 to 54 are declared here, before 42 to 49 below, so the order in the source
	 * differs from the numeric order.
	 */
	public static final int UPDATE_SUMOFEXTVOL = 50;
	public static final int UPDATE_PROFILE = 51;
	public static final int UPDATE_EXTVOL = 52;
	public static final int UPDATE_PATHSTAT = 53;
	public static final int UPDATE_EXDSTAT = 54;
	/**
	 * Takes 42, the first value after UPDATE_LDEVUUID's 41, and the run continues up to 49.
	 */
	public static final int UPDATE_MPPCBMP = 42;
	public static final int UPDATE_CHADRR = 43;
	public static final int UPDATE_CHACMPK = 44;
	public static final int UPDATE_DKACMPK = 45;
	public static final int UPDATE_MPPCBCMPK = 46;
	public static final int UPDATE_CMPKCACHE = 47;
	public static final int UPDATE_ALLPORTWWN = 48;
	public static final int UPDATE_NONPORTWWN = 49;
	/**
	 * 55 follows UPDATE_EXDSTAT's 54, and from here the values rise by one without a gap through
	 * UPDATE_DRRHM at 78.
	 */
	public static final int UPDATE_CVDEV = 55;
	public static final int UPDATE_POOLNAME = 56;
	public static final int UPDATE_DKCMPBLADE = 57;
	public static final int UPDATE_ENCKEY = 58;
	public static final int UPDATE_LDEVNICKNAME = 59;
	public static final int UPDATE_EXTVOLFB4PG = 60;
	public static final int UPDATE_DPVOLUSEDPAGE = 61;
	public static final int UPDATE_ALLRSGS = 62;
	public static final int UPDATE_PORTFCOE = 63;
	public static final int UPDATE_JNLG = 64;
	/**PBTSM統計情報系*/
	public static final int UPDATE_PBTSMMONINFO = 65;
	public static final int UPDATE_AOUVOLZEROPAGES = 66;
	public static final int UPDATE_REPLICATIONPAIRVOLPOSINFO = 67;
	public static final int UPDATE_LOCALREPLICATIONPAIRINFO = 68;
	public static final int UPDATE_LOCALREPLICATIONOPTION = 69;
	public static final int UPDATE_LOCALREPLICATIONOPTIONCTG = 70;
	/**
	 * 71; the replication codes from UPDATE_REPLICATIONPAIRVOLPOSINFO onward take 67 to 71 in
	 * order.
	 */
	public static final int UPDATE_REMOTEREPLICATIONCUOPTION = 71;
	/**仮想ID系*/
	public static final int UPDATE_VIRTUALIDS = 72;
	/**プール使用量の監視情報*/
	public static final int UPDATE_POOLPROGRESS = 73;
	/**
	 * 74, one more than UPDATE_POOLPROGRESS.
	 */
	public static final int UPDATE_AOUPROGRESS = 74;
	/**
	 * Config情報系
		インタフェースが不透明のため、業務的な項目に近い項目、詳細に関しては不透明な情報
		とりあえずCfgだけ定義
	 */
	public static final int UPDATE_FEIFPKMAINPK = 75;
	public static final int UPDATE_BEIFPKMAINPK = 76;
	public static final int UPDATE_MAINPK = 77;
	/**
	 * 78 ends the contiguous run that began at UPDATE_CVDEV with 55.
	 */
	public static final int UPDATE_DRRHM = 78;
	/**構成変更情報画面対応*/
	public static final int UPDATE_SNAPSHOTSETNAME=79;
	/**
	 * 80, one after UPDATE_SNAPSHOTSETNAME.
	 */
	public static final int UPDATE_TRUECOPY_PAIR=80;
	public static final int UPDATE_TRUECOPY_MCURCU=81;
	/**
	 * 83; the value 82 is left unassigned between this code and UPDATE_TRUECOPY_MCURCU.
	 */
	public static final int UPDATE_UR_PAIRVOLINFO=83;
	/**
	 * 85; 84 is left unassigned.
	 */
	public static final int UPDATE_UR_EXCTG=85;
	public static final int UPDATE_UR_SYSTEMOPTION=86;
	/**
	 * 88; 87 is left unassigned.
	 */
	public static final int UPDATE_POOL_TIERPOLICY=88;
	/**
	 * In Java, final static and static final mean the same thing, so the modifier order here and
	 * on UPDATE_ENCKEYGENE and UPDATE_ALUAMODEUPDATE has no effect.
	 */
	public final static int UPDATE_ENCKEYDEK = 89;
	public static final int UPDATE_ENCKEYCEK = 90;
	public static final int UPDATE_ENCKEYKEK = 91;
	public static final int UPDATE_ENCKEYDKA = 92;
	public final static int UPDATE_ENCKEYGENE = 93;
	/**
	 * 94 closes the run 88 to 94 that starts with UPDATE_POOL_TIERPOLICY.
	 */
	public static final int UPDATE_DCRCACHEINFO = 94;
	/**
	 * 103 is declared here, ahead of the values 95 to 102, which appear below in no numeric order.
	 */
	public static final int UPDATE_TI_PVOL_PROGRESS = 103;

	/**
	 * Across this group and UPDATE_TI_PVOL_PROGRESS, each value from 95 to 105 is used exactly
	 * once.
	 */
	public static final int UPDATE_HDP_TIERUSED = 101;
	public static final int UPDATE_HUVM_DKC = 96;
	public static final int UPDATE_HUVM_LDEV = 97;
	public static final int UPDATE_HUVM_PORT = 98;
	public static final int UPDATE_HUVM_HA_PAIR = 99;
	public static final int UPDATE_HUVM_QUORUM = 100;
	/**
	 * 105 is the highest value of this group; the codes after it continue from 106.
	 */
	public static final int UPDATE_DRIVEBOXINFO = 105;
	public static final int UPDATE_ISCSI_TARGET = 102;
	public static final int UPDATE_LOCALREPLICATION_TIPVOL = 95;
	/**
	 * 104 is the last value of the 95 to 105 block to be assigned.
	 */
	public static final int UPDATE_LOCALREPLICATION_TISNAPSHOT = 104;
	//Agentの状態確認(POWER）
	public static final int UPDATE_POWER_INFO = 106;
	/**PathGroupIDの値格納*/
	public static final int UPDATE_ISCSI_TARGET_PATH= 107;
	/** 拡張型Snapshot用のPGKindの追加 */
	public static final int UPDATE_DPVOLRESERVEDPAGE = 108;
	//DKU設定(ALUAMode)
	public final static int UPDATE_ALUAMODEUPDATE = 109;
	//ノード情報(SEA統合MNT対応)
	public static final int UPDATE_MNT_READ_ENV_MON_INFO = 110;

	//******************************************************************************
	// Config情報取得固有の詳細データ
	//******************************************************************************
	// バージョン情報種別
	/** バージョン情報種別数 */
	public static final int MAX_VERKINDNUM = 10;

	/** バージョン情報種別：基本機能 */
	public static final int VERKIND_BASIC = 0;
	/** バージョン情報種別：Thin Provision */
	public static final int VERKIND_THIN_PROVISION = 1;
	/** バージョン情報種別：プール */
	public static final int VERKIND_POOL = 2;
	/** バージョン情報種別：保護 */
	public static final int VERKIND_RETENTION = 3;
	/** バージョン情報種別：ローカルコピー */
	public static final int VERKIND_LOCAL_COPY = 4;
	/** バージョン情報種別：データ移行 */
	public static final int VERKIND_MIGRATION = 5;
	/** バージョン情報種別：リモートコピー */
	public static final int VERKIND_REMOTE_COPY = 6;
	/** バージョン情報種別：リモートコピージャーナル */
	public static final int VERKIND_REMOTE_COPY_J = 7;
	/** バージョン情報種別：パラレルアクセス */
	public static final int VERKIND_PAV = 8;
	/** バージョン情報種別：UUID */
	public static final int VERKIND_UUID = 9;
	/**バージョン情報種別：ハイアベイラビリティ*/
	public static final int VERKIND_HIGH_AVAILABILITY = 10;
	/**
	 *VERKIND_BASICに対する、世代番号
	 *SJomUtility.getVerGenerationにて、世代番号を取得することなく
	 *値を直接指定
	 */
	public static final int VERKIND_BASIC_ALLLDEV = 0;
	/**
	 * The generation numbers for VERKIND_BASIC run from 0 to 9, one value per name and with no
	 * gaps.
	 */
	public static final int VERKIND_BASIC_ALLPG = 1;
	public static final int VERKIND_BASIC_ALLPORT = 2;
	public static final int VERKIND_BASIC_ALLLUPATH = 3;
	public static final int VERKIND_BASIC_ALLLUSE = 4;
	public static final int VERKIND_BASIC_ALLCHA = 5;
	public static final int VERKIND_BASIC_ALLLICENSE = 6;
	public static final int VERKIND_BASIC_ALLDKA = 7;
	public static final int VERKIND_BASIC_ALLMPPCB = 8;
	/**
	 * 9 is the last basic generation number, giving ten values in all.
	 */
	public static final int VERKIND_BASIC_ALLCACHE = 9;

	/**
	 * VERKIND_EXDに対する世代番号
	 *
	*/
	/** EXDのバージョン世代番号Profile **/
	public static final int VERKIND_EXD_PROFILE = 0;
	/** EXDのバージョン世代番号AllVolume **/
	public static final int VERKIND_EXD_ALLVOLUME = 1;

	/**
	 * VERKIND_NICKNAMEに対する世代番号
	 *
	 */
	/**VERKIND_NICKNAMEのLDEVNickName*/
	public static final int VERKIND_NICKNAME_LDEV = 0;
	/**VERKIND_NICKNAMEのPoolResourceName*/
	public static final int VERKIND_NICKNAME_POOL = 1;

	/**VERKIND_HURのペア  **/
	public static final int VERKIND_HUR_PAIR = 1;
	/**VERKIND_HURのシステムオプション **/
	public static final int VERKIND_HUR_SYSOPT = 2;
	/**VERKIND_HURの外部CTG **/
	public static final int VERKIND_HUR_ECTG = 3;

	/**VERKIND_SIに対する世代番号*/
	/** VERKIND_SI_PAIR */
	public static final int VERKIND_SI_ALLPAIR = 0;
	/** VERKIND_SI_CTG */
	public static final int VERKIND_SI_CTG = 1;
	/** VERKIND_SI_AOPTION */
	public static final int VERKIND_SI_OPENOPTION = 2;
	/** VERKIND_SI_MFOPTION */
	public static final int VERKIND_SI_MFOPTION = 3;

	/** VERKIND_REMOTEREPLICATION_CUに対する世代番号*/
	/** VERKIND_REMOTEREPLICATION_CU */
	public static final int VERKIND_RMCP_OPTION = 2;
	/**
	 * Declared after VERKIND_RMCP_OPTION but holds 0; the three RMCP generation numbers are 0, 1
	 * and 2.
	 */
	public static final int VERKIND_RMCP_ALLPAIR = 0;
	/**
	 * 1 lies between VERKIND_RMCP_ALLPAIR (0) and VERKIND_RMCP_OPTION (2).
	 */
	public static final int VERKIND_RMCP_MRCU = 1;

	/**VERKIND_HA_PAIRに対する世代番号 */
	public static final int VERKIND_HA_ALLPAIR = 0;
	/**
	 * Together with VERKIND_HA_ALLPAIR, the HA generation numbers are 0 and 1.
	 */
	public static final int VERKIND_HA_OPTION = 1;

	public static final String DATA_DEFAULT_STR = "";


	/** Log動作設定用:Logファイル保存場所ディレクトリ名 */
	public static final String FILE_NAME_DIR = "model";
	/** Log動作設定用:Logファイル名 */
	public static final String FILE_NAME_FILE = "ModelObj";
	/** Log動作設定用:Logファイル拡張子 */
	public static final String FILE_NAME_EXT = ".dbg";

	/** Log動作設定用:Logファイル保存場所ディレクトリ名(VersionMgr) */
	public static final String VERFILE_NAME_DIR = "version";
	/** Log動作設定用:Logファイル名(VersionMgr) */
	public static final String VERFILE_NAME_FILE = "VersionObj";
	/** Log動作設定用:Logファイル拡張子(VersionMgr) */
	public static final String VERFILE_NAME_EXT = ".dbg";

	/** RENEW用ファイル名(使用はSnapshot環境 or カンパニー時) */
	public static final String MODEL_RENEW_FILE = "Renew.tmp";

	/** データ保存ファイル名(バージョン情報のみ) */
	public static final String VERFILE_NAME = "VERDATA.obj";
	/** Snapshot環境用ダミーファイル名 */
	public static final String MODEL_DMY_FILE = "M.DMY";
	/** ヒストリファイル ディレクトリ部 */
	public static final String MDL_SUBSVP_DIR = "diff\\";


	// Log系
	/** 操作ログ出力用:動作ログ出力位置 */
	public static final String LOG_FUNC = "model";
	/**
	 * This label and LOG_POS_VERPOL differ from every LOG_POS_ label defined near the end of the
	 * class, so they cannot be confused with one another by String.equals.
	 */
	public static final String LOG_POS_DATA = "Data";
	public static final String LOG_POS_VERPOL = "Ver_Polling";

	/** 内蔵鍵のキーに設定するCDKC */
	public static final String STR_INTERNAL_FBPG_KEY = "Internal";
	/** 外部鍵のキーに設定するCDKC */
	public static final String STR_EXTERNAL_FBPG_KEY = "External";

	/** クラス名:VersionMgr ログ出力用 */
		public static final String STR_CLASS_MODEL_VERSION = "SJmoVersionMgr";

	/** クラス名:VersionPoller ログ出力用 */
	public static final String STR_CLASS_MODEL_VERPOLLER = "SJmoVerPoller";
	/** クラス名:Manager ログ出力用 */
	public static final String STR_CLASS_MODEL_MGR = "SJmoModelMgr";
	/** クラス名:GetAgent ログ出力用 */
	public static final String STR_CLASS_MODEL_AGT = "SJmoGetAgent";
	/** クラス名:RefreshThread ログ出力用 */
	public static final String STR_CLASS_MODEL_REFTHREAD = "SJmoRefreshThread";
	/** クラス名:RefreshManager ログ出力用 */
	public static final String STR_CLASS_MODEL_REFMGR = "SJmoRefreshMgr";
	/** クラス名:ModelDataManager ログ出力用 構成変更検知で使用 */
	public static final String STR_CLASS_MODEL_DATAMGR = "SJmoModelDataMgr";
	/** クラス名： Exd用ユーティリティ*/
	public static final String STR_CLASS_MODEL_EXDUTILITY = "SJmoExdUtility";

	/** 資源解放用:RMIインタフェース警告メッセージ E00001 */
	public static final String STR_RMI_IF_METHOD_NAME = "refreshUx";

	/** 資源解放用:Lock用User名 */
	public static final String STR_LOCK_USER_NAME = "flex_users";

	/** RMIインタフェース：GetVerSummaryメソッド名 */
	public static final String STR_GETVER_SUMM_METHOD_NAME = "getConfVerSummary";
	/** RMIインタフェース：GetVerDetailメソッド名 */
	public static final String STR_GETVER_DETAIL_METHOD_NAME = "getConfVerDetail";
	/** RMIインタフェース：getMonitorInfoメソッド名 */
	public static final String STR_METHODNAME_GETMONITORINFO = "getMonitorInfo";


	/**RMIインタフェース：GetEncKey*/
	/**RMIインタフェース：GetEncKey種別_内蔵鍵*/
	public static final String STR_ENCKEY_TYPE_INTERNAL = "Internal";
	/**RMIインタフェース：GetEncKey種別_外部鍵*/
	public static final String STR_ENCKEY_TYPE_EXTERNAL = "External";

	/*RMI PBTSM 頻度分布取得用メソッド名*/
	public static final String STR_PBTSM_FREQUENCY_DISTRIBUTION_NAME = "getPbTSMFrequencyDistribution";
	/**
	 * リフレッシュ（RMI）用メソッド名
	 */
	public static final String STR_METHODNAME_RMIREFRESH = "refreshUx";
	/**
	 * DKCDKU
	 */
	public static final String STR_METHODNAME_DKCDKUSTAT = "getDKCDKUStatusInfo";

	/**
	 * フェーズ3 AOU実ページ数取得
	 */
	public static final String STR_PBTSM_AOU_VOL_RELATION2_NAME = "getAOUVolRelation2";

	//パブリッククラウド対応 費用分析機能
	//モニター操作
	public static final String STR_PBTSM_MONITOR_OPERATION_INFO = "getPbTSMMonitorOperationInfo";


	/** T.C リフレッシュ 日付のフォーマット(MM TC側のセッター参照) */
	public static final String STR_TC_DATEFORMAT = "MM/dd/yyyy hh:mm:ss";

	/** UR リフレッシュ 日付のフォーマット */
	public static final String STR_UR_DATEFORMAT = "MM/dd/yyyy hh:mm:ss";

	//remoet copy  pair information
	/**URリモコピ拡張CTG取得メソッド名*/
	public static final String STR_METHODNAME_GETEXCTG = "getHurECTGrps";
	/**URリモコピシステムオプション取得メソッド名*/
	public static final String STR_METHODNAME_URSYSOPT = "getHurSystemOption";

	/**
	 * Format string for String.format: %1$05d prints the first argument as a decimal integer
	 * padded with zeros to at least five digits, so 42 becomes "00042". Wider numbers are not cut,
	 * so 123456 stays "123456".
	 */
	public final static String FORMAT_SERIAL_R800= "%1$05d";
	/**
	 * Same pattern with a width of six, so 42 becomes "000042"; the width is the only difference
	 * from FORMAT_SERIAL_R800.
	 */
	public final static String FORMAT_SERIAL_H800= "%1$06d";

	/**外部アラート状態(DB構動作動作履歴など変換用)*/
	/**デフォルト*/
	public static final int ALERT_STAT_DEFAULT = -1;
	/** デフォルト-閾値*/
	public static final int ALERT_STAT_DEF_PART =	6;

	/**正常*/
	public static final int ALERT_STAT_NORMAL = 1;
	/**緊急保守*/
	public static final int ALERT_STAT_ACUTE = 2;
	/**重度*/
	public static final int ALERT_STAT_SERIOUS = 3;
	/**中度*/
	public static final int ALERT_STAT_MODERATE = 4;
	/**保守*/
	public static final int ALERT_STAT_SERVICE	= 5;
	/**超過閾値_心配*/
	public static final int ALERT_STAT_ADT_TH_OVER	= 6;
	/**超過警告*/
	public static final int ALERT_STAT_ADT_OVER_WR	= 7;

	//CONF状態
	/**初期未実行*/
	public static final int ALERT_STAT_CONF_INVALID = 8;
	/**DKCロック状態*/
	public static final int ALERT_STAT_DKC_LOCKED = 9;

	/** データ取得方式: 生データ*/
	public static final int DATAMODE_ORG = 0;
	/** データ取得方式: コピーデータ*/
	public static final int DATAMODE_CPY = 1;
	/** 初期化用データ */
	public static final int DATA_DEFAULT_NUM = -1;
	/** 初期化用データ(LDEVID) */
	public static final int DATA_DEFAULT_NUM_LDEVID = -2;

	/** 上位8ビット抽出用 */
	public static final int MASK_HIBYTE = 0xFF00;
	/** 上位8ビット抽出用 */
	public static final int SFT_LDKC = 16;
	/** 上位8ビット抽出用 */
	public static final int SFT_LDKC_AT_CU = 8;
	/**
	 * With MASK_CU (0xFF00), a shift of 8 brings the middle byte down. For a packed value
	 * 0x012345, (0x012345 & MASK_CU) >> SFT_CU is 0x23, MASK_LDKC with SFT_LDKC gives 0x01, and
	 * MASK_LDEV alone gives 0x45.
	 */
	public static final int SFT_CU = 8;
	/**
	 * Shifts by 16 like SFT_LDKC, which moves the third byte of a packed value into the lowest
	 * position.
	 */
	public static final int SFT_FB4 = 16;
	/** 上位8ビット抽出用 */
	public static final int SFT_CDEV = 8;
	/** 上位8ビット抽出用*/
	public static final int SFT_PORT = 8;
	/** 上位8ビット抽出用*/
	public static final int SFT_CLASTER = 8;
	/** 上位8ビット抽出用*/
	public static final int SFT_PORT_AT_LUN = 24;
	/** 上位8ビット抽出用*/
	public static final int SFT_HTG = 16;

	/** LDEVID下位2byteシフト用 */
	public static final int SFT_LOWWORD = 8;
	/**
	 * DKC設定情報用
	 */
	public static final int SFT_MAINPK = 8;
	/**
	 * Uses the same 8-bit shift as SFT_MAINPK; the two are separate constants and differ only if
	 * one of them is edited.
	 */
	public static final int SFT_DRRHM = 8;

	/************************************/
	/** LDEVID対応	OBJKEYからの情報取得用	*/
	/************************************/
	/** LDKC情報取得用		*/
	public static final int MASK_LDKC = 0xFF0000;
	/** CU情報取得用			*/
	public static final int MASK_CU = 0xFF00;
	/** LDEV情報取得用			*/
	public static final int MASK_LDEV = 0xFF;

	//************************************/
	/**OBJKEY文字列変換時の設定値		*/
	//************************************/
	/** CU取得部分の文字数	*/
	public static final int CU_INDEX_DIGIT = 4;
	/** LDEV取得部分の文字数	*/
	public static final int LDEV_INDEX_DEGIT = 8;
	/** フェーズ4General取得部分の文字数 */
	public static final int FB4_INDEX_DIGIT = 4;
	/** PG取得部分の文字数 */
	public static final int PG_INDEX_DIGIT = 8;
	/** PG取得部分の文字数(VDEV用) */
	public static final int PG_INDEX_DIGIT_AT_VDEV = 4;
	/** VDEV取得部分の文字数 */
	public static final int VDEV_INDEX_DIGIT = 2;
	/** PORT取得部分の文字数 */
	public static final int PORT_INDEX_DIGIT = 2;
	/** CLPR取得部分の文字数 */
	public static final int CLPR_INDEX_DIGIT = 2;
	/** POOL取得部分の文字数 */
	public static final int POOL_INDEX_DIGIT = 4;
	/** SSID取得部分の文字数 */
	public static final int SSID_KEY_DIGIT = 4;
	/** PDEV取得部分の文字数 */
	public static final int PDEV_INDEX_DIGIT = 4;
	/** HTG取得部分の文字数 */
	public static final int HTG_INDEX_DIGIT = 4;
	/** HTGT取得部分の文字数(LUN用) */
	public static final int HTG_INDEX_DIGIT_AT_LUN = 2;
	/** LUN取得部分の文字数 */
	public static final int LUN_INDEX_DIGIT = 4;
	/** CHA取得部分の文字数 */
	public static final int CHA_INDEX_DIGIT = 4;
	/** MPPCB取得部分の文字数 */
	public static final int MPPCB_INDEX_DIGIT = 4;
	/** MP取得部分の文字数 */
	public static final int MP_INDEX_DIGIT = 6;
	/** DRR取得部分の文字数 */
	public static final int DRR_INDEX_DIGIT = 8;
	/** DKA取得部分の文字数 */
	public static final int DKA_INDEX_DIGIT = 4;
	/** CMPK取得部分の文字数 */
	public static final int CMPK_INDEX_DIGIT = 4;
	/** CACHE取得部分の文字数 */
	public static final int CACHE_INDEX_DIGIT = 4;
	/** DKC取得部分の文字数 */
	public static final int DKC_INDEX_DIGIT = 2;
	/** MPBLADE取得部分の文字数 */
	public static final int MP_BLADE_INDEX_DIGIT = 2;
	/** ファンクションID取得部分の文字数 */
	public static final int FUNCID_INDEX_DIGIT = 3;
	/** サブシステムID取得部分の文字数 */
	public static final int MODULEID_INDEX_DIGIT = 2;

	/** CU当たり2kLDEV数 */
	public static final int MON_CU_2K_LDEV_MAX = 8;
	/** CU当たり4kLDEV数 */
	public static final int MON_CU_4K_LDEV_MAX = 16;
	/** CU当たり8kLDEV数*/
	public static final int MON_CU_8K_LDEV_MAX = 32;
	/** CU当たり最大LDEV数 */
	public static final int MON_CU_16K_LDEV_MAX = 64;
	/**
	 * Breaks the doubling of the four counts above it (8, 16, 32, 64): it is 255 rather than 128.
	 */
	public static final int MON_CU_64K_LDEV_MAX = 255;

	/**拡張型*********************************************************************************************/
	/** MAINPK取得部分の文字数	*/
	public static final int MAINPK_INDEX_DIGIT = 4;
	/** DRRHM取得部分の文字数	*/
	public static final int DRRHM_INDEX_DIGIT = 6;

	//************************************/
	/** 暗号鍵		*/
	//************************************/
	/** 暗号鍵取得部分の文字数	*/
	public static final int ENCKEY_INDEX_DIGIT = 4;


	//************************************/
	/** フェーズ3	*/
	//************************************/
	/** プロファイル取得部分の文字数	*/
	public static final int EXDPROFILE_INDEX_DIGIT = 8;
	/** サブシステム取得部分の文字数	*/
	public static final int EXDSUBSYSTEM_INDEX_DIGIT = 8;
	/** ターゲットポート取得部分の文字数	*/
	public static final int EXDTARGETPORT_INDEX_DIGIT = 8;
	/** 物理パス取得部分の文字数	*/
	public static final int EXDPHYSICALPATH_INDEX_DIGIT = 8;
	/** パスグループ取得部分の文字数	*/
	public static final int EXDPATHGROUP_INDEX_DIGIT = 8;
	/** Virtual Private Group取得部分の文字数	*/
	public static final int EXDVPG_INDEX_DIGIT = 8;
	/** General取得部分の文字数 */
	public static final int FB_INDEX_DIGIT_AT_EXD	= 8;
	/** PG取得部分の文字数 */
	public static final int PG_INDEX_DIGIT_AT_EXD	= 8;
	//プールドライブタイプ取得部分の文字数  R800
	public static final int POOL_DRIVETYPE_INDEX_DIGIT = 8;
	//プールRAIDレベル取得部分の文字数  R800
	public static final int POOL_RAIDLEVEL_INDEX_DIGIT = 8;

	/**
	 * フェーズ4
	 */
	/** RSG取得部分の文字数 */
	public static final int RSG_INDEX_DIGIT = 4;

	/** SnapShotSetID取得部分の文字数 */
	public static final int SNAPSHOTSETID_INDEX_DIGIT = 4;

	/** POOL Tiering Policy 取得部分の文字数 */
	public static final int POOL_TIERING_POLICY_INDEX_DIGIT = 4;

	/**ExCTG取得部分の文字数 */
	public static final int EXCTGEX_INDEX_DIGIT = 4;
	/** JNL取得部分の文字数 */
	public static final int JNL_INDEX_DIGIT = 4;
	/** Mirror取得部分の文字数 */
	public static final int MIRROR_INDEX_DIGIT = 4;

	/** S/N 取得部分の文字数	*/
	public static final int SN_INDEX_DIGIT = 8;
	/** 機種ID(IL2ID)取得部分の文字数	*/
	public static final int MODEL_ID_INDEX_DIGIT = 2;
	/** VBOXID取得部分の文字数	*/
	public static final int VBOXID_INDEX_DIGIT = 2;
	/** DKAID取得部分の文字精度 */
	public static final int DKAID_INDEX_DIGIT = 2;
	/** SASCTL取得部分の文字精度 */
	public static final int SASCTL_INDEX_DIGIT = 2;
	/** シャーシ LOC取得部分の文字精度 */
	public static final int CHASSIS_INDEX_DIGIT = 2;

	//******************************************************************************
	// ModelStatus
	//******************************************************************************
	/** Modelステータス　停止中 */
	public static final int MDL_STAT_STOP = 0;
	/** Modelステータス　初期化中 */
	public static final int MDL_STAT_INIT = 1;
	/** Modelステータス　動作待機中 */
	public static final int MDL_STAT_STANDBY = 2;
	/** Modelステータス　データ更新中 */
	public static final int MDL_STAT_DATAUPDATING = 6;
	/** Modelステータス　完了処理待ち */
	public static final int MDL_STAT_FINISHING = 7;
	/** Modelステータス　完了 */
	public static final int MDL_STAT_FINISH = 8;
	/** Modelステータス　初期化失敗 */
	public static final int MDL_STAT_INIT_FAILED = 9;


	//******************************************************************************
	// SupplierStatus
	//******************************************************************************
	/**
	 * サプライヤー状態<br>
	 * 正常
	 */
	public static final int SUP_NORMAL	= 0;
	/**
	 * サプライヤー状態<br>
	 * 異常
	 */
	public static final int SUP_ABNORMAL	= 1;
	/**
	 * 応答なし
	 * 更新毎に1回応答なければ、異常
	 */
	public static final int SUP_UNRESPONSE	= 2;

	//INIT時Wait固有情報
	public static final int TIME_INIT = 5000;
	/**
	 * 600000 is 120 times TIME_INIT (5000).
	 */
	public static final int TIME_INIT_MAX = 600000;
	/**
	 * Multiplied by FILETHREAD_SLEEPTIME, this gives 30 x 1000 = 30000.
	 */
	public static final int FILETHREAD_SLEEPCNT = 30;
	public static final int FILETHREAD_SLEEPTIME = 1000;


	//******************************************************************************
	//閉塞情報取得に関わるModelデータバージョン
	//※閉塞機能のコンフリクト回避のため、公開関数は使用しない
	//その代わりModelManagerプロパティから最大時のバージョンを取得する
	//******************************************************************************
	/** ModelVersion (RAID関連情報) */
	public static final short MODELDATA_VERSION_RAID = 7;
	/**
	 * 3 against 7 for MODELDATA_VERSION_RAID; both are final, so of these version numbers only
	 * MODELDATA_VERSION below can change.
	 */
	public static final short MODELDATA_VERSION_HM = 3;
	/**
	 * Non-final and set from MODELDATA_VERSION_RAID during class initialization, so it reads 7
	 * until code assigns another short, such as MODELDATA_VERSION_HM. Being non-final, it is not
	 * inlined, and every read goes through the field at run time.
	 */
	public static short MODELDATA_VERSION = MODELDATA_VERSION_RAID;
	/** ModelVersion (デフォルト) */
	public static final short MODELDATA_VERSION_DEF = 0;

	//******************************************************************************
	// 処理結果
	//******************************************************************************
	/**
	 * ModelMangerなどでの処理：通常終了
	 */
	public static final int RTN_NORMAL = 0;
	/**
	 * ModelMangerなどでの処理：異常終了
	 */
	public static final int RTN_ERROR = -1;

	/**
	 * バージョン詳細情報の結果格納用 <br>リフレッシュ要求発行のデータ更新エラー用
	 */
	public static final int VERRTN_REFRESH	= 1;
	/**
	 * バージョン詳細情報の結果格納用 <br>APPLY REFRESH
	 */
	public static final int VERRTN_ALLREFRESH	= 2;
	/**
	 * バージョン詳細情報の結果格納用 <br>リフレーッシ型以外の更新エラー用
	 */
	public static final int VERRTN_RENEWDATA	= 3;

	/**
	 * The four comparison results take 0 to 3 with no gaps.
	 */
	public static final int MODELVER_NOTDIFF = 0;
	public static final int MODELVER_NVERDIFF = 1;
	public static final int MODELVER_EQUIP = 2;
	public static final int MODELVER_NOTEQUIP = 3;

	//VersionMgrステータス
	public static final int VERSTATUS_NEW = 0;
	/**
	 * Version-manager states count up by one from VERSTATUS_NEW (0) to 9. The READVER and REQDATA
	 * states come in pairs for the _P, _R and _A suffixes at 2-3, 4-5 and 6-7.
	 */
	public static final int VERSTATUS_INIT = 1;
	public static final int VERSTATUS_READVER_P = 2;
	public static final int VERSTATUS_REQDATA_P = 3;
	public static final int VERSTATUS_READVER_R = 4;
	public static final int VERSTATUS_REQDATA_R = 5;
	public static final int VERSTATUS_READVER_A = 6;
	public static final int VERSTATUS_REQDATA_A = 7;
	public static final int VERSTATUS_WAITRENW = 8;
	/**
	 * 9 is the highest version-manager state.
	 */
	public static final int VERSTATUS_POSTPROCESS = 9;

	//VersionPoller起動要因
	public static final int VERREQ_POLLER = 0;
	/**
	 * The request causes 0 to 5 are distinct, with VERREQ_NONE at -1. VERREQ_REFRESH and
	 * VERREQ_ALLREFRESH share 1 and 2 with VERRTN_REFRESH and VERRTN_ALLREFRESH, which belong to a
	 * separate group.
	 */
	public static final int VERREQ_REFRESH = 1;
	public static final int VERREQ_ALLREFRESH = 2;
	/**
	 * Declared between 2 and 3, but -1 is lower than every other cause.
	 */
	public static final int VERREQ_NONE = -1;
	public static final int VERREQ_APPLY_REFRESH = 3;
	public static final int VERREQ_RETRY = 4;
	/**
	 * 5 is the highest cause declared.
	 */
	public static final int VERREQ_KEYVALUE_REFRESH=5;

	//******************************************************************************
	// ポート関連
	//******************************************************************************
	/** ポート装着不可ビット情報取得用 */
	public static int PORT_INV_BIT_FST = 0x00;
	/**
	 * Non-final like PORT_INV_BIT_FST. The default 0x7F is 127, the same number as the default
	 * NUM_MAX_PORT_LDKC, but the two fields are independent.
	 */
	public static int PORT_INV_BIT_SND = 0x7F;

	//******************************************************************************
	// LU関連
	//******************************************************************************
	/** LUSEの個数取得、配列インデックスの▲1処理用 */
	public static final int LUSE_NEXT_IDX = 1;

	/** ビット検査用 */
	public static final int MAX_BIT_SET = 64;

	/** LDEVに適用されている保護機能 なし */
	public static final int NOT_EQIP_LDEV_GUARD		= 0;

	/** kindの変換 */
	public static final int MAX_BIT_INT = 32;

	//******************************************************************************
	// OEM区別
	//******************************************************************************
	/** OEM判別情報 ベンダーマスク */
	public static final int OEM_VENDER_MASK			= 0xFF0000;
	/** OEM判別情報 言語マスク */
	public static final int OEM_LANG_MASK			= 0x00FF00;
	/** OEM判別情報 機種コードマスク */
	public static final int OEM_MODEL_MASK			= 0x0000FF;
	/** OEM判別情報 自社ベンダー */
	public static final int OEM_VENDER_HITACHI		= 0x010000;
	/** OEM判別情報 OEMベンダー */
	public static final int OEM_VENDER_HP			= 0x020000;
	/** OEM判別情報 英語 */
	public static final int OEM_LANG_EN				= 0x004000;
	/** OEM判別情報 日本語 */
	public static final int OEM_LANG_JP_PCM			= 0x007000;
	/** OEM判別情報 日本語 */
	public static final int OEM_LANG_JP_M				= 0x008000;
	/** OEM判別情報 日本語 */
	public static final int OEM_LANG_JP				= 0x00F000;
	/** OEM判別情報 FCモデル */
	public static final int OEM_MODEL_FC			= 0x000003;
	/** OEM判別情報 RK300モデル */
	public static final int OEM_MODEL_RK			= 0x000004;
	/** OEM判別情報 SilverModel(RK55C左右対称以外のモデル) */
	public static final int OEM_MODEL_SILVER		= 0x000006;

	//******************************************************************************
	// RefreshMgr
	//******************************************************************************
	/**
	 * RflashManagerでの処理 <br> クラスデータタイプ判定用
	 */
	public static final Class INT_CLASS	= int.class;
	/**
	 * RefreshManagerでの処理 <br> リフレッシュ判定用
	 */
	public static final int KIND_REFRESH_RMI	= 0;
	/**
	 * RefreshManagerでの処理 <br> リフレッシュ判定用
	 */
	public static final int KIND_REFRESHALL_RMI	= 1;
	/**
	 * RefreshManagerでの処理 <br> リフレッシュ判定用
	 */
	public static final int KIND_REFRESH_NONE	= -1;
	/**
	 * RefreshManagerでの処理 <br> リフレッシュ判定用
	 */
	public static final int KIND_REFRESH_VIEW	= 0;
	/**
	 * RefreshManagerでの処理 <br> リフレッシュ判定用
	 */
	public static final int KIND_REFRESH_ALL	= 1;
	/**
	 * RefreshManagerでの処理 <br> リフレッシュ判定用
	 */
	public static final int KIND_APPLY_REFRESH	= 2;
	/**
	 * RefreshManagerでの処理 <br> リフレッシュ完了待ち　ループ回数
	 */
	public static final int REFRESHEND_WAIT	= 5000;
	/**
	 * リフレッシュスレッドでの処理 <br> sleep時間
	 */
	public static final int REFTHREAD_WAIT	= 5000;
	/**
	 * ApplyRefresh 制限時間
	 */
	public static final int REFRESH_TIME_LIMIT = 60 * 60 * 1000;

	/**
	 * バージョン更新チェック無効
	 */
	public static final int VER_CHK_BIT_NO_SPECIFIC =	0;

	/**
	 * バージョン更新チェックビット
	 * プール（フラグ設定時は交換ＢＯＸも含める）
	 *
	 */
	public static final int HEAD_POOLVOL_JUDG = 0x80000000;

	/**
	 * ＶｅｒｓｔａｔＰｒｏｐｅｒｔｉｅｓ
	 * 待機時間制限
	 */
	public static final int VERSTAT_WACTHTIME_LIMIT =	15 * 60 * 1000;
	/**
	 * ＶｅｒｓｔａｔＰｒｏｐｅｒｔｉｅｓ
	 * 待機時間
	 */
	public static final int VERSTAT_WATCHTIME = 5000;
	/**
	 * JS用タイマーチェック処理 タイマー
	 * （3分ごとに動作）
	 */
	public static final int REF_READ_TIME = 180;

	/**
	 * ＩＳＩ＿Ｔｅｃｈ_ＳＨＡＲＥ＿ＰＶＯＬ＿ＯＦＦ＿ＮＧ
	 *  暗号鍵検証済みＦｌａｇが暗号鍵を破棄した場合に解除される。
	*/
	public static final int VALID_ENCKEY = 1;

	/**
	 * ログ種別
	 * DKC用
	 */
	public static final int LOGKIND_DKC = 0;
	/**
	 * ログ種別
	 * SVP用
	 */
	public static final int LOGKIND_SVP = 1;

	/** リソースNickNameKind: LDEV（欝） */
	public static final int RESOURCE_NAME_TYPE_LDEVNICKNAME	= 0x01;
	/** リソースNickNameKind: HDTPoolName（欝） */
	public static final int RESOURCE_NAME_TYPE_POOLNAME		= 0x02;

	/**
	 *プールKind:Dp用プール
	 */
	public static final int PBTSM_POOL_KIND_DP = 0x02;

	/**
	 *プールKind:マルチフラッシュ用プール
	 */
	public static final int PBTSM_POOL_KIND_MFDP = 0x03;

	/**
	 * Pool TSM mode 自動モード（ 01 ：無効 / 11 ：有効 / 00 ：停止 ）
	 *
	 */
	public static final int PBTSM_AUTO_MODE_BIT = 0x40;

	/**
	 *Pool TSM mode 情報取得有効（ 01 ：無効 / 11 ：有効 / 00 ：停止 ）
	 *
	 */
	public static final int PBTSM_ENABLE_BIT = 0x80;

	/**********************************************************/
	/* DKC機種                                               */
	/**********************************************************/
	/** 機種：HM(R400) */
	public static final int DKCKIND_HM	= 1;
	/** 機種：RAID */
	public static final int DKCKIND_RAID	= 2;
	/** 機種：不明(これからリソース取得する機種など) */
	public static final int DKCKIND_UNKNOWN	= 0;

	/**
	 * These three machine sizes use 1, 2 and 3. DKCKIND_HM_S equals DKCKIND_HM and DKCKIND_HM_M
	 * equals DKCKIND_RAID, so a bare value does not show which of the two groups it came from.
	 */
	public static final int DKCKIND_HM_S = 1;
	public static final int DKCKIND_HM_M = 2;
	/**
	 * 3 is the largest size, with the same H suffix as MAX_DB_NUM_HM_H (48).
	 */
	public static final int DKCKIND_HM_H = 3;

	/** HM識別文字列 */
	public static final String DKCKIND_STR_HM				= "83";
	/** RAID識別文字列 */
	public static final String DKCKIND_STR_RAID				= "80";

	/**	SMPL pairinfo.getPairVolPosInfo がペアなし*/
	public static final int PAIRVOL_POS_SMPL				= 0x00000000;
	/**	PVOL pairinfo.getPairVolPosInfo がＰＶＯＬ*/
	public static final int PAIRVOL_POS_TC_PVOL			= 0x00000001;
	/**	SVOL pairinfo.getPairVolPosInfo がＳＶＯＬ*/
	public static final int PAIRVOL_POS_TC_SVOL			= 0x00000002;
	/** PVOL pairinfo.getPairVolPosInfo がＰＶＯＬ(si) */
	public static final int PAIRVOL_POS_SI_PVOL			= 0x00000004;
	/** SVOL pairinfo.getPairVolPosInfo がＳＶＯＬ(si) */
	public static final int PAIRVOL_POS_SI_SVOL			= 0x00000008;
	/** RESERVE pairinfo.getPairVolPosInfo がValVOL(si) */
	public static final int PAIRVOL_POS_SI_RESERVEVOL	= 0x00000010;

	/**	PVOL pairinfo.getPairVolPosInfo がＰＶＯＬ (MF)*/
	public static final int PAIRVOL_POS_TCMF_PVOL			= 0x00000020;
	/**	SVOL pairinfo.getPairVolPosInfo がＳＶＯＬ (MF)*/
	public static final int PAIRVOL_POS_TCMF_SVOL			= 0x00000040;
	/** PVOL pairinfo.getPairVolPosInfo がＰＶＯＬ(MF) */
	public static final int PAIRVOL_POS_SIMF_PVOL			= 0x00000080;
	/** SVOL pairinfo.getPairVolPosInfo がＳＶＯＬ(MF) */
	public static final int PAIRVOL_POS_SIMF_SVOL			= 0x00000100;
	/** RESERVE pairinfo.getPairVolPosInfo がRESERVEVOL(SIMF) */
	public static final int PAIRVOL_POS_SIMF_RESERVEVOL	= 0x00000200;

	/**	UR(JS) PVOL pairinfo.getPairVolPosInfo がＰＶＯＬ    Bit:12*/
	public static final int PAIRVOL_POS_UR_PVOL			= 0x00001000; //12
	/**	UR(JS) SVOL pairinfo.getPairVolPosInfo がＳＶＯＬ    Bit:13*/
	public static final int PAIRVOL_POS_UR_SVOL			= 0x00002000; //13

	/**	URMF PVOL pairinfo.getPairVolPosInfo がＰＶＯＬ      Bit:17*/
	public static final int PAIRVOL_POS_URMF_PVOL			= 0x00020000; //17
	/**	URMF SVOL pairinfo.getPairVolPosInfo がＳＶＯＬ      Bit:18*/
	public static final int PAIRVOL_POS_URMF_SVOL			= 0x00040000; //18

	/**	Snapshot PVOL pairinfo.getPairVolPosInfo がＰＶＯＬ  Bit:22*/
	public static final int PAIRVOL_POS_SNAPSHOT_PVOL		= 0x00400000; //22
	/**	Snapshot SVOL pairinfo.getPairVolPosInfo がＳＶＯＬ  Bit:23*/
	public static final int PAIRVOL_POS_SNAPSHOT_SVOL		= 0x00800000; //23

	/**	FC PVOL pairinfo.getPairVolPosInfo がＰＶＯＬ  Bit:24*/
	public static final int PAIRVOL_POS_FC_PVOL				= 0x01000000; //24
	/**	FC SVOL pairinfo.getPairVolPosInfo がＳＶＯＬ  Bit:25*/
	public static final int PAIRVOL_POS_FC_SVOL				= 0x02000000; //25

	/**	HA PVOL pairinfo.getPairVolPosInfo がＰＶＯＬ */
	public static final int PAIRVOL_POS_HA_PVOL				= 0x00000400;
	/**	HA SVOL pairinfo.getPairVolPosInfo がＳＶＯＬ */
	public static final int PAIRVOL_POS_HA_SVOL				= 0x00000800;

	/**	HAMF PVOL pairinfo.getPairVolPosInfo がＰＶＯＬ */
	public static final int PAIRVOL_POS_HAMF_PVOL				= 0x04000000;
	/**	HAMF SVOL pairinfo.getPairVolPosInfo がＳＶＯＬ */
	public static final int PAIRVOL_POS_HAMF_SVOL				= 0x08000000;

	/**	ローカルコピーのペアボリューム判定対象 */
	public static final int LOCALCOPYGETPAIRVOL = PAIRVOL_POS_SI_PVOL | PAIRVOL_POS_SIMF_PVOL |
			PAIRVOL_POS_FC_PVOL | PAIRVOL_POS_FC_SVOL;

	/**
	 * pairinfo.getPairVolPosInfo に設定するPVOL/SVOL種別
	 * ローカルコピー向け
	 */
	public static final int LOCALCOPY_BITMAP = PAIRVOL_POS_SI_PVOL | PAIRVOL_POS_SI_SVOL |
			PAIRVOL_POS_SIMF_PVOL | PAIRVOL_POS_SIMF_SVOL | PAIRVOL_POS_SNAPSHOT_PVOL | PAIRVOL_POS_SNAPSHOT_SVOL |
			PAIRVOL_POS_FC_PVOL | PAIRVOL_POS_FC_SVOL;

	/************************************************************************************************************/
	/* CTGステータス																				*/
	/************************************************************************************************************/
	/**
	 * CTGステータス： Thin Image </br>
	 *		※ShadowImageとThinImageは同時に使用できないため、同じBitを共用	</br>
	 */
	public static final short CTG_STAT_USED_THINIMAGE			= 0x0004;

	/**
	 * CTGステータス： Resource Partition </br>
	 *		※RaidManager(MF)、ResorcePartitionの使用可否。ResorcePartitionはOEM判定不可

	 */
	public static final short CTG_STAT_USED_RAIDMGR_MF				= 0x0008;

	/**
	 * CTGステータス： Snapshot(Pair復帰保証をするポリシを持っているCTG)  </br>
	 *		※ShadowImageとサブとCTGIDは重複することがない。
	 */
	public static final short CTG_STAT_USED_SNAPSHOT				= 0x0010;

	/**
	 * CTGステータス： ShadowImage or Snapshot(PairにCTGIDは設定済み)  </br>
	 */
	public static final short CTG_STAT_USED_SI_OR_SNAPSHOT		= 0x0020;

	/**
	 * CTGステータス： PairがCTG設定済	</br>
	 *		 TC / UR がported
	 */
	public static final short CTG_PAIR_REGIST					= 0x0040;

	/**
	 * CTGステータス： CTG使用されている。</br>
	 * ・CTG設定済
	 * ・リソースパーテーション登録済
	 */
	public static final short CTG_USED							= (short)0x0080;

	// CTG Index表現のため使用
	public static final int CTG_INDEX_DIGIT = 4;

	/***********************************************************************************************************/
	/** RelationStatus */
	/***********************************************************************************************************/
	/** Relationstatus PVOL */
	public static final int FCRELATION_STAT_PVOL = 0x00000001;
	/** Relationstatus SVOL */
	public static final int FCRELATION_STAT_SVOL = 0x00000002;
	/** Relationstatus シンプレックス状態 */
	public static final int FCRELATION_STAT_SUSPEND = 0x00010000;
	/** Relationstatus 復旧失敗Kind */
	public static final int FCRELATION_STAT_FAILEDSTAT = 0x00020000;
	/** Relationstatus FCv2VOL */
	public static final int FCRELATION_STAT_FCV2_VOL = 0x00100000;
	/** Relationstatus FCSEVOL */
	public static final int FCRELATION_STAT_FCSE_VOL = 0x00200000;

	/** RelationExStatus主ＳＰＴ */
	public static final int FCRELATION_EXSTAT_MAINSPT = 0x10000000;
	/** RelationExstatus　FCV2PVOLKind */
	public static final int FCRELATION_EXSTAT_FCV2_PVOL = 0x00000010;
	/** RelationExstatus　FCV2SVOLKind */
	public static final int FCRELATION_EXSTAT_FCV2_SVOL = 0x00000020;
	/** RelationExstatus　FCV2ErrVOLKind */
	public static final int FCRELATION_EXSTAT_FCV2_ERRVOL = 0x00000040;
	/** RelationExstatus　FCSEPVOLKind */
	public static final int FCRELATION_EXSTAT_FCSE_PVOL = 0x00000100;
	/** RelationExstatus　FCSESVOLKind */
	public static final int FCRELATION_EXSTAT_FCSE_SVOL = 0x00000200;
	/** RelationExstatus　FCSEErrVOLKind */
	public static final int FCRELATION_EXSTAT_FCSE_ERRVOL = 0x00000400;
	/** RelationExstatus　FCSEページ不足状態 */
	public static final int FCRELATION_EXSTAT_FCSE_PFUL = 0x00000800;

	/***********************************************************************************************************/
	/** Thin Image PoolStatus 定数 */
	/***********************************************************************************************************/
	/**　Pool状態：正常 */
	public static final short SNAPSHOT_POOL_STAT_NORMAL	= 0x0000;
	/** Pool状態：閉塞中 */
	public static final short SNAPSHOT_POOL_STAT_FULL_USED		= (short)0x0080;
	/**　Pool状態：閉塞フラグが黄色のもの */
	public static final short SNAPSHOT_POOL_STAT_EX			= 0x0040;

	/**********************************************************************************************************/
	/** ペア状態に基づくSVOL種別取得用定数																	  */
	/**********************************************************************************************************/
	public static final String STR_GET_VOL_POS = SJmoReplicationPairVolPosInfo.class.getName();

	/** C.U.Option：デフォルトCopyMax Track List Indexを置換できる */
	public static final int CUOPT_DEFCOPYMAXTRACK_LIST_INDEX = 0;
	/** ペア情報格納用：PVOLハッシュ用Key */
	public static final String STR_PVOL_LIST = "STR_PVOL_LIST";
	/** ペア情報格納用：SVOLハッシュ用Key */
	public static final String STR_SVOL_LIST = "STR_SVOL_LIST";
	/** ペア情報格納用：None Pairハッシュ用Key */
	public static final String STR_NONPAIR_LIST = "STR_NONPAIR_LIST";
	/** ペア情報格納用：配列の要素数 */
	public static final int QS_ONE_PAIRINF_LIST = 2;
	/** ペア情報格納用：PVOLインデックス */
	public static final int QS_ONE_PAIRINF_LIST_PVOL_INDEX = 0;
	/** ペア情報格納用：SVOLインデックス */
	public static final int QS_ONE_PAIRINF_LIST_SVOL_INDEX = 1;

	/** RMIペア情報 SVOL Kindに適用する SVOL種別:スナップショット2  */
	public static final int RMI_SVOL_KIND_SNAPSHOT = 2;

	/****************************/
	/* ビット操作用定数 */
	/****************************/
	/** 最下位bitにON */
	public static final int RIGHT_BIT_ON = 0x00000001;
	/**
	 * 0x80000000 sets only bit 31, which makes the int negative (Integer.MIN_VALUE, -2147483648).
	 * Test it with (x & LEFT_BIT_ON) != 0, not with a greater-than-zero check. HEAD_POOLVOL_JUDG
	 * and CU_JDT_BIT hold the same bit.
	 */
	public static final int LEFT_BIT_ON = 0x80000000;

	/**
	 * The pool kinds are single bits, 0x01 here and 0x08 for POOL_KIND_THINIMAGE, so they share no
	 * bits and a bitwise AND tests each one on its own.
	 */
	public static final int POOL_KIND_SNAPSHOT = 0x01;
	public static final int POOL_KIND_THINIMAGE = 0x08;

	/** ISI&QS&Snapshot */
	public static final int PAIRVOLPOS_SIANDQS = 0x0002;
	/** SIMF */
	public static final int PAIRVOLPOS_SIMF = 0x0008;
	/** TC */
	public static final int PAIRVOLPOS_TC = 0x0001;
	/** TCMF */
	public static final int PAIRVOLPOS_TCMF = 0x0004;
	/** UR */
	public static final int PAIRVOLPOS_UR = 0x0020;
	/** URMF */
	public static final int PAIRVOLPOS_URMF = 0x0040;
	/** HA */
	public static final int PAIRVOLPOS_HA = 0x0080;

	/** HAMF */
	public static final int PAIRVOLPOS_HAMF = 0x0100;

	/** ALL */
	public static final int PAIRVOLPOS =
			PAIRVOLPOS_SIANDQS | PAIRVOLPOS_SIMF | PAIRVOLPOS_TC | PAIRVOLPOS_TCMF |
			PAIRVOLPOS_UR | PAIRVOLPOS_URMF | PAIRVOLPOS_HA | PAIRVOLPOS_HAMF;
	/** ダミーペア情報用Index */
	public static final int DUMMY_LDEVINDEX = 1;
	/** Pair情報 +0:Server Info */
	public static final int DUMMY_PAIRINFO = 0;



	//パブリッククラウドPairInfo対応
	public static final short PP_PAIRINF_SI = 0x0008;
	/**
	 * With PP_PAIRINF_SI (0x0008) and PP_PAIRINF_QS (0x0002), the three flags occupy the separate
	 * bits 3, 2 and 1.
	 */
	public static final short PP_PAIRINF_SIMF = 0x0004;
	public static final short PP_PAIRINF_QS = 0x0002;

	/**
	 * The cast to short is needed because 0x8000 is 32768, above Short.MAX_VALUE; the stored value
	 * is -32768, with only bit 15 set.
	 */
	public static final short PP_PAIRINF_CLIENT = (short)0x8000;

	/**
	 * 0x800E is the OR of PP_PAIRINF_CLIENT 0x8000, PP_PAIRINF_SI 0x0008, PP_PAIRINF_SIMF 0x0004
	 * and PP_PAIRINF_QS 0x0002; as a short it reads -32754.
	 */
	public static final short PP_CLIENT = (short)0x800E;
	/**
	 * 0x1000 is 4096, the same as TC_PAIRLDEVINDEX_MAX and twice UR_PAIR_LDEVINDEX_MAX (0x800,
	 * 2048).
	 */
	public static final int PAIRLDEVINDEX_MAX = 0x1000;

	/** TC CTG用LDEVMAX数(キャプチャー処理用)*/
	public static final int TC_PAIRLDEVINDEX_MAX = 0x1000;
	/** URCTG関連のペア最大数(キャプチャ処理用)*/
	public static final int UR_PAIR_LDEVINDEX_MAX = 0x800;
	/** SIのPrimaryVolume*/
	public static final int ATTRIBUTE_SISIMFPRIMARYVOL = 0x0004;
	/** SIのSIMFのPV/SVで使用される予備Vol*/
	public static final int ATTRIBUTE_SISIMFRESERVEVOL = 0x0080;
	/** PairInfo取得最大要求数、要求数はペア最大数から*/
	public static final int PAIRINFGETMAXCOUNT = 0x19;
	/*二重定義*/
	public static final int LOCALREPLICATION_OBJRMISIZE = 4;
	/**
	 * The four info kinds take 0 to 3, one for each of the four slots counted by
	 * LOCALREPLICATION_OBJRMISIZE.
	 */
	public static final int SI_SUMMARYINFO = 0;
	public static final int SI_PAIRVOLUMEINFO = 1;
	public static final int QS_SUMMARYINFO = 2;
	public static final int QS_PAIRVOLUMEINFO = 3;
	/**
	 * KIND_MAINFRAME (0) and KIND_OPEN (1) are shorts, so comparing them with an int widens them
	 * without loss.
	 */
	public static final short KIND_MAINFRAME = 0;
	public static final short KIND_OPEN = 1;
	/** スナップショットKind:マルチ世代ムチャンネルKindPairOPtion用OBジェクトサイズ*/
	public static final int LOCALREPLICATION_PAIROPTION_OBJSIZE  = 2;
	/**
	 * Shares 0 with KIND_MAINFRAME, so the value alone does not tell the two kinds apart.
	 */
	public static final short KIND_CTG = 0;
	/** モデル機構のログファイル名 */
	public static final String LOGFILESTR_MODEL = "SN_Model.log";

	public static final int QSPAIR_KIND_DYNAMICSS = 1;

	/** SlaveVolのKind 保護なし*/
	public static final short SVOL_STAT_NO_PROTECT = 0;
	/** SlaveVolのKind 保護あり*/
	public static final short SVOL_STAT_PROTECT = 2;

	/* 空きCUIndex用Value */
	public static final int CU_FREE	= 1;
	/**
	 * CU_INVALID (-1) lies outside the CU range NUM_MIN_CU_LDKC 0 to NUM_MAX_VIRTUAL_CU_LDKC 254,
	 * so it cannot collide with a real CU number. CU_FREE is 1, which lies inside that range.
	 */
	public static final int CU_INVALID	= -1;

	/** RemoteReplication リロケーション処理のデフォルト値（0リロケーション無し、1リロケーション開始待ち）*/
	public static final int MRCU_RTTIME_DEFAULT = 1;

	//***********************************************************************************************************/
	//リモートコピーCTGID
	/***********************************************************************************************************/
	public static final int TC_CTGID_MASK = 0x03FF;

	/** RMIGetLDEVID値range */
	public static final short GETRMI_JNLG_RANGE = 0x0001;

	/** フェーズ4RMI GetPairInfo自作PPインデックス配列の要素数(OPENリモートコピー用) */
	public static final int TC_PAIR_PP_OPEN = 17;
	/** フェーズ4RMI GetPairInfo自作PPインデックス配列の要素数(メインフレームリモートコピー用) */
	public static final int TC_PAIR_PP_MF = 16;
	/** RMIGetMRCUID値のRange */
	public static final int GETRMI_MRCU_RANGE = 0x00;
	/** フェーズ4RMCPオプションに関する機能フラグの範囲 */
	public static final int RMCPCUOPT_FUNCSW_LENGTH = 2;
	/** フェーズ4ECTG関連機能 エクステントグループ1本当たり */
	public static final short UR_PAIR_PP_OPEN = 0x0001;
	/**
	 * 0x0000 for MF against 0x0001 for UR_PAIR_PP_OPEN, the same 0 and 1 split as KIND_MAINFRAME
	 * and KIND_OPEN.
	 */
	public static final short UR_PAIR_PP_MF = 0x0000;
	/** フェーズ4ペア種別の種類 */
	/** PairRole:PVOL */
	public static final int UR_PAIR_KIND_PVOL = 0;
	/** ペアステータス：シンプレックス */
	public static final int UR_PAIR_STATUS_SMPL = 0;
	/** ペアステータス：デュープレックス */
	public static final int UR_PAIR_STATUS_DPLX = 2;
	/** CTGの状態定義*/
	/** エクステントグループ有効*/
	public static final int UR_PAIR_CTG_ENABLE		= 1;
	/** エクステントグループ無効*/
	public static final int UR_PAIR_CTG_DISABLE		= 0;

	/** フェーズ8PairInfo自作PPインデックス配列の要素数 */
	public static final short HA_PAIR_PP_OPEN = 0x0001;

	/** VSMリフレッシュ 温度異常ステータス定数*/
	public static final byte INVALID_TEMP_DEGREE_C = -128;

	/**
	 * The virtual DKC codes are the bytes 1 to 4, and each fits in a signed byte without a cast.
	 */
	public static final byte VIRTUAL_DKC_RAID500 = 0x01;
	public static final byte VIRTUAL_DKC_RAID600 = 0x02;
	public static final byte VIRTUAL_DKC_RAID700 = 0x03;
	public static final byte VIRTUAL_DKC_RAID800 = 0x04;
	/**
	 * The reference is final, but the HashSet stays modifiable; the static block below fills it
	 * during class initialization, which the JVM completes before other classes can read the
	 * field. contains has to be given a Byte: a byte constant boxes to Byte and matches, while an
	 * int such as 1 boxes to Integer and returns false.
	 */
	public static final Set<Byte> HM_SUPPORTED_VIRTUAL_DKC_RAID = new HashSet<Byte>();

	static {
		// Each add autoboxes the byte constant through Byte.valueOf; the four values are distinct,
		// so the set ends up with four elements.
		HM_SUPPORTED_VIRTUAL_DKC_RAID.add(VIRTUAL_DKC_RAID500);
		HM_SUPPORTED_VIRTUAL_DKC_RAID.add(VIRTUAL_DKC_RAID600);
		HM_SUPPORTED_VIRTUAL_DKC_RAID.add(VIRTUAL_DKC_RAID700);
		HM_SUPPORTED_VIRTUAL_DKC_RAID.add(VIRTUAL_DKC_RAID800);
	}

	/** SvPRecover実行回数最大値*/
	public static final int SVPRECOVER_CNT_MAX = 3;

	/**
	 * 2, the same count as the 0 and 1 pairs DATAMODE_ORG/DATAMODE_CPY and
	 * DATA_MODE_PRM/DATA_MODE_STB.
	 */
	public static final int MAX_DATA_NUM = 2;

	/**
	 * Copies MAX_PORT_LDKC (128) once during class initialization; both fields are non-final, and
	 * reassigning MAX_PORT_LDKC later leaves this field at its old value.
	 */
	public static int MAX_PORTNUM = MAX_PORT_LDKC;
	/**
	 * Shifting an int right by 16 keeps its upper 16 bits: 0x12345678 >>> 16 is 0x1234.
	 */
	public static final int SFT_HIWORD = 16;
	/**
	 * 255 is 0xFF, the same as MASK_LDEV, and x & MASK_LOWBYTE keeps only the lowest byte, so
	 * 0x1234 & 255 is 0x34.
	 */
	public static final int MASK_LOWBYTE = 255;
	public static final int NUM_LDKC0 = 0;
	/**
	 * 32767 equals Short.MAX_VALUE, the largest value a short can hold.
	 */
	public static final int NUM_SHORT_MAX = 32767;
	/**
	 * Holds the same bit as LEFT_BIT_ON, so as an int it is negative.
	 */
	public static final int CU_JDT_BIT = 0x80000000;
	/** リソース情報取得時のJOBのMAXサイズ：GetPGDetailは32kより多いObjKeyを指定しても、32kまでの取得しかしない*/
	public static final int GETMAX_PG_DTL = 32 * 1024;
	/**
	 * 32 * 1024 is 32768, the same cap as GETMAX_PG_DTL.
	 */
	public static final int GETMAX_VDEV_DTL = 32 * 1024;
	/**
	 * DATA_MODE_PRM (0) and DATA_MODE_STB (1) use the same numbers as DATAMODE_ORG and
	 * DATAMODE_CPY but are separate constants.
	 */
	public static final int DATA_MODE_PRM = 0;
	public static final int DATA_MODE_STB = 1;
	/**
	 * 60 * 1000 is 60000, written in the same style as REFRESH_TIME_LIMIT's 60 * 60 * 1000.
	 */
	public static final int VERPOLLER_DEFTIME = 60 * 1000;
	public static final int VERWAIT_RENEW = 100;
	/**
	 * VERWAIT_WAITTIME times VERWAIT_WAITNUM is 100 x 100 = 10000.
	 */
	public static final int VERWAIT_WAITTIME = 100;
	public static final int VERWAIT_WAITNUM = 100;
	/**
	 * 3 retries here against VERPOLLER_RETRY's 5 on the next line; the two values are independent.
	 */
	public static final int VER_RETRY_MAX = 3;
	public static final int VERPOLLER_RETRY = 5;
	/**
	 * Twice VERWAIT_WAITNUM; multiplied by VERWAIT_WAITTIME (100), it gives 20000.
	 */
	public static final int VERWAIT_WAITNUM_P = 200;
	/**
	 * MODELFIN_WAITENUM x MODELFIN_WAITETIME is 36 x 5000 = 180000.
	 */
	public static final int MODELFIN_WAITENUM = 36;
	public static final int MODELFIN_WAITETIME = 5000;
	/**
	 * The 25 VERTDK_ codes that follow are all different from one another. They are declared in no
	 * numeric order and range from 0x0000 to 0x0184.
	 */
	public static final int VERTDK_EQHDEV = 0x0092;
	public static final int VERTDK_EQRE = 0x0003;
	public static final int VERTDK_EXTCNCT_CNF = 0x00CB;
	public static final int VERTDK_EXTCNCT_CNF2 = 0x00CC;
	public static final int VERTDK_EXTCNCT_DEV = 0x00C8;
	public static final int VERTDK_EXTCNCT_WWN = 0x00C9;
	public static final int VERTDK_FCSP = 0x0184;
	public static final int VERTDK_FIBR = 0x0083;
	public static final int VERTDK_HDEV = 0x0027;
	public static final int VERTDK_LMCP = 0x0024;
	public static final int VERTDK_LUEX = 0x0084;
	public static final int VERTDK_LUSEC = 0x0060;
	public static final int VERTDK_MNGLDV = 0x001D;
	public static final int VERTDK_MNGVDS = 0x001E;
	public static final int VERTDK_NLPA = 0x0082;
	public static final int VERTDK_PHRE = 0x0000;
	public static final int VERTDK_VDEV = 0x0007;
	public static final int VERTDK_DKCF = 0x0006;
	public static final int VERTDK_LPR_00 = 0x0150;
	public static final int VERTDK_TUNI = 0x0012;
	public static final int VERTDK_DRVF = 0x0008;
	public static final int VERTDK_VTOH = 0x0026;
	public static final int VERTDK_CBAK = 0x000C;
	public static final int VERTDK_SYSO = 0x0011;
	public static final int VERTDK_CBEXT = 0x0028;
	/**
	 * 0x0061 is 97 in decimal, while MODELDATAMGR_KEYNUM_HM is written in decimal as 89, so the
	 * RAID count is 8 higher.
	 */
	public static final int MODELDATAMGR_KEYNUM_RAID = 0x0061;
	public static final int MODELDATAMGR_KEYNUM_HM = 89;
	/**
	 * Non-final and set from MODELDATAMGR_KEYNUM_RAID (97) during class initialization, the same
	 * pattern as MODELDATA_VERSION, so it holds the RAID figure until code assigns another value,
	 * such as MODELDATAMGR_KEYNUM_HM.
	 */
	public static int MODELDATAMGR_KEYNUM = MODELDATAMGR_KEYNUM_RAID;

	public static final int MDL_FCOPY_COUNT = 30;

	/**以下   二重定義*/
	public static final long MDL_REC_ZERO_PAGES = 536870912L;
	/**
	 * "Mgr" is also the text of LOG_DATA_SUB_MGR, so String.equals cannot tell those two apart;
	 * every other log label here differs from the rest and from LOG_POS_DATA and LOG_POS_VERPOL.
	 */
	public static final String LOG_POS_MGR = "Mgr";
	public static final String LOG_POS_VERMGR = "Ver_Manager";
	public static final String LOG_POS_VERNOTICE = "Ver_Notice";
	public static final String LOG_POS_COM = "Common";
	public static final String LOG_POS_GAGT = "GetAgt";
	public static final String LOG_POS_REFMGR = "RefMgr";
	public static final String LOG_DATA_SUB_MGR = "Mgr";
	public static final String LOG_DATA_SUB_LDEV = "LDEV";
	public static final String LOG_DATA_SUB_LUNM = "LUNM";
	public static final String LOG_DATA_SUB_UTIL = "Utility";
	/**
	 * "update" is lower case, unlike the capitalised labels above it, and String.equals compares
	 * case-sensitively.
	 */
	public static final String LOG_POS_UPDATE = "update";
	public static final String STR_METHODNAME_GETSETSTATUSSX = "getSetStatusSx";

	/**
	 * END minus START is 26 - 20 = 6.
	 */
	public static final int UR_EXCTG_MILLS_START = 20;
	public static final int UR_EXCTG_MILLS_END = 26;

	/**
	 * The values 0 and 1 used for IPv4 and IPv6 repeat as ISCSI_PATH_FUNC_UVM and
	 * ISCSI_PATH_FUNC_REMOTEREPLICATION; the two pairs form separate groups.
	 */
	public static final int ISCSI_PATH_IPV4 = 0;
	public static final int ISCSI_PATH_IPV6 = 1;
	public static final int ISCSI_PATH_FUNC_UVM = 0;
	public static final int ISCSI_PATH_FUNC_REMOTEREPLICATION = 1;

	/**
	 * The server drive types run from 5 to 8 as bytes, one apart.
	 */
	public static final byte SERVER_DRIVE_TYPE_SSD_SLC = 5;
	public static final byte SERVER_DRIVE_TYPE_SSD_MLC = 6;
	public static final byte SERVER_DRIVE_TYPE_FMD = 7;
	public static final byte SERVER_DRIVE_TYPE_FMC = 8;

	/**
	 * DRIVE_TYPE_SSD shares 5 with SERVER_DRIVE_TYPE_SSD_SLC, but DRIVE_TYPE_FMC is 9 while
	 * SERVER_DRIVE_TYPE_FMC is 8, so values from the two groups cannot be swapped for one another.
	 */
	public static final byte DRIVE_TYPE_SSD = 5;
	//ノード情報(SEA統合　本数表示対応)
	public static final byte DRIVE_TYPE_FMC = 9;

	/**
	 * The two port kind numbers are 7 and 8, one apart.
	 */
	public static final int PORT_KINDNO_USERLU = 7;
	public static final int PORT_KINDNO_SYSTEMLU = 8;

	/**
	 * 0x7a is 122, inside the signed byte range of -128 to 127, so no cast is needed.
	 */
	public static final byte PKGTYPE_HNAS = 0x7a;

}
