/*
 * Central table of constants for the volume migration wizard. It holds message and error codes,
 * numeric codes for migration actions, statuses and owners alongside their text keys, and string
 * keys for table columns, dialog components and cached data. It also holds class objects used as
 * keys for model data. No logic runs here except building two arrays at class initialization.
 * driveTypeRpmColGetArray is ordered to match INDEX_PRIMARYKEY through INDEX_HDPRELATION.
 * getDelMigPlansModelKindList holds ten model instances shared by every reader of the class.
 * Several differently named constants resolve to identical values, so comparing by value cannot
 * tell such pairs apart.
 */
package lanvivan.sn2.controller.wizard.volumemigration.com;

import lanvivan.sn2.controller.wizard.volumemigration.comdialog.selectsourcevolumes.SJctrSelectSourceVolumeDC;
import lanvivan.sn2.controller.wizard.volumemigration.deleteallhistories.SJctrDeleteAllHistoriesConfirmDC;
import lanvivan.sn2.controller.wizard.volumemigration.deletemigrationplans.SJctrDeleteMigrationPlansConfirmDC;
import lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrMigrateVolumesConfirmDC;
import lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrMigrateVolumesConfirmData;
import lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrMigrateVolumesDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Declares only public static final fields and no constructor or methods, so it serves purely as a
 * namespace of values; the two array fields are created once, when the class is first initialized.
 */
public class SJctrVolumeMigrationMacro {

	/**
	 * ERR_LOGIC_ERROR has the same value as ERR_NOT_FOUND_PARAM (207006), so a caller testing the
	 * number cannot tell which name was meant, and a switch listing both as case labels would not
	 * compile.
	 */
	public static final int ERR_LOGIC_ERROR = 207006;
	public static final int ERR_NON_TARGET = 206096;
	public static final int ERR_PLANDATA_NOTHING = 206088;
	public static final int ERR_HISTDATA_NOTHING = 206087;
	public static final int MSG_HIST_PAGE_BACK = 206086;
	public static final int ERR_PLANDATA_OVER = 206090;
	public static final int ERR_PLANDATA_CONTRADICTION = 206093;
	public static final int ERR_PLANDATA_OWNERID_NG = 206089;
	public static final int ERR_PLANDATA_SRCVOL_RSGGRP_NG = 206091;
	public static final int ERR_PLANDATA_TARGETVOL_RSGGRP_NG = 206092;
	public static final int REPRESENTATIVE_ERR = 106039;
	public static final int ERROR_NO_PP_AUTH = 206094;
	/**
	 * Being 0, this selects the first and only element of such a bundled list;
	 * INDEX_RMI_THROUGH_DATA_FORCACHE carries the same value.
	 */
	public static final int RMI_THROUGH_DATA_INDEX=0;//GetThroughRMI Model一纏め。よって1つをRMI Model値として持つ。
	/**
	 * Negative, so it lies outside the owner codes 0, 1 and 255 defined further down and can never
	 * equal one of them.
	 */
	public static final int GET_MIGPLAN_OWNERID_ALL= -1;
	/**
	 * 0x4000 is 16384 history entries requested per fetch.
	 */
	public static final int HIST_ONEGET_NUM = 0x4000;//履歴情報一度に取得する数
	public static final int ERR_VM_FUNC=52;
	public static final int ERR_VM_MODULE=22;

	public static final int MODULE_CODE_HIC = 5;			// Error/Message用

	public static final int MIGRATION_SET_NUM_MAX = 8;

	//Volume Migrationの遷移を行うかエラーが表示されるかの
	//判断に用いる操作種別の定義
	public static final int ACTION_MIG_STARTED         = 1;
	public static final int ACTION_MIG_COMPLETED       = 2;
	public static final int ACTION_MIG_CANCEL_USER     = 3;
	public static final int ACTION_MIG_FAILED          = 4;
	public static final int ACTION_MIG_CANCEL_CONTROLLER  = 5;
	public static final int ACTION_MIG_CANCEL_SI       = 6;
	public static final int ACTION_MIG_CANCEL_TC       = 7;
	/**
	 * The value 8 is skipped: ACTION_MIG_CANCEL_TC is 7 and ACTION_MIG_CANCEL_UR is 9. The action
	 * codes are therefore not a contiguous range, and a lookup indexed directly by action number
	 * would need an entry for the gap.
	 */
	public static final int ACTION_MIG_CANCEL_UR       = 9;
	public static final int ACTION_MIG_CANCEL_XRC      = 10;
	public static final int ACTION_MIG_CANCEL_CC       = 11;
	//GUID for Actions
	public static final String GUID_ACTION_MIG_STARTED           = "ACTION_MIG_STARTED";
	/**
	 * Each GUID_ACTION string spells exactly the name of its numeric ACTION constant; for example,
	 * ACTION_MIG_FAILED (4) pairs with the text ACTION_MIG_FAILED.
	 */
	public static final String GUID_ACTION_MIG_COMPLETED         = "ACTION_MIG_COMPLETED";
	public static final String GUID_ACTION_MIG_CANCEL_USER       = "ACTION_MIG_CANCEL_USER";
	public static final String GUID_ACTION_MIG_FAILED            = "ACTION_MIG_FAILED";
	public static final String GUID_ACTION_MIG_CANCEL_CONTROLLER = "ACTION_MIG_CANCEL_CONTROLLER";
	public static final String GUID_ACTION_MIG_CANCEL_SI         = "ACTION_MIG_CANCEL_SI";
	public static final String GUID_ACTION_MIG_CANCEL_TC         = "ACTION_MIG_CANCEL_TC";
	public static final String GUID_ACTION_MIG_CANCEL_UR         = "ACTION_MIG_CANCEL_UR";
	public static final String GUID_ACTION_MIG_CANCEL_XRC        = "ACTION_MIG_CANCEL_XRC";
	public static final String GUID_ACTION_MIG_CANCEL_CC         = "ACTION_MIG_CANCEL_CC";
	//Migration Status
	public static final int MIGRATION_STAT_SIMPLEX =		1;
	public static final int MIGRATION_STAT_SUSPEND =		2;
	public static final int MIGRATION_STAT_RUN =			3;
	public static final int MIGRATION_STAT_SPLIT =			4;

	//GUID for Migration Status
	public static final String GUID_MIGRATION_STAT_SIMPLEX = "MIGRATION_STAT_SIMPLEX";
	/**
	 * Status codes run 1 to 4 without gaps, and each status GUID repeats its constant's name; for
	 * example, MIGRATION_STAT_RUN (3) pairs with the text MIGRATION_STAT_RUN.
	 */
	public static final String GUID_MIGRATION_STAT_SUSPEND = "MIGRATION_STAT_SUSPEND";
	public static final String GUID_MIGRATION_STAT_RUN =     "MIGRATION_STAT_RUN";
	public static final String GUID_MIGRATION_STAT_SPLIT =   "MIGRATION_STAT_SPLIT";

	//Migration Ownerの区分値の定義
	public static  final int OWNER_SN  = 0 ;			//SN2
	/**
	 * Owner codes are 0, 1 and 255. OWNER_SN shares the value 0 with VM_PLAN_OWNERID_SN, while the
	 * all-owners value -1 differs from every code here.
	 */
	public static  final int OWNER_RM  = 1 ;		    //RM
	public static  final int OWNER_HCS = 255 ;			//HCS

	//GUID for Migration Owner
	public static final String GUID_OWNER_OWN = "OWNER_OWN";
	public static final String GUID_OWNER_RM  = "OWNER_RM";
	public static final String GUID_OWNER_HCS = "OWNER_HCS";

	//GUID for MigrationType
	public static final String GUID_MIGTYPE_HUVM="MIGTYPE_HUVM";
	public static final String GUID_MIGTYPE_NORMAL="MIGTYPE_NORMAL";

	// For multilingual
	public static final String GUID_HISTORIES = "HISTORIES";
	public static final String GUID_VOLUMEMIGRATION = "VOLUMEMIGRATION";
	public static final String GUID_EXPORT = "HISTORIES_EXPORT"; // for button
	public static final String GUID_PAGE_PERIOD = "PAGE_PERIOD";
	public static final String GUID_TASKNAME_DELETEMIGRATIONPLANS = "DELETE_MIGRATION_PLANS";
	public static final String STR_BRACKET2_LEFT = "[";
	public static final String STR_BRACKET2_RIGHT = "]";
	public static final String STR_COLON = ":";
	public static final String STR_SPACE = " ";

	//Owner ID String Max size
	public static final int OWNERID_STR_DIGIT = 2;

	//progress percent size
	public static final int PERCENT_MIN = 0;
	public static final int PERCENT_MAX = 100;
	/**
	 * DATA_INVALID is -1, below PERCENT_MIN, so it cannot be mistaken for a real progress value in
	 * the 0 to 100 range; it also equals INVALID_VALUE and COMBODISPVOLTYPE_NONE.
	 */
	public static final int DATA_INVALID = -1;
	
	//Cancel種別
	public static final int SET_KIND_CANCEL_MIGRATION=0; //マイグレーションプランIDから取消

	public static final int SET_KIND_MIGRATION=1; //Migrationデータの設定始まり

	/**
	 * The set kinds are 0, 1 and 10, not a dense range, so tests should compare against these
	 * names rather than against numeric bounds.
	 */
	public static final int SET_KIND_DELETE_PEAR=10; //PearDelete用

	public static final int VM_PLAN_OWNERID_SN  = 0x00;
	/**
	 * The literal 0xFFFFFFFF does not fit as a positive int and is stored as -1, the same value as
	 * GET_MIGPLAN_OWNERID_ALL, so the two compare equal.
	 */
	public static final int VM_PLAN_OWNERID_ALL = 0xFFFFFFFF;
	public static final String STR_POOLID             = "POOLID";
	//The index of "MigrateVolumesConfirmData".
	public static final int CONFIRMDATA_INDEX = 0;
	public static final int MAP_DP_ONLY = 1;//プールが全てDPの場合のみ更新
	public static final int POOLMAP_SAME_ID_ONLY = 1;//同じプール名しかマッピングを許可しない
	/**
	 * As a multiplier, a ratio of 0.375 becomes 37.5, which puts it on the same 0 to 100 scale as
	 * PERCENT_MAX and POOL_FULL_PARCENT.
	 */
	public static final int CHANGE_PERCENT = 100;//プールマッピングが100倍したい
	/**
	 * POOL_FULL_PARCENT, VALUE_POOLCAPA_100 and VALUE_DEP_THREAHOLD_INIT are all the double 100.0,
	 * so comparisons with computed percentages stay in floating point with no integer truncation.
	 */
	public static final double POOL_FULL_PARCENT = 100.0;
	//-----for combo box display----START-----//
	public static final int COMBODISPVOLTYPE_NONE                     = -1;    // None
	public static final int COMBODISPVOLTYPE_BASIC                    =  1;    // Basic 
	public static final int COMBODISPVOLTYPE_EXTERNAL				  =  2;	   // HUVM
	public static final int COMBODISPVOLTYPE_EXTERNAL_MF              =  4;    // ExternalMF Volume
	/**
	 * The combo codes are not in declaration order: EXTERNAL_MF is 4 but is declared before
	 * DYNAMICPROVISIONING at 3, and NONE is -1. Code should rely only on the values, never on the
	 * order the constants appear in.
	 */
	public static final int COMBODISPVOLTYPE_DYNAMICPROVISIONING      =  3;	   // Thin Provisioning volume
	//-----for combo box display----END-----//
	public static final int  INDEX_PRIMARYKEY = 0;
	/**
	 * INDEX_PRIMARYKEY through INDEX_HDPRELATION (0 to 3) match the order of
	 * driveTypeRpmColGetArray: 0 is SJmoGetLdevDetail, 1 SJmoGetPgDetail, 2 SJmoGetPoolDetail and
	 * 3 SJmoGetHDPRelation. Reordering either list without the other would pair an index with a
	 * different model class.
	 */
	public static final int  INDEX_PGDETAIL    = 1;
	public static final int  INDEX_POOLDETAIL  = 2;
	public static final int  INDEX_HDPRELATION = 3;


	// Delete MigrationPlans
	public static final int MIGPLAN_INFO_INDEX   = 0;
	public static final int RSG_INFO_INDEX      = 0;
	/**
	 * Paging starts at 1, not 0, so the first history page is page 1.
	 */
	public static final int HIST_DEFAULT_PAGE   = 1;
	/**
	 * Position 0 of getDelMigPlansModelKindList holds the SJmoGetRSGgetAllRsgs instance, which is
	 * the element this index selects; inserting another model kind ahead of it would make the
	 * index pick the wrong model.
	 */
	public static final int MODEL_GETKINDLIST_RSG_INDEX = 0;
	public static final int HIST_INFO_INDEX = 0;
	public static final String STR_UNDERBER = "_";
	public static final int VM_HIST_FIGURUE_DIGIT = 2;
	public static final int HIST_NOTHING = 0;//履歴が存在しない場合
	public static final String STR_BRACKET_LEFT = "(" ;
	public static final String STR_BRACKET_RIGHT = ")" ;


	/**
	 * Zero signals success here and also in VALUE_VOLUME_CHECK_OK and VALUE_ADD_POOLCHECK_OK, so
	 * the three compare equal.
	 */
	public static final int NON_ERR = 0;
	//invalid value
	public static final int INVALID_VALUE = -1;

  	// GUID for Provisioning type
 	public static final String GUID_BASIC = "BASIC";
	public static final String GUID_EXTERNAL = "EXTERNAL";
	public static final String GUID_EXTERNAL_MF = "EXTERNAL_MF_VOL";
	/**
	 * The dynamic provisioning key text is THP, while the other three provisioning keys spell out
	 * their own names.
	 */
	public static final String GUID_DYNAMICPROVISIONING = "THP";

	public static final String GUID_SOURCEVOLUME = "SOURCEVOLUME";
	public static final String GUID_TARGETVOLUME = "TARGETVOLUME";

    public static final String STR_MAPKEY_CONFIRM_BASICDATA = "BASICDATA";
    public static final String KEY_ERR_LIST = "KEY_ERR_LIST";
    public static final String KEY_TOP_ERR_DATA = "KEY_TOP_ERR_DATA";
    public static final int ERR_SINGLE  = 1;
 	// Get key for column name.
	
	public static final String KEY_COL_LDEV_ID = "COM_COL_LDEVID";
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_PALYGRP  = "COM_COL_ARYGRP";
	public static final String KEY_COL_POOLNAME = "COM_COL_POOLNAME";
	public static final String KEY_COL_POOLCAPA = "COM_COL_CAP";
	public static final String KEY_COL_TOTAL = "COM_COL_CAP_TOTAL";
	public static final String KEY_COL_USED = "COM_COL_CAP_USED_CAP";
	public static final String KEY_COL_REMAIN = "COM_COL_CAP_REMAINING";
	public static final String KEY_COL_POOLBASICCAPA = "COM_COL_BASIC_USABLE_CAP";
	public static final String KEY_COL_POOLBASICUSE_MINMAX = "COM_COL_USED_PREDICTED";
	public static final String KEY_COL_POOLBASICREM_MINMAX = "COM_COL_REMAIN_PREDICTED";
	public static final String KEY_COL_RAIDLEV = "COM_COL_RAIDLEV";
	public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
	public static final String KEY_COL_ATTR = "COM_COL_ATTR";
	public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
	public static final String KEY_COL_LDEVCAP_TOTAL = "COM_COL_LDEVCAP_TOTAL";
	public static final String KEY_COL_LDEVCAP_USED = "COM_COL_LDEVCAP_USED";
	public static final String KEY_COL_LDEVCAP_MAPPED = "COM_COL_LDEVCAP_MAPPED";
	public static final String KEY_COL_PAGE_RESERVE = "COM_COL_PAGE_RESERVE";
	public static final String KEY_COL_PROVISION   = "COM_COL_VOLTYPE";
	public static final String KEY_COL_DRIVERPM = "COM_COL_DRIVETYPE";
	public static final String KEY_COL_CLPR = "COM_COL_CLPR";
	public static final String KEY_COL_VM_ENCRYPTION   = "COM_COL_VM_ENCRYPTION";
	public static final String KEY_COL_HUVM_MODE = "COM_COL_HUVM_MODE";
	public static final String KEY_COL_V_STORAGE_SYSTEM = "COM_COL_V_STORAGE_SYSTEM";
	public static final String KEY_COL_VSS_LDEVID = "COM_COL_VSS_LDEVID";
	public static final String KEY_COL_VSS_DEVNAME = "COM_COL_VM_VDEVNAME";
	public static final String KEY_COL_VSS_SSID = "COM_COL_VSS_SSID";
	public static final String KEY_COL_T10PI = "COM_COL_T10PI";
	public static final String KEY_COL_THRES = "COM_COL_THRES";
	public static final String KEY_COL_THRES_WARNING = "COM_COL_THRES_WARNING";
	public static final String KEY_COL_THRES_DEPRETION = "COM_COL_THRES_DEPRETION";

	//Get key for Source volume selected dialog.
	public static final String KEY_COL_SOURCE_SEL = "COM_COL_SRCVOL";
	public static final String KEY_COL_S_LDEV_ID = "COM_COL_LDEVID";
	public static final String KEY_COL_S_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_S_PALYGRP  = "COM_COL_ARYGRP";
	public static final String KEY_COL_S_POOLNAME = "COM_COL_POOLNAME";
	public static final String KEY_COL_S_RAIDLEV = "COM_COL_RAIDLEV";
	public static final String KEY_COL_S_EMUTYPE = "COM_COL_EMUTYPE";
	public static final String KEY_COL_S_ATTR = "COM_COL_ATTR";
	public static final String KEY_COL_S_LDEVCAP = "COM_COL_LDEVCAP";
	public static final String KEY_COL_S_PRO_TYPE   = "COM_COL_VOLTYPE";
	public static final String KEY_COL_S_DRIVERPM = "COM_COL_DRIVETYPE";
	public static final String KEY_COL_S_CLPR = "COM_COL_CLPR";
	//Get key for Target volume selected dialog.
	public static final String KEY_COL_TARGET_SEL = "COM_COL_TRGVOL";
	public static final String KEY_COL_T_LDEV_ID = "COM_COL_LDEVID";
	public static final String KEY_COL_T_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_T_PALYGRP  = "COM_COL_ARYGRP";
	public static final String KEY_COL_T_POOLNAME = "COM_COL_POOLNAME";
	public static final String KEY_COL_T_RAIDLEV = "COM_COL_RAIDLEV";
	public static final String KEY_COL_T_EMUTYPE = "COM_COL_EMUTYPE";
	public static final String KEY_COL_T_ATTR = "COM_COL_ATTR";
	public static final String KEY_COL_T_LDEVCAP = "COM_COL_LDEVCAP";
	public static final String KEY_COL_T_PRO_TYPE   = "COM_COL_VOLTYPE";
	public static final String KEY_COL_T_DRIVERPM = "COM_COL_DRIVETYPE";
	public static final String KEY_COL_T_CLPR = "COM_COL_CLPR";
	// Get key for Source Volume display
	public static final String KEY_COL_SOURCEVOLUME = "COM_COL_SRCVOL";
	public static final String KEY_COL_SRCVOL_LDEVID = "COM_COL_LDEVID";
	public static final String KEY_COL_SRCVOL_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_SRCVOL_PGID = "COM_COL_ARYGRP";
	public static final String KEY_COL_SRCVOL_POOLNAMEID = "COM_COL_POOLNAME";
	public static final String KEY_COL_SRCVOL_RAIDLEVEL = "COM_COL_RAIDLEV";
	public static final String KEY_COL_SRCVOL_EMUTYPE = "COM_COL_EMUTYPE";
	public static final String KEY_COL_SRCVOL_ATTR = "COM_COL_ATTR";
	public static final String KEY_COL_SRCVOL_CAPACITY = "COM_COL_LDEVCAP";
	public static final String KEY_COL_SRCVOL_PROVTYPE = "COM_COL_VOLTYPE";
	public static final String KEY_COL_SRCVOL_DRIVETYPE = "COM_COL_DRIVETYPE";
	public static final String KEY_COL_SRCVOL_CLPR = "COM_COL_CLPR";
	/**
	 * The encryption, mode and virtual storage keys here have the same text as the matching
	 * KEY_COL_* entries near the top and as the KEY_COL_T_* entries for the target side.
	 */
	public static final String KEY_COL_S_VM_ENCRYPTION   = "COM_COL_VM_ENCRYPTION";
	public static final String KEY_COL_S_HUVM_MODE = "COM_COL_HUVM_MODE";
	public static final String KEY_COL_S_V_STORAGE_SYSTEM = "COM_COL_V_STORAGE_SYSTEM";
	public static final String KEY_COL_S_VSS_LDEVID = "COM_COL_VSS_LDEVID";
	public static final String KEY_COL_S_VSS_DEVNAME = "COM_COL_VM_VDEVNAME";
	public static final String KEY_COL_S_VSS_SSID = "COM_COL_VSS_SSID";
	// Get key for MigVolumes display.
	public static final String KEY_COL_PLAN_MIGTYPE = "COM_COL_MIGTYPE";
	public static final String KEY_COL_PLAN_STATUS = "COM_COL_STATUS";
	public static final String KEY_COL_PLAN_PROGRESS = "COM_COL_PROG";

	public static final String KEY_COL_TARGET_VOLUME = "COM_COL_TRGVOL";
	public static final String KEY_COL_TARGETVOL_LDEVID = "COM_COL_LDEVID";
	public static final String KEY_COL_TARGETVOL_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_TARGETVOL_PGID = "COM_COL_ARYGRP";
	public static final String KEY_COL_TARGETVOL_POOLNAMEID = "COM_COL_POOLNAME";
	public static final String KEY_COL_TARGETVOL_RAIDLEVEL = "COM_COL_RAIDLEV";
	public static final String KEY_COL_TARGETVOL_EMUTYPE = "COM_COL_EMUTYPE";
	public static final String KEY_COL_TARGETVOL_ATTR = "COM_COL_ATTR";
	public static final String KEY_COL_TARGETVOL_CAPACITY = "COM_COL_LDEVCAP";
	public static final String KEY_COL_TAEGETVOL_PROVTYPE = "COM_COL_VOLTYPE";
	public static final String KEY_COL_TAGETVOL_DRIVETYPE = "COM_COL_DRIVETYPE";
	public static final String KEY_COL_TARGETVOL_CLPR = "COM_COL_CLPR";
	public static final String KEY_COL_T_VM_ENCRYPTION   = "COM_COL_VM_ENCRYPTION";
	public static final String KEY_COL_T_HUVM_MODE = "COM_COL_HUVM_MODE";
	public static final String KEY_COL_T_V_STORAGE_SYSTEM = "COM_COL_V_STORAGE_SYSTEM";
	public static final String KEY_COL_T_VSS_LDEVID = "COM_COL_VSS_LDEVID";
	public static final String KEY_COL_T_VSS_DEVNAME = "COM_COL_VM_VDEVNAME";
	public static final String KEY_COL_T_VSS_SSID = "COM_COL_VSS_SSID";
	public static final String KEY_COL_PLAN_OWNER = "COM_COL_OWNER";
	public static final String KEY_COL_VMHIST_DATEANDTIME = "COM_COL_DATETIME";
	public static final String KEY_COL_VMHIST_ACTION = "COM_COL_ACTION";
	public static final String KEY_COL_SRCVOL = "COM_COL_SRCVOL";
	public static final String KEY_COL_TARGETVOL = "COM_COL_TRGVOL";

	public static final String KEY_MIGPLANDATA ="KEY_MIGPLANDATA";

	public static final String KEY_HISTDATA ="KEY_HISTDATA";
	/**
	 * Built from the fully qualified class name when the class initializes, so moving or renaming
	 * SJmoGetRSGgetAllRsgs changes this key text. Because it is not a compile-time constant, it
	 * cannot serve as a switch case label.
	 */
	public static final String KEY_RSG_INFO = SJmoGetRSGgetAllRsgs.class.getName();

	// Delete MigrationPlans
	public static final String KEY_MIGPLAN_TABLE = "COM_TABLE";
	/**
	 * KEY_MIGPLAN_ACTIONMENU has the same COM_ACTION_MENU text as KEY_HIST_ACTIONMENU, so both
	 * names address one entry in any map keyed by these strings.
	 */
	public static final String KEY_MIGPLAN_ACTIONMENU = "COM_ACTION_MENU";
    public static final String KEY_MIGPLAN_CONFIRMDATA = "KEY_MIGPLAN_CONFIRMDATA";

    public static final String KEY_AVAILABLE_RESOURCE_LDEV = "KEY_AVAILABLE_RESOURCE_LDEV";

    public static final int DISPID_MIGRATIONPLANS =  34664532;
    public static final int DISPID_HISTORIES = 34664533;
    public static final int DISPID_DELETEMIGRATIONPLANS =  17871124;

	/**
	 * The display separators carry their own surrounding spaces, so they are concatenated
	 * directly; for example, "A" + COL_DISP_STRING_ARROW + "B" gives "A >> B".
	 */
	public static final String COL_DISP_STRING_ARROW = " >> ";
	public static final String COL_DISP_STRING_HISP = " - ";
	public static final double VALUE_POOLCAPA_100 = 100.0;
	public static final int VALUE_VOLUME_CHECK_OK = 0;
	public static final double VALUE_DEP_THREAHOLD_INIT = 100.0;
	public static final int VALUE_ADD_POOLCHECK_OK = 0;//プール空き容量が全て確認

	/**
	 * These are the two flag values for choosing between list and map handling; no third value is
	 * defined.
	 */
	public static final int FLG_ARRAYLIST_STRACT = 0;
	public static final int FLG_HASHMAP_STRACT = 1;

	/**
	 * All twelve INDEX_* positions from here through ERRORLIST_INDEX are 0, each picking the first
	 * element of its own list or cache.
	 */
	public static final int INDEX_CHECK_LDEVINDEX = 0;
	public static final int INDEX_GETVOL_FORCACHE = 0;
	public static final int INDEX_SELECT_SRCVOL_FORCACHE = 0;
	public static final int INDEX_DISPID_FORCAHCE = 0;
	public static final int INDEX_ALLRSG_FORCAHCE = 0;
	public static final int INDEX_RMI_THROUGH_DATA_FORCACHE = 0;
	public static final int INDEX_SELECTVOL_FORTABLE = 0;
	public static final int INDEX_MOSTLOW_LDEVINDEX = 0;
	public static final int INDEX_SELECTCOMBO_TOP = 0;
	public static final int INDEX_MSGLIST_TOP = 0;
	public static final int INDEX_ERRORLIST_TOP = 0;
	public static final int ERRORLIST_INDEX = 0;

	/**
	 * Written in hex, the value is 16.
	 */
	public static final int NF2000_VIRTUAL_MIN = 0x10;

	public static final int ERR_NOT_FOUND_PARAM=207006;
	public static final int ERR_NOT_CONPONENT_LDEV = 206095;
	public static final int ERR_CREATE_MIGVOL_ZERO = 206097;
	public static final int ERR_SELECT_MIGPLANE = 206098;
	public static final int ERR_POOLUSED_CAPAOVER100 = 206101;//source poolの使用率が100%以上
	/**
	 * Codes 206102 to 206115 run in sequence, with 206109 taken by MSG_INF_EXTEND_CLPR.
	 * ERR_GADVOL_CHECK, ERR_POOLONLIYVOL_CHECK and ERR_VIRUTMODE_VOL continue at 206170 to 206172.
	 */
	public static final int ERR_MIDDLEVOL_CHECK = 206102;
	public static final int ERR_BYVOLUME_TYPE_CHECK = 206103;
	public static final int ERR_POOLVOL_CHECK = 206104;
	public static final int ERR_JNLVOL_CHECK = 206105;
	public static final int ERR_LOCKVOL_CHECK = 206106;
	public static final int ERR_RSG_CHECK = 206107;
	public static final int ERR_MIGRATE_PLAN_EXIST = 206108;
	public static final int ERR_TSEVOL_CHECK = 206110;
	public static final int ERR_RMTCMTDEV_CHECK = 206111;
	public static final int ERR_3390V_CHECK = 206112;
	public static final int ERR_6588A_CHECK = 206113;
	public static final int ERR_ODMVOL_CHECK = 206114;
	public static final int ERR_GADVOL_CHECK = 206170;
	public static final int ERR_RSG_SYSTEM = 206115;
	public static final int ERR_POOLONLIYVOL_CHECK = 206171;
	public static final int ERR_VIRUTMODE_VOL = 206172;

	// メッセージ
	public static final int MSG_INF_POOLUSED_THRESHOLD_OVER = 206099;
	/**
	 * The informational codes 206099 and 206100 sit between ERR_SELECT_MIGPLANE (206098) and
	 * ERR_POOLUSED_CAPAOVER100 (206101) in the same numbering, so a range check on error codes
	 * would also catch them.
	 */
	public static final int MSG_INF_POOLUSED_DEPLECATE_THRESHOLD_OVER = 206100;
	public static final int MSG_INF_EXTEND_CLPR = 206109;

	/**
	 * These Class objects mostly have a string twin named without CLASS_, such as
	 * KEY_CLASS_LDEV_DETAIL and KEY_LDEV_DETAIL. A Class and a String never compare equal, so
	 * entries stored under one kind of key cannot be read back with the other.
	 */
	public static final Class KEY_CLASS_LDEV_NICKNAME = SJmoGetLdevNicknameInfo.class;
	public static final Class KEY_CLASS_LDEV_DETAIL = SJmoGetLdevDetail.class;
	public static final Class KEY_CLASS_POOLNAME_INFO = SJmoGetPoolNameInfo.class;
	public static final Class KEY_CLASS_POOL_DETAIL = SJmoGetPoolDetail.class;
	public static final Class KEY_CLASS_LDEV_STATUS = SJmoGetLdevStatusInfo.class;
	public static final Class KEY_CLASS_RSG_GETALLRSG = SJmoGetRSGgetAllRsgs.class;
	public static final Class KEY_CLASS_HDP_RELATION = SJmoGetHDPRelation.class;

	public static final Class KEY_CLASS_PG_ENCRYP_INFO = SJmoGetPgEncryptionInfo.class;

	public static final Class KEY_CLASS_LOCAL_REPLICATION_INFO = SJmoGetLocalReplicationPairVolInfoMgr.class;
	public static final Class KEY_CLASS_PG_DETAIL_INFO = SJmoGetPgDetail.class;
	public static final Class KEY_CLASS_CLPR_INDEX = SJmoGetClprInfo.class;
	public static final Class KEY_CLASS_MIGPLAN_INFO = SJmoGetThroughRmiData.class;
	public static final Class KEY_CLASS_MIGVOL_CONFIRMDATA = SJctrMigrateVolumesConfirmData.class;
	public static final Class KEY_CLASS_GET_RMI_MIGPLAN_DATA = SJctrGetMigrationPlanInfo.class;
	public static final Class KEY_CLASS_GET_RMI_MIGPLAN_DATA_HUVM = SJctrGetMigrationPlanInfoHUVM.class;
	public static final Class KEY_CLASS_GET_PG_SCATTERD_INFO = SJmoGetPgScatteredInfo.class;
	public static final Class KEY_CLASS_GET_HUVM_VIRTUAL_LDEV = SJmoGetHUVMVirtualLdev.class;
	public static final String KEY_SELECT_DISPID = "KEY_SELECT_DISPID";
	public static final String KEY_SELECT_LDEV_INDEX = "KEY_SELECT_LDEV_INDEX";
	public static final String KEY_SELECT_SOURCE_VOLUME = "KEY_ SELECT_SOURCE_VOLUME";

	public static final String KEY_MIGVOL_CONFIRMDATA = "KEY_MIGVOL_CONFIRMDATA";

	public static final String KEY_SOURCE_VOLUMES = "KEY_ SOURCE_VOLUMES";
	public static final String KEY_TARGET_VOLUMES = "KEY_TARGET_VOLUMES";

	public static final String KEY_SOURCE_VOLDISPLAY_ORDER = "KEY_SOURCE_VOLDISPLAY_ORDER";

	public static final String KEY_LDEV_NICKNAME = "KEY_LDEV_NICKNAME";
	public static final String KEY_LDEV_DETAIL = "KEY_LDEV_DETAIL";
	public static final String KEY_POOLNAME_INFO = "KEY_POOLNAME_INFO";
	public static final String KEY_POOL_DETAIL = "KEY_POOL_DETAIL";
	public static final String KEY_LDEV_STATUS = "KEY_LDEV_STATUS";
	public static final String KEY_RSG_GETALLRSG = "KEY_RSG_GETALLRSG";
	public static final String KEY_HDP_RELATION = "KEY_HDP_RELATION";
	public static final String KEY_PG_ENCRYP_INFO = "KEY_PG_ENCRYP_INFO";

	public static final String KEY_LOCAL_REPLICATION_INFO = "KEY_LOCAL_REPLICATION_INFO";
	public static final String KEY_PG_DETAIL_INFO = "KEY_PG_DETAIL_INFO";
	public static final String KEY_CLPR_INDEX = "KEY_CLPR_INDEX";
	public static final String KEY_PG_SCATTERD_INFO = "KEY_PG_SCATTERD_INFO";

	public static final String KEY_DISPID = "KEY_DISPID";

	public static final String KEY_DC = "KEY_DC";

	public static final String TITLE_MIGRATE_VOL = "MIGRATE_VOL";
	public static final String TITLE_DEL_ALL_HISTORIES = "DEL_ALL_HISTORIES";
	public static final String TITLE_SELECT_SOURCE_VOL = "SELECT_SOURCE_VOL";

	//PoolCapacity
	public static final String GUID_POOL_CAPA = "PL_CAP";
	public static final String GUID_POOL_TOTAL = "TOTAL";
	public static final String GUID_POOL_USED = "USED_CAPA";
	public static final String GUID_POOL_USED_RESERVED = "USED_RESERVED";
	public static final String GUID_POOL_REMAIN = "REMAINING";
	public static final String GUID_POOL_BASIC_CAPA = "PHYSICAL_POOL_CAPA";
	public static final String GUID_POOL_BASIC_USEDMINMAX = "USED_PREDICTED_MIN_MAX";
	public static final String GUID_POOL_BASIC_REMAINMINMAX = "REMAINING_PREDICTED_MIN_MAX";

	public static final String GUID_PROV_TYPE ="LDEV_TYPE";

	//Migration History
	public static final String GUID_DATEANDTIME = "DATE_AND_TIME";
	public static final String GUID_ACTION = "ACTION";

	public static final String GUID_OWNER = "OWNER";

	public static final String GUID_MIGTYPE = "MIGTYPE";

	public static final String GUID_STATUS = "STATUS";

	public static final String GUID_PROGRESS = "PROGRESS";

	public static final String GUID_CAPA = "CAPACITY";
	public static final String GUID_CAPA_TOTAL = "TOTAL";
	public static final String GUID_CAPA_MAPPED = "MAPPED";
	public static final String GUID_CAPA_USED = "USED_CAPA";

	public static final String GUID_POOL_THRESHOLD = "POOL_THRESHOLD";
	public static final String GUID_WARNING_THRESHOLD = "THRESHOLD_WARNING";
	public static final String GUID_DEPLETION_THRESHOLD = "THRESHOLD_DEPLETION";
	public static final String GUID_ENCRYPTION = "ENCRYPTION";

	public static final String GUID_HUVM_MODE = "HUVM_MODE";
	public static final String GUID_VDKC = "VDKC";
	public static final String GUID_VLDEVID = "VLDEVID";
	public static final String GUID_DEVICE_NAME = "VIRTUAL_DEVICE_NAME";
	public static final String GUID_VSSID = "VSSID";

	public static final Class KEY_CLASS_MIGRATEVOL_DC = SJctrMigrateVolumesDC.class;
	public static final Class KEY_CLASS_MIGRATEVOL_CONFIRM_DC = SJctrMigrateVolumesConfirmDC.class;
	public static final Class KEY_CLASS_DELALLHISTORY_CONFIRM_DC = SJctrDeleteAllHistoriesConfirmDC.class;
	public static final Class KEY_CLASS_SELECT_SOURCEVOL_DC = SJctrSelectSourceVolumeDC.class;
	public static final Class CLASS_DELMIGPLAN_CONFIRMDC = SJctrDeleteMigrationPlansConfirmDC.class;
	public static final int MIGV1_1_DISP_ID = 16806145;
	public static final int MIGV1_C_DISP_ID = 16806159;
	public static final int DD71_DISP_ID = 33595505;
	public static final int MSG115_DISP_ID = 17871125;

	public static final String KEY_SOURCE_VOL_TABLE = "COM_SEL_VOL_TABLE";
	public static final String KEY_SELECT = "COM_SELECT";
	public static final String KEY_PROVISION = "COM_ATTR";
	public static final String KEY_TARGET_VOL_TABLE = "COM_AVAIL_VOL_TABLE";
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_MIG_PLANS_TABLE = "COM_SEL_MIG_TABLE";
	public static final String KEY_REMOVE = "COM_REMOVE";

	/**
	 * KEY_SELECT_MIG_PLANS_TABLE, KEY_AVAILABLE_SOURCE_TABLE, KEY_HIST_TABLE and
	 * KEY_DELMIGPLANS_CONFIRMTABLE are all COM_TABLE, as is KEY_MIGPLAN_TABLE, so a single map
	 * keyed by these strings holds one shared entry for all of them.
	 */
	public static final String KEY_SELECT_MIG_PLANS_TABLE = "COM_TABLE";
	public static final String KEY_AVAILABLE_SOURCE_TABLE = "COM_TABLE";
	public static final String KEY_DEL_MIG = "COM_DEL_MIG";
	public static final String KEY_PAGING_COMPORNENT = "COM_PAGING_COMPO";
	public static final String KEY_DEL_HIST = "COM_DEL_HIST";
	public static final String KEY_HIST_TABLE = "COM_TABLE";
	public static final String KEY_HIST_ACTIONMENU = "COM_ACTION_MENU";
	public static final String KEY_EXPORT = "COM_EXPORT";
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	public static final String KEY_DELMIGPLANS_CONFIRMTABLE = "COM_TABLE";

	/**
	 * Four model kinds in a fixed order: SJmoGetLdevDetail, SJmoGetPgDetail, SJmoGetPoolDetail,
	 * then SJmoGetHDPRelation, matching the positions INDEX_PRIMARYKEY to INDEX_HDPRELATION
	 * expect.
	 */
	public static final Class<? extends SJmoGetKind_IF>[] driveTypeRpmColGetArray = new Class[]{
																								KEY_CLASS_LDEV_DETAIL
																								,KEY_CLASS_PG_DETAIL_INFO
																								,KEY_CLASS_POOL_DETAIL
																								,KEY_CLASS_HDP_RELATION
																										};

	// Model kinds fetched for Delete MigrationPlans
	public static final SJmoGetKind_IF[] getDelMigPlansModelKindList  = { new SJmoGetRSGgetAllRsgs(),
																			  new SJmoGetLdevDetail(),
																			  new SJmoGetLdevNicknameInfo(),
																			  new SJmoGetHDPRelation(),
																			  new SJmoGetPoolDetail(),
																			  new SJmoGetPoolNameInfo(),
																			  new SJmoGetSnapshotVvolRelation(),
																			  new SJmoGetClprInfo(),
																			  new SJmoGetPgScatteredInfo(),
																			  new SJmoGetPgDetail()
																				};
	public static final int MIGRATE_VOLUMES_LEAD_TIME = 30;
	public static final int DELETE_ALL_HIST_LEAD_TIME = 11;
}
