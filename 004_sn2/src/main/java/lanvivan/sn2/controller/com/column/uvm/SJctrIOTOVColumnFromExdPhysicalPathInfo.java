package lanvivan.sn2.controller.com.column.uvm;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * I/O time-out (seconds) of the target port of an external path row.
 */
public class SJctrIOTOVColumnFromExdPhysicalPathInfo extends SJctrQDepthColumnFromExdPhysicalPathInfo {

	public SJctrIOTOVColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_IOTOV);
	}

	@Override
	protected int getValue(EXDTargetPort_Fiber port) {
		return port.getIoTov();
	}
}
