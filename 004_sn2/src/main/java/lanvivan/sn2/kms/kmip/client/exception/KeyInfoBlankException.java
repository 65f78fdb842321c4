package lanvivan.sn2.kms.kmip.client.exception;

/** Thrown by the KMIP client when a value that the request needs is blank. */
public class KeyInfoBlankException extends Exception {

	private static final long serialVersionUID = 1L;

	public KeyInfoBlankException() {
		super();
	}

	public KeyInfoBlankException(String message) {
		super(message);
	}

	public KeyInfoBlankException(String message, Throwable cause) {
		super(message, cause);
	}
}
