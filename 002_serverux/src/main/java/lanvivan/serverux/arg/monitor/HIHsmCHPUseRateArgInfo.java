package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the use rates of channel processors; each entry is {cluster, CHA, CHP}.
 */
public class HIHsmCHPUseRateArgInfo extends HIHsmUseRateArgInfoBase {

	public HIHsmCHPUseRateArgInfo(int dataKind, Date start, Date end, int count) {
		super(dataKind, start, end, count, 3);
	}

	public void setAllParam(int index, int cluster, int cha, int chp) {
		setParam(index, new int[] {cluster, cha, chp});
	}
}
