package lanvivan.sn2.kms.kmip.client.exception;

/** Thrown by the KMIP client when the answer of the key server is not a valid response message. */
public class ResponseException extends Exception {

	private static final long serialVersionUID = 1L;

	public ResponseException() {
		super();
	}

	public ResponseException(String message) {
		super(message);
	}

	public ResponseException(String message, Throwable cause) {
		super(message, cause);
	}
}
