/*
 * Sends a request about one user's access-control record to a ServerAdmin service over HTTPS and
 * parses the XML reply. createRequestContents turns a login ID into an XML request, getHcsUrl
 * builds the endpoint from an IP and port held in a map, connect opens a POST connection carrying
 * the credentials and timeouts, send writes the XML body, receive reads the status and parses the
 * reply into a HiCommandServerMessage, and disconnect releases the connection. Callers must call
 * send before receive, because HttpURLConnection does not allow writing the body once the response
 * has been read. Timeouts and retry counts are read from environment properties on each connect or
 * receive, with fallbacks of one minute and two retries.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.codec.binary.Base64;

import lanvivan.sn2.base.authentication.def.SJbaseHcsConMapKey;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.generated.hcs.APIInfo;
import lanvivan.sn2.generated.hcs.AclResourceGroup;
import lanvivan.sn2.generated.hcs.AclUser;
import lanvivan.sn2.generated.hcs.Get;
import lanvivan.sn2.generated.hcs.HiCommandServerMessage;
import lanvivan.sn2.generated.hcs.ObjectFactory;
import lanvivan.sn2.generated.hcs.Request;
import lanvivan.sn2.generated.hcs.SecurityAdmin;

/**
 * HCS認証ライブラリ(HCS認証用ユーティリティ)
 *
 */
public class SJbaseHCSAuthUtility {

	private static final String LOG_FUNCTION = "HCS";
	/**
	 * Log entries are titled with the simple name of SJbaseHCSAuthentication rather than this
	 * class, and all of them go to the SN_HCS.log logger.
	 */
	private static final String LOG_TITLE = SJbaseHCSAuthentication.class.getSimpleName();
	private final static SJcLoggerInterface LOGGER = SJcLogUty.getLogger("SN_HCS.log");
	/**
	 * Charset used to URL-encode the credentials and to turn them into bytes before and after
	 * Base64.
	 */
	private final static String ENCODE = "UTF-8";

	/**
	 * リクエスト作成
	 *
	 * @param user
	 * @return リクエスト文字列
	 * @throws Exception
	 */
	public static String createRequestContents(String user) throws Exception{

		final String LOG_SUBTITLE = "createRequestContents";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String requestStr = null;

		try {

			// Builds the message tree bottom-up through the generated ObjectFactory: APIInfo
			// version "8.0", and a Request whose SecurityAdmin holds a Get with target AclUser,
			// option nologout and an AclUser carrying the given login ID.
			ObjectFactory factory = new ObjectFactory();
			HiCommandServerMessage serverMessage = factory.createHiCommandServerMessage();
			APIInfo apiinfo = factory.createAPIInfo();
			apiinfo.setVersion("8.0");
			Request request = factory.createRequest();
			SecurityAdmin secAdmin = factory.createSecurityAdmin();
			Get get = factory.createGet();
			get.setTarget("AclUser");
			get.setOption("nologout");
			AclUser aclUser = factory.createAclUser();
			aclUser.setLoginID(user);
			// One empty AclResourceGroup is added to the list that getAclResourceGroup returns;
			// nothing else fills that list.
			List<AclResourceGroup> aclResourceGroupList = aclUser.getAclResourceGroup();
			AclResourceGroup aclResourceGroup = factory.createAclResourceGroup();
			aclResourceGroupList.add(aclResourceGroup);
			get.setAclUser(aclUser);
			secAdmin.setGet(get);
			request.setSecurityAdmin(secAdmin);
			serverMessage.setAPIInfo(apiinfo);
			serverMessage.setRequest(request);

			Object classObject = serverMessage;
			OutputStream outputStream = null;
			// ByteArrayOutputStream.toString() decodes the serialized bytes with the platform
			// default charset, and send later writes that string as UTF-8.
			outputStream = new ByteArrayOutputStream();
			SJbaseHCSXMLUtility.java2Xml(classObject, outputStream);
			requestStr = outputStream.toString();
		} catch (Exception ex) {
			// Any failure while building or serializing is logged and rethrown unchanged, so
			// callers see the original exception.
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception occured.", ex);
			throw ex;
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "requestStr:" + requestStr);
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return requestStr;
	}

	/**
	 * HCS接続用URLConnectionを生成
	 *
	 * @param urlStr
	 * @param requestContents
	 * @param user
	 * @param password
	 * @return URLConnection
	 * @throws Exception
	 */
	public static HttpURLConnection connect(String urlStr, String requestContents, String user, String password) throws Exception {

		final String LOG_SUBTITLE = "connect";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - user:" + user);

		HttpsURLConnection urlconn = null;

		try {

			// Both timeouts are in milliseconds and are resolved before the connection object
			// exists; a non-positive or unreadable setting yields 60000.
			int connectTimeout = getConnectTimeout();
			int readTimeout = getReadTimeout();

			URL url = new URL(urlStr);
			// The cast needs an https URL; with an http one, openConnection returns a plain
			// HttpURLConnection and the cast throws ClassCastException, which the catch below logs
			// and rethrows. getHcsUrl always builds https.
			urlconn = (HttpsURLConnection) url.openConnection();
			urlconn.setRequestMethod("POST");
			// Redirects are not followed, so a 3xx reply reaches receiveData as a non-200 code and
			// yields null.
			urlconn.setInstanceFollowRedirects(false);
			urlconn.setDoOutput(true);
			urlconn.setRequestProperty("Accept-Language", "ja;q=0.7,en;q=0.3");
			urlconn.setRequestProperty("User-Agent", "Hitachi:StorageNavigator2:0");
			// User and password are URL-encoded separately before they are joined with a colon, so
			// a colon inside either value becomes %3A and cannot be taken for the separator. For
			// example, user "a b" and password "x:y" give "a+b:x%3Ay", which is Base64-encoded and
			// sent after the "PNMSN " scheme word.
			String sInTestStr = URLEncoder.encode(user, ENCODE) + ":" + URLEncoder.encode(password, ENCODE);
			byte[] inTestStrByte = sInTestStr.getBytes(ENCODE);
			byte[] outTestStrBtye = Base64.encodeBase64(inTestStrByte);
			String sOutTestStr = new String(outTestStrBtye, ENCODE);
			String authorization = "PNMSN " + sOutTestStr;
			urlconn.setRequestProperty("Authorization", authorization);
			urlconn.setRequestProperty("Content-Type", "text/xml");
			urlconn.setRequestProperty("Content-Length", "" + requestContents.length());
			urlconn.setConnectTimeout(connectTimeout);
			urlconn.setReadTimeout(readTimeout);
			// Opens the socket, retrying on timeout; on return the connection is established but
			// no body has been written yet.
			connect(urlconn);

		} catch (Exception ex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception occured. ", ex);
			throw ex;
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return urlconn;
	}

	private static int getConnectTimeout() {

		final String LOG_SUBTITLE = "getConnectTimeout";

		// Defaults to 60000 ms. Only a positive property value replaces it, so zero, a negative
		// value or a read failure leaves one minute.
		int returnValue = 1000* 60;

		try {
			int connectTimeout = SJcEnvUty.getProperty2int("SN_HCS_CONNECT_TIMEOUT", 1000* 60);
			if(connectTimeout > 0) returnValue = connectTimeout;
		} catch (Exception ex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception occured. ", ex);
		}

		return returnValue;
	}

	private static int getReadTimeout() {

		final String LOG_SUBTITLE = "getReadTimeout";

		// Same rule as getConnectTimeout, applied to SN_HCS_READ_TIMEOUT.
		int returnValue = 1000* 60;

		try {
			int readTimeout = SJcEnvUty.getProperty2int("SN_HCS_READ_TIMEOUT", 1000* 60);
			if(readTimeout > 0) returnValue = readTimeout;
		} catch (Exception ex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception occured. ", ex);
		}

		return returnValue;
	}

	private static int getConnectRetryTime() {
		final String LOG_SUBTITLE = "getConnectRetryTime";

		// Counts extra attempts after the first one, not the total. Zero is accepted and means a
		// single attempt, while a negative setting falls back to 2.
		int returnValue = 2;

		try {
			int retryTime = SJcEnvUty.getProperty2int("SN_HCS_CONNECT_RETRY", 2);
			if(retryTime >= 0) returnValue = retryTime;
		} catch (Exception ex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception occured. ", ex);
		}

		return returnValue;
	}

	private static int getReadRetryTime() {
		final String LOG_SUBTITLE = "getReadRetryTime";

		// Same rule as getConnectRetryTime, applied to SN_HCS_READ_RETRY; receive uses the result.
		int returnValue = 2;

		try {
			int retryTime = SJcEnvUty.getProperty2int("SN_HCS_READ_RETRY", 2);
			if(retryTime >= 0) returnValue = retryTime;
		} catch (Exception ex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception occured. ", ex);
		}

		return returnValue;
	}

	/**
	 * HCSにconnect
	 *
	 * @param urlconn
	 * @throws Exception
	 */
	private static void connect(HttpsURLConnection urlconn) throws Exception {

		final String LOG_SUBTITLE = "connect(urlconn)";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// XXX-APIコネクト
		int retryTime = getConnectRetryTime();
		// cnt counts timeouts so far. With retryTime 2 the loop tries at cnt 0, 1 and 2, so the
		// first two timeouts only log a warning and the third is thrown.
		int cnt = 0;
		while(cnt <= retryTime){
			try{
				urlconn.connect();
				break;
			}catch (SocketTimeoutException sockTex) {
				LOGGER.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SocketTimeoutException occured. retryTime:" + retryTime + " cnt:" + cnt);
				if(cnt < retryTime){
					cnt++;
					continue;
				}else{
					throw sockTex;
				}
			} catch (Exception ex) {
				// Any exception other than a socket timeout ends the loop at once, without a
				// retry.
				LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception occured. ");
				throw ex;
			}
		}

		// セキュアサーバ内調査用
		Certificate[] certs = urlconn.getServerCertificates();
		// getServerCertificates needs an established connection, so the certificate details are
		// logged only after the loop succeeds. Only the type, hash code, public key algorithm and
		// key format are written, not the certificate itself.
		for(Certificate cert:certs){
			LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Cert Type :" + cert.getType());
			LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Cert Hash Code :" + cert.hashCode());
			LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Cert Public Key Algorithm :" + cert.getPublicKey().getAlgorithm());
			LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Cert Public Key Format :" + cert.getPublicKey().getFormat());
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * HCSとdisconnect
	 *
	 * @param urlconn
	 */
	public static void disconnect(HttpURLConnection urlconn) {

		final String LOG_SUBTITLE = "disconnect";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// A null argument throws NullPointerException here.
		urlconn.disconnect();

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * HCSのURLを取得
	 *
	 * @param hcsIp
	 * @param hcsPort
	 * @return HCSのURL
	 */
	public static String getHcsUrl(String hcsIp, String hcsPort) {

		final String LOG_SUBTITLE = "getHcsUrl(ip,port)";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - hcsIp:" + hcsIp + ", hcsPort:" + hcsPort);

		String resultUrl = null;

		// A null or empty IP or port gives a null URL with an error log instead of an exception.
		if (isNullOrEmpty(hcsIp)) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ip address is null.");
			return resultUrl;
		}
		if (isNullOrEmpty(hcsPort)) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "port is null.");
			return resultUrl;
		}

		// The https scheme, the IP, a colon, the port and the path /service/ServerAdmin are joined
		// in that order; the values are inserted as given, without validation.
		StringBuffer buff = new StringBuffer();

		buff.append("https");
		buff.append("://");
		buff.append(hcsIp);
		buff.append(":");
		buff.append(hcsPort);
		buff.append("/");
		buff.append("service");
		buff.append("/");
		buff.append("ServerAdmin");

		resultUrl = buff.toString();

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return resultUrl;
	}

	/**
	 * HCSのURLを取得
	 *
	 * @param map
	 * @return HCSのURL
	 */
	public static String getHcsUrl(Map<String, Object> map) {

		final String LOG_SUBTITLE = "getHcsUrl";

		// A null map returns at this point. A map that lacks either key still returns null,
		// through the checks in getHcsUrl(String, String).
		if (null == map) {
			LOGGER.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "map is null.");
			return null;
		}

		return getHcsUrl(getHcsIp(map), getHcsPort(map));
	}

	/**
	 * HCSにリクエストデータを送信
	 *
	 * @param urlconn
	 * @param requestContents
	 * @throws Exception
	 */
	public static void send(HttpURLConnection urlconn, String requestContents) throws Exception {

		final String LOG_SUBTITLE = "send";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		try {

			// 送信
			PrintWriter pw = new PrintWriter(new BufferedWriter(new OutputStreamWriter(urlconn.getOutputStream(), "utf-8")));
			pw.print(requestContents);
			pw.flush();
			pw.close();

		} catch (UnsupportedEncodingException ex) {
			// UnsupportedEncodingException is a subclass of IOException, so it has to be caught
			// first; both are logged and rethrown.
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "UnsupportedEncodingException occured.", ex);
			throw ex;
		} catch (IOException ex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException occured.", ex);
			throw ex;
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * 送信結果のレスポンスを受信
	 *
	 * @param urlconn
	 * @return レスポンスのモデルデータ
	 * @throws Exception
	 */
	private static HiCommandServerMessage receiveData(HttpURLConnection urlconn) throws Exception {

		final String LOG_SUBTITLE = "receiveData";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		HiCommandServerMessage serverMessage = null;

		try {

			// 受信データを取得
			int resCode = getResponseCode(urlconn);

			// 接続異常
			if (resCode != HttpURLConnection.HTTP_OK) {
				LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ResponseCode: " + urlconn.getResponseCode() + "  "
																				+ "ResponseMSG: " + urlconn.getResponseMessage());
				return serverMessage;
			}

			// The body is decoded with the charset named in Content-Type, or with utf-8 when none
			// is named.
			String charSet = getCharSet(urlconn);

			serverMessage = getResponseBody(urlconn, charSet);

			if (null != serverMessage) {
				LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ResponseBody" + "\n" + serverMessage.toString());
			}

		} catch (SocketTimeoutException sockTex) {
			// Timeouts are rethrown here without logging so that receive can count them and retry;
			// other IOExceptions are logged first.
			throw sockTex;
		} catch (IOException ex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException occured.", ex);
			throw ex;
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return serverMessage;
	}

	/**
	 * 送信結果のレスポンスを受信
	 *
	 * @param urlconn
	 * @return レスポンスのモデルデータ
	 * @throws Exception
	 */
	public static HiCommandServerMessage receive(HttpURLConnection urlconn) throws Exception {

		final String LOG_SUBTITLE = "receive";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		HiCommandServerMessage msg = null;

		int retryTime = getReadRetryTime();
		int cnt = 0;
		// Retries count the same way as in connect: with retryTime 2 there are up to three calls
		// to receiveData on the same connection, and a timeout on the last call is rethrown. A
		// null result from a non-200 reply ends the loop at once and is returned as it is.
		while(cnt <= retryTime){
			try{
				msg = receiveData(urlconn);
				break;
			}catch (SocketTimeoutException sockTex) {
				LOGGER.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SocketTimeoutException occured. retryTime:" + retryTime + " cnt:" + cnt);
				if(cnt < retryTime){
					cnt++;
					continue;
				}else{
					throw sockTex;
				}
			} catch (Exception ex) {
				LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception occured. ");
				throw ex;
			}
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return msg;
	}

	/**
	 * ResponseCodeを取得
	 *
	 * @param urlconn
	 * @return ResponseCode
	 * @throws Exception
	 */
	public static int getResponseCode(HttpURLConnection urlconn) throws Exception {

		final String LOG_SUBTITLE = "getResponseCode";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// Headers are logged before the status, so they are on record even when the status turns
		// out to be an error.
		getHeaderFields(urlconn);

		int resCode = urlconn.getResponseCode();

		// HttpURLConnection caches the status after the first call, so calling getResponseCode
		// again here does not repeat the exchange.
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ResponseCode: " + urlconn.getResponseCode() + "  "
																			+ "ResponseMSG: " + urlconn.getResponseMessage());

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - resCode:" + resCode);

		return resCode;
	}

	/**
	 * Ipアドレスを取得
	 *
	 * @param map
	 * @return Ipアドレス
	 */
	public static String getHcsIp(Map<String, Object> map) {

		final String LOG_SUBTITLE = "getHcsIp";

		if (null == map) {
			LOGGER.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "map is null.");
			return null;
		}

		// The value stored under the IP key must be a String, or the cast throws
		// ClassCastException; a missing key yields null.
		return (String) map.get(SJbaseHcsConMapKey.IP.getKey());
	}

	/**
	 * PORTを取得
	 *
	 * @param map
	 * @return PORT
	 */
	public static String getHcsPort(Map<String, Object> map) {

		final String LOG_SUBTITLE = "getHcsPort";

		if (null == map) {
			LOGGER.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "map is null.");
			return null;
		}

		// Same contract as getHcsIp, using the PORT key.
		return (String) map.get(SJbaseHcsConMapKey.PORT.getKey());
	}

	private static String getCharSet(HttpURLConnection urlconn) {

		final String LOG_SUBTITLE = "getCharSet";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String charSet = null;

		String contentType = urlconn.getHeaderField("Content-Type");
		// utf-8 is used when the header is absent or has no charset parameter.
		charSet = "utf-8";
		if (contentType != null) {
			// Spaces are removed and the header is split on semicolons. For "text/xml;
			// charset=UTF-8" the parts are "text/xml" and "charset=UTF-8", and substring(8) drops
			// the eight characters of "charset=" to give "UTF-8". The match is case-sensitive, so
			// "Charset=" is not recognised and utf-8 remains.
			for(String elm : contentType.replace(" ", "").split(";")){
				if(elm.startsWith("charset=")){
					charSet = elm.substring(8);
					break;
				}
			}
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return charSet;
	}

	/**
	 * モデルデータを生成
	 *
	 * @param urlconn
	 * @param charSet
	 * @return モデルデータ
	 */
	private static HiCommandServerMessage getResponseBody(HttpURLConnection urlconn, String charSet) throws Exception {

		final String LOG_SUBTITLE = "getResponseBody";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		HiCommandServerMessage result = null;

		try {

			// ResponseBodyのStrBuffを取得
			StringBuffer buf = getResponseBodyString(urlconn, charSet);

			InputStream inputStream = null;
			Class<?> classObject = HiCommandServerMessage.class;
			// The text is turned back into bytes with the same charset it was decoded with, so the
			// XML parser gets consistent bytes; the line reading has already turned every line
			// ending into "\n".
			ByteArrayInputStream bais = new ByteArrayInputStream(buf.toString().getBytes(charSet));
			inputStream = bais;
			Object obj = SJbaseHCSXMLUtility.xml2Java(inputStream, classObject);

			// A null result from xml2Java is logged and returned as null, not thrown.
			if (null != obj) {
				result = (HiCommandServerMessage) obj;
			} else {
				LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Converted object is null.");
			}

		} catch (SocketTimeoutException sockTex) {
			throw sockTex;
		} catch (IOException ex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IO error.", ex);
			throw ex;
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return result;

	}

	private static StringBuffer getResponseBodyString(HttpURLConnection urlconn, String charSet) throws Exception {

		final String LOG_SUBTITLE = "getResponseBodyString";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		StringBuffer buf = new StringBuffer();

		//接続の受信内容により分岐(IOExceptionが発生可能性あり)
		// => 接続失敗時はエラーストリームの内容を読み込んだ後に例外を送出
		BufferedReader br = null;
		try {
			//接続成功時の動作：ResponseBodyの取得
			br = new BufferedReader(new InputStreamReader(urlconn.getInputStream(), charSet));
			String line;
			// readLine strips line terminators, so "\n" is appended to each line, including a last
			// line that had no terminator.
			while ((line = br.readLine()) != null) {
				buf.append(line + "\n");
			}
		} catch (SocketTimeoutException sockTex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SocketTimeoutException occured.", sockTex);
			throw sockTex;
		} catch (Exception ex) {//エラーハンドリングを挟んでfinally句でリソース解放
			// For any other failure, such as an error status from the server, the status is logged
			// and the error stream, if there is one, is read into buf. The original exception is
			// then rethrown in place of a result.
			try{
				//接続失敗時の動作：接続エラーをログ出力、ResponseBodyの取得
				LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
								"ResponseCode: " + urlconn.getResponseCode() + "  "
								+ "ResponseMSG: " + urlconn.getResponseMessage(),
								ex);
				if(urlconn.getErrorStream() != null){
					br = new BufferedReader(new InputStreamReader(urlconn.getErrorStream(), charSet));
					String line;
					while ((line = br.readLine()) != null) {
						buf.append(line + "\n");
					}
				}
			}catch(Exception e_){
				throw e_;
			}
			throw ex;//送出後、finallyでresource解放
		}finally{
			// br refers to the reader opened last, which is the error-stream reader when the
			// fallback ran; it is closed on both the normal and the exception paths.
			if(br!=null) br.close();
		}

		// On success the whole body text is logged before it is returned.
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "buf:"+ buf.toString());
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return buf;
	}

	/**
	 * HeaderFieldの内容をログ出力
	 *
	 * @param urlconn
	 * @throws Exception
	 */
	private static Map<String, List<String>> getHeaderFields(HttpURLConnection urlconn) throws Exception {

		final String LOG_SUBTITLE = "getHeaderFields";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		Map<String, List<String>> headers = null;

		try {

			// A null connection gives null with an error log instead of an exception.
			if (null == urlconn) {
				LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "urlconn is null.");
				return null;
			}

			// On HttpURLConnection, getHeaderFields can send the request and read the response
			// headers if that has not happened yet.
			headers = urlconn.getHeaderFields();

			for (Map.Entry<String, List<String>> keyValue : headers.entrySet()) {
				String key = keyValue.getKey();
				List<String> list = keyValue.getValue();
				LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ResponseHeader " + " " + key + " : " + list.toString());
			}

		} catch (Exception ex) {
			// The failure is logged under the text "End." and then rethrown.
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.", ex);
			throw ex;
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return headers;
	}

	/**
	 * 対比文字列がnullまたは空文字かを判定
	 *
	 * @param target
	 * @return null,空文字はtrue,その他のケースではfalse
	 */
	public static boolean isNullOrEmpty(String target) {

		// Only null and the empty string count; a string of spaces returns false.
		boolean result = true;

		if (target == null) {
			return result;
		}

		if (target.equals("")) {
			return result;
		}

		result = false;

		return result;
	}

}
