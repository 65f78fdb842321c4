package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * There are as many sessions as there may be.
 */
public class SJbaseSessionNumOverException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseSessionNumOverException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
