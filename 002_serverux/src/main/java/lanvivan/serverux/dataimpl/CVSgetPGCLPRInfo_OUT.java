package lanvivan.serverux.dataimpl;

/** Reads a parity group count, then per group its FB4, PG and CLPR number. */
public class CVSgetPGCLPRInfo_OUT extends SanRmiOutputInterface {

	public CVSgetPGCLPRInfo[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new CVSgetPGCLPRInfo[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new CVSgetPGCLPRInfo();
			DataObject[i].setPGIndex(getINTtoInt(), getINTtoInt());
			DataObject[i].sCLPR = (short) getINTtoInt();
		}
	}

	public CVSgetPGCLPRInfo[] getDataObject() {
		return DataObject;
	}
}
