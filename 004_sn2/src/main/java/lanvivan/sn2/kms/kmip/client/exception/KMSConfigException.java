package lanvivan.sn2.kms.kmip.client.exception;

/** Thrown by the KMIP client when the key server settings cannot be used (no enabled server, no host). */
public class KMSConfigException extends Exception {

	private static final long serialVersionUID = 1L;

	public KMSConfigException() {
		super();
	}

	public KMSConfigException(String message) {
		super(message);
	}

	public KMSConfigException(String message, Throwable cause) {
		super(message, cause);
	}
}
