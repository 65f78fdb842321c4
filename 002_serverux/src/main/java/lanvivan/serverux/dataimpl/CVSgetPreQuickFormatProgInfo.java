package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;

/** Progress of the preparation of a quick format: iQFormatFlag tells the state, iProg the percent. */
public class CVSgetPreQuickFormatProgInfo implements Serializable, Robj_interface_CVSgetPreQuickFormatProgInfo {

	public int iQFormatFlag;
	public int iProg;

	public CVSgetPreQuickFormatProgInfo() {
	}

	public int getIQFormatFlag() {
		return iQFormatFlag;
	}

	public int getIProg() {
		return iProg;
	}
}
