/*
 * Serializable holder of a port number, a host group ID and the new nickname for that group. Each
 * field has a plain getter and setter, with no checks.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Renames a host group of a port. */
public class ChangeHostgroup implements Serializable {

	/**
	 * Both IDs are signed shorts, so values above 32767 would wrap negative. The fields are
	 * public, so direct assignment and the setters write the same field.
	 */
	public short sPort;
	public short sHostgroupID;
	public String strHostgroupNickName;

	public ChangeHostgroup() {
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
