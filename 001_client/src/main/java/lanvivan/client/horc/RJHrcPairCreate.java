/*
 * Provides the form for adding or editing one or more RMCPAdd1Pair records. It converts between
 * the on-screen choices and the record fields through the shared Tmp, Result, alResult, modify and
 * currentIdx state. getCurrent (or getDefault) first decodes the selected records into Tmp.
 * makePanel then fills every combo from Tmp and calls presetPanelBySyncMode to show, hide or grey
 * rows for the current syncMode. setResult reads the combos back, encodes them with the to/from
 * converter pairs into command values and a packed Behavior bit field, and overwrites each
 * selected record. It returns -1 on error, 0 when another pass is needed and 1 when all records
 * are written, so each converter pair must stay an exact inverse of the other.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.serverux.dataimpl.RMCP1PairOption;
import lanvivan.serverux.dataimpl.RMCPAdd1Pair;
import lanvivan.serverux.dataimpl.RMCPHorcLU;

/**
 * Extends the inherited pair-create form with partner LDEV, Tracks, Cfw, Dfw and TimeStamp
 * handling, its own absolute-position layout and its own write loop. Edit-side values are small
 * indexes, with -1 meaning "differs or don't-care". Command-side values are bits of
 * PairOption.Behavior or raw record codes.
 */
public class RJHrcPairCreate extends RJHorcPairCreate {

    // ADD COMMAND 時のCFW　初期値
    final static int RJRCEDIT_ADDCFW_NOTSET = -1; // notSet
    /**
     * Cfw edit values are indexes into RJRCEDIT_ADDCFW_STRING, and -1 means don't-care. Index 0
     * (Mvol) maps to command bit value 0x01 and index 1 (Rvol) maps to 0x00, so the edit and
     * command numbering run in opposite directions.
     */
    final static int RJRCEDIT_ADDCFW_MVOL = 0; // Mvol	
    final static int RJRCEDIT_ADDCFW_RVOL = 1; // Rvol

    /**
     * Built by defineMacroString. Its entry order must match the RJRCEDIT_ADDCFW_ indexes, because
     * makePanel selects RJRCEDIT_ADDCFW_STRING[Tmp.Cfw] and convertCfwToAddCmd turns a string's
     * position back into the command bit.
     */
    String[] RJRCEDIT_ADDCFW_STRING;
    /**
     * Cfw is bit 0 of Behavior. setResult clears it with the 0xdf mask and, when Cfw is
     * don't-care, restores the old bit through this mask.
     */
    final static int RJRCCMD_ADDCFW_MASK = 0x01;// 00000001
    final static int RJRCCMD_ADDCFW_RVOL = 0x00;// 00000000
    final static int RJRCCMD_ADDCFW_MVOL = 0x01;// 00000001

    // ADD COMMAND 時のDFW　初期値
    final static int RJRCEDIT_ADDDFW_NOTSET = -1;// notSet
    /**
     * Dfw edit values are indexes into RJRCEDIT_ADDDFW_STRING. Here both numberings agree in
     * order: index 0 (NOT) maps to bit value 0x00 and index 1 (REQUEST) maps to 0x02.
     */
    final static int RJRCEDIT_ADDDFW_NOT = 0; // NOT
    final static int RJRCEDIT_ADDDFW_REQ = 1; // REQUEST

    /**
     * Must list NOT before REQUEST to match the RJRCEDIT_ADDDFW_ indexes used by makePanel and
     * convertDfwToAddCmd.
     */
    String[] RJRCEDIT_ADDDFW_STRING;
    /**
     * Dfw is bit 1 (0x02) of Behavior and is also covered by the 0xdf clear mask in setResult.
     */
    final static int RJRCCMD_ADDDFW_MASK = 0x02;// 00000010
    final static int RJRCCMD_ADDDFW_NOT = 0x00;// 00000000
    final static int RJRCCMD_ADDDFW_REQ = 0x02;// 00000010

    // ADD COMMAND 時のTimeStamp　初期値
    private final int RJRCEDIT_TS_NOTSET = -1; // Not set
    /**
     * TimeStamp edit values are indexes into RJRCEDIT_TS_STRING: 0 is Disable, 1 is Enable and -1
     * is don't-care.
     */
    private final int RJRCEDIT_TS_DISABLE = 0; // Disable
    private final int RJRCEDIT_TS_ENABLE = 1; // Enable
    /**
     * TimeStamp is the single bit 0x800 of Behavior. It lies outside the 0xdf clear mask in
     * setResult, so the default behaviour's 0x800 bit survives the clear, and the chosen value or
     * the pair's old bit is then ORed on top.
     */
    private final int RJRCCMD_TS_MASK = 0x800;// 1000 0000 0000 : 12bit目
    private final int RJRCCMD_TS_DISABLE = 0x000;// 0000 0000 0000
    private final int RJRCCMD_TS_ENABLE = 0x800;// 1000 0000 0000

    /**
     * Ordered Disable then Enable, matching RJRCEDIT_TS_DISABLE and RJRCEDIT_TS_ENABLE, because
     * makePanel indexes it with Tmp.timeStamp.
     */
    private String[] RJRCEDIT_TS_STRING;

    /**
     * Partner LDEV numbers run from 0 to 255. makePanel lists exactly this many entries, and
     * setResult wraps its running LDEV number back to 0 on reaching this value.
     */
    final static int RJRCEDIT_MAX_LDEV = 256;

    //
    // 4x4x4マルチサイトをサポートするバージョンか否か
    // true  : 4*4*4マルチサイトをサポートする。
    // false : 4*4*4マルチサイトをサポートしない。
    //
    private boolean support4x4x4 = false;

    // ガイダンス
    RJRmcpGuide RJHrcGuide;

    /**
     * Leaves RJHrcGuide unset, and jbInit reads its colours and texts from RJHrcGuide.
     */
    public RJHrcPairCreate() {
        super();
    }

    // Constructor
    public RJHrcPairCreate(RJRmcpDataControl RmcpDataCtl,
            RJHorcChildPanelPair pane, RJComModalDialog owner, int my,
            ArrayList result, int[] Modify, RJHorcRcuData rcu) {
        // RJHrcGuide is assigned only after super returns, so anything the superclass constructor
        // runs itself sees it as null.
        super(RmcpDataCtl, pane, owner, my, result, Modify, rcu, null);
        RJHrcGuide = RmcpDataCtl.getRmcpGuide();
    }

    // マクロの定義付け
    void defineMacroString() {
        // The superclass strings are built first; the arrays made here are read by makePanel, the
        // converters and setResult, so this has to run before any of them. The error-level array
        // is replaced with two entries (group, volume).
        super.defineMacroString();
        RJRCEDIT_ADDERRLVL_STRING = new String[] {
                RJHorcGuide.ErrLvl_Group.getGuidance(),
                RJHorcGuide.GuidstrVolume.getGuidance() };
        RJRCEDIT_ADDCFW_STRING = new String[] {
                RJHorcGuide.PairCfw_Mvol.getGuidance(),
                RJHorcGuide.PairCfw_Rvol.getGuidance() }; // Cfw
        RJRCEDIT_ADDDFW_STRING = new String[] {
                RJHorcGuide.PairDfw_Not.getGuidance(),
                RJHorcGuide.PairDfw_Req.getGuidance() }; // Dfw
        RJRCEDIT_TS_STRING = new String[] {
                RJHorcGuide.TimeStamp_Disable.getGuidance(),
                RJHorcGuide.TimeStamp_Enable.getGuidance() }; // TimeStamp
        // The cast requires pane to be an RJHorcChildPanelPair. setResult re-reads the flag in
        // sync mode 0, so a change on the pane after this point is still picked up when writing.
        this.support4x4x4 = ((RJHorcChildPanelPair) this.pane)
                .is4x4x4Support();
    }

    // 自己IDを定義
    void setMyApp() {
        myApp = 1; // HRC
    }

    // イベント処理系の初期化
    void jbInit() throws Exception {

        // Every row is placed absolutely. The row panels use null layouts and fixed bounds: label
        // panels at x 12 and width 186, value panels at x 201 and width 299, with rows 32 pixels
        // apart (128, 160, 192, ...). Moving or adding a row therefore means shifting these
        // Rectangles by hand.
        jLabel_TRACKS.setFont(RJComFont.labelFont);
        jLabel_TRACKS.setForeground(RJHrcGuide.AddPair_headerLabelForeClr
                .getColor());
        jLabel_TRACKS.setText(RJHrcGuide.Label_Tracks.getGuidance());
        jLabel_TRACKS.setBounds(new Rectangle(14, 0, 173, 27));

        jLabel_FENCE.setFont(RJComFont.labelFont);
        jLabel_FENCE.setForeground(RJHrcGuide.AddPair_headerLabelForeClr
                .getColor());
        jLabel_FENCE.setText(RJHrcGuide.Label_Fence.getGuidance());
        jLabel_FENCE.setBounds(new Rectangle(4, 0, 182, 27));

        // Set and Cancel sit at fixed x positions (176 and 295) inside m_BtnPnl, which also has a
        // null layout. Their listeners forward to the handler methods named in the listener
        // bodies.
        this.jButton_Cancel.setBounds(new Rectangle(295, 8, 105, 26));
        this.jButton_Cancel
                .addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        jButton_Cancel_actionPerformed(e);
                    }
                });
        this.jButton_Cancel.setBackground(RJHrcGuide.AddPair_BtnBgClr
                .getColor());
        this.jButton_Cancel.setFont(RJComFont.buttonFont);
        this.jButton_Cancel.setForeground(RJHrcGuide.AddPair_BtnForeClr
                .getColor());
        this.jButton_Cancel.setText(RJHrcGuide.AddPair_cmdCancel.getGuidance());
        this.jButton_Cancel.setToolTipText(RJHrcGuide.AddPair_cmdCancel_T
                .getGuidance());

        this.jLabel_METHOD.setBounds(new Rectangle(14, 0, 173, 27));
        this.jLabel_METHOD.setFont(RJComFont.labelFont);
        this.jLabel_METHOD.setForeground(RJHrcGuide.AddPair_headerLabelForeClr
                .getColor());
        this.jLabel_METHOD.setText(RJHrcGuide.Label_Method.getGuidance());

        this.jLabel_INITCOPY.setBounds(new Rectangle(4, 0, 421, 27));
        this.jLabel_INITCOPY.setFont(RJComFont.labelFont);
        this.jLabel_INITCOPY.setForeground(RJHrcGuide.STDFGCLR2);
        this.jLabel_INITCOPY.setText(RJHrcGuide.Label_Inicopy.getGuidance());

        // Each combo's listener fires on user changes and also when makePanel adds or selects
        // items in code. A handler that records state, like the Ldev one, must tolerate those
        // programmatic events.
        jComboBox_Method.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_Method.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_Method_actionPerformed(e);
            }
        });

        this.jLabel_ASYNC.setFont(RJComFont.labelFont);
        this.jLabel_ASYNC.setForeground(RJHrcGuide.AddPair_headerLabelForeClr
                .getColor());
        this.jLabel_ASYNC.setText(RJHrcGuide.Label_AsyncParam.getGuidance());
        this.jLabel_ASYNC.setBounds(new Rectangle(4, 0, 421, 27));

        jComboBox_ErrLvl.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_ErrLvl
                .addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        jComboBox_ErrLvl_actionPerformed(e);
                    }
                });

        // Shows at most four consistency-group entries before the list scrolls.
        jComboBox_CTGrpNo.setMaximumRowCount(4);
        jComboBox_CTGrpNo.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_CTGrpNo
                .addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        jComboBox_CTGrpNo_actionPerformed(e);
                    }
                });

        // The secondary port, group and LUN combos get bounds and listeners but are hidden at the
        // end of this method and again by presetPanelBySyncMode.
        jComboBox_SGrpNo.setBounds(new Rectangle(314, 62, 70, 22));
        jComboBox_SGrpNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_SGrpNo_actionPerformed(e);
            }
        });

        jComboBox_SPortNo.setBounds(new Rectangle(215, 62, 97, 22));
        jComboBox_SPortNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_SPortNo_actionPerformed(e);
            }
        });

        this.jLabel_RCU.setBounds(new Rectangle(4, 0, 73, 27));
        this.jLabel_RCU.setFont(RJComFont.labelFont);
        this.jLabel_RCU.setForeground(RJHrcGuide.AddPair_headerLabelForeClr
                .getColor());
        this.jLabel_RCU.setText(RJHrcGuide.Label_Rcu.getGuidance());

        jComboBox_Rcu.setBounds(new Rectangle(4, 2, 370, 24));
        jComboBox_Rcu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_Rcu_actionPerformed(e);
            }
        });

        this.jButton_Set.setBackground(RJHrcGuide.AddPair_BtnBgClr.getColor());
        this.jButton_Set.setFont(RJComFont.buttonFont);
        this.jButton_Set.setForeground(RJHrcGuide.AddPair_BtnForeClr.getColor());
        this.jButton_Set.setText(RJHrcGuide.AddPair_cmdSet.getGuidance());
        this.jButton_Set.setToolTipText(RJHrcGuide.AddPair_cmdSet_T
                .getGuidance());
        this.jButton_Set.setBounds(new Rectangle(176, 8, 105, 26));
        this.jButton_Set.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Set_actionPerformed(e);
            }
        });

        this.jLabel_ERRORLVL.setBounds(new Rectangle(14, 0, 173, 27));
        this.jLabel_ERRORLVL.setFont(RJComFont.labelFont);
        this.jLabel_ERRORLVL
                .setForeground(RJHrcGuide.AddPair_headerLabelForeClr.getColor());
        this.jLabel_ERRORLVL.setText(RJHrcGuide.Label_ErrorLvl.getGuidance());

        jTextField_Priority.setBounds(new Rectangle(4, 2, 132, 24));
        jTextField_Priority
                .addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        jTextField_Priority_actionPerformed(e);
                    }
                });
        // Placeholder text only; makePanel always overwrites it with the priority number or the
        // don't-care marker.
        jTextField_Priority.setText("Priority#");

        jComboBox_Tracks.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_Tracks.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_Tracks_actionPerformed(e);
            }
        });

        this.jLabel_PRIORITY1.setBounds(new Rectangle(140, 0, 110, 27));
        this.jLabel_PRIORITY1
                .setForeground(RJHrcGuide.AddPair_itemLabelForeClr.getColor());
        this.jLabel_PRIORITY1.setText(RJHrcGuide.Label_Priority1.getGuidance());

        this.jLabel_CTGROUP.setFont(RJComFont.labelFont);
        this.jLabel_CTGROUP
                .setForeground(RJHrcGuide.AddPair_headerLabelForeClr.getColor());
        this.jLabel_CTGROUP.setText(RJHrcGuide.Label_CtGroup.getGuidance());
        this.jLabel_CTGROUP.setBounds(new Rectangle(14, 0, 174, 27));

        this.jLabel_TRACKS1
                .setForeground(RJHrcGuide.AddPair_itemLabelForeClr.getColor());
        this.jLabel_TRACKS1.setBounds(new Rectangle(140, 0, 90, 27));

        this.jLabel_PRIORITY.setFont(RJComFont.labelFont);
        this.jLabel_PRIORITY
                .setForeground(RJHrcGuide.AddPair_headerLabelForeClr.getColor());
        this.jLabel_PRIORITY.setText(RJHrcGuide.Label_Priority.getGuidance());
        this.jLabel_PRIORITY.setBounds(new Rectangle(14, 0, 173, 27));
        this.jLabel_Primary.setBounds(new Rectangle(4, 0, 73, 27));
        this.jLabel_Primary.setFont(RJComFont.labelFont);
        this.jLabel_Primary.setForeground(RJHrcGuide.AddPair_headerLabelForeClr
                .getColor());
        this.jLabel_Primary.setText(RJHrcGuide.Label_Primary.getGuidance());
        jComboBox_Fence.setBounds(new Rectangle(4, 2, 132, 24));

        jComboBox_Fence.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_Fence_actionPerformed(e);
            }
        });

        this.jLabel_Secondary.setFont(RJComFont.labelFont);
        this.jLabel_Secondary
                .setForeground(RJHrcGuide.AddPair_headerLabelForeClr.getColor());
        this.jLabel_Secondary.setText(RJHrcGuide.Label_Secondary.getGuidance());
        this.jLabel_Secondary.setBounds(new Rectangle(4, 0, 73, 27));
        this.jLabel_LUN.setBounds(new Rectangle(4, 0, 128, 27));
        this.jLabel_LUN.setFont(RJComFont.labelFont);
        this.jLabel_LUN.setForeground(RJHrcGuide.AddPair_headerLabelForeClr
                .getColor());
        this.jLabel_LUN.setText(RJHrcGuide.Label_LUN.getGuidance());

        jComboBox_SLunNo.setBounds(new Rectangle(392, 62, 70, 22));
        jComboBox_SLunNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_SLunNo_actionPerformed(e);
            }
        });
        // The outer panel uses BorderLayout: title panel north, the absolute-positioned rows in
        // the centre, and buttons south. The preferred height of 600 has to cover the last row,
        // which ends at y 508.
        this.setLayout(new BorderLayout());
        this.setBackground(RJHrcGuide.AddPair_BaseBgClr.getColor());
        this.setPreferredSize(new Dimension(485, 600));

        this.jLabel_DIFFMODE.setBounds(new Rectangle(14, 0, 173, 27));
        this.jLabel_DIFFMODE.setFont(RJComFont.labelFont);
        this.jLabel_DIFFMODE
                .setForeground(RJHrcGuide.AddPair_headerLabelForeClr.getColor());
        this.jLabel_DIFFMODE.setText(RJHrcGuide.Label_DiffMng.getGuidance());

        jComboBox_DiffMode
                .addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        jComboBox_DiffMode_actionPerformed(e);
                    }
                });
        jComboBox_DiffMode.setFont(RJComFont.itemFont);
        jComboBox_DiffMode.setBounds(new Rectangle(4, 2, 132, 24));

        jComboBox_Cfw.setBounds(new Rectangle(4, 2, 132, 24));
        jComboBox_Cfw.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_Cfw_actionPerformed(e);
            }
        });
        jComboBox_Dfw.setBounds(new Rectangle(4, 2, 158, 24));
        jComboBox_Dfw.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_Dfw_actionPerformed(e);
            }
        });

        jComboBox_TS.setBounds(new Rectangle(4, 2, 158, 24));
        jComboBox_TS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_TS_actionPerformed(e);
            }
        });
        jComboBox_Ldev.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBox_Ldev_actionPerformed(e);
            }
        });

        jComboBox_Ldev.setBounds(new Rectangle(4, 2, 97, 24));
        this.jLabel_CFW.setFont(RJComFont.labelFont);
        this.jLabel_CFW.setForeground(RJHrcGuide.AddPair_headerLabelForeClr
                .getColor());
        this.jLabel_CFW.setText(RJHrcGuide.PairCfwLabel.getGuidance());
        this.jLabel_CFW.setBounds(new Rectangle(14, 0, 172, 27));

        this.jLabel_DFW.setFont(RJComFont.labelFont);
        this.jLabel_DFW.setForeground(RJHrcGuide.AddPair_headerLabelForeClr
                .getColor());
        this.jLabel_DFW.setText(RJHrcGuide.PairDfwLabel.getGuidance());
        this.jLabel_DFW.setBounds(new Rectangle(14, 0, 173, 27));

        this.jLabel_TS.setFont(RJComFont.labelFont);
        this.jLabel_TS.setForeground(RJHrcGuide.AddPair_headerLabelForeClr
                .getColor());
        this.jLabel_TS.setText(RJHrcGuide.Title_TimeStamp.getGuidance());
        this.jLabel_TS.setBounds(new Rectangle(14, 0, 172, 27));

        this.jLabel_DEVICE.setForeground(RJHrcGuide.AddPair_itemLabelForeClr
                .getColor());
        this.jLabel_DEVICE.setBounds(new Rectangle(4, 0, 131, 27));
        // The CLPR header and value labels use the inherited RJHorcGuide instead of RJHrcGuide for
        // their colours and text.
        this.jLabel_CLPR.setForeground(RJHorcGuide.AddPair_headerLabelForeClr
                .getColor());
        this.jLabel_CLPR.setBounds(new Rectangle(4, 0, 221, 27));
        this.jLabel_CLPR.setFont(RJComFont.labelFont);
        this.jLabel_CLPR.setText(RJHorcGuide.GuidcolmCLPR.getGuidance());
        this.jLabel_CLPRNo.setForeground(RJHorcGuide.AddPair_itemLabelForeClr
                .getColor());
        this.jLabel_CLPRNo.setBounds(new Rectangle(4, 0, 221, 27));
        this.jLabel_CLPRNo.setFont(RJComFont.itemFont);
        // The CLPR header and value sit to the right of the LUN header and device label, at x 231
        // in the same top rows (y 2 and 32).
        this.jPanel_lblCLPR.setBounds(new Rectangle(231, 2, 270, 28));
        this.jPanel_lblCLPRNo.setBounds(new Rectangle(231, 32, 270, 28));

        this.jPanel_lblCLPR.setLayout(null);
        this.jPanel_lblCLPRNo.setLayout(null);
        this.jPanel_lblCLPR.setBackground(RJHorcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_lblCLPRNo
                .setBackground(RJHorcGuide.AddPair_itemPanelBgClr.getColor());

        // The top block: column x 12 holds the Primary/Secondary/RCU headers, and x 92 holds the
        // LUN header, device label, LDEV combo and RCU combo. The value rows below start at y 128
        // and step by 32.
        this.jPanel_lblLUN.setBounds(new Rectangle(92, 2, 135, 28));
        this.jPanel_lblPrimary.setBounds(new Rectangle(12, 32, 77, 28));
        this.jPanel_lblSecondary.setBounds(new Rectangle(12, 64, 77, 28));
        this.jPanel_lblRCU.setBounds(new Rectangle(12, 96, 77, 28));
        this.jPanel_cmbRcu.setBounds(new Rectangle(92, 96, 409, 28));
        this.jPanel_lblINITCOPY.setBounds(new Rectangle(12, 160, 489, 28));
        this.jPanel_lblPRIORITY.setBounds(new Rectangle(12, 256, 186, 28));
        this.jPanel_txtPriority.setBounds(new Rectangle(201, 256, 299, 28));
        this.jPanel_lblTRACKS.setBounds(new Rectangle(12, 224, 186, 28));
        this.jPanel_cmbTracks.setBounds(new Rectangle(201, 224, 299, 28));
        this.jPanel_lblMETHOD.setBounds(new Rectangle(12, 192, 186, 28));
        this.jPanel_cmbMethod.setBounds(new Rectangle(201, 192, 299, 28));
        this.jPanel_lblFENCE.setBounds(new Rectangle(12, 128, 186, 28));
        this.jPanel_cmbFence.setBounds(new Rectangle(201, 128, 299, 28));
        this.jPanel_lblDIFFMODE.setBounds(new Rectangle(12, 288, 186, 28));
        this.jPanel_cmbDiffMode.setBounds(new Rectangle(201, 288, 299, 28));
        this.jPanel_lblASYNC.setBounds(new Rectangle(12, 416, 489, 28));
        this.jPanel_lblCTGROUP.setBounds(new Rectangle(12, 448, 186, 28));
        this.jPanel_cmbCTGrpNo.setBounds(new Rectangle(201, 448, 299, 28));
        this.jPanel_lblERRORLVL.setBounds(new Rectangle(12, 480, 186, 28));
        this.jPanel_cmbErrLvl.setBounds(new Rectangle(201, 480, 299, 28));
        this.jPanel_cmbCfw.setBounds(new Rectangle(201, 320, 299, 28));
        this.jPanel_lblCFW.setBounds(new Rectangle(12, 320, 186, 28));
        this.jPanel_cmbDfw.setBounds(new Rectangle(201, 352, 299, 28));
        this.jPanel_lblDFW.setBounds(new Rectangle(12, 352, 186, 28));
        this.jPanel_lblTS.setBounds(new Rectangle(12, 384, 186, 28));
        // The TimeStamp value panel is narrower (254) than the other value panels (299).
        this.jPanel_cmbTS.setBounds(new Rectangle(201, 384, 254, 28));
        this.jPanel_cmbLdev.setBounds(new Rectangle(92, 64, 135, 28));
        this.jPanel_lblDEVICE.setBounds(new Rectangle(92, 32, 135, 28));

        this.jLabel_DEVICE.setFont(RJComFont.itemFont);
        jComboBox_Rcu.setFont(RJComFont.itemFont);
        jTextField_Priority.setFont(RJComFont.itemFont);
        jLabel_PRIORITY1.setFont(RJComFont.itemFont);
        jComboBox_Tracks.setFont(RJComFont.itemFont);
        jLabel_TRACKS1.setFont(RJComFont.itemFont);
        jComboBox_Method.setFont(RJComFont.itemFont);
        jComboBox_Fence.setFont(RJComFont.itemFont);
        jComboBox_CTGrpNo.setFont(RJComFont.itemFont);
        jComboBox_ErrLvl.setFont(RJComFont.itemFont);
        jComboBox_Cfw.setFont(RJComFont.itemFont);
        jComboBox_Dfw.setFont(RJComFont.itemFont);
        jComboBox_TS.setFont(RJComFont.itemFont);
        jComboBox_Ldev.setFont(RJComFont.itemFont);
        // A null layout is required for the child setBounds calls above to take effect inside each
        // row panel.
        this.jPanel_lblLUN.setLayout(null);
        this.jPanel_lblPrimary.setLayout(null);
        this.jPanel_lblSecondary.setLayout(null);
        this.jPanel_lblRCU.setLayout(null);
        this.jPanel_cmbRcu.setLayout(null);
        this.jPanel_lblINITCOPY.setLayout(null);
        this.jPanel_lblPRIORITY.setLayout(null);
        this.jPanel_txtPriority.setLayout(null);
        this.jPanel_lblTRACKS.setLayout(null);
        this.jPanel_cmbTracks.setLayout(null);
        this.jPanel_lblMETHOD.setLayout(null);
        this.jPanel_cmbMethod.setLayout(null);
        this.jPanel_lblFENCE.setLayout(null);
        this.jPanel_cmbFence.setLayout(null);
        this.jPanel_lblDIFFMODE.setLayout(null);
        this.jPanel_cmbDiffMode.setLayout(null);
        this.jPanel_lblASYNC.setLayout(null);
        this.jPanel_lblCTGROUP.setLayout(null);
        this.jPanel_cmbCTGrpNo.setLayout(null);
        this.jPanel_lblERRORLVL.setLayout(null);
        this.jPanel_cmbErrLvl.setLayout(null);
        this.jPanel_cmbCfw.setLayout(null);
        this.jPanel_lblCFW.setLayout(null);
        this.jPanel_cmbDfw.setLayout(null);
        this.jPanel_lblDFW.setLayout(null);
        this.jPanel_lblTS.setLayout(null);
        this.jPanel_cmbTS.setLayout(null);
        this.jPanel_cmbLdev.setLayout(null);
        this.jPanel_lblDEVICE.setLayout(null);

        this.jPanel_lblLUN.setBackground(RJHrcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_lblPrimary.setBackground(RJHrcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_lblSecondary
                .setBackground(RJHrcGuide.AddPair_headerPanelBgClr.getColor());
        this.jPanel_lblRCU.setBackground(RJHrcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_cmbRcu.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());
        // The initial-copy header row uses the title-bar colour TOCLR instead of the header colour
        // used by the other rows.
        this.jPanel_lblINITCOPY.setBackground(RJHrcGuide.TOCLR.getColor());
        this.jPanel_lblPRIORITY.setBackground(RJHrcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_txtPriority.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());
        this.jPanel_lblTRACKS.setBackground(RJHrcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_cmbTracks.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());
        this.jPanel_lblMETHOD.setBackground(RJHrcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_cmbMethod.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());
        this.jPanel_lblFENCE.setBackground(RJHrcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_cmbFence.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());
        this.jPanel_lblDIFFMODE
                .setBackground(RJHrcGuide.AddPair_headerPanelBgClr.getColor());
        this.jPanel_cmbDiffMode
                .setBackground(RJHrcGuide.AddPair_itemPanelBgClr.getColor());
        this.jPanel_lblASYNC.setBackground(RJHrcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_lblCTGROUP
                .setBackground(RJHrcGuide.AddPair_headerPanelBgClr.getColor());
        this.jPanel_cmbCTGrpNo.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());
        this.jPanel_lblERRORLVL
                .setBackground(RJHrcGuide.AddPair_headerPanelBgClr.getColor());
        this.jPanel_cmbErrLvl.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());
        this.jPanel_cmbCfw.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());
        this.jPanel_lblCFW.setBackground(RJHrcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_cmbDfw.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());
        this.jPanel_lblDFW.setBackground(RJHrcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_lblTS.setBackground(RJHrcGuide.AddPair_headerPanelBgClr
                .getColor());
        this.jPanel_cmbTS.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());
        this.jPanel_cmbLdev.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());
        this.jPanel_lblDEVICE.setBackground(RJHrcGuide.AddPair_itemPanelBgClr
                .getColor());

        // Title row: a 12x24 coloured block on the west and the title text in the centre, with an
        // 8-pixel gap and a 4-pixel empty border.
        this.m_TitlePnl.setOpaque(false);
        this.m_TitlePnl.setLayout(new BorderLayout(8, 0));
        this.m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

        this.tOne.setPreferredSize(new Dimension(12, 24));
        this.tOne.setBackground(RJHorcGuide.TOCLR.getColor());

        this.topTitle.setFont(RJComFont.dlgTitleFont);
        this.topTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
        this.m_CenterPnl.setOpaque(false);
        this.m_CenterPnl.setLayout(null);
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setLayout(null);
        m_BtnPnl.setPreferredSize(new Dimension(460, 80));

        // The LDEV combo entries are short two-character strings, and a custom key selection
        // manager is installed for them.
        jComboBox_Ldev.setKeySelectionManager(new RJHorcKeySelection(2));
        this.jPanel_cmbLdev.add(jComboBox_Ldev, null);
        this.jPanel_lblRCU.add(jLabel_RCU, null);
        this.jPanel_lblPrimary.add(jLabel_Primary, null);
        this.jPanel_lblSecondary.add(jLabel_Secondary, null);
        this.jPanel_lblLUN.add(jLabel_LUN, null);
        this.jPanel_cmbRcu.add(jComboBox_Rcu, null);
        this.jPanel_lblFENCE.add(jLabel_FENCE, null);
        this.jPanel_lblINITCOPY.add(jLabel_INITCOPY, null);
        this.jPanel_lblPRIORITY.add(jLabel_PRIORITY, null);
        this.jPanel_lblMETHOD.add(jLabel_METHOD, null);
        this.jPanel_lblTRACKS.add(jLabel_TRACKS, null);
        this.jPanel_lblDIFFMODE.add(jLabel_DIFFMODE, null);
        this.jPanel_cmbFence.add(jComboBox_Fence, null);
        this.jPanel_cmbDiffMode.add(jComboBox_DiffMode, null);
        this.jPanel_cmbMethod.add(jComboBox_Method, null);
        this.jPanel_lblDEVICE.add(jLabel_DEVICE, null);
        this.jPanel_cmbDfw.add(jComboBox_Dfw, null);
        this.jPanel_cmbCfw.add(jComboBox_Cfw, null);
        this.jPanel_lblCFW.add(jLabel_CFW, null);
        this.jPanel_lblDFW.add(jLabel_DFW, null);
        this.jPanel_lblTS.add(jLabel_TS, null);
        this.jPanel_cmbTS.add(jComboBox_TS, null);
        this.jPanel_txtPriority.add(jTextField_Priority, null);
        this.jPanel_txtPriority.add(jLabel_PRIORITY1, null);
        this.jPanel_cmbTracks.add(jComboBox_Tracks, null);
        this.jPanel_cmbTracks.add(jLabel_TRACKS1, null);
        this.jPanel_cmbCTGrpNo.add(jComboBox_CTGrpNo, null);
        this.jPanel_lblCTGROUP.add(jLabel_CTGROUP, null);
        this.jPanel_lblERRORLVL.add(jLabel_ERRORLVL, null);
        this.jPanel_lblASYNC.add(jLabel_ASYNC, null);
        this.jPanel_cmbErrLvl.add(jComboBox_ErrLvl, null);
        this.jPanel_lblCLPR.add(jLabel_CLPR, null);
        this.jPanel_lblCLPRNo.add(jLabel_CLPRNo, null);
        this.m_TitlePnl.add(tOne, BorderLayout.WEST);
        this.m_TitlePnl.add(topTitle, BorderLayout.CENTER);
        // Only the row panels are added to the centre panel, and the labels and combos live inside
        // them. Making a whole row vanish therefore needs the row panel hidden, as
        // presetPanelBySyncMode does.
        this.m_CenterPnl.add(jPanel_lblLUN, null);
        this.m_CenterPnl.add(jPanel_lblPrimary, null);
        this.m_CenterPnl.add(jPanel_lblDEVICE, null);
        this.m_CenterPnl.add(jPanel_lblSecondary, null);
        this.m_CenterPnl.add(jPanel_cmbLdev, null);
        this.m_CenterPnl.add(jPanel_lblRCU, null);
        this.m_CenterPnl.add(jPanel_cmbRcu, null);
        this.m_CenterPnl.add(jPanel_lblFENCE, null);
        this.m_CenterPnl.add(jPanel_cmbFence, null);
        this.m_CenterPnl.add(jPanel_lblINITCOPY, null);
        this.m_CenterPnl.add(jPanel_lblMETHOD, null);
        this.m_CenterPnl.add(jPanel_cmbMethod, null);
        this.m_CenterPnl.add(jPanel_lblTRACKS, null);
        this.m_CenterPnl.add(jPanel_cmbTracks, null);
        this.m_CenterPnl.add(jPanel_lblPRIORITY, null);
        this.m_CenterPnl.add(jPanel_txtPriority, null);
        this.m_CenterPnl.add(jPanel_lblDIFFMODE, null);
        this.m_CenterPnl.add(jPanel_cmbDiffMode, null);
        this.m_CenterPnl.add(jPanel_lblCFW, null);
        this.m_CenterPnl.add(jPanel_cmbCfw, null);
        this.m_CenterPnl.add(jPanel_lblDFW, null);
        this.m_CenterPnl.add(jPanel_cmbDfw, null);
        this.m_CenterPnl.add(jPanel_lblTS, null);
        this.m_CenterPnl.add(jPanel_cmbTS, null);
        this.m_CenterPnl.add(jPanel_lblASYNC, null);
        this.m_CenterPnl.add(jPanel_lblCTGROUP, null);
        this.m_CenterPnl.add(jPanel_cmbCTGrpNo, null);
        this.m_CenterPnl.add(jPanel_lblERRORLVL, null);
        this.m_CenterPnl.add(jPanel_cmbErrLvl, null);
        this.m_CenterPnl.add(jPanel_lblCLPR, null);
        this.m_CenterPnl.add(jPanel_lblCLPRNo, null);
        this.m_BtnPnl.add(jButton_Set, null);
        this.m_BtnPnl.add(jButton_Cancel, null);
        this.add(m_TitlePnl, BorderLayout.NORTH);
        this.add(m_CenterPnl, BorderLayout.CENTER);
        this.add(m_BtnPnl, BorderLayout.SOUTH);

        // ローカルに使用しない項目を消去
        jComboBox_SPortNo.setVisible(false);
        jComboBox_SGrpNo.setVisible(false);
        jComboBox_SLunNo.setVisible(false);
    }

    // パネル系イベントアクションの下請け
    void jComboBox_Cfw_actionPerformed(ActionEvent e) {
    }

    /**
     * The Cfw, Dfw and TimeStamp choices take effect only when setResult reads the combos, so
     * these handlers do nothing.
     */
    void jComboBox_Dfw_actionPerformed(ActionEvent e) {
    }

    void jComboBox_TS_actionPerformed(ActionEvent e) {
    }

    // ldev№のチェック
    void jComboBox_Ldev_actionPerformed(ActionEvent e) {
        // Marks that a concrete partner LDEV was chosen. setResult uses this flag, when editing
        // several pairs, to stop after the current pair.
        JComboBox targ = (JComboBox) e.getSource();
        String selected = (String) targ.getSelectedItem();
        // A null selection occurs while makePanel clears the combo with removeAllItems.
        if (selected == null)
            return;

        // Any real LDEV entry sets validId, including ones selected by makePanel itself; that is
        // why makePanel resets the flag to false at its end.
        if (selected.compareTo(RJRCEDIT_DONTCARE) != 0)
            Tmp.validId = true;
    }

    // ADD COMMAND 用のＤａｔａへ変換　LdevNo
    public int convertLdevNoToAddCmd(String Ldev) {
        // Returns -1 for don't-care, otherwise parses the combo text as hexadecimal, so "1A" gives
        // 26. Text that is not hex makes Integer.parseInt throw NumberFormatException.
        int data = -1;
        if (Ldev.compareTo(RJRCEDIT_DONTCARE) != 0)
            data = Integer.parseInt(Ldev, 16);
        return data;
    }

    // ADD COMMAND 用のＤａｔａへ変換　Tracks
    public int convertTracksToAddCmd(String tracks) {
        // Don't-care gives -1. Otherwise the text is parsed as a decimal number and mapped, so
        // "15" becomes 0x02.
        int data = -1;
        if (tracks.compareTo(RJRCEDIT_DONTCARE) != 0)
            data = convertTracksToAddCmd0(Integer.parseInt(tracks));

        return data;
    }

    // ADD COMMAND 用のＤａｔａへ変換　Tracks0
    int convertTracksToAddCmd0(int tracks) {
        // Only 1, 3 and 15 have codes (0x81, 0x01, 0x02); any other count gives -1, which
        // setResult treats as invalid for a new pair and as "keep old value" when editing.
        int result;
        switch (tracks) {
        case 1:
            result = 0x81;
            break;
        case 3:
            result = 0x01;
            break;
        case 15:
            result = 0x02;
            break;
        default:
            result = -1;
            break;
        }
        return result;
    }

    int convertTracksFromAddCmd(int tracks) {
        // Exact inverse of convertTracksToAddCmd0. A record code such as 0x02 becomes 15, which
        // makePanel selects as the text "15"; unknown codes give -1 and show as don't-care.
        int result;
        switch (tracks) {
        case 0x01:
            result = 3;
            break;
        case 0x02:
            result = 15;
            break;
        case 0x81:
            result = 1;
            break;
        default:
            result = -1;
            break;
        }
        return result;
    }

    // ADD COMMAND 用のＤａｔａへ変換　Cfw
    int convertCfwToAddCmd(String cfw) {
        // Finds the string's position in RJRCEDIT_ADDCFW_STRING and converts that index.
        // Don't-care, or any text not in the array, gives -1.
        int result = -1;
        for (int i = 0; i < RJRCEDIT_ADDCFW_STRING.length; i++) {
            if (cfw.compareTo(RJRCEDIT_ADDCFW_STRING[i]) == 0) {
                result = convertCfwToAddCmd0(i);
                break;
            }
        }
        return result;
    }

    // ADD COMMAND 用のＤａｔａへ変換　Cfw0
    int convertCfwToAddCmd0(int cfw) {
        // Index 0 (Mvol) gives bit value 0x01 and index 1 (Rvol) gives 0x00; anything else gives
        // -1.
        int result;
        switch (cfw) {
        case RJRCEDIT_ADDCFW_MVOL:
            result = RJRCCMD_ADDCFW_MVOL;
            break;
        case RJRCEDIT_ADDCFW_RVOL:
            result = RJRCCMD_ADDCFW_RVOL;
            break;
        default:
            result = -1;
            break;
        }
        return result;
    }

    // ADD COMMAND よりＤａｔａへ変換　Cfw
    int convertCfwFromAddCmd(int cfw) {
        int result;
        // Only bit 0 of the Behavior value is examined, so 0x03 gives index 0 (Mvol) and 0x02
        // gives index 1 (Rvol). Because the mask leaves only 0 or 1, the result is always 0 or 1.
        switch (cfw & RJRCCMD_ADDCFW_MASK) {
        case RJRCCMD_ADDCFW_MVOL:
            result = RJRCEDIT_ADDCFW_MVOL;
            break;
        case RJRCCMD_ADDCFW_RVOL:
            result = RJRCEDIT_ADDCFW_RVOL;
            break;
        default:
            result = -1;
            break;
        }
        return result;
    }

    // ADD COMMAND 用のＤａｔａへ変換　Dfw
    int convertDfwToAddCmd(String dfw) {
        // Same position-based lookup as convertCfwToAddCmd, over the Dfw strings; a miss returns
        // -1.
        int result = -1;
        for (int i = 0; i < RJRCEDIT_ADDDFW_STRING.length; i++) {
            if (dfw.compareTo(RJRCEDIT_ADDDFW_STRING[i]) == 0) {
                result = convertDfwToAddCmd0(i);
                break;
            }
        }
        return result;
    }

    // ADD COMMAND 用のＤａｔａへ変換　Dfw0
    int convertDfwToAddCmd0(int dfw) {
        // Index 1 (REQUEST) gives 0x02 and index 0 (NOT) gives 0x00.
        int result;
        switch (dfw) {
        case RJRCEDIT_ADDDFW_REQ:
            result = RJRCCMD_ADDDFW_REQ;
            break;
        case RJRCEDIT_ADDDFW_NOT:
            result = RJRCCMD_ADDDFW_NOT;
            break;
        default:
            result = -1;
            break;
        }
        return result;
    }

    // ADD COMMANDから取得したこのクラスのＤａｔａへ変換　Dfw
    int convertDfwFromAddCmd(int dfw) {
        int result;
        // Only bit 1 matters, so Behavior 0x03 decodes to REQUEST (1) and 0x01 to NOT (0); the
        // masked value can only be 0 or 0x02.
        switch (dfw & RJRCCMD_ADDDFW_MASK) {
        case RJRCCMD_ADDDFW_REQ:
            result = RJRCEDIT_ADDDFW_REQ;
            break;
        case RJRCCMD_ADDDFW_NOT:
            result = RJRCEDIT_ADDDFW_NOT;
            break;
        default:
            result = -1;
            break;
        }
        return result;
    }

    // ADD COMMAND 用のＤａｔａへ変換　TimeStamp
    private int convertTimeStampToAddCmd(String ts) {
        // Matches the selected text against the two guidance strings directly, not against
        // RJRCEDIT_TS_STRING positions; any other text, such as don't-care, gives -1.
        int result = -1;
        if (ts.compareTo(RJHorcGuide.TimeStamp_Disable.getGuidance()) == 0)
            result = RJRCCMD_TS_DISABLE;
        else if (ts.compareTo(RJHorcGuide.TimeStamp_Enable.getGuidance()) == 0)
            result = RJRCCMD_TS_ENABLE;
        return result;
    }

    // ADD COMMANDから取得したこのクラスのＤａｔａへ変換　TimeStamp
    private int convertTimeStampFromAddCmd(int ts) {
        int result;
        // Only bit 0x800 is examined: Behavior 0x801 gives Enable (1) and 0x001 gives Disable (0).
        switch (ts & RJRCCMD_TS_MASK) {
        case RJRCCMD_TS_DISABLE:
            result = RJRCEDIT_TS_DISABLE;
            break;
        case RJRCCMD_TS_ENABLE:
            result = RJRCEDIT_TS_ENABLE;
            break;
        default:
            result = -1;
            break;
        }
        return result;
    }

    // とり合えず　デフォルトを設定する。
    void getDefault() {
        // super fills the inherited defaults. Cfw, Dfw and TimeStamp are then decoded from
        // RJRCCMD_DEFAULT_ADDBEHAVIOR with the same masks getCurrent uses, except that in sync
        // mode 2 Cfw is decoded from 0, which yields index 1 (Rvol).
        super.getDefault();
        // CFW
        if (this.syncMode == 2)
            Tmp.Cfw = convertCfwFromAddCmd(0);
        else
            Tmp.Cfw = convertCfwFromAddCmd(RJRCCMD_DEFAULT_ADDBEHAVIOR);
        // DFW
        Tmp.Dfw = convertDfwFromAddCmd(RJRCCMD_DEFAULT_ADDBEHAVIOR);
        // TimeStamp
        Tmp.timeStamp = convertTimeStampFromAddCmd(RJRCCMD_DEFAULT_ADDBEHAVIOR);
    }

    // メンバー値の設定状態を内部表現へ変換　（継承）新しくメンバーValueを追加
    void getCurrent() {
        // Decodes the record at Result.Obj into Tmp and then compares it with every later selected
        // record. Any field on which they differ is set to -1 (or "" for text), which makePanel
        // shows as don't-care.
        RMCPAdd1Pair ptr = (RMCPAdd1Pair) Result.Obj;
        int i;

        // Cleared so that only a fresh LDEV choice, and not a leftover flag, makes setResult stop
        // after one pair.
        Tmp.validId = false;
        Tmp.MyCUNo = ptr.CUNo;
        Tmp.MyLDEVNo = ptr.LDEVNo;
        Tmp.PairLDEVNo = ptr.PairLDEVNo;

        // The RCU list is sorted, and the elements must be mutually Comparable or Arrays.sort
        // throws ClassCastException. setResult indexes alRcu with the RCU combo's selected index,
        // so the combo must be filled in this same sorted order.
        alRcu = new ArrayList<RJHorcRcuData.RJHorcRcuToEdit>();
        Object[] sortedRcuListObj = rcu.getRcuList().toArray();
        Arrays.sort(sortedRcuListObj);
        for (i = 0; i < sortedRcuListObj.length; i++) {
            alRcu.add((RJHorcRcuData.RJHorcRcuToEdit) sortedRcuListObj[i]);
        }

        Tmp.PairSN = ptr.SN;
        Tmp.PairLDKC = ptr.PairLDKC;
        Tmp.PairSSID = ptr.SSID;
        Tmp.ControllerID = ptr.ControllerID;
        // Several settings share the one Behavior field: Fence, error level, Cfw, Dfw and
        // TimeStamp are each decoded from their own bits of it.
        Tmp.ChannelType = convertChannelTypeFromAddCmd(ptr.PairOption.ESCONorFIBRE);
        Tmp.Fence = convertFenceFromAddCmd(ptr.PairOption.Behavior);
        Tmp.Method = convertMethodFromAddCmd(ptr.CopyExecution);
        Tmp.Tracks = convertTracksFromAddCmd(ptr.Tracks);
        Tmp.Priority = convertPriorityFromAddCmd(ptr.Priority);
        Tmp.DiffMode = convertDiffModeFromAddCmd(ptr.DiffControl);
        Tmp.CTGrpNo = convertCTGrpFromAddCmd(ptr.PairOption.CTGNo);
        Tmp.ErrLvl = convertErrLvlFromAddCmd(ptr.PairOption.Behavior);
        Tmp.Cfw = convertCfwFromAddCmd(ptr.PairOption.Behavior);
        Tmp.Dfw = convertDfwFromAddCmd(ptr.PairOption.Behavior);
        Tmp.timeStamp = convertTimeStampFromAddCmd(ptr.PairOption.Behavior);

        // Starts after currentIdx because the current record was decoded above. Each later record
        // can only turn a Tmp value into -1, never restore it.
        for (i = currentIdx + 1; i < modify.length; i++) {
            RMCPAdd1Pair AddPtr = (RMCPAdd1Pair) ((RJHorcPairData.RJHorcPairToEdit) alResult
                    .get(modify[i])).Obj;
            if (ptr.PairLDEVNo != AddPtr.PairLDEVNo)
                Tmp.PairLDEVNo = -1;
            // The partner identity (serial number, LDKC, SSID, controller ID) is blanked as a
            // whole when any one part differs.
            if (ptr.SN.compareTo(AddPtr.SN) != 0
                    || ptr.PairLDKC != AddPtr.PairLDKC
                    || ptr.SSID != AddPtr.SSID
                    || ptr.ControllerID != AddPtr.ControllerID) {
                Tmp.PairSN = "";
                Tmp.PairSSID = -1;
                Tmp.ControllerID = -1;
                Tmp.PairLDKC = -1;
            }
            if (ptr.PairOption.ESCONorFIBRE != AddPtr.PairOption.ESCONorFIBRE)
                Tmp.ChannelType = "";
            // Behavior-based settings compare decoded values, not raw Behavior, so unrelated bits
            // do not count. Behaviors 0x01 and 0x03 agree on Cfw (both Mvol), but Dfw becomes -1
            // because one is NOT and the other REQUEST.
            if (Tmp.Fence != convertFenceFromAddCmd(AddPtr.PairOption.Behavior))
                Tmp.Fence = -1;
            if (ptr.CopyExecution != AddPtr.CopyExecution)
                Tmp.Method = -1;
            if (ptr.Tracks != AddPtr.Tracks)
                Tmp.Tracks = -1;
            if (ptr.Priority != AddPtr.Priority)
                Tmp.Priority = -1;
            if (ptr.DiffControl != AddPtr.DiffControl)
                Tmp.DiffMode = -1;
            if (ptr.PairOption.CTGNo != AddPtr.PairOption.CTGNo)
                Tmp.CTGrpNo = -1;
            if (Tmp.ErrLvl != convertErrLvlFromAddCmd(AddPtr.PairOption.Behavior))
                Tmp.ErrLvl = -1;
            if (Tmp.Cfw != convertCfwFromAddCmd(AddPtr.PairOption.Behavior))
                Tmp.Cfw = -1;
            if (Tmp.Dfw != convertDfwFromAddCmd(AddPtr.PairOption.Behavior))
                Tmp.Dfw = -1;
            if (Tmp.timeStamp != convertTimeStampFromAddCmd(AddPtr.PairOption.Behavior))
                Tmp.timeStamp = -1;
        }
    }

    // とりあえず、すべてのpanel上のItemを設定する（継承）
    public void makePanel() {
        // Shows the primary device and CLPR from Result.Ref, then rebuilds every combo from Tmp.
        // Don't-care is offered only when editing (newflg false), so a new pair cannot leave a
        // field unset.
        jLabel_DEVICE.setText(super.getRmcpDataCtl().getLDEVDisplayName(
                Result.Ref.getLDKC(), Tmp.MyCUNo, Tmp.MyLDEVNo));

        jLabel_CLPRNo.setText(super.getRmcpDataCtl().getClprAndClprName(
        		Result.Ref.getCLPR()));

        // Remove all; first
        jComboBox_Ldev.removeAllItems();

        // Make Partner LDEV    
        for (int i = 0; i < RJRCEDIT_MAX_LDEV; i++) {
            // Entries are the 256 numbers as two-character strings, and convertLdevNoToAddCmd
            // parses them back as hex.
            jComboBox_Ldev.addItem(RJComUty.itoh(i, 2));
        }
        if (this.newflg == false) {
            jComboBox_Ldev.addItem(RJRCEDIT_DONTCARE);
        }
        // When creating, don't-care is not in the list; an uneditable JComboBox ignores
        // setSelectedItem for an absent item, so the first entry added stays selected.
        if (Tmp.PairLDEVNo != -1)
            jComboBox_Ldev.setSelectedItem(RJComUty.itoh(Tmp.PairLDEVNo, 2));
        else
            jComboBox_Ldev.setSelectedItem(RJRCEDIT_DONTCARE);

        // Rcu等の設定
        makeRCUList();

        // Fence
        jComboBox_Fence.removeAllItems();
        // Tmp.Fence indexes RJRCEDIT_ADDFENCE_STRING directly, so the decoded fence value must lie
        // within that array.
        for (int i = 0; i < RJRCEDIT_ADDFENCE_STRING.length; i++) {
            jComboBox_Fence.addItem(RJRCEDIT_ADDFENCE_STRING[i]);
        }
        if (this.newflg == false) {
            jComboBox_Fence.addItem(RJRCEDIT_DONTCARE);
        }
        if (Tmp.Fence != -1)
            jComboBox_Fence.setSelectedItem(RJRCEDIT_ADDFENCE_STRING[Tmp.Fence]);
        else
            jComboBox_Fence.setSelectedItem(RJRCEDIT_DONTCARE);

        // Method
        jComboBox_Method.removeAllItems();
        for (int i = 0; i < RJRCEDIT_ADDMETHOD_STRING.length; i++) {
            jComboBox_Method.addItem(RJRCEDIT_ADDMETHOD_STRING[i]);
        }
        if (this.newflg == false) {
            jComboBox_Method.addItem(RJRCEDIT_DONTCARE);
        }
        if (Tmp.Method != -1)
            jComboBox_Method
                    .setSelectedItem(RJRCEDIT_ADDMETHOD_STRING[Tmp.Method]);
        else
            jComboBox_Method.setSelectedItem(RJRCEDIT_DONTCARE);

        // Tracks
        jComboBox_Tracks.removeAllItems();
        for (int i = 0; i < RJRCEDIT_ADDTRACKS_STRING.length; i++) {
            jComboBox_Tracks.addItem(RJRCEDIT_ADDTRACKS_STRING[i]);
        }
        if (this.newflg == false) {
            jComboBox_Tracks.addItem(RJRCEDIT_DONTCARE);
        }
        // Selection is by text, so Tmp.Tracks 3 selects "3"; this needs RJRCEDIT_ADDTRACKS_STRING
        // to hold the plain decimal counts.
        if (Tmp.Tracks != -1)
            jComboBox_Tracks.setSelectedItem(Tmp.Tracks + "");
        else
            jComboBox_Tracks.setSelectedItem(RJRCEDIT_DONTCARE);

        // DiffMode
        jComboBox_DiffMode.removeAllItems();
        for (int i = 0; i < RJRCEDIT_ADDDIFFMODE_STRING.length; i++) {
            jComboBox_DiffMode.addItem(RJRCEDIT_ADDDIFFMODE_STRING[i]);
        }
        if (this.newflg == false) {
            jComboBox_DiffMode.addItem(RJRCEDIT_DONTCARE);
        }
        // The record's DiffMode values do not follow the string order: 0 selects entry 1, 1
        // selects entry 2, and 2 selects entry 0. Any other value falls back to don't-care.
        if (Tmp.DiffMode != -1) {
            switch (Tmp.DiffMode) {
            case 0:
                jComboBox_DiffMode
                        .setSelectedItem(RJRCEDIT_ADDDIFFMODE_STRING[1]);
                break;
            case 1:
                jComboBox_DiffMode
                        .setSelectedItem(RJRCEDIT_ADDDIFFMODE_STRING[2]);
                break;
            case 2:
                jComboBox_DiffMode
                        .setSelectedItem(RJRCEDIT_ADDDIFFMODE_STRING[0]);
                break;
            default:
                jComboBox_DiffMode.setSelectedItem(RJRCEDIT_DONTCARE);
                break;
            }
        } else
            jComboBox_DiffMode.setSelectedItem(RJRCEDIT_DONTCARE);

        // Priority
        if (Tmp.Priority != -1)
            jTextField_Priority.setText(Tmp.Priority + "");
        else
            jTextField_Priority.setText(RJRCEDIT_DONTCARE);

        // CTGroup
        makeCTGList(Tmp.ChannelType);

        // Error Level
        jComboBox_ErrLvl.removeAllItems();
        for (int i = 0; i < RJRCEDIT_ADDERRLVL_STRING.length; i++) {
            jComboBox_ErrLvl.addItem(RJRCEDIT_ADDERRLVL_STRING[i]);
        }
        if (this.newflg == false) {
            jComboBox_ErrLvl.addItem(RJRCEDIT_DONTCARE);
        }
        if (Tmp.ErrLvl != -1)
            jComboBox_ErrLvl.setSelectedItem(RJRCEDIT_ADDERRLVL_STRING[Tmp.ErrLvl]);
        else
            jComboBox_ErrLvl.setSelectedItem(RJRCEDIT_DONTCARE);

        // Cfw
        jComboBox_Cfw.removeAllItems();
        for (int i = 0; i < RJRCEDIT_ADDCFW_STRING.length; i++) {
            jComboBox_Cfw.addItem(RJRCEDIT_ADDCFW_STRING[i]);
        }
        if (this.newflg == false) {
            jComboBox_Cfw.addItem(RJRCEDIT_DONTCARE);
        }
        if (Tmp.Cfw != -1)
            jComboBox_Cfw.setSelectedItem(RJRCEDIT_ADDCFW_STRING[Tmp.Cfw]);
        else
            jComboBox_Cfw.setSelectedItem(RJRCEDIT_DONTCARE);

        // Dfw
        jComboBox_Dfw.removeAllItems();
        for (int i = 0; i < RJRCEDIT_ADDDFW_STRING.length; i++) {
            jComboBox_Dfw.addItem(RJRCEDIT_ADDDFW_STRING[i]);
        }
        if (this.newflg == false) {
            jComboBox_Dfw.addItem(RJRCEDIT_DONTCARE);
        }
        if (Tmp.Dfw != -1)
            jComboBox_Dfw.setSelectedItem(RJRCEDIT_ADDDFW_STRING[Tmp.Dfw]);
        else
            jComboBox_Dfw.setSelectedItem(RJRCEDIT_DONTCARE);

        // TimeStamp
        jComboBox_TS.removeAllItems();
        for (int i = 0; i < RJRCEDIT_TS_STRING.length; i++) {
            jComboBox_TS.addItem(RJRCEDIT_TS_STRING[i]);
        }
        if (this.newflg == false) {
            jComboBox_TS.addItem(RJRCEDIT_DONTCARE);
        }
        // The TimeStamp selection is set only in sync mode 0. Without 4x4x4 support it is forced
        // to Disable, and presetPanelBySyncMode then greys the combo so the user cannot change it.
        if (this.syncMode == 0) {
            if (this.support4x4x4) {
                if (Tmp.timeStamp != -1)
                    jComboBox_TS.setSelectedItem(RJRCEDIT_TS_STRING[Tmp.timeStamp]);
                else
                    jComboBox_TS.setSelectedItem(RJRCEDIT_DONTCARE);
            } else {
                // 4x4x4マルチサイト未サポートの場合は DISABLE を選択する。
                this.jComboBox_TS
                        .setSelectedItem(RJHorcGuide.TimeStamp_Disable.getGuidance());
            }
        }

        // 同期タイプによりpanel上のItemを活性不活性
        presetPanelBySyncMode();

        // Filling and selecting the LDEV combo above fired its listener and may have set validId,
        // so it is cleared again here.
        Tmp.validId = false;
    }

    // PairAddする(継承）
    int setResult() {
        // Returns -1 after setting setErrcd (5010 for priority, 7060 for other invalid input or an
        // unknown sync mode, 55204 for a controller-ID conflict on a new pair). Returns 0 when
        // another pass is needed, and 1 after all remaining selected records are written.
        int setItem = 1;
        int CTGrpNo = 0;
        int ErrLvl = 0;
        int timeStamp = 0;

        // Read Current Panel data
        String Ldev = (String) jComboBox_Ldev.getSelectedItem();
        String Rcu = (String) jComboBox_Rcu.getSelectedItem();
        String Fence = (String) jComboBox_Fence.getSelectedItem();
        String Method = (String) jComboBox_Method.getSelectedItem();
        String Tracks = (String) jComboBox_Tracks.getSelectedItem();
        String DiffMode = (String) jComboBox_DiffMode.getSelectedItem();
        String CTGrp = (String) jComboBox_CTGrpNo.getSelectedItem();
        String ErrLvlStr = (String) jComboBox_ErrLvl.getSelectedItem();
        String Cfw = (String) jComboBox_Cfw.getSelectedItem();
        String Dfw = (String) jComboBox_Dfw.getSelectedItem();

        int LdevNo = -1;
        String arg;
        RJHorcRcuData.RJHorcRcuToEdit selectRcuPtr;

        // -1 here means don't-care; when editing, the loop then keeps each record's own partner
        // LDEV.
        LdevNo = convertLdevNoToAddCmd(Ldev);
        // With a don't-care RCU, the values come from rcu.getRcuToEdit(). Otherwise the combo's
        // index picks the entry from the sorted alRcu built by getCurrent.
        if (Rcu.equals(RJRCEDIT_DONTCARE))
            selectRcuPtr = rcu.getRcuToEdit();
        else
            selectRcuPtr = (RJHorcRcuData.RJHorcRcuToEdit) alRcu
                    .get(jComboBox_Rcu.getSelectedIndex());
        String MySN = selectRcuPtr.SN;
        int MySSID = selectRcuPtr.SSID;
        int MyId = selectRcuPtr.CUNo;
        // A negative channel type makes the loop keep the record's existing ESCONorFIBRE and use
        // it for the ESCON test.
        int cType = convertChannelTypeToAddCmd(selectRcuPtr.ChannelType);
        int cid = selectRcuPtr.ControllerID;
        short ldkc = selectRcuPtr.PairLDKC;

        int fence = convertFenceToAddCmd(Fence);
        int method = convertMethodToAddCmd(Method);
        int tracks = convertTracksToAddCmd(Tracks);
        int diffmode = convertDiffModeToAddCmd(DiffMode);

        // Priority stays -1 (keep old) when the field shows don't-care. A negative conversion or
        // any exception resets the field to don't-care and fails with 5010 before any record is
        // touched.
        int pri = -1;
        arg = jTextField_Priority.getText();
        if (arg.compareTo(RJRCEDIT_DONTCARE) != 0) // 入力された時だけ
        {
            try {
                pri = convertPriorityToAddCmd(arg);
                if (pri < 0) {
                    jTextField_Priority.setText(RJRCEDIT_DONTCARE);
                    this.setErrcd = 5010;
                    return -1;
                }
            } catch (Exception e) {
                // 無効な値なので
                jTextField_Priority.setText(RJRCEDIT_DONTCARE);
                this.setErrcd = 5010;
                return -1;
            }
        }

        // Only sync modes 0 and 2 are accepted. In mode 0 the 4x4x4 flag is re-read from the pane,
        // and the TimeStamp combo is read only when it is supported; otherwise timeStamp stays 0,
        // which adds no bit.
        switch (this.syncMode) {
        case 0:
            this.support4x4x4 = ((RJHorcChildPanelPair) this.pane)
                    .is4x4x4Support();
            // 4x4x4マルチサイトをサポートしている場合はTimeStamp設定値のビットを加工する。
            if (this.support4x4x4) {
                timeStamp = convertTimeStampToAddCmd((String) jComboBox_TS
                        .getSelectedItem());
            }
            break;

        case 2:
            break;

        default:
            this.setErrcd = 7060;
            System.out
                    .println(sTRCKey
                            + ",  PairCreate unknown sync type. sync="
                            + syncMode);
            return -1;
        }

        // CFW DFW
        int cfw = convertCfwToAddCmd(Cfw);
        // Don't-care or unknown text gives -1, which the loop treats as "keep the record's old
        // bit".
        int dfw = convertDfwToAddCmd(Dfw);

        // For a new pair every value must be concrete. setErrcd is preset to 7060 so each early
        // return carries it, and only the priority check overrides it with 5010.
        if (this.newflg) {

            // 新しいpairを作成する場合はItemのチェックをする。
            this.setErrcd = 7060;

            if (LdevNo < 0)
                return -1;
            if (Rcu == null)
                return -1;
            if (MySN.compareTo("") == 0)
                return -1;
            if (MySSID < 0)
                return -1;
            if (MyId < 0)
                return -1;
            if (cType < 0)
                return -1;
            if (cid < 0)
                return -1;
            if (ldkc < 0)
                return -1;
            if (fence < 0)
                return -1;
            if (method < 0)
                return -1;
            if (tracks < 0)
                return -1;
            if (diffmode < 0)
                return -1;
            if (pri < 0) {
                this.setErrcd = 5010;
                return -1;
            }
            if (CTGrpNo < 0)
                return -1;
            if (ErrLvl < 0)
                return -1;
            if (cfw < 0)
                return -1;
            if (dfw < 0)
                return -1;
            if (timeStamp < 0)
                return -1;
        }

        // Processes the selected rows from currentIdx onward; Result is reassigned to each row, so
        // the fields of the last row processed remain in Result afterwards.
        for (int i = currentIdx; i < modify.length; i++) {
            // Data作成　既存のResultDataに値を上書する。

            int targetPortId = -1;
            int targetLun = -1;
            int targetGrp = -1;

            int control = RJRCCMD_DEFAULT_ADDBEHAVIOR;

            Result = (RJHorcPairData.RJHorcPairToEdit) alResult.get(modify[i]);
            RMCPAdd1Pair ptr;
            // A new pair gets a fresh record with empty LU and option parts, attached to
            // Result.Obj. An edit overwrites the existing record in place, so rows written before
            // an early return stay changed.
            if (newflg) {
                ptr = new RMCPAdd1Pair();
                Result.Obj = ptr;
                ptr.PLU = new RMCPHorcLU();
                ptr.SLU = new RMCPHorcLU();
                ptr.PairOption = new RMCP1PairOption();
            } else {
                ptr = (RMCPAdd1Pair) Result.Obj;
            }

            // Read old Control node value...Behavior対応
            // Fence(0x1c) ErrLvl(0xc0) Cfw(0x01) Dfw(0x02) のビットをクリア
            control = control & ~0xdf;

            // Java binds & tighter than |, so each fallback adds only the old record's bits for
            // that field. With fence -1 and old Behavior 0x0D, 0x0D & 0x1c = 0x0C is ORed in; bit
            // 0x01 is left for the Cfw step to decide.
            if (fence != -1) // Fence
                control = control | fence;
            else
                control = control | ptr.PairOption.Behavior
                        & 0x1c;

            if (ErrLvl != -1) // ErrLvl
                control = control | ErrLvl;
            else
                control = control | ptr.PairOption.Behavior
                        & 0xc0;

            if (cfw != -1) // Cfw
                control = control | cfw;
            else
                control = control | ptr.PairOption.Behavior
                        & RJRCCMD_ADDCFW_MASK;

            if (dfw != -1) // Dfw
                control = control | dfw;
            else
                control = control | ptr.PairOption.Behavior
                        & RJRCCMD_ADDDFW_MASK;

            // timeStamp is -1 only when the TS text matched neither guidance string; then the
            // record's old 0x800 bit is ORed in. Otherwise 0x000 or 0x800 is added on top of
            // whatever 0x800 bit the default behaviour already carried.
            if (timeStamp != -1) // timeStamp
                control = control | timeStamp;
            else
                control = control | ptr.PairOption.Behavior
                        & RJRCCMD_TS_MASK;

            // The ESCON test uses the selected RCU's channel type unless cType was negative, in
            // which case it uses the type decoded from the record.
            String MyCType = selectRcuPtr.ChannelType;
            if (CTGrpNo < 0) CTGrpNo = ptr.PairOption.CTGNo;

            if (cType < 0)
                MyCType = convertChannelTypeFromAddCmd(ptr.PairOption.ESCONorFIBRE);

            // ESCON以外はコントローラIDの重複をチェックする
            if (MyCType.compareTo(RJRCEDIT_CHANNEL_ESCON) != 0) {
                // Check Duplicate RCU
                if (!checkRcuCtlHrc(Result, cid, LdevNo)) {
                    // A controller-ID conflict aborts a new pair with 55204. When editing, the
                    // message is shown, currentIdx is set to i - 1, and 0 is returned; rows before
                    // i have already been updated in this call.
                    if (newflg) {
                        this.setErrcd = 55204;
                        return -1;
                    } else {
                        showFailMsg(55204);
                        currentIdx = i - 1;
                        return 0; // try again.
                    }
                }
            }

            // では処理します。
            // configure common data
            ptr.LDKC = Result.Ref.getLDKC();
            // The primary side (LDKC, CU, LDEV) is always refreshed from Result. Each later field
            // is written only when its value is concrete (non-negative or non-empty), so
            // don't-care keeps the record's old value.
            ptr.CUNo = Result.CUNo;
            ptr.LDEVNo = (int) Result.Ref.getLDEV();

            // update <- newly Added value
            if (LdevNo >= 0)
                ptr.PairLDEVNo = LdevNo;

            if (MySN.compareTo("") != 0)
                ptr.SN = MySN;

            if (MySSID >= 0)
                ptr.SSID = MySSID;

            if (MyId >= 0)
                Result.PairCUNo = MyId;

            if (cid >= 0)
                ptr.ControllerID = cid;

            if (ldkc >= 0)
                ptr.PairLDKC = ldkc;

            // Every record written here gets the same kind constant.
            ptr.HRCorHORC = RJRCCMD_ADDRCKIND;

            if (method >= 0)
                ptr.CopyExecution = method;

            if (diffmode >= 0)
                ptr.DiffControl = diffmode;

            if (pri >= 0)
                ptr.Priority = pri;

            if (tracks >= 0)
                ptr.Tracks = tracks;

            // Behavior and the sync mode are always overwritten, because control already merges
            // the chosen and kept bits.
            ptr.PairOption.Behavior = control;
            ptr.PairOption.Synchronous = this.syncMode;

            if (cType >= 0)
                ptr.PairOption.ESCONorFIBRE = cType;

            if (CTGrpNo >= 0)
                ptr.PairOption.CTGNo = CTGrpNo;

            // LockID is reset to 0 on every written record.
            ptr.LockID = 0;

            // Consecutive new pairs get consecutive partner LDEVs; starting at 0xFE with three
            // rows gives FE, FF, then 00 after wrapping at 256.
            if (newflg) {
                // 新規
                if (++LdevNo >= RJRCEDIT_MAX_LDEV)
                    LdevNo = 0;

            } else {
                // When editing several rows with a concrete LDEV chosen, only this row is written
                // and 0 is returned, since the next row needs its own LDEV input.
                if (i < (modify.length - 1) && Tmp.validId)
                    return 0; // 次の入力が必要
                targetGrp = -1;
                targetPortId = -1;
                targetLun = -1;
                // Otherwise LdevNo becomes -1, so the LdevNo >= 0 test skips the write and the
                // remaining rows keep their own partner LDEV.
                LdevNo = -1;
            }
        }
        // setItem never changes, so a completed loop always reports 1.
        return setItem;
    }

    // 同期タイプによりpanel上のItemを活性不活性

    void presetPanelBySyncMode() {

        // ローカルに使用しない項目を消去
        this.jComboBox_SPortNo.setVisible(false);
        this.jComboBox_SGrpNo.setVisible(false);
        this.jComboBox_SLunNo.setVisible(false);

        // Must run after makePanel fills the combos, because mode 0 removes an entry from the
        // Tracks combo. Both handled modes hide the consistency-group and error-level rows, and
        // any other mode leaves the panel as it is.
        switch (this.syncMode) {
        case 0:
            this.jComboBox_Fence.setEnabled(true);
            this.jLabel_ASYNC.setVisible(false);
            this.jLabel_CTGROUP.setVisible(false);
            this.jLabel_ERRORLVL.setVisible(false);
            this.jComboBox_CTGrpNo.setVisible(false);
            this.jComboBox_ErrLvl.setVisible(false);
            this.jComboBox_Cfw.setEnabled(true);
            this.jComboBox_Dfw.setVisible(true);
            this.jLabel_DFW.setVisible(true);

            // Removes the first Tracks entry in mode 0. If that entry was selected, JComboBox
            // moves the selection to another item, which setResult then reads.
            this.jComboBox_Tracks
                    .removeItem(RJRCEDIT_ADDTRACKS_STRING[0]);

            // ASYNC CTG..消去
            this.jPanel_lblASYNC.setVisible(false);
            this.jPanel_lblCTGROUP.setVisible(false);
            this.jPanel_lblERRORLVL.setVisible(false);

            this.jPanel_cmbCTGrpNo.setVisible(false);
            this.jPanel_cmbErrLvl.setVisible(false);
            this.jPanel_cmbDfw.setVisible(true);
            this.jPanel_lblDFW.setVisible(true);
            this.jLabel_TS.setVisible(true);
            this.jPanel_lblTS.setVisible(true);
            this.jComboBox_TS.setVisible(true);
            this.jPanel_cmbTS.setVisible(true);

            // Matches makePanel forcing Disable without 4x4x4 support, so the greyed combo always
            // shows Disable.
            if (!this.support4x4x4)
                this.jComboBox_TS.setEnabled(false); // グレーアウトする。
            break;
        case 2:
            // Mode 2 locks Fence, Method and Cfw and hides the Dfw row. getDefault already fixed
            // Cfw to Rvol for this mode.
            this.jComboBox_Fence.setEnabled(false);
            this.jComboBox_Method.setEnabled(false);
            this.jLabel_ASYNC.setVisible(false);
            this.jLabel_CTGROUP.setVisible(false);
            this.jLabel_ERRORLVL.setVisible(false);
            this.jComboBox_CTGrpNo.setVisible(false);
            this.jComboBox_ErrLvl.setVisible(false);

            this.jComboBox_Cfw.setEnabled(false);
            this.jComboBox_Dfw.setVisible(false);
            this.jLabel_DFW.setVisible(false);

            // ASYNC CTG..消去
            this.jPanel_lblASYNC.setVisible(false);
            this.jPanel_lblCTGROUP.setVisible(false);
            this.jPanel_lblERRORLVL.setVisible(false);
            this.jPanel_cmbCTGrpNo.setVisible(false);
            this.jPanel_cmbErrLvl.setVisible(false);
            this.jPanel_cmbDfw.setVisible(false);
            this.jPanel_lblDFW.setVisible(false);
            break;
        default:
            break;
        }
    }
    
    /**
     * @param editObj
     * @param controllerId in
     * @param ldevId in
     * @return PVOLのコントローラIDチェックが成功した場合 true
     */
    public boolean checkRcuCtlHrc(
    		RJHorcPairData.RJHorcPairToEdit editObj, int controllerId, int ldevId) {

    	// Checks the primary volume's controller ID through RJHorcPairData.checkPVolCtlHrc and
    	// returns its answer unchanged. The ldevId argument is not passed on.
    	boolean result = false;
    	int controllerIdUse = controllerId;

    	// A controllerId of -1 (don't-care) falls back to the ControllerID already stored in the
    	// edited record, so the check still has a concrete ID.
    	if (controllerId == -1) {
    		controllerIdUse = ((RMCPAdd1Pair) editObj.Obj).ControllerID;
    	}

    	if (RJHorcPairData.checkPVolCtlHrc(super.getRmcpDataCtl(), editObj, controllerIdUse)) {
    		result = true;
    	}
    	return result;
    }
}
