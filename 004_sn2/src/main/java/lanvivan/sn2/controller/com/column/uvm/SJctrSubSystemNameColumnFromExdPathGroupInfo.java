/*
 * Shows the external storage system of a path group row by taking the subsystem ID straight from
 * the group, then reusing the parent's getSubsystemData, display and sort.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * Vendor, model and serial number of the external storage system of a path group row.
 */
public class SJctrSubSystemNameColumnFromExdPathGroupInfo extends SJctrSubSystemNameColumnFromExdPhysicalPathInfo {

	public SJctrSubSystemNameColumnFromExdPathGroupInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The parent's lookup from path to target port is skipped because the group already
		// carries the subsystem ID, so index must be a non-null SJmoExdPathGroupInfo.
		return getSubsystemData(((SJmoExdPathGroupInfo) index).getRmiExdPathGroupInfo().referSubsystemID(), modelData);
	}
}
