/*
 * Request data: the VDEV index comes from the RJiVDEVIndex superclass, and objLDEVIndex lists the
 * LDEVs.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiVDEVIndex;

/** Deletes the given volumes of one VDEV. */
public class DelCV extends RJiVDEVIndex implements Serializable {

	public RJiLDEVIndex[] objLDEVIndex;

	public DelCV() {
	}

	/**
	 * Stores the caller's array without copying.
	 */
	public void setObjLDEVIndex(RJiLDEVIndex[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}
}
