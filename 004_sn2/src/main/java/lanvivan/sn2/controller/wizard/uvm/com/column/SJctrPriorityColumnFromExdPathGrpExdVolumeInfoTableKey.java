/*
 * Shows the priority of a row's logical path, taken from the row key with no model data. The cell
 * keeps the raw number, which sorting and filtering use; only the shown text passes through the
 * external storage utility.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;

/**
 * Priority of the logical path of a row of the logical paths of external volumes (1 for the
 * first).
 */
public class SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrColumn {

	public SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_PRIORITY);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(Integer.valueOf(((SJctrExdPathGrpExdVolumeInfoTableKey) index).getLogicalPath().getPriority()));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		// The text comes from getPriorityDisplay, and String.valueOf turns its result into the
		// cell text.
		return String.valueOf(getTable().getComUtility().getExtUtility().getPriorityDisplay(((Integer) dataList.get(0)).intValue()));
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
		// Sorting and filtering use the raw priority held in the cell, not the display text. A row
		// without data counts as -1.
		List<?> dataList = (List<?>) dat.get(getKey());
		return (dataList == null || dataList.isEmpty()) ? -1 : ((Integer) dataList.get(0)).intValue();
	}
}
