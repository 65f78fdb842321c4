package lanvivan.sn2.controller.com.column.replication;

/**
 * Cell object of a consistency group ID column of HA consistency groups (SJctrColumn.setCellObj): names the renderer of its cells.
 */
public class SJctrHaCtgIdColumnCellObject {
}
