/*
 * Table column that shows the relocation priority of the first SJctrLDEVDetail in a cell's data
 * list as guidance text. Its package-visible mapping is also used by the variant that checks tier
 * relocation first.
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
 * Relocation priority of a wizard LDEV row (1: prioritized, 0: default, else none).
 */
public class SJctrRelocationPriorityFromLDEVDetailColumn extends SJctrColumn {

	public SJctrRelocationPriorityFromLDEVDetailColumn(String key) {
		super(key);
		setPartsId("RELOCATION_PRIORITY");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrLDEVDetail)) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJctrLDEVDetail ldev = (SJctrLDEVDetail) dataList.get(0);
		// There is no tier check here, unlike SJctrRelocationPriority2FromLDEVDetailColumn, so the
		// stored priority is shown whenever the row is valid.
		return toPriorityDisplay(getTable().getComUtility(), ldev.getSRelPriority());
	}

	/**
	 * Maps 1 to the "PRIORITIZE" guidance and 0 to "DEFAULT". Any other short, such as -1 or 2,
	 * maps to "-".
	 */
	static String toPriorityDisplay(SJctrComUtility util, short sPriority) {
		switch (sPriority) {
		case 1:
			return util.getGuidance("PRIORITIZE");
		case 0:
			return util.getGuidance("DEFAULT");
		default:
			return "-";
		}
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
