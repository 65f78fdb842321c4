package lanvivan.sn2.base.session.inf;

import java.net.InetAddress;
import java.util.HashMap;

import javax.servlet.http.HttpSession;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * Internal counterpart of the user session interface: adds the setters that fill in the session
 * (user, address, groups, language, login and access times, auth data) plus password and
 * HttpSession access, none of which the public interface exposes. Code that only needs to read
 * session state should depend on the public interface so these mutators stay out of reach.
 */
public interface SJbaseUserSessionInterfaceInternal extends SJbaseUserSessionInterface {
    
    /**
     * ユーザセッションを初期化します。
     * @throws lanvivan.sn2.com.SJcException
     */
    public void initialize() throws SJcException;
    
    /**
     * ユーザ名を設定します。
     * @param userName ユーザ名
     */
    public void setUserName(String userName);
    
    /**
     * ユーザIPアドレスを設定します。
     * @param address IPアドレス
     */
    public void setAddress(InetAddress address);
    
    /**
     * ユーザセッションのセッションIDを設定します。
     * @param sessionID セッションID
     */
    public void setSessionID(String sessionID);
    
    /**
     * ユーザのグループを設定します。
     * @param groupID
     */
    public void setGroupID(String[] groupID);
    
    /**
     * 処理クライアントの言語タイプを設定します。
     * @param languageType
     */
    public void setLanguageType(String languageType);
    
    /**
     * ユーザセッションのパスワードを設定します。
     * @param password パスワード
     */
    public void setPassword(String password);
    
    /**
     * ユーザセッションのパスワードを返します。
     * @return パスワード
     */
    public String getPassword();
    
    /**
     * 対応するHttpSessionを設定します。
     * @param httpSession HttpSession
     */
    public void setHttpSession(HttpSession httpSession);
    
    /**
     * 対応するHttpSessionを返します。
     * @return HttpSession
     */
    public HttpSession getHttpSession();
    
    /**
     * ログイン時間を設定します。
     * @param loginTime ログイン時間
     */
    public void setLoginTime(long loginTime);
    
    /**
     * ログアウト時間を設定します。
     * @param logoutTime ログアウト時間
     */
    public void setLogoutTime(long logoutTime);
    
    /**
     * 最終アクセス日付を設定します。
     * @param time [long] 
     */
    public void setLastAccessTime(long time);
    
    /**
     * 最終アクセス日付を返します。
     * @return [long] 最終アクセス日付
     */
    public long getLastAccessTime();

    /**
     * ロールごとの権限コンテナを設定します。
     * @param roleResourceInfo コンテナ
     */
    public void setRoleResourceInfo(SJcRoleResourceContainer roleResourceInfo);
    
    /**
     * 認証際に使用した使用システム名を設定します。
     * @param authSystemName 認証システム名
     */
    public void setAuthSystemName(String authSystemName);
    
    /**
     * セッション固有のIDを設定します。
     * <p> USERIDではないユーザ固有のIDになります。
     * @param userUniqID ユーザの固有ID
     */
    public void setUserUniqID(String userUniqID);
    
    /**
     * セッション固有のIDを取得します。
     * <p> USERIDではないユーザ固有のIDになります。
     * @return ユーザの固有ID
     */
    public String getUserUniqID();
    
    /**
     * 認証に使用したリクエスト情報を設定します。
     * Setzt die RequestDataObject
     * 
     * @param dataObject [dataObject of login-data]
     */
    public void setRequestDataObject(SJctrRequestDataObject dataObject) ;

    /**
     * ユーザセッションの処理を終了します。
     * @throws lanvivan.sn2.com.SJcException
     */
    public void finish() throws SJcException;
    
    /**
     * 認証に使用したログインタイプを設定します。
     * @param type ログイン
     */
    public void setLoginType(String type);
    
    /**
     * ユーザIDを設定します。
     * @param userid [String] ユーザID
     */
    public void setUserID(String userid);

    /**
     * 認証に使用したオブジェクトを保持します。
     * @param authobject 認証に使用したオブジェクト
     */
    public void setAuthObject(HashMap<String, Object> authobject);

    /**
     * 内部管理用のセッションIDを設定します。
     * @param sessionIdentificationID セッションID
     */
    public void setSessionIdentificationID(int sessionIdentificationID);

    /**
     * Redeclared from the public interface with the same Integer return type, so both views
     * resolve to one method. The matching setter takes a primitive int, so the getter returns a
     * boxed value; callers that unbox it into an int must not assume the setter has already been
     * called.
     */
    @Override
    public Integer getSessionIdentificationID() ;
}
