package lanvivan.serverux.dataimpl;

/**
 * Reads the external volume statuses: INT count, then per volume INT virtual PG ID, INT status,
 * INT destage progress and EXDStatus.MAX_PATH INT logical path statuses (-1 where the volume has
 * no path, read as null).
 */
public class EXDgetStatus_OUT extends SanRmiOutputInterface {

	protected EXDStatus[] mStatus;

	protected void toObject() {
		int iCount = getINTtoInt();
		mStatus = new EXDStatus[iCount];
		for (int i = 0; i < iCount; i++) {
			int id = getINTtoInt();
			int status = getINTtoInt();
			int destageProgress = getINTtoInt();
			EXDLogicalPathStatus[] pathStatus = new EXDLogicalPathStatus[EXDStatus.MAX_PATH];
			for (int j = 0; j < EXDStatus.MAX_PATH; j++) {
				int iPathStatus = getINTtoInt();
				if (iPathStatus >= 0) {
					pathStatus[j] = new EXDLogicalPathStatus(iPathStatus);
				}
			}
			mStatus[i] = new EXDStatus(id, new EXDVolumeStatus(status, destageProgress), pathStatus);
		}
	}

	public EXDStatus[] getStatus() {
		return mStatus;
	}
}
