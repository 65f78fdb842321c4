package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Sends the audit log to the FTP server of the given kind now.
 */
public class SetAuditFTPExec implements Serializable {
	public int iServType;
}
