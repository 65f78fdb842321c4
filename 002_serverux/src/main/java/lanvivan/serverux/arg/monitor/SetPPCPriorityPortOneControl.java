package lanvivan.serverux.arg.monitor;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Command that sets the priority of ports: priority mode, control mode, whether a limit is set and
 * the threshold or upper limit, one entry per port.
 */
public class SetPPCPriorityPortOneControl implements Serializable {

	public ArrayList alPortID = new ArrayList();
	public ArrayList alPriorityMode = new ArrayList();
	public ArrayList alControlMode = new ArrayList();
	public ArrayList alConfigFlag = new ArrayList();
	public ArrayList alThresholdUpper = new ArrayList();

	public void addPriorityData(int portID, int priorityMode, int controlMode, int configFlag, long thresholdUpper) {
		alPortID.add(Integer.valueOf(portID));
		alPriorityMode.add(Integer.valueOf(priorityMode));
		alControlMode.add(Integer.valueOf(controlMode));
		alConfigFlag.add(Integer.valueOf(configFlag));
		alThresholdUpper.add(Long.valueOf(thresholdUpper));
	}
}
