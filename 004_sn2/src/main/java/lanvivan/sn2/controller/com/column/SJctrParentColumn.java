package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Heading column over the columns added below it; it reads no model data and has no cell text.
 */
public class SJctrParentColumn extends SJctrColumn {

	public SJctrParentColumn(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		return new ArrayList<Object>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		return "";
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_NONE;
	}
}
