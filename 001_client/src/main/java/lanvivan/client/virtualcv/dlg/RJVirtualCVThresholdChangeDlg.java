/*
 * Runs a small modal dialog for choosing a threshold percentage from 5 to 300 in steps of 5 and
 * writing it into a pool-ID record. The constructor builds the layout and fills the combo box with
 * 5 preselected, and each combo action parses the chosen text into m_sThreshold. show() keeps the
 * record passed in and blocks until a button closes the window. The set button copies m_sThreshold
 * into the record's iThreshold and returns 7; the cancel button returns 6 and leaves the record
 * untouched.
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

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTable;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.com.RJVirtualCVComb;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.data.RJVirtualCVMakePoolID;
import lanvivan.client.virtualcv.data.RJVirtualCVPGInf;

//モジュール開始
public class RJVirtualCVThresholdChangeDlg extends RJComModalDialog 
								   implements RJVirtualCVMacro
{
	//画面部品
    JTextArea m_MsgLabel = new JTextArea();
    RJComTable m_VVolList = new RJComTable();
    JComboBox  m_ExGroup_CombBox = new JComboBox(); 
    /**
     * Holds the percentage choices as decimal strings; chgComb parses the selected string, so
     * every item must be an integer string.
     */
    RJVirtualCVComb m_AOUThresholdComb	= new RJVirtualCVComb();			//しきい値エリアコンボ
    
    RJComTblCRenderer		m_TblRend = new RJComTblCRenderer();
    RJComEETableModel       m_TblModel = new RJComEETableModel();
    
    JScrollPane VVolScrollPane = new JScrollPane();  //水平または垂直スクロールバー
	JScrollBar VVolTbl_bar = null;                   //テーブル垂直スクロールバー
    
    //カラム幅指定
	final int OTHER_COLUMN_SIZE[] = { 80, 80, 130, 70 };
	final int CULDEV_COLUMN_SIZE = 70;
    
    //カラムの位置指定
    static final int ARRANGE_LEFT = 0;
    static final int ARRANGE_CENTER = 16;
    static final int ARRANGE_RIGHT = 32;

    //属性指定//need
    static final int SORT_STRING = 0; 
	    
	RJDataControl              m_dataCtl;
    RJVirtualCVPGInf		   m_PGInf;
    /**
     * Result code returned by show(); it is not reset between calls, so a reused dialog starts
     * with the previous code.
     */
    private int                m_chkDlg;
	/**
	 * Set by show() and written only by Set_Click, so Set_Click needs show() to have run first.
	 */
	RJVirtualCVMakePoolID	   m_MakePoolID;			//登録用コピーデータ	

	/**
	 * Last chosen percentage; starts at 5 from setAOUThresholdComb and keeps its value across
	 * show() calls, because the combo is not refilled there.
	 */
	short						m_sThreshold;			//しきい値

    
	//コンストラクタ 
    public RJVirtualCVThresholdChangeDlg(Frame parent,RJDataControl dataCtl) 
    {
		super(parent, RJComDef.DlgTitle, true);
		try {
			m_dataCtl = dataCtl;
			jbInit(parent);

		}catch(Exception e) {
			throw new RuntimeException(e);
		}
    }

	//画面表示
	private void jbInit(Frame parent) throws Exception {

		// The size must be set before calcDialogLocation below, which centres using getSize().
		this.setSize(230,200);
		this.setResizable(false);
		// Window events off plus do-nothing-on-close means the close control has no effect and
		// only the two buttons end the dialog.
		this.disableEvents(AWTEvent.WINDOW_EVENT_MASK);  	  //ウィンドウイベントを無効
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE); //クローズ禁止のためのもの
		this.setLocation(calcDialogLocation());      //表示位置の設定

		JPanel RPanel = new JPanel();//ベースのパネル
		
		// ベースのアイコン・ラベル等を定義します。
		new JButton();
		JButton Back_Btn = new JButton();				//設定ボタン
		JButton OK_Btn = new JButton();				    //キャンセルボタン

        JPanel TitlePanel = new JPanel();
        JLabel TitleLabel = new JLabel();               //タイトルラベル
        JPanel TitlePanel2 = new JPanel();              //タイトル帯

        //しきい値変更
        JPanel PoolNamePanel = new JPanel();
        JLabel AOULabel = new JLabel();
        JPanel PoolNamePanel2 = new JPanel();
        new JLabel();
        JLabel PoolNameLabelPer = new JLabel();
        new JLabel();

        //色
        Color cBlack	= RJVirtualCVGuidance.COMclrBlack.getColor();				 //文字色
        Color cWhite	= RJVirtualCVGuidance.COMclrWhite.getColor();				 //文字色
        Color cGray		= RJVirtualCVGuidance.COMclrLightGray.getColor();			 //ボタンのグレー色
        Color cBlue		= RJVirtualCVGuidance.COMclrEspBlue1.getColor();			 //帯青
        Color cBlue2	= RJVirtualCVGuidance.COMclrEspBlue2.getColor();			 //帯青
		
		
        //タイトル帯色づけパネル
        TitlePanel2.setBackground(cBlue);
		TitlePanel2.setBounds(new Rectangle(4, 10, 12, 24));

		//タイトルラベル
        TitleLabel.setText(RJVirtualCVGuidance.THRESHOLDCHGDLG_TITLEPANEL.getGuidance());
        TitleLabel.setFont(RJComFont.dlgTitleFont);
        TitleLabel.setForeground(cBlack);
        TitleLabel.setBounds(new Rectangle(24, 10, 196, 24));
		
		//AOU閾値ラベル部分
        PoolNamePanel.setBackground(cBlue);
        PoolNamePanel.setBounds(new Rectangle(4, 44, 100, 28));
        PoolNamePanel.setLayout(null);
        
        //AOU閾値ラベル
        AOULabel.setText(RJVirtualCVGuidance.THRESHOLDCHGDLG_AOU.getGuidance());
        AOULabel.setFont(RJComFont.labelFont);
        AOULabel.setForeground(cWhite);
        AOULabel.setBounds(new Rectangle(4, 0, 92, 28));
        PoolNamePanel.add(AOULabel);

		PoolNamePanel2.setBackground(cBlue2);
        // The combo (x 4 to 84) and the (%) label (x 88 to 108) sit inside this 112-pixel-wide
        // panel.
        PoolNamePanel2.setBounds(new Rectangle(108, 44, 112, 28));
        PoolNamePanel2.setLayout(null);        

        //AOU閾値コンボ
		m_AOUThresholdComb.setBounds(new Rectangle(4, 0, 80, 24));
		m_AOUThresholdComb.setForeground(cBlack);

		//コンボを表示
		setAOUThresholdComb();

        // The listener is added only after the combo is filled, so filling it never triggers
        // chgComb; that is why setAOUThresholdComb assigns m_sThreshold itself. Each later choice
        // is parsed and cast to short, and 300 at most fits without loss.
        m_AOUThresholdComb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) { chgComb(); }});

        //%ラベル
        PoolNameLabelPer.setText("(%)");
        PoolNameLabelPer.setFont(RJComFont.labelFont);
        PoolNameLabelPer.setForeground(cWhite);
        PoolNameLabelPer.setBounds(new Rectangle(88, 0, 20, 28));

        PoolNamePanel2.add(m_AOUThresholdComb);
        PoolNamePanel2.add(PoolNameLabelPer);

       //変更ボタン
        Back_Btn.setText(RJVirtualCVGuidance.THRESHOLDCHGDLG_SETBTN.getGuidance());
        Back_Btn.setToolTipText(RJVirtualCVGuidance.THRESHOLDCHGDLG_SETBTN.getGuidance());
        Back_Btn.setFont(RJComFont.buttonFont);
        Back_Btn.setForeground(cBlack);
        Back_Btn.setBackground(cGray);
        Back_Btn.setBounds(new Rectangle(30, 112, 90, 24));

        // Back_Btn is the set button: its text is the set guidance and its listener runs
        // Set_Click.
        Back_Btn.addActionListener(new java.awt.event.ActionListener()
  	    { public void actionPerformed(ActionEvent e){ Set_Click(e); }});


        //キャンセルボタン
        OK_Btn.setText(RJVirtualCVGuidance.THRESHOLDCHGDLG_CANCELBTN.getGuidance());
        OK_Btn.setToolTipText(RJVirtualCVGuidance.THRESHOLDCHGDLG_CANCELBTN.getGuidance());
        OK_Btn.setFont(RJComFont.buttonFont);
        OK_Btn.setForeground(cBlack);
        OK_Btn.setBackground(cGray);
        OK_Btn.setBounds(new Rectangle(130, 112, 90, 24));

        // OK_Btn carries the cancel text and runs Cancel_Click, so pressing it returns 6.
        OK_Btn.addActionListener(new java.awt.event.ActionListener()
		{ public void actionPerformed(ActionEvent e){ Cancel_Click(e); }});


		
		//ベース
	    RPanel.setSize(600, 410);
		RPanel.setLayout(null);
		RPanel.setBackground(RJVirtualCVGuidance.THRESHOLDCHGDLG_BASEPANEL.getColor());
				
		RPanel.add(TitlePanel2);       //タイトル帯の描画
		RPanel.add(TitleLabel);        //タイトル文字の描画
		RPanel.add(PoolNamePanel);
		RPanel.add(PoolNamePanel2);
		RPanel.add(Back_Btn);          //設定ボタンの表示
		RPanel.add(OK_Btn);            //キャンセルボタンの表示
	    getContentPane().add(RPanel, null);

	}

	//ダイアログ表示モジュール
	public int show(RJVirtualCVMakePoolID MakePoolID) 
	{
		// The record is held by reference, so Set_Click writes into the caller's own object and
		// the caller sees the new threshold once show() returns 7.
		m_MakePoolID =	MakePoolID;
	
		//モーダルで表示
		super.show();
		// The modal show() returns only after a button handler disposes the dialog.
		return(m_chkDlg);

	}

	//メッセージの設定
	private void setMsg()
	{
		RJDataMsg  msgData;
		//メッセージの設定
		msgData = m_dataCtl.getChangeTbl().getMessage(3210, 59501);
		m_MsgLabel.setText(msgData.getMessage());
	}


    //設定ボタンを押下した場合の処理
	private void Set_Click(ActionEvent Event) 
	{
	    m_chkDlg = 7;						//戻り値設定
		// Copies the last parsed choice into the record, for example 150 after the user picks 150
		// from the combo.
		m_MakePoolID.iThreshold = m_sThreshold;				//選択データの合わせ
	    this.dispose();  //ダイアログ終了
	}

	//キャンセルボタンを押下 
	private void Cancel_Click(ActionEvent Event) 
	{
		// Cancel leaves m_MakePoolID unchanged, so the caller keeps its earlier threshold.
		m_chkDlg = 6;
	    this.dispose();  //ダイアログ終了
	}
	
	//ダイアログを表示するときの位置を算出する処理
	protected Point calcDialogLocation()
	{
		Point r = null;

		Window parentWindow = getOwner();  //実行時親Windowの取得
		if(parentWindow != null)           //実行親Window存在した場合
		{
			Point location = parentWindow.getLocationOnScreen();  //Windowの基準位置
			Dimension pSize = parentWindow.getSize();             //Windowのサイズ 
			Dimension mySize = getSize();                         //ダイアログのサイズ
		
			// Centres over the parent: a parent at (0, 0) sized 800x600 places this 230x200 dialog
			// at (285, 200); getLocationOnScreen requires the parent to be showing.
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
				// Clamping keeps the offsets at zero or above, so a dialog larger than the screen
				// starts at its top-left corner.
				mySize.height = screenSize.height;
			}
			if(mySize.width > screenSize.width)
			{
				mySize.width = screenSize.width;
			}
		
			// On a 1280x1024 screen this gives (525, 412).
			r = new Point((screenSize.width - mySize.width) / 2,
				(screenSize.height - mySize.height) / 2);
		}
		//算出したダイアログ位置を返す
		return r;
	}

	//コンボや選択内容の表示
	private void chgComb()
	{
		//選択されたしきい値を保持する
		m_sThreshold = (short)Integer.parseInt((String)m_AOUThresholdComb.getSelectedItem());

	}

	//AOU閾値コンボのItem数の設定
	private void setAOUThresholdComb ()
	{
		String strItem;

		//コンボの中身をクリア
		m_AOUThresholdComb.removeAllItems();

		//５％から３００％まで繰り返し登録
		for (int i = 5; i <= 300; i = i + 5)
		{
			//使用可能指定
			m_AOUThresholdComb.setEnabled( true );
			// Sixty items are added: 5, 10 and so on up to 300.
			strItem = Integer.toString(i);
			m_AOUThresholdComb.addItem(strItem);	//アイテムの追加
		}

		// The first item is already 5; selecting it and setting m_sThreshold here keep the field
		// and the display in step, because no listener is attached yet when jbInit calls this.
		m_AOUThresholdComb.setSelectedItem("5");
		m_sThreshold	= 5;
	}

	
}
