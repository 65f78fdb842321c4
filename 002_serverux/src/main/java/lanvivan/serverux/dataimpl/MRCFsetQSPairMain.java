/*
 * MRCFsetQSPairInfo_IN takes its order count from the length of the pairInf array, not from
 * iPairNum. MRCFsetQSPairInfo_OUT sets iResult, iErrorDetect, iPairNum and a pairInf of iPairNum
 * entries.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Snapshot pair orders, and the overall result.
 */
public class MRCFsetQSPairMain implements Serializable {

	public int iPairNum;
	public MRCFsetQSPairDetail[] pairInf;
	public int iResult;
	public int iErrorDetect;

	public void setIPairNum(int iPairNum) {
		this.iPairNum = iPairNum;
	}

	public MRCFsetQSPairDetail[] getPairInf() {
		return pairInf;
	}

	public void setPairInf(MRCFsetQSPairDetail[] pairInf) {
		this.pairInf = pairInf;
	}

	public int getIResult() {
		return iResult;
	}

	public int getIErrorDetect() {
		return iErrorDetect;
	}
}
