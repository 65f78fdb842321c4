/*
 * Describes a virtual parity group. It adds an id, a path-group id, an LDEV count and a starting
 * LDEV index to the inherited parity-group index. isFICON and isALU classify the group only from
 * the inherited iFB4 value.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_EXDVpg;
import lanvivan.common.Robj_interface_EXDVpgEx;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;

public class EXDVpg extends RJiPGIndex implements Serializable, Robj_interface_EXDVpg,
		Robj_interface_EXDVpgEx {

	private static final int MIN_FICON = 16641;
	private static final int MAX_FICON = 17152;
	private static final int EQU_ALU = 97;

	protected int mId;
	protected short mNumOfLdev;
	protected Robj_interface_RJiLDEVIndex mStartLdevId;
	protected int mPathGroupId;

	/**
	 * The start index is stored as the reference passed in, so later changes to that object show
	 * through getStartLdevId.
	 */
	public EXDVpg(int id, int fb4, int vpg, int pathGroupIndex, short numOfLdev,
			Robj_interface_RJiLDEVIndex startLdevIndex) {
		super();
		mId = id;
		setIFB4(fb4);
		setIPG(vpg);
		mPathGroupId = pathGroupIndex;
		mNumOfLdev = numOfLdev;
		mStartLdevId = startLdevIndex;
	}

	public EXDVpg() {
		// Every number starts at zero, with a fresh default LDEV index.
		this(0, 0, 0, 0, (short) 0, new RJiLDEVIndex());
	}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		mId = id;
	}

	public short getNumOfLdev() {
		return mNumOfLdev;
	}

	public void setNumOfLdev(short numOfLdev) {
		mNumOfLdev = numOfLdev;
	}

	public Robj_interface_RJiLDEVIndex getStartLdevId() {
		return mStartLdevId;
	}

	public void setStartLdevId(Robj_interface_RJiLDEVIndex startLdevId) {
		mStartLdevId = startLdevId;
	}

	/**
	 * Sets the start index and the count together, so callers can replace both in one step.
	 */
	public void setSummaryOfLdev(Robj_interface_RJiLDEVIndex ldevIndex, short numOfLdev) {
		mStartLdevId = ldevIndex;
		mNumOfLdev = numOfLdev;
	}

	public int referPathGroupId() {
		return mPathGroupId;
	}

	public void setPathGroupId(int pathgrpId) {
		mPathGroupId = pathgrpId;
	}

	public boolean isFICON() {
		boolean isFicon = false;
		// Both ends of the range are included. For example, iFB4 of 16641 or 17152 gives true,
		// while 16640 or 17153 gives false.
		if ((MIN_FICON <= this.iFB4) && (this.iFB4 <= MAX_FICON)) {
			isFicon = true;
		}
		return isFicon;
	}

	public boolean isALU() {
		boolean isEquALU = false;
		// Only an exact iFB4 of 97 gives true.
		if (this.iFB4 == EQU_ALU) {
			isEquALU = true;
		}
		return isEquALU;
	}
}
