package lanvivan.sn2.controller.com;

import java.io.Serializable;

/**
 * Progress (%) of a piece of work. Until a value is set for good, it is estimated from the time
 * since the start and the lead time, and stops at 99 until 100 is set.
 */
public class SJctrProgressUtility implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final int PROGRESS_MAX = 100;
	private static final int PROGRESS_ESTIMATE_MAX = 99;

	private final int leadTime;
	private final long startTime;
	private int progress = 0;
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
