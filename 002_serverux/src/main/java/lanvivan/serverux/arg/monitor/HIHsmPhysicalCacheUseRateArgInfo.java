package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the write pending and cache use rates of CLPRs in the physical view.
 */
public class HIHsmPhysicalCacheUseRateArgInfo extends HIHsmWritePendingRateArgInfo {

	public HIHsmPhysicalCacheUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count);
	}
}
