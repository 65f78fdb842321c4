package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * A value of a user group has a wrong form.
 */
public class SJcTypeErrorException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJcTypeErrorException() {
		super();
	}
}
