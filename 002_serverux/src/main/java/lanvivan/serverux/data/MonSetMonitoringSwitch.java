package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Command that starts or stops monitoring with an interval in seconds.
 */
public class MonSetMonitoringSwitch implements Serializable {

	public boolean bMonitoringSwitch;
	public int iInterval;

	public void setMonitoringSwitch(boolean monitoringSwitch) {
		bMonitoringSwitch = monitoringSwitch;
	}

	public void setInterval(int interval) {
		iInterval = interval;
	}
}
