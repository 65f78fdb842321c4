package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Restores the encryption keys from backup data and its password.
 */
public class SetEncryptionKeyRestore implements Serializable {
	public byte byKeyData[];
	public String strPassword;

	public void setByKeyData(byte[] byKeyData) {
		this.byKeyData = byKeyData;
	}

	public void setStrPassword(String strPassword) {
		this.strPassword = strPassword;
	}
}
