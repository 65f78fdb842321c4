package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrGetTIPVolPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Pool of the snapshot data of the LDEV (TI P-VOL) of the LU path of a row (SJmoPortLunDetail) of
 * the create TI pairs wizard, from the table's pool map (SJctrGetTIPVolPoolNameInfo); "-" for an
 * LDEV that has no snapshot data yet.
 */
public class SJctrTIPVolPoolNameColumnFromPortLunDetail extends SJctrColumn {

	public SJctrTIPVolPoolNameColumnFromPortLunDetail(String key) {
		super(key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		List<?> mapList = modelData.get(SJctrGetTIPVolPoolNameInfo.class);
		if (mapList != null && !mapList.isEmpty()) {
			Map<Integer, SJmoPoolNameInfo> poolMap = (Map<Integer, SJmoPoolNameInfo>) mapList.get(0);
			SJmoPoolNameInfo poolNameInfo = poolMap.get(SJctrReplicationUtility.getLdevIndexKey((SJmoPortLunDetail) index));
			if (poolNameInfo != null) {
				list.add(poolNameInfo);
			}
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.STR_BAR;
		}
		return getTable().getComUtility().getPoolUtility().toPoolNameDisplay((SJmoPoolNameInfo) dataList.get(0));
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
