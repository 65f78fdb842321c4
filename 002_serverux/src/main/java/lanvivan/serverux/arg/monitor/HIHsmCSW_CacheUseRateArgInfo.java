package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the use rates of the paths from cache switch to cache; each entry is the
 * {cluster, number} of both ends.
 */
public class HIHsmCSW_CacheUseRateArgInfo extends HIHsmUseRateArgInfoBase {

	public HIHsmCSW_CacheUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count, 4);
	}

	public void setAllParam(int index, int cluster1, int number1, int cluster2, int number2) {
		setParam(index, new int[] {cluster1, number1, cluster2, number2});
	}
}
