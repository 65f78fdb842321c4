package lanvivan.sn2.base.authentication.plugin;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/**
 * Utility for HPSIM view controller functions
 * 
 */
public class SJbaseHPSIMAuthUtility {
	/**
	 * Filled lazily on first use and then kept; access goes through synchronized methods so only
	 * one thread builds each table.
	 */
	private static String[][] NAMEPLATE_LIST_EN = null;
	private static String[][] NAMEPLATE_LIST_JA = null;

	private static HashMap<String,String> ERRMSG_MAP_EN = null;
	private static HashMap<String,String> ERRMSG_MAP_JA = null;

	private SJbaseHPSIMAuthUtility(){
	}

	// message type
	/** English */
	public static final int LANG_EN = 0;
	/** Japanese */
	public static final int LANG_JA = 1;

	/**
	 * Nameplate acquisition logic.
	 * 
	 * @param index1 Index 1
	 * @param index2 Index 2
	 * @return Nameplate
	 */
	public static synchronized String getNameplate(int index1, int index2, int lang){
		String ret = "";

		// Any lang other than LANG_EN or LANG_JA skips both branches and returns "".
		if(lang == LANG_EN) {
			// English
			if(null == NAMEPLATE_LIST_EN) {
				readNameplateEN();
			}

			// Indexes are not checked for being negative, so a negative index1 or index2 throws
			// ArrayIndexOutOfBoundsException instead of returning "".
			if(index1 < NAMEPLATE_LIST_EN.length && index2 < NAMEPLATE_LIST_EN[index1].length){
				ret = NAMEPLATE_LIST_EN[index1][index2];
			}
		}else if(lang == LANG_JA) {
			// Japanese
			if(null == NAMEPLATE_LIST_JA) {
				readNameplateJA();
			}

			if(index1 < NAMEPLATE_LIST_JA.length && index2 < NAMEPLATE_LIST_JA[index1].length){
				ret = NAMEPLATE_LIST_JA[index1][index2];
			}
		}
		
		// Most cells of the table are never assigned and stay null, so an in-range index usually
		// reaches here and returns "".
		if(ret == null){
			ret = "";
		}
		return ret;
	}

	/**
	 * Get the message string.
	 * 
	 * @param id Message ID
	 * @return Message string
	 */
	public static synchronized String getErrorMessage(String id, int lang) {
		String ret = "";

		// A null id returns "" without loading either map.
		if(id != null) {
			if(lang == LANG_EN) {
				// English
				if(null == ERRMSG_MAP_EN) {
					readErrMsgEN();
				}

				// An unknown id, or a lang other than LANG_EN or LANG_JA, returns "" rather than
				// null.
				if(ERRMSG_MAP_EN.containsKey(id)){
					ret = ERRMSG_MAP_EN.get(id);
				}
			}else if(lang == LANG_JA) {
				// Japanese
				if(null == ERRMSG_MAP_JA) {
					readErrMsgJA();
				}

				if(ERRMSG_MAP_JA.containsKey(id)){
					ret = ERRMSG_MAP_JA.get(id);
				}
			}
		}
		return ret;
	}

	/**
	 * Initialize the nameplate table (English version).
	 */
	private static void readNameplateEN() {
		// The full table is allocated at once: 0x8000 rows of 0x100 slots, which is 32768 x 256 =
		// 8,388,608 references, whichever cells are used.
		NAMEPLATE_LIST_EN = new String[0x8000][0x100];

		NAMEPLATE_LIST_EN[0x3E8][0] = "Error";
		NAMEPLATE_LIST_EN[0x3E9][0] = "Error";
	}
	
	/**
	 * Initialize the nameplate table (Japanese version).
	 */
	private static void readNameplateJA() {
		NAMEPLATE_LIST_JA = new String[0x8000][0x100];

		NAMEPLATE_LIST_JA[0x3E8][0] = "エラー";
		NAMEPLATE_LIST_JA[0x3E9][0] = "エラーコード";
	}
	
	/**
	 * Language identification method.
	 * Identify the language to be output from the request.
	 * 
	 * @param request HttpServletRequest
	 * @return Constant representing the language to display (LANG_JA or LANG_EN)
	 */
	public static int getLangFromRequest(HttpServletRequest request) {
		int lang = LANG_EN;
		
		if(request != null) {
			String acceptHeader = request.getHeader("Accept-Language");
			
			if(acceptHeader != null) {
				// A header whose first language is English (such as "en", "en-US" or
				// "en-US,en;q=0.9") selects English; any other value, such as "fr", selects
				// Japanese. A missing header or null request keeps English.
				if(acceptHeader.trim().matches("(?i)en(?:[-;,\\s].*)?")) {
					lang = LANG_EN;
				}else {
					lang = LANG_JA;
				}
			}
		}
		
		return lang;
	}

	/**
	 * Read the message in English.
	 */
	private static void readErrMsgEN() {
		// Each map is built once on first lookup; the English and Japanese readers must keep the
		// same set of ids so both languages resolve the same codes.
		ERRMSG_MAP_EN = new HashMap<String,String>();
		
		ERRMSG_MAP_EN.put("290-55001", "Invalid parameter.");

		ERRMSG_MAP_EN.put("290-55000", "The one-time key is expired.");

		ERRMSG_MAP_EN.put("290-57100", "Failed to authenticate the certificate.");

		ERRMSG_MAP_EN.put("190-5200", "The URL is invalid.");

		ERRMSG_MAP_EN.put("290-56000", "Cannot access if Secure Socket Layer has not started.");
	}
	
	/**
	 * Read the message in Japanese.
	 */
	private static void readErrMsgJA() {
		ERRMSG_MAP_JA = new HashMap<String,String>();
		
		ERRMSG_MAP_JA.put("290-55001", "無効なパラメータです。");

		ERRMSG_MAP_JA.put("290-55000", "OneTimeKeyの有効期限が過ぎています。");

		ERRMSG_MAP_JA.put("290-57100", "証明書の認証に失敗しました。");

		ERRMSG_MAP_JA.put("190-5200", "URL が不正です。");

		ERRMSG_MAP_JA.put("290-56000", "Secure Socket Layerが起動してないとアクセスできません。");
	}
}
