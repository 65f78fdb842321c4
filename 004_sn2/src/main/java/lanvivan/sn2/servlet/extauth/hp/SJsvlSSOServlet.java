/*
 * Checks an extended SSO request and, when every check passes, answers with an HTML page that
 * posts the user to the RWCXP launch path in a new window. doPost reads six parameters in a fixed
 * order, each with its own tests, checks the one-time key's lifetime early and verifies the token
 * last through SJbaseHPSIMAuthentication. Every failed test sets errcode and then throws, so the
 * single catch either prints a localized error page or, when errcode is still null, returns a 500.
 * The launch page carries the key only as a digest of "SSODIGEST" plus the key, the same form
 * SJsvlGetKeyServlet registers with SetSSOKey.
 */
package lanvivan.sn2.servlet.extauth.hp;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.authentication.plugin.SJbaseHPSIMAuthUtility;
import lanvivan.sn2.base.authentication.plugin.SJbaseHPSIMAuthentication;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSecureUty;

/**
 * Extended SSO authentication用のサーブレットです。<br>
 */
public class SJsvlSSOServlet extends HttpServlet  {

	/** Serial Version UID */
	private static final long serialVersionUID = 0L;

	/** a constant used by the logger in function */
	private final String LOG_FUNCTION = "SSO Authentication";

	/** The title for an output log */
	private final String LOG_TITLE = getClass().getSimpleName();

	/**
	 * SSO認証時に使用されるAuthtokenパラメータのキー.
	 */
	private static final String PARAM_KEY_TOKEN = "TKN";

	/**
	 * SSO認証時に使用されるOnetime-Keyパラメータのキー.
	 */
	private static final String PARAM_KEY_ONTIMEKEY = "KEY";

	/**
	 * SSO認証時に使用されるサービス名パラメータのキー.
	 */
	private static final String PARAM_KEY_SERVERNAME = "XE";
	
	/**
	 * SSO認証時に使用されるユーザIDパラメータキー.
	 */
	private static final String PARAM_KEY_USERID = "UN";

	/**
	 * SSO認証時に使用されるユーザアクセスパラメータのキー.
	 */
	private static final String PARAM_KEY_ACCESS = "UA";

	/**
	 * SSO認証時に使用されるLAUNCH-URLパラメータのキー.
	 */
	private static final String PARAM_KEY_LAUNCHURL = "URL";

	/**
	 * リダイレクト用のURLを定義.
	 */
	private static final String REDIRECT_JSP_URL = "/Proxy/RWCXP";

	/**
	 * One-Time-Key用の連結用文字ヘッダ.
	 */
	private static final String ONTIMEKEY_SP = "_";

	/**
	 * Launch用ユーザIDキー.
	 */
	private static final String PARAM_KEY_LANCH_HPSIMUID = "SSOuserid";

	/**
	 * Launch用ユーザアクセシブルキー.
	 */
	private static final String PARAM_KEY_LANCH_USERACCESS = "UA";

	/**
	 * Launch用ワンタイムキーダイジェストキー.
	 */
	private static final String PARAM_KEY_LANCH_DIG_ONETIMEKEY = "onetimekey_s";



	/**
	 * doGetメソッドは、GETリクエストに対してHTML形式のメッセージを出力します。<br>
	 *   
	 * @param HttpServletRequest リクエスト
	 * @param HttpServletResponse レスポンス
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException {
		final String	LOG_SUBTITLE = "doGet";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Start. - request:" + request + ", response:" + response);
		// GET requests go through the same checks as POST, so the parameters may arrive in the
		// query string.
		doPost(request, response);
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "End.");

		return;
	}

	/**
	 * doPostメソッドは、POSTリクエストに対してHTML形式のメッセージを出力します。<br>
	 *   
	 * @param HttpServletRequest リクエスト
	 * @param HttpServletResponse レスポンス
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException {
		final String	LOG_SUBTITLE = "doPost";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Start. - request:" + request + ", response:" + response);

		//	RequestからAuthTokenを抽出
		String token = null;
		String onetimeKey = null;
		String serverName = null;
		String userID = null;
		String auth = null;
		String lauchURL = null;

		//	言語設定を取得
		int langType = SJbaseHPSIMAuthUtility.getLangFromRequest(request);

		// 例外捕捉用
		String errcode = null;
		// Each check sets errcode before it throws. The catch writes an error page when errcode
		// is set, and otherwise logs the exception and returns a server error.
		try{
			// 認証トークンの取得
			token = getSSOParameter(PARAM_KEY_TOKEN, request);
			// The token is logged at info level before it is checked.
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "token :" + token);
			if(!checkNull(token)){
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Token is empty or null. CODE:" + errcode);
				throw new Exception();
			}

			// OnetimeKeyの取得と入力チェック
			onetimeKey = getSSOParameter(PARAM_KEY_ONTIMEKEY, request);
			if(!checkNull(onetimeKey)){
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Onetime key is empty or null. CODE:" + errcode);
				throw new Exception();
			}
			// onetimekeyは_を含むこと
			if(-1 == onetimeKey.indexOf("_")){
				// Only the presence of an underscore is tested, matching the millisecond_random
				// layout built by SJsvlGetKeyServlet; the parts are not parsed here.
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Onetime key is invalid:" + onetimeKey + " CODE:" + errcode);
				throw new Exception();
			}

			// onetimekeyの生存時間チェック
			if(!SJbaseHPSIMAuthentication.isKeyAlive(onetimeKey)){
				// The lifetime check comes before the remaining parameters are read, so an expired
				// key reports 290-55000 even if later parameters are missing.
				errcode = "290-55000";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Onetime key is not alive. CODE:" + errcode);
				throw new Exception();
			}

			// サーバ名取得・入力チェック
			serverName = getSSOParameter(PARAM_KEY_SERVERNAME, request);
			if(!checkNull(serverName)){
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Servername is empty or null. CODE:" + errcode);
				throw new Exception();
			}
			// Runs only after checkNull, so an empty string never reaches here; any control or
			// non-ASCII character rejects the server name.
			if(!checkValidASCII(serverName)){
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Servername is invalid:" + serverName + " CODE:" + errcode);
				throw new Exception();
			}

			// ユーザID取得・入力チェック
			userID = getSSOParameter(PARAM_KEY_USERID, request);
			if(!checkNull(userID)){
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "User ID is empty or null. CODE:" + errcode);
				throw new Exception();
			}
			if(!checkValidASCII(userID)){
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "User ID is invalid:" + userID + " CODE:" + errcode);
				throw new Exception();
			}

			// ユーザアクセス取得・入力チェック
			auth = getSSOParameter(PARAM_KEY_ACCESS, request);
			if(!checkNull(auth)){
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "UA is empty or null. CODE:" + errcode);
				throw new Exception();
			}
			// ユーザアクセスは 4, 3, 2 のみ許可する.
			if(!auth.equals("4") && !auth.equals("3") && !auth.equals("2")){
				// Access values are compared as exact strings, so "04" or " 4" fail.
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "UA is invalid:" + auth + " CODE:" + errcode);
				throw new Exception();
			}

			// ランチURL取得・入力チェック
			lauchURL = getSSOParameter(PARAM_KEY_LAUNCHURL, request);
			if(!checkNull(lauchURL)){
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "URL is empty or null. CODE:" + errcode);
				throw new Exception();
			}
			// httpsのみ許可する
			if(!lauchURL.startsWith("https://")){
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Prefix of URL is invalid:" + lauchURL + " CODE:" + errcode);
				throw new Exception();
			}
			// ホストがlocalhostまたはその表現の場合は弾く
			String urlHost = lauchURL.split("/")[2];
			// Only these three exact spellings are refused, compared case-sensitively.
			if("localhost".equals(urlHost) || "127.0.0.1".equals(urlHost) || "0177.0.0.1".equals(urlHost)){
				errcode = "290-55001";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Host of URL is invalid:" + lauchURL + " CODE:" + errcode);
				throw new Exception();
			}

			// トークン検証
			if(!SJbaseHPSIMAuthentication.verifyToken(token, onetimeKey, serverName, userID, auth, lauchURL)){
				// Token verification runs last, after every parameter has passed its own checks,
				// and takes all six values.
				errcode = "290-57100";
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Failed to verify onetimekey. CODE:" + errcode);
				throw new Exception();
			}

			// リダイレクト
			redirectLauncherSvl(userID, auth, onetimeKey, request, response);
		}catch(Exception ex){
			// errcode is set only just before an explicit throw, so null here means an unexpected
			// exception, such as an IOException while writing the launch page.
			if(null != errcode){
				printErrorMessage(errcode, langType, response);
			}else{
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "Unexpected exception: " + ex);
				// sendError on a committed response would throw IllegalStateException, so the 500
				// is skipped once output has been sent.
				if(!response.isCommitted()){
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				}
			}
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE ,LOG_SUBTITLE, "End.");

		return;
	}

	/**
	 * リクエストからSSO認証に必要なパラメータを抽出.
	 */
	private String getSSOParameter(String key, HttpServletRequest request){
		final String LOG_SUBTITLE = "getSSOParameter";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key + ", request:" + request);

		String ret = null;
		// With a repeated key only the first value is used; for example UN=a&UN=b gives "a". A
		// missing key gives null.
		String[] values = request.getParameterValues(key);
		if(null != values && values.length > 0){
			ret = values[0];
		}

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);

		return ret;
	}

	/**
	 * 入力チェック(Null)
	 */
	private boolean checkNull(String str){
		final String LOG_SUBTITLE = "checkNull";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - str:" + str);

		// Returns true for a non-empty string despite the name, and callers reject on false.
		boolean ret = true;

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "=== now checking ===");
		// Null判定
		if(null == str || str.length() == 0){
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "=== is null ===");
			ret = false;
		}

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);

		return ret;
	}

	/**
	 * 入力チェック(ASCII文字以外のチェック)
	 */
	private boolean checkValidASCII(String str){
		final String LOG_SUBTITLE = "checkValidASCII";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - str:" + str);

		boolean ret = true;

		// ASCII以外の文字判定
		if(null != str){
			for(int i = 0; i < str.length();i++){
				char ch = str.charAt(i);
				// Rejects control characters below 0x20 and anything above 0x7F, while 0x7F itself
				// passes. An empty string passes, since the loop never runs.
				if(ch < 0x20 || 0x7F < ch){
					ret = false;
					break;
				}
			}
		}else{
			ret = false;
		}

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);

		return ret;
	}

	/**
	 * Launcherへリダイレクトする為のHTMLを出力します。
	 * @param userID		ユーザID
	 * @param auth			認可情報
	 * @param ontimekey		ワンタイムキー
	 * @param request		HttpServletRequest
	 * @param response		HttpServletResponse
	 * @throws IOException	IO 例外
	 */
	private void redirectLauncherSvl(String userID, String auth, String ontimekey,
			HttpServletRequest request, HttpServletResponse response) throws IOException{
		final String LOG_SUBTITLE = "redirectLauncherSvl";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - userID:" + userID
				+ ", auth:" + auth + ", ontimekey:" + ontimekey + ", response" + response);

		//AddSSO機能で使用するOne Time Keyにあらかじめ文字列"SSODIGEST"を付与し、ダイジェストを生成する。
		// Before using AddSSO function, the value 'SSODIGEST' is added at the top of the OneTimeKey and generates the digest.
		String onetimeHash = SJcSecureUty.getHashValueStringHex("SSODIGEST" + ontimekey);

		//    リダイレクト先URLとして以下のURLを構築する
		//          "https://~localhost~/Proxy/RWCXP"
		String hostname = request.getServerName();
		// No port is added, so the browser posts to the default HTTPS port 443, the only port
		// SJsvlRWCXPServlet accepts. The host is whatever getServerName returns for this request.
		String fullURL = "https://" + hostname + REDIRECT_JSP_URL;

		// The onLoad handler opens a blank window named newWindow and submits the form into it, so
		// the launch goes out as a POST carrying the three hidden fields.
		String[] htmlString = {"<HTML>",
				"  <script type=\"text/javascript\">",
				"    function openSN2() {",
				"      window.open(\"about:blank\", \"newWindow\");",
				"      document.authForm.target=\"newWindow\";",
				"      document.authForm.submit();",
				"    }",
				"  </script>",
				"  <form name=\"authForm\" method=\"POST\" action=\"" + escapeHtml(fullURL) + "\">",
				"    <input type=\"hidden\" name=\"" + PARAM_KEY_LANCH_HPSIMUID + "\" value=\"" + escapeHtml(userID) + "\">",
				"    <input type=\"hidden\" name=\"" + PARAM_KEY_LANCH_USERACCESS + "\" value=\"" + auth + "\">",
				"    <input type=\"hidden\" name=\"" + PARAM_KEY_LANCH_DIG_ONETIMEKEY + "\" value=\"" + onetimeHash + "\">",
				"  </form>",
				"  <body style=\"background-image: url(/icon/splash.gif); background-position: center center; background-repeat: no-repeat;\" onLoad=\"openSN2()\">",
				"  </Body>",
				"</HTML>"};
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();
		for (int j = 0; j < htmlString.length; j++) {
			out.println(htmlString[j]);
		}
		// Closing the writer commits the response, which is why the 500 path in doPost checks
		// isCommitted.
		out.close();

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * HTML属性値に埋め込む文字列をエスケープします。
	 */
	private static String escapeHtml(String str){
		if(null == str){
			return null;
		}
		// The & is replaced first so that the entities added by the later replacements are not
		// escaped again; for example a"b becomes a&quot;b.
		return str.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
	}

	/**
	 * Private : クライアントにエラーメッセージを返すメソッドです。<br>
	 * 
	 * @param errcode エラーコード
	 * @param langType 言語コード
	 * @param response HttpServletResponse
	 */
	private void printErrorMessage(String errcode, int langType, HttpServletResponse response) throws IOException {

		final String LOG_SUBTITLE = "printErrorMessage";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - errcode:" + errcode + ", errcode:" + errcode);

		// エラーメッセージを生成
		final String nameplate0 = SJbaseHPSIMAuthUtility.getNameplate(1000, 0, langType);
		final String nameplate1 = SJbaseHPSIMAuthUtility.getNameplate(1001, 0, langType);
		// The error code selects the localized message text, and nameplates 1000 and 1001 give the
		// title and heading, as in SJsvlRWCXPServlet.
		final String message = SJbaseHPSIMAuthUtility.getErrorMessage(errcode, langType);

		// HttpServletResponse の設定
		response.setContentType("text/html");

		String[] htmlString = {"<HTML>",
				               " <HEAD>",
				               "  <TITLE>" + nameplate0 + "</TITLE>",
				               " </HEAD>",
				               " <BODY>",
				               " <H1>" + nameplate1 + " : " + errcode + "</H1>",
				               "<HR>",
				               "" + message + "<BR>",
				               "</BODY>",
				               "</HTML>"};

		response.setContentType("text/html");
		PrintWriter out = response.getWriter();

		for (int j = 0; j < htmlString.length; j++) {
			out.println(htmlString[j]);
		}

		// Closing the writer commits the page, and doPost writes nothing after this call.
		out.close();

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return;
	}
}
