package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiPGIndex;

/**
 * Reads a parity group count, then per group its FB4, PG and CLPR, a count of concatenated groups
 * and their FB4 and PG.
 */
public class DKCgetAllPGNumber_OUT extends SanRmiOutputInterface {

	public DKCgetAllPGNumber[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new DKCgetAllPGNumber[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new DKCgetAllPGNumber();
			DataObject[i].setPGIndex(getINTtoInt(), getINTtoInt());
			DataObject[i].iCLPRNo = getINTtoInt();
			DataObject[i].objPGIndex = readPGIndex(this);
		}
	}

	/** Reads a count, then the FB4 and PG of each group. */
	static RJiPGIndex[] readPGIndex(SanRmiOutputInterface out) {
		int iCount = out.getINTtoInt();
		RJiPGIndex[] objPGIndex = new RJiPGIndex[iCount];
		for (int i = 0; i < iCount; i++) {
			objPGIndex[i] = new RJiPGIndex();
			objPGIndex[i].setPGIndex(out.getINTtoInt(), out.getINTtoInt());
		}
		return objPGIndex;
	}

	public DKCgetAllPGNumber[] getDataObject() {
		return DataObject;
	}
}
