package lanvivan.sn2.rptdt.csv.wrapper;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapper;

/**
 * DkuTempInfo.csv: the temperature of the drive units.
 */
public class SJdtDkuTempInfoCSVWrapper extends SJdtCSVWrapper {
}
