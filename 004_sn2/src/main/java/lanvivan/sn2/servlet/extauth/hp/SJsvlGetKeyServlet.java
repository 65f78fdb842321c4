package lanvivan.sn2.servlet.extauth.hp;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.authentication.plugin.SJbaseHPSIMAuthentication;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSecureUty;

/**
 * ワンタイムキーを生成して返却するServletです。<br>
 */
public class SJsvlGetKeyServlet extends HttpServlet {
	/** Serial Version UID */
	private static final long serialVersionUID = 0L;

	/** Maximum digits of random number option */
	private static final int MAX_RANDOMLENGTH = 39;

	/** Maximum digits of millisecond option */
	private static final int MAX_MSECTIMELENGTH = 3;

	/** The character of 0. */
	private static final String STR_ZERO = "0";

	/** Error message code 30:  It was fail in acquisition of millisecond option. */
	private static final String ERROR_MESSAGE_NO30 = "code 30: It failed in the acquisition of the millisecond.";

	/** Error message code 31:  It was fail in a registration of OneTimeKey. */
	private static final String ERROR_MESSAGE_NO31 = "code 31: It failed in the registration of the OneTimeKey.";

	/** It is a character showing for a digest in After addition SSO. */
	private static final String SSO_DIGEST = "SSODIGEST";

	/** a constant used by the logger in function */
	private static final String LOG_FUNCTION = "HPSIM";

	/** The title for an output log */
	private final String LOG_TITLE = getClass().getSimpleName();

	/**
	 * doGetメソッドは、GETリクエストに対してテキスト形式のメッセージを出力します。<br>
	 *   
	 * @param HttpServletRequest リクエスト
	 * @param HttpServletResponse レスポンス
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		final String	LOG_SUBTITLE = "doGet";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - request:" + request + ", response:" + response);
		// GET is passed straight to doPost, so both methods issue a key in the same way.
		doPost(request, response);
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return;
	}

	/**
	 * doPostメソッドは、POSTリクエストに対してテキスト形式のメッセージを出力します。<br>
	 *   
	 * @param HttpServletRequest リクエスト
	 * @param HttpServletResponse レスポンス
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		final String	LOG_SUBTITLE = "doPost";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - request:" + request + ", response:" + response);

		// The character encoding of a response is set explicitly to utf-8 format.
		response.setCharacterEncoding("UTF-8");

		// Local Systemtime ( Millisecond is also the object.)
		String localTimeStr = "";
		// The time part of the key is the epoch time in milliseconds, e.g. 1700000000123 becomes
		// "1700000000123".
		Date localTime = Calendar.getInstance().getTime();
		Long msec = Long.valueOf(localTime.getTime());

		// It returns one-time key, when there is no causation to have failed in the acquisition of the millisecond option, 404 when there is causation to have failed.
		if ( msec == null ) {

			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, ERROR_MESSAGE_NO30);
			response.sendError(HttpServletResponse.SC_NOT_FOUND);

			return;
		}

		// Change it to String type, when there is no causation to have failed in the acquisition of the millisecond option.
		localTimeStr = msec.toString();

		// When the millisecond option is under three characters, fill it up to three characters with zeros.
		if ( localTimeStr.length() < MAX_MSECTIMELENGTH ) {

			// Zeros go on the right, so "5" becomes "500". This only applies to values shorter
			// than three characters.
			for ( int i = localTimeStr.length(); i < MAX_MSECTIMELENGTH; i++ ) { localTimeStr += STR_ZERO; }
		}

		// Next, generate four random numbers buildup to 39 digits.
		String ranStr = "";
		Random random = new SecureRandom();

		// Each signed int prints as 1 to 11 characters, with a minus sign when negative. The four
		// joined values are therefore 4 to 44 characters long.
		for ( int i = 0; i < 4; i++ ) {

			int ranNum = random.nextInt();		// Generate random number.
			Integer inte = Integer.valueOf(ranNum);		// Change to Integer object.
			ranStr += inte.toString();					// Do random number to String type.
		}

		// Suppose it was within 39 characters of random numbers when it was fewer 39 characters, and fill up 39 characters with a zero.
		if ( ranStr.length() < MAX_RANDOMLENGTH ) {

			// Right-padding makes ranStr at least 39 characters long, so the substring below
			// cannot run out of characters.
			for ( int i = ranStr.length(); i < MAX_RANDOMLENGTH; i++ ) { ranStr += STR_ZERO; }
		}

		// When 39 digits are exceeded it not, but is saddled 39 characters of random numbers.
		String randomNum = ranStr.substring(0, MAX_RANDOMLENGTH);

		// The millisecond option and the random number (39 digits) are connected by _, and this is set as one-time key.
		String oneTimeKey = localTimeStr + "_" + randomNum;

		// Add SSO string to front part of one-time key, and generate digest.
		String digest = SSO_DIGEST + oneTimeKey;
		// The stored hash is taken over "SSODIGEST" plus the key. SJsvlSSOServlet hashes the same
		// prefix before its form post, so the prefix must stay the same in both places.
		String hashValue = SJcSecureUty.getHashValueStringHex(digest);

		// The IP address of the client is used as the server name.
		String serverName = request.getRemoteAddr();

		// Display Next OneTimeKey by Web Response, after One-Time Key and its digest are set in the SN side and registration should finish.
		// When fail registration, 404 are returned to a response.
		try{

			// The key and its hash are registered against the client address. If registration
			// throws, the answer is 404 and no key is written.
			SJbaseHPSIMAuthentication.SetSSOKey(oneTimeKey, hashValue, serverName);

		} catch ( Exception ex ) {

			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, ERROR_MESSAGE_NO31);
			response.sendError(HttpServletResponse.SC_NOT_FOUND);

			return;
		}

		// The body is the bare key with no line break, in the form "<millis>_<39 characters>".
		response.setContentType("text/plain; charset=UTF-8");
		response.getWriter().print(oneTimeKey);

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. oneTimeKey:" + oneTimeKey);

		return;
	}
}
