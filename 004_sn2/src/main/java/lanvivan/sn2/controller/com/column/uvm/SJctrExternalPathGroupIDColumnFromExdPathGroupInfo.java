/*
 * Supplies the path group ID column for path group rows. getNeedModelKind asks for the path group
 * manager, and getNeedModelData stores the integer ID of the row's path group as the only datum.
 * toDispString formats that ID through the external utility, and getNumber hands the same integer
 * to numeric sorting. The path count and volume count columns extend this class, reusing its model
 * kinds and sorting while replacing its data and display.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * ID of a path group row; sorted by ID. The cell data are the ID.
 */
public class SJctrExternalPathGroupIDColumnFromExdPathGroupInfo extends SJctrColumn {

	public SJctrExternalPathGroupIDColumnFromExdPathGroupInfo(String key) {
		super(key);
		// Subclass constructors call setPartsId again after super(key), so their parts ID replaces
		// this one.
		setPartsId(SJctrComUtility.GUID_EXT_PATHGRPID);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(Integer.valueOf(((SJmoExdPathGroupInfo) index).getRmiExdPathGroupInfo().getPathGroupID()));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Empty or missing data shows the invalid display text, which also keeps get(0) from
		// failing.
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return getTable().getComUtility().getExtUtility().toPathGroupIDDisplay(((Integer) dataList.get(0)).intValue());
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_NUMBER;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		List<?> dataList = (List<?>) dat.get(getKey());
		// Rows with no data return -1, so sorting never casts a missing value.
		return (dataList == null || dataList.isEmpty()) ? -1 : ((Integer) dataList.get(0)).intValue();
	}
}
