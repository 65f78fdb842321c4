package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the use rates of LDEVs; each entry is {LDKC, CU, LDEV}.
 */
public class HIHsmLDEVUseRateArgInfo extends HIHsmUseRateArgInfoBase {

	public HIHsmLDEVUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count, 3);
	}

	public void setAllParam(int index, int ldkc, int cu, int ldev) {
		setParam(index, new int[] {ldkc, cu, ldev});
	}
}
