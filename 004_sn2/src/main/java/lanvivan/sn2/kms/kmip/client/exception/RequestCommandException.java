package lanvivan.sn2.kms.kmip.client.exception;

/** Thrown by the KMIP client when the request cannot be encoded or sent. */
public class RequestCommandException extends Exception {

	private static final long serialVersionUID = 1L;

	public RequestCommandException() {
		super();
	}

	public RequestCommandException(String message) {
		super(message);
	}

	public RequestCommandException(String message, Throwable cause) {
		super(message, cause);
	}
}
