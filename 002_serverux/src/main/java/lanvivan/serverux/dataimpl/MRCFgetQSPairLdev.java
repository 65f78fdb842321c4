/*
 * A plain record that MRCFgetQSPairInfo_OUT fills once per volume in the reply; its getters return
 * the fields unchanged. That decoder sets pairLdevIndex to null when the partner's LDKC reads as
 * -1. It sets snapshotDate to null when the reply's date is 0, and otherwise to a Date built from
 * those milliseconds.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.Date;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One volume of a snapshot pair: its own index, its partner's (null without a pair) and the pair's
 * state.
 */
public class MRCFgetQSPairLdev implements Serializable {

	public RJiLDEVIndex ldevIndex;
	public RJiLDEVIndex pairLdevIndex;
	/**
	 * The pool usage of the primary side and of the secondary side, each read as a 64-bit value.
	 */
	public long lPVolUsedPool;
	public long lSVolUsedPool;
	public int iExSnapshotInfo;
	/**
	 * Read as a 32-bit value, unlike the 16-bit short fields below.
	 */
	public int iPairStatus;
	public short sMuNum;
	public short sWriteHist;
	public short sSvolHide;
	public short sCtgId;
	public short sPoolId;
	public short sPoolStatus;
	public short sPairRate;
	public short sSnapshotSetID;
	public Date snapshotDate;

	public RJiLDEVIndex getLdevIndex() {
		return ldevIndex;
	}

	public RJiLDEVIndex getPairLdevIndex() {
		return pairLdevIndex;
	}

	public long getLPVolUsedPool() {
		return lPVolUsedPool;
	}

	public long getLSVolUsedPool() {
		return lSVolUsedPool;
	}

	public int getIExSnapshotInfo() {
		return iExSnapshotInfo;
	}

	public int getIPairStatus() {
		return iPairStatus;
	}

	public short getSMuNum() {
		return sMuNum;
	}

	public short getSWriteHist() {
		return sWriteHist;
	}

	public short getSSvolHide() {
		return sSvolHide;
	}

	public short getSCtgId() {
		return sCtgId;
	}

	public short getSPoolId() {
		return sPoolId;
	}

	public short getSPoolStatus() {
		return sPoolStatus;
	}

	public short getSPairRate() {
		return sPairRate;
	}

	public short getSSnapshotSetID() {
		return sSnapshotSetID;
	}

	public Date getSnapshotDate() {
		return snapshotDate;
	}
}
