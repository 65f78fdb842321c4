package lanvivan.sn2.rptdt.csv.wrapper;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapper;

/**
 * LunPortInfo.csv: the fibre settings of the ports.
 */
public class SJdtLunPortInfoCSVWrapper extends SJdtCSVWrapper {
}
