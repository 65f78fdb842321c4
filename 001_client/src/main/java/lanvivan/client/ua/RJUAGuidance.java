/*
 * Loads the texts and colours of the "UA" window through RJCom.getWinInf and keeps them in fields
 * for the UA panel and its dialogs. The constructor fills only the two border entries of its own
 * instance. The static getGuidance fills all the shared static entries, which stay null until it
 * runs, so it must be called before code such as RJUADefPanel.jbInit reads RJUAGuidance.TITLE or
 * COMclrLightGray. Each call replaces the static entries for every user of the class, and each
 * lookup is given a fallback text and colour for a missing entry.
 */
package lanvivan.client.ua;

import java.awt.Color;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * ユーザ認証(UA)画面のガイダンス (文字列と配色)
 * 項目は "UA" ウィンドウから読む。未設定の項目は項目名を表示する。
 */
public class RJUAGuidance
{
    /**
     * variables for the border of the tab
     */
    public RJDataWndInf BORDARTITLE = null;
    /**
     * Filled by the constructor; like the colour entries, it gets "Don't set" as its fallback
     * text.
     */
    public RJDataWndInf BORDARBG = null;

    /**
     * colors shared by the panel and its dialogs
     */
    public static RJDataWndInf COMclrBlack = null;
    /**
     * RJUADefPanel paints its section title bars with this entry's colour, under white text.
     */
    public static RJDataWndInf COMclrEspBlue1 = null;
    public static RJDataWndInf COMclrEspBlue2 = null;
    public static RJDataWndInf COMclrEspBlue3 = null;
    /**
     * RJUADefPanel uses this entry's colour as its own background.
     */
    public static RJDataWndInf COMclrLightGray = null;
    /**
     * Falls back to RGB (212, 208, 200).
     */
    public static RJDataWndInf COMclrNewGray = null;

    /**
     * texts of the panel and its dialogs
     */
    public static RJDataWndInf COM_ENABLE = null;
    /**
     * From here on, each text entry falls back to its own key as text, so a missing entry shows
     * its key on screen.
     */
    public static RJDataWndInf COM_DISABLE = null;
    public static RJDataWndInf DEF_SET = null;
    public static RJDataWndInf FCSWHSET = null;
    /**
     * RJUADefPanel reads none of the PODLG_, POSETDLG_ or UADLG_ entries.
     */
    public static RJDataWndInf PODLG_HELP2_1 = null;
    public static RJDataWndInf PODLG_PORTNAMELABEL = null;
    public static RJDataWndInf POSETDLG_FREQUENCY_HELP1 = null;
    public static RJDataWndInf POSETDLG_FREQUENCY_HELP2 = null;
    public static RJDataWndInf POSETDLG_FREQUENCY_TITLE = null;
    public static RJDataWndInf POSETDLG_INTARVAL_HELP1 = null;
    public static RJDataWndInf POSETDLG_INTARVAL_HELP2 = null;
    public static RJDataWndInf POSETDLG_INTARVAL_TITLE = null;
    public static RJDataWndInf POSETDLG_TIMEOUT_HELP1 = null;
    public static RJDataWndInf POSETDLG_TIMEOUT_HELP2 = null;
    public static RJDataWndInf POSETDLG_TIMEOUT_TITLE = null;
    public static RJDataWndInf POSETDLG_TITLELABEL = null;
    public static RJDataWndInf UADLG_CANCEL = null;
    public static RJDataWndInf UADLG_CANCEL_TOOL = null;
    public static RJDataWndInf UADLG_COMB_SELECT = null;
    public static RJDataWndInf UADLG_COMB_SELECT_GP = null;
    public static RJDataWndInf UADLG_GROUPNAMELABEL = null;
    public static RJDataWndInf UADLG_HEAD_TITLE = null;
    public static RJDataWndInf UADLG_HELP1_1 = null;
    public static RJDataWndInf UADLG_HELP1_2 = null;
    public static RJDataWndInf UADLG_HELP2_1 = null;
    public static RJDataWndInf UADLG_HELP2_2 = null;
    public static RJDataWndInf UADLG_HELP2_2_FB = null;
    public static RJDataWndInf UADLG_HELP3_1 = null;
    public static RJDataWndInf UADLG_HELP3_2 = null;
    public static RJDataWndInf UADLG_OK = null;
    public static RJDataWndInf UADLG_OK_TOOL = null;
    public static RJDataWndInf UADLG_PROTCOLLABEL = null;
    public static RJDataWndInf UADLG_RESECRETLABEL = null;
    public static RJDataWndInf UADLG_SECRETLABEL = null;
    public static RJDataWndInf UADLG_TARGETNAMELABEL = null;
    public static RJDataWndInf UADLG_TITLELABEL_ADD = null;
    public static RJDataWndInf UADLG_TITLELABEL_CHANGE = null;
    public static RJDataWndInf UADLG_TITLELABEL_SPECITH = null;
    public static RJDataWndInf UADLG_USERLABEL = null;
    /**
     * TITLE heads the RJUADefPanel tab in its title font.
     */
    public static RJDataWndInf TITLE = null;
    /**
     * TREE_ROOT labels the root node, both in the placeholder tree that jbInit builds and in each
     * tree that setTreeData rebuilds.
     */
    public static RJDataWndInf TREE_ROOT = null;
    /**
     * The four _TITLE entries below label the section bars: ports and fabric switches on the upper
     * row, targets and hosts on the lower row.
     */
    public static RJDataWndInf PORT_TITLE = null;
    public static RJDataWndInf TARGET_TITLE = null;
    public static RJDataWndInf HOST_TITLE = null;
    public static RJDataWndInf FCS_TITLE = null;
    /**
     * PORTTBL_ entries are the five column headers of the port table, in this order, matched with
     * the PORT_COLUMN_SIZE widths.
     */
    public static RJDataWndInf PORTTBL_PORT = null;
    public static RJDataWndInf PORTTBL_TIMEOUT = null;
    public static RJDataWndInf PORTTBL_INTERVAL = null;
    public static RJDataWndInf PORTTBL_FREQUENCY = null;
    public static RJDataWndInf PORTTBL_USER = null;
    /**
     * TARGETTBL_ headers label the target table: number, name, switch and user.
     */
    public static RJDataWndInf TARGETTBL_NO = null;
    public static RJDataWndInf TARGETTBL_NAME = null;
    public static RJDataWndInf TARGETTBL_SWITCH = null;
    public static RJDataWndInf TARGETTBL_USER = null;
    /**
     * HOSTTBL_ headers label the host rows: target name, user and protocol.
     */
    public static RJDataWndInf HOSTTBL_NAME = null;
    public static RJDataWndInf HOSTTBL_USER = null;
    public static RJDataWndInf HOSTTBL_PROTOCOL = null;
    /**
     * FCSTBL_ headers label the port name, then the switch, mode and user taken from its FCSInf.
     */
    public static RJDataWndInf FCSTBL_PORT = null;
    public static RJDataWndInf FCSTBL_SWITCH = null;
    public static RJDataWndInf FCSTBL_MODE = null;
    public static RJDataWndInf FCSTBL_USER = null;
    /**
     * MENU_ texts label the table popup menus: SETPORT and DEFUSER on the port table, FCSUSER on
     * the fabric switch table, TARGETUSER on the target table, and ADDHOST, CHGHOST and DELHOST on
     * the host table.
     */
    public static RJDataWndInf MENU_SETPORT = null;
    public static RJDataWndInf MENU_DEFUSER = null;
    public static RJDataWndInf MENU_TARGETUSER = null;
    /**
     * SWITCHON and SWITCHOFF are shared by the fabric switch and target menus; only the item that
     * would change the current state is enabled.
     */
    public static RJDataWndInf MENU_SWITCHON = null;
    public static RJDataWndInf MENU_SWITCHOFF = null;
    public static RJDataWndInf MENU_ADDHOST = null;
    public static RJDataWndInf MENU_CHGHOST = null;
    public static RJDataWndInf MENU_DELHOST = null;
    public static RJDataWndInf MENU_FCSUSER = null;
    /**
     * APPLY and CANCEL label the buttons that RJUADefPanel creates through RJUAPanel.newButton.
     */
    public static RJDataWndInf APPLY = null;
    public static RJDataWndInf CANCEL = null;

    /**
     * This constructor is used for getting widgets'
     * infomation from the data control
     *
     * @param rJDataBase data control
     */
    public RJUAGuidance(RJDataControl rJDataBase)
    {
        // The border title falls back to its own key as text.
        BORDARTITLE = RJCom.getWinInf(rJDataBase, "UA", "BorderTitle", "BorderTitle", Color.black);
        // The border colour entry falls back to "Don't set" and black.
        BORDARBG = RJCom.getWinInf(rJDataBase, "UA", "BorderClr", "Don't set", Color.black);
    }

    /**
     * This method is used for getting the shared texts and colors from the data control
     *
     * @param rJDataBase data control
     */
    public static void getGuidance(RJDataControl rJDataBase)
    {
        // Colour lookups pass "Don't set" as their fallback text; RJUADefPanel reads only the
        // colour of these entries.
        COMclrBlack = RJCom.getWinInf(rJDataBase, "UA", "COMclrBlack", "Don't set", Color.black);
        // Falls back to RGB (0, 0, 153) when the "UA" window lacks COMclrEspBlue1.
        COMclrEspBlue1 = RJCom.getWinInf(rJDataBase, "UA", "COMclrEspBlue1", "Don't set", new Color(0, 0, 153));
        COMclrEspBlue2 = RJCom.getWinInf(rJDataBase, "UA", "COMclrEspBlue2", "Don't set", new Color(153, 153, 255));
        COMclrEspBlue3 = RJCom.getWinInf(rJDataBase, "UA", "COMclrEspBlue3", "Don't set", new Color(204, 204, 255));
        // Fallback colour of the RJUADefPanel background.
        COMclrLightGray = RJCom.getWinInf(rJDataBase, "UA", "COMclrLightGray", "Don't set", Color.lightGray);
        COMclrNewGray = RJCom.getWinInf(rJDataBase, "UA", "COMclrNewGray", "Don't set", new Color(212, 208, 200));
        // From here on, each lookup passes its key twice, as entry name and as fallback text, with
        // black as the colour; a missing COM_ENABLE entry therefore shows "COM_ENABLE".
        COM_ENABLE = RJCom.getWinInf(rJDataBase, "UA", "COM_ENABLE", "COM_ENABLE", Color.black);
        COM_DISABLE = RJCom.getWinInf(rJDataBase, "UA", "COM_DISABLE", "COM_DISABLE", Color.black);
        DEF_SET = RJCom.getWinInf(rJDataBase, "UA", "DEF_SET", "DEF_SET", Color.black);
        FCSWHSET = RJCom.getWinInf(rJDataBase, "UA", "FCSWHSET", "FCSWHSET", Color.black);
        PODLG_HELP2_1 = RJCom.getWinInf(rJDataBase, "UA", "PODLG_HELP2_1", "PODLG_HELP2_1", Color.black);
        PODLG_PORTNAMELABEL = RJCom.getWinInf(rJDataBase, "UA", "PODLG_PORTNAMELABEL", "PODLG_PORTNAMELABEL", Color.black);
        POSETDLG_FREQUENCY_HELP1 = RJCom.getWinInf(rJDataBase, "UA", "POSETDLG_FREQUENCY_HELP1", "POSETDLG_FREQUENCY_HELP1", Color.black);
        POSETDLG_FREQUENCY_HELP2 = RJCom.getWinInf(rJDataBase, "UA", "POSETDLG_FREQUENCY_HELP2", "POSETDLG_FREQUENCY_HELP2", Color.black);
        POSETDLG_FREQUENCY_TITLE = RJCom.getWinInf(rJDataBase, "UA", "POSETDLG_FREQUENCY_TITLE", "POSETDLG_FREQUENCY_TITLE", Color.black);
        POSETDLG_INTARVAL_HELP1 = RJCom.getWinInf(rJDataBase, "UA", "POSETDLG_INTARVAL_HELP1", "POSETDLG_INTARVAL_HELP1", Color.black);
        POSETDLG_INTARVAL_HELP2 = RJCom.getWinInf(rJDataBase, "UA", "POSETDLG_INTARVAL_HELP2", "POSETDLG_INTARVAL_HELP2", Color.black);
        POSETDLG_INTARVAL_TITLE = RJCom.getWinInf(rJDataBase, "UA", "POSETDLG_INTARVAL_TITLE", "POSETDLG_INTARVAL_TITLE", Color.black);
        POSETDLG_TIMEOUT_HELP1 = RJCom.getWinInf(rJDataBase, "UA", "POSETDLG_TIMEOUT_HELP1", "POSETDLG_TIMEOUT_HELP1", Color.black);
        POSETDLG_TIMEOUT_HELP2 = RJCom.getWinInf(rJDataBase, "UA", "POSETDLG_TIMEOUT_HELP2", "POSETDLG_TIMEOUT_HELP2", Color.black);
        POSETDLG_TIMEOUT_TITLE = RJCom.getWinInf(rJDataBase, "UA", "POSETDLG_TIMEOUT_TITLE", "POSETDLG_TIMEOUT_TITLE", Color.black);
        POSETDLG_TITLELABEL = RJCom.getWinInf(rJDataBase, "UA", "POSETDLG_TITLELABEL", "POSETDLG_TITLELABEL", Color.black);
        UADLG_CANCEL = RJCom.getWinInf(rJDataBase, "UA", "UADLG_CANCEL", "UADLG_CANCEL", Color.black);
        UADLG_CANCEL_TOOL = RJCom.getWinInf(rJDataBase, "UA", "UADLG_CANCEL_TOOL", "UADLG_CANCEL_TOOL", Color.black);
        UADLG_COMB_SELECT = RJCom.getWinInf(rJDataBase, "UA", "UADLG_COMB_SELECT", "UADLG_COMB_SELECT", Color.black);
        UADLG_COMB_SELECT_GP = RJCom.getWinInf(rJDataBase, "UA", "UADLG_COMB_SELECT_GP", "UADLG_COMB_SELECT_GP", Color.black);
        UADLG_GROUPNAMELABEL = RJCom.getWinInf(rJDataBase, "UA", "UADLG_GROUPNAMELABEL", "UADLG_GROUPNAMELABEL", Color.black);
        UADLG_HEAD_TITLE = RJCom.getWinInf(rJDataBase, "UA", "UADLG_HEAD_TITLE", "UADLG_HEAD_TITLE", Color.black);
        UADLG_HELP1_1 = RJCom.getWinInf(rJDataBase, "UA", "UADLG_HELP1_1", "UADLG_HELP1_1", Color.black);
        UADLG_HELP1_2 = RJCom.getWinInf(rJDataBase, "UA", "UADLG_HELP1_2", "UADLG_HELP1_2", Color.black);
        UADLG_HELP2_1 = RJCom.getWinInf(rJDataBase, "UA", "UADLG_HELP2_1", "UADLG_HELP2_1", Color.black);
        UADLG_HELP2_2 = RJCom.getWinInf(rJDataBase, "UA", "UADLG_HELP2_2", "UADLG_HELP2_2", Color.black);
        UADLG_HELP2_2_FB = RJCom.getWinInf(rJDataBase, "UA", "UADLG_HELP2_2_FB", "UADLG_HELP2_2_FB", Color.black);
        UADLG_HELP3_1 = RJCom.getWinInf(rJDataBase, "UA", "UADLG_HELP3_1", "UADLG_HELP3_1", Color.black);
        UADLG_HELP3_2 = RJCom.getWinInf(rJDataBase, "UA", "UADLG_HELP3_2", "UADLG_HELP3_2", Color.black);
        UADLG_OK = RJCom.getWinInf(rJDataBase, "UA", "UADLG_OK", "UADLG_OK", Color.black);
        UADLG_OK_TOOL = RJCom.getWinInf(rJDataBase, "UA", "UADLG_OK_TOOL", "UADLG_OK_TOOL", Color.black);
        UADLG_PROTCOLLABEL = RJCom.getWinInf(rJDataBase, "UA", "UADLG_PROTCOLLABEL", "UADLG_PROTCOLLABEL", Color.black);
        UADLG_RESECRETLABEL = RJCom.getWinInf(rJDataBase, "UA", "UADLG_RESECRETLABEL", "UADLG_RESECRETLABEL", Color.black);
        UADLG_SECRETLABEL = RJCom.getWinInf(rJDataBase, "UA", "UADLG_SECRETLABEL", "UADLG_SECRETLABEL", Color.black);
        UADLG_TARGETNAMELABEL = RJCom.getWinInf(rJDataBase, "UA", "UADLG_TARGETNAMELABEL", "UADLG_TARGETNAMELABEL", Color.black);
        UADLG_TITLELABEL_ADD = RJCom.getWinInf(rJDataBase, "UA", "UADLG_TITLELABEL_ADD", "UADLG_TITLELABEL_ADD", Color.black);
        UADLG_TITLELABEL_CHANGE = RJCom.getWinInf(rJDataBase, "UA", "UADLG_TITLELABEL_CHANGE", "UADLG_TITLELABEL_CHANGE", Color.black);
        UADLG_TITLELABEL_SPECITH = RJCom.getWinInf(rJDataBase, "UA", "UADLG_TITLELABEL_SPECITH", "UADLG_TITLELABEL_SPECITH", Color.black);
        UADLG_USERLABEL = RJCom.getWinInf(rJDataBase, "UA", "UADLG_USERLABEL", "UADLG_USERLABEL", Color.black);
        // RJUADefPanel reads the entries from TITLE to the end of this method, but none of the
        // text entries above.
        TITLE = RJCom.getWinInf(rJDataBase, "UA", "TITLE", "TITLE", Color.black);
        TREE_ROOT = RJCom.getWinInf(rJDataBase, "UA", "TREE_ROOT", "TREE_ROOT", Color.black);
        PORT_TITLE = RJCom.getWinInf(rJDataBase, "UA", "PORT_TITLE", "PORT_TITLE", Color.black);
        TARGET_TITLE = RJCom.getWinInf(rJDataBase, "UA", "TARGET_TITLE", "TARGET_TITLE", Color.black);
        HOST_TITLE = RJCom.getWinInf(rJDataBase, "UA", "HOST_TITLE", "HOST_TITLE", Color.black);
        FCS_TITLE = RJCom.getWinInf(rJDataBase, "UA", "FCS_TITLE", "FCS_TITLE", Color.black);
        // setPortTbl reads the PORTTBL_ and FCSTBL_ headers on each tree selection, setTargetTbl
        // the TARGETTBL_ ones and setHostTbl the HOSTTBL_ ones, so a later getGuidance call shows
        // up at the next selection.
        PORTTBL_PORT = RJCom.getWinInf(rJDataBase, "UA", "PORTTBL_PORT", "PORTTBL_PORT", Color.black);
        PORTTBL_TIMEOUT = RJCom.getWinInf(rJDataBase, "UA", "PORTTBL_TIMEOUT", "PORTTBL_TIMEOUT", Color.black);
        PORTTBL_INTERVAL = RJCom.getWinInf(rJDataBase, "UA", "PORTTBL_INTERVAL", "PORTTBL_INTERVAL", Color.black);
        PORTTBL_FREQUENCY = RJCom.getWinInf(rJDataBase, "UA", "PORTTBL_FREQUENCY", "PORTTBL_FREQUENCY", Color.black);
        PORTTBL_USER = RJCom.getWinInf(rJDataBase, "UA", "PORTTBL_USER", "PORTTBL_USER", Color.black);
        TARGETTBL_NO = RJCom.getWinInf(rJDataBase, "UA", "TARGETTBL_NO", "TARGETTBL_NO", Color.black);
        TARGETTBL_NAME = RJCom.getWinInf(rJDataBase, "UA", "TARGETTBL_NAME", "TARGETTBL_NAME", Color.black);
        TARGETTBL_SWITCH = RJCom.getWinInf(rJDataBase, "UA", "TARGETTBL_SWITCH", "TARGETTBL_SWITCH", Color.black);
        TARGETTBL_USER = RJCom.getWinInf(rJDataBase, "UA", "TARGETTBL_USER", "TARGETTBL_USER", Color.black);
        HOSTTBL_NAME = RJCom.getWinInf(rJDataBase, "UA", "HOSTTBL_NAME", "HOSTTBL_NAME", Color.black);
        HOSTTBL_USER = RJCom.getWinInf(rJDataBase, "UA", "HOSTTBL_USER", "HOSTTBL_USER", Color.black);
        HOSTTBL_PROTOCOL = RJCom.getWinInf(rJDataBase, "UA", "HOSTTBL_PROTOCOL", "HOSTTBL_PROTOCOL", Color.black);
        FCSTBL_PORT = RJCom.getWinInf(rJDataBase, "UA", "FCSTBL_PORT", "FCSTBL_PORT", Color.black);
        FCSTBL_SWITCH = RJCom.getWinInf(rJDataBase, "UA", "FCSTBL_SWITCH", "FCSTBL_SWITCH", Color.black);
        FCSTBL_MODE = RJCom.getWinInf(rJDataBase, "UA", "FCSTBL_MODE", "FCSTBL_MODE", Color.black);
        FCSTBL_USER = RJCom.getWinInf(rJDataBase, "UA", "FCSTBL_USER", "FCSTBL_USER", Color.black);
        // MENU_ texts are read each time a popup menu is built.
        MENU_SETPORT = RJCom.getWinInf(rJDataBase, "UA", "MENU_SETPORT", "MENU_SETPORT", Color.black);
        MENU_DEFUSER = RJCom.getWinInf(rJDataBase, "UA", "MENU_DEFUSER", "MENU_DEFUSER", Color.black);
        MENU_TARGETUSER = RJCom.getWinInf(rJDataBase, "UA", "MENU_TARGETUSER", "MENU_TARGETUSER", Color.black);
        MENU_SWITCHON = RJCom.getWinInf(rJDataBase, "UA", "MENU_SWITCHON", "MENU_SWITCHON", Color.black);
        MENU_SWITCHOFF = RJCom.getWinInf(rJDataBase, "UA", "MENU_SWITCHOFF", "MENU_SWITCHOFF", Color.black);
        MENU_ADDHOST = RJCom.getWinInf(rJDataBase, "UA", "MENU_ADDHOST", "MENU_ADDHOST", Color.black);
        MENU_CHGHOST = RJCom.getWinInf(rJDataBase, "UA", "MENU_CHGHOST", "MENU_CHGHOST", Color.black);
        MENU_DELHOST = RJCom.getWinInf(rJDataBase, "UA", "MENU_DELHOST", "MENU_DELHOST", Color.black);
        MENU_FCSUSER = RJCom.getWinInf(rJDataBase, "UA", "MENU_FCSUSER", "MENU_FCSUSER", Color.black);
        // APPLY and CANCEL are read once, when jbInit creates the buttons.
        APPLY = RJCom.getWinInf(rJDataBase, "UA", "APPLY", "APPLY", Color.black);
        CANCEL = RJCom.getWinInf(rJDataBase, "UA", "CANCEL", "CANCEL", Color.black);
    }
}
