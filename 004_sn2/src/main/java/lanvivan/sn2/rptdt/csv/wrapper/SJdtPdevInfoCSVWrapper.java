package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.List;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapper;

/**
 * PdevInfo.csv: the drives of the ECC groups and their disk adapters.
 */
public class SJdtPdevInfoCSVWrapper extends SJdtCSVWrapper {

	/**
	 * The distinct disk adapters of the drives of ECC groups.
	 */
	public List<String> getDkaValueSet(List<String> eccGroupList) {
		return getValueSet(eccGroupList, "ECC Group", "DKA");
	}
}
