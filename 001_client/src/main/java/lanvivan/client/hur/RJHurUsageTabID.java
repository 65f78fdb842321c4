/*
 * Defines the tab for usage monitoring of the journal copy function, resolving its panel class by
 * name once and keeping the class in a static field. The tab is shown and enabled only when the
 * base checks pass and the user is SVP or Administrator.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 *	稼動率タブＩＤ
 */
public class RJHurUsageTabID extends RJcTabID implements RJHurMacro {
	static Class childPanelUsageClass;

	public RJHurUsageTabID() {
		super("HUR/USG_TAB");
		// Cached statically after the first lookup.
		panelName = (childPanelUsageClass == null ?
				childPanelUsageClass = classForName("lanvivan.client.hur.RJHurChildPanelUsage") :
				childPanelUsageClass).getName();

		setTabOptionParams(16, 1);
		ppNumbers = new String[]{ RJDataPPKey.FUNC_NAME_HUR };
		glprMode = -1;
	}

	/**
	 *	表示・非表示判別 (SVPまたはAdministratorのみ)
	 */
	public boolean isVisible() {
		boolean rc = super.isVisible();
		// The role check runs only when the base class already allows it.
		if(rc) rc = isSVP() || isAdministrator();
		return rc;
	}

	/**
	 *	有効・無効判別 (SVPまたはAdministratorのみ)
	 */
	public boolean isEnabled() {
		boolean rc = super.isEnabled();
		if(rc) rc = isSVP() || isAdministrator();
		return rc;
	}

	/**
	 * A missing class is rethrown as an Error, so callers need no checked exception.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
