package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * State of the remote-copy usage monitor.
 */
public class RMCPgetUsageState implements Serializable {
	public int HmonState;
	public int Interval;
	public int ResetCount;
	public int ReturnCode;
}
