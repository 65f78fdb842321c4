/*
 * Table column that shows whether the pool of the first SJctrLDEVDetail in a cell's data list
 * manages tiers, as "ENABLE" or "DISABLE" guidance text. It needs the LDEV detail model kind.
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
 * Whether the pool of the wizard LDEV row manages tiers.
 */
public class SJctrPbTSMFromLDEVDetailColumn extends SJctrColumn {

	public SJctrPbTSMFromLDEVDetailColumn(String key) {
		super(key);
		setPartsId("TIER_MANAGEMENT");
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
		// The same isBPbTSM flag gates the tier relocation and tiering policy columns, which show
		// "-" when it is false.
		return getTable().getComUtility().getGuidance(ldev.isBPbTSM() ? "ENABLE" : "DISABLE");
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
