package lanvivan.serverux.data;

/** An FTP server entry to apply; each flag tells whether its value is changed. */
public class AuditFTPServSet extends AuditFTPServ {

	public boolean bLogOutput_change;
	public boolean bIPv6_change;
	public boolean bIPAddr_change;
	public boolean bUsername_change;
	public boolean bPassword_change;
	public boolean bOutputDir_change;

	public AuditFTPServSet() {
	}
}
