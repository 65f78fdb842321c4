package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the use rates of data recovery processors; each entry is {cluster, DKA, DRR}.
 */
public class HIHsmDRRUseRateArgInfo extends HIHsmUseRateArgInfoBase {

	public HIHsmDRRUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count, 3);
	}

	public void setAllParam(int index, int cluster, int dka, int drr) {
		setParam(index, new int[] {cluster, dka, drr});
	}
}
