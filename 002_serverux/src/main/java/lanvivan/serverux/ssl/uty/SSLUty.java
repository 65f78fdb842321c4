/*
 * Applies configured TLS protocols and cipher suites to client and server SSL sockets through
 * static helpers. Settings come from a properties file found under a root derived from where this
 * class was loaded, preferring the cnf copy over def. They are loaded once into static arrays
 * guarded by lock, and one load fills both arrays. Protocols are set as configured, while cipher
 * suites are first intersected with what the socket supports.
 */
package lanvivan.serverux.ssl.uty;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

public class SSLUty {
    // 設定ファイル読込み先
    private static final String SSL_SETTING_BASE_DIR = "wk\\Supervisor\\MappIniSet\\MpSsl";
    private static final String CONFIG_FILE_PATH = "wk\\Supervisor\\MappIniSet\\MpSsl\\cnf\\";
    private static final String DEFAULT_FILE_PATH = "wk\\Supervisor\\MappIniSet\\MpSsl\\def\\";
    private static final String SSL_SETTING_FILE_NAME = "MappSsl.properties";
    /**
     * Relative to the root from getSvpRoot, using Windows separators.
     */
    public static final String SSL_SETTING_FILE_CNF = CONFIG_FILE_PATH + SSL_SETTING_FILE_NAME;
    public static final String SSL_SETTING_FILE_DEF = DEFAULT_FILE_PATH + SSL_SETTING_FILE_NAME;
    
    // キー
    public static final String KEY_PROTOCOLS = "com.elbelio.lanvivan.ssl.protocols";
    public static final String KEY_CIPHERSUITES = "com.elbelio.lanvivan.ssl.ciphersuites";

    /**
     * Optional key whose protocols are appended after the base list.
     */
    private static final String KEY_PROTOCOLS_ADD = "com.elbelio.lanvivan.ssl.protocols.server.additional";
    /**
     * null means not yet loaded. After a load that reaches its try block, these are never null.
     */
    private static String[] enabledProtocols = null; 
    private static String[] enabledCipherSuites = null;
    private static Object lock = new Object();

    private static PrintStream log = System.out;

    private static void logging(String str) {
        log.println(str);
    }

    public static void setEnabledProtocols(SSLSocket soc) throws IOException {
        // Protocols are not filtered, so a name the socket does not support makes
        // setEnabledProtocols throw IllegalArgumentException.
        soc.setEnabledProtocols(getEnabledProtocols());
    }

    public static void setEnabledCipherSuites(SSLSocket soc) throws IOException {
        // The intersection keeps the configured order and drops suites the socket cannot use.
        soc.setEnabledCipherSuites(and_array(getEnabledCipherSuites(),soc.getSupportedCipherSuites()));
    }

    public static void setEnabledProtocols(SSLServerSocket soc) throws IOException {
        soc.setEnabledProtocols(getEnabledProtocols());
    }

    public static void setEnabledCipherSuites(SSLServerSocket soc) throws IOException {
        soc.setEnabledCipherSuites(and_array(getEnabledCipherSuites(),soc.getSupportedCipherSuites()));
    }

    public static String[] getEnabledProtocols() throws IOException{
        // If load fails inside its try block, the arrays become empty and later calls return them
        // without retrying. A failure in getSvpRoot leaves them null, so the next call retries.
        synchronized (lock) {
            if (enabledProtocols == null) load_SSLConfig();    
        }
        return enabledProtocols;
    }

    public static String[] getEnabledCipherSuites() throws IOException {
        synchronized (lock) {
            if (enabledCipherSuites == null) load_SSLConfig();    
        }
        return enabledCipherSuites;
    }
    
    private static File getSvpRoot() throws IOException {
        URL codeLocation = SSLUty.class.getProtectionDomain().getCodeSource().getLocation();
        // Plus signs are escaped first so URLDecoder keeps them literal instead of turning them
        // into spaces.
        String decodePath = codeLocation.getPath().replaceAll("\\+", "%2b");
        decodePath = URLDecoder.decode(decodePath, "UTF-8");
        decodePath = new File(decodePath).getAbsolutePath();
        String dkc200 = File.separator + "DKC200";
        String wk000 = File.separator + "wk" + File.separator + "000000000000";   
        // Cuts off the trailing separator, "wk", separator, twelve-digit segment (16 characters)
        // before the last separator+"DKC200". For C:\a\wk\000000000000\DKC200\x.jar, "\DKC200"
        // starts at index 20, and 20-16=4 gives root C:\a. A missing marker gives a negative index
        // and an exception.
        int beginIndex = decodePath.toLowerCase().lastIndexOf(dkc200.toLowerCase()) - wk000.length();
        int endIndex = -1;
        if (-1 < beginIndex) {
            endIndex = beginIndex;
        }
        if (-1 < endIndex) {
            return new File(decodePath.substring(0, endIndex));
        } else {
            throw new IllegalArgumentException("Invalid enviroment SSLUty.class in " + decodePath);
        }
    }

    private static void load_SSLConfig() throws IOException, IllegalArgumentException {
        File svpRoot = getSvpRoot();
        File cnf = new File(svpRoot, SSL_SETTING_FILE_CNF);
        File def = new File(svpRoot, SSL_SETTING_FILE_DEF);
        // The cnf file wins whenever it exists, even if it is unreadable.
        File data = cnf.exists() ? cnf : def;
        FileInputStream fin = null;
        try {
            Properties config = new Properties();
            fin = new FileInputStream(data);
            config.load(fin);
            // Split on commas without trimming, so spaces stay part of each name.
            String[] protocols = config.getProperty(KEY_PROTOCOLS).split(",");
            String[] ciphersuits = config.getProperty(KEY_CIPHERSUITES).split(",");
            String add = config.getProperty(KEY_PROTOCOLS_ADD);
            String[] addProtocols = null;
            if(add != null) {
                addProtocols = add.split(",");    
            }
            enabledProtocols = concat(protocols,addProtocols);
            enabledCipherSuites = ciphersuits;
        } catch (Exception e) { //ファイルが無い場合、ファイルの書式が異常な場合
            throw new IllegalArgumentException("Invalid enviroment SSLUty",e);    
        } finally {
            // Guarantees non-null arrays so getters do not reload after a failure.
            if (enabledProtocols == null) enabledProtocols = new String[0];
            if (enabledCipherSuites == null) enabledCipherSuites = new String[0];
            try {
                if (fin != null) { fin.close(); }
            } catch (Exception e) {
                e.printStackTrace(log);
            }
        }
    } 
    
    /**
     * Intersection in a1's order, keeping duplicates from a1, or null if either input is null. For
     * a1 {A,B,C} and a2 {C,A}, the result is {A,C}.
     */
    private static String[] and_array(String[] a1,String[] a2) {
        String[] ret = null;
        ArrayList<String> list = new ArrayList<String>();
        if (a1 != null && a2 != null) {
            for (int i = 0; i < a1.length; i++) {
                 for (int j = 0; j < a2.length; j++) {
                     if (a1[i].equals(a2[j])) {
                         list.add(a1[i]);
                         break;
                     }    
                 }
            }
            ret = list.toArray(new String[0]);
        }      
        return ret;
    }

    /**
     * Returns one input array itself when the other is null or empty. For {TLSv1.2} and {TLSv1.3},
     * the result is a new array {TLSv1.2, TLSv1.3}.
     */
    private static String[] concat(String[] arr1, String[] arr2) {
        if (arr1 == null || arr1.length == 0) {
            return arr2;
        } else if (arr2 == null || arr2.length == 0) {
            return arr1; 
        } else {
            String[] arr3 = Arrays.copyOf(arr1, arr1.length + arr2.length);
            System.arraycopy(arr2, 0, arr3, arr1.length, arr2.length);
            return arr3;
        }
    }
}
