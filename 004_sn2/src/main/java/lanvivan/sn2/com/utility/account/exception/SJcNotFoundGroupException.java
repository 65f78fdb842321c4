package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * A user group is not in the account store.
 */
public class SJcNotFoundGroupException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJcNotFoundGroupException() {
		super();
	}
}
