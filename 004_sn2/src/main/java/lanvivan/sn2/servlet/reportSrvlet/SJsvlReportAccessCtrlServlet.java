/*
 * Serves report files from the report data directory, but only to clients that pass a two-step
 * access handshake. A request whose GlobalSessionID matches a user session gets a key/value pair
 * stored in the HTTP session and copied into a cookie. A later request without that ID must send
 * back a cookie whose value matches the stored pair. Once access is granted, the path info names a
 * file under the report directory, its extension selects a MIME type and a text or binary mode
 * from cnvList, and outFile streams the file. Each failure writes a localized message built by
 * getMessage.
 */
package lanvivan.sn2.servlet.reportSrvlet;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.UUID;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;

/**
 * Servlet implementation class SJsvlReportAccessCtrlServlet
 */
public class SJsvlReportAccessCtrlServlet extends HttpServlet implements Servlet {
	static final long serialVersionUID = 1L;
       
	private static final String		LOG_FUNCTION 	= "ReportHTML";
	private static final String		LOG_TITLE 	= "SJsvlReportAccessCtrlServlet";

	/**
	 * Built once in the static block: the environment data path with backslashes turned into
	 * slashes, then report_data_path appended with no separator, so it only names a nested
	 * directory when the environment path ends in a separator.
	 */
	private static final String		path 						;
	private static final String 	report_data_path			= "data/Report";
	
	private static final String		TEXT 						= "TEXT";
	private static final String		BINARY 						= "BIN";
	
	private static final String 	GLOBALSESSIONID				= "GlobalSessionID";
	private static final String		MS932						= "MS932";
	private static final String		S_KEY						= "sKEY";
	private static final String		S_VALUE						= "sVALUE";
	/**
	 * A regular expression for String.split, so the dot is escaped to mean a literal dot.
	 */
	private static final String		DOT							= "\\.";
	private static final String		ENCODE_TYPE					= "UTF-8";
	private static final String		CONTENT_TYPE				= "text/html; charset=UTF-8";
	private static final String		USER_FAILED_JA				= "ユーザの認証に失敗しました。";
	private static final String		USER_FAILED_EN				= "Failed in the certification of the user.";
	private static final String		FILEINFO_FAILED_JA			= "ファイル情報の取得に失敗しました。";
	private static final String		FILEINFO_FAILED_EN			= "Failed in the acquisition of the file information.";
	private static final String		FILELOAD_FAILED_JA			= "ファイルの読み込み中にエラーが発生しました。";
	private static final String		FILELOAD_FAILED_EN			= "An error occurred while reading a file.";
	/**
	 * A max-age of -1 keeps the cookie only until the browser closes; 3600 keeps it for one hour.
	 */
	private static final int 		COK_NOWAIT 					= -1;
	private static final int 		COK_WAIT3600 				= 3600;
	private static final String 	USER_AGENT 					= "user-agent";
	private static final String 	BRWZR_MSIE 					= "MSIE";
	
	static {
		String sn_data_path = SJcEnvUty.getSnDataPath();
		path = sn_data_path.replaceAll("\\\\", "/") + report_data_path;
	}

    /**
     * Rows are matched case-insensitively against the upper-cased extension, and the first row is
     * the default. Its empty MIME type makes doPost reject both files without an extension and
     * unknown extensions.
     */
    static private final String[][] cnvList = {
		// {"拡張子", "MIMEタイプ", "出力形式" }
    	{"" 	, "" 						 		, BINARY},
    	{"jpeg" , "image/jpeg" 				 		, BINARY},
    	{"jpg"  , "image/jpeg" 				 		, BINARY},
    	{"gif"  , "image/gif"  						, BINARY},
    	{"txt"  , "text/plain; charset=UTF-8"  		, TEXT},
    	{"htm"  , "text/html; charset=UTF-8"  		, TEXT},
    	{"html" , "text/html; charset=UTF-8"  		, TEXT},
    	{"css"  , "text/css; charset=UTF-8"  		, TEXT},
    	{"png"  , "image/png"  						, BINARY},
    	{"xml"  , "text/xml; charset=UTF-8"  		, TEXT},
    	{"js"   , "application/x-javascript; charset=UTF-8" , TEXT},
    	{"csv"  , "text/plain; charset=UTF-8"  		, TEXT},
    	{"swf"  , "application/x-shockwave-flash" 	, BINARY}
    };
    
    /**
     * Default constructor. 
     */
    public SJsvlReportAccessCtrlServlet() {
    }

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String						LOG_SUBTITLE = "doGet";
		SJcLoggerInterface 			STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		// GET and POST share one handling path, so a report can be fetched by either method.
		doPost(request, response );
		
		STD_LOGGER.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String  					LOG_SUBTITLE = "doPost";
		SJcLoggerInterface 			STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		// The session is created if absent because the key/value pair used to check the cookie on
		// later requests is stored in it.
		HttpSession session = request.getSession(true);
		String sessionID = request.getParameter(GLOBALSESSIONID);
		
		// ヘッダ情報からクライアントの言語を取得
		Enumeration e = request.getHeaders("Accept-Language");
		// Only the first Accept-Language value is used; with no header the empty string makes
		// getMessage choose English.
		String lng = (e != null && e.hasMoreElements()) ? (String)e.nextElement() : "";

		String	cValue = null;
		// Only when the server name is localhost does a GlobalSessionID cookie replace the request
		// parameter. The cookie is then expired (value emptied, max-age 0, path "/") so it is used
		// once. The loop stops at the first cookie with that name, even an empty one.
		if ("localhost".equals(request.getServerName()) ) {
			System.out.println("localhost mode");
			// コンテキストのクッキーを取得
			Cookie[] cookies2 = request.getCookies();
			if(cookies2 != null) {
				for(int i = 0; i < cookies2.length; i++) {
					if (GLOBALSESSIONID.equals(cookies2[i].getName())) {
						String ckData = cookies2[i].getValue();
						if (null != ckData && !ckData.equals("")) {
							sessionID = ckData;
							System.out.println("get gid from cookie");
							cookies2[i].setPath("/");
							cookies2[i].setValue("");
							cookies2[i].setMaxAge(0);
							response.addCookie(cookies2[i]);
						}
						break;
					}
				}
			}
		}
		// No global ID: access depends on a cookie named by the session's stored key whose decoded
		// value equals the session's stored value; anything else leaves cValue null.
		if( null == sessionID || "".equals(sessionID) ) {
			String		sKEY;
			String		sVALUE;
			Cookie[] 	cookies;
			Cookie 		helloCookie = null;
			
			// 前のリクエストが存在しているか
			sKEY = (String)session.getAttribute(S_KEY);
			sVALUE = (String)session.getAttribute(S_VALUE);

			// 設定されているクッキーを取得
			cookies = request.getCookies();
			if(cookies != null) {
				for(int i = 0; i < cookies.length; i++) {
					// If the session holds no key, sKEY is null, equals never matches and no
					// cookie is found.
					if (cookies[i].getName().equals(sKEY) ) {
						helloCookie = cookies[i];
						break;
					}
				}
			}

			// 処理対象のCookieが存在すれば、値を退避
			if( null != helloCookie ) {
				// Decoded because the value was URL-encoded when the cookie was written in the
				// branch below.
				cValue = URLDecoder.decode( helloCookie.getValue(), ENCODE_TYPE);
			}
			
			// cValueとsValueが同じかチェックする
			if( null == sVALUE || !sVALUE.equals(cValue) ) {
				// エラー
				cValue = null;
			}
		}
		else {
			// ユーザの有効性チェック
			SJbaseUserSessionManager	sessionManager;
			SJbaseUserSessionInterface	userSession;
			sessionManager = (SJbaseUserSessionManager)SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
			// An ID unknown to the session manager yields null and leads to the
			// authentication-failure message.
			userSession = sessionManager.getUserSession(sessionID);
			
			if( null == userSession) {
				cValue = null;
			}
			else {
				// クッキーとセッションIDの作成
				String 		sKEY;
				String 		sValue;
				Cookie 		cookie;
				
				// The key is a name-based UUID of the global ID bytes, so the same ID always gives
				// the same cookie name. The value is random, so each authorizing request replaces
				// what later requests must present.
				sKEY = UUID.nameUUIDFromBytes(sessionID.getBytes()).toString() ;
				sValue = UUID.randomUUID().toString();
				session.setAttribute(  S_KEY, sKEY);
				session.setAttribute(  S_VALUE, sValue);

				// A random UUID holds only hex digits and hyphens, so encoding leaves it unchanged
				// and the later decode compares equal. cValue is set here so this request passes
				// the check below and is served at once.
				cValue = sValue = URLEncoder.encode(sValue, ENCODE_TYPE);

				cookie = new Cookie( sKEY, sValue );
				
				String userAgent = request.getHeader(USER_AGENT);
				// Browsers whose user-agent contains MSIE get a cookie that lasts until the
				// browser closes; all others get one hour.
				if (userAgent != null && userAgent.indexOf(BRWZR_MSIE) >= 0) {
					// MSIEの場合はブラウザ終了まで有効
					cookie.setMaxAge(COK_NOWAIT);
					STD_LOGGER.error( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Browzer:IE");
				} else {
					// それ以外は1時間有効
					cookie.setMaxAge(COK_WAIT3600);
					STD_LOGGER.error( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Browzer:other");
				}
				// Limiting the path to this servlet's context and mapping means the browser sends
				// the cookie only with requests to this servlet.
				cookie.setPath( request.getContextPath() + request.getServletPath() );
				
				response.addCookie(cookie);
			}
		}
		// 認証エラー
		if( null == cValue || "".equals(cValue) ) {
			// エラー
			STD_LOGGER.error( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "sessionID:" + (null == sessionID ? "null" : "***") + ", cValue:" + cValue );
			// Each failure answers with a text message in an HTML content type rather than an
			// error status code.
			response.setContentType(CONTENT_TYPE);
			PrintWriter out = response.getWriter();
			out.println(getMessage(0, lng));
			out.close();
			return;
		}
		
		// 入力FILE名を算出
		String   pathInfo = request.getPathInfo();
		// Without path info there is no file to resolve, so message 1 is returned.
		if( null == pathInfo || "".equals(pathInfo)) {
			STD_LOGGER.error( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "pathInfo:" + pathInfo );
			response.setContentType(CONTENT_TYPE);
			PrintWriter out = response.getWriter();
			out.println(getMessage(1, lng));
			out.close();
			return;
		}
		
		String 	extension;
		extension = "";
		// For "/sub/report.html" the split gives ["/sub/report", "html"] and the extension "HTML",
		// which selects text/html in TEXT mode. For "/sub.dir/report" the extension becomes
		// "DIR/REPORT", matches no row and is rejected.
		String[] infoBuf = pathInfo.split(DOT);
		if( 1 < infoBuf.length ) {
			extension = infoBuf[infoBuf.length - 1].toUpperCase();
		}
		
		// 拡張子からMIME TYPEを変換
		String  contentType = cnvList[0][1];
		String 	fileType = cnvList[0][2];
		for (int i = 0; i < cnvList.length; i++) {
			if (extension.equals(cnvList[i][0].toUpperCase())) {
				contentType = cnvList[i][1];
				fileType = cnvList[i][2];
			}
		}
		// An extension that is missing or not listed leaves the default empty values and gets
		// message 2.
		if( "".equals(contentType) || "".equals(fileType) ) {
			response.setContentType(CONTENT_TYPE);
			PrintWriter out = response.getWriter();
			out.println(getMessage(2, lng));
			out.close();
			return;
		}

		// 出力
		response.setContentType(contentType);
		
		// 出力
		if( !outFile(request, response, fileType) ) {
			// エラー
			response.setContentType(CONTENT_TYPE);
			// A failed read gets the same message as an unsupported type.
			PrintWriter out = response.getWriter();
			out.println(getMessage(2, lng));
			out.close();
			return;
		}

		STD_LOGGER.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * @param request
	 * @param response
	 * @param fileType 出力形式
	 * @return true:Success false:Error
	 * @throws ServletException
	 * @throws IOException
	 */
	private boolean outFile(HttpServletRequest request, HttpServletResponse response, String fileType) throws ServletException, IOException {
		boolean			ret = true;
		
		String  LOG_SUBTITLE = "outFile";
		SJcLoggerInterface 			STD_LOGGER = SJcLogUty.getLogger();
		
		// Both text and binary output go through the response writer.
		PrintWriter 		out = response.getWriter(); // ストリームのオープン
		FileInputStream		fis = null; // ファイル入力ストリームの使用

		// Path info starts with "/", so it is appended straight onto the base directory.
		String path_all = path + request.getPathInfo();

		try {
			// Canonical forms resolve ".." segments and links before the containment check, so
			// "/../x" resolves outside the base, throws, and is caught below as a failure.
			File baseDir = new File(path).getCanonicalFile();
			File target = new File(path_all).getCanonicalFile();
			if( !isInsideBase(baseDir, target) ) {
				throw new IOException("path_all:" + path_all);
			}
			fis = new FileInputStream(target);
			// fileType is either "TEXT" or "BIN" from cnvList.
			if( fileType.endsWith(TEXT) ) {
				// テキストデータ
				InputStreamReader	isr = null;
				BufferedReader 		br = null;
				String 				msg;
				try {
					// Files are decoded as MS932 and written line by line; println replaces the
					// original line endings with the platform separator.
					isr = new InputStreamReader(fis, MS932);
					br = new BufferedReader(isr);
					while ( (msg = br.readLine()) != null) {
						out.println(msg);
					}
				} finally {
					// Closing the buffered reader also closes the wrapped reader and file stream.
					br.close();
					isr.close();
				}
			} else {
				// バイナリデータ
				BufferedInputStream in = null;
				int 				b;
				try {
					in = new BufferedInputStream(fis);
						while ((b = in.read()) != -1) {
							out.write(b);
						}
				} finally {
					in.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			STD_LOGGER.error( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "path_all:" + path_all );
			ret = false;
		} finally {
			// fis is null if the failure came before it was opened; the empty catch absorbs that
			// and a repeated close.
			try { fis.close(); } catch (Exception e) {}
		}
		
		return ret;
	}

	/**
	 * Adding a trailing separator to the prefix stops a sibling such as "/data/ReportX/a" from
	 * passing as inside "/data/Report". A target equal to the base itself also fails.
	 */
	private static boolean isInsideBase(File base, File target) {
		String basePath = base.getPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return target.getPath().startsWith(prefix);
	}
	/**
	 * エラーメッセージ文字列に変換
	 * @param errorType エラー種別
	 * @param sAccLang Request language
	 * @return String メッセージ
	 */
	private String getMessage(int errorType, String sAccLang) {
		// Japanese text is returned only when the vendor ID is HIJ or HPJ and the language value
		// contains "ja"; every other case gets English. An errorType other than 0, 1 or 2 returns
		// null.
		String venderID = SJcProductUty.getVenderID();
		String ret = null;
		// 英語環境の場合
		if ( !(venderID.equals("HIJ")||venderID.equals("HPJ")) ||sAccLang.indexOf("ja")==-1) {
			switch(errorType) {
			case 0: ret = USER_FAILED_EN; break;
			case 1: ret = FILEINFO_FAILED_EN; break;
			case 2: ret = FILELOAD_FAILED_EN; break;
			}
		// 日本語環境の場合
		} else {
			switch(errorType) {
			case 0: ret = USER_FAILED_JA; break;
			case 1: ret = FILEINFO_FAILED_JA; break;
			case 2: ret = FILELOAD_FAILED_JA; break;
			}
		}
		return ret;
	}	
}
