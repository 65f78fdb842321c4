package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.common.Robj_interface_RJiLDEVIDInfo;
import lanvivan.serversx.data.RJiCUIndex;

/** The LDEV ID map of one CU: one entry per LDEV number of the CU. */
public class CVSgetLDEVIDInfo extends RJiCUIndex implements Serializable, Robj_interface_CVSgetLDEVIDInfo {

	public Robj_interface_RJiLDEVIDInfo[] objLDEVID;

	public CVSgetLDEVIDInfo() {
	}

	public Robj_interface_RJiLDEVIDInfo[] getObjLDEVID() {
		return objLDEVID;
	}
}
