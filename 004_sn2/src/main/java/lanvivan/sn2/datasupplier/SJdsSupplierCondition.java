package lanvivan.sn2.datasupplier;

/**
 * Condition of SJdsSupplierMgr: 0 not started, 1 starting, 2 started, 4 start failed, 5 finishing,
 * 6 finished, 7 too many reconnects.
 */
public class SJdsSupplierCondition {

	private int m_iCondition = 0;

	public synchronized int getCondition() {
		return m_iCondition;
	}

	public synchronized void setCondition(int iCondition) {
		m_iCondition = iCondition;
	}
}
