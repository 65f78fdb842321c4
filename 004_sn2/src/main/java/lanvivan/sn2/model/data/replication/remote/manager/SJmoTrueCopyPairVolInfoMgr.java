package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Remote copy (TC) pair volumes: the remote volumes of the pairs, each linked to its local volume; the local
 * volumes found by LDEV.
 */
public class SJmoTrueCopyPairVolInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private SJmoTrueCopyPairVolInfo[] trueCopyPairVolInfoList = new SJmoTrueCopyPairVolInfo[0];

	public SJmoTrueCopyPairVolInfoMgr() {
		super();
	}

	public SJmoTrueCopyPairVolInfoMgr(SJmoTrueCopyPairVolInfo[] pairVolInfoList) {
		super();
		setTrueCopyPairVolInfoList(pairVolInfoList);
	}

	/**
	 * @return the local volume of the LDEV, linking its pairs' remote volumes (as its secondary volumes, or its
	 *         primary volume); null when the LDEV is in no TC pair
	 */
	public SJmoReplicationPairVolInfo getTrueCopyPairVolInfo(SJmoLdevIndex ldevIndex) {
		if (null != ldevIndex) {
			for (SJmoTrueCopyPairVolInfo pairVolInfo : trueCopyPairVolInfoList) {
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

	public SJmoTrueCopyPairVolInfo[] getTrueCopyPairVolInfoList() {
		return trueCopyPairVolInfoList;
	}

	public void setTrueCopyPairVolInfoList(SJmoTrueCopyPairVolInfo[] trueCopyPairVolInfoList) {
		this.trueCopyPairVolInfoList = trueCopyPairVolInfoList;
	}
}
