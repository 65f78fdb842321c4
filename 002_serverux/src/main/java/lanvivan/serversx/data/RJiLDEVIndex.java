package lanvivan.serversx.data;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;

/**
 * Index of one LDEV (LDKC:CU:LDEV). Indexes order by LDKC, then CU, then LDEV.
 */
public class RJiLDEVIndex extends RJiCUIndex implements Robj_interface_RJiLDEVIndex, Comparable {

	public short sLDEV;

	public RJiLDEVIndex() {
	}

	public short getSLDEV() {
		return sLDEV;
	}

	public void setSLDEV(short sLDEV) {
		this.sLDEV = sLDEV;
	}

	public void setLDEVIndex(short sLDKC, short sCU, short sLDEV) {
		this.sLDKC = sLDKC;
		this.sCU = sCU;
		this.sLDEV = sLDEV;
	}

	/** Compares with any other LDEV index by its number; the other object must be one. */
	public int compareTo(Object obj) {
		Robj_interface_RJiLDEVIndex other = (Robj_interface_RJiLDEVIndex) obj;
		return toNumber(this) - toNumber(other);
	}

	private static int toNumber(Robj_interface_RJiLDEVIndex index) {
		return ((index.getSLDKC() & 0xFF) << 16) | ((index.getSCU() & 0xFF) << 8) | (index.getSLDEV() & 0xFF);
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Robj_interface_RJiLDEVIndex) || obj instanceof Robj_interface_RJiLUPathIndex) {
			return false;
		}
		Robj_interface_RJiLDEVIndex other = (Robj_interface_RJiLDEVIndex) obj;
		return sLDKC == other.getSLDKC() && sCU == other.getSCU() && sLDEV == other.getSLDEV();
	}

	public int hashCode() {
		return toNumber(this);
	}
}
