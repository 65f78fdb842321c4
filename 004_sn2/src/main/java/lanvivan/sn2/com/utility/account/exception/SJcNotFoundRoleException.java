package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * A role is not in the account store.
 */
public class SJcNotFoundRoleException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJcNotFoundRoleException() {
		super();
	}
}
