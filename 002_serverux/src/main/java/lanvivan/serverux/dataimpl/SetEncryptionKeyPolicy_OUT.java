package lanvivan.serverux.dataimpl;

/**
 * Reads the result of a key-policy change: the result, the UUID of the key-encryption key and its
 * hash (length and bytes).
 */
public class SetEncryptionKeyPolicy_OUT extends SanRmiOutputInterface {
	public int iResult;
	public String strUUID;
	public byte byHash[];

	protected void toObject() {
		iResult = getINTtoInt();
		strUUID = getByteArraytoString(SetEncryptionKeyPolicy_IN.MAX_UUID);
		byHash = new byte[getINTtoInt()];
		for (int i = 0; i < byHash.length; i++) {
			byHash[i] = getUCHARtoByte();
		}
	}

	public int getIResult() {
		return iResult;
	}

	public String getStrUUID() {
		return strUUID;
	}

	public byte[] getByHash() {
		return byHash;
	}
}
