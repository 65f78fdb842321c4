package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Journal copy (UR) pair volumes, found by LDEV.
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
	 * @return the pair volume of the LDEV; null when the LDEV is in no UR pair
	 */
	public SJmoUniversalReplicatorPairVolInfo getPairVolInfo(SJmoLdevIndex ldevIndex) {
		if (null != ldevIndex) {
			for (SJmoUniversalReplicatorPairVolInfo pairVolInfo : pairVolInfoList) {
				if (null != pairVolInfo && pairVolInfo.getIndex() == ldevIndex.getIndex()) {
					return pairVolInfo;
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
