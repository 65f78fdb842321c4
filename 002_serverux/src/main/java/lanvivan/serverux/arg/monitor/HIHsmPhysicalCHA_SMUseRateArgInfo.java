package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * The same request in the physical view.
 */
public class HIHsmPhysicalCHA_SMUseRateArgInfo extends HIHsmCHA_SMUseRateArgInfo {

	public HIHsmPhysicalCHA_SMUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count);
	}
}
