package lanvivan.sn2.kms.kmip.client.exception;

/** Thrown by the KMIP client when the key server settings cannot be read. */
public class ReadPropertyFileException extends Exception {

	private static final long serialVersionUID = 1L;

	public ReadPropertyFileException() {
		super();
	}

	public ReadPropertyFileException(String message) {
		super(message);
	}

	public ReadPropertyFileException(String message, Throwable cause) {
		super(message, cause);
	}
}
