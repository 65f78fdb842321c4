/*
 * Describes the email tab: its label key, RJEmailPanel's class name as the panel to build, tab
 * options, and one ppNumbers entry.
 */
package lanvivan.client.email;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;


public class RJEmailTabID
	extends RJcTabID
	implements RJEmailGuideDef{

	public RJEmailTabID(){
		super("Email/WindowTabLabel");

		this.panelName = RJEmailPanel.class.getName();
		setTabOptionParams(15, 64);

		this.ppNumbers = new String[1];
		this.ppNumbers[0] = RJDataPPKey.FUNC_NAME_JavaUtility;
	}
}
