package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The client address has as many sessions as it may have.
 */
public class SJbaseSessionIPNumOverException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseSessionIPNumOverException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
