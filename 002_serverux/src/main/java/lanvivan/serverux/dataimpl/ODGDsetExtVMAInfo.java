package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiCUIndex;

/**
 * VMA setting of the 256 LDEVs of one CU: the operation (0: make, 1: delete), a bitmap of the LDEVs
 * to set (most significant bit of word 0 is LDEV 0), and an error for each LDEV (0: set).
 */
public class ODGDsetExtVMAInfo extends RJiCUIndex {

	public static final int LDEV_NUM = 256;

	public byte operation;
	public int[] iBitmap = new int[LDEV_NUM / Integer.SIZE];
	public int[] iError = new int[LDEV_NUM];

	public ODGDsetExtVMAInfo() {
	}
}
