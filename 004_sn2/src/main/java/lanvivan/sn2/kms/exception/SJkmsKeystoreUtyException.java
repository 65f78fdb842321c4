package lanvivan.sn2.kms.exception;

import lanvivan.sn2.com.SJcException;

/** A key store or certificate of a key server cannot be read or written. */
public class SJkmsKeystoreUtyException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJkmsKeystoreUtyException(String msgID) {
		super(SJkmsCommunicationException.FUNCTION_ID, SJkmsCommunicationException.MODULE_ID, msgID);
	}

	public SJkmsKeystoreUtyException(Throwable cause, String msgID) {
		super(cause, SJkmsCommunicationException.FUNCTION_ID, SJkmsCommunicationException.MODULE_ID, msgID);
	}
}
