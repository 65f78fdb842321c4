package lanvivan.sn2.kms.exception;

import lanvivan.sn2.com.SJcException;

/**
 * A failed exchange with the key server: the message ID shown to the user and, when the key
 * server answered with a failure, its status, reason and message.
 */
public class SJkmsCommunicationException extends SJcException {

	private static final long serialVersionUID = 1L;

	/** Function and module ID of the encryption functions. */
	static final String FUNCTION_ID = "101";
	static final String MODULE_ID = "22";

	private String[] kmsMsg = null;

	public SJkmsCommunicationException(String msgID) {
		super(FUNCTION_ID, MODULE_ID, msgID);
	}

	public SJkmsCommunicationException(Throwable cause, String msgID) {
		super(cause, FUNCTION_ID, MODULE_ID, msgID);
	}

	public String[] getKmsMsg() {
		return kmsMsg;
	}

	public void setKmsMsg(String[] kmsMsg) {
		this.kmsMsg = kmsMsg;
	}
}
