package lanvivan.sn2.controller.wizard.vvol.com;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * Utilities of the virtual volume (HDP) wizards.
 */
public class SJctrHDPUtility {

	private SJctrHDPUtility() {
	}

	/**
	 * Reports the error (function, module, error number) to the user: throws it as an
	 * SJcException.
	 */
	public static void errorMsg(int func, int module, int error) {
		SJctrError err = new SJctrError(func, module, error);
		throw err.createException();
	}
}
