package lanvivan.client.status;

import lanvivan.client.com.RJcFuncID;

/**
 * The Status function (function 0 of the start parameters): the identity and system tabs.
 */
public class RJStatusFuncID extends RJcFuncID {

	public RJStatusFuncID() {
		super("Status");
		panelName = RJStatusFuncPanel.class.getName();
		childIDNames = new String[] { "lanvivan.client.identity.RJIdentityTabID",
				"lanvivan.client.system.RJSystemTabID" };
	}
}
