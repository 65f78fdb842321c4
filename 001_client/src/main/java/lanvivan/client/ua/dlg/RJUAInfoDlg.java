/*
 * Modal dialog that edits one authentication user entry, a user name plus a secret, for a target
 * on a port, in one of three modes selected by the setFlg value passed to show. A caller builds
 * the dialog and calls show. show clears the result holder, keeps the target list and port info,
 * applies the "Fibre" limits through setInitDef, then fills and enables the controls through
 * setItem. Pressing OK runs a chain of input checks, asks for confirmation in modes 0 and 2, and
 * then setData writes the values into the shared target and host objects and builds a one-entry
 * request object in m_ApplyData. After the dialog closes, the caller reads isOK, getApplyData and
 * getSetTargetName. The m_Doing flag keeps the target combo listener from acting while the code
 * itself refills or selects items.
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
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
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
import lanvivan.client.ua.data.RJUAHostInf;
import lanvivan.client.ua.data.RJUAPortInf;
import lanvivan.client.ua.data.RJUATargetInf;
import lanvivan.serverux.dataimpl.LUNMAuthTargetUserInfoFCSPClass;
import lanvivan.serverux.dataimpl.LUNMAuthUserInfoFCSPClass;
import lanvivan.serverux.dataimpl.SetAuthTargetUserInfoFCSP;
import lanvivan.serverux.dataimpl.SetAuthUserInfoFCSP;

/**
 * <p>
 * タイトル: RJUAInfoDlg クラス
 * </p>
 * <p>
 * 説明: 「UserAuthentication」のホスト情報編集用のダイアログクラス
 * </p>
 */
public class RJUAInfoDlg extends RJComModalDialog implements RJUAMacro {
	// ---------------------------------------------------------------------
	// コンポーネント
	// ---------------------------------------------------------------------

	/**
	 * メインパネル
	 */
	JPanel MainPanel = new JPanel();

	/**
	 * タイトルパネル（ライン）
	 */
	JPanel TitelPanelLine = new JPanel();

	/**
	 * タイトルパネル
	 */
	JPanel TITLEPanel = new JPanel();

	/**
	 * Each input row is a pair of panels: a label cell at x=6 with width 120 in the first blue,
	 * and a wider "bg" cell at x=134 with width 600 that holds the input control and a help panel.
	 */
	JPanel TargetNamePanel = new JPanel();

	JPanel UserPanel = new JPanel();

	JPanel ProtocolPanel = new JPanel();

	JPanel SecretPanel = new JPanel();

	JPanel SecretrepeatedPanel = new JPanel();

	/**
	 * Uses a null layout, so its input sits at (5,2) with width 290 and its help panel at x=300,
	 * both placed by absolute bounds.
	 */
	JPanel TargetNamePanelbg = new JPanel();

	JPanel UserPanelbg = new JPanel();

	JPanel ProtocolPanelbg = new JPanel();

	JPanel SecretPanelbg = new JPanel();

	JPanel SecretrepeatedPanelbg = new JPanel();

	/**
	 * Lists the target names from setItem. In add mode with more than one target, the first item
	 * is the placeholder from getDefSelItem. User selections go to chgTargetName.
	 */
	RJComCBox m_TargetNameComb = new RJComCBox();

	RJUATextField m_UserTxt = new RJUATextField();

	/**
	 * Always disabled, so it only displays a value. Add mode fills it with "CHAP" and change mode
	 * with the matched host's protocol; setData reads the selected item as the protocol.
	 */
	RJComCBox m_ProtocolComb = new RJComCBox();

	/**
	 * Accepts at most 32 characters, and chkSecret requires at least 12, so a valid secret is 12
	 * to 32 characters long.
	 */
	RJUAPassField m_SecretPass = new RJUAPassField();

	/**
	 * Must match m_SecretPass exactly (chkReSecret) before OK can proceed.
	 */
	RJUAPassField m_SecretRepPass = new RJUAPassField();

	// レイアウト関係設定
	//---------------------------------------------------------------------
	BorderLayout contentLayout = new BorderLayout();

	BorderLayout titleLayout = new BorderLayout();

	BorderLayout targetNameLayout = new BorderLayout();

	BorderLayout userLayout = new BorderLayout();

	BorderLayout protocolLayout = new BorderLayout();

	BorderLayout secretLayout = new BorderLayout();

	BorderLayout secretRepeatedLayout = new BorderLayout();

	BorderLayout help1Layout = new BorderLayout();

	BorderLayout help2Layout = new BorderLayout();

	BorderLayout help3Layout = new BorderLayout();

	/**
	 * ターゲット名ラベル
	 */
	JLabel TargetNameLabel = new JLabel();

	/**
	 * ユーザ名前ラベル
	 */
	JLabel USERLabel = new JLabel();

	/**
	 * プロトコルラベル
	 */
	JLabel ProtocolLabel = new JLabel();

	/**
	 * シークレットラベル
	 */
	JLabel SecretLabel = new JLabel();

	/**
	 * シークレット(再入力）ラベル
	 */
	JLabel SecretrepeatedLabel = new JLabel();

	/**
	 * タイトルラベル
	 */
	JLabel TitleLabel = new JLabel();

	JPanel HelpPanel1 = new JPanel();

	JPanel HelpPanel2 = new JPanel();

	JPanel HelpPanel3 = new JPanel();

	JLabel HelpLabel1_1 = new JLabel();

	JLabel HelpLabel1_2 = new JLabel();

	JLabel HelpLabel2_1 = new JLabel();

	JLabel HelpLabel2_2 = new JLabel();

	JLabel HelpLabel3_1 = new JLabel();

	JLabel HelpLabel3_2 = new JLabel();

	/**
	 * OKボタン
	 */
	JButton m_OKBtn = new JButton();

	/**
	 * Cancelボタン
	 */
	JButton m_ChancelBtn = new JButton();

	/**
	 * コンボボックス更新中フラグ
	 */
	boolean m_Doing = false;

	/**
	 * The target list passed to show. Its elements are cast to RJUATargetInf, and getTargetInf
	 * searches it by name.
	 */
	ArrayList m_TargetData;

	// ---------------------------------------------------------------------
	// メンバー変数
	// ---------------------------------------------------------------------
	int m_SetFlg = 0;

	/**
	 * show resets it to an empty ArrayList. setData replaces it with a SetAuthTargetUserInfoFCSP
	 * or SetAuthUserInfoFCSP, so it stays an empty list when OK is cancelled or confirmation is
	 * refused.
	 */
	Object m_ApplyData;

	/**
	 * The user name and secret loaded in modes 0 and 2. chkChange uses them to detect "nothing
	 * changed", chkUser2 uses the name to decide whether a duplicate check is needed, and setData
	 * uses the name to locate the host being edited.
	 */
	String m_OLD_USERTxt = "";

	String m_OLD_SECRETTxt = "";

	/**
	 * データコントロール管理クラス
	 */
	RJDataControl m_dataCtl = null;

	/**
	 * ポート情報
	 */
	RJUAPortInf m_PortInf;

	/**
	 * Cleared by show and set to the selected combo item only inside setData, so getSetTargetName
	 * returns an empty string unless the entry was applied.
	 */
	private String m_TargetName;

	/**
	 * Becomes true only after confirmation succeeds and just before setData runs. SetCancel sets
	 * it to false.
	 */
	boolean m_flg = false;

	//英数全角記号
	short chkstr = 451;

	//英数記号
	short chkstr2 = 1019;

	//英数大文字のみ（繋げ記述として）
	short chkstr3 = 4;

	// ---------------------------------------------------------------------
	// コンストラクタ
	// ---------------------------------------------------------------------
	/**
	 * RJUAInfoDlg コンストラクタ
	 *
	 * @param frame
	 *            親フレーム情報
	 * @param dataCtl
	 *            データコントロール管理クラス
	 */
	public RJUAInfoDlg(Frame frame, RJDataControl dataCtl) {
		// Passes the parent frame and true to the base dialog constructor before any component is
		// built.
		super(frame, true);

		// Any exception while building components is printed and not rethrown, so construction
		// still returns a dialog object.
		try {
			// データコントロール管理クラス取得
			m_dataCtl = dataCtl;
			// 画面部品作成
			jbInit(frame);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * RJUAInfoDlg デフォルトコンストラクタ
	 */
	public RJUAInfoDlg() {
		// Delegates with a null frame and a null data control.
		this(null, null);
	}

	/**
	 * 画面部品の作成
	 *
	 * @param frame
	 */
	private void jbInit(Frame frame) throws Exception {
		// 規定のフォント
		Font labelFont = RJComFont.labelFont;
		Font dlgTitleFont = RJComFont.dlgTitleFont;
		Font buttonFont = RJComFont.buttonFont;

		// ------------------------------------- ダイアログ定義
		setResizable(false);
		// Together with DO_NOTHING_ON_CLOSE, the window close box does not dispose the dialog, so
		// leaving goes through the OK or Cancel handlers, which call dispose.
		disableEvents(AWTEvent.WINDOW_EVENT_MASK);

		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setResizable(false);

		// --- タイトル
		setTitle(RJUAGuidance.UADLG_HEAD_TITLE.getGuidance());

		// --- レイアウト
		getContentPane().setLayout(contentLayout);

		// --- パネル表示
		getContentPane().add(MainPanel, BorderLayout.CENTER);

		// --- ダイアログサイズ
		setBounds(new Rectangle(150, 150, 750, 350));
		// The size must be set before calcDialogLocation, which centers the dialog using getSize.
		setSize(750, 350);

		// --- ダイアログ位置計算
		setLocation(calcDialogLocation());

		// ------------------------------------- メインパネル定義
		MainPanel.setLayout(null);
		// With a null layout every child is placed by setBounds. The input rows start at y=62, 98,
		// 134, 170 and 206, a 36-pixel step.
		MainPanel.setBackground(RJUAGuidance.COMclrNewGray.getColor());

		// -------メインパネル上の部品定義

		TitelPanelLine.setBackground(RJUAGuidance.COMclrEspBlue3.getColor());
		TitelPanelLine.setAlignmentY((float) 0.5);
		// A narrow colored bar left of the title panel at x=28.
		TitelPanelLine.setBounds(new Rectangle(6, 8, 12, 28));
		MainPanel.add(TitelPanelLine, null);
		TITLEPanel.setBounds(new Rectangle(28, 4, 400, 28));
		TITLEPanel.setBackground(RJUAGuidance.COMclrLightGray.getColor());
		MainPanel.add(TITLEPanel, null);

		//--

		TargetNamePanel.setBackground(RJUAGuidance.COMclrEspBlue1.getColor());
		TargetNamePanel.setBounds(new Rectangle(6, 62, 120, 28));
		MainPanel.add(TargetNamePanel, null);

		TargetNamePanelbg.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		TargetNamePanelbg.setLayout(null);
		TargetNamePanelbg.setBounds(new Rectangle(134, 62, 600, 28));
		MainPanel.add(TargetNamePanelbg, null);
		// コンボボックス
		m_TargetNameComb.setFont(new java.awt.Font("Dialog", 0, 12));
		m_TargetNameComb.setBounds(new Rectangle(5, 2, 290, 24));
		m_TargetNameComb.setEnabled(true);
		// JComboBox fires action events for programmatic selections and item changes too, which is
		// why chgTargetName checks m_Doing first.
		m_TargetNameComb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chgTargetName();
			}
		});
		TargetNamePanelbg.add(m_TargetNameComb, null);

		HelpPanel1.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		HelpPanel1.setBounds(new Rectangle(300, 0, 300, 28));
		TargetNamePanelbg.add(HelpPanel1, null);

		//--

		UserPanel.setBounds(new Rectangle(6, 98, 120, 28));
		UserPanel.setBackground(RJUAGuidance.COMclrEspBlue1.getColor());
		MainPanel.add(UserPanel, null);

		UserPanelbg.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		UserPanelbg.setLayout(null);
		UserPanelbg.setBounds(new Rectangle(134, 98, 600, 28));
		MainPanel.add(UserPanelbg, null);

		// テキストフィールド
		m_UserTxt.setMaxLen(128);
		m_UserTxt.setHorizontalAlignment(SwingConstants.LEFT);
		m_UserTxt.setEnabled(true);
		m_UserTxt.setBounds(new Rectangle(5, 2, 290, 24));

		m_UserTxt.setChkStr(chkstr2);
		m_UserTxt.setText("");

		UserPanelbg.add(m_UserTxt, null);

		HelpPanel2.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		HelpPanel2.setBounds(new Rectangle(300, 0, 300, 28));
		UserPanelbg.add(HelpPanel2, null);

		//--

		SecretPanel.setBackground(RJUAGuidance.COMclrEspBlue1.getColor());
		SecretPanel.setBounds(new Rectangle(6, 134, 120, 24));
		MainPanel.add(SecretPanel, null);

		SecretPanelbg.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		SecretPanelbg.setLayout(null);
		SecretPanelbg.setBounds(new Rectangle(134, 134, 600, 28));
		MainPanel.add(SecretPanelbg, null);

		m_SecretPass.setHorizontalAlignment(SwingConstants.LEFT);
		m_SecretPass.setEnabled(true);
		m_SecretPass.setBounds(new Rectangle(5, 2, 290, 24));
		SecretPanelbg.add(m_SecretPass, null);
		// The maximum length is set after the field is added to its panel; the order of these
		// calls does not change the result.
		m_SecretPass.setMaxLen(32);
		m_SecretPass.setChkStr(chkstr2);

		HelpPanel3.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		HelpPanel3.setBounds(new Rectangle(300, 0, 300, 28));
		SecretPanelbg.add(HelpPanel3, null);

		//--

		SecretrepeatedPanel.setBackground(RJUAGuidance.COMclrEspBlue1.getColor());
		SecretrepeatedPanel.setBounds(new Rectangle(6, 170, 120, 28));
		MainPanel.add(SecretrepeatedPanel, null);

		SecretrepeatedPanelbg.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		SecretrepeatedPanelbg.setLayout(null);
		SecretrepeatedPanelbg.setBounds(new Rectangle(134, 170, 600, 28));
		MainPanel.add(SecretrepeatedPanelbg, null);

		m_SecretRepPass.setHorizontalAlignment(SwingConstants.LEFT);
		m_SecretRepPass.setEnabled(true);
		m_SecretRepPass.setBounds(new Rectangle(5, 2, 290, 24));
		SecretrepeatedPanelbg.add(m_SecretRepPass, null);
		m_SecretRepPass.setMaxLen(32);
		m_SecretRepPass.setChkStr(chkstr2);

		//--

		ProtocolPanel.setBackground(RJUAGuidance.COMclrEspBlue1.getColor());
		ProtocolPanel.setBounds(new Rectangle(6, 206, 120, 28));
		MainPanel.add(ProtocolPanel, null);

		ProtocolPanelbg.setBackground(RJUAGuidance.COMclrEspBlue2.getColor());
		ProtocolPanelbg.setLayout(null);
		ProtocolPanelbg.setBounds(new Rectangle(134, 206, 600, 28));
		MainPanel.add(ProtocolPanelbg, null);

		// コンボボックス
		m_ProtocolComb.setFont(new java.awt.Font("Dialog", 0, 12));
		m_ProtocolComb.setBounds(new Rectangle(5, 2, 290, 24));
		m_ProtocolComb.setEditable(false);
		m_ProtocolComb.setEnabled(false);		// 使用不可
		ProtocolPanelbg.add(m_ProtocolComb, null);

		//--
		TITLEPanel.setLayout(titleLayout);
		TargetNamePanel.setLayout(targetNameLayout);
		UserPanel.setLayout(userLayout);
		ProtocolPanel.setLayout(protocolLayout);
		SecretPanel.setLayout(secretLayout);
		SecretrepeatedPanel.setLayout(secretRepeatedLayout);
		HelpPanel1.setLayout(help1Layout);
		HelpPanel2.setLayout(help2Layout);
		HelpPanel3.setLayout(help3Layout);

		//--
		TITLEPanel.add(TitleLabel, BorderLayout.CENTER);
		TargetNamePanel.add(TargetNameLabel, BorderLayout.CENTER);
		UserPanel.add(USERLabel, BorderLayout.CENTER);
		ProtocolPanel.add(ProtocolLabel, BorderLayout.CENTER);
		SecretPanel.add(SecretLabel, BorderLayout.CENTER);
		SecretrepeatedPanel.add(SecretrepeatedLabel, BorderLayout.CENTER);

		//		---

		HelpPanel1.add(HelpLabel1_1, BorderLayout.NORTH);
		HelpPanel1.add(HelpLabel1_2, BorderLayout.SOUTH);
		HelpPanel2.add(HelpLabel2_1, BorderLayout.NORTH);
		HelpPanel2.add(HelpLabel2_2, BorderLayout.SOUTH);
		HelpPanel3.add(HelpLabel3_1, BorderLayout.NORTH);
		HelpPanel3.add(HelpLabel3_2, BorderLayout.SOUTH);

		//--
		TitleLabel.setText("");
		TitleLabel.setFont(dlgTitleFont);
		TitleLabel.setForeground(Color.black);
		TitleLabel.setBackground(Color.lightGray);

		//--

		TargetNameLabel.setText(RJUAGuidance.UADLG_TARGETNAMELABEL.getGuidance());
		TargetNameLabel.setFont(labelFont);
		TargetNameLabel.setForeground(RJUAGuidance.UADLG_TARGETNAMELABEL.getColor());

		//--

		ProtocolLabel.setText(RJUAGuidance.UADLG_PROTCOLLABEL.getGuidance());
		ProtocolLabel.setFont(labelFont);		// 規定のフォント
		ProtocolLabel.setForeground(RJUAGuidance.UADLG_PROTCOLLABEL.getColor());
		//--

		USERLabel.setText(RJUAGuidance.UADLG_USERLABEL.getGuidance());
		USERLabel.setFont(labelFont);
		USERLabel.setForeground(RJUAGuidance.UADLG_USERLABEL.getColor());

		//--

		SecretLabel.setText(RJUAGuidance.UADLG_SECRETLABEL.getGuidance());
		SecretLabel.setFont(labelFont);		// 規定のフォント
		SecretLabel.setForeground(RJUAGuidance.UADLG_SECRETLABEL.getColor());

		//--

		SecretrepeatedLabel.setText(RJUAGuidance.UADLG_RESECRETLABEL.getGuidance());
		SecretrepeatedLabel.setFont(labelFont);	// 規定のフォント
		SecretrepeatedLabel.setForeground(RJUAGuidance.UADLG_RESECRETLABEL.getColor());

		//--

		HelpLabel1_1.setText("");
		HelpLabel1_1.setFont(labelFont);
		HelpLabel1_1.setForeground(RJUAGuidance.UADLG_HELP1_1.getColor());
		//--

		HelpLabel1_2.setText("");
		HelpLabel1_2.setFont(labelFont);		// 規定のフォント
		HelpLabel1_2.setForeground(RJUAGuidance.UADLG_HELP1_2.getColor());

		//--

		HelpLabel2_1.setText(RJUAGuidance.UADLG_HELP2_1.getGuidance());
		HelpLabel2_1.setFont(labelFont);
		HelpLabel2_1.setForeground(RJUAGuidance.UADLG_HELP2_1.getColor());
		//--

		HelpLabel2_2.setText(RJUAGuidance.UADLG_HELP2_2.getGuidance());
		HelpLabel2_2.setFont(labelFont);
		HelpLabel2_2.setForeground(RJUAGuidance.UADLG_HELP2_2.getColor());

		//--

		HelpLabel3_1.setText(RJUAGuidance.UADLG_HELP3_1.getGuidance());
		HelpLabel3_1.setFont(labelFont);
		HelpLabel3_1.setForeground(RJUAGuidance.UADLG_HELP3_1.getColor());
		//--

		HelpLabel3_2.setText(RJUAGuidance.UADLG_HELP3_2.getGuidance());
		HelpLabel3_2.setFont(labelFont);
		HelpLabel3_2.setForeground(RJUAGuidance.UADLG_HELP3_2.getColor());

		//--

		TitleLabel.setOpaque(false);
		TargetNameLabel.setOpaque(false);
		USERLabel.setOpaque(false);
		SecretLabel.setOpaque(false);
		SecretrepeatedLabel.setOpaque(false);
		HelpLabel1_1.setOpaque(false);
		HelpLabel1_2.setOpaque(false);
		HelpLabel2_1.setOpaque(false);
		HelpLabel2_2.setOpaque(false);
		HelpLabel3_1.setOpaque(false);
		HelpLabel3_2.setOpaque(false);

		//--

		m_OKBtn.setText(RJUAGuidance.UADLG_OK.getGuidance());
		m_OKBtn.setBackground(RJUAGuidance.UADLG_OK.getColor());
		m_OKBtn.setFont(buttonFont);
		// The OK and Cancel buttons sit side by side at x=534 and x=639, each 100 wide, inside the
		// 750-pixel dialog.
		m_OKBtn.setBounds(new Rectangle(534, 250, 100, 24));
		m_OKBtn.setToolTipText(RJUAGuidance.UADLG_OK_TOOL.getGuidance());
		m_OKBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SetOK();
			}
		});
		MainPanel.add(m_OKBtn, null);

		//--
		m_ChancelBtn.setText(RJUAGuidance.UADLG_CANCEL.getGuidance());
		m_ChancelBtn.setBackground(RJUAGuidance.UADLG_CANCEL.getColor());
		m_ChancelBtn.setFont(buttonFont);
		m_ChancelBtn.setToolTipText(RJUAGuidance.UADLG_CANCEL_TOOL.getGuidance());
		m_ChancelBtn.setBounds(new Rectangle(639, 250, 100, 24));
		m_ChancelBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SetCancel();
			}
		});
		MainPanel.add(m_ChancelBtn, null);

	}

	/**
	 * ダイアログ表示
	 *
	 * @param setFlg
	 *            0:修正 1:登録 2:変更
	 * @param targetData
	 *            ターゲットリスト
	 * @param targetName
	 *            選択するターゲット名
	 * @param userName
	 *            ユーザ名
	 * @param portInf
	 *            ポート情報
	 */
	public void show(int setFlg, ArrayList targetData, String targetName, String userName, RJUAPortInf portInf) {
		// 更新データ格納クラス作成
		m_ApplyData = new ArrayList();
		// 設定フラグセット
		m_SetFlg = setFlg;
		// ポートターゲット保持領域
		m_TargetData = targetData;
		// ポートデータ
		m_PortInf = portInf;

		// ターゲット名セット
		m_TargetName = "";

		// -------------初期値設定

		setInitDef(portInf);

		// -------------各部品有効/無効
		setItem(setFlg, targetData, targetName, userName);

		// -----------ダイアログ表示
		super.show();
	}

	/**
	 * 接続種別毎に初期化（FC専用）
	 *
	 * @param portInf
	 */
	private void setInitDef(RJUAPortInf portInf) {
		// 接続種別毎に表示文字・入力チェックを変える
		boolean fcFlg = false;
		// "Fibre" switches the target label to group wording, limits the user name to 16
		// characters with the chkstr3 character set, and changes the user help text. Other types
		// keep the settings from jbInit.
		if (portInf.sPkgType.equals("Fibre")) {
			fcFlg = true;
		}
		// Fibre 専用
		if (fcFlg) {
			// ターゲットの名称変更
			TargetNameLabel.setText(RJUAGuidance.UADLG_GROUPNAMELABEL.getGuidance());
			// ユーザー入力文字数
			m_UserTxt.setMaxLen(16);

			// ユーザー入力文字種
			m_UserTxt.setChkStr(chkstr3);

			// ユーザー説明文（値設定）
			HelpLabel2_1.setText(RJUAGuidance.UADLG_HELP2_2_FB.getGuidance());
			// The first line takes the "Fibre"-specific help text, and the second keeps the
			// standard second line.
			HelpLabel2_2.setText(RJUAGuidance.UADLG_HELP2_2.getGuidance());
		}
	}

	/**
	 * 各部品有効/無効 「テキストフィールド」 「ユーザー登録」のときのみ無効(有効化処理は「ホスト登録」内)
	 * 「コンボボックス」 「ホスト変更」のときのみ無効
	 *
	 * @param setFlg
	 *            0:修正 1:登録 2:変更
	 * @param targetData
	 *            ターゲットリスト
	 */
	private void setItem(int setFlg, ArrayList targetData, String setTargetName, String userName) {
		// Collects the names that fill the target combo after the switch, in display order.
		ArrayList targetItems = new ArrayList();

		// Mode 0 edits the target's own credentials. Each loop pass overwrites the fields, so they
		// end up holding the last list entry's user name and secret.
		switch (setFlg) {
		case 0:

			for (int i = 0; i < targetData.size(); i++) {
				RJUATargetInf tinf = (RJUATargetInf) targetData.get(i);
				targetItems.add(tinf.sTargetName);
				// ユーザ名
				m_UserTxt.setText(tinf.sUserName);
				m_OLD_USERTxt = tinf.sUserName;
				// シークレット
				m_SecretPass.setText(tinf.sSecret);
				m_OLD_SECRETTxt = tinf.sSecret;
				m_SecretRepPass.setText(tinf.sSecret);
			}

			TitleLabel.setText(RJUAGuidance.UADLG_TITLELABEL_SPECITH.getGuidance());
			// Modes 0 and 2 lock the target combo, so the target passed to show cannot be changed.
			m_TargetNameComb.setEnabled(false);

			// プロトコル
			ProtocolPanel.setVisible(false);
			ProtocolPanelbg.setVisible(false);
			break;
		// --------------------------
		case 1:
			// 取得したターゲット一覧に追加
			if (targetData.size() > 1) {
				// The placeholder is added only when there is more than one target. Example: with
				// targets A and B the items become [placeholder, A, B], and the inputs and OK stay
				// disabled until a real target is chosen. With a single target that target is the
				// only item, and the inputs stay enabled.
				targetItems.add(getDefSelItem());
				// 選択を強制
				m_UserTxt.setEnabled(false);
				m_SecretPass.setEnabled(false);
				m_SecretRepPass.setEnabled(false);
				m_OKBtn.setEnabled(false);
			}

			// 取得したターゲット一覧に追加
			for (int i = 0; i < targetData.size(); i++) {
				RJUATargetInf tinf = (RJUATargetInf) targetData.get(i);
				targetItems.add(tinf.sTargetName);
			}

			TitleLabel.setText(RJUAGuidance.UADLG_TITLELABEL_ADD.getGuidance());

			// プロトコル
			ArrayList protocolInfs = new ArrayList();
			// Add mode always offers the single protocol "CHAP".
			protocolInfs.add("CHAP");
			this.addCbItems(m_ProtocolComb, protocolInfs);

			// 設定初期化
			m_UserTxt.setText("");
			m_SecretPass.setText("");
			m_SecretRepPass.setText("");

			break;
		// --------------------------
		case 2:

			// Mode 2 searches every target's HostList for the host whose name equals userName. A
			// match loads that host's name, secret and protocol; if several hosts match, the last
			// one wins.
			for (int i = 0; i < targetData.size(); i++) {
				RJUATargetInf tinf = (RJUATargetInf) targetData.get(i);
				// コンボボックス
				targetItems.add(tinf.sTargetName);
				// ユーザ名によってホストを切り分け
				for (int j = 0; j < tinf.HostList.size(); j++) {
					RJUAHostInf hinf = (RJUAHostInf) tinf.HostList.get(j);
					if (hinf.sUserName.equals(userName)) {
						m_UserTxt.setText(hinf.sUserName);
						m_OLD_USERTxt = hinf.sUserName;
						// シークレット
						m_SecretPass.setText(hinf.sSecret);
						m_OLD_SECRETTxt = hinf.sSecret;
						m_SecretRepPass.setText(hinf.sSecret);

						// プロトコル
						ArrayList hostProtocols = new ArrayList();
						hostProtocols.add(hinf.sProtocol);
						this.addCbItems(m_ProtocolComb, hostProtocols);
					}
				}
			}

			TitleLabel.setText(RJUAGuidance.UADLG_TITLELABEL_CHANGE.getGuidance());
			m_TargetNameComb.setEnabled(false);// 選択不可

			break;
		// --------------------------
		default:
			break;
		}

		// コンボボックス
		this.addCbItems(m_TargetNameComb, targetItems);

		// ターゲット名選択
		m_Doing = (setFlg == 0 || setFlg == 2);
		m_TargetNameComb.setSelectedItem(setTargetName);
		m_Doing = false;

	}

	/**
	 * コンボボックスアイテムセット
	 *
	 * @param combo
	 * @param items
	 */
	private void addCbItems(JComboBox combo, ArrayList items) {
		// Guards removeAllItems and addItem, which fire action events, and always leaves m_Doing
		// false. Because of that, setItem sets its own m_Doing value after calling this method.
		m_Doing = true;
		// 全削除
		combo.removeAllItems();
		for (int i = 0; i < items.size(); i++) {
			combo.addItem((String) items.get(i));
		}
		m_Doing = false;
	}

	/**
	 * 「ターゲット名」コンボボックス選択時の処理
	 */
	private void chgTargetName() {
		// Runs only for selections not made by the code itself. Any new target choice wipes the
		// user name and both secret fields.
		if (!m_Doing) {
			m_UserTxt.setText("");
			m_SecretPass.setText("");
			m_SecretRepPass.setText("");

			// 選択「---」の場合
			if (((String) m_TargetNameComb.getSelectedItem()).equals(getDefSelItem())) {
				// 選択を強制
				m_UserTxt.setEnabled(false);
				m_SecretPass.setEnabled(false);
				m_SecretRepPass.setEnabled(false);
				m_OKBtn.setEnabled(false);
			} else {
				// 入力を有効
				m_UserTxt.setEnabled(true);
				m_SecretPass.setEnabled(true);
				m_SecretRepPass.setEnabled(true);
				m_OKBtn.setEnabled(true);

			}
		}
	}

	/**
	 * ターゲット情報取得
	 */
	private RJUATargetInf getTargetInf(String targetName) {
		// A linear scan with no early exit, so the last entry with a matching name is returned, or
		// null when none matches.
		RJUATargetInf tinf = null;
		for (int i = 0; i < m_TargetData.size(); i++) {
			RJUATargetInf tinfw = (RJUATargetInf) m_TargetData.get(i);
			if (tinfw.sTargetName.equals(targetName)) {
				tinf = tinfw;
			}
		}
		return tinf;
	}

	/**
	 * 「OK」押下時の処理
	 */
	private void SetOK() {
		// ---チェック処理
		if (chkTargetName((String) m_TargetNameComb.getSelectedItem())) {
			if (chkUser()) {
				if (chkSecret()) {
					if (chkReSecret()) {
						if (chkUser2()) {
							// 変更なしは何もしない
							if (chkChange()) {
								/** 確認メッセージ表示 */
								boolean changeFlg = ChangeInfoChk();
								// The dialog is disposed whether or not confirmation was accepted.
								// A refused confirmation closes it with m_flg false and
								// m_ApplyData still an empty list.
								if(changeFlg) {
									m_flg = true;
									setData();
								}
									// ダイアログ消去
									dispose();
							} else {
								System.out.println("HenkouNASHI-ERR");
								// Each failure passes its own message code to ErrMsg, which looks
								// up the text together with the code 1310.
								ErrMsg(5836);
							}
						}
					} else {
						System.out.println("chkReSecret-ERR");
						ErrMsg(5834);
					}
				} else {
					System.out.println("chkSecret-ERR");
					ErrMsg(5833);
				}
			} else {
				System.out.println("USER-ERR");
				ErrMsg(5832);
			}
		}
	}

	/**
	 * 各入力チェック
	 */
	// ターゲット名選択エラー
	private boolean chkTargetName(String targetName) {
		// Fails only when the selection equals the placeholder text returned by getDefSelItem.
		boolean flg = true;

		// 選択「---」の場合
		if (targetName.equals(getDefSelItem())) {
			flg = false;
		}
		return flg;
	}

	/**
	 * ユーザチェック
	 *
	 * @return
	 */
	private boolean chkUser() {
		// The user name is read through getUserText, so "Fibre" input is already uppercase. An
		// empty name fails for every port type. For "Fibre" the name must also be exactly 16
		// characters and not all zeros or all F: "abcdef0123456789" passes as "ABCDEF0123456789",
		// while a 15-character entry fails. Character kinds are limited by the field's setChkStr
		// setting, not here.
		boolean flg = true;
		String user = getUserText();

		// ● 空
		if (user.equals("")) {
			// 設定なし
			flg = false;
		} else {
			if (m_PortInf.sPkgType.equals("Fibre")) {
				// ● 16桁
				if (user.length() != 16) {
					flg = false;
				} else {
					if (user.equalsIgnoreCase("0000000000000000") || user.equalsIgnoreCase("FFFFFFFFFFFFFFFF")) {
						// ｢0000000000000000｣|｢FFFFFFFFFFFFFFFF｣ので無効
						flg = false;
					}
				}
			}
		}
		return flg;
	}

	/**
	 * シークレットチェック
	 *
	 * @return
	 */
	private boolean chkSecret() {
		boolean flg = true;

		// Only the length is checked; the repeat field is compared separately by chkReSecret.
		if (m_SecretPass.getPassword_String().length() < 12) {
			flg = false;
		}
		return flg;
	}

	/**
	 * 再シークレットチェック
	 *
	 * @return
	 */
	private boolean chkReSecret() {
		boolean flg = true;
		// An exact, case-sensitive comparison of the two secret entries.
		if (!m_SecretPass.getPassword_String().equals(m_SecretRepPass.getPassword_String())) {
			flg = false;
		}
		return flg;
	}

	/** 変更なしチェック */
	private boolean chkChange() {
		// In modes 0 and 2 the check fails only when both the user name and the secret equal the
		// loaded values, so changing either one is enough. Mode 1 always passes.
		boolean flg = true;
		// ホスト変更またはユーザ変更のとき
		if (m_SetFlg == 2 || m_SetFlg == 0) {
			String user = getUserText();
			String secret = m_SecretPass.getPassword_String();
			if (user.equals(m_OLD_USERTxt) && secret.equals(m_OLD_SECRETTxt)) {
				flg = false;
			}
		}
		return flg;
	}

	/**
	 * 存在チェック
	 *
	 * @return true:同一名なし
	 */
	private boolean chkUser2() {
		// Add mode always checks for duplicates. Change mode checks only when the name was edited,
		// so a host keeping its own name does not collide with itself. Mode 0 never checks.
		boolean flg = true;

		switch (m_SetFlg) {
		// ホスト追加
		case 1:
			// 既存チェックへ
			flg = chkHostName();
			break;
		// ホスト情報変更
		case 2:
			if (!m_OLD_USERTxt.equals(getUserText())) {
				flg = chkHostName();
			}
			break;
		default:
			break;
		}
		return flg;
	}

	/**
	 * 同一ユーザ名の存在チェック（FCのみ）
	 *
	 * @return true:同一名なし
	 */
	private boolean chkHostName() {
		// Only "Fibre" ports are checked. Every host under every target of the port is compared
		// with the uppercased input, and any equal name fails the check. Other port types always
		// pass.
		boolean guardFlg = true;

		if (m_SetFlg == 2 || m_SetFlg == 1) {
			String user = getUserText();
			boolean fcFlg = false;
			if (m_PortInf.sPkgType.equals("Fibre")) {
				fcFlg = true;
			}

			if (fcFlg) {
				for (int i = 0; i < m_PortInf.TargetList.size(); i++) {
					RJUATargetInf tinfw = (RJUATargetInf) m_PortInf.TargetList.get(i);
					for (int j = 0; j < tinfw.HostList.size(); j++) {
						RJUAHostInf hinfw = (RJUAHostInf) tinfw.HostList.get(j);
						if (user.equals(hinfw.sUserName)) {
							// 同一名が存在するためガードする
							guardFlg = false;
						}
					}
				}
			}
		}
		return guardFlg;
	}

	/**
	 * エラーメッセージ表示
	 *
	 * @param msgcode
	 */
	private void ErrMsg(int msgcode) {
		// データ変換テーブルを取得
		RJDataChange dataChg = m_dataCtl.getChangeTbl();
		// メッセージクラス作成
		RJDataMsg binf;
		// The error dialog has a single "OK" button, and its return value is ignored.
		Object[] items = { "OK" };
		// 情報メッセージ取得
		binf = dataChg.getMessage(1310, msgcode);
		// メッセージボタンイメージ作成
		binf.setIconClass(RJCom.createImgIcon(m_dataCtl, binf.getIconName()));
		// 確認ダイアログ表示
		RJComDialog.show(this, binf, 0, items, items[0]);
	}

	/**
	 * チェック戻り値
	 *
	 * @return
	 */
	public boolean isOK() {
		// Read by the caller after the dialog closes; true means setData ran.
		return m_flg;
	}

	/**
	 * 「Cancel」押下時の処理
	 */
	private void SetCancel() {
		// Leaves m_ApplyData and m_TargetName as show set them.
		m_flg = false;
		dispose();
	}

	/**
	 * 入力内容を情報格納クラスと登録データへ反映
	 */
	public void setData() {
		// Precondition: the selected name must be in m_TargetData. The port's iColor and the
		// target's iTreeColor are set to 1 in every mode before the mode-specific work.
		String setTarget = (String) m_TargetNameComb.getSelectedItem();
		m_PortInf.iColor = 1;
		RJUATargetInf tinf = getTargetInf(setTarget);
		tinf.iTreeColor = 1;

		// ターゲット名セット
		m_TargetName = setTarget;

		switch (m_SetFlg) {
		// ホスト変更
		case 0: {
			// Mode 0 writes straight into the RJUATargetInf from the caller's list, then builds a
			// one-element request carrying the port ID, the target ID and the target's iUAswitch,
			// with nDHGroup and nHashType set to 0.
			tinf.sUserName = getUserText();
			tinf.iNoColor = 1;
			if (!tinf.sUserName.equals(m_OLD_USERTxt)) {
				tinf.iUserColor = 1;
			}
			tinf.sSecret = m_SecretPass.getPassword_String();

			// WS連携用登録変更用クラスセット
			SetAuthTargetUserInfoFCSP targetData;
			LUNMAuthTargetUserInfoFCSPClass[] targetDataT;
			targetData = new SetAuthTargetUserInfoFCSP();
			targetDataT = new LUNMAuthTargetUserInfoFCSPClass[1];
			targetDataT[0] = new LUNMAuthTargetUserInfoFCSPClass();
			targetDataT[0].nPortID = m_PortInf.iPortID;
			targetDataT[0].nHostgroupID = tinf.iTargetID;
			targetDataT[0].nGroupAuthSwitch = tinf.iUAswitch;
			targetDataT[0].nDHGroup = 0;
			targetDataT[0].nHashType = 0;
			targetDataT[0].bTargetUserName = RJUAComUty.getUserName_stob(tinf.sUserName);
			targetDataT[0].strTargetSecret = tinf.sSecret;
			targetData.authTargetUserInfo = targetDataT;
			// 格納
			m_ApplyData = targetData;
			break;
		}
		// ホスト情報追加
		case 1: {
			// ホスト情報作成
			RJUAHostInf hinf = new RJUAHostInf();
			// ターゲット名
			hinf.sTargetName = setTarget;
			// ユーザ名
			hinf.sUserName = getUserText();

			// The old name starts out equal to the new name, so a later change in mode 2 sends
			// this name as the host's current name.
			hinf.sUserName_Old = getUserText();
			// シークレット
			hinf.sSecret = m_SecretPass.getPassword_String();
			// プロトコル
			hinf.sProtocol = (String) m_ProtocolComb.getSelectedItem();
			// 色設定
			hinf.iTargetColor = 1;
			hinf.iNoColor = 1;
			hinf.iUserColor = 1;
			hinf.iProtocolColor = 1;
			// 格納
			tinf.HostList.add(hinf);

			// WS連携用登録変更用クラスセット
			SetAuthUserInfoFCSP hostDatas;
			LUNMAuthUserInfoFCSPClass[] hostDataT;
			hostDatas = new SetAuthUserInfoFCSP();
			hostDataT = new LUNMAuthUserInfoFCSPClass[1];
			hostDataT[0] = new LUNMAuthUserInfoFCSPClass();
			hostDataT[0].nPortID = m_PortInf.iPortID;
			hostDataT[0].nHostgroupID = tinf.iTargetID;
			// nSetKind is 0 here for a new host and 1 in the change branch.
			hostDataT[0].nSetKind = 0;
			hostDataT[0].bUserName = RJUAComUty.getUserName_stob(hinf.sUserName);
			// For an addition, the change-name bytes are the 16-zero string converted by
			// RJComUty.stob; the change branch fills them with the new name instead.
			hostDataT[0].bChangeUserName = RJComUty.stob("0000000000000000");
			hostDataT[0].strSecret = hinf.sSecret;
			hostDatas.authUserInfo = hostDataT;

			// 格納
			m_ApplyData = hostDatas;
			break;
		}
		// ホスト情報変更
		case 2: {
			int count = 0;
			// Updates the first host whose name equals m_OLD_USERTxt, then stops. If no host
			// matches, nothing is updated and m_ApplyData stays an empty list.
			while (count < tinf.HostList.size()) {
				RJUAHostInf hinf = (RJUAHostInf) tinf.HostList.get(count);
				if (hinf.sUserName.equals(m_OLD_USERTxt)) {
					// ユーザ名
					hinf.sUserName = getUserText();
					// シークレット
					hinf.sSecret = m_SecretPass.getPassword_String();
					// プロトコル
					hinf.sProtocol = (String) m_ProtocolComb.getSelectedItem();

					// 色設定
					hinf.iNoColor = 1;
					if (!hinf.sUserName.equals(m_OLD_USERTxt)) {
						hinf.iUserColor = 1;
					}
					// WS連携用変更用クラスセット
					SetAuthUserInfoFCSP hostDatas;
					LUNMAuthUserInfoFCSPClass[] hostDataT;
					hostDatas = new SetAuthUserInfoFCSP();
					hostDataT = new LUNMAuthUserInfoFCSPClass[1];
					hostDataT[0] = new LUNMAuthUserInfoFCSPClass();
					hostDataT[0].nPortID = m_PortInf.iPortID;
					hostDataT[0].nHostgroupID = tinf.iTargetID;
					hostDataT[0].nSetKind = 1;
					// sUserName_Old supplies the name to replace, and sUserName supplies the
					// replacement.
					hostDataT[0].bUserName = RJUAComUty.getUserName_stob(hinf.sUserName_Old);
					hostDataT[0].bChangeUserName = RJUAComUty.getUserName_stob(hinf.sUserName);
					hostDataT[0].strSecret = hinf.sSecret;
					hostDatas.authUserInfo = hostDataT;

					// 格納
					m_ApplyData = hostDatas;
					// Syncing the old name after building the request means a later edit of the
					// same host starts from the name just sent.
					hinf.sUserName_Old = hinf.sUserName;
					break;
				} else {
					count++;
				}
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * ターゲット名取得
	 *
	 * @return
	 */
	public String getSetTargetName() {
		return m_TargetName;
	}

	/**
	 * 登録データ情報取得
	 *
	 * @return
	 */
	public Object getApplyData() {
		return m_ApplyData;
	}

	/**
	 * ダイアログ表示位置を計算する
	 *
	 * @return Point
	 */
	protected Point calcDialogLocation() {
		// 表示位置計算、初期化
		Point point = null;

		// 親ウィンドウ情報を取得
		Window frame = this.getOwner();
		// ダイアログ表示位置の計算（画面サイズ、文字サイズ、etc...によらず中央へ表示する）
		if (frame != null) {
			// 親ウィンドウが存在する場合には親ウィンドウの中央へ表示
			Point frameOrigin = frame.getLocationOnScreen();
			Dimension frameSize = frame.getSize();
			Dimension dsize = this.getSize();
			// Centers on the parent. Example: a parent at (100,100) sized 1000x600 gives x = 100 +
			// (1000-750)/2 = 225 and y = 100 + (600-350)/2 = 225. A parent smaller than the dialog
			// gives an origin above and left of the parent.
			frameOrigin.x += (frameSize.width - dsize.width) / 2;
			frameOrigin.y += (frameSize.height - dsize.height) / 2;

			// 表示位置を設定
			point = new Point(frameOrigin);
		} else {
			// 親ウィンドウが存在しない場合には画面の中央へ表示
			Dimension dimScr = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension dsize = this.getSize();
			// Clamping the size to the screen keeps the computed origin from going negative.
			// Example: on a 1024x768 screen the 750x350 dialog is placed at (137,209).
			if (dsize.height > dimScr.height) {
				dsize.height = dimScr.height;
			}
			if (dsize.width > dimScr.width) {
				dsize.width = dimScr.width;
			}

			// 表示位置を設定
			point = new Point((dimScr.width - dsize.width) / 2, (dimScr.height - dsize.height) / 2);
		}
		return point;
	}

	/**
	 * 変更処理確認メッセージの表示
	 *
	 * @return 確認メッセージ選択情報(true：OK, false：Cancel)
	 */
	private boolean ChangeInfoChk() {
		// Only modes 0 and 2 ask for confirmation, with OK and Cancel buttons. Any return other
		// than 0 counts as a refusal, and mode 1 proceeds without asking.
		boolean boolFlg = true;

		// 確認ダイアログ
		switch (m_SetFlg) {
		case 0: // ホスト変更
		case 2: // ホスト情報変更

			// データ変換テーブルを取得
			RJDataChange dataChg = m_dataCtl.getChangeTbl();

			// メッセージボタン生成
			Object[] items = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
			RJDataMsg binf;

			// メッセージ取得
			binf = dataChg.getMessage(1310, 9366);
			binf.setIconClass(RJCom.createImgIcon(m_dataCtl, binf.getIconName()));

			// 確認ダイアログ表示
			int ret = RJComDialog.show(this, binf, 0, items, items[0]);

			if(ret != 0) {
				boolFlg = false;
			}
			break;
		default:
			boolFlg = true;
			break;
		}
		return boolFlg;
	}

	/**
	 * 未選択「---」を表す項目の取得 接続種別:FCはグループ用の文言を使う
	 *
	 * @return
	 */
	private String getDefSelItem() {
		// setItem, chgTargetName and chkTargetName all compare against this value, so the
		// placeholder wording is consistent as long as m_PortInf is the same object.
		String tmp = RJUAGuidance.UADLG_COMB_SELECT.getGuidance();

		// 接続種別が異なる場合に、表示文字を変える
		if (m_PortInf.sPkgType.equals("Fibre")) {
			tmp = RJUAGuidance.UADLG_COMB_SELECT_GP.getGuidance();
		}

		return tmp;
	}

	/**
	 * 入力ユーザ名の取得 FCの場合は大文字へ変換する
	 *
	 * @return
	 */
	private String getUserText() {
		// Every check and setData read the name through this method, so names entered on "Fibre"
		// ports are compared and stored in uppercase.
		String user = m_UserTxt.getText();
		if (m_PortInf.sPkgType.equals("Fibre")) {
			user = user.toUpperCase();
		}
		return user;
	}
}
