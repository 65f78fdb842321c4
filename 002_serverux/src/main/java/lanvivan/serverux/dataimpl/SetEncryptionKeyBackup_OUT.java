package lanvivan.serverux.dataimpl;

/**
 * Reads a key backup: the length of the key data, then the data.
 */
public class SetEncryptionKeyBackup_OUT extends SanRmiOutputInterface {
	public byte byKeyData[];

	protected void toObject() {
		byKeyData = new byte[getINTtoInt()];
		for (int i = 0; i < byKeyData.length; i++) {
			byKeyData[i] = getUCHARtoByte();
		}
	}

	public byte[] getByKeyData() {
		return byKeyData;
	}
}
