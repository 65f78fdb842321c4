package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrGetSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * Snapshot group of a pair row (SJctrCreatePairInfo): the name of the group made in the wizard
 * (basic data SJctrGetSnapshotSetInfo), else the group ID; "-" when the pair is in none.
 */
public class SJctrCreatePairSnapshotSetColumnFromPairVolInfo extends SJctrColumn {

	public SJctrCreatePairSnapshotSetColumnFromPairVolInfo(String key) {
		super(key);
		setPartsId("SNAPSHOT_SET");
	}

	/**
	 * @return The group made in the wizard that the pair is in, null when none
	 */
	static SJmoSnapshotSetInfo findNewSnapshotSet(Object index, Map<Class<?>, List<?>> modelData) {
		int id = ((SJmoLocalReplicationPairVolInfo) index).getISnapshotSetId();
		List<?> list = modelData.get(SJctrGetSnapshotSetInfo.class);
		if (id >= 0 && list != null) {
			for (Object obj : list) {
				SJmoSnapshotSetInfo info = (SJmoSnapshotSetInfo) obj;
				if (info.getISnapshotSetId() == id) {
					return info;
				}
			}
		}
		return null;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		int id = ((SJmoLocalReplicationPairVolInfo) index).getISnapshotSetId();
		if (id >= 0) {
			SJmoSnapshotSetInfo info = findNewSnapshotSet(index, modelData);
			list.add((info == null) ? Integer.toString(id) : info.getStrSnapshotSetName());
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.STR_BAR;
		}
		return (String) dataList.get(0);
	}

	@Override
	public int getFilterType() {
		return FILTER_TYPE_CANDIDATES;
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
