/*
 * Authenticates a user name and password against the authentication modules listed in a plugin
 * properties file under the account directory of the data path, trying them in file order until
 * one settles the result. Both public authentication overloads build an iterator over the plugin
 * items, the second one first filtering by system name, and hand it to execAuthentication. That
 * method runs the repository update batch, rejects locked accounts, then creates each module by
 * class name and maps its integer status to succeed, try the next module, or stop with failure. A
 * module's data is copied into instance fields as soon as it returns AUTH_OK, and the getters read
 * those fields afterwards.
 */
package lanvivan.sn2.base.authentication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.base.authentication.lock.SJcAccountLock;
import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.plugin.SJcPluginItem;
import lanvivan.sn2.com.plugin.SJcPluginList;
import lanvivan.sn2.com.utility.SJcAccountChkUty;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcInstanceCreateUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.com.utility.SJcUserUniqIDUty;

/**
 * 認証処理の汎用チェックシステムクラスです。<br>
 * 　各認証クラスをプラグイン管理ファイルを元に管理し、
 * 認証を行います。
 *
 *
 */
public class SJbaseAuthenticationSystem {

	//ログ関連
	private final String LOG_FUNCTION = "SJbaseAuthenticationSystem";
	/**
	 * Taken from the runtime class, so a subclass logs under its own simple name.
	 */
	private final String LOG_TITLE =
		this.getClass().getSimpleName();

	/** ログ文字列格納ワーク */
	private static String	szMsg = null;

	/** ユーザ名 */
	private String	m_szUserName	= null;

	/** SessionID */
	private String	m_SessionID	= null;

	/** グループ名配列 */
	private String[]	m_szGroupName	= null;

	/**
	 * ロール名
	 */
	private String[]	m_szRoleName	= null;

	/**
	 * リソースグループ配列
	 */
	private boolean[]	m_szRsgID	= null;

	/**
	 * リソースグループチェック結果
	 */
	private boolean	m_szAllRSG	= false;

	/**
	 * ロールマップ
	 */
	private boolean[]	m_szRoleMap	= null;

	/** 認証システム名 */
	private String	m_AuthSystemName	= null;

	/** 認証ユーザID */
	private String m_UserID	= null;

	/** 認証システムクラスインスタンス */
	private SJbaseAuthenticationModulePluginInterface	m_clsAuth	= null;

	/**
	 * パスワード
	 */
	private String m_szPassword = null;

	/** リポジトリ更新バッチのパス */
	public static final String SN2_REPOSITORY_UPDATE_PATH =
									SJcEnvUty.getSnBasePath()
										+ "san\\sn2\\sn2files\\configure\\update.bat";

   /**
	* 認証処理を行います。<br>
	* 登録された認証システムプラグインより認証処理を行います。
	*	@param szUserName	ユーザ名
	*	@param szPassword	パスワード
	*	@return boolean 結果
	*/
	public boolean authentication( String szUserName, String szPassword ){

		String LOG_SUBTITLE = "authentication";

		try{

			szMsg = "<" + szUserName + ">Start.";
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
				this.LOG_TITLE, LOG_SUBTITLE, szMsg);

			szMsg = "Debug dataPath call";
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);

			// The file read is <SN_DataPath>/data/<account directory>/AuthPluginList.properties;
			// the three-argument overload builds the same path, so both must change together.
			String dataPath =
				SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");

			szMsg = "Debug dataPath:" + dataPath;
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);

			String systemPath =
				SJcFileUty.concatFolderPath(dataPath, SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT);

			szMsg = "Debug systemPath:" + systemPath;
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);

			String filePath =
				SJcFileUty.concatFolderPath(systemPath,	"AuthPluginList.properties");

			szMsg = "Debug filepath:" + filePath;
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);

			SJcPluginList pluginList = new SJcPluginList();

			szMsg = "Debug SJcPluginList done";
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);

			// A file that cannot be loaded ends the call with false before any module or the
			// update batch runs; the finally block still logs End.
			if(pluginList.loadFile(filePath) == false) {
				szMsg = "<" + szUserName + ">Fail loadFile. filepath:" + filePath;
				SJcLogUty.getLogger().error(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);
				return false;
			}

			szMsg = "Debug loadFile done";
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);

			// Modules are tried in the order the properties file lists them.
			ListIterator<SJcPluginItem> iterator = pluginList.getPluginList().listIterator();

			szMsg = "Debug getPluginList done";
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);

			// Returning from inside try still runs the finally block, so Start and End are logged
			// in pairs.
			return execAuthentication(szUserName, szPassword, iterator);

		}catch(Exception e) {

			szMsg = "<" + szUserName + ">Exception.";
			SJcLogUty.getLogger().error(this.LOG_FUNCTION,
				this.LOG_TITLE, LOG_SUBTITLE, szMsg, e);

			// Any exception while building paths or loading the list becomes false and is logged
			// with its stack trace.
			return false;

		}finally{
			szMsg = "<" + szUserName + ">End.";
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
				this.LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

   /**
    * 認証処理を行います。<br>
    * 指定された認証システムのみを使用します。
	*
	*	@param szUserName	ユーザ名
	*	@param szPassword	パスワード
	*	@param szAuthName	使用する認証システム名
	*	@return boolean 結果
	*/
	public boolean authentication( String szUserName, String szPassword, String[] szAuthName ){

		String LOG_SUBTITLE = "authentication";

		try{

			szMsg = "<" + szUserName + ">Start.";
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
				this.LOG_TITLE, LOG_SUBTITLE, szMsg);

			String dataPath =
				SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");

			String systemPath =
				SJcFileUty.concatFolderPath(dataPath, SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT);

			String filePath =
				SJcFileUty.concatFolderPath(systemPath, "AuthPluginList.properties");

			SJcPluginList pluginList = new SJcPluginList();

			//プラグイン定義ファイルを読み込み
			if(pluginList.loadFile(filePath) == false) {

				szMsg = "<" + szUserName + ">Fail loadFile. filepath:" + filePath;
				SJcLogUty.getLogger().error(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);

				return false;

			}

			//プラグインリストを作成
			ListIterator<SJcPluginItem> iterator = pluginList.getPluginList().listIterator();
			// Matching items are collected in plugin file order, not szAuthName order: with the
			// file listing A, B, C and szAuthName {C, A}, the list is [A, C] and A is tried first.
			List<SJcPluginItem> alClass = new ArrayList<SJcPluginItem>();

            //認証プラグインリストを分析
			while( iterator.hasNext() ){

				SJcPluginItem item = null;
				try{

					item = iterator.next();

					/* 一致するSystemを探す */
					for( int i = 0; i < szAuthName.length; i++ ){

						// Matches on the item name, not the class name; the inner break adds an
						// item at most once even if its name repeats in szAuthName.
						if( item.getName().equals(szAuthName[i]) ){

							alClass.add(item);
							break;
						}
					}

				}catch (ClassCastException cce){

					// Only that item is skipped; the loop goes on with the rest of the list.
					szMsg = "<" + szUserName + ">Item class is invald.";
					SJcLogUty.getLogger().error(this.LOG_FUNCTION,
						this.LOG_TITLE, LOG_SUBTITLE, szMsg);

				}
			}

			// With no match, false is returned before the update batch or the lock check runs.
			if( alClass.isEmpty() ){

				szMsg = "<" + szUserName + ">No match class. System:" + SJcAccountChkUty.chgArray2Str(szAuthName);
				SJcLogUty.getLogger().error(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);

				return false;
			}

			iterator = alClass.listIterator();
			return execAuthentication(szUserName, szPassword, iterator);

		}catch(Exception e) {

			// Unlike the one-argument overload, this path logs at info level without the exception
			// object.
			szMsg = "<" + szUserName + ">Exception.";
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
				this.LOG_TITLE, LOG_SUBTITLE, szMsg);

			return false;

		}finally{
			szMsg = "<" + szUserName + ">End.";
			SJcLogUty.getLogger().info(this.LOG_FUNCTION,
				this.LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * 実際の認証実行を行います。<br>
	 *	@param szUserName	ユーザ名
	 *	@param szPassword	パスワード
	 *	@param iterator		認証システムクラスリスト
	 *	@return boolean 結果
	 */
	private boolean execAuthentication( String szUserName, String szPassword, ListIterator<SJcPluginItem> iterator ){

		String LOG_SUBTITLE = "execAuthentication";
		SJcLogUty.getLogger().info(this.LOG_FUNCTION,
				this.LOG_TITLE, LOG_SUBTITLE, "Start");

		try{

			// Stays false if the iterator is empty, in which case the final log shows status -1.
			boolean bRet = false;

			/* 戻り値 */
			int iRet = -1;

	        // Runs on every attempt, before the lock check, so a locked account still triggers the
	        // batch.
	        updateRepository();

			//アカウントロックチェック
			if( SJcAccountLock.isLock(szUserName) != false ){

				szMsg = "<" + szUserName + ">Now Locking.";
				SJcLogUty.getLogger().warn(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);

				// A locked account fails without any module being asked; the lock record is left
				// as it is.
				return false;
			}

			while( iterator.hasNext() ){

				boolean bBreak = false;
				SJcPluginItem item = iterator.next();

				SJbaseAuthenticationModulePluginInterface authModule = null;

				try{

					// A new module instance is made for each item on every call; a failed creation
					// or cast is caught below and treated as AUTH_NG_EXCEPTION.
					authModule =
						(SJbaseAuthenticationModulePluginInterface)SJcInstanceCreateUty.newInstance(item.getClassName());

					iRet = authModule.authentication(szUserName, szPassword);

				}catch( Exception ex ){

					//認証システムのExceptionは すべてEXCEPTIONとする。
					szMsg = "<" + szUserName + ">Exception AuthSystem. System:" + item.getClassName();
					SJcLogUty.getLogger().error(this.LOG_FUNCTION,
						this.LOG_TITLE, LOG_SUBTITLE, szMsg);

					// Mapping exceptions to this status puts them in the group that moves on to
					// the next module.
					iRet = SJbaseAuthConst.AUTH_NG_EXCEPTION;
				}

				// OK ends the loop with success; AUTHPTN, CONNECT2, NOTUSER and EXCEPTION try the
				// next module; CONNECT1, NOTGROUP, NOENABLE, PASSWORD and unknown values stop with
				// failure. Example: module A returns 6 (NOTUSER), so B is tried; B returns 1
				// (PASSWORD), so the loop stops and false is returned with status 1 logged.
				switch(iRet){
				case SJbaseAuthConst.AUTH_OK:

					szMsg = "<" + szUserName + ">Success authentication.";
					SJcLogUty.getLogger().info(this.LOG_FUNCTION,
						this.LOG_TITLE, LOG_SUBTITLE, szMsg);

					bRet = true;
					//ここで各情報をセット
					m_szUserName = authModule.getUserName();
					// These fields are set before the session and user ID checks, so they can hold
					// this module's values even when the call ends false.
					m_szGroupName = authModule.getGroupID();

					{
						m_szRoleName = authModule.getRoleID();
						m_szRsgID = authModule.getResourceGrpMap();
						m_szAllRSG = authModule.isAllRSG();
						m_szRoleMap = authModule.getRoleMap();
					}
					{
						m_szPassword = authModule.getPassword();
					}

					m_AuthSystemName = authModule.getAuthSystemName(item.getName());

					m_clsAuth = authModule;
					//SessionID取得
					m_SessionID = authModule.getSessionID();
					// This break leaves only the switch; bBreak is still false, so the loop goes
					// on to the next module, and with none left the result is false.
					if (m_SessionID == null)
					{
						szMsg = "<" + szUserName + ">Fail Get SessionID.";
						SJcLogUty.getLogger().error(this.LOG_FUNCTION,
							this.LOG_TITLE, LOG_SUBTITLE, szMsg);
						bRet = false;
						break;
					}
					//UserID取得
					m_UserID = SJcUserUniqIDUty.getUserUniqID(m_szUserName,m_AuthSystemName);
					// As with the session check, a missing user ID leaves the switch and lets the
					// next module be tried.
					if (m_UserID == null)
					{
						szMsg = "<" + szUserName + ">Fail Get UserID." + " SystemName:" + m_AuthSystemName;
						SJcLogUty.getLogger().error(this.LOG_FUNCTION,
							this.LOG_TITLE, LOG_SUBTITLE, szMsg);
						bRet = false;
						break;
					}
					//アカウントロック削除
					if(bRet){
						// The lock record is cleared only after the session ID and user ID were
						// both obtained.
						SJcAccountLock.delete(szUserName);
					}

					bBreak = true;
					break;
				case SJbaseAuthConst.AUTH_NG_AUTHPTN:
				case SJbaseAuthConst.AUTH_NG_CONNECT2:
				case SJbaseAuthConst.AUTH_NG_NOTUSER:
				case SJbaseAuthConst.AUTH_NG_EXCEPTION:

					szMsg = "<" + szUserName + ">Fail AuthSystem. Status:" + iRet;
					SJcLogUty.getLogger().warn(this.LOG_FUNCTION,
						this.LOG_TITLE, LOG_SUBTITLE, szMsg);

					bRet = false;
					// The loop continues, so a later module can still succeed.
					bBreak = false;

					break;

				case SJbaseAuthConst.AUTH_NG_CONNECT1:
				case SJbaseAuthConst.AUTH_NG_NOTGROUP:
				case SJbaseAuthConst.AUTH_NG_NOENABLE:
				case SJbaseAuthConst.AUTH_NG_PASSWORD:

					szMsg = "<" + szUserName + ">Fail AuthSystem. Status:" + iRet;
					SJcLogUty.getLogger().warn(this.LOG_FUNCTION,
						this.LOG_TITLE, LOG_SUBTITLE, szMsg);

					bRet = false;
					// These statuses end the loop with no further module tried.
					bBreak = true;
					break;

				default:

					szMsg = "<" + szUserName + ">unKnown authResult. Status:" + iRet;
					SJcLogUty.getLogger().error(this.LOG_FUNCTION,
						this.LOG_TITLE, LOG_SUBTITLE, szMsg);

					bRet = false;
					// An unlisted status value is logged as an error and stops the loop.
					bBreak = true;
					break;
				}

				if( bBreak ){

					break;
				}

			}

			if( !bRet ){

				// iRet is the status of the last module tried, not of every module.
				szMsg = "<" + szUserName + ">Fail authentication. Status:" + iRet;
				SJcLogUty.getLogger().warn(this.LOG_FUNCTION,
					this.LOG_TITLE, LOG_SUBTITLE, szMsg);

			}

			return bRet;

		}catch(Exception e) {

			szMsg = "<" + szUserName + ">Exception.";
			SJcLogUty.getLogger().error(this.LOG_FUNCTION,
				this.LOG_TITLE, LOG_SUBTITLE, szMsg,e);

			return false;

		}

	}

   /**
    * 最新のDKW情報を取得します
	*/
    private synchronized void updateRepository(){
    	// synchronized locks on this instance, so it serializes only calls made through the same
    	// object.
    	try{
    		String type = "";
    		// One fixed vendor ID selects one type argument for the batch; every other vendor
    		// passes "other".
    		if (SJcProductUty.getVenderID().equals("HPE"))
    		{
    			type = "hp";
    		}else {
    			// その他
    			type = "other";
    		}
    		// The batch path and its argument are passed apart, so the path may hold spaces; the
    		// batch's output is discarded and its input closed, so it cannot block on either.
    		Process process = new ProcessBuilder(SJbaseAuthenticationSystem.SN2_REPOSITORY_UPDATE_PATH, type)
    				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    		process.getOutputStream().close();
    		// Authentication waits until the batch exits; its exit value is not read, so a failing
    		// batch does not stop the attempt.
    		process.waitFor();
    	}
    	catch (Exception e){
			// Errors are logged and swallowed, so authentication goes on with whatever repository
			// data exists.
			SJcLogUty.getLogger().error(this.LOG_FUNCTION,
					this.LOG_TITLE, "updateRepository", "", e);
    	}
    }

   /**
    * 認証されたユーザ名を返します。
	*	@return String ユーザ名
	*/
	public String getUserName(){

		// Asks the stored module each time instead of returning the field copied at success.
		if(m_clsAuth != null){

			return m_clsAuth.getUserName();
		}else{

			return null;
		}
	}

   /**
    * 認証されたユーザのグループIDを返します。
	*	@return String[] グループID
	*/
	public String[] getGroupID(){

		// Returns the stored array reference itself, not a copy.
		return m_szGroupName;
	}

   /**
    * 認証されたユーザのロールIDを返します。
	*
	*	@return String[] ロールID
	*/
	public String[] getRoleID(){

		return m_szRoleName;
	}

   /**
    * 認証されたユーザのリソースグループマップを返します。
	*
	*	@return boolean[] リソースグループマップ
	*/
	public boolean[] getResourceGrpMap(){

		return m_szRsgID;
	}

   /**
    * 認証されたユーザが全リソースグループ対象かを返します。
	*
	*	@return boolean ALLRSG
	*/
	public boolean isAllRSG(){

		return m_szAllRSG;
	}

   /**
    * 認証されたユーザのロールマップを返します。
	*
	*	@return boolean[] ROLE
	*/
	public boolean[] getRoleMap(){

		return m_szRoleMap;
	}

	/**
	 * SessionIDを返します。
	 * @return String SessionID
	 */
	public String getSessionID(){
		// Null until a module has returned AUTH_OK.
		return m_SessionID;
	}

   /**
    * 認証されたユーザの権限データを返します。
	*	@return Object 常にnull
	*/
	public Object getPermission(){

		// Always returns null; permission data is reached through getAuthObject.
		return null;
	}

	/**
	 * Returns the module that last returned AUTH_OK, which can be set even when authentication
	 * returned false.
	 */
	public SJbaseAuthenticationModulePluginInterface getAuthSystem(){

		return m_clsAuth;
	}

	/**
	 * 認証システムの名前を返します。
	 * @return 認証システム名
	 */
	public String getAuthSystemName(){
		return m_AuthSystemName;
	}

	/**
	 * UserID取得
	 * @return UserID UserIDを返す
	 */
	public String getUserID(){
		// Null if no module succeeded or the user ID lookup failed.
		return m_UserID;
	}

    /**
     * 認証されたユーザの権限データを返します。
	*	@return HashMap 権限データ
	*/
	public HashMap getAuthObject(){

		if(m_clsAuth != null){

			// Delegates to the module kept at success; null before any module has returned
			// AUTH_OK.
			return m_clsAuth.getAuthObject();
		}else{

			return null;
		}

	}

   /**
    * 認証されたユーザのパスワードを返します。
	*	@return String ユーザパスワード
	*/
	public String getPassword(){

		// The value the successful module reported, not necessarily the password passed in.
		return m_szPassword;
	}

}
