/*
 * Describes the HUR usage tab. It caches the resolved panel class statically, and it is visible
 * and enabled only when the base check passes and the user is the SVP or an administrator.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

public class RJHurPmUsageTabID extends RJcTabID implements RJHurMacro{

	static Class hurChildPanelUsageClass = null;

	public RJHurPmUsageTabID(){

		super("URMN/USG_TAB_PM");

		panelName = (hurChildPanelUsageClass == null ? hurChildPanelUsageClass = classForName("lanvivan.client.hur.RJHurChildPanelUsage") : hurChildPanelUsageClass).getName();
		setTabOptionParams(4, 1);
		ppNumbers = new String[]{RJDataPPKey.FUNC_NAME_HUR};
		glprMode = -1;
	}

	/**
	 * @return 表示可否
	 */
	public boolean isVisible(){

		boolean isOK = super.isVisible();

		if(isOK){
			isOK &= (isSVP() || isAdministrator());
		}
		return isOK;

	}

	public boolean isEnabled(){

		boolean isOK = super.isEnabled();
		if(isOK){
			isOK &= (isSVP() || isAdministrator());
		}
		return isOK;
	}

	/**
	 * Turns a missing class into `NoClassDefFoundError`, so a missing panel class fails
	 * construction.
	 */
	static Class classForName(String pcn){
		try{
			return Class.forName(pcn);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
