/*
 * Table column that shows the full allocation setting of the first SJctrLDEVDetail in a cell's
 * data list. It reuses toFaDisplay from SJctrFaAttributeFromLDEVDetailColumn, so both columns show
 * the same text for the same value.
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
 * Full allocation of an edited LDEV row (1: enabled, 2: disabled, else none).
 */
public class SJctrFaAttributedFromLDEVDetailColumn extends SJctrColumn {

	public SJctrFaAttributedFromLDEVDetailColumn(String key) {
		super(key);
		setPartsId("FULL_ALLOCATION");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// A null, empty or foreign-typed list shows the invalid-display marker instead.
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrLDEVDetail)) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJctrLDEVDetail ldev = (SJctrLDEVDetail) dataList.get(0);
		// A value of 2 shows the "DISABLE" guidance and 0 shows "-". Editing toFaDisplay changes
		// both columns.
		return SJctrFaAttributeFromLDEVDetailColumn.toFaDisplay(getTable().getComUtility(), ldev.getIFaAttri());
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
