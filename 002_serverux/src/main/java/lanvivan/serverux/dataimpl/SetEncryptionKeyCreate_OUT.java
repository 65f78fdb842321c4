package lanvivan.serverux.dataimpl;

/**
 * Reads the result of a key creation: the key count, then the result of each key.
 */
public class SetEncryptionKeyCreate_OUT extends SanRmiOutputInterface {

	public SetEncryptionKeyCreate DataObject[];

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new SetEncryptionKeyCreate[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new SetEncryptionKeyCreate();
			DataObject[i].iResult = getINTtoInt();
		}
	}

	public SetEncryptionKeyCreate[] getObjEncKeyData() {
		return DataObject;
	}
}
