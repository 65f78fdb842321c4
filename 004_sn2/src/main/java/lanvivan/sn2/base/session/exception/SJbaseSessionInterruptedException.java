/*
 * An SJcException with the common function and module IDs, built from a message ID, for a session
 * that has finished.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The session has finished.
 */
public class SJbaseSessionInterruptedException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseSessionInterruptedException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
