/*
 * Serves files from a directory under the data path, but only after a cookie handshake succeeds.
 * GET is handed to POST. POST authenticates the caller, maps the path's extension to a content
 * type and a text or binary mode, then streams the file. authenticate either starts a handshake or
 * checks one: when a non-empty GlobalSessionID cookie names a known user session, it stores a
 * key/value pair in the HTTP session and sends a matching cookie; on later requests it checks that
 * the cookie named by the stored key carries the stored value. Every failure ends in a short
 * Japanese or English message chosen by getMessage.
 */
package lanvivan.sn2.servlet.verifyreport;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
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
 * フォルダ閲覧ＡＣｓｃｔｒｌ<BR>
 * Servlet implementation class SJsvlVerifyReportAccessCtrlServlet
 */
public class SJsvlVerifyReportAccessCtrlServlet extends HttpServlet implements Servlet {
	private static final long serialVersionUID = -3720913347442851011L;			////< version

	/** ［ログファンクション］ */
	private static final String LOG_FUNCTION   = "VerifyReport";
	/** ［ログタイトル］ */
	private static final String LOG_TITLE = SJsvlVerifyReportAccessCtrlServlet.class.getSimpleName();			////< ログ用

	/** rootパス */
	private static final String path = SJcEnvUty.getSnDataPath() + "data";

	/** ファイルタイプ定数 */
	private static final String TEXT = "TEXT";
	private static final String BINARY = "BIN";

	/** GlobalSessionID */
	private static final String GLOBALSESSIONID = "GlobalSessionID";

	/** ＭＳ９３２エンコード */
	private static final String MS932 = "MS932";
	/** セッション属性名 */
	private static final String S_KEY = "sKEY";
	private static final String S_VALUE = "sVALUE";
	/** ドット */
	private static final String DOT = "\\.";
	/** エンコードタイプ */
	private static final String ENCODE_TYPE = "UTF-8";
	/** コンテンツタイプ */
	private static final String CONTENT_TYPE = "text/html; charset=" + ENCODE_TYPE;
	/** 日本語メッセージ  : ユーザの認証に失敗しました。 */
	private static final String USER_FAILED_JA = "ユーザの認証に失敗しました。";
	/** 英語メッセージ  : Failed in the certification of the user. */
	private static final String USER_FAILED_EN = "Failed in the certification of the user.";
	/** 日本語メッセージ  : ファイル情報の取得に失敗しました。 */
	private static final String FILEINFO_FAILED_JA = "ファイル情報の取得に失敗しました。";
	/** 英語メッセージ  : Failed in the acquisition of the file information. */
	private static final String FILEINFO_FAILED_EN = "Failed in the acquisition of the file information.";
	/** 日本語メッセージ  : ファイルの読み込み中にエラーが発生しました。 */
	private static final String FILELOAD_FAILED_JA = "ファイルの読み込み中にエラーが発生しました。";
	/** 英語メッセージ  : An error occurred while reading a file. */
	private static final String FILELOAD_FAILED_EN = "An error occurred while reading a file.";

	/** 有効期限 : 無し */
	private static final int COK_NOWAIT = -1;
	/** 有効期限 : １時間 */
	private static final int COK_WAIT3600 = 3600;
	/** USER AGENT */
	private static final String USER_AGENT = "user-agent";
	/** BROWSER INTERNET EXPLORER */
	private static final String BRWZR_MSIE = "MSIE";

	/** 拡張子変換テーブル */
	private static final String cnvList[][] = {
			{ "", "", BINARY },
			{ "jpeg", "image/jpeg", BINARY },
			{ "jpg", "image/jpeg", BINARY },
			{ "gif", "image/gif", BINARY },
			{ "txt", "text/plain; charset=" + ENCODE_TYPE, TEXT },
			{ "htm", "text/html; charset=" + ENCODE_TYPE, TEXT },
			{ "html", "text/html; charset=" + ENCODE_TYPE, TEXT },
			{ "css", "text/css; charset=" + ENCODE_TYPE, TEXT },
			{ "png", "image/png", BINARY },
			{ "xml", "text/xml; charset=" + ENCODE_TYPE, TEXT },
			{ "js", "application/x-javascript; charset=" + ENCODE_TYPE, TEXT },
			{ "csv", "text/plain; charset=" + ENCODE_TYPE, TEXT },
			{ "swf", "application/x-shockwave-flash", BINARY }
	};

	/** ＧＩＤ */
	String gid = "";

	/** ＣＯＯＫＩＥ値 */
	String cValue = null;

	/**
	 * Default constructor. 
	 */
	public SJsvlVerifyReportAccessCtrlServlet() {
		super();
	}

	/**
	 * GETメソッド.
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		/*
		 * ロガー関連
		 */
		String LOG_SUBTITLE = "doGet";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		/*
		 * ロガー(INFO)
		 */
		STD_LOGGER.info(
				LOG_FUNCTION,
				LOG_TITLE,
				LOG_SUBTITLE,
				"Start. request.getPathInfo() = " + request.getPathInfo()
		);

		// Both methods share one handler, so GET and POST requests behave the same; the end log
		// here runs after doPost returns, including after its early-return error paths.
		doPost(request, response);

		/*
		 * ロガー(INFO)
		 */
		STD_LOGGER.info(
				LOG_FUNCTION,
				LOG_TITLE,
				LOG_SUBTITLE,
				"End."
		);
	}

	/**
	 * POSTメソッド.
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		/*
		 * ロガー関連
		 */
		String LOG_SUBTITLE = "doPost";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		/*
		 * ロガー(INFO)
		 */
		STD_LOGGER.info(
				LOG_FUNCTION,
				LOG_TITLE,
				LOG_SUBTITLE,
				"Start. request.getPathInfo() = " + request.getPathInfo()
		);

		/*
		 * Language
		 */
		Enumeration languages = request.getHeaders( "Accept-Language" );
		// Only the first Accept-Language header value is used, and an absent header gives an empty
		// string, which getMessage treats as non-Japanese.
		String lng = ( languages != null && languages.hasMoreElements() ) ? (String)languages.nextElement() : "";

		/* --------------------------------------
		 *   ユーザ認証
		 * --------------------------------------*/
		if( !authenticate( request, response ) ){
			/*
			 * ロガー(ERROR)
			 */
			STD_LOGGER.error(
					LOG_FUNCTION,
					LOG_TITLE,
					LOG_SUBTITLE,
					"Authentication failed."
		);

			// Error code 0 selects the authentication-failure text; it is sent as UTF-8 HTML and
			// the writer is closed so nothing else is written.
			response.setContentType( CONTENT_TYPE );
			PrintWriter out = response.getWriter();
			out.println( getMessage( 0, lng ) );

			out.close();

			return;
		}

		/* --------------------------------------
		 *   ファイル情報検証
		 * --------------------------------------*/
		String pathInfo = request.getPathInfo();
		// Path info is the part of the URL after the servlet mapping; without it there is no file
		// to serve, so error code 1 is returned.
		if( pathInfo == null || "".equals( pathInfo ) ) {
			/*
			 * ロガー(ERROR)
			 */
			STD_LOGGER.error(
					LOG_FUNCTION,
					LOG_TITLE,
					LOG_SUBTITLE,
					"pathInfo:" + pathInfo
			);

			response.setContentType( CONTENT_TYPE );
			PrintWriter out = response.getWriter();
			out.println( getMessage( 1, lng ) );

			out.close();

			return;
		}

		// Splitting on a literal dot takes the text after the last dot as the extension,
		// upper-cased so matching ignores case; e.g. /r1/Report.HTML gives HTML. A path with no
		// dot keeps the empty extension, and /v1.2/file yields 2/FILE, which matches no row.
		String infoBuf[] = pathInfo.split( DOT );
		String extension = "";
		if( infoBuf.length > 1 ) {
			extension = infoBuf[ infoBuf.length - 1 ].toUpperCase();
		}

		// Row 0 acts as the default: the loop overwrites it only on a match, so an unknown
		// extension such as PDF, or an empty one, leaves an empty content type.
		String contentType = cnvList[ 0 ][ 1 ];
		String fileType = cnvList[ 0 ][ 2 ];
		for( int i=0; i < cnvList.length; i++ ) {
			if( extension.equals( cnvList[ i ][ 0 ].toUpperCase() ) ) {
				contentType = cnvList[ i ][ 1 ];
				fileType = cnvList[ i ][ 2 ];
			}
		}

		// Row 0's empty content type is how unsupported files are rejected; they get error code 2
		// instead of being streamed.
		if( "".equals( contentType ) || "".equals( fileType ) ) {
			response.setContentType( CONTENT_TYPE );
			PrintWriter out = response.getWriter();
			out.println( getMessage( 2, lng ) );

			out.close();

			return;
		}

		/* --------------------------------------
		 *   ファイル出力
		 * --------------------------------------*/
		response.setContentType( contentType );
		// The content type is set before streaming so it precedes the body; a failed read falls
		// back to the load-error message.
		if( !outFile( request, response, fileType ) ) {
			response.setContentType( CONTENT_TYPE );
			PrintWriter out = response.getWriter();
			out.println( getMessage( 2, lng ) );

			out.close();

			return;
		}

		/*
		 * ロガー(INFO)
		 */
		STD_LOGGER.info(
				LOG_FUNCTION,
				LOG_TITLE,
				LOG_SUBTITLE,
				"End."
		);
	}

	/**
	 * アクセスユーザの認証.
	 * @param request	リクエスト
	 * @param response	レスポンス
	 */
	private boolean authenticate( HttpServletRequest request, HttpServletResponse response ) {
		/*
		 * ロガー関連
		 */
		String LOG_SUBTITLE = "authenticate";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		STD_LOGGER.info(
				LOG_FUNCTION,
				LOG_TITLE,
				LOG_SUBTITLE,
				"Start."
		);

		boolean rtn = false;

		// Creating the session when absent lets the first handshake store its key and value in it.
		HttpSession session = request.getSession( true );

		// cookieからＧＩＤの取得
		String gid = "";
		String cValue = null;
		// A non-empty GlobalSessionID cookie is consumed: it is sent back with an empty value,
		// path / and max age 0, which tells the browser to delete it, so the handshake branch runs
		// once per issued cookie. The loop stops at the first cookie with that name even if its
		// value is empty.
		Cookie[] requestCookies = request.getCookies();
		if( requestCookies != null ) {
			for( int i = 0; i < requestCookies.length; i++ ) {
				if( GLOBALSESSIONID.equals( requestCookies[ i ].getName() ) ) {
					String ckData = requestCookies[ i ].getValue();
					if( ckData != null && !ckData.equals("") ) {
						gid = ckData;
						requestCookies[ i ].setPath( "/" );
						requestCookies[ i ].setValue( "" );
						requestCookies[ i ].setMaxAge( 0 );
						response.addCookie( requestCookies[ i ] );
					}
					break;
				}
			}
		}

		// ユーザーセッション取得
		if( gid != null && !"".equals( gid ) ) {
			// The global ID is looked up in the shared user-session manager; an unknown ID leaves
			// cValue null, so authentication fails.
			SJbaseUserSessionManager sessionManager = (SJbaseUserSessionManager)SJcSingletonManagerUty.getInstance( SJbaseUserSessionManager.class );
			SJbaseUserSessionInterface userSession = sessionManager.getUserSession( gid );


			//ユーザセッションがとれなければ、CookieにNullをセットして返却する
			if( userSession == null ) {
				cValue = null;

			} else {
				// key作成
				String sKey = UUID.nameUUIDFromBytes( gid.getBytes() ).toString();

				// value作成
				String sValue = UUID.randomUUID().toString();

				//セッションへkeyとvalueの格納
				session.setAttribute( S_KEY, sKey );
				session.setAttribute( S_VALUE, sValue );

				// cookie生成
				try {
					// A UUID string holds only hex digits and hyphens, which URL encoding leaves
					// unchanged, so the cookie value equals the raw value stored in the session
					// and the later equality check can match.
					cValue = sValue = URLEncoder.encode( sValue, ENCODE_TYPE );

				} catch( UnsupportedEncodingException e ) {
					cValue =null;
					e.printStackTrace();
					/*
					 * ロガー(エラー)
					 */
					STD_LOGGER.error(
							LOG_FUNCTION,
							LOG_TITLE,
							LOG_SUBTITLE,
							"URL encoding error: message = " + e.getMessage()
				);
				}

				if( cValue != null ) {
					Cookie cookie = new Cookie( sKey, sValue );
					String userAgent = request.getHeader( USER_AGENT );
					// Internet Explorer clients get max age -1, a cookie dropped when the browser
					// closes; others get one lasting 3600 seconds, one hour.
					if( userAgent != null && userAgent.indexOf( BRWZR_MSIE ) >= 0 ) {
						cookie.setMaxAge( COK_NOWAIT );

						/*
						 * ロガー情報(INFO)
						 */
						STD_LOGGER.info(
								LOG_FUNCTION,
								LOG_TITLE,
								LOG_SUBTITLE,
								"Browzer:IE"
				);

					} else {
						cookie.setMaxAge( COK_WAIT3600 );

						/*
						 * ロガー情報(INFO)
						 */
						STD_LOGGER.info(
								LOG_FUNCTION,
								LOG_TITLE,
								LOG_SUBTITLE,
								"Browzer:other than IE"
				);
					}
					// The cookie's path is limited to this servlet's URL so the browser returns it
					// only with requests to it.
					cookie.setPath( request.getContextPath() + request.getServletPath() );
					response.addCookie( cookie );
				}
			}
		} else {
			// Later requests carry no global ID, so the cookie whose name is the key stored in the
			// session is searched for; if the session has no key yet, no cookie name equals null
			// and none is found.
			Cookie[] cookies = request.getCookies();
			String sKey = (String)session.getAttribute( S_KEY );

			Cookie helloCookie = null;
			if( cookies != null ) {
				for( int i=0; i < cookies.length; i++ ) {
					if( cookies[ i ].getName().equals( sKey ) ) {
						helloCookie = cookies[ i ];
						break;
					}
				}
			}

			// cookie値の復号
			if( helloCookie != null ) {
				try {
					cValue = URLDecoder.decode( helloCookie.getValue(), ENCODE_TYPE );
				} catch( UnsupportedEncodingException e ) {
					cValue = null;
					e.printStackTrace();
					/*
					 * ロガー(エラー)
					 */
					STD_LOGGER.error(
							LOG_FUNCTION,
							LOG_TITLE,
							LOG_SUBTITLE,
							"URL decoding error: message = " + e.getMessage()
				);
				}
			}
			// Access is granted only when the decoded cookie value equals the value saved in the
			// same HTTP session, tying the cookie to the session that issued it.
			String sValue = (String)session.getAttribute( S_VALUE );
			if( !( sValue != null && sValue.equals( cValue )))
			{
				cValue = null;
			}
		}

		// Both branches reduce to cValue: the result is true only when it is non-null and
		// non-empty.
		if( cValue != null && !"".equals( cValue ) ) {
			rtn = true;
		}

		STD_LOGGER.info(
				LOG_FUNCTION,
				LOG_TITLE,
				LOG_SUBTITLE,
				"End."
		);

		return ( rtn );
	}

	/**
	 * 出力処理.
	 * @param request	リクエスト
	 * @param response	レスポンス
	 * @param fileType	ファイルタイプ(TEXT or BINARY)
	 */
	private boolean outFile( HttpServletRequest request, HttpServletResponse response, String fileType ) throws ServletException, IOException {
		boolean ret = true;

		/*
		 * ロガー関連
		 */
		String LOG_SUBTITLE = "outFile";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		STD_LOGGER.info(
				LOG_FUNCTION,
				LOG_TITLE,
				LOG_SUBTITLE,
				"Start."
		);

		PrintWriter out = null;
		FileInputStream fis = null;

		// The file path is the data root, then the servlet path, then the path info; e.g. servlet
		// path /verify and path info /r1/a.txt give the root followed by /verify/r1/a.txt.
		String path_all = path + request.getServletPath() + request.getPathInfo();
		try {
			// rootパス外へのアクセスを拒否
			if( request.getPathInfo() != null && request.getPathInfo().contains( ".." ) ) {
				// Path info containing .. is refused before any file is opened, and doPost reports
				// it as a load failure.
				throw new IOException( "invalid path" );
			}
			fis = new FileInputStream(path_all);
			// TEXT rows are decoded from MS932 and written line by line through the response
			// writer, whose encoding comes from the UTF-8 content type set earlier.
			if(fileType.endsWith(TEXT)){
				InputStreamReader isr = null;
				BufferedReader br = null;
				try{
					isr = new InputStreamReader( fis , MS932 );
					br = new BufferedReader( isr );
					String msg;
					while ((msg = br.readLine()) != null) {
						// The writer is fetched lazily, so an empty file writes no body.
						if(out == null){
							out = response.getWriter();
						}
						out.println(msg);
					}
				}finally{
					br.close();
					isr.close();
				}
			}else{
				BufferedInputStream in = null;
				try{
					in = new BufferedInputStream( fis );
					int b;
			        // Other files are copied one value at a time from a buffered stream into the
			        // same writer until read returns -1.
			        while( ( b = in.read() ) != -1 ) {
			        	if( out == null ){
			        		out = response.getWriter();
						}
			            out.write( b );
			        }
				}finally{
					in.close();
				}
			}
		}catch( Exception e ) {
			e.printStackTrace();
			/*
			 * ロガー(ERROR)
			 */
			STD_LOGGER.error(
					LOG_FUNCTION,
					LOG_TITLE,
					LOG_SUBTITLE,
					"path_all:" + path_all
			);

			// Any exception, including a missing file, is logged with the full path and turned
			// into a false result for doPost to report.
			ret = false;

		} finally {
			try {
				// The close is wrapped so a failure there cannot replace the result.
				fis.close();
			} catch (Exception e){
			}
		}

		STD_LOGGER.info(
				LOG_FUNCTION,
				LOG_TITLE,
				LOG_SUBTITLE,
				"End."
		);

		return( ret );
	}

	/**
	 * 出力メッセージ取得.
	 * @param sAccLang アクセス言語
	 */
	private String getMessage( int errorType, String sAccLang ) {
		// Japanese text is returned only for the two vendor IDs checked here together with an
		// Accept-Language value containing ja, e.g. ja,en-US; everything else gets English.
		String venderID = SJcProductUty.getVenderID();
		String ret = null;

		if( ( (venderID.equals("HIJ")) || (venderID.equals("HPJ")) )
				&& (sAccLang.indexOf("ja") != -1) ){
			//日本語構成

			switch( errorType ) {
			case 0:
				ret = USER_FAILED_JA;
				break;
			case 1:
				ret = FILEINFO_FAILED_JA;
				break;
			case 2:
				ret = FILELOAD_FAILED_JA;
				break;
			}
		}else{
			//それ以外の場合
			switch( errorType ) {
			case 0:
				ret = USER_FAILED_EN;
				break;
			case 1:
				ret = FILEINFO_FAILED_EN;
				break;
			case 2:
				ret = FILELOAD_FAILED_EN;
				break;
			}
		}

		// An error type other than 0, 1 or 2 leaves the result null.
		return ret;
	}
}
