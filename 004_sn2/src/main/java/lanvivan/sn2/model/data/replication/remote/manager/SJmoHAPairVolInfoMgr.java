package lanvivan.sn2.model.data.replication.remote.manager;

import java.util.HashMap;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * HA (GAD) pair volumes: the remote volumes of the pairs, each linked to its local volume; the local
 * volumes found by LDEV.
 */
public class SJmoHAPairVolInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private SJmoHAPairVolInfo[] hAPairVolInfoList = new SJmoHAPairVolInfo[0];

	public SJmoHAPairVolInfoMgr() {
		super();
	}

	public SJmoHAPairVolInfoMgr(SJmoHAPairVolInfo[] pairVolInfoList) {
		super();
		setHAPairVolInfoList(pairVolInfoList);
	}

	/**
	 * @return the local volume of the LDEV, linking its pairs' remote volumes (as its secondary volumes, or its
	 *         primary volume); null when the LDEV is in no HA pair
	 */
	public SJmoReplicationPairVolInfo getHAPairVolInfo(SJmoLdevIndex ldevIndex) {
		if (null != ldevIndex) {
			for (SJmoHAPairVolInfo pairVolInfo : hAPairVolInfoList) {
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

	public SJmoHAPairVolInfo[] getHAPairVolInfoList() {
		return hAPairVolInfoList;
	}

	public void setHAPairVolInfoList(SJmoHAPairVolInfo[] hAPairVolInfoList) {
		this.hAPairVolInfoList = hAPairVolInfoList;
	}
}
