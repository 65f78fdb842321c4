package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;

/**
 * Priority of a path of the selected paths of a new path group: its place in the table (1 for the
 * first).
 */
public class SJctrPriorityColumn extends SJctrColumn {

	public SJctrPriorityColumn(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_PRIORITY);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(Integer.valueOf(getTable().getBasicDataList(null).indexOf(index) + 1));
		return list;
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
		List<?> dataList = (List<?>) dat.get(getKey());
		return (dataList == null || dataList.isEmpty()) ? -1 : ((Integer) dataList.get(0)).intValue();
	}
}
