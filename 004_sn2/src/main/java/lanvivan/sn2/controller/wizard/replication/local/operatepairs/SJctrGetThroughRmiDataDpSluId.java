package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

/**
 * Key of the basic data of the operate pairs table that holds the SLU IDs of the P-VOLs (DP
 * volumes): a list of one map
 * from the LDEV index key (SJmoLdevIndex.toString()) to the SLU ID. Only its name is used.
 */
public class SJctrGetThroughRmiDataDpSluId {
}
