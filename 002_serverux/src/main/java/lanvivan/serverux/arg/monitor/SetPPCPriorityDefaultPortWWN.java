package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

/**
 * Command that returns every port and WWN to the given default priority.
 */
public class SetPPCPriorityDefaultPortWWN implements Serializable {

	public int iPriorityDefault;

	public void setPriorityDefault(int priorityDefault) {
		iPriorityDefault = priorityDefault;
	}
}
