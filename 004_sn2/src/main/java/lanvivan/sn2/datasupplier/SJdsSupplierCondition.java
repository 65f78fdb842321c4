package lanvivan.sn2.datasupplier;

/**
 * SJdsSupplierMgrの状態を保持するクラス<BR>
 * 0 未起動、1 起動中、2 初期化完了、4 初期化エラー、5 終了処理中、6 終了、7 再接続回数超過<BR>
 */
public class SJdsSupplierCondition {

	/**
	 * 状態<BR>
	 */
	private int m_iCondition = 0;

	public synchronized int getCondition() {
		return m_iCondition;
	}

	public synchronized void setCondition(int iCondition) {
		m_iCondition = iCondition;
	}
}
