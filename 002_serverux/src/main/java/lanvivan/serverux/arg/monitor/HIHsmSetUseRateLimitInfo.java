/*
 * Holds a batch of class use rate limits as two parallel arrays sized by the constructor, so entry
 * i pairs classNo[i] with maxDiskUtilization[i]; each setter must be called with an index below
 * that count.
 */
package lanvivan.serverux.arg.monitor;

import lanvivan.serverux.data.applymarker.ApplyMonitor;

/**
 * Command that sets the maximum disk use rate of classes; -1 releases the limit.
 */
public class HIHsmSetUseRateLimitInfo implements ApplyMonitor {

	public int[] classNo;
	public int[] maxDiskUtilization;

	public HIHsmSetUseRateLimitInfo(int count) {
		classNo = new int[count];
		maxDiskUtilization = new int[count];
	}

	public void setClassNo(int index, int value) {
		classNo[index] = value;
	}

	public int getClassNo(int index) {
		return classNo[index];
	}

	public void setMaxDiskUtilization(int index, int value) {
		maxDiskUtilization[index] = value;
	}

	public int getMaxDiskUtilization(int index) {
		return maxDiskUtilization[index];
	}
}
