/*
 * Used in both directions of the copy progress call. MRCFgetPairRate_IN sends only pVolIndex,
 * sVolIndex, pairKind and muNum, so those are the fields a caller fills. MRCFgetPairRate_OUT fills
 * all seven fields from the reply.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The copy progress (rate) of one local replication pair; -1 in rate or status when unknown.
 */
public class MRCFgetPairRateDetail implements Serializable {

	/**
	 * This field and sVolIndex must be non-null before MRCFgetPairRate_IN serializes, because its
	 * setLDEV reads the three address parts directly.
	 */
	public RJiLDEVIndex pVolIndex;
	public RJiLDEVIndex sVolIndex;
	/**
	 * Has a setter but no getter; MRCFgetPairRate_IN reads the field directly.
	 */
	public short pairKind;
	public short muNum;
	public short pairRate;
	public short pairStatus;
	public short copyPace;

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

	public void setPairKind(short pairKind) {
		this.pairKind = pairKind;
	}

	public short getMuNum() {
		return muNum;
	}

	public void setMuNum(short muNum) {
		this.muNum = muNum;
	}

	public short getPairRate() {
		return pairRate;
	}

	public void setPairRate(short pairRate) {
		this.pairRate = pairRate;
	}

	public short getPairStatus() {
		return pairStatus;
	}

	public void setPairStatus(short pairStatus) {
		this.pairStatus = pairStatus;
	}

	public short getCopyPace() {
		return copyPace;
	}

	public void setCopyPace(short copyPace) {
		this.copyPace = copyPace;
	}
}
