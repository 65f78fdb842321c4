/*
 * Takes the VDEV from the inherited index and holds the volumes through their interface type, so
 * CVSAddCV or another implementation fits.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_CVSAddCV;
import lanvivan.serversx.data.RJiVDEVIndex;

/** Creates the given volumes in one VDEV. */
public class AddCV extends RJiVDEVIndex implements Serializable {

	public Robj_interface_CVSAddCV[] objLDEVIndex;

	public AddCV() {
	}

	/**
	 * Stores the caller's array itself, so later changes to it show in this request.
	 */
	public void setObjLDEVIndex(Robj_interface_CVSAddCV[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}
}
