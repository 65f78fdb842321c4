package lanvivan.sn2.base.authentication.plugin;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Properties;
import java.util.UUID;

import lanvivan.sn2.base.authentication.SJbaseAuthConst;
import lanvivan.sn2.base.authentication.SJbaseSSOManager;
import lanvivan.sn2.base.authentication.exception.SJbaseHPSIMAuthSetSSOKeyException;
import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * HPSIM single sign-on plugin.<br/>
 * 
 */
public class SJbaseHPSIMAuthentication implements SJbaseAuthenticationModulePluginInterface, SJbaseAuthConst {
	// define log information
	/** Function name for the log */
	private static final String LOG_FUNCTION = "SSO Authentication";
	/** Title of the log */
	private static final String LOG_TITLE = "SJbaseHPSIMAuthentication";

	/** Default logger. */
	private SJcLoggerInterface stdLogger;

	/** Global session ID. */
	private String globalSessionID = null;

	/** Group information. */
	private String[] groupID = null;

	/** Displayed username. */
	private String userName = null;

	// Privilege
	/** User */
	private static final String ROLE_USER = "2";
	/** Operator */
	private static final String ROLE_OPERATOR = "3";
	/** Administrator */
	private static final String ROLE_ADMINISTRATOR = "4";

	/** HPSIM authentication name */
	public static final String AUTHNAME_HPSIM = "HP_SSO";

	/**
	 * Constructor method.
	 */
	public SJbaseHPSIMAuthentication() {
		stdLogger = SJcLogUty.getLogger();
	}

	/**
	 * Set one-time key.
	 * 
	 * @param oneTimeKey One-time key.
	 * @param digest SHA-256 hash value corresponding to the user name.
	 * @param serverName Server name.
	 * @throws SJcException When setting has failed.
	 */
	public static void SetSSOKey(String oneTimeKey, String digest, String serverName)throws SJcException {
		String LOG_SUBTITLE = "SetSSOKey";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		// The one-time key itself is left out of this log line; only the digest and server name
		// are recorded.
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - digest:" + digest + ", serverName:" + serverName);

		// register one-time key
		try {
			SJbaseSSOManager.SetSSOKey(oneTimeKey, digest, serverName);
		}catch(Exception e) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to set SSO key.", e);
			// The original exception is logged above and only the code "107093" is passed on to
			// the caller.
			throw new SJbaseHPSIMAuthSetSSOKeyException("107093");
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Check the validity of the one-time key.
	 * 
	 * @param oneTimeKey One-time key.
	 * @return Result (true: valid, false: invalid).
	 */
	public static boolean isKeyAlive(String oneTimeKey) {
		String LOG_SUBTITLE = "isKeyAlive";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// check one-time key
		boolean result = SJbaseSSOManager.isKeyAlive(oneTimeKey);

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + result);
		return result;
	}

	/**
	 * Delete the one-time key.
	 * 
	 * @param oneTimeKey One-time key.
	 */
	public static void removeOneTimeKey(String oneTimeKey) {
		String LOG_SUBTITLE = "removeOneTimeKey";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// delete one-time key
		SJbaseSSOManager.removeOneTimeKey(oneTimeKey);

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Verify the token.
	 * 
	 * @param token Token.
	 * @param oneTimeKey One-time key.
	 * @param serverName Server name.
	 * @param userName Username.
	 * @param userAccess Role ID.
	 * @param url URL
	 * @return Verification result
	 *			(true: matched, false: not matched).
	 * @throws SJcException When setting has failed.
	 */
	public static boolean verifyToken(String token, String oneTimeKey, String serverName, String userName, String userAccess, String url) throws SJcException {
		String LOG_SUBTITLE = "verifyToken";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - serverName" + serverName + ", userName" + userName + ", userAccess" + userAccess + ", url" + url);

		boolean ret = false;

		try {
			// Access and display name are stored against the one-time key only after the token
			// verifies; authentication() later reads them back through the same key.
			ret = HpCmsVerificationHandler.verifyToken(token, oneTimeKey, serverName, userName, userAccess, url);
			if (ret) {
				SJbaseSSOManager.setUserAccess(oneTimeKey, userAccess);
				SJbaseSSOManager.setDisplayUserName(oneTimeKey, userName);
			}
		}catch(Exception e) {
			// a failed verification is reported as false
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}

	/**
	 * Authentication processing stub.
	 * 
	 * @param szUserName Username
	 * @param szPassword Password
	 * @return Authentication result.
	 */
	@Override
	public int authentication(String szUserName, String szPassword) {
		String LOG_SUBTITLE = "authentication";

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - szUserName:" + szUserName);

		// failure unless the password matches
		int ret = SJbaseAuthConst.AUTH_NG_NOTUSER;

		if(null != szUserName) {
			// look up ID information by one-time key
			IDInfo idInfo = SJbaseSSOManager.getIDInfoByPassword(szPassword);

			if(null != idInfo && null != szPassword && szPassword.equals(idInfo.getPassword())) {
				// password matched
				ret = SJbaseAuthConst.AUTH_OK;
				// update global session ID
				globalSessionID = UUID.randomUUID().toString().replace("-", "");
				stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Global Session ID updated.");

				// Only one access value is kept; getGroupID maps it to group IDs.
				this.groupID = new String[1];
				groupID[0] = idInfo.getUserAccess();

				userName = idInfo.getDisplayUserName();
			}
		}

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}

	/**
	 * Get authentication system name.
	 * 
	 * @param szSystem System name.
	 * @return ResourceID.
	 */
	@Override
	public String getAuthSystemName(String szSystem) {
		String LOG_SUBTITLE = "getAuthSystemName";

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - szSystem:" + szSystem);

		String authSystemName = null;

		InetAddress in = null;

		try {
			in = InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

		// If the local host cannot be resolved, the name is "HP_SSO_" with no address, and the end
		// log line is skipped.
		if(in == null) {
			authSystemName = SJbaseHPSIMAuthentication.AUTHNAME_HPSIM + "_";
			return authSystemName;
		}

		String localAddress = in.getHostAddress();

		authSystemName = SJbaseHPSIMAuthentication.AUTHNAME_HPSIM + "_" + localAddress;

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - authSystemName:" + authSystemName);
		return authSystemName;
	}

	/**
	 * Get group ID.
	 * 
	 * @return Group ID.
	 */
	@Override
	public String[] getGroupID() {
		String LOG_SUBTITLE = "getGroupID";

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String[] ret = null;

		// Returns null before a successful authentication, when the properties cannot be loaded,
		// when the role is not 2, 3 or 4, or when the matching property is missing.
		if (null != groupID && groupID.length > 0) {
			Properties props = null;
			try {
				// The properties file is read again on every call, so changes take effect without
				// a restart.
				props = SJcFileUty.loadProperties(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_EXTAUTH, "authhpsim.properties");
			}catch(SJcException e) {
				stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to read properties.", e);
			}

			if(null != props) {
				String role = groupID[0];
				stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Role:" + role);

				if(role.equals(ROLE_USER)) {
					String val = (String)props.get("groupid.hpsim.role.user");
					if(null != val) {
						// The value is split on commas only; spaces around entries stay in the
						// IDs.
						ret = val.split(",");
					}
				}else if(role.equals(ROLE_OPERATOR)) {
					String val = (String)props.get("groupid.hpsim.role.operator");
					if(null != val) {
						ret = val.split(",");
					}
				}else if(role.equals(ROLE_ADMINISTRATOR)) {
					String val = (String)props.get("groupid.hpsim.role.administrator");
					if(null != val) {
						ret = val.split(",");
					}
				}
			}
		}

		// Only the first group ID is logged.
		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ((null != ret) ? ret[0] : ret));
		return ret;
	}

	/**
	 * Get global session ID.
	 * 
	 * @return Global session ID.
	 */
	@Override
	public String getSessionID() {
		String LOG_SUBTITLE = "getSessionID";

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		// Null until authentication() succeeds, then replaced on each later success.
		return globalSessionID;
	}

	/**
	 * Get the display username of the authenticated user.
	 * 
	 * @return Username.
	 */
	@Override
	public String getUserName() {
		String LOG_SUBTITLE = "getuserName";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String ret = this.userName;
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);

		return ret;
	}

	/**
	 * Get authentication object.
	 * 
	 * @return Always return null, and must be overwritten if used.
	 */
	@Override
	public HashMap<String, Object> getAuthObject() {
		String LOG_SUBTITLE = "getAuthObject";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return null;
	}

	/**
	 * Get role ID.
	 * 
	 * @return Role ID.
	 */
	@Override
	public String[] getRoleID() {
		return null;
	}

	/**
	 * Get the list of resources groups accessible from this user account.
	 * 
	 * @return Resource group authorization map.
	 */
	@Override
	public boolean[] getResourceGrpMap() {
		return null;
	}

	/**
	 * Check if all resource groups are authorized.
	 * 
	 * @return true: All groups are authorized.<br/>
	 *		   false: Some groups are not authorized.
	 */
	@Override
	public boolean isAllRSG() {
		return false;
	}

	/**
	 * Get role map.
	 * 
	 * @return Roles information.
	 */
	@Override
	public boolean[] getRoleMap() {
		return null;
	}

	/**
	 * Get password.
	 * 
	 * @return Always return null, and must be overwritten if used.
	 */
	@Override
	public String getPassword() {
		return null;
	}
}
