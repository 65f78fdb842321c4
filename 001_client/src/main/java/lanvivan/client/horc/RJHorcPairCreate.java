/*
 * Swing panel that collects the settings for creating pairs of a primary LU and a secondary LU
 * reached through an RCU, or for changing pairs already listed, and writes them as RMCPAdd1Pair
 * objects into the rows of a list shared with the caller. The constructor loads guidance strings
 * and builds the widgets. It then fills the working record Tmp, either from defaults (create, when
 * modify is null) or from the existing rows (edit). makePanel turns Tmp into combo selections,
 * where -1 or an empty string shows as the don't-care item. Pressing Set runs setResult, which
 * converts each selection to a command code, checks it, and copies it into each remaining row from
 * currentIdx on. The result 0 reloads the panel for the next row, 1 closes the dialog and reports
 * to the parent panel, and -1 shows the message chosen by setErrcd.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComKeySelectionForPort;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.RMCP1PairOption;
import lanvivan.serverux.dataimpl.RMCPAdd1Pair;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.serverux.dataimpl.RMCPget1LockID;

/**
 * One instance serves one dialog. The constructor arguments fix the mode (iCreateMode), the rows
 * to write (alResult with modify) and the RCU, CT group and lock ID choices; all later state lives
 * in the fields below.
 */
public class RJHorcPairCreate
    extends RJRmcpComPanel
    implements RJRmcpMacro
{
    /**
     * Application kinds; myApp is set to RJRCEDIT_APP_HORC both at its declaration and by
     * setMyApp, and this class assigns it no other value.
     */
    static final int RJRCEDIT_APP_HRC = 1;
    static final int RJRCEDIT_APP_HORC = 2;
    static final int RJRCEDIT_APP_HODM = 0;
    /**
     * Working copy of the values the panel shows for the current row, or for the set of rows being
     * edited together. In edit mode, a value that differs between those rows is held as -1, or as
     * an empty string for PairSN and ChannelType, and makePanel shows it as don't-care. Fence,
     * Method and ErrLvl hold positions in the guidance string arrays, Tracks and Priority hold
     * plain numbers, and DiffMode holds a command code.
     */
    class RJHorcEditAddPair {
        int MyCUNo;
        int MyLDEVNo;
        RMCPHorcLU MyLU;

        /**
         * The port, group and LUN combo listeners set this when a value other than don't-care is
         * chosen, and makePanel clears it at its end. It therefore ends up reflecting only a
         * choice made after the panel was filled; setResult reads it in edit mode to stop after
         * the current row.
         */
        boolean validId;
        int PairLUPortNo;
        int PairLUGroupNo;
        int PairLULUN;
        int PairLDEVNo;
        String PairSN;
        int PairSSID;
        String ChannelType;

        int SyncMode;
        int Fence;
        int Method;
        int Tracks;
        int Priority;
        int DiffMode;
        int CTGrpNo;
        int ErrLvl;

        int Cfw;
        int Dfw;
        int CUFree;
        int RCUID;
        int ControllerID;
        short PairLDKC;
        int LockID;
        int timeStamp;
    }

    int myApp = RJRCEDIT_APP_HORC;

    /**
     * Values written to PairOption.Synchronous. The constructor picks SYNC for modes 0 and 3 and
     * PERIODIC for mode 2.
     */
    static final int RJRCCMD_ADDSYNC_SYNC     = 0;
    static final int RJRCCMD_ADDSYNC_ASYNC    = 1;
    static final int RJRCCMD_ADDSYNC_PERIODIC = 2;

    /**
     * Don't-care item text, shared by all combos and by the priority field. It is null until
     * defineMacroString reads it from the guide. Because it and the other static string tables are
     * static, each construction overwrites them for every instance.
     */
    static String RJRCEDIT_DONTCARE = null;

    /**
     * Guidance strings for channel types. convertChannelTypeToAddCmd maps the ESCON string to 0
     * and the Fibre string to 1, and the reverse conversion maps any other code to the unknown
     * string.
     */
    static String RJRCEDIT_CHANNEL_ESCON = null;
    static String RJRCEDIT_CHANNEL_FIBRE = null;
    static String RJRCEDIT_CHANNEL_UNKNOWN = null;

    private static final String RJRCEDIT_EMU_OPEN_V = "OPEN-V";
    private static final String RJRCEDIT_EMU_OPEN_E = "OPEN-E";
    private static final String RJRCEDIT_EMU_OPEN_L = "OPEN-L";
    private static final String RJRCEDIT_EMU_OPEN_M = "OPEN-M";
    private static final String RJRCEDIT_EMU_3390_L = "3390-L";

    /**
     * Panel fence values are positions 0..2 in RJRCEDIT_ADDFENCE_STRING. The command values 0, 4
     * and 8 sit within the bits of RJRCCMD_ADDFENCE_MASK (0x1C) of PairOption.Behavior.
     */
    static final int RJRCEDIT_ADDFENCE_NOTSET = -1;
    static final int RJRCEDIT_ADDFENCE_NEVER  =  0;
    static final int RJRCEDIT_ADDFENCE_DATA   =  1;
    static final int RJRCEDIT_ADDFENCE_STATUS =  2;
    static String[] RJRCEDIT_ADDFENCE_STRING = null;
    static final int RJRCCMD_ADDFENCE_MASK   = 0x1C;
    static final int RJRCCMD_ADDFENCE_NEVER  =    0;
    static final int RJRCCMD_ADDFENCE_DATA   =    4;
    static final int RJRCCMD_ADDFENCE_STATUS =    8;

    /**
     * The command method code is the reverse of the list position: position 0 (entire volume) is
     * sent as 1 and position 1 (no copy) as 0.
     */
    static final int RJRCEDIT_ADDMETHOD_NOTSET = -1;
    private static final int RJRCEDIT_ADDMETHOD_ENTIRE = 0;
    private static final int RJRCEDIT_ADDMETHOD_NOCOPY = 1;
    String[] RJRCEDIT_ADDMETHOD_STRING = null;
    private static final int RJRCCMD_ADDMETHOD_ENTIRE =    1;
    private static final int RJRCCMD_ADDMETHOD_NOCOPY =    0;

    /**
     * Panel track counts 1..15 are sent with bit 0x80 set, giving 0x81..0x8F.
     */
    static final int RJRCEDIT_ADDTRACKS_NOTSET = -1;
    static final int RJRCEDIT_ADDTRACKS_MIN =  1;
    static final int RJRCEDIT_ADDTRACKS_MAX =  15;
    String[] RJRCEDIT_ADDTRACKS_STRING = {
        "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"
    };
    private static final int RJRCCMD_ADDTRACKS_MIN = 0x81;
    private static final int RJRCCMD_ADDTRACKS_MAX = 0x8F;

    /**
     * Priority passes through unchanged; the panel side and the command side both accept 1..256.
     */
    static final int RJRCEDIT_ADDPRIORITY_NOTSET = -1;
    static final int RJRCEDIT_ADDPRIORITY_MIN = 1;
    static final int RJRCEDIT_ADDPRIORITY_MAX = 256;
    static final int RJRCCMD_ADDPRIORITY_MIN =   1;
    static final int RJRCCMD_ADDPRIORITY_MAX = 256;

    /**
     * The DiffMode list order is Auto, Cylinder, Track. INDEX_* give list positions and RJRCCMD_*
     * give command codes, so position 0 (Auto) is code 2, position 1 is code 0 and position 2 is
     * code 1.
     */
    static final int RJRCEDIT_ADDDIFFMODE_NOTSET   = -1;
    static final int RJRCEDIT_ADDDIFFMODE_CYLINDER = 0;
    static final int RJRCEDIT_ADDDIFFMODE_TRACK    = 1;
    static final int RJRCEDIT_ADDDIFFMODE_AUTO     = 2;
    static String[] RJRCEDIT_ADDDIFFMODE_STRING = null;
    static final int INDEX_ADDDIFFMODE_CYLINDER    = 1;
    static final int INDEX_ADDDIFFMODE_TRACK       = 2;
    static final int INDEX_ADDDIFFMODE_AUTO        = 0;

    static final int RJRCCMD_ADDDIFFMODE_CYLINDER = 0;
    static final int RJRCCMD_ADDDIFFMODE_TRACK    = 1;
    static final int RJRCCMD_ADDDIFFMODE_AUTO     = 2;

    /**
     * CT group and lock ID numbers are valid from 0 to 127 (0x00..0x7F); -1 stands for not set.
     */
    static final int RJRCEDIT_ADDCTGROUP_NOTSET = -1;
    private static final int RJRCEDIT_ADDCTGROUP_MIN = 0;
    private static final int RJRCEDIT_ADDCTGROUP_MAX = 127;
    static final int RJRCEDIT_ADDLOCKID_NOTSET = -1;
    private static final int RJRCEDIT_ADDLOCKID_MIN = 0;
    private static final int RJRCEDIT_ADDLOCKID_MAX = 127;
    private static final int RJRCCMD_ADDCTGROUP_MIN = 0;
    private static final int RJRCCMD_ADDCTGROUP_MAX = 127;

    /**
     * Error level position 0 (group) is sent as 0x00 and position 1 (LU) as 0x40, within the bits
     * of RJRCCMD_ADDERRLVL_MASK (0xC0). The value 0x80 is never produced by the panel and converts
     * back to -1.
     */
    static final int RJRCEDIT_ADDERRLVL_NOTSET = -1;
    private static final int RJRCEDIT_ADDERRLVL_GRP = 0;
    private static final int RJRCEDIT_ADDERRLVL_LU  = 1;
    static String[] RJRCEDIT_ADDERRLVL_STRING = null;
    static final int RJRCCMD_ADDERRLVL_MASK = 0xC0;
    private static final int RJRCCMD_ADDERRLVL_GRP = 0x00;
    private static final int RJRCCMD_ADDERRLVL_LU  = 0x40;
    private static final int RJRCCMD_ADDERRLVL_CT  = 0x80;

    /**
     * Written to HRCorHORC for each pair. It stays 1 unless defineMacroString sets it to 2 (mode 3
     * with API kind 2) or to 0 (any API kind other than 2).
     */
    int RJRCCMD_ADDRCKIND = 1;
    static final int RJRCCMD_DEFAULT_ADDSYNC     = RJRCCMD_ADDSYNC_SYNC;
    static final int RJRCCMD_DEFAULT_ADDFENCE    = RJRCCMD_ADDFENCE_NEVER;
    /**
     * These are instance fields rather than static because defineMacroString changes them per API
     * kind; the track default becomes 0x02 when the API kind is not 2.
     */
    int RJRCCMD_DEFAULT_ADDMETHOD   = RJRCCMD_ADDMETHOD_ENTIRE;
    int RJRCCMD_DEFAULT_ADDTRACKS   = RJRCCMD_ADDTRACKS_MAX;
    private static final int RJRCCMD_DEFAULT_ADDPRIORITY = 32;
    private static final int RJRCCMD_DEFAULT_ADDDIFFMODE = RJRCCMD_ADDDIFFMODE_CYLINDER;
    private static final int RJRCCMD_DEFAULT_ADDCTGROUP  = -1;
    static final int RJRCCMD_DEFAULT_ADDERRLVL   = RJRCCMD_ADDERRLVL_GRP;
    /**
     * Starting Behavior value. setResult clears the fence and error-level bits from it and ORs in
     * the chosen ones, so any other bit passes through unchanged: 0x20 here, or 0x01 when the API
     * kind is not 2.
     */
    int RJRCCMD_DEFAULT_ADDBEHAVIOR = 32;

    /**
     * Message numbers looked up under module MSG_MOD_HORC_PAIR; setResult stores one of them in
     * setErrcd before it returns -1.
     */
    final int MSG_MOD_HORC_PAIR      = 6010;
    final int MSG_HORC_PAIR_PRIORITY = 5010;
    final int MSG_HORC_PAIR_NORCU    = 5034;
    final int MSG_HORC_PAIR_NOCTG    = 5035;
    final int MSG_HORC_PAIR_CHNLERR  = 5066;
    final int MSG_HORC_PAIR_INTERNAL = 7060;

    final int MSG_HORC_PAIR_GRPERR  = 5142;
    final int MSG_HORC_PAIR_LUNERR  = 5143;
    final int MSG_HORC_PAIR_RCUERR  = 55204;
    final int MSG_HORC_PAIR_LIDRCU  = 65773;

    private static final int RCUCMB_DONTCARE = 1;

    /**
     * The row currently being read or written; setResult reassigns it to each row it writes.
     */
    RJHorcPairData.RJHorcPairToEdit Result;
    /**
     * Rows shared with the caller. setResult stores each built RMCPAdd1Pair in a row's Obj field,
     * so the results reach the caller through this list.
     */
    ArrayList alResult;
    RJHorcEditAddPair Tmp;

    RJHorcRcuData rcu;
    /**
     * RCU entries in Arrays.sort order, rebuilt by getDefault or getCurrent. makeRCUList sorts the
     * same source in the same way, so a combo index maps into this list once the leading
     * don't-care item of edit mode is removed.
     */
    ArrayList alRcu;
    /**
     * CT groups taken from rcu at construction. They are filtered by channel type for the CT group
     * combo.
     */
    ArrayList alCtg;
    ArrayList alLockIDList;

    RJDataControl data;

    RJRmcpComPanel pane;
    RJComModalDialog dlg;

    /**
     * Positions in alResult of the rows this dialog handles, in order. Create mode fills it with
     * 0..size-1.
     */
    int[] modify;
    /**
     * Position in modify of the first row that is not yet written.
     */
    int currentIdx;
    /**
     * Becomes true once any Set has written rows. It is passed to paramSetEnd when the dialog
     * closes, including on Cancel.
     */
    boolean editflg = false;
    /**
     * True in create mode, where modify was null. In edit mode every combo gets a don't-care item,
     * which is why several index calculations subtract 1. That item comes first, except in the
     * error level and lock ID combos, where it comes last.
     */
    boolean newflg;
    int syncMode;
    /**
     * Message number chosen by setResult for its last -1 result; the Set handler shows it.
     */
    int setErrcd = 0;
    /**
     * 0 is sync, 2 is periodic, and 3 is also sync, but adds the lock ID choice and disables the
     * fence combo.
     */
    int iCreateMode = 0;


    // 「ペア生成」パネル

    JLabel jLabel_LUN = new JLabel();
    JLabel jLabel_Primary = new JLabel();
    JLabel jLabel_PLunNo = new JLabel();
    JLabel jLabel_CLPR = new JLabel();
    JLabel jLabel_CLPRNo = new JLabel();
    JLabel jLabel_Secondary = new JLabel();
    JComboBox jComboBox_SPortNo = new JComboBox();
    JComboBox jComboBox_SGrpNo = new JComboBox();
    JComboBox jComboBox_SLunNo = new JComboBox();
    JLabel jLabel_RCU = new JLabel();
    JComboBox jComboBox_Rcu = new JComboBox();
    JLabel jLabel_INITCOPY = new JLabel();
    JLabel jLabel_PRIORITY = new JLabel();
    JTextField jTextField_Priority = new JTextField();
    JLabel jLabel_PRIORITY1 = new JLabel();
    JLabel jLabel_TRACKS = new JLabel();
    JComboBox jComboBox_Tracks = new JComboBox();
    JLabel jLabel_TRACKS1 = new JLabel();
    JLabel jLabel_METHOD = new JLabel();
    JComboBox jComboBox_Method = new JComboBox();
    JLabel jLabel_FENCE = new JLabel();
    JComboBox jComboBox_Fence = new JComboBox();
    JLabel jLabel_DIFFMODE = new JLabel();
    JComboBox jComboBox_DiffMode = new JComboBox();
    JLabel jLabel_HAM = new JLabel();
    JLabel jLabel_LOCKID = new JLabel();
    JComboBox jComboBox_LockID = new JComboBox();
    JLabel jLabel_ASYNC = new JLabel();
    JLabel jLabel_CTGROUP = new JLabel();
    JComboBox jComboBox_CTGrpNo = new JComboBox();
    JLabel jLabel_ERRORLVL = new JLabel();
    JComboBox jComboBox_ErrLvl = new JComboBox();
    JButton jButton_Set = new JButton();
    JButton jButton_Cancel = new JButton();
    JPanel jPanel_lblLUN = new JPanel();
    JPanel jPanel_lblPrimary = new JPanel();
    JPanel jPanel_lblPLunNo = new JPanel();
    JPanel jPanel_lblCLPR = new JPanel();
    JPanel jPanel_lblCLPRNo = new JPanel();
    JPanel jPanel_lblSecondary = new JPanel();
    JPanel jPanel_cmbSPtGpLn = new JPanel();
    JPanel jPanel_lblRCU = new JPanel();
    JPanel jPanel_cmbRcu = new JPanel();
    JPanel jPanel_lblINITCOPY = new JPanel();
    JPanel jPanel_lblPRIORITY = new JPanel();
    JPanel jPanel_txtPriority = new JPanel();
    JPanel jPanel_lblTRACKS = new JPanel();
    JPanel jPanel_cmbTracks = new JPanel();
    JPanel jPanel_lblMETHOD = new JPanel();
    JPanel jPanel_cmbMethod = new JPanel();
    JPanel jPanel_lblFENCE = new JPanel();
    JPanel jPanel_cmbFence = new JPanel();
    JPanel jPanel_lblDIFFMODE = new JPanel();
    JPanel jPanel_cmbDiffMode = new JPanel();
    JPanel jPanel_lblHAM = new JPanel();
    JPanel jPanel_lblLOCKID = new JPanel();
    JPanel jPanel_cmbLockID = new JPanel();
    JPanel jPanel_lblASYNC = new JPanel();
    JPanel jPanel_lblCTGROUP = new JPanel();
    JPanel jPanel_cmbCTGrpNo = new JPanel();
    JPanel jPanel_lblERRORLVL = new JPanel();
    JPanel jPanel_cmbErrLvl = new JPanel();
    JComboBox jComboBox_Cfw = new JComboBox();
    JLabel jLabel_CFW = new JLabel();
    JComboBox jComboBox_Dfw = new JComboBox();
    JLabel jLabel_DFW = new JLabel();
    JComboBox jComboBox_Ldev = new JComboBox();
    JLabel jLabel_DEVICE = new JLabel();
    JPanel jPanel_cmbCfw = new JPanel();
    JPanel jPanel_lblCFW = new JPanel();
    JPanel jPanel_cmbDfw = new JPanel();
    JPanel jPanel_lblDFW = new JPanel();
    JPanel jPanel_cmbLdev = new JPanel();
    JPanel jPanel_lblDEVICE = new JPanel();
    JLabel jLabel_TS = new JLabel();
    JComboBox jComboBox_TS = new JComboBox();
    JPanel jPanel_lblTS = new JPanel();
    JPanel jPanel_cmbTS = new JPanel();

    JPanel m_TitlePnl     = new JPanel();
    JPanel m_CenterPnl    = new JPanel();
    JPanel m_BtnPnl       = new JPanel();

    JPanel tOne = new JPanel();

    JLabel topTitle = new JLabel();

    // マクロ宣言

    RJRmcpGuide RJHorcGuide;
    /**
     * Prefix for log and console lines, read from the guide.
     */
    String sTRCKey;

    /**
     * Fills the static and instance string tables from the guide and applies the settings for the
     * API kind. It reads iCreateMode, so the constructor assigns that field first. It must also
     * run before jbInit and makePanel, which use these strings.
     */
    void defineMacroString(){
        RJRCEDIT_DONTCARE = RJHorcGuide.DontCare.getGuidance();
        RJRCEDIT_CHANNEL_ESCON   = RJHorcGuide.Channel_Serial.getGuidance();
        RJRCEDIT_CHANNEL_FIBRE   = RJHorcGuide.Channel_Fibre.getGuidance();
        RJRCEDIT_CHANNEL_UNKNOWN = RJHorcGuide.Get3Asterisk.getGuidance();

        RJRCEDIT_ADDFENCE_STRING = new String[] {
                    RJHorcGuide.FenceLvl_Never.getGuidance(),
                    RJHorcGuide.FenceLvl_Data.getGuidance(),
                    RJHorcGuide.FenceLvl_Status.getGuidance()
        };
        RJRCEDIT_ADDMETHOD_STRING = new String[] {
                    RJHorcGuide.AddPairMethod_EntireVol.getGuidance(),
                    RJHorcGuide.AddPairMethod_NoCopy.getGuidance()
        };
        RJRCEDIT_ADDTRACKS_STRING = new String[] {
                    "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"
        };
        RJRCEDIT_ADDDIFFMODE_STRING = new String[] {
                    RJHorcGuide.DiffMode_Auto.getGuidance(),
                    RJHorcGuide.DiffMode_Cylinder.getGuidance(),
                    RJHorcGuide.DiffMode_Track.getGuidance()
        };
        RJRCEDIT_ADDERRLVL_STRING = new String[] {
                    RJHorcGuide.ErrLvl_Group.getGuidance(),
                    RJHorcGuide.ErrLvl_LU.getGuidance()
        };
        if (RJHorcGuide.getApiKind() == 2)
        {
            if( iCreateMode == 3) {
                RJRCCMD_ADDRCKIND = 2;// OSW pair
            }
        }
        else
        {
            // Other API kinds offer only 1, 3 and 15 tracks. makePanel selects by the decimal text
            // of Tmp.Tracks, so a count outside this list leaves the combo's earlier selection in
            // place.
            RJRCEDIT_ADDTRACKS_STRING = new String[] {
                    "1", "3", "15"
            };
            RJRCCMD_DEFAULT_ADDTRACKS = 0x02;
            RJRCCMD_ADDRCKIND = 0;
            RJRCCMD_DEFAULT_ADDBEHAVIOR = 1;
        }
    }

    // Constructor

    public RJHorcPairCreate() {
    }

    /**
     * Builds the whole dialog content. The guide and iCreateMode, which defineMacroString and
     * jbInit read, are set first. Then the mode picks syncMode and the title, Tmp is filled from
     * defaults or from the rows, and makePanel copies Tmp into the widgets. Any exception is
     * printed and leaves the panel partly built.
     */
    public RJHorcPairCreate(RJRmcpDataControl RJRmcpDataCtl, RJHorcChildPanelPair pane, RJComModalDialog dlg, int iCreateMode, ArrayList alResult, int[] modify, RJHorcRcuData rcu, ArrayList alLockIDList) {

        super(RJRmcpDataCtl);
        try {

            data = RJRmcpDataCtl.getDataControl();
            RJHorcGuide = RJRmcpDataCtl.getRmcpGuide();
            sTRCKey = RJHorcGuide.getTRCKey();

            this.pane = pane;
            this.iCreateMode = iCreateMode;
            this.alLockIDList = alLockIDList;

            defineMacroString();
            setMyApp();
            jbInit();

            this.alResult = alResult;
            this.dlg = dlg;

            // Mode 1 has no case. Like any other unlisted value, it is logged and the constructor
            // returns before Tmp is created or the panel is filled.
            switch (iCreateMode)
            {
                case 0:
                    syncMode = RJRCCMD_ADDSYNC_SYNC;
                    topTitle.setText(RJHorcGuide.DialogPairCreateSync.getGuidance());
                    break;

                case 2:
                    syncMode = RJRCCMD_ADDSYNC_PERIODIC;
                    topTitle.setText(RJHorcGuide.DialogPairCreatePrdc.getGuidance());
                    break;

                case 3:
                    syncMode = RJRCCMD_ADDSYNC_SYNC;
                    topTitle.setText(RJHorcGuide.DialogPairCreateOSW.getGuidance());
                    break;

                default:
                    System.out.println(sTRCKey + ", PairCreate internal error: sync=" + iCreateMode);
                    return;
            }
            Tmp = new RJHorcEditAddPair();
            this.rcu = rcu;
            this.alCtg = this.rcu.getCTGList();
            currentIdx = 0;

            // With no modify array all rows are new: modify becomes the identity 0..size-1 and the
            // defaults come from row 0, so alResult must hold at least one row.
            if (modify == null)// true:create
            {
                newflg = true;
                int size = alResult.size();
                this.modify = new int[size];

                for (int i = 0; i < size; i++) {
                    this.modify[i] = i;
                }

                Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult.get(0);
                getDefault();
            }
            else
            // False: modify
            {
                // Edit mode shows the first listed row. getCurrent turns any field that differs
                // among the listed rows into don't-care.
                newflg = false;
                this.modify = modify;
                Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult.get(this.modify[0]);
                getCurrent();
            }

            makePanel();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // メソッド

    void jbInit() throws Exception {
        // Lays out the widgets with absolute bounds inside null-layout panels on m_CenterPnl, with
        // the title above and the Set and Cancel buttons below in a BorderLayout. Each combo, text
        // and button listener forwards to a *_actionPerformed method of this class.
        jLabel_TRACKS.setFont(RJComFont.labelFont);
        jLabel_TRACKS.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_TRACKS.setPreferredSize(new Dimension(170, 27));
        jLabel_TRACKS.setText(RJHorcGuide.Label_Tracks.getGuidance());
        jLabel_TRACKS.setBounds(new Rectangle(14, 0, 173, 27));
        jLabel_FENCE.setFont(RJComFont.labelFont);
        jLabel_FENCE.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_FENCE.setText(RJHorcGuide.Label_Fence.getGuidance());
        jLabel_FENCE.setBounds(new Rectangle(4, 0, 182, 27));
        jButton_Cancel.setBounds(new Rectangle(316, 8, 105, 26));
        jButton_Cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jButton_Cancel_actionPerformed(event);
            }
        });
        jButton_Cancel.setBackground(RJHorcGuide.AddPair_BtnBgClr.getColor());
        jButton_Cancel.setForeground(RJHorcGuide.AddPair_BtnForeClr.getColor());
        jButton_Cancel.setFont(RJComFont.buttonFont);
        jButton_Cancel.setText(RJHorcGuide.AddPair_cmdCancel.getGuidance());
        jButton_Cancel.setToolTipText(RJHorcGuide.AddPair_cmdCancel_T.getGuidance());
        jLabel_METHOD.setBounds(new Rectangle(14, 0, 173, 27));
        jLabel_METHOD.setFont(RJComFont.labelFont);
        jLabel_METHOD.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_METHOD.setPreferredSize(new Dimension(170, 27));
        jLabel_METHOD.setText(RJHorcGuide.Label_Method.getGuidance());
        jLabel_INITCOPY.setBounds(new Rectangle(4, 0, 455, 27));
        jLabel_INITCOPY.setFont(RJComFont.labelFont);
        jLabel_INITCOPY.setForeground(RJHorcGuide.STDFGCLR2);
        jLabel_INITCOPY.setText(RJHorcGuide.Label_Inicopy.getGuidance());
        jComboBox_Method.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_Method.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jComboBox_Method_actionPerformed(event);
            }
        });
        jLabel_ASYNC.setFont(RJComFont.labelFont);
        jLabel_ASYNC.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_ASYNC.setText(RJHorcGuide.Label_AsyncParam.getGuidance());// Asynchro pairs only
        jLabel_ASYNC.setBounds(new Rectangle(4, 0, 455, 27));
        jComboBox_ErrLvl.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_ErrLvl.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jComboBox_ErrLvl_actionPerformed(event);
            }
        });
        jComboBox_CTGrpNo.setMaximumRowCount(4);
        jComboBox_CTGrpNo.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_CTGrpNo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jComboBox_CTGrpNo_actionPerformed(event);
            }
        });
        jComboBox_SGrpNo.setBounds(new Rectangle(112, 2, 70, 24));
        // The group combo is editable, so its text may be typed or may be a value that is not in
        // the list; convertGrpNoToAddCmd checks it.
        jComboBox_SGrpNo.setEditable(true);
        jComboBox_SGrpNo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jComboBox_SGrpNo_actionPerformed(event);
            }
        });
        jComboBox_SPortNo.setBounds(new Rectangle(4, 2, 97, 24));
        jComboBox_SPortNo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jComboBox_SPortNo_actionPerformed(event);
            }
        });
        jLabel_RCU.setBounds(new Rectangle(4, 0, 73, 27));
        jLabel_RCU.setFont(RJComFont.labelFont);
        jLabel_RCU.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_RCU.setText(RJHorcGuide.Label_Rcu.getGuidance());// Synchro & asynchro pairs
        jComboBox_Rcu.setBounds(new Rectangle(4, 2, 360, 24));
        jComboBox_Rcu.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jComboBox_Rcu_actionPerformed(event);
            }
        });
        jButton_Set.setBackground(RJHorcGuide.AddPair_BtnBgClr.getColor());
        jButton_Set.setForeground(RJHorcGuide.AddPair_BtnForeClr.getColor());
        jButton_Set.setFont(RJComFont.buttonFont);
        jButton_Set.setText(RJHorcGuide.AddPair_cmdSet.getGuidance());
        jButton_Set.setToolTipText(RJHorcGuide.AddPair_cmdSet_T.getGuidance());
        jButton_Set.setBounds(new Rectangle(194, 8, 105, 26));
        jButton_Set.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jButton_Set_actionPerformed(event);
            }
        });
        jLabel_ERRORLVL.setBounds(new Rectangle(14, 0, 173, 27));
        jLabel_ERRORLVL.setFont(RJComFont.labelFont);
        jLabel_ERRORLVL.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_ERRORLVL.setText(RJHorcGuide.Label_ErrorLvl.getGuidance());
        jTextField_Priority.setBounds(new Rectangle(4, 2, 132, 24));
        jTextField_Priority.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jTextField_Priority_actionPerformed(event);
            }
        });
        // Placeholder only; makePanel always replaces this text with the priority or don't-care.
        jTextField_Priority.setText("Priority#");
        jComboBox_Tracks.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_Tracks.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jComboBox_Tracks_actionPerformed(event);
            }
        });
        jLabel_PRIORITY1.setBounds(new Rectangle(140, 0, 130, 27));
        jLabel_PRIORITY1.setText(RJHorcGuide.Label_Priority1.getGuidance());
        jLabel_CTGROUP.setFont(RJComFont.labelFont);
        jLabel_CTGROUP.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_CTGROUP.setText(RJHorcGuide.Label_CtGroup.getGuidance());// Asynchro pairs only
        jLabel_CTGROUP.setBounds(new Rectangle(12, 0, 174, 27));
        jLabel_TRACKS1.setBounds(new Rectangle(140, 0, 130, 27));
        jLabel_TRACKS1.setText(RJHorcGuide.Label_Tracks1.getGuidance());
        jLabel_PLunNo.setForeground(RJHorcGuide.AddPair_itemLabelForeClr.getColor());
        jLabel_PLunNo.setText("PL#");
        jLabel_PLunNo.setBounds(new Rectangle(4, 0, 200, 27));
        jLabel_CLPR.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_CLPR.setBounds(new Rectangle(4, 0, 199, 27));
        jLabel_CLPR.setFont(RJComFont.labelFont);
        jLabel_CLPR.setText(RJHorcGuide.GuidcolmCLPR.getGuidance());
        jLabel_CLPRNo.setForeground(RJHorcGuide.AddPair_itemLabelForeClr.getColor());
        jLabel_CLPRNo.setBounds(new Rectangle(4, 0, 199, 27));
        jLabel_PRIORITY.setFont(RJComFont.labelFont);
        jLabel_PRIORITY.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_PRIORITY.setPreferredSize(new Dimension(170, 27));
        jLabel_PRIORITY.setText(RJHorcGuide.Label_Priority.getGuidance());
        jLabel_PRIORITY.setBounds(new Rectangle(14, 0, 173, 27));
        jLabel_Primary.setBounds(new Rectangle(4, 0, 73, 27));
        jLabel_Primary.setFont(RJComFont.labelFont);
        jLabel_Primary.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_Primary.setText(RJHorcGuide.Label_Primary.getGuidance());
        jComboBox_Fence.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_Fence.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jComboBox_Fence_actionPerformed(event);
            }
        });
        jLabel_Secondary.setFont(RJComFont.labelFont);
        jLabel_Secondary.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_Secondary.setText(RJHorcGuide.Label_Secondary.getGuidance());
        jLabel_Secondary.setBounds(new Rectangle(4, 0, 73, 27));
        jLabel_LUN.setBounds(new Rectangle(4, 0, 200, 27));
        jLabel_LUN.setFont(RJComFont.labelFont);
        jLabel_LUN.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_LUN.setText(RJHorcGuide.Label_LUN.getGuidance());
        jComboBox_SLunNo.setBounds(new Rectangle(193, 2, 70, 24));
        // The LUN combo is editable too; convertLunNoToAddCmd checks what it holds.
        jComboBox_SLunNo.setEditable(true);
        jComboBox_SLunNo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jComboBox_SLunNo_actionPerformed(event);
            }
        });
        jLabel_PLunNo.setFont(RJComFont.itemFont);
        jLabel_CLPRNo.setFont(RJComFont.itemFont);
        jComboBox_SPortNo.setFont(RJComFont.itemFont);
        jComboBox_SGrpNo.setFont(RJComFont.itemFont);
        jComboBox_SLunNo.setFont(RJComFont.itemFont);
        jComboBox_Rcu.setFont(RJComFont.itemFont);
        jTextField_Priority.setFont(RJComFont.itemFont);
        jLabel_PRIORITY1.setFont(RJComFont.itemFont);
        jComboBox_Tracks.setFont(RJComFont.itemFont);
        jLabel_TRACKS1.setFont(RJComFont.itemFont);
        jComboBox_Method.setFont(RJComFont.itemFont);
        jComboBox_Fence.setFont(RJComFont.itemFont);
        jComboBox_CTGrpNo.setFont(RJComFont.itemFont);
        jComboBox_ErrLvl.setFont(RJComFont.itemFont);
        this.setLayout(new BorderLayout());
        this.setPreferredSize(new Dimension(485, 540));
        jLabel_DIFFMODE.setBounds(new Rectangle(14, 0, 173, 27));
        jLabel_DIFFMODE.setFont(RJComFont.labelFont);
        jLabel_DIFFMODE.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_DIFFMODE.setText(RJHorcGuide.Label_DiffMng.getGuidance());// Synchro & asynchro pairs
        jComboBox_DiffMode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jComboBox_DiffMode_actionPerformed(event);
            }
        });
        jComboBox_DiffMode.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_DiffMode.setFont(RJComFont.itemFont);
        jLabel_HAM.setFont(RJComFont.labelFont);
        jLabel_HAM.setForeground(RJHorcGuide.STDFGCLR2);
        jLabel_HAM.setText(RJHorcGuide.Label_HAMParam.getGuidance());// OSW pairs only
        jLabel_HAM.setBounds(new Rectangle(4, 0, 455, 27));
        jLabel_LOCKID.setBounds(new Rectangle(14, 0, 173, 27));
        jLabel_LOCKID.setFont(RJComFont.labelFont);
        jLabel_LOCKID.setForeground(RJHorcGuide.AddPair_headerLabelForeClr.getColor());
        jLabel_LOCKID.setText(RJHorcGuide.Label_LockID.getGuidance());// OSW pairs only
        jComboBox_LockID.setBounds(new Rectangle(4, 2, 250, 24));
        jComboBox_LockID.setFont(RJComFont.itemFont);
        this.setBackground(RJHorcGuide.AddPair_BaseBgClr.getColor());
        jPanel_lblLUN.setBounds(new Rectangle(92, 2, 230, 28));
        jPanel_lblCLPR.setBounds(new Rectangle(324, 2, 203, 28));
        jPanel_lblCLPRNo.setBounds(new Rectangle(324, 32, 203, 28));
        jPanel_lblPrimary.setBounds(new Rectangle(12, 32, 77, 28));
        jPanel_lblPLunNo.setBounds(new Rectangle(92, 32, 230, 28));
        jPanel_lblSecondary.setBounds(new Rectangle(12, 64, 77, 28));
        jPanel_cmbSPtGpLn.setBounds(new Rectangle(92, 64, 389, 28));
        jPanel_lblRCU.setBounds(new Rectangle(12, 96, 77, 28));
        jPanel_cmbRcu.setBounds(new Rectangle(92, 96, 389, 28));
        jPanel_lblINITCOPY.setBounds(new Rectangle(12, 160, 469, 28));
        jPanel_lblPRIORITY.setBounds(new Rectangle(12, 256, 186, 28));
        jPanel_txtPriority.setBounds(new Rectangle(201, 256, 280, 28));
        jPanel_lblTRACKS.setBounds(new Rectangle(12, 224, 186, 28));
        jPanel_cmbTracks.setBounds(new Rectangle(201, 224, 280, 28));
        jPanel_lblMETHOD.setBounds(new Rectangle(12, 192, 186, 28));
        jPanel_cmbMethod.setBounds(new Rectangle(201, 192, 280, 28));
        jPanel_lblFENCE.setBounds(new Rectangle(12, 128, 186, 28));
        jPanel_cmbFence.setBounds(new Rectangle(201, 128, 280, 28));
        jPanel_lblDIFFMODE.setBounds(new Rectangle(12, 288, 186, 28));
        jPanel_cmbDiffMode.setBounds(new Rectangle(201, 288, 280, 28));
        // The HAM heading shares its bounds with the async heading, and the lock ID row shares its
        // bounds with the CT group row. presetPanelBySyncMode hides one of each pair for modes 0
        // and 3.
        jPanel_lblHAM.setBounds(new Rectangle(12, 320, 469, 28));
        jPanel_lblLOCKID.setBounds(new Rectangle(12, 352, 186, 28));
        jPanel_cmbLockID.setBounds(new Rectangle(201, 352, 280, 28));
        jPanel_lblASYNC.setBounds(new Rectangle(12, 320, 469, 28));
        jPanel_lblCTGROUP.setBounds(new Rectangle(12, 352, 186, 28));
        jPanel_cmbCTGrpNo.setBounds(new Rectangle(201, 352, 280, 28));
        jPanel_lblERRORLVL.setBounds(new Rectangle(12, 384, 186, 28));
        jPanel_cmbErrLvl.setBounds(new Rectangle(201, 384, 280, 28));
        jPanel_lblLUN.setLayout(null);
        jPanel_lblCLPR.setLayout(null);
        jPanel_lblCLPRNo.setLayout(null);
        jPanel_lblPrimary.setLayout(null);
        jPanel_lblPLunNo.setLayout(null);
        jPanel_lblSecondary.setLayout(null);
        jPanel_cmbSPtGpLn.setLayout(null);
        jPanel_lblRCU.setLayout(null);
        jPanel_cmbRcu.setLayout(null);
        jPanel_lblINITCOPY.setLayout(null);
        jPanel_lblPRIORITY.setLayout(null);
        jPanel_txtPriority.setLayout(null);
        jPanel_lblTRACKS.setLayout(null);
        jPanel_cmbTracks.setLayout(null);
        jPanel_lblMETHOD.setLayout(null);
        jPanel_cmbMethod.setLayout(null);
        jPanel_lblFENCE.setLayout(null);
        jPanel_cmbFence.setLayout(null);
        jPanel_lblDIFFMODE.setLayout(null);
        jPanel_cmbDiffMode.setLayout(null);
        jPanel_lblHAM.setLayout(null);
        jPanel_lblLOCKID.setLayout(null);
        jPanel_cmbLockID.setLayout(null);
        jPanel_lblASYNC.setLayout(null);
        jPanel_lblCTGROUP.setLayout(null);
        jPanel_cmbCTGrpNo.setLayout(null);
        jPanel_lblERRORLVL.setLayout(null);
        jPanel_cmbErrLvl.setLayout(null);
        jPanel_lblLUN.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_lblCLPR.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_lblCLPRNo.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblPrimary.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_lblPLunNo.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblSecondary.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_cmbSPtGpLn.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblRCU.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_cmbRcu.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblINITCOPY.setBackground(RJHorcGuide.TOCLR.getColor());
        jPanel_lblPRIORITY.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_txtPriority.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblTRACKS.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_cmbTracks.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblMETHOD.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_cmbMethod.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblFENCE.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_cmbFence.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblDIFFMODE.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_cmbDiffMode.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblHAM.setBackground(RJHorcGuide.TOCLR.getColor());
        jPanel_lblLOCKID.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_cmbLockID.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblASYNC.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_lblCTGROUP.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_cmbCTGrpNo.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblERRORLVL.setBackground(RJHorcGuide.AddPair_headerPanelBgClr.getColor());
        jPanel_cmbErrLvl.setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());
        jPanel_lblLUN.setLayout(null);
        jPanel_lblPrimary.setLayout(null);
        jPanel_lblPLunNo.setLayout(null);
        jPanel_lblSecondary.setLayout(null);
        jPanel_cmbSPtGpLn.setLayout(null);
        jPanel_lblRCU.setLayout(null);
        jPanel_cmbRcu.setLayout(null);
        jPanel_lblINITCOPY.setLayout(null);
        jPanel_lblPRIORITY.setLayout(null);
        jPanel_txtPriority.setLayout(null);
        jPanel_lblTRACKS.setLayout(null);
        jPanel_cmbTracks.setLayout(null);
        jPanel_lblMETHOD.setLayout(null);
        jPanel_cmbMethod.setLayout(null);
        jPanel_lblFENCE.setLayout(null);
        jPanel_cmbFence.setLayout(null);
        jPanel_lblDIFFMODE.setLayout(null);
        jPanel_cmbDiffMode.setLayout(null);
        jPanel_lblASYNC.setLayout(null);
        jPanel_lblCTGROUP.setLayout(null);
        jPanel_cmbCTGrpNo.setLayout(null);
        jPanel_lblERRORLVL.setLayout(null);
        jPanel_cmbErrLvl.setLayout(null);
        // The title row places the coloured strip tOne to the left of the title text, which the
        // constructor sets per mode.
        m_TitlePnl.setOpaque(false);
        m_TitlePnl.setLayout(new BorderLayout(8, 0));
        m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        tOne.setPreferredSize(new Dimension(12, 24));
        tOne.setBackground(RJHorcGuide.TOCLR.getColor());
        topTitle.setFont(RJComFont.dlgTitleFont);
        topTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
        m_CenterPnl.setOpaque(false);
        m_CenterPnl.setLayout(null);
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setLayout(null);
        m_BtnPnl.setPreferredSize(new Dimension(485, 80));
        jPanel_lblPrimary.add(jLabel_Primary, null);
        jPanel_cmbSPtGpLn.add(jComboBox_SPortNo, null);
        jPanel_cmbSPtGpLn.add(jLabel_LUN, null);
        jPanel_cmbSPtGpLn.add(jComboBox_SLunNo, null);
        jPanel_cmbSPtGpLn.add(jComboBox_SGrpNo, null);
        jPanel_cmbRcu.add(jComboBox_Rcu, null);
        jPanel_lblPLunNo.add(jLabel_PLunNo, null);
        jPanel_cmbTracks.add(jComboBox_Tracks, null);
        jPanel_cmbTracks.add(jLabel_TRACKS1, null);
        jPanel_cmbCTGrpNo.add(jComboBox_CTGrpNo, null);
        jPanel_cmbLockID.add(jComboBox_LockID, null);
        jPanel_cmbDiffMode.add(jComboBox_DiffMode, null);
        jPanel_cmbTracks.add(jComboBox_Tracks, null);
        jPanel_txtPriority.add(jTextField_Priority, null);
        jPanel_txtPriority.add(jLabel_PRIORITY1, null);
        jPanel_cmbMethod.add(jComboBox_Method, null);
        jPanel_cmbErrLvl.add(jComboBox_ErrLvl, null);
        jPanel_cmbSPtGpLn.add(jComboBox_SGrpNo, null);
        jPanel_cmbSPtGpLn.add(jComboBox_SLunNo, null);
        jPanel_lblSecondary.add(jLabel_Secondary, null);
        jPanel_lblERRORLVL.add(jLabel_ERRORLVL, null);
        jPanel_lblCTGROUP.add(jLabel_CTGROUP, null);
        jPanel_lblLOCKID.add(jLabel_LOCKID, null);
        jPanel_lblRCU.add(jLabel_RCU, null);
        jPanel_lblFENCE.add(jLabel_FENCE, null);
        jPanel_cmbFence.add(jComboBox_Fence, null);
        jPanel_lblINITCOPY.add(jLabel_INITCOPY, null);
        jPanel_lblMETHOD.add(jLabel_METHOD, null);
        jPanel_lblDIFFMODE.add(jLabel_DIFFMODE, null);
        jPanel_lblPRIORITY.add(jLabel_PRIORITY, null);
        jPanel_lblASYNC.add(jLabel_ASYNC, null);
        jPanel_lblHAM.add(jLabel_HAM, null);
        jPanel_lblTRACKS.add(jLabel_TRACKS, null);
        jPanel_lblLUN.add(jLabel_LUN, null);
        jPanel_lblCLPR.add(jLabel_CLPR, null);
        jPanel_lblCLPRNo.add(jLabel_CLPRNo, null);
        m_TitlePnl.add(tOne, BorderLayout.WEST);
        m_TitlePnl.add(topTitle, BorderLayout.CENTER);
        m_CenterPnl.add(jPanel_lblLUN, null);
        m_CenterPnl.add(jPanel_lblCLPR, null);
        m_CenterPnl.add(jPanel_lblCLPRNo, null);
        m_CenterPnl.add(jPanel_lblPrimary, null);
        m_CenterPnl.add(jPanel_lblPLunNo, null);
        m_CenterPnl.add(jPanel_lblSecondary, null);
        m_CenterPnl.add(jPanel_cmbSPtGpLn, null);
        m_CenterPnl.add(jPanel_lblRCU, null);
        m_CenterPnl.add(jPanel_cmbRcu, null);
        m_CenterPnl.add(jPanel_lblFENCE, null);
        m_CenterPnl.add(jPanel_cmbFence, null);
        m_CenterPnl.add(jPanel_lblINITCOPY, null);
        m_CenterPnl.add(jPanel_lblMETHOD, null);
        m_CenterPnl.add(jPanel_cmbMethod, null);
        m_CenterPnl.add(jPanel_lblTRACKS, null);
        m_CenterPnl.add(jPanel_cmbTracks, null);
        m_CenterPnl.add(jPanel_lblPRIORITY, null);
        m_CenterPnl.add(jPanel_txtPriority, null);
        m_CenterPnl.add(jPanel_lblDIFFMODE, null);
        m_CenterPnl.add(jPanel_cmbDiffMode, null);
        m_CenterPnl.add(jPanel_lblASYNC, null);
        m_CenterPnl.add(jPanel_lblHAM, null);
        m_CenterPnl.add(jPanel_lblCTGROUP, null);
        m_CenterPnl.add(jPanel_lblLOCKID, null);
        m_CenterPnl.add(jPanel_cmbCTGrpNo, null);
        m_CenterPnl.add(jPanel_cmbLockID, null);
        m_CenterPnl.add(jPanel_lblERRORLVL, null);
        m_CenterPnl.add(jPanel_cmbErrLvl, null);
        m_BtnPnl.add(jButton_Set, null);
        m_BtnPnl.add(jButton_Cancel, null);
        this.add(m_TitlePnl, BorderLayout.NORTH);
        this.add(m_CenterPnl, BorderLayout.CENTER);
        this.add(m_BtnPnl, BorderLayout.SOUTH);

        // KeySelectionManagerを設定する
        jComboBox_SPortNo.setKeySelectionManager(new RJComKeySelectionForPort());

    }

    void setMyApp() {
        myApp = RJRCEDIT_APP_HORC;
    }

    /**
     * Fires both for user choices and for the selections makePanel makes, which is why makePanel
     * clears validId at its end.
     */
    void jComboBox_SPortNo_actionPerformed(ActionEvent event) {
        String s = (String)((JComboBox)event.getSource()).getSelectedItem();
        if (s == null)
            return;
        if (s.compareTo(RJRCEDIT_DONTCARE) != 0)
            Tmp.validId = true;
    }

    /**
     * Same rule as the port combo. A group number typed into the editable combo also counts.
     */
    void jComboBox_SGrpNo_actionPerformed(ActionEvent event) {
        String s = (String)((JComboBox)event.getSource()).getSelectedItem();
        if (s == null)
            return;
        if (s.compareTo(RJRCEDIT_DONTCARE) != 0)
            Tmp.validId = true;
    }

    void jComboBox_SLunNo_actionPerformed(ActionEvent event) {
        String s = (String)((JComboBox)event.getSource()).getSelectedItem();
        if (s == null)
            return;
        if (s.compareTo(RJRCEDIT_DONTCARE) != 0)
            Tmp.validId = true;
    }

    /**
     * Rebuilds the CT group list for the channel type of the chosen RCU. In edit mode the index is
     * reduced by one to skip the leading don't-care item. Choosing don't-care leaves the CT group
     * list as it is.
     */
    void jComboBox_Rcu_actionPerformed(ActionEvent event) {

        String rcuItem = (String)((JComboBox)event.getSource()).getSelectedItem();

        if (rcuItem == null)
            return;
        if (rcuItem.compareTo(RJRCEDIT_DONTCARE) != 0)
        {
            int index=((JComboBox)event.getSource()).getSelectedIndex();
            if (!newflg)
                index--;
            RJHorcRcuData.RJHorcRcuToEdit rcuToEdit = (RJHorcRcuData.RJHorcRcuToEdit) alRcu.get(index);
            makeCTGList(rcuToEdit.ChannelType);
        }

    }

    /**
     * Tracks, method, fence, diff mode, error level and priority are read only when Set is
     * pressed, so these listeners do nothing.
     */
    void jComboBox_Tracks_actionPerformed(ActionEvent event) {
    }

    void jComboBox_Method_actionPerformed(ActionEvent event) {
    }

    void jComboBox_Fence_actionPerformed(ActionEvent event) {
    }

    void jComboBox_DiffMode_actionPerformed(ActionEvent event) {
    }

    /**
     * In create mode, keeps Tmp.CTGrpNo equal to the selected item, parsed as hex because the
     * items come from RJComUty.itoh(n, 2). For example, "1A" gives 26. Edit mode ignores changes
     * here, and setResult reads the combo directly.
     */
    void jComboBox_CTGrpNo_actionPerformed(ActionEvent event) {
        String s = (String)jComboBox_CTGrpNo.getSelectedItem();
        if (s == null || true == s.equals("") || !newflg)
        {
            return;
        }
        else
        {
            int ctgrpno = Integer.parseInt(s, 16);
            Tmp.CTGrpNo = ctgrpno;
            return;
        }
    }

    void jComboBox_ErrLvl_actionPerformed(ActionEvent event){
    }

    void jTextField_Priority_actionPerformed(ActionEvent event){
    }

    /**
     * Closes without writing the current panel. editflg still tells the parent whether an earlier
     * Set in this dialog wrote rows.
     */
    void jButton_Cancel_actionPerformed(ActionEvent e){

        putLog(sTRCKey, "cancel_action()", "createPair:" + editflg, 1);
        dlg.dispose();
        pane.paramSetEnd(editflg);
        putLog(sTRCKey, "cancel_action()", "createPair:" + editflg, 1);

    }

    /**
     * Handles the three setResult outcomes. For 0, the next row shown is at currentIdx + 1. That
     * is either the row after the last one written or, after a failed RCU controller check, the
     * failing row itself, because setResult rewound currentIdx by one.
     */
    void jButton_Set_actionPerformed(ActionEvent e)
    {
        int result = setResult();

        putLog(sTRCKey, "set_action()", "createPair:" + result + "," + editflg, 1);

        switch(result)
        {
            case 0:
                editflg = true;
                currentIdx++;
                Result = (RJHorcPairData.RJHorcPairToEdit) alResult.get(modify[currentIdx]);
                getCurrent();
                makePanel();
                break;

            case 1:
                editflg = true;
                dlg.dispose();
                pane.paramSetEnd(editflg);
                break;

            default:
                // The message for setErrcd passes through RJRmcpErrMsgChg before display. The
                // panel stays open with its values so they can be corrected.
                RJDataMsg msg = getMsg(MSG_MOD_HORC_PAIR, setErrcd);
                Object[] options = {RJHorcGuide.cmdOK.getGuidance()};
                RJComDialog.show(this, new RJRmcpErrMsgChg(getRmcpDataCtl()).chgRmcpErrMsg(msg), 0, msg.getIconClass(), options, options[0]);
                putLog(sTRCKey, "set_action()", "createPair:" + result + "," + setErrcd, 0);
                System.out.println(sTRCKey + ", PairCreate input error:" + result + "," + setErrcd);
                break;
        }
        putLog(sTRCKey, "set_action()", "createPair:" + result + "," + editflg, 1);
    }

    // 入力値変換

    int convertPortNoToAddCmd(String port)
    {
        // Looks the port name up in RJHorcGuide.PortList from position 1 on and turns list
        // position p into an internal ID through combo index p-1. A name that is not found gives
        // -1.
        int i=-1;

        // PortNoはIDから変換
        for (int index=1; index<RJHorcGuide.PortList.length; index++)
        {
            if (port.compareTo(RJHorcGuide.PortList[index]) == 0)
            {
                i = getRmcpDataCtl().getInternalPortIDfromComboIndex(index-1);
                break;
            }
        }
        return i;
    }

    int convertGrpNoToAddCmd(String grp){
        // Parses hex and accepts 0x00..0xFE: "FE" gives 254, while "FF" gives 255 and so -1.
        // Don't-care, or text that is not hex, also gives -1.
        int i=-1;
        if (grp.compareTo(RJRCEDIT_DONTCARE) != 0) {
            try {
                i = Integer.parseInt(grp, 16);
                if (i < 0 || i >= 0xff)
                    i = -1;
            }
            catch (Exception e) {
                i = -1;
            }
        }
        return i;
    }

    int convertLunNoToAddCmd(String lun)
    {
        // Parses decimal when data.isHM() is true and hex otherwise, accepting 0..2047. For
        // example, "7FF" read as hex gives 2047, while "800" gives 2048 and so -1.
        int i=-1;
        if (lun.compareTo(RJRCEDIT_DONTCARE) != 0)
        {
            try {
                if( data.isHM())
                    i = Integer.parseInt(lun, 10);
                else
                    i = Integer.parseInt(lun, 16);

                if (i < 0 || i >= 0x800)
                    i = -1;
            }
            catch (Exception e) {
                i = -1;
            }
        }
        return i;
    }

    int convertChannelTypeToAddCmd(String ch)
    {
        // Converts the RCU's channel type text to the ESCONorFIBRE code; text matching neither
        // guidance string gives -1.
        int i;
        if (ch.compareTo(RJRCEDIT_CHANNEL_ESCON) == 0)
            i = 0;
        else
        if (ch.compareTo(RJRCEDIT_CHANNEL_FIBRE) == 0)
            i = 1;
        else
            i = -1;
        return i;
    }
    String convertChannelTypeFromAddCmd(int ch)
    {
        // Inverse of convertChannelTypeToAddCmd, used to show a stored pair's channel type. Codes
        // other than 0 and 1 show the unknown string.
        String s;
        switch (ch)
        {
            case 0:
                s = RJRCEDIT_CHANNEL_ESCON;
                break;

            case 1:
                s = RJRCEDIT_CHANNEL_FIBRE;
                break;

            default:
                s = RJRCEDIT_CHANNEL_UNKNOWN;
                break;
        }
        return s;
    }

    int convertFenceToAddCmd(String fence)
    {
        // For fence, its getString match order is 'Never-Data-Status'.
        int i=-1;
        // Matches the text against the guidance list and converts its position; "Data", at
        // position 1, gives 4. Text not in the list, including don't-care, gives -1.
        for (int index=0; index < RJRCEDIT_ADDFENCE_STRING.length; index++)
        {
            if (fence.compareTo(RJRCEDIT_ADDFENCE_STRING[index]) == 0)
            {
                i = convertFenceToAddCmd0(index);
                break;
            }
        }
        return i;
    }

    int convertFenceToAddCmd0(int i)
    {
        // Position to command value: 0 gives 0, 1 gives 4 and 2 gives 8, the same values as
        // RJRCCMD_ADDFENCE_*.
        switch (i)
        {
            case 0:
                i = 0;
                break;

            case 1:
                i = 4;
                break;

            case 2:
                i = 8;
                break;

            default:
                i = -1;
                break;
        }
        return i;
    }

    int convertFenceFromAddCmd(int i)
    {
        // Only the fence bits are tested. Behavior 0x24 masks to 4 and gives position 1, and bits
        // outside 0x1C, such as 0x20 or 0x40, are ignored.
        switch (i & 0x1C)
        {
            case 0:
                i = 0;
                break;

            case 4:
                i = 1;
                break;

            case 8:
                i = 2;
                break;

            default:
                i = -1;
                break;
        }
        return i;
    }

    int convertMethodToAddCmd(String method)
    {
        int i=-1;
        // Same text-to-position search as for the fence. The position then goes through
        // convertMethodToAddCmd0, so the entire-volume text gives 1.
        for (int index=0; index < RJRCEDIT_ADDMETHOD_STRING.length; index++)
        {
            if (method.compareTo(RJRCEDIT_ADDMETHOD_STRING[index]) == 0)
            {
                i = convertMethodToAddCmd0(index);
                break;
            }
        }

        return i;
    }

    int convertMethodToAddCmd0(int i)
    {
        switch (i)
        {
            case 0:
                i = 1;
                break;

            case 1:
                i = 0;
                break;

            default:
                i = -1;
                break;
        }
        return i;
    }

    int convertMethodFromAddCmd(int i)
    {
        // Inverse of convertMethodToAddCmd0: the default code 1 gives position 0, and any code
        // other than 0 or 1 gives -1.
        switch (i)
        {
            case 0:
                i = 1;
                break;

            case 1:
                i = 0;
                break;

            default:
                i = -1;
                break;
        }
        return i;
    }

    int convertTracksToAddCmd(String track)
    {
        // Don't-care gives -1. Otherwise the text is parsed as decimal, so "15" becomes 15 | 0x80
        // = 0x8F.
        int i=-1;
        if (track.compareTo(RJRCEDIT_DONTCARE) != 0)
            i=convertTracksToAddCmd0(Integer.parseInt(track));
        return i;
    }

    int convertTracksToAddCmd0(int i)
    {
        if (1 <= i && i <= 15)
            i |= 0x80;
        else
            i = -1;
        return i;
    }

    int convertTracksFromAddCmd(int i)
    {
        // Subtracts 128 and keeps 1..15. 0x8F gives 15, while any code outside 0x81..0x8F, for
        // example 0x02, gives -1.
        i -= 128;
        if (1 > i || i > 15)
            i = -1;
        return i;
    }

    int convertPriorityToAddCmd(String pri) throws NumberFormatException
    {
        int i=-1;
        // Don't-care gives -1, which means keep the row's value. Text that is not a number throws
        // NumberFormatException, which setResult catches.
        if (pri.compareTo(RJRCEDIT_DONTCARE) != 0)
            i=convertPriorityToAddCmd0(Integer.parseInt(pri));

        return i;
    }

    int convertPriorityToAddCmd0(int i)
    {
        // Example: 256 is kept, while 0 or 257 becomes -1.
        if (!(RJRCEDIT_ADDPRIORITY_MIN <= i && i <= RJRCEDIT_ADDPRIORITY_MAX))
            i = -1;
        return i;
    }

    int convertPriorityFromAddCmd(int i)
    {
        // Same 1..256 range on the stored value; the default 32 comes back as 32.
        if (1 > i || i > 256)
            i = -1;
        return i;
    }

    int convertDiffModeToAddCmd(String diffmode)
    {
        int i=-1;
        // Searches the Auto, Cylinder, Track list and converts the position with
        // convertDiffModeToAddCmd0_OPENV, so "Cylinder" at position 1 gives code 0.
        for (int index=0; index < RJRCEDIT_ADDDIFFMODE_STRING.length; index++)
        {
            if (diffmode.compareTo(RJRCEDIT_ADDDIFFMODE_STRING[index]) == 0)
            {
                i = convertDiffModeToAddCmd0_OPENV(index);
                break;
            }
        }
        return i;
    }

    int convertDiffModeToAddCmd0(int i)
    {
        // Maps positions of a two-entry list straight through (0 to 0, 1 to 1).
        // convertDiffModeToAddCmd uses the three-entry mapping below instead.
        switch (i)
        {
            case 0:
                i = 0;
                break;

            case 1:
                i = 1;
                break;

            default:
                i = -1;
                break;
        }
        return i;
    }

    int convertDiffModeToAddCmd0_OPENV(int i)
    {
        switch (i)
        {
            case 0:
                i = 2;
                break;

            case 1:
                i = 0;
                break;

            case 2:
                i = 1;
                break;

            default:
                i = -1;
                break;
        }
        return i;
    }

    int convertDiffModeFromAddCmd(int i)
    {
        // Passes codes 0..2 through and turns anything else into -1. makePanel then maps the code
        // to a list position with INDEX_ADDDIFFMODE_*.
        switch (i)
        {
            case 0:
                i = 0;
                break;

            case 1:
                i = 1;
                break;

            case 2:
                i = 2;
                break;

            default:
                i = -1;
                break;
        }
        return i;
    }

    private RMCPget1LockID getRMILockID(int id)
    {
        // Linear search by lock ID. If no entry matches, the last entry examined is still in the
        // variable and is returned; with an empty list the freshly created object is returned.
        // setResult then compares its SN and controller ID with the pair's.
        Iterator it = alLockIDList.iterator();
        RMCPget1LockID oneRMILockID = new RMCPget1LockID();
        while(it.hasNext())
        {
            oneRMILockID = (RMCPget1LockID) it.next();
            if(oneRMILockID.iLockID == id)
                break;
        }
        return oneRMILockID;
    }


    int convertLockIDToAddCmd(String track)
    {
        int iData;
        if(track == null)
            return -1;
        iData =-1;
        if(track.compareTo(RJRCEDIT_DONTCARE) != 0)
        {
            // 先頭2桁(16進)がLock ID
            iData = Integer.parseInt(track.substring(0, 2), 16);
            // For an item that makeLockIDList built as "1F  :  ...", the parsed value 31 lies
            // within 0..127 and is returned unchanged. The don't-care item skips parsing and gives
            // -1.
            iData = convertLockIDToAddCmd0(iData);
        }

        return iData;
    }

    int convertLockIDToAddCmd0(int i)
    {
        if(RJRCEDIT_ADDLOCKID_MIN <= i && i <= RJRCEDIT_ADDLOCKID_MAX)
            return i;
        else
            return -1;
    }

    int convertCTGrpToAddCmd(String track)
    {
        int iData;
        if(track == null)
            return -1;
        iData =-1;
        if(track.compareTo(RJRCEDIT_DONTCARE) != 0)
        {
            iData=Integer.parseInt(track, 16);
            iData = convertCTGrpToAddCmd0(iData);
        }

        return iData;
    }

    int convertCTGrpToAddCmd0(int i)
    {
        if(RJRCEDIT_ADDCTGROUP_MIN <= i && i <= RJRCEDIT_ADDCTGROUP_MAX)
            return i;
        else
            return -1;
    }

    int convertCTGrpFromAddCmd(int track)
    {
        // Same 0..0x7F range as the panel side; the default -1 stays -1.
        int iData = track;
        if(0 > iData || iData > 0x7f)
            iData = -1;
        return iData;
    }

    int convertErrLvlToAddCmd(String errlvl)
    {
        // Searches the group/LU list; "LU" at position 1 gives 0x40. Text that is not in the list,
        // including don't-care, gives -1.
        int i = -1;
        for (int index=0; index < RJRCEDIT_ADDERRLVL_STRING.length; index++)
        {
            if (errlvl.compareTo(RJRCEDIT_ADDERRLVL_STRING[index]) == 0)
            {
                i = convertErrLvlToAddCmd0(index);
                break;
            }
        }
        return i;
    }
    int convertErrLvlToAddCmd0(int i)
    {
        switch (i)
        {
            case 0:
                i = RJRCCMD_ADDERRLVL_GRP;
                break;

            case 1:
                i = RJRCCMD_ADDERRLVL_LU;
                break;

            default:
                i = -1;
                break;
        }
        return i;
    }

    int convertErrLvlFromAddCmd(int i)
    {
        // Masks with 0xC0 first, so Behavior 0x64 gives 0x40 and position 1, while 0x80 or 0xC0
        // gives -1.
        switch (i & RJRCCMD_ADDERRLVL_MASK)
        {
            case RJRCCMD_ADDERRLVL_GRP:
                i = 0;
                break;

            case RJRCCMD_ADDERRLVL_LU:
                i = 1;
                break;

            default:
                i = -1;
                break;
        }

        return i;
    }

    // セット用配列要素作成(設定不可を示す-1も設定する)

    void getDefault() {
        // Fills Tmp for create mode from row 0 and from the defaults; -1 marks values the panel
        // cannot preset. It needs rcu and alCtg to be set already.
        Tmp.validId = false;
        Tmp.MyCUNo = Result.CUNo;
        Tmp.MyLDEVNo = Result.Ref.getLDEV();
        Tmp.MyLU = Result.LU;
        Tmp.PairLUGroupNo = -1;
        Tmp.PairLUPortNo = -1;
        Tmp.PairLULUN = -1;

        // 接続可能RCU導出
        alRcu = new ArrayList();
        Object ttt[] = rcu.getRcuList().toArray();

        // Sorted with Arrays.sort so the order matches the RCU combo that makeRCUList builds.
        Arrays.sort(ttt);
        for (int li = 0; li < ttt.length; li++)
        {
            alRcu.add(ttt[li]);
        }

        // RCUがある => 先頭のRCUの情報を設定
        if (alRcu.size() > 0) {
            // Presets Tmp to the first RCU in sorted order, which makeRCUList then finds by its
            // identity fields and selects.
            Tmp.PairSN = ((RJHorcRcuData.RJHorcRcuToEdit) alRcu.get(0)).SN;
            Tmp.PairSSID = ((RJHorcRcuData.RJHorcRcuToEdit) alRcu.get(0)).SSID;
            Tmp.ChannelType = ((RJHorcRcuData.RJHorcRcuToEdit) alRcu.get(0)).ChannelType;
            Tmp.CUFree = ((RJHorcRcuData.RJHorcRcuToEdit) alRcu.get(0)).CUFree;
            Tmp.RCUID = ((RJHorcRcuData.RJHorcRcuToEdit) alRcu.get(0)).RCUID;
            Tmp.ControllerID = ((RJHorcRcuData.RJHorcRcuToEdit) alRcu.get(0)).ControllerID;
            Tmp.PairLDKC = ((RJHorcRcuData.RJHorcRcuToEdit) alRcu.get(0)).PairLDKC;
        }
        // RCUがない => 未設定値とし、エラーを表示
        else
        {
            Tmp.PairSN = "";
            Tmp.PairSSID = -1;
            Tmp.ChannelType = "";
            Tmp.CUFree = -1;
            Tmp.RCUID = -1;
            Tmp.ControllerID = -1;

            RJDataMsg msg = getMsg(MSG_MOD_HORC_PAIR, MSG_HORC_PAIR_NORCU);
            Object[] options = {RJHorcGuide.cmdOK.getGuidance()};
            RJComDialog.show(this, msg, 0, options, options[0]);
            putLog(sTRCKey, "getDefault()", "createPair:no rcu", 0);
            System.out.println(sTRCKey + ", PairCreate no rcu");
            // With no RCU, Set stays disabled for this dialog, so only Cancel can close it.
            jButton_Set.setEnabled(false);
        }

        // Defaults traced: Behavior 0x20 (or 0x01) masks to fence 0 (Never) and to error level 0
        // (group). Method code 1 gives position 0, tracks 0x8F gives 15, priority 32 stays 32, and
        // CT group -1 stays -1.
        Tmp.Fence = convertFenceFromAddCmd(RJRCCMD_DEFAULT_ADDBEHAVIOR);
        Tmp.Method = convertMethodFromAddCmd(RJRCCMD_DEFAULT_ADDMETHOD);
        Tmp.Tracks = convertTracksFromAddCmd(RJRCCMD_DEFAULT_ADDTRACKS);
        Tmp.Priority = convertPriorityFromAddCmd(RJRCCMD_DEFAULT_ADDPRIORITY);
        // getDiffMode also writes Tmp.DiffMode itself, always Auto (code 2).
        Tmp.DiffMode = getDiffMode();
        Tmp.CTGrpNo = convertCTGrpFromAddCmd(RJRCCMD_DEFAULT_ADDCTGROUP);

        // When CT groups exist, the first one whose channel type equals the preset RCU's replaces
        // -1. Otherwise, in async mode only, a message is shown and Set is disabled.
        if (alCtg.size() > 0)
            Tmp.CTGrpNo = getCTGByChannelType(Tmp.ChannelType);
        else if (syncMode == RJRCCMD_ADDSYNC_ASYNC)
        {
            RJDataMsg msg = getMsg(MSG_MOD_HORC_PAIR, MSG_HORC_PAIR_NOCTG);
            Object[] options = {RJHorcGuide.cmdOK.getGuidance()};
            RJComDialog.show(this, msg, 0, options, options[0]);
            putLog(sTRCKey, "getDefault()", "createPair:no ctg", 0);
            System.out.println(sTRCKey + ", PairCreate no ctg");
            jButton_Set.setEnabled(false);
        }
        Tmp.ErrLvl = convertErrLvlFromAddCmd(RJRCCMD_DEFAULT_ADDBEHAVIOR);

        // Mode 3 presets the first lock ID entry, so that mode needs a non-empty lock ID list.
        if (iCreateMode == 3) {
            Tmp.LockID = ((RMCPget1LockID) alLockIDList.get(0)).iLockID;
        }
    }

    void getCurrent() {
        // Fills Tmp in edit mode from the row at modify[currentIdx], which must already hold an
        // RMCPAdd1Pair in Obj, then blanks each field that differs in any later listed row.
        RMCPAdd1Pair p = (RMCPAdd1Pair) Result.Obj;
        Tmp.validId = false;
        Tmp.MyCUNo = p.CUNo;
        Tmp.MyLDEVNo = p.LDEVNo;
        Tmp.MyLU = p.PLU;
        Tmp.PairLUPortNo = p.SLU.PortNo;
        Tmp.PairLUGroupNo = p.SLU.GroupNo;
        Tmp.PairLULUN = p.SLU.LUN;
        // 接続可能RCU導出
        alRcu = new ArrayList();
        Object ttt[] = rcu.getRcuList().toArray();

        Arrays.sort(ttt);
        for (int li=0; li<ttt.length; li++)
        {
            alRcu.add(ttt[li]);
        }

        Tmp.PairSN = p.SN;
        Tmp.PairLDKC = p.PairLDKC;
        Tmp.PairSSID = p.SSID;
        Tmp.CUFree = p.CUFree;
        Tmp.RCUID = p.RCUID;
        Tmp.ControllerID = p.ControllerID;
        Tmp.ChannelType = convertChannelTypeFromAddCmd(p.PairOption.ESCONorFIBRE);
        Tmp.Fence = convertFenceFromAddCmd(p.PairOption.Behavior);
        Tmp.Method = convertMethodFromAddCmd(p.CopyExecution);
        Tmp.Tracks = convertTracksFromAddCmd(p.Tracks);
        Tmp.Priority = convertPriorityFromAddCmd(p.Priority);
        Tmp.DiffMode = convertDiffModeFromAddCmd(p.DiffControl);
        Tmp.CTGrpNo = convertCTGrpFromAddCmd(p.PairOption.CTGNo);
        Tmp.ErrLvl = convertErrLvlFromAddCmd(p.PairOption.Behavior);
        Tmp.LockID = p.LockID;
        // Compares each later listed row with the current one. For example, rows whose secondary
        // LUNs are 0x10 and 0x11 leave PairLULUN at -1, so the LUN combo shows don't-care and
        // setResult keeps each row's own LUN. Fence and error level compare converted values, so
        // Behavior bits outside their masks do not count.
        for (int i = currentIdx + 1; i < modify.length; i++) {
            RMCPAdd1Pair pp = (RMCPAdd1Pair) ((RJHorcPairData.RJHorcPairToEdit) alResult.get(modify[i])).Obj;
            if (p.SLU.PortNo != pp.SLU.PortNo)
                Tmp.PairLUPortNo = -1;
            if (p.SLU.GroupNo != pp.SLU.GroupNo)
                Tmp.PairLUGroupNo = -1;
            if (p.SLU.LUN != pp.SLU.LUN)
                Tmp.PairLULUN = -1;
            // The RCU identity is compared as a whole. Any difference blanks SN, SSID, controller
            // ID and PairLDKC together, leaving the RCU combo on don't-care when makeRCUList finds
            // no entry that matches.
            if (!((p.SN.compareTo(pp.SN) == 0) && p.SSID == pp.SSID && p.PairLDKC == pp.PairLDKC &&
                  p.CUFree == pp.CUFree && p.RCUID == pp.RCUID && p.ControllerID == pp.ControllerID))
            {
                Tmp.PairSN = "";
                Tmp.PairSSID = -1;
                Tmp.ControllerID = -1;
                Tmp.PairLDKC = -1;
            }
            if (p.PairOption.ESCONorFIBRE != pp.PairOption.ESCONorFIBRE)
                Tmp.ChannelType = "";
            if (Tmp.Fence != convertFenceFromAddCmd(pp.PairOption.Behavior))
                Tmp.Fence = -1;
            if (p.CopyExecution != pp.CopyExecution)
                Tmp.Method = -1;
            if (p.Tracks != pp.Tracks)
                Tmp.Tracks = -1;
            if (p.Priority != pp.Priority)
                Tmp.Priority = -1;
            if (p.DiffControl != pp.DiffControl)
                Tmp.DiffMode = -1;
            if (p.PairOption.CTGNo != pp.PairOption.CTGNo)
                Tmp.CTGrpNo = -1;
            if (Tmp.ErrLvl != convertErrLvlFromAddCmd(pp.PairOption.Behavior))
                Tmp.ErrLvl = -1;
            if (p.LockID != pp.LockID)
                Tmp.LockID = -1;

        }
    }

    /**
     * Copies Tmp into every widget. Each combo is cleared and refilled, gets a don't-care item in
     * edit mode, and selects the Tmp value, or don't-care when that value is -1. Filling combos
     * fires their listeners, so the later makeCTGList call rebuilds the CT group list from
     * Tmp.ChannelType, and validId is cleared last.
     */
    void makePanel() {

        // ラベル設定
        jLabel_PLunNo.setText(RJHorcPairData.convertLUToString(super.getRmcpDataCtl(), Tmp.MyLU) + "(" + Result.ldevDispName + ")");
        jLabel_CLPRNo.setText(super.getRmcpDataCtl().getClprAndClprName(Result.Ref.getCLPR()));

        // PortNo
        jComboBox_SPortNo.removeAllItems();
        if (!newflg)
            jComboBox_SPortNo.addItem(RJRCEDIT_DONTCARE);

        // Ports come from PortList_600 from position 1 on. The selection converts Tmp's internal
        // port ID back to its name.
        for (int li=1; li<RJHorcGuide.PortList_600.length; li++)
        {
            jComboBox_SPortNo.addItem(RJHorcGuide.PortList_600[li]);
        }
        if (Tmp.PairLUPortNo != -1)
            jComboBox_SPortNo.setSelectedItem(getRmcpDataCtl().getPortNamefromInternalPortID(Tmp.PairLUPortNo));
        else
            jComboBox_SPortNo.setSelectedItem(RJRCEDIT_DONTCARE);

        // GrpNo
        jComboBox_SGrpNo.removeAllItems();
        if (!newflg)
            jComboBox_SGrpNo.addItem(RJRCEDIT_DONTCARE);
        // Group numbers 0x00..0xFE as two-digit hex, the range convertGrpNoToAddCmd accepts.
        for (int li=0; li<255; li++)
        {
            jComboBox_SGrpNo.addItem(RJComUty.itoh(li, 2));
        }
        if (Tmp.PairLUGroupNo != -1)
        {
            jComboBox_SGrpNo.setSelectedItem(RJComUty.itoh(Tmp.PairLUGroupNo, 2));
        }
        else
            jComboBox_SGrpNo.setSelectedItem(RJRCEDIT_DONTCARE);

        // LunNo
        jComboBox_SLunNo.removeAllItems();
        if (!newflg)
            jComboBox_SLunNo.addItem(RJRCEDIT_DONTCARE);

        // LUNs 0..2047 in the getLUNDisplayString format, matching the 0..0x7FF range of
        // convertLunNoToAddCmd.
        for (int li=0; li<2048; li++)
        {
            jComboBox_SLunNo.addItem(super.getRmcpDataCtl().getLUNDisplayString(li));
        }
        if (Tmp.PairLULUN != -1)
        {
            jComboBox_SLunNo.setSelectedItem(super.getRmcpDataCtl().getLUNDisplayString(Tmp.PairLULUN));
        }
        else
            jComboBox_SLunNo.setSelectedItem(RJRCEDIT_DONTCARE);


        // Built before the fence and later rows because adding RCU items fires the RCU listener,
        // which already needs alRcu from getDefault or getCurrent.
        makeRCUList();

        jComboBox_Fence.removeAllItems();
        if (!newflg)
            jComboBox_Fence.addItem(RJRCEDIT_DONTCARE);
        for (int li = 0; li < RJRCEDIT_ADDFENCE_STRING.length; li++)
        {
            jComboBox_Fence.addItem(RJRCEDIT_ADDFENCE_STRING[li]);
        }
        // Tmp.Fence is a list position 0..2, so it indexes the guidance array directly.
        if (Tmp.Fence != -1)
            jComboBox_Fence.setSelectedItem(RJRCEDIT_ADDFENCE_STRING[Tmp.Fence]);
        else
            jComboBox_Fence.setSelectedItem(RJRCEDIT_DONTCARE);

        jComboBox_Method.removeAllItems();
        if (!newflg)
            jComboBox_Method.addItem(RJRCEDIT_DONTCARE);
        for (int li = 0; li < RJRCEDIT_ADDMETHOD_STRING.length; li++)
        {
            jComboBox_Method.addItem(RJRCEDIT_ADDMETHOD_STRING[li]);
        }
        if (Tmp.Method != -1)
            jComboBox_Method.setSelectedItem(RJRCEDIT_ADDMETHOD_STRING[Tmp.Method]);
        else
            jComboBox_Method.setSelectedItem(RJRCEDIT_DONTCARE);

        jComboBox_Tracks.removeAllItems();
        if (!newflg)
            jComboBox_Tracks.addItem(RJRCEDIT_DONTCARE);
        for (int li = 0; li < RJRCEDIT_ADDTRACKS_STRING.length; li++)
        {
            jComboBox_Tracks.addItem(RJRCEDIT_ADDTRACKS_STRING[li]);
        }
        // Selected by decimal text; for example, Tmp.Tracks 15 selects "15".
        if (Tmp.Tracks != -1)
            jComboBox_Tracks.setSelectedItem("" + Tmp.Tracks);
        else
            jComboBox_Tracks.setSelectedItem(RJRCEDIT_DONTCARE);

        // DiffMode
        jComboBox_DiffMode.removeAllItems();
        if (!newflg)
            jComboBox_DiffMode.addItem(RJRCEDIT_DONTCARE);
        for (int li = 0; li < RJRCEDIT_ADDDIFFMODE_STRING.length; li++)
        {
            jComboBox_DiffMode.addItem(RJRCEDIT_ADDDIFFMODE_STRING[li]);
        }
        // Tmp.DiffMode is a command code, so INDEX_ADDDIFFMODE_* finds its list position; code 2
        // (Auto) selects position 0.
        if (Tmp.DiffMode != -1)
            switch(Tmp.DiffMode)
            {
                case RJRCCMD_ADDDIFFMODE_CYLINDER:
                    jComboBox_DiffMode.setSelectedItem(RJRCEDIT_ADDDIFFMODE_STRING[INDEX_ADDDIFFMODE_CYLINDER]);
                    break;
                case RJRCCMD_ADDDIFFMODE_TRACK:
                    jComboBox_DiffMode.setSelectedItem(RJRCEDIT_ADDDIFFMODE_STRING[INDEX_ADDDIFFMODE_TRACK]);
                    break;
                case RJRCCMD_ADDDIFFMODE_AUTO:
                    jComboBox_DiffMode.setSelectedItem(RJRCEDIT_ADDDIFFMODE_STRING[INDEX_ADDDIFFMODE_AUTO]);
                    break;
                default:
                    jComboBox_DiffMode.setSelectedItem(RJRCEDIT_DONTCARE);
                    break;
            }

        else
            jComboBox_DiffMode.setSelectedItem(RJRCEDIT_DONTCARE);

        // Priority
        if (Tmp.Priority != -1)
            jTextField_Priority.setText("" + Tmp.Priority);
        else
            jTextField_Priority.setText(RJRCEDIT_DONTCARE);

        // Lock ID items are built only in mode 3.
        if( iCreateMode == 3 )
            makeLockIDList();

        makeCTGList(Tmp.ChannelType);

        jComboBox_ErrLvl.removeAllItems();
        for (int li = 0; li < RJRCEDIT_ADDERRLVL_STRING.length; li++)
        {
            jComboBox_ErrLvl.addItem(RJRCEDIT_ADDERRLVL_STRING[li]);
        }

        // Here don't-care is appended after the two error levels rather than placed first.
        if (!newflg)
            jComboBox_ErrLvl.addItem(RJRCEDIT_DONTCARE);
        if (Tmp.ErrLvl != -1)
            jComboBox_ErrLvl.setSelectedItem(RJRCEDIT_ADDERRLVL_STRING[Tmp.ErrLvl]);
        else
            jComboBox_ErrLvl.setSelectedItem(RJRCEDIT_DONTCARE);

        presetPanelBySyncMode();
        Tmp.validId = false;

    }

    /**
     * Reads every widget, converts the texts to command codes and writes them into rows from
     * currentIdx on. It returns 1 when the last row is written, 0 when the caller should reload
     * the panel at currentIdx + 1, and -1, with setErrcd set, when input is missing or invalid. In
     * edit mode a negative code means keep the row's value, so each write below skips negatives.
     */
    int setResult()
    {
        int iresult = 1;
        int sWorkPortNo = 0;
        int sWorkGrpNo = 0;
        int sWorkLunNo = 0;
        int CTGrpNo = 0;
        // errlvl and CTGrpNo are read from their combos only in periodic mode, which shows them.
        // In sync mode they stay 0, so their newflg checks pass and CTG 0 is written.
        int errlvl = 0;
        int LockID = 0;

        // 一時エリアからUIで選ばれたコンボボックス要素を取り出す
        String tmpPort = (String)jComboBox_SPortNo.getSelectedItem();
        String tmpGrp = (String)jComboBox_SGrpNo.getSelectedItem();
        String tmpLun = (String)jComboBox_SLunNo.getSelectedItem();

        String tmpRcu = (String)jComboBox_Rcu.getSelectedItem();
        String tmpFence = (String)jComboBox_Fence.getSelectedItem();
        String tmpMethod = (String)jComboBox_Method.getSelectedItem();
        String tmpTracks = (String)jComboBox_Tracks.getSelectedItem();
        String tmpDiffMode = (String)jComboBox_DiffMode.getSelectedItem();

        String tmpCTGrpNo = (String)jComboBox_CTGrpNo.getSelectedItem();
        String tmpLockID  = (String)jComboBox_LockID.getSelectedItem();
        String tmpErrLvl = (String)jComboBox_ErrLvl.getSelectedItem();

        // 入力値変換
        sWorkPortNo = convertPortNoToAddCmd(tmpPort);
        // Each conversion gives -1 for don't-care or for text it rejects.
        sWorkGrpNo  = convertGrpNoToAddCmd(tmpGrp);
        sWorkLunNo  = convertLunNoToAddCmd(tmpLun);

        RJHorcRcuData.RJHorcRcuToEdit rcuToEdit;
        // 自動アサイン=comboRCU#DontCare
        if (tmpRcu.equals(RJRCEDIT_DONTCARE))
        {
            // The entry from rcu.getRcuToEdit() supplies the SN, SSID, controller and other RCU
            // fields read below.
            rcuToEdit = rcu.getRcuToEdit();
        } else {
            // The combo index, less the don't-care item in edit mode, gives the alRcu position.
            // This works because both lists come from the same sort.
            if (!newflg)
                rcuToEdit = (RJHorcRcuData.RJHorcRcuToEdit)alRcu.get(jComboBox_Rcu.getSelectedIndex()-1);
            else
                rcuToEdit = (RJHorcRcuData.RJHorcRcuToEdit)alRcu.get(jComboBox_Rcu.getSelectedIndex());
        }
        String tmpS_SN = rcuToEdit.SN;
        int tmpSSID = rcuToEdit.SSID;
        int tmpCUFree = rcuToEdit.CUFree;
        int tmpRCUID = rcuToEdit.RCUID;
        int tmpControllerID = rcuToEdit.ControllerID;
        short tmpPairLDKC = rcuToEdit.PairLDKC;
        // Used in the create-mode check and written to each row when it is 0 or more.
        int I_ChnlType = convertChannelTypeToAddCmd(rcuToEdit.ChannelType);

        int fence = convertFenceToAddCmd(tmpFence);
        int method = convertMethodToAddCmd(tmpMethod);
        int tracks = convertTracksToAddCmd(tmpTracks);
        int diffmode = convertDiffModeToAddCmd(tmpDiffMode);

        // -1 => 設定しないことを意味する。
        String sPriority = jTextField_Priority.getText();
        int priority = -1;
        // Example: "300" parses but lies outside 1..256 and gives -1, so the field is reset to
        // don't-care and -1 is returned. "abc" throws and takes the same path.
        if (sPriority.compareTo(RJRCEDIT_DONTCARE) != 0)
        {
            try
            {
                priority = convertPriorityToAddCmd(sPriority);
            }
            catch(Exception e)
            {
                jTextField_Priority.setText(RJRCEDIT_DONTCARE);
                setErrcd = MSG_HORC_PAIR_PRIORITY;
                return -1;
            }
            if (priority < 0)
            {
                jTextField_Priority.setText(RJRCEDIT_DONTCARE);
                setErrcd = MSG_HORC_PAIR_PRIORITY;
                return -1;
            }
        }


        // Periodic (iCreateMode 2) takes the CT group and error level of its combos and is then
        // written as sync is.
        switch (syncMode)
        {
                case RJRCCMD_ADDSYNC_PERIODIC:
                    CTGrpNo = convertCTGrpToAddCmd(tmpCTGrpNo);
                    errlvl = convertErrLvlToAddCmd(tmpErrLvl);
                    // fall through
                case RJRCCMD_ADDSYNC_SYNC:

                    // The lock ID is read only in mode 3. Elsewhere it stays 0, which passes the
                    // create check and is written to LockID.
                    if( iCreateMode == 3 )
                        LockID = convertLockIDToAddCmd(tmpLockID);

                    // 新規作成の場合、すべて指定されていること
                    if (newflg)
                    {
                        // Create mode needs every value. setErrcd starts as the internal-error
                        // code, and only group, LUN and priority failures replace it, so every
                        // other failure shows the internal message.
                        setErrcd = MSG_HORC_PAIR_INTERNAL;
                        if (sWorkPortNo < 0)
                            return -1;
                        if (sWorkGrpNo < 0)
                        {
                            setErrcd = MSG_HORC_PAIR_GRPERR;
                            return -1;
                        }
                        if (sWorkLunNo < 0)
                        {
                            setErrcd = MSG_HORC_PAIR_LUNERR;
                            return -1;
                        }
                        if (tmpRcu == null)
                            return -1;

                        if (tmpS_SN.compareTo("") == 0)
                            return -1;
                        if (tmpSSID < 0)
                            return -1;
                        if (I_ChnlType < 0)
                            return -1;

                        if (tmpControllerID < 0)
                            return -1;
                        if (tmpPairLDKC < 0)
                            return -1;

                        if (fence < 0)
                            return -1;
                        if (method < 0)
                            return -1;
                        if (tracks < 0)
                            return -1;
                        if (diffmode < 0)
                            return -1;

                        if (priority < 0) {
                            setErrcd = MSG_HORC_PAIR_PRIORITY;
                            return -1;
                        }
                        if (CTGrpNo < 0)
                            return -1;
                        if (errlvl < 0)
                            return -1;

                        if (LockID < 0)
                            return -1;
                    }
                    // Writes rows from currentIdx on with the same converted values; create mode
                    // changes only the secondary LU between rows.
                    for (int ii=currentIdx; ii < modify.length; ii++)
                    {

                        // Example: the default 0x20 has none of the fence or error-level bits set.
                        // The Data fence 4 and LU level 0x40 then make 0x64. A fence of -1 keeps
                        // those bits from the row's current Behavior instead.
                        int mask = RJRCCMD_DEFAULT_ADDBEHAVIOR;

                        RMCPAdd1Pair rmcpAdd1Pair;

                        Result = (RJHorcPairData.RJHorcPairToEdit) alResult.get(modify[ii]);

                        // 省略時は現構成から取得
                        if (newflg)
                        {
                            rmcpAdd1Pair = new RMCPAdd1Pair();
                            Result.Obj = rmcpAdd1Pair;
                            rmcpAdd1Pair.PLU = new RMCPHorcLU();
                            rmcpAdd1Pair.SLU = new RMCPHorcLU();
                            rmcpAdd1Pair.PairOption = new RMCP1PairOption();
                        }
                        else
                        {
                            rmcpAdd1Pair = (RMCPAdd1Pair) Result.Obj;
                        }
                        // mask:フェンス、エラーレベル のみマスク

                        mask &= ~(RJRCCMD_ADDFENCE_MASK | RJRCCMD_ADDERRLVL_MASK);
                        if (fence != -1)
                            mask |= fence;
                        else
                            mask |= (rmcpAdd1Pair.PairOption.Behavior & RJRCCMD_ADDFENCE_MASK);
                        if (errlvl != -1)
                            mask |= errlvl;
                        else
                            mask |= (rmcpAdd1Pair.PairOption.Behavior & RJRCCMD_ADDERRLVL_MASK);



                        int iDiffMode = diffmode;
                        // チャネル種別が不明な場合は現構成の値を使う
                        int I_ESCONorFIBRE = convertChannelTypeToAddCmd(rcuToEdit.ChannelType);
                        int tmpCTGNo = 0;

                        if (I_ESCONorFIBRE < 0)
                        {
                            I_ESCONorFIBRE = rmcpAdd1Pair.PairOption.ESCONorFIBRE;
                        }

                        // A negative CT group (periodic don't-care) means "keep the row's current
                        // CTG". In sync mode CTGrpNo is 0, so that branch is not taken.
                        tmpCTGNo = CTGrpNo;
                        if (tmpCTGNo < 0) {
                            tmpCTGNo = rmcpAdd1Pair.PairOption.CTGNo;
                        }
                        // The controller checks run only when the channel code is not 0, the ESCON
                        // code. In create mode a failure ends in an error. In edit mode it shows
                        // the message and returns 0 with currentIdx set to ii - 1, so the Set
                        // handler reloads row ii; a failure at ii 3 sets 2, and the handler moves
                        // to 3. Rows before ii stay written.
                        if(I_ESCONorFIBRE != 0 && (checkRcuCtl(Result, tmpControllerID, sWorkPortNo, sWorkGrpNo,sWorkLunNo) == false)) {
                            if(newflg) {
                                setErrcd = MSG_HORC_PAIR_RCUERR;
                                return -1;
                            }
                            showFailMsg(MSG_HORC_PAIR_RCUERR);
                            currentIdx = ii - 1;
                            return 0;
                        }


                        // The primary side always comes from the row itself, and PairLDEVNo is
                        // always 0.
                        rmcpAdd1Pair.LDKC = Result.Ref.getLDKC();
                        rmcpAdd1Pair.CUNo = Result.CUNo;
                        rmcpAdd1Pair.LDEVNo = Result.Ref.getLDEV();
                        rmcpAdd1Pair.PairLDEVNo = 0;
                        rmcpAdd1Pair.PLU.PortNo = Result.LU.PortNo;
                        rmcpAdd1Pair.PLU.GroupNo = Result.LU.GroupNo;
                        rmcpAdd1Pair.PLU.LUN = Result.LU.LUN;

                        // The secondary LU parts are written only when specified. In edit mode
                        // they are -1 after the first row, so later rows keep their own values.
                        if (sWorkPortNo >= 0)
                            rmcpAdd1Pair.SLU.PortNo = sWorkPortNo;
                        if (sWorkGrpNo >= 0)
                            rmcpAdd1Pair.SLU.GroupNo = sWorkGrpNo;
                        if (sWorkLunNo >= 0)
                            rmcpAdd1Pair.SLU.LUN = sWorkLunNo;

                        // The RCU identity fields are written as a group, and only when an SN is
                        // known.
                        if (tmpS_SN.compareTo("") != 0)
                        {
                            rmcpAdd1Pair.SN = tmpS_SN;
                            rmcpAdd1Pair.CUFree = tmpCUFree;
                            rmcpAdd1Pair.RCUID = tmpRCUID;
                            rmcpAdd1Pair.ControllerID = tmpControllerID;
                            rmcpAdd1Pair.PairLDKC = tmpPairLDKC;
                        }

                        if (tmpSSID >= 0)
                            rmcpAdd1Pair.SSID = tmpSSID;

                        // The same kind value, from defineMacroString, goes into every row.
                        rmcpAdd1Pair.HRCorHORC = RJRCCMD_ADDRCKIND;

                        if (method >= 0)
                            rmcpAdd1Pair.CopyExecution = method;

                        if (iDiffMode >= 0)
                            rmcpAdd1Pair.DiffControl = iDiffMode;

                        if (priority >= 0)
                            rmcpAdd1Pair.Priority = priority;

                        if (tracks >= 0)
                            rmcpAdd1Pair.Tracks = tracks;

                        rmcpAdd1Pair.PairOption.Behavior = mask;
                        rmcpAdd1Pair.PairOption.Synchronous = syncMode;

                        if (I_ChnlType >= 0)
                            rmcpAdd1Pair.PairOption.ESCONorFIBRE = I_ChnlType;
                        if (tmpCTGNo >= 0)
                            rmcpAdd1Pair.PairOption.CTGNo = tmpCTGNo;
                        if (LockID >= 0)
                            rmcpAdd1Pair.LockID = LockID;

                        //Lock IDがRMI Lock IDに入っているか
                        if( iCreateMode == 3 ) {
                            // In mode 3 the chosen lock ID entry must carry the same SN and
                            // controller ID as the pair. Otherwise the whole set fails, although
                            // rows written before this one keep their new values.
                            RMCPget1LockID oneRMILockID = getRMILockID(rmcpAdd1Pair.LockID);
                            if( !oneRMILockID.strSN.equals(rmcpAdd1Pair.SN) || oneRMILockID.iCtrlerID != rmcpAdd1Pair.ControllerID)
                            {
                                setErrcd = MSG_HORC_PAIR_LIDRCU;
                                return -1;
                            }

                        }

                        // 新規作成の場合、次のペアの副LUを自動的に進める
                        if (newflg)
                        {
                            // Create mode steps the secondary LU for the next row: LUN + 1,
                            // wrapping at 1024 per group for controller 4 and at 2048 otherwise,
                            // then group + 1, wrapping at 255 to group 0 with the next port from
                            // getAutoPortNo. Example: controller 5, group 0x05 and LUN 2047 give
                            // group 0x06 and LUN 0.
                            int maxLusPerGrp = 2048;
                            int maxGrpsPerPort = 255;

                            sWorkLunNo++;
                            switch( rmcpAdd1Pair.ControllerID )
                            {
                                case 4: maxLusPerGrp = 1024;break;

                                case 5: //fall through
                                case 6: //fall through
                                case 19: maxLusPerGrp = 2048;break;

                                       default:
                                       System.out.println(sTRCKey + ", setResult, ControllerID = " + rmcpAdd1Pair.ControllerID);
                                       maxLusPerGrp = 2048;
                                       break;
                            }

                            if (sWorkLunNo >= maxLusPerGrp)
                            {
                                sWorkLunNo = 0;
                                sWorkGrpNo++;
                                if (sWorkGrpNo >= maxGrpsPerPort)
                                {
                                    sWorkGrpNo = 0;
                                    // 次のポートへ自動更新
                                    sWorkPortNo = getAutoPortNo(sWorkPortNo, rmcpAdd1Pair.ControllerID);

                                }
                            }
                        }
                        else
                        {
                            // In edit mode, a port, group or LUN the user chose (validId) applies
                            // only to this row. When more rows are left, the loop stops with
                            // result 0, so the next row is shown on its own.
                            if (ii < modify.length - 1)
                            {
                                if (Tmp.validId)
                                {
                                    iresult = 0;
                                    break;
                                }
                            }

                            // Otherwise later rows keep their own secondary LU parts, because the
                            // -1 values skip those writes.
                            sWorkPortNo = sWorkGrpNo = sWorkLunNo = -1;
                        }
                   }
                   break;

                default:
                    // Reached only for a syncMode the constructor never sets, such as async.
                    setErrcd = MSG_HORC_PAIR_INTERNAL;
                    System.out.println(sTRCKey + ", PairCreate unknown sync type. sync=" + syncMode);
                    return -1;


        }
        return iresult;

    }

    /**
     * Fills the RCU combo from a freshly sorted copy of the RCU list and selects the entry
     * matching Tmp's RCU identity. When Tmp.CUFree is 0, only entries with CUFree 0 qualify,
     * matched on SN, SSID, PairLDKC and channel type, plus controller ID for Fibre. For any other
     * Tmp.CUFree, only entries with CUFree 1 qualify, matched on SN, controller ID, PairLDKC,
     * RCUID and channel type. When several match, the last one wins.
     */
    void makeRCUList()
    {
        ArrayList newRculist = new ArrayList();

        Object ttt[] = rcu.getRcuList().toArray();

        Arrays.sort(ttt);
        for (int li=0; li<ttt.length; li++)
        {
            newRculist.add(ttt[li]);
        }


        int match = -1;
        RJHorcRcuData.RJHorcRcuToEdit rcuToEd;

        jComboBox_Rcu.removeAllItems();

        if (!newflg)
            jComboBox_Rcu.addItem(RJRCEDIT_DONTCARE);

        for (int index = 0; index < newRculist.size(); index++)
        {
            rcuToEd = (RJHorcRcuData.RJHorcRcuToEdit) newRculist.get(index);
            if (Tmp.CUFree == 0) {
                if (rcuToEd.CUFree == 0)
                {
                    if ((Tmp.PairSN.compareTo(rcuToEd.SN) == 0) &&
                        (Tmp.PairSSID == rcuToEd.SSID) &&
                        (Tmp.PairLDKC == rcuToEd.PairLDKC) &&
                        (Tmp.ChannelType.compareTo(rcuToEd.ChannelType) == 0))
                    {
                        if (Tmp.ChannelType.equals(RJRCEDIT_CHANNEL_FIBRE))
                        {
                            if (Tmp.ControllerID == rcuToEd.ControllerID)
                                match = index;
                        }
                        else {
                            match = index;
                        }
                    }
                }
            }
            else
            {
                if (rcuToEd.CUFree == 1)
                {


                    if ((Tmp.PairSN.compareTo(rcuToEd.SN) == 0) &&
                        (Tmp.ControllerID == rcuToEd.ControllerID) &&
                        (Tmp.PairLDKC == rcuToEd.PairLDKC) &&
                        (Tmp.RCUID == rcuToEd.RCUID) &&
                        (Tmp.ChannelType.compareTo(rcuToEd.ChannelType) == 0))
                    {
                        match = index;
                    }
                }
            }

            String s = rcuToEd.makeRcuToString();
            jComboBox_Rcu.addItem(s);
        }

        // 一致物があればSELECTED
        if (match != -1)
        {
            // Adding one skips the don't-care item in edit mode.
            if (!newflg)
                jComboBox_Rcu.setSelectedIndex(match+1);
            else
                jComboBox_Rcu.setSelectedIndex(match);
        }
        // 違う場合・・・
        else
        {
            // In create mode the combo has no don't-care item. A non-editable JComboBox ignores a
            // request to select an item it does not hold, so the first RCU, selected when it was
            // added, stays selected.
            jComboBox_Rcu.setSelectedItem(RJRCEDIT_DONTCARE);
        }
    }

    /**
     * Lists every lock ID entry as a two-digit hex ID, SN and model name, and selects the entry
     * whose ID equals Tmp.LockID, taking the last one if several match. Don't-care is appended
     * last in edit mode, and when nothing matches the selection goes to it.
     */
    void makeLockIDList()
    {
        int match = -1;
        int matchIDTmp = 0;
        jComboBox_LockID.removeAllItems();

        for (int index = 0; index < alLockIDList.size(); index++)
        {
            RMCPget1LockID oneRMILockID;
            oneRMILockID = (RMCPget1LockID) alLockIDList.get(index);

            String s = RJComUty.itoh( oneRMILockID.iLockID, 2) + "  :  " +
                        oneRMILockID.strSN + " " +
                        pane.getRmcpDataCtl().getDKCModelName(oneRMILockID.iCtrlerID, true);
            jComboBox_LockID.addItem(s);

            if(Tmp.LockID == oneRMILockID.iLockID) {
                match = Tmp.LockID;
                matchIDTmp = index;
            }
        }
        if (!newflg)
            jComboBox_LockID.addItem(RJRCEDIT_DONTCARE);


        if (match != -1) {
            jComboBox_LockID.setSelectedIndex(matchIDTmp);
        }
        else {
            jComboBox_LockID.setSelectedItem(RJRCEDIT_DONTCARE);
        }
    }

    /**
     * Rebuilds the CT group combo with only the groups whose channel type equals ChlType.
     * Tmp.CTGrpNo is copied to myCTGNo before the loop because adding items fires the CT group
     * listener, which overwrites Tmp.CTGrpNo in create mode. In create mode Tmp.CTGrpNo then
     * becomes the kept group number, or -1 when that number is not among the listed groups.
     */
    void makeCTGList(String ChlType)
    {
        int ctgno = -1;
        int myCTGNo = Tmp.CTGrpNo;
        RJHorcRcuData.RJHorcCTGToEdit ctgToEd;
        jComboBox_CTGrpNo.removeAllItems();

        for (int index = 0; index < alCtg.size(); index++)
        {
            ctgToEd = (RJHorcRcuData.RJHorcCTGToEdit) alCtg.get(index);
            if (ChlType.compareTo(ctgToEd.ChannelType) == 0)
            {
                if (myCTGNo == ctgToEd.CTGNo) {
                    ctgno = myCTGNo;
                }
                jComboBox_CTGrpNo.addItem(RJComUty.itoh(ctgToEd.CTGNo, 2));
            }
        }

        if (!newflg)
        {
            jComboBox_CTGrpNo.addItem(RJRCEDIT_DONTCARE);
        }
        else
            Tmp.CTGrpNo = ctgno;

        if (ctgno != -1) {
            jComboBox_CTGrpNo.setSelectedItem(RJComUty.itoh(Tmp.CTGrpNo, 2));
        }
        else {
            jComboBox_CTGrpNo.setSelectedItem(RJRCEDIT_DONTCARE);
        }
    }

    /**
     * Shows or hides widget rows by mode, and always hides the TS widgets. Modes 0 and 3 hide the
     * async heading, CT group and error level rows. Mode 0 also hides the HAM heading and lock ID
     * row, while mode 3 shows them and disables the fence combo. Mode 2 changes nothing.
     */
    void presetPanelBySyncMode()
    {
        jLabel_TS.setVisible(false);
        jPanel_lblTS.setVisible(false);
        jComboBox_TS.setVisible(false);
        jPanel_cmbTS.setVisible(false);

        switch(iCreateMode)
        {
            case 3: // fall through OSW pair
            case 0: // SYNCの場合
                jLabel_ASYNC.setVisible(false);
                jLabel_CTGROUP.setVisible(false);
                jLabel_ERRORLVL.setVisible(false);
                jComboBox_CTGrpNo.setVisible(false);
                jComboBox_ErrLvl.setVisible(false);
                jPanel_cmbFence.setEnabled(true);
                jPanel_lblASYNC.setVisible(false);
                jPanel_lblCTGROUP.setVisible(false);
                jPanel_lblERRORLVL.setVisible(false);
                jPanel_cmbCTGrpNo.setVisible(false);
                jPanel_cmbErrLvl.setVisible(false);

                if ( iCreateMode == 0) {
                    jComboBox_Fence.setEnabled(true);
                    jPanel_lblHAM.setVisible(false);
                    jPanel_lblLOCKID.setVisible(false);
                    jPanel_cmbLockID.setVisible(false);
                }
                else {
                    jComboBox_Fence.setEnabled(false);
                    jPanel_lblHAM.setVisible(true);
                    jPanel_lblLOCKID.setVisible(true);
                    jPanel_cmbLockID.setVisible(true);
                }
            break;

            case 2: // PERIODICの場合
            break;
        }

    }

    /**
     * Channel type of the first CT group with the given number, or an empty string when no group
     * has it.
     */
    String getChannelTypeByCTG(int ctgno)
    {
        String str = "";
        for (int index = 0; index < alCtg.size(); index++)
        {
            if (ctgno == ((RJHorcRcuData.RJHorcCTGToEdit)alCtg.get(index)).CTGNo)
            {
                str = ((RJHorcRcuData.RJHorcCTGToEdit)alCtg.get(index)).ChannelType;
                break;
            }
        }
        return str;
    }

    /**
     * Number of the first CT group whose channel type equals ch, or -1 when none does. getDefault
     * uses it to preset the CT group for the preset RCU's channel type.
     */
    int getCTGByChannelType(String ch)
    {
        int i=-1;
        for (int index = 0; index < alCtg.size(); index++)
        {
            if (ch.compareTo(((RJHorcRcuData.RJHorcCTGToEdit)alCtg.get(index)).ChannelType) == 0)
            {
                i= ((RJHorcRcuData.RJHorcCTGToEdit)alCtg.get(index)).CTGNo;
                break;
            }
        }
        return i;
    }

    // 差分管理は常に自動(0x02)とする。

    int getDiffMode() {
        // Sets Tmp.DiffMode as a side effect besides returning it, and prints the value to the
        // console.
        Tmp.DiffMode = RJRCCMD_ADDDIFFMODE_AUTO;
        System.out.println("getDiffMode() DiffMode : " + Tmp.DiffMode);
        return Tmp.DiffMode;
    }

    public void showFailMsg(int magNo)
    {
        // Shows the message for magNo with a single OK button, after RJRmcpErrMsgChg adjusts it.
        // It does not end processing, so the caller decides what follows.
        Object[] id = {RJHorcGuide.cmdOK.getGuidance()};
        RJDataMsg msg = getMsg(MSG_MOD_HORC_PAIR, magNo);
        RJComDialog.show(this ,
                        new RJRmcpErrMsgChg(getRmcpDataCtl()).chgRmcpErrMsg(msg),
                        0, msg.getIconClass(),
                        id, id[0]);
    }

    public boolean checkRcuCtl(RJHorcPairData.RJHorcPairToEdit result, int iCtrler, int iPort, int iGrp, int iLun)
    {
        // Succeeds only when both RJHorcPairData.checkPVolCtl for the row and checkSVolCtl for the
        // port, group and LUN succeed with the controller ID. Any argument of -1 is replaced by
        // the row's current value, so in that case Result.Obj must already hold an RMCPAdd1Pair.
        boolean bFlg;
        int controllerID = iCtrler;
        int portNo = iPort;
        int groupNo = iGrp;
        int lunNo = iLun;
        if(iCtrler == -1)
                controllerID =((RMCPAdd1Pair) result.Obj).ControllerID;

        if(iPort == -1)
            portNo = ((RMCPAdd1Pair) result.Obj).SLU.PortNo;
        if(iGrp == -1)
            groupNo = ((RMCPAdd1Pair) result.Obj).SLU.GroupNo;
        if(iLun == -1)
            lunNo = ((RMCPAdd1Pair) result.Obj).SLU.LUN;

        bFlg = false;
        if(RJHorcPairData.checkPVolCtl(super.getRmcpDataCtl(), result, controllerID) &&
            RJHorcPairData.checkSVolCtl(super.getRmcpDataCtl(), portNo, groupNo, lunNo, controllerID))
            bFlg = true;
        return bFlg;
    }

    private int getAutoPortNo(int sPortNo, int controllerID)
    {
        //現在のポート&コントローラーIDにあったポートIDリストに変更する。
        String strPortName = getRmcpDataCtl().getPortNamefromInternalPortID(sPortNo);

        String[] PortList = new String[]{""};
        int nextIndex = 0;

        switch( controllerID )
        {
            case 4: PortList = RJHorcGuide.PortList_500;break;
            case 5: PortList = RJHorcGuide.PortList_600;break;
            case 6: PortList = RJHorcGuide.PortList_700;break;
            case 19: PortList = RJHorcGuide.PortList_HM700;break;
            default:
                                   PortList = RJHorcGuide.PortList;
        }

        nextIndex = RJHorcPairData.getStringArrayIndex(strPortName, PortList);
        if (nextIndex < PortList.length - 1)
        {
            // The next name is converted through convertPortNoToAddCmd, which looks it up in
            // RJHorcGuide.PortList; a name not in that list gives -1.
            nextIndex = convertPortNoToAddCmd(PortList[++nextIndex]);
        }
        else
            nextIndex = 0;

        return nextIndex;

    }
}
