/*
 * A plain serializable record whose getters return each field unchanged. MRCFgetPairLdev holds
 * these in its pairInf array, and MRCFgetPairInfEx extends it with a status option, a consistency
 * group and a kind.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One secondary volume of a local replication pair and the pair's state.
 */
public class MRCFgetPairInf implements Serializable {

	/**
	 * The secondary volume address is split into LDKC, CU and LDEV, which getSLDKC, getSCU and
	 * getSLDEV return.
	 */
	public short sVolLdkc;
	public short sVolCu;
	public short sVolLdev;
	public short PairStatus;
	public short CopyProg;
	public short CopyPace;
	public short muNum;
	public short splitGrp;
	public short hideMode;
	public short writeHist;
	public String szSnapshotTime;
	public long lSvolPoolUsed;

	public short getSLDKC() {
		return sVolLdkc;
	}

	public short getSCU() {
		return sVolCu;
	}

	public short getSLDEV() {
		return sVolLdev;
	}

	public short getPairStatus() {
		return PairStatus;
	}

	public short getCopyProg() {
		return CopyProg;
	}

	public short getCopyPace() {
		return CopyPace;
	}

	public short getMuNum() {
		return muNum;
	}

	public short getSplitGrp() {
		return splitGrp;
	}

	public short getHideMode() {
		return hideMode;
	}

	public short getWriteHist() {
		return writeHist;
	}

	public String getSnapshotTime() {
		return szSnapshotTime;
	}

	public long getLSvolPoolUsed() {
		return lSvolPoolUsed;
	}
}
