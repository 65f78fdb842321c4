/*
 * Holds the guard attributes and retention terms of one CU, filled field by field by
 * ODGDgetGuardRetention_OUT. Both arrays are indexed by LDEV number, from 0 to 255.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Guard attribute and retention term (days, -1: unlimited) of each of the 256 LDEVs of one CU.
 */
public class ODGDgetGuardRetention implements Serializable {

	public static final int LDEV_NUM = 256;

	public byte byLDKC;
	public byte byCU;
	public byte[] byGuard = new byte[LDEV_NUM];
	public int[] term = new int[LDEV_NUM];

	public ODGDgetGuardRetention() {
	}

	public short getSLDKC() {
		// Masking with 0xFF reads the byte as unsigned, so a stored byte of -1 comes back as 255.
		return (short) (byLDKC & 0xFF);
	}

	public void setSLDKC(short sLDKC) {
		// The cast keeps only the low 8 bits, so 256 would be stored as 0.
		byLDKC = (byte) sLDKC;
	}

	public short getSCU() {
		return (short) (byCU & 0xFF);
	}

	public void setSCU(short sCU) {
		byCU = (byte) sCU;
	}

	public void setCUIndex(short sLDKC, short sCU) {
		setSLDKC(sLDKC);
		setSCU(sCU);
	}

	/**
	 * Any index outside 0 to 255 throws ArrayIndexOutOfBoundsException, here and in
	 * getIRetentionTerm.
	 */
	public byte getByGuard(int iLDEV) {
		return byGuard[iLDEV];
	}

	public int getIRetentionTerm(int iLDEV) {
		return term[iLDEV];
	}
}
