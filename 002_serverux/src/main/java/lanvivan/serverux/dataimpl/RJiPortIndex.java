package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiPortIndex;

/**
 * Index of one port. Ports order by their number, so arrays of port details can be searched with a
 * bare index.
 */
public class RJiPortIndex implements Serializable, Robj_interface_RJiPortIndex, Comparable {

	public short sPort;

	public RJiPortIndex() {
	}

	public short getSPort() {
		return sPort;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	/** Equal to any port index of the same number. */
	public boolean equals(Object obj) {
		return obj instanceof Robj_interface_RJiPortIndex && sPort == ((Robj_interface_RJiPortIndex) obj).getSPort();
	}

	public int hashCode() {
		return sPort;
	}

	/** The other object must be a port index. */
	public int compareTo(Object obj) {
		return sPort - ((Robj_interface_RJiPortIndex) obj).getSPort();
	}
}
