/*
 * Serializable holder of the LDEV index array to restore; its setter stores the caller's array
 * itself.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Restores the blocked LDEVs listed.
 */
public class SetLDEVRestore implements Serializable {
	public Robj_interface_RJiLDEVIndex objLDEVIndex[];

	public void setObjLDEVIndex(Robj_interface_RJiLDEVIndex[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}
}
