/*
 * Extends the password dialog with a field for the current password, so a password is changed only
 * after the old one is proven. The center panel stacks three label and field rows. check first
 * compares a hash of the typed current password with the stored one from element, and only then
 * hands over to the parent's checks of the new password pair. A wrong current password shows a
 * message, clears that field and returns false.
 */
package lanvivan.client.account;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.data.RJDataMsg;

public class RJAccChangeDialog extends RJAccPassDialog implements RJAccGuideDef {

	/**
	 * 現在のユーザーのパスワードを入力。
	 */
	private RJAccPassField currntpassField;

	public boolean buttonflag = false;//ボタン押しのフラグ

public RJAccChangeDialog(Frame parent, RJAccDataSupplier supplier) {
	super(parent, supplier);
	dialogName = "Account/ChgDialog";
}

/**
 * The argument is ignored; this only shows the dialog the same way the parent's no-argument show
 * does.
 */
public void show(String str) {
	super.show();
}

public JPanel createNorthComponent() {
	titlePanel = new RJcDlgMainTitlePanel("Account/ChgDialog");
	titlePanel.setMainTitle("Account/ChgUsrTitle");
	return titlePanel;
}

public JPanel createCenterComponent() {

	//現在のパスワードのField
	currntpassField = new RJAccPassField();

	JPanel wPanel = new JPanel();
	wPanel.setLayout(new GridBagLayout());

	wPanel.setOpaque(false);

	/* 現在のユーザ         　 */
	RJcLabelPanel currntuserPanel = new RJcLabelPanel("Account/ChgUsrCuPassLabel");

	/* 新しいパスワード */
	RJcLabelPanel passPanel = new RJcLabelPanel("Account/ChgUsrPassLabel");

	/* 新しいパスワード（確認用)*/
	RJcLabelPanel repassPanel = new RJcLabelPanel("Account/ChgUsrRePassLabel");

	// The new-password and confirm fields come from the parent dialog, so only the
	// current-password field is built here.
	RJcCushionPanel fieldPanel = createFieldPanel(currntpassField);
	RJcCushionPanel passfieldPanel = getPassPanel();
	RJcCushionPanel repassfieldPanel = getrePassPanel();

	// Labels sit in column 0 with no horizontal weight and fields in column 1 with weightx 0.1, so
	// widening the dialog widens only the fields. Rows 0 to 2 hold the current, new and confirm
	// passwords.
	wPanel.add(currntuserPanel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));
	wPanel.add(fieldPanel, new GridBagConstraints(1, 0, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 0), 0, 0));

	wPanel.add(passPanel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));
	wPanel.add(passfieldPanel, new GridBagConstraints(1, 1, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 0), 0, 0));

	wPanel.add(repassPanel, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));
	wPanel.add(repassfieldPanel, new GridBagConstraints(1, 2, 1, 1, 0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 0), 0, 0));

	return wPanel;

}

/* (非 Javadoc)
 * @see lanvivan.client.account.RJAccPassDialog#check()
 */
public boolean check() {
	boolean rtn = false;

	//現在のユーザパスワードかどうかをチェック
	String temppassMD5 = makeMD5_Pass(element.getName(), currntpassField.getText());

	// super.check runs only when the current password matches, so a wrong current password never
	// reaches the new-password checks.
	if (element.getPassword().equals(temppassMD5)) {
		if (super.check()) {
			rtn = true;
		}
	} else {
		Object[] options = { RJComUty.CAPTION_MSG_OK };
		RJDataMsg msg = supplier.getMessage(RJAccDef.Message110);

		// Shows Message110 with a single OK button, then clears the field and gives it focus so
		// the user can type it again.
		supplier.showMessage(this, msg, 0, options, options[0]);
		clearPassField_Cu();
	}
	return rtn;
}

private void clearPassField_Cu() {
	currntpassField.setText("");
	currntpassField.requestFocus();
}

}
