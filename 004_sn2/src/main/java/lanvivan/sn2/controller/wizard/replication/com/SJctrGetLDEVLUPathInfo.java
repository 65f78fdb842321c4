package lanvivan.sn2.controller.wizard.replication.com;

/**
 * Key of the basic data of the replication tables that holds the LU paths of the LDEVs: a list of
 * one map from the LDEV index key (SJctrReplicationUtility.getLdevIndexKey) to the LU paths of
 * that LDEV. Only its name is used.
 */
public class SJctrGetLDEVLUPathInfo {
}
