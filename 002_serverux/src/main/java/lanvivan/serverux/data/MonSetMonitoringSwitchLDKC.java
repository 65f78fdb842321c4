package lanvivan.serverux.data;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serverux.data.applymarker.ApplyMonitor;

/**
 * Command that starts or stops monitoring and sets the CUs to monitor.
 */
public class MonSetMonitoringSwitchLDKC extends MonSetMonitoringSwitch implements ApplyMonitor {

	public Robj_interface_RJiCUIndex[] objTargetCU;

	public MonSetMonitoringSwitchLDKC(boolean monitoringSwitch, int interval, Robj_interface_RJiCUIndex[] targetCU) {
		bMonitoringSwitch = monitoringSwitch;
		iInterval = interval;
		objTargetCU = targetCU;
	}
}
