package lanvivan.sn2.datasupplier;

/**
 * Function, module and message ID of the last RMI error; all 0 when there was none.
 */
public class SJdsRmiErrorInf {

	private int m_iFuncID = 0;

	private int m_iModuleID = 0;

	private int m_iMsgID = 0;

	public synchronized void setInformation(int iFuncID, int iModuleID, int iMsgID) {
		m_iFuncID = iFuncID;
		m_iModuleID = iModuleID;
		m_iMsgID = iMsgID;
	}

	public void delInformation() {
		setInformation(0, 0, 0);
	}

	public synchronized int getFuncID() {
		return m_iFuncID;
	}

	public synchronized int getModuleID() {
		return m_iModuleID;
	}

	public synchronized int getMsgID() {
		return m_iMsgID;
	}
}
