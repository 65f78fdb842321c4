package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrGetReplaceSVOLInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Whether the S-VOL of a row (SJmoPortLunDetail) of the S-VOLs to unmap is mounted again to a
 * snapshot of the same P-VOL (in the replace set SJctrGetReplaceSVOLInfo): YES or NO.
 */
public class SJctrRemountDeviceColumnFromPortLunDetail extends SJctrColumn {

	public SJctrRemountDeviceColumnFromPortLunDetail(String key) {
		super(key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		boolean replace = false;
		List<?> setList = modelData.get(SJctrGetReplaceSVOLInfo.class);
		if (setList != null && !setList.isEmpty()) {
			Set<Integer> replaceSet = (Set<Integer>) setList.get(0);
			replace = replaceSet.contains(SJctrReplicationUtility.getLdevIndexKey((SJmoPortLunDetail) index));
		}
		list.add(Boolean.valueOf(replace));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		boolean replace = dataList != null && !dataList.isEmpty() && Boolean.TRUE.equals(dataList.get(0));
		return getTable().getComUtility().getGuidance(replace ? "YES" : "NO");
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
