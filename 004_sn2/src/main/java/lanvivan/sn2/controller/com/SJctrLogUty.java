/*
 * Sends controller log lines to an SJcLoggerInterface, always tagged with the function name
 * "Controller". Instances log through their own logger under a settable title. The static methods
 * share one logger that is fetched on first use, and each takes its title as an argument. Every
 * call ends in write, which maps a numeric level to a logger method and passes the Throwable only
 * when there is one.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * Log output of the controller part. An instance writes under its title (the class that logs),
 * with the user of the session it was made for; the static methods write under the title given.
 * Levels: 5000 TRACE, 10000 DEBUG, 20000 INFO, 30000 WARN, 40000 ERROR.
 */
public class SJctrLogUty {
	/** Function name of the controller part in the log */
	private static final String LOG_FUNCTION = "Controller";

	/**
	 * Thresholds, not exact codes: write picks the highest one the level reaches, so 25000 logs as
	 * info, 50000 as error, and anything below 10000, negatives included, as trace.
	 */
	public static final int LEVEL_TRACE = 5000;
	public static final int LEVEL_DEBUG = 10000;
	public static final int LEVEL_INFO = 20000;
	public static final int LEVEL_WARN = 30000;
	public static final int LEVEL_ERROR = 40000;

	/** Logger of the static methods, made at the first use */
	private static volatile SJcLoggerInterface staticLogger = null;

	/**
	 * Fixed at construction; the package-private constructor lets a caller supply a different
	 * logger.
	 */
	private final SJcLoggerInterface logger;

	/**
	 * Empty until setTitle is called, so early lines carry a blank title.
	 */
	private String title = "";

	public SJctrLogUty() {
		this(SJcLogUty.getLogger());
	}

	SJctrLogUty(SJcLoggerInterface logger) {
		this.logger = logger;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void putlog(String item, String msg) {
		// Logs at DEBUG when no level is given.
		putlog(item, msg, null, LEVEL_DEBUG);
	}

	public void putlog(String item, String msg, int level) {
		putlog(item, msg, null, level);
	}

	public void putlog(String item, String msg, Throwable ex, int level) {
		write(logger, level, title, item, msg, ex);
	}

	public static void trace(String title, String item, String msg) {
		write(getStaticLogger(), LEVEL_TRACE, title, item, msg, null);
	}

	public static void trace(String title, String item, String msg, Throwable ex) {
		write(getStaticLogger(), LEVEL_TRACE, title, item, msg, ex);
	}

	public static void debug(String title, String item, String msg) {
		write(getStaticLogger(), LEVEL_DEBUG, title, item, msg, null);
	}

	public static void debug(String title, String item, String msg, Throwable ex) {
		write(getStaticLogger(), LEVEL_DEBUG, title, item, msg, ex);
	}

	public static void info(String title, String item, String msg) {
		write(getStaticLogger(), LEVEL_INFO, title, item, msg, null);
	}

	public static void info(String title, String item, String msg, Throwable ex) {
		write(getStaticLogger(), LEVEL_INFO, title, item, msg, ex);
	}

	public static void warn(String title, String item, String msg) {
		write(getStaticLogger(), LEVEL_WARN, title, item, msg, null);
	}

	public static void warn(String title, String item, String msg, Throwable ex) {
		write(getStaticLogger(), LEVEL_WARN, title, item, msg, ex);
	}

	public static void error(String title, String item, String msg) {
		write(getStaticLogger(), LEVEL_ERROR, title, item, msg, null);
	}

	public static void error(String title, String item, String msg, Throwable ex) {
		write(getStaticLogger(), LEVEL_ERROR, title, item, msg, ex);
	}

	private static SJcLoggerInterface getStaticLogger() {
		// Reads the volatile field once into a local. Concurrent first calls may each fetch a
		// logger, and the last one stored is kept.
		SJcLoggerInterface ret = staticLogger;
		if (ret == null) {
			ret = SJcLogUty.getLogger();
			staticLogger = ret;
		}
		return ret;
	}

	private static void write(SJcLoggerInterface log, int level, String title, String item, String msg, Throwable ex) {
		// Without a Throwable the four-argument logger methods are used; with one, the
		// five-argument ones.
		if (ex == null) {
			if (level >= LEVEL_ERROR) {
				log.error(LOG_FUNCTION, title, item, msg);
			} else if (level >= LEVEL_WARN) {
				log.warn(LOG_FUNCTION, title, item, msg);
			} else if (level >= LEVEL_INFO) {
				log.info(LOG_FUNCTION, title, item, msg);
			} else if (level >= LEVEL_DEBUG) {
				log.debug(LOG_FUNCTION, title, item, msg);
			} else {
				log.trace(LOG_FUNCTION, title, item, msg);
			}
		} else if (level >= LEVEL_ERROR) {
			log.error(LOG_FUNCTION, title, item, msg, ex);
		} else if (level >= LEVEL_WARN) {
			log.warn(LOG_FUNCTION, title, item, msg, ex);
		} else if (level >= LEVEL_INFO) {
			log.info(LOG_FUNCTION, title, item, msg, ex);
		} else if (level >= LEVEL_DEBUG) {
			log.debug(LOG_FUNCTION, title, item, msg, ex);
		} else {
			log.trace(LOG_FUNCTION, title, item, msg, ex);
		}
	}
}
