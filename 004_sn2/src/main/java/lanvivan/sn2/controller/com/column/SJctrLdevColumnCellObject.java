package lanvivan.sn2.controller.com.column;

/**
 * Cell object of an LDEV ID column (SJctrColumn.setCellObj): names the renderer of its cells.
 */
public class SJctrLdevColumnCellObject {
}
