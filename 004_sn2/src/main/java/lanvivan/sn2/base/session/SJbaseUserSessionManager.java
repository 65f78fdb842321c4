/*
 * Tracks the application's logged-in user sessions and runs their lifecycle from login to logout.
 * initialize reads limits and paths from environment properties, empties the temporary session
 * directory, creates the shared session list, starts the timeout and maintenance threads, and
 * connects to the session client. login checks memory and session-count limits, adds a session
 * under the list lock, and authenticates through the client under a per-user lock. It then fills
 * the session from the result map and prepares the user's data directory and login-time file.
 * Every logout path goes through logoutSession, which writes a logout-time file that the
 * maintenance thread later uses to prune old user data directories.
 */
package lanvivan.sn2.base.session;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.http.HttpServletRequest;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.session.exception.SJbaseInvalidSessionException;
import lanvivan.sn2.base.session.exception.SJbaseSessionIPNumOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionInitUserDirException;
import lanvivan.sn2.base.session.exception.SJbaseSessionLoginEntryParameterException;
import lanvivan.sn2.base.session.exception.SJbaseSessionMemoryOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionNumOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionTomcatNumOverException;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.SJcAuditLoggerNOP;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSystemUty;
import lanvivan.sn2.com.utility.SJcUserUniqIDUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * Implements the system lifecycle of initialize, finish, abort_initialize, abort_finish, getStatus
 * and destroy. It also serves login and logout requests. sessionList is both the session store and
 * the lock that serialises limit checks, adds, removals and the maintenance scan.
 */
public class SJbaseUserSessionManager implements SJbaseSystemInterface {

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Constant Values
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private final String LOG_FUNCTION = "SessionManager";
	/**
	 * getClass() returns the runtime class, so a subclass logs under its own simple name.
	 */
	private final String LOG_TITLE = this.getClass().getSimpleName();

	
	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Class for SessionWatcher
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	protected class SJbaseUserSessionWatchThread extends Thread {

		//////////////////////////////////////////////////////////////////////////////////////////
		//
		//	Constructor for Watch Thread
		//
		//////////////////////////////////////////////////////////////////////////////////////////
		public SJbaseUserSessionWatchThread() {
		}
	}
		
	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Class for expire Check on UserInfo Directly
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	protected class SJbaseUserSessionUniqDirInfo implements Comparable<SJbaseUserSessionUniqDirInfo> {

		//////////////////////////////////////////////////////////////////////////////////////////
		//
		//	Member variables for UserInfo Directory
		//
		//////////////////////////////////////////////////////////////////////////////////////////
		private String dirName;
		/**
		 * Holds the value read from the user's logout.obj file. It stays 0 when that file cannot
		 * be read or parsed, which makes such directories sort first and be pruned first.
		 */
		private long timeStamp;

		//////////////////////////////////////////////////////////////////////////////////////////
		//
		//	Constructor
		//
		//////////////////////////////////////////////////////////////////////////////////////////
		public SJbaseUserSessionUniqDirInfo() {
		}

		//////////////////////////////////////////////////////////////////////////////////////////
		//
		//	Interface for UserInfoDir
		//
		//////////////////////////////////////////////////////////////////////////////////////////
		public void setDirName(String dirName) {
			this.dirName = dirName;
		}

		//////////////////////////////////////////////////////////////////////////////////////////
		//
		//	Interface for UserInfoDir
		//
		//////////////////////////////////////////////////////////////////////////////////////////
		public String getDirName() {
			return this.dirName;
		}

		//////////////////////////////////////////////////////////////////////////////////////////
		//
		//	Interface for UserInfoDir
		//
		//////////////////////////////////////////////////////////////////////////////////////////
		public void setTimeStamp(long timeStamp) {
			this.timeStamp = timeStamp;
		}

		//////////////////////////////////////////////////////////////////////////////////////////
		//
		//	Interface for UserInfoDir
		//
		//////////////////////////////////////////////////////////////////////////////////////////
		public long getTimeStamp() {
			return this.timeStamp;
		}

		//////////////////////////////////////////////////////////////////////////////////////////
		//
		//	Compare Interface
		//
		//////////////////////////////////////////////////////////////////////////////////////////
		@Override
		public int compareTo(SJbaseUserSessionUniqDirInfo o) {
			int ret;
			// Sorts in ascending time order, so after Collections.sort the oldest logout comes
			// first.
			ret = Long.compare(this.timeStamp, o.timeStamp);
			return ret;
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Constant for uniq data dir.
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private final String FNAME_TIME_LOGIN = "login.obj";
	/**
	 * Each user data directory holds these two files. Each one contains a single decimal
	 * millisecond time written by updateLoginTimeFile or updateLogoutTimeFile.
	 */
	private final String FNAME_TIME_LOGOUT = "logout.obj";

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Member Variables
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private List<SJbaseUserSessionInterfaceInternal> sessionList;
	/**
	 * Returned directly by getStatus. The lifecycle methods move its phase through 0 to 4 and set
	 * its fatal flag.
	 */
	private SJbaseUserSessionManagerStatus status = new SJbaseUserSessionManagerStatus();
	private String userSessionPath;
	private String userDataPath;
	private String initDataDirPath;
	/**
	 * Free-memory thresholds in bytes for logins from the local machine (Internal) and from other
	 * hosts (External). A negative value turns the memory check off.
	 */
	private long limitMemByteSizeExternal = 0;
	private long limitMemByteSizeInternal = 0;
	/**
	 * A negative value disables the per-address check. With 0, every remote login is rejected.
	 */
	private int limitSessionNumPerAddr = -1;
	/**
	 * Maximum number of sessions that may share one HttpSession id. A negative value disables the
	 * check.
	 */
	private int limitSessionNumPerTomcat = -1;
	/**
	 * Overall session cap. A negative value disables it. limitSVPSessionNum adds extra slots for
	 * local-address logins only.
	 */
	private int limitSessionNum = 32;
	private int limitSVPSessionNum = 0;
	/**
	 * Fully qualified class that addSession instantiates by reflection for each login. It must
	 * implement SJbaseUserSessionInterfaceInternal and have a no-argument constructor.
	 */
	private String sessionClassName = null;
	/**
	 * Copied into each session's request data object as SNB_SESSION_ALIVE_TIME. No property in
	 * initEnvironment changes it.
	 */
	private int sessionAliveCycle = -1;
	/**
	 * Defaults are in milliseconds: 21600000 is 6 hours between maintenance passes, and 64 idle
	 * user directories are kept. The properties are given in seconds and multiplied by 1000.
	 */
	private long sessionMaintenanceInterval = 21600000;
	private int sessionMaintananceKeepCount = 64;
	/**
	 * The timeout thread wakes every 60000 ms (60 s) and logs out sessions idle for 300000 ms (5
	 * min) or longer. A negative expire time disables timeouts.
	 */
	private long sessionTimeOutInterval = 60000;
	private long sessionTimeOutExpireTime = 300000;
	private SJbaseUserSessionWatchThread sessionMaintenanceTaskThread = null;
	/**
	 * Each stop flag is set by the matching stop method while holding the thread object's monitor.
	 * The polling loop re-checks it after each wait.
	 */
	private boolean stopSessionMaintenanceTaskThread;
	private SJbaseUserSessionWatchThread sessionTimeoutTaskThread = null;
	private boolean stopSessionTimeoutTaskThread;
	private SJcLoggerInterface stdLogger;
	private SJcLoggerInterface systemLogger;
	String IMAGE_URL_KEY = "IMAGE_URL";
	
	/**
	 * Authentication client obtained in initialize. When it is null the status is marked fatal,
	 * and the login and logout paths call it.
	 */
	private lanvivan.session.client.SJsessionClient client = null;

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Constructor
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	public SJbaseUserSessionManager() {
		// The lifecycle and polling methods shadow stdLogger with systemLogger, so their messages
		// go to SN_System.log. Request-path methods use the default logger.
		this.stdLogger = SJcLogUty.getLogger();
		this.systemLogger = SJcLogUty.getLogger("SN_System.log");
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Interface for Initialize
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void initialize() {
		final String LOG_SUBTITLE = "initialize";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");

		// Phase 1 marks initialization in progress. It becomes phase 2 at the end whether or not
		// the client was obtained, and fatal carries the outcome.
		this.status.setPhase(1);
		this.status.setFatal(false);

		// Order matters: initEnvironment sets userSessionPath before the cleanup uses it. The list
		// must also exist before the threads start, because both polling loops lock it.
		this.initEnvironment();
		this.cleanupPrestartProcess();
		this.sessionList = new ArrayList<SJbaseUserSessionInterfaceInternal>();

		this.startSessionMaintenanceTask();
		// A negative check interval leaves the timeout thread unstarted, so sessions then never
		// time out. With 0, Object.wait has no time limit and the thread only wakes when notified.
		if (0 <= this.sessionTimeOutInterval) {
			this.startSessionTimeoutTask();
		} else {
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Session timeout interval is invalid.");
		}

		// The client factory receives only an application identifier. Any exception it throws
		// leaves client null and is logged rather than rethrown.
		HashMap<Object,Object> info = new HashMap<Object,Object>();
		info.put("APPLICATIONID", "StorageNavigator2");
		try {
			this.client = lanvivan.session.client.SJsessionClient.getInstance(info);
		} catch (Exception e) {
			stdLogger.error(this.LOG_FUNCTION,
				   this.LOG_TITLE,
				   LOG_SUBTITLE,
				   "Authentication module initialize is failed!");
		}
		this.status.setPhase(2);

		// A null client marks the manager fatal, although the threads started above keep running.
		if (this.client == null) {
			this.status.setFatal(true);
		} else {
			this.status.setFatal(false);
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Interface for Finish
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void finish() {
		final String LOG_SUBTITLE = "finish";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");

		this.status.setPhase(3);
		this.status.setFatal(false);

		// Logs everyone out first, while the client is still usable for the logout calls. Only
		// then are the threads stopped, the temporary directory emptied and the client finished.
		this.logoutAll();

		this.stopSessionTimeoutTask();
		this.stopSessionMaintenanceTask();
		// Empties the temporary session directory again, so nothing from this run is left there.
		this.cleanUserSessionDirectory();

		if (this.client != null){
			this.client.finish();
		}

		this.status.setPhase(4);
		this.status.setFatal(false);
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Interface for Status Get
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public SJbaseSystemStatusInterface getStatus() {
		final String LOG_SUBTITLE = "getStatus";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");

		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End. - phase:" + this.status.getPhase() +",fatal" + this.status.isFatal() );
		// Returns the live status object, so callers see later phase changes through the same
		// reference.
		return this.status;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Interface for Abort of Initialization
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void abort_initialize() {
		final String LOG_SUBTITLE = "abort_initialize";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");

		// Stops both threads if they were started. Each stop method returns at once when its
		// thread reference is null, so this is harmless after a partial initialize.
		this.stopSessionTimeoutTask();
		this.stopSessionMaintenanceTask();

		this.status.setPhase(0);
		this.status.setFatal(false);
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Interface for Abort of Finalize
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void abort_finish() {
		final String LOG_SUBTITLE = "abort_finish";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");

		this.stopSessionTimeoutTask();
		this.stopSessionMaintenanceTask();

		// Ends in phase 4, the same as a normal finish, but skips the logout of active sessions
		// and the directory cleanup.
		this.status.setPhase(4);
		this.status.setFatal(false);
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Interface for Destroy
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public boolean destroy() {
		final String LOG_SUBTITLE = "destroy";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");

		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		// Does nothing except log, and always reports success.
		return true;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Interface for Login Request
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	public SJbaseUserSessionInterface login(SJbaseLoginEntry loginEntry) throws SJcException {
		final String LOG_SUBTITLE = "login";
		// Used only for the start and end log lines, so a null entry or user id still logs an
		// empty id before the null check below throws.
		String userId = "";
		if (loginEntry != null && loginEntry.getUserid() != null) {
			userId = loginEntry.getUserid();
		}
		
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start. User ID:"+ userId);
		SJbaseUserSessionInterface ret;
		ret = null;

		if (null == loginEntry) {
			throw new SJbaseSessionLoginEntryParameterException("107040");
		}
		// Parameter validation runs before any lock is taken. It throws on invalid input, so no
		// session is added in that case.
		loginEntry.checkParameter();
		SJbaseUserSessionInterfaceInternal session = null;

		// The limit checks and the add share one lock hold. Two concurrent logins therefore cannot
		// both pass a count check and exceed a limit.
		synchronized(this.sessionList){
			this.checkLimit(loginEntry);
			session = (SJbaseUserSessionInterfaceInternal)this.addSession(loginEntry);
		}
		if(null != session){
			// The lock object is keyed by the login user id. logoutSession uses the same key, so a
			// login and a logout for the same user do not interleave.
			Object obj = SJbaseUserSessionLockManager.acquire(session.getUserID());
			synchronized (obj) {
	
				HashMap clientLoginResult = null;
				try {
					try {
						// The session is already in the list at this point, with a null session
						// ID. Any failure here must remove it again.
						clientLoginResult = this.loginToAuthModule(loginEntry);
					}
					catch (SJcException sjex) {
						synchronized (this.sessionList) {
							this.sessionList.remove(session);
						}
						// For an authentication failure, the user name and identification id are
						// copied from the failure result. This lets the error audit record name
						// the account.
						if(sjex instanceof lanvivan.session.client.exception.SJsessionAuthenticationException){
							HashMap<Object,Object> loginFailedObj = 
								((lanvivan.session.client.exception.SJsessionAuthenticationException)sjex).getAuthResult();
							session.setUserName((String) loginFailedObj.get("AUTHENTICATION_USERID"));
							session.setSessionIdentificationID((Integer) loginFailedObj.get("IDENTICAL_USERID"));
						}
			            // Sessions with login type "SVP" write no audit records, both here and on
			            // the success and logout paths.
			            if(!session.getLoginType().equals("SVP")){
			            	this.LoginErrAdtLogWrite(session, sjex);
			            }
						stdLogger.info(this.LOG_FUNCTION,
								   this.LOG_TITLE,
								   LOG_SUBTITLE,
								   "Login failed.");
						// This rethrow is caught again by the outer catch below. The session ID is
						// still null there, so logoutToAuthModule sends no logout.
						throw sjex;
					}
	
		            // Copies the client result into the session. makeInitialDataObject runs after
		            // the auth object, session ID and display user name are set, because it reads
		            // all three.
		            HashMap<String,Object> userInfo = (HashMap)clientLoginResult.get("AUTHENTICATION_OBJECT");
		            session.setAuthObject(userInfo);
					session.setSessionID((String) clientLoginResult.get("GLOBALSESSIONID"));
					session.setPassword((String) clientLoginResult.get("AUTHORIZED_PASSWORD"));
					session.setGroupID((String[]) clientLoginResult.get("USERGROUPS"));
					session.setRoleResourceInfo((SJcRoleResourceContainer) clientLoginResult.get("RESOURCE_ROLE"));
					session.setUserID(loginEntry.getUserid());
					session.setUserName((String) clientLoginResult.get("DISPLAY_USERID"));
					session.setRequestDataObject(this.makeInitialDataObject(session));
					session.setAuthSystemName((String) clientLoginResult.get("AUTHENTICATION_NAME"));
					session.setUserUniqID((String) clientLoginResult.get("USER_IDENTICALNAME"));
					// Creates or tops up the user's data directory before the login-time file is
					// written into it. A failure throws SJbaseSessionInitUserDirException, which
					// the catch below handles.
					this.initUserDirectory((String) clientLoginResult.get("USER_IDENTICALNAME"));
					this.updateLoginTimeFile(session.getLoginTime(), (String) clientLoginResult.get("USER_IDENTICALNAME"));
					session.setSessionIdentificationID((Integer) clientLoginResult.get("IDENTICAL_USERID"));
		            // Creates the session's audit logger and stores it on the session.
		            // LogoutAdtLogWrite and destroyAuditLog later read it from there.
		            this.LoginAdtLogWrite(session,session.getLoginType());
					session.initialize();
		        }
				catch (SJcException sjex) {
					// On any post-authentication failure the session is dropped. Unless the
					// failure is an SJsessionClientException, the client-side login is also undone
					// and the audit logger destroyed.
					synchronized (this.sessionList) {
						this.sessionList.remove(session);
					}
					if(!(sjex instanceof lanvivan.session.client.exception.SJsessionClientException)){
						this.logoutToAuthModule(session);
					    if(!session.getLoginType().equals("SVP")){
					    	this.destroyAuditLog(session);
						}
						stdLogger.error(this.LOG_FUNCTION,
								   this.LOG_TITLE,
								   LOG_SUBTITLE,
								   "Session initialization failed.");
					}
					throw sjex;
				}
				finally {
					SJbaseUserSessionLockManager.release(obj);
				}
			}
			// Returns the session only after it initialized fully. addSession either returns a
			// session or throws, so this branch is always taken on success.
			ret = session;
		}


		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End. User ID:"+ userId);
		return ret;
	}

	/**
	 * Builds the initial request data: global session id, display user id, alive cycle and the
	 * image URL array from the auth object.
	 */
	private SJctrRequestDataObject makeInitialDataObject(SJbaseUserSessionInterfaceInternal session) {
		SJctrRequestDataObject dataObject = new SJctrRequestDataObject();
		dataObject.setData("SNB_GLOBAL_SESSION_ID",session.getSessionID());
		dataObject.setData("SNB_LOGIN_USER_ID",session.getUserName());
		dataObject.setData("SNB_SESSION_ALIVE_TIME",this.sessionAliveCycle);
		dataObject.setData("SNB_IMAGE_URL",this.getImageURL(session));
		return dataObject;
	}

	/**
	 * Returns null when the session or its auth object is null, when the IMAGE_URL key is absent,
	 * or when its value is not a String array. The ClassCastException for a non-array value is
	 * caught and logged.
	 */
	private String[] getImageURL(SJbaseUserSessionInterfaceInternal session) {
		final String LOG_SUBTITLE = "getImageURL";
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");
		String[] imageURL = null;
		if(session != null){
			if(session.getAuthObject() != null){
				try{
					imageURL = (String[])session.getAuthObject().get(IMAGE_URL_KEY);
				} catch (ClassCastException e) {
					stdLogger.info(this.LOG_FUNCTION,
							   this.LOG_TITLE,
							   LOG_SUBTITLE,
							   "The exception was generated by IMAGE_URL_KEY. ");
				}
			} else {
				stdLogger.trace(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "userInfo is null");
			}
		} else {
			stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "session is null");
		}
		if(imageURL == null){
			stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "imageURL :" + imageURL);
		} else {
			stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "imageURL :" + Arrays.toString(imageURL));
		}
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return imageURL;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Interface for Logout Request
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	public void logout(String sessionID) throws SJcException {
		final String LOG_SUBTITLE = "logout";
		stdLogger.info(this.LOG_FUNCTION,
				LOG_TITLE,
				LOG_SUBTITLE,
				"Start. - sessionID:" + sessionID);

		SJbaseUserSessionInterfaceInternal session = null;

		synchronized(this.sessionList){
			// Looks up the session by its global session ID. An unknown or null ID leaves session
			// null, and the call then does nothing.
			session = this.getUserSessionPrm(sessionID);
		}
		if(null != session){
			// An SJcException from logoutSession propagates, and the removal below is skipped, so
			// the session stays listed.
			this.logoutSession(session);
			synchronized(this.sessionList){
		    	this.sessionList.remove( session );
			}
		}

		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return ;
	}
	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Logout Interface for Specific IP Address
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	public void logoutIPAddress(InetAddress ipaddress) {
		final String LOG_SUBTITLE = "logoutIPAddress";
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start. - ipaddress:" + ipaddress);
		SJbaseUserSessionInterfaceInternal[] wkSessionArray = null;
		// Works on a snapshot so that logoutSession, with its file and client calls, runs without
		// holding the list lock.
		synchronized(this.sessionList){
			wkSessionArray = new SJbaseUserSessionInterfaceInternal[this.sessionList.size()];
			wkSessionArray = this.sessionList.toArray(wkSessionArray);
		}
		for(int i = 0 ; i < wkSessionArray.length; i++){
			// Sessions whose address could not be resolved have a null address and are never
			// matched. A null ipaddress argument therefore matches nothing.
			if(null != wkSessionArray[i].getAddress() && wkSessionArray[i].getAddress().equals(ipaddress)){
				try{
					this.logoutSession(wkSessionArray[i]);
				} catch (SJcException sjex) {
					stdLogger.error(this.LOG_FUNCTION,
							   this.LOG_TITLE,
							   LOG_SUBTITLE,
							   "Failed to logout. sessionID:" + wkSessionArray[i].getSessionID());
				}
				// Removal happens even when logoutSession failed, so a failing session still
				// leaves the list here.
				synchronized(this.sessionList){
					this.sessionList.remove( wkSessionArray[i] );
				}
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Logout Interface for All otherSession execpt specify one.
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	public void logoutOthers(String sessionID) {
		final String LOG_SUBTITLE = "logoutOthers";
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start. - sessionID:" + sessionID);
		SJbaseUserSessionInterfaceInternal[] wkSessionArray = null;
		synchronized(this.sessionList){
			wkSessionArray = new SJbaseUserSessionInterfaceInternal[this.sessionList.size()];
			wkSessionArray = this.sessionList.toArray(wkSessionArray);
		}
		for(int i = 0 ; i < wkSessionArray.length; i++){
			String acquiredSessionID = wkSessionArray[i].getSessionID();
			// Sessions whose ID is already null (logged out or still logging in) are skipped. If
			// sessionID is null, every session with an ID is logged out.
			if(null != acquiredSessionID && false == acquiredSessionID.equals(sessionID) ){
				try{
					this.logoutSession(wkSessionArray[i]);
				} catch (SJcException sjex) {
					stdLogger.error(this.LOG_FUNCTION,
							   this.LOG_TITLE,
							   LOG_SUBTITLE,
							   "Failed to logout. sessionID:" + wkSessionArray[i].getSessionID());
				}
				synchronized(this.sessionList){
			    	this.sessionList.remove( wkSessionArray[i] );
				}
			}// if
		}// for
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Logout for All UserSession Interface
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	public void logoutAll() {
		final String LOG_SUBTITLE = "logoutAll";
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");
		SJbaseUserSessionInterfaceInternal[] wkSessionArray = null;
		synchronized(this.sessionList){
			wkSessionArray = new SJbaseUserSessionInterfaceInternal[this.sessionList.size()];
			wkSessionArray = this.sessionList.toArray(wkSessionArray);
		}
		// Logs out and removes every snapshot entry regardless of failures. Sessions added after
		// the snapshot are left in the list.
		for(int i = 0 ; i < wkSessionArray.length; i++){
			try{
				this.logoutSession(wkSessionArray[i]);
			} catch (SJcException sjex) {
				stdLogger.error(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Failed to logout. sessionID:" + wkSessionArray[i].getSessionID());
			}
			synchronized(this.sessionList){
		    	this.sessionList.remove( wkSessionArray[i] );
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Logout Interface for Specify UserSession
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void logoutSession(SJbaseUserSessionInterfaceInternal session) throws SJcException {
		final String LOG_SUBTITLE = "logoutSession";
		stdLogger.info(this.LOG_FUNCTION,
				this.LOG_TITLE,
				LOG_SUBTITLE,
				"Start. - sessionID:" + session.getSessionID());

		// Serialises with login and other logouts of the same user id, using the lock object from
		// SJbaseUserSessionLockManager.
		Object obj = SJbaseUserSessionLockManager.acquire(session.getUserID());
		synchronized (obj) {
			try {
				String sessionID = session.getSessionID();
				// A null session ID means the session was already logged out or never
				// authenticated, so a repeated logout is a no-op and writes no audit record.
				if (null != sessionID) {
						try {
							// session.finish runs first. If it throws an SJcException, the ID is
							// still set and logoutToAuthModule below can still notify the client.
							session.finish();
							long logoutTime = System.currentTimeMillis();
							// The logout time file records wall-clock milliseconds. The
							// maintenance pass reads it to decide which idle user directories to
							// prune first.
							this.updateLogoutTimeFile(logoutTime, session.getUserUniqID());
							session.setLogoutTime(logoutTime);
							// Clearing the ID before the client call makes the session unfindable
							// through getUserSession and marks it logged out for later calls.
							session.setSessionID(null);
							HashMap<Object,Object> logoutInfo = new HashMap<Object,Object>();
							logoutInfo.put("GLOBALSESSIONID",sessionID);
							try{
								// Any failure of the client logout, errors included, is logged and
								// swallowed, so the local logout still counts as done.
								this.client.logout(logoutInfo);
							} catch (Throwable e) {
								stdLogger.error(this.LOG_FUNCTION,
										this.LOG_TITLE,
										LOG_SUBTITLE,
										"Logout error occured.");
							}
						} catch (SJcException sjce) {
							//session finish error
							this.logoutToAuthModule(session);
							// A session finish failure is reported to the caller after the client
							// logout attempt. The audit record is still written by the finally
							// block.
							throw sjce;
						} catch (Exception e) {
							// Non-SJcException failures are logged but not rethrown, so the caller
							// sees a normal return.
							this.logoutToAuthModule(session);
							stdLogger.error(this.LOG_FUNCTION,
									this.LOG_TITLE,
									LOG_SUBTITLE,
									"Failed to finish session",
									e);
						} finally {
							// Runs for both successful and failed finishes, whenever the session
							// had an ID.
							if(!session.getLoginType().equals("SVP")){
								this.LogoutAdtLogWrite(session);
							}
						}
			    }
			} catch (SJcException sjex) {
					throw sjex;
			} finally {
					// Releases the per-user lock on every path, including the rethrow.
					SJbaseUserSessionLockManager.release(obj);
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
				this.LOG_TITLE,
				LOG_SUBTITLE,
				"End.");
		return ;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Get All User Session
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	public List<SJbaseUserSessionInterface> getAllUserSession() {
		final String LOG_SUBTITLE = "getAllUserSession";
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");
		// Returns a new list, so callers can iterate without the lock. The session objects
		// themselves are shared with the manager.
		List<SJbaseUserSessionInterface> ret = new ArrayList<SJbaseUserSessionInterface>();
		synchronized(this.sessionList){
			ListIterator iterator = this.sessionList.listIterator();
			while(iterator.hasNext()){
				SJbaseUserSessionInterfaceInternal session = (SJbaseUserSessionInterfaceInternal) iterator.next();
				ret.add(session);
			}
		}
		stdLogger.trace(this.LOG_FUNCTION,
				   	    this.LOG_TITLE,
					   	LOG_SUBTITLE,
					   	"End.");
		return ret;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Get Specify UserSession Instance
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	public SJbaseUserSessionInterface getUserSession(String sessionID) {
		final String LOG_SUBTITLE = "getUserSession";
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start. - sessionID:" + sessionID);
		SJbaseUserSessionInterface ret;
		// The search in getUserSessionPrm takes the list lock itself. A null ID or a session whose
		// ID has been cleared yields null.
		ret = this.getUserSessionPrm(sessionID);
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return ret;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	get last login time
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	public long getLastLoginTime(String userUniqID) {
		final String LOG_SUBTITLE = "getLastLoginTime";
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start. - userUniqID:" + userUniqID);
		// Returns -1 for a null id, an unreadable file or non-numeric content. Otherwise it
		// returns the stored wall-clock milliseconds.
		long ret = -1;
		if(null != userUniqID){
			String dir = SJcFileUty.concatFolderPath(this.userDataPath,userUniqID);
			String data = null;
			try {
				data = SJcFileUty.loadText(dir,this.FNAME_TIME_LOGIN);
			} catch (SJcException e) {
				stdLogger.info(this.LOG_FUNCTION,
							   this.LOG_TITLE,
							   LOG_SUBTITLE,
							   "Failed to read login time file. userUniqID:" + userUniqID);
			}
			if(null != data ){
				try {
					// Example: a file containing "1700000000000" yields 1700000000000.
					ret = Long.parseLong(data);
				} catch (NumberFormatException e) {
					stdLogger.error(this.LOG_FUNCTION,
							   		this.LOG_TITLE,
							   		LOG_SUBTITLE,
							   		"Failed to parse login time file data. userUniqID:" + userUniqID + ",data:"+ data, e);
				}
			}
		}
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End. - return:" + ret);
		return ret;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	get last logout time
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	public long getLastLogoutTime(String userUniqID) {
		final String LOG_SUBTITLE = "getLastLogoutTime";
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start. - userUniqID:" + userUniqID);
		long ret = -1;
		if(null != userUniqID){
			String dir = SJcFileUty.concatFolderPath(this.userDataPath,userUniqID);
			String data = null;
			try {
				data = SJcFileUty.loadText(dir,this.FNAME_TIME_LOGOUT);
			} catch (SJcException e) {
				stdLogger.info(this.LOG_FUNCTION,
							   this.LOG_TITLE,
							   LOG_SUBTITLE,
							   "Failed to read logout time file. userUniqID:" + userUniqID);
			}
			if(null != data ){
				try {
					ret = Long.parseLong(data);
				} catch (NumberFormatException e) {
					stdLogger.error(this.LOG_FUNCTION,
							   		this.LOG_TITLE,
							   		LOG_SUBTITLE,
							   		"Failed to parse logout time file data. userUniqID:" + userUniqID + ",data:"+ data, e);
				}
			}
		}
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End. - return:" + ret);
		return ret;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	clean up for prestart
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void cleanupPrestartProcess() {
		final String LOG_SUBTITLE = "cleanupPrestartProcess";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");

		// Empties the temporary session directory before the session list exists, so nothing from
		// an earlier run survives into this one.
		this.cleanUserSessionDirectory();

		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	clean up for User Session Directory
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void cleanUserSessionDirectory() {
		final String LOG_SUBTITLE = "cleanUserSessionDirectory";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.info(this.LOG_FUNCTION,
				       this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");
		String[] dlist = null;

		try {
			// Subdirectories are deleted first and plain files second. A listing failure only
			// skips that half, and each delete failure is logged and the loop goes on.
			dlist = SJcFileUty.getDirectoryList(this.userSessionPath );
		} catch (Exception e) {
			stdLogger.error(this.LOG_FUNCTION,
							this.LOG_TITLE,
							LOG_SUBTITLE,
							"Failed to list directories usersession path. direcotry:" + this.userSessionPath , e);
		}
		if( null != dlist ) {
			for( int i = 0; i < dlist.length ; i++ ){
				try {
					SJcFileUty.deleteFile( this.userSessionPath, dlist[i] );
				} catch (SJcException e) {
					stdLogger.error(this.LOG_FUNCTION,
									this.LOG_TITLE,
									LOG_SUBTITLE,
									"Failed to cleanup tmp userdata. direcotry:" + dlist[i] , e);
				}
			}
		}
		String[] flist = null;

		try {
			flist = SJcFileUty.getFileList(this.userSessionPath );
		} catch (Exception e) {
			stdLogger.error(this.LOG_FUNCTION,
							this.LOG_TITLE,
							LOG_SUBTITLE,
							"Failed to list files usersession path. direcotry:" + this.userSessionPath , e);
		}
		if( null != flist ) {
			for( int i = 0; i < flist.length ; i++ ){
				try {
					SJcFileUty.deleteFile( this.userSessionPath, flist[i] );
				} catch (SJcException e) {
					stdLogger.error(this.LOG_FUNCTION,
							   		this.LOG_TITLE,
									LOG_SUBTITLE,
							   		"Failed to cleanup tmp userdata. file:" + flist[i] , e);

				}
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Maintenance Task for timer interrupt Start
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void startSessionMaintenanceTask() {
		final String LOG_SUBTITLE = "startSessionMaintenanceTask";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");

		// A negative interval or keep count means no maintenance thread is created. The field then
		// stays null, and stopSessionMaintenanceTask returns early.
		if (0 > this.sessionMaintenanceInterval) {
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Interval time of session maintenance task is invalid. Session maintenance task does not start.");
		} else if (0 > this.sessionMaintananceKeepCount) {
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Keep count is invalid. Session maintenance task does not start.");
		} else {
			// stdLogger inside run refers to this method's local variable, so the interrupt
			// message goes to the system log.
			this.sessionMaintenanceTaskThread = new SJbaseUserSessionWatchThread() {
				@Override
				public void run() {
					try {
						maintenanceTaskPolling();
					} catch(InterruptedException e) {
						// Re-sets the interrupt flag after catching InterruptedException, so the
						// thread's interrupted state is preserved as it exits.
						stdLogger.info(LOG_FUNCTION,
									   LOG_TITLE,
									   LOG_SUBTITLE,
									   "Thread interrupted.");
						Thread.currentThread().interrupt();
					}

				}
			};
			// The flag is cleared before start, so the first loop test in maintenanceTaskPolling
			// sees the task as running.
			this.stopSessionMaintenanceTaskThread = false;
			this.sessionMaintenanceTaskThread.start();
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Maintenance Task Thread timer interrupt Polling
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void maintenanceTaskPolling()throws InterruptedException {
		final String LOG_SUBTITLE = "maintenanceTaskPolling";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");
		// Runs until stopSessionMaintenanceTask sets the flag or clears the thread reference.
		while ((!this.stopSessionMaintenanceTaskThread) && (null != this.sessionMaintenanceTaskThread)) {
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Loop Start.");
			// Waits on the thread object itself. stopSessionMaintenanceTask notifies that same
			// monitor to cut the wait short.
			synchronized (this.sessionMaintenanceTaskThread) {
				stdLogger.info(this.LOG_FUNCTION,
							   this.LOG_TITLE,
							   LOG_SUBTITLE,
							   "Wait Start.");
				if (!this.stopSessionMaintenanceTaskThread) {
					// The flag is re-checked under the monitor, so a stop that happened before
					// this point is not missed by waiting a full interval.
					this.sessionMaintenanceTaskThread.wait(this.sessionMaintenanceInterval);
				}
				stdLogger.info(this.LOG_FUNCTION,
							   this.LOG_TITLE,
							   LOG_SUBTITLE,
							   "Wait Return.");
			}
			if (!this.stopSessionMaintenanceTaskThread) {
				// Fetched before the list lock is taken. It supplies the set of existing accounts
				// for isUserAccountDeleted.
				String[] userUniqIDs = SJcUserUniqIDUty.getUserUniqIDList();
				List<SJbaseUserSessionUniqDirInfo> targetUniqIDDirList = new ArrayList<SJbaseUserSessionUniqDirInfo>();
				int loginCount = 0;
				// The whole scan and deletion runs under the list lock, so logins and logouts wait
				// until the pass ends. isUserLogined also depends on this lock being held.
				synchronized (this.sessionList) {
					String[] uniqIDDirs;
					try {
						uniqIDDirs = SJcFileUty.getDirectoryList(this.userDataPath);
					} catch (Exception e) {
						stdLogger.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE,
								"Failed to list userdata directory.", e);
						// A listing failure skips this pass and returns to the wait at the top of
						// the loop.
						continue;
					}
					for (int i = 0; i < uniqIDDirs.length; i++) {

						String userUniqId = uniqIDDirs[i];
						// Each directory falls into one of three groups. Directories of logged-in
						// users are counted and kept. Directories of deleted accounts are removed
						// at once. All others become prune candidates.
						if (true == this.isUserLogined(userUniqId)) {
							loginCount++;
						} else if (true == this.isUserAccountDeleted(userUniqId, userUniqIDs)) {
							try {
								stdLogger.info(this.LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
										"Deleting :" + userUniqId);
								SJcFileUty.deleteFile(this.userDataPath, userUniqId);
							} catch (SJcException e) {
								stdLogger.info(this.LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
										"Failed to delete user directory already deleted account.", e);
							}
						} else {
							// An unreadable or non-numeric logout file leaves the timestamp at 0,
							// so that directory sorts as the oldest.
							long timeStamp = 0;
							try {
								String path = SJcFileUty.concatFolderPath(this.userDataPath, userUniqId);
								String timeStampStr = SJcFileUty.loadText(path,
										this.FNAME_TIME_LOGOUT);
								timeStamp = Long.parseLong(timeStampStr);
							} catch (SJcException e) {
								stdLogger.info(this.LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
										"Failed to read userdata logout time file.", e);
							} catch (NumberFormatException e) {
								stdLogger.info(this.LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
										"Failed to parse userdata logout time file.", e);
							}
							SJbaseUserSessionUniqDirInfo dirInfo = new SJbaseUserSessionUniqDirInfo();
							dirInfo.setDirName(userUniqId);
							dirInfo.setTimeStamp(timeStamp);
							targetUniqIDDirList.add(dirInfo);
						}
					}// for
					Collections.sort(targetUniqIDDirList);
					// Example: 100 candidates, keep count 64 and 3 logged-in users give 100 − 67 =
					// 33 deletions. Fewer candidates than keep plus logged-in gives a negative
					// result, which is clamped to 0.
					int deleteCount = targetUniqIDDirList.size() - (this.sessionMaintananceKeepCount + loginCount);
					if (0 > deleteCount) {
						deleteCount = 0;
					}
					int executeCount = 0;
					ListIterator<SJbaseUserSessionUniqDirInfo> iterator = targetUniqIDDirList.listIterator();
					// Deletes the oldest entries first. executeCount rises in finally, so failed
					// deletes still count toward the quota.
					while (iterator.hasNext() && executeCount < deleteCount) {
						SJbaseUserSessionUniqDirInfo dirInfo = iterator.next();
						try {
							stdLogger.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE,
									"Deleting :" + dirInfo.getDirName());
							SJcFileUty.deleteFile(this.userDataPath, dirInfo.getDirName());
						} catch (SJcException e) {
							stdLogger.info(this.LOG_FUNCTION, this.LOG_TITLE, LOG_SUBTITLE,
									"Failed to delete expired user data directory. dir:" + dirInfo.getDirName(), e);
						} finally {
							executeCount++;
						}
					}
				}
			} else {
				break;
			}
		}

		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	/**
	 * Must be called with the session list lock held, because it iterates sessionList directly.
	 * Sessions without a unique id never match.
	 */
	private boolean isUserLogined(String userUniqID) {
		boolean ret = false;
		ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
		while (iterator.hasNext()) {
			SJbaseUserSessionInterfaceInternal session = iterator.next();
			if ((null != session.getUserUniqID()) && (session.getUserUniqID().equals(userUniqID))) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Returns true only when the id list is present and lacks the target. A null list marks
	 * nothing as deleted, and an empty array marks every target as deleted.
	 */
	private boolean isUserAccountDeleted(String targetUserUniqID, String[] userUniqIDs) {
		boolean ret = true;
		if (null != userUniqIDs) {
			for (int i = 0; i < userUniqIDs.length; i++) {
				if (targetUserUniqID.equals(userUniqIDs[i])) {
					ret = false;
					break;
				}
			}
		} else {
			ret = false;
		}
		return ret;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Maintenance session for Stop Timer interrupt Interface
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void stopSessionMaintenanceTask() {
		final String LOG_SUBTITLE = "stopSessionMaintenanceTask";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");
		// A null reference means the thread was never started or was already stopped, so calling
		// this twice is harmless.
		if (null == this.sessionMaintenanceTaskThread) {
			stdLogger.info(this.LOG_FUNCTION,
					   	   this.LOG_TITLE,
					   	   LOG_SUBTITLE,
					   	   "Thread is already null.");
			return ;
		}
		// The flag is set and notify sent under the same monitor the polling thread waits on. The
		// thread then leaves its wait and sees the flag.
		synchronized(this.sessionMaintenanceTaskThread){
			this.stopSessionMaintenanceTaskThread = true;
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Thread notify start.");
			this.sessionMaintenanceTaskThread.notify();
		}
		try {
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Thread join start.");
			// Blocks until the current maintenance pass finishes. That pass may still be holding
			// the session list lock.
			this.sessionMaintenanceTaskThread.join();
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Thread join end.");
		}
		catch (InterruptedException e){
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Join interrupted.");
			Thread.currentThread().interrupt();
		}
		// Cleared only after join returns, so the polling loop's null test never races with a live
		// pass.
		this.sessionMaintenanceTaskThread = null;
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return ;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Timeout Task for Start Timer interrupt Interface
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void startSessionTimeoutTask() {
		final String LOG_SUBTITLE = "startSessionTimeoutTask";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");

		// Same pattern as the maintenance thread. The anonymous subclass's run polls until
		// stopped, and an interrupt ends it.
		this.sessionTimeoutTaskThread = new SJbaseUserSessionWatchThread(){
			@Override
			public void run()
			{
				try{
					timeoutTaskPolling();
				} catch(InterruptedException e) {
					stdLogger.info(LOG_FUNCTION,
								   LOG_TITLE,
								   LOG_SUBTITLE,
								   "Thread interrupted.");
					Thread.currentThread().interrupt();
				}

			}
		};
		// The flag is cleared before start, so the first loop test sees the task as running.
		this.stopSessionTimeoutTaskThread = false;
		this.sessionTimeoutTaskThread.start();

		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Timeout Task Polling for Stop Timer interrupt Interface
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void timeoutTaskPolling()throws InterruptedException {
		final String LOG_SUBTITLE = "timeoutTaskPolling";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");
		// Each pass waits one check interval, snapshots the list, and logs out sessions that have
		// been idle too long.
		while (false == this.stopSessionTimeoutTaskThread && null != this.sessionTimeoutTaskThread) {
			synchronized(this.sessionTimeoutTaskThread){
				stdLogger.info(this.LOG_FUNCTION,
						       this.LOG_TITLE,
						       LOG_SUBTITLE,
						       "Wait Start.");
				if (!this.stopSessionTimeoutTaskThread) {
					// Waits on the thread object. stopSessionTimeoutTask notifies this monitor,
					// which ends the wait before the interval runs out.
					this.sessionTimeoutTaskThread.wait(this.sessionTimeOutInterval);
				}
				stdLogger.info(this.LOG_FUNCTION,
						       this.LOG_TITLE,
						       LOG_SUBTITLE,
						       "Wait Return.");
			}
			// A stop request that arrived during the wait ends the loop before any session is
			// touched.
			if(this.stopSessionTimeoutTaskThread){
				break;
			}
			SJbaseUserSessionInterfaceInternal[] wkSessionArray = null;
			// Takes a snapshot so logouts run without holding the list lock.
			synchronized(this.sessionList){
		    	wkSessionArray = new SJbaseUserSessionInterfaceInternal[this.sessionList.size()];
		    	wkSessionArray = this.sessionList.toArray(wkSessionArray);
			}
	    	for(int i = 0 ; i < wkSessionArray.length; i++){
	    		long lastAccessTime = wkSessionArray[i].getLastAccessTime();
	    		// Uses System.nanoTime in milliseconds, the same clock addSession uses for the
	    		// initial access time. Wall-clock changes therefore do not affect timeouts.
	    		long currentTime = System.nanoTime()/(1000 * 1000);
	    		// A negative expire time disables timeouts. The check is per session inside the
	    		// loop, so each session is only trace-logged.
	    		if(0 > this.sessionTimeOutExpireTime){
	    			stdLogger.trace(this.LOG_FUNCTION,
	    							this.LOG_TITLE,
	    							LOG_SUBTITLE,
	    							"Ignore session timeout. sessionID:" + wkSessionArray[i].getSessionID());
	    		} else if( (currentTime - lastAccessTime) >= this.sessionTimeOutExpireTime  || 
	    				   (currentTime - lastAccessTime) < 0){
	    			// A negative elapsed time is logged as a wraparound and treated as expired.
	    			// Example: with expire 300000, last 1000000 and current 1300500, the gap is
	    			// 300500, which is at least 300000, so the session times out.
	    			if( (currentTime - lastAccessTime) < 0){
	    				stdLogger.warn(this.LOG_FUNCTION,
		    						  this.LOG_TITLE,
		    						  LOG_SUBTITLE,
		    						  "System progress time went around. CurrentTime:" + currentTime +
		    						  " LastAccessTime:"+ lastAccessTime);
	    			}
	    			stdLogger.info(this.LOG_FUNCTION,
	    							this.LOG_TITLE,
	    							LOG_SUBTITLE,
	    							"Session is timeout. sessionID:" + wkSessionArray[i].getSessionID());
	    			stdLogger.info(this.LOG_FUNCTION,
		    						  this.LOG_TITLE,
		    						  LOG_SUBTITLE,
		    						  "CurrentTime:" + currentTime +
		    						  " LastAccessTime:"+ lastAccessTime);
					// Logout failures are logged and the session is removed anyway, so one failing
					// session does not stop the pass.
					try{
						this.logoutSession(wkSessionArray[i]);
					} catch (SJcException e) {
						stdLogger.error(this.LOG_FUNCTION,
								   this.LOG_TITLE,
								   LOG_SUBTITLE,
								   "Failed to logout. sessionID:" + wkSessionArray[i].getSessionID());
					}
					synchronized(this.sessionList){
				    	this.sessionList.remove( wkSessionArray[i] );
					}
	    		}
	    	}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Timeout Task for Stop Timer interrupt Interface
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void stopSessionTimeoutTask() {
		final String LOG_SUBTITLE = "stopSessionTimeoutTask";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");
		// Returns at once when no timeout thread was started, for example when the check interval
		// was negative.
		if (null == this.sessionTimeoutTaskThread) {
			stdLogger.info(this.LOG_FUNCTION,
					   	   this.LOG_TITLE,
					   	   LOG_SUBTITLE,
					   	   "Thread is already null.");
			return ;
		}
		// Sets the stop flag under the waiting monitor, then notifies, so the thread wakes
		// immediately instead of after the full interval.
		synchronized(this.sessionTimeoutTaskThread){
			this.stopSessionTimeoutTaskThread = true;
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Thread notify start.");
			this.sessionTimeoutTaskThread.notify();
		}
		try {
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Thread join start.");
			this.sessionTimeoutTaskThread.join();
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Thread join end.");
		}
		catch (InterruptedException e){
			stdLogger.info(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Join interrupted.");
			Thread.currentThread().interrupt();
		}
		// Cleared after join, so a second stop call returns early.
		this.sessionTimeoutTaskThread = null;
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return ;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Initialize Environment for UserSessionManager
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void initEnvironment() {
		final String LOG_SUBTITLE = "initEnvironment";
		SJcLoggerInterface stdLogger = this.systemLogger;
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");

		// The three directory paths are fixed constants. Only the limits and intervals below come
		// from properties.
		this.initDataDirPath = SJbaseConst.SN_DIRECTORY_BASE_USERDATA_INIT;
		this.userSessionPath = SJbaseConst.SN_DIRECTORY_BASE_TMP_USERSESSION;
		this.userDataPath = SJbaseConst.SN_DIRECTORY_BASE_USERDATA;

		String key;
		String val;
		key = "SN_Base_LimitMemLoginExternal";
		val = SJcEnvUty.getProperty(key);
		if(null != val){
			try {
				// Each property is parsed only when present. A missing or non-numeric value keeps
				// the field's default shown in its declaration.
				this.limitMemByteSizeExternal = Integer.parseInt(val);
			} catch (NumberFormatException e) {
				stdLogger.trace(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Start.");
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   key+":"+val);

		key = "SN_Base_LimitMemLoginInternal";
		val = SJcEnvUty.getProperty(key);
		if(null != val){
			try {
				this.limitMemByteSizeInternal = Integer.parseInt(val);
			} catch (NumberFormatException e) {
				stdLogger.trace(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Start.");
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   key+":"+val);

		key = "SN_Base_LimitSessionPerAddress";
		val = SJcEnvUty.getProperty(key);
		if(null != val){
			try {
				this.limitSessionNumPerAddr = Integer.parseInt(val);
			} catch (NumberFormatException e) {
				stdLogger.trace(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Start.");
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   key+":"+val);

		// The SN_Base_OneSession_LimitNum property sets the per-HttpSession cap used by
		// checkLimitSessionTomcat.
		key = "SN_Base_OneSession_LimitNum";
		val = SJcEnvUty.getProperty(key);
		if(null != val){
			try {
				this.limitSessionNumPerTomcat = Integer.parseInt(val);
			} catch (NumberFormatException e) {
				stdLogger.trace(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Start.");
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   key+":"+val);

		key = "SN_Base_LimitSessionNum";
		val = SJcEnvUty.getProperty(key);
		if(null != val){
			try {
				this.limitSessionNum = Integer.parseInt(val);
			} catch (NumberFormatException e) {
				stdLogger.trace(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Start.");
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   key+":"+val);

		// Extra session slots available only to logins from the local machine. See
		// checkLimitSessionSystem for how they are added.
		key = "SN_Base_LimitSVPSessionNum";
		val = SJcEnvUty.getProperty(key);
		if(null != val){
			try {
				this.limitSVPSessionNum = Integer.parseInt(val);
			} catch (NumberFormatException e) {
				stdLogger.trace(this.LOG_FUNCTION,
						   		this.LOG_TITLE,
						   		LOG_SUBTITLE,
						   		"Failed to get limitSVPSessionNum.");
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   key+":"+val);

		// No default is set, so without this property sessionClassName stays null and every
		// addSession call fails.
		key = "SN_Base_UserSession";
		val = SJcEnvUty.getProperty(key);
		if (null != val) {
			this.sessionClassName = val;
		}
		stdLogger.info(this.LOG_FUNCTION,
				LOG_TITLE,
				LOG_SUBTITLE,
				key + ":" + val);
		key = "SN_Base_StockUserInfoClearInterval";
		val = SJcEnvUty.getProperty(key);
		if(null != val){
			try {
				// The property is in seconds. Example: "3600" becomes 3600000 ms between
				// maintenance passes.
				this.sessionMaintenanceInterval = Long.parseLong(val) * 1000;
			} catch (NumberFormatException e) {
				stdLogger.trace(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Start.");
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   key+":"+val);

		key = "SN_Base_StockUserInfo";
		val = SJcEnvUty.getProperty(key);
		if(null != val){
			try {
				this.sessionMaintananceKeepCount = Integer.parseInt(val);
			} catch (NumberFormatException e) {
				stdLogger.trace(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Start.");
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   key+":"+val);

		key = "SN_Base_SessionTimeoutCheckInterval";
		val = SJcEnvUty.getProperty(key);
		if(null != val){
			try {
				// The property is in seconds. Example: "30" makes the timeout thread wake every
				// 30000 ms.
				this.sessionTimeOutInterval = Long.parseLong(val) * 1000;
			} catch (NumberFormatException e) {
				stdLogger.trace(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Start.");
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   key+":"+val);

		key = "SN_Base_SessionExpireTime";
		val = SJcEnvUty.getProperty(key);
		if(null != val){
			try {
				// The property is in seconds. Example: "900" logs out sessions idle for 900000 ms
				// or more. A negative value turns timeouts off.
				this.sessionTimeOutExpireTime = Long.parseLong(val) * 1000;
			} catch (NumberFormatException e) {
				stdLogger.trace(this.LOG_FUNCTION,
						   this.LOG_TITLE,
						   LOG_SUBTITLE,
						   "Start.");
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   key+":"+val);

		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	check limit environment for login
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void checkLimit(SJbaseLoginEntry loginEntry) throws SJcException {
		final String LOG_SUBTITLE = "checkLimit";
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");

		// Checks run in a fixed order: memory, per address, per HttpSession, then the overall
		// count. The first one to fail throws its own exception and stops login. The caller holds
		// the list lock, because the counting checks iterate sessionList.
		checkLimitMemory(loginEntry);
		checkLimitSessionIPAddr(loginEntry);
		checkLimitSessionTomcat(loginEntry);
		checkLimitSessionSystem(loginEntry);

		stdLogger.trace(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"End.");
		return;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	check limit memory environment for login
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void checkLimitMemory(SJbaseLoginEntry loginEntry) throws SJcException {
		final String LOG_SUBTITLE = "checkLimitMemory";
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start.");
		// The remote address selects which memory threshold applies. A local-machine login uses
		// the Internal limit, and any other uses the External limit.
		InetAddress remoteAddr = this.getAddressFromHttpRequest(loginEntry.getHttpRequest());
		long needMemory ;
		if( SJcSystemUty.chkIP_Myself(remoteAddr) ){
			needMemory = this.limitMemByteSizeInternal;
		} else {
			needMemory = this.limitMemByteSizeExternal;
		}
		if( 0 <= needMemory ){
			long freeMemory = SJcSystemUty.getFreeMemory() ;
			// Login fails when free memory is less than or equal to the threshold. With the
			// default of 0, only a reported free memory of 0 or less rejects a login.
			if( freeMemory <= needMemory ){
				stdLogger.error(this.LOG_FUNCTION,
							   	this.LOG_TITLE,
							   	LOG_SUBTITLE,
							   	"Not enough memory to login. free:" + freeMemory);
				throw new SJbaseSessionMemoryOverException("107036");
			}
		}
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	check limit IP Address limit of session environment for login
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void checkLimitSessionIPAddr(SJbaseLoginEntry loginEntry) throws SJcException {
		final String LOG_SUBTITLE = "checkLimitSessionIPAddr";
		stdLogger.trace(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"Start.");

		// A local-machine login is refused whenever any session is already open from a local
		// address, whatever limitSessionNumPerAddr says.
		if( SJcSystemUty.chkIP_Myself(this.getAddressFromHttpRequest(loginEntry.getHttpRequest())) ){
			if(this.isLocalhostLoggedin()){
				stdLogger.error(this.LOG_FUNCTION,
					   			this.LOG_TITLE,
					   			LOG_SUBTITLE,
					   			"Already logged in from localhost.");
				throw new SJbaseSessionIPNumOverException("107037");
			}
		} else if( 0 <= this.limitSessionNumPerAddr ){
			// Counts existing sessions from the same remote address. Example: with a limit of 2
			// and two sessions from that address, the third login throws.
			InetAddress remoteAddr = this.getAddressFromHttpRequest(loginEntry.getHttpRequest());
			ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
			int counter = 0;
			while(iterator.hasNext()){
				SJbaseUserSessionInterfaceInternal session = iterator.next();
				if( remoteAddr.equals(session.getAddress())){
					counter++;
				}
			}
			if( this.limitSessionNumPerAddr <= counter) {
				stdLogger.error(this.LOG_FUNCTION,
							   	this.LOG_TITLE,
							   	LOG_SUBTITLE,
							   	"Sessions of same address are full. sessions:" + counter);
				throw new SJbaseSessionIPNumOverException("107037");
			}
		}
		stdLogger.trace(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"End.");
		return ;

	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	check limit TOMCAT Session Limit environment for login
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void checkLimitSessionTomcat(SJbaseLoginEntry loginEntry) throws SJcException {
		final String LOG_SUBTITLE = "checkLimitSessionTomcat";
		stdLogger.trace(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"Start.");
		
		// A negative per-HttpSession limit skips this check entirely.
		if(0 <= this.limitSessionNumPerTomcat){
			
			// getSession() on the request also creates an HttpSession if none exists. The existing
			// sessions' HttpSession ids are compared against this one.
			String remoteTMCsession = loginEntry.getHttpRequest().getSession().getId();
			ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
			int counter = 0;
			while(iterator.hasNext()){
				SJbaseUserSessionInterfaceInternal session = iterator.next();
				if( remoteTMCsession.equals(session.getHttpSession().getId()) ){
					counter++;
				}
			}
			// Example: with a limit of 1, a second login from a browser session that already owns
			// a manager session throws.
			if( this.limitSessionNumPerTomcat <= counter) {
				stdLogger.error(this.LOG_FUNCTION,
							   	this.LOG_TITLE,
							   	LOG_SUBTITLE,
							   	"Sessions of same tomcat session are full. sessions:" + counter);
				throw new SJbaseSessionTomcatNumOverException("107038");
			}
		}
		stdLogger.trace(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"End.");
		return ;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	check limit for System Environment for login
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void checkLimitSessionSystem(SJbaseLoginEntry loginEntry) throws SJcException {
		final String LOG_SUBTITLE = "checkLimitSessionSystem";
		stdLogger.trace(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"Start.");
		// A negative overall limit disables this check.
		if(0 <= this.limitSessionNum){
			int maxSessionNum = this.limitSessionNum;
			// Local-machine logins get limitSVPSessionNum extra slots only while fewer than that
			// many local sessions exist. Example: limit 32 and SVP 2 with one local session gives
			// a cap of 34. With two local sessions the cap stays 32.
			if(SJcSystemUty.chkIP_Myself(this.getAddressFromHttpRequest(loginEntry.getHttpRequest())) &&
			   0 < this.limitSessionNum ){
				if(this.getSVPSessionNum() < this.limitSVPSessionNum){
					maxSessionNum = this.limitSessionNum + this.limitSVPSessionNum;
				}
			}

			// Compares the cap with all sessions in the list, including ones still logging in.
			// Reaching the cap rejects the login.
			int size = this.sessionList.size();
			if (maxSessionNum <= size) {
				stdLogger.error(this.LOG_FUNCTION,
							   	this.LOG_TITLE,
							   	LOG_SUBTITLE,
							   	"Session count is over the limit. session:" + size);
				throw new SJbaseSessionNumOverException("107039");
			}
		}

		stdLogger.trace(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"End.");
		return;
	}

	private InetAddress getAddressFromHttpRequest(HttpServletRequest req) {
		final String LOG_SUBTITLE = "getAddressFromHttpRequest";
		stdLogger.trace(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"Start.");
		InetAddress ret = null;

		try {
			// Parses the request's textual remote address. Returns null if getByName throws
			// UnknownHostException.
			ret = InetAddress.getByName(req.getRemoteAddr());
		} catch( UnknownHostException e ) {
			stdLogger.error(this.LOG_FUNCTION,
							this.LOG_TITLE,
							LOG_SUBTITLE,
							"Failed to create InetAddress from address of HttpServletRequest",e);
		}

		stdLogger.trace(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"End. - ret:" + ret);
		return ret;
	}

	/**
	 * Caller must hold the list lock. Returns true on the first session whose address is one of
	 * this machine's own.
	 */
	private boolean isLocalhostLoggedin(){
		final String LOG_SUBTITLE = "isLocalhostLoggedin";
		stdLogger.trace(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"Start.");
		boolean ret = false;

		ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
		while(iterator.hasNext()){
			SJbaseUserSessionInterfaceInternal session = iterator.next();
			if( SJcSystemUty.chkIP_Myself( session.getAddress() ) ){
				ret = true;
				break;
			}
		}
		stdLogger.trace(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"End. - ret:" + ret);
	    return ret;
	}

	/**
	 * Counts sessions opened from this machine's own addresses. checkLimitSessionSystem treats
	 * these as the SVP sessions for its extra slots.
	 */
	private int getSVPSessionNum(){
		int ret = 0;

		ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
		while(iterator.hasNext()){
			SJbaseUserSessionInterfaceInternal session = iterator.next();
			if( SJcSystemUty.chkIP_Myself( session.getAddress() ) ){
				ret = ret+1;
			}
		}
		return ret;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Interface for login of additional session
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private SJbaseUserSessionInterface addSession(SJbaseLoginEntry loginEntry) throws SJcException {
		SJbaseUserSessionInterfaceInternal ret = null;

		final String LOG_SUBTITLE = "addSession";
		stdLogger.trace(this.LOG_FUNCTION,
				   this.LOG_TITLE,
				   LOG_SUBTITLE,
				   "Start.");
		try {
			// Reflection on the configured class name. Any exception in loading, creating or
			// filling the object becomes SJbaseInvalidSessionException, and the session is then
			// not added.
			Class<?> clazz = Class.forName(this.sessionClassName);
			ret = (SJbaseUserSessionInterfaceInternal) clazz.newInstance();
			ret.setSessionID( null );
			ret.setUserID(loginEntry.getUserid());
			ret.setPassword(loginEntry.getPassword());
			// The HttpSession captured here is what checkLimitSessionTomcat later compares by id.
			ret.setHttpSession(loginEntry.getHttpRequest().getSession());
			ret.setLanguageType(loginEntry.getLang());
			ret.setAddress(this.getAddressFromHttpRequest(loginEntry.getHttpRequest()));
			ret.setLoginType(loginEntry.getLoginType());
			long currentTime = System.currentTimeMillis();
			ret.setLoginTime(currentTime);
			ret.setLogoutTime(0);
			// Access time uses monotonic milliseconds to match the timeout thread's clock. Login
			// time uses wall-clock milliseconds for the login-time file.
			ret.setLastAccessTime(System.nanoTime()/(1000 * 1000));
			// Added while the caller holds the list lock. The new session then counts toward
			// limits before authentication finishes, and login removes it on failure.
			this.sessionList.add(ret);

		} catch (Exception e) {
			stdLogger.error(this.LOG_FUNCTION,
							this.LOG_TITLE,
							LOG_SUBTITLE,
							"Not found class name for user session. name:" + this.sessionClassName, e);
			// The message names the class, but the exception is thrown for any failure in this
			// block.
			throw new SJbaseInvalidSessionException("107042");
		}

		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End. - ret:" + ret);
		return ret;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Initialize user data directory
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private void initUserDirectory(String userUniqID) throws SJcException {
		final String LOG_SUBTITLE = "initUserDirectory";
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start. - userUniqID:" + userUniqID);
		String userUniqDirPath = SJcFileUty.concatFolderPath(this.userDataPath,userUniqID);
		try {
			// A new directory gets a full copy of the initial data directory. An existing one only
			// gets the initial files it is missing, so user changes to copied files are kept.
			if (false == SJcFileUty.exists(userUniqDirPath)) {
				if (!SJcFileUty.makeDirectory(userUniqDirPath)) {
					throw new SJcException();
				}
				// A failed directory creation is turned into an SJcException above. That exception
				// and any copy failure are rethrown as SJbaseSessionInitUserDirException.
				SJcFileUty.copyFile("", this.initDataDirPath, "", userUniqDirPath );
			} else {
				// Only plain files in the initial directory are checked here. Subdirectories of
				// the initial data are not copied into an existing user directory.
				String[] initFileList = SJcFileUty.getFileList(this.initDataDirPath);
				for (String initFile : initFileList) {
					String path = userUniqDirPath + initFile;
					if (false == SJcFileUty.exists(path)) {
						SJcFileUty.copyFile(this.initDataDirPath, initFile, "", path );
					}
				}
			}
		} catch (SJcException sjex) {
			stdLogger.error(this.LOG_FUNCTION,
				   this.LOG_TITLE,
				   LOG_SUBTITLE,
				   "Failed to init user directory.");
			throw new SJbaseSessionInitUserDirException("107044");
		}
		stdLogger.info(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return ;
	}

	private void updateLoginTimeFile(long time,String userUniqID){
		final String LOG_SUBTITLE = "updateLoginTimeFile";
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start. - time:" + time + ",userUniqID:"+userUniqID);

		// Creates the directory if needed and overwrites login.obj with the decimal time. Failures
		// are logged but never stop the login.
		String data = String.valueOf(time);
		String dir = SJcFileUty.concatFolderPath(this.userDataPath, userUniqID);
		try {
			if(false == SJcFileUty.exists(dir)){
				SJcFileUty.makeDirectory(dir);
			}
			SJcFileUty.saveText(dir, this.FNAME_TIME_LOGIN,data);
		} catch (SJcException e) {
			stdLogger.error(this.LOG_FUNCTION,
							this.LOG_TITLE,
							LOG_SUBTITLE,
				   			"Failed to update login time file. userUniqID:" + userUniqID, e);
		}
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return ;
	}

	private void updateLogoutTimeFile(long time,String userUniqID){
		final String LOG_SUBTITLE = "updateLogoutTimeFile";
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "Start. - time:" + time + ",userUniqID:"+userUniqID);

		// Same as the login file, but writes logout.obj. The maintenance pass sorts prune
		// candidates by this value.
		String data = String.valueOf(time);
		String dir = SJcFileUty.concatFolderPath(this.userDataPath, userUniqID);
		try {
			if(false == SJcFileUty.exists(dir)){
				SJcFileUty.makeDirectory(dir);
			}
			SJcFileUty.saveText(dir, this.FNAME_TIME_LOGOUT,data);
		} catch (SJcException e) {
			stdLogger.error(this.LOG_FUNCTION,
							this.LOG_TITLE,
							LOG_SUBTITLE,
				   			"Failed to update logout time file. userUniqID:" + userUniqID, e);
		}
		stdLogger.trace(this.LOG_FUNCTION,
					   this.LOG_TITLE,
					   LOG_SUBTITLE,
					   "End.");
		return ;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	//	getUserSession for internal use
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	private SJbaseUserSessionInterfaceInternal getUserSessionPrm(String sessionID) {
		SJbaseUserSessionInterfaceInternal ret = null;
		// Returns null before initialize has created the list.
		if(this.sessionList == null ){
			return ret;
		}

		synchronized(this.sessionList){
			ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
			while(iterator.hasNext()){
				SJbaseUserSessionInterfaceInternal session = iterator.next();
				String acquiredSessionID ;
				acquiredSessionID = session.getSessionID();
				// Sessions with a null ID never match, so a logged-out session or one still
				// logging in cannot be found by ID.
				if( null != acquiredSessionID && acquiredSessionID.equals(sessionID) ){
					ret = session;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * These audit helpers are synchronized on the manager, so audit writes from different threads
	 * do not interleave. The logger is always stored on the session, even for SVP logins that
	 * write no record.
	 */
	private synchronized void LoginAdtLogWrite(SJbaseUserSessionInterfaceInternal session, String loginType ){
		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger(session);
		session.setAuditLogger(adtLogger);
        if(!loginType.equals("SVP")){
			adtLogger.login(null);
		}
	}

	/**
	 * Uses a temporary audit logger for the failed login and destroys it at once. Nothing is
	 * stored on the session.
	 */
	private synchronized void LoginErrAdtLogWrite(SJbaseUserSessionInterfaceInternal session,  SJcException ex ){
		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger(session);
		adtLogger.login(ex);
        adtLogger.destroy();
	}

	/**
	 * Writes the logout record and replaces the logger with a no-op one. A later logout or destroy
	 * then has no real logger left to act on.
	 */
	private synchronized void LogoutAdtLogWrite(SJbaseUserSessionInterfaceInternal session ){
		SJcAuditLoggerInterface adtLogger = session.getAuditLogger();
		if(adtLogger != null) {
            adtLogger.logout(null);
            adtLogger.destroy();
            session.setAuditLogger(new SJcAuditLoggerNOP());
		}
	}
	
	/**
	 * Destroys the logger without writing a logout record. It is used when login fails after the
	 * audit logger was created.
	 */
	private synchronized void destroyAuditLog(SJbaseUserSessionInterfaceInternal session ){
		SJcAuditLoggerInterface adtLogger = session.getAuditLogger();
		if(adtLogger != null) {
            adtLogger.destroy();
            session.setAuditLogger(new SJcAuditLoggerNOP());
		}
	}

	/**
	 * Example: a globalID of "abc" gives the key "SNUser_abc".
	 */
	public String getUserSessionkey(String globalID) {
		return "SNUser_" + globalID;

	}

	/**
	 * Example: a globalID of "abc" gives the key "SNRes_abc".
	 */
	public String getLastResponseKey(String globalID) {
		return "SNRes_" + globalID;
	}

	/**
	 * Example: a globalID of "abc" gives the key "FlexBridgeThreadMap_abc".
	 */
	public String getThreadMapKey(String globalID) {
		return "FlexBridgeThreadMap_" + globalID;
	}
	/**
	 * Sends the credentials, login type, language and remote host to the client, and returns its
	 * result map. login reads keys such as GLOBALSESSIONID, USERGROUPS and RESOURCE_ROLE from that
	 * map.
	 */
	private HashMap<Object,Object> loginToAuthModule(SJbaseLoginEntry loginEntry)
	{
		final String LOG_SUBTITLE = "loginToAuthModule";
		stdLogger.info(this.LOG_FUNCTION,
				this.LOG_TITLE,
				LOG_SUBTITLE,
				"Start.");

		HashMap<Object,Object> loginInfo = new HashMap<Object,Object>();
		loginInfo.put("AUTHENTICATION_USERID", loginEntry.getUserid());
		loginInfo.put("AUTHENTICATION_PASSWORD", loginEntry.getPassword());
		loginInfo.put("LOGINTYPE", loginEntry.getLoginType());
		loginInfo.put("LANG", loginEntry.getLang());
		// getRemoteHost may be a host name or the textual IP, depending on the container. The
		// limit checks instead use getRemoteAddr.
		loginInfo.put("ADDRESS", loginEntry.getHttpRequest().getRemoteHost());
		HashMap<Object,Object> clientLoginResult = null;
		try{
			clientLoginResult = this.client.login(loginInfo);
		}catch(Exception e){
			stdLogger.error(this.LOG_FUNCTION,
				   	   this.LOG_TITLE,
				   	   LOG_SUBTITLE,
				   	   "Failed to login to authentication base. user:" + loginEntry.getUserid());
			// SJcException subtypes, including the client's authentication exception, are rethrown
			// unchanged so login can inspect their type. Any other exception becomes a plain
			// SJcException.
			if (e instanceof SJcException) {
				throw (SJcException)e;
			}
			throw new SJcException();
		}
		stdLogger.info(this.LOG_FUNCTION,
				this.LOG_TITLE,
				LOG_SUBTITLE,
				"End.");
		return clientLoginResult;
	}

	/**
	 * Used to undo a client-side login on failure paths. It does nothing when the session never
	 * received a global session ID.
	 */
	private void logoutToAuthModule(SJbaseUserSessionInterfaceInternal session)
	{
		final String LOG_SUBTITLE = "logoutToAuthModule";
		stdLogger.info(this.LOG_FUNCTION,
				this.LOG_TITLE,
				LOG_SUBTITLE,
				"Start. - sessionID:" + session.getSessionID());
		String sessionID = session.getSessionID();
		// Any error from the client, including Errors, is logged and swallowed, so the cleanup
		// never masks the exception that caused it.
		if(null != sessionID){
			HashMap<Object,Object> logoutInfo = new HashMap<Object,Object>();
			logoutInfo.put("GLOBALSESSIONID",sessionID);
			try{
				this.client.logout(logoutInfo);
			} catch (Throwable e) {
				stdLogger.error(this.LOG_FUNCTION,
						this.LOG_TITLE,
						LOG_SUBTITLE,
						"Logout error occured.");
			}
		}
		stdLogger.info(this.LOG_FUNCTION,
				this.LOG_TITLE,
				LOG_SUBTITLE,
				"End.");
		return ;
	}

}
