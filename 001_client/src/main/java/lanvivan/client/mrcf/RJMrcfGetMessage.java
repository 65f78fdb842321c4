package lanvivan.client.mrcf;

import lanvivan.client.com.RJComUty;

/**
 * Message lookup of the local copy: the message of an error code of the storage system, and the
 * text of a history entry.
 */
public class RJMrcfGetMessage {

	/**
	 * The message (part, ID) of an error code that the storage system returned; {-1, -1} when the
	 * code is no error.
	 */
	public static int[] getMessageID(int iCode) {
		if (iCode <= 0) {
			return new int[] { -1, -1 };
		}
		return new int[] { RJOMrcfDataControl.MSG_FUNC_SRV, iCode };
	}

	/**
	 * The text of a history entry: the texts of the initialization entries, else the message code
	 * of the entry, as error codes are shown.
	 */
	public static String getHistMsg(int taskCode, int message, int startKind, RJOMrcfGetData dataCtrl) {
		switch (taskCode & 0xFFFF) {
			case RJMrcfHistoryMain.SI_HTREF_INIT_ST:
				return dataCtrl.OMR_HT_SM_INIT_START.getGuidance();
			case RJMrcfHistoryMain.SI_HTREF_INIT_END:
				return dataCtrl.OMR_HT_SM_INIT_END.getGuidance();
			case RJMrcfHistoryMain.SI_HTREF_INIT_ABEND:
				return dataCtrl.OMR_HT_SM_INIT_FAILED.getGuidance();
			default:
				return RJOMrcfDataControl.MSG_FUNC_SRV + " " + RJComUty.itoh(message & 0xFFFF, 4);
		}
	}
}
