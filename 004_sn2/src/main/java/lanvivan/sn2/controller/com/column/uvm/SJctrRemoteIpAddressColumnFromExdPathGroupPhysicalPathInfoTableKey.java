package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;

/**
 * IP address of the remote iSCSI target of a row of the paths of a path group (the physical path of the row).
 */
public class SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey extends SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo {

	public SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey(String key) {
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
		return super.getNeedModelData(((SJctrExdPathGroupPhysicalPathInfoTableKey) index).getPhysicalPathInfo(), modelData);
	}
}
