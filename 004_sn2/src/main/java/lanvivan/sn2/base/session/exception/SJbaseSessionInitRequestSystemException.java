package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The request systems of a session cannot be initialized.
 */
public class SJbaseSessionInitRequestSystemException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseSessionInitRequestSystemException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
