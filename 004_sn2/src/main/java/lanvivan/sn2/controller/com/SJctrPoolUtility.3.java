package lanvivan.sn2.controller.com;

public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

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
}
