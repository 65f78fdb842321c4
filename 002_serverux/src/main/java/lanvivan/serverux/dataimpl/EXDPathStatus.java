package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Status of the physical path with the given ID; a default instance carries no status.
 */
public class EXDPathStatus implements Serializable {

	protected int mId;
	protected EXDPhysicalPathStatus mPhysicalPathStatus;

	public EXDPathStatus() {
	}

	public EXDPathStatus(int id, EXDPhysicalPathStatus status) {
		mId = id;
		mPhysicalPathStatus = status;
	}

	public int getId() {
		return mId;
	}

	public EXDPhysicalPathStatus getPhysicalPathStatus() {
		return mPhysicalPathStatus;
	}
}
