package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Local replication pairs to resynchronize, with one copy pace and resync type for all.
 */
public class MRCFsetResPairMain implements Serializable {

	public short sKind;
	public short sFunc;
	public short cpPace;
	public short ResType;
	public MRCFsetResyncPair[] resPair;

	public void setKind(short sKind) {
		this.sKind = sKind;
	}

	public void setSFunc(short sFunc) {
		this.sFunc = sFunc;
	}

	public void setCopyPace(short cpPace) {
		this.cpPace = cpPace;
	}

	public void setResyncType(short ResType) {
		this.ResType = ResType;
	}

	public void setResyncPair(MRCFsetResyncPair[] resPair) {
		this.resPair = resPair;
	}
}
