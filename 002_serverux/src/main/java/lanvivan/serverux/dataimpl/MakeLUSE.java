package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Joins the given LDEVs into one LUSE volume, the first one heading it.
 */
public class MakeLUSE implements Serializable {

	public Robj_interface_RJiLDEVIndex[] objLUSEIndex;

	public Robj_interface_RJiLDEVIndex[] getObjLUSEIndex() {
		return objLUSEIndex;
	}

	public void setObjLUSEIndex(Robj_interface_RJiLDEVIndex[] objLUSEIndex) {
		this.objLUSEIndex = objLUSEIndex;
	}
}
