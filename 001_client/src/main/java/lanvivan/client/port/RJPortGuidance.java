/*
 * Loads the display text and color entries for the port mode screen and its related dialogs from
 * an RJDataControl, and keeps them in public RJDataWndInf fields. Each entry comes from one
 * RJCom.getWinInf call that passes the data control, the section "Port", a key, a text and a
 * color. The constructor fills the per-instance fields: panels, labels, buttons, the four mode
 * rows, the speed, fabric and connection choices, and the dialog entries. The static getGuidance
 * fills the static fields: tree roots, table headers, button tips, attributes, topology and port
 * groups. Those static fields and static array slots stay null until getGuidance has run, so it
 * must be called before they are read. SETBTNTIPS is the one static field that the constructor
 * sets instead.
 */
package lanvivan.client.port;

import java.awt.Color;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * <p>Title: RJPortGuidance</p>
 * <p>Description: This class is used for setting and storing the tag guidance infos
 * and widgets infos(color and text)</p><pre>ClassName:RJPortGuidance
 * QualifiedName:lanvivan.client.port.RJPortGuidance
 * </pre>
 */
public class RJPortGuidance
{
    /**
     * variable for Mode Panel
     */
    public RJDataWndInf PORTMODEPANEL = null;
    /**
    * variable for BASE Panel
    */
    public RJDataWndInf BASEPANEL = null;
    /**
    * variable for Title Panel
    */
    public RJDataWndInf TITLEPANEL = null;
    /**
    * variable for Title Mark
    */
    public RJDataWndInf TITLEMARK = null;
    /**
    * variable for Title
    */
    public RJDataWndInf TITLE = null;
    /**
    * variable for Package Panel
    */
    public RJDataWndInf PACKAGEPANEL = null;
    /**
    * variable for Package Title Panel
    */
    public RJDataWndInf PACKAGETITLEPANEL = null;
    /**
    * variable for Package Title
    */
    public RJDataWndInf PACKAGETITLE = null;
    /**
    * variable for Package WorkPanel
    */
    public RJDataWndInf PACKAGEWKPANEL = null;
    /**
    * variable for Package ScrollPane
    */
    public RJDataWndInf PACKAGESCRLPANE = null;
    /**
    * variable for Package Tree
    */
    public RJDataWndInf PACKAGETREE = null;
    /**
    * variable for Port Panel
    */
    public RJDataWndInf PORTPANEL = null;
    /**
    * variable for Port Title Panel
    */
    public RJDataWndInf PORTTITLEPANEL = null;
    /**
    * variable for Port Title
    */
    public RJDataWndInf PORTTITLE = null;
    /**
    * variable for Port WorkPanel
    */
    public RJDataWndInf PORTWKPANEL = null;
    /**
    * variable for Port ScrollPane
    */
    public RJDataWndInf PORTSCRLPANE = null;
    /**
    * variable for Port Table
    */
    public RJDataWndInf PORTTBL = null;
    /**
    * variable for Change Port Mode Panel
    */
    public RJDataWndInf CHGPORTMODEPANEL = null;
    /**
    * variable for Border Title
    */
    public RJDataWndInf BORDARTITLE = null;
    /**
    * variable for Border Background
    */
    public RJDataWndInf BORDARBG = null;
    /**
    * variable for Select Port PanelA
    */
    public RJDataWndInf SELPORTPANELA = null;
    /**
    * variable for Select Port Label
    */
    public RJDataWndInf SELPORT = null;
    /**
    * variable for Select Port PanelB
    */
    public RJDataWndInf SELPORTPANELB = null;
    /**
    * variable for Port Name Combo Box
    */
    public RJDataWndInf PORTNAMECBBOX = null;
    /**
    * variable for Mode Panel A
    */
    public RJDataWndInf MODEPANELA = null;
    /**
    * variable for Mode Label
    */
    public RJDataWndInf MODE = null;
    /**
    * variable for Mode Panel B
    */
    public RJDataWndInf MODEPANELB = null;
    /**
    * variable for Mode Current
    */
    public RJDataWndInf MODECURRENT = null;
    /**
    * variable for Mode Name
    */
    public RJDataWndInf MODENAME[] = new RJDataWndInf[4];
    /**
    * variable for Arrow
    */
    public RJDataWndInf ARROW[] = new RJDataWndInf[4];
    /**
    * variable for Mode Text
    */
    public RJDataWndInf MODETEXT[] = new RJDataWndInf[4];
    /**
    * variable for Mode Combo Box
    */
    public RJDataWndInf MODECBBOX[] = new RJDataWndInf[4];
    /**
    * variable for Set Button
    */
    public RJDataWndInf SETBTN = null;
    /**
    * variable for Set Button Background
    */
    public RJDataWndInf SETBTNBGCLR = null;
    /**
    * variable for Clear Button
    */
    public RJDataWndInf CLEARBTN = null;
    /**
    * variable for Clear Button Background
    */
    public RJDataWndInf CLEARBTNBGCLR = null;
    /**
    * variable for Apply Button
    */
    public RJDataWndInf APPLYBTN = null;
    /**
    * variable for Apply Button Background
    */
    public RJDataWndInf APPLYBTNBGCLR = null;
    /**
    * variable for Cancel Button
    */
    public RJDataWndInf CANCELBTN = null;
    /**
    * variable for Cancel Button Background
    */
    public RJDataWndInf CANCELBTNBGCLR = null;
    /**
    * variable for Default Port
    */
    public RJDataWndInf DEFAULT_PORT = null;
    /**
    * variable for Host Speed
    */
    public RJDataWndInf HOSTSPEED[] = new RJDataWndInf[6];
    /**
    * variable for Port Speed
    */
    public RJDataWndInf PORTSPEED[] = new RJDataWndInf[5];
    /**
    * variable for Fabric
    */
    public RJDataWndInf FABRIC[] = new RJDataWndInf[2];
    /**
    * variable for Connection
    */
    public RJDataWndInf CONNECTION[] = new RJDataWndInf[2];
    /**
    * variable for Set Button Tip
    * Note: These Tip variables are static, they are initialized in getGuidance
    */
    public static RJDataWndInf SETBTNTIP = null;
    /**
    * varibale for Set Button Disable Tip
    * Note: These Tip variables are static, they are initialized in getGuidance
    */
    public static RJDataWndInf SETBTNDISATIP = null;
    /**
    * variable for Clear Button Tip
    * Note: These Tip variables are static, they are initialized in getGuidance
    */
    public static RJDataWndInf CLEARBTNTIP = null;
    /**
    * variable for Clear Button Disable Tip
    * Note: These Tip variables are static, they are initialized in getGuidance
    */
    public static RJDataWndInf CLEARBTNDISATIP = null;
    /**
    * variable for Apply Button Tip
    * Note: These Tip variables are static, they are initialized in getGuidance
    */
    public static RJDataWndInf APPLYBTNTIP = null;
    /**
    * variable for Apply Button Disable Tip
    * Note: These Tip variables are static, they are initialized in getGuidance
    */
    public static RJDataWndInf APPLYBTNDISATIP = null;
    /**
    * variable for Cancel Button Tip
    * Note: These Tip variables are static, they are initialized in getGuidance
    */
    public static RJDataWndInf CANCELBTNTIP = null;
    /**
    * variable for Cancel Button Disable Tip
    * Note: These Tip variables are static, they are initialized in getGuidance
    */
    public static RJDataWndInf CANCELBTNDISATIP = null;
    /**
    * variable for Package Tree Root
    */
    public static RJDataWndInf PACKAGETREEROOT = null;
    /**
    * variable for Package Tree Fibre
    */
    public static RJDataWndInf PACKAGETREEFIBRE = null;
    /**
    * variable for CHA Mode
    */
    public static RJDataWndInf CHAMODE[] = new RJDataWndInf[2];
    /**
    * variable for Port Tabel Head
    */
    public static RJDataWndInf PORTTBLHEAD[] = new RJDataWndInf[8];
    /**
    * variable for Port Attribute
    */
    public static RJDataWndInf PORTATTRIBUTE[] = new RJDataWndInf[6];
    /**
    * variable for Topology Data
    */
    public static RJDataWndInf TOPLOGYDATA[][] = new RJDataWndInf[4][2];
    /**
    * variable for PortGroup Name
    */
    public static RJDataWndInf PORTGROUPNAME[] = new RJDataWndInf[4];
    /**
    * variable for Set Button S
    */
    public RJDataWndInf SETBTNS = null;
    /**
    * variable for Set Button Tip S
    */
    public static RJDataWndInf SETBTNTIPS = null;
    /**
    * variable for Select Port Label
    */
    public RJDataWndInf SELPORTLABEL = null;

    /**
     * Plain color entries with no text of their own. The constructor loads each under a key equal
     * to the field name, with "Don't set" as the text and Color.black or Color.white as the color.
     */
    public RJDataWndInf PortBlack = null;
    public RJDataWndInf PortWhite = null;

    /**
     * Loaded with Color.lightGray, the same color passed for the panel and button background
     * entries in the constructor.
     */
    public RJDataWndInf PortLightGray = null;

    /**
     * Loaded with new Color(0, 0, 153). That is the color passed for TITLEMARK and for the
     * package, port, select-port and mode title strips.
     */
    public RJDataWndInf PortEspBlue1 = null;

    /**
     * Loaded with new Color(153, 153, 255). That is the color passed for the package and port work
     * panels and for the select-port and mode "B" panels.
     */
    public RJDataWndInf PortEspBlue2 = null;

    /**
     * variables for the iSCSI ping dialog and its end status dialog
     */
    public RJDataWndInf ISNSPINGDLG_HEAD = null;
    /**
     * Each of these entries is loaded with its key passed as its text and with Color.black. The
     * field name, the key and the default text are the same string for every one of them.
     */
    public RJDataWndInf ISNSPINGDLG_TITLE = null;
    public RJDataWndInf ISNSPINGDLG_PORTNAME = null;
    public RJDataWndInf ISNSPINGDLG_COMBO_DEFAULT = null;
    public RJDataWndInf ISNSPINGDLG_IPADDRESS = null;
    public RJDataWndInf ISNSPINGDLG_OKBTN = null;
    public RJDataWndInf ISNSPINGDLG_OKBTN_TOOLTIP = null;
    public RJDataWndInf ISNSPINGDLG_CANCELBTN = null;
    public RJDataWndInf ISNSPINGDLG_CANCEL_TOOLTIP = null;
    public RJDataWndInf ISNSPING_STS_OK = null;
    public RJDataWndInf ISNSPING_STS_ERR = null;
    public RJDataWndInf ISNSPING_SUCCESS_RATE = null;
    public RJDataWndInf ISNSPING_SUCCESS_PERCENT = null;
    public RJDataWndInf ISNSREGISTER_STS_OK = null;
    /**
     * The entries from ISNSENDSTATUSDLG_HEAD through ISNSENDSTATUSDLG_TBL2 are named for the end
     * status dialog. ISNSENDSTATUS_STSLABEL is spelled without DLG, and its key matches that
     * spelling.
     */
    public RJDataWndInf ISNSENDSTATUSDLG_HEAD = null;
    public RJDataWndInf ISNSENDSTATUSDLG_PINGTITLE = null;
    public RJDataWndInf ISNSENDSTATUSDLG_ISNSTITLE = null;
    public RJDataWndInf ISNSENDSTATUS_STSLABEL = null;
    public RJDataWndInf ISNSENDSTATUSDLG_OKBTN = null;
    public RJDataWndInf ISNSENDSTATUSDLG_OK_TOOLTIP = null;
    /**
     * Two first tables, PINGTBL1 and ISNSTBL1, are loaded next to a single TBL2 entry. They are
     * three separate keys.
     */
    public RJDataWndInf ISNSENDSTATUSDLG_PINGTBL1 = null;
    public RJDataWndInf ISNSENDSTATUSDLG_ISNSTBL1 = null;
    public RJDataWndInf ISNSENDSTATUSDLG_TBL2 = null;
    /**
     * This constructor is used for getting widgets'
     * infomation from the data control
     *
     * @param rJDataBase data control
     */
    public RJPortGuidance (RJDataControl rJDataBase)
    {
        // Panel entries pass "Don't set" as the text together with a background color. Label
        // entries pass a readable default text together with a text color. This first entry, for
        // the mode panel, passes Color.lightGray.
        PORTMODEPANEL = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PortModePanelBgClr",
            "Don't set",
            Color.lightGray);

        BASEPANEL = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "BASEPanelBgClr",
            "Don't set",
            Color.lightGray);
        TITLEPANEL = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "TitlePanelBgClr",
            "Don't set",
            Color.lightGray);
        // The dark blue new Color(0, 0, 153) passed here is repeated for PACKAGETITLEPANEL,
        // PORTTITLEPANEL, SELPORTPANELA and MODEPANELA. Changing one literal without the others
        // makes these strips differ.
        TITLEMARK = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "TitleMarkBgClr",
            "Don't set",
            new Color(0, 0, 153));
        // A label entry: the text "Port Mode" with Color.black, unlike the white strip titles
        // loaded further down.
        TITLE =
            RJCom.getWinInf(rJDataBase, "Port", "Title", "Port Mode", Color.black);
            
            
            
        // The package block has an outer panel in lightGray and a title strip in dark blue
        // carrying the white "Package" label. The label is passed white so that it contrasts with
        // the strip color.
        PACKAGEPANEL = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PackagePanelBgClr",
            "Don't set",
            Color.lightGray);
        PACKAGETITLEPANEL = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PackageTitlePanelBgClr",
            "Don't set",
            new Color(0, 0, 153));
        PACKAGETITLE = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PackageTitleLbl",
            "Package",
            Color.white);
        // The work panel uses new Color(153, 153, 255), shared with PORTWKPANEL, SELPORTPANELB and
        // MODEPANELB.
        PACKAGEWKPANEL = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PackageWkPanelBgClr",
            "Don't set",
            new Color(153, 153, 255));

        // The scroll pane and the tree below it both pass Color.white.
        PACKAGESCRLPANE = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PkgScrollpaneBgClr",
            "Don't set",
            Color.white);
        PACKAGETREE = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PackageTree",
            "Don't set",
            Color.white);
        // The port block repeats the package block key for key (PortPanelBgClr,
        // PortTitlePanelBgClr, PortTitleLbl, PortWkPanelBgClr, PortScrollpaneBgClr) with the same
        // colors. The only text that differs is the label "Port".
        PORTPANEL = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PortPanelBgClr",
            "Don't set",
            Color.lightGray);
        PORTTITLEPANEL = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PortTitlePanelBgClr",
            "Don't set",
            new Color(0, 0, 153));
        PORTTITLE = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PortTitleLbl",
            "Port",
            Color.white);
        PORTWKPANEL = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PortWkPanelBgClr",
            "Don't set",
            new Color(153, 153, 255));

        PORTSCRLPANE = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PortScrollpaneBgClr",
            "Don't set",
            Color.white);
        // The key "PortTbl" has no BgClr suffix, yet it follows the panel pattern: "Don't set"
        // with white, like PackageTree.
        PORTTBL = RJCom.getWinInf(rJDataBase, "Port", "PortTbl", "Don't set", Color.white);
        CHGPORTMODEPANEL = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "ChgPortModePanelBgClr",
            "Don't set",
            Color.lightGray);

        // The default text keeps one space at each end, " Change Port Mode ". Trimming it changes
        // the string passed for this border title.
        BORDARTITLE = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "ChgPortBorderTitle",
            " Change Port Mode ",
            Color.black);
        // A border entry passes "Don't set" with Color.black, the same color as the border title
        // text.
        BORDARBG = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "ChgPortBorderClr",
            "Don't set",
            Color.black);
        // The select-port and mode blocks each pair an "A" strip in (0, 0, 153), which holds a
        // white label, with a "B" panel in (153, 153, 255).
        SELPORTPANELA = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "SelPortPanelABgClr",
            "Don't set",
            new Color(0, 0, 153));
        SELPORT = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "SelPortLbl",
            "Select a Port",
            Color.white);
        SELPORTPANELB = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "SelPortPanelBBgClr",
            "Don't set",
            new Color(153, 153, 255));

        // The port name combo box passes Color.white, matching the four MODECBBOX entries.
        PORTNAMECBBOX = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "PortNameCbBox",
            "Don't set",
            Color.white);
        MODEPANELA = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "ModePanelABgClr",
            "Don't set",
            new Color(0, 0, 153));
        MODE = RJCom.getWinInf(rJDataBase, "Port", "ModeLbl", "Mode", Color.white);
        MODEPANELB = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "ModePanelBBgClr",
            "Don't set",
            new Color(153, 153, 255));

        // The "Current" label is black, while the "Mode" label is white.
        MODECURRENT = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "CurrentLbl",
            "Current",
            Color.black);
        // MODENAME, ARROW, MODETEXT and MODECBBOX are parallel by index: 0 is host speed, 1 fibre
        // address, 2 fabric and 3 connection, as the key prefixes Host, Fibre, Fabric and Conn
        // show. Each array has four slots, and all four are filled here, so one index selects one
        // whole row.
        MODENAME[0]
            = RJCom.getWinInf(rJDataBase, "Port", "HostSpeedLbl", "Host Speed :", Color.black);
        MODENAME[1]
                = RJCom.getWinInf(rJDataBase, "Port", "FibreAddressLbl", "Fibre Address :", Color.black);
        MODENAME[2]
            = RJCom.getWinInf(rJDataBase, "Port", "FabricLbl", "Fabric :", Color.black);
        MODENAME[3]
            = RJCom.getWinInf(rJDataBase, "Port", "ConnectionLbl", "Connection :", Color.black);
        // The keys Arrow1 to Arrow4 go to indexes 0 to 3. Every arrow passes ">>" in black.
        ARROW[0]
            = RJCom.getWinInf(rJDataBase, "Port", "Arrow1", ">>", Color.black);
        ARROW[1]
                = RJCom.getWinInf(rJDataBase, "Port", "Arrow2", ">>", Color.black);
        ARROW[2]
                    = RJCom.getWinInf(rJDataBase, "Port", "Arrow3", ">>", Color.black);
        ARROW[3]
                        = RJCom.getWinInf(rJDataBase, "Port", "Arrow4", ">>", Color.black);
        // MODETEXT keys end in CrtText and pass black. MODECBBOX keys end in UpdCbBox and pass
        // white. All eight entries pass "Don't set" as the text.
        MODETEXT[0]
            = RJCom.getWinInf(rJDataBase, "Port", "HostCrtText", "Don't set", Color.black);
        MODETEXT[1]
            = RJCom.getWinInf(rJDataBase, "Port", "FibreCrtText", "Don't set", Color.black);
        MODETEXT[2]
            = RJCom.getWinInf(rJDataBase, "Port", "FabricCrtText", "Don't set", Color.black);
        MODETEXT[3]
                = RJCom.getWinInf(rJDataBase, "Port", "ConnCrtText", "Don't set", Color.black);
        MODECBBOX[0]
                = RJCom.getWinInf(rJDataBase, "Port", "HostUpdCbBox", "Don't set", Color.white);
        MODECBBOX[1]
                = RJCom.getWinInf(rJDataBase, "Port", "FibreUpdCbBox", "Don't set", Color.white);
        MODECBBOX[2]
                = RJCom.getWinInf(rJDataBase, "Port", "FabricUpdCbBox", "Don't set", Color.white);
        MODECBBOX[3]
                = RJCom.getWinInf(rJDataBase, "Port", "ConnUpdCbBox", "Don't set", Color.white);

        // Each of the four buttons has two entries: a label entry with black text and a separate
        // BgClr entry in lightGray. Their enabled and disabled tips are static and are loaded only
        // in getGuidance.
        SETBTN = RJCom.getWinInf(rJDataBase, "Port", "SetBtn", "Set", Color.black);
        SETBTNBGCLR = RJCom.getWinInf(rJDataBase, "Port", "SetBtnBgClr", "Don't set", Color.lightGray);
        CLEARBTN =
            RJCom.getWinInf(rJDataBase, "Port", "ClearBtn", "Clear", Color.black);
        CLEARBTNBGCLR = RJCom.getWinInf(rJDataBase, "Port", "ClearBtnBgClr", "Don't set", Color.lightGray);
        APPLYBTN =
            RJCom.getWinInf(rJDataBase, "Port", "ApplyBtn", "Apply", Color.black);
        APPLYBTNBGCLR = RJCom.getWinInf(rJDataBase, "Port", "ApplyBtnBgClr", "Don't set", Color.lightGray);
        CANCELBTN =
            RJCom.getWinInf(rJDataBase, "Port", "CancelBtn", "Cancel", Color.black);
        CANCELBTNBGCLR = RJCom.getWinInf(rJDataBase, "Port", "CancelBtnBgClr", "Don't set", Color.lightGray);
        // Passes the same text, "Select a Port", as SELPORT and SELPORTLABEL, but with Color.black
        // where those two pass white.
        DEFAULT_PORT = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "DefaultPortName",
            "Select a Port",
            Color.black);

        // HOSTSPEED has six slots. The keys HostSpeed1 to HostSpeed6 go to indexes 0 to 5, so a
        // key's digit is always its index plus one.
        HOSTSPEED[0]
            = RJCom.getWinInf(rJDataBase, "Port", "HostSpeed1", "1 Gbps", Color.black);
        HOSTSPEED[1]
            = RJCom.getWinInf(rJDataBase, "Port", "HostSpeed2", "2 Gbps", Color.black);
        // Index 2 ("Auto") and index 3 ("Not Fibre") sit between "2 Gbps" and "4 Gbps", so index
        // order is not speed order.
        HOSTSPEED[2] = RJCom.getWinInf(rJDataBase, "Port", "HostSpeed3", "Auto", Color.black);
        HOSTSPEED[3]
            = RJCom.getWinInf(rJDataBase, "Port", "HostSpeed4", "Not Fibre", Color.black);
        HOSTSPEED[4]
                = RJCom.getWinInf(rJDataBase, "Port", "HostSpeed5", "4 Gbps", Color.black);
        HOSTSPEED[5]
            = RJCom.getWinInf(rJDataBase, "Port", "HostSpeed6", "10 Gbps", Color.black);
        // PORTSPEED has five slots and no "Auto", so the two speed arrays differ from index 2 on.
        // PORTSPEED[2] is "Not Fibre" while HOSTSPEED[2] is "Auto". PORTSPEED[3] is "4Gbps" while
        // HOSTSPEED[3] is "Not Fibre". These texts also have no space before Gbps.
        PORTSPEED[0] = RJCom.getWinInf(rJDataBase, "Port", "PortSpeed1", "1Gbps", Color.black);
        PORTSPEED[1] = RJCom.getWinInf(rJDataBase, "Port", "PortSpeed2", "2Gbps", Color.black);
        PORTSPEED[2] = RJCom.getWinInf(rJDataBase, "Port", "PortSpeed3", "Not Fibre", Color.black);
        PORTSPEED[3] = RJCom.getWinInf(rJDataBase, "Port", "PortSpeed4", "4Gbps", Color.black);
        PORTSPEED[4] = RJCom.getWinInf(rJDataBase, "Port", "PortSpeed5", "10Gbps", Color.black);
        // Index 0 passes "ON" and index 1 passes "OFF". The key for index 1 is "FabricKind2", not
        // "FabricInfo2", so any data entry for it must use that exact key.
        FABRIC[0] =
            RJCom.getWinInf(rJDataBase, "Port", "FabricInfo1", "ON", Color.black);
        FABRIC[1] =
            RJCom.getWinInf(rJDataBase, "Port", "FabricKind2", "OFF", Color.black);
        // Index 0 passes "FC-AL" and index 1 passes "P-to-P", the same two texts used in column 1
        // of TOPLOGYDATA.
        CONNECTION[0] =
            RJCom.getWinInf(rJDataBase, "Port", "ConnectionInfo1", "FC-AL", Color.black);
        CONNECTION[1] =
            RJCom.getWinInf(rJDataBase, "Port", "ConnectionInfo2", "P-to-P", Color.black);

        // SETBTNS is an instance field. SETBTNTIPS is static but is set here, so it is null until
        // the first instance is built. Each later construction replaces the shared value, and
        // getGuidance never sets it.
        SETBTNS =
            RJCom.getWinInf(rJDataBase, "Port", "SetBtnS", "Set", Color.black);
        SETBTNTIPS =
            RJCom.getWinInf(rJDataBase, "Port", "SetBtnTipS", "Set", Color.black);

        // The key "SelPortLabel" is a separate entry from "SelPortLbl", which SELPORT uses, even
        // though both pass "Select a Port" in white.
        SELPORTLABEL = RJCom.getWinInf(
            rJDataBase,
            "Port",
            "SelPortLabel",
            "Select a Port",
            Color.white);
            
        // The five Port* color entries pass "Don't set" as their text. Each key is the field name.
        PortBlack  =  RJCom.getWinInf(
                    rJDataBase,
                    "Port",
                    "PortBlack",
                    "Don't set",
                    Color.black);
                    
        PortWhite  =  RJCom.getWinInf(
                    rJDataBase,
                    "Port",
                    "PortWhite",
                    "Don't set",
                    Color.white);
        
        PortLightGray  =  RJCom.getWinInf(
                    rJDataBase,
                    "Port",
                    "PortLightGray",
                    "Don't set",
                    Color.lightGray);
                    
                    
                    
         PortEspBlue1  =  RJCom.getWinInf(
                    rJDataBase,
                    "Port",
                    "PortEspBlue1",
                    "Don't set",
                    new Color(0, 0, 153));
         
         PortEspBlue2  =  RJCom.getWinInf(
                    rJDataBase,
                    "Port",
                    "PortEspBlue2",
                    "Don't set",
                    new Color(153, 153, 255));
        // iSCSI ping dialog and its end status dialog
        ISNSPINGDLG_HEAD = RJCom.getWinInf(rJDataBase, "Port", "ISNSPINGDLG_HEAD", "ISNSPINGDLG_HEAD", Color.black);
        // As with the head entry above, each call passes its key a second time as the text
        // argument.
        ISNSPINGDLG_TITLE = RJCom.getWinInf(rJDataBase, "Port", "ISNSPINGDLG_TITLE", "ISNSPINGDLG_TITLE", Color.black);
        ISNSPINGDLG_PORTNAME = RJCom.getWinInf(rJDataBase, "Port", "ISNSPINGDLG_PORTNAME", "ISNSPINGDLG_PORTNAME", Color.black);
        ISNSPINGDLG_COMBO_DEFAULT = RJCom.getWinInf(rJDataBase, "Port", "ISNSPINGDLG_COMBO_DEFAULT", "ISNSPINGDLG_COMBO_DEFAULT", Color.black);
        ISNSPINGDLG_IPADDRESS = RJCom.getWinInf(rJDataBase, "Port", "ISNSPINGDLG_IPADDRESS", "ISNSPINGDLG_IPADDRESS", Color.black);
        ISNSPINGDLG_OKBTN = RJCom.getWinInf(rJDataBase, "Port", "ISNSPINGDLG_OKBTN", "ISNSPINGDLG_OKBTN", Color.black);
        ISNSPINGDLG_OKBTN_TOOLTIP = RJCom.getWinInf(rJDataBase, "Port", "ISNSPINGDLG_OKBTN_TOOLTIP", "ISNSPINGDLG_OKBTN_TOOLTIP", Color.black);
        ISNSPINGDLG_CANCELBTN = RJCom.getWinInf(rJDataBase, "Port", "ISNSPINGDLG_CANCELBTN", "ISNSPINGDLG_CANCELBTN", Color.black);
        ISNSPINGDLG_CANCEL_TOOLTIP = RJCom.getWinInf(rJDataBase, "Port", "ISNSPINGDLG_CANCEL_TOOLTIP", "ISNSPINGDLG_CANCEL_TOOLTIP", Color.black);
        ISNSPING_STS_OK = RJCom.getWinInf(rJDataBase, "Port", "ISNSPING_STS_OK", "ISNSPING_STS_OK", Color.black);
        ISNSPING_STS_ERR = RJCom.getWinInf(rJDataBase, "Port", "ISNSPING_STS_ERR", "ISNSPING_STS_ERR", Color.black);
        ISNSPING_SUCCESS_RATE = RJCom.getWinInf(rJDataBase, "Port", "ISNSPING_SUCCESS_RATE", "ISNSPING_SUCCESS_RATE", Color.black);
        ISNSPING_SUCCESS_PERCENT = RJCom.getWinInf(rJDataBase, "Port", "ISNSPING_SUCCESS_PERCENT", "ISNSPING_SUCCESS_PERCENT", Color.black);
        ISNSREGISTER_STS_OK = RJCom.getWinInf(rJDataBase, "Port", "ISNSREGISTER_STS_OK", "ISNSREGISTER_STS_OK", Color.black);
        // The end status dialog entries start here and continue to the end of the constructor, all
        // in Color.black.
        ISNSENDSTATUSDLG_HEAD = RJCom.getWinInf(rJDataBase, "Port", "ISNSENDSTATUSDLG_HEAD", "ISNSENDSTATUSDLG_HEAD", Color.black);
        ISNSENDSTATUSDLG_PINGTITLE = RJCom.getWinInf(rJDataBase, "Port", "ISNSENDSTATUSDLG_PINGTITLE", "ISNSENDSTATUSDLG_PINGTITLE", Color.black);
        ISNSENDSTATUSDLG_ISNSTITLE = RJCom.getWinInf(rJDataBase, "Port", "ISNSENDSTATUSDLG_ISNSTITLE", "ISNSENDSTATUSDLG_ISNSTITLE", Color.black);
        ISNSENDSTATUS_STSLABEL = RJCom.getWinInf(rJDataBase, "Port", "ISNSENDSTATUS_STSLABEL", "ISNSENDSTATUS_STSLABEL", Color.black);
        ISNSENDSTATUSDLG_OKBTN = RJCom.getWinInf(rJDataBase, "Port", "ISNSENDSTATUSDLG_OKBTN", "ISNSENDSTATUSDLG_OKBTN", Color.black);
        ISNSENDSTATUSDLG_OK_TOOLTIP = RJCom.getWinInf(rJDataBase, "Port", "ISNSENDSTATUSDLG_OK_TOOLTIP", "ISNSENDSTATUSDLG_OK_TOOLTIP", Color.black);
        ISNSENDSTATUSDLG_PINGTBL1 = RJCom.getWinInf(rJDataBase, "Port", "ISNSENDSTATUSDLG_PINGTBL1", "ISNSENDSTATUSDLG_PINGTBL1", Color.black);
        ISNSENDSTATUSDLG_ISNSTBL1 = RJCom.getWinInf(rJDataBase, "Port", "ISNSENDSTATUSDLG_ISNSTBL1", "ISNSENDSTATUSDLG_ISNSTBL1", Color.black);
        ISNSENDSTATUSDLG_TBL2 = RJCom.getWinInf(rJDataBase, "Port", "ISNSENDSTATUSDLG_TBL2", "ISNSENDSTATUSDLG_TBL2", Color.black);

    }
    /**
     * This method is used for getting Tip
     * infomation from the data control
     *
     * @param rJDataBase data control
     */
    public static void getGuidance(RJDataControl rJDataBase)
    {
        // Runs without an instance and writes only static fields. A second call reloads every one
        // of them and replaces the values shared by all users. Until the first call, these fields
        // and every static array slot filled here stay null.
        PACKAGETREEROOT = RJCom.getWinInf(rJDataBase, "Port", "PackageTreeRoot", "SubSystem", Color.black);
        PACKAGETREEFIBRE = RJCom.getWinInf(rJDataBase, "Port", "PackageFibreRoot", "Fibre", Color.black);
        // CHAMODE has two slots, and both are filled: 0 is "Standard Mode" and 1 is "High Speed
        // Mode/MIX Mode".
        CHAMODE[0] = RJCom.getWinInf(rJDataBase, "Port", "CHAStandard", "Standard Mode", Color.black);
        CHAMODE[1] = RJCom.getWinInf(rJDataBase, "Port", "CHAHighSpeed", "High Speed Mode/MIX Mode", Color.black);
        // The eight table headers are filled in column order, indexes 0 to 7. Host speed, fabric
        // and connection sit at 2, 4 and 5, while address (3) falls between host speed and fabric.
        PORTTBLHEAD[0] = RJCom.getWinInf(rJDataBase, "Port", "PortTblPortName", "Port Name", Color.black);
        PORTTBLHEAD[1] = RJCom.getWinInf(rJDataBase, "Port", "PortTblType", "Type", Color.black);
        PORTTBLHEAD[2] = RJCom.getWinInf(rJDataBase, "Port", "PortTblHostSpeed", "Host Speed", Color.black);
        PORTTBLHEAD[3] = RJCom.getWinInf(rJDataBase, "Port", "PortTblAddress", "Address", Color.black);
        PORTTBLHEAD[4] = RJCom.getWinInf(rJDataBase, "Port", "PortTblFabric", "Fabric", Color.black);
        PORTTBLHEAD[5] = RJCom.getWinInf(rJDataBase, "Port", "PortTblConnection", "Connection", Color.black);
        PORTTBLHEAD[6] = RJCom.getWinInf(rJDataBase, "Port", "PortTblAttr", "Attribute", Color.black);
        PORTTBLHEAD[7] = RJCom.getWinInf(rJDataBase, "Port", "PortTblWWN", "WWN", Color.black);

        // The tips come in pairs per button, one for the enabled state and one with "Disa" in the
        // key. Both keys of a pair pass the same default text, for example "Set" for both
        // SetBtnTip and SetBtnDisaTip.
        SETBTNTIP = RJCom.getWinInf(rJDataBase, "Port", "SetBtnTip", "Set", Color.black);
        SETBTNDISATIP = RJCom.getWinInf(rJDataBase, "Port", "SetBtnDisaTip", "Set", Color.black);
        CLEARBTNTIP = RJCom.getWinInf(rJDataBase, "Port", "ClearBtnTip", "Clear", Color.black);
        CLEARBTNDISATIP = RJCom.getWinInf(rJDataBase, "Port", "ClearBtnDisaTip", "Clear", Color.black);
        APPLYBTNTIP = RJCom.getWinInf(rJDataBase, "Port", "ApplyBtnTip", "Apply", Color.black);
        APPLYBTNDISATIP = RJCom.getWinInf(rJDataBase, "Port", "ApplyBtnDisaTip", "Apply", Color.black);
        CANCELBTNTIP = RJCom.getWinInf(rJDataBase, "Port", "CancelBtnTip", "Cancel", Color.black);
        CANCELBTNDISATIP = RJCom.getWinInf(rJDataBase, "Port", "CancelBtnDisaTip", "Cancel", Color.black);

        // PORTATTRIBUTE has six slots, all filled, from 0 "LCP(Escon)" to 5 "External".
        PORTATTRIBUTE[0] = RJCom.getWinInf(rJDataBase, "Port", "PortLCP", "LCP(Escon)", Color.black);
        PORTATTRIBUTE[1] = RJCom.getWinInf(rJDataBase, "Port", "PortRCP", "RCP(Escon)", Color.black);
        PORTATTRIBUTE[2] = RJCom.getWinInf(rJDataBase, "Port", "PortTarget", "Target", Color.black);
        PORTATTRIBUTE[3] = RJCom.getWinInf(rJDataBase, "Port", "PortRCUTarget", "RCU Target", Color.black);
        PORTATTRIBUTE[4] = RJCom.getWinInf(rJDataBase, "Port", "PortInitiator", "Initiator", Color.black);
        PORTATTRIBUTE[5] = RJCom.getWinInf(rJDataBase, "Port", "PortExternal", "External", Color.black);

        // In each row, column 0 holds Enable or Disable and column 1 holds FC-AL or P-to-P. Even
        // rows are Enable and odd rows Disable, while rows 0 and 1 are FC-AL and rows 2 and 3 are
        // P-to-P. For example, row 3 gives "Disable" and "P-to-P". The digit at the end of each
        // key equals the row index.
        TOPLOGYDATA[0][0] = RJCom.getWinInf(rJDataBase, "Port", "PortTopEnable0", "Enable", Color.black);
        TOPLOGYDATA[0][1] = RJCom.getWinInf(rJDataBase, "Port", "PortTopFCAL0", "FC-AL", Color.black);
        TOPLOGYDATA[1][0] = RJCom.getWinInf(rJDataBase, "Port", "PortTopDisable1", "Disable", Color.black);
        TOPLOGYDATA[1][1] = RJCom.getWinInf(rJDataBase, "Port", "PortTopFCAL1", "FC-AL", Color.black);
        TOPLOGYDATA[2][0] = RJCom.getWinInf(rJDataBase, "Port", "PortTopEnable2", "Enable", Color.black);
        TOPLOGYDATA[2][1] = RJCom.getWinInf(rJDataBase, "Port", "PortTopPtoP2", "P-to-P", Color.black);
        TOPLOGYDATA[3][0] = RJCom.getWinInf(rJDataBase, "Port", "PortTopDisable3", "Disable", Color.black);
        TOPLOGYDATA[3][1] = RJCom.getWinInf(rJDataBase, "Port", "PortTopPtoP3", "P-to-P", Color.black);

        // Each port group text ends in a space, as in "Port Block-A ". Removing it changes the
        // text passed for all four groups.
        PORTGROUPNAME[0] = RJCom.getWinInf(rJDataBase, "Port", "PortGroupA", "Port Block-A ", Color.black);
        PORTGROUPNAME[1] = RJCom.getWinInf(rJDataBase, "Port", "PortGroupB", "Port Block-B ", Color.black);
        PORTGROUPNAME[2] = RJCom.getWinInf(rJDataBase, "Port", "PortGroupC", "Port Block-C ", Color.black);
        PORTGROUPNAME[3] = RJCom.getWinInf(rJDataBase, "Port", "PortGroupD", "Port Block-D ", Color.black);
    }
}
