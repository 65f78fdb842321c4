package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * スナップショットグループ（スナップショットセット）の割り当てを管理するクラス
 * <p>
 * The pairs added in the wizard go into a snapshot group by name: a group of the storage system,
 * or a new one, which takes the lowest free ID. A group holds 8192 pairs at most. The new groups
 * (the difference to the storage system) are shown in the added pairs table and created by the
 * apply.
 * </p>
 */
public class SJctrSnapshotSetInfoMgr {

	/** 1グループのペア数の上限 */
	private static final int MAX_PAIR_NUM = 8192;

	private final SJmoSnapshotSetInfoMgr moSnapshotSetInfoMgr;
	/** グループ毎の既存のペア数 */
	private final Map<Integer, Integer> pairNumMap;
	/** 追加するグループ（ID順） */
	private final Map<Integer, SJmoSnapshotSetInfo> newSetMap = new TreeMap<Integer, SJmoSnapshotSetInfo>();
	/** グループ毎の追加したペア数 */
	private final Map<Integer, Integer> addNumMap = new HashMap<Integer, Integer>();

	/**
	 * @param moSnapshotSetInfoMgr Snapshot groups of the storage system
	 * @param pairNumMap Pairs of each group that has pairs, by group ID
	 */
	public SJctrSnapshotSetInfoMgr(SJmoSnapshotSetInfoMgr moSnapshotSetInfoMgr, Map<Integer, Integer> pairNumMap) {
		this.moSnapshotSetInfoMgr = moSnapshotSetInfoMgr;
		this.pairNumMap = pairNumMap;
	}

	private SJmoSnapshotSetInfo getSnapshotSetInfo(String name) {
		for (SJmoSnapshotSetInfo info : newSetMap.values()) {
			if (info.getStrSnapshotSetName().equals(name)) {
				return info;
			}
		}
		SJmoSnapshotSetInfo[] infoList = (moSnapshotSetInfoMgr == null) ? null : moSnapshotSetInfoMgr.getSnapshotSetInfoList();
		if (infoList != null) {
			for (SJmoSnapshotSetInfo info : infoList) {
				if (info != null && name.equals(info.getStrSnapshotSetName())) {
					return info;
				}
			}
		}
		return null;
	}

	private boolean isUsedId(int id) {
		return pairNumMap.containsKey(id) || newSetMap.containsKey(id)
			|| (moSnapshotSetInfoMgr != null && moSnapshotSetInfoMgr.getSnapshotSetInfo(id) != null);
	}

	private static int getNum(Map<Integer, Integer> map, int id) {
		Integer num = map.get(id);
		return (num == null) ? 0 : num.intValue();
	}

	/**
	 * ペアをスナップショットグループに追加する
	 * @param name Name of the group (a new name makes a new group)
	 * @param pairList Pairs (SJmoLocalReplicationPairVolInfo); their group ID is set
	 * @return 0, or the error code: 106166 no group ID left, 106159 the group would hold too many
	 *         pairs
	 */
	public int addSnapshotSetPair(String name, List<Object> pairList) {
		SJmoSnapshotSetInfo info = getSnapshotSetInfo(name);
		boolean newSet = false;
		if (info == null) {
			int id = SJmoDataMacro_IF.NUM_MIN_SNAPSHOTSET_ID;
			while (id <= SJmoDataMacro_IF.NUM_MAX_SNAPSHOTSET_ID && isUsedId(id)) {
				id++;
			}
			if (id > SJmoDataMacro_IF.NUM_MAX_SNAPSHOTSET_ID) {
				return 106166;
			}
			info = new SJmoSnapshotSetInfo(id, name);
			newSet = true;
		}
		int id = info.getISnapshotSetId();
		int num = getNum(pairNumMap, id) + getNum(addNumMap, id) + pairList.size();
		if (num > MAX_PAIR_NUM) {
			return 106159;
		}
		if (newSet) {
			newSetMap.put(id, info);
		}
		addNumMap.put(id, getNum(addNumMap, id) + pairList.size());
		for (Object pair : pairList) {
			((SJmoLocalReplicationPairVolInfo) pair).setISnapshotSetId(id);
		}
		return 0;
	}

	/**
	 * ペアをスナップショットグループから除外する（ペアのなくなった新しいグループは削除する）
	 * @param pairList Pairs (SJmoLocalReplicationPairVolInfo)
	 */
	public void removeSnapshotSetPair(List<Object> pairList) {
		for (Object obj : pairList) {
			SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) obj;
			int id = pair.getISnapshotSetId();
			if (id < 0) {
				continue;
			}
			int num = getNum(addNumMap, id) - 1;
			if (num > 0) {
				addNumMap.put(id, num);
			} else {
				addNumMap.remove(id);
				newSetMap.remove(id);
			}
			pair.setISnapshotSetId(-1);
		}
	}

	/**
	 * @return The new snapshot groups, in ID order
	 */
	public List<SJmoSnapshotSetInfo> getDiffSnapshotSetInfoList() {
		return new ArrayList<SJmoSnapshotSetInfo>(newSetMap.values());
	}
}
