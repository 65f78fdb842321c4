package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * S-VOL candidates of the P-VOLs of one LUSE capacity structure, with the number of S-VOLs the
 * pairs to be created on those P-VOLs require and those pairs.
 */
public class SJctrCreatePairSVOLInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Long> luseCapList;
	private final List<SJmoLocalReplicationPairVolInfo> sVolList;
	private int requirSVolNum;
	private final List<SJctrCreatePairInfo> createPairList;

	/**
	 * @param luseCapList LUSE capacities of the volumes
	 * @param sVolList S-VOL candidates (sorted)
	 * @param requirSVolNum S-VOLs required
	 * @param createPairList Pairs to be created
	 */
	public SJctrCreatePairSVOLInfo(List<Long> luseCapList, List<SJmoLocalReplicationPairVolInfo> sVolList, int requirSVolNum,
			List<SJctrCreatePairInfo> createPairList) {
		this.luseCapList = luseCapList;
		this.sVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>(sVolList);
		this.requirSVolNum = requirSVolNum;
		this.createPairList = new ArrayList<SJctrCreatePairInfo>(createPairList);
	}

	/**
	 * @param capList LUSE capacities
	 * @return 0 when the capacities are those of this candidate group
	 */
	public int compareTo(List<Long> capList) {
		int ret = Integer.compare(luseCapList.size(), capList.size());
		for (int i = 0; ret == 0 && i < luseCapList.size(); i++) {
			ret = luseCapList.get(i).compareTo(capList.get(i));
		}
		return ret;
	}

	/**
	 * A P-VOL of the pairs to be created is no S-VOL candidate.
	 * @param pairInfo P-VOL
	 */
	public void excludeSVOLInfo(SJmoLocalReplicationPairVolInfo pairInfo) {
		for (Iterator<SJmoLocalReplicationPairVolInfo> it = sVolList.iterator(); it.hasNext();) {
			if (it.next().getIndex() == pairInfo.getIndex()) {
				it.remove();
			}
		}
	}

	/**
	 * Another P-VOL of the same capacities takes S-VOLs of this group too.
	 * @param pairInfo P-VOL
	 * @param requirNum S-VOLs its pairs require
	 */
	public void refCreatePairSVOLInfo(SJmoLocalReplicationPairVolInfo pairInfo, int requirNum) {
		excludeSVOLInfo(pairInfo);
		requirSVolNum += requirNum;
	}

	public void addCreatePairInfo(List<SJctrCreatePairInfo> pairList) {
		createPairList.addAll(pairList);
	}

	public int getRequirSVolNum() {
		return requirSVolNum;
	}

	public int getSVolNum() {
		return sVolList.size();
	}

	/**
	 * In-system copy: every pair to be created must find an S-VOL among the candidates, an S-VOL
	 * of a pair not being the P-VOL of the same pair.
	 * @return true: there are S-VOLs enough
	 */
	public boolean checkCtrateSIPair() {
		return requirSVolNum <= sVolList.size() && createPairList.size() <= sVolList.size();
	}

	public List<Long> getLuseCapList() {
		return luseCapList;
	}

	public List<SJmoLocalReplicationPairVolInfo> getSVoｌList() {
		return sVolList;
	}
}
