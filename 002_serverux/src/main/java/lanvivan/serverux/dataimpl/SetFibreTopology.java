/*
 * Serializable holder of one port number and the topology value to set, with plain accessors and
 * no checks.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the fibre topology of one port.
 */
public class SetFibreTopology implements Serializable {
	public short sPort;
	public short sFibreTopology;

	public short getSPort() {
		return sPort;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public void setSFibreTopology(short sFibreTopology) {
		this.sFibreTopology = sFibreTopology;
	}
}
