package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The user session class cannot be created.
 */
public class SJbaseInvalidSessionException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseInvalidSessionException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
