package lanvivan.sn2.com.utility;

/**
 * Trace log of events outside the web side (external servers), each with its trace ID.
 */
public class SJcTRLogUty {

	/** Trace log file */
	public static final String TR_LOG_FILE = "SN_Trace.log";

	private SJcTRLogUty() {
	}

	public static void error(String function, String traceID, String info) {
		SJcLogUty.getLogger(TR_LOG_FILE).error(function, traceID, "", info);
	}
}
