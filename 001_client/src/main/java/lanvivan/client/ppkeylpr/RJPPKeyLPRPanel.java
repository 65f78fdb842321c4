/*
 * Builds a tab panel with two linked tables and a settings strip. The upper table lists the
 * guidance object's display entries. The lower table lists the SLPR rows of the selected upper
 * entry, beside labels for total and remaining capacity. Selecting an upper row fills the lower
 * half through PPTblInfo, and selecting a lower row enables Set through SLPRTblInfo; both then
 * call setDefPanel to choose one of three overlapping setting panels. SetFunc changes guid's
 * in-memory rows, queues the change with SetApplyObjct and redraws; Apply builds the apply data
 * and calls super.apply, and applyEnd reloads through showPanel on success. showPanel loads the
 * data and sets the button states, so it must run before the tables hold anything.
 */
package lanvivan.client.ppkeylpr;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.restoreview.DefaultScrollPaneViewRestorer;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataStartParam;
import lanvivan.client.snmpinformation.RJInstallFuncPanel;

public class RJPPKeyLPRPanel extends RJcTabPanel implements RJPPKeyLPRMacro {

	/**
	 * Source of every caption, colour, table row and queued change used here; created once in the
	 * constructor before jbInit reads it.
	 */
	RJPPKeyLPRGuidance guid;

//ボタン用
	JButton m_SetBtn = new JButton();
	/**
	 * Apply and Cancel are enabled only in edit mode with permission (see chgBtnSts); Set is
	 * enabled separately, only once a lower-table row is selected.
	 */
	JButton m_ApplyBtn = new JButton();
	JButton m_CancelBtn = new JButton();
	/**
	 * Upper table; its model is always m_TblModel, which dspData refills in place.
	 */
	JTable m_Table = new JTable();
	JScrollPane scrollPane = new JScrollPane();
	/**
	 * Lower table; unlike m_Table, setTableInfo gives it a brand-new model on every refill.
	 */
	JTable m_SLPRTable = new JTable();
	JScrollPane scrollPane2 = new JScrollPane();
	/**
	 * Capacity entry shown in SettingSetPanel_A; SetFunc parses it with Integer.parseInt and
	 * multiplies it by 100.
	 */
	RJComTextField m_SetText = new RJComTextField( (short) 2 );
	/**
	 * m_Enable and m_Disable form one ButtonGroup in SettingSetPanel_B; SetFunc reads the choice
	 * from m_Enable alone.
	 */
	JRadioButton m_Enable = new JRadioButton();
	JRadioButton m_Disable = new JRadioButton();
	JLabel TotalCapSetLabel = new JLabel();
	JLabel RemainCapSetLabel = new JLabel();
	/**
	 * The three setting panels share one rectangle, and exactly one is visible at a time: jbInit
	 * and clearLbl show C, and setDefPanel picks A, B or C.
	 */
	JPanel SettingSetPanel_A = new JPanel();
	JPanel SettingSetPanel_B = new JPanel();
	/**
	 * SettingSetPanel_C has no children, so showing it blanks the strip.
	 */
	JPanel SettingSetPanel_C = new JPanel();
	/**
	 * Shows the current LPR cap of the selected lower row, set by SLPRTblInfo.
	 */
	JLabel LPRCapLabel = new JLabel();
	JLabel TANILabel = new JLabel();
	/**
	 * One renderer shared by every column of both tables.
	 */
	RJComTblCRenderer m_TblRend = new RJComTblCRenderer();
	RJComEETableModel m_TblModel = new RJComEETableModel();
    Object[] m_options = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
    /**
     * The single OK choice used by every RJComDialog.show call in this class.
     */
    Object[] m_options2 = { RJComUty.CAPTION_MSG_OK };

	/**
	 * Sort attributes for RJComCellDat.setSortAttr; cells marked SORT_OTHER also get a numeric
	 * setSortValue alongside their display text.
	 */
	final static int SORT_STRING = 0;
	final static int SORT_INTEGER = 1;
	final static int SORT_OTHER = 2;
	final static int SORT_INTEGEREX = 3;

	/**
	 * Preferred widths for the four lower-table columns, indexed by column in setTableInfo; they
	 * sum to 530, and the array length must match the number of column names passed in.
	 */
	final int[] OTHER_COLUMN_SIZE = {100, 100, 200, 130};
	
	boolean m_ApplyProg = false;
	/**
	 * When false, chgBtnSts forces read-only mode and SLPRTblInfo never enables Set.
	 */
	boolean m_iPermission =  false;
	/**
	 * Last mode passed to showPanel; SLPRTblInfo does nothing further unless it is true.
	 */
	boolean m_mode = false;

	// ベンダー情報
	int m_VenderID;
	
	//画面情報保存クラス
	DefaultTableViewRestorer restorerTable = new DefaultTableViewRestorer();
	/**
	 * Save and restore pairs for both tables and their scroll panes: panel_set records the view
	 * before a reload and panel_get reapplies it afterwards.
	 */
	DefaultScrollPaneViewRestorer restorerScrollPane_list = new DefaultScrollPaneViewRestorer();
	DefaultTableViewRestorer restorerSLPRTable = new DefaultTableViewRestorer();
	DefaultScrollPaneViewRestorer restorerScrollSLPRPane_list = new DefaultScrollPaneViewRestorer();

	/**
	 * Reads the permission flag and vendor id and creates guid before jbInit, because jbInit takes
	 * every caption and colour from guid; an exception in jbInit is printed and leaves the panel
	 * partly built.
	 */
	public RJPPKeyLPRPanel() {
		RJDataControl dataCtl = RJDataControl.getDataControl();
		RJDataStartParam startParam = dataCtl.getStartParamClass();

		m_iPermission = startParam.getPermissionTABOption( 15, 32 );
		guid = new RJPPKeyLPRGuidance( getDataCtl() );

		m_VenderID = startParam.getVenderID();
		try {
			jbInit();
		}
		catch( Exception ex ) {
			ex.printStackTrace();
		}
	}

	// コンポーネントの初期化
	private void jbInit() throws Exception {
		JPanel jPanel1 = new JPanel();
		JPanel jPanel2 = new JPanel();
		JPanel jPanel3 = new JPanel();
		JLabel jLabel1 = new JLabel();
		JPanel jPanel4 = new JPanel();
		JPanel jPanel5 = new JPanel();
		JPanel jPanel6 = new JPanel();
		JPanel jPanel7 = new JPanel();
		JPanel jPanel8 = new JPanel();
		JPanel jPanel9 = new JPanel();
		JPanel jPanel10 = new JPanel();
		JPanel jPanel11 = new JPanel();
		JPanel jPanel12 = new JPanel();
		JPanel jPanel13 = new JPanel();
		JLabel jLabel2 = new JLabel();
		JLabel jLabel3 = new JLabel();
		JLabel jLabel4 = new JLabel();
		JLabel jLabel5 = new JLabel();
		JLabel jLabel6 = new JLabel();

		// Absolute positioning throughout: every child gets explicit bounds, so moving one
		// component means rechecking its neighbours' rectangles.
		this.setLayout( null );
		this.setBackground( guid.PPKEYPANEL.getColor() );
		this.setMaximumSize( new Dimension( 32767, 32767 ) );
		this.setMinimumSize( new Dimension( 800, 570 ) );
		this.setPreferredSize( new Dimension( 800, 570 ) );

		jPanel1.setLayout( null );
		jPanel1.setBackground( guid.BASEPANEL.getColor() );
		jPanel1.setBounds( new Rectangle( 4,4, 792, 549 ) );
		jPanel1.setMaximumSize( new Dimension( 32767, 32767 ) );
		jPanel1.setMinimumSize( new Dimension( 800, 570 ) );
		jPanel1.setPreferredSize( new Dimension( 800, 570) );

		jPanel3.setLayout( null );
		jPanel3.setBackground( guid.TITLEPANEL.getColor() );
		jPanel3.setBounds( new Rectangle( 4, 4, 788, 24 ) );

		jPanel4.setBackground( guid.TITLEMARK.getColor() );
		jPanel4.setBounds( new Rectangle( 0, 0, 12, 24 ) );

		jLabel1.setForeground( guid.TITLE.getColor() );
		jLabel1.setText( guid.TITLE.getGuidance() );
		jLabel1.setFont( RJComFont.ppTitleFont );		
		jLabel1.setBounds( new Rectangle( 20, 0, 500, 24 ) );

		jPanel5.setLayout( null );
		jPanel5.setBackground( guid.CTLPANEL.getColor() );
		jPanel5.setBounds( new Rectangle( 4, 8, 784, 205 ) );

		jPanel6.setLayout( null );
		jPanel6.setBackground( guid.CTLWKPANEL.getColor() );
		jPanel6.setBounds( new Rectangle( 0, 32, 784, 173 ) );

		scrollPane.setBounds( new Rectangle( 4, 4, 776, 165 ) );
		// Horizontal scrolling keeps the header's preferred width in step with the table's width
		// through tblHeadValueChanged.
		scrollPane.getHorizontalScrollBar().addAdjustmentListener(
				 new AdjustmentListener() {

					public void adjustmentValueChanged(AdjustmentEvent e) {
						tblHeadValueChanged();
					}
				 }
		);

		scrollPane2.setBounds( new Rectangle( 4, 4, 522, 186 ) );
		scrollPane2.getHorizontalScrollBar().addAdjustmentListener(
				 new AdjustmentListener() {

					public void adjustmentValueChanged(AdjustmentEvent e) {
						tblHeadValueChanged2();
					}
				 }
		);
		
		JTableHeader head = m_Table.getTableHeader();
		// Column reordering is off, so view columns stay in the order that dspData's width array
		// and the handlers' column indexes assume.
		head.setReorderingAllowed( false );
		Dimension headDm = head.getPreferredSize();
		// The header starts 810 wide, more than the 776-pixel scroll pane; tblHeadValueChanged
		// later matches it to the table's real width.
		headDm.height = 16; headDm.width = 810;
		head.setPreferredSize( headDm );		
		head.addMouseMotionListener(new RJPPKeyLPRPanelClosure3(this));
		head.addMouseListener(new RJPPKeyLPRPanelClosure4(this));

		// Single selection matters because every handler reads only the first selected row.
		m_Table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_Table.addMouseListener(new RJPPKeyLPRPanelClosure5(this));
		m_Table.addKeyListener(new RJPPKeyLPRPanelClosure6(this));

		JTableHeader Slprhead = m_SLPRTable.getTableHeader();
		Slprhead.setReorderingAllowed( false );
		Dimension SlprheadDm = head.getPreferredSize();
		SlprheadDm.height = 16; SlprheadDm.width = 300;
		Slprhead.setPreferredSize( SlprheadDm );
		Slprhead.addMouseMotionListener(new RJPPKeyLPRPanelClosure7(this));
		Slprhead.addMouseListener(new RJPPKeyLPRPanelClosure8(this));

		m_SLPRTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_SLPRTable.addMouseListener(new RJPPKeyLPRPanelClosure9(this));
		m_SLPRTable.addKeyListener(new RJPPKeyLPRPanelClosure10(this));

		jPanel2.setLayout( null );
		jPanel2.setBackground( guid.SETPNLBASEPANEL.getColor() );
		jPanel2.setBounds( new Rectangle( 4, 218, 784, 295 ) );

		jPanel7.setLayout( new BorderLayout() );
		jPanel7.setBackground( guid.SETPNLTOTALCAP.getColor() );
		jPanel7.setBounds( new Rectangle( 0, 0, 250, 28) );

		jPanel8.setLayout( new BorderLayout() );
		jPanel8.setBackground( guid.SETPNLREMAIN.getColor() );
		jPanel8.setBounds( new Rectangle( 0, 32, 250, 28 ) );

		jPanel9.setLayout( new BorderLayout() );
		jPanel9.setBackground( guid.SETPNLPARTITION.getColor() );
		jPanel9.setBounds( new Rectangle( 0, 64, 250, 194 ) );

		jPanel10.setLayout( new BorderLayout() );
		jPanel10.setBackground( guid.SETPNLSETTIING.getColor() );
		jPanel10.setBounds( new Rectangle( 0, 262, 250, 28 ) );

		jPanel11.setLayout( new BorderLayout() );
		jPanel11.setBackground( guid.SETTOTALCAP.getColor() );
		jPanel11.setBounds( new Rectangle( 254, 0, 530, 28 ) );

		jPanel12.setLayout( new BorderLayout() );
		jPanel12.setBackground( guid.SETREMAIN.getColor() );
		jPanel12.setBounds( new Rectangle( 254, 32, 530, 28 ) );

		jPanel13.setLayout( null );
		jPanel13.setBackground( guid.SETSLPRTBLPANEL.getColor() );
		jPanel13.setBounds( new Rectangle( 254, 64, 530, 194 ) );

		SettingSetPanel_A.setLayout( null );
		SettingSetPanel_A.setBackground( guid.SETSETTING.getColor() );
		SettingSetPanel_A.setBounds( new Rectangle( 254, 262, 386, 28 ) );

		SettingSetPanel_B.setLayout( null );
		SettingSetPanel_B.setBackground( guid.SETSETTING.getColor() );
		SettingSetPanel_B.setBounds( new Rectangle( 254, 262, 386, 28 ) );

		SettingSetPanel_C.setLayout( null );
		SettingSetPanel_C.setBackground( guid.SETSETTING.getColor() );
		SettingSetPanel_C.setBounds( new Rectangle( 254, 262, 386, 28 ) );

		jLabel2.setText( " " + guid.SETPNLTOTALCAP.getGuidance() );
		jLabel2.setForeground( Color.WHITE);
		jLabel2.setFont( RJComFont.labelFont );

		jLabel3.setText( " " + guid.SETPNLREMAIN.getGuidance() );
		jLabel3.setForeground(Color.WHITE);
		jLabel3.setFont( RJComFont.labelFont );

		jLabel4.setText( " " + guid.SETPNLPARTITION.getGuidance() );
		jLabel4.setForeground( Color.WHITE );
		jLabel4.setFont( RJComFont.labelFont );
		jLabel4.setVerticalAlignment( SwingConstants.TOP );
		
		jLabel5.setText( " " + guid.SETPNLSETTIING.getGuidance() );
		jLabel5.setForeground( Color.WHITE );
		jLabel5.setFont( RJComFont.labelFont );
		
		TotalCapSetLabel.setForeground( Color.BLACK );
		TotalCapSetLabel.setFont( RJComFont.labelFont );
		TotalCapSetLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		RemainCapSetLabel.setText("");
		RemainCapSetLabel.setForeground( Color.BLACK );
		RemainCapSetLabel.setFont( RJComFont.labelFont );
		RemainCapSetLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		LPRCapLabel.setBounds( new Rectangle( 0, 0, 100, 28 ) );
		LPRCapLabel.setForeground( Color.BLACK );
		LPRCapLabel.setFont( RJComFont.labelFont );
		LPRCapLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		jLabel6.setBounds( new Rectangle( 100, 0, 50, 28 ) );
		jLabel6.setText( ">> ");
		jLabel6.setForeground( Color.BLACK );
		jLabel6.setFont( RJComFont.labelFont );
		jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
		
		m_SetText.setBounds( new Rectangle( 150, 2, 100, 24 ) );
		m_SetText.setBackground( Color.LIGHT_GRAY );
		m_SetText.setHorizontalAlignment(SwingConstants.RIGHT);
		m_SetText.setEnabled( false );
		// At most seven characters: after the ×100 in SetFunc, 9999999 becomes 999999900, still
		// inside int range.
		m_SetText.setMaxLen( 7 );

		TANILabel.setBounds( new Rectangle( 250, 0, 86, 28 ) );
		TANILabel.setText("  00 GB ");
		TANILabel.setForeground( Color.BLACK );
		TANILabel.setFont( RJComFont.labelFont );

		m_Enable.setText( guid.RAJIOENABLE.getGuidance() );
		m_Enable.setOpaque( false );
		m_Enable.setEnabled( false );
		m_Enable.setFont( RJComFont.itemFont );
		m_Enable.setBounds( new Rectangle(0, 2, 168, 24 ) );

		m_Disable.setText( guid.RAJIODISABLE.getGuidance() );
		m_Disable.setOpaque( false );
		m_Disable.setEnabled( false );
		m_Disable.setFont( RJComFont.itemFont );
		m_Disable.setBounds( new Rectangle( 168, 2, 168, 24 ) );

		//ラジオＢＴＮ領域選択 switch
		ButtonGroup group = new ButtonGroup();
		// Grouping makes the radios mutually exclusive, so not m_Enable means disable.
		group.add(m_Enable);
		group.add(m_Disable);

		m_SetBtn.setText( guid.SETBTN.getGuidance() );
		m_SetBtn.setForeground( guid.SETBTN.getColor());
		m_SetBtn.setFont( RJComFont.buttonFont );
		m_SetBtn.setBounds( new Rectangle( 644, 264, 140, 24 ) );
		m_SetBtn.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				SetFunc( e );
			}
		} );

		m_ApplyBtn.setText( guid.APPLYBTN.getGuidance() );
		m_ApplyBtn.setForeground( guid.APPLYBTN.getColor());
		m_ApplyBtn.setFont( RJComFont.buttonFont );
		m_ApplyBtn.setBounds( new Rectangle( 494, 517, 140, 24 ) );
		m_ApplyBtn.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				applyFunc( e );
			}
		} );

		m_CancelBtn.setText( guid.CANCELBTN.getGuidance() );
		m_CancelBtn.setForeground( guid.CANCELBTN.getColor());
		m_CancelBtn.setFont( RJComFont.buttonFont );
		m_CancelBtn.setBounds( new Rectangle( 644, 517, 140, 24 ) );
		m_CancelBtn.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				cancelFunc( e );
			}
		} );

		jPanel1.add( jPanel3, null );
		jPanel3.add( jPanel4, null );
		jPanel3.add( jLabel1, null );

		jPanel6.add(scrollPane,null);
		scrollPane.getViewport().add(m_Table, null);
		jPanel5.add( jPanel6, null );
		jPanel1.add( jPanel5, null );

		jPanel1.add( jPanel2, null );
		jPanel2.add( jPanel7, null );
		jPanel2.add( jPanel8, null );
		jPanel2.add( jPanel9, null );
		jPanel2.add( jPanel10, null );
		jPanel2.add( jPanel11, null );
		jPanel2.add( jPanel12, null );
		jPanel2.add( jPanel13, null );

		jPanel2.add( SettingSetPanel_A, null );
		jPanel2.add( SettingSetPanel_B, null );
		jPanel2.add( SettingSetPanel_C, null );

		jPanel2.add( m_SetBtn, null );
		jPanel7.add( jLabel2, BorderLayout.CENTER );
		jPanel8.add( jLabel3, BorderLayout.CENTER );
		jPanel9.add( jLabel4, BorderLayout.CENTER );
		jPanel10.add( jLabel5, BorderLayout.CENTER );
		jPanel11.add( TotalCapSetLabel, BorderLayout.CENTER );
		jPanel12.add( RemainCapSetLabel, BorderLayout.CENTER );

		scrollPane2.getViewport().add(m_SLPRTable, null);
		jPanel13.add(scrollPane2,null);
		SettingSetPanel_A.add( LPRCapLabel );
		SettingSetPanel_A.add( jLabel6 );
		SettingSetPanel_A.add( m_SetText );
		SettingSetPanel_A.add( TANILabel );

		SettingSetPanel_B.add( m_Enable );
		SettingSetPanel_B.add( m_Disable );

		// Start with the blank panel C, matching the state clearLbl restores.
		SettingSetPanel_A.setVisible( false );
		SettingSetPanel_B.setVisible( false );
		SettingSetPanel_C.setVisible( true );

		jPanel1.add( m_ApplyBtn, null );
		jPanel1.add( m_CancelBtn, null );

		this.add( jPanel1, null );
	}

	/*************************************************************************************
	 * 表示コンポーネントの初期化
	 * <br>
	 * 
	 * @return false:データ取得失敗  true:成功
	 *************************************************************************************/
	public boolean showPanel(boolean mode) {
		boolean ret;

		try {
			// The wait cursor is paired with defCursor in the finally block, so the cursor comes
			// back even if loading throws.
			RJCom.waitCursor(this);
			putLog( "[PPKeyLPR]", "[showPanel]", "start: mode=" + mode, 0 );
			setEnabledTopFrame( false );
			m_mode = mode;

			int mpno = 0;
			RJInstallFuncPanel funcPnl = null;
			if ( (m_Parent != null) && (m_Parent instanceof RJInstallFuncPanel) ) {
				funcPnl = (RJInstallFuncPanel)m_Parent;
			}

			// With the restore flag set, the current view is saved before the reload and reapplied
			// after it; cancelFunc clears the flag so a cancel reloads without replaying the old
			// view.
			boolean resFlg = super.Get_RestorViewFlg();
			if( resFlg && ( mpno == 0 ) ) {
				panel_set();
			}
			int ix = 0;

			m_ApplyProg = false;

			// On failure errRMI has already shown the error and nothing is redrawn, but the
			// restore flag is still set true below.
			ret = getData();
			if ( ret ) {
				dspData( guid.getData() );
				// Order matters: the upper table is refilled, then the lower table and labels are
				// emptied because no upper row is selected yet, and chgBtnSts sets enablement
				// before panel_get replays PPTblInfo and SLPRTblInfo for the restored selection.
				clearTbl();
				clearLbl();
				chgBtnSts( mode );
				if( resFlg && ( mpno == 0 ) ) {
					panel_get();
				}
			}

			super.set_RestorViewFlg( true );
			setEnabledTopFrame( true );
			putLog( "[PPKeyLPR]", "[showPanel]", "end. ret=" + ret, 0 );
		}
		finally {
			RJCom.defCursor(this);
		}
		return( ret );
	}

	/**
	 * Loads three data sets through guid in a fixed order and stops at the first false; any
	 * failure is reported through errRMI, which reads the end status from the data control.
	 */
	private boolean getData() {
		boolean ret;

		ret = guid.CreateData_SLPR();
		if ( ret ) {
			ret = guid.CreateData();
		}
		if ( ret == true ) {
			ret = guid.CreateCapaData();
		}
		if( ret == false ) {
			errRMI();
		}
		return ret;
	}
	

	/**
	 * Without permission the requested mode is ignored and read-only is forced. Both selections
	 * are cleared, and Set is always disabled here because it needs a lower-table row, which only
	 * SLPRTblInfo enables; tooltips switch between the enabled and disabled captions.
	 */
	public void chgBtnSts(boolean mode) {
		if ( m_iPermission == false ) {
			mode = false;
		}
		m_Table.clearSelection();
		m_SLPRTable.clearSelection();
		m_SLPRTable.setRowSelectionAllowed(mode);
		m_SetText.setEnabled( mode );
		m_SetText.setBackground( mode ? Color.WHITE : Color.LIGHT_GRAY);
		m_Enable.setEnabled( mode );
		m_Disable.setEnabled( mode );

		m_SetBtn.setEnabled( false );
		m_SetBtn.setToolTipText( mode ? RJPPKeyLPRGuidance.SETBTNTIP.getGuidance() : 
								  RJPPKeyLPRGuidance.SETBTNDISATIP.getGuidance());
		m_ApplyBtn.setEnabled( mode );
		m_ApplyBtn.setToolTipText( mode ? RJPPKeyLPRGuidance.APPLYBTNTIP.getGuidance() :
									 RJPPKeyLPRGuidance.APPLYBTNDISATIP.getGuidance());
		m_CancelBtn.setEnabled( mode );
		m_CancelBtn.setToolTipText( mode ? RJPPKeyLPRGuidance.CANCELBTNTIP.getGuidance() : 
										RJPPKeyLPRGuidance.CANCELBTNDISATIP.getGuidance());
	}

	/**
	 * Fills the upper table with one row per entry in item.m_PPInfoList, reusing m_TblModel; a
	 * null item or an empty list returns early and leaves the previous rows shown.
	 */
	private void dspData(RJPPKeyLPRDisplyData item) {
		RJComEETableModel model;
		RJComCellDat [][]dats;
		int []columnSizes = {326, 110, 120,  80, 140};
		Object[] columnNames =
			{
				RJPPKeyLPRGuidance.TBLHEAD[0].getGuidance(),
				RJPPKeyLPRGuidance.TBLHEAD[1].getGuidance(),
				RJPPKeyLPRGuidance.TBLHEAD[2].getGuidance(),
				RJPPKeyLPRGuidance.TBLHEAD[3].getGuidance(),
				RJPPKeyLPRGuidance.TBLHEAD[4].getGuidance()
			};
		RJPPKeyLPRInfoClass tmp;
		int color = 0;
		int testval = 0;

		if ( item == null ) {
			return;
		}
		if ( item.m_PPInfoList.size() == 0 ) {
			return;
		}

		//work
		dats = new RJComCellDat[item.m_PPInfoList.size()][5];

		//Capa Data
		for (int i = 0; i < item.m_PPInfoList.size(); ++i) {
			tmp = (RJPPKeyLPRInfoClass)item.m_PPInfoList.get(i);
			color = 0;
			// The status text picks the colour code for the first cell: these four statuses give
			// 103, the next three give 102 and any other text gives 0; for example "Expired" gives
			// 102.
			if ( tmp.m_strStatus.equals( "Not Installed" ) ||
				 tmp.m_strStatus.equals( "Not Enough" ) ||
				 tmp.m_strStatus.equals( "Installed(Disable)" ) ||
				 tmp.m_strStatus.equals( "Time Out" ) ) {
				color = 103;
			}
			else if ( tmp.m_strStatus.equals( "Installed" ) ||
					  tmp.m_strStatus.equals( "Capacity Insufficient" ) ||
					  tmp.m_strStatus.equals( "Expired" ) ) {
				color = 102;
			}
			else {
				color = 0;
			}

			// testval is 1 when m_nUpdate is nonzero, which SetFunc sets after an edit; it is
			// added to every cell's style value, so 16 becomes 17 in columns 1 to 4 of a changed
			// row.
			testval = 0;
			if ( tmp.m_nUpdate != 0 ) {
				testval = 1;
			}
			dats[i][0] = new RJComCellDat( tmp.m_strPPName, tmp.m_nAction, 0 + testval, color);
			dats[i][0].setSortAttr( SORT_STRING );
    		dats[i][1] = new RJComCellDat( tmp.m_strKeyKind, tmp.m_nUpdate, 16 + testval);
    		dats[i][1].setSortAttr( SORT_STRING );
    		// The permitted-volume column shows its text but sorts by m_lPermitVol.
    		dats[i][2] = new RJComCellDat( tmp.m_strPermitVolume, 0, 16 + testval);
    		dats[i][2].setSortValue( tmp.m_lPermitVol );
    		dats[i][2].setSortAttr( SORT_OTHER );
    		dats[i][3] = new RJComCellDat( tmp.m_strTerm, 0, 16 + testval);
    		// 3 is the value of SORT_INTEGEREX.
    		dats[i][3].setSortAttr( 3 );
    		dats[i][4] = new RJComCellDat( tmp.m_strStatus, tmp.m_nInstallStatus, 16 + testval);
    		dats[i][4].setSortAttr( SORT_STRING );
		}

		model = m_TblModel;
		model.setColumnCount( columnNames.length );
		model.setRowCount( item.m_PPInfoList.size() );
		model.setDataVector(dats, columnNames);
		m_Table.setModel( model );
		m_Table.setRowHeight(16);
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel) m_Table.getColumnModel();
		TableColumn column;

		for (int i = 0; i < columnNames.length; ++i) {
			column = columnModel.getColumn(i);
			column.setCellRenderer(this.m_TblRend);
    		// The five widths sum to 776, the width of the scroll pane; the last column is set
    		// non-resizable below.
    		column.setPreferredWidth(columnSizes[i]);
    		//最後の項目を変更不可にします。
    		if (i == (columnNames.length - 1)) {
    			column.setResizable(false);
    		}
		}

		return;
	}

	// invoked when the PP table selection changes
	final void PPTblInfo() {
		// Refreshes the lower half for the selected upper row: disables Set, looks up the entry
		// and its SLPR table by name, then fills the capacity labels and the lower table.
		String strName = "";
		boolean bUnlimitFlag = false;

System.out.println( "PPTblInfo Start" );

		if (m_Table.getSelectedRowCount() == 0) {
System.out.println( "PPTblInfo [RowCount = 0] End" );
			return;
		}
		m_SetBtn.setEnabled( false );
		
		int rowCount = m_Table.getRowCount();
		int[] rows = m_Table.getSelectedRows();
		int firstRow = rows[0];

		RJComEETableModel model = ( RJComEETableModel ) m_Table.getModel();

		// Column 0 holds the entry name as its user object, and both guid lookups below key on
		// that name.
		RJComCellDat rjccdtmp = (RJComCellDat) model.getValueAt( rows[0], 0 );

		strName = (String) rjccdtmp.getUserObject();

		RJPPKeyLPRInfoClass selectdata = guid.getData( strName );
		RJPPKeyLPRTbl slprdata = guid.getSLPRData( strName );

		//無制限
		if ( selectdata.m_strPermitVolume.equals(RJPPKeyLPRGuidance.COMUNLIMITED.getGuidance()) ) {
			//Total無制限
			TotalCapSetLabel.setText(RJPPKeyLPRGuidance.COMUNLIMITED.getGuidance());
			//Free無制限
			RemainCapSetLabel.setText(RJPPKeyLPRGuidance.COMUNLIMITED.getGuidance());
			// Passed on so dspSLPRData blanks the LPR cap column when the volume is unlimited.
			bUnlimitFlag = true;
		} else {
			TotalCapSetLabel.setText(slprdata.m_TotalCap);
			RemainCapSetLabel.setText(slprdata.m_RemainCap);
		}
		
		// Temporary and Emergency keys, and the Installed(Disable) status, get an empty lower
		// table instead of their SLPR rows.
		if ( selectdata.m_strKeyKind.equals("Temporary")
			||selectdata.m_strStatus.equals("Installed(Disable)")
			||selectdata.m_strKeyKind.equals("Emergency")){
				clearTbl();
		}else {
			dspSLPRData(slprdata.m_SLPRList, bUnlimitFlag);
		}

		
//Panel check
		setDefPanel();

System.out.println( "*********" );
System.out.println( "PPID   = " + selectdata.m_strPPID );
System.out.println( "PPName = " + selectdata.m_strPPName );
System.out.println( "PPPV   = " + selectdata.m_strPermitVolume );
System.out.println( "PPTblInfo End" );

	}

	/**
	 * Each row's m_Color is ORed into every cell's style value, with 0x20 on the two capacity
	 * columns and 0x10 on status; with bUnlimitFlag the LPR cap column is left blank and sorts as
	 * text.
	 */
	private void dspSLPRData(ArrayList slprdata, boolean bUnlimitFlag ) {
		RJPPKeyLPRTblInfo tmp;

		clearTbl();
		
		Object[] columnNames =
			{
				RJPPKeyLPRGuidance.SLPRTBLHEAD[0].getGuidance(),
				RJPPKeyLPRGuidance.SLPRTBLHEAD[1].getGuidance(),
				RJPPKeyLPRGuidance.SLPRTBLHEAD[2].getGuidance(),
				RJPPKeyLPRGuidance.SLPRTBLHEAD[3].getGuidance()
			};

		//work
		RJComCellDat[][] dats = new RJComCellDat[slprdata.size()][4];

		//SLPR Data
		for (int i = 0; i < slprdata.size(); ++i) {
			tmp = (RJPPKeyLPRTblInfo) slprdata.get(i);
			int tmpcolor = tmp.m_Color;
			dats[i][0] = new RJComCellDat( tmp.m_SLPRName, 0 , 0 | tmpcolor);
			dats[i][0].setSortAttr( SORT_STRING );
			// Used capacity shows its text but sorts by m_iUsedCap.
			dats[i][1] = new RJComCellDat( tmp.m_UsedCap, 0 , 0x20 | tmpcolor);
			dats[i][1].setSortValue(tmp.m_iUsedCap );
			dats[i][1].setSortAttr( SORT_OTHER );
			dats[i][2] = new RJComCellDat( tmp.m_Status, 0, 0x10 | tmpcolor );
			dats[i][2].setSortAttr( SORT_STRING );

			if ( bUnlimitFlag ) {
				dats[i][3] = new RJComCellDat( "", 0, 0x20 | tmpcolor);
				dats[i][3].setSortAttr( SORT_STRING );
			}else{
				dats[i][3] = new RJComCellDat( tmp.m_LPRCap, 0, 0x20 | tmpcolor);
				dats[i][3].setSortValue(tmp.m_iLPRCap );
				dats[i][3].setSortAttr( SORT_OTHER );
			}
		}

		setTableInfo(dats,columnNames);
	}
	
	// invoked when the SLPR table selection changes
	final void SLPRTblInfo() {
		// Reacts to a lower-table selection. It returns early, leaving the strip as it was, when
		// there is no lower row, in read-only mode, without permission or with no upper row.
		// Otherwise it enables Set and shows the matching row's LPR cap, or "0 GB " when the cap
		// text is empty.
		String strName = "";

System.out.println( "SLPRTblInfo Start" );

		if (m_SLPRTable.getSelectedRowCount() == 0) {
System.out.println( "SLPRTblInfo [RowCount = 0] End" );
			return;
		}
		if ( (m_mode == false) || (m_iPermission == false) ) {
			return;
		}
		if ( m_Table.getSelectedRowCount() == 0 ) {
			return;
		}
		m_SetBtn.setEnabled( true );

		int rowCount = m_Table.getRowCount();
		// A PP row is selected at this point, so rows[0] is valid.
		int[] rows = m_Table.getSelectedRows();
				
		RJComEETableModel model = ( RJComEETableModel ) m_Table.getModel();

		RJComCellDat rjccdtmp = (RJComCellDat) model.getValueAt( rows[0], 0 );

		strName = (String) rjccdtmp.getUserObject();
		RJPPKeyLPRTbl slprdata = guid.getSLPRData( strName );

		int rowCountSLPR = m_SLPRTable.getRowCount();
		int[] rowsSLPR = m_SLPRTable.getSelectedRows();
		RJComEETableModel modelSLPR = ( RJComEETableModel )m_SLPRTable.getModel();
		// The lower row is matched to m_SLPRList by the name in column 0, so the match holds
		// whatever order the table rows are in.
		String strSLPRName = (String) ((RJComCellDat) modelSLPR.getValueAt(rowsSLPR[0], 0)).getUserObject();

		for( int ix = 0; ix < slprdata.m_SLPRList.size(); ix++ ){
			RJPPKeyLPRTblInfo selectedtmp = (RJPPKeyLPRTblInfo) slprdata.m_SLPRList.get( ix );
			if( selectedtmp.m_SLPRName.equals(strSLPRName) ){
				if ( !selectedtmp.m_LPRCap.equals("")) {
					LPRCapLabel.setText(selectedtmp.m_LPRCap);
				}else{
					LPRCapLabel.setText("0 GB ");
				}
			}
		}
		
		//Panel check
		setDefPanel();

System.out.println( "SLPRTblInfo End" );

	}

	/**
	 * Resets the capacity labels, the entry text and the setting strip to the blank panel C; used
	 * on reload, when nothing is selected.
	 */
	private void clearLbl() {
		TotalCapSetLabel.setText("");
		RemainCapSetLabel.setText("");
		LPRCapLabel.setText("");
		TANILabel.setText(" 00 GB ");
		m_SetText.setText("");
		SettingSetPanel_A.setVisible( false );
		SettingSetPanel_B.setVisible( false );
		SettingSetPanel_C.setVisible( true );
	}
	
	/**
	 * Empties the lower table but keeps its four headers, by handing setTableInfo a zero-row
	 * array.
	 */
	private void clearTbl() {
		Object[] columnNames =
		{
			RJPPKeyLPRGuidance.SLPRTBLHEAD[0].getGuidance(),
			RJPPKeyLPRGuidance.SLPRTBLHEAD[1].getGuidance(),
			RJPPKeyLPRGuidance.SLPRTBLHEAD[2].getGuidance(),
			RJPPKeyLPRGuidance.SLPRTBLHEAD[3].getGuidance()
		};

		RJComCellDat[][] dats = new RJComCellDat[0][0];
		setTableInfo(dats,columnNames);
	}

	/**
	 * Installs a fresh model on the lower table; replacing the model rebuilds the columns and
	 * drops any selection, so the renderer and OTHER_COLUMN_SIZE widths are applied again each
	 * time.
	 */
	private void setTableInfo(RJComCellDat[][] dats, Object[] columnNames){

		RJComEETableModel model = new RJComEETableModel();

		model.setColumnCount(columnNames.length);
		model.setRowCount( dats.length );

		model.setDataVector(dats, columnNames);
		m_SLPRTable.setModel(model);

		DefaultTableColumnModel columnModel = (DefaultTableColumnModel) m_SLPRTable.getColumnModel();
		TableColumn column = null;

		for (int i = 0; i < columnNames.length; i++) {
			column = columnModel.getColumn(i);
			column.setCellRenderer(this.m_TblRend);
    		column.setPreferredWidth(OTHER_COLUMN_SIZE[i]);
    		// 最後の項目を変更不可にします。
    		if (i == columnNames.length - 1) {
    			column.setResizable(false);
    		}
    	}
	}
	
	// キャンセル
	void cancelFunc( ActionEvent ae ) {
        // Only when cancel() returns true is the restore flag cleared and the panel reloaded in
        // edit mode.
        if ( cancel() ) {
        	super.set_RestorViewFlg( false );
			showPanel( true );
		}
	}

	/**
	 * Releases the panel's references to its buttons, upper table, renderer, model, dialog options
	 * and guid; no method here recreates them.
	 */
	public void rmvObj() {
		m_SetBtn = null;
		m_ApplyBtn = null;
		m_CancelBtn = null;
		m_Table = null;
		m_TblRend = null;
		m_TblModel = null;
		m_options = null;
		m_options2 = null;
		guid = null;
	}

	/**
	 * リスト内のヘッダがクリックされたときにﾘｽﾄを整列します。
	 *
	 *
	 */
	public void tblHeaderClicked(MouseEvent e) {
		// The click's x position picks the column; a click past the last column yields -1, which
		// skips sorting, as do clicks counting more than one.
		int col = e.getX();
		int row = e.getY();

		JTable table = ((JTableHeader) e.getSource()).getTable();
		TableColumnModel columnModel = table.getColumnModel();
		int viewColumn = columnModel.getColumnIndexAtX(col);
		int column = table.convertColumnIndexToModel(viewColumn);

		if( (e.getClickCount() == 1) && (column != -1)) {
			RJComTableSorterEx sorter = new RJComTableSorterEx( table, true );
			sorter.Sort( column );
		}

		// Selectionのクリア
		clearTbl();
		PPTblInfo();
		m_SLPRTable.clearSelection();
	}

	/**
	 * リスト内のヘッダがクリックされたときにﾘｽﾄを整列します。
	 *
	 *
	 */
	public void tblHeaderClicked2(MouseEvent e) {
		// Same column lookup for the lower header; SLPRTblInfo then reruns so the cap label and
		// Set button follow the row that is now selected.
		int col = e.getX();
		int row = e.getY();

		JTable table = ((JTableHeader) e.getSource()).getTable();
		TableColumnModel columnModel = table.getColumnModel();
		int viewColumn = columnModel.getColumnIndexAtX(col);
		int column = table.convertColumnIndexToModel(viewColumn);

		if( (e.getClickCount() == 1) && (column != -1)) {
			RJComTableSorterEx sorter = new RJComTableSorterEx( table, true );
			sorter.Sort( column );
		}

		SLPRTblInfo();
	}


	/**
	 * ヘッダの幅が変更されたときか否かを判定して、されたらヘッダーの表示位置を調整します。
	 *
	 *
	 */
	final void tblHeadValueChanged() {

		// Matches the header's preferred width to the table's current width; a table not yet laid
		// out reports width 0 and is skipped, keeping the width set in jbInit.
		JTableHeader head = m_Table.getTableHeader();
		Dimension tblDm, headDm;

		tblDm = m_Table.getSize();
		headDm = head.getPreferredSize();

		if ( tblDm.width > 0 ) {
			headDm.width = tblDm.width;
			head.setPreferredSize( headDm );
		}
	}

	final void tblHeadValueChanged2() {

		JTableHeader head = m_SLPRTable.getTableHeader();
		Dimension tblDm, headDm;

		tblDm = m_SLPRTable.getSize();
		headDm = head.getPreferredSize();

		if ( tblDm.width > 0 ) {
			headDm.width = tblDm.width;
			head.setPreferredSize( headDm );
		}
	}	

	void applyFunc( ActionEvent ae ) {
		// Apply stays disabled while the request runs; a nonzero return from super.apply
		// re-enables it, while zero leaves it off until applyEnd or showPanel resets the buttons.
		m_ApplyBtn.setEnabled( false );
		putLog( "[PPKeyLPR]", "[Apply]", "start", 0 );

		guid.setApplyDataCreate();

		int rtn = super.apply( false );
		if ( rtn != 0 ) {
			m_ApplyBtn.setEnabled( true );
		}
		putLog( "[PPKeyLPR]", "[Apply]", "start: rtn=" + rtn, 0 );
	}

	/**
	 * Applies the setting strip to the selected lower row in memory and queues it with
	 * guid.SetApplyObjct; nothing is sent until Apply. Unlimited entries take an enable or disable
	 * choice and the rest take a capacity; either way the entry is marked with m_nUpdate = 1 and
	 * the tables are redrawn.
	 */
	void SetFunc( ActionEvent ae ) {
		/* パラメータのチェック */		
		if ( m_SLPRTable.getSelectedRowCount() == 0) {
			return;
		}
		
		int rowCount = m_Table.getRowCount();
		int[] rows = m_Table.getSelectedRows();
		RJComEETableModel PPKeyLPRModel = ( RJComEETableModel )m_Table.getModel();
		String strName = (String) ((RJComCellDat) PPKeyLPRModel.getValueAt(rows[0], 0)).getUserObject();
		// Column 2 holds the permitted-volume text, which is compared with the unlimited caption
		// to choose the branch below.
		String strPermitVolume = (String) ((RJComCellDat) PPKeyLPRModel.getValueAt(rows[0], 2)).getUserObject();
		
		RJPPKeyLPRInfoClass selectdata = guid.getData( strName );
		RJPPKeyLPRTbl slprdata = guid.getSLPRData( strName );

		int rowCountSLPR = m_SLPRTable.getRowCount();
		int[] rowsSLPR = m_SLPRTable.getSelectedRows();
		RJComEETableModel modelSLPR = ( RJComEETableModel ) m_SLPRTable.getModel();
		String strSLPRName = (String) ((RJComCellDat) modelSLPR.getValueAt(rowsSLPR[0], 0)).getUserObject();

		RJPPKeyLPRTblInfo selectedtmp = null;
		for( int i = 0; i < slprdata.m_SLPRList.size(); i++ ){
			selectedtmp = (RJPPKeyLPRTblInfo) slprdata.m_SLPRList.get( i );
			if( selectedtmp.m_SLPRName.equals(strSLPRName) ){
				break;
			}
		}
		
		int setvalue = 0;	
		if( null != selectedtmp ){
		//無制限
			if ( strPermitVolume.equals( RJPPKeyLPRGuidance.COMUNLIMITED.getGuidance()) ) {
				//Free無制限
				if ( m_Enable.isSelected() && selectedtmp.m_Status.equals( RJPPKeyLPRGuidance.COMINSTALL.getGuidance() )) {
						return;
				}else if ( !m_Enable.isSelected() && selectedtmp.m_Status.equals( RJPPKeyLPRGuidance.COMNOTINSTALL.getGuidance() )) {
						return;
				}
				selectedtmp.setStatus( m_Enable.isSelected());
				
				selectdata.m_nUpdate = 1;
				// The queued value is -1 for enable and 0 for disable.
				setvalue = -1;
				if ( !m_Enable.isSelected() ) {
					setvalue = 0;
				}
				guid.SetApplyObjct( selectedtmp.m_SLPRNo, slprdata.m_PPID, setvalue );

			}else {
				if ( m_SetText.getText().equals("")){
					return;
				}

				// The entry is scaled by 100 before checking and storing: typing 12 gives 1200.
				setvalue = Integer.parseInt(m_SetText.getText());
				setvalue = setvalue * 100;
				int checkvalue = selectedtmp.m_iLPRCap;
				
				//LPRCapの上限チェック
				if( setvalue > slprdata.m_iRemainCap + selectedtmp.m_iLPRCap ) {
					RJComDialog.show( this, getMsg( 410, 55232 ),
						0, m_options2, m_options2[0] );
					return;
				}

				// An unchanged value is skipped unless selectedtmp.chkSetData() returns true.
				if (( checkvalue == setvalue) && !selectedtmp.chkSetData() ){
					return;
				}
				
				// The totals are adjusted from the old cap before setLPRCap overwrites it, so
				// these two calls must stay in this order.
				slprdata.setTotalRemainCap( selectedtmp.m_iLPRCap, setvalue );
				selectedtmp.setLPRCap( setvalue );
				selectdata.m_nUpdate = 1;
				guid.SetApplyObjct( selectedtmp.m_SLPRNo, slprdata.m_PPID, setvalue );
			}
		}
		
		dspData( guid.getData() );
		// dspData rebuilds the PP table model, which drops the selection and the sort order; the
		// row holding the same PP is reselected so PPTblInfo can redraw the SLPR table and labels
		// for the same PP.
		int selRow = rows[0];
		// If the name is no longer found, the previously selected view row is reused.
		for ( int i = 0; i < m_Table.getRowCount(); i++ ) {
			if ( strName.equals( ((RJComCellDat) m_Table.getModel().getValueAt( i, 0 )).getUserObject() ) ) {
				selRow = i;
				break;
			}
		}
		m_Table.addRowSelectionInterval( selRow, selRow );
		PPTblInfo();
	}

    /**
     * On success, reloads in edit mode and shows the completion message only if that reload
     * worked. For vendor id 99 it then disables the top frame while guid.getConfcpyBackup runs
     * with the frame title, and reports any error status with errRMI. On failure, Apply is
     * re-enabled only when endRequest returns 1.
     */
    public void applyEnd( boolean rlt ) {
    	putLog( "[PPKeyLPR]", "[Apply]", "rlt=" + rlt, 0 );
    	
        if ( rlt ) {
            // リスト、パネルの更新
            if ( showPanel( true ) ) {
                showApplyEndMsg();
                if ( m_VenderID == 99 ) {
                	String title = RJComUty.getTopFrame( this ).getTitle();

                	setEnabledTopFrame( false );
                	waitCtl();
                	guid.getConfcpyBackup( title );

					setEnabledTopFrame( true );
					errRMI();
                }
            }
        } else {
            int level = getErrLevel();
            if ( endRequest( level, 0 ) == 1 ) {
                m_ApplyBtn.setEnabled( true );
            }
        }
	}

	/**
	 * Element 0 of the end-status list is the status code and element 1 its parameter. A nonzero
	 * code shows the matching message with a single OK, passes its error level to endRequest and
	 * returns false; zero returns true with no dialog.
	 */
	private boolean errRMI() {
		boolean ret = true;
		ArrayList al = getDataCtl().getEndStatus();
		int ps = (Integer)al.get(0);
		int para = (Integer)al.get(1);

		if( ps != 0 ) {
			RJDataMsg jm = getMsg( ps, para );
			RJComDialog.show( this, jm,
					0, m_options2, m_options2[0] );
			endRequest( jm.getErrorLevel() );
			ret = false;
		}
		return( ret );
	}	
	
	/**
	 * Records the view of both tables, which are parsed by RJPPKeyLPRRestoreView, and of both
	 * scroll panes; an UnsupportedComponentException is silently ignored.
	 */
	private void panel_set() {
		try {
			restorerTable.setComponentParser( new RJPPKeyLPRRestoreView() );
			restorerTable.saveViewComponent( m_Table );
			restorerScrollPane_list.saveViewComponent( scrollPane );
			restorerSLPRTable.setComponentParser( new RJPPKeyLPRRestoreView() );
			restorerSLPRTable.saveViewComponent( m_SLPRTable );
			restorerScrollSLPRPane_list.saveViewComponent( scrollPane2 );
		}
		catch( UnsupportedComponentException ue ) {}
	}

	/**
	 * The upper view is restored first, then PPTblInfo builds the lower table for the restored
	 * upper selection; only then is the lower view restored, since setTableInfo's new model would
	 * wipe it. SLPRTblInfo finally syncs Set and the cap label, and restore failures are printed
	 * without stopping the rest.
	 */
	private void panel_get() {

		try {
			restorerTable.setRestoreMode( 12289 );
			restorerTable.restoreViewComponent( m_Table );
			restorerScrollPane_list.setRestoreMode( 768 );
			restorerScrollPane_list.restoreViewComponent( scrollPane );
		}
		catch( RestoreViewException re ) {
			re.printStackTrace( System.err );
		}

		PPTblInfo();

		try {
			restorerSLPRTable.setRestoreMode( 12289 );
			restorerSLPRTable.restoreViewComponent( m_SLPRTable );
			restorerScrollSLPRPane_list.setRestoreMode( 768 );
			restorerScrollSLPRPane_list.restoreViewComponent( scrollPane2 );
		}
		catch( RestoreViewException re ) {
			re.printStackTrace( System.err );
		}

		SLPRTblInfo();
	}
	
	/**
	 * Each call resets the radios to enable and clears the entry text, so a half-typed value is
	 * lost whenever the selection changes.
	 */
	private void setDefPanel() {
		int tmppanel = 0;
		int rowCountPP = 0;
		int[] rowsPP = new int[0];
		m_Enable.setSelected( true );
		m_SetText.setText("");
		
		if (m_Table.getSelectedRowCount() > 0) {
			rowCountPP = m_Table.getRowCount();
			rowsPP = m_Table.getSelectedRows();			
			int firstRow = rowsPP[0];
			RJComEETableModel tblModelPP = (RJComEETableModel) m_Table.getModel();
			String strPPName = (String) ((RJComCellDat) tblModelPP.getValueAt(rowsPP[0], 0)).getUserObject();
			
			RJPPKeyLPRInfoClass ppkeyinfo = guid.getData( strPPName );

			// With both tables selected: Temporary or Emergency keys, or an empty permitted
			// volume, give panel C with Set disabled; the unlimited caption gives panel B; any
			// other text gives panel A. Without both selections panel C shows.
			if (m_SLPRTable.getSelectedRowCount() > 0) {
				if ( ppkeyinfo.m_strKeyKind.equals("Temporary") ||ppkeyinfo.m_strKeyKind.equals("Emergency")) {
					tmppanel = 0;
					m_SetBtn.setEnabled( false );
				}else{
					if (ppkeyinfo.m_strPermitVolume.equals("")){
						tmppanel = 0;
						m_SetBtn.setEnabled( false );
					}else if ( ppkeyinfo.m_strPermitVolume.equals(RJPPKeyLPRGuidance.COMUNLIMITED.getGuidance()) ) {
						tmppanel = 1;
					}else {
						tmppanel = 2;
					}
				}
			}
		}
		switch ( tmppanel ){
			case 0:
			SettingSetPanel_A.setVisible(false);
			SettingSetPanel_B.setVisible(false);
			SettingSetPanel_C.setVisible(true);
			break;
			
			case 1:
			SettingSetPanel_A.setVisible(false);
			SettingSetPanel_B.setVisible(true);
			SettingSetPanel_C.setVisible(false);
			break;
			
			case 2:
			SettingSetPanel_A.setVisible(true);
			SettingSetPanel_B.setVisible(false);
			SettingSetPanel_C.setVisible(false);
			break;
		}
	}	

    /**
     * True only when guid's apply data size is above zero; zero gives false.
     */
    public boolean chkSts() {
        boolean retflg = false;
        
        if ( guid.getApplyDataSize() > 0 ) {
        	retflg = true;
        }
        return( retflg );
    }
}
