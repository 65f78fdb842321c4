package lanvivan.sn2.com.utility.fileuty.exception;

import lanvivan.sn2.com.SJcException;

/**
 * A file operation was given a wrong parameter.
 */
public class SJcFileUtyParameterException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJcFileUtyParameterException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
