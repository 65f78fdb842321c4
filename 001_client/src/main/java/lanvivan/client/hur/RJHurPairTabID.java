/*
 * Describes the HUR pair tab. It resolves the panel class once and caches it in a static field,
 * and it shows and enables the tab only when the base check passes and the user is the SVP or an
 * administrator.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

public class RJHurPairTabID extends RJcTabID implements RJHurMacro{

	static Class hurChildPanelPairClass = null;

	public RJHurPairTabID(){

		super("HUR/PAIRTAB_TABTOPTITLE");

		panelName = (hurChildPanelPairClass == null ? hurChildPanelPairClass = classForName("lanvivan.client.hur.RJHurChildPanelPair") : hurChildPanelPairClass).getName();
		setTabOptionParams(16, 1);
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

	public boolean isRefonExpire(){
		return true;
	}

	/**
	 * Turns a missing class into `NoClassDefFoundError`, so a missing panel class fails the
	 * constructor.
	 */
	static Class classForName(String pcn){
		try{
			return Class.forName(pcn);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
