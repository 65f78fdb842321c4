package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the rates of external LDEVs; each entry is {LDKC, CU, LDEV}.
 */
public class HIHsmPhysicalExdLDEVUseRateArgInfo extends HIHsmUseRateArgInfoBase {

	public HIHsmPhysicalExdLDEVUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count, 3);
	}

	public void setAllParam(int index, int ldkc, int cu, int ldev) {
		setParam(index, new int[] {ldkc, cu, ldev});
	}
}
