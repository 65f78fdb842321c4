package lanvivan.sn2.kms.common;

import java.io.Serializable;
import java.util.Date;

import lanvivan.sn2.kms.common.inf.SJkmsKeyInfoInterface;

/**
 * A key backup to put on the key server: the backup data of the storage system (stored as
 * DEK pieces), the passphrase it is protected with (stored as the KEK), the comment and the
 * task name; the UUID and date the key server gives it.
 */
public class SJkmsBackupInfo implements SJkmsKeyInfoInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private String uuid;
	private Date backupDate;
	private String backupComment;
	private String backupTaskname;
	private byte[] backupDataDEK;
	private byte[] backupDataPASSWD;

	public String getUUID() {
		return uuid;
	}

	public void setUUID(String uuid) {
		this.uuid = uuid;
	}

	public Date getBackupDate() {
		return backupDate;
	}

	public void setBackupDate(Date backupDate) {
		this.backupDate = backupDate;
	}

	public String getBackupComment() {
		return backupComment;
	}

	public void setBackupComment(String backupComment) {
		this.backupComment = backupComment;
	}

	public String getBackupTaskname() {
		return backupTaskname;
	}

	public void setBackupTaskname(String backupTaskname) {
		this.backupTaskname = backupTaskname;
	}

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
