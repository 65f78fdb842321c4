package lanvivan.serversx.data;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiVDEVIndex;

/**
 * Index of one parity group (FB4-PG). The FB4 number tells the kind of group: below 65 an internal
 * group, 65 to 96 a virtual group of snapshot volumes, 16485 to 16516 a virtual group of pool-backed
 * volumes, anything else an external group. Indexes are map keys: an index equals any other PG
 * index (not a VDEV index) with the same numbers, details included.
 */
public class RJiPGIndex implements Serializable, Robj_interface_RJiPGIndex, Comparable {

	private static final int QS_FB4_MIN = 65;
	private static final int QS_FB4_MAX = 96;
	private static final int AOU_FB4_MIN = 16485;
	private static final int AOU_FB4_MAX = 16516;
	/** External groups are shown with their FB4 number less this offset. */
	private static final int EXT_FB4_OFFSET = 100;

	public int iFB4;
	public int iPG;

	public RJiPGIndex() {
	}

	public int getIFB4() {
		return iFB4;
	}

	public void setIFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public void setIPG(int iPG) {
		this.iPG = iPG;
	}

	public void setPGIndex(int iFB4, int iPG) {
		this.iFB4 = iFB4;
		this.iPG = iPG;
	}

	public boolean isNormalVolume() {
		return iFB4 < QS_FB4_MIN;
	}

	public boolean isQSVvol() {
		return QS_FB4_MIN <= iFB4 && iFB4 <= QS_FB4_MAX;
	}

	public boolean isAOUVvol() {
		return AOU_FB4_MIN <= iFB4 && iFB4 <= AOU_FB4_MAX;
	}

	public boolean isVvol() {
		return isQSVvol() || isAOUVvol();
	}

	public boolean isExternalVolume() {
		return !isNormalVolume() && !isVvol();
	}

	/** The FB4 number as shown: counted from 1 within each kind of virtual or external group. */
	public int getDisplayFB4No() {
		if (isQSVvol()) {
			return iFB4 - QS_FB4_MIN + 1;
		} else if (isAOUVvol()) {
			return iFB4 - AOU_FB4_MIN + 1;
		} else if (iFB4 > EXT_FB4_OFFSET) {
			return iFB4 - EXT_FB4_OFFSET;
		}
		return iFB4;
	}

	public int getDisplayPGNo() {
		return iPG;
	}

	/** Orders by FB4, then PG; the other object must be a PG index. */
	public int compareTo(Object obj) {
		Robj_interface_RJiPGIndex other = (Robj_interface_RJiPGIndex) obj;
		if (iFB4 != other.getIFB4()) {
			return iFB4 < other.getIFB4() ? -1 : 1;
		}
		return iPG < other.getIPG() ? -1 : (iPG == other.getIPG() ? 0 : 1);
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Robj_interface_RJiPGIndex) || obj instanceof Robj_interface_RJiVDEVIndex) {
			return false;
		}
		Robj_interface_RJiPGIndex other = (Robj_interface_RJiPGIndex) obj;
		return iFB4 == other.getIFB4() && iPG == other.getIPG();
	}

	public int hashCode() {
		return (iFB4 << 16) + iPG;
	}
}
