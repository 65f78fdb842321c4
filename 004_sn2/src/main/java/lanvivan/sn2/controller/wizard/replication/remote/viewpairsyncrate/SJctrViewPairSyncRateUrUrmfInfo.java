package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * A journal copy (UR, URMF) pair with its sync rate (RJiHURget1PairInfo): as the pair rows, the
 * remote volume, with the status, the delta attribute, the copy queue and the sync rate.
 */
public class SJctrViewPairSyncRateUrUrmfInfo extends SJmoUniversalReplicatorPairVolInfo {

	private static final long serialVersionUID = 1L;

	private int queu = 0;

	private int syncRate = -1;

	private int delta = 0;

	public SJctrViewPairSyncRateUrUrmfInfo(RJiHURget1PairInfo pairInfo) {
		super();
		boolean bLocalPVol = pairInfo.getPairKind() == SJmoDataMacro_IF.UR_PAIR_KIND_PVOL;
		RJiLUPathIndex remote = bLocalPVol ? pairInfo.getSVolInfo() : pairInfo.getPVolInfo();
		setLdevIndex(remote.getSLDKC(), remote.getSCU(), remote.getSLDEV());
		setPairStatus(pairInfo.getPairStatus());
		setMJnlGrpId(pairInfo.mjnlGrp);
		setRJnlGrpId(pairInfo.rjnlGrp);
		setMirrorId(pairInfo.mirrorID);
		setModelId(pairInfo.modelID);
		setPairSN(pairInfo.pairSN == null ? "" : pairInfo.pairSN.trim());
		setPathID(pairInfo.pathID);
		setCtgId(pairInfo.ctGrp);
		setErrLv(pairInfo.errLv);
		delta = pairInfo.delta;
	}

	public int getQueu() {
		return queu;
	}

	public void setQueu(int queu) {
		this.queu = queu;
	}

	public int getSyncRate() {
		return syncRate;
	}

	public void setSyncRate(int syncRate) {
		this.syncRate = syncRate;
	}

	public int getDelta() {
		return delta;
	}
}
