/*
 * A web API failure: its error code, which fixes the message and the HTTP status, and optionally a
 * command status to report in the reply.
 */
package lanvivan.sn2.servlet.webapi.exception;

import lanvivan.sn2.servlet.webapi.def.SJsvlErrorCode;
import lanvivan.sn2.servlet.webapi.def.SJsvlHcsCommandStatus;

/**
 * Web APIのエラー。レスポンスコードはエラーコードのもの。
 */
public class SJsvlWebApiException extends Exception {

    private static final long serialVersionUID = 1L;

    private SJsvlErrorCode errorCode;

    /**
     * Stays null with the one-argument constructor, and setErrorResponseBody then sends no status.
     */
    private SJsvlHcsCommandStatus status = null;

    public SJsvlWebApiException(SJsvlErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }

    public SJsvlWebApiException(SJsvlErrorCode errorCode, SJsvlHcsCommandStatus status, Throwable cause) {
        super(errorCode.name(), cause);
        this.errorCode = errorCode;
        this.status = status;
    }

    public SJsvlErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * @return コマンドの実行結果、無ければnull
     */
    public SJsvlHcsCommandStatus getStatus() {
        return status;
    }

    /**
     * Delegates to the error code, e.g. NO_AUTHORITY gives 403.
     */
    public int getRspCd() {
        return errorCode.getRspCd();
    }
}
