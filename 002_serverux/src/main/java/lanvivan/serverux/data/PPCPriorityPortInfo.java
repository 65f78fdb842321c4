package lanvivan.serverux.data;

/**
 * Priority settings of all ports with the control of the whole subsystem. indexOf finds a port by
 * its ID; getElement gives null for an index outside the list, such as the -1 of a port not found.
 */
public class PPCPriorityPortInfo extends MonitorInfo {

	public int iControlFlag;
	public int iControlMode;
	public long lThreshold;
	public PPCPriorityPortOneInfo[] objElements = new PPCPriorityPortOneInfo[0];

	public int getControlFlag() {
		return iControlFlag;
	}

	public int getControlMode() {
		return iControlMode;
	}

	public long getThreshold() {
		return lThreshold;
	}

	public PPCPriorityPortOneInfo getElement(int index) {
		if (index < 0 || index >= objElements.length) {
			return null;
		}
		return objElements[index];
	}

	public int indexOf(PPCPriorityPortOneInfo key) {
		for (int i = 0; i < objElements.length; i++) {
			if (objElements[i].getPortID() == key.getPortID()) {
				return i;
			}
		}
		return -1;
	}
}
