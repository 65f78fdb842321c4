/*
 * Runs one modal wizard step that assigns an LDKC:CU:LDEV address to each volume of a parity group
 * and its copy groups. The upper table lists those volumes. The LDKC and CU combo boxes pick a
 * control unit, and the lower 16x16 grid shows every LDEV of that CU as free, already set, or
 * unavailable. Clicking a free cell gives the selected volumes addresses from that cell onward,
 * stepping by the chosen interval to each next free LDEV, and records them in m_SetCULDEV.
 * setLDEVNO is rebuilt from that list on every grid refresh. show() loads the make data, fills the
 * combos and tables, blocks until a button disposes the dialog, and returns the code that button
 * stored.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTable;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.com.RJVirtualCVCellDat;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVLDEVBoundary;
import lanvivan.client.virtualcv.com.RJVirtualCVLDEVID;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.com.RJVirtualCVTblCellRenderer;
import lanvivan.client.virtualcv.data.RJVirtualCVCLPR;
import lanvivan.client.virtualcv.data.RJVirtualCVCUAddress;
import lanvivan.client.virtualcv.data.RJVirtualCVDetail;
import lanvivan.client.virtualcv.data.RJVirtualCVLDEVInf;
import lanvivan.client.virtualcv.data.RJVirtualCVMakeData;
import lanvivan.client.virtualcv.data.RJVirtualCVPGInf;
import lanvivan.client.virtualcv.data.RJVirtualCVSLPR;
import lanvivan.client.virtualcv.data.RJVirtualCVSSIDCU;
import lanvivan.client.virtualcv.data.RJVirtualCVSSIDInfo;
import lanvivan.client.virtualcv.data.RJVirtualCVSSIDLDKC;
import lanvivan.client.virtualcv.data.RJVirtualCVSetSSIDInf;

/**
 * Keeps the two tables, the combo boxes and the shared assignment lists in step; every change to
 * an assignment ends by calling setTable and setCUTbl, so both views are redrawn from the lists.
 */
public class RJVirtualCVCULDEVDlg extends RJComModalDialog implements RJVirtualCVMacro {
	/**
	 * Set while components or the CU combo are being filled, so chgCU, chgLDKC and
	 * LPRChkBox_actionPerformed return at once instead of redrawing the grid from half-built
	 * state.
	 */
	boolean m_SetDoing = false;

	/**
	 * Preferred widths of the five volume-table columns, applied by index in setVolTableInfo, so
	 * the array length must match the column count of setTable.
	 */
	final int[] OTHER_COLUMN_SIZE = {
			160, 250, 220, 300, 270
	};
	/**
	 * Widths for the CU/LDEV grid columns, read only by the header-width loop in jbInit.
	 */
	final int[] OTHER_COLUMN_SIZE2 = {
			100, 100, 100, 100, 100,
			100, 100, 100, 100, 100,
			100, 100, 100, 100, 100,
			100, 100
	};

	JLabel m_PGNo_Label = new JLabel();
	RJComTable m_VVolList = new RJComTable();//VirtualVolumeList
	JScrollPane VVolTableScrollpane = new JScrollPane();
	RJComTblCRenderer m_TblRend = new RJComTblCRenderer();
	RJComEETableModel m_TblModel = new RJComEETableModel();
	JScrollBar Tblsel_bar = null;

	RJComTable m_CULDEVList = new RJComTable();
	JScrollPane CULDEVTableScrollpane = new JScrollPane();
	RJVirtualCVTblCellRenderer m_CUTblRend = new RJVirtualCVTblCellRenderer();
	RJComEETableModel m_CUTblModel = new RJComEETableModel();
	JScrollBar CUTblsel_bar = null;

	JPopupMenu m_ClrPopupMenu = new JPopupMenu();
	RJComCBox m_LDKCComBox = new RJComCBox();			//LDKC:LDKC COmbo Box
	RJComCBox m_CUComBox = new RJComCBox();			//CU:CU ComboBox
	RJComCBox m_IntervalComBox = new RJComCBox();		//interval
	JCheckBox m_LPRCheckBox = new javax.swing.JCheckBox();

	RJDataControl m_dataCtl;
	RJVirtualCVPGInf m_PGInf;//This DataStructure has LDEV Info on PG

	/**
	 * Result returned by show: 2 for Back, 4 for Next when SSID entries exist, 5 for Next without
	 * them, 6 for Cancel.
	 */
	private int m_chkDlg;//return Value of Dialog

	/**
	 * Lookup by LDKC, CU and LDEV that gives the reserved flags and the emulation group used by
	 * getFreeCULDEVNumber and setCUTbl.
	 */
	RJVirtualCVLDEVBoundary m_LDEVID;//LDEVID
	/**
	 * Maps a grid cell to its LDEV number, filled row-major in jbInit so that row 2, column 5
	 * gives 37.
	 */
	int[][] m_LDEVNO;//LDEV number of each CU table cell

	/**
	 * Each entry is a String[3] of decimal LDKC, CU and LDEV; setData appends, delCULDEV removes,
	 * and setLDEVNo and chkSSID parse it back.
	 */
	ArrayList m_SetCULDEV;//List with manually set LDEV
	ArrayList m_SSID;//SSID info
	/**
	 * RJVirtualCVSetSSIDInf entries, each an LDEV range inside one LDKC/CU with an iSetCount of
	 * assigned LDEVs falling in it.
	 */
	ArrayList m_SetSSID;//SSID.manually setting List
	/**
	 * RJVirtualCVSLPR entries whose CLPR and CU address lists decide which CUs the group's CLPR
	 * may use while the LPR box is cleared.
	 */
	ArrayList m_SLPRList;

	int m_iEmu;
	RJDataLPRControler m_LPRCtl;
	int m_LDEVDataCnt;
	/**
	 * 1 makes setData end address names with " V ", any other value with " X ".
	 */
	int m_Attr;//Vol attribute

	/**
	 * True at [ldkc][cu][ldev] when that address is in m_SetCULDEV; sized 2 x 255 x 256 by
	 * setLDEVNo, so only LDKC 0-1 and CU 0-254 can be held.
	 */
	private boolean[][][] setLDEVNO;

	RJVirtualCVDetail m_Detail;

	/**
	 * Volumes shown in the upper table, the group's own LDEVs first and then those of each copy
	 * group; column 0 of row k shows k+1.
	 */
	private ArrayList m_LDEVList;

	/* (non Javadoc)
	 *  RJVirtualCVCULDEVDlg definition
	 */
	public RJVirtualCVCULDEVDlg(Frame frame, RJDataControl datactl) {

		// The third argument makes the dialog modal, so super.show() in show() blocks until
		// dispose.
		super(frame, RJComDef.DlgTitle, true);

		try {
			m_dataCtl = datactl;

			jbInit(frame);
		} catch (Exception e) {

		}
	}


	/**
	 * Builds the dialog components.
	 *
	 * @param frame RequestFrame
	 */
	private void jbInit(Frame frame) throws Exception {
		// Keeps the guarded listeners idle while the combo boxes are being filled.
		m_SetDoing = true;

		this.setSize(new Dimension(750, 628));
		this.setResizable(false);
		// With window events disabled and the close operation set to nothing, only Back, Next or
		// Cancel can end the dialog, and each of them sets m_chkDlg first.
		this.disableEvents(AWTEvent.WINDOW_EVENT_MASK);
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// calcDialogLocation reads getSize, so setSize must run before it.
		this.setLocation(calcDialogLocation());

		JPanel basePanel = new JPanel();
		JButton m_Back = new JButton();
		JButton m_Next = new JButton();
		JButton m_Cancel = new JButton();
		JPanel titlePanel = new JPanel();
		JLabel titleJLabel = new JLabel();
		JLabel pgLabel = new JLabel();
		JLabel ldkcLabel = new JLabel();
		JLabel cuLabel = new JLabel();
		JLabel ssiInterval = new JLabel();
		JLabel sellDevLabel = new JLabel();
		JLabel pleaseLabel = new JLabel();
		JPanel vvolPanel = new JPanel();
		JPanel settingPanel = new JPanel();
		JPanel culdevPanel = new JPanel();

		JLabel ldkcNoLabel = new JLabel();

		Color black = RJVirtualCVGuidance.COMclrBlack.getColor();
		Color color2 = RJVirtualCVGuidance.COMclrWhite.getColor();
		Color color3 = RJVirtualCVGuidance.COMclrLightGray.getColor();
		Color color6 = RJVirtualCVGuidance.COMclrEspBlue1.getColor();
		Color color7 = RJVirtualCVGuidance.COMclrEspBlue2.getColor();

		//Title panel
		titlePanel.setBackground(color6);
		// Small colored block drawn to the left of the title text.
		titlePanel.setBounds(new Rectangle(4,10,12,24));

		titleJLabel.setText(RJVirtualCVGuidance.CULDEVDLGTITLEPANEL.getGuidance());
		titleJLabel.setFont(RJComFont.dlgTitleFont);
		titleJLabel.setForeground(black);
		titleJLabel.setBounds(new Rectangle(24,10,240,24));

		//set PG Name
		pgLabel.setText(RJVirtualCVGuidance.CULDEVDLGPGLABEL.getGuidance());
		pgLabel.setFont(RJComFont.labelFont);
		pgLabel.setForeground(black);
		pgLabel.setBounds(new Rectangle(10,50,150,28));

		//show set PG Name

		m_PGNo_Label.setText("");
		m_PGNo_Label.setFont(RJComFont.labelFont);
		m_PGNo_Label.setForeground(black);
		m_PGNo_Label.setBounds(new Rectangle(160,50,150,28));

		//VVolList
		vvolPanel.setBounds(new Rectangle(200,40,538,88));
		vvolPanel.setBackground(color7);
		vvolPanel.setLayout(null);

		m_VVolList.setBackground(color2);

		m_VVolList.addMouseListener(new RJVirtualCVCULDEVDlgClosure(this));

		JTableHeader m_VolSelTblHeader = m_VVolList.getTableHeader();
        m_VolSelTblHeader.setReorderingAllowed(false);
		// The header height is forced to 16 pixels; the width is then summed from
		// OTHER_COLUMN_SIZE, 160+250+220+300+270 = 1200.
		Dimension prefSize = m_VolSelTblHeader.getPreferredSize();
		prefSize.height = 16;
		prefSize.width = 0;
		m_VolSelTblHeader.setPreferredSize(prefSize);

		for(int i = 0; i < OTHER_COLUMN_SIZE.length; i++) {
			prefSize.width += OTHER_COLUMN_SIZE[i];
		}

		m_VolSelTblHeader.addMouseListener(new RJVirtualCVCULDEVDlgClosure2(this));

		m_VolSelTblHeader.addMouseMotionListener(new RJVirtualCVCULDEVDlgClosure3(this));

		// Several volumes can be selected at once, and setData assigns them in selection order
		// from the clicked cell.
		m_VVolList.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		VVolTableScrollpane.setBounds(new Rectangle(4, 4, 530, 80));
		VVolTableScrollpane.setBackground(color2);

		// Starts the volume table scrolled fully left; the listener below keeps the header width
		// equal to the table width while scrolling.
		Tblsel_bar = VVolTableScrollpane.getHorizontalScrollBar();
		Tblsel_bar.setValue(0);

		VVolTableScrollpane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener(){
					@Override
					public void adjustmentValueChanged(AdjustmentEvent arg0) {
						tblHeadValueChanged();
					}
				});

		VVolTableScrollpane.getViewport().add(m_VVolList, null);

		vvolPanel.add(VVolTableScrollpane, null);

		//Setting Panel
		settingPanel.setBounds(new Rectangle(4,145,736,56));
		settingPanel.setBackground(color6);
		settingPanel.setLayout(null);

		sellDevLabel.setText(RJVirtualCVGuidance.CULDEVDLGSELLDEVNO.getGuidance());
		sellDevLabel.setBounds(new Rectangle(10,2,100,24));
		sellDevLabel.setFont(RJComFont.labelFont);
		sellDevLabel.setForeground(color2);

		pleaseLabel.setText(RJVirtualCVGuidance.CULDEVDLGPLEASELABEL.getGuidance());
		pleaseLabel.setBounds(new Rectangle(120,2,220,24));
		pleaseLabel.setFont(RJComFont.labelFont);
		pleaseLabel.setForeground(color2);


		ldkcNoLabel.setText(RJVirtualCVGuidance.CULDEVDLGSELLDKCNO.getGuidance());
		ldkcNoLabel.setBounds(new Rectangle(10, 30, 105, 24));
		ldkcNoLabel.setFont(RJComFont.labelFont);
		ldkcNoLabel.setForeground(color2);

		m_LDKCComBox.setBounds(new Rectangle(120, 30, 70, 24));
		// Only LDKC 0 is offered and the box is disabled; chkLDKCCombItem accepts only LDKCs found
		// here, so the free-LDEV search stays in LDKC 0.
		m_LDKCComBox.addItem(RJComUty.itoh(0, 2));
		m_LDKCComBox.setEnabled(false);
		m_LDKCComBox.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						chgLDKC();
					}
				});

		cuLabel.setText(RJVirtualCVGuidance.CULDEVDLGSELCUNO.getGuidance());
		cuLabel.setBounds(new Rectangle(210, 30, 90, 24));
		cuLabel.setFont(RJComFont.labelFont);
		cuLabel.setForeground(color2);

		m_CUComBox.setBounds(new Rectangle(295, 30, 90, 24));

		m_CUComBox.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						chgCU();
					}
				});

		ssiInterval.setText(RJVirtualCVGuidance.CULDEVDLGINVLABEL.getGuidance());
		ssiInterval.setBounds(new Rectangle(405, 30, 50, 24));
		ssiInterval.setFont(RJComFont.labelFont);
		ssiInterval.setForeground(color2);

		m_IntervalComBox.setBounds(new Rectangle(460, 30, 70, 24));
		// Interval choices 0 to 255; getFreeCULDEVNumber adds 1, so 0 takes the next LDEV and 3
		// skips three.
		for(int i = 0; i < 256; i++) {
			m_IntervalComBox.addItem(Integer.toString(i));
		}

		settingPanel.add(sellDevLabel);
		settingPanel.add(pleaseLabel);
		settingPanel.add(ldkcNoLabel);
		settingPanel.add(m_LDKCComBox);
		settingPanel.add(cuLabel);
		settingPanel.add(m_CUComBox);
		settingPanel.add(ssiInterval);
		settingPanel.add(m_IntervalComBox);

		//CULDEVEPanel
		culdevPanel.setBounds(new Rectangle(4,206,736,300));
		culdevPanel.setBackground(color7);
		culdevPanel.setLayout(null);

		// Row labels "+00" to "+f0" give the high hex digit of each grid row's LDEV; the column
		// gives the low digit.
		for(int i = 0; i < 16; i++) {
			JLabel l_sLDEVNo = new JLabel();
			l_sLDEVNo.setBounds(new Rectangle(4,  24 + 16 * i , 50, 28));
			l_sLDEVNo.setText("+" + RJComUty.itoh(i, 1).toLowerCase() + "0");
			l_sLDEVNo.setFont(RJComFont.labelFont);
			culdevPanel.add(l_sLDEVNo);
		}

		m_CULDEVList.setBackground(color2);
		m_CULDEVList.setOpaque(true);
		JTableHeader m_CULDEVSelTableHeader =  m_CULDEVList.getTableHeader();
        m_CULDEVSelTableHeader.setReorderingAllowed(false);
		Dimension prefSize2 = m_VolSelTblHeader.getPreferredSize();
		prefSize2.height = 16;
		prefSize2.width = 0;
		m_CULDEVSelTableHeader.setPreferredSize(prefSize);

		for(int i = 0; i < OTHER_COLUMN_SIZE.length; i++) {
			prefSize2.width += OTHER_COLUMN_SIZE2[i];
		}

		m_CULDEVSelTableHeader.addMouseListener(new RJVirtualCVCULDEVDlgClosure7(this));

		m_CULDEVSelTableHeader.addMouseMotionListener(new RJVirtualCVCULDEVDlgClosure8(this));

		m_CULDEVList.addMouseListener(new RJVirtualCVCULDEVDlgClosure9(this));
		// One start cell per click, read by mouseReleasedOnTable through getSelectedRow and
		// getSelectedColumn.
		m_CULDEVList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		CULDEVTableScrollpane.setBounds(new Rectangle(34, 12, 698, 280));
		CULDEVTableScrollpane.setBackground(color2);

		CUTblsel_bar = CULDEVTableScrollpane.getHorizontalScrollBar();
		CUTblsel_bar.setValue(0);

		CULDEVTableScrollpane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener(){
					@Override
					public void adjustmentValueChanged(AdjustmentEvent arg0) {
						tblHeadValueChanged2();
					}
				});

		CULDEVTableScrollpane.getViewport().add(m_CULDEVList, null);
		CULDEVTableScrollpane.getViewport().add(m_CULDEVList, null);


		culdevPanel.add(CULDEVTableScrollpane);

		//LPR
		m_LPRCheckBox.setBounds(new Rectangle(40, 518, 300, 28));
		m_LPRCheckBox.setOpaque(false);
		m_LPRCheckBox.setForeground(black);
		m_LPRCheckBox.setFont(RJComFont.labelFont);
		m_LPRCheckBox.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						LPRChkBox_actionPerformed(e);
					}
				});
		m_LPRCheckBox.setText(RJVirtualCVGuidance.CULDEVDLGLPRCHKBOX.getGuidance());

		m_Back.setText(RJVirtualCVGuidance.CULDEVDLGBAKBTN.getGuidance());
		m_Back.setToolTipText(RJVirtualCVGuidance.CULDEVDLGBAKBTNTP.getGuidance());
		m_Back.setFont(RJComFont.buttonFont);
		m_Back.setForeground(black);
		m_Back.setBackground(color3);
		m_Back.setBounds(new Rectangle(445, 528, 90, 24));
		m_Back.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Back_Click(e);
					}
				});

		m_Next.setText(RJVirtualCVGuidance.CULDEVDLGNEXTBTN.getGuidance());
		m_Next.setToolTipText(RJVirtualCVGuidance.CULDEVDLGNEXTBTNTP.getGuidance());
		m_Next.setFont(RJComFont.buttonFont);
		m_Next.setForeground(black);
		m_Next.setBackground(color3);
		m_Next.setBounds(new Rectangle(545, 528, 90, 24));
		m_Next.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Next_Click(e);
					}
				});

		m_Cancel.setText(RJVirtualCVGuidance.CULDEVDLGCANCELBTN.getGuidance());
		m_Cancel.setToolTipText(RJVirtualCVGuidance.CULDEVDLGCANCELBTNTP.getGuidance());
		m_Cancel.setFont(RJComFont.buttonFont);
		m_Cancel.setForeground(black);
		m_Cancel.setBackground(color3);
		m_Cancel.setBounds(new Rectangle(645, 528, 90, 24));
		m_Cancel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Cancel_Click(e);
					}
				});

		// Clear item of the popup that mouseReleasedOnTableVolume shows over assigned volumes; it
		// runs clrCULDEV.
		JMenuItem l_JMenuItem = new JMenuItem(RJVirtualCVGuidance.CULDEVDLGCLRPOPUP.getGuidance());
		l_JMenuItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						clrCULDEV(ae);
					}
				});
		m_ClrPopupMenu.add(l_JMenuItem);
		basePanel.setSize(new Dimension(750, 600));
		basePanel.setLayout(null);
		basePanel.setBackground(RJVirtualCVGuidance.CULDEVDLGBASEPANEL.getColor());
		basePanel.add(titlePanel);
		basePanel.add(titleJLabel);
		basePanel.add(vvolPanel);
		basePanel.add(settingPanel);
		basePanel.add(culdevPanel);
		basePanel.add(m_LPRCheckBox);
		basePanel.add(m_Back);
		basePanel.add(m_Next);
		basePanel.add(m_Cancel);

		// Row-major numbering, so [i][j] = 16*i + j, the same order setCUTbl uses when it walks
		// ldev.
		m_LDEVNO = new int[16][16];
		int no = 0;
		for (int i = 0; i < 16; i++)
			for (int j = 0; j < 16; j++) {
				m_LDEVNO[i][j] = no;
				no++;
			}

		// Design composition

		this.getContentPane().add(basePanel, null);

		m_SetDoing = false;
	}


	/**
	 * Loads all references from the make data first, because setLDEVData, MakeComb and the table
	 * builders read them; MakeComb must run before setCUTbl, since the grid reads the CU combo
	 * selection. Tables are filled only when setChk is true.
	 */
	public int show(RJVirtualCVMakeData l_RJVirtualCVMakeData) {

		m_PGInf = l_RJVirtualCVMakeData.getSetData();
		m_LDEVID = l_RJVirtualCVMakeData.getCULDEV();
		m_SetCULDEV = l_RJVirtualCVMakeData.getSetCULDEV();
		m_SSID = l_RJVirtualCVMakeData.getSSID();
		m_SetSSID = l_RJVirtualCVMakeData.getSetSSID();
		m_iEmu = l_RJVirtualCVMakeData.getEmu();
		m_LPRCtl = l_RJVirtualCVMakeData.getLPRCtl();
		m_SLPRList = l_RJVirtualCVMakeData.getSetSLPRList();
		m_Attr = l_RJVirtualCVMakeData.getAttribute();
		m_Detail = l_RJVirtualCVMakeData.getDetail();

		setLDEVData(l_RJVirtualCVMakeData);

		MakeComb();
		if (m_PGInf.setChk) {

			m_PGNo_Label.setText(m_PGInf.sPGName);

			setTable();
			setCUTbl();

		}
		// Blocks here until Back, Next or Cancel disposes the dialog, then returns the code that
		// button stored.
		super.show();

		return m_chkDlg;
	}

	/**
	 * Gives each LDEV a back-reference to its own parity group so setTable can show the right
	 * group name per row; the group's LDEVs come first, then each copy group's in list order.
	 */
	private void setLDEVData(RJVirtualCVMakeData l_RJVirtualCVMakeData) {
		m_LDEVList = new ArrayList();

		for(int i = 0; i < m_PGInf.m_LDEVList.size(); i++) {
			RJVirtualCVLDEVInf l_LL = (RJVirtualCVLDEVInf)m_PGInf.m_LDEVList.get(i);
			l_LL.PGInf = m_PGInf;
			m_LDEVList.add(l_LL);
		}

		for(int i = 0; i < l_RJVirtualCVMakeData.getSetVVOLCOPY().size(); i++) {
			RJVirtualCVPGInf l_PGInf = (RJVirtualCVPGInf)l_RJVirtualCVMakeData.getSetVVOLCOPY().get(i);
			for(int j = 0; j < l_PGInf.m_LDEVList.size(); j++) {
				RJVirtualCVLDEVInf l_LDEVInf = (RJVirtualCVLDEVInf)l_PGInf.m_LDEVList.get(j);
				l_LDEVInf.PGInf = l_PGInf;
				m_LDEVList.add(l_LDEVInf);
			}
		}
	}

	/**
	 * Shows the clear popup only on the platform's popup trigger and only if at least one selected
	 * row already has an address.
	 */
	void mouseReleasedOnTableVolume(MouseEvent laMouseEvent) {
		System.out.println("mouseReleasedOnTableVolume Start");
		// This fresh menu is used only to ask whether the event is a popup trigger.
		JPopupMenu l_SelTBLCLRPopupMenu =  new JPopupMenu();

		if(l_SelTBLCLRPopupMenu.isPopupTrigger(laMouseEvent) == false)		return;

		m_VVolList = (RJComTable) laMouseEvent.getComponent();

		int[] selectedRow = m_VVolList.getSelectedRows();
		for(int i = 0; i < selectedRow.length; i++) {
			// "-" in column 4 marks a volume with no address yet.
			if(((String) ((RJComCellDat) m_VVolList.getValueAt(selectedRow[i], 4)).getUserObject()).equals("-")) {

			} else {
				System.out.println("BINGO!!!");
				m_ClrPopupMenu.show(laMouseEvent.getComponent(),
						laMouseEvent.getX(), laMouseEvent.getY());
				return;
			}
		}

		return;
	}

	/**
	 * Acts on a grid click: status 7 (free) assigns the selected volumes via setData; status 1
	 * (already set), 14 (reserved or other group) and any other status show message 55302. A click
	 * with no selected cell does nothing.
	 */
	void mouseReleasedOnTable(MouseEvent lMouseEvent) {

		int selectedRow = m_CULDEVList.getSelectedRow();
		int selectedCol = m_CULDEVList.getSelectedColumn();
		if(selectedRow < 0 || selectedCol < 0) {

		}
		 else {

			 RJComEETableModel model = (RJComEETableModel) m_CULDEVList.getModel();
			 	RJComCellDat dat = (RJComCellDat) model.getValueAt(selectedRow, selectedCol);
			 	int sta = dat.getStatus();


			 	switch(sta) {
			 		case 1:
			 			//No Select
			 			ERRMsg(55302);
			 			break;
			 		case 7:
			 			setData(selectedRow, selectedCol);
			 			break;
			 		case 14:
			 			ERRMsg(55302);
			 			break;
			 		default:
			 			ERRMsg(55302);
			 			break;
			 	}
		}

	}
	/**
	 * Starts at the combo LDKC/CU and the clicked cell's LDEV, then walks the selected volume rows
	 * in order. Each unassigned volume takes the current address and, unless it is the last row,
	 * the next free one is looked up. Rows that already have an address are skipped without
	 * advancing. If no free LDEV is left, 55303 is shown and the assignments made so far stay.
	 */
	private void setData(int row, int col) {
		String ldkcStr = (String)m_LDKCComBox.getSelectedItem();
		String cuStr = (String)m_CUComBox.getSelectedItem();

		int ldkc = Integer.parseInt(ldkcStr, 16);
		int cu = Integer.parseInt(cuStr, 16);
		int ldev = m_LDEVNO[row][col];

		int[] selectedRow = m_VVolList.getSelectedRows();

		for(int i = 0; i < selectedRow.length; i++) {
			int sel_row = selectedRow[i];

			// Column 0 holds the 1-based index into m_LDEVList, so the right volume is found even
			// after the table has been sorted.
			int rightRow = Integer.parseInt((String)((RJComCellDat)((RJComEETableModel)m_VVolList.getModel()).getValueAt(sel_row, 0)).getUserObject()) - 1;
			RJVirtualCVLDEVInf l_LDEVInf = (RJVirtualCVLDEVInf)m_LDEVList.get(rightRow);

			if(l_LDEVInf.sLDKCCULDEVName.equals("-")) {
				//Need SetData
				l_LDEVInf.iLDKC = ldkc;
				l_LDEVInf.iCU = cu;
				l_LDEVInf.iLDEV = ldev;

				if(m_Attr == 1) {

					// Builds the shown name from two-digit fields, e.g. LDKC 0, CU 0x12, LDEV 0x34
					// gives "00:12:34 V ".
					l_LDEVInf.sLDKCCULDEVName = RJComUty.itoh(l_LDEVInf.iLDKC, 2) + ":" + RJComUty.itoh(l_LDEVInf.iCU, 2) + ":" + RJComUty.itoh(l_LDEVInf.iLDEV,2) + " V ";
				} else {
					l_LDEVInf.sLDKCCULDEVName = RJComUty.itoh(l_LDEVInf.iLDKC, 2) + ":" + RJComUty.itoh(l_LDEVInf.iCU, 2) + ":" + RJComUty.itoh(l_LDEVInf.iLDEV,2) + " X ";
				}
				// Color is OR'ed into the cell flags by setTable; clrCULDEV puts it back to 1.
				l_LDEVInf.Color = 0;
				//Add ArrayList
				String[] l_SetLDKC_CU_LDEV = new String[3];
				l_SetLDKC_CU_LDEV[0] = Integer.toString(l_LDEVInf.iLDKC);
				l_SetLDKC_CU_LDEV[1] = Integer.toString(l_LDEVInf.iCU);
				l_SetLDKC_CU_LDEV[2] = Integer.toString(l_LDEVInf.iLDEV);

				// Stored as decimal strings; setLDEVNo, chkSSID and delCULDEV parse them back with
				// Integer.parseInt.
				m_SetCULDEV.add(l_SetLDKC_CU_LDEV);

				// The lookup is skipped after the last volume, so a CU with no space left does not
				// raise 55303 when nothing more needs placing.
				if((selectedRow.length) != i + 1) {
					//Get The next free LDEV
					int[] nextLDKC_CU_LDEV = getFreeCULDEVNumber(ldkc, cu, ldev);
					if((nextLDKC_CU_LDEV[0]) == -1) {
						ERRMsg(55303);
						setTable();
						setCUTbl();
						return;
					} else {
						ldkc = nextLDKC_CU_LDEV[0];
						cu = nextLDKC_CU_LDEV[1];
						ldev = nextLDKC_CU_LDEV[2];
					}
				}
			}
		}

		setTable();
		setCUTbl();

	}

	/**
	 * Returns {ldkc, cu, ldev} of the first LDEV at or after ldev + interval that lies in an
	 * allowed LDKC and CU, has a matching or no emulation group, is not reserved and is not in
	 * setLDEVNO; otherwise returns {-1, -1, -1}. Overflow carries into the CU: cu 5, ldev 250 and
	 * interval 10 (combo 9) give 260, so the search starts at CU 6, LDEV 4.
	 */
	private int[] getFreeCULDEVNumber(int ldkc, int cu, int ldev) {
		int[] rtn = new int[3];

		rtn[0] = -1;
		rtn[1] = -1;
		rtn[2] = -1;
		int interval = Integer.parseInt((String)m_IntervalComBox.getSelectedItem()) + 1;

		int iStartLDKC = ldkc;
		int iStartCU = cu + (ldev + interval) / 256;
		int iStartLDEV = (ldev + interval) % 256;
		if(iStartCU > 255) {
			iStartLDKC = iStartCU / 255;
			iStartCU = iStartCU % 255;
		}


		String sEmuName = m_PGInf.sEMUName;
		// Loop bounds match setLDEVNO: LDKC below 2, CU below 255, LDEV below 256.
		for(int l_iLDKC = iStartLDKC; l_iLDKC < 2; l_iLDKC++) {
			if(chkLDKCCombItem(l_iLDKC)) {
				for(int l_iCU = iStartCU; l_iCU < 255; l_iCU++) {
					if(chkCUCombItem(l_iLDKC, l_iCU)) {
						for(int l_iLDEV = iStartLDEV; l_iLDEV < 256; l_iLDEV++) {
							RJVirtualCVLDEVID l_LDEVID = m_LDEVID.getLDEVID(l_iLDKC, l_iCU, l_iLDEV);

							// Group 0 or 0xFF means no emulation group; otherwise it must equal
							// the group of the parity group's emulation, the same test setCUTbl
							// uses.
							if(l_LDEVID.getByEmuGroup() == 0 || l_LDEVID.getByEmuGroup() == (byte) 0xFF || RJVirtualCVComUty.getEmuTypeGroup(sEmuName) == l_LDEVID.getByEmuGroup()) { //Check LDEVGroup  pairing
								//l_LDEVID , setLDEVNO check
								if(l_LDEVID.getLDEVID()[l_iLDEV % 32] == false && setLDEVNO[l_iLDKC][l_iCU][l_iLDEV] == false) {

									rtn[0] = l_iLDKC;
									rtn[1] = l_iCU;
									rtn[2] = l_iLDEV;
									return rtn;
								}
							}
						}
					}
					// Only the first CU scanned starts mid-range; every later CU is scanned from
					// LDEV 0, and the line below does the same for CUs in the next LDKC.
					iStartLDEV = 0;
				}
			}
			iStartCU = 0;
		}
		return rtn;
	}

	/**
	 * Refuses any LDKC above 0 when the emulation flag is 3; otherwise true only if the LDKC
	 * equals one of the combo items parsed as hex.
	 */
	private boolean chkLDKCCombItem(int ldkc) {
		if(ldkc > 0) {
			if(RJVirtualCVComUty.getEmuFlg(m_PGInf.sEMUName) == 3) {
				return false;
			}
		}
		boolean rtn = false;
		int max = m_LDKCComBox.getItemCount();

		for(int i = 0; i < max; i++) {
			if (Integer.parseInt((String)m_LDKCComBox.getItemAt(i), 16) == ldkc) {
				rtn = true;
				break;
			}
		}
		return rtn;
	}

	/**
	 * Same rule MakeComb uses to fill the CU combo: with LPR checked any CU below getIMaxCU(ldkc),
	 * otherwise only CUs listed for the group's CLPR.
	 */
	private boolean chkCUCombItem(int ldkc, int cu) {
		boolean rtn = false;

		if(m_LPRCheckBox.isSelected()) {
			if(m_Detail.getIMaxCU(ldkc) > cu) {
				rtn = true;
			}
		} else {
    		if(chkHDEVNo_LPR(ldkc, cu)) {
    			rtn = true;
    		}
		}

		return rtn;
	}

	/**
	 * True when some SLPR that contains the group's CLPR number lists the given LDKC/CU address;
	 * it returns on the first match.
	 */
	public boolean chkHDEVNo_LPR(int iLDKCAddr, int iCUAddr) {

		boolean rtn = false;

		for(int i = 0; i < m_SLPRList.size(); i++) {
			RJVirtualCVSLPR l_SLPR = (RJVirtualCVSLPR) m_SLPRList.get(i);

			for(int j = 0; j < l_SLPR.CLPRList.size(); j++) {
				RJVirtualCVCLPR l_CLPR = (RJVirtualCVCLPR) l_SLPR.CLPRList.get(j);
				if(l_CLPR.iCLPRNo == m_PGInf.iCLPR) {
					for(int k = 0; k < l_SLPR.CUAddrList.size(); k++) {
						RJVirtualCVCUAddress l_CUAddress = (RJVirtualCVCUAddress) l_SLPR.CUAddrList.get(k);
						if((l_CUAddress.iLDKCAddr == iLDKCAddr) && (l_CUAddress.iCUAddr == iCUAddr)) {
							rtn = true;
							return rtn;
						}
					}
				}
			}
		}
		return rtn;
	}

	/**
	 * Fetches the message by fixed group 3210 and the given ID, attaches its icon and shows it
	 * modally with a single OK button.
	 */
	private void ERRMsg(int l_MessageID) {
	    RJDataChange CTBL = m_dataCtl.getChangeTbl();
	    Object[] option = {"OK"};
	    RJDataMsg message = CTBL.getMessage(3210, l_MessageID);

		message.setIconClass(RJCom.createImgIcon(m_dataCtl, message.getIconName()));
		RJComDialog.show(this,message, 0,option,option[0]);
	}


	/**
	 * Rebuilds the volume table from m_LDEVList with a new model each time, so earlier sorting and
	 * row selection do not carry over. Column 0 numbers rows from 1 for setData and clrCULDEV, and
	 * the capacity column carries a separate numeric sort value.
	 */
	private void setTable() {
		Object[] columnNames = {
				RJVirtualCVGuidance.MAKECUVOLTBLHEAD[0].getGuidance(),
				RJVirtualCVGuidance.MAKECUVOLTBLHEAD[1].getGuidance(),
				RJVirtualCVGuidance.MAKECUVOLTBLHEAD[2].getGuidance(),
				RJVirtualCVGuidance.MAKECUVOLTBLHEAD[3].getGuidance(),
				RJVirtualCVGuidance.MAKECUVOLTBLHEAD[4].getGuidance()
		};

		RJComCellDat l_CellDat[][] = new RJComCellDat[m_LDEVList.size()][columnNames.length];

		for(int i = 0; i < m_LDEVList.size(); i++) {
			RJVirtualCVLDEVInf l_LDEVInf = (RJVirtualCVLDEVInf)m_LDEVList.get(i);

			l_CellDat[i][0] = new RJComCellDat(Integer.toString(i + 1), 0, 0x10 | l_LDEVInf.Color);
			l_CellDat[i][0].setSortAttr(1);
			l_CellDat[i][1] = new RJComCellDat(l_LDEVInf.PGInf.sPGName, 0, 0x10 | l_LDEVInf.Color);
			l_CellDat[i][1].setSortAttr(1);
			l_CellDat[i][2] = new RJComCellDat(l_LDEVInf.sEMU, 0, 0x10 | l_LDEVInf.Color);
			l_CellDat[i][2].setSortAttr(0);
			l_CellDat[i][3] = new RJComCellDat(l_LDEVInf.sCapacity + " ", 0, 0x20 | l_LDEVInf.Color);
			l_CellDat[i][3].setSortValue(l_LDEVInf.getLSortCapacity(i));
			l_CellDat[i][3].setSortAttr(2);
			l_CellDat[i][4] = new RJComCellDat(l_LDEVInf.sLDKCCULDEVName, 0, 0x10 | l_LDEVInf.Color);
			l_CellDat[i][4].setSortAttr(0);
		}
		setVolTableInfo(l_CellDat, columnNames);

	}

	/***********************************************
	*  Back Button
	***********************************************/
	private void Back_Click(ActionEvent e) {
		// Code 2 tells the caller to go back a step.
		m_chkDlg = 2;
		this.dispose();
	}

	/***********************************************
	*  Next Button
	***********************************************/
	private void Next_Click(ActionEvent e) {

		// Every volume must have an address; otherwise 55301 is shown and the dialog stays open.
		if(chkLDEV()) {
			ERRMsg(55301);
			return;
		}

		// 4 when chkSSID leaves any SSID entries, 5 when the list is empty.
		if(chkSSID() > 0) {
			m_chkDlg = 4;
		} else {
			m_chkDlg = 5;
		}

		this.dispose();
	}

	/**
	 * True if any row of the volume table still shows "-" in its address column; an empty table
	 * gives false.
	 */
	private boolean chkLDEV() {
		boolean rtn = false;

		for(int i = 0; i < m_VVolList.getRowCount(); i++) {
			String tmp = (String)((RJComCellDat)((RJComEETableModel)m_VVolList.getModel()).getValueAt(i, 4)).getUserObject();
			if(tmp.equals("-")) {
				rtn = true;
			}
		}

		return rtn;
	}

	/**
	 * Resets every entry's count to 0, then for each assigned address either counts it against an
	 * entry that already covers it (chkSSIDInfo) or adds a new entry for the SSID range in m_SSID
	 * that contains it and has iSSID 0. Returns the size of the list, entries kept from before
	 * included.
	 */
	private int chkSSID() {
		//SSID Check
		for(int i = 0; i < m_SetSSID.size(); i++) {
			RJVirtualCVSetSSIDInf l_SSIDInf = (RJVirtualCVSetSSIDInf) m_SetSSID.get(i);
			l_SSIDInf.iSetCount = 0;
		}

		for(int i = 0; i < m_SetCULDEV.size(); i++) {
			String[] l_SSet_LDKC_CU_LDEV = (String[])m_SetCULDEV.get(i);
			int l_iLDKCNum = Integer.parseInt(l_SSet_LDKC_CU_LDEV[0]);
			int l_iCUNum = Integer.parseInt(l_SSet_LDKC_CU_LDEV[1]);
			int l_iLDEVNum = Integer.parseInt(l_SSet_LDKC_CU_LDEV[2]);

			for(int j = 0; j < m_SSID.size(); j++) {
				RJVirtualCVSSIDLDKC l_SSIDLDKC = (RJVirtualCVSSIDLDKC) m_SSID.get(j);

				if(l_iLDKCNum == l_SSIDLDKC.iLDKCNum) {//Check LDKCNumBer
					if(chkSSIDInfo(l_iLDKCNum, l_iCUNum, l_iLDEVNum))	continue;//already checked?
					for(int k = 0; k < l_SSIDLDKC.m_ArrayCUInf.size(); k++) {
						RJVirtualCVSSIDCU l_SSIDCU = (RJVirtualCVSSIDCU) l_SSIDLDKC.m_ArrayCUInf.get(k);

						if(l_iCUNum == l_SSIDCU.iCUNum) {//Check CUNumnber
							if(chkSSIDInfo(l_iLDKCNum, l_iCUNum, l_iLDEVNum))	continue;//already checked?

							for(int m = 0; m < l_SSIDCU.m_ArraySSIDInf.size(); m++) {
								RJVirtualCVSSIDInfo l_SSIDInfo = (RJVirtualCVSSIDInfo) l_SSIDCU.m_ArraySSIDInf.get(m);

								int l_iStart = l_SSIDInfo.iStartLDEV;
								int l_iEnd = l_SSIDInfo.iEndLDEV;

								// Both bounds are inclusive: a range 0x00-0x3F covers LDEV 0x3F.
								if(l_iStart <= l_iLDEVNum && l_iLDEVNum <= l_iEnd) {//Check SSID
									// Only ranges whose iSSID is 0 produce an entry; an address in
									// a range with a nonzero SSID adds nothing.
									if(l_SSIDInfo.iSSID == 0) {
										RJVirtualCVSetSSIDInf l_SetSSID = new RJVirtualCVSetSSIDInf();
										l_SetSSID.iLDKC = l_iLDKCNum;
										l_SetSSID.iCU = l_iCUNum;
										l_SetSSID.sLDEVBoundary = RJComUty.itoh(l_iStart, 2) + " - " + RJComUty.itoh(l_iEnd, 2);
										l_SetSSID.iSSID = 0;
										l_SetSSID.iStart = l_iStart;
										l_SetSSID.iEnd = l_iEnd;
										l_SetSSID.setCount();
										m_SetSSID.add(l_SetSSID);
										// A new entry is made from the first matching range only.
										break;
									}
								}
							}
						}
					}
				}
			}
		}


		return m_SetSSID.size();
	}

	/**
	 * True if any entry with the same LDKC and CU covers the LDEV, in which case each covering
	 * entry gets setCount.
	 */
	private boolean chkSSIDInfo(int iLDKC, int iCU, int iLDEV) {
		boolean rtn = false;

		for(int i = 0; i < m_SetSSID.size(); i++) {
			RJVirtualCVSetSSIDInf l_SetSSIDInf = (RJVirtualCVSetSSIDInf) m_SetSSID.get(i);
			int l_iStart = l_SetSSIDInf.iStart;
			int l_iEnd = l_SetSSIDInf.iEnd;

			if(iLDKC == l_SetSSIDInf.iLDKC && iCU == l_SetSSIDInf.iCU) {
				if(l_iStart <= iLDEV && iLDEV <= l_iEnd) {
					l_SetSSIDInf.setCount();
					rtn = true;
				}
			}
		}

		return rtn;
	}

	/************************************************
	* Cancel button
	************************************************/
	private void Cancel_Click(ActionEvent e) {
		// Code 6 tells the caller the user cancelled.
		m_chkDlg = 6;
		this.dispose();
	}

	/**
	 * setModel rebuilds the table's columns from the new model, so the renderer and the widths
	 * must be set again after every call.
	 */
	private void setVolTableInfo(RJComCellDat[][] data, Object[] columnNames) {
		RJComEETableModel tmpModel = new RJComEETableModel();
		tmpModel.setColumnCount(columnNames.length);
		tmpModel.setRowCount(data.length);
		tmpModel.setDataVector(data, columnNames);
		m_VVolList.setModel(tmpModel);

		TableColumnModel colModel = (DefaultTableColumnModel) m_VVolList.getColumnModel();
		TableColumn col = null;
		for(int i = 0; i < columnNames.length; i++) {
			col = colModel.getColumn(i);
			col.setCellRenderer(m_TblRend);
			col.setPreferredWidth(OTHER_COLUMN_SIZE[i]);
		}
	}


	////////////////////////////////////////////////////////////////////////////////////

	/**-----------------------------------------------------------------------------
	 *  Fills the CU/LDEV selection table for the selected LDKC and CU.
	 *-------------------------------------------------------------------------------*/
	private void setCUTbl() {//setCULDEVList

		// An item is null when its combo is empty, e.g. no CU for the CLPR; the grid then becomes
		// all-unavailable through clrCUTbl.
		String ldkcStr = (String)m_LDKCComBox.getSelectedItem();
		String cuStr = (String)m_CUComBox.getSelectedItem();
		if(ldkcStr == null || cuStr == null) {
			clrCUTbl();
			return;
		}

		// Rebuilt on every refresh so the grid reflects assignments made or cleared since the last
		// one.
		setLDEVNo();

		Object[] columnNames = {
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[0].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[1].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[2].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[3].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[4].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[5].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[6].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[7].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[8].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[9].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[10].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[11].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[12].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[13].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[14].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[15].getGuidance()
		};

		// Every cell starts as free (status 7) and is overwritten in the loop below.
		RJVirtualCVCellDat l_CellDat[][] = new RJVirtualCVCellDat[16][columnNames.length];
		for(int i = 0; i < 16; i++) {
			for(int j = 0; j < columnNames.length; j++) {
				l_CellDat[i][j] = new RJVirtualCVCellDat("", 7, 1);
				l_CellDat[i][j].setStatus(7);
			}
		}

		int ldkc = Integer.parseInt(ldkcStr, 16);
		int cu = Integer.parseInt(cuStr, 16);
		int ldev = 0;
		// ldev runs row-major, so cell (i, j) is LDEV 16*i + j, matching m_LDEVNO used by setData.
		for(int i = 0; i < 16; i++) {
			for(int j = 0; j < columnNames.length; j++) {
				RJVirtualCVLDEVID l_LDEVID = m_LDEVID.getLDEVID(ldkc, cu, ldev);

				// Status per cell: reserved gives 14, already set gives 1, otherwise 7. The
				// reserved flags are indexed by ldev % 32, so LDEV 69 reads index 5.
				if(l_LDEVID.getByEmuGroup() == 0 || l_LDEVID.getByEmuGroup() == (byte) 0xFF) {//no emulation group
					if(l_LDEVID.getLDEVID()[ldev % 32]) { //LDevReserved
						l_CellDat[i][j] = new RJVirtualCVCellDat("", 14, 1);
						l_CellDat[i][j].setStatus(14);
					} else {
						if(setLDEVNO[ldkc][cu][ldev] == true) {//Setted
							l_CellDat[i][j] = new RJVirtualCVCellDat("", 1, 1);
							l_CellDat[i][j].setStatus(1);
						} else {
							l_CellDat[i][j] = new RJVirtualCVCellDat("", 7, 1);
							l_CellDat[i][j].setStatus(7);
						}
					}
				} else {//AddtionLDEV
					// An LDEV tied to a different emulation group is shown as status 14 and cannot
					// be picked.
					if(RJVirtualCVComUty.getEmuTypeGroup(m_PGInf.sEMUName) == l_LDEVID.getByEmuGroup()) {//emulation group matches
						if(l_LDEVID.getLDEVID()[ldev % 32]) { //LDEVReserved
							l_CellDat[i][j] = new RJVirtualCVCellDat("", 14, 1);
							l_CellDat[i][j].setStatus(14);
						} else {
							if(setLDEVNO[ldkc][cu][ldev] == true) {//Setted
								l_CellDat[i][j] = new RJVirtualCVCellDat("", 1, 1);
								l_CellDat[i][j].setStatus(1);
							} else {
								l_CellDat[i][j] = new RJVirtualCVCellDat("", 7, 1);
								l_CellDat[i][j].setStatus(7);
							}
						}
					} else {//emulation group differs
						l_CellDat[i][j] = new RJVirtualCVCellDat("", 14, 1);
						l_CellDat[i][j].setStatus(14);
					}
				}
				ldev++;
			}
		}

		setCUTableInfo(l_CellDat, columnNames);
	}

	/**
	 * Same model replacement as setVolTableInfo, but only the renderer is re-applied and no
	 * widths.
	 */
	private void setCUTableInfo(RJComCellDat[][] data, Object[] columnNames) {
		RJComEETableModel tmpModel = new RJComEETableModel();
		tmpModel.setColumnCount(columnNames.length);
		tmpModel.setRowCount(data.length);
		tmpModel.setDataVector(data, columnNames);
		m_CULDEVList.setModel(tmpModel);

		TableColumnModel colModel = (DefaultTableColumnModel) m_CULDEVList.getColumnModel();
		TableColumn col = null;

		m_CUTblRend.setOpaque(true);
		for(int i = 0; i < columnNames.length; i++) {
			col = colModel.getColumn(i);
			col.setCellRenderer(m_CUTblRend);
		}
	}

	/**
	 * Turns the click x into a model column index and sorts that column on a single click; a click
	 * past the last column gives -1 and does nothing.
	 */
	void tblHeaderClicked(MouseEvent laMouseEvent) {
		//sort on click
		int                   columnIdx;
		TableColumnModel      columnModel;
		JTableHeader          l_JTableHeader;
		int                   x = laMouseEvent.getX();
		JTable                table;
		l_JTableHeader = (JTableHeader) laMouseEvent.getSource();
		table = l_JTableHeader.getTable();
		columnModel = table.getColumnModel();
		columnIdx = columnModel.getColumnIndexAtX(x);
		columnIdx = table.convertColumnIndexToModel(columnIdx);

		if(laMouseEvent.getClickCount() == 1 && columnIdx != -1) {
			RJComTableSorterEx tableSorter;
			tableSorter = new RJComTableSorterEx(table, true);
			tableSorter.Sort(columnIdx);
		}
	}

	/**
	 * Matches the header's preferred width to the table's width; a width of 0, before layout, is
	 * skipped.
	 */
	final void tblHeadValueChanged() {
		JTableHeader l_JTableHeader;
		l_JTableHeader = m_VVolList.getTableHeader();

		Dimension size = m_VVolList.getSize();
		Dimension hSize = l_JTableHeader.getPreferredSize();

		if(size.width > 0) {
			hSize.width = size.width;
			l_JTableHeader.setPreferredSize(hSize);
		}

		return;
	}

	final void tblHeadValueChanged2() {
		JTableHeader l_JTableHeader;
		l_JTableHeader = m_CULDEVList.getTableHeader();
		Dimension size = m_CULDEVList.getSize();
		Dimension hSize = l_JTableHeader.getPreferredSize();

		if(size.width > 0) {
			hSize.width = size.width;
			l_JTableHeader.setPreferredSize(hSize);
		}

		return;
	}

	/**
	 * Does nothing; clicks on the CU/LDEV grid header leave the grid order unchanged.
	 */
	void tblHeaderClicked2(MouseEvent laMouseEvent) {

	}

	/**
	 * Redraws the grid for the new CU unless a combo rebuild is in progress.
	 */
	private void chgCU() {
		if(m_SetDoing)	return;
		setCUTbl();
	}

	private void chgLDKC() {
		if(m_SetDoing)	return;
		setCUTbl();
	}

	/**
	 * The LPR box changes which CUs are allowed, so the CU combo is rebuilt before the grid.
	 */
	void LPRChkBox_actionPerformed(ActionEvent evt) {
		if(m_SetDoing)	return;
		MakeComb();
		setCUTbl();
	}

	/**
	 * Collects the CU addresses of every SLPR containing the group's CLPR, then refills the CU
	 * combo: all CUs below getIMaxCU with LPR checked, otherwise only the collected LDKC 0
	 * addresses. The combo is disabled when it ends up empty. The guard is set because
	 * removeAllItems and addItem fire the combo's action listener.
	 */
	private void MakeComb() {


		boolean lprChk = m_LPRCheckBox.isSelected();

		m_SetDoing = true;

		ArrayList l_CUAddressList = new ArrayList();

		for(int i = 0; i < m_SLPRList.size(); i++) {
			RJVirtualCVSLPR l_SLPR = (RJVirtualCVSLPR) m_SLPRList.get(i);

			for(int j = 0; j < l_SLPR.CLPRList.size(); j++) {
				if(((RJVirtualCVCLPR) l_SLPR.CLPRList.get(j)).iCLPRNo == m_PGInf.iCLPR) {
					for(int k = 0; k < l_SLPR.CUAddrList.size(); k++) {
						l_CUAddressList.add(l_SLPR.CUAddrList.get(k));
					}
					// Once the CLPR is found in an SLPR, that SLPR's addresses are added once and
					// its other CLPRs are not checked.
					break;
				}
			}
		}

		m_CUComBox.removeAllItems();
		if(lprChk) {
			// The LDKC combo holds two-digit hex text, parsed back with radix 16.
			int ldkc = Integer.parseInt((String)m_LDKCComBox.getSelectedItem(), 16);
			int l_iMaxCU = m_Detail.getIMaxCU(ldkc);
			for(int i = 0; i < l_iMaxCU; i++) {
				m_CUComBox.addItem(RJComUty.itoh(i, 2));
			}
		} else {
			for(int i = 0; i < l_CUAddressList.size(); i++) {
				RJVirtualCVCUAddress l_CULDKCAddress = (RJVirtualCVCUAddress) l_CUAddressList.get(i);

				if(l_CULDKCAddress.iLDKCAddr == 0) {
					int myCU = l_CULDKCAddress.iCUAddr;
					m_CUComBox.addItem(RJComUty.itoh(myCU,2) );
				}
			}
		}

		if(m_CUComBox.getItemCount() == 0) {//setNG
			m_CUComBox.setEnabled(false);
		} else {
			m_CUComBox.setEnabled(true);
		}

		m_SetDoing = false;
	}

	/**
	 * Shows all 256 cells as status 14, so no cell can start an assignment while no LDKC or CU is
	 * chosen.
	 */
	private void clrCUTbl() {
		Object[] columnNames = {
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[0].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[1].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[2].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[3].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[4].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[5].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[6].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[7].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[8].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[9].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[10].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[11].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[12].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[13].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[14].getGuidance(),
				RJVirtualCVGuidance.MAKECULDEVTBLHEAD[15].getGuidance()
		};
		RJVirtualCVCellDat l_CellDat[][] = new RJVirtualCVCellDat[16][columnNames.length];

		for(int i = 0; i < 16; i++) {
			for(int j = 0; j < columnNames.length; j++) {
				l_CellDat[i][j] = new RJVirtualCVCellDat("", 14, 1);
				l_CellDat[i][j].setStatus(14);
			}
		}

		setCUTableInfo(l_CellDat, columnNames);
	}

	/**
	 * For each selected volume, drops its SSID count and its set entry, then marks it unassigned
	 * and redraws both tables; an empty action command does nothing.
	 */
	private void clrCULDEV(ActionEvent laActionEvent) {
		if(laActionEvent.getActionCommand().equals("")) {
			return;
		}

		int[] selectedRow = m_VVolList.getSelectedRows();
		for(int i = 0; i < selectedRow.length; i++) {
			int row = selectedRow[i];
			int rightRow = Integer.parseInt((String)((RJComCellDat)((RJComEETableModel)m_VVolList.getModel()).getValueAt(row, 0)).getUserObject()) - 1;
			RJVirtualCVLDEVInf l_LDEVInf = (RJVirtualCVLDEVInf)m_LDEVList.get(rightRow);

			// delSSID and delCULDEV read the volume's current address, so they must run before the
			// fields are reset to -1 below.
			delSSID(l_LDEVInf);
			delCULDEV(l_LDEVInf);

			l_LDEVInf.iLDKC = -1;
			l_LDEVInf.iCU = -1;
			l_LDEVInf.iLDEV = -1;
			l_LDEVInf.Color = 1;
			l_LDEVInf.sLDKCCULDEVName = "-";
		}

		setTable();

		setCUTbl();
	}

	/**
	 * Every entry covering the volume's address loses one from its count, or is removed when its
	 * count is 1 or less.
	 */
	private void delSSID(RJVirtualCVLDEVInf lLDEVInf) {

		int iLDKC = lLDEVInf.iLDKC;
		int iCU = lLDEVInf.iCU;
		int iLDEV = lLDEVInf.iLDEV;

		for(int i = 0; i < m_SetSSID.size(); i++) {
			RJVirtualCVSetSSIDInf l_SetSSIDInf = (RJVirtualCVSetSSIDInf) m_SetSSID.get(i);
			int iStart = l_SetSSIDInf.iStart;
			int iEnd = l_SetSSIDInf.iEnd;

			if(iLDKC == l_SetSSIDInf.iLDKC && iCU == l_SetSSIDInf.iCU) {
				if(iStart <= iLDEV && iLDEV <= iEnd) {
					if(l_SetSSIDInf.iSetCount > 1) {
						l_SetSSIDInf.DelCount();
					} else {
						m_SetSSID.remove(i);
					}
				}
			}
		}
	}

	/**
	 * An LDKC of -1 means the volume has no address, so nothing is removed; otherwise the first
	 * matching triple in m_SetCULDEV is removed.
	 */
	private void delCULDEV(RJVirtualCVLDEVInf lLDEVInf) {
		int iLDKC = lLDEVInf.iLDKC;
		int iCU = lLDEVInf.iCU;
		int iLDEV = lLDEVInf.iLDEV;

		if(iLDKC == -1)	return;

		for(int i = 0; i < m_SetCULDEV.size(); i++) {
			String[] sSet_LDKC_CU_LDEV = (String[])m_SetCULDEV.get(i);
			int LDKCNum = Integer.parseInt(sSet_LDKC_CU_LDEV[0]);
			int CUNum = Integer.parseInt(sSet_LDKC_CU_LDEV[1]);
			int LDEVNum = Integer.parseInt(sSet_LDKC_CU_LDEV[2]);

			if(iLDKC == LDKCNum && iCU == CUNum && iLDEV == LDEVNum) {
				m_SetCULDEV.remove(i);
				break;
			}
		}

	}
	/**
	 * Each entry of m_SetCULDEV must lie in LDKC 0-1, CU 0-254 and LDEV 0-255, or indexing this
	 * array throws ArrayIndexOutOfBoundsException.
	 */
	private void setLDEVNo() {
		setLDEVNO = new boolean[2][255][256];

		for(int i = 0; i < 2; i++) {
			for(int j = 0; j < 255; j++) {
				for(int k = 0; k < 256; k++) {
					setLDEVNO[i][j][k] = false;
				}
			}
		}

		ArrayList lSet_LDKC_CU_LDEV = m_SetCULDEV;

		for(int i = 0; i < lSet_LDKC_CU_LDEV.size(); i++) {

			String[] sSet_LDKC_CU_LDEV = (String[])m_SetCULDEV.get(i);
			int LDKCNum = Integer.parseInt(sSet_LDKC_CU_LDEV[0]);
			int CUNum = Integer.parseInt(sSet_LDKC_CU_LDEV[1]);
			int LDEVNum = Integer.parseInt(sSet_LDKC_CU_LDEV[2]);

			setLDEVNO[LDKCNum][CUNum][LDEVNum] = true;
		}
	}

	/*
	 * Centers the dialog on its owner, or on the screen without one.
	 */
	protected Point calcDialogLocation() {
		Point location = null;
		Window ownWin = getOwner();
		if ( ownWin != null )
		{
			// getLocationOnScreen needs the owner to be showing, or it throws
			// IllegalComponentStateException.
			Point oWloc = ownWin.getLocationOnScreen();
			Dimension oWsize = ownWin.getSize();
			Dimension dlgSize = this.getSize();
			oWloc.x += (oWsize.width - dlgSize.width)/2;
			oWloc.y += (oWsize.height - dlgSize.height)/2;
			location = new Point( oWloc );
		}
		else
		{
			Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension dlgSize = this.getSize();
			if ( dlgSize.height > scrSize.height){dlgSize.height = scrSize.height;}
			if ( dlgSize.width > scrSize.width){dlgSize.width = scrSize.width;}
			location = new Point( (scrSize.width - dlgSize.width)/2,
					(scrSize.height - dlgSize.height)/2 );
		}
		return location;
	}
}
