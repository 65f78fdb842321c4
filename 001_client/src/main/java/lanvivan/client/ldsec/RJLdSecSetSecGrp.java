/*
 * Swing panel that lists security group records for the current LDKC and lets the user add, change
 * and delete them before confirming. Existing records are loaded once into alSecGrp. Additions and
 * edits go into alPreset and appear as flagged rows after the existing ones. Selecting table rows
 * fills three radio groups and the name field, and the radio handlers and setAtrbParam keep
 * iEnable, iGrpAtrb and iRcAtrb in step with them. Add, Change and Delete all end by calling
 * initDisplay, which rebuilds the table from both lists. OK merges alPreset into alSecGrp and
 * passes the result to DataCtrl.setPresetSecGrp; Cancel ends the dialog without passing anything
 * on.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextFieldEX;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJLdSecSetSecGrp extends RJComPanel implements ListSelectionListener,RJLdSecMacro {
	/*---------------------------------------------------------------------------------------------------
	 *  Variable Area 
	 */
	
	//DataControler
	RJLdSecDataCtrl DataCtrl;
	/**
	 * Group name to select when initDisplay runs in mode 0; when it is null the first row is
	 * selected instead.
	 */
	String szSelGrp;
	/**
	 * iEnable, iGrpAtrb and iRcAtrb hold the attribute values the panel currently wants: 1 or 0
	 * from the radio buttons, or -1 for "no change". Radio handlers set them on click, and
	 * setAtrbParam resets them from the table selection.
	 */
	int   iEnable;
	int   iGrpAtrb;
	int   iRcAtrb ;
	/**
	 * Records added or edited in this dialog but not yet merged into alSecGrp. initDisplay shows
	 * them after the existing rows with bit 1 of each cell attribute set, and OK appends them to
	 * alSecGrp.
	 */
	ArrayList alPreset=new ArrayList();
	/**
	 * Records loaded from DataCtrl.getSecGrpInf in jbInit. It becomes null when that call returns
	 * null, and initDisplay treats null as an error and disables the panel.
	 */
	ArrayList alSecGrp=new ArrayList();
	/**
	 * Table header mouse listener. initDisplay removes it and adds it again on each call, so it is
	 * registered exactly once however often the table is rebuilt.
	 */
	MouseListener grpListener;
	/**
	 * Becomes true after any deletion, so chgBtnStat enables OK even when alPreset is empty.
	 */
	boolean bDelete=false;

	//GroupTable Renderer & Model
	RJComTblCRenderer m_SecRend = new RJComTblCRenderer();
	/**
	 * Model and renderer handed to RJLdSecComCtrl.makeTable each time initDisplay rebuilds the
	 * table.
	 */
	RJComEETableModel m_SecMdl = new RJComEETableModel();

	JPanel TOne = new JPanel();
	JLabel TopTitle = new JLabel();

	JPanel m_TitlePnl = new JPanel();
	JPanel m_CtrlPnl= new JPanel();
	JPanel m_TblPnl= new JPanel();
	JPanel m_TblTitlePnl = new JPanel();
	JLabel m_TblTitle = new JLabel();
	JScrollPane m_TblScrPane = new JScrollPane();
	JTable  m_SecTbl = new JTable();
	JPanel  m_RdBtnPnl = new JPanel();

	JPanel  m_SecRdPnl = new JPanel();
	JPanel  m_GrpStRdPnl = new JPanel();
	JPanel  m_RcVolRdPnl = new JPanel();

	Border  border1;
	TitledBorder  titledBorder1;
	Border  border2;
	TitledBorder  titledBorder2;
	Border  border3;
	TitledBorder  titledBorder3;

	ButtonGroup m_SecBtnGrp = new ButtonGroup();
	JRadioButton m_SecNChgRdBt= new JRadioButton();
	JRadioButton m_SecEnblRdBt = new JRadioButton();
	JRadioButton m_SecDsblRdBt = new JRadioButton();

	ButtonGroup m_GrpBtnGrp = new ButtonGroup();
	JRadioButton m_GrpNChgRdBt = new JRadioButton();
	JRadioButton m_GrpAcsRdBt = new JRadioButton();
	JRadioButton m_GrpPoolRdBt = new JRadioButton();

	ButtonGroup m_RcBtnGrp = new ButtonGroup();
	JRadioButton m_RcNChgRdBt= new JRadioButton();
	JRadioButton m_RcEnblRdBt= new JRadioButton();
	JRadioButton m_RcDsblRdBt= new JRadioButton();

	JPanel  m_InptLblPnl = new JPanel();
	JLabel  m_InptLbl = new JLabel();
	JPanel  m_TxtFldPnl= new JPanel();
	/**
	 * Name input field, created in jbInit and limited there to 8 characters.
	 */
	RJComTextFieldEX m_InptTxtFld;
	JPanel  m_CtrlBtnPnl = new JPanel();
	JButton m_AddBtn= new JButton();
	JButton m_ChgBtn = new JButton();
	JButton m_OkBtn = new JButton();
	JButton m_CancelBtn = new JButton();
	JPopupMenu m_SecGrpMenu = new JPopupMenu();
	JMenuItem m_DelMenu = new JMenuItem();
	BorderLayout borderLayout1 = new BorderLayout();
	Border border4;
	BorderLayout borderLayout2 = new BorderLayout();
	Border border5;
	JPanel m_CenPnl = new JPanel();
	JPanel m_LdkcwPnl = new JPanel();
	JPanel m_LdkcPnl = new JPanel();
	JLabel m_LdkcLbl = new JLabel();

	/*-------------------------------------------------------------------------------------------------
	 * Function Area 
	 */
	//Constructor 
	public RJLdSecSetSecGrp(){
		try {
			jbInit();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * DataCtrl and szSelGrp must be assigned before jbInit, because jbInit reads DataCtrl for
	 * every label and colour and then loads the group data and draws the table.
	 */
	public RJLdSecSetSecGrp(RJLdSecDataCtrl ds,String grp) {
		super(ds.data);

		try {
			DataCtrl = ds;
			szSelGrp=grp;
			jbInit();
		}catch(Exception e) {
			e.printStackTrace();

		}
	}

	////Component Initialisation
	void jbInit() throws Exception {
		// Builds every component with absolute bounds inside null-layout panels. Texts and colours
		// come from DataCtrl.st, and the group data is loaded last, once the table and its
		// listeners exist.
		m_InptTxtFld = new RJComTextFieldEX(true,true);
		border5 = BorderFactory.createEmptyBorder(0,4,0,0);
		m_InptTxtFld.setMaxLen(8);
		m_InptTxtFld.setFont(RJComFont.itemFont);
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1,DataCtrl.st.DSEC_DFSG_PNL_SEC.getGuidance());
		titledBorder1.setTitleFont(RJComFont.itemFont);
		border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(border2,DataCtrl.st.DSEC_DFSG_PNL_GRPST.getGuidance());
		titledBorder2.setTitleFont(RJComFont.itemFont);
		border3= BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder3 = new TitledBorder(border3,DataCtrl.st.DSEC_DFSG_PNL_RC.getGuidance());
		titledBorder3.setTitleFont(RJComFont.itemFont);
		border4 = BorderFactory.createEmptyBorder(4,4,4,4);
		TOne.setLayout(null);
		TOne.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		TOne.setBounds(new Rectangle(4, 4, 12, 24));
		TopTitle.setText(DataCtrl.st.DSEC_DFSG_LBL_TITLE.getGuidance());
		TopTitle.setFont(RJComFont.dlgTitleFont);
		TopTitle.setBounds(new Rectangle(24, 4, 516, 24));
		TopTitle.setOpaque(true);
		TopTitle.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		TopTitle.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
		// This null layout is replaced at the BorderLayout call further down, which puts the title
		// panel north and m_CenPnl in the centre.
		setLayout(null);
		setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
		m_TitlePnl.setLayout(null);
		m_TitlePnl.setBounds(new Rectangle(0, 0, 540, 36));
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setPreferredSize(new Dimension(16, 36));
		m_CtrlPnl.setOpaque(false);
		m_CtrlPnl.setBounds(new Rectangle(0, 36, 540, 450));
		m_CtrlPnl.setLayout(null);
		m_TblPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
		m_TblPnl.setBorder(border4);
		m_TblPnl.setBounds(new Rectangle(0, 32, 540, 212));
		m_TblPnl.setLayout(borderLayout1);
		m_TblTitlePnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		m_TblTitlePnl.setPreferredSize(new Dimension(10, 28));
		m_TblTitlePnl.setBounds(new Rectangle(0, 0, 540, 28));
		m_TblTitlePnl.setLayout(null);
		m_TblTitle.setFont(RJComFont.labelFont);
		m_TblTitle.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
		m_TblTitle.setText(DataCtrl.st.DSEC_DFSG_LBL_LIST.getGuidance());
		m_TblTitle.setBounds(new Rectangle(8, 0, 532, 28));
		m_RdBtnPnl.setOpaque(false);
		m_RdBtnPnl.setBounds(new Rectangle(0, 280, 540, 102));
		m_RdBtnPnl.setLayout(null);
		m_SecRdPnl.setFont(RJComFont.itemFont);
		m_SecRdPnl.setBorder(titledBorder1);
		m_SecRdPnl.setOpaque(false);
		m_SecRdPnl.setBounds(new Rectangle(5, 0, 166, 102));
		m_SecRdPnl.setLayout(null);
		m_GrpStRdPnl.setFont(RJComFont.itemFont);
		m_GrpStRdPnl.setBorder(titledBorder2);
		m_GrpStRdPnl.setOpaque(false);
		m_GrpStRdPnl.setBounds(new Rectangle(187, 0, 166, 102));
		m_GrpStRdPnl.setLayout(null);
		m_RcVolRdPnl.setFont(RJComFont.itemFont);
		m_RcVolRdPnl.setBorder(titledBorder3);
		m_RcVolRdPnl.setOpaque(false);
		m_RcVolRdPnl.setBounds(new Rectangle(369, 0, 166, 102));
		m_RcVolRdPnl.setLayout(null);
		m_SecNChgRdBt.setOpaque(false);
		m_SecNChgRdBt.setText(DataCtrl.st.DSEC_DFSG_RDB_SEC_NCHG.getGuidance());
		m_SecNChgRdBt.setBounds(new Rectangle(6, 22, 154, 20));
		m_SecNChgRdBt.setFont(RJComFont.itemFont);
		m_SecNChgRdBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_SecNChgRdBt_actionPerformed(e);
			}
		});
		m_SecEnblRdBt.setOpaque(false);
		m_SecEnblRdBt.setText(DataCtrl.st.DSEC_DFSG_RDB_SEC_ENBL.getGuidance());
		m_SecEnblRdBt.setBounds(new Rectangle(6, 42, 154, 20));
		m_SecEnblRdBt.setFont(RJComFont.itemFont);
		m_SecEnblRdBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_SecEnblRdBt_actionPerformed(e);
			}
		});
		m_SecDsblRdBt.setOpaque(false);
		m_SecDsblRdBt.setText(DataCtrl.st.DSEC_DFSG_RDB_SEC_DSBL.getGuidance());
		m_SecDsblRdBt.setBounds(new Rectangle(6, 62, 154, 20));
		m_SecDsblRdBt.setFont(RJComFont.itemFont);
		m_SecDsblRdBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_SecDsblRdBt_actionPerformed(e);
			}
		});
		m_GrpNChgRdBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_GrpNChgRdBt_actionPerformed(e);
			}
		});
		m_GrpAcsRdBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_GrpAcsRdBt_actionPerformed(e);
			}
		});
		m_GrpPoolRdBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_GrpPoolRdBt_actionPerformed(e);
			}
		});
		m_RcNChgRdBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_RcNChgRdBt_actionPerformed(e);
			}
		});
		m_RcEnblRdBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_RcEnblRdBt_actionPerformed(e);
			}
		});
		m_RcDsblRdBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_RcDsblRdBt_actionPerformed(e);
			}
		});
		m_DelMenu.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
		m_DelMenu.setFont(RJComFont.menuFont);
		m_DelMenu.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		m_DelMenu.setText(DataCtrl.st.DSEC_DFSG_MENU_DEL.getGuidance());
		m_DelMenu.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_DelMenu_actionPerformed(e);
			}
		});
		m_InptTxtFld.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_InptTxtFld_actionPerformed(e);
			}
		});
		m_CtrlBtnPnl.setOpaque(false);
		m_SecTbl.addMouseListener(new RJLdSecSetSecGrpClosure12(this));
		m_GrpNChgRdBt.setOpaque(false);
		m_GrpAcsRdBt.setOpaque(false);
		m_GrpPoolRdBt.setOpaque(false);
		m_RcNChgRdBt.setOpaque(false);
		m_RcEnblRdBt.setOpaque(false);
		m_RcDsblRdBt.setOpaque(false);
		m_AddBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_AddBtn_actionPerformed(e);
			}
		});
		m_ChgBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_ChgBtn_actionPerformed(e);
			}
		});
		m_OkBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_OkBtn_actionPerformed(e);
			}
		});
		m_CancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				m_CancelBtn_actionPerformed(e);
			}
		});
		// The input label panel gets a 4-pixel left empty border.
		m_InptLblPnl.setBorder(border5);
		m_SecBtnGrp.add(m_SecNChgRdBt);
		m_SecBtnGrp.add(m_SecEnblRdBt);
		m_SecBtnGrp.add(m_SecDsblRdBt);
		m_GrpNChgRdBt.setText(DataCtrl.st.DSEC_DFSG_RDB_GST_NCHG.getGuidance());
		m_GrpNChgRdBt.setBounds(new Rectangle(6, 22, 154, 20));
		m_GrpNChgRdBt.setFont(RJComFont.itemFont);
		m_GrpAcsRdBt.setText(DataCtrl.st.DSEC_DFSG_RDB_GST_ACC.getGuidance());
		m_GrpAcsRdBt.setBounds(new Rectangle(6, 42, 154, 20));
		m_GrpAcsRdBt.setFont(RJComFont.itemFont);
		m_GrpPoolRdBt.setText(DataCtrl.st.DSEC_DFSG_RDB_GST_POOL.getGuidance());
		m_GrpPoolRdBt.setBounds(new Rectangle(6, 62, 154, 20));
		m_GrpPoolRdBt.setFont(RJComFont.itemFont);
		m_GrpBtnGrp.add(m_GrpNChgRdBt);
		m_GrpBtnGrp.add(m_GrpAcsRdBt);
		m_GrpBtnGrp.add(m_GrpPoolRdBt);
		m_RcNChgRdBt.setText(DataCtrl.st.DSEC_DFSG_RDB_RC_NCHG.getGuidance());
		m_RcNChgRdBt.setBounds(new Rectangle(6, 22, 154, 20));
		m_RcNChgRdBt.setFont(RJComFont.itemFont);
		m_RcEnblRdBt.setText(DataCtrl.st.DSEC_DFSG_RDB_RC_ENBL.getGuidance());
		m_RcEnblRdBt.setBounds(new Rectangle(6, 42, 154, 20));
		m_RcEnblRdBt.setFont(RJComFont.itemFont);
		m_RcDsblRdBt.setText(DataCtrl.st.DSEC_DFSG_RDB_RC_DSBL.getGuidance());
		m_RcDsblRdBt.setBounds(new Rectangle(6, 62, 154, 20));
		m_RcDsblRdBt.setFont(RJComFont.itemFont);
		m_RcBtnGrp.add(m_RcNChgRdBt);
		m_RcBtnGrp.add(m_RcEnblRdBt);
		m_RcBtnGrp.add(m_RcDsblRdBt);
		m_InptLblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		m_InptLblPnl.setBounds(new Rectangle(0, 248, 166, 28));
		m_InptLblPnl.setLayout(borderLayout2);
		m_InptLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
		m_InptLbl.setFont(RJComFont.labelFont);
		m_InptLbl.setText(DataCtrl.st.DSEC_DFSG_LBL_EDIT.getGuidance());
		m_TxtFldPnl.setBackground(DataCtrl.st.DSEC_CLR_BG_LBL.getColor());
		m_TxtFldPnl.setBounds(new Rectangle(170, 248, 370, 28));
		m_TxtFldPnl.setLayout(null);
		m_InptTxtFld.setBounds(new Rectangle(4, 2, 196, 24));
		m_CtrlBtnPnl.setBounds(new Rectangle(0, 386, 540, 70));
		m_AddBtn.setFont(RJComFont.buttonFont);
		m_AddBtn.setMaximumSize(new Dimension(90, 24));
		m_AddBtn.setMinimumSize(new Dimension(90, 24));
		m_AddBtn.setPreferredSize(new Dimension(90, 24));
		m_AddBtn.setToolTipText(DataCtrl.st.DSEC_DFSG_BTN_ADD.getGuidance());
		m_AddBtn.setMargin(new Insets(2, 4, 2, 4));
		m_AddBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
		m_AddBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		m_AddBtn.setText(DataCtrl.st.DSEC_DFSG_BTN_ADD.getGuidance());
		m_ChgBtn.setFont(RJComFont.buttonFont);
		m_ChgBtn.setMaximumSize(new Dimension(90, 24));
		m_ChgBtn.setMinimumSize(new Dimension(90, 24));
		m_ChgBtn.setPreferredSize(new Dimension(90, 24));
		m_ChgBtn.setToolTipText(DataCtrl.st.DSEC_DFSG_BTN_CHG.getGuidance());
		m_ChgBtn.setMargin(new Insets(2, 4, 2, 4));
		m_ChgBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
		m_ChgBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		m_ChgBtn.setText(DataCtrl.st.DSEC_DFSG_BTN_CHG.getGuidance());
		m_OkBtn.setFont(RJComFont.buttonFont);
		m_OkBtn.setMaximumSize(new Dimension(90, 24));
		m_OkBtn.setMinimumSize(new Dimension(90, 24));
		m_OkBtn.setPreferredSize(new Dimension(90, 24));
		m_OkBtn.setToolTipText(DataCtrl.st.DSEC_DFSG_BTN_OK.getGuidance());
		m_OkBtn.setMargin(new Insets(2, 4, 2, 4));
		m_OkBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
		m_OkBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		m_OkBtn.setText(DataCtrl.st.DSEC_DFSG_BTN_OK.getGuidance());
		m_CancelBtn.setFont(RJComFont.buttonFont);
		m_CancelBtn.setMaximumSize(new Dimension(90, 24));
		m_CancelBtn.setMinimumSize(new Dimension(90, 24));
		m_CancelBtn.setPreferredSize(new Dimension(90, 24));
		m_CancelBtn.setToolTipText(DataCtrl.st.DSEC_DFSG_BTN_CANCEL.getGuidance());
		m_CancelBtn.setMargin(new Insets(2, 4, 2, 4));
		m_CancelBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
		m_CancelBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		m_CancelBtn.setText(DataCtrl.st.DSEC_DFSG_BTN_CANCEL.getGuidance());
		m_TitlePnl.add(TOne, null);
		m_TitlePnl.add(TopTitle, null);
		// Outer layout: title strip in the NORTH, the LDKC-name row plus m_CtrlPnl in the CENTER,
		// with a preferred size of 540x490.
		this.setLayout(new BorderLayout());
		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.setPreferredSize(new Dimension(540, 490));
		// Shows the name DataCtrl gives for its current LDKC index above the controls.
		m_LdkcLbl.setText(DataCtrl.getLdkcName(DataCtrl.m_iLdkc));
		m_LdkcLbl.setFont(RJComFont.labelFont);
		m_LdkcLbl.setBounds(new Rectangle(0, 0, 150, 20));
		m_LdkcPnl.setPreferredSize(new Dimension(150, 25));
		m_LdkcPnl.setOpaque(false);
		m_LdkcPnl.setLayout(new BorderLayout());
		m_LdkcPnl.setBorder(BorderFactory.createEmptyBorder(4,4,0,0));
		m_LdkcPnl.add(m_LdkcLbl, BorderLayout.CENTER);
		m_LdkcwPnl.setPreferredSize(new Dimension(50, 25));
		m_LdkcwPnl.setOpaque(false);
		m_LdkcwPnl.setLayout(new BorderLayout());
		m_LdkcwPnl.add(m_LdkcPnl, BorderLayout.WEST);
		m_CenPnl.setPreferredSize(new Dimension(462, 363));
		m_CenPnl.setMinimumSize(new Dimension(462, 363));
		m_CenPnl.setOpaque(false);
		m_CenPnl.setLayout(new BorderLayout());
		m_CenPnl.add(m_LdkcwPnl, BorderLayout.NORTH);
		m_CenPnl.add(m_CtrlPnl, BorderLayout.CENTER);
		this.add(m_CenPnl, BorderLayout.CENTER);
		m_CtrlPnl.add(m_TblPnl, null);
		m_TblPnl.add(m_TblScrPane, BorderLayout.CENTER);
		m_CtrlPnl.add(m_RdBtnPnl, null);
		m_RdBtnPnl.add(m_SecRdPnl, null);
		m_SecRdPnl.add(m_SecNChgRdBt, null);
		m_SecRdPnl.add(m_SecEnblRdBt, null);
		m_SecRdPnl.add(m_SecDsblRdBt, null);
		m_RdBtnPnl.add(m_GrpStRdPnl, null);
		m_GrpStRdPnl.add(m_GrpNChgRdBt, null);
		m_GrpStRdPnl.add(m_GrpAcsRdBt, null);
		m_GrpStRdPnl.add(m_GrpPoolRdBt, null);
		m_RdBtnPnl.add(m_RcVolRdPnl, null);
		m_RcVolRdPnl.add(m_RcNChgRdBt, null);
		m_RcVolRdPnl.add(m_RcEnblRdBt, null);
		m_RcVolRdPnl.add(m_RcDsblRdBt, null);
		m_CtrlPnl.add(m_InptLblPnl, null);
		m_InptLblPnl.add(m_InptLbl, BorderLayout.CENTER);
		m_CtrlPnl.add(m_TxtFldPnl, null);
		m_TxtFldPnl.add(m_InptTxtFld, null);
		m_CtrlPnl.add(m_CtrlBtnPnl, null);
		m_CtrlBtnPnl.add(m_AddBtn, null);
		m_CtrlBtnPnl.add(m_ChgBtn, null);
		m_CtrlBtnPnl.add(m_OkBtn, null);
		m_CtrlBtnPnl.add(m_CancelBtn, null);
		m_CtrlPnl.add(m_TblTitlePnl, null);
		m_TblTitlePnl.add(m_TblTitle, null);
		// The table becomes the scroll pane's view, so the header and a scroll bar appear when
		// there are more rows than fit.
		m_TblScrPane.getViewport().add(m_SecTbl, null);
		m_SecGrpMenu.add(m_DelMenu);
		//Group Table Initialisation

		ListSelectionModel rowSM=m_SecTbl.getSelectionModel();
		// The header listener is only created here; initDisplay attaches it to the header.
		grpListener= new RJLdSecSetSecGrpClosure17(this);
		rowSM.addListSelectionListener(this);

		//SecurityGrp data
		putLog("[DSEC]","[SecGrp]","jbInit:Start Security group.",0);
		// Each returned record is copied into alSecGrp. A null result leaves alSecGrp null, and
		// initDisplay(0) then shows an empty table and calls errEnd.
		RJDataDSSecurityGrp dlg[]=DataCtrl.getSecGrpInf();
		if (dlg != null){
			for (int i = 0; i < dlg.length; i++) {
				alSecGrp.add(dlg[i]);
			}
		}else{
			alSecGrp=null;
		}
		// Mode 0 selects the row named by szSelGrp, or the first row.
		initDisplay(0);
	}
	
	/*
	 * initialise component
	 */
	public void initDisplay(int iMd)
	{

		RJRCCellDatExt buf[][];
		RJRCCellDatExt buf2[];

		//Column
		String szSecTblColumn[]=DataCtrl.getDFSGSecTblColumn();

		/*
		 *   There is no Secrity group data.
		 */
		if(alSecGrp==null)	{
			putLog("[DSEC]","[SecGrp]","initDisplay:No Security group data.",0);
			RJLdSecComCtrl.makeTable(
				m_SecTbl,
				new RJRCCellDatExt[0][0],
				szSecTblColumn,
				m_SecMdl,m_SecRend,
				DataCtrl
				);
			
			RJLdSecComCtrl.showInternalErrMsg(this, 7060,DataCtrl);
			errEnd();
			return;
		}

		//Sec Grp data
		buf=new RJRCCellDatExt[alSecGrp.size()][szSecTblColumn.length];
		int i=0;
		while(i<alSecGrp.size()){
			//row data
			buf2=makeRow((RJDataDSSecurityGrp)alSecGrp.get(i));
			// makeRow returns null only for a null list element. In that case every row is dropped
			// and an empty table is shown instead of a partial one.
			if(buf2!=null){
				buf[i]=buf2;
			}else{
				RJLdSecComCtrl.showInternalErrMsg(this, 7060,DataCtrl);
				putLog("[DSEC]","[SecGrp]","initDisplay:No Row data.",0);
				buf=new RJRCCellDatExt[0][0];
				break;
			}
			i++;
		}

		RJLdSecComCtrl.makeTable(
			m_SecTbl,
			buf,
			szSecTblColumn,
			m_SecMdl,m_SecRend,
			DataCtrl
		);

		// Pending rows are inserted at the current row count, so they always follow the existing
		// rows. OR-ing 1 into each cell attribute marks them; for example attribute 0 becomes 1
		// and 2 becomes 3. m_DelMenu reads this bit to decide which list to remove a row from.
		if(alPreset.size()!=0){
			RJComEETableModel model =(RJComEETableModel)m_SecTbl.getModel();
			for(int j=0;j<alPreset.size();j++){
				int k=m_SecTbl.getRowCount();
				buf2=makeRow((RJDataDSSecurityGrp)alPreset.get(j));
				if(buf2!=null){
					// mark rows that are not yet applied
					for(int m=0;m<buf2.length;m++){
						int attr=buf2[m].getAttr();
						buf2[m].setAttr(attr | 1 );
					}
					model.insertRow(k,buf2);
				}
			}
		}

		// An empty table gets the default radio choices (enable, access, enable) so that a new
		// group can be entered straight away.
		if(m_SecTbl.getRowCount()==0){
			RJLdSecComCtrl.makeTable(
				m_SecTbl,
				new RJRCCellDatExt[0][0],
				szSecTblColumn,
				m_SecMdl,
				m_SecRend,
				DataCtrl
			);
			clearRadioBoxSelection();
		}else{
			if(iMd==0){
				if(szSelGrp!=null){
					// Indexes into alSecGrp match table rows because existing records come first
					// and in list order. If no name matches, nothing is selected.
					for(i=0;i<alSecGrp.size();i++){
						if(((RJDataDSSecurityGrp)alSecGrp.get(i)).szGrpName.equals(szSelGrp)){
							m_SecTbl.changeSelection(i,0,false,false);
							break;
						}
					}
				}else{
					m_SecTbl.changeSelection(0,0,false,false);
				}
			}else{
				// Selecting the last row shows the record that Add or Change just appended to
				// alPreset.
				m_SecTbl.changeSelection(m_SecTbl.getRowCount()-1,0,false,false);
			}
		}
		JTableHeader header=m_SecTbl.getTableHeader();
		// Removing before adding keeps repeated initDisplay calls from stacking several copies of
		// the same header listener.
		header.removeMouseListener(grpListener);
		header.addMouseListener(grpListener);
		// Runs after the selection change so the attribute fields and buttons reflect the final
		// selection.
		setAtrbParam();
		chgBtnStat();
		// Keeps the name field usable when there are no rows, so a first group can still be typed.
		if(m_SecTbl.getRowCount()==0){
			m_InptTxtFld.setEnabled(true);
		}
	}

	/*
	 *  attribute value
	 */
	 public void setAtrbParam(){
		int num=m_SecTbl.getSelectedRowCount();
		switch(num){
		case 0:
			iEnable=1;
			iGrpAtrb=1;
			iRcAtrb=1;
			break;
		case 1:
			RJComEETableModel model=(RJComEETableModel)m_SecTbl.getModel();
			int j=m_SecTbl.getSelectedRow();
			iEnable=((RJRCCellDatExt)model.getValueAt(j,1)).getData();
			iGrpAtrb=((RJRCCellDatExt)model.getValueAt(j,2)).getData();
			iRcAtrb=((RJRCCellDatExt)model.getValueAt(j,3)).getData();
			break;
		default:
			iEnable=-1;
			iGrpAtrb=-1;
			iRcAtrb=-1;
			break;
		}
	}

	/*
	 *  making data for one row
	 */
	public RJRCCellDatExt[] makeRow(RJDataDSSecurityGrp sgLnfm){
		RJRCCellDatExt[] row=null;
		if(sgLnfm!=null){
			row=new RJRCCellDatExt[4];
			row[0]=new RJRCCellDatExt(sgLnfm.szGrpName,0,16);
			row[0].setObject(sgLnfm);
			// SecEnable
			if(sgLnfm.iEnable==1){
				row[1]=
					new RJRCCellDatExt(DataCtrl.st.DSEC_DFSG_RDB_SEC_ENBL.getGuidance(),0,16);
			}else{
				row[1]=
					new RJRCCellDatExt(DataCtrl.st.DSEC_DFSG_RDB_SEC_DSBL.getGuidance(),0,16);
			}
			row[1].setData(sgLnfm.iEnable);
			//GroupAtrb
			if(sgLnfm.iGrpAtrb==0){
				row[2]=
					new RJRCCellDatExt(DataCtrl.st.DSEC_DFSG_RDB_GST_POOL.getGuidance(),0,16);
			}else{
				row[2]=
					new RJRCCellDatExt(DataCtrl.st.DSEC_DFSG_RDB_GST_ACC.getGuidance(),0,16);
			}
			row[2].setData(sgLnfm.iGrpAtrb);
			//R-Volume
			if(sgLnfm.iRVolFlg==1){
				row[3]=
					new RJRCCellDatExt(DataCtrl.st.DSEC_DFSG_RDB_RC_ENBL.getGuidance(),0,16);
			}else{
				row[3]=
					new RJRCCellDatExt(DataCtrl.st.DSEC_DFSG_RDB_RC_DSBL.getGuidance(),0,16);
			}
			row[3].setData(sgLnfm.iRVolFlg);
		}
		return row;
	}
	
	/*
	 * called when select a row 
	 */
	public void valueChanged(ListSelectionEvent e){

		int num=m_SecTbl.getSelectedRowCount();
		Object ostr;
		switch(num){
		case 0:
			clearRadioBoxSelection();
			m_InptTxtFld.setEnabled(true);
			m_InptTxtFld.setText(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance());
			break;
		case 1:
			m_InptTxtFld.setEnabled(true);
			setEnableRadioBox(true);
			int i=m_SecTbl.getSelectedRow();
			RJComEETableModel model=(RJComEETableModel)m_SecTbl.getModel();
			// A missing cell selects the "no change" radio for that attribute instead of guessing
			// a value.
			RJRCCellDatExt obj=(RJRCCellDatExt)model.getValueAt(i,1);
			if(obj!=null){
				if(obj.getData()==1)
					m_SecEnblRdBt.setSelected(true);
				else
					m_SecDsblRdBt.setSelected(true);
			}else{
				m_SecNChgRdBt.setSelected(true);
			}
			obj=(RJRCCellDatExt)model.getValueAt(i,2);
			if(obj!=null){
				if(obj.getData()==0)
					m_GrpPoolRdBt.setSelected(true);
				else
					m_GrpAcsRdBt.setSelected(true);
			}else{
				m_GrpNChgRdBt.setSelected(true);
			}
			obj=(RJRCCellDatExt)model.getValueAt(i,3);
			if(obj!=null){
				if(obj.getData()==1)
					m_RcEnblRdBt.setSelected(true);
				else
					m_RcDsblRdBt.setSelected(true);
			}else{
				m_RcNChgRdBt.setSelected(true);
			}
			// The whole name text is selected, from the start to the end.
			obj=(RJRCCellDatExt)model.getValueAt(m_SecTbl.getSelectedRow(),0);
			if(obj!=null){
				ostr=obj.getUserObject();
				m_InptTxtFld.setText((String)ostr);
				m_InptTxtFld.setCaretPosition(0);
				m_InptTxtFld.moveCaretPosition(((String)ostr).length());
			}else{
				m_InptTxtFld.setText(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance());
			}
			break;
		default:
			// With several rows selected the name field is blanked and every radio shows "no
			// change", so Change only applies attributes the user picks explicitly.
			setEnableRadioBox(true);
			selectNoChgRadioBtn();
			m_InptTxtFld.setText(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance());
			break;
		}
		chgBtnStat();
		setAtrbParam();
	}


	public void setEnableRadioBox(boolean atr){
		m_SecNChgRdBt.setEnabled(atr);
		m_SecEnblRdBt.setEnabled(atr);
		m_SecDsblRdBt.setEnabled(atr);
		m_GrpNChgRdBt.setEnabled(atr);
		m_GrpAcsRdBt.setEnabled(atr);
		m_GrpPoolRdBt.setEnabled(atr);
		m_RcNChgRdBt.setEnabled(atr);
		m_RcEnblRdBt.setEnabled(atr);
		m_RcDsblRdBt.setEnabled(atr);
	}

	/**
	 * Leaves enable, access and enable selected. The explicit deselects are redundant inside a
	 * ButtonGroup, since selecting one button already clears the others.
	 */
	public void clearRadioBoxSelection(){
		if(m_SecNChgRdBt.isSelected())
			m_SecNChgRdBt.setSelected(false);
		if(m_SecEnblRdBt.isSelected())
			m_SecEnblRdBt.setSelected(false);
		if(m_SecDsblRdBt.isSelected())
			m_SecDsblRdBt.setSelected(false);
		if(m_GrpNChgRdBt.isSelected())
			m_GrpNChgRdBt.setSelected(false);
		if(m_GrpAcsRdBt.isSelected())
			m_GrpAcsRdBt.setSelected(false);
		if(m_GrpPoolRdBt.isSelected())
			m_GrpPoolRdBt.setSelected(false);
		if(m_RcNChgRdBt.isSelected())
			m_RcNChgRdBt.setSelected(false);
		if(m_RcEnblRdBt.isSelected())
			m_RcEnblRdBt.setSelected(false);
		if(m_RcDsblRdBt.isSelected())
			m_RcDsblRdBt.setSelected(false);

		m_SecEnblRdBt.setSelected(true);
		m_GrpAcsRdBt.setSelected(true);
		m_RcEnblRdBt.setSelected(true);
	}

	public void selectNoChgRadioBtn(){
				m_SecNChgRdBt.setSelected(true);
				m_GrpNChgRdBt.setSelected(true);
				m_RcNChgRdBt.setSelected(true);
	}

	//AccessAtrb
	 public int getAccessAtrb(int atr){
		int AccessAtrb = 0;
		switch(atr){
		case 0:
			AccessAtrb = 2;
			break;
		case 1:
			AccessAtrb = 0;
			break;
		default:
			AccessAtrb = 0;
			break;
		}
		return AccessAtrb;
	}


	/*
	 * changing key-parameter of SecurityGroup
	 */
	public RJDataDSSecurityGrp getChgSecGrpParam(int iEnable,int iGrpAtrb,int iRcAtrb){
		int flg=0;
		RJDataDSSecurityGrp cLnfm=new RJDataDSSecurityGrp();

		if(this.iEnable!=-1){
			if(iEnable==this.iEnable){
				cLnfm.iEnable=iEnable;
			}else{
				cLnfm.iEnable=this.iEnable;
				flg=1;
			}
		}else{
			cLnfm.iEnable=iEnable;
		}
		if(this.iGrpAtrb!=-1){
			if(iGrpAtrb==this.iGrpAtrb){
				cLnfm.iGrpAtrb=iGrpAtrb;
			}else{
				cLnfm.iGrpAtrb=this.iGrpAtrb;
				flg=1;
			}
		}else{
			cLnfm.iGrpAtrb=iGrpAtrb;
		}
		// iRWAtrb is always recomputed from the resulting group attribute, never copied from the
		// row.
		cLnfm.iRWAtrb = getAccessAtrb(cLnfm.iGrpAtrb);
		
		if(this.iRcAtrb!=-1){
			if(iRcAtrb==this.iRcAtrb){
				cLnfm.iRVolFlg=iRcAtrb;
			}else{
			   	cLnfm.iRVolFlg=this.iRcAtrb;
			   	flg=1;
			 }
		 }else{
			  cLnfm.iRVolFlg=iRcAtrb;
		}

		if(flg==0) cLnfm=null;
		return cLnfm;
	}

	/*
	 * Check Host
	 * ldevgroup and securitygroup      <1LDEV,1SEC>
	 */
	public boolean chkDuplicateHost(RJDataDSSecurityGrp chg,RJDataDSSecurityGrp old){

		boolean bTrc=true;
		int rc;

		if(chg.szLdevGrp!=null){
			rc=DataCtrl.chkSecGrpAndLdevGrp(chg,DataCtrl.getLdevGrpInf(chg.szLdevGrp));
			if(rc!=0){
				bTrc=false;
				putLog("[DSEC]","[SecGrp]","m_ChgBtn_mouseClicked:LDEV Check Error:0x"+RJComUty.itoh(rc,2),0);
				RJLdSecComCtrl.showInternalErrMsg(this, rc,DataCtrl);
			}
		}
		return bTrc;
	}


	/*
	 * check attribute
	 */
	public int chkSelectedAtrb(){
		int iRtn=0;

		if(m_SecNChgRdBt.isSelected()){
			putLog("[DSEC]","[SecGrp]","chkSelectedAtrb:Invalid Enabled status",0);
			iRtn=5616;
		}
		if(m_GrpNChgRdBt.isSelected()){
			putLog("[DSEC]","[SecGrp]","chkSelectedAtrb:Invalid Grp Atrb",0);
			iRtn=5616;
		}
		if(m_RcNChgRdBt.isSelected()){
			putLog("[DSEC]","[SecGrp]","chkSelectedAtrb:Invalid R-VOL Atrb",0);
			iRtn=5616;
		}
		return iRtn;
	}

	/*
	 *   check new group name
	 */
	public int chkNewSecGrp(String szGName){

		if(szGName==null)
			return 7060;
		else
			szGName=szGName.trim();
		
		if(szGName.length()==0)
			return 5615;
		
		if(!RJLdSecComCtrl.chkDisableString(szGName,DataCtrl))
			return 5612;
		/*
		 * May not exist, on The specified ldkc.
		 */
		RJDataDSSecurityGrp sgnms[]=new RJDataDSSecurityGrp[alSecGrp.size()];
		for(int j=0;j<alSecGrp.size();j++){
			sgnms[j]=(RJDataDSSecurityGrp)alSecGrp.get(j);
		}
		if(sgnms==null){
			putLog("[DSEC]","[SecGrp]","chkNewSecGrp:No Security Group",0);
			return 7060;
		}else{
			// Works on a clone, so adding the existing records for the search leaves alPreset
			// itself untouched.
			ArrayList alTmp=(ArrayList)alPreset.clone();
			for(int i=0;i<sgnms.length;i++){
				alTmp.add(sgnms[i]);
			}
			for(int i=0;i<alTmp.size();i++){
				if(szGName.equals(((RJDataDSSecurityGrp)alTmp.get(i)).szGrpName)){
					putLog("[DSEC]","[SecGrp]","chkNewSecGrp:Name was used",0);
					return 5611;
				}
			}
		}
		if(DataCtrl.getAllSecurityInf().checkLdkcSecGrpName(szGName))
			return 65648;

		return 0;
	}

	/**
	 * Change needs at least one row and at least one selected row. OK stays disabled until
	 * something is pending or a row has been deleted.
	 */
	public void chgBtnStat(){
		int tRow=m_SecTbl.getRowCount();
		int sRow=m_SecTbl.getSelectedRowCount();
		if(tRow==0){
			m_ChgBtn.setEnabled(false);
		}else if(sRow==0){
			m_ChgBtn.setEnabled(false);
		}else{
			m_ChgBtn.setEnabled(true);
		}

		if((bDelete==false)&&(alPreset.size()==0)){
			m_OkBtn.setEnabled(false);
		}else{
			m_OkBtn.setEnabled(true);
		}
	}

	/*
	 * end with error
	 */
	public void errEnd(){
		//All button was disabled except 'Cancel' button.
		m_CancelBtn.setEnabled(true);
		m_AddBtn.setEnabled(false);
		m_ChgBtn.setEnabled(false);
		m_OkBtn.setEnabled(false);
		m_GrpAcsRdBt.setEnabled(false);
		m_GrpNChgRdBt.setEnabled(false);
		m_GrpPoolRdBt.setEnabled(false);
		m_RcDsblRdBt.setEnabled(false);
		m_RcEnblRdBt.setEnabled(false);
		m_RcNChgRdBt.setEnabled(false);
		m_SecDsblRdBt.setEnabled(false);
		m_SecEnblRdBt.setEnabled(false);
		m_SecNChgRdBt.setEnabled(false);
		m_InptTxtFld.setEnabled(false);
	}

	/*---------------------------------------------------------------------------------------------------
	 * Listner Area 
	 */

	/*
	 * delete a SecurityGroup
	 */
	void m_DelMenu_actionPerformed(ActionEvent e) {
		String strdel;
		putLog("[DSEC]","[SecGrp]","m_DelMenu_actionPerformed: start",0);
		RJDataMsg msg=RJCom.getMsg(DataCtrl.data,9110,9081);
		int sel=RJComDialog.show(this,msg,0,DataCtrl.st.oYesNo,DataCtrl.st.oYesNo[1]);
		if(sel==1){
			putLog("[DSEC]","[SecGrp]","m_DelMenu_actionPerformed:MSG Select cancel.",0);
			return;
		}
		RJRCCellDatExt obj;
		RJComEETableModel model =(RJComEETableModel)m_SecTbl.getModel();
		int[] rows = m_SecTbl.getSelectedRows();
		for(int i=0;i<rows.length;i++){
			obj=(RJRCCellDatExt)model.getValueAt(rows[i],0);
			strdel=(String)obj.getUserObject();
			// Bit 1 marks a pending row, so the name is removed from alPreset; otherwise it is
			// removed from alSecGrp. Only the first match in each list is removed.
			int attr=obj.getAttr()&1;
			if(attr==1){
				for(int j=0;j<alPreset.size();j++){
					if(strdel.equals(((RJDataDSSecurityGrp)alPreset.get(j)).szGrpName)){
						alPreset.remove(j);
						break;
					}
				}
			}else{
				for(int j=0;j<alSecGrp.size();j++){
					if(strdel.equals(((RJDataDSSecurityGrp)alSecGrp.get(j)).szGrpName)){
						alSecGrp.remove(j);
						break;
					}
				}
			}
		}
		// Lets OK stay enabled after a deletion, even when no additions are pending.
		bDelete=true;
		initDisplay(0);
	}

	/*
	 * choose radio button for group choice
	 * is choosen, set a value to attribute
	 */
	void m_SecNChgRdBt_actionPerformed(ActionEvent e) {
		iEnable=-1;
	}
	void m_SecEnblRdBt_actionPerformed(ActionEvent e) {
		iEnable=1;
	}
	void m_SecDsblRdBt_actionPerformed(ActionEvent e) {
		iEnable=0;
	}

	void m_GrpNChgRdBt_actionPerformed(ActionEvent e) {
		iGrpAtrb=-1;
	}
	void m_GrpAcsRdBt_actionPerformed(ActionEvent e) {
		iGrpAtrb=1;
	}
	void m_GrpPoolRdBt_actionPerformed(ActionEvent e) {
		iGrpAtrb=0;
	}

	void m_RcNChgRdBt_actionPerformed(ActionEvent e) {
		iRcAtrb=-1;
	}
	void m_RcEnblRdBt_actionPerformed(ActionEvent e) {
		iRcAtrb=1;
	}
	void m_RcDsblRdBt_actionPerformed(ActionEvent e) {
		iRcAtrb=0;
	}

	/*
	 * choose text field and push return button
	 */
	void m_InptTxtFld_actionPerformed(ActionEvent e) {
	}

	/*
	 * get list and push right button of mouse
	 */
	void m_SecTbl_mouseEvent(MouseEvent e) {
		Point xy;
		if(m_SecGrpMenu.isPopupTrigger(e)){
			xy= new Point(e.getX(),e.getY());
			RJLdSecComCtrl.tbl_ListRClickCtrl(m_SecTbl,xy,DataCtrl);
			m_SecTbl.add(m_SecGrpMenu);
			m_SecGrpMenu.show(m_SecTbl,e.getX(),e.getY());
			m_SecTbl.remove(m_SecGrpMenu);
		}
	}

	/*
	 * add a definition of the security group
	 */
	void m_AddBtn_actionPerformed(ActionEvent e) {
		int rc;
		RJDataDSSecurityGrp chg;
		chg=new RJDataDSSecurityGrp();
		String buffer;
		
		putLog("[DSEC]","[SecGrp]","m_AddBtn_mouseClicked:Add button clicked.",0);
		/*
		 * check number of security group
		 */
		if(chkGrpNum()==5610){
			RJLdSecComCtrl.showInternalErrMsg(this, 5610,DataCtrl);
			putLog("[DSEC]","[SecGrp]","m_AddBtn_mouseClicked:Cannot add Grp",0);
			return;
		}
		/*
		 * check of new group name
		 */
		try{
			buffer=m_InptTxtFld.getText();
			// A null text shows an error, but the method still reaches initDisplay(1) without
			// adding anything.
			if(buffer==null){
				RJLdSecComCtrl.showInternalErrMsg(this, 7060,DataCtrl);
			}else{
				buffer=buffer.trim();
				/*
				 * check number of string
				 */
				rc=RJLdSecComCtrl.chkStrNum(5,buffer);
				if(rc!=0){
					RJLdSecComCtrl.showInternalErrMsg(this, rc,DataCtrl);
					putLog("[DSEC]","[SecGrp]","m_AddBtn_mouseClicked:Invalid number of SecGrp name.",0);
					return;
				}

				rc=chkNewSecGrp(buffer);
				if(rc!=0){
					RJLdSecComCtrl.showInternalErrMsg(this, rc,DataCtrl);
					putLog("[DSEC]","[SecGrp]","m_AddBtn_mouseClicked:Error end.",0);
					return;
				}

				rc=chkSelectedAtrb();
				if(rc!=0){
					RJLdSecComCtrl.showInternalErrMsg(this, rc,DataCtrl);
					putLog("[DSEC]","[SecGrp]","m_AddBtn_mouseClicked:Invalid Atrb.",0);
					return;
				}

				chg.szGrpName=buffer;
				chg.iEnable=iEnable;
				chg.iGrpAtrb=iGrpAtrb;
				// The read/write attribute is derived rather than entered; for example, choosing
				// pool (0) stores iRWAtrb 2.
				chg.iRWAtrb = getAccessAtrb(chg.iGrpAtrb);
				chg.iRVolFlg=iRcAtrb;
				alPreset.add(chg);
			}
		}catch(NullPointerException ex){
			putLog("[DSEC]","[SecGrp]","m_AddBtn_mouseClicked:Exception",0);
			RJLdSecComCtrl.showInternalErrMsg(this, 5612,DataCtrl);
			return;
		}
		initDisplay(1);
	}

	/*
	 * change key parameter of definition
 	 */
	void m_ChgBtn_actionPerformed(ActionEvent e) {
		RJComEETableModel model=(RJComEETableModel)m_SecTbl.getModel();
		RJDataDSSecurityGrp chg,old;
		String oGrpName,buffer;
		RJRCCellDatExt[] tmpArray=new RJRCCellDatExt[4];
		int i,j,k,cEnblid,cGrpAtr,cRcVlid;
		boolean bNameChg=false;
		boolean bHostChg=false;

		chg=null;
		
		switch(m_SecTbl.getSelectedRowCount()){
		case 0:
			putLog("[DSEC]","[SecGrp]","m_ChgBtn_mouseClicked:No Selected Row",0);
			break;
		case 1:
			putLog("[DSEC]","[SecGrp]","m_ChgBtn_mouseClicked:Selected one row.",0);
			for(j=0;j<4;j++){
				tmpArray[j]=(RJRCCellDatExt)model.getValueAt(m_SecTbl.getSelectedRow(),j);
			}
			// The original record that makeRow attached to cell 0; its host and LDEV group names
			// are carried over to the replacement.
			old=(RJDataDSSecurityGrp)tmpArray[0].getObject();
			oGrpName=(String)tmpArray[0].getUserObject();

			cEnblid=tmpArray[1].getData();
			cGrpAtr=tmpArray[2].getData();
			cRcVlid=tmpArray[3].getData();
			try{
				buffer=m_InptTxtFld.getText();
				if(buffer==null){
					RJLdSecComCtrl.showInternalErrMsg(this, 7060,DataCtrl);
					chg=new RJDataDSSecurityGrp();
					chg.szGrpName=oGrpName;
					putLog("[DSEC]","[SecGrp]","m_ChgBtn_mouseClicked:Input GrpName failed.",0);
				}else{
				// A blank field keeps the old name and is not treated as a rename.
				if(buffer.equals(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance())){
					putLog("[DSEC]","[SecGrp]","m_ChgBtn_mouseClicked:No input GrpName.",0);
					chg=new RJDataDSSecurityGrp();
					chg.szGrpName=oGrpName;
				}else{
					buffer=buffer.trim();
					 //check GrpName
					if(!buffer.equals(oGrpName)){
						int rc=chkNewSecGrp(buffer);
						if(rc!=0){
							RJLdSecComCtrl.showInternalErrMsg(this, rc,DataCtrl);
							putLog("[DSEC]","[SecGrp]","m_ChgBtn_mouseClicked:Error end.",0);
							chg=new RJDataDSSecurityGrp();
							chg.szGrpName=oGrpName;
						}else{
							if(chg==null) chg=new RJDataDSSecurityGrp();
							chg.szGrpName=buffer;
							bNameChg=true;
						}
					}else{
						chg=new RJDataDSSecurityGrp();
						chg.szGrpName=buffer;
					}
				}
				}
				// c2 is non-null only if some attribute differs from the row's values.
				RJDataDSSecurityGrp c2= getChgSecGrpParam(cEnblid,cGrpAtr,cRcVlid);
				if(c2==null){
					if(chg==null) chg=new RJDataDSSecurityGrp();
					// A rename without attribute changes keeps all of the old attribute values.
					if(bNameChg==true){
						chg.iEnable=old.iEnable;
						chg.iGrpAtrb=old.iGrpAtrb;
						chg.iRVolFlg=old.iRVolFlg;
						chg.iRWAtrb=old.iRWAtrb;
					}
				}else{
					chg.iEnable=c2.iEnable;
					chg.iGrpAtrb=c2.iGrpAtrb;
					chg.iRVolFlg=c2.iRVolFlg;
					chg.iRWAtrb = c2.iRWAtrb;
					bHostChg=true;
					c2=null;
				}
				chg.szHostGrp=old.szHostGrp;
				chg.szLdevGrp=old.szLdevGrp;

				//check LdevGroup
				boolean bLdevOk=chkDuplicateHost(chg,old);
				// A rename or an attribute change is queued only if the LDEV check passes. When
				// neither changed, bHostChg stays false and nothing is queued.
				if((bNameChg==true)||(bHostChg==true)) bHostChg=bLdevOk;
				if(bHostChg==true){
					// The old name is removed from both lists before the replacement is appended,
					// so the record appears only once, as a pending row.
					for(j=0;j<alSecGrp.size();j++){
						if((((RJDataDSSecurityGrp)alSecGrp.get(j)).szGrpName).equals(oGrpName)){
							alSecGrp.remove(j);
						}
					}
					for(j=0;j<alPreset.size();j++){
						if((((RJDataDSSecurityGrp)alPreset.get(j)).szGrpName).equals(oGrpName)){
							alPreset.remove(j);
						}
					}
					alPreset.add(chg);
				}
			}catch(NullPointerException ex){
				putLog("[DSEC]","[SecGrp]","m_ChgBtn_mouseClicked:Exception",0);
				RJLdSecComCtrl.showInternalErrMsg(this,5612,DataCtrl);
				return;
			}
			break;
		default:
			// Every selected row receives the same attribute choices. Replacements are collected
			// first, so an LDEV failure on any row returns before either list is modified.
			ArrayList vSmembers=new ArrayList();
			putLog("[DSEC]","[SecGrp]","m_ChgBtn_mouseClicked:Selected any rows.",0);
			int[] rows = m_SecTbl.getSelectedRows();
			
			bHostChg=false;
			for(i=0;i<m_SecTbl.getSelectedRowCount();i++){
				if(chg==null) chg=new RJDataDSSecurityGrp();
				for(j=0;j<4;j++){
					tmpArray[j]=(RJRCCellDatExt)model.getValueAt(rows[i],j);
				}
				old=(RJDataDSSecurityGrp)tmpArray[0].getObject();
				oGrpName=(String)tmpArray[0].getUserObject();
				cEnblid=tmpArray[1].getData();
				cGrpAtr=tmpArray[2].getData();
				cRcVlid=tmpArray[3].getData();
				// Names are never changed when several rows are selected.
				chg.szGrpName=oGrpName;
				
				RJDataDSSecurityGrp c2= getChgSecGrpParam(cEnblid,cGrpAtr,cRcVlid);
				if(c2==null){
					chg.iEnable=old.iEnable;
					chg.iGrpAtrb=old.iGrpAtrb;
					chg.iRVolFlg=old.iRVolFlg;
					chg.iRWAtrb=old.iRWAtrb;
					bHostChg=false;
				}else{
					chg.iEnable=c2.iEnable;
					chg.iGrpAtrb=c2.iGrpAtrb;
					chg.iRVolFlg=c2.iRVolFlg;
					chg.iRWAtrb = c2.iRWAtrb;
					bHostChg=true;
					c2=null;
				}
				chg.szHostGrp=old.szHostGrp;
				chg.szLdevGrp=old.szLdevGrp;

				//LDEV group conflict
				bHostChg=chkDuplicateHost(chg,old);
				if (bHostChg==false){
					RJLdSecComCtrl.showInternalErrMsg(this, 5613,DataCtrl);
					return;
				}

				vSmembers.add(chg);
				chg=null;
			}
			
			//Where the change succeeded,
			// the original data is deleted.
			for(j=0;j<vSmembers.size();j++){
				RJDataDSSecurityGrp sSgrp=(RJDataDSSecurityGrp)vSmembers.get(j);
				String szGname=sSgrp.szGrpName;

				// Walking backwards keeps the indexes still to be visited valid while entries are
				// removed, and every entry with the same name is dropped.
				for(k=alSecGrp.size()-1;k>-1;k--){
					if(((RJDataDSSecurityGrp)alSecGrp.get(k)).szGrpName.equals(szGname)){
						alSecGrp.remove(k);
					}
					
				}

				for(k=alPreset.size()-1;k>-1;k--){
					if(((RJDataDSSecurityGrp)alPreset.get(k)).szGrpName.equals(szGname)){
						alPreset.remove(k);
					}

				}
				// The replacement joins alPreset, so it is shown as a pending row after the
				// existing ones.
				alPreset.add(sSgrp);
			}
			break;
		}

		initDisplay(2);
	}

	/*
	 * Press OK button
	 */
	void m_OkBtn_actionPerformed(ActionEvent e) {
		putLog("[DSEC]","[SecGrp]","m_OkBtn_actionPerformed: start",0);

		for(int i=0;i<alPreset.size();i++){
			alSecGrp.add(alPreset.get(i));
		}
		DataCtrl.setPresetSecGrp(alSecGrp);
		DataCtrl.comCtrl.endDialog();
	}

	/*
	 * press Cancel button
	 */
	void m_CancelBtn_actionPerformed(ActionEvent e) {
		putLog("[DSEC]","[SecGrp]","m_CancelBtn_actionPerformed: cancel end",0);

		DataCtrl.comCtrl.endDialog();
	}


	/*--------------------------------------------------------------------------
		Check number of group when making definition
	*/
	public int chkGrpNum(){
		int val=0;
		if((alSecGrp.size()+alPreset.size())>=64)
			 val=5610;
		return val;
	}
}
