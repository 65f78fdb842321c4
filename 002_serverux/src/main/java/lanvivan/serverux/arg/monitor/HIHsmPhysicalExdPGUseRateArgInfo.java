package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the rates of external volume groups; each entry is {FB4, PG}.
 */
public class HIHsmPhysicalExdPGUseRateArgInfo extends HIHsmUseRateArgInfoBase {

	public HIHsmPhysicalExdPGUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count, 2);
	}

	public void setAllParam(int index, int fb4, int pg) {
		setParam(index, new int[] {fb4, pg});
	}
}
