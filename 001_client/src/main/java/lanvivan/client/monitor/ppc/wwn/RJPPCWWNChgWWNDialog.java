/*
 * Edits one WWN and its nickname in a dialog, checks the edit and returns the outcome as a
 * two-string array. The constructor stores the WWN and nickname from before the edit and the list
 * of the LSAN's other WWN elements, then builds the fixed-position layout through jbInit. Show
 * sorts the WWN list passed to it into the combo box, fills the nickname field and makes the
 * dialog visible. Each key release or combo action re-runs chengeButtonEnable, which enables OK
 * only while a value differs from its previous one and both lengths fit. OK checks format and
 * uniqueness against the stored list and fills retStr, Cancel clears it, and both hide the dialog.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJCRunTime;
import lanvivan.client.data.RJDataPPCWWN;
import lanvivan.client.monitor.com.RJHihAbstractDataSupplier;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihPPCSetDialog;
import lanvivan.client.monitor.ppc.utl.RJPPCComboBoxAS;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgWwnElement;

/** 
 * <pre>
 *  WWN情報編集ダイアログを表すクラス。
 * </pre> 
 */
public class RJPPCWWNChgWWNDialog extends RJHihPPCSetDialog implements RJHihDef {

	/**
	 * Converts WWN bytes to text with btos and text back to bytes with stob.
	 */
	private RJComUty ComUty = new RJComUty();
	/**
	 * Supplies the _memcmp used by the byte-wise duplicate WWN test in checkWWN_SameWWN.
	 */
	private RJCRunTime crt = new RJCRunTime();

	JPanel panel1 = new JPanel();
	JButton jButton1 = newButton("PPCSet/PPCSET_CHGWWNDLG_BUTTON_OK");
	JButton jButton2 = newButton("PPCSet/PPCSET_CHGWWNDLG_BUTTON_CANCEL");

	/**
	 * Editable combo box holding the WWN. Its text, with hyphens and spaces removed and a–f
	 * upper-cased, is what gets checked and returned.
	 */
	RJPPCComboBoxAS jTextField2 = new RJPPCComboBoxAS();
	JTextField jTextField1 = new JTextField();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();

	/**
	 * Outcome returned by Show. Slot 0 holds the new nickname and slot 1 the new WWN without
	 * hyphens. A slot stays empty when that value was not changed or the edit was cancelled.
	 */
	String[] retStr = new String[2];
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JLabel jLabel5 = new JLabel();
	JPanel labelPanel1 = new JPanel();
	JPanel labelPanel2 = new JPanel();

	private RJPPCWWNTabPanel m_DlgMainPanel = null;
	private RJHihDataSupplier supplier = null;
	/**
	 * Other WWN elements of the LSAN, read as RJPPCwPpcgWwnElement by both duplicate checks. This
	 * is the constructor's list, not the one later passed to Show.
	 */
	private ArrayList m_Al = null;

	/**
	 * Values from before editing. Every change test compares the current input against these two
	 * fields.
	 */
	public byte[] m_bBeforeWWN = null;
	public String m_strBeforeNickName = null;

	/**
	 * <pre>
	 * 親ウィンドウと引数を与えてオブジェクトを構築する。
	 *  
	 * @param parent		   ダイアログボックスの親ウィンドウ
	 * @param title		   ダイアログボックスのタイトル
	 * @param modal		   ダイアログボックスの型―ダイアログボックスを親ウィンドウに対してモーダルに作成するか否かを指定
	 * @param m_DlgMainPanel  親ウィンドウに対するRJPPCWWNTabPanelのレファレンス
	 * @param m_Al			   所属するLSAN内の他の全WWNを記憶 "RJPPCwPpcgWwnElement" インスタンス
	 * @param m_bBeforeWWN	   編集するWWNを記憶
	 * @param m_strBeforeNickNameニックネームを記憶
	 * </pre>
	 */
	public RJPPCWWNChgWWNDialog(Dialog parent,
			String title,
			boolean modal,
			RJPPCWWNTabPanel m_DlgMainPanel,
			RJHihDataSupplier supplier,
			ArrayList m_Al,
			byte[] m_bBeforeWWN,
			String m_strBeforeNickName) {
		super(parent, title, modal);
		// Remind the aggregation class ...
		this.m_DlgMainPanel = m_DlgMainPanel;

		// Remind the ARRAY_LIST of the WWNs ...
		this.m_Al = m_Al;

		// Remind the attribute of WWN just before executing change WWN ...
		this.m_bBeforeWWN = m_bBeforeWWN;
		this.m_strBeforeNickName = m_strBeforeNickName;
		this.supplier = supplier;

		// Any exception from building the layout is only printed, so the dialog may then appear
		// partly built.
		try {
			jbInit();
			pack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * <pre>
	 * 画面部品を初期化する。
	 * </pre>
	 */
	void jbInit() throws Exception {
		// Initialaize the array of String ...
		retStr[0] = new String();
		// Both slots start non-null, so Show returns empty strings rather than nulls if neither
		// button handler runs.
		retStr[1] = new String();

		this.setSize(440, 100);
		this.setResizable(false);

		panel1.setSize(340, 100);
		// With a null layout, each child added below is placed only by the explicit bounds set on
		// it.
		panel1.setLayout(null);

		labelPanel1.setBounds(new Rectangle(10, 2, 103, 26));
		labelPanel1.setLayout(new BorderLayout());
		labelPanel1.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
		labelPanel1.add(jLabel1, BorderLayout.CENTER);
		labelPanel1.setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));

		jLabel1.setFont(RJcConst.boldFont);
		jLabel1.setForeground(RJcGuide.color("COMMON/LabelFgClr"));
		jLabel1.setOpaque(false);
		jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel1.setText(RJcGuide.text("PPCSet/PPCSET_CHGWWNDLG_LABEL1_TITLE"));

		// Placed at x 183 inside jPanel1, to the right of the 175-pixel-wide combo at x 2.
		jLabel2.setBounds(new Rectangle(183, 0, 196, 26));
		jLabel2.setFont(RJcConst.boldFont);
		jLabel2.setForeground(RJcGuide.color("COMMON/LabelFgClr"));
		jLabel2.setText(RJcGuide.text("PPCSet/PPCSET_CHGWWNDLG_LABEL2_TITLE"));

		labelPanel2.setBounds(new Rectangle(10, 38, 103, 26));
		labelPanel2.setLayout(new BorderLayout());
		labelPanel2.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
		labelPanel2.add(jLabel3, BorderLayout.CENTER);
		labelPanel2.setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));

		jLabel3.setFont(RJcConst.boldFont);
		jLabel3.setForeground(RJcGuide.color("COMMON/LabelFgClr"));
		jLabel3.setOpaque(false);
		jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel3.setText(RJcGuide.text("PPCSet/PPCSET_CHGWWNDLG_LABEL3_TITLE"));

		jLabel4.setBounds(new Rectangle(183, 0, 196, 26));
		jLabel4.setFont(RJcConst.boldFont);
		jLabel4.setForeground(RJcGuide.color("COMMON/LabelFgClr"));
		jLabel4.setText(RJcGuide.text("PPCSet/PPCSET_CHGWWNDLG_LABEL4_TITLE"));

		RJHihAbstractDataSupplier.setNextFocus(jButton1, jButton2);
		jButton1.setBounds(new Rectangle(138, 77, 90, 24));
		// OK starts disabled. chengeButtonEnable turns it on only once the WWN or the nickname
		// differs from its previous value.
		jButton1.setEnabled(false);
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
		});
		jButton2.grabFocus();
		jButton2.setBounds(new Rectangle(243, 77, 90, 24));
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton2_actionPerformed(e);
			}
		});

		// for combobox
		jTextField2.setFont(RJcConst.normalFont);
		RJHihAbstractDataSupplier.setNextFocus(jTextField2, jTextField1);
		jTextField2.setEditable(true);
		jTextField2.setBounds(new Rectangle(2, 3, 175, 20));
		// Action events come on selection or Enter in the combo, and each one re-checks whether OK
		// may be enabled.
		jTextField2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				combochanged(e);
			}
		});
		// Typing in the editable combo does not fire an action event for each key. The editor
		// component therefore gets its own key listener, so OK is re-checked after every
		// keystroke.
		jTextField2.getEditor().getEditorComponent().addKeyListener(
				new KeyAdapter() {
					public void keyReleased(KeyEvent e) {
						this_keyReleased(e);
					}
				});

		// for textfield
		jTextField1.setFont(RJcConst.normalFont);
		RJHihAbstractDataSupplier.setNextFocus(jTextField1, jButton1);
		jTextField1.setBounds(new Rectangle(2, 3, 175, 20));
		jTextField1.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				this_keyReleased(e);
			}
		});

		// The content pane also uses absolute positioning. jPanel3 is the single child holding
		// everything else.
		this.getContentPane().setLayout(null);
		panel1.setFont(new Font("Dialog", Font.BOLD, 12));
		panel1.setOpaque(false);
		// Sits at y 48 inside jPanel3, below the title label jLabel5 at y 3.
		panel1.setBounds(new Rectangle(0, 48, 514, 106));
		jPanel1.setBackground(RJcGuide.color("COMMON/CushionPanelBgClr"));
		jPanel1.setBounds(new Rectangle(116, 2, 405, 26));
		jPanel1.setLayout(null);
		jPanel2.setBounds(new Rectangle(116, 38, 405, 26));
		jPanel2.setLayout(null);
		jPanel2.setBackground(RJcGuide.color("COMMON/CushionPanelBgClr"));

		jPanel3.setBackground(RJcGuide.color("COMMON/LabelFgClr"));
		jPanel3.setBounds(new Rectangle(9, 6, 521, 167));
		jPanel3.setLayout(null);
		jPanel4.setBackground(RJcGuide.color("COMMON/LabelPanelBgClr"));
		jPanel4.setBounds(new Rectangle(12, 4, 13, 23));
		jLabel5.setFont(RJcConst.titleFont);
		jLabel5.setText(RJcGuide.text("PPCSet/PPCSET_CHGWWNDLG_LABEL5_TITLE"));
		jLabel5.setBounds(new Rectangle(28, 3, 393, 23));

		// Builds the nesting: jPanel3 holds panel1 and the title, panel1 holds both label panels,
		// both input panels and the buttons, and each input panel holds its field and hint label.
		this.getContentPane().add(jPanel3, null);
		jPanel3.add(jPanel4, null);
		jPanel3.add(panel1, null);
		panel1.add(labelPanel1, null);
		panel1.add(labelPanel2, null);
		panel1.add(jPanel1, null);
		jPanel1.add(jTextField2, null);
		jPanel1.add(jLabel2, null);
		panel1.add(jPanel2, null);
		jPanel2.add(jTextField1, null);
		jPanel2.add(jLabel4, null);
		panel1.add(jButton2, null);
		panel1.add(jButton1, null);
		jPanel3.add(jLabel5, null);
		jPanel3.setOpaque(false);
	}

	/**
	 * <pre>
	 * このダイアログを画面の中央に表示し、閉じられた後にStringの配列を返す。
	 * </pre>
	 * @return [0]:変更後のニックネーム、[1]:変更後のWWN（変更なし・キャンセル時は空文字）
	 */
	public String[] Show(ArrayList m_Al) {
		// Center of the dialog ...
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog using its packed size. For example, on a 1920-pixel-wide screen a
		// 440-pixel-wide dialog gets x = (1920 − 440) / 2 = 740.
		setLocation((screenSize.width - this.getSize().width) / 2,
				(screenSize.height - this.getSize().height) / 2);

		// Data copy to another ArrayList from the original as well as the order change
		ArrayList SortedArray = new ArrayList();
		// Insertion sort on the WWN text, so the combo lists WWNs in ascending string order. For
		// example, "B", "A", "C" become [B], then [A, B], then [A, B, C].
		for (int i = 0; i < m_Al.size(); i++) {
			RJDataPPCWWN SortedArrayElm = (RJDataPPCWWN) m_Al.get(i);
			String strScan = ComUty.btos(SortedArrayElm.getPPCWWN());
			int re = 0;
			for (re = 0; re < i; re++) {
				RJDataPPCWWN Sorted = (RJDataPPCWWN) SortedArray.get(re);
				// Using >= puts the new entry before the first existing entry that is not smaller.
				// Equal strings therefore end up with the later list entry first.
				if (ComUty.btos(Sorted.getPPCWWN()).compareTo(strScan) >= 0) {
					break;
				}
			}
			SortedArray.add(re, SortedArrayElm);
		}
		// Only this method's parameter now points at the sorted copy. The list passed in keeps its
		// order, and the duplicate checks still use the field m_Al.
		m_Al = SortedArray;

		// Passing the ArrayList includes WWN set ...
		String[] wArray = new String[m_Al.size()];

		// WWNのセット ...
		for (int i = 0; i < m_Al.size(); i++) {
			RJDataPPCWWN Sorted = (RJDataPPCWWN) m_Al.get(i);
			wArray[i] = ComUty.btos(Sorted.getPPCWWN());
		}

		// SET the WWN-ComboBox and select the current WWN ...
		setWBox(wArray, ComUty.btos(m_bBeforeWWN));

		// SET the nickname TextField ...
		jTextField1.setText(m_strBeforeNickName);

		// SHOW dialog ...
		this.setVisible(true);

		// With a modal dialog, setVisible(true) blocks until a button handler hides it, so retStr
		// holds the outcome by then. A non-modal dialog returns here before any input.
		return retStr;
	}

	/**
	 * <pre>
	 *    OKボタンを押した場合呼び出される。
	 * </pre>
	 */
	void jButton1_actionPerformed(ActionEvent e) {
		// OKボタンの有効/無効を最新の入力内容で再判定
		this_keyReleased(null);

		// OKボタンが無効なら何もしない
		if (!jButton1.isEnabled()) {
			// A disabled OK means nothing changed or a length is out of range, so the dialog stays
			// open and retStr is left as it was.
			return;
		}

		// Initialaize the strings ...
		retStr[0] = new String("");
		// Cleared before checking, so an earlier rejected attempt leaves no partial result behind.
		retStr[1] = new String("");

		// 任意のComboBoxの値をハイフン無しの16進を格納 
		String wwn = this.removeHyphen(jTextField2.getText());
		// 任意のTextFieldの値を格納（ニックネーム）
		String NickName = jTextField1.getText();

		// WWNが変えられたかどうか
		boolean changewwn = this.isChangeWWN(ComUty.btos(m_bBeforeWWN), wwn);
		// NICKNAMEが変えられたかどうか
		boolean changenn = this.isChangeNickName(m_strBeforeNickName,
				NickName);

		// 両方共変わっていなければCANCELと判断
		if (changewwn == false && changenn == false) {
			this.jButton2_actionPerformed(e);
		}

		// WWN checks run before nickname checks. The first failure shows a message through the
		// main panel and returns with the dialog still open for correction.
		if (changewwn) {
			// According to the format of WWN entered by the user ?
			if (!checkWWN_Fromat(wwn)) {
				// Reached when the stripped WWN has a byte that is not a hex digit, or when the
				// all-zero check reports it.
				m_DlgMainPanel.MsgBox(5000, 3);
				return;
			}

			// WWNが同じ場合
			if (checkWWN_SameWWN(wwn)) {
				// Reached when the entered WWN matches the WWN of any element in m_Al.
				m_DlgMainPanel.MsgBox(9331, 3);
				return;
			}

			// Set WWN-String (Composition) ...
			retStr[1] = removeHyphen(jTextField2.getText());
		}

		// NICKNAMEが変えられた場合
		if (changenn) {
			// ニックネームのネーミングルール
			if (!checkNickName_Fromat(NickName)) {
				// Reached when the nickname has a control byte or a byte from NGCHR, or has a
				// leading or trailing space.
				m_DlgMainPanel.MsgBox(1110, 3);
				return;
			}

			// ニックネームが同じの場合
			if (checkNickName_SameNickName(NickName)) {
				// Reached when another element of the LSAN already uses this exact nickname.
				m_DlgMainPanel.MsgBox(5107, 3);
				return;
			}

			// Set Nick-Name ...
			retStr[0] = jTextField1.getText();
		}

		// Hidden only after every changed value has passed its checks. With a modal dialog, this
		// lets Show return.
		this.setVisible(false);
	}

	/**
	 * <pre>
	 * 　CANCELボタンを押した場合呼び出される。
	 * </pre>
	 */
	void jButton2_actionPerformed(ActionEvent e) {
		// Initialaize ...
		retStr[0] = new String("");
		// Cancel always leaves both slots empty, which reads as "no change" to whoever called
		// Show.
		retStr[1] = new String("");

		this.setVisible(false);
	}

	/**
	 * <pre>
	 * Comboboxが変わった場合呼び出される。
	 * </pre>
	 */
	private void combochanged(ActionEvent e) {
		chengeButtonEnable();
	}

	/**
	 * <pre>
	 * キーを離したときに呼び出される。
	 * </pre>
	 */
	void this_keyReleased(KeyEvent e) {
		chengeButtonEnable();
	}

	/**
	 * <pre>
	 * WWNからハイフォンと空白を消去し、a-fを大文字にする。
	 * </pre>
	 */
	private String removeHyphen(String wwn) {
		byte[] tPBuf = null;
		byte[] retPBuf = null;
		int j = 0;

		try {
			// Characters outside US-ASCII become '?' here. They stay in the result and
			// checkWWN_Fromat later rejects them as non-hex.
			tPBuf = wwn.getBytes("US-ASCII");
			retPBuf = new byte[tPBuf.length];

			// Skips hyphens and spaces and upper-cases a–f as it copies. For example, "ab-cd ef"
			// becomes "ABCDEF".
			for (int i = 0; i < tPBuf.length; i++) {
				if (tPBuf[i] == '-' || tPBuf[i] == ' ') { // ハイフォンを除去
					continue;
				}
				if (tPBuf[i] > 0x60 && tPBuf[i] < 0x67) { // 小文字→大文字へ
					tPBuf[i] -= 0x20;
				}
				retPBuf[j] = tPBuf[i];
				j++;
			}
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}

		// Copies only the j bytes kept, so the result is shorter than the input by the number of
		// hyphens and spaces removed.
		byte[] xRetPBuf = new byte[j];
		for (int i = 0; i < j; i++) {
			xRetPBuf[i] = retPBuf[i];
		}
		return new String(xRetPBuf);
	}

	/**
	 * <pre>
	 * WWNをコンボボックスに追加する。
	 * </pre>
	 */
	public void setItems(ArrayList m) {
		// Appends each element's m_bWWN as text, without clearing or sorting the combo first,
		// unlike Show.
		for (int i = 0; i < m.size(); i++) {
			RJDataPPCWWN data = (RJDataPPCWWN) m.get(i);
			String wwn = ComUty.btos(data.m_bWWN);
			jTextField2.addItem(wwn);
		}
	}

	/**
	 * <pre>
	 * WWNのコンボボックススを設定
	 * </pre>
	 */
	@SuppressWarnings("unchecked")
	private void setWBox(String[] wArray, String curt) {

		// delete items from the combo-box ...
		if (jTextField2.getItemCount() > 0) {
			// Cleared first so repeated calls to Show don't pile up duplicate entries.
			jTextField2.removeAllItems();
		}

		// ADD all WWN to the combo-box ...
		if (curt != null) {
			// The variant that takes the current WWN text is used only when that text is non-null.
			jTextField2.addItems(wArray, curt);
		} else {
			jTextField2.addItems(wArray);
		}
		ArrayList m_Al = new ArrayList();
	}

	/**
	 * <pre>
	 * WWNの入力に対してフォーマット（入力文字列）をチェックする。
	 *   //1.WWNが16進文字のみか.
	 *   //2.WWNが全て0でないか.
	 * </pre>
	 * @param WWN	変更後のWWN
	 * @return	true: WWNに問題なし
	 * 　　　false: WWNに問題あり
	 */
	private boolean checkWWN_Fromat(String WWN) {
		byte[] NGCHR = { 0x5C, 0x2C, 0x2F, 0x3A, 0x3B,
				0x2A, 0x3F, 0x22, 0x3C, 0x3E, 0x7C };

		boolean retSts = true;

		try {
			// Convert the String to ASCII-String ...
			byte[] tPBuf = null;
			tPBuf = WWN.getBytes("US-ASCII");

			// Each byte is upper-cased if it is a–f and must then be a digit or A–F. The first
			// other byte stops the scan with false, while an empty string passes the scan.
			for (int i = 0; i < tPBuf.length; i++) {
				if (tPBuf[i] > 0x60 && tPBuf[i] < 0x67) { // 小文字→大文字へ
					tPBuf[i] -= 0x20;
				}
				if (!(tPBuf[i] > 0x2F && tPBuf[i] < 0x3A) &&
						!(tPBuf[i] > 0x40 && tPBuf[i] < 0x47)) {
					retSts = false; // 【問題あり】 
					break;
				}
			}

			// Runs on the unstripped argument after the scan, and a true result overrides a
			// passing scan.
			if (RJComUty.WWNAllZeroChecker(WWN) == true) {
				retSts = false; // 全て0は禁止
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return retSts;
	}

	/**
	 * <pre>
	 * 　LSAN内に変更後のWWNが同じWWNにあるかチェックする。 
	 * </pre>
	 * @param WWN	変更後のWWN
	 * @return	true = WWNが同じ  false = WWNが同じではない 
	 */
	private boolean checkWWN_SameWWN(String WWN) {
		boolean retSts = false;

		// Check if the WWN has been existing in the ARRAY_LIST or not ?
		for (int i = 0; i < m_Al.size(); i++) {
			RJPPCwPpcgWwnElement dataElm = (RJPPCwPpcgWwnElement) m_Al.get(i);

			// Check for cuincidence ...
			if (crt._memcmp(dataElm.m_bWWN, ComUty.stob(WWN), 8)) {
				retSts = true;
				break;
			}
		}

		return retSts;
	}

	/**
	 * <pre>
	 * WWNニックネームのネーミングルールにチェックする。
	 * </pre>
	 * @param str	変更後のWWNニックネーム
	 * @return true :wwnネーミングルールにOK　false: wwnネーミングルールにNG
	 */
	private boolean checkNickName_Fromat(String str) {
		boolean ret = true;

		byte[] NGCHR = { 0x5C, 0x2C, 0x2F, 0x3A, 0x3B,
				0x2A, 0x3F, 0x22, 0x3C, 0x3E, 0x7C };

		try {
			byte[] tPBuf = null;
			tPBuf = str.getBytes("US-ASCII");

			// Every byte must be at least 0x20 and must not be in NGCHR. The inner break leaves
			// only the NGCHR loop, so ret is tested again below to leave the outer loop.
			for (int i = 0; i < tPBuf.length; i++) {
				if (tPBuf[i] < 0x20) {
					// 問題のある文字（コントール等）
					ret = false;
					break;
				}
				for (int j = 0; j < NGCHR.length; j++) {
					if (tPBuf[i] == NGCHR[j]) {
						// 問題のある文字（\,/:;*?"<>|）
						ret = false;
						break;
					}
				}
				if (ret == false) {
					break;
				}
			}
			// 先頭または末尾が半角空白
			if (RJComUty.HeadTaleSpaceChecker(str) == true) {
				ret = false;
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * <pre>
	 * 変更後のWWNのニックネームが既にLSAN内に存在するか?
	 * </pre>
	 * @param str (変更後のWWNニックネーム)
	 * @return true : 現在のLSAN内にそのWWNのニックネームは存在している。
	 */
	private boolean checkNickName_SameNickName(String str) {
		boolean ret = false;

		for (int i = 0; i < m_Al.size(); i++) {
			RJPPCwPpcgWwnElement dataElm = (RJPPCwPpcgWwnElement) m_Al.get(i);

			// The match is exact and case-sensitive: "Abc" and "abc" count as different nicknames.
			if (dataElm.m_szNickName.equals(str)) {
				ret = true;
				break;
			}

		}

		return ret;
	}

	/**
	 * <pre>
	 * WWNの編集中に変更があるかをオブジェクト内部から調べるメソッド【変更あり】 change WWN then
	 * </pre>
	 * @param moto 元のWWN
	 * @param after 変更後のWWN
	 * @return true　 : 編集中にWWNを変更あり。
	 */
	public boolean isChangeWWN(String moto, String after) {
		// Case is ignored, so "0a…" and "0A…" count as unchanged. This matters because
		// removeHyphen upper-cases a–f in the entered text.
		if (moto.equalsIgnoreCase(after)) {
			return false; //Not change
		} else {
			return true; //true:変更あり
		}
	}

	/**
	 * <pre>
	 * WWNの編集中に変更があるかをオブジェクト内部から調べるメソッド【変更あり】 Change Nick name then
	 * </pre>
	 * @param moto 元のWWNニックネーム
	 * @param after 変更後のWWNニックネーム
	 * @return true: 編集中にWWNニックネームを変更あり。
	 */
	public boolean isChangeNickName(String moto, String after) {
		// Case-sensitive, so changing only the letter case, or adding a trailing space, counts as
		// a change.
		if (moto.equals(after)) {
			return false; //変更なし
		} else {
			return true; //変更あり
		}
	}

	/**
	 * <pre>
	 * WWN編集の中に、WWNあるいはニックネームに変更があれば編集OKボタンを有効にし、変更がない場合OKボタンを殺す。
	 *   このメソッドは[編集OK]ボタンに対して二重防御になる。
	 * </pre>
	 */
	public void chengeButtonEnable() {
		// Compares the stripped combo text and the nickname text against the values from before
		// editing. It runs on every key release and combo action, and again when OK is pressed.
		boolean change_wwn = this.isChangeWWN(
				ComUty.btos(m_bBeforeWWN),
				removeHyphen(jTextField2.getText()));
		boolean change_nn = isChangeNickName(
				m_strBeforeNickName,
				jTextField1.getText());
		if (change_wwn == false && change_nn == false) {
			jButton1.setEnabled(false);
		} else {
			int textLen = jTextField1.getText().length();
			int cmbLen = removeHyphen(jTextField2.getText()).length();
			// ニックネームは1～64文字、WWNは16桁
			if (textLen > 0 && textLen < 65 && cmbLen == 16) {
				jButton1.setEnabled(true);
			} else {
				jButton1.setEnabled(false);
			}
		}
	}

}
