/*
 * Holds a manual-plan migration command for a batch of LDEV pairs: six parallel arrays, sized once
 * by the constructor, give the source and target LDKC, CU and LDEV of entry i, while
 * migrationCancel and ownerID apply to the whole batch. The error info is built with the same
 * count, so its entries line up with the pairs.
 */
package lanvivan.serverux.arg.monitor;

import lanvivan.common.Robj_interface_HIHsmErrorInfo;
import lanvivan.serverux.data.HIHsmErrorInfo;
import lanvivan.serverux.data.applymarker.ApplyMonitor;

/**
 * Command that starts, stops or pairs migrations of the manual plan, one entry per source and
 * target LDEV; the apply returns it with the result of each entry.
 */
public class HIHsmSetMigrationInfoEx implements ApplyMonitor {

	public int migrationCancel;
	public int ownerID;
	public int[] sourceLdkc;
	public int[] sourceCu;
	public int[] sourceLdev;
	public int[] targetLdkc;
	public int[] targetCu;
	public int[] targetLdev;
	public Robj_interface_HIHsmErrorInfo errorInfo;

	/**
	 * Every setter writes straight into these arrays, so indexes run from 0 to count-1; any other
	 * index throws ArrayIndexOutOfBoundsException, and a negative count throws here.
	 */
	public HIHsmSetMigrationInfoEx(int count) {
		sourceLdkc = new int[count];
		sourceCu = new int[count];
		sourceLdev = new int[count];
		targetLdkc = new int[count];
		targetCu = new int[count];
		targetLdev = new int[count];
		errorInfo = new HIHsmErrorInfo(count);
	}

	public void setMigrationCancel(int value) {
		migrationCancel = value;
	}

	public int getMigrationCancel() {
		return migrationCancel;
	}

	public void setOwnerID(int id) {
		ownerID = id;
	}

	public void setSourceLdkc(int index, int value) {
		sourceLdkc[index] = value;
	}

	public void setSourceCu(int index, int value) {
		sourceCu[index] = value;
	}

	public void setSourceLdev(int index, int value) {
		sourceLdev[index] = value;
	}

	public void setTargetLdkc(int index, int value) {
		targetLdkc[index] = value;
	}

	public void setTargetCu(int index, int value) {
		targetCu[index] = value;
	}

	public void setTargetLdev(int index, int value) {
		targetLdev[index] = value;
	}

	public Robj_interface_HIHsmErrorInfo getErrorInfo() {
		return errorInfo;
	}
}
