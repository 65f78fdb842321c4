package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.List;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapper;

/**
 * LunInfo.csv: the LUN paths of the ports to the LDEVs.
 */
public class SJdtLunInfoCSVWrapper extends SJdtCSVWrapper {

	/**
	 * The LUN records of a port.
	 */
	public List<String[]> getLunsRecordList(String port) {
		return getMatchedAllRecord(port, "Port");
	}

	/**
	 * The distinct LDEVs of LUN records.
	 */
	public List<String> getLdevSet(List<String[]> lunRecordList) {
		return getValueSet(lunRecordList, "LDEV");
	}
}
