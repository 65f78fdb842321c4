/*
 * Shared constants for the monitoring client: port-type bit flags and menu masks, resource kinds,
 * colour sets, display fonts, PPC screen layout and combo-box settings, input limits, dialog modes
 * and result codes. Implementing classes read them by their short names, and the combo arrays are
 * indexed by the matching MODE_ values. The fonts and the localized combo labels are built once,
 * when the interface is first initialized.
 */
package lanvivan.client.monitor.com;

import java.awt.Font;

import lanvivan.client.com.RJcGuide;

public interface RJHihDefP extends RJHihGuideDefP {

    // CP Menu Info
    public static final int PORT_TARGET = 0x00000001;	// targetポート
    /**
     * Port flags are single bits so they can be OR-ed into one mask and tested with &.
     */
    public static final int PORT_INITIATOR = 0x00000002;// Initiatorポート
    public static final int PORT_FICON = 0x00000004;	// FICONポート
    public static final int PORT_RCUTARGET = 0x00000008;// RCUターゲットポート
    public static final int PORT_UNIVERSAL = 0x00000010;// UNIVERSALポート
    public static final int PORT_ISCSI = 0x00000020;	// iSCSIターゲットポート
    public static final int PORT_USERLU = 0x00000040;	// USERLUポート
    /**
     * Union of target, initiator and RCU target: 0x01 | 0x02 | 0x08 = 0x0B.
     */
    public static final int PORT_BOTH = (PORT_TARGET | PORT_INITIATOR | PORT_RCUTARGET);
    // PPC Port Menu Info
    public static final int PORT_PPC_TARGET = 0x00000001;
    // CP Port All Menu Info
    public static final int PORT_ALL = 0x0000007F;

	// Monitoring Kind Info
    public static final int MONITOR_RATE_IO		= 0;
    public static final int MONITOR_RATE_MB		= 1;

    // Color Set
    public static final int BLACK_WHITE = 0;
    public static final int WHITE_BLUE = 1;
    public static final int BLUE_WHITE = 2;
    public static final int BLUE_LGLAY = 3;
    public static final int GLAY_LGLAY = 4;

    /**
     * Created at class initialization and shared by every user, so callers must not depend on
     * getting a fresh instance.
     */
    public static final Font boldItalicFont 	= new Font("Dialog", Font.BOLD | Font.ITALIC, 12);
    public static final Font normalItalicFont 	= new Font("Dialog", Font.ITALIC, 12);

    public static final int MIX_ON 					= 10;

    // Parity
    public static final int SECURTY_ON 				= 1;
    public static final int HIGHSPEED_ON 			= 2;

    // Parity
	public static final int PORT_PAR_CHA			= 0x08;
	public static final int PORT_PAR_BLOCK			= 0x04;

    // Resource Kind
    public static final byte KIND_LCP 				= 1;
    public static final byte KIND_RCP 				= 2;
    public static final byte KIND_TARGET 			= 3;
    public static final byte KIND_RCUTARGET 		= 4;
    public static final byte KIND_INITIATOR 		= 5;
    public static final byte KIND_EXTERNAL 			= 6;

    // Selected Tab Index Info
    public static final int TAB_PPC_PORT = 1;
    public static final int TAB_PPC_WWN = 2;

    //PPCSET Top Panel Height Info
	public static final int TOP_PANEL_HEIGHT  = 280;
 //PPCSET tree Panel Width Info
	public static final int TREE_PANEL_WIDTH  = 240;

    //PPCSET_WWNViewEditPane ComboBox Info
	public static final int MODE_COMBO_IOPS = 0;
	public static final int MODE_COMBO_MBPS = 1;
	public static final int MODE_PRIORITY_ALL =0;
	public static final int MODE_PRIORITY = 1;
	public static final int MODE_NON_PRIORITY = 2;

	/**
	 * Labels are resolved through RJcGuide.text when the interface is initialized, so they stay in
	 * the language active at that moment. Index 0 is for MODE_COMBO_IOPS and index 1 is for
	 * MODE_COMBO_MBPS.
	 */
	public static final String[] PPC_IOMB_COMBOITEMS={
		RJcGuide.text("PPCSet/PPCSET_PORTTHRECOMBO_IO"),
		RJcGuide.text("PPCSet/PPCSET_PORTTHRECOMBO_MB")
	};

	/**
	 * Entry order follows MODE_PRIORITY_ALL (0), MODE_PRIORITY (1) and MODE_NON_PRIORITY (2), so a
	 * selected index can be compared with these modes directly.
	 */
	public static final String[] PPC_PRIO_COMBOITEMS={
		RJcGuide.text("PPCSet/PPC_HEADERCOMBO_ALL"),
		RJcGuide.text("PPCSet/PPC_HEADERCOMBO_PRIO"),
		RJcGuide.text("PPCSet/PPC_HEADERCOMBO_NONPRIO")
	};

    //PPCSET_WWNViewEditPane EditField Info
	public static final int EDITFIELD_MAXLEN = 10;

    // CopyORS Dialog Info
    public static final int LDKCMAX = 2;
    public static final int CUMAX = 510;

    /**
     * Equal to Integer.MAX_VALUE.
     */
    public static final long IOPSMAX = 2147483647L;
    /**
     * The float literal 2097152F (2^21) is exact as a float, so widening it to double keeps the
     * same value.
     */
    public static final double MBSMAX = 2097152F;

    // Message Dialog Mode
    public static final int MSG_DLG_MODE_OK_CANCEL = 0;
    public static final int MSG_DLG_MODE_YES_NO = 1;
    public static final int MSG_DLG_MODE_YES_NO_CANCEL = 2;
    public static final int MSG_DLG_MODE_YES = 3;

    // Error Code
	public static final int ERR_CODE_5067 = 5067;
	public static final int ERR_CODE_5068 = 5068;

	//PPC Port List GUI Info
	public static final int PPC_IOPS_INPUT_CHAR_MAXLEN = 10;
	/**
	 * An MB/s entry allows up to 7 integer digits and 2 decimal digits; PPC_MBS_DISPLAY_FORMAT
	 * shows it with exactly two decimals, for example 12.5 appears as 12.50.
	 */
	public static final int PPC_MBS_INPUT_CHAR_INTEGERMAXLEN = 7;
	public static final int PPC_MBS_INPUT_CHAR_DECIMALMAXLEN = 2;
	public static final String PPC_MBS_DISPLAY_FORMAT = "0.00";

	//PPC Setting Result Error Code
	public static final int ERR_CODE_5310_5110 = 5110;
	public static final int ERR_CODE_5310_5109 = 5109;
	public static final int ERR_CODE_5310_65733 = 65733;

	public static final int PPCWWN_DRAG_FROM_TARGET = 0;
	public static final int PPCWWN_DRAG_FROM_NONTARGET = 1;
	public static final int PPCWWN_DRAG_FROM_ARERT = 2;

	public static final int PPCWWN_ADD_MODE = 0;
	public static final int PPCWWN_REMOVE_MODE = 1;

	public static final boolean PPCWWN_ADD_MULTI_MODE = true;
	public static final boolean PPCWWN_ADD_SINGLE_MODE = false;
	public static final boolean PPCWWN_DEL_MULTI_MODE = true;
	public static final boolean PPCWWN_DEL_SINGLE_MODE = false;

	//PPCWWN Max Num Info

	public static final int PPCWWN_TOTAL_MAX_COUNT = 2048;
	public static final int PPCWWN_PORT_MAX_COUNT = 32;
	public static final int PPCWWN_PER_PPCG_MAX_COUNT = 32;
	public static final int PPCG_TOTAL_MAX_COUNT = 512;

}
