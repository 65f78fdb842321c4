package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol.SJctrCreateNewSSGrpDataModel;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Snapshot groups of the create TI pairs wizard: those of the storage system with the snapshot
 * data they have, and the groups the wizard makes, with the snapshot data the wizard adds to each.
 * A group the wizard made is dropped again when its last snapshot data is removed.
 */
public class SJctrSnapshotGroupInfoMgr {

	/** Snapshot groups of the storage system */
	private final SJmoSnapshotSetInfoMgr moSnapshotGroupInfoMgr;

	/** Snapshot data the groups of the storage system have, by group ID */
	private final Map<Integer, Integer> existDataNumMap = new HashMap<Integer, Integer>();

	/** Snapshot data the wizard adds, by group ID */
	private final Map<Integer, Integer> addDataNumMap = new HashMap<Integer, Integer>();

	/** Groups the wizard made, by ID */
	private final Map<Integer, SJmoSnapshotSetInfo> newGroupMap = new HashMap<Integer, SJmoSnapshotSetInfo>();

	/**
	 * @param moSnapshotGroupInfoMgr Snapshot groups of the storage system
	 * @param tiSSPairList Snapshot data of the storage system by group
	 */
	public SJctrSnapshotGroupInfoMgr(SJmoSnapshotSetInfoMgr moSnapshotGroupInfoMgr, SJmoTiSnapshotPairList tiSSPairList) {
		this.moSnapshotGroupInfoMgr = moSnapshotGroupInfoMgr;
		if (tiSSPairList != null && tiSSPairList.getSnapshotPair() != null) {
			for (SJmoTiSnapshotPair ssPair : tiSSPairList.getSnapshotPair()) {
				int num = (ssPair.getPvolMu() == null) ? 0 : ssPair.getPvolMu().length;
				existDataNumMap.put(Integer.valueOf((int) ssPair.getSnapshotID()), Integer.valueOf(num));
			}
		}
	}

	/** @return the groups of the storage system (the manager's list is indexed by ID, null where none has it) */
	private List<SJmoSnapshotSetInfo> getExistGroupList() {
		SJmoSnapshotSetInfo[] groups = (moSnapshotGroupInfoMgr == null) ? null : moSnapshotGroupInfoMgr.getSnapshotSetInfoList();
		List<SJmoSnapshotSetInfo> ret = new ArrayList<SJmoSnapshotSetInfo>();
		if (groups != null) {
			for (SJmoSnapshotSetInfo group : groups) {
				if (group != null) {
					ret.add(group);
				}
			}
		}
		return ret;
	}

	/**
	 * @return Number of the snapshot groups of the storage system and of those the wizard made
	 */
	public int getSnapshotGroupNum() {
		return getExistGroupList().size() + newGroupMap.size();
	}

	/**
	 * @return Snapshot groups of the storage system
	 */
	public List<SJmoSnapshotSetInfo> getAllSnapshotGroupInfo() {
		return getExistGroupList();
	}

	/**
	 * @param ssGrpId Group ID
	 * @return The snapshot group (of the storage system or made by the wizard), null when there is none
	 */
	public SJmoSnapshotSetInfo getSnapshotGroupInfo(int ssGrpId) {
		SJmoSnapshotSetInfo ret = newGroupMap.get(Integer.valueOf(ssGrpId));
		if (ret == null && moSnapshotGroupInfoMgr != null) {
			ret = moSnapshotGroupInfoMgr.getSnapshotSetInfo(ssGrpId);
		}
		return ret;
	}

	/**
	 * @param ssGrp Snapshot group
	 * @return true: the wizard made the group
	 */
	public boolean isNewSnapshotGroup(SJmoSnapshotSetInfo ssGrp) {
		return ssGrp != null && newGroupMap.get(Integer.valueOf(ssGrp.getISnapshotSetId())) == ssGrp;
	}

	/**
	 * @param ssGrp Snapshot group
	 * @return Snapshot data the group has with those the wizard adds
	 */
	public int getSnapshotDataNum(SJmoSnapshotSetInfo ssGrp) {
		Integer id = Integer.valueOf(ssGrp.getISnapshotSetId());
		int ret = 0;
		if (!isNewSnapshotGroup(ssGrp) && existDataNumMap.get(id) != null) {
			ret += existDataNumMap.get(id).intValue();
		}
		if (addDataNumMap.get(id) != null) {
			ret += addDataNumMap.get(id).intValue();
		}
		return ret;
	}

	/**
	 * Make new snapshot groups: the prefix followed by numbers counted up from the initial number
	 * (with as many digits as it has), or the prefix alone for one group without an initial number.
	 * A name a group has already is skipped.
	 * @param ssGrpNum Number of groups
	 * @param preFix Prefix of the names
	 * @param initialNum Initial number ("" for none)
	 * @param selectType How the snapshot data are spread over the groups (SJctrCreateTIPairUtility.SSGCONF_*)
	 * @param skipName [0] set to true when a name was skipped
	 * @return The groups made
	 */
	public List<SJmoSnapshotSetInfo> getNewSnapshotGroupInfo(int ssGrpNum, String preFix, String initialNum, byte selectType,
			boolean[] skipName) {
		if (getSnapshotGroupNum() + ssGrpNum > SJmoDataMacro_IF.MAX_SNAPSHOT_SET) {
			// SS-セット数の上限を超える
			SJctrCreateTIPairUtility.createError(106166);
		}
		List<SJmoSnapshotSetInfo> retList = new ArrayList<SJmoSnapshotSetInfo>(ssGrpNum);
		if (initialNum == null || initialNum.length() == 0) {
			if (ssGrpNum == 1) {
				if (existsName(preFix)) {
					// SS-GroupNameの重複
					SJctrCreateTIPairUtility.createError(105475);
				}
				retList.add(addNewGroup(preFix));
				return retList;
			}
			initialNum = "1";
		}
		int digits = initialNum.length();
		long number = Long.parseLong(initialNum);
		while (retList.size() < ssGrpNum) {
			String numStr = Long.toString(number);
			while (numStr.length() < digits) {
				numStr = "0" + numStr;
			}
			String name = preFix + numStr;
			if (name.length() > SJctrCreateNewSSGrpDataModel.MAX_NAME_LENGTH) {
				// SS-GroupNameの桁数オーバー
				SJctrCreateTIPairUtility.createError(205088);
			}
			number++;
			if (existsName(name)) {
				skipName[0] = true;
				continue;
			}
			retList.add(addNewGroup(name));
		}
		return retList;
	}

	private boolean existsName(String name) {
		for (SJmoSnapshotSetInfo ssGrp : getExistGroupList()) {
			if (name.equals(ssGrp.getStrSnapshotSetName())) {
				return true;
			}
		}
		for (SJmoSnapshotSetInfo ssGrp : newGroupMap.values()) {
			if (name.equals(ssGrp.getStrSnapshotSetName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Make a group with the lowest ID no group has.
	 */
	private SJmoSnapshotSetInfo addNewGroup(String name) {
		int id = SJmoDataMacro_IF.NUM_MIN_SNAPSHOTSET_ID;
		while (id <= SJmoDataMacro_IF.NUM_MAX_SNAPSHOTSET_ID
				&& (newGroupMap.containsKey(Integer.valueOf(id))
					|| (moSnapshotGroupInfoMgr != null && moSnapshotGroupInfoMgr.getSnapshotSetInfo(id) != null))) {
			id++;
		}
		if (id > SJmoDataMacro_IF.NUM_MAX_SNAPSHOTSET_ID) {
			// SS-セット数の上限を超える
			SJctrCreateTIPairUtility.createError(106166);
		}
		SJmoSnapshotSetInfo ssGrp = new SJmoSnapshotSetInfo(id, name);
		newGroupMap.put(Integer.valueOf(id), ssGrp);
		return ssGrp;
	}

	/**
	 * Add snapshot data to groups.
	 * @param ssGrpList Groups (a group may come more than once)
	 * @param ssDataNum Snapshot data added to each entry of the list
	 */
	public void addSnapshotData(List<SJmoSnapshotSetInfo> ssGrpList, int ssDataNum) {
		for (SJmoSnapshotSetInfo ssGrp : ssGrpList) {
			Integer id = Integer.valueOf(ssGrp.getISnapshotSetId());
			Integer num = addDataNumMap.get(id);
			addDataNumMap.put(id, Integer.valueOf(((num == null) ? 0 : num.intValue()) + ssDataNum));
		}
	}

	/**
	 * Remove snapshot data the wizard added from a group.
	 * @param ssGrp Group
	 * @param ssDataNum Snapshot data removed
	 * @return The group when the wizard made it and it has no snapshot data left (it is dropped),
	 *         else null
	 */
	public SJmoSnapshotSetInfo removeSnapshotData(SJmoSnapshotSetInfo ssGrp, int ssDataNum) {
		Integer id = Integer.valueOf(ssGrp.getISnapshotSetId());
		Integer num = addDataNumMap.get(id);
		int left = ((num == null) ? 0 : num.intValue()) - ssDataNum;
		addDataNumMap.put(id, Integer.valueOf(Math.max(left, 0)));
		if (left <= 0 && isNewSnapshotGroup(ssGrp)) {
			newGroupMap.remove(id);
			addDataNumMap.remove(id);
			return ssGrp;
		}
		return null;
	}
}
