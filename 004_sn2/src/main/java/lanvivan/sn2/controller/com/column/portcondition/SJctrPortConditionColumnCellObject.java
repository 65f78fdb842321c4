package lanvivan.sn2.controller.com.column.portcondition;

/**
 * Cell object of the use column of the port condition view (SJctrColumn.setCellObj): names the
 * renderer of its cells.
 */
public class SJctrPortConditionColumnCellObject {
}
