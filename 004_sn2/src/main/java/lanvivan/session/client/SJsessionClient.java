package lanvivan.session.client;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.HashMap;

import lanvivan.session.client.exception.SJsessionAuthenticationException;
import lanvivan.session.client.exception.SJsessionClientException;
import lanvivan.session.common.receive.inf.SJsessionReceiveInterface;
import lanvivan.session.common.remote.inf.SJsessionRemoteInterface;
import lanvivan.session.server.remote.SJsessionRemote;
import lanvivan.sn2.base.authentication.SJbaseAuthenticationSystem;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;

/**
 * Client of the session server of this application. It authenticates the users through the
 * authentication plugins (SJbaseAuthenticationSystem) and opens and closes their global sessions
 * on the session server (SJsessionRemote), which it starts on this machine when none answers at
 * SN_Base_SessionServerHost:SN_Base_SessionServerPort.
 */
public class SJsessionClient {

	private static final String LOG_FUNCTION = "SessionClient";
	private static final String LOG_TITLE = "SJsessionClient";

	private static final String MSG_AUTHENTICATION = "107041";
	private static final String MSG_CLIENT = "107047";

	private static final int RESOURCE_GROUP_NUM = 1024;

	private static SJsessionClient instance = null;

	private HashMap<Object, Object> connectInfo;
	private String url;
	private int port;
	private boolean serverStarted = false;
	private SJsessionReceiveInterface receiver = null;
	private int identicalUserID = 0;

	private SJsessionClient(HashMap<Object, Object> info) {
		this.connectInfo = new HashMap<Object, Object>(info);
		this.port = SJcEnvUty.getProperty2int("SN_Base_SessionServerPort", 11199);
		this.url = "//" + SJcEnvUty.getProperty("SN_Base_SessionServerHost", "localhost") + ":" + port + "/"
				+ SJsessionRemote.BIND_NAME;
	}

	/**
	 * @param info connection information, "APPLICATIONID"
	 * @return the client, connected to the session server
	 */
	public static synchronized SJsessionClient getInstance(HashMap<Object, Object> info) throws SJcException {
		if (instance == null) {
			SJsessionClient client = new SJsessionClient(info);
			try {
				client.connect();
			} catch (SJcException e) {
				// The client is dropped: the session server that it started is stopped with it.
				client.finish();
				throw e;
			}
			instance = client;
		}
		return instance;
	}

	private synchronized void connect() throws SJcException {
		final String LOG_SUBTITLE = "connect";
		try {
			SJsessionRemoteInterface remote;
			try {
				remote = (SJsessionRemoteInterface) Naming.lookup(url);
				remote.checkConnect();
			} catch (Exception e) {
				SJcLogUty.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "No session server at " + url + ". Starting it on port " + port);
				SJsessionRemote.start(port);
				serverStarted = true;
				remote = (SJsessionRemoteInterface) Naming.lookup(url);
			}
			// A receiver that the server still keeps is taken back by its connection ID.
			receiver = null;
			if (connectInfo.get("CONNECTIONID") != null) {
				try {
					receiver = remote.getSessionReceiverByConID(connectInfo);
				} catch (Exception e) {
					SJcLogUty.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Connection is not known to the server.");
				}
			}
			if (receiver == null) {
				receiver = remote.getSessionReceiver(connectInfo);
				connectInfo.put("CONNECTIONID", receiver.getConnectionID());
			}
			SJcLogUty.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Connected. " + url);
		} catch (Exception e) {
			SJcLogUty.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to connect the session server. " + url, e);
			throw new SJsessionClientException(e, MSG_CLIENT);
		}
	}

	/**
	 * Authenticates the user and opens a global session.
	 *
	 * @param loginInfo AUTHENTICATION_USERID, AUTHENTICATION_PASSWORD, LOGINTYPE, LANG, ADDRESS
	 * @return the global session and what the authentication gave
	 * @throws SJsessionAuthenticationException when the user is not authenticated
	 * @throws SJsessionClientException when the session server fails
	 */
	public HashMap<Object, Object> login(HashMap<Object, Object> loginInfo) throws SJcException {
		final String LOG_SUBTITLE = "login";
		String userID = (String) loginInfo.get("AUTHENTICATION_USERID");
		Integer identicalID = nextIdenticalUserID();

		SJbaseAuthenticationSystem auth = new SJbaseAuthenticationSystem();
		if (!auth.authentication(userID, (String) loginInfo.get("AUTHENTICATION_PASSWORD"))) {
			SJcLogUty.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not authenticated. user:" + userID);
			HashMap<Object, Object> failed = new HashMap<Object, Object>();
			failed.put("AUTHENTICATION_USERID", userID);
			failed.put("IDENTICAL_USERID", identicalID);
			throw new SJsessionAuthenticationException(failed, MSG_AUTHENTICATION);
		}

		HashMap<Object, Object> result = new HashMap<Object, Object>();
		result.put("AUTHENTICATION_OBJECT", auth.getAuthObject());
		result.put("GLOBALSESSIONID", auth.getSessionID());
		result.put("AUTHORIZED_PASSWORD", auth.getPassword());
		result.put("USERGROUPS", auth.getGroupID());
		result.put("RESOURCE_ROLE", getRoleResource(auth));
		result.put("DISPLAY_USERID", auth.getUserName());
		result.put("AUTHENTICATION_NAME", auth.getAuthSystemName());
		result.put("USER_IDENTICALNAME", auth.getUserID());
		result.put("IDENTICAL_USERID", identicalID);

		HashMap<Object, Object> entry = new HashMap<Object, Object>();
		entry.put("GLOBALSESSIONID", auth.getSessionID());
		entry.put("AUTHENTICATION_USERID", userID);
		entry.put("LOGINTYPE", loginInfo.get("LOGINTYPE"));
		entry.put("ADDRESS", loginInfo.get("ADDRESS"));
		try {
			try {
				receiver.login(entry);
			} catch (RemoteException e) {
				connect();
				receiver.login(entry);
			}
		} catch (SJcException e) {
			throw e;
		} catch (Exception e) {
			SJcLogUty.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to open the global session. user:" + userID, e);
			throw new SJsessionClientException(e, MSG_CLIENT);
		}
		return result;
	}

	/**
	 * Closes a global session.
	 *
	 * @param logoutInfo GLOBALSESSIONID
	 */
	public void logout(HashMap<Object, Object> logoutInfo) throws SJcException {
		try {
			receiver.logout(logoutInfo);
		} catch (Exception e) {
			SJcLogUty.error(LOG_FUNCTION, LOG_TITLE, "logout", "Failed to close the global session.", e);
			throw new SJsessionClientException(e, MSG_CLIENT);
		}
	}

	/**
	 * Ends the client, and the session server when this client started it.
	 */
	public void finish() {
		synchronized (SJsessionClient.class) {
			if (serverStarted) {
				SJsessionRemote.stop();
			}
			instance = null;
		}
	}

	private synchronized Integer nextIdenticalUserID() {
		identicalUserID++;
		return Integer.valueOf(identicalUserID);
	}

	/**
	 * The authorities of the user: from the role flags of the authentication system, else from
	 * its role names, else from its groups.
	 */
	private SJcRoleResourceContainer getRoleResource(SJbaseAuthenticationSystem auth) throws SJcException {
		boolean[] rsrcMap = auth.getResourceGrpMap();
		if (rsrcMap == null) {
			rsrcMap = new boolean[RESOURCE_GROUP_NUM];
		}
		boolean[] roleMap = auth.getRoleMap();
		if (roleMap != null) {
			StringBuilder bitmap = new StringBuilder(roleMap.length);
			for (int i = 0; i < roleMap.length; i++) {
				bitmap.append(roleMap[i] ? '1' : '0');
			}
			SJcRoleResourceContainer ret = new SJcRoleResourceContainer(1);
			ret.setGrpName(0, "");
			ret.setAuthBit(0, bitmap.toString());
			ret.setAllAuthBit(bitmap.toString());
			ret.setRsrcMap(0, rsrcMap);
			ret.setAllRsrcMap(rsrcMap);
			ret.setAllRsrcFlg(auth.isAllRSG());
			return ret;
		}
		if (auth.getRoleID() != null) {
			return SJcUserGroupInfoUty.getRoleResourceObject(auth.getRoleID(), rsrcMap, auth.isAllRSG());
		}
		if (auth.getGroupID() != null) {
			return SJcUserGroupInfoUty.getUserGroupObject(auth.getGroupID());
		}
		return null;
	}
}
