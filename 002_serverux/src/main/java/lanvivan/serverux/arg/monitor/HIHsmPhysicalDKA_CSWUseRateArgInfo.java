package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * The same request in the physical view.
 */
public class HIHsmPhysicalDKA_CSWUseRateArgInfo extends HIHsmDKA_CSWUseRateArgInfo {

	public HIHsmPhysicalDKA_CSWUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count);
	}
}
