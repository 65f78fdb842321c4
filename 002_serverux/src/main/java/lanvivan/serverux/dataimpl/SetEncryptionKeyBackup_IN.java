package lanvivan.serverux.dataimpl;

/**
 * Writes a key-backup request: the password that protects the backup data. The reply is
 * SetEncryptionKeyBackup_OUT, the key data to keep in a file.
 */
public class SetEncryptionKeyBackup_IN extends SanRmiInputInterface {
	public static final int MAX_PASSWORD = 256;

	public String strPassword;

	public void setStrPassword(String strPassword) {
		this.strPassword = strPassword;
	}

	protected void toByte() {
		setByteArray(strPassword, MAX_PASSWORD);
	}
}
