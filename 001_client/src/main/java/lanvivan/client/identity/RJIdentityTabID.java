/*
 * Tab ID "Identity" that resolves its panel class by reflection, caches it in the static
 * panelClass, and sets the status function and identity tab as its options.
 */
package lanvivan.client.identity;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataStartParam;

/**
 * 識別情報タブのタブID
 */
public class RJIdentityTabID extends RJcTabID {
	static Class panelClass;

	public RJIdentityTabID() {
		super("Identity");
		// Only the first construction calls Class.forName; later ones reuse the cached class and
		// take its name.
		panelName = (panelClass == null ? (panelClass = classForName("lanvivan.client.identity.RJIdentityPanel")) : panelClass).getName();
		setTabOptionParams(RJDataStartParam.FUNC_STATUS, RJDataStartParam.TAB_IDENTITY);
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// A missing panel class becomes an Error, so building the tab fails instead of
			// returning null.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
