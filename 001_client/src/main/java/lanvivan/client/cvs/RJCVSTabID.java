package lanvivan.client.cvs;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**//*************************************************************************
 * The RJCVSTabID has TabID for CVS related functions.
 *************************************************************************/
public class RJCVSTabID extends RJcTabID {
	/* --------------------------- Class Initialize ------------------------- */

	// Class information when loading.
	static Class panelClass;


	/* ========== Constructor ========== */

	/**//*********************************************************************
	 * The RJCVSTabID applies TabID and constitutes.
	 *************************************************************************/
	public RJCVSTabID() {
		// The tab key passed to the base class selects this tab's identity.
		super("LUSE/CVSTab");

		// Sets the JPanel class name applied to the TabID.
		panelName = (panelClass == null ?
						(panelClass=loadClass("lanvivan.client.cvs.RJCVSPanel")) :
								panelClass).getName();

		// Executes the TabOptionParams setting method.
		setTabOptionParams(2, 2);

		// Executes the available PP sign array list setting method.
		ppNumbers = new String[] {
										RJDataPPKey.FUNC_NAME_JavaUtility,
										RJDataPPKey.FUNC_NAME_OCVSLUSE,
										RJDataPPKey.FUNC_NAME_CVS,
										RJDataPPKey.FUNC_NAME_SHUREDDING
		};

		return;
	}


	/* ========== Abstract methods ========== */

	/**//*********************************************************************
	 * The isVisible decides the Visible type of the TabID.
	 * @return boolean: Visible type
	 *************************************************************************/
	public boolean isVisible() {
		// The tab is never shown, whatever isEnabled returns.
		boolean visible = false;

		return visible;
	}

	/**//*********************************************************************
	 * The isEnabled decides the valid/invalid type of the TabID.
	 * @return boolean: Valid/Invalid type
	 *************************************************************************/
	public boolean isEnabled() {
		boolean enabled = true;

	    	// The function is limited by the SVP type.
	    	if (isSVP()) {
	    		// On the SVP the Tab is always valid.
	    		return enabled;
		}

		// A Java Utility package is not installed yet,
		if (!isInstalledJavaUtility()) {
			// Sets-up the ineffective indication. (Forcible setting)
        		enabled = false;
        		// Without the Java Utility package the tab is disabled even if other products are
        		// installed.
        		return enabled;
        	}

        	// When none of LUSE, CVS, Encryption and Shredding is installed,
        	// the Tab is made invalid.
        	if (!isPPInstalled(RJDataPPKey.FUNC_NAME_OCVSLUSE) &&
        		!isPPInstalled(RJDataPPKey.FUNC_NAME_CVS) &&
        		!isPPInstalled(RJDataPPKey.FUNC_NAME_ENCRYPTION) &&
        		!isPPInstalled(RJDataPPKey.FUNC_NAME_SHUREDDING)) {
			enabled = false;
		}

		return enabled;
	}

	/*********************************************************************
	 * The isNonModify decides whether the child panel can not be modified.
	 * @return boolean: always true
	 *************************************************************************/
	public boolean isNonModify(){
		return true;
	}


	/* ###################### Methods / Java System API ###################### */

	/* ========== Loads the class ========== */

	/**//*********************************************************************
	 * The loadClass loads external Java class.
	 * @param name: Name of the external class
	 * @return Class: Loaded class
	 *************************************************************************/
	static Class loadClass(String name) {
		try {
			// A missing class is rethrown as an Error, so callers need no checked exception
			// handling and the failure stops construction.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
