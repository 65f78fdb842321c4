package lanvivan.sn2.com.utility.Logger;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;

/**
 * Audit logger that writes nothing; a session gets it once its own audit logger is destroyed.
 */
public class SJcAuditLoggerNOP implements SJcAuditLoggerInterface {

	public SJcAuditLoggerNOP() {
	}

	@Override
	public void login(SJcException ex) {
	}

	@Override
	public void logout(SJcException ex) {
	}

	@Override
	public void putLog(SJcAuditLogElementContainerInterface element) {
	}

	@Override
	public void destroy() {
	}
}
