package lanvivan.sn2.controller.com.column.thinimage;

/**
 * Cell object of the snapshot group column of the snapshot group table (SJctrColumn.setCellObj):
 * names the renderer of its cells.
 */
public class SJctrSnapshotGroupColumnCell {
}
