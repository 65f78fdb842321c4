package lanvivan.sn2.controller.com;

import java.io.Serializable;

/**
 * 処理の進捗(%)を管理します。<br>
 * 設定された値がない間は、開始からの経過時間とリードタイムから見積もった値を返します。
 * 見積もりは完了(100)の手前(99)で止まり、100 は設定された時だけ返します。
 */
public class SJctrProgressUtility implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final int PROGRESS_MAX = 100;
	private static final int PROGRESS_ESTIMATE_MAX = 99;

	/** リードタイム(秒) */
	private final int leadTime;
	/** 開始時刻 */
	private final long startTime;
	/** 設定された進捗 */
	private int progress = 0;
	/** 設定値で確定しているか */
	private boolean fixed = false;

	public SJctrProgressUtility(int leadTime) {
		this.leadTime = leadTime;
		this.startTime = System.currentTimeMillis();
	}

	public synchronized int getProgress() {
		if (fixed || leadTime <= 0) {
			return progress;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		long estimate = elapsed * PROGRESS_MAX / (leadTime * 1000L);
		if (estimate > PROGRESS_ESTIMATE_MAX) {
			estimate = PROGRESS_ESTIMATE_MAX;
		}
		return Math.max(progress, (int) estimate);
	}

	/**
	 * 進捗を設定します。
	 * @param fix true: 以後は見積もりを使わず設定値を返す
	 * @param value 進捗(0～100、範囲外は丸める)
	 */
	public synchronized void setProgress(boolean fix, int value) {
		if (value < 0) {
			value = 0;
		} else if (value > PROGRESS_MAX) {
			value = PROGRESS_MAX;
		}
		progress = value;
		fixed = fix;
	}
}
