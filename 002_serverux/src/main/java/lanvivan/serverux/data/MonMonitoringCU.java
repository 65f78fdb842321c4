package lanvivan.serverux.data;

import java.io.Serializable;

import lanvivan.common.Robj_interface_MonMonitoringCU;

/**
 * One CU of the monitoring settings and whether it is monitored.
 */
public class MonMonitoringCU implements Serializable, Robj_interface_MonMonitoringCU {

	public short sLDKC;
	public short sCU;
	public boolean bTarget;

	public short getSLDKC() {
		return sLDKC;
	}

	public short getSCU() {
		return sCU;
	}

	public boolean isTarget() {
		return bTarget;
	}
}
