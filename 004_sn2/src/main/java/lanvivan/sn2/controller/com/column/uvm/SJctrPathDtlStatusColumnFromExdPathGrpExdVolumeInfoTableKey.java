/*
 * Reads the status of the logical path held by the row's table key and stores it as the only
 * datum. toDispString turns that status into text through getDetailStatusDisplay, and rows sort by
 * that text.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;

/**
 * Detailed status of the logical path of a row of the logical paths of external volumes. The
 * cell data are the status code.
 */
public class SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrColumn {

	public SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_EXT_PATH_STATUS);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(Integer.valueOf(((SJctrExdPathGrpExdVolumeInfoTableKey) index).getLogicalPath().getStatus()));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Missing data is passed on as -1, so the utility, not this column, chooses the text for
		// an unknown status.
		int status = (dataList == null || dataList.isEmpty()) ? -1 : ((Integer) dataList.get(0)).intValue();
		return getTable().getComUtility().getExtUtility().getDetailStatusDisplay(status);
	}

	@Override
	public int getSortType() {
		// Rows sort by the displayed text, not by the numeric code.
		return SORT_TYPE_STRING;
	}
}
