/*
 * Collects the LDEV-detail options in one int mask. The named setters flip single bits, setBAll
 * flips all eight at once, and setOptionBitInt overwrites the whole mask. Because of this, a later
 * call can undo an earlier one, so the order of calls decides the result.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;

/**
 * Which parts of an LDEV detail to read, as bits of iOptionBit (see the BIT_ constants; callers may
 * also pass the bits as a number).
 */
public class RJSetGettingParamLDEV implements Serializable, Robj_interface_RJSetGettingParamLDEV {

	public static final int BIT_BASIC = 0x01;
	public static final int BIT_SIZE = 0x02;
	public static final int BIT_VDEVINDEX = 0x04;
	public static final int BIT_LUPATH = 0x08;
	public static final int BIT_POOL = 0x10;
	public static final int BIT_VMA = 0x20;
	public static final int BIT_LDEVGUARD = 0x40;
	public static final int BIT_EXTERNAL = 0x80;
	public static final int BIT_ALL = 0xFF;

	public int iOptionBit;

	public RJSetGettingParamLDEV() {
	}

	public int getOptionBitInt() {
		return iOptionBit;
	}

	/**
	 * Replaces every bit at once, including those set by earlier setters. Bits above 0xFF are kept
	 * as given.
	 */
	public void setOptionBitInt(int iOptionBit) {
		this.iOptionBit = iOptionBit;
	}

	private void setBit(int iBit, boolean b) {
		iOptionBit = b ? (iOptionBit | iBit) : (iOptionBit & ~iBit);
	}

	/**
	 * BIT_ALL is the OR of the eight single bits. So false clears the whole low byte (0x3F becomes
	 * 0x00), while any bits above 0xFF set through setOptionBitInt stay.
	 */
	public void setBAll(boolean b) {
		setBit(BIT_ALL, b);
	}

	public void setBBasic(boolean b) {
		setBit(BIT_BASIC, b);
	}

	public void setBSize(boolean b) {
		setBit(BIT_SIZE, b);
	}

	public void setBVDEVindex(boolean b) {
		setBit(BIT_VDEVINDEX, b);
	}

	public void setBLUPath(boolean b) {
		setBit(BIT_LUPATH, b);
	}

	public void setBPool(boolean b) {
		setBit(BIT_POOL, b);
	}

	public void setBVma(boolean b) {
		setBit(BIT_VMA, b);
	}

	public void setBLDEVGuard(boolean b) {
		setBit(BIT_LDEVGUARD, b);
	}

	public void setBExternal(boolean b) {
		setBit(BIT_EXTERNAL, b);
	}
}
