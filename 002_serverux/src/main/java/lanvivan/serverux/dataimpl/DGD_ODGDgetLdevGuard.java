package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiCUIndex;

/**
 * Guard attributes of the LDEVs of one CU, one byte per LDEV number (0x80 read/write, 0x81
 * protect, 0x82 read only, 0x00 no LDEV).
 */
public class DGD_ODGDgetLdevGuard implements Serializable, Robj_interface_RJiCUIndex {

	public static final int MAX_LDEV = 256;

	public byte byLDKC;
	public byte byCU;
	public byte[] byGuard = new byte[MAX_LDEV];

	public DGD_ODGDgetLdevGuard() {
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

	public byte getByGuard(int iLDEV) {
		return byGuard[iLDEV];
	}
}
