package lanvivan.sn2.rptdt.csv.wrapper;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapper;

/**
 * WwnInfo.csv: the WWNs of the hosts registered to the ports.
 */
public class SJdtWwnInfoCSVWrapper extends SJdtCSVWrapper {

	/**
	 * The hosts of a port: its records that have a WWN.
	 */
	public int getNumberOfHosts(String port) {
		int cnt = 0;
		for (String[] record : getMatchedAllRecord(port, "Port")) {
			if (getValue(record, "WWN").length() > 0) {
				cnt++;
			}
		}
		return cnt;
	}
}
