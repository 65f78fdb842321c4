package lanvivan.client.data;

/**
 * A row of the message index: function code, message code, the file that holds the text (0: the
 * server's messages, else the client's) and the index of the text in that file.
 */
public class RJDataMsgIndex {

	private int m_iFuncCode;

	private int m_iMsgCode;

	private int m_iFileType;

	private int m_iIndex;

	public RJDataMsgIndex(String strFunc, String strMsg, String strFile, String strIndex) {
		m_iFuncCode = toInt(strFunc);
		m_iMsgCode = toInt(strMsg);
		m_iFileType = toInt(strFile);
		m_iIndex = toInt(strIndex);
	}

	static int toInt(String str) {
		try {
			return Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getFuncCode() {
		return m_iFuncCode;
	}

	public int getMsgCode() {
		return m_iMsgCode;
	}

	public int getFileType() {
		return m_iFileType;
	}

	public int getIndex() {
		return m_iIndex;
	}
}
