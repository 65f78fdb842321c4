package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The account store could not be reached.
 */
public class SJcCommunicationErrorException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJcCommunicationErrorException() {
		super();
	}
}
