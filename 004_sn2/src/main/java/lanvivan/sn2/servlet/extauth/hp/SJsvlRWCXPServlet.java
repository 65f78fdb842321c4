/*
 * Receives the launch form posted by the SSO servlet's redirect page and hands it on to the
 * launcher at /index.do. GET and POST share one path: three checks run in order, each writing an
 * HTML error page and stopping on failure. The three query parameters must be non-empty, the
 * product vendor must be HPE, and the request must arrive on server port 443. On success the user
 * ID and the one-time key digest are stored as request attributes, with fixed language and login
 * type, before the forward.
 */
package lanvivan.sn2.servlet.extauth.hp;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.authentication.plugin.SJbaseHPSIMAuthUtility;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcProductUty;

/**
 * RWCXp向けルーティングを行うServletです。<br>
 */
public class SJsvlRWCXPServlet extends HttpServlet {
	/** Serial Version UID */
	private static final long	serialVersionUID = 0L;
	
	/**
	 * Passed as the function and title arguments of every log call in this class.
	 */
	private static final String LOG_FUNCTION = "RWCXP";
	private static final String LOG_TITLE = "SJsvlRWCXPServlet";

	//クエリーパラメータ名.
	private static String		SSO_USERID		= "SSOuserid";
	/**
	 * These parameter names match the hidden fields that SJsvlSSOServlet writes into its
	 * auto-submitting form, so renaming one side breaks the launch.
	 */
	private static String		UA			    = "UA";
	private static String		ONETIMEKEY_S	= "onetimekey_s";
	/**
	 * Compared with SJcProductUty.getVenderID(); any other value, including null, rejects the
	 * request.
	 */
	private static String       VENDERID_HPE    = "HPE";
	
	//FORWARD先URL.
	public static final String FORWARD_URL    	   	  = "/index.do";
	//クエリーパラメータチェックエラーエラーコード
	public static final String PARAM_ERROR_CODE   	  = "190-5200";
	/**
	 * Sent instead of PARAM_ERROR_CODE only when the request is not on port 443.
	 */
	public static final String SSL_ERROR_CODE   	  = "290-56000";
			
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
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - request:" + request + ", response:" + response);
		// GET takes the same validation and forward path as POST.
		doPost(request, response);
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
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

		//	Loggerオブジェクトを取得
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - request:" + request + ", response:" + response);
		
		//	言語設定を取得
		int LANG = SJbaseHPSIMAuthUtility.getLangFromRequest(request);

		//	各種パラメータを取得
		String	ssoUserID = request.getParameter(SSO_USERID);
		// UA must be non-empty but is not passed on to the launcher.
		String	userAccess = request.getParameter(UA);
		// Carries the digest of the one-time key, not the key itself, and is forwarded below as
		// the password.
		String	password = request.getParameter(ONETIMEKEY_S);
		

		//	各種パラメータチェック
		if( (ssoUserID == null || ssoUserID.length() == 0) ||
		    (userAccess == null || userAccess.length() == 0) ||
		    (password == null   || password.length() == 0) ) {
			// A null or empty password is printed as it is; any non-empty value is masked as ****.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is Invalid. ssoUserID:" + ssoUserID + "userAccess:" + userAccess + "password :" + (password == null || password.length() == 0 ? password : "****") );
			responseErrorMessage(response, PARAM_ERROR_CODE, LANG);
			return;
		}
		
		String venderID =  SJcProductUty.getVenderID();
		// Calling equals on the constant keeps a null vendor ID from throwing; it simply fails the
		// check.
		if(!VENDERID_HPE.equals(venderID)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "VenderID is not HPE"  );
			responseErrorMessage(response, PARAM_ERROR_CODE, LANG);
			return;
		}
		
		int SERVER_PORT = request.getServerPort();
		// Only the port number is tested, so a request on 8443 is rejected with SSL_ERROR_CODE.
		if(SERVER_PORT  != 443){
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SERVER_PORT :" + SERVER_PORT );
			responseErrorMessage(response, SSL_ERROR_CODE, LANG);
			return;
		}

		// 	Launcherへのフォワード
		String lang = "EN";
		// Fixed values; the language from getLangFromRequest is used only for error pages, not for
		// the launcher.
		String loginType = "HSSO";
		
		request.setAttribute("SN_Language", lang);
		request.setAttribute("SN_View_LoginType", loginType);
		request.setAttribute("SN_View_UserName", ssoUserID);
		request.setAttribute("SN_View_Password", password);
			
		
		// The forward runs inside this request, so the attributes set above reach /index.do; it
		// must happen before anything is written to the response.
		ServletContext sc = getServletContext();
		RequestDispatcher rd = sc.getRequestDispatcher(FORWARD_URL);
		rd.forward(request, response);
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		
	}
	

	/**
	 * クライアントへエラーメッセージを返す。
	 * @param response		HttpServletResponse
	 * @param errorCocde	エラーコード
	 * @param lang			言語コード
	 * @throws IOException  IO例外
	 */
	private static void responseErrorMessage(
			HttpServletResponse response,
			String errorCocde,
			int lang) throws IOException{
		final String	LOG_SUBTITLE = "responseErrorMessage";

		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - response:" + response + ", errorCocde:" + errorCocde + ", lang" + lang);
		
		// Nameplate 1000 becomes the page title and 1001 the heading prefix, both in the requested
		// language.
		String namePlate1000 = SJbaseHPSIMAuthUtility.getNameplate(1000, 0, lang);
		String namePlate1001 = SJbaseHPSIMAuthUtility.getNameplate(1001, 0, lang);
		String errorMessage  = SJbaseHPSIMAuthUtility.getErrorMessage(errorCocde, lang);
		 
		String[] htmlString = {"<HTML>",
				               " <HEAD>",
				               "  <TITLE>" + namePlate1000 + "</TITLE>",
				               " </HEAD>",
				               " <BODY>",
				               " <H1>" + namePlate1001 + " : " + errorCocde + "</H1>",
				               "<HR>" + errorMessage + "<BR>",
				               "</BODY>",
				               "</HTML>"};
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();
		for (int j = 0; j < htmlString.length; j++) {
			out.println(htmlString[j]);
		}
		// Closing the writer commits the response, so no later status change or forward is
		// possible; doPost returns right after each call.
		out.close();	
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		
	}
}
