/*
 * Exposes remote entry points for a Flex client and keeps each user's state in the servlet
 * HttpSession of the current Flex request. login authenticates through the singleton
 * SJbaseUserSessionManager and stores the returned user session under a key the manager derives
 * from the session ID. logoutSn, putlog, post and postBase later find that session again through
 * getUserSession. post runs each request on an SJflbThread, tracked in a per-session map keyed by
 * bridge ID, waits a bounded time, then stores the reply as the session's last response so
 * getResult can return it on a retry. postBase and postBaseBeforeLogin answer small dispatch codes
 * at once, the latter without any user session.
 */
package lanvivan.sn2.flexbridge;

import ch.qos.logback.classic.Level;

import flex.messaging.FlexContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import lanvivan.sn2.base.session.SJbaseLoginEntry;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.exception.SJbaseSessionNotFoundException;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * FlexBridge
 *
 */
public class SJflbFlexBridge {

    /**
     * Keys for reading and writing entries in the data objects exchanged with the client.
     */
    public static String BRIDGE_ID = "MNG_BRIDGE_ID";
    private static String GLOBAL_ID = "SNB_GLOBAL_SESSION_ID";
    public static String SESSION_KIND = "SNB_SESSION_KIND";
    private static String POSEBASE_ID = "MNG_POSTBASE_ID";
    private static String POSTBASE_VALUE = "MNG_POSTBASE_VALUE";
    private static String MNG_BRIDGE_END_FLAG = "MNG_BRIDGE_END_FLAG";

    // Level names for remote log writing
    private static final String ERROR_STR = "ERROR";
    private static final String WARN_STR = "WARN";
    private static final String INFO_STR = "INFO";
    private static final String DEBUG_STR = "DEBUG";
    private static final String TRACE_STR = "TRACE";

    /**
     * Request codes sent under POSEBASE_ID and dispatched by the switch in postBase and
     * postBaseBeforeLogin; a code with no case there goes to the default branch, which only logs
     * it.
     */
    public static final int SNB_ALIVE = 0;
    public static final int SNB_START_INFO_4_CLIENT = 1;
    public static final int SNB_SET_USER_PROPERTY = 2;
    public static final int SNB_GET_USER_PROPERTY = 3;
    public static final int SNB_IS_ALLOW_RESOURCE = 4;
    public static final int SNB_GET_RESOURCE = 5;
    public static final int SNB_IS_WRITE_PERMISSION = 6;
    public static final int SNB_IS_READ_PERMISSION = 7;
    public static final int SNB_GET_ROLE_INFO = 8;
    public static final int SNB_GET_LANGAGE_TYPE = 9;
    public static final int SNB_GET_SESSION_ID = 10;
    public static final int SNB_GET_USER_ID = 11;
    public static final int SNB_GET_GROUP_ID = 12;
    public static final int SNB_GET_GUIDANCEMESSAGE = 13;
    public static final int SNB_GET_SYSTEM_PROPERTY = 14;

    // millisecond
    private static final int THREAD_CHECK_TIME = 240000;

    // millisecond
    private static final int THREAD_CHECK_INTERVAL = 100;

    /**
     * Instance field, so each bridge object fetches the logger named SN_FlexBridge.log when it is
     * built.
     */
    private final SJcLoggerInterface FB_LOGGER = SJcLogUty.getLogger("SN_FlexBridge.log");

    public SJflbFlexBridge() {
        FB_LOGGER.debug("FlexBridge", "Create", "", "");
    }

    protected void finalize() throws Throwable {
        FB_LOGGER.debug("FlexBridge", "Destroy", "", "");
    }

    /**
     * Login execution
     *
     * @param sUser User name
     * @param sPass Password
     * @param langType Language type
     * @param loginType Login type
     * @return User information
     * @throws SJcException Exception process
     */
    public SJctrRequestDataObject login(String sUser, String sPass, String langType , String loginType) throws SJcException {
        SJctrRequestDataObject result = null;

        try {
            FB_LOGGER.info("FlexBridge", "Login", "START", "UserName:" + sUser + " langType :" + langType);

            // The Flex context supplies the HTTP request of the current remote call, which the
            // login entry carries along.
            HttpServletRequest httpRequest = FlexContext.getHttpRequest();

            SJbaseUserSessionManager manager = this.getSessionManager();
            SJbaseLoginEntry loginEntry = new SJbaseLoginEntry();
            loginEntry.setHttpRequest(httpRequest);
            loginEntry.setLang(langType);
            loginEntry.setUserid(sUser);
            loginEntry.setPassword(sPass);
            loginEntry.setLoginType(loginType);

            // manager.login does the authentication; a failure it signals as SJcException leaves
            // unchanged through the first catch.
            SJbaseUserSessionInterface mUserSession = manager.login(loginEntry);

            // Stores the user session in the HttpSession under the key derived from its own
            // session ID; later calls pass that ID as globalID to getUserSession, so without this
            // step every later request fails its session lookup.
            this.setUserSession(mUserSession.getSessionID(), mUserSession);

            result = mUserSession.getStartInfo4Client();

            FB_LOGGER.info("FlexBridge", "Login", "SUCCESS_END", "UserName:" + sUser + " SessionID :" + mUserSession.getSessionID());
        } catch (SJcException exR) {
            // SJcException is treated as an expected outcome, so it is logged at debug level only
            // and passed on as it is.
            FB_LOGGER.debug("FlexBridge", "Login", "MSG_END", "UserName:" + sUser);
            throw exR;
        } catch (Exception ex) {
            FB_LOGGER.info("FlexBridge", "Login", "FAILURE_END", "UserName:" + sUser, ex);
            // Any other exception is logged with its stack trace and replaced by a new
            // SJflbException, so callers only ever receive the project's exception type.
            SJcException exR = new SJflbException();
            throw exR;
        }
        return result;
    }

    /**
     * Logout
     *
     * @param globalID GlobalID
     */
    public void logoutSn(String globalID) {

        try {
            FB_LOGGER.info("FlexBridge", "Logout", "START", "SessionID :" + globalID);
            // If no user session is stored, getUserSession throws and one of the catch branches
            // logs it; logoutSn never throws to its caller.
            SJbaseUserSessionInterface mUserSession = this.getUserSession(globalID);

            mUserSession.logout();

            FB_LOGGER.info("FlexBridge", "Logout", "SUCCESS_END", "SessionID :" + globalID);
        } catch (SJcException e) {
            FB_LOGGER.debug("FlexBridge", "Logout", "MSG_END", "SessionID :" + globalID, e);
        } catch (Exception ex) {
            FB_LOGGER.info("FlexBridge", "Logout", "FAILURE_END", "SessionID :" + globalID, ex);
        }
        return;
    }

    /**
     * Put log
     *
     * @param globalID GlobalID
     * @param log Log
     * @param level Level
     */
    public void putlog(String globalID, String log, String level) {
        try {
            // Maps the level name to logback's numeric level (TRACE 5000, DEBUG 10000, INFO 20000,
            // WARN 30000, ERROR 40000); matching is case-sensitive, so "warn" or a null level
            // leaves 0.
            int nLevel = 0;
            if (DEBUG_STR.equals(level)) {
                nLevel = Level.DEBUG_INT;
            } else if (ERROR_STR.equals(level)) {
                nLevel = Level.ERROR_INT;
            } else if (INFO_STR.equals(level)) {
                nLevel = Level.INFO_INT;
            } else if (TRACE_STR.equals(level)) {
                nLevel = Level.TRACE_INT;
            } else if (WARN_STR.equals(level)) {
                nLevel = Level.WARN_INT;
            }

            SJbaseUserSessionInterface mUserSession = this.getUserSession(globalID);
            // putLog4Client decides what to do with the number; putlog itself never throws.
            mUserSession.putLog4Client(log, nLevel);
        } catch(SJcException e) {
            // When the lookup or putLog4Client fails with SJcException, the client's text goes to
            // the bridge's own log instead.
            FB_LOGGER.info("FlexBridge", "putlog", "MSG_END", "SessionID :" + globalID + " NoSesLog :" + log);
        } catch (Exception ex) {
            FB_LOGGER.info("FlexBridge", "putlog", "FAILURE_END", "SessionID :" + globalID, ex);
        }
        return;
    }

    /**
     * FlexBridge request execution
     *
     * @param dataObj Data object
     * @return Data object
     * @throws lanvivan.sn2.com.SJcException
     * @throws InterruptedException
     */
    public SJctrRequestDataObject post(SJctrRequestDataObject dataObj) throws SJcException, InterruptedException {
        // Start of the bounded wait: polling stops after THREAD_CHECK_TIME, 240000 ms (240 s),
        // even if the worker is still running.
        long startTime = System.currentTimeMillis();
        // Stays false unless the worker reports completion; it goes back to the client under
        // MNG_BRIDGE_END_FLAG.
        Boolean endCheck = false;

        SJctrRequestDataObject ret = new SJctrRequestDataObject();

        String o = null;

        // Read before the try so both catch blocks can tag the exception with the bridge ID.
        o = (String) dataObj.getData(BRIDGE_ID);

        try {
            FB_LOGGER.info("FlexBridge", "post", "START", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));

            o = (String) dataObj.getData(BRIDGE_ID);

            String sessionID = (String) dataObj.getData(GLOBAL_ID);

            // Resolved before any thread is started, so a request with no stored user session
            // fails here and starts no work.
            SJbaseUserSessionInterface mUserSession = this.getUserSession(sessionID);


            Map<String, SJflbThread> threadMap;
            SJflbThread thread;
            // The class-wide lock serialises map lookup and update across all sessions and bridge
            // objects, so two concurrent calls with the same bridge ID cannot both start a worker;
            // the same lock guards the removal below.
            synchronized (SJflbFlexBridge.class) {
                // ThreadMapがnull
                threadMap = this.getThreadMap(sessionID);
                // First post of a session creates the map. With no HttpSession, setThreadMap
                // stores nothing, so this call still uses its local map but the next call builds a
                // new one.
                if( threadMap == null ){
                    FB_LOGGER.info("FlexBridge", "post", "MAP", "new threadMap dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
                    threadMap = new HashMap<String, SJflbThread>();
                    this.setThreadMap(sessionID, threadMap);
                }

                // 新規
                if( !threadMap.containsKey(o) ) {
                    // Unknown bridge ID: a new worker starts for this request and is registered
                    // under that ID so a retry with the same ID finds it.
                    FB_LOGGER.info("FlexBridge", "post", "THREAD", "new thread dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
                    thread = new SJflbThread(mUserSession, dataObj);
                    thread.start();
                    threadMap.put(o, thread);
                // リトライ
                } else {
                    FB_LOGGER.info("FlexBridge", "post", "THREAD", "get thread dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
                    // Known bridge ID: a retry whose earlier wait ran out re-attaches to the
                    // running worker instead of running the request again; the dataObj sent now is
                    // not handed to it.
                    thread = threadMap.get(o);
                }
            }

            // Polls every THREAD_CHECK_INTERVAL (100 ms), so one call makes at most about 2400
            // checks. Example: a worker needing 300 s leaves this loop with endCheck false after
            // 240 s; the client posts again with the same bridge ID and waits on the same worker
            // for the remaining 60 s.
            do{
                endCheck = thread.endCheck();
                if(endCheck){
                    FB_LOGGER.info("FlexBridge", "post", "THREAD", "thread end check true dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
                    // The result is taken and the map entry removed only on completion, so a later
                    // post with this bridge ID starts a fresh worker.
                    ret = thread.getResult();
                    synchronized (SJflbFlexBridge.class) {
                        threadMap.remove(o);
                    }
                    break;
                }
                try {
                    Thread.sleep(THREAD_CHECK_INTERVAL);
                } catch(InterruptedException e) {
                    FB_LOGGER.info("FlexBridge", "post", "SLEEP", "Wait interrupted.");
                    // Restores the interrupt status and stops waiting; the reply then goes out
                    // with the end flag false, just as on a timeout.
                    Thread.currentThread().interrupt();
                    break;
                }
            } while( (System.currentTimeMillis() - startTime) < THREAD_CHECK_TIME );

            // Set on whichever object is returned, the worker's result or the empty one made
            // above, so the client can match the reply to its request and tell whether to retry.
            ret.setData( BRIDGE_ID, o );
            ret.setData( MNG_BRIDGE_END_FLAG, endCheck);
            FB_LOGGER.info("FlexBridge", "post", "SUCCESS_END", "ret :" + ret.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID) + " Thread end :" + endCheck);

        } catch (SJcException exR) {
            FB_LOGGER.debug("FlexBridge", "post", "MSG_END", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
            // The bridge ID on the exception lets the client tell which request failed.
            exR.setBridgeID(o);
            throw exR;
        } catch (Exception ex) {
            FB_LOGGER.info("FlexBridge", "post", "FAILURE_END", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID), ex);
            SJcException exR = new SJflbException();
            exR.setBridgeID(o);
            throw exR;
        }

        // Keep the result in the session so that getResult can return it later
        this.setLastResponse((String)dataObj.getData(GLOBAL_ID), (SJctrDataObject)ret);
        // Not reached when an exception is thrown. The reply is stored whether or not the worker
        // finished, and its key comes only from the global ID, so it replaces any earlier reply of
        // that session.
        return ret;
    }

    /**
     * FlexBridge request execution
     *
     * @param dataObj Data object
     * @return Data object
     * @throws lanvivan.sn2.com.SJcException
     * @throws InterruptedException
     */
    public SJctrDataObject postBaseBeforeLogin(SJctrDataObject dataObj) throws SJcException, InterruptedException {
        SJctrDataObject ret = new SJctrDataObject();

        FB_LOGGER.info("FlexBridge", "postBase", "START", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));

        String o = (String) dataObj.getData(BRIDGE_ID);
        // Passed unchanged to SJcWordUty to select the guidance and message sets.
        String loc = (String) dataObj.getData(POSTBASE_VALUE);

        // Set before the try so every returned reply carries the bridge ID, the default branch
        // included.
        ret.setData( BRIDGE_ID, o);

        try {
            String sessionID = (String) dataObj.getData(GLOBAL_ID);

            // Unboxing: a missing entry raises NullPointerException and a non-Integer raises
            // ClassCastException, and either ends as SJflbException in the generic catch.
            int key = (Integer) dataObj.getData(POSEBASE_ID);
            ret.setData(BRIDGE_ID, o);

            // No user session is looked up here, and only SNB_GET_GUIDANCEMESSAGE has a case;
            // every other code returns just the bridge ID.
            switch( key ){
                case SNB_GET_GUIDANCEMESSAGE:
                    SJcGuidanceHandleInterface hGuid = SJcWordUty.getGuidanceInfo(loc);
                    SJcMessageHandleInterface hMsg = SJcWordUty.getMessageInfo(loc);
                    HashMap<String,String> gd = hGuid.getGuidanceList();
                    HashMap<String,String> ms = hMsg.getMessageList();
                    HashMap<String,String> el = hMsg.getBehaviorList();
                    HashMap<String,String> at = hMsg.getIconIDList();
                    HashMap<String,String> ac = hMsg.getMeasuresMessageList();

                    // Bundles the five lookup tables under fixed names in one nested object,
                    // stored in the reply under COM_TARGET.
                    SJctrDataObject target = new SJctrDataObject();
                    target.setData("GUIDANCE", gd);
                    target.setData("MESSAGE", ms);
                    target.setData("ERRORLEVEL", el);
                    target.setData("ATTRIBUTE", at);
                    target.setData("ACTION", ac);

                    ret.setData("COM_TARGET", target);

                    FB_LOGGER.info("FlexBridge", "SNB_GET_GUIDANCEMESSAGE", "CALL", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));

                    break;
                default:
                    FB_LOGGER.info("FlexBridge", "UNKNOWNPOST", "CALL", "key:"+ key + " dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
                    break;
            }

            FB_LOGGER.info("FlexBridge", "postBase", "SUCCESS_END", "ret :" + ret.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));

        } catch (SJcException exR) {
            // Passed on with the bridge ID attached; this path writes no log line.
            exR.setBridgeID(o);
            throw exR;
        } catch (Exception ex) {
            FB_LOGGER.info("FlexBridge", "postBase", "FAILURE_END", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID), ex);
            SJcException exR = new SJflbException();
            exR.setBridgeID(o);
            throw exR;
        }
        return ret;
    }


    /**
     * FlexBridge request execution
     *
     * @param dataObj Data object
     * @return Data object
     * @throws lanvivan.sn2.com.SJcException
     * @throws InterruptedException
     */
    public SJctrDataObject postBase(SJctrDataObject dataObj) throws SJcException, InterruptedException {
        SJctrDataObject ret = new SJctrDataObject();

        FB_LOGGER.info("FlexBridge", "postBase", "START", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));

        String o = (String) dataObj.getData(BRIDGE_ID);

        ret.setData( BRIDGE_ID, o);

        try {
            String sessionID = (String) dataObj.getData(GLOBAL_ID);

            // Every code needs a stored user session, even codes that never use it, so a call
            // without one fails before dispatch.
            SJbaseUserSessionInterface mUserSession = this.getUserSession(sessionID);

            // Same unboxing rule as in postBaseBeforeLogin: a missing or non-Integer code ends as
            // SJflbException.
            int key = (Integer) dataObj.getData(POSEBASE_ID);
            ret.setData(BRIDGE_ID, o);

            switch( key ){
                case SNB_ALIVE:
                    FB_LOGGER.info("FlexBridge", "ALIVE", "RECEIVE", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
                    // alive() is the only action; the reply holds just the bridge ID.
                    mUserSession.alive();
                    break;
                case SNB_START_INFO_4_CLIENT:
                    FB_LOGGER.info("FlexBridge", "START_INFO_4_CLIENT", "CALL", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
                    // Swaps the reply for the session's start info, the same object login returns,
                    // so the BRIDGE_ID set on the earlier ret is not carried over.
                    ret = mUserSession.getStartInfo4Client();
                    break;
                case SNB_GET_USER_PROPERTY:
                    FB_LOGGER.info("FlexBridge", "GET_USER_PROPERTY", "CALL", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
                    Object rtn = null;
                    ret.setData(POSTBASE_VALUE, rtn);
                    break;
                case SNB_GET_SYSTEM_PROPERTY:
                    FB_LOGGER.info("FlexBridge", "GET_SYSTEM_PROPERTY", "CALL", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
                    // The request's POSTBASE_VALUE must be a data object whose keys name the
                    // wanted properties; if it is missing, the keySet call fails and the request
                    // ends as SJflbException.
                    SJctrDataObject datalist = (SJctrDataObject) dataObj.getData(POSTBASE_VALUE);

                    SJctrDataObject sysProp = new SJctrDataObject();


                    // Each requested key is looked up with the sent value as default
                    Set<String> sysKeyList = datalist.getDataMap().keySet();
                    // Example: a request holding {"X":"1","Y":"2"} yields a reply object with the
                    // same two keys, each filled from SJcEnvUty.getProperty; an empty request
                    // yields an empty object, and a non-String value fails the cast.
                    for( String sysKey : sysKeyList ) {
                        String sysValue = SJcEnvUty.getProperty(sysKey, (String) datalist.getData(sysKey));
                        
                        sysProp.setData(sysKey, sysValue);
                    }
                    ret.setData(POSTBASE_VALUE, sysProp);
                    break;
                default:
                    // Codes with no case, such as SNB_SET_USER_PROPERTY or SNB_GET_ROLE_INFO, are
                    // only logged and get back the bridge ID alone.
                    FB_LOGGER.info("FlexBridge", "UNKNOWNPOST", "CALL", "key:"+ key + " dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
                    break;
            }

            FB_LOGGER.info("FlexBridge", "postBase", "SUCCESS_END", "ret :" + ret.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));

        } catch (SJcException exR) {
            FB_LOGGER.debug("FlexBridge", "postBase", "MSG_END", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID));
            exR.setBridgeID(o);
            throw exR;
        } catch (Exception ex) {
            FB_LOGGER.info("FlexBridge", "postBase", "FAILURE_END", "dataObj:" + dataObj.getData(BRIDGE_ID) + " Session ID :" + dataObj.getData(GLOBAL_ID), ex);
            SJcException exR = new SJflbException();
            exR.setBridgeID(o);
            throw exR;
        }
        return ret;
    }

    /**
     * Get user session
     *
     * @param globalID Global ID
     * @return User session
     * @throws lanvivan.sn2.com.SJcException If an exception occurs
     */
    private SJbaseUserSessionInterface getUserSession(String globalID) throws SJcException {
        // setUserSession derives its key the same way, so storing and lookup agree on one
        // attribute name.
        String sessionID = this.getUserSessionkey(globalID);

        // getSession(true) creates an HttpSession when none exists; a new session has no
        // attributes, so the lookup then finds nothing and throws.
        HttpSession session = FlexContext.getHttpRequest().getSession(true);
        SJbaseUserSessionInterface userSession = (SJbaseUserSessionInterface) session.getAttribute(sessionID);
        if (userSession == null) {
            FB_LOGGER.info("FlexBridge", "getUserSession", "FAILURE", "Session ID :" + globalID);
            throw new SJbaseSessionNotFoundException();
        }
        return userSession;
    }

    /**
     * Get user session key
     *
     * @param globalID Global ID
     * @return User session key
     */
    private String getUserSessionkey(String globalID) {
        return this.getSessionManager().getUserSessionkey(globalID);
    }

    /**
     * Get session manager
     *
     * @return Session manager
     */
    private SJbaseUserSessionManager getSessionManager() {
        // Fetched from the singleton registry on each call instead of being cached in a field.
        return (SJbaseUserSessionManager) SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
    }

    /**
     * Set user session
     *
     * @param globalID Global ID
     * @param userSession User seesion
     */
    private void setUserSession(String globalID, SJbaseUserSessionInterface userSession) {
        String sessionID = this.getUserSessionkey(globalID);
        // Creates the HttpSession if needed, so login always has somewhere to store the user
        // session.
        HttpSession session = FlexContext.getHttpRequest().getSession(true);
        session.setAttribute(sessionID, userSession);
    }

    /**
     * Get result
     *
     * @param dataObj Data object
     */
    public SJctrRequestDataObject getResult(SJctrRequestDataObject dataObj) throws SJcException, InterruptedException {
        // The stored reply is returned only when it belongs to this global ID and carries the same
        // bridge ID, as getLastResponse checks.
        String bridgeID = (String) dataObj.getData(BRIDGE_ID);
        String globalID = (String) dataObj.getData(GLOBAL_ID);
        FB_LOGGER.info("FlexBridge", "getResult", "START", "BridgeID:" + bridgeID + " Session ID :" + globalID);

        SJctrDataObject response = this.getLastResponse(globalID, bridgeID);
        if (response == null) {
            // No matching stored reply, for example because a newer post replaced it, is reported
            // as this SJcException carrying the bridge ID.
            SJcException e = new SJcException("201","21","107024");
            e.setBridgeID(bridgeID);
            throw e;
        }

        FB_LOGGER.info("FlexBridge", "getResult", "SUCCESS_END", "ret :" + response.getData(BRIDGE_ID) + " Session ID :" + globalID);
        // post stores an SJctrRequestDataObject; an object of another type stored through the
        // public setLastResponse would fail this cast with ClassCastException.
        return (SJctrRequestDataObject) response;
    }

    /**
     * Get last response
     *
     * @param globalID Global ID
     * @param bridgeID Bridge ID
     * @return responce
     */
    public SJctrDataObject getLastResponse(String globalID, String bridgeID){
        // getSession(false) never creates a session, and without one there can be no stored reply.
        HttpSession httpSession = FlexContext.getHttpRequest().getSession(false);
        if( httpSession == null ){
            FB_LOGGER.info("FlexBridge", "getLastResponse", "FAILURE", "BridgeID:" + bridgeID + " Session ID :" +  globalID + " HttpSession is null.");
            return null;
        }
        SJctrDataObject response = (SJctrDataObject) httpSession.getAttribute(this.getSessionManager().getLastResponseKey(globalID));
        if( response == null) {
            FB_LOGGER.info("FlexBridge", "getLastResponse", "FAILURE", "BridgeID:" + bridgeID + " Session ID :" + globalID + " response is null.");
            return null;
        }

        String responseBridgeID = (String) response.getData(BRIDGE_ID);
        // Example: stored "B7" and requested "B8" gives null; a null requested bridge ID also
        // gives null, since equals(null) is false.
        if( responseBridgeID == null || responseBridgeID.length() <= 0 || !responseBridgeID.equals(bridgeID) ){
            FB_LOGGER.info("FlexBridge", "getLastResponse", "FAILURE", "BridgeID:" + bridgeID + " Session ID :" + globalID + " BridgeID unmatch :" + responseBridgeID);
            return null;
        }

        return response;
    }

    /**
     * Set last response
     *
     * @param globalID Global ID
     * @param response Response
    */
    public void setLastResponse(String globalID, SJctrDataObject response){
        // A null or empty global ID is logged and skipped, so nothing is stored under a key
        // derived from it.
        if( globalID == null || globalID.length() <= 0 ) {
            FB_LOGGER.info("FlexBridge", "setLastResponse", "FAILURE", "BridgeID:" + response.getData(BRIDGE_ID) + " Session ID :" + globalID + " Session ID is null.");
            return;
        }

        // No session is created just to hold a reply; with no session the reply is dropped.
        HttpSession httpSession = FlexContext.getHttpRequest().getSession(false);
        if( httpSession == null ){
            FB_LOGGER.info("FlexBridge", "setLastResponse", "FAILURE", "BridgeID:" + response.getData(BRIDGE_ID) + " Session ID :" + globalID + " HttpSession is null.");
            return;
        }
        httpSession.setAttribute(this.getSessionManager().getLastResponseKey(globalID), response);
    }

    /**
     * Set thread map
     *
     * param globalID Global ID
     * param threadMap Thread map
    */
    private void setThreadMap(String globalID, Map<String, SJflbThread> threadMap){
        // Like setLastResponse, it does not create a session, and without one the map is not
        // stored.
        HttpSession httpSession = FlexContext.getHttpRequest().getSession(false);
        if( httpSession == null ){
            FB_LOGGER.info("FlexBridge", "setThreadMap", "FAILURE", " Session ID :" + globalID + " HttpSession is null.");
            return;
        }
        httpSession.setAttribute(this.getSessionManager().getThreadMapKey(globalID), threadMap);
    }

    /**
     * Get thread map
     *
     * param globalID Global ID
     * return Thread map
    */
    private Map<String, SJflbThread> getThreadMap(String globalID){
        HttpSession httpSession = FlexContext.getHttpRequest().getSession(false);
        if( httpSession == null ){
            FB_LOGGER.info("FlexBridge", "getThreadMap", "FAILURE", " Session ID :" + globalID + " HttpSession is null.");
            return null;
        }
        // Unchecked cast of the session attribute; null comes back both when there is no
        // HttpSession and when no map was stored, and post treats either case as a session's first
        // call.
        return (Map<String, SJflbThread>)httpSession.getAttribute(this.getSessionManager().getThreadMapKey(globalID));
    }
}
