/*
 * Collects a new user's name and password in a dialog built on the password dialog base. The add
 * button runs check, which validates the fields in a fixed order and then looks for a duplicate
 * name in the supplier's apply data. Only when all checks pass is the shared element filled in,
 * marked for adding and the dialog closed, with buttonflag left true so the caller can tell the
 * add was confirmed.
 */
package lanvivan.client.account;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.data.RJDataMsg;

/**
 * ユーザ追加ダイアログ
 *
 */
public class RJAccAddUsrDialog extends RJAccPassDialog{
	
	private RJAccUserNameField  nameField; //ユーザ名ボックス
	
	/**
	 * Stays false when the dialog closes any other way, including when element is null or a check
	 * fails.
	 */
	public boolean buttonflag = false;  //追加ボタンが押されたことを判断するフラグ
	
	public RJAccAddUsrDialog(Frame parent, RJAccDataSupplier supplier) {
		super( parent,supplier);
		dialogName = "Account/AddDialog";
	}
	
	/**
	 * The panel name argument is ignored.
	 */
	public void show(String panelname){super.show();}
	
	public void setButton_actionPerformed(ActionEvent e) {
		supplier.putLog("[Account]","[AddUsrDialog]","Add User");
		//ユーザ追加をする
		if(element != null){
			if(check()){
				element.setName(nameField.getText());
				// The stored password is the value makeMD5_Pass returns for the name and password
				// together, not the typed text itself.
				element.setPassword(makeMD5_Pass(nameField.getText(),passField.getText()));
				element.setaddflag(true);
				buttonflag = true;  //追加フラグOK
				windowClosing();
			}
		}
	}
	
	public JPanel createNorthComponent() {
		titlePanel = new RJcDlgMainTitlePanel("Account/AddDialog");
		titlePanel.setMainTitle("Account/AddDlgTitle");
		return titlePanel;
	}

	public JPanel createCenterComponent() {
		nameField = new RJAccUserNameField();
		JPanel centerPanel = new JPanel(); //センターパネル
		centerPanel.setLayout(new GridBagLayout());
		centerPanel.setOpaque(false); 
		RJcLabelPanel nameLabel   = new RJcLabelPanel("Account/AddUsrNameLabel"); //「ユーザ名」
		RJcLabelPanel passLabel   = new RJcLabelPanel("Account/AddUsrPassLabel"); //「パスワード」
		RJcLabelPanel rePassLabel = new RJcLabelPanel("Account/AddUsrRePassLabel"); //「パスワード再入力」
		RJcCushionPanel nPanel= createFieldPanel(nameField,1,256);
		RJcCushionPanel pPanel= getPassPanel();
		RJcCushionPanel repPanel = getrePassPanel();
		// Rows 0 to 2 each pair a label in column 0 with its field in column 1; only the field
		// column has horizontal weight, so extra width goes to the fields.
		centerPanel.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, 
				GridBagConstraints.BOTH,new Insets(2, 0, 2, 2), 0, 0));
		centerPanel.add(nPanel, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0,GridBagConstraints.CENTER, 
				GridBagConstraints.HORIZONTAL,new Insets(2, 2, 2, 0), 0, 0));
		centerPanel.add(passLabel,new GridBagConstraints(0, 1, 1, 1,0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));
		centerPanel.add(pPanel,new GridBagConstraints(1, 1, 1, 1,0.1, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 0), 0, 0));
		centerPanel.add(rePassLabel,new GridBagConstraints(0, 2, 1, 1,0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 0, 0));
		centerPanel.add(repPanel,new GridBagConstraints(1, 2, 1, 1,0.1, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 0), 0, 0));
		return centerPanel;
	}
	/***
	 * 入力データが正しいかチェックする
	 */
	public boolean check(){
		Object[] options = { RJComUty.CAPTION_MSG_OK };
		boolean ans = false;
		// Checks stop at the first failure, in this order: empty name, password mismatch, empty
		// password, fewer than 6 characters, duplicate name. Because mismatch comes first, an
		// empty password with a non-empty re-entry reports the mismatch; "abc" typed twice passes
		// the first three and fails on length with 21055608. Password failures clear the password
		// fields, and name failures move focus to the name.
		if(nameField.getText().length() <1){
			RJDataMsg msg = supplier.getMessage(21055606);
            supplier.showMessage(this, msg, 0,options, options[0]);
            nameField.requestFocus();
		}else if( !passField.getText().equals(repassField.getText())){
			RJDataMsg msg = supplier.getMessage(21055633);
            supplier.showMessage(this, msg, 0,options, options[0]);
            clearPassField();
		}else if(passField.getText().length()==0){
			RJDataMsg msg = supplier.getMessage(21055634);
            supplier.showMessage(this, msg, 0,options, options[0]);
            clearPassField();
		}else if(passField.getText().length()<6){
			RJDataMsg msg = supplier.getMessage(21055608);
            supplier.showMessage(this, msg, 0,options, options[0]);
            clearPassField();
		}else{
			if(checkUsr())ans = true;
		}
		return ans;
	}
	
	/**
	 * ユーザ名の重複をチェック
	 * @return 重複なし：true 重複あり：false
	 */
	private boolean checkUsr(){
		// The tree panel collects its user elements before the name is looked up; the result is
		// the inverse of checkUsrName, so true here means the name is free.
		boolean ans = false;
		Object[] options = { RJComUty.CAPTION_MSG_OK };
		((RJAccTreePanel)(element.getTreePanel())).collectUsrElement();
		if(supplier.getApplyData().checkUsrName(nameField.getText())){
			RJDataMsg msg = supplier.getMessage(21055611);
			 supplier.showMessage(this, msg, 0,options, options[0]);
			 nameField.requestFocus();
		}else{
			ans = true;
		}
		return ans;
	}
	
}
