package lanvivan.serverux.data;

import java.io.Serializable;

/** Audit log FTP transfer settings, one entry per FTP server. */
public class AuditFTPData implements Serializable {

	public AuditFTPServ[] ftpserv;

	public AuditFTPData() {
	}
}
