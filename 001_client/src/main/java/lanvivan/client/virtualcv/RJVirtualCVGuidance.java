/*
 * Gathers display guidance for the virtual volume window and its dialogs. Every field receives an
 * RJDataWndInf from RJCom.getWinInf, which is given the shared RJDataControl, a section name, a
 * key, a text argument and a Color argument. The constructor fills the main window's instance
 * fields and, as a side effect, every slot of the static table-header arrays. The static
 * getGuidance method fills every static scalar field: tooltips, attribute and status words, units,
 * color entries and the dialog entries. Static scalars stay null until getGuidance runs, and
 * header slots stay null until some instance is built, so callers need both before reading those
 * fields.
 */
package lanvivan.client.virtualcv;

import java.awt.Color;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * Only the main window's entries live in instances; everything else is static. So a single
 * construction or a single getGuidance call changes what every reader of the static fields sees,
 * whichever instance they hold.
 */
public class RJVirtualCVGuidance {
	//New Virtual Volume Window
    public  RJDataWndInf MODEPANEL = null;
    /**
     * Panel entries such as this one get only a color and NO_GUIDANCE as text from the
     * constructor. Every instance field is assigned there, so a null here is only observable
     * before the constructor body has run.
     */
    public  RJDataWndInf BASEPANEL = null;
    public  RJDataWndInf TITLEPANEL = null;
    public  RJDataWndInf TITLEMARK = null;
    public  RJDataWndInf TITLE = null;
    public  RJDataWndInf TITLEBASEPANEL = null;
    public  RJDataWndInf TITLEBASELABEL = null;
    public  RJDataWndInf TABLEPANEL = null;
    //JTree
    public  RJDataWndInf PGTREE = null;
    /**
     * Entry for the LDEV table itself; its column header texts are kept apart in the static
     * VIRTUALCVTBLHEAD array.
     */
    public  RJDataWndInf VIRTUIALCVTBL = null;
    public  RJDataWndInf DEFAULT_VVOL = null;
    public  RJDataWndInf BORDARBG = null;
    public  RJDataWndInf BORDARTITLE = null;
    public  RJDataWndInf APPLYBTN = null;
    public  RJDataWndInf APPLYBTNBGCLR = null;
    public  RJDataWndInf CANCELBTN = null;
    public  RJDataWndInf CANCELBTNBGCLR = null;
    public  RJDataWndInf VIRTUALTBLSCRLPANE = null;
    public  RJDataWndInf PGSCRLPANE = null;
    //PopupMenue
    public  RJDataWndInf POPUPMENUNEWPG = null;
    /**
     * Menu entries for adding and deleting a parity group. Unlike the panel entries, the
     * constructor passes them a visible label text.
     */
    public  RJDataWndInf POPUPMENUDELPG = null;
    //PopupMenue - Connect Pool, - Release Pool, - Threshold Change
    public  RJDataWndInf POPUPMENUPOOL1 = null;
    /**
     * POPUPMENUPOOL1, 2 and 3 are loaded from keys MenuItemConnectPool, MenuItemReleasePool and
     * MenuItemThresholdChg in that order. The number in the name is the only link to the action,
     * so keep that mapping when adding a fourth.
     */
    public  RJDataWndInf POPUPMENUPOOL2 = null;
    public  RJDataWndInf POPUPMENUPOOL3 = null;
    //=TOOL TIP=//
    public static RJDataWndInf APPLYBTNTIP = null;
    /**
     * Each button has a plain tip key and a DisaTip key. getGuidance passes both the same text
     * argument ("Apply" or "Cancel"), so the pair differs only by key.
     */
    public static RJDataWndInf APPLYBTNDISATIP = null;
    public static RJDataWndInf CANCELBTNTIP = null;
    public static RJDataWndInf CANCELBTNDISATIP = null;
    //Table Head String in VIRTUAL VOLUME WINDOW
    public static RJDataWndInf[] VIRTUALCVTBLHEAD = new RJDataWndInf[11];
    /**
     * These arrays are static but are filled by the constructor, not by getGuidance. Each length
     * equals exactly the indices written there: 11 for VIRTUALCVTBLHEAD, 3 here, 5, 16, 4, 4, 3
     * and 5. Adding a column means raising the length as well, or the new index write throws
     * ArrayIndexOutOfBoundsException when the instance is built.
     */
    public static RJDataWndInf[] MAKEVOLTBLHEAD = new RJDataWndInf[3];    //MAKEVOLUME TABLE HEAD STRING
    public static RJDataWndInf[] MAKECUVOLTBLHEAD = new RJDataWndInf[5];  //MAKECUVOLUME TABLE HEAD STRING
    /**
     * One header per hexadecimal digit: slot i gets "+" followed by i in hex. For example, slot 9
     * is "+9", slot 10 is "+a" and slot 15 is "+f".
     */
    public static RJDataWndInf[] MAKECULDEVTBLHEAD = new RJDataWndInf[16];  //MAKECULDEVTABLEHEADSTRING
    public static RJDataWndInf[] SSIDTBLHEAD = new RJDataWndInf[4];  //SSIDTABLEHEADSTRING
    public static RJDataWndInf[] DITAILTBLHEAD = new RJDataWndInf[4];  //DITAILTABLEHEADSTRING
    public static RJDataWndInf[] ERRORTBLHEAD = new RJDataWndInf[3]; //ERRORTABLEHEAD
    public static RJDataWndInf[] CONNECTPOOLTBLHEAD = new RJDataWndInf[5]; //ConnectPool His Table.

    //NONGUIDANCE
    public static String NO_GUIDANCE = "Don't set";

    //Color
    public static Color clrBlack = Color.black;
    /**
     * The Color constants are initialised when the class loads, so they are ready as arguments
     * before any constructor or getGuidance call. They are public and not final, so a reassignment
     * changes only lookups made after it, not entries already fetched. NO_GUIDANCE above is
     * likewise not final and is the text argument for every color-only entry.
     */
    public static Color clrWhite = Color.white;
    public static Color clrLightGray = Color.lightGray;
    /**
     * clrEspBlue1 is red 0, green 0, blue 0x99 (153). clrEspBlue2 is 0x99, 0x99, 0xff, which is
     * 153, 153, 255.
     */
    public static Color clrEspBlue1 = new Color(0x00,0x00,0x99);
    public static Color clrEspBlue2 = new Color(0x99,0x99,0xff);

    //PG Guidance

    public static RJDataWndInf READ_WRITE   = null;
    /**
     * Access attribute words. Each S_ variant passes the same word as its plain counterpart with
     * "(S-Vol Disable)" appended as text, e.g. "Read Only(S-Vol Disable)".
     */
    public static RJDataWndInf PROTECT    = null;
    public static RJDataWndInf READ_ONLY    = null;
    public static RJDataWndInf S_READ_WRITE = null;
    public static RJDataWndInf S_PROTECT    = null;
    public static RJDataWndInf S_READ_ONLY  = null;
    public static RJDataWndInf LDEVNOMAL    = null;
    public static RJDataWndInf LDEVBRO      = null;
    public static RJDataWndInf COW          = null;
    public static RJDataWndInf AOU          = null;
    /**
     * The keys getGuidance passes differ from these field names. COM_FAILED uses key StatusBroked,
     * COM_CORRECT uses StatusCorrectionAccess and COM_SHURED uses StatusShredding.
     */
    public static RJDataWndInf COM_NORMAL         = null;//Normal
    public static RJDataWndInf COM_FAILED         = null;//Failed
    public static RJDataWndInf COM_WARNING        = null;//Warning
    public static RJDataWndInf COM_FORMAT         = null;//Format
    public static RJDataWndInf COM_READ_ONLY      = null;//Read_only
    public static RJDataWndInf COM_CORRECT        = null;//Correct
    public static RJDataWndInf COM_COPYING        = null;//Copying
    public static RJDataWndInf COM_UNKNOWN        = null;//Unknown
    public static RJDataWndInf COM_SHURED         = null;//Shred

    //New PG Dlg.
    public static RJDataWndInf ADDPGDLGBASEPANEL    = null;
    /**
     * New parity group dialog entries. The text "(1-8192)" of ADDPGDLGEXGRANGE is only a label;
     * nothing in this class checks any value against that range.
     */
    public static RJDataWndInf ADDPGDLGTITLETEXT    = null;
    public static RJDataWndInf ADDPGDLGEXGTEXT      = null;
    public static RJDataWndInf ADDPGDLGEXGRANGE     = null;
    public static RJDataWndInf ADDPGDLGEMURATION    = null;
    public static RJDataWndInf ADDPGDLGCLPR         = null;
    public static RJDataWndInf ADDPGDLGATTRIBUTE    = null;
    public static RJDataWndInf ADDPGDLGVVOLGROUPCOPY = null;
    public static RJDataWndInf ADDPGDLGSETBTN       = null;
    public static RJDataWndInf ADDPGDLGCANCELBTN    = null;
    public static RJDataWndInf ADDPGDLGSETBTNTP     = null;
    public static RJDataWndInf ADDPGDLGCANCELBTNTP  = null;

    //Make Volume Stage1.
    public static RJDataWndInf MAKEVOLDLGBASEPANEL  = null;
    /**
     * Entries for the first Make Volume stage. Like the stages and dialogs after it, each stage
     * has its own base panel color, title and labels, plus a label entry and a tooltip entry for
     * each button, all loaded together by getGuidance.
     */
    public static RJDataWndInf MAKEVOLDLGTITLETEXT  = null;
    public static RJDataWndInf MAKEVOLDLGPGTEXT     = null;
    public static RJDataWndInf MAKEVOLDLGEMURATION  = null;
    public static RJDataWndInf MAKEVOLDLGCAPACITYUT = null;
    public static RJDataWndInf MAKEVOLDLGCAPACITY   = null;
    public static RJDataWndInf MAKEVOLDLGREMAINLBL  = null;
    public static RJDataWndInf MAKEVOLDLGSETBTN     = null;
    public static RJDataWndInf MAKEVOLDLGSETBTNTP   = null;
    public static RJDataWndInf MAKEVOLDLGDELBTN     = null;
    public static RJDataWndInf MAKEVOLDLGDELBTNTP   = null;
    public static RJDataWndInf MAKEVOLDLGBAKBTN     = null;
    public static RJDataWndInf MAKEVOLDLGBAKBTNTP   = null;
    public static RJDataWndInf MAKEVOLDLGNEXTBTN    = null;
    public static RJDataWndInf MAKEVOLDLGNEXTBTNTP  = null;
    public static RJDataWndInf MAKEVOLDLGCANCELBTN  = null;
    public static RJDataWndInf MAKEVOLDLGCANCELBTNTP  = null;
    public static RJDataWndInf MAKEVOLDLGNUMOFVVOL  = null;

    //Make Volume Stage2.
    public static RJDataWndInf CULDEVDLGBASEPANEL   = null;
    /**
     * Second stage entries, covering LDKC, CU and LDEV number selection. CULDEVDLGCLRPOPUP is the
     * stage's only popup menu entry.
     */
    public static RJDataWndInf CULDEVDLGTITLEPANEL  = null;
    public static RJDataWndInf CULDEVDLGPGLABEL     = null;
    public static RJDataWndInf CULDEVDLGSELLDEVNO   = null;
    public static RJDataWndInf CULDEVDLGPLEASELABEL = null;
    public static RJDataWndInf CULDEVDLGSELCUNO     = null;
    public static RJDataWndInf CULDEVDLGSELLDKCNO   = null;
    public static RJDataWndInf CULDEVDLGINVLABEL    = null;
    public static RJDataWndInf CULDEVDLGLPRCHKBOX   = null;
    public static RJDataWndInf CULDEVDLGBAKBTN      = null;
    public static RJDataWndInf CULDEVDLGBAKBTNTP    = null;
    public static RJDataWndInf CULDEVDLGNEXTBTN     = null;
    public static RJDataWndInf CULDEVDLGNEXTBTNTP   = null;
    public static RJDataWndInf CULDEVDLGCANCELBTN   = null;
    public static RJDataWndInf CULDEVDLGCANCELBTNTP = null;
    public static RJDataWndInf CULDEVDLGCLRPOPUP = null;

    //Make Volume Stage3.
    public static RJDataWndInf SSIDDLGBASEPANEL    = null ;
    /**
     * Third stage entries for setting an SSID; its back, next and cancel tooltip fields are
     * declared after the buttons rather than paired with each one.
     */
    public static RJDataWndInf SSIDDLGTITLEPANEL   = null ;
    public static RJDataWndInf SSIDDLGSETSSID      = null ;
    public static RJDataWndInf SSIDDLGINPUTSSID    = null ;
    public static RJDataWndInf SSIDDLGSETBTN       = null ;
    public static RJDataWndInf SSIDDLGSETBTNTP     = null ;
    public static RJDataWndInf SSIDDLGLPRCHKBOX    = null ;
    public static RJDataWndInf SSIDDLGBACKBTN      = null ;
    public static RJDataWndInf SSIDDLGNEXTBTN      = null ;
    public static RJDataWndInf SSIDDLGCANCELBTN    = null ;
    public static RJDataWndInf SSIDDLGBACKBTNTP    = null ;
    public static RJDataWndInf SSIDDLGNEXTBTNTP    = null ;
    public static RJDataWndInf SSIDDLGCANCELBTNTP  = null ;

    //Detail Dlg.
    public static RJDataWndInf DETAILDLGBASEPANEL   = null;
    /**
     * Detail dialog entries. This is the only dialog in the group with back, OK and cancel buttons
     * together with a V-VOL Group label.
     */
    public static RJDataWndInf DETAILDLGTITLEPANEL  = null;
    public static RJDataWndInf DETAILDLGVVOLGROUP   = null;
    public static RJDataWndInf DETAILDLGBACKBTN     = null;
    public static RJDataWndInf DETAILDLGOKBTN       = null;
    public static RJDataWndInf DETAILDLGCANCELBTN   = null;
    public static RJDataWndInf DETAILDLGBACKBTNTP   = null;
    public static RJDataWndInf DETAILDLGOKBTNTP     = null;
    public static RJDataWndInf DETAILDLGCANCELBTNTP = null;

    //Err.Dlg.
    public static RJDataWndInf ERRDLGBASEPANEL   = null;
    /**
     * Error dialog entries, with the same back, OK and cancel button layout as the detail dialog
     * but under ErrDlg keys.
     */
    public static RJDataWndInf ERRDLGTITLEPANEL  = null;
    public static RJDataWndInf ERRDLGBACKBTN     = null;
    public static RJDataWndInf ERRDLGOKBTN       = null;
    public static RJDataWndInf ERRDLGCANCELBTN   = null;
    public static RJDataWndInf ERRDLGBACKBTNTP   = null;
    public static RJDataWndInf ERRDLGOKBTNTP     = null;
    public static RJDataWndInf ERRDLGCANCELBTNTP = null;

    //Connect Pool Dlg
    public static RJDataWndInf CONNECTPOOLDLG_BASEPANEL       = null;
    /**
     * Connect Pool dialog entries, loaded under ConnectPool keys. They are the counterpart of
     * POPUPMENUPOOL1 by their title text.
     */
    public static RJDataWndInf CONNECTPOOLDLG_TITLEPANEL      = null;
    public static RJDataWndInf CONNECTPOOLDLG_POOLGROUP       = null;
    public static RJDataWndInf CONNECTPOOLDLG_NEXTBTN         = null;
    public static RJDataWndInf CONNECTPOOLDLG_CANCELBTN       = null;
    public static RJDataWndInf CONNECTPOOLDLG_NEXTBTNTP       = null;
    public static RJDataWndInf CONNECTPOOLDLG_CANCELBTNTP     = null;

    /**
     * Release Pool dialog entries, with an OK and a cancel button only.
     */
    public static RJDataWndInf RELEASEPOOLDLG_BASEPANEL       = null;
    public static RJDataWndInf RELEASEPOOLDLG_TITLEPANEL      = null;
    public static RJDataWndInf RELEASEPOOLDLG_OKBTN           = null;
    public static RJDataWndInf RELEASEPOOLDLG_CANCELBTN       = null;
    public static RJDataWndInf RELEASEPOOLDLG_OKBTNTP         = null;
    public static RJDataWndInf RELEASEPOOLDLG_CANCELBTNTP     = null;

    /**
     * Threshold Change dialog entries. THRESHOLDCHGDLG_AOU is its single label and uses key
     * ThresholdChgDlgAou.
     */
    public static RJDataWndInf THRESHOLDCHGDLG_BASEPANEL      = null;
    public static RJDataWndInf THRESHOLDCHGDLG_TITLEPANEL     = null;
    public static RJDataWndInf THRESHOLDCHGDLG_AOU            = null;
    public static RJDataWndInf THRESHOLDCHGDLG_SETBTN         = null;
    public static RJDataWndInf THRESHOLDCHGDLG_CANCELBTN      = null;
    public static RJDataWndInf THRESHOLDCHGDLG_SETBTNTP       = null;
    public static RJDataWndInf THRESHOLDCHGDLG_CANCELBTNTP    = null;

	/**
	 * Unit words. COMMON_MB and COMMON_GB are read from section "COMMON", while the block and
	 * cylinder units are read from section "VirtualCV", so they are looked up apart.
	 */
	public static RJDataWndInf COMMON_MB = null;
	public static RJDataWndInf COMMON_GB = null;
	public static RJDataWndInf COMMON_BLOCK = null;
	public static RJDataWndInf COMMON_BLOCKS = null;
	public static RJDataWndInf COMMON_CYL = null;
	/**
	 * Each color entry is built from NO_GUIDANCE and the matching Color constant of this class. If
	 * a constant is reassigned before getGuidance, the new value is what gets passed.
	 */
	public static RJDataWndInf COMclrBlack = null;
	public static RJDataWndInf COMclrWhite = null;
	public static RJDataWndInf COMclrLightGray = null;
	public static RJDataWndInf COMclrEspBlue1 = null;
	public static RJDataWndInf COMclrEspBlue2 = null;
	/**
	 * Subsystem word, assigned first among the non-tooltip statics in getGuidance under key
	 * ComSubsystem.
	 */
	public static RJDataWndInf SUBSYSTEM = null;

    /**
     * Uses only its argument and the static constants, and always passes section "VirtualCV". It
     * writes all 24 instance fields and every slot of the eight static header arrays. A second
     * instance therefore replaces the header entries held in those arrays for all readers. dtaCtrl
     * is only handed on, so how a null or failing control behaves is decided inside
     * RJCom.getWinInf.
     */
    public  RJVirtualCVGuidance(RJDataControl dtaCtrl){
        //New Virtual Volume Window
        MODEPANEL = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ModePanelBgClr", NO_GUIDANCE, clrLightGray);
        // Panels pass NO_GUIDANCE with light gray, except the title mark and title base panel,
        // which use clrEspBlue1.
        BASEPANEL = RJCom.getWinInf(dtaCtrl, "VirtualCV", "BASEPanelBgClr", NO_GUIDANCE, clrLightGray);
        TITLEPANEL = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TitlePanelBgClr", NO_GUIDANCE, clrLightGray);
        TITLEMARK = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TitleMarkBgClr", NO_GUIDANCE, clrEspBlue1);
        // Label entries pass a visible text and a text color. For example, the title base label is
        // white, while its panel entry is clrEspBlue1.
        TITLE = RJCom.getWinInf(dtaCtrl, "VirtualCV", "Title", "Virtual Volume", clrBlack);
        TITLEBASEPANEL = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TitleBasePanelBgClr", NO_GUIDANCE, clrEspBlue1);
        TITLEBASELABEL = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TitleBaseLable", "Parity Group - LDEV", clrWhite);
        BORDARBG = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ChgVirtualCVBorderClr", NO_GUIDANCE, clrBlack);
        // The border title text carries a space on each side, so it is not the same string as
        // DEFAULT_VVOL's "Virtual Volume" on the next line.
        BORDARTITLE = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ChgVirtualCVBorderTitle", " Virtual Volume ", clrBlack);
        DEFAULT_VVOL = RJCom.getWinInf(dtaCtrl, "VirtualCV", "DefaultVirtualCVName", "Virtual Volume", clrBlack);
        // Apply and Cancel each have two entries: one for the label in black and a separate one
        // for the background in light gray.
        APPLYBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ApplyBtn", "Apply", clrBlack);
        APPLYBTNBGCLR = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ApplyBtnBgClr", NO_GUIDANCE, clrLightGray);
        CANCELBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV", "CancelBtn", "Cancel", clrBlack);
        CANCELBTNBGCLR = RJCom.getWinInf(dtaCtrl, "VirtualCV", "CancelBtnBgClr", NO_GUIDANCE, clrLightGray);
        // The LDEV table entry is text-free and white. Its column headers are filled a few lines
        // below.
        VIRTUIALCVTBL = RJCom.getWinInf(dtaCtrl, "VirtualCV", "LDEVTbl", NO_GUIDANCE, clrWhite);
        POPUPMENUNEWPG = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MenuItemNewPG", "New Parity Group", clrBlack);
        POPUPMENUDELPG = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MenuItemDelPG", "Delete Parity Group", clrBlack);
        // Pool menu entries in numbered order: 1 Connect Pool, 2 Release Pool, 3 Threshold Change.
        POPUPMENUPOOL1 = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MenuItemConnectPool", "Connect Pool", clrBlack);
        POPUPMENUPOOL2 = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MenuItemReleasePool", "Release Pool", clrBlack);
        POPUPMENUPOOL3 = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MenuItemThresholdChg", "Threshold Change", clrBlack);
        // The column text for each slot goes by its index: 0 is LDKC:CU:LDEV, 1 Capacity, 2
        // Emulation, and so on up to 10 Page Status. Readers that index the array by position see
        // this order.
        VIRTUALCVTBLHEAD[0] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TblCULDEV", "LDKC:CU:LDEV", clrBlack);
        VIRTUALCVTBLHEAD[1] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TblSIZE", "Capacity", clrBlack);
        VIRTUALCVTBLHEAD[2] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TblEMU", "Emulation", clrBlack);
        VIRTUALCVTBLHEAD[3] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TblSTATUS", "Status", clrBlack);
        VIRTUALCVTBLHEAD[4] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TblCLPR", "CLPR", clrBlack);
        VIRTUALCVTBLHEAD[5] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TblGuardAttr", "Accsess Attribute", clrBlack);
        VIRTUALCVTBLHEAD[6] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TblPATH", "Path", clrBlack);
        VIRTUALCVTBLHEAD[7] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TblThreshold", "Threshold", clrBlack);
        VIRTUALCVTBLHEAD[8] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TblPoolID", "Pool ID", clrBlack);
        VIRTUALCVTBLHEAD[9] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TblUSAGERATE", "Usage Rate", clrBlack);
        VIRTUALCVTBLHEAD[10] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "PAGESTATUS", "Page Status", clrBlack);
        // Scroll pane backgrounds, both white. VIRTUALTBLSCRLPANE is assigned again near the end
        // of the constructor with identical arguments, and the field keeps the result of that
        // later call.
        VIRTUALTBLSCRLPANE = RJCom.getWinInf(dtaCtrl, "VirtualCV", "PortScrollpaneBgClr", NO_GUIDANCE, clrWhite);
        PGSCRLPANE = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ParityGrouoppaneBgClr", NO_GUIDANCE, clrWhite);
        // TABLEPANEL is the only instance entry given clrEspBlue2.
        TABLEPANEL = RJCom.getWinInf(dtaCtrl, "VirtualCV", "TablePanelBgClr", NO_GUIDANCE, clrEspBlue2);
        PGTREE = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ParityGroupTree", NO_GUIDANCE, clrWhite);
        // Three headers for the first Make Volume table: number, emulation and capacity.
        MAKEVOLTBLHEAD[0] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeVolTblNO", "NO.", clrBlack);
        MAKEVOLTBLHEAD[1] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeVolTblEMU", "Emulation", clrBlack);
        MAKEVOLTBLHEAD[2] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeVolTblCAP", "Capacity", clrBlack);
        //MakeCVTable3
        MAKECUVOLTBLHEAD[0] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTblNO", "NO.", clrBlack);
        // Five headers for the volume table that adds V-VOL group and LDKC:CU:LDEV. Its keys,
        // MakeCUVolTblNO and the others, share a prefix with the sixteen digit keys below but not
        // a full key.
        MAKECUVOLTBLHEAD[1] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTblVVOLGROUP", "V-VOL Group", clrBlack);
        MAKECUVOLTBLHEAD[2] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTblEMU", "Emulation", clrBlack);
        MAKECUVOLTBLHEAD[3] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTblCAP", "Capacity", clrBlack);
        MAKECUVOLTBLHEAD[4] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTblLDKCCULDEV", "LDKC:CU:LDEV", clrBlack);
        //MakeCVTable4
        MAKECULDEVTBLHEAD[0] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl0", "+0", clrBlack);
        // Keys run MakeCUVolTbl0 to MakeCUVolTbl15 with the same number as the slot. Slot 11, for
        // example, uses key MakeCUVolTbl11 and text "+b".
        MAKECULDEVTBLHEAD[1] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl1", "+1", clrBlack);
        MAKECULDEVTBLHEAD[2] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl2", "+2", clrBlack);
        MAKECULDEVTBLHEAD[3] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl3", "+3", clrBlack);
        MAKECULDEVTBLHEAD[4] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl4", "+4", clrBlack);
        MAKECULDEVTBLHEAD[5] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl5", "+5", clrBlack);
        MAKECULDEVTBLHEAD[6] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl6", "+6", clrBlack);
        MAKECULDEVTBLHEAD[7] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl7", "+7", clrBlack);
        MAKECULDEVTBLHEAD[8] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl8", "+8", clrBlack);
        MAKECULDEVTBLHEAD[9] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl9", "+9", clrBlack);
        MAKECULDEVTBLHEAD[10] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl10", "+a", clrBlack);
        MAKECULDEVTBLHEAD[11] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl11", "+b", clrBlack);
        MAKECULDEVTBLHEAD[12] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl12", "+c", clrBlack);
        MAKECULDEVTBLHEAD[13] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl13", "+d", clrBlack);
        MAKECULDEVTBLHEAD[14] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl14", "+e", clrBlack);
        MAKECULDEVTBLHEAD[15] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "MakeCUVolTbl15", "+f", clrBlack);
        //MakeCVStep3
        SSIDTBLHEAD[0] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "SSIDTblLDKC", "LDKC", clrBlack);
        // Four SSID table headers: LDKC, CU, LDEV boundary and SSID.
        SSIDTBLHEAD[1] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "SSIDTblCU", "CU", clrBlack);
        SSIDTBLHEAD[2] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "SSIDTblLDEV", "LDEVBoundary", clrBlack);
        SSIDTBLHEAD[3] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "SSIDTblSSID", "SSID", clrBlack);
        //MakeCVDitailTable
        DITAILTBLHEAD[0] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "DITAILTblVDEV", "VDEV", clrBlack);
        // Four detail table headers: VDEV, emulation, capacity and LDKC:CU:LDEV.
        DITAILTBLHEAD[1] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "DITAILTblEmuration", "Emuration", clrBlack);
        DITAILTBLHEAD[2] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "DITAILTblCapacity", "Capacity", clrBlack);
        DITAILTBLHEAD[3] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "DITAILTblCULDEV", "LDKC:CU:LDEV", clrBlack);
        //MakeCVErrTable
        ERRORTBLHEAD[0] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ErrorTblPG", "Parity Group", clrBlack);
        // Three error table headers: parity group, LDKC:CU:LDEV and message.
        ERRORTBLHEAD[1] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ErrorTblLDEV", "LDKC:CU:LDEV", clrBlack);
        ERRORTBLHEAD[2] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ErrorTblERROR", "Message", clrBlack);
        VIRTUALTBLSCRLPANE = RJCom.getWinInf(dtaCtrl, "VirtualCV", "PortScrollpaneBgClr", NO_GUIDANCE, clrWhite);

        //ConnectPool History Table
        CONNECTPOOLTBLHEAD[0] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ConnectPoolID", "Pool ID", clrBlack);
        // Five connect-pool headers: pool ID, status, total capacity, used capacity and threshold.
        // The last slot has to stay within the length of 5.
        CONNECTPOOLTBLHEAD[1] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ConnectStatus", "Status", clrBlack);
        CONNECTPOOLTBLHEAD[2] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ConnectAllVol", "Total Capacity", clrBlack);
        CONNECTPOOLTBLHEAD[3] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ConnectUsedVol", "Used Capacity", clrBlack);
        CONNECTPOOLTBLHEAD[4] = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ConnectTrreshold", "Threshold", clrBlack);
    }

    /**
     * Static loader for every static scalar field; it does not touch the header arrays, which only
     * the constructor fills. Call it before reading those fields, since until then each is null.
     * It needs no instance, so it may run before or after the constructor. A repeat call replaces
     * each reference, but components that kept the old entries keep them.
     */
    public static void getGuidance(RJDataControl dtaCtrl) {
        //=TOOL TIP=//
        APPLYBTNTIP = RJCom.getWinInf(dtaCtrl, "VirtualCV","ApplyBtnTip", "Apply", clrBlack);
        APPLYBTNDISATIP = RJCom.getWinInf(dtaCtrl, "VirtualCV","ApplyBtnDisaTip", "Apply", clrBlack);
        CANCELBTNTIP = RJCom.getWinInf(dtaCtrl, "VirtualCV","CancelBtnTip", "Cancel", clrBlack);
        CANCELBTNDISATIP = RJCom.getWinInf(dtaCtrl, "VirtualCV","CancelBtnDisaTip", "Cancel", clrBlack);
        SUBSYSTEM = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ComSubsystem", "Subsystem", clrBlack);
        //PG Guidance
        READ_WRITE   = RJCom.getWinInf(dtaCtrl, "VirtualCV", "READ_WRITE", "Read/Write", clrBlack);
        // The plain attribute words share keys with their field names, e.g. key "PROTECT" for
        // PROTECT.
        PROTECT    = RJCom.getWinInf(dtaCtrl, "VirtualCV", "PROTECT", "Protect", clrBlack);
        READ_ONLY    = RJCom.getWinInf(dtaCtrl, "VirtualCV", "READ_ONLY", "Read Only", clrBlack);
        S_READ_WRITE = RJCom.getWinInf(dtaCtrl, "VirtualCV", "S_READ_WRITE", "Read/Write(S-Vol Disable)", clrBlack);
        S_PROTECT    = RJCom.getWinInf(dtaCtrl, "VirtualCV", "S_PROTECT", "Protect(S-Vol Disable)", clrBlack);
        S_READ_ONLY  = RJCom.getWinInf(dtaCtrl, "VirtualCV", "S_READ_ONLY", "Read Only(S-Vol Disable)", clrBlack);
        // LDEVBRO and COM_FAILED both pass the text "Broked" but use different keys (LDEVBRO and
        // StatusBroked), so each can be set separately.
        LDEVNOMAL    = RJCom.getWinInf(dtaCtrl, "VirtualCV", "LDEVNomal", "Nomal", clrBlack);
        LDEVBRO      = RJCom.getWinInf(dtaCtrl, "VirtualCV", "LDEVBRO", "Broked", clrBlack);
        // Copy-on-write snapshot and AOU words. AOU also appears as THRESHOLDCHGDLG_AOU's label
        // "AOU Threshold".
        COW          = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ComCOW", "C.O.W Snapshot", clrBlack);
        AOU          = RJCom.getWinInf(dtaCtrl, "VirtualCV", "ComAOU", "AOU", clrBlack);
        // Status words, one per LDEV state listed in the field comments. COM_UNKNOWN serves as the
        // generic unknown word.
        COM_NORMAL         = RJCom.getWinInf(dtaCtrl, "VirtualCV", "StatusNomal", "Normal", clrBlack);//Normal
        COM_FAILED         = RJCom.getWinInf(dtaCtrl, "VirtualCV", "StatusBroked", "Broked", clrBlack);//Failed
        COM_WARNING        = RJCom.getWinInf(dtaCtrl, "VirtualCV", "StatusWarning", "Warning", clrBlack);//Warning
        COM_FORMAT         = RJCom.getWinInf(dtaCtrl, "VirtualCV", "StatusFormat", "Format", clrBlack);//Format
        COM_READ_ONLY      = RJCom.getWinInf(dtaCtrl, "VirtualCV", "StatusReadOnly", "Read Only", clrBlack);//Read_only
        COM_CORRECT        = RJCom.getWinInf(dtaCtrl, "VirtualCV", "StatusCorrectionAccess", "Correction Access", clrBlack);//Correct
        COM_COPYING        = RJCom.getWinInf(dtaCtrl, "VirtualCV", "StatusCopying", "Copying", clrBlack);//Copying
        COM_UNKNOWN  = RJCom.getWinInf(dtaCtrl, "VirtualCV", "StatusUnknown", "Unknown", clrBlack);//Unknown
        COM_SHURED   = RJCom.getWinInf(dtaCtrl, "VirtualCV", "StatusShredding", "Shredding", clrBlack);//Shred
        // MB and GB come from section "COMMON". Block, blocks and cylinder come from "VirtualCV"
        // under keys COM_LBA, COM_LBAS and COM_CYL.
        COMMON_MB = RJCom.getWinInf(dtaCtrl, "COMMON", "UNIT_MB", "MB", clrBlack);
        COMMON_GB = RJCom.getWinInf(dtaCtrl, "COMMON", "UNIT_GB", "GB", clrBlack);
        COMMON_BLOCK = RJCom.getWinInf(dtaCtrl, "VirtualCV", "COM_LBA", "brock", clrBlack);
        COMMON_BLOCKS = RJCom.getWinInf(dtaCtrl, "VirtualCV", "COM_LBAS", "blocks", clrBlack);
        COMMON_CYL = RJCom.getWinInf(dtaCtrl, "VirtualCV", "COM_CYL", "Cyl", clrBlack);
        // Each call wraps a Color constant as an entry with NO_GUIDANCE text, so these entries
        // carry whatever the constants hold at this moment.
        COMclrBlack = RJCom.getWinInf(dtaCtrl, "VirtualCV", "COMclrBlack", NO_GUIDANCE, clrBlack);
        COMclrWhite = RJCom.getWinInf(dtaCtrl, "VirtualCV", "COMclrWhite", NO_GUIDANCE, clrWhite);
        COMclrLightGray = RJCom.getWinInf(dtaCtrl, "VirtualCV", "COMclrLightGray", NO_GUIDANCE, clrLightGray);
        COMclrEspBlue1 = RJCom.getWinInf(dtaCtrl, "VirtualCV", "COMclrEspBlue1", NO_GUIDANCE, clrEspBlue1);
        COMclrEspBlue2 = RJCom.getWinInf(dtaCtrl, "VirtualCV", "COMclrEspBlue2", NO_GUIDANCE, clrEspBlue2);

        //New PG Dlg.
        ADDPGDLGBASEPANEL     = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGBASEPanelBgClr", NO_GUIDANCE, clrLightGray);
        // The "set" button fields use key AddPGNextBtn and text "Next", so the field name and the
        // key disagree.
        ADDPGDLGTITLETEXT     = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGTitleText", "New Parity Group", clrBlack);
        ADDPGDLGEXGTEXT       = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGExgText", "Parity Group", clrBlack);
        ADDPGDLGEXGRANGE      = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGExgRange", "(1-8192)", clrBlack);
        ADDPGDLGEMURATION     = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGEmuration", "Emuration Type", clrBlack);
        ADDPGDLGCLPR          = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGCLPR", "CLPR", clrBlack);
        ADDPGDLGATTRIBUTE     = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGATTRIBUTE", "Attribute", clrBlack);
        ADDPGDLGVVOLGROUPCOPY = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGDLGVVOLGROUPCOPY", "Number of V-VOL Groups", clrBlack);
        ADDPGDLGSETBTN        = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGNextBtn", "Next", clrBlack);
        ADDPGDLGCANCELBTN     = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGCancelBtn", "Cancel", clrBlack);
        ADDPGDLGSETBTNTP      = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGNextBtnTip", "Next", clrBlack);
        ADDPGDLGCANCELBTNTP   = RJCom.getWinInf(dtaCtrl, "VirtualCV", "AddPGCancelBtnTip", "Cancel", clrBlack);

        //Make Volume Stage1.
        MAKEVOLDLGBASEPANEL    = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgBasePanelBgClr", NO_GUIDANCE, clrLightGray);
        // Key spellings here mix cases, e.g. MakeVolDlgDeleteBtntip next to MakeVolDlgBackBtnTip.
        // A lookup matches only the exact string written.
        MAKEVOLDLGTITLETEXT    = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgTitleText","Make Volume", clrBlack);
        MAKEVOLDLGPGTEXT       = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgPGText","Parity Group", clrBlack);
        MAKEVOLDLGEMURATION    = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgEmuration","Emuration Type", clrBlack);
        MAKEVOLDLGCAPACITYUT   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgCapacityUt","Capacity Unit", clrBlack);
        MAKEVOLDLGCAPACITY     = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgCapacity","Capacity", clrBlack);
        // The remaining-LDEV label text keeps a leading space and ends with a colon, leaving room
        // for a count placed after it.
        MAKEVOLDLGREMAINLBL    = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgRemainLabel"," Available LDEVs :", clrBlack);
        MAKEVOLDLGSETBTN       = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgSetBtn","SET", clrBlack);
        MAKEVOLDLGDELBTN       = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgDeleteBtn","Delete", clrBlack);
        MAKEVOLDLGBAKBTN       = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgBackBtn","Back", clrBlack);
        MAKEVOLDLGNEXTBTN      = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgNextBtn","Next", clrBlack);
        MAKEVOLDLGCANCELBTN    = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgCancelBtn","Cancel", clrBlack);
        MAKEVOLDLGSETBTNTP     = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgSetBtnTip","SET", clrBlack);
        MAKEVOLDLGDELBTNTP     = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgDeleteBtntip","Delete", clrBlack);
        MAKEVOLDLGBAKBTNTP     = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgBackBtnTip","Back", clrBlack);
        MAKEVOLDLGNEXTBTNTP    = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgNextBtnTip","Next", clrBlack);
        MAKEVOLDLGCANCELBTNTP  = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgCancelBtnTip","Cancel", clrBlack);
        MAKEVOLDLGNUMOFVVOL = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"MakeVolDlgNumofVVol","Number of V-VOLs", clrBlack);

        //Make Volume Stage2.
        CULDEVDLGBASEPANEL   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgBasePanelBgClr", NO_GUIDANCE, clrLightGray);
        // Second stage title entry uses the same text "Make Volume" as the first and third stage
        // titles, but under its own key.
        CULDEVDLGTITLEPANEL  = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgTitlePanel","Make Volume", clrBlack);
        CULDEVDLGPGLABEL     = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgPGLabel","Parity Group", clrBlack);
        CULDEVDLGSELLDEVNO   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgSelLDEVNo","Select LDEV No:", clrBlack);
        CULDEVDLGPLEASELABEL = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgPleaseLabel","Please click the following cell", clrBlack);
        CULDEVDLGSELCUNO     = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgSelCUNo","Select CU No.", clrBlack);
        CULDEVDLGSELLDKCNO   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgSelLDKCNo","Select LDKC No.", clrBlack);
        CULDEVDLGINVLABEL    = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgInvLabel","Interval", clrBlack);
        // Check box text for using a CU number of another SLPR; the third stage has a matching
        // SSID check box.
        CULDEVDLGLPRCHKBOX   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgLPRChkBox","CU number of another SLPR is used.", clrBlack);
        CULDEVDLGCLRPOPUP    = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgClrPopupMenu","Clear", clrBlack);
        CULDEVDLGBAKBTN      = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgBackBtn","Back", clrBlack);
        CULDEVDLGNEXTBTN     = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgNextBtn","Next", clrBlack);
        CULDEVDLGCANCELBTN   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgCancelBtn","Cancel", clrBlack);
        CULDEVDLGBAKBTNTP    = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgBackBtnTip","Back", clrBlack);
        CULDEVDLGNEXTBTNTP   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgNextBtnTip","Next", clrBlack);
        CULDEVDLGCANCELBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"CULDEVDlgCancelBtnTip","Cancel", clrBlack);

        //Make Volume Stage3.
        SSIDDLGBASEPANEL= RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgBasePanelBgClr", NO_GUIDANCE, clrLightGray);
        // Third stage title and SSID labels. SSIDDLGINPUTSSID uses key SSIDDlinputSSID as written.
        SSIDDLGTITLEPANEL = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgTitlePanel","Make Volume", clrBlack);
        SSIDDLGSETSSID = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgSetSSID","Set SSID", clrBlack);
        SSIDDLGINPUTSSID = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlinputSSID","Input SSID", clrBlack);
        SSIDDLGSETBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgSetBtn","Set", clrBlack);
        SSIDDLGSETBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgSetBtnTip","Set", clrBlack);
        SSIDDLGLPRCHKBOX = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgLPRChkBox","SSID number of anther SLPR is used", clrBlack);
        SSIDDLGBACKBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgBackBtn","Back", clrBlack);
        SSIDDLGNEXTBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgNextBtn","Next", clrBlack);
        SSIDDLGCANCELBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgCancelBtn","Cancel", clrBlack);
        SSIDDLGBACKBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgBackBtnTip","Back", clrBlack);
        SSIDDLGNEXTBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgNextBtnTip","Next", clrBlack);
        SSIDDLGCANCELBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"SSIDDlgCancelBtnTip","Cancel", clrBlack);

        //Detail Dlg.
        DETAILDLGBASEPANEL = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"DetailDlgBasePanelBgClr", NO_GUIDANCE, clrLightGray);
        // Detail dialog keys double the Dlg part, e.g. DetailDlgDlgOKBtn, and must be kept exactly
        // so.
        DETAILDLGTITLEPANEL = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"DetailDlgTitlePanel","Make Volume", clrBlack);
        DETAILDLGVVOLGROUP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"DetailDlgVVolGroup","V-VOL Group", clrBlack);
        DETAILDLGBACKBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"DetailDlgDlgBackBtn","Back", clrBlack);
        DETAILDLGOKBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"DetailDlgDlgOKBtn","OK", clrBlack);
        DETAILDLGCANCELBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"DetailDlgDlgCancelBtn","Cancel", clrBlack);
        DETAILDLGBACKBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"DetailDlgDlgBackBtnTip","Back", clrBlack);
        DETAILDLGOKBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"DetailDlgDlgOKBtnTip","OK", clrBlack);
        DETAILDLGCANCELBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"DetailDlgDlgCancelBtnTip","Cancel", clrBlack);

        //Err Dlg.
        ERRDLGBASEPANEL = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"ErrDlgBasePanelBgClr", NO_GUIDANCE, clrLightGray);
        // Error dialog keys follow the same doubled ErrDlgDlg pattern for its buttons and
        // tooltips.
        ERRDLGTITLEPANEL = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"ErrDlgTitlePanel","Err Dlg", clrBlack);
        ERRDLGBACKBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"ErrDlgDlgBackBtn","Back", clrBlack);
        ERRDLGOKBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"ErrDlgDlgOKBtn","OK", clrBlack);
        ERRDLGCANCELBTN = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"ErrDlgDlgCancelBtn","Cancel", clrBlack);
        ERRDLGBACKBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"ErrDlgDlgBackBtnTip","Back", clrBlack);
        ERRDLGOKBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"ErrDlgDlgOKBtnTip","OK", clrBlack);
        ERRDLGCANCELBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,"ErrDlgDlgCancelBtnTip","Cancel", clrBlack);

        //Connect Pool Dlg.
        CONNECTPOOLDLG_BASEPANEL   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ConnectPoolBasePanelBgClr", NO_GUIDANCE, clrLightGray);
        // Connect Pool dialog entries; each call is split over two source lines, with the key on
        // the second.
        CONNECTPOOLDLG_TITLEPANEL  = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ConnectPoolDlgTitlePanel","Connect Pool", clrBlack);
        CONNECTPOOLDLG_POOLGROUP   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ConnectPoolDlgPoollGroup","XXXXXX Group", clrBlack);
        CONNECTPOOLDLG_NEXTBTN     = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ConnectPoolDlgDlgNextBtn","Next", clrBlack);
        CONNECTPOOLDLG_CANCELBTN   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ConnectPoolDlgDlgCancelBtn","Cancel", clrBlack);
        CONNECTPOOLDLG_NEXTBTNTP   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ConnectPoolDlgDlgNextBtnTip","Next", clrBlack);
        CONNECTPOOLDLG_CANCELBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ConnectPoolDlgDlgCancelBtnTip","Cancel", clrBlack);

        //Release Pool Dlg.
        RELEASEPOOLDLG_BASEPANEL   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ReleasePoolBasePanelBgClr", NO_GUIDANCE, clrLightGray);
        // Release Pool dialog entries, following the same split-call layout.
        RELEASEPOOLDLG_TITLEPANEL  = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ReleasePoolDlgTitlePanel","Release Pool", clrBlack);
        RELEASEPOOLDLG_OKBTN       = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ReleasePoolDlgDlgOKBtn","OK", clrBlack);
        RELEASEPOOLDLG_CANCELBTN   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ReleasePoolDlgDlgCancelBtn","Cancel", clrBlack);
        RELEASEPOOLDLG_OKBTNTP     = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ReleasePoolDlgDlgOKBtnTip","OK", clrBlack);
        RELEASEPOOLDLG_CANCELBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ReleasePoolDlgDlgCancelBtnTip","Cancel", clrBlack);

        //Threshold Change Dlg.
        THRESHOLDCHGDLG_BASEPANEL   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ThresholdChgBasePanelBgClr", NO_GUIDANCE, clrLightGray);
        // Threshold Change dialog entries. These are the last fields assigned, so every static
        // scalar is set once getGuidance returns normally.
        THRESHOLDCHGDLG_TITLEPANEL  = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ThresholdChgDlgTitlePanel","Threshold Change", clrBlack);
        THRESHOLDCHGDLG_AOU         = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ThresholdChgDlgAou","AOU Threshold", clrBlack);
        THRESHOLDCHGDLG_SETBTN      = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ThresholdChgDlgDlgSetBtn","Set", clrBlack);
        THRESHOLDCHGDLG_CANCELBTN   = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ThresholdChgDlgDlgCancelBtn","Cancel", clrBlack);
        THRESHOLDCHGDLG_SETBTNTP    = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ThresholdChgDlgDlgSetBtnTip","Set", clrBlack);
        THRESHOLDCHGDLG_CANCELBTNTP = RJCom.getWinInf(dtaCtrl, "VirtualCV" ,
        		"ThresholdChgDlgDlgCancelBtnTip","Cancel", clrBlack);
    }
}
