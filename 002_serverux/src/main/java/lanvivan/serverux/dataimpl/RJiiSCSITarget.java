package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiiSCSITarget;

/**
 * One iSCSI target of a port: its ID, iSCSI name and nickname.
 */
public class RJiiSCSITarget implements Serializable, Robj_interface_RJiiSCSITarget {

	public short siSCSITargetID;
	public String striSCSITarget;
	public String striSCSITargetNickName;

	public RJiiSCSITarget() {
	}

	public short getSiSCSITargetID() {
		return siSCSITargetID;
	}

	public String getStriSCSITarget() {
		return striSCSITarget;
	}

	public String getStriSCSITargetNickName() {
		return striSCSITargetNickName;
	}
}
