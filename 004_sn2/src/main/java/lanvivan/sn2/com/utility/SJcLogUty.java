package lanvivan.sn2.com.utility;

import java.net.InetAddress;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogger;
import lanvivan.sn2.com.utility.Logger.SJcLogger;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcCustomLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * Hands out the loggers of the web side. Every call returns a new logger object, so the user set
 * on one does not show on another; loggers of the same file share the file. Files go under
 * &lt;SN_DataPath&gt;/logs, with a size in MB (SN_Log_Size) and a number of rotated files
 * (SN_Log_Count) from the settings.
 */
public class SJcLogUty {

	/** Log file of the standard logger */
	public static final String STANDARD_LOG_FILE = "SN_Standard.log";

	/** Log file of the client's log lines */
	public static final String CLIENT_LOG_FILE = "SN_Client.log";

	private static final int LOG_SIZE_DEFAULT = 10;

	private static final int LOG_COUNT_DEFAULT = 10;

	private SJcLogUty() {
	}

	public static SJcLoggerInterface getLogger() {
		return getLogger(STANDARD_LOG_FILE);
	}

	public static SJcLoggerInterface getLogger(String fileName) {
		return createLogger(fileName);
	}

	/**
	 * @return logger of the log lines the client sends
	 */
	public static SJcCustomLoggerInterface getClientLogger() {
		return createLogger(CLIENT_LOG_FILE);
	}

	/**
	 * @return audit logger for operations; the records carry their user themselves
	 */
	public static SJcAuditLoggerInterface getAuditLogger() {
		return new SJcAuditLogger();
	}

	/**
	 * @return audit logger of the session's login and logout
	 */
	public static SJcAuditLoggerInterface getAuditLogger(SJbaseUserSessionInterface session) {
		InetAddress address = session.getAddress();
		return new SJcAuditLogger(session.getUserName(), address == null ? null : address.getHostAddress(),
				session.getSessionID(), session.getLoginType());
	}

	public static void error(String function, String item1, String item2, String item3) {
		getLogger().error(function, item1, item2, item3);
	}

	public static void error(String function, String item1, String item2, String item3, Throwable ex) {
		getLogger().error(function, item1, item2, item3, ex);
	}

	public static void info(String function, String item1, String item2, String item3) {
		getLogger().info(function, item1, item2, item3);
	}

	/**
	 * Loggers are made one at a time, since they register their file appenders in a shared set.
	 */
	private static synchronized SJcLogger createLogger(String fileName) {
		int logSize = SJcEnvUty.getProperty2int("SN_Log_Size", LOG_SIZE_DEFAULT);
		int logCount = SJcEnvUty.getProperty2int("SN_Log_Count", LOG_COUNT_DEFAULT);
		return new SJcLogger(fileName, logSize, logCount);
	}
}
