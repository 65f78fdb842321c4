package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

/**
 * Command that changes the priority mode, control mode and upper limit of a PPC group.
 */
public class SetPPCAttributeChange implements Serializable {

	public String strNickName;
	public int iPriorityMode;
	public int iControlMode;
	public long lUpper;

	public void addChangeData(String nickName, int priorityMode, int controlMode, long upper) {
		strNickName = nickName;
		iPriorityMode = priorityMode;
		iControlMode = controlMode;
		lUpper = upper;
	}
}
