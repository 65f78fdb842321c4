package lanvivan.sn2.kms.util;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/** The logger of the key server functions: the web side's standard log. */
public class SJkmsLogUtil {

	private SJkmsLogUtil() {
	}

	public static SJcLoggerInterface getLogger() {
		return SJcLogUty.getLogger();
	}
}
