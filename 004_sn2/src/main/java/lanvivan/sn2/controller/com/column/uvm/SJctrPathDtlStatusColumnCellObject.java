package lanvivan.sn2.controller.com.column.uvm;

/**
 * Cell object of a logical path (detailed) status column (SJctrColumn.setCellObj): names the renderer of its cells.
 */
public class SJctrPathDtlStatusColumnCellObject {
}
