package lanvivan.serverux.dataimpl;

/**
 * Reads the physical path operation results: INT count, then per path INT ID, USHORT external port,
 * INT target port ID and INT result code.
 */
public class EXDsetPathOperation_OUT extends SanRmiOutputInterface {

	protected EXDsetPhysicalPath[] mPath;

	protected void toObject() {
		int iCount = getINTtoInt();
		mPath = new EXDsetPhysicalPath[iCount];
		for (int i = 0; i < iCount; i++) {
			int id = getINTtoInt();
			int initiatorPortId = getUSHORTtoInt();
			int targetPortId = getINTtoInt();
			EXDsetPhysicalPath path = new EXDsetPhysicalPath(new EXDPhysicalPath(id, initiatorPortId, targetPortId, true));
			path.mResult = getINTtoInt();
			mPath[i] = path;
		}
	}

	public EXDsetPhysicalPath[] getAllPathOperation() {
		return mPath;
	}
}
