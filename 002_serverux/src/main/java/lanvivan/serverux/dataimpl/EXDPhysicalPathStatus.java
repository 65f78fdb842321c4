package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Status of one physical path to an external subsystem.
 */
public class EXDPhysicalPathStatus implements Serializable {

	protected int mStatus;

	public EXDPhysicalPathStatus(int status) {
		mStatus = status;
	}

	public int getStatus() {
		return mStatus;
	}
}
