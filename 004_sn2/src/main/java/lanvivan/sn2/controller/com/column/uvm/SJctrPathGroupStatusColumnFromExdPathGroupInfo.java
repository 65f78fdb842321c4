package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrGetThroughRmiDataExdPathStatus;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * Status of a path group row from the statuses of its physical paths: normal when every path is
 * normal, else the status of the first path that is not. The cell data are the status code; a
 * group none of whose paths has a status has none.
 */
public class SJctrPathGroupStatusColumnFromExdPathGroupInfo extends SJctrColumn {

	private static final int STATUS_NORMAL = 1;

	public SJctrPathGroupStatusColumnFromExdPathGroupInfo(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_STATUS);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJctrGetThroughRmiDataExdPathStatus.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		int groupStatus = -1;
		for (int pathId : ((SJmoExdPathGroupInfo) index).getRmiExdPathGroupInfo().referAllPhysicalPathList()) {
			int status = (pathId == -1) ? -1 : SJctrPathStatusColumnFromExdPhysicalPathInfo.getPathStatus(pathId, modelData);
			if (status == -1) {
				continue;
			}
			if (groupStatus == -1 || (groupStatus == STATUS_NORMAL && status != STATUS_NORMAL)) {
				groupStatus = status;
			}
		}
		if (groupStatus != -1) {
			list.add(Integer.valueOf(groupStatus));
		}
		return list;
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
