package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * State of the remote-copy usage monitor and its latest samples. Time is the interval in minutes,
 * DateValue the time of the last sample in seconds (-1 when there is none).
 */
public class RMCPgetUsageMonitorEx implements Serializable {
	public int Active;
	public int Time;
	public String Date;
	public int DateValue;
	public RMCPgetLogDataEx LogData[] = new RMCPgetLogDataEx[1];
}
