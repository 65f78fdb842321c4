package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Switches the e-mail notification on (1) or off (0).
 */
public class SetMAILFuncEnable implements Serializable {
	public byte byMailFuncEnable;
}
