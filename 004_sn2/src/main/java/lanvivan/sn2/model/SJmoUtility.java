package lanvivan.sn2.model;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * モデル共通ユーティリティ(例外作成、ログ出力)<BR>
 */
public class SJmoUtility {

	/**
	 * モデルのログファイル<BR>
	 */
	private static final String LOG_FILE = "SN_Model.log";

	private SJmoUtility() {
	}

	/**
	 * 例外を作成する<BR>
	 * 発生箇所をログに出力し、機能ID、モジュールID、メッセージIDを設定した例外を返す。<BR>
	 *
	 * @param iFuncID 機能ID
	 * @param iModuleID モジュールID
	 * @param iMsgID メッセージID
	 * @param strClass クラス名
	 * @param strMethod メソッド名
	 * @return 例外
	 */
	public static SJmoException getException(int iFuncID, int iModuleID, int iMsgID, String strClass, String strMethod) {
		putLogDetail(strClass, strMethod, "FuncID=" + iFuncID + " ModuleID=" + iModuleID + " MsgID=" + iMsgID);
		SJmoException moExp = new SJmoException();
		setException(moExp, iFuncID, iModuleID, iMsgID);
		return moExp;
	}

	/**
	 * 例外に機能ID、モジュールID、メッセージIDを設定する<BR>
	 *
	 * @param exp 例外
	 * @param iFuncID 機能ID
	 * @param iModuleID モジュールID
	 * @param iMsgID メッセージID
	 */
	public static void setException(SJcException exp, int iFuncID, int iModuleID, int iMsgID) {
		exp.setMsg(new SJcMessage(Integer.toString(iFuncID), Integer.toString(iModuleID), Integer.toString(iMsgID)));
	}

	/**
	 * ログ出力<BR>
	 *
	 * @param strLog ログ
	 */
	public static void putLog(String strLog) {
		SJcLogUty.getLogger(LOG_FILE).info(strLog);
	}

	/**
	 * ログ出力<BR>
	 *
	 * @param strClass クラス名
	 * @param strMethod メソッド名
	 * @param strLog ログ
	 */
	public static void putLogDetail(String strClass, String strMethod, String strLog) {
		SJcLogUty.getLogger(LOG_FILE).info(SJmoDataMacro_IF.LOG_FUNC, strClass, strMethod, strLog);
	}

	/**
	 * ログ出力(例外付き)<BR>
	 */
	public static void putLogDetail(String strClass, String strMethod, String strLog, Throwable th) {
		SJcLogUty.getLogger(LOG_FILE).info(SJmoDataMacro_IF.LOG_FUNC, strClass, strMethod, strLog, th);
	}

	/**
	 * 数値を桁数に0詰めした16進文字列にする<BR>
	 * 例 itoh(10, 4) は "000A"<BR>
	 *
	 * @param iValue 数値
	 * @param iDigit 桁数
	 * @return 16進文字列
	 */
	public static String itoh(int iValue, int iDigit) {
		StringBuilder buf = new StringBuilder(Integer.toHexString(iValue).toUpperCase());
		while (buf.length() < iDigit) {
			buf.insert(0, '0');
		}
		return buf.toString();
	}
}
