/*
 * Loads the display settings of the SNMP information screen and its confirm dialog into fields
 * that other code reads. The constructor calls RJCom.getWinInf once per screen element, each time
 * with DataInf, the section "SNMPInfo", a per-element key, a default text and a default Color, and
 * stores the returned RJDataWndInf in a field. Most fields are static, so one construction fills
 * values shared through the class by every caller; the rest belong to the instance. Every field
 * stays null until the constructor has run.
 */
package lanvivan.client.snmpinformation;

import java.awt.Color;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * There is no logic beyond the constructor. Each field holds one element's text and color entry,
 * and the field names group them by panel: main title, install, manager IP list, community and
 * trap, buttons, confirm dialog and system group.
 */
public class RJSNMPInfoGuidance {

	/**
	 * Every construction assigns the static fields again, so creating a second instance replaces
	 * the values that all earlier readers see through the class. Before the first construction
	 * they are null.
	 */
	public static RJDataWndInf	SNMPINFOPANEL	= null;
	public static RJDataWndInf	BASEPANEL	= null;
	/**
	 * Instance fields such as this one can only be reached through the object that filled them, so
	 * code that needs them must keep a reference to the constructed instance rather than use the
	 * class name.
	 */
	public RJDataWndInf	TITLEPANEL	= null;
	public RJDataWndInf	TITLEMARK	= null;
	public RJDataWndInf	TITLE		= null;
	public RJDataWndInf	INSTALLPANEL	= null;
	public RJDataWndInf	INSTALLCHKBTN	= null;
	/** Manager title */
	public RJDataWndInf	MNGTITLE	= null;
	/** IP manager panel */
	public RJDataWndInf	IPMNGPANEL	= null;
	/** IP manager title panel */
	public RJDataWndInf	IPTITLEPANEL	= null;
	/** IP manager text */
	public RJDataWndInf	IPTEXT		= null;
	/** Community & Trap title */
	public RJDataWndInf	COMTITLE	= null;
	/** Community &  Trap panel */
	public RJDataWndInf	COMPANEL	= null;
	public RJDataWndInf	COMTREE		= null;
	/**
	 * Each button has a pair of entries: the label, such as SETBTN, and a separate background
	 * entry, such as SETBTNBG, whose default text is "Don't set" and whose default color is light
	 * gray.
	 */
	public RJDataWndInf	SETBTN		= null;
	public RJDataWndInf	SETBTNBG	= null;
	public RJDataWndInf	APPLYBTN	= null;
	public RJDataWndInf	APPLYBTNBG	= null;
	public RJDataWndInf	CANCELBTN	= null;
	public RJDataWndInf	CANCELBTNBG	= null;
	public RJDataWndInf	TRAPTESTBTN	= null;
	public RJDataWndInf	TRAPTESTBTNBG	= null;
	public RJDataWndInf	ADD_COMMUNITY	= null;
	public RJDataWndInf	CHG_COMMUNITY	= null;
	public RJDataWndInf	DEL_COMMUNITY	= null;
	public RJDataWndInf	ADD_IPADDRESS	= null;
	public RJDataWndInf	DEL_IPADDRESS	= null;
	/** Edit IPAddress color  */
	public static RJDataWndInf	IPEDITCLR	= null;
	/** Not edit IPAddress color  */
	public static RJDataWndInf	IPNOEDIRCLR	= null;
	/** IPAddress */
	public static RJDataWndInf	IPADDRESS	= null;
	/** Community */
	public static RJDataWndInf	COMMUNITY	= null;
	
	//##### confirm dialog  ################
	public static RJDataWndInf	CNFDLG		= null;
	/**
	 * The confirm dialog entries are static, so the dialog can read them without a reference to an
	 * instance; the constructor's CNFDLG block fills them.
	 */
	public static RJDataWndInf	CNFDLGTITLEPNL	= null;
	public static RJDataWndInf	CNFDLGTITLE	= null;
	public static RJDataWndInf	CNFDLGWORKPNL	= null;
	public static RJDataWndInf	CNFDLGTEXTF	= null;
	public static RJDataWndInf	CNFDLGTITLE2	= null;
	public static RJDataWndInf	INSTALLTITLEPNL	= null;
	public static RJDataWndInf INSTALLTITLE	= null;
	public static RJDataWndInf IPMNGTITLEPANEL = null;
	public static RJDataWndInf IPCOMTRAPTITLEPANEL = null;
	
	//##### system information panel ########
	public static RJDataWndInf	SYSTEMPNL		= null;
	public static RJDataWndInf	SYSTEMTITLEPNL	= null;
	public static RJDataWndInf	SYSTEMTITLE	= null;
	public static RJDataWndInf	SYSTEMINFOPNL	= null;
	public static RJDataWndInf	SYSTEMNAMEPNL	= null;
	public static RJDataWndInf	SYSTEMNAMETITLEPNL	= null;
	public static RJDataWndInf	SYSTEMNAMETITLE	= null;
	public static RJDataWndInf	SYSTEMNAMETEXTF	= null;
	/**
	 * Each NO text-field entry is a second entry for a system text field, with a light gray
	 * default color where the matching editable entry defaults to white.
	 */
	public static RJDataWndInf NOSYSTEMNAMETEXTF = null;
	public static RJDataWndInf	SYSTEMCONTACTPNL	= null;
	public static RJDataWndInf	SYSTEMCONTACTTITLEPNL	= null;
	public static RJDataWndInf	SYSTEMCONTACTTITLE	= null;
	public static RJDataWndInf	SYSTEMCONTACTTEXTF	= null;
	public static RJDataWndInf NOSYSTEMCONTACTTEXTF = null;
	public static RJDataWndInf	SYSTEMLOCATIONPNL	= null;
	public static RJDataWndInf	SYSTEMLOCATIONTITLEPNL	= null;
	public static RJDataWndInf	SYSTEMLOCATIONTITLE	= null;
	public static RJDataWndInf	SYSTEMLOCATIONTEXTF	= null;
	public static RJDataWndInf NOSYSTEMLOCATIONTEXTF = null;
	
	public static RJDataWndInf	CNFDLGOKBTN	= null;
	public static RJDataWndInf	CNFDLGOKBTNTIP	= null;
	public static RJDataWndInf CNFDLGOKDISABTNTIP = null;
	public static RJDataWndInf	CNFDLGOKBTNBGCLR	= null;
	public static RJDataWndInf	CNFDLGCANCELBTN	= null;
	public static RJDataWndInf	CNFDLGCANCELBTNTIP	= null;
	public static RJDataWndInf	CNFDLGCANCELBTNBGCLR = null;
	public static RJDataWndInf	SETBTNTIP = null;
	/**
	 * Tooltips come in pairs, one enabled (SETBTNTIP) and one disabled (SETBTNDISATIP). Both pass
	 * the same default text, lowercase "set" for this button, so the defaults alone do not tell
	 * them apart.
	 */
	public static RJDataWndInf SETBTNDISATIP = null;
	public static RJDataWndInf APPLYBTNTIP = null;
	public static RJDataWndInf APPLYBTNDISATIP = null;
	public static RJDataWndInf CANCELBTNTIP 	= null;
	public static RJDataWndInf CANCELBTNDISATIP = null;
	public static RJDataWndInf	TRAPTESTBTNTIP	= null;
	public static RJDataWndInf TRAPTESTBTNDISATIP	= null;
	public static RJDataWndInf	MESSAGEOKBTN	= null;
	public static RJDataWndInf MESSAGECANCELBTN	= null;
	public static RJDataWndInf RADIOBOXIPV4 = null;
	public static RJDataWndInf RADIOBOXIPV6 = null;
	
	/**
	 * This one-slot array is created when the class loads, so its length is already 1 before the
	 * constructor runs, but its single entry, the IP address column heading, stays null until the
	 * constructor fills index 0.
	 */
	public static RJDataWndInf[]  TBLHEAD		= new RJDataWndInf[1];
	
	/** Common information panel background */
	public static RJDataWndInf	CommonInfoPanelBgClr = null;

	/**
	 * Passes DataInf unchanged to every getWinInf call and keeps no reference to it. Each
	 * assignment is independent of the others, and no field is assigned twice.
	 */
	public RJSNMPInfoGuidance(RJDataControl DataInf){
		Color	BlackClr	= Color.black;
		Color	WhiteClr 	= Color.white;
		Color	GrayClr 	= Color.lightGray;
		// This is RGB (0,0,153), a dark blue. Despite the name, it is the default color of the
		// title mark and of every title panel, such as IPTITLEPANEL and SYSTEMTITLEPNL.
		Color	TitleFgClr = new Color(0,0,153);
		// This is RGB (153,153,255), a light blue. It is the default shared by the install,
		// manager, community, confirm-dialog work and system panels.
		Color	TitleMark_PanelBgClr = new Color(153,153,255);

		// Background entries pass "Don't set" as their default text, whereas label entries below
		// pass the caption to show, for example "SNMP Information" for TITLE.
		SNMPINFOPANEL	= RJCom.getWinInf(DataInf, "SNMPInfo", "SNMPInfoPanelBgClr", "Don't set", GrayClr);
		BASEPANEL		= RJCom.getWinInf(DataInf, "SNMPInfo", "BASEPanelBgClr", "Don't set", GrayClr);
		TITLEPANEL	= RJCom.getWinInf(DataInf, "SNMPInfo", "TitlePanelBgClr", "Don't set", GrayClr);
		TITLEMARK	= RJCom.getWinInf(DataInf, "SNMPInfo", "TitleMarkBgClr", "Don't set", TitleFgClr);
		TITLE			= RJCom.getWinInf(DataInf, "SNMPInfo", "Title", "SNMP Information", BlackClr);
		INSTALLPANEL	= RJCom.getWinInf(DataInf, "SNMPInfo", "InstallPanelBgClr", "Don't set", TitleMark_PanelBgClr);
		INSTALLCHKBTN	= RJCom.getWinInf(DataInf, "SNMPInfo", "InstallChkBtn", "Extension SNMP", BlackClr);
		MNGTITLE		= RJCom.getWinInf(DataInf, "SNMPInfo", "MngTitle", "Manager", WhiteClr);
		COMTITLE		= RJCom.getWinInf(DataInf, "SNMPInfo", "ComTitle", "Community & Trap", WhiteClr);
		IPMNGPANEL	= RJCom.getWinInf(DataInf, "SNMPInfo", "IPMngPanelBgClr", "Don't set", TitleMark_PanelBgClr);
		IPTITLEPANEL	= RJCom.getWinInf(DataInf, "SNMPInfo", "IPTitlePanelBgClr", "Don't set", TitleFgClr);
		IPTEXT			= RJCom.getWinInf(DataInf, "SNMPInfo", "IPFgClr", "Don't set", BlackClr);
		IPEDITCLR		= RJCom.getWinInf(DataInf, "SNMPInfo", "IPEditBgClr", "Don't set", WhiteClr);
		IPNOEDIRCLR	= RJCom.getWinInf(DataInf, "SNMPInfo", "IPNoEditFgClr", "Don't set", GrayClr);
		COMPANEL		= RJCom.getWinInf(DataInf, "SNMPInfo", "ComPanelBgClr", "Don't set", TitleMark_PanelBgClr);
		COMTREE		= RJCom.getWinInf(DataInf, "SNMPInfo", "ComTreeBgClr", "Don't set", WhiteClr);
		// Fills the only slot of TBLHEAD with the IP address column heading. Adding a column would
		// need both a larger array and another assignment here.
		TBLHEAD[0]		= RJCom.getWinInf(DataInf, "SNMPInfo", "TblIPAddress", "IP Address", BlackClr);
		SETBTN		= RJCom.getWinInf(DataInf, "SNMPInfo", "SetBtn", "Set", BlackClr);
		SETBTNBG		= RJCom.getWinInf(DataInf, "SNMPInfo", "SetBtnBgClr", "Don't set", GrayClr);
		// The enabled and disabled tip entries for each button use separate keys ("SetBtnTip" and
		// "SetBtnDisaTip") but the same default text.
		SETBTNTIP		= RJCom.getWinInf(DataInf, "SNMPInfo", "SetBtnTip", "set", BlackClr);
		SETBTNDISATIP = RJCom.getWinInf(DataInf, "SNMPInfo", "SetBtnDisaTip", "set", BlackClr);
		APPLYBTN		= RJCom.getWinInf(DataInf, "SNMPInfo", "ApplyBtn", "Apply", BlackClr);
		APPLYBTNBG	= RJCom.getWinInf(DataInf, "SNMPInfo", "ApplyBtnBgClr", "Don't set", GrayClr);
		APPLYBTNTIP	= RJCom.getWinInf(DataInf, "SNMPInfo", "ApplyBtnTip", "Apply", BlackClr);
		APPLYBTNDISATIP = RJCom.getWinInf(DataInf, "SNMPInfo", "ApplyBtnDisaTip", "Apply", BlackClr);
		CANCELBTN		= RJCom.getWinInf(DataInf, "SNMPInfo", "CancelBtn", "Cancel", BlackClr);
		CANCELBTNBG	= RJCom.getWinInf(DataInf, "SNMPInfo", "CancelBtnBgClr", "Don't set", GrayClr);
		CANCELBTNTIP	= RJCom.getWinInf(DataInf, "SNMPInfo", "CancelBtnTip", "Cancel", BlackClr);
		CANCELBTNDISATIP = RJCom.getWinInf(DataInf, "SNMPInfo", "CancelBtnDisaTip", "Cancel", BlackClr);
		TRAPTESTBTN	= RJCom.getWinInf(DataInf, "SNMPInfo", "TrapTestBtn", "TrapTest", BlackClr);
		TRAPTESTBTNBG	= RJCom.getWinInf(DataInf, "SNMPInfo", "TrapTestBtnBgClr", "Don't set", GrayClr);
		TRAPTESTBTNTIP	= RJCom.getWinInf(DataInf, "SNMPInfo", "TrapTestBtnTip", "TrapTest", BlackClr);
		TRAPTESTBTNDISATIP = RJCom.getWinInf(DataInf, "SNMPInfo", "TrapTestBtnDisaTip", "TrapTest", BlackClr);

		// IPADDRESS defaults to white while COMMUNITY defaults to black, although each uses its
		// own name as its caption.
		IPADDRESS		= RJCom.getWinInf(DataInf, "SNMPInfo", "IPAddress", "IP Address", WhiteClr);
		COMMUNITY		= RJCom.getWinInf(DataInf, "SNMPInfo", "Community", "Community", BlackClr);
		ADD_COMMUNITY = RJCom.getWinInf(DataInf, "SNMPInfo", "AddCommunity", "Add Community", BlackClr);
		CHG_COMMUNITY = RJCom.getWinInf(DataInf, "SNMPInfo", "ChgCommunity", "Change Community", BlackClr);
		DEL_COMMUNITY = RJCom.getWinInf(DataInf, "SNMPInfo", "DelCommunity", "Delete Community", BlackClr);
		ADD_IPADDRESS = RJCom.getWinInf(DataInf, "SNMPInfo", "AddIPAddress", "Add IP Address", BlackClr);
		DEL_IPADDRESS = RJCom.getWinInf(DataInf, "SNMPInfo", "DelIPAddress", "Delete IP Address", BlackClr);

		CNFDLG		= RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgBgClr", "Don't set", GrayClr);
		CNFDLGOKBTN	= RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgOKBtn", "OK", BlackClr);
		CNFDLGOKBTNTIP = RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgOKBtnTip", "OK", BlackClr);
		CNFDLGOKDISABTNTIP = RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgOKDisaBtnTip", "OK", BlackClr);
		CNFDLGOKBTNBGCLR	= RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgOKBtnBgClr", "Don't set", GrayClr);
		CNFDLGCANCELBTN	= RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgCancelBtn", "Cancel", BlackClr);
		CNFDLGCANCELBTNTIP	= RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgCancelBtnTip", "Cancel", BlackClr);
		CNFDLGCANCELBTNBGCLR = RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgCancelBtnBgClr", "Don't set", GrayClr);

		CNFDLGTITLEPNL	= RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgTitlePnl", "Don't set", TitleFgClr);
		// Both confirm dialog titles default to the same caption, in white, against the dark-blue
		// title panel set just above.
		CNFDLGTITLE = RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgTitle", "Example Storage Array", WhiteClr);
		CNFDLGWORKPNL = RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgWorkPnl", "Don't set", TitleMark_PanelBgClr);
		CNFDLGTEXTF = RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgTextF", "Don't set", WhiteClr);
		CNFDLGTITLE2 = RJCom.getWinInf(DataInf, "SNMPInfo", "CnfDlgTitle2", "Example Storage Array", WhiteClr);
		INSTALLTITLEPNL = RJCom.getWinInf(DataInf, "SNMPInfo", "InstallTitlePnl", "Don't set", TitleFgClr);
		INSTALLTITLE = RJCom.getWinInf(DataInf, "SNMPInfo", "InstallTitle", "Install", WhiteClr);
		// These two title panels pass "NO_GUIDANCE" as their default text instead of the "Don't
		// set" used by the other panel entries.
		IPMNGTITLEPANEL = RJCom.getWinInf(DataInf, "SNMPInfo", "IPMngTitlePanel", "NO_GUIDANCE", TitleFgClr);
		IPCOMTRAPTITLEPANEL = RJCom.getWinInf(DataInf, "SNMPInfo", "IPComTrapTitlePanel", "NO_GUIDANCE", TitleFgClr);

 		// Each system field (name, contact, location) gets the same five entries: a light blue
 		// panel, a dark-blue title panel, a white title caption, a white editable text field and a
 		// light gray NO variant.
 		SYSTEMPNL = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemPnl", "Don't set", TitleMark_PanelBgClr);
 		SYSTEMTITLEPNL = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemTitlePnl", "Don't set", TitleFgClr);
 		SYSTEMTITLE = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemTitle", "System Group", WhiteClr);
 		SYSTEMINFOPNL = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemInfoPnl", "Don't set", TitleMark_PanelBgClr);
 		SYSTEMNAMEPNL = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemNamePnl", "Don't set", TitleMark_PanelBgClr);
 		SYSTEMNAMETITLEPNL = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemNameTitlePnl", "Don't set", TitleFgClr);
 		SYSTEMNAMETITLE = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemNameTitle", "Name", WhiteClr);
 		SYSTEMNAMETEXTF = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemNameTextF", "Don't set", WhiteClr);
 		NOSYSTEMNAMETEXTF = RJCom.getWinInf(DataInf, "SNMPInfo", "NoSystemNameTextF", "Don't set", GrayClr);
 		SYSTEMCONTACTPNL = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemContactPnl", "Don't set", TitleMark_PanelBgClr);
 		SYSTEMCONTACTTITLEPNL = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemContactTitlePnl", "Don't set", TitleFgClr);
 		SYSTEMCONTACTTITLE = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemContactTitle", "Contact", WhiteClr);
 		SYSTEMCONTACTTEXTF = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemContactTextF", "Don't set", WhiteClr);
 		NOSYSTEMCONTACTTEXTF = RJCom.getWinInf(DataInf, "SNMPInfo", "NoSystemContactTextF", "Don't set", GrayClr);
 		SYSTEMLOCATIONPNL = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemLocationPnl", "Don't set", TitleMark_PanelBgClr);
 		SYSTEMLOCATIONTITLEPNL = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemLocationTitlePnl", "Don't set", TitleFgClr);
 		SYSTEMLOCATIONTITLE = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemLocationTitle", "Location", WhiteClr);
 		SYSTEMLOCATIONTEXTF = RJCom.getWinInf(DataInf, "SNMPInfo", "SystemLocationTextF", "Don't set", WhiteClr);
 		NOSYSTEMLOCATIONTEXTF = RJCom.getWinInf(DataInf, "SNMPInfo", "NoSystemLocationTextF", "Don't set", GrayClr);

		// The message box buttons use the same OK and Cancel default captions as the confirm
		// dialog buttons, but under their own keys, so each can be set separately.
		MESSAGEOKBTN	= RJCom.getWinInf(DataInf, "SNMPInfo", "MessageOKBtn", "OK", BlackClr);
 		MESSAGECANCELBTN	= RJCom.getWinInf(DataInf, "SNMPInfo", "MessageCancelBtn", "Cancel",BlackClr);
 		// The IPv4 and IPv6 radio captions default to white, like the title captions above.
 		RADIOBOXIPV4 = RJCom.getWinInf(DataInf, "SNMPInfo", "RadioBoxIPv4", "IPv4", WhiteClr);
 		RADIOBOXIPV6 = RJCom.getWinInf(DataInf, "SNMPInfo", "RadioBoxIPv6", "IPv6", WhiteClr);
		// Filled last, with the same light gray default as the main SNMP panel and the base panel.
		CommonInfoPanelBgClr = RJCom.getWinInf(DataInf, "SNMPInfo", "CommonInfoPnlGgClr", "Don't set", GrayClr);


	}
}
