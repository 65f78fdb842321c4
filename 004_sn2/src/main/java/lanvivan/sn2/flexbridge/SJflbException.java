package lanvivan.sn2.flexbridge;

import lanvivan.sn2.com.SJcException;

/**
 * A request through the bridge failed with an error that is not an SJcException.
 */
public class SJflbException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJflbException() {
		super();
	}
}
