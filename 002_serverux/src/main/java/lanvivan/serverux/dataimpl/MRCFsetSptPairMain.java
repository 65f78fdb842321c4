package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Local replication pairs to split, with one copy pace and split type for all.
 */
public class MRCFsetSptPairMain implements Serializable {

	public short sKind;
	public short sFunc;
	public short cpPace;
	public short SplitType;
	public MRCFsetSplitPair[] spltPair;

	public void setKind(short sKind) {
		this.sKind = sKind;
	}

	public void setSFunc(short sFunc) {
		this.sFunc = sFunc;
	}

	public void setCopyPace(short cpPace) {
		this.cpPace = cpPace;
	}

	public void setSplitType(short SplitType) {
		this.SplitType = SplitType;
	}

	public void setSplitPair(MRCFsetSplitPair[] spltPair) {
		this.spltPair = spltPair;
	}
}
