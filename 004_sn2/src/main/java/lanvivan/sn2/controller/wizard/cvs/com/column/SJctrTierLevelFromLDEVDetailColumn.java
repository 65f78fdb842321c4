/*
 * Table column that shows the tiering policy of the first SJctrLDEVDetail in a cell's data list.
 * The naming is left to SJctrPoolUtility, and the column sorts as text.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
/**
 * Tiering policy of a wizard LDEV row; none when its pool manages no tiers.
 */
public class SJctrTierLevelFromLDEVDetailColumn extends SJctrColumn {

	public SJctrTierLevelFromLDEVDetailColumn(String key) {
		super(key);
		setPartsId("TIERING_POLICY");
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
		// Either a pool without tier management or a negative tier level such as -1 gives "-". A
		// level of 0 or more is passed, with the policy text, to toTieringPolicyNameDisplay.
		if (!ldev.isBPbTSM() || ldev.getSTierLevel() < 0) {
			return "-";
		}
		return SJctrPoolUtility.toTieringPolicyNameDisplay(ldev.getSTierLevel(), ldev.getStrTierPolicy());
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
