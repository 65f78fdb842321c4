/*
 * Holds the two ends of one path, set only by the constructor; the getters return them through the
 * interfaces Robj_interface_EXDExternalPort and Robj_interface_EXDTargetPortEx.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_EXDCrossSubsystemPathEx;
import lanvivan.common.Robj_interface_EXDExternalPort;
import lanvivan.common.Robj_interface_EXDTargetPortEx;

/**
 * Path between an external port of this system and a target port of another subsystem.
 */
public class EXDCrossSubsystemPathUP implements Serializable, Robj_interface_EXDCrossSubsystemPathEx {

	/**
	 * The constructor does no null check, so either end may be null.
	 */
	protected EXDExternalPortUP mExternalPort;
	protected EXDTargetPortUP mTargetPort;

	public EXDCrossSubsystemPathUP(EXDExternalPortUP externalPort, EXDTargetPortUP targetPort) {
		mExternalPort = externalPort;
		mTargetPort = targetPort;
	}

	public Robj_interface_EXDExternalPort getExternalPort() {
		return mExternalPort;
	}

	public Robj_interface_EXDTargetPortEx getTargetPort() {
		return mTargetPort;
	}
}
