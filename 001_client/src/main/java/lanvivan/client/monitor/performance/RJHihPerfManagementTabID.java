package lanvivan.client.monitor.performance;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.monitor.com.RJHihDef;

/**
 * Performance Management TabID
 * 
 * Function		: Performance Management TabID
 * Description  : Impliments the Performance Management TabID. 
 */
public class RJHihPerfManagementTabID
	extends RJcTabID
    	implements RJHihDef{

	/**
	 * Loaded once by name on first construction and shared by all instances; stays null until the
	 * first constructor runs.
	 */
	static Class
		managementPanelClass;

	/**
	 * 
	 * Constractor
	 * 
	 * Function		: Constractor
	 * Description  : Instance 
	 */
	public RJHihPerfManagementTabID() {
		super("PerformanceManagement/TabTitle");
		if(null == managementPanelClass) {
			managementPanelClass
				= loadClass("lanvivan.client.monitor.performance.RJHihPerfManagementPanel");
		}
		// Only the class name is kept, so the panel is created elsewhere from this name.
		panelName = managementPanelClass.getName();
		setTabOptionParams(4, 1);
		ppNumbers = new String[] { RJDataPPKey.FUNC_NAME_Monitor };
	}
	
	/**
	 *
	 * Visibility of this tab
	 *
	 * Function     : Visibility of this tab
	 * Description  : This tab is never shown.
	 */
	public boolean isVisible() {
		// Always false, so this tab is never shown whatever the option params say.
		return false;
	}

	/*****************************************************************
						Helper methods
	 *****************************************************************/
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException cnfe) {
			// A missing panel class becomes an Error, so construction fails rather than leaving
			// the class null.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
