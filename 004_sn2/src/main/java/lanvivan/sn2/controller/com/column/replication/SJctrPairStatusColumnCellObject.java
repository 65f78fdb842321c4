package lanvivan.sn2.controller.com.column.replication;

/**
 * Cell object of a status column of local pairs (SJctrColumn.setCellObj): names the renderer of
 * its cells.
 */
public class SJctrPairStatusColumnCellObject {
}
