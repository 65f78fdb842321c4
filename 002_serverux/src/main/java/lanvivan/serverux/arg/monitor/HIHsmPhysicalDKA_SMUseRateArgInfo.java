package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * The same request in the physical view.
 */
public class HIHsmPhysicalDKA_SMUseRateArgInfo extends HIHsmDKA_SMUseRateArgInfo {

	public HIHsmPhysicalDKA_SMUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count);
	}
}
