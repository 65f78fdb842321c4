package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * A value does not match the data of the account store.
 */
public class SJcNoMatchDataException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJcNoMatchDataException() {
		super();
	}
}
