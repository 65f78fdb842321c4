package lanvivan.sn2.kms.exception;

import lanvivan.sn2.com.SJcException;

/** The key server settings or certificates cannot be read or stored. */
public class SJkmsConfigUtyException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJkmsConfigUtyException(String msgID) {
		super(SJkmsCommunicationException.FUNCTION_ID, SJkmsCommunicationException.MODULE_ID, msgID);
	}

	public SJkmsConfigUtyException(Throwable cause, String msgID) {
		super(cause, SJkmsCommunicationException.FUNCTION_ID, SJkmsCommunicationException.MODULE_ID, msgID);
	}
}
