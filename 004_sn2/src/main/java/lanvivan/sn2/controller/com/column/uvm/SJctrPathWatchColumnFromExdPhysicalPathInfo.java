package lanvivan.sn2.controller.com.column.uvm;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Path blockade watch (seconds) of the target port of an external path row.
 */
public class SJctrPathWatchColumnFromExdPhysicalPathInfo extends SJctrQDepthColumnFromExdPhysicalPathInfo {

	public SJctrPathWatchColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_PATH_BLKWATCH);
	}

	@Override
	protected int getValue(EXDTargetPort_Fiber port) {
		return port.getPathWatch();
	}
}
