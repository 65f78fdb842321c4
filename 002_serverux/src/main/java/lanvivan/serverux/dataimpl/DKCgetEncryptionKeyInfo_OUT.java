package lanvivan.serverux.dataimpl;

/**
 * Reads the state of the encryption keys: whether keys are available (1) or not (0), the time
 * they were created (milliseconds since 1970 GMT, 0: unknown), how often they were created and
 * how often they were backed up.
 */
public class DKCgetEncryptionKeyInfo_OUT extends SanRmiOutputInterface {
	public int iEDKA;
	public long lKeyCreateTime;
	public int iKeyCreateCount;
	public int iKeyBackupCount;

	protected void toObject() {
		iEDKA = getINTtoInt();
		lKeyCreateTime = getINT64toLong();
		iKeyCreateCount = getINTtoInt();
		iKeyBackupCount = getINTtoInt();
	}
}
