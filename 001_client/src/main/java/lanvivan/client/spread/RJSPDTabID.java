/*
 * Tab entry for the spreadsheet panel. The panel is found by class name, the tab is shown only to
 * administrators, and it is enabled only with file-access permission and either SVP or an
 * installed Java utility.
 */
package lanvivan.client.spread;

import lanvivan.client.com.RJcTabID;


public class RJSPDTabID  extends RJcTabID implements RJSPDGuideDef {
	static Class panelClass;
	public RJSPDTabID() {
		super(SPD_TabTitle);
        // Resolves the panel class once and caches it in the static field for later instances.
        panelName = (panelClass == null ? panelClass = classForName("lanvivan.client.spread.RJSPDPanel") : panelClass).getName();

        setTabOptionParams(14, 1);

	}
	public boolean isVisible() {
    	return(super.isVisible() && super.isAdministrator() );
	}

	public boolean isEnabled() {
		int flag = 0;
    	return( isFileAccessPermission() && (isSVP() || (!isSVP() && (isInstalledJavaUtility()))) );
	}


	/**
	 * Turns a missing class into a NoClassDefFoundError, so the constructor fails with an error
	 * instead of a checked exception.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
}
