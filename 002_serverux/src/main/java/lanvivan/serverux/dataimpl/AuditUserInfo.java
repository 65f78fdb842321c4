/*
 * Serializable record of a task runner's session ID, user name, IP address, connection ID and task
 * name. It is filled through setters and also implements Robj_interface_AuditUserInfo.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_AuditUserInfo;

/** Who runs a task, for the audit log of the service processor. */
public class AuditUserInfo implements Serializable, Robj_interface_AuditUserInfo {

	/**
	 * The fields have setters but no getters in this class, so code reading them here goes through
	 * the public fields.
	 */
	public String strGlblSessionID;
	public String strUserName;
	public String strIPaddress;
	/**
	 * Until set, iConnectionID stays 0, while the unset String fields stay null.
	 */
	public int iConnectionID;
	public String strTaskName;

	public AuditUserInfo() {
	}

	public void setStrGlblSessionID(String strGlblSessionID) {
		this.strGlblSessionID = strGlblSessionID;
	}

	public void setStrUserName(String strUserName) {
		this.strUserName = strUserName;
	}

	public void setStrIPaddress(String strIPaddress) {
		this.strIPaddress = strIPaddress;
	}

	public void setIConnectionID(int iConnectionID) {
		this.iConnectionID = iConnectionID;
	}

	public void setStrTaskName(String strTaskName) {
		this.strTaskName = strTaskName;
	}
}
