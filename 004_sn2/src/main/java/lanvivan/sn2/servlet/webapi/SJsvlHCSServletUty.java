/*
 * Helpers for a web API servlet: read the session ID from the GlobalSessionID header, check its
 * UUID form (400), and check that it names a live session whose role allows the call (401, 403).
 * They also read the request body as a RAIDSVPServerMessage and write replies. Each failure is an
 * SJsvlWebApiException, which setErrorResponseBody turns into its HTTP status and an EchoCommand
 * naming the error.
 */
package lanvivan.sn2.servlet.webapi;

import java.io.IOException;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.authentication.plugin.SJbaseHCSXMLUtility;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.generated.svp.APIInfo;
import lanvivan.sn2.generated.svp.EchoCommand;
import lanvivan.sn2.generated.svp.ObjectFactory;
import lanvivan.sn2.generated.svp.RAIDSVPServerMessage;
import lanvivan.sn2.generated.svp.Response;
import lanvivan.sn2.servlet.webapi.def.SJsvlErrorCode;
import lanvivan.sn2.servlet.webapi.exception.SJsvlWebApiException;

/**
 * HCS連携のWeb APIのServlet用ユーティリティです。<br>
 */
public class SJsvlHCSServletUty {

    private static final String LOG_FUNCTION = "WebApi";

    private static final String LOG_TITLE = SJsvlHCSServletUty.class.getSimpleName();

    private static final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

    /** セッションIDを渡すヘッダ */
    private static final String HEADER_SESSIONID = "GlobalSessionID";

    /** UUID(ハイフンは省略可) */
    private static final Pattern SESSIONID_FORMAT = Pattern.compile("[0-9a-fA-F]{8}(-?[0-9a-fA-F]{4}){3}-?[0-9a-fA-F]{12}");

    private SJsvlHCSServletUty() {
    }

    /**
     * ヘッダからセッションIDを取得
     */
    public static String getSessionId(HttpServletRequest request) {
        return request.getHeader(HEADER_SESSIONID);
    }

    /**
     * セッションIDがUUIDフォーマットに従っているかを判定
     *
     * @throws SJsvlWebApiException 400:セッションIDが無い、またはフォーマット不正
     */
    public static void checkSessionIdFormat(String sessionId) throws SJsvlWebApiException {
        // A null ID fails here too. Each hyphen is optional on its own, so the 36-character form
        // and the bare 32 hex digits both match. matches() needs the whole string, so surrounding
        // spaces fail.
        if (null == sessionId || !SESSIONID_FORMAT.matcher(sessionId).matches()) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, "checkSessionIdFormat", SJsvlErrorCode.SESSIONID_ILLEGAL.name());
            throw new SJsvlWebApiException(SJsvlErrorCode.SESSIONID_ILLEGAL);
        }
    }

    /**
     * セッションIDの有効性と権限を判定
     *
     * @param authority 必要なロール
     * @throws SJsvlWebApiException 401:有効なセッションが無い、403:アクセス権が無い
     */
    public static void checkAuthority(String sessionId, int authority) throws SJsvlWebApiException {
        final String LOG_SUBTITLE = "checkAuthority";

        // The session manager is a shared singleton. An ID it does not hold gives null, which is
        // reported as SESSIONID_EXPIRED (401).
        SJbaseUserSessionManager sessionManager = (SJbaseUserSessionManager) SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
        SJbaseUserSessionInterface userSession = sessionManager.getUserSession(sessionId);
        if (null == userSession) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.SESSIONID_EXPIRED.name());
            throw new SJsvlWebApiException(SJsvlErrorCode.SESSIONID_EXPIRED);
        }
        // A session with no role information is refused like one whose role lacks the authority:
        // with 403. The log names the required authority.
        if (null == userSession.getRoleResourceInfo() || !userSession.getRoleResourceInfo().checkAuthority(authority)) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.NO_AUTHORITY.name() + " authority:" + authority);
            throw new SJsvlWebApiException(SJsvlErrorCode.NO_AUTHORITY);
        }
    }

    /**
     * ボディのRAIDSVPServerMessageを取得
     *
     * @return ボディが無い、またはRAIDSVPServerMessageとして読めない場合はnull
     */
    public static RAIDSVPServerMessage getRequestBody(HttpServletRequest request) throws IOException {
        // An I/O failure of the stream propagates. Any other failure, such as a body that cannot
        // be read as a RAIDSVPServerMessage, is logged, and null is returned, so the caller must
        // check for null.
        try {
            return (RAIDSVPServerMessage) SJbaseHCSXMLUtility.xml2Java(request.getInputStream(), RAIDSVPServerMessage.class);
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, "getRequestBody", "Illegal message body.", ex);
            return null;
        }
    }

    /**
     * レスポンスボディを出力
     */
    public static void setResponseBody(HttpServletResponse response, RAIDSVPServerMessage message) throws IOException {
        // A serialization failure other than I/O is wrapped, so callers handle only IOException.
        try {
            SJbaseHCSXMLUtility.java2Xml(message, response.getOutputStream());
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
    }

    /**
     * エラーのレスポンスを出力
     *
     * レスポンスコードはエラーのもの。EchoCommandのresultにエラーコード、statusにコマンドの実行結果(あれば)を設定します
     */
    public static void setErrorResponseBody(HttpServletResponse response, String version, String commandName, SJsvlWebApiException wapiex)
            throws IOException {
        ObjectFactory factory = new ObjectFactory();
        RAIDSVPServerMessage serverMessage = factory.createRAIDSVPServerMessage();

        APIInfo apiinfo = factory.createAPIInfo();
        apiinfo.setVersion(version);

        EchoCommand command = factory.createEchoCommand();
        command.setName(commandName);
        // The status is left unset when the exception carries no command status.
        if (null != wapiex.getStatus()) {
            command.setStatus(wapiex.getStatus().getStatus());
        }
        // The result is the error code's name, e.g. NO_AUTHORITY. Result source and message ID are
        // sent empty.
        command.setResult(wapiex.getErrorCode().name());
        command.setResultsource("");
        command.setMessageid("");

        Response rsp = factory.createResponse();
        rsp.setEchoCommand(command);
        serverMessage.setAPIInfo(apiinfo);
        serverMessage.setResponse(rsp);

        // The status is set before the body is written, because once the output stream commits the
        // response, a later status change has no effect.
        response.setStatus(wapiex.getRspCd());
        setResponseBody(response, serverMessage);
    }
}
