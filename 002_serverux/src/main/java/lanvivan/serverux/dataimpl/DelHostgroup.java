/*
 * Holds the port and host group ID that name the group; the fields are public and also have
 * getters and setters.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Deletes a host group of a port. */
public class DelHostgroup implements Serializable {

	public short sPort;
	/**
	 * Both fields stay 0 until set.
	 */
	public short sHostgroupID;

	public DelHostgroup() {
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
}
