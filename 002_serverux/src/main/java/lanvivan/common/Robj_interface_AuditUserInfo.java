/*
 * Only setters: session ID, user name, IP address, connection ID and task name are written, and
 * none can be read back through this type.
 */
package lanvivan.common;

public interface Robj_interface_AuditUserInfo {

	public void setStrGlblSessionID(String strGlblSessionID);

	public void setStrUserName(String strUserName);

	public void setStrIPaddress(String strIPaddress);

	public void setIConnectionID(int iConnectionID);

	public void setStrTaskName(String strTaskName);
}
