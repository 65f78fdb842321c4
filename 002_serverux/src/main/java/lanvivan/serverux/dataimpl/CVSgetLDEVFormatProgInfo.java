package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;

/** Progress of an LDEV format: nFormatFlag 1 while it runs, nProg in percent, nErrCode 0 when it ended well. */
public class CVSgetLDEVFormatProgInfo implements Serializable, Robj_interface_CVSgetLDEVFormatProgInfo {

	public int nFormatFlag;
	public int nProg;
	public int nErrCode;

	public CVSgetLDEVFormatProgInfo() {
	}

	public int getNFormatFlag() {
		return nFormatFlag;
	}

	public int getNProg() {
		return nProg;
	}

	public int getNErrCode() {
		return nErrCode;
	}
}
