/*
 * Shows the pool name of a snapshot data row, taken straight from the row's chosen pool and
 * formatted by the pool utility; rows sort by that text.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * Pool of the snapshot data of a row (SJctrCreateSnapshotDataInfo).
 */
public class SJctrPoolNameColumnFromCreateSnapshotDataInfo extends SJctrColumn {

	public SJctrPoolNameColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJmoPoolNameInfo poolNameInfo = ((SJctrCreateSnapshotDataInfo) dataList.get(0)).getPoolNameInfo();
		// A row with no pool chosen shows the invalid display, like an empty cell, so the
		// formatter is never handed null.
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
