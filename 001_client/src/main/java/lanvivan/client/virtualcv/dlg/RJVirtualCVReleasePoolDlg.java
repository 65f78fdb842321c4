/*
 * Builds and runs a fixed-size modal dialog that lists the logical devices of one pool group in a
 * four-column table, with a message above it. The constructor lays out all components and leaves
 * the table with headers only. show() reads the group and SSID count from the make-data, fills the
 * rows and the message when the group's setChk flag is on, then blocks until a button handler
 * stores a result code and disposes the window. createTableData turns each device into one row of
 * cells and hands them to setTableInfo, which installs a fresh model and applies column widths and
 * the shared renderer.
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
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTable;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.data.RJVirtualCVLDEVInf;
import lanvivan.client.virtualcv.data.RJVirtualCVMakeData;
import lanvivan.client.virtualcv.data.RJVirtualCVPGInf;

public class RJVirtualCVReleasePoolDlg extends RJComModalDialog 
							   implements RJVirtualCVMacro 
{
	//画面部品
    JTextArea m_MsgLabel = new JTextArea();
    RJComTable m_VVolList = new RJComTable();
    JComboBox  m_ExGroup_CombBox = new JComboBox(); 
    
    /**
     * One renderer instance is shared by every column of every model that setTableInfo installs.
     */
    RJComTblCRenderer		m_TblRend = new RJComTblCRenderer();
    RJComEETableModel       m_TblModel = new RJComEETableModel();
    
    JScrollPane VVolScrollPane = new JScrollPane();  //水平または垂直スクロールバー
	JScrollBar VVolTbl_bar = null;                   //テーブル垂直スクロールバー
    
    //カラム幅指定
	final int OTHER_COLUMN_SIZE[] = { 80, 80, 130, 70 };
	/**
	 * Width given again to the last column after the width loop, where that column is also locked
	 * against resizing.
	 */
	final int CULDEV_COLUMN_SIZE = 70;
    
    //カラムの位置指定
    static final int ARRANGE_LEFT = 0;
    static final int ARRANGE_CENTER = 16;
    static final int ARRANGE_RIGHT = 32;

    //属性指定//need
    static final int SORT_STRING = 0; 
	    
	/**
	 * Source of the message text for setMsg; assigned in the constructor before jbInit runs.
	 */
	RJDataControl              m_dataCtl;
    RJVirtualCVPGInf		   m_PGInf;
    /**
     * Result code returned by show(); it is not reset between calls, so a reused dialog starts
     * with the previous code.
     */
    private int                m_chkDlg;
	private int                m_SSIDData;	//割り当て本数

	ArrayList				   m_VVOLCopy;
    
	//コンストラクタ 
    public RJVirtualCVReleasePoolDlg(Frame parent,RJDataControl dataCtl) 
    {
		super(parent, RJComDef.DlgTitle, true);
		// Any exception from layout is rethrown unchecked, so a failed init yields no dialog;
		// show() returns 0 unless a button was pressed.
		try {
			m_dataCtl = dataCtl;
			jbInit(parent);

		}catch(Exception e) {
			throw new RuntimeException(e);
		}
    }

	//画面表示
	private void jbInit(Frame parent) throws Exception {

		// The size must be final before calcDialogLocation runs below, because the centring
		// arithmetic reads getSize().
		this.setSize(600,630);
		this.setResizable(false);
		// With window events disabled and the close operation set to do nothing, the title-bar
		// close control has no effect, so the dialog ends only through a button handler.
		this.disableEvents(AWTEvent.WINDOW_EVENT_MASK);  	  //ウィンドウイベントを無効
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE); //クローズ禁止のためのもの
		this.setLocation(calcDialogLocation());      //表示位置の設定

		JPanel RPanel = new JPanel();//ベースのパネル
		
		// ベースのアイコン・ラベル等を定義します。
		JButton Back_Btn = new JButton();				//OKボタン
		JButton OK_Btn = new JButton();				    //キャンセルボタン
		JButton Cancel_Btn = new JButton();
		JLabel StringLabel = new JLabel();
		JLabel ExGpLabel = new JLabel();

        JPanel TitlePanel = new JPanel();
        JLabel TitleLabel = new JLabel();               //タイトルラベル
        JPanel TitlePanel2 = new JPanel();              //タイトル帯

        //LDEVカラーインスタンス
        Color cBlack = RJVirtualCVGuidance.COMclrBlack.getColor();//文字色
        Color cWhite = RJVirtualCVGuidance.COMclrWhite.getColor();
        Color cGray = RJVirtualCVGuidance.COMclrLightGray.getColor();       //ボタンのグレー色
        Color cBlue = RJVirtualCVGuidance.COMclrEspBlue1.getColor();    //帯青
        Color cBlue2 = RJVirtualCVGuidance.COMclrEspBlue2.getColor();    //帯青
		
		
        //タイトル帯色づけパネル
        TitlePanel2.setBackground(cBlue);
		TitlePanel2.setBounds(new Rectangle(4, 10, 12, 24));

		//タイトルラベル
        TitleLabel.setText(RJVirtualCVGuidance.RELEASEPOOLDLG_TITLEPANEL.getGuidance());
        TitleLabel.setFont(RJComFont.dlgTitleFont);
        TitleLabel.setForeground(cBlack);
        TitleLabel.setBounds(new Rectangle(24, 10, 240, 24));
		
        //OKボタン
        Back_Btn.setText(RJVirtualCVGuidance.RELEASEPOOLDLG_OKBTN.getGuidance());
        Back_Btn.setToolTipText(RJVirtualCVGuidance.RELEASEPOOLDLG_OKBTNTP.getGuidance());
        Back_Btn.setFont(RJComFont.buttonFont);
        Back_Btn.setForeground(cBlack);
        Back_Btn.setBackground(cGray);
        // Back_Btn carries the OK text and tooltip, and its listener runs OK_Click, so pressing it
        // makes show() return 7.
        Back_Btn.setBounds(new Rectangle(395, 520, 90, 24));

        Back_Btn.addActionListener(new java.awt.event.ActionListener()
  	    { public void actionPerformed(ActionEvent e){ OK_Click(e); }});

        //キャンセルボタン
        OK_Btn.setText(RJVirtualCVGuidance.RELEASEPOOLDLG_CANCELBTN.getGuidance());
        OK_Btn.setToolTipText(RJVirtualCVGuidance.RELEASEPOOLDLG_CANCELBTNTP.getGuidance());
        OK_Btn.setFont(RJComFont.buttonFont);
        OK_Btn.setForeground(cBlack);
        OK_Btn.setBackground(cGray);
        OK_Btn.setBounds(new Rectangle(495, 520, 90, 24));

        // OK_Btn carries the Cancel text and tooltip, and its listener runs Cancel_Click, so
        // pressing it makes show() return 6.
        OK_Btn.addActionListener(new java.awt.event.ActionListener()
		{ public void actionPerformed(ActionEvent e){ Cancel_Click(e); }});

        m_MsgLabel.setFont(RJComFont.labelFont);
        // Non-editable and transparent, so the text area reads as a multi-line label over the
        // panel colour; it stays empty unless show() finds setChk set.
        m_MsgLabel.setBounds(new Rectangle(120, 50, 410, 70));
        m_MsgLabel.setEditable(false);
        m_MsgLabel.setOpaque(false);

        VVolScrollPane.setBounds(new Rectangle(70, 160, 460, 280));
        // Making the table the viewport's view lets rows beyond the 280-pixel height scroll and
        // puts the header above them.
        VVolScrollPane.getViewport().add(m_VVolList, null);
		
		//ベース
	    RPanel.setSize(600, 630);
		// Null layout: every child is placed by the setBounds calls above.
		RPanel.setLayout(null);
		RPanel.setBackground(RJVirtualCVGuidance.RELEASEPOOLDLG_BASEPANEL.getColor());
				
		RPanel.add(TitlePanel2);       //タイトル帯の描画
		RPanel.add(TitleLabel);        //タイトル文字の描画
		RPanel.add(m_MsgLabel);
		RPanel.add(VVolScrollPane);
		RPanel.add(Back_Btn);          //OKボタンの表示
		RPanel.add(OK_Btn);            //キャンセルボタンの表示
	    getContentPane().add(RPanel, null);

	    //テーブル初期化
	    clearTbl();

	}

	//ダイアログ表示モジュール
	public int show(RJVirtualCVMakeData Data) 
	{
		// Data and its set data must be non-null, since both are dereferenced before the setChk
		// test; when setChk is off, no rows are built, which leaves the header-only table from
		// clearTbl and a blank message.
		m_PGInf = Data.getSetData();

		m_SSIDData = Data.getSetSSID().size();

		//LDEV選択済みの場合
		if( m_PGInf.setChk )
		{
			//テーブル部品作成
			createTableData(Data.getSetData());
			setMsg();
		}

		//モーダルで表示
		super.show();
		// The modal show() call returns only after a button handler disposes the dialog, so the
		// code read here is the one that handler stored.
		return(m_chkDlg);

	}

	//テーブル情報を作成
	private void createTableData(RJVirtualCVPGInf Data) 
	{
		//テーブルヘッド情報生成----------------------------------------------------------------
		Object[] columnName = new Object[4];
		// Header texts come from the first four guidance entries; their count also drives the
		// width loop in setTableInfo.
		columnName[0] = RJVirtualCVGuidance.DITAILTBLHEAD[0].getGuidance();
		columnName[1] = RJVirtualCVGuidance.DITAILTBLHEAD[1].getGuidance();
		columnName[2] = RJVirtualCVGuidance.DITAILTBLHEAD[2].getGuidance();
		columnName[3] = RJVirtualCVGuidance.DITAILTBLHEAD[3].getGuidance();

		//ボリュームテーブル情報生成-------------------------------------------------
		ArrayList ldevList = Data.m_LDEVList;	//選択 ldev情報一覧
		// One row per LDEV and one cell per header; an empty LDEV list gives a zero-row table that
		// still shows its headers.
		RJComCellDat DttVal[][] = new RJComCellDat[ldevList.size()][columnName.length];
		
		//拡張プール名
		String strPgName = Data.sPGName + "-(1)";

		//行数分繰り返す
		RJVirtualCVLDEVInf LDEVData;
		// Every row shows the same pool name, which is the group name plus the suffix -(1); for a
		// group named PG01 the first column reads PG01-(1).
		for(int i = 0; i < ldevList.size(); i++)  
		{
			 //ldevデータ取得
			 LDEVData = (RJVirtualCVLDEVInf) ldevList.get(i);

			 //1st.拡張プール名
			 DttVal[i][0] = new RJComCellDat(strPgName,0,
						ARRANGE_LEFT,30);
			 // Sort attribute 1 on the name column, 0 (SORT_STRING) on the EMU and device columns
			 // and 2 on capacity set how the sorter orders each column.
			 DttVal[i][0].setSortAttr(1);

			 //2nd.EMUポートの情報
			 DttVal[i][1] = new RJComCellDat(LDEVData.sEMU,0,
						ARRANGE_CENTER);
			 DttVal[i][1].setSortAttr(SORT_STRING);

			 //3rd.容量の情報
			 DttVal[i][2] = new RJComCellDat(LDEVData.sCapacity,0,
						ARRANGE_RIGHT);
			 // Capacity displays the sCapacity text but carries iCapacity as its sort value.
			 DttVal[i][2].setSortValue( LDEVData.iCapacity );
			 DttVal[i][2].setSortAttr(2);

			 //4th.LDKCCULDEV
			 DttVal[i][3] = new RJComCellDat("00:"+LDEVData.sLDKCCULDEVName,0,
						ARRANGE_CENTER);
			 // The device column shows 00: followed by the LDKCCULDEV name, so a name of 01:2A
			 // displays as 00:01:2A.
			 DttVal[i][3].setSortAttr(SORT_STRING);
		 }

		//ボリュームテーブルへデータ内容の設定
		setTableInfo(DttVal, columnName);

	}



	//メッセージの設定
	private void setMsg()
	{
		RJDataMsg  msgData;
		//メッセージの設定
		msgData = m_dataCtl.getChangeTbl().getMessage(3210, 59501);
		// setMsg depends on m_dataCtl from the constructor; show() calls it only when setChk is
		// set.
		m_MsgLabel.setText(msgData.getMessage());
	}

	//テーブルの初期化
	private void clearTbl() 
	{
		//テーブルヘッド情報生成----------------------------------------------------------------
		Object[] columnName = new Object[4];
		// Runs once at the end of jbInit, so the table shows its headers and column widths before
		// show() supplies any rows.
		columnName[0] = RJVirtualCVGuidance.DITAILTBLHEAD[0].getGuidance();
		columnName[1] = RJVirtualCVGuidance.DITAILTBLHEAD[1].getGuidance();
		columnName[2] = RJVirtualCVGuidance.DITAILTBLHEAD[2].getGuidance();
		columnName[3] = RJVirtualCVGuidance.DITAILTBLHEAD[3].getGuidance();

		//ボリュームテーブルへデータ内容の設定
		setTableInfo(new RJComCellDat[0][0],columnName);	//データなし

	}

	//テーブル情報を設定
	private void setTableInfo(RJComCellDat DttVal[][], Object[] columnName)
	{
		// A new model is built on every call and replaces the table's current one, so rows from an
		// earlier call never carry over.
		RJComEETableModel newModel = new RJComEETableModel();
		newModel.setColumnCount(columnName.length);
		newModel.setRowCount(DttVal.length);
		newModel.setDataVector(DttVal, columnName);
		m_VVolList.setModel(newModel);

		//カラム幅指定
		DefaultTableColumnModel cmdl = (DefaultTableColumnModel)m_VVolList.getColumnModel();
		TableColumn tblColumnction = null;
		for(int i = 0; i < columnName.length; i++) 
		{
			 tblColumnction = cmdl.getColumn(i);  //返されたテーブルのカラム情報
		     tblColumnction.setCellRenderer(m_TblRend); //テーブルセルの中身を表現するビューアー
			 // Widths follow OTHER_COLUMN_SIZE by position: 80, 80, 130 and 70 pixels for columns
			 // 0 to 3.
			 tblColumnction.setPreferredWidth(OTHER_COLUMN_SIZE[i]); //カラム幅の設定
		}
			
		//最終カラムはサイズ変更不可
		if(tblColumnction != null)
		{
		     tblColumnction.setResizable(false);
		     // CULDEV_COLUMN_SIZE (70) overrides the width just set from the array, which for four
		     // columns is also 70.
		     tblColumnction.setPreferredWidth(CULDEV_COLUMN_SIZE);
		}
	}
	
	//ヘッダサイズ変更の処理--Start
	private void tblHeadValueChanged() 
	{
	  JTableHeader tblhdr = m_VVolList.getTableHeader(); //ヘッダー領域の情報取得
	  Dimension tblsize = m_VVolList.getSize();          //テーブルサイズの取得
	  Dimension hdrsize = tblhdr.getPreferredSize();

	  //ヘッダサイズの変更
	  if(tblsize.width > 0) 
	  {
		 hdrsize.width = tblsize.width;
	     tblhdr.setPreferredSize(hdrsize);
	  }
	}


	//ヘッダクリック時の処理--Start
	void tblHeaderClicked(MouseEvent Event) {

	  JTableHeader tblhdr;
	  TableColumnModel tblcolmdl;
	  int x_pos, y_pos;
	  int col_num;
	  tblhdr = (JTableHeader)Event.getSource(); //ヘッダー領域の情報取得
	  x_pos = Event.getX();                     //マウスポインタのx座標取得
	  y_pos = Event.getY();                     //マウスポインタのy座標取得
	  JTable table = tblhdr.getTable();
	  tblcolmdl = table.getColumnModel();
	  // getColumnIndexAtX returns -1 when x lies past the last column, and JTable passes a
	  // negative index through the model conversion unchanged, so the check below skips such
	  // clicks.
	  col_num = tblcolmdl.getColumnIndexAtX(x_pos);   //カラム位置の取得
	  // Converting to the model index makes the sort follow the data column even after the user
	  // has dragged columns into another order.
	  col_num = table.convertColumnIndexToModel(col_num);

	  //ヘッダがクリックされた場合
	  if((Event.getClickCount() == 1) && (col_num != -1))
	  {
			//各カラム毎に設定された属性に従い並び替えをソートする
			RJComTableSorterEx m_TableSorter = new RJComTableSorterEx(table,true);
			// Only single clicks sort; a double click arrives with count 2 and is ignored. A new
			// sorter is built on the table for each click.
			m_TableSorter.Sort(col_num);
	  }
	  return;
	}
	//ヘッダクリック時の処理--End
	
    //SSIDデータが０本の場合
	private void Back_Click(ActionEvent Event) 
	{
		if(m_SSIDData > 0)
		{//戻る場合 
		 m_chkDlg = 4;
	    }
		else
		{
		 //選択LDEV選択ダイアログからの場合	
		 m_chkDlg = 3;
	    }
	    this.dispose();  //ダイアログ終了
	}

	//OKボタンを押下 
	private void OK_Click(ActionEvent Event) 
	{
	    // Stores 7 for show() to return, and disposing releases the blocked modal show() call.
	    m_chkDlg = 7;
	    this.dispose();  //ダイアログ終了
	}

	//キャンセルボタンを押下 
	private void Cancel_Click(ActionEvent Event) 
	{
	    // Stores 6 for show() to return; nothing else in the dialog changes.
	    m_chkDlg = 6;
	    this.dispose();  //ダイアログ終了
	}

	
	//ダイアログを表示するときの位置を算出する処理
	protected Point calcDialogLocation()
	{
		Point r = null;
		
		// getOwner returns the parent frame given to the constructor; getLocationOnScreen requires
		// that frame to be showing.
		Window parentWindow = getOwner();  //実行時親Windowの取得
		if(parentWindow != null)           //実行親Window存在した場合
		{
			Point location = parentWindow.getLocationOnScreen();  //Windowの基準位置
			Dimension pSize = parentWindow.getSize();             //Windowのサイズ 
			Dimension mySize = getSize();                         //ダイアログのサイズ
		
			// Centres over the parent: a parent at (100, 50) sized 1000x800 with this 600x630
			// dialog gives (300, 135); a parent smaller than the dialog yields negative offsets,
			// placing the dialog up and left of the parent's corner.
			location.x += ((pSize.width - mySize.width) / 2);     //Windowの中央に表示位置を決める
			location.y += ((pSize.height - mySize.height) / 2);   //Windowの中央に表示位置を決める
		
			r = new Point(location);
		}
		else //Windowなし
		{
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension mySize	 = getSize();								//自分のサイズ
		
			//自分のサイズ > スクリーンなら、自分サイズをスクリーンに合わせる
			if(mySize.height > screenSize.height) 
			{
				mySize.height = screenSize.height;
			}
			if(mySize.width > screenSize.width)
			{
				mySize.width = screenSize.width;
			}
		
			// On a 1280x1024 screen the 600x630 dialog lands at (340, 197).
			r = new Point((screenSize.width - mySize.width) / 2,
				(screenSize.height - mySize.height) / 2);
		}
														//算出したダイアログ位置を返す
		return r;
	}

	//コンボや選択内容の表示
	private void chgComb()
	{
		String strPGName = (String)m_ExGroup_CombBox.getSelectedItem();

		//最初の表示と違うものを選択した場合のみ表示処理を行う
		if( ! strPGName.equals(m_PGInf.sPGName))
		{
			RJVirtualCVPGInf pgData;
			//拡張グループ数分繰り返す。
			for(int i = 0; i < m_VVOLCopy.size(); i++)
			{
				pgData = (RJVirtualCVPGInf)m_VVOLCopy.get(i);

				//PG名が一致する場合
				if(strPGName.equals(pgData.sPGName))
				{
					createTableData(pgData);	//pgの格納
										
					return;	//処理を抜ける
				}

				//選択したグループ名が見つからない場合//なし
			}

		}
		//元のテーブル作成
		else
		{
			createTableData(m_PGInf);
		}
	}
}
