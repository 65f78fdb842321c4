/*
 * Builds a logback logger per log file path and writes bracketed, single-line records to it, each
 * with process, user and heap-usage sections. The constructor calls initialize, which uppercases
 * the resolved file path to name the logger. The first time a name is seen, it attaches a
 * size-triggered rolling file appender; later constructions for the same name only adjust the
 * level, size and file count of that logger. Every level method narrows down to putLog(msg, level)
 * and then to one of the single-string methods, which prefix user information and append memory
 * figures.
 */
package lanvivan.sn2.com.utility.Logger;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.PatternLayout;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.HashSet;

import org.slf4j.LoggerFactory;

import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcCustomLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcSystemUty;

public class SJcLogger implements SJcCustomLoggerInterface {

    private final static String SECTION_PAUSE_START = "[";

    private final static String SECTION_PAUSE_END = "]";

    private final static String NO_SLF4J_LOGGER_MSG = "Please set Log4J Logger";

    /**
     * Layout for each file line, for example "[24/01/05 10:00:00.123][INFO ][main]" followed by
     * the message; %-5level pads the level name to five characters.
     */
    private final static String LOG_OUTPUT_PATTERN = SECTION_PAUSE_START
            + "%d{yy/MM/dd HH:mm:ss.SSS}" + SECTION_PAUSE_END
            + SECTION_PAUSE_START + "%-5level" + SECTION_PAUSE_END
            + SECTION_PAUSE_START + "%thread" + SECTION_PAUSE_END + "%msg%n";

    private final static String CHAR_SET = "utf-8";

    private final static String NUMBER_SYMBOL = "_%i";

    private final static String LOG_SIZE_UNIT = "MB";

    private final static String MEMORY_SIZE_UNIT = "KB";

    private final static String LOG_ITEM_SEPARETOR = ":";

    private final static String SEARCH_TEXT = ".";

    private final static String MEMORY_SEPARETOR = "/";

    /**
     * Read once when the class loads and put between the ":" and the stack trace in putLog.
     */
    private final static String LINE_FEED_CODE = SJcEnvUty
            .getProperty("line.separator");

    private final static String USER_INFO_DEFAULT = "System";

    private final static int CONVERT_BYTE = 1024;

    /**
     * Fixed appender name that setLogSize and setLogCount use to find the appender that initialize
     * attached.
     */
    private final static String SJCAPPENDER = "SJCAPPENDER";

    private Logger logger = null;

    /**
     * Per-instance value set by setUserInfo and written into the second bracket of every record by
     * getUserMsg.
     */
    private String userInfo = USER_INFO_DEFAULT;

    /** プロセス情報 */
    private static String processInfo = null;

    /**
     * Static, so it is shared by all instances: it holds the uppercased path of each logger that
     * currently has the rolling appender attached. Names are added at the end of initialize and
     * removed when a zero size or count detaches the appender.
     */
    private static HashSet<String> loggerNameSet = new HashSet<String>();

    /**
     * Kept private so that every instance goes through initialize and gets a non-null logger,
     * which the level methods dereference without checking.
     */
    private SJcLogger() {
    }

    public SJcLogger(String path, int logSize, int logCount) {

        initialize(path, logSize, logCount);
    }

    private void initialize(String path, int logSize, int logCount) {

        setProcessInfo();

        String filePath = getFilePath(path);

        // The uppercased path is the logger's name, so paths that differ only in letter case share
        // one logback logger and one appender.
        String filePathUP = filePath.toUpperCase();
        Logger logger = (Logger) LoggerFactory.getLogger(filePathUP);

        int logLevel = SJcEnvUty.getProperty2int("SN_Log_Level", Level.INFO_INT);
        // A configured 0 becomes Integer.MIN_VALUE, which is logback's ALL level, so every event
        // passes.
        if (logLevel == 0) {
            logLevel = Integer.MIN_VALUE;
        }

        // The logger was configured by an earlier instance. It gets this call's settings instead
        // of a second appender. setLogSize runs before setLogCount, so a zero size detaches the
        // appender and setLogCount then returns early because it finds none.
        if (loggerNameSet.contains(filePathUP)) {
            this.logger = logger;

            setLogLevel(logLevel);
            setLogSize(logSize);
            setLogCount(logCount);
            trace("LoggerUtility", this.getClass().getSimpleName(),
                    "initialize", "Set exist logger : " + logger.getName());

            return;
        }

        // An integer that matches no logback level falls back to INFO. For example, 15000 gives
        // INFO and 10000 gives DEBUG.
        Level level = Level.toLevel(logLevel, Level.INFO);
        logger.setLevel(level);

        // A zero size or count gives a logger with no file appender. Its name is not added to the
        // set, so a later call with non-zero values for the same path still attaches one.
        if (logSize == 0 || logCount == 0) {
            this.logger = logger;
            trace("LoggerUtility", this.getClass().getSimpleName(),
                    "initialize", "Set No file output logger : "
                            + logger.getName());
            return;
        }

        LoggerContext context = logger.getLoggerContext();

        // The layout is started before the appender uses it; a layout that has not been started
        // does not format events.
        PatternLayout layout = new PatternLayout();
        layout.setContext(context);
        layout.setPattern(LOG_OUTPUT_PATTERN);
        layout.start();

        RollingFileAppender<LoggingEvent> appender = new RollingFileAppender<LoggingEvent>();
        appender.setName(SJCAPPENDER);
        appender.setContext(context);
        appender.setFile(filePath);
        appender.setEncoding(CHAR_SET);
        // Each event is flushed as soon as it is written, so the file stays current if the process
        // stops.
        appender.setImmediateFlush(true);
        appender.setLayout(layout);

        SJcRollingPolicy policy = new SJcRollingPolicy();

        // Rolled files use the same directory as the live file, with "_%i" before the extension;
        // logback replaces %i with the file's index, from 1 up to logCount.
        String fileRotationPath = getRotationFilePath(path);
        // Parentheses are escaped with a backslash so that logback's file name pattern parser
        // reads them as literal characters in the path.
        fileRotationPath = fileRotationPath.replace("(", "\\(");
        fileRotationPath = fileRotationPath.replace(")", "\\)");

        policy.setFileNamePattern(fileRotationPath);
        policy.setMaxIndex(logCount);
        policy.setContext(context);
        policy.setParent(appender);
        appender.setRollingPolicy(policy);
        policy.start();

        SizeBasedTriggeringPolicy triggerPolicy = new SizeBasedTriggeringPolicy();
        // logSize is taken in megabytes. For example, 10 becomes "10MB", and the file rolls once
        // it passes that size.
        String size = String.valueOf(logSize) + LOG_SIZE_UNIT;
        triggerPolicy.setMaxFileSize(size);
        triggerPolicy.setContext(context);
        triggerPolicy.start();

        appender.setTriggeringPolicy(triggerPolicy);

        // The appender is started only after its layout, rolling policy and triggering policy are
        // all in place.
        appender.start();

        logger.addAppender(appender);

        // this.logger has to be assigned before the info call below, because info dereferences it.
        this.logger = logger;

        info("LoggerUtility", this.getClass().getSimpleName(), "initialize",
                "Set new logger : " + logger.getName());

        loggerNameSet.add(filePathUP);
    }

    private void setProcessInfo() {

        // Computed once per JVM and shared by all instances. It stays an empty string if the
        // runtime bean is unavailable.
        if (processInfo == null) {
            processInfo = "";
            RuntimeMXBean runtimeBean = ManagementFactory.getRuntimeMXBean();
            if (runtimeBean != null) {
                processInfo = runtimeBean.getName();
            }
        }
    }

    private String getFilePath(String path) {

        // SN_LogPath picks the folder under "logs"; without it, logs go to "logs/others". Both are
        // resolved under SN_DataPath.
        String dir = SJcEnvUty.getProperty("SN_LogPath", null);
        if (dir == null) {
            dir = SJcFileUty.concatFolderPath("logs", "others");
        } else {
            dir = SJcFileUty.concatFolderPath("logs", dir);
        }

        String logDirPath = SJcFileUty.concatFolderPath(
                SJcEnvUty.getProperty("SN_DataPath"), dir);
        // path is appended as given, with no separator inserted here.
        return logDirPath + path;
    }

    /**
     * Builds the rolling file pattern for a relative path. For example, "app/server.log" becomes
     * "app" + separator + "server_%i.log", and "trace" with no dot becomes "trace_%i". The result
     * is then placed under the same log directory as the live file.
     */
    private String getRotationFilePath(String path) {

        File file = new File(path);
        String fileName = file.getName();

        // lastIndexOf keeps only the final extension, so "a.b.log" becomes "a.b_%i.log".
        int separatePosition = fileName.lastIndexOf(SEARCH_TEXT);
        if (separatePosition == -1) {
            separatePosition = fileName.length();
        }
        String rotationFile = fileName.substring(0, separatePosition)
                + NUMBER_SYMBOL + fileName.substring(separatePosition);

        if (file.getParent() != null) {
            rotationFile = file.getParent() + SJcConst.sjc_PathSeparator
                    + rotationFile;
        }

        return getFilePath(rotationFile);
    }

    private void setLogLevel(int logLevel) {

        if (logger == null) {
            return;
        }

        Level nowLevel = logger.getLevel();
        int nowLevelInt = nowLevel.toInt();
        // The level is reset and traced only when it differs from the current one. An unknown
        // integer such as 15000 is set to INFO again on every such call, because it never equals
        // INFO's 20000.
        if (nowLevelInt != logLevel) {
            Level level = Level.toLevel(logLevel, Level.INFO);
            logger.setLevel(level);

            logger.trace("Set new level. " + level);
        }
    }

    /**
     * Applies a new size to an already configured logger. It does nothing when there is no logger,
     * no appender under SJCAPPENDER or no triggering policy.
     */
    private void setLogSize(int logSize) {

        if (logger == null) {
            return;
        }

        @SuppressWarnings("unchecked")
        RollingFileAppender<LoggingEvent> appender = (RollingFileAppender<LoggingEvent>) logger
                .getAppender(SJCAPPENDER);

        if (appender == null) {
            return;
        }

        // A zero size stops and detaches the appender and removes the name from the set, which
        // turns the logger back into a logger with no file appender.
        if (logSize == 0) {
            logger.detachAppender(SJCAPPENDER);
            appender.stop();
            loggerNameSet.remove(logger.getName());
            trace("LoggerUtility", this.getClass().getSimpleName(),
                    "setLogSize", "Appender Stop" + logger.getName());
            return;
        }

        SizeBasedTriggeringPolicy triggeringPolicy = (SizeBasedTriggeringPolicy) appender
                .getTriggeringPolicy();
        if (triggeringPolicy == null) {
            return;
        }

        // Sizes are compared as strings such as "10MB", so the policy is replaced only when the
        // value in megabytes changes.
        String maxFileSize = triggeringPolicy.getMaxFileSize();
        String size = String.valueOf(logSize) + LOG_SIZE_UNIT;
        if (!maxFileSize.equals(size)) {
            triggeringPolicy.setMaxFileSize(size);

            trace("LoggerUtility", this.getClass().getSimpleName(),
                    "setLogSize", "Set new size. " + size);
        }
    }

    private void setLogCount(int logCount) {

        if (logger == null) {
            return;
        }

        @SuppressWarnings("unchecked")
        RollingFileAppender<LoggingEvent> appender = (RollingFileAppender<LoggingEvent>) logger
                .getAppender(SJCAPPENDER);

        if (appender == null) {
            return;
        }

        // A zero count detaches the appender in the same way that a zero size does in setLogSize.
        if (logCount == 0) {
            logger.detachAppender(SJCAPPENDER);
            appender.stop();
            loggerNameSet.remove(logger.getName());
            trace("LoggerUtility", this.getClass().getSimpleName(),
                    "setLogCount", "Appender Stop" + logger.getName());
            return;
        }

        FixedWindowRollingPolicy rollingPolicy = (FixedWindowRollingPolicy) appender
                .getRollingPolicy();
        if (rollingPolicy == null) {
            return;
        }

        // Changes how many rolled files are kept; the pattern set in initialize stays the same.
        int maxIndex = rollingPolicy.getMaxIndex();
        if (maxIndex != logCount) {
            rollingPolicy.setMaxIndex(logCount);
            trace("LoggerUtility", this.getClass().getSimpleName(),
                    "setLogCount", "Set new max index. " + logCount);
        }
    }

    /**
     * Checking the level here avoids building the bracketed string for a disabled level;
     * trace(String) checks it again before writing.
     */
    @Override
    public void trace(String function, String item1, String item2, String item3) {

        if (logger.isTraceEnabled()) {
            putLog(function, item1, item2, item3, Level.TRACE_INT);
        }
    }

    @Override
    public void trace(String function, String item1, String item2,
            String item3, Throwable ex) {

        if (logger.isTraceEnabled()) {
            putLog(function, item1, item2, item3, ex,
                    Level.TRACE_INT);
        }
    }

    @Override
    public void debug(String function, String item1, String item2, String item3) {

        if (logger.isDebugEnabled()) {
            putLog(function, item1, item2, item3, Level.DEBUG_INT);
        }
    }

    @Override
    public void debug(String function, String item1, String item2,
            String item3, Throwable ex) {

        if (logger.isDebugEnabled()) {
            putLog(function, item1, item2, item3, ex,
                    Level.DEBUG_INT);
        }
    }

    @Override
    public void info(String function, String item1, String item2, String item3) {

        if (logger.isInfoEnabled()) {
            putLog(function, item1, item2, item3, Level.INFO_INT);
        }
    }

    @Override
    public void info(String function, String item1, String item2, String item3,
            Throwable ex) {

        if (logger.isInfoEnabled()) {
            putLog(function, item1, item2, item3, ex,
                    Level.INFO_INT);
        }
    }

    @Override
    public void warn(String function, String item1, String item2, String item3) {

        if (logger.isWarnEnabled()) {
            putLog(function, item1, item2, item3, Level.WARN_INT);
        }
    }

    @Override
    public void warn(String function, String item1, String item2, String item3,
            Throwable ex) {

        if (logger.isWarnEnabled()) {
            putLog(function, item1, item2, item3, ex,
                    Level.WARN_INT);
        }
    }

    @Override
    public void error(String function, String item1, String item2, String item3) {

        if (logger.isErrorEnabled()) {
            putLog(function, item1, item2, item3, Level.ERROR_INT);
        }
    }

    @Override
    public void error(String function, String item1, String item2,
            String item3, Throwable ex) {

        if (logger.isErrorEnabled()) {
            putLog(function, item1, item2, item3, ex,
                    Level.ERROR_INT);
        }
    }

    /**
     * Adds the throwable's stack trace to item3 after ":" and a line break. With a null ex, item3
     * is passed on unchanged.
     */
    @Override
    public void putLog(String function, String item1, String item2,
            String item3, Throwable ex, int level) {

        StringBuffer buf = new StringBuffer();
        buf.append(item3);

        StringWriter writer = null;
        PrintWriter pWriter = null;
        try {
            if (ex != null) {
                writer = new StringWriter();
                pWriter = new PrintWriter(writer);
                ex.printStackTrace(pWriter);
                pWriter.flush();
                writer.flush();
                buf.append(LOG_ITEM_SEPARETOR);
                buf.append(LINE_FEED_CODE);
                buf.append(writer.toString());
            }
        } finally {
            // An exception while closing the writers is reported on standard output and dropped,
            // so the message is still logged.
            try {
                if (writer != null) {
                    writer.close();
                }
                if (pWriter != null) {
                    pWriter.close();
                }
            } catch (Throwable e) {
                System.out.println("Exception occured.");
            }
        }
        putLog(function, item1, item2, buf.toString(), level);
    }

    /**
     * Wraps each part in brackets, for example "[fn][Cls][method][text]". A null part appears as
     * "null".
     */
    @Override
    public void putLog(String function, String item1, String item2,
            String item3, int level) {

        StringBuffer msg = new StringBuffer();
        msg.append(SECTION_PAUSE_START);
        msg.append(function);
        msg.append(SECTION_PAUSE_END);
        msg.append(SECTION_PAUSE_START);
        msg.append(item1);
        msg.append(SECTION_PAUSE_END);
        msg.append(SECTION_PAUSE_START);
        msg.append(item2);
        msg.append(SECTION_PAUSE_END);
        msg.append(SECTION_PAUSE_START);
        msg.append(item3);
        msg.append(SECTION_PAUSE_END);

        putLog(msg.toString(), level);
    }

    /**
     * Maps logback level integers to the single-string methods.
     */
    @Override
    public void putLog(String msg, int level) {

        if (level == Level.TRACE_INT) {
            trace(msg);
        } else if (level == Level.DEBUG_INT) {
            debug(msg);
        } else if (level == Level.INFO_INT) {
            info(msg);
        } else if (level == Level.WARN_INT) {
            warn(msg);
        } else if (level == Level.ERROR_INT) {
            error(msg);
        } else {
            info(msg);
        }
    }

    /**
     * The full record is user prefix + message + memory suffix, for example
     * "[name][System][fn][a][b][c][1024KB/2048KB/4096KB]". A failure while writing is printed to
     * standard error and does not reach the caller.
     */
    @Override
    public void trace(String msg) {

        if (logger.isTraceEnabled()) {
            try {
                logger.trace(getUserMsg() + msg + getMemoryInfo());
            } catch (NullPointerException ex) {
                System.out.println(NO_SLF4J_LOGGER_MSG);
                ex.printStackTrace();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void debug(String msg) {

        if (logger.isDebugEnabled()) {
            try {
                logger.debug(getUserMsg() + msg + getMemoryInfo());
            } catch (NullPointerException ex) {
                System.out.println(NO_SLF4J_LOGGER_MSG);
                ex.printStackTrace();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void info(String msg) {

        if (logger.isInfoEnabled()) {
            try {
                logger.info(getUserMsg() + msg + getMemoryInfo());
            } catch (NullPointerException ex) {
                System.out.println(NO_SLF4J_LOGGER_MSG);
                ex.printStackTrace();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void warn(String msg) {

        if (logger.isWarnEnabled()) {
            try {
                logger.warn(getUserMsg() + msg + getMemoryInfo());
            } catch (NullPointerException ex) {
                System.out.println(NO_SLF4J_LOGGER_MSG);
                ex.printStackTrace();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void error(String msg) {

        if (logger.isErrorEnabled()) {
            try {
                logger.error(getUserMsg() + msg + getMemoryInfo());
            } catch (NullPointerException ex) {
                System.out.println(NO_SLF4J_LOGGER_MSG);
                ex.printStackTrace();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * メモリ情報取得処理
     */
    private String getMemoryInfo() {

        StringBuffer result = new StringBuffer();

        // Integer division drops the remainder, so 1536 bytes shows as 1KB. The three values are
        // used, committed and maximum memory, separated by "/".
        long usageMem = SJcSystemUty.getUsedMemory() / CONVERT_BYTE;
        long commitedMem = SJcSystemUty.getCommittedMemory() / CONVERT_BYTE;
        long maxMem = SJcSystemUty.getMaxMemory() / CONVERT_BYTE;

        result.append(SECTION_PAUSE_START);
        result.append(usageMem);
        result.append(MEMORY_SIZE_UNIT).append(MEMORY_SEPARETOR);
        result.append(commitedMem);
        result.append(MEMORY_SIZE_UNIT).append(MEMORY_SEPARETOR);
        result.append(maxMem);
        result.append(MEMORY_SIZE_UNIT);
        result.append(SECTION_PAUSE_END);

        return result.toString();
    }

    /**
     * ユーザ情報取得処理
     */
    private String getUserMsg() {

        // Produces "[processInfo][userInfo]", which goes before every message.
        StringBuffer msg = new StringBuffer();
        msg.append(SECTION_PAUSE_START);
        msg.append(processInfo);
        msg.append(SECTION_PAUSE_END);
        msg.append(SECTION_PAUSE_START);
        msg.append(userInfo);
        msg.append(SECTION_PAUSE_END);

        return msg.toString();
    }

    @Override
    public void setUserInfo(final String userName, final String sessionId) {

        // Only the case where both values are null falls back to "System". If only one is null, it
        // appears as "null", for example "u1:null".
        if (userName == null && sessionId == null) {
            userInfo = USER_INFO_DEFAULT;
        } else {
            userInfo = userName + ":" + sessionId;
        }
    }

    @Override
    public void putlog(String msg, String level) {
    }

    @Override
    public void putLog(String msg, String level) {
    }

    @Override
    public void putlog(String function, String item1, String item2,
            String item3, int level) {
    }

    @Override
    public void putlog(String function, String item1, String item2,
            String item3, Throwable ex, int level) {
    }
}
