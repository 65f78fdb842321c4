/*
 * Keeps the local replication pair volumes both as the original array and as a HashMap keyed by
 * LDEV index for direct lookup. Both are replaced together only by
 * setLocalReplicationPairVolInfoList, which the array constructor also calls. Lookups by int or by
 * SJmoLdevIndex go through the map and never scan the array.
 */
package lanvivan.sn2.model.data.replication.local.manager;

import java.util.HashMap;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Local replication pair volumes, found by LDEV. The list may hold nulls (a list indexed by LDEV ID).
 */
public class SJmoLocalReplicationPairVolInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private SJmoLocalReplicationPairVolInfo[] localReplicationPairVolInfoList = new SJmoLocalReplicationPairVolInfo[0];

	/**
	 * Derived from the array in the setter. Changing the array afterwards does not change the map.
	 */
	private HashMap<Integer, SJmoLocalReplicationPairVolInfo> mapPairVolInfo = new HashMap<Integer, SJmoLocalReplicationPairVolInfo>();

	public SJmoLocalReplicationPairVolInfoMgr() {
		super();
	}

	public SJmoLocalReplicationPairVolInfoMgr(SJmoLocalReplicationPairVolInfo[] pairVolInfoList) {
		super();
		setLocalReplicationPairVolInfoList(pairVolInfoList);
	}

	public void setLocalReplicationPairVolInfoList(SJmoLocalReplicationPairVolInfo[] pairVolInfoList) {
		// A null list becomes an empty array, so the getter never returns null after this call.
		localReplicationPairVolInfoList = (null == pairVolInfoList) ? new SJmoLocalReplicationPairVolInfo[0] : pairVolInfoList;
		// A new map is built rather than clearing the old one, so entries from an earlier list
		// never remain.
		mapPairVolInfo = new HashMap<Integer, SJmoLocalReplicationPairVolInfo>();
		for (SJmoLocalReplicationPairVolInfo pairVolInfo : localReplicationPairVolInfoList) {
			// Null slots in the array are skipped and stay out of the map.
			if (null != pairVolInfo) {
				// If two entries share an index, the later one wins. With index 5 at positions 2
				// and 7, a lookup of 5 returns the entry from position 7.
				mapPairVolInfo.put(Integer.valueOf(pairVolInfo.getIndex()), pairVolInfo);
			}
		}
	}

	/**
	 * @return the pair volume of the LDEV ID; null when the LDEV is in no local pair
	 */
	public SJmoLocalReplicationPairVolInfo getLocalReplicationPairVolInfo(int iLdevIndex) {
		// Returns null for any index that is not in the map, including indexes whose slot was
		// null.
		return mapPairVolInfo.get(Integer.valueOf(iLdevIndex));
	}

	public SJmoLocalReplicationPairVolInfo getLocalReplicationPairVolInfo(SJmoLdevIndex ldevIndex) {
		// A null index returns null instead of throwing.
		return (null == ldevIndex) ? null : getLocalReplicationPairVolInfo(ldevIndex.getIndex());
	}

	/**
	 * Returns the stored array itself, null slots included, and not a copy.
	 */
	public SJmoLocalReplicationPairVolInfo[] getLocalReplicationPairVolInfoList() {
		return localReplicationPairVolInfoList;
	}
}
