package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * The same request in the physical view.
 */
public class HIHsmPhysicalLDEVUseRateArgInfo extends HIHsmLDEVUseRateArgInfo {

	public HIHsmPhysicalLDEVUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count);
	}
}
