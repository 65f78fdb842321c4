package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_DKCResultInfo;
import lanvivan.common.Robj_interface_DKCgetShreddingStatus;

/**
 * The state of shredding (0, 11 and 12: not running): the number of passes, the pass running
 * (from 1), an error code and the result of each pass.
 */
public class DKCgetShreddingStatus implements Serializable, Robj_interface_DKCgetShreddingStatus {

	public int nStatus;
	public int nProcMax;
	public int nProcNum;
	public int nErrorCode;
	public Robj_interface_DKCResultInfo[] objResultInfo;

	public DKCgetShreddingStatus() {
	}

	public int getNStatus() {
		return nStatus;
	}

	public int getNProcMax() {
		return nProcMax;
	}

	public int getNProcNum() {
		return nProcNum;
	}

	public int getNErrorCode() {
		return nErrorCode;
	}

	public Robj_interface_DKCResultInfo[] getObjResultInfo() {
		return objResultInfo;
	}
}
