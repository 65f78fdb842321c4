/*
 * Counts the physical paths of a path group row through the external utility and stores the count
 * as the single datum. It inherits from the ID column the path group manager model kind, numeric
 * sorting and getNumber, which now read the count. It also adds a numeric filter.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * Number of the physical paths of a path group row.
 */
public class SJctrExternalPathNumColumnFromExdPathGroupInfo extends SJctrExternalPathGroupIDColumnFromExdPathGroupInfo {

	public SJctrExternalPathNumColumnFromExdPathGroupInfo(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_NUM_EXTPATHS);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(Integer.valueOf(getTable().getComUtility().getExtUtility().getExternalPathNum((SJmoExdPathGroupInfo) index)));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		// Shows the plain count, not the formatted path group ID that the parent would produce.
		return dataList.get(0).toString();
	}

	@Override
	public int getFilterType() {
		return FILTER_TYPE_NUMBER;
	}
}
