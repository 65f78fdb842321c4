package lanvivan.sn2.rptdt.csv.wrapper;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapper;

/**
 * IscsiHostInfo.csv: the iSCSI hosts of the ports.
 */
public class SJdtIscsiHostInfoCSVWrapper extends SJdtCSVWrapper {
}
