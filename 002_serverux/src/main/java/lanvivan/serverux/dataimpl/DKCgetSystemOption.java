package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_DKCgetSystemOption;

/**
 * The system options in force for one CLPR (-1: for every CLPR). Option n is bit n % 32 of word
 * n / 32 of the bitmap.
 */
public class DKCgetSystemOption implements Serializable, Robj_interface_DKCgetSystemOption {

	public int nCLPR;
	public int[] iOptionBit;

	public DKCgetSystemOption() {
	}

	public int getNCLPR() {
		return nCLPR;
	}

	/** True when option iOption is on; an option beyond the bitmap is off. */
	public boolean isEnable(int iOption) {
		int iWord = iOption / 32;
		if (iOption < 0 || iWord >= iOptionBit.length) {
			return false;
		}
		return (iOptionBit[iWord] & (1 << (iOption % 32))) != 0;
	}
}
