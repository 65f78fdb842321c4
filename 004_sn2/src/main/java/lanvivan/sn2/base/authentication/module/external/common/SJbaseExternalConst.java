/*
 * Constants shared by the external authentication code: relative file locations for the encrypted
 * settings and the trust keystore, property names, server type and protocol strings, allowed
 * ranges and defaults for ports, timeouts, retries and clock skew, and numeric error codes.
 */
package lanvivan.sn2.base.authentication.module.external.common;

/**
 * <p>外部認証用共通定数</p>
 * <p></p>
 *
 */
public interface SJbaseExternalConst {
    //暗号化ファイル保存パス
    String  EncSubDir       = "base\\setting\\extAuth\\";   //暗号化ファイル保存ディレクトリ
    String  initDir = "base\\init\\";
    String  EncFile         = "ExtarnalAuth_Config.properties";			//暗号化ファイル名
    String  DecFile         = "ExtarnalAuth_Config_dec.properties";		//復号化ファイル名
    /**
     * SJbaseLdapBind joins EncSubDir and this name under the data folder to get the trust store
     * path it sets in javax.net.ssl.trustStore.
     */
    String  KeystoreFile    = "ExternalAuth.keystore";	//Keystoreファイル名

    //プロパティファイルプロパティ名
    String  Key_Primary     = "PrimaryServer";
    String  Key_Secondary   = "SecondaryServer";

    //外部認証サーバ種別
    String  SERVER_TYPE_LDAP      = "ldap";        //LDAP サーバ
    String  SERVER_TYPE_RADIUS    = "radius";      //RADIUS サーバ
    String  SERVER_TYPE_KERBEROS  = "kerberos";    //Kerberos サーバ
    String  SERVER_TYPE_NOTHING   = "Nothing";     //外部認証無効

    //定数----------

    //接続ポート有効範囲
    int PORT_MIN        = 1;
    int PORT_MAX        = 65535;

    //接続タイムアウト有効範囲（秒）
    int TIMEOUT_MIN     = 1;
    /**
     * In seconds; SJbaseLdapBind multiplies the configured value by 1000, so the maximum of 120
     * becomes a 120000 ms connect timeout.
     */
    int TIMEOUT_MAX     = 120;
    int TIMEOUT_DEF     = 10;

    //外部認証サーバ毎の有効範囲
    int RETRY_TIMES_MIN    = 0;
    int RETRY_TIMES_MAX    = 50;
    int RETRY_TIMES_DEF    = 3;

    int RETRY_INTERVAL_DEF = 1;
    int RETRY_INTERVAL_MIN = 1;
    int RETRY_INTERVAL_MAX = 60;

    String DNS_LOOKUP_TRUE  = "true";
    String DNS_LOOKUP_FALSE = "false";
    String DNS_LOOKUP_DEF   = DNS_LOOKUP_FALSE;

    //LDAP
    String LDAP_PROTOCOL_PLAIN    = "ldap";
    String LDAP_PROTOCOL_LDAPS    = "ldaps";
    /**
     * SJbaseLdapBind compares the configured protocol with these ignoring case, and any value
     * other than ldaps or starttls connects without TLS.
     */
    String LDAP_PROTOCOL_STARTTLS = "starttls";

    int LDAP_PORT_DEF = 389;

    String LDAP_USER_ATTR_DEF = "sAMAccountName";

    //RADIUS
    String RADIUS_PROTOCOL_PAP    = "PAP";
    String RADIUS_PROTOCOL_CHAP   = "CHAP";

    String[] RADIUS_ATTRS = { "NAS-Identifier", "NAS-IP-Address", "NAS-IPv6-Address" };

    int RADIUS_PORT_DEF = 1812;

    //Kerberos
    int CLOCKSKEW_MIN   = 0;
    int CLOCKSKEW_MAX   = 300;
    int CLOCKSKEW_DEF   = 300;

    //エラーコード-----------------
    //LDAP
    int ERR_LDAP_SEARCHDN = 1;
    /**
     * SJbaseLdapBind sets these on authentication exceptions: a failed search-user bind, a failed
     * search, no matching entry, and a TLS handshake failure.
     */
    int ERR_LDAP_BASEDN   = 2;
    int ERR_LDAP_ATTR     = 3;
    int ERR_LDAP_CERT     = 4;

    //RADIUS
    int ERR_RADUS_NAME = 1;
    /**
     * Codes restart at 1 for each server type, so a code has to be read together with the server
     * type.
     */
    int ERR_RADUS_RES  = 2;

    //KRB
    int ERR_KRBRS_USER   = 6;
    int ERR_KRBRS_PASS   = 24;
    int ERR_KRBRS_CLOCK  = 37;
    int ERR_KRBRS_RELM1  = 41;
    int ERR_KRBRS_RELM2  = 68;

    /**
     * SJbaseLdapBind uses this for any unexpected exception during the bind.
     */
    int ERR_EXTL_UNKNOWN = 9999;

}
