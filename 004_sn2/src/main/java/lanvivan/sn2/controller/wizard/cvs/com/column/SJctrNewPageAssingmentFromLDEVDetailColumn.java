/*
 * Table column that shows the new page assignment tier of the first SJctrLDEVDetail in a cell's
 * data list as guidance text. It needs the LDEV detail model kind and sorts as text.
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
 * New page assignment tier of a wizard LDEV row (1: high, 0: middle, 2: low, else none).
 */
public class SJctrNewPageAssingmentFromLDEVDetailColumn extends SJctrColumn {

	public SJctrNewPageAssingmentFromLDEVDetailColumn(String key) {
		super(key);
		setPartsId("NEW_PAGE_ASSIGNMENT_TIER");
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
		// The codes are not in display order: 1 is high, 0 is middle and 2 is low. Any other
		// value, such as -1, shows "-".
		switch (ldev.getSNewPageAssgin()) {
		case 1:
			return getTable().getComUtility().getGuidance("HIGH");
		case 0:
			return getTable().getComUtility().getGuidance("MIDDLE");
		case 2:
			return getTable().getComUtility().getGuidance("LOW");
		default:
			return "-";
		}
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
