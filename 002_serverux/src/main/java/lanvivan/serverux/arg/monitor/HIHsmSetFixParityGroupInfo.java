/*
 * Holds a fix or free command for a batch of parity groups in two parallel arrays sized by the
 * constructor; entry i of fb4 and pg names one group, and one fixed flag covers them all.
 */
package lanvivan.serverux.arg.monitor;

import lanvivan.serverux.data.applymarker.ApplyMonitor;

/**
 * Command that fixes parity groups (fixed flag 1) or frees them (0).
 */
public class HIHsmSetFixParityGroupInfo implements ApplyMonitor {

	public int[] fb4;
	public int[] pg;
	public int fixedFlag;

	public HIHsmSetFixParityGroupInfo(int count) {
		fb4 = new int[count];
		pg = new int[count];
	}

	public void setFb4(int index, int value) {
		fb4[index] = value;
	}

	public void setPg(int index, int value) {
		pg[index] = value;
	}

	public int getFb4(int index) {
		return fb4[index];
	}

	public int getPg(int index) {
		return pg[index];
	}

	public void setFixedFlag(int flag) {
		fixedFlag = flag;
	}

	public int getFixedFlag() {
		return fixedFlag;
	}
}
