package lanvivan.serverux.arg.monitor;

import lanvivan.serverux.data.applymarker.ApplyMonitor;

/**
 * Command on the automatic plan: 1 makes it again, 2 deletes the migration with the sequence
 * number, or all of them with 0.
 */
public class HIHsmSetMakePlanInfo implements ApplyMonitor {

	public int kind;
	public int seqNo;

	public HIHsmSetMakePlanInfo(int kind, int seqNo) {
		this.kind = kind;
		this.seqNo = seqNo;
	}
}
