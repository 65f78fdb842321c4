/*
 * Shows how many snapshot data a row will create as a plain decimal number; the column offers no
 * filter and sorts numerically on the same count.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;


/**
 * Number of snapshot data to be created (SJctrCreateSnapshotDataInfo row).
 */
public class SJctrSSDataNumColumnFromCreateSnapshotDataInfo extends SJctrColumn {

	public SJctrSSDataNumColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return Integer.toString(((SJctrCreateSnapshotDataInfo) dataList.get(0)).getSnapshotDataNum());
	}

	@Override
	public int getFilterType() {
		return FILTER_TYPE_NONE;
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_NUMBER;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Reads the count from the row object rather than the cell list; for example, a row
		// creating 3 sorts before one creating 10, which string order would reverse.
		return ((SJctrCreateSnapshotDataInfo) getPrimaryKeyObject(dat)).getSnapshotDataNum();
	}
}
