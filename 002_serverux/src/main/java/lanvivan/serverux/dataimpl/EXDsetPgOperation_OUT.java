package lanvivan.serverux.dataimpl;

/**
 * Reads the results of a parity group operation: INT count, then per group INT FB4, INT PG and INT
 * result code.
 */
public class EXDsetPgOperation_OUT extends SanRmiOutputInterface {

	protected EXDPGOperation[] mPGOperation;

	protected void toObject() {
		int iCount = getINTtoInt();
		mPGOperation = new EXDPGOperation[iCount];
		for (int i = 0; i < iCount; i++) {
			EXDPGOperation pg = new EXDPGOperation();
			pg.setPGIndex(getINTtoInt(), getINTtoInt());
			pg.mResult = getINTtoInt();
			mPGOperation[i] = pg;
		}
	}

	public EXDPGOperation[] getAllPGOperation() {
		return mPGOperation;
	}
}
