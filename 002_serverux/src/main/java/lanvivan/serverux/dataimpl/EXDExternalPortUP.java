/*
 * Wraps one port ID, set by the constructor and read through getPortId, to serve as a
 * Robj_interface_EXDExternalPort.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_EXDExternalPort;

/**
 * External (initiator) port of a unified-provisioning path.
 */
public class EXDExternalPortUP implements Serializable, Robj_interface_EXDExternalPort {

	protected int mPortId;

	public EXDExternalPortUP(int portId) {
		mPortId = portId;
	}

	public int getPortId() {
		return mPortId;
	}
}
