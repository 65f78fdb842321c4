package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiiSCSITarget;
import lanvivan.common.Robj_interface_RJiiSCSITargetInfoDetail;

/**
 * The iSCSI targets of one port.
 */
public class RJiiSCSITargetInfoDetail extends RJiPortIndex implements Robj_interface_RJiiSCSITargetInfoDetail {

	public Robj_interface_RJiiSCSITarget[] objiSCSITarget = new Robj_interface_RJiiSCSITarget[0];

	public RJiiSCSITargetInfoDetail() {
	}

	public Robj_interface_RJiiSCSITarget[] getObjiSCSITarget() {
		return objiSCSITarget;
	}

	/** A detail below the port level is equal only to itself, not to its port's index. */
	public boolean equals(Object obj) {
		return this == obj;
	}

	public int hashCode() {
		return System.identityHashCode(this);
	}
}
