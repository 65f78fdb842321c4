package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Switches the fibre-channel authentication of the ports listed on or off.
 */
public class SetAuthSwitchFCSP implements Serializable {
	public LUNMAuthSwitchFCSPClass authSwitch[];
}
