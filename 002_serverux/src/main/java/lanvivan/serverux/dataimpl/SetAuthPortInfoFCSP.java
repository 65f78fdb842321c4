package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the fibre-channel authentication settings of the ports listed.
 */
public class SetAuthPortInfoFCSP implements Serializable {
	public LUNMAuthPortInfoFCSPClass authPortInfo[];
}
