package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;

/**
 * One LUSE volume: the LDEVs joined into it, top LDEV first.
 */
public class RJiLUSEInfoDetail implements Serializable, Robj_interface_RJiLUSEInfoDetail {

	public short sLUSECount;
	public Robj_interface_RJiLDEVIndex[] objLUSEIndex;

	public RJiLUSEInfoDetail() {
	}

	public short getSLUSECount() {
		return sLUSECount;
	}

	public Robj_interface_RJiLDEVIndex[] getObjLUSEIndex() {
		return objLUSEIndex;
	}
}
