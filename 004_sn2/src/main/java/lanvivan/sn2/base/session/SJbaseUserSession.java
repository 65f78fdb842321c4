/*
 * Holds one logged-in user's state for a web session and routes that user's requests to pluggable
 * request systems. The identity setters must run before initialize. initialize reads environment
 * properties to build a per-session temporary directory and copies selected user files into it. It
 * then instantiates the request systems listed in a plugin file, binds this object into the
 * HttpSession under a key from SJbaseUserSessionManager, and sets up the loggers. post hands a
 * request object to the system registered under a key, falling back to the Standby system, and
 * user properties live in the session's param directory until finish finishes the systems in
 * reverse order, copies those files back to the user directory and deletes the session directory.
 */
package lanvivan.sn2.base.session;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.session.exception.SJbaseSessionInitRequestSystemException;
import lanvivan.sn2.base.session.exception.SJbaseSessionInitUserDirException;
import lanvivan.sn2.base.session.exception.SJbaseSessionInterruptedException;
import lanvivan.sn2.base.session.exception.SJbaseSessionMemoryOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionRequestSystemNotFoundException;
import lanvivan.sn2.base.session.exception.SJbaseUserSessionFinalizeException;
import lanvivan.sn2.base.session.inf.SJbaseUserCtrInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.plugin.SJcPluginItem;
import lanvivan.sn2.com.plugin.SJcPluginList;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcCustomLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcInstanceCreateUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.SJcSystemUty;
import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/*****************************************************************************
 * 機能概　要： ユーザセッション制御クラスを提供する。
 *****************************************************************************/
public class SJbaseUserSession implements SJbaseUserSessionInterfaceInternal, HttpSessionBindingListener {

	/**
	 * Function and title tags passed to every log call in this class; getSimpleName is taken from
	 * the runtime class, and each method adds its own subtitle.
	 */
	private final String LOG_FUNCTION = "SessionManager";
	private final String LOG_TITLE = this.getClass().getSimpleName();

	/**
	 * Key of the one request system that must exist: initRequestSystems fails without it, and post
	 * uses it both as the default key and as the fallback for unknown keys.
	 */
	private static final String REQ_KEY_STANDBY = "Standby";

	private String languageType;

	private String userName;
	private String userID;
	private String password;
	private String sessionID;

	private long loginTime;
	private long logoutTime;
	private long lastAccessTime;

	private InetAddress address;
	private HttpSession tomcatSession;
	private String loginType;// ログインタイプ
	private HashMap<String, Object> m_userInfoMap = null;// ログインに必要な情報のマップ

	private SJcRoleResourceContainer roleResourceInfo;
	private String[] groupIDs;
	private String authSystemName;
	private String userUniqID; // ユーザ固有ID
	private SJctrRequestDataObject requestDataObject;
	private SJcCustomLoggerInterface logger;

	/**
	 * Guidance and message handlers, loaded from languageType on first access and then cached, so
	 * a later setLanguageType does not change an already loaded handler.
	 */
	private SJcGuidanceHandleInterface guidanceInf = null;
	private SJcMessageHandleInterface messageInf = null;

	/**
	 * Directory layout built by initEnvironment: userUniqDirPath is the USERDATA base plus
	 * userUniqID, userSessionDirPath is the TMP_USERSESSION base plus sessionID, and
	 * userSessionUniqDirPath is its "param" subdirectory where property files live during the
	 * session.
	 */
	private String userDataPath;
	private String userUniqDirPath;
	private String userSessionPath;
	private String userSessionDirPath;
	private String userSessionUniqDirPath;
	/**
	 * Request systems by key; a HashMap keeps no order, so requestSystemNameList records the keys
	 * in the order their initialization succeeded, and both shutdown loops walk it backwards.
	 */
	private HashMap<String, SJbaseUserCtrInterface> requestSystemMap;
	private List<String> requestSystemNameList;
	/**
	 * Free-memory threshold for post, read from SN_Base_LimitMemPost; it starts at 0, which still
	 * enables the check, and only a negative value turns it off.
	 */
	private long limitMemSizePost;
	/**
	 * File names from SN_Base_CopyUserFileList that makeUserDirectory copies from the user
	 * directory into the session param directory.
	 */
	private List<String> userFileList;
	private String reqSystemFileName;
	/**
	 * Set by finish, even when finish fails while clearing files; once true, finish returns
	 * immediately and post rejects every request.
	 */
	private boolean finished = false;

	private SJcLoggerInterface stdLogger;
	private SJcAuditLoggerInterface adtLogger = null;

	private int sessionIdentificationID;


	/**
	 * Only creates the empty collections and takes the standard logger; paths, keys and request
	 * systems are set up later by initialize.
	 */
	public SJbaseUserSession(){
		requestSystemMap = new HashMap<String, SJbaseUserCtrInterface>();
		requestSystemNameList = new ArrayList<String>();
		userFileList = new ArrayList<String>();
		stdLogger = SJcLogUty.getLogger();
	}

	@Override
	public String getLanguageType() {
		return languageType;
	}

	@Override
	public void setLanguageType(String lang) {
		this.languageType = lang;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String getSessionID() {
		return sessionID;
	}

	@Override
	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	@Override
	public InetAddress getAddress() {
		return address;
	}

	@Override
	public void setAddress(InetAddress address) {
		this.address = address;
	}

	@Override
	public HttpSession getHttpSession() {
		return tomcatSession;
	}

	@Override
	public void setHttpSession(HttpSession tomcatSession) {
		this.tomcatSession = tomcatSession;
	}

	@Override
	public SJcRoleResourceContainer getRoleResourceInfo() {
		return roleResourceInfo;
	}

	@Override
	public void setRoleResourceInfo(SJcRoleResourceContainer roleRsrcContainer) {
		this.roleResourceInfo = roleRsrcContainer;
	}

	@Override
	public String[] getGroupID() {
		return groupIDs;
	}

	/**
	 * Stores a copy of the array, so later changes to the caller's array do not reach the session;
	 * getGroupID, however, returns the stored array itself.
	 */
	@Override
	public void setGroupID(String[] groupIDs) {
		if (groupIDs != null){
			this.groupIDs = new String[groupIDs.length];
			System.arraycopy(groupIDs, 0, this.groupIDs, 0, groupIDs.length);
		} else {
			this.groupIDs = null;
		}
	}

	@Override
	public void setAuthSystemName(String authSystemName) {
		this.authSystemName = authSystemName;
	}

	@Override
	public void setUserUniqID(String uniqID) {
		userUniqID = uniqID;
	}

	@Override
	public String getUserUniqID() {
		return userUniqID;
	}

	@Override
	public void setRequestDataObject(SJctrRequestDataObject dataObject) {
		this.requestDataObject = dataObject;
	}

	@Override
	public long getLoginTime() {
		return loginTime;
	}

	@Override
	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	@Override
	public void setLogoutTime(long logoutTime) {
		this.logoutTime = logoutTime;
	}

	@Override
	public void setLastAccessTime(long accessTime) {
		this.lastAccessTime = accessTime;
	}

	@Override
	public long getLastAccessTime() {
		return lastAccessTime;
	}

	/*****************************************************************************
	 * 機能概要：SJcAuditLoggerInterfaceを返す
	 * @return 監査ログ機能のロガー・インスタンス
	 *****************************************************************************/
	@Override
	public SJcAuditLoggerInterface getAuditLogger(){
		return adtLogger;
	}

	@Override
	public void setAuditLogger(SJcAuditLoggerInterface adtLogger) {
		this.adtLogger = adtLogger;
	}

	/**
	 * Runs the setup steps in a fixed order: paths before the directory, the directory before
	 * request systems (which receive this session), and the HttpSession binding before the
	 * loggers. sessionID, userUniqID and the HttpSession must already be set. Any SJcException
	 * triggers full cleanup and is rethrown; a missing session manager also cleans up but returns
	 * without an exception and without loggers.
	 */
	@Override
	public void initialize() throws SJcException {

		// メソッドID
		final String LOG_SUBTITLE = "initialize";

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 環境設定を初期化
		try {
			initEnvironment();

		// ユーザディレクトリを初期化
			makeUserDirectory();

		// 要求システムを初期化
			initRequestSystems();

			// ユーザ情報をセッションへ
			SJbaseUserSessionManager man = getUserSessionManager();
			if (null == man){
				finish_InitializeFaild();
				stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJbaseUserSessionManager is null");
				return;
			}
			// Because this class is an HttpSessionBindingListener, binding it makes the container
			// call valueBound, and from then on removing the attribute or invalidating the session
			// calls valueUnbound, which starts a logout.
			String GlobalID = man.getUserSessionkey(sessionID);
			tomcatSession.setAttribute(GlobalID, this);

			initLogger();

		} catch (SJcException sjex){
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Failed to initialize. - sessionID:" + sessionID, sjex);

			// 失敗したら、セッション情報を全て削除する。
			finish_InitializeFaild();

			throw sjex;
		}

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

	}

	/**
	 * Undoes a partial initialize: unbinds the session object, finishes whichever request systems
	 * were registered, newest first, and deletes the session directory. Failures of the
	 * request-system and directory steps are logged and the method carries on; unlike finish, no
	 * property files are copied back to the user directory.
	 */
	private void finish_InitializeFaild(){
		// メソッドID
		final String LOG_SUBTITLE = "finish_LoginFaild";

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - sessionID:" + sessionID);

		SJbaseUserSessionManager man = getUserSessionManager();
		if (null == man){
			stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJbaseUserSessionManager is null");
		} else {
			try {
				// セッション情報を削除
				String GlobalID = man.getUserSessionkey(sessionID);
				// HttpSession methods throw IllegalStateException once the session has been
				// invalidated, so that case is logged as already removed and cleanup continues.
				tomcatSession.removeAttribute(GlobalID);

			} catch (IllegalStateException e){
				stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"The user session has already been deleted.");
			}
		}

		// 要求システムを終了
		ListIterator<String> iterator = requestSystemNameList.listIterator(requestSystemNameList.size());
		// Walking the names backwards makes systems finish in the reverse of their initialization
		// order; only systems whose initialize succeeded are in the list.
		while(iterator.hasPrevious()){
			String systemKey = iterator.previous();
			SJbaseUserCtrInterface system = requestSystemMap.get(systemKey);

			try {
				system.finish();
			} catch (Throwable ex){
				stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Failed to finish system. - sessionID:" + sessionID, ex);
			}

		}


		// ディレクトリを削除
		try {
			// userSessionPath plus sessionID names the session directory made by
			// makeUserDirectory, so this targets that directory and the param files inside it.
			SJcFileUty.deleteFile(userSessionPath, sessionID);

		} catch (Exception e){
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Failed to clear user session directory. - sessionID:" + sessionID, e);
		}

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Synchronized and guarded by finished, so a call after a completed teardown returns at once.
	 * Removes this object, the last-response entry and the thread map from the HttpSession,
	 * finishes the request systems newest first, then writes the param files back to the user
	 * directory and deletes the session directory. If no session manager is available it returns
	 * before any of this and leaves finished false.
	 */
	@Override
	public synchronized void finish() throws SJcException {

		// メソッドID
		final String LOG_SUBTITLE = "finish";

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - sessionID:" + sessionID);

		if (finished == true){
			stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"End. (*** Already done finish process ***)");
			return;
		}

		SJbaseUserSessionManager man = getUserSessionManager();
		if (null == man){
			stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJbaseUserSessionManager is null");
			return;
		}

		// セッション情報を削除
		try {
			String GlobalID = man.getUserSessionkey(sessionID);
			// Removing this attribute makes the container call valueUnbound on this object, which
			// starts a logout thread; the IllegalStateException catch covers a session that is
			// already invalidated.
			tomcatSession.removeAttribute(GlobalID);

		} catch (IllegalStateException e){
			stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"The user session has already been deleted.");
		}

		// 最終応答情報を削除
		try {
			String lastResponseKey = man.getLastResponseKey(sessionID);
			tomcatSession.removeAttribute(lastResponseKey);

		} catch (IllegalStateException e){
			stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"The last response key has already been deleted.");
		}

		// スレッドマップを削除
		try {
			String threadMapKey = man.getThreadMapKey(sessionID);
			tomcatSession.removeAttribute(threadMapKey);

		} catch (IllegalStateException e){
			stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"The thread map key has already been deleted.");
		}

		// 要求システムを終了
		ListIterator<String> iterator = requestSystemNameList.listIterator(requestSystemNameList.size());
		// Same reverse-order shutdown as finish_InitializeFaild; a system whose finish throws
		// anything is logged and the remaining systems still finish.
		while(iterator.hasPrevious()){
			String systemKey = iterator.previous();
			SJbaseUserCtrInterface system = requestSystemMap.get(systemKey);

			try {
				system.finish();
			} catch (Throwable ex){
				stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Failed to finish system. - sessionID:" + sessionID, ex);

			}

		}


		// 各種一時ファイルをクリア
		try {
			// ユーザ環境設定をセッション側から戻す
			if (SJcFileUty.exists(userSessionUniqDirPath)
					&& SJcFileUty.exists(userUniqDirPath)){

				// Syncs back only when both directories exist. A param file with content
				// overwrites the user's copy; a zero-length file, which the setters write for a
				// null value, deletes the user's copy instead. Example: param holds a.dat of 120
				// bytes and b.dat of 0 bytes, so a.dat is copied over and the user's b.dat is
				// removed.
				String[] flist = SJcFileUty.getFileList(userSessionUniqDirPath);
				for (int i = 0 ; i < flist.length; i++){
					String fname = flist[i];
					if (SJcFileUty.getFileSize(userSessionUniqDirPath, fname) > 0){
						SJcFileUty.copyFile(userSessionUniqDirPath, fname,
								userUniqDirPath, fname);
					} else {
						SJcFileUty.deleteFile(userUniqDirPath, fname);
					}
				}
			}

			// ディレクトリを削除
			SJcFileUty.deleteFile(userSessionPath, sessionID);

		} catch (Exception e){
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Failed to clear user session directory. - sessionID:" + sessionID, e);
			// Any failure while syncing or deleting is logged and reported as 107043; the finally
			// block still marks the session finished, so a retry will not repeat the teardown.
			throw new SJbaseUserSessionFinalizeException("107043");

		} finally {
			finished = true;
		}

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Delegates to the session manager by sessionID; errors are logged rather than thrown, and
	 * nothing happens when no manager is available.
	 */
	@Override
	public void logout() {

		// メソッドID
		final String LOG_SUBTITLE = "logout";

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		SJbaseUserSessionManager man = getUserSessionManager();
		if (null != man){
			try {
				man.logout(sessionID);
			} catch (SJcException sjex){
				stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Failed to logout. - sessionID:" + sessionID, sjex);
			}
		}

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * System.nanoTime is monotonic with an arbitrary origin, so this millisecond value can be
	 * compared with other nanoTime-based stamps but is not a wall-clock time; post calls this
	 * before each dispatch.
	 */
	@Override
	public void alive() {
		long currentTime = System.nanoTime() / 1000000;
		this.setLastAccessTime(currentTime);
	}

	@Override
	public SJcGuidanceHandleInterface getGuidanceInfo() {
		// A null result is not cached, so the lookup is repeated on the next call until it returns
		// a handler.
		if (null == guidanceInf){
			guidanceInf = SJcWordUty.getGuidanceInfo(languageType);
		}
		return guidanceInf;
	}

	@Override
	public SJcMessageHandleInterface getMessageInfo() {
		if (null == messageInf){
			messageInf = SJcWordUty.getMessageInfo(languageType);
		}
		return messageInf;
	}

	/**
	 * Property files are named by the lower-cased key, so keys differing only in case share one
	 * file, and a null key throws from toLowerCase. The session copy wins; otherwise the value is
	 * read from the user directory and copied into param, so later reads and writes use the
	 * session copy and finish writes it back. On an SJcException the error is logged and null is
	 * returned.
	 */
	@Override
	public Serializable getUserProperty(String key){
		// メソッドID
		final String LOG_SUBTITLE = "getUserProperty";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

		Serializable ret = null;

		String filename = key.toLowerCase();
		try {
			String filePath = SJcFileUty.concatFolderPath(userSessionUniqDirPath, filename);
			if (SJcFileUty.exists(filePath)){
				ret = SJcFileUty.loadSerialize(userSessionUniqDirPath, filename);
			} else {
				ret = SJcFileUty.loadSerialize(userUniqDirPath, filename);
				SJcFileUty.copyFile(userUniqDirPath, filename, userSessionUniqDirPath, filename);
				stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"load user property and copy it to sessionDir. - filename:" + filename);
			}

		} catch (SJcException e){
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Failed to load user property. - filename:" + filename);
		}

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
		return ret;
	}

	/**
	 * Same lookup and copy-on-first-read as getUserProperty, but the file is read as text.
	 */
	@Override
	public String getUserPropertyText(String key){
		// メソッドID
		final String LOG_SUBTITLE = "getUserPropertyText";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

		String ret = null;

		String filename = key.toLowerCase();
		try {
			String filePath = SJcFileUty.concatFolderPath(userSessionUniqDirPath, filename);
			if (SJcFileUty.exists(filePath)){
				ret = SJcFileUty.loadText(userSessionUniqDirPath, filename);
			} else {
				ret = SJcFileUty.loadText(userUniqDirPath, filename);
				SJcFileUty.copyFile(userUniqDirPath, filename, userSessionUniqDirPath, filename);
				stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"load user property and copy it to sessionDir. - filename:" + filename);
			}

		} catch (SJcException e){
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Failed to load user property. - filename:" + filename);
		}

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
		return ret;
	}

	/**
	 * Writes only into the session param directory; the user directory is updated at finish. A
	 * null object is saved as an empty text file, which finish treats as a deletion marker. Save
	 * errors are logged, not thrown, so callers get no failure signal.
	 */
	@Override
	public void setUserProperty(String key, Serializable obj){
		// メソッドID
		final String LOG_SUBTITLE = "setUserProperty";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

		String filename = key.toLowerCase();
		try {
			if (obj == null){
				SJcFileUty.saveText(userSessionUniqDirPath, filename, "");
			} else {
				SJcFileUty.saveSerialize(userSessionUniqDirPath, filename, obj);
			}

		} catch (SJcException e){
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Failed to save user property. - filename:" + filename);
		}

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Text counterpart of setUserProperty; a null text and an empty string both write an empty
	 * file, so both delete the user's copy at finish.
	 */
	@Override
	public void setUserPropertyText(String key, String text){
		// メソッドID
		final String LOG_SUBTITLE = "setUserPropertyText";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

		String filename = key.toLowerCase();
		try {
			if (text == null){
				SJcFileUty.saveText(userSessionUniqDirPath, filename, "");
			} else {
				SJcFileUty.saveText(userSessionUniqDirPath, filename, text);
			}

		} catch (SJcException e){
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Failed to save user property. - filename:" + filename);
		}

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	@Override
	public SJctrRequestDataObject getStartInfo4Client() throws SJcException{
		return requestDataObject;
	}

	/**
	 * The single-argument form always targets the Standby system.
	 */
	@Override
	public SJctrRequestDataObject post(SJctrRequestDataObject dataObj)
	throws Exception {

		// メソッドID
		final String LOG_SUBTITLE = "post";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - dataObj:" + dataObj);

		SJctrRequestDataObject ret = post(REQ_KEY_STANDBY, dataObj);

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
		return ret;
	}

	/**
	 * Rejects requests after finish with 107102, and with 107048 when free memory is at or below
	 * the limit. Example: a limit of 50000000 with 40000000 free throws; a limit of -1 skips the
	 * check. An unknown key falls back to Standby, and if Standby is also missing 107049 is
	 * thrown. Exceptions from the chosen system's post reach the caller unchanged.
	 */
	@Override
	public SJctrRequestDataObject post(String key, SJctrRequestDataObject dataObj)
	throws Exception {

		// メソッドID
		final String LOG_SUBTITLE = "post";

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

		SJctrRequestDataObject ret = null;


		if (finished == true){
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"End. (*** Already done finish process ***)");

			throw new SJbaseSessionInterruptedException("107102");
		}

		// メモリ空き状態の確認
		if (limitMemSizePost > -1){
			long freeMemSize = SJcSystemUty.getFreeMemory();
			if (limitMemSizePost >= freeMemSize){
				stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Not enough free memory:" + freeMemSize + "=<" + limitMemSizePost);
				throw new SJbaseSessionMemoryOverException("107048");
			}
		}

		String getkey = key;

		// キー指定のシステムの存在確認
		if (requestSystemMap.containsKey(getkey) == false){
			stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Not found specified request sytem:" + getkey);

			getkey = REQ_KEY_STANDBY;

			// Standbyキーのシステム取得
			if (requestSystemMap.containsKey(getkey) == false){
				stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Not found standby request sytem.");

				throw new SJbaseSessionRequestSystemNotFoundException("107049");
			}
		}

		// Marks the session active just before dispatch, so even a request that then fails updates
		// lastAccessTime.
		SJbaseUserCtrInterface system = requestSystemMap.get(getkey);
		alive();

		ret = system.post(dataObj);

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return ret;
	}

	@Override
	public SJcLoggerInterface getLogger() {
		return stdLogger;
	}

	@Override
	public void putLog4Client(String log, int level){
		// logger is null until initLogger runs, and it stays null if the client logger is
		// unavailable; in that case the log is not written.
		if (logger != null){
			logger.putLog(log, level);
		}
	}


	/* (非 Javadoc)
	 * 機能概要：valueBound
	 * @see javax.servlet.http.HttpSessionBindingListener#valueBound(javax.servlet.http.HttpSessionBindingEvent)
	 */
	@Override
	public void valueBound(HttpSessionBindingEvent httpsessionbindingevent) {

		// メソッドID
		final String LOG_SUBTITLE = "valueBound";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. - httpsessionbindingevent:" + httpsessionbindingevent);

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/* (非 Javadoc)
	 * 機能概要：valueUnbound
	 * @see javax.servlet.http.HttpSessionBindingListener#valueUnbound(javax.servlet.http.HttpSessionBindingEvent)
	 */
	@Override
	public void valueUnbound(HttpSessionBindingEvent httpsessionbindingevent) {

		// メソッドID
		final String LOG_SUBTITLE = "valueUnbound";

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. - httpsessionbindingevent:" + httpsessionbindingevent);

		// 別スレッドでログアウトを実行
		Thread worker = new Thread() {
			@Override
			public void run() {
				stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"[TomcatUnbound][LogoutThread] Start.");

				logout();

				stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"[TomcatUnbound][LogoutThread] End.");
			}
		};
		worker.start();

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Builds the path fields from sessionID and userUniqID, which must already be set, and reads
	 * three environment properties; reqSystemFileName stays unset when its property is missing.
	 * Example for the copy list: " a.dat , b.dat " becomes [a.dat, b.dat]; a blank value adds
	 * nothing, while the empty segment in "a,,b" is kept as an empty name.
	 */
	private void initEnvironment(){

		// メソッドID
		final String LOG_SUBTITLE = "initEnvironment";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// ユーザデータパス初期化
		userDataPath = SJbaseConst.SN_DIRECTORY_BASE_USERDATA;

		// ユーザ固有ディレクトリパス
		userUniqDirPath = SJcFileUty.concatFolderPath(userDataPath, userUniqID);

		// セッションディレクトリ初期化
		userSessionPath = SJbaseConst.SN_DIRECTORY_BASE_TMP_USERSESSION;

		userSessionDirPath = SJcFileUty.concatFolderPath(userSessionPath, sessionID);
		userSessionUniqDirPath = SJcFileUty.concatFolderPath(userSessionDirPath,
				"param");

		// メモリ容量制限値
		String key = "SN_Base_LimitMemPost";
		String val = SJcEnvUty.getProperty(key);

		if (val != null){
			try {
				// parseInt limits the value to the int range even though the field is a long; a
				// value such as 3000000000 throws, is ignored, and the field keeps its current
				// value.
				limitMemSizePost = Integer.parseInt(val);
			} catch (NumberFormatException nfe){
				// 数値でない場合は無視
			}
		}
		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, key + ":" + val);


		// 利用システム定義ファイル
		key = "SN_Base_UserRequestSystemFile";
		val = SJcEnvUty.getProperty(key);

		if (val != null){
			this.reqSystemFileName = val;
		}
		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, key + ":" + val);


		// ユーザファイルコピーリスト
		key = "SN_Base_CopyUserFileList";
		val = SJcEnvUty.getProperty(key);

		if (val != null && !val.trim().equals("")){
			String[] list = val.split(",");
			for (int i = 0 ; i < list.length ;i++){
				userFileList.add(list[i].trim());
			}
		}
		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, key + ":" + val);

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Refuses an existing session directory with 107045 rather than reuse it. Creates the
	 * directory and its param subdirectory, with 107044 if either fails. Then copies each listed
	 * user file that exists; missing files are logged and skipped. Other SJcExceptions from the
	 * file utilities are wrapped as 107044 with the cause kept.
	 */
	private void makeUserDirectory() throws SJcException{

		// メソッドID
		final String LOG_SUBTITLE = "makeUserDirectory";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		try {
			// 一時ディレクトリを作成
			if (SJcFileUty.exists(userSessionDirPath)){
				stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Already user session directory:" + userSessionDirPath);
				throw new SJbaseSessionInitUserDirException("107045");
			}

			boolean result;
			result = SJcFileUty.makeDirectory(userSessionDirPath);

			// パラメータディレクトリを作成
			if (result){
				result = SJcFileUty.makeDirectory(userSessionUniqDirPath);
			}

			if (result == false){
				stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Failed to make usersession direcotry:" + userSessionDirPath + "," + userSessionUniqDirPath);
				throw new SJbaseSessionInitUserDirException("107044");
			}

			// 初期ユーザファイルコピー
			String file;
			ListIterator<String> iterator = userFileList.listIterator();
			while(iterator.hasNext()){
				file = iterator.next();
				String filePath = SJcFileUty.concatFolderPath(userUniqDirPath, file);
				if (SJcFileUty.exists(filePath)){
					SJcFileUty.copyFile(userUniqDirPath, file, userSessionUniqDirPath, file);
				} else {
					stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
							"Not found user file:" + file);

				}
			}

		} catch (SJbaseSessionInitUserDirException ex){
			// Caught first so the codes set above pass through unchanged instead of being
			// rewrapped by the next clause.
			throw ex;

		} catch (SJcException sjex){
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Failed to make user directory.");

			throw new SJbaseSessionInitUserDirException(sjex, "107044");
		}

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}


	/**
	 * Loads the plugin list from the system settings directory under SN_DataPath/data, checks that
	 * it names Standby, then creates and initializes each listed class. An entry is skipped with
	 * an error logged when it is not a plugin item, has no class name, names an unknown class or
	 * one of the wrong type, or fails initialize. Only successful systems are registered, so the
	 * final check can still throw 107046 after checkRequestSystems passed. A repeated key replaces
	 * the earlier map entry but is listed again in requestSystemNameList.
	 */
	private void initRequestSystems() throws SJcException{

		// メソッドID
		final String LOG_SUBTITLE = "initRequestSystems";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 要求システムを初期化
		String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
		String systemPath= SJcFileUty.concatFolderPath(dataPath, SJbaseConst.SN_DIRECTORY_BASE_SETTING_SYSTEM);
		String filePath = SJcFileUty.concatFolderPath(systemPath, reqSystemFileName);

		SJcPluginList pluginList = new SJcPluginList();
		pluginList.loadFile(filePath);

		// 設定チェック
		checkRequestSystems(pluginList);

		ListIterator<?> iterator = pluginList.getPluginList().listIterator();
		while(iterator.hasNext()){
			SJcPluginItem item = null;

			try {
				item = (SJcPluginItem)iterator.next();
			} catch (ClassCastException cce){
				stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Item class is invald.", cce);
				continue;
			}

			if (item == null || item.getClassName() == null){
				stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Item class is invald.");
				continue;
			}

			Class<?> clazz = null;
			try {
				clazz = Class.forName(item.getClassName());

			} catch (ClassNotFoundException cnfe){
				stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Class is not found.", cnfe);
				continue;
			}

			SJbaseUserCtrInterface reqSystem = null;
			try {
				reqSystem = (SJbaseUserCtrInterface)SJcInstanceCreateUty.newInstance(clazz);

			} catch (ClassCastException cce){
				stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Class is invalid. - class:" + clazz, cce);
				continue;
			}

			try {
				// Each system receives this session during its own initialize, so the session
				// fields and directories are already in place here; registration happens only
				// after initialize returns normally.
				reqSystem.initialize(this);
				requestSystemMap.put(item.getKey(), reqSystem);
				requestSystemNameList.add(item.getKey());

			} catch (Throwable e){
				stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Failed to initialize request system. item:" + item.getKey(), e);
				continue;
			}

		}

		if (requestSystemMap.containsKey(REQ_KEY_STANDBY) != true){
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Failed to initialize standby request system.");

			throw new SJbaseSessionInitRequestSystemException("107046");
		}

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

 	/**
 	 * Pre-check on the raw list: it passes if at least one item's key equals Standby, before any
 	 * class is loaded or instantiated, and otherwise throws 107046. Items that are not plugin
 	 * items are logged and skipped.
 	 */
 	private void checkRequestSystems(SJcPluginList pluginList) throws SJcException{

		// メソッドID
		final String LOG_SUBTITLE = "checkRequestSystems";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		boolean standby = false;

		ListIterator<?> iterator = pluginList.getPluginList().listIterator();

		while(iterator.hasNext()){
			SJcPluginItem item = null;

			try {
				item = (SJcPluginItem)iterator.next();
			} catch (ClassCastException cce){
				stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Item class is invald.", cce);
				continue;
			}

			// キーの設定が正しいかチェックする。
			if (item.getKey().equals(REQ_KEY_STANDBY)){
				standby = true;
			}
		}

		if (standby == false){
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Invalid request system setting. [standby:" + standby + "]");
			throw new SJbaseSessionInitRequestSystemException("107046");
		}


		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Tags the standard logger with user name and sessionID, then fetches the client logger;
	 * putLog4Client writes only once this has set a non-null client logger.
	 */
	private void initLogger(){

		// メソッドID
		final String LOG_SUBTITLE = "initLogger";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		stdLogger.setUserInfo(getUserName(), getSessionID());
		logger = SJcLogUty.getClientLogger();

		if (logger != null){
			logger.setUserInfo(getUserName(), getSessionID());
		}

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Looks up the shared manager through the singleton registry; any exception is printed and
	 * turned into null, which every caller checks.
	 */
	private SJbaseUserSessionManager getUserSessionManager(){
		SJbaseUserSessionManager man = null;
		try {
			man = (SJbaseUserSessionManager)SJcSingletonManagerUty.getInstance(
					SJbaseUserSessionManager.class);

		} catch (Exception ex){
			ex.printStackTrace();
		}
		return man;
	}

	/**
	 * Only logs a trace after the superclass call; no directories or request systems are released
	 * here, so teardown relies on finish.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();

		// メソッドID
		final String LOG_SUBTITLE = "finalize";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Called.");
	}

	/**
	 * Returns the Standby system, or null when it is not registered.
	 */
	@Override
	public SJbaseUserCtrInterface getUserController(){

		// メソッドID
		final String LOG_SUBTITLE = "getUserController";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		SJbaseUserCtrInterface ret = null;
		String key = SJbaseUserSession.REQ_KEY_STANDBY;

		if (requestSystemMap.containsKey(key) != true){
			stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Not found standby request sytem.");
			key = null;
		}

		if (key != null){
			ret = requestSystemMap.get(key);
		}

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);

		return ret;
	}

	/**
	 * Returns the system for the given key without the Standby fallback that post applies, so an
	 * unknown key gives null.
	 */
	@Override
	public SJbaseUserCtrInterface getUserController(String key){

		// メソッドID
		final String LOG_SUBTITLE = "getUserController";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

		SJbaseUserCtrInterface ret = null;

		if (requestSystemMap.containsKey(key) != true){
			stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Not found request sytem. - key:" + key);
			ret = null;

		} else {
			ret = requestSystemMap.get(key);
		}

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
		return ret;
	}

	@Override
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	@Override
	public String getLoginType() {
		return this.loginType;
	}

	/**
	 * Returns the stored map itself, so callers share it and any change they make is seen by the
	 * session.
	 */
	@Override
	public HashMap<String, Object> getAuthObject() {
		// メソッドID
		final String LOG_SUBTITLE = "getAuthObject";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return this.m_userInfoMap;
	}

	@Override
	public String getUserID() {
		// メソッドID
		final String LOG_SUBTITLE = "getUserID";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - userID:" + this.userID);

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - userID:" + this.userID);
		return this.userID;
	}

	@Override
	public void setAuthObject(HashMap<String, Object> infoMap) {
		// メソッドID
		final String LOG_SUBTITLE = "setAuthObject";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		this.m_userInfoMap = infoMap;

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	@Override
	public void setUserID(String userID) {
		// メソッドID
		final String LOG_SUBTITLE = "setUserID";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. - userID:" + userID);

		this.userID = userID;

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End. - this.userID:" + this.userID);
	}



	@Override
	public void setSessionIdentificationID(int sessionIdentificationID){
		// メソッドID
		final String LOG_SUBTITLE = "setSessionIdentificationID";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. - sessionIdentificationID:" + sessionIdentificationID);

		this.sessionIdentificationID = sessionIdentificationID;

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End. - this.sessionIdentificationID:" + this.sessionIdentificationID);
	}

	/**
	 * The int field is auto-boxed, so the result is never null and is 0 until set.
	 */
	@Override
	public Integer getSessionIdentificationID(){
		// メソッドID
		final String LOG_SUBTITLE = "getSessionIdentificationID";

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. - sessionIdentificationID:" + sessionIdentificationID);

		stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End. - this.sessionIdentificationID:" + sessionIdentificationID);
		return sessionIdentificationID;
	}
	
	/**
	 * Restores a property in the session copy only. If the initial-data directory holds a file
	 * named by the lower-cased key, it is copied into param, passing an empty folder and the full
	 * path as the source. Otherwise an empty marker is written, so finish deletes the user's copy.
	 * Returns false for a null key or a failed copy; a failed marker write still returns true,
	 * since setUserProperty logs rather than throws.
	 */
	@Override
	public boolean resetUserProperty(String key){
		// メソッドID
		final String LOG_SUBTITLE = "resetUserProperty";

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);
		
		boolean rtnResult = false;
		
		if (key == null){
			rtnResult = false;
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			
			stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - " + rtnResult);
			return rtnResult;			
		}

		String filename = key.toLowerCase();
		
		String initialFilePath = SJcFileUty.setEndPathSeparator(SJbaseConst.SN_DIRECTORY_BASE_USERDATA_INIT) + filename;
		
		try {
            if(SJcFileUty.exists(initialFilePath)){
                SJcFileUty.copyFile("", initialFilePath, userSessionUniqDirPath, filename);
            } else{
            	setUserProperty(key, (Serializable)null);
            }
			rtnResult = true;
            
	    } catch (SJcException e){
	    	rtnResult = false;
			stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Failed to reset user property. - filename:" + filename);
	    }

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - " + rtnResult);
		return rtnResult;
	}
}
