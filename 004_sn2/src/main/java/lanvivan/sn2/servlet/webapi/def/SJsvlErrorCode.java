/*
 * Errors of the web API, each with the HTTP status sent with it. setErrorResponseBody uses
 * getRspCd as the response status and the constant's name as the EchoCommand result. Session,
 * authority and body errors are 4xx, while save, delete and unknown errors are 500. The two
 * test-connection errors use 200, so their failure is visible only in the body.
 */
package lanvivan.sn2.servlet.webapi.def;

import javax.servlet.http.HttpServletResponse;

/**
 * Web APIのエラーと、その時に返すHTTPのレスポンスコード
 */
public enum SJsvlErrorCode {

    /** セッションIDが無い、またはフォーマット不正 */
    SESSIONID_ILLEGAL(HttpServletResponse.SC_BAD_REQUEST),
    /** セッションIDが有効期間外 */
    SESSIONID_EXPIRED(HttpServletResponse.SC_UNAUTHORIZED),
    /** アクセス権が無い */
    NO_AUTHORITY(HttpServletResponse.SC_FORBIDDEN),
    /** ボディにRAIDSVPServerMessage情報なし */
    MSG_BODY_RAIDSVPSERVERMESSAGE_NOTFOUND(HttpServletResponse.SC_BAD_REQUEST),
    /** ボディにAPIInfo情報なし */
    MSG_BODY_APIINFO_NOTFOUND(HttpServletResponse.SC_BAD_REQUEST),
    /** ボディにRequest情報なし */
    MSG_BODY_REQUEST_NOTFOUND(HttpServletResponse.SC_BAD_REQUEST),
    /** ボディにIP情報なし */
    MSG_BODY_IP_NOTFOUND(HttpServletResponse.SC_BAD_REQUEST),
    /** ボディにPort情報なし、またはポート範囲外 */
    MSG_BODY_PORT_ILLEGAL(HttpServletResponse.SC_BAD_REQUEST),
    /** テスト通信エラー(タイムアウト) */
    TEST_CONNECT_TIMEOUT(HttpServletResponse.SC_OK),
    /** テスト通信エラー */
    TEST_COMMUNICATION_ERROR(HttpServletResponse.SC_OK),
    /** ファイル保存エラー */
    BINARY_FILE_SAVE_ERROR(HttpServletResponse.SC_INTERNAL_SERVER_ERROR),
    /** ファイル削除エラー */
    FILE_DELETE_ERROR(HttpServletResponse.SC_INTERNAL_SERVER_ERROR),
    /** 内部エラー */
    UNKNOWN_ERROR(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);

    /**
     * Fixed by each constant's declaration.
     */
    private int rspCd;

    private SJsvlErrorCode(int rspCd) {
        this.rspCd = rspCd;
    }

    public int getRspCd() {
        return rspCd;
    }
}
