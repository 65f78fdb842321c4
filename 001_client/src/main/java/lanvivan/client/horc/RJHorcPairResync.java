/*
 * Swing panel that edits the resync parameters of one or more copy pairs and writes them into the
 * RMCPResume1Pair held in each entry's Obj field. If the constructor gets no checklist, it builds
 * a fresh command object for every entry from its pair summary. If it gets one, it reuses the
 * existing objects of the listed entries. getCurrent merges the current entry with the ones after
 * it into Tmp, marking any field that differs as not set, and makePanel shows Tmp in the widgets,
 * with don't-care standing for not set. On Set, setResult checks the input, packs tracks,
 * priority, fence, range, error level, change-HAM bits and lock ID into each remaining entry, and
 * the dialog closes with editflg reported to the parent through paramSetEnd. The widget handlers
 * enable the change-HAM and lock ID rows by fence and sync mode, and bProcMakePanelFlag stops them
 * from rewriting selections while makePanel refills the widgets.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcp1PairSummary;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.serverux.dataimpl.RMCPResume1Pair;
import lanvivan.serverux.dataimpl.RMCPget1LockID;

public class RJHorcPairResync extends RJRmcpComPanel {
  String RJRCEDIT_DONTCARE; //--> see defineMacroString() for details

  /**
   * Edit-side track count: 1 to 15 can be picked, and -1 means the entries disagree, so the combo
   * shows don't-care.
   */
  static final int RJRCEDIT_RESTRACKS_NOTSET = -1;
  static final int RJRCEDIT_RESTRACKS_MIN = 1;
  static final int RJRCEDIT_RESTRACKS_MAX = 15;

  /**
   * Scratch values shown by the panel, filled by getDefault or getCurrent. Editable fields hold
   * edit codes (RJRCEDIT_*), not command encodings, and -1 in Tracks, Priority, Fence, Range,
   * ErrLvl, ChangeHAM or LockID means not set.
   */
  class RJHorcEditResyncPair {
    int MyCUNo;
    int MyLDEVNo;
    RMCPHorcLU MyLU;
    int PSKind;
    int SyncMode;
    int Tracks;
    int Priority;
    int Fence;
    int Range;
    int ErrLvl;
    int CUFree;

    int RCUID;
    int ControllerID;
    String SN;
    int SSID;
    int LockID;
    int ChangeHAM;
    int timeStamp;
  }

  /**
   * Must match the text built from Tmp.Tracks in makePanel, so that setSelectedItem finds the
   * item; convertTracksToResumeCmd parses the chosen text back.
   */
  String[] RJRCEDIT_RESTRACKS_STRING = { "1", "2", "3", "4", "5", "6", "7",
      "8", "9", "10", "11", "12", "13", "14", "15" };
  /**
   * The command form of tracks sets bit 0x80 over the count, so 1 becomes 0x81 and 15 becomes
   * 0x8f.
   */
  static final int RJRCCMD_RESTRACKS_MIN = 0x81;
  static final int RJRCCMD_RESTRACKS_MAX = 0x8f;

  static final int RJRCEDIT_RESPRIORITY_NOTSET = -1;

  int RJRCEDIT_RESPRIORITY_MIN = 1;
  static final int RJRCEDIT_RESPRIORITY_MAX = 256;
  static final int RJRCCMD_RESPRIORITY_MIN = 1;
  static final int RJRCCMD_RESPRIORITY_MAX = 256;

  static final int RJRCEDIT_RESFENCE_NOTSET = -1;
  static final int RJRCEDIT_RESFENCE_NEVER = 0;
  static final int RJRCEDIT_RESFENCE_DATA = 1;
  static final int RJRCEDIT_RESFENCE_STATUS = 2;
  String[] RJRCEDIT_RESFENCE_STRING; //--> see defineMacroString() for details
  /**
   * Fence takes the low three option bits, and its edit and command codes are the same numbers, 0,
   * 1 and 2.
   */
  static final int RJRCCMD_RESFENCE_MASK = 0x7;
  static final int RJRCCMD_RESFENCE_NEVER = 0;
  static final int RJRCCMD_RESFENCE_DATA = 1;
  static final int RJRCCMD_RESFENCE_STATUS = 2;

  static final int RJRCEDIT_RESRANGE_NOTSET = -1;
  static final int RJRCEDIT_RESRANGE_GRP = 0;
  static final int RJRCEDIT_RESRANGE_LU = 1;
  String[] RJRCEDIT_RESRANGE_STRING; //--> see defineMacroString() for details
  /**
   * Range takes option bits 5 and 6. Only 0 (group) and 32 (LU) are recognised; any other masked
   * value decodes to -1.
   */
  static final int RJRCCMD_RESRANGE_MASK = 0x60;
  static final int RJRCCMD_RESRANGE_GRP = 0;
  static final int RJRCCMD_RESRANGE_LU = 32;

  static final int RJRCEDIT_RESERRLVL_NOTSET = -1;
  static final int RJRCEDIT_RESERRLVL_GRP = 0;
  static final int RJRCEDIT_RESERRLVL_LU = 1;
  String[] RJRCEDIT_RESERRLVL_STRING; //--> see defineMacroString() for details

  static final int RJRCEDIT_RESQDID_NOTSET = -1;

  /**
   * These values also index RJRCEDIT_RESCHGHAM_STRING, so Yes must stay 0 and No 1.
   */
  static final int RJRCEDIT_RESCHGHAM_NOTSET = -1;
  static final int RJRCEDIT_RESCHGHAM_YES = 0;
  static final int RJRCEDIT_RESCHGHAM_NO = 1;
  String[] RJRCEDIT_RESCHGHAM_STRING; //--> see defineMacroString() for details

  /**
   * Error level takes option bits 3 and 4: 0 is group and 8 is LU.
   */
  static final int RJRCCMD_RESERRLVL_MASK = 0x18;
  static final int RJRCCMD_RESERRLVL_GRP = 0;
  static final int RJRCCMD_RESERRLVL_LU = 8;

  private static final int RJRCEDIT_RESLOCKID_MIN = 0; //0x00 -> 0
  private static final int RJRCEDIT_RESLOCKID_MAX = 127; //0x7F -> 127 

  /**
   * Base option bit for every entry not in sync mode 5. It is also the low bit of the 0x180
   * change-HAM pair, so 0x80 alone reads back as change-HAM No.
   */
  int RJRCCMD_DEFAULT_RESOPTION = 0x80;

  /**
   * Module number passed to getMsg together with setErrcd, which setResult sets to one of the
   * codes below when it rejects the input.
   */
  final static int MSG_MOD_HORC_PAIR = 6010;
  final static int MSG_HORC_PAIR_PRIORITY = 5010;
  final static int MSG_HORC_PAIR_INTERNAL = 7060;
  final static int MSG_HORC_PAIR_ASYNCRANGE = 5011;
  final static int MSG_HORC_PAIR_ASYNCERRLVL = 5012;
  final static int MSG_HORC_PAIR_FENCE = 5013;
  final static int MSG_HORC_PAIR_QDID = 65804;

  /**
   * setResult reassigns this inside its loop, so it must be set back to
   * alResult.get(modify[currentIdx]) before getCurrent runs again.
   */
  RJHorcPairData.RJHorcPairToEdit Result; //Result is current line
  /**
   * Holds RJHorcPairData.RJHorcPairToEdit entries; Ref is the pair summary and Obj the
   * RMCPResume1Pair that this panel fills.
   */
  ArrayList alResult;
  /**
   * RMCPget1LockID entries offered as lock IDs. It may be null, and its order sets the item
   * indices of the lock ID combo.
   */
  ArrayList alQDID;
  RJHorcEditResyncPair Tmp;
  RJDataControl data;
  RJRmcpComPanel pane;
  RJComModalDialog dlg;

  /**
   * Indices into alResult of the entries being edited, in processing order; the identity order
   * when the constructor got no checklist.
   */
  int[] modify;

  /**
   * Position in modify of the first entry not yet written; setResult applies the settings from
   * here to the end.
   */
  int currentIdx;
  /**
   * Set to true by a successful Set and passed to paramSetEnd, so a Cancel after a partial Set
   * still reports that entries changed.
   */
  boolean editflg = false;

  /**
   * True when the command objects were just built; then the change-HAM and lock ID combos get no
   * don't-care item.
   */
  boolean newflg;
  int setErrcd = 0;
  /**
   * Whether the current fence choice allows a change of HAM; the change-HAM handler reads it to
   * decide whether the lock ID combo is enabled.
   */
  boolean bChangeHAMFlag = true;
  /**
   * True while makePanel fills the widgets, so the listeners fired by that filling leave the
   * loaded selections alone.
   */
  boolean bProcMakePanelFlag = false;

  /**
   * Fence text last chosen for an entry in sync mode 0 (Simplex) or in modes 1 or 5 (Sync). It is
   * kept across Set presses, and setResult uses it for every entry of the matching mode; an entry
   * whose mode has no text yet stops the write loop.
   */
  String Simplex_Fence = null;
  String Sync_Fence = null;
  String Async_Fence = null;
  String Async_Range = null;
  String Async_ErrLvl = null;
  String Periodic_Fence = null;

  int NumOfAsync;
  int NumOfPeriodic;

  JLabel jLabel_Primary = new JLabel();
  JLabel jLabel_PLunNo = new JLabel();
  JLabel jLabel_FENCE = new JLabel();
  JComboBox jComboBox_Fence = new JComboBox();
  JLabel jLabel_INITCOPY = new JLabel();
  JLabel jLabel_PRIORITY = new JLabel();
  JTextField jTextField_Priority = new JTextField();
  JLabel jLabel_PRIORITY1 = new JLabel();
  JLabel jLabel_TRACKS = new JLabel();
  JComboBox jComboBox_Tracks = new JComboBox();
  JLabel jLabel_TRACKS1 = new JLabel();
  JLabel jLabel_TS = new JLabel();
  JComboBox jComboBox_TS = new JComboBox();
  JLabel jLabel_ASYNC = new JLabel();
  JLabel jLabel_ERRORLVL = new JLabel();
  JComboBox jComboBox_ErrLvl = new JComboBox();
  JLabel jLabel_RANGE = new JLabel();
  JComboBox jComboBox_Range = new JComboBox();
  JLabel jLabel_CHGHAM = new JLabel();
  JComboBox jComboBox_ChgHAM = new JComboBox();
  JLabel jLabel_QDID = new JLabel();
  JComboBox jComboBox_QDID = new JComboBox();

  JButton jButton_Set = new JButton();
  JButton jButton_Cancel = new JButton();
  JPanel jPanel_lblPrimary = new JPanel();
  JPanel jPanel_lblPLunNo = new JPanel();
  JPanel jPanel_lblFENCE = new JPanel();
  JPanel jPanel_cmbFence = new JPanel();
  JPanel jPanel_lblINITCOPY = new JPanel();
  JPanel jPanel_lblPRIORITY = new JPanel();
  JPanel jPanel_txtPriority = new JPanel();
  JPanel jPanel_lblTRACKS = new JPanel();
  JPanel jPanel_cmbTracks = new JPanel();
  JPanel jPanel_lblTS = new JPanel();
  JPanel jPanel_cmbTS = new JPanel();
  JPanel jPanel_lblASYNC = new JPanel();
  JPanel jPanel_lblERRORLVL = new JPanel();
  JPanel jPanel_cmbErrLvl = new JPanel();
  JPanel jPanel_lblRANGE = new JPanel();
  JPanel jPanel_cmbRange = new JPanel();
  JLabel jLabel_Ldev = new JLabel();

  JPanel jPanel_lblCHGHAM = new JPanel();
  JPanel jPanel_cmbChgHAM = new JPanel();
  JPanel jPanel_lblQDID = new JPanel();
  JPanel jPanel_cmbQDID = new JPanel();

  JPanel jPanel_lblLdev = new JPanel();

  /**
   * Source of every label text, colour and the don't-care string. It must be assigned before
   * defineMacroString and jbInit run.
   */
  RJRmcpGuide RJHorcGuide;
  String sTRCKey;

  JPanel jPanel_lblRCU = new JPanel();
  JPanel jPanel_cmbRCU = new JPanel();
  JComboBox jComboBox_RCU = new JComboBox();
  JLabel jLabel_RCU = new JLabel();

  JPanel m_TitlePnl = new JPanel();
  JPanel m_CenterPnl = new JPanel();
  JPanel m_BtnPnl = new JPanel();
  JPanel tOne = new JPanel();
  JLabel topTitle = new JLabel();

  //------------------------------- defineMacroString() begin -----------------------------
  //This method defines the String objects which are used as macros.

  void defineMacroString() {
    // Text that the combos and the priority field compare against to mean "leave this value as it
    // is".
    RJRCEDIT_DONTCARE = RJHorcGuide.DontCare.getGuidance();

    // Array index is the edit code: 0 never, 1 data, 2 status. convertFenceToResumeCmd and
    // makePanel both rely on this order.
    RJRCEDIT_RESFENCE_STRING = new String[] {
        RJHorcGuide.FenceLvl_Never.getGuidance(),
        RJHorcGuide.FenceLvl_Data.getGuidance(),
        RJHorcGuide.FenceLvl_Status.getGuidance() };

    // Index 0 is group and 1 is LU, matching RJRCEDIT_RESRANGE_GRP and _LU.
    RJRCEDIT_RESRANGE_STRING = new String[] {
        RJHorcGuide.ResPairRng_Group.getGuidance(),
        RJHorcGuide.ResPairRng_LU.getGuidance() };

    // Index 0 is group and 1 is LU, matching RJRCEDIT_RESERRLVL_GRP and _LU.
    RJRCEDIT_RESERRLVL_STRING = new String[] {
        RJHorcGuide.ErrLvl_Group.getGuidance(),
        RJHorcGuide.ErrLvl_LU.getGuidance() };

    // Index 0 is Yes and 1 is No, matching RJRCEDIT_RESCHGHAM_YES and _NO.
    RJRCEDIT_RESCHGHAM_STRING = new String[] {
        RJHorcGuide.ChangeHAM_Yes.getGuidance(),
        RJHorcGuide.ChangeHAM_No.getGuidance() };
  }

  //-------------------------------- defineMacroString() end ------------------------------

  public RJHorcPairResync() {
  }

  /**
   * Any exception is caught and printed, which leaves the panel partly built. alResult must not be
   * empty. With a checklist, each listed entry's Obj must already be an RMCPResume1Pair, because
   * getCurrent casts it.
   */
  public RJHorcPairResync(RJRmcpDataControl dControl, RJRmcpComPanel digitRef,
      RJComModalDialog dialog, ArrayList alist, int[] checklist, ArrayList aQDID) {
    super(dControl);

    try {
      data = dControl.getDataControl();
      RJHorcGuide = dControl.getRmcpGuide();
      sTRCKey = RJHorcGuide.getTRCKey();

      pane = digitRef;

      // Needs RJHorcGuide, so it must follow the assignment above; makePanel later fills the
      // combos from these arrays.
      defineMacroString();

      jbInit();

      alResult = alist;
      alQDID = aQDID;
      dlg = dialog;
      Tmp = new RJHorcEditResyncPair();

      RJHorcPairData.RJHorcPairToEdit tmpResult;

      NumOfAsync = 0;
      NumOfPeriodic = 0;
      int levelSplt[] = new int[128];

      for (int i = 0; i < levelSplt.length; i++) {
        levelSplt[i] = 0;
      }

      // Counts the entries whose summary reports sync mode 3; setResult itself handles only modes
      // 0, 1 and 5.
      for (int i = 0; i < alResult.size(); i++) {
        tmpResult = (RJHorcPairData.RJHorcPairToEdit) alResult.get(i);

        switch (RJHorcPairData
            .convertSyncModeFromSummary(tmpResult.Ref)) {
          case 3: //periodic
            NumOfPeriodic++;
            break;
          default:
            break;
        }
      }

      for (int i = 0; i < levelSplt.length; i++) {
        if (levelSplt[i] > 1) {
          NumOfAsync = 2;
        }
      }

      currentIdx = 0;

      // No checklist: setDefault builds a fresh resume command for every entry. It reads Result,
      // so Result is set before each call.
      if (checklist == null) {
        newflg = true;
        int size = alResult.size();
        modify = new int[size];

        for (int i = 0; i < size; i++) {
          modify[i] = i;
          Result = (RJHorcPairData.RJHorcPairToEdit) alResult.get(i);
          setDefault();
        }

        // The loop leaves Result on the last entry, so it is pointed back at the first before
        // getCurrent.
        Result = (RJHorcPairData.RJHorcPairToEdit) alResult.get(0);
        getCurrent();
      } else {
        // Checklist given: the listed entries are edited in that order and keep their existing
        // command objects.
        newflg = false;
        modify = checklist;
        Result = (RJHorcPairData.RJHorcPairToEdit) alResult.get(modify[0]);
        getCurrent();
      }
      makePanel();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays out fixed-position rows between a title bar and a button bar. The change-HAM and lock ID
   * rows share coordinates with the range and error-level rows; presetPanelBySyncMode hides the
   * latter for modes 0, 1 and 5, which leaves their space to the former.
   */
  void jbInit() throws Exception {

    jLabel_TRACKS.setBounds(new Rectangle(18, 0, 194, 27));
    jLabel_TRACKS.setFont(RJComFont.labelFont);
    jLabel_TRACKS.setForeground(RJHorcGuide.RsmPair_headerLabelForeClr
        .getColor());
    jLabel_TRACKS.setText(RJHorcGuide.Label_Tracks.getGuidance());
    jLabel_FENCE.setBounds(new Rectangle(4, 0, 208, 28));
    jLabel_FENCE.setFont(RJComFont.labelFont);
    jLabel_FENCE.setForeground(RJHorcGuide.RsmPair_headerLabelForeClr
        .getColor());
    jLabel_FENCE.setText(RJHorcGuide.Label_Fence.getGuidance());
    jButton_Cancel.setBackground(RJHorcGuide.RsmPair_BtnBgClr.getColor());
    jButton_Cancel
        .setForeground(RJHorcGuide.RsmPair_BtnForeClr.getColor());
    jButton_Cancel.setFont(RJComFont.buttonFont);
    jButton_Cancel.setText(RJHorcGuide.RsmPair_cmdCancel.getGuidance());
    jButton_Cancel.setToolTipText(RJHorcGuide.RsmPair_cmdCancel_T
        .getGuidance());
    jButton_Cancel.setBounds(new Rectangle(336, 8, 105, 26));
    jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Cancel_actionPerformed(e);
      }
    });
    jLabel_INITCOPY.setFont(RJComFont.labelFont);
    jLabel_INITCOPY.setForeground(RJHorcGuide.STDFGCLR2);
    jLabel_INITCOPY.setText(RJHorcGuide.Label_CopyParameters
        .getGuidance());
    jLabel_INITCOPY.setBounds(new Rectangle(4, 0, 449, 27));
    jLabel_ASYNC.setBounds(new Rectangle(4, 0, 451, 27));
    jLabel_ASYNC.setFont(RJComFont.labelFont);
    jLabel_ASYNC.setForeground(RJHorcGuide.RsmPair_headerLabelForeClr
        .getColor());
    jLabel_ASYNC.setText(RJHorcGuide.Label_AsyncParam.getGuidance());
    jComboBox_ErrLvl.setBounds(new Rectangle(4, 2, 132, 24));
    jComboBox_ErrLvl
        .addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            jComboBox_ErrLvl_actionPerformed(e);
          }
        });
    jButton_Set.setBounds(new Rectangle(214, 8, 105, 26));
    jButton_Set.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Set_actionPerformed(e);
      }
    });
    jButton_Set.setBackground(RJHorcGuide.RsmPair_BtnBgClr.getColor());
    jButton_Set
        .setForeground(RJHorcGuide.RsmPair_BtnForeClr.getColor());
    jButton_Set.setFont(RJComFont.buttonFont);
    jButton_Set.setText(RJHorcGuide.RsmPair_cmdSet.getGuidance());
    jButton_Set.setToolTipText(RJHorcGuide.RsmPair_cmdSet_T
        .getGuidance());
    jLabel_ERRORLVL.setFont(RJComFont.labelFont);
    jLabel_ERRORLVL.setForeground(RJHorcGuide.RsmPair_headerLabelForeClr
        .getColor());
    jLabel_ERRORLVL.setText(RJHorcGuide.Label_ErrorLvl.getGuidance());
    jLabel_ERRORLVL.setBounds(new Rectangle(18, 0, 192, 27));
    // Placeholder text; makePanel overwrites it with the priority value or don't-care.
    jTextField_Priority.setText("Priority#");
    jTextField_Priority.setBounds(new Rectangle(4, 2, 132, 24));
    jTextField_Priority
        .addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            jTextField_Priority_actionPerformed(e);
          }
        });
    jComboBox_Tracks.setBounds(new Rectangle(4, 2, 132, 24));
    jComboBox_Tracks
        .addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            jComboBox_Tracks_actionPerformed(e);
          }
        });
    jLabel_PRIORITY1.setText(RJHorcGuide.Label_Priority1.getGuidance());
    jLabel_PRIORITY1.setBounds(new Rectangle(145, 0, 118, 27));
    jComboBox_Range.setBounds(new Rectangle(4, 2, 132, 24));
    jComboBox_Range
        .addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            jComboBox_Range_actionPerformed(e);
          }
        });
    jLabel_TRACKS1.setText(RJHorcGuide.Label_Tracks1.getGuidance());
    jLabel_TRACKS1.setBounds(new Rectangle(145, 0, 118, 27));
    jLabel_PLunNo.setBounds(new Rectangle(4, 0, 259, 27));
    jLabel_PLunNo.setForeground(RJHorcGuide.RsmPair_itemLabelForeClr
        .getColor());
    // Placeholder; makePanel replaces it with the primary LU and its LDEV display name.
    jLabel_PLunNo.setText("PL#");
    jLabel_PRIORITY.setBounds(new Rectangle(18, 0, 193, 27));
    jLabel_PRIORITY.setFont(RJComFont.labelFont);
    jLabel_PRIORITY.setForeground(RJHorcGuide.RsmPair_headerLabelForeClr
        .getColor());
    jLabel_PRIORITY.setText(RJHorcGuide.Label_Priority.getGuidance());
    jLabel_Primary.setFont(RJComFont.labelFont);
    jLabel_Primary.setForeground(RJHorcGuide.RsmPair_headerLabelForeClr
        .getColor());
    jLabel_Primary.setText(RJHorcGuide.Label_Primary.getGuidance());
    jLabel_Primary.setBounds(new Rectangle(4, 0, 208, 27));
    jComboBox_Fence.setBounds(new Rectangle(4, 2, 132, 24));
    // On HM the handler only clears the change-HAM flag, since presetPanelByHM hides the
    // change-HAM and lock ID rows there.
    jComboBox_Fence
        .addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            if (data.isHM()) {
              jComboBox_Fence_actionPerformed_HM(e);
            } else {
              jComboBox_Fence_actionPerformed(e);
            }
          }
        });

    jLabel_RANGE.setFont(RJComFont.labelFont);
    jLabel_RANGE.setForeground(RJHorcGuide.RsmPair_headerLabelForeClr
        .getColor());
    jLabel_RANGE.setText(RJHorcGuide.Label_ResRange.getGuidance());
    jLabel_RANGE.setBounds(new Rectangle(18, 0, 193, 27));
    jLabel_CHGHAM.setFont(RJComFont.labelFont);
    jLabel_CHGHAM.setForeground(RJHorcGuide.RsmPair_headerLabelForeClr
        .getColor());
    jLabel_CHGHAM.setText(RJHorcGuide.Label_ChgHAM.getGuidance());
    jLabel_CHGHAM.setBounds(new Rectangle(18, 0, 192, 27));
    jComboBox_ChgHAM.setBounds(new Rectangle(4, 2, 132, 24));
    jComboBox_ChgHAM
        .addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            jComboBox_ChgHAM_actionPerformed(e);
          }
        });
    jLabel_QDID.setFont(RJComFont.labelFont);
    jLabel_QDID.setForeground(RJHorcGuide.RsmPair_headerLabelForeClr
        .getColor());
    jLabel_QDID.setText(RJHorcGuide.Label_LockID.getGuidance());
    jLabel_QDID.setBounds(new Rectangle(18, 0, 192, 27));
    jComboBox_QDID.setBounds(new Rectangle(4, 2, 250, 24));
    this.setLayout(new BorderLayout());
    this.setPreferredSize(new Dimension(520, 430));
    this.setBackground(RJHorcGuide.RsmPair_BaseBgClr.getColor());
    jPanel_lblPrimary.setBounds(new Rectangle(11, 13, 211, 28));
    jPanel_lblPLunNo.setBounds(new Rectangle(224, 13, 263, 28));
    jPanel_lblFENCE.setBounds(new Rectangle(11, 84, 211, 28));
    jPanel_cmbFence.setBounds(new Rectangle(224, 84, 263, 28));
    jPanel_lblINITCOPY.setBounds(new Rectangle(11, 118, 476, 28));
    jPanel_lblPRIORITY.setBounds(new Rectangle(11, 182, 211, 28));
    jPanel_txtPriority.setBounds(new Rectangle(224, 182, 263, 28));
    jPanel_lblTRACKS.setBounds(new Rectangle(11, 150, 211, 28));
    jPanel_cmbTracks.setBounds(new Rectangle(224, 150, 263, 28));
    jPanel_lblASYNC.setBounds(new Rectangle(11, 215, 476, 28));
    jPanel_lblERRORLVL.setBounds(new Rectangle(11, 278, 211, 28));
    jPanel_cmbErrLvl.setBounds(new Rectangle(224, 278, 263, 28));
    jPanel_lblRANGE.setBounds(new Rectangle(11, 246, 211, 28));
    jPanel_cmbRange.setBounds(new Rectangle(224, 246, 263, 28));
    // The same rectangle as the range row below, so these rows must not be shown together with
    // range and error level.
    jPanel_lblCHGHAM.setBounds(new Rectangle(11, 246, 211, 28));
    jPanel_cmbChgHAM.setBounds(new Rectangle(224, 246, 263, 28));
    jPanel_lblQDID.setBounds(new Rectangle(11, 278, 211, 28));
    jPanel_cmbQDID.setBounds(new Rectangle(224, 278, 263, 28));
    jLabel_PLunNo.setFont(RJComFont.itemFont);
    jTextField_Priority.setFont(RJComFont.itemFont);
    jLabel_PRIORITY1.setFont(RJComFont.itemFont);
    jComboBox_Tracks.setFont(RJComFont.itemFont);
    jLabel_TRACKS1.setFont(RJComFont.itemFont);
    jComboBox_Fence.setFont(RJComFont.itemFont);
    jComboBox_ErrLvl.setFont(RJComFont.itemFont);
    jComboBox_Range.setFont(RJComFont.itemFont);
    jComboBox_RCU.setFont(RJComFont.itemFont);
    jPanel_lblPrimary.setLayout(null);
    jPanel_lblPLunNo.setLayout(null);
    jPanel_lblFENCE.setLayout(null);
    jPanel_cmbFence.setLayout(null);
    jPanel_lblINITCOPY.setLayout(null);
    jPanel_lblPRIORITY.setLayout(null);
    jPanel_txtPriority.setLayout(null);
    jPanel_lblTRACKS.setLayout(null);
    jPanel_cmbTracks.setLayout(null);
    jPanel_lblASYNC.setLayout(null);
    jPanel_lblERRORLVL.setLayout(null);
    jPanel_cmbErrLvl.setLayout(null);
    jPanel_lblRANGE.setLayout(null);
    jPanel_cmbRange.setLayout(null);
    jPanel_lblCHGHAM.setLayout(null);
    jPanel_cmbChgHAM.setLayout(null);
    jPanel_lblQDID.setLayout(null);
    jPanel_cmbQDID.setLayout(null);
    jPanel_lblPrimary.setBackground(RJHorcGuide.RsmPair_headerPanelBgClr
        .getColor());
    jPanel_lblPLunNo.setBackground(RJHorcGuide.RsmPair_itemPanelBgClr
        .getColor());
    jPanel_lblFENCE.setBackground(RJHorcGuide.RsmPair_headerPanelBgClr
        .getColor());
    jPanel_cmbFence.setBackground(RJHorcGuide.RsmPair_itemPanelBgClr
        .getColor());
    jPanel_lblINITCOPY.setBackground(RJHorcGuide.TOCLR.getColor());
    jPanel_lblPRIORITY.setBackground(RJHorcGuide.RsmPair_headerPanelBgClr
        .getColor());
    jPanel_txtPriority.setBackground(RJHorcGuide.RsmPair_itemPanelBgClr
        .getColor());
    jPanel_lblTRACKS.setBackground(RJHorcGuide.RsmPair_headerPanelBgClr
        .getColor());
    jPanel_cmbTracks.setBackground(RJHorcGuide.RsmPair_itemPanelBgClr
        .getColor());
    jPanel_lblASYNC.setBackground(RJHorcGuide.RsmPair_headerPanelBgClr
        .getColor());
    jPanel_lblERRORLVL.setBackground(RJHorcGuide.RsmPair_headerPanelBgClr
        .getColor());
    jPanel_cmbErrLvl.setBackground(RJHorcGuide.RsmPair_itemPanelBgClr
        .getColor());
    jPanel_lblRANGE.setBackground(RJHorcGuide.RsmPair_headerPanelBgClr
        .getColor());
    jPanel_cmbRange.setBackground(RJHorcGuide.RsmPair_itemPanelBgClr
        .getColor());
    jPanel_lblCHGHAM.setBackground(RJHorcGuide.RsmPair_headerPanelBgClr
        .getColor());
    jPanel_cmbChgHAM.setBackground(RJHorcGuide.RsmPair_itemPanelBgClr
        .getColor());
    jPanel_lblQDID.setBackground(RJHorcGuide.RsmPair_headerPanelBgClr
        .getColor());
    jPanel_cmbQDID.setBackground(RJHorcGuide.RsmPair_itemPanelBgClr
        .getColor());
    jPanel_lblRCU.setBounds(new Rectangle(11, 47, 211, 28));
    jPanel_lblRCU.setLayout(null);
    jPanel_lblRCU.setBackground(RJHorcGuide.RsmPair_headerPanelBgClr
        .getColor());
    jPanel_cmbRCU.setBounds(new Rectangle(224, 47, 263, 28));
    jPanel_cmbRCU.setLayout(null);
    jPanel_cmbRCU.setBackground(RJHorcGuide.RsmPair_itemPanelBgClr
        .getColor());
    jComboBox_RCU.setBounds(new Rectangle(4, 2, 255, 24));
    jLabel_RCU.setText(RJHorcGuide.Label_Rcu.getGuidance());
    jLabel_RCU.setBounds(new Rectangle(4, 0, 118, 27));
    jLabel_RCU.setFont(RJComFont.labelFont);
    jLabel_RCU.setForeground(RJHorcGuide.RsmPair_headerLabelForeClr
        .getColor());
    // Title bar: a coloured strip on the left and the dialog title in the centre.
    m_TitlePnl.setOpaque(false);
    m_TitlePnl.setLayout(new BorderLayout(8, 0));
    m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    tOne.setPreferredSize(new Dimension(12, 24));
    tOne.setBackground(RJHorcGuide.TOCLR.getColor());
    topTitle.setFont(RJComFont.dlgTitleFont);
    topTitle
        .setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
    topTitle.setText(RJHorcGuide.DialogPairResync.getGuidance());
    m_CenterPnl.setOpaque(false);
    m_CenterPnl.setLayout(null);
    m_BtnPnl.setOpaque(false);
    m_BtnPnl.setLayout(null);
    m_BtnPnl.setPreferredSize(new Dimension(498, 80));
    jPanel_cmbFence.add(jComboBox_Fence, null);
    jPanel_lblPrimary.add(jLabel_Primary, null);
    jPanel_lblPLunNo.add(jLabel_PLunNo, null);
    jPanel_cmbTracks.add(jComboBox_Tracks, null);
    jPanel_cmbTracks.add(jLabel_TRACKS1, null);
    jPanel_txtPriority.add(jTextField_Priority, null);
    jPanel_txtPriority.add(jLabel_PRIORITY1, null);
    jPanel_cmbRange.add(jComboBox_Range, null);
    jPanel_cmbErrLvl.add(jComboBox_ErrLvl, null);
    jPanel_cmbChgHAM.add(jComboBox_ChgHAM, null);
    jPanel_cmbQDID.add(jComboBox_QDID, null);
    jPanel_lblFENCE.add(jLabel_FENCE, null);
    jPanel_lblINITCOPY.add(jLabel_INITCOPY, null);
    jPanel_lblTRACKS.add(jLabel_TRACKS, null);
    jPanel_lblRANGE.add(jLabel_RANGE, null);
    jPanel_lblPRIORITY.add(jLabel_PRIORITY, null);
    jPanel_lblERRORLVL.add(jLabel_ERRORLVL, null);
    jPanel_lblASYNC.add(jLabel_ASYNC, null);
    jPanel_lblCHGHAM.add(jLabel_CHGHAM, null);
    jPanel_lblQDID.add(jLabel_QDID, null);
    m_TitlePnl.add(tOne, BorderLayout.WEST);
    m_TitlePnl.add(topTitle, BorderLayout.CENTER);
    m_CenterPnl.add(jPanel_lblPrimary, null);
    m_CenterPnl.add(jPanel_lblPLunNo, null);
    m_CenterPnl.add(jPanel_lblFENCE, null);
    m_CenterPnl.add(jPanel_cmbFence, null);
    m_CenterPnl.add(jPanel_lblINITCOPY, null);
    m_CenterPnl.add(jPanel_lblTRACKS, null);
    m_CenterPnl.add(jPanel_cmbTracks, null);
    m_CenterPnl.add(jPanel_lblPRIORITY, null);
    m_CenterPnl.add(jPanel_txtPriority, null);
    m_CenterPnl.add(jPanel_lblASYNC, null);
    m_CenterPnl.add(jPanel_lblRANGE, null);
    m_CenterPnl.add(jPanel_cmbRange, null);
    m_CenterPnl.add(jPanel_lblERRORLVL, null);
    m_CenterPnl.add(jPanel_cmbErrLvl, null);
    m_CenterPnl.add(jPanel_lblCHGHAM, null);
    m_CenterPnl.add(jPanel_cmbChgHAM, null);
    m_CenterPnl.add(jPanel_lblQDID, null);
    m_CenterPnl.add(jPanel_cmbQDID, null);
    m_BtnPnl.add(jButton_Set, null);
    m_BtnPnl.add(jButton_Cancel, null);

    // Title on top, rows in the centre, buttons at the bottom, all in this panel's BorderLayout.
    this.add(m_TitlePnl, BorderLayout.NORTH);
    this.add(m_CenterPnl, BorderLayout.CENTER);
    this.add(m_BtnPnl, BorderLayout.SOUTH);
  }

  /**
   * Decides from the fence choice whether change-HAM may be edited, and keeps the change-HAM and
   * lock ID selections consistent with it.
   */
  void jComboBox_Fence_actionPerformed(ActionEvent e) {
    bChangeHAMFlag = true;

    if (RJHorcGuide.FenceLvl_Never.getGuidance().equals(
        jComboBox_Fence.getSelectedItem())) { //fence=never

      // Fence never keeps change-HAM available only when a lock ID list exists and holds at least
      // one entry.
      if (alQDID != null) { //QDID list is got
        if (alQDID.size() > 0) { //One or more qd remained
          if (bProcMakePanelFlag == false) {
            // setSelectedItem fires the combo's action event even for the item already chosen, so
            // this re-runs jComboBox_ChgHAM_actionPerformed, now with the flag true.
            jComboBox_ChgHAM.setSelectedItem(jComboBox_ChgHAM
                .getSelectedItem());
          }

        } else { //No qd remained
          bChangeHAMFlag = false;
        }

      } else { //QDID list is not got
        bChangeHAMFlag = false;
      }

    } else if (RJRCEDIT_DONTCARE.equals(jComboBox_Fence.getSelectedItem())) { //fence=dont_care

      bChangeHAMFlag = false;

      // Outside makePanel, a don't-care fence puts the change-HAM and lock ID combos back on the
      // values loaded into Tmp.
      if (bProcMakePanelFlag == false) {
        setDefaultChgHAMComboBox();
        setDefaultQDIDComboBox();
      }

    } else { //fence!=never,dont_care

      bChangeHAMFlag = false;

      // Data or status fence forces change-HAM to No, and the change-HAM handler then disables the
      // lock ID combo.
      if (bProcMakePanelFlag == false) {
        jComboBox_ChgHAM
            .setSelectedItem(RJHorcGuide.ChangeHAM_No.getGuidance());
      }
    }

    if (bChangeHAMFlag == true) { //change_HAM=yes
      jLabel_CHGHAM.setEnabled(true);
      jComboBox_ChgHAM.setEnabled(true);

    } else { //change_HAM=no
      jLabel_CHGHAM.setEnabled(false);
      jComboBox_ChgHAM.setEnabled(false);
    }
  }

  /**
   * HM variant: change-HAM stays disabled whatever the fence.
   */
  void jComboBox_Fence_actionPerformed_HM(ActionEvent e) {
    bChangeHAMFlag = false;
  }

  void jComboBox_Tracks_actionPerformed(ActionEvent e) {
  }

  void jTextField_Priority_actionPerformed(ActionEvent e) {
  }

  void jComboBox_Range_actionPerformed(ActionEvent e) {
    switch (Tmp.SyncMode) {
      default:
        break;
    }
  }

  void jComboBox_ErrLvl_actionPerformed(ActionEvent e) {
  }

  /**
   * Enables the lock ID combo only when change-HAM is Yes and the fence handler left
   * bChangeHAMFlag true.
   */
  void jComboBox_ChgHAM_actionPerformed(ActionEvent e) {
    if (RJHorcGuide.ChangeHAM_Yes.getGuidance().equals(
        jComboBox_ChgHAM.getSelectedItem())) { //change_HAM=yes

      if (bChangeHAMFlag) {
        jLabel_QDID.setEnabled(true);
        jComboBox_QDID.setEnabled(true);

      } else {
        jLabel_QDID.setEnabled(false);
        jComboBox_QDID.setEnabled(false);
      }

    } else if (RJRCEDIT_DONTCARE
        .equals(jComboBox_ChgHAM.getSelectedItem())) { //change_HAM=dont_care
      // A don't-care change-HAM puts the lock ID combo back on Tmp's value, so an earlier choice
      // is not kept.
      setDefaultQDIDComboBox();
      jLabel_QDID.setEnabled(false);
      jComboBox_QDID.setEnabled(false);

    } else { //change_HAM=no
      jLabel_QDID.setEnabled(false);
      jComboBox_QDID.setEnabled(false);
    }
  }

  void jButton_Cancel_actionPerformed(ActionEvent e) {

    putLog(sTRCKey, "cancel_action()", "ResyncPair:" + editflg, 1);

    // The dialog is disposed before the parent is told whether any earlier Set already wrote
    // entries.
    dlg.dispose();
    pane.paramSetEnd(editflg);

    putLog(sTRCKey, "cancel_action()", "ResyncPair:" + editflg, 1);
  }

  /**
   * Runs setResult and acts on its code: advance to the next pass, close the dialog, or show an
   * error and stay.
   */
  void jButton_Set_actionPerformed(ActionEvent e) {

    int rc = setResult();
    putLog(sTRCKey, "set_action()", "ResyncPair:" + rc + "," + editflg, 1);

    switch (rc) {
      case 0:
        // 0 means entries were written up to one whose sync mode has no fence text yet, with
        // currentIdx set just before it. The increment lands on that entry, and the panel reloads
        // it for another pass.
        editflg = true;

        currentIdx++;
        Result = (RJHorcPairData.RJHorcPairToEdit) alResult
            .get(modify[currentIdx]);
        getCurrent();
        makePanel();
        break;

      case 1:
        // 1 means every remaining entry was written, so the dialog closes and reports the change.
        editflg = true;
        dlg.dispose();
        pane.paramSetEnd(editflg);
        break;

      default:
        // A negative result shows the message chosen by setErrcd and stays on the same entry so
        // the user can correct the input.
        RJDataMsg msg = getMsg(MSG_MOD_HORC_PAIR, setErrcd);
        Object btn[] = { RJHorcGuide.cmdOK.getGuidance() };
        RJComDialog.show(this, msg, 0,
            btn, btn[0]);

        putLog(sTRCKey, "set_action()", "ResyncPair:" + rc + ","
            + setErrcd, 0);

        System.out.println(sTRCKey + ", Resync input error:" + rc
            + "," + setErrcd);
    }
    putLog(sTRCKey, "set_action()", "ResyncPair:" + rc + "," + editflg, 1);
  }

  /**
   * Maps fence text to the command code through its index in RJRCEDIT_RESFENCE_STRING. Don't-care
   * or any other text gives -1, equal to RJRCEDIT_RESFENCE_NOTSET, which makes setResult keep each
   * entry's old fence bits.
   */
  int convertFenceToResumeCmd(String strFence) {
    int ret = -1;

    for (int i = 0; i < RJRCEDIT_RESFENCE_STRING.length; i++) {
      if (strFence.compareTo(RJRCEDIT_RESFENCE_STRING[i]) == 0) {
        ret = convertFenceToResumeCmd0(i);
        break;
      }
    }

    return ret;
  }

  /**
   * One-to-one mapping of 0, 1 and 2; anything else gives -1.
   */
  int convertFenceToResumeCmd0(int iFence) {
    int ret;

    switch (iFence) {
      case RJRCEDIT_RESFENCE_NEVER:
        ret = RJRCCMD_RESFENCE_NEVER;
        break;
      case RJRCEDIT_RESFENCE_DATA:
        ret = RJRCCMD_RESFENCE_DATA;
        break;
      case RJRCEDIT_RESFENCE_STATUS:
        ret = RJRCCMD_RESFENCE_STATUS;
        break;
      default:
        ret = -1;
        break;
    }

    return ret;
  }

  /**
   * Decodes the low three option bits: option 0x81 gives data (1), while 0x87 masks to 7 and gives
   * -1.
   */
  int convertFenceFromResumeCmd(int opt) {
    int iFence;

    switch (opt & RJRCCMD_RESFENCE_MASK) {
      case RJRCCMD_RESFENCE_NEVER:
        iFence = RJRCEDIT_RESFENCE_NEVER;
        break;
      case RJRCCMD_RESFENCE_DATA:
        iFence = RJRCEDIT_RESFENCE_DATA;
        break;
      case RJRCCMD_RESFENCE_STATUS:
        iFence = RJRCEDIT_RESFENCE_STATUS;
        break;
      default:
        iFence = -1;
        break;
    }

    return iFence;
  }

  /**
   * Don't-care gives -1. Otherwise the text is parsed with Integer.parseInt, which throws
   * NumberFormatException on non-numeric text; the combo offers only don't-care and 1 to 15.
   */
  int convertTracksToResumeCmd(String strTracks) {
    int ret = -1;

    if (strTracks.compareTo(RJRCEDIT_DONTCARE) != 0) {
      ret = convertTracksToResumeCmd0(Integer.parseInt(strTracks));
    }

    return ret;
  }

  /**
   * For example, 7 becomes 0x87, while 0 or 16 give -1.
   */
  int convertTracksToResumeCmd0(int iTracks) {
    int ret;

    if ((RJRCEDIT_RESTRACKS_MIN <= iTracks)
        && (iTracks <= RJRCEDIT_RESTRACKS_MAX)) {
      ret = 0x80 | iTracks;
    } else {
      ret = -1;
    }

    return ret;
  }

  /**
   * Reverses the encoding: 0x8f gives 15. 0x80 gives 0 and -1 gives -129; both are outside 1 to 15
   * and so become -1, not set.
   */
  int convertTracksFromResumeCmd(int t) {
    int iTracks;

    iTracks = t - 0x80;
    if ((RJRCEDIT_RESTRACKS_MIN <= iTracks)
        && (iTracks <= RJRCEDIT_RESTRACKS_MAX)) {
    } else {
      iTracks = -1;
    }

    return iTracks;
  }

  /**
   * Parses the priority text. A NumberFormatException goes up to setResult, which catches it as a
   * priority error.
   */
  public int convertPriorityToResumeCmd(String strPriority) {
    int ret = -1;

    if (strPriority.compareTo(RJRCEDIT_DONTCARE) != 0) {
      ret = convertPriorityToResumeCmd0(Integer.parseInt(strPriority));
    }

    return ret;
  }

  /**
   * Priority passes through unchanged when it is 1 to 256; 300, for example, gives -1, which
   * setResult reports with MSG_HORC_PAIR_PRIORITY.
   */
  int convertPriorityToResumeCmd0(int iPriority) {
    int ret;

    if ((RJRCEDIT_RESPRIORITY_MIN <= iPriority)
        && (iPriority <= RJRCEDIT_RESPRIORITY_MAX)) {
      ret = iPriority;
    } else {
      ret = -1;
    }

    return ret;
  }

  /**
   * Priority has no encoding, only the range check, so a stored 0 or -1 comes back as not set.
   */
  int convertPriorityFromResumeCmd(int p) {
    int iPriority;

    iPriority = p;
    if ((RJRCEDIT_RESPRIORITY_MIN <= iPriority)
        && (iPriority <= RJRCEDIT_RESPRIORITY_MAX)) {
    } else {
      iPriority = -1;
    }

    return iPriority;
  }

  /**
   * Maps error-level text to command bits through its index in RJRCEDIT_RESERRLVL_STRING;
   * don't-care gives -1.
   */
  int convertErrLvlToResumeCmd(String value) {
    int ret = -1;

    for (int i = 0; i < RJRCEDIT_RESERRLVL_STRING.length; i++) {
      if (value.compareTo(RJRCEDIT_RESERRLVL_STRING[i]) == 0) {
        ret = convertErrLvlToResumeCmd0(i);
        break;
      }
    }

    return ret;
  }

  /**
   * Group becomes 0 and LU becomes 8 (bit 3); other codes give -1.
   */
  int convertErrLvlToResumeCmd0(int iErrLvl) {
    int ret;

    switch (iErrLvl) {
      case RJRCEDIT_RESERRLVL_GRP:
        ret = RJRCCMD_RESERRLVL_GRP;
        break;
      case RJRCEDIT_RESERRLVL_LU:
        ret = RJRCCMD_RESERRLVL_LU;
        break;
      default:
        ret = -1;
        break;
    }

    return ret;
  }

  /**
   * Example: option 0x89 gives 0x89 & 0x18 = 8, which is LU (1).
   */
  int convertErrLvlFromResumeCmd(int opt) {
    int iErrLvl;

    switch (opt & RJRCCMD_RESERRLVL_MASK) {
      case RJRCCMD_RESERRLVL_GRP:
        iErrLvl = RJRCEDIT_RESERRLVL_GRP;
        break;
      case RJRCCMD_RESERRLVL_LU:
        iErrLvl = RJRCEDIT_RESERRLVL_LU;
        break;
      default:
        iErrLvl = -1;
        break;
    }

    return iErrLvl;
  }

  /**
   * Maps range text to command bits through its index in RJRCEDIT_RESRANGE_STRING; don't-care
   * gives -1.
   */
  int convertRangeToResumeCmd(String value) {
    int ret = -1;

    for (int i = 0; i < RJRCEDIT_RESRANGE_STRING.length; i++) {
      if (value.compareTo(RJRCEDIT_RESRANGE_STRING[i]) == 0) {
        ret = convertRangeToResumeCmd0(i);
        break;
      }
    }

    return ret;
  }

  /**
   * Group becomes 0 and LU becomes 32 (bit 5); other codes give -1.
   */
  int convertRangeToResumeCmd0(int iRange) {
    int ret;

    switch (iRange) {
      case RJRCEDIT_RESRANGE_GRP:
        ret = RJRCCMD_RESRANGE_GRP;
        break;
      case RJRCEDIT_RESRANGE_LU:
        ret = RJRCCMD_RESRANGE_LU;
        break;
      default:
        ret = -1;
        break;
    }

    return ret;
  }

  /**
   * Example: option 0xA0 gives 0xA0 & 0x60 = 0x20, which is LU (1); 0x60 masks to itself and gives
   * -1.
   */
  int convertRangeFromResumeCmd(int opt) {
    int iRange;

    switch (opt & RJRCCMD_RESRANGE_MASK) {
      case RJRCCMD_RESRANGE_GRP:
        iRange = RJRCEDIT_RESRANGE_GRP;
        break;
      case RJRCCMD_RESRANGE_LU:
        iRange = RJRCEDIT_RESRANGE_LU;
        break;
      default:
        iRange = -1;
        break;
    }

    return iRange;
  }

  /**
   * Fills Tmp from the pair summary alone, not from the command object. It turns the summary's
   * fence codes 0 to 2 and error-level codes 0 and 1 into edit codes, and anything else into -1.
   */
  void getDefault() {
    Tmp.MyCUNo = Result.CUNo;
    Tmp.MyLDEVNo = Result.Ref.getLDEV();
    Tmp.MyLU = Result.LU;

    Tmp.PSKind = RJHorcPairData
        .convertPSKindFromSummary(Result.Ref);
    Tmp.SyncMode = RJHorcPairData
        .convertSyncModeFromSummary(Result.Ref);
    Tmp.Tracks = RJHorcPairData.convertTracksFromSummary(super
        .getRmcpDataCtl(), Result.Ref);
    Tmp.Priority = RJHorcPairData.convertPriorityFromSummary(super
        .getRmcpDataCtl(), Result.Ref);

    switch (RJHorcPairData
        .convertFenceFromSummary(Result.Ref)) {
      case 0:
        Tmp.Fence = RJRCEDIT_RESFENCE_NEVER;
        break;
      case 1:
        Tmp.Fence = RJRCEDIT_RESFENCE_DATA;
        break;
      case 2:
        Tmp.Fence = RJRCEDIT_RESFENCE_STATUS;
        break;
      default:
        Tmp.Fence = -1;
        break;
    }

    // Fixed to LU: convertRangeFromResumeCmd(32) gives RJRCEDIT_RESRANGE_LU (1).
    Tmp.Range = convertRangeFromResumeCmd(RJRCCMD_RESRANGE_LU);
    switch (RJHorcPairData
        .convertErrLvlFromSummary(Result.Ref)) {
      case 0:
        Tmp.ErrLvl = RJRCEDIT_RESERRLVL_GRP;
        break;
      case 1:
        Tmp.ErrLvl = RJRCEDIT_RESERRLVL_LU;
        break;
      default:
        Tmp.ErrLvl = -1;
        break;
    }

    switch (Tmp.SyncMode) {
      default:
        break;
    }

    Tmp.CUFree = Result.Ref.getCUFree();
    Tmp.RCUID = Result.Ref.getPairRCUID();
    Tmp.ControllerID = Result.Ref.getPairControllerID();
    Tmp.SN = Result.Ref.getPairSN();
    Tmp.SSID = Result.Ref.getPairSSID();
    Tmp.LockID = Result.Ref.getLockID();
    // Freshly built commands start with change-HAM No.
    Tmp.ChangeHAM = RJRCEDIT_RESCHGHAM_NO;
  }

  /**
   * Builds a fresh RMCPResume1Pair for Result from its summary and stores it in Result.Obj. It
   * reads Result.LU and the summary's pair LU, so both must be present.
   */
  void setDefault() {
    getDefault();

    RMCPResume1Pair rsPair = new RMCPResume1Pair();
    Result.Obj = rsPair;

    rsPair.PLU = new RMCPHorcLU();
    rsPair.SLU = new RMCPHorcLU();

    rsPair.CUNo = Result.CUNo;
    rsPair.LDEVNo = Result.Ref.getLDEV();
    rsPair.PairLDEVNo = Result.Ref.getPairLDEV();
    rsPair.PLU.PortNo = Result.LU.PortNo;
    rsPair.PLU.GroupNo = Result.LU.GroupNo;
    rsPair.PLU.LUN = Result.LU.LUN;
    rsPair.SLU.PortNo = Result.Ref.getPairLU().getPortNo();
    rsPair.SLU.GroupNo = Result.Ref.getPairLU().getGroupNo();
    rsPair.SLU.LUN = Result.Ref.getPairLU().getLUN();
    rsPair.SN = Result.Ref.getPairSN();
    rsPair.SSID = Result.Ref.getPairSSID();
    rsPair.CUFree = Result.Ref.getCUFree();
    rsPair.RCUID = Result.Ref.getPairRCUID();
    rsPair.ControllerID = Result.Ref.getPairControllerID();
    // Tmp holds edit codes, so they are converted to command form: tracks 3 becomes 0x83, and an
    // out-of-range value stores -1.
    rsPair.Tracks = convertTracksToResumeCmd0(Tmp.Tracks);
    rsPair.Priority = convertPriorityToResumeCmd0(Tmp.Priority);

    // The option starts at 0x80 with range and error-level bits clear (group), then takes the
    // fence: data gives 0x81. A fence of -1 masks to 7, giving 0x87, which
    // convertFenceFromResumeCmd reads back as -1.
    int opt = RJRCCMD_DEFAULT_RESOPTION;
    opt |= (convertFenceToResumeCmd0(Tmp.Fence) & RJRCCMD_RESFENCE_MASK);

    switch (Tmp.SyncMode) {
      default:
        break;
    }

    rsPair.Option = opt;
    rsPair.LockID = Result.Ref.getLockID();
  }

  /**
   * Selects Tmp's change-HAM value, or don't-care when it is not set.
   */
  void setDefaultChgHAMComboBox() {
    if (Tmp.ChangeHAM != RJRCEDIT_RESCHGHAM_NOTSET) {
      jComboBox_ChgHAM
          .setSelectedItem(RJRCEDIT_RESCHGHAM_STRING[Tmp.ChangeHAM]);

    } else {
      jComboBox_ChgHAM.setSelectedItem(RJRCEDIT_DONTCARE);
    }
  }

  /**
   * Selects Tmp.LockID in the lock ID combo by its position in alQDID, which is also the item
   * order that makeQDIDList builds. A lock ID missing from a non-empty list, or a missing list, is
   * only logged and leaves the selection unchanged.
   */
  void setDefaultQDIDComboBox() {
    RMCPget1LockID strQDID;
    boolean flag;
    flag = false;

    if (Tmp.LockID != RJRCEDIT_RESQDID_NOTSET) {
      if (alQDID != null) {
        for (int i = 0; i < alQDID.size(); i++) {
          strQDID = (RMCPget1LockID) alQDID.get(i);

          if (Tmp.LockID == strQDID.iLockID) { //QDID is in the QDID list
            jComboBox_QDID.setSelectedIndex(i);
            flag = true;
            break;

          }
        }

        if ((flag == false) && (alQDID.size() != 0)) { //QDID is out of QDID list
          putLog(sTRCKey, "setDefQDIDCmb()", "Default QDID = "
              + Tmp.LockID, 0);

          System.out.println(sTRCKey
              + ", Default QDID Not Found (" + Tmp.LockID + ")");
        }

      } else { //No QDID list
        putLog(sTRCKey, "setDefQDIDCmb()", "Default QDID = "
            + Tmp.LockID, 0);

        System.out.println(sTRCKey + ", No QDID List (Default QDID = "
            + Tmp.LockID + ")");
      }

    } else { //QDID is not to be changed
      // A lock ID that is not set selects don't-care, an item that exists only when newflg is
      // false.
      jComboBox_QDID.setSelectedItem(RJRCEDIT_DONTCARE);
    }
  }

  /**
   * Loads Tmp from the current entry's command object and merges in the entries still to be
   * written. Result must be the entry at modify[currentIdx].
   */
  void getCurrent() {
    RMCPResume1Pair rsPair = (RMCPResume1Pair) Result.Obj;

    Tmp.MyCUNo = rsPair.CUNo;
    Tmp.MyLDEVNo = rsPair.LDEVNo;
    Tmp.MyLU = rsPair.PLU;

    Tmp.PSKind = RJHorcPairData
        .convertPSKindFromSummary(Result.Ref);
    Tmp.SyncMode = RJHorcPairData
        .convertSyncModeFromSummary(Result.Ref);
    Tmp.Tracks = convertTracksFromResumeCmd(rsPair.Tracks);
    Tmp.Priority = convertPriorityFromResumeCmd(rsPair.Priority);
    Tmp.Fence = convertFenceFromResumeCmd(rsPair.Option);

    Tmp.Range = convertRangeFromResumeCmd(rsPair.Option);
    Tmp.ErrLvl = convertErrLvlFromResumeCmd(rsPair.Option);
    Tmp.LockID = rsPair.LockID;

    //both change-HAM bits (0x180) set
    if ((Tmp.SyncMode == 1)
        && ((rsPair.Option & 0x180) >> 7 == 3)) {
      // Only sync mode 1 reads back as Yes. Option 0x181 gives (0x180 >> 7) = 3, while 0x80 gives
      // 1 and reads as No. Mode 5 entries, which always carry 0x180, still read No.
      Tmp.ChangeHAM = RJRCEDIT_RESCHGHAM_YES;

    } else {
      Tmp.ChangeHAM = RJRCEDIT_RESCHGHAM_NO;
    }

    RJHorcPairData.RJHorcPairToEdit result;
    RMCPResume1Pair rsPair2;
    RJDataRmcp1PairSummary pair;

    // Any field that differs from a later entry becomes not set, so makePanel shows don't-care;
    // for example, tracks 3 here and 5 in a later entry give -1.
    for (int i = (currentIdx + 1); i < modify.length; i++) {
      result = (RJHorcPairData.RJHorcPairToEdit) alResult
          .get(modify[i]);
      rsPair2 = (RMCPResume1Pair) result.Obj;
      pair = result.Ref;

      if (Tmp.Tracks != convertTracksFromResumeCmd(rsPair2.Tracks)) {
        Tmp.Tracks = RJRCEDIT_RESTRACKS_NOTSET;
      }

      if (Tmp.Priority != convertPriorityFromResumeCmd(rsPair2.Priority)) {
        Tmp.Priority = RJRCEDIT_RESPRIORITY_NOTSET;
      }

      if (Tmp.Fence != convertFenceFromResumeCmd(rsPair2.Option)) {
        Tmp.Fence = RJRCEDIT_RESFENCE_NOTSET;
      }

      if (Tmp.Range != convertRangeFromResumeCmd(rsPair2.Option)) {
        Tmp.Range = RJRCEDIT_RESRANGE_NOTSET;
      }

      if (Tmp.ErrLvl != convertErrLvlFromResumeCmd(rsPair2.Option)) {
        Tmp.ErrLvl = RJRCEDIT_RESERRLVL_NOTSET;
      }

      int mirrorChgHam = ((RJHorcPairData
          .convertSyncModeFromSummary(result.Ref) == 1)
          && (((rsPair2.Option & 0x180) >> 7) == 3)) ? RJRCEDIT_RESCHGHAM_YES
          : RJRCEDIT_RESCHGHAM_NO;

      if (Tmp.ChangeHAM != mirrorChgHam) {
        Tmp.ChangeHAM = RJRCEDIT_RESCHGHAM_NOTSET;
      }

      // A lock ID is shown only when every entry agrees on both change-HAM and lock ID.
      if ((Tmp.ChangeHAM == RJRCEDIT_RESCHGHAM_NOTSET)
          || (Tmp.LockID != rsPair2.LockID)) {
        Tmp.LockID = RJRCEDIT_RESQDID_NOTSET;
      }
    }

    // Remote identity fields come from the current entry only; setResult copies them again for
    // each entry from its summary.
    Tmp.CUFree = rsPair.CUFree;
    Tmp.RCUID = rsPair.RCUID;
    Tmp.ControllerID = rsPair.ControllerID;
    Tmp.SN = rsPair.SN;
    Tmp.SSID = rsPair.SSID;
  }

  /**
   * Refills every widget from Tmp and Result, then sets visibility and enablement for the sync
   * mode and HM. The flag stays set throughout, so the handlers fired by the filling do not change
   * selections.
   */
  void makePanel() {
    bProcMakePanelFlag = true;

    // Shows the primary LU with the entry's LDEV display name in brackets.
    jLabel_PLunNo.setText(RJHorcPairData.convertLUToString(super
        .getRmcpDataCtl(), Tmp.MyLU)
        + "(" + Result.ldevDispName + ")");

    // Tracks and fence list don't-care first; range and error level list it last.
    jComboBox_Tracks.removeAllItems();
    jComboBox_Tracks.addItem(RJRCEDIT_DONTCARE);

    for (int i = 0; i < RJRCEDIT_RESTRACKS_STRING.length; i++) {
      jComboBox_Tracks.addItem(RJRCEDIT_RESTRACKS_STRING[i]);
    }

    if (Tmp.Tracks != RJRCEDIT_RESTRACKS_NOTSET) {
      jComboBox_Tracks.setSelectedItem("" + Tmp.Tracks);
    } else {
      jComboBox_Tracks.setSelectedItem(RJRCEDIT_DONTCARE);
    }

    if (Tmp.Priority != RJRCEDIT_RESPRIORITY_NOTSET) {
      jTextField_Priority.setText("" + Tmp.Priority);
    } else {
      jTextField_Priority.setText(RJRCEDIT_DONTCARE);
    }

    // The fence combo is filled before the change-HAM combo, so the fence handler sets
    // bChangeHAMFlag before the change-HAM handler reads it when its item is selected below.
    jComboBox_Fence.removeAllItems();
    jComboBox_Fence.addItem(RJRCEDIT_DONTCARE);

    for (int i = 0; i < RJRCEDIT_RESFENCE_STRING.length; i++) {
      jComboBox_Fence.addItem(RJRCEDIT_RESFENCE_STRING[i]);
    }

    if (Tmp.Fence != RJRCEDIT_RESFENCE_NOTSET) {
      jComboBox_Fence
          .setSelectedItem(RJRCEDIT_RESFENCE_STRING[Tmp.Fence]);
    } else {
      jComboBox_Fence.setSelectedItem(RJRCEDIT_DONTCARE);
    }

    jComboBox_Range.removeAllItems();

    for (int i = 0; i < RJRCEDIT_RESRANGE_STRING.length; i++) {
      jComboBox_Range.addItem(RJRCEDIT_RESRANGE_STRING[i]);
    }

    jComboBox_Range.addItem(RJRCEDIT_DONTCARE);

    if (Tmp.Range != RJRCEDIT_RESRANGE_NOTSET) {
      jComboBox_Range.setSelectedItem(RJRCEDIT_RESRANGE_STRING[Tmp.Range]);
    } else {
      jComboBox_Range.setSelectedItem(RJRCEDIT_DONTCARE);
    }

    jComboBox_ErrLvl.removeAllItems();

    for (int i = 0; i < RJRCEDIT_RESERRLVL_STRING.length; i++) {
      jComboBox_ErrLvl.addItem(RJRCEDIT_RESERRLVL_STRING[i]);
    }

    jComboBox_ErrLvl.addItem(RJRCEDIT_DONTCARE);

    if (Tmp.ErrLvl != RJRCEDIT_RESERRLVL_NOTSET) {
      jComboBox_ErrLvl
          .setSelectedItem(RJRCEDIT_RESERRLVL_STRING[Tmp.ErrLvl]);
    } else {
      jComboBox_ErrLvl.setSelectedItem(RJRCEDIT_DONTCARE);
    }

    jComboBox_ChgHAM.removeAllItems();

    for (int i = 0; i < RJRCEDIT_RESCHGHAM_STRING.length; i++) {
      jComboBox_ChgHAM.addItem(RJRCEDIT_RESCHGHAM_STRING[i]);
    }

    // Don't-care for change-HAM is offered only when existing command objects are being edited.
    if (newflg != true) {
      jComboBox_ChgHAM.addItem(RJRCEDIT_DONTCARE);
    }

    if (Tmp.ChangeHAM != RJRCEDIT_RESCHGHAM_NOTSET) {
      jComboBox_ChgHAM
          .setSelectedItem(RJRCEDIT_RESCHGHAM_STRING[Tmp.ChangeHAM]);
    } else {
      jComboBox_ChgHAM.setSelectedItem(RJRCEDIT_DONTCARE);
    }

    // Lock IDs are rebuilt after change-HAM. The sync-mode and HM visibility run last so that they
    // override the enablement set while filling.
    makeQDIDList();
    presetPanelBySyncMode();

    if (data.isHM()) {
      presetPanelByHM();
    }
    bProcMakePanelFlag = false;
  }

  /**
   * Lists each lock ID with its serial and model name. convertLockIDToResCmd later parses the
   * first two characters of the chosen item back as hex, so the hex ID must stay at the start.
   */
  void makeQDIDList() {
    RMCPget1LockID strQDID;
    int num = -1;
    int idx = 0;

    jComboBox_QDID.removeAllItems();

    if (alQDID != null) {
      for (int i = 0; i < alQDID.size(); i++) {
        strQDID = (RMCPget1LockID) alQDID.get(i);
        jComboBox_QDID.addItem(RJComUty.itoh(strQDID.iLockID, 2)
            + "  :  "
            + strQDID.strSN
            + " "
            + pane.getRmcpDataCtl().getDKCModelName(
                strQDID.iCtrlerID, true));
        // The match is selected by index, which equals i because items are added in alQDID order
        // and don't-care is appended after them.
        if (Tmp.LockID == strQDID.iLockID) {
          num = Tmp.LockID;
          idx = i;
        }
      }
    }

    if (newflg != true) {
      jComboBox_QDID.addItem(RJRCEDIT_DONTCARE);
    }

    // With no match on a fresh edit, no item is selected explicitly.
    if (num != -1) {
      jComboBox_QDID.setSelectedIndex(idx);
    } else {
      if (newflg != true) {
        jComboBox_QDID.setSelectedItem(RJRCEDIT_DONTCARE);
      }
    }
  }

  /**
   * Returns 1 when every entry from currentIdx on was written, 0 after a partial write, and -1 on
   * invalid input with setErrcd set. Priority, sync mode and lock ID are checked before any entry
   * is written.
   */
  int setResult() {
    int ret = 1;
    int opt;
    int tracks;
    String strFence;
    int fence;
    String strRange;
    int range = 0;
    String strErrLvl;
    int errLvl = 0;
    String strQDID;
    String strChgHAM;
    int chgHAM = 0;
    int lockID;

    tracks = RJRCEDIT_RESTRACKS_NOTSET;
    fence = RJRCEDIT_RESFENCE_NOTSET;
    lockID = 0;

    RMCPResume1Pair rsPair = null;

    String strTracks = (String) jComboBox_Tracks.getSelectedItem();
    strFence = (String) jComboBox_Fence.getSelectedItem();
    strRange = (String) jComboBox_Range.getSelectedItem();
    strErrLvl = (String) jComboBox_ErrLvl.getSelectedItem();
    strQDID = (String) jComboBox_QDID.getSelectedItem();
    strChgHAM = (String) jComboBox_ChgHAM.getSelectedItem();

    // A don't-care tracks or fence converts to -1, not set, which keeps each entry's own value.
    tracks = convertTracksToResumeCmd(strTracks);
    fence = convertFenceToResumeCmd(strFence);

    int iPriority;
    String strPriority;
    strPriority = jTextField_Priority.getText();
    iPriority = RJRCEDIT_RESPRIORITY_NOTSET;

    // Non-numeric or out-of-range priority resets the field to don't-care and fails with
    // MSG_HORC_PAIR_PRIORITY.
    if (strPriority.compareTo(RJRCEDIT_DONTCARE) != 0) {
      try {
        iPriority = convertPriorityToResumeCmd(strPriority);
        if (iPriority < 0) {
          jTextField_Priority.setText(RJRCEDIT_DONTCARE);
          setErrcd = MSG_HORC_PAIR_PRIORITY;
          return -1;
        }
      } catch (Exception ex) {
        jTextField_Priority.setText(RJRCEDIT_DONTCARE);
        setErrcd = MSG_HORC_PAIR_PRIORITY;
        return -1;
      }
    }

    // Stores the fence text under the current entry's sync mode and reads the lock ID for modes 1
    // and 5; any other mode fails as an internal error.
    switch (Tmp.SyncMode) {
      case 0:
        Simplex_Fence = strFence;
        break;

      case 1:
      case 5:
        // -1 when nothing or don't-care is selected, or when the parsed hex exceeds 127.
        lockID = convertLockIDToResCmd(strQDID);
        Sync_Fence = strFence;
        break;

      default:
        setErrcd = MSG_HORC_PAIR_INTERNAL;
        System.out.println(sTRCKey
            + ", Resync unknown sync type. sync=" + Tmp.SyncMode);
        return -1;
    }

    // Text that is neither Yes nor No (don't-care) means each entry keeps its own change-HAM bits.
    if (strChgHAM.equals(RJHorcGuide.ChangeHAM_Yes.getGuidance())) {
      chgHAM = RJRCEDIT_RESCHGHAM_YES;

    } else {
      if (strChgHAM.equals(RJHorcGuide.ChangeHAM_No.getGuidance())) {
        chgHAM = RJRCEDIT_RESCHGHAM_NO;

      } else {
        chgHAM = RJRCEDIT_RESCHGHAM_NOTSET;
      }
    }

    // Switching to Yes when Tmp does not already show Yes needs a lock ID. If Tmp shows Yes, the
    // entries' existing lock IDs are kept.
    if ((chgHAM == RJRCEDIT_RESCHGHAM_YES)
        && (Tmp.ChangeHAM != RJRCEDIT_RESCHGHAM_YES)
        && (lockID == RJRCEDIT_RESQDID_NOTSET)) {
      setErrcd = MSG_HORC_PAIR_QDID;
      return -1;
    }

    // Writes the same settings into each remaining entry; Result moves to each entry in turn.
    for (int i = this.currentIdx; i < modify.length; i++) {
      Result = (RJHorcPairData.RJHorcPairToEdit) alResult
          .get(modify[i]);

      // Mode 5 entries always get both change-HAM bits; all others start with 0x80.
      opt = 0;

      if (RJHorcPairData
          .convertSyncModeFromSummary(Result.Ref) == 5) {
        opt |= 0x180; //change-HAM bits
      } else {
        opt |= RJRCCMD_DEFAULT_RESOPTION;
      }

      boolean iSetErr = false;
      rsPair = (RMCPResume1Pair) Result.Obj;

      switch (RJHorcPairData
          .convertSyncModeFromSummary(Result.Ref)) {
        // For modes 0, 1 and 5, range and error level are always set to group, whatever their
        // combos show.
        case 0:
          if (Simplex_Fence != null) {
            fence = convertFenceToResumeCmd(Simplex_Fence);
            range = RJRCCMD_RESRANGE_GRP;
            errLvl = RJRCCMD_RESERRLVL_GRP;
          } else {
            iSetErr = true;
            setErrcd = MSG_HORC_PAIR_FENCE;
          }
          break;

        case 1:
        case 5:
          if (Sync_Fence != null) {
            fence = convertFenceToResumeCmd(Sync_Fence);
            range = RJRCCMD_RESRANGE_GRP;
            errLvl = RJRCCMD_RESERRLVL_GRP;
          } else {
            iSetErr = true;
            setErrcd = MSG_HORC_PAIR_FENCE;
          }
          break;

        default:
          break;
      }

      // A missing fence text on the first entry is an error. On a later entry, the earlier entries
      // stay written and currentIdx is set one before it; the Set handler then advances to this
      // entry.
      if (iSetErr == true) {
        if (i == this.currentIdx) {
          return -1;
        } else {
          this.currentIdx = i - 1;
          return 0;
        }
      }

      // Example for mode 1 with data fence and change-HAM Yes: 0x80 | 1 | 0 | 0 | 0x180 = 0x181.
      if (fence != RJRCEDIT_RESFENCE_NOTSET) {
        opt |= fence;
      } else {
        opt |= rsPair.Option
            & RJRCCMD_RESFENCE_MASK;
      }

      if (range != RJRCEDIT_RESRANGE_NOTSET) {
        opt |= range;
      } else {
        opt |= rsPair.Option
            & RJRCCMD_RESRANGE_MASK;
      }

      if (errLvl != RJRCEDIT_RESERRLVL_NOTSET) {
        opt |= errLvl;
      } else {
        opt |= rsPair.Option
            & RJRCCMD_RESERRLVL_MASK;
      }

      // No adds nothing, so only 0x80 remains unless the entry is in mode 5.
      if (chgHAM == RJRCEDIT_RESCHGHAM_YES) {
        opt |= 0x180;
      } else if (chgHAM == RJRCEDIT_RESCHGHAM_NOTSET) {
        opt |= rsPair.Option & 0x180;
      }

      // Identity fields are copied again from the summary on every write; PLU and SLU must already
      // exist, as setDefault creates them.
      rsPair.LDKC = Result.Ref.getLDKC();
      rsPair.PairLDKC = Result.Ref.getPairLDKC();
      rsPair.CUNo = Result.CUNo;
      rsPair.LDEVNo = Result.Ref.getLDEV();
      rsPair.PairLDEVNo = Result.Ref.getPairLDEV();
      rsPair.PLU.PortNo = Result.LU.PortNo;
      rsPair.PLU.GroupNo = Result.LU.GroupNo;
      rsPair.PLU.LUN = Result.LU.LUN;
      rsPair.SLU.PortNo = Result.Ref.getPairLU().getPortNo();
      rsPair.SLU.GroupNo = Result.Ref.getPairLU().getGroupNo();
      rsPair.SLU.LUN = Result.Ref.getPairLU().getLUN();
      rsPair.SN = Result.Ref.getPairSN();
      rsPair.SSID = Result.Ref.getPairSSID();
      rsPair.ControllerID = Result.Ref.getPairControllerID();
      rsPair.RCUID = Result.Ref.getPairRCUID();
      rsPair.CUFree = Result.Ref.getCUFree();
      // Not-set tracks and priority leave each entry's own stored values in place.
      if (tracks != RJRCEDIT_RESTRACKS_NOTSET) {
        rsPair.Tracks = tracks;
      }

      if (iPriority != RJRCEDIT_RESPRIORITY_NOTSET) {
        rsPair.Priority = iPriority;
      }

      rsPair.Option = opt;

      // Yes with a chosen lock ID stores it, No restores the summary's lock ID, and don't-care
      // leaves the stored value.
      if (chgHAM == RJRCEDIT_RESCHGHAM_YES) {
        if (lockID != RJRCEDIT_RESQDID_NOTSET) {
          rsPair.LockID = lockID;
        }

      } else if (chgHAM == RJRCEDIT_RESCHGHAM_NO) {
        rsPair.LockID = Result.Ref.getLockID();
      }
    }

    return ret;
  }

  /**
   * Shows only the rows that apply to the current entry's sync mode; the unplaced TS widgets are
   * always hidden.
   */
  void presetPanelBySyncMode() {

    jLabel_TS.setVisible(false);

    jPanel_lblTS.setVisible(false);

    jComboBox_TS.setVisible(false);

    jPanel_cmbTS.setVisible(false);

    switch (Tmp.SyncMode) {
      // Mode 0 hides the asynchronous rows and the change-HAM and lock ID rows, leaving fence,
      // tracks and priority.
      case 0:
        jComboBox_Fence.setEnabled(true);
        jLabel_ASYNC.setVisible(false);
        jLabel_RANGE.setVisible(false);
        jComboBox_Range.setVisible(false);
        jLabel_ERRORLVL.setVisible(false);
        jComboBox_ErrLvl.setVisible(false);
        jPanel_lblASYNC.setVisible(false);
        jPanel_lblRANGE.setVisible(false);
        jPanel_cmbRange.setVisible(false);
        jPanel_lblERRORLVL.setVisible(false);
        jPanel_cmbErrLvl.setVisible(false);
        jPanel_lblCHGHAM.setVisible(false);
        jPanel_cmbChgHAM.setVisible(false);
        jPanel_lblQDID.setVisible(false);
        jPanel_cmbQDID.setVisible(false);
        break;

      // Fence can be changed only in mode 1. Priority is enabled for both modes, and the
      // change-HAM and lock ID rows stay visible in the space of the hidden range and error-level
      // rows.
      case 5:
      case 1:

        if (Tmp.SyncMode == 1) {
          jComboBox_Fence.setEnabled(true);
        } else {
          jComboBox_Fence.setEnabled(false);
        }

        jTextField_Priority.setEnabled(true);
        jLabel_ASYNC.setVisible(false);
        jLabel_RANGE.setVisible(false);
        jComboBox_Range.setVisible(false);
        jLabel_ERRORLVL.setVisible(false);
        jComboBox_ErrLvl.setVisible(false);
        jPanel_lblASYNC.setVisible(false);
        jPanel_lblRANGE.setVisible(false);
        jPanel_cmbRange.setVisible(false);
        jPanel_lblERRORLVL.setVisible(false);
        jPanel_cmbErrLvl.setVisible(false);
        break;

      // Other modes keep whatever visibility and enablement they had.
      default:
        break;
    }
  }

  /**
   * On HM the change-HAM and lock ID rows are always hidden, after presetPanelBySyncMode has run.
   */
  void presetPanelByHM() {
    jPanel_lblCHGHAM.setVisible(false);
    jPanel_cmbChgHAM.setVisible(false);
    jPanel_lblQDID.setVisible(false);
    jPanel_cmbQDID.setVisible(false);
  }

  /**
   * Reads the lock ID from the first two characters of the combo text as hex; null or don't-care
   * gives -1, not set.
   */
  private int convertLockIDToResCmd(String strVaryLockID) {
    int ret = -1;

    if (strVaryLockID == null) {
      return ret;
    }

    if (strVaryLockID.compareTo(RJRCEDIT_DONTCARE) != 0) {
      ret = convertLockIDToResCmd0(Integer.parseInt(strVaryLockID
          .substring(0, 2), 16));
    }

    return ret;
  }

  /**
   * Accepts 0 to 127: 0x7F gives 127, while 0x80 gives -1.
   */
  int convertLockIDToResCmd0(int iVaryLockID) {
    int ret;

    if ((RJRCEDIT_RESLOCKID_MIN <= iVaryLockID)
        && (iVaryLockID <= RJRCEDIT_RESLOCKID_MAX)) {
      ret = iVaryLockID;
    } else {
      ret = -1;
    }

    return ret;
  }
}
