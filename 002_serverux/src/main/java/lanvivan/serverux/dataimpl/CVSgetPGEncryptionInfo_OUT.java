package lanvivan.serverux.dataimpl;

/** Reads a parity group count, then per group its FB4, PG and encryption flag. */
public class CVSgetPGEncryptionInfo_OUT extends SanRmiOutputInterface {

	public CVSgetPGEncryptionInfo[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new CVSgetPGEncryptionInfo[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new CVSgetPGEncryptionInfo();
			DataObject[i].setPGIndex(getINTtoInt(), getINTtoInt());
			DataObject[i].iEncrypt = getINTtoInt();
		}
	}

	public CVSgetPGEncryptionInfo[] getDataObject() {
		return DataObject;
	}
}
