package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the use rates of the paths from disk adapter to shared memory; each entry is the
 * {cluster, number} of both ends.
 */
public class HIHsmDKA_SMUseRateArgInfo extends HIHsmUseRateArgInfoBase {

	public HIHsmDKA_SMUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count, 4);
	}

	public void setAllParam(int index, int cluster1, int number1, int cluster2, int number2) {
		setParam(index, new int[] {cluster1, number1, cluster2, number2});
	}
}
