package lanvivan.sn2.rptdt.csv.wrapper;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapper;

/**
 * IscsiPortInfo.csv: the iSCSI ports.
 */
public class SJdtIscsiPortInfoCSVWrapper extends SJdtCSVWrapper {
}
