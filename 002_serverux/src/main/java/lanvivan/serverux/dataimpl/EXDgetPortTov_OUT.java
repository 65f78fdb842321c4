package lanvivan.serverux.dataimpl;

/**
 * Reads the external port timers: INT count, then per port USHORT port number and INT FLI TOV,
 * PLI TOV and margin.
 */
public class EXDgetPortTov_OUT extends SanRmiOutputInterface {

	protected EXDPortTov[] mPortTov;

	protected void toObject() {
		int iCount = getINTtoInt();
		mPortTov = new EXDPortTov[iCount];
		for (int i = 0; i < iCount; i++) {
			int portId = getUSHORTtoInt();
			int fliTov = getINTtoInt();
			int pliTov = getINTtoInt();
			int margin = getINTtoInt();
			mPortTov[i] = new EXDPortTov(portId, fliTov, pliTov, margin);
		}
	}

	public EXDPortTov[] getAllPortTov() {
		return mPortTov;
	}
}
