/*
 * Table column that shows the pool text of the first SJctrLDEVDetail in a cell's data list. All
 * formatting is left to SJctrLDEVDetail.getDispPoolName, and the column sorts as text.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * Pool of a wizard LDEV row: its name and ID, "-" for none.
 */
public class SJctrPoolNameFromLDEVDetailColumn extends SJctrColumn {

	public SJctrPoolNameFromLDEVDetailColumn(String key) {
		super(key);
		setPartsId("PL_NAME");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// A null, empty or foreign-typed list shows the invalid-display marker.
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrLDEVDetail)) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJctrLDEVDetail ldev = (SJctrLDEVDetail) dataList.get(0);
		// The text is returned unchanged, so whatever getDispPoolName gives reaches the table as
		// it is.
		return ldev.getDispPoolName();
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
