/*
 * Describes a tab shown by RJSNMPInfoPanel, with privilege checking on the SNMP function.
 */
package lanvivan.client.snmpinformation;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

public class RJSnmpTabID extends RJcTabID{

	public RJSnmpTabID() {
		super("Install/IPSecurityTab");

		// panel struct name
		panelName = RJSNMPInfoPanel.class.getName();

		// tab options
		setTabOptionParams(15, 2);

		// Setting parameters for privilege check
		ppNumbers = new String[]{RJDataPPKey.FUNC_NAME_SNMP};
 		glprMode = 1; // privilege check mode

	}
	
	public boolean isVisible() {
		// Visible only if the superclass allows it and the user is SVP or an administrator;
		// isEnabled applies the same rule.
		boolean visible = super.isVisible();
		if(visible) {
			visible &= (isSVP() || isAdministrator());
		}
		return visible;
	}
	
	public boolean isEnabled() {
		boolean enable = super.isEnabled();
		if(enable) {
			enable &= (isSVP() || isAdministrator());
		}
		return enable;
	}
}
