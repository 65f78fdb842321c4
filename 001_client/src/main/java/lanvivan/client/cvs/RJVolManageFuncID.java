package lanvivan.client.cvs;

import lanvivan.client.com.RJcFuncID;

/**//*************************************************************************
 * RJVolManageFuncID class has FuncID for VolumeManage related functions.
 *************************************************************************/
public class RJVolManageFuncID extends RJcFuncID {
	/* --------------------------- Class Initialize ------------------------- */

	// Class information when loading.
	static Class panelClass;


	/* ========== Constructor ========== */

	/**//*********************************************************************
	 * Execut constructor for RJVolManageFuncID
	 *************************************************************************/
	public RJVolManageFuncID() {
		// The function key passed to the base class identifies this function.
		super("CVS");

		// Sets-up the JPanel class name applied to the FuncID.
		panelName = (panelClass == null ?
							(panelClass=loadClass("lanvivan.client.cvs.RJVolManagePanel")) :
								panelClass).getName();

		// Sets-up the child TabID class names included in the FuncID.
		childIDNames = new String[] {
						"lanvivan.client.luse.RJLUSETabID",
						"lanvivan.client.cvs.RJCVSTabID",
						"lanvivan.client.pool.RJPoolTabID",
						"lanvivan.client.virtualcv.RJVirtualCVTabID" };

		return;
	}

	/* ==================== Methods ==================== */

	/* ========== Loads the class ========== */

	/**//*********************************************************************
	 * The loadClass loads external class
	 * @param name: name of the external class
	 * @return Class: Loaded class
	 *************************************************************************/
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
