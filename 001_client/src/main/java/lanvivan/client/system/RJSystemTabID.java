/*
 * Tab ID of the System tab under the status function.
 */
package lanvivan.client.system;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataStartParam;

/**
 * システム(部品構成とポートLED)タブのタブID
 */
public class RJSystemTabID extends RJcTabID {
	static Class panelClass;

	public RJSystemTabID() {
		super("System");
		// The first construction loads RJSystemPanel by name and keeps the Class in panelClass;
		// later constructions reuse it.
		panelName = (panelClass == null ? (panelClass = classForName("lanvivan.client.system.RJSystemPanel")) : panelClass).getName();
		setTabOptionParams(RJDataStartParam.FUNC_STATUS, RJDataStartParam.TAB_SYSTEM);
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// A missing class becomes an unchecked NoClassDefFoundError.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
