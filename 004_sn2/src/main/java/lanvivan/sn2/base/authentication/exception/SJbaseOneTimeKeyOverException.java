package lanvivan.sn2.base.authentication.exception;

import lanvivan.sn2.com.SJcException;

/**
 * No more one-time keys can be registered.
 */
public class SJbaseOneTimeKeyOverException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseOneTimeKeyOverException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
