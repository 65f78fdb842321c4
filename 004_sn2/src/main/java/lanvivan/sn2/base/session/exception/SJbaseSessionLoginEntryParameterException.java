/*
 * SJbaseLoginEntry.checkParameter throws this when the user, password, login type or HTTP request
 * is null.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The login entry lacks a value.
 */
public class SJbaseSessionLoginEntryParameterException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseSessionLoginEntryParameterException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
