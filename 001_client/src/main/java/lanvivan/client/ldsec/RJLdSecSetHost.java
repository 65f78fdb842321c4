/*
 * A Swing panel for editing the hosts of one host group at a time, which passes the result to
 * RJLdSecDataCtrl when OK is pressed. It keeps a working copy of all groups in alAllHstGrpInf and
 * the selected group's hosts in alHostInf. It also keeps three pending lists: hosts typed in
 * (alPreInput), existing hosts marked for registration (alPreAddHost), and one before/after pair
 * from a change (alChgHost). Add, Change, register, unregister and delete edit these lists and
 * then call initDisplay, which rebuilds the table and recomputes button and menu states. Switching
 * groups parks the pending lists in that group's alDataIn slot, merges them through isUpdate and
 * restores the incoming group's slot; OK merges once more and hands everything to DataCtrl before
 * closing.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComTextFieldEX;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJLdSecSetHost extends RJComPanel implements
    ListSelectionListener, RJLdSecMacro {

  /**
   * Working copy of every host group, one RJDataDSHostGrp per non-null source group. Each has its
   * own cloned list object, but the host entries inside are the same objects as in the source. All
   * edits in this panel act on it, and isUpdate turns it into defData.
   */
  ArrayList alAllHstGrpInf = new ArrayList();
  /**
   * Hosts reported as changed for the selected group. isUpdate fills it from DataCtrl.chkDelHost
   * plus the merged pending hosts, then copies it into the group's alDataIn slot.
   */
  ArrayList alChgData = new ArrayList();
  /**
   * One saved-state slot per host group, at the same index as in the array passed to
   * initAllHostGrpInf; a null slot means no group there. Lists are stored here by reference on a
   * group switch, so a slot and the live fields can share the same list objects.
   */
  ArrayListInHost[] alDataIn = new ArrayListInHost[64];
  /**
   * Result of the last isUpdate: the working groups in order, with the selected group's pending
   * hosts merged in. Unused slots stay null, and OK hands only the non-null entries to DataCtrl.
   */
  RJDataDSHostGrp[] defData = new RJDataDSHostGrp[64];
  RJLdSecDataCtrl DataCtrl;
  /**
   * Name of the group whose hosts are shown. Many methods call equals on it, so it must be
   * non-null once jbInit has picked a group.
   */
  String szSelGrp;
  /**
   * Hosts registered in the selected group, filled by getHstInf. getHstInf appends rather than
   * replacing, so callers hand it an empty list first.
   */
  ArrayList alHostInf = new ArrayList();
  /**
   * Hosts already known elsewhere that the user marked with the register menu item for the
   * selected group, not yet merged into the working copy.
   */
  ArrayList alPreAddHost = new ArrayList();
  /**
   * New hosts entered through Add or Change for the selected group, not yet merged. initDisplay
   * lists them with icon 177, which is what lets them be changed or deleted.
   */
  ArrayList alPreInput = new ArrayList();
  /**
   * Before/after pair from the Change button. m_ChgBtn_actionPerformed keeps at most one pair, and
   * isUpdate applies it to the other working groups.
   */
  ArrayList alChgHost = new ArrayList();
  RJComTblCRenderer m_HostRend = new RJComTblCRenderer();
  RJComEETableModel m_HostMdl = new RJComEETableModel();
  /**
   * Set when the user unregisters or deletes a host in the selected group. It keeps OK enabled and
   * the combo item flagged even when the pending lists are empty.
   */
  boolean bDelete = false;
  /**
   * Listener that initDisplay puts on the table header. It is removed before being added on each
   * refresh, so repeated refreshes leave exactly one copy attached.
   */
  MouseListener hostListener;
  JPanel TOne = new JPanel();
  JLabel TopTitle = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel m_CtrlPnl = new JPanel();
  JPanel m_TitlePnl = new JPanel();
  JPanel m_TablePnl = new JPanel();
  JPanel m_NewHostPnl = new JPanel();
  JScrollPane m_TblScrPane = new JScrollPane();
  JPanel m_HostGrpPnl = new JPanel();
  JPanel m_GrpNamePnl = new JPanel();
  JLabel m_HGTitleLbl = new JLabel();
  JComboBox m_HostGrpCmb = new JComboBox();
  JTable m_HostTbl = new JTable();
  JPanel m_TypeLblPnl = new JPanel();
  JPanel m_LparLblPnl = new JPanel();
  JPanel m_LparPnl = new JPanel();
  JPanel m_ExLblPnl = new JPanel();
  JPanel m_ExPnl = new JPanel();
  JPanel m_SeqPnl = new JPanel();
  JPanel m_SeqLblPnl = new JPanel();
  JPanel m_TypePnl = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  BorderLayout borderLayout7 = new BorderLayout();
  BorderLayout borderLayout8 = new BorderLayout();
  BorderLayout borderLayout9 = new BorderLayout();
  BorderLayout borderLayout11 = new BorderLayout();
  BorderLayout borderLayout12 = new BorderLayout();
  JLabel m_TypeLbl = new JLabel();
  JLabel m_SeqLbl = new JLabel();
  JLabel m_LparLbl = new JLabel();
  JLabel m_ExLbl = new JLabel();
  RJComTextFieldEX m_TypeEd;
  RJComTextFieldEX m_SeqEd;
  RJComTextField m_LparEd;
  JComboBox m_ExCmb = new JComboBox();
  JLabel m_Lbl = new JLabel();
  RJComTextFieldEX m_MdlEd;
  Border border1, border2;
  BorderLayout borderLayout13 = new BorderLayout();
  BorderLayout borderLayout14 = new BorderLayout();
  JPanel m_BtnPnl = new JPanel();
  JButton m_AddBtn = new JButton();
  JButton m_ChgBtn = new JButton();
  JButton m_OkBtn = new JButton();
  JButton m_CancelBtn = new JButton();
  JPopupMenu m_HostPop = new JPopupMenu();
  JMenu m_Regist = new JMenu();
  TitledBorder InputBorder;
  JCheckBoxMenuItem m_NotRegMenu = new JCheckBoxMenuItem();
  JCheckBoxMenuItem m_RegMenu = new JCheckBoxMenuItem();
  JMenuItem m_DelMenu = new JMenuItem();
  JPanel m_GrPnl = new JPanel();
  JPanel m_MainPnl = new JPanel();
  JPanel m_CenPnl = new JPanel();
  JPanel m_LdkcwPnl = new JPanel();
  JLabel m_LdkcLbl = new JLabel();

  /**
   * An Exception from jbInit is printed and not rethrown, so the caller gets a panel that may be
   * only partly built.
   */
  public RJLdSecSetHost() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Both fields are set before jbInit because jbInit reads DataCtrl for every label, colour and
   * data load, and uses szSelGrp to pick the group shown first. A null szSelGrp selects the first
   * combo item. Setup failures are printed, not rethrown.
   */
  public RJLdSecSetHost(RJLdSecDataCtrl DataCtrl, String szSelGrp) {
    super(DataCtrl.data);
    try {
      this.DataCtrl = DataCtrl;
      this.szSelGrp = szSelGrp;
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the components, then loads data in a fixed order: working copy of groups, group combo,
   * chosen group, its hosts, vendor combo, table and Add state. The vendor combo must be filled
   * before initDisplay, because clearEdit selects index 0 in it and JComboBox.setSelectedIndex
   * throws IllegalArgumentException on an empty combo. The group combo listener is attached last,
   * so the programmatic selection made here does not run the group switch handler.
   */
  void jbInit() throws Exception {

    //****** コンポーネントの属性設定 ******
    m_TypeEd = new RJComTextFieldEX(true, true);
    border2 = BorderFactory.createEmptyBorder();
    InputBorder = new TitledBorder(border1,
                                   DataCtrl.st.DSEC_DFHT_PNL_INPUT.getGuidance());
    InputBorder.setTitleFont(RJComFont.itemFont);
    m_HostGrpCmb.setFont(RJComFont.itemFont);
    // setMaxLen caps are 6 for type, 3 for model, 14 for serial and 4 for LPAR. chkInputParam
    // validates the content separately when Add or Change is pressed.
    m_TypeEd.setMaxLen(6);
    m_TypeEd.setFont(RJComFont.itemFont);
    m_MdlEd = new RJComTextFieldEX(true, true);
    m_MdlEd.setMaxLen(3);
    m_SeqEd = new RJComTextFieldEX(true, true);
    m_SeqEd.setMaxLen(14);
    m_LparEd = new RJComTextField((short) 4, true);
    m_LparEd.setMaxLen(4);
    border1 = BorderFactory.createEmptyBorder(2, 4, 2, 4);
// Panel
    TOne.setLayout(null);
    TOne.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
    TOne.setBounds(new Rectangle(4, 4, 12, 24));

    // Top Title of this Dialog
    TopTitle.setText(DataCtrl.st.DSEC_DFHT_LBL_TITLE.getGuidance());
    TopTitle.setFont(RJComFont.dlgTitleFont);
    TopTitle.setBounds(new Rectangle(24, 4, 300, 24));
    TopTitle.setOpaque(true);
    TopTitle.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
    TopTitle.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());

    // Preferred size of the whole panel; the absolute bounds set on the inner panels below are
    // laid out to fit inside it.
    this.setPreferredSize(new Dimension(618, 530));
    this.setLayout(borderLayout1);
    this.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
    m_TitlePnl.setOpaque(false);
    m_TitlePnl.setPreferredSize(new Dimension(518, 28));
    // m_TitlePnl, m_CtrlPnl, m_TablePnl and m_NewHostPnl have no layout manager. Each child added
    // to them therefore needs the setBounds call it gets here; without bounds a child has zero
    // size and does not appear.
    m_TitlePnl.setLayout(null);
    m_CtrlPnl.setLayout(null);
    m_TablePnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
    m_TablePnl.setPreferredSize(new Dimension(518, 230));
    m_TablePnl.setBounds(new Rectangle(10, 11, 595, 212));
    m_TablePnl.setLayout(null);
    m_HostGrpPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
    m_HostGrpPnl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
    m_HostGrpPnl.setBorder(border1);
    m_HostGrpPnl.setBounds(new Rectangle(15, 35, 155, 28));
    m_HostGrpPnl.setLayout(borderLayout13);
    m_GrpNamePnl.setBackground(DataCtrl.st.DSEC_CLR_BG_LBL.getColor());
    m_GrpNamePnl.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
    m_GrpNamePnl.setBorder(border1);
    m_GrpNamePnl.setBounds(new Rectangle(173, 36, 260, 28));
    m_GrpNamePnl.setLayout(borderLayout14);
    m_HGTitleLbl.setFont(RJComFont.labelFont);
    m_HGTitleLbl.setMaximumSize(new Dimension(226, 24));
    m_HGTitleLbl.setMinimumSize(new Dimension(226, 24));
    m_HGTitleLbl.setPreferredSize(new Dimension(226, 24));
    m_HGTitleLbl.setText(DataCtrl.st.DSEC_DFHT_LBL_HTGRP.getGuidance());
    m_HGTitleLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
    m_TblScrPane.setBounds(new Rectangle(4, 4, 587, 204));

    m_NewHostPnl.setLayout(null);
    m_ExPnl.setBackground(DataCtrl.st.DSEC_CLR_BG_LBL.getColor());
    m_ExPnl.setBorder(border1);
    m_ExPnl.setBounds(new Rectangle(245, 112, 256, 28));
    m_ExPnl.setLayout(borderLayout12);
    m_ExLblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
    m_ExLblPnl.setBorder(border1);
    m_ExLblPnl.setBounds(new Rectangle(9, 113, 232, 28));
    m_ExLblPnl.setLayout(borderLayout7);
    m_LparPnl.setBackground(DataCtrl.st.DSEC_CLR_BG_LBL.getColor());
    m_LparPnl.setBorder(border1);
    m_LparPnl.setBounds(new Rectangle(245, 81, 256, 28));
    m_LparPnl.setLayout(borderLayout11);
    m_LparLblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
    m_LparLblPnl.setBorder(border1);
    m_LparLblPnl.setBounds(new Rectangle(9, 83, 232, 28));
    m_LparLblPnl.setLayout(borderLayout6);
    m_SeqPnl.setBackground(DataCtrl.st.DSEC_CLR_BG_LBL.getColor());
    m_SeqPnl.setBorder(border1);
    m_SeqPnl.setBounds(new Rectangle(245, 51, 256, 28));
    m_SeqPnl.setLayout(borderLayout9);
    m_SeqLblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
    m_SeqLblPnl.setFont(RJComFont.itemFont);
    m_SeqLblPnl.setBorder(border1);
    m_SeqLblPnl.setBounds(new Rectangle(9, 51, 232, 28));
    m_SeqLblPnl.setLayout(borderLayout4);
    m_TypePnl.setBackground(DataCtrl.st.DSEC_CLR_BG_LBL.getColor());
    m_TypePnl.setBorder(border1);
    m_TypePnl.setBounds(new Rectangle(245, 21, 256, 28));
    m_TypePnl.setLayout(borderLayout8);
    m_TypeLblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
    m_TypeLblPnl.setBorder(border1);
    m_TypeLblPnl.setBounds(new Rectangle(9, 21, 232, 28));
    m_TypeLblPnl.setLayout(borderLayout3);
    m_TypeLbl.setFont(RJComFont.labelFont);
    m_TypeLbl.setMaximumSize(new Dimension(226, 24));
    m_TypeLbl.setMinimumSize(new Dimension(226, 24));
    m_TypeLbl.setPreferredSize(new Dimension(226, 24));
    m_TypeLbl.setText(DataCtrl.st.DSEC_DFHT_LBL_TYPE.getGuidance());
    m_TypeLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
    m_SeqLbl.setFont(RJComFont.labelFont);
    m_SeqLbl.setMaximumSize(new Dimension(226, 24));
    m_SeqLbl.setMinimumSize(new Dimension(226, 24));
    m_SeqLbl.setPreferredSize(new Dimension(226, 24));
    m_SeqLbl.setText(DataCtrl.st.DSEC_DFHT_LBL_SEQ.getGuidance());
    m_SeqLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
    m_LparLbl.setFont(RJComFont.labelFont);
    m_LparLbl.setMaximumSize(new Dimension(226, 24));
    m_LparLbl.setMinimumSize(new Dimension(226, 24));
    m_LparLbl.setPreferredSize(new Dimension(226, 24));
    m_LparLbl.setText(DataCtrl.st.DSEC_DFHT_LBL_LPAR.getGuidance());
    m_LparLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
    m_ExLbl.setFont(RJComFont.labelFont);
    m_ExLbl.setMaximumSize(new Dimension(226, 24));
    m_ExLbl.setMinimumSize(new Dimension(226, 24));
    m_ExLbl.setPreferredSize(new Dimension(226, 24));
    m_ExLbl.setText(DataCtrl.st.DSEC_DFHT_LBL_EX.getGuidance());
    m_ExLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
    m_TypeEd.setMaximumSize(new Dimension(164, 24));
    m_TypeEd.setMinimumSize(new Dimension(164, 24));
    m_TypeEd.setPreferredSize(new Dimension(164, 24));
    m_SeqEd.setPreferredSize(new Dimension(234, 24));
    m_SeqEd.setFont(RJComFont.itemFont);
    m_LparEd.setPreferredSize(new Dimension(234, 24));
    m_LparEd.setFont(RJComFont.itemFont);
    m_Lbl.setFont(RJComFont.labelFont);
    m_Lbl.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
    m_Lbl.setMaximumSize(new Dimension(12, 24));
    m_Lbl.setMinimumSize(new Dimension(12, 24));
    m_Lbl.setPreferredSize(new Dimension(12, 24));
    m_Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    m_Lbl.setHorizontalTextPosition(SwingConstants.CENTER);
    m_Lbl.setIconTextGap(0);
    m_Lbl.setText(DataCtrl.st.DSEC_DFHT_LBL_SL.getGuidance());
    m_MdlEd.setMaximumSize(new Dimension(64, 24));
    m_MdlEd.setMinimumSize(new Dimension(64, 24));
    m_MdlEd.setPreferredSize(new Dimension(64, 24));
    m_MdlEd.setFont(RJComFont.itemFont);
    m_ExCmb.setPreferredSize(new Dimension(234, 24));
    m_ExCmb.setFont(RJComFont.itemFont);
    m_NewHostPnl.setBorder(InputBorder);
    m_NewHostPnl.setOpaque(false);
    m_NewHostPnl.setBounds(new Rectangle(5, 230, 602, 160));
    m_BtnPnl.setOpaque(false);
    m_BtnPnl.setBounds(new Rectangle(3, 379, 610, 77));
    m_AddBtn.setFont(RJComFont.buttonFont);
    m_AddBtn.setMaximumSize(new Dimension(90, 24));
    m_AddBtn.setMinimumSize(new Dimension(90, 24));
    m_AddBtn.setPreferredSize(new Dimension(90, 24));
    m_AddBtn.setText(DataCtrl.st.DSEC_DFHT_BTN_ADD.getGuidance());
    m_AddBtn.setToolTipText(DataCtrl.st.DSEC_DFHT_BTN_ADD.getGuidance());
    m_AddBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
    m_AddBtn.setBounds(new Rectangle(504, 22, 90, 24));
    m_AddBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
    // Each button and menu item only forwards its event to a handler method further down, which
    // holds all the logic.
    m_AddBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        m_AddBtn_actionPerformed(e);
      }
    });
    m_ChgBtn.setFont(RJComFont.buttonFont);
    m_ChgBtn.setMaximumSize(new Dimension(90, 24));
    m_ChgBtn.setMinimumSize(new Dimension(90, 24));
    m_ChgBtn.setPreferredSize(new Dimension(90, 24));
    m_ChgBtn.setText(DataCtrl.st.DSEC_DFHT_BTN_CHG.getGuidance());
    m_ChgBtn.setToolTipText(DataCtrl.st.DSEC_DFHT_BTN_CHG.getGuidance());
    m_ChgBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
    m_ChgBtn.setBounds(new Rectangle(504, 54, 90, 24));
    m_ChgBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
    m_ChgBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        m_ChgBtn_actionPerformed(e);
      }
    });
    m_OkBtn.setFont(RJComFont.buttonFont);
    m_OkBtn.setMaximumSize(new Dimension(90, 24));
    m_OkBtn.setMinimumSize(new Dimension(90, 24));
    m_OkBtn.setPreferredSize(new Dimension(90, 24));
    m_OkBtn.setMargin(new Insets(2, 4, 2, 4));
    m_OkBtn.setText(DataCtrl.st.DSEC_DFHT_BTN_OK.getGuidance());
    m_OkBtn.setToolTipText(DataCtrl.st.DSEC_DFHT_BTN_OK.getGuidance());
    m_OkBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
    m_OkBtn.setBounds(new Rectangle(418, 393, 90, 24));
    m_OkBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
    m_OkBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        m_OkBtn_actionPerformed(e);
      }
    });
    m_CancelBtn.setFont(RJComFont.buttonFont);
    m_CancelBtn.setMaximumSize(new Dimension(90, 24));
    m_CancelBtn.setMinimumSize(new Dimension(90, 24));
    m_CancelBtn.setMargin(new Insets(2, 4, 2, 4));
    m_CancelBtn.setPreferredSize(new Dimension(90, 24));
    m_CancelBtn.setText(DataCtrl.st.DSEC_DFHT_BTN_CANCEL.getGuidance());
    m_CancelBtn.setToolTipText(DataCtrl.st.DSEC_DFHT_BTN_CANCEL.getGuidance());
    m_CancelBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
    m_CancelBtn.setBounds(new Rectangle(514, 393, 90, 24));
    m_CancelBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
    m_CancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        m_CancelBtn_actionPerformed(e);
      }
    });

    m_Regist.setFont(RJComFont.menuFont);
    m_Regist.setText(DataCtrl.st.DSEC_DFHT_MENU_REG.getGuidance());
    m_NotRegMenu.setFont(RJComFont.menuFont);
    m_NotRegMenu.setText(DataCtrl.st.DSEC_DFHT_MENU_NREGHG.getGuidance());
    m_NotRegMenu.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        m_NotRegMenu_actionPerformed(e);
      }
    });
    m_RegMenu.setFont(RJComFont.menuFont);
    m_RegMenu.setText(DataCtrl.st.DSEC_DFHT_MENU_REGHG.getGuidance());
    m_RegMenu.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        m_RegMenu_actionPerformed(e);
      }
    });
    m_DelMenu.setFont(RJComFont.menuFont);
    m_DelMenu.setText(DataCtrl.st.DSEC_DFHT_MENU_DEL.getGuidance());
    m_DelMenu.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        m_DelMenu_actionPerformed(e);
      }
    });

    m_HostTbl.addMouseListener(new RJLdSecSetHostClosure8(this));

    m_CtrlPnl.setOpaque(false);
    // Shows the name DataCtrl returns for its m_iLdkc value, in the strip above the group row.
    m_LdkcLbl.setText(DataCtrl.getLdkcName(DataCtrl.m_iLdkc));
    m_LdkcLbl.setFont(RJComFont.labelFont);
    m_LdkcLbl.setBounds(new Rectangle(0, 0, 50, 20));

    m_LdkcwPnl.setMinimumSize(new Dimension(25, 25));
    m_LdkcwPnl.setPreferredSize(new Dimension(25, 25));
    m_LdkcwPnl.setOpaque(false);
    m_LdkcwPnl.setLayout(new BorderLayout());
    m_LdkcwPnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

    m_CenPnl.setPreferredSize(new Dimension(500, 400));
    m_CenPnl.setOpaque(false);
    m_CenPnl.setLayout(new BorderLayout());

    m_MainPnl.setPreferredSize(new Dimension(500, 400));
    m_MainPnl.setOpaque(false);
    m_MainPnl.setLayout(new BorderLayout());

    m_GrPnl.setOpaque(false);
    m_GrPnl.setPreferredSize(new Dimension(518, 32));
    m_GrPnl.setLayout(new BorderLayout(4, 0));
    m_GrPnl.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));

    // Nesting: m_MainPnl holds the m_LdkcLbl strip on top and m_CenPnl below. m_CenPnl holds the
    // group row (title and combo) on top and the absolutely placed m_CtrlPnl in the centre.
    m_LdkcwPnl.add(m_LdkcLbl, BorderLayout.CENTER);
    m_GrPnl.add(m_HostGrpPnl, BorderLayout.WEST);
    m_GrPnl.add(m_GrpNamePnl, BorderLayout.CENTER);

    m_CenPnl.add(m_GrPnl, BorderLayout.NORTH);
    m_CenPnl.add(m_CtrlPnl, BorderLayout.CENTER);

    m_MainPnl.add(m_LdkcwPnl, BorderLayout.NORTH);
    m_MainPnl.add(m_CenPnl, BorderLayout.CENTER);

    add(m_TitlePnl, BorderLayout.NORTH);
    add(m_MainPnl, BorderLayout.CENTER);

    m_TitlePnl.add(TOne, null);
    m_TitlePnl.add(TopTitle, null);

    m_HostGrpPnl.add(m_HGTitleLbl, BorderLayout.CENTER);
    m_GrpNamePnl.add(m_HostGrpCmb, BorderLayout.CENTER);
    m_CtrlPnl.add(m_TablePnl, null);
    m_TablePnl.add(m_TblScrPane, null);
    m_TblScrPane.getViewport().add(m_HostTbl, null);
    // The type editor, separator label and model editor share one row. This matches column 1 of
    // the table, which joins type, the same separator text and model.
    m_TypePnl.add(m_TypeEd, BorderLayout.WEST);
    m_TypePnl.add(m_Lbl, BorderLayout.CENTER);
    m_TypePnl.add(m_MdlEd, BorderLayout.EAST);
    m_NewHostPnl.add(m_AddBtn, null);
    m_NewHostPnl.add(m_ChgBtn, null);
    m_NewHostPnl.add(m_ExLblPnl, null);
    m_ExLblPnl.add(m_ExLbl, BorderLayout.CENTER);
    m_NewHostPnl.add(m_LparLblPnl, null);
    m_LparLblPnl.add(m_LparLbl, BorderLayout.CENTER);
    m_NewHostPnl.add(m_SeqLblPnl, null);
    m_SeqLblPnl.add(m_SeqLbl, BorderLayout.CENTER);
    m_NewHostPnl.add(m_TypeLblPnl, null);
    m_TypeLblPnl.add(m_TypeLbl, BorderLayout.CENTER);
    m_NewHostPnl.add(m_SeqPnl, null);
    m_SeqPnl.add(m_SeqEd, BorderLayout.CENTER);
    m_NewHostPnl.add(m_LparPnl, null);
    m_LparPnl.add(m_LparEd, BorderLayout.CENTER);
    m_NewHostPnl.add(m_ExPnl, null);
    m_ExPnl.add(m_ExCmb, BorderLayout.CENTER);
    m_NewHostPnl.add(m_TypePnl, null);
    m_CtrlPnl.add(m_CancelBtn, null);
    m_CtrlPnl.add(m_BtnPnl, null);
    m_CtrlPnl.add(m_OkBtn, null);
    m_CtrlPnl.add(m_NewHostPnl, null);
    add(m_TitlePnl, BorderLayout.NORTH);

    // The popup holds the register submenu, with its register and unregister check items, and the
    // delete item. setEnableItem sets both the enabled and the checked states of these items.
    m_HostPop.add(m_Regist);
    m_HostPop.add(m_DelMenu);
    m_Regist.add(m_RegMenu);
    m_Regist.add(m_NotRegMenu);

    // Every selection change calls valueChanged, which copies a single selected host into the edit
    // fields.
    m_HostTbl.getSelectionModel().addListSelectionListener(this);

    hostListener = new RJLdSecSetHostClosure9(this);

    initAllHostGrpInf(DataCtrl.getHostGrpInf());
    initCmb();
    // When a group name was passed in, the combo item whose user object equals it is selected. If
    // none matches, the selection is left as it is and szSelGrp keeps the passed name.
    if (szSelGrp != null) {
      for (int i = 0; i < m_HostGrpCmb.getItemCount(); i++) {
        RJComCellDat buf = (RJComCellDat) m_HostGrpCmb.getItemAt(i);
        String str = (String) buf.getUserObject();
        if (str.equals(szSelGrp)) {
          m_HostGrpCmb.setSelectedIndex(i);
          break;
        }
      }
    }
    else {
      // Without a requested group, the first combo item is shown and its user object becomes
      // szSelGrp.
      m_HostGrpCmb.setSelectedIndex(0);
      szSelGrp = (String) ( (RJComCellDat) m_HostGrpCmb.getItemAt(0)).
          getUserObject();
    }
    getHstInf();
    makeVenderCombo();
    initDisplay();
    chkHostNum();

    m_HostGrpCmb.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        m_HostGrpCmb_actionPerformed(e);
      }
    });
  }

  // Initialize All Host Group Data
  public void initAllHostGrpInf(RJDataDSHostGrp[] HostGrp) {

    // Declare local Array List.
    Object Grp = null;
    // Initialize Array List.
    alAllHstGrpInf = new ArrayList();
    // Null source entries are skipped, so indexes in alAllHstGrpInf can differ from indexes in
    // HostGrp. Adding to or removing from a cloned list leaves the source list alone, but the host
    // objects themselves are shared.
    if (HostGrp != null) {
      for (int i = 0; i < HostGrp.length; i++) {
        RJDataDSHostGrp Each = new RJDataDSHostGrp();
        if (HostGrp[i] != null) {
          Each.szGrpName = HostGrp[i].szGrpName;
          Each.m_RJDataDSHostInf = (ArrayList) HostGrp[i].m_RJDataDSHostInf.
              clone();
          alAllHstGrpInf.add(Each);
        }
      }
    }

    // Slots are created at the source index, so this needs HostGrp.length of at most 64. Creating
    // slots here, and not in EditAllHostGrpInf, is what lets saved per-group state survive later
    // rebuilds of the working copy.
    for (int i = 0; HostGrp != null && i < HostGrp.length; i++) {
      if (HostGrp[i] != null) {
        alDataIn[i] = new ArrayListInHost();
        alDataIn[i].szHostGrp = HostGrp[i].szGrpName;
      }
    }
  }

  /**
   * Rebuilds the working copy the same way initAllHostGrpInf does but leaves alDataIn untouched,
   * so per-group saved state survives. The group switch handler calls it with defData right after
   * isUpdate.
   */
  public void EditAllHostGrpInf(RJDataDSHostGrp[] HostGrp) {

    // Declare local Array List.
    Object Grp = null;
    // Initialize Array List.
    alAllHstGrpInf = new ArrayList();
    if (HostGrp != null) {
      for (int i = 0; i < HostGrp.length; i++) {
        RJDataDSHostGrp Each = new RJDataDSHostGrp();
        if (HostGrp[i] != null) {
          Each.szGrpName = HostGrp[i].szGrpName;
          Each.m_RJDataDSHostInf = (ArrayList) HostGrp[i].m_RJDataDSHostInf.
              clone();
          alAllHstGrpInf.add(Each);
        }
      }
    }
  }

  /**
   * Fills the group combo from alAllHstGrpInf; a null or empty working copy ends in errEnd. Items
   * stop at the first group with a null name, and each starts with attribute 0. HostGrpColor and
   * the Add handler later change the attribute and colour of the selected item to flag pending
   * edits.
   */
  public void initCmb() {

    // チェック
    if (alAllHstGrpInf == null) {
      putLog("[DSEC]", "[SetHost]", "initHostGrpCmbList():Host Group is Invalid(null).",
             0);
      RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
      errEnd();
      return;
    }
    else if (alAllHstGrpInf.size() == 0) {
      putLog("[DSEC]", "[SetHost]","initHostGrpCmbList():Host Group has not.",0);
      errEnd();
      return;
    }

    // Set Host Group Information into Host Group Combo.
    for (int i = 0; i < alAllHstGrpInf.size(); i++) {

      
      // Get Host Group List
      RJDataDSHostGrp Grp = (RJDataDSHostGrp) alAllHstGrpInf.get(i);
      
      if( Grp.szGrpName == null )
    	  break;
      
      // Create new Combo Data
      RJLdSecCmbDat CmbDt = new RJLdSecCmbDat(Grp.szGrpName, 0, 0);
      CmbDt.setAttr(0);
      // Add Item.
      m_HostGrpCmb.addItem(CmbDt);

    }
    m_HostGrpCmb.setRenderer(new RJLdSecCmbRenderer());

    return;

  }

  // Extend to Vender Combo.
  public void makeVenderCombo() {

    // Set Initial Title.
    String[] InitTtl = new String[4];
    // Four vendor names in a fixed order. Index 0 is what clearEdit falls back to, and the Add and
    // Change handlers turn the selected name back into iExtend with getVenderID.
    InitTtl[0] = DataCtrl.st.DSEC_DTCL_COM_EXT_CNT.getGuidance();
    InitTtl[1] = DataCtrl.st.DSEC_DTCL_COM_EXT_HTC.getGuidance();
    InitTtl[2] = DataCtrl.st.DSEC_DTCL_COM_EXT_IBM.getGuidance();
    InitTtl[3] = DataCtrl.st.DSEC_DTCL_COM_EXT_FJL.getGuidance();

    // Set initial data into combo.
    for (int i = 0; i < 4; i++) {
      // Add Item.
      m_ExCmb.addItem(InitTtl[i]);
    }
  }

  /**
   * Rebuilds the host table from the working data. The table lists the hosts from
   * getAllHostInfNoInput, then the user-input hosts of all groups, then pending typed-in hosts not
   * yet among them. Column 1 carries an icon code, which setEnableItem and the handlers read to
   * decide what a row allows; columns 1 to 4 get bit 0x01 when cmpPresetInf holds for the host. It
   * ends by selecting row 0, recolouring the combo item, recomputing enabled states and sorting on
   * column 1.
   */
  public void initDisplay() {

    // Initialize local variables.
    RJRCCellDatExt[][] Tbl = new RJRCCellDatExt[0][0];
    int n = 0;
    String eachline = null;
    RJDataDSHostInf HostInf = null;
    ArrayList AllHostInf = null;
    ArrayList ChkHostInf = null;
    RJComEETableModel HostMdl = null;

    putLog("[DSEC]", "[SetHost]", "initDisplay:start.", 0);

    // Bad check
    if (szSelGrp == null) {
      RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
      putLog("[DSEC]", "[SetHost]", "initDisplay: invalid group name.",
             0);
      errEnd();
      return;
    }

    // Get All Host Information.
    AllHostInf = DataCtrl.getAllHostInfNoInput();
    if (AllHostInf == null) {
      RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
      putLog("[DSEC]", "[SetHost]", "initDisplay:All Host data failed.",
             0);
      errEnd();
      return;
    }

    // 事前入力ホストと一致するホストを選択グループから取り除く
    for (int j = 0; j < alHostInf.size(); j++) {
      RJDataDSHostInf hstinf = (RJDataDSHostInf) alHostInf.get(j);
      for (int k = 0; k < alPreInput.size(); k++) {
        RJDataDSHostInf each = (RJDataDSHostInf) alPreInput.get(k);

        if (DataCtrl.cmpHostInf(hstinf, each)) {
          for (int m = 0; m < alAllHstGrpInf.size(); m++) {
            RJDataDSHostGrp HostGrp = (RJDataDSHostGrp) alAllHstGrpInf.get(m);
            if (HostGrp.szGrpName.equals(szSelGrp)) {
              HostGrp.m_RJDataDSHostInf.remove(hstinf);
            }
          }
        }
      }
    }

    // User-input hosts are taken from the working copy after that removal. chkInputHost then drops
    // selected-group hosts that a pending entry matches, so they are not listed twice.
    ChkHostInf = DataCtrl.getUserInputHostInf(alAllHstGrpInf);
    if (ChkHostInf == null) {
      putLog("[DSEC]", "[SetHost]", "initDisplay:No user input host.",
             0);
      RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
      errEnd();
      return;
    }

    chkInputHost(ChkHostInf);

    // Initialize Non-Group ID string.
    Tbl = new RJRCCellDatExt[AllHostInf.size() + ChkHostInf.size()][5];

    // Set Non-Group ID string to Table Cell.
    for (int i = 0; i < AllHostInf.size(); i++) {

      int iColor = 0;
      Object objColor = null;

      // Get Host Inf from List.
      HostInf = (RJDataDSHostInf) AllHostInf.get(i);

      // No.
      Tbl[n][0] = new RJRCCellDatExt(Integer.toString(n + 1, 10),
                                     iColor, 16);
      // The host object rides on column 0; every handler reads it back from there to know which
      // host a selected row stands for.
      Tbl[n][0].setObject(HostInf);

      // Type.SL.Model
      eachline = HostInf.szType + DataCtrl.st.DSEC_DFHT_LBL_SL.getGuidance() +
          HostInf.szModel;
      Tbl[n][1] = new RJRCCellDatExt(eachline, iColor,
                                     0);

      // Serial
      Tbl[n][2] = new RJRCCellDatExt(HostInf.szSeqNum, iColor,
                                     16);

      // LPAR
      Tbl[n][3] = new RJRCCellDatExt(HostInf.szLPAR, iColor,
                                     16);

      // Vender
      Tbl[n][4] = new RJRCCellDatExt(RJLdSecComCtrl.getVenderName(
          HostInf.iExtend, DataCtrl),
                                     iColor, 16);
      // Column 4 keeps the numeric vendor id beside its display name.
      Tbl[n][4].setData(HostInf.iExtend);

      // 設定
      if (cmpPresetInf(HostInf)) {
        // Bit 0x01 on columns 1 to 4 marks hosts for which cmpPresetInf holds; otherwise the low
        // four bits are cleared. Example: attribute 0x10 becomes 0x10 | 0x01 = 0x11 when marked,
        // and 0x11 becomes 0x11 & ~0x0F = 0x10 when not.
        for (int m = 1; m < 5; m++) {
          int iSet = (Tbl[n][m].getAttr()) | 0x01;
          Tbl[n][m].setAttr(iSet);
        }
      }
      else {
        for (int m = 1; m < 5; m++) {
          int iSet = (Tbl[n][m].getAttr()) & ~0x0F;
          Tbl[n][m].setAttr(iSet);
        }
      }

      // Icon for the first list is 176 when cmpGroupHost finds the host in the selected group's
      // registered or pending lists. Otherwise it is 178 when DataCtrl reports the host registered
      // in another working group, and no icon is set when neither holds.
      if (!cmpGroupHost(HostInf)) {
        for (int k = 0; k < alDataIn.length; k++) {
          if (alDataIn[k] != null) {
            for (int j = 0; j < alPreAddHost.size(); j++) {
              RJDataDSHostInf addinf = (RJDataDSHostInf) alPreAddHost.get(j);
              if (DataCtrl.cmpHostInf(addinf, HostInf)) {
                Tbl[n][1].setIcon(178);
                break;
              }
            }
          }
        }

        if (DataCtrl.isRegistOtherHostGrp(alAllHstGrpInf, HostInf, szSelGrp)) {
          Tbl[n][1].setIcon(178);
        }
      }
      else {
        Tbl[n][1].setIcon(176);
      }

      n++;
    }

    // Second list: a user-input host gets icon 177 when cmpGroupHost places it in the selected
    // group and 179 otherwise. The attribute rule is the same as for the first list.
    for (int i = 0; i < ChkHostInf.size(); i++) {

      int iColor = 0;
      Object objColor = null;

      // Get Host Inf from List.
      HostInf = (RJDataDSHostInf) ChkHostInf.get(i);

      // No.
      Tbl[n][0] = new RJRCCellDatExt(Integer.toString(n + 1, 10),
                                     iColor, 16);
      Tbl[n][0].setObject(HostInf);

      // Type.SL.Model
      eachline = HostInf.szType + DataCtrl.st.DSEC_DFHT_LBL_SL.getGuidance() +
          HostInf.szModel;
      Tbl[n][1] = new RJRCCellDatExt(eachline, iColor,
                                     0);

      // Serial
      Tbl[n][2] = new RJRCCellDatExt(HostInf.szSeqNum, iColor,
                                     16);

      // LPAR
      Tbl[n][3] = new RJRCCellDatExt(HostInf.szLPAR, iColor,
                                     16);

      // Vender
      Tbl[n][4] = new RJRCCellDatExt(RJLdSecComCtrl.getVenderName(
          HostInf.iExtend, DataCtrl),
                                     iColor, 16);
      Tbl[n][4].setData(HostInf.iExtend);

      if (cmpGroupHost(HostInf)) {
        if (cmpPresetInf(HostInf)) {
          for (int m = 1; m < 5; m++) {
            int iSet = (Tbl[n][m].getAttr()) | 0x01;
            Tbl[n][m].setAttr(iSet);
          }
        }
        else {
          for (int m = 1; m < 5; m++) {
            int iSet = (Tbl[n][m].getAttr()) & ~0x0F;
            Tbl[n][m].setAttr(iSet);
          }
        }
        Tbl[n][1].setIcon(177);
      }
      else {
        if (cmpPresetInf(HostInf)) {
          for (int m = 1; m < 5; m++) {
            int iSet = (Tbl[n][m].getAttr()) | 0x01;
            Tbl[n][m].setAttr(iSet);
          }
        }
        else {
          for (int m = 1; m < 5; m++) {
            int iSet = (Tbl[n][m].getAttr()) & ~0x0F;
            Tbl[n][m].setAttr(iSet);
          }
        }
        Tbl[n][1].setIcon(179);
      }

      n++;
    }
    // Make Data into Table.
    String[] Title = DataCtrl.getDFHTHostTblColumn();
    RJLdSecComCtrl uiCtrl = DataCtrl.comCtrl;
    // Make Data into Table.
    uiCtrl.makeTable(m_HostTbl, Tbl, Title, m_HostMdl,
                          m_HostRend, DataCtrl);

    // makeTable installs a model on m_HostTbl; the extra rows below are added to the model the
    // table holds after that call.
    HostMdl = (RJComEETableModel) m_HostTbl.getModel();

    // Pending typed-in hosts that getUserInputHostInf did not return are appended with icon 177,
    // so a new host is listed and can be changed or deleted before it is merged. Their attribute
    // bit is set after addRow.
    for (int j = 0; j < alPreInput.size(); j++) {

      boolean bOverlap = false;
      RJDataDSHostInf alHInf = (RJDataDSHostInf) alPreInput.get(j);
      for (int k = 0; k < ChkHostInf.size(); k++) {
        RJDataDSHostInf chHInf = (RJDataDSHostInf) ChkHostInf.get(k);
        if (DataCtrl.cmpHostInf(alHInf, chHInf)) {
          bOverlap = true;
          break;
        }
      }

      if (bOverlap == false) {
        Object NonGroupID = null;
        RJRCCellDatExt[] rowData = new RJRCCellDatExt[5];

        // No.
        rowData[0] = new RJRCCellDatExt(Integer.toString(n + 1, 10),
                                        0,
                                        17);
        rowData[0].setObject(alHInf);
        eachline = alHInf.szType + DataCtrl.st.DSEC_DFHT_LBL_SL.getGuidance() +
            alHInf.szModel;
        rowData[1] = new RJRCCellDatExt(eachline, 0,
                                        1);
        rowData[1].setIcon(177);
        // Serial
        rowData[2] = new RJRCCellDatExt(alHInf.szSeqNum, 0,
                                        17);
        // LPAR
        rowData[3] = new RJRCCellDatExt(alHInf.szLPAR, 0,
                                        17);
        // Vender
        rowData[4] = new RJRCCellDatExt(RJLdSecComCtrl.getVenderName(
            alHInf.iExtend, DataCtrl),
                                        0,
                                        17);
        rowData[4].setData(alHInf.iExtend);
        HostMdl.addRow(rowData);

        for (int m = 1; m < 5; m++) {
          int iSet = (rowData[m].getAttr()) | 0x01;
          rowData[m].setAttr(iSet);
        }
        n++;
      }
    }

    if (alPreInput.size() == 0) {
      for (int i = 0; i < alDataIn.length; i++) {

        if (alDataIn[i] != null && alDataIn[i].alPreInput.size() != 0) {
          for (int j = 0; j < alPreInput.size(); j++) {
            Object NonGroupID = null;
            RJDataDSHostInf alHInf = (RJDataDSHostInf) alPreInput.get(j);
            RJRCCellDatExt[] rowData = new RJRCCellDatExt[5];

            // No.
            rowData[0] = new RJRCCellDatExt(Integer.toString(n + 1, 10),
                                            0,
                                            17);
            rowData[0].setObject(alHInf);

            // Type.SL.Model
            eachline = alHInf.szType +
                DataCtrl.st.DSEC_DFHT_LBL_SL.getGuidance() +
                alHInf.szModel;
            rowData[1] = new RJRCCellDatExt(eachline, 0,
                                            1);
            rowData[1].setIcon(179);

            // SeqNo
            rowData[2] = new RJRCCellDatExt(alHInf.szSeqNum,
                                            0,
                                            17);

            // LPAR
            rowData[3] = new RJRCCellDatExt(alHInf.szLPAR, 0,
                                            17);

            // Vender
            rowData[4] = new RJRCCellDatExt(RJLdSecComCtrl.getVenderName(
                alHInf.iExtend, DataCtrl),
                                            0,
                                            17);
            rowData[4].setData(alHInf.iExtend);
            HostMdl.addRow(rowData);

            n++;
          }
        }
      }
    }

    JTableHeader TH = m_HostTbl.getTableHeader();
    TH.removeMouseListener(hostListener);
    TH.addMouseListener(hostListener);
    DataCtrl.comCtrl.setHostTblColSize(m_HostTbl);
    // Selecting row 0 fires valueChanged, which fills the edit fields from that row's host; an
    // empty table clears the fields instead.
    if (m_HostTbl.getRowCount() != 0) {
      m_HostTbl.changeSelection(0, 0, false, false);
    }
    else {
      clearEdit();
    }
    // These steps run after all rows exist because each reads either the finished table or the
    // pending lists.
    HostGrpColor(szSelGrp);
    setEnableItem();
    DataCtrl.comCtrl.hostTbl_InitialSort(m_HostTbl, 1);
  }

  /**
   * Only the Add button follows the limit check here. The register item is enabled in both
   * branches and gets its real state from setEnableItem, which initDisplay and the popup handler
   * call.
   */
  public void chkHostNum() {
    if (isSetHost()) {
      m_AddBtn.setEnabled(true);
      m_RegMenu.setEnabled(true);
    }
    else {
      m_AddBtn.setEnabled(false);

      m_RegMenu.setEnabled(true);
    }
  }

  // Check Put Host Information.
  public void chkInputHost(ArrayList Host) {

    // Bad Check.
    if (Host == null) {
      putLog("[DSEC]", "[SetHost]", "chkInputHost:Invalid Param",
             0);
      return;
    }

    // Removes from Host every selected-group host that matches a pending typed-in entry, so a host
    // being replaced by user input is not shown twice. Host is the caller's list and is changed in
    // place.
    for (int i = Host.size() - 1; i > -1; i--) {
      RJDataDSHostInf Inf = (RJDataDSHostInf) Host.get(i);

      // Initialize Vender ArrayLsit
      ArrayList Vendor = new ArrayList();
      for (int j = 0; j < alHostInf.size(); j++) {
        RJDataDSHostInf hstinf = (RJDataDSHostInf) alHostInf.get(j);
        for (int k = 0; k < alPreInput.size(); k++) {
          RJDataDSHostInf each = (RJDataDSHostInf) alPreInput.get(k);

          if (DataCtrl.cmpHostInf(hstinf, each)) {
            Host.remove(hstinf);
          }
        }
      }

      if (Vendor == null) {
        putLog("[DSEC]", "[SetHost]", "chkInputHost:Invalid Data",
               0);
        continue;
      }

      switch (Vendor.size()) {
        case 1:
          // Initial Value.
          boolean bCheck = false;
          // Check this Vendor is Same Data.
          for (int j = 0; j < Vendor.size(); j++) {
            RJDataDSHostInf ChkHost = (RJDataDSHostInf) Vendor.get(j);
            if (DataCtrl.cmpHostInf(Inf, ChkHost)) {
              bCheck = true;
              break;
            }
          }
          // Remove this host.
          if ( (bCheck != true) && (Host.size() != 0)) {
            Host.remove(i);
            continue;
          }
        default:
      }
    }
  }

  /**
   * Checks each security group that uses the selected host group against its LDEV group through
   * chkSecGrpDuplicateLDEV. It returns the first non-zero code, or 0 when none fails or no
   * security group exists. The Add handler and chkRegData show a non-zero result as an error and
   * stop.
   */
  public int chkDuplicate() {
    ArrayList SecGrp = DataCtrl.getSecurityGrpFromHostGrp(szSelGrp);
    if ( (SecGrp != null) && (SecGrp.size() != 0)) {
      for (int i = 0; i < SecGrp.size(); i++) {
        RJDataDSSecurityGrp Sec = (RJDataDSSecurityGrp) SecGrp.get(i);
        RJDataDSHostGrp Hst = DataCtrl.getHostGrpInf(Sec.szHostGrp);
        RJDataDSLdevGrp Ldv = DataCtrl.getLdevGrpInf(Sec.szLdevGrp);
        int errorcode = DataCtrl.chkSecGrpDuplicateLDEV(Sec, Hst, Ldv);
        if (errorcode != 0) {
          return errorcode;
        }
      }
    }
    return 0;
  }

  // Check the registered host count limits (32 in group, 64 in total).
  public boolean isSetHost() {

    int ht = 0, du = 0, eq = 0;
    ArrayList allLd = getGrpRegHost();
    // The group count is the deduplicated union from getGrpRegHost; reaching 32 already refuses,
    // so Add works only while 31 or fewer hosts are in the group. Example: 31 here plus 33 in
    // other groups makes 64, which also refuses.
    int regnum = allLd.size();
    if (regnum >= 32) {
      return false;
    }
    // The other-group count comes from getRegGrpHost, which leaves out the selected group. A host
    // held by both the selected group and another group therefore adds to both terms.
    int hostnum = regnum + getRegGrpHost().size();

    if (hostnum >= 64) {
      return false;
    }

    return true;
  }

  // 選択グループに登録するホストを取得する
  public ArrayList getGrpRegHost() {
    // Builds a new list of the selected group's registered, typed-in and register-marked hosts, in
    // that order, keeping only the first of any hosts cmpHostInf treats as equal. Example:
    // alHostInf {A, B}, alPreInput {B2} equal to B, and alPreAddHost {C} give {A, B, C}.
    boolean bFlg;
    int n = 0; //Count Buffer
    ArrayList Dest = new ArrayList();
    for (int i = 0; i < alHostInf.size(); i++) {

      // Group Name Compare.
      RJDataDSHostInf Inf = (RJDataDSHostInf) alHostInf.get(i);

      bFlg = false;
      for (int j = 0; j < Dest.size(); j++) {
        RJDataDSHostInf SubInf = (RJDataDSHostInf) Dest.get(j);
        if (DataCtrl.cmpHostInf(SubInf, Inf)) {
          bFlg = true;
          break;
        }
      }
      if (!bFlg) {
        Dest.add(Inf);
      }
    }
    for (int i = 0; i < alPreInput.size(); i++) {

      // Group Name Compare.
      RJDataDSHostInf Inf = (RJDataDSHostInf) alPreInput.get(i);

      bFlg = false;
      for (int j = 0; j < Dest.size(); j++) {
        RJDataDSHostInf SubInf = (RJDataDSHostInf) Dest.get(j);
        if (DataCtrl.cmpHostInf(SubInf, Inf)) {
          bFlg = true;
          break;
        }
      }
      if (!bFlg) {
        Dest.add(Inf);
      }
    }
    for (int i = 0; i < alPreAddHost.size(); i++) {

      // Group Name Compare.
      RJDataDSHostInf Inf = (RJDataDSHostInf) alPreAddHost.get(i);

      bFlg = false;
      for (int j = 0; j < Dest.size(); j++) {
        RJDataDSHostInf SubInf = (RJDataDSHostInf) Dest.get(j);
        if (DataCtrl.cmpHostInf(SubInf, Inf)) {
          bFlg = true;
          break;
        }
      }
      if (!bFlg) {
        Dest.add(Inf);
      }
    }

    return Dest;
  }

  // 全グループに登録されるホストを取得する
  public ArrayList getTotalRegHost() {
    // Adds the other groups' hosts to the new list from getGrpRegHost, skipping those already
    // present, so each host counts once across all groups. chkRegData compares its size against
    // 64.
    boolean bFlg;
    Object objRegist = null;
    Object objOther = null;
    int n = 0; //Count Buffer
    ArrayList Dest = getGrpRegHost();
    ArrayList Other = getRegGrpHost();

    for (int j = 0; j < Other.size(); j++) {
      RJDataDSHostInf SubInf = (RJDataDSHostInf) Other.get(j);
      bFlg = false;
      for (int i = 0; i < Dest.size(); i++) {
        RJDataDSHostInf Inf = (RJDataDSHostInf) Dest.get(i);
        if (DataCtrl.cmpHostInf(Inf, SubInf)) {
          bFlg = true;
          break;
        }
      }
      if (!bFlg) {
        Dest.add(SubInf);
      }
    }

    return Dest;
  }

  /**
   * Counts hosts across groups: every other-group host, plus each of alHostInf, alPreInput and
   * alPreAddHost less the number of other-group hosts found in that list. Example: 5 other-group
   * hosts, alHostInf of 3 with 1 among them, 2 typed-in hosts and no marked ones give (3 - 1) + (2
   * - 0) + 0 + 5 = 9.
   */
  public int getRegHostNum() {
    boolean bCmp1, bCmp2, bCmp3;
    int n = 0; //Count Buffer
    int m = 0, l = 0, k = 0;
    ArrayList regHost = getRegGrpHost();
    if (regHost == null) {
      return -1;
    }
    ArrayList allHost = alHostInf;
    ArrayList Input = alPreInput;
    ArrayList addi = alPreAddHost;
    for (int i = 0; i < regHost.size(); i++) {
      RJDataDSHostInf inf = (RJDataDSHostInf) regHost.get(i);
      // Bool初期化
      bCmp1 = false;
      bCmp2 = false;
      bCmp3 = false;
      for (int p = 0; p < allHost.size(); p++) {
        RJDataDSHostInf buf1 = (RJDataDSHostInf) allHost.get(p);
        // ホスト構成が同じ場合
        if (DataCtrl.cmpHostInf(buf1, inf) == true) {
          bCmp1 = true;
          break;
        }
      }
      if (bCmp1 == true) {
        m++;
      }

      for (int p = 0; p < Input.size(); p++) {
        RJDataDSHostInf buf2 = (RJDataDSHostInf) Input.get(p);
        // ホスト構成が同じ場合
        if (DataCtrl.cmpHostInf(buf2, inf) == true) {
          bCmp2 = true;
          break;
        }
      }
      if (bCmp2 == true) {
        l++;
      }

      for (int p = 0; p < addi.size(); p++) {
        RJDataDSHostInf buf3 = (RJDataDSHostInf) addi.get(p);
        // ホスト構成が同じ場合
        if (DataCtrl.cmpHostInf(buf3, inf) == true) {
          bCmp3 = true;
          break;
        }
      }
      if (bCmp3 == true) {
        k++;
      }
    }
    // 所属しているホスト数
    n = ( (allHost.size() - m) + (Input.size() - l) + (addi.size() - k)) +
        regHost.size();
    return n;
  }

  // Get Other Group Registered Host Inf.
  public ArrayList getRegGrpHost() {

    // Initialize local variables.
    boolean bCmp = false;
    // Collects hosts of every working group except the selected one, without duplicates by
    // cmpHostInf. A null group entry ends the scan, groups with no host list are skipped, and
    // equals is called on szSelGrp, so a group must be selected.
    ArrayList Ret = new ArrayList();
    RJDataDSHostGrp Grp = null;

    for (int i = 0; i < alAllHstGrpInf.size(); i++) {
      // Get Host Group.
      Grp = (RJDataDSHostGrp) alAllHstGrpInf.get(i);
      if (Grp == null) {
        putLog("[DSEC]", "[DataCtrl]",
               "getRegHostNum:Host Group[i] is null", 0);
        break;
      }

      ArrayList stlTmp = Grp.m_RJDataDSHostInf;
      if (szSelGrp.equals(Grp.szGrpName)) {
        continue;
      }

      if ( (stlTmp == null) || (stlTmp.size() == 0)) {
        continue;
      }

      // Get String from List.
      for (int j = 0; j < stlTmp.size(); j++) {

        RJDataDSHostInf Inf = (RJDataDSHostInf) stlTmp.get(j);
        bCmp = false;
        for (int k = 0; k < Ret.size(); k++) {
          RJDataDSHostInf SubInf = (RJDataDSHostInf) Ret.get(k);
          if (DataCtrl.cmpHostInf(SubInf, Inf)) {
            bCmp = true;
            break;
          }
        }
        if (!bCmp) {
          Ret.add(Inf);
        }
      }

    }

    return Ret;
  }

  // Compare Put Host Inf, this is preset information?
  public boolean cmpPresetInf(RJDataDSHostInf Inf) {

    // Holds when the host carries a pending change for the selected group. That is, it matches a
    // typed-in or register-marked host, or it is in the group as DataCtrl stores it but no longer
    // in alHostInf. The pending lists are only scanned while at least one alDataIn slot is
    // non-null; with no slot, only the stored-group test runs.
    boolean bCmp = false;
    for (int i = 0; i < alDataIn.length; i++) {
      // Check Data String
      if ( (alDataIn[i] == null) || (alPreInput.size() == 0)) {
        continue;
      }
      for (int j = 0; j < alPreInput.size(); j++) {
        RJDataDSHostInf HostInf = (RJDataDSHostInf) alPreInput.get(j);
        if (DataCtrl.cmpHostInf(Inf, HostInf)) {
          bCmp = true;
          break;
        }
      }
    }

    for (int i = 0; i < alDataIn.length; i++) {
      // Check Data String
      if ( (alDataIn[i] == null) || (alPreAddHost.size() == 0)) {
        continue;
      }
      for (int j = 0; j < alPreAddHost.size(); j++) {
        RJDataDSHostInf HostInf = (RJDataDSHostInf) alPreAddHost.get(j);
        if (DataCtrl.cmpHostInf(Inf, HostInf)) {
          bCmp = true;
          break;
        }
      }
    }

    // Example: host H stored in the group and then unregistered here leaves alHostInf without H.
    // This branch finds H in getHostInfFromHostGrp, sees no overlap and returns true, so H's row
    // gets bit 0x01 and chkInputParam refuses entering H again.
    if (bCmp == false) {
      ArrayList HostCmp = DataCtrl.getHostInfFromHostGrp(szSelGrp);

      if (HostCmp != null) {
        // Check Array List
        for (int i = 0; i < HostCmp.size(); i++) {
          // Here Host
          RJDataDSHostInf CmpInf = (RJDataDSHostInf) HostCmp.get(i);
          if (DataCtrl.cmpHostInf(Inf, CmpInf)) {
            // Judge overlap
            boolean bOverlapFlg = false;
            for (int j = 0; j < alHostInf.size(); j++) {
              RJDataDSHostInf alHHostInf = (RJDataDSHostInf) alHostInf.get(j);
              if (DataCtrl.cmpHostInf(Inf, alHHostInf)) {
                bOverlapFlg = true;
                break;
              }
            }
            if (bOverlapFlg == false) {
              bCmp = true;
              break;
            }
          }
        }
      }
    }
    return bCmp;
  }

  // This is Group registered Host?
  public boolean cmpGroupHost(RJDataDSHostInf Inf) {
    // Holds when the host is in the selected group now or pending: registered (alHostInf), marked
    // for registration (alPreAddHost) or typed in (alPreInput), checked in that order.
    boolean bCmp = false;
    // Judge overlap
    for (int i = 0; i < alHostInf.size(); i++) {
      RJDataDSHostInf alHHostInf = (RJDataDSHostInf) alHostInf.get(i);
      if (DataCtrl.cmpHostInf(alHHostInf, Inf)) {
        bCmp = true;
        break;
      }
    }

    if (bCmp == false) {
      // 事前追加ホスト判定
      for (int i = 0; i < alPreAddHost.size(); i++) {
        RJDataDSHostInf alHHostInf = (RJDataDSHostInf) alPreAddHost.get(i);
        if (DataCtrl.cmpHostInf(alHHostInf, Inf)) {
          bCmp = true;
          break;
        }
      }
    }

    if (bCmp == false) {
      for (int i = 0; i < alPreInput.size(); i++) {
        RJDataDSHostInf alHHostInf = (RJDataDSHostInf) alPreInput.get(i);
        if (DataCtrl.cmpHostInf(alHHostInf, Inf)) {
          return true;
        }
      }
    }

    return bCmp;
  }

  /**
   * Used on any setup or data failure. It disables inputs, buttons and menu items, then turns
   * Cancel back on so the dialog can still be closed, and empties the group combo.
   */
  public void errEnd() {
    initButton(false);
    initEditCmb(false);
    initMenuItem(false);
    m_CancelBtn.setEnabled(true);
    m_HostGrpCmb.removeAllItems();
  }

  /**
   * Sets all four buttons alike; errEnd calls it with false and then re-enables Cancel on its own.
   */
  public void initButton(boolean Flg) {
    m_AddBtn.setEnabled(Flg);
    m_ChgBtn.setEnabled(Flg);
    m_CancelBtn.setEnabled(Flg);
    m_OkBtn.setEnabled(Flg);
  }

  public void initMenuItem(boolean Flg) {
    m_DelMenu.setEnabled(Flg);
    m_RegMenu.setEnabled(Flg);
    m_NotRegMenu.setEnabled(Flg);
  }

  public void initEditCmb(boolean Flg) {
    m_TypeEd.setEnabled(Flg);
    m_MdlEd.setEnabled(Flg);
    m_LparEd.setEnabled(Flg);
    m_SeqEd.setEnabled(Flg);
    m_ExCmb.setEnabled(Flg);
  }

  /**
   * Validates a host built from the edit fields in two stages. Stage one asks chkStrNum with kinds
   * 1 to 4 (type, model, serial, LPAR). Stage two asks chkHostDisableString, then refuses a host
   * DataCtrl already knows or one already pending here. Each failure shows one message and selects
   * the text of every bad field so the user can retype it; the method returns true only when all
   * checks pass.
   */
  boolean chkInputParam(RJDataDSHostInf HostInf) {
    boolean bType, bModel, bSeq, bLpar;
    int iType = 1;
    int iModel = 2;
    int iSequence = 3;
    int iLPAR = 4;
    {
      int chkType = RJLdSecComCtrl.chkStrNum(iType, HostInf.szType);
      int chkModel = RJLdSecComCtrl.chkStrNum(iModel, HostInf.szModel);
      int chkSeq = RJLdSecComCtrl.chkStrNum(iSequence, HostInf.szSeqNum);
      int chkLpar = RJLdSecComCtrl.chkStrNum(iLPAR, HostInf.szLPAR);
      // OR-ing the four results is non-zero as soon as any check failed. Example: results 0, 2, 0,
      // 0 give 2, and only the model field gets selected.
      if ((chkType | chkModel | chkSeq | chkLpar) != 0) {
        putLog("[DSEC]", "[SetHost]", "chkInputParam:Invalid name",
               0);

        if (chkType != 0) {
          m_TypeEd.selectAll();
        }
        if (chkModel != 0) {
          m_MdlEd.selectAll();
        }
        if (chkSeq != 0) {
          m_SeqEd.selectAll();
        }
        if (chkLpar != 0) {
          m_LparEd.selectAll();
        }

        RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
        RJLdSecComCtrl.showInternalErrMsg(this, 5615, DataCtrl);

        return false;
      }
    }

    RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
    bType = comCtrl.chkHostDisableString(HostInf.szType, DataCtrl);
    bModel = comCtrl.chkHostDisableString(HostInf.szModel, DataCtrl);
    bSeq = comCtrl.chkHostDisableString(HostInf.szSeqNum, DataCtrl);
    bLpar = comCtrl.chkHostDisableString(HostInf.szLPAR, DataCtrl);

    // All four strings must pass before the duplicate tests run, so a bad string is reported ahead
    // of a duplicate.
    if ( (bType == true) && (bModel == true) && (bSeq == true) &&
        (bLpar == true)) {
      if (DataCtrl.isRegistAllHost(HostInf) == true) {
        putLog("[DSEC]", "[SetHost]", "chkInputParam:Same Host",
               0);
        RJLdSecComCtrl.showInternalErrMsg(this, 5611, DataCtrl);
        return false;
      }
      else if (cmpPresetInf(HostInf) == true) {
        putLog("[DSEC]", "[SetHost]", "chkInputParam:Same Host(Pre)",
               0);
        RJLdSecComCtrl.showInternalErrMsg(this, 5611, DataCtrl);
        return false;
      }

      return true;
    }
    else {
      putLog("[DSEC]", "[SetHost]", "chkInputParam:Invalid String",
             0);

      if (bType != true) {
        m_TypeEd.selectAll();
      }
      if (bModel != true) {
        m_MdlEd.selectAll();
      }
      if (bSeq != true) {
        m_SeqEd.selectAll();
      }
      if (bLpar != true) {
        m_LparEd.selectAll();
      }

      RJLdSecComCtrl.showInternalErrMsg(this, 5612, DataCtrl);
      return false;
    }
  }

  /**
   * Removes the first entry equal by cmpHostInf from each of alHostInf, alPreInput and
   * alPreAddHost, without touching alAllHstGrpInf. Handlers call it before re-adding a host to one
   * of these lists, so the host ends up in only one of them.
   */
  public void deleteViewData(RJDataDSHostInf HostInf) {
    boolean bFlag = false;
    for (int i = 0; i < alHostInf.size(); i++) {
      RJDataDSHostInf CmpInf = (RJDataDSHostInf) alHostInf.get(i);

      if (DataCtrl.cmpHostInf(HostInf, CmpInf)) {
        bFlag = true;
        alHostInf.remove(i);
        break;
      }
    }
    for (int i = 0; i < alPreInput.size(); i++) {
      RJDataDSHostInf CmpInf = (RJDataDSHostInf) alPreInput.get(i);

      if (DataCtrl.cmpHostInf(HostInf, CmpInf)) {
        alPreInput.remove(i);
        bFlag = true;
        break;
      }
    }
    for (int i = 0; i < alPreAddHost.size(); i++) {
      RJDataDSHostInf CmpInf = (RJDataDSHostInf) alPreAddHost.get(i);

      if (DataCtrl.cmpHostInf(HostInf, CmpInf)) {
        alPreAddHost.remove(i);
        bFlag = true;
        break;
      }
    }
  }

  // 置き換え
  public void deleteViewDataEx(RJDataDSHostInf HostInfOld,
                               RJDataDSHostInf HostInfNew) {
    // In every working group, the last entry equal to HostInfOld is dropped and HostInfNew is
    // appended, so the changed host moves to the end of each list that held it.
    for (int k = 0; k < alAllHstGrpInf.size(); k++) {

      boolean bFlag = false;
      // すべてのホストからの置き換え
      ArrayList alTmp = ( (RJDataDSHostGrp) alAllHstGrpInf.get(k)).
          m_RJDataDSHostInf;
      for (int i = alTmp.size() - 1; i > -1; i--) {
        RJDataDSHostInf CmpInf = (RJDataDSHostInf) alTmp.get(i);
        if (DataCtrl.cmpHostInf(CmpInf, HostInfOld)) {
          alTmp.remove(i);
          bFlag = true;
          break;
        }
      }
      if (bFlag == true) {
        alTmp.add(HostInfNew);
      }
    }

    // すべてのホストからの削除
    for (int i = 0; i < alDataIn.length; i++) {
      // Every match of HostInfOld then leaves all three lists of every saved slot; scanning from
      // the end keeps indexes valid while removing. After a group switch, a slot can hold the same
      // list objects as the live fields, so those lose the entries too.
      if (alDataIn[i] != null) {
        ArrayList alTmp = alDataIn[i].alHostInf;
        for (int j = alTmp.size() - 1; j > -1; j--) {
          RJDataDSHostInf HInf = (RJDataDSHostInf) alTmp.get(j);
          if (DataCtrl.cmpHostInf(HInf, HostInfOld)) {
            alTmp.remove(j);
          }
        }
        alTmp = alDataIn[i].alPreAddHost;
        for (int j = alTmp.size() - 1; j > -1; j--) {
          RJDataDSHostInf HInf = (RJDataDSHostInf) alTmp.get(j);
          if (DataCtrl.cmpHostInf(HInf, HostInfOld)) {
            alTmp.remove(j);
          }
        }
        alTmp = alDataIn[i].alPreInput;
        for (int j = alTmp.size() - 1; j > -1; j--) {
          RJDataDSHostInf HInf = (RJDataDSHostInf) alTmp.get(j);
          if (DataCtrl.cmpHostInf(HInf, HostInfOld)) {
            alTmp.remove(j);
          }
        }
      }
    }
  }

  // すべてのホスト追加ホスト、新規ホストからの削除
  public void deleteViewDataEx2(RJDataDSHostInf HostInf) {
    // Decides whether the host stays in the working copy. If any group other than the selected one
    // holds it, del is set and every working group keeps it; otherwise its last match is dropped
    // from every working group. Example: a host in G1 (selected) and G2 stays in both; a host only
    // in G1 is removed.
    boolean bFlag = false;
    boolean del = false;
    // すべてのホストの登録状況を確認
    for (int k = 0; k < alAllHstGrpInf.size(); k++) {
      RJDataDSHostGrp Grp = (RJDataDSHostGrp) alAllHstGrpInf.get(k);
      if (Grp.szGrpName.equals(szSelGrp)) {
        continue;
      }
      ArrayList stlTmp = Grp.m_RJDataDSHostInf;
      //他グループに登録がある場合はグループからの登録削除を行わない
      for (int j = stlTmp.size() - 1; j > -1; j--) {
        RJDataDSHostInf HInf = (RJDataDSHostInf) stlTmp.get(j);
        if (DataCtrl.cmpHostInf(HInf, HostInf)) {
          bFlag = true;
          break;
        }
      }
      if (bFlag == true) {
        del = true;
        break;
      }
    }

    if (del == false) {
      // すべてのホストから削除
      for (int k = 0; k < alAllHstGrpInf.size(); k++) {

        ArrayList stlTmp = ( (RJDataDSHostGrp) alAllHstGrpInf.get(k)).
            m_RJDataDSHostInf;
        for (int j = stlTmp.size() - 1; j > -1; j--) {
          RJDataDSHostInf HInf = (RJDataDSHostInf) stlTmp.get(j);
          if (DataCtrl.cmpHostInf(HInf, HostInf)) {
            stlTmp.remove(j);
            break;
          }
        }
      }
    }

    // Saved slots lose the host in every case: all matches, scanning from the end.
    for (int i = 0; i < alDataIn.length; i++) {
      if (alDataIn[i] != null) {
        ArrayList alTmp = alDataIn[i].alHostInf;
        for (int j = alTmp.size() - 1; j > -1; j--) {
          RJDataDSHostInf HInf = (RJDataDSHostInf) alTmp.get(j);
          if (DataCtrl.cmpHostInf(HInf, HostInf)) {
            alTmp.remove(j);
          }
        }
        alTmp = alDataIn[i].alPreAddHost;
        for (int j = alTmp.size() - 1; j > -1; j--) {
          RJDataDSHostInf HInf = (RJDataDSHostInf) alTmp.get(j);
          if (DataCtrl.cmpHostInf(HInf, HostInf)) {
            alTmp.remove(j);
          }
        }
        alTmp = alDataIn[i].alPreInput;
        for (int j = alTmp.size() - 1; j > -1; j--) {
          RJDataDSHostInf HInf = (RJDataDSHostInf) alTmp.get(j);
          if (DataCtrl.cmpHostInf(HInf, HostInf)) {
            alTmp.remove(j);
          }
        }
      }
    }
  }

  // =============================================================================
  // 1.Method Name  valueChanged()
  // 2.Description  リスナー設定で使用しているメソッド
  //                (設定しているリスナーの状態に応じて実装するメソッドを記述)
  // =============================================================================
  public void valueChanged(ListSelectionEvent lsevent) {

    // Get Selected Row.
    int row = m_HostTbl.getSelectedRowCount();

    // Only a single selected row fills the edit fields, from the host object on column 0; no rows
    // or several rows clear them through clearEdit. The vendor item is matched by display name and
    // left unchanged if no name matches. setEnableItem runs on every path.
    switch (row) {
      case 1:
        // Get Selected Row.
        int iRow = m_HostTbl.getSelectedRow();
        RJComEETableModel Mdl = (RJComEETableModel) m_HostTbl.getModel();
        RJRCCellDatExt Type1 = (RJRCCellDatExt) Mdl.getValueAt(iRow, 0) ;
        RJDataDSHostInf ChkData = (RJDataDSHostInf) Type1.getObject();
        m_TypeEd.setText(ChkData.szType);
        m_MdlEd.setText(ChkData.szModel);
        m_SeqEd.setText(ChkData.szSeqNum);
        m_LparEd.setText(ChkData.szLPAR);
        String sVender = RJLdSecComCtrl.getVenderName(ChkData.iExtend, DataCtrl);
        for (int i = 0; i < m_ExCmb.getItemCount(); i++) {
          if (sVender.equals((String) m_ExCmb.getItemAt(i))) {
            m_ExCmb.setSelectedIndex(i);
            setEnableItem();
            return;
          }
        }
        setEnableItem();
        return;
      default:
        clearEdit();
        break;
    }
    setEnableItem();
  }

  /**
   * Add runs the LDEV duplicate check and the host-count limit first. It then builds a host from
   * the fields with an empty port list, validates it, queues it in alPreInput and flags the
   * selected combo item before refreshing. Nothing reaches DataCtrl until OK.
   */
  void m_AddBtn_actionPerformed(ActionEvent e) {
    boolean chkDuplicate = false;
    // Initialize string.
    String Type = null;
    String Model = null;
    String SeqNo = null;
    String LPAR = null;
    String Vender = null;
    int iExtend = 0;

    int errorcode = chkDuplicate();
    if (errorcode != 0) {
      RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
      RJLdSecComCtrl.showInternalErrMsg(this, errorcode, DataCtrl);
      return;
    }
    if (isSetHost() != true) {
      RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
      RJLdSecComCtrl.showInternalErrMsg(this, 5605, DataCtrl);
      return;
    }
    // Set Data
    try {
      Type = m_TypeEd.getText();
      Model = m_MdlEd.getText();
      SeqNo = m_SeqEd.getText();
      LPAR = m_LparEd.getText();
    }
    catch (Exception EX) {
      putLog("[DSEC]", "[SetHost]", "m_AddBtn_mouseClicked:Exception",
             0);
      RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
      RJLdSecComCtrl.showInternalErrMsg(this, 5612, DataCtrl);
      return;
    }

    RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
    Vender = (String) m_ExCmb.getSelectedItem();
    // The vendor id is looked up from the selected display name, the reverse of the getVenderName
    // call used when the table is built.
    iExtend = comCtrl.getVenderID(Vender, DataCtrl);
    // 事前入力チェック
    RJDataDSHostInf HostInf = new RJDataDSHostInf();
    HostInf.iExtend = iExtend;
    HostInf.szLPAR = LPAR;
    HostInf.szModel = Model;
    HostInf.szSeqNum = SeqNo;
    HostInf.szType = Type;
    HostInf.szPort = new ArrayList();
    // A failed check has already shown its message and selected the bad fields, so only a log line
    // follows.
    if (chkInputParam(HostInf) == false) {
      putLog("[DSEC]", "[SetHost]",
             "m_AddBtn_mouseClicked:Invalid Input data", 0);
      return;
    }
    // The host is only queued here; isUpdate merges it into the group on a group switch or on OK.
    alPreInput.add(HostInf);
    // コンボ上の色を変更
    RJComCellDat Dat = (RJComCellDat) m_HostGrpCmb.getSelectedItem();
    // The item is flagged at once; HostGrpColor, called by initDisplay, recomputes the flag right
    // after.
    DataCtrl.setAttr(Dat, true);
    DataCtrl.setColor(Dat, true, m_HostGrpCmb);
    // 表示更新
    initDisplay();
  }

  /**
   * Change replaces the single selected host, which must be a row with icon 177, by the host in
   * the edit fields. Any other row only triggers a refresh.
   */
  void m_ChgBtn_actionPerformed(ActionEvent e) {
    // Initialize string.
    String Type = null;
    String Model = null;
    String SeqNo = null;
    String LPAR = null;
    String Vender = null;
    int iExtend = 0;
    ChangeHostInf CHInf = null;

    int[] selRows = m_HostTbl.getSelectedRows();
    RJComEETableModel Mdl = (RJComEETableModel) m_HostTbl.getModel();
    if (selRows.length != 1) {
      return;
    }
    RJRCCellDatExt chk = (RJRCCellDatExt) Mdl.getValueAt(selRows[0],
        1);
    RJRCCellDatExt Type1 = (RJRCCellDatExt) Mdl.getValueAt(selRows[0],
        0) ;
    RJDataDSHostInf ChkData = (RJDataDSHostInf) Type1.getObject();
    if (chk.getIcon() != 177) {
      putLog("[DSEC]", "[SetHost]",
             "m_ChgBtn_mouseClicked:Invalid SelectItem", 0);
      initDisplay();
      return;
    }
    else {
      // 対象ホストを持つセキュリティグループがあれば確認する
      if (DataCtrl.chkHostInf(ChkData)) {
        RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
        // When DataCtrl.chkHostInf reports the host in use, the user is asked to confirm, and a
        // reply of 1 cancels the change.
        if (RJLdSecComCtrl.showCheckMsg(this, 9083, DataCtrl)
            == 1) {
          putLog("[DSEC]", "[SetHost]",
                 "m_ChgBtn_mouseClicked:Some SecGrp have target host.User cancel",
                 0);
          return;
        }
      }
    }
    // Set Data
    try {
      Type = m_TypeEd.getText();
      Model = m_MdlEd.getText();
      SeqNo = m_SeqEd.getText();
      LPAR = m_LparEd.getText();
    }
    catch (Exception EX) {
      putLog("[DSEC]", "[SetHost]", "m_ChgBtn_mouseClicked:Exception",
             0);
      RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
      RJLdSecComCtrl.showInternalErrMsg(this, 5612, DataCtrl);
      return;
    }

    RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
    Vender = (String) m_ExCmb.getSelectedItem();
    iExtend = comCtrl.getVenderID(Vender, DataCtrl);
    // 事前入力チェック
    RJDataDSHostInf HostInf = new RJDataDSHostInf();
    HostInf.iExtend = iExtend;
    HostInf.szLPAR = LPAR;
    HostInf.szModel = Model;
    HostInf.szSeqNum = SeqNo;
    HostInf.szType = Type;
    HostInf.szPort = new ArrayList();
    if (chkInputParam(HostInf) == false) {
      putLog("[DSEC]", "[SetHost]",
             "m_ChgBtn_mouseClicked:Invalid Input data", 0);
      return;
    }

    // 登録から削除
    deleteViewData(ChkData);
    // The old host, already gone from the local lists, is swapped for the new one in every working
    // group and removed from every saved slot. The new host then waits in alPreInput like an added
    // one.
    deleteViewDataEx(ChkData, HostInf);
    // 事前入力ホストに追加
    alPreInput.add(HostInf);
    CHInf = new ChangeHostInf();
    CHInf.befHost = ChkData;
    CHInf.aftHost = HostInf;
    // Only the latest before/after pair is kept. The earlier pair's hosts are replaced by blank
    // objects before the list is renewed, so a saved slot that still holds the old list sees blank
    // hosts there.
    if (alChgHost.size() != 0) {
      ChangeHostInf OldInf = (ChangeHostInf) alChgHost.get(0);
      OldInf.aftHost = new RJDataDSHostInf();
      OldInf.befHost = new RJDataDSHostInf();
      alChgHost = new ArrayList();
    }
    alChgHost.add(CHInf);

    // 表示更新
    initDisplay();
  }

  /**
   * OK: isUpdate merges the selected group's pending hosts into defData and copies its changed
   * hosts into its slot, so the current group is included without a group switch. All non-null
   * groups go to setPresetHost and all slots' changed hosts to setChgHostInf, then the dialog
   * closes.
   */
  void m_OkBtn_actionPerformed(ActionEvent e) {

    // アップデート実行
    isUpdate();
    ArrayList matome = new ArrayList();
    for (int i = 0; i < defData.length; i++) {
      if (defData[i] != null) {
        matome.add(defData[i]);
      }
    }

    ArrayList matome2 = new ArrayList();
    for (int i = 0; i < alDataIn.length; i++) {
      if (alDataIn[i] != null) {
        for (int j = 0; j < alDataIn[i].alChgData.size(); j++) {
          RJDataDSHostInf inf = (RJDataDSHostInf) alDataIn[i].alChgData.get(j);
          if (inf != null && inf != null) {
            matome2.add(inf);
          }
        }
      }
    }

    // アップデート
    DataCtrl.setChgHostInf(matome2);
    DataCtrl.setPresetHost(matome);
    // デバック出力
    putLog("[DSEC]", "[SetHost]", "m_OkBtn_actionPerformed:Normal end",
           0);

    // ウィンドウを終了させる
    DataCtrl.comCtrl.endDialog();
  }

  /**
   * Closes without calling isUpdate or any DataCtrl setter, so none of the pending edits is passed
   * on.
   */
  void m_CancelBtn_actionPerformed(ActionEvent e) {
    // デバック出力
    putLog("[DSEC]", "[SetHost]",
           "m_CancelBtn_actionPerformed: cancel end", 0);
    // ウィンドウを終了させる
    DataCtrl.comCtrl.endDialog();
  }

  void m_Regist_actionPerformed(ActionEvent e) {
  }

  /**
   * Register requires chkRegData to return 0. Each selected row's host is then taken off the local
   * lists and queued in alPreAddHost, so it is listed once. On a non-zero code the message is
   * shown and the lists stay unchanged; the table is rebuilt in both cases.
   */
  void m_RegMenu_actionPerformed(ActionEvent e) {
    // Declare local variables.
    int[] iRows;
    RJDataDSHostInf InputData;
    int errorcode = chkRegData();

    if (errorcode == 0) {
      // Get Select Row.
      iRows = m_HostTbl.getSelectedRows();

      // Set Data.
      for (int i = 0; i < m_HostTbl.getSelectedRowCount(); i++) {
        RJComEETableModel Mdl = (RJComEETableModel) m_HostTbl.getModel();
        RJRCCellDatExt portNo = (RJRCCellDatExt) Mdl.getValueAt(iRows[i], 0);
        InputData = (RJDataDSHostInf) portNo.getObject();
        deleteViewData(InputData);
        // Add Input Data.
        alPreAddHost.add(InputData);
      }
    }
    else {
      RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
      RJLdSecComCtrl.showInternalErrMsg(this, errorcode, DataCtrl);
      putLog("[DSEC]", "[SetHost]",
             "m_RegMenu_actionPerformed: cannot regist host", 0);
    }
    // 表示更新
    initDisplay();
    return;
  }

  /**
   * Unregister asks for confirmation at most once. It then removes every selected host from the
   * local lists and from the selected group in the working copy, and sets bDelete.
   */
  void m_NotRegMenu_actionPerformed(ActionEvent e) {
    // 登録解除実行後、表示更新
    // Get Selected Row.
    int i = 0;

    int[] selRows = m_HostTbl.getSelectedRows();
    RJComEETableModel Mdl = (RJComEETableModel) m_HostTbl.getModel();
    if (selRows == null) { // 選択なし
      return;
    }

    // 他グループに登録がないホストは解除前に確認する
    for (i = 0; i < selRows.length; i++) {
      boolean no1 = false;
      int tmpRow1 = selRows[i];
      RJRCCellDatExt chk = (RJRCCellDatExt) Mdl.getValueAt(tmpRow1, 1);
      RJRCCellDatExt portNo = (RJRCCellDatExt) Mdl.getValueAt(tmpRow1, 0);
      RJDataDSHostInf HostInf = (RJDataDSHostInf) portNo.getObject();
      // The first icon-177 row whose host DataCtrl finds in fewer than two groups decides the
      // question. If its only group is another one, nothing is asked; if its only group is the
      // selected one, or it has none, the user is asked and a reply of 1 cancels everything.
      // Either way the scan stops. Example: rows A (groups G1, G2) and B (only the selected group)
      // ask once, for B.
      if (chk.getIcon() == 177) {
        //現在設定しているホスト以外で重複するものがないかを走査
        ArrayList Duplicate = DataCtrl.getHostGrpInf(HostInf);
        if (Duplicate.size() < 2) {
          if (Duplicate.size() == 1) {
            RJDataDSHostGrp buf1 = (RJDataDSHostGrp) Duplicate.get(0);
            if (!buf1.szGrpName.equals(szSelGrp)) {
              break;
            }
          }
          RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
          if (RJLdSecComCtrl.showCheckMsg(this, 9082, DataCtrl)
              == 1) {
            putLog("[DSEC]", "[SetHost]",
                   "m_NotRegMenu_actionPerformed:No Selected", 0);
            return;
          }
          break;
        }
      }
    }
    // Row indexes refer to the model built by the last initDisplay, which stays in place until the
    // refresh below.
    for (i = 0; i < selRows.length; i++) {
      RJRCCellDatExt portNo = (RJRCCellDatExt) Mdl.getValueAt(selRows[i], 0);
      RJDataDSHostInf HostInf = (RJDataDSHostInf) portNo.getObject();
      // 登録を解除
      deleteViewData(HostInf);
      // With the host gone from alHostInf and from the selected working group, the stored-group
      // test in cmpPresetInf can flag its row after the refresh.
      deleteInOtherGrp(HostInf);

      // 削除されたフラグを立てる
      bDelete = true;
    }

    // 表示更新
    initDisplay();
  }

  /**
   * Delete confirms once with a yes/no dialog, where a reply of 1 cancels. It then deletes each
   * selected row with icon 177 through deleteViewData and deleteViewDataEx2. Every other selected
   * row shows its own error message, so two such rows produce two messages.
   */
  void m_DelMenu_actionPerformed(ActionEvent e) {
    // Get Selected Row.
    int i = 0;

    int[] selRows = m_HostTbl.getSelectedRows();
    RJComEETableModel Mdl = (RJComEETableModel) m_HostTbl.getModel();
    if (selRows == null) {
      putLog("[DSEC]", "[SetHost]", "m_DelMenu_actionPerformed:No Selected",
             0);
      RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
      RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
      return;
    }

    RJDataMsg msg = RJCom.getMsg(DataCtrl.data, 9110, 9082);
    if (RJComDialog.show(this, msg, 0, DataCtrl.st.oYesNo,
                         DataCtrl.st.oYesNo[1]) == 1) {
      putLog("[DSEC]", "[SetHost]",
             "m_DelMenu_actionPerformed:MSG Select cancel.", 0);
      return;
    }

    for (i = 0; i < selRows.length; i++) {
      // 削除
      int tmpRow1 = selRows[i];
      putLog("[DSEC]", "[SetHost]", "m_DelMenu_actionPerformed: start",
             0);

      RJRCCellDatExt chk = (RJRCCellDatExt) Mdl.getValueAt(tmpRow1, 1);
      RJRCCellDatExt portNo = (RJRCCellDatExt) Mdl.getValueAt(tmpRow1, 0);
      RJDataDSHostInf HostInf = (RJDataDSHostInf) portNo.getObject();
      if (chk.getIcon() == 177) {
        deleteViewData(HostInf);
        deleteViewDataEx2(HostInf);
        bDelete = true;
      }
      else {
        putLog("[DSEC]", "[SetHost]",
               "m_DelMenu_actionPerformed:Selected invalid host.",
               0);
        RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
        RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
      }
    }

    // 表示更新
    initDisplay();
  }

  // check for registration of Host.
  public int chkRegData() {
    // Initialize local integer.
    boolean bFlg = false;
    // Returns 0 when the selected rows may be registered; otherwise it returns the code of the
    // first rule that fails, in this order. The LDEV duplicate check comes first. Then 5605 when
    // group hosts plus selected rows exceed 32 (for example 30 + 3 = 33). Then, per row, 5817,
    // 5816 or 5617 from the security group tests. Last, 5605 when the all-group count would pass
    // 64.
    int iResult = 0;
    int n = 0, del = 0, err = 0, overset = 0;

    int errorcode = chkDuplicate();
    if (errorcode != 0) {
      return errorcode;
    }

    // 追加選択したホストがグループの最大ホスト数を超えないか
    if (getGrpRegHost().size() + m_HostTbl.getSelectedRowCount() > 32) {
      return 5605;
    }

    int[] selRows = m_HostTbl.getSelectedRows();
    for (int i = 0; i < m_HostTbl.getSelectedRowCount(); i++) {
      bFlg = true;
      // Select Row.
      RJComEETableModel Mdl = (RJComEETableModel) m_HostTbl.getModel();
      int RowSel = 1;
      RJRCCellDatExt PortNo = (RJRCCellDatExt) Mdl.getValueAt(selRows[i],
          0);
      RJRCCellDatExt checked = (RJRCCellDatExt) Mdl.getValueAt(selRows[i],
          1);
      // del counts selected rows carrying one of the four icon codes; only the remaining rows add
      // to the all-group total at the end. Example: 3 selected rows, two with icon 178, add 1.
      if (checked.getIcon() == 176 ||
          checked.getIcon() == 177
          || checked.getIcon() == 178 ||
          checked.getIcon() == 179) {
        del++;
      }

      RJDataDSHostInf getData = (RJDataDSHostInf) PortNo.getObject();

      // Get Host Inf for Inputed Host.
      if (DataCtrl.getHostGrpInf(getData, alAllHstGrpInf) == true) {
        // Judge Group Registered Host.
        for (int j = 0; j < alAllHstGrpInf.size(); j++) {
          // Get Group Name.
          String szTmpName = ( (RJDataDSHostGrp) alAllHstGrpInf.get(j)).
              szGrpName;
          // The security tests run only for a host that the working copy places in some group, and
          // only at the selected group's entry. If the selected group already has security groups,
          // 5817 is returned whatever the host is.
          if (szTmpName.equals(szSelGrp)) {
            // セキュリティグループが存在することをチェックする
            ArrayList secgrp = DataCtrl.secInf.getSelectAllPortFromHostGrp(
                szTmpName);
            if (secgrp.size() != 0) {
              putLog("[DSEC]", "[SetHost]",
                     "chkRegData:Host registration failure.", 0);
              return 5817;
            }
            // bFlg becomes true, giving 5816, when any other working group that holds this host
            // has security groups.
            bFlg = false;
            // Check other groups holding this host.
            for (int k = 0; k < alAllHstGrpInf.size(); k++) {
              ArrayList TmpHst = new ArrayList();
              RJDataDSHostGrp Grp = (RJDataDSHostGrp) alAllHstGrpInf.get(k);
              if (Grp.szGrpName.equals(szSelGrp)) {
                continue;
              }
              TmpHst = Grp.m_RJDataDSHostInf;

              for (int r = 0; r < TmpHst.size(); r++) {
                RJDataDSHostInf buff = (RJDataDSHostInf) TmpHst.get(r);
                if (DataCtrl.cmpHostInf(getData, buff)) {
                  secgrp = DataCtrl.secInf.getSelectAllPortFromHostGrp(
                      Grp.szGrpName);
                  if (secgrp.size() != 0) {
                    bFlg = true;
                    break;
                  }
                }
              }
              if (bFlg == true) {
                break;
              }
            }
            // 他のホストグループはセキュリティグループをもっている
            if (bFlg) {
              putLog("[DSEC]", "[SetHost]",
                     "chkRegData:Host registration failure.", 0);
              return 5816;
            }

            // Judge duplicate host registration.
            ArrayList SecGrpData = DataCtrl.getSecurityGrpFromHostGrp(
                szSelGrp);
            // A selected group without security groups skips the attribute test for this row.
            if (SecGrpData == null) {
              putLog("[DSEC]", "[SetHost]", "chkRegData:No SecGrp Data",
                     0);
              continue;
            }
            else if (SecGrpData.size() == 0) {
              continue;
            }

            ArrayList ChkData = DataCtrl.getSecurityGrpFromHost(getData);
            if (ChkData == null) {
              continue;
            }
            // Each security group of the selected group must pass chkSecurityAtrb against each one
            // already using this host; a single mismatch gives 5617.
            for (int j1 = 0; j1 < SecGrpData.size(); j1++) {
              RJDataDSSecurityGrp SecGrp1 = (RJDataDSSecurityGrp) SecGrpData.
                  get(j1);
              for (int k1 = 0; k1 < ChkData.size(); k1++) {
                RJDataDSSecurityGrp SecGrp2 = (RJDataDSSecurityGrp) ChkData.
                    get(k1);
                if (!DataCtrl.chkSecurityAtrb(SecGrp1, SecGrp2)) {
                  RowSel = 0;
                  break;
                }
              }
            }
            if (RowSel == 0) {
              putLog("[DSEC]", "[SetHost]", "chkRegData:Invalid Attribute",
                     0);
              return 5617;
            }
          }
        }
      }
    }

    // Rows without one of the icon codes count as new hosts on top of getTotalRegHost, and a total
    // above 64 gives 5605.
    int hostnum = getTotalRegHost().size() +
        (m_HostTbl.getSelectedRowCount() - del);
    // 全体の最大ホスト数を超える
    if (hostnum > 64) {
      iResult = 5605;
    }

    return iResult;
  }

  // Set enabled state of buttons and menus.
  public void setEnableItem() {
    // Derives every button and menu state from the selection, the icon codes set by initDisplay
    // and the pending data, and changes nothing else.
    int[] wSelectedRow;

    wSelectedRow = m_HostTbl.getSelectedRows();
    RJComEETableModel Mdl = (RJComEETableModel) m_HostTbl.getModel();

    // Initialize Enabled..
    boolean bAdd = true ;
    boolean bChg = true ;
    // OK starts disabled and is enabled only when something is pending. Every other item starts
    // enabled, and the rules below only switch items off.
    boolean bOk = false;
    boolean bDlt = true ;
    boolean bRegrist = true ;
    boolean bNRegrist = true ;
    boolean bSubMenu = true ;

    // Judge Button Enabled.
    if ( wSelectedRow.length == 0 ) {
      // No selection disables change, delete and both register items; several rows disable only
      // change.
      bChg = false;
      bDlt = false;
      bRegrist = false ;
      bNRegrist = false ;
    }
    else if ( wSelectedRow.length > 1 ) {
      bChg = false ;
    }
    // OK is enabled by the local pending lists, by a deletion flag in any slot, or by pending
    // lists or bDelete found while scanning slots up to the first null slot.
    if ( alPreAddHost.size() != 0 || alPreInput.size() != 0 ) {
      bOk = true;
    }
    if ( bOk == false ) {
      for ( int i = 0 ; i < alDataIn.length ; i++ ) {
        if ( alDataIn[i] != null ) {
          if ( alDataIn[i].bDltFlg == true ) {
            bOk = true;
            break;
          }
        }
      }
    }
    if ( bOk == false ) {
      for ( int i = 0 ; i < alDataIn.length ; i++ ) {
        if ( alDataIn[i] != null ) {
          if ( alDataIn[i].alPreAddHost.size() != 0
              || alDataIn[i].alPreInput.size() != 0
              || bDelete
              ) {
            bOk = true;
            break;
          }
        }
        else {
          break;
        }
      }
    }
    // Add follows the same limits as isSetHost: fewer than 32 hosts in the group and fewer than 64
    // overall.
    if ( !isSetHost() ) {
      bAdd = false;
    }

    // グループの最大ホスト数を超える可能性があるか考慮する
    int RegHostCnt = getGrpRegHost().size() + m_HostTbl.getSelectedRowCount();
    int chkGrpMax = RegHostCnt + getRegGrpHost().size();
    if( RegHostCnt > 32 ) {
       bRegrist = false ;
    }
    // 全体の最大ホスト数を超える可能性があるか考慮する
    else if ( chkGrpMax > 64 ) {
      int n=0, del=0, add=0;
      // 選択した全ホストを見て判定
      for ( int i = 0 ; i < wSelectedRow.length ; i++ ) {
        int w = 0;
        RJRCCellDatExt checked = (RJRCCellDatExt) Mdl.getValueAt(
            wSelectedRow[i], 1);
        switch( checked.getIcon() ) {
          case 176:
          case 177:
            break;
          case 178:
          case 179:
            add++;
            break;
          default:
            del++;
            break;
        }
      }
      // 現在選択しているホスト数+他グループのホスト数が最大数を超える
      if ( ((chkGrpMax-add) > 64) ) {
         bRegrist = false ;
      }
    }

    // Get String from Table.
    for ( int i = 0 ; i < wSelectedRow.length ; i++ ) {
      // Per-row rules: 176 allows only unregister; 177 allows change, delete and unregister; 178,
      // 179 and any other icon allow only register. Rows can only switch items off, so a mixed
      // selection gets what all rows allow.
      RJRCCellDatExt checked = (RJRCCellDatExt) Mdl.getValueAt(wSelectedRow[i], 1);
      RJDataDSHostInf chkhos = (RJDataDSHostInf)checked.getObject();

      // Judge Button status.
      switch( checked.getIcon() ) {
        case 176:
          bChg      = false ;
          bDlt      = false ;
          bRegrist  = false ;
          break;
        case 177:
          bRegrist  = false ;
          break;
        case 178:
          bChg      = false ;
          bDlt      = false ;
          bNRegrist = false ;
          break;
        case 179:
          bChg      = false ;
          bNRegrist = false ;
          bDlt      = false ;
          break;
        default:
          bChg      = false ;
          bDlt      = false ;
          bNRegrist = false ;
          break;
      }
    }

    // Set Enabled.
    if ( (bNRegrist == false) && (bRegrist == false) ) {
      bSubMenu = false ;
    }
    m_AddBtn.setEnabled( bAdd );
    m_ChgBtn.setEnabled( bChg );
    m_OkBtn.setEnabled( bOk );
    m_DelMenu.setEnabled( bDlt );
    m_RegMenu.setEnabled( bRegrist );
    m_NotRegMenu.setEnabled( bNRegrist );
    m_Regist.setEnabled( bSubMenu );

    if ( (bNRegrist == false) && (bRegrist == false) ) {
      m_RegMenu.setSelected( false );
      m_NotRegMenu.setSelected( false );
    }
    else {
      if ( bNRegrist == false ) {
        m_NotRegMenu.setSelected( true );
        m_RegMenu.setSelected( false );
      }
      else if( bRegrist == false ) {
        m_RegMenu.setSelected( true );
        m_NotRegMenu.setSelected( false );
      }
      else {
        m_RegMenu.setSelected( false );
        m_NotRegMenu.setSelected( false );
      }
    }
  }

  // Clear edit fields.
  public void clearEdit() {
    // Initialize String.
    m_TypeEd.setText(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance());
    m_MdlEd.setText(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance());
    m_SeqEd.setText(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance());
    m_LparEd.setText(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance());
    // Index 0 is the first vendor name added by makeVenderCombo. JComboBox.setSelectedIndex throws
    // IllegalArgumentException on an empty combo, so the vendor combo must be filled before this
    // runs.
    m_ExCmb.setSelectedIndex(0);
  }

  /**
   * Before/after hosts of one Change; isUpdate replaces befHost by aftHost in the other working
   * groups.
   */
  public class ChangeHostInf {
    RJDataDSHostInf befHost;
    RJDataDSHostInf aftHost;
  }

  /**
   * Shows the register/delete popup at the click point. isPopupTrigger is true on press on some
   * platforms and on release on others, so this needs calling for both kinds of event.
   * setEnableItem runs after tbl_ListRClickCtrl, so the menu states match the selection as it
   * stands when the popup appears.
   */
  void m_HostTbl_mouseEvent(MouseEvent e) {
    if (m_HostPop.isPopupTrigger(e)) {
      Point p = new Point(e.getX(), e.getY());
      RJLdSecComCtrl.tbl_ListRClickCtrl(m_HostTbl, p, DataCtrl);
      setEnableItem();
      m_HostTbl.add(m_HostPop);
      m_HostPop.show(m_HostTbl, e.getX(), e.getY());
      m_HostTbl.remove(m_HostPop);
    }
  }

  /**
   * Group switch. The outgoing group's pending lists are parked in its slot by reference before
   * szSelGrp changes, since the slot is found by that name. isUpdate then merges them into
   * defData, and the working copy is rebuilt from it without touching slots. The incoming group's
   * lists come from its slot or start empty, and its hosts, table and Add state are then reloaded.
   */
  void m_HostGrpCmb_actionPerformed(ActionEvent e) {
    int i = 0;
    for (i = 0; i < alDataIn.length; i++) {
      if (alDataIn[i] != null) {
        if (alDataIn[i].szHostGrp.equals(szSelGrp)) {
          alDataIn[i].alChgData = alChgData;
          alDataIn[i].alChgHost = alChgHost;
          alDataIn[i].alPreAddHost = alPreAddHost;
          alDataIn[i].alPreInput = alPreInput;
          alDataIn[i].bDltFlg = bDelete;
          break;
        }
      }
    }

    isUpdate();
    if (defData == null) {
      errEnd();
      return;
    }
    EditAllHostGrpInf(defData);

    RJComCellDat combo = (RJComCellDat) m_HostGrpCmb.getSelectedItem();
    szSelGrp = (String) combo.getUserObject();

    // Fresh lists first, so a group without a slot starts with nothing pending, and the outgoing
    // group's lists stay only in its slot.
    alChgData = new ArrayList();
    alChgHost = new ArrayList();
    alHostInf = new ArrayList();
    alPreAddHost = new ArrayList();
    alPreInput = new ArrayList();

    bDelete = false;
    for (i = 0; i < alDataIn.length; i++) {
      if (alDataIn[i] != null) {
        if (alDataIn[i].szHostGrp.equals(szSelGrp)) {
          alChgData = alDataIn[i].alChgData;
          alChgHost = alDataIn[i].alChgHost;
          alPreAddHost = alDataIn[i].alPreAddHost;
          alPreInput = alDataIn[i].alPreInput;
          bDelete = alDataIn[i].bDltFlg;
          break;
        }
      }
    }

    getHstInf();
    initDisplay();
    chkHostNum(); //ここで多過ぎかどうかの判定を行い新規追加可能かの表示を行う
  }

  /**
   * Merges the selected group's pending hosts into a new defData built from the working copy and
   * returns it. As side effects, alHostInf gains the merged hosts, and alPreAddHost and alPreInput
   * become the lists returned by convHstGrpRegHstData. alChgData is rebuilt, and the pending
   * change pair is applied in place to the other working groups. defData has room for 64 groups.
   */
  public RJDataDSHostGrp[] isUpdate() {
    ArrayList HostInf = new ArrayList();
    defData = new RJDataDSHostGrp[64];

    for (int i = 0; i < alAllHstGrpInf.size(); i++) {
      defData[i] = (RJDataDSHostGrp) alAllHstGrpInf.get(i);
    }

    RJDataDSHostGrp grp = new RJDataDSHostGrp();
    grp.szGrpName = szSelGrp;
    grp.m_RJDataDSHostInf = alHostInf;
    // Changed hosts start from what DataCtrl.chkDelHost reports for the selected group as
    // alHostInf holds it; the merged pending hosts are appended below.
    alChgData = DataCtrl.chkDelHost(grp);
    // Bad check
    if (defData == null) {
      putLog("[DSEC]", "[SetHost]",
             "isUpdate:Failed Host Grp", 0);
      RJLdSecComCtrl comCtrl = DataCtrl.comCtrl;
      RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
      return defData;
    }

    for (int i = 0; i < defData.length; i++) {
      if (defData[i] != null) {
        ArrayList HostGrp = defData[i].m_RJDataDSHostInf;
        if (HostGrp == null) {
          putLog("[DSEC]", "[SetHost]", "isUpdate:Invalid Host",
                 0);
          continue;
        }

        if (defData[i].szGrpName.equals(szSelGrp)) {
          HostInf = new ArrayList();
          // HostInf is alHostInf itself, so removing matches shrinks the list being scanned; the
          // outer k loop repeats the whole scan once per pending entry. The converted pending
          // entries are then appended, each also recorded as changed.
          HostInf = alHostInf;
          if (alPreAddHost.size() != 0) {
            ArrayList List = DataCtrl.convHstGrpRegHstData(szSelGrp,
                alPreAddHost);
            alPreAddHost = List;

            for (int k = 0; k < alPreAddHost.size(); k++) {
              for (int j = 0; j < alHostInf.size(); j++) {
                RJDataDSHostInf inf = (RJDataDSHostInf) alHostInf.get(j);
                for (int m = 0; m < alPreAddHost.size(); m++) {
                  RJDataDSHostInf each = (RJDataDSHostInf) alPreAddHost.get(m);

                  if (DataCtrl.cmpHostInf(inf, each)) {
                    HostInf.remove(inf);
                  }
                }
              }
            }
            for (int k = 0; k < alPreAddHost.size(); k++) {
              HostInf.add(alPreAddHost.get(k));
              alChgData.add(alPreAddHost.get(k));
            }
          }
          // 事前登録ホスト追加
          if (alPreInput.size() != 0) {
            // Typed-in hosts are merged the same way, after the register-marked ones.
            ArrayList List = DataCtrl.convHstGrpRegHstData(szSelGrp,
                alPreInput);
            alPreInput = List;

            for (int k = 0; k < alPreInput.size(); k++) {
              for (int j = 0; j < alHostInf.size(); j++) {
                RJDataDSHostInf inf = (RJDataDSHostInf) alHostInf.get(j);
                for (int m = 0; m < alPreInput.size(); m++) {
                  RJDataDSHostInf each = (RJDataDSHostInf) alPreInput.get(m);

                  if (DataCtrl.cmpHostInf(inf, each)) {
                    HostInf.remove(inf);
                  }
                }
              }
            }
            for (int k = 0; k < alPreInput.size(); k++) {
              HostInf.add(alPreInput.get(k));
              alChgData.add(alPreInput.get(k));
            }
          }
          defData[i].m_RJDataDSHostInf = HostInf; //差し替える
          continue;
        }

        // Other groups: every host equal to a pending change's before-host is replaced at the same
        // index by its after-host. HostGrp is the working copy's own list, so alAllHstGrpInf
        // changes too.
        for (int j = 0; j < HostGrp.size(); j++) {
          RJDataDSHostInf inf = (RJDataDSHostInf) HostGrp.get(j);
          for (int k = 0; k < alChgHost.size(); k++) {
            RJDataDSHostInf inf_ = ( (ChangeHostInf) alChgHost.get(k)).befHost;
            if (DataCtrl.cmpHostInf(inf_, inf)) {
              HostGrp.set(j, ( (ChangeHostInf) alChgHost.get(k)).aftHost);
              defData[i].m_RJDataDSHostInf = HostGrp;
              break;
            }
          }
        }
      }
    }

    for (int i = 0; i < alDataIn.length; i++) {

      if (alDataIn[i] != null) {
        if (szSelGrp.equals(alDataIn[i].szHostGrp)) {
          // Starts the slot's alChgData afresh, so repeated calls do not add the same entries
          // twice.
          alDataIn[i].alChgData = new ArrayList();
          for (int w = 0; w < alChgData.size(); w++) {
            alDataIn[i].alChgData.add(alChgData.get(w));
          }
          break;
        }
      }
    }
    return defData;

  }

  // Get hosts of the selected group.
  void getHstInf() {
    // Appends the selected group's hosts from the working copy to alHostInf without clearing it; a
    // group with a null or empty name ends the search. The objects added are the same ones held in
    // the working copy.
    for (int i = 0; i < alAllHstGrpInf.size(); i++) {
      RJDataDSHostGrp Grp = (RJDataDSHostGrp) alAllHstGrpInf.get(i);
      String szGrpName = Grp.szGrpName;
      if (szGrpName == null || szGrpName.length() == 0) {
        break;
      }
      if (szGrpName.equals(szSelGrp)) {
        for (int j = 0; j < Grp.m_RJDataDSHostInf.size(); j++) {
          alHostInf.add(Grp.m_RJDataDSHostInf.get(j));
        }
        break;
      }
    }
  }

  /**
   * Saved pending state of one host group, kept in alDataIn while another group is shown. Each
   * list mirrors the panel field of the same name, and bDltFlg holds that group's bDelete.
   */
  class ArrayListInHost {
    String szHostGrp = null;
    ArrayList alChgData = new ArrayList();
    ArrayList alHostInf = new ArrayList();
    ArrayList alPreAddHost = new ArrayList();
    ArrayList alPreInput = new ArrayList();
    ArrayList alChgHost = new ArrayList();
    boolean bDltFlg = false;
  }

  /**
   * Flags the selected combo item when the live pending lists or bDelete show a change and a slot
   * named szGrpName exists; otherwise its attribute and colour are reset. Because it reads the
   * live lists, callers pass the current group.
   */
  void HostGrpColor(String szGrpName) {
    boolean bColor = false;

    for (int i = 0; i < alDataIn.length; i++) {
      if (alDataIn[i] != null) {
        if (alDataIn[i].szHostGrp.equals(szGrpName)) {
          if ( (alPreAddHost.size() != 0) || (alPreInput.size() != 0) ||
              (bDelete)) {
            bColor = true;
            break;
          }
        }
      }
    }

    RJComCellDat combo = (RJComCellDat) m_HostGrpCmb.getSelectedItem();
    DataCtrl.setAttr(combo, bColor);
    DataCtrl.setColor(combo, bColor, m_HostGrpCmb);

  }

  // 追加されたホストの追加取消し
  void removeInput(RJDataDSHostInf CmpInf, String szGrpName) {

    // Undoes a marked registration: drops the first match from the named working group and the
    // first match from every slot's alPreAddHost.
    boolean bFlag = false;
    for (int k = 0; k < alAllHstGrpInf.size(); k++) {
      RJDataDSHostGrp Grp = (RJDataDSHostGrp) alAllHstGrpInf.get(k);
      if (Grp.szGrpName.equals(szGrpName)) {
        ArrayList stlTmp = Grp.m_RJDataDSHostInf;
        for (int j = 0; j < stlTmp.size(); j++) {
          RJDataDSHostInf HInf = (RJDataDSHostInf) stlTmp.get(j);

          if (DataCtrl.cmpHostInf(CmpInf, HInf)) {
            stlTmp.remove(j);
            break;
          }
        }
      }
    }

    for (int i = 0; i < alDataIn.length; i++) {
      if (alDataIn[i] != null) {
        ArrayList alTmp = alDataIn[i].alPreAddHost;
        for (int j = 0; j < alTmp.size(); j++) {
          RJDataDSHostInf HInf = (RJDataDSHostInf) alTmp.get(j);
          if (DataCtrl.cmpHostInf(CmpInf, HInf)) {
            alTmp.remove(j);
            break ;
          }
        }
      }
    }
  }

  // Remove the host from the selected group.
  void deleteInOtherGrp(RJDataDSHostInf CmpInf) {
    // Only the first working group with the selected name is touched, and in it only the last
    // matching host, found by scanning from the end.
    boolean bFlag = false;
    for (int k = 0; k < alAllHstGrpInf.size(); k++) {
      RJDataDSHostGrp Grp = (RJDataDSHostGrp) alAllHstGrpInf.get(k);
      if (Grp.szGrpName.equals(szSelGrp)) {
        ArrayList stlTmp = Grp.m_RJDataDSHostInf;
        for (int j = stlTmp.size() - 1; j > -1; j--) {
          RJDataDSHostInf HInf = (RJDataDSHostInf) stlTmp.get(j);
          if (DataCtrl.cmpHostInf(HInf, CmpInf)) {
            stlTmp.remove(j);
            bFlag = true;
            break;
          }
        }
        if (bFlag == true) {
          break;
        }
      }
    }
  }

}
