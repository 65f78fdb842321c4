package lanvivan.serverux.data;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.common.Robj_interface_MonMonitoringInfoLDKC;

/**
 * Monitoring state with the monitored CUs and the time zone of the subsystem.
 */
public class MonMonitoringInfoLDKC extends MonMonitoringInfo implements Robj_interface_MonMonitoringInfoLDKC {

	public Robj_interface_MonMonitoringCU[] objTargetCU;
	public String strTimeZoneID;

	public Robj_interface_MonMonitoringCU[] getTargetCU() {
		return objTargetCU;
	}

	public String getTimeZoneID() {
		return strTimeZoneID;
	}
}
