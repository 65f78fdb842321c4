package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Remote copy (TC) pair volumes, found by LDEV.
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
	 * @return the pair volume of the LDEV; null when the LDEV is in no TC pair
	 */
	public SJmoTrueCopyPairVolInfo getTrueCopyPairVolInfo(SJmoLdevIndex ldevIndex) {
		if (null != ldevIndex) {
			for (SJmoTrueCopyPairVolInfo pairVolInfo : trueCopyPairVolInfoList) {
				if (null != pairVolInfo && pairVolInfo.getIndex() == ldevIndex.getIndex()) {
					return pairVolInfo;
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
