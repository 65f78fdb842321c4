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
