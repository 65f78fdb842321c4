package lanvivan.serverux.data;

/**
 * Rates of one PPC record over the requested term: the totals of the term and, per sampling
 * point, the average, maximum and minimum (IO per second and transfer rate).
 */
public abstract class PPCAbilityBase extends MonitorInfo {

	public long lTotalAvrIOPerSec;
	public long lTotalMaxIOPerSec;
	public long lTotalAvrTransRate;
	public long lTotalMaxTransRate;
	public long lTotalResponseTime;
	public long[] lAvrIOPerSec;
	public long[] lMaxIOPerSec;
	public long[] lMinIOPerSec;
	public long[] lAvrTransRate;
	public long[] lMaxTransRate;
	public long[] lMinTransRate;

	public long getTotalAvrIOPerSec() {
		return lTotalAvrIOPerSec;
	}

	public long getTotalMaxIOPerSec() {
		return lTotalMaxIOPerSec;
	}

	public long getTotalAvrTransRate() {
		return lTotalAvrTransRate;
	}

	public long getTotalMaxTransRate() {
		return lTotalMaxTransRate;
	}

	public long getTotalResponseTime() {
		return lTotalResponseTime;
	}

	public long[] getAvrIOPerSec() {
		return lAvrIOPerSec;
	}

	public long[] getMaxIOPerSec() {
		return lMaxIOPerSec;
	}

	public long[] getMinIOPerSec() {
		return lMinIOPerSec;
	}

	public long[] getAvrTransRate() {
		return lAvrTransRate;
	}

	public long[] getMaxTransRate() {
		return lMaxTransRate;
	}

	public long[] getMinTransRate() {
		return lMinTransRate;
	}
}
