package lanvivan.serverux.dataimpl;

/**
 * Reads a parity group count, then per group its FB4 and PG, a count of the groups it is scattered
 * over and their FB4 and PG.
 */
public class DKCgetScatteredPGInfo_OUT extends SanRmiOutputInterface {

	public DKCgetScatteredPGInfo[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new DKCgetScatteredPGInfo[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new DKCgetScatteredPGInfo();
			DataObject[i].setPGIndex(getINTtoInt(), getINTtoInt());
			DataObject[i].objPGIndex = DKCgetAllPGNumber_OUT.readPGIndex(this);
		}
	}

	public DKCgetScatteredPGInfo[] getDataObject() {
		return DataObject;
	}
}
