package lanvivan.sn2.datasupplier;

/**
 * RMIエラー情報<BR>
 * 機能ID、モジュールID、メッセージIDを保持する。エラーなしは全て0。<BR>
 */
public class SJdsRmiErrorInf {

	/**
	 * 機能ID<BR>
	 */
	private int m_iFuncID = 0;

	/**
	 * モジュールID<BR>
	 */
	private int m_iModuleID = 0;

	/**
	 * メッセージID<BR>
	 */
	private int m_iMsgID = 0;

	/**
	 * エラー情報を設定する<BR>
	 *
	 * @param iFuncID 機能ID
	 * @param iModuleID モジュールID
	 * @param iMsgID メッセージID
	 */
	public synchronized void setInformation(int iFuncID, int iModuleID, int iMsgID) {
		m_iFuncID = iFuncID;
		m_iModuleID = iModuleID;
		m_iMsgID = iMsgID;
	}

	/**
	 * エラー情報を初期化する<BR>
	 */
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
