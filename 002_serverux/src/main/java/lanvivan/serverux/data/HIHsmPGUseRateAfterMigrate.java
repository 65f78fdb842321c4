/*
 * Holds the expected use rates of the source and the target parity group after a migration. The
 * arrays hold an average per sampling point, and the scalars hold the average and maximum over the
 * whole term.
 */
package lanvivan.serverux.data;

/**
 * Use rates of the source and target parity groups expected after a migration.
 */
public class HIHsmPGUseRateAfterMigrate extends MonitorInfo {

	public int[] iSourceAverage;
	public int iSourceTotalAverage;
	public int iSourceTotalMax;
	public int[] iTargetAverage;
	public int iTargetTotalAverage;
	public int iTargetTotalMax;

	public int[] getSourceAverage() {
		return iSourceAverage;
	}

	public int getSourceTotalAverage() {
		return iSourceTotalAverage;
	}

	public int getSourceTotalMax() {
		return iSourceTotalMax;
	}

	public int[] getTargetAverage() {
		return iTargetAverage;
	}

	public int getTargetTotalAverage() {
		return iTargetTotalAverage;
	}

	public int getTargetTotalMax() {
		return iTargetTotalMax;
	}
}
