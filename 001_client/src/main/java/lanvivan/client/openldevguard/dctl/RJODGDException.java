/*
 * Checked error with a position and code, plus an optional text that getMessage joins with both
 * numbers.
 */
package lanvivan.client.openldevguard.dctl;

public class RJODGDException extends Exception {

	private int _erp;
	private int _erc;
	private String _message;

	public RJODGDException(int erp, int erc) {
		super();
		_erp = erp;
		_erc = erc;
		// Starts empty; a null message keeps it so, and getMessage never prints null.
		_message = new String();
	}

	public RJODGDException(int erp, int erc, String message) {
		this(erp, erc);
		if (message != null) {
			_message = message;
		}
	}

	public int getPosition() {
		return _erp;
	}

	public int getCode() {
		return _erc;
	}

	/**
	 * Format: class name, ":", message, then "(erp:erc)".
	 */
	public String getMessage() {
		return getClass().getName() + ":" + _message + "(" + _erp + ":" + _erc + ")";
	}
}
