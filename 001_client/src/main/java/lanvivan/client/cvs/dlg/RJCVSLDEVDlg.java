/*
 * Dialog step that lets the user give each pending LDEV entry an LDKC:CU:LDEV number by picking
 * cells in a 16x16 grid. The left table lists the make data's LDEV entries, split by whether their
 * emulation is 3390-3R. The right grid shows the 256 LDEVs of the CU chosen in the LDKC and CU
 * combos, marked 14 (gray, unusable), 1 (blue, held by another entry here) or 7 (white, free).
 * Clicking a white cell numbers the selected rows, stepping on by the interval combo for each
 * further row, and the Clear popup undoes numbers. Combo changes flow LDKC → setCUComb → initItem,
 * which rebuilds setLDEVNO, the list and the grid; the inherited doing flag is switched off while
 * combos are refilled so their events do nothing.
 */
package lanvivan.client.cvs.dlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSCellDat;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSLDEVBoundary;
import lanvivan.client.cvs.com.RJCVSLDEVID;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.com.RJCVSTblCellRenderer;
import lanvivan.client.cvs.data.RJCVSApplyLDEVInfo;
import lanvivan.client.cvs.data.RJCVSMakeData;
import lanvivan.client.cvs.data.RJCVS_SSID;
import lanvivan.serverux.dataimpl.PRMUsableID;

/**
 *LDEV(CVDEV,JNLG)番号指定
 */
public class RJCVSLDEVDlg extends RJCVSDlg implements RJCVSMacro{

	
	private JTable LDEVTbl;							//LDEV情報一覧テーブル
	private JTable CULDEVList;						//CU内LDEV情報一覧
	private JComboBox LDKCComb;						//LDKC コンボ
	private JComboBox CUComb;						//CU コンボ
	private JComboBox IntervalComb;					//間隔 コンボ
	private JCheckBox LPRCheckBox;					//LPRのチェックボックス
	/**
	 * Maps a grid cell [row][col] to its LDEV number, row*16+col, filled in clrInfomation; e.g.
	 * cell [2][5] is LDEV 37.
	 */
	private int[][] LDEVNO;							//LDEV番号情報一覧
	/**
	 * Marks LDEVs already given to some entry of the LDEV list, indexed [LDKC 0-1][CU 0-254][LDEV
	 * 0-255]; rebuilt on each initItem and read to show grid cells blue and to skip numbers in the
	 * free search.
	 */
	private boolean[][][] setLDEVNO;
	/**
	 * Holds the single Clear item added in createPopUpMenu; shown by mouseReleasedOnTableVolume.
	 */
	private javax.swing.JPopupMenu ClrPopupMenu 
						= new javax.swing.JPopupMenu();
	/**
	 * Switches the left table between 3390-3R entries (checked) and all other emulations
	 * (unchecked); created lazily in getEmuchkbox.
	 */
	private JCheckBox EmuCheckBox;
	/**
	 * 空きLDEV情報一覧画面のオブジェクトを作成します。
	 * RJCVSLDEVDlgがnewされたとき呼ばれます。
	 * @param owner		親画面
	 * @param title		ダイアログ名称
	 * @param dat		RAIDデータ情報
	 */
	public RJCVSLDEVDlg(Frame owner, String title , RJCVSMakeData dat) {
		
		// Fixed 1000x480 size; the make data passed on here is what every getMakeData() call in
		// this class reads.
		super(owner , 1000 , 480 , title , dat);
		try {
		    // Any exception while building the UI is only printed, and the constructor still
		    // returns.
		    jbInit();
		    super.init(owner);
		}
		catch(Exception e) {
		    e.printStackTrace();
		}
	}
	
	public RJCVSLDEVDlg() {
		this(null, null, null);
	}	

    private void jbInit() {
    	// The doing flag stays off while panels are built, so combo and checkbox listeners fired
    	// during construction return at once.
    	super.setDoing(false);
		getContentPane().add(getJMainPanel(),null);
		
		// Needs LPRCheckBox, which building the panels created through getChkBox, and fixes its
		// state before the LDKC combo is filled from it.
		chkLPRData();
		
		super.setDoing(true);
		
		// First real fill of the LDKC combo, which cascades through setCUComb into initItem.
		setLDKCComb();
		
		//情報を設定します。 
		clrInfomation();
    }
    
	private JPanel getJMainPanel() {
		JPanel MainPanel = new JPanel();
		MainPanel.setLayout(new java.awt.BorderLayout());
	
		MainPanel.add(getJNorthPanel(),BorderLayout.NORTH);
		MainPanel.add(getJCenterPanel(),BorderLayout.CENTER);
		
		return MainPanel;
	}
	
	private JPanel getJNorthPanel() {
		JPanel NorthPanel = new JPanel();
		NorthPanel.setLayout(new java.awt.BorderLayout());
		
		NorthPanel.add(getJTitlePanel(),BorderLayout.NORTH);
		NorthPanel.add(getJTblTitlePanel(),BorderLayout.SOUTH);
		NorthPanel.add(getJVDEVPanel(),BorderLayout.CENTER);
		
		return NorthPanel;
	}
     
    private JPanel getJCenterPanel(){
    	JPanel centerPanel = new JPanel();
    	centerPanel.setLayout(new java.awt.BorderLayout());
    	
    	centerPanel.add(getTablePanel(),BorderLayout.CENTER);
    	centerPanel.add(getEastPanel(),BorderLayout.EAST);
    	
    	return centerPanel;
    }
    
    private JPanel getEastPanel(){
    	JPanel ep = new JPanel();
    	ep.setLayout(new java.awt.BorderLayout());
    	
    	ep.add(getBtnPanel(), BorderLayout.SOUTH);
    	ep.add(getLDEVTablePanel(), BorderLayout.CENTER);
    	ep.setPreferredSize( new Dimension(500, 150));
    	return ep;
    }
    
    
    
	/**
	 * Table用の上側の情報を表示するGUIを戻します。
	 * @return 選択画面上部情報部GUI
	 */
	private JPanel getJTblTitlePanel() {
		
		//LDEV（CVDEV,JNLG)指定
		JPanel p = getComPanel();
		p.add(getJTblTitleLabel(), BorderLayout.CENTER);
		
		p.add(getCombPanel(), BorderLayout.EAST);
	
		return p;
	}
	
	private JLabel getJTblTitleLabel(){
		JLabel l = new JLabel("  ");
		
		l.setText(" "
				+ RJcGuide.text("CVS/CVSInstallCV2SetLdevTitleLabel1")
				+ RJcGuide.text("CVS/CVSInstallCV2SetLdevTitleLabel2"));
		l.setFont(RJComFont.labelFont);
		l.setBackground(RJcGuide.color("CVS/COMclrEspBlue1"));
		l.setForeground(RJcGuide.color("CVS/COMclrWhite"));
		l.setOpaque(true);
		l.setPreferredSize(new Dimension(0,30));
		return l;
	}
	
	/** 
	 * LDKC・CU・間隔のコンボを配置するパネルを戻します。
	 */
	private JPanel getCombPanel(){
		JPanel uPanel = new JPanel();
		
		JPanel LDKCPanel = new JPanel();
		LDKCPanel.setLayout(new BorderLayout());
		LDKCPanel.add(getLDKCLabel(), BorderLayout.WEST);
		LDKCPanel.add(getLDKCComb(), BorderLayout.CENTER);
		LDKCPanel.setOpaque(false);
		
		JPanel CUPanel = new JPanel();
		CUPanel.setLayout(new BorderLayout());
		CUPanel.add(getCULabel(), BorderLayout.WEST);
		CUPanel.add(getCUComb(), BorderLayout.CENTER);
		CUPanel.setOpaque(false);
		
		JPanel IntervalPanel = new JPanel();
		IntervalPanel.setLayout(new BorderLayout());
		IntervalPanel.add(getIntervalLabel(), BorderLayout.WEST);
		IntervalPanel.add(getIntervalComb(), BorderLayout.CENTER);
		IntervalPanel.setOpaque(false);
		
		uPanel.add(LDKCPanel, BorderLayout.WEST);
		uPanel.add(CUPanel, BorderLayout.CENTER);
		uPanel.add(IntervalPanel, BorderLayout.EAST);	
		
		uPanel.setPreferredSize(new Dimension(600,28));
		uPanel.setBackground(RJcGuide.color("CVS/COMclrEspBlue1"));
		uPanel.setOpaque(true);
		return uPanel;
	}
	
	private JLabel getLDKCLabel(){
		JLabel l = new JLabel(RJcGuide.text("CVS/CULDEVDlgSelLDKCNo"));
		
		l.setFont(RJComFont.labelFont);
		l.setOpaque(false);
		l.setForeground(RJcGuide.color("CVS/COMclrWhite"));
		l.setHorizontalAlignment(SwingConstants.RIGHT);
		l.setPreferredSize(new Dimension(100, 24));
		return l;
	}
	
	private JComboBox getLDKCComb(){
		if (LDKCComb == null){
			LDKCComb = new JComboBox();
			LDKCComb.setPreferredSize(new Dimension(60, 24));
			LDKCComb.setForeground(RJcGuide.color("CVS/COMclrBlack"));
			// Changing the LDKC reloads the CU list; setCUComb ignores the event while the doing
			// flag is off.
			LDKCComb.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					chgLDKC();
				}

			});
		}
		return LDKCComb;
	}
	
	private void chgLDKC(){
		setCUComb();
	}
	
	private JLabel getCULabel(){
		JLabel l = new JLabel(RJcGuide.text("CVS/CULDEVDlgSelCUNo"));
		l.setFont(RJComFont.labelFont);
		l.setOpaque(false);
		l.setForeground(RJcGuide.color("CVS/COMclrWhite"));
		l.setHorizontalAlignment(SwingConstants.RIGHT);
		l.setPreferredSize(new Dimension(100, 24));
		return l;
	}
		
	private JComboBox getCUComb(){
		if (CUComb == null){
			CUComb = new JComboBox();
			CUComb.setPreferredSize(new Dimension(60,24));
			CUComb.setForeground(RJcGuide.color("CVS/COMclrBlack"));
			// Selecting a CU rebuilds both tables through initItem, again gated by the doing flag.
			CUComb.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					initItem();
				}

			});
		}
		return CUComb;
	}
	
	private JLabel getIntervalLabel(){
		JLabel l = new JLabel(RJcGuide.text("CVS/CULDEVDlgInvLabel"));
		l.setFont(RJComFont.labelFont);
		l.setOpaque(false);
		l.setForeground(RJcGuide.color("CVS/COMclrWhite"));
		l.setHorizontalAlignment(SwingConstants.RIGHT);
		l.setPreferredSize(new Dimension(100, 24));
		return l;
	}

	private JComboBox getIntervalComb(){
		if (IntervalComb == null){
			IntervalComb = new JComboBox();
			IntervalComb.setPreferredSize(new Dimension(60,24));
			IntervalComb.setForeground(RJcGuide.color("CVS/COMclrBlack"));
			// Items are the decimal strings 0 to 255; getFreeCULDEVNumber parses the choice as
			// decimal and adds one, so 0 means the very next LDEV.
			for(int i = 0; i<256; i++){
				IntervalComb.addItem(Integer.toString(i));
			}
		}
		return IntervalComb;
	}
	
	
	/**
	 * Back,Next,Cancelボタンを配置するパネルを戻します。
	 */
	private JPanel getJBtnPanel_Cen() {
		
		JPanel p =new JPanel();
		FlowLayout fw = new FlowLayout();
		fw.setAlignment(FlowLayout.RIGHT);
		p.setLayout(fw);

		// The Back button is left out when the make data's set mode is 2, so only Next and Cancel
		// appear.
		if (getMakeData().getISetData() != 2) {	
			p.add(getBackBtn(),null);
		}
		p.add(getNextBtn(),null);
		p.add(getCancelBtn(),null);
		
		return p;
	}
	private JPanel getTablePanel()
	{
		JPanel centerPanel = getComPanel();	
		centerPanel.add(getTableList(), BorderLayout.CENTER);
		centerPanel.add(getEmuchkbox(), BorderLayout.SOUTH);
		return centerPanel;
	}
	
	private JCheckBox getEmuchkbox(){
		if (EmuCheckBox == null){
			EmuCheckBox = new JCheckBox();
			EmuCheckBox.setOpaque(false);
			EmuCheckBox.setForeground(RJcGuide.color("CVS/COMclrBlack"));
			EmuCheckBox.setFont(RJComFont.labelFont);
			EmuCheckBox.setEnabled(false);
			EmuCheckBox.setVisible(false);
			// Scans every entry's emulation: b_3390_3r tells whether any is 3390-3R, b_other
			// whether any is something else.
			boolean b_3390_3r = false;
			boolean b_other = false;
			for(int i = 0; i < getMakeData().getLDEVList().size(); i++)
			{
				RJCVSApplyLDEVInfo ali = (RJCVSApplyLDEVInfo)getMakeData().getLDEVList().get(i);
				if( ali.getEmuPr().equals("3390-3R")   ){
					b_3390_3r = true;
				}else{
					b_other = true;
				}
			}
			// With at least one 3390-3R entry the box appears checked, so the left table starts
			// with those entries; with none it stays hidden and unchecked and only non-3390-3R
			// entries are listed.
			if( b_3390_3r ){
				EmuCheckBox.setEnabled(true);
				EmuCheckBox.setSelected(true);
				EmuCheckBox.setVisible(true);
				// 3390-3Rのみでは、変更不可とする。
				if(b_other == false){
					EmuCheckBox.setEnabled(false);
				}
			}
			EmuCheckBox.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					chgEmuchkbox();
				}
			});
			EmuCheckBox.setText("3390-3R");
		}
		return EmuCheckBox;
	}
    private JPanel getBtnPanel() {
    	JPanel cp = new JPanel();
    	cp.setLayout(new java.awt.BorderLayout());
    	
    	// The call creates LPRCheckBox, which chkLPRData, setLDKCComb, setCUComb and chkCUComb all
    	// read.
    	getChkPanel();
    	cp.add(getJBtnPanel_Cen(), BorderLayout.CENTER);
    	
    	return cp;
    }
    
	private JPanel getChkPanel(){
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		p.add(getChkBox(), BorderLayout.CENTER);
		return p;
	}
	
	private JCheckBox getChkBox(){
		if (LPRCheckBox == null){
			LPRCheckBox = new JCheckBox();
			LPRCheckBox.setOpaque(false);
			LPRCheckBox.setForeground(RJcGuide.color("CVS/COMclrBlack"));
			LPRCheckBox.setFont(RJComFont.labelFont);
			LPRCheckBox.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Toggling LPR rebuilds the LDKC and CU choices with or without the LPR
					// restriction.
					setLDKCComb();
				}
			});
			LPRCheckBox.setText(RJcGuide.text("CVS/LDEVLPR"));
		}
		return LPRCheckBox;
	}
	private void chgEmuchkbox(){
		// イベントを取得できるので、動作をさせないようにする。
		if (getDoing() == false)return;
		
		// Clears the selection because the left table's rows are replaced by the other emulation
		// group.
		LDEVTbl.clearSelection();
		
		// Rebuilds the list and the grid without touching setLDEVNO, since no numbers change here.
		settingTbl();
		setCUTbl();
	}
	private void setLDKCComb(){
		// イベントを取得できるので、動作をさせないようにする。
		if (getDoing() == false)return;
		
		// Turned off so the action events fired by removeAllItems and addItem do not run setCUComb
		// on a half-filled combo.
		setDoing(false);
		
		LDKCComb.removeAllItems();
		
		RJCVS_SSID ssid = getMakeData().getSupplier().getM_SSID();
		
		// LPRチェックボックスが、チェックされているときは、全LDKC番号を表示します。
		if (LPRCheckBox.isSelected()){
			for (int i = 0; i<ssid.getIMaxLDKC(); i++){
				LDKCComb.addItem(RJComUty.itoh(i, 2 ));
			}
		}else{
			// Otherwise only the LDKC numbers from the LPR information are offered, dropping any
			// at or above the supplier's maximum.
			int[] ldkc = getMakeData().getLPRInf().getLPR_LDKCComb();
			for (int i = 0; i<ldkc.length; i++){
				if (ldkc[i] < ssid.getIMaxLDKC()){
					LDKCComb.addItem(RJComUty.itoh(ldkc[i], 2));
				}
			}
		}
		
		// For emulation flag 3 the combo is locked and only LDKC 00 may stay: if the first offered
		// item parses (base 16) above 0, e.g. 01, the combo is emptied and the grid is grayed
		// below.
		if( RJCVSComUty.getEmuFlg(RJCVSComUty.getEmu(getMakeData().getIBaseEmuType())) == 3 ){
			LDKCComb.setEnabled(false);
			String ldkc = (String)LDKCComb.getSelectedItem();
			if( ldkc != null && ldkc.equals("") == false ){
				if( Integer.parseInt(ldkc, 16) > 0 ){
					LDKCComb.removeAllItems();
				}
			}
		}else{
			LDKCComb.setEnabled(true);
		}
		
		// Re-enabled before the explicit cascade, so setCUComb and initItem really run now.
		setDoing(true);
		
		String temp = (String)LDKCComb.getSelectedItem();
		// No LDKC to pick leads to clrCUTbl, which disables both combos and shows a fully gray
		// grid.
		if (temp == null || temp.equals("")){
			clrCUTbl();
		}else{
			setCUComb();
		}
	}
	
	/**
	 * CU一覧情報テーブルをクリアして表示
	 */
	private void clrCUTbl(){
		LDKCComb.removeAllItems();
		LDKCComb.setEnabled(false);
		CUComb.removeAllItems();
		CUComb.setEnabled(false);
		
		Object[] columName = new Object[]{
				RJcGuide.text("CVS/MakeCUVolTbl0"),
				RJcGuide.text("CVS/MakeCUVolTbl1"),
				RJcGuide.text("CVS/MakeCUVolTbl2"),
				RJcGuide.text("CVS/MakeCUVolTbl3"),
				RJcGuide.text("CVS/MakeCUVolTbl4"),
				RJcGuide.text("CVS/MakeCUVolTbl5"),
				RJcGuide.text("CVS/MakeCUVolTbl6"),
				RJcGuide.text("CVS/MakeCUVolTbl7"),
				RJcGuide.text("CVS/MakeCUVolTbl8"),
				RJcGuide.text("CVS/MakeCUVolTbl9"),
				RJcGuide.text("CVS/MakeCUVolTbl10"),
				RJcGuide.text("CVS/MakeCUVolTbl11"),
				RJcGuide.text("CVS/MakeCUVolTbl12"),
				RJcGuide.text("CVS/MakeCUVolTbl13"),
				RJcGuide.text("CVS/MakeCUVolTbl14"),
				RJcGuide.text("CVS/MakeCUVolTbl15")
			};
		
		// A 16x16 grid of empty status-14 (gray) cells, so every click there is refused by
		// mouseReleasedOnTable.
		RJCVSCellDat[][] obj = new RJCVSCellDat[16][columName.length];
		
		for( int i = 0; i < obj.length; i++ ){
		for( int j = 0; j < columName.length; j++ ){
			obj[i][j] = new RJCVSCellDat("", 14 ,1);
			obj[i][j].setStatus(14);
		}}
		
		setCUTableInfo(obj,columName);
	}
	
	private void setCUComb(){
		// イベントを取得できるので、動作をさせないようにする。
		if (getDoing() == false)return;
		
		setDoing(false);
		
		// Combo items are parsed as base 16, the form in which they were added.
		int ldkc = Integer.parseInt((String)LDKCComb.getSelectedItem(), 16);
		
		CUComb.removeAllItems();
		RJCVS_SSID ssid = getMakeData().getSupplier().getM_SSID();
		
		// As for LDKC: LPR checked offers CUs from 00 up to this LDKC's maximum, otherwise only
		// the LPR's CUs below that maximum.
		if (LPRCheckBox.isSelected()){
			for (int i = 0; i < ssid.getIMaxCU(ldkc); i++){
				CUComb.addItem(RJComUty.itoh(i , 2));
			}
		}else{
			int[] cu = getMakeData().getLPRInf().getLPR_CUComb(ldkc);
			for (int i=0; i<cu.length; i++){
				if (cu[i] < ssid.getIMaxCU(ldkc)){
					CUComb.addItem(RJComUty.itoh(cu[i], 2));
				}
			}
		}
		CUComb.setEnabled(true);
		
		setDoing(true);
		
		// initItem runs once here, after the doing flag is back on, instead of from each addItem
		// event.
		initItem();
	}

	private JPanel getTableList(){
		JPanel p = getComPanel();
		p.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));
		p.add(getTblScrollPane(), BorderLayout.CENTER);
		return p;
	}
	
	private JScrollPane getTblScrollPane()
	{
		JScrollPane p = new JScrollPane();
		p.setBackground(RJcGuide.color("CVS/COMclrWhite"));
		p.getHorizontalScrollBar().setValue(0);
		// Keeps the header width in step with the table when it is scrolled sideways.
		p.getHorizontalScrollBar().addAdjustmentListener(
			new AdjustmentListener(){
				public void adjustmentValueChanged(AdjustmentEvent e) {
					tblHeadValueChanged();
				}
			}
		);
		p.getViewport().add(getTbl(), null);
		return p;
	}

	/**
	 * 情報群を表示するテーブルをつくる。
	 * @return
	 */
	private JTable getTbl()
	{
		if (LDEVTbl == null) {
			LDEVTbl = new JTable();
			
			LDEVTbl.setBackground(RJcGuide.color("CVS/COMclrWhite"));
			LDEVTbl.addMouseListener(new RJCVSLDEVDlgClosure6(this));
			
			// ヘッダーの幅の調整 -------------------------------------------------------------------------			
			JTableHeader th = LDEVTbl.getTableHeader();
			// Header height is fixed at 16 and column reordering is off, since this class
			// addresses columns by index, e.g. column 0 for the entry and column 3 for its number.
			th.setReorderingAllowed(false);
			Dimension d1 = th.getPreferredSize();
			d1.height = 16;
			d1.width = 0;
			th.setPreferredSize(d1);
			// Width starts at 0 and is summed over the column size constants, the same widths
			// setTableInfo applies.
			for (int i = 0; i<LDKCCULDEVDLG_COLUMN_SIZE.length; i++){			
				d1.width += LDKCCULDEVDLG_COLUMN_SIZE[i];
			}
			th.addMouseListener(new RJCVSLDEVDlgClosure7(this));
			th.addMouseMotionListener(new RJCVSLDEVDlgClosure8(this));
			
			// Several rows can be selected so one grid click can number them all in setData.
			LDEVTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			
			createPopUpMenu();
		}
		return LDEVTbl;
	}
	
  	private void createPopUpMenu(){
  		JMenuItem item = new JMenuItem(RJcGuide.text("COMMON/Clear"));
  	
		item.addActionListener(
		  	new java.awt.event.ActionListener(){
		  		public void actionPerformed(java.awt.event.ActionEvent e)
		  		{
		  			clrCULDEV(e);
		  		}
		  	}
		);
		
		ClrPopupMenu.add(item);
  	}
  	
  	private JPanel getLDEVTablePanel(){
  		JPanel p = getComPanel();
  		p.add(getLDEVTableList(), BorderLayout.CENTER);
  		return p;
  	}
  	
  	private JPanel getLDEVSelPanel(){
		JPanel p = new JPanel();
		p.setOpaque(false);
		p.setPreferredSize(new Dimension(30, 0));
		p.setLayout(null);
		// Sixteen row labels, 16 pixels apart from y=12, placed by absolute bounds (null layout)
		// beside the grid rows.
		for(int i=0; i<16; i++){
			JLabel l = new JLabel();
			l.setBounds(new Rectangle(4, 12+16*i, 30, 28));
			l.setText(RJcGuide.text("CVS/CVSLDEVSetLdevTblLabel" + String.valueOf(i+1)));
			l.setFont(RJComFont.labelFont);
			p.add(l, null);
		}
		return p;
	}
  	
  	private JPanel getLDEVTableList(){	
  		JPanel p = getComPanel();
  		p.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));
  		p.add(getLDEVSelPanel(), BorderLayout.WEST);
  		p.add(getLDEVTblScrollPane(), BorderLayout.CENTER);
  		return p;
  	}
  	
  	private JScrollPane getLDEVTblScrollPane(){
  		JScrollPane p = new JScrollPane();
  		p.setBackground(RJcGuide.color("CVS/COMclrWhite"));
  		p.getHorizontalScrollBar().setValue(0);
  		p.getHorizontalScrollBar().addAdjustmentListener(
  			new AdjustmentListener(){
  				public void adjustmentValueChanged(AdjustmentEvent e) {
  					tblHeadValueChanged_LDEV();
  				}
  			}
  		);
  		p.getViewport().add(getLDEVTbl(), null);
  		return p;
  	}
  	
  	private JTable getLDEVTbl(){
  		if (CULDEVList == null){
  			CULDEVList = new JTable();
  			CULDEVList.setBackground(RJcGuide.color("CVS/COMclrWhite"));
  			CULDEVList.setOpaque(true);
  			
  			// ヘッダーの幅の調整 -------------------------------------------------------------------------			
  			JTableHeader th = CULDEVList.getTableHeader();
  			th.setReorderingAllowed(false);
  			Dimension d2 = th.getPreferredSize();
  			d2.height = 16;
  			d2.width = 0;
  			th.setPreferredSize(d2);
  			for (int i = 0; i<LDKCCULDEVDLG_LDEV_COLUMN_SIZE.length; i++){			
  				d2.width += LDKCCULDEVDLG_LDEV_COLUMN_SIZE[i];
  			}
  			
  			th.addMouseMotionListener(new RJCVSLDEVDlgClosure11(this));
  			
  			CULDEVList.addMouseListener(new RJCVSLDEVDlgClosure12(this));
  			// Only one grid cell can be chosen; mouseReleasedOnTable reads that single cell.
  			CULDEVList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  		}
  		return CULDEVList;
  	}
  	
  	/**
  	 * Acts on the selected grid cell's status: 7 (white, free) assigns it, 1 (blue) and 14 (gray)
  	 * show message 5052, anything else is ignored; row or column -1 means nothing is selected.
  	 */
  	void mouseReleasedOnTable(MouseEvent e){
  		int row = getLDEVTbl().getSelectedRow();
  		int col = getLDEVTbl().getSelectedColumn();
  		
  		System.out.println("Row : Col = " + row + " : " + col);
  		
  		if (row >= 0 && col >= 0){
  			int status = ((RJComCellDat)((RJComEETableModel)getLDEVTbl().getModel()).getValueAt(row, col)).getStatus();
  			switch(status){
  				case 7:
  					System.out.println("WHITE");
  					setData(row ,col);
  					break;
  				case 1:
  					System.out.println("BLUE");
  					RJCVSComUty.showErrMsg(this,5052);
  					break;
  				case 14:
  					System.out.println("GRAY");
  					RJCVSComUty.showErrMsg(this,5052);
  					break;
  				default:
  					break;
  			}
  		}
  	}
  	
  	/**
  	 * The clicked cell gives the first number, e.g. LDKC 00, CU 10 and cell [0][3] give 00:10:03;
  	 * each selected left-table row still showing "-" takes the current number, and before the next
  	 * row the number moves on by the interval through getFreeCULDEVNumber.
  	 */
  	private void setData(int row, int col){
  		String ldkc = (String)LDKCComb.getSelectedItem();
  		String cu = (String)CUComb.getSelectedItem();
  		int i_ldkc = Integer.parseInt(ldkc,16);
  		int i_cu = Integer.parseInt(cu,16);
  		int ldev = LDEVNO[row][col];
  		
  		int[] selrow = getTbl().getSelectedRows();
  		RJCVS_SSID ssid = getMakeData().getSupplier().getM_SSID();
  		
  		for( int i = 0; i < selrow.length; i++ ){
  			int tblrow = selrow[i];
  			
  			RJCVSApplyLDEVInfo ali = (RJCVSApplyLDEVInfo)((RJComCellDat)getTbl().getValueAt(tblrow, 0))
  							.getInVisibleObject();
  			
  			//「-」ではないものに後で書き込む場合反映しない。
  			if( !ali.getLDEVPr().equals("-") ){
  				// A skipped row does not advance the number, so the next unnumbered row gets the
  				// same one.
  				continue;
  			}
  			
  			ali.setLDEVNUmber(i_ldkc, i_cu, ldev);
  			// Records the entry's emulation group on the LDEV's boundary entry, which later grid
  			// builds and free searches compare against.
  			getMakeData().getLDEVID().getLDEVID(ali.getILDKC(), ali.getICU(), ali.getILDEV()).setByEmuGroup(
  					RJCVSComUty.getEmuTypeGroup(ali.getEmuPr())
  			);
  			
	  		// SSID情報セット
	  		int[] se = ssid.getSSID_StartEndLDEV(i_ldkc, i_cu, ldev);
	  		// Sets the SSID over the start-to-end LDEV range that contains this LDEV, using the
	  		// SSID the supplier holds for it.
	  		getMakeData().setSSID(i_ldkc, i_cu, se[0], se[1], ssid.getSSID(i_ldkc, i_cu, ldev));
	  		
	  		// No search after the last selected row, so running out of free numbers only matters
	  		// when more rows wait.
	  		if( selrow.length==i+1 ){ continue; }
  		
	  		//------------------------------
	  		//次の空きを選択する
	  		//-------------
  			
	  		int[] work_ldkc_cu_ldev = getFreeCULDEVNumber(i_ldkc, i_cu, ldev);
	  		// No free number left: message 5057 and the remaining rows stay unnumbered, while rows
	  		// already done keep their numbers.
	  		if( work_ldkc_cu_ldev[0] == -1 ){
	  			RJCVSComUty.showErrMsg(this, 5057);
	  			break;
	  		}
	  		i_ldkc = work_ldkc_cu_ldev[0];
	  		i_cu = work_ldkc_cu_ldev[1];
	  		ldev = work_ldkc_cu_ldev[2];
	  	}
  		
  		// Rebuilds setLDEVNO and both tables so the new numbers show and their cells turn blue.
  		initItem();
  	}
  	
  	/** 
  	 * 指定位置から間隔分進めた以降の空きLDEVを探します。
  	 * @param s_ldkc 起点のLDKC
  	 * @param s_cu 起点のCU
  	 * @param s_ldev 起点のLDEV
  	 * @return ldkc,cu,ldev（見つからない場合は-1）
  	 */
  	private int[] getFreeCULDEVNumber(int s_ldkc, int s_cu, int s_ldev){
  		int[] work_ldkc_cu_ldev = new int[3];
  		work_ldkc_cu_ldev[0] = -1;
  		work_ldkc_cu_ldev[1] = -1;
  		work_ldkc_cu_ldev[2] = -1;
  		
  		/** インターバル項目 */
  		int iv = Integer.parseInt((String)IntervalComb.getSelectedItem()) + 1;
  		
  		int ldkc = s_ldkc;
  		// Moves iv LDEVs past the start and carries whole 256-LDEV steps into the CU; e.g. CU
  		// 0x10, LDEV 254 and interval 3 give iv 4 and 258, so CU 0x11 and LDEV 2.
  		int cu = s_cu + ((s_ldev + iv) / 256);
  		int ldev = ((s_ldev + iv) % 256);
  		if( cu > 255 ){
  			ldkc = cu / 255;
  			cu = cu % 255;
  		}
  			
  		/** 先頭行のエミュレーション */
  		String emu = ((RJCVSApplyLDEVInfo)((RJComCellDat)getTbl().getValueAt(0, 0)).getInVisibleObject()).getEmuPr();
  		
  		RJCVSLDEVBoundary ldevid = getMakeData().getLDEVID();
  		
  		// Scans LDKC up to 1, CU up to 254 and LDEV up to 255, the bounds of setLDEVNO; a skipped
  		// LDKC or CU, or a finished inner loop, resets the lower index to 0, so only the first
  		// range starts part-way.
  		for( int i1 = ldkc; i1 < 2; i1++){
  			// LDKCs not offered in the LDKC combo are passed over.
  			if( !chkLDKCCombItem(i1) ){
  				cu = 0;
  				continue;
  			}
  		for( int i2 = cu; i2 < 255; i2++){
  			// CUs outside the LPR range, or at or above the maximum when LPR is checked, are
  			// passed over.
  			if( !chkCUComb(i1, i2) ){
  				ldev = 0;
  				continue;
  			}
  		for( int i3 = ldev; i3 < 256; i3++){
  			
  			RJCVSLDEVID id = ldevid.getLDEVID(i1, i2, i3);
  			
  			// An LDEV already tied to an emulation group other than the first row's is refused; 0
  			// and -1 mean no group yet.
  			if( id.getByEmuGroup() != 0 
  					&& id.getByEmuGroup() != -1 ){
  				// 割当状態とエミュレーションのタイプを振り分ける。
  				if( RJCVSComUty.getEmuTypeGroup(emu) != id.getByEmuGroup() ){
  					continue;
  				}
  			}
  			boolean[] dat = id.getLDEVID();
  			// The boundary entry's flags are read at i3 % 32; a set flag marks the LDEV as in use.
  			if( dat[i3 % 32] ){
  				continue;
  			}
  			//other case in selected.
  			if( setLDEVNO[i1][i2][i3] ){
  				continue;
  			}
  			
  			work_ldkc_cu_ldev[0] = i1;
  			work_ldkc_cu_ldev[1] = i2;
  			work_ldkc_cu_ldev[2] = i3;
  			
  			return work_ldkc_cu_ldev;
  		}
  			ldev = 0;
  		}
  			cu = 0;
  		}
  		// All three stay -1 when the scan ends without a free LDEV.
  		return work_ldkc_cu_ldev;
  	}
  	
	private boolean chkLDKCCombItem(int ldkc_a){
		// With emulation flag 3 no LDKC above 0 is allowed, matching the lock in setLDKCComb.
		if( ldkc_a > 0 ){
			if( RJCVSComUty.getEmuFlg(RJCVSComUty.getEmu(getMakeData().getIBaseEmuType())) == 3 ){
				return false;
			}
		}
		boolean ret = false;
		int iCount = LDKCComb.getItemCount();
		// Otherwise an LDKC counts only if it is one of the combo's items, parsed as base 16.
		for( int i=0; i < iCount; i++ ){
			String ch = (String)LDKCComb.getItemAt(i);			
			int ldkc = Integer.parseInt(ch,16);
			
			if( ldkc == ldkc_a ){
				return true;
			}				
		}
		return ret;
	}
  	
	/**
	 * Same membership test against the CU combo's current items, parsed as base 16.
	 */
	private boolean chkCUCombItem(int cu_a){
		boolean ret = false;
		int iCount = CUComb.getItemCount();
		for( int i=0; i < iCount; i++ ){
			String ch = (String)CUComb.getItemAt(i);			
			int cu = Integer.parseInt(ch,16);
			
			if( cu == cu_a ){
				return true;
			}				
		}
		return ret;
	}
	
  	private boolean chkCUComb(int ldkc, int cu){
  		boolean ret = false;
  		if(LPRCheckBox.isSelected()){
  			// With the LPR box checked any CU below the maximum is accepted.
  			if( getMakeData().getSupplier().getM_SSID().getIMaxCU(ldkc) > cu ){
  				return true;
  			}
  		}else if( getMakeData().getLPRInf().chkHDEVNo(ldkc, cu) ){
  			return true;
  		}
  		return ret;
  	}
  	
  	/**
  	 * 選択中のLDKC・CUのLDEV一覧テーブルをつくる。
  	 */
  	private void setCUTbl()
  	{
  		Object[] columName = new Object[]{
  			RJcGuide.text("CVS/MakeCUVolTbl0"),
  			RJcGuide.text("CVS/MakeCUVolTbl1"),
  			RJcGuide.text("CVS/MakeCUVolTbl2"),
  			RJcGuide.text("CVS/MakeCUVolTbl3"),
  			RJcGuide.text("CVS/MakeCUVolTbl4"),
  			RJcGuide.text("CVS/MakeCUVolTbl5"),
  			RJcGuide.text("CVS/MakeCUVolTbl6"),
  			RJcGuide.text("CVS/MakeCUVolTbl7"),
  			RJcGuide.text("CVS/MakeCUVolTbl8"),
  			RJcGuide.text("CVS/MakeCUVolTbl9"),
  			RJcGuide.text("CVS/MakeCUVolTbl10"),
  			RJcGuide.text("CVS/MakeCUVolTbl11"),
  			RJcGuide.text("CVS/MakeCUVolTbl12"),
  			RJcGuide.text("CVS/MakeCUVolTbl13"),
  			RJcGuide.text("CVS/MakeCUVolTbl14"),
  			RJcGuide.text("CVS/MakeCUVolTbl15")
  		};
  		
  		RJCVSCellDat[][] obj = new RJCVSCellDat[16][columName.length];
  		
  		// No columns means the left table has not been built yet, so there is no first row to take
  		// the emulation from.
  		if( getTbl().getColumnCount() == 0 ){
  			return;
  		}
  		
  		/** 先頭行のエミュレーション */
  		String emu = ((RJCVSApplyLDEVInfo)((RJComCellDat)getTbl().getValueAt(0, 0)).getInVisibleObject()).getEmuPr();
  		
  		RJCVSLDEVBoundary ldevid = getMakeData().getLDEVID();
  		
  		int ldkc = Integer.parseInt((String)getLDKCComb().getSelectedItem(), 16);
  		int cu = Integer.parseInt((String)getCUComb().getSelectedItem(), 16);
  		
  		// LDEV numbers run 0 to 255 row by row, matching LDEVNO; e.g. LDEV 37 is row 2, column 5.
  		int ldev = 0;
  		for(int i=0; i<16; i++){
  			for(int j=0; j<columName.length; j++){  				
  				
  				RJCVSLDEVID id = ldevid.getLDEVID(ldkc, cu, ldev);
  				
  				// Status 14 (gray) for an LDEV tied to another emulation group; ldev is advanced
  				// before continue because the increment at the loop's end is skipped.
  				if( id.getByEmuGroup() != 0 
  						&& id.getByEmuGroup() != -1 ){
  					// 割当状態とエミュレーションのタイプを振り分ける。
  					if( RJCVSComUty.getEmuTypeGroup(emu) != id.getByEmuGroup() ){
  						obj[i][j] = new RJCVSCellDat("", 14,1);
  						obj[i][j].setStatus(14);
  						ldev++;
  						continue;
  					}
  				}
  				
  				boolean[] dat = id.getLDEVID();
  				//ldevがldevidに登録されていたら選択不可
  				if( dat[ldev%32] ){
  					obj[i][j] = new RJCVSCellDat("", 14,1);
  					obj[i][j].setStatus(14);
  				}else{
	  				//other case in selected.
	  				if( setLDEVNO[ldkc][cu][ldev] ){
	  					obj[i][j] = new RJCVSCellDat("", 1,1);
	  					obj[i][j].setStatus(1);
	  				}else{
	  					obj[i][j] = new RJCVSCellDat("", 7,1);
	  					obj[i][j].setStatus(7);
	  				}
  				}
  				ldev++;
  			}
  		}
  		setCUTableInfo(obj,columName);
  	}
  	
  	private void setCUTableInfo(RJComCellDat[][] obj,Object[] columName)
  	{
  		RJComEETableModel cuTblModel = new RJComEETableModel();
  		RJCVSTblCellRenderer rend = new RJCVSTblCellRenderer();
  		
  		cuTblModel.setColumnCount(columName.length);
  		cuTblModel.setRowCount(obj.length);
  		cuTblModel.setDataVector(obj, columName);
  		
		// A fresh model replaces the old one each time, so renderers must be set again on the new
		// columns below.
		getLDEVTbl().setModel(cuTblModel);
  		
  		DefaultTableColumnModel cm = (DefaultTableColumnModel) getLDEVTbl().getColumnModel();
  		TableColumn tc = null;
  		
  		// 後処理 -------------
  		
  		getLDEVTbl().setOpaque(true);
  				
  		for(int i=0; i<columName.length; i++){
  			tc = cm.getColumn(i);
  			tc.setCellRenderer(rend);	
  		}
  	}
	
	/**
	 * テーブルのヘッダー幅をテーブル幅に合わせます。
	 */
	final void tblHeadValueChanged() {
		
		JTableHeader th = getTbl().getTableHeader();
		
		// Uses the table's actual width; it is 0 before layout, when the header is left alone.
		Dimension d = getTbl().getSize();
		Dimension d1 = th.getPreferredSize();
		
		if (d.width > 0){
		    d1.width = d.width;
		    th.setPreferredSize(d1);
		}
	}
	
	final void tblHeadValueChanged_LDEV(){
		JTableHeader th = getLDEVTbl().getTableHeader();
		
		Dimension d = getLDEVTbl().getSize();
		Dimension d1 = th.getPreferredSize();
		
		if (d.width > 0){
		    d1.width = d.width;
		    th.setPreferredSize(d1);
		}
	}
		
	/**
	 * 項目をコンボの中身に初期化します。
	 */
	private void initItem()
	{
		// イベントを取得できるので、動作をさせないようにする。
		if (super.getDoing() == false)return;
		
		// Order matters: setLDEVNO must be rebuilt before setCUTbl marks cells blue from it.
		setLDEVNo();
		
		settingTbl();
			
		String temp = (String)LDKCComb.getSelectedItem();
		// No LDKC selected, e.g. after clrCUTbl, leaves the gray grid as it is.
		if (temp == null || temp.equals("")){
			System.out.println("initItem LDKC Null");
		}else{		
			setCUTbl();
		}
	}
	
	/**
	 * 割当済みLDEVの一覧を作成します。
	 */
	private void setLDEVNo()
	{
		// 組合せのLDEVの初期化
		setLDEVNO = new boolean[2][255][256];
		
		for( int i = 0 ; i < 2 ; i++ ){
		for( int j = 0 ; j < 255 ; j++ ){
		for( int k = 0 ; k < 256 ; k++ ){
			setLDEVNO[i][j][k] = false;
		}}}
		
		//LDEV番号が設定済みのものを記録
		ArrayList dat = getMakeData().getLDEVList();
		
		for( int i = 0 ; i < dat.size() ; i++ ){
			RJCVSApplyLDEVInfo ali = (RJCVSApplyLDEVInfo)dat.get(i);
			// Only numbered entries are marked; their LDKC, CU and LDEV index the array directly,
			// so they must lie within 0-1, 0-254 and 0-255.
			if( !ali.getLDEVPr().equals("-") ){
				setLDEVNO[ali.getILDKC()][ali.getICU()][ali.getILDEV()] = true;
			}
		}		
	}	
	
	/**
	 * テーブル情報を生成します。
	 */
	private void settingTbl()
	{
		//データをテーブルに登録する。 
		Object[] columName = new Object[]{
			RJcGuide.text("COMMON/Number"),
			RJcGuide.text("COMMON/Emulation"),
			RJcGuide.text("COMMON/Capacity_Caption"),
			RJcGuide.text("COMMON/LDKC_CU_LDEV")
		};
	
		RJComCellDat[][] obj = null;
		
		ArrayList ldev = new ArrayList();
		if(getMakeData().getLDEVList().size() > 0 ){
			for(int i = 0; i < getMakeData().getLDEVList().size(); i++ ){
				RJCVSApplyLDEVInfo ali = (RJCVSApplyLDEVInfo)getMakeData().getLDEVList().get(i);
				// A checked box keeps only 3390-3R entries, an unchecked one keeps all others, so
				// each entry falls on exactly one side.
				if( EmuCheckBox.isSelected() && ali.getEmuPr().equals("3390-3R")){
					ldev.add(ali);
				}else if( !EmuCheckBox.isSelected() && !ali.getEmuPr().equals("3390-3R")){
					ldev.add(ali);			
				}
			}
			obj = new RJComCellDat[ldev.size()][columName.length];
			for(int i=0; i<ldev.size(); i++)
			{
				RJCVSApplyLDEVInfo ali = (RJCVSApplyLDEVInfo)ldev.get(i);
				
				//No.
				obj[i][0] = new RJComCellDat(Integer.toString(i+1),0,16);
				obj[i][0].setSortAttr(1);
				obj[i][0].setInVisibleObject(ali);
				
				//Emulation
				obj[i][1] = new RJComCellDat(ali.getEmuPr(),0,16);
				obj[i][1].setSortAttr(0);
				
				//Capacity
				obj[i][2] = new RJComCellDat(ali.getCapPr(),0,32);
				// Capacity sorts by a numeric value rather than its display text.
				obj[i][2].setSortValue(ali.getLSortUserMAXLBA(i));
				obj[i][2].setSortAttr(2);
				
				//LDKC:CU:LDEV
				obj[i][3] = new RJComCellDat(ali.getLDEVPr(),0,16);
				obj[i][3].setSortAttr(0);
			}
		}else{
			// An empty list gives a 0x0 array; setTableInfo still creates the four named columns.
			obj = new RJComCellDat[0][0];
		}
		
		setTableInfo(obj,columName);
	}
	
	/**
	 * 進むボタン押下
	 * @return 可否フラグ
	 */
	public boolean NextInformation() {
		
		//LDEV番号が未設定の項目がないか確認します。
		for(int i = 0; i < getMakeData().getLDEVList().size(); i++ ){
			RJCVSApplyLDEVInfo ali = (RJCVSApplyLDEVInfo)getMakeData().getLDEVList().get(i);
			// Checks the whole list, not just the rows shown, so entries hidden by the 3390-3R box
			// also block Next.
			if( ali.getLDEVPr().equals("-")){
				// Message 65735 when the box is enabled, meaning both emulation groups exist and
				// the unnumbered entry may be in the other view; 5031 otherwise.
				if(EmuCheckBox.isEnabled()){
					RJCVSComUty.showErrMsg(this,65735);
				}else{
					RJCVSComUty.showErrMsg(this,5031);
				}
				return false;							
			}
		}
		
		// SSIDのnot setを確認します。
		if (getMakeData().getSSID_NOTSET().size() > 0){
			// Status 3 when some SSID is still not set, else 4 if the attribute detail dialog is
			// shown, else 5.
			super.setIDlgStatus(3);
		}else{
			// アトリビュート詳細ダイアログが表示されている場合は、アトリビュート詳細へ
			if (isAttrDlgShow()){
				super.setIDlgStatus(4);
			}else{
				super.setIDlgStatus(5);
			}
		}
		return true;
	}
	
	/**
	 * 戻るボタン押下
	 */
	public void BackInformation() {
		
		// 選択されたLDEVの情報を保存します。
		getMakeData().setLDEVNo(setLDEVNO);
		
		// Status 1 after the map of given numbers has been handed to the make data.
		super.setIDlgStatus(1);
	}

	/**
	 * LDEV情報テーブルデータ登録
	 * @param obj
	 * @param columName
	 */
	private void setTableInfo(RJComCellDat[][] obj,Object[] columName)
	{
		RJComTblCRenderer rend = new RJComTblCRenderer();
		RJComEETableModel cuTblModel = new RJComEETableModel();
		
		cuTblModel.setColumnCount(columName.length);
		cuTblModel.setRowCount(obj.length);
		cuTblModel.setDataVector(obj, columName);
		
		getTbl().setModel(cuTblModel);
		
		
		DefaultTableColumnModel cm = (DefaultTableColumnModel) getTbl().getColumnModel();
		TableColumn tc = null;
		
		for(int i=0; i<columName.length; i++){
			tc = cm.getColumn(i);
			tc.setCellRenderer(rend);
			// Width from the same column size constants summed for the header in getTbl, indexed
			// by column.
			tc.setPreferredWidth(LDKCCULDEVDLG_COLUMN_SIZE[i]);
		}
	}
	
	void mouseReleasedOnTableVolume(MouseEvent e){
		
		// A throwaway popup used only to ask whether this release is the platform's popup trigger.
		JPopupMenu popCheckItem = new JPopupMenu();
		if(popCheckItem.isPopupTrigger(e))
		{
			int[] selRow = getTbl().getSelectedRows();
			
			for(int i = 0; i < selRow.length; i++ ){
				// Column 3 shows LDKC:CU:LDEV; the Clear menu opens only if some selected row
				// already has a number.
				String s = (String)((RJComCellDat)getTbl().getValueAt(selRow[i] ,3)).getUserObject();
				if(!s.equals("-")){
					ClrPopupMenu.show(e.getComponent(),e.getX(),e.getY());
					break;
				}
			}
		}
	}
	
  	/**
  	 * LDEVクリア
  	 */
  	private void clrCULDEV(ActionEvent e){
  		
  		RJCVS_SSID ssid = getMakeData().getSupplier().getM_SSID();
  		
  		// A menu item's action command defaults to its text, so the Clear item passes this check.
  		if (!e.getActionCommand().equals("")){
  			// 選択行の複数行選択
  			int[] selRow = getTbl().getSelectedRows();
  			for(int i=0; i<selRow.length; i++)
  			{
  				int row = selRow[i];
  				RJCVSApplyLDEVInfo obj = (RJCVSApplyLDEVInfo)((RJComCellDat)getTbl().getValueAt(row,0)).getInVisibleObject();
				
				if( obj.getLDEVPr().equals("-") ){
					continue;
				}
  				
  				// SSID
  				int[] se = ssid.getSSID_StartEndLDEV(obj.getILDKC(),obj.getICU(),obj.getILDEV());
  				// Removes the SSID over the LDEV's start-to-end range, the reverse of what setData
  				// set.
  				getMakeData().delSSID(obj.getILDKC(), obj.getICU(), se[0], se[1]);
  				
  				// Frees the LDEV in the make data's boundary information so it can be picked
  				// again.
  				getMakeData().clrLDEVID(obj.getILDKC(), obj.getICU(), obj.getILDEV());
  				
  				// Table clear
  				obj.setLDEVNUmber(-1,-1,-1);
  			}
  			// One refresh after all rows: setLDEVNO, the list and the grid are rebuilt.
  			initItem(); 
  		}
  	}
	
	private void clrInfomation() {
		// initItem does not read LDEVNO, so filling it afterwards is enough for later clicks in
		// setData.
		initItem();
		
		LDEVNO = new int[16][16]; //LDEV番号一覧を確保。
		
		//LDEV番号を0からカウントアップしていく。
		int j = 0;
		for (int i = 0; i < 16; i++) {
			for (int k = 0; k < 16; k++) {
				// Row i, column k holds 16*i+k, e.g. LDEVNO[15][15] is 255.
				LDEVNO[i][k] = j;
				j++;
			}
		}
	}
	
	/**
	 * Chk LPR's Data.
	 *
	 */
	public void chkLPRData(){
	    
		PRMUsableID[] prm = getMakeData().getSupplier().getM_PRMUsableID();
		
		// Administrator with more than one usable ID: LPR unchecked and changeable; administrator
		// with one or none: LPR forced on and locked; anyone else: unchecked and hidden, so only
		// LPR ranges are offered.
		if (isAdministrator() && prm.length>1){
			LPRCheckBox.setSelected(false);
			LPRCheckBox.setEnabled(true);
		}else if (isAdministrator()){
			LPRCheckBox.setSelected(true);
			LPRCheckBox.setEnabled(false);
		}else{
			LPRCheckBox.setSelected(false);
			LPRCheckBox.setVisible(false);
			return;
		}
	    
	}
}
