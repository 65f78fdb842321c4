package lanvivan.sn2.controller.com.column.replication;

/**
 * Cell object of a quorum disk ID column (SJctrColumn.setCellObj): names the renderer of its cells.
 */
public class SJctrQuorumDiskIdColumnCellObject {
}
