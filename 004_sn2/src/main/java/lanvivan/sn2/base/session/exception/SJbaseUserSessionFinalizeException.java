/*
 * An SJcException with the common function and module IDs, built from a message ID, for a session
 * that cannot be finished.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The session cannot be finished.
 */
public class SJbaseUserSessionFinalizeException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseUserSessionFinalizeException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
