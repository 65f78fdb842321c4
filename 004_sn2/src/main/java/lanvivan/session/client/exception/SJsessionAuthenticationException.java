package lanvivan.session.client.exception;

import java.util.HashMap;

import lanvivan.sn2.com.SJcException;

/**
 * The user was not authenticated. The result names the user ("AUTHENTICATION_USERID") and the
 * attempt ("IDENTICAL_USERID").
 */
public class SJsessionAuthenticationException extends SJcException {

	private static final long serialVersionUID = 1L;

	private HashMap<Object, Object> authResult;

	public SJsessionAuthenticationException(HashMap<Object, Object> authResult, String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
		this.authResult = authResult;
	}

	public HashMap<Object, Object> getAuthResult() {
		return authResult;
	}
}
