package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Starts or stops the remote-copy usage monitor and sets its sampling interval.
 */
public class RMCPUsageControl implements Serializable {
	public int Action;
	public int Interval;
	public int Option;
	public int Reserve;
	public String UserID;
}
