package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiCUIndex;

/**
 * Guard attributes to set on the LDEVs of one CU (0x00 leaves an LDEV as it is), and the error
 * code of each LDEV after the set.
 */
public class DGDsetLdevGuard implements Serializable, Robj_interface_RJiCUIndex {

	public byte byLDKC;
	public byte byCU;
	public byte[] byGuard = new byte[DGD_ODGDgetLdevGuard.MAX_LDEV];
	public int[] iError = new int[DGD_ODGDgetLdevGuard.MAX_LDEV];

	public DGDsetLdevGuard() {
	}

	public short getSLDKC() {
		return (short) (byLDKC & 0xFF);
	}

	public void setSLDKC(short sLDKC) {
		byLDKC = (byte) sLDKC;
	}

	public short getSCU() {
		return (short) (byCU & 0xFF);
	}

	public void setSCU(short sCU) {
		byCU = (byte) sCU;
	}

	public void setCUIndex(short sLDKC, short sCU) {
		byLDKC = (byte) sLDKC;
		byCU = (byte) sCU;
	}
}
