package lanvivan.sn2.kms.kmip.client.exception;

/** Thrown by the KMIP client when the function code names no operation of the client. */
public class NotSupportedFunctionException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotSupportedFunctionException() {
		super();
	}

	public NotSupportedFunctionException(String message) {
		super(message);
	}

	public NotSupportedFunctionException(String message, Throwable cause) {
		super(message, cause);
	}
}
