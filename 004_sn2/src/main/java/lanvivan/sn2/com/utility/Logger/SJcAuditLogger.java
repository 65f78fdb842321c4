/*
 * Turns login, logout and operation events into lines of the audit log file. Login and logout
 * lines carry the session fields fixed at construction, while an operation line is the record's
 * own text under its class name. write and destroy lock the same object, so once destroy has run,
 * every later call writes nothing.
 */
package lanvivan.sn2.com.utility.Logger;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * Audit logger that writes its records to the audit log file. A logger made for a session
 * writes the session's user, address and ID on its login and logout records.
 */
public class SJcAuditLogger implements SJcAuditLoggerInterface {

	/** Audit log file */
	public static final String AUDIT_LOG_FILE = "SN_Audit.log";

	private static final String LOG_FUNCTION = "AuditLog";

	private final String userName;
	private final String address;
	private final String sessionID;
	private final String loginType;

	private boolean destroyed = false;

	public SJcAuditLogger() {
		this(null, null, null, null);
	}

	public SJcAuditLogger(String userName, String address, String sessionID, String loginType) {
		this.userName = userName;
		this.address = address;
		this.sessionID = sessionID;
		this.loginType = loginType;
	}

	@Override
	public void login(SJcException ex) {
		write("Login", getSessionText() + getResultText(ex));
	}

	@Override
	public void logout(SJcException ex) {
		write("Logout", getSessionText() + getResultText(ex));
	}

	@Override
	public void putLog(SJcAuditLogElementContainerInterface element) {
		if (element == null) {
			return;
		}
		// The record's simple class name becomes the line's type, for example
		// SJcAuditLogCtrlElemCon.
		write(element.getClass().getSimpleName(), element.toString());
	}

	@Override
	public synchronized void destroy() {
		destroyed = true;
	}

	private synchronized void write(String type, String text) {
		if (destroyed) {
			return;
		}
		// A new logger object is fetched for each line, so the user set here does not carry over
		// to other loggers of the same file.
		SJcLoggerInterface logger = SJcLogUty.getLogger(AUDIT_LOG_FILE);
		logger.setUserInfo(userName, sessionID);
		logger.info(LOG_FUNCTION, type, "", text);
	}

	private String getSessionText() {
		return "[User:" + userName + "][Address:" + address + "][Session:" + sessionID + "][LoginType:"
				+ loginType + "]";
	}

	private String getResultText(SJcException ex) {
		if (ex == null) {
			return "[Result:Success]";
		}
		// For an exception without a message code, the ErrorCode field stays empty; the
		// exception's cause is not written.
		return "[Result:Error][ErrorCode:" + (ex.getMsg() == null ? "" : ex.getMsg().toString()) + "]";
	}
}
