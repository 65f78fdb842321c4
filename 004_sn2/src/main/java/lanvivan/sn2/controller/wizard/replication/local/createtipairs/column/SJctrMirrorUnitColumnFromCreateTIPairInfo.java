/*
 * Shows the mirror unit number of a snapshot pair row. A negative number is displayed as the bar
 * string, and any other number in decimal. Rows sort numerically on the raw number.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;


/**
 * Mirror unit of a snapshot pair (SJctrCreateTIPairInfo row); "-" when it has none.
 */
public class SJctrMirrorUnitColumnFromCreateTIPairInfo extends SJctrColumn {

	public SJctrMirrorUnitColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		short mu = ((SJctrCreateTIPairInfo) dataList.get(0)).getMuNum();
		// For example, a mirror unit of 3 shows "3", while -1 shows the bar.
		return (mu < 0) ? SJctrComUtility.STR_BAR : Short.toString(mu);
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_NUMBER;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The number is read from the row's primary key object, not from the cell list. Rows shown
		// as a bar carry negative numbers, so they sort ahead of unit 0.
		return ((SJctrCreateTIPairInfo) getPrimaryKeyObject(dat)).getMuNum();
	}
}
