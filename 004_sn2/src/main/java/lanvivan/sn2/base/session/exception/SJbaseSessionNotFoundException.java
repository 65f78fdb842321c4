package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The HTTP session holds no user session of the global session ID.
 */
public class SJbaseSessionNotFoundException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseSessionNotFoundException() {
		super();
	}
}
