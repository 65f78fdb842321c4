package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.io.Serializable;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Row of the volume tables of the create pairs wizard: a volume (its pair information) with one of
 * its LU paths (none for a mainframe volume). Ordered by the volume, then port, host group and LUN.
 */
public class SJctrPairLUPathTableKeyInfo implements Serializable, Comparable<SJctrPairLUPathTableKeyInfo> {

	private static final long serialVersionUID = 1L;

	private SJmoLocalReplicationPairVolInfo pairInfo;
	private SJmoPortLunDetail luPathInfo;

	/**
	 * A key to search with; its volume and LU path are set afterwards.
	 */
	public SJctrPairLUPathTableKeyInfo() {
		this(null, null);
	}

	public SJctrPairLUPathTableKeyInfo(SJmoLocalReplicationPairVolInfo pairInfo, SJmoPortLunDetail luPathInfo) {
		this.pairInfo = pairInfo;
		this.luPathInfo = luPathInfo;
	}

	public SJmoLocalReplicationPairVolInfo getPairInfo() {
		return pairInfo;
	}

	public void setPairInfo(SJmoLocalReplicationPairVolInfo pairInfo) {
		this.pairInfo = pairInfo;
	}

	public SJmoPortLunDetail getLUPathInfo() {
		return luPathInfo;
	}

	public void setLUPathInfo(SJmoPortLunDetail luPathInfo) {
		this.luPathInfo = luPathInfo;
	}

	public int compareTo(SJctrPairLUPathTableKeyInfo obj) {
		int ret = Integer.compare(pairInfo.getIndex(), obj.getPairInfo().getIndex());
		if (ret != 0) {
			return ret;
		}
		SJmoPortLunDetail luPath = obj.getLUPathInfo();
		if (luPathInfo == null || luPath == null) {
			return (luPathInfo == null) ? ((luPath == null) ? 0 : -1) : 1;
		}
		ret = Integer.compare(luPathInfo.getSPort(), luPath.getSPort());
		if (ret == 0) {
			ret = Integer.compare(luPathInfo.getSHostGroup(), luPath.getSHostGroup());
		}
		if (ret == 0) {
			ret = Integer.compare(luPathInfo.getSLUN(), luPath.getSLUN());
		}
		return ret;
	}
}
