package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiCUIndex;

/**
 * The VTOC end position of each LDEV of one CU, cylinder above a 4-bit head (0 when the LDEV has
 * no VTOC area).
 */
public class DGDgetVtocArea implements Serializable, Robj_interface_RJiCUIndex {

	public byte byLDKC;
	public byte byCU;
	public int[] iEnd;

	public DGDgetVtocArea() {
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
