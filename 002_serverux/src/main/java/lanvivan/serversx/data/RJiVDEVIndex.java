package lanvivan.serversx.data;

import lanvivan.common.Robj_interface_RJiVDEVIndex;

/**
 * Index of one VDEV of a parity group (FB4-PG-VDEV).
 */
public class RJiVDEVIndex extends RJiPGIndex implements Robj_interface_RJiVDEVIndex {

	public int iVDEV;

	public RJiVDEVIndex() {
	}

	public int getIVDEV() {
		return iVDEV;
	}

	public void setIVDEV(int iVDEV) {
		this.iVDEV = iVDEV;
	}

	public void setVDEVIndex(int iFB4, int iPG, int iVDEV) {
		setPGIndex(iFB4, iPG);
		this.iVDEV = iVDEV;
	}

	/** Orders by FB4, PG, then VDEV; against a PG index only FB4 and PG count. */
	public int compareTo(Object obj) {
		int ret = super.compareTo(obj);
		if (ret != 0 || !(obj instanceof Robj_interface_RJiVDEVIndex)) {
			return ret;
		}
		int iOther = ((Robj_interface_RJiVDEVIndex) obj).getIVDEV();
		return iVDEV < iOther ? -1 : (iVDEV == iOther ? 0 : 1);
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Robj_interface_RJiVDEVIndex)) {
			return false;
		}
		Robj_interface_RJiVDEVIndex other = (Robj_interface_RJiVDEVIndex) obj;
		return iFB4 == other.getIFB4() && iPG == other.getIPG() && iVDEV == other.getIVDEV();
	}

	public int hashCode() {
		return super.hashCode() * 31 + iVDEV;
	}
}
