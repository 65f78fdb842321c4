package lanvivan.serverux.data;

import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * Priority setting of one WWN: priority mode (1 prioritized, 2 not), whether an upper limit is
 * configured, its control mode (1 IO per second, 2 transfer rate) and value, and the PPC group.
 */
public class PPCPriorityWWNOneInfo extends RJiWWN {

	public int iPriorityMode;
	public int iConfigFlag;
	public int iControlMode;
	public long lUpper;
	public String strGroupName;

	public int getPriorityMode() {
		return iPriorityMode;
	}

	public int getConfigFlag() {
		return iConfigFlag;
	}

	public int getControlMode() {
		return iControlMode;
	}

	public long getUpper() {
		return lUpper;
	}

	public String getGroupName() {
		return strGroupName;
	}
}
