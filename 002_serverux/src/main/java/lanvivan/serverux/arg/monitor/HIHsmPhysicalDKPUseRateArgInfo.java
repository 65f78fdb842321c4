package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * The same request in the physical view.
 */
public class HIHsmPhysicalDKPUseRateArgInfo extends HIHsmDKPUseRateArgInfo {

	public HIHsmPhysicalDKPUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count);
	}
}
