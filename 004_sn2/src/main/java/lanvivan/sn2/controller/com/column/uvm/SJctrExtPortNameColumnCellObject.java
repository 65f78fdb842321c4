package lanvivan.sn2.controller.com.column.uvm;

/**
 * Cell object of the port name of an external path column (SJctrColumn.setCellObj): names the renderer of its cells.
 */
public class SJctrExtPortNameColumnCellObject {
}
