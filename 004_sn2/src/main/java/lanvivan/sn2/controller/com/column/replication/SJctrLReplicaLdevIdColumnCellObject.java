package lanvivan.sn2.controller.com.column.replication;

/**
 * Cell object of an LDEV ID column of local pairs (SJctrColumn.setCellObj): names the renderer of
 * its cells.
 */
public class SJctrLReplicaLdevIdColumnCellObject {
}
