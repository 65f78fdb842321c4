/*
 * Shows the remote iSCSI IP address of a path group's top path. getTopPath maps the group to the
 * physical path its list names first, and that path then goes through the parent's ordinary path
 * handling. The physical path manager is added to the parent's model kinds because getTopPath
 * resolves the path through it.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * IP address of the remote iSCSI target of the top path (highest priority) of a path group row.
 */
public class SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo extends SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo {

	public SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// When getTopPath returns null, the parent receives a null index and builds an empty list,
		// which displays as the invalid marker.
		return super.getNeedModelData(SJctrTopPathPortIDColumnFromExdPathGroupInfo.getTopPath((SJmoExdPathGroupInfo) index, modelData),
				modelData);
	}
}
