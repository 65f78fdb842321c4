package lanvivan.client.openldevguard.gui.logging;

import java.util.Enumeration;
import java.util.logging.Filter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;

import lanvivan.client.data.RJDataControl;

/**
 * This logger use java.util.loggin.Logger<br>
 * <br>
 * 
 * @see java.util.logging.Logger
 */
public final class Logger {

	/**
	 * default disconnect PPName.<br>
	 */
	public static final String DEFAULT_PPNAME = "[NewOLG]";
	/**
	 * default disconnect KeyName.<br>
	 */
	public static final String DEFAULT_KEYNAME = "[Logger]";
	
	/**
	 * Shared JDK logger behind every static method here; it is set up once in the static block.
	 */
	private static final java.util.logging.Logger singletonInstance;
	
	private static Class loggerClass;

	static {
		// change the registory property.
		final Enumeration loggerNames = LogManager.getLogManager().getLoggerNames();
		// Every logger already registered is switched OFF and cut from parent handlers, so only
		// this class writes output.
		while (loggerNames.hasMoreElements()) {
			final String loggerName = (String)loggerNames.nextElement();
			final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(loggerName);
			logger.setUseParentHandlers(false);
			logger.setLevel(Level.OFF);
		}
		
		// create default console
		final Class tmpClass = (loggerClass == null) ? (loggerClass = classForName("lanvivan.client.openldevguard.gui.logging.Logger")) : loggerClass;
		final String name = tmpClass.getName();
		final Handler consoleHandler = Logger.createHandler();
		singletonInstance = java.util.logging.Logger.getLogger(name);
		singletonInstance.addHandler(consoleHandler);
		// Without this the root console handler would print each record a second time.
		singletonInstance.setUseParentHandlers(false);
		// INFO by default, so FINER and FINEST calls from the table model are dropped until
		// setLevel lowers it.
		singletonInstance.setLevel(Level.INFO);
	}
	
	/**
	 * constructor.<br>
	 * this class don't need an instance.<br>
	 */
	private Logger() {
		return;
	}
    
    /**
     * create handler for system console.<br>
     *
     * @return LoggerHandler
     * @see lanvivan.client.openldevguard.gui.logging.SystemConsoleHandler
     */
    public static Handler createHandler() {
		return new SystemConsoleHandler();
	}
	/**
	 * create handler for DataControl.<br>
	 * Filter is only support connected DataControl.<br>
	 *
	 * @return LoggerHandler
	 * @see java.util.logging.Handler
	 * @see lanvivan.client.openldevguard.gui.logging.DataControlHandler
	 */
	public static Handler createHandler(RJDataControl pRjDataControl) {
		return new DataControlHandler(pRjDataControl);
	}
	/**
	 * create handler for System.err console.<br>
	 *
	 * @return LoggerHandler
	 * @see lanvivan.client.openldevguard.gui.logging.ErrorConsoleHandler
	 */
	public static Handler createErrorHandler() {
        return new ErrorConsoleHandler();
	}
	
	/**
	 * set type of a filter.<br>
	 * 
	 * @param pFilter
	 * @see java.util.logging.Logger#setFilter(java.util.logging.Filter)
	 */
	public static void setFilter(Filter pFilter) {
		try {
			singletonInstance.setFilter(pFilter);
		}
        catch (SecurityException e) {
            // A SecurityException from the logging manager is only printed, so the filter stays as
            // it was.
            e.printStackTrace(System.err);
        }
        return;
	}
    /**
     * get type of a filter.<br>
     * 
     * @return Filter
     * @see java.util.logging.Logger#getFilter()
     */
    public static Filter getFilter() {
    	return singletonInstance.getFilter();
    }
	/**
	 * set level of the logger.<br>
	 * 
	 * @param pLevel
	 * @see java.util.logging.Logger#setLevel(java.util.logging.Level)
	 */
	public static void setLevel(Level pLevel) {
		try {
		    singletonInstance.setLevel(pLevel);
		    System.out.println("[Logger] setLevel : " + pLevel);
		}
        catch (SecurityException e) {
            e.printStackTrace(System.err);
        }
        return;
	}
    /**
     * get level of the logger.<br>
     * 
     * @return Level
     * @see java.util.logging.Logger#getLevel()
     */
    public static Level getLevel() {
    	return singletonInstance.getLevel();
    }
	
	/**
	 * add handler for appending.<br>
	 * 
	 * @see java.util.logging.Logger#addHandler(java.util.logging.Handler)
	 */
	public static void addHandler(Handler pHandler) {
		try {
			singletonInstance.addHandler(pHandler);
			System.out.println("[Logger] addHandler : " + pHandler);
		}
		catch (SecurityException e) {
			e.printStackTrace(System.err);
		}
		return;
	}
	/**
	 * remove handler.<br>
	 * 
	 * @see java.util.logging.Logger#removeHandler(java.util.logging.Handler)
	 */
	public static void removeHandler(Handler pHandler) {
		try {
			singletonInstance.removeHandler(pHandler);
		}
		catch (SecurityException e) {
			e.printStackTrace(System.err);
		}
		return;
	}
	/**
	 * get handler list.<br>
	 * 
	 * @see java.util.logging.Logger#getHandlers()
	 * @return Handler[]
	 */
	public static Handler[] getHandlers() {
		return singletonInstance.getHandlers();
	}
	
	/**
	 * output log to which connecting DataController or other console.<br>
	 * 
	 * @param pLevel
	 * @param message
	 * @see java.util.logging.Logger
	 */
	public static void put(Level pLevel, String message) {
	    // Null PP and key names become the defaults when the record is read.
	    put(pLevel, (String)null, message);
	    return;
	}
	/**
	 * output log to which connecting DataController or other console.<br>
	 * 
	 * @param pLevel
	 * @param keyName
	 * @param message
	 * @see java.util.logging.Logger
	 */
	public static void put(Level pLevel, String keyName, String message) {
	    put(pLevel, (String)null, keyName, message);
	    return;
	}
	/**
	 * output log to which connecting DataController or other console.<br>
	 * 
	 * @param pLevel
	 * @param pPPName
	 * @param keyName
	 * @param message
	 * @see java.util.logging.Logger
	 */
	public static void put(Level pLevel, String pPPName, String keyName, String message) {
		put(createLogRecord(pLevel, pPPName, keyName, message));
		return;
	}
	/**
	 * output log to which connecting DataController or other console.<br>
	 * 
	 * @param pRecord
	 * @see java.util.logging.Logger
	 */
	public static void put(LogRecord pRecord) {
		singletonInstance.log(pRecord);
		return;
	}
	
	/**
	 * create log record object for DataControl.<br>
	 * 
	 * @param pLevel
	 * @param pPPName
	 * @param keyName
	 * @param message
	 * @return LogRecord
	 * @see java.util.logging.LogRecord
	 */
	private static LogRecord createLogRecord(
			final Level pLevel, final String pPPName, final String keyName, final String message) {
		return new DataControlRecord(pLevel, pPPName, keyName, message);
	}
	
	/*
	 * Loads a class by name, turning a missing class into NoClassDefFoundError.
	 */
	static Class classForName(final String clazzName) {
		final Class clazz;
		try {
			clazz = Class.forName(clazzName);
		}
		catch (ClassNotFoundException exception) {
			// A missing class is turned into an Error, so the static block fails loading the class
			// instead of going on.
			throw new NoClassDefFoundError(exception.getMessage());
		}
		return clazz;
	}
}
