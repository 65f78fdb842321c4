package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Sync rate of one local replication pair read from the SVP. Its own LDEV index is the S-VOL, so
 * it orders and is found like the pair information (SJmoLocalReplicationPairVolInfo) of that pair.
 */
public class SJctrViewPairSyncRateInfo extends SJmoLdevIndex {

	private static final long serialVersionUID = 1L;

	private SJmoLdevIndex pvolIndex = null;
	private short muNum = -1;
	private short pairstatus = -1;
	private short pairrate = -1;
	private short pairCopyPace = -1;

	public SJctrViewPairSyncRateInfo() {
		super();
	}

	public SJmoLdevIndex getPvolIndex() {
		return pvolIndex;
	}

	public void setPvolIndex(SJmoLdevIndex pvolIndex) {
		this.pvolIndex = pvolIndex;
	}

	public short getMuNum() {
		return muNum;
	}

	public void setMuNum(short muNum) {
		this.muNum = muNum;
	}

	public short getPairstatus() {
		return pairstatus;
	}

	public void setPairstatus(short pairstatus) {
		this.pairstatus = pairstatus;
	}

	public short getPairrate() {
		return pairrate;
	}

	public void setPairrate(short pairrate) {
		this.pairrate = pairrate;
	}

	public short getPairCopyPace() {
		return pairCopyPace;
	}

	public void setPairCopyPace(short pairCopyPace) {
		this.pairCopyPace = pairCopyPace;
	}
}
