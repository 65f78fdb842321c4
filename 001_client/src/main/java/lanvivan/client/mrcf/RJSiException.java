package lanvivan.client.mrcf;

/**
 * Error of a local copy data request: the message part (function) and the error code that the
 * caller shows with getMsg.
 */
public class RJSiException extends Exception {

	/** message part */
	private int iPart = 0;
	/** error code */
	private int iErrCode = 0;

	public RJSiException() {
		super();
	}

	public RJSiException(String text) {
		super(text);
	}

	public void setErrParam(int part, int code) {
		iPart = part;
		iErrCode = code;
	}

	public int getIPart() {
		return iPart;
	}

	public int getIErrCode() {
		return iErrCode;
	}
}
