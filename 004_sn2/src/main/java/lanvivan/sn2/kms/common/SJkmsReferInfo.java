package lanvivan.sn2.kms.common;

import java.io.Serializable;
import java.util.Date;

import lanvivan.sn2.kms.common.inf.SJkmsKeyInfoInterface;

/** A key backup on the key server: the UUID of its DEK, when it was made and its comment. */
public class SJkmsReferInfo implements SJkmsKeyInfoInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private String uuid;
	private Date backupDate;
	private String backupComment;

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
}
