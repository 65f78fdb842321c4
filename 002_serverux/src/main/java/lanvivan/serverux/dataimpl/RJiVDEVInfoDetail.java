/*
 * Extends the VDEV index with its LBA size, its highest LBA and the LDEVs within it, each read
 * through a plain getter.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiVDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail;
import lanvivan.serversx.data.RJiVDEVIndex;

/**
 * Detail of one VDEV: its size and the LDEVs carved from it.
 */
public class RJiVDEVInfoDetail extends RJiVDEVIndex implements Robj_interface_RJiVDEVInfoDetail {

	public long lVDEVLBASize;
	public long lVDEVMAXLBA;
	/**
	 * Has no initial value, so it stays null until set, unlike the empty arrays that the host
	 * group and port details start with.
	 */
	public Robj_interface_RJiVDEVLDEVInfoDetail[] objVDEVLDEVInfo;

	public RJiVDEVInfoDetail() {
	}

	public long getLVDEVLBASize() {
		return lVDEVLBASize;
	}

	public long getLVDEVMAXLBA() {
		return lVDEVMAXLBA;
	}

	public Robj_interface_RJiVDEVLDEVInfoDetail[] getObjVDEVLDEVInfo() {
		return objVDEVLDEVInfo;
	}
}
