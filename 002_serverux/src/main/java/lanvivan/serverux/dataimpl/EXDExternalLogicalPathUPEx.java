package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_EXDExternalLogicalPathSx;

/**
 * Logical path of a unified-provisioning volume as the add-volume reply describes it (external
 * port, target WWN, LUN and three ID fields sent as zero). Nothing reads it back, so it keeps
 * none of them.
 */
public class EXDExternalLogicalPathUPEx implements Serializable, Robj_interface_EXDExternalLogicalPathSx {

	public EXDExternalLogicalPathUPEx(int portId, byte[] targetWwn, int lun, short id1, short id2,
			short id3) {
	}
}
