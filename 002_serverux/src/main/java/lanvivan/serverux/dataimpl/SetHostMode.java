/*
 * Serializable holder that names a host group by port and group ID, with a host-mode byte and a
 * BitSet of option bits. The accessors do no checks.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.BitSet;

/**
 * Sets the host mode and host mode options of one host group.
 */
public class SetHostMode implements Serializable {
	public short sPort;
	public short sHostgroupID;
	public byte byHostMode;
	public BitSet btOption;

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

	public void setByHostMode(byte byHostMode) {
		this.byHostMode = byHostMode;
	}

	/**
	 * Stores the caller's BitSet itself, so later changes to that set alter this request.
	 */
	public void setBtOption(BitSet btOption) {
		this.btOption = btOption;
	}
}
