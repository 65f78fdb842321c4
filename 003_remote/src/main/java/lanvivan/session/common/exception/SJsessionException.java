package lanvivan.session.common.exception;

/**
 * Refusal of the session server: an unknown connection or session, or a request without the
 * values it needs.
 */
public class SJsessionException extends Exception {

	private static final long serialVersionUID = 1L;

	public SJsessionException(String message) {
		super(message);
	}
}
