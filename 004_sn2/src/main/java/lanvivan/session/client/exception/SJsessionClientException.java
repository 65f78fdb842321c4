package lanvivan.session.client.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The session server cannot be reached or refused the request.
 */
public class SJsessionClientException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJsessionClientException(Throwable cause, String msgID) {
		super(cause, FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
