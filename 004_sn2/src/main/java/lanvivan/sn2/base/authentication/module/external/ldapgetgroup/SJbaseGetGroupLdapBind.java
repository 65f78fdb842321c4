/*
 * Looks up an external login user's directory groups over LDAP and records them as group names on
 * the account. execute binds as the configured search user through bindAuthorization and, when the
 * search base is "abbr", replaces it with the server's defaultNamingContext. It then finds the
 * user entry, derives the primary group's SID from the user's objectSID and primaryGroupID, and
 * collects the primary group and memberOf DNs. GetNestGrpName walks parent groups level by level
 * into one shared list, bounded by the static limits that execute reloads. Each collected DN is
 * then reduced with getFirstRDNFromDN and unescapeDN before it is stored on the account.
 */
package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.StartTlsRequest;
import javax.naming.ldap.StartTlsResponse;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseCustomSocketFactory;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationGroupException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapBind;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJbaseGetGroupLdapBind {
	/** logger */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
	/** module name */
	private static final String module = SJbaseGetGroupLdapBind.class.getSimpleName();
	/**
	 * Maximum nesting depth, where zero removes the limit. The field is static and shared by every
	 * instance: each execute overwrites it from the SN_NEST_GROUP_LEVEL_CNT property, and
	 * GetNestGrpName reads it.
	 */
	private static int Search_Level_MAX = 128;
	/**
	 * Maximum number of group DNs collected, where zero means no limit. The field is static and
	 * reloaded at each execute from SN_GROUP_MAX_CNT; once the cap is reached, collection stops
	 * and no further searches are made.
	 */
	private static int GRoup_Get_Max_Cnt = 256;

	private static final String SERACH_LEVEL_NAME  = "SN_NEST_GROUP_LEVEL_CNT";
	private static final String GROUP_CNT_NAME     = "SN_GROUP_MAX_CNT";
	private static final int SEARCH_LEVEL_DEF 	   = 128;
	private static final int GROUP_CNT_DEF         = 256;

	/**
	 * Login user whose ID is searched and who receives the groups. execute reads it without a null
	 * check, so the constructor that takes an account must be used before execute.
	 */
	SJbaseExternalAccountInfo account;

	/**
	 * Constructor
	 *
	 * @param account
	 *            login user account info
	 */
	public SJbaseGetGroupLdapBind(SJbaseExternalAccountInfo account) {
		this.account = account;
	}

	/**
	 * Constructor
	 */
	public SJbaseGetGroupLdapBind() {
	}

	/**
	 * get group
	 *
	 * @param ldapGroupConf
	 *            LDAP group configuration
	 * @return object of entered login user
	 * @throws SJbaseExGetGroupException
	 * @throws SJbaseExCommunicationGroupException
	 */
	public SJbaseExternalAccountInfo execute(SJbaseLdapGroupConfiguration ldapGroupConf)
			throws SJbaseExGetGroupException, SJbaseExCommunicationGroupException
		{
		String method = "execute";
		logger.info(module, method, "", "start");

		LdapContext ldapContext = null;
		Attribute group = null;
		Attribute pGroup = null;

		ArrayList<String> nest_group = null;
		ArrayList<String> search_group = null;
		// Level counter, where 1 stands for the user's direct groups. It is passed by value into
		// GetNestGrpName, which increments its own copy.
		int step_cnt = 1;

		try {
			try {

				// 検索ユーザーでバインドする
				{
					logger.info(module, method, "", "search user is registerd,"+ldapGroupConf.getSearchUserDN());
					// bindAuthorization throws AuthenticationException both for an empty DN or
					// password and for a rejected bind, so both cases land in the handler below.
					ldapContext = bindAuthorization(ldapGroupConf, ldapGroupConf.getSearchUserDN(), ldapGroupConf.getSearchUserPassword());
				}

			} catch (AuthenticationException e) {
				logger.error(module, method, "authenticate the search user", "authentication error", e);
				SJbaseExGetGroupException ex = new SJbaseExGetGroupException();
				// Error code 1 marks that the search user itself could not bind.
				ex.setErrCode(1);
				throw ex;
			}
			// Get root DSE and retrieve baseDN if the search DN is abbreviated
			if ("abbr".equals(ldapGroupConf.getSearchDN())) {
				String base = "";
				String filter = "(objectclass=*)";
				SearchControls controls = new SearchControls();
				controls.setSearchScope(SearchControls.OBJECT_SCOPE);
				NamingEnumeration<SearchResult> result = ldapContext.search(base, filter, controls);
				if (result.hasMore() == false) {
					SJbaseExGetGroupException ex = new SJbaseExGetGroupException();
					ex.setErrCode(2);
					throw ex;
				}
				SearchResult resultItem = result.next();
				String searchDN = resultItem.getAttributes().get("defaultNamingContext").get().toString();
				ldapGroupConf.setSearchDN(searchDN);
			}

			SearchControls scon = null;
			NamingEnumeration<SearchResult> resultEnu = null;
			try {
				scon = new SearchControls();
				scon.setSearchScope(SearchControls.SUBTREE_SCOPE);
				String userID = account.getUserId();
				userID      = SJbaseLdapBind.escapeGroupStr( userID );
				String userAttr = ldapGroupConf.getUserAttr();
				userAttr    = SJbaseLdapBind.escapeGroupStr( userAttr );
				// Both parts pass through escapeGroupStr first; for example, attribute uid and ID
				// user01 give "(uid=user01)" when escaping leaves them unchanged.
				String filterStr = "(" + userAttr + "=" + userID + ")";

				logger.info(module, method, "search the user entry", "filterStr:" + filterStr);
				resultEnu = ldapContext.search(ldapGroupConf.getSearchDN(), filterStr, scon);
			} catch (NamingException e) {
				logger.error(module, method, "search the user entry", e.toString(true));
				SJbaseExGetGroupException ex = new SJbaseExGetGroupException();
				ex.setErrCode(2);
				throw ex;
			}

			// No matching user entry raises the exception without an error code; when there are
			// several matches, only the first is used below.
			if (resultEnu.hasMore() == false) {
				throw new SJbaseExGetGroupException();
			}

			SearchResult resultItem = resultEnu.next();
			// memberOf may be absent, which leaves group null; the null checks further on handle
			// that case.
			group = resultItem.getAttributes().get("memberOf");
			logger.info(module, method, "get the group of login user", "succeeded:" + group);

			//******************ユーザーのプライマリグループの取得************************
			{
				//グループオブジェクトのRIDに一致するprimaryGroupIDをユーザーオブジェクトから取得
				Attribute primaryGroupID = resultItem.getAttributes().get("primaryGroupID");
				// The entry must carry primaryGroupID. Without it the attribute is null, and the
				// call ends in the generic handler with code 9999.
				String stringPrimaryGroupID = primaryGroupID.get().toString();
				logger.info(module, method, "primaryGroupID", stringPrimaryGroupID);
				int intPrimaryGroupID = Integer.parseInt(stringPrimaryGroupID);

				//int型からbyte型への変換
				byte[] bytesPrimaryGroupID = new byte[4];
				// Splits the RID into big-endian bytes: for primaryGroupID 513 (0x201), the array
				// becomes 0,0,2,1.
				for (int i=0; i<bytesPrimaryGroupID.length; i++) {
				    bytesPrimaryGroupID[i] =
				        (byte)((intPrimaryGroupID >>> (bytesPrimaryGroupID.length - 1 - i) * 8) & 0xff);
				}
				logger.info(module, method, "byte array of primaryGroupID",
						bytesPrimaryGroupID[0]+"'"+bytesPrimaryGroupID[1]+"'"+bytesPrimaryGroupID[2]+"'"+bytesPrimaryGroupID[3]);

				//ユーザーSIDの取得
				byte[] bytesObjectSID = (byte[])resultItem.getAttributes().get("objectSID").get();
				logger.info(module, method, "users SID", resultItem.getAttributes().get("objectSID").get().toString());

				//objectSIDのRIDをプライマリグループで置き換える
				for (int k=0; k<bytesPrimaryGroupID.length; k++) {
					int len = bytesObjectSID.length;
					bytesObjectSID[len-bytesPrimaryGroupID.length+k] = bytesPrimaryGroupID[3-k];
				}

				//SIDをフィルター条件に合う形に書き換える
				String primaryGroupSID = "";
				// Each byte becomes a two-digit hex escape, the form LDAP filters use for binary
				// values: 1 gives "\01", and 0xa2 gives "\a2".
				for (int i=0; i<bytesObjectSID.length; i++) {
					int j = bytesObjectSID[i]&0xFF;

					logger.info(module, method, "before format SID item", String.valueOf(j));

					if (j <= 0xF) {
						primaryGroupSID += "\\0"+Integer.toHexString(j);
					}
					else {
						primaryGroupSID += "\\"+Integer.toHexString(j);
					}
				}

				//同じSIDを持つグループオブジェクトのDNを取得
				String filterPGrp = "(objectSID="+primaryGroupSID+")";
				logger.info(module, method, "search filter", filterPGrp);
				NamingEnumeration<SearchResult> resultEnu2 =
					ldapContext.search(ldapGroupConf.getSearchDN(), filterPGrp, scon);

				// Only the first match is taken. If no group has that SID, pGroup stays null and
				// only the memberOf groups are used.
				if(resultEnu2.hasMore()) {
					SearchResult resultItem2 = resultEnu2.next();
					pGroup = resultItem2.getAttributes().get("distinguishedName");
				}
			}

			nest_group = new ArrayList<String>();
			search_group = new ArrayList<String>();

			// Read the search limit properties
			Search_Level_MAX = SJcEnvUty.getProperty2int( SERACH_LEVEL_NAME, SEARCH_LEVEL_DEF);
			GRoup_Get_Max_Cnt = SJcEnvUty.getProperty2int( GROUP_CNT_NAME, GROUP_CNT_DEF);

			// With neither a primary group nor memberOf, no group is registered and the account is
			// returned unchanged.
			if( pGroup != null || group != null) {
				String GName = "";
				if (pGroup != null) {
					// プライマリグループが存在する場合はgroupに追加
					try{
		        		GName = (String)pGroup.get();
		        		logger.info(module, method , "get the primary group name", "GName:" + GName);

		        		nest_group.add(GName);
		        		search_group.add( GName );

	        			//　最大取得数に達した場合は以降の取得を行わない
	        			if(GRoup_Get_Max_Cnt != 0){
		        			if(nest_group.size() >= GRoup_Get_Max_Cnt){
		        				logger.info(module, method , "get the nestGroup of MaxCnt","Cnt "+nest_group.size() + " " + GRoup_Get_Max_Cnt );
		        				search_group.clear();
		        				if (group != null) {
		            				group.clear();
		        				}
		        			}
	        			}
					} catch( NamingException e ) {
						logger.info(module, method,
								"login user has no primay group info", "" );
					}
				}

				for (int i = 0; group != null && i < group.size(); i++) {
					try{
						GName = (String)group.get(i);
						logger.info(module, method , "get the group name", "["+i+"]GName:" + GName);

						// The contains check keeps the primary group from being added twice when
						// memberOf also lists it.
						if( !nest_group.contains( GName ) ) {
							nest_group.add(GName);
							search_group.add( GName );
						}
						
	        			//　最大取得数に達した場合は以降の取得を行わない
	        			if(GRoup_Get_Max_Cnt != 0){
		        			if(nest_group.size() >= GRoup_Get_Max_Cnt){
		        				logger.info(module, method , "get the nestGroup of MaxCnt","Cnt "+nest_group.size() + " " + GRoup_Get_Max_Cnt );
		        				// Clearing search_group at the cap also prevents the nested
		        				// search, because that search only runs for a non-empty list.
		        				search_group.clear();
		        				break;
		        			}
	        			}

					} catch( NamingException e ) {
						logger.info(module, method,
								"login user has no group info", "" );
					}
				}

				// 検索対象があり、階層数・取得数の上限に達していない場合
				if( search_group.size() != 0 && 
					( Search_Level_MAX == 0 ||  step_cnt < Search_Level_MAX) && 
					( GRoup_Get_Max_Cnt == 0 ||  nest_group.size() < GRoup_Get_Max_Cnt) ) {
					// ネストグループを取得する
					GetNestGrpName( search_group, nest_group, ldapContext, ldapGroupConf, step_cnt);
				};
				
				// ネストグループをアカウントに登録
				for (int i = 0; i < nest_group.size(); i++) {
					// Groups are registered in collection order: the primary group, then direct
					// groups, then each nested level.
					String groupDN = nest_group.get(i);

					// For "CN=Sales\, East,OU=Groups,DC=example,DC=com", getFirstRDNFromDN returns
					// "Sales\, East", and unescapeDN then gives "Sales, East".
					String groupRDN = getFirstRDNFromDN(groupDN);

					String groupName = unescapeDN(groupRDN);
					logger.info(module, method,
							"setUserGroup", "["+i+"]groupDN:" + groupDN + ", groupRDN:" + groupRDN + ", groupName:" + groupName);
					account.setUserGroup(groupName);
				}
			}



			logger.info(module, method, "get the Primarygroup of login user", "succeeded:" + pGroup);
		} catch (SJbaseExAuthenticationException e) {
			throw e;

		} catch (SJbaseExCommunicationException e) {
			throw e;

		} catch (AuthenticationException e) {
			logger.info(module, method, "try the bind operation", "failed", e);
			throw new SJbaseExGetGroupException();

		} catch (NamingException e) {
			// A TLS handshake failure found as the root cause gets error code 4; any other naming
			// error becomes a communication exception.
			Throwable ex = e.getRootCause();
			if (ex instanceof SSLHandshakeException) {
				logger.error(module, method, "try the get ticket operation", "failed", ex);

				SJbaseExGetGroupException et = new SJbaseExGetGroupException();
				et.setErrCode(4);
				throw et;
			}
			logger.error(module, method, "try the bind operation", "failed 4", e);
			throw new SJbaseExCommunicationGroupException();

		} catch (Exception e) {
			logger.info(module, method, "try the bind operation", "failed", e);

			// Any other exception, runtime errors included, becomes error code 9999.
			SJbaseExGetGroupException et = new SJbaseExGetGroupException();
			et.setErrCode(9999);
			throw et;

		} finally {
			// The context is closed on every path, success or failure, and a close error is
			// ignored.
			if (ldapContext != null) {
				try {
					ldapContext.close();
				} catch (NamingException e) {
				}
				ldapContext = null;
			}
		}

		logger.info(module, method, "", "end");
		return account;
	}

	/**
	 * ユーザーの認証を行う
	 *
	 * @param ldapGroupConf
	 *            LDAPグループ設定
	 * @param userDN
	 *            ユーザーのdistinguished name
	 * @param userPwd
	 *            ユーザーのパスワード
	 * @return 認証されたLdapContext
	 * @throws IOException
	 * @throws NamingException
	 */
	public LdapContext bindAuthorization(
			SJbaseLdapGroupConfiguration ldapGroupConf,
			String userDN,
			String userPwd)
					throws IOException,
					NamingException
	{

		String method = "bindAuthentication";
		logger.info(module, method, "", "start");

		LdapContext ldapContext = null;

		boolean authSuccess = false;

		// Both values are checked before any connection is opened, and a null or empty value is
		// rejected the same way as a failed bind.
		if (userPwd == null || userPwd.length() == 0) {
			logger.info(module, method, "check the password", "invalid");
			throw new AuthenticationException();
		}

		if (userDN == null || userDN.length() == 0) {
			logger.info(module, method, "check the DN", "invalid");
			throw new AuthenticationException();
		}


		try {
			Hashtable<Object, String> env = new Hashtable<Object, String>();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
			env.put(Context.PROVIDER_URL, ldapGroupConf.getUrl());
			// Makes JNDI return objectSID as byte[], which execute casts and then edits in place.
			env.put("java.naming.ldap.attributes.binary", "objectSID");

			int timeout = ldapGroupConf.getTimeout();

			String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
			String systemPath = SJcFileUty.concatFolderPath(dataPath, "base\\setting\\extAuth\\" );
			String keystoreFileName = SJcFileUty.concatFolderPath(systemPath, "ExternalAuth.keystore" );
			logger.info(module, method, "keystoreFileName=", keystoreFileName);
			// This sets a JVM-wide system property pointing at the keystore under SN_DataPath. It
			// therefore affects every SSL connection in the process, not only this one.
			System.setProperty("javax.net.ssl.trustStore", keystoreFileName);


			// 接続タイムアウト（秒をミリ秒に変換）
			if (timeout != 0) {
				logger.info(module, method, "set  timeout", Integer.toString(timeout));
				env.put("com.sun.jndi.ldap.connect.timeout", Integer.toString(timeout*1000));
			}

			// For ldaps the credentials go into the initial environment. The SSL connection and
			// the simple bind therefore both happen when the context is built, using the custom
			// socket factory.
			if (ldapGroupConf.getProtocol().compareToIgnoreCase("ldaps") == 0) {
				logger.info(module, method, "check ldap protocol", "ldaps");

				env.put(Context.SECURITY_PROTOCOL, "ssl");

				env.put(Context.SECURITY_AUTHENTICATION, "simple");
				env.put(Context.SECURITY_PRINCIPAL, userDN);
				env.put(Context.SECURITY_CREDENTIALS, userPwd);
				// カスタムソケットファクトリを使用
				env.put("java.naming.ldap.factory.socket", SJbaseCustomSocketFactory.class.getName());

				ldapContext = new InitialLdapContext(env, null);
			} else {
				// Otherwise the context is created without credentials. For StartTLS the
				// connection is first upgraded with the custom factory; in both cases credentials
				// are then added to the environment, and reconnect(null) binds with them.
				ldapContext = new InitialLdapContext(env, null);
				if (ldapGroupConf.getProtocol().equalsIgnoreCase("starttls")) {
					logger.info(module, method, "check ldap protocol", "starttls");

					StartTlsResponse tls = (StartTlsResponse) ldapContext.extendedOperation(new StartTlsRequest());
					SSLSocketFactory sslSocketFactory = SJbaseCustomSocketFactory.createSocketFactory();

					logger.info(module, method, "try the TLS negotiation", "");
					tls.negotiate(sslSocketFactory);
				}
				ldapContext.addToEnvironment(Context.SECURITY_AUTHENTICATION, "simple");
				ldapContext.addToEnvironment(Context.SECURITY_PRINCIPAL, userDN);
				ldapContext.addToEnvironment(Context.SECURITY_CREDENTIALS, userPwd);

				logger.info(module, method, "try the reconnection", "");

				// 認証情報を設定して再接続する
				ldapContext.reconnect( null );
			}
			// Set only after the bind succeeded. On any exception, the finally block closes the
			// partly built context and the exception still propagates to the caller.
			authSuccess = true;

		}finally {
			if (authSuccess == false && ldapContext != null) {
				try {
					ldapContext.close();
				} catch (NamingException e) {
				}
				ldapContext = null;
			}
		}

		logger.info(module, method, "", "end");
		return ldapContext;
	}

	/**
	 * ユーザーのネストグループの取得を行う
	 *
	 * @param SearchGroup
	 *            検索対象のグループDN
	 * @param NestGroup
	 *            取得されたグループDNの格納用配列
	 * @param ldapContext
	 *            認証されたLdapContext
	 * @param ldapGroupConf
	 *            LDAPグループ設定
	 * @param step_cnt
	 *            現在の階層数
	 * @throws IOException
	 * @throws NamingException
	 */

	private void GetNestGrpName(
			ArrayList<String> SearchGroup,
			ArrayList<String> NestGroup,
			LdapContext ldapContext,
			SJbaseLdapGroupConfiguration ldapGroupConf,
			int	step_cnt
			)
					throws IOException,
					NamingException
	{

		String method = "GetNestGrpName";

		SearchControls scon = null;
		NamingEnumeration<SearchResult> resultEnu = null;
		Attribute group = null;
		ArrayList<String> SearchGroupEx = null;
		String filterStr = "" ;

		// Collects the DNs first discovered at this level; they become the search list for the
		// next level.
		SearchGroupEx = new ArrayList<String>();

		try {

			// Each group DN is looked up with a distinguishedName filter under the search base,
			// and its memberOf values form the next level up.
			for( int cnt = 0 ; cnt < SearchGroup.size() ; cnt ++ ) {

				try {
					String GName = SearchGroup.get(cnt);
					GName       = SJbaseLdapBind.escapeGroupStr( GName );
					scon = new SearchControls();
					scon.setSearchScope(SearchControls.SUBTREE_SCOPE);
					filterStr = "(distinguishedName=" + GName + ")";

					logger.info(module, method, "search the group entry", "["+cnt+"]filterStr:" + filterStr);
					resultEnu = ldapContext.search(ldapGroupConf.getSearchDN(),
							filterStr, scon);
				}
				catch (NamingException e)
				{
					logger.error(module, method, "search the group entry", e.toString(true));
					SJbaseExGetGroupException ex = new SJbaseExGetGroupException();
					ex.setErrCode(2);
					// Error code 2, the same code used when the user search fails in execute.
					throw ex;
				}

				// A DN that is not found under the search base is skipped without error.
				if (resultEnu.hasMore()) {
					SearchResult resultItem = resultEnu.next();
					group = resultItem.getAttributes().get("memberOf");

					if( group != null ) {

						for (int i = 0; i < group.size(); i++) {
							String nestGrp = "";
							try{
								nestGrp = (String)group.get(i);
								logger.info(module, method,
										"get the nest group name", "["+i+"]nestGrp:" + nestGrp);

								// Only unseen DNs are queued, so a group reached twice, including
								// through a membership cycle, is searched only once and the
								// recursion can end.
								if( !NestGroup.contains( nestGrp ) ) {
									NestGroup.add( nestGrp );
									SearchGroupEx.add( nestGrp );
								}

	        					//　最大取得数に達した場合は終了する
	        					if(GRoup_Get_Max_Cnt != 0){
		        					if(NestGroup.size() >= GRoup_Get_Max_Cnt){
		        						logger.info(module, method,
		        								"get the nestGroup of MaxCnt","cnt: " + NestGroup.size());
		        						// Returning here ends the whole walk, because every
		        						// calling level returns right after its recursive call;
		        						// execute then registers whatever was collected.
		        						return;
		        					}
	        					}

							} catch( NamingException e ) {
								logger.info(module, method,
										"login user has no group info", "" );
							}
						}
					}
				}
			}
		} catch (SJbaseExAuthenticationException e) {
			throw e;

		} catch (SJbaseExCommunicationException e) {
			throw e;

		} catch (NamingException e) {
			Throwable ex = e.getRootCause();
			logger.error(module, method, "try the bind operation", "failed 5", ex);
			throw new SJbaseExCommunicationGroupException();

		} catch (Exception e) {
			logger.info(module, method, "try the bind operation", "failed 6", e);

			SJbaseExGetGroupException et = new SJbaseExGetGroupException();
			et.setErrCode(9999);
			throw et;
		}

	    //　アカウントの親グループ階層取得数の確認
	    //　最大取取得を超える場合は無条件に終了する
	    //
	    //
	    step_cnt ++;

	    // Trace with a level limit of 3: execute calls with 1, since 1<3, and the parents of the
	    // direct groups are added. The counter becomes 2 and recursion runs; after the next level
	    // it becomes 3 and the walk stops. Groups up to three levels above the user are therefore
	    // kept, while a limit of 1 skips this method entirely.
	    if( Search_Level_MAX != 0 &&  step_cnt >= Search_Level_MAX){

			logger.info(module, method, "get the nestGroup of MaxLevelCnt",
					"Level Cnt : "+ step_cnt );
			return;

	    } else {

	    	// The recursion also ends when a level discovered no new DN.
	    	if(SearchGroupEx.size() != 0 ){
	    		// 次の階層のネストグループを取得する
	    		GetNestGrpName( SearchGroupEx, NestGroup, ldapContext, ldapGroupConf,step_cnt );
	    	}
	    }
	    return;
	}

	/**
	 *
	 * DNから第一成分を取得する
	 *
	 *   ※ エスケープされたカンマは区切りとして扱わない
	 *
	 * @param DN
	 *            DN文字列
	 *
	 * @return 第一成分
	 */
	public static String getFirstRDNFromDN(String DN)
	{
	    String result = null;
	    if (DN != null)
	    {
	        // Takes the value after the first "=" up to the first comma not preceded by a
	        // backslash, so the attribute type is dropped.
	        int s = DN.indexOf("=");
	        int e = DN.indexOf(",");
	        // For "CN=a\,b,DC=x", the comma at index 5 follows a backslash, so the search moves on
	        // to the comma at 7, giving "a\,b".
	        while (DN.startsWith("\\", e-1)) {
				e = DN.indexOf(",", e + 1);
			}
	        result = DN.substring(s+1, e);
	    }
	    return result;
	}


	/**
	 * DNのエスケープ対応表
	 */
	private static final String[][] DN_ESCAPE_LIST = {
	 // エスケープされる文字、エスケープする文字列
	 {","  , "\\,"},
	 {"\\" , "\\\\"},
	 {"#"  , "\\#"},
	 {"+"  , "\\+"},
	 {"<"  , "\\<"},
	 {">"  , "\\>"},
	 {";"  , "\\;"},
	 {"\"" , "\\\""},
	 {"="  , "\\="},
	};

	/**
	 *
	 * DNをエスケープ解除する
	 *
	 * 例えば      "abc\,abc" を "abc,abc" に戻す
	 *
	 * @param DN DN文字列
	 *
	 * @return エスケープ解除した文字列
	 */
	public static String unescapeDN(String DN)
	{
		 String result = null;

		 if (DN != null)
		 {
			 result = DN;
			 // Replaces each escaped form with its plain character in table order, so "a\#b\+c"
			 // becomes "a#b+c".
			 for (int i = 0; i < DN_ESCAPE_LIST.length; i++)
			 {
				 result = result.replace(DN_ESCAPE_LIST[i][1], DN_ESCAPE_LIST[i][0]);
			 }

			// スペースエスケープを元に戻す
			if (result.startsWith("\\ "))
			{
				// A leading "\ " loses its backslash and a trailing "\ " becomes a plain space, so
				// "\ abc\ " ends as " abc ".
				result = result.substring(1);
			}
			if (result.endsWith("\\ "))
			{
				result = result.substring(0, result.length() - 2) + " ";
			}
		 }
		 return result;
	}
}
