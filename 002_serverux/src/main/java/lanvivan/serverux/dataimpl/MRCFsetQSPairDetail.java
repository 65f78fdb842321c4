/*
 * Used as both the order and its result. MRCFsetQSPairInfo_IN sends every field up to sPoolId plus
 * strSnapshotSetName. MRCFsetQSPairInfo_OUT fills only sCmdKind, the two volumes, sMuNum,
 * iErrorCode and iErrorDetect, and leaves the rest at 0 or null.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One snapshot pair order, and its result.
 */
public class MRCFsetQSPairDetail implements Serializable {

	public short sCmdKind;
	public short sSnapshotKind;
	public short sCmdOpt;
	public short sPairKind;
	/**
	 * Either volume may be null; MRCFsetQSPairInfo_IN then writes that volume's LDKC, CU and LDEV
	 * as -1 each.
	 */
	public RJiLDEVIndex pVolIndex;
	public RJiLDEVIndex sVolIndex;
	public short sMuNum;
	public short sPoolId;
	/**
	 * A null name is sent as an empty string, passed to setByteArray with a length of 32.
	 */
	public String strSnapshotSetName;
	/**
	 * Set only from the reply; the error fields have getters but no setters.
	 */
	public int iErrorCode;
	public int iErrorDetect;

	public short getSCmdKind() {
		return sCmdKind;
	}

	public void setSCmdKind(short sCmdKind) {
		this.sCmdKind = sCmdKind;
	}

	public void setSSnapshotKind(short sSnapshotKind) {
		this.sSnapshotKind = sSnapshotKind;
	}

	public void setSCmdOpt(short sCmdOpt) {
		this.sCmdOpt = sCmdOpt;
	}

	public void setSPairKind(short sPairKind) {
		this.sPairKind = sPairKind;
	}

	public RJiLDEVIndex getPVolIndex() {
		return pVolIndex;
	}

	public void setPVolIndex(RJiLDEVIndex pVolIndex) {
		this.pVolIndex = pVolIndex;
	}

	public RJiLDEVIndex getSVolIndex() {
		return sVolIndex;
	}

	public void setSVolIndex(RJiLDEVIndex sVolIndex) {
		this.sVolIndex = sVolIndex;
	}

	public short getSMuNum() {
		return sMuNum;
	}

	public void setSMuNum(short sMuNum) {
		this.sMuNum = sMuNum;
	}

	public void setSPoolId(short sPoolId) {
		this.sPoolId = sPoolId;
	}

	public String getStrSnapshotSetName() {
		return strSnapshotSetName;
	}

	public void setStrSnapshotSetName(String strSnapshotSetName) {
		this.strSnapshotSetName = strSnapshotSetName;
	}

	public int getIErrorCode() {
		return iErrorCode;
	}

	public int getIErrorDetect() {
		return iErrorDetect;
	}
}
