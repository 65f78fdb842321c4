package lanvivan.client.ldevguard.gui.logging;

import java.util.logging.Level;

/**
 * Log output of LDEV Guard: hands each record to the logger of the Open LDEV Guard screens with
 * the product name of LDEV Guard.
 */
public final class Logger {

	/** Product name put in front of each record. */
	public static final String DEFAULT_PPNAME = "[LDEVGuard]";

	private Logger() {
	}

	public static void put(Level pLevel, String keyName, String message) {
		lanvivan.client.openldevguard.gui.logging.Logger.put(pLevel, DEFAULT_PPNAME, keyName, message);
	}
}
