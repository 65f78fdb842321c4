package lanvivan.serverux.data;

import java.util.Arrays;

/**
 * Priority settings of all WWNs with the control of the whole subsystem: whether it is on, its
 * mode and threshold. indexOf finds a WWN by its bytes only.
 */
public class PPCPriorityWWNInfo extends MonitorInfo {

	public int iControlFlag;
	public int iControlMode;
	public long lThreshold;
	public PPCPriorityWWNOneInfo[] objElements = new PPCPriorityWWNOneInfo[0];

	public int getControlFlag() {
		return iControlFlag;
	}

	public int getControlMode() {
		return iControlMode;
	}

	public long getThreshold() {
		return lThreshold;
	}

	public PPCPriorityWWNOneInfo[] getElements() {
		return objElements;
	}

	public PPCPriorityWWNOneInfo getElement(int index) {
		return objElements[index];
	}

	public int elementSize() {
		return objElements.length;
	}

	public int indexOf(PPCPriorityWWNOneInfo key) {
		for (int i = 0; i < objElements.length; i++) {
			if (Arrays.equals(objElements[i].getByWWN(), key.getByWWN())) {
				return i;
			}
		}
		return -1;
	}
}
