package lanvivan.sn2.kms.common;

import java.io.Serializable;

/** A key backup read back from the key server: the backup data and its passphrase. */
public class SJkmsRestoreInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte[] backupDataDEK;
	private byte[] backupDataPASSWD;

	public byte[] getBackupDataDEK() {
		return backupDataDEK;
	}

	public void setBackupDataDEK(byte[] backupDataDEK) {
		this.backupDataDEK = backupDataDEK;
	}

	public byte[] getBackupDataPASSWD() {
		return backupDataPASSWD;
	}

	public void setBackupDataPASSWD(byte[] backupDataPASSWD) {
		this.backupDataPASSWD = backupDataPASSWD;
	}
}
