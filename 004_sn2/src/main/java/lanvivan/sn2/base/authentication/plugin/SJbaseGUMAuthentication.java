/*
 * Authenticates a user name and password against a remote supervisor service over Java RMI and
 * keeps the result for later queries. authentication checks its arguments and calls
 * authenticationToGum, which looks up the remote object lazily through updateRemoteObj. It then
 * builds a general parameter block describing this host and storage and invokes the authentication
 * function. On success the response's account bitmaps are expanded into fixed-size boolean arrays
 * and a session ID is derived, and the getters then expose that per-instance state. The remote
 * reference is reused across calls on an instance and cleared after a failed invocation, so the
 * next call looks it up again.
 */
package lanvivan.sn2.base.authentication.plugin;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.rmi.Naming;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Properties;
import java.util.UUID;

import lanvivan.sn2.base.authentication.SJbaseAuthConst;
import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;
import lanvivan.sn2.sn2com.utility.SJsncVersionCheckUty;

public class SJbaseGUMAuthentication implements SJbaseAuthenticationModulePluginInterface {
    
    private static final String LOG_FUNC = SJbaseGUMAuthentication.class.getSimpleName();
    private static final String LOG_TITLE = "GUM Authentication";
    
    private static final String SUPERVISOR_HOST = "rmi://";
    private static final String SUPERVISOR_HOST_KEY = "SN_GUM_SUPERVISOR_HOST";
    private static final String SUPERVISOR_HOST_DEFAULT = "127.0.0.1";
    private static final String SUPERVISOR_URL = "/com.elbelio.lanvivan.rmi.supervisor.rmiserver";
    
    private static final String KEY_VALUE_PROP_PATH = "dkcman\\cnf\\env.properties";
    private static final String KEY_VALUE_PORT_KEY = "com.elbelio.lanvivan.registry.privateport";
    private static final String KEY_VALUE_PORT_NUM_DEFAULT = "11099";
    
    private static final String GEN_PARAM_KEY = "GeneralParameter";
    private static final String CLIENT_INFO_KEY = "ClientInfo";
    private static final String HOST_NAME_KEY = "HostName";
    private static final String STORAGE_INFO_KEY = "StorageInfo";
    private static final String MODEL_KEY = "Model";
    private static final String SERIAL_NUM_KEY = "SerialNumber";
    
    private static final String USER_NAME_KEY = "UserName";
    private static final String PASSWORD_KEY = "Password";
    private static final String HCS_SSO_Option_KEY = "SsoOption";
    private static final String FUNC_ID_AUTHENTICATION = "SANauthenticateStorageUser";
    
    private static final String ERROR_INFO_KEY = "ErrorInfo";
    private static final String ERROR_CODE_KEY = "ErrorCode";
    private static final String ACCOUNT_INFO_KEY = "AccountInfo";
    private static final String AUTH_BITMAP_KEY = "AuthBitmap";
    private static final String RSG_BITMAP_KEY = "ResourceGroupBitmap";
    
    private static final String ALL_RSG_KEY = "AllResourceGroup";
    
    private static final int GUM_AUTH_RESULT_OK = 0;
    private static final int GUM_AUTH_RESULT_NG = -1;
    
    private static final String SN_GUM_AUTH_OBJ_KEEP_TIME_KEY = "SN_GUM_AUTH_OBJ_KEEP_TIME";
    
    private static final int ROLE_MAP_SIZE = 256;
    private static final int RESOURCE_MAP_SIZE = 1024;
    
    /**
     * The int product 1000 * 1000 * 1000 = 1,000,000,000 fits in an int, and it is widened to long
     * on assignment.
     */
    private static final long NANO_SEC = 1000 * 1000 * 1000;
    
    private String userName = "";
    private String password = "";
    private String sessionID = "";
    private boolean[] roleMap = null;
    private boolean[] resourceGroupMap = null;
    private boolean isAllRSG = false;

    private HashMap authObject = null;
    
    private SanRemote remote = null;
    private int hcsSsoOpt = 0;
    
    /**
     * The default is 60 seconds expressed in nanoseconds; init may replace it from a system
     * property given in seconds.
     */
    static long keepTime = (60L * 1000 * 1000 * 1000);
    
    static {
        // Runs once, when the class is loaded, so keepTime is set before any instance exists.
        init();
    }
    
    public SJbaseGUMAuthentication() {}
    
    public SJbaseGUMAuthentication(int hcsSsoOption) {
        hcsSsoOpt = hcsSsoOption;
    }
    
    private static void init() {
        try {
            SJbaseSystemPropertiesManager propMgr = new SJbaseSystemPropertiesManager();
            // The properties manager is initialized before the keep-time property is read from the
            // system properties.
            propMgr.initialize(0);
            String keepTimeStr = System.getProperty(SN_GUM_AUTH_OBJ_KEEP_TIME_KEY);
            if (null != keepTimeStr) {
                // The value is taken as seconds and scaled to nanoseconds, so "30" gives
                // 30,000,000,000. A non-numeric value throws, the empty catch swallows it, and the
                // 60-second default stays.
                keepTime = Long.valueOf(keepTimeStr) * NANO_SEC; 
            }
        } catch (Exception e) {}
    }

    @Override
    public int authentication(String szUserName, String szPassword) {
        int ret = SJbaseAuthConst.AUTH_OK;
        
        // Null arguments are rejected before any remote call, and the stored user name, password
        // and maps keep their earlier values.
        if (null == szUserName || null == szPassword) {
            SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authentication", "Arguments are invalid.");
            return SJbaseAuthConst.AUTH_NG_EXCEPTION;
        }
        
        SanResponse gumAuthResult = authenticationToGum(szUserName, szPassword);
        // The credentials are stored after the remote call whatever its outcome, so the getters
        // return them even after a failed attempt.
        userName = szUserName;
        password = szPassword;
        
        // A null response means the lookup or the invocation failed, which is reported as a
        // connection error instead of an unknown user.
        if (null != gumAuthResult) {
            try {
                boolean authSucess = successAuthenticate(gumAuthResult);
                if (authSucess) {
                    SanObject authInfo = gumAuthResult.getObj(ACCOUNT_INFO_KEY);
                    
                    // If the response yields a null BitSet, the corresponding map becomes null.
                    // Only bits below 256 and 1024 are kept.
                    roleMap = bitSetToBoolArray(authInfo.getBitSet(AUTH_BITMAP_KEY), ROLE_MAP_SIZE);
                    resourceGroupMap = bitSetToBoolArray(authInfo.getBitSet(RSG_BITMAP_KEY), RESOURCE_MAP_SIZE);
                    isAllRSG = authInfo.getBoolean(ALL_RSG_KEY);
                    
                    // A hyphen-free random UUID is appended to the user name before hashing, so
                    // repeated logins by the same user get different IDs.
                    String randomId = UUID.randomUUID().toString().replace("-", "");
                    // The hex digest is cut to its first 32 characters. On any failed path
                    // sessionID is not reset and keeps its previous value.
                    sessionID = SJcSecureUty.getHashValueStringHex(szUserName + randomId).substring(0, 32);
                    
                    ret = SJbaseAuthConst.AUTH_OK;
                } else {
                    SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authentication", "Failed to authenticate.");
                    // Reached when ErrorInfo is missing or its ErrorCode is anything other than 0.
                    ret = SJbaseAuthConst.AUTH_NG_NOTUSER;
                }
            } catch (Exception e) {
                SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authentication", "An error occurred.", e);
                ret = SJbaseAuthConst.AUTH_NG_EXCEPTION;
            }
        } else {
            SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authentication", "Connection error occured.");
            ret = SJbaseAuthConst.AUTH_NG_CONNECT2;
        }
        return ret;
    }
    
    /**
     * Returns null when no remote object can be obtained or when building or invoking the request
     * throws.
     */
    private SanResponse authenticationToGum(String user, String pass) {
        SanResponse result = null;
        updateRemoteObj();

        if (null == remote) {
            SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authenticationToGum", "Remote Object is null.");
            return result;
        }
        
        try {
            SanData genParam = createGeneralParam();
            
            SanRequest reqest = remote.newRequest(genParam, FUNC_ID_AUTHENTICATION);
            reqest.putString(USER_NAME_KEY, user);
            reqest.putString(PASSWORD_KEY, pass);
            reqest.putInt(HCS_SSO_Option_KEY, hcsSsoOpt);
            
            result = remote.invoke(genParam, reqest);
        } catch (Exception e) {
            // Clearing the reference makes the next call perform a fresh registry lookup, instead
            // of reusing a stub that just failed.
            remote = null;
            SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authenticationToGum", "Failed to invoke RMI.", e);
        }
        
        return result;
    }
    
    /**
     * Synchronized so that concurrent callers on one instance do not perform overlapping lookups.
     * It does nothing while a remote reference is already held.
     */
    private synchronized void updateRemoteObj() {

        if (null == remote) {
            String cmnBasePath = SJcEnvUty.getCmnBasePath();
            
            String kvPropPath = cmnBasePath + KEY_VALUE_PROP_PATH;
            Properties kvProps = new Properties();
            try (FileInputStream kvIn = new FileInputStream(kvPropPath)) {
                // If the file cannot be read, the error is logged and kvProps stays empty, so the
                // port falls back to 11099.
                kvProps.load(kvIn);
            } catch (IOException ioe) {
                SJcLogUty.error(LOG_FUNC, LOG_TITLE, "", "Failed to read property.", ioe);
            }
            
            String port = kvProps.getProperty(KEY_VALUE_PORT_KEY, KEY_VALUE_PORT_NUM_DEFAULT);
            String url = SUPERVISOR_HOST + SJcEnvUty.getProperty(SUPERVISOR_HOST_KEY, SUPERVISOR_HOST_DEFAULT) + ":" + port + SUPERVISOR_URL;
            
            try {
                remote = (SanRemote) Naming.lookup(url);
            } catch (Exception e) {
                remote = null;
                SJcLogUty.error(LOG_FUNC, LOG_TITLE, "updateRemoteObj", "Failed to lookup Supervisor RMI. URL: " + url, e);
            }
        }
    }
    
    private SanData createGeneralParam() throws Exception {
        // Requires a non-null remote; authenticationToGum calls this only after checking it.
        SanData genParam = remote.newData(GEN_PARAM_KEY);
        String hostName = InetAddress.getLocalHost().getHostName();
        genParam.newObj(CLIENT_INFO_KEY).putString(HOST_NAME_KEY, hostName);
        // Model number is the version digits followed by the product model digits
        int model = Integer.parseInt(SJsncVersionCheckUty.getVersion() + SJsncProductModelUty.getProductModel());
        genParam.newObj(STORAGE_INFO_KEY).putInt(MODEL_KEY, model); 
        // Integer.parseInt throws on a non-numeric or out-of-range value. That exception, like a
        // failing host-name lookup, propagates to authenticationToGum, which logs it, clears
        // remote and returns null.
        int serialNum = Integer.parseInt(SJcProductUty.getSerialNumber());
        genParam.getObj(STORAGE_INFO_KEY).putInt(SERIAL_NUM_KEY, serialNum);
        
        return genParam;
    }
    
    /**
     * Success requires ErrorInfo to be present and its ErrorCode to equal 0. A missing ErrorInfo
     * leaves the code at -1, which gives false.
     */
    private boolean successAuthenticate(SanResponse gumAuthResult) throws Exception {
        
        boolean ret = false;
        if (null != gumAuthResult) {
            SanObject errorInfo = gumAuthResult.getObj(ERROR_INFO_KEY);
            int errorCode = GUM_AUTH_RESULT_NG;
            if (null != errorInfo) {
                errorCode = errorInfo.getInt(ERROR_CODE_KEY);
                SJcLogUty.info(LOG_FUNC, LOG_TITLE, "successAuthenticate", "ErrorCode: " + errorCode);
            }else {
                SJcLogUty.error(LOG_FUNC, LOG_TITLE, "successAuthenticate", "ErrorInfo is null");
            }
            ret = (errorCode == GUM_AUTH_RESULT_OK);
        }else {
            SJcLogUty.error(LOG_FUNC, LOG_TITLE, "successAuthenticate", "AuthenticateInfo is null");
        }
        
        return ret;
    }
    
    /**
     * Copies bits 0 to size-1, so with size 256 a set bit 3 gives ret[3] = true. Higher bits are
     * dropped, unset bits read false, and a null source gives null.
     */
    private boolean[] bitSetToBoolArray(BitSet source, int size) {
        boolean[] ret = null;
        
        if (null != source) {
            ret = new boolean[size];

            for (int i = 0; i < ret.length; ++i) {
                ret[i] = source.get(i);
            }
        }
        
        return ret;
    }
    
    @Override
    public boolean[] getRoleMap() {
        return this.roleMap;
    }

    @Override
    public boolean[] getResourceGrpMap() {
        return this.resourceGroupMap;
    }

    @Override
    public String getSessionID() {
        return this.sessionID;
    }

    @Override
    public String getUserName() {
        return this.userName;
    }
    
    @Override
    public String getPassword() {
        return this.password;
    }

    @Override
    public boolean isAllRSG() {
        return this.isAllRSG;
    }

    @Override
    public String getAuthSystemName(String szSystem) {
        return szSystem;
    }

    @Override
    public HashMap getAuthObject() {
        return this.authObject;
    }

    @Override
    public String[] getRoleID() {
        return null;
    }

    
    @Override
    public String[] getGroupID() {
        return null;
    }

}
