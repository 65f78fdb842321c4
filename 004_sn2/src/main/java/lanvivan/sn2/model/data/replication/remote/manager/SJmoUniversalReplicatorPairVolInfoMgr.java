package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Journal copy (UR) pair volumes: the remote volumes of the pairs, each linked to its local volume; the local
 * volumes found by LDEV.
 */
public class SJmoUniversalReplicatorPairVolInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private SJmoUniversalReplicatorPairVolInfo[] pairVolInfoList = new SJmoUniversalReplicatorPairVolInfo[0];

	public SJmoUniversalReplicatorPairVolInfoMgr() {
		super();
	}

	public SJmoUniversalReplicatorPairVolInfoMgr(SJmoUniversalReplicatorPairVolInfo[] pairVolInfoList) {
		super();
		setPairVolInfoList(pairVolInfoList);
	}

	/**
	 * @return the local volume of the LDEV, linking its pairs' remote volumes (as its secondary volumes, or its
	 *         primary volume); null when the LDEV is in no UR pair
	 */
	public SJmoReplicationPairVolInfo getPairVolInfo(SJmoLdevIndex ldevIndex) {
		if (null != ldevIndex) {
			for (SJmoUniversalReplicatorPairVolInfo pairVolInfo : pairVolInfoList) {
				if (null == pairVolInfo) {
					continue;
				}
				SJmoLdevIndex localVol = pairVolInfo.getPVolIndex();
				if (null == localVol && !pairVolInfo.getAlSVolIndex().isEmpty()) {
					localVol = pairVolInfo.getAlSVolIndex().get(0);
				}
				if (null != localVol && localVol.getIndex() == ldevIndex.getIndex()) {
					return (SJmoReplicationPairVolInfo) localVol;
				}
			}
		}
		return null;
	}

	public SJmoUniversalReplicatorPairVolInfo[] getPairVolInfoList() {
		return pairVolInfoList;
	}

	public void setPairVolInfoList(SJmoUniversalReplicatorPairVolInfo[] pairVolInfoList) {
		this.pairVolInfoList = pairVolInfoList;
	}
}
