package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Changes the syslog output of the audit log: the two servers, the detail switch and the location
 * text. Each _change flag says whether its value is to be set.
 */
public class SetSysLog implements Serializable {
	public SysLogServSet syslogservset[];
	public boolean B_Detail;
	public boolean B_Detail_change;
	public String S_Location;
	public boolean B_Location_change;
}
