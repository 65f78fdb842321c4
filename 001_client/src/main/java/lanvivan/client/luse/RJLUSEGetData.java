/*
 * Holds the text and color entries for a LUSE screen and its confirmation dialog, plus static
 * helpers that move LDEV rows between a free table model and an expanded table model. The
 * constructor fills either the main panel entries or the dialog entries, and getGuidance fills a
 * separate set of static entries. Some static fields are also written by the constructor, so each
 * instance built with panelcls 1 overwrites them for every reader. addLdev, deleteLdev,
 * addLdevVolCnb and delLdevVolCnb return 0 on success or a numeric code. addLdev validates through
 * chkLDEVLUSEEX, which orders entries with sortLdevData and classifies them with getLdevAttr,
 * while tblHeaderClicked and getCapaMB are standalone utilities.
 */
package lanvivan.client.luse;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.luse.data.RJLUSELDEVElement;
import lanvivan.serversx.data.RJiLDEVIndex;

public class RJLUSEGetData implements RJLUSEConstants{

    /**
     * Main screen entries, set only when the constructor receives panelcls 1; with any other value
     * they stay null.
     */
    public RJDataWndInf LUSEPANEL = null;
    public RJDataWndInf BASEPANEL = null;
    public RJDataWndInf TITLEPANEL = null;
    public RJDataWndInf TITLEMARK = null;
    public RJDataWndInf TITLE = null;
    public RJDataWndInf LDEVPANEL = null;
    public RJDataWndInf LDEVTITLEPANEL = null;
    public RJDataWndInf LDEVTITLE = null;
    public RJDataWndInf LDEVWKPANEL = null;
    public RJDataWndInf LDEVSCRLPANE = null;
    public RJDataWndInf LDEVTREE = null;
    public RJDataWndInf LDEVLISTSCRLPANE = null;
    public RJDataWndInf LDEVDETTBL = null;
    /**
     * Four menu entries at fixed indexes, filled by the constructor in the order of their Set,
     * Release, Reset and Detail default texts.
     */
    public RJDataWndInf[] LDEVTBLMENU = new RJDataWndInf[4];
    public RJDataWndInf MENU_PGLIST = null;
    public RJDataWndInf CAPAUNITPANEL = null;
    public RJDataWndInf GBBTN = null;
    public RJDataWndInf GBBTNBGCLR = null;
    public RJDataWndInf MBBTN = null;
    public RJDataWndInf MBBTNBGCLR = null;
    public RJDataWndInf CAPAUNIT = null;
    public RJDataWndInf SELLDEVNUMLBL = null;
    public RJDataWndInf SELECTED = null;
    public RJDataWndInf SELLDEVS = null;
    public RJDataWndInf SELLDEVNUM = null;

    public RJDataWndInf VOLUMECOUNTLABEL = null;

    public RJDataWndInf LUSEWKPANEL = null;
    public RJDataWndInf FREELDEVPANEL = null;
    public RJDataWndInf FREELDEVSCRLPANE = null;
    public RJDataWndInf FREELDEVTBL = null;
    public RJDataWndInf EXPLDEVPANEL = null;
    public RJDataWndInf EXPLDEVSCRLPANE = null;
    public RJDataWndInf EXPLDEVTBL = null;
    public RJDataWndInf EXPLDEVTITLEPANEL = null;
    public RJDataWndInf EXPLDEVTITLE = null;
    public RJDataWndInf SELLDEVPANEL1 = null;
    public RJDataWndInf SELLDEV = null;
    public RJDataWndInf FREETITLEPANEL = null;
    public RJDataWndInf FREETITLE = null;
    public RJDataWndInf SELLDEVPANEL2 = null;
    public RJDataWndInf SELLDEVCBBOX = null;
    public RJDataWndInf SELVOLCNTBBOX = null;
    public RJDataWndInf SELCUCBBOX = null;
    public RJDataWndInf EXPLDEVMSGBAR = null;
    public RJDataWndInf EXPSELLDEVNUM = null;
    public RJDataWndInf FREELDEVMSGBAR = null;
    public RJDataWndInf FREESELLDEVNUM = null;
    public RJDataWndInf LUSELDEVS = null;
    public RJDataWndInf LUSECAPACBBOX = null;
    public RJDataWndInf LDEVSIZE = null;
    public RJDataWndInf CAPABAR = null;
    public RJDataWndInf ADDLDEVBTN = null;
    public RJDataWndInf ADDLDEVBTNBGCLR = null;
    public RJDataWndInf DELLDEVBTN = null;
    public RJDataWndInf DELLDEVBTNBGCLR = null;
    public RJDataWndInf SETLDEVBTN = null;
    public RJDataWndInf SETLDEVBTNBGCLR = null;
    public RJDataWndInf APPLYBTN = null;
    public RJDataWndInf APPLYBTNBGCLR = null;
    public RJDataWndInf CANCELBTN = null;
    public RJDataWndInf CANCELBTNBGCLR = null;

    /**
     * Confirmation dialog entries, set only when the constructor receives a panelcls other than 1;
     * otherwise they stay null.
     */
    public RJDataWndInf CNFDLG = null;
    public RJDataWndInf CNFDLGMSG = null;
    public RJDataWndInf CNFDLGTBL = null;
    public RJDataWndInf CNFDLGOKBTN = null;
    public RJDataWndInf CNFDLGOKBTNBGCLR = null;
    public RJDataWndInf CNFDLGCANCELBTN = null;
    public RJDataWndInf CNFDLGCANCELBTNBGCLR = null;
    public RJDataWndInf CNFDLGTITLE = null;

    /**
     * Static entries shared by all instances; this group is filled only by getGuidance and stays
     * null until that runs.
     */
    public static RJDataWndInf LUSETREEROOT = null;
    public static RJDataWndInf LUSETREELDKC = null;
    public static RJDataWndInf LUSETREECU = null;
    public static RJDataWndInf LUSETOPLDEV = null;
    public static RJDataWndInf SELFREELDEV = null;

    /**
     * Column header entries filled by getGuidance, as are SELECTCOUNT, SELECTCU and SELECTLDKC;
     * CUPANEL, CUTITLE and LDKCTITLE in this group are instead written by the constructor.
     */
    public static RJDataWndInf LDEVTBLLDEV = null;
    public static RJDataWndInf LDEVTBLETYPE = null;
    public static RJDataWndInf LDEVTBLCAPA = null;
    public static RJDataWndInf LDEVTBLRAID = null;
    public static RJDataWndInf LDEVTBLPG = null;
    public static RJDataWndInf LDEVTBLPATHS = null;
    public static RJDataWndInf LDEVTBLHDDKind = null;
    public static RJDataWndInf LDEVTBLCLPR = null;
    public static RJDataWndInf SELECTCOUNT = null;
    public static RJDataWndInf CUPANEL = null;
    public static RJDataWndInf CUTITLE = null;
    public static RJDataWndInf SELECTCU = null;
    public static RJDataWndInf LDKCTITLE = null;
    public static RJDataWndInf SELECTLDKC = null;

    /**
     * These and the guard, cache mode and marker entries below are static but written by the
     * constructor when panelcls is 1, so the most recent such instance decides their values for
     * all readers.
     */
    public static RJDataWndInf UNIT_MB = null;
    public static RJDataWndInf UNIT_GB = null;

    public static RJDataWndInf LDEVTbGuard = null;
    public static RJDataWndInf READ_WRITE = null;
    public static RJDataWndInf PROTECT = null;
    public static RJDataWndInf READ_ONLY = null;
    public static RJDataWndInf S_READ_WRITE = null;
    public static RJDataWndInf S_PROTECT = null;
    public static RJDataWndInf S_READ_ONLY = null;
    public static RJDataWndInf Ex_MARK = null;
    public static RJDataWndInf Ex_RAID = null;
    public static RJDataWndInf LDEVTbCache = null;
    public static RJDataWndInf MODE_ENABLE = null;
    public static RJDataWndInf MODE_DISABLE = null;
    public static RJDataWndInf COMPOINTER = null;
    public static RJDataWndInf COMSPACE = null;
    public static RJDataWndInf LDEVTBLEXDEV = null;

    /**
     * Fills one of two disjoint groups: panelcls 1 loads the main screen entries, and any other
     * value loads only the CNFDLG entries. Each call passes RJCom.getWinInf a section name, a key,
     * a fallback text and a color; entries that only carry a color get the text "Don't set" as
     * their fallback.
     */
    public RJLUSEGetData(RJDataControl dc, int panelcls) {
        if(panelcls == 1){
            LUSEPANEL = RJCom.getWinInf(dc, "LUSE", "LUSEPanelBgClr", "Don't set", clrLightGray);
            BASEPANEL = RJCom.getWinInf(dc, "LUSE", "BASEPanelBgClr", "Don't set", clrLightGray);
            TITLEPANEL = RJCom.getWinInf(dc, "LUSE", "TitlePanelBgClr", "Don't set", clrLightGray);
            TITLEMARK = RJCom.getWinInf(dc, "LUSE", "TitleMarkBgClr", "Don't set", clrEspBlue1);
            TITLE = RJCom.getWinInf(dc, "LUSE", "Title", "LUSE", clrBlack);

            LDEVPANEL = RJCom.getWinInf(dc, "LUSE", "LDEVPanelBgClr", "Don't set", clrLightGray);
            LDEVTITLEPANEL = RJCom.getWinInf(dc, "LUSE", "LDEVTitlePanelBgClr", "Don't set", clrEspBlue1);
            LDEVTITLE = RJCom.getWinInf(dc, "LUSE", "LDEVTitle", "LDEV Information", clrWhite);
            LDEVWKPANEL = RJCom.getWinInf(dc, "LUSE", "LDEVWk1PanelBgClr", "Don't set", clrEspBlue2);
            LDEVSCRLPANE = RJCom.getWinInf(dc, "LUSE", "LDEVTreeScrlPaneBgClr", "Don't set", clrWhite);
            LDEVTREE = RJCom.getWinInf(dc, "LUSE", "LDEVTreeBgclr", "Don't set", clrWhite);
            LDEVLISTSCRLPANE = RJCom.getWinInf(dc, "LUSE", "LDEVListScrlPanebgClr", "Don't set", clrWhite);
            LDEVDETTBL = RJCom.getWinInf(dc, "LUSE", "LDEVDetTblBgClr", "Don't set", clrWhite);
            LDEVTBLMENU[0] = RJCom.getWinInf(dc, "LUSE", "LDEVTblMenuSet", "Set LUSE Volume", clrBlack);
            LDEVTBLMENU[1] = RJCom.getWinInf(dc, "LUSE", "LDEVTblMenuRelease", "Release LUSE Volume", clrBlack);
            LDEVTBLMENU[2] = RJCom.getWinInf(dc, "LUSE", "LDEVTblMenuReset", "Reset Selected Volume", clrBlack);
            LDEVTBLMENU[3] = RJCom.getWinInf(dc, "LUSE", "LDEVTblMenuDetail", "LUSE Detail", clrBlack);
            MENU_PGLIST = RJCom.getWinInf(dc, "LUSE", "LDEVTblMenuPGList", "RAID Concatenation", clrBlack);
            CAPAUNITPANEL = RJCom.getWinInf(dc, "LUSE", "CapaUnitPanelBgClr", "Don't set", clrEspBlue2);
            GBBTN = RJCom.getWinInf(dc, "LUSE", "GBBtn", "GB", clrBlack);
            GBBTNBGCLR = RJCom.getWinInf(dc, "LUSE", "GBBtnBgClr", "Don't set", clrEspBlue2);
            MBBTN = RJCom.getWinInf(dc, "LUSE", "MGBtn", "MB", clrBlack);
            MBBTNBGCLR = RJCom.getWinInf(dc, "LUSE", "MBBtnBgClr", "Don't set", clrEspBlue2);
            CAPAUNIT = RJCom.getWinInf(dc, "LUSE", "CapaUnit", " Capacity Unit ", clrBlack);
            SELLDEVNUMLBL = RJCom.getWinInf(dc, "LUSE", "SelLdevNumLbl", "Select a LDEV(s)" , clrBlack);
            SELECTED = RJCom.getWinInf(dc, "LUSE", "Selected", "Selected" , clrBlack);
            SELLDEVS = RJCom.getWinInf(dc, "LUSE", "Ldevs", "LDEVs" , clrBlack);
            SELLDEVNUM = RJCom.getWinInf(dc, "LUSE", "SelLdevNum", "Don't set" , clrBlack);
            LUSEWKPANEL = RJCom.getWinInf(dc, "LUSE", "LUSEWkPanelBgClr", "Don't set", clrLightGray);
            FREELDEVPANEL = RJCom.getWinInf(dc, "LUSE", "FreeLdevPanelBgClr", "Don't set", clrEspBlue2);
            FREELDEVSCRLPANE = RJCom.getWinInf(dc, "LUSE", "FreeLdevScrlPaneBgClr", "Don't set", clrWhite);
            FREELDEVTBL = RJCom.getWinInf(dc, "LUSE", "FreeLdevTblBgClr", "Don't set", clrWhite);
            EXPLDEVPANEL = RJCom.getWinInf(dc, "LUSE", "ExpLdevPanelBgClr", "Don't set", clrEspBlue2);
            EXPLDEVSCRLPANE = RJCom.getWinInf(dc, "LUSE", "ExpLdevScrlPaneBgClr", "Don't set", clrWhite);
            EXPLDEVTBL = RJCom.getWinInf(dc, "LUSE", "ExpLdevTblBgClr", "Don't set", clrWhite);
            EXPLDEVTITLEPANEL = RJCom.getWinInf(dc, "LUSE", "ExpLdevTitlePanel1BgClr", "Don't set", clrEspBlue1);
            EXPLDEVTITLE = RJCom.getWinInf(dc, "LUSE", "ExpLdevTitle", "Expanded LDEVs", clrWhite);
            SELLDEVPANEL1 = RJCom.getWinInf(dc, "LUSE", "SelLdevPanelBgClr", "Don't set", clrEspBlue1);
            SELLDEV = RJCom.getWinInf(dc, "LUSE", "SelLdev", "Select a LDEV", clrWhite);
            FREETITLEPANEL = RJCom.getWinInf(dc, "LUSE", "FreeTitlePanelBgClr", "Don't set", clrEspBlue1);
            FREETITLE = RJCom.getWinInf(dc, "LUSE", "FreeTitle", "Free LDEVs", clrWhite);
            SELLDEVPANEL2 = RJCom.getWinInf(dc, "LUSE", "SelLdevPanel2BgClr", "Don't set", clrEspBlue2);
            SELLDEVCBBOX = RJCom.getWinInf(dc, "LUSE", "SelLdevCbBoxBgClr", "Don't set", clrWhite);
            SELVOLCNTBBOX = RJCom.getWinInf(dc, "LUSE", "SelVolCntCbBoxBgClr", "Don't set", clrWhite);
            CUPANEL = RJCom.getWinInf(dc, "LUSE", "CUPanelBgClr", "Don't set", clrEspBlue2);
            CUTITLE = RJCom.getWinInf(dc, "LUSE", "CUTitle", "CU", clrBlack);
            SELCUCBBOX = RJCom.getWinInf(dc, "LUSE", "SelCUCbBoxBgClr", "Don't set", clrWhite);
            LDKCTITLE = RJCom.getWinInf(dc, "LUSE", "LDKCTitle", "LDKC", clrBlack);
            LUSELDEVS = RJCom.getWinInf(dc, "LUSE", "LUSELdevs", "Number of LDEVs" , clrBlack);
            LUSECAPACBBOX = RJCom.getWinInf(dc, "LUSE", "LuseCapaCbBoxBgClr", "Don't set", clrLightGray );
            LDEVSIZE = RJCom.getWinInf(dc, "LUSE", "LDEVSize", "Don't set", clrBlack);
            CAPABAR = RJCom.getWinInf(dc, "LUSE", "CapaBarBgClr", "Don't set", clrLightGray);
            ADDLDEVBTN = RJCom.getWinInf(dc, "LUSE", "AddLdevBtn", "Add", clrBlack);
            ADDLDEVBTNBGCLR = RJCom.getWinInf(dc, "LUSE", "AddLdevBtnBgClr", "Don't set", clrLightGray);
            DELLDEVBTN = RJCom.getWinInf(dc, "LUSE", "DelLdevBtn", "Delete", clrBlack);
            DELLDEVBTNBGCLR = RJCom.getWinInf(dc, "LUSE", "DelLdevBtnBgClr", "Don't set", clrLightGray);
            SETLDEVBTN = RJCom.getWinInf(dc, "LUSE", "SetBtn", "Set", clrBlack);
            SETLDEVBTNBGCLR = RJCom.getWinInf(dc, "LUSE", "SetBtnBgClr", "Don't set", clrLightGray);
            APPLYBTN = RJCom.getWinInf(dc, "LUSE", "ApplyBtn", "Apply", clrBlack);
            APPLYBTNBGCLR = RJCom.getWinInf(dc, "LUSE", "ApplyBtnBgClr", "Don't set", clrLightGray);
            CANCELBTN = RJCom.getWinInf(dc, "LUSE", "CancelBtn", "Cancel", clrBlack);
            CANCELBTNBGCLR = RJCom.getWinInf(dc, "LUSE", "CancelBtnBgClr", "Don't set", clrLightGray);
            EXPLDEVMSGBAR = RJCom.getWinInf(dc, "LUSE", "ExpLdevMsgBar", "Don't set", clrWhite);
            EXPSELLDEVNUM = RJCom.getWinInf(dc, "LUSE", "ExpSelLdevNum", "Don't set", clrBlack);
            FREELDEVMSGBAR = RJCom.getWinInf(dc, "LUSE", "FreeLdevMsgBar", "Don't set", clrWhite);
            FREESELLDEVNUM = RJCom.getWinInf(dc, "LUSE", "FreeSelLdevNum", "Don't set", clrBlack);

            VOLUMECOUNTLABEL = RJCom.getWinInf(dc, "LUSE", "VolumeCountLabel", "Volume Count", clrBlack);

            // The unit labels are looked up in the COMMON section rather than LUSE, unlike the
            // neighbouring entries.
            UNIT_MB = RJCom.getWinInf(dc, "COMMON", "UNIT_MB" ,"MB", clrBlack);
            UNIT_GB = RJCom.getWinInf(dc, "COMMON", "UNIT_GB" ,"GB", clrBlack);

            LDEVTbGuard = RJCom.getWinInf(dc, "LUSE", "LDEVTbGuard", "Guard Attribute", clrBlack);
            READ_WRITE = RJCom.getWinInf(dc, "LUSE", "READ_WRITE", "Read/Write", clrBlack);
            PROTECT = RJCom.getWinInf(dc, "LUSE", "PROTECT", "Protect", clrBlack);
            READ_ONLY = RJCom.getWinInf(dc, "LUSE", "READ_ONLY", "Read Only", clrBlack);
            S_READ_WRITE = RJCom.getWinInf(dc, "LUSE", "S_READ_WRITE", "Read/Write(S-VOL Disable)", clrBlack);
            S_PROTECT = RJCom.getWinInf(dc, "LUSE", "S_PROTECT", "Protect(S-VOL Disable)", clrBlack);
            S_READ_ONLY = RJCom.getWinInf(dc, "LUSE", "S_READ_ONLY", "Read Only(S-VOL Disable)", clrBlack);
            Ex_MARK = RJCom.getWinInf(dc, "LUSE", "Ex_MARK", " #", clrBlack);
            Ex_RAID = RJCom.getWinInf(dc, "LUSE", "Ex_RAID", "-", clrBlack);
            LDEVTbCache = RJCom.getWinInf(dc, "LUSE", "LDEVTbCache", "Cache Mode", clrBlack);
            MODE_ENABLE = RJCom.getWinInf(dc, "LUSE", "MODE_ENABLE", "Enable", clrBlack);
            MODE_DISABLE = RJCom.getWinInf(dc, "LUSE", "MODE_DISABLE", "Disable", clrBlack);
            COMPOINTER = RJCom.getWinInf(dc, "LUSE", "COMPOINTER", "*", clrBlack);
            COMSPACE = RJCom.getWinInf(dc, "LUSE", "COMSPACE", " ", clrBlack);

            LDEVTBLEXDEV = RJCom.getWinInf(dc, "LUSE", "LUSETBLEXDEV", "Ex-Dev. Info.", clrBlack);
        }else{
            // The dialog color is also read from the COMMON section; the remaining dialog entries
            // use LUSE keys.
            CNFDLG = RJCom.getWinInf(dc, "COMMON", "COMMON_DLG_COLOR", "Don't set", clrLightGray);
            CNFDLGMSG = RJCom.getWinInf(dc, "LUSE", "CnfDlgMsgFgClr", "Don't set", clrBlack);
            CNFDLGTBL = RJCom.getWinInf(dc, "LUSE", "CnfDlgTblBgClr", "Don't set", clrWhite);
            CNFDLGOKBTN = RJCom.getWinInf(dc, "LUSE", "CnfDlgOKBtn", "OK", clrBlack);
            CNFDLGOKBTNBGCLR = RJCom.getWinInf(dc, "LUSE", "CnfDlgOKBtnBgClr", "Don't set", clrLightGray);
            CNFDLGCANCELBTN = RJCom.getWinInf(dc, "LUSE", "CnfDlgCancelBtn", "Cancel", clrBlack);
            CNFDLGCANCELBTNBGCLR = RJCom.getWinInf(dc, "LUSE", "CnfDlgCancelBtnBgClr", "Don't set", clrLightGray);
            CNFDLGTITLE = RJCom.getWinInf(dc, "LUSE", "CnfDlgTitle", "Confirmation", clrBlack);
        }
    }

    /**
     * Fills the static tree labels, column headers and selection prompts, each with black as the
     * color argument. Code that reads these fields must call this first, because no constructor
     * assigns them and they start null.
     */
    public static void getGuidance(RJDataControl dc) {
        String nds = "Don't set";

        Color fgcolor = java.awt.Color.black;
        Color bgcolor = java.awt.Color.white;
        Color lcolor = java.awt.Color.lightGray;
        Color bdcolor = new java.awt.Color(0, 0, 153);
        Color selcolor = new java.awt.Color(153, 153, 255);
        LUSETREEROOT = RJCom.getWinInf(dc, "LUSE", "LUSETreeRoot", "LDEV", fgcolor);
        LUSETREELDKC = RJCom.getWinInf(dc, "LUSE", "LUSETreeLDKC", "LDKC ", fgcolor);
        LUSETREECU = RJCom.getWinInf(dc, "LUSE", "LUSETreeCU", "CU ", fgcolor);
        LUSETOPLDEV = RJCom.getWinInf(dc, "LUSE", "LUSETopLDEV", " [Top]", fgcolor);
        SELFREELDEV = RJCom.getWinInf(dc, "LUSE", "SelFreeLdevStr", "Select a Free LDEV", fgcolor);

        LDEVTBLLDEV = RJCom.getWinInf(dc, "LUSE", "LDEVTblLDEV", "LDKC:CU:LDEV", fgcolor);
        LDEVTBLETYPE = RJCom.getWinInf(dc, "LUSE", "LDEVTblEType", "Emulation", fgcolor);
        LDEVTBLCAPA = RJCom.getWinInf(dc, "LUSE", "LDEVTblCapa", "Capacity", fgcolor);
        LDEVTBLRAID = RJCom.getWinInf(dc, "LUSE", "LDEVTblRAID", "RAID", fgcolor);
        LDEVTBLPG = RJCom.getWinInf(dc, "LUSE", "LDEVTblPG", "PG", fgcolor);
        LDEVTBLPATHS = RJCom.getWinInf(dc, "LUSE", "LDEVTblPaths", "Paths", fgcolor);
        LDEVTBLHDDKind = RJCom.getWinInf(dc, "LUSE", "LDEVTBLHDDKind", "HDD Type", fgcolor);
        LDEVTBLCLPR = RJCom.getWinInf(dc, "LUSE", "LDEVTblCLPR", "CLPR", fgcolor);
        SELECTCOUNT = RJCom.getWinInf(dc, "LUSE", "SelectCount", "Select Count", fgcolor);
        SELECTCU = RJCom.getWinInf(dc, "LUSE", "SelectCU", "Select CU", fgcolor);
        SELECTLDKC = RJCom.getWinInf(dc, "LUSE", "SelectLDKC", "Select LDKC", fgcolor);
    }

    /**
     * Returns the attribute code of the LDEV.
     *
     * @return int
     * @param ldev RJLUSELDEVElement
     */
    public static int getLdevAttr(RJLUSELDEVElement ldev) {
        int ret = 0;
        // Checks run in priority order: a command device yields 9 whatever its other fields hold,
        // and nonzero volume info yields 10 before the LUSE count is looked at.
        if (ldev.isCmdDev()) {
            ret = 9;
        } else if (ldev.getVolumeInfo() != 0) {
            ret = 10;
        } else if (ldev.getLUSECount() > 1) {
            if (ldev.getLUPathCnt() > 0) {
                ret = 6;
            } else {
                ret = 5;
            }
        } else {
            // A single LDEV gives 3 when it has at least one path, otherwise 2.
            if (ldev.getLUPathCnt() > 0) {
                ret = 3;
            } else {
                ret = 2;
            }
        }
        return ret;
    }

    /**
     * selected the LDEVs are added to Expanded LDEVs table
     *
     * @return int
     * @param freeltme free LDEVs table model
     * @param exptme expanded LDEVs table model
     */
    public static int addLdev(RJaTableDataModel freeltme, RJaTableDataModel exptme) {
        int ret = 0;
        int removecnt = 0;
        int[] rows = freeltme.getSelectedRows();
        int selcnt = rows.length;
        ArrayList luseldev = new ArrayList();
        // The cap of 36 counts table rows only; a composite row counts once here, while
        // chkLDEVLUSEEX later counts its member LDEVs against the same limit.
        if (selcnt + exptme.getRowCount() <= 36) {
            // The candidate list holds the current expanded rows followed by the selected free
            // rows; it is local, so the in-place sort inside chkLDEVLUSEEX does not reorder either
            // table.
            Enumeration enu = exptme.elements();
            while (enu.hasMoreElements()) {
                RJaDataModelEntry ent = (RJaDataModelEntry) enu.nextElement();
                RJLUSELDEVElement ldev = (RJLUSELDEVElement) ent.get(
                        "LDEV");
                luseldev.add(ldev);
            }

            for (int i = 0; i < selcnt; i++) {
                RJaDataModelEntry ent = freeltme.getRow(rows[i]);
                RJLUSELDEVElement ldev = (RJLUSELDEVElement) ent.get(
                        "LDEV");
                luseldev.add(ldev);
            }

            // The whole candidate set is validated before any row moves, so a nonzero code leaves
            // both tables unchanged.
            int ckretchk = chkLDEVLUSEEX(luseldev);
            if (ckretchk == 0) {
                // With nothing selected the check above still runs over the existing expanded
                // rows, and a failing check code is returned in preference to 5050.
                if (selcnt > 0) {
                    for (int i = 0; i < selcnt; i++) {
                        // Each removal shifts later rows up by one, so subtracting removecnt
                        // relies on rows being in ascending order; for selected rows {2, 5, 7} the
                        // removals hit indexes 2, 4 and 5.
                        RJaDataModelEntry ent = freeltme.getRow(rows[i] -
                                removecnt);
                        RJLUSELDEVElement ldev = (RJLUSELDEVElement) ent.get(
                                "LDEV");
                        ((RJLUSEExpTableModel) exptme).addRow(ldev);
                        // The cast above requires exptme to be an RJLUSEExpTableModel, otherwise a
                        // ClassCastException is thrown after earlier rows have already moved.
                        freeltme.remove(rows[i] - removecnt);
                        removecnt++;
                    }
                } else {
                    ret = 5050;
                }
            } else {
                ret = ckretchk;
            }
        } else {
            ret = 5054;
        }
        return ret;
    }

    /**
     * seleced LDEVs are removed from Expanded LDEVs table
     *
     * @return int
     * @param freeltme free LDEVs table model
     * @param exptme expanded LDEVs table model
     * @param cu java.lang.String
     * @param guardOption int
     */
    public static int deleteLdev(RJLUSEFreeTableModel freeltme,
                                 RJLUSEExpTableModel exptme, String cu,
                                 int guardOption) {
        int ret = 0;
        int removecnt = 0;
        int[] rows = exptme.getSelectedRows();
        int selcnt = rows.length;
        // No selection returns 5050 without touching either table.
        if (selcnt > 0) {
            // Removing every expanded row is refused with 5051, so at least one row always remains
            // in the expanded table.
            if (exptme.getRowCount() != selcnt) {
                for (int i = 0; i < selcnt; i++) {
                    // Same index shift as in addLdev: each earlier removal moves the following
                    // selected rows up by one, which assumes ascending row order.
                    RJaDataModelEntry ent = exptme.getRow(rows[i] - removecnt);
                    RJLUSELDEVElement ldev = (RJLUSELDEVElement) ent.get(
                            "LDEV");
                    // Returned LDEVs are appended to the free table with the caller's guardOption.
                    freeltme.addRow(ldev, guardOption);
                    exptme.remove(rows[i] - removecnt);
                    removecnt++;
                }
            } else {
                ret = 5051;
            }
        } else {
            ret = 5050;
        }
        return ret;
    }

    /**
     * Sorts the list in place into ascending hashCode order with an exchange sort: for each
     * position i, every later element with a smaller hash is swapped into i, so after pass i the
     * smallest remaining hash sits there. With hashes [5, 3, 4], pass 0 swaps 5 and 3 giving [3,
     * 5, 4], and pass 1 swaps 5 and 4 giving [3, 4, 5]. Cost grows with the square of the list
     * size.
     */
    public static void sortLdevData(ArrayList ldevlist) {
        int cnt = ldevlist.size();
        for (int i = 0; i < cnt; i++) {
            for (int j = i + 1; j < cnt; j++) {
                // Both elements are reread on each inner step because an earlier swap may have
                // changed what sits at i.
                RJLUSELDEVElement beldev = (RJLUSELDEVElement) ldevlist.get(i);
                RJLUSELDEVElement aldev = (RJLUSELDEVElement) ldevlist.get(j);
                int bsi = beldev.hashCode();
                int asi = aldev.hashCode();

                if (bsi > asi) {
                    ldevlist.set(i, aldev);
                    ldevlist.set(j, beldev);
                }
            }
        }
    }

    public static void tblHeaderClicked(MouseEvent e) {
        int li_clicks;
        int li_col;
        int x = e.getX();
        int y = e.getY();
        JTableHeader header = (JTableHeader) e.getSource();
        JTable table = header.getTable();

        TableColumnModel columnModel = table.getColumnModel();
        // The pixel x is mapped to a view column and then to the model column, so sorting targets
        // the right data even after columns are reordered by dragging.
        int viewColumn = columnModel.getColumnIndexAtX(x);
        int column = table.convertColumnIndexToModel(viewColumn);
        //  Get the number of mouse clicks.
        li_clicks = e.getClickCount();
        // getColumnIndexAtX gives -1 when x lies outside every column, and
        // convertColumnIndexToModel passes negative indexes through unchanged, so -1 here marks a
        // click past the last column.
        li_col = column;
        //  If clicked once on a valid column...
        if (li_clicks == 1 && li_col != -1) {
            //  sort the table.
            RJComTableSorterEx sorter = new RJComTableSorterEx(table, true);
            // A new sorter is built on every qualifying click and sorts by the model column index,
            // not the view index.
            sorter.Sort(li_col);
        }
    }

    /**
     * Cuts the string from RJComUty.ktoMSlong at its first '.', dropping any fraction without
     * rounding: "1234.9" becomes "1234". A string with no dot is returned as is.
     */
    public static String getCapaMB(long li_size){
        String str_Size = RJComUty.ktoMSlong(li_size);
        int lastp = str_Size.indexOf('.');
        int len = str_Size.length();
        StringBuffer sb_Size = new StringBuffer(str_Size);
        if(lastp >= 0)sb_Size.delete(lastp, len);
        return sb_Size.toString();
    }

    public static int addLdevVolCnb(RJaTableDataModel freeltme,
                                    RJaTableDataModel exptme,
                                    int volIndex) {
        int ret = 0;
        // addcnt is how many rows the expanded table must gain to hold volIndex rows, so the limit
        // check below reduces to volIndex <= 36, else 5054.
        int addcnt = volIndex - exptme.getRowCount();
        if (addcnt + exptme.getRowCount() <= 36) {
            // When volIndex is below the current row count addcnt is negative, nothing changes and
            // 0 is returned; an empty free table likewise changes nothing.
            if (volIndex - exptme.getRowCount() > -1 && freeltme.getRowCount() > 0) {
                RJLUSELDEVElement ldevselele = null;
                // rowCount persists across the outer loop, so each search resumes after the
                // previously picked row and no free row is added twice; only rows whose LUSE count
                // is exactly 1 qualify.
                int rowCount = 0;
                // add the next free LDEVs that are not LUSE volumes
                for (int i = 0; i < addcnt; i++) {
                    boolean orgf = true;
                    while (orgf) {
                        ldevselele = (RJLUSELDEVElement) freeltme.
                                getRow(rowCount).get("LDEV");
                        if (ldevselele.getLUSECount() == 1) {
                            orgf = false;
                        }
                        rowCount++;
                    }
                    ((RJLUSEExpTableModel) exptme).addRow(ldevselele);
                }
                // remove the same number of non-LUSE LDEVs from the free table
                for (int i = 0; i < addcnt; i++) {
                    boolean orgf = true;
                    // removeRow restarts at 0 each time, so each removal takes the earliest
                    // remaining qualifying row, matching the order of the additions. Example: LUSE
                    // counts [3, 1, 1] with addcnt 2 add rows 1 and 2; the removals then take
                    // index 1 and then index 1 again, which by then holds the original row 2.
                    int removeRow = 0;
                    while (orgf) {
                        if (((RJLUSELDEVElement) freeltme.getRow(removeRow).
                                get("LDEV")).getLUSECount() == 1) {
                            orgf = false;
                        } else {
                            removeRow++;
                        }
                    }
                    freeltme.remove(removeRow);
                }
            }
        } else {
            ret = 5054;
        }
        return ret;
    }

    public static int delLdevVolCnb(RJaTableDataModel freeltme,
                                    RJaTableDataModel exptme, int volIndex,
                                    String cu, int guardOption) {
        int ret = 0;
        // selcnt is how many trailing rows must go to leave volIndex rows; zero or negative means
        // the table is already at or below the target, and 0 is returned with no change.
        int selcnt = (exptme.getRowCount() - volIndex);
        // cu is parsed as hexadecimal before any other check, so a non-hex value throws
        // NumberFormatException even when nothing would be removed; "1A" gives 26.
        int cuint = Integer.parseInt(cu, 16);
        if (selcnt > 0) {
            // selcnt equal to the row count means volIndex is 0; emptying the expanded table is
            // refused with 5051.
            if (exptme.getRowCount() != selcnt) {
                // remove rows from volIndex until only volIndex rows remain
                while (volIndex != exptme.getRowCount()) {
                    // Rows are always taken at index volIndex, since each removal shifts the next
                    // trailing row into that slot: with 5 rows and volIndex 3, index 3 is removed
                    // twice.
                    RJaDataModelEntry ent = exptme.getRow(volIndex);
                    RJLUSELDEVElement ldev = (RJLUSELDEVElement) ent.get(
                            "LDEV");
                    // Only LDEVs whose CU equals the parsed cu return to the free table; the rest
                    // leave the expanded table without being added anywhere.
                    if (ldev.getCU() == cuint) {
                        ((RJLUSEFreeTableModel) freeltme).addRow(ldev, guardOption);
                    }
                    exptme.remove(volIndex);
                }
            } else {
                ret = 5051;
            }
        }
        return ret;
    }

    /**
     * Check LDEVs for LUSE_EX
     *
     * @param ldevlist List
     * @return int
     */
    public static int chkLDEVLUSEEX(ArrayList ldevlist) {
        int retstr = 0;
        ArrayList copyldev = new ArrayList();
        // The caller's list is sorted in place by hashCode before checking, so the caller sees the
        // new order afterwards.
        sortLdevData(ldevlist);
        RJLUSELDEVElement oldev = null;
        long ldevcnt = 0;
        long totalsize = 0;
        // copyldev accumulates the RJiLDEVIndex of every element seen so far, including each
        // member of composite volumes.
        ArrayList copyOldevs = null;
        for (int l = 0; l < ldevlist.size(); l++) {
            oldev = (RJLUSELDEVElement) ldevlist.get(l);
            // Every index collected so far must have a hashCode strictly below the current
            // element's; an equal or higher one returns 5056 at once, so duplicates fail too. The
            // first element never fails here, since nothing has been collected yet.
            for (int s = 0; s < copyldev.size(); s++) {
                RJiLDEVIndex ocldev = (RJiLDEVIndex) copyldev.get(s);
                if (ocldev.hashCode() >= oldev.hashCode()) {
                    retstr = 5056;
                    return retstr;
                }
            }
            // Codes 5 and 6 from getLdevAttr mark composite volumes, whose member indexes from
            // getLUSELDEVElement are all collected and each counted; any other element adds its
            // own index and counts as 1.
            int oca = getLdevAttr(oldev);
            if ((oca == 6) ||
                (oca == 5)) {
                copyOldevs = oldev.getLUSELDEVElement();
                for (int e = 0; e < copyOldevs.size(); e++) {
                    RJiLDEVIndex cldev = (RJiLDEVIndex) copyOldevs.get(e);
                    copyldev.add(cldev);
                    ldevcnt++;
                }
            } else {
                copyldev.add(oldev.getObjldevIndex());
                ldevcnt++;
            }
            // totalsize adds getLUSESize once per list element, not once per member index.
            totalsize += oldev.getLUSESize();
        }

        // The count limit applies to member LDEVs: 29 single rows plus one composite row with 8
        // members count as 37 and fail with 5054.
        if (ldevcnt > 36) {
            retstr = 5054;
        }
        // Checked after the count limit, so when both limits are exceeded 5055 is the code
        // returned.
        if (totalsize > 64424505600L) {
            retstr = 5055;
        }

        return retstr;
    }

}
