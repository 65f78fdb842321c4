/*
 * Defines the pool window tab: it names RJPoolPoolPanel as its panel, declares two program
 * products, and gates visibility on user role plus tab option (2, 4) and enabling on SVP or
 * installed products.
 */
package lanvivan.client.pool;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

public class RJPoolTabID extends RJcTabID implements RJPoolGuideDef{
	public RJPoolTabID() {
		super("Pool/WindowTabLabel");
		
		panelName = RJPoolPoolPanel.class.getName();
		setTabOptionParams(2, 4);
		
		String[] ppName = {RJDataPPKey.FUNC_NAME_QUICKSHADOW, RJDataPPKey.FUNC_NAME_DP};
		ppNumbers = ppName;
	}
	
	public boolean isVisible(){
		return ((isSVP() || isAdministrator()) && hasTabOption(2, 4));
	}
	
	public boolean isEnabled(){
		return (isSVP() || (isInstalledJavaUtility() && (isPPInstalled(RJDataPPKey.FUNC_NAME_QUICKSHADOW) || isPPInstalled(RJDataPPKey.FUNC_NAME_DP))));
	}
}
