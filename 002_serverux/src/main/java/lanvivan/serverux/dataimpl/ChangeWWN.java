package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Replaces WWNs (before and after, with the new nickname) in a host group of a port. */
public class ChangeWWN implements Serializable {

	public short sPort;
	public short sHostgroupID;
	public RJiWWNCHG[] objWWNCHG;

	public ChangeWWN() {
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

	public RJiWWNCHG[] getObjWWNCHG() {
		return objWWNCHG;
	}

	public void setObjWWNCHG(RJiWWNCHG[] objWWNCHG) {
		this.objWWNCHG = objWWNCHG;
	}
}
