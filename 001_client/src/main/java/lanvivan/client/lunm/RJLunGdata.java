/*
 * Keeps the shared state of the LU path and security screen as static fields, so every caller in
 * the process sees one copy: guidance strings and colors read through RJCom.getWinInf, the data
 * control DC and its change table CHG, the host mode lookup arrays, current selections and path
 * dialog inputs. setDC must run first, since getGUIStr, the host mode table, the port helpers and
 * the message boxes all go through DC, CHG or supplier. The table, focus, message and check
 * helpers also use m_LUNInstance, which no method here assigns. No method here assigns
 * m_DelPathList or m_PossessionWWN either, so both must hold lists before the delete-path or
 * possession helpers run.
 */
package lanvivan.client.lunm;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.abs.RJaTable;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.lunm.data.RJLunDataSupplier;
import lanvivan.client.lunm.data.RJLunElement;
import lanvivan.client.lunm.data.RJLunHostElement;
import lanvivan.client.lunm.data.RJLunLDEVElement;
import lanvivan.client.lunm.data.RJLunLUElement;
import lanvivan.client.lunm.data.RJLunPortElement;
import lanvivan.client.lunm.data.RJLunWWNElement;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.data.ChangeDataOneLine;

/**
 * All members are static and there is no instance state, so changing a field here changes it for
 * every panel and dialog that reads it.
 */
public class RJLunGdata implements RJLunConstants {

	// static data members
	public static RJLunDataSupplier supplier;

	// GUI guidance strings
	public static String GD_TITLE = null;
	/**
	 * Like every guidance string here except noSelected, this stays null until getGUIStr assigns
	 * it, so code that reads it earlier gets null.
	 */
	public static String GD_LUPATH = null;
	public static String GD_WWN = null;
	public static String GD_LDEV = null;
	public static String GD_PBOX = null;
	public static String GD_LDKCBOX = null;
	public static String GD_CBOX = null;
	public static String APPLY = null;
	public static String CANCEL = null;
	public static String ADDWWN = null;
	public static String ADDPATH = null;
	public static String APPLY_TIP = null;
	public static String CANCEL_TIP = null;
	public static String ADDWWN_TIP = null;
	public static String ADDPATH_TIP = null;
	/**
	 * These RJDataWndInf fields keep the whole lookup result, guidance and color together, while
	 * the String fields keep only the guidance text.
	 */
	public static RJDataWndInf GD_PORTTREE_FIBER = null;
	public static RJDataWndInf GD_PORTTREE_SUBSYS = null;
	/**
	 * The order is set in getGUIStr, and getAttrStr maps a port attribute index from 1 to 6 onto
	 * slots 0 to 5 of this array.
	 */
	public static String[] GD_PORT_ATTR = new String[6];
	public static String GD_SELP = null;
	public static String GD_REMP = null;
	public static String GD_REMG = null;
	public static String GD_SELL = null;
	/**
	 * GD_LH1 to GD_LH7 hold the LU table column headers; getGUIStr reads them with black as the
	 * default color.
	 */
	public static RJDataWndInf GD_LH1 = null;
	public static RJDataWndInf GD_LH2 = null;
	public static RJDataWndInf GD_LH3 = null;
	public static RJDataWndInf GD_LH4 = null;
	public static RJDataWndInf GD_LH5 = null;
	public static RJDataWndInf GD_LH6 = null;
	public static RJDataWndInf GD_LH7 = null;
	/**
	 * GD_DH1 to GD_DH7 hold the LDEV table column headers, read the same way as the LU headers.
	 */
	public static RJDataWndInf GD_DH1 = null;
	public static RJDataWndInf GD_DH2 = null;
	public static RJDataWndInf GD_DH3 = null;
	public static RJDataWndInf GD_DH4 = null;
	public static RJDataWndInf GD_DH5 = null;
	public static RJDataWndInf GD_DH6 = null;
	public static RJDataWndInf GD_DH7 = null;
	/**
	 * GD_WH1 to GD_WH3 hold the WWN table headers: host group, name and WWN by default.
	 */
	public static RJDataWndInf GD_WH1 = null;
	public static RJDataWndInf GD_WH2 = null;
	public static RJDataWndInf GD_WH3 = null;
	
	/**
	 * The only string with a value before getGUIStr runs. getpBoxStr puts it first in the list it
	 * returns, so list entry k matches PortList entry k-1.
	 */
	public static String noSelected = "No Selected";
	/**
	 * The three dialog titles are copied from RJComDef.DlgTitle in getGUIStr rather than looked up
	 * by key.
	 */
	public static String GDD_PDT = null;
	public static String GDD_HDT = null;
	public static String GDD_WDT = null;
	public static String GDD_POK = null;
	public static String GDD_PCAN = null;
	public static String GDD_HOK = null;
	public static String GDD_HCAN = null;
	public static String GDD_HOP = null;
	public static String GDD_WOK = null;
	public static String GDD_WCAN = null;
	public static String GDD_ANW = null;
	public static String GDD_WWN = null;
	public static String GDD_NN = null;
	public static String GDD_NICKFL = null;
	public static String GDD_WWNFL = null;
	public static String GDD_HOSTFL = null;
	public static String GDD_HMODEFL = null;
	public static String GDD_CW = null;
	public static String GDD_ANH = null;
	public static String GDD_CHG = null;
	public static String GDD_HGN = null;
	public static String GDD_HMD = null;
	public static String GDD_LKP = null;
	public static String GDD_DLP = null;
	public static String GDD_LKC = null;
	public static String GDD_LT1 = null;
	public static String GDD_LT2 = null;
	public static String GDD_LT3 = null;
	public static String GDD_LT4 = null;
	/**
	 * GDD_DTL and GDD_DT1 to GDD_DT4 keep the full lookup result; the DT entries are read with an
	 * empty default guidance.
	 */
	public static RJDataWndInf GDD_DTL = null;
	public static String GDD_Property = null;
	public static String GDD_Status = null;
	public static String GDD_CHA = null;
	public static String GDD_DOK = null;
	public static RJDataWndInf GDD_DT1 = null;
	public static RJDataWndInf GDD_DT2 = null;
	public static RJDataWndInf GDD_DT3 = null;
	public static RJDataWndInf GDD_DT4 = null;

	// GUI mouse over texts
	public static String GDD_DOK_TIP = null;
	public static String GDD_HOK_TIP = null;
	public static String GDD_HCAN_TIP = null;
	public static String GDD_HOP_TIP = null;
	public static String GDD_POK_TIP = null;
	public static String GDD_PCAN_TIP = null;
	public static String GDD_WOK_TIP = null;
	public static String GDD_WCAN_TIP = null;
	/**
	 * CU_LDEVCOLOR is read with an empty default guidance and a black default color, under its own
	 * key.
	 */
	public static RJDataWndInf GDD_CU_LDEV = null;
	public static RJDataWndInf CU_LDEVCOLOR = null;

	// GUI guidance strings
	public static String GDD_SecOFFOK = null;
	public static String GDD_SecOFFCAN = null;
	public static String GDD_SecOFFOK_TIP = null;
	public static String GDD_SecOFFCAN_TIP = null;
	public static String GDD_SecOFFCKBLA = null;
	public static String GDD_SecOFFTITLE = null;
	public static String GDD_SOK = null;
	public static String GDD_SKC = null;
	public static String GDD_SKP = null;
	public static String GDD_ST1 = null;
	public static String GDD_ST2 = null;
	public static String GDD_ST3 = null;
	public static String GDD_ST4 = null;
	public static String GDD_ST5 = null;
	public static String GDD_SOK_TIP = null;
	public static String GDD_SCAN = null;
	public static String GDD_SCAN_TIP = null;

	public static String GDD_WCKBXL = null;
	public static String GDD_CHKBOX = null;
	public static String GDD_PORTCHAR = null;
	public static String GDD_HOSTCHAR = null;
	public static String GDD_NAMECHAR = null;
	public static String GDD_WWNCHAR = null;
	public static String GD_UNIT_GB = null;
	public static String GDD_Ex_MARK = null;
	public static String GDD_Ex_RAID = null;
	public static String GDD_VVOL_MARK = null;

	// Access attribute strings (Protect/Read Only/Read/Write/Extent)
	public static String GD_READ_WRITE = null;
	public static String GD_PROTECT = null;
	public static String GD_READ_ONLY = null;
	public static String GD_S_READ_WRITE = null;
	public static String GD_S_PROTECT = null;
	public static String GD_S_READ_ONLY = null;
	//VMA
	public static String GD_VMA = null;
	public static String GD_EXTENT = null;

	// Security ON
	public static RJDataWndInf GD_SECURITY_ON = null;
	// Security OFF
	public static RJDataWndInf GD_SECURITY_OFF = null;

	public static String GDD_OPTION = null;
	/**
	 * Three headings for the option table, filled by getGUIStr in the order Select, No.,
	 * Explanation.
	 */
	public static String[] Opt_Tbl_Column = new String[3];

	//
	// Color
	//
	// Main
	public static Color GC_thisBg = null;
	public static Color GC_Border = null;
	public static Color GC_TopTitlePaneBg = null;
	public static Color GC_TopTitle = null;
	public static Color GC_TopOnePointBg = null;
	public static Color GC_LUTitlePaneBg = null;
	public static Color GC_LUTitle = null;
	public static Color GC_LUPaneBg = null;
	public static Color GC_LUscPaneBg = null;
	public static Color GC_WWNGPaneBg = null;
	public static Color GC_WWNGscPaneBg = null;
	public static Color GC_WWNTitlePaneBg = null;
	public static Color GC_WWNTitle = null;
	public static Color GC_WWNPaneBg = null;
	public static Color GC_WWNscPaneBg = null;
	public static Color GC_LDEVTitle = null;
	public static Color GC_LDEVTitlePaneBg = null;
	public static Color GC_LDEVPaneBg = null;
	public static Color GC_LDEVscPaneBg = null;
	public static Color GC_PortPaneBg = null;
	public static Color GC_PortTitle = null;
	public static Color GC_CUPaneBg = null;
	public static Color GC_CUTitle = null;
	public static Color GC_pathLPaneBg = null;
	public static Color GC_ldevLPaneBg = null;
	public static Color GC_pathL1 = null;
	public static Color GC_pathL2 = null;
	public static Color GC_pathL3 = null;
	public static Color GC_ldevL = null;


	// Access Paths Definition
	public static Color GDC_PDlgBg = null;
	public static Color GDC_LKP = null;
	public static Color GDC_PTopOneBg = null;
	public static Color GDC_PTopPaneBg = null;
	public static Color GDC_PDlgscPaneBg = null;
	public static Color GDC_LKC = null;
	public static Color GDC_DLP = null;
	// Set WWN Name
	public static Color GDC_WDlgBg = null;
	public static Color GDC_WDlgPaneBg = null;
	public static Color GDC_WTopOneBg = null;
	public static Color GDC_WTopPaneBg = null;
	public static Color GDC_ANW = null;
	public static Color GDC_CW = null;
	public static Color GDC_WWN = null;
	public static Color GDC_NN = null;
	public static Color GDC_WWNTitlePaneBg = null;
	public static Color GDC_NickTitlePaneBg = null;
	public static Color GDC_WWNfPaneBg = null;
	public static Color GDC_NickfPaneBg = null;
	public static Color GDC_WWNFL = null;
	public static Color GDC_NICKFL = null;
	// Add Host Group/Change Host Group
	public static Color GDC_HDlgBg = null;
	public static Color GDC_HDlgPaneBg = null;
	public static Color GDC_HTopOneBg = null;
	public static Color GDC_ANH = null;
	public static Color GDC_CHG = null;
	public static Color GDC_HTopPaneBg = null;
	public static Color GDC_HNamePaneBg = null;
	public static Color GDC_HModePaneBg = null;
	public static Color GDC_HGN = null;
	public static Color GDC_HMD = null;
	public static Color GDC_HNamefPaneBg = null;
	public static Color GDC_HModefPaneBg = null;
	public static Color GDC_OptionPaneBg = null;
	public static Color GDC_OptionscPaneBg = null;
	public static Color GDC_HOSTFL = null;
	public static Color GDC_HMODEFL = null;
	// Access Paths Definition - Alternate Paths - Path Status
	public static Color GDC_DPDlgBg = null;
	public static Color GDC_DPDlgPaneBg = null;
	public static Color GDC_DTopPaneBg = null;
	public static Color GDC_DTopOneBg = null;
	public static Color GDC_DPScPaneBg = null;
	// Access Paths Definition - Alternate Paths - LDEV
	public static Color GDC_LDlgBg = null;
	public static Color GDC_LTopPaneBg = null;
	public static Color GDC_LDlgPaneBg = null;
	public static Color GDC_LTopOneBg = null;
	public static Color GDC_LScPaneBg = null;
	// Access Paths Definition - Host/Host Storage Domain
	public static Color GDC_HSDlgBg = null;
	public static Color GDC_HSTopPaneBg = null;
	public static Color GDC_HSScPaneBg = null;
	// Define/Logicaly define LUNs - Add WWN Btn
	public static Color GDC_ADDWWN_FG = null;
	public static Color GDC_ADDWWN_BG = null;
	// Define/Logicaly define LUNs - Add LUN Path Btn
	public static Color GDC_ADDPATH_FG = null;
	public static Color GDC_ADDPATH_BG = null;
	// Define/Logicaly define LUNs - Apply Btn
	public static Color GDC_APPLY_FG = null;
	public static Color GDC_APPLY_BG = null;
	// Define/Logicaly define LUNs - Cancel Btn
	public static Color GDC_CANCEL_FG = null;
	public static Color GDC_CANCEL_BG = null;
	// Add Host Group/Change Host Group - OK Btn
	public static Color GDC_HOK_FG = null;
	public static Color GDC_HOK_BG = null;
	// Add Host Group/Change Host Group - Cancel Btn
	public static Color GDC_HCAN_FG = null;
	public static Color GDC_HCAN_BG = null;
	// Set WWN/Name - OK Btn
	public static Color GDC_WOK_FG = null;
	public static Color GDC_WOK_BG = null;
	// Set WWN/Name - Cancel Btn
	public static Color GDC_WCAN_FG = null;
	public static Color GDC_WCAN_BG = null;
	// Access Paths Definition - OK Btn
	public static Color GDC_POK_FG = null;
	public static Color GDC_POK_BG = null;
	// Access Paths Definition - Cancel Btn
	public static Color GDC_PCAN_FG = null;
	public static Color GDC_PCAN_BG = null;

	//Change Security Guard
	public static Color GDC_SDlgBg = null;
	public static Color GDC_SDigTT = null;
	public static Color GDC_SKC = null;
	public static Color GDC_STopOneBg = null;
	public static Color GDC_STopPaneBg = null;
	public static Color GDC_SDlgscPaneBg = null;
	public static Color GDC_SOK_FG = null;
	public static Color GDC_SOK_BG = null;
	public static Color GDC_SCAN_FG = null;
	public static Color GDC_SCAN_BG = null;
	public static Color GDC_WCKBXC = null;
	public static Color GDC_SWC = null;

	//Attribute Change(Security Off Message)
	public static Color GDC_SecOFFBg = null;
	public static Color GDC_SecOFFMsg = null;
	public static Color GDC_SecOFF = null;
	public static Color GDC_SecOFFFG = null;
	public static Color GDC_SecOFFBG = null;
	public static Color GDC_SecOFFCKB = null;

	/**
	 * Both are set together in setDC; CHG is always the change table that DC returns, so replacing
	 * DC without setDC leaves them out of step.
	 */
	public static RJDataControl DC = null;
	public static RJDataChange CHG = null;

	private static int PortMax;
	/**
	 * Rebuilt by getpBoxStr in the same order as the port strings it returns; setDC replaces it
	 * with an empty list.
	 */
	private static ArrayList PortList;

	public static int PP_FLG = 0;
	public static int RemLUNP = 0;
	public static int RemLUNG = 0;
	/**
	 * Set through setViewMode. A value of 1 makes changeDnDButtonStatus disable both the Add WWN
	 * and the Add LU Path buttons.
	 */
	public static int m_viewMode = 0;

	// Port selected by the popup menu
	public static RJLunPortElement m_currentPort = null;
	// Host selected by the popup menu
	public static RJLunHostElement m_currentHost = null;

	public static JLabel m_pathL1 = null, m_pathL2 = null, m_pathL3 = null,
			m_ldevL = null;

	/**
	 * The manager window. np_chk, getPDTbl, saveFocus, loadFocus, getWListStr, getWWNTbl and the
	 * message boxes use it without a null check; changeDnDButtonStatus checks it first.
	 */
	public static RJLunMngr m_LUNInstance;

	// Host mode values and their display strings
	public static byte[] hMode;
	/**
	 * Filled by setHostModeTbl in parallel with hMode: hModeStr[i] is the display string for the
	 * value hMode[i], and both hModeCnv overloads rely on this pairing.
	 */
	public static String[] hModeStr;
	public static String[] wlstStr;
	public static int m_iNickMaxSize;

	/**
	 * Sort attributes applied to table cells, all zero; getPDTbl uses smdCK and getSameWWNTbl uses
	 * smdSW, one entry per column.
	 */
	public static int[] smdWWN = {
		0, 0, 0
	};

	/**
	 * Four entries, one for each of the four columns getPDTbl builds.
	 */
	public static int[] smdCK = {
		0, 0, 0, 0
	};
	public static int[] smdDP = {
		0, 0, 0, 0
	};
	/**
	 * Four entries, one for each of the four columns getSameWWNTbl builds.
	 */
	public static int[] smdSW = {
		0, 0, 0, 0
	};

	//
	// Path definition dialog data
	//
	public static int[] selCells;
	/**
	 * When pdList is given, entry i is the LUN shown next to the LDEV at pdList entry i; getPDTbl
	 * reads it for each row up to selCells.length.
	 */
	public static int[] selCellsLUN;
	/**
	 * If null, getPDTbl takes its rows from the selected LU table rows in selCells instead of from
	 * this list.
	 */
	public static List pdList;
	/**
	 * Port shown in the first column of every row of the path definition table.
	 */
	public static RJLunPortElement pdPort;

	// Saved table selections
	static public int[] svFocus1;
	static public int[] svFocus2;

	public static RJLunHostElement m_CopyHost = null;
	public static int m_CopyPortId = -1;

	// Paths to be deleted
	public static ArrayList m_DelPathList;

	// WWNs in possession
	public static ArrayList m_PossessionWWN;

	public static RJLunHostElement m_PathCopyHost = null;
	public static ArrayList m_PathCopyInf;

	/**
	 * Whether a drag & drop is in progress
	 */
	protected static boolean bDnDDoing = false;

	// static methods

	// Reads a GUI guidance string
	public static String getGuidStr(String key, String defStr) {
		// Passes defStr and black to RJCom.getWinInf under the LUNM section and keeps only the
		// guidance text. DC must already be set, so this only works after setDC.
		return RJCom.getWinInf(DC, "LUNM", key, defStr, Color.black)
				.getGuidance();
	}

	// Reads a GUI color
	public static Color getGuidCol(String key, Color defCol) {
		// Passes the placeholder guidance "no set" and defCol to RJCom.getWinInf and keeps only
		// the color of the result.
		return RJCom.getWinInf(DC, "LUNM", key, "no set", defCol).getColor();
	}

	// Reads the GUI strings and colors
	public static void getGUIStr() {
		// Main
		GD_TITLE = getGuidStr("TopTitle", "LU Path & Security");
		// getGUIStr assigns every guidance string and color field in one pass. It must run after
		// setDC, because every lookup goes through DC, and before any panel reads these fields.
		GD_LUPATH = getGuidStr("LUTitle", "LU Path");
		GD_WWN = getGuidStr("WWNTitle", "WWN");
		GD_LDEV = getGuidStr("LDEVTitle", "LDEV");
		GD_PBOX = getGuidStr("PortTitle", "Port:");
		GD_LDKCBOX = getGuidStr("LDKCTitle", "LDKC:");
		GD_CBOX = getGuidStr("CUTitle", "CU:");
		APPLY = getGuidStr("Apply", "Apply");
		CANCEL = getGuidStr("Cancel", "Cancel");
		ADDWWN = getGuidStr("ADDWWN", "Add WWN");
		ADDPATH = getGuidStr("ADDPATH", "Add LU Path");

		// The key pathL1 serves both this string and the GC_pathL1 color below; the keys pathL2,
		// pathL3 and ldevL are shared the same way.
		GD_SELP = getGuidStr("pathL1", "Selected LUNs:");

		GD_REMP = getGuidStr("pathL2", "Remaining LUNs(Port):");

		GD_REMG = getGuidStr("pathL3", "Remaining LUNs(GRP):");

		GD_SELL = getGuidStr("ldevL", "Selected LDEVs:");

		// Read with getWinInf directly, so both the guidance and the color stay available to the
		// port tree.
		GD_PORTTREE_FIBER = RJCom.getWinInf(DC, "LUNM", "PortTreeFibre",
				"Fibre", RJLunConstants.clrBlack);

		GD_PORTTREE_SUBSYS = RJCom.getWinInf(DC, "LUNM", "PortTreeSubSys",
				"Subsystem", RJLunConstants.clrBlack);

		// getAttrStr(index) returns GD_PORT_ATTR[index - 1], so for example index 3 gives the
		// string read from PortTarget, and index 6 the one from PortExternal.
		GD_PORT_ATTR[0] = getGuidStr("PortLCP", "LCP(Escon)");
		GD_PORT_ATTR[1] = getGuidStr("PortRCP", "RCP(Escon)");
		GD_PORT_ATTR[2] = getGuidStr("PortTarget", "Target");
		GD_PORT_ATTR[3] = getGuidStr("PortRCUTarget", "RCU Target");
		GD_PORT_ATTR[4] = getGuidStr("PortInitiator", "Initiator");
		GD_PORT_ATTR[5] = getGuidStr("PortExternal", "External");

		// Access attribute strings
		GD_READ_WRITE = getGuidStr("Read_Write", "Read/Write");
		GD_PROTECT = getGuidStr("Protect", "Protect");
		GD_READ_ONLY = getGuidStr("Read_Only", "Read Only");
		GD_S_READ_WRITE = getGuidStr("S_Read_Write", "Read/Write(S-VOL Disable)");
		GD_S_PROTECT = getGuidStr("S_Protect", "Protect(S-VOL Disable)");
		GD_S_READ_ONLY = getGuidStr("S_Read_Only", "Read Only(S-VOL Disable)");

		//VMA
		GD_VMA = getGuidStr("VMA", "VMA");
		GD_EXTENT = getGuidStr("EXTENT", "(Ext)");

		// Security state labels
		GD_SECURITY_ON = RJCom.getWinInf(DC, "LUNM", "Security_On", "(Security:ON)", RJLunConstants.clrBlack);
		GD_SECURITY_OFF = RJCom.getWinInf(DC, "LUNM", "Security_Off", "(Security:OFF)", RJLunConstants.clrBlack);

		// LU table headers
		GD_LH1 = RJCom.getWinInf(DC, "LUNM", "LH1", "LUN", RJLunConstants.clrBlack);

		GD_LH2 = RJCom.getWinInf(DC, "LUNM", "LH2", "LDKC:CU:LDEV", RJLunConstants.clrBlack);

		GD_LH3 = RJCom.getWinInf(DC, "LUNM", "LH3", "Emulation", RJLunConstants.clrBlack);

		GD_LH4 = RJCom.getWinInf(DC, "LUNM", "LH4", "Capacity", RJLunConstants.clrBlack);

		GD_LH5 = RJCom.getWinInf(DC, "LUNM", "LH5", "RAID", RJLunConstants.clrBlack);
		
		GD_LH6 = RJCom.getWinInf(DC, "LUNM", "LH6", "Paths", RJLunConstants.clrBlack);

		GD_LH7 = RJCom.getWinInf(DC, "LUNM", "LH7", "VMA:Access Attribute", RJLunConstants.clrBlack);

		GD_DH1 = RJCom.getWinInf(DC, "LUNM", "DH1", "LDKC:CU:LDEV", RJLunConstants.clrBlack);

		GD_DH2 = RJCom.getWinInf(DC, "LUNM", "DH2", "Emulation", RJLunConstants.clrBlack);

		GD_DH3 = RJCom.getWinInf(DC, "LUNM", "DH3", "Capacity", RJLunConstants.clrBlack);

		GD_DH4 = RJCom.getWinInf(DC, "LUNM", "DH4", "RAID", RJLunConstants.clrBlack);

		GD_DH5 = RJCom.getWinInf(DC, "LUNM", "DH5", "Parity Grp", RJLunConstants.clrBlack);
		
		GD_DH6 = RJCom.getWinInf(DC, "LUNM", "DH6", "Paths", RJLunConstants.clrBlack);

		GD_DH7 = RJCom.getWinInf(DC, "LUNM", "DH7", "VMA:Access Attribute", RJLunConstants.clrBlack);

		// WWN table headers
		GD_WH1 = RJCom.getWinInf(DC, "LUNM", "WH1", "Host Group", RJLunConstants.clrBlack);

		GD_WH2 = RJCom.getWinInf(DC, "LUNM", "WH2", "Name", RJLunConstants.clrBlack);

		GD_WH3 = RJCom.getWinInf(DC, "LUNM", "WH3", "WWN", RJLunConstants.clrBlack);

		// Dialog Title
		GDD_PDT = RJComDef.DlgTitle;
		GDD_HDT = RJComDef.DlgTitle;
		GDD_WDT = RJComDef.DlgTitle;

		// Access Paths Definition
		GDD_POK = getGuidStr("D_POK", "OK");
		GDD_PCAN = getGuidStr("D_PCAN", "Cancel");

		// Add Host Groupdialog
		GDD_HOK = getGuidStr("D_HOK", "OK");
		GDD_HCAN = getGuidStr("D_HCAN", "Cancel");
		GDD_HOP = getGuidStr("D_HOP", "Option");

		// Set WWN and Name
		GDD_WOK = getGuidStr("D_WOK", "OK");
		GDD_WCAN = getGuidStr("D_WCAN", "Cancel");
		GDD_ANW = getGuidStr("D_ANW", "Add New WWN");
		GDD_WWN = getGuidStr("D_WWN", "WWN");
		GDD_NN = getGuidStr("D_NN", "Name");
		// These texts only describe length limits on screen; no check in this class enforces 32 or
		// 16 characters.
		GDD_NICKFL = getGuidStr("D_NICKFL", "(Max. 32 characters)");
		GDD_WWNFL = getGuidStr("D_WWNFL", "(16 characters)");
		GDD_HOSTFL = getGuidStr("D_HOSTFL", "(Max. 32 characters)");
		GDD_HMODEFL = getGuidStr("D_HMODEFL", " ");
		GDD_CW = getGuidStr("D_CW", "Change WWN & Name");

		// Add Host Group/ Change Host Group
		GDD_ANH = getGuidStr("D_ANH", "Add New Host Group");
		GDD_CHG = getGuidStr("D_CHG", "Change Host Group");
		GDD_HGN = getGuidStr("D_HGN", "Group Name");
		GDD_HMD = getGuidStr("D_HMD", "Host Mode");

		// checkbox linked message
		GDD_LKP = getGuidStr("D_LKP", "Check to link path");
		GDD_DLP = getGuidStr("D_DLP", "The paths will be removed. Do you continue it?");
		GDD_LKC = getGuidStr("D_LKC", "The paths will be defined. Do you continue it?");

		GDD_LT1 = getGuidStr("D_LT1", "Port");
		GDD_LT2 = getGuidStr("D_LT2", "HostGroup");
		GDD_LT3 = getGuidStr("D_LT3", "LUN");
		GDD_LT4 = getGuidStr("D_LT4", "LDKC:CU:LDEV");

		// Access Paths Definition - Alternate Paths - Path Status
		GDD_DTL = RJCom.getWinInf(DC, "LUNM", "D_DTL",
				"Alternate Paths", Color.black);
		GDD_DOK = getGuidStr("D_DOK", "OK");
		// The four column entries use an empty string as their default guidance.
		GDD_DT1 = RJCom.getWinInf(DC, "LUNM", "D_DT1", "",
				Color.black);
		GDD_DT2 = RJCom.getWinInf(DC, "LUNM", "D_DT2", "",
				Color.black);
		GDD_DT3 = RJCom.getWinInf(DC, "LUNM", "D_DT3", "",
				Color.black);
		GDD_DT4 = RJCom.getWinInf(DC, "LUNM", "D_DT4", "",
				Color.black);

		// Button mouse over texts
		APPLY_TIP = getGuidStr("Apply_TIP", "Apply");
		CANCEL_TIP = getGuidStr("Cancel_TIP", "Cancel");
		ADDWWN_TIP = getGuidStr("AddWWN_TIP", "Add WWN");
		ADDPATH_TIP = getGuidStr("AddPath_TIP", "Add Path");
		// AddPath_TIP is read a second time here, and this assignment overwrites the one above, so
		// "Add LU Path" is the default that takes effect.
		ADDPATH_TIP = getGuidStr("AddPath_TIP", "Add LU Path");

		// LDKC:CU:LDEV label
		GDD_CU_LDEV = RJCom.getWinInf(DC, "LUNM", "GDD_CU_LDEV", "LDKC:CU:LDEV", Color.black);

		// LDKC:CU:LDEV color
		CU_LDEVCOLOR = RJCom.getWinInf(DC, "LUNM", "CU_LDEVCOLOR", "", Color.black);

		// dialog mouse over text
		GDD_DOK_TIP = getGuidStr("D_DOK_TIP", "OK");
		GDD_POK_TIP = getGuidStr("D_POK_TIP", "OK");
		GDD_PCAN_TIP = getGuidStr("D_PCAN_TIP", "Cancel");
		GDD_HOK_TIP = getGuidStr("D_HOK_TIP", "OK");
		GDD_HCAN_TIP = getGuidStr("D_HCAN_TIP", "Cancel");
		GDD_HOP_TIP = getGuidStr("D_HOP_TIP", "Option");
		GDD_WOK_TIP = getGuidStr("D_WOK_TIP", "OK");
		GDD_WCAN_TIP = getGuidStr("D_WCAN_TIP", "Cancel");

		//Security Guard
		GDD_SKP = getGuidStr("D_SKP", "Check to WWN");
		GDD_SKC = getGuidStr("D_SKC", "The WWNs will be defined. Do you continue it?");

		// Column headings for the table of nodes with the same WWN; getSameWWNTbl uses ST1 to ST4.
		GDD_ST1 = getGuidStr("D_ST1", "Port");
		GDD_ST2 = getGuidStr("D_ST2", "HostGroup");		
		GDD_ST3 = getGuidStr("D_ST3", "Hostmode");		
		GDD_ST4 = getGuidStr("D_ST4", "WWN name");		
		GDD_ST5 = getGuidStr("D_ST5", "Target name");		

		GDD_SOK = getGuidStr("D_SOK", "OK");		
		GDD_SCAN = getGuidStr("D_SCAN", "Cancel");

		GDD_SOK_TIP = getGuidStr("D_SOK_TIP", "OK");
		GDD_SCAN_TIP = getGuidStr("D_SCAN_TIP", "Cancel");

		GDD_WCKBXL = getGuidStr("D_WCKBXL", "Change all the same");
		GDD_CHKBOX = getGuidStr("D_CHKBOX", "The remaining WWNs do not need names");
		
		// Unit text and the marks added to LDEV displays, each read from its own key.
		GD_UNIT_GB = getGuidStr("UNIT_GB", "GB");
		GDD_Ex_MARK = 	getGuidStr("Ex_MARK", " #");
		GDD_Ex_RAID = 	getGuidStr("Ex_RAID", "-");
		GDD_VVOL_MARK =getGuidStr("VVOL_MARK", " V");

		//Attribute Change(Security Off Message)
		GDD_SecOFFOK = getGuidStr("D_SecOFFOK", "OK");
		GDD_SecOFFCAN = getGuidStr("D_SecOFFCAN", "Cancel");

		GDD_SecOFFOK_TIP = getGuidStr("D_SecOFFOK_TIP", "OK");
		GDD_SecOFFCAN_TIP = getGuidStr("D_SecOFFCAN_TIP", "Cancel");

		// Text for the check box of the security-off message.
		GDD_SecOFFCKBLA = getGuidStr("D_SecOFFCKBLA", "It does not display from next time. (Effective to logoff)");

		GDD_SecOFFTITLE = getGuidStr("D_SecOFFTITLE", "Example Storage Subsystem");

		// Character labels for port, host storage domain, name and WWN.
		GDD_PORTCHAR = getGuidStr("D_PortChar", "Port");
		GDD_HOSTCHAR = getGuidStr("D_HostChar", "Host Storage Domain");		
		GDD_NAMECHAR = getGuidStr("D_NameChar", "Name");		
		GDD_WWNCHAR = getGuidStr("D_WWNChar", "WWN");		

		GDD_OPTION  = getGuidStr("D_Option", "Option");		

		//For Option
		Opt_Tbl_Column[0] = getGuidStr("Opt_Tbl_Select", "Select");
		Opt_Tbl_Column[1] = getGuidStr("Opt_Tbl_No", "No.");
		Opt_Tbl_Column[2] = getGuidStr("Opt_Tbl_Expla", "Explanation");


		// Main
		GC_thisBg = getGuidCol("thisBg", RJLunConstants.clrLightGray);
		GC_Border = getGuidCol("Border", RJLunConstants.clrLightGray);
		GC_TopTitlePaneBg = getGuidCol("TopTitlePaneBg", RJLunConstants.clrLightGray);
		GC_TopTitle = getGuidCol("TopTitle", RJLunConstants.clrBlack);
		GC_TopOnePointBg = getGuidCol("TopOnePointBg", RJLunConstants.clrEspBlue1);
		GC_LUTitlePaneBg = getGuidCol("LUTitlePaneBg", RJLunConstants.clrEspBlue1);
		GC_LUTitle = getGuidCol("LUTitle", RJLunConstants.clrWhite);
		GC_LUPaneBg = getGuidCol("LUPaneBg", RJLunConstants.clrEspBlue2);
		GC_LUscPaneBg = getGuidCol("LUscPaneBg", RJLunConstants.clrLightGray);
		GC_WWNGPaneBg = getGuidCol("WWNGPaneBg", RJLunConstants.clrEspBlue2);
		GC_WWNGscPaneBg = getGuidCol("WWNGscPaneBg", RJLunConstants.clrLightGray);
		GC_WWNTitlePaneBg = getGuidCol("WWNTitlePaneBg", RJLunConstants.clrEspBlue1);
		GC_WWNTitle = getGuidCol("WWNTitle", RJLunConstants.clrWhite);
		GC_WWNPaneBg = getGuidCol("WWNPaneBg", RJLunConstants.clrEspBlue2);
		GC_WWNscPaneBg = getGuidCol("WWNscPaneBg", RJLunConstants.clrLightGray);
		GC_LDEVTitle = getGuidCol("LDEVTitle", RJLunConstants.clrWhite);
		GC_LDEVTitlePaneBg = getGuidCol("LDEVTitlePaneBg", RJLunConstants.clrEspBlue1);
		GC_LDEVPaneBg = getGuidCol("LDEVPaneBg", RJLunConstants.clrEspBlue2);
		GC_LDEVscPaneBg = getGuidCol("LDEVscPaneBg", RJLunConstants.clrLightGray);
		GC_PortPaneBg = getGuidCol("PortPaneBg", RJLunConstants.clrEspBlue2);
		GC_PortTitle = getGuidCol("PortTitle", RJLunConstants.clrWhite);
		GC_CUPaneBg = getGuidCol("CUPaneBg", RJLunConstants.clrEspBlue2);
		GC_CUTitle = getGuidCol("CUTitle", RJLunConstants.clrWhite);
		GC_pathLPaneBg = getGuidCol("pathLPaneBg", RJLunConstants.clrWhite);
		GC_ldevLPaneBg = getGuidCol("ldevLPaneBg", RJLunConstants.clrWhite);
		GC_pathL1 = getGuidCol("pathL1", RJLunConstants.clrBlack);
		GC_pathL2 = getGuidCol("pathL2", RJLunConstants.clrBlack);
		GC_pathL3 = getGuidCol("pathL3", RJLunConstants.clrBlack);
		GC_ldevL = getGuidCol("ldevL", RJLunConstants.clrBlack);

		// Access Paths Definition
		GDC_PDlgBg = getGuidCol("D_PDlgBg", RJLunConstants.clrLightGray);
		GDC_PTopOneBg = getGuidCol("D_PTopOneBg", RJLunConstants.clrEspBlue1);
		GDC_PTopPaneBg = getGuidCol("D_PTopPaneBg", RJLunConstants.clrLightGray);
		GDC_PDlgscPaneBg = getGuidCol("D_PDlgscPaneBg", RJLunConstants.clrLightGray);
		GDC_LKP = getGuidCol("D_LKP", RJLunConstants.clrBlack);
		GDC_DLP = getGuidCol("D_DLP", RJLunConstants.clrBlack);
		GDC_LKC = getGuidCol("D_LKC", RJLunConstants.clrBlack);
		// Set WWN Name
		GDC_WDlgBg = getGuidCol("D_WDlgBg", RJLunConstants.clrLightGray);
		GDC_WDlgPaneBg = getGuidCol("D_WDlgPaneBg", RJLunConstants.clrLightGray);
		GDC_WTopOneBg = getGuidCol("D_WTopOneBg", RJLunConstants.clrEspBlue1);
		GDC_WTopPaneBg = getGuidCol("D_WTopPaneBg", RJLunConstants.clrLightGray);
		GDC_ANW = getGuidCol("D_ANW", RJLunConstants.clrBlack);
		GDC_CW = getGuidCol("D_CW", RJLunConstants.clrBlack);
		GDC_WWN = getGuidCol("D_WWN", RJLunConstants.clrWhite);
		GDC_NN = getGuidCol("D_NN", RJLunConstants.clrWhite);
		GDC_WWNTitlePaneBg = getGuidCol("D_WWNTitlePaneBg", RJLunConstants.clrEspBlue1);
		GDC_NickTitlePaneBg = getGuidCol("D_NickTitlePaneBg", RJLunConstants.clrEspBlue1);
		GDC_WWNfPaneBg = getGuidCol("D_WWNfPaneBg", RJLunConstants.clrEspBlue2);
		GDC_NickfPaneBg = getGuidCol("D_NickfPaneBg", RJLunConstants.clrEspBlue2);
		GDC_WWNFL = getGuidCol("D_WWNFL", RJLunConstants.clrWhite);
		GDC_NICKFL = getGuidCol("D_NICKFL", RJLunConstants.clrWhite);
		// Add Host Group/Change Host Group
		GDC_HDlgBg = getGuidCol("D_HDlgBg", RJLunConstants.clrLightGray);
		GDC_HDlgPaneBg = getGuidCol("D_HDlgPaneBg", RJLunConstants.clrLightGray);
		GDC_HTopOneBg = getGuidCol("D_HTopOneBg", RJLunConstants.clrEspBlue1);
		GDC_ANH = getGuidCol("D_ANH", RJLunConstants.clrBlack);
		GDC_CHG = getGuidCol("D_CHG", RJLunConstants.clrBlack);
		GDC_HTopPaneBg = getGuidCol("D_HTopPaneBg", RJLunConstants.clrLightGray);
		GDC_HNamePaneBg = getGuidCol("D_HNamePaneBg", RJLunConstants.clrEspBlue1);
		GDC_HModePaneBg = getGuidCol("D_HModePaneBg", RJLunConstants.clrEspBlue1);
		GDC_HGN = getGuidCol("D_HGN", RJLunConstants.clrWhite);
		GDC_HMD = getGuidCol("D_HMD", RJLunConstants.clrWhite);
		GDC_HNamefPaneBg = getGuidCol("D_HNamefPaneBg", RJLunConstants.clrEspBlue2);
		GDC_HModefPaneBg = getGuidCol("D_HModefPaneBg", RJLunConstants.clrEspBlue2);
		GDC_OptionPaneBg = getGuidCol("D_OptionPaneBg", RJLunConstants.clrEspBlue2);
		GDC_OptionscPaneBg = getGuidCol("D_OptionscPaneBg", RJLunConstants.clrLightGray);
		GDC_HOSTFL = getGuidCol("D_HOSTFL", RJLunConstants.clrWhite);
		GDC_HMODEFL = getGuidCol("D_HMODEFL", RJLunConstants.clrWhite);
		// Access Paths Definition - Alternate Paths - Path Status
		GDC_DPDlgBg = getGuidCol("D_DPDlgBg", RJLunConstants.clrLightGray);
		GDC_DPDlgPaneBg = getGuidCol("D_DPDlgPaneBg", RJLunConstants.clrLightGray);
		GDC_DTopPaneBg = getGuidCol("D_DTopPaneBg", RJLunConstants.clrWhite);
		GDC_DTopOneBg = getGuidCol("D_DTopOneBg", RJLunConstants.clrEspBlue1);
		GDC_DPScPaneBg = getGuidCol("D_DPScPaneBg", RJLunConstants.clrLightGray);
		// Access Paths Definition - Alternate Paths - LDEV
		GDC_LDlgBg = getGuidCol("D_LDlgBg", RJLunConstants.clrLightGray);
		// D_LTopPaneBg is read into GDC_LTopPaneBg, and D_LDlgPaneBg is read into GDC_LDlgPaneBg.
		GDC_LTopPaneBg = getGuidCol("D_LTopPaneBg", RJLunConstants.clrWhite);
		GDC_LDlgPaneBg = getGuidCol("D_LDlgPaneBg", RJLunConstants.clrLightGray);
		GDC_LTopOneBg = getGuidCol("D_LTopOneBg", RJLunConstants.clrEspBlue1);
		GDC_LScPaneBg = getGuidCol("D_LScPaneBg", RJLunConstants.clrLightGray);
		// Access Paths Definition - Alternate Paths - Host/Host Storage Domain
		GDC_HSDlgBg = getGuidCol("D_HSDlgBg", RJLunConstants.clrLightGray);
		// GDC_HSTopPaneBg is read from the key D_HSDlgPaneBg, so that is the key to set in the
		// window data for this color.
		GDC_HSTopPaneBg = getGuidCol("D_HSDlgPaneBg", RJLunConstants.clrLightGray);
		GDC_HSScPaneBg = getGuidCol("D_HSScPaneBg", RJLunConstants.clrLightGray);
		// Define/Logicaly define LUNs - Add WWN Btn
		GDC_ADDWWN_FG = getGuidCol("D_ADDWWN_FG", RJLunConstants.clrBlack);
		GDC_ADDWWN_BG = getGuidCol("D_ADDWWN_BG", RJLunConstants.clrLightGray);
		// Define/Logicaly define LUNs - Add LUN Path Btn
		GDC_ADDPATH_FG = getGuidCol("D_ADDPATH_FG", RJLunConstants.clrBlack);
		GDC_ADDPATH_BG = getGuidCol("D_ADDPATH_BG", RJLunConstants.clrLightGray);
		// Define/Logicaly define LUNs - Apply Btn
		GDC_APPLY_FG = getGuidCol("D_APPLY_FG", RJLunConstants.clrBlack);
		GDC_APPLY_BG = getGuidCol("D_APPLY_BG", RJLunConstants.clrLightGray);
		// Define/Logicaly define LUNs - Cancel Btn
		GDC_CANCEL_FG = getGuidCol("D_CANCEL_FG", RJLunConstants.clrBlack);
		GDC_CANCEL_BG = getGuidCol("D_CANCEL_BG", RJLunConstants.clrLightGray);
		// Add Host Group/Change Host Group - OK Btn
		GDC_HOK_FG = getGuidCol("D_HOK_FG", RJLunConstants.clrBlack);
		GDC_HOK_BG = getGuidCol("D_HOK_BG", RJLunConstants.clrLightGray);
		// Add Host Group/Change Host Group - Cancel Btn
		GDC_HCAN_FG = getGuidCol("D_HCAN_FG", RJLunConstants.clrBlack);
		GDC_HCAN_BG = getGuidCol("D_HCAN_BG", RJLunConstants.clrLightGray);
		// Set WWN and Name - OK Btn
		GDC_WOK_FG = getGuidCol("D_WOK_FG", RJLunConstants.clrBlack);
		GDC_WOK_BG = getGuidCol("D_WOK_BG", RJLunConstants.clrLightGray);
		// Set WWN and Name - Cancel Btn
		GDC_WCAN_FG = getGuidCol("D_WCAN_FG", RJLunConstants.clrBlack);
		GDC_WCAN_BG = getGuidCol("D_WCAN_BG", RJLunConstants.clrLightGray);
		// Access Paths Definition - OK Btn
		GDC_POK_FG = getGuidCol("D_POK_FG", RJLunConstants.clrBlack);
		GDC_POK_BG = getGuidCol("D_POK_BG", RJLunConstants.clrLightGray);
		// Access Paths Definition - Cancel Btn
		GDC_PCAN_FG = getGuidCol("D_PCAN_FG", RJLunConstants.clrBlack);
		GDC_PCAN_BG = getGuidCol("D_PCAN_BG", RJLunConstants.clrLightGray);

	// Security Guard
		GDC_SDlgBg = getGuidCol("D_SDlgBg", RJLunConstants.clrLightGray);
		GDC_STopOneBg = getGuidCol("D_STopOneBg", RJLunConstants.clrEspBlue1);
		GDC_STopPaneBg = getGuidCol("D_STopPaneBg", RJLunConstants.clrLightGray);
		// GDC_SKC is read from the key D_SKCC, while the guidance string GDD_SKC comes from D_SKC.
		GDC_SKC = getGuidCol("D_SKCC", RJLunConstants.clrBlack);
		GDC_SDigTT = getGuidCol("D_SDigTT", RJLunConstants.clrBlack);
		GDC_SDlgscPaneBg = getGuidCol("D_SDlgscPaneBg", RJLunConstants.clrLightGray);
		GDC_SOK_FG = getGuidCol("D_SOK_FG", RJLunConstants.clrBlack);
		GDC_SOK_BG = getGuidCol("D_SOK_BG", RJLunConstants.clrLightGray);
		GDC_SCAN_FG = getGuidCol("D_SCAN_FG", RJLunConstants.clrBlack);
		GDC_SCAN_BG = getGuidCol("D_SCAN_BG", RJLunConstants.clrLightGray);
		GDC_WCKBXC = getGuidCol("D_WCKBXC", RJLunConstants.clrBlack);
		GDC_SWC = getGuidCol("D_SWC", RJLunConstants.clrBlack);

		//Attribute Change(Security Off Message)
		GDC_SecOFFBg = getGuidCol("D_SecOFFBg", RJLunConstants.clrLightGray);
		GDC_SecOFFMsg = getGuidCol("D_SecOFFMsg", RJLunConstants.clrBlack);
		GDC_SecOFF = getGuidCol("D_SecOFF", RJLunConstants.clrLightGray);
		GDC_SecOFFFG = getGuidCol("D_SecOFFFG", RJLunConstants.clrBlack);
		GDC_SecOFFBG = getGuidCol("D_SecOFFBG", RJLunConstants.clrLightGray);
		GDC_SecOFFCKB = getGuidCol("D_SecOFFCKB", RJLunConstants.clrBlack);

	}

	/**
	 * Builds the table of host mode values and their display strings
	 * using RJDataChange.
	 */
	public static void setHostModeTbl() {
		ArrayList hModeList = new ArrayList();
		// CHG must be set before this runs. Each string in the change table's host mode list is
		// stored in hModeStr, and CHG.ChangeStringHostMode turns it into the byte at the same
		// index of hMode, so the two arrays stay the same length and in step. An empty list gives
		// zero-length arrays; hModeCnv(String) then returns 0 and hModeCnv(byte) returns "" for
		// any input.
		ArrayList wList = CHG.getHostModeList();

		int size = wList.size();
		hMode = new byte[size];

		hModeStr = new String[size];
		String[] tmpList = new String[size];
		for (int i = 0; i < size; ++i) {
			String tmpStr = (String) wList.get(i);

			hModeStr[i] = tmpStr;
			hMode[i] = CHG.ChangeStringHostMode(tmpStr);
		}
	}

	/**
	 * Must be the first call. It stores the data control, takes CHG from it, keeps the supplier,
	 * creates an empty PortList, clears the popup port and host, and rebuilds the host mode table.
	 * The order matters because setHostModeTbl reads CHG, which is valid only after
	 * DC.getChangeTbl.
	 */
	public static void setDC(RJDataControl priDC, RJLunDataSupplier sup) {

		DC = priDC;
		CHG = DC.getChangeTbl();

		RJLunGdata.supplier = sup;
		PortList = new ArrayList();

		// Clears the popup port and host, so no element chosen before this call stays selected.
		m_currentPort = null;
		m_currentHost = null;

		setHostModeTbl();
	}

	/**
	 * PP_FLG is only stored here; this class does not read it.
	 */
	public static void setPP(int flg) {
		PP_FLG = flg;
	}

	/**
	 * Stores the view mode that changeDnDButtonStatus checks; 1 disables both drag-and-drop
	 * buttons.
	 */
	public static void setViewMode(int flg) {
		m_viewMode = flg;
	}

	public static String getPortStr(Robj_interface_RJiPortInfoDetail inf) {
		byte[] wport;

		wport = null;
		// CHG.ChangePortName builds the port name from the port number and the PCB that the
		// supplier gives for it. supplier.getPortString then combines that name with the fibre
		// address.
		String pname = CHG.ChangePortName(inf.getSPort(), supplier.getPCB(inf
				.getSPort()));

		return (supplier.getPortString(pname, inf.getSPortFibreAddress()));
	}

	public static String getPortStr(RJLunPortElement inf) {
		byte[] wport;

		wport = null;
		// Same steps as the port detail overload, but reading the number and fibre address from a
		// tree port element.
		String pname = CHG.ChangePortName(inf.getPortNo(), supplier.getPCB(inf
				.getPortNo()));

		return (supplier.getPortString(pname, inf.getFibreAddress()));
	}

	/**
	 * Returns the port box entries: noSelected first, then one string per port detail from the
	 * supplier. PortList is filled in the same order, so box entry k is PortList entry k-1. When
	 * inf is null, or inf's port kind is not 2, only noSelected is returned and PortList stays
	 * empty. For example, with inf of kind 2 and three port details, the list holds four entries
	 * and PortList holds three.
	 */
	public static ArrayList getpBoxStr(RJLunPortElement inf) {
		Robj_interface_RJiPortInfoDetail aPort = null;

		ArrayList wu = null;
		ArrayList pbU = new ArrayList();
		wu = (inf == null) ? new ArrayList() : new ArrayList(PortMax);
		pbU.add(noSelected);
		// PortList is cleared first, so repeated calls do not pile up entries and the index match
		// with the returned list holds. It needs setDC to have created the list.
		PortList.clear();
		wu = supplier.getPortInfoDetailData();

		if (wu != null) {
			String portStr;
			for (short i = 0; i < wu.size(); i++) {
				Robj_interface_RJiPortInfoDetail tmpPort = (Robj_interface_RJiPortInfoDetail) wu
						.get(i);
				portStr = "";
				if (inf != null) {
					// The test reads the kind of inf, not of tmpPort, so within one call either
					// every port is listed or none is.
					if (inf.getPortKindNo() == 2)
						portStr = getPortStr(tmpPort);
					else
						continue;
				}

				if (inf != null) {
					pbU.add(portStr);
					PortList.add(tmpPort);
				}
			}

		}

		return pbU;
	}

	public static Robj_interface_RJiPortInfoDetail getPortInf(int sPort) {
		Robj_interface_RJiPortInfoDetail wu = null;

		// sPort is a position in the supplier's port detail list, not a port number. A negative
		// value gives null; a value at or past the list size makes ArrayList.get throw
		// IndexOutOfBoundsException.
		if (sPort >= 0) {
			wu = (Robj_interface_RJiPortInfoDetail) supplier.getPortInfoDetailData().get(sPort);
		}

		return wu;
	}

	/**
	 * Loads the WWN table data
	 * @throws RJDataException
	 */
	public static void getWWNTbl(
			Robj_interface_RJiPortInfoDetail portDetail, RJLunPortElement portElement)
			throws RJDataException {

		int hostMode = 3;

		try {
			// When the tree element's port number equals the detail's SPort, the list comes from
			// the detail alone. Otherwise the supplier overload that takes both the element and
			// the detail is used. In both cases the result replaces m_LUNInstance.m_WWNList.
			if (portElement.getPortNo() == portDetail.getSPort()) {
				m_LUNInstance.m_WWNList = supplier.getWWWNList(portDetail, m_LUNInstance);

				RJLunWWNTablePanel wwnPanel = m_LUNInstance.getWWNTablePanel();

				// The list is stored even when no WWN panel exists; the panel is only refreshed
				// when present.
				if (wwnPanel != null) {
					wwnPanel.setTableData(m_LUNInstance.m_WWNList);
				}
			} else {
				m_LUNInstance.m_WWNList = supplier.getWWWNList(
						portElement, portDetail, m_LUNInstance);

				RJLunWWNTablePanel wwnPanel = m_LUNInstance.getWWNTablePanel();

				if (wwnPanel != null) {
					wwnPanel.setTableData(m_LUNInstance.m_WWNList);
				}

				hostMode = m_LUNInstance.m_WWNList.size();
			}

		} catch (RJDataException e) {
			throw e;
		}

		return;
	}

	/**
	 * Converts a host mode string to its host mode value
	 * @param hModeStr host mode string
	 * @return host mode value, 0 if not found
	 */
	public static byte hModeCnv(String hModeStr) {
		// Linear, case-insensitive search of hModeStr; the first match wins. No match returns 0,
		// so the caller cannot tell an unknown string from a mode whose value is 0. A null
		// argument throws NullPointerException as soon as the table has an entry.
		byte retByte = (byte) 0;

		for (int i = 0; i < RJLunGdata.hModeStr.length; ++i) {
			if (hModeStr.equalsIgnoreCase(RJLunGdata.hModeStr[i])) {
				retByte = RJLunGdata.hMode[i];
				break;
			}
		}
		return retByte;
	}

	/**
	 * Converts a host mode value to its host mode string
	 * @param mode host mode value
	 * @return host mode string, empty if not found
	 */
	public static String hModeCnv(byte mode) {
		// Exact byte comparison over hMode; if two strings share a value, the first one listed is
		// returned. No match returns the empty string, never null.
		String retStr = "";

		for (int i = 0; i < RJLunGdata.hMode.length; ++i) {
			if (RJLunGdata.hMode[i] == mode) {
				retStr = RJLunGdata.hModeStr[i];
				break;
			}
		}
		return retStr;
	}



	// Filters LU rows: sel 0 keeps rows without an LDEV, sel 1 keeps rows with one
	public static int[] np_chk(int[] pSC, int sel) {
		// Keeps, in their original order, the LU table rows of pSC whose LUN element has no LDEV
		// (sel 0) or has one (sel 1). For example, with pSC {2,5,7} where only row 5 has an LDEV,
		// sel 0 gives {2,7} and sel 1 gives {5}. Any other sel gives an empty array.
		int cnt = 0;
		int[] nSC;

		for (int i = 0; i < pSC.length; i++) {
			RJLunLUElement wLE = (RJLunLUElement) m_LUNInstance.getLUTablePanel().getDataModel().getValueAt(pSC[i], "LUN");

			if (sel == 0 && wLE.getLDEVElement() == null) {
				cnt++;
			}
			else if (sel == 1 && wLE.getLDEVElement() != null) {
				cnt++;
			}
		}

		// The first pass only counts, so the result array can be sized exactly; the second pass
		// repeats the same test to fill it.
		nSC = new int[cnt];
		cnt = 0;
		for (int i = 0; i < pSC.length; i++) {
			RJLunLUElement wLE = (RJLunLUElement) m_LUNInstance.getLUTablePanel().getDataModel().getValueAt(pSC[i], "LUN");

			if (sel == 0 && wLE.getLDEVElement() == null) {
				nSC[cnt++] = pSC[i];
			}
			else if (sel == 1 && wLE.getLDEVElement() != null) {
				nSC[cnt++] = pSC[i];
			}
		}
		return nSC;
	}

	/**
	 * Sets the data for the path definition dialog
	 */
	public static void setPDdata(
			RJLunPortElement newPdPort,
			int[] newSelCells,
			List newPdList,
			int[] newSelCellsLUN) {

		// Keeps the given arrays and list themselves rather than copies, so later changes by the
		// caller show up when getPDTbl builds the table.
		RJLunGdata.pdPort = newPdPort;
		RJLunGdata.selCells = newSelCells;
		RJLunGdata.pdList = newPdList;
		RJLunGdata.selCellsLUN = newSelCellsLUN;
	}

	/**
	 * @return number of selected rows for the path definition dialog
	 */
	public static int getPDSize() {
		// Rows are counted from selCells even when pdList is given, so pdList and selCellsLUN need
		// at least this many entries. It throws NullPointerException before setPDdata sets
		// selCells.
		return selCells.length;
	}

	public static String getHStr(RJLunHostElement hElem) {
		String hStr = "";
		// The host group is shown by its nickname; a null hElem throws NullPointerException.
		return hElem.getNickName();
	}

	/**
	 * Builds the table model for the path definition dialog
	 * @return table model
	 */
	public static RJComEETableModel getPDTbl() {
		// Builds a four-column model of Port, HostGroup, LUN and LDKC:CU:LDEV with one row per
		// entry in selCells. The port and host group columns are the same on every row, taken from
		// pdPort and m_currentHost, which must not be null.
		String[] colName = {
			GDD_LT1, GDD_LT2, GDD_LT3, GDD_LT4,
		};
		int[] w_width = {
			16, 16, 16, 16,
		};
		int wu[] = {
			0, 0, 0, 0,
		};
		int j[] = {
			0, 0, 0, 0,
		};
		int colCnt = colName.length;

		int rowCnt = getPDSize();
		RJLunCell[][] strData = new RJLunCell[rowCnt][colCnt];

		RJComEETableModel model = new RJComEETableModel();

		// One scratch array serves every row. Columns 0 and 1 are set once before the loops and
		// only columns 2 and 3 change per row, while each row gets its own RJLunCell objects.
		String[] tmpstrData = new String[colCnt];
		RJLunLDEVElement tmpLDEVElement = null;

		tmpstrData[0] = getPortStr(pdPort);
		tmpstrData[1] = getHStr(m_currentHost);

		// LDEVs given explicitly with their LUNs
		if (pdList != null) {
			for (int i = 0; i < rowCnt; i++) {
				tmpLDEVElement = (RJLunLDEVElement) pdList.get(i);
				// The LUN comes from selCellsLUN at the same index as the LDEV, formatted by
				// RJComUty.itoh with a width argument of 4.
				tmpstrData[2] = RJComUty.itoh(selCellsLUN[i], 4);
				tmpstrData[3] = tmpLDEVElement.getName();

				for (int k = 0; k < colCnt; k++) {
					strData[i][k] = new RJLunCell(
							tmpstrData[k],
							j[k],
							w_width[k],
							wu[k]);
					strData[i][k].setSortAttr(smdCK[k]);
				}
			}
		} else {	// taken from the selected LU table rows
				// Without pdList, each selCells entry is an LU table row: its LUN element gives
				// the LUN name and its LDEV display text.
				for (int i = 0; i < rowCnt; i++) {

					RJLunLUElement tmpLUElement = (RJLunLUElement) m_LUNInstance
							.getLUTablePanel().getDataModel().getValueAt(selCells[i], "LUN");
					tmpstrData[2] = tmpLUElement.getName();

					tmpstrData[3] = tmpLUElement.getLDEVDispData(tmpLUElement
							.getLDEVInfoDetail());

					for (int k = 0; k < colCnt; k++) {
						strData[i][k] = new RJLunCell(
								tmpstrData[k],
								j[k],
								w_width[k],
								wu[k]);
						strData[i][k].setSortAttr(smdCK[k]);
					}

				}
		}
		// The column and row counts are set before the data vector; the data vector carries the
		// same dimensions and the header names.
		model.setColumnCount(colCnt);
		model.setRowCount(rowCnt);
		model.setDataVector(strData, colName);
		return model;
	}

	public static RJDataMsg getMsgClass(int m_application, int index) {
		RJDataMsg msgClass;

		// The message is looked up through DC, so this needs setDC to have run.
		msgClass = RJCom.getMsg(DC, m_application, index);

		return msgClass;
	}

	public static void MsgBox(int index) {
		// The one-argument form always uses application number 1110.
		MsgBox(1110, index);
	}

	public static void MsgBox(int m_application, int index) {
		RJDataMsg msgClass;
		Icon sIcon;
		String s;

		msgClass = getMsgClass(m_application, index);
		sIcon = msgClass.getIconClass();
		s = msgClass.getMessage();
		// The message text goes through RJComUty.CRconv before display, and the box is parented on
		// m_LUNInstance.
		s = RJComUty.CRconv(s);
		RJComUty.MessageBox(m_LUNInstance, s, sIcon);
	}

	public static int MsgBox(int index, String m_place) {
		RJDataMsg msgClass;
		int cChoice;
		Icon sIcon;
		String s;

		// Always uses application number 1010. m_place is passed on to RJComUty.MessageBox, and
		// the int it returns is handed back to the caller.
		msgClass = getMsgClass(1010, index);
		sIcon = msgClass.getIconClass();
		s = msgClass.getMessage();
		s = RJComUty.CRconv(s);

		cChoice = RJComUty.MessageBox(m_LUNInstance, s, m_place, sIcon);
		return cChoice;

	}

	public static int MsgBox(int m_application, int index, String message_inf, String message) {
		RJDataMsg msgClass;
		Icon sIcon;

		msgClass = getMsgClass(m_application, index);

		sIcon = msgClass.getIconClass();
		String s = msgClass.getMessage();
		// message_inf is appended before CRconv, so the appended text is converted as well.
		// message is passed to MessageBox as its third argument, and the box's int result is
		// returned.
		s += message_inf;

		s = RJComUty.CRconv(s);

		return RJComUty.MessageBox(m_LUNInstance, s, message, sIcon);
	}

	/**
	 * Uses the tree's current selection, not newpath, and expects a host element there; any other
	 * element type throws ClassCastException. It compares newStr with the nickname of every host
	 * on that host's port, the selected host included, and returns 1065 on the first match, else
	 * 0.
	 */
	private static int chkNkHG(RJLunTreePanel tree, String newStr, TreePath newpath) {
		RJaTreeNode tmpNode;
		TreePath selPath = tree.getTree().getSelectionPath();
		tmpNode = (RJaTreeNode) selPath.getLastPathComponent();

		RJLunHostElement hElement = (RJLunHostElement) tmpNode.getUserObject();
		RJLunPortElement pElement = hElement.getPortElement();

		int rc = 0;
		Iterator i = pElement.getHostArray().iterator();

		while (i.hasNext()) {
			hElement = (RJLunHostElement) i.next();

			if (hElement.getNickName().equals(newStr)) {
				rc = 1065;
				break;
			}
		}
		return rc;
	}

	public static int chkNickWWN(RJLunTreePanel treePanel, TreePath path, String newStr) {
		int rc = 0;

		Iterator i;
		short hGN = 0;

		RJLunPortElement pElement = null;
		RJLunHostElement hElement = null;

		// The selection may be a port or a host element. A port selection sets hGN to 0x100, so
		// only a host whose group number is 0x100 would be skipped. Any other element leaves
		// pElement null and throws NullPointerException below.
		RJLunElement tmpElement = (RJLunElement) ((RJaTreeNode) treePanel.getTree().getSelectionPath().getLastPathComponent()).getUserObject();
		if (tmpElement instanceof RJLunPortElement) {
			pElement = (RJLunPortElement) tmpElement;
			hGN = (short) 0x100;
		} else if (tmpElement instanceof RJLunHostElement) {
			RJLunHostElement tHEle = (RJLunHostElement) tmpElement;
			hGN = tHEle.getHostGroupNo();
			pElement = tHEle.getPortElement();
		}


		// The port's children are built from its tree node before getHostArray is read, so the
		// check runs over the port's current hosts.
		pElement.createChildren(pElement.getTreeNode());
		i = pElement.getHostArray().iterator();

		while (i.hasNext()) {
			hElement = (RJLunHostElement) i.next();
			// Renaming host group 3 to a name it already has is accepted, because group 3 itself
			// is skipped; the same name on any other host of the port returns 1065.
			if (hElement.getHostGroupNo() == hGN) {
				// skip the selected host group itself
				continue;
			}

			if (hElement.getNickName().equals(newStr)) {
				rc = 1065;
				break;
			}
		}

		return rc;
	}

	/**
	 * Checks a new WWN and name against the WWNs of the selected port
	 * @param treePanel
	 * @param newStr
	 * @param newNickStr
	 * @param path
	 * @return 0 if unique, otherwise the message number
	 */
	public static int unqChkWWN(RJLunTreePanel treePanel, String newStr, String newNickStr, TreePath path) {
		// Checks a new WWN and nickname against every WWN of every host on the selected port's
		// port. The selection may be a port, host or WWN element. WWNs are compared as
		// RJComUty.btos strings ignoring case; nicknames only when both are non-empty, and
		// case-sensitively. There is no break, so rc keeps the result of the last matching entry,
		// and 1064 and 1065 can overwrite each other.
		int rc = 0;
		int cnt = 0;
		RJLunPortElement pElement = null;
		RJLunHostElement hElement = null;
		RJLunWWNElement wElement = null;
		Iterator j;
		Iterator i;

		RJLunElement tmpElement = (RJLunElement) ((RJaTreeNode) treePanel.getTree().getSelectionPath().getLastPathComponent()).getUserObject();
		if (tmpElement instanceof RJLunPortElement) {
			pElement = (RJLunPortElement) tmpElement;
		} else if (tmpElement instanceof RJLunHostElement) {
			pElement = ((RJLunHostElement) tmpElement).getPortElement();
		} else if (tmpElement instanceof RJLunWWNElement) {
			pElement = ((RJLunWWNElement) tmpElement).getHostElement().getPortElement();
		}

		i = pElement.getHostArray().iterator();

		while (i.hasNext()) {	// Host Element
			hElement = (RJLunHostElement) i.next();
			// Each host's children are built before its WWN array is read, so the count and
			// comparisons cover that host's WWN entries.
			hElement.createChildren(hElement.getTreeNode());
			j = hElement.getWWNArray().iterator();
			while (j.hasNext()) {	// WWN Element
				wElement = (RJLunWWNElement) j.next();

				String tmpStr = RJComUty.btos(wElement.getWWN());
				String opNickStr = wElement.getWWNNickName();

				if (tmpStr.equalsIgnoreCase(newStr)) {
					rc = 1064;
				} else {
					if (opNickStr.length() > 0 &&
							newNickStr.length() > 0) {
						if (opNickStr.equals(newNickStr)) {
							rc = 1065;
						}
					}
				}
				cnt++;
			}

		}

		// cnt counts WWN entries across all host groups, so a WWN listed under two groups counts
		// twice. When the port already has 255 entries, 5041 replaces any other result, even for a
		// unique WWN.
		if (cnt >= 255) {
			rc = 5041;
		}
		return rc;
	}



	/**
	 * Checks a changed WWN and name against the other WWNs of the port
	 * @param treePanel
	 * @param path
	 * @param newStr
	 * @param newNickStr
	 * @return 0 if unique, otherwise the message number
	 */
	public static int unqChkWWN(RJLunTreePanel treePanel, TreePath path, String newStr, String newNickStr) {
		// The change form of the check: the selection must be a WWN element, and the entry equal
		// to it is skipped so it does not clash with itself. It has no 255-entry limit, and the
		// same last-match rule for rc applies. The argument order (tree, path, WWN, name) is what
		// selects this overload over the add form.
		int rc = 0;

		RJLunPortElement pElement = null;
		RJLunHostElement hElement = null;
		RJLunWWNElement wElement = null;
		Iterator j;
		Iterator i;

		RJaTreeNode tmpNode1 = (RJaTreeNode) treePanel.getTree().getSelectionPath().getLastPathComponent();
		RJLunWWNElement wwnEle = (RJLunWWNElement) tmpNode1.getUserObject();
		String oldwwn = wwnEle.getName();

		hElement = wwnEle.getHostElement();
		pElement = hElement.getPortElement();

		i = pElement.getHostArray().iterator();

		while (i.hasNext()) {	// Host Element
			hElement = (RJLunHostElement) i.next();
			hElement.createChildren(hElement.getTreeNode());
			j = hElement.getWWNArray().iterator();
			while (j.hasNext()) {
				wElement = (RJLunWWNElement) j.next();

				String tmpStr = RJComUty.btos(wElement.getWWN());
				String opNickStr = wElement.getWWNNickName();
				if (!wwnEle.equals(wElement)) {
					if (tmpStr.equalsIgnoreCase(newStr)) {
						rc = 1064;
					} else {
						if (opNickStr.length() > 0 &&
								newNickStr.length() > 0) {
							if (opNickStr.equals(newNickStr)) {
								rc = 1065;
							}
						}
					}
				}

			}

		}
		return rc;
	}

	/**
	 * Saves the selected rows of the LDEV and LU tables
	 */
	static public void saveFocus() {
		// svFocus1 holds the LDEV table's selected rows, and svFocus2 the LU table's.
		svFocus1 = m_LUNInstance.getLDEVTablePanel().getDataModel().getSelectedRows();
		svFocus2 = m_LUNInstance.getLUTablePanel().getDataModel().getSelectedRows();
	}

	/**
	 * Restores the saved row selections
	 */
	static public void loadFocus() {
		// The saved rows are added to the current selection without clearing it first. Both arrays
		// must have been set by saveFocus, or the loops throw NullPointerException.
		int i;

		// Restores rows in the LDEV table from the LDEV-table selection saved in svFocus1. Rows past
		// the current row count are skipped, so a table that shrank does not throw.
		for (i = 0; i < svFocus1.length; i++) {
			int sL;
			RJaTable tmpTable;

			tmpTable = m_LUNInstance.getLDEVTablePanel().getTable();
			sL = tmpTable.getRowCount();
			if ( svFocus1[i] < sL ) {
				tmpTable.addRowSelectionInterval(svFocus1[i], svFocus1[i]);
			}
		}

		// The LU table uses the same bounds rule with svFocus2.
		for (i = 0; i < svFocus2.length; i++) {

			int sL;
			RJaTable tmpTable;

			tmpTable = m_LUNInstance.getLUTablePanel().getTable();
			sL = tmpTable.getRowCount();
			if ( svFocus2[i] < sL ) {
				tmpTable.addRowSelectionInterval(svFocus2[i], svFocus2[i]);
			}
		}
	}

	/**
	 * Gets the WWN list of the port of the popup-selected node
	 * @return WWN strings
	 */
	public static String[] getWListStr() {

		// Starts as an empty array, so an RJDataException from the supplier returns no entries,
		// with the exception swallowed.
		String[] sList = {};

		try{

			// The wait cursor is shown for the lookup, and the finally block restores the default
			// cursor even when an exception leaves the method.
			RJCom.waitCursor(m_LUNInstance);

			RJLunHostElement hostInstance = null;

			RJLunElement tmpElement = null;
			RJaTreeNode tmpNode = (RJaTreeNode) RJLunMenuSub.PopSelPath.getLastPathComponent();
			tmpElement = (RJLunElement) tmpNode.getUserObject();


			// Only host and WWN elements are handled. Any other node leaves hostInstance null, and
			// the NullPointerException that follows is not caught, though the finally block still
			// resets the cursor.
			if (tmpElement instanceof RJLunHostElement) {
				hostInstance = (RJLunHostElement) tmpElement;
			} else if (tmpElement instanceof RJLunWWNElement) {
				hostInstance = ((RJLunWWNElement) tmpElement).getHostElement();
			}

			RJLunPortElement pTElement = hostInstance.getPortElement();
			int hTN = pTElement.getPortNo();
			// The WWN list is fetched fresh from the supplier for the host's port detail, and each
			// WWN byte array is turned into text with RJComUty.btos.
			ArrayList wU = supplier.getWWWNList(pTElement.getPortDetail(), m_LUNInstance);

			int datasize = wU.size();
			sList = new String[datasize];

			for (int cnt = 0; cnt < datasize; cnt++) {
				RJLunWWNElement wwEle = (RJLunWWNElement) wU.get(cnt);
				String a = RJComUty.btos(wwEle.getWWN());
				sList[cnt] = a;
			}
		} catch (RJDataException e) {
			// do Nothing
		} finally {
			RJCom.defCursor(m_LUNInstance);
		}

		return sList;
	}

	/*
	 * Information about a path to be deleted
	 */
	static class DelPathInfo {
		/**
		 * Port, host group and LUN together identify an entry; LDKC, CU and LDEV are carried along
		 * but are not part of the duplicate test.
		 */
		public short sPortNo;
		public short sHostNo;
		public short sLUN;
		public short sLDKC;
		public short sCU;
		public short sLDEV;
	}

	/**
	 * Adds a path to the delete list unless it is already there
	 */
	public static void setDelPathInfo(short sPortNo, short sHostGrpNo
		, short sLUN, short sLDKC, short sCU, short sLDEV){

		// A path whose port, host group and LUN are already listed is ignored, even if its LDKC,
		// CU or LDEV differs, so the first entry added is the one kept.
		if (false == chkDelPath(sPortNo, sHostGrpNo, sLUN)){
			DelPathInfo dPathTmp = new DelPathInfo();
			dPathTmp.sPortNo = sPortNo;
			dPathTmp.sHostNo = sHostGrpNo;
			dPathTmp.sLUN = sLUN;
			dPathTmp.sLDKC = sLDKC;
			dPathTmp.sCU = sCU;
			dPathTmp.sLDEV = sLDEV;
			m_DelPathList.add(dPathTmp);
		}
	}

	/**
	 * Whether the path is already in the delete list
	 *
	 * @return boolean
	 */
	public static boolean chkDelPath(short sPortNo, short sHostGrpNo, short sLUN){

		boolean bChk = false;
		// Linear scan; the list must already exist, or size() throws NullPointerException.
		int iCnt = m_DelPathList.size();
		DelPathInfo dPathTmp;

		for (int i = 0; i < iCnt; i++){
			dPathTmp = (DelPathInfo)m_DelPathList.get(i);

			if ((sPortNo == dPathTmp.sPortNo)
				&& (sHostGrpNo == dPathTmp.sHostNo)
				&& (sLUN == dPathTmp.sLUN)){
				bChk = true;
				break;
			}
		}

		return bChk;
	}

	/*
	 * A WWN in possession of a port
	 */
	static class PossessionWWN {
		public short sPortID;
		public String strWWN;
	}

	/**
	 * Adds a WWN in possession of a port
	 */
	public static void setPossessionWWN(short sPortID, String strWWN){
		// Unlike setDelPathInfo, this adds without a duplicate check, so the same port and WWN
		// pair can be listed more than once.
		PossessionWWN pWWNTmp = new PossessionWWN();
		pWWNTmp.sPortID = sPortID;
		pWWNTmp.strWWN = strWWN;
		m_PossessionWWN.add(pWWNTmp);
	}

	/**
	 * Whether the port possesses the WWN
	 *
	 * @return boolean
	 */
	public static boolean chkPossessionWWN(short sPortID, String strWWN){

		boolean bChk = false;
		int iCnt = m_PossessionWWN.size();
		PossessionWWN pWWNTmp;

		for (int i = 0; i < iCnt; i++){
			pWWNTmp = (PossessionWWN)m_PossessionWWN.get(i);

			// The WWN text must match exactly, case included; a null strWWN throws
			// NullPointerException once the list has an entry.
			if ((sPortID == pWWNTmp.sPortID) && (strWWN.equals(pWWNTmp.strWWN))){
				bChk = true;
				break;
			}
		}
		return bChk;
	}

	static class PossessioniSCSIname {
		public int PortID;
		public String iSCSIname;
	}

	/**
	 * Gets the OS type
	 *
	 * @return int	0: Windows, 1: others
	 */
	static public int getOSType() {
		// The test is a case-sensitive substring search of the os.name property: any name
		// containing "Windows" gives 0, anything else 1.
		return ((System.getProperty("os.name").indexOf("Windows") == -1) ? 1 : 0);
	}

	/**
	 * Updates the Add WWN / Add LU Path button state
	 */
	public static void changeDnDButtonStatus(String flg) {

		// A null flag or an SVP supplier leaves both buttons unchanged. In view mode 1 both
		// buttons are disabled. Otherwise the flags HostTree and WWNTable, ignoring case, update
		// only Add WWN, and any other non-null flag updates only Add LU Path. bEnable starts
		// false, so a button is disabled unless a rule below turns it on.
		boolean bEnable = false;

		if (flg == null) {
			return;
		}

		// nothing to do when called from the SVP
		if (supplier.isSVP() == true) {
			return;
		}

		if (RJLunGdata.m_viewMode == 1) {
			// both buttons disabled in this view mode
			if (m_LUNInstance != null) {
				if (m_LUNInstance.m_AddWWNBtn != null) {
					m_LUNInstance.m_AddWWNBtn.setEnabled(bEnable);
				}
				if (m_LUNInstance.m_AddPathBtn != null) {
					m_LUNInstance.m_AddPathBtn.setEnabled(bEnable);
				}
			}
		} else {
			if (flg.equalsIgnoreCase("HostTree") == true
				|| flg.equalsIgnoreCase("WWNTable") == true) {
				if (m_LUNInstance != null) {
					// Add WWN is enabled when WWNs are selected and a host is selected in the tree
					if (m_LUNInstance.getWWNTablePanel() != null
						&& m_LUNInstance.getWWNTablePanel().getTable().getSelectedRowCount() != 0) {
						if (m_LUNInstance.getTreePanel() != null) {
							TreePath hostPath = m_LUNInstance.getTreePanel().getTree().getSelectionPath();
							if (hostPath != null) {
								RJaTreeNode tmpNode = (RJaTreeNode) hostPath.getLastPathComponent();
								RJLunElement tmpElement = (RJLunElement) tmpNode.getUserObject();
								if (tmpElement instanceof RJLunHostElement) {
									bEnable = true;
								}

							}
						}
					}

					if (m_LUNInstance.m_AddWWNBtn != null) {
						m_LUNInstance.m_AddWWNBtn.setEnabled(bEnable);
					}
				}
			} else {
				if (m_LUNInstance != null) {
					// number of selected LU rows
					RJLunLUTablePanel LUTable = m_LUNInstance.getLUTablePanel();
					int iLUSel = 0;
					if (LUTable != null) {
						// Counts come from the data models' selected rows; a missing panel counts
						// as zero selected.
						iLUSel = LUTable.getDataModel().getSelectedRows().length;
					}

					// number of selected LDEV rows
					int iLDEVSel = 0;
					RJLunLDEVTablePanel LDEVTable = m_LUNInstance.getLDEVTablePanel();
					if (LDEVTable != null) {
						iLDEVSel = LDEVTable.getDataModel().getSelectedRows().length;
					}
					// one LU and one or more LDEVs
					if (iLUSel == 1 && iLDEVSel >= 1) {
						bEnable = true;
					}
					// several LDEVs and as many LUs
					if (iLDEVSel > 1 && (iLUSel == iLDEVSel)) {
						bEnable = true;
					}

					// With the two rules above: 1 LU and 3 LDEVs enables the button, 2 LUs and 2
					// LDEVs enables it, and 2 LUs with 1 LDEV, 3 LUs with 2 LDEVs, or 1 LU with no
					// LDEV leave it disabled.
					if (m_LUNInstance.m_AddPathBtn != null) {
						m_LUNInstance.m_AddPathBtn.setEnabled(bEnable);
					}
				}
			}
		}

	}

	/**
	 * Builds the table model listing the nodes that have the same WWN
	 *
	 * @param ArrayList newWWN
	 * @return
	 */
	public static RJComEETableModel getSameWWNTbl(ArrayList newWWN) {
		// Each entry of newWWN must be a tree node holding a WWN element, with its host group as
		// the parent and its port as the grandparent. One row is built per node, in list order,
		// with the columns port, host group, host mode and WWN name.
		String[] colName = {
			GDD_ST1, GDD_ST2, GDD_ST3, GDD_ST4
		};
		int[] w_width = {
			16, 16, 16, 16
		};
		int wu[] = {
			0, 0, 0, 0
		};
		int j[] = {
			0, 0, 0, 0
		};
		int colCnt = colName.length;

		int rowCnt = newWWN.size();
		RJLunCell[][] strData = new RJLunCell[rowCnt][colCnt];

		RJComEETableModel model = new RJComEETableModel();

		// As in getPDTbl, one scratch array is refilled for every row, while each cell is a new
		// RJLunCell.
		String[] tmpstrData = new String[colCnt];

		for (int i = 0; i < rowCnt; i++) {
			RJaTreeNode rNode = (RJaTreeNode) newWWN.get(i);

			tmpstrData[0] = getPortName(rNode);	//Port
			tmpstrData[1] = getHostGroupName(rNode);	//HostGroup
			tmpstrData[2] = getHostMode(rNode);	//HostMode
			tmpstrData[3] = getWWNName(rNode);	//WWNName

			for (int k = 0; k < colCnt; k++) {
				strData[i][k] = new RJLunCell(
						tmpstrData[k],
						j[k],
						w_width[k],
						wu[k]);
				strData[i][k].setSortAttr(smdSW[k]);
			}

		}
		model.setColumnCount(colCnt);
		model.setRowCount(rowCnt);
		model.setDataVector(strData, colName);
		return model;
	}

	/**
	 * WWN name of a WWN node
	 *
	 * @param RJaTreeNode rNode
	 * @return String
	 */
	public static String getWWNName(RJaTreeNode rNode) {
		String returnWWN = null;

		RJLunWWNElement rWNode = (RJLunWWNElement) rNode.getUserObject();

		String whSt = rWNode.getName();
		// The node's name is split by RJComUty.tknget on the characters "(" and ")". A single
		// token gives the empty string; otherwise the first token is returned.
		String[] splStr = RJComUty.tknget(whSt, "()");

		if (splStr.length == 1) {
			returnWWN = new String("");
		} else {
			returnWWN = splStr[0];
		}

		return returnWWN;
	}

	/**
	 * Host mode of the host group of a WWN node
	 *
	 * @param RJaTreeNode rNode
	 * @return String
	 */
	public static String getHostMode(RJaTreeNode rNode) {
		String returnHMode = new String("");

		RJLunHostElement rhNode = (RJLunHostElement) ((RJaTreeNode) rNode.getParent()).getUserObject();
		// The host mode value of the parent host group goes through hModeCnv(byte), so an unknown
		// value shows as an empty string.
		String modeStr = hModeCnv(rhNode.getHostMode());
		if (modeStr != null) {
			returnHMode = modeStr;
		}

		return returnHMode;
	}

	/**
	 * Host group name of a WWN node
	 *
	 * @param RJaTreeNode rNode
	 * @return String
	 */
	public static String getHostGroupName(RJaTreeNode rNode) {
		String returnHGName = new String("");

		// Shows the parent host group's nickname through getHStr; a null nickname gives the empty
		// string.
		RJLunHostElement rhNode = (RJLunHostElement) ((RJaTreeNode) rNode.getParent()).getUserObject();
		String hgStr = getHStr(rhNode);
		if (hgStr != null) {
			returnHGName = hgStr;
		}

		return returnHGName;
	}

	/**
	 * Port name of a WWN node
	 *
	 * @param RJaTreeNode rNode
	 * @return String
	 */
	public static String getPortName(RJaTreeNode rNode) {
		String returnPName = new String("");
		// The grandparent node must hold a port element. Only ports of kind 2 get a name from
		// their port detail; any other kind gives the empty string.
		RJaTreeNode prNode = (RJaTreeNode) rNode.getParent().getParent();
		String portName = "";

		RJLunPortElement rpNode = (RJLunPortElement) prNode.getUserObject();
		if (rpNode.getPortKindNo() == 2) {
			portName = getPortStr(rpNode.getPortDetail());
		}

		if (portName != null) {
			returnPName = portName;
		}

		return returnPName;
	}

	/**
	 * String for a port attribute (Tree)
	 *
	 * @param int index
	 * @return String
	 */
	public static String getAttrStr(int index) {
		String attrStr = "";

		// Valid indices run from 1 to GD_PORT_ATTR.length; 0, negative values and larger values
		// give the empty string. For example, index 6 returns GD_PORT_ATTR[5].
		if ((index > 0) && (GD_PORT_ATTR.length > index - 1)) {
			attrStr = GD_PORT_ATTR[index - 1];
		}

		return attrStr;
	}

	/**
	 * Whether two WWNs are equal
	 *
	 * @param byte[] WWNa
	 * @param byte[] WWNb
	 * @return boolean
	 */
	public static boolean chkWWNData(byte[] WWNa, byte[] WWNb) {
		boolean bChk = true;

		// The loop runs over WWNa's length, so WWNb must be at least that long, and bytes past
		// WWNa's end are not compared. An empty WWNa gives true.
		for (int i = 0; WWNa.length > i; i++) {
			if (WWNa[i] != WWNb[i]) {
				bChk = false;
				break;
			}
		}

		return bChk;
	}

	static public boolean chkReservedVolume(byte newReserved, boolean bShowMSG) {
		// Returns true when the reserved bit is clear. When it is set and bShowMSG is true,
		// message 5867 of application 1010 is shown before returning false.
		boolean bRet = chkReservedBit(newReserved);

		if (bShowMSG == true && bRet == false) {
			MsgBox(1010, 5867);
		}

		return bRet;
	}

	static public boolean chkReservedVolume(ArrayList newArray, boolean bShowMSG) {
		boolean bRet = true;

		//Reserved check
		for (int i = 0; i < newArray.size(); i++) {
			RJLunLUElement tmpLUelement = (RJLunLUElement) newArray.get(i);
			bRet = chkReservedBit(tmpLUelement.getLDEVGuardStatus());
			if (bRet == false) {
				break;
			}
		}

		if (bShowMSG == true && bRet == false) {
			MsgBox(1010, 5867);
		}

		return bRet;
	}

	/**
	 * Reserved bit check
	 *
	 * @param byte Reserved
	 * @return false if the reserved bit is set
	 */
	public static boolean chkReservedBit(byte Reserved) {
		final int CHKRESERVEDBIT = 0x08;
		boolean bRet;

		// Only bit 0x08 counts. For example, 0x0C & 0x08 is 0x08, giving false, while 0x07 & 0x08
		// is 0, giving true. A negative byte such as -8 is widened to 0xFFFFFFF8, keeps 0x08 and
		// gives false.
		byte checkByte = (byte) (Reserved & CHKRESERVEDBIT);

		if (checkByte == CHKRESERVEDBIT) {
			bRet = false;
		} else {
			bRet = true;
		}
		return bRet;
	}

	/**
	 * Whether the LUN is a UVM volume
	 *
	 * @param	sEmulation	emulation type
	 * @param	newVolFlg	volume type	1:normal,2:vmm
	 * @param	bShowMSG 	show a message box when not a UVM volume
	 * @return boolean
	 */
	static public boolean chkUVMVolume(int sEmulation, byte newVolFlg, boolean bShowMSG) {

		boolean bRet = false;
		int varVer = 0;
		String str = "";

		//UVM volume Check (volume type 2 : VMM)
		if (newVolFlg == 0x02) {
			str = CHG.getEmulationTypeName(sEmulation);
			str = str.substring(str.length() - 1);
			varVer = str.compareToIgnoreCase("A");
			if (varVer == 0) {
				bRet = true;
			}
		}

		// The message is shown once, after the check, and only when bShowMSG is true and the
		// result is false.
		if (bShowMSG == true && bRet == false) {
			MsgBox(1010, 55233);		// not a UVM volume
		}

		return bRet;
	}

	/**
	 * Whether all LUNs in the list are UVM volumes
	 *
	 * @param	newLUArray	LU elements
	 * @param	bShowMSG 	show a message box when not all are UVM volumes
	 * @return boolean
	 */
	static public boolean chkUVMVolume(ArrayList newLUArray, boolean bShowMSG) {
		final String SPECCHECKVER = "A";

		boolean bRet = true;
		int LUAssY = 0;
		String str = "";
		int varVer = 0;

		// Every LU must pass both tests; the first failure stops the loop. An empty list returns
		// true without a message.
		for (int i = 0; i < newLUArray.size(); i++) {

			RJLunLUElement tmpLUelement = (RJLunLUElement) newLUArray.get(i);
			if (tmpLUelement.getVolumeFlg() != 0x02) {
				bRet = false;
				break;
			}

			str = CHG.getEmulationTypeName(tmpLUelement.getEmulationType());
			str = str.substring(str.length() - 1);
			varVer = str.compareToIgnoreCase(SPECCHECKVER);
			if (varVer != 0) {
				bRet = false;
				break;
			}
		}

		if (bShowMSG == true && bRet == false) {
			MsgBox(1010, 55233);		// not a UVM volume
		}

		return bRet;
	}

	public static String getDispTargetData(String targetName) {
		String retStr = "";

		// Names over 64 characters are cut to 64 and get "..." appended, so a 70-character name
		// shows as 67 characters; a name of exactly 64 is kept. A null name throws
		// NullPointerException.
		if (targetName.length() > 64) {
			retStr = targetName.substring(0, 64) + "...";
		} else {
			retStr = targetName;
		}

		return retStr;
	}

	/**
	 * Default target name for the port
	 *
	 * @return String
	 */
	public static String getDefultTargetName(RJLunPortElement newPElement) {
		String DefTargetName = "";

		// Only the first entry from CHG is used, and no entries gives the empty string. Its text
		// is followed by the characters at positions 2 and 4 of the lowercased port display name,
		// then a dot and the lowercased RJComUty.itoh(0, 2). For a display name "CL1-A" the two
		// characters are "1" and "a". A display name shorter than five characters makes substring
		// throw.
		ChangeDataOneLine[] tmpData = CHG.getDefultTargetName();
		if (tmpData.length > 0) {
			String sTarget = tmpData[0].strData;

			String sPort = newPElement.getDisplayName().toLowerCase();
			sTarget += sPort.substring(2, 3);
			sTarget += sPort.substring(4, 5);

			int sHost = 0;
			sTarget += ("." + RJComUty.itoh(sHost,2).toLowerCase());

			DefTargetName = sTarget;
		}

		return DefTargetName;
	}

	/**
	 * Whether a drag & drop is in progress
	 * @return
	 */
	public static boolean isDnDDoing() {
		// Only setDnDDoing changes this flag within the class; nothing here resets it on its own.
		return bDnDDoing;
	}

	/**
	 * Sets whether a drag & drop is in progress
	 * @param boolean
	 */
	public static void setDnDDoing(boolean bDnDDoing) {
		// The parameter hides the field, so the class name is needed to assign the static flag.
		RJLunGdata.bDnDDoing = bDnDDoing;
	}
}
