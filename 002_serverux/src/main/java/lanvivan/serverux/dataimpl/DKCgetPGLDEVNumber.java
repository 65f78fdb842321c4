/*
 * Data holder: the parity group index comes from the RJiPGIndex superclass, and objLDEVIndex lists
 * that group's LDEVs.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;

/** A parity group and the LDEVs on it. */
public class DKCgetPGLDEVNumber extends RJiPGIndex implements Serializable {

	public Robj_interface_RJiLDEVIndex[] objLDEVIndex;

	public DKCgetPGLDEVNumber() {
	}

	/**
	 * Returns the stored array itself.
	 */
	public Robj_interface_RJiLDEVIndex[] getObjLDEVIndex() {
		return objLDEVIndex;
	}
}
