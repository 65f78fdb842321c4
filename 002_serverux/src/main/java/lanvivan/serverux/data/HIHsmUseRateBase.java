package lanvivan.serverux.data;

/**
 * Use rate of one resource over a term: the rate per sampling point with the average and maximum
 * of the term. An average of -5 marks a resource outside monitoring.
 */
public class HIHsmUseRateBase extends MonitorInfo {

	public int[] iUseRate;
	public int iTotalAverage;
	public int iTotalMax;

	public int[] getUseRate() {
		return iUseRate;
	}

	public int getTotalAverage() {
		return iTotalAverage;
	}

	public int getTotalMax() {
		return iTotalMax;
	}
}
