package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One LU path: port, host group and LUN, and the LDEV behind it. A path is identified by port,
 * host group and LUN, and paths order that way.
 */
public class RJiLUPathIndex extends RJiLDEVIndex implements Robj_interface_RJiLUPathIndex {

	public short sPort;
	public short sHostGroup;
	public short sLUN;

	public RJiLUPathIndex() {
	}

	public short getSPort() {
		return sPort;
	}

	public short getSHostGroup() {
		return sHostGroup;
	}

	public short getSLUN() {
		return sLUN;
	}

	/** The other object must be an LU path. */
	public int compareTo(Object obj) {
		Robj_interface_RJiLUPathIndex other = (Robj_interface_RJiLUPathIndex) obj;
		if (sPort != other.getSPort()) {
			return sPort - other.getSPort();
		}
		if (sHostGroup != other.getSHostGroup()) {
			return sHostGroup - other.getSHostGroup();
		}
		return sLUN - other.getSLUN();
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Robj_interface_RJiLUPathIndex)) {
			return false;
		}
		return compareTo(obj) == 0;
	}

	public int hashCode() {
		return (sPort << 24) ^ (sHostGroup << 16) ^ sLUN;
	}
}
