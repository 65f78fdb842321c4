package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Asks for the use rates of a number of resources over a term; entry i of iParam names the
 * resource of reply record i, with the values the subclass lists.
 */
public abstract class HIHsmUseRateArgInfoBase extends MonTerm {

	public int[][] iParam;

	protected HIHsmUseRateArgInfoBase(int dataKind, Date start, Date end, int count, int width) {
		super(dataKind, start, end);
		iParam = new int[count][width];
	}

	protected void setParam(int index, int[] values) {
		iParam[index] = values;
	}
}
