/*
 * Thrown when a one-time key is already registered. It is built from only a message ID, with the
 * common function and module IDs.
 */
package lanvivan.sn2.base.authentication.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The one-time key is already registered.
 */
public class SJbaseOneTimeKeyAlreadyExistedException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseOneTimeKeyAlreadyExistedException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
