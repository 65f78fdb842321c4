package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the write pending rates of CLPRs; each entry is {CLPR}.
 */
public class HIHsmWritePendingRateArgInfo extends HIHsmUseRateArgInfoBase {

	public HIHsmWritePendingRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count, 1);
	}

	public void setCLPR(int index, int clpr) {
		setParam(index, new int[] {clpr});
	}
}
