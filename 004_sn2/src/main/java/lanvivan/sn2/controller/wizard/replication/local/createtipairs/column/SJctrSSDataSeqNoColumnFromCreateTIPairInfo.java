/*
 * Shows the MU number of a snapshot pair row, with negative values shown as the bar, and sorts
 * numerically on the raw value.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;


/**
 * Sequence number of the snapshot data of a P-VOL to be created (SJctrCreateTIPairInfo row).
 */
public class SJctrSSDataSeqNoColumnFromCreateTIPairInfo extends SJctrColumn {

	public SJctrSSDataSeqNoColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		short mu = ((SJctrCreateTIPairInfo) dataList.get(0)).getMuNum();
		// For example, 0 shows "0" but -1 shows the bar.
		return (mu < 0) ? SJctrComUtility.STR_BAR : Short.toString(mu);
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_NUMBER;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Sorting uses the raw value from the row object, so rows shown as the bar still sort by
		// their negative number, ahead of every shown number.
		return ((SJctrCreateTIPairInfo) getPrimaryKeyObject(dat)).getMuNum();
	}
}
