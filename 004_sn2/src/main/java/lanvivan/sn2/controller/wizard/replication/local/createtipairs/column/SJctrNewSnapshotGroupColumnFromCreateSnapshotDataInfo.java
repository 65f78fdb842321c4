package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotGroupInfoMgr;

/**
 * Whether the snapshot group of the snapshot data to be created (SJctrCreateSnapshotDataInfo row) is made by the wizard: YES or NO, from the snapshot group manager of the table (SJctrSnapshotGroupInfoMgr).
 */
public class SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo extends SJctrColumn {

	public SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		List<?> mgrList = modelData.get(SJctrSnapshotGroupInfoMgr.class);
		if (mgrList != null && !mgrList.isEmpty()) {
			SJctrSnapshotGroupInfoMgr mgr = (SJctrSnapshotGroupInfoMgr) mgrList.get(0);
			list.add(Boolean.valueOf(mgr.isNewSnapshotGroup(((SJctrCreateSnapshotDataInfo) index).getSnapshotGroupInfo())));
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return getTable().getComUtility().getGuidance(Boolean.TRUE.equals(dataList.get(0)) ? "YES" : "NO");
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
