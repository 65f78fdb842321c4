package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

/**
 * Command that sets the subsystem-wide control of the port priority: on or off, the control mode
 * (1 IO per second, 2 transfer rate) and the threshold.
 */
public class SetPPCPriorityPortAllControl implements Serializable {

	public int iControlFlag;
	public int iControlMode;
	public long lThreshold;

	public void setInfo(int controlFlag, int controlMode, long threshold) {
		iControlFlag = controlFlag;
		iControlMode = controlMode;
		lThreshold = threshold;
	}
}
