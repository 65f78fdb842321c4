/*
 * Serializable holder of one port number and the WWN array to remove from it, with no checks.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Deletes the WWNs listed from one port.
 */
public class SetLUNSDelDKCWWN implements Serializable {
	public short sPort;
	public RJiWWN objWWN[];

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public RJiWWN[] getObjWWN() {
		return objWWN;
	}

	public void setObjWWN(RJiWWN[] objWWN) {
		this.objWWN = objWWN;
	}
}
