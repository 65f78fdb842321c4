package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * The same request in the physical view.
 */
public class HIHsmPhysicalCHA_CSWUseRateArgInfo extends HIHsmCHA_CSWUseRateArgInfo {

	public HIHsmPhysicalCHA_CSWUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count);
	}
}
