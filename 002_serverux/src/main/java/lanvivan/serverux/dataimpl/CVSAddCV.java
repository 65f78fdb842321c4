package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_CVSAddCV;

/** A volume to add to a VDEV at a given position. */
public class CVSAddCV extends CSVMakeVolume implements Robj_interface_CVSAddCV {

	public long lPosition;

	public CVSAddCV() {
	}

	public void setLPosition(long lPosition) {
		this.lPosition = lPosition;
	}
}
