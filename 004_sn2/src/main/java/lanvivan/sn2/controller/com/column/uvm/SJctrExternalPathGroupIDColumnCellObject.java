package lanvivan.sn2.controller.com.column.uvm;

/**
 * Cell object of an external path group ID column (SJctrColumn.setCellObj): names the renderer of its cells.
 */
public class SJctrExternalPathGroupIDColumnCellObject {
}
