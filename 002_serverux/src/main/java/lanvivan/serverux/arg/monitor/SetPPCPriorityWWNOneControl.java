package lanvivan.serverux.arg.monitor;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Command that sets the priority of WWNs: priority mode, control mode and upper limit per WWN.
 */
public class SetPPCPriorityWWNOneControl implements Serializable {

	public ArrayList alWWN = new ArrayList();
	public ArrayList alPriorityMode = new ArrayList();
	public ArrayList alControlMode = new ArrayList();
	public ArrayList alUpper = new ArrayList();

	public void addControlInfo(byte[] wwn, int priorityMode, int controlMode, long upper) {
		alWWN.add(wwn);
		alPriorityMode.add(Integer.valueOf(priorityMode));
		alControlMode.add(Integer.valueOf(controlMode));
		alUpper.add(Long.valueOf(upper));
	}
}
