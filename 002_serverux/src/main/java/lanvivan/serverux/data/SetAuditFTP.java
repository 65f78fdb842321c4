package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Changes the FTP servers that the audit log is sent to; each entry says which of its values
 * changed.
 */
public class SetAuditFTP implements Serializable {
	public AuditFTPServSet ftpserv[];
}
