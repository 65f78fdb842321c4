/*
 * An SJcException with the common function and module IDs, built from a message ID, for too little
 * free memory.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * Too little free memory.
 */
public class SJbaseSessionMemoryOverException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseSessionMemoryOverException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
