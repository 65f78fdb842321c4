package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * The same request in the physical view.
 */
public class HIHsmPhysicalCSW_CacheUseRateArgInfo extends HIHsmCSW_CacheUseRateArgInfo {

	public HIHsmPhysicalCSW_CacheUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count);
	}
}
