/*
 * Names one LU path by port, host group and LUN; each field is public and also has a getter and
 * setter.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Deletes the LU path of a LUN of a host group. */
public class DelLUPath implements Serializable {

	public short sPort;
	public short sHostGroup;
	/**
	 * All three fields start at 0 until set.
	 */
	public short sLUN;

	public DelLUPath() {
	}

	public short getSPort() {
		return sPort;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public short getSHostGroup() {
		return sHostGroup;
	}

	public void setSHostGroup(short sHostGroup) {
		this.sHostGroup = sHostGroup;
	}

	public short getSLUN() {
		return sLUN;
	}

	public void setSLUN(short sLUN) {
		this.sLUN = sLUN;
	}
}
