package lanvivan.serverux.dataimpl;

/**
 * Reads the physical path statuses: INT count, then per path INT ID and INT status.
 */
public class EXDgetPathStatus_OUT extends SanRmiOutputInterface {

	protected EXDPathStatus[] mStatus;

	protected void toObject() {
		int iCount = getINTtoInt();
		mStatus = new EXDPathStatus[iCount];
		for (int i = 0; i < iCount; i++) {
			int id = getINTtoInt();
			int status = getINTtoInt();
			mStatus[i] = new EXDPathStatus(id, new EXDPhysicalPathStatus(status));
		}
	}

	public EXDPathStatus[] getStatus() {
		return mStatus;
	}
}
