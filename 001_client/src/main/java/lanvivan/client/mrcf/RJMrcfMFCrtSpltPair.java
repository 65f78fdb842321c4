/*
 * Builds and drives a Swing panel in which pairs of volumes are added (iSplit_flg other than 1) or
 * split (iSplit_flg 1). The upper table m_PairList shows the rows passed in alPairData. The lower
 * table m_tVolList shows candidate target volumes that DataCtrl returns for the LDKC and CU chosen
 * in the two combos; these are narrowed by the attribute and volume-type check boxes and by
 * emulation, capacity and preset rules, and shown 1024 rows per page. Set and Change turn selected
 * upper rows plus selected candidates into new upper rows, marked with icon 126 and a column-1
 * flag of 1, which setPresetData later hands to DataCtrl. Selecting upper rows realigns the LDKC
 * combo and refilters the lower list through valueChanged, so the methods that edit the upper
 * table detach this panel as selection listener first and reattach it afterwards.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;

/**
 * Listens to the selection models of both tables at once; valueChanged tells them apart because a
 * JTable registers itself as a listener on its own selection model.
 */
public class RJMrcfMFCrtSpltPair extends RJSiDlgPanelBase implements ListSelectionListener,
    RJMrcfMacro{
  /**
   * Source of labels, colours, table setup and server queries for nearly every method here; rmvObj
   * sets it to null, after which the panel cannot run again.
   */
  RJMrcfGetData	DataCtrl;

  String[] colNames;

  /**
   * Renderer and model for m_PairList, passed to DataCtrl.initTable by dspSVolList.
   */
  RJComTblCRenderer	pvolRend = new RJComTblCRenderer();
  RJComEETableModel	pvolModel = new RJComEETableModel();
  /**
   * Renderer and model for m_tVolList, used by dspTVolList whenever it rebuilds the candidate
   * list.
   */
  RJComTblCRenderer	svolRend = new RJComTblCRenderer();
  RJComEETableModel	svolModel = new RJComEETableModel();
  RJIconTBL         IconTBL;
  /**
   * Upper-table source rows; stays null when the two-argument constructor is used, so the upper
   * table starts empty and chkMigOpt returns false.
   */
  ArrayList	alPairData = null;

  /**
   * Set to 1 once the header mouse listener of m_PairList is added, so rebuilding that table
   * through dspSVolList does not add a second one.
   */
  int mouse_initialize_flg1 = 0;
  /**
   * Same guard for the header listener of m_tVolList added in initWndData.
   */
  int mouse_initialize_flg2 = 0;

  /**
   * 1 selects split mode; any other value selects add mode, which hides the split-type panel and
   * skips the split-only checks.
   */
  int iSplit_flg = 0;
  /**
   * Zero-based page of the candidate list; reset to 0 when a filter box changes and whenever the
   * list is empty or fits on one page.
   */
  int		iNPIdx = 0;

  /**
   * Number of 1024-row pages, recomputed by dspTVolList and read by the Next handler to turn Next
   * off on the last page.
   */
  int		iEnableIdxNum = 0;
  /**
   * Single OK option for RJComDialog.show, built in jbInit from DataCtrl's guidance text.
   */
  Object[]	oOk;

  /**
   * Preset volume table filled by DataCtrl.makePresetVolBitMap and queried through
   * DataCtrl.isRegistLdev, keeping preset volumes out of the candidate list and out of split
   * presets.
   */
  int[] iPresetVol = new int[4096];
  /**
   * Column titles of the upper table from DataCtrl; its length also sizes preCell in
   * getTmpSetPairNum.
   */
  String[] szPcol = null;
  /**
   * Column titles of the candidate table, built by getColumnTitle_VolTbl.
   */
  String[] szScol = null;
  HashMap	ldkcMap = new HashMap();
  HashMap	cuMap = new HashMap();
  /**
   * Candidates last returned by DataCtrl.getPairInf_NoPairFlt for the chosen LDKC and CU; null
   * means nothing fetched, and dspTVolList then shows an empty list. valueChanged clears it when
   * the LDKC changes so candidates of another LDKC are not refiltered.
   */
  ArrayList alTgt_Srv = null;

  /**
   * Localized labels shared by all instances and assigned again each time jbInit runs.
   */
  public static RJDataWndInf MR_CRE_BD_COPYPACE		= null;
  public static RJDataWndInf MR_CRE_BD_SEL_SPL_TYPE	= null;
  public static RJDataWndInf MR_CRE_BD_SEL_TVOL		= null;
  public static RJDataWndInf MR_CRE_BD_CU				= null;
  public static RJDataWndInf MR_CRE_BD_RESERVE		= null;
  public static RJDataWndInf MR_CRE_BD_VOL			= null;
  public static RJDataWndInf MR_CRE_RESERVE			= null;
  public static RJDataWndInf MR_CRE_NONRESERVE		= null;
  public static RJDataWndInf MR_CRE_BT_NEXT			= null;
  public static RJDataWndInf MR_CRE_BT_PREV			= null;
  public static RJDataWndInf MR_CRE_CHK_EXV			= null;
  public static RJDataWndInf MR_CRE_CHK_INV			= null;
  
  JScrollPane	m_pVolSclPane = new JScrollPane();
  JScrollPane	sVolSclPane = new JScrollPane();
  JPanel	m_CpPacePnl = new JPanel();

  JPanel	m_pVolSclPanel = new JPanel();
  JPanel	sVolSclPanel = new JPanel();

  JPanel	m_CuBasePnl = new JPanel();
  JPanel	m_SelVolPnl = new JPanel();
  JPanel	jCpPanel2 = new JPanel();
  JPanel	m_SelSpltPnl = new JPanel();

  JPanel	m_NPPnl = new JPanel();
  JPanel	m_OptCmbPnl = new JPanel();
  JPanel	m_FltPnl = new JPanel();
  JPanel	jPanel1 = new JPanel();
  JPanel	jPanel2 = new JPanel();

  JPanel	m_LdkcBasePnl = new JPanel();
  JPanel	m_FltCmbBase = new JPanel();

  JCheckBox	m_Reserve = new JCheckBox();
  JCheckBox m_nonReserve = new JCheckBox();
  JCheckBox	m_ExVolChk = new JCheckBox();
  JCheckBox	m_IntVolChk = new JCheckBox();
  
  JButton	m_ChgBtn = new JButton();
  JButton	m_SetBtn = new JButton();

  JButton	m_NextBtn = new JButton();
  JButton	m_PrevBtn = new JButton();

  RJComCBox	m_selCuCmb = new RJComCBox();
  RJComCBox	m_cpPaceCmb = new RJComCBox();
  RJComCBox						m_SpltCmb = new RJComCBox();
  RJComCBox						m_LdkcCmb = new RJComCBox();

  JTable						m_PairList;
  JTable						m_tVolList;

  JPopupMenu	m_CrtPopup = new JPopupMenu();
  JMenuItem		m_DeleteLine = new JMenuItem();

  TitledBorder titledBorder1;
  TitledBorder titledBorder6;
  TitledBorder titledBorder7;
  TitledBorder titledBorder8;
  TitledBorder titledBorder9;
  Border border2;
  Border border5;
  Border border6;
  Border border7;
  Border border8;
  Border border9;
  Border border10;
  Border border11;
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  BorderLayout borderLayout7 = new BorderLayout();
  BorderLayout borderLayout8 = new BorderLayout();
  BorderLayout borderLayout9 = new BorderLayout();
  BorderLayout borderLayout11 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  GridLayout gridLayout2 = new GridLayout();
  GridLayout gridLayout3 = new GridLayout();

  JLabel		topTitle = new JLabel();
  RJMrcfLabelEx		m_CuTitle = new RJMrcfLabelEx();
  RJMrcfLabelEx		m_LdkcTitle = new RJMrcfLabelEx();

  /**
   * Panel over a given list of rows; an exception thrown while building is printed and swallowed,
   * leaving the panel only partly built.
   */
  public RJMrcfMFCrtSpltPair(ArrayList alPairData, RJMrcfGetData DataCtrl, int iSplit_flg)
  {
    super(DataCtrl, alPairData);

    this.DataCtrl = DataCtrl;
    this.alPairData = alPairData;
    this.iSplit_flg	= iSplit_flg;
    
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }   
  }
  
  /**
   * Variant without source rows; it sets m_DataControl from DataCtrl.data before jbInit, which
   * reads m_DataControl for the label lookups.
   */
  public RJMrcfMFCrtSpltPair(RJMrcfGetData DataCtrl, int iSplit_flg)
  {
    super(DataCtrl, null);
    
    this.m_DataControl = DataCtrl.data;
    this.DataCtrl = DataCtrl;
    this.iSplit_flg = iSplit_flg;
    
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  void initWnd()
  {
  }

  /**
   * Column titles and the preset table are computed first because initWndData, run at the end
   * after all components are assembled, fills both tables and filters candidates with them.
   */
  void jbInit() throws Exception
  {
    
    szPcol = DataCtrl.getColumnTitle_SetTbl();
    szScol = getColumnTitle_VolTbl();
    DataCtrl.makePresetVolBitMap(iPresetVol);


    border7 = BorderFactory.createEmptyBorder(4,4,4,4);
    border8 = BorderFactory.createEmptyBorder(4,4,4,4);
    border9 = BorderFactory.createEmptyBorder(4,4,4,4);

    putLog("[HMRCF]", "[CrtSplt]", "initialized", 0);

    this.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());

    MR_CRE_BD_COPYPACE   = RJCom.getWinInf(m_DataControl,"HMRCF","MR_CRE_BD_COPYPACE","Copy Pace",DataCtrl.stdFgClr);
    MR_CRE_BD_SEL_SPL_TYPE   = RJCom.getWinInf(m_DataControl,"HMRCF","MR_CRE_BD_SEL_SPL_TYPE","Select Split Type",DataCtrl.stdFgClr);
    MR_CRE_BD_SEL_TVOL  = RJCom.getWinInf(m_DataControl,"HMRCF","MR_CRE_BD_SEL_TVOL","Select T-Vol",DataCtrl.stdFgClr);
    MR_CRE_BD_CU   = RJCom.getWinInf(m_DataControl,"HMRCF","MR_COM_CU","Cu",DataCtrl.stdFgClr);
    MR_CRE_BD_RESERVE   = RJCom.getWinInf(m_DataControl,"HMRCF","MR_CRE_BD_RESERVE","Attribute",DataCtrl.stdFgClr);
    MR_CRE_BD_VOL  = RJCom.getWinInf(m_DataControl,"HMRCF","MR_CRE_BD_VOL","Volume Type",DataCtrl.stdFgClr);
    MR_CRE_RESERVE  = RJCom.getWinInf(m_DataControl,"HMRCF","MR_CRE_RESERVE","Reserve",DataCtrl.stdFgClr);
    MR_CRE_NONRESERVE   = RJCom.getWinInf(m_DataControl,"HMRCF","MR_CRE_NONRESERVE","non Reserve",DataCtrl.stdFgClr);
    MR_CRE_BT_NEXT    = RJCom.getWinInf(this.DataCtrl.data, "HOMRCF", "OMR_COM_NEXT", "Next", DataCtrl.stdFgClr);
    MR_CRE_BT_PREV    = RJCom.getWinInf(this.DataCtrl.data, "HOMRCF", "OMR_COM_PREV", "Previous", DataCtrl.stdFgClr);
    MR_CRE_CHK_EXV      = RJCom.getWinInf(this.DataCtrl.data, "HMRCF", "MR_CRE_CHK_EXV", "External Vol", DataCtrl.stdFgClr);
    MR_CRE_CHK_INV      = RJCom.getWinInf(this.DataCtrl.data, "HMRCF", "MR_CRE_CHK_INV", "Internal Vol", DataCtrl.stdFgClr);
    
    oOk = new Object[]{DataCtrl.OMR_COM_OK.getGuidance()};

    // Etched borders titled with the localized labels frame the volume-type, attribute, split-type
    // and copy-pace groups.
    border10 = BorderFactory.createEtchedBorder(Color.white,
                                        new Color(148, 145, 140));
        titledBorder8 = new TitledBorder(border10,MR_CRE_BD_VOL.getGuidance());
        titledBorder8.setTitleFont(RJComFont.labelFont);

    border11 = BorderFactory.createEtchedBorder(Color.white,
                                        new Color(148, 145, 140));
        titledBorder9 = new TitledBorder(border11,MR_CRE_BD_RESERVE.getGuidance());
        titledBorder9.setTitleFont(RJComFont.labelFont);
    
        border6 = BorderFactory.createEtchedBorder(Color.white,
            new Color(148, 145, 140));
            titledBorder7 = new TitledBorder(border6,MR_CRE_BD_SEL_SPL_TYPE.getGuidance());
            titledBorder7.setTitleFont(RJComFont.labelFont);
            m_PairList = new JTable();
            m_tVolList = new JTable();
    
            border5 = BorderFactory.createEtchedBorder(Color.white,
            new Color(148, 145, 140));
            titledBorder6 = new TitledBorder(border5,MR_CRE_BD_COPYPACE.getGuidance());
            titledBorder6.setTitleFont(RJComFont.labelFont);

            m_CpPacePnl.setBorder(titledBorder6);
            m_CpPacePnl.setMinimumSize(new Dimension(48, 43));
            m_CpPacePnl.setOpaque(true);
            m_CpPacePnl.setBackground(Color.white);
            m_CpPacePnl.setPreferredSize(new Dimension(150, 60));

    m_Reserve.setBounds(new Rectangle(11, 27, 168, 25));
    m_Reserve.addActionListener(new ActionListener() 
    {
      public void actionPerformed(ActionEvent e)
      {
        m_Reserve_actionPerformed(e);
      }
    });
    m_Reserve.setText(MR_CRE_RESERVE.getGuidance());
    m_Reserve.setFont(RJComFont.buttonFont);
    m_Reserve.setOpaque(false);

    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                                new Color(148, 145, 140)),
                                                                MR_CRE_BD_SEL_TVOL.getGuidance());
    titledBorder1.setTitleFont(RJComFont.labelFont);
    border2 = BorderFactory.createEtchedBorder(Color.white,
                                               new Color(148, 145, 140));

    m_CuTitle.setText(DataCtrl.getWndInfStr("HMRCF", "MR_COM_CU", "CU"));
    m_CuTitle.setOpaque(false);
    m_CuTitle.setPreferredSize(new Dimension(70, 28));

    m_LdkcTitle.setText(DataCtrl.getWndInfStr("COMMON", "LDKC", "LDKC"));
    m_LdkcTitle.setOpaque(false);
    m_LdkcTitle.setPreferredSize(new Dimension(70, 28));

    m_BaseC.setLayout(borderLayout7);
    m_BaseC.setMinimumSize(new Dimension(510, 405));
    m_BaseC.setOpaque(false);
    m_BaseC.setPreferredSize(new Dimension(510, 450));

    m_ChgBtn.setFont(RJComFont.buttonFont);
    m_ChgBtn.setPreferredSize(new Dimension(90, 24));
    m_ChgBtn.setToolTipText(DataCtrl.getWndInfStr("HOMRCF",
        "OMR_COM_CHANGE", "Change"));
    m_ChgBtn.setText(DataCtrl.getWndInfStr("HOMRCF",
        "OMR_COM_CHANGE", "Change"));
    m_ChgBtn.setBackground(dataCtrl.OMR_DLG_BTN_BGCLR);
    m_ChgBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_ChgBtn_actionPerformed(e);
      }
    });
    m_SetBtn.setFont(RJComFont.buttonFont);
    m_SetBtn.setPreferredSize(new Dimension(90, 24));
    m_SetBtn.setToolTipText(DataCtrl.getWndInfStr("HOMRCF",
        "OMR_COM_SET", "Set"));
    m_SetBtn.setText(DataCtrl.getWndInfStr("HOMRCF",
        "OMR_COM_SET", "Set"));
    m_SetBtn.setBackground(dataCtrl.OMR_DLG_BTN_BGCLR);
    m_SetBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_SetBtn_actionPerformed(e);
      }
    });
    m_Cancel.setFont(RJComFont.buttonFont);
    m_Cancel.setPreferredSize(new Dimension(90, 24));
    m_Cancel.setActionCommand("Cancel");
    m_Cancel.setMargin(new Insets(2, 2, 2, 2));
    m_Cancel.setToolTipText(DataCtrl.getWndInfStr("HOMRCF",
        "OMR_COM_CANCEL", "Cancel"));
    m_Cancel.setText(DataCtrl.getWndInfStr("HOMRCF",
        "OMR_COM_CANCEL", "Cancel"));
    m_Cancel.setBackground(dataCtrl.OMR_DLG_BTN_BGCLR);
    m_Cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_Cancel_actionPerformed(e);
      }
    });
    m_OkBtn.setFont(RJComFont.buttonFont);
    m_OkBtn.setMaximumSize(new Dimension(90, 24));
    m_OkBtn.setMinimumSize(new Dimension(90, 24));
    m_OkBtn.setPreferredSize(new Dimension(90, 24));
    m_OkBtn.setToolTipText(DataCtrl.getWndInfStr("HOMRCF",
        "OMR_COM_OK", "OK"));
    m_OkBtn.setText(DataCtrl.getWndInfStr("HOMRCF",
        "OMR_COM_OK", "OK"));
    m_OkBtn.setBackground(dataCtrl.OMR_DLG_BTN_BGCLR);
    m_OkBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_OkBtn_actionPerformed(e);
      }
    });
    m_SelVolPnl.setBorder(titledBorder1);
    m_SelVolPnl.setOpaque(true);
    m_SelVolPnl.setBackground(Color.white);
    m_SelVolPnl.setPreferredSize(new Dimension(500, 230));
    m_SelVolPnl.setLayout(borderLayout9);

    jCpPanel2.setBorder(null);
    jCpPanel2.setOpaque(false);
    jCpPanel2.setLayout(borderLayout11);

    m_selCuCmb.setPreferredSize(DataCtrl.dimCmb);
    m_selCuCmb.setFont(RJComFont.itemFont);
    m_CuBasePnl.setLayout(new BorderLayout());
    m_CuBasePnl.setMinimumSize(new Dimension(48, 43));
    m_CuBasePnl.setOpaque(false);
    m_CuBasePnl.setPreferredSize(new Dimension(48, 56));
    m_LdkcBasePnl.setLayout(new BorderLayout());
    m_LdkcBasePnl.setMinimumSize(new Dimension(48, 43));
    m_LdkcBasePnl.setOpaque(false);
    m_LdkcBasePnl.setPreferredSize(new Dimension(48, 56));
    // The LDKC and CU rows stack in a two-row grid above the check boxes.
    m_FltCmbBase.setLayout(new GridLayout(2,1,0,4));
    m_FltCmbBase.setMinimumSize(new Dimension(48, 43));
    m_FltCmbBase.setOpaque(false);
    m_FltCmbBase.setPreferredSize(new Dimension(48, 56));
    m_FltCmbBase.setBorder(BorderFactory.createEmptyBorder(0,0,10,0));
    m_nonReserve.setOpaque(false);
    m_nonReserve.setText(MR_CRE_NONRESERVE.getGuidance());
    m_nonReserve.setFont(RJComFont.buttonFont);
    m_nonReserve.setDebugGraphicsOptions(0);
    m_nonReserve.setBounds(new Rectangle(11, 57, 168, 25));
    m_nonReserve.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            m_nonReserve_actionPerformed(e);
        }
    });

    m_cpPaceCmb.setPreferredSize(DataCtrl.dimCmb);
    m_cpPaceCmb.setFont(RJComFont.itemFont);
    this.setLayout(borderLayout5);
    m_Blank.setLayout(borderLayout1);
    m_pVolSclPane.setBorder(BorderFactory.createLoweredBevelBorder());
    m_pVolSclPanel.setLayout(borderLayout3);
    m_pVolSclPanel.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());
    m_pVolSclPanel.setBorder(border7);
    m_pVolSclPanel.setPreferredSize(new Dimension(462, 190));
    m_PairList.setAutoscrolls(true);
    m_PairList.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    m_PairList.addMouseListener(new RJMrcfMFCrtSpltPairClosure10(this));
    sVolSclPane.setBorder(BorderFactory.createLoweredBevelBorder());
    sVolSclPanel.setLayout(borderLayout4);
    sVolSclPanel.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());
    sVolSclPanel.setBorder(border8);
    sVolSclPanel.setPreferredSize(new Dimension(420, 432));
    m_tVolList.setAutoscrolls(true);
    m_tVolList.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    m_DeleteLine.setFont(RJComFont.menuFont);
    m_DeleteLine.setText(DataCtrl.getWndInfStr("HOMRCF","OMR_COM_DELETE", "Delete"));
    m_DeleteLine.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
         m_DeleteLine_actionPerformed(e);
      }
    });
    m_BaseS.setLayout(flowLayout1);
    this.setEnabled(true);
    this.setBorder(border9);
    this.setMinimumSize(new Dimension(550, 447));
    this.setPreferredSize(new Dimension(700, 580));
    m_Blank.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
    m_Blank.setMinimumSize(new Dimension(570, 435));
    m_Blank.setPreferredSize(new Dimension(550, 500));
    m_SelSpltPnl.setBorder(titledBorder7);
    m_SelSpltPnl.setOpaque(true);
    m_SelSpltPnl.setBackground(Color.white);
    m_SelSpltPnl.setPreferredSize(new Dimension(150, 60));
    m_SpltCmb.setPreferredSize(DataCtrl.dimCmb);
    m_SpltCmb.setFont(RJComFont.itemFont);
    m_BaseS.setOpaque(false);
    m_BaseS.setPreferredSize(new Dimension(385, 60));
    topTitle.setFont(RJComFont.dlgTitleFont);
    topTitle.setText("");
    tOne.setPreferredSize(new Dimension(12, 24));
    tOne.setBackground(DataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
    m_TitlePnl.setBorder(border9);

    m_TitlePnl.setOpaque(false);
    m_TitlePnl.setPreferredSize(new Dimension(500, 32));
    m_TitlePnl.setLayout(borderLayout6);
    borderLayout6.setHgap(8);
    m_NextBtn.setFont(new Font("Dialog", Font.PLAIN, 10));
    m_NextBtn.setMaximumSize(new Dimension(70, 23));
    m_NextBtn.setMinimumSize(new Dimension(70, 20));
    m_NextBtn.setPreferredSize(new Dimension(70, 20));
    m_NextBtn.setMargin(new Insets(2, 0, 2, 0));
    m_NextBtn.setText(MR_CRE_BT_NEXT.getGuidance());
    m_NextBtn.setBackground(dataCtrl.OMR_DLG_BTN_BGCLR);
    m_NextBtn.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            m_NextBtn_actionPerformed(e);
        }
    });
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setHgap(0);
    flowLayout2.setVgap(0);
    m_PrevBtn.setFont(new Font("Dialog", Font.PLAIN, 10));
    m_PrevBtn.setMaximumSize(new Dimension(70, 23));
    m_PrevBtn.setMinimumSize(new Dimension(70, 20));
    m_PrevBtn.setPreferredSize(new Dimension(70, 20));
    m_PrevBtn.setMargin(new Insets(2, 0, 2, 0));
    m_PrevBtn.setText(MR_CRE_BT_PREV.getGuidance());
    m_PrevBtn.setBackground(dataCtrl.OMR_DLG_BTN_BGCLR);
    m_PrevBtn.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            m_PrevBtn_actionPerformed(e);
        }
    });
    m_NPPnl.setMinimumSize(new Dimension(140, 20));
    m_NPPnl.setOpaque(false);
    m_NPPnl.setPreferredSize(new Dimension(10, 20));
    m_NPPnl.setLayout(flowLayout2);
    m_OptCmbPnl.setOpaque(false);
    m_OptCmbPnl.setPreferredSize(new Dimension(111, 8));
    m_OptCmbPnl.setLayout(flowLayout3);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    flowLayout3.setHgap(4);
    flowLayout3.setVgap(0);
    m_FltPnl.setLayout(borderLayout8);
    m_FltPnl.setOpaque(true);
    m_FltPnl.setBackground(Color.white);
    m_FltPnl.setPreferredSize(new Dimension(120, 57));
    borderLayout9.setHgap(4);
    borderLayout9.setVgap(0);

    m_ExVolChk.setFont(RJComFont.buttonFont);
    m_ExVolChk.setOpaque(false);
    m_ExVolChk.setText(MR_CRE_CHK_EXV.getGuidance());

    m_IntVolChk.setFont(RJComFont.buttonFont);
    m_IntVolChk.setOpaque(false);
    m_IntVolChk.setText(MR_CRE_CHK_INV.getGuidance());
    m_IntVolChk.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            m_IntVolChk_actionPerformed(e);
        }
    });
    jPanel1.setLayout(gridLayout2);
    jPanel1.setOpaque(false);
    jPanel2.setLayout(gridLayout3);
    jPanel2.setOpaque(false);
    gridLayout3.setColumns(1);
    gridLayout3.setRows(2);
    gridLayout2.setColumns(1);
    gridLayout2.setRows(2);
    jPanel2.setBorder(titledBorder8);
    jPanel1.setBorder(titledBorder9);

    // The pair table sits at the top of m_BaseC, the copy-pace and split-type boxes in its centre
    // and the candidate area at its bottom, with the LDKC and CU combos and check boxes on the
    // left and the paged candidate table on the right; Set, Change, OK and Cancel run along the
    // bottom.
    m_Blank.add(m_BaseC, BorderLayout.CENTER);
    m_BaseC.add(m_SelVolPnl, BorderLayout.SOUTH);
    jCpPanel2.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(m_Reserve, null);
    jPanel1.add(m_nonReserve, null);

    jCpPanel2.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(m_IntVolChk, null);
    jPanel2.add(m_ExVolChk, null);
    m_SelVolPnl.add(sVolSclPanel, BorderLayout.EAST);
    sVolSclPanel.add(sVolSclPane, BorderLayout.CENTER);

    sVolSclPanel.add(m_NPPnl, BorderLayout.NORTH);
    m_NPPnl.add(m_PrevBtn, null);
    m_NPPnl.add(m_NextBtn, null);

    m_SelVolPnl.add(m_FltPnl, BorderLayout.CENTER);
    m_FltPnl.add(m_FltCmbBase, BorderLayout.NORTH);
    m_FltCmbBase.add(m_LdkcBasePnl, null);
    m_FltCmbBase.add(m_CuBasePnl, null);
    m_CuBasePnl.add(m_CuTitle, BorderLayout.WEST);
    m_CuBasePnl.add(m_selCuCmb, BorderLayout.CENTER);
    m_LdkcBasePnl.add(m_LdkcTitle, BorderLayout.WEST);
    m_LdkcBasePnl.add(m_LdkcCmb, BorderLayout.CENTER);
    m_FltPnl.add(jCpPanel2, BorderLayout.CENTER);
    sVolSclPane.getViewport().add(m_tVolList, null);
    m_BaseC.add(m_pVolSclPanel, BorderLayout.NORTH);
    m_pVolSclPanel.add(m_pVolSclPane, BorderLayout.CENTER);

    m_BaseC.add(m_OptCmbPnl, BorderLayout.CENTER);
    m_OptCmbPnl.add(m_CpPacePnl, null);

    m_CpPacePnl.add(m_cpPaceCmb, null);
    m_OptCmbPnl.add(m_SelSpltPnl, null);
    m_SelSpltPnl.add(m_SpltCmb, null);
    m_pVolSclPane.getViewport().add(m_PairList, null);
    m_Blank.add(m_BaseS, BorderLayout.SOUTH);
    m_BaseS.add(m_SetBtn, null);
    m_BaseS.add(m_ChgBtn, null);
    m_BaseS.add(m_OkBtn, null);
    m_BaseS.add(m_Cancel, null);

    // The Delete item lives in m_CrtPopup, which m_PairList_mouseClicked shows on a right click.
    m_CrtPopup.add(m_DeleteLine);
    this.add(m_Blank, BorderLayout.CENTER);
    m_TitlePnl.add(tOne, BorderLayout.WEST);
    m_TitlePnl.add(topTitle, BorderLayout.CENTER);
    this.add(m_TitlePnl, BorderLayout.NORTH);
    
    // Runs last because it fills the combos and tables wired above and registers the listeners
    // that drive them.
    initWndData();
  }
  
  /**
   * The upper table is filled and its first row selected before this panel is registered as
   * selection listener further down, so that first selection does not run valueChanged; the
   * candidate table starts empty.
   */
  void initWndData()
  {
    dspLdkcCombo();
    
    dspSVolList();
    
    dspPaceCombo();
    
    dspSpltTypeCmb();
    
    RJRCCellDatExt[][] vtTbl = new RJRCCellDatExt[0][0];
    JTableHeader Header = DataCtrl.initTable(
                                szScol, m_tVolList,
                                svolModel, svolRend, vtTbl);

    if(mouse_initialize_flg2 == 0) {
        Header.addMouseListener(new RJMrcfMFCrtSpltPairClosure15(this));
        mouse_initialize_flg2 = 1;
    }

    initButton(false);

    if(iSplit_flg == 1) {
      putLog("[HMRCF]", "[Split Pair]", "Start!!", 0);
      topTitle.setText(DataCtrl.getWndInfStr("HMRCF","MR_COM_TITLE_SPLIT","Split Pair"));
    }
    else {
      putLog("[HMRCF]", "[Add Pair]", "Start!!", 0);
      topTitle.setText(DataCtrl.getWndInfStr("HMRCF","MR_COM_TITLE_CREATE","Add Pair"));
      m_SelSpltPnl.setVisible(false);
    }

    // The External Vol listener is removed here and added back as the last step, so the
    // setSelected calls and the migration lock below run without it and it ends up registered
    // once.
    m_ExVolChk.removeActionListener(ExVolChklstr);

    // All four filter boxes start checked, so the first fetch covers every attribute and volume
    // type.
    m_Reserve.setSelected(true);
    m_nonReserve.setSelected(true);
    m_ExVolChk.setSelected(true);

    m_IntVolChk.setSelected(true);
    // Registered before the selection below because JComboBox.setSelectedIndex fires an action
    // event, and that event makes m_LdkcCmb_actionPerformed fill the CU combo for the LDKC of the
    // selected rows.
    m_LdkcCmb.addActionListener(ldkcListener);

    // When any source row is an external volume, External Vol is unchecked and locked, so
    // candidate fetches leave out bit 8.
    if(chkMigOpt()) {
      m_ExVolChk.setSelected(false);
      m_ExVolChk.setEnabled(false);
    }
    m_PairList.getSelectionModel().addListSelectionListener(this);
    m_tVolList.getSelectionModel().addListSelectionListener(this);
    
    // -1 when nothing is selected or the selected rows span several LDKCs; the handler then
    // empties the CU combo.
    m_LdkcCmb.setSelectedIndex(getLdkcIndexFromSvol());

    m_ExVolChk.addActionListener(ExVolChklstr);
  }
  
  /**
   * Builds one row per source entry with getMfSetTblRow and the icon from getPairIconId; a null or
   * empty list gives an empty table, and a non-empty one gets its first row selected.
   */
  void dspSVolList()
  {
    RJRCCellDatExt[][] vtTbl = (RJRCCellDatExt[][])null;
    JTableHeader Header;
    RJOMrcfPairData pairDat;    
    
    if (null != alPairData){
        if (0 != alPairData.size()){
          vtTbl = new RJRCCellDatExt[alPairData.size()][szPcol.length];
          for(int i = 0; i < alPairData.size(); i++) {
            pairDat = (RJOMrcfPairData)alPairData.get(i); 
            vtTbl[i] = pairDat.getMfSetTblRow(DataCtrl);
            vtTbl[i][0]
                .setIcon(DataCtrl.getPairIconId(pairDat));
          }
        }
        else{
            putLog("[HMRCF]", "[CrtSplt]", "dspSVolList:S-VOL Data not Exist(size 0).", 0);
       }
    }
    else{
       putLog("[HMRCF]", "[CrtSplt]", "dspSVolList:S-VOL Data not Exist.", 0);        
    }    
       
    // initTable is handed an array even with no data, so the null case becomes a 0-by-0 table.
    if(vtTbl == null)
    {
        vtTbl = new RJRCCellDatExt[0][0];
    }
    Header = DataCtrl.initTable(szPcol,
    		m_PairList, pvolModel, pvolRend, vtTbl);    
    
    if(mouse_initialize_flg1 == 0) {
        Header.addMouseListener(new RJMrcfMFCrtSpltPairClosure16(this));
        mouse_initialize_flg1 = 1;
    }

    if (0 != m_PairList.getRowCount())
    {
      m_PairList.changeSelection(0, 0, false, false);
    } 

    DataCtrl.setColumnSize(m_PairList, 5);
  }

  /**
   * Rebuilds the candidate table from alTgt_Srv without contacting the server: it validates the
   * selected upper rows, applies the filter bits through DataCtrl.getValidTvolList, removes
   * unsuitable volumes in getEnableTvol, converts the rest to rows and shows the page at iNPIdx.
   * Every failure path leaves an empty table with both page buttons off and the page index at 0.
   */
  void dspTVolList()
  {
    ArrayList arryAll = new ArrayList();
    ArrayList arryEnable = new ArrayList();
    RJRCCellDatExt[][] vtTbl;
    RJRCCellDatExt[][] iGrp;
    int iChkFlg = 0;
    boolean bReserve;
    boolean bNonReserve;
    boolean bExVolChk;
    boolean bIntVolChk;

    int iCuIndex = -1;
    RJMrcfMFInnerEmlRet emlRet = null;
    
    String[] szTCol;

    szTCol = szScol;
    
    bReserve         = m_Reserve.isSelected();
    bNonReserve      = m_nonReserve.isSelected();

    bExVolChk        = m_ExVolChk.isSelected();
    bIntVolChk       = m_IntVolChk.isSelected();

    iCuIndex = m_selCuCmb.getSelectedIndex();

    // Emulation, capacity, LDKC and duplicate checks over the selected upper rows; any nonzero
    // code leaves nothing to show, and the empty model installed here is a fresh one rather than
    // svolModel.
    emlRet = getEnableSetSelSvol();
    if(emlRet.iSvolConsistRet != 0)
    {
        putLog("[HMRCF]", "[CrtSplt]", "dspTVolList:contain the invalid volume.", 0);
        m_PrevBtn.setEnabled(false);
        m_NextBtn.setEnabled(false);
        iNPIdx = 0;
        vtTbl = new RJRCCellDatExt[0][0];
        DataCtrl.initTable(szTCol, m_tVolList, new RJComEETableModel(), new RJComTblCRenderer(), vtTbl);
        vtTbl = null;
        return ;
    }
    
    // attribute and volume type filter bits
    if(bReserve) iChkFlg = iChkFlg | 2;
    if(bNonReserve) iChkFlg = iChkFlg | 1;

    // Example: with all four boxes checked iChkFlg is 2|1|8|0x10 = 27; with only Reserve and
    // Internal Vol checked it is 2|0x10 = 18.
    if(bExVolChk) iChkFlg = iChkFlg | 8;
    if(bIntVolChk) iChkFlg = iChkFlg | 0x10;    
    
    // null when renewTvolListSrv has not fetched for the current LDKC and CU, or after
    // valueChanged cleared it on an LDKC change.
    if(null != alTgt_Srv)
    {
        // Shallow copy, so the list handed to the filters is not alTgt_Srv itself and a later
        // reselection can refilter the same fetch.
        arryEnable = (ArrayList)alTgt_Srv.clone();
        arryAll = getEnableTvol(emlRet, DataCtrl.getValidTvolList(arryEnable, iChkFlg));
        
        // makeTVolTableName returns null for a null or empty list, which is the no-data case here.
        vtTbl = makeTVolTableName(arryAll);
        if(vtTbl == null)
        {
            putLog("[HMRCF]", "[CrtSplt]", "dspSVolList:No Data", 0);
            m_PrevBtn.setEnabled(false);
            m_NextBtn.setEnabled(false);
            iNPIdx = 0;
            vtTbl = new RJRCCellDatExt[0][0];
            DataCtrl.initTable(szTCol, m_tVolList, svolModel, svolRend, vtTbl);
            vtTbl = null;
            return ;
        }    
       
        // the list is shown in pages of 1024 rows
        if((vtTbl.length % 1024) == 0) {
          // Pages are rows divided by 1024, rounded up: exactly 2048 rows give 2 pages, while 2500
          // rows give 2500 / 1024 = 2 plus 1 for the 452 left over.
          iEnableIdxNum = vtTbl.length / 1024;
        }
        else {
          iEnableIdxNum = vtTbl.length / 1024 + 1;
        }
        // Fewer than 1024 rows fit on one page, so the whole table is shown and paging is reset;
        // exactly 1024 rows take the branch below with a single page.
        if(1024 > vtTbl.length) {
          m_PrevBtn.setEnabled(false);
          m_NextBtn.setEnabled(false);
          iNPIdx = 0;
        }
        
        else {
          // Button states follow the page index: Prev off on page 0, Next off on the last page.
          if(iNPIdx == 0) {
            m_PrevBtn.setEnabled(false);
          }
          else {
            m_PrevBtn.setEnabled(true);
          }
          if(iNPIdx == (iEnableIdxNum - 1)) {
            m_NextBtn.setEnabled(false);
          }
          else {
            m_NextBtn.setEnabled(true);
          }
          // First row of the page; for 2500 rows and iNPIdx 2 the page starts at 2048 and, being
          // the short last page, holds 452 rows.
          int iNowBlock = iNPIdx * 1024;
          int iIntoCnt = 0;
  
          // Only a short final page gets fewer than 1024 rows; a last page that divides evenly is
          // full.
          if((iNPIdx == (iEnableIdxNum - 1)) && (0 != (vtTbl.length % 1024))) {
            iGrp = new RJRCCellDatExt[vtTbl.length % 1024][szScol.length];
          }
          else {
            iGrp = new RJRCCellDatExt[1024][szScol.length];
          }
          for (int Cnt = iNowBlock; Cnt < (iNowBlock + iGrp.length); Cnt++) {
            iGrp[iIntoCnt] = vtTbl[Cnt];
            iIntoCnt++;
          }
          vtTbl = iGrp;
        }
    }
    else
    {
        putLog("[HMRCF]", "[CrtSplt]", "dspSVolList:No Data", 0);
        m_PrevBtn.setEnabled(false);
        m_NextBtn.setEnabled(false);
        iNPIdx = 0;
        vtTbl = new RJRCCellDatExt[0][0];
        DataCtrl.initTable(szTCol, m_tVolList, svolModel, svolRend, vtTbl);
        vtTbl = null;
        return ;
    }
    
    // The page, or the whole list when it fits on one page, replaces the table content through
    // initTable.
    DataCtrl.initTable(szTCol, m_tVolList, svolModel, svolRend, vtTbl);
    vtTbl = null;
  }

  /**
   * Refetches candidates for the LDKC and CU chosen in the combos and redraws them through
   * dspTVolList, returning true. With no LDKC, no CU or no selected upper row it logs, leaves the
   * table and alTgt_Srv as they are and returns false; on an exception errFunc shows the message
   * and closes the dialog before false is returned. The wait cursor is restored in finally on
   * every path.
   */
  boolean renewTvolListSrv()
  {
    boolean bRc = true;
    RJRCCellDatExt cLdkc;
    RJRCCellDatExt cCu;
    short wLdkc = -1;
    short[] wCu = {-1};
    int iChkFlg = 0;
    int[] iExceptSts = new int[2];
    
    try
    {
      waitCursor();
      
      cLdkc = (RJRCCellDatExt)m_LdkcCmb.getSelectedItem();
      if (null != cLdkc)
      {
        wLdkc = (short)cLdkc.getData();
      }
      
      cCu = (RJRCCellDatExt)m_selCuCmb.getSelectedItem();
      if (null != cCu)
      {
          wCu[0] = (short)cCu.getData();
      }
      
      // -1 stays in either value when its combo has no selection, which is the normal state right
      // after an LDKC change because the CU combo is refilled with nothing selected.
      if((-1 != wLdkc) &&
        (-1 != wCu[0]) &&
        (0 != m_PairList.getSelectedRowCount())) 
      {        
        // only the volume type is filtered here; the attribute filter is applied in dspTVolList
        if(m_ExVolChk.isSelected()) iChkFlg = iChkFlg | 8;
        if(m_IntVolChk.isSelected()) iChkFlg = iChkFlg | 0x10;
            
        // Cleared first, so if the fetch throws, alTgt_Srv holds nothing from the previous LDKC or
        // CU.
        alTgt_Srv = null;
        alTgt_Srv = DataCtrl.getPairInf_NoPairFlt(wLdkc, wCu, iChkFlg);
      
        dspTVolList();                          
      }
      else
      {
        putLog("[HMRCF]", "[CrtSplt]", "renewTvolListSrv:LDKC or CU are not specified.", 0);
        bRc = false;
      }
    }
    catch(RJSiException e1)
    {
      // The exception supplies the message part and code; other exceptions fall back to part
      // MSG_FUNC and code 7440.
      iExceptSts[0] = e1.getIPart();
      iExceptSts[1] = e1.getIErrCode();
      errFunc(iExceptSts);
      return false;
    }
    catch(Exception e2)
    {
      e2.printStackTrace();
      iExceptSts[0] = RJMrcfGetData.MSG_FUNC;
      iExceptSts[1] = 7440;
      errFunc(iExceptSts);
      return false;
    }
    finally
    {
      defCursor();
    }
    
    return bRc;
  }

  /**
   * Removes from arr every candidate already in a pair (nonzero iPairStat) or matching the P or S
   * volume of any upper row, selected or not; then removes candidates whose capacity differs from
   * the first selected row, that fail chkEnableTvolEml, or that are in the preset table. The
   * capacity check reads the first selected row, so a selection is needed; dspTVolList calls this
   * only after getEnableSetSelSvol has confirmed one. Both loops run from the last index down so a
   * removal never skips the next entry.
   */
  ArrayList getEnableTvol(RJMrcfMFInnerEmlRet emlRet, ArrayList arr)
  {
	  
      m_PairList.getSelectedRow();
      RJComEETableModel vTblModel = (RJComEETableModel)m_PairList.getModel();
      RJOMrcfPairData pvolDat = null;
      RJOMrcfPairData svolDat = null;
      RJOMrcfPairData pairDat = null;

    for(int j = 0; j < m_PairList.getRowCount(); j++) {
        pvolDat = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(j  , 0)).getObject());
        // Captures the first selected row while walking the table in order, since unselected rows
        // may come before it.
        if(m_PairList.isRowSelected(j) && null == svolDat)
        {
            svolDat = pvolDat;
        }        
        for(int i = arr.size() - 1; i >= 0; i--)
        {
            pairDat = (RJOMrcfPairData)arr.get(i);
            if(0 != pairDat.iPairStat)
            {
                arr.remove(i);
                pairDat = null;
            }
            else if(pairDat.comparePvol(pvolDat.ssLdkc, pvolDat.isCu, pvolDat.isLdev))
            {
                arr.remove(i);
                pairDat = null;
            }
            else if(pairDat.comparePvol(pvolDat.spLdkc, pvolDat.ipCu, pvolDat.ipLdev))
            {
                arr.remove(i);
                pairDat = null;
            }        
        }
    }

    for(int i = arr.size() - 1; i >= 0; i--)
    {
        pairDat = (RJOMrcfPairData)arr.get(i);
        if(svolDat.iCapa != pairDat.iCapa)
        {
            arr.remove(i);
            pairDat = null;
        }
        else if(!chkEnableTvolEml(emlRet, pairDat))
        {
            arr.remove(i);
            pairDat = null;
        }
        else if(DataCtrl.isRegistLdev(iPresetVol, pairDat.spLdkc, pairDat.ipCu, pairDat.ipLdev))
        {
            arr.remove(i);
        }
    }
      
    return arr;
  }
  
  /**
   * Lists every LDKC known to DataCtrl, with the name as text and the LDKC id as item data, and
   * leaves nothing selected. The combo stays disabled; its selection is set by code from the LDKC
   * shared by the selected upper rows.
   */
  void dspLdkcCombo()
  {
    RJRCCellDatExt cRet = null;
    ArrayList alEquipVol = DataCtrl.getMFEquipVol();
    m_LdkcCmb.removeAllItems();
    RJMrcfEquipVol mfVol;
    if(null != alEquipVol)
    {
        cRet = null;
        Vector vd = new Vector(alEquipVol.size());
        for(int i = 0; i < alEquipVol.size(); i++) 
        {
            mfVol = (RJMrcfEquipVol)alEquipVol.get(i);
            cRet = new RJRCCellDatExt(mfVol.getLdkcName());
            cRet.setData(mfVol.getLdkcId());
            vd.add(cRet);
        }
      
        DefaultComboBoxModel dMod = new DefaultComboBoxModel(vd);
        m_LdkcCmb.setModel(dMod);
        m_LdkcCmb.setSelectedIndex(-1);
    }
    else{
        putLog("[HMRCF]", "[CrtSplt]", "dspLdkcCombo:LDKC not exist.", 0);
    }
    
    m_LdkcCmb.setEnabled(false);
  }
  /**
   * Kept in a field so the same instance can be registered in initWndData; the CU listener below
   * is kept the same way so it can be removed and re-added by identity.
   */
  ActionListener ldkcListener = new ActionListener(){
      public void actionPerformed(ActionEvent e) {
          m_LdkcCmb_actionPerformed(e);
      }
  };
  
  /**
   * The CU listener is detached while the CU combo is rebuilt, so clearing its selection does not
   * start a server fetch; the CU combo is left with nothing selected and a fetch waits for the
   * user to pick a CU. A null LDKC, as after setSelectedIndex(-1), just empties the CU combo.
   */
  void m_LdkcCmb_actionPerformed(ActionEvent eve)
  {
    RJRCCellDatExt cRet = null;
    m_selCuCmb.removeActionListener(cuListener);
      
    cRet = (RJRCCellDatExt)m_LdkcCmb.getSelectedItem(); 
    if(null != cRet)
    {
        dspCuCombo((short)cRet.getData());
        m_selCuCmb.setSelectedIndex(-1);
    }
    else
    {
        m_selCuCmb.removeAllItems();
    }
    m_selCuCmb.addActionListener(cuListener);
  }

  ActionListener cuListener = new ActionListener(){
    public void actionPerformed(ActionEvent e) {
        m_selCuCmb_actionPerformed(e);
    }
  };

  /**
   * Held as a field so initWndData can remove and re-add exactly this instance.
   */
  ActionListener ExVolChklstr = new ActionListener(){
    public void actionPerformed(ActionEvent e) {
        m_ExVolChk_actionPerformed(e);
    }
  };

  /**
   * Each CU choice refetches candidates; renewTvolListSrv returns without fetching while no upper
   * row is selected.
   */
  void m_selCuCmb_actionPerformed(ActionEvent eve)
  {
      renewTvolListSrv();
  }
  
  /**
   * Looks up the first equipment entry whose LDKC id matches and lists its CUs, each shown as
   * RJComUty.itoh(cu, 2) with the raw CU number as item data. The combo was emptied first, so an
   * unknown LDKC, a null CU array or an empty one leaves it empty with only a log line.
   */
  void dspCuCombo(short selectedLdkc)
  {
    short wCu = -1;
    short[] usCu = null;
    ArrayList alEquipVol;
    RJRCCellDatExt cRet = null;
    m_selCuCmb.removeAllItems();
    RJMrcfEquipVol mfVol;
    String hex_wCu;
    
    alEquipVol = DataCtrl.getMFEquipVol();
    if(null != alEquipVol){
      for (int Cnt = 0; Cnt < alEquipVol.size(); Cnt++) {
        mfVol = (RJMrcfEquipVol)alEquipVol.get(Cnt);
        if(selectedLdkc ==  mfVol.getLdkcId()){
          usCu = mfVol.getEquipCu();
          if(usCu != null){
            Vector vd = new Vector(alEquipVol.size());
            for(int i = 0; i < usCu.length; i++){
              wCu = usCu[i];
              hex_wCu = RJComUty.itoh(wCu, 2);
              cRet = new RJRCCellDatExt(hex_wCu);
              cRet.setData(wCu);
              vd.add(cRet);
            }
            if(usCu.length != 0){
              DefaultComboBoxModel dMod = new DefaultComboBoxModel(vd);
              m_selCuCmb.setModel(dMod);
            }else{
              putLog("[HMRCF]", "[CrtSplt]", "dspCuCombo:CU not exist.", 0);
            }
          }else{
            putLog("[HMRCF]", "[CrtSplt]", "dspCuCombo:CU not exist(null).", 0);
          }
          break;
        }
      }
    }else{
      putLog("[HMRCF]", "[CrtSplt]", "dspCuCombo:No equip data.", 0);
    }     
  }
  
  /**
   * Fills the copy-pace combo; its selected index is what OK and setPresetData pass to DataCtrl.
   */
  void dspPaceCombo()
  {
    String[] outStr = null;
    
    outStr = DataCtrl.getCopyPaceName();
    m_cpPaceCmb.addItems(outStr);        
  }
  
  /**
   * With an external source volume the third split type is forced and locked; otherwise that item
   * is removed and the second becomes the default. Positions past the removed item move down by
   * one, and OK and setPresetData pass the selected position to DataCtrl.getSplitType.
   */
  void dspSpltTypeCmb()
  {
    String[] szWork = DataCtrl.getSplitTypeName();
    m_SpltCmb.addItems(szWork);

    if(chkMigOpt()) {
        m_SpltCmb.setSelectedIndex(2);
        m_SpltCmb.setEnabled(false);
    }
    else {
        m_SpltCmb.removeItemAt(2);


        m_SpltCmb.setSelectedIndex(1);
    }
  }  

  /**
   * Converts candidates to four-column rows in MF_VOL_* order: volume text from makeVolString with
   * 128, emulation, capacity and CLPR name. The volume cell carries the candidate object, which
   * makeNewPairData reads back, icon 121, and data CU << 8 | LDEV, so CU 0x01 with LDEV 0x2A gives
   * 0x012A, 298. A null or empty list returns null rather than an empty array; when nothing was
   * written to row 0, column 0 a 0-by-0 array comes back.
   */
  public RJRCCellDatExt[][] makeTVolTableName(ArrayList volList)
  {
    int Cnt, iCc=128;
    int iAdd = 0;
    int iRowCnt = 0;
    int iWldkc = -1;
    int iWcu = -1;
    int iWldev = -1;
    RJOMrcfPairData pvolDat;
    
    RJRCCellDatExt[][] objArray = null;
    
    if(volList == null)
    {
      putLog("[HMRCF]", "[CrtSplt]", "makeTVolTableName : No Data 1", 0);
      objArray = new RJRCCellDatExt[0][0];      
      return ((RJRCCellDatExt[][])null);
    }
    else
    {
      if(volList.size() == 0)
      {
        putLog("[HMRCF]", "[CrtSplt]", "makeTVolTableName : No Data 2", 0);
        objArray = new RJRCCellDatExt[0][0];
        return ((RJRCCellDatExt[][])null);
      }      
    }
    
    objArray = new RJRCCellDatExt[volList.size()][4];
    String[][] szData = new String[volList.size()][4];
    RJComEETableModel vtTblModel = (RJComEETableModel)m_PairList.getModel();
    
    for (Cnt = 0; Cnt < volList.size(); Cnt++){
          pvolDat = (RJOMrcfPairData)volList.get(Cnt);
      
          // Null entries are logged and skipped; rows are filled from the top so valid entries
          // stay contiguous.
          if(pvolDat==null){
             putLog("[HMRCF]", "[CrtSplt]", "makeTVolTableName: List Err " + Cnt + "#", 0);
          } else{
            String str=DataCtrl.makeVolString(pvolDat, iCc);
            objArray[iRowCnt][DataCtrl.MF_VOL_CULDEV] = new RJRCCellDatExt(str, 0, 0);
            objArray[iRowCnt][DataCtrl.MF_VOL_CULDEV].setObject(pvolDat);
            objArray[iRowCnt][DataCtrl.MF_VOL_CULDEV].setIcon(121);
            objArray[iRowCnt][DataCtrl.MF_VOL_CULDEV].setData(pvolDat.ipCu << 8 | pvolDat.ipLdev);
            objArray[iRowCnt][DataCtrl.MF_VOL_EML] = new RJRCCellDatExt(pvolDat.iEmul, 0, 16);
            objArray[iRowCnt][DataCtrl.MF_VOL_EML].setData(0);
            objArray[iRowCnt][DataCtrl.MF_VOL_CAPA] = new RJRCCellDatExt(String.valueOf(pvolDat.iCapa), 0, 16);
            // Capacity is also stored as a Long with sort attribute 2 and a sort value, giving
            // RJComTableSorterEx in tblHd_mouseClicked a numeric value for this column.
            objArray[iRowCnt][DataCtrl.MF_VOL_CAPA].setObject(new Long(pvolDat.iCapa));
            objArray[iRowCnt][DataCtrl.MF_VOL_CAPA].setSortAttr(2);
            objArray[iRowCnt][DataCtrl.MF_VOL_CAPA].setSortValue(pvolDat.iCapa);
            objArray[iRowCnt][DataCtrl.MF_VOL_CLPR] = new RJRCCellDatExt(DataCtrl.getClprName(pvolDat.ipClpr), 0, 16);          	
            iRowCnt++;
          }
      
    }  
    if (objArray[0][0] == null) {
       return new RJRCCellDatExt[0][0];
    } else {
      if(iAdd == 0)
      {
          ;
      }
      else
      {
        RJRCCellDatExt[][] objSplitArray = new RJRCCellDatExt[volList.size() - iAdd][4];
      
        for(Cnt = 0; Cnt < (volList.size() - iAdd); Cnt++)
        {
            objSplitArray[Cnt] = objArray[Cnt];
        }
      
        objArray = objSplitArray;
      }      
    }
    
    return objArray;
  }
  
  /**
   * Turns Set and Change on or off together; chgBtnStat sets them separately.
   */
  void initButton(boolean brc) {
      m_SetBtn.setEnabled(brc);
      m_ChgBtn.setEnabled(brc);
  }
  
  /**
   * Turns a seven-cell row into the request object for DataCtrl.setPresetData. In split mode a row
   * whose pair status is 0 or whose chkCafeStatus is 4 yields null, which the split branch of
   * setPresetData skips; the option is the split type from the combo in split mode and 0 in add
   * mode.
   */
  public RJOMrcfPairInf makeSetClass(RJRCCellDatExt vt[])
  {
    RJOMrcfPairInf iRt = null;
    RJOMrcfPairData pairDat = (RJOMrcfPairData)vt[0].getObject();
    
    if(iSplit_flg == 1) {
      if(pairDat.iPairStat == 0)
      {
          return null;
      }
      if(DataCtrl.chkCafeStatus(pairDat) == 4) {
        return null;
      }
    }
    
    iRt = new RJOMrcfPairInf(pairDat);
    if(iSplit_flg == 1) {
      iRt.iOpt = DataCtrl.getSplitType(m_SpltCmb.getSelectedIndex());
    }
    else {
      iRt.iOpt = 0;
    }
    return iRt;
  }

  /**
   * Lets a Delete go ahead in add mode only if rows are selected and no selected existing row
   * (column-1 flag 0) matches the P or S volume of a row added by Set or Change (flag nonzero),
   * which keeps each pending row's source row in the table. Example: if a pending row pairs
   * existing row A with a candidate, selecting A for deletion returns false.
   */
  public boolean removeRowChk() {
    int[] selRows = m_PairList.getSelectedRows();
    boolean bRet = true;
    RJComEETableModel vTblModel;
    RJOMrcfPairData pvolDat;
    RJOMrcfPairData svolDat;
        
    if((selRows == null) || (selRows.length == 0)) {
      bRet = false;
    }
    
    for(int i = 0; i < selRows.length; i++) {
      vTblModel = (RJComEETableModel)m_PairList.getModel();
      pvolDat = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(selRows[i], 0)).getObject());
      if(((Integer)(((RJRCCellDatExt)vTblModel.getValueAt(selRows[i], 1)).getObject())).intValue() == 0) {
        for(int j = 0; j < m_PairList.getRowCount(); j++) {
          if(((Integer)(((RJRCCellDatExt)vTblModel.getValueAt(j, 1)).getObject())).intValue() != 0) {
            svolDat = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(j, 0)).getObject());
            if(pvolDat.comparePvol(svolDat.spLdkc, svolDat.ipCu, svolDat.ipLdev)) {
              bRet = false;
            }
            if(pvolDat.comparePvol(svolDat.ssLdkc, svolDat.isCu, svolDat.isLdev)) {
              bRet = false;
            }
          }
        }  
      }        
    }
    return bRet;
  }


  /**
   * Sorts the clicked column of either table on a single click. The header X position becomes a
   * view index and then a model index, -1 when the click falls outside every column. Column count
   * tells the tables apart: 7 for the upper table, 4 for the candidate table.
   */
  void tblHd_mouseClicked(MouseEvent e) {
	  
	  int Col = e.getX();
	  int iRow = e.getY();
	  
	  JTableHeader th = (JTableHeader) e.getSource();
	  JTable jt = th.getTable();
	  TableColumnModel tcm = jt.getColumnModel();
	  Col = tcm.getColumnIndexAtX(Col);
	  Col = jt.convertColumnIndexToModel(Col);
	  if (e.getClickCount() == 1 && Col != -1) {
	    // the pair table has 7 columns
	    if(tcm.getColumnCount() == 7) {
	      int iGrp  = m_PairList.getSelectedRow();
	      ListSelectionModel lsm = m_PairList.getSelectionModel();
	      // Detached so the row moves made by sorting do not run valueChanged; after sorting, the
	      // buttons are recomputed, candidates refetched and the first candidate selected before
	      // the listener is reattached.
	      lsm.removeListSelectionListener(this);
	      
	      // Column 4 of the upper table is sorted with RJComTableSorterEx, the others with
	      // RJComTableSorter.
	      if (Col != 4) {

	    	  RJComTableSorter rcts = new RJComTableSorter(jt);
	    	  rcts.Sort(Col);
	      }
	      else {

	    	  RJComTableSorterEx rcts = new RJComTableSorterEx(jt, true);
	    	  rcts.Sort(Col);
	      }

	      chgBtnStat();

	      if(renewTvolListSrv()) {
	        if(m_tVolList.getRowCount() != 0) {
	          m_tVolList.changeSelection(0, 0, false, false);
	        }
	      }

	      lsm.addListSelectionListener(this);
	    }
	    else
	    {
	      // In the candidate table only the capacity column uses RJComTableSorterEx, matching the
	      // sort value set in makeTVolTableName.
	      if (Col != DataCtrl.MF_VOL_CAPA) {

	    	  RJComTableSorter rcts = new RJComTableSorter(jt);
	    	  rcts.Sort(Col);
	      }
	      else {

	    	  RJComTableSorterEx rcts = new RJComTableSorterEx(jt, true);
	    	  rcts.Sort(Col);
	      }
	    }
	  }
  }

  /**
   * Drops references to the data object, models and main components; the panel cannot be used
   * afterwards.
   */
  public void rmvObj() {
      DataCtrl = null;
      pvolModel = null;
      pvolRend = null;
      
      m_Reserve = null;
      m_CpPacePnl = null;
      m_BaseC = null;
      m_BaseS = null;
      m_tVolList = null;
      m_ChgBtn = null;
      m_SetBtn = null;
      m_Cancel = null;
      m_SelVolPnl = null;
      jCpPanel2 = null;
      
      m_selCuCmb = null;
      m_PairList = null;
      
      m_nonReserve = null;
      m_cpPaceCmb = null;
  }

  /**
   * Ignores events still adjusting. For the candidate table it only recomputes the buttons. For
   * the upper table it moves the LDKC combo to the LDKC the selected rows share; when that
   * changes, the combo's action event refills the CU combo with no selection and alTgt_Srv is
   * cleared, so dspTVolList shows an empty list until a CU is chosen. When it does not change, the
   * cached candidates are refiltered for the new selection without a fetch.
   */
  public void valueChanged(ListSelectionEvent e) {
      if(e.getValueIsAdjusting()) {
      }
      else {
        // The source is cast to DefaultListSelectionModel, the type JTable creates by default;
        // each table is among the listeners of its own model.
        EventListener[] el = ((DefaultListSelectionModel)e.getSource()).
            getListeners(ListSelectionListener.class);
        for(int i = 0; i < el.length; i++) {
          if(el[i] == m_tVolList) {
            putLog("[HMRCF]", "[CrtSplt]", "T-Vol Table selected.", 0);
            chgBtnStat();
            break;
          }
          else if(el[i] == m_PairList) {
            putLog("[HMRCF]", "[CrtSplt]", "S-Vol Table selected.", 0);
            int iLdkcIdx = getLdkcIndexFromSvol();
            if(iLdkcIdx != m_LdkcCmb.getSelectedIndex()) {
              m_LdkcCmb.setSelectedIndex(iLdkcIdx);
              alTgt_Srv = null;
            }
            dspTVolList();
            chgBtnStat();
            break;
          }
          else {
            putLog("[HMRCF]", "[CrtSplt]", "Not table.", 0);            
          }
        }
      }
  }

  /**
   * Sets Set and Change from the selected rows. Both need a selected candidate, every selected
   * upper row with the same base emulation and capacity as the first, every row of pair kind 0,
   * and no row with bit 0x80 of iVolAtrb set. Set further needs each row's pairs, existing plus
   * pending, to stay under 3; Change needs every selected row to be pending (column-1 flag
   * nonzero). Example: 3 rows selected, 2 pending, leave Change off since iPair 2 differs from 3.
   */
  void chgBtnStat() {
    boolean bSet = true;
    boolean bChg = true;
    boolean bEml = true;
    boolean bCapa = true;
    boolean bClear = true;
    boolean bKind = true;
    int iPair = 0;
    int iPrePair = 0;
    int iPsus = 0;
    int iPairKind = 0;
    int iSmpl = 0;
    int iSmplI = 0;        
    int iKind = -1;
    String szBase = null;
    RJOMrcfPairData baseDat = null;
    RJOMrcfPairData pairDat = null;

    RJMrcfMFInnerEmlRet emlRet = new RJMrcfMFInnerEmlRet();

    int[] iRow = m_PairList.getSelectedRows();
    RJComEETableModel vTblModel;
    
    if((iRow == null) || (iRow.length == 0)) {
      putLog("[HMRCF]", "[CrtSplt]", "chgBtnStat():Volume has not selected.", 0);
      initButton(false);
      return;
    }

    vTblModel = (RJComEETableModel)m_PairList.getModel();
    for(int i = 0; i < iRow.length; i++) {
      pairDat = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(iRow[i],
                                     0)).getObject());
      if (0 == i) {
        baseDat = pairDat;
        szBase = emlRet.getBaseMidVolEml(baseDat);
      }

      // The loop stops at the first mismatch; both buttons then go off below.
      if(!szBase.equals(emlRet.getBaseMidVolEml(pairDat))) {
        putLog("[HMRCF]", "[CrtSplt]", "chgBtnStat():Invalid emulation.", 0);
        bEml = false;
        break;
      }
      if(baseDat.iCapa != pairDat.iCapa) {
        putLog("[HMRCF]", "[CrtSplt]", "chgBtnStat():Invalid capacity.", 0);
        bCapa = false;
        break;
      }
      if(((Integer)(((RJRCCellDatExt)vTblModel.getValueAt(iRow[i],
          1)).getObject())).intValue() != 0) {
        bClear = false;
        iPair++;
      }
      iKind = DataCtrl.getVolumePairKind(pairDat);
      // Existing pairs of the volume plus pending rows and preset entries with the same P volume;
      // for example 1 existing and 2 pending give 3, which turns Set off.
      int iChk_Num = pairDat.iPairNum +
        getPresetPairNum(pairDat);
      
      switch(iKind) {
        case 0:
          if(null != pairDat) {
            if((pairDat.iVolAtrb & 0x80) != 0x80) {
              iSmpl++;
            }
            else {
              iSmplI++;
            }
            if(iChk_Num >= 3) {
              bSet = false;
            }
          }
          else {
            putLog("[HMRCF]", "[CrtSplt]", "chgBtnStat():Invalid data.", 0);
            initButton(false);
          }
          iPrePair++;
          break;
        case 1:
          bSet = false;
          bChg = false;
          iPsus++;
          break;
        case 2:
          bSet = false;
          bChg = false;
          iPairKind++;
          break;
        default:
          bKind = false;
          break;
      }      
    }

    if(bEml == false) {
      initButton(false);
      return;
    }
    if(bCapa == false) {
      initButton(false);
      return;
    }
    
    // Change works only on rows already placed by Set or Change: with no pending row selected, or
    // with some selected rows not pending, it is off.
    if(bClear == false) {
      if(iRow.length != iPair) {
          bChg = false;
      }
    }
    else {
      bChg = false;
    }

    if(bKind == false) {
      bSet = false;
      bChg = false;
    }
    else if((iPairKind != 0) || (iPsus != 0)) {
      bSet = false;
      bChg = false;
    }

    if(iSmplI != 0) {
      bSet = false;
      bChg = false;
    }

    int[] iTvolRow = m_tVolList.getSelectedRows();
    if((iTvolRow == null) || (iTvolRow.length == 0)) {
      bSet = false;
      bChg = false;
    }

    m_SetBtn.setEnabled(bSet);
    m_ChgBtn.setEnabled(bChg);        
  }

  
  
  /**
   * Returns to the first page, locks or frees the volume-type boxes and refetches.
   */
  void m_Reserve_actionPerformed(ActionEvent e) {
    iNPIdx = 0;
    chgExVolChkStat();
    renewTvolListSrv();
  }

  /**
   * With both volume types unchecked the attribute boxes are locked; chgExVolChkStat does the
   * reverse, so while one group is empty the other cannot be changed.
   */
  void chgRsvVolChkStat() {
    if(!m_ExVolChk.isSelected() && !m_IntVolChk.isSelected()) {
        m_Reserve.setEnabled(false);
        m_nonReserve.setEnabled(false);        
    }
    else {
        m_Reserve.setEnabled(true);
        m_nonReserve.setEnabled(true);    
    }    
  }  
  
  /**
   * Returns to the first page, locks or frees the volume-type boxes and refetches, as for Reserve.
   */
  void m_nonReserve_actionPerformed(ActionEvent e) {
    iNPIdx = 0;    
    chgExVolChkStat();
    renewTvolListSrv();
  }

  /**
   * Validates the selection and adds one pending row per selected upper row. Checks run in order:
   * selection counts, target rows, an external source volume that already has pairs (65729), the
   * LPR check with a confirm dialog, and the 16384 limit. All rows are built before any is
   * inserted, because insertion shifts the indices the builder reads, and a failure while building
   * leaves the table untouched.
   */
  void m_SetBtn_actionPerformed(ActionEvent e) {
    ArrayList alRows = new ArrayList();
    boolean bLpr = true;
    RJOMrcfPairData pairDat;
    RJRCCellDatExt[] vt1;

    putLog("[HMRCF]", "[CrtSplt]", "[set]button", 0);
    int iRet = chkSelectedVolNum();
    if(iRet != 0) {
      putLog("[HMRCF]", "[CrtSplt]", "[set]Invalid selection.ErrCode=" + iRet, 0);
      showErrMsg(iRet);
      return;
    }

    int[] selPairRows = m_PairList.getSelectedRows();
    if((selPairRows == null) || (selPairRows.length == 0)) {
      putLog("[HMRCF]", "[CrtSplt]", "[set]Invalid selection.ErrCode=" + iRet, 0);
      showErrMsg(5119);
      return;
    }

    // A single selected candidate expands to a consecutive range; null means a message was already
    // shown.
    int[] selTvolRows = getTargetTvol();
    if(selTvolRows == null) {
      putLog("[HMRCF]", "[CrtSplt]", "[set]Invalid selection(T-Vol).", 0);
      return;
    }
    if(selTvolRows.length != selPairRows.length) {
      showErrMsg(7440);
      return;
    }

    RJComEETableModel vTblModel = (RJComEETableModel)m_PairList.getModel();
    RJComEETableModel tVolModel = (RJComEETableModel)m_tVolList.getModel();
    for(int i = 0; i < selPairRows.length; i++) {
      pairDat = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(selPairRows[i], 0)).getObject());
      if(!chkExtMFVolPairNum(pairDat)) {
        showErrMsg(65729);
        return;
      }
      RJOMrcfPairData newDat = makeNewPairData(selPairRows[i], selTvolRows[i]);
      // A 59069 result from any row asks once for confirmation; cancelling stops the whole Set.
      if(59069 == DataCtrl.chkLpr(newDat)) {
        bLpr = false;
      }
    }

    if(!bLpr) {
      RJDataMsg reqMsg = getMsg(RJMrcfGetData.MSG_FUNC, 59069);
      if(!RJComUty.SetMsg(DataCtrl.nowDlg, reqMsg)) {
        putLog("[HMRCF]", "[CrtSplt]", "SLPR extends message canceled.", 0);
        return;
      }
    }

    // In split mode rows with status 32 or 16 also count. Example: 16000 preset, 300 pending and
    // 100 selected make 16400, over 16384, so message 66560 stops the Set.
    int iPreset = DataCtrl.getPresetNum();
    int iTmp = getTmpSetPairNum();
    int iSel = selPairRows.length;
    if(iSplit_flg == 1) {
      if((iPreset + iTmp + iSel + getPairStatNum()) > 16384) {
        showErrMsg(66560);
        putLog("[HMRCF]", "[CrtSplt]", "[Set]Pair exceed Apply Num limit.", 0);
        return;
      }
    }
    else if((iPreset + iTmp + iSel) > 16384) {
      showErrMsg(66560);
      putLog("[HMRCF]", "[CrtSplt]", "[Set]Pair exceed Apply Num limit.", 0);
      return;
    }

    for(int i = 0; i < selPairRows.length; i++) {
      vt1 = makeRowSetData(selPairRows[i], selTvolRows[i]);
      if(vt1 == null) {
        putLog("[HMRCF]", "[CrtSplt]", "[set]Internal Error", 0);
        return;
      }
      alRows.add(vt1);
    }

    ListSelectionModel lsm = m_PairList.getSelectionModel();
    lsm.removeListSelectionListener(this);

    for(int i = 0; i < alRows.size(); i++) {
      vt1 = (RJRCCellDatExt[])alRows.get(i);
      pairDat = (RJOMrcfPairData)vt1[0].getObject();
      // Each new row goes after the existing rows for the same P volume; -1 means that volume is
      // not in the table and the row is dropped with a log line.
      int iIdx = getInstIndex(pairDat.spLdkc, pairDat.ipCu, pairDat.ipLdev);
      if(iIdx != -1) {
        vTblModel.insertRow(iIdx, vt1);
      }
      else {
        putLog("[HOMRCF]", "[CrtSplt]", "[set]InternalErr2 ;LDKC=" + pairDat.spLdkc
            + " CU=" + pairDat.ipCu + " LD=" + pairDat.ipLdev, 0);
      }
    }

    lsm.addListSelectionListener(this);

    // Reselects the row at the first originally selected position and redraws the candidates.
    if(m_PairList.getRowCount() != 0) {
      if(selPairRows.length != 0) {
        m_PairList.changeSelection(selPairRows[0], 0, false, false);
      }
      dspTVolList();
    }
    else {
      DataCtrl.initTable(szPcol, m_PairList, new RJComEETableModel(), new RJComTblCRenderer(),
          new RJRCCellDatExt[0][0]);
    }
  }

  /**
   * Replaces each selected pending row with a new one for its matching candidate, after the same
   * selection, count and LPR checks as Set. Inserting at the row's index and removing the next one
   * keeps the row count and every later index unchanged, so no limit check is made.
   */
  void m_ChgBtn_actionPerformed(ActionEvent e) {
    int iWk = 0;
    RJComEETableModel vTblModel = (RJComEETableModel)m_PairList.getModel();
    RJComEETableModel tVolModel = (RJComEETableModel)m_tVolList.getModel();
    boolean bLpr = true;

    putLog("[HMRCF]", "[CrtSplt]", "[Change]button", 0);
    int iRet = chkSelectedVolNum();
    if(iRet != 0) {
      putLog("[HOMRCF]", "[CrtSplt]", "[Chg]Invalid selection.ErrCode=" + iRet, 0);
      showErrMsg(iRet);
      return;
    }

    int[] selPairRows = m_PairList.getSelectedRows();
    if((selPairRows == null) || (selPairRows.length == 0)) {
      showErrMsg(5119);
      putLog("[HMRCF]", "[CrtSplt]", "[Change]button: No Select S-VOL", 0);
      return;
    }

    int[] selTvolRows = getTargetTvol();
    if(selTvolRows == null) {
      putLog("[HMRCF]", "[CrtSplt]", "[Change] No selection T-Vol", 0);
      return;
    }
    if(selTvolRows.length != selPairRows.length) {
      showErrMsg(7440);
      return;
    }

    for(int i = 0; i < selTvolRows.length; i++) {
      RJOMrcfPairData newDat = makeNewPairData(selPairRows[i], selTvolRows[i]);
      if(59069 == DataCtrl.chkLpr(newDat)) {
        bLpr = false;
      }
    }

    if(!bLpr) {
      RJDataMsg reqMsg = getMsg(RJMrcfGetData.MSG_FUNC, 59069);
      if(!RJComUty.SetMsg(DataCtrl.nowDlg, reqMsg)) {
        putLog("[HMRCF]", "[CrtSplt]", "SLPR extends message canceled.", 0);
        return;
      }
    }

    ListSelectionModel lsm = m_PairList.getSelectionModel();
    lsm.removeListSelectionListener(this);

    for(int i = 0; i < selPairRows.length; i++) {
      RJOMrcfPairData pairDat = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(selPairRows[i], 0)).getObject());
      putLog("[HOMRCF]", "[CreatePair]", "[makeRowSetData] P-LDKC:" + RJComUty.itoh(pairDat.spLdkc, 2)
          + " P-CU:" + RJComUty.itoh(pairDat.ipCu, 2) + " P-LDEV:" + RJComUty.itoh(pairDat.ipLdev, 2)
          + " S-LDKC:" + RJComUty.itoh(pairDat.ssLdkc, 2) + " S-CU:" + RJComUty.itoh(pairDat.isCu, 2)
          + " S-LDEV:" + RJComUty.itoh(pairDat.isLdev, 2), 0);
      RJRCCellDatExt[] vt1 = makeRowSetData(selPairRows[i], selTvolRows[i]);
      // makeRowSetData returns null only for a -1 candidate index, and that row is then left as it
      // was.
      if(null != vt1) {
        vTblModel.insertRow(selPairRows[i], vt1);
        vTblModel.removeRow(selPairRows[i] + 1);
      }
    }

    lsm.addListSelectionListener(this);

    if(m_PairList.getRowCount() != 0) {
      if(selPairRows.length != 0) {
        m_PairList.changeSelection(selPairRows[0], 0, false, false);
      }
      dspTVolList();
    }
    else {
      DataCtrl.initTable(szPcol, m_PairList, new RJComEETableModel(), new RJComTblCRenderer(),
          new RJRCCellDatExt[0][0]);
    }
  }

  /**
   * Checks the copy options through DataCtrl.chkSetOption, with split type -1 and mode 0 in add
   * mode or the chosen split type and mode 1 in split mode, then the 16384 limit for preset plus
   * pending rows, adding rows with status 32 or 16 in split mode. Only when both pass does it set
   * bEnd and dispose the dialog; otherwise the dialog stays open.
   */
  void m_OkBtn_actionPerformed(ActionEvent e) {
    int presetNum = 0;
    int iWk = 0;
    int Cnt = 0;
    boolean bRet = true;
    
    DataCtrl.setNowPanel(this);

    if(iSplit_flg != 1) {
      putLog("[HMRCF]", "[PairCreate]", "[OK]Button", 0);
      if(!DataCtrl.chkSetOption(
           m_cpPaceCmb.getSelectedIndex(), -1, 0)) {
        putLog("[MRCF]", "[PairCreate]", "[OK]ButtonMSG Canceled", 0);
        bRet = false;
      }
    }
    else {
      putLog("[HMRCF]", "[PairSplit]", "[OK]Button", 0);
      if(!DataCtrl.chkSetOption(
           m_cpPaceCmb.getSelectedIndex(), DataCtrl.getSplitType(m_SpltCmb.getSelectedIndex()),
           1)) {
        putLog("[HMRCF]", "[PairSplit]", "[OK]ButtonMSG Canceled", 0);
        bRet = false;
      }      
    }

    if(bRet) {
        iWk = dataCtrl.getPresetNum();
        int iPNum = getTmpSetPairNum();
        if(iSplit_flg == 1) {
            if((iWk + iPNum + getPairStatNum()) > 16384) {
                showErrMsg(66560);
                putLog("[HMRCF]", "[PairSplit]", "[OK]Pair exceed Apply Num limit.", 0);
                bRet = false;
            }
        }
        else {
            if((iWk + iPNum) > 16384) {
                showErrMsg(66560);
                putLog("[HMRCF]", "[PairCreate]", "[OK]Pair exceed Apply Num limit.", 0);
                bRet = false;
            }          
        }        
    }

    if(bRet) {
        if(iSplit_flg != 1) {
          putLog("[HMRCF]", "[PairCreate]", "OK", 0);
        }
        else {
          putLog("[HMRCF]", "[PairSplit]", "OK", 0);
        }
        bEnd = true;
        dataCtrl.nowDlg.dispose();
    }
  }

  /**
   * Removes the selected upper rows; in add mode removeRowChk must allow it. Rows go from the
   * highest index down so each index still points at its row: for selected rows 1 and 3, row 3 is
   * removed first. The selection listener is detached meanwhile and both buttons end off.
   */
  void m_DeleteLine_actionPerformed(ActionEvent e) {

    if(m_PairList.getSelectedRow() == -1)
    {
      return ;
    }

    if((iSplit_flg != 1) &&
        (removeRowChk() == false)) {
      return ;
    }

    RJComEETableModel vTblModel = (RJComEETableModel)m_PairList.getModel();
    ListSelectionModel lsm = m_PairList.getSelectionModel();
  
    lsm.removeListSelectionListener(this);
  
    int[] iRet = m_PairList.getSelectedRows();
  
    for (int Cnt = iRet.length - 1; Cnt > -1; Cnt--) {
      vTblModel.removeRow(iRet[Cnt]);
    }

    lsm.addListSelectionListener(this);

    initButton(false);  
  }
  
  /**
   * Only an event whose modifiers equal BUTTON3_MASK exactly opens the menu, so a right click with
   * a key held does nothing. Delete is enabled only when rows are selected after listRClickCtrl
   * has run, and the popup is added to the table just for the show call.
   */
  void m_PairList_mouseClicked(MouseEvent e) {

    if (e.getModifiers() == e.BUTTON3_MASK) {

      m_PairList.add(m_CrtPopup);
  
      putLog("[HMRCF]", "[CrtSplt]", "List right clicked.", 0);
  
      Point p = new Point(e.getX(), e.getY());
      DataCtrl.listRClickCtrl(m_PairList, p);
        
      if (m_PairList.getSelectedRowCount()==0) {
        m_DeleteLine.setEnabled(false);        
      }
      else {
        m_DeleteLine.setEnabled(true);
      }
  
      m_CrtPopup.show(m_PairList, e.getX(), e.getY());
      m_PairList.remove(m_CrtPopup);
    }
 }

  /**
   * Moves one page back; renewTvolListSrv then refetches and dspTVolList sets both buttons from
   * the new index.
   */
  void m_PrevBtn_actionPerformed(ActionEvent e) {
    iNPIdx--;
    if(iNPIdx == 0) {
      putLog("[HMRCF]", "[CrtSplt]", "Previous Button disabled." + "Index=" + iNPIdx, 0);
      m_PrevBtn.setEnabled(false);
    }
    m_NextBtn.setEnabled(true);
    renewTvolListSrv();
  }

  /**
   * Moves one page forward; Next goes off on the last page, iEnableIdxNum - 1.
   */
  void m_NextBtn_actionPerformed(ActionEvent e) {
    iNPIdx++;
    if(iNPIdx == (iEnableIdxNum - 1)) {
      putLog("[HMRCF]", "[CrtSplt]", "Next Button disabled." + "Index=" + iNPIdx, 0);
      m_NextBtn.setEnabled(false);
    }
    m_PrevBtn.setEnabled(true);
    renewTvolListSrv();
  }  

  /**
   * Returns to the first page, locks the attribute boxes when both volume types are off, and
   * refetches.
   */
  void m_ExVolChk_actionPerformed(ActionEvent e) {
    iNPIdx = 0;    
    chgRsvVolChkStat();
    renewTvolListSrv();
  }

  /**
   * Same as External Vol: first page, attribute-box lock, refetch.
   */
  void m_IntVolChk_actionPerformed(ActionEvent e) {
    iNPIdx = 0;    
    chgRsvVolChkStat();
    renewTvolListSrv();
  }

  /**
   * Shows the error for the given part and code, or part MSG_FUNC code 7440 when none is given,
   * then closes the dialog, so a failed candidate fetch ends the whole panel.
   */
  void errFunc(int[] iExceptSts) {
      RJDataMsg reqErrMsg;

      if (null != DataCtrl.nowDlg) {
          DataCtrl.nowDlg.setEnabled(true);
      }

      if (null != iExceptSts) {
          reqErrMsg = getMsg(iExceptSts[0], iExceptSts[1]);
      } else {
          reqErrMsg = getMsg(RJMrcfGetData.MSG_FUNC, 7440);
      }

      RJComDialog.show(this, reqErrMsg, 0,
              oOk, oOk[0]);

      putLog("[HMRCF]", "[CrtSplt]", "errFunc : Panel will be closed", 0);
      DataCtrl.nowDlg.dispose();
  }

  /**
   * Empties the candidate table and resets paging.
   */
  void clearTvolTbl() {
    m_PrevBtn.setEnabled(false);
    m_NextBtn.setEnabled(false);
    iNPIdx = 0;
    RJRCCellDatExt[][] vtTbl;
    vtTbl = new RJRCCellDatExt[0][0];
    DataCtrl.initTable(szScol, m_tVolList, svolModel, svolRend, vtTbl);
  }
  
  /**
   * Returns the LDKC combo index of the LDKC shared by all selected upper rows, or -1 when nothing
   * is selected, the rows span more than one LDKC, or the LDKC is not listed. Example: rows with
   * LDKC 0, 0 and 1 give -1.
   */
  int getLdkcIndexFromSvol()
  {
      RJComEETableModel vTblModel;
      RJOMrcfPairData pairDat;
      short Wldkc = -1;
      int iRet = -1;
      int[] selRows = m_PairList.getSelectedRows();
      int i;
      if((selRows == null) || (selRows.length == 0)) {
        putLog("[HMRCF]", "[CrtSplt]", "getSelectedLdkc : S-VOL not selected", 0);
        return iRet;
      }
      
      vTblModel = (RJComEETableModel)m_PairList.getModel();
      for(i = 0; i < selRows.length; i++) {
        pairDat = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(selRows[i],
                                       0)).getObject());
        if(0 == i) {
          Wldkc = pairDat.spLdkc;
          continue;
        }
        if(Wldkc != pairDat.spLdkc) {
            putLog("[HMRCF]", "[CrtSplt]", "getSelectedLdkc : contain other ldkc.", 0);
            Wldkc = -1;
            break;
        }
      }
      if(-1 == Wldkc) 
      {
          return iRet;
      }
      
      RJRCCellDatExt rc;
      for(i = 0 ; i< m_LdkcCmb.getItemCount(); i++)
      {
          rc = (RJRCCellDatExt)m_LdkcCmb.getItemAt(i);
          if((null != rc) && (Wldkc == rc.getData()))
          {
              iRet = i;
              break;
          }
      }      
      
      return iRet;
  }

  /**
   * Folds one selected row into the emulation state of emlRet, with the first selected row as
   * pvolDat; getEnableSetSelSvol calls it for every selected row, the first included. A base
   * emulation differing from strBaseEml sets code 8568. Otherwise strMidEml keeps the emulation of
   * the first flag-2 volume met, and iTvolConfFlg gains bit 1 or 4 while rows agree with it and
   * bit 2 or 8 once one differs, which also sets bit 2 of iMidEmlFlg. Bit 1 of iMFEmlFlg means a
   * flag-1 volume was met; after bit 2, later rows get only the base check.
   */
  void chkSvolEml(RJOMrcfPairData pvolDat, RJOMrcfPairData svolDat, RJMrcfMFInnerEmlRet emlRet)
  {
      String strSvolEml = "";
      String strPvolEml = "";
      String strSvolBtvMid = emlRet.getBaseMidVolEml(svolDat);

      strPvolEml = DataCtrl.mrcfEmlChange(pvolDat.iEmul);
      strSvolEml = DataCtrl.mrcfEmlChange(svolDat.iEmul);
      if(!strSvolBtvMid.equals(emlRet.strBaseEml))
          emlRet.iSvolConsistRet = 8568;
      else if((emlRet.iTvolConfFlg & 2) != 0)
          ;
      else if(pvolDat.sVolFlg == 1)
      {
          emlRet.iMFEmlFlg |= 1;
          if(svolDat.sVolFlg == 1)
          {
              if((emlRet.iMidEmlFlg | 0) != 0)
              {
              }
              else
                  emlRet.iTvolConfFlg |= 0;
          }
          else if(svolDat.sVolFlg == 2)
          {
              if(emlRet.strMidEml == null)
              {
                  emlRet.strMidEml = strSvolEml;
                  emlRet.iMidEmlFlg |= 1;
              }
              if(emlRet.strMidEml.equals(strSvolEml))
                  emlRet.iTvolConfFlg |= 1;
              else
              {
                  emlRet.iTvolConfFlg |= 2;
                  emlRet.iMidEmlFlg |= 2;
              }
          }
          else
          {
              putLog("[HMRCF]", "[CrtSplt]", "chkSvolEml : Invalid Volume.", 0);
          }
      }
      else if(pvolDat.sVolFlg == 2)
      {
          if(emlRet.strMidEml == null)
          {
              emlRet.strMidEml = strPvolEml;
              emlRet.iMidEmlFlg |= 1;
          }

          if(svolDat.sVolFlg == 1)
          {
              emlRet.iMFEmlFlg |= 1;
              if(0 != (emlRet.iMidEmlFlg & 2))
                  emlRet.iTvolConfFlg |= 2;
              else
                  emlRet.iTvolConfFlg |= 1;
          }
          else if(svolDat.sVolFlg == 2)
          {
              if(0 != (emlRet.iMFEmlFlg & 1))
              {
                  if(emlRet.strMidEml.equals(strSvolEml))
                      emlRet.iTvolConfFlg |= 1;
                  else
                  {
                      emlRet.iTvolConfFlg |= 2;
                      emlRet.iMidEmlFlg |= 2;
                  }
              }
              else
              {
                  if((emlRet.iTvolConfFlg & 8) != 0)
                      ;
                  else
                  {
                      if(emlRet.strMidEml.equals(strSvolEml))
                          emlRet.iTvolConfFlg |= 4;
                      else
                      {
                          emlRet.iTvolConfFlg |= 8;
                          emlRet.iMidEmlFlg |= 2;
                      }
                  }
              }
          }
          else
          {
              putLog("[HMRCF]", "[CrtSplt]", "chkSvolEml : Invalid Volume.", 0);
          }
      }
      else
      {
          putLog("[HMRCF]", "[CrtSplt]", "chkSvolEml : Invalid Volume.", 0);
      }

      return ;
  }

  /**
   * Checks the selected upper rows against the first: base emulation (8568), capacity (8519), LDKC
   * (7310) and that no two rows share a P volume (7440), returning at the first row that fails; no
   * selection gives 5119. An LDKC mismatch is not returned at once, so the duplicate check on that
   * row can replace 7310 with 7440. The returned object also carries the emulation state later
   * passed to chkEnableTvolEml.
   */
  RJMrcfMFInnerEmlRet getEnableSetSelSvol()
  {
      RJComEETableModel vTblModel;
      RJOMrcfPairData pairDat;
      RJOMrcfPairData svolDat = null;
      RJMrcfMFInnerEmlRet emlRet = new RJMrcfMFInnerEmlRet();
      long SvolCapa = 0;
      short Wldkc = -1;

      int i;

      int[] selRows = m_PairList.getSelectedRows();
      String strEml = "";
      Long CapaWk = null;

      if((selRows == null) || (selRows.length == 0)) {
        emlRet.iSvolConsistRet = 5119;
        return (emlRet);
      }
      
      vTblModel = (RJComEETableModel)m_PairList.getModel();
      for(i = 0; i < selRows.length; i++) {
        pairDat = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(selRows[i],
                                       0)).getObject());
        strEml = pairDat.iEmul;
        CapaWk = new Long(pairDat.iCapa);
        if(0 == i) {
            svolDat = pairDat;
            emlRet.strBaseEml = emlRet.getBaseMidVolEml(svolDat);
            SvolCapa = CapaWk.longValue();
            Wldkc = pairDat.spLdkc;
        }
        chkSvolEml(svolDat, pairDat, emlRet);
        if(emlRet.iSvolConsistRet == 0)
        {
            ;
        }
        else if(emlRet.iSvolConsistRet == 8568)
        {
            emlRet.iSvolConsistRet = 8568;
            return (emlRet);
        }
        else
        {
        }
        // Capacities are compared as long values; the first row matches itself.
        if(SvolCapa != CapaWk.longValue()) {
          emlRet.iSvolConsistRet = 8519;
          return (emlRet);
        }
        if(Wldkc != pairDat.spLdkc) {
            emlRet.iSvolConsistRet = 7310;
        }

        for(int j = 0; j < selRows.length; j++) {
          if(i != j) {
            RJOMrcfPairData pTbl = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(selRows[j],
                0)).getObject());
            if(pairDat.comparePvol(pTbl.spLdkc, pTbl.ipCu, pTbl.ipLdev)) {
              emlRet.iSvolConsistRet = 7440;
              break;
            }
          }
        }
        if(emlRet.iSvolConsistRet != 0) {
            return (emlRet);
        }
      }

      return (emlRet);
  }

  /**
   * Returns 0 or a message code for Set and Change: 5119 with no upper row selected, 5120 with no
   * candidate, and 55004 when one candidate is selected but fewer rows remain from it to the end
   * than upper rows are selected, or when several are selected but their count differs. Example:
   * 10 candidates, row 8 selected, 3 upper rows: 10 - 8 = 2 < 3 gives 55004.
   */
  int chkSelectedVolNum()
  {
    int iRet = 0;

    int[] selPairRows      = m_PairList.getSelectedRows();
    int[] selTvolRows      = m_tVolList.getSelectedRows();

    if((selPairRows == null) || (selPairRows.length == 0)) {
      iRet = 5119;
    }
    else if((selTvolRows == null) || (selTvolRows.length == 0)) {
      iRet = 5120;
    }
    else if(selTvolRows.length == 1) {
        if(selPairRows.length > (m_tVolList.getRowCount() - selTvolRows[0]))
        {
            iRet = 55004;
        }
    }
    else {
   	  if(selTvolRows.length != selPairRows.length) {
        iRet = 55004;
   	  }
    }    

    return (iRet);
  }

  
  /**
   * Returns where a new row of the given P volume goes: past the first row with that P volume and
   * the rows after it for which that first row's compareSvol, given their P-side fields, is true;
   * -1 if no row has that P volume. Example: 5 rows, match at 1, row 2 passes and row 3 fails:
   * index 3. A match in the last row, or passing rows up to the end, gives the row count, an
   * append.
   */
  int getInstIndex(short pldkc, short pcu, short pldev)
  {
    int iRet = -1;
    int iPvolSame = -1;
    int iPvolTotalNum = m_PairList.getRowCount();
    RJComEETableModel vTblModel = (RJComEETableModel)m_PairList.getModel();

    for(int i = 0; i < m_PairList.getRowCount(); i++)
    {
        RJOMrcfPairData pvolDat = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(i, 0)).getObject());
        if(pvolDat.comparePvol(pldkc, pcu, pldev))
        {
            iPvolSame = i;
            break;
        }
    }
    if(iPvolSame != -1)
    {
        if(iPvolSame == (iPvolTotalNum - 1)) 
        {
            iRet = iPvolSame + 1;
        }
        else
        {
            iRet = iPvolTotalNum;
            RJOMrcfPairData compLDKC = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(iPvolSame, 0)).getObject());
            for(int i = (iPvolSame + 1); i < iPvolTotalNum; i++)
            {
                RJOMrcfPairData checkLDKC = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(i, 0)).getObject());
                if(!compLDKC.compareSvol(checkLDKC.spLdkc, checkLDKC.ipCu, checkLDKC.ipLdev))
                {
                    iRet = i;
                    break;
                }
            }
        }
    }
    
    return iRet;
  }
  
  /**
   * Builds the seven-cell pending row for upper row selP and candidate selT from makeNewPairData.
   * Icon 126 marks the row as pending for setPresetData and getPresetPairNum, and the Integer 1 in
   * column 1 is the pending flag counted by getTmpSetPairNum and read by chgBtnStat and
   * removeRowChk. A -1 candidate shows message 5120 and returns null.
   */
  RJRCCellDatExt[] makeRowSetData(int selP, int selT)
  {
    int iPairNum = 0;
    RJComEETableModel tVolModel = (RJComEETableModel)m_tVolList.getModel();
    RJComEETableModel pvolModel = (RJComEETableModel)m_PairList.getModel();
  
    RJRCCellDatExt[] vt1 = new RJRCCellDatExt[7];
    RJRCCellDatExt vol1;
    RJRCCellDatExt vol2;
    RJOMrcfPairData pvolDat;
    RJOMrcfPairData svolDat;

    if(selT == -1) {
        Object[] oOk = new Object[]{DataCtrl.OMR_COM_OK.getGuidance()};
        RJDataMsg reqErrMsg = getMsg(7110, 5120);
        RJComDialog.show(this, reqErrMsg, 0,
                oOk, oOk[0]);
        putLog("[HMRCF]", "[CrtSplt]", "[makeRowSetData] No selection T-Vol", 0);
        return ((RJRCCellDatExt[])null);      
    }
    
    svolDat = (RJOMrcfPairData)((RJRCCellDatExt)pvolModel.getValueAt(selP, 0)).getObject();
    
    iPairNum = svolDat.iPairNum +
        getPresetPairNum(svolDat);
  
    vol1 =  (RJRCCellDatExt)pvolModel.getValueAt(selP, 0);
    vol2 =  (RJRCCellDatExt)tVolModel.getValueAt(selT, DataCtrl.MF_VOL_CULDEV);
      
    pvolDat = makeNewPairData(selP, selT);
    vt1 = pvolDat.getMfSetTblRow(DataCtrl);
    vt1[0].setIcon(126);
    vt1[1].setObject(new Integer(1));
      
    return vt1;
  }
  
  /**
   * The new pair takes its P side from the upper row at pIdx and its S side from the candidate
   * object stored in the volume cell of candidate row sIdx; the candidate's own identity sits in
   * its p-side fields, so ipCu goes to isCu and so on.
   */
  RJOMrcfPairData makeNewPairData(int pIdx, int sIdx)
  {
    RJOMrcfPairData newPDat = new RJOMrcfPairData();
    RJComEETableModel vTblModel = (RJComEETableModel)m_PairList.getModel();
    RJOMrcfPairData oldPairDat = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(pIdx, 0)).getObject());
    newPDat.ipPort = oldPairDat.ipPort;
    newPDat.ipGrp = oldPairDat.ipGrp;
    newPDat.ipLun = oldPairDat.ipLun;
    newPDat.spLdkc = oldPairDat.spLdkc;
    newPDat.ipCu = oldPairDat.ipCu;
    newPDat.ipLdev = oldPairDat.ipLdev;
    newPDat.alCapaLuse = oldPairDat.alCapaLuse;
    newPDat.alLbaLuse = oldPairDat.alLbaLuse;
    newPDat.iCapa = oldPairDat.iCapa;
    newPDat.iEmul = oldPairDat.iEmul;
    newPDat.ipClpr = oldPairDat.ipClpr;
    newPDat.iVolAtrb = oldPairDat.iVolAtrb;
    newPDat.iVolLuse = oldPairDat.iVolLuse;
    newPDat.pvolDtl = oldPairDat.pvolDtl;
    newPDat.lLba = oldPairDat.lLba;
    newPDat.spSlpr = oldPairDat.spSlpr;
    newPDat.sNodePos = oldPairDat.sNodePos;
    newPDat.sVolFlg = oldPairDat.sVolFlg;
    
    vTblModel = (RJComEETableModel)m_tVolList.getModel();
    RJOMrcfPairData tmpDat = (RJOMrcfPairData)(((RJRCCellDatExt)vTblModel.getValueAt(sIdx, DataCtrl.MF_VOL_CULDEV)).getObject());
    newPDat.isPort = tmpDat.ipPort;
    newPDat.isGrp = tmpDat.ipGrp;
    newPDat.isLun = tmpDat.ipLun;
    newPDat.ssLdkc = tmpDat.spLdkc;
    newPDat.isCu = tmpDat.ipCu;
    newPDat.isLdev = tmpDat.ipLdev;
    newPDat.isClpr = tmpDat.ipClpr;
    newPDat.ssSlpr = tmpDat.spSlpr;
    newPDat.svolDtl = tmpDat.pvolDtl;
    newPDat.sStatOpt = tmpDat.sStatOpt;
    return newPDat;
  }

  /**
   * Hands rows to DataCtrl.setPresetData after resetting DataCtrl.preCell. Add mode registers
   * every row with icon 126 under mode 0. Split mode tries every row and registers it under mode 1
   * unless its pair status is one of the seven listed values, its S volume is set and in the
   * preset table, or makeSetClass returns null; rows skipped for the first two reasons bring up
   * message 69025 once at the end. Copy options are applied once, only when a row was registered.
   */
  public void setPresetData() {
    int 						iPairStat = 0;
    RJRCCellDatExt[] vt1;
    RJOMrcfPairInf pair;
    RJOMrcfPairData pairDat;
    RJComEETableModel pvolModel = (RJComEETableModel)m_PairList.getModel();
    boolean bClpr = false;
    int iWk = 0;
    
    if(iSplit_flg != 1) {
      putLog("[HMRCF]", "[PairCreate]", "setPresetData()", 0);
      DataCtrl.preCell = new RJRCCellDatExt[m_PairList.getRowCount()][7];
      for(int i = 0; i < m_PairList.getRowCount(); i++) {
        if(((RJRCCellDatExt)pvolModel.getValueAt(i, 0)).getIcon() ==
            126) {
          RJRCCellDatExt vWk[] = new RJRCCellDatExt[7];
          for (int j = 0; j < 7; j++) {
            vWk[j] = (RJRCCellDatExt) pvolModel.getValueAt(i, j);
          }

          pair = makeSetClass(vWk);
          iWk += 1;
          DataCtrl.setPresetData(pair, 0);
          pair = null;
        }
      }

      if(iWk != 0) {
        DataCtrl.chgCopyOption(
            m_cpPaceCmb.getSelectedIndex(), -1);
      }
    }
    else {
      putLog("[HMRCF]", "[PairSplit]", "setPresetData()", 0);
      DataCtrl.preCell = new RJRCCellDatExt[m_PairList.getRowCount()][7];
      for(int i = 0; i < m_PairList.getRowCount(); i++) {
        vt1 = new RJRCCellDatExt[7];        
        pairDat = (RJOMrcfPairData)((RJRCCellDatExt)pvolModel.getValueAt(i,
                                0)).getObject();
        iPairStat = pairDat.iPairStat;
        if((iPairStat == 96) ||
            (iPairStat == 104) ||
            (iPairStat == 48) ||
            (iPairStat == 64) ||
            (iPairStat == 72) ||
            (iPairStat == 112) ||
            (iPairStat == 80)) {
          if(0 != iPairStat) {
            bClpr = true;
          }
        }
        else if((-1 != pairDat.ssLdkc) && (-1 != pairDat.isCu) && (-1 != pairDat.isLdev) &&
                DataCtrl.isRegistLdev(iPresetVol, pairDat.ssLdkc, pairDat.isCu, pairDat.isLdev)) {
          bClpr = true;
        }
        else {
          for (int j = 0; j < 7; j++) {
            vt1[j] = (RJRCCellDatExt) pvolModel.getValueAt(i, j);
          }

    	    pair = makeSetClass(vt1);
          if (null == pair) {
            continue;
          }
          DataCtrl.setPresetData(pair, 1);
          pair = null;
          iWk += 1;
        }
      }

      if(iWk != 0) {
        DataCtrl.chgCopyOption(m_cpPaceCmb.getSelectedIndex(),
            DataCtrl.getSplitType(m_SpltCmb.getSelectedIndex()));
      }
      
      if(bClpr) {
        int iMsgId = RJMrcfGetData.MSG_FUNC;
        int iMsgNo = 69025;
        RJDataMsg reqErrMsg = getMsg(iMsgId, iMsgNo);

        RJComDialog.show(DataCtrl.getNowPanel(), reqErrMsg,
         0, oOk, oOk[0]);
      }
    }
  }
  
  /**
   * Counts how often the P volume of checkData appears as P volume in pending rows (icon 126) of
   * the table and in DataCtrl's preset list. Example: 2 pending rows and 1 preset entry for that
   * volume give 3; a null preset list adds nothing.
   */
  int getPresetPairNum(RJOMrcfPairData checkData) {
    int iPvolNum = 0;
    
    ArrayList array = new ArrayList();
    RJComEETableModel pvolModel = (RJComEETableModel)m_PairList.getModel();
    
    for(int i = 0; i < m_PairList.getRowCount(); i++) {
      if(((RJRCCellDatExt)pvolModel.getValueAt(i, 0)).getIcon() ==
          126) {
        RJOMrcfPairData rowDat = (RJOMrcfPairData)((RJRCCellDatExt)pvolModel.getValueAt(i, 0)).getObject();
        if(checkData.comparePvol(rowDat.spLdkc, rowDat.ipCu, rowDat.ipLdev)) {
          iPvolNum++;
        }
      }
    }
    
    array = DataCtrl.getPresetData();
    if(array == null) {
    }
    else {
      for(int i = 0; i < array.size(); i++) {
        RJOMrcfPairInf pair = (RJOMrcfPairInf)array.get(i);
        if(checkData.comparePvol(pair.spLdkc, pair.ipCu, pair.ipLdev)) {
          iPvolNum++;
        }
      }
    }
    
    return iPvolNum;
  }
  
  /**
   * Logs the code and shows message MSG_FUNC/iMsgNo with DataCtrl's OK option.
   */
  void showErrMsg(int iMsgNo) {
    putLog("[HMRCF]", "[CrtSplt]", "ErrCode=" + iMsgNo, 0);
    RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, iMsgNo),
        0, DataCtrl.oOk, DataCtrl.oOk[0]);
  }

  /**
   * Returns the candidate rows to pair, in order, with the selected upper rows. A single selected
   * candidate expands to as many consecutive rows as upper rows are selected: 3 upper rows and
   * candidate 5 give 5, 6, 7, and in a 7-row table iWk ends at 8, so message 55004 and null
   * follow. Several selected candidates are returned as selected; null with message 5120 means
   * none.
   */
  int[] getTargetTvol()
  {
    int[] nallRows = null;
    int iWk = 0;
    int[] selTvolRows      = m_tVolList.getSelectedRows();
    if((selTvolRows == null) || (selTvolRows.length == 0))
    {
        putLog("[HMRCF]", "[CrtSplt]", "[getTargetTvol]Invalid selection.", 0);
        showErrMsg(5120);
        return nallRows;
    }
    else if(selTvolRows.length == 1)
    {
        // a single selected T-Vol starts a consecutive range
        nallRows = new int[m_PairList.getSelectedRowCount()];
        iWk = selTvolRows[0];
        for(int i = 0 ; i < nallRows.length ; i++)
        {
            nallRows[i] = iWk;
            iWk++;
        }
        if((iWk) > m_tVolList.getRowCount())
        {
            putLog("[HMRCF]", "[CrtSplt]", "[getTargetTvol]Invalid selection number.", 0);
            showErrMsg(55004);
            nallRows = null;
            return nallRows;
        }
    }
    else
    {
        nallRows = selTvolRows;
    }
    
    return nallRows;
  }
  
  /**
   * With both attribute boxes off the volume-type boxes are locked; when freed again, External Vol
   * stays locked if chkMigOpt holds, matching initWndData.
   */
  void chgExVolChkStat() {
    if(!m_Reserve.isSelected() && !m_nonReserve.isSelected()) {
        m_ExVolChk.setEnabled(false);      
        m_IntVolChk.setEnabled(false);
    }
    else {
        m_IntVolChk.setEnabled(true);

        if(!chkMigOpt())
            m_ExVolChk.setEnabled(true);

    }

  }

  /**
   * Places each title at its MF_VOL_* position, the same positions makeTVolTableName fills, so
   * those constants must lie in 0 to 3.
   */
  String[] getColumnTitle_VolTbl() {
    String	[]szCName;

      szCName = new String[4];

    szCName[DataCtrl.MF_VOL_CULDEV]		=
      DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_VOLUME", "Volume" );
    szCName[DataCtrl.MF_VOL_EML]			=
      DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_TYPE", "Type" );
    szCName[DataCtrl.MF_VOL_CAPA]			=
      DataCtrl.getWndInfStr( "HMRCF", "MR_COM_CAPA", "Capacity(CYL)" );
    szCName[DataCtrl.MF_VOL_CLPR]			=
      DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_CLPR", "CLPR" );

    return( szCName );
  }

  /**
   * True as soon as one source row's pvolDtl is an external volume per DataCtrl.isExtMFVol; false
   * with no source list. It locks External Vol and the split type.
   */
  public boolean chkMigOpt() {
    boolean boolRet = false;

    if(null != alPairData) {
      for(int i = 0; i < alPairData.size(); i++) {
          RJOMrcfPairData pairData = (RJOMrcfPairData)alPairData.get(i);
          if(DataCtrl.isExtMFVol(pairData.pvolDtl)) {
              return true;
          }
      }
    }

    return boolRet;
  }

  /**
   * An external source volume may not gain another pair once it has any existing or pending one;
   * Set reports 65729 when this returns false.
   */
  public boolean chkExtMFVolPairNum(RJOMrcfPairData pairData) {
    boolean boolRet = true;

    if(DataCtrl.isExtMFVol(pairData.pvolDtl) &&
        (0 != (pairData.iPairNum + getPresetPairNum(pairData)))) {
      boolRet = false;
    }

    return boolRet;
  }

  /**
   * Decides whether a candidate fits the emulation state built by chkSvolEml. With bit 2 or 8 of
   * iTvolConfFlg only a flag-1 candidate with the same base emulation passes; with bit 1 or 4 the
   * base must match and a flag-2 candidate must also equal strMidEml; with no bits set a matching
   * base suffices.
   */
  boolean chkEnableTvolEml(RJMrcfMFInnerEmlRet emlRet, RJOMrcfPairData svolDat)
  {
    boolean bRet = false;
    String strBtvMid = emlRet.getBaseMidVolEml(svolDat);
    String strSvolEml = DataCtrl.mrcfEmlChange(svolDat.iEmul);

    if(((emlRet.iTvolConfFlg & 2) != 0) || ((emlRet.iTvolConfFlg & 8) != 0))
    {
        if((emlRet.strBaseEml.equals(strBtvMid)) && (svolDat.sVolFlg == 1))
        {
            bRet = true;
        }
    }
    else if(((emlRet.iTvolConfFlg & 1) != 0) || ((emlRet.iTvolConfFlg & 4) != 0))
    {
        if(emlRet.strBaseEml.equals(strBtvMid))
        {
            if(svolDat.sVolFlg == 1)
            {
                bRet = true;
            }
            else if(svolDat.sVolFlg == 2)
            {
                if(emlRet.strMidEml.equals(strSvolEml))
                    bRet = true;
            }
            else
            {
                putLog("[HMRCF]", "[CrtSplt]", "chkEnableTvolEml : Invalid Volume.", 0);
            }
        }
    }
    else
    {
        if((emlRet.iTvolConfFlg | 0) == 0)
        {
            if(emlRet.strBaseEml.equals(strBtvMid))
                bRet = true;
        }
        else
        {
            putLog("[HMRCF]", "[CrtSplt]", "chkEnableTvolEml : Invalid TvolConfigFlg.", 0);
        }
    }

    return bRet;
  }

  /**
   * Counts rows whose column-1 flag is nonzero, the rows placed by Set or Change; it also replaces
   * DataCtrl.preCell with an empty array sized to the table.
   */
  int getTmpSetPairNum() {
    int iWk = 0;
    int iChkF = 0;
    RJComEETableModel pvolModel = (RJComEETableModel)m_PairList.getModel();
    DataCtrl.preCell = new RJRCCellDatExt[m_PairList.getRowCount()][szPcol.length];
    for (int i = 0; i < m_PairList.getRowCount(); i++) {
        iChkF = ((Integer)(((RJRCCellDatExt)pvolModel.getValueAt(i, 1)).getObject())).intValue();
        if(iChkF != 0)
        {
            iWk++;
        }
    }

    return iWk;
  }
  
  /**
   * Counts rows whose pair status is 32 or 16, which split-mode limits add to preset and pending
   * counts; it also replaces preCell through dataCtrl.
   */
  int getPairStatNum()
  {
    int iPairStat;
    int iWk = 0;
    RJRCCellDatExt vt1[];
    RJComEETableModel pvolModel = (RJComEETableModel)m_PairList.getModel();
    this.dataCtrl.preCell = new RJRCCellDatExt[m_PairList.getRowCount()][7];

    for (int i = 0; i < m_PairList.getRowCount(); i++) {
        vt1 = new RJRCCellDatExt[7];
        for (int j = 0; j < 7; j++)
        {
            vt1[j] = (RJRCCellDatExt) pvolModel.getValueAt(i, j);
        }
        iPairStat = ((RJOMrcfPairData) vt1[0].
                     getObject()).iPairStat;
        if((iPairStat == 32) ||
           (iPairStat == 16))
            iWk++;
    }
    return iWk;
  }

  /**
   * Carries the running result of the emulation checks from getEnableSetSelSvol through chkSvolEml
   * to chkEnableTvolEml: the base and flag-2 emulation strings, three bit sets and the consistency
   * code, 0 while every check passes.
   */
  class RJMrcfMFInnerEmlRet
  {
      String strBaseEml = null;
      String strMidEml = null;
      int iTvolConfFlg = 0;
      int iMFEmlFlg = 0;
      int iMidEmlFlg = 0;
      int iSvolConsistRet = 0;
      
      /**
       * Flag 1 gives the full string from mrcfEmlChange; flag 2 drops its last character, so a
       * five-character string yields its first four and the string must not be empty; any other
       * flag gives an empty string and a log line.
       */
      public String getBaseMidVolEml(RJOMrcfPairData pdat)
      {
          String strMidVolEml;
          String strMFEml = DataCtrl.mrcfEmlChange(pdat.iEmul);
          if(pdat.sVolFlg == 1)
          {
              strMidVolEml = strMFEml;
          }
          else if(pdat.sVolFlg == 2)
          {
              strMidVolEml = strMFEml.substring(0, (strMFEml.length() - 1));
          }
          else
          {
              strMidVolEml = "";
              putLog("[HMRCF]", "[CrtSplt]", "getBaseMidVolEml : Invalid sVolFlg.", 0);
          }
          return strMidVolEml;
      }
  }
}
