package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_DKCResultInfo;

/** The result of one shredding pass: shredding and output results, and its progress in percent. */
public class DKCResultInfo implements Serializable, Robj_interface_DKCResultInfo {

	public int nShreddingResult;
	public int nOutputResult;
	public int nPercent;

	public DKCResultInfo() {
	}

	public int getNShreddingResult() {
		return nShreddingResult;
	}

	public int getNOutputResult() {
		return nOutputResult;
	}

	public int getNPercent() {
		return nPercent;
	}
}
