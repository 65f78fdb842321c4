package lanvivan.serverux.data;

import java.io.Serializable;

/** One FTP server for the audit log: address (IPv4 in the first four slots, or IPv6), account and folder. */
public class AuditFTPServ implements Serializable {

	public boolean bLogOutput;
	public boolean bIPv6;
	public int[] iIPAddr;
	public String strUsername;
	public String strPassword;
	public String strOutputDir;

	public AuditFTPServ() {
	}
}
