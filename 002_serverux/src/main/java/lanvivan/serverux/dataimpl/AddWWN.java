/*
 * Serializable bean of a port, a host group on it and the WWN entries to register there. It has
 * public fields plus matching getters and setters.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Registers WWNs, with their nicknames, in a host group of a port. */
public class AddWWN implements Serializable {

	public short sPort;
	public short sHostgroupID;
	public RJiWWN[] objWWN;

	public AddWWN() {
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
	 * Keeps the caller's array itself rather than a copy, so later edits to the array reach this
	 * request.
	 */
	public void setObjWWN(RJiWWN[] objWWN) {
		this.objWWN = objWWN;
	}
}
