/*
 * Tab ID under the key "Security/FTPTab" whose panel is the class RJftpTabPanel.
 */
package lanvivan.client.ftp;

import lanvivan.client.com.RJcTabID;

/**
 * 監査ログFTP設定タブのタブID
 */
public class RJftpTabID extends RJcTabID {

	public RJftpTabID() {
		super("Security/FTPTab");
		panelName = RJftpTabPanel.class.getName();
		setTabOptionParams(0, -128);
	}
}
