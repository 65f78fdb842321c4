package lanvivan.serverux.data;

import java.io.Serializable;

/** An audit or syslog file read from the service processor. */
public class AuditLogFileData implements Serializable {

	public AuditLogFileData() {
	}
}
