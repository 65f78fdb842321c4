package lanvivan.serversx.data;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Index of one CU of a logical DKC. CU indexes order by LDKC, then CU.
 */
public class RJiCUIndex extends RJiLDKCIndex implements Robj_interface_RJiCUIndex {

	public short sCU;

	public RJiCUIndex() {
	}

	public short getSCU() {
		return sCU;
	}

	public void setSCU(short sCU) {
		this.sCU = sCU;
	}

	public void setCUIndex(short sLDKC, short sCU) {
		this.sLDKC = sLDKC;
		this.sCU = sCU;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Robj_interface_RJiCUIndex) || obj instanceof Robj_interface_RJiLDEVIndex) {
			return false;
		}
		Robj_interface_RJiCUIndex other = (Robj_interface_RJiCUIndex) obj;
		return sLDKC == other.getSLDKC() && sCU == other.getSCU();
	}

	public int hashCode() {
		return (sLDKC << 8) + sCU;
	}

	/** The other object must be a CU index. */
	public int compareTo(Object obj) {
		Robj_interface_RJiCUIndex other = (Robj_interface_RJiCUIndex) obj;
		return sLDKC != other.getSLDKC() ? sLDKC - other.getSLDKC() : sCU - other.getSCU();
	}
}
