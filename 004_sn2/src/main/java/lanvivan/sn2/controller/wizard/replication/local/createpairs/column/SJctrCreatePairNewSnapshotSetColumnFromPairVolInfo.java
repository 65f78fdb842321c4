/*
 * Marks each pair row YES or NO by asking
 * SJctrCreatePairSnapshotSetColumnFromPairVolInfo.findNewSnapshotSet whether its group is one of
 * the new groups. The YES and NO entries are guidance keys, filtered as candidates and sorted as
 * strings.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Whether the snapshot group of a pair row (SJctrCreatePairInfo) is made in the wizard (YES) or
 * exists (NO); "-" when the pair is in none.
 */
public class SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo extends SJctrColumn {

	public SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo(String key) {
		super(key);
		setPartsId("NEW_SS_SET");
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		// The row must be an SJmoLocalReplicationPairVolInfo. A negative ID, as
		// removeSnapshotSetPair leaves with -1, adds no entry, and the empty list displays as a
		// bar.
		if (((SJmoLocalReplicationPairVolInfo) index).getISnapshotSetId() >= 0) {
			boolean newSet = SJctrCreatePairSnapshotSetColumnFromPairVolInfo.findNewSnapshotSet(index, modelData) != null;
			list.add(newSet ? "YES" : "NO");
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Both null and empty come from a pair without a group.
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.STR_BAR;
		}
		return getTable().getComUtility().getGuidance((String) dataList.get(0));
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
