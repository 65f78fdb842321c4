/*
 * Pairs a port number with its WWN array; the getters return the stored references, not copies.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiWWN;

/**
 * The WWNs logged in to one port.
 */
public class LUNSgetWWNList implements Serializable {

	public short sPort;
	public Robj_interface_RJiWWN[] objWWN;

	public short getSPort() {
		return sPort;
	}

	public Robj_interface_RJiWWN[] getObjWWN() {
		return objWWN;
	}
}
