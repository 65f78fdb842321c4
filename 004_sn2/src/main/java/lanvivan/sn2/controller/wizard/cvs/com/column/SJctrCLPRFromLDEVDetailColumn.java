/*
 * Table column that shows the CLPR of the first SJctrLDEVDetail in a cell's data list. It asks for
 * the LDEV detail model kind and sorts as text.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
/**
 * CLPR of a wizard LDEV row: its name, else its number.
 */
public class SJctrCLPRFromLDEVDetailColumn extends SJctrColumn {

	public SJctrCLPRFromLDEVDetailColumn(String key) {
		super(key);
		setPartsId("CLPR");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// A null or empty list, or a first element of another type, shows the invalid-display
		// marker.
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrLDEVDetail)) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJctrLDEVDetail ldev = (SJctrLDEVDetail) dataList.get(0);
		String name = ldev.getCLPRName();
		// A null or empty CLPR name falls back to the CLPR number formatted by
		// SJctrCVSUtility.s_iCLPR, so a row without a name still shows a value.
		return (name != null && name.length() > 0) ? name : SJctrCVSUtility.s_iCLPR(ldev.getSCLPR());
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
