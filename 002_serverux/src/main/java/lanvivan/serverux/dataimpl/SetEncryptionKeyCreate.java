package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One encryption key to set (master key and tweak key) and its result.
 */
public class SetEncryptionKeyCreate implements Serializable {
	public byte byEKey[];
	public byte byTKey[];
	public int iResult;

	public void setByEKey(byte[] byEKey) {
		this.byEKey = byEKey;
	}

	public void setByTKey(byte[] byTKey) {
		this.byTKey = byTKey;
	}

	public int getIResult() {
		return iResult;
	}
}
