/*
 * Builds an in-memory model of LDEVs and parity groups (PGs) and answers pool-configuration
 * queries from it. The constructor wraps each LDEV in a PoolVol and tags it with its RSG id. It
 * then groups the PoolVols under their PG, links scattered PGs to a parent PG, ranks each usable
 * PG with getPriorityOfPG, and files it into the PGSet tree keyed by system type, RSG, drive type,
 * RAID level and priority, adding its capacity to every node on the way. PolicyList turns the
 * policy table into tier ratios per pool type and pool performance level. getPoolInfos,
 * getTierInfo, the getAvailable* methods and the pool-volume add/remove calls all read or update
 * that tree, so they depend on the constructor having finished without throwing.
 */
package lanvivan.sn2.controller.com.autopoolcfg;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

public class SJcAutoPoolConfig {

	/**
	 * getValue indexes the top level of the PGSet tree, whose child array is sized by
	 * getNumOfSystemType.
	 */
	public enum systemtype{
		OPEN(0),
		MF(1);
		private int mValue;
		private static int mNumOfSystemType = systemtype.values().length;
		systemtype(int _index){
			this.mValue = _index;
		}
		public int getValue(){return mValue;}
		public static int getNumOfSystemType(){return mNumOfSystemType;}
		/**
		 * The 0xf00 test runs first, so an emulation value matching both masks is OPEN; a value
		 * matching neither returns null, which makes the owning PoolVolSetOfPG unusable.
		 */
		public static systemtype getSystemType(SJmoPgDetail pgdetail){
			int iBaseEmulation = pgdetail.getBaseEmulationType();
			systemtype sSystemtType = null;
			if((iBaseEmulation & 0xf00) == 0x200){
				sSystemtType = systemtype.OPEN;
			}else if((iBaseEmulation & 0x90) == 0x90){
				sSystemtType = systemtype.MF;
			}
			return sSystemtType;
		}
	}
	
	/**
	 * getValue indexes the first dimension of policytable and of mPolicyList.
	 */
	public enum pooltype{
		HDP(0),
		HDT(1),
		HRT(2);
		private int mValue;
		private static int mNumOfPoolType = pooltype.values().length;
		pooltype(int _index){
			this.mValue = _index;
		}
		public int getValue(){return mValue;}
		public static int getNumOfPoolType(){return mNumOfPoolType;}
		/**
		 * The pre-sized array is replaced by the result of getEnumConstants, so the returned array
		 * holds every constant in declaration order.
		 */
		public static pooltype[] getAllPoolType(){
			pooltype[] all_pooltype = new pooltype[pooltype.getNumOfPoolType()];
			Class<pooltype> pooltype_class = pooltype.class;
			all_pooltype = pooltype_class.getEnumConstants();
			return all_pooltype;
		}
	
	}
	
	/**
	 * getValue indexes the drive-type level of the PGSet tree, whose arrays are sized by
	 * getNumOfDriveType.
	 */
	public enum drivetype{
		SSD(0),
		SAS15K(1),
		SAS10K(2),
		SAS7_2K(3),
		SATA(4);
		private int mValue;
		private static int mNumOfDriveType = drivetype.values().length;
		drivetype(int _index){
			this.mValue = _index;
		}
		public int getValue(){return mValue;}
		public static int getNumOfDriveType(){return mNumOfDriveType;}
		/**
		 * The drive type is narrowed to a byte before comparison, so only its low 8 bits count; a
		 * type-0 drive whose rpm is not 15000, 10000 or 7200, or any unlisted type code, yields
		 * null and makes the PG unusable.
		 */
		public static drivetype getDriveType(SJmoPgDetail pgdetail){
			byte bDriveType = (byte) pgdetail.getDriveType();
			int iHddpm = pgdetail.getHDDrpm();
			drivetype dDriveTypeHddrpm = null;
			if((bDriveType == 0x5)||(bDriveType == 0x9)){
				dDriveTypeHddrpm = drivetype.SSD;
			}else if((bDriveType == 0x0)&&(iHddpm == 15000)){
				dDriveTypeHddrpm = drivetype.SAS15K;
			}else if((bDriveType == 0x0)&&(iHddpm == 10000)){
				dDriveTypeHddrpm = drivetype.SAS10K;
			}else if((bDriveType == 0x0)&&(iHddpm == 7200)){
				dDriveTypeHddrpm = drivetype.SAS7_2K;
			}else if(bDriveType == 0x1){
				dDriveTypeHddrpm = drivetype.SATA;
			}else{
				dDriveTypeHddrpm = null;
			}
			return dDriveTypeHddrpm;
		}
		
		/**
		 * Maps HIGH to SSD, MIDDLE to SAS15K and SAS10K, and LOW to SAS7_2K and SATA; any other
		 * input, including null, returns null.
		 */
		public static drivetype[] getDrivetypeOfPerformanceLevel(performancelevel_drive in_performancelevel){
			drivetype[] drivetypeofperflevel = null;
			if(in_performancelevel == performancelevel_drive.HIGH){
				drivetypeofperflevel = new drivetype[]{drivetype.SSD};
			}else if(in_performancelevel == performancelevel_drive.MIDDLE){
				drivetypeofperflevel = new drivetype[]{drivetype.SAS15K,drivetype.SAS10K};
			}else if(in_performancelevel == performancelevel_drive.LOW){
				drivetypeofperflevel = new drivetype[]{drivetype.SAS7_2K,drivetype.SATA};
			}
			return drivetypeofperflevel;
		}
	}
	
	/**
	 * Each constant carries two numbers: mValue is the slot in the RAID-level array of the PGSet
	 * tree, while mRaidLevel is the code reported by the PG detail, and the two do not follow the
	 * same order (RAID5_4D1P is slot 5 with code 0x200a).
	 */
	public enum raidlevel{
		RAID1_2D2D(0,0x2002),
		RAID5_3D1P(1,0x2005),
		RAID5_7D1P(2,0x2006),
		RAID6_6D2P(3,0x2007),
		RAID6_14D2P(4,0x2008),
		RAID5_4D1P(5,0x200a),
		RAID5_6D1P(6,0x2004),
		RAID6_12D2P(7,0x2010);
		private int mValue;
		private int mRaidLevel;
		private static int mNumOfRAIDLevel = raidlevel.values().length;
		raidlevel(int _index,int _raidLevel){
			this.mValue = _index;
			this.mRaidLevel = _raidLevel;
		}
		public int getValue(){return mValue;}
		public int getRaidLevel(){return mRaidLevel;}
		public static int getNumOfRAIDLevel(){return mNumOfRAIDLevel;}
		/**
		 * A code missing from the map returns null, which marks the PG unusable in the
		 * PoolVolSetOfPG constructor.
		 */
		public static raidlevel getRAIDLevel(SJmoPgDetail pgdetail){
			int iRAIDLevel = pgdetail.getRaidLevel();
			return POOLUTIL2AUTOPOOLCFG_RAIDLEVEL.get(iRAIDLevel);
		}
		/**
		 * Enum static fields are initialised after the constants, so the constants referenced here
		 * already exist; each of the eight codes maps back to the constant that declares it.
		 */
		static Map<Integer,raidlevel> POOLUTIL2AUTOPOOLCFG_RAIDLEVEL = new HashMap<Integer,raidlevel>(){
			{
				put(0x2002,RAID1_2D2D);
				put(0x2005,RAID5_3D1P);
				put(0x200a,RAID5_4D1P);
				put(0x2004,RAID5_6D1P);
				put(0x2006,RAID5_7D1P);
				put(0x2007,RAID6_6D2P);
				put(0x2010,RAID6_12D2P);
				put(0x2008,RAID6_14D2P);
			}
		};
	}
	
	/**
	 * PRIORITY1 is the most preferred rank; only ranks up to mSupportRangeOfPriority enter the
	 * PGSet tree, and the per-priority arrays have that many plus one slots.
	 */
	public enum pgpriority{
		PRIORITY1(0),
		PRIORITY2(1),
		PRIORITY3(2),
		PRIORITY4(3),
		PRIORITY5(4),
		PRIORITY6(5),
		PRIORITY7(6),
		PRIORITY8(7);
		private int mValue;
		private static int mNumOfPGPriprity = pgpriority.values().length;
		/**
		 * Evaluates to 5 (PRIORITY6), so PGs ranked PRIORITY7 or PRIORITY8 are dropped by the
		 * constructor and the leaf arrays have 6 slots.
		 */
		protected static int mSupportRangeOfPriority = pgpriority.PRIORITY6.getValue();
		private static int mNumOfSupportPGPriprity = mSupportRangeOfPriority+1;
		pgpriority(int _index){
			this.mValue = _index;
		}
		public int getValue(){return mValue;}
		public static int getNumOfPGPriority(){return mNumOfPGPriprity;}
	}
	
	/**
	 * getValue picks a column of each policytable row and a slot of the MaxCaps array in
	 * getAvailableLimitsOfCapacity.
	 */
	public enum performancelevel_drive{
		HIGH(0),
		MIDDLE(1),
		LOW(2);
		private int mValue;
		private static int mNumOfperformancelevelOfDrive = performancelevel_drive.values().length;
		performancelevel_drive(int _index){
			this.mValue = _index;
		}
		public int getValue(){return mValue;}
		public static int getNumOfPerformanceLevelOfDrive(){return mNumOfperformancelevelOfDrive;}
		public static performancelevel_drive[] getAllPerformanceLevelOfDrive(){
			performancelevel_drive[] all_driveperformance = new performancelevel_drive[performancelevel_drive.getNumOfPerformanceLevelOfDrive()];
			Class<performancelevel_drive> drive_class = performancelevel_drive.class;
			all_driveperformance = drive_class.getEnumConstants();
			return all_driveperformance;
		}
	}
	
	/**
	 * getValue picks a row of policytable within a pool type and an entry of each inner list of
	 * mPolicyList.
	 */
	public enum performancelevel_pool{
		HIGHEST(0),
		HIGH(1),
		BALANCED(2),
		MIDDLE(3),
		LOW(4),
		LOWEST(5);
		private int mValue;
		private static int mNumOfperformancelevelOfPool = performancelevel_pool.values().length;
		performancelevel_pool(int _index){
			this.mValue = _index;
		}
		public int getValue(){return mValue;}
		public static int getNumOfPerformanceLevelOfPool(){return mNumOfperformancelevelOfPool;}
		public static performancelevel_pool[] getAllPerformanceLevelOfPool(){
			performancelevel_pool[] all_poolperformance = new performancelevel_pool[performancelevel_pool.getNumOfPerformanceLevelOfPool()];
			Class<performancelevel_pool> pool_class = performancelevel_pool.class;
			all_poolperformance = pool_class.getEnumConstants();
			return all_poolperformance;
		}
	}
	
	/**
	 * Keyed by LDEV index; the LinkedHashMap keeps OPEN entries before MF entries, and a repeated
	 * index keeps only the later PoolVol.
	 */
	protected Map<Integer,PoolVol> ldev_map;
	/**
	 * Keyed by PG index; insertion order is the input order, which is the order in which PGs are
	 * ranked and filed into the tree.
	 */
	protected Map<Integer,PoolVolSetOfPG> pg_map;
	/**
	 * Root of the tree: root -> system type -> RSG -> drive type -> RAID level -> priority, each
	 * node summing the pool-volume capacity of the PGs below it.
	 */
	protected PGSet mPGSetTree;
	/**
	 * Size of the RSG-level array, so every RSG id filed into the tree has to lie between 0 and
	 * 1023.
	 */
	protected static int mMaxRSGNum = 1024;
	/**
	 * Factor of 2 applied when converting between the caller's OPEN capacity units and the LBA
	 * counts held in the tree; MF conversions use the 1740 factor below instead.
	 */
	protected static long mlocalCapConverterLBA_KB = 2;
	protected static long mlocalCapConverterLBA_Cyl = 1740;
	/**
	 * Page sizes used to turn page counts into capacity: 42 * 1024 = 43008 for OPEN and 38976 for
	 * MF.
	 */
	protected static long mDPPOOL_PageSize = 42 * 1024;
	protected static long mMFDPPOOL_PageSize = 38976L;
	/**
	 * 8 * 1024 * 1024 * 2 = 16777216; getPriorityOfPG uses it as the free-space threshold for OPEN
	 * PGs.
	 */
	protected static long mMinLdevCapacity = 8 * 1024 * 1024 * mlocalCapConverterLBA_KB;
	protected static long mMaxLdevCapacity = 6442450944L;
	protected static long mMinLdevCapacityMF = 16837632L;
	protected static long mMaxLdevCapacityMF = 1457702400L;
	
	protected static long mMaxNumofPoolVOLsofPool = 1024;
	/**
	 * 16777216 / (43008 * 2) = 195 pages after integer division; the MF value is (16837632 / 2) /
	 * 38976 = 216 pages.
	 */
	protected static long mMinLdevPages =  mMinLdevCapacity / ( mDPPOOL_PageSize * mlocalCapConverterLBA_KB );
	protected static long mMinLdevPagesMF = ( mMinLdevCapacityMF / mlocalCapConverterLBA_KB ) / ( mMFDPPOOL_PageSize );
	protected static int mMaxTierNumber = 3;
	/**
	 * 100 pages of capacity, 100 * 43008 * 2 = 8601600 for OPEN and 100 * 38976 * 2 = 7795200 for
	 * MF; it is added to the last tier's request and subtracted when deriving capacity limits.
	 */
	protected static long mSystemCapacityOPEN = 100 * mDPPOOL_PageSize * mlocalCapConverterLBA_KB;
	protected static long mSystemCapacityMF = 100 * mMFDPPOOL_PageSize * mlocalCapConverterLBA_KB;
	/**
	 * Tier ratios are percentages, so this scale is 100.
	 */
	protected static int mlocalRatiotoInteger = 100;
	/**
	 * Outer index is the pooltype value and inner index the performancelevel_pool value; a null
	 * entry marks a combination with no tiers.
	 */
	protected List<List<PoolPolicy>> mPolicyList;
	protected List<PoolPolicy> mPolicyList_HDP;
	protected List<PoolPolicy> mPolicyList_HDT;
	
    /**
     * Returns the index just past the last element that compares less than or equal to the key, so
     * equal elements keep their arrival order; with the descending comparator, caps [50,30,30,10]
     * and key 30 give index 3, producing [50,30,30,30,10]. The type parameter shadows the inner
     * class name inside this method.
     */
    private static <PoolVolSetOfPG> int insertIndexBinarySearch(List<? extends PoolVolSetOfPG> l, PoolVolSetOfPG key,Comparator<? super PoolVolSetOfPG> c){
        int low = 0;
        int high = l.size()-1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            PoolVolSetOfPG midVal = l.get(mid);
            int cmp = c.compare(midVal, key);
            if (cmp <= 0)
                low = mid + 1;
            else if (cmp > 0)
                high = mid - 1;
        }
         return low;
    }
	
	/**
	 * Negates the difference of the long capacities so that larger pool-volume capacity sorts
	 * first, then reduces the result to -1, 0 or 1.
	 */
	static Comparator<PoolVolSetOfPG> PoolVolSetOfPGcomparator = new Comparator<PoolVolSetOfPG>()
	{
		public int compare(PoolVolSetOfPG pg1, PoolVolSetOfPG pg2) {
			int rtn = 0;
			long comparecap = -(pg1.mPoolVolsCap - pg2.mPoolVolsCap);
			if(comparecap > 0){
				rtn = 1;
			}else if(comparecap == 0){
				rtn = 0;
			}else{
				rtn = -1;
			}
			return rtn;
		}
	};
	
	/**
	 * Built only by PolicyList; mTierRatio and mPerformanceLevelOfDriveType are parallel lists
	 * holding only the non-zero columns of a table row, in HIGH, MIDDLE, LOW order.
	 */
	public class PoolPolicy{
		pooltype mPoolType;
		performancelevel_pool mPerformanceLevelOfPool;
		List<Integer> mTierRatio;
		List<performancelevel_drive> mPerformanceLevelOfDriveType;
		public PoolPolicy(){
			mTierRatio = new ArrayList<Integer>(mMaxTierNumber);
			mPerformanceLevelOfDriveType =new ArrayList<performancelevel_drive>(mMaxTierNumber);
		}
	}
	
	/**
	 * Indexed [pool type][pool performance level][drive performance level] as percentages; each
	 * non-zero row sums to 100 and an all-zero row means the combination is not offered, e.g. the
	 * second block's BALANCED row gives tiers of 2, 36 and 62 percent.
	 */
	int[][][] policytable = {
			//Highest,High,Balanced,Middle,Low,Lowest
			{
				{100,0,0},
				{0,0,0},
				{0,0,0},
				{0,100,0},
				{0,0,0},
				{0,0,100},
			},	//HDP
			{
				{100,0,0},
				{10,90,0},
				{2,36,62},
				{0,100,0},
				{0,30,70},
				{0,0,100},
			},
			{
				{100,0,0},
				{10,90,0},
				{2,36,62},
				{0,0,0},
				{0,0,0},
				{0,0,0},
			}
	};
	

	
	/**
	 * Walks the table in enum order and stores the result in mPolicyList as well as returning it;
	 * for example the first block's HIGHEST row becomes one tier of HIGH at 100, and its all-zero
	 * HIGH row becomes a null entry.
	 */
	protected List<List<PoolPolicy>> PolicyList(){
		List<List<PoolPolicy>> policylist = new ArrayList<List<PoolPolicy>>(pooltype.getNumOfPoolType());
		int index_pooltype = 0;
		pooltype[] allpootype = pooltype.getAllPoolType();
		for(pooltype hdphdt : allpootype){
			List<PoolPolicy> policylist_pooltype = new ArrayList<PoolPolicy>(performancelevel_pool.getNumOfPerformanceLevelOfPool());
			int[][] policytable_pooltype = policytable[hdphdt.getValue()];
			int index_perfofpool = 0;
			performancelevel_pool[] allperfofpool = performancelevel_pool.getAllPerformanceLevelOfPool();
			for(performancelevel_pool perfofpool : allperfofpool){
				int[] policytable_perfofpool = policytable_pooltype[index_perfofpool];
				PoolPolicy hdp_policy = new PoolPolicy();
				hdp_policy.mPoolType = hdphdt;
				hdp_policy.mPerformanceLevelOfPool = perfofpool;
				boolean IsValidPolicy = false;
				int index_perfofdrive = 0;
				performancelevel_drive[] allperfofdrive = performancelevel_drive.getAllPerformanceLevelOfDrive();
				for(performancelevel_drive perfofdrve : allperfofdrive){
					int policytable_perfofdrive = policytable_perfofpool[index_perfofdrive];
					// Zero columns are skipped, so a policy's tier count equals its number of
					// non-zero percentages and no stored ratio is ever zero.
					if(!(policytable_perfofdrive==0)){
						hdp_policy.mTierRatio.add(policytable_perfofdrive);
						hdp_policy.mPerformanceLevelOfDriveType.add(perfofdrve);
						IsValidPolicy = true;
					}
					index_perfofdrive++;
				}
				// The null entry is what getPoolInfos, getAvailablePerformanceOfPool and
				// getAvailableLimitsOfCapacity test to skip unsupported levels.
				if(!IsValidPolicy){
					hdp_policy = null;
				}
				policylist_pooltype.add(hdp_policy);
				index_perfofpool++;
			}
			index_pooltype++;
			policylist.add(policylist_pooltype);
		}
		mPolicyList = policylist;
		return mPolicyList;
	}

	// Ranks a PG by its free space, the layout of its pool volumes and whether it is scattered
	protected pgpriority getPriorityOfPG(PoolVolSetOfPG poolvolofsetpg){
		// The thresholds depend on the system type; a PG with no system type is unusable and never
		// reaches this method from the constructor.
		long lThresholdOfFreeSpace = 0;
		long lMaxldevcap = 0;
		if(poolvolofsetpg.mSystemTypeOfPG == systemtype.OPEN){
			lThresholdOfFreeSpace = mMinLdevCapacity;
			// For OPEN this is 6442450944 - 16777216 = 6425673728 LBAs; pool volumes at or above
			// it are counted as full-size below.
			lMaxldevcap = mMaxLdevCapacity - mMinLdevCapacity;
		}else if(poolvolofsetpg.mSystemTypeOfPG == systemtype.MF){
			lThresholdOfFreeSpace = mMinLdevCapacityMF;
			lMaxldevcap = mMaxLdevCapacityMF - mMinLdevCapacityMF;
		}
		// Free space is the PG's capacity not already held by pool volumes that were found in
		// ldev_map.
		long lFreeSpaceCap = poolvolofsetpg.mPGCap - poolvolofsetpg.mPoolVolsCap;
		int iDiffOfLdevtoPoolVolNum = poolvolofsetpg.mLdevsNum - poolvolofsetpg.mPoolVol.size();
		pgpriority pPriority = null;
		// Ranks 1 to 6 need every LDEV of the PG to be a known PoolVol, at most 1024 LDEVs, and
		// all pool volumes in one RSG; anything else falls to rank 7 or 8, which the constructor
		// leaves out of the tree.
		if(iDiffOfLdevtoPoolVolNum == 0 && poolvolofsetpg.mLdevsNum <= 1024 && poolvolofsetpg.mIsRSGOfPoolVols){
			// Room for at least one more minimum-size LDEV gives rank 3, or 6 when the PG is
			// scattered.
			if(lFreeSpaceCap >= lThresholdOfFreeSpace){
				if(poolvolofsetpg.mIsPGScattered){
					pPriority = pgpriority.PRIORITY6;
				}else{
					pPriority = pgpriority.PRIORITY3;
				}
			}else if(poolvolofsetpg.mPoolVol.size() == 1){
				if(poolvolofsetpg.mIsPGScattered){
					pPriority = pgpriority.PRIORITY4;
				}else{
					pPriority = pgpriority.PRIORITY1;
				}
			}else{
				// Counts full-size pool volumes; with 4 pool volumes of which 3 are full-size, 4 -
				// 3 = 1 leaves at most one smaller volume, giving PRIORITY1 (PRIORITY4 if
				// scattered), while two or more smaller volumes give PRIORITY2 or PRIORITY5.
				int poolvol_counter = 0;
				for(PoolVol poolvol : poolvolofsetpg.mPoolVol){
					long poolvolcap = poolvol.mLdevDetail.getLLDEVLBASize();
					if(poolvolcap >= lMaxldevcap){
						poolvol_counter++;
					}
				}
				if(poolvolofsetpg.mPoolVol.size() - poolvol_counter <= 1){
					if(poolvolofsetpg.mIsPGScattered){
						pPriority = pgpriority.PRIORITY4;
					}else{
						pPriority = pgpriority.PRIORITY1;
					}
				}else if(poolvolofsetpg.mIsPGScattered){
					pPriority = pgpriority.PRIORITY5;
				}else{
					pPriority = pgpriority.PRIORITY2;
				}
			}
		}else if(poolvolofsetpg.mIsPGScattered){
			pPriority = pgpriority.PRIORITY8;
		}else{
			pPriority = pgpriority.PRIORITY7;
		}
		// The stored rank is read by setPoolVoltoPoolVolSetOfPG to decide whether the PG sits in
		// the tree.
		poolvolofsetpg.mPGPriority = pPriority;
		return pPriority;
	}
	
	/**
	 * A tree node: mPGList holds children indexed by the next level's enum value (null in priority
	 * leaves), leaves hold mPoolVolSetOfPGList sorted by descending pool-volume capacity, and
	 * mPoolVolsCap is the sum over the PGs below.
	 */
	class PGSet{
		PGSet mParent;
		long mPoolVolsCap;
		PGSet[] mPGList;
		List<PoolVolSetOfPG> mPoolVolSetOfPGList;
		
		PGSet(PGSet _parent){
			mParent = _parent;
			mPoolVolsCap = 0;
		}
		
		/**
		 * The first PG creates the list; later PGs go in at the binary-search position, keeping
		 * the descending-capacity order that getTierInfo depends on.
		 */
		void setPoolVolSetOfPG(PoolVolSetOfPG _pg){
			if(mPoolVolSetOfPGList == null){
				mPoolVolSetOfPGList = new LinkedList<PoolVolSetOfPG>();
				mPoolVolSetOfPGList.add(_pg);
			}else{
				int insertIndex = insertIndexBinarySearch(mPoolVolSetOfPGList, _pg, PoolVolSetOfPGcomparator);
				mPoolVolSetOfPGList.add(insertIndex, _pg);

			}
		}
		
		/**
		 * Meant for a RAID-level node: it walks that node's priority children, skipping empty
		 * slots, unusable PGs and unusable pool volumes; called on a leaf it returns an empty list
		 * because the leaf has no child array.
		 */
		List<SJmoLdevDetail> getLdevDetail(){
			List<SJmoLdevDetail> ldevlist = new ArrayList<SJmoLdevDetail>();
			if(mPGList == null){return ldevlist;}
			for(PGSet pgset_priority : mPGList){
				if(pgset_priority == null){continue;}
				for(PoolVolSetOfPG pg : pgset_priority.mPoolVolSetOfPGList){
					if(pg == null||!pg.mIsUsable){continue;}
						for(PoolVol poolvol : pg.mPoolVol){
							if(poolvol.mIsUsable){
								ldevlist.add(poolvol.mLdevDetail);
							}
					}
				}
			}

			return ldevlist;
		}
		
		long getMinPGCap(){
			long MinCapOfPG = 0;
			int lastindex = mPoolVolSetOfPGList.size()-1;
			ListIterator<PoolVolSetOfPG> iterator = mPoolVolSetOfPGList.listIterator(lastindex);
			PoolVolSetOfPG previous_pg = null;
			previous_pg = iterator.next();
			if(mPoolVolsCap > 0){
				while(iterator.hasPrevious()){
					if(previous_pg.mIsUsable){break;}
					previous_pg = iterator.previous();
				}
				if(previous_pg != null){
					MinCapOfPG = previous_pg.mPGCap;
				}
			}
			return MinCapOfPG;
		}
		
		/**
		 * Called only when a PG loses its first usable pool volume or regains its last one. By
		 * then setRenewPoolVolSetOfPG has already changed the PG's capacity, so adding it back
		 * restores the full PG, and subtracting it plus the LDEV's size removes the full PG from
		 * this node and every ancestor up to the root. Example: two 100-LBA volumes; removing one
		 * leaves 100 in the PG and the tree subtracts 100 + 100.
		 */
		void setRenewPGSet(PoolVolSetOfPG poolvolsetofpg,PoolVol poolvol, boolean IsUsable){
			if(IsUsable){
				mPoolVolsCap += poolvolsetofpg.mPoolVolsCap;
			}else{
				mPoolVolsCap -= (poolvolsetofpg.mPoolVolsCap + poolvol.mLdevDetail.getLLDEVLBASize());
			}
			if(mParent != null){
				mParent.setRenewPGSet(poolvolsetofpg,poolvol,IsUsable);
			}
		}
	}
	
	/**
	 * Per-PG totals and classification; mRSGOfPG stays -1 until a pool volume is added, and the
	 * *OfpgScattered fields hold group totals on the parent of a scattered group.
	 */
	class PoolVolSetOfPG{
		systemtype mSystemTypeOfPG;
		int mRSGOfPG;
		drivetype mDriveType;
		raidlevel mRAIDLevel;
		pgpriority mPGPriority;
		PGSet mPriorityPGList;
		long mPGCap;
		int mLdevsNum;
		
		long mPoolVolsCap;
		int mUsablePoolVolsNum;
		SJmoPgDetail mPgDetail;
		boolean mIsRSGOfPoolVols;
		boolean mIsUsable;
		
		long mPGCapOfpgScattered;
		int mLdevsNumOfpgScattered;
		long mPoolVolsCapOfpgScattered;
		int mUsablePoolVolsNumOfpgScattered;
		PoolVolSetOfPG mPgDetailOfpgScattered_Parent;
		List<PoolVolSetOfPG> mPgDetailsOfpgScattered;
		boolean mIsPGScattered;
		
		List<PoolVol> mPoolVol;
		
		/**
		 * A PG is unusable when its capacity is not positive or any classification is null; the
		 * constructor never ranks or files such a PG, so the tree only sees non-null types.
		 */
		PoolVolSetOfPG(SJmoPgDetail pgdetail){
			mPGCap = pgdetail.getPGLBASize();
			mSystemTypeOfPG = systemtype.getSystemType(pgdetail);
			mRSGOfPG = -1;
			mDriveType = drivetype.getDriveType(pgdetail);
			mRAIDLevel = raidlevel.getRAIDLevel(pgdetail);
			mLdevsNum = 0;
			mPoolVolsCap = 0;
			mUsablePoolVolsNum = 0;
			mPgDetail = pgdetail;
			mIsRSGOfPoolVols = true;
			mIsUsable = true;
			mPGCapOfpgScattered = 0;
			mLdevsNumOfpgScattered = 0;
			mPoolVolsCapOfpgScattered = 0;
			mUsablePoolVolsNumOfpgScattered = 0;
			mPgDetailOfpgScattered_Parent = null;
			mPgDetailsOfpgScattered = null;
			mIsPGScattered = false;
			mPoolVol = new ArrayList<PoolVol>();
			
			if(mPGCap <= 0||mSystemTypeOfPG == null||mDriveType == null||mRAIDLevel == null){
				mIsUsable = false;
			}
		}
		
		/**
		 * Besides summing capacity, it tracks the RSG: volumes in RSGs 3, 3, 5 leave mRSGOfPG at
		 * -1 and mIsRSGOfPoolVols false, which pushes the PG to rank 7 or 8. The back-link set
		 * here is what setPoolVoltoPoolVolSetOfPG follows.
		 */
		void setPoolVol(PoolVol poolvol){
			mPoolVolsCap += poolvol.mLdevDetail.getLLDEVLBASize();
			if(poolvol.mLdevDetail.getLLDEVLBASize() <= 0){
				mIsUsable = false;
			}
			mPoolVol.add(poolvol);
			mUsablePoolVolsNum++;
			poolvol.mPoolVolSetOfPG = this;
			if(mIsRSGOfPoolVols){
				if(mPoolVol.size() == 1){
					mRSGOfPG = poolvol.mRSGOfLdev;
				}else{
					if(mRSGOfPG != poolvol.mRSGOfLdev){
						mIsRSGOfPoolVols = false;
						mRSGOfPG = -1;
					}
				}
			}
		}
	
		/**
		 * The first call seeds the parent's group totals with its own values and marks it
		 * scattered; a child that is already scattered raises "Repeated Data", which the
		 * constructor wraps. The totals are copied at call time, so the constructor attaches pool
		 * volumes before linking scattered PGs.
		 */
		void setScatteredPGstoParentPG(PoolVolSetOfPG poolvolsetofpg){
			if(mPgDetailsOfpgScattered == null && !mIsPGScattered){
				mPgDetailsOfpgScattered = new ArrayList<PoolVolSetOfPG>();
				mPGCapOfpgScattered += mPGCap;
				mLdevsNumOfpgScattered += mLdevsNum;
				mPoolVolsCapOfpgScattered += mPoolVolsCap;
				mUsablePoolVolsNumOfpgScattered += mUsablePoolVolsNum;
				mIsPGScattered = true;
			}
			
			if(poolvolsetofpg.mIsPGScattered){
				String IAmsg = "Repeated Data";
				IllegalArgumentException IAexp_msg = new IllegalArgumentException(IAmsg);
				throw IAexp_msg;
			}
			
			mPgDetailsOfpgScattered.add(poolvolsetofpg);
			poolvolsetofpg.mPgDetailOfpgScattered_Parent = this;
			poolvolsetofpg.mIsPGScattered = true;
			
			mPGCapOfpgScattered += poolvolsetofpg.mPGCap;
			mLdevsNumOfpgScattered += poolvolsetofpg.mLdevsNum;
			mPoolVolsCapOfpgScattered += poolvolsetofpg.mPoolVolsCap;
			mUsablePoolVolsNumOfpgScattered += poolvolsetofpg.mUsablePoolVolsNum;
		}
		
		/**
		 * mark is +1 when the LDEV becomes usable and -1 when it is taken, and it scales both the
		 * count and the capacity change.
		 */
		void setRenewPoolVolSetOfPG(final PoolVol poolvol, boolean IsUsable){
			int mark;
			if(IsUsable){
				mark = 1;
			}else{
				mark = -1;
			}
			mUsablePoolVolsNum += mark;
			mPoolVolsCap += ((poolvol.mLdevDetail.getLLDEVLBASize())*mark);
			
			// The caller has already set the PoolVol's flag, so taking any volume makes the PG
			// unusable, while giving volumes back only makes it usable again once every volume is
			// usable.
			if(!poolvol.mIsUsable || mUsablePoolVolsNum == mPoolVol.size()){
				mIsUsable = IsUsable;
			}
				
			// A parent updates its own group totals, while a child updates its parent's, so the
			// group totals always live on the parent.
			if(mIsPGScattered){
				if(mPgDetailsOfpgScattered != null){
					mPoolVolsCapOfpgScattered += (poolvol.mLdevDetail.getLLDEVLBASize()*mark);
					mUsablePoolVolsNumOfpgScattered += mark;
				}else if(mPgDetailOfpgScattered_Parent != null){
					mPgDetailOfpgScattered_Parent.mPoolVolsCapOfpgScattered += (poolvol.mLdevDetail.getLLDEVLBASize()*mark);
					mPgDetailOfpgScattered_Parent.mUsablePoolVolsNumOfpgScattered += mark;
				}
			}
		}
	}
	

	/**
	 * mRSGOfLdev keeps the int default 0 when the LDEV is in no RSG, so such LDEVs count as RSG 0;
	 * mIsUsable false means the LDEV has been taken by setAddPoolVol.
	 */
	class PoolVol{
		boolean mIsUsable = true;
		int mRSGOfLdev;
		SJmoLdevDetail mLdevDetail;
		PoolVolSetOfPG mPoolVolSetOfPG;
		
		PoolVol(SJmoLdevDetail ldevdetail){
			mLdevDetail = ldevdetail;
		}
	}
	
	/**
	 * One candidate for a tier, built by getTierInfo from a single RAID-level node; mCapList
	 * records each priority node's total and mUsedCapList how much of it was taken, one slot per
	 * supported priority.
	 */
	public class TierInfo{
		long mCap;
		List<PoolVolSetOfPG> mPGList;
		long[] mCapList;
		long[] mUsedCapList;
		performancelevel_drive mPerfomanceLevelOfDriveType;
		
		public TierInfo(){
			mPGList = new ArrayList<PoolVolSetOfPG>();		
			mCapList = new long[pgpriority.mSupportRangeOfPriority+1];
			mUsedCapList = new long[pgpriority.mSupportRangeOfPriority+1];
		}
		
		/**
		 * Includes every pool volume of each chosen PG, usable or not, and adds the detail objects
		 * directly as index entries.
		 */
		public List<SJmoLdevIndex> getLdevIndex(){
			List<SJmoLdevIndex> ldevlist = new ArrayList<SJmoLdevIndex>();
			if(mPGList == null){return ldevlist;}
			for(PoolVolSetOfPG pg : mPGList){
				for(PoolVol poolvol: pg.mPoolVol){
					ldevlist.add(poolvol.mLdevDetail);
				}
			}
			return ldevlist;
		}
		
		public List<SJmoLdevDetail> getLdevDetail(){
			List<SJmoLdevDetail> ldevlist = new ArrayList<SJmoLdevDetail>();
			if(mPGList == null){return ldevlist;}
			for(PoolVolSetOfPG pg : mPGList){
				for(PoolVol poolvol: pg.mPoolVol){
					ldevlist.add(poolvol.mLdevDetail);
				}
			}
			return ldevlist;
		}
		
		/**
		 * Only the first PG is read because all PGs of one TierInfo come from the same drive-type
		 * and RAID-level node.
		 */
		public List<drivetype> getDriveTypeOfTier(){
			List<drivetype> drivetypeoftier = new ArrayList<drivetype>();
			if(mPGList == null){
				return drivetypeoftier;
			}
			drivetypeoftier.add(mPGList.get(0).mDriveType);
			return drivetypeoftier;
		}
		
		public List<raidlevel> getRAIDLevelOfTier(){
			List<raidlevel> raidleveloftier = new ArrayList<raidlevel>();
			if(mPGList == null){
				return raidleveloftier;
			}
			raidleveloftier.add(mPGList.get(0).mRAIDLevel);
			return raidleveloftier;
		}
	}
	
	/**
	 * One candidate pool formed from one TierInfo per policy tier; with a null policy the lists
	 * stay null and setTierInfo treats the tier count as 0.
	 */
	public class TierInfoSetOfPool{
		List<TierInfo> mTiersInfoList;
		List<Integer> mTierRatio;
		PoolPolicy mPoolPolicy;
		long mTotalCap;
		long mAvailableUseTotalCap;
		int mTiernum;
		long lPoolPages;
		
		public TierInfoSetOfPool(PoolPolicy poolpolicy){
			if(poolpolicy == null){return;}
			mPoolPolicy = poolpolicy;
			mTiernum = poolpolicy.mPerformanceLevelOfDriveType.size();	
			mTiersInfoList = new ArrayList<TierInfo>(mTiernum);
			mTierRatio = new ArrayList<Integer>(mTiernum);
			mTotalCap = 0;
			lPoolPages = 0;
		}
		
		/**
		 * Null or zero-capacity tiers are ignored, so the count never reaches mTiernum and
		 * getPoolInfos stops. Once the last tier arrives, ratios are rounded down except for the
		 * last tier, which takes the remainder (caps 1, 1, 1 give 33, 33, 34). Pages are summed
		 * per tier, with managepage true only for the tier just added. OPEN capacity is pages *
		 * 43008, and MF capacity is pages * 38976 * 2 / 1740.
		 */
		public void setTierInfo(TierInfo tierinfo, systemtype in_systemtype){
			if(tierinfo == null || tierinfo.mCap==0 || mTiernum == 0){return;}
			mTiersInfoList.add(tierinfo);
			mTotalCap += tierinfo.mCap;
			if(mTiersInfoList.size() == mTiernum){
				int ratioadj = 0;
				int index = 0;
				int tierratio = 0;
				for(TierInfo tierinfo_list : mTiersInfoList){
					if(index!=(mTiernum-1)){
						tierratio = (int) (((double)tierinfo_list.mCap/(double)mTotalCap)*mlocalRatiotoInteger);
						ratioadj = ratioadj + tierratio;
					}else{
						tierratio = mlocalRatiotoInteger - ratioadj;
					}
					index++;
					mTierRatio.add(tierratio);
				}
				
				long poolpages = 0;
				byte dp = 2;
				boolean managepage = false;
				for(TierInfo tmpTierInfo : mTiersInfoList){
					if(tmpTierInfo == tierinfo){
						managepage = true;
					}else{
						managepage = false;
					}
					poolpages = poolpages + SJctrPoolUtility.getCreatePoolPages(dp,in_systemtype.getValue(),tmpTierInfo.getLdevDetail(),managepage);
				}
				
				lPoolPages = poolpages;
				long poolcapacity = 0;
				if(in_systemtype == systemtype.OPEN){
					poolcapacity = poolpages * mDPPOOL_PageSize;
				}else{
					poolcapacity = (poolpages * mMFDPPOOL_PageSize * mlocalCapConverterLBA_KB)/(mlocalCapConverterLBA_Cyl);
				}

				mAvailableUseTotalCap = poolcapacity;
			}
		}
		
		public long getTotalPoolPages(){
			return lPoolPages;
		}
		
		public long getTotalCapa(){
			return mAvailableUseTotalCap;
		}
		
		public List<Integer> getTierRatio(){
			return mTierRatio;
		}
		
		public List<TierInfo> getTierList(){
			if(mTiersInfoList == null){
				return new ArrayList<TierInfo>();
			}else{
				return mTiersInfoList;
			}
		}
		
		public List<SJmoLdevIndex> getAllPoolLDEVIndex(){
			List<SJmoLdevIndex> ldevindex_list = new ArrayList<SJmoLdevIndex>();
			if(mTiersInfoList == null){
				return ldevindex_list;
			}
			for(TierInfo tierinfo : mTiersInfoList){
				ldevindex_list.addAll(tierinfo.getLdevIndex());
			}
			
			return ldevindex_list;
		}
	}
	public class LimitsOfCapacity{
		long mUpperLimit;
		long mLowerLimit;
		performancelevel_pool mPerformanceOfPool;
		LimitsOfCapacity(){
			mUpperLimit = 0;
			mLowerLimit = 0;
			mPerformanceOfPool = null;
		}
		public long getUpperLimit(){
			return mUpperLimit;
		}
		public long getLowerLimit(){
			return mLowerLimit;
		}
	}
	
/**
 * Order matters: PoolVols exist before RSG tagging, PGs before their LDEV lists, pool volumes
 * before scattered linking (which copies totals), and all of that before ranking and filing. Any
 * exception, including the explicit checks and null inputs, ends in the catch block and is
 * rethrown as an IllegalArgumentException listing each input's size.
 */
public SJcAutoPoolConfig(List<SJmoLdevDetail> data_open	,List<SJmoLdevDetail> data_mf ,
		List<SJmoPgDetail> data_pgdetail,List<SJmoPgLdevInfo> data_pgldev
		,List<SJmoPgScatteredInfo> data_pgscattered,SJmoRSGgetAllRsgs data_rsg) throws IllegalArgumentException{
		try{
			mPolicyList = PolicyList();
			int SizeOfldev_map = 0;
			
			// Refused when neither list has an LDEV (a missing list counts as empty).
			if((data_open == null || data_open.size() == 0) && (data_mf == null || data_mf.size() == 0)){
				String IAmsg = "SJmoLdevDetail=0";
				IllegalArgumentException IAexp_msg = new IllegalArgumentException(IAmsg);
				throw IAexp_msg;
			}else{
				// Either list may be null here but not both, so the map is sized from whichever
				// lists are present.
				if(data_open == null && data_mf != null){
					SizeOfldev_map = data_mf.size();
				}else if(data_open != null && data_mf == null){
					SizeOfldev_map = data_open.size();
				}else{
					SizeOfldev_map = data_mf.size() + data_open.size();
				}
			}
			
			if(SizeOfldev_map != 0){
				ldev_map = new LinkedHashMap<Integer,PoolVol>(SizeOfldev_map);
			}

			
			if(data_open != null){
				for(SJmoLdevDetail ldev : data_open){
					PoolVol poolvol = new PoolVol(ldev);
					ldev_map.put(ldev.getIndex(),poolvol);
				}
			}
			
			
			if(data_mf != null){
				for(SJmoLdevDetail ldev : data_mf){
					PoolVol poolvol = new PoolVol(ldev);
					ldev_map.put(ldev.getIndex(),poolvol);
				}
			}

			// An empty RSG list is rejected; LDEVs named by an RSG but absent from ldev_map are
			// ignored, and an LDEV listed in several RSGs keeps the last id.
			ArrayList<SJmoRSGgetRsg> rsgs = data_rsg.getRsgs();
			if(rsgs.size() == 0){throw new IllegalArgumentException();}
			for(SJmoRSGgetRsg rsg : rsgs){
				List<SJmoLdevIndex> ldevs = rsg.getLdevs();
				if(ldevs != null){
					for(SJmoLdevIndex rsg_ldev : ldevs){
						PoolVol poolvol = ldev_map.get(rsg_ldev.getIndex());
						if(poolvol != null){
							poolvol.mRSGOfLdev = rsg.getRsgInfo().getRsgId();
						}
					}
				}
			}
			
			// An empty PG list is rejected before any PG is built.
			int SizeOfpg_map = data_pgdetail.size();
			if(data_pgdetail.size() == 0){throw new IllegalArgumentException();}
			pg_map = new LinkedHashMap<Integer,PoolVolSetOfPG>(SizeOfpg_map);
			
			for(SJmoPgDetail pg : data_pgdetail){
				PoolVolSetOfPG pg_poolvol = new PoolVolSetOfPG(pg);
				pg_map.put(pg.getIndex(),pg_poolvol);
			}

			// A PG index not in pg_map throws and is wrapped below. LDEVs missing from ldev_map
			// still count in mLdevsNum, which later drops the PG to rank 7 or 8, and a PG with no
			// LDEVs is marked unusable.
			if(data_pgldev.size() == 0){throw new IllegalArgumentException();}
			for(SJmoPgLdevInfo pgldev : data_pgldev){
				PoolVolSetOfPG poolvolsetofpg = pg_map.get(pgldev.getIndex());
				List<SJmoLdevIndex> ldevlist = pgldev.getAlLdevIndex();
				int ldevsnum = ldevlist.size();
				if(ldevsnum == 0){
					poolvolsetofpg.mIsUsable = false;
				}
				poolvolsetofpg.mLdevsNum = ldevsnum;
				for(SJmoLdevIndex ldev : ldevlist){
					PoolVol poolvol = ldev_map.get(ldev.getIndex());
					if(poolvol != null){
						poolvolsetofpg.setPoolVol(poolvol);
					}
				}
			}
			
			// Scattered data is optional; entries with no PGs, an unknown parent or unknown
			// children are skipped.
			if(data_pgscattered != null){
				for(SJmoPgScatteredInfo pgscatt : data_pgscattered){
					List<SJmoPgIndex> pglist = pgscatt.getAlPgIndex();
					int pglistsNum = pglist.size();
					if(pglistsNum == 0){continue;}
					PoolVolSetOfPG poolvolsetofpg = pg_map.get(pgscatt.getIndex());
					if(poolvolsetofpg != null){
						for(SJmoPgIndex pg : pglist){
							PoolVolSetOfPG child = pg_map.get(pg.getIndex());
							if(child!=null){
								poolvolsetofpg.setScatteredPGstoParentPG(child);
							}
						}
					}
				}
			}
			
			// The root gets one slot per system type; lower arrays are created lazily as PGs
			// arrive.
			mPGSetTree = new PGSet(null);
			mPGSetTree.mPGList = new PGSet[systemtype.getNumOfSystemType()];
			Set<Integer> pglist = null;
			if(pg_map.size() != 0){
				pglist = pg_map.keySet();
			}
			// pg_map cannot be empty here because an empty PG list was rejected, so pglist is set.
			for(Integer pgindex : pglist){
				PoolVolSetOfPG poolvolsetofpg = pg_map.get(pgindex);
				if(!poolvolsetofpg.mIsUsable){continue;}
				
				// Ranking happens only for usable PGs, and ranks above the supported range are
				// left out of the tree and of every capacity total.
				int PG_pgpriority = getPriorityOfPG(poolvolsetofpg).getValue();
				if(PG_pgpriority > pgpriority.mSupportRangeOfPriority){continue;}
				
				// Each level adds the PG's capacity, so every node's mPoolVolsCap equals the sum
				// of the PGs filed beneath it.
				mPGSetTree.mPoolVolsCap += poolvolsetofpg.mPoolVolsCap;
				
				int PG_systemtype = poolvolsetofpg.mSystemTypeOfPG.getValue();
				if(mPGSetTree.mPGList[PG_systemtype] == null){
					mPGSetTree.mPGList[PG_systemtype] = new PGSet(mPGSetTree);
					mPGSetTree.mPGList[PG_systemtype].mPGList = new PGSet[mMaxRSGNum];
				}
				PGSet PGSet_systemtype = mPGSetTree.mPGList[PG_systemtype];
				PGSet_systemtype.mPoolVolsCap += poolvolsetofpg.mPoolVolsCap;
				
				// Ranks 1 to 6 require a single RSG, so the id is non-negative here; an id of 1024
				// or more overflows the array and is wrapped by the catch block.
				int PG_RSG = poolvolsetofpg.mRSGOfPG;
				if(PGSet_systemtype.mPGList[PG_RSG] == null){
					PGSet_systemtype.mPGList[PG_RSG] = new PGSet(PGSet_systemtype);
					PGSet_systemtype.mPGList[PG_RSG].mPGList = new PGSet[drivetype.getNumOfDriveType()];
				}
				PGSet PGSet_RSG = PGSet_systemtype.mPGList[PG_RSG];
				PGSet_RSG.mPoolVolsCap += poolvolsetofpg.mPoolVolsCap;
				
				int PG_drivetype = poolvolsetofpg.mDriveType.getValue();
				if(PGSet_RSG.mPGList[PG_drivetype] == null){
					PGSet_RSG.mPGList[PG_drivetype] = new PGSet(PGSet_RSG);
					PGSet_RSG.mPGList[PG_drivetype].mPGList = new PGSet[raidlevel.getNumOfRAIDLevel()];
				}
				PGSet PGSet_drivetype = PGSet_RSG.mPGList[PG_drivetype];
				PGSet_drivetype.mPoolVolsCap += poolvolsetofpg.mPoolVolsCap;
				
				int PG_raidlevel= poolvolsetofpg.mRAIDLevel.getValue();
				if(PGSet_drivetype.mPGList[PG_raidlevel] == null){
					PGSet_drivetype.mPGList[PG_raidlevel] = new PGSet(PGSet_drivetype);
					PGSet_drivetype.mPGList[PG_raidlevel].mPGList = new PGSet[pgpriority.mNumOfSupportPGPriprity];
				}
				PGSet PGSet_raidlevel = PGSet_drivetype.mPGList[PG_raidlevel];
				PGSet_raidlevel.mPoolVolsCap += poolvolsetofpg.mPoolVolsCap;
				
				if(PGSet_raidlevel.mPGList[PG_pgpriority] == null){
					PGSet_raidlevel.mPGList[PG_pgpriority] = new PGSet(PGSet_raidlevel);
				}
				PGSet PGSet_pgpriority = PGSet_raidlevel.mPGList[PG_pgpriority];
				PGSet_pgpriority.mPoolVolsCap += poolvolsetofpg.mPoolVolsCap;
				
				// The leaf keeps the PG in descending capacity order, and the back-link lets
				// setPoolVoltoPoolVolSetOfPG reach this leaf later.
				PGSet_pgpriority.setPoolVolSetOfPG(poolvolsetofpg);
				poolvolsetofpg.mPriorityPGList = PGSet_pgpriority;
			}
			
			// Fails when no PG of either system type reached the tree.
			if(mPGSetTree.mPGList[systemtype.OPEN.getValue()] == null && mPGSetTree.mPGList[systemtype.MF.getValue()] == null){
				String IAmsg = "NO Available Resource by Ease of HDP/HDT Setting";
				IllegalArgumentException IAexp_msg = new IllegalArgumentException(IAmsg);
				throw IAexp_msg;
			}
			
		}catch(Exception e){
			// The wrapped message reports each input's size or "null", and keeps the original
			// exception as its cause.
			e.printStackTrace();
			String ldevdata_open;
			String ldevdata_mf;
			String pgdata;
			String pgldevdata;
			String pgscattdata;
			String rsgdata;
			if(data_open == null){
				ldevdata_open = "null";
			}else{
				ldevdata_open = ""+data_open.size();
			}
			if(data_mf == null){
				ldevdata_mf = "null";
			}else{
				ldevdata_mf = ""+data_mf.size();
			}
			if(data_pgdetail==null){
				pgdata = "null";
			}else{
				pgdata= ""+data_pgdetail.size();
			}
			if(data_pgldev == null){
				pgldevdata = "null";
			}else{
				pgldevdata = ""+data_pgldev.size();
			}
			if(data_pgscattered == null){
				pgscattdata = "null";
			}else{
				pgscattdata = ""+data_pgscattered.size();
			}
			if(data_rsg == null||(data_rsg != null&&data_rsg.getRsgs() == null)){
				rsgdata = "null";
			}else{
				rsgdata = ""+data_rsg.getRsgs().size();
			}
			String exp_msg = "SJmoLdevDetail(OPEN)_"+ldevdata_open+"/"+"SJmoLdevDetail(MF)"+"_"+ldevdata_mf+"/"+"SJmoPgDetail"+"_"+pgdata+"/"+"SJmoPgLdevInfo"+"_"+pgldevdata
			+"/"+"SJmoPgScatteredInfo"+"_"+pgscattdata+"/"+"SJmoRSGgetRsgs"+"_"+rsgdata;
			IllegalArgumentException exp = new IllegalArgumentException(exp_msg,e);
			throw exp;
		}
	}

/**
 * For each policy tier it computes a target capacity, collects candidate TierInfos from
 * getTierInfo, then enumerates every combination with one candidate per tier, keeping pools of at
 * most 1024 LDEVs. TierInfo objects are shared among the returned pools.
 */
public List<TierInfoSetOfPool> getPoolInfos(systemtype in_systemtype, pooltype in_pooltype, int in_rsg_num, performancelevel_pool in_pool_performance,long in_pool_capacity){
	List<TierInfoSetOfPool> TierInfoSetOfPoolList = new ArrayList<TierInfoSetOfPool>();
	List<List<TierInfo>> tierinfoLists_Pool = new ArrayList<List<TierInfo>>();
	List<TierInfo> tierinfolist = null;
	try{
		// A negative RSG or a non-positive capacity returns an empty list, and so does a policy
		// entry that is null.
		if(in_rsg_num < 0||in_pool_capacity <= 0){
			return TierInfoSetOfPoolList;
		}

		List<PoolPolicy> poolpolicy = mPolicyList.get(in_pooltype.getValue());
		PoolPolicy policy_ofperformance = poolpolicy.get(in_pool_performance.getValue());
		if(policy_ofperformance == null){
			return TierInfoSetOfPoolList;
		}

		for(int index = 0;index < policy_ofperformance.mPerformanceLevelOfDriveType.size();index++){
			long tier_capacity = 0;

			// Example for OPEN, capacity 1000, ratios 2/36/62: 1000 * 2 * 2 / 100 = 40, then 720
			// and 1240, and the last tier also gets 8601600. MF multiplies by 1740 instead of 2.
			if(in_systemtype == systemtype.OPEN){
				tier_capacity = in_pool_capacity * mlocalCapConverterLBA_KB * policy_ofperformance.mTierRatio.get(index)/mlocalRatiotoInteger;
			}else{
				tier_capacity = (in_pool_capacity * mlocalCapConverterLBA_Cyl) * policy_ofperformance.mTierRatio.get(index)/mlocalRatiotoInteger;
			}
			
			// Integer division can round a tiny tier to 0; forcing 1 keeps getTierInfo from
			// returning no candidates for it.
			if(tier_capacity == 0){
				tier_capacity = 1;
			}
			
			if(index == policy_ofperformance.mPerformanceLevelOfDriveType.size()-1){
				if(in_systemtype == systemtype.OPEN){
					tier_capacity += mSystemCapacityOPEN;
				}else{
					tier_capacity += mSystemCapacityMF;
				}
			}
			
			performancelevel_drive in_performancelevel = policy_ofperformance.mPerformanceLevelOfDriveType.get(index);
			tierinfolist = getTierInfo(in_systemtype,in_rsg_num,in_performancelevel,tier_capacity);
			tierinfoLists_Pool.add(tierinfolist);
		}
		
		if(tierinfoLists_Pool.size() != policy_ofperformance.mPerformanceLevelOfDriveType.size()){
			return TierInfoSetOfPoolList;
		}
		
		List<Iterator<TierInfo>> iteratorlist = new ArrayList<Iterator<TierInfo>>(tierinfoLists_Pool.size());
		List<TierInfo> nextList = new ArrayList<TierInfo>(iteratorlist.size());
		for(List<TierInfo> tmp_tierinfolist : tierinfoLists_Pool){
			iteratorlist.add(tmp_tierinfolist.iterator());
		}
		// An empty candidate list for any tier makes next() throw, and the catch block then
		// returns an empty result.
		for(Iterator<TierInfo> tmp_iterator : iteratorlist){
			nextList.add(tmp_iterator.next());
		}
		
		// Works like an odometer: the last tier advances first, an exhausted tier rewinds and
		// carries left, and the first tier running out ends the loop. Lists of sizes 2 and 3 give
		// (a0,b0), (a0,b1), (a0,b2), (a1,b0), (a1,b1), (a1,b2).
		do{
			TierInfoSetOfPool tierinfo_ofpool = new TierInfoSetOfPool(policy_ofperformance);
			for(TierInfo tmp_tier : nextList){
				tierinfo_ofpool.setTierInfo(tmp_tier,in_systemtype);
			}
			// A combination missing a tier stops the enumeration and returns what was gathered so
			// far.
			if(tierinfo_ofpool.mTiersInfoList.size() != policy_ofperformance.mPerformanceLevelOfDriveType.size()){
				return TierInfoSetOfPoolList;
			}
			int numofLDEVs = tierinfo_ofpool.getAllPoolLDEVIndex().size();
			if(numofLDEVs <= mMaxNumofPoolVOLsofPool){
				TierInfoSetOfPoolList.add(tierinfo_ofpool);
			}
			for(int index = iteratorlist.size()-1;index>=0;index--){
				if(iteratorlist.get(index).hasNext()){
					nextList.set(index, iteratorlist.get(index).next());
					break;
				}else{
					if(!(index == 0)){
						iteratorlist.set(index, tierinfoLists_Pool.get(index).iterator());
						nextList.set(index, iteratorlist.get(index).next());
					}else{
						nextList.set(index, null);
					}
				}
			}

		}while(nextList.get(0) != null);
	
	}catch(Exception e){
		// Any exception yields an empty list rather than a partial one.
		TierInfoSetOfPoolList.clear();
		return TierInfoSetOfPoolList;
	}
	return TierInfoSetOfPoolList;
}

/**
 * For each drive type of the level and each RAID-level node large enough, it fills the capacity
 * from priority 1 upward. PGs smaller than what remains are taken whole, largest first; among PGs
 * that alone cover the remainder, the smallest is taken. Remainder 100 over [300,150,80] takes
 * 150; remainder 100 over [80,40,30] takes 80 then 30, ending at 110.
 */
public List<TierInfo> getTierInfo(systemtype in_systemtype, int in_rsg_num,performancelevel_drive in_performancelevel, long in_tier_capacity){
	List<TierInfo> tierinfoList = new LinkedList<TierInfo>();
	try{
		if(in_tier_capacity <= 0){
			return tierinfoList;
		}
		drivetype[] drivetypelist = drivetype.getDrivetypeOfPerformanceLevel(in_performancelevel);
		PGSet SelectedPGSet = mPGSetTree.mPGList[in_systemtype.getValue()].mPGList[in_rsg_num];
		for(drivetype dt : drivetypelist){
			int in_drivetype_Index = dt.getValue();
			PGSet in_drivetype = SelectedPGSet.mPGList[in_drivetype_Index];
			if(in_drivetype == null || in_drivetype.mPoolVolsCap < in_tier_capacity){
				continue;
			}
			for(PGSet in_raidlevel : in_drivetype.mPGList){
				if(in_raidlevel == null || in_raidlevel.mPoolVolsCap < in_tier_capacity){
					continue;
				}
				long tmp_capcity = in_tier_capacity;
				boolean bIsUpperPriority = false;
				TierInfo tierinfo = new TierInfo();
				tierinfo.mPerfomanceLevelOfDriveType = in_performancelevel;
				
				for(int iPriority = 0; iPriority <= pgpriority.mSupportRangeOfPriority; iPriority++){
					PGSet in_pgpriority = in_raidlevel.mPGList[iPriority];
					// Empty or zero-capacity priority nodes are skipped without touching the
					// lists.
					if(in_pgpriority == null || in_pgpriority.mPoolVolsCap <= 0){continue;}
					tierinfo.mCapList[iPriority] = in_pgpriority.mPoolVolsCap;
					PoolVolSetOfPG tmp_pg = null;
					for( PoolVolSetOfPG pg : in_pgpriority.mPoolVolSetOfPGList){
						if(!pg.mIsUsable){continue;}
						if(tmp_capcity <= pg.mPoolVolsCap){
							if(tmp_pg == null){
								tmp_pg = pg;
							}else{
								if(tmp_pg.mPoolVolsCap > pg.mPoolVolsCap){
									tmp_pg = pg;
								}
							}
						}else{
							// Because the list is sorted descending, meeting a PG smaller than the
							// remainder after a covering candidate means no smaller covering PG
							// follows.
							if(tmp_pg != null){
								break;
							}
							tierinfo.mCap += pg.mPoolVolsCap;
							tierinfo.mPGList.add(pg);
							tierinfo.mUsedCapList[iPriority] += pg.mPoolVolsCap;
							tmp_capcity -= pg.mPoolVolsCap;

						}
						if(tmp_capcity <= 0){break;}
					}
					
					if(tmp_pg != null){
						tierinfo.mCap += tmp_pg.mPoolVolsCap;
						tierinfo.mPGList.add(tmp_pg);
						tierinfo.mUsedCapList[iPriority] += tmp_pg.mPoolVolsCap;
						tmp_capcity -= tmp_pg.mPoolVolsCap;
						tmp_pg = null;
					}
					if(tmp_capcity <= 0){break;}
				}
				
				// A RAID-level node that cannot cover the request even with all its priorities
				// yields no candidate.
				if(tmp_capcity > 0){continue;}
				// Inserts in preference order: used capacity is compared from the lowest-ranked
				// priority down to slot 1, and less use there wins; slot 0 is not compared. When
				// those slots tie, the new candidate goes first if any priority node of its own
				// holds less total capacity.
				ListIterator<TierInfo> iterator = tierinfoList.listIterator();
				while(iterator.hasNext()){
					TierInfo tmp_tierinfo = iterator.next();
					boolean bSameCofiguration = true;
					for(int index = tmp_tierinfo.mUsedCapList.length-1; index > 0; index--){
						if(tierinfo.mUsedCapList[index] < tmp_tierinfo.mUsedCapList[index]){
							bIsUpperPriority = true;
							bSameCofiguration = false;
							break;
						}else if(tierinfo.mUsedCapList[index] > tmp_tierinfo.mUsedCapList[index]){
							bIsUpperPriority = false;
							bSameCofiguration = false;
							break;
						}else{
							bSameCofiguration = true;
							continue;
						}
					}
					if(bSameCofiguration){
						for(int index = 0; index < tmp_tierinfo.mCapList.length; index++){
							if(tierinfo.mCapList[index] < tmp_tierinfo.mCapList[index]){
								bIsUpperPriority = true;
								break;
							}
						}
					}
					if(bIsUpperPriority){
						// previousIndex is the element just compared, so the new candidate lands
						// in front of it.
						tierinfoList.add(iterator.previousIndex(), tierinfo);
						break;
					}
				}
				if(!bIsUpperPriority){
					tierinfoList.add(tierinfo);
				}
			}
		}
	}catch(Exception e){
		// Missing tree branches, such as an absent system type or RSG, throw here and give an
		// empty list.
		tierinfoList.clear();
	}
	return tierinfoList;
}

/**
 * Taking LDEVs for a pool marks them unusable, so later queries no longer offer their capacity;
 * setRemovePoolVol makes them usable again.
 */
public void setAddPoolVol(List<SJmoLdevIndex> LdevIndex_list){
	boolean mIsChangeUnusable = false;
	if(LdevIndex_list != null){
		for(SJmoLdevIndex ldevindex : LdevIndex_list){
			setPoolVoltoPoolVolSetOfPG(ldevindex, mIsChangeUnusable);
		}
	}
}

public void setRemovePoolVol(List<SJmoLdevIndex> LdevIndex_list){
	boolean mIsChangeUsable = true;
	if(LdevIndex_list != null){
		for(SJmoLdevIndex ldevindex : LdevIndex_list){
			setPoolVoltoPoolVolSetOfPG(ldevindex, mIsChangeUsable);
		}
	}
}

public void setAddPoolVol(SJmoLdevIndex LdevIndex){
	boolean mIsChangeUnusable = false;
	if(LdevIndex != null){
		setPoolVoltoPoolVolSetOfPG(LdevIndex, mIsChangeUnusable);
	}
}

public void setRemovePoolVol(SJmoLdevIndex LdevIndex){
	boolean mIsChangeUsable = true;
	if(LdevIndex != null){
		setPoolVoltoPoolVolSetOfPG(LdevIndex, mIsChangeUsable);
	}
}


/**
 * Only a real state change does anything, so repeated calls are no-ops. Unknown LDEVs are ignored,
 * and only PGs ranked within the supported range (those in the tree) are updated. The tree itself
 * changes only on the first volume taken or the last volume restored.
 */
protected void setPoolVoltoPoolVolSetOfPG(final SJmoLdevIndex LdevIndex, final boolean IsUsable){
	
	PoolVol poolvolinfo = null;
	if(LdevIndex != null){
		poolvolinfo = ldev_map.get(LdevIndex.getIndex());
		if(poolvolinfo != null ){
			if((IsUsable && !poolvolinfo.mIsUsable)||(!IsUsable && poolvolinfo.mIsUsable)){
				poolvolinfo.mIsUsable = IsUsable;
				PoolVolSetOfPG poolvolsetofpg = poolvolinfo.mPoolVolSetOfPG;
				if(poolvolsetofpg != null){
					if(poolvolsetofpg.mPGPriority != null && poolvolsetofpg.mPGPriority.mValue <= pgpriority.mSupportRangeOfPriority){
						poolvolsetofpg.setRenewPoolVolSetOfPG(poolvolinfo,IsUsable);
						
						// With two volumes, taking the first gives 2 == 1 + 1 and updates the
						// tree, while taking the second gives 2 != 0 + 1 and leaves the tree
						// alone, so a PG is never subtracted twice.
						if((!IsUsable && (poolvolsetofpg.mPoolVol.size() == poolvolsetofpg.mUsablePoolVolsNum+1))
								|| (IsUsable && (poolvolsetofpg.mPoolVol.size() == poolvolsetofpg.mUsablePoolVolsNum))){
							poolvolsetofpg.mPriorityPGList.setRenewPGSet(poolvolsetofpg, poolvolinfo,IsUsable);
						}
					}

				}
			}
		}
	}
}


/**
 * rsg_num advances on every slot, null or not, so it equals the RSG index. For HRT, an RSG needs
 * an SSD node with capacity, and otherwise any RSG with positive capacity is listed.
 */
public List<Integer> getAvailableRSGList(systemtype in_systemtype, pooltype in_pooltype){
	List<Integer> AvailableRSG = new ArrayList<Integer>();
	int rsg_num = 0;
	PGSet systemtype_PGSet = mPGSetTree.mPGList[in_systemtype.getValue()];
	
	if(systemtype_PGSet == null){
		return AvailableRSG;
	}
	
	for(PGSet rsg_pgset : systemtype_PGSet.mPGList){
		if(rsg_pgset != null){
			if(in_pooltype.mValue == pooltype.HRT.mValue){
				if((rsg_pgset.mPGList[drivetype.SSD.mValue] == null)||(rsg_pgset.mPGList[drivetype.SSD.mValue].mPoolVolsCap == 0)){
					rsg_pgset = null;
				}
			}
		}
		
		if(rsg_pgset != null && rsg_pgset.mPoolVolsCap > 0){
			AvailableRSG.add(rsg_num);
		}
		rsg_num++;
	}
	return AvailableRSG;
}


/**
 * The upper bound check lets 1024 through, but getAvailablePerformanceOfDrive returns an empty
 * list for it. When all drive levels are present, every non-null policy of the pool type is
 * returned.
 */
public List<performancelevel_pool> getAvailablePerformanceOfPool(systemtype in_systemtype, int in_rsg_num, pooltype in_pooltype){
	List<performancelevel_pool> AvailablePerformanceOfPool = new ArrayList<performancelevel_pool>(performancelevel_pool.getNumOfPerformanceLevelOfPool());
	if(in_rsg_num < 0 ||in_rsg_num > mMaxRSGNum ){
		return AvailablePerformanceOfPool;
	}
	List<performancelevel_drive> availableperf_drive = getAvailablePerformanceOfDrive(in_systemtype, in_rsg_num, in_pooltype);
	if(availableperf_drive == null){
		return AvailablePerformanceOfPool;
	}
	
	if(availableperf_drive.size() == performancelevel_drive.getNumOfPerformanceLevelOfDrive()){
		List<PoolPolicy> policylist = mPolicyList.get(in_pooltype.getValue());
		for(PoolPolicy poolperf : policylist){
			if(poolperf != null){
				AvailablePerformanceOfPool.add(poolperf.mPerformanceLevelOfPool);
			}
		}
		return AvailablePerformanceOfPool;
	}
	
	// A policy is added when the number of matched drive levels reaches its tier count. With only
	// HIGH and LOW available, the second block gives HIGHEST and LOWEST, since every other row
	// needs MIDDLE.
	List<PoolPolicy> policylist = mPolicyList.get(in_pooltype.getValue());
	if(policylist != null){
		for(int index = 0; index < policylist.size(); index++){
			PoolPolicy policy = policylist.get(index);
			if(policy == null){continue;}
			int count = 0;
			for(performancelevel_drive driveperf_policy : policy.mPerformanceLevelOfDriveType){
				for(performancelevel_drive driveperf : availableperf_drive){
					if(driveperf_policy == driveperf){
						count++;
						if(count == policy.mPerformanceLevelOfDriveType.size()){
							AvailablePerformanceOfPool.add(policy.mPerformanceLevelOfPool);
						}
					}
				}
			}
		}
	}
	return AvailablePerformanceOfPool;
}

/**
 * A drive level is reported once, as soon as any of its drive types has positive capacity under
 * the RSG, and results come in HIGH, MIDDLE, LOW order.
 */
protected List<performancelevel_drive> getAvailablePerformanceOfDrive(systemtype in_systemtype, int in_rsg_num, pooltype in_pooltype){
	List<performancelevel_drive> AvailablePerformanceOfDrive = new ArrayList<performancelevel_drive>();
	if(in_rsg_num < 0 ||in_rsg_num >= mMaxRSGNum || mPGSetTree.mPGList[in_systemtype.getValue()] == null){
		return AvailablePerformanceOfDrive;
	}
	PGSet performancelevel_PGSet = mPGSetTree.mPGList[in_systemtype.getValue()].mPGList[in_rsg_num];
	if((performancelevel_PGSet != null)&&(performancelevel_PGSet.mPGList == null)){
		return AvailablePerformanceOfDrive;
	}else if(performancelevel_PGSet == null){
		return AvailablePerformanceOfDrive;
	}

	performancelevel_drive[] allperf_drive = performancelevel_drive.getAllPerformanceLevelOfDrive();
	for(performancelevel_drive driveperf : allperf_drive){
		drivetype[] _drivetypeofperf = drivetype.getDrivetypeOfPerformanceLevel(driveperf);
		for(drivetype _dt : _drivetypeofperf){
			if((performancelevel_PGSet.mPGList[_dt.getValue()] == null)||(performancelevel_PGSet.mPGList[_dt.getValue()].mPoolVolsCap <= 0)){
				continue;
			}
			AvailablePerformanceOfDrive.add(driveperf);
			break;
		}
	}
	
	return AvailablePerformanceOfDrive;
}

/**
 * For each drive level it picks the RAID-level node with the most capacity, turning its usable
 * LDEVs into pool pages and capacity. Per requested pool level, the upper limit is the smallest
 * (tier max - system capacity on the last tier) * 100 / ratio. Example: one OPEN tier of 100000000
 * gives (100000000 - 8601600) * 100 / 100 / 2 = 45699200.
 */
public List<LimitsOfCapacity> getAvailableLimitsOfCapacity(systemtype in_systemtype, int in_rsg_num, pooltype in_pooltype,List<performancelevel_pool> in_performancelevel){
	List<LimitsOfCapacity> AvailableLimitsOfCapacityList = new ArrayList<LimitsOfCapacity>();
	try{
		long[] MaxCaps = new long[mMaxTierNumber];
		long systemcapacity = 0;
		if(in_systemtype == systemtype.OPEN){
			systemcapacity = mSystemCapacityOPEN;
		}else{
			systemcapacity = mSystemCapacityMF;
		}
		PGSet rsg_PGSet = mPGSetTree.mPGList[in_systemtype.getValue()].mPGList[in_rsg_num];
		
		performancelevel_drive[] allperf_drive = performancelevel_drive.getAllPerformanceLevelOfDrive();
		for(performancelevel_drive driveperf :allperf_drive){
			long MaxCapOfPGSet = 0;
			PGSet Max_PGSet = null;
			drivetype[] _drivetypelist = drivetype.getDrivetypeOfPerformanceLevel(driveperf);
			for(drivetype _drivetype :_drivetypelist){
				PGSet drivetype_PGSet = rsg_PGSet.mPGList[_drivetype.getValue()];
				if(drivetype_PGSet == null || drivetype_PGSet.mPoolVolsCap <= 0){continue;}
				for(int index = 0; index < raidlevel.getNumOfRAIDLevel(); index++){
					PGSet raidlevel_PGSet = drivetype_PGSet.mPGList[index];
					if(raidlevel_PGSet == null || raidlevel_PGSet.mPoolVolsCap <= 0 ){continue;}
					long PGSetCap_raidlevel = raidlevel_PGSet.mPoolVolsCap;
					PGSet PGSet_PGSet = raidlevel_PGSet;
					// The first non-empty node seeds the maximum, and the >= test lets a later
					// node of equal capacity replace it.
					if(MaxCapOfPGSet == 0){
						MaxCapOfPGSet = PGSetCap_raidlevel;
					}
					if(PGSetCap_raidlevel >= MaxCapOfPGSet){
						MaxCapOfPGSet = PGSetCap_raidlevel;
						Max_PGSet = PGSet_PGSet;
					}	
				}
			}
			
			long poolpages = 0;
			byte dp = 2;
			boolean managepage = false;
			if(Max_PGSet != null && MaxCapOfPGSet != 0){
				poolpages = SJctrPoolUtility.getCreatePoolPages(dp, in_systemtype.getValue(), Max_PGSet.getLdevDetail(), managepage);
				long poolcapacity = 0;
				if(in_systemtype == systemtype.OPEN){
					poolcapacity = poolpages * mDPPOOL_PageSize * mlocalCapConverterLBA_KB;
				}else{
					poolcapacity = poolpages * mMFDPPOOL_PageSize * mlocalCapConverterLBA_KB;
				}
				MaxCapOfPGSet = poolcapacity;
			}
			
			// A drive level with no capacity keeps 0 in its slot.
			MaxCaps[driveperf.getValue()] = MaxCapOfPGSet;
		}
		
		List<PoolPolicy> policylist = mPolicyList.get(in_pooltype.getValue());
		for(performancelevel_pool poolperf : in_performancelevel){
			PoolPolicy policy = policylist.get(poolperf.getValue());
			if(!(policy == null)){
				LimitsOfCapacity AvailableLimitsOfCapacity = new LimitsOfCapacity();
				AvailableLimitsOfCapacity.mPerformanceOfPool = poolperf;
				int tiernum = policy.mPerformanceLevelOfDriveType.size();
				int index = 0;
				long tmp_ = 0;
				for(performancelevel_drive perfofpool : policy.mPerformanceLevelOfDriveType){
					long syscap = 0;
					if(index == (tiernum-1)){
						syscap = systemcapacity;
					}
					// Ratios stored in policies are never zero, so this division is defined.
					long tmp_ratio = ((MaxCaps[perfofpool.getValue()] - syscap) * mlocalRatiotoInteger) / policy.mTierRatio.get(index);
					if(index == 0){
						tmp_ = tmp_ratio;
						index++;
					}else if(index >0){
						if(tmp_ratio < tmp_){tmp_ = tmp_ratio;}
						index++;
					}
				}
				
				long uppercap = 0;
				long lowercap = 0;
				if(in_systemtype == systemtype.OPEN){
					// OPEN lower limit for one tier is (195 * 43008 * 2 - 8601600) / 2 = 4085760;
					// MF is (216 * 38976 * 2 - 7795200) / 1740 = 5196.
					uppercap = (tmp_) / (mlocalCapConverterLBA_KB);
				    lowercap = (((mMinLdevPages * mDPPOOL_PageSize * mlocalCapConverterLBA_KB)*tiernum)-mSystemCapacityOPEN)/(mlocalCapConverterLBA_KB);
				}else{
					uppercap = ((tmp_) / (mlocalCapConverterLBA_Cyl));
					lowercap = (((mMinLdevPagesMF * mMFDPPOOL_PageSize * mlocalCapConverterLBA_KB)*tiernum)-mSystemCapacityMF)/(mlocalCapConverterLBA_Cyl);
				}
				AvailableLimitsOfCapacity.mUpperLimit = uppercap;
				AvailableLimitsOfCapacity.mLowerLimit = lowercap;
				
				// When no capacity fits between the limits, the entry becomes all zeros with no
				// performance level.
				if(AvailableLimitsOfCapacity.mUpperLimit < AvailableLimitsOfCapacity.mLowerLimit){
					AvailableLimitsOfCapacity = new LimitsOfCapacity();
				}
				AvailableLimitsOfCapacityList.add(AvailableLimitsOfCapacity);
				
			}
		}
	}catch(Exception e){
		// Any exception, such as a missing system type or RSG branch, leaves a single all-zero
		// entry.
		LimitsOfCapacity exp_AvailableLimitsOfCapacity = new LimitsOfCapacity();
		AvailableLimitsOfCapacityList.clear();
		exp_AvailableLimitsOfCapacity.mUpperLimit = 0;
		exp_AvailableLimitsOfCapacity.mLowerLimit = 0;
		AvailableLimitsOfCapacityList.add(exp_AvailableLimitsOfCapacity);
	}
	return AvailableLimitsOfCapacityList;
}

}
