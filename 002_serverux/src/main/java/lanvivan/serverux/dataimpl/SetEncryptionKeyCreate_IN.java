package lanvivan.serverux.dataimpl;

/**
 * Writes a key-creation request: kind, command, whether the storage system generates the keys,
 * the key count, then the count of keys given and each key as length and bytes (master key, then
 * tweak key).
 */
public class SetEncryptionKeyCreate_IN extends SanRmiInputInterface {
	public int iEncCreateKind;
	public int iEncKeyCommand;
	public int iEncKeyGenerate;
	public int iEncKeyNum;
	public SetEncryptionKeyCreate objEncKeyData[];

	public void setIEncCreateKind(int iEncCreateKind) {
		this.iEncCreateKind = iEncCreateKind;
	}

	public void setIEncKeyCommand(int iEncKeyCommand) {
		this.iEncKeyCommand = iEncKeyCommand;
	}

	public void setIEncKeyGenerate(int iEncKeyGenerate) {
		this.iEncKeyGenerate = iEncKeyGenerate;
	}

	public void setIEncKeyNum(int iEncKeyNum) {
		this.iEncKeyNum = iEncKeyNum;
	}

	public void setObjEncKeyData(SetEncryptionKeyCreate[] objEncKeyData) {
		this.objEncKeyData = objEncKeyData;
	}

	protected void toByte() {
		setINT(iEncCreateKind);
		setINT(iEncKeyCommand);
		setINT(iEncKeyGenerate);
		setINT(iEncKeyNum);
		int iCount = 0;
		if (objEncKeyData != null) {
			for (int i = 0; i < objEncKeyData.length; i++) {
				if (objEncKeyData[i] != null) {
					iCount++;
				}
			}
		}
		setINT(iCount);
		for (int i = 0; iCount > 0 && i < objEncKeyData.length; i++) {
			if (objEncKeyData[i] != null) {
				setBytes(objEncKeyData[i].byEKey);
				setBytes(objEncKeyData[i].byTKey);
			}
		}
	}

	private void setBytes(byte[] byData) {
		int iLen = byData == null ? 0 : byData.length;
		setINT(iLen);
		for (int i = 0; i < iLen; i++) {
			setUCHAR(byData[i]);
		}
	}
}
