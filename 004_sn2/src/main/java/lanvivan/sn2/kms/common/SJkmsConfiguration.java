package lanvivan.sn2.kms.common;

import java.io.Serializable;

/** Settings of one key server: its name, its type and whether it is used. */
public class SJkmsConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private String serverName;
	private String serverType;
	private boolean enabled = false;

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
