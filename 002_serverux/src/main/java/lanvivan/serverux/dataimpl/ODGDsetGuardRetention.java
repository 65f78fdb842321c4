package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_ODGDsetGuardRetention;
import lanvivan.serversx.data.RJiCUIndex;

/**
 * Change of the guard attributes and retention terms of the 256 LDEVs of one CU: the values before
 * and after (0 in both: no change), and an error for each LDEV (0: changed).
 */
public class ODGDsetGuardRetention extends RJiCUIndex implements Robj_interface_ODGDsetGuardRetention {

	public static final int LDEV_NUM = 256;

	public byte[] byBeforeGuard = new byte[LDEV_NUM];
	public byte[] byAfterGuard = new byte[LDEV_NUM];
	public int[] iBeforeRetention = new int[LDEV_NUM];
	public int[] iAfterRetention = new int[LDEV_NUM];
	public int[] iError = new int[LDEV_NUM];

	public ODGDsetGuardRetention() {
	}

	public void setGuard(byte[] byBefore, byte[] byAfter) {
		System.arraycopy(byBefore, 0, byBeforeGuard, 0, LDEV_NUM);
		System.arraycopy(byAfter, 0, byAfterGuard, 0, LDEV_NUM);
	}

	public void setRetentionTerm(int[] iBefore, int[] iAfter) {
		System.arraycopy(iBefore, 0, iBeforeRetention, 0, LDEV_NUM);
		System.arraycopy(iAfter, 0, iAfterRetention, 0, LDEV_NUM);
	}

	public int[] getIErrorCode() {
		return iError;
	}
}
