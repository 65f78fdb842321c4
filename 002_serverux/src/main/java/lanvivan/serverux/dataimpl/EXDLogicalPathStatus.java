package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Status of one logical path of an external volume.
 */
public class EXDLogicalPathStatus implements Serializable {

	protected int mStatus;

	public EXDLogicalPathStatus(int status) {
		mStatus = status;
	}

	public int getStatus() {
		return mStatus;
	}
}
