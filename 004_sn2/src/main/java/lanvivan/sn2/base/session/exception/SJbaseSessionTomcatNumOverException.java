package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The HTTP session has as many sessions as it may have.
 */
public class SJbaseSessionTomcatNumOverException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseSessionTomcatNumOverException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
