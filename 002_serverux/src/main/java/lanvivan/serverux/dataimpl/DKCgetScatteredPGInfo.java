package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;

/** A parity group and the parity groups its volumes are scattered over. */
public class DKCgetScatteredPGInfo extends RJiPGIndex implements Serializable {

	public Robj_interface_RJiPGIndex[] objPGIndex;

	public DKCgetScatteredPGInfo() {
	}

	public Robj_interface_RJiPGIndex[] getObjPGIndex() {
		return objPGIndex;
	}
}
