package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the use rates of two parity groups as expected after moving an LDEV; each entry
 * is {source FB4, source PG, LDKC, CU, LDEV, target FB4, target PG}.
 */
public class HIHsmPGUseRateAfterMigrateArgInfo extends HIHsmUseRateArgInfoBase {

	public HIHsmPGUseRateAfterMigrateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count, 7);
	}

	public void setAllParam(int index, int sourceFB4, int sourcePG, int ldkc, int cu, int ldev, int targetFB4, int targetPG) {
		setParam(index, new int[] {sourceFB4, sourcePG, ldkc, cu, ldev, targetFB4, targetPG});
	}
}
