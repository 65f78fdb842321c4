/*
 * A dialog that asks for one name (a WWN nickname or a PPC group name, depending on the start
 * mode) and returns it to the caller in a two-element String array. The constructor stores the
 * caller's context, decides the label text from the title and builds the absolute-positioned
 * layout in jbInit. Show puts the initial name in the field, centers the window, shows it and
 * returns retStr. Key releases in the name field turn the OK button on or off; OK checks the name
 * against the list, surrounding spaces and forbidden characters, shows a message on failure and
 * hides the dialog only on success. Cancel blanks retStr and hides.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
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
import lanvivan.client.monitor.com.RJHihAbstractDataSupplier;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihPPCSetDialog;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgElement;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgWwnElement;

/***************************************************************************
 * クラス名      ：RJPPCWWNNewPPCGrpDialog<BR>
 * 機能          ：WWNニックネーム登録ダイアログクラス<BR>
 * 備考          ：
 *<BR>
 ***************************************************************************/

public class RJPPCWWNNewPPCGrpDialog extends RJHihPPCSetDialog implements RJHihDef {

    // ----------------------------- Windows--------------------------------------------------------------
    JPanel panel1 = new JPanel();
    /**
     * OK starts disabled in jbInit, and only this_keyReleased enables it, so its state always
     * reflects the last length and change check.
     */
    JButton jButton1 = newButton("PPCSet/PPCSET_NEWPPCGDLG_BUTTON_OK");     // OKボタン
	JButton jButton2 = newButton("PPCSet/PPCSET_NEWPPCGDLG_BUTTON_CANCEL"); // Cancelボタン
	JTextField jTextField1 = new JTextField();      // ニックネーム
	JTextField jTextField2 = new JTextField();      // WWN
	JLabel jLabel1 = new JLabel();					// "ニックネーム"
	JLabel jLabel2 = new JLabel();					// "WWN"
	JLabel jLabel3 = new JLabel();					// 項目名ラベル
	JLabel jLabel4 = new JLabel();
	JPanel labelPanel = new JPanel();
	
	/**
	 * The same array instance that Show returns: index 0 holds the name field text and index 1 the
	 * jTextField2 text. Both are set to "" on Cancel or on any failed check.
	 */
	String[] retStr = new String[2];
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	
	// ----------------------------- Abstractのコード-----------------------------------------------------
	private RJPPCWWNTabPanel m_DlgMainPanel = null;				// WWNタブのPanel
	@SuppressWarnings("unused")
	private RJHihDataSupplier supplier = null;					// データ供給元
	private String m_strNickName = null;                        // ニックネーム
	/**
	 * chkNickName casts the elements by start mode: RJPPCwPpcgWwnElement for modes 0 and 1,
	 * RJPPCwPpcgElement for modes 2 and 3.
	 */
	private ArrayList m_Al = null;            					// ArrayList
	private int m_nStartMode = -1;								// mode情報
	private boolean m_PPCNameFlg = false;						// ﾀｲﾄﾙ判定用
	// ---------------------------------------------------------------------------------------------------

	/*****************************************************************
	 * コンストラクタ<BR>
	 * <BR>
	 *****************************************************************/
	public RJPPCWWNNewPPCGrpDialog(Frame parent, String title,
		boolean modal, RJPPCWWNTabPanel MainPanel,
		RJHihDataSupplier supplier, String NickName, ArrayList Al, int nStartMode) {

		super(parent, title, modal);
		m_DlgMainPanel = MainPanel;
		this.supplier = supplier;
		m_strNickName = NickName;
		m_Al = Al;
		m_nStartMode = nStartMode;
		
		// ﾀｲﾄﾙ判定
		if(title.equals(RJcGuide.text("PPCSet/PPCSET_DLGTITLE_CHGWWNNICKNAME")) ||
		   title.equals(RJcGuide.text("PPCSet/PPCSET_DLGTITLE_ADDNEWWWN"))){
			// The title must not be null, because equals is called on it. A match with either
			// guide text switches jLabel3 to its second text in jbInit.
			m_PPCNameFlg = true;	
		}

		// An exception from jbInit or pack is only printed, so the constructor still returns a
		// dialog.
		try {
			jbInit();
			pack();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/*****************************************************************
	 * コンストラクタ<BR>
	 * <BR>
	 *****************************************************************/
	public RJPPCWWNNewPPCGrpDialog() {
		// An empty title leaves m_PPCNameFlg false, and mode 0 with an empty list means the
		// duplicate check never finds a match.
		this((Frame)null, "", false, null,null, "", new ArrayList(), 0);
	}

	/*****************************************************************
	 * 画面作成<BR>
	 * <BR>
	 *****************************************************************/
	void jbInit() throws Exception {

		// Empty strings, so Show returns two "" values unless OK stores the typed input.
		retStr[0] = new String();
		retStr[1] = new String();
		// Every container here uses a null layout, so each component is placed only by its
		// setBounds rectangle.
		this.setSize(340, 100);
		this.setResizable(false);							// ウィンドウ拡張OFF
		panel1.setSize(440, 100);
		panel1.setLayout(null);

		jLabel1.setBounds(new Rectangle(8, 2, 65, 26));
		jLabel1.setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));
		jLabel1.setFont(RJcConst.boldFont);
		jLabel1.setForeground(RJcGuide.color("COMMON/LabelFgClr"));
		jLabel1.setOpaque(true);
		jLabel1.setText(RJcGuide.text("PPCSet/PPCSET_NEWPPCGDLG_LABEL1_TITLE"));
		jLabel2.setBounds(new Rectangle(212, 2, 111, 26));
		jLabel2.setText(RJcGuide.text("PPCSet/PPCSET_NEWPPCGDLG_LABEL2_TITLE"));
		labelPanel.setBounds(new Rectangle(8, 6, 140, 26));
		labelPanel.setLayout(new BorderLayout());
		labelPanel.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
		labelPanel.setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));
		jLabel3.setFont(RJcConst.boldFont);
		jLabel3.setForeground(RJcGuide.color("COMMON/LabelFgClr"));
		jLabel3.setOpaque(false);
		jLabel3.setHorizontalAlignment(SwingConstants.LEFT);	// 左寄せ
		if(m_PPCNameFlg){
			jLabel3.setText(RJcGuide.text("PPCSet/PPCSET_NEWPPCGDLG_LABEL3_TITLE2"));
		}else{
			jLabel3.setText(RJcGuide.text("PPCSet/PPCSET_NEWPPCGDLG_LABEL3_TITLE"));
		}
		jLabel4.setBounds(new Rectangle(183, 0, 196, 26));
		jLabel4.setText(RJcGuide.text("PPCSet/PPCSET_NEWPPCGDLG_LABEL4_TITLE"));
		jLabel4.setForeground(RJcGuide.color("COMMON/LabelFgClr"));	// フォントカラー
		jLabel4.setFont(RJcConst.boldFont);

		// The setNextFocus pairs in this method link jTextField2, jTextField1, jButton1 and
		// jButton2 in that order.
		RJHihAbstractDataSupplier.setNextFocus(jButton1, jButton2);
		jButton1.setBounds(new Rectangle(138, 41, 90, 24));
		jButton1.setEnabled(false);
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
		});
		jButton2.setBounds(new Rectangle(243, 41, 90, 24));
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton2_actionPerformed(e);
			}
		});
		RJHihAbstractDataSupplier.setNextFocus(jTextField2, jTextField1);
		jTextField2.setBounds(new Rectangle(2, 3, 175, 20));
		jTextField2.setFont(RJcConst.normalFont);
		RJHihAbstractDataSupplier.setNextFocus(jTextField1, jButton1);
		jTextField1.setBounds(new Rectangle(2, 3, 175, 20));
		jTextField1.setFont(RJcConst.normalFont);
		// Each key release in the name field re-runs the enable check, so OK tracks the text as it
		// is typed.
		jTextField1.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				this_keyReleased(e);
			}
		});

		// ----------------------------- Frame--------------------------------------------------------------
		getContentPane().setLayout(null);
		panel1.setFont(new Font("Dialog", Font.BOLD, 12));
		panel1.setOpaque(false);
		panel1.setBounds(new Rectangle(0, 54, 514, 106));
		
		// ニックネーム入力欄パネル
     	jPanel1.setBackground(RJcGuide.color("COMMON/CushionPanelBgClr"));
		jPanel1.setBounds(new Rectangle(152, 6, 425, 26));
		jPanel1.setLayout(null);
     	
     	jPanel2.setBounds(new Rectangle(0, 0, 521, 150));
     	jPanel2.setLayout(null);
     	jPanel2.setBackground(RJcGuide.color("COMMON/CushionPanelBgClr"));
     	
     	// jPanel2 is the one component added to the content pane; every other panel, field, label
     	// and button is placed inside it.
     	getContentPane().add(jPanel2, null);
     	
     	jPanel2.add(jPanel1, null);
		jPanel1.add(jTextField1, null);
		jPanel1.add(jLabel4,null);
     	
     	jPanel2.add(labelPanel, null);									// ラベルPanelを追加	
        labelPanel.add(jLabel3, BorderLayout.CENTER);					// ラベルを追加
 								    					
		jPanel2.add(panel1, null);
		jPanel2.add(jButton1, null);
		jPanel2.add(jButton2, null);
		jPanel2.setOpaque(false);
	}

	/*****************************************************************
	 * ダイアログ表示<BR>
	 * <BR>
	 *****************************************************************/
	public String[] Show() {
		
		// ニックネーム初期値設定
		jTextField1.setText(m_strNickName);
		
		// フレーム位置
		Dimension scr = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers on the screen using the size after pack. For example, a 340 by 100 dialog on a
		// 1920 by 1080 screen goes to (790, 490).
		this.setLocation(
				(scr.width - this.getSize().width) / 2,
				(scr.height - this.getSize().height) / 2);
		// retStr is filled only by the button handlers, so callers see a result only after OK or
		// Cancel has run.
		super.show();
		return retStr;
	}

	/*****************************************************************
	 * OKボタンを押下した場合のアクション<BR>
	 * <BR>
	 *****************************************************************/
	void jButton1_actionPerformed(ActionEvent e) {
		
		int iErr = 0;
		// Recomputes the button state from the current text first. A name that is unchanged or out
		// of range is ignored without storing anything.
		this_keyReleased(null);
        if(jButton1.isEnabled() == false){
        	return;
        }
		
		// Stored before the checks because chkNickName and CheckHGEnt read retStr[0] rather than
		// the field.
		retStr[0] = jTextField1.getText();
		retStr[1] = jTextField2.getText();
		
		// ニックネーム重複チェック
		iErr = chkNickName();
		// Checks run in a fixed order: duplicate name, then leading or trailing space, then
		// forbidden characters. The first failure shows its code through MsgBox, blanks both
		// entries and leaves the dialog open.
		if(iErr != 0){
			// エラーメッセージ表示
			m_DlgMainPanel.MsgBox(iErr, 3);
			retStr[0] = retStr[1] = "";
			return;
		}
		// 前後空白チェック
		if(RJComUty.HeadTaleSpaceChecker(retStr[0])){
			m_DlgMainPanel.MsgBox(1110, 3);
			retStr[0] = retStr[1] = "";
			return;
		}
		// 閉塞文字チェック		
		if(CheckHGEnt() != 0){
			m_DlgMainPanel.MsgBox(1110, 3);
			retStr[0] = retStr[1] = "";
			return;
		}
		// Hidden only when every check passed, leaving retStr holding the input for Show's caller.
		setVisible(false);
	}

	/*****************************************************************
	 * Cancelボタンを押下した場合のアクション<BR>
	 * <BR>
	 *****************************************************************/
	void jButton2_actionPerformed(ActionEvent e) {

		// Cancel returns two empty strings, the same result as a failed OK.
		retStr[0] = new String("");
		retStr[1] = new String("");
		setVisible(false);
	}

	/*****************************************************************
	 * ニックネーム入力長チェック（処理なし）<BR>
	 * <BR>
	 *****************************************************************/
	public void jTextField1_chkInputLength(KeyEvent e) {
	}

	/*****************************************************************
	 * WWN入力長チェック（処理なし）<BR>
	 * <BR>
	 *****************************************************************/
	public void jTextField2_chkInputLength(KeyEvent e) {
	}

	/*****************************************************************
	 * 文字列変化<BR>
	 * <BR>
	 * [機能説明]<BR>
	 * テキストボックスへの入力が変化した場合に発生するイベントメソッド<BR>
	 * 
	 *****************************************************************/
	void this_keyReleased(KeyEvent e) {

		//ニックネーム
		int nickNameLen = jTextField1.getText().length();
		//WWN
		removeHyphen(jTextField2.getText()).length();
		
	    //入力チェック：1～64文字でなければ登録ボタンを無効にする
		if ((nickNameLen > 0 && nickNameLen < 65)) {
			// Enabled only for 1 to 64 characters. For example, 64 enables OK, while 65 or an
			// empty field disables it.
			jButton1.setEnabled(true);
		} else {
			jButton1.setEnabled(false);
		}

		// ﾆｯｸﾈｰﾑ比較
		if(jTextField1.getText().equals(m_strNickName)){
			// Overrides the length rule: text equal to the starting nickname keeps OK disabled, so
			// a new entry must differ from it.
			jButton1.setEnabled(false);
		}
	}
	
	
	/*****************************************************************
	 * ハイフン削除＆英字の大文字変換<BR>
	 * <BR>
	 * [機能説明]<BR>
	 * 英字(a～f)の大文字変換、ハイフン及び空白削除<BR>
	 *****************************************************************/	
	private String removeHyphen(String inStr){
		byte[] b = null;
		byte[] edit = null;
		byte[] b2 = null;
		int counter = 0;        // 新しい配列のカウンタ
		
		//入力文字列からハイフン及び空白を片寄せし削除
		try {
			// Encodes as US-ASCII so that each character maps to exactly one byte in the loop
			// below.
			b = inStr.getBytes("US-ASCII");
			edit = new byte[b.length];	
	
			for(int i=0;i < b.length;i++){
				// Hyphens and spaces are skipped and not copied, which packs the remaining bytes
				// to the front of edit.
				if(b[i] == (byte)'-' || b[i] == (byte)' '){
					continue;
				} else if(b[i] > (byte)0x60 && b[i] < (byte)0x67) {
					// Per the header, lowercase a to f become uppercase by subtracting 32. For
					// example, "1a-2b f" becomes "1A2BF".
					b[i] -= 32;
				}	
				edit[counter] = b[i];
				counter++;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Only the first counter bytes of edit hold kept characters, so exactly that many are
		// copied into the result.
		b2 = new byte[counter]; 	
			
		for(int i=0;i < counter ;i++){
			b2[i] = edit[i];
		}
		return(new String(b2));			
	}	

	/*****************************************************************
	 * 閉塞文字チェック<BR>
	 * <BR>
	 * [機能説明]<BR>
	 * 記号等の閉塞文字及び制御文字が含まれていれば1を返す<BR>
	 *****************************************************************/		
	private int CheckHGEnt(){
		// Characters listed here are refused in a name, together with every byte below 0x20.
		byte[] entBuff = {0x5C,     /*   "\"   */
						  0x2C,     /*   ","   */
						  0x2F,     /*   "/"   */
						  0x3A,     /*   ":"   */
						  0x3B,     /*   ";"   */
						  0x2A,     /*   "*"   */
						  0x3F,     /*   "?"   */
						  0x22,     /*   """   */
						  0x3C,     /*   "<"   */
						  0x3E,     /*   ">"   */
						  0x7C };   /*   "|"   */ 

		int result = 0;
		try {
			// String.getBytes with US-ASCII replaces each character it cannot map with '?', which
			// is in entBuff. Any non-ASCII character therefore also makes the result 1.
			byte[] b = retStr[0].getBytes("US-ASCII");
			// The 0 == result condition stops the scan at the first refused byte.
			for(int i = 0; 0 == result && i < b.length; i++){
			    // Bytes below 0x20 are ASCII control characters, which are refused outright.
			    if(b[i] < 0x20){
			    	result = 1;
				}else{
					for(int j=0; j < entBuff.length; j++){
					    if(b[i] == entBuff[j]){
					    	result = 1;
					    	break;
						}
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		 
		return(result);
	}	

	/*****************************************************************
	 * ﾆｯｸﾈｰﾑ重複チェック<BR>
	 * <BR>
	 * [機能説明]<BR>
	 * 存在チェック<BR>
	 *****************************************************************/	
	private int chkNickName(){
		
		int result = 0;
		
		// Any mode other than 0 to 3 skips the duplicate check and returns 0.
		switch(m_nStartMode){
		
		case 0:
		case 1:									// WWNニックネーム
			for(int i = 0; i < m_Al.size(); i++){
				// The match is exact and case-sensitive, so "abc" and "ABC" count as different
				// names.
				if(((RJPPCwPpcgWwnElement)m_Al.get(i)).m_szNickName.equals(retStr[0])){
					// The code returned here goes to MsgBox in jButton1_actionPerformed.
					result =  5107;
					break;
				}
				
			}
			break;
			
		case 2:
		case 3:									// PPCグループ名
			for(int i = 0; i < m_Al.size(); i++){
				// Group names use the same exact comparison, with code 5108 returned on the first
				// match.
				if(((RJPPCwPpcgElement)m_Al.get(i)).m_szPPCGName.equals(retStr[0])){
					result =  5108;
					break;
				}
				
			}
			break;
		}
		
		return(result);
	}
}
