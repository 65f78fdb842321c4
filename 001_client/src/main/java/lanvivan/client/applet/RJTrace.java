package lanvivan.client.applet;

/**
 * Trace of the applet's start and login: each message goes to the console with its level.
 */
public class RJTrace {

	/** A step of the start or the login. */
	public static final int Normal = 0;

	/** A detail of a step (parameters, layout). */
	public static final int Detail = 1;

	public static void msgTrace(String strMsg) {
		msgTrace(strMsg, Normal);
	}

	public static void msgTrace(String strMsg, int iLevel) {
		System.out.println("[TRACE" + iLevel + "] " + strMsg);
	}
}
