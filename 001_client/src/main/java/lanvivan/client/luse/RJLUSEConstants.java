/*
 * Shared constants for the LUSE screens: tree level codes, icon ids, cell alignment, colors, sort
 * types, size and count limits, message and function IDs, volume, drive and host-mode codes,
 * guidance keys and column widths. Classes implement the interface to use these names without
 * qualification.
 */
package lanvivan.client.luse;

import java.awt.Color;

/**
 * 説明：LUSE関連のコンスタントクラス
 */
public interface RJLUSEConstants {

	// TreeのRootからの階層
	// RootNode
	public static final int ROOT_NODE = 0;
	// CU NODE
	public static final int CU_NODE = 1;
	// Free LDEV
	public static final int FREE_LDEV = 2;
	// On Path LDEV
	public static final int ONPATH_LDEV = 3;
	// Reserve VOL
	public static final int RESERVE_VOL = 4;
	// Target Exist LUSE LDEV
	public static final int LUSE_LDEV = 5;
	// LUSE Path LDEV
	public static final int ONPATH_LUSE = 6;
	//Not Open LDEV
	public static final int NOT_OPEN_LDEV = 8;
	//Command Device
	public static final int CMD_DEV = 9;
	//VMA
	public static final int VMA_VOL = 10;
	//Pool Vol
	public static final int POOL_VOL = 11;
	//Journal Vol
	public static final int JNL_VOL = 12;

	// Nodeタイプ:Open
	public static final int FOLDER_OPEN_ICON = 1;
	public static final int FOLDER_CLOSE_ICON = 2;
	/**
	 * Free and on-path LDEVs share icon 21, and LUSE and on-path LUSE LDEVs share 22, so the icon
	 * alone cannot tell them apart.
	 */
	public static final int FREE_LDEV_ICON = 21;
	public static final int ONPATH_LDEV_ICON = 21;
	public static final int RESERVE_VOL_ICON = 20;
	public static final int LUSE_LDEV_ICON = 22;
	public static final int ONPATH_LUSE_ICON = 22;
	public static final int FREE_CVS_ICON = 34;

	// Cell
	// ARRANGE Format
	public static final int ARRANGE_LEFT = 0;
	/**
	 * Alignment codes are 0, 16 and 32.
	 */
	public static final int ARRANGE_CENTER = 16;
	public static final int ARRANGE_RIGHT = 32;

	// Color定義
	public static final Color clrBlack = Color.black;
	public static final Color clrWhite = Color.white;
	/**
	 * Light gray is RGB 192, 192, 192.
	 */
	public static final Color clrLightGray = new Color(192, 192, 192);
	public static final Color clrEspBlue1 = new Color(0, 0, 153);
	public static final Color clrEspBlue2 = new Color(153, 153, 255);

	public static final String NO_GUIDANCE = "Don't set";
	public static final String GUIDE_SSD = "COMMON/SSD";

	// Sort Type
	public static final int SORT_STRING = 0;
	/**
	 * Sort types 0 to 2 select string, integer or symbol-integer ordering.
	 */
	public static final int SORT_INTEGER = 1;
	public static final int SORT_SYMBOLINT = 2;

	/**
	 * Upper limits on the LDEV count and total size of one LUSE, and on LDEV numbers.
	 */
	public static final int LUSE_LDEV_MAX = 36;
	public static final long LUSE_SIZE_MAX = 64424505600L;
	public static final int LDEV_NUMBER_MAX = 130560;
	//	 Cmd Error メッセージID
	public static final int FUNC_ID = 2010;
	/**
	 * Command error message IDs, used together with FUNC_ID.
	 */
	public static final int NOT_SELECTED = 5050;
	public static final int DEL_TOP_LDEV = 5051;
	public static final int RANGE_OVER = 5054;
	public static final int SIZE_OVER = 5055;
	public static final int LDEV_ERR = 5056;
	// Function ID
	public static final int SET_LUSE = 9010;
	/**
	 * Function IDs for the set, release, reset, online-set and path LUSE operations.
	 */
	public static final int RELEASE_LUSE = 9060;
	public static final int RESET_LUSE = 9358;
	public static final int ONLINESET_LUSE = 9355;
	public static final int PATH_LUSE = 5812;

	/**
	 * Further message IDs for LUSE error cases.
	 */
	public static final int NO_TOP_LDEV = 5032;
	public static final int LDEV_NOT_ENOUGH = 5033;
	public static final int NO_LUSE = 5030;
	public static final int NO_LUSE_RESET = 5815;
	public static final int CLPR_LUSE = 55007;
	public static final int SLPR_LUSE = 55034;
	public static final int NOT_PATHLUSE = 55112;

	/**
	 * Short codes marking whether an element belongs to a LUSE.
	 */
	public static final short LUSEELEMENT = 0;
	public static final short NOTLUSE = 1;

	public static final byte VOLUMEFLG_OPEN = (byte) 0x03;
	/**
	 * Volume type codes run 0 to 3.
	 */
	public static final int VOLUMETYPE_NORMAL	= 0x00;
	public static final int VOLUMETYP_EXTERNAL	= 0x01;
	public static final int VOLUMETYP_VVOL		= 0x02;
	public static final int VOLUMETYP_DPVOL		= 0x03;
	public static final byte VMA_OFF = (byte) 0x00;
	public static final byte VMA_ON = (byte) 0x01;
	public static final byte VMA_EXTENT = (byte) 0x02;
	/**
	 * External drive type codes are 0 to 3 and 5; internal codes are 0, 1 and 5.
	 */
	public static final byte ExtDriveType_Normal = (byte) 0x00;
	public static final byte ExtDriveType_SATA = (byte) 0x01;
	public static final byte ExtDriveType_BD = (byte) 0x02;
	public static final byte ExtDriveType_VDL = (byte) 0x03;
	public static final byte ExtDriveType_SSD = (byte) 0x05;
	public static final byte IntDriveType_Normal = (byte) 0x00;
	public static final byte IntDriveType_SATA = (byte) 0x01;
	public static final byte IntDriveType_SSD = (byte) 0x05;
	public static final byte HOSTMODE_VMWARA = (byte) 0x01;
	public static final byte HOSTMODE_WINDOWS = (byte) 0x0C;

	public static final int USER_SA = 0x01;
	public static final int USER_PSA = 0x00;
	public static final short SLPR_0 = 0x00;
	/**
	 * -1 as a short means no pool.
	 */
	public static final short NO_POOL = -1;

	/**
	 * Color modes for rows that are unchanged or modified.
	 */
	public static final int NO_EDIT_COLOR = 0;
	public static final int MODIFY_COLOR = 1;

	/**
	 * Table identifiers 0 to 2.
	 */
	public static final int LDEV_TABLE = 0;
	public static final int EXPANDED_TABLE = 1;
	public static final int FREE_TABLE = 2;

	public static final boolean SELECT_ON = true;
	public static final boolean SELECT_OFF = false;

	public static final String STR_COLON = ":";

	/**
	 * Guidance keys for the LDEV table's menu items.
	 */
	public static final String MENUSETLUSE = "LUSE/LDEVTblMenuSet";
	public static final String MENURELEASELUSE = "LUSE/LDEVTblMenuRelease";
	public static final String MENURESETLUSE = "LUSE/LDEVTblMenuReset";
	public static final String MENULUSEDETAIL = "LUSE/LDEVTblMenuDetail";
	public static final String MENUCONCATENATION = "RAIDConc";

	public static final String LDEV_POOL = "PoolID";
	public static final String LDEV_PRO = "COMMON/Protection";
	public static final String  RSG_COL = "COMMON/RSG_COL";



	//Table Size
	public static final int [] LDEVTableColSize = {100, 118, 107, 79, 42, 42, 180, 120, 90, 90, 40, 80, 90, 180};
	/**
	 * Six column widths for the free LDEV table.
	 */
	public static final int[] FreeLDEVTblColSize = {100,80,80,80,80,90};
	/**
	 * Widths, in order, of the LDEV, ETYPE and CAPA columns of RJLUSEConfTableModel.
	 */
	public static final int[] ConfLDEVTblColSize = {100,120,92};

}
