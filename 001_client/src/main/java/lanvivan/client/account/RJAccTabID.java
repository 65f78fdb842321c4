/*
 * Defines the account tab's ID from its guide key, the RJAccTabPanel class, and its tab option
 * pair.
 */
package lanvivan.client.account;

import lanvivan.client.com.RJcTabID;

/**
 * アカウント管理タブのタブID
 */
public class RJAccTabID extends RJcTabID {

	public RJAccTabID() {
		super("Security/AccountTab");
		panelName = RJAccTabPanel.class.getName();
		setTabOptionParams(RJAccDef.FUNC_STATUS, RJAccDef.TAB_ACCOUNT);
	}
}
