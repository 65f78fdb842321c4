package lanvivan.serverux.dataimpl;

/**
 * Reply with history entries: the time of the last change (text), entries in all, then a count and
 * the entries.
 */
public class RJiHAgetHistory_OUT extends SanRmiOutputInterface {

	public static final int DATE_LEN = 20;

	public RJiHAgetHistory DataObject;

	public RJiHAgetHistory_OUT() {
	}

	protected void toObject() {
		DataObject = new RJiHAgetHistory();
		DataObject.strRenewDate = getByteArraytoString(DATE_LEN);
		DataObject.iAllCount = getINTtoInt();
		DataObject.objLog = new RJiHAgetHistoryLog[getINTtoInt()];
		for (int i = 0; i < DataObject.objLog.length; i++) {
			DataObject.objLog[i] = new RJiHAgetHistoryLog();
		}
	}

	public RJiHAgetHistory getDataObject() {
		return DataObject;
	}
}
