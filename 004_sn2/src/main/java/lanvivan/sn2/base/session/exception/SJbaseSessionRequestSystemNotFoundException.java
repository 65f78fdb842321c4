package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The session has no request system for the request.
 */
public class SJbaseSessionRequestSystemNotFoundException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseSessionRequestSystemNotFoundException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
