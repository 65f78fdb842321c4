package lanvivan.serverux.data;

import java.io.Serializable;

/** Audit log (syslog) settings: detail output, location text and the two syslog servers. */
public class AuditConfigData implements Serializable {

	public boolean B_Detail;
	public String S_Location;
	public SysLogServ[] syslogserv;

	public AuditConfigData() {
	}
}
