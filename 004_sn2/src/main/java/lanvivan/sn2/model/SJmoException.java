package lanvivan.sn2.model;

import lanvivan.sn2.com.SJcException;

/**
 * Exception of the model; its message is set by SJmoUtility.
 */
public class SJmoException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJmoException() {
		super();
	}
}
