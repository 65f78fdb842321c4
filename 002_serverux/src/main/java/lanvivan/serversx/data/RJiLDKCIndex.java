package lanvivan.serversx.data;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;

/**
 * Index of one logical DKC. Indexes are request arguments and map keys: an index equals any other
 * object of the same level (LDKC, CU, LDEV) with the same numbers, details included. LDKC indexes
 * order by their number.
 */
public class RJiLDKCIndex implements Serializable, Robj_interface_RJiLDKCIndex, Comparable {

	public short sLDKC;

	public RJiLDKCIndex() {
	}

	public short getSLDKC() {
		return sLDKC;
	}

	public void setSLDKC(short sLDKC) {
		this.sLDKC = sLDKC;
	}

	/** Equal to any LDKC index (not a CU or LDEV index) of the same number. */
	public boolean equals(Object obj) {
		return obj instanceof Robj_interface_RJiLDKCIndex && !(obj instanceof Robj_interface_RJiCUIndex)
				&& sLDKC == ((Robj_interface_RJiLDKCIndex) obj).getSLDKC();
	}

	public int hashCode() {
		return sLDKC;
	}

	/** The other object must be an LDKC index. */
	public int compareTo(Object obj) {
		return sLDKC - ((Robj_interface_RJiLDKCIndex) obj).getSLDKC();
	}
}
