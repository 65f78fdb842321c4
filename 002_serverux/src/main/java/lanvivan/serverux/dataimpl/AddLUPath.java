/*
 * Serializable bean of one LU path. It holds the port, host group and LUN on the host side, and
 * the LDKC, CU and LDEV numbers of the volume being mapped.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Maps an LDEV to a LUN of a host group. */
public class AddLUPath implements Serializable {

	public short sPort;
	public short sHostGroup;
	public short sLUN;
	public short sLDKC;
	public short sCU;
	public short sLDEV;

	public AddLUPath() {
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

	/**
	 * sLDKC, sCU and sLDEV have setters only, so any code reading them must use the public fields
	 * directly.
	 */
	public void setSLDKC(short sLDKC) {
		this.sLDKC = sLDKC;
	}

	public void setSCU(short sCU) {
		this.sCU = sCU;
	}

	public void setSLDEV(short sLDEV) {
		this.sLDEV = sLDEV;
	}
}
