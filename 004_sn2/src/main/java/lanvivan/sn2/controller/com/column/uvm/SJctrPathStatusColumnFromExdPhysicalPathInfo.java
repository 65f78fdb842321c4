/*
 * Finds the status of an external path by matching its ID against the path statuses fetched
 * through SJctrGetThroughRmiDataExdPathStatus. getNeedModelData stores the code only when one is
 * found. toDispString passes that code, or -1 for an empty cell, to getStatusDisplay, and rows
 * sort by the resulting text. getPathStatus is static so that the path group status column reuses
 * the same lookup.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDPathStatus;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrGetThroughRmiDataExdPathStatus;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * Status of an external path row (normal, disconnected, ...). The cell data are the status code;
 * a path the storage system reports no status of has none.
 */
public class SJctrPathStatusColumnFromExdPhysicalPathInfo extends SJctrColumn {

	public SJctrPathStatusColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_EXT_PATH_STATUS);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJctrGetThroughRmiDataExdPathStatus.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		// A null row object leaves the cell empty.
		if (index != null) {
			int status = getPathStatus(((SJmoExdPhysicalPathInfo) index).getRmiExdPhysicalPathInfo().getId(), modelData);
			// -1 means no status was found; it is not stored, so the cell stays empty rather than
			// holding -1.
			if (status != -1) {
				list.add(Integer.valueOf(status));
			}
		}
		return list;
	}

	/**
	 * @return the status of the physical path; -1 when the storage system reports none
	 */
	public static int getPathStatus(int physicalPathId, Map<Class<?>, List<?>> modelData) {
		List<?> statusList = modelData.get(SJctrGetThroughRmiDataExdPathStatus.class);
		if (statusList != null) {
			// The first entry with a matching ID and a non-null physical path status wins; a
			// matching entry without a status is skipped and the search continues.
			for (Object obj : statusList) {
				EXDPathStatus status = (EXDPathStatus) obj;
				if (status.getId() == physicalPathId && status.getPhysicalPathStatus() != null) {
					return status.getPhysicalPathStatus().getStatus();
				}
			}
		}
		// Returns -1 when the status list is absent or nothing matches; for example, path 7 with
		// statuses only for paths 3 and 4.
		return -1;
	}

	@Override
	public String toDispString(List<?> dataList) {
		int status = (dataList == null || dataList.isEmpty()) ? -1 : ((Integer) dataList.get(0)).intValue();
		return getTable().getComUtility().getExtUtility().getStatusDisplay(status);
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
