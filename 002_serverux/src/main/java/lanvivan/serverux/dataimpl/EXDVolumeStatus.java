package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Operating status of one external volume and its destage progress in percent.
 */
public class EXDVolumeStatus implements Serializable {

	protected int mStatus;
	protected int mDestageProgress;

	public EXDVolumeStatus() {
	}

	public EXDVolumeStatus(int status, int destageProgress) {
		mStatus = status;
		mDestageProgress = destageProgress;
	}

	public int getStatus() {
		return mStatus;
	}

	public int getDestageProgress() {
		return mDestageProgress;
	}
}
