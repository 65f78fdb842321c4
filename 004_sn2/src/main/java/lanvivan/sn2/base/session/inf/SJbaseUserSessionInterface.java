package lanvivan.sn2.base.session.inf;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.HashMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * ユーザセッション
 * <P>
 */
public interface SJbaseUserSessionInterface {
    
    /**
     * コントローラーの処理を呼び出します。
     * @param assistantController 未サポート
     * @param requestData リクエストデータ
     * @return リクエストデータ
     * @throws java.lang.Exception
     */
    public SJctrRequestDataObject post(String assistantController, SJctrRequestDataObject requestData) throws Exception;
    
    /**
     * コントローラーの処理を呼び出します。
     * @param requestData リクエストデータ
     * @return リクエストデータ
     * @throws java.lang.Exception 
     * 
     */
    public SJctrRequestDataObject post(SJctrRequestDataObject requestData) throws Exception;
    
    /**
     * セッション生存手動延命
     */
    public void alive();
    
    /**
     * ロガー
     * @return ロガー
     */
    public SJcLoggerInterface getLogger();
    
    /**
     * メッセージログをクライアントに通知するための登録を行います。
     * @param log
     * @param level
     */
    public void putLog4Client(String log, int level);
    
    /**
     * ユーザのグループを返します。
     * @return ユーザーのグループ
     */
    public String[] getGroupID();
    
    /**
     * ユーザ名を返します。
     * @return ユーザ名
     */
    public String getUserName();
    
    /**
     * ユーザを識別するセッションIDを返します。
     * @return セッションID。
     */
    public String getSessionID();
    
    /**
     * 処理クライアントの言語タイプを返します。
     * 
     * 文字コードではありません。
     * @return 言語タイプ
     */
    public String getLanguageType();
    
    /**
     * ロールごとの権限コンテナを取得します。
     * @return 権限コンテナ
     */
    public SJcRoleResourceContainer getRoleResourceInfo();
    
    /**
     * IPアドレス名を返します。
     * @return IPアドレス
     */
    public InetAddress getAddress();
    
    /**
     * クライアントの画面表示用ライフドパラメータを返します。
     * @return ライフドパラメータ 
     * @throws lanvivan.sn2.com.SJcException
     */
    public SJctrRequestDataObject getStartInfo4Client() throws SJcException;
    
    /**
     * ユーザセッションに保存されたデータを返します。
     * @param key
     * @return 保存データ
     */
    public Serializable getUserProperty(String key);
    
    /**
     * ユーザセッションに保存されたデータをテキストとして返します。
     * @param key
     * @return 保存データテキスト
     */
    public String getUserPropertyText(String key);
    
    /**
     * ユーザセッションにデータを保存します。
     * 
     */
    public void setUserProperty(String key, Serializable object);
    /**
     * ユーザセッションにテキストデータを保存します。
     * @param key
     * @param value 
     */
    public void setUserPropertyText(String key, String value);
    
    /**
     * ガイダンス情報を取得します。
     * @return ガイダンス情報
     */
    public SJcGuidanceHandleInterface getGuidanceInfo();
    
    /**
     * メッセージ情報を取得します。
     * @return メッセージ情報
     */
    public SJcMessageHandleInterface getMessageInfo();
    
    /**
     * ログイン/セッション開始時間を返します。
     * @return 開始時間
     */
    public long getLoginTime();
    
    /**
     * ユーザセッションからコントローラーインターフェースを取得します。
     * @return コントローラーインターフェース
     */
    public SJbaseUserCtrInterface getUserController();
    
    /**
     * ユーザセッションからコントローラーインターフェースを取得します。
     * @param name コントローラー名
     * @return コントローラーインターフェース
     */
    public SJbaseUserCtrInterface getUserController(String name);
    
    /**
     * ログインタイプを返します。
     * @return ログインタイプ
     */
    public String getLoginType();
    
    /**
     * セッションを破棄します。
     */
    public void logout();

    /**
     * ユーザIDを返します。
     * @return ユーザID
     */
    public String getUserID();

    /**
     * セッション時に保持していた認証情報を返します。
     * @return 認証情報
     */
    public HashMap<String, Object> getAuthObject();

    /**
     * このセッションの監査情報の記録を行うインターフェースを取得します。
     * @return 監査情報の記録を行うインターフェース
     */
    public SJcAuditLoggerInterface getAuditLogger();

    /**
     * このセッションに監査情報の記録を行うインターフェースを設定します。
     * @param auditLogger 監査情報の記録を行うインターフェース
     */
    public void setAuditLogger(SJcAuditLoggerInterface auditLogger);

    /**
     * 内部管理用IDを返します。
     * @return 内部管理用ID
     */
    public Integer getSessionIdentificationID();

    /**
     * セッションユーザプロパティリセットします。
     * @param key プロパティキー
     * @return 保存データあり/なし
     */
    public boolean resetUserProperty(String key);
}
