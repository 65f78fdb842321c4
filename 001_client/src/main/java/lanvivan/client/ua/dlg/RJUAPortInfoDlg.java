/*
 * Provides a modal dialog for editing a port's user name and secret in one of two modes. Mode 5
 * edits the port's default credentials, and mode 6 edits the credentials held in the port's
 * FCSInf. show stores the mode and the port, fills the fields through setItem, and records the old
 * values. It then blocks until OK or Cancel calls dispose. On OK, SetOK runs the checks in a fixed
 * order, asks for confirmation, and calls setData. setData writes the new values back into the
 * shared RJUAPortInf objects and builds request objects. The caller reads these through isOK and
 * getApplyData after show returns.
 */
package lanvivan.client.ua.dlg;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.ua.RJUAGuidance;
import lanvivan.client.ua.com.RJUAComUty;
import lanvivan.client.ua.com.RJUAMacro;
import lanvivan.client.ua.com.RJUAPassField;
import lanvivan.client.ua.com.RJUATextField;
import lanvivan.client.ua.data.RJUAFCSInf;
import lanvivan.client.ua.data.RJUAPortInf;
import lanvivan.client.ua.data.RJUATargetInf;
import lanvivan.serverux.dataimpl.LUNMAuthPortInfoFCSPClass;
import lanvivan.serverux.dataimpl.LUNMAuthSwitchFCSPClass;
import lanvivan.serverux.dataimpl.LUNMAuthTargetUserInfoFCSPClass;
import lanvivan.serverux.dataimpl.SetAuthPortInfoFCSP;
import lanvivan.serverux.dataimpl.SetAuthSwitchFCSP;
import lanvivan.serverux.dataimpl.SetAuthTargetUserInfoFCSP;

/**
 * The port information object passed to show is held by reference, so setData changes the caller's
 * RJUAPortInf, its targets and its FCSInf directly rather than working on a copy.
 */
public class RJUAPortInfoDlg extends RJComModalDialog implements RJUAMacro {
	JPanel MainPanel = new JPanel(); //メインパネル
	JPanel TitelPanelLine = new JPanel(); //太い縦線
	JPanel TITLEPanel = new JPanel(); //見出し項目のパネル
	JPanel PortNamePanel = new JPanel(); //見出し項目のパネル
	JPanel UserPanel = new JPanel(); //見出し項目のパネル
	JPanel AutPanel = new JPanel(); //見出し項目のパネル
	JPanel SecretPanel = new JPanel(); //見出し項目のパネル
	JPanel SecretrepeatedPanel = new JPanel(); //見出し項目のパネル
	JPanel PortNamePanelbg = new JPanel(); //中身項目のパネル
	JPanel UserPanelbg = new JPanel(); //中身項目のパネル
	JPanel AutPanelbg = new JPanel(); //中身項目のパネル
	JPanel SecretPanelbg = new JPanel(); //中身項目のパネル
	JPanel SecretrepeatedPanelbg = new JPanel(); //中身項目のパネル
	JLabel PortNameLabelbg = new JLabel();
	RJUATextField m_UserTxt = new RJUATextField(); // USERテキスト 
	RJComCBox m_AutComb = new RJComCBox();
	RJUAPassField m_SecretPass = new RJUAPassField();
	RJUAPassField m_SecretRepPass = new RJUAPassField();
	BorderLayout borderLayout0 = new BorderLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	BorderLayout borderLayout8 = new BorderLayout();
	BorderLayout borderLayout9 = new BorderLayout();
	JLabel PortNameLabel = new JLabel(); // ポート ラベル
	JLabel USERLabel = new JLabel(); // 特定 USERラベル
	JLabel AutLabel = new JLabel(); // 特定 認証プロトコルラベル
	JLabel SecretLabel = new JLabel(); // 特定 SECRETラベル
	JLabel SecretrepeatedLabel = new JLabel(); // 特定 SECRET再ラベル
	JLabel TitleLabel = new JLabel(); //見出し用ラベル
	JPanel HelpPanel1 = new JPanel(); //常駐ヘルプのパネル
	JPanel HelpPanel2 = new JPanel(); //常駐ヘルプのパネル
	JPanel HelpPanel3 = new JPanel(); //常駐ヘルプのパネル
	JLabel HelpLabel1_1 = new JLabel(); //常駐ヘルプ用ラベル
	JLabel HelpLabel1_2 = new JLabel(); //常駐ヘルプ用ラベル
	JLabel HelpLabel2_1 = new JLabel(); //常駐ヘルプ用ラベル
	JLabel HelpLabel2_2 = new JLabel(); //常駐ヘルプ用ラベル
	JLabel HelpLabel3_1 = new JLabel(); //常駐ヘルプ用ラベル
	JLabel HelpLabel3_2 = new JLabel(); //常駐ヘルプ用ラベル
	JButton m_OKBtn = new JButton();
	JButton m_ChancelBtn = new JButton();
	/**
	 * Set to true for the duration of addCbItems and back to false when it finishes.
	 */
	boolean m_Doing = false;
	ArrayList m_TargetData;
	/**
	 * Mode chosen in show. setItem, chkChange and setData branch on it, and only the values 5 and
	 * 6 are handled; any other value leaves the fields untouched and builds no data.
	 */
	int m_SetFlg = 0;
	/**
	 * Request objects built by setData. show replaces it with an empty list, so a dialog that is
	 * cancelled or confirmed with no changes returns an empty list.
	 */
	ArrayList m_ApplyData;
	RJDataControl m_dataCtl = null;
	/**
	 * Port being edited, shared with the caller; chkUser and getUserText read its sPkgType, so it
	 * must be set (by show) before OK is pressed.
	 */
	RJUAPortInf m_PortInf;
	private String m_TargetName;
	
	/**
	 * Old user name and secret recorded by setItem; chkChange compares against both, and
	 * ChangeInfoChk uses a non-empty old user name to decide whether to ask for confirmation.
	 */
	String m_OLD_USERTxt = "";
	String m_OLD_SECRETTxt = "";
	/**
	 * True only after OK passes every check and the confirmation; isOK returns it to the caller.
	 */
	boolean m_flg = false;
	// 入力可能文字種の指定
	short chkstr = 451;
	/**
	 * chkstr2 is given to both secret fields and chkstr3 to the user field through setChkStr in
	 * jbInit.
	 */
	short chkstr2 = 1019;
	short chkstr3 = 4;
	
	/**
	 * コンストラクタ
	 */
	public RJUAPortInfoDlg(Frame frm, RJDataControl dataCtl) {
		// The dialog is modal, so the super.show call in show blocks the caller until OK or Cancel
		// disposes the dialog.
		super(frm, true);

		// Any exception from jbInit is only printed, so construction still succeeds with a
		// possibly incomplete layout.
		try {
			// データＣｔｒ取得
			m_dataCtl = dataCtl;
			// 画面を構築する
			jbInit(frm);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * コンストラクタ
	 */
	public RJUAPortInfoDlg() {
		// Passes a null owner and a null data control; ErrMsg and ChangeInfoChk read their
		// messages through m_dataCtl.
		this(null, null);
	}
	


	/**
	 * 画面を初期化する
	 * 
	 * @throws java.lang.Exception
	 */
	private void jbInit(Frame frame) throws Exception {
		//フォント
		Font labelFont = RJComFont.labelFont;
		Font dlgtitle = RJComFont.dlgTitleFont;
		Font btntyuf = RJComFont.buttonFont;
		
		this.setResizable(false);
		
		// Window events are disabled and the close button does nothing, so the dialog can only be
		// closed through OK or Cancel, which are the paths that set m_flg.
		this.disableEvents(AWTEvent.WINDOW_EVENT_MASK);
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		
		// タイトルを設定する
		this.setResizable(false);
		this.setTitle(RJUAGuidance.UADLG_HEAD_TITLE.getGuidance());
		this.getContentPane().setLayout(borderLayout0);
		this.getContentPane().add(MainPanel, BorderLayout.CENTER);
	
		//ダイアログ設定
		this.setBounds(new Rectangle(150, 150, 750, 350));
		// The size must be set before calcDialogLocation runs, because that method centres the
		// dialog using getSize.
		this.setSize(750, 350);
		this.setLocation(this.calcDialogLocation());
		
		//メインパネル構築
		MainPanel.setLayout(null);
		//パネルの背景色
		MainPanel.setBackground(RJUAGuidance.COMclrLightGray.getColor());
	
		//太い縦線
		TitelPanelLine.setBackground(RJUAGuidance.COMclrEspBlue3.getColor());
		TitelPanelLine.setAlignmentY((float)0.5);
		TitelPanelLine.setBounds(new Rectangle(6, 8, 12, 28));
		MainPanel.add(TitelPanelLine, null);
	
		//見出し項目のパネル
		TITLEPanel.setBounds(new Rectangle(28, 4, 400, 28));
		TITLEPanel.setBackground(RJUAGuidance.COMclrLightGray.getColor());
		MainPanel.add(TITLEPanel, null);
	
		//見出し項目のパネル
		PortNamePanel.setBackground(RJUAGuidance.COMclrEspBlue1.getColor());
		PortNamePanel.setBounds(new Rectangle(6, 62, 120, 28));
		MainPanel.add(PortNamePanel, null);
		
		//中身項目のパネル
		PortNamePanelbg.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		PortNamePanelbg.setLayout(null);	
		PortNamePanelbg.setBounds(new Rectangle(134, 62, 600, 28));
		MainPanel.add(PortNamePanelbg, null);
		
		//ポート名ラベル
		PortNameLabelbg.setText("");
		PortNameLabelbg.setFont(labelFont);
		PortNameLabelbg.setForeground(Color.BLACK);
		PortNameLabelbg.setBounds(new Rectangle(0,0,600,28));
		PortNamePanelbg.add(PortNameLabelbg, null);
		
		//常駐ヘルプ
		HelpPanel1.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		HelpPanel1.setBounds(new Rectangle(300, 0, 300, 28));		
	
		//見出し項目のパネル
		UserPanel.setBounds(new Rectangle(6, 98, 120, 28));
		UserPanel.setBackground(RJUAGuidance.COMclrEspBlue1.getColor());
		MainPanel.add(UserPanel, null);
		
		//中身項目のパネル
		UserPanelbg.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		UserPanelbg.setLayout(null);	
		UserPanelbg.setBounds(new Rectangle(134, 98, 600, 28));
		MainPanel.add(UserPanelbg, null);
		
		//USERテキストボックス
		m_UserTxt.setMaxLen(16);
		m_UserTxt.setHorizontalAlignment(SwingConstants.LEFT);
		m_UserTxt.setEnabled(true);
        m_UserTxt.setBounds(new Rectangle(5,2,290,24));
        m_UserTxt.setChkStr(chkstr3);
        m_UserTxt.setText("");
        UserPanelbg.add(m_UserTxt, null);		
		
		//常駐ヘルプ
		HelpPanel2.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		HelpPanel2.setBounds(new Rectangle(300, 0, 300, 28));
		UserPanelbg.add(HelpPanel2, null);
	
		//見出し項目のパネル
		SecretPanel.setBackground(RJUAGuidance.COMclrEspBlue1.getColor());
		SecretPanel.setBounds(new Rectangle(6, 134, 120, 24));
		MainPanel.add(SecretPanel, null);
		
		//中身項目のパネル
		SecretPanelbg.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		SecretPanelbg.setLayout(null);	
		SecretPanelbg.setBounds(new Rectangle(134, 134, 600, 28));
		MainPanel.add(SecretPanelbg, null);
				
		//SecretPass
		m_SecretPass.setHorizontalAlignment(SwingConstants.LEFT);
		m_SecretPass.setEnabled(true);
		m_SecretPass.setBounds(new Rectangle(5,2,290,24));
		SecretPanelbg.add(m_SecretPass, null);
		// Input is limited to 32 characters while chkSecret requires at least 12, so accepted
		// secrets are 12 to 32 characters long.
		m_SecretPass.setMaxLen(32);
		m_SecretPass.setChkStr(chkstr2);
		
		//常駐ヘルプ
		HelpPanel3.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		HelpPanel3.setBounds(new Rectangle(300, 0, 300, 28));
		SecretPanelbg.add(HelpPanel3, null);
	
		//見出し項目のパネル
		SecretrepeatedPanel.setBackground(RJUAGuidance.COMclrEspBlue1.getColor());
		SecretrepeatedPanel.setBounds(new Rectangle(6, 170, 120, 28));
		MainPanel.add(SecretrepeatedPanel, null);
		
		//中身項目のパネル
		SecretrepeatedPanelbg.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		SecretrepeatedPanelbg.setLayout(null);	
		SecretrepeatedPanelbg.setBounds(new Rectangle(134, 170, 600, 28));
		MainPanel.add(SecretrepeatedPanelbg, null);
		
		//SecretRepPass
		m_SecretRepPass.setHorizontalAlignment(SwingConstants.LEFT);
		m_SecretRepPass.setEnabled(true);
        m_SecretRepPass.setBounds(new Rectangle(5,2,290,24));
        SecretrepeatedPanelbg.add(m_SecretRepPass, null);
        m_SecretRepPass.setMaxLen(32);
        m_SecretRepPass.setChkStr(chkstr2);
		
        //見出し項目のパネル
 		AutPanel.setBackground(RJUAGuidance.COMclrEspBlue1.getColor());
 		AutPanel.setBounds(new Rectangle(6, 206, 120, 28));
 		MainPanel.add(AutPanel, null);
 		
 	//中身項目のパネル
 		AutPanelbg.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
 		AutPanelbg.setLayout(null);	
 		AutPanelbg.setBounds(new Rectangle(134, 206, 600, 28));	
 		MainPanel.add(AutPanelbg, null);
 		
 		// 認証プロトコルコンボボックス
 		m_AutComb.setFont(new java.awt.Font("Dialog", 0, 12));
 		m_AutComb.setBounds(new Rectangle(5,2,290,24));
 	 	m_AutComb.setEditable(false);
 	 	// The protocol combo box is disabled here, and setItem hides its whole row in both handled
 	 	// modes.
 	 	m_AutComb.setEnabled(false);
 		AutPanelbg.add(m_AutComb, null);
        
		//ボーダーレイアウト設定
		TITLEPanel.setLayout(borderLayout1);
		PortNamePanel.setLayout(borderLayout2);
		UserPanel.setLayout(borderLayout3);
		AutPanel.setLayout(borderLayout4);
		SecretPanel.setLayout(borderLayout5);
		SecretrepeatedPanel.setLayout(borderLayout6);
		HelpPanel1.setLayout(borderLayout7);
		HelpPanel2.setLayout(borderLayout8);
		HelpPanel3.setLayout(borderLayout9);

		// ラベル貼り付け
		TITLEPanel.add(TitleLabel, BorderLayout.CENTER);
		PortNamePanel.add(PortNameLabel, BorderLayout.CENTER);
		UserPanel.add(USERLabel, BorderLayout.CENTER);
		AutPanel.add(AutLabel, BorderLayout.CENTER);
		SecretPanel.add(SecretLabel, BorderLayout.CENTER);
		SecretrepeatedPanel.add(SecretrepeatedLabel, BorderLayout.CENTER);
		HelpPanel1.add(HelpLabel1_1, BorderLayout.NORTH);
		HelpPanel1.add(HelpLabel1_2, BorderLayout.SOUTH);
		HelpPanel2.add(HelpLabel2_1, BorderLayout.NORTH);
		HelpPanel2.add(HelpLabel2_2, BorderLayout.SOUTH);
		HelpPanel3.add(HelpLabel3_1,BorderLayout.NORTH);
		HelpPanel3.add(HelpLabel3_2, BorderLayout.SOUTH);
		
		
		//ラベル設定
		TitleLabel.setText("");
		TitleLabel.setFont(dlgtitle);
		TitleLabel.setForeground(Color.black);
		PortNameLabel.setText(RJUAGuidance.PODLG_PORTNAMELABEL.getGuidance());
		PortNameLabel.setFont(labelFont);
		PortNameLabel.setForeground(RJUAGuidance.UADLG_TARGETNAMELABEL.getColor());
		
		// 認証プロトコルラベル
		 AutLabel.setText(RJUAGuidance.UADLG_PROTCOLLABEL.getGuidance());
		 AutLabel.setFont(labelFont);
		 AutLabel.setForeground(RJUAGuidance.UADLG_PROTCOLLABEL.getColor());
		// USERラベル
		USERLabel.setText(RJUAGuidance.UADLG_USERLABEL.getGuidance());
		USERLabel.setFont(labelFont);
		USERLabel.setForeground(RJUAGuidance.UADLG_USERLABEL.getColor());
		// SECRETラベル
		SecretLabel.setText(RJUAGuidance.UADLG_SECRETLABEL.getGuidance());
		SecretLabel.setFont(labelFont);
		SecretLabel.setForeground(RJUAGuidance.UADLG_SECRETLABEL.getColor());
		// SECRET再ラベル
		SecretrepeatedLabel.setText(RJUAGuidance.UADLG_RESECRETLABEL.getGuidance());
		SecretrepeatedLabel.setFont(labelFont);
		SecretrepeatedLabel.setForeground(RJUAGuidance.UADLG_RESECRETLABEL.getColor());
		
		HelpLabel1_1.setText("");
		HelpLabel1_1.setFont(labelFont);
		HelpLabel1_1.setForeground(RJUAGuidance.UADLG_HELP1_1.getColor());
		HelpLabel1_2.setText("");
		HelpLabel1_2.setFont(labelFont);
		HelpLabel1_2.setForeground(RJUAGuidance.UADLG_HELP1_2.getColor());
		HelpLabel2_1.setText(RJUAGuidance.UADLG_HELP2_2_FB.getGuidance());
		HelpLabel2_1.setFont(labelFont);
		HelpLabel2_1.setForeground(RJUAGuidance.PODLG_HELP2_1.getColor());
		HelpLabel2_2.setText(RJUAGuidance.UADLG_HELP2_2.getGuidance());
		HelpLabel2_2.setFont(labelFont);
		HelpLabel2_2.setForeground(RJUAGuidance.UADLG_HELP2_2.getColor());
		HelpLabel3_1.setText(RJUAGuidance.UADLG_HELP3_1.getGuidance());
		HelpLabel3_1.setFont(labelFont);
		HelpLabel3_1.setForeground(RJUAGuidance.UADLG_HELP3_1.getColor());
		HelpLabel3_2.setText(RJUAGuidance.UADLG_HELP3_2.getGuidance());
		HelpLabel3_2.setFont(labelFont);
		HelpLabel3_2.setForeground(RJUAGuidance.UADLG_HELP3_2.getColor());
		
		TitleLabel.setOpaque( false ) ;
		PortNameLabel.setOpaque( false ) ;
		USERLabel.setOpaque( false ) ;
		SecretLabel.setOpaque( false ) ;
		SecretrepeatedLabel.setOpaque( false ) ;
		HelpLabel1_1.setOpaque( false ) ;
		HelpLabel1_2.setOpaque( false ) ;
		HelpLabel2_1.setOpaque( false ) ;
		HelpLabel2_2.setOpaque( false ) ;
		HelpLabel3_1.setOpaque( false ) ;
		HelpLabel3_2.setOpaque( false ) ;
		
		// ＯＫボタン
		m_OKBtn
				.setText(RJUAGuidance.UADLG_OK.getGuidance());
		m_OKBtn.setBackground(RJUAGuidance.UADLG_OK.getColor());
		m_OKBtn.setFont(btntyuf);
		m_OKBtn.setBounds(new Rectangle(534, 250, 100, 24));
		m_OKBtn.setToolTipText(RJUAGuidance.UADLG_OK_TOOL.getGuidance());
		// The OK button runs SetOK on the event thread; the dialog stays open unless every check
		// passes.
		m_OKBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SetOK();
			}
		});
		MainPanel.add(m_OKBtn, null);

		// キャンセルボタン
		m_ChancelBtn.setText(RJUAGuidance.UADLG_CANCEL.getGuidance());
		m_ChancelBtn.setBackground(RJUAGuidance.UADLG_CANCEL.getColor());
		m_ChancelBtn.setFont(btntyuf);
		m_ChancelBtn.setToolTipText(RJUAGuidance.UADLG_CANCEL_TOOL.getGuidance());
		m_ChancelBtn.setBounds(new Rectangle(639, 250, 100, 24));
		m_ChancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SetCancel();
			}
		});
		
		MainPanel.add(m_ChancelBtn, null);
	}

	/**
	 * ダイアログを表示する
	 * 
	 * @param flg
	 *            フラグ
	 * @param inf
	 *            ポート情報
	 */
	public void show(int flg, RJUAPortInf inf) {
		// A fresh list for each showing keeps requests from an earlier showing from being
		// returned.
		m_ApplyData = new ArrayList();
		m_SetFlg = flg;
		m_PortInf = inf;
		// The fields must be filled before super.show, because the modal show does not return
		// until the dialog is closed.
		setItem(m_SetFlg, m_PortInf);
		
		super.show();
	}

	/**
	 * ポート情報をダイアログにセットする
	 * 
	 * @param flg
	 *            フラグ
	 * @param inf
	 *            ポート情報
	 */
	private void setItem(int flg, RJUAPortInf inf) {

		// Both modes put the same secret into the secret field and the repeat field, so an
		// untouched secret passes chkReSecret, and both hide the protocol row.
		switch (flg) {
		
		case 5:
			TitleLabel.setText(RJUAGuidance.DEF_SET.getGuidance());
			// The leading space keeps the port name off the panel's left edge, since the label
			// fills the panel at x = 0.
			PortNameLabelbg.setText(" "+ inf.sPortName);
			m_UserTxt.setText(inf.sDefUserName);
			m_SecretPass.setText(inf.sDefSecret);
			m_SecretRepPass.setText(inf.sDefSecret);
			AutPanel.setVisible(false);
			AutPanelbg.setVisible(false);
			
			// These recorded values are the baseline for chkChange and the trigger for the
			// confirmation in ChangeInfoChk.
			m_OLD_USERTxt = inf.sDefUserName;
			m_OLD_SECRETTxt = inf.sDefSecret;
			break;

		case 6:
			TitleLabel.setText(RJUAGuidance.FCSWHSET.getGuidance());
			
			// Mode 6 reads the name and the credentials from the port's FCSInf instead of its
			// default fields.
			RJUAFCSInf item = inf.FCSInf;
			PortNameLabelbg.setText(" "+item.sPortName);
			m_UserTxt.setText(item.sUserName);
			m_SecretPass.setText(item.sSecret);
			m_SecretRepPass.setText(item.sSecret);
			AutPanel.setVisible(false);
			AutPanelbg.setVisible(false);
			
			m_OLD_USERTxt = item.sUserName;
			m_OLD_SECRETTxt = item.sSecret;
			break;
		}
	}

	/**
	 * コンボボックスにリストを追加する
	 * 
	 * @param cb
	 *            コンボボックス
	 * @param data
	 *            リスト
	 */
	private void addCbItems(JComboBox cb, ArrayList data) {
		// イベント先頭処理
		m_Doing = true;

		// Clear
		cb.removeAllItems();

		// List
		for (int i = 0; i < data.size(); i++) {
			// Every element of data must be a String, or the cast throws a ClassCastException.
			cb.addItem((String)data.get(i));
		}

		// イベント終了処理
		m_Doing = false;
	}

	/**
	 * ＯＫボタンが押されたときの処理
	 */
	private void SetOK() {
		//USERチェック	
		if (chkUser()){
			//シークレットチェック
			if (chkSecret()){
				//再シークレットチェック
				if(chkReSecret()){
					//テキスト入力チェック
					if(chkChange()){
						//OKCancel
						if(ChangeInfoChk()){
							// Reached only when the user, secret, repeat and change checks all
							// pass in that order; m_flg is set before setData so isOK reports the
							// confirmed result.
							m_flg = true;
							setData();
						}
						// The dialog is disposed even when the confirmation is declined; m_flg
						// then stays false, so the caller sees the same result as Cancel.
						dispose();
					}else{
						// Each failure branch prints a tag and shows a message selected by its id,
						// and leaves the dialog open so the input can be corrected.
						System.out.println("chkChange-ERR");
						ErrMsg(5836);
					}
				}else{
					System.out.println("chkReSecret-ERR");
					ErrMsg(5834);
				}
			}else{
				System.out.println("chkSecret-ERR");
				ErrMsg(5833);
			}
		}else{
			System.out.println("USER-ERR");
			ErrMsg(5832);
		}
	}
	
	/**
	 * USERチェック
	 */
	private boolean chkUser(){
		boolean chkflg = true;
		// getUserText upper-cases the text for Fibre ports, so the checks below compare the
		// upper-cased value.
		String buffer = getUserText();
		
		if (buffer.equals("")){
			chkflg = false;
		}else{
			// Non-Fibre ports only require a non-empty name. Fibre names must be exactly 16
			// characters and must not be all zeros or all F; for example, a 15-character entry
			// fails, and "ffffffffffffffff" fails because the comparison ignores case.
			if(m_PortInf.sPkgType.equals("Fibre")){
				if (buffer.length() != 16){
					chkflg = false;
				}else{
					if(buffer.equalsIgnoreCase("0000000000000000") || buffer.equalsIgnoreCase("FFFFFFFFFFFFFFFF")){
						chkflg = false;
					}
				}
			}
		}
		return chkflg;
	}
	
	/**
	 * シークレットチェック
	 */
	private boolean chkSecret(){
		boolean chkflg = true;
		// Only the length is tested: an 11-character secret fails and a 12-character secret
		// passes.
		if(m_SecretPass.getPassword_String().length() < 12){
			chkflg = false;
		}
		return chkflg;
	}
	
	/**
	 * 再シークレットチェック
	 */
	private boolean chkReSecret(){
		boolean chkflg = true;
		// The comparison is exact and case-sensitive, so "Secret" and "secret" count as different.
		if(!m_SecretPass.getPassword_String().equals(m_SecretRepPass.getPassword_String())){
			chkflg = false;
		}
		return chkflg;
	}
	
	/**
	 * 変更チェック
	 */
	private boolean chkChange(){
		boolean chkflg = true;
		String buffer1;
		String buffer2;
		// Only mode 6 rejects unchanged input. In mode 5 this check always passes, and an
		// unchanged entry simply leads setData to build no requests.
		if ((m_SetFlg == 6)){
			buffer1 = getUserText();
			buffer2 = m_SecretPass.getPassword_String();
			// For Fibre ports the user text is upper-cased before the comparison, so retyping an
			// old name of "ABCD1234ABCD1234" in lower case counts as unchanged.
			if (buffer1.equals(m_OLD_USERTxt) && buffer2.equals(m_OLD_SECRETTxt)){
				chkflg = false;
			}
		}
		return chkflg;
	}
	
	/**
	 * エラーメッセージ処理
	 * 
	 * @param id
	 *            メッセージID
	 */
	private void ErrMsg(int id) {
		// *メッセージテーブル取得
		RJDataChange tmpChange = m_dataCtl.getChangeTbl();
		// *エラーメッセージ生成
		Object[] btn = { "OK" };
		RJDataMsg msgdata;

		// The message is taken from the change table using the group 1310 and the caller's id,
		// given its icon, and shown modally over this dialog with a single OK button.
		msgdata = tmpChange.getMessage(1310, id);
		msgdata.setIconClass(RJCom.createImgIcon(m_dataCtl, msgdata
				.getIconName()));
		RJComDialog.show(this, msgdata, 0, btn, btn[0]);
	}
	
	/**
	 * OKボタンで確定したかを返す
	 */
	public boolean isOK() {
		// Meaningful only after show has returned; it stays false for Cancel or a declined
		// confirmation.
		return m_flg;
	}
	
	/**
	 * キャンセルボタンが押されたときの処理
	 */
	private void SetCancel() {
		// Only clears m_flg; m_ApplyData keeps the empty list created in show.
		m_flg = false;
		dispose();
	}
	
	/**
	 * 送信データを作成する
	 */
	public void setData() {
		// Starts a new list each time, so calling setData twice does not add requests twice.
		m_ApplyData = new ArrayList();
		
		boolean changecolorflg = false;
		String buffer1 = getUserText();
		String buffer2 = m_SecretPass.getPassword_String();

		switch (m_SetFlg) {

		case 5:
			// In mode 5 a changed secret is first stored in the port, then sent in a single port
			// request. That request carries the port's existing timeout, interval and frequency
			// unchanged along with the new secret.
			if (!m_PortInf.sDefSecret.equals(buffer2)){
				m_PortInf.sDefSecret = buffer2;
				SetAuthPortInfoFCSP sendPortdata = new SetAuthPortInfoFCSP();
				sendPortdata.authPortInfo = new LUNMAuthPortInfoFCSPClass[1];
				sendPortdata.authPortInfo[0] = new LUNMAuthPortInfoFCSPClass();
				sendPortdata.authPortInfo[0].nPortID = m_PortInf.iPortID;
				sendPortdata.authPortInfo[0].nAuthTOVTime = m_PortInf.iTimeOut;
				sendPortdata.authPortInfo[0].nRejectTime = m_PortInf.iIntVal;
				sendPortdata.authPortInfo[0].nRejectCount = m_PortInf.iFrequency;		
				sendPortdata.authPortInfo[0].strSeceret = m_PortInf.sDefSecret;
				m_ApplyData.add(sendPortdata);
			}
			
			RJUATargetInf setTarget;
			ArrayList setList = new ArrayList();
			// Every target on the port is compared with the new name and secret. Only targets that
			// differ are updated and queued: with three targets, one of which already matches both
			// values, setList ends with two entries and the request array has length two.
			for(int index = 0 ; index < m_PortInf.TargetList.size() ; index++){
				changecolorflg = false;
				setTarget = (RJUATargetInf)m_PortInf.TargetList.get(index);
				if(!setTarget.sUserName.equals(buffer1)){
					setTarget.sUserName = buffer1;
					changecolorflg = true;
					// A name change also sets iUserColor, while a secret change sets only iNoColor
					// and iTreeColor; either change sets the port's iColor to 1.
					setTarget.iUserColor = 1;
					setTarget.iNoColor = 1;
					setTarget.iTreeColor = 1;
					m_PortInf.iColor = 1;
				}
				if(!setTarget.sSecret.equals(buffer2)){
					setTarget.sSecret = buffer2;
					changecolorflg = true;
					setTarget.iNoColor = 1;
					setTarget.iTreeColor = 1;
					m_PortInf.iColor = 1;
				}
				if(changecolorflg == true){
					setList.add(setTarget);
				}
			}
			
			
			// The target request is added only when at least one target changed. In mode 5 the
			// list therefore holds zero, one or two requests, with the port request before the
			// target request.
			if(setList.size() > 0){
				SetAuthTargetUserInfoFCSP sendTargetdata = new SetAuthTargetUserInfoFCSP();
				sendTargetdata.authTargetUserInfo = new LUNMAuthTargetUserInfoFCSPClass[setList.size()];
				for(int index = 0 ; index < setList.size() ; index++){
					setTarget = (RJUATargetInf)setList.get(index);
					sendTargetdata.authTargetUserInfo[index] = new LUNMAuthTargetUserInfoFCSPClass();
					sendTargetdata.authTargetUserInfo[index].nPortID = m_PortInf.iPortID;
					sendTargetdata.authTargetUserInfo[index].nHostgroupID = setTarget.iTargetID;
					sendTargetdata.authTargetUserInfo[index].nGroupAuthSwitch = setTarget.iUAswitch;
					// DH group and hash type are always sent as 0. The user name is converted with
					// RJUAComUty.getUserName_stob, and the secret is sent as the plain string.
					sendTargetdata.authTargetUserInfo[index].nDHGroup = 0;
					sendTargetdata.authTargetUserInfo[index].nHashType = 0;
					sendTargetdata.authTargetUserInfo[index].bTargetUserName = RJUAComUty.getUserName_stob(setTarget.sUserName);
					sendTargetdata.authTargetUserInfo[index].strTargetSecret = setTarget.sSecret;
					
				}
				m_ApplyData.add(sendTargetdata);
			}
			break;

		case 6:
			RJUAFCSInf setfcsdata = m_PortInf.FCSInf;
			// iSetColor is set to 1 whenever mode 6 is confirmed, even if neither value changed.
			setfcsdata.iSetColor = 1;
			boolean chck = false;
			
			if(!setfcsdata.sUserName.equals(buffer1)){
				setfcsdata.sUserName = buffer1;
				setfcsdata.iUserColor = 1;
				m_PortInf.iColor = 1;
				chck = true;
			}
			
			// Secret changes set only the port's iColor, while name changes also set iUserColor on
			// the FCSInf.
			if(!setfcsdata.sSecret.equals(buffer2)){
				setfcsdata.sSecret = buffer2;
				m_PortInf.iColor = 1;
				chck = true;
			}
			
			// At most one switch request is built, and it reuses the FCSInf's existing switch and
			// mode values with the new name and secret.
			if(chck){
				SetAuthSwitchFCSP sendFCSdata = new SetAuthSwitchFCSP();
				sendFCSdata.authSwitch = new LUNMAuthSwitchFCSPClass[1];

				sendFCSdata.authSwitch[0] = new LUNMAuthSwitchFCSPClass();
				sendFCSdata.authSwitch[0].nPortID = m_PortInf.iPortID;
				sendFCSdata.authSwitch[0].nFabricSwitch = setfcsdata.iUAswitch;
				sendFCSdata.authSwitch[0].nDHGroup = 0;
				sendFCSdata.authSwitch[0].nHashType = 0;
				sendFCSdata.authSwitch[0].nInteractive = setfcsdata.iUAswitchMode;
				sendFCSdata.authSwitch[0].bSwitchUserName = RJUAComUty.getUserName_stob(setfcsdata.sUserName);
				sendFCSdata.authSwitch[0].strSwitchSeceret = setfcsdata.sSecret;
				
				m_ApplyData.add(sendFCSdata);
			}
			break;
		}
	}
	
	/**
	 * 送るデータ取得
	 */
	public ArrayList getApplyData(){
		// Returns the list built by setData, or the empty list from show when nothing was
		// confirmed or changed.
		return m_ApplyData;
	}
	
	/**
     * ダイアログの表示位置を計算する
     * @return 表示位置
     */
    protected Point calcDialogLocation() {
        Point p = null;

        // オーナーウィンドウが存在する場合は、
        // オーナーウィンドウに対しての中心位置を計算する
        Window owner = this.getOwner();

        // getLocationOnScreen throws IllegalComponentStateException when the owner is not showing
        // on screen.
        if(owner != null) {
            // オーナーウィンドウの位置、サイズを取得
            p = owner.getLocationOnScreen();
            Dimension ownerSize = owner.getSize();

            // 自ウィンドウのサイズを取得
            Dimension mySize = this.getSize();

            // センタリング
            p.x += (ownerSize.width - mySize.width) / 2;
            p.y += (ownerSize.height - mySize.height) / 2;
            
            p = new Point(p);
        }
        else {
            // オーナーウィンドウが存在しない場合は、
            // スクリーン基準の中心位置を計算する

            // スクリーンサイズ取得
            Toolkit kit = Toolkit.getDefaultToolkit();
            Dimension screenSize = kit.getScreenSize();

            // 自ウィンドウのサイズが画面のサイズより大きい場合は、
            // 画面サイズに合わせる
            Dimension dlgSize = this.getSize();

            // Clamping keeps the computed corner from going negative on a small screen. On a 1280
            // by 1024 screen the dialog is placed at (265, 337).
            if (dlgSize.height > screenSize.height) {
                dlgSize.height = screenSize.height;
            }
            
            if (dlgSize.width > screenSize.width) {
                dlgSize.width = screenSize.width;
            }
            
            p = new Point((screenSize.width - dlgSize.width) / 2,
                    (screenSize.height - dlgSize.height) / 2);
        }

        return p;
    }
    
    private boolean ChangeInfoChk(){
		boolean ret;
    	
		ret = true;
		// Confirmation is asked only when an old user name exists, i.e. an existing setting is
		// being overwritten. Any result other than OK_OPTION, including closing the message box,
		// returns false.
		if (!m_OLD_USERTxt.equals("")){
			// 既存の設定を変更するので確認する
			RJDataChange tmp = m_dataCtl.getChangeTbl();
			RJDataMsg msgdata;
			Object [] btn= {RJComUty.CAPTION_MSG_OK,RJComUty.CAPTION_MSG_CANCEL};
			
			msgdata = tmp.getMessage(1310, 9366);
			msgdata.setIconClass(RJCom.createImgIcon(m_dataCtl, msgdata.getIconName()));
			
			if (RJComDialog.show(this, msgdata, 0, btn, btn[0]) != JOptionPane.OK_OPTION) {
				ret = false;
			}
		}
		return ret;
	}
    
    private String getUserText(){
    	String buffer;
    	buffer = m_UserTxt.getText();
    	// Fibre user names are upper-cased here, so chkUser, chkChange and setData all see and
    	// store the upper-case form.
    	if (m_PortInf.sPkgType.equals("Fibre")){
			buffer = buffer.toUpperCase();
		}
    	return buffer;
    }
}
