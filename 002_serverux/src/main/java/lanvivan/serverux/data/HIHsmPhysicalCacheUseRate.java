package lanvivan.serverux.data;

/**
 * Write pending rate of one CLPR with its cache use rate.
 */
public class HIHsmPhysicalCacheUseRate extends HIHsmWritePendingRate {

	public int[] iCacheUseRate;
	public int iTotalCacheAverage;
	public int iTotalCacheMax;

	public int[] getCacheUseRate() {
		return iCacheUseRate;
	}

	public int getTotalCacheAverage() {
		return iTotalCacheAverage;
	}

	public int getTotalCacheMax() {
		return iTotalCacheMax;
	}
}
