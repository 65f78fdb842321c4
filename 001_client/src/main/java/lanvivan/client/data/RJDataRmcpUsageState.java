/*
 * Holds the usage-monitoring state copied from RMCPgetUsageState: monitor state, interval, reset
 * count and return code. A monitoring-information object is attached afterwards through
 * setMonInfo.
 */
package lanvivan.client.data;

import lanvivan.serverux.data.MonMonitoringInfo;
import lanvivan.serverux.dataimpl.RMCPgetUsageState;

/**
 * Return data of RMCPgetUsageState, with the monitoring information the usage screen sets -:-
 */
public class RJDataRmcpUsageState {
	int m_HmonState;
	int m_Interval;
	int m_ResetCount;
	int m_ReturnCode;
	MonMonitoringInfo m_MonInfo;

	public RJDataRmcpUsageState(RMCPgetUsageState data) {
		super();
		m_HmonState = data.HmonState;
		m_Interval = data.Interval;
		m_ResetCount = data.ResetCount;
		m_ReturnCode = data.ReturnCode;
		// The monitoring information is never set from the server data, so getMonInfo returns null
		// until setMonInfo is called.
		m_MonInfo = null;
	}

	public int getHmonState() {
		return m_HmonState;
	}

	public int getInterval() {
		return m_Interval;
	}

	public int getResetCount() {
		return m_ResetCount;
	}

	public int getReturnCode() {
		return m_ReturnCode;
	}

	public MonMonitoringInfo getMonInfo() {
		return m_MonInfo;
	}

	public void setMonInfo(MonMonitoringInfo monInfo) {
		m_MonInfo = monInfo;
	}

}
