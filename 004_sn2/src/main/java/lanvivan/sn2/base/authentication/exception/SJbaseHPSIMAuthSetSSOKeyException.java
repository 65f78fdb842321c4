package lanvivan.sn2.base.authentication.exception;

import lanvivan.sn2.com.SJcException;

/**
 * The one-time key of the HP SIM single sign-on could not be registered.
 */
public class SJbaseHPSIMAuthSetSSOKeyException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJbaseHPSIMAuthSetSSOKeyException(String msgID) {
		super(FUNCTION_ID_COMMON, MODULE_ID_COMMON, msgID);
	}
}
