package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Priority setting of one port: priority mode (1 prioritized, 2 not), whether a limit is
 * configured, its control mode (1 IO per second, 2 transfer rate) and the threshold or upper
 * limit.
 */
public class PPCPriorityPortOneInfo implements Serializable {

	public int iPortID;
	public int iPriorityMode;
	public int iConfigFlag;
	public int iControlMode;
	public long lThresholdUpper;

	public void setPortID(int portID) {
		iPortID = portID;
	}

	public int getPortID() {
		return iPortID;
	}

	public int getPriorityMode() {
		return iPriorityMode;
	}

	public int getConfigFlag() {
		return iConfigFlag;
	}

	public int getControlMode() {
		return iControlMode;
	}

	public long getThresholdUpper() {
		return lThresholdUpper;
	}
}
