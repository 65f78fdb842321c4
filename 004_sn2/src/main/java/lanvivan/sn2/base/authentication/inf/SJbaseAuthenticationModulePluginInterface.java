package lanvivan.sn2.base.authentication.inf;

import java.util.HashMap;

/**
 * Authentication system plugin, named in AuthPluginList.properties and asked in turn by
 * SJbaseAuthenticationSystem.
 */
public interface SJbaseAuthenticationModulePluginInterface {

	/**
	 * @return a result code of SJbaseAuthConst (AUTH_OK, AUTH_NG_*)
	 */
	public int authentication(String szUserName, String szPassword);

	public String getUserName();

	public String getPassword();

	/**
	 * @return the global session ID given at the last successful authentication
	 */
	public String getSessionID();

	public String[] getGroupID();

	public String[] getRoleID();

	/**
	 * @return the role flags, null when the system gives roles by name or by group
	 */
	public boolean[] getRoleMap();

	public boolean[] getResourceGrpMap();

	public boolean isAllRSG();

	/**
	 * @param szSystem the name of the plugin in the plugin list
	 * @return the name the users of this system are kept under
	 */
	public String getAuthSystemName(String szSystem);

	public HashMap getAuthObject();
}
