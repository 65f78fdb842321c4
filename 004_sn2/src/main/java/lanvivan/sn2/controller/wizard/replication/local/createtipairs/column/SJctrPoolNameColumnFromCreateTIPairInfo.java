/*
 * Shows the pool name of a snapshot pair row, taken straight from the row's pool and formatted by
 * the pool utility; rows sort by that text.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * Pool of the snapshot data of a row (SJctrCreateTIPairInfo).
 */
public class SJctrPoolNameColumnFromCreateTIPairInfo extends SJctrColumn {

	public SJctrPoolNameColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJmoPoolNameInfo poolNameInfo = ((SJctrCreateTIPairInfo) dataList.get(0)).getPoolNameInfo();
		// A row with no pool shows the invalid display, like an empty cell, so the formatter is
		// never handed null.
		if (poolNameInfo == null) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return getTable().getComUtility().getPoolUtility().toPoolNameDisplay(poolNameInfo);
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
