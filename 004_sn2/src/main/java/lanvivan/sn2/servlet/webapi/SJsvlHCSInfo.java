/*
 * Handles PUT and DELETE requests of an XML web API that register or remove one stored HCS address
 * (IP and port). For PUT, regist checks the session, parses and validates the body, builds the HCS
 * URL and test-connects to it. Only after that succeeds does it encrypt the IP/port map into the
 * binary file "HCSInfo" and echo the values back in a RAIDSVPServerMessage. For DELETE, delete
 * checks the session, removes the same file and returns an empty result list. PUT failures come
 * back as an XML error body; DELETE failures come back as a bare HTTP error status.
 */
package lanvivan.sn2.servlet.webapi;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.authentication.def.SJbaseHcsConMapKey;
import lanvivan.sn2.base.authentication.def.SJbaseHcsConst;
import lanvivan.sn2.base.authentication.plugin.SJbaseHCSAuthUtility;
import lanvivan.sn2.base.authentication.plugin.SJbaseHCSHttpsManager;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.SJcTRLogUty;
import lanvivan.sn2.generated.svp.APIInfo;
import lanvivan.sn2.generated.svp.EchoCommand;
import lanvivan.sn2.generated.svp.HCSInfo;
import lanvivan.sn2.generated.svp.ObjectFactory;
import lanvivan.sn2.generated.svp.RAIDSVPServerMessage;
import lanvivan.sn2.generated.svp.Request;
import lanvivan.sn2.generated.svp.Response;
import lanvivan.sn2.generated.svp.ResultList;
import lanvivan.sn2.servlet.webapi.def.SJsvlErrorCode;
import lanvivan.sn2.servlet.webapi.def.SJsvlHcsCommandStatus;
import lanvivan.sn2.servlet.webapi.exception.SJsvlWebApiException;

public class SJsvlHCSInfo extends SJsvlHCSBaseServlet {

    private static final long serialVersionUID = 0L;

    /**
     * Version string written into the APIInfo element of both the PutHCSInfo success response and
     * its error response.
     */
    private static final String API_VERSION_REGIST = "1.0";

    private static final String API_VERSION_DELETE = "1.0";

    /**
     * Command name echoed in the EchoCommand element of the success response and passed to the XML
     * error body when PUT fails.
     */
    private static final String COMMAND_NAME_REGIST = "PutHCSInfo";

    private static final String COMMAND_NAME_DELETE = "DeleteHCSInfo";

    /**
     * 
     * メッセージボディに受け取ったHCSの情報を登録/更新します
     * 
     */
    @Override
    public void doPut(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Every step of PUT reports failure as SJsvlWebApiException, because regist wraps any
        // other exception, so the single catch below covers business failures.
        final String LOG_SUBTITLE = "doPut";

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");

        try {

            // ---------- セッションを取得
            request.getSession();

            // The content type is set before regist runs, so both the success body and the error
            // body written in the catch go out as XML.
            response.setContentType("text/xml");

            // ---------- ＜PutHCSInfo＞登録処理
            regist(request, response);

        } catch (SJsvlWebApiException wapiex) {
            // Builds the XML error body from the exception, naming PutHCSInfo and its version, so
            // the client gets an echoed command instead of a plain status page; the End log line
            // below still runs afterwards.
            SJsvlHCSServletUty.setErrorResponseBody(response, SJsvlHCSInfo.API_VERSION_REGIST, SJsvlHCSInfo.COMMAND_NAME_REGIST, wapiex);
        }

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 
     * 登録しているHCSの情報を削除します
     * 
     */
    @Override
    public void doDelete(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        final String LOG_SUBTITLE = "doDelete";

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");

        try {

            // ---------- セッションを取得
            request.getSession();

            response.setContentType("text/xml");

            // ---------- ＜DeleteHCSInfo＞削除処理
            delete(request, response);

        } catch (SJsvlWebApiException wapiex) {
            // Unlike PUT, a DELETE failure sends only the status code held by the exception, with
            // no XML body, and the return skips the End log line.
            response.sendError(wapiex.getRspCd());
            return;
        }

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 
     * ＜PutHCSInfo＞登録処理
     * 
     * HCSの情報を登録します
     * 
     * @param request
     * @param response
     * @throws SJsvlWebApiException
     * 
     *             <li>400:不正なセッションID
     *             <li>500:AMS内部エラー
     *             <li>400:不正なポート番号
     *             <li>200:テスト通信エラー
     * 
     */
    private void regist(HttpServletRequest request, HttpServletResponse response) throws SJsvlWebApiException {
        // Runs the PUT steps in a fixed order: session, body, validation, connection test, file
        // save, response. Each step either succeeds or throws, so a later step never sees a failed
        // earlier one.
        final String LOG_SUBTITLE = "regist";
        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");
        try {

            // ---------- ヘッダからセッションIDを取得
            String sessionId = SJsvlHCSServletUty.getSessionId(request);

            // ---------- セッションチェック(権限も含む)
            sessionCheck(sessionId);

            // -------------------- 以下、業務処理

            // ---------- ボディからHCSの情報を取得
            RAIDSVPServerMessage requestBody = SJsvlHCSServletUty.getRequestBody(request);

            // ---------- リクエストの内容をチェック
            messageBodyCheck(requestBody);

            // IP and port are read only after messageBodyCheck, which guarantees that the Request
            // element exists, that the IP is non-empty and that the port is within 0 to 65535, so
            // none of these calls can hit null.
            String hcsIp = requestBody.getRequest().getIP();

            BigInteger hcsPort = requestBody.getRequest().getPort();
            // The port travels as a string into the URL and into the stored map, while the
            // original BigInteger is kept for the response, so the client sees the same number it
            // sent.
            String hcsPort_string = hcsPort.toString();

            // ---------- URL作成
            String urlStr = SJbaseHCSAuthUtility.getHcsUrl(hcsIp, hcsPort_string);

            // ---------- HCSとの接続テスト
            testConnection(urlStr, hcsIp, hcsPort_string, "TestUser", "TestUser");

            // ---------- HCSをMapとして作成
            Map<String, Object> hcsInfo = createHcsInfoMap(hcsIp, hcsPort_string);

            // ---------- 取得したHCS情報をファイルに登録、更新
            registHcsInfo(hcsInfo);

            // ---------- 正常終了レスポンスを作成
            SJsvlHCSServletUty.setResponseBody(response, createResponseMessage(hcsIp, hcsPort, SJsvlHcsCommandStatus.COMPLETED));

        } catch (SJsvlWebApiException wapiex) {
            // Rethrown unchanged so that specific codes such as a bad session, a bad port or a
            // connection error keep their status instead of being caught by the generic handler
            // below.
            throw wapiex;

        } catch (Exception ex) {
            // Any other exception, for example a runtime error while parsing the body or building
            // the URL, is logged with its stack trace and reported as UNKNOWN_ERROR.
            STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.UNKNOWN_ERROR.name(), ex);
            throw new SJsvlWebApiException(SJsvlErrorCode.UNKNOWN_ERROR);

        }

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 
     * ＜DeleteHCSInfo＞削除処理
     * 
     * HCSの登録を削除します
     * 
     * @param request
     * @param response
     * @throws SJsvlWebApiException
     * 
     *             <li>400:不正なセッションID
     *             <li>500:AMS内部エラー
     */
    private void delete(HttpServletRequest request, HttpServletResponse response) throws SJsvlWebApiException {
        final String LOG_SUBTITLE = "delete";

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");
        // DELETE reads no request body; a session that passes sessionCheck is all it needs before
        // the file is removed.
        try {

            // ----------ヘッダからセッションIDを取得
            String sessionId = SJsvlHCSServletUty.getSessionId(request);

            // ----------セッションチェック(権限も含む)
            sessionCheck(sessionId);

            // -------------------- 以下、業務処理

            // ---------- 登録済みHCSの情報を削除
            deleteHcsInfo();

            // ---------- 正常終了レスポンスを作成
            SJsvlHCSServletUty.setResponseBody(response, createResponseMessage());

        } catch (SJsvlWebApiException wapiex) {
            // Rethrows session errors as they are, keeping their 400, 401 or 403 code for
            // doDelete's sendError.
            throw wapiex;

        } catch (Exception ex) {
            STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.UNKNOWN_ERROR.name(), ex);
            throw new SJsvlWebApiException(SJsvlErrorCode.UNKNOWN_ERROR);

        }

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * リクエストの妥当性チェック
     * 
     * リクエストの内容が規約に沿っているかどうかのチェック処理を行います
     * 
     * @param requestBody
     * @throws SJsvlWebApiException
     * 
     *             <li>400:ボディにRAIDSVPServerMessage情報なし
     *             <li>400:ボディにRAIDSVPServerMessageの下層のAPIInfo情報なし
     *             <li>400:ボディにRAIDSVPServerMessageの下層のRequest情報なし
     *             <li>400:ボディにRAIDSVPServerMessageの下層の下層のIP情報なし
     *             <li>400:ボディにRAIDSVPServerMessageの下層の下層のPort情報なし、またはポート範囲外
     * 
     */
    private void messageBodyCheck(RAIDSVPServerMessage requestBody) throws SJsvlWebApiException {
        // The checks run from the outermost element inward and stop at the first failure. A body
        // with no Request and no IP therefore reports MSG_BODY_REQUEST_NOTFOUND, never the IP
        // error.
        final String LOG_SUBTITLE = "messageBodyCheck";

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");

        // ----------ボディにRAIDSVPServerMessage情報なし
        if (null == requestBody) {
            STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_BODY_RAIDSVPSERVERMESSAGE_NOTFOUND.name());
            throw new SJsvlWebApiException(SJsvlErrorCode.MSG_BODY_RAIDSVPSERVERMESSAGE_NOTFOUND);
        }

        // ----------ボディにAPIInfo情報なし
        APIInfo apiInfo = requestBody.getAPIInfo();
        if (null == apiInfo) {
            STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_BODY_APIINFO_NOTFOUND.name());
            throw new SJsvlWebApiException(SJsvlErrorCode.MSG_BODY_APIINFO_NOTFOUND);
        }

        // ----------ボディにRequest情報なし
        Request request = requestBody.getRequest();
        if (null == request) {
            STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_BODY_REQUEST_NOTFOUND.name());
            throw new SJsvlWebApiException(SJsvlErrorCode.MSG_BODY_REQUEST_NOTFOUND);
        }

        // ----------ボディにIP情報なし
        if (null == request.getIP() || "".equals(request.getIP())) {
            // The IP is only checked for presence: any non-empty string passes here, and the
            // connection test in regist is what rejects an address that cannot be reached.
            STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_BODY_IP_NOTFOUND.name());
            throw new SJsvlWebApiException(SJsvlErrorCode.MSG_BODY_IP_NOTFOUND);
        }

        // ----------ボディにPort情報なし、またはポート範囲外
        BigInteger port = request.getPort();
        // A missing port and an out-of-range port share one error code, MSG_BODY_PORT_ILLEGAL. For
        // example, 70000 fails rightPortRange and gives the same error as an absent Port element.
        if (port == null || !rightPortRange(port)) {
            STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.MSG_BODY_PORT_ILLEGAL.name());
            throw new SJsvlWebApiException(SJsvlErrorCode.MSG_BODY_PORT_ILLEGAL);
        }

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");

    }

    /**
     * セッションのチェック
     * 
     * SJsvlHCSServletUty.checkSessionIdFormatメソッドおよび、SJsvlHCSServletUty.checkAuthorityメソッドを内部で使用し、
     * SessionIDの未取得・SessionIDの形式のチェック・SessionIDの有効性のチェックを行う
     * 
     * @param sessionId
     * @throws SJsvlWebApiException
     * 
     *             <li>400:不正なセッションID（フォーマット不正）
     *             <li>401:不正なセッションID（有効期間外）
     *             <li>403:アクセス権が無い
     */
    private void sessionCheck(String sessionId) throws SJsvlWebApiException {
        final String LOG_SUBTITLE = "sessionCheck";

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");

        // The format check runs first, so a malformed ID fails with 400 before any validity or
        // authority lookup is tried. Both checks signal failure only by throwing.
        try {
            // ---------- セッションIDがUUIDフォーマットに従っているかを判定
            SJsvlHCSServletUty.checkSessionIdFormat(sessionId);

            // ---------- セッションIDの有効性と権限を判定
            SJsvlHCSServletUty.checkAuthority(sessionId, 17);

        } catch (SJsvlWebApiException wapiex) {
            throw wapiex;

        }

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");

    }

    /**
     * 受け取ったHCSの理報ををMapの形で作成します
     * 
     * @param hcsIp
     *            ：IP
     * @param hcsPort
     *            ：Port
     * @return : Mapにして返す
     */
    private Map<String, Object> createHcsInfoMap(String hcsIp, String hcsPort) {
        // Builds a HashMap, which is Serializable; registHcsInfo depends on this because it casts
        // the map to Serializable before encrypting it.
        final String LOG_SUBTITLE = "createHcsInfoMap";

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");

        // Mapの作成
        Map<String, Object> map = new HashMap<String, Object>();

        // URL作成に必要なのIPポートを登録する
        map.put(SJbaseHcsConMapKey.IP.getKey(), hcsIp);
        // Both keys come from SJbaseHcsConMapKey rather than literals, and both values are
        // strings, including the port.
        map.put(SJbaseHcsConMapKey.PORT.getKey(), hcsPort);

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
        return map;
    }

    /**
     * 
     * テスト通信を行う
     * 
     * @param hcsUrl
     * @param ip
     * @param port
     * @param user
     * @param password
     * @throws SJsvlWebApiException
     * 
     *             <li>500:AMS内部エラー（テスト通信に失敗）
     *             <li>200:テスト通信エラー（テストタイムアウト）
     *             <li>200:テスト通信エラー(テスト通信エラー)
     * 
     */
    private void testConnection(String hcsUrl, String ip, String port, String user, String password) throws SJsvlWebApiException {
        // Accepts the HCS if it answers with HTTP 200 or 401. A rejected login with the fixed test
        // credentials therefore still proves the server is reachable, and only other statuses or
        // I/O failures count as errors.
        final String LOG_SUBTITLE = "testConnection";

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start." + " - user:" + user);

        // Starts as null so the finally block disconnects only when connect actually returned a
        // connection.
        HttpURLConnection urlconn = null;

        // ---------- HCS接続テスト
        try {

            // ---------- HSPコンテンツ作成
            String requestContents = SJbaseHCSAuthUtility.createRequestContents(user);

            // ---------- HTTPSハンドラ等、HTTPS通信前に必要な処理
            SJbaseHCSHttpsManager httpsMgr = new SJbaseHCSHttpsManager();
            // HTTPS setup has to finish before connect is called, because the connection is opened
            // right after it.
            httpsMgr.init();

            // ---------- HCSと接続
            try {

                // A failure here is written to the TR log with IP and port, then rethrown and
                // mapped by the outer catches. A SocketTimeoutException becomes
                // TEST_CONNECT_TIMEOUT; any other exception becomes TEST_COMMUNICATION_ERROR.
                urlconn = SJbaseHCSAuthUtility.connect(hcsUrl, requestContents, user, password);
            } catch (Exception ex) {
                // 外部接続異常のためログ出力する

                final String hcsIp = ip;
                final String hcsPort = port;

                String msg = "Warning : Failed to connection. IP address=%s Port=%s.";
                String suminfo = String.format(msg, hcsIp, hcsPort);

                SJcTRLogUty.error("External Authenticator", "TREXAU000008", suminfo);

                // ---------- 例外を再度スロー
                throw ex;
            }

            // ---------- 接続先にHCS情報を送信
            SJbaseHCSAuthUtility.send(urlconn, requestContents);

            // ---------- HCSから応答を受信
            int resCode = SJbaseHCSAuthUtility.getResponseCode(urlconn);

            // ---------- HttpURLConnectionオブジェクトのクローズ処理
            SJbaseHCSAuthUtility.disconnect(urlconn);

            // ---------- 401と200以外の応答はテスト通信エラーとする
            if (resCode != HttpURLConnection.HTTP_UNAUTHORIZED && resCode != HttpURLConnection.HTTP_OK) {
                // For example, resCode 500 or 404 ends up here, while 401 or 200 skips this
                // branch. The CONNECTION_ERROR status lets the caller's error body show a
                // communication problem rather than an internal error.
                STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE,
                        SJsvlErrorCode.TEST_COMMUNICATION_ERROR.name() + " user:" + user + " resCode:" + resCode);

                throw new SJsvlWebApiException(SJsvlErrorCode.TEST_COMMUNICATION_ERROR, SJsvlHcsCommandStatus.CONNECTION_ERROR, null);
            }

            STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Succeed to test connect." + " user:" + user + " HTTP:" + resCode);

        } catch (SJsvlWebApiException wapiex) {
            // Without this rethrow, the TEST_COMMUNICATION_ERROR raised above would fall into the
            // generic Exception catch and be wrapped a second time.
            throw wapiex;
        } catch (SocketTimeoutException sockTex) {
            // A timeout while connecting, sending or reading the status gets its own code,
            // TEST_CONNECT_TIMEOUT, but the same CONNECTION_ERROR status as other test failures.
            STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.TEST_CONNECT_TIMEOUT.name() + " user:" + user);

            throw new SJsvlWebApiException(SJsvlErrorCode.TEST_CONNECT_TIMEOUT, SJsvlHcsCommandStatus.CONNECTION_ERROR, sockTex);
        } catch (Exception ex) {
            STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.TEST_COMMUNICATION_ERROR.name() + " user:" + user);
            throw new SJsvlWebApiException(SJsvlErrorCode.TEST_COMMUNICATION_ERROR, SJsvlHcsCommandStatus.CONNECTION_ERROR, ex);
        } finally {
            // Disconnects on every exit path once a connection exists, including when send or
            // getResponseCode throws before the explicit disconnect above is reached.
            if (null != urlconn) {
                // ---------- HttpURLConnectionのクローズ処理
                SJbaseHCSAuthUtility.disconnect(urlconn);
            }
        }

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * HCSの情報をファイルに登録、更新します
     * 
     * @param hcsInfo
     * @throws SJsvlWebApiException
     * 
     *             <li>500:AMS内部エラー
     */
    private synchronized boolean registHcsInfo(Map<String, Object> hcsInfo) throws SJsvlWebApiException {
        // Synchronized on the servlet instance, like deleteHcsInfo, so a save and a delete of the
        // same file through this instance never run at the same time.
        final String LOG_SUBTITLE = "registHcsInfo";

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");

        // Becomes true only after the save succeeds; every failure throws instead, so a normal
        // return always yields true.
        boolean result = false;

        try {
            // ---------- ファイル上での保存時に暗号化するため、暗号化
            byte[] encryptedData = null;
            // The map is serialized and encrypted as one block before anything is written, so the
            // file never holds the IP and port in plain form.
            encryptedData = SJcSecureUty.encryptSerialize((Serializable) hcsInfo);

            // ---------- 暗号化データを保存
            SJcFileUty.saveNewBinary(SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH, "HCSInfo", encryptedData);

            result = true;

        } catch (SJcException sjcex) {
            // ---------- 例外を再度スロー
            STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE, SJsvlErrorCode.BINARY_FILE_SAVE_ERROR.name());
            // Only SJcException is mapped to BINARY_FILE_SAVE_ERROR. A runtime exception from
            // encryption or saving passes through to regist's generic catch and becomes
            // UNKNOWN_ERROR.
            throw new SJsvlWebApiException(SJsvlErrorCode.BINARY_FILE_SAVE_ERROR);
        }

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE,
                "End. - file:" + SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH + SJcFileUty.sjc_PathSeparator + "HCSInfo");
        return result;
    }

    /**
     * HCSの情報を削除する
     * 
     */
    private synchronized void deleteHcsInfo() {
        // Uses the same directory and file name as registHcsInfo, so it removes exactly what PUT
        // stored.
        final String LOG_SUBTITLE = "deleteHcsInfo";

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");

        try {
            // SJcException is logged as a warning and swallowed, so DELETE returns the normal
            // success body even when no file was registered.
            SJcFileUty.deleteFile(SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH, "HCSInfo");
        } catch (SJcException sjcex) {
            // ---------- ファイルが存在せずに例外が発生しても正常レスポンスを返す
            STD_LOGGER.warn("WebApi", LOG_TITLE, LOG_SUBTITLE,
                    SJsvlErrorCode.FILE_DELETE_ERROR.name() + "- file:" + SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH + SJcFileUty.sjc_PathSeparator
                            + "HCSInfo", sjcex);
        }

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE,
                "End. - file:" + SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH + SJcFileUty.sjc_PathSeparator + "HCSInfo");
    }

    /**
     * ＜PutHCSInfo＞の正常終了後のレスポンスボディを作成します
     * 
     * 成功時のレスポンスボディを作成します
     * 
     * @param commandStatus
     *            実行結果のステータスを設定
     * @return
     */
    private RAIDSVPServerMessage createResponseMessage(String ip, BigInteger port, SJsvlHcsCommandStatus commandStatus) {
        // Builds the PUT success body: APIInfo with the version, and a Response holding an
        // EchoCommand plus a ResultList that carries an HCSInfo with the registered IP and port.
        final String LOG_SUBTITLE = "createResponseMessage REGIST";

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");

        // ---------- 変数宣言＋レスポンスを構成するオブジェクトを生成
        RAIDSVPServerMessage serverMessage = null;
        ObjectFactory factory = new ObjectFactory();

        // ---------- レスポンスボディ作成
        serverMessage = factory.createRAIDSVPServerMessage();

        // ---------- APIInfo要素の作成
        APIInfo apiinfo = factory.createAPIInfo();
        apiinfo.setVersion(API_VERSION_REGIST);

        // ---------- Response要素の作成
        Response response = factory.createResponse();

        // ---------- EchoCommand要素の作成
        EchoCommand command = factory.createEchoCommand();
        command.setName(COMMAND_NAME_REGIST);
        // The status comes from the caller; regist always passes COMPLETED, because failures leave
        // through exceptions before this method runs.
        command.setStatus(commandStatus.getStatus());
        // Result, result source and message ID are set to empty strings on success rather than
        // left unset.
        command.setResult("");
        command.setResultsource("");
        command.setMessageid("");

        // ---------- resultList要素の作成
        ResultList resultList = factory.createResultList();

        // ---------- HCSInfo要素の作成
        HCSInfo hcsInfo = factory.createHCSInfo();
        // IP and port are the values taken from the request after validation, so the response
        // echoes exactly what was stored.
        hcsInfo.setIP(ip);
        hcsInfo.setPort(port);
        resultList.setHCSInfo(hcsInfo);

        // ---------- 作成した要素をまとめる
        response.setEchoCommand(command);
        response.setResultList(resultList);
        serverMessage.setAPIInfo(apiinfo);
        serverMessage.setResponse(response);

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
        return serverMessage;
    }

    /**
     * ＜DeleteHCSInfo＞の正常終了後のレスポンスボディを作成します
     * 
     * @return
     * @throws SJsvlWebApiException
     */
    private RAIDSVPServerMessage createResponseMessage() throws SJsvlWebApiException {
        // Same layout as the PUT response but with the DeleteHCSInfo name, a fixed COMPLETED
        // status and an empty ResultList with no HCSInfo.
        final String LOG_SUBTITLE = "createResponseMessage DELETE";

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "Start.");

        // ----------変数宣言＋レスポンスを構成するオブジェクトを生成
        RAIDSVPServerMessage serverMessage = null;
        ObjectFactory factory = new ObjectFactory();

        // ---------- レスポンスボディ作成
        serverMessage = factory.createRAIDSVPServerMessage();

        // ---------- APIInfo要素の作成
        APIInfo apiinfo = factory.createAPIInfo();
        apiinfo.setVersion(API_VERSION_DELETE);

        // ---------- Response要素の作成
        Response response = factory.createResponse();

        // ---------- EchoCommand要素の作成
        EchoCommand command = factory.createEchoCommand();
        command.setName(COMMAND_NAME_DELETE);
        // The status is fixed because deleteHcsInfo never throws; a failed deletion is already
        // treated as success.
        command.setStatus(SJsvlHcsCommandStatus.COMPLETED.getStatus());
        command.setResult("");
        command.setResultsource("");
        command.setMessageid("");

        // ---------- resultList要素の作成
        ResultList resultList = factory.createResultList();

        // ---------- 作成した要素をまとめる
        response.setEchoCommand(command);
        // An empty ResultList element is still attached, so the response structure matches the PUT
        // response.
        response.setResultList(resultList);
        serverMessage.setAPIInfo(apiinfo);
        serverMessage.setResponse(response);

        STD_LOGGER.info("WebApi", LOG_TITLE, LOG_SUBTITLE, "End.");
        return serverMessage;
    }

    /**
     * Returns true only for ports from 0 to 65535 inclusive, using BigInteger comparison so that a
     * very large value from the XML cannot overflow an int.
     */
    private boolean rightPortRange(BigInteger port) {
        final int PORT_MIN = 0;
        final int PORT_MAX = 65535;

        // Repeats the null check of the caller, so the method also holds on its own.
        if (port == null) {
            return false;
        }

        // BigInteger.compareTo returns exactly -1, 0 or 1, so these equality tests work. For
        // example, 65536 compared with 65535 gives 1 and is rejected, -1 compared with 0 gives -1
        // and is rejected, and 0 and 65535 both pass.
        if (port.compareTo(BigInteger.valueOf(PORT_MIN)) == -1 || port.compareTo(BigInteger.valueOf(PORT_MAX)) == 1) {
            return false;
        }

        return true;
    }

}
