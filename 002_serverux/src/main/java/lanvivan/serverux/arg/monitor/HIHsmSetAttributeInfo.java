/*
 * Holds a reserve or release command for a batch of LDEVs in three parallel arrays sized by the
 * constructor; entry i of ldkc, cu and ldev together names one LDEV, and one reserve flag covers
 * the whole batch.
 */
package lanvivan.serverux.arg.monitor;

import lanvivan.serverux.data.applymarker.ApplyMonitor;

/**
 * Command that reserves LDEVs (reserve flag 1) or releases them (0).
 */
public class HIHsmSetAttributeInfo implements ApplyMonitor {

	public int[] ldkc;
	public int[] cu;
	public int[] ldev;
	public int reserveFlag;

	public HIHsmSetAttributeInfo(int count) {
		ldkc = new int[count];
		cu = new int[count];
		ldev = new int[count];
	}

	public void setLdkc(int index, int value) {
		ldkc[index] = value;
	}

	public void setCu(int index, int value) {
		cu[index] = value;
	}

	public void setLdev(int index, int value) {
		ldev[index] = value;
	}

	public int getLdkc(int index) {
		return ldkc[index];
	}

	public int getCu(int index) {
		return cu[index];
	}

	public int getLdev(int index) {
		return ldev[index];
	}

	/**
	 * Returns the array itself, not a copy, so writes through it change this command.
	 */
	public int[] getLdkc() {
		return ldkc;
	}

	public int[] getCu() {
		return cu;
	}

	public int[] getLdev() {
		return ldev;
	}

	public void setReserveFlag(int flag) {
		reserveFlag = flag;
	}

	public int getReserveFlag() {
		return reserveFlag;
	}
}
