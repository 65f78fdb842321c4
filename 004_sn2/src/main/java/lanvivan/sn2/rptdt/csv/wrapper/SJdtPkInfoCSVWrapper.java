package lanvivan.sn2.rptdt.csv.wrapper;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapper;

/**
 * PkInfo.csv: the packages and their ports.
 */
public class SJdtPkInfoCSVWrapper extends SJdtCSVWrapper {
}
