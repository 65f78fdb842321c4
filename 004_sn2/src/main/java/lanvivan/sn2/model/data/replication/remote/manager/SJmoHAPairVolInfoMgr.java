package lanvivan.sn2.model.data.replication.remote.manager;

import java.util.HashMap;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * HA (GAD) pair volumes, found by LDEV.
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
	 * @return the pair volume of the LDEV; null when the LDEV is in no HA pair
	 */
	public SJmoHAPairVolInfo getHAPairVolInfo(SJmoLdevIndex ldevIndex) {
		if (null != ldevIndex) {
			for (SJmoHAPairVolInfo pairVolInfo : hAPairVolInfoList) {
				if (null != pairVolInfo && pairVolInfo.getIndex() == ldevIndex.getIndex()) {
					return pairVolInfo;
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
