package lanvivan.sn2.controller.com;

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
}
