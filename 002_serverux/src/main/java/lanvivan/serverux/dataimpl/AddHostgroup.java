/*
 * Serializable bean of a port, a host group ID on that port and its nickname. The public fields
 * and the matching getters and setters give two ways to reach the same values.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Adds a host group to a port, with its nickname. */
public class AddHostgroup implements Serializable {

	/**
	 * Both port and host group ID are Java shorts, so they hold values from -32768 to 32767.
	 */
	public short sPort;
	public short sHostgroupID;
	public String strHostgroupNickName;

	public AddHostgroup() {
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

	public String getStrHostgroupNickName() {
		return strHostgroupNickName;
	}

	public void setStrHostgroupNickName(String strHostgroupNickName) {
		this.strHostgroupNickName = strHostgroupNickName;
	}
}
