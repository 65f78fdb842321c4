package lanvivan.client.data;

/**
 * A row of a message file: its index (as the message index names it), the message type (which
 * selects the icon), the error level and the text.
 */
public class RJDataMsgEx {

	private int m_iIndex;

	private int m_iMsgType;

	private int m_iLevel;

	private String m_strMsg;

	public RJDataMsgEx(String strIndex, String strMsgType, String strLevel, String strMsg) {
		m_iIndex = RJDataMsgIndex.toInt(strIndex);
		m_iMsgType = RJDataMsgIndex.toInt(strMsgType);
		m_iLevel = RJDataMsgIndex.toInt(strLevel);
		m_strMsg = strMsg;
	}

	public int getIndex() {
		return m_iIndex;
	}

	public int getMsgType() {
		return m_iMsgType;
	}

	public int getLevel() {
		return m_iLevel;
	}

	public String getMsg() {
		return m_strMsg;
	}
}
