/*
 * Authenticates a user against an LDAP server by binding as that user's DN, and returns an account
 * record holding the user ID and the bound DN. The DN is either built from the user attribute, the
 * escaped ID and the search base, or, when a search user is configured, found by binding as that
 * user and searching the subtree. bindAuthentication performs every bind. It points the JVM-wide
 * trust store property at the keystore under the data folder, then connects over LDAPS, StartTLS
 * or plain LDAP. execute maps failures to coded authentication exceptions or to communication
 * exceptions, and closes each context it opens.
 */
package lanvivan.sn2.base.authentication.module.external.ldap;

import java.io.IOException;
import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.Rdn;
import javax.naming.ldap.StartTlsRequest;
import javax.naming.ldap.StartTlsResponse;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseCustomSocketFactory;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalConst;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * <p>LDAP bindAuthentication</p>
 * <p></p>
 *
 */
public class SJbaseLdapBind {

    private static SJcLoggerInterface logger = SJcLogUty.getLogger();

    //クラス名
    private static final String module = "SJbaseLdapBind";


    /**
     * 執行処理
     *
     * @param SJbaseLdapConfiguration ldapConf LDAP接続先のサーバ構成情報 
     * @param String                  userId   ユーザ名
     * @param String                  password パスワード
     * @return SJbaseExternalAccountInfo
     * @throws SJbaseExAuthenticationException
     * @throws SJbaseExCommunicationException
    */
    public SJbaseExternalAccountInfo execute(SJbaseLdapConfiguration ldapConf,
                                             String userId, String password)
                                             throws SJbaseExAuthenticationException,
                                                    SJbaseExCommunicationException {

        final String method = "execute";
        logger.info(module, method, "", "start");

        SJbaseExternalAccountInfo account = null;
        String userDN = null;
        LdapContext ldapContext = null;

        // An empty searchUserDN means there is no search user. A null value takes the search
        // branch, where bindAuthentication refuses it and ERR_LDAP_SEARCHDN results.
        String searchUserDN = ldapConf.getSearchUserDN();
        String searchDN = ldapConf.getSearchDN();
        String userAttr = ldapConf.getUserAttr();

        try {
            if ("".equals(searchUserDN)) {
                // 検索用ユーザが登録されていない場合、ログインユーザのDNを生成
                userDN = userAttr + "=" + Rdn.escapeValue(userId) + "," + searchDN;
                logger.info(module, method, "", "search user is not registered userDN=" + userDN);
            } else {
                // 検索用ユーザが登録されている場合、ログインユーザのDNを取得
                try {
                    logger.info(module, method, "", "search user is registerd searchDN=" + searchUserDN);

                    // 検索用ユーザをbind
                    ldapContext = bindAuthentication(ldapConf, searchUserDN, ldapConf.getSearchUserPassword());

                } catch (AuthenticationException e) {
                    // A rejected search-user bind, including an empty DN or password refused
                    // before connecting, becomes ERR_LDAP_SEARCHDN. Other naming or I/O failures
                    // fall through to the outer handlers.
                    logger.error(module, method, "authenticate the search user", "authentication error", e);
                    SJbaseExAuthenticationException ex = new SJbaseExAuthenticationException();
                    ex.setErrCode(SJbaseExternalConst.ERR_LDAP_SEARCHDN);
                    throw ex;
                }

                try {
                    SearchControls scon = new SearchControls();
                    // Subtree scope searches searchDN itself and every level below it.
                    scon.setSearchScope(SearchControls.SUBTREE_SCOPE);
                    String escapedUserId = escapeGroupStr(userId);
                    userAttr = escapeGroupStr(userAttr);
                    // For example, attribute uid and ID a*b give the filter (uid=a\2ab), so an
                    // asterisk in the ID matches only a literal asterisk instead of acting as a
                    // wildcard.
                    String filterStr = "(" + userAttr + "=" + escapedUserId + ")";
                    logger.info(module, method, "search the DN of login user", "filterStr:" + filterStr);
                    NamingEnumeration<SearchResult> resultEnu = ldapContext.search(searchDN, filterStr, scon);
                    if (resultEnu.hasMore() == false) {
                        logger.error(module, method, "search the DN of login user", "failed");
                        SJbaseExAuthenticationException ex = new SJbaseExAuthenticationException();
                        ex.setErrCode(SJbaseExternalConst.ERR_LDAP_ATTR);
                        throw ex;
                    }

                    // Only the first match is used; any further entries with the same attribute
                    // value are ignored.
                    SearchResult resultItem = resultEnu.next();
                    // getNameInNamespace gives the full DN rather than a name relative to
                    // searchDN, which is what the later bind needs.
                    userDN = resultItem.getNameInNamespace();

                    logger.info(module, method, "search the DN of login user", "succeeded:" + userDN);

                } catch (NamingException e) {
                    // Any naming failure during the search, such as an unknown base DN or an error
                    // while reading results, is reported as ERR_LDAP_BASEDN.
                    logger.error(module, method, "search the DN of login user", e.toString(true));
                    SJbaseExAuthenticationException ex = new SJbaseExAuthenticationException();
                    ex.setErrCode(SJbaseExternalConst.ERR_LDAP_BASEDN);
                    throw ex;
                }
            }

            logger.info(module, method, "launch the bind operation ", userDN);
            // The returned context replaces the search user's context, which is closed first;
            // the last one is closed in the finally block.
            closeQuietly(ldapContext);
            ldapContext = bindAuthentication(ldapConf, userDN, password);

        } catch (SJbaseExAuthenticationException e) {
            // Already-coded exceptions are rethrown unchanged; without these handlers the
            // catch-all below would replace their codes with ERR_EXTL_UNKNOWN.
            throw e;
        } catch (SJbaseExCommunicationException e) {
            throw e;
        } catch (AuthenticationException e) {
            // A rejected login-user bind, including an empty password refused before connecting,
            // gives an authentication exception with no error code set.
            logger.error(module, method, "try the bind operation", "failed 3", e);
            throw new SJbaseExAuthenticationException();
        } catch (NamingException e) {
            // getRootCause finds a handshake failure wrapped inside the naming exception and
            // reports it as ERR_LDAP_CERT. Any other naming failure counts as a communication
            // error.
            Throwable ex = e.getRootCause();
            if (ex instanceof SSLHandshakeException) {
                // 証明書不正
                logger.error(module, method, "try the get ticket operation", "failed", ex);
                SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
                et.setErrCode(SJbaseExternalConst.ERR_LDAP_CERT);
                throw et;
            } else {
                logger.error(module, method, "try the bind operation", "failed 4", e);
                throw new SJbaseExCommunicationException();
            }
        } catch (Exception e) {
            // Anything else ends here with ERR_EXTL_UNKNOWN, for example an IOException from
            // StartTLS negotiation or a runtime exception. A trust store that cannot be loaded is
            // an exception: its SJbaseExCommunicationException is caught and rethrown above.
            logger.error(module, method, "try the bind operation", "failed 5", e);
            SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
            et.setErrCode(SJbaseExternalConst.ERR_EXTL_UNKNOWN);
            throw et;
        } finally {
            // The context of the successful bind is closed as well; only the DN is kept from it.
            closeQuietly(ldapContext);
        }

        logger.info(module, method, "authenticate the login user", "succeeded");
        // The account holds the user ID as given, without escaping, and the DN that was bound.
        account = new SJbaseExternalAccountInfo(userId);
        account.setAuthServerInfo(userDN);

        logger.info(module, method, "", "end");
        return account;
    }


    /**
     * Opens a context bound as userDN with a simple bind and returns it still open, so the caller
     * must close it. On any failure the partly opened context is closed before the exception
     * propagates.
     */
    public LdapContext bindAuthentication(SJbaseLdapConfiguration ldapConf,
                                          String userDN, String userPwd)
                                          throws IOException, NamingException {
        final String method = "bindAuthentication";
        logger.info(module, method, "", "start");

        LdapContext ldapContext = null;
        boolean authSuccess = false;

        // An empty DN is refused before any connection is made, and as an AuthenticationException,
        // so callers handle it the same way as a rejected bind.
        if (userDN == null || userDN.length() == 0) {
            logger.error(module, method, "check the DN", "invalid");
            throw new AuthenticationException();
        }
        // 空パスワードは匿名bindとして成功してしまうため拒否する
        if (userPwd == null || userPwd.length() == 0) {
            logger.error(module, method, "check the password", "invalid");
            throw new AuthenticationException();
        }

        try {
            Hashtable<Object, String> env = new Hashtable<Object, String>();
            env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
            env.put(javax.naming.Context.PROVIDER_URL, ldapConf.getUrl());

            int timeout = ldapConf.getTimeout();

            //証明書パス
            String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
            String  systemPath = SJcFileUty.concatFolderPath(dataPath, SJbaseExternalConst.EncSubDir);
            String  keystoreFileName = SJcFileUty.concatFolderPath(systemPath, SJbaseExternalConst.KeystoreFile);

            logger.info(module, method, "keystoreFileName=", keystoreFileName);

            // This is set on every call, before any TLS factory is built, because
            // SJbaseCustomSocketFactory.createSocketFactory reads the trust store path from this
            // property. The property is shared by the whole JVM.
            System.setProperty("javax.net.ssl.trustStore", keystoreFileName);

            // Zero leaves the provider's default connect timeout. Otherwise, for example, 10
            // seconds becomes the string 10000 in milliseconds. Only the connect timeout is set
            // here.
            if (timeout != 0) {
                logger.info(module, method, "set  timeout", Integer.toString(timeout));
                env.put("com.sun.jndi.ldap.connect.timeout", Integer.toString(timeout * 1000));  //sec->msec 変換
            }

            // LDAPSによる接続の場合は、SSLソケットファクトリを指定
            if (ldapConf.getProtocol().compareToIgnoreCase(SJbaseExternalConst.LDAP_PROTOCOL_LDAPS) == 0) {
                logger.info(module, method, "check ldap protocol", "ldaps");

                // With LDAPS the credentials go into the initial environment, so the bind happens
                // over TLS as the context is created.
                env.put(javax.naming.Context.SECURITY_PROTOCOL, "ssl");
                env.put(javax.naming.Context.SECURITY_AUTHENTICATION, "simple");
                env.put(javax.naming.Context.SECURITY_PRINCIPAL, userDN);
                env.put(javax.naming.Context.SECURITY_CREDENTIALS, userPwd);
                // JNDI loads this class by name and takes its socket factory from there, so the
                // trust store property set above has to be in place before the context is created.
                env.put("java.naming.ldap.factory.socket",
                        "lanvivan.sn2.base.authentication.module.external.common.SJbaseCustomSocketFactory");
                ldapContext = new InitialLdapContext(env, null);
            } else {
                // LDAPまたはSTARTTLSの場合は認証情報なしで接続
                ldapContext = new InitialLdapContext(env, null);

                // startTLSの場合はstartTLS実行
                if (ldapConf.getProtocol().equalsIgnoreCase(SJbaseExternalConst.LDAP_PROTOCOL_STARTTLS)) {
                    logger.info(module, method, "check ldap protocol", "starttls");

                    // The StartTLS extended operation upgrades the open connection. negotiate then
                    // runs the handshake with a factory built from the trust store set above.
                    StartTlsResponse tls = (StartTlsResponse) ldapContext
                                           .extendedOperation(new StartTlsRequest());
                    SSLSocketFactory sslSocketFactory = SJbaseCustomSocketFactory
                                                        .createSocketFactory();

                    logger.info(module, method, "try the TLS negotiation", "");
                    tls.negotiate(sslSocketFactory);
                }

                // 認証情報を追加してから再接続する
                ldapContext.addToEnvironment(
                                  javax.naming.Context.SECURITY_AUTHENTICATION, "simple");
                ldapContext.addToEnvironment(
                                  javax.naming.Context.SECURITY_PRINCIPAL, userDN);
                ldapContext.addToEnvironment(
                                  javax.naming.Context.SECURITY_CREDENTIALS, userPwd);
                logger.info(module, method, "try the reconnection", "");

                // Reconnecting binds with the credentials just added, so a wrong password fails
                // here with an AuthenticationException.
                ldapContext.reconnect(null);
            }

            // This is set only after the bind has succeeded; the finally block checks it to close
            // the context on any exception.
            authSuccess = true;
        } finally {
            if (!authSuccess) {
                closeQuietly(ldapContext);
            }
        }

        logger.info(module, method, "", "end");
        return ldapContext;
    }

    /**
     * Closes the context, if any, ignoring a failure to close it.
     */
    private static void closeQuietly(LdapContext ldapContext) {
        if (ldapContext != null) {
            try {
                ldapContext.close();
            } catch (NamingException e) {
            }
        }
    }

    /**
     * Order matters: the backslash is replaced first so that the backslashes added for *, ( and )
     * are not escaped again. For example, a*b becomes a\2ab rather than a\5c2ab.
     */
    private static final String[][] escape = {
        {"\\", "\\5c"},
        {"*", "\\2a"},
        {"(", "\\28"},
        {")", "\\29"}
    };

    // LDAP検索フィルタ用に特殊文字をエスケープする
    public static String escapeGroupStr(String str) {
        String result = null;
        // Null input returns null. Each pass replaces every occurrence of one character with its
        // hex escape.
        if (str != null) {
            result = str;
            for (int i = 0; i < escape.length; i++) {
                result = result.replace(escape[i][0], escape[i][1]);
            }
        }
        return result;
    }

}
