package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the use rates of the paths from channel adapter to shared memory; each entry is the
 * {cluster, number} of both ends.
 */
public class HIHsmCHA_SMUseRateArgInfo extends HIHsmUseRateArgInfoBase {

	public HIHsmCHA_SMUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count, 4);
	}

	public void setAllParam(int index, int cluster1, int number1, int cluster2, int number2) {
		setParam(index, new int[] {cluster1, number1, cluster2, number2});
	}
}
