/*
 * Shows how many S-VOL indexes the pair info of a LU-path table row holds, as a column filtered
 * and sorted by number. The count is stored as an Integer, shown as text and read back by
 * getNumber for sorting.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Number of the S-VOLs the volume of a row (SJctrPairLUPathTableKeyInfo) has.
 */
public class SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo extends SJctrColumn {

	public SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
		setPartsId("NUM_OF_SVOL");
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoLocalReplicationPairVolInfo pairInfo = ((SJctrPairLUPathTableKeyInfo) index).getPairInfo();
		// A row without pair info gets an empty list and shows the invalid-display marker. A pair
		// info with no S-VOL indexes still stores and shows 0.
		if (pairInfo != null) {
			list.add(Integer.valueOf(pairInfo.getAlSVolIndex().size()));
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return dataList.get(0).toString();
	}

	@Override
	public int getFilterType() {
		return FILTER_TYPE_NUMBER;
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_NUMBER;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		List<?> list = (List<?>) dat.get(getKey());
		// Empty cells sort as -1, before every count, since a list size is never negative. The
		// Integer cast must match the type stored by getNeedModelData.
		return (list == null || list.isEmpty()) ? -1 : ((Integer) list.get(0)).longValue();
	}
}
