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
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetMacroMgr;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;
import java.util.Arrays;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import java.util.Date;
import java.util.TimeZone;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoTierInfo;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.sn2.model.data.group.SJmoPoolPgKindInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import java.math.BigInteger;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;

/**
 * Holds the shared string constants used for pool, tier, monitoring, relocation
 * and table column names.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements
		SJctrGuidIdDefinition {
	/**
	 * Each constant's string value, not its Java name, is the key compared or looked up elsewhere.
	 * Renaming a constant is harmless, but editing a literal changes every match against it.
	 * Several names differ from their values, for example GUIDE_MULTI_TIER holds "PBTSM".
	 */
	public static final String POOL_GUIDE_CREATE_PL = "CREATE_PL";

	public static final String POOL_GUIDE_EXPAND_PL = "EXPAND_PL";

	public static final String POOL_GUIDE_EDIT_PL = "EDIT_PL";

	public static final String POOL_GUIDE_DELETE_PL = "DELETE_PL";

	public static final String POOL_GUIDE_SHRINK_PL = "SHRINK_PL";

	public static final String POOL_GUIDE_STOP_SHRINK_PL = "STOP_SHRINK_PL";

	public static final String POOL_GUIDE_REBALAN_PL = "REBALAN_PL";

	public static final String POOL_GUIDE_RESTORE_PL = "RESTORE_PL";

	public static final String POOL_GUIDE_POOL_PROPERTY = "POOL_PROPERTY";

	public static final String POOL_GUIDE_COMPLETSIM = "COMPLETE_SIM";
	
	public static final String POOL_GUIDE_INIT_PL = "INITIALIZE_PL";

	public static final String POOL_GUID_EDT_TIERINGPOLICY = "EDIT_TIERING_POLICIES";

	public static final String POOL_GUIDE_MONITOR_PL = "MONITOR_PL";
	
	public static final String POOL_GUIDE_STOP_MONITORING_PL = "STOPMONITORING_PL";
	
	public static final String POOL_GUIDE_RELOCATE_PL = "RELOCATE_PL";

	public static final String POOL_GUIDE_STOP_RELOCATE_PL = "STOPRELOCATING_PL";

	public static final String POOL_TAB_GUIDE_POOLS = "POOLS";

	public static final String POOL_TAB_GUIDE_POOL_VOL = "POOL_VOL";

	public static final String POOL_TAB_GUIDE_VVOL = "VVOL";

	public static final String POOL_TAB_GUID_PRIMARY_VOL = "PRIMARY_VOLS";

	public static final String POOL_GUIDE_ATTR_DP = "THP";

	public static final String POOL_GUIDE_ATTR_TI = "DYNAMIC_SNAPSHOT";

	public static final String POOL_GUIDE_ATTR_HDP = "HDP";

	public static final String POOL_GUIDE_ATTR_DIRECT_MAPPING_HDP = "DIRECT_MAPPING_HDP";

	public static final String POOL_GUIDE_ATTR_TI_SHORT = "DSS_COPY";

	public static final String POOL_GUIDE_ATTR_MFDP = "MFDP";

	public static final String POOL_GUIDE_ATTR_HDT = "HDT";
	
	public static final String POOL_GUIDE_ATTR_MFDT = "MFDT";

	public static final String POOL_GUIDE_ATTR_HRT = "HRT";

	public static final String VOLUMETYPE_GUIDE_EXTERNAL_STORAGE = "EXT_STORAGE";

	public static final String EXT_LDEV_PERFORMANCE_GUIDE_HIGH = "HIGH";

	public static final String EXT_LDEV_PERFORMANCE_GUIDE_MIDDLE = "MIDDLE";

	public static final String EXT_LDEV_PERFORMANCE_GUIDE_LOW = "LOW";

	public static final String DRIVETYPE_GUIDE_SAS = "SAS";

	public static final String DRIVETYPE_GUIDE_SATA = "SATA";

	public static final String DRIVETYPE_GUIDE_SSD = "SSD";
	
	/**
	 * This value differs from DRIVETYPE_GUIDE_SSD ("SSD") by its "/-" suffix. An exact string
	 * match against one of them will not match text that holds the other.
	 */
	public static final String DRIVE_SSD = "SSD/-";

	public static final String RAIDLEV_NONE = "";
	
	/**
	 * The value contains parentheses and a plus sign. Any code that splits or pattern-matches RAID
	 * level text must treat these characters literally.
	 */
	public static final String RAID_LEVEL1_2D2D = "1(2D+2D)";

	public static final String POOL_GUIDE_REC_ZERO_PAGES = "REC_ZERO_PAGES";
	
	public static final String POOL_GUIDE_DPVOL_RELEASING = "RELEASING";
	
	public static final String POOL_GUIDE_DETER_SWAP_CTRL = "PROCESSING";
	
	public static final String GUIDE_AUTO = "AUTO";
	
	public static final String GUIDE_MANUAL = "MANUAL";
	
	public static final String POOLVOL_GUIDE_TOPVOL = "TOP_POOLVOL";

	/**
	 * An int, unlike the neighbouring string keys, so it is compared numerically as a tier id
	 * rather than used as a lookup key.
	 */
	public static final int DIS_TIER_ID = 0;

	public static final String POOL_GUIDE_TIER = "TIER";

	/**
	 * The monitoring and relocation codes below are shorts, and they reuse the same small values
	 * across unrelated groups. Both MONITOR_DATA_AVAILABLE_STATE and
	 * MONITOR_DATA_AVAILABLE_MONITORSTATE_STOP are 0, and RELOCATION_PROGRESS_STOP is 0 as well. A
	 * value read from a field must be compared only against the constants of its own group.
	 */
	public static final short MONITORING_PROCESS_READ = 1;

	/**
	 * Available-data states: 0 here and 1 for MONITOR_DATA_AVAILABLE_STATE_COMPUT. These two
	 * values share their numbers with the monitor-state pair below, so the two pairs cannot be
	 * told apart by value alone.
	 */
	public static final short MONITOR_DATA_AVAILABLE_STATE = 0;
	
	public static final short MONITOR_DATA_AVAILABLE_STATE_COMPUT = 1;

	/**
	 * Monitor-state pair, 0 for stop and 1 for collection. This is a different field from the
	 * available-data state above, even though the numbers are the same.
	 */
	public static final short MONITOR_DATA_AVAILABLE_MONITORSTATE_STOP = 0;
	
	public static final short MONITOR_DATA_AVAILABLE_MONITORSTATE_COLLECTION = 1;

	/**
	 * The separator has a space on each side, so a range joined with it reads as "start - end"
	 * when both ends are formatted with STR_DF.
	 */
	public static final String TIME_RANGE_SEPARATOR = " - ";

	/**
	 * SimpleDateFormat-style pattern with a four-digit year, a 24-hour clock and minute precision.
	 * It has no seconds, so two times within the same minute format identically.
	 */
	public static final String STR_DF = "yyyy/MM/dd HH:mm";

	/**
	 * Declared long, unlike the short status codes around it, so it matches a long-typed result
	 * field. A value of 0 is treated as the normal result.
	 */
	public static final long MONITOR_OPERATIONINFO_RESULT_MORMAL = 0;

	/**
	 * Relocation progress uses 1 for active and 0 for stopped. These are the same numbers as the
	 * monitor-state pair, so keep the comparison tied to the relocation field.
	 */
	public static final short RELOCATION_PROGRESS_ACTIVE = 1;

	public static final short RELOCATION_PROGRESS_STOP = 0;

	public static final String GUIDE_OPEN = "OPEN";

	public static final String GUIDE_MF = "MF";

	public static final String GUIDE_DISPID_POOL = "POOL";

	public static final String GUIDE_ANY = "ANY";

	public static final String GUIDE_NORMAL = "NORMAL";

	public static final String GUIDE_BLOCKED = "BLOCKED";

	public static final String GUIDE_WARNING = "STS_WARNING";

	public static final String GUIDE_SHRINKING = "SHRINKING";

	public static final String GUIDE_EXCEED_THRESHOLD = "EXCEED_THRESHOLD";

	public static final String GUIDE_UNLIMITED = "UNLIMITED";

	public static final String GUIDE_MIXED = "MIXED";

	public static final String GUIDE_HOUR = "HOUR";

	public static final String GUIDE_HOURS = "HOURS";

	public static final String GUID_LOCATION = "LOCATION";

	public static final String GUID_USABLE_CAPACITY = "USABLE_CAPACITY";

	public static final String GUID_USABLE = "USABLE";

	public static final String GUIDE_PL_NAME = "PL_NAME";

	public static final String GUIDE_PLID = "PLID";

	public static final String GUIDE_PL_NAME_ID = "PL_NAME_ID";

	public static final String GUIDE_NUMBER_OF_VVOLS = "NUMBER_OF_VVOLS";

	public static final String GUIDE_CAPACITY = "CAPACITY";

	public static final String GUIDE_TOTAL = "TOTAL";

	public static final String GUIDE_USED = "USED_CAPA";

	public static final String GUIDE_BASIC_USED = "USED";

	public static final String GUIDE_USED_PERCENT = "USED_PERCENT";

	public static final String GUIDE_THRESHOLD1_PERCENT = "THRESHOLD1_PERCENT";
	
	public static final String GUIDE_SUBSCRIPTION_PERCENT = "SUBSCRIPTION_PERCENT";
	
	public static final String GUIDE_CURRENT = "CURRENT";
	
	public static final String GUIDE_MAX = "MAX";

	public static final String GUIDE_CLPR = "CLPR";

	public static final String GUIDE_POOL_TYPE = "PL_TYPE";

	public static final String GUIDE_SHRINKABLE = "SHRINKABLE";
	/**
	 * GUIDE_STATUS is the key "STATUS". KEY_COL_STATUS is a separate column key, "COM_COL_STATUS",
	 * so the two are not interchangeable.
	 */
	public static final String GUIDE_STATUS = "STATUS";

	public static final String GUIDE_CAPACITY_USED_TOTAL = "CAPACITY_USED_TOTAL";

	public static final String GUIDE_BEFORE_SHRINKING = "BEFORE_SHRINKING";

	public static final String GUIDE_AFTER_SHRINKING = "AFTER_SHRINKING";

	public static final String GUIDE_DRVTYPERPM = "DRVTYPERPM";

	public static final String GUIDE_NUM_OF_PATH = "NUM_OF_PATH";

	public static final String GUIDE_PAGE_STATUS = "PAGE_STATUS";

	public static final String GUIDE_RAID_LEVEL = "RAID_LEVEL";

	public static final String GUIDE_MAX_SUBSCRIPTION_PERCENT = "MAX_SUBSCRIPTION_PERCENT";

	public static final String GUIDE_CACHE_MODE = "CACHE_MODE";

	public static final String GUIDE_LDEV_ID = "LDEV_ID";

	public static final String GUIDE_NUMBER_OF_PL_VOLS = "NUMBER_OF_PL_VOLS";

	public static final String GUIDE_NUMBER_OF_PVOLS = "NUM_OF_P_VOL";

	public static final String GUIDE_THRESHOLD_PERCENT = "THRESHOLD_PERCENT";

	public static final String GUIDE_NUMBER_OF_PL_VOLUMES = "NUMBER_OF_PL_VOLUMES";

	/**
	 * GUIDE_TIER_MANAGEMENT extends this value with a "_TYPE" suffix. Any prefix match on "PBTSM"
	 * would also hit it.
	 */
	public static final String GUIDE_MULTI_TIER = "PBTSM";

	public static final String GUIDE_TIER_MANAGEMENT = "PBTSM_TYPE";

	public static final String GUIDE_TYPE = "TYPE";

	public static final String GUIDE_EXECUTION_INTERVAL = "CYCLE_TIME";

	public static final String GUIDE_MONITORING_PERIOD = "MON_PERIOD";

	public static final String GUIDE_TIER_RELOCATION = "TIER_RELOCATION";

	public static final String GUIDE_LIMIT = "LIMIT";

	public static final String GUIDE_TIER_ID = "TIER_ID";

	public static final String GUID_THRESHOLD_DEPLETION = "THRESHOLD_DEPLETION";

	public static final String GUID_THRESHOLD_WARNING = "THRESHOLD_WARNING";

	public static final String GUIDE_THRES_SYSTEM = "THRESHOLD_SYSTEM";

	public static final String GUID_MIXABLE = "POOL_MIXABLE";

	public static final String GUIDE_MONITOR_STATUS = "MONITOR_STATUS";

	public static final String GUIDE_AVAILABLE_MONITOR_DATA = "AVAILABLE_MONITOR_DATA";

	public static final String GUIDE_RELOCATION_STATUS_PARENT = "RELOCATION_STATUS_PARENT";

	public static final String GUIDE_RELOCATION_STATUS = "RELOCATION_STATUS";

	public static final String GUIDE_RELOCATION_PROGRESS_RATE = "RELOCATION_PROGRESS_RATE";

	public static final String GUIDE_BRACKET_LEFT = "BRACKET_LEFT";

	public static final String GUIDE_BRACKET_RIGHT = "BRACKET_RIGHT";

	public static final String GUIDE_PERCENT = "PERCENT";

	public static final String GUID_IN_PROGRESS = "COMPLETED2";

	public static final String GUI_DURING_COMPUTATION = "DURING_COMPUTATION";

	public static final String GUIDE_CONTINUOUSMODE = "CONTINUOUS_MODE";
	
	public static final String GUIDE_PERIODMODE = "PERIOD_MODE";

	public static final String GUID_MONMODE = "MONITOR_MODE";

	/**
	 * These two values use a "COM_" prefix, unlike the other GUID_ keys. That makes them look like
	 * column keys, but their values do not start with "COM_COL_". The literal text, including its
	 * spelling, is what gets matched.
	 */
	public static final String GUID_BUFFER_SPACE_FOR_NEW_PAGE = "COM_BUFFER_SPACE_FOR_NEW_PAGE_PERCENT";

	public static final String GUID_BUFFER_SPACE_FOR_RELOCATE = "COM_BUFFER_SPACE_FOR_ROCATION_PERCENT";

	/**
	 * Tier labels run from TIER1 to TIER3. Only three tiers have keys here, and the same
	 * three-tier limit holds for the buffer and used-capacity column sets.
	 */
	public static final String GUID_TIER1 = "TIER1";

	public static final String GUID_TIER2 = "TIER2";

	public static final String GUID_TIER3 = "TIER3";

	public static final String GUID_POOLCAP_USED = "POOLCAP_USED";

	public static final String GUID_POOL_USAGE_PER = "POOL_USAGE_PER";

	public static final String GUID_TIER1_MAX_PAR = "TIER1_MAX_PAR";

	public static final String GUID_TIER1_MIN_PAR = "TIER1_MIN_PAR";

	public static final String GUID_TIER3_MAX_PAR = "TIER3_MAX_PAR";

	public static final String GUID_TIER3_MIN_PAR = "TIER3_MIN_PAR";

	public static final String GUID_ID = "ID";

	public static final String GUID_TIERING_POLICY = "TIERING_POLICY";

	public static final String GUID_DATA_DIRECT_MAP_LDEV = "DATA_DIRECT_MAP_LDEV";

	/**
	 * Unit keys. BLOCK2 carries a digit suffix, so it will not equal a plain "BLOCK" string.
	 */
	public static final String GUID_TB = "TB";

	public static final String GUID_GB = "GB";

	public static final String GUID_MB = "MB";

	public static final String GUID_KB = "KB";

	public static final String GUID_BLOCK = "BLOCK2";

	public static final String GUID_CYL = "CYL";
	
	public static final String GUID_SELECTED = "SELECTED";

	public static final String GUID_DRIVETYPE = "DRIVE_TYPE";

	public static final String GUID_RATE = "RATE";

	public static final String GUID_TOTAL_CAPACITY = "TOTAL_CAP";

	public static final String GUID_BLOCKADE_POOL = "BLOCKADE_POOL";

	public static final String GUID_POOL_FULL = "POOL_FULL";
	
	public static final String GUID_REDUCED = "REDUCED";
	
	public static final String GUID_CAP_EXP_RATE = "CAP_EXP_RATE";
	
	public static final String GUID_ENLARGE_FACT = "ENLARGE_FACT";
	
	public static final String GUID_REDUCED_RATE = "REDUCED_RATE";
	
	public static final String GUID_BASIC_USABLE_CAP_USED_TOTAL = "BASIC_USABLE_CAP_USED_TOTAL";
	
	/**
	 * Tab identifiers. Each value repeats its constant name exactly.
	 */
	public static final String TAB_POOL = "TAB_POOL";

	public static final String TAB_POOLVOLUMES = "TAB_POOLVOLUMES";

	public static final String TAB_VIRTUALVOLUMES = "TAB_VIRTUALVOLUMES";

	public static final String TAB_PRIMARYVOLUMES = "TAB_PRIMARYVOLUMES";

	/**
	 * Column keys all start with "COM_COL_". Most suffixes mirror the constant name, but some do
	 * not. For example, KEY_COL_MONITORING_MODE holds "COM_COL_TIER_MONITOR_MODE" and
	 * KEY_COL_NEW_PAGE_PARENT holds "COM_COL_BUFFER_NEW_PAGE". Search by value, not by name, when
	 * tracing a column.
	 */
	public static final String KEY_COL_POOLNAME = "COM_COL_POOLNAME";

	public static final String KEY_COL_POOLID = "COM_COL_POOLID";

	public static final String KEY_COL_RAIDLEV = "COM_COL_RAIDLEV";

	public static final String KEY_COL_POOLCAP = "COM_COL_POOLCAP";

	public static final String KEY_COL_ATTR = "COM_COL_ATTR";

	public static final String KEY_COL_DRIVETYPE = "COM_COL_DRIVETYPE";

	public static final String KEY_COL_THRESHOLD = "COM_COL_THRESHOLD";

	public static final String KEY_COL_POOLNUM = "COM_COL_POOLNUM";

	public static final String KEY_COL_SUBSCRIPT = "COM_COL_SUBSCRIPT";

	public static final String KEY_COL_CAP = "COM_COL_CAP";

	public static final String KEY_COL_BEFORE_CAP = "COM_COL_BEFORE_CAP";

	public static final String KEY_COL_AFTER_CAP = "COM_COL_AFTER_CAP";

	public static final String KEY_COL_POOLVOL_NUM = "COM_COL_POOLVOL_NUM";

	public static final String KEY_COL_CAP_TOTAL = "COM_COL_CAP_TOTAL";

	public static final String KEY_COL_CAP_RESERVED = "COM_COL_CAP_RESERVED";

	public static final String KEY_COL_CAP_USED_CAP = "COM_COL_CAP_USED_CAP";

	public static final String KEY_COL_CAP_USE_REV_CAP = "COM_COL_CAP_USE_REV_CAP";

	public static final String KEY_COL_CAP_USE_REV_PER = "COM_COL_CAP_USE_REV_PER";

	public static final String KEY_COL_CAP_USED = "COM_COL_CAP_USED";

	public static final String KEY_COL_CAP_THRESHOLD = "COM_COL_CAP_THRESHOLD";

	public static final String KEY_COL_SUBSCRIPT_CURRENT = "COM_COL_SUBSCRIPT_CURRENT";

	public static final String KEY_COL_SUBSCRIPT_MAX = "COM_COL_SUBSCRIPT_MAX";

	/**
	 * KEY_COL_CACHEPARTITION and KEY_COL_CACHEPART are distinct keys with distinct values.
	 * Likewise KEY_COL_DRIVETYPE and KEY_COL_DRTYPE, and KEY_COL_SHRINKABLE and KEY_COL_SHRINK.
	 * Swapping one for the other selects a different column.
	 */
	public static final String KEY_COL_CACHEPARTITION = "COM_COL_CACHEPARTITION";

	public static final String KEY_COL_POOLATTR = "COM_COL_POOLATTR";

	public static final String KEY_COL_SHRINKABLE = "COM_COL_SHRINKABLE";

	/**
	 * Several pool-volume count keys exist with different values: KEY_COL_POOLVOL_NUM,
	 * KEY_COL_PLVOL_NUM, and the GUIDE_NUMBER_OF_PL_VOLS and GUIDE_NUMBER_OF_PL_VOLUMES keys. Each
	 * value matches only itself.
	 */
	public static final String KEY_COL_PLVOL_NUM = "COM_COL_PLVOL_NUM";

	public static final String KEY_COL_TIER_INFO = "COM_COL_TIER_INFO";

	public static final String KEY_COL_TIER_TYPE = "COM_COL_TIER_TYPE";

	public static final String KEY_COL_TIER_EXECUT_INTERVAL = "COM_COL_TIER_EXECUT_INTERVAL";

	public static final String KEY_COL_TIER_MONITOR_PERIOD = "COM_COL_TIER_MONITOR_PERIOD";

	public static final String KEY_COL_TIER_MODE = "COM_COL_TIER_MODE";

	public static final String KEY_COL_THRES = "COM_COL_THRES";

	public static final String KEY_COL_THRES_WARNING = "COM_COL_THRES_WARNING";

	public static final String KEY_COL_THRES_DEPLETION = "COM_COL_THRES_DEPLETION";

	public static final String KEY_COL_THRES_SYSTEM = "COM_COL_THRES_SYSTEM";

	public static final String KEY_COL_EXTLDEVPERFORMANCE = "COM_COL_EXT_LDEV_PERFORMANCE";

	public static final String KEY_COL_BLOCKADE_POOL = "COM_COL_BLOCKADE_POOL";

	public static final String KEY_COL_POOL_FULL = "COM_COL_POOL_FULL";

	public static final String KEY_COL_BASIC_CAP = "COM_COL_BASIC_CAP";

	public static final String KEY_COL_BASIC_CAP_TOTAL = "COM_COL_BASIC_CAP_TOTAL";

	public static final String KEY_COL_BASIC_CAP_USED_CAP = "COM_COL_BASIC_CAP_USED_CAP";

	public static final String KEY_COL_BASIC_CAP_USED = "COM_COL_BASIC_CAP_USED";

	public static final String KEY_COL_ENL_FACT = "COM_COL_ENL_FACT";

	public static final String KEY_COL_FMC_BASIC_CAP = "COM_COL_FMC_BASIC_CAP";

	public static final String KEY_COL_FMC_BASIC_CAP_TOTAL = "COM_COL_FMC_BASIC_CAP_TOTAL";

	public static final String KEY_COL_FMC_BASIC_CAP_USED = "COM_COL_FMC_BASIC_CAP_USED";

	public static final String KEY_COL_FMC_CAP = "COM_COL_FMC_CAP";

	public static final String KEY_COL_FMC_CAP_TOTAL = "COM_COL_FMC_CAP_TOTAL";

	public static final String KEY_COL_FMC_CAP_USED = "COM_COL_FMC_CAP_USED";

	public static final String KEY_COL_FMC_CAP_REDUCE_CAP = "COM_COL_FMC_CAP_REDUCE_CAP";

	public static final String KEY_COL_FMC_CAP_REDUCE = "COM_COL_FMC_CAP_REDUCE";

	public static final String KEY_COL_FMC_ENL_FACT = "COM_COL_FMC_ENL_FACT";

	public static final String KEY_COL_VIRTUAL_MODE = "COM_COL_VIRTUAL_MODE";

	public static final String KEY_COL_VIRTUAL_SPACE_USED = "COM_COL_VIRTUAL_SPACE_USED";

	public static final String KEY_COL_MON_STATUS = "COM_COL_MON_STATUS";

	public static final String KEY_COL_AVA_MON_DATA = "COM_COL_AVA_MON_DATA";

	public static final String KEY_COL_REL_STATUS_PARENT = "COM_COL_REL_STATUS_PARENT";

	public static final String KEY_COL_REL_STATUS = "COM_COL_REL_STATUS";

	public static final String KEY_COL_REL_PRO_RATE = "COM_COL_REL_PRO_RATE";

	public static final String KEY_COL_POOL_MANAGE_TASK = "COM_COL_POOL_MANAGE_TASK";

	public static final String KEY_COL_VVOL_MANAGE_TASK = "COM_COL_VVOL_MANAGE_TASK";

	public static final String KEY_COL_RELOCATION_RESULT = "COM_COL_RELOCATION_RESULT";
	
	public static final String KEY_COL_RELOCATION_SPEED = "COM_COL_RELOCATION_SPEED";

	public static final String KEY_COL_MONITORING_MODE = "COM_COL_TIER_MONITOR_MODE";

	public static final String KEY_COL_VVOL_NUM = "COM_COL_VVOL_NUM";

	/**
	 * Buffer keys form parent/child sets. Each tier key is its parent value plus "_TIER1",
	 * "_TIER2" or "_TIER3". Adding a tier means adding a key that follows the same pattern.
	 */
	public static final String KEY_COL_NEW_PAGE_PARENT = "COM_COL_BUFFER_NEW_PAGE";

	public static final String KEY_COL_NEW_PAGE_TIER1 = "COM_COL_BUFFER_NEW_PAGE_TIER1";

	public static final String KEY_COL_NEW_PAGE_TIER2 = "COM_COL_BUFFER_NEW_PAGE_TIER2";

	public static final String KEY_COL_NEW_PAGE_TIER3 = "COM_COL_BUFFER_NEW_PAGE_TIER3";

	/**
	 * Relocation buffer set. It follows the same parent-plus-tier suffix pattern as the new-page
	 * set above.
	 */
	public static final String KEY_COL_RELOCATE_PARENT = "COM_COL_BUFFER_RELOCATION";

	public static final String KEY_COL_RELOCATE_TIER1 = "COM_COL_BUFFER_RELOCATION_TIER1";

	public static final String KEY_COL_RELOCATE_TIER2 = "COM_COL_BUFFER_RELOCATION_TIER2";

	public static final String KEY_COL_RELOCATE_TIER3 = "COM_COL_BUFFER_RELOCATION_TIER3";

	public static final String KEY_COL_PRVOL_NUM = "COM_COL_PRVOL_NUM";

	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";

	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";

	public static final String KEY_COL_ARYGRP = "COM_COL_ARYGRP";

	public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";

	public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";

	public static final String KEY_COL_POOLVOL_CAP = "COM_COL_POOLVOL_CAP";

	public static final String KEY_COL_POOLVOL_CAP_USABLE = "COM_COL_POOLVOL_CAP_USABLE";

	public static final String KEY_COL_POOLVOL_CAP_MAPPED = "COM_COL_POOLVOL_CAP_MAPPED";

	public static final String KEY_COL_CAP_LDEV = "COM_COL_CAP_LDEV";

	public static final String KEY_COL_LDEVCAP_USED_CAP = "COM_COL_LDEVCAP_USED_CAP";

	public static final String KEY_COL_LDEVCAP_USED_PAR = "COM_COL_LDEVCAP_USED_PAR";

	public static final String KEY_COL_TIER_CAP_USED = "COM_COL_TIER_CAP_USED";

	/**
	 * The per-tier used-capacity keys differ from KEY_COL_TIER_CAP_USED only by the tier digit
	 * inserted after "TIER".
	 */
	public static final String KEY_COL_TIER1_CAP_USED = "COM_COL_TIER1_CAP_USED";

	public static final String KEY_COL_TIER2_CAP_USED = "COM_COL_TIER2_CAP_USED";

	public static final String KEY_COL_TIER3_CAP_USED = "COM_COL_TIER3_CAP_USED";

	public static final String KEY_COL_PAGE_RESERVE = "COM_COL_PAGE_RESERVE";

	public static final String KEY_COL_CACHEPART = "COM_COL_CACHEPART";

	public static final String KEY_COL_DRTYPE = "COM_COL_DRTYPE";

	public static final String KEY_COL_SHRINK = "COM_COL_SHRINK";

	public static final String KEY_COL_STATUS = "COM_COL_STATUS";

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

	public static final short POOL_GRAINSIZE_DP = 168;

	public static final String MAN_DEFSET_POOLNUM = "1";
	public static final String NO_POOL_SUMMARY_DATA = "0";

	public static int HAIFUN_NUM = -3;

	public static String HAIFUN_STR = "-";

	public static int THRESHOLD_MODE_DEPLETION_ON = 2;

	public static final short THRESHOLD_MODE_DEPLETION_OFF = 1;

	public static final int INVALID_VALUE = -2;

	public static final int APP_SET_DEP_THRESHOLD = 0;

	public static final int POOL_SYSTEM_THRESHOLD = 80;

	public static final int CANDPOOLVOL_OPEN = 0;

	public static final int CANDPOOLVOL_MF = 1;

	public static final int SET_POOL_GRAINSIZE_AUTO = 0;

	/**
	 * 0x200 is 512 bytes per LBA.
	 */
	public static final int ONE_LBA_BYTE = 0x200;

	/**
	 * This equals 1740. The 0x00000000 term adds nothing.
	 */
	public static final int CONVERT_LBA_CYL = 0x00000000 + 1740;

	public static final int POOL_GETMACRO_INDEX = 0;

	public static final long POOL_STATUS_POOLVOL_BLOCKED = 0x00010000;

	public static final long POOL_STATUS_SHRINKING = 0x00800000;

	/**
	 * The L suffix keeps this a positive long. As a plain int literal, 0x80000000 would be
	 * negative and sign-extend to 0xFFFFFFFF80000000 when widened, so it would match far more bits
	 * than intended.
	 */
	public static final long POOL_STATUS_SET_THRESHOLD_OVER = 0x80000000L;

	public static final long POOL_STATUS_FIX_THRESHOLD_OVER = 0x40000000;

	public static final long POOL_STATUS_DEP_THRESHOLD_OVER = 0x20000000;

	/**
	 * These status values share the 0x1000 high byte and differ only in the low nibble. They must
	 * be compared after applying MASK_POOL_STATUS_VALUE, not tested as bit flags.
	 */
	public static final long POOL_STATUS_NORMAL = 0x00001005;

	public static final long POOL_STATUS_BLOCKED_EXT = 0x00001001;

	public static final long POOL_STATUS_BLOCKED_INT = 0x00001000;

	public static final long POOL_STATUS_USE_MAX = 0x00001002;

	public static final long POOL_STATUS_THREDHOLDOVER = 0x00001006;

	/**
	 * This mask keeps only the low 16 bits, the part compared against the POOL_STATUS_NORMAL
	 * through POOL_STATUS_THREDHOLDOVER values. The flag bits above it are tested separately.
	 */
	public static final long MASK_POOL_STATUS_VALUE = 0x0000FFFF;

	public static final long MASK_POOLVOL_STATUS_VALUE = 0xFF;

	/**
	 * This mask is the OR of the set, fixed and depletion threshold bits (0xE0000000), shrinking
	 * (0x00800000), pool-volume blocked (0x00010000) and the low 16-bit status value (0x0000FFFF).
	 * Together these give 0xE081FFFF. A new status flag must be added here too, or masking will
	 * drop it.
	 */
	public static final long MASK_POOL_STATUS_EFFECTIVE_VALUE = 0xE081FFFFL;

	/**
	 * The L suffix keeps this a positive long, for the same sign-extension reason as
	 * POOL_STATUS_SET_THRESHOLD_OVER.
	 */
	public static final long POOLVOL_STATUS_TOPVOL = 0x80000000L;

	public static final long POOLVOL_STATUS_NORMAL = 0x0;

	public static final long POOLVOL_STATUS_BLOCKED = 0xFF;

	public static final long POOLVOL_SHRINKING = 0x00004000;


	/**
	 * Each RAID level is a single bit, so a set of levels can be held in one int and tested with
	 * AND.
	 */
	public static final int POOL_RAID_LEVEL_1_2D2D = 0x8000;

	public static final int POOL_RAID_LEVEL_1_4D4D = 0x4000;

	public static final int POOL_RAID_LEVEL_5_3D1P = 0x0800;

	public static final int POOL_RAID_LEVEL_5_4D1P = 0x0200;

	public static final int POOL_RAID_LEVEL_5_6D1P = 0x0100;

	public static final int POOL_RAID_LEVEL_5_7D1P = 0x0400;

	public static final int POOL_RAID_LEVEL_6_6D2P = 0x0080;

	public static final int POOL_RAID_LEVEL_6_12D2P = 0x0010;

	public static final int POOL_RAID_LEVEL_6_14D2P = 0x0040;

	public static final int POOL_RAID_LEVEL_0 = 0x0008;

	public static final int POOL_RAID_LEVEL_ALLBITOFF = 0x0000;

	/**
	 * This value is negative so it can never collide with a single-bit RAID level mask.
	 */
	public static final int POOL_RAID_LEVEL_MIXED = -2;

	public static final short MIXABLE_DISABLE = 0;

	public static final short MIXABLE_ENABLE = 1;

	/**
	 * 0x8CC8 is the OR of 1_2D2D, 5_3D1P, 5_7D1P, 6_6D2P, 6_14D2P and 0:
	 * 0x8000+0x0800+0x0400+0x0080+0x0040+0x0008.
	 */
	public static int POOL_RAID_LEVEL_ALLMASK = 0x8CC8;

	public static int POOL_RAID_LEVEL_TIERMASK = 0x8CC8;

	/**
	 * 0x8FD8 adds 5_4D1P, 5_6D1P and 6_12D2P to POOL_RAID_LEVEL_ALLMASK. It still leaves out
	 * 1_4D4D (0x4000).
	 */
	public static final int POOL_RAID_LEVEL_ALLMASK_HM = 0x8FD8;

	/**
	 * The drive-type bits fall inside TIER_DRIVE_TYPE_MASK (0xE000) for internal types and
	 * EXT_DRIVE_TYPE_MASK (0x0E00) for external ones.
	 */
	public static final int POOL_DRIVETYPE_NORMAL = 0x8000;

	public static final int POOL_DRIVETYPE_SATA = 0x4000;

	public static final int POOL_DRIVETYPE_SSD = 0x2000;

	public static final int POOL_DRIVETYPE_EXTERNAL = 0x0800;

	public static final int POOL_DRIVETYPE_EXTERNAL_HIGH = 0x0400;

	public static final int POOL_DRIVETYPE_EXTERNAL_LOW = 0x0200;

	public static final int POOL_DRIVETYPE_EXTERNAL_UNSETTING = 0x0000;

	/**
	 * The RPM bits fall inside TIER_DRIVE_RPM_MASK: 0x80|0x40|0x20 = 0xE0.
	 */
	public static final int POOL_HDD_RPM_15000 = 0x0040;

	public static final int POOL_HDD_RPM_10000 = 0x0080;

	public static final int POOL_HDD_RPM_7200 = 0x0020;

	public static final int POOL_HDD_PRM_0 = 0x0000;

	public static final String EXT_VOL_RAIDLEV_DISP = "-";

	public static final String NO_HDD_RPM = "-";

	public static final int POOL_OPENV = 0;

	public static final int POOL_EMUTYPE_3390V = 1;

	public static final int POOL_EMUTYPE_3390A = 2;

	public static final int LDEV_EMU_OPEN = 0x200;

	/**
	 * Masking an emulation type with 0xF00 and comparing the result to LDEV_EMU_OPEN (0x200) picks
	 * out open-system types. For example, LDEV_OPENV 0x271 & 0xF00 = 0x200.
	 */
	public static final int LDEV_EMU_OPEN_SYSTEM_MASK = 0xF00;

	public static final int LDEV_EMU_MF3390 = 0x90;

	public static final int LDEV_OPENV = 0x271;

	public static final int LDEV_EMUTYPE_3390V = 0x9B;

	public static final int LDEV_EMUTYPE_3390A = 0x9A;

	/**
	 * This is LDEV_EMUTYPE_3390A (0x9A) with bit 0x8000 set.
	 */
	public static final int EMUTYPE_6588A = 0x809A;

	public static int LDEV_MAX_DKC = 0xFF00;

	public static final byte NOT_LUSE = 0x01;

	public static final int LDEV_NORMAL = 1;

	public static final int LDEV_CORRECTIONACCESS = 4;

	public static final int LDEV_COPYING = 5;

	public static final int LDEV_REDUNDANCY_CORRECTIONACCESS = 8;

	public static final int LDEV_QUICKFORMAT = 9;

	public static final byte LDEV_GUARD = (byte) 0x80;

	public static final byte LDEV_SECURITY = 0x01;

	public static final int RAIDLEVEL_0 = 0;

	/**
	 * Each value is 2 * 4096 plus a small code. For example, 1_2D2D is 8192 + 2 = 8194. These
	 * values are distinct from the single-bit POOL_RAID_LEVEL_* masks above.
	 */
	public static final int RAIDLEVEL_1_2D2D = 2 * 4096 + 2;

	public static final int RAIDLEVEL_1_4D4D = 2 * 4096 + 3;

	public static final int RAIDLEVEL_5_3D1P = 2 * 4096 + 5;

	public static final int RAIDLEVEL_5_4D1P = 2 * 4096 + 10;

	public static final int RAIDLEVEL_5_6D1P = 2 * 4096 + 4;

	public static final int RAIDLEVEL_5_7D1P = 2 * 4096 + 6;

	public static final int RAIDLEVEL_6_6D2P = 2 * 4096 + 7;

	public static final int RAIDLEVEL_6_12D2P = 2 * 4096 + 16;

	public static final int RAIDLEVEL_6_14D2P = 2 * 4096 + 8;

	public static final int RAIDLEVEL_ERROR = -1;

	public static final int HDD_RPM_15000 = 15000;

	public static final int HDD_RPM_10000 = 10000;

	public static final int HDD_RPM_7200 = 7200;

	public static final int HDD_PRM_0 = 0;

	/**
	 * HIGH/LOW/MIDDLE use the same 2/1/0 numbering as the LDEV tier-rank attributes below. MIDDLE
	 * and NORMAL share 0.
	 */
	public static final short EXTERNAL_PG_ATTRIBUTE_HIGH = 2;

	public static final short EXTERNAL_PG_ATTRIBUTE_LOW = 1;

	public static final short EXTERNAL_PG_ATTRIBUTE_MIDDLE = 0;

	public static final short EXTERNAL_PG_ATTRIBUTE_NORMAL = 0;

	public static final short LDEV_TIER_RANK_ATTRIBUTE_HIGH = 2;

	public static final short LDEV_TIER_RANK_ATTRIBUTE_LOW = 1;

	public static final short LDEV_TIER_RANK_ATTRIBUTE_MIDDLE = 0;

	public static final int STANDARD = 0;

	public static final int WRITE_VERIFY = 1;

	public static final int ENHANCE = 2;

	public static final int DRIVETYPE_RPM_MIXED = -2;

	public static final int TIER_DRIVE_TYPE_MASK = 0x0000E000;

	public static final int EXT_DRIVE_TYPE_MASK = 0x00000E00;

	public static final int TIER_DRIVE_RPM_MASK = 0x000000E0;

	public static final String LICENSEKEY_PERMANENT = "Permanent";

	public static final String LICENSEKEY_TEMPORARY = "Temporary";

	public static final String LICENSEKEY_ENTERPRISE = "Enterprise";

	public static final String LICENSEKEY_EMERGENCY = "Emergency";

	public static final String LICENSEKEY_TERM = "Term";

	public static final int TEMPORARY = 1;

	public static final int PERMANENT = 2;

	public static final int EMERGENCY = 3;

	public static final int ENTERPRISE = 4;

	public static final int TERM = 7;

	public static final int METER = 8;

	public static final String MAX_ALLOWED = "Max Allowed";
	/**
	 * A negative capacity marks a license with no capacity limit, which is distinct from any real
	 * size.
	 */
	public static final int LICENSECAPA_UNLIMITED = -1;

	public static final String PPID_HDP = "7007";

	public static final String PPID_QS = "7015";

	public static final int LICENSE_INSTALL = 1;

	public static final int LICENSE_NOTINSTALL = 2;

	public static final int LICENSE_CAPA_INSUF = 3;

	public static final long REC_ZERO_PAGES = 0x20000000L;

	public static final long DPVOL_RELEASING = 0x40000000L;

	public static final long DETER_SWAP_CTRL = 0x80000000L;

	public static final String ONEDAY = "24";

	public static final String EIGHT_HOURS = "8";

	public static final String FOUR_HOURS = "4";

	public static final String TWO_HOURS = "2";

	public static final String ONE_HOUR = "1";

	public static final String HALF_HOURS = "0.5";

	/**
	 * Unlike the other intervals, the one-day setting is not its hour count: 0x81 rather than 24.
	 */
	public static final int ONEDAY_SET = 0x81;

	public static final int EIGHTHOURS_SET = 0x08;

	public static final int FOURHOURS_SET = 0x04;

	public static final int TWOHOURS_SET = 0x02;

	public static final int ONEHOUR_SET = 0x01;

	public static final int HALFHOURS_SET = 0x00;

	/**
	 * These defaults cover a full day. 00:00 matches START_MONITOR_HOUR_DEF/MIN_DEF and 23:59
	 * matches END_MONITOR_HOUR_DEF/MIN_DEF.
	 */
	public static final String START_MONITOR_PERIOD_DEF = "00:00";

	public static final String END_MONITOR_PERIOD_DEF = "23:59";

	public static final int MONITOR_PERIOD_INTERVAL = 60;

	public static final int HOUR_MINUTE = 60;

	public static final int ONEDAY_HOUR = 24;

	public static final int START_MONITOR_HOUR_DEF = 0;

	public static final int START_MONITOR_MIN_DEF = 0;

	public static final int END_MONITOR_HOUR_DEF = 23;

	public static final int END_MONITOR_MIN_DEF = 59;

	public static final int MONMODE_CONTINUOUS = 1;
	public static final int MONMODE_PERIOD = 0;

	public static final int ENABLE_SET = 1;

	public static final int DISABLE_SET = 0;

	public static final int AUTO_SET = 1;

	public static final int MANUAL_SET = 0;

	/**
	 * TIER_ON, TIERTYPE_ON and TIERRANGE_ON are distinct bits: 128, 64 and 32.
	 */
	public static final int TIER_ON = 128;

	public static final int TIER_OFF = 0;

	public static final int HRT_ON = 0x00000010;

	public static final int HRT_OFF = 0;

	/**
	 * 144 is TIER_ON | HRT_ON = 128 + 16.
	 */
	public static final int HDT_HRT_ON = 144;

	public static final int TIERTYPE_ON = 64;

	public static final int TIERTYPE_OFF = 0;

	public static final int TIERRANGE_ON = 32;

	public static final int TIERRANGE_OFF = 0;

	public static final int HOUR = 0;

	public static final int MIN = 1;

	public static final int TIER_MAX = 3;

	public static final int VOLUMETYPE_MIX_DRIVE = 1;

	public static final int VOLUMETYPE_MIX_RAID = 1;

	public static final int TIER_IN_RAIDLEVEL_MAX = 1;

	public static final String LDEVID_HYPHEN_DISPLAY = "-:-:-";

	public static final int PLSUMMARYINDEX_LDEVDTL = 3;

	public static final int PLSUMMARYINDEX_LDEVNICKNAME = 5;

	public static final int PROPERTYSUMMARY_INDEX_LDEVNICKNAME = 3;

	/**
	 * The buffer-for-new-page range is 0 to 50, with defaults of 0 or 8.
	 */
	public static final int BUFNEWPAGE_MIN = 0;

	public static final int BUFNEWPAGE_NUM_0 = 0;

	public static final int BUFNEWPAGE_NUM_8 = 8;

	public static final int BUFNEWPAGE_MAX = 50;

	/**
	 * The relocation value range is 2 to 40, with a default of 2.
	 */
	public static final int RELOCATION_MIN = 2;

	public static final int RELOCATION_NUM_2 = 2;

	public static final int RELOCATION_MAX = 40;

	public static final int TIER1 = 1;

	public static final int TIER2 = 2;

	public static final int TIER3 = 3;

	public static final int LIST_SINGLE = 1;

	public static final short TIERING_POLICY_ID_ALL = 0;

	public static final short TIERING_POLICY_ID_LEVEL1 = 1;

	public static final short TIERING_POLICY_ID_LEVEL2 = 2;

	public static final short TIERING_POLICY_ID_LEVEL3 = 3;

	public static final short TIERING_POLICY_ID_LEVEL4 = 4;

	public static final short TIERING_POLICY_ID_LEVEL5 = 5;

	public static final String INVALID_POLICYNAME = "?(?)";

	/**
	 * This format gives a name followed by its numeric ID in brackets. For example, a name "P"
	 * with ID 3 becomes "P(3)". INVALID_POLICYNAME is the fallback text in the same shape.
	 */
	public static final String POLICYNAME_FORMAT = "%s(%d)";

	 /**
	  * The rebalancing, relocating, shrinking and zero-page-reclaiming states share one scheme: 0
	  * = not running, 1 = running, 2 = waiting.
	  */
	 public static final short NO_REBALANCING = 0;
	 public static final short REBALANCING = 1;
	 public static final short WAIT_REBALANCE = 2;
	
	 public static final short NO_RELOCATING = 0;
	 public static final short RELOCATING = 1;
	 public static final short WAIT_RELOCATION = 2;
	
	 public static final short NO_SHRINKING = 0;
	 public static final short SHRINKING = 1;
	 public static final short WAIT_SHRINK = 2;
	 
	 public static final short NO_RECLAIMING_ZERO_PAGES = 0;
	 public static final short RECLAIMING_ZERO_PAGES = 1;
	 public static final short WAIT_ZERO_PAGE_RECLAIMING = 2;

	public static final int VIEWPOOLMANAGEMENTSTATUS_AROUND_TIME = 10;

		public static final short RELOCATION_COMPLETED = 100;

		public static final int TASK_DEFAULT_VERSION = 0;
		public static final int TASK_DRIVETYPE_VERSION = 1;
		public static final int NEW_TASK_VERSION = 1;

		public final static short RSC_SET = 0;
		public final static short RSC_DEL = 1;

		/**
		 * These two option bits share their values with DPVOL_RELEASING and DETER_SWAP_CTRL, so
		 * they must only be tested against the field they belong to.
		 */
		public final static long BLOCKADE_POOL_VOLS_ENABLE = 0x40000000L;
		public final static long POOL_FULL_ENABLE = 0x80000000L;

		public static final String KEY_YES = "COM_YES";

		public static final String KEY_NO = "COM_NO";

	public static final int POOL_OPT_ALLBITOFF = 0x0000;
	String STR_YES = null;

	String STR_NO = null;

	/**
	 * The encryption states are single bits, 0x01 through 0x08, with 0x00 meaning invalid.
	 */
	public static final int POOL_ENCRYPTION_INVALID = 0x00;

	public static final int POOL_ENCRYPTION_DISABLED = 0x01;

	public static final int POOL_ENCRYPTION_ENABLED = 0x02;

	public static final int POOL_ENCRYPTION_EXTERNAL = 0x04;

	public static final int POOL_ENCRYPTION_BLOCKADE = 0x08;

	public static final long DATA_DIRECT_MAPPING_ON = 0x20000000L;

	public static final long INFLOW_MARGIN = 2926;

	public static final int ERR_POOL_FUNC = 31;
	public static final int ERR_HDT_FUNC = 204;
	public static final int ERR_POOL_MODULE = 22;
	public static final int ERR_POOL_HIC_FUNC = 30;
	public static final int ERR_POOL_HIC_MODULE = 5;

	public static int RESULT_NORMAL = 0;

	public static final int ERR_RISMAN_FUNC_0 = 0;

	public static final int ERR_RISMAN_PART_2 = 2;

	public static final int ERR_RISMAN_PART_3 = 3;

	public static final int ERR_RISMAN_ERR_2033 = 2033;

	public static final int ERR_RISMAN_ERR_2016 = 2016;
	
	public static final int ERR_RISMAN_ERR_5510 = 5510;

	public static final int ERR_POOL_UNKNOWN_WIZ = 107007;

	public static final int ERR_POOL_UNKNOWN_WIZ2 = 107008;

	public static final int ERR_POOLNUM_MAX = 106005;

	public static final int ERR_NO_POOLVOL_CAND = 106006;

	public static final int ERR_INSTANCE_CREATE = 107009;

	public static final int ERR_SEL_ROW = 106038;

	public static final int ERR_CP_OVER = 106007;

	public static final int ERR_SET_NO_POOLVOL = 106008;

	public static final int ERR_SET_OVER_POOLVOL = 106009;

	public static final int ERR_SET_SUBSCRIPT = 106010;

	public static final int ERR_SET_FIX_NOTINPUT = 106011;

	public static final int ERR_SET_FIX = 106012;

	public static final int ERR_SET_STARTATNUM_NOTINPUT = 106013;

	public static final int ERR_SET_STARTATNUM = 106014;

	public static final int ERR_SET_STARTATNUM_RANGE = 106015;

	public static final int ERR_SET_POOLNAME = 106016;

	public static final int ERR_SET_DUP_POOLNAME = 106017;

	public static final int ERR_SET_POOLID = 106018;

	public static final int ERR_SET_NOT_ASSIGN_POOLID = 106019;

	public static final int ERR_SET_THRESHOLD = 106020;

	public static final int ERR_MIX_CACHEMODE = 106022;

	/**
	 * This has the same code as ERR_SET_OVER_POOLVOL (106009), so the two cannot be told apart by
	 * number.
	 */
	public static final int ERR_POOL_OVER_SET_MAXPOOLVOL = 106009;

	public static final int ERR_POOL_STATUS_BLOCKED_EXT = 106024;

	public static final int ERR_POOL_STATUS_BLOCKED_INT = 106025;

	public static final int ERR_POOL_STATUS_USE_MAX = 106037;

	public static final int ERR_POOL_STATUS_POOLVOL_BLOCKED = 106026;

	public static final int ERR_POOL_STATUS_POOL_BROKEN = 106062;
	
	public static final int ERR_POOL_STATUS_USE_MAX_BLOCKED = 106063;
	
	public static final int ERR_POOL_STATUS_NOT_RESTORE = 106064;

	public static final int ERR_DP_POOL_STATUS_THREDHOLDOVER = 106027;

	public static final int ERR_DP_POOL_STATUS_SHRINKING = 106028;

	public static final int ERR_SP_POOL_STATUS_LOWTHESHOLD_OR_SYSTEMPOOLVOL_NOTSHRINK = 106034;

	public static final int ERR_SP_POOL_STATUS_SELSECTTOPPOOL = 106035;
	
	public static final int ERR_SP_POOL_STATUS_POOLABNORMAL = 106036;

	public static final int ERR_SP_POOL_STATUS_OVERSUBSCRIPT = 106042;

	public static final int ERR_SP_POOL_STATUS_LOWTHESHOLD_ACTUAL_CAP = 206293;

	public static final int ERR_POOL_STATUS_SELSET_QS = 106033;

	public static final int ERR_TIER_CONTROL_NOT_MONITORING = 106095;
	public static final int ERR_MONITOROPERATIONINFO_ERROR = 106096;
	public static final int ERR_MONITOR_ALREADY_MONITORING = 106097;
	public static final int ERR_POOL_POOLSTATUS_CALCULATING = 106098;
	public static final int ERR_MONITOROPERATIONINFO_INVALID = 106099;
	public static final int ERR_MONITOR_NOT_MONITORING = 106100;
	public static final int ERR_TIER_CONTROL_NOT_RELOCATING = 106101;
	public static final int ERR_RELOCATE_ALREADY_RELOCATING = 106102;
	public static final int ERR_RELOCATE_ALREADY_MONITORING = 106103;
	public static final int ERR_RELOCATE_POOLSTATUS_CALCULATING = 106104;
	public static final int ERR_RELOCATE_NOMONITORINGDATA = 106105;
	public static final int ERR_RELOCATE_NOTRELOCATING = 106106;

	public static final int ERR_MP_POOL_TIER_SIZEONE = 106107;
	public static final int ERR_RP_POOL_STATUS_NOTBLOKED = 106029;

	public static final int ERR_RELAT_DPVOL = 106030;

	public static final int ERR_USED_NOT_ZERO = 106031;

	public static final int ERR_SSP_POOL_STATUS_NOT_SHRINKING = 106032;

    public static final int ERR_NO_SET_DATA = 106041;

	public static final int ERR_MONITOR_PERIOD = 106076;

	public static final int ERR_NO_NEED_PP = 106078;

	public static final int ERR_POOL_DPVOL_NOT_RELATION = 106087;

	public static final int ERR_POOL_CONF = 107023;

	public static final int ERR_NOTHING = 106079;

	public static final int ERR_WARTHRES_OVER_DEPTHRES = 106090;

	public static final int ERR_WARTHRES_TEXT_BLANK = 106091;

	public static final int ERR_DEPTHRES_TEXT_BLANK = 106093;

	public static final int ERR_POOL_HIC_NORMAL = 0;

	public static final int WAR_DRIVE_MIX = 106094;

	public static final int ERR_RSG_MIXED = 106108;
	
	public static int ERR_SEL_TIER_RATE_ERROR = 105483;
	public static int ERR_EDIT_SYSTEMDEF_POLICY = 105485;

	public static int ERR_PP_NOTINSTALL = 106168;
	
	public static int ERR_SELECTPOOLVOL_NO_SSD = 306258;
	public static int ERR_HRT_SHRINK_NO_SSD = 306259;
	public static int ERR_NO_SSD_POOL_HRT_EDIT = 306260;
	public static int ERR_NO_LICENSE_POOL_HRT_EDIT = 306261;
	
	public static int ERR_SELECTPOOLVOL_NO_NOTDMLDEV = 206283;
	public static int ERR_DMPOOL_SHRINK_NO_NOT_DMLDEV = 206284;
	public static int ERR_SELECTPOOLVOL_RELATION_DM_LDEV = 206285;

	public static int ERR_DMPOOL_INVALID_THRESHOLD = 206297;
	public static int ERR_EDITDMPOOL_CHANGE_THRESHOLD = 206298;

	public static final int WAR_MONITORDATA_DEL = 106110;

	public static final int WAR_POOL_OPT_NOCHK = 106111;

	public static final int WAR_MULTI_TIER_NOCHK = 106112;

	public static final int WAR_POOLVOL_NOT_DPDTPOOL_SELECT = 106164;

	public static final int WAR_EXTERNALPOOLVOL_NOT_SELECT = 106165;

	public static final int WAR_MONITOR_DATA_DELETE = 106139;

	public static final int WAR_TIER_CONVERSION = 106140;

	public static final int WAR_MONITOR_DATA_DELETE_EXPAND_POOL = 106169;

	/**
	 * This has the same code as WAR_MONITOR_DATA_DELETE_EXPAND_POOL (106169).
	 */
	public static final int WAR_MONITOR_DATA_DELETE_EDIT_TIER_RANK_POOL = 106169;
	
	public static final int WAR_CHG_POOL_CONF = 106163;

	public static final int WAR_TOTALCAPA_INPUT_ERR = 200001;

	public static final int ERR_TIER_NO_CONTROL_OR_SM_NO_EQUIP = 206140;
	
	public static final int WAR_BLOCKADE_POOL_VOLS = 205133;

	public static final int WAR_POOL_FULL = 205134;

	public static final int ERR_POOLNAME_LEN_OVER = 205185;

	public static final int ERR_DEL_POOL_VM_ENABLE = 205212;

	public static final int GET_STATUS = 0;

	public static final int GET_STATUS_ICON = 1;

	/**
	 * Icon codes are plain values, not bits: 0 normal, 1 warning, 2 error, -1 unknown.
	 */
	public static final int STATUS_ICON_WARNING = 1;

	public static final int STATUS_ICON_ERROR = 2;

	public static final int STATUS_ICON_NORMAL = 0;

	public static final int STATUS_ICON_UNKNOWN = -1;

	/**
	 * STATUS_WARNING through STATUS_EXCEED_THREHOLD are distinct bits (1, 2, 4, 8) and can be
	 * combined. STATUS_UNKNOWN is -1, so it has every bit set and must be checked before any bit
	 * test.
	 */
	public static final int STATUS_WARNING = 1;

	public static final int STATUS_BLOCKED = 1 << 1;

	public static final int STATUS_SHRINKING = 1 << 2;

	public static final int STATUS_EXCEED_THREHOLD = 1 << 3;

	public static final int STATUS_NORMAL = 0;

	public static final int STATUS_UNKNOWN = -1;

	public static final int EDIT_TIER_RANK_UNKNOWN = -1;


	public static final int POOL_COMMON_READ_TIME = 30;

	public static final int POOL_COEFFICIENT1 = 15;
	public static final int POOL_COEFFICIENT2 = 2;
	public static final double POOL_COEFFICIENT3 = 0.2;

    /** プール情報取得係数4 */
    public static final int POOL_COEFFICIENT4 = 5;

    /** プール情報取得係数5 */
    public final static int POOL_COEFFICIENT5 = 1;

    /** プール情報取得係数6 */
    public final static int POOL_COEFFICIENT6 = 3;

    /** プール情報取得係数7 */
    public final static double POOL_COEFFICIENT7 = 0.25;

    /** プール情報取得係数8 */
    public final static int POOL_COEFFICIENT8 = 100;

    /** プール情報取得係数9 */
    public final static double POOL_COEFFICIENT9 = 0.87;

    /** ランク情報編集係数 :1/40 */
    public static final double EDIT_TIER_RANK_COEFFICIENT = 0.025;

    /** シンプレックス完了待ち時間係数：5 */
    public static final int COMPLETESIM_POOL_COEFFICIENT1 = 5;

    /** プールの作成 係数1 : 15 */
    public static final int CREATE_POOL_COEFFICIENT1 = 15;

    /** プールの作成 係数2 : 2 */
    public static final int CREATE_POOL_COEFFICIENT2 = 2;

    /** プールの作成 係数3 : 0.2 */
    public static final double CREATE_POOL_COEFFICIENT3 = 0.2;

    /** プールの削除 係数1 : 5 */
    public static final int DELETE_POOL_COEFFICIENT1 = 5;

    /** プールの編集 係数1 : 15 */
    public static final int EDIT_POOL_COEFFICIENT1 = 15;

    /** プールの編集 係数2 : 2 */
    public static final int EDIT_POOL_COEFFICIENT2 = 2;

    /** プールの編集 係数3 : 1 */
    public final static int EDIT_POOL_COEFFICIENT3 = 1;

    /** プールの編集 係数4 : 3 */
    public static final int EDIT_POOL_COEFFICIENT4 = 3;

    /** プールの拡張 係数1 : 15 */
    public static final int EXPAND_POOL_COEFFICIENT1 = 15;

    /** プールの拡張 係数2 : 0.2 */
    public static final double EXPAND_POOL_COEFFICIENT2 = 0.2;

    /** プールの初期化 係数1 : 15 */
    public static final int INITIALIZE_POOL_COEFFICIENT1 = 15;

    /** プールの復元 係数1 : 15 */
    public static final int RESTORE_POOL_COEFFICIENT1 = 15;

    /** プールの復元 係数2 : 2 */
    public static final int RESTORE_POOL_COEFFICIENT2 = 2;

    /** プールの復元 係数3 : 0.2 */
    public static final double RESTORE_POOL_COEFFICIENT3 = 0.2;

    /** プールの縮小 係数1 : 15 */
    public static final int SHRINK_POOL_COEFFICIENT1 = 15;

    /** プールの縮小 係数2 : 0.2 */
    public static final double SHRINK_POOL_COEFFICIENT2 = 0.2;

    /** プールの縮小 係数3 : 0.25 */
    public static final double SHRINK_POOL_COEFFICIENT3 = 0.25;

    /** プールの縮小 係数4 : 100 */
    public final static int SHRINK_POOL_COEFFICIENT4 = 100;

    /** プールの縮小 係数5 : 0.87 */
    public final static double SHRINK_POOL_COEFFICIENT5 = 0.87;

    /** プールの縮小停止 係数1 : 15 */
    public static final int STOPSHRINK_POOL_COEFFICIENT1 = 15;

    /** プールの縮小停止 係数2 : 0.2 */
    public static final double STOPSHRINK_POOL_COEFFICIENT2 = 0.2;

    /** モニタリング情報取得 係数2 : 0.2 */
    public static final double MONITOR_POOL_COEFFICIENT2 = 0.2;

    /** リロケーションの反応時間 : 86400秒(24時間) */
    public static final int RELOCATE_POOL_REACTIONTIME = 86400;

    /** 縮小プール部分解放係数 : 15秒 */
    public static final int SHRINK_PAGE_TIME = 15;

    /** ティア情報取得: Newページ配置結果 */
    public static final short TIER_INF_KIND_NEWPAGE = 0x0020;

    /** ティア情報取得: Relocation結果 */
    public static final short TIER_INF_KIND_RELOCATION = 0x0010;

    /** ティア情報取得：プールの格納要求をわけるサイズの係数 */
    public static final int POOL_DIVIDED_CAPA1 = 20;

    /** プールの作成：プールの格納要求をわけるサイズの係数 */
    public static final int CREATE_POOL_DIVIDED_CAPA1 = 20;

    /** プールの拡張：プールの格納要求をわけるサイズの係数 */
    public static final int EXPAND_POOL_DIVIDED_CAPA1 = 20;

    /** プールの復元：プールの格納要求をわけるサイズの係数 */
    public static final int RESTORE_POOL_DIVIDED_CAPA1 = 20;

    /** プール情報取得、リロケーション情報取得で送れるプールの数 */
    public static final int POOL_SEND = 24;

    /** プールの作成で一度に作成できるプールの数 */
    public static final int CREATE_POOL_SEND = 24;

    /** プールのステータスのBIT */
    private static final long[] spPoolStatusList = {
            4101L,
            2147487750L,
            1073745926L,
            3221229574L,
            2684358662L };


    /**
     * LDEVactionの対象とするLDEVのRAIDレベルSet.
     * LdevファミリのLDEVのみを集計対象とする。
     */
    public static Set<Integer> LDEV_RAID_LEVEL_SET = Collections.emptySet();
    static {
        // The static block replaces the empty set from the declaration with a mutable HashSet of
        // the allowed RAID level codes.
        LDEV_RAID_LEVEL_SET = new HashSet<Integer>();
        LDEV_RAID_LEVEL_SET.add(0);
        LDEV_RAID_LEVEL_SET.add(8194);
        LDEV_RAID_LEVEL_SET.add(8197);
        LDEV_RAID_LEVEL_SET.add(8198);
        LDEV_RAID_LEVEL_SET.add(8199);
        LDEV_RAID_LEVEL_SET.add(8200);
    }
    
    /** HMの場合に使用可能なRAIDレベルSet */
    public static Set<Integer> HM_LDEV_RAID_LEVEL_SET = Collections.emptySet();
    static {
        // This set is the superset of codes used when the HM check passes. The constructor
        // installs it in place of LDEV_RAID_LEVEL_SET.
        HM_LDEV_RAID_LEVEL_SET = new HashSet<Integer>();
        HM_LDEV_RAID_LEVEL_SET.add(0);
        HM_LDEV_RAID_LEVEL_SET.add(8194);
        HM_LDEV_RAID_LEVEL_SET.add(8197);
        HM_LDEV_RAID_LEVEL_SET.add(8202);
        HM_LDEV_RAID_LEVEL_SET.add(8196);
        HM_LDEV_RAID_LEVEL_SET.add(8198);
        HM_LDEV_RAID_LEVEL_SET.add(8199);
        HM_LDEV_RAID_LEVEL_SET.add(8208);
        HM_LDEV_RAID_LEVEL_SET.add(8200);
    }

    /** ティアの選択肢は「最高」 */
    public static final int HIGHEST = 0;
    /** ティアの選択肢は「高」 */
    public static final int HIGH = 1;
    /** ティアの選択肢は「均衡」 */
    public static final int BALANCED = 2;
    /** ティアの選択肢は「中」 */
    public static final int MIDDLE = 3;
    /** ティアの選択肢は「低」 */
    public static final int LOW = 4;
    /** ティアの選択肢は「最低」 */
    public static final int LOWEST = 5;

    /** ティア制御モードの最大数 */
    public static final int MAX_POOLCONF_NUM = 5;

    /** 実データ移動の速度：自動 */
    public static final byte RELOCATION_SPEED_AUTO = 0;
    /** 実データ移動の速度：最低 */
    public static final byte RELOCATION_SPEED_SLOWEST = 1;
    /** 実データ移動の速度：低 */
    public static final byte RELOCATION_SPEED_SLOWER = 2;
    /** 実データ移動の速度：中 */
    public static final byte RELOCATION_SPEED_STANDARD = 3;
    /** 実データ移動の速度：高 */
    public static final byte RELOCATION_SPEED_FASTER = 4;
    /** 実データ移動の速度：最高 */
    public static final byte RELOCATION_SPEED_FASTEST = 5;

    /** 無効な実データ移動速度値 */
    public static final String INVALID_RELOCATION_SPEED = "?(?)";

    /** 実データ移動速度の表示形式 - 画面表示の設定値と実測値 */
    public static final String RELOCATION_SPEED_FORMAT = "%d(%s)";

    /** 実データ移動速度の表示形式 - 実測値(単位付き)のみ */
    public static final String RELOCATION_SPEED_ACTUAL_FORMAT = "%s / %s MB/s";

    /** RELOCATE処理一覧の日付フォーマット */
    public static final String TIER_RELOCATION_LOG_DATE_FORMAT = "yyyy/MM/dd";

    /** RELOCATE処理一覧の日付フォーマッタ */
    public static final SimpleDateFormat TIER_RELOCATION_LOG_DATE_FORMATER = new SimpleDateFormat(
            TIER_RELOCATION_LOG_DATE_FORMAT);

    public static final String STR_GMT = "GMT";

    
    //PGインデックス順ソート用のComparator
    SJctrPgIndexComparator PGINDEX_COMPARATOR = new SJctrPgIndexComparator();

    /** 整数文字列キャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER = new WeakHashMap<String, WeakReference<String>>();

    /** プール属性のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_ATTR = new WeakHashMap<String, WeakReference<String>>();

    /** RAIDレベルのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_RAIDLVE = new WeakHashMap<String, WeakReference<String>>();

    /** ドライブタイプのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_DRIVETYPE = new WeakHashMap<String, WeakReference<String>>();

    /** プールステータスのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_STATUS = new WeakHashMap<String, WeakReference<String>>();

    /** プール名のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_NAME = new WeakHashMap<String, WeakReference<String>>(128);

    /** 縮小可能のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_SHRINKABLE = new WeakHashMap<String, WeakReference<String>>();

    /** プールVOLステータスのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOLVOL_STATUS = new WeakHashMap<String, WeakReference<String>>();

    /** 部分解放ページのステータス(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> PAGE_STATUS = new WeakHashMap<String, WeakReference<String>>();

    /** キャッシュマネージモードのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> CACHE_MODE = new WeakHashMap<String, WeakReference<String>>();

    /** プール使用率のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_SUBSCRIPTION = new WeakHashMap<String, WeakReference<String>>();

    /** プール使用容量のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_USED_CAPACITY = new WeakHashMap<String, WeakReference<String>>(
            101);

    /** プール容量のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_CAPACITY = new WeakHashMap<String, WeakReference<String>>(
            101);

    /** ＬＤＥＶＩＤのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> LDEV_ID = new WeakHashMap<String, WeakReference<String>>(
            65280);

    /** ＬＤＥＶ名のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> LDEV_NAME = new WeakHashMap<String, WeakReference<String>>(
            65280);

    /** ティアタイプのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> TIER_TYPE = new WeakHashMap<String, WeakReference<String>>();

    /** 実行間隔のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> EXE_INT = new WeakHashMap<String, WeakReference<String>>();

    /** モニタ最大期間のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> MONITOR_PERIOD = new WeakHashMap<String, WeakReference<String>>();

    /** ティアIDのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> TIER_ID = new WeakHashMap<String, WeakReference<String>>();

    /** モニタリングモードのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> MONMODE = new WeakHashMap<String, WeakReference<String>>();

    /** 実データ移動の速度のキャッシュ(メモリ削減の為)．画面表示数値/実測値 */
    private static WeakHashMap<String, WeakReference<String>> RELOCATION_SPEED = new WeakHashMap<String, WeakReference<String>>();

    /** 移行の基準の項目のIDのキャッシュ(移行前)(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> BASIC_BEFORE_CAP = new WeakHashMap<String, WeakReference<String>>();

    /** 移行の基準の項目のIDのキャッシュ(移行後)(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> BASIC_AFTER_CAP = new WeakHashMap<String, WeakReference<String>>();

    /** vvol仮想容量のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> VIRTUAL_MODE = new WeakHashMap<String, WeakReference<String>>(
            256);

    /** vvol使用容量のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> VIRTUAL_SPACE_USED = new WeakHashMap<String, WeakReference<String>>(
            256);

    /**
     * Answer APP_SET_CP - Control Parameter 　レスポンス - コントロールパラメータ
     */
    public final static long APP_SET_CP_COMMAND = 1;

    /**
     * Answer APP_SET_EDP - Control Parameter 　レスポンス - コントロールパラメータ
     */
    public final static long APP_SET_EDP_COMMAND = 3;

    /**
     * Answer APP_SET_FIX_THRESHOLD - Fix_Threshold 　レスポンス - Fix_Threshold
     */
    public final static short APP_SET_FIX_THRESHOLD = 0;

    /**
     * Answer APP_SET_ERRCODE – エラーコード
     */
    public final static short APP_SET_ERRCODE = 0;

    /** プール名 名前に利用できない文字 */
    public static final char[] cannotUseChar = { '\\', '/', ':', ',', ';', '*',
            '?', '"', '<', '>', '|' };

    /** LDEV詳細のRAIDレベル表現からプールのRAIDレベル表現への変換表 */
    static Map<Integer, Integer> RAIDLV_LDEVDETAIL2POOL = new HashMap<Integer, Integer>() {
        {
            // Every key here is also a value in RAIDLV_POOL2LDEVDETAIL with the reverse mapping.
            // Code 0 has no entry here, but it maps back from pool code 8 in the other table. Keep
            // both tables in step when adding a level.
            put(RAIDLEVEL_1_2D2D, POOL_RAID_LEVEL_1_2D2D);
            put(RAIDLEVEL_5_3D1P, POOL_RAID_LEVEL_5_3D1P);
            put(RAIDLEVEL_5_4D1P, POOL_RAID_LEVEL_5_4D1P);
            put(RAIDLEVEL_5_6D1P, POOL_RAID_LEVEL_5_6D1P);
            put(RAIDLEVEL_5_7D1P, POOL_RAID_LEVEL_5_7D1P);
            put(RAIDLEVEL_6_6D2P, POOL_RAID_LEVEL_6_6D2P);
            put(RAIDLEVEL_6_12D2P, POOL_RAID_LEVEL_6_12D2P);
            put(RAIDLEVEL_6_14D2P, POOL_RAID_LEVEL_6_14D2P);
        }
    };

    /** プールのRAIDレベル表現からLDEV詳細のRAIDレベル表現への変換表 */
    static Map<Integer, Integer> RAIDLV_POOL2LDEVDETAIL = new HashMap<Integer, Integer>() {
        {
            // Pool code 8 maps to LDEV detail code 0, which is the one entry with no counterpart
            // in RAIDLV_LDEVDETAIL2POOL.
            put(POOL_RAID_LEVEL_0, RAIDLEVEL_0);
            put(POOL_RAID_LEVEL_1_2D2D, RAIDLEVEL_1_2D2D);
            put(POOL_RAID_LEVEL_5_3D1P, RAIDLEVEL_5_3D1P);
            put(POOL_RAID_LEVEL_5_4D1P, RAIDLEVEL_5_4D1P);
            put(POOL_RAID_LEVEL_5_6D1P, RAIDLEVEL_5_6D1P);
            put(POOL_RAID_LEVEL_5_7D1P, RAIDLEVEL_5_7D1P);
            put(POOL_RAID_LEVEL_6_6D2P, RAIDLEVEL_6_6D2P);
            put(POOL_RAID_LEVEL_6_12D2P, RAIDLEVEL_6_12D2P);
            put(POOL_RAID_LEVEL_6_14D2P, RAIDLEVEL_6_14D2P);
        }
    };
    
    /**
     * 設定可能な実データ移動の速度のガイダンスKEY<br>
     * </br>
     * 設定値の番号と一致させる。<br>
     * </br>
     * 有効なガイダンスキーはRELOCATION_SPEED_SLOWEST(1)～RELOCATION_SPEED_FASTEST(5)。<br>
     * </br>
     */
    static final String[] RELOCATION_SPEED_GUIDANCE_KEY = { null, "SPEED_SLOWEST", "SPEED_SLOWER", "SPEED_STANDARD", "SPEED_FASTER", "SPEED_FASTEST" };
    /** 有効な実データ移動速度の最小値 */
    static final int RELOCATION_SPEED_NIM = 1;

    /** 有効な実データ移動速度の最大値 */
    static final int RELOCATION_SPEED_MAX = SJctrPoolUtility.RELOCATION_SPEED_GUIDANCE_KEY.length - 1;
    

    public SJctrPoolUtility(SJmoDataChange dc,SJcGuidanceHandleInterface ghi,SJcMessageHandleInterface mhi) {
        super(dc,ghi,mhi);
        // macroMgr must be assigned before macroAllChange runs, because macroChange reads macroMgr
        // for every key.
        macroMgr = getMacroInf();
        macroAllChange();
        initGuidance();

        // Under HM, this constructor overwrites the static masks, the RAID level set and the top
        // pool ID, so every instance and every static reader sees the HM values from then on.
        // These assignments run after macroAllChange, so POOL_SET_MAX_POOLID is derived from the
        // POOL_MAX_DKC that the macro may already have replaced. For example, a macro value of 128
        // gives a top pool ID of 127.
        if (SJctrControllerManager.isHM()) {
            //HMのプール取得マスク
            POOL_RAID_LEVEL_ALLMASK =  0x8FD8;
            POOL_RAID_LEVEL_TIERMASK = 0x8FD8;
            //HMのLDEVRAIDレベルSET
            LDEV_RAID_LEVEL_SET = HM_LDEV_RAID_LEVEL_SET;
            //HMのpoolIDは0始まり
            POOL_SET_MAX_POOLID = POOL_MAX_DKC - 1;
        }
    }

    /**
     * initGuidance : 使用するガイダンスのバッファ<br>
     */
    public void initGuidance() {
        STR_YES = guidanceHandle.getGuidance("PROTECT_YES");
        STR_NO = guidanceHandle.getGuidance("PROTECT_NO");
    }

    /** マクロ情報を扱う MoModelインスタンス */
    private SJmoMacroMgr macroMgr = null;

    private SJmoMacroMgr getMacroInf() {
        ArrayList<SJmoGetDirect> alGetInf = new ArrayList<SJmoGetDirect>();
        SJmoGetDirect getDir = new SJmoGetDirect(new SJmoGetMacroMgr(), null, null);
        alGetInf.add(getDir);

        // Only one request is sent, so the first inner list of the first result holds the manager.
        // An empty result would throw IndexOutOfBoundsException out of the constructor.
        List<ArrayList> retList = SJmoModelMgr.getModelMgr().getDataAgent().getDataInf(alGetInf);

        ArrayList<SJmoMacroMgr> alNestList = retList.get(0);
        return alNestList.get(0);
    }

    /**
     * 変更のあるマクロ情報
     */
    private String[] macroKeyList = { MACROKEY_LDEV_MAX_DKC,
            MACROKEY_EXTGRP_MAX_DKC, MACROKEY_MAX_POOL_PER_SYSTEM };
    /**
     * LDEV_MAX_DKCキー
     */
    public static final String MACROKEY_LDEV_MAX_DKC = "LDEV_MAX_DKC";

    /**
     * EXTGRP_MAX_DKCキー
     */
    public static final String MACROKEY_EXTGRP_MAX_DKC = "EXTGRP_MAX_DKC";

    /**
     * MAX_POOL_PER_SYSTEMキー
     */
    public static final String MACROKEY_MAX_POOL_PER_SYSTEM = "MAX_POOL_PER_SYSTEM";

    /**
     * Each key is applied on its own. A failure for one key, such as a missing macro object or a
     * value that is not a Long, is logged at info level and skipped. The related static constant
     * then keeps its declared default or whatever an earlier instance set it to.
     */
    private void macroAllChange() {
        for (int iCnt = 0; iCnt < macroKeyList.length; iCnt++) {
            try {
                macroChange(macroKeyList[iCnt]);
            }
            catch (Exception e) {
                SJctrLogUty.info(this.getClass().getSimpleName(), "macroAllChange", "Key = " + macroKeyList[iCnt], e);
            }

        }
    }

    private void macroChange(String macroKey) {
        if (macroKey.equals(MACROKEY_LDEV_MAX_DKC)) {
            // This line replaces a static field from an instance, so the macro value applies
            // class-wide. The value is narrowed from Long to int.
            LDEV_MAX_DKC = ((Long) macroMgr.getMacroObj(MACROKEY_LDEV_MAX_DKC)).intValue();
        }
        else if (macroKey.equals(MACROKEY_EXTGRP_MAX_DKC)) {
            POOL_MAX_REL_DPVOL = ((Long) macroMgr.getMacroObj(MACROKEY_EXTGRP_MAX_DKC)).intValue();
        }
        else if (macroKey.equals(MACROKEY_MAX_POOL_PER_SYSTEM)) {
            POOL_MAX_DKC = ((Long) macroMgr.getMacroObj(MACROKEY_MAX_POOL_PER_SYSTEM)).intValue();
        }
    }

    /**
     * SJctrErrorDialog.
     * <b>説明</b><br>
     * 指定のメッセージIDでエラー例外を生成してthrowする<br>
     *
     * @param iError
     *            例外メッセージID<br>
     */
    public static void SJctrErrorDialog(int iError) {
        // These are the same function and module IDs as in SJctrErrorDialog. This method always
        // throws and never returns normally, so callers that check a flag stop at this call.
        SJctrError error = new SJctrError(31, 22, iError);
        SJcException exception = error.createException();
        throw exception;
    }

    /**
     * SJctrHDTErrorDialog.
     * <b>説明</b><br>
     * HDT初期化用のファンクションIDでエラー例外を生成してthrowする<br>
     *
     * @param iError
     *            例外メッセージID<br>
     */
    public static void SJctrHDTErrorDialog(int iError) {
        // This method differs from SJctrErrorDialog only in the function ID. It also always
        // throws.
        SJctrError error = new SJctrError(204, 22, iError);
        SJcException exception = error.createException();
        throw exception;
    }

    /**
     * makeErrList. <b>説明</b><br>
     * エラーリスト作成用ツール
     *
     * </br>
     * 
     * @param errList
     *            エラーを追加するリスト
     * @param keyObj
     *            エラーと紐づくキー
     * @param iFuncID
     *            エラーファンクションID
     * @param iModuleID
     *            エラーモジュールID
     * @param iMsgID
     *            エラーメッセージID
     */
    public static void makeErrList(List<SJctrErrorColumnData> errList, Comparable keyObj, int iFuncID, int iModuleID,
            int iMsgID) {
        SJctrError errInf = new SJctrError(iFuncID, iModuleID, iMsgID);
        SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj, errInf);

        errList.add(errClm);
    }

    /**
     * makeErrInfTable. <b>説明</b><br>
     * エラー一覧表示用の例外を作成する<br>
     * 一括制御の後に使う
     * 引数が不正な場合は空のExceptionを返す
     *
     * </br>
     * 
     * @param relDisp
     *            表示させるSJctrRelatedDispDataObjectインスタンス
     * @param userCtr
     *            エラーダイアログを表示させるSJctrUserControllerインスタンス
     * @param beginDC
     *            コントロールの起点となったSJctrDataControllerインスタンス
     * @param errList
     *            表示させるエラーのリスト
     * @return エラーdialog表示用のExceptionインスタンス
     */
    public static SJcException makeErrInfTable(SJctrRelatedDispDataObject relDisp, SJctrUserController userCtr,
            SJctrDataController beginDC, List<SJctrErrorColumnData> errList) {
        // エラー返却Exception
        SJcException clrExp = new SJcException();

        // If any argument is null, the caller still gets a plain SJcException with no error
        // display attached, not null. The problem is logged only as a warning.
        if ((null != relDisp) && (null != userCtr) && (null != beginDC) && (null != errList)) {
            SJctrErrorDataController errDC = (SJctrErrorDataController) userCtr.getDataController(relDisp);
            SJctrTableDataModel begintable = (SJctrTableDataModel) beginDC.getDataObjectModel("COM_TABLE");
            errDC.setParameter(begintable, errList);

            // 代表エラーを取得
            SJctrError topErr = errDC.getRepresentativeError(errList, 5);

            // 例外を生成
            clrExp = topErr.createException();

            // エラーダイアログにポインタを設定
            clrExp.setErrDisp(relDisp);
        }
        else {
            SJctrLogUty.warn("SJctrPoolUtility", "makeErrInfTable", "Parameter Error");
        }
        return clrExp;
    }

    /**
     * 警告メッセージの取得<br>
     *
     * @param iFunc
     *            ファンクションID
     * @param iModule
     *            モジュールID
     * @param iError
     *            メッセージID
     * @return 警告メッセージ
     */
    public static SJcMessage getWarningMsg(int iFunc, int iModule, int iError) {
        String strFuncID = Integer.toString(iFunc);
        String strModuleID = Integer.toString(iModule);
        String strMsgID = Integer.toString(iError);
        return new SJcMessage(strFuncID, strModuleID, strMsgID);
    }

    /**
     *
     * checkProhibitString.
     * <b>説明</b><br>
     * 文字列に使用できない文字があるかどうか？<br>
     *
     * </br>
     *
     * @param strValue
     *           文字列<br>
     * @return
     *			 true:使用できる文字  false:使用できない文字があった<br>
     */
    public boolean checkProhibitString(String strValue) {
        boolean bRtn = true;
        // The loop stops at the first prohibited character found, so only one warning is logged
        // per string. A null strValue throws NullPointerException.
        for (char cProhibit : cannotUseChar) {
            int iIndex = strValue.indexOf(cProhibit);
            if (iIndex != -1) {
                //エラー
                SJctrLogUty.warn(this.getClass().getSimpleName(), "checkProhibitString", "String ProhibError");
                bRtn = false;
                break;
            }
        }

        return bRtn;
    }

    /**
     *
     * checkStringLength.
     * <b>説明</b><br>
     * 文字列の範囲をチェックする<br>
     * minLength <= length <= maxLength
     * <br>
     *
     * @param strValue
     *           文字列<br>
     * @param iMin
     *           最小値<br>
     * @param iMax
     *           最大値<br>
     * @return
     *         true:正常   false:エラー<br>
     */
    public boolean checkStringLength(String strValue, int iMin, int iMax) {
        boolean bRtn = true;

        // Both bounds are inclusive. For example, with min 1 and max 32, a length of 32 passes and
        // a length of 33 fails.
        if ((strValue.length() < iMin) || (strValue.length() > iMax)) {
            //エラー
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkMaxString", "strValue Length Error");
            bRtn = false;
        }
        return bRtn;
    }

    /**
     *
     * checkStrNumType.
     * <b>説明</b><br>
     * 数字のみかどうかをチェック<br>
     * 数字以外が1つでも含まれると失敗<br>
     *
     * </br>
     *
     * @param strValue
     *          文字列<br>
     * @return
     *        true:正常   false:エラー
     */
    public boolean checkStrNumType(String strValue) {
        boolean bRtn = true;
        int iCnt = 0;
        String sStr;

        // The loop does not break on failure, so a string with several non-digits logs one warning
        // for each of them. An empty string returns true.
        for (iCnt = 0; iCnt < strValue.length(); iCnt++) {
            sStr = strValue.substring(iCnt, iCnt + 1);
            if (sStr.matches("\\D") == true) {
                //エラー
                SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStrNumType", "strValue NumType Error");
                bRtn = false;
            }
        }

        return bRtn;
    }

    /**
     *
     * checkStrProp.
     * <b>説明</b><br>
     * 文字列が設定値範囲か<br>
     *
     * </br>
     *
     * @param strValue
     *           文字列<br>
     * @param iMin
     *           設定値の最小値<br>
     * @param iMax
     *           設定値の最大値<br>
     * @return
     *          true:正常   false:エラー
     */
    public boolean checkStrProp(String strValue, int iMin, int iMax) {
        boolean bRtn = true;
        int iValue = 0;

        // An empty string is treated as valid without any range check. A string of digits too
        // large for int makes Integer.valueOf throw NumberFormatException.
        if (strValue.length() != 0) {
            bRtn = checkStrNumType(strValue);
            if (bRtn == true) {
                //設定値範囲
                iValue = Integer.valueOf(strValue).intValue();
                if ((iValue < iMin) || (iValue > iMax)) {
                    //エラー
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStrProp", "strValue OutProper");
                    bRtn = false;
                }
            }
        }

        return bRtn;
    }

    /**
     * checkFixedChar. <b>説明</b><br>
     * 固定文字列の確認<br>
     *
     * </br>
     * 
     * @param strFix
     *            固定文字列
     * @return 正常か
     * @exception ダイアログ操作例外発生
     */
    public boolean checkFixedChar(String strFix) {
        boolean bRtn = true;

        /* 使用できない文字のチェック */
        bRtn = checkProhibitString(strFix);
        // SJctrErrorDialog throws, so the length check below runs only when the string contains no
        // prohibited character.
        if (bRtn == false) {
            // エラー
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkFixedChar", "strFix ProhibError");
            SJctrErrorDialog(106012);
        }

        /* 最大文字数のチェック */
        bRtn = checkStringLength(strFix, 0, 32);
        if (bRtn == false) {
            // エラー
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkFixedChar", "strFix Length Error");
            SJctrErrorDialog(106011);
        }

        return bRtn;
    }

    /**
     * 
     * checkStartatNumber.
     * <b>説明</b><br>
     * 開始番号のチェック<br>
     * <br>
     * 
     * @param strStart
     *            開始番号<br>
     * @param iAssignNum
     *            作成本数<br>
     * @return true:正常
     * @exception ダイアログ操作例外発生
     */
    public boolean checkStartatNumber(String strStart, int iAssignNum) {
        boolean bRtn = true;
        int iCnt = 0;
        int iStartNum = 0;

        /* 9桁の最大値計算用 */
        int iMaxDigitNum = 1;

        /* 最大桁数のチェック */
        bRtn = checkStringLength(strStart, 0, 9);
        if (bRtn == false) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat Length Error");
            SJctrErrorDialog(106015);
        }
        //作成本数が1の場合は開始番号なしを許可する
        if (0 == strStart.length()) {
            if (1 == iAssignNum) {
                return true;
            }
            //Start番号なしエラー
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat noString");
            SJctrErrorDialog(106013);
        }
        /* 数字check */
        bRtn = checkStrNumType(strStart);
        if (bRtn == false) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat NumType Error");
            SJctrErrorDialog(106014);
        }

        /* 開始番号を数字として文字列から抜き出します。 */
        iStartNum = Integer.valueOf(strStart).intValue();

        /* 9桁の数字の最大値を設定します。 */
        for (iCnt = 0; iCnt < 9; iCnt++) {
            iMaxDigitNum *= 10;
        }

        /* 9桁の数値に限っているので、作成本数を足して大きくなった場合制限オーバーとします。 */
        if (iMaxDigitNum < (iStartNum + iAssignNum)) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat SetValue MaxOver");
            SJctrErrorDialog(106015);
        }
        return bRtn;
    }

    /**
     * checkPoolName. <b>説明</b><br>
     * プールの固定文字列、開始番号による重複チェック<br>
     *
     * </br>
     * 
     * @param strFix
     *            プールの固定文字列
     * @param strStart
     *            開始番号
     * @param iPoolNum
     *            プールの作成本数
     * @param poolNameInfList
     *            プール名リスト
     * @return 正常、エラーか
     * @exception ダイアログ操作例外発生
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public boolean checkPoolName(String strFix, String strStart, int iPoolNum, List poolNameInfList) {
        boolean bRtn = true;
        String strPoolName = "";
        String strName = "";
        int iAddNum = 0;
        int iCnt = 0;
        SJmoPoolNameInfo poolNameInf = null;
        List startatNumberList = new ArrayList();

        /* 固定文字のチェック */
        bRtn = checkFixedChar(strFix);

        /* 開始番号のチェック */
        bRtn = checkStartatNumber(strStart, iPoolNum);

        /* 文字数のチェック */
        strPoolName = strFix + strStart;
        // The first name is checked using the raw start string. Each generated name is checked
        // again in the loop below, because adding to the number can add digits.
        bRtn = checkStringLength(strPoolName, 1, 32);
        if (bRtn == false) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolName", "PoolName Length Error");
            SJctrErrorDialog(106016);
        }

        /* 名前リストがない場合はエラー */
        if (poolNameInfList == null) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolName", "poolNameInfList null");
            SJctrErrorDialog(107007);
        }

        /* 作成本数分の開始番号リストを取得 */
        startatNumberList = getStartatNumberList(strStart, iPoolNum);

        /* 本数分のプール名をチェックする */
        for (iAddNum = 0; iAddNum < iPoolNum; iAddNum++) {
            strPoolName = strFix + startatNumberList.get(iAddNum);

            // プール名が32文字を超えないかcheck
            if (32 < strPoolName.length()) {
                // This check catches names that grew past 32 characters once the start number was
                // incremented.
                SJctrErrorDialog(205185);
            }

            /* リストの内容と比較して一緒かどうか？ */
            for (iCnt = 0; iCnt < poolNameInfList.size(); iCnt++) {
                poolNameInf = (SJmoPoolNameInfo) poolNameInfList.get(iCnt);
                strName = poolNameInf.getStrName();

                if (strPoolName.compareTo(strName) == 0) {
                    // プール名重複エラー
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolName", "PoolName Length Error");
                    SJctrErrorDialog(106017);
                }
            }
        }

        return bRtn;
    }

	/**
	 * Check PoolID
	 * @param iPoolId PoolId
	 * @param iPoolNum Number of Pools created
	 * @param poolDetailList PoolDetail List
	 * @param rscpool Pool resource utility
	 * @return the result of Check
	 */
	public boolean checkPoolId(int iPoolId, int iPoolNum, List poolDetailList,SJmoRscUtilPool rscpool) {
		boolean bRtn = false;
		int iSetNum = 0;
		int iBasicPoolId = 0;
		int iIndex = 0;

		
		if(poolDetailList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolId", "poolDetailList null");
			SJctrErrorDialog(107007);
		}
		
		// The scan starts at the requested ID and stops below POOL_MAX_DKC. With the default limit
		// of 128, the highest ID probed is 127. IDs below iPoolId are never counted.
		for(iBasicPoolId = iPoolId; iBasicPoolId < POOL_MAX_DKC; iBasicPoolId++)
		{
			//Create ModelObject (SJmoPoolIndex)
			SJmoPoolIndex poolIndex = new SJmoPoolIndex();
			
			//Set PoolId
			poolIndex.setPoolId(iBasicPoolId);
			// A return of 0 is counted as one usable ID. Any other return skips that ID.
			int iRet = rscpool.chkPoolID(poolIndex);
			

			//Compare
			if(iRet == 0) {
				iSetNum++;
			}

			//Judgement
			if(iPoolNum <= iSetNum) {
				//available PoolId exists
				bRtn = true;
				break;
			}
		} //for Pool count

		if(!bRtn) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolId", "PoolId NotAssign");
			SJctrErrorDialog(106019);
		}
		return bRtn;
	}

	/**
	 * Check number of Pools (no pool can be created when the maximum is reached)
	 * @param poolDetailList PoolDetail List
	 * @return the result of Check
	 */
	public boolean checkPoolNum(List<SJmoPoolDetail> poolDetailList) {
		boolean bResult = true;

		// The size() >= 0 half always holds. Only a count above POOL_MAX_DKC reaches the logical
		// error branch.
		if((poolDetailList.size() >= 0) && (poolDetailList.size() <= POOL_MAX_DKC)) {
			//OK
			//Judgement
			if(poolDetailList.size() == POOL_MAX_DKC) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolNum", "PoolNum Max");
				SJctrErrorDialog(106005);
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolNum", "PoolNum LogicalError");
			SJctrErrorDialog(107007);
		}
		return bResult;
	}

	/**
	 * Check number of pool volumes (valid range is 1 to 1024)
	 * @param poolDetail PoolDetail
	 * @return the result of Check
	 */
	public boolean checkPoolVolNum(SJmoPoolDetail poolDetail) {
		boolean bResult = true;
		int iPoolVolNum = poolDetail.getPoolVolNum();

		// Both bounds are inclusive, so 1 and 1024 pool volumes are accepted.
		if((1 <= iPoolVolNum) &&
												(iPoolVolNum <= 1024)) {
			//OK
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolVolNum", "PoolVolNum LogicalError");
			SJctrErrorDialog(107007);
		}
		return bResult;
	}

	/**
	 * Check number of LDEVs
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkLdevNum(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;

		// LDEV_MAX_DKC is 0xFF00, which is 65280 entries.
		if((ldevDetailList.size() >= 0) && (ldevDetailList.size() <= LDEV_MAX_DKC)) {
			//OK
			//Judgement
			if(ldevDetailList.size() == 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevNum", "LdevNum Max");
				SJctrErrorDialog(106006);
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevNum", "LdevNum LogicalError");
			SJctrErrorDialog(107007);
		}
		return bResult;
	}

	/**
	 * Check LDEV Size
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkLdevsize(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		long ldevSize = 0;
		long lSetLdevMinSize = 0;

		// This and the following filters remove entries from the caller's list in place. Each
		// decrements iCnt after remove(), so the element that shifted into the freed slot is
		// examined next rather than skipped.
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Ldev Size
			ldevSize = ldevDetailList.get(iCnt).getLLDEVLBASize();

			//Acquire lSetLdevMinSize
			if(ldevDetailList.get(iCnt).getIEmulationType() == LDEV_EMUTYPE_3390V) {
				lSetLdevMinSize = POOLVOL_SET_MINSIZE_LBA;
			} else {
				lSetLdevMinSize = POOLVOL_SET_OPEN_MINSIZE_LBA;
			}
			//Judgement
			if(ldevSize < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkLdesize", "LdevSize LogicalError");
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			} else if(ldevSize < lSetLdevMinSize) {
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check V-VOL LDEV
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkVvol(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bVVol = true; //V-VOLflg

		//Acquire V- VOL flg
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire V - VOL flg
			bVVol = ldevDetailList.get(iCnt).getbVvol();
			//Judgement
			if(bVVol) {
				//V-VOL is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check Emulation type
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkEmulationType(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		int iEmuType = 0;

		//Acquire Emulation Type in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Emulation Type
			iEmuType = ldevDetailList.get(iCnt).getIEmulationType();
			//Judgement
			if((iEmuType != LDEV_OPENV) &&
											(iEmuType != LDEV_EMUTYPE_3390V)){
				//Other emulation types are subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Keep only LDEVs whose RAID level is in LDEV_RAID_LEVEL_SET
	 * @param ldevDetailList LdevDetail list
	 * @return the LDEVs that passed the check
	 */
	public List<SJmoLdevDetail> checkRaidLevel(List<SJmoLdevDetail> ldevDetailList) {

		int iRaidLevel = -1;
		// Unlike the other filters, this one leaves the input list untouched and returns a new,
		// filtered list. Callers must use the return value.
		List<SJmoLdevDetail> chkLdevDetailList = new ArrayList<SJmoLdevDetail>(ldevDetailList.size());

		for(SJmoLdevDetail ldevDetail : ldevDetailList) {
			iRaidLevel = ldevDetail.getIRaidLevel();
			if (LDEV_RAID_LEVEL_SET.contains(iRaidLevel)) {
				chkLdevDetailList.add(ldevDetail);
			}
		}

		// The candidate check's result is discarded here. It only raises the empty-list dialog.
		checkPoolVolCand(chkLdevDetailList);
		return chkLdevDetailList;
	}

	/**
	 * Check Pool Volume
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkPoolVol(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bPoolVol = true; //PoolVolumeFlag

		//Acquire pool volume flg
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire pool volume flg
			bPoolVol = ldevDetailList.get(iCnt).getbPoolVol();
			//Judgement
			if(bPoolVol) {
				//Pool Volume is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check Command Device
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkCmdDev(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bCmdDev = true; //Command device flag

		//Acquire Command device flg in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Command device flg
			bCmdDev = ldevDetailList.get(iCnt).getbLUPathCmdDev();
			//Judgement
			if(bCmdDev) {
				//Command device is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check HIHSM Reserve
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkHIHSMReserve(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bHiHSMReseve = true; //HIHSM Reserve flg

		//Acquire HI_HSM Reserve in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire HIHSM Reserve flg
			bHiHSMReseve = ldevDetailList.get(iCnt).getbHIHSMReserve();
			//Judgement
			if(bHiHSMReseve) {
				//HIHSM Reserve is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check JNL volume
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkJNLVolume(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bJnlVol = true; //JNL Volume flg

		//Acquire JNL Volume in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire JNL Volume flg
			bJnlVol = ldevDetailList.get(iCnt).getbJNLVolume();
			//Judgement
			if(bJnlVol) {
				//JNL Volume is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check system disk
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkSystemDisk(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bSysDisk = true; //System disk flg

		//Acquire System Disk in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire System Disk flg
			bSysDisk = ldevDetailList.get(iCnt).getbSystemDisk();
			//Judgement
			if(bSysDisk) {
				//System Disk is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

    /**
     * Check lock volume
     *
     * @param ldevDetailList LdevDetail list
     * @return the result of Check
     */
	public boolean checkLockVolume(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bLockVol = false; //Lock Volume flg

		//Acquire Lock Volume in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Lock Volume
			bLockVol = ldevDetailList.get(iCnt).getBLockVolume();
			//Judgement
			if(bLockVol) {
				//Lock Volume is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check LUPathNumber
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkLUPathNum(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		int iPath = 0;

		//Acquire LUPathNumber in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire LU path number
			iPath = ldevDetailList.get(iCnt).getILUPathNumber();
			//Judgement
			if(iPath > 0){
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);
				return bResult;
	}

	/**
     * Check ODM
     *
     * @param ldevDetailList LdevDetail list
     * @return the result of Check
     */
	public boolean checkODMSetting(List<SJmoLdevDetail> ldevDetailList) {
	    // The filtered list is rebuilt and then copied back into the same list object, so callers
	    // holding ldevDetailList see the result just as they would with in-place removal.
	    List<SJmoLdevDetail> ldevResult = new ArrayList<SJmoLdevDetail>(ldevDetailList.size());
	    for (SJmoLdevDetail ldev : ldevDetailList) {
	        if (!ldev.getbOdmVol()) {
	            ldevResult.add(ldev);
	        }
        }
        ldevDetailList.clear();
        ldevDetailList.addAll(ldevResult);
		return checkPoolVolCand(ldevDetailList);
	}

	/**
	 * Check LDEV Status
	 * @param ldevDetailList LdevDetail list
	 * @param ldevStatusList LdevStatuss list
	 * @return the result of Check
	 */
	public boolean checkLdevStatus(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevStatusInfo> ldevStatusList) {
		boolean bResult = true;
		int iCnt = 0;
		byte byStatus = 0;

		//Sort target list
		Collections.sort(ldevStatusList);
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);

			//Search by Binary Search
			int iIndex = Collections.binarySearch(ldevStatusList , ldevDetail);
			//Acquire LDEVStatus
			if(iIndex < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevStatus", "ldevStatus NotFound");
				SJctrErrorDialog(107007);
			} else {
				byStatus = ldevStatusList.get(iIndex).getLDEVStatus();
			}

			//Judgement
			if((byStatus != 1) &&
				(byStatus != 4) &&
				(byStatus != 5) &&
				(byStatus != 8) &&
				(byStatus != 9)) {
				//Unusable error is subjected to deleting and checking
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check LDEV Guard Status
	 * @param ldevDetailList LdevDetail list
	 * @param ldevGuardList LdevGuard list
	 * @return the result of Check
	 */
	public boolean checkLdevGuardStatus(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevGuardInfo> ldevGuardList) {
		boolean bResult = true;
		int iCnt = 0;
		byte byGuard = 0;

		// This method does not sort ldevGuardList. binarySearch gives meaningful results only if
		// the caller passes the list already sorted.
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);

			//Search by Binary Search
			int iIndex = Collections.binarySearch(ldevGuardList , ldevDetail);
			//Acquire LDEV Guard Status
			if(iIndex < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevGuardStatus", "LdevGuard NotFound");
				SJctrErrorDialog(107007);
			} else {
				byGuard = ldevGuardList.get(iIndex).getByLdevGuardStatus();
			}

			// Only a guard status byte of -128 keeps the LDEV.
			if(byGuard != -128) {
				//Definition of LDEV Guard Status inside the target is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check DCR information
	 * @param ldevDetailList LdevDetail list
	 * @param dcrList DCR list
	 * @return the result of Check
	 */
	public boolean checkDCR(List<SJmoLdevDetail> ldevDetailList, List<SJmoDCRInfo> dcrList) {
		boolean bResult = true;
		int iCnt = 0;

		//Sort target list
		Collections.sort(dcrList);
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);

			//Search by Binary Search
			int iIndex = Collections.binarySearch(dcrList , ldevDetail);
			//Judgement
			if(iIndex >= 0) {
				//Subjected to deleting and checking all targets having DCR settings
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check LDEV Security Information
	 * @param ldevDetailList LdevDetail list
	 * @param ldevSecurityList LdevSecurity list
	 * @return the result of Check
	 */
	public boolean checkLdevSecurity(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevSecurityInfo> ldevSecurityList) {
		boolean bResult = true;
		int iCnt = 0;
		byte bysecurity = 0;

		//Sort target list
		Collections.sort(ldevSecurityList);
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);

			//Search by Binary Search
			int iIndex = Collections.binarySearch(ldevSecurityList , ldevDetail);
			//Acquire Security Information
			if(iIndex < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevSecurity", "LdevSecurity NotFound");
				SJctrErrorDialog(107007);
			} else {
				bysecurity = ldevSecurityList.get(iIndex).getByLdevSecurity();
			}

				// Only a security value of exactly 1 removes the LDEV.
				if(bysecurity == 1) {
					//Targets with security value 1 are subjected to deleting and checking
					ldevDetailList.remove(iCnt);
					iCnt--;
				}

		} //for
			bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check Cache Mode for initial screen display
	 * @param ldevDetailList LdevDetail list
	 * @param bBaseCacheMode  Initial Cache Mode
	 * @return the result of Check
	 */
	public boolean checkCacheMode(List<SJmoLdevDetail> ldevDetailList, boolean bBaseCacheMode) {
		boolean bResult = true;
		boolean bCacheMode = true; //CacheMode
		int iCnt = 0;

		//Check Null-Object
		if ((ldevDetailList == null) || (ldevDetailList.size() == iCnt)) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkCacheMode", "ldevDetailList Error");
			SJctrErrorDialog(107007);
		}

		//Acquire Cache Mode in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Cache Mode
			bCacheMode = ldevDetailList.get(iCnt).getbCasheMode();
			//Judgement
			if(bBaseCacheMode != bCacheMode) {
				//Subjected to deleting non-unified Cache Mode
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Acquire the Map key of the target Map with restList as a standard.
	 * @param basicMap Overall Map data
	 * @param restList Already registered data
	 * @return refMap Reference Map data
	 */
	public HashMap refDpDriveKeyMap(HashMap basicMap, List<HashMap> restList) {
		boolean bResFlg = true;
		HashMap refMap = null;
		HashMap restMap = null;
		HashMap raidLevKeyMap = null;
		List raidKeyList = new ArrayList();
		String strRaidLevKey = "";
		List restDriveKeyList = new ArrayList();
		List restRaidKeyLevList = new ArrayList();
		String strResDriveKey = "";
		int iCnt = 0;
		int iCount = 0;

		// Shallow copy: top-level removals and puts never touch basicMap. Inner maps are copied
		// separately before they are modified.
		refMap = new HashMap(basicMap);

		//Empty restList
		if (restList.size() == 0) {
			return refMap;
		}
		// Only the first entry of restList is consulted. Any further entries are ignored.
		restMap = restList.get(0);

		//////////////////////////////////////////////////////////////////////
		//Acquire Keys by Drive Type
		restDriveKeyList = getAllMapkey(restMap);

		for (iCnt = 0; iCnt < restDriveKeyList.size(); iCnt++) {
			bResFlg = true;
			strResDriveKey = (String)restDriveKeyList.get(iCnt);
			// The inner RAID-level map is copied so that removing registered keys does not alter
			// the map shared with basicMap.
			raidLevKeyMap = new HashMap(getMapFromMap(refMap, strResDriveKey));
			restRaidKeyLevList = getListFromMap(restMap, strResDriveKey);

			//Acquire Keys by RAID Level
			raidKeyList = getAllMapkey(raidLevKeyMap);

			for (iCount = 0; iCount < raidKeyList.size(); iCount++) {
				strRaidLevKey = (String)raidKeyList.get(iCount);
				if (restRaidKeyLevList.contains(strRaidLevKey)) {
					raidLevKeyMap.remove(strRaidLevKey);
				} else {
					bResFlg = false;
				}
			}
			// A drive key whose RAID levels are all registered disappears from the result.
			// Otherwise it is put back holding only the unregistered RAID levels.
			refMap.remove(strResDriveKey);

			if (bResFlg == false) {
				refMap.put(strResDriveKey, raidLevKeyMap);
			}
		}
		return refMap;
	}

	/**
	 * Remove external volumes whose Cache Mode is OFF.
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean removeExternalCacheOff(List<SJmoLdevDetail> ldevDetailList) {

		boolean bResult = true;
		SJmoLdevDetail ldevDetail = null;
		int iVolumeType = 0;
		boolean bCacheMode = true;
		int iCnt = 0;

		//Acquire Cache Mode in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {

			//Acquire ldevDetail
			ldevDetail = ldevDetailList.get(iCnt);

			//VolumeType
			iVolumeType = ldevDetail.getByVolumeType();

			//CacheMode
			bCacheMode = ldevDetail.getbCasheMode();

			//Judgement
			if(iVolumeType == 1
				&& !bCacheMode) {
					//delete LdevDetail
					ldevDetailList.remove(iCnt);
					iCnt--;
			}
		} //for

		return bResult;
	}

	/**
	 * Check the exist of candidate result of Pool VOL
	 *
	 * @param ldevDetailList LdevDetail list
	 * @return the result of check
	 */
	public boolean checkPoolVolCand(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;

		//TargetData NoExistence
		if(ldevDetailList.size() <= 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolVolCand", "PoolVolCand nothing");
			SJctrErrorDialog(106006);
		}

		return bResult;
	}

	/**
	 * Check Cache Mode for Mix Setting Table in Setting Screen.
	 * @param ldevDetailList LdevDetail list
	 * @param bBaseCacheMode  Initial Cache Mode
	 * @return the result of Check
	 */
	public boolean checkMixCacheMode(List<SJmoLdevDetail> ldevDetailList, boolean bBaseCacheMode) {
		boolean bResult = true;
		boolean bCacheMode = true; //CacheMode
		int iCnt = 0;
		byte byVolumeType = 0;

		//Check Null-Object
		if ((ldevDetailList == null) || (ldevDetailList.size() == iCnt)) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkCacheMode", "ldevDetailList Error");
			SJctrErrorDialog(107007);
		}

		//Acquire Cache Mode in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Cache Mode
			bCacheMode = ldevDetailList.get(iCnt).getbCasheMode();

			byVolumeType = ldevDetailList.get(iCnt).getByVolumeType();

			//Judgement
			if((byVolumeType == 1) &&
				(bBaseCacheMode != bCacheMode)) {
				//Log warning at cache mode mixing
				SJctrLogUty.warn(getClass().getSimpleName(), "checkCacheMode", "LDEV CacheMode Mixed");
				//CacheMode no match
				bResult = false;
			}
		} //for

		return bResult;
	}

	/**
	 * Check shrinkable from Threshold management.
	 * @param poolDtl pool detail
	 * @param poolVolInfList pool vol list
	 * @return pool vol list that are shrinkable
	 */
	public List<SJmoPoolVolInfo> checkShrinkableFromThreshold(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfList) {

		List<SJmoPoolVolInfo> resultList = new ArrayList<SJmoPoolVolInfo>(poolVolInfList.size());

		long lPoolPages = poolDtl.getPoolPages();

		// A pool with zero or negative pages yields an empty list, which also avoids dividing by
		// zero.
		if(0L < lPoolPages) {

			// Reserved pages count as used. For example, 250 used plus 50 reserved in a 1000-page
			// pool gives a usage of 30.0 percent.
			long lPoolUsedPages = poolDtl.getPoolUsedPages() + poolDtl.getLPoolReservedPages();
			double dPoolUsedBeforeShrink = ( (double)lPoolUsedPages / (double)lPoolPages ) * 100.0;

			short sPoolThreshold = poolDtl.getPoolThreshold();
			short sPoolFixThreshold = poolDtl.getPoolFixThreshold();
			short sPoolDepThreshold = poolDtl.getSPoolDepletionThreshold();
			//this value is used only for shrinkable - Threshold maximum calculation.
			short sChkPoolThreshold = 0;

			short sThresholdMode = poolDtl.getSPoolThresholdMode();

			// In mode 1 the larger of the pool and fixed thresholds applies. In any other mode the
			// larger of the pool and depletion thresholds applies.
			if(sThresholdMode == THRESHOLD_MODE_DEPLETION_OFF){
				if(sPoolThreshold >= sPoolFixThreshold) {
					sChkPoolThreshold = sPoolThreshold;
				} else {
					sChkPoolThreshold = sPoolFixThreshold;
				}
			} else {
				if(sPoolThreshold >= sPoolDepThreshold) {
					sChkPoolThreshold = sPoolThreshold;
				} else {
					sChkPoolThreshold = sPoolDepThreshold;
				}
			}


			// This comparison is inclusive. The per-volume test at the end of the loop is strict.
			if(sChkPoolThreshold >= dPoolUsedBeforeShrink) {

				for(int iListCnt = 0; iListCnt < poolVolInfList.size(); iListCnt++){

					SJmoPoolVolInfo poolVolInf = poolVolInfList.get(iListCnt);

					long lPoolVolPages = poolVolInf.getLPoolVolPages();
					if(poolVolInf.isHeadPoolVol() == true) {
						// A head pool volume is counted as 100 pages larger for its head table.
						// For example, a 200-page head volume counts as 300 pages.
						lPoolVolPages += 100L;
					}

					long lPoolVolPagesAfterShrink = lPoolPages - lPoolVolPages;

					// If removing any single volume would leave zero or fewer pages, the whole
					// result is emptied, even for volumes that were already accepted.
					if(0L >= lPoolVolPagesAfterShrink) {
						//return empty list when at least one pool vol is not shrinkable to be consistency.
						resultList.clear();
						break;
					}

					// Continuing the example: 300 used pages over 1000 - 300 = 700 remaining pages
					// gives 42.9 percent. That volume is shrinkable when the threshold is 70.
					double dPoolUsedAfterShrink = ( (double)lPoolUsedPages / (double)lPoolVolPagesAfterShrink ) * 100.0;

					if(sChkPoolThreshold > dPoolUsedAfterShrink) {
						resultList.add(poolVolInf);
					}
				}
			}
		}

		return resultList;
	}

	/**
	 * Check shrinkable from Current subscription rate.
	 * @param poolDtl pool detail
	 * @param poolVolInfList pool vol list
	 * @return pool vol list that are shrinkable
	 */
	public List<SJmoPoolVolInfo> checkShrinkableFromSubscription(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfList) {

		List<SJmoPoolVolInfo> resultList = new ArrayList<SJmoPoolVolInfo>(poolVolInfList.size());

		long lPoolPages = poolDtl.getPoolPages();

		if(0L < lPoolPages) {

			int iMaxSubscription = poolDtl.getMaxSubscription();
			long lAouUsed = poolDtl.getAouUsed();

			for(int iListCnt = 0; iListCnt < poolVolInfList.size(); iListCnt++){

				SJmoPoolVolInfo poolVolInf = poolVolInfList.get(iListCnt);

				// All pool vol are shrinkable when maxSubscription == 65535
				if(iMaxSubscription == 65535) {
					resultList.addAll(poolVolInfList);
					break;
				}

				long lPoolVolPages = poolVolInf.getLPoolVolPages();

				//pages management for head table size.
				if(poolVolInf.isHeadPoolVol() == true) {
					// This is the same 100-page head-table allowance that the threshold check
					// applies.
					lPoolVolPages += 100L;
				}

				//pages after shrink it
				long lPoolVolPagesAfterShrink = lPoolPages - lPoolVolPages;

				// If removing any single volume would leave zero or fewer pages, the whole result
				// is emptied.
				if(0L >= lPoolVolPagesAfterShrink) {
					//return empty list when at least one pool vol is not shrinkable.
					resultList.clear();
					break;
				}

				//subscription rate after shrink it
				double dPoolCrntSubscriptAfterShrink = ( (double)lAouUsed / (double)lPoolVolPagesAfterShrink ) * 100.0;

				//it is shrinkable when subscription rate after shrinking is less then or equals to Maximum subscription rate.
				if(iMaxSubscription >= dPoolCrntSubscriptAfterShrink) {
					resultList.add(poolVolInf);
				}
			}
		}
		return resultList;
	}

    // ***** プール縮小可否をSSDボリュームの有無から判定する。
    //    戻り値(SrvInfo画面判断用)
    //      YES:縮小可能
    //      NO:縮小不可
    //      ?:引数異常
    public String hrtShrinkableCheck(List<SJmoPoolVolInfo> poolVolInfList,
                                     List<SJmoLdevDetail> ldevDetailList,
                                     List<SJmoPoolVolInfo> checkPoolVolInfoList){
        // ***** local variable *****
        String strYes = guidanceHandle.getGuidance("YES");     // YESガイダンス
        String strNo = guidanceHandle.getGuidance("NO");       // NOガイダンス
        // With no selected volume the result is NO. With two or more selected volumes the
        // single-volume check is skipped and the result is YES.
        String ret = (checkPoolVolInfoList.isEmpty()) ? strNo : strYes;   // 戻り値 YES/NO

        // ***** 単一プール*****
        if(checkPoolVolInfoList.size() == 1){
            // === 選択プールボリュームのLdevDetail情報取得 ===
            SJmoPoolVolInfo checkPoolVolInfo = checkPoolVolInfoList.get(0);
            // The LDEV list must be sorted so a pool volume entry can be looked up by
            // binarySearch. A miss gives "?".
            int checkLdevIndex = Collections.binarySearch(ldevDetailList, checkPoolVolInfo);
            if(checkLdevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "hrtShrinkableCheck",
                    "LdevDetail Search error:" + checkPoolVolInfo.toString());
                return "?";
            }
            SJmoLdevDetail checkLdevDetail = ldevDetailList.get(checkLdevIndex);

            // === 選択プールボリュームがSSDかチェック ===
            // ・VolumeType=0 かつ DriveType=5 → SSDと判断
            if(checkLdevDetail.getByVolumeType() != 0
               || checkLdevDetail.getByDriveType() != 5){
                return strYes;      // SSDじゃなければここで戻り値YES
            }

            // === プール内の他プールボリュームにSSDが含まれていないかチェック ===
            ret = (poolVolInfList.isEmpty()) ? "?" : strNo; // 「戻り値」初期設定 プール内にボリュームがない場合は"?"
            for(Object obj : poolVolInfList){
                SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;
                int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
                if(ldevIndex < 0){
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "hrtShrinkableCheck",
                        "LdevDetail Search error(in Pool):" + poolVolInfo.toString());
                    return "?";
                }

                SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);

                // プールボリュームにSSDが含まれている場合、選択ボリュームとは違うSSDであるかチェック
                // ・VolumeType=0 かつ DriveType=5 かつ選択ボリュームと異なる(compareTo!=0) → 他のSSDと判断
                if(ldevDetail.getByVolumeType() == 0
                   && ldevDetail.getByDriveType() == 5
                   && ldevDetail.compareTo(checkLdevDetail) != 0){
                    ret = strYes;   // 選択ボリュームとは違うSSDが見つかったためYES
                    break;
                }
            }
        }

        return ret;
    }

    // DPプール縮小対象ボリュームにDMボリュームが存在するか判定し、戻り値を「YES」「NO」とする。
    //   縮小可能なボリュームが2つ以上、または縮小可能なDMボリュームが存在する場合「YES」
    //   それ以外の場合「NO」
    //   引数異常の場合「?」
    public String directMappingPoolShrinkableCheck(List<SJmoPoolVolInfo> poolVolInfList,
                                                   List<SJmoLdevDetail> ldevDetailList){
        // ***** 引数チェック *****
        if(poolVolInfList == null || poolVolInfList.isEmpty()
           || ldevDetailList == null || ldevDetailList.isEmpty()){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "directMappingPoolShrinkableCheck", "param error");
            return "?";
        }

        // ***** 初期設定 *****
        String strYes = guidanceHandle.getGuidance("YES");     // YESガイダンス
        String strNo = guidanceHandle.getGuidance("NO");       // NOガイダンス
        String ret = strNo;         // 戻り値
        boolean shrinkableDmVolFlg = false;         // 縮小可能なDMボリュームの有無(true=あり)
        List<SJmoPoolVolInfo> shrinkablePoolVolList = new ArrayList<SJmoPoolVolInfo>(poolVolInfList.size());    // 縮小可能なボリュームリスト

        // ***** メイン処理 *****
        for(SJmoPoolVolInfo poolVolInfo : poolVolInfList){
            // プールを構成するLDEV詳細情報テーブルからボリューム情報を検索
            int checkLdevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            if(checkLdevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "directMappingPoolShrinkableCheck",
                    "LdevDetail Search error:" + poolVolInfo.toString());
                return "?";
            }
            SJmoLdevDetail checkLdevDetail = ldevDetailList.get(checkLdevIndex);

            // DMボリュームチェック
            // ・getBDM() == true かつ CnctLDEVIndex=null → 縮小可能なDMボリュームと判定
            if(checkLdevDetail.getBDM()){
                // A DM volume counts as shrinkable only while it has no connected LDEV. Non-DM
                // volumes always count.
                if(checkLdevDetail.getCnctLDEVIndex()  == null){
                    shrinkableDmVolFlg = true;  // 縮小可能なDMボリューム発見

                    shrinkablePoolVolList.add(poolVolInfo);
                }
            }else{
                // 非DMボリューム
                shrinkablePoolVolList.add(poolVolInfo);
            }
        }

        // ***** 判定処理 *****
        if(shrinkablePoolVolList.size() >= 2){
            // 縮小可能なボリュームが2つ以上
            ret = strYes;
        }else{
            if(shrinkableDmVolFlg == true){
                // 縮小可能なDMボリュームあり
                ret = strYes;
            }else{
                // 縮小可能なDMボリュームなし
                ret = strNo;
            }
        }

        return ret;
    }

    // 引数で指定したプールボリュームの中のSSDボリュームを返す
    // ・Param:
    //     poolVolInfList : dp pool詳細情報テーブルのpoolVolInfoListオブジェクト
    //     ldevDetailList : LDEV詳細情報テーブルのldevDetailListオブジェクト
    // ・Return : SSDのLdevDetailのリスト(エラー時はnull)
    public List<SJmoLdevDetail> serchSSDVol(List<SJmoPoolVolInfo> poolVolInfList,
                                            List<SJmoLdevDetail> ldevDetailList){
        // ***** 引数チェック *****
        if(poolVolInfList == null || ldevDetailList == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "serchSSDVol", "Param error:" + poolVolInfList + ", " + ldevDetailList);
            return null;
        }

        // ***** 初期設定 *****
        List<SJmoLdevDetail> ssdList = new ArrayList<SJmoLdevDetail>(poolVolInfList.size());		// SSDボリュームのリスト

        for(Object obj : poolVolInfList){
            SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;

            // プールを構成するLDEV詳細情報テーブルからボリューム情報を検索
            int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            if(ldevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "serchSSDVol", "LdevDetail Search error:" + poolVolInfo.toString());
                return null;
            }
            SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);

            // プールボリュームにSSDがあるかチェック
            // ・VolumeType=0 かつ DriveType=5 → SSDと判断
            if(ldevDetail.getByVolumeType() == 0
               && ldevDetail.getByDriveType() == 5){
                // SSD判定
                ssdList.add(ldevDetail);        // LdevDetail情報をリストに格納
            }
        }

        return ssdList;
    }

    // DPプールを構成するボリュームに縮小処理として正常な組み合わせかチェック
    public void dMPoolShrinkCheck(List<SJmoPoolVolInfo> poolVolInfList,                 // dp pool詳細情報テーブルのpoolVolInfoListオブジェクト
                                final List<SJmoPoolVolInfo> poolVolInfoNonSelectList,   // 対象ボリューム選択時の非対象ボリューム情報リスト
                                List<SJmoLdevDetail> ldevDetailList){                   // LDEV詳細情報テーブルのldevDetailListオブジェクト

        // ***** local変数 *****
        int ldevIndex = 0;
        boolean notDmPoolVolFlg = false;    // 非DMボリューム有無

        // ***** 引数チェック *****
        if(poolVolInfList == null || poolVolInfoNonSelectList == null || ldevDetailList == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "dMPoolShrinkCheck", "Param error:" + poolVolInfList + ", " + poolVolInfoNonSelectList + ", " + ldevDetailList);
            SJctrErrorDialog(107007);   // 内部処理エラー
        }

        // ***** 縮小対象ボリュームのCheck *****
        for(Object obj : poolVolInfList){
            SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;
            ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            // A negative index here is passed straight to get below. It only stays in range if the
            // error dialog does not return.
            if(ldevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "dMPoolShrinkCheck", "LdevDetail Search error:" + poolVolInfo.toString());
                SJctrErrorDialog(107007);   // 内部処理エラー
            }

            SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);
            if(ldevDetail.getBDM()){
                if(ldevDetail.getCnctLDEVIndex() != null){
                    // 選択プールボリューム(縮小対象ボリューム)に接続先LDEVを持つDMボリュームが存在
                    SJctrErrorDialog(ERR_SELECTPOOLVOL_RELATION_DM_LDEV);   // 縮小対象ボリュームエラー
                }
            }
        }

        // ***** 非縮小対象ボリュームのCheck *****
        for(Object obj : poolVolInfoNonSelectList){
            SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;
            ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            if(ldevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "dMPoolShrinkCheck", "LdevDetail Search error:" + poolVolInfo.toString());
                SJctrErrorDialog(107007);   // 内部処理エラー
            }

            SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);
            if(!ldevDetail.getBDM()){
                notDmPoolVolFlg = true;
                break;
            }
        }
        if(!notDmPoolVolFlg){
            // 非縮小対象ボリュームに非DMボリュームなし
            SJctrErrorDialog(ERR_DMPOOL_SHRINK_NO_NOT_DMLDEV);      // 非対象ボリュームエラー
        }
    }

    // 引数で指定したプールボリュームの中の非DMボリュームを返す
    // ・Param:
    //     poolVolInfList : dp pool詳細情報テーブルのpoolVolInfoListオブジェクト
    //     ldevDetailList : LDEV詳細情報テーブルのldevDetailListオブジェクト
    // ・Return : 非DMボリュームのLdevDetailのリスト(エラー時はnull)
    public List<SJmoLdevDetail> serchNotDmVol(List<SJmoPoolVolInfo> poolVolInfList,
                                                final List<SJmoLdevDetail> ldevDetailList){
        // ***** 引数チェック *****
        if(poolVolInfList == null || ldevDetailList == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "serchNotDmVol", "Param error:" + poolVolInfList + ", " + ldevDetailList);
            return null;
        }

        // ***** 初期設定 *****
        List<SJmoLdevDetail> notDmVolList = new ArrayList<SJmoLdevDetail>(poolVolInfList.size());		// 非DMボリュームのリスト

        for(Object obj : poolVolInfList){
            SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;

            // プールを構成するLDEV詳細情報テーブルからボリューム情報を検索
            int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            if(ldevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "serchNotDmVol", "LdevDetail Search error:" + poolVolInfo.toString());
                return null;
            }
            SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);

            // 非DMボリュームかチェック
            if(!ldevDetail.getBDM()){
                // 非DMボリュームと判断
                notDmVolList.add(ldevDetail);        // LdevDetail情報をリストに格納
            }
        }

        return notDmVolList;
    }

    // 引数で指定したプールボリュームの中でSSDボリュームが含まれているかの判定結果を返す
    // ・Param:
    //     ldevDetailList : LDEV詳細情報テーブルのldevDetailListオブジェクト
    // ・Return : SSDあり(true)、なし(false)
    public boolean checkSSDVol(List<SJmoLdevDetail> ldevDetailList){
        // ***** local 変数 *****
        boolean ssdFlg = false;

        // ***** 引数チェック *****
        if(ldevDetailList == null || ldevDetailList.isEmpty()){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkSSDVol", "Param error");
            return false;
        }

        for(Object obj : ldevDetailList){
            SJmoLdevDetail ldevDetail = (SJmoLdevDetail)obj;

            // プールボリュームにSSDがあるかチェック
            // ・VolumeType=0 かつ DriveType=5 → SSDと判断
            if(ldevDetail.getByVolumeType() == 0
                    && ldevDetail.getByDriveType() == 5){
                // SSD判定
                ssdFlg = true;
                break;
            }
        }

        return ssdFlg;
    }
    
    /**********************************************************************
     * 機能 : Start/End Time 比較チェック(hh:mm)
     * 引数 : param1：strStartTime
     *                                          （開始タイムライン）
     *        param2：strEndTime
     *                                          （終了タイムライン）
     * Return：bResult (1時間未満:false 1時間以上:true)
     ***********************************************************************/
    public boolean checkMonPeriod(String strStartTime, String strEndTime){
        //-------------------------------
        // 変数宣言
        //-------------------------------
        boolean bResult = false;
        int iStartTime = 0;
        int iEndTime = 0;
        int iDiffTime = 0;
        String strStartHour = "";
        String strStartMin = "";
        String strEndHour = "";
        String strEndMin = "";
        
        //-------------------------------
        // Start Time:時間妥当性判断
        //-------------------------------
        // HH
        strStartHour = strStartTime.substring(0, 2);
        bResult = checkStrNumType(strStartHour);
        if (!bResult) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),"checkMonPeriod", "strStartTime OutProper");
            SJctrErrorDialog(107008);
        }

        // mm
        strStartMin = strStartTime.substring(3, 5);
        bResult = checkStrNumType(strStartMin);
        if (!bResult) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),"checkMonPeriod", "strStartTime OutProper");
            SJctrErrorDialog(107008);
        }
        
        //-------------------------------
        // End Time:時間妥当性判断
        //-------------------------------
        // HH
        strEndHour = strEndTime.substring(0, 2);
        bResult = checkStrNumType(strEndHour);
        if (!bResult) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),"checkMonPeriod", "strEndTime OutProper");
            SJctrErrorDialog(107008);
        }

        // mm
        strEndMin = strEndTime.substring(3, 5);
        bResult = checkStrNumType(strEndMin);
        if (!bResult) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),"checkMonPeriod", "strEndTime OutProper");
            SJctrErrorDialog(107008);
        }
        
        //-------------------------------
        // 分に換算
        //-------------------------------
        iStartTime = Integer.valueOf(strStartHour).intValue() * 60 
                               + Integer.valueOf(strStartMin).intValue();
        iEndTime = Integer.valueOf(strEndHour).intValue() * 60
                              + Integer.valueOf(strEndMin).intValue();
        
        // 日をまたぐ場合は1日分(1440分)加算
        if (iStartTime > iEndTime) {
            iEndTime = iEndTime + 1440;
        }
        // 1時間以上か判定
        iDiffTime = iEndTime - iStartTime;
        // Exactly 60 minutes passes.
        if (iDiffTime >= 60) {
            bResult = true;
        } else {
            bResult = false;
        }
        if (!bResult) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),"checkMonPeriod", "less than 1hour");
            SJctrHDTErrorDialog(106076);
        }
        
        return bResult;
    }

    // カラム指定でゼロ埋めをして、リスト形式で格納
    public List<String> getStartatNumberList(final String strStart,  // 開始デバイス番号
                                             final int iAssignNum    // 指定連番
                                            ){
        // ***** local変数 *****
        int iLength = 0;                        // 開始番号の桁
        List<String> startatNumList = new ArrayList<String>();				// 変換後の開始デバイス番号リスト

        int iCnt = 0;                // カウンタ
        int iDefStartatNumber = 0;   // 開始デバイス番号の連番int
        int iStartatNumber = 0;      // 開始デバイス番号の連番 Cnt加算後
        String strStartatNum = "";   // 変換後開始デバイス番号 1つ

        // ***** 処理 *****
        iLength = strStart.length();

        // An empty start gives numbers from 0. Because the width is then 0, getStartatNumber
        // returns an empty string for every entry.
        if(iLength != 0){
            iDefStartatNumber = Integer.valueOf(strStart);		// 連番の場合は変換
        }

        // Entries are consecutive from the start value, padded to the start string's width. For
        // example, "008" with 3 gives "008", "009", "010".
        for(iCnt = 0; iCnt < iAssignNum; iCnt++){
            iStartatNumber = iDefStartatNumber + iCnt;

            strStartatNum = getStartatNumber(iStartatNumber, iLength);

            startatNumList.add(strStartatNum);
        }

        return startatNumList;
    }

    // 桁数分ゼロ埋めして返却
    public String getStartatNumber(int iSrc, int iCol){
        // ***** ゼロ埋め *****
        StringBuffer work = new StringBuffer();
        String strWork = "";

        strWork = Integer.toString(iSrc);
        strWork.length();

        // A width of 0 means the start string was empty, so an empty string is returned rather
        // than the number.
        if(iCol == 0){
            // 桁数が指定がなければゼロ埋めしない
            return "";
        }else{
            return SJctrComUtility.toPaddingZeroString(iSrc, iCol);
        }
    }

    // 指定されたプールIDから、空いているプール番号を返す
    // ・戻り値 : 空いているプールID
    public int getAssignPoolId(final int iPoolId,
                                final List poolDetailList,
                                final SJmoRscUtilPool rscpool){
        // ***** 変数定義 *****
        int iAssignPoolId = 0;        // 割り振り可能なプールID
        int iIndex = 0;
        SJmoPoolIndex poolIndex = null;
        int iRet = 1;

        // ***** 引数チェック *****
        if(poolDetailList == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAssignPoolId", "poolDetailList null");
            SJctrErrorDialog(107007);   // 引数エラー
        }

        iAssignPoolId = iPoolId;

        // This scans upward from iPoolId for the first ID whose chkPoolID returns 0. If all IDs up
        // to 127 are used, POOL_MAX_DKC (128) is returned. A start of 128 or more is returned
        // unchanged without any check.
        while(iAssignPoolId < POOL_MAX_DKC){    // 元の開始プール番号以降を検索
            // 指定したプール番号がすでに使用されているかをchkPoolIDで判定
            // ⇒使用されていなければ0が戻ってくる
            poolIndex = new SJmoPoolIndex();
            poolIndex.setPoolId(iAssignPoolId);
            iRet = rscpool.chkPoolID(poolIndex);

            if(iRet == 0){
                // プールキー未使用 ⇒割り振り可能
                break;
            }else{
                // プールキー使用済 ⇒プールID変更、次の空き番検索へ進む
                iAssignPoolId++;
            }
        }

        return iAssignPoolId;
    }

    //プール種別を取得する
    public byte getPoolKind(String strSetKind,
                             SJctrComUtility comUtil){
        //ローカル変数
        String strDp = "";
        String strTi = "";
        byte byPoolKind = 0;

        //ガイダンス所得
        strDp = comUtil.getGuidance("THP");
        strTi = comUtil.getGuidance("DYNAMIC_SNAPSHOT");

        // Only the exact THP guidance gives 2 and only DYNAMIC_SNAPSHOT gives 8. Anything else
        // returns 0 after the error dialog.
        if(strSetKind.compareTo(strDp) == 0){
            //Dp
            byPoolKind = POOL_KIND_DP;
        }else if(strSetKind.compareTo(strTi) == 0){
            //Ti
            byPoolKind = POOL_KIND_TI;
        }
        //その他のパターンはPoolKind取得出来ない
        else{
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getPoolKind", "strSetKind ParamError");
            SJctrErrorDialog(107007);   // 引数エラー
        }

        return byPoolKind;
    }

    // List型からMap型にキャストする
    public HashMap getMapFromList(List list){

        // ***** 変数定義 *****
        HashMap map = null;    //キャストしたListの要素HashMap型

        // ***** エラーチェック *****
        if(list == null || list.size() == 0){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "GetMapFromListCheck", "list Error");
            SJctrErrorDialog(107007);   //エラー
        }

        // Only the first element is returned, and it must be a HashMap, or a ClassCastException is
        // thrown.
        map = (HashMap)list.get(0);

        return map;
    }

    // Map型の指定したキーの要素を取得
    public HashMap getMapFromMap(HashMap basicMap, String strkey){

        // ***** 変数定義 *****
        HashMap map = null;    //マップから取得したHashMap型

        // ***** エラーチェック *****
        if(basicMap == null || !basicMap.containsKey(strkey)){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "GetMapFromMapCheck", "basicMap Error");
            SJctrErrorDialog(107007);   //エラー
        }

        map = (HashMap)basicMap.get(strkey);

        return map;
    }


    // Map型の全要素を取得するList mapList
    public List<HashMap> getAllMapFromMap(HashMap basicMap){

        // ***** 変数定義 *****
        HashMap map = null;    //マップから取得したHashMap型
        List<HashMap> mapList = new ArrayList<HashMap>();    //マップから取得したHashMapの全要素型
        List<String> keyList = null;
        int iCnt = 0;

        // ***** エラーチェック *****
        if(basicMap == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromMapCheck", "basicMap Error");
            SJctrErrorDialog(107007);   //エラー
        }

        keyList = getAllMapkey(basicMap);
        if(keyList.size() == 0){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromMapCheck", "nokeyList");
            SJctrErrorDialog(107007);   //エラー
        }

        // Mapの全要素を取得
        for(iCnt = 0; iCnt < keyList.size(); iCnt++){
            String strkey = keyList.get(iCnt);
            map = (HashMap)basicMap.get(strkey);
            mapList.add(map);
        }

        return mapList;
    }

    // Map型の指定したキーの要素を取得
    public List getListFromMap(HashMap basicMap, String strkey){

        // ***** 変数定義 *****
        List list = new ArrayList();    //マップから取得したList型

        // ***** エラーチェック *****
        if(basicMap == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getMapFromListCheck", "basicMap Error");
            SJctrErrorDialog(107007);   //エラー
        }

        // A missing key gives an empty list rather than null.
        if(basicMap.containsKey(strkey)){
            list = (List)basicMap.get(strkey);
        }

        return list;
    }

    // Map型の全要素を取得する
    public List getAllListFromMap(HashMap basicMap){

        // ***** 変数定義 *****
        List list = null;    //マップから取得したList型
        List allList = new ArrayList();    //マップから取得したListの全要素
        List<String> keyList = null;
        int iCnt = 0;

        // ***** エラーチェック *****
        if(basicMap == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromListCheck", "basicMap Error");
            SJctrErrorDialog(107007);   //エラー
        }

        keyList = getAllMapkey(basicMap);
        if(keyList.size() == 0){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromListCheck", "nokeyList");
            SJctrErrorDialog(107007);   //エラー
        }

        // Mapの全要素を取得
        for(iCnt = 0; iCnt < keyList.size(); iCnt++){
            String strkey = keyList.get(iCnt);
            list = (List)basicMap.get(strkey);
            // Every value must be a non-null List, or a cast or null error is thrown.
            allList.addAll(list);
        }

        return allList;
    }

    // Map型keyListの全要素を取得する
    public List<String> getAllMapkey(HashMap basicMap){

        // ***** 変数定義 *****
        List<String> keyList = null;
        Object[] strKeyList = basicMap.keySet().toArray();    //マップから取得したkeyのList型
        if(strKeyList == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromListCheck", "keyList getError");
            SJctrErrorDialog(107007);   //エラー
        }
        // The returned list is a fixed-size view backed by the key array. Adding to it or removing
        // from it throws.
        keyList = (List)Arrays.asList(strKeyList);

        return keyList;
    }

    //【解説】LdeDetal情報からドライブタイプ、RPMの情報を取得して、Poolのドライブタイプ、RPMに変換する
    //【引数】param1 : List<SJmoLdevDetail> ldevDetailList 　・・・ LDEV詳細情報
    //        param2 : List<SJmoPdevDetail> pdevDetailList 　・・・ PDEV詳細情報
    // param3 : HashMap<String, Short> selectExtLdevPerformanceMap ・・・ 外部ボリュームのメディアタイプ情報(LDEVのIndexKey=キー)
    //【戻り値】poolDriveTypeRpm
    public int getPoolDriveTypeRpmFromLdevDetail(final List<SJmoLdevDetail> ldevDetailList,
                                                 List<SJmoPdevDetail> pdevDetailList,
                                                 HashMap<String, Short> selectExtLdevPerformanceMap){

        int iDriveRpm = 0;
        int iChangeDriveRpm = 0;
        int iCnt = 0;
        SJmoLdevDetail ldevDetail = null;
        SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();

        // An empty or null LDEV list, a null PDEV list or a null external map all give 0 with no
        // warning, the same as when no volume matched.
        if(ldevDetailList != null && pdevDetailList != null && ldevDetailList.size() != 0 && selectExtLdevPerformanceMap != null){

            //アレイグループでソート
            Collections.sort(pdevDetailList, aGComparator);

            for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){

                ldevDetail = ldevDetailList.get(iCnt);

                //該当するPDEVが見つからない場合、ドライブタイプは無し(0)とする
                iChangeDriveRpm = getChangePoolDrivetypeRpmFromLdevDetail(ldevDetail, pdevDetailList);

                // === ドライブタイプが外部ボリューム(2048)の場合
                // ・外部ボリュームのMAPにIndexKeyのキーがあればメディアタイプから変換する。
                if(iChangeDriveRpm == 2048){
                    if(selectExtLdevPerformanceMap.containsKey(ldevDetail.getIndexKey())){
                        iChangeDriveRpm = getExtDriveTypeRpmDisplay(selectExtLdevPerformanceMap.get(ldevDetail.getIndexKey()).shortValue());
                    }
                }

                // Each volume's drive type and RPM bits are ORed in, so the result is the union of
                // every kind present in the pool. For example, a 10000 rpm type 0 volume gives
                // 32768|128 and an SSD gives 8192, so together they give 41088.
                iDriveRpm |= iChangeDriveRpm;
            }
        }

        return iDriveRpm;
    }


    //【解説】指定したIndexの変更後DriveType or RPMを返す
    //【引数】param1 : SJmoLdevDetail ldevDetail …Indexを含んだSJmoLdevDetailクラス
    //        param2 : List<SJmoPdevDetail> pdevDetailList 　・・・ PDEV詳細情報
    //【戻り値】変更後DriveType or RPM
    public int getChangePoolDrivetypeRpmFromLdevDetail(final SJmoLdevDetail ldevDetail,
                                                        final List<SJmoPdevDetail> pdevDetailList){

        int iChangeDriveRpm = 0;
        byte byVolumeType = 0;
        byte byDriveType = 0;
        int iHddRpm = 0;
        int iIndex = 0;
        SJmoPdevDetail pdevDetail = null;
        SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();

        if(ldevDetail != null){
            byVolumeType = ldevDetail.getByVolumeType();
            if(byVolumeType == 0){
                byDriveType = ldevDetail.getByDriveType();

                //PdevListと比較し、一致するか判断
                iIndex = Collections.binarySearch(pdevDetailList, ldevDetail, aGComparator);

                if(iIndex >= 0){
                    pdevDetail = pdevDetailList.get(iIndex);

                    iHddRpm = pdevDetail.getHDDrpm();
                    iChangeDriveRpm = changePoolDriveTypeRpm(byDriveType, iHddRpm);

                }

            }else if(byVolumeType == 1){
                //External
                iChangeDriveRpm = 2048;
            }
        }

        return iChangeDriveRpm;
    }

    //【解説】DriveType,RPMを変更して返す
    //【引数】param1 : byte byDriveType    ・・・ 変更したい DriveType
    //      param2 : int iHddRpm    ・・・ 変更したい RPM
    //【戻り値】変更後DriveType or RPM
    public int changePoolDriveTypeRpm(final byte byDriveType, int iHddRpm){

        int iChangeDriveRpm = 0;
        int iIndex = 0;
        SJmoPdevDetail pdevDetail = null;
        int iPoolDrive = 0;
        int iPoolHddRpm = 0;

        //内部に定義された変換したい値を格納
        switch(byDriveType){
            case 0:
                iPoolDrive = 32768;
                break;

            case 1:
                iPoolDrive = 16384;
                break;

            //SSD
            case 5:
                // For SSD the RPM is forced to 0, so the RPM switch below adds no bits and the
                // result is 8192 alone.
                iPoolDrive = 8192;
                //SSDはrpmが存在しない為、便宜上「0」をセット
                iHddRpm = 0;
                break;

            //other DriveType
            default:
                break;
        }

        //RPM
        switch(iHddRpm){
            case 7200:
                iPoolHddRpm = 32;
                break;

            case 10000:
                iPoolHddRpm = 128;
                break;

            case 15000:
                iPoolHddRpm = 64;
                break;

            default:
                break;
        }

        // Drive type bits (8192 and up) and RPM bits (32, 64, 128) do not overlap, so OR keeps
        // both. An unknown drive type or RPM just contributes 0 for its part.
        iChangeDriveRpm = iPoolDrive | iPoolHddRpm;

        return iChangeDriveRpm;
    }

    //【解説】LdeDetal情報からpoolのRaidLevelを求める
    //【引数】param1 : List<SJmoLdevDetail> ldevDetailList 　・・・ LDEV詳細情報
    //【戻り値】poolRaidLevel
    public int getPoolRaidLevelFromLdevDetail(final List<SJmoLdevDetail> ldevDetailList){

        //***変数設定***
        int iPoolRaidLevel = 0;
        int iChacgeRaidLevel = 0;

        SJmoLdevDetail ldevDetail = null;
        //インクリメント
        int iCnt = 0;

        //***処理***
        for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){

            //該当のindexのldevDetailを切り出す
            ldevDetail = ldevDetailList.get(iCnt);

            //指定したindexにあるRaidLevelを切り出してプールの定義のものに変換させる
            iChacgeRaidLevel = getChangePoolRaidLevelFromLdevDetail(ldevDetail);

            // The RAID level bits of all volumes are ORed, so mixed levels give several bits set.
            // A null list throws NullPointerException here.
            iPoolRaidLevel |= iChacgeRaidLevel;
        }

        return iPoolRaidLevel;
    }

    //【解説】指定したlevelに対応した、PoolのRaidLevelを返す
    //【引数】param1 : SJmoLdevDetail ldevDetail …Indexを含んだSJmoLdevDetailクラス
    //【戻り値】変更後のPoolRaidLevel
    public int getChangePoolRaidLevelFromLdevDetail(final SJmoLdevDetail ldevDetail){//pool化処理で使用するLdevDetailクラス

        int iPoolRaidLevel = 0;
        int iLdevRaidLevel = 0;

        byte byVolumeType = 0;

        byVolumeType = ldevDetail.getByVolumeType();
        // Types other than 0 (internal) and 1 (external, 8) contribute 0.
        if(byVolumeType == 0){
            //内部ボリューム

            iLdevRaidLevel = ldevDetail.getIRaidLevel();

            // A level missing from the map leaves the pool RAID level at 0. The map is static and
            // is only read here, so it must be filled before this is called.
            Integer mapGetPoolRaidLevel = RAIDLV_LDEVDETAIL2POOL.get(iLdevRaidLevel); //LDEV詳細情報のRaidLevelからPoolRaidLeveへ変更して返す

            if(mapGetPoolRaidLevel != null){
                iPoolRaidLevel = mapGetPoolRaidLevel;
            }

        }else if(byVolumeType == 1){
            //外部ボリューム
            iPoolRaidLevel = 8;
        }

        return iPoolRaidLevel;
    }

	// TIER Pool
	public int getTierControlInfo( String strTierInfo ,String strTierType ,boolean hrtFlg )
	{
		int iTierControlInfo = 0;
		int iRetTierControlInfo = 0;

		// Order matters: the tier-management and HRT bits are only applied once 0x80 has been set
		// by the multi-tier step, because both later steps do nothing without it.
		iRetTierControlInfo = getIMultiTierPool(strTierInfo,iTierControlInfo);
		if ( strTierInfo.equals("COM_ENABLE") ) {
			iRetTierControlInfo = getITierManagement(strTierType,iRetTierControlInfo);
			iRetTierControlInfo = getIHrt(hrtFlg,iRetTierControlInfo);
		}

		return iRetTierControlInfo;
	}

	public int getIMultiTierPool(String strMultiTierPool,int iTierControl)
	{
		int iRetTierControl = iTierControl;
		if (strMultiTierPool.equals("COM_ENABLE")){
			iRetTierControl |= 0x80 | 0x20;
		} else {
			// When multi-tier is off the incoming bits are discarded and only 0x20 is returned, so
			// 0x80 is cleared and the later tier steps leave the value untouched.
			iRetTierControl = 0x20;
		}
		return iRetTierControl;
	}

	public int getITierManagement(String strTierManagement,int iTierControl)
	{
		int iRetTierControl = iTierControl;
		// Bit 0x40 is only touched while multi-tier bit 0x80 is set; otherwise the value passes
		// through unchanged.
		if ( 0 != ( iRetTierControl & 0x80 ) ){
			if( strTierManagement.equals("COM_AUTO") ){
				iRetTierControl |= 0x40;
			}else{
				iRetTierControl &= ~0x40;
			}
		}
		return iRetTierControl;
	}

	public int getIHrt(boolean bHrt,int iTierControl)
	{
		int iRetTierControl = iTierControl;
		// Bit 0x10 is only touched while 0x80 is set, so an HRT flag has no effect on a non-tier
		// pool.
		if ( 0 != ( iRetTierControl & 0x80 ) ){
			if( bHrt ){
				iRetTierControl |= 0x10;
			}else{
				iRetTierControl &= ~0x10;
			}
		}
		return iRetTierControl;
	}

	/**
	 * Maps an interval string to its control value: "24" gives 0x81, "0.5" gives 0, any other
	 * string is parsed as a decimal integer, so non-numeric input throws NumberFormatException.
	 */
	public int getExecutInterval(String strExecutInterval)
	{
		int iExecutInterval = 0;
		if ( strExecutInterval.equals("24") ){
			iExecutInterval = 0x81;
		}else if( strExecutInterval.equals("0.5") ){
			// 0.5 Hour
			iExecutInterval = 0x00;
		}else {
			iExecutInterval = Integer.valueOf(strExecutInterval).intValue();
		}
		return iExecutInterval;
	}

	/**
	 * Reads a two-digit field from a string laid out like "08-17": start (0) takes characters 0-1,
	 * any other value takes characters 3-4. Shorter strings throw StringIndexOutOfBoundsException
	 * and values outside -128..127 throw NumberFormatException.
	 */
	public byte getMonPeriod(String strMonPeriod, int iStartEnd)
	{
		byte byMonPeriod = 0;

		if( iStartEnd == 0 ){
			byMonPeriod = Byte.valueOf(strMonPeriod.substring(0,2)).byteValue();
		}else{
			byMonPeriod = Byte.valueOf(strMonPeriod.substring(3,5)).byteValue();
		}

		return byMonPeriod;
	}

	/**
	 * Groups candidate LDEVs into driveKeyMap as drive type -> RAID level -> list of LDEVs;
	 * entries whose drive type or RAID level text contains "?" are logged and left out.
	 */
	public void createBasicData(List<HashMap> poolVolCandDataList ,List<SJmoLdevDetail> poolVolCandList ,List<SJmoPdevDetail> pdevDetailList ,SJctrComUtility comUtil)
	{
		int					iCnt				=	0;
		String				strDriveTypekey		=	"";
		String				strRaidLevelkey		=	"";


		// Sorts the caller's drive list in place by array group index before drive types are
		// looked up from it.
		Collections.sort( pdevDetailList, new SJctrArrayGroupIndexComparator() );

		HashMap driveKeyMap = getMapFromList(poolVolCandDataList);

		for (iCnt=0; iCnt<poolVolCandList.size(); iCnt++) {

			SJmoLdevDetail poolVolCand = poolVolCandList.get(iCnt);

			// Drive Type
			strDriveTypekey = toDriveTypeRpmDisplay(poolVolCand ,pdevDetailList);

			// RAID Level
			strRaidLevelkey = comUtil.getLdevUtility().toRaidLevelDisplay(poolVolCand);

			// Any "?" in either key means the value could not be resolved, so such candidates are
			// never grouped.
			if ( strDriveTypekey.indexOf("?") == -1 && strRaidLevelkey.indexOf("?") == -1 ) {
				// RaidLevel Map
				if (!driveKeyMap.containsKey(strDriveTypekey)) {
					HashMap rLMap = new HashMap();
					driveKeyMap.put(strDriveTypekey, rLMap);
				}
				HashMap raidKeyMap = (HashMap)(driveKeyMap.get(strDriveTypekey));
	
				// LDEV List
				if (!raidKeyMap.containsKey(strRaidLevelkey)) {
					ArrayList arList = new ArrayList();
					raidKeyMap.put(strRaidLevelkey, arList);
				}
				ArrayList poolVolList = (ArrayList)raidKeyMap.get(strRaidLevelkey);
				poolVolList.add(poolVolCand);
			} else {
				SJctrLogUty.warn( getClass().getSimpleName() ,"createBasicData" ,"Drive:" + strDriveTypekey + ", RaidLev:" + strRaidLevelkey );
			}

		}

	}

	public String toCapaRatioSumaryDisplay(long lCapa1, long lCapa2, SJctrCapacityUtility.UNIT capaUnit, SJctrComUtility comUtil,boolean percentFlg)
	{
		long lBlock1 = 0;
		long lBlock2 = 0;
		String strDispRatio = "";
		int iRatio = 0;
		double dRatio = 0;
		String strRatio = "";
		String strSuitCapa1 = "";
		String strSuitCapa2 = "";
		SJctrCapacityUtility capaUtil = null;

		// Negative capacities are treated as unknown, and every part of the text becomes "?", for
		// example "? / ? [? %]".
		if (lCapa1 < 0 || lCapa2 < 0) {
			SJctrLogUty.warn( "SJctrPoolUtility" ,"toCapaRatioSumaryDisplay" ,"lCapa1=" + String.valueOf(lCapa1) + " lCapa2=" + String.valueOf(lCapa2) );
			if (percentFlg == false) {
				strDispRatio = toCompSummaryDisplay("?", "?");
			} else {
				strDispRatio = toRatioSummaryDisplay("?", "?", "?");
			}
			return strDispRatio;
		}

		// The ratio is computed from the raw values before unit conversion, so rounding of the
		// displayed capacities does not affect it.
		strRatio = capaRatioCalculation( lCapa1, lCapa2 );

		capaUtil	= comUtil.getCapacityUtility();
		lBlock1		= capaUtil.valueOf(lCapa1, capaUnit);
		lBlock2		= capaUtil.valueOf(lCapa2, capaUnit);
		
		strSuitCapa1	= capaUtil.toUnitString(lBlock1);
		strSuitCapa2	= capaUtil.toUnitString(lBlock2);

		if (percentFlg == false) {
			strDispRatio = toCompSummaryDisplay(strSuitCapa1, strSuitCapa2);
		} else {
			strDispRatio = toRatioSummaryDisplay(strSuitCapa1, strSuitCapa2, strRatio);
		}

		return strDispRatio;
	}

	public String toCapaRatioSumaryDisplay(long lCapa1, long lCapa2, SJctrCapacityUtility.UNIT capaUnit, SJctrComUtility comUtil)
	{
		return toCapaRatioSumaryDisplay(lCapa1, lCapa2, capaUnit, comUtil ,true);
	}

	public String toRatioSummaryDisplay(String strFirst, String strSecond, String strRatio)
	{
		String strDispRatio = "";

		strDispRatio = toCompSummaryDisplay(strFirst, strSecond);
		strDispRatio += (" [" + strRatio + " %" + "]");

		return strDispRatio;
	}

	public String toCompSummaryDisplay(String strFirst, String strSecond)
	{
		String strDispRatio = "";

		strDispRatio = strFirst + " / " + strSecond;

		return strDispRatio;
	}

	/**
	 * Percentage of used against total, truncated toward zero: 250 of 1000 gives "25". Any value
	 * above 0 and below 1 shows as "1", so a small nonzero use never reads as "0". A zero total
	 * gives "-", and a negative input gives "?".
	 */
	public String capaRatioCalculation(long lCapaUsed, long lCapaTotal)
	{
		int iRatio = 0;
		double dRatio = 0;
		String strRatio = "";

		if (lCapaUsed < 0 || lCapaTotal < 0) {
			strRatio = "?";
		} else if (lCapaTotal == 0) {
			strRatio = "-";
		} else {
			dRatio = (double)lCapaUsed / lCapaTotal;
			dRatio *= 100;
			if ( ( dRatio > 0 ) &&
				 ( dRatio < 1 ) ) {
				// Input percent display 1%
				iRatio = 1;
			} else {
				iRatio = (int)dRatio;
			}

			strRatio = SJctrComUtility.toDecString(iRatio);
		}

		return strRatio;
	}

	public String toPoolStatusDisplay( SJmoPoolDetail poolDtl )
	{
		int iPoolStatusBit = 0;
		String strPoolStatus = guidanceHandle.getGuidance("UNKNOWN");

		if ( null != poolDtl ) {
			iPoolStatusBit = toPoolStatusIconBit( poolDtl, GET_STATUS );
			strPoolStatus = toStatusDisplay( iPoolStatusBit );
		}

		// An "N/A" guidance text is normalised to "?" before it is interned through the status
		// cache.
		if (strPoolStatus.equals("N/A")) {
			strPoolStatus = "?";
		}

		// Returns the cached instance of an equal string so that repeated display strings share
		// one object.
		return getCache( strPoolStatus, POOL_STATUS );
	}

	public int toPoolStatusIconDisplay( SJmoPoolDetail poolDtl )
	{
		int iPoolStatusIconBit = 0;
		int iPoolStatusIcon = 12292;

		if ( null != poolDtl ) {
			iPoolStatusIconBit = toPoolStatusIconBit( poolDtl, GET_STATUS_ICON );
			iPoolStatusIcon = toStatusIconDisplay( iPoolStatusIconBit );
		}

		return iPoolStatusIcon;
	}

	/**
	* Pool Status Information
	*  <UL>
	*    <LI>DATA BASE</LI>
	*    <LI>POOL DETAIL INFORMATION</LI>
	*  </UL>
	* Status bits: 0x01 warning, 0x02 blocked, 0x04 shrinking, 0x08 exceed threshold.
	* Icon bits: 0x01 warning, 0x02 blocked.
	* @param	poolDetail	SJmoPoolDetail Object
	* @param	igetFlg	0: get Status, 1: get Icon
	* @return	<code>int</code>	Status
	*/
	public int toPoolStatusIconBit( SJmoPoolDetail poolDetail, int igetFlg )
	{
		long lPoolStatus = 0;
		long lPoolStatusValue = 0;
		int iStatusIconBit = 0;
		int iStatusBit = 0;
		int iRtnBit = 0;

		lPoolStatus = poolDetail.getPoolStatus();
		// The three top bits of the status word each mark a threshold crossing; any one of them
		// sets both the warning icon and the exceed-threshold status.
		if ( ( lPoolStatus & 0xE0000000L ) != 0 ) {
			// Threshold over

			// Icon
			iStatusIconBit |= 0x01;

			// Status
			iStatusBit |= STATUS_EXCEED_THREHOLD;
		}

		if ( ( lPoolStatus & POOL_STATUS_POOLVOL_BLOCKED ) != 0 ) {
			// Warning

			// Icon
			iStatusIconBit |= 0x01;

			// Status
			iStatusBit |= STATUS_WARNING;
		}

		if ( ( lPoolStatus & POOL_STATUS_SHRINKING ) != 0 ) {
			// Free capacity shrinking

			// Icon
			iStatusIconBit |= 0x01;

			// Status
			iStatusBit |= STATUS_SHRINKING;
		}

		// The low 16 bits hold a single state code, unlike the flag bits above. An unlisted code
		// replaces all flags collected so far with -1.
		lPoolStatusValue = lPoolStatus & MASK_POOL_STATUS_VALUE;

		if ( POOL_STATUS_BLOCKED_INT == lPoolStatusValue ) {
			// Blocked

			// Icon
			iStatusIconBit |= 0x02;

			// Status
			iStatusBit |= STATUS_BLOCKED;

		} else if ( POOL_STATUS_BLOCKED_EXT == lPoolStatusValue ) {
			// Blocked

			// Icon
			iStatusIconBit |= 0x02;

			// Status
			iStatusBit |= STATUS_BLOCKED;

		} else if ( POOL_STATUS_USE_MAX == lPoolStatusValue ) {
			// Blocked

			// Icon
			iStatusIconBit |= 0x02;

			// Status
			iStatusBit |= STATUS_BLOCKED;

		} else if ( POOL_STATUS_NORMAL == lPoolStatusValue ) {
			// Normal: no bits added

		} else if ( POOL_STATUS_THREDHOLDOVER == lPoolStatusValue ) {
			// Exceed threshold
			
			// Icon
			iStatusIconBit |= 0x01;
			// Status
			iStatusBit |= STATUS_EXCEED_THREHOLD;

		} else {
			// Unknown
			iStatusIconBit = -1;
			iStatusBit = STATUS_UNKNOWN;
		}

		if( igetFlg == GET_STATUS ) {
			// Status
			iRtnBit = iStatusBit;
		} else if( igetFlg == GET_STATUS_ICON ) {
			// Icon
			iRtnBit = iStatusIconBit;
		} else {
			// A flag other than 0 or 1 yields -1, which both display methods read as unknown.
			iRtnBit = -1;
		}

		return iRtnBit;
	}

	public String toStatusDisplay( int iStatusBit )
	{
		String strStatus = guidanceHandle.getGuidance("UNKNOWN");

		// Checks run in priority order: blocked, then warning, exceed threshold and shrinking, so
		// only the most severe status is shown when several bits are set.
		if ( STATUS_UNKNOWN == iStatusBit ) {
			// unknown
			strStatus = guidanceHandle.getGuidance("UNKNOWN");

		} else if ( (iStatusBit & STATUS_BLOCKED) != 0 ) {
			// Blocked
			strStatus = guidanceHandle.getGuidance("BLOCKED");

		} else if ( (iStatusBit & STATUS_WARNING) != 0 ) {
			// Warning
			strStatus = guidanceHandle.getGuidance("STS_WARNING");

		}else if ( (iStatusBit & STATUS_EXCEED_THREHOLD) != 0 ) {
			// Exceed Threshold
			strStatus = guidanceHandle.getGuidance("EXCEED_THRESHOLD");

		} else if ( (iStatusBit & STATUS_SHRINKING) != 0 ) {
			// Free Capacity Shrinking
			strStatus = guidanceHandle.getGuidance("SHRINKING");

		} else if ( STATUS_NORMAL == iStatusBit ) {
			// normal
			strStatus = guidanceHandle.getGuidance("NORMAL");
		}

		if (strStatus.equals("N/A")) {
			strStatus = "?";
		}

		return strStatus;
	}

	public int toStatusIconDisplay( int iStatusIconBit )
	{
		int iStatusIcon = 12292;

		// Blocked and unknown share the same icon. A bit pattern with none of the handled bits,
		// such as status-only bits, keeps that default.
		if ( -1 == iStatusIconBit ) {
			// unknown
			iStatusIcon = 12292;

		} else if ( (iStatusIconBit & 0x02) != 0 ) {
			// Blocked
			iStatusIcon = 12292;

		} else if ( (iStatusIconBit & 0x01) != 0 ) {
			// Warning
			iStatusIcon = 12291;

		} else if ( 0 == iStatusIconBit ) {
			// normal
			iStatusIcon = 12289;
		}

		return iStatusIcon;
	}

	public String toPoolNameDisplay( SJmoPoolDetail poolDtl )
	{
		String strPoolNameID = "?";

		strPoolNameID = getPoolDisplayName( poolDtl );

		return getCache( strPoolNameID, POOL_NAME );
	}

	public String toPoolNameDisplay( SJmoPoolNameInfo poolNameInf )
	{
		String strPoolNameID = getPoolDisplayName( poolNameInf );

		return getCache( strPoolNameID, POOL_NAME );
	}

	/**
	* PoolName + (PoolID)  Pool List
	*  <UL>
	*    <LI>SJctrPoolUtility</LI>
	*    <LI>POOL DATA BASE</LI>
	*  </UL>
	* @param	<code>SJmoPoolDetail</code>	SJmoPoolDetail Object
	* @return	<code>String</code>	Pool Name & ID
	*/
	public static String getPoolDisplayName( SJmoPoolDetail poolDtl )
	{
		// A null pool still yields "?(?)", so callers always get the name(ID) form.
		String strPoolName = "?";
		String strPoolID = "?";
		String strPoolNameID = "?";

		if( null != poolDtl ){

			int iPoolID = poolDtl.getPoolId();
			strPoolID = SJctrComUtility.toDecString( iPoolID );
			strPoolName = poolDtl.getPoolName();

			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		}else{

			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		}

		return strPoolNameID;
	}

	/**
	* PoolName + (PoolID)
	*  <UL>
	*    <LI>SJctrPoolUtility</LI>
	*    <LI>POOL NAME INFO</LI>
	*  </UL>
	* @param	<code>SJmoPoolNameInfo</code>	SJmoPoolNameInfo Object
	* @return	<code>String</code>	Pool Name & ID
	*/
	public static String getPoolDisplayName( SJmoPoolNameInfo poolNameInf )
	{
		String strPoolName = "?";
		String strPoolID = "?";
		String strPoolNameID = "";

		if( null != poolNameInf ){

			int iPoolID = poolNameInf.getPoolId();
			strPoolID = SJctrComUtility.toDecString( iPoolID );
			strPoolName = poolNameInf.getStrName();

			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		}else{

			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		}

		return strPoolNameID;
	}

	/**
	* Pool Attribute Disp(HDP/MFDP/HRT/HDT/MFDT)
	*  <UL>
	*    <LI>SJctrPoolUtility</LI>
	*    <LI>POOL DTL DATA BASE</LI>
	*  </UL>
	* @param	<code>SJmoPoolDetail</code>	SJmoPoolDetail Object
	* @return	<code>String</code>	Pool Attribute
	*/
	public String toPoolAttributeDisplay( SJmoPoolDetail poolDtl )
	{
		StringBuffer buf = new StringBuffer();
		String strGetGuid = "?";

		if( null != poolDtl ) {

			boolean directMappingFlg;
			byte byPoolKind = poolDtl.getPoolKind();
			if ( byPoolKind == POOL_KIND_TI ) {
				strGetGuid = guidanceHandle.getGuidance("DSS_COPY");
			} else if ( POOL_KIND_DP == byPoolKind ) {
				// Tier Flag
				boolean tierFlg = (0 !=	( poolDtl.getITierControlInfo() & 0x80 ));

				// HRT Flag
				boolean hrtFlg = ( 0x90 ==
									( poolDtl.getITierControlInfo() & 0x90 ) );

				// Emulation Type
				int iEmu = poolDtl.getEmulationType();

				// HRT
				if( hrtFlg ) {
					// Emulation 0 is open and 1 is MF. An HRT pool with any other emulation type
					// keeps the "?" text.
					if( iEmu == POOL_OPENV ){
						strGetGuid = guidanceHandle.getGuidance("HRT");
					}
				// HDT / MFDT
				} else if( tierFlg ) {
					if( iEmu == POOL_OPENV ){
						strGetGuid = guidanceHandle.getGuidance("HDT");
					}else if( iEmu == POOL_EMUTYPE_3390V ){
						strGetGuid = guidanceHandle.getGuidance("MFDT");
					}
				// HDP / MFDP
				} else {
					// CM Emulation Type
					if( iEmu == POOL_OPENV ) {	// Open
						// In an open HDP pool, bit 0x20000000 of the option flag selects the
						// direct-mapping label.
						directMappingFlg = (0L != (poolDtl.getLPoolOptionFlag() & DATA_DIRECT_MAPPING_ON));
						if( directMappingFlg ) {
							strGetGuid = guidanceHandle.getGuidance("DIRECT_MAPPING_HDP");
						}else{
							strGetGuid = guidanceHandle.getGuidance("HDP");
						}
					}else if( iEmu == POOL_EMUTYPE_3390V ) {	// MF
						strGetGuid = guidanceHandle.getGuidance("MFDP");
					}
				}
			}
		}

		buf.append( strGetGuid );
		return getCache( buf.toString(), POOL_ATTR );
	}

	/**
	* Pool RAID Level attribute of Pool is acquired
	* @param	iPoolDatailRaidLevel	Pool RAID Level Attribute
	* @param	iRaidLevelMask			RAID Level mask
	* @return	<code>int</code>		Pool RAID LEVEL, -2 when more than one level is set
	*/
	public int  getPoolRaidLevel( int iPoolDatailRaidLevel, int iRaidLevelMask )
	{
		// Keeps only the bits allowed by the mask. More than one remaining bit means mixed levels
		// and gives -2, and no remaining bit gives 0.
		int	iPoolRaidLevel		= iPoolDatailRaidLevel & iRaidLevelMask;
		if( 1 < Integer.bitCount(iPoolRaidLevel) ){
			// INVALID
			iPoolRaidLevel = POOL_RAID_LEVEL_MIXED;
		}

		return iPoolRaidLevel;
	}

	private
	int
	getLdevRaidLvFromPoolRaidLv( int iPoolRaidLevel )
	{
		int			iLdevRaidLevel	= -1;
		// A pool level with no entry in the map gives -1, and callers then keep their "?(?)"
		// default.
		Integer		mapGetLdevRaidLevel = RAIDLV_POOL2LDEVDETAIL.get( iPoolRaidLevel );
		if( mapGetLdevRaidLevel != null ){
			iLdevRaidLevel = mapGetLdevRaidLevel.intValue();
		}
		return iLdevRaidLevel;
	}

	private String toPoolRaidLevelDisplayQSDP( int iPoolRaidLv ,byte byPoolKind )
	{
		String strRaidLv = "?(?)";
		String strRaidLvTmp = "N/A";
		int iLdevRaidLv;
		int iPoolRaidLvMaskRslt = getPoolRaidLevel( iPoolRaidLv ,POOL_RAID_LEVEL_ALLMASK );

		// Only kinds 2 and 8 with at least one masked RAID bit are resolved; everything else
		// displays "?(?)".
		if(
			( ( POOL_KIND_DP == byPoolKind )
			  || ( POOL_KIND_TI == byPoolKind ) )
			&&  ( 0 != iPoolRaidLvMaskRslt )
			){

				if ( POOL_RAID_LEVEL_MIXED == iPoolRaidLvMaskRslt )
				{
					strRaidLvTmp = guidanceHandle.getGuidance( "MIXED" );
					strRaidLv = ( strRaidLvTmp.equals("N/A") ) ?
						strRaidLv :
						strRaidLvTmp;
				}
				else {
					iLdevRaidLv = getLdevRaidLvFromPoolRaidLv( iPoolRaidLvMaskRslt );
					if ( - 1 != iLdevRaidLv){
						strRaidLvTmp	= dataChange.getRAIDLevelName( iLdevRaidLv );
						strRaidLv = ( strRaidLvTmp.equals("N/A") ) ?
										strRaidLv :
										strRaidLvTmp;
					}
				}
		}

		return strRaidLv;
	}

	private String toPoolRaidLevelDisplayTier( int iPoolRaidLv )
	{
		String strRaidLv = "?(?)";
		String strRaidLvTmp = "N/A";
		int iLdevRaidLv;
		int iPoolRaidLvMaskRslt = getPoolRaidLevel( iPoolRaidLv ,POOL_RAID_LEVEL_TIERMASK );
		if( 0 != iPoolRaidLvMaskRslt ){
			if ( POOL_RAID_LEVEL_MIXED == iPoolRaidLvMaskRslt ){
				strRaidLvTmp = guidanceHandle.getGuidance( "MIXED" );
			}
			else {
				iLdevRaidLv = getLdevRaidLvFromPoolRaidLv( iPoolRaidLvMaskRslt );
				if ( - 1 != iLdevRaidLv){
					strRaidLvTmp = dataChange.getRAIDLevelName( iLdevRaidLv );
				}
			}
		}
		strRaidLv = ( strRaidLvTmp.equals("N/A") ) ?
								strRaidLv :
								strRaidLvTmp;
		return strRaidLv;
	}

	public String toPoolRaidLevelDisplay( SJmoPoolDetail poolDtl )
	{
		StringBuffer buf = new StringBuffer();
		String strRaidLv = "?(?)";
		int iPoolRaidLv;
		byte byPoolKind;

		if( null != poolDtl ){

			iPoolRaidLv			= poolDtl.getRaidLevel();
			byPoolKind			= poolDtl.getPoolKind();

			// Kind 8 always uses the non-tier path. Kind 2 uses the tier path only when tier bit
			// 0x80 is set, and any other kind displays "?(?)".
			if ( byPoolKind == POOL_KIND_TI ) {
				strRaidLv = toPoolRaidLevelDisplayQSDP( iPoolRaidLv, byPoolKind);
			}
			// TIER Pool
			// HRT Pool
			else if( POOL_KIND_DP == byPoolKind ){
				int iTierControlInfo		= poolDtl.getITierControlInfo();
				if( 0 != (iTierControlInfo & 0x80) ){
					strRaidLv = toPoolRaidLevelDisplayTier( iPoolRaidLv );
				} else { // QSDP
					strRaidLv = toPoolRaidLevelDisplayQSDP( iPoolRaidLv, byPoolKind );
				}
			}
		}
		buf.append(strRaidLv);
		return getCache( buf.toString(), POOL_RAIDLVE );
	}

	public String toPoolDriveTypeDisplay( SJmoPoolDetail poolDetail )
	{
		return toPoolDriveTypeDisplay( poolDetail, true );
	}

	public String toPoolDriveTypeDisplay( SJmoPoolDetail poolDetail ,boolean externalTierLankFlg )
	{
		String strDisp = "";
		int iVolumeType = 0;
		int iVolumeTypeBit = 0;
		int iExtVolumeTypeBit = 0;
		int iDriveType = 0;
		int iNormalDrive = 0;
		int iExtDrive = 0;
		int iHddRpm = 0;
		int iDriveTypeRpm = 0;
		int iTierFlg = 0;

		if( null != poolDetail ){
			iDriveTypeRpm		= poolDetail.getDriveAttribute();

			iVolumeTypeBit		= iDriveTypeRpm & 0xE000;		// 0xE000 = 1110 0000 0000 0000
			iExtVolumeTypeBit	= iDriveTypeRpm & 0xE00;		// 0xE00 = 0000 1110 0000 0000
			iNormalDrive		= getDriveType(iDriveTypeRpm, 0xE000);

			// Exactly one of the internal (0xE000) or external (0xE00) type fields must be set.
			// Both set shows as mixed, and neither set gives volume type -1.
			if( (iVolumeTypeBit != 0) && (iExtVolumeTypeBit == 0) ){
				iVolumeType = 0;
				iDriveType = iNormalDrive;
			}else if( (iExtVolumeTypeBit != 0) && (iVolumeTypeBit == 0) ){
				iVolumeType = 1;
				// DriveType is used at external tier rank only
				if( externalTierLankFlg ){
					// For external volumes the raw masked bits are passed as the drive type, and
					// only when the external tier rank flag is set; otherwise it stays 0.
					iDriveType = iExtVolumeTypeBit;
				}
			}else if( (iVolumeTypeBit != 0) && (iExtVolumeTypeBit != 0) ){
				// DriveType is Mixed
				iDriveType = -2;
				iHddRpm = -2;
			}else{
				// DriveType is invalid
				iVolumeType = -1;
				iDriveType = -1;
				iNormalDrive = -1;
				iExtDrive = -1;
			}

			// Rotation speed comes from bits 0xE0 and is read only for internal volumes; external
			// volumes keep rpm 0.
			if( iVolumeType == 0 ){
				iHddRpm = getDriveRpm(iDriveTypeRpm, 0xE0);
			}

			// A value of -2 in either the drive type or the rpm selects the MIXED text instead of
			// the formatted drive type.
			if( ( iDriveType != -2 )
			  && ( iHddRpm != -2 ) ) {
				strDisp = toDriveTypeRpmDisplay( iVolumeType, iDriveType, iHddRpm );

			}else{
				strDisp = guidanceHandle.getGuidance("MIXED");
			}

		}else{
			strDisp = "?";
		}
		return getCache( strDisp, POOL_DRIVETYPE );

	}

	/**
	 * The Drive type which can use pools and "a number of revolutions" are
	 * displayed.
	 * 
	 * @param ldevDetail
	 *            Ldev details
	 * @param pDevDetailList
	 *            The physical device list
	 * @return a character string
	 */
	public String toDriveTypeRpmDisplay(SJmoLdevDetail ldevDetail, List<SJmoPdevDetail> pDevDetailList) {
		String strDriveTypeRpm = "";

		byte byVolumeType = 0;
		byte byDriveType = 0;
		int iHddRpm = 0;

		int iIndex = 0;
		SJmoPdevDetail pDevDetail = null;
		SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();

		if (ldevDetail != null && pDevDetailList != null) {
			// Volume type
			byVolumeType = ldevDetail.getByVolumeType();
			// Volume type 0 is internal. Only then is the physical device list searched for the
			// rpm.
			if (byVolumeType == 0) { // If it is not external volume
				// Drive type,HDD rpm
				byDriveType = ldevDetail.getByDriveType();
				// Binary search needs pDevDetailList already sorted by the same comparator.
				// Otherwise a present entry can be missed and a negative index returned.
				iIndex = Collections.binarySearch(pDevDetailList, ldevDetail, aGComparator);
				if (iIndex < 0) {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "toDriveTypeRpmDisplay", "pDevDetailList notFound");
					// A missing array group sets the volume type to -1, so the formatter falls
					// into its last branch and the result is "?/?" instead of a partial drive
					// type.
					byVolumeType = -1;
				} else {
					pDevDetail = pDevDetailList.get(iIndex);
					iHddRpm = pDevDetail.getHDDrpm();
				}
			}
			strDriveTypeRpm = toDriveTypeRpmDisplay(byVolumeType, byDriveType, iHddRpm);
		} else {
			strDriveTypeRpm = "?/?";
		}

		// Storing a string
		return getCache(strDriveTypeRpm, POOL_DRIVETYPE);
	}

	/**
	 * The Drive type which can use pools and "a number of revolutions" of the
	 * external LDEV is displayed.
	 * 
	 * @param ldevDetail
	 *            Ldev details
	 * @param pDevDetailList
	 *            The physical device list
	 * @param poolVolInfo
	 *            pool volume information
	 * @param externalTierLankFlg
	 *            external tier rank function available flag
	 * @return a character string
	 */
	public String toDriveTypeRpmDisplay(SJmoLdevDetail ldevDetail, List<SJmoPdevDetail> pDevDetailList,
			SJmoPoolVolInfo poolVolInfo, boolean externalTierLankFlg) {
		String strDriveTypeRpm = "?/?";

		byte byVolumeType = 0;
		byte byDriveType = 0;
		int iHddRpm = 0;
		int iExtDriveType = 0;

		int iIndex = 0;
		SJmoPdevDetail pDevDetail = null;
		SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();

		if (ldevDetail != null && pDevDetailList != null) {
			// Volume type
			byVolumeType = ldevDetail.getByVolumeType();
			if (byVolumeType == 0) { // If it is not external volume
				// Drive type,HDD rpm
				byDriveType = ldevDetail.getByDriveType();
				// The list must be sorted by the array group comparator for this lookup to be
				// valid. A negative result means not found.
				iIndex = Collections.binarySearch(pDevDetailList, ldevDetail, aGComparator);
				if (iIndex < 0) {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "toDriveTypeRpmDisplay", "pDevDetailList notFound");
					// Volume type -1 forces the "?/?" result from the formatter below.
					byVolumeType = -1;
				} else {
					pDevDetail = pDevDetailList.get(iIndex);
					iHddRpm = pDevDetail.getHDDrpm();
				}
				strDriveTypeRpm = toDriveTypeRpmDisplay(byVolumeType, byDriveType, iHddRpm);
			} else {
				// External volume
				if (poolVolInfo != null) {
					// Acquire Drive type with only external LDEV
					if (externalTierLankFlg) {
						// The external drive type is read only when the tier rank flag is set.
						// Otherwise it stays 0, which formats as the plain external storage label.
						iExtDriveType = getExtDriveTypeRpmDisplay(poolVolInfo.getSExtLdevAttribute());
					}
					// Any non-zero volume type goes through the formatter. Only type 1 gives an
					// external label, and other values give "?/?".
					strDriveTypeRpm = toDriveTypeRpmDisplay(byVolumeType, iExtDriveType, iHddRpm);
				}
			}
		}

		// Storing a string
		return getCache(strDriveTypeRpm, POOL_DRIVETYPE);
	}

	/**
	 * Drive type and a number of revolutions are formatted and it returns.
	 * 
	 * @param iVolumeType
	 *            Volume type
	 * @param iDriveType
	 *            Drive type
	 * @param iHddRpm
	 *            HDD(Hard Disk Drive) rpm
	 * @return a character string
	 */
	public String toDriveTypeRpmDisplay(int iVolumeType, int iDriveType, int iHddRpm) {
		String strDriveType = "";
		String strHddRpm = "";
		String strDriveTypeRpm = "";

		if (iVolumeType == 0) { // Internal
			switch (iDriveType) {
			case 0:
				strDriveType = guidanceHandle.getGuidance("SAS");
				strHddRpm = toHddRpmDisplay(iHddRpm);
				break;
			case 1:
				strDriveType = guidanceHandle.getGuidance("SATA");
				strHddRpm = toHddRpmDisplay(iHddRpm);
				break;
			case 5:
				strDriveType = guidanceHandle.getGuidance("SSD");
				strHddRpm = "-";
				break;
			default:
				strDriveType = "?";
				strHddRpm = "?";
				break;
			}
		} else if (iVolumeType == 1) { // External
			switch (iDriveType) {
			case 0:
				strDriveType = guidanceHandle.getGuidance("EXT_STORAGE");
				strHddRpm = "-";
				break;
			case 512: // 0x0200
				strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_LOW");
				strHddRpm = "-";
				break;
			case 1024: // 0x0400
				strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_HIGH");
				strHddRpm = "-";
				break;
			case 2048: // 0x0800
				strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_MID");
				strHddRpm = "-";
				break;
			default:
				// An unknown external tier code returns the mixed label as is, with no "/rpm"
				// part, unlike every other branch.
				return guidanceHandle.getGuidance("MIXED");
			}
		} else {
			strDriveType = "?";
			strHddRpm = "?";
		}

		// (DriveType/rpm)
		strDriveTypeRpm = strDriveType + "/" + strHddRpm;
		return strDriveTypeRpm;
	}

	/**
	 * A number of HDD revolutions is formatted and it returns.
	 * 
	 * @param iHddRpm
	 *            a number of revolutions
	 * @return HDD revolutions
	 */
	public String toHddRpmDisplay(int iHddRpm) {
		double dHddRpm = 0;
		String strHddRpm = "";

		// Whole thousands print as an integer, other values as a double: 7200 gives "7.2k", 10000
		// gives "10k", 15000 gives "15k".
		if ((iHddRpm % 1000) == 0) {
			strHddRpm = String.valueOf(iHddRpm / 1000);
		} else {
			dHddRpm = (double) iHddRpm / 1000;
			strHddRpm = String.valueOf(dHddRpm);
		}
		strHddRpm = strHddRpm + "k";

		return strHddRpm;
	}

	/**
	 * Cache mode is displayed.
	 * 
	 * @param ldevDtl
	 *            Ldev details
	 * @return cache mode string
	 */
	public String toCacheModeDisplay(SJmoLdevDetail ldevDtl) {
		StringBuffer buf = new StringBuffer();
		String strGetGuid = "?";
		if (null != ldevDtl) {
			byte byVolumeType = ldevDtl.getByVolumeType();
			if (1 == byVolumeType) {
				boolean bCacheMode = ldevDtl.getbCasheMode();
				if (bCacheMode) { // Enabled
					strGetGuid = guidanceHandle.getGuidance("ENABLED");
				} else { // Disabled
					strGetGuid = guidanceHandle.getGuidance("DISABLED");
				}
			} else if (0 == byVolumeType) {
				strGetGuid = "-";
			}
		}
		buf.append(strGetGuid);
		String str = buf.toString();
		return getCache(str, CACHE_MODE);
	}

	/**
	 * The cache mode which can use a pool is displayed.
	 * 
	 * @param poolLdevDtlList
	 *            The list of a pool LDEV detailed list
	 * @return a character string
	 */
	public String toCacheModeDisplay(List<SJmoLdevDetail> poolLdevDtlList) {
		String strCacheMode = "?";
		if (poolLdevDtlList != null && !poolLdevDtlList.isEmpty()) {
			// 1. Collecting the cache modes of the external volumes which
			// constitute the pool.
			Set<Boolean> cacheModeSet = new HashSet<Boolean>();
			SJmoLdevDetail ldevDetail;
			for (Object obj : poolLdevDtlList) {
				ldevDetail = (SJmoLdevDetail) obj;
				int iVolumeType = ldevDetail.getByVolumeType();
				if (iVolumeType == 1) { // external volume
					boolean bCacheMode = ldevDetail.getbCasheMode();
					cacheModeSet.add(bCacheMode);
				}
			}

			// 2. No external volume is displayed as "-".
			if (cacheModeSet.isEmpty()) {
				strCacheMode = HAIFUN_STR;
			} else if (cacheModeSet.size() == 1) {
				// 3. The cache modes agree, such as "All pool LDEV is Enable"
				// and "All pool LDEV is Disable".
				Object[] dataArray = cacheModeSet.toArray();
				boolean cacheMode = (Boolean) dataArray[0];
				if (cacheMode) { // Enabled
					strCacheMode = guidanceHandle.getGuidance("ENABLED");
				} else { // Disabled
					strCacheMode = guidanceHandle.getGuidance("DISABLED");
				}
			} else {
				// 4. The cache modes differ, and it is displayed as "Mixed".
				strCacheMode = guidanceHandle.getGuidance("MIXED");
			}
			// Only non-empty input goes through the cache. The "?" for null or empty input is
			// returned directly.
			return getCache(strCacheMode, CACHE_MODE);
		} else {
			// 5. No pool LDEV is displayed as "?".
			return strCacheMode;
		}
	}

	/**
	 * It returns LDEV ID and LDEV name.
	 * 
	 * @param poolDtl
	 *            A pool detailed list
	 * @param poolVolDtl
	 *            The list of the pool volume detailed
	 * @param ldevNameInfList
	 *            List of Ldev name info
	 * @param ldevUtl
	 *            SJctrLdevUtility tool class
	 * @return a character string
	 */
	public String toTopPoolVolNameDisplay(SJmoPoolDetail poolDtl, SJmoPoolVolDetail poolVolDtl,
			List<SJmoLdevNicknameInfo> ldevNameInfList, SJctrLdevUtility ldevUtl) {
		StringBuffer ldNameBuf = new StringBuffer();
		String strLdevID = "?:?:?";
		String strLdevName = "?";

		if (null != poolDtl && null != poolVolDtl && null != poolVolDtl.getAlPoolInfo() && null != ldevNameInfList
				&& null != ldevUtl) {
			List poolVolList = poolVolDtl.getAlPoolInfo();
			if (poolVolList.size() > 0) {
				// LDEV ID
				for (int iPoolVolCnt = 0; iPoolVolCnt < poolVolList.size(); iPoolVolCnt++) {
					SJmoPoolVolInfo poolVolInf = (SJmoPoolVolInfo) poolVolList.get(iPoolVolCnt);

					if (poolVolInf.isHeadPoolVol()) {
						// LDEV ID
						strLdevID = ldevUtl.toLdevDisplay(poolVolInf);

						// LDEV name
						int iGetPoint = Collections.binarySearch(ldevNameInfList, poolVolInf);
						if (iGetPoint >= 0) {
							SJmoLdevNicknameInfo ldevNameInf = ldevNameInfList.get(iGetPoint);
							strLdevName = ldevNameInf.getStrNickname();
						}
						// Only the first head pool volume is used; any later head entries are
						// ignored.
						break;
					}
				}
			} else {
				// An empty pool volume list is shown as "-:-:-()", which differs from the
				// "?:?:?(?)" used for missing input.
				strLdevID = "-:-:-";
				strLdevName = "";
			}
		}
		ldNameBuf.append(getCache(strLdevID, LDEV_ID));
		ldNameBuf.append("(");
		ldNameBuf.append(getCache(strLdevName, LDEV_NAME));
		ldNameBuf.append(")");

		return ldNameBuf.toString();
	}

	/**
	 * Total utilized capacity and total capacity are displayed as a ratio
	 * summary.
	 * 
	 * @param poolDtl
	 *            Pool details
	 * @param comUtil
	 *            Class for common processing
	 * @param addReservedCapaFlg
	 *            Adds the reserved pages to the used pages.
	 * @return ratio summary string
	 */
	public String toPoolSummaryTotalUsedCapacityDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil,
			boolean addReservedCapaFlg) {
		String strRtn = toRatioSummaryDisplay("?", "?", "?");
		long lPoolPages = 0;
		long lPoolUsedPages = 0;
		long lPageSize = 0;
		long lPoolCapa = 0;
		long lPoolUsedCapa = 0;
		if (null != poolDtl) {
			lPoolPages = poolDtl.getPoolPages();
			lPoolUsedPages = poolDtl.getPoolUsedPages();
			if (addReservedCapaFlg) {
				// Add the reserved pages.
				lPoolUsedPages += poolDtl.getLPoolReservedPages();
			}
			lPageSize = poolDtl.getPageSize();
			// Capacity is pages times page size. The result is passed on as KB, so the page size
			// is taken to be in KB.
			lPoolCapa = lPoolPages * lPageSize;
			lPoolUsedCapa = lPoolUsedPages * lPageSize;

			// Negative page counts or sizes give a negative product, and the "?" ratio is kept.
			if (0 <= lPoolCapa && 0 <= lPoolUsedCapa) {
				strRtn = toCapaRatioSumaryDisplay(lPoolUsedCapa, lPoolCapa, SJctrCapacityUtility.UNIT.KB, comUtil);
			}
		}

		return getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * Total capacity of the pool is displayed with its unit.
	 * 
	 * @param poolDtl
	 *            Pool details
	 * @param comUtil
	 *            Class for common processing
	 * @return total capacity string
	 */
	public String toPoolSummaryTotalCapacityDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil) {
		String strRtn = "";
		long lPoolPages = 0;
		long lPageSize = 0;
		long lPoolCapa = 0;
		long lPoolBlock = 0;
		if (null != poolDtl) {
			lPoolPages = poolDtl.getPoolPages();
			lPageSize = poolDtl.getPageSize();
			// comUtil is not checked for null on this path.
			lPoolCapa = lPoolPages * lPageSize;
			lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, SJctrCapacityUtility.UNIT.KB);
			strRtn = comUtil.getCapacityUtility().toUnitString(lPoolBlock);

		} else {
			strRtn = toRatioSummaryDisplay("?", "?", "?");
		}
		return getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * It returns pool capacity.
	 * 
	 * @param poolDtl
	 *            A pool detailed list
	 * @param strClmUnit
	 *            Name of capacity unit
	 * @param comUtil
	 *            Class for common processing
	 * @return a character string
	 */
	public String toPoolCapacityDisplay(SJmoPoolDetail poolDtl, String strClmUnit, SJctrComUtility comUtil) {
		StringBuffer buf = new StringBuffer();
		String strPoolCapacity = "?";
		if (null != poolDtl && null != comUtil && null != strClmUnit) {
			/* Emulation type */
			SJctrCapacityUtility capaUtl = comUtil.getCapacityUtility();
			SJctrCapacityUtility.UNIT capaUnit = SJctrCapacityUtility.UNIT.BLOCK;
			int iEmuType = poolDtl.getEmulationType();
			// changeEmulationType returns -1 for an emulation type it cannot map, and that is
			// shown as "?".
			iEmuType = changeEmulationType(iEmuType);
			if (iEmuType == -1) {
				return getCache("?", POOL_CAPACITY);
			}
			capaUnit = SJctrCapacityUtility.UNIT.KB;

			/* Selected capacity unit */
			SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);

			/* Pool capacity (PAGE unit) */
			if (clmUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				long lPoolPages = poolDtl.getPoolPages();
				if (lPoolPages < 0) {
					return getCache("?", POOL_CAPACITY);
				}
				strPoolCapacity = Long.toString(lPoolPages);
			}
			/* Pool capacity (Except PAGE unit) */
			else {
				/*
				 * If emulation type is 625 and unit is cylinder, it
				 * returns "-".
				 */
				if (LDEV_OPENV == iEmuType && clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
					return getCache(HAIFUN_STR, POOL_CAPACITY);
				}

				/* Size of a page */
				long lPageSize = poolDtl.getPageSize();
				/* Page number */
				long lPoolPages = poolDtl.getPoolPages();
				long lPoolCapa = lPageSize * lPoolPages;
				// The conversion runs before the negative page check. A negative page count still
				// goes through valueOf, but its result is then discarded.
				long lPoolBlkNum = capaUtl.valueOf(lPoolCapa, capaUnit, iEmuType);
				if (lPoolPages < 0) {
					return getCache("?", POOL_CAPACITY);
				}
				strPoolCapacity = capaUtl.toString(lPoolBlkNum, clmUnit, iEmuType);
			}
			String strUnit = capaUtl.getUnitString(clmUnit);
			// Both branches append the unit name, so a page count is shown as, for example, "120 "
			// followed by the page unit string.
			strPoolCapacity = strPoolCapacity + " " + strUnit;
		}
		buf.append(strPoolCapacity);
		return getCache(buf.toString(), POOL_CAPACITY);
	}

	/**
	 * Pool used capacity is displayed in the specified unit.
	 * 
	 * @param poolDetail
	 *            The detailed information on a pool
	 * @param strCapaUnit
	 *            Capacity unit name
	 * @param comUtil
	 *            Class for common processing
	 * @return Pool used capacity with its unit
	 */
	public String toPoolUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
		return toPoolUsedCapacityDisplay(poolDetail, strCapaUnit, comUtil, false);
	}

	/**
	 * Pool used capacity is displayed in the specified unit. The reserved
	 * pages can be added depending on the flag.
	 * 
	 * <pre>
	 * Used capacity = (Used pages + Reserved pages (only when addReservedCapaFlg=true)) * Page size
	 * </pre>
	 * 
	 * @param poolDetail
	 *            The detailed information on a pool
	 * @param strCapaUnit
	 *            Capacity unit name
	 * @param comUtil
	 *            Class for common processing
	 * @param addReservedCapaFlg
	 *            Adds the reserved pages to the used pages.
	 * @return Pool used capacity with its unit
	 */
	public String toPoolUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil,
			boolean addReservedCapaFlg) {
		String stRtn = "";
		SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK; // BLOCK
		// The selected unit and the unit of the pool differ, so both are kept.
		SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK; // For a pool(KB)
		int iEmulation = 0;
		long lPoolPages = 0;
		long lPoolPageSize = 0;
		long lPoolCapa = 0;
		long lPoolBlock = 0;
		if (null != poolDetail) {
			iEmulation = poolDetail.getEmulationType();
			// valueOf is called before the emulation check. A null or unknown unit name throws
			// here instead of returning "?". comUtil is not null-checked.
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation = changeEmulationType(iEmulation);
			if (iEmulation == -1) {
				return getCache("?", POOL_CAPACITY);
			}
			poolCapaUnit = SJctrCapacityUtility.UNIT.KB;

			lPoolPages = poolDetail.getPoolUsedPages();
			if (addReservedCapaFlg) {
				// Add the reserved pages.
				lPoolPages += poolDetail.getLPoolReservedPages();
			}
			if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				stRtn = Long.toString(lPoolPages);
			} // It is PAGE
			else {
				if (LDEV_OPENV == iEmulation && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
					return getCache(HAIFUN_STR, POOL_CAPACITY);
				}
				lPoolPageSize = poolDetail.getPageSize();
				lPoolCapa = lPoolPages * lPoolPageSize;
				lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, poolCapaUnit, iEmulation);
				stRtn = comUtil.getCapacityUtility().toString(lPoolBlock, selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		} else {
			stRtn = "?";
		}
		return getCache(stRtn, POOL_CAPACITY);
	}

	/**
	 * Reserved capacity size is output about pool information and selected
	 * units.
	 * 
	 * @param poolDetail
	 *            The detailed information on a pool
	 * @param strCapaUnit
	 *            Capacity unit name
	 * @param comUtil
	 *            Class for common processing
	 * @return Reserved capacity size
	 */
	public String toPoolReservedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
		String stRtn = "";
		SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK; // BLOCK
		// The selected unit and the unit of the pool differ, so both are kept.
		SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK; // For a pool(KB)
		int iEmulation = 0;
		long lPoolReservedPages = 0;
		long lPoolPageSize = 0;
		long lPoolReservedCapa = 0;
		long lPoolReservedBlock = 0;
		if (null != poolDetail) {
			iEmulation = poolDetail.getEmulationType();
			// Same order as the used capacity display: an invalid unit name throws before the
			// emulation check can return "?".
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation = changeEmulationType(iEmulation);
			if (iEmulation == -1) {
				return getCache("?", POOL_CAPACITY);
			}
			poolCapaUnit = SJctrCapacityUtility.UNIT.KB;

			// Reserved pages
			lPoolReservedPages = poolDetail.getLPoolReservedPages();
			if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				stRtn = Long.toString(lPoolReservedPages);
			} // It is PAGE
			else {
				if (LDEV_OPENV == iEmulation && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
					return getCache(HAIFUN_STR, POOL_CAPACITY);
				}
				lPoolPageSize = poolDetail.getPageSize();
				lPoolReservedCapa = lPoolReservedPages * lPoolPageSize;
				lPoolReservedBlock = comUtil.getCapacityUtility().valueOf(lPoolReservedCapa, poolCapaUnit,
						iEmulation);
				stRtn = comUtil.getCapacityUtility().toString(lPoolReservedBlock, selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		} else {
			stRtn = "?";
		}
		return getCache(stRtn, POOL_CAPACITY);
	}

	/**
	 * Pool usage rate (%) is displayed.
	 * 
	 * @param poolDtl
	 *            Pool details
	 * @param comUtl
	 *            Class for common processing
	 * @param strCapaUnit
	 *            Capacity unit name
	 * @return a character string
	 */
	public String toCurrentPoolCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit) {
		return toCurrentPoolCapacity(poolDtl, comUtl, strCapaUnit, false);
	}

	/**
	 * Pool usage rate (%) is displayed.
	 * 
	 * @param poolDtl
	 *            Pool details
	 * @param comUtl
	 *            Class for common processing
	 * @param strCapaUnit
	 *            Capacity unit name
	 * @param addReservedCapaFlg
	 *            Adds the reserved pages to the used pages.
	 * @return a character string
	 */
	public String toCurrentPoolCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit,
			boolean addReservedCapaFlg) {
		StringBuffer buf = new StringBuffer();
		String strPoolUsedCapa = "?";
		SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK; // BLOCK

		if (null != poolDtl && null != comUtl) {
			// strCapaUnit is not null-checked, and valueOf throws on null or unknown names.
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

			// Emulation type 0 with unit cylinder is displayed as "-".
			if ((POOL_OPENV == poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
				return HAIFUN_STR;
			}

			/* Simple rate */
			double dRatio = -1;
			/* Integer rate */
			int iRatio = -1;

			/* Page number */
			long lPoolPages = poolDtl.getPoolPages();
			/* Page number total used */
			long lPoolUsedPages = poolDtl.getPoolUsedPages();

			/* Pool capacity 0 */
			if (0 == lPoolPages) {
				return HAIFUN_STR;
			}
			/* Error state */
			if (lPoolPages < 0 || lPoolUsedPages < 0) {
				return "?";
			}

			// Add the reserved pages.
			if (addReservedCapaFlg) {
				long lPoolReservedPages = poolDtl.getLPoolReservedPages();
				/* Error state */
				if (lPoolReservedPages < 0) {
					return "?";
				}
				lPoolUsedPages += lPoolReservedPages;
			}

			/* Acquisition of the simple rate */
			if (lPoolPages >= lPoolUsedPages) {
				dRatio = (double) lPoolUsedPages / (double) lPoolPages * 100;

				/* A rate below 1% is displayed as 1. */
				if (0 < dRatio && 1 > dRatio) {
					iRatio = 1;
				} else {
					iRatio = (int) dRatio;
				}
			}
			if (0 <= iRatio && 100 >= iRatio) {
				strPoolUsedCapa = SJctrComUtility.toDecString(iRatio);
			}
		}
		buf.append(strPoolUsedCapa);

		// Storing a string
		return getCache(buf.toString(), POOL_USED_CAPACITY);
	}

	/**
	 * It returns pool capacity after Shrink.
	 * 
	 * @param poolDtl
	 *            Detailed information on a pool
	 * @param poolVolInfoList
	 *            The list of a pool volume
	 * @param comUtil
	 *            Class for common processing
	 * @return Pool capacity(after Shrink)
	 */
	public String toPoolAfterShrinkCapaDisplay(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfoList,
			SJctrComUtility comUtil) {
		String strRtn = "";
		long lPoolPages = 0;
		long lPoolUsedPages = 0;
		long lPoolAfterShrinkPages = 0;
		long lPageSize = 0;
		long lPoolAfterShrinkCapa = 0;
		long lPoolUsedCapa = 0;
		long lDelPages = 0;
		long lAllDelPages = 0;
		int iCnt = 0;
		SJmoPoolVolInfo poolVolInfo = null;

		if (null != poolDtl && null != poolVolInfoList) {
			lPoolPages = poolDtl.getPoolPages();
			// Used pages here always include reserved pages, with no flag as in the other
			// displays.
			lPoolUsedPages = poolDtl
					.getPoolUsedPages()
					+ poolDtl
							.getLPoolReservedPages();
			for (iCnt = 0; iCnt < poolVolInfoList.size(); iCnt++) {
				poolVolInfo = poolVolInfoList.get(iCnt);
				// Every listed volume's pages are subtracted, so the list should hold only the
				// volumes being removed.
				lDelPages = poolVolInfo.getLPoolVolPages();
				lAllDelPages += lDelPages;
				// If it's a head, 100 pages decrease in addition.
				if (poolVolInfo.isHeadPoolVol()) {
					// Example: two volumes of 500 pages, one a head, remove 500 + 500 + 100 = 1100
					// pages.
					lAllDelPages += 100;
				}
			}

			// This can go negative if more pages are removed than the pool has. The value is
			// passed to the ratio display unchanged.
			lPoolAfterShrinkPages = lPoolPages - lAllDelPages;

			lPageSize = poolDtl.getPageSize();
			lPoolAfterShrinkCapa = lPoolAfterShrinkPages * lPageSize;
			lPoolUsedCapa = lPoolUsedPages * lPageSize;

			strRtn = toCapaRatioSumaryDisplay(lPoolUsedCapa, lPoolAfterShrinkCapa, SJctrCapacityUtility.UNIT.KB,
					comUtil);
		} else {
			strRtn = toRatioSummaryDisplay("?", "?", "?");
		}
		// Storing a string
		return getCache(strRtn, POOL_CAPACITY);
	}

	public String toPoolCurrentSubscriptionDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtl){
    	StringBuffer buf = new StringBuffer();
		String strPoolCrntSbscrpt = "?";
		if (null != poolDtl && null != comUtl){
		    // Pool kind 8 shows "-"; kinds other than 2 and 8 keep "?".
		    if (poolDtl.getPoolKind() == POOL_KIND_TI) {
		        strPoolCrntSbscrpt = "-";
		    }else if(POOL_KIND_DP == poolDtl.getPoolKind()) {
    			// Pool pages
    			long lPoolPages = poolDtl.getPoolPages();
    			// DP VOL used pages
    			long lDPVolPages = poolDtl.getAouUsed();
    			//Pool Status
    			long lPoolStat = poolDtl.getPoolStatus();
    			// With no used DP volume pages and a pool status of 4096 or 4097, "-" is shown
    			// instead of a ratio.
    			if (lDPVolPages == 0 &&
    			        (lPoolStat == POOL_STATUS_BLOCKED_INT || 
    			                lPoolStat == POOL_STATUS_BLOCKED_EXT)) {
    			    strPoolCrntSbscrpt = "-";
    			}else{
    	    		double dPoolCrntSbscrpt = 0;
    	    		int iPoolCrntSbscrpt = 0;
    	    		// With zero or negative pool pages, or negative used pages, no ratio is
    	    		// computed and "?" stays as the result, which also avoids dividing by zero.
    	    		if (0 < lPoolPages && 0 <= lDPVolPages){
    	    			// Current subscription is the share of pool pages used by DP volumes, as a
    	    			// percent; e.g. 150 used of 1000 pool pages gives 15.0, shown as "15".
    	    			dPoolCrntSbscrpt = (double)lDPVolPages / lPoolPages * 100.00;
    	    			// A nonzero share below 1% is shown as 1, so a pool with any usage never
    	    			// shows 0; e.g. 3 used of 1000 pages gives 0.3, shown as "1".
    	    			if(0.0 < dPoolCrntSbscrpt && 
    	    			        1.0 > dPoolCrntSbscrpt) {
    	    			    iPoolCrntSbscrpt  = 1;
    	    			}else if(100.0 < dPoolCrntSbscrpt && 
    	    			        101.0 > dPoolCrntSbscrpt) {
    	    			    iPoolCrntSbscrpt  = 101;
    	    			}else {
    	    			    iPoolCrntSbscrpt = (int) dPoolCrntSbscrpt;
    	    			}
    	    			strPoolCrntSbscrpt = SJctrComUtility.toDecString(iPoolCrntSbscrpt);
    	    		}
    			}
    		}
		}
		buf.append(strPoolCrntSbscrpt);
		return getCache(buf.toString(), POOL_SUBSCRIPTION);
	}
	public String toPoolMaxSubscriptionDisplay(SJmoPoolDetail poolDtl,
	    SJctrComUtility comUtl){
		StringBuffer buf = new StringBuffer();
		String strPoolMaxSbscrpt = "?";
		if (null != poolDtl && null != comUtl){
		    if (poolDtl.getPoolKind() == POOL_KIND_TI) {
		    	strPoolMaxSbscrpt = "-";
		    }else if(POOL_KIND_DP == poolDtl.getPoolKind()) {
				int iPoolMaxSbscrpt = poolDtl.getMaxSubscription();
				// A negative maximum subscription leaves "?"; 65535 is replaced with the
				// "UNLIMITED" guidance text.
				if (0 <= iPoolMaxSbscrpt){
					strPoolMaxSbscrpt = SJctrComUtility.toDecString(iPoolMaxSbscrpt);
					// 65535 == Unlimited
					if (iPoolMaxSbscrpt == 65535) {
						strPoolMaxSbscrpt = comUtl.getGuidance("UNLIMITED");
					}
				}
			}
		}
		buf.append(strPoolMaxSbscrpt);
		return getCache(buf.toString(), POOL_SUBSCRIPTION);
	}
	public String toSubscriptionDisplay(SJmoPoolDetail poolDtl,
        SJctrComUtility comUtil) {
		String strRtn = "";
		String strCurrent = "";
		String strMax = "";
		if(null != poolDtl) {
			// Both parts are built first and get " %" afterwards, so "?" and "-" results also read
			// "? %" and "- %".
			strCurrent = toPoolCurrentSubscriptionDisplay(poolDtl, comUtil);
			strMax = toPoolMaxSubscriptionDisplay(poolDtl, comUtil);
	    	strCurrent = strCurrent + " %";
	    	// This check must match the 65535 test in toPoolMaxSubscriptionDisplay, so that the
	    	// guidance text never gets a percent sign appended.
	    	if(POOL_KIND_DP == poolDtl.getPoolKind() && 
	    			poolDtl.getMaxSubscription() == 65535) { 
	    		// Unlimited: no percent sign
	    	}else {
	    		strMax 	= strMax + " %";
	    	}
		}else {
			strCurrent = "? %";
			strMax = "? %";
		}
		strRtn = toCompSummaryDisplay(strCurrent, strMax);
		return getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * Used capacity (including the pool's reserved capacity) against the
	 * total capacity of all DP volumes in the pool.
	 */
	public String toVVolCapaDisplay(SJmoPoolDetail poolDtl, SJmoHDPRelationByPool relDpVolByPool,
	    SJctrComUtility comUtil){
		String strRtn = "";
		long lPageSize = 0;
		long lDpPageSize = 0;
		long lDPVolTotalPages = 0;
		long lDPVolTotalCapa = 0;
		long lDPVolUsedPages = 0;
		long lDPVolTotalUsedCapa = 0;
		List dpVolDetailList = new ArrayList<>();
		SJmoHDPRelation dpVolDetail = null;
		int iCnt = 0;
		long lDPVolTotalBlock = 0;
		// Only pool kind 2 sums its DP volumes; kind 8 shows dashes and any other kind or a null
		// argument shows question marks.
		if (null != poolDtl && null != relDpVolByPool){
			if (poolDtl.getPoolKind() == POOL_KIND_DP){
				dpVolDetailList = relDpVolByPool.getAlDPVOLInfo();
				for (iCnt = 0; iCnt < dpVolDetailList.size(); iCnt++){
					dpVolDetail = (SJmoHDPRelation) dpVolDetailList.get(iCnt);
					// Total LBA blocks are summed over all volumes and converted to KB once after
					// the loop, while used capacity is summed per volume as used pages times that
					// volume's page capacity.
					lDPVolTotalBlock += dpVolDetail.getLTotalCapaLBA();
					lDPVolUsedPages = dpVolDetail.getLUsedpage();
					lDpPageSize = dpVolDetail.getLPageCapa();
					lDPVolTotalUsedCapa += lDPVolUsedPages * lDpPageSize;
				}
				// Reserved pages of the pool are added to the used side, so the ratio counts
				// reserved capacity as used.
				long poolReservedKBCapa = poolDtl.getLPoolReservedPages() * poolDtl.getPageSize();
				lDPVolTotalUsedCapa += poolReservedKBCapa;
				String strDPVolTotalBlock = comUtil.getCapacityUtility()
				        .toString(lDPVolTotalBlock, SJctrCapacityUtility.UNIT.KB);
				// The KB total comes back as a string from the capacity utility and is parsed, so
				// any fraction is dropped by the cast to long.
				double dDPVolTotalCapa = Double.parseDouble(strDPVolTotalBlock);
				lDPVolTotalCapa = (long) dDPVolTotalCapa;
				strRtn = toCapaRatioSumaryDisplay(lDPVolTotalUsedCapa, lDPVolTotalCapa,
				        SJctrCapacityUtility.UNIT.KB, comUtil);
			}else if (poolDtl.getPoolKind() == POOL_KIND_TI){
				strRtn = toRatioSummaryDisplay("-", "-", "-");
			}else{
				strRtn = toRatioSummaryDisplay("?", "?", "?");
			}
		}else{
			strRtn = toRatioSummaryDisplay("?", "?", "?");
		}
		return getCache(strRtn, POOL_CAPACITY);
	}

	/*****************************************************************
	 * 
	 * // This method is for getting a Block basic usable capacity
	 * poolActual * poolPageSize
	 * 
	 ******************************************************************/
	public String toBasicUsableCapaDisplay(SJmoPoolDetail poolDtl,
	    SJctrComUtility comUtil){
		String strRtn = "";
		if (null != poolDtl){
			// The "actual" figures are shown only when the FMC actual page count is nonzero;
			// otherwise the display is all dashes.
			if(poolDtl.getLPoolFmcActualPages() != 0){
                long actualPages = poolDtl.getLPoolActualPages() * poolDtl.getPageSize();
                long actualUsedPages = poolDtl.getLPoolActualUsedPages() * poolDtl.getPageSize();
			    strRtn = toCapaRatioSumaryDisplay(actualUsedPages,
			            actualPages, 
			            SJctrCapacityUtility.UNIT.KB, comUtil);
			}else{
			    strRtn = toRatioSummaryDisplay("-", "-", "-");
			}
		}else{
			strRtn = toRatioSummaryDisplay("?", "?", "?");
		}
		return getCache(strRtn, POOL_CAPACITY);
	}
	public String toVVollUsedCapacityDisplay(SJmoHDPRelation dpVolDetail, 
	        String strCapaUnit, SJctrComUtility comUtil){
		return toVVollUsedCapacityDisplay(dpVolDetail, strCapaUnit,
		        comUtil, false);
	}
    /**
     * This method is for getting DP Virtual Volume Used Capacity
     * 
     * @param dpVolDetail
     * @param strCapaUnit
     * @param comUtil
     * @param addReservedCapaFlg add the reserved pages to the used pages
     */
    public String toVVollUsedCapacityDisplay(
            SJmoHDPRelation dpVolDetail,
            String strCapaUnit, SJctrComUtility comUtil,
            boolean addReservedCapaFlg) {

        String stRtn = "";

        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT dpVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation = 0;
        long lDPVolPages = 0;
        long lDPVolPageSize = 0;
        long lDPVolCapa = 0;
        long lDPVolBlock = 0;

        if (dpVolDetail != null) {
            iEmulation = dpVolDetail.getIEmulationType();

            // UNIT.valueOf throws IllegalArgumentException for a name that is not a UNIT constant,
            // and fails on a null name.
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            // Pool emulation codes are mapped to LDEV emulation codes; an unknown code gives -1
            // and the display becomes "?".
            iEmulation = changeEmulationType(iEmulation);

            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }
            dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

            lDPVolPages = dpVolDetail.getLUsedpage();
        	// Reserved pages are added before the negative check, so a negative sum also yields
        	// "?".
        	if(addReservedCapaFlg){
        		lDPVolPages += dpVolDetail.getLReservedPage();
            }
        	if (lDPVolPages < 0) {
    			return getCache("?", POOL_CAPACITY);
    		}else if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
    			// provide a value for "PAGE" directly
    			stRtn = Long.toString(lDPVolPages);
    		}else{
        	// Emulation 625 has no cylinder representation here, so CYL gives "-".
        	if (LDEV_OPENV == iEmulation
    		        && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
				return getCache(HAIFUN_STR, POOL_CAPACITY);
			}
            lDPVolPageSize = dpVolDetail.getLPageCapa();

            // Used pages times page capacity is taken as KB, then converted to blocks for the
            // chosen emulation before formatting.
            lDPVolCapa = lDPVolPages * lDPVolPageSize;
            lDPVolBlock = comUtil.getCapacityUtility().valueOf(lDPVolCapa, dpVolCapaUnit, iEmulation);
            stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock, selCapaUnit, iEmulation);
    		}
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn = stRtn + " " + strCapaUnit;
        } else {
            stRtn = "?";
        }
        return getCache(stRtn, POOL_CAPACITY);
    }
    /**
     * This method is for getting DP Virtual Volume Reserved Capacity
     * 
     * @param dpVolDetail
     * @param strCapaUnit
     * @param comUtil
     */
    public String toVVollReservedCapacityDisplay(
            SJmoHDPRelation dpVolDetail,
            String strCapaUnit, SJctrComUtility comUtil) {

        String stRtn = "?";

        SJctrCapacityUtility.UNIT selCapaUnit;
        SJctrCapacityUtility.UNIT dpVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation;
        long lDPVolReservedPages;
        long lDPVolPageSize;
        long lDPVolReservedCapa;
        long lDPVolReservedBlock;
		if (dpVolDetail != null) {
			iEmulation = dpVolDetail.getIEmulationType();
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation = changeEmulationType(iEmulation);
			if (iEmulation == -1) {
				return getCache(stRtn, POOL_CAPACITY);
			}
			dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;
			lDPVolReservedPages = dpVolDetail.getLReservedPage();
			if (lDPVolReservedPages < 0) {
				return getCache(stRtn, POOL_CAPACITY);
			}else if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
				// provide a value for "PAGE" directly
				stRtn = Long.toString(lDPVolReservedPages);
			}else{
				lDPVolPageSize = dpVolDetail.getLPageCapa();
				lDPVolReservedCapa = lDPVolReservedPages * lDPVolPageSize;
				lDPVolReservedBlock = comUtil.getCapacityUtility().valueOf(
						lDPVolReservedCapa, dpVolCapaUnit, iEmulation);
				stRtn = comUtil.getCapacityUtility().toString(lDPVolReservedBlock, 
								selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(
					selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		}
        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * This method is for getting Dp Virtual Volume Used Capacity --- for
     * LUN per DP Volume
     * 
     * @param dpVolDetail
     * @param strCapaUnit
     * @param comUtil
     */
    public String toLUNVVollUsedCapacityDisplay(
            SJmoHDPRelation dpVolDetail,
            String strCapaUnit, SJctrComUtility comUtil) {

        String stRtn = "";

        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT dpVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation = 0;
        long lDPVolPages = 0;
        long lDPVolPageSize = 0;
        long lDPVolCapa = 0;
        long lDPVolBlock = 0;

        if (dpVolDetail != null) {
            iEmulation = dpVolDetail.getIEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                // This variant returns plain strings without going through the cache.
                return "?";
            }

            dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

            lDPVolPages = dpVolDetail.getLUsedpage();
            // No negative check is made here, unlike toVVollUsedCapacityDisplay.
            if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
				// provide a value for "PAGE" directly
				stRtn = Long.toString(lDPVolPages);
			}else{
            // get DP VOL Page Size
            lDPVolPageSize = dpVolDetail.getLPageCapa();

            lDPVolCapa = lDPVolPages * lDPVolPageSize;
            lDPVolBlock = comUtil.getCapacityUtility().valueOf(lDPVolCapa,
                    dpVolCapaUnit, iEmulation);
            stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock,
                    selCapaUnit, iEmulation);
			}
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(
                    selCapaUnit);
            stRtn = stRtn + " " + strCapaUnit;
        } else {
            stRtn = "?";
        }
        return stRtn;
    }

    /**
     * This method is for getting a DP Virtual volume Capacity
     * 
     * @param strCapaUnit - cylinder convert is not supported
     * 
     */
    public String toVVollTotalCapacityDisplay(
            SJmoHDPRelation dpVolDetail,
            String strCapaUnit, SJctrComUtility comUtil) {

        String stRtn = "";

        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation = 0;
        long lDPVolBlock = 0;

        if (dpVolDetail != null) {

            iEmulation = dpVolDetail.getIEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            lDPVolBlock = dpVolDetail.getLTotalCapaLBA();
            if (lDPVolBlock < 0) {
                return getCache("?", POOL_CAPACITY);
            }else if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
    			// provide a value for "PAGE" directly
            	long lPage = getPages(iEmulation, lDPVolBlock, comUtil);
            	stRtn = Long.toString(lPage);
            }else{
            if (LDEV_OPENV == iEmulation
					&& selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
				return getCache(HAIFUN_STR, POOL_CAPACITY);
			}
            stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock,
                    selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(
                    selCapaUnit);
            stRtn = stRtn + " " + strCapaUnit;
        } else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }
    public String toMonModeDisplay(SJmoPoolDetail poolDtl){
		String strRet = "?";
		if (null != poolDtl){
			// Bit 0x80 of the tier control info decides whether a monitor mode is shown; when it
			// is clear the result is "-".
			if ((poolDtl.getITierControlInfo() & 0x80) != 0){
				strRet = getStrMonMode(poolDtl.getITierRelocatePolicy());
			}else{
				strRet = "-";
			}
		}
		return getCache(strRet, MONMODE);
	}
	
	public String toMonModeDisplay(SJmoPoolDetail poolDtl, SJmoPoolSummary poolSummary){
		String strRtn = "?";
		if (poolDtl != null){
			// Non-kind-2 pools always show "-", before any tier bit is checked.
			if (poolDtl.getPoolKind() != POOL_KIND_DP){
				return getCache(HAIFUN_STR, MONMODE);
			}else if ((poolDtl.getITierControlInfo() & 0x80) != 0){
				strRtn = getStrMonMode(poolDtl.getITierRelocatePolicy());
			}else if ((poolDtl.getITierControlInfo() & 0x80) == 0
			        && poolSummary != null){
		        // With the tier bit clear, pool control flag 1073741824 (bit 30) in the summary
		        // still allows the monitor mode to be shown; with a null summary the result stays
		        // "?".
		        if(poolSummary.chkBPoolControl(1073741824)) {
		            strRtn = getStrMonMode(poolDtl.getITierRelocatePolicy());
		        }else{
                    strRtn = HAIFUN_STR;
		        }
			}
		}
		return getCache(strRtn, MONMODE);
	}
	
	public long getPages(int iEmulation, long lDPVolBlock, SJctrComUtility comUtil){
		long retValue = 0;
		long lPageSize = 0;
		if(comUtil != null){
			SJctrCapacityUtility capaUtil =  comUtil.getCapacityUtility();
            if(isOpenDPLdevEmuType(iEmulation)){
				// Open emulation types use a 43008 KB page and mainframe types a 38976 KB page;
				// other types return 0 pages.
				lPageSize = 43008L;
			}else if(isMainframeDPLdevEmuType(iEmulation)){
				lPageSize = 38976L;
			}else{
				return retValue;
			}

            long pageSize = capaUtil.valueOf(lPageSize, SJctrCapacityUtility.UNIT.KB);
            // The page count is rounded up, so a partial page counts as one; e.g. 2.1 pages of
            // blocks gives 3.
            retValue =  (long)Math.ceil((double)lDPVolBlock / (double)pageSize);
		}
		return retValue;
	}

    public String toVVolUsedCapacityRatioDisplay(SJmoHDPRelation hdpRelation,
            String strUnit, SJctrComUtility comUtil) {
        String strRtn = "?";
        long lUsedPages = 0;
        long lUsedCap = 0;
        long lTotalCap = 0;
        long lUsedCapRatio = 0;
        int iEmu = 0;
        if (hdpRelation != null) {

            SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
			iEmu = changeEmulationType(hdpRelation.getIEmulationType());
			if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				// In PAGE mode both sides are page counts: used plus reserved pages against total
				// pages derived from the LBA total.
				lUsedCap = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
				lTotalCap = getPages(iEmu, hdpRelation.getLTotalCapaLBA(), comUtil);
			}else {
	            if (LDEV_OPENV == iEmu
	                    && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
					return getCache(HAIFUN_STR, POOL_CAPACITY);
				}
	            
	            lUsedPages = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
	            lUsedCap = lUsedPages * hdpRelation.getLPageCapa();
	            lTotalCap = hdpRelation.getLDPVolCapa();
			}
            if(lUsedCap < 0 || lTotalCap < 0 ){
                return getCache("?", POOL_CAPACITY);
            }else if (lTotalCap == 0) {
				return getCache("-", POOL_CAPACITY);
			}

            lUsedCapRatio = getNumRatio(lUsedCap, lTotalCap);

            if (lUsedCapRatio < 0) {
                // no op
            } else {
                strRtn = SJctrComUtility.toDecString(lUsedCapRatio);
            }
        }
        return getCache(strRtn, POOL_CAPACITY);
    }

    /**
     * Calculate VVol Used ratio for LUN
     * 
     * @param hdpRelation
     */
    public String toLUNVVolUsedCapacityRatioDisplay(
            SJmoHDPRelation hdpRelation,
            String strUnit, SJctrComUtility comUtil) {

        String strRtn = "?";
        long lUsedPages = 0;
        long lUsedCap = 0;
        long lTotalCap = 0;
        long lUsedCapRatio = 0;
        int iEmu = 0;

        if (hdpRelation != null) {

            SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
            iEmu = changeEmulationType(hdpRelation.getIEmulationType());
        	if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
        		lUsedCap = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
        		lTotalCap = getPages(iEmu, hdpRelation.getLTotalCapaLBA(), comUtil);
        	}else {
    		    lUsedPages = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
    		    lUsedCap = lUsedPages * hdpRelation.getLPageCapa();
    		    lTotalCap = hdpRelation.getLDPVolCapa();
        	}
            // Here a zero total leaves "?", unlike the "-" shown by
            // toVVolUsedCapacityRatioDisplay.
            if(lUsedCap < 0 || lTotalCap <= 0 ){
                // no op
            }else {
                lUsedCapRatio = getNumRatio(lUsedCap, lTotalCap);
                if (lUsedCapRatio < 0) {
                    // no op
                } else {
                    strRtn = SJctrComUtility.toDecString(lUsedCapRatio);
                }
            }
        }
        return strRtn;
    }
public long getNumRatio(double dNum1, double dNum2){
    long lRatio = 0;
    double dRatio = 0;
    // A zero denominator yields -1, which callers treat as "no ratio".
    if(dNum2 == 0){
        dRatio = -1;
    }else{
        dRatio =  dNum1 / dNum2 * 100;
    }
    // Ratios strictly between 0 and 1 percent become 1, and other values are truncated; e.g. 0.2%
    // gives 1 and 99.9% gives 99.
    if(dRatio > 0 && dRatio < 1) {
        lRatio = 1;
    }else{
        lRatio = (long) dRatio;
    }
    return lRatio;
}
	/**
	 * Pool emulation 0, 1 and 2 map to 625, 155 and 154; 32922 is passed through unchanged;
	 * anything else gives -1.
	 */
	public int changeEmulationType(int iPoolEmu){
		int iLdevEmulation=0;
		if(iPoolEmu==POOL_OPENV){
			iLdevEmulation=LDEV_OPENV;
		}else if(iPoolEmu==POOL_EMUTYPE_3390V){
			iLdevEmulation=LDEV_EMUTYPE_3390V;
		}else if(iPoolEmu==POOL_EMUTYPE_3390A){
			iLdevEmulation=LDEV_EMUTYPE_3390A;
		}else if(iPoolEmu==EMUTYPE_6588A){
			iLdevEmulation=EMUTYPE_6588A;
		}else{
			iLdevEmulation=-1;
		}
		return iLdevEmulation;
	}

	public String toPoolThresholdDisplay(SJmoPoolDetail poolDtl)
    {
    	StringBuffer buf = new StringBuffer();
    	String strPoolThreshold = "?";
		if (null != poolDtl)
		{
			// Both thresholds are always joined as "warning % / depletion %", using "? % / ? %"
			// for a null pool.
			strPoolThreshold = toPoolWarningThresholdDisplay(poolDtl);
			strPoolThreshold = strPoolThreshold + " % / ";
			strPoolThreshold = strPoolThreshold + toPoolDepletionThresholdDisplay(poolDtl);
			strPoolThreshold = strPoolThreshold + " %";
		}
		else
		{
			strPoolThreshold = "? % / ? %";
		}
		buf.append(strPoolThreshold);
    	return getCache(buf.toString(), SIMPLE_NUMBER);
    }
	public String toDpThresholdDisplay(SJmoHDPRelation hdpRel, SJctrComUtility comUtl)
    {
    	StringBuffer buf = new StringBuffer();
    	String strDpThreshold = "?";
		if (null != hdpRel)
		{
			short sThreshold = hdpRel.getSThreshold();
			strDpThreshold = SJctrComUtility.toDecString(sThreshold);
		}
		buf.append(strDpThreshold);
    	return getCache(buf.toString(), SIMPLE_NUMBER);
    }

    /**
     * Displays DP-VOL count of Pool
     * @param  hdpRelByPool  HDPRelation
     * @param  comUtil  SJctrComUtility
     * @param  poolDetail  SJmoPoolDetail
     * @return DPVOL count display string
     */
    public String toVVolNumDisplay(SJmoHDPRelationByPool hdpRelByPool, SJctrComUtility comUtil, SJmoPoolDetail poolDetail)
    {
        int     iDpVolNum = 0;
        String  strDpVolNum   = "";
        String  strMaxAllow   = "";
        StringBuffer buf      = new StringBuffer();
        String              strGetGuid             = "?";

        //-----------------------------------------------------------------------
        // Set DP volume count
        //-----------------------------------------------------------------------
        if(null != hdpRelByPool)
        {
            iDpVolNum = hdpRelByPool.getAlDPVOLInfo().size();
            // A List size is never negative, so this branch cannot run; "?" appears only when
            // hdpRelByPool is null.
            if(iDpVolNum < 0)
            {
                strDpVolNum = "?"; 
            }
            else
            {
                strDpVolNum = SJctrComUtility.toDecString(iDpVolNum);
            }
        }
        else
        {
            strDpVolNum = "?"; 
        }

        //-----------------------------------------------------------------------
        // Set DP volume max to relate
        //-----------------------------------------------------------------------
        boolean directMappingFlg = false;
        // The direct-mapping bit 0x20000000 is honoured only for pool kind 2; for other kinds the
        // limit is always POOL_MAX_REL_DPVOL.
        if (poolDetail.getPoolKind() == POOL_KIND_DP )
            directMappingFlg = (DATA_DIRECT_MAPPING_ON & poolDetail.getLPoolOptionFlag()) != 0 ? true : false;
        // A direct-mapping pool shows "-" as its limit instead of a number, e.g. "5 (Max Allowed
        // -)" against "5" followed by the comUtil string for 63232.
        if(!directMappingFlg)
            strMaxAllow = comUtil.getStrMaxAllowed( POOL_MAX_REL_DPVOL );
        else
        {
            String strMaxAllowed = guidanceHandle.getGuidance("MAX_ALLOWED"); // Max Allowed
            strMaxAllow = " (" + strMaxAllowed + " " + HAIFUN_STR + ")";
        }

        buf.append(strDpVolNum);
        buf.append(strMaxAllow);

        // Results are interned through the weak cache so that equal display strings share one
        // instance.
        return getCache( buf.toString(), SIMPLE_NUMBER );
    }

    /**
     * Generates the display string of Pool-VOL count.
     * this method is corresponding to membership of Pool. 
     * @param poolDtl        Pool detail information
     * @param comUtl         Common utility information
     * @param bSummary       Whether or not to generate summary string.
     * @return Pool-VOL count display string
     */
    public String toPoolVolNumDisplay(SJmoPoolDetail poolDtl,
                                      SJctrComUtility comUtl,
                                      boolean bSummary)
    {
        StringBuffer buf = new StringBuffer();
        String strGetGuid = "?";

        //-----------------------------------------------------------------------
        // If SJmoPoolDetail is null
        //-----------------------------------------------------------------------
        if(null == poolDtl ||
           null == comUtl)
        {
            // Without comUtl the max-allowed suffix cannot be built, so a summary shows just "?".
            if(bSummary && null != comUtl)
            {
                strGetGuid += comUtl.getStrMaxAllowed( 1024 );
            }
            buf.append(strGetGuid);
            return getCache( buf.toString(), SIMPLE_NUMBER );
        }
        
        int iPoolVolNum = poolDtl.getPoolVolNum();
        
        /** A negative count is displayed as unknown. */
        if(0 > iPoolVolNum)
        {
            if(bSummary)
            {
                strGetGuid += comUtl.getStrMaxAllowed( 1024 );
            }
            buf.append(strGetGuid);
            return getCache( buf.toString(), SIMPLE_NUMBER );
        }

        String strPoolVolNum = SJctrComUtility.toDecString(iPoolVolNum);
        if(bSummary)
        {
            strPoolVolNum += comUtl.getStrMaxAllowed(1024);
        }
        buf.append(strPoolVolNum);
        return getCache( buf.toString(), SIMPLE_NUMBER );
    }


    /**
     * Display: In case it can be reduced of Pool
     * @param poolDtl          POOL information
     * @param poolVolInfList   Infomation of PoolVol of POOL
     * @param ldevDetailList   Pool-VOL information holded by Pool
     * @param vdevDetailList   Pool-VOL information holded by Pool
     * @param pgDetailList     Parity group detail information
     * @return Pool shrinkable status
     */
    public String toPoolShrinkableDisplay( SJmoPoolDetail poolDtl,
                                           List<SJmoPoolVolInfo> poolVolInfList,
                                           List<SJmoLdevDetail> ldevDetailList,
                                           List<SJmoVdevDetail> vdevDetailList,
                                           List<SJmoPgDetail> pgDetailList)
    {
        StringBuffer buf = new StringBuffer();
        String strPoolShrinkable = "?"; // display is unknown if argument is null
        if ( null == poolDtl || null == poolVolInfList)
        {
            return getCache( strPoolShrinkable, POOL_SHRINKABLE );
        }
        // Bit 0x800000 in the pool status overrides every other check and shows "-"; it is tested
        // before the status list, so such a pool never reaches the "No" result below.
        if(0 < (POOL_STATUS_SHRINKING & poolDtl.getPoolStatus()))
        {
            strPoolShrinkable = HAIFUN_STR;
            return getCache( strPoolShrinkable, POOL_SHRINKABLE );  // display is - when 0x800000L is set in the pool status
        }
        final String strYes = guidanceHandle.getGuidance("YES");
        final String strNo  = guidanceHandle.getGuidance("NO");
        // check that the pool status permits the shrinkable check
        boolean bResult = false;
        long lPoolStatus = poolDtl.getPoolStatus();
        // Only an exact match against one of the five listed status values lets the check go on;
        // any other status, including a value with extra bits set, gives "No" at once.
        for (int iCnt = 0; iCnt < spPoolStatusList.length; iCnt++)
        {
            if (spPoolStatusList[iCnt] == lPoolStatus)
            {
                bResult = true;
                break;
            }
        }
        if (!bResult)
        {
            strPoolShrinkable = strNo;
            buf.append(strPoolShrinkable);
            return getCache( buf.toString(), POOL_SHRINKABLE );
        }

        strPoolShrinkable = strNo;
        // A direct-mapping pool is judged only by directMappingPoolShrinkableCheck; the threshold,
        // actual-used and subscription steps below never run for it.
        boolean directMappingFlg = (DATA_DIRECT_MAPPING_ON & poolDtl.getLPoolOptionFlag()) != 0;
        if (directMappingFlg)
        {
            if ( null == ldevDetailList )
            {
                // If argument is null, in case of unable to judge, display as Unknown
                return getCache( "?", POOL_SHRINKABLE );
            }
            strPoolShrinkable = directMappingPoolShrinkableCheck(poolVolInfList, ldevDetailList);
            buf.append(strPoolShrinkable);
            return getCache( buf.toString(), POOL_SHRINKABLE );
        }

        // pool volumes that pass the threshold check
        List<SJmoPoolVolInfo> thresholdCheckList = checkShrinkableFromThreshold(poolDtl, poolVolInfList);

        // This test comes after the threshold check, so that check runs even when the result ends
        // up "?"; an empty list here is treated the same as null.
        if( null == ldevDetailList || ldevDetailList.isEmpty()||
            null == vdevDetailList || vdevDetailList.isEmpty()||
            null == pgDetailList   || pgDetailList.isEmpty())
        {
            // If argument is null, In case of unable to judge, display as Unknown
            return getCache( "?", POOL_SHRINKABLE );
        }

        // check shrinkable from actual used 
        thresholdCheckList = getShrinkablePoolVolFromActualUsed(poolDtl, thresholdCheckList, poolVolInfList, ldevDetailList, vdevDetailList, pgDetailList);

        // Kind 8 pools skip the subscription check: any volume left after the threshold and
        // actual-used checks is enough for "Yes".
        if(poolDtl.getPoolKind() == POOL_KIND_TI)
        {
            // pool kind 8: shrinkable if any pool volume remains
            if(!thresholdCheckList.isEmpty())
            {
                strPoolShrinkable = strYes;
            }
        }
        else
        {
            // other pool kinds: check shrinkable from subscription as well
            List<SJmoPoolVolInfo> subscriptionCheckList = new ArrayList<SJmoPoolVolInfo>();
            // Subscription is checked only on volumes that survived the threshold and actual-used
            // steps; with none left, the empty list keeps the result "No".
            if(!thresholdCheckList.isEmpty())
            {
                subscriptionCheckList = checkShrinkableFromSubscription(poolDtl, thresholdCheckList);
            }

            if(!subscriptionCheckList.isEmpty())
            {
                strPoolShrinkable = strYes;
                // DP pool with tier control bits 0x80 and 0x10 set: check with hrtShrinkableCheck
                if (poolDtl.getPoolKind() == POOL_KIND_DP && 144 == (poolDtl.getITierControlInfo() & 0x90)) 
                {
                    // ldevDetailList was already shown non-empty above, so this branch is not
                    // reached from this path.
                    if ( null == ldevDetailList )
                    {
                        // : In case argument is null
                        return getCache( "?", POOL_SHRINKABLE );
                    }
                    
                    strPoolShrinkable = hrtShrinkableCheck(poolVolInfList, ldevDetailList, subscriptionCheckList);
                }
            }
        } 

        buf.append(strPoolShrinkable);

        return getCache( buf.toString(), POOL_SHRINKABLE );
    }

    /**
     * Display: In case it can be reduced of Pool-VOL of Pool
     *
     * @param poolDtl        Pool information
     * @param poolVolInf     Pool-VOL in Pool
     * @param sysVolChkList  Pool-VOL on system-area
     * @param checkLdevDetail   Pool-VOL information
     * @param ssdLidt        LDEV list used for the tiered pool check
     * @param notDmVolList   DP PoolVol information in POOL
     * @param ldevDetailList   Pool-VOL information holded by Pool
     * @param vdevDetailList   Pool-VOL information holded by Pool
     * @param pgDetailList     Parity group detail information
     * @return               Pool-VOL whether can be reduced of Pool
     */
    public String toPoolVolShrinkableDisplay(SJmoPoolDetail poolDtl,
                                             SJmoPoolVolInfo poolVolInf,
                                             List<SJmoPoolVolInfo> sysVolChkList,
                                             SJmoLdevDetail checkLdevDetail,
                                             List<SJmoLdevDetail> ssdLidt,
                                             List<SJmoLdevDetail> notDmVolList,
                                             List<SJmoLdevDetail> ldevDetailList,
                                             List<SJmoVdevDetail> vdevDetailList,
                                             List<SJmoPgDetail> pgDetailList)
    {
        StringBuffer buf = new StringBuffer();
        String strPoolVolShrinkable = "?"; // display is unknown if argument is null
        if ( null == poolDtl || null == poolVolInf)
        {
            return getCache( strPoolVolShrinkable, POOL_SHRINKABLE );
        }
        if(0 < (POOL_STATUS_SHRINKING & poolDtl.getPoolStatus()))
        {
            strPoolVolShrinkable = HAIFUN_STR;
            return getCache( strPoolVolShrinkable, POOL_SHRINKABLE );  // display is - when 0x800000L is set in the pool status
        }
        final String strYes = guidanceHandle.getGuidance("YES");
        final String strNo  = guidanceHandle.getGuidance("NO");
        // check that the pool status permits the shrinkable check
        boolean bResult = false;
        long lPoolStatus = poolDtl.getPoolStatus();
        for (int iCnt = 0; iCnt < spPoolStatusList.length; iCnt++)
        {
            if (spPoolStatusList[iCnt] == lPoolStatus)
            {
                bResult = true;
                break;
            }
        }
        if (!bResult)
        {
            strPoolVolShrinkable = strNo;
            buf.append(strPoolVolShrinkable);
            return getCache( buf.toString(), POOL_SHRINKABLE );
        }
        
        // The single volume is wrapped in a list so the same list-based threshold and subscription
        // checks can be reused for one Pool-VOL.
        List<SJmoPoolVolInfo> poolVolInfList = new ArrayList<SJmoPoolVolInfo>();
        poolVolInfList.add(poolVolInf);


        strPoolVolShrinkable = strNo;
        boolean directMappingFlg = (DATA_DIRECT_MAPPING_ON & poolDtl.getLPoolOptionFlag()) != 0;
        if (directMappingFlg)//Direct Mapping
        {
            if ( null == checkLdevDetail ||
                    null == notDmVolList )
            {
                // If argument is null, In case of unable to judge, display as Unknown
                return getCache( "?", POOL_SHRINKABLE );
            }

            // A direct-mapping volume is shrinkable only if it has no connected LDEV index; a
            // volume that is not direct-mapping needs at least two entries in notDmVolList. Any
            // other case stays "No".
            if ( checkLdevDetail.getBDM() &&
                    checkLdevDetail.getCnctLDEVIndex() == null )
            {
                strPoolVolShrinkable = strYes;
            } else if ( !checkLdevDetail.getBDM() )
            {
                // With fewer than two entries, removing this volume would leave none, so the
                // result stays "No".
                if (notDmVolList.size() >= 2)
                {
                    strPoolVolShrinkable = strYes;
                }
            }
            buf.append(strPoolVolShrinkable);
            return getCache( buf.toString(), POOL_SHRINKABLE );
        }

        // pool volumes that pass the threshold check
        List<SJmoPoolVolInfo> thresholdCheckList = checkShrinkableFromThreshold(poolDtl, poolVolInfList);

        if( null == ldevDetailList || ldevDetailList.isEmpty()||
            null == vdevDetailList || vdevDetailList.isEmpty()||
            null == pgDetailList   || pgDetailList.isEmpty())
        {
            // If argument is null, display as Unknown
            return getCache( "?", POOL_SHRINKABLE );
        }

        // check shrinkable from actual used 
        thresholdCheckList = getShrinkablePoolVolFromActualUsed(poolDtl, thresholdCheckList, sysVolChkList, ldevDetailList, vdevDetailList, pgDetailList);

        if(poolDtl.getPoolKind() == POOL_KIND_TI)
        {
            // pool kind 8: shrinkable if any pool volume remains
            if(!thresholdCheckList.isEmpty())
            {
                strPoolVolShrinkable = strYes;
            }
        }
        else
        {
            // other pool kinds: check shrinkable from subscription as well
            List<SJmoPoolVolInfo> subscriptionCheckList = new ArrayList<SJmoPoolVolInfo>();
            if(!thresholdCheckList.isEmpty())
            {
                subscriptionCheckList = checkShrinkableFromSubscription(poolDtl, thresholdCheckList);
            }

            if(!subscriptionCheckList.isEmpty())
            {
                strPoolVolShrinkable = strYes;
                // DP pool with tier control bits 0x80 and 0x10 set: drive type 5 volumes need two or more in the list
                if (poolDtl.getPoolKind() == POOL_KIND_DP && 144 == (poolDtl.getITierControlInfo() & 0x90))
                {
                    if ( null == checkLdevDetail ||
                         null == ssdLidt)
                    {
                        // If argument is null, display as Unknown
                        return getCache( "?", POOL_SHRINKABLE );
                    }

                    // Only volumes with volume type 0 and drive type 5 are limited here: they stay
                    // shrinkable only while ssdLidt holds two or more. For every other volume, the
                    // earlier "Yes" stands.
                    if ( checkLdevDetail.getByVolumeType() == 0 &&
                            checkLdevDetail.getByDriveType() == 5 )
                    {
                        if (ssdLidt.size() >= 2)
                        {
                            strPoolVolShrinkable = strYes;
                        }
                        else
                        {
                            strPoolVolShrinkable = strNo;
                        }
                    }
                }
            }
        }

        buf.append(strPoolVolShrinkable);
        return getCache( buf.toString(), POOL_SHRINKABLE );
    }

   /**
    * Generates the display string of Pool-VOL status.
    * <ul>
    * <li>If specified argument is null, returns "?".
    * </ul>
    * @param poolVolInf Pool-VOL information
    * @return Display string of Pool-VOL
    */
   public String toPoolVolStatusDisplay(SJmoPoolVolInfo poolVolInf)
   {
       
       StringBuffer buf = new StringBuffer();
       String              strGetGuid             = "?";
       
       if(null != poolVolInf)
       {
           // The returned status is ignored; toPoolVolStatusIconBit reads it again.
           poolVolInf.getLLDEVStatus();
           // Flag 0 asks for status bits; -1 from an unhandled status is passed on to
           // toStatusDisplay.
           int  iStatusBit      = toPoolVolStatusIconBit(poolVolInf, 0); 

        strGetGuid = toStatusDisplay(iStatusBit);
       }

        buf.append(strGetGuid);
        return getCache( buf.toString(), POOLVOL_STATUS );
   }


   /** 
    * Generates Pool-VOL icon bit information.
    * @param poolVolInfo Pool-VOL status information.
    * @return Icon Bit information
    */
   public int toPoolVolStatusIconDisplay(SJmoPoolVolInfo poolVolInfo)
   {
       int iPoolVolStatusIconBit = 0;
       // 12292 is the icon returned when poolVolInfo is null; it is not derived from any bits.
       int iPoolVolStatusIcon = 12292;

       if(poolVolInfo != null)
       {
           iPoolVolStatusIconBit = toPoolVolStatusIconBit(poolVolInfo, 1);
           iPoolVolStatusIcon = toStatusIconDisplay(iPoolVolStatusIconBit);
       }
       return iPoolVolStatusIcon;
   }
   /**
    * Generates the status bits or the icon bits of a Pool-VOL.<br>
    * @param poolVolInfo         pool vol information
    * @param igetFlg             0: status bits, 1: icon bits
    * @return Bit information.
    *           -1 if igetFlg is neither 0 nor 1, or if the general status is not handled
    */
    public int toPoolVolStatusIconBit(SJmoPoolVolInfo poolVolInfo, int igetFlg)
    {
        long lPoolVolStatus = 0;
        long lPoolVolStatusValue = 0;
        long lVolCtrBit = 0;
        
        int iStatusIconBit = 0;
        int iStatusBit = 0;
        int iRtnBit = 0;
        
        // poolVolInfo is dereferenced without a null check, so callers must pass a non-null value;
        // both public callers in this class do.
        lVolCtrBit = poolVolInfo.getLLDEVCtrFlag();

        lPoolVolStatus =poolVolInfo.getLLDEVStatus();
      
        // Only an exact control flag of 16384 sets the bits; other bits in the flag prevent the
        // match.
        if (lVolCtrBit == 16384L)
        {
            iStatusIconBit |= 1;
            iStatusBit |= 4;
        }
        
        // Only the low byte of the status is examined: 0 adds nothing, 255 adds bit 2, and any
        // other value replaces everything, including bits set from the control flag, with -1.
        lPoolVolStatusValue = lPoolVolStatus & 0xffL;
        if (0 != lPoolVolStatusValue)
        {
            if(lPoolVolStatusValue == 255L)
            {
                iStatusIconBit |= 2;
                iStatusBit |= 2;
            }
            else
            {
                iStatusIconBit = -1;
                iStatusBit = -1;
            }
        }
        // The same status is mapped to two encodings: the control-flag case gives 4 as a status
        // bit and 1 as an icon bit.
        if( 0 == igetFlg )
        {
            iRtnBit = iStatusBit;
        }
        else if( 1 == igetFlg )
        {
            iRtnBit = iStatusIconBit;
        }
        else
        {
            iRtnBit = -1;
        }
        return iRtnBit;
    }
    /**
     * Displays Pool-VOL Volume capacity.
     * <li>The capacity is shown in the selected unit.
     * @param poolVolInfo      pool vol info
     * @param ldevDtl          ldev dtl 
     * @param poolDtl          pool dtl
     * @param selCapaUnit      capa selected unit
     * @param comUtil          common util
     * @return Capacity display string
     * 
     */
    public String toPoolVolCapaDisplay(SJmoPoolVolInfo poolVolInfo,
                                       SJmoLdevDetail ldevDtl,
                                       SJmoPoolDetail poolDtl,
                                       SJctrCapacityUtility.UNIT selCapaUnit,
                                       SJctrComUtility comUtil)
    {
        String strRtn = "";
        
        long lPoolVolPages = 0;                                                    //Pages number defined Pool VOL
        long lPageSize = 0;                        //PageSize
        long lPoolVolCapa = 0;                                                //Pool VOL Capacity(KB)
        long lPoolVolBlock = 0;                                                    //Pool VOL Capacity(Block)
        int iEmulation = 0;                                                        //Emulation
        SJctrCapacityUtility.UNIT poolVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;        //Pool VOL Capacity Unit
        String strUnit = "";                                            //Capacity Unit Display
        
        boolean bOpen = true;
        boolean bMf = true;

        //-------------------------------------------------------------------------------
        // If Argument is null, display "?"
        //-------------------------------------------------------------------------------
        if( poolVolInfo == null ||
            ldevDtl ==null ||
            poolDtl == null ||
            selCapaUnit == null )
        {
            strRtn = "?";
        }
        else
        {
            lPoolVolPages = poolVolInfo.getLPoolVolPages();
            iEmulation = ldevDtl.getIEmulationType();
            // comUtil is used without a null check, unlike the other arguments, so it must not be
            // null when they are all set.
            bOpen = comUtil.getLdevUtility().isOpenVolume( ldevDtl );
            bMf   = comUtil.getLdevUtility().isMFVolume( ldevDtl );
            // A volume that is neither open nor mainframe has no capacity rule, so "?" is shown.
            if( !bOpen && !bMf )
            {
                return getCache( "?", POOL_CAPACITY );
            }

            poolVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

            //The Capacity Unit equals Page, displays "Pages" number.
            if( selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE))
            {
                // The page count needs no unit conversion, for example 100 pages is shown as "100"
                // followed by the page unit string.
                strRtn = Long.toString(lPoolVolPages);
            }
            else
            {
                // open volumes display - for the cyl unit
                if(bOpen && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))
                {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }
                
                lPageSize = poolDtl.getPageSize();
                //PoolVol capacity (KB)
                lPoolVolCapa = lPoolVolPages * lPageSize;
                //Poolvol Capacity (Block), then converted to the selected capacity unit.
                lPoolVolBlock = comUtil.getCapacityUtility().valueOf( lPoolVolCapa,poolVolCapaUnit, iEmulation );
                strRtn = comUtil.getCapacityUtility().toString(lPoolVolBlock,selCapaUnit ,iEmulation);
            }

            //Sets unit display.
            strUnit = comUtil.getCapacityUtility().getUnitString( selCapaUnit );
            //Set capacity display string.
            strRtn = strRtn + " " + strUnit;
        }
        return strRtn;
    }

    /**
     *Displays Pool VOL Mapped Capacity.
     * <li>The capacity is shown in the selected unit.
     * @param poolVolInfo       Pool vol information
     * @param ldevDtl           Ldev  Information
     * @param poolDtl           Pool information
     * @param selCapaUnit       Displaying capacity unit selection information
     * @param comUtil           Common-Utility
     * @return Mapped Capacity display
     */
    public String toPoolVolMappedCapaDisplay(SJmoPoolVolInfo poolVolInfo,
                                             SJmoLdevDetail ldevDtl,
                                             SJmoPoolDetail poolDtl,
                                             SJctrCapacityUtility.UNIT selCapaUnit,
                                             SJctrComUtility comUtil)
    {
        String strRtn = "";
        
        long lPoolVolMappedPages = 0;                                          // Used pages number of Pool VOL
        long lPageSize = 0;                                                    // PageSize(KB)
        long lPoolVolMappedCapa = 0;                                           // Pool VOL Mapped Capacity(KB)
        long lPoolVolMappedBlock = 0;                                          // Pool VOL Mapped Capacity(Block)
        int iEmulation = 0;                                                    // Emulation                                                  
        String strUnit = "";                                                   // Mapped Capacity Unit Display
        
        boolean bOpen = true;                                                  // Open flag               
        boolean bMf = true;                                                    // MainFrame flag
        
        //-------------------------------------------------------------------------------
        // If Argument is null, display "?"
        //-------------------------------------------------------------------------------
        if( poolVolInfo == null ||
            ldevDtl == null ||
            poolDtl == null ||
            selCapaUnit == null )
        {
            strRtn = "?";
        }
        else
        {
            lPoolVolMappedPages = poolVolInfo.getLPoolVolUsedPages();
            iEmulation = ldevDtl.getIEmulationType();
            bOpen = comUtil.getLdevUtility().isOpenVolume( ldevDtl );
            bMf   = comUtil.getLdevUtility().isMFVolume( ldevDtl );
            // Unlike toPoolVolCapaDisplay, the early results here are returned without going
            // through the POOL_CAPACITY cache.
            if( !bOpen && !bMf )
            {
                return "?";
            }

            //When Capacity Unit is Page, displays Page number.
            if( selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE))
            {
                strRtn = Long.toString(lPoolVolMappedPages);
            }
            else
            {
                // open volumes display - for the cyl unit
                if(bOpen && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))
                {
                    return HAIFUN_STR;
                }
                
                //Calculates "Pages Number x PageSize", displays Capacity.
                lPageSize = poolDtl.getPageSize();
                //PoolVol Mapped capacity (KB)
                lPoolVolMappedCapa = lPoolVolMappedPages * lPageSize;
                //PoolVol Mapped Capacity (Block), then converted to the selected capacity unit.
                lPoolVolMappedBlock = comUtil.getCapacityUtility().valueOf( lPoolVolMappedCapa,
                                                             SJctrCapacityUtility.UNIT.KB, iEmulation );
                strRtn = comUtil.getCapacityUtility().toString(lPoolVolMappedBlock,selCapaUnit ,iEmulation);  
            }
            //Sets unit display.
            strUnit = comUtil.getCapacityUtility().getUnitString( selCapaUnit );
            //Set capacity display string.
            strRtn = strRtn + " " + strUnit;
        }
        return strRtn;
    }

    /**
     * Displays the maximum allowable Capacity.<br>
     * @param str  String for display
     * @return Display string of maximum allowable Capacity
     * 
     */
    public String toMaxAllowedDisplay( String str )
    {
        String strDisp              = "";
        final String    strMaxAllowed       = guidanceHandle.getGuidance( "MAX_ALLOWED" );
    
        //Sets strDisp.
        strDisp = str + " (" + strMaxAllowed + " " + str + ")";
        
        return strDisp;
    }

    /**
     * Displays number of paths of LDEV.
     *
     * @param  ldevDtl              [INPUT] LDEV information
     * @param  comUtl               [INPUT] Common Util
     * @return number of paths display string of LDEV
     */
    public String toNumberofPathsDisplay(SJmoLdevDetail ldevDtl, SJctrComUtility comUtl)
    {
        StringBuffer buf            = new StringBuffer();
        String              strGetGuid      = "?";
        
        if(null != ldevDtl &&
           null != comUtl)
        {
            int iEmu = ldevDtl.getIEmulationType();
            
            // Open DP emulation types show the path count; a negative count stays "?". Mainframe
            // types show "-", and any other type shows "?".
            if(isOpenDPLdevEmuType(iEmu))
            {
                int sPathNum = ldevDtl.getILUPathNumber();
                if(0 <=  sPathNum)
                {
                    strGetGuid = SJctrComUtility.toDecString(sPathNum);
                }
            }
            else if(isMainframeDPLdevEmuType(iEmu))
            {
                strGetGuid = HAIFUN_STR;
            }
        }
        
        buf.append(strGetGuid);
        return getCache( buf.toString(), SIMPLE_NUMBER );
    }

    /**
     * Generates the display string of page status. <br>
     * @param hdpRel   Relation-information
     * @return Page status display
     */
    public String toPageStatusDisplay(SJmoHDPRelation hdpRel)
    {
        String strRtn               = "";
        
        if(hdpRel == null)
        {
            strRtn = "?";
        }
        else if((hdpRel.getLSwapControlFlg() & DETER_SWAP_CTRL) != 0)
        {
            //Page guidancecharacter : Under processing
            strRtn = guidanceHandle.getGuidance( "PROCESSING" );
        }
        else if((hdpRel.getLSwapControlFlg() & REC_ZERO_PAGES) != 0)
        {
            //Page guidance character: Record of 0 page
            strRtn = guidanceHandle.getGuidance( "REC_ZERO_PAGES" );
        }

        return getCache( strRtn, PAGE_STATUS );
    }

    /**
     *  (Auto/Manual) TierManagement display of Pool
     * @param  poolDtl  [IN] Pool detail
     * @return   Tier management  type
     * 
     */
    public String toTierInfoDisplay(SJmoPoolDetail poolDtl)
    {
        String strRtn = "-";

        if(null != poolDtl)
        {
            // When bit 0x80 is clear, "-" is shown whatever bit 0x40 holds.
            if((poolDtl.getITierControlInfo() & 0x80) != 0  )
            {
                if((poolDtl.getITierControlInfo() & 0x40) != 0)
                {
                    strRtn = guidanceHandle.getGuidance( "AUTO" );
                }
                else
                {
                    strRtn =guidanceHandle.getGuidance( "MANUAL" );
                }
            }
        }
        else
        {
            strRtn = "?";
        }
        return getCache( strRtn, TIER_TYPE );
    }

    /**
     * Displays Tier management.<br>
     * @param  poolDtl         [INPUT]Pool information
     * @param  poolSummary     [INPUT]Pool summary information
     * @return Display string of TierManagement
     * 
     */
    public String toTierManagementDisplay(SJmoPoolDetail poolDtl, SJmoPoolSummary poolSummary) 
    {
        String strRtn = "?";

        if(poolDtl != null)                            // poolDetail is not null
        {
            // Tier management applies only to pool kind 2; every other kind shows "-" without the
            // summary being consulted.
            if(poolDtl.getPoolKind() != POOL_KIND_DP)    // other than pool kind 2
            {
                return getCache( HAIFUN_STR, TIER_TYPE );
            }
            else
            {
                if ((poolDtl.getITierControlInfo() & 0x80) != 0)
                {
                    if((poolDtl.getITierControlInfo() & 0x40) != 0) // AUTO
                    {
                        strRtn = guidanceHandle.getGuidance( "AUTO" );
                    }
                    else                                                                 // MANUAL
                    {
                        strRtn =guidanceHandle.getGuidance( "MANUAL" );
                    }
                }
                else if((poolDtl.getITierControlInfo() & 0x80) == 0 && poolSummary != null)
                {
                    // When bit 0x80 is clear, a pool control bit 1073741824 (0x40000000) in the
                    // summary still enables the auto/manual display.
                    if(poolSummary.chkBPoolControl(1073741824) == true)
                    {
                        if((poolDtl.getITierControlInfo() & 0x40) != 0) // AUTO
                        {
                            strRtn = guidanceHandle.getGuidance( "AUTO" );
                        }
                        else                                                                   // MANUAL
                        {
                            strRtn = guidanceHandle.getGuidance( "MANUAL" );
                        }
                    }
                    else
                    {
                        strRtn = HAIFUN_STR;
                    }
                }
            }
        }
        return getCache( strRtn, TIER_TYPE );
    }

    /** 
     * Displays Tier management Interval of Pool.<br>
     * @param  poolDtl         [INPUT]Pool information
     * @param  comUtl          [INPUT]Common utility class
     * @return Tier Management Interval
     */
    public String toExecutIntervalDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtl)
    {
        String strRtn = "";

        int    iExecutionInterval = 0 ;                // Execut Interval
        int    iTierControlInfo = 0;                // Tier ControlInfo

        if(poolDtl == null)                // poolDetail is null
        {
            strRtn = "?";
        }
        else
        {
            // Tier Control Info & Execution Cycle
            iTierControlInfo = poolDtl.getITierControlInfo();
            iExecutionInterval = poolDtl.getIExecutionCycle();        

            // Execution Interval
            if((iTierControlInfo & 0x40) != 0)                    //AUTO
            {
                // Cycle codes 1, 129 and 0 are shown as 1 hour, 24 hours and 0.5 hours; any other
                // value is shown as that number of hours.
                if( iExecutionInterval == 1)
                {
                    strRtn = "1" +  guidanceHandle.getGuidance( "HOUR" );
                }
                else if( iExecutionInterval == 129)
                {
                    strRtn = "24";
                    strRtn = strRtn + guidanceHandle.getGuidance( "HOURS" );
                }
                else if( iExecutionInterval == 0)
                {
                    strRtn = "0.5";
                    strRtn = strRtn + guidanceHandle.getGuidance( "HOURS" );
                }
                else
                {
                    strRtn = SJctrComUtility.toDecString(iExecutionInterval);
                    strRtn = strRtn + guidanceHandle.getGuidance( "HOURS" );
                }
            }
            else
            {
                // When bit 0x40 is clear, the interval is "-", whatever the cycle value is.
                strRtn = "-";        //MANUAL
            }
        }
    return getCache( strRtn, TIER_TYPE );
    }

	/**
	 * プール監視期間文字列を取得する。<BR>
	 * @param poolDtl プール情報
	 * @return 監視期間
	 */
	public String toMonitorPeriodDisplay(SJmoPoolDetail poolDtl) {
		String strRtn = "";
		// データが所有するビット演算で利用する変数
		int iTierControlInfo = 0;
		int iExecutionInterval = 0;
		byte byMonStartPeriodHour = 0;
		byte byMonStartPeriodMin = 0;
		byte byMonEndPeriodHour = 0;
		byte byMonEndPeriodMin = 0;
		// 定数
		int iONEDAY = 24;

		if (poolDtl == null) {
			strRtn = "?";
		} else {
			iTierControlInfo = poolDtl.getITierControlInfo();
			iExecutionInterval = poolDtl.getIExecutionCycle();
			byMonStartPeriodHour = poolDtl.getByMonStartPeriodHour();
			byMonStartPeriodMin = poolDtl.getByMonStartPeriodMin();
			byMonEndPeriodHour = poolDtl.getByMonEndPeriodHour();
			byMonEndPeriodMin = poolDtl.getByMonEndPeriodMin();
			// 監視状態の判定(ビット演算)
			if ((iTierControlInfo & 0x40) != 0) {
				if (iExecutionInterval == 129) {
					String strStartHour = String.valueOf(byMonStartPeriodHour);
					String strStartMin = String.valueOf(byMonStartPeriodMin);
					String strEndHour = String.valueOf(byMonEndPeriodHour);
					String strEndMin = String.valueOf(byMonEndPeriodMin);
					// Each part is zero-padded to two digits, so hour 9 and minute 5 become
					// "09:05".
					strRtn = toTimeString(strStartHour) + ":" + toTimeString(strStartMin)
							+ " - " + toTimeString(strEndHour) + ":" + toTimeString(strEndMin);
				} else {
					strRtn = HAIFUN_STR;
				}
			} else {
				strRtn = HAIFUN_STR;
			}
		}
		// The result is passed through the shared table cache before being returned.
		return getCache(strRtn,MONITOR_PERIOD);
	}

	/**
	 * 時間用データのフォーマットを行う。<BR>
	 * @param strTime データ
	 * @return フォーマット後のデータ
	 */
	public String toTimeString(String strTime) {
		// Only one-character values are padded; strTime must not be null, and a negative single
		// digit such as "-5" stays unpadded because it has two characters.
		if (strTime.length() == 1) {
			strTime = "0" + strTime;
		}
		return strTime;
	}

	/**
	 * Tier間再配置列文字列を取得する。<BR>
	 * @param poolDetailList プール詳細情報
	 * @param hdpRel 仮想ボリューム関連情報
	 * @param comUtl 共通ユーティリティ
	 * @return Tier間再配置列文字列
	 */
	public String toTierRelocationDisplay(
			List poolDetailList, 
			SJmoHDPRelation hdpRel,
			SJctrComUtility comUtl) {
		String strRtn = "";
		// 対象データが所有するプール情報
		int iPoolId = 0;
		// 仮想ボリュームが所有するTier移動抑止フラグ
		int iTierControlFlag = 0;

		if (hdpRel == null) {
			strRtn = "?";
		} else {
			iPoolId = hdpRel.getIPoolId();
			iTierControlFlag = hdpRel.getITierControlFlag();

			// プール番号を使い、サーバリスト上のデータを検索する。
			SJmoPoolIndex pool = new SJmoPoolIndex();
			pool.setPoolId(iPoolId);

			// Binary search needs poolDetailList sorted in the same order the pool index compares
			// by, with the pool id set as the key; an unsorted list can miss an existing pool and
			// show "?".
			int index = Collections.binarySearch(poolDetailList, pool);
			if (index >= 0) {
				// データが見つかった場合
				SJmoPoolDetail poolDetail = (SJmoPoolDetail) poolDetailList.get(index);

				// プールのTier制御情報を判定
				if ((poolDetail.getITierControlInfo() & 0x80) 
						!= 0) {

					// 仮想ボリュームのTier間自動再配置有効/無効フラグ
					if ((iTierControlFlag & 0x80) != 0) {
						// DISABLED
						strRtn = guidanceHandle.getGuidance("DISABLED");
					} else {
						// ENABLED
						strRtn = guidanceHandle.getGuidance("ENABLED");
					}
				} else {
					// 対象が-の場合(ビット演算)
					strRtn = HAIFUN_STR;
				}
			} else {

					strRtn = "?";
			}
		}
		return getCache(strRtn,TIER_TYPE);
	}

	/**
	 * プールのTier情報を取得する。<BR>
	 * @param poolVolInfo プールボリューム情報
	 * @return Tier番号文字列
	 */
	public String toPoolVolTierIDDisplay(SJmoPoolVolInfo poolVolInfo) {
		String strRtn = "";
		int iTierID = 0;
		// 先頭の文字列
		strRtn = guidanceHandle.getGuidance("TIER");
		// Tier情報を取得
		iTierID = poolVolInfo.getSBelongTier();
		// Tier number 0 means the volume belongs to no tier and shows a hyphen instead of the tier
		// prefix.
		if(iTierID == 0){
			strRtn = HAIFUN_STR;
		}else{
			// Tier番号文字列を作成する
			strRtn += SJctrComUtility.toDecString(iTierID);
		}
		return getCache(strRtn,TIER_ID);
	}

	/**
	 * プール警告閾値文字列を取得する。<BR>
	 *
	 * @param poolDtl プール情報
	 * @return プール警告閾値文字列
	 */
	public String toPoolWarningThresholdDisplay(SJmoPoolDetail poolDtl) {

		StringBuffer buf = new StringBuffer();
		String strWarThreshold = "?";
		if (poolDtl != null) {
			short sPoolThreshold = poolDtl.getPoolThreshold();
			// マイナスの場合は"?"のまま
			if (sPoolThreshold >= 0) {
				// In threshold mode 1 on pool kind 2 one threshold value serves both columns:
				// values up to 80 appear here as the warning threshold and values above 80 appear
				// as the depletion threshold.
				if (poolDtl.getSPoolThresholdMode() == THRESHOLD_MODE_DEPLETION_OFF) {
					byte bPoolKind = poolDtl.getPoolKind();
					if (bPoolKind == POOL_KIND_DP) {
						if(sPoolThreshold <= 80){
							strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
						} else {
							strWarThreshold = HAIFUN_STR;
						}
					} else {
						strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					}
				} else {
					strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
				}
			}
		}

		buf.append(strWarThreshold);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * プール枯渇閾値文字列を取得する。<BR>
	 *
	 * @param poolDtl プール情報
	 * @return プール枯渇閾値文字列
	 */
	public String toPoolDepletionThresholdDisplay(SJmoPoolDetail poolDtl) {

		StringBuffer buf = new StringBuffer();
		String strDepThreshold = "?";
		if (poolDtl != null) {
			byte bPoolKind = poolDtl.getPoolKind();
			// Depletion threshold applies only to pool kind 2; other kinds show a hyphen, and kind
			// 2 with a mode other than 1 or THRESHOLD_MODE_DEPLETION_ON stays "?".
			if (bPoolKind == POOL_KIND_DP) {
				short sThresholdMode = poolDtl.getSPoolThresholdMode();
				if (sThresholdMode == THRESHOLD_MODE_DEPLETION_ON) {
					short sPoolThreshold = poolDtl.getSPoolDepletionThreshold();
					// マイナスの場合は"?"のまま
					if (sPoolThreshold >= 0) {
						strDepThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					}
				} else if (sThresholdMode == THRESHOLD_MODE_DEPLETION_OFF) {
					short sPoolThreshold = poolDtl.getPoolThreshold();
					if(sPoolThreshold > 80){
						strDepThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					} else {
						strDepThreshold = HAIFUN_STR;
					}
				}
			} else {
				strDepThreshold = HAIFUN_STR;
			}
		}

		buf.append(strDepThreshold);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * プール情報表示用 監視ステータス表示の取得をする。<BR>
	 * <BR>
	 *@param pbTSMMonitorOpeInfo 監視情報
	 *@param pooDTL プール情報
	 *@param poolSummaryInfo プールサマリ情報
	 * @return 監視ステータス表示
	 */
	public String toMonitorStatusDisplay(
			SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo,
			SJmoPoolDetail pooDTL,
			SJmoPoolSummary poolSummaryInfo) {
		String result = null;
		long lMonInfoErrCode = 0;
		if(null != pooDTL){
			boolean flg = false;
			// The monitor column is shown only for pool kind 2 where tier control bit 0x80 is set,
			// or where the summary reports pool control bit 1073741824.
			if(pooDTL.getPoolKind() == POOL_KIND_DP){
				if((pooDTL.getITierControlInfo() & 0x80) != 0){
					flg = true;
				}else if((pooDTL.getITierControlInfo() & 0x80) == 0
								&& poolSummaryInfo != null
								&& poolSummaryInfo.chkBPoolControl(1073741824)){
					flg = true;
				}
			}
			if(flg){
				if(null != pbTSMMonitorOpeInfo){
					// Tier解析実行情報データなし用エラーコードを取得
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					// A non-zero error code means no tier analysis data, shown as "?"; a null
					// monitor info shows a hyphen instead.
					if(MONITOR_OPERATIONINFO_RESULT_MORMAL == lMonInfoErrCode){
						short sPerformanceMonitorState = pbTSMMonitorOpeInfo.getSPerformanceMonitorState();
						// Performance monitor state 1 takes priority over the monitor side state.
						if(sPerformanceMonitorState == 1){
							result = guidanceHandle.getGuidance("COMPLETED2");
						}else{
							short sMonitorSideState = pbTSMMonitorOpeInfo.getSMonitorSideState();
							if(sMonitorSideState == 1){
								result = guidanceHandle.getGuidance("DURING_COMPUTATION");
							}else{
								result = HAIFUN_STR;
							}
						}
					}else{
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			result = "?";
		}
		return result;
	}

	/**
	 * プール情報表示用 監視可能データ表示の取得をする。<BR>
	 * <BR>
	 * @param pbTSMMonitorOpeInfo 監視情報
	 * @param pooDTL プール情報
	 * @param poolSummaryInfo プールサマリ情報
	 * @return 監視可能データ表示
	 */
	public String toAvailableMonitorDataDisplay(
			SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo,
			SJmoPoolDetail pooDTL,
			SJmoPoolSummary poolSummaryInfo) {
		String result = null;
		long lMonInfoErrCode = 0;
		if(null != pooDTL){
			boolean flg = false;
			// Same eligibility check as the monitor status column, so the two columns stay
			// consistent.
			if(pooDTL.getPoolKind() == POOL_KIND_DP){
				if((pooDTL.getITierControlInfo() & 0x80) != 0){
					flg = true;
				}else if((pooDTL.getITierControlInfo() & 0x80) == 0 
								&& poolSummaryInfo != null
								&& poolSummaryInfo.chkBPoolControl(1073741824)){
					flg = true;
				}
			}
			if(flg){
				if(null != pbTSMMonitorOpeInfo){
					// Tier解析実行情報データなし用エラーコードを取得
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(MONITOR_OPERATIONINFO_RESULT_MORMAL == lMonInfoErrCode){
						short sPerformanceMonitorState = pbTSMMonitorOpeInfo.getSPerformanceMonitorState();
						if(sPerformanceMonitorState == 1){
							Date monitorStartTime = pbTSMMonitorOpeInfo.getMonitorStartTime();
							// Times are formatted in GMT; while monitoring is in progress only the
							// start time is shown, followed by an open " - ".
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
							sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

							result = sdf.format(monitorStartTime) + " - " ;
						}else{
							short sMonitorSideState = pbTSMMonitorOpeInfo.getSMonitorSideState();
							// Side state 0 shows the completed window with both start and end
							// times.
							if(sMonitorSideState == 0){
								Date monitorStartTime = pbTSMMonitorOpeInfo.getMonitorStartTime();
								Date monitorEndTime = pbTSMMonitorOpeInfo.getMonitorEndTime();
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
								sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

								result = sdf.format(monitorStartTime) + " - " + sdf.format(monitorEndTime) ;
							}else{
								result = HAIFUN_STR;
							}
						}
					}else{
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			result = "?";
		}
		return result;
	}

	/**
	 * プール情報表示用 Tier間再配置進捗状態表示の取得をする。<BR>
	 * <BR>
	 *@param pbTSMMonitorOpeInfo 監視情報
	 *@param pooDTL プール情報
	 * @return Tier間再配置進捗状態表示
	 */
	public String toRelocationProgressStatusDisplay(
			SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo,
			SJmoPoolDetail pooDTL ) {
		String result = null;
		long lMonInfoErrCode = 0;
		if(null != pooDTL){
			// Relocation status and rate are shown only for pools that isPoolTypeHDT accepts;
			// others show a hyphen.
			if(isPoolTypeHDT(pooDTL)){
				if(null != pbTSMMonitorOpeInfo){
					// Tier解析実行情報データなし用エラーコードを取得
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(MONITOR_OPERATIONINFO_RESULT_MORMAL == lMonInfoErrCode){
						short sTierRelocateStatus = pbTSMMonitorOpeInfo.getSTierRelocateStatus();
						if(sTierRelocateStatus == 1){
							result = guidanceHandle.getGuidance("COMPLETED2");
						}else{
							result = HAIFUN_STR;
						}
					}else{
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			result = "?";
		}
		return result;
	}

	/**
	 * プール情報表示用 Tier間再配置進捗率表示の取得をする。<BR>
	 * <BR>
	 *@param pbTSMMonitorOpeInfo 監視情報
	 *@param pooDTL プール情報
	 * @return Tier間再配置進捗率表示
	 */
	public String toRelocationProgressRateDisplay(
			SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo,
			SJmoPoolDetail pooDTL ) {
		String result = null;
		long lMonInfoErrCode = 0;
		if(null != pooDTL){
			if(isPoolTypeHDT(pooDTL)){
				if(null != pbTSMMonitorOpeInfo){
					// Tier解析実行情報データなし用エラーコードを取得
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(MONITOR_OPERATIONINFO_RESULT_MORMAL == lMonInfoErrCode){
						// The progress value is shown as-is with no range check or percent sign.
						result = String.valueOf(pbTSMMonitorOpeInfo.getSTierRelocateProgress());
					}else{
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			result = "?";
		}
		return result;
	}

	/**
	 * 仮想ボリューム関連情報を元に関連する仮想ボリューム数文字列を取得する。<BR>
	 *
	 * @param hdpRelByPool 仮想ボリューム関連情報
	 * @return 仮想ボリューム数文字列
	 */
	public String toNumOfVVolDisplay(SJmoHDPRelationByPool hdpRelByPool) {

		int iDpVolNum = 0;
		String strDpVolNum = "?";

		StringBuffer buf = new StringBuffer();
		if (null != hdpRelByPool) {
			iDpVolNum = hdpRelByPool.getAlDPVOLInfo().size();
			// A list size is never negative, so a non-null relation always produces a count; only
			// a null relation gives "?".
			if (iDpVolNum < 0) {
				strDpVolNum = "?";
			} else {
				strDpVolNum = SJctrComUtility.toDecString(iDpVolNum);
			}
		} else {
			strDpVolNum = "?";
		}

		buf.append(strDpVolNum);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * プール詳細イベント
	 *
	 * @param dc ウィザードデータコントローラ
	 */
	public void cpDetailEvent(SJctrWizardDataController dc) {
		HashMap transDataMap = new HashMap();
		List poolPoolNameInf = new ArrayList();
		List poolDatailRelateData = new ArrayList();
		List dispId = new ArrayList();

		dispId.add(Integer.valueOf(dc.getDisplayId()));
		// TableModel情報取得
		SJctrTableDataModel cpTable = null;
		cpTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		// The error dialog call does not end the method here, so the flow continues to cpTable
		// below.
		if (cpTable == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "cpDetailEvent", "cpTable null");
			SJctrErrorDialog(107007);
		}

		List poolNameInfList = new ArrayList(dc.getCache(KEY_CLASS_POOLNAME_INFO));
		List poolRelateDataList = new ArrayList(dc.getCache(KEY_CLASS_POOLVOL_DETAIL));
		List<HashMap<String, Short>> extLdevPerformanceList = (List<HashMap<String, Short>>) dc
				.getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
		List versionList = dc.getCache(KEY_CLASS_POOL_TASK_VERSION.getName());

		List basicDataList = cpTable.getSelectedRowData();
		// The detail dialog is built for exactly one selected row; the first selected row is the
		// one used.
		if (basicDataList.size() != 1) {
			SJctrLogUty.warn(getClass().getSimpleName(), "cpDetailEvent", "Select Row = " + basicDataList.size());
			SJctrErrorDialog(106038);
		}

		SJmoPoolDetail basicData = (SJmoPoolDetail) basicDataList.get(0);

		// SERACH BASIC INFO
		Collections.sort(poolNameInfList);
		Collections.sort(poolRelateDataList);

		int iIndexPoomName = Collections.binarySearch(poolNameInfList, basicData);
		int iIndex = Collections.binarySearch(poolRelateDataList, basicData);

		if (iIndexPoomName < 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "cpDetailEvent", "poolNameInfList SearchError");
			SJctrErrorDialog(107007);
		}
		if (iIndex < 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "cpDetailEvent", "poolRelateDataList SearchError");
			SJctrErrorDialog(107007);
		}

		// The search results are used directly, so a negative index from a failed search is passed
		// to get.
		poolPoolNameInf.add(poolNameInfList.get(iIndexPoomName));
		poolDatailRelateData.add(poolRelateDataList.get(iIndex));

		transDataMap.put("KEY_DETAIL_POOLDETAIL", basicDataList);
		transDataMap.put("KEY_DETAIL_POOLNAME_INFO", poolPoolNameInf);
		transDataMap.put("KEY_DETAIL_POOLVOL_DETAIL", poolDatailRelateData);
		if (extLdevPerformanceList != null) {
			transDataMap.put("KEY_SEL_POOLVOL_EXT_DRIVE", extLdevPerformanceList);
		}
		if (versionList != null) {
			transDataMap.put(KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
		}
		List<Boolean> versionChkList = new ArrayList<Boolean>();
		// The version check flag is always sent as true for this dialog.
		versionChkList.add(true);
		transDataMap.put("KEY_POOL_PROPERTY_VAR_CHK", versionChkList);

		transDataMap.put("KEY_DISPID", dispId);

		// The dialog is created from the transfer map and registered for display updates.
		SJctrRelatedDispDataObject poolPrpDC = dc.createDialog(KEY_CLASS_POOLDETAIL, transDataMap);

		dc.addUpdateDisp(poolPrpDC);
	}

	/**
	 * Maps the drive-type bits selected by the mask to a drive type code; any pattern other than a
	 * single recognized bit, including zero, is treated as mixed and returns -2.
	 */
	private int getDriveType(int iDriveAttribute, int iDriveTypeMask) {
		int iDriveType;
		int iVolumeTypeBit = iDriveAttribute & iDriveTypeMask;
		switch (iVolumeTypeBit) {
			case 8192:
				iDriveType = 5;
				break;
			case 16384:
				iDriveType = 1;
				break;
			case 32768:
				iDriveType = 0;
				break;
			default:
				// Mixed
				iDriveType = -2;
				break;
		}
		return iDriveType;
	}

	/**
	 * Maps the masked rotation-speed bits to an rpm value; zero means no rpm applies and returns
	 * 0, and any unrecognized or combined pattern returns -2 as mixed.
	 */
	private int getDriveRpm(int iDriveAttribute, int iDriveTypeMask) {
		int iHddRpm;
		int iHddRpmBit = iDriveAttribute & iDriveTypeMask;
		switch (iHddRpmBit) {
			case 0:
				// なし
				iHddRpm = 0;
				break;
			case 32:
				// 7200rpm HDD
				iHddRpm = 7200;
				break;
			case 64:
				// 15000rpm HDD
				iHddRpm = 15000;
				break;
			case 128:
				// 10000rpm HDD
				iHddRpm = 10000;
				break;
			default:
				// Mixed
				iHddRpm = -2;
				break;
		}
		return iHddRpm;
	}

	/**
	 * Tierごとのドライブ種別・回転数文字列を返す。
	 *
	 * @param iDriveAttribute 拡張ドライブ種別
	 * @return 文字列
	 */
	public String toTierDriveTypeRpmDisplay(int iDriveAttribute) {
		String strDisp = "";

		int iVolumeType = -1;
		int iHddRpm = -1;
		int iDriveType = -1;

		// Bits 0xe000 hold the normal drive type and bits 0xe00 the extended drive type; which
		// group is set decides how the value is read.
		int iVolumeTypeBit = iDriveAttribute
				& 0xe000;
		int iExtVolumeTypeBit = iDriveAttribute
				& 0xe00;

		int iNormalDrive = getDriveType(iDriveAttribute, 0xe000);

		if (iVolumeTypeBit != 0 && iExtVolumeTypeBit == 0) {
			iVolumeType = 0;
			iDriveType = iNormalDrive;
		} else if (iExtVolumeTypeBit != 0 && iVolumeTypeBit == 0) {
			iVolumeType = 1;
			iDriveType = iExtVolumeTypeBit;
		// 両方のビットが立つ場合は混在
		} else if (iExtVolumeTypeBit != 0 && iVolumeTypeBit != 0) {
			iDriveType = -2;
			iHddRpm = -2;
		}
		// Rpm is read only for normal drives; extended drives keep rpm -1.
		if (iVolumeType == 0) {
			iHddRpm = getDriveRpm(iDriveAttribute, 0xe0);
		}
		// A -2 from either the type or rpm mapping shows the mixed guidance instead of a type and
		// rpm string.
		if (iDriveType != -2
				&& iHddRpm != -2) {
			strDisp = toDriveTypeRpmDisplay(iVolumeType, iDriveType, iHddRpm);
		} else {
			strDisp = guidanceHandle.getGuidance("MIXED");
		}

		return strDisp;
	}

	/**
	 * TIER に紐づくLUNの使用容量を文字列にして返す。
	 *
	 * @param hdpRelation 仮想ボリューム詳細情報
	 * @param iTierNum TIER番号
	 * @param strUnit 単位
	 * @param comUtil 共通ユーティリティ
	 * @return 文字列
	 */
	public String toLUNTierUsedCapacityDisplay(
			SJmoHDPRelation hdpRelation,
			int iTierNum,
			String strUnit,
			SJctrComUtility comUtil) {

		String strRtn = "?";
		SJctrCapacityUtility.UNIT dpVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
		SJctrCapacityUtility capUtil = comUtil.getCapacityUtility();

		if (hdpRelation != null) {
			int iEmulation = hdpRelation.getIEmulationType();
			// strUnit must name a UNIT constant; valueOf throws for any other string, including
			// null.
			SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
			// An emulation type that converts to -1 cannot be sized and shows "?".
			iEmulation = changeEmulationType(iEmulation);
			if (iEmulation != -1) {
				// 仮想ボリュームの容量をDP容量表示用単位に変換
				dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;
				//LUN 配下の仮想ボリューム毎のＴｉｅｒ使用量(ＳＭ情報)
				ArrayList<SJmoTierInfo> tierInfoList = hdpRelation.getAlDpVolTierInfo();
				// Each entry first resets the result to a hyphen, so when no tier matches the
				// result is a hyphen, and an empty list leaves "?".
				for( SJmoTierInfo tierInfo : tierInfoList ){
					strRtn = HAIFUN_STR;
					//対象Tier情報を判定

					if(tierInfo.getSTierNum() == iTierNum){
						// 表示対象TIERの使用量
						long lTierUse = tierInfo.getLUseTier();

						// The PAGE unit shows the raw page count; other units multiply pages by
						// page capacity, convert from KB to blocks and format in the chosen unit,
						// e.g. 3 pages of 43008 KB give 129024 KB before formatting.
						if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
							// 対象TIERの使用量
							strRtn = Long.toString(lTierUse);
						} else {
							// 使用量をLUNの最小サイズに変換
							//「DP容量表示用単位」に変換した場合の容量 ＝ 使用容量 * プールのページ容量
							long lTierUseCapa = hdpRelation.getLPageCapa() * (lTierUse);
							// 変換された「DP容量表示用単位」の容量を選択した単位でフォーマット
							long lBlock = capUtil.valueOf(lTierUseCapa, dpVolCapaUnit, iEmulation);
							strRtn = capUtil.toString(lBlock, selCapaUnit, iEmulation);
						}

						strRtn += " " + capUtil.getUnitString(selCapaUnit);

						// Only the first entry with the requested tier number is used.
						break;
					}

				}
			} else {
				strRtn = "?";
			}
		}

		return strRtn;
	}

    /**
     * <!-- createDriveTypeRpmMap -->
     * <b>DESCRIPTION:</b>
     * プールのPG種別情報から、ドライブ種別表示文字列をキーとし、
     * レイドレベル表示文字列をキーとする空リストのマップを値とするマップを作成する。<br>
     * <br>
     * <pre>
     * {@code
     * 
     * HashMap driveMap = util.createDriveTypeRpmMap(poolDtl);
     * 
     * }
     * 
     * @param poolDtl プール詳細データ
     * @return ドライブ種別 → (レイドレベル → リスト) のマップ
     */
    public HashMap createDriveTypeRpmMap(SJmoPoolDetail poolDtl) {
        
        int iCnt = 0;
        HashMap driveMap = new HashMap();
        
        SJmoPoolDetail poolDetailClone = null;
        String strDrive = "";
        String strRaidLevel = "";
        
        try {
            // Works on a clone so that setting the drive attribute and RAID level for each PG kind
            // below never changes the caller's pool detail.
            poolDetailClone = (SJmoPoolDetail) poolDtl.clone();
        } catch (CloneNotSupportedException e) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "createDriveTypeRpmMap", "poolDetail cloneError");
            SJctrErrorDialog(107007);
            // If the clone fails, a blank detail is used so the loop can still run, after an error
            // dialog has been shown. The display strings then come only from the drive and RAID
            // fields set below.
            poolDetailClone = new SJmoPoolDetail();
        }
        
        // Iterates the original detail's PG kind list, not the clone's, so this loop does not
        // depend on what the clone contains.
        for (iCnt = 0; iCnt < poolDtl.getAlPoolPgKind().size(); iCnt ++){
            
            int iDrive = poolDtl.getAlPoolPgKind().get(iCnt).getIDriveAttribute();
            int iRaidLevel = poolDtl.getAlPoolPgKind().get(iCnt).getIRaidLevel();
            
            // The drive attribute must be set before toPoolDriveTypeDisplay is called, and the
            // RAID level before toPoolRaidLevelDisplay. Each display call reads whatever the clone
            // holds at that moment.
            poolDetailClone.setDriveAttribute(iDrive);  
            strDrive = toPoolDriveTypeDisplay(poolDetailClone);
            poolDetailClone.setRaidLevel(iRaidLevel);
            strRaidLevel = toPoolRaidLevelDisplay(poolDetailClone);
            
            // A "?" in either display string means the value could not be mapped. The error dialog
            // is shown, but the entry is still added under that "?" key.
            if (strDrive.indexOf("?") != -1 || strRaidLevel.indexOf("?") != -1){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "createBasicData", "Drive:" + strDrive + ", RaidLev:" + strRaidLevel);
                SJctrErrorDialog(107007);
            }
            // Duplicate drive and RAID combinations reduce to one key each. The inner lists are
            // always created empty here, and callers fill them later.
            if (!driveMap.containsKey(strDrive)) {
                HashMap tierRaidLevelMap = new HashMap();
                driveMap.put(strDrive, tierRaidLevelMap);
            }
            HashMap tierRaidLevelMap = (HashMap) driveMap.get(strDrive);
            if (!tierRaidLevelMap.containsKey(strRaidLevel)) {
                ArrayList arList = new ArrayList();
                tierRaidLevelMap.put(strRaidLevel, arList);
            }
        }
        
        return driveMap;
    }
    
    /**
     * <!-- checkSsdDrive -->
     * <b>DESCRIPTION:</b><br>
     * <p>
     * SsdDriveが含まれているか否か
     * </p>
     * <pre>
     * {@code
     * 
     * // SJctrPoolUtility を生成
     * SJctrPoolUtility util = new SJctrPoolUtility();
     *                 
     * // SSDドライブが含まれるか判定
     * boolean bSSD = util.checkSsdDrive(alPgKind);
     * }
     * 
     * @param alPgKind プールのPG種別リスト
     * @return true:含まれる　false:含まれない
     */
    public boolean checkSsdDrive(ArrayList<SJmoPoolPgKindInfo> alPgKind) {
        boolean bRet = false; 
        for (int iCnt = 0; iCnt < alPgKind.size(); iCnt++) {
            SJmoPoolPgKindInfo poolPgKind = alPgKind.get(iCnt);
            // Bit 0x2000 of the drive attribute marks an SSD drive. The method stops at the first
            // match and returns false for an empty list.
            if (0 != (poolPgKind.getIDriveAttribute() & 0x2000)) {
                bRet = true;
                break;
            }
        }
        return bRet;
    }

    /**
     * <!-- getPoolUsed -->
     * <b>DESCRIPTION:</b>
     * プールの使用率(予約ページを含む)を算出する。小数点以下は切り上げる。<br>
     * <br>
     * <b>NOTE: poodUsedRate は % の値で単位はない。</b><br>
     * 
     * <pre>
     * {@code
     * 
     * int poodUsedRate = util.getPoolUsed(poolDtl);
     * 
     * }
     * 
     * @param poolDtl; プール構成詳細オブジェクト
     * @return poodUsedRate; プール使用率
     */
    public int getPoolUsed(SJmoPoolDetail poolDtl) {
        
        long poolUsedRevCapa = poolDtl.getPoolUsedPages() + poolDtl.getLPoolReservedPages();
        
        double dbPoolUsedRate = ((double) poolUsedRevCapa) / ((double) poolDtl.getPoolPages()) * 100;
        
        // Math.ceil already returns a whole number, so the later Math.round only converts it to
        // long and changes nothing. For example 45.2 becomes 46.0, which becomes 46.
        dbPoolUsedRate = Math.ceil(dbPoolUsedRate);
        long lPoolUsedRate = Math.round(dbPoolUsedRate);
        
        // Rounds up, so any used or reserved page shows at least 1%; for example 1 used and 0
        // reserved of 1000 pages gives 0.1, which becomes 1. Reserved pages count as used here.
        // When getPoolPages() is 0 the division gives Infinity or NaN, and the int cast then
        // yields Integer.MAX_VALUE or 0.
        return (int) lPoolUsedRate;
    }
    
    /**
     * <!-- isSysThresChangeWarThres -->
     * <b>DESCRIPTION:</b><br>
     * <p>
     * システムデフォルト閾値を警告閾値変更フラグ
     * </p>
     * <pre>
     * {@code
     * 
     * // SJctrPoolUtility を生成
     * SJctrPoolUtility util = new SJctrPoolUtility();
     *            
     * // システムデフォルト閾値を警告閾値へ変更フラグを取得する
     * boolean isChangeWarFlg = util.isSysThresChangeWarThres(poolDetail); 
     * }
     * 
     * @param poolDtl プール詳細データ
     * @return 閾値を警告値に変更するフラグ・・・true:変更対象
     */
    public boolean isSysThresChangeWarThres(SJmoPoolDetail poolDtl) {

        boolean isChange = false;
        
        // Only a pool kind of 2 with threshold mode 1 qualifies. Within that case, this method and
        // isSysThresChangeDepThres split on the threshold against the fix threshold, so exactly
        // one of them returns true: greater means the warning threshold, and equal or less means
        // the depletion threshold.
        if (poolDtl.getPoolKind() == POOL_KIND_DP) {
            if (poolDtl.getSPoolThresholdMode() == THRESHOLD_MODE_DEPLETION_OFF) {
                if (poolDtl.getPoolThreshold() > poolDtl.getPoolFixThreshold()) {
                    isChange = true;
                }
            }
        }
        
        return isChange;
    } 
    
    /**
     * <!-- isSysThresChangeDepThres -->
     * <b>DESCRIPTION:</b><br>
     * <p>
     * システムデフォルト閾値を枯渇閾値変更フラグ
     * </p>
     * <pre>
     * {@code
     * 
     * // SJctrPoolUtility を生成
     * SJctrPoolUtility util = new SJctrPoolUtility();
     *            
     * // システムデフォルト閾値を枯渇閾値へ変更フラグを取得する
     * boolean isChangeDepleFlg = util.isSysThresChangeDepThres(poolDetail); 
     * }
     * 
     * @param poolDtl プール詳細データ
     * @return 閾値を枯渇値に変更するフラグ・・・true:変更対象
     */
    public boolean isSysThresChangeDepThres(SJmoPoolDetail poolDtl) {
        
        boolean isChange = false;
        
        // This is the complement of isSysThresChangeWarThres within the same pool kind and mode,
        // so equality falls here.
        if (poolDtl.getPoolKind() == POOL_KIND_DP) {
            if (poolDtl.getSPoolThresholdMode() == THRESHOLD_MODE_DEPLETION_OFF) {
                if (poolDtl.getPoolThreshold() <= poolDtl.getPoolFixThreshold()) {
                    isChange = true;
                }
            }
        }
        
        return isChange;
    } 
    
    /**
     * <!-- makeSysTypePoolVolCandList -->
     * <b>DESCRIPTION:</b><br>
     * <p>
     * OpenVolとMainFrameDataVolを分けたLDEVListを作成する。<br>
     * [0]:Open<br>
     * [1]:MainFrame<br>
     * <p>
     * <pre>
     * {@code
     * 
     * // SJctrPoolUtility を生成
     * SJctrPoolUtility util = new SJctrPoolUtility();
     *             
     * // OpenVolとMainFrameDataVolを分けたLDEVListを作成
     * ArrayList<ArrayList<SJmoLdevDetail>> ldevList = util.makeSysTypePoolVolCandList(addAvailableLdevDtlList);
     * 
     * // OpenVol候補
     * ArrayList<SJmoLdevDetail> openVolList = ldevList.get(0);
     * 
     * // MainFrameDataVol候補
     * ArrayList<SJmoLdevDetail> mainFramVolList = ldevList.get(1);
     *            
     * }
     * 
     * @param ldevDtlList LDEVリスト
     * @return 割り振り済みリスト
     */
    public ArrayList<ArrayList<SJmoLdevDetail>> makeSysTypePoolVolCandList(List<SJmoLdevDetail> ldevDtlList) {
        
        ArrayList<ArrayList<SJmoLdevDetail>> alSysTypePoolVolCandList = new ArrayList<ArrayList<SJmoLdevDetail>>();
        ArrayList<SJmoLdevDetail> alOpenPoolVol = new ArrayList<SJmoLdevDetail>();
        ArrayList<SJmoLdevDetail> alMainframePoolVol = new ArrayList<SJmoLdevDetail>();
        
        for (int iCnt = 0; iCnt < ldevDtlList.size(); iCnt++) {
            SJmoLdevDetail ldDtl = ldevDtlList.get(iCnt);
            // Emulation type 625 goes into list [0] and 155 into list [1]. Any other type is only
            // logged and dropped, so both returned lists may be empty. The outer list always has
            // exactly two elements.
            if (ldDtl.getIEmulationType() == LDEV_OPENV) {
                alOpenPoolVol.add(ldDtl);
            } else if (ldDtl.getIEmulationType() == LDEV_EMUTYPE_3390V) {
                alMainframePoolVol.add(ldDtl);
            } else {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "makeSysTypePoolVolCandList", "LDEV EmuType Error");
            }
        }
        
        alSysTypePoolVolCandList.add(alOpenPoolVol);
        alSysTypePoolVolCandList.add(alMainframePoolVol);
            
        return alSysTypePoolVolCandList;
    } 

    /**
     * <!-- getCylString -->
     * <b>DESCRIPTION:</b><br>
     * <p>シリンダ数を表示用文字列に変換した文字列を返す。</p>
     *
     * <pre>
     * {@code
     * 
     *          String strLDEVCyl;
     *          
     *          SJctrComUtility comUtil = new SJctrComUtility();
     *          
     *          strLDEVCyl = poolUtil.getCylString(comUtil, ldevDtl.getQBlockSize(), ldevDtl.getIEmulationType());
     * }
     * @param comUtil
     * @param lBlockSize
     * @param iLdevEmuTypeId
     * @return LDEVのシリンダ数を表示用文字列として返す(単位付)
     */
    public String getCylString(SJctrComUtility comUtil, long lBlockSize, int iLdevEmuTypeId) {
        return comUtil.getCapacityUtility().toCylString(lBlockSize, iLdevEmuTypeId) + " " + comUtil.getCapacityUtility().getUnitString(SJctrCapacityUtility.UNIT.CYL);
    }
    
    /**
     * 監視モードの表示文字列を監視モード値に変換する。
     * 
     * @param strMonMode 監視モード表示文字列
     * @return 1:常時 0:定期 -1:不明
     */
    public int getMonMode(String strMonMode) {
        
        // Returns -1 for null or for any string that is not one of the two guidance strings; only
        // the unmatched non-null case is logged. This is the reverse of getStrMonMode, so the two
        // methods must use the same guidance keys.
        int iMonMode = -1;
        
        if (null != strMonMode) {
            if (strMonMode.equals(guidanceHandle.getGuidance("CONTINUOUS_MODE"))) {
                iMonMode = 1;
                
            } else if (strMonMode.equals(guidanceHandle.getGuidance("PERIOD_MODE"))) {
                iMonMode = 0;
                
            } else {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getMonMode", "Monitoring Mode Err");
            }
        }
        
        return iMonMode;
    }

    /**
     * <!-- getStrMonMode -->
     * <b>DESCRIPTION:</b>
     * 監視モード値を監視モード表示文字列に変換する。<br>
     * <br>
     * <pre>
     * {@code
     * 
     * // 監視モードを表示する文字列を取得
     * String strMonMode = util.getStrMonMode(poolMonInfo.getIMonitoringMode());
     * 
     * }
     * 
     * @param iRelocate; 監視モード値
     * @return strRet; 監視モード表示文字列(不明な場合は"?")
     */
    public String getStrMonMode(int iRelocate) {
        
        // Values other than 0 and 1 fall through to "?", which getMonMode would turn into -1.
        String strRet = "?";
        
        switch (iRelocate) {
        case 0:
            strRet = guidanceHandle.getGuidance("PERIOD_MODE"); // 定期
            break;
            
        case 1:
            strRet = guidanceHandle.getGuidance("CONTINUOUS_MODE"); // 常時
            break;
            
        default:
            break;
        }
        
        return strRet;
    }
    
    /**
     * <!-- isPoolTypeHDT -->
     * <b>DESCRIPTION:</b>
     * Poolタイプが階層化プールか判定する<br>
     * <br>
     * Poolの種類が階層化プールであり、ITierControlInfoが立っている場合は<br>
     * true、それ以外の場合はfalseを返す <br>
     * <br>
     * <pre>
     * {@code
     * 
     * // プールタイプが階層化プールか判定
     * boolean blRtn = util.isPoolTypeHDT(poolDtl);
     * 
     * }
     * 
     * @param poolDtl; プール詳細データ
     * @return blRtn; プールタイプが階層化プール
     */
    public boolean isPoolTypeHDT(SJmoPoolDetail poolDtl) {
        boolean blRtn = false;
        
        if (null != poolDtl) {
            byte byPoolKind = poolDtl.getPoolKind();
            if (POOL_KIND_DP == byPoolKind) {
                int iTierControlInfo = poolDtl.getITierControlInfo();
                // Bit 0x80 of the tier control info marks a tiered pool. It is required together
                // with pool kind 2; a null detail gives false.
                if (0 != (iTierControlInfo & 0x80)) {
                    blRtn = true;
                }
            }
        }
        return blRtn;
    }
    
    
    /**
     * <!-- extractAvailablePoolList -->
     * <b>DESCRIPTION:</b>
     * リソースグループおよびOuに所属する閲覧可能なプールリストを抽出する。<br>
     * poolDtlList, ldevDtlList, user, rsgのいずれかがnull, もしくは空リストの場合は<br>
     * 絞り込みを行わない。<br>
     * <br>
     * <pre>
     * {@code
     * 
     * // リソースグループデータ取得
     * SJctrComUtility comUtil = new SJctrComUtility();
     * SJmoRSGgetAllRsgs rsg = (SJmoRSGgetAllRsgs) comUtil.getRSGgetAllRsgsData();
     *            
     * // 閲覧可能なプールリストの取得
     * List<SJmoPoolDetail> availablePoolList = SJctrPoolUtility.extractAvailablePoolList(poolList, ldevList, user, rsg);
     *            
     * }
     * 
     * @param poolDtlList ; プールリスト
     * @param ldevDtlList ; LDEVリスト
     * @param user ; エンドユーザ情報ユーザ情報
     * @param rsg ; RSG情報
     * @return 抽出されたプールリスト
     */
    public static List<SJmoPoolDetail> extractAvailablePoolList(List<SJmoPoolDetail> poolDtlList, List<SJmoLdevDetail> ldevDtlList, SJctrUserController user, SJmoRSGgetAllRsgs rsg ) {
        
        List<SJmoPoolDetail> extractPoolDtlList = new ArrayList<SJmoPoolDetail>();
        
        // If any input is null or empty, the pool list is returned unfiltered. That can be the
        // caller's own list object, or null.
        if ( (null != poolDtlList && 0 != poolDtlList.size()) && (null != ldevDtlList && 0 != ldevDtlList.size()) && (null != user) && (null != rsg) ) {
            // リソースグループ情報およびOU情報を取得
            SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);
            
            // プール群
            for(int iCnt = 0 ; iCnt < poolDtlList.size(); iCnt++) {
                SJmoPoolDetail poolDtl = poolDtlList.get(iCnt);
                
                int iPoolID = poolDtl.getPoolId();
                
                // LDEV群
                for(int iCntLdev = 0; iCntLdev < ldevDtlList.size(); iCntLdev++) {
                    SJmoLdevDetail ldevDtl = ldevDtlList.get(iCntLdev);
                    
                    // Only the first pool volume whose pool ID matches is checked. The pool is
                    // kept if the resource group utility lets the user see that one volume, and
                    // the break stops any further volumes of the pool from being considered.
                    if( ldevDtl.getbPoolVol() && (iPoolID == ldevDtl.getSPoolID()) ) {
                        
                        List<SJmoLdevDetail> poolVolList = new ArrayList<SJmoLdevDetail>();
                        poolVolList.add(ldevDtl);
                        List<SJmoLdevIndex> ldevIdxList = util.extractLdev(poolVolList);
                        if(0 < ldevIdxList.size() ) {
                            extractPoolDtlList.add(poolDtl);
                        }
                        break;
                    }
                }
            }
            
        } else {
            
            // Aliases the argument rather than copying it, so changes the caller makes to the
            // result also affect its input.
            extractPoolDtlList = poolDtlList;
        }
        
        return extractPoolDtlList;
    }
    
    /**
     * <!-- extractAvailableLdevList -->
     * <b>DESCRIPTION:</b>
     * リソースグループおよびOuに所属する閲覧可能なLDEVリストを抽出する。<br>
     * ldevDtlList, user, rsgのいずれかがnull, もしくは空リストの場合は<br>
     * 絞り込みを行わない。<br>
     * <br>
     * <pre>
     * {@code
     * 
     * // リソースグループデータ取得
     * SJctrComUtility comUtil = new SJctrComUtility();
     * SJmoRSGgetAllRsgs rsg = (SJmoRSGgetAllRsgs) comUtil.getRSGgetAllRsgsData();
     *            
     * // 閲覧可能なLDEVリストの取得
     * List<SJmoLdevDetail> addAvailableLdevDtlList = SJctrPoolUtility.extractAvailableLdevList(addLdevDtlList, user, rsg);
     *         
     * }
     * 
     * @param ldevList ; LDEVリスト
     * @param user ; エンドユーザ情報ユーザ情報
     * @param rsg ; RSG情報
     * @return 抽出されたLDEVリスト
     */
    public static List<SJmoLdevDetail> extractAvailableLdevList(List<SJmoLdevDetail> ldevList, SJctrUserController user, SJmoRSGgetAllRsgs rsg) {

        List<SJmoLdevDetail> extractLdevList = new ArrayList<SJmoLdevDetail>();
        
        if ( (null != ldevList && 0 != ldevList.size()) && (null != user) && (null != rsg) ) {
            // リソースグループ情報およびOU情報を取得
            SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);
            
            List<SJmoLdevIndex> ldevIdxList = util.extractLdev(ldevList);
            for(int iCnt=0; iCnt < ldevIdxList.size(); iCnt++) {
                // Cast to SJmoLdevDetail on the assumption that extractLdev returns the same
                // detail objects it was given.
                extractLdevList.add((SJmoLdevDetail)ldevIdxList.get(iCnt));
            }
            
        } else {
            
            // No filtering; this returns the argument itself, which may be null.
            extractLdevList = ldevList;
        }
        
        return extractLdevList;
    }
    
    /**
     * <!-- extractRsgLdevList -->
     * <b>DESCRIPTION:</b><br>
     * リストに含まれるLDEVのうち、リソースグループが同じものを抽出する。<br>
     * <br>
     * <pre>
     * {@code
     * 
     * //LDEVと対となっているLDEV群からリソースグループが同じものを取得
     * List<SJmoLdevDetail> trgtLdevList = SJctrPoolUtility.extractRsgLdevList( ldevRelLdev, ldevRelLdevList, user, rsg);
     * 
     * }
     * 
     * @param ldevIdx ; LDEVINDEX
     * @param ldevList ; LDEVリスト
     * @param user ; ユーザコントローラ
     * @param rsg ; リソースグループ情報
     * @return 抽出されたLDEVリスト(失敗した場合は引数で指定された未変換のリストを返す)
     */
    public static List<SJmoLdevDetail> extractRsgLdevList(SJmoLdevIndex ldevIdx, List<SJmoLdevDetail> ldevList, SJctrUserController user, SJmoRSGgetAllRsgs rsg){
        
        List<SJmoLdevDetail> extractLdevList = new ArrayList<SJmoLdevDetail>();
        
        if((null != ldevIdx)&&(null != ldevList && 0 != ldevList.size()) && (null != user) && (null != rsg)){
            try{
                // リソースグループ情報を分析しユーザがLDEVを参照できるか否かを判断する
                SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);
                
                // 指定されたLDEVのRsgIdを取得
                int iRsgId = util.getRsgId(ldevIdx);
               
                // 指定されたLDEVが属するRsgId所属の他のLDEV群を抽出する
                SJmoRSGgetAllRsgs rsgCheck = new SJmoRSGgetAllRsgs();
                // Builds a resource group set that holds only the group with the matching RsgId,
                // so the following filter keeps only LDEVs from that same group. If no group
                // matches, the set is empty.
                ArrayList<SJmoRSGgetRsg> rsglistCheck = new ArrayList<SJmoRSGgetRsg>();
                ArrayList<SJmoRSGgetRsg> rsglist = rsg.getRsgs();
                for(int iCnt=0; iCnt < rsglist.size(); iCnt++){
                    if( iRsgId == rsglist.get(iCnt).getRsgInfo().getRsgId()){
                        // Clones the matched group so the new set does not share group objects
                        // with rsg.
                        SJmoRSGgetRsg rsgClone = (SJmoRSGgetRsg)rsglist.get(iCnt).clone();
                        rsglistCheck.add(rsgClone);
                        break;
                    }
                }
                rsgCheck.setRsgs(rsglistCheck);
                extractLdevList = extractAvailableLdevList(ldevList,user,rsgCheck);
            }catch(Exception exp){
                exp.printStackTrace();
                // On any exception, including a failed clone, the unfiltered input list is
                // returned.
                extractLdevList = ldevList;
            }
        }else{
            extractLdevList = ldevList;
        }
        
        return extractLdevList;
    }

    /**
     * <!-- bRaidLevMix -->
     * <b>DESCRIPTION:</b>
     * <br>
     * 外部ボリューム以外のレイドレベルのキーが一つでもある場合はtrue。<br>
     * 外部ボリュームのレイドレベルのみの場合は、キャッシュモード混在フラグが立っているか、<br>
     * キャッシュモードがENABLEの外部ボリュームがあればtrueとする。<br>
     * 
     * <pre>
     * {@code
     * boolean bRaidLevelMixable = bRaidLevMix(mapDrive, extCacheModeMixFlg);
     * }
     * 
     * @param driveKeyMap
     * @param extCacheModeMixFlg
     * @return bRaidLevelMixable
     */
    public boolean bRaidLevMix(HashMap driveKeyMap, boolean extCacheModeMixFlg) {
        boolean bRaidLevelMixable = false;
        // Pool RAID level 8 is mapped to the LDEV RAID level name used as the external-volume key.
        // Every other key counts as non-external.
        String strExtRaidLevel = dataChange.getRAIDLevelName(getLdevRaidLvFromPoolRaidLv(8));
        List MixDriveKeyList = getAllMapkey(driveKeyMap);
        for (int iCnt = 0; iCnt < MixDriveKeyList.size(); iCnt++) {
            String strMixDriveKey = (String) MixDriveKeyList.get(iCnt);
            HashMap MixRiadLevkeyMap = getMapFromMap(driveKeyMap, strMixDriveKey);
            List MixRaidLevKeyList = getAllMapkey(MixRiadLevkeyMap);
            for (int iCount = 0; iCount < MixRaidLevKeyList.size(); iCount++) {
                String strMixRaidLevKey = (String) MixRaidLevKeyList.get(iCount);
                // A single non-external RAID key makes mixing allowed, whatever the cache modes
                // are.
                if (!strMixRaidLevKey.equals(strExtRaidLevel)) {
                    // RaidLevelが含まれるKeyが一つでも外部ボリュームで無ければtrue
                    bRaidLevelMixable = true;
                    break;
                } else {
                    // For the external key, mixing is allowed when the caller's mixed cache mode
                    // flag is set, or when any of its volumes has cache mode enabled. This means
                    // the list under the key must already hold that key's LDEVs. The lists built
                    // by createDriveTypeRpmMap start out empty, and an empty list gives false
                    // here.
                    if (extCacheModeMixFlg) {
                        // External ボリュームのキャッシュモードが一致じゃない
                        bRaidLevelMixable = true;
                        break;
                    }
                    List raidLevelLdevList = getListFromMap(MixRiadLevkeyMap, strMixRaidLevKey);
                    // キャッシュモードがENABLEのExternalボリュームがあるか判定
                    if (checkExtVolCacheMode(raidLevelLdevList)) {
                        bRaidLevelMixable = true;
                        break;
                    }
                }
            }
            // The inner break only leaves the RAID level loop, so this break is needed to stop the
            // outer drive loop as well.
            if (bRaidLevelMixable) {
                break;
            }
        }
        return bRaidLevelMixable;
    }
    
    /**
     * <!-- checkExtVolCacheMode -->
     * <b>DESCRIPTION:</b><br>
     * externalVolのキャッシュモード判定<br>
     * キャッシュモードがENABLEの外部ボリュームが一つでもあればtrueを返す<br>
     * 
     * 
     * <pre>
     * {@code
     *   boolean result = checkExtVolCacheMode(ldevDtlList);
     * }
     * 
     * @param ldevDtlList LDEVリスト
     * @return true:該当あり false:該当なし
     */
    public boolean checkExtVolCacheMode(List<SJmoLdevDetail> ldevDtlList) {
        boolean bRet = false;
        for (int iLdCnt = 0; iLdCnt < ldevDtlList.size(); iLdCnt++) {
            SJmoLdevDetail ldevDetail = ldevDtlList.get(iLdCnt);
            // Volume type 1 is treated as an external volume. Enabled cache mode is only counted
            // on such volumes.
            if (ldevDetail.getByVolumeType() == 1
                    && ldevDetail.getbCasheMode()) { 
                // キャッシュモード：ENABLEの場合
                bRet = true;
                break;
            }
        }
        return bRet;
    }
    
    /**
     * <!-- toBufferSpaceForNewPageDisplay -->
     * <b>DESCRIPTION:</b>
     * 指定したプールに対して、階層新規ページ確保可能容量(Buffer Space for New Page)<br>
     * の表示文字列に変換した文字列を返す。<br>
     * 階層化されていないプールの場合は"-"を返す。<br>
     * <br>
     * <pre>
     * {@code     
     * String strTierBufferSpaceForNewPage = util.toBufferSpaceForNewPageDisplay(poolDtl, iTierNum);
     *            
     * }
     * 
     * @param poolDtl    【入力】 プール詳細データ
     * @param iTierNum    【入力】 Tier番号
     * @return strTierRet ; 表示文字列(取得に失敗した場合は、"?"を返す)
     */     
    public String toBufferSpaceForNewPageDisplay(SJmoPoolDetail poolDtl, int iTierNum) {
        String strTierRet = "?";
        if (poolDtl != null) {
            // Same 0x80 tiered check as isPoolTypeHDT, but without the pool kind test. A
            // non-tiered pool gives "-", and a null detail gives "?".
            if ((poolDtl.getITierControlInfo() & 0x80) != 0){
                ArrayList<SJmoPoolTierInfo> alTierInfoList = poolDtl.getAlTierInfo();
                strTierRet = getStrBufferSpaceForNewPage(alTierInfoList, iTierNum, true); // バッファ容量がマイナスチェック付
            } else {
                strTierRet = HAIFUN_STR;
            }
        }
        return strTierRet;
    }           
    
    /**
     * <!-- getStrBufferSpaceForNewPage -->
     * <b>DESCRIPTION:</b>
     * 指定したPoolTier情報のリスト中で、指定したTier番号の(Buffer Space for New Page)の<br>
     * 表示文字列に変換し、返す。<br>
     * 指定したTier番号のTier情報が存在しない場合、"-"を返す。<br>
     * マイナス容量チェックを行う場合、値が負であれば"?"を返す。<br>
     * 
     * <pre>
     * {@code
     * 
     * String strTierBufferSpaceForNewPage = util.getStrBufferSpaceForNewPage(alTierInfoList, iTierNum, true);
     * 
     * }
     * 
     * @param alTierInfoList    【入力】 PoolTier情報のArrayList
     * @param sTierNumBase    【入力】 指定したいTier番号
     * @param bMinusChk    【入力】 マイナス容量チェックを行うか(TRUE:行う FALSE:行わない)
     * 
     * @return strTierRet ; 表示文字列(リストがnullの場合は、"?"を返す)
     */   
    public String getStrBufferSpaceForNewPage(ArrayList<SJmoPoolTierInfo> alTierInfoList, int sTierNumBase, boolean bMinusChk) {
        String strTierRet = "?";
        boolean bTierFind = false;
        if (alTierInfoList != null) {
            
                int iTierListCnt = 0;
                while (iTierListCnt < alTierInfoList.size()) {

                    SJmoPoolTierInfo tierInf = alTierInfoList.get(iTierListCnt);

                    if (sTierNumBase == tierInf.getSTierNum()) {
                        bTierFind = true;
                        
                        // With bMinusChk set, a negative capacity leaves "?" in place, while a
                        // tier number that is not found gives "-". The two cases therefore show
                        // differently.
                        short sTierAlocateCapa = tierInf.getSTierAlocateCapa();
                        if(bMinusChk){
                            // 0以上のみ
                            if(sTierAlocateCapa >= 0){
                                strTierRet = SJctrComUtility.toDecString(sTierAlocateCapa);          
                            }
                        }else{
                            strTierRet = SJctrComUtility.toDecString(sTierAlocateCapa);          
                        }
                        break;
                    }
                    iTierListCnt++;
                }
            
            if (!bTierFind) {
                strTierRet = HAIFUN_STR;
            }
        }
        // The result is passed through getCache with SIMPLE_NUMBER. That map is never assigned in
        // this class, so how getCache treats a null map decides what happens here.
        return getCache(strTierRet, SIMPLE_NUMBER);
    }     

    /**
     * <!-- toBufferSpaceForRelocationDisplay -->
     * <b>DESCRIPTION:</b>
     * 指定したプールに対して、階層配置確保可能容量(Buffer Space for Relocation)<br>
     * の表示文字列に変換した文字列を返す。<br>
     * 階層化されていないプールの場合は"-"を返す。<br>
     * <br>
     * <pre>
     * {@code     
     * String strTierBufferSpaceForRelocation = util.toBufferSpaceForRelocationDisplay(poolDtl, iTierNum);
     *            
     * }
     * 
     * @param poolDtl    【入力】 プール詳細データ
     * @param iTierNum    【入力】 Tier番号
     * @return strTierRet ; 表示文字列(取得に失敗した場合は、"?"を返す)
     */     
    public String toBufferSpaceForRelocationDisplay(SJmoPoolDetail poolDtl, int iTierNum) {
        String strTierRet = "?";
        if (poolDtl != null) {
            // Mirrors toBufferSpaceForNewPageDisplay, but reads the relocation capacity instead of
            // the new-page capacity.
            if ((poolDtl.getITierControlInfo() & 0x80) != 0){
                ArrayList<SJmoPoolTierInfo> alTierInfoList = poolDtl.getAlTierInfo();
                strTierRet = getStrBufferSpaceForRelocation(alTierInfoList, iTierNum, true); // バッファ容量がマイナスチェック付
            } else {
                strTierRet = HAIFUN_STR;
            }
        }
        return strTierRet;
    }       
    
    /**
     * <!-- getStrBufferSpaceForRelocation -->
     * <b>DESCRIPTION:</b>
     * 指定したPoolTier情報のリスト中で、指定したTier番号の(Buffer Space for Relocation)の<br>
     * 表示文字列に変換し、返す。<br>
     * 指定したTier番号のTier情報が存在しない場合、"-"を返す。<br>
     * マイナス容量チェックを行う場合、値が負であれば"?"を返す。<br>
     *
     * <pre>
     * {@code
     * 
     * String strTierBufferSpaceForRelocation = util.getStrBufferSpaceForRelocation(alTierInfoList, iTierNum, true);
     * 
     * }
     * 
     * @param alTierInfoList    【入力】 PoolTier情報のArrayList
     * @param sTierNumBase    【入力】 指定したいTier番号
     * @param bMinusChk    【入力】 マイナス容量チェックを行うか(TRUE:行う FALSE:行わない)
     * 
     * @return strTierRet ; 表示文字列(リストがnullの場合は、"?"を返す)
     */  
    public String getStrBufferSpaceForRelocation(ArrayList<SJmoPoolTierInfo> alTierInfoList, int sTierNumBase, boolean bMinusChk) {
        String strTierRet = "?";
        boolean bTierFind = false;
        if (alTierInfoList != null) {
            
                int iTierListCnt = 0;
                while (iTierListCnt < alTierInfoList.size()) {

                    SJmoPoolTierInfo tierInf = alTierInfoList.get(iTierListCnt);

                    if (sTierNumBase == tierInf.getSTierNum()) {
                        bTierFind = true;
                        
                        short sTierRelocateCapa = tierInf.getSTierRelocateCapa();
                        if(bMinusChk){
                            // 0以上のみ
                            if(sTierRelocateCapa >= 0){
                                strTierRet = SJctrComUtility.toDecString(sTierRelocateCapa);          
                            }
                        }else{
                            strTierRet = SJctrComUtility.toDecString(sTierRelocateCapa);          
                        }
                        break;
                    }
                    iTierListCnt++;
                }
            
            if (!bTierFind) {
                strTierRet = HAIFUN_STR;
            }
        }
        // Same caching step as getStrBufferSpaceForNewPage, using the same map.
        return getCache(strTierRet, SIMPLE_NUMBER);
    }     

    /**
     * <b>DESCRIPTION:</b>
     * フラグメントID3001情報からPool情報を元に
     * PoolVol数を算出し、文字列にして返却
     * <br>
     * 
     * <pre>
     * {@code
     * 
     * //フラグメントID3001情報からPool情報を元にPoolVol数を算出し、文字列にして返却
     * String strPVolNumDisp = util.toTIPVolNumToDisplay(poolDtl, tiPVolArray);
     * 
     * }
     * 
     * @param poolDtl . プール詳細データ
     * @param tiPVolArray .フラグメントID3001情報
     * 
     * @return strP ;PoolVol数を表わす文字列
     *                   POOLkindが"8"でない場合は、"-"値を返す。
     *                   引数がnullの場合は、"?"を返す。
     */
    public String toTIPVolNumToDisplay(
            SJmoPoolDetail poolDtl,
            SJmoTiPvolInfo[] tiPVolArray) {

        if (poolDtl == null) {
            return "?";
        }
        if (tiPVolArray == null) {
            return "?";
        }

        String strPVolNum = "-";

        // Only pool kind 8 gets a count. Other kinds give "-", even if matching entries exist.
        // Null arguments give "?", which is checked before this test.
        if (poolDtl.getPoolKind() == POOL_KIND_TI) {

            //・POOLkindが”8”の場合のPoolID取得
            int poolId = poolDtl.getPoolId();

            //・フラグメントID3001情報から指定したPoolを参照しているPoolVol数を取得
            List<SJmoTiPvolInfo> pVolList = getTIPVolInfoatPool(tiPVolArray, poolId);
            int pVolNum = pVolList.size();

            //・PoolVol数を文字列に変換  
            strPVolNum = SJctrComUtility.toDecString(pVolNum);
        }

        return strPVolNum;
    }

    /**
     * <b>DESCRIPTION:</b>
     * フラグメントID3001情報から指定したPoolを参照しているPoolVol情報を取得
     * 
     * @param tiPVolArray  :配列:フラグメントID3001情報
     * @param poolId       :PoolID
     * @return 指定したPoolを参照しているPoolVol情報のリスト(ソート済)
     */
    public List<SJmoTiPvolInfo> getTIPVolInfoatPool(SJmoTiPvolInfo[] tiPVolArray, int poolId) {

        // Sized to the whole array as an upper bound. A null array would throw here, and
        // toTIPVolNumToDisplay checks for that before calling.
        List<SJmoTiPvolInfo> retList = new ArrayList<SJmoTiPvolInfo>(tiPVolArray.length);

        for (SJmoTiPvolInfo tiPVolInfo : tiPVolArray) {
            int pVolPoolId = tiPVolInfo.getPoolid();
            if (poolId == pVolPoolId) {
                retList.add(tiPVolInfo);
            }
        }
        // Sorts by the natural order of SJmoTiPvolInfo, so that class must implement Comparable.
        Collections.sort(retList);

        return retList;
    }
    
    /**
     * <b>DESCRIPTION:</b>
     * プールの検索結果と管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param poolDetail :プールの検索結果
     *
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(SJmoPoolDetail poolDetail) {

        String strPoolManagementTask = "?";
        if (poolDetail != null) {
            short sRebalanceStatus = (poolDetail.getsTierRebalancePoolStatus());
            short sRelocateStatus = (poolDetail.getsTierRelocatePoolStatus());
            short sShrinkStatus = (poolDetail.getsTierShrinkPoolStatus());
            strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
        }
        return strPoolManagementTask;
    } 
    
    /**
     * <b>DESCRIPTION:</b>
     * HDP Relationの検索結果と管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param hdpRel :HDP Relationの検索結果
     *
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(SJmoHDPRelation hdpRel) {

        String strPoolManagementTask = "?";
        if (hdpRel != null) {
            short sRebalanceStatus = (hdpRel.getsTierRebalanceAOUVolStatus());
            short sRelocateStatus = (hdpRel.getsTierRelocateAOUVolStatus());
            short sShrinkStatus = (hdpRel.getsTierShrinkAOUVolStatus());
            strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
        }
        return strPoolManagementTask;
    }
    
    /**
     * <b>DESCRIPTION:</b>
     * ペア情報の検索結果と管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param pairVolInfo :ペア情報の検索結果
     *
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(SJmoLocalReplicationPairVolInfo pairVolInfo) {

        String strPoolManagementTask = "?";
        if (pairVolInfo != null) {
            short sRebalanceStatus = (pairVolInfo.getSTierRebalanceTIPVolStatus());
            short sShrinkStatus = (pairVolInfo.getSTierShrinkTIPVolStatus());
            // Pair volume info carries no relocation status, so 0 is passed and only rebalance or
            // shrink can be shown.
            short sRelocateStatus = 0;  // Relocation状態は0固定
            strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
        }
        return strPoolManagementTask;
    }
    
    /**
     * <b>DESCRIPTION:</b>
     * AOUボリュームの管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param rmiAOUProgressInfo :AOUボリュームの進捗情報
     *
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {

        String strPoolManagementTask = "?";
        if (rmiAOUProgressInfo != null) {
            short sRebalanceStatus = (rmiAOUProgressInfo.getSTierRebalanceAOUVolStatus());
            short sRelocateStatus = (rmiAOUProgressInfo.getSTierRelocateAOUVolStatus());
            short sShrinkStatus = (rmiAOUProgressInfo.getSTierShrinkAOUVolStatus());
            strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
        }
        return strPoolManagementTask;
    } 
    /**
     * <b>DESCRIPTION:</b>
     * TIPボリュームの管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param rmiTIPVolProgressInfo :TIPボリュームの進捗情報
     *                    
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(POOLgetTIPVolProgress rmiTIPVolProgressInfo) {

        String strPoolManagementTask = "?";
        if (rmiTIPVolProgressInfo != null) {
            short sRebalanceStatus = (rmiTIPVolProgressInfo.getSTierRebalanceTIPVolStatus());
            short sShrinkStatus = (rmiTIPVolProgressInfo.getSTierShrinkTIPVolStatus());
            // TIP volume progress has no relocation status either, so 0 keeps it from ever being
            // shown.
            short sRelocateStatus = 0;    // Relocation状態は0固定
            strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
        }
        return strPoolManagementTask;
    }
    
    /**
     * <b>DESCRIPTION:</b>
     * 管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param sRebalanceStatus :Reblance情報
     * @param sRelocateStatus  :Reloation情報
     * @param sShrinkStatus    :Shrink情報
     *                    
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(short sRebalanceStatus, short sRelocateStatus, short sShrinkStatus) {
        String strPoolManagementTask = "?";
        // Priority runs rebalance, then relocate, then shrink: only the first nonzero status is
        // shown. A nonzero status other than 1 or 2 gives "?" and does not fall through to the
        // later ones.
        if (sRebalanceStatus != NO_REBALANCING) {
            switch (sRebalanceStatus) {
            case REBALANCING:
                strPoolManagementTask = guidanceHandle.getGuidance("REBALANCING"); 
                break;
            case WAIT_REBALANCE:
                strPoolManagementTask = guidanceHandle.getGuidance("WAIT_REBALANCE"); 
                break;
            default:
                break;
            }
        } else if (sRelocateStatus != NO_RELOCATING) {
            switch (sRelocateStatus) {
            case RELOCATING:
                strPoolManagementTask = guidanceHandle.getGuidance("RELOCATING"); 
                break;
            case WAIT_RELOCATION:
                strPoolManagementTask = guidanceHandle.getGuidance("WAIT_RELOCATION");
                break;
            default:
                break;
            }
        } else if (sShrinkStatus != NO_SHRINKING) {
            switch (sShrinkStatus) {
            case SHRINKING:
                strPoolManagementTask = guidanceHandle.getGuidance("SHRINKING"); 
                break;
            case WAIT_SHRINK:
                strPoolManagementTask = guidanceHandle.getGuidance("WAIT_SHRINK");
                break;
            default:
                break;
            }
        } else {
            // When all three statuses are 0, no task is running and the result is an empty string,
            // not "?".
            strPoolManagementTask = "";
        }
        return strPoolManagementTask;
}

    /**
     * TierRebalnce, TierRelocate, TierShrink Display <br>
     * <OL>
     * <LI> TierRebalnce
     * <LI> TierRelocate
     * <LI> TierShrink
     * </OL>
     * 
     * @param rmiAOUProgressInfo POOLgetAOUVolProgress
     * @return Display of progress
     */
    public String toPoolManagementTaskProgressDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
        // Only the first non-zero status is used, checked in the order rebalance, relocate,
        // shrink. A status outside 1 and 2 leaves "?", a null argument leaves "?", and all-zero
        // statuses give "-".
        String strProgress = "?";

        if (rmiAOUProgressInfo != null) {
            short sRebalanceStatus = rmiAOUProgressInfo.getSTierRebalanceAOUVolStatus();
            short sRelocateStatus = rmiAOUProgressInfo.getSTierRelocateAOUVolStatus();
            short sShrinkStatus = rmiAOUProgressInfo.getSTierShrinkAOUVolStatus();

            if (sRebalanceStatus != 0) {
                switch (sRebalanceStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierRebalanceAOUVolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierRebalanceAOUVolProgress());
                        break;
                }
            } else if (sRelocateStatus != 0) {
                switch (sRelocateStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierRelocateAOUVolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierRelocateAOUVolProgress());
                        break;
                }
            } else if (sShrinkStatus != 0) {
                switch (sShrinkStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierShrinkAOUVolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierShrinkAOUVolProgress());
                        break;
                }
            } else {
                strProgress = HAIFUN_STR;
            }
        }

        return strProgress;
    }

    /**
     * TierRebalnce, TierShrink Display <br>
     * <OL>
     * <LI> TierRebalnce
     * <LI> TierShrink
     * </OL>
     * 
     * @param rmiTIPVolProgressInfo POOLgetTIPVolProgress
     * @return Display of progress
     */
    public String toPoolManagementTaskProgressDisplay(POOLgetTIPVolProgress rmiTIPVolProgressInfo) {
        // This is the same precedence as the AOU version, but without a relocate step: rebalance
        // wins over shrink.
        String strProgress = "?";

        if (rmiTIPVolProgressInfo != null) {
            short sRebalanceStatus = rmiTIPVolProgressInfo.getSTierRebalanceTIPVolStatus();
            short sShrinkStatus = rmiTIPVolProgressInfo.getSTierShrinkTIPVolStatus();

            if (sRebalanceStatus != 0) {
                switch (sRebalanceStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierRebalanceTIPVolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierRebalanceTIPVolProgress());
                        break;
                }
            } else if (sShrinkStatus != 0) {
                switch (sShrinkStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierShrinkTIPVolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierShrinkTIPVolProgress());
                        break;
                }
            } else {
                strProgress = HAIFUN_STR;
            }
        }

        return strProgress;
    }

    /**
     * pool management task status and progress display.<br>
     * <OL>
     * <LI> TierRebalnce(poolProgress)
     * <LI> TierRelocate(poolProgress/pbTSMMonitor)
     * <LI> TierShrink(poolProgress)
     * </OL>
     * 
     * @param poolProgress POOLgetPoolProgress
     * @param pbTSMMonitor POOLgetPbTSMMonitorOperationInfo
     * @return pool management task status and progress display
     */
    public String toPoolManagementTaskStatusProgressDisplay(POOLgetPoolProgress poolProgress,
            POOLgetPbTSMMonitorOperationInfo pbTSMMonitor) {
        String rtnPoolManagementTaskStatusProgress = null;
        String strStatus = "?";
        String strProgress = "?";

        // Precedence is rebalance, then relocate, then shrink. Relocate progress comes from
        // pbTSMMonitor rather than poolProgress, and stays "?" unless the monitor is present with
        // error code 0.
        if (poolProgress != null) {
            short sRebalanceStatus = poolProgress.getSTierRebalancePoolStatus();
            short sRelocateStatus = poolProgress.getSTierRelocatePoolStatus();
            short sShrinkStatus = poolProgress.getSTierShrinkPoolStatus();

            if (sRebalanceStatus != NO_REBALANCING) {
                switch (sRebalanceStatus) {
                    case REBALANCING:
                        // STIER_TASKS_STATUS_BUSY
                        strStatus = guidanceHandle.getGuidance("REBALANCING");
                        strProgress = Short.toString(poolProgress.getSTierRebalancePoolProgress());
                        break;

                    case WAIT_REBALANCE:
                        // STIER_TASKS_STATUS_SUSPEND
                        strStatus = guidanceHandle.getGuidance("WAIT_REBALANCE");
                        strProgress = Short.toString(poolProgress.getSTierRebalancePoolProgress());
                        break;
                }
            } else if (sRelocateStatus != NO_RELOCATING) {
                switch (sRelocateStatus) {
                    case RELOCATING:
                        // STIER_TASKS_STATUS_BUSY
                        strStatus = guidanceHandle.getGuidance("RELOCATING");
                        // check existence of PbTSMMonitor
                        if (null != pbTSMMonitor && MONITOR_OPERATIONINFO_RESULT_MORMAL == pbTSMMonitor.getLErrorCode()) {
                            strProgress = Short.toString(pbTSMMonitor.getSTierRelocateProgress());
                        }
                        break;

                    case WAIT_RELOCATION:
                        // STIER_TASKS_STATUS_SUSPEND
                        strStatus = guidanceHandle.getGuidance("WAIT_RELOCATION");
                        // check existence of PbTSMMonitor
                        if (null != pbTSMMonitor && MONITOR_OPERATIONINFO_RESULT_MORMAL == pbTSMMonitor.getLErrorCode()) {
                            strProgress = Short.toString(pbTSMMonitor.getSTierRelocateProgress());
                        }
                        break;
                }
            } else if (sShrinkStatus != NO_SHRINKING) {
                switch (sShrinkStatus) {
                    case SHRINKING:
                        // STIER_TASKS_STATUS_BUSY
                        strStatus = guidanceHandle.getGuidance("SHRINKING");
                        strProgress = Short.toString(poolProgress.getSTierShrinkPoolProgress());
                        break;

                    case WAIT_SHRINK:
                        // STIER_TASKS_STATUS_SUSPEND
                        strStatus = guidanceHandle.getGuidance("WAIT_SHRINK");
                        strProgress = Short.toString(poolProgress.getSTierShrinkPoolProgress());
                        break;
                }
            } else {
                // No active task gives an empty string rather than a "-" so that nothing shows in
                // the column.
                rtnPoolManagementTaskStatusProgress = "";
                return rtnPoolManagementTaskStatusProgress;
            }
        }
        // A null poolProgress skips every branch and yields "? / ? %"; only the case where no task
        // is active returns the empty string instead.
        rtnPoolManagementTaskStatusProgress = strStatus + " " + "/" + " " + strProgress + " " + "%";
        return rtnPoolManagementTaskStatusProgress;
    }

    /**
     * VVOL management task display
     * <OL>
     * <LI>Reclaiming zero pages
     * <LI>Wait zero page reclaiming
     * <LI>-
     * </OL>
     * @param hdpRel SJmoHDPRelation
     * @return VVOL management task display
     */
    public String toVVOLManagementTaskDisplay(SJmoHDPRelation hdpRel) {
        String strVvolManagementTask = "?";
        if (hdpRel != null) {
            short sTierZprStatus = hdpRel.getsTierZPRAOUVolStatus();
            strVvolManagementTask = toVVOLManagementTaskDisplay(sTierZprStatus);

        }
        return strVvolManagementTask;
    }
    /**
     * Zero pages reclaim management task display <br>
     * VVOL management task display
     * <OL>
     * <LI>Reclaiming zero pages
     * <LI>Wait zero page reclaiming
     * <LI>-
     * </OL>
     * @param rmiAOUProgressInfo POOLgetAOUVolProgress
     * @return VVOL management task display
     */
    public String toVVOLManagementTaskDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
        String strVvolManagementTask = "?";

        // check rmiAOUProgressInfo
        if (rmiAOUProgressInfo != null) {
            short sTierZprStatus = rmiAOUProgressInfo.getSTierZPRAOUVolStatus();
            strVvolManagementTask = toVVOLManagementTaskDisplay(sTierZprStatus);

        }

        return strVvolManagementTask;
    }

    /**
     * Zero pages reclaim management task display <br>
     * VVOL management task display
     * <OL>
     * <LI>Reclaiming zero pages
     * <LI>Wait zero page reclaiming
     * <LI>-
     * </OL>
     * @param sTierZprStatus short
     * @return VVOL management task display
     */
    public String toVVOLManagementTaskDisplay(short sTierZprStatus) {
        // 1 means busy, 2 means suspended, 0 means no task and gives an empty string. Any other
        // value leaves "?".
        String strVvolManagementTask = "?";

            switch (sTierZprStatus) {
                case RECLAIMING_ZERO_PAGES:
                    // STIER_TASKS_STATUS_BUSY
                    strVvolManagementTask = guidanceHandle.getGuidance("RECLAIMING_ZERO_PAGES");
                    break;

                case WAIT_ZERO_PAGE_RECLAIMING:
                    // STIER_TASKS_STATUS_SUSPEND
                    strVvolManagementTask = guidanceHandle.getGuidance("WAIT_ZERO_PAGE_RECLAIMING");
                    break;
                case NO_RECLAIMING_ZERO_PAGES:
                    strVvolManagementTask = "";
                    break;

            }


        return strVvolManagementTask;
    }

    /**
     * VVOL management task display <BR>
     * VVOL management task display
     * <OL>
     * <LI>Reclaiming zero pages
     * <LI>Wait zero page reclaiming
     * <LI>-
     * </OL>
     * @param rmiAOUProgressInfo POOLgetAOUVolProgress
     * @return VVOL management task display
     */
    public String toVVOLManagementTaskProgressDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
        // Unlike the task display, an idle status 0 shows "-" here, not an empty string.
        String strVvolProgress = "?";

        // check rmiAOUProgressInfo
        if (rmiAOUProgressInfo != null) {
            short sTierZprStatus = rmiAOUProgressInfo.getSTierZPRAOUVolStatus();
            switch (sTierZprStatus) {
                case 1:
                    // STIER_TASKS_STATUS_BUSY
                    strVvolProgress = Short.toString(rmiAOUProgressInfo.getSTierZPRAOUVolProgress());
                    break;

                case 2:
                    // STIER_TASKS_STATUS_SUSPEND
                    strVvolProgress = Short.toString(rmiAOUProgressInfo.getSTierZPRAOUVolProgress());
                    break;
                case 0:
                    strVvolProgress = HAIFUN_STR;
                    break;
            }
        }

        return strVvolProgress;
    }

    /**
     * FreeCapacity(FormattedCapacity, FormattedRatio) Display.<br>
     * FreeCapacity display
     * 
     * @param poolDtl SJmoPoolDetail
     * @param poolProgress POOLgetPoolProgress
     * @param comUtil SJctrComUtility
     * @return FreeCapacity display
     */
    public String toPoolSummaryFreeCapacityDisplay(SJmoPoolDetail poolDtl, POOLgetPoolProgress poolProgress,
            SJctrComUtility comUtil) {
        String strRtn = null;

        long lPoolPages = 0;
        long lPoolUsedPages = 0;
        long lPageSize = 0;
        long lPoolFreePage = 0;
        long lPoolFreeCapa = 0;
        long lPoolFreeBlock = 0;

        long lFormattedPage = 0;
        long lFormattedCapa = 0;
        long lFormattedBlock = 0;

        String poolFreeCapa = "?";
        String formattedCapa = "?";
        String formattedRatio = "?";

        SJctrCapacityUtility capaUtil = comUtil.getCapacityUtility();
        String guidanceFormatted = guidanceHandle.getGuidance("POOL", "FORMATTED");

        if (null != poolDtl && null != poolProgress) {

            lPoolPages = poolDtl.getPoolPages();
            lPoolUsedPages = poolDtl.getPoolUsedPages();
            lPoolFreePage = lPoolPages - lPoolUsedPages;

            lFormattedPage = poolProgress.getLBackEndFmt();

            // if formatted pages > free pages
            if (lFormattedPage > lPoolFreePage) {
                lFormattedPage = lPoolFreePage;
            }

            formattedRatio = capaRatioCalculation(lFormattedPage, lPoolFreePage);

            lPageSize = poolDtl.getPageSize();
            lPoolFreeCapa = lPoolFreePage * lPageSize;
            lFormattedCapa = lFormattedPage * lPageSize;

            // negative PoolFreeCapa or FormattedCapa => display stays ?(initial value)
            if (0 <= lPoolFreeCapa && 0 <= lFormattedCapa) {
                // PoolFreeCapa BlockValue
                lPoolFreeBlock = capaUtil.valueOf(lPoolFreeCapa, SJctrCapacityUtility.UNIT.KB);
                poolFreeCapa = capaUtil.toUnitString(lPoolFreeBlock);

                // FormattedCapa BlockValue
                lFormattedBlock = capaUtil.valueOf(lFormattedCapa, SJctrCapacityUtility.UNIT.KB);
                formattedCapa = capaUtil.toUnitString(lFormattedBlock);

            }
        }
        // The result always has the form "free (formatted FORMATTED [ratio %])", even when inputs
        // are null, so callers can rely on the layout.
        strRtn = poolFreeCapa + " " + "(" + formattedCapa + " " + guidanceFormatted + " " + "[" + formattedRatio + " "
                + "%" + "]" + ")";

        return strRtn;
    }

    /**
     * toRelocationResultDisplay. <br>
     * 
     * @param poolDtl SJmoPoolDetail
     * @param monitorOperationInfo SJmoPbTSMMonitorOperationInfo
     * @return RelocationResultDisplay display
     */
    public String toRelocationResultDisplay(SJmoPoolDetail poolDtl, SJmoPbTSMMonitorOperationInfo monitorOperationInfo) {
        String strRecentRelocationProgress = "?";
        short sRecentRelocationProgress = 0;

        // A null poolDtl gives "?". A non-HDT pool, or a missing monitor, gives "-". A monitor
        // error code other than 0 leaves "?".
        if (poolDtl != null) {
            // check Pool Type is HDT
            if (isPoolTypeHDT(poolDtl) && null != monitorOperationInfo) {
                // check PbTSMOperInfo
                if (MONITOR_OPERATIONINFO_RESULT_MORMAL == monitorOperationInfo.getLErrorCode()) {
                    // check PoolStatus Not in Relocating
                    if (NO_RELOCATING == poolDtl.getsTierRelocatePoolStatus()) {
                        // show recent Relocation progress
                        sRecentRelocationProgress = monitorOperationInfo.getSTierRelocateProgress();
                        // Progress from 0 to 99 is shown through the uncompleted format, exactly
                        // 100 as completed, and anything else stays "?".
                        if (0 <= sRecentRelocationProgress && sRecentRelocationProgress < RELOCATION_COMPLETED) {
                            // make Relocation UnCompleted display
                            strRecentRelocationProgress = makeRelocationUncompleted(sRecentRelocationProgress);
                        } else if (RELOCATION_COMPLETED == sRecentRelocationProgress) {
                            strRecentRelocationProgress = guidanceHandle.getGuidance("COMPLETED");
                        }

                    } else {
                        strRecentRelocationProgress = guidanceHandle.getGuidance("IN_PROG");
                    }
                }
            } else {
                strRecentRelocationProgress = HAIFUN_STR;
            }

        }
        return strRecentRelocationProgress;
    }

    /**
     * toRmiRelocationResultDisplay<br>
     * 
     * @param poolDtl SJmoPoolDetail
     * @param pbTSMMonitorOpeInfo POOLgetPbTSMMonitorOperationInfo
     * @param poolProgress POOLgetPoolProgress
     * @return RelocationResultDisplay display
     */
    public String toRmiRelocationResultDisplay(SJmoPoolDetail poolDtl,
            POOLgetPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo, POOLgetPoolProgress poolProgress) {
        String strRecentRelocationProgress = "?";
        short sRecentRelocationProgress = 0;

        if (poolDtl != null && poolProgress != null) {
            long lPoolStat = poolDtl.getPoolStatus();
            // check Pool Type is HDT and pool status is neither 4097 nor 4096
            if (isPoolTypeHDT(poolDtl) && POOL_STATUS_BLOCKED_EXT != lPoolStat
                    && POOL_STATUS_BLOCKED_INT != lPoolStat) {
                // check PbTSMOperInfo
                if (null != pbTSMMonitorOpeInfo && MONITOR_OPERATIONINFO_RESULT_MORMAL == pbTSMMonitorOpeInfo.getLErrorCode()) {
                    // check PoolStatus Not in Relocating
                    if (NO_RELOCATING == poolProgress.getSTierRelocatePoolStatus()) {
                        // show recent Relocation progress
                        sRecentRelocationProgress = pbTSMMonitorOpeInfo.getSTierRelocateProgress();
                        if (0 <= sRecentRelocationProgress && sRecentRelocationProgress < RELOCATION_COMPLETED) {
                            // make Relocation UnCompleted display
                            strRecentRelocationProgress = makeRelocationUncompleted(sRecentRelocationProgress);
                        } else if (RELOCATION_COMPLETED == sRecentRelocationProgress) {
                            strRecentRelocationProgress = guidanceHandle.getGuidance("COMPLETED");
                        }

                    } else {
                        strRecentRelocationProgress = guidanceHandle.getGuidance("IN_PROG");
                    }
                }
            } else {
                strRecentRelocationProgress = HAIFUN_STR;
            }

        }
        return strRecentRelocationProgress;
    }

    /**
     * makeRelocationUncompleted<br>
     * <BR>
     * <OL>
     * <LI>Load : RELOCATION_UNCOMPLETED_FORMAT
     * <LI>Set sRecentRelocationProgress
     * </OL>
     * 
     * @param sRecentRelocationProgress short
     * @return UnCompleted format
     */
    public String makeRelocationUncompleted(short sRecentRelocationProgress) {
        String strReturn = null;
        String relocationUncompletedFormat = guidanceHandle.getGuidance("RELOCATION_UNCOMPLETED_FORMAT");
        // The guidance format must hold one placeholder that accepts a short, such as %d.
        strReturn = String.format(relocationUncompletedFormat, sRecentRelocationProgress);
        return strReturn;
    }



    /**
     * checkLdevPoolVolDtl
     * 
     * @param poolVolDtl SJmoPoolVolDetail
     * @return true : PoolList has SJmoLdevDetail false : PoolList don't have SJmoLdevDetail
     */
    public boolean checkLdevPoolVolDtl(SJmoPoolVolDetail poolVolDtl) {
        boolean bRet = false;
        if (poolVolDtl != null) {
            // acquire List
            List alPoolinfoList = poolVolDtl.getAlPoolInfo();
            // Only the first element decides the result, so the list is assumed to hold a single
            // element type. An empty list gives false.
            if (alPoolinfoList != null && alPoolinfoList.size() != 0) {
                // check PoolList type
                Object obj = alPoolinfoList.get(0);
                if (obj instanceof SJmoLdevDetail) {
                    bRet = true;
                }
            }
        }
        else{
            SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevPoolVolDtl", "poolVolDtl is null");
        }
        
        return bRet;
    }

    /**
     * externalLdev TierRank Display.
     * @param poolVolInfo SJmoPoolVolInfo
     * @return "?" when poolVolInfo is null, otherwise the external drive type display
     */
    public String toExternalLdevTierRankDisplay(SJmoPoolVolInfo poolVolInfo) {
        String sRet = "?";
        if (poolVolInfo != null) {
            // acquisition ExternalLdevAttribute
            short sExternalLdevTierRank = poolVolInfo.getSExtLdevAttribute();

            // conversion string type from short type
            sRet = getExtDriveTypeDisplay(sExternalLdevTierRank);
        }
        return sRet;
    }

    /**
     * system defined policy judgement
     * 
     * @param policyIndex SJmoPoolTieringPolicyIndex
     * @return false : User defined true : system defined
     */
    public static boolean isSystemDefinedPolicy(SJmoPoolTieringPolicyIndex policyIndex) {
        boolean bRet = false;

        if (policyIndex != null) {
            short policyId = policyIndex.getPolicyId();
            // IDs 0 to 5 inclusive count as system defined. Any other ID, or a null index, is
            // treated as user defined.
            if (0 <= policyId && policyId <= 5) {
                // system defined policy : policy ID 0 to 5
                bRet = true;
            }
        }

        return bRet;
    }

    /**
     * Tiering policy name String(policy ID).<br>
     * 
     * <OL>
     * <LI>policyName == null =&gt; policyName = "?"
     * <LI>return = policyName + "(" + policyId + ")"
     * </OL>
     * 
     * @param policyId short
     * @param policyName String
     * @return Tiering policy name String(policy ID)
     */
    public static String toTieringPolicyNameDisplay(short policyId, String policyName) {
        String strRet = "";

        if (policyName == null) {
            policyName = "?";
        }

        // For example, policy ID 3 with a null name gives "?(3)".
        strRet = String.format("%s(%d)", policyName, policyId);
        return strRet;
    }

    /**
     * Tiering policy name String(policy ID).<br>
     *
     * @param policy SJmoPoolTieringPolicy
     * @return Tiering policy name String(policy ID)
     */
    public static String toTieringPolicyNameDisplay(SJmoPoolTieringPolicy policy) {
        // "?(?)" marks the case where no policy is given at all, which differs from a policy whose
        // name is null.
        String strRet = "?(?)";

        if (policy != null) {
            strRet = toTieringPolicyNameDisplay(policy.getPolicyId(), policy.getStrPolicyName());
        }

        return strRet;
    }

    /**
     * Performance Level Conversion
     * 
     * @param performance performancelevel_pool 
     * @return performance Value(string)
     */
    public String toPerformanceDisplay(SJcAutoPoolConfig.performancelevel_pool performance) {
        String strPerformance = "?";

        if (performance != null) {

            // Values come in pairs that share one label: 0 and 1 show HIGH, 2 and 3 show MIDDLE,
            // and 4 and 5 show LOW. Anything else stays "?".
            switch (performance.getValue()) {
                case 0:
                case 1:
                    strPerformance = guidanceHandle.getGuidance("HIGH");
                    break;
                case 2:
                case 3:
                    strPerformance = guidanceHandle.getGuidance("MIDDLE");
                    break;
                case 4:
                case 5:
                    strPerformance = guidanceHandle.getGuidance("LOW");
                    break;
            }
        }
        return strPerformance;
    }
    /**
     * Tier Count and Performance Level get
     * @param strTierInfo String Tier information
     * @param strPer String Performance Level Data
     * @return performacevector Tier Count and Performance Level
     */
    public List<SJcAutoPoolConfig.performancelevel_pool> getPerformance(String strTierInfo,String strPer) {
        List<SJcAutoPoolConfig.performancelevel_pool> perforLevelList
            = new ArrayList<SJcAutoPoolConfig.performancelevel_pool>();

        // With "COM_ENABLE" the list can hold two levels, the tier-specific one first and the
        // general one second, for example HIGH then HIGHEST; otherwise it holds at most one. A
        // string matching no guidance text gives an empty list.
        if(strTierInfo.equals("COM_ENABLE")) {
            if (strPer.equals(guidanceHandle.getGuidance("HIGH"))) {
                perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.HIGH);
            }else if (strPer.equals(guidanceHandle.getGuidance("MIDDLE"))) {
                perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.BALANCED);
            }else if (strPer.equals(guidanceHandle.getGuidance("LOW"))) {
                perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.LOW);
            }
        }
        if (strPer.equals(guidanceHandle.getGuidance("HIGH"))) {
            perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.HIGHEST);
        }else if (strPer.equals(guidanceHandle.getGuidance("MIDDLE"))) {
            perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.MIDDLE);
        }else if (strPer.equals(guidanceHandle.getGuidance("LOW"))) {
            perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.LOWEST);
        }

        return perforLevelList;
    }

    /**
     * Performance Level from Capacity get
     * @param strTierInfo String Tier information
     * @param strPer String Performance Level Data
     * @param lCapa long Capacity by Performance Level
     * @param limitCapaList List<LimitsOfCapacity> Capacity information
     * @return Performance Level
     */
    public SJcAutoPoolConfig.performancelevel_pool getPerformacefromCapacity(
            String strTierInfo,String strPer, long lCapa,
            List<SJcAutoPoolConfig.LimitsOfCapacity> limitCapaList) {
        SJcAutoPoolConfig.performancelevel_pool performance = null;
        SJcAutoPoolConfig.LimitsOfCapacity limitCapa = null;

        // Get PerformanceLevel
        List<SJcAutoPoolConfig.performancelevel_pool> perList = getPerformance(strTierInfo,strPer);

        // Get Performance Level from Capacity Limit
        for (int iPerCnt = 0; iPerCnt < perList.size(); iPerCnt++) {
            limitCapa = limitCapaList.get(iPerCnt);
            if(lCapa <= limitCapa.getUpperLimit()) {
                performance = perList.get(iPerCnt);
                break;
            }
        }

        return performance;
    }

    /**
     * Get the Capacity Unit
     * @param strUnit String
     * @return Capacity Unit
     */
    public SJctrCapacityUtility.UNIT getUnit(String strUnit) {
        SJctrCapacityUtility.UNIT unit;
        if (strUnit.equals(guidanceHandle.getGuidance("BLOCK2")))
        {
            unit = SJctrCapacityUtility.UNIT.BLOCK;
        }
        else if (strUnit.equals(guidanceHandle.getGuidance("CYL")))
        {
            unit = SJctrCapacityUtility.UNIT.CYL;
        }
        else
        {
            // Text that matches neither guidance label must be an exact UNIT constant name, or
            // valueOf throws IllegalArgumentException. A null strUnit throws a
            // NullPointerException at the first equals call.
            unit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
        }
        return unit;
    }

    /**
     * Ldevから取得したRaid LEvel、自動プールコンフィグから取得したRaid Levelのマッピング
     * @param raidlevel_Pool SJcAutoPoolConfig.raidlevel
     * @return Ldev Raid Level
     */
    public int getLdevRaidLvFromAutoConfRaidLv(SJcAutoPoolConfig.raidlevel raidlevel_Pool) {
        int ret = -1;

        if (raidlevel_Pool != null) {
            // A null level maps to -1, which callers treat as "not mapped".
            ret = raidlevel_Pool.getRaidLevel();
        }

        return ret;
    }

    /**
     * AutoPoolConfig Raid Level の取得
     * @param tierInfoSetOfPool SJcAutoPoolConfig.TierInfoSetOfPool
     * @param iTierNum 取得するTier Rank
     * @return strRaidLevel
     */
    public String toAutoPoolConfRailLv(SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool,int iTierNum) {
        String strRaidLevel = "?";
        int iLdevRaidLevel = 0;

        List<SJcAutoPoolConfig.TierInfo> tierInfoList = new ArrayList<SJcAutoPoolConfig.TierInfo>();
        tierInfoList = tierInfoSetOfPool.getTierList();

        // iTierNum is one-based: 1 reads the first tier. A count above the list size gives "-".
        // Zero or a negative value passes this check and reaches get with a negative index, so
        // callers must pass 1 or more.
        if(tierInfoList.size() >= iTierNum) {
            SJcAutoPoolConfig.TierInfo tierInfo = tierInfoList.get(iTierNum - 1);
            List raidlevelList = tierInfo.getRAIDLevelOfTier();
            // Only the first RAID level of the tier is used, so the tier's list must hold at least
            // one entry.
            SJcAutoPoolConfig.raidlevel eRaidLeve = (SJcAutoPoolConfig.raidlevel)raidlevelList.get(0);
            // AutoPoolConfigのLDEVRaidLevelから画面表示用のLDEV Raid Levelに変換
            iLdevRaidLevel = getLdevRaidLvFromAutoConfRaidLv(eRaidLeve);
            // check Raid Level
            if (iLdevRaidLevel >= 0) {
                strRaidLevel = dataChange.getRAIDLevelName(iLdevRaidLevel);
            }
        }else{
            strRaidLevel = HAIFUN_STR;
        }
        return strRaidLevel;
    }

    /**
     * AutoPoolConfig DriveType の取得
     * @param tierInfoSetOfPool SJcAutoPoolConfig.TierInfoSetOfPool
     * @param iTierNum 取得するTier Rank
     * @return strDriveType
     */
    public String toAutoPoolConfDriveType(SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool,int iTierNum) {
        String strDriveType = "?";

        List<SJcAutoPoolConfig.TierInfo> tierInfoList = new ArrayList<SJcAutoPoolConfig.TierInfo>();
        tierInfoList = tierInfoSetOfPool.getTierList();

        // iTierNum is one-based here as well. The tier's drive type list must hold at least one
        // entry, since only its first entry is read.
        if(tierInfoList.size() >= iTierNum) {
            SJcAutoPoolConfig.TierInfo tierInfo = tierInfoList.get(iTierNum - 1);
            List driveTypeList = tierInfo.getDriveTypeOfTier();
            SJcAutoPoolConfig.drivetype eDriveType = (SJcAutoPoolConfig.drivetype)driveTypeList.get(0);
            strDriveType = getAutoPoolConfDriveType(eDriveType);
        }else{
            strDriveType = HAIFUN_STR;
        }
        return strDriveType;
    }

    /**
     * AutoPoolConfig DriveType の取得
     * @param eDriveType SJcAutoPoolConfig.drivetype
     * @return strDriveTypeRpm
     */
    public String getAutoPoolConfDriveType(SJcAutoPoolConfig.drivetype eDriveType) {
        String strDriveType = "";
        String strHddRpm = "";
        String strDriveTypeRpm = "";

        // eDriveType must not be null, because a switch on a null enum throws. Unlisted types show
        // "?/?".
        switch (eDriveType) {
            case SSD:
                strDriveType = guidanceHandle.getGuidance("SSD");
                // SSDの場合は"-"を表示
                strHddRpm = "-";
                break;

            case SAS10K:
                strDriveType = guidanceHandle.getGuidance("SAS");
                strHddRpm =  toHddRpmDisplay(10000);
                break;

            case SAS15K:
                strDriveType = guidanceHandle.getGuidance("SAS");
                strHddRpm =  toHddRpmDisplay(15000);
                break;

            case SAS7_2K:
                strDriveType = guidanceHandle.getGuidance("SAS");
                strHddRpm =  toHddRpmDisplay(7200);
                break;

            case SATA:
                strDriveType = guidanceHandle.getGuidance("SATA");
                strHddRpm =  toHddRpmDisplay(7200);
                break;

            default:
                strDriveType = "?";
                strHddRpm = "?";

        }

        // DriveType/HddRpm に編集
        strDriveTypeRpm = strDriveType + "/" + strHddRpm;

        return strDriveTypeRpm;
    }

	/**
	 * [概　要]Pool情報からTypeがOpenかどうか判定します。
	 * [戻り値]true:Open,false:Open以外
	 */
	public static boolean isOpenPool(SJmoPoolDetail poolDetail){
		boolean ret = false;

		if( null != poolDetail ){
			int emuType = poolDetail.getEmulationType();
			if ( emuType == 0 ) {
				ret = true;
			}
		}

		return ret;
	}

	public static boolean isMainframePool(SJmoPoolDetail poolDetail){
		boolean ret = false;

		if( null != poolDetail ){
			int emuType = poolDetail.getEmulationType();
			if ( emuType == 1 ) {
				ret = true;
			}
		}

		return ret;
	}

	/**
	* [概　要]外部Driveタイプを表示文字列にして返します
	*/
	public String getExtDriveTypeDisplay(short sExtDriveType) {
		String strRet = "?";
		switch (sExtDriveType) {
			case 0:
				strRet = guidanceHandle.getGuidance("MIDDLE");
				break;
			case 1:
				strRet = guidanceHandle.getGuidance("LOW");
				break;
			case 2:
				strRet = guidanceHandle.getGuidance("HIGH");
				break;
			default:
				SJctrLogUty.warn(getClass().getSimpleName(), "getExtDriveTypeDisplay", "ExtDriveType:" + sExtDriveType + ")");
				break;
		}
		return strRet;
	}

	/**
	* [概　要]外部LDEVのPerformanceを表示文字列にして返します
	*/
	public String checkExtLdevPerformance(SJmoLdevDetail ldevDtl, HashMap<String, Short> selExtLdevPerformance){
		String strRet = "?";

		if(ldevDtl != null && selExtLdevPerformance != null){
			//Keyの取得
			String strIndexKey = ldevDtl.getIndexKey();
			if(selExtLdevPerformance.containsKey(strIndexKey)) {
				strRet = getExtLdevPerformanceDisplay(selExtLdevPerformance.get(strIndexKey), true);
			}
		}
		return strRet;
	}

	/**
	 * [概　要]外部LDEVのPerformanceを表示文字列にして返します
	 */
	public String getExtLdevPerformanceDisplay(short sExtLdevPerformance, boolean externalTierLankflg){
		String strRet = "?";

		String strDriveType = "?";
		String strRpm = "-";

		// 外部ストレージ親プール-Tier情報一覧の場合
		if(externalTierLankflg){
			switch (sExtLdevPerformance) {
				case 0:
					strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_MID");
					break;
				case 1:
					strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_LOW");
					break;
				case 2:
					strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_HIGH");
					break;
				default:
					SJctrLogUty.warn(getClass().getSimpleName(), "getExtLdevPerformanceDisplay", "ExtDriveType:" + sExtLdevPerformance + ")");
					strRpm = "?";
					break;
			}
		// 外部ストレージ親プール-LDEV情報一覧の場合
		}else{
			strDriveType = guidanceHandle.getGuidance("EXT_STORAGE");
		}

		strRet = strDriveType + "/" + strRpm;

		return strRet;
	}

	/**
	* [概　要]指定されたExtDriveTypeのRPM値を返します
	*/
	public int getExtDriveTypeRpmDisplay(short sExtDriveType){
		int iRet = 0;
		switch (sExtDriveType) {
			case 0:
				// These numbers do not increase with the type code, since code 1 gives the
				// smallest value; unknown codes return 0 after a warning.
				iRet = 2048;
				break;
			case 1:
				iRet = 512;
				break;
			case 2:
				iRet = 1024;
				break;
			default:
				SJctrLogUty.warn(getClass().getSimpleName(), "getExtDriveTypeRpmDisplay", "ExtDriveType:" + sExtDriveType + ")");
				break;
		}
		return iRet;
	}

	/**
	 * [概　要]Pool候補用基本データ作成処理
	 */
	public void createSelectPoolBasicData(
						List<HashMap> poolVolCandDataList,		// Pool候補表示用データ
						List<SJmoLdevDetail> poolVolCandList,	// Pool候補データ
						List<SJmoPdevDetail> pdevDetailList,	// PDEVデータ
						SJctrComUtility comUtil,				// ユーティリティクラス
						HashMap<String, Short> extLdevPerformance
	)
	{
		//-----------------------------
		// 変数定義
		//-----------------------------
		int 		iCnt = 0;
		String		strDriveTypekey	= "";	// Drive Type(RPM)用Key
		String		strRaidLevelkey	= "";	// RAID Level用Key

		//-----------------------------
		// 配列の中身PG_ID順にSort
		//-----------------------------
		Collections.sort(pdevDetailList, new SJctrArrayGroupIndexComparator());

		//-----------------------------
		// Map定義
		//-----------------------------
		// Drive List
		HashMap driveKeyMap = this.getMapFromList(poolVolCandDataList);

		//-----------------------------
		// 表示用LDEVList作成
		//-----------------------------
		for (iCnt=0; iCnt<poolVolCandList.size(); iCnt++) {

			// LDEVから該当する項目を編集
			SJmoLdevDetail poolVolCand = poolVolCandList.get(iCnt);

			//外部ストレージ割り込み処理
			if(poolVolCand.getByVolumeType() == 1){
				// Volume type 1 takes its key from the external performance map, so an LDEV
				// missing from that map gets "?" and is dropped by the check below.
				strDriveTypekey	= checkExtLdevPerformance(poolVolCand, extLdevPerformance);
			} else{
				//　${Drive Type/RPM}
				strDriveTypekey	= this.toDriveTypeRpmDisplay(poolVolCand, pdevDetailList);
			}

			//　${RAID Level}
			strRaidLevelkey	= comUtil.getLdevUtility().toRaidLevelDisplay(poolVolCand);

			// ${Drive Type/RPM},${RAID Level}いずれかが<?>の場合はPOOL候補しない
			if (   (strDriveTypekey.indexOf("?") == -1)
				&& (strRaidLevelkey.indexOf("?") == -1) ) {

				//初見のDrive Key
				if(!driveKeyMap.containsKey(strDriveTypekey)){
					//初見のDriveの場合はRaidLevelKeyMapを追加する
					HashMap rLMap = new HashMap();
					driveKeyMap.put(strDriveTypekey, rLMap);
				}
				HashMap raidKeyMap = (HashMap)driveKeyMap.get(strDriveTypekey);

				//初見のRaid Key
				if(!raidKeyMap.containsKey(strRaidLevelkey)){
					//初見のRaidLevelの場合はPoolVolCandListを追加する
					ArrayList arList = new ArrayList();
					raidKeyMap.put(strRaidLevelkey, arList);
				}
				ArrayList poolVolList = (ArrayList)raidKeyMap.get(strRaidLevelkey);
				poolVolList.add(poolVolCand);

			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "createSelectPoolBasicData", "Drive:" + strDriveTypekey + ", RaidLev:" + strRaidLevelkey);
			}

		}
	}

	/**
	 *  [概  要]エミュレーションタイプがOpenの場合
	 **/
	public boolean isOpenDPLdevEmuType(int ldevEmuType){
		boolean ret = false;

		if(ldevEmuType == LDEV_OPENV) ret = true;

		return ret;
	}

	/**
	 *  [概  要]エミュレーションタイプがMainFrameの場合
	 **/
	public boolean isMainframeDPLdevEmuType(int ldevEmuType){
		boolean ret = false;

		if(ldevEmuType == LDEV_EMUTYPE_3390A ||
			ldevEmuType == EMUTYPE_6588A ||
			ldevEmuType == LDEV_EMUTYPE_3390V)
		{
			ret = true;
		}

		return ret;
	}

	public String toAutoPoolConfRate(
			SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool,
			int iTierNum)
	{
		//-----------------------------
		// 変数定義
		//-----------------------------
		String strRate					= "?";	//戻り値
		List<Integer> tierRatioList = new ArrayList<Integer>();

		SJcAutoPoolConfig.drivetype eDriveType = null;
		
		tierRatioList = tierInfoSetOfPool.getTierRatio();

		// iTierNum is 1-based; when the pool has fewer tiers than requested the result is a
		// hyphen, and a negative stored ratio leaves "?". For example ratios [50,30] with tier 2
		// give "30", and with tier 3 give "-".
		if( tierRatioList.size() >= iTierNum){
			int itierRatio = tierRatioList.get(iTierNum-1);
			if( itierRatio >= 0){
				strRate = String.valueOf(itierRatio);
			}
		}else{
			strRate = HAIFUN_STR;
		}

		return strRate;
	}

	public static long getCapacity(
			String	str,
			String	strUnit)
	{
		long	rtn		= 0;
		// Capacities are returned in 512-byte blocks, so every KB counts as 2 blocks; for example
		// "1.5" GB gives 1.5*1024*1024*2 = 3145728. For any other unit the text must be a whole
		// number already in blocks, or Long.parseLong throws.
		Double	dSize	= Double.parseDouble(str);

		if (strUnit.equals("TB")) {
			dSize	= dSize * 1024 * 1024 * 1024 * 2;
			rtn	= dSize.longValue();
		}
		else if (strUnit.equals("GB")) {
			dSize	= dSize * 1024 * 1024 * 2;
			rtn	= dSize.longValue();
		}
		else if (strUnit.equals("MB")) {
			dSize	= dSize * 1024 * 2;
			rtn	= dSize.longValue();
		}
		else {
			rtn = Long.parseLong(str);
		}

		return rtn;
	}

	public boolean comparTierInfoSetOfPool(
			SJcAutoPoolConfig.TierInfoSetOfPool tierInfo1,
			SJcAutoPoolConfig.TierInfoSetOfPool tierInfo2)
	{
		boolean bResult = true;
		List tier1LdevIndexList	= null;
		List tier2LdevIndexList	= null;
		int 		iCnt = 0;
		int iIndex = 0;
		
		tier1LdevIndexList = tierInfo1.getAllPoolLDEVIndex();
		// Both lists returned by the getters are sorted in place.
		Collections.sort(tier1LdevIndexList);

		tier2LdevIndexList = tierInfo2.getAllPoolLDEVIndex();
		Collections.sort(tier2LdevIndexList);

		for(iCnt=0; iCnt<tier2LdevIndexList.size(); iCnt++) {
			// binarySearch needs both lists in natural order, which the sorts above provide; this
			// returns true only when every LDEV index of tierInfo2 is also in tierInfo1, so it
			// tests containment, not equality, and an empty tierInfo2 list gives true.
			iIndex = Collections.binarySearch(tier1LdevIndexList, tier2LdevIndexList.get(iCnt));

			if( iIndex < 0){
				bResult = false;
				break;
			}
		}

		return bResult;
	}

	/* remove unavailable LDEV for create pool */
	public boolean checkLdevRsc(List ldevDetailList,List rscUtilLdevList){
		boolean bRet = true;
		int		iCnt	  = 0;
		int     iChkResust = 0;
		SJmoRscUtilLdev	rscUtilLdev;
		// Only the first entry of rscUtilLdevList is used, so the list must hold at least one
		// element or get(0) throws.
		rscUtilLdev = (SJmoRscUtilLdev)rscUtilLdevList.get(0);
		
		for (iCnt=0; iCnt<ldevDetailList.size(); iCnt++) {
			iChkResust = rscUtilLdev.chkEquipLdevID((SJmoLdevIndex)ldevDetailList.get(iCnt));
			if(iChkResust != 0) {
				// Removing from the list being indexed shifts later elements down, so the index is
				// stepped back to recheck the element now at this position; this changes the
				// caller's list in place.
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		}

		bRet = checkPoolVolCand(ldevDetailList);
		
		return bRet;
	}



	public boolean checkInputCapacity(
									String strInput,
									String strMin,
									String strMax
									)

	{
		boolean bRet = false;

		double dInput = Double.parseDouble(strInput);
		double dMin = Double.parseDouble(strMin);
		double dMax = Double.parseDouble(strMax);


		// A zero or negative input is rejected even when the minimum allows it; any non-numeric
		// argument throws NumberFormatException.
		if(dInput >= dMin && dInput <= dMax && dInput > 0){
			bRet = true;
		}

		return bRet;
	}

	/**
	 * [概 要]Pool種別とエミュレーションタイプからPageサイズを算出
	 * @param iPoolEmuType 0:Open 1:MainFrame
	 * @return long(Pageサイズ) 
	 */
	public static long getPageSize( byte byPoolKind, int iPoolEmuType )
	{
		//変数定義
		long lPageSize = 0;

		switch( byPoolKind )
		{
			//-----------
			//Page Size計算(Pool種別:2)
			//-----------
			case 2:
			{
				switch( iPoolEmuType )
				{
					//-----------
					// 1.Open
					//-----------
					case 0:
					{
						//(1)Page Size
						lPageSize = 43008L;

						break;
					}
					//-----------
					// 2.MainFrame
					//-----------
					case 1:
					{
						//(1)Page Size
						lPageSize = 38976L;

						break;
					}
					//-----------
					// 3.Error
					//-----------
					default:
					{
						//ログ出力
						SJctrLogUty.warn("SJctrPoolUtility","getPageSize","System Type Select Error.");

						//Error表示
						SJctrErrorDialog( 107007 );
					}
				}

				break;
			}
			//-----------
			//Page Size計算(Pool種別:8)
			//-----------
			case 8:
			{
				lPageSize = 43008L;

				break;
			}
			//-----------
			//Error
			//-----------
			default:
			{
				//ログ出力
				SJctrLogUty.warn("SJctrPoolUtility","getPageSize","Pool Kind illigal.");

				//Error表示
				SJctrErrorDialog( 107007 );

				break;
			}
		}

		//return
		return lPageSize;
	}

	/**
	 * [概 要]Specified DP-Pool 1個あたりのManage Page個数を算出
	 * @param iPoolEmuType 0:Open 1:MainFrame
	 * @return long(Manage Page個数) 
	 */
	public static long getManagePageSize ( int iPoolEmuType )
	{
		//変数定義
		long lManagePageSize = 0;

		switch( iPoolEmuType )
		{
			//-----------
			// 1.Open
			//-----------
			case 0:
			{
				//(1)Manage Page Size
				lManagePageSize = 100L;

				break;
			}
			//-----------
			// 2.MainFrame
			//-----------
			case 1:
			{
				//(1)Manage Page Size
				lManagePageSize = 100L;

				break;
			}
			//-----------
			// 3.Error
			//-----------
			default:
			{
				//ログ出力
				SJctrLogUty.warn("SJctrPoolUtility","getCreatePoolPage","System Type Select Error.");

				//Error表示
				SJctrErrorDialog( 107007 );
			}
		}

		//return
		return lManagePageSize;
	}


	/**
	 * [概 要]Pool 1個あたりのPage個数を算出
	 * Page個数は１Page未満の小数点切り捨て
	 * @param iPoolEmuType 0:Open 1:MainFrame
	 * @return long(Page個数) 
	 */
	public static long getCreatePoolPages (	byte		byPoolKind,
												int			iPoolEmuType,
												List		selectLdevList,
												boolean		bManage		)
	{
		//変数定義
		long lPoolPages = 0;											//マネージエリア引く前のPool Page
		// An unsupported kind or emulation type makes the page size 0 after the error dialog, and
		// the division in the loop below then throws ArithmeticException.
		long lPageSize	= getPageSize(byPoolKind, iPoolEmuType);		//ページあたりのサイズ

		//-------------------
		//POOL Page数算出
		//-------------------
		//	Pool Vol Sizeから算出
		for ( int iCnt = 0; iCnt < selectLdevList.size(); iCnt++ )
		{
			//変数定義
			long lLdevSizeTmp	= 0;	//LDEVサイズ(KB)
			long lPoolVolPages	= 0;	//Pool 1VOLあたりのPage

			//Pool候補の1つを格納
			SJmoLdevDetail selLdevDetail = (SJmoLdevDetail)selectLdevList.get(iCnt);

			//タイプ別Pool page数算出
			switch( iPoolEmuType )
			{
				//-----------
				// 1.Open
				//-----------
				case 0:
				//-----------
				// 2.MainFrame
				//-----------
				case 1:
				{
					//(1) Block→KBへの変換 (512Byteでブロックなので1024で割ってKBになる、つまりLdevSize(Block) * 512 / 1024 )
					lLdevSizeTmp = (selLdevDetail.getLLDEVLBASize() * 512) / 1024;

					break;
				}
				//-----------
				// 3.その他(エラー)
				//-----------
				default:
				{
					//ログ出力
					SJctrLogUty.warn("SJctrPoolUtility","getCreatePoolPage","System Type Select Error.");

					//Error表示
					SJctrErrorDialog( 107007 );

					break;
				}
			}

			//(2)ページあたりのサイズでLDEV 1個あたりの最大Page数を算出
			lPoolVolPages = lLdevSizeTmp / lPageSize;

			//(3)LDEV 1個あたりのPage数を合計に加算
			lPoolPages = lPoolPages + lPoolVolPages;
		}

		//-------------------
		//Manage Area計算
		//-------------------
		//Manage Areaを持つPoolかどうか
		//(bManage == true && Pool種別が2または8)
		if ( ( bManage ) &&							//bManage == true
			 ( (byPoolKind == POOL_KIND_DP)
			 ||(byPoolKind == POOL_KIND_TI))	)
		{
			// For pool kinds 2 and 8 with bManage set, 100 management pages are subtracted, and
			// the result can be negative when the LDEVs together give fewer than 100 pages.
			lPoolPages = lPoolPages - getManagePageSize(iPoolEmuType);
		}

		//return
		//マネージエリア引いた後のPool Page数を返す
		return lPoolPages;
	}

	/**
	 * [概 要]AutoPool用 Pool作成確認画面⇔詳細画面の表示項目生成処理
	 * @param poolConf Tier情報
	 * @param comUtil Utilityクラス
	 * @param strSystemType ユーザ利用システム区分
	 * @return SJmoPoolDetail="POOL詳細情報"
	 */
	public static SJmoPoolDetail getDispPoolDetail(
											SJcAutoPoolConfig.TierInfoSetOfPool poolConf,
											SJctrComUtility	  comUtil,
											String			  strSystemType
											)
	{
		//--------------------------
		//変数Declare
		//--------------------------
		SJmoPoolDetail	dispDataPoolDtl = new SJmoPoolDetail();	//返却用POOL情報
		long			lblock			= 0;					//Block計算用
		long			lPoolPage		= 0;					//Page数

		//--------------------------
		//PoolカンドデータからPool情報を生成
		//--------------------------
		if (strSystemType.equals("COM_MF")) {

			//-----------------
			// MF Pool
			//-----------------
			//Pool Page
			lPoolPage = poolConf.getTotalPoolPages();
			dispDataPoolDtl.setPoolPages(lPoolPage);

			dispDataPoolDtl.setEmulationType(1);

			dispDataPoolDtl.setPageSize(38976L);
		}
		else {

			//-----------------
			// Open Pool
			//-----------------
			//Pool Page
			lPoolPage = poolConf.getTotalPoolPages();
			dispDataPoolDtl.setPoolPages(lPoolPage);

			dispDataPoolDtl.setEmulationType(0);

			dispDataPoolDtl.setPageSize(43008L);
		}

		return dispDataPoolDtl;
	}


	/**
	 * [概　要]組込されているDriveのType or RPM取得メソッド
	 * Tiering情報のDriveTypeREpmTypeからSetを生成する。
	 */
	public HashSet getDriveTypeRpminPool( ArrayList<SJmoPoolPgKindInfo> poolPgKindList){

		HashSet<Integer> refSet = new HashSet<Integer>();
		if( poolPgKindList != null){
			for( SJmoPoolPgKindInfo alPgKindInfo : poolPgKindList){
				refSet.add(alPgKindInfo.getIDriveAttribute());
			}
		}
		return refSet;
	}

	//[概　要]POOL新規作成時( Plan / Use )にLDEV候補選択時、LDEV容量をページ値に換算して返却する。
	public long toPageValueinLdevCapacity( SJmoLdevDetail ldevDetail, SJmoPoolDetail poolDetail, SJctrComUtility comUtil){

		long lretValue = 0;
		long lPageSize = 0;

		// LDEV-LBAサイズ(Block)を取得します。
		long ldevLBASize = ldevDetail.getLLDEVLBASize();

		// DPVOL or UsePoolでPageSizeが変わるので場合分け
		if( POOL_KIND_DP == poolDetail.getPoolKind() ){	// DPVOLの場合
			if( SJctrLdevUtility.isOpenVolume(ldevDetail) ){	// OPENボリュームの場合
				lPageSize = 43008L;
			}else if( SJctrLdevUtility.isMFVolume(ldevDetail) ){	// MFボリュームの場合
				lPageSize = 38976L;
			}
		}else if( POOL_KIND_TI == poolDetail.getPoolKind() ){	// UsePoolの場合
			lPageSize = 43008L;
		}

		// An LDEV that is neither Open nor MF on kind 2, or a pool of any other kind, leaves the
		// page size 0, and then the result is 0 pages instead of a division by zero.
		long pageSize = comUtil.getCapacityUtility().valueOf(lPageSize, SJctrCapacityUtility.UNIT.KB);

		if( pageSize > 0  ){
			// The page size is compared with the raw LBA block count, so both must come out in the
			// same unit from valueOf for the floor to count whole pages.
			lretValue = (long) Math.floor((double) ldevLBASize / pageSize);
		}

		return lretValue;
	}


	/**
	 * AutoPool情報からTier情報への組込可能LDEV候補を算出する。
	 * @param ldevList
	 * @return 組込可能なLDEVのList
	 */
	public static List getAutoAvailableLdevInfo(List<SJmoLdevDetail> ldevList){
		List<SJmoLdevDetail> autoLdevDtlList = new ArrayList<SJmoLdevDetail>();

		SJmoLdevDetail ldevDtlTmp;
		// DPVOL/UsePoolに対して選べないLDEVは以下
		// 外部ストレージLDEV(Universal Volume Manager/VirtualStorage,IoSW含む)
		// 仮想ボリューム/IsMode_ONフラグ有り
		for(int iCnt = 0 ; iCnt < ldevList.size() ; iCnt++ ){
			ldevDtlTmp = ldevList.get(iCnt);
			// Only LDEVs that are not external, not external MF, not virtual-support and not in
			// virtual mode are kept; a new list is returned and the input is left as it is.
			if( !ldevDtlTmp.getbExternalVolume()
					&& !ldevDtlTmp.getbExternalMfVolume()
					&& !ldevDtlTmp.getBVirtSupport()
					&& !ldevDtlTmp.getBVirtMode() )
			{
				autoLdevDtlList.add(ldevDtlTmp);
			}
		}

		return autoLdevDtlList;
	}


	/**
	 * AutoPool情報へのPool作成に利用可能なパリティグループ取得<br>
	 * FB4が101-16,484、16,641-17,152のものは選択不可
	 * <br>
	 * @param pgList パリティグループのList
	 * @return List<SJmoPgIndex> 利用可能なパリティグループ
	 */
	public static List getAutoAvailablePgInfo(List<? extends SJmoPgIndex> pgList){
		List<SJmoPgIndex> autoPgIdxList = new ArrayList<SJmoPgIndex>();

		SJmoPgIndex pgIdxTmp;
		int iFb4;

		// DPVOL/UsePoolに対して選べないLDEVは以下
		// 外部ストレージPG(Universal Volume Manager/VirtualStorage,IoSW等々)
		// 仮想PG
		
		for(int iCnt = 0 ; iCnt < pgList.size() ; iCnt++ ){
			pgIdxTmp = pgList.get(iCnt);
			iFb4 = pgIdxTmp.getFB4();
			// A parity group is kept only when FB4 falls outside both excluded bands, 101..16484
			// and 16641..17152, inclusive at both ends; for example 100, 16485 and 17153 pass,
			// while 101 and 17152 do not.
			if( (iFb4 < 101 || iFb4 > 16484) && (iFb4 < 16641 || iFb4 > 17152) ) {
				autoPgIdxList.add(pgIdxTmp);
			}
		}

		return autoPgIdxList;
	}


	/**
	 * modelから指定種別のデータを取得する
	 */
	public List<Object> getModelInfo(SJctrDataController dc, SJmoGetKind_IF kind){
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetRange_IF range = null;
		ArrayList< SJmoSearchTerm_IF >	filterList = new ArrayList< SJmoSearchTerm_IF >();
		SJmoGetDirect	direct = new SJmoGetDirect( kind, range, filterList );
		SJctrGetDirectWrapper	directWrapper = new SJctrGetDirectWrapper( direct );
		wrapperSet.add(directWrapper);
		Map<SJctrGetDirectWrapper, List<?> > dataMap = dc.getProxy().getDataInf(wrapperSet);

		// The cast is unchecked; the proxy's reply for this single request is looked up by the
		// same wrapper instance that was sent.
		return (List<Object>)dataMap.get(directWrapper);
	}

	/**
	 * 管理するDriveタイプキーのSet群から外部ストレージPoolのDriveTypeキーを差し替える。
	 * @param driveMap	引数　GetDataSet<String, ArrayList<ArrayList<SJmoLdevDetail>>>
	 * @return			out	差し替えたSet群
	 */
	public Set<String> getAllDriveTypeMapKey(HashMap driveMap){

		// 戻り値
		Set<String> retSet;

		// 外部ストレージのキー(Tier1-Tier3)
		List<String> extDriveTypeList = new ArrayList<String>();
		// The three external tier keys, highest first, must match exactly the strings
		// getExtLdevPerformanceDisplay produces with the flag set, or removeAll will not find
		// them.
		extDriveTypeList.add(getExtLdevPerformanceDisplay(Short.parseShort("2"), true));	//Tier1
		extDriveTypeList.add(getExtLdevPerformanceDisplay(Short.parseShort("0"), true));	//Tier2
		extDriveTypeList.add(getExtLdevPerformanceDisplay(Short.parseShort("1"), true));	//Tier3

		boolean bDelFlg = false; // 処理フラグ

		// 引数のSetを取得する。
		retSet = new HashSet<String>(driveMap.keySet());

		// キー群から外部ストレージ分のキーを削除する。
		bDelFlg = retSet.removeAll(extDriveTypeList);

		// 外部Driveタイプの必要がある場合のみ処理する。
		if(bDelFlg){
			// 外部Drive分のKeyを追加する。
			retSet.add(getExtLdevPerformanceDisplay(Short.parseShort("0"), false)); //外部Drive
		}

		return retSet;
	}

	/**
	 * [概要]
	 * プール情報からRelocation Speedを表示文字列に変換する
	 * <br>
	 */
	public String toRelocationSpeedDisplay(
							SJmoPoolDetail	poolDetail
						)
	{
		/************************************************************************************
		 *	Local Variable
		 ************************************************************************************/
		String		strRelocationSpeed		= "?";


		/************************************************************************************
		 *	Process
		 ************************************************************************************/
		if( poolDetail!=null ){

			if ( isPoolTypeHDT(poolDetail) ) {

				// Get Relocation Speed
				byte byRelocationSpeed = poolDetail.getByRelocationSpeed();

				strRelocationSpeed = this.toRelocationSpeedDisplay(byRelocationSpeed);
			}
			else {

				// Relocation Speed (No Applicable value)
				strRelocationSpeed = HAIFUN_STR;

			}

		}


		// The display string is routed through getCache with RELOCATION_SPEED, the same weak map
		// the byte overload uses, so repeated pools with the same speed can share one string
		// instance.
		return getCache(strRelocationSpeed, RELOCATION_SPEED);
	}

	/**
	 * [概要]
	 * プール情報のRelocation SpeedからDisplay文字列(Relocation Speed)に変換する
	 * <br>
	*/
	public String toRelocationSpeedDisplay( byte byRelocationSpeed )
	{
		/************************************************************************************
		 *	Local Variable
		 ************************************************************************************/
		String		formatSpeed;
		String		key;

		formatSpeed = "?";
		// Valid speeds run 1..RELOCATION_SPEED_MAX and index RELOCATION_SPEED_GUIDANCE_KEY
		// directly, so that array needs at least MAX+1 entries with slot 0 unused; a speed of 0 or
		// above MAX is logged and shown as the number followed by "(?)".
		if (byRelocationSpeed < 1 || byRelocationSpeed > RELOCATION_SPEED_MAX) {
			//無効値の場合はログを残す
			SJctrLogUty.warn("SJctrPoolUtility","toRelocationSpeedDisplay","byRelocationSpeed is" + byRelocationSpeed);
		}
		else {
			key = RELOCATION_SPEED_GUIDANCE_KEY[byRelocationSpeed];
			formatSpeed = guidanceHandle.getGuidance(key);
		}
		// Format is "<number>(<guidance>)", for example speed 3 gives "3(" plus guidance text plus
		// ")"; invalid speeds keep the number and show "?" inside the brackets.
		String ret = String.format("%d(%s)", byRelocationSpeed, formatSpeed);
		return getCache(ret, RELOCATION_SPEED);
	}

	/**
	 * [概要]
	 * プール情報からRelocation Speed及びActual Relocation Speedを表示文字列に変換する
	 * <br>
	 * @param	poolDtl				: プール情報
	 * @param	pbTSMMonitor		: 対象プールのActual Relocation Speed値
	 * @return	displayString	表示文字列
	*/
	public String toRelocationSpeedActual(
							SJmoPoolDetail				poolDtl,
							POOLgetPbTSMMonitorOperationInfo	pbTSMMonitor
						)
	{
		// With a null pool the speed part stays "?(?)", and with a null monitor the actual part
		// stays "?", so the result always has the "x / y MB/s" shape unless the pool is not HDT.
		String strRelocationSpeed = "?(?)";
		String strRelocationSpeedActual = "?";

		if ( poolDtl != null ) {
			// A non-HDT pool returns the bare hyphen at once, even when monitor data is supplied.
			if ( !isPoolTypeHDT(poolDtl) ) {
				return HAIFUN_STR;
			}

			// Get Relocation Speed
			strRelocationSpeed = this.toRelocationSpeedDisplay(poolDtl.getByRelocationSpeed());
		}

		if ( pbTSMMonitor != null ) {
			// Actual Relocation Speed
			long relocationSpeedActual = pbTSMMonitor.getLRelocationSpeedRate();
			strRelocationSpeedActual = Long.toString(relocationSpeedActual);
		}

		// Relocation Speed / Actual
		String strRet = String.format("%s / %s MB/s", strRelocationSpeed, strRelocationSpeedActual);

		return strRet;
	}

	/**
	 * [概要]
	 * プールの情報を表すPOOL_OPTION_FLAGの特定のビットを読み取り、表示文字列に変換する
	 * @param	poolDtl				: プール情報
	 * @param	poolOptionKey		: POOL_OPTION_FLAGを解釈する ORパラメータ
	 * @return	表示文字列
	 * @see		SJmoPoolDetail
	*/
	public String toPoolSystemOptionDisplay( SJmoPoolDetail poolDtl, long poolOptionKey )
	{
		String ret = "?";

		if ( poolDtl == null ) {
			return ret;
		}

		// Use Poolは対象外とする。
		if ( poolDtl.getPoolKind() == POOL_KIND_TI ) {
			// N/A
			return HAIFUN_STR;
		}

		long opt = poolDtl.getLPoolOptionFlag() & poolOptionKey;

		// Any overlap between the flag and the key counts as yes, so a key with several bits means
		// "any of these bits is set".
		if ( opt != 0 ) {
			ret = STR_YES;
		}
		else {
			ret = STR_NO;
		}

		return ret;
	}

	/**
	 * [概要]
	 * プールの情報を表すIEncryptより暗号化設定状態を表す文字列を返す。
	 * @param	poolDtl				: プール情報
	 * @return	表示文字列
	 * @see		SJmoPoolDetail
	*/
	public String getPoolEncryptionString( SJmoPoolDetail poolDtl )
	{
		String ret = "?";

		if ( poolDtl == null ) {
			return ret;
		}

		int poolEncrypt = poolDtl.getIEncrypt();

		// 一括暗号
		if ( (poolEncrypt & 8) == 8 ) {
			ret = "-";
		} else if(poolEncrypt == 4) {
			ret = "-";
		}
		// 有効
		else if ( poolEncrypt == 2 ) {
			ret = guidanceHandle.getGuidance( "ENABLED" );
		}
		// 無効
		else if ( poolEncrypt == 1 ) {
			ret = guidanceHandle.getGuidance( "DISABLED" );
		}
		// NONE
		else if ( poolEncrypt == 0 ) {
			ret = "-";
		}
		else {
			ret = guidanceHandle.getGuidance("MIXED");
		}

		return ret;
	}

	/**
	 * [概　要]LDEVのAttributeがDMでないかどうかをCheckします
	 * @param ldevDetailList Data Pool候補のList
	 * @return DMでないLDEVがPool候補の条件を満たす場合はtrue
	 */
	public boolean checkNoDmAttribute(List<SJmoLdevDetail> ldevDetailList) {

		return checkPoolVolCand(getNoDmAttributeList(ldevDetailList));
	}

	/**
	 * DMでないデータのみを抜き出し、新しいListで返します。
	 * @param ldevDetailList
	 * @return DMでないLDEVのList
	 */
	public List<SJmoLdevDetail> getNoDmAttributeList(List<SJmoLdevDetail> ldevDetailList) {

		ArrayList<SJmoLdevDetail> notDmPoolVolList =
				new ArrayList<SJmoLdevDetail>(ldevDetailList.size());

		for(SJmoLdevDetail ldev: ldevDetailList) {
			if(!ldev.getBDM()){
				notDmPoolVolList.add(ldev);
			}
		}

		return notDmPoolVolList;
	}

    public List<SJmoPgIndex>  checkUnusableNfCompressionPg(SJmoPoolIndex poolIndex,
											            		List<SJmoLdevDetail> ldevDetailList,
											            		List<SJmoPgDetail> pgDetailList,
											            		List<SJmoPgLdevInfo> pgLdevInfoList){
        //入力パラメータチェック
        if( ( ldevDetailList == null ) || ( pgDetailList == null ) || ( pgLdevInfoList == null ) ){
            // Only a warning and a dialog follow; if the dialog returns, the null list is used
            // below and throws NullPointerException.
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkUnusableNfCompressionVolume", "ldevDetailList="+ldevDetailList+";pgDetailList="+pgDetailList+";pgLdevInfoList="+pgLdevInfoList);
            SJctrErrorDialog(107023);
        }

        //-----------------------------------------------------------
        //検索
        //-----------------------------------------------------------
        //返却リストを生成
        List<SJmoPgIndex> retList=new ArrayList<SJmoPgIndex>(pgDetailList.size());
        //全PGを取り出す
        for(SJmoPgDetail pgDetail:pgDetailList){
        	//仮想化モードのPGのみ対象とする
        	if(!(pgDetail.getBVirtSupport()&&pgDetail.getBVirtMode())){
	        	continue;
	        }
            //PGに含まれるLDEV情報を検索
            int pgLdevInfoIndex=Collections.binarySearch(pgLdevInfoList,pgDetail);
            // pgLdevInfoList must be sorted by the PG order for binarySearch. A PG with no LDEV
            // info is counted as unusable, not skipped.
            if(pgLdevInfoIndex<0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "checkUnusableNfCompressionVolume", "pgLdevInfo Search error:"+pgDetail.toString());
                //エラーデータを戻り値に含める
				retList.add(pgDetail);
                continue;
            }
            SJmoPgLdevInfo pgLdevInfo=pgLdevInfoList.get(pgLdevInfoIndex);
            //取り出したPGレコードに含まれるLDEV全てについてループ
            List<SJmoLdevIndex> ldevIndexList=pgLdevInfo.getAlLdevIndex();
            boolean flgExcludePG=false;
            for(SJmoLdevIndex ldevIndex:ldevIndexList){
                //LDEVの詳細情報を検索
                int ldevDetailIndex=Collections.binarySearch(ldevDetailList,ldevIndex);
                //LDEV詳細が存在しない場合はエラー
                if(ldevDetailIndex<0){
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkUnusableNfCompressionVolume", "ldevDetail Search error:"+ldevIndex.toString());
                    //エラーデータを戻り値に含める
					retList.add(pgDetail);
                    break;
                }
                //取り出したLDEVがプールボリュームの場合は所属プールをチェックする
                SJmoLdevDetail ldevDetail=ldevDetailList.get(ldevDetailIndex);
                // Only the first pool volume found decides for the PG; the loop breaks whether or
                // not it belongs to the target pool, so later LDEVs are never checked.
                if(ldevDetail.getbPoolVol()){
                    //対象プールに所属するかチェック
                    if((poolIndex==null)||(poolIndex.getPoolId()!=ldevDetail.getSPoolID())){
                        //プールボリュームが属するプールIDが対象のプールIDと異なる場合、そのPGは候補から除く
                        retList.add(pgDetail);
                        break;
                    }
                    break;
                }
            }
        }
        //リストのソートを実行
        Collections.sort(retList);
        return retList;
    }
    
    public List<SJmoLdevDetail> checkUnusableNfVolume(List<SJmoPgIndex>  UnusableNfPgList,List<SJmoLdevDetail>  poolVolCandList){
    	//返却リストを生成
    	List<SJmoLdevDetail> retList=new ArrayList<SJmoLdevDetail>(poolVolCandList.size());
   	    //全LDEVを取り出す
    	for(SJmoLdevDetail ldevDetail:poolVolCandList){
    		//使用不可PGリストからLDEVのPGを検索
    		SJmoPgIndex pgIndex=new SJmoPgIndex();
    		pgIndex.setFB4(ldevDetail.getIFB4());
    		pgIndex.setPG(ldevDetail.getIPG());
    		// UnusableNfPgList must be sorted, as checkUnusableNfCompressionPg returns it, or
    		// unusable PGs may be missed.
    		int searchPgIndex=Collections.binarySearch(UnusableNfPgList,pgIndex);
    		//検索したLDEVのPGが存在しない場合、LDEVは候補
    		if(searchPgIndex<0){
    			retList.add(ldevDetail);
    		}
    	}
    	
    	//プールボリューム候補チェック
    	checkPoolVolCand(retList);
    	
    	return retList;
    }
    
    public List<SJmoLdevDetail> checkFullAllocationDpVolume(SJmoPoolDetail poolDetail,
            List<SJmoHDPRelationByPool> hdpRelationByPoolList,
            List<SJmoLdevDetail> poolVolCandList){
		//プール種別が8の場合は候補をそのまま返す
		if(poolDetail.getPoolKind()==POOL_KIND_TI){
			// Pool kind 8 skips the full-allocation filter and returns the caller's list itself.
			return poolVolCandList;
    	}
		
		//V-VOL情報リストを取り出す
        int search=Collections.binarySearch(hdpRelationByPoolList,poolDetail);
        if(search<0){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkFullAllocationDpVolume", "POOL ID = "+poolDetail.toString());
            SJctrErrorDialog(107023);
        }
        // If the search failed and the dialog returned, a negative index here throws
        // IndexOutOfBoundsException.
        SJmoHDPRelationByPool hdpbypool=hdpRelationByPoolList.get(search);
        List<SJmoHDPRelation> hdpRelationPoolList=hdpbypool.getAlDPVOLInfo();
        
        //一つでもFull Allocation V-VOLがあればチェックを行う
        boolean fullAllocationFlg = false;
		for(SJmoHDPRelation hdpRelation:hdpRelationPoolList){
			// The check tests one bit of the swap control flags; a single V-VOL with the bit set
			// is enough to drop virtual-mode LDEVs from the candidates.
			if( ( hdpRelation.getLSwapControlFlg() & 0x10000000L ) != 0 ){
				fullAllocationFlg = true;
				break;
			}
		}
		
		//一つもFull Allocation V-VOLがなければ、プールボリューム候補は変わらない
		if(!fullAllocationFlg){
			return poolVolCandList;
		}
		
		//返却リストを生成
    	List<SJmoLdevDetail> retList=new ArrayList<SJmoLdevDetail>(poolVolCandList.size());
   	    //全LDEVを取り出す
    	for(SJmoLdevDetail ldevDetail:poolVolCandList){
    		//仮想化モードのLDEVは候補外
    		if( (ldevDetail.getBVirtSupport())&&(ldevDetail.getBVirtMode()) ){
    			continue;
    		}
    		//それ以外のみ候補
    		retList.add(ldevDetail);
    	}
    	
    	//プールボリューム候補チェック
    	checkPoolVolCand(retList);
    	
    	return retList;
}
    
    /**
     * 実使用量から判定してシュリンク可否判定チェック<br>
     * <br>
     * @param poolDtl プールデータ
     * @param shrinkPoolVolInfList 候補プールボリューム情報リスト
     * @param poolVolInfList プールボリューム情報リスト
     * @param ldevDetailList LDEV詳細リスト
     * @param vdevDetailList VDEV詳細リスト
     * @param pgDetailList PG詳細リスト
     * @return true:シュリンク可
     */
    public boolean checkShrinkableFromActualUsedToShrinkPool(SJmoPoolDetail poolDtl
                                                            ,List<SJmoPoolVolInfo> shrinkPoolVolInfList
                                                            ,List<SJmoPoolVolInfo> poolVolInfList
                                                            ,List<SJmoLdevDetail> ldevDetailList
                                                            ,List<SJmoVdevDetail> vdevDetailList
                                                            ,List<SJmoPgDetail> pgDetailList){
        //シュリンク候補ボリュームが存在しないか、プールページ数が実ページ数以下の場合はチェックしない
        if((shrinkPoolVolInfList.size() == 0) || (poolDtl.getPoolPages() <= poolDtl.getLPoolActualPages())){
            // With no candidates, or when the pool pages are no more than the actual pages, there
            // is nothing to check and the shrink is allowed.
            return true;
        }

        //シュリンク可否チェックを行う
        return checkShrinkableFromActualUsed(poolDtl, shrinkPoolVolInfList, poolVolInfList, ldevDetailList, vdevDetailList, pgDetailList);
    }
    
    /**
     * 実使用量から判定してシュリンク可否判定チェック<br>
     * <br>
     * @param poolDtl プールデータ
     * @param shrinkPoolVolInfList 候補プールボリューム情報リスト
     * @param poolVolInfList プールボリューム情報リスト
     * @param ldevDetailList LDEV詳細リスト
     * @param vdevDetailList VDEV詳細リスト
     * @param pgDetailList PG詳細リスト
     * @return true:シュリンク可
     */
    private boolean checkShrinkableFromActualUsed(SJmoPoolDetail poolDtl
                                                            ,List<SJmoPoolVolInfo> shrinkPoolVolInfList
                                                            ,List<SJmoPoolVolInfo> poolVolInfList
                                                            ,List<SJmoLdevDetail> ldevDetailList
                                                            ,List<SJmoVdevDetail> vdevDetailList
                                                            ,List<SJmoPgDetail> pgDetailList){
		// Both values are estimates for the pool after the listed volumes are removed; the check
		// is only as good as the sorted lookup lists passed in.
		long afterShrinkActualUsed = getAfterShrinkActualUsed(poolDtl, shrinkPoolVolInfList, ldevDetailList, pgDetailList);
		long afterShrinkActualTotal = getAfterShrinkActualTotal(poolDtl, shrinkPoolVolInfList, poolVolInfList, ldevDetailList, vdevDetailList);

		//実使用量が閾値%以内であればシュリンク可
        if(afterShrinkActualUsed <= ((afterShrinkActualTotal * poolDtl.getSPoolDepletionThreshold()) / 100 )){
            return true;
        }

        //シュリンク不可
        return false;
    }
    
    /**
     * シュリンク可判定チェック<br>
     * <br>
     * @param poolDtl プールデータ
     * @param shrinkPoolVolInfList 候補プールボリューム情報リスト
     * @param poolVolInfList プールボリューム情報リスト
     * @param ldevDetailList LDEV詳細リスト
     * @param vdevDetailList VDEV詳細リスト
     * @param pgDetailList PG詳細リスト
     * @return シュリンク可プールボリューム情報リスト
     */
    public List<SJmoPoolVolInfo> getShrinkablePoolVolFromActualUsed(SJmoPoolDetail poolDtl
                                                            ,List<SJmoPoolVolInfo> shrinkPoolVolInfList
                                                            ,List<SJmoPoolVolInfo> poolVolInfList
                                                            ,List<SJmoLdevDetail> ldevDetailList
                                                            ,List<SJmoVdevDetail> vdevDetailList
                                                            ,List<SJmoPgDetail> pgDetailList){
        //シュリンク候補ボリュームが存在しないか、プールページ数が実ページ数以下の場合は候補すべて戻す
        if((shrinkPoolVolInfList.size() == 0) || (poolDtl.getPoolPages() <= poolDtl.getLPoolActualPages())){
            // This returns the caller's own list, not a copy, so a change to the result changes
            // the input too.
            return shrinkPoolVolInfList;
        }

        //シュリンク可能なボリュームを抽出する
        List<SJmoPoolVolInfo> retList = new ArrayList<SJmoPoolVolInfo>(shrinkPoolVolInfList.size());
        //１ｖｏｌごとにチェック
        List<SJmoPoolVolInfo> checkPoolVolList = new ArrayList<SJmoPoolVolInfo>(1);
        // One list of size one is reused for each candidate by setting slot 0, so every volume is
        // judged on its own and not together with the other candidates.
        checkPoolVolList.add(null);
        for(SJmoPoolVolInfo checkPoolVol: shrinkPoolVolInfList){
        	checkPoolVolList.set(0, checkPoolVol);
        	// Volumes that pass on their own may still fail if shrunk together, because each check
        	// leaves out only one volume.
        	if(checkShrinkableFromActualUsed(poolDtl, checkPoolVolList, poolVolInfList, ldevDetailList, vdevDetailList, pgDetailList)){
        		retList.add(checkPoolVol);
        	}
        }

        return retList;
    }

    
    /**
     * 縮退後に使用される推定物理使用量を取得<br>
     * <br>
     * @param poolDtl プールデータ
     * @param poolVolInfList 縮退対象プールボリューム情報リスト
     * @param ldevDetailList LDEV詳細リスト
     * @param pgDetailList PG詳細リスト
     * @return 物理使用量（ページ）
     */
    public long getAfterShrinkActualUsed(SJmoPoolDetail poolDtl
                                        ,List<SJmoPoolVolInfo> poolVolInfList
                                        ,List<SJmoLdevDetail> ldevDetailList
                                        ,List<SJmoPgDetail> pgDetailList){
        //戻値
        long ret = 0;

        //縮退Volの削減ページ数
        long shrinkVolReducePage = 0;

        //プールの削減率（1/10%単位）
        long poolReducedRate = 0;

        //プール全体の削減率の算出(1/10%単位)
        BigInteger logicalUsedBlock = BigInteger.valueOf(poolDtl.getLPoolFmcLogicalUsedSubBlocks());
        BigInteger actualUsedBlock = BigInteger.valueOf(poolDtl.getLPoolFmcActualUsedSubBlocks());
        //0割防止
        if(0 < logicalUsedBlock.longValue()){
            // The reduction rate is in tenths of a percent: logical 1000, actual 400 gives
            // (1000-400)*1000/1000 = 600, which is 60.0%. If actual is larger than logical the
            // rate goes negative.
            BigInteger biPoolReduced = logicalUsedBlock.subtract(actualUsedBlock);
            biPoolReduced = biPoolReduced.multiply(BigInteger.valueOf(1000));
            biPoolReduced = biPoolReduced.divide(logicalUsedBlock);
            poolReducedRate = biPoolReduced.longValue();
        }

        //縮退Volの削減分を算出
        for(SJmoPoolVolInfo poolVolInfo:poolVolInfList){
            //ボリューム情報取得
            SJmoLdevDetail ldevDetail = getLdevDetail(ldevDetailList, poolVolInfo);
            if(ldevDetail == null){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getAfterShrinkActualUsed", "ldevDetail search error:"+poolVolInfo.toString());
                SJctrErrorDialog(107023);
            }

            //ＰＧ詳細取得
            SJmoPgDetail pgDetail = getPgDetail(pgDetailList, ldevDetail);
            if(pgDetail == null){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getAfterShrinkActualUsed", "pgDetailList search error:"+poolVolInfo.toString());
                SJctrErrorDialog(107023);
            }

            //対象のボリュームタイプ・ドライブタイプのみ算出対象とする
            if((ldevDetail.getByVolumeType() != 1) && (pgDetail.getDriveType() == 9)){
                //切り上げ計算する
                shrinkVolReducePage += (long)Math.ceil((poolVolInfo.getLPoolVolUsedPages() * poolReducedRate) / 1000.0d);
            }
        }

        //縮退後の物理使用量算出
        ret = poolDtl.getLPoolActualUsedPages() + shrinkVolReducePage;

        //プール使用ページ数を上限とする
        if(ret > poolDtl.getPoolUsedPages())
        {
		// The estimate can never be more than the pages the pool really uses, whatever the added
		// savings come to.
		ret = poolDtl.getPoolUsedPages();
        }
        
        return ret;
    }
    
    /**
     * LDEV詳細取得<br>
     * <br>
     * @param ldevDetailList LDEV詳細リスト
     * @param ldevIndex LDEVインデックス
     * @return LDEV詳細
     */
    public SJmoLdevDetail getLdevDetail(List<SJmoLdevDetail> ldevDetailList, SJmoLdevIndex ldevIndex){
        //戻値
        SJmoLdevDetail ret = null;

        //インデックス取得
        int listIndex = Collections.binarySearch(ldevDetailList, ldevIndex);
        if(listIndex >= 0){
            ret = ldevDetailList.get(listIndex);
        }

        return ret;
    }
    
    /**
     * ＰＧ詳細取得<br>
     * <br>
     * @param pgDetailList PG詳細リスト
     * @param ldevDetail LDEV詳細
     * @return PG詳細
     */
    public SJmoPgDetail getPgDetail(List<SJmoPgDetail> pgDetailList, SJmoLdevDetail ldevDetail){
        //インデックス作成
        SJmoPgIndex pgIndex = new SJmoPgIndex();
        pgIndex.setFB4(ldevDetail.getIFB4());
        pgIndex.setPG(ldevDetail.getIPG());
        
        return getPgDetail(pgDetailList, pgIndex);
    }
	
    /**
     * ＰＧ詳細取得<br>
     * <br>
     * @param pgDetailList PG詳細リスト
     * @param pgIndex PGインデックス
     * @return PG詳細
     */
    public SJmoPgDetail getPgDetail(List<SJmoPgDetail> pgDetailList, SJmoPgIndex pgIndex){
        //戻値
        SJmoPgDetail ret = null;

        //インデックス取得
        int listIndex = Collections.binarySearch(pgDetailList, pgIndex);
        if(listIndex >= 0){
            ret = pgDetailList.get(listIndex);
        }

        return ret;
    }

    /**
     * VDEV詳細取得<br>
     * <br>
     * @param vdevDetailList VDEV詳細リスト
     * @param pgIndex PGインデックス
     * @return VDEV詳細
     */
    public SJmoVdevDetail getVdevDetail(List<SJmoVdevDetail> vdevDetailList, SJmoPgIndex pgIndex){
        //戻値
        SJmoVdevDetail ret = null;

        //インデックス取得
        int listIndex = Collections.binarySearch(vdevDetailList, pgIndex, PGINDEX_COMPARATOR);
        if(listIndex >= 0){
            ret = vdevDetailList.get(listIndex);
        }

        return ret;
    }
    
    /**
     * 縮退後の物理容量（ページ）を取得<br>
     */
    public long getAfterShrinkActualTotal(SJmoPoolDetail poolDtl,
			List<SJmoPoolVolInfo> shrinkPoolVolInfList,
			List<SJmoPoolVolInfo> poolVolInfList,
			List<SJmoLdevDetail> ldevDetailList, List<SJmoVdevDetail> vdevDetailList) {
        // 戻値
		long AfterShrinkActualTotal = 0L;
		// 先頭プールボリューム縮退時に差し引く容量
		long headPoolVolCap = 0L;
		// PGインデックスごとのプールボリューム容量
		Map<Integer, Long> poolVolCapMap = new HashMap<Integer, Long>(poolVolInfList.size());
		// PGインデックスごとのPG容量
		Map<Integer, Long> pgActCapMap = new HashMap<Integer, Long>(vdevDetailList.size());
		// 全てのプールボリュームを対象ループ
		for (SJmoPoolVolInfo poolvol : poolVolInfList) {
			//縮退対象のPool VOLは対象外
        	int shrinkPoolVolIndex = Collections.binarySearch(shrinkPoolVolInfList, poolvol);
            // shrinkPoolVolInfList must be sorted in the order that SJmoPoolVolInfo compares by,
            // or binarySearch can miss volumes that are being removed and count them in the total.
            if(shrinkPoolVolIndex >= 0)
            {
            	//縮退対象が先頭プールボリュームの場合は差し引く容量を設定
            	if(poolvol.isHeadPoolVol())
            	{
            		// This is a flat 100 pages, not the head volume's own size, and it is taken
            		// off once however many head volumes are in the shrink list.
            		headPoolVolCap = 100L;
            	}
            	continue;
            }
            //プールボリュームに紐づくLDEV情報取得
			SJmoLdevDetail ldevDetail = getLdevDetail(ldevDetailList, poolvol);
			if (ldevDetail == null) {
				SJctrLogUty.warn(this.getClass().getSimpleName(),
						"getlAfterShrinkActualTotal",
						"ldevDetailList Search error:" + poolvol.toString());
				SJctrErrorDialog(107023);
			}
			// プールボリュームに紐づくPGindex情報作成
			SJmoPgIndex searchPg = new SJmoPgIndex();
			searchPg.setFB4(ldevDetail.getIFB4());
			searchPg.setPG(ldevDetail.getIPG());
			// PGインデックス取得
			int pgIndex = searchPg.getIndex();
			//Mappingから既にPGに所属するVOlが存在するか確認
			Long pgActCap = poolVolCapMap.get(pgIndex);
			//存在しない場合は新たに容量を登録
			if (pgActCap == null) {
				pgActCap = poolvol.getLPoolVolPages();
			} else {
				//存在する場合はそこに追加する
				pgActCap += poolvol.getLPoolVolPages();
			}
			poolVolCapMap.put(pgIndex, pgActCap);
			
			// The PG capacity is worked out only once per PG index, so PGs shared by several pool
			// volumes do not look up the VDEV again.
			if( !pgActCapMap.containsKey(pgIndex)) {
				// VDEV詳細情報からPGのページ数を算出
				SJmoVdevDetail vdevDtl = getVdevDetail(vdevDetailList, searchPg);
				if (vdevDtl == null) {
					SJctrLogUty.warn(this.getClass().getSimpleName(),
							"getlAfterShrinkActualTotal",
							"vdevDetailList Search error:" + searchPg.toString());
					SJctrErrorDialog(107023);
				}
				// Vdevから容量を取得
				// LBA→KB変換→page換算
				long pgPage = vdevDtl.getLVdevPhyMaxLba() / 2L / poolDtl
						.getPageSize();
				pgActCapMap.put(pgIndex, pgPage);
			}
		}
		// Mapのキーで一個づつ計算
		for (Integer pgIndex : poolVolCapMap.keySet()) {
			// プールボリューム容量和とPG容量の少ない方を加算
			long poolVolCap = poolVolCapMap.get(pgIndex);
			// Every key of poolVolCapMap was also put into pgActCapMap in the same loop pass, so
			// this unboxing finds a value unless the VDEV lookup failed and the dialog call
			// returned.
			long pgCap = pgActCapMap.get(pgIndex);
			AfterShrinkActualTotal += Math.min(poolVolCap, pgCap);

			if (pgCap < poolVolCap) {
				//PG容量を超える場合は固定値を差し引く
				AfterShrinkActualTotal -= 0x0b6e;
			}
		}
		// 先頭プールボリューム縮退時の容量を引く
		AfterShrinkActualTotal -= headPoolVolCap;
        return AfterShrinkActualTotal;
	}

    /**
     * プール全体の基本使用可能容量の文字列表示
     *
     * @param poolDetail プール詳細
     * @param strCapaUnit 文字列表示で使う単位
     * @param comUtil 共通ユーティリティクラス
     * @return 基本使用可能容量の文字列表示
     */
    public String toPoolTotalBasicUsableCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil)
    {
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;
        int iEmulation = 0;
        long lPoolPages = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;

        // 基本的な判定処理とプール容量の取得
        if( poolDetail != null )
        {
            // 基本VOL初期化前のプールでハイフンを設定する
            if( 0 == poolDetail.getLPoolFmcActualPages() )
            {
                // Pools with no actual pages show a hyphen, read from the shared string cache.
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            // Emulation Type値の決定
            iEmulation = changeEmulationType(iEmulation);
            if(iEmulation == -1)
            {
                return getCache("?", POOL_CAPACITY);
            }
            lPoolPages = poolDetail.getLPoolActualPages();
            if ( selCapaUnit.equals( SJctrCapacityUtility.UNIT.PAGE ) )
            {
                stRtn = Long.toString( lPoolPages );
            }
            else
            {
                // Emulation Type または容量単位が無効の場合
                if( ( LDEV_OPENV == iEmulation ) && ( selCapaUnit.equals( SJctrCapacityUtility.UNIT.CYL ) ) )
                {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }
                lPoolPageSize = poolDetail.getPageSize();
                lPoolCapa = lPoolPages * lPoolPageSize;
                lPoolBlock = comUtil.getCapacityUtility().valueOf( lPoolCapa, poolCapaUnit ,iEmulation);
                stRtn = comUtil.getCapacityUtility().toString( lPoolBlock, selCapaUnit, iEmulation );
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += " " + strCapaUnit;
        }
        else
        {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * プール全体の基本使用容量の文字列表示
     *
     * @param poolDetail プール詳細
     * @param strCapaUnit 文字列表示で使う単位
     * @param comUtil 共通ユーティリティクラス
     * @return プール全体の基本使用容量の文字列表示
     */
    public String toPoolUsedBasicUsableCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil)
    {
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;

        if( poolDetail != null )
        {
            // 基本VOL初期化前のプールでハイフンを設定する
            if( 0 == poolDetail.getLPoolFmcActualPages() )
            {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            // Emulation Type値の決定
            iEmulation = changeEmulationType(iEmulation);
            if(iEmulation == -1)
            {
                return getCache("?", POOL_CAPACITY);
            }
            long lPoolBasicUsedPages = poolDetail.getLPoolActualUsedPages();
            if ( selCapaUnit.equals( SJctrCapacityUtility.UNIT.PAGE ) )
            {
                stRtn = Long.toString( lPoolBasicUsedPages );
            }
            else
            {
                // Emulation Type または容量単位が無効の場合
                if( ( LDEV_OPENV == iEmulation ) && ( selCapaUnit.equals( SJctrCapacityUtility.UNIT.CYL ) ) )
                {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }
                lPoolPageSize = poolDetail.getPageSize();
                lPoolCapa = lPoolBasicUsedPages * lPoolPageSize;
                lPoolBlock = comUtil.getCapacityUtility().valueOf( lPoolCapa, poolCapaUnit ,iEmulation);
                stRtn = comUtil.getCapacityUtility().toString( lPoolBlock, selCapaUnit, iEmulation );
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += " " + strCapaUnit;
        }
        else
        {
            stRtn = "?";
        }
        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * @description プール使用率を取得
     * @param poolDtl
     * @param comUtl
     * @param strCapaUnit
     * @return String プール使用率
     */
    public String toPoolCurrentUsedBasicUsableCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit)
    {
        StringBuffer buf = new StringBuffer();
        String strPoolUsedCapa = "?";
	    SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        
        if((null==poolDtl) || (null==comUtl))
        {
            return getCache(strPoolUsedCapa, POOL_USED_CAPACITY);
        }
        selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
        // 基本VOL未初期化の場合
        if ( 0 == poolDtl.getLPoolFmcActualPages() )
        {
            // These hyphen returns skip the cache, unlike the other methods.
            return HAIFUN_STR;
        }
        if ((POOL_OPENV == poolDtl.getEmulationType()) && ( selCapaUnit.equals( SJctrCapacityUtility.UNIT.CYL ) ))
        {
            return HAIFUN_STR;
        }

        double dRatio = -1;
        int iRatio = -1;

        long lPoolActualPages = poolDtl.getLPoolActualPages();
        long lPoolActualUsedPages = poolDtl.getLPoolActualUsedPages();

        // プールの割合計算
        if ( lPoolActualPages == 0)
        {
            return HAIFUN_STR;
        }
        else if ( lPoolActualPages < 0 || lPoolActualUsedPages <0)
        {
            return "?";
        }
        else if ( lPoolActualPages >= lPoolActualUsedPages )
        {
            dRatio = (double)lPoolActualUsedPages / lPoolActualPages * 100;
            // Use between 0% and 1% is shown as 1, so a pool with a small amount of use never
            // shows 0.
            if ( 0.0 < dRatio && 1.0 > dRatio )
            {
                iRatio = 1;
            }
            else
            {
                iRatio = (int)dRatio;
            }
        }
        // Used pages larger than actual pages leave iRatio at -1, and "?" is shown.
        if ( 0 <= iRatio && 100 >= iRatio )
        {
            strPoolUsedCapa = SJctrComUtility.toDecString( iRatio );
        }
        buf.append(strPoolUsedCapa);

        return getCache(buf.toString(), POOL_USED_CAPACITY);
    }

    //プール シン・プロビジョニング状態 - FMC Part Start
    /**
     * プールの拡張率を表示する
     *    FMCが無い場合：HAIFUN表示
     *    100超～101未満：101 ％を表示
     *    100以上：XXX ％を表示
     *    それ以外：? を表示
     *
     * @param poolDtl
     * @param comUtl
     * @param strCapaUnit
     * @return プールの拡張率
     */
    public String toPoolCurrentEnlargementFactor(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit) {
        // Rule: the result is "-" when there are no FMC pages or CYL is chosen for emulation type
        // 0, "?" for unreadable or below-100 ratios, and otherwise a whole percentage of 100 or
        // more.
        StringBuffer    buf                  = new StringBuffer();
        String          strEnlargementFactor = "?";
        SJctrCapacityUtility.UNIT            selCapaUnit          = SJctrCapacityUtility.UNIT.BLOCK;
        
        // A null comUtl gives "?" here, even though comUtl is never used inside this block.
        if ((null != poolDtl) && (null != comUtl)) {
            //選択された単位を取得
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            
            //FMCが無い場合、HAIFUNを返却
            if(0 == poolDtl.getLPoolFmcActualPages()) {
                // Having no FMC wins over every other rule, so the ratio below is only computed
                // for pools that have FMC pages.
                return HAIFUN_STR;
            }
            
            //エミュレーションタイプが0で単位がCYLの場合、HAIFUNを返却
            if((POOL_OPENV == poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                return HAIFUN_STR;
            }
            
            double                          dRatio               = -1;
            int                             iRatio               = -1;
            long                            lPoolPages           = poolDtl.getPoolPages();
            long                            lPoolActualPages     = poolDtl.getLPoolActualPages();
            // 認識出来ない場合はエラーとする
            if (lPoolPages < 0 || lPoolActualPages < 0) {
                return "?";
            }
            else {
                // Worked example: 2000 pool pages over 1000 actual pages gives 200.0, which shows
                // as 200.
                dRatio = (((double) lPoolPages / (double) lPoolActualPages) * 100);
                // A ratio just above 100, such as 1005 / 1000 = 100.5, would truncate to 100 and
                // look like no enlargement. Forcing it to 101 keeps any enlargement visible.
                if (100 < dRatio && 101 > dRatio) {
                    iRatio = 101;
                } else {
                    iRatio = (int)dRatio;
                }

                // Ratios below 100 leave the default "?" in place, so 900 / 1000 = 90 is never
                // shown.
                if (100 <= iRatio) { //Actual Capacityは設定されている
                    strEnlargementFactor = SJctrComUtility.toDecString(iRatio);
                }
            }
        }
        
        buf.append(strEnlargementFactor);
        
        return  buf.toString();
    }
    
    /**
     * Pool FMC 有効容量の表示
     * @param poolDetail
     * @param strCapaUnit
     * @param comUtil
     * @return　Pool FMC 有効容量の表示
     */
    public String toPoolFMCBasicUsableTotalCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit,SJctrComUtility comUtil) {
        // The result is "<value> <unit>", or "<pages> <unit>" when the unit is PAGE. Early exits
        // return "-" or "?" without a unit.
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        if (poolDetail !=null) {
            long poolFmcAcutalPages = poolDetail.getLPoolFmcActualPages();
            // This check comes before the unit is parsed, so a pool with no FMC returns "-"
            // whatever strCapaUnit holds.
            if(0 == poolFmcAcutalPages) {
                return getCache(HAIFUN_STR,POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            // changeEmulationType maps codes it cannot recognise to -1, and those show as "?"
            // rather than being passed to the capacity conversion.
            if (iEmulation == -1) {//iEmulationが認識できない場合が?を設定
                return getCache("?",POOL_CAPACITY);
            }
            
            //選択されたUnit単位に応じて表示
            if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                // PAGE shows the raw FMC actual page count with no conversion, so it skips the
                // 625/CYL check below.
                stRtn = Long.toString(poolFmcAcutalPages);
            } else {
                //エミュレーションタイプが625で単位がCYLの場合、HAIFUNを返却
                if ((LDEV_OPENV == iEmulation) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR,POOL_CAPACITY);
                }
                
                lPoolPageSize = poolDetail.getPageSize();
                // The product of pages and page size is treated as KB. For example, 100 pages with
                // a page size of 2 give 200 KB, which is then converted to blocks for this
                // emulation before formatting.
                long lFmcActualCapa = poolFmcAcutalPages * lPoolPageSize;
                long lFmcActualBlocks = comUtil.getCapacityUtility().valueOf(lFmcActualCapa, poolCapaUnit, iEmulation);
                stRtn = comUtil.getCapacityUtility().toString(lFmcActualBlocks, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += (" " + strCapaUnit);
        } else{
            stRtn = "?";
        }
        return getCache(stRtn,POOL_CAPACITY);
        
    }
    
    /**
     * Pool FMC 有効使用量の表示
     * @param poolDetail
     * @param strCapaUnit
     * @param comUtil
     * @return Pool FMC 有効使用量の表示
     */
    public String toPoolFMCBasicUsableUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit,SJctrComUtility comUtil) {
        // The used value is already held in blocks, so there is no page-size multiply here. PAGE
        // display converts blocks back to pages with getPages.
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation = 0;
        long lActualUsedBlocks = 0;
        if (poolDetail != null) {
            if(0 == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR,POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if(iEmulation == -1) {//iEmulationが認識できない場合が?を設定
                return getCache("?",POOL_CAPACITY);
            }
            // This read happens only after the FMC and emulation checks have passed.
            lActualUsedBlocks  = poolDetail.getLPoolFmcActualUsedSubBlocks();
            //選択されたUnit単位に応じて表示
            if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
                long lAcutalUsedPages = getPages(iEmulation,lActualUsedBlocks, comUtil);
                stRtn = Long.toString(lAcutalUsedPages);
            } else {
                //エミュレーションタイプが625で単位がCYLの場合、HAIFUNを返却
                if ((LDEV_OPENV == iEmulation) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR,POOL_CAPACITY);
                }
                stRtn = comUtil.getCapacityUtility().toString(lActualUsedBlocks, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += (" " + strCapaUnit);
        } else {
            stRtn = "?";
        }
        return getCache(stRtn,POOL_CAPACITY);
    }
    
    /**
     * Pool FMC 総量の表示
     * @param poolDetail
     * @param strCapaUnit
     * @param comUtil
     * @return プール FMC 総量
     */
    public String toPoolFMCTotalCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit,SJctrComUtility comUtil) {
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;
        
        if (poolDetail != null) {
            //プールFMCが無い場合ポール容量 - を設定
            if(0 == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR,POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {//iEmulationが認識できない場合が?を設定
                return getCache("?",POOL_CAPACITY);
            }
            // The total uses logical FMC pages, while the usable total uses actual FMC pages.
            long lPoolFmcTotalPages = poolDetail.getLPoolFmcLogicalPages();
            
            //選択されたUnit単位に応じて表示
            if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
                stRtn = Long.toString(lPoolFmcTotalPages);
            } else {
                //エミュレーションタイプが625で単位がCYLの場合、HAIFUNを返却
                if ((LDEV_OPENV == iEmulation ) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR,POOL_CAPACITY);
                }
                
                lPoolPageSize = poolDetail.getPageSize();
                lPoolCapa = lPoolFmcTotalPages * lPoolPageSize;
                lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, poolCapaUnit, iEmulation);
                stRtn = comUtil.getCapacityUtility().toString(lPoolBlock, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += (" " + strCapaUnit);
        }else {
            stRtn = "?";
        }
        return getCache(stRtn,POOL_CAPACITY);
    }
    
    
    /**
     * Pool FMC 使用量の表示
     * @param poolDetail
     * @param strCapaUnit
     * @param comUtil
     * @return プール FMC 使用量
     */
    public String toPoolFMCUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit,SJctrComUtility comUtil) {
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;
        int iEmulation = 0;
        
        if (poolDetail != null) {
            if (0 == poolDetail.getLPoolFmcActualPages()) {//プールFMCが無い場合 - を設定
                return getCache(HAIFUN_STR,POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if(iEmulation == -1) {//iEmulationが認識できない場合が?を設定
                return getCache("?",POOL_CAPACITY);
            }
            long lPoolFmcUsedBlocks = poolDetail.getLPoolFmcLogicalUsedSubBlocks();
            
            //選択されたUnit単位に応じて表示
            if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
                long lFmcUsedPages = getPages(iEmulation,lPoolFmcUsedBlocks, comUtil);
                stRtn = Long.toString(lFmcUsedPages);
            } else{
                //エミュレーションタイプが625で単位がCYLの場合、HAIFUNを返却
                if ((LDEV_OPENV == iEmulation ) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR,POOL_CAPACITY);
                }
                stRtn = comUtil.getCapacityUtility().toString(lPoolFmcUsedBlocks, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += (" " + strCapaUnit);
        }else {
            stRtn = "?";
        }
        return getCache(stRtn,POOL_CAPACITY);
    }
    
    /**
     * プール FMC 縮小後の実容量の表示
     * @param poolDetail
     * @param strCapaUnit
     * @param comUtil
     * @return プール FMC 縮小後の実容量の表示
     */
    public String toPoolReducedFMCCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit,SJctrComUtility comUtil) {
        // The reduced capacity is the logical used blocks minus the actual used blocks.
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation = 0;
        long lPoolFMCLogicalBlocks = 0;
        long lPoolFMCActualBlocks = 0;
        long lPoolFMCReducedBlocks = 0;
        
        if (poolDetail != null){
            if(0 == poolDetail.getLPoolFmcActualPages()) {
                //プールFMCが無い場合 - を設定
                return getCache(HAIFUN_STR,POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {//iEmulationが認識できない場合が?を設定
                return getCache("?",POOL_CAPACITY);
            }
            lPoolFMCLogicalBlocks  = poolDetail.getLPoolFmcLogicalUsedSubBlocks();
            lPoolFMCActualBlocks  = poolDetail.getLPoolFmcActualUsedSubBlocks();
            // Worked example: 1000 logical blocks and 250 actual blocks give 750 blocks saved. A
            // negative difference is passed on to formatting unchanged.
            lPoolFMCReducedBlocks = lPoolFMCLogicalBlocks - lPoolFMCActualBlocks;
            //選択されたUnit単位に応じて表示
            if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                long lPoolFMCReducedPages = getPages(iEmulation,lPoolFMCReducedBlocks, comUtil);
                stRtn = Long.toString(lPoolFMCReducedPages);
            } else{
                //エミュレーションタイプが625で単位がCYLの場合、HAIFUNを返却
                if ((LDEV_OPENV == iEmulation ) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR,POOL_CAPACITY);
                }
                stRtn = comUtil.getCapacityUtility().toString(lPoolFMCReducedBlocks, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += (" " + strCapaUnit);
            
        }else{
            stRtn = "?";
        }
        return getCache(stRtn,POOL_CAPACITY);
    }
    
    /**
     * Pool FMC 縮小率
     * @param poolDtl
     * @param comUtl
     * @param strCapaUnit
     * @return Pool FMC 縮小率
     */
    public String toPoolFMCReducedRate(SJmoPoolDetail poolDtl,SJctrComUtility comUtl, String strCapaUnit) {
        StringBuffer    buf             = new StringBuffer();
        String          strReducedRate  = "?";
        SJctrCapacityUtility.UNIT            selCapaUnit          = SJctrCapacityUtility.UNIT.BLOCK;
        // Unlike the capacity methods, this one checks FMC and the emulation 0/CYL case in a
        // single test, after the unit has been parsed.
        if ((null != poolDtl) && (null != comUtl)) {
            //選択された単位を取得
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            
            //FMCが無い場合、HAIFUNを返却
            //エミュレーションタイプが0で単位がCYLの場合、HAIFUNを返却
            if((0 == poolDtl.getLPoolFmcActualPages()) || ((POOL_OPENV == poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))) {
                return HAIFUN_STR;
            }
            double                          dRatio                  = -1;
            int                             iRatio                  = -1;
            long                            lPoolLogicalBlocks           = poolDtl.getLPoolFmcLogicalUsedSubBlocks();
            long                            lPoolActualBlocks       = poolDtl.getLPoolFmcActualUsedSubBlocks();
            
            // No logical usage means nothing was reduced, so the result is "0". This also avoids
            // dividing by zero below.
            if (lPoolLogicalBlocks == 0) {
                //プールに使用量が無い場合、縮小後は値が無いので縮小率は0を設定
                return Integer.toString(0);
            }
            
            // 認識出来ない場合はエラーとする
            if ((lPoolLogicalBlocks < 0) || (lPoolActualBlocks < 0)) {
                return "?";
            }
            //縮小率＝(縮小前−縮小後)/縮小前*100
            dRatio = (((double)(lPoolLogicalBlocks - lPoolActualBlocks) / (double)lPoolLogicalBlocks) * 100);
            //縮小率が0より大きく1未満の場合、1の表示にする
            if (0 < dRatio && 1 > dRatio) {
                // A saving such as 995 actual of 1000 logical blocks gives 0.5, which would
                // truncate to 0. It is shown as 1 so that a small saving is still visible.
                iRatio = 1;
            } else {
                iRatio = (int)dRatio;
            }
            //縮小率が0以上か99以下の場合に縮小率を表示する
            if (0 <= iRatio && 99 >= iRatio ) {
                strReducedRate = SJctrComUtility.toDecString(iRatio);
            }
        }
        
        buf.append(strReducedRate);
        
        // Only this rate goes through the cache, using POOL_USED_CAPACITY. The enlargement factors
        // are returned directly.
        return getCache(buf.toString(),POOL_USED_CAPACITY);
    }
    
    /**
     * プール FMCの拡張率の表示
     * @param poolDtl
     * @param comUtl
     * @param strCapaUnit
     * @return　Pool FMCの拡張率の表示
     */
    public String toPoolFMCEnlargementFactor(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit) {
        StringBuffer    buf                    = new StringBuffer();
        String          strFMCEnlargementFactor = "?";
        SJctrCapacityUtility.UNIT            selCapaUnit            = SJctrCapacityUtility.UNIT.BLOCK;
        
        if ((null != poolDtl) && (null != comUtl)) {
            //選択された単位を取得
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            //FMCが無い場合、HAIFUNを返却
            long lPoolFMCActualPages = poolDtl.getLPoolFmcActualPages();
            if(0 == lPoolFMCActualPages) {//プールFMCが無い場合 - を設定
                return HAIFUN_STR;
            }
            //エミュレーションタイプが0　且つ　単位が「CYL」となる場合
            if((POOL_OPENV == poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                return HAIFUN_STR;
            }
            double                          dRatio                   = -1;
            int                             iRatio                   = -1;
            long                            lPoolFMCLogicalPages     = poolDtl.getLPoolFmcLogicalPages();
            // 認識出来ない場合はエラーとする
            if ((lPoolFMCLogicalPages < 0) || (lPoolFMCActualPages < 0)) {
                return "?";
            }
            else {
                // Worked example: 3000 logical FMC pages over 1000 actual FMC pages gives 300. The
                // zero check above keeps the divisor non-zero.
                dRatio = (((double) lPoolFMCLogicalPages / (double) lPoolFMCActualPages) * 100);
                if (100 < dRatio && 101 > dRatio) {
                    iRatio = 101;
                } else {
                    iRatio = (int)dRatio;
                }
                if (100 <= iRatio) {///FMC 拡張率は100以上の場合、設定する。
                    strFMCEnlargementFactor = SJctrComUtility.toDecString(iRatio);
                }
            }
        }
        buf.append(strFMCEnlargementFactor);
        return   buf.toString();
    }
    
    /**
     * 縮小前の基本容量 Summary
     * (使用容量/予約容量)(予約比率％) Summary
     * @param poolDtl
     * @param comUtil
     * @return Summary
     */
    public String toPoolBasicCapaBeforeShrinkingDisplay(SJmoPoolDetail poolDtl,SJctrComUtility comUtil) {
        // By default all three summary fields are "?", which is used when poolDtl or comUtil is
        // null or a capacity is negative.
        String strRtn=toRatioSummaryDisplay("?","?","?");
        if (poolDtl != null && comUtil != null) {
            if(poolDtl.getLPoolFmcActualPages() == 0) {//プールFMCが無い場合 - を設定
                strRtn=toRatioSummaryDisplay(HAIFUN_STR,HAIFUN_STR,HAIFUN_STR);
                return getCache(strRtn,BASIC_BEFORE_CAP);
            }
            long lPoolActualPages     = poolDtl.getLPoolActualPages();
            long lPoolActualUsedPages = poolDtl.getLPoolActualUsedPages();
            long lPageSize=poolDtl.getPageSize();
            // Capacities are pages times page size, passed as KB. A negative page count gives a
            // negative product, which keeps the "?" summary.
            long lPoolActualCapa      = lPoolActualPages * lPageSize;
            long lPoolActualUsedCapa  = lPoolActualUsedPages * lPageSize;
            if (lPoolActualCapa >= 0 && lPoolActualUsedCapa >= 0) {
                strRtn=toCapaRatioSumaryDisplay(lPoolActualUsedCapa,lPoolActualCapa,SJctrCapacityUtility.UNIT.KB,comUtil);
            }
            return getCache(strRtn,BASIC_BEFORE_CAP);
        }
        return getCache(strRtn,BASIC_BEFORE_CAP);
    }

    /**
     * 縮小後の基本容量 Summary
     * (使用容量/予約容量)(予約比率％) Summary
     * @param poolVolInfList     ：PoolInfoから取得したPOOLVOLのリスト
     * @param ldevDetailList　   ：ShrinkingLDEVでの特定LDEVの容量計算するため
     * @param pgDetailList
     * @param vdevDetailList
     * @param allPoolVolInfoList ：ShrinkingLDEVでの特定LDEVの容量計算するため
     * @return Summary
     */
    public String toPoolBasicCapaAfterShrinkingDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil, List<SJmoPoolVolInfo> poolVolInfList, List<SJmoLdevDetail> ldevDetailList,
                                                List<SJmoPgDetail> pgDetailList, List<SJmoVdevDetail> vdevDetailList, List<SJmoPoolVolInfo> allPoolVolInfoList) {
        String strRtn=toRatioSummaryDisplay("?","?","?");
        long   lPoolActualPages     =0;
        long   lPoolActualUsedPages =0;
        long   lPageSize            =0;
        long   lPoolActualCapa      =0;
        long   lPoolActualUsedCapa  =0;
        // All seven inputs must be non-null. If any is null the result is the "?" summary, even
        // before the FMC check.
        if (poolDtl != null && comUtil != null &&  poolVolInfList != null && ldevDetailList != null && pgDetailList != null && vdevDetailList != null && allPoolVolInfoList != null) {
            if(poolDtl.getLPoolFmcActualPages() == 0) {//プールFMCが無い場合 - を設定
                strRtn=toRatioSummaryDisplay(HAIFUN_STR,HAIFUN_STR,HAIFUN_STR);
                return getCache(strRtn,BASIC_AFTER_CAP);
            }
            // The after-shrink totals come from pool-volume and LDEV data rather than from
            // poolDtl's own page counts. Only the page size is taken from the pool.
            lPoolActualPages      = getAfterShrinkActualTotal(poolDtl,poolVolInfList,allPoolVolInfoList,ldevDetailList,vdevDetailList);
            lPoolActualUsedPages  = getAfterShrinkActualUsed(poolDtl, poolVolInfList, ldevDetailList, pgDetailList);
            lPageSize             = poolDtl.getPageSize();
            lPoolActualCapa       = lPoolActualPages * lPageSize;
            lPoolActualUsedCapa   = lPoolActualUsedPages * lPageSize;
            if (lPoolActualCapa >= 0 && lPoolActualUsedCapa >= 0) {
                strRtn                = toCapaRatioSumaryDisplay(lPoolActualUsedCapa,lPoolActualCapa,SJctrCapacityUtility.UNIT.KB,comUtil);
            }
            return getCache(strRtn,BASIC_AFTER_CAP);
        }
        return getCache(strRtn,BASIC_AFTER_CAP);
    }

    /**
     * LDEVの仮想化モードを表示
     * @param ldev
     * @return 仮想化モード
     */
    public String toVirtualizationModeDisplay(SJmoLdevDetail ldev){
        //Virtualization Technology Function
        String str = "?";
        if(ldev != null){
            //valid = off
            if(!ldev.getBVirtSupport()){
                return getCache(HAIFUN_STR,VIRTUAL_MODE);
            }else{
                if (ldev.getBVirtMode()) {
                    //valid = on, mode = on
                    str = guidanceHandle.getGuidance("ENABLED");//ON
                } else {
                    //valid = on, mode = off
                    str = guidanceHandle.getGuidance("DISABLED");//OFF
                }
            }
        }
        return getCache(str,VIRTUAL_MODE);
    }

    /**
     * LDEVの使用容量が存在するを表示
     * @param ldev
     * @return 使用容量が存在するを表示
     */
    public String toVirtualizationSpaceUsedDisplay(SJmoLdevDetail ldev){
        //Virtualization Technology Function
        String str = "?";
        if(ldev != null){
            //valid = off
            if(!ldev.getBVirtSupport()){
                // When support is missing, "-" is looked up in the VIRTUAL_MODE map, while the
                // YES/NO results use VIRTUAL_SPACE_USED.
                return getCache(HAIFUN_STR,VIRTUAL_MODE);
            }else{
                if (ldev.getBVirtSpaceUsed()) {
                    //LDEVの仮想化に使用容量が存在するを表示
                    str = guidanceHandle.getGuidance("YES");//YES
                } else {
                    //LDEVの仮想化に使用容量が存在するを表示
                    str = guidanceHandle.getGuidance("NO");//NO
                }
            }
        }
        return getCache(str,VIRTUAL_SPACE_USED);
    }
}
