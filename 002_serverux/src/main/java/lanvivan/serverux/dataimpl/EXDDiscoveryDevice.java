package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * External device found by a discovery through one physical path, with the logical path it was
 * found on.
 */
public class EXDDiscoveryDevice implements Serializable {

	protected EXDExternalDevice mExternalDevice;
	protected EXDLogicalPath mLogicalPath;

	public EXDDiscoveryDevice(EXDExternalDevice device, EXDLogicalPath path) {
		mExternalDevice = device;
		mLogicalPath = path;
	}

	public EXDExternalDevice getExternalDevice() {
		return mExternalDevice;
	}

	public EXDLogicalPath getLogicalPath() {
		return mLogicalPath;
	}
}
