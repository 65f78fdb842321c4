package lanvivan.sn2.controller.com.column;

/**
 * Cell object of a LUN ID column (SJctrColumn.setCellObj): names the renderer of its cells.
 */
public class SJctrLunIdColumnCellObject {
}
