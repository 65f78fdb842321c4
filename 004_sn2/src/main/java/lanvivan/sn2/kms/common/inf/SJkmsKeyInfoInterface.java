package lanvivan.sn2.kms.common.inf;

import java.util.Date;

/** A key on the key server as the audit log lists it: its UUID, backup date and comment. */
public interface SJkmsKeyInfoInterface {

	String getUUID();

	Date getBackupDate();

	String getBackupComment();
}
