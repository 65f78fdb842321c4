/*
 * Modal dialog for adding a host or changing one: a nickname field, a mode combo box, and a hidden
 * option table with one checkbox row per host-mode entry from the change table. Show() or
 * Show(old) fills the fields and calls setVisible(true), then returns retStr. OK validates and
 * hides the dialog with retStr kept, while Cancel or closing the window sets retStr to null. OK
 * first copies the checkbox states into retHostModeOption, which starts as a copy of the caller's
 * BitSet. Picking another mode rebuilds the table with every box cleared, except while m_bDoing is
 * set.
 */
package lanvivan.client.lunm.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTableCellRenderer;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunHostOptionTableModel;
import lanvivan.client.lunm.RJLunMenuSub;
import lanvivan.client.lunm.RJLunTable;
import lanvivan.client.lunm.RJLunTreePanel;
import lanvivan.serverux.data.ChangeDataString;

//===========================================================================
public class RJLunHGDlg extends RJComModalDialog implements RJLunConstants {

	/**
	 * Set by Show(old) to the name being changed, so that OK can accept a name with leading or
	 * trailing spaces when it has not been edited.
	 */
	public  String strOldNickName = new String("");

	JPanel		jPanel1				= new JPanel();
	TitledBorder titledBorder1;
	JLabel		TopTitle			= new JLabel();
	JPanel		TopTitlePane		= new JPanel();
	JPanel		TopOnePoint			= new JPanel();
	JPanel		HNamefPane			= new JPanel();
	JPanel		HModefPane			= new JPanel();
	JTextField	nickf				= new JTextField();
	JButton		okHGent				= new JButton();
	JButton		canHGent			= new JButton();
	JButton		OptBtn				= new JButton();

	RJLunTreePanel	Target;
	/**
	 * 0 after Show() (new host), 1 after Show(old) (change). okHGent_proc runs the volume check
	 * only in mode 1.
	 */
	int				EntryMode			= 0;
	int				focus_ctrl			= 0;
	String			ErrMsg;
	RJDataControl	jdc;
	/**
	 * Index 0 holds the nickname and index 1 the selected mode text. Null means cancelled, or in
	 * change mode that nothing changed.
	 */
	String			retStr[]			= new String[2];
	TitledBorder	titledBorder2;
	TreePath		PopSelPath			= null;
	JComboBox		hMode				= new JComboBox();
	JPanel			HNamePane			= new JPanel();
	JPanel			HModePane			= new JPanel();
	JLabel			HName				= new JLabel();
	JLabel			HMode				= new JLabel();
	JLabel			HNamefLbl			= new JLabel();
	JLabel			HModefLbl			= new JLabel();

	JPanel			OptionTblPanel	= new JPanel();		//option panel
	RJLunTable		OptionTbl		= new RJLunTable();	//option table
	JScrollPane		OptionTblScr	= new JScrollPane();//option scroll
	JPanel			OptionPanel		= new JPanel();		//option frame
	/**
	 * The caller's option bits. They set the initial checkbox states, and Show(old) compares them
	 * with retHostModeOption to detect a change.
	 */
	public  BitSet          m_HostOption  = null;
	public  BitSet          retHostModeOption = new BitSet(32);
	/**
	 * One table row per entry, in the same order. Each entry's nMibData is the bit index and also
	 * the text of column 1.
	 */
	private       ChangeDataString[]			m_ChgDataOption	= null;
	/**
	 * Preferred widths for table columns 0, 1 and 2. setOptionTblColumn indexes this array by
	 * column number, so the model may have at most three columns.
	 */
	int[]   m_ColumnSize = {50,50,279};
	/**
	 * True while setMbox refills the combo box. The item listener then ignores the selection
	 * events this causes, so no message or table rebuild is triggered.
	 */
	public  boolean m_bDoing = false;

	//---------------------------------------------------------------------------
	// Constructor
	//---------------------------------------------------------------------------
	public RJLunHGDlg( Frame pf, RJLunTreePanel target, BitSet HostOption ) {
		// Takes the node path from the static RJLunMenuSub.PopSelPath and makes the name field
		// editable.
		this(pf, target, RJLunMenuSub.PopSelPath, true, HostOption);
	}
	public RJLunHGDlg( Frame pf, RJLunTreePanel target, TreePath nodePath,
					   BitSet HostOption ) {
		this(pf, target, nodePath, true, HostOption);
	}
	
	public RJLunHGDlg( Frame pf, RJLunTreePanel target,
					   TreePath nodePath, boolean isOps, BitSet HostOption ) {
		super(pf, RJLunGdata.GDD_HDT, true);

		m_HostOption = HostOption;
		// Must be set before jbInit, because createOptionTbl(0) reads it to build the rows.
		m_ChgDataOption = RJLunGdata.DC.getChangeTbl().getHostModeName();
		Target  = target;
		PopSelPath = nodePath;
		try {
			// An exception here is only printed, and construction goes on with whatever parts were
			// already built.
			jbInit(isOps);						// ----- init
		} catch( Exception e ) {
			e.printStackTrace();
		}
		// HostOption must be non-null because cloneBitSet calls length() on it. The copy is a new
		// BitSet, so later writes from setOptionBit leave the caller's set unchanged.
		retHostModeOption = cloneBitSet(m_HostOption);
	}

	//---------------------------------------------------------------------------
	//		ＧＵＩコンポーネント追加、イベント処理追加
	//---------------------------------------------------------------------------
	private void jbInit( boolean isOps ) throws Exception {
		titledBorder2 = new TitledBorder("");
		// With a null layout, every component is placed by the absolute setBounds calls below.
		this.getContentPane().setLayout( null );

		titledBorder1 = new TitledBorder("");
		jPanel1.setBackground ( RJLunGdata.GDC_HDlgPaneBg );
		jPanel1.setFocusTraversalPolicy(nickf.getFocusTraversalPolicy());
		jPanel1.setBounds(new Rectangle( 4, 4, 431, 211 ));
		jPanel1.setLayout( null );				
		          
		TopTitle.setBounds(new Rectangle( 14, 0, 394, 23 ));
		TopTitle.setFont( RJComFont.dlgTitleFont );

		TopTitlePane.setLayout( null );
		TopTitlePane.setBounds ( new Rectangle( 6, 12, 417, 20 ) );	
		TopTitlePane.setBackground( RJLunGdata.GDC_HTopPaneBg );
		TopOnePoint.setBackground( RJLunGdata.GDC_HTopOneBg );
		TopOnePoint.setBounds( new Rectangle( 0, 0, 12, 24 ) );
		TopOnePoint.setLayout( null );

		HNamefPane.setBackground(RJLunGdata.GDC_HNamefPaneBg);
		// The name label pane spans x 6 to 96, so the field pane starts at 6+94 = 100, leaving a 4
		// px gap.
		HNamefPane.setBounds(new Rectangle(6+94, 56, 323, 27));    

		HNamefPane.setLayout(null);
		
		HModefPane.setBounds(new Rectangle(6+94, 94, 323, 27));
		HModefPane.setLayout(null);
		HModefPane.setBackground(RJLunGdata.GDC_HModefPaneBg);
		nickf.setBounds( new Rectangle( 5, 3, 171, 20 ) );
		// False makes the nickname read-only. The two shorter constructors always pass true.
		nickf.setEditable( isOps );

		okHGent.setText( RJLunGdata.GDD_HOK );			// "ＯＫ" ボタン
		okHGent.setToolTipText( RJLunGdata.GDD_HOK_TIP );
		okHGent.setFont( RJComFont.buttonFont );
		okHGent.setBounds( new Rectangle( 40,178, 110, 24 ));
		okHGent.setForeground( RJLunGdata.GDC_HOK_FG );
		okHGent.setBackground( RJLunGdata.GDC_HOK_BG );

		okHGent.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okHGent_proc(e);
			}
		});
		canHGent.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				canHGent_proc(e);
			}
		});
		canHGent.setBounds(new Rectangle( 160, 178, 110, 24 ));
		canHGent.setFont( RJComFont.buttonFont );
		canHGent.setText( RJLunGdata.GDD_HCAN );		// "キャンセル" ボタン
		canHGent.setToolTipText( RJLunGdata.GDD_HCAN_TIP );
		canHGent.setForeground( RJLunGdata.GDC_HCAN_FG );
		canHGent.setBackground( RJLunGdata.GDC_HCAN_BG );

		hMode.setBounds(new Rectangle( 7, 3, 200, 20 ));
		hMode.addItemListener(new ItemListener()  {
			public void itemStateChanged(ItemEvent e) {
				// Reacts only to SELECTED events outside setMbox. The rebuild is queued with
				// invokeLater so it and its message box run after the current selection event
				// finishes.
				if( e.getStateChange() == ItemEvent.SELECTED && !m_bDoing ) {
					EventQueue.invokeLater(new Runnable() {
						   public void run() {
							   createOptionTbl(1);
						   }
					});
				}
			}
		});

		HNamePane.setBackground(RJLunGdata.GDC_HNamePaneBg);
		HNamePane.setBounds(new Rectangle(6, 56, 90, 27));   
		HNamePane.setLayout(null);
		
		HModePane.setBounds(new Rectangle(6, 93, 90, 27));
		HModePane.setLayout(null);
		HModePane.setBackground(RJLunGdata.GDC_HModePaneBg);

		HName.setText( RJLunGdata.GDD_HGN );
		HName.setBounds( new Rectangle( 4, 5, 82, 17 ));	
		HName.setForeground( RJLunGdata.GDC_HGN );
		HName.setFont( RJComFont.labelFont );
		HMode.setBounds(new Rectangle( 4, 5, 83, 18 ));
		HMode.setText( RJLunGdata.GDD_HMD );
		HMode.setForeground( RJLunGdata.GDC_HMD );
		HMode.setFont( RJComFont.labelFont );

		HNamefLbl.setText( RJLunGdata.GDD_HOSTFL );
		HNamefLbl.setForeground( RJLunGdata.GDC_HOSTFL );
		HNamefLbl.setBounds(new Rectangle(181, 4, 310-172, 20 ));
		HNamefLbl.setFont( RJComFont.itemFont );

		HModefLbl.setBounds(new Rectangle(180, 4, 138, 20));
		HModefLbl.setText( RJLunGdata.GDD_HMODEFL );
		HModefLbl.setFont( RJComFont.itemFont );
		               
		nickf.addKeyListener(new RJLunHGDlgClosure4(this) );
		addKeyListener(new RJLunHGDlgClosure5(this) );

		addWindowListener(new RJLunHGDlgClosure6(this) );
		
		OptBtn.setText(RJLunGdata.GDD_HOP+" >>");
		OptBtn.setToolTipText(RJLunGdata.GDD_HOP_TIP);
		OptBtn.setFont(RJComFont.buttonFont);
		OptBtn.setBounds(new Rectangle(280, 178, 130, 24));
		OptBtn.setForeground(RJLunGdata.GDC_HOK_FG);
		OptBtn.setBackground(RJLunGdata.GDC_HOK_BG);
		
		OptBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OptBtn_proc(e);
			}
		});
		
		OptionTblScr.setBackground(RJLunGdata.GDC_OptionscPaneBg);
		// Horizontal scrolling resizes the header to the table width, so the header keeps covering
		// every column.
		OptionTblScr.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				tblHeadValueChanged();
			}
		});
		
		TitledBorder OptionBorder = BorderFactory.createTitledBorder(new
				EtchedBorder(EtchedBorder.LOWERED),
				RJLunGdata.GDD_OPTION, TitledBorder.LEFT,
				TitledBorder.TOP, RJComFont.labelFont );
		
		OptionBorder.setTitleColor(Color.black);

		OptionPanel.setLayout(new BorderLayout());
		OptionPanel.setBackground(RJLunGdata.GDC_OptionPaneBg);
		OptionPanel.setBorder(OptionBorder);
		OptionPanel.setBounds(new Rectangle(6,130, 420,140));
		// Hidden at first. OptBtn_proc shows or hides it and resizes the dialog to match.
		OptionPanel.setVisible(false);
		
		OptionPanel.add(OptionTblPanel, BorderLayout.CENTER);
		// Mode 0 takes each checkbox from m_HostOption and shows no message.
		createOptionTbl(0);
		
		OptionTblPanel.setLayout(new BorderLayout());
		OptionTblPanel.setOpaque(false);
		OptionTblScr.getViewport().add(OptionTbl, null);
		
		OptionTblPanel.add(OptionTblScr, BorderLayout.CENTER);
		Border emptyBdr = BorderFactory.createEmptyBorder(4,4,4,4);
		OptionTblPanel.setBorder(emptyBdr);
		
		JTableHeader objHeader = OptionTbl.getTableHeader();
		objHeader.setReorderingAllowed(false);
		Dimension dimHeader = objHeader.getPreferredSize();
		// The header is fixed at 16 px high, matching the row height. Its 100 px starting width is
		// later widened by tblHeadValueChanged.
		dimHeader.height = 16;
		dimHeader.width = 100;
		objHeader.setPreferredSize(dimHeader);
		objHeader.addMouseMotionListener(new RJLunHGDlgClosure9(this));
		
		this.setResizable( false );

		jPanel1.add( TopTitlePane, null );
		TopTitlePane.add(TopOnePoint, null);
		TopTitlePane.add( TopTitle, null );
		jPanel1.add( HNamefPane, null );
		HNamefPane.add( nickf, null );
		HNamefPane.add( HNamefLbl, null );
		jPanel1.add( HModefPane, null );
		HModefPane.add( hMode, null );
		HModefPane.add( HModefLbl, null );
		jPanel1.add(canHGent, null);
		jPanel1.add(okHGent, null) ;
		jPanel1.add(OptBtn, null);
		jPanel1.add( HNamePane, null );
		HNamePane.add( HName, null );
		jPanel1.add( HModePane, null );
		HModePane.add( HMode, null );
		jPanel1.add(OptionPanel, null);
				
		this.getContentPane().setBackground(RJLunGdata.GDC_HDlgBg);
		// setBounds places the dialog at 320,350. The setSize below then reduces it to the
		// collapsed height of 253.
		this.setBounds(new Rectangle(320, 350, 443, 313));
		this.getContentPane().add(jPanel1);
				
		setSize( 443, 253 );
		this.addMouseListener(new MouseEnterRepaintListener(this));
	}

	//---------------------------------------------------------------------------
	// [新規ホスト登録]ダイアログ表示
	//---------------------------------------------------------------------------
	public String[] Show() {
		jdc = RJLunGdata.DC;

		EntryMode = 0;

		TopTitle.setText( RJLunGdata.GDD_ANH );
		TopTitle.setForeground( RJLunGdata.GDC_ANH );

		// setMbox removes and re-adds items, which fires selection events. The flag keeps those
		// events from clearing the options.
		m_bDoing = true;
		setMbox("");
		m_bDoing = false;

		setVisible(true);

		nickf.requestFocus();

		// New-host mode never nulls retStr for an unchanged entry. Only Cancel or closing the
		// window does.
		return( retStr );
	}

	//---------------------------------------------------------------------------
	// [ホストの変更]ダイアログ表示
	//---------------------------------------------------------------------------
	public String[] Show( String old[] ) {

		// old[0] is the current nickname and old[1] the current mode text. Both must be non-null,
		// because they are dereferenced below and in the unchanged test.
		strOldNickName = old[0];
		jdc = RJLunGdata.DC;

		EntryMode = 1;

		TopTitle.setText( RJLunGdata.GDD_CHG );
		TopTitle.setForeground( RJLunGdata.GDC_CHG );

		String s1 = old[0];
		nickf.setText(s1);
		// Selecting the whole name lets typing replace it.
		nickf.setSelectionStart(0);
		nickf.setSelectionEnd(s1.length());

		// host name
		nickf.setText( old[0] );
		nickf.setSelectionStart( 0 );
		nickf.setSelectionEnd( old[0].length() );
		// host mode
		m_bDoing = true;
		setMbox(old[1]);
		m_bDoing = false;

		nickf.requestFocus();
		setVisible( true );
		// nothing changed: report no result
		if (retStr != null
				&& retStr[0].equals(old[0])
			 	&& retStr[1].equalsIgnoreCase(old[1])
			 	&& m_HostOption.equals(retHostModeOption)) {
			retStr = null;
		}
		return( retStr );
	}

	//---------------------------------------------------------------------------
	//		オプションテーブル生成
	//		bmode			1： 全オプションを未選択に戻す
	//---------------------------------------------------------------------------
	private void createOptionTbl( int bmode ) {
		// Mode 1 (a mode was re-selected) shows message 59117 of group 1010 before rebuilding the
		// table with every box unchecked.
		if(bmode == 1) {
			RJDataMsg strCaption = RJLunGdata.getMsgClass(
					1010, 59117);
			Object[] strCmd = {RJComUty.CAPTION_MSG_OK};
			RJComDialog.show(this, strCaption, 0,
					 strCmd, strCmd[0]);
		}
		RJLunHostOptionTableModel tblModelOption = getOptionTblModel(bmode);
		OptionTbl.setModel(tblModelOption);
		OptionTbl.clearSelection();
		OptionTbl.setRowSelectionAllowed(true);
		OptionTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// テーブルの大きさを設定
		OptionTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		OptionTbl.setRowHeight(16);
		setOptionTblColumn();
	}
	
	/**
	 * Gives each column its width and a new renderer. Column 0 also gets the checkbox editor,
	 * columns 0 and 1 are centered, and column 2 is left-aligned.
	 */
	public void setOptionTblColumn() {
		DefaultTableColumnModel tcm =
			(DefaultTableColumnModel)OptionTbl.getColumnModel();
		for( int i = 0; i < tcm.getColumnCount();i++ ) {
			TableColumn col =tcm.getColumn(i);
			
			col.setPreferredWidth(m_ColumnSize[i]);
			DefaultTableCellRenderer renderer = new RJcTableCellRenderer();
			col.setCellRenderer(renderer);
			switch(i) {
				case 0:
					renderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
					col.setCellEditor(new MyCellEditor(this, new JCheckBox()));
					break;
				case 1:
					renderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
					break;
				case 2:
					renderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
					break;
			}
		}
	}

	private RJLunHostOptionTableModel getOptionTblModel(int bmode) {
		// Rows are sized to the header count, but only cells 0, 1 and 2 are filled.
		String[] strName = RJLunGdata.Opt_Tbl_Column;

		Object[][] objData = new Object[m_ChgDataOption.length][strName.length];
		for (int i = 0; i < m_ChgDataOption.length; ++i) {
			if( bmode == 1 ) {
				objData[i][0] = new Boolean(false);
			}
			else {
				int nOption = (m_ChgDataOption[i]).nMibData;
				// Example: an entry with nMibData 5 shows checked when bit 5 of m_HostOption is
				// set, and column 1 shows "5".
				objData[i][0] = new Boolean(m_HostOption.get(nOption));
			}
			objData[i][1] = Integer.toString((m_ChgDataOption[i]).nMibData);
			objData[i][2] =	(m_ChgDataOption[i]).strChangeData1;
		}

		return new RJLunHostOptionTableModel(strName, objData);
	}

	/**
	 * Refills the combo box from hModeStr and selects strHModeCode. Show() passes "", which
	 * selects hModeStr[0].
	 */
	private void setMbox(String strHModeCode) {
		// Management Mode comboBox list
		if(hMode.getItemCount() > 0)
			hMode.removeAllItems();

		for(int i = 0; i < RJLunGdata.hModeStr.length; i++)
			hMode.addItem(RJLunGdata.hModeStr[i]);

		if(strHModeCode != "") {
			hMode.setSelectedItem(strHModeCode);
		} else
			hMode.setSelectedItem(RJLunGdata.hModeStr[0]);
	}
	//---------------------------------------------------------------------------
	// [CHG] ホスト登録/変更 入力データチェック
	//---------------------------------------------------------------------------
	private int CheckHGEnt() {
		// Characters forbidden in a nickname. A byte below 0x20 (a control character) is also
		// rejected.
		byte[] b = {'\\',',','/',':',';','*','?','\"','<','>','|'};
		int errFlag = 0;

		try {
			// US-ASCII is a charset every Java platform must support. The result is 0 when the
			// name is valid, or 1110 at the first bad byte; for example "a:b" gives 1110 because
			// of ':'.
			byte[] hName = retStr[0].getBytes("US-ASCII");

			// Nickname Check invalide code
			if(errFlag == 0) {
				for(int i = 0; i < hName.length; i++) {
					if( hName[i] < 0x20) {
						errFlag = 1110;
						break;
					} else {
						for(int j = 0; j < b.length; j++) {
							if(hName[i] == b[j]) {
								errFlag = 1110;
								break;
							}
						}
					}
					if(errFlag != 0) break;
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return errFlag;
	}

	private void okHGent_proc(ActionEvent e) {
		// Recomputes the OK button state. This keeps a click from getting through when the name
		// length or view mode rule no longer allows it.
		this_keyReleased( null );

		if( !okHGent.isEnabled() ) {
			return;
		}
		retStr[0] = nickf.getText();
		retStr[1] = (String)hMode.getSelectedItem();
		// Writes the checkbox states before any validation. retHostModeOption keeps them even if
		// validation fails or the user then cancels, since Cancel only nulls retStr.
		setOptionBit();

		// Nickname Entory Check
		int iRet;
		// The character check is skipped while RJLunMenuSub.hModeFlg is true. After that, the
		// duplicate check and the space check run in that order.
		if (( iRet=CheckHGEnt()) != 0 && !RJLunMenuSub.hModeFlg) {
			RJLunGdata.MsgBox( 1110, iRet );
		} else {
			// Nickname Duplication check
			iRet = RJLunGdata.chkNickWWN(Target, PopSelPath, retStr[0]);
			if (iRet != 0)
				RJLunGdata.MsgBox(1110, iRet);
			else {
				if(RJComUty.HeadTaleSpaceChecker(retStr[0])) {
					// A name with leading or trailing spaces is accepted only when it equals the
					// name passed to Show(old).
					if (!strOldNickName.equals(nickf.getText())) {
						RJLunGdata.MsgBox( 1110,1110);
						return;
					}
				}			
				if(RJLunGdata.m_currentHost != null) {
					if(RJLunGdata.m_currentHost.getPathCount() > 0) {
						// The selected combo index is used to read the numeric code in
						// RJLunGdata.hMode. In change mode, code 76 needs chkUVMVolume to pass on
						// the current host's path.
						if(RJLunGdata.hMode[hMode.getSelectedIndex()] == 76
								&& EntryMode == 1) {
							if (!RJLunGdata.chkUVMVolume(RJLunGdata.
									m_currentHost.getPathArray(), true))
							{
								return;
							}
						}
					}
				}
				// Reached only when every check passes. On any failure the dialog stays open,
				// though retStr already holds the entered values.
				setVisible(false);
			}
		}
	}

	private void canHGent_proc(ActionEvent e) {
		// Null tells the caller of Show that the dialog was cancelled.
		retStr = null;
		setVisible( false );
	}

	void this_keyReleased(KeyEvent e) {
		int len = nickf.getText().length();
		// OK is enabled only when the name length is 1 to m_iNickMaxSize and m_viewMode is 0.
		if( len > 0 && len <= RJLunGdata.m_iNickMaxSize ) {
			if( RJLunGdata.m_viewMode == 0 ) {
				okHGent.setEnabled( true );
			} else {
				okHGent.setEnabled( false );
			}
		} else {
			okHGent.setEnabled( false );
		}
	}

	void this_windowOpened(WindowEvent e) {
		// Applies the same OK rule when the window opens, so a name filled in by Show(old) enables
		// OK at once.
		nickf.grabFocus();
		int len = nickf.getText().length();
		if( len > 0 && len <= RJLunGdata.m_iNickMaxSize ) {
			if( RJLunGdata.m_viewMode == 0 ) {
				okHGent.setEnabled( true );
			} else {
				okHGent.setEnabled( false );
			}
		} else {
			okHGent.setEnabled( false );
		}
	}

	void this_windowClosing(WindowEvent e) {
		retStr = null;
		setVisible( false );
	}

	private void OptBtn_proc(ActionEvent e) {
		if(!OptionPanel.isVisible()) {
			OptionPanel.setVisible(true);
			// Expanding makes the panel 100 px taller, moves the buttons down from y 178 to 278,
			// and grows the dialog to 353 so the option panel at y 130 to 270 fits.
			jPanel1.setBounds(new Rectangle(4, 4, 431, 311));
			okHGent.setBounds(new Rectangle(40,278, 110, 24));
			canHGent.setBounds(new Rectangle(160,278, 110, 24 ));
			OptBtn.setBounds(new Rectangle(280,278, 130, 24));
			OptBtn.setText("<< "+RJLunGdata.GDD_HOP);
			this.setBounds(new Rectangle(320, 350, 443, 313));
			
			setSize( 443, 353 );
		} else {
			OptionPanel.setVisible(false);
			jPanel1.setBounds(new Rectangle(4, 4, 431, 211));
			okHGent.setBounds(new Rectangle(40, 178, 110, 24));
			canHGent.setBounds(new Rectangle(160, 178, 110, 24 ));
			OptBtn.setBounds(new Rectangle(280, 178, 130, 24));
			OptBtn.setText(RJLunGdata.GDD_HOP+" >>");
			this.setBounds(new Rectangle(320, 350, 443, 213));
		
			setSize(443, 253 );
		}
	}
	
	private BitSet cloneBitSet(BitSet bs) {
		BitSet bsRetBit = new BitSet(32);
		// Copies bits 0 to length()-1, the highest set bit. Example: {1,4} has length 5, so
		// indices 0 to 4 are copied.
		for (int i = 0; i < bs.length(); ++i) {
			bsRetBit.set(i, bs.get(i));
		}
		return bsRetBit;
	}

	public BitSet getRetHostModeOption() {
		// Returns the live set, not a copy.
		return retHostModeOption;
	}

	public void setRetHostModeOption(BitSet retHostModeOption) {
		// Later setOptionBit calls write into the set given here.
		this.retHostModeOption = retHostModeOption;
	}
	
	public void setOptionBit() {
		for(int nNum = 0; nNum < m_ChgDataOption.length; nNum++) {
			// Row count must equal m_ChgDataOption.length, and column 1 must hold numeric text,
			// otherwise parseInt throws.
			int nIndex = Integer.parseInt((String)
					OptionTbl.getValueAt(nNum, 1));
			
			// Only a row whose column-1 text equals its entry's nMibData is copied. Bits for
			// options not listed keep their earlier value.
			if(nIndex == m_ChgDataOption[nNum].nMibData) {
				Boolean bIsCheck = (Boolean)OptionTbl.getValueAt(nNum, 0);
				retHostModeOption.set(m_ChgDataOption[nNum].nMibData,
						bIsCheck.booleanValue());
			}
		}
	}
	
	final void tblHeadValueChanged() {
		JTableHeader header = OptionTbl.getTableHeader();
		Dimension headerSize = OptionTbl.getSize();
		Dimension dimtmpHeader = header.getPreferredSize();

		// Before layout the table width is 0. The header is left alone until the table has a real
		// width.
		if(headerSize.width > 0) {
			dimtmpHeader.width = headerSize.width;
			header.setPreferredSize(dimtmpHeader);
		}
	}
	
	// for JCheckBox in table
	static class MyCellEditor extends DefaultCellEditor {
		private final RJLunHGDlg owner;

		/**
		 * Colors the checkbox with the table's selection background and centers it to match the
		 * column 0 renderer. It adds a mouse listener built with both this editor and the dialog.
		 */
		public MyCellEditor(RJLunHGDlg owner, JCheckBox checkbox) {
			super(checkbox);
			this.owner = owner;
			JCheckBox ckBox = (JCheckBox)getComponent();
			ckBox.setBackground(owner.OptionTbl.getSelectionBackground());
			ckBox.setHorizontalAlignment(JCheckBox.CENTER);
			ckBox.addMouseListener(new RJLunHGDlgMyCellEditorClosure(this, owner));
		}
	}
}
