package lanvivan.serverux.dataimpl;

/** Reads a parity group count, then per group its FB4, PG and LDEV status (one byte). */
public class DKCgetLDEVStatusByPG_OUT extends SanRmiOutputInterface {

	public DKCgetLDEVStatusByPG[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new DKCgetLDEVStatusByPG[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new DKCgetLDEVStatusByPG();
			DataObject[i].setPGIndex(getINTtoInt(), getINTtoInt());
			DataObject[i].byLDEVStatus = getUCHARtoByte();
		}
	}

	public DKCgetLDEVStatusByPG[] getDataObject() {
		return DataObject;
	}
}
