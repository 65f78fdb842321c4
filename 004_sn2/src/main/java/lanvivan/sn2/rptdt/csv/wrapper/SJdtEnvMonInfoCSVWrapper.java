package lanvivan.sn2.rptdt.csv.wrapper;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapper;

/**
 * EnvMonInfo.csv: the power and temperature of the storage system.
 */
public class SJdtEnvMonInfoCSVWrapper extends SJdtCSVWrapper {
}
