/*
 * Table column that shows the drive type and speed text of the first SJctrLDEVDetail in a cell's
 * data list. It needs the LDEV detail model kind and sorts as text.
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
 * Drive type and speed of a wizard LDEV row.
 */
public class SJctrDriveTypeRpmColumnFromLdevDetaill extends SJctrColumn {

	public SJctrDriveTypeRpmColumnFromLdevDetaill(String key) {
		super(key);
		setPartsId("DRIVE_TYPE_RPM");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Anything but a non-empty list starting with an SJctrLDEVDetail shows the invalid-display
		// marker.
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrLDEVDetail)) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJctrLDEVDetail ldev = (SJctrLDEVDetail) dataList.get(0);
		String str = ldev.getstrDriveTypeRPM();
		// Only null becomes "-". An empty string is returned as it is, giving a blank cell.
		return (str == null) ? "-" : str;
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
