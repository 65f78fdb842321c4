/*
 * Holds the connection settings of one LDAP server: protocol, host, port, timeout, search DN,
 * search user and password, and user attribute. Every field starts from an SJbaseExternalConst
 * default or from an empty string, and setters replace the values. getUrl joins host and port into
 * the address, while the protocol value is kept apart for the caller to apply.
 */
package lanvivan.sn2.base.authentication.module.external.ldap;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalConst;

/**
 * <p>LDAP接続先のサーバ構成情報</p>
 * <p>検索用ユーザDNが空文字の場合、ログインユーザのDNは「ユーザ属性=ユーザ名,検索DN」となる</p>
 *
 */
public class SJbaseLdapConfiguration {

    private String protocol = SJbaseExternalConst.LDAP_PROTOCOL_PLAIN;
    private String host = null;
    private int port = SJbaseExternalConst.LDAP_PORT_DEF;
    private int timeout = SJbaseExternalConst.TIMEOUT_DEF;
    private String searchDN = "";
    private String searchUserDN = "";
    private String searchUserPassword = "";
    /**
     * When the search user DN is empty, this attribute names the user in the login DN. For
     * example, "uid" with user "alice" and search DN "dc=ex,dc=com" gives
     * "uid=alice,dc=ex,dc=com".
     */
    private String userAttr = SJbaseExternalConst.LDAP_USER_ATTR_DEF;

    /**
     * LDAPSはSECURITY_PROTOCOL=sslで、STARTTLSは接続後に切り替えるため、URLは常にldap://
     */
    public String getUrl() {
        return "ldap://" + host + ":" + port;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /** 接続タイムアウト(秒) */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getSearchDN() {
        return searchDN;
    }

    public void setSearchDN(String searchDN) {
        this.searchDN = searchDN;
    }

    public String getSearchUserDN() {
        return searchUserDN;
    }

    public void setSearchUserDN(String searchUserDN) {
        this.searchUserDN = searchUserDN;
    }

    public String getSearchUserPassword() {
        return searchUserPassword;
    }

    public void setSearchUserPassword(String searchUserPassword) {
        this.searchUserPassword = searchUserPassword;
    }

    public String getUserAttr() {
        return userAttr;
    }

    public void setUserAttr(String userAttr) {
        this.userAttr = userAttr;
    }
}
