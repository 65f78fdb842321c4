/*
 * Shows, as a number column, the mirror unit number of the pair info held by a LU-path table row.
 * getNeedModelData stores the number as a Short, toDispString prints it or a bar, and getNumber
 * reads the same Short back for sorting.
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
 * Mirror unit of the pair in which the volume of a row (SJctrPairLUPathTableKeyInfo) is the
 * S-VOL; "-" when it is no S-VOL.
 */
public class SJctrMirrorUnitColumnFromPairLUPathTableKeyInfo extends SJctrColumn {

	public SJctrMirrorUnitColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
		setPartsId("MU");
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoLocalReplicationPairVolInfo pairInfo = ((SJctrPairLUPathTableKeyInfo) index).getPairInfo();
		// Only a pair info that has a P-VOL index is shown. With no pair info, or one without a
		// P-VOL index, the list stays empty and the cell shows a bar.
		if (pairInfo != null && pairInfo.getPVolIndex() != null) {
			list.add(Short.valueOf(pairInfo.getSMuNum()));
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.STR_BAR;
		}
		return dataList.get(0).toString();
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_NUMBER;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		List<?> list = (List<?>) dat.get(getKey());
		// An empty cell sorts as -1. The cast to Short must match the type stored by
		// getNeedModelData.
		return (list == null || list.isEmpty()) ? -1 : ((Short) list.get(0)).longValue();
	}
}
