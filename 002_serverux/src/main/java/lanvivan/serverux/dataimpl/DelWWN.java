/*
 * Carries the port, host group ID and WWN array for a removal, with a getter and setter for each.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Removes WWNs from a host group of a port. */
public class DelWWN implements Serializable {

	public short sPort;
	public short sHostgroupID;
	public RJiWWN[] objWWN;

	public DelWWN() {
	}

	public short getSPort() {
		return sPort;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public short getSHostgroupID() {
		return sHostgroupID;
	}

	public void setSHostgroupID(short sHostgroupID) {
		this.sHostgroupID = sHostgroupID;
	}

	public RJiWWN[] getObjWWN() {
		return objWWN;
	}

	/**
	 * Keeps the caller's array, not a copy, so later changes to it show here.
	 */
	public void setObjWWN(RJiWWN[] objWWN) {
		this.objWWN = objWWN;
	}
}
