package lanvivan.serverux.data;

import lanvivan.common.Robj_interface_MonMonitoringData;
import lanvivan.common.Robj_interface_MonMonitoringInfo;

/**
 * Monitoring state: whether monitoring runs, its interval in seconds and the short and long
 * ranges of samples held.
 */
public class MonMonitoringInfo extends MonitorInfo implements Robj_interface_MonMonitoringInfo {

	public boolean bStatus;
	public int iInterval;
	public Robj_interface_MonMonitoringData objShortRangeInfo;
	public Robj_interface_MonMonitoringData objLongRangeInfo;

	public boolean isStatus() {
		return bStatus;
	}

	public int getInterval() {
		return iInterval;
	}

	public Robj_interface_MonMonitoringData getShortRangeInfo() {
		return objShortRangeInfo;
	}

	public Robj_interface_MonMonitoringData getLongRangeInfo() {
		return objLongRangeInfo;
	}
}
