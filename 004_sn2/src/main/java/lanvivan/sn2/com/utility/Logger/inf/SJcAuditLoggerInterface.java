package lanvivan.sn2.com.utility.Logger.inf;

import lanvivan.sn2.com.SJcException;

/**
 * Audit logger: records logins, logouts and operations.
 */
public interface SJcAuditLoggerInterface {

	/**
	 * @param ex the failure, null for a successful login
	 */
	public void login(SJcException ex);

	/**
	 * @param ex the failure, null for a successful logout
	 */
	public void logout(SJcException ex);

	public void putLog(SJcAuditLogElementContainerInterface element);

	/**
	 * Ends the logger; later calls write nothing.
	 */
	public void destroy();
}
