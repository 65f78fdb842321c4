/*
 * Exception for a failed file operation, keeping the cause and a message ID under the common
 * function and module IDs.
 */
package lanvivan.sn2.com.utility.fileuty.exception;

import lanvivan.sn2.com.SJcException;

/**
 * A file operation failed.
 */
public class SJcFileUtyException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJcFileUtyException(Throwable cause, String msgID) {
		super(cause, FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
