package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The directories of a user or of a session cannot be made.
 */
public class SJbaseSessionInitUserDirException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseSessionInitUserDirException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}

	public SJbaseSessionInitUserDirException(Throwable cause, String msgID) {
		super(cause, FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
