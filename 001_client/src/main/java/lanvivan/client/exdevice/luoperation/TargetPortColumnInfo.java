/*
 * Fills the 200-pixel target-port column of the path tables for three row element types, with text
 * and, for path targets only, an icon. A row of any other type, or one whose target text is null,
 * gets a null cell instead of an empty CustomizableCellData.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.CustomizableCellData;
import lanvivan.client.exdevice.com.Guidance;

/**
 * Target port (WWN) column of path targets, physical paths and alternate paths.
 */
public class TargetPortColumnInfo extends AbstractTableColumnInfo {

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_PATHTARGET;
    }

    public int getColumnWidth() {
        return 200;
    }

    /**
     * Returns null for other element types and when the target is unknown.
     */
    public Object getCellData(RJcElement element) {
        String label = null;
        Icon icon = null;
        // Only PathTargetElement rows get an icon; physical and alternate path rows show text with
        // a null icon.
        if (element instanceof PathTargetElement) {
            PathTargetElement target = (PathTargetElement) element;
            label = target.getPathTarget();
            icon = target.toPathTargetIcon();
        } else if (element instanceof PhysicalPathElement) {
            label = ((PhysicalPathElement) element).getPathTarget();
        } else if (element instanceof AlternatePathElement) {
            label = ((AlternatePathElement) element).getPathTarget();
        }

        CustomizableCellData cellData = null;
        // The cell object is created only when there is text. An icon with no text therefore shows
        // nothing.
        if (label != null) {
            cellData = new CustomizableCellData();
            cellData.setText(label);
            cellData.setIcon(icon);
        }
        return cellData;
    }

    public Class getColumnClass() {
        return CustomizableCellData.class;
    }
}
