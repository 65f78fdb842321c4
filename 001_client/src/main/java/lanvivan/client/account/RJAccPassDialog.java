/*
 * Lets an administrator set a user's password. The dialog is built the first time it is shown. The
 * Set button logs the attempt and validates the two fields. When they pass, it stores the hash of
 * the name and password on the target element, flags the change, and closes the dialog. Subclasses
 * reuse the field panels, the check, and the hashing.
 */
package lanvivan.client.account;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcBaseDialog;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.data.RJDataMsg;

/**
 * パスワード変更ダイアログ (管理者によるユーザのパスワード変更)。
 * ユーザ追加・ログインユーザのパスワード変更ダイアログの基底クラス。
 */
public class RJAccPassDialog extends RJcBaseDialog implements RJAccDef {

	/**
	 * Gives access to logging, message lookup, and message display.
	 */
	protected RJAccDataSupplier supplier;
	/** 対象ユーザ */
	protected RJAccUserElement element = null;
	protected RJcDlgMainTitlePanel titlePanel;
	/** パスワード */
	protected RJAccPassField passField = new RJAccPassField();
	/** パスワード再入力 */
	protected RJAccPassField repassField = new RJAccPassField();

	/**
	 * Guards initInstance and pack so the layout is built only once, however often show is called.
	 */
	private boolean initialized = false;

	public RJAccPassDialog(Frame parent, RJAccDataSupplier supplier) {
		super(parent);
		this.supplier = supplier;
		dialogName = "Account/PassDialog";
	}

	public String getDialogName() {
		return dialogName;
	}

	public void setElement(RJAccUserElement element) {
		this.element = element;
	}

	/**
	 * The panel name is ignored, and the call goes through the lazy build in show().
	 */
	public void show(String panelname) {
		show();
	}

	public void show() {
		if (!initialized) {
			initialized = true;
			initInstance();
			pack();
		}
		super.show();
	}

	public JPanel createNorthComponent() {
		titlePanel = new RJcDlgMainTitlePanel("Account/PassDialog");
		titlePanel.setMainTitle("Account/PassDlgTitle");
		return titlePanel;
	}

	/**
	 * Two rows, each with a label in column 0 and a field in column 1. Only the fields take extra
	 * width.
	 */
	public JPanel createCenterComponent() {
		JPanel centerPanel = new JPanel(new GridBagLayout());
		centerPanel.setOpaque(false);
		centerPanel.add(new RJcLabelPanel("Account/ChgUsrPassLabel"), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));
		centerPanel.add(getPassPanel(), new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 0), 0, 0));
		centerPanel.add(new RJcLabelPanel("Account/ChgUsrRePassLabel"), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));
		centerPanel.add(getrePassPanel(), new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 0), 0, 0));
		return centerPanel;
	}

	protected JPanel createSouthComponent() {
		RJcSouthPanel panel = (RJcSouthPanel) super.createSouthComponent();
		// Set validates and applies, and Cancel closes through the same windowClosing that a
		// successful Set uses.
		JButton setButton = newButton("Account/SetBtn");
		setButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setButton_actionPerformed(e);
			}
		});
		JButton cancelButton = newButton("Account/CancelBtn");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				windowClosing();
			}
		});
		panel.addComponent(setButton, RJcSouthPanel.RIGHT);
		panel.addComponent(cancelButton, RJcSouthPanel.RIGHT);
		return panel;
	}

	/**
	 * 設定ボタン: 入力をチェックし、対象ユーザのパスワードを変更して閉じる
	 */
	public void setButton_actionPerformed(ActionEvent e) {
		// The log is written before validation, so rejected attempts are recorded too.
		supplier.putLog("[Account]", "[PassDialog]", "Change Password");
		// With no target element, the click only writes the log.
		if (element != null && check()) {
			// The password is hashed together with the user's name before it is stored.
			element.setPassword(makeMD5_Pass(element.getName(), passField.getText()));
			element.setPasswwordFlag();
			windowClosing();
		}
	}

	/**
	 * パスワードと再入力が一致し、最小長以上であればtrue。誤りはメッセージを表示する。
	 */
	public boolean check() {
		Object[] options = { RJComUty.CAPTION_MSG_OK };
		boolean ans = false;
		// The checks run in a fixed order. A mismatch is reported first, then an empty entry, then
		// a short one. A three-letter password typed twice fails only the third test, whenever
		// min_PassLen is above three. Every failure clears both fields.
		if (!passField.getText().equals(repassField.getText())) {
			RJDataMsg msg = supplier.getMessage(Message310);
			supplier.showMessage(this, msg, 0, options, options[0]);
			clearPassField();
		} else if (passField.getText().length() == 0) {
			RJDataMsg msg = supplier.getMessage(Message320);
			supplier.showMessage(this, msg, 0, options, options[0]);
			clearPassField();
		} else if (passField.getText().length() < min_PassLen) {
			RJDataMsg msg = supplier.getMessage(Message060);
			supplier.showMessage(this, msg, 0, options, options[0]);
			clearPassField();
		} else {
			ans = true;
		}
		return ans;
	}

	/**
	 * パスワード欄を空にしてフォーカスを移す
	 */
	protected void clearPassField() {
		// Both fields are cleared so the user must type them again together, and focus returns to
		// the first field.
		passField.setText("");
		repassField.setText("");
		passField.requestFocus();
	}

	public RJcCushionPanel getPassPanel() {
		// The note beside the field shows min_PassLen as the minimum and userName_Len as the
		// maximum.
		return createFieldPanel(passField, min_PassLen, userName_Len);
	}

	public RJcCushionPanel getrePassPanel() {
		return createFieldPanel(repassField, min_PassLen, userName_Len);
	}

	/**
	 * 入力欄の枠パネル
	 */
	protected RJcCushionPanel createFieldPanel(JComponent field) {
		// The field's own border is removed and it is made transparent, so the white panel with
		// the text-field border serves as its frame.
		field.setBorder(BorderFactory.createEmptyBorder());
		field.setOpaque(false);
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBackground(Color.white);
		panel.setBorder(UIManager.getBorder("TextField.border"));
		// The width comes from dialog_FieldRow and the height is fixed at 20.
		panel.setPreferredSize(new Dimension(dialog_FieldRow, 20));
		panel.add(field, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		return new RJcCushionPanel(panel);
	}

	/**
	 * 入力欄の枠パネル (入力できる文字数の注記付き)
	 */
	protected RJcCushionPanel createFieldPanel(JComponent field, int min, int max) {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);
		// The pattern's arguments 0, 1 and 2 are filled with the guide text, min and max.
		JLabel comment = new JLabel(MessageFormat.format(letter_numPettern,
				new Object[] { RJcGuide.text("Account/LetterNumLbl"), Integer.valueOf(min), Integer.valueOf(max) }));
		comment.setPreferredSize(new Dimension(commentLabel_Row, 20));
		panel.add(createFieldPanel(field), new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		panel.add(comment, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));
		return new RJcCushionPanel(panel);
	}

	/**
	 * ユーザ名とパスワードから、サーバに保持されるパスワードのハッシュ値 (MD5の16進文字列) を作る
	 */
	public static String makeMD5_Pass(String name, String pass) {
		try {
			// The name and password are joined with no separator and encoded as UTF-8. MD5 then
			// gives 16 bytes, which become a 32-character lowercase hex string.
			byte[] digest = MessageDigest.getInstance("MD5").digest((name + pass).getBytes(StandardCharsets.UTF_8));
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// OR-ing 0x100 keeps a leading zero: byte 0x0A gives "10a", then "0a" after
				// substring(1). Masking with 0xFF turns byte -1 into "1ff", then "ff".
				hex.append(Integer.toHexString((digest[i] & 0xFF) | 0x100).substring(1));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// A missing MD5 algorithm is rethrown as an unchecked exception.
			throw new IllegalStateException(e);
		}
	}
}
