package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Status of the external volume with the given virtual PG ID, with one slot per logical path.
 */
public class EXDStatus implements Serializable {

	public static final int MAX_PATH = 8;

	protected int mId;
	protected EXDVolumeStatus mVolumeStatus;
	protected EXDLogicalPathStatus[] mPathStatusList;

	/**
	 * Status used for a volume the SVP did not report: status 0 and no path status.
	 */
	public EXDStatus() {
		this(0, new EXDVolumeStatus(), new EXDLogicalPathStatus[MAX_PATH]);
	}

	public EXDStatus(int id, EXDVolumeStatus volumeStatus, EXDLogicalPathStatus[] pathStatusList) {
		mId = id;
		mVolumeStatus = volumeStatus;
		mPathStatusList = pathStatusList;
	}

	public int getId() {
		return mId;
	}

	public EXDVolumeStatus getVolumeStatus() {
		return mVolumeStatus;
	}

	public EXDLogicalPathStatus[] getPathStatusList() {
		return mPathStatusList;
	}
}
