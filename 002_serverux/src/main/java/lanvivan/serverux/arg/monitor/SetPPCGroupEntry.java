package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * Command that creates a PPC group with its first WWN, priority mode, control mode and upper
 * limit.
 */
public class SetPPCGroupEntry implements Serializable {

	public String strNickName;
	public int iPriorityMode;
	public int iControlMode;
	public long lUpper;
	public RJiWWN objWWN;

	public void addEntryData(String nickName, int priorityMode, int controlMode, long upper, RJiWWN wwn) {
		strNickName = nickName;
		iPriorityMode = priorityMode;
		iControlMode = controlMode;
		lUpper = upper;
		objWWN = wwn;
	}
}
