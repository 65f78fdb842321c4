/*
 * Shared constants for the monitor screens, such as range codes, bit flags, display types,
 * function IDs, message numbers and pool states; RJHihChartPanel implements this interface to use
 * them without qualification.
 */
package lanvivan.client.monitor.com;

import java.util.TimeZone;

import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataPPKey;

public interface RJHihDef extends RJHihDefP {

	// debug
    public static final boolean MODE_DEBUG = false;
    
    public final static boolean MODE_NO_EXPORT = true;
    public final static boolean MODE_NO_REALTIME = false;
    
	//Range
	public static final int RANGE_SHORT = 0;
	public static final int RANGE_LONG = 1;
	
	//PG
	public static final int PG_Internal = 1;
	public static final int PG_External = 2;
	public static final int PG_VVol = 4;
	public static final int PG_FiconUvm = 64;
	/**
	 * PG_All combines 1, 2, 4 and 64 into 71; PG_Box and PG_Aou below are separate bits outside
	 * it.
	 */
	public static final int PG_All = PG_Internal
			                       | PG_External
			                       | PG_VVol
			                       | PG_FiconUvm; 

	public static final int PG_Box = 32;
	public static final int PG_Aou = 16;

	// ldev condition
	public final static int LDEV_VDEV = 0x01;
	/**
	 * The LDEV condition values, including LDEV_VDEV above, are each one bit from 0x01 to 0x20, so
	 * they can be ORed together.
	 */
	public final static int LDEV_BASIC = 0x02;
	public final static int LDEV_SIZE = 0x04;
	public final static int LDEV_LUPATH = 0x08;
	public final static int LDEV_POOL = 0x010;
	public final static int LDEV_VMA = 0x020;
	
	//DisplayType
	public static final int DTYPE_PLOT = 1;
	public static final int DTYPE_TOTAL = 2;
	/**
	 * DTYPE_BOTH is 0 and not DTYPE_PLOT | DTYPE_TOTAL (3), so it must be tested by equality, not
	 * as a mask.
	 */
	public static final int DTYPE_BOTH = 0;

	// monitoring  ID
	public static final String HihsmMonitoringID = "HIH";
	public static final String PpcMonitoringID = "Pp";

	public final static int OWNER_SUPER = -1;//システム管理者
	public final static int OWNER_OWN = 0;	//OWNERS_OWN
	
	//PoolKind
	public static final byte	  POOL_KIND_QS            = 0x01;   /**  QuickShadow (Thin Provisioning)  */
	public static final byte	  POOL_KIND_AOU           = 0x02;   /**  AOU (Thin Provisioning)  */

	// vendor
	public static final int VENDOR_HI_CMD = 0x0001;
	
	public static final int FUNC_PF = 0x00000004;
	
	/**
	 * The tab values are single bits 1, 2 and 4 and can be combined.
	 */
	public static final int TAB_PERFORMANCE = 0x01;
	public static final int TAB_HIHSM = 0x02;
	public static final int TAB_PPC = 0x04;

	/**
	 * These names come from RJDataPPKey, so they always match that class's function names.
	 */
	public final static String PP_HIHSM = RJDataPPKey.FUNC_NAME_HIHSM;
	public final static String PP_PPC = RJDataPPKey.FUNC_NAME_PPC;
	public final static String PP_MONITOR = RJDataPPKey.FUNC_NAME_Monitor;
	
	// FunctioID
	public final static int FuncIDBase = 110;
	/**
	 * Each of these IDs is FuncIDBase plus 5000, 5100 or 5200.
	 */
	public final static int FuncIDMon = 5110;
	public final static int FuncIDHih = 5210;
	public final static int FuncIDPpc  = 5310;
	
	// Monitor MessageNum
	public final static int Message500 = 11005030;
	public final static int Message501 = 521005010;
	public final static int Message503 = 521009060;
	public final static int Message504 = 521009061;
	public final static int Message506 = 521009319;
	public final static int Message507 = 521009357;
	public final static int Message508 = 521059000;
	public final static int Message509 = 511059030;
	public final static int Message510 = 511059031;
	public final static int Message511 = 531059000;
	public final static int Message512 = 521059071;
	public final static int Message513  = 11009107;
	public final static int Message514  = 11009101;
	public final static int Message60728  = 521065713;
	public final static int Message515  = 511069032;

	
	public final static int HIHSM_MP_PLAN_LIMIT = 0x00000008;
	
	public final static int PPC_SUPPORTBIT = 0x03;
	public final static int HIHSM_DP_SUPPORTBIT = 0x05;
	public final static int AUTOPLAN_SUPPORTBIT = 0x04;

	/**
	 * Support values are 0 or 1.
	 */
	public final static int SVPBIT_NOT_SUPPORT = 0x00;
	public final static int SVPBIT_SUPPORT = 0x01;
	
	/**
	 * Pool states are distinct long codes in the 0x1000 range, not single bits.
	 */
	public final static long POOL_NORMAL = 0x1005;
	public final static long POOL_BLOCKADE_EXT = 0x1001;
	public final static long POOL_BLOCKADE_INT = 0x1000;
	public final static long POOL_100PERCENT = 0x1002;
	public final static long POOL_THRESHOLD_OVER = 0x1006;

	public final static int Meggage60714 = 521066800;
	public final static int Meggage60715 = 521066801;
	public final static int Meggage60713 = 521069056;

	public final static int Meggage60727 = 521069065;

	public final static long NOT_MONITORING_CU = -5L;
	
    /**
     * Resolved once, when the interface is initialized, from RJComUty.dkcTimeZoneID;
     * TimeZone.getTimeZone returns GMT for an unknown ID.
     */
    public static final TimeZone dkctz = TimeZone.getTimeZone(RJComUty.dkcTimeZoneID);

}
