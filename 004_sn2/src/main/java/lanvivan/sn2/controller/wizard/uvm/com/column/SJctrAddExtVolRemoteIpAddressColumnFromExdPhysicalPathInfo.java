package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * IP address of the remote iSCSI target of an external path row of the path tables of the external storage wizards. The paths may
 * have been found by a discovery and not be registered yet, so the column reads no model data:
 * the data controller sets the target ports and iSCSI target paths of the table.
 */
public class SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo extends SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo {

	public SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}
}
