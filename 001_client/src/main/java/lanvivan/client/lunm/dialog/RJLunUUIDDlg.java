/*
 * Lets the user enter one UUID and apply it to a list of selected LU elements, checking the text
 * against rules chosen by the host mode of the first LU. The constructor stores the supplier and
 * LU list and fills the field when exactly one LU is given. The center panel then works out the
 * host mode name, which the hint label, the key-release length check and the OK handler all read.
 * On OK, OpenVMS hosts need a number from 1 to 32767 and other hosts need allowed characters. Only
 * LUs whose UUID differs are then passed to the supplier, and the dialog closes.
 */
package lanvivan.client.lunm.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcBaseDialog;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.data.RJLunDataSupplier;
import lanvivan.client.lunm.data.RJLunHostElement;
import lanvivan.client.lunm.data.RJLunLUElement;

/**
 * UUID 設定ダイアログ 
 */
public class RJLunUUIDDlg extends RJcBaseDialog implements RJLunConstants {

	//	ＬＵＮ情報サプライヤ（コントローラ）
	private RJLunDataSupplier m_Supplier;

	// 入力テキストフィールド
	private JTextField m_UUIDText;

	// 選択ＬＵ情報
	private String   m_strHostModeName;
	/**
	 * LU elements the entered UUID is applied to; the first element decides the host mode.
	 */
	private ArrayList  m_arryLUElement;

	// ボタン
	private JButton m_OKButton;
	private JButton m_CancelButton;

	/**
	 * RJLunUUIDDlgコンストラクタ．
	 * @param frame　Frame
	 * @param Supplier　RJLunDataSupplier
	 * @param arryLUList
	 */
	public RJLunUUIDDlg(Frame frame, RJLunDataSupplier Supplier, ArrayList arryLUList) {
		super(frame);

		// サプライヤセット
		m_Supplier = Supplier;

		// 実行ＬＵの紐付け
		m_arryLUElement = arryLUList;

		// 入力フィールドコンポーネント代入
		m_UUIDText = new JTextField();

		// 選択したＬＵの現在のUUIDを表示
		if(arryLUList.size() == 1){
			// A selection of several LUs starts with an empty field; only a single LU shows its
			// current UUID.
			RJLunLUElement luElement = (RJLunLUElement)arryLUList.get(0);
			m_UUIDText.setText(luElement.getLDEVElement().getUUID());
		}

		// サイズ変更禁止
		setResizable(false);

		// ダイアログサイズ
		setSize(new Dimension(500, 200));

		// Initialize instance
		initInstance();

		// テキストフィールドのテキストを選択状態にして反転
		m_UUIDText.setSelectionStart(0);
		// Selecting the whole filled-in text lets the first keystroke replace it.
		m_UUIDText.setSelectionEnd(m_UUIDText.getText().length());
		m_UUIDText.requestFocus();
	}


/******************  ダイアログ各部構成 ***********************/

	/**
	 * ダイアログ名
	 */
	public String getDialogName () {
		return (RJcGuide.text("LUNM/UUIDTitle"));
	}

	/**
	 * 中央コンポーネントの生成
	 */
	protected JPanel createCenterComponent() {

		// パネル生成
		JPanel p = new JPanel(new BorderLayout(8,4));
		p.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
		p.setBackground(getBackgroundColor());

		//Hostモード名取得
		String hostModeName ="";

		if(m_arryLUElement != null){
			RJLunLUElement myLUElem = (RJLunLUElement) m_arryLUElement.get(0);
			RJLunHostElement hostElem = myLUElem.getHostElement();
			hostElem.getPortElement();

			hostModeName = RJLunGdata.hModeCnv(hostElem.getHostMode());
			// Keeps the text between the first '[' and the last character, so "x [OpenVMS]" gives
			// "OpenVMS". This must be set before createUUIDPanel below and before the key and OK
			// handlers compare it.
			m_strHostModeName = hostModeName.substring(hostModeName.indexOf("[")+ 1 , hostModeName.length() -1);
		}

		// 各コンポーネントの設置
		RJcListPanel centerPanel = new RJcListPanel();
		// Built only after the host mode name is known, because the hint text next to the field
		// depends on it.
		centerPanel.addEntry("LUNM/UUIDLabel", this.createUUIDPanel(m_UUIDText));
		centerPanel.completed();

		// キーリスナー設定
		m_UUIDText.addKeyListener(new KeyAdapter(){
			// Checks the length on every key release so that the OK button follows the current
			// text.
			public void keyReleased(KeyEvent e){
				this_keyReleased(e);
			}
		});

		// ダイアログ上部の空パネル
		JPanel labelPanel = new JPanel();
		labelPanel.setOpaque(false);
		p.add(labelPanel, BorderLayout.NORTH);

		// 各コンポーネントの設置
		p.add(centerPanel, BorderLayout.CENTER);

		return (p);
	}

	/**
	 * ＵＵＩＤ設定コンポーネント
	 */
	protected RJcCushionPanel createUUIDPanel(JTextField Field) {

		// 構築
		RJcCushionPanel cp = new RJcCushionPanel();

		JPanel p = new JPanel(new GridBagLayout());
		Field.setFont(RJComFont.itemFont);
		p.setOpaque(false);

		p.add(Field,new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0));

		// コメント表示
		String comment = null;
		Color cColor = null;
		// OpenVMS gets the numeric hint; every other host mode gets the character hint.
		if(m_strHostModeName.equalsIgnoreCase("OpenVMS")){
			comment = RJcGuide.text("LUNM/NumericLabel");
			cColor  = RJcGuide.color("LUNM/NumericLabel");
		}else{
			comment = RJcGuide.text("LUNM/CharacterLabel");
			cColor  = RJcGuide.color("LUNM/CharacterLabel");
		}

		// コメントラベルの表示
		p.add(new CommentLabel(this, comment, cColor),new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0,4,0,0), 0, 0));

		cp.setComponent(p);
		return (cp);
	}

	/**
	 * 下部ボタンコンポーネントの生成
	 */
	protected JPanel createSouthComponent () {
		RJcSouthPanel p = new RJcSouthPanel();

		// ＯＫボタン
		m_OKButton = super.newButton("COMMON/PGDSP_OKBTN");
		m_OKButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// 設定
				OKButton_actionPerformed(e);
			}
		});

		// キャンセルボタン
		m_CancelButton = super.newButton("LUNM/PGDSP_CANCELBTN");
		m_CancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// ウィンドウを閉じる
				windowClosing();
			}
		});

		// ボタンの設置
		p.addComponent(m_OKButton, 0);
		p.addComponent(m_CancelButton, 0);

		return(p);
	}

/**************************************************************************************/

	// テキストフィールドキーイベント処理
	protected void this_keyReleased(KeyEvent e){
		if(m_strHostModeName.equalsIgnoreCase("OpenVMS")){
			// Five characters fit the largest accepted OpenVMS value, 32767; other modes allow up
			// to 64.
			this.chkUUIDLength(5);
		}else{
			this.chkUUIDLength(64);
		}
	}

	protected void chkUUIDLength(int arnLength){
		String work = m_UUIDText.getText();
		// A length equal to the limit still enables OK; only text longer than the limit disables
		// it. Text set without a key release, such as the filled-in value, is not checked here.
		if (work.length() > arnLength){
			m_OKButton.setEnabled(false);
		}else{
			m_OKButton.setEnabled(true);
		}
	}

	/**
	 * OKボタン押下
	 */
	private void OKButton_actionPerformed(ActionEvent e){

		// The host mode chooses the check. When a check fails it shows a message and setUUID is
		// not called, so the dialog stays open.
		if(m_strHostModeName.equalsIgnoreCase("OpenVMS")){
			// UUIDのベリファイ
			if(chkNumeric(32767,1)){
				// ＵＵＩＤ設定処理
				this.setUUID(m_arryLUElement, m_UUIDText.getText());
			}
		}else{
			// UUIDのベリファイ
			if(chkCharacter()){
				// ＵＵＩＤ設定処理
				this.setUUID(m_arryLUElement, m_UUIDText.getText());
			}
		}

	}


	/**
	 * ＵＵＩＤ設定処理
	 */
	private void setUUID(ArrayList arryLUElement, String nextUUID){

		ArrayList chgLUList = new ArrayList();
		RJLunLUElement ele = null;

		// LUのＵＵＩＤと入力ＵＵＩＤを比較
		for(Iterator it = arryLUElement.iterator(); it.hasNext(); ){

			ele = (RJLunLUElement)it.next();

			// ＵＵＩＤが入力値と同じＬＵは対象外
			if(ele.getUUID().compareTo(nextUUID)==0){
				continue;
			}

			// ＵＵＩＤが変更されたＬＵリストＧｅｔ
			chgLUList.add(ele);
		}

		// ＵＵＩＤが変更されたＬＵがある場合
		if(!chgLUList.isEmpty()){

			// ＵＵＩＤ変更処理
			m_Supplier.setUUID(chgLUList, nextUUID);

			// ウィンドウを閉じる
			super.windowClosing();

		// 変更が無かった場合
		}else {

			// ウィンドウを閉じる
			super.windowClosing();
		}
	}


/**************** validate method ****************/

	/**
	 * 入力があるか、その値は、正範囲ＯＫか？
	 */
	private boolean chkNumeric (int limit, int min) {
		boolean goodJob = true;
		String  str     = m_UUIDText.getText();
		int	msgcode = 0;

		// Empty text skips every check and returns true, so an empty UUID is accepted.
		if (str.length() > 0) {
			try {
				int	n  = Integer.parseInt(str);
				// Leading zeros are refused even when the value is in range: "007" parses to 7 but
				// fails here.
				if ((n < min) || (n > limit) || (str.startsWith("0"))) {
					msgcode=65752;
					goodJob = false;
				}else{
					byte[] bytestr = (str).getBytes("US-ASCII");
					// Integer.parseInt accepts a leading '+', so "+5" passes the range test; this
					// byte scan then rejects it because '+' lies outside '0' to '9'.
					for(int i = 0; i< bytestr.length; i++) {
						if( bytestr[i] < 0x30|| bytestr[i] > 0x39) {
							msgcode=65752;
							goodJob = false;
							break;
						}

					}
				}
			} catch (NumberFormatException nex) {
				goodJob = false;
				msgcode=65752;
			} catch ( UnsupportedEncodingException e) {
				e.printStackTrace();
				goodJob = false;
				msgcode=65752;
			}
		}

		if (msgcode != 0 ){
			RJLunGdata.MsgBox(1110,msgcode);
		}

		return(goodJob);
	}

	/**
	 * 入力文字が使用可能な文字か？
	 */
	private boolean chkCharacter () {
		boolean goodJob = true;
		int	msgcode = 0;
		try{
			byte[] bytestr = (m_UUIDText.getText()).getBytes("US-ASCII");
			for(int i = 0; i< bytestr.length; i++) {
				// スペースチェックはRJComUtyのチェッカを使うのでここでは判定しない。
				if( bytestr[i] < 0x20) {
					msgcode=65751;
					break;

				}else {
					for(int j = 0; j< byUUIDProhibitionCharacter.length;j++) {
						if(bytestr[i] == byUUIDProhibitionCharacter[j]) {
							msgcode=65751;
							// This break leaves only the inner loop; the outer scan goes on, but
							// msgcode stays set, so the result is unchanged.
							break;
						}
					}
				}
			}
			// Leading or trailing spaces are tested with the shared checker only after the byte
			// scan passes, so at most one message is shown.
			if(msgcode == 0) {
				//　スペースチェック
				if (RJComUty.HeadTaleSpaceChecker(m_UUIDText.getText())){
					msgcode=65751;
				}
			}
			if (msgcode != 0 ){
				RJLunGdata.MsgBox(1110, msgcode);
				goodJob = false;
			}
		}catch ( UnsupportedEncodingException e) {
			e.printStackTrace();
			RJLunGdata.MsgBox(1110, 65751);
			goodJob = false;
		}
		return(goodJob);
	}

/**
 * ＣｏｍｍｅｎｔＬａｂｅｌ．
 */

	// コメントラベルクラス
	static class CommentLabel extends JLabel {
		private final RJLunUUIDDlg dialog;
		CommentLabel (RJLunUUIDDlg d) {
			// This short form shows no text, in black.
			this(d, null, Color.BLACK);
		}
		CommentLabel (
			RJLunUUIDDlg d, String cmt, Color fg) {
			super();
			dialog = d;
			setForeground(fg);
			setText(cmt);
			// A fixed preferred size keeps the hint column steady in the GridBag row, where the
			// field column takes any extra width.
			setPreferredSize(new Dimension(120, 24));
		}
	}

}
