/*
 * Collects delete parameters for one or more hORC pairs in a modal Swing panel and stores them as
 * RMCPDelete1Pair command objects in each entry's Obj field. The constructor loads guide strings
 * and lays out the widgets. For a new edit it first seeds each entry with defaults via setDefault,
 * then getCurrent copies the shown entry into the Tmp scratch record and checks later entries for
 * differing values, and makePanel fills the combo boxes from Tmp. Pressing Set runs setResult,
 * which writes mode words into the remaining entries in order, reusing the force choice remembered
 * for each sync mode. It then closes the dialog, moves to the first entry still lacking a choice,
 * or shows an error. Mode words pack force, range, P/S kind and extra flags into separate bit
 * fields that the convert methods encode and decode.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.RMCPDelete1Pair;
import lanvivan.serverux.dataimpl.RMCPHorcLU;

/**
* hORC使用時にPair Deleteを行います。
*/
public class RJHorcPairDelete extends RJRmcpComPanel {

    //以下、定数定義
    //delete command
    // p-vol Force I/O mode
    static String RJRCEDIT_DONTCARE;
    /**
     * Edit-side values are indices into a displayed string list, while the RJRCCMD_ values are
     * bits of the command mode word; YES and ALL share index 1 because each indexes a different
     * list, the two-item No/Yes list or the four-item mode list.
     */
    static final int RJRCEDIT_DELFORCE_NOTSET = -1;
    static final int RJRCEDIT_DELFORCE_NO = 0;
    static final int RJRCEDIT_DELFORCE_YES = 1;
    static final int RJRCEDIT_DELFORCE_ALL = 1;
    static final int RJRCEDIT_DELFORCE_SUS = 2;
    static final int RJRCEDIT_DELFORCE_FORCE = 3;
    String[] RJRCEDIT_DELFORCE_STRING;
    String[] RJRCEDIT_DELFORCE_STRING0;
    String[] RJRCEDIT_DELFORCE_STRING1;       // "Normal", "All", "Suspend", "Force"
    /**
     * Force bits of the mode word: 0x64 covers bits 0x04, 0x20 and 0x40, so Force 0x04, All 0x24
     * and Suspend 0x40 all fall inside it, and Normal has all of them clear.
     */
    static final int RJRCCMD_DELFORCE_MASK = 0x64;
    static final int RJRCCMD_DELFORCE_NO = 0x0;         // Normal
    static final int RJRCCMD_DELFORCE_YES = 0x4;        // Delete pair to force
    static final int RJRCCMD_DELFORCE_ALL = 0x24;       // Delete All Paires
    static final int RJRCCMD_DELFORCE_SUS = 0x40;       // Delete with Suspend
    // pair range
    static final int RJRCEDIT_DELRANGE_NOTSET = -1;
    static final int RJRCEDIT_DELRANGE_LU = 0;
    static final int RJRCEDIT_DELRANGE_CT = 1;
    static final int RJRCEDIT_DELRANGE_GRP = 2;
    static String[] RJRCEDIT_DELRANGE_STRING;
    /**
     * Range bits: 0x18 covers 0x08 and 0x10, which do not overlap the force mask, so force and
     * range can be ORed into one word independently.
     */
    static final int RJRCCMD_DELRANGE_MASK = 0x18;
    static final int RJRCCMD_DELRANGE_LU = 0x0;
    static final int RJRCCMD_DELRANGE_CT = 0x8;
    static final int RJRCCMD_DELRANGE_GRP = 0x10;
    // P-VOL / S-VOL kind
    static final int RJRCCMD_DELPSKIND_PRIMARY = 0x0;   // P-VOL
    /**
     * Bit 0x02 marks the entry as the S-VOL side; the P-VOL value is zero, so ORing it changes
     * nothing.
     */
    static final int RJRCCMD_DELPSKIND_SECONDARY = 0x2; // S-VOL

    // temporary edit data of one pair
    class RJHorcEditDeletePair {
        /**
         * Scratch copy of the shown pair; Force and Range hold edit indices (0 or 1 for force, 0
         * to 2 for range) or -1 when later entries disagree, and PSKind holds what
         * convertPSKindFromSummary returned.
         */
        int MyCUNo;
        int MyLDEVNo;
        RMCPHorcLU MyLU;
        int PSKind;
        int SyncMode;
        int PairStatus;
        int Force;
        int Range;
    }

    /**
     * Base mode word for each built command; its only set bit, 0x01, lies outside both masks, so
     * decoding it gives Force NO and Range LU.
     */
    int RJRCCMD_DEFAULT_DELMODE = 1;

    /**
     * Message codes for getMsg; setResult puts one of the last three into setErrcd as the detail
     * when it rejects input.
     */
    static final int MSG_MOD_HORC_PAIR = 6010;
    static final int MSG_HORC_PAIR_INTERNAL = 7060;
    static final int MSG_HORC_PAIR_DELFORCE = 5014;
    static final int MSG_HORC_PAIR_ASYNCRANGE = 5011;

    //以下、変数定義
    //Result Object
    RJHorcPairData.RJHorcPairToEdit Result;
    //Result List
    ArrayList alResult;
    //temporary data
    RJHorcEditDeletePair Tmp;

    RJDataControl data;

    //parent object
    RJRmcpComPanel pane;

    //dialog frame
    RJComModalDialog dlg;

    // modify LUN Index List
    int[] modify;

    /**
     * Position in modify of the entry being shown; the Set handler advances it and setResult
     * rewinds it when it stops early.
     */
    int currentIdx;

    //fixed flag
    boolean editflg = false;

    //新規：既存のどちらか
    boolean newflg;

    //error code
    int setErrcd = 0;

    /**
     * Force strings remembered per sync mode once Set is pressed on a pair of that mode; setResult
     * applies them to later pairs of the same mode and stops at a pair whose mode still has null
     * here.
     */
    String Simplex_Force = null;
    String Sync_Force = null;
    String Async_Force = null;
    String Async_Range = null;

    // Periodic-S
    String Periodic_Force = null;
    String Periodic_Comp = null;

    //番号の取得
    int NumOfAsync;

    //番号の取得 Periodic-S
    int NumOfPeriodic;

    // Mixed p-vol flag
    boolean bMixFlag;

    JLabel jLabel_VOLUME = new JLabel();
    JLabel jLabel_PLunNo = new JLabel();
    JLabel jLabel_FORCE = new JLabel();
    JComboBox jComboBox_Force = new JComboBox();
    JLabel jLabel_ASYNC = new JLabel();
    JLabel jLabel_RANGE = new JLabel();
    JComboBox jComboBox_Range = new JComboBox();
    JButton jButton_Cancel = new JButton();
    JButton jButton_Set = new JButton();
    JPanel jPanel_lblVOLUME = new JPanel();
    JPanel jPanel_lblPLunNo = new JPanel();
    JPanel jPanel_lblFORCE = new JPanel();
    JPanel jPanel_cmbForce = new JPanel();
    JPanel jPanel_lblASYNC = new JPanel();
    JPanel jPanel_lblRANGE = new JPanel();
    JPanel jPanel_cmbRange = new JPanel();
    /**
     * Source of the labels, colours, API kind and the TRC key used in log lines.
     */
    RJRmcpGuide RJHorcGuide;
    String sTRCKey;

    JPanel m_TitlePnl     = new JPanel();
    JPanel m_CenterPnl     = new JPanel();
    JPanel m_BtnPnl     = new JPanel();
    JPanel tOne         = new JPanel();
    JLabel topTitle     = new JLabel();

    /**
     * Fills the display string tables from the guide; the static fields among them are reassigned
     * on each construction, so all instances share whatever the latest one loaded.
     */
    void defineMacroString() {
        RJRmcpGuide guide;
        guide = RJHorcGuide;
        RJRCEDIT_DONTCARE = guide.DontCare.getGuidance();
        RJRCEDIT_DELFORCE_STRING0 = new String[]{guide.PairDelForce_No.getGuidance(),
                                                 guide.PairDelForce_Yes.getGuidance()};
        RJRCEDIT_DELFORCE_STRING1 = new String[]{guide.DelPairMode_Normal.getGuidance(),
                                                 guide.DelPairMode_All.getGuidance(),
                                                 guide.DelMode_Sus.getGuidance(),
                                                 guide.DelPairMode_Force.getGuidance()};
        RJRCEDIT_DELRANGE_STRING = new String[]{guide.DelPairRng_LU.getGuidance(),
                                                guide.DelPairRng_CT.getGuidance(),
                                                guide.DelPairRng_Group.getGuidance()};
        // Force lookups use this alias of the two-item No/Yes list, so a matched item's index maps
        // straight to RJRCEDIT_DELFORCE_NO or _YES.
        RJRCEDIT_DELFORCE_STRING = RJRCEDIT_DELFORCE_STRING0;
    }

    public RJHorcPairDelete() {
    }


    /**
     * alResult holds RJHorcPairData.RJHorcPairToEdit entries. A null modify edits every entry in
     * list order with fresh defaults; otherwise modify lists the entry indices to edit, and those
     * entries must already carry an RMCPDelete1Pair in Obj because getCurrent casts it.
     */
    public RJHorcPairDelete(RJRmcpDataControl ctl, RJRmcpComPanel pane, RJComModalDialog dlg , ArrayList alResult , int[] modify) {

        super( ctl );

        // Any exception, such as an index error on an empty list or a failed cast, is only
        // printed, and the panel is left partly initialised.
        try {
            data = ctl.getDataControl();
            RJHorcGuide = ctl.getRmcpGuide();
            sTRCKey = RJHorcGuide.getTRCKey();
            // The strings must exist before makePanel runs at the end, since it fills the combo
            // boxes from them.
            defineMacroString();
            jbInit();

            this.pane = pane;
            this.alResult = alResult;
            this.dlg = dlg;

            Tmp = new RJHorcEditDeletePair();
            NumOfAsync = 0;
            NumOfPeriodic = 0;

            int [] nums = new int[128];
            for ( int ui = 0; ui < nums.length; ui++ ) {
                nums[ui] = 0;
            }

            int MTypeIndex ;

            // Counts entries whose two-argument sync mode code is 3, the periodic case, into
            // NumOfPeriodic; other codes leave it unchanged.
            for ( int ui = 0; ui < this.alResult.size() ; ui++ ) {
                MTypeIndex = 0;
                switch ( RJHorcPairData.convertSyncModeFromSummary(((RJHorcPairData.RJHorcPairToEdit) this.alResult.get(ui)).Ref, MTypeIndex) ) {
                case 3: // periodic
                    NumOfPeriodic++;
                    break ;
                default:
                    break;
                }
            }

            this.currentIdx = 0;
            // New edit: build an identity index list, for three entries {0, 1, 2}, and attach a
            // default command to each entry, because getCurrent and setResult read Result.Obj.
            if ( modify == null ) {
                this.newflg = true;
                int sz = alResult.size();
                this.modify = new int[ sz ];
                for ( int ui = 0 ; ui < sz ; ui++ ) {
                    this.modify[ui] = ui ;
                    this.Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult.get(this.modify[ui]);
                    setDefault();
                }
                // The loop left Result on the last entry, so it is reset to the first; an empty
                // list throws here and ends in the catch below.
                this.Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult.get(0);
                getCurrent();
            } else {
                this.newflg = false;
                this.modify = modify;
                this.Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult.get(this.modify[0]);
                getCurrent();
            }

            // makePanel must follow getCurrent because it displays the Tmp values that getCurrent
            // filled.
            makePanel();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Places widgets with absolute bounds inside null-layout sub panels under a BorderLayout of
     * title, body and buttons; the force and range widgets start disabled, and
     * presetPanelBySyncMode later decides per pair which force widgets to enable.
     */
    void jbInit() throws Exception {

        jLabel_RANGE.setEnabled(false);
        jLabel_RANGE.setFont(RJComFont.labelFont);
        jLabel_RANGE.setForeground(RJHorcGuide.DelPair_headerLabelForeClr.getColor());
        jLabel_RANGE.setLabelFor(jComboBox_Range);
        jLabel_RANGE.setText(RJHorcGuide.Label_DelRange.getGuidance());
        jLabel_RANGE.setBounds(new Rectangle(14, 0, 189, 27));
        jComboBox_Range.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_Range_actionPerformed(e);
            }
        }
                );
        jComboBox_Range.setEnabled(false);
        jComboBox_Range.setBounds(new Rectangle(4, 2, 132, 24));
        jLabel_ASYNC.setBounds(new Rectangle(4, 0, 346, 28));
        jLabel_ASYNC.setEnabled(false);
        jLabel_ASYNC.setFont(RJComFont.labelFont);
        jLabel_ASYNC.setForeground(RJHorcGuide.DelPair_headerLabelForeClr.getColor());
        jLabel_ASYNC.setText(RJHorcGuide.Label_AsyncParam.getGuidance());
        jButton_Set.setBounds(new Rectangle(113, 8, 105, 26));
        jButton_Set.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Set_actionPerformed(e);
            }
        }
                );
        jButton_Set.setBackground(RJHorcGuide.DelPair_BtnBgClr.getColor());
        jButton_Set.setForeground(RJHorcGuide.DelPair_BtnForeClr.getColor());
        jButton_Set.setFont(RJComFont.labelFont);
        jButton_Set.setText(RJHorcGuide.DelPair_cmdSet.getGuidance());
        jButton_Set.setToolTipText(RJHorcGuide.DelPair_cmdSet_T.getGuidance());
        jLabel_FORCE.setBounds(new Rectangle(4, 0, 195, 28));
        jLabel_FORCE.setEnabled(false);
        jLabel_FORCE.setFont(RJComFont.labelFont);
        jLabel_FORCE.setForeground(RJHorcGuide.DelPair_headerLabelForeClr.getColor());
        jLabel_FORCE.setLabelFor(jComboBox_Force);
        jLabel_FORCE.setText(RJHorcGuide.Label_DelForce.getGuidance());
        jComboBox_Force.setEnabled(false);
        jComboBox_Force.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_Force.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_Force_actionPerformed(e);
            }
        }
                );
        jButton_Cancel.setBackground(RJHorcGuide.DelPair_BtnBgClr.getColor());
        jButton_Cancel.setForeground(RJHorcGuide.DelPair_BtnForeClr.getColor());
        jButton_Cancel.setFont(RJComFont.buttonFont);
        jButton_Cancel.setText(RJHorcGuide.DelPair_cmdCancel.getGuidance());
        jButton_Cancel.setToolTipText(RJHorcGuide.DelPair_cmdCancel_T.getGuidance());
        jButton_Cancel.setBounds(new Rectangle(236, 8, 105, 26));
        jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Cancel_actionPerformed(e);
            }
        }
                );
        jLabel_VOLUME.setFont(RJComFont.labelFont);
        jLabel_VOLUME.setForeground(RJHorcGuide.DelPair_headerLabelForeClr.getColor());
        jLabel_VOLUME.setText(RJHorcGuide.Label_Volume.getGuidance());
        jLabel_VOLUME.setBounds(new Rectangle(4, 0, 195, 27));
        jLabel_PLunNo.setBounds(new Rectangle(4, 0, 200, 27));
        jLabel_PLunNo.setForeground(RJHorcGuide.DelPair_itemLabelForeClr.getColor());
        jLabel_PLunNo.setText("PL#");
        this.setLayout(new BorderLayout());
        this.setPreferredSize(new Dimension(435, 288));
        this.setBackground(RJHorcGuide.DelPair_BaseBgClr.getColor());
        jPanel_lblVOLUME.setBounds(new Rectangle(8, 13, 198, 28));
        jPanel_lblPLunNo.setBounds(new Rectangle(209, 13, 203, 28));
        jPanel_lblFORCE.setBounds(new Rectangle(8, 57, 198, 28));
        jPanel_cmbForce.setBounds(new Rectangle(209, 57, 203, 28));
        jPanel_lblASYNC.setBounds(new Rectangle(8, 101, 404, 28));
        jPanel_lblRANGE.setBounds(new Rectangle(8, 137, 198, 28));
        jPanel_cmbRange.setBounds(new Rectangle(209, 137, 203, 28));

        jLabel_PLunNo.setFont(RJComFont.itemFont);
        jComboBox_Range.setFont(RJComFont.itemFont);
        jComboBox_Force.setFont(RJComFont.itemFont);

        jPanel_lblVOLUME.setLayout(null);
        jPanel_lblPLunNo.setLayout(null);
        jPanel_lblFORCE.setLayout(null);
        jPanel_cmbForce.setLayout(null);
        jPanel_lblASYNC.setLayout(null);
        jPanel_lblRANGE.setLayout(null);
        jPanel_cmbRange.setLayout(null);

        jPanel_lblVOLUME.setBackground(RJHorcGuide.DelPair_headerPanelBgClr.getColor());
        jPanel_lblPLunNo.setBackground(RJHorcGuide.DelPair_itemPanelBgClr.getColor());
        jPanel_lblFORCE.setBackground(RJHorcGuide.DelPair_headerPanelBgClr.getColor());
        jPanel_cmbForce.setBackground(RJHorcGuide.DelPair_itemPanelBgClr.getColor());
        jPanel_lblASYNC.setBackground(RJHorcGuide.DelPair_headerPanelBgClr.getColor());
        jPanel_lblRANGE.setBackground(RJHorcGuide.DelPair_headerPanelBgClr.getColor());
        jPanel_cmbRange.setBackground(RJHorcGuide.DelPair_itemPanelBgClr.getColor());

        m_TitlePnl.setOpaque(false);
        m_TitlePnl.setLayout(new BorderLayout(8, 0));
        m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

        tOne.setPreferredSize(new Dimension(12, 24));
        tOne.setBackground(RJHorcGuide.TOCLR.getColor());

        topTitle.setFont(RJComFont.dlgTitleFont);
        topTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
        topTitle.setText(RJHorcGuide.DialogPairSplitS.getGuidance());
        m_CenterPnl.setOpaque(false);
        m_CenterPnl.setLayout(null);

        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setLayout(null);
        m_BtnPnl.setPreferredSize(new Dimension(380,80));

        jPanel_cmbForce.add(jComboBox_Force, null);
        jPanel_lblFORCE.add(jLabel_FORCE, null);
        jPanel_lblASYNC.add(jLabel_ASYNC, null);
        jPanel_lblPLunNo.add(jLabel_PLunNo, null);
        jPanel_cmbRange.add(jComboBox_Range, null);
        jPanel_lblRANGE.add(jLabel_RANGE, null);
        jPanel_lblVOLUME.add(jLabel_VOLUME, null);

        m_TitlePnl.add(tOne, BorderLayout.WEST);
        m_TitlePnl.add(topTitle, BorderLayout.CENTER);

        m_CenterPnl.add(jPanel_lblVOLUME, null);
        m_CenterPnl.add(jPanel_lblPLunNo, null);
        m_CenterPnl.add(jPanel_lblFORCE, null);
        m_CenterPnl.add(jPanel_cmbForce, null);
        m_CenterPnl.add(jPanel_lblASYNC, null);
        m_CenterPnl.add(jPanel_lblRANGE, null);
        m_CenterPnl.add(jPanel_cmbRange, null);

        m_BtnPnl.add(jButton_Set, null);
        m_BtnPnl.add(jButton_Cancel, null);

        this.add(m_TitlePnl, BorderLayout.NORTH);
        this.add(m_CenterPnl, BorderLayout.CENTER);
        this.add(m_BtnPnl, BorderLayout.SOUTH);
    }


    /**
     * Runs on force combo changes but takes no action for any sync mode; the selection is read
     * only when Set is pressed.
     */
    void jComboBox_Force_actionPerformed(ActionEvent e) {
        switch ( Tmp.SyncMode ) {
        default:
            break;
        }
    }

    // no need to implement
    void jComboBox_Range_actionPerformed(ActionEvent e) {
    }

    /**
     * Closes the dialog and reports editflg to the parent, which is true once an earlier Set has
     * stored parameters and advanced.
     */
    void jButton_Cancel_actionPerformed(ActionEvent e) {
        putLog(sTRCKey,"cancel_action()", "Split-S:" + editflg, 1);
        this.dlg.dispose();
        pane.paramSetEnd(editflg);
        putLog(sTRCKey,"cancel_action()", "Split-S:" + editflg, 1);
    }

    /**
     * Branches on setResult's code: 0 shows the next entry needing input, 1 closes the dialog with
     * success, and any other value shows the message for setErrcd and keeps the dialog open on the
     * same entry.
     */
    void jButton_Set_actionPerformed(ActionEvent e) {
        // set parameter
        int ui;

        ui = setResult();

        putLog(sTRCKey,"set_action()", "Split-S:" + ui + "," + editflg, 1);

        switch (ui) {
        case 0: // continue with next pair
            this.editflg = true;
            // setResult left currentIdx one before the first entry it could not fill, so the
            // increment lands on it; with entries sync, sync, simplex and no simplex choice yet,
            // currentIdx becomes 1 and then 2.
            this.currentIdx++;
            // Result must be reloaded because setResult moved it through its loop; getCurrent and
            // makePanel then refresh Tmp and the widgets.
            this.Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult.get(this.modify[this.currentIdx]);
            getCurrent();
            makePanel();
            break;
        case 1: // all pairs set
            this.editflg = true;
            this.dlg.dispose();
            pane.paramSetEnd(true);
            break;
        default:
            {
                RJDataMsg showMsg = getMsg(MSG_MOD_HORC_PAIR, setErrcd);
                Object[] options = new Object[]{RJHorcGuide.cmdOK.getGuidance()};
                RJComDialog.show(this, showMsg, 0, options, options[0]);
                putLog(sTRCKey,"set_action()", "Split-S:" + ui + "," + setErrcd, 0);
                System.out.println(sTRCKey + ", Split-S input error:" + ui + "," + setErrcd);
            }
            break ;
        }
        putLog(sTRCKey,"set_action()", "Split-S:" + ui + "," + editflg, 1);
    }

    /**
     * Maps a displayed force string to command bits by exact match against the No/Yes list; the
     * second item gives index 1 and then 0x04, and a string not found, such as the don't-care
     * entry, gives -1 through the default branch.
     */
    int convertForceToDeleteCmd( String str ) {
        int ret = -1;
        int id = -1;
        for ( int ui = 0 ; ui < RJRCEDIT_DELFORCE_STRING.length; ui++ ) {
            if ( str.compareTo(RJRCEDIT_DELFORCE_STRING[ui]) == 0 ) {
                id = ui;
                break;
            }
        }
        ret = convertForceToDeleteCmd0( id );
        return ret;
    }


    /**
     * Edit index 0 becomes 0x00 and 1 becomes 0x04; any other index, including -1, gives -1.
     */
    int convertForceToDeleteCmd0( int id ) {
        int ret = -1;

        switch (id) {
            case RJRCEDIT_DELFORCE_NO:
                ret = RJRCCMD_DELFORCE_NO;
                break;
            case RJRCEDIT_DELFORCE_YES:
                ret = RJRCCMD_DELFORCE_YES;
                break;
            default:
                ret = -1 ;
            }

        return ret;
    }


    /**
     * Masks with 0x64 first, so range and P/S bits are ignored; 0x15 masks to 0x04 and gives 1,
     * 0x01 masks to 0 and gives 0, while All 0x24 or Suspend 0x40 give -1.
     */
    int convertForceFromDeleteCmd( int id0 ) {
        int ret = -1;
        int id = id0&RJRCCMD_DELFORCE_MASK;

        switch (id) {
            case RJRCCMD_DELFORCE_NO:
                ret = RJRCEDIT_DELFORCE_NO;
                break;
            case RJRCCMD_DELFORCE_YES:
                ret = RJRCEDIT_DELFORCE_YES;
                break;
            default:
                ret = -1 ;
            }

        return ret;
    }


    /**
     * Same exact-match lookup for range strings: index 0, 1 or 2 leads to LU, CT or group bits,
     * and an unmatched string to -1.
     */
    int convertRangeToDeleteCmd( String str ) {
        int ret = -1;
        int id = -1;
        for ( int ui = 0 ; ui < RJRCEDIT_DELRANGE_STRING.length; ui++ ) {
            if ( str.compareTo(RJRCEDIT_DELRANGE_STRING[ui]) == 0 ) {
                id = ui;
                break;
            }
        }
        ret = convertRangeToDeleteCmd0( id );
        return ret;
    }


    /**
     * Index 0, 1 or 2 becomes 0x00, 0x08 or 0x10; any other index gives -1.
     */
    int convertRangeToDeleteCmd0( int id ) {
        int ret = -1;

        switch (id) {
            case RJRCEDIT_DELRANGE_LU:
                ret = RJRCCMD_DELRANGE_LU;
                break;
            case RJRCEDIT_DELRANGE_CT:
                ret = RJRCCMD_DELRANGE_CT;
                break;
            case RJRCEDIT_DELRANGE_GRP:
                ret = RJRCCMD_DELRANGE_GRP;
                break;
            default:
                ret = -1 ;
            }

        return ret;
    }

    /**
     * Masks with 0x18 first; 0x17 masks to 0x10 and gives group (2), while a word with both range
     * bits set, 0x18, gives -1.
     */
    int convertRangeFromDeleteCmd( int id0 ) {
        int ret = -1;
        int id = id0&RJRCCMD_DELRANGE_MASK;

        switch (id) {
            case RJRCCMD_DELRANGE_LU:
                ret = RJRCEDIT_DELRANGE_LU;
                break;
            case RJRCCMD_DELRANGE_CT:
                ret = RJRCEDIT_DELRANGE_CT;
                break;
            case RJRCCMD_DELRANGE_GRP:
                ret = RJRCEDIT_DELRANGE_GRP;
                break;
            default:
                ret = -1 ;
            }
        return ret;
    }

    /**
     * Fills Tmp with the entry's identity and default force and range; API kind 2 uses the
     * two-argument summary conversions with index 0, any other kind the one-argument ones.
     */
    void getDefault() {
        int MTypeIndex = 0;

        Tmp.MyCUNo = Result.CUNo;
        Tmp.MyLDEVNo = Result.Ref.getLDEV();
        Tmp.MyLU = Result.LU;

        if ( 2 != RJHorcGuide.getApiKind() ) {
            Tmp.PSKind = RJHorcPairData.convertPSKindFromSummary( Result.Ref );
            Tmp.SyncMode = RJHorcPairData.convertSyncModeFromSummary( Result.Ref );
        } else {
            Tmp.PSKind = RJHorcPairData.convertPSKindFromSummary( Result.Ref,  MTypeIndex);
            Tmp.SyncMode = RJHorcPairData.convertSyncModeFromSummary( Result.Ref,  MTypeIndex);
        }
        Tmp.PairStatus = Result.Ref.getPairStatus();
        // status 97: treated as simplex
        if ( Tmp.PairStatus == 97 ) {
            Tmp.SyncMode = 0;
        }
        // Start from the decoded base mode, Force NO and Range LU; the switch then sets simplex to
        // Force YES with group range and sync modes 1, 5 and periodic 3 to Force NO, and leaves
        // other modes at the base values.
        Tmp.Force = convertForceFromDeleteCmd(RJRCCMD_DEFAULT_DELMODE);
        Tmp.Range = convertRangeFromDeleteCmd(RJRCCMD_DEFAULT_DELMODE);

        switch ( Tmp.SyncMode ) {
        case 0: // simplex
            Tmp.Force = convertForceFromDeleteCmd(RJRCCMD_DELFORCE_YES);
            Tmp.Range = convertRangeFromDeleteCmd(RJRCCMD_DELRANGE_GRP);
            break;
        case 1: // sync
        case 5:
            Tmp.Force = convertForceFromDeleteCmd(RJRCCMD_DELFORCE_NO);
            break;
        case 3: // periodic
            Tmp.Force = convertForceFromDeleteCmd(RJRCCMD_DELFORCE_NO);
            break;
        default:
            break;
        }
    }

    /**
     * Builds a new RMCPDelete1Pair from the defaults in Tmp and attaches it as Result.Obj, so it
     * must run before getCurrent casts that object.
     */
    void setDefault() {
        int mode = RJRCCMD_DEFAULT_DELMODE;
        int MTypeIndex = 0;

        // set default parameter
        getDefault();

        RMCPDelete1Pair pair = new RMCPDelete1Pair();
        Result.Obj = pair;

        // set parameter for set command
        pair.PLU = new RMCPHorcLU();
        pair.SLU = new RMCPHorcLU();
        pair.CUNo = Result.CUNo;
        pair.LDEVNo = Result.Ref.getLDEV();
        pair.PairLDEVNo = Result.Ref.getPairLDEV();

        // The local side decides the copy direction: a non-S-VOL entry puts its own LU in PLU and
        // the partner LU from the summary in SLU, otherwise the two swap and bit 0x02 is set.
        if ( RJRCCMD_DELPSKIND_SECONDARY != RJHorcPairData.convertPSKindFromSummary(Result.Ref, MTypeIndex) ) {
            pair.PLU.PortNo = Result.LU.PortNo;
            pair.PLU.GroupNo = Result.LU.GroupNo;
            pair.PLU.LUN = Result.LU.LUN;
            pair.SLU.PortNo = Result.Ref.getPairLU().getPortNo();
            pair.SLU.GroupNo = Result.Ref.getPairLU().getGroupNo();
            pair.SLU.LUN = Result.Ref.getPairLU().getLUN();
            mode |= RJRCCMD_DELPSKIND_PRIMARY;
        } else {
            pair.PLU.PortNo = Result.Ref.getPairLU().getPortNo();
            pair.PLU.GroupNo = Result.Ref.getPairLU().getGroupNo();
            pair.PLU.LUN = Result.Ref.getPairLU().getLUN();
            pair.SLU.PortNo = Result.LU.PortNo;
            pair.SLU.GroupNo = Result.LU.GroupNo;
            pair.SLU.LUN = Result.LU.LUN;
            mode |= RJRCCMD_DELPSKIND_SECONDARY;
        }
        // Clears the force bits, then ORs in the encoded force and range; a simplex P-VOL gives
        // 0x01 | 0x04 | 0x10 = 0x15, or 0x17 as an S-VOL. The byte cast of ~0x64 sign-extends to
        // 0xFFFFFF9B, so only the force bits are cleared.
        mode = (mode & (byte) (~RJRCCMD_DELFORCE_MASK))
            | (convertForceToDeleteCmd0(Tmp.Force) & RJRCCMD_DELFORCE_MASK)
            | (convertRangeToDeleteCmd0(Tmp.Range) & RJRCCMD_DELRANGE_MASK);
        pair.Mode = mode;

        pair.SN = Result.Ref.getPairSN();
        pair.SSID = Result.Ref.getPairSSID();
    }

    // update current parameter (for mix display)
    void getCurrent() {
        // Reads back the command stored by setDefault or an earlier setResult, so Tmp shows what
        // will be sent for this entry.
        int MTypeIndex = 0;

        RMCPDelete1Pair pair1 = (RMCPDelete1Pair) Result.Obj;

        Tmp.MyCUNo = pair1.CUNo;
        Tmp.MyLDEVNo = pair1.LDEVNo;
        Tmp.PSKind = RJHorcPairData.convertPSKindFromSummary( Result.Ref, MTypeIndex );
        // The local LU is the PLU unless the entry is an S-VOL, matching how setDefault and
        // setResult fill the two sides.
        if ( Tmp.PSKind != RJRCCMD_DELPSKIND_SECONDARY ) {
            Tmp.MyLU = pair1.PLU;
        } else {
            Tmp.MyLU = pair1.SLU;
        }
        Tmp.SyncMode = RJHorcPairData.convertSyncModeFromSummary( Result.Ref, MTypeIndex );
        Tmp.PairStatus = Result.Ref.getPairStatus();
        if ( Tmp.PairStatus == 97 ) {
            Tmp.SyncMode = 0;
        }
        Tmp.Force = convertForceFromDeleteCmd(pair1.Mode);
        Tmp.Range = convertRangeFromDeleteCmd(pair1.Mode);

        // Compares with each later entry in modify: a different P/S kind sets bMixFlag, and a
        // differing force or range sets that Tmp field to -1, where it then stays; a current Mode
        // 0x05 and a later 0x15 share Force YES, so only Range becomes -1.
        this.bMixFlag = false;
        for (int ui = currentIdx+1 ; ui < modify.length ; ui++ ) {
            RJHorcPairData.RJHorcPairToEdit Reference = (RJHorcPairData.RJHorcPairToEdit) this.alResult.get(this.modify[ui]);
            RMCPDelete1Pair pair = (RMCPDelete1Pair) Reference.Obj;

            if(Tmp.PSKind != RJHorcPairData.convertPSKindFromSummary(Reference.Ref , MTypeIndex) ){
                this.bMixFlag = true;
            }
            if ( Tmp.Force != convertForceFromDeleteCmd(pair.Mode )) {
                Tmp.Force = -1;
            }
            if (Tmp.Range != convertRangeFromDeleteCmd(pair.Mode )) {
                Tmp.Range  = -1;
            }
        }
    }

    // make panel
    void makePanel() {

        // The force list puts don't-care first and the range list puts it last; -1 in Tmp selects
        // don't-care, otherwise Tmp.Force or Tmp.Range indexes the string table directly, so they
        // must lie in 0..1 and 0..2.
        jLabel_PLunNo.setText(RJHorcPairData.convertLUToString(this.getRmcpDataCtl(), Tmp.MyLU)
            + "(" + Result.ldevDispName + ")");

        this.jComboBox_Force.removeAllItems();

        jComboBox_Force.addItem(RJRCEDIT_DONTCARE);
        for (int ui = 0 ; ui < RJRCEDIT_DELFORCE_STRING0.length ; ui++ ) {
                jComboBox_Force.addItem(RJRCEDIT_DELFORCE_STRING0[ui]);
        }

        if ( Tmp.Force != -1 ) {
            jComboBox_Force.setSelectedItem(RJRCEDIT_DELFORCE_STRING0[Tmp.Force]);
        } else {
            jComboBox_Force.setSelectedItem(RJRCEDIT_DONTCARE);
        }

        jComboBox_Range.removeAllItems();
        for (int ui = 0 ; ui < RJRCEDIT_DELRANGE_STRING.length ; ui++ ) {
            jComboBox_Range.addItem( RJRCEDIT_DELRANGE_STRING[ui]);
        }
        jComboBox_Range.addItem(RJRCEDIT_DONTCARE);

        if ( Tmp.Range != -1 ) {
            jComboBox_Range.setSelectedItem(RJRCEDIT_DELRANGE_STRING[Tmp.Range]);
        } else {
            jComboBox_Range.setSelectedItem(RJRCEDIT_DONTCARE);
        }

        presetPanelBySyncMode();
    }


    //
    // parameter set ( check & input )
    // returns 1: all set, 0: continue with next pair, -1: retry
    //
    int setResult() {
        // Stores the shown force choice under the current entry's sync mode, then walks the
        // remaining entries, building each mode word from the remembered choice for that entry's
        // mode and reassigning Result at each step; a shown entry whose mode is not 0, 1 or 5
        // returns -1 with an internal error code.
        int ret = 1;
        int mode, range, baseCmd;
        String Force_str;
        String Range_str;
        int MTypeIndex = 0;

        Force_str = (String) jComboBox_Force.getSelectedItem();
        Range_str = (String) jComboBox_Range.getSelectedItem();

        // baseCmd is -1 for don't-care, and for entries matching neither case in the loop it keeps
        // the value left by the previous entry.
        baseCmd = convertForceToDeleteCmd(Force_str);
        switch ( Tmp.SyncMode ) {
        case 0: // simplex
                Simplex_Force = Force_str;
                break;
        case 1: // sync
        case 5:
                Sync_Force = Force_str;
                break;
        default:
            setErrcd = MSG_HORC_PAIR_INTERNAL;
            System.out.println(sTRCKey + ", Split-S unknown sync type. sync=" + Tmp.SyncMode);
            return -1;
        }

        // range keeps its value for pairs of other sync modes
        range = 0;
        // Stops at the first entry whose mode has no remembered force choice: at the shown entry
        // it returns -1, later it rewinds currentIdx to ui - 1 and returns 0 so the Set handler
        // steps onto entry ui.
        for ( int ui = this.currentIdx; ui < this.modify.length; ui++ ) {
            mode = RJRCCMD_DEFAULT_DELMODE;
            this.Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult.get(this.modify[ui]);
            RMCPDelete1Pair pair = (RMCPDelete1Pair) Result.Obj;

            boolean bFlag = false;
            int ts = RJHorcPairData.convertSyncModeFromSummary( Result.Ref , MTypeIndex);
            if ( Result.Ref.getPairStatus() == 97 ) {
                    ts = 0;
            }

            switch ( ts ) {
            case 0: // simplex
                if ( Simplex_Force == null ) {
                    setErrcd = MSG_HORC_PAIR_DELFORCE;
                    bFlag = true;
                } else {
                    baseCmd = convertForceToDeleteCmd(Simplex_Force);
                    range = RJRCCMD_DELRANGE_GRP;
                }
                break;
            case 1: // sync
            case 5:
                if ( Sync_Force == null ) {
                    setErrcd = MSG_HORC_PAIR_DELFORCE;
                    bFlag = true;
                } else {
                    baseCmd = convertForceToDeleteCmd(Sync_Force);
                    range = RJRCCMD_DELRANGE_LU;
                }
                break;
            default:
                break;
            }

            if ( bFlag ) {
                if ( ui == this.currentIdx ) {
                    ret = -1;
                } else{
                    this.currentIdx = ui - 1;
                    ret = 0;
                }
                break;
            }

            // set Delete mode parameter
            if ( baseCmd != -1 ) {
                mode = mode | (byte) baseCmd;
            } else {
                mode = mode | (byte) (pair.Mode & RJRCCMD_DELFORCE_MASK);
            }
            if ( range != -1 ) {
                mode = mode | (byte) range;
            } else {
                mode = mode | (byte) (pair.Mode & RJRCCMD_DELRANGE_MASK);
            }

            //Set Mode
            if ( RJHorcPairData.convertSyncModeFromSummary( Result.Ref ) == 5 ) {
                mode  = mode | 0x200;
            }

            // Each pair field is rewritten from the summary, including LDKC, which setDefault does
            // not set.
            pair.LDKC = Result.Ref.getLDKC();
            pair.CUNo = Result.CUNo;
            pair.LDEVNo = Result.Ref.getLDEV();
            pair.PairLDEVNo = Result.Ref.getPairLDEV();
            if ( RJRCCMD_DELPSKIND_SECONDARY != RJHorcPairData.convertPSKindFromSummary(Result.Ref, MTypeIndex) ) {
                pair.PLU.PortNo = Result.LU.PortNo;
                pair.PLU.GroupNo = Result.LU.GroupNo;
                pair.PLU.LUN = Result.LU.LUN;
                pair.SLU.PortNo = Result.Ref.getPairLU().getPortNo();
                pair.SLU.GroupNo = Result.Ref.getPairLU().getGroupNo();
                pair.SLU.LUN = Result.Ref.getPairLU().getLUN();
                mode |= RJRCCMD_DELPSKIND_PRIMARY;
            } else {
                pair.PLU.PortNo = Result.Ref.getPairLU().getPortNo();
                pair.PLU.GroupNo = Result.Ref.getPairLU().getGroupNo();
                pair.PLU.LUN = Result.Ref.getPairLU().getLUN();
                pair.SLU.PortNo = Result.LU.PortNo;
                pair.SLU.GroupNo = Result.LU.GroupNo;
                pair.SLU.LUN = Result.LU.LUN;
                mode |= RJRCCMD_DELPSKIND_SECONDARY;
            }

            pair.Mode = mode;
            pair.SN = Result.Ref.getPairSN();
            pair.SSID = Result.Ref.getPairSSID();
        }
        return ret;
    }


    //
    // change panel layout by sync mode
    //
    void presetPanelBySyncMode() {
        // Simplex enables the force label but keeps its combo disabled; sync modes 1 and 5 enable
        // force editing only when Tmp.PSKind is 1; both hide the async and range rows, and other
        // modes leave the widgets as they were. Mixed P/S kinds among later entries disable both
        // combos whatever the mode.
        switch ( Tmp.SyncMode ) {
        case 0: // simplex
                jLabel_FORCE.setEnabled(true);
                jComboBox_Force.setEnabled(false);
                jLabel_ASYNC.setVisible(false);
                jLabel_RANGE.setVisible(false);
                jComboBox_Range.setVisible(false);
                jPanel_lblASYNC.setVisible(false);
                jPanel_lblRANGE.setVisible(false);
                jPanel_cmbRange.setVisible(false);
                break;
        case 1: // sync
        case 5:
                if ( Tmp.PSKind == 1 ) {
                    jLabel_FORCE.setEnabled(true);
                    jComboBox_Force.setEnabled(true);
                } else {
                    jLabel_FORCE.setEnabled(false);
                    jComboBox_Force.setEnabled(false);
                }
                jLabel_ASYNC.setVisible(false);
                jLabel_RANGE.setVisible(false);
                jComboBox_Range.setVisible(false);
                jPanel_lblASYNC.setVisible(false);
                jPanel_lblRANGE.setVisible(false);
                jPanel_cmbRange.setVisible(false);
                break;
        default:
            break;
        }
        if ( bMixFlag ) {
            jComboBox_Force.setEnabled(false);
            jComboBox_Range.setEnabled(false);
        }
    }
}
