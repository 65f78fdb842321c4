/*
 * Static helpers shared by the model: building an SJmoException that carries a function, module
 * and message ID, writing info entries to the model's log, and formatting an int as padded
 * uppercase hex. getException logs the three IDs with the class and method names before it builds
 * the exception, so each error made through it leaves a log line.
 */
package lanvivan.sn2.model;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Model utilities: exceptions and logging.
 */
public class SJmoUtility {

	/**
	 * Every log call passes this name to SJcLogUty.getLogger, so all model logging goes to one
	 * logger.
	 */
	private static final String LOG_FILE = "SN_Model.log";

	/**
	 * Private because the class holds only static members.
	 */
	private SJmoUtility() {
	}

	public static SJmoException getException(int iFuncID, int iModuleID, int iMsgID, String strClass, String strMethod) {
		putLogDetail(strClass, strMethod, "FuncID=" + iFuncID + " ModuleID=" + iModuleID + " MsgID=" + iMsgID);
		SJmoException moExp = new SJmoException();
		setException(moExp, iFuncID, iModuleID, iMsgID);
		return moExp;
	}

	public static void setException(SJcException exp, int iFuncID, int iModuleID, int iMsgID) {
		// The IDs are stored as decimal strings; for example, IDs 1, 20 and 300 become "1", "20"
		// and "300".
		exp.setMsg(new SJcMessage(Integer.toString(iFuncID), Integer.toString(iModuleID), Integer.toString(iMsgID)));
	}

	public static void putLog(String strLog) {
		SJcLogUty.getLogger(LOG_FILE).info(strLog);
	}

	public static void putLogDetail(String strClass, String strMethod, String strLog) {
		SJcLogUty.getLogger(LOG_FILE).info(SJmoDataMacro_IF.LOG_FUNC, strClass, strMethod, strLog);
	}

	public static void putLogDetail(String strClass, String strMethod, String strLog, Throwable th) {
		SJcLogUty.getLogger(LOG_FILE).info(SJmoDataMacro_IF.LOG_FUNC, strClass, strMethod, strLog, th);
	}

	/**
	 * Pads with leading zeros up to iDigit but never cuts: itoh(255, 4) gives "00FF" and
	 * itoh(0x12345, 4) gives "12345"; a negative value such as -1 gives "FFFFFFFF".
	 */
	public static String itoh(int iValue, int iDigit) {
		StringBuilder buf = new StringBuilder(Integer.toHexString(iValue).toUpperCase());
		while (buf.length() < iDigit) {
			buf.insert(0, '0');
		}
		return buf.toString();
	}
}
