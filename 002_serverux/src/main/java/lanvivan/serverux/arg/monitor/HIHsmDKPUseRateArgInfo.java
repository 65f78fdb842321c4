package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the use rates of disk processors; each entry is {cluster, DKA, DKP}.
 */
public class HIHsmDKPUseRateArgInfo extends HIHsmUseRateArgInfoBase {

	public HIHsmDKPUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count, 3);
	}

	public void setAllParam(int index, int cluster, int dka, int dkp) {
		setParam(index, new int[] {cluster, dka, dkp});
	}
}
