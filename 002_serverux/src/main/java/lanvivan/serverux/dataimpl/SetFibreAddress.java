/*
 * Serializable holder of one port number and the fibre address to set, with plain accessors and no
 * checks.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the fibre address of one port.
 */
public class SetFibreAddress implements Serializable {
	public short sPort;
	public short sFibreAddress;

	public short getSPort() {
		return sPort;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public void setSFibreAddress(short sFibreAddress) {
		this.sFibreAddress = sFibreAddress;
	}
}
