package lanvivan.sn2.controller.wizard.replication.com;

/**
 * Key of the basic data of the TI P-VOL table that holds the PSUE pair counts of the P-VOLs: a
 * list of one map from the P-VOL (SJmoTiPvolInfo) to its SJctrTiReplicationUtility.SJctrPvolPairCounts.
 * Only its name is used.
 */
public class SJctrGetPvolPSUECountInfo {
}
