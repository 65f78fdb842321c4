package lanvivan.sn2.kms.kmip.client.exception;

/** Thrown by the KMIP client when no key server answered within the timeout and retries. */
public class KmsTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public KmsTimeoutException() {
		super();
	}

	public KmsTimeoutException(String message) {
		super(message);
	}

	public KmsTimeoutException(String message, Throwable cause) {
		super(message, cause);
	}
}
