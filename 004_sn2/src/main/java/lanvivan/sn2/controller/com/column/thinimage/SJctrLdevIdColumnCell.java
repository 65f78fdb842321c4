package lanvivan.sn2.controller.com.column.thinimage;

/**
 * Cell object of the P-VOL LDEV ID column of the TI P-VOL table (SJctrColumn.setCellObj): names
 * the renderer of its cells.
 */
public class SJctrLdevIdColumnCell {
}
