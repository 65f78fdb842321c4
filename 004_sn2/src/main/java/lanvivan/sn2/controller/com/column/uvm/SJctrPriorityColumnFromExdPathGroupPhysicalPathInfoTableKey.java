/*
 * Shows the priority stored in a path group path table key, with numeric filtering and sorting.
 * Only positive priorities become cell data. The model kinds list the path group and physical path
 * managers, although the value itself is read straight from the key.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;

/**
 * Priority of the physical path of a row of the paths of a path group (1 for the first path).
 */
public class SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey extends SJctrColumn {

	public SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_PRIORITY);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		int priority = ((SJctrExdPathGroupPhysicalPathInfoTableKey) index).getPriority();
		// A priority of 0 or below leaves the cell empty, so it sorts as -1, below every stored
		// priority, which is at least 1.
		if (priority > 0) {
			list.add(Integer.valueOf(priority));
		}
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
		// For example, rows with priorities 1, 2 and 0 give sort numbers 1, 2 and -1.
		return (dataList == null || dataList.isEmpty()) ? -1 : ((Integer) dataList.get(0)).intValue();
	}
}
