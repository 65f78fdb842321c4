package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_EXDSubsystemEx;
import lanvivan.common.Robj_interface_EXDTargetPortEx;

/**
 * Target port of a unified-provisioning path, known by its WWN and its subsystem.
 */
public class EXDTargetPortUP extends EXDTargetPort implements Robj_interface_EXDTargetPortEx {

	protected byte[] mWwn;
	protected EXDSubsystemUP mSubsystem;

	public EXDTargetPortUP(byte[] wwn, EXDSubsystemUP subsystem) {
		mWwn = wwn;
		mSubsystem = subsystem;
	}

	public Robj_interface_EXDSubsystemEx getSubsystem() {
		return mSubsystem;
	}

	public int getWWNID() {
		return mId;
	}

	public byte[] getWwn() {
		return mWwn;
	}
}
