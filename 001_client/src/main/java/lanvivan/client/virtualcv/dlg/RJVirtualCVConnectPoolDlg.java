/*
 * Modal dialog that lists the pools of kind 2 from an all-pool result in a five-column table and
 * lets the user choose one. The caller passes the pool data and an ID holder to show, which fills
 * m_ArrayPoolInfo, builds the table rows and then blocks in the modal show until a button disposes
 * the dialog. Next writes the selected pool's ID into the holder and returns 10, Cancel returns 6,
 * and the window close box does nothing. A header click sorts by that column, and horizontal
 * scrolling resizes the header to the table's width.
 */
package lanvivan.client.virtualcv.dlg;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.RJVirtualCVMode;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.data.RJVirtualCVMakePoolID;
import lanvivan.client.virtualcv.data.RJVirtualCVPoolInfo;
import lanvivan.common.Robj_interface_POOLInfoDetail;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo_OUT;

public class RJVirtualCVConnectPoolDlg extends RJComModalDialog implements RJVirtualCVMacro
{
	JTextArea m_MsgLabel    = new JTextArea       ();
    JScrollPane PoolScrollPane  = new JScrollPane ();    			// Pool Table用ScrollPane
    JTable m_PoolTable      = new JTable          ();			// Pool情報を表示するTable
    RJComTblCRenderer m_TblRend = new RJComTblCRenderer ();	// Table用Renderer
    RJComEETableModel m_TblModel  = new RJComEETableModel ();	// Virtual用TableModel
    JScrollBar PoolTbl_bar = null;							// Table用Scrollbar
    
	POOLgetAllPoolInfo_OUT      m_AllPoolInfo;			// 全Pool情報
	RJVirtualCVMakePoolID 		m_MakePoolID;				// 選択Pool ID

	/**
	 * Preferred widths by column position; setTableInfo indexes this array for each header entry,
	 * so the table must have at most five columns.
	 */
	final int[]	OTHER_COLUMN_SIZE	= {60,70, 80, 80, 70};		// DLGのColumnSize
	/**
	 * Replaces the width of whichever column comes last, which is also made non-resizable.
	 */
	final int 	CULDEV_COLUMN_SIZE	= 70;						// DLGのColumnSize
	
	static final int 	ARRANGE_LEFT	= 0x00;	// TableCell内の文字列のセンタリング（左纏め）
	static final int 	ARRANGE_CENTER	= 0x10;	// TableCell内の文字列のセンタリング（中央）
	static final int 	ARRANGE_RIGHT	= 0x20;	// TableCell内の文字列のセンタリング（右纏め）

	static final int    SORT_STRING     =0;     //Pool情報のソート属性
	static final int    SORT_INT        =1;     //Pool情報のソート属性


    RJDataControl m_dataCtl;
    /**
     * Result returned by show: 10 after Next with a selection, 6 after Cancel, and the int default
     * 0 if neither button set it.
     */
    private int m_chkDlg;
    /**
     * Holds RJVirtualCVPoolInfo entries added by PoolInfoGet; createTableData, Next_Click and
     * getPoolInf all read it in this order.
     */
    ArrayList m_ArrayPoolInfo;	//Poolの一覧
	/********************************************************************
	 *	[Dialog]コンストラクタ                                          
	 *	　<<入力>> frame Frame	
	 *				dataCtl	RJDataControl					 			
	 *　　<<出力>> なし
	********************************************************************/
    public RJVirtualCVConnectPoolDlg(Frame frame, RJDataControl dataCtl)
    {
        // The true flag makes the dialog modal, so the show call blocks until Next or Cancel
        // disposes it.
        super(frame, RJComDef.DlgTitle, true);

		// Any exception from the layout setup is caught and ignored, leaving a dialog that may be
		// only partly built.
		try
		{
	        m_dataCtl = dataCtl;
	        jbInit(frame);
	    }
	        catch(Exception e)
        {
        }

		// Created after jbInit; this works because clearTbl, the only table builder jbInit calls,
		// does not read this list.
		m_ArrayPoolInfo=new ArrayList();
    }

	/********************************************************************
	 *	[Dialog]レイアウトの配置                                          
	 *	　<<入力>> frame Frame		
	 *　　<<出力>> なし
	********************************************************************/
    private void jbInit(Frame frame) throws Exception
    {

		// 色の設定.
		Color clrBLACK	=	(RJVirtualCVGuidance.COMclrBlack.getColor());
        Color clrWHITE	=	(RJVirtualCVGuidance.COMclrWhite.getColor());
        Color clrGRAY	=	(RJVirtualCVGuidance.COMclrLightGray.getColor());
        Color clrEspBlue3 =  (RJVirtualCVGuidance.COMclrEspBlue1.getColor());   	// プロダクトカラー
        Color clrEspBlue4 =  (RJVirtualCVGuidance.COMclrEspBlue2.getColor());   	// フレームカラー
        
		// DialogのSize
        setSize(600,480);
        
        // DialogのSizeは変更不可能
		setResizable(false);

		// イベント処理はClient側からはClose処理できない
        disableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
        
		// Dialog[×]処理しない(Clientは×押下無効)
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

		// Dialog位置設定
        setLocation(calcDialogLocation());

		/**************************************************
			パネル＆コンポーネント定義 1 (初期表示パネル)
		***************************************************/
        // ベースパネル
        JPanel base       = new JPanel();
        
		JButton  btnDummy  = new JButton();
		JButton  btn	   = new JButton();		// ボタン
		JButton  btnCan   = new JButton();
		JLabel label	   = new JLabel();
		JLabel Js_DevPath   = new JLabel();
		
        JLabel TitleLabel = new JLabel();
        JPanel TitlePanel2 = new JPanel();
        
	    // ベースパネル
        base.setSize(600, 480);
        // With no layout manager, every child is placed by the setBounds calls that follow.
        base.setLayout(null);
        
        base.setBackground(RJVirtualCVGuidance.CONNECTPOOLDLG_BASEPANEL.getColor());

        // パネルTitle(アイコン＆文字)
        TitlePanel2.setBackground(clrEspBlue3);
        TitlePanel2.setBounds(new Rectangle(4, 10, 12, 24));
        TitleLabel.setText(RJVirtualCVGuidance.CONNECTPOOLDLG_TITLEPANEL.getGuidance());
        TitleLabel.setFont(RJComFont.dlgTitleFont);
        TitleLabel.setForeground(clrBLACK);
        TitleLabel.setBounds(new Rectangle(24, 10, 240, 24));
				
		// パネルPool Info（一覧Table)
	    JPanel PoolPanel   = new JPanel  ();		//PoolTable　情報をのせるPane
        PoolPanel.setBounds(new Rectangle(70, 50, 460, 280));
		PoolPanel.setBackground(clrEspBlue4);
        PoolPanel.setLayout(null);
        
        // Pool Table情報用Panel
        PoolScrollPane.setBackground(clrGRAY);
        PoolScrollPane.setBounds(new Rectangle(4, 4, 452, 272));
        // This is the same scroll bar the listener on the next call is attached to, so any
        // horizontal scroll runs tblHeadValueChanged.
        PoolTbl_bar = PoolScrollPane.getHorizontalScrollBar ();
        PoolTbl_bar.setValue(0);
        PoolScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
        	public void adjustmentValueChanged(AdjustmentEvent e) { tblHeadValueChanged(); }
        });
        
		// TableにListを設定
        m_PoolTable.setBackground(clrWHITE);
        
        // Table情報設定(Header)
		// Headerの取得
        JTableHeader th = m_PoolTable.getTableHeader(); 
        // Fixing the column order keeps each column's view position equal to its index in
        // OTHER_COLUMN_SIZE.
        th.setReorderingAllowed(false);
        
        // Headerのサイズ設定
        Dimension d = th.getPreferredSize(); 
        d.height = 16; 
        // The width starts at zero and then adds the first four sizes only, 60+70+80+80 = 290, so
        // the last column is left out of this sum.
        d.width  = 0;
        
        // Header幅調整
        for ( int i = 0; i < OTHER_COLUMN_SIZE.length-1; i++ )
        	d.width  += (OTHER_COLUMN_SIZE[i]);
        // The preferred header size is 290 by 16 until tblHeadValueChanged widens it to the
        // table's width.
        th.setPreferredSize(d);
	        
        // Headerクリック処理
	    th.addMouseListener(new MouseAdapter() { 
			public void mouseClicked(MouseEvent mouseevent) { tblHeaderClicked(mouseevent); } 
		} ); 
        
        // Single selection, so Next normally sees at most one row.
        m_PoolTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The table goes into the scroll pane's viewport, so its header appears as the pane's
        // column header and scrolls with it.
        PoolScrollPane.getViewport().add(m_PoolTable, null);
        PoolPanel.add(PoolScrollPane, null);
				
        // ＜Next＞ボタン押下イベント処理
        btn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Next only closes the dialog when a row is selected; otherwise it shows a message
				// and the dialog stays open.
				Next_Click(e);
			}
		});

        // ＜Cancel＞ボタン押下イベント処理
        btnCan.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Cancel_Click(e);
			}
		});
		
        // Button設定
        btn.setText(RJVirtualCVGuidance.CONNECTPOOLDLG_NEXTBTN.getGuidance());
		btn.setToolTipText(RJVirtualCVGuidance.CONNECTPOOLDLG_NEXTBTN.getGuidance());
        btn.setFont(RJComFont.buttonFont);
        btn.setForeground(clrBLACK);
		btn.setBackground(clrGRAY);
        btn.setBounds(new Rectangle(395, 370, 90, 24));
        
        btnCan.setText(RJVirtualCVGuidance.CONNECTPOOLDLG_CANCELBTN.getGuidance());
		btnCan.setToolTipText(RJVirtualCVGuidance.CONNECTPOOLDLG_CANCELBTN.getGuidance());
        btnCan.setFont(RJComFont.buttonFont);
        btnCan.setForeground(clrBLACK);
		btnCan.setBackground(clrGRAY);
        btnCan.setBounds(new Rectangle(495, 370, 90, 24));

        // Component配置
        base.add(TitlePanel2);
        base.add(TitleLabel);
        base.add(PoolPanel);
        
        base.add(btn);
        base.add(btnCan);
        // Everything is on one absolutely laid out base panel; clearTbl then installs an empty
        // model with headers so the table has columns before show fills it.
        getContentPane().add(base, null);
		
		// Table Clear
		clearTbl();
    }
        
	/********************************************************************
	 *	[Dialog]Dialog表示                                          
	 *　<<入力>> pPoollInfo	POOLgetAllPoolInfo_OUT	//全Pool情報
	 		   	pSelect		RJVirtualCVMakePoolID	//選択Pool IDの格納先
	 			dialogType	int
	 			cMode		RJVirtualCVMode
	 *　　<<出力>> Dialog処理結果
	********************************************************************/
    public int show(POOLgetAllPoolInfo_OUT  pPoollInfo, RJVirtualCVMakePoolID pSelect,int dialogType, RJVirtualCVMode cMode)
    {
        // オブジェクト設定
        m_AllPoolInfo=pPoollInfo;
        // The holder is kept so Next_Click can write the chosen ID into it; the caller reads the
        // result from the same object after show returns.
        m_MakePoolID=pSelect;
        // Table情報設定
		PoolInfoGet(dialogType, cMode);
		
        // Table作成
		createTableData();
        
        // Blocks here while the modal dialog is open; Next_Click or Cancel_Click sets m_chkDlg
        // before disposing.
        super.show();

        // Returns 10 for Next, 6 for Cancel.
        return m_chkDlg;
    }

	/********************************************************************
	 *	[Dialog]Table情報設定(Table)                                          
	 *　<<入力>> null
	 *　　<<出力>> null
	********************************************************************/
    private void createTableData() 
	{
		Object[] tcvData2 =
		{
			RJVirtualCVGuidance.CONNECTPOOLTBLHEAD[0].getGuidance(),
			RJVirtualCVGuidance.CONNECTPOOLTBLHEAD[1].getGuidance(),
			RJVirtualCVGuidance.CONNECTPOOLTBLHEAD[2].getGuidance(),
			RJVirtualCVGuidance.CONNECTPOOLTBLHEAD[3].getGuidance(),
			RJVirtualCVGuidance.CONNECTPOOLTBLHEAD[4].getGuidance(),
        };
        
        // Table情報設定
 		RJComCellDat cvData2[][] = new RJComCellDat[m_ArrayPoolInfo.size()][tcvData2.length];
        
 		// Builds one row per entry in list order; an empty list gives a zero-row table that still
 		// has headers.
 		for ( int i = 0; i < m_ArrayPoolInfo.size(); i++ ){
			RJVirtualCVPoolInfo PoolInf = (RJVirtualCVPoolInfo)m_ArrayPoolInfo.get(i);
            // Pool ID
            cvData2[i][0]   = new RJComCellDat("Pool:"+Integer.toString(PoolInf.PoolID), 0, ARRANGE_CENTER);
            cvData2[i][0].setSortAttr(SORT_INT);
            // 状態
            cvData2[i][1]   = new RJComCellDat(RJVirtualCVComUty.chgPoolStatus(PoolInf.status), 0, ARRANGE_CENTER);
            cvData2[i][1].setSortAttr(SORT_STRING);
            // 容量         
            cvData2[i][2] =  new RJComCellDat(RJVirtualCVComUty.chgiMB_sGB(PoolInf.lPoolCapa)+" "+RJVirtualCVGuidance.COMMON_GB.getGuidance(), 0, ARRANGE_CENTER);
            // Capacity is shown converted with a GB suffix, but the raw value is kept as the sort
            // value.
            cvData2[i][2].setSortValue(PoolInf.lPoolCapa);
            cvData2[i][2].setSortAttr(2);

            // 使用領域
            cvData2[i][3] =  new RJComCellDat(RJVirtualCVComUty.chgiMB_sGB(PoolInf.lPoolUsed)+" "+RJVirtualCVGuidance.COMMON_GB.getGuidance(), 0, ARRANGE_CENTER);
            cvData2[i][3].setSortValue(PoolInf.lPoolUsed);
            cvData2[i][3].setSortAttr(2);

            // Threshold
            cvData2[i][4]   = new RJComCellDat(Integer.toString(PoolInf.Threshold)+"%", 0, ARRANGE_CENTER);
            cvData2[i][4].setSortAttr(SORT_INT);
		}
 		// Rebuilds the table model from these cells and the five header strings.
 		setTableInfo(cvData2, tcvData2);
	}
    
	/********************************************************************
	 *	[Dialog]Table設定(Table)                                          
	 *　<<入力>> null
	 *　　<<出力>> null
	********************************************************************/
    private void clearTbl()
	{
		// Same five headers as createTableData but with no rows.
		Object[] tcvData2 =
		{
			RJVirtualCVGuidance.CONNECTPOOLTBLHEAD[0].getGuidance(),
			RJVirtualCVGuidance.CONNECTPOOLTBLHEAD[1].getGuidance(),
			RJVirtualCVGuidance.CONNECTPOOLTBLHEAD[2].getGuidance(),
			RJVirtualCVGuidance.CONNECTPOOLTBLHEAD[3].getGuidance(),
			RJVirtualCVGuidance.CONNECTPOOLTBLHEAD[4].getGuidance(),
        };
        
        // Table情報設定
 		RJComCellDat cvData2[][] = new RJComCellDat[0][0];

		setTableInfo(cvData2, tcvData2);
	}
    
	/********************************************************************
	 *	[Dialog]Table設定(Table)                                          
	 *　<<入力>> RJComCellDat cvData2[][] <Cell>Dataの2次元配列
	 *          Object[] tcvData2                <Share>ColumnHeadar用Data
	 *　　<<出力>> null
	********************************************************************/
	private void setTableInfo(RJComCellDat cvData2[][], Object[] tcvData2)
	{
        // A new model replaces the old one on every call, so no earlier rows survive.
        RJComEETableModel model = new RJComEETableModel();
        model.setColumnCount(tcvData2.length);
        model.setRowCount(cvData2.length);
        // setDataVector sets both the rows and the header row, so the count calls above only
        // presize the model.
        model.setDataVector(cvData2, tcvData2);
        m_PoolTable.setModel(model);

        DefaultTableColumnModel colmodel = (DefaultTableColumnModel)m_PoolTable.getColumnModel();
		TableColumn colum = null;

		//　幅ResetのためClear
		for( int i = 0; i < tcvData2.length; i++ ) {
			// Each column gets the shared renderer and its width from OTHER_COLUMN_SIZE by
			// position.
			colum =  colmodel.getColumn(i);
			colum.setCellRenderer(m_TblRend);
			colum.setPreferredWidth( OTHER_COLUMN_SIZE[i] );
		}
		// 最後のColumnは幅固定
		if (colum != null) {
			// colum is the last column handled by the loop; it is null only when there are no
			// headers.
			colum.setResizable(false);
			colum.setPreferredWidth(CULDEV_COLUMN_SIZE);
		}

        return;
	}
	
	
	/********************************************************************
	 *	[Dialog]Table表示調整                                        
	 *　<<入力>> null
	 *　　<<出力>> null
	 *　　<<備考>> スクロール時にHeader幅をTable幅に合わせる
	********************************************************************/
	private void tblHeadValueChanged()
	{
		JTableHeader th = m_PoolTable.getTableHeader();

		// The table's current size is used, so before the table is laid out its width is 0 and the
		// header is left unchanged.
		Dimension da = m_PoolTable.getSize();
		Dimension d  = th.getPreferredSize();

		// Only a positive width is copied, and the header height stays as it is.
		if( da.width > 0 ) {
			d.width = da.width;
			th.setPreferredSize( d );
		}
		return;
	}
	
	/********************************************************************
	 *	[Dialog]Tableヘッダークリックイベント                                        
	 *　<<入力>> MouseEvent mouseevent マウスイベント
	 *　　<<出力>> null
	********************************************************************/
	void tblHeaderClicked(MouseEvent mouseevent) 
	{
		int column; 
		// Only the x position matters; it picks the column under the click.
		int xpos = mouseevent.getX();	 
		@SuppressWarnings("unused")
		int ypos = mouseevent.getY(); 
		JTableHeader th = (JTableHeader) mouseevent.getSource(); 
		JTable tableView = th.getTable();

		// Column取得Index
		int viewColumn = tableView.getColumnModel().getColumnIndexAtX(xpos);  
		// Converts the view column to the model column; getColumnIndexAtX returns -1 when the
		// click is past the last column, and the check below rejects that.
		column = tableView.convertColumnIndexToModel(viewColumn); 
		// Only single clicks sort, so a double click does not sort twice.
		if ( mouseevent.getClickCount() == 1 && column != -1 )  {
			// クリック処理
			RJComTableSorterEx tableSorter = new RJComTableSorterEx( tableView,  true );
			tableSorter.Sort( column );
		} 
	}
	
	/********************************************************************
	 *	[Dialog]Next_Click                                          
	 *　<<入力>>　ActionEvent e
	 *　　<<出力>>　なし
	********************************************************************/
	private void Next_Click(ActionEvent e)
	{
		RJVirtualCVPoolInfo PoolInf=null;
		
		// Each selected row is handled in turn, and a later row overwrites the ID set by an
		// earlier one.
		int   index = 0;
		
		// 選択行取得
		int[] inds = m_PoolTable.getSelectedRows();
		// No selection takes the else branch, which shows a message and keeps the dialog open.
		if ( inds.length >0) {
			// 選択されている場合
			for ( int i = 0; i < inds.length; i++ ) {
				index = inds[i];
				// Row indexes at or past the list size are skipped, for example row 4 when the
				// list holds 4 pools.
				if ( index + 1 > m_ArrayPoolInfo.size() ) {
					continue;
				}
				// Reads the key from the first-column cell; getPoolInf looks it up by value, not
				// by row position in m_ArrayPoolInfo.
				RJComCellDat vData = (RJComCellDat)((RJComEETableModel)m_PoolTable.getModel()).getValueAt(index,0);
				String search=(String)vData.getUserObject();
				PoolInf=this.getPoolInf(search);
				m_MakePoolID.iPoolID=PoolInf.PoolID;
			}
			// 10 is set only after all selected rows are handled; show returns it once dispose
			// ends the modal wait.
			m_chkDlg=10;
			// Dialogを閉じる
			dispose();
		}else{
	        // Builds the no-selection message from the change table, with its icon loaded from the
	        // data control, and shows it with a single OK button.
	        RJDataChange sJSMsgTbl = m_dataCtl.getChangeTbl();
	        RJDataMsg TaskDoneMsg = null;

	        Object[] ButtonStr = new Object[] {
	            "OK"};
	        TaskDoneMsg = sJSMsgTbl.getMessage(3210, 65666);
	        TaskDoneMsg.setIconClass(RJCom.createImgIcon(m_dataCtl, TaskDoneMsg.getIconName()));
	        RJComDialog.show(this, TaskDoneMsg, 0, ButtonStr, ButtonStr[0]);
		}
		
	}


	//////////////////////////////////////////////////
	// Get・Set
	///////////////////////////////////////////////////		

	public RJVirtualCVPoolInfo getPoolInf(String search) {
		RJVirtualCVPoolInfo PoolInf=null;
		RJVirtualCVPoolInfo work=null;
		
		// Linear scan building the same "Pool:" plus ID text that createTableData put in the
		// cells; the first equal entry wins.
		for(int i=0; i<m_ArrayPoolInfo.size(); i++){
			work=(RJVirtualCVPoolInfo)m_ArrayPoolInfo.get(i);
			String data="Pool:"+Integer.toString(work.PoolID);
			if(data.equals(search)){
				PoolInf=work;
				break;
			}
		}
		
			
		// Returns null when no entry's text equals search.
		return PoolInf;
	}


	/********************************************************************
	 *	[Dialog]Cancel_Click                                          
	 *　<<入力>>　ActionEvent e
	 *　　<<出力>>　なし
	********************************************************************/
	private void Cancel_Click(ActionEvent e)
	{
		// 6 is the result show returns for Cancel; the holder's pool ID is not touched.
		m_chkDlg=6;
		// Dialogを閉じる
		dispose();
	}

	/********************************************************************
	 *	[Dialog]Dialog表示位置                                          
	 *	　<<入力>>
	 *				
	 *　　<<出力>> Dialog位置
	********************************************************************/
	protected Point calcDialogLocation()
	{
		Point  posi     = null;
		Window refwindow = getOwner();

        // Centers on the owner only when it exists and is on screen; otherwise centers on the
        // whole screen.
        if (refwindow != null && refwindow.isShowing())
		{
			posi = refwindow.getLocationOnScreen();
			Dimension dim_refer = refwindow.getSize();
			Dimension dim_dlg = getSize();

			// Example: owner at (100, 50) sized 1000 by 800 with this 600 by 480 dialog gives
			// (300, 210); an owner smaller than the dialog gives a negative offset.
			posi.x += (dim_refer.width  - dim_dlg.width) / 2;
			posi.y += (dim_refer.height - dim_dlg.height) / 2;

			// Returns a new Point built from the computed one.
			posi = new Point(posi);
		}
		else
		{
			Dimension dim_screen = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension dim_dlg = getSize();

            // The dialog size is capped at the screen size so the centering offset below never
            // goes negative.
            if(dim_dlg.height > dim_screen.height )
			{
                dim_dlg.height = dim_screen.height;
            }

			if(dim_dlg.width > dim_screen.width )
			{
                dim_dlg.width = dim_screen.width;
            }

			// Example: a 1024 by 768 screen and a 600 by 480 dialog gives (212, 144).
			posi = new Point((dim_screen.width  - dim_dlg.width) / 2,
							(dim_screen.height - dim_dlg.height) / 2);
		}

        return posi;
    }


	/******************************************************************
	*	[Dialog]PoolInfo情報取得を行う
	********************************************************************/
	protected void PoolInfoGet(int dialogType, RJVirtualCVMode cMode)
	{
		// Reads the pool array from the all-pool result passed to show; every entry is checked,
		// but only some are kept.
		Robj_interface_POOLInfoDetail resObj2_pol[] = m_AllPoolInfo.getDataObject().getObjPoolInfo();

		for(int i=0; i < resObj2_pol.length; i++) {
			// Pool種別が2のPoolのみ一覧に追加
			if(resObj2_pol[i].getByPoolKind()==2) {
				RJVirtualCVPoolInfo work=new RJVirtualCVPoolInfo();
				
				work.PoolID=resObj2_pol[i].getSPoolId();
				work.status=resObj2_pol[i].getLPoolStatus();
				work.lPoolCapa=resObj2_pol[i].getLPoolCapa();
				work.lPoolUsed=resObj2_pol[i].getLPoolUsed();
				work.Threshold=resObj2_pol[i].getSPoolThreshold();
				
				// Entries are appended to what is already in the list; nothing here clears it.
				m_ArrayPoolInfo.add(work);
			}
		}

	}

}
