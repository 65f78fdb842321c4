package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.List;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapper;

/**
 * LdevInfo.csv: the LDEVs and their ECC groups.
 */
public class SJdtLdevInfoCSVWrapper extends SJdtCSVWrapper {

	/**
	 * The distinct ECC groups of LDEVs.
	 */
	public List<String> getEccGroupValueSet(List<String> ldevSet) {
		return getValueSet(ldevSet, "LDEV", "ECC Group");
	}
}
