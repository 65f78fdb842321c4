package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Target port found by a discovery from one external port, with its subsystem and the physical
 * path that reaches it.
 */
public class EXDDiscoveryTargetPort implements Serializable {

	protected EXDSubsystem mSubsystem;
	protected EXDTargetPort mTargetPort;
	protected EXDPhysicalPath mPhysicalPath;

	public EXDDiscoveryTargetPort(EXDSubsystem subsystem, EXDTargetPort targetPort,
			EXDPhysicalPath physicalPath) {
		mSubsystem = subsystem;
		mTargetPort = targetPort;
		mPhysicalPath = physicalPath;
	}

	public EXDSubsystem getSubsystem() {
		return mSubsystem;
	}

	public EXDTargetPort getTargetPort() {
		return mTargetPort;
	}

	public EXDPhysicalPath getPhysicalPath() {
		return mPhysicalPath;
	}
}
