package lanvivan.sn2.controller.com.column;

/**
 * Cell object of a pool name column (SJctrColumn.setCellObj): names the renderer of its cells.
 */
public class SJctrSimplePoolNameColumnCellObject {
}
