package lanvivan.client.ldevguard.gui.main;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import lanvivan.client.openldevguard.gui.main.TableDataItemTableCellRenderer;

/**
 * The renderer that is used as LDEV Guard's attribute table cell objects.
 */
class LDEVTableCellRenderer implements TableCellRenderer {
    // The OpenLDEVGuard's wrapper.
    private LDEVGuardDataControlWrapper mdcwWrapper;

    // The default cell object renderer.
    private TableDataItemTableCellRenderer mtcrDefaultRenderer;

    /**
     * Constructor.
     */
    public LDEVTableCellRenderer(LDEVGuardDataControlWrapper wrapper) {
        // The wrapper is stored but not read by the shown rendering path.
        mdcwWrapper = wrapper;
        // One renderer instance is kept and reused for every cell, so each call overwrites the
        // state left by the previous cell.
        mtcrDefaultRenderer = new TableDataItemTableCellRenderer();
    }

    /**
     * Returns the component used for drawing the cell.
     *
     * @return  The component used for drawing the cell. 
     *          This method returns the component of the default renderer.
     * @param table       The <code>JTable</code> that is asking the 
     *                    renderer to draw.
     * @param value       The value of the cell to be rendered.
     * @param isSelected  True if the cell is to be rendered with the 
     *                    selection highlighted; otherwise false.
     * @param hasFocus    If true, render cell appropriately. 
     *                    For example, put a special border on the cell, 
     *                    if the cell can be edited, 
     *                    render in the color used to indicate editing.
     * @param row         The row index of the cell being drawn.<br>
     *                    When drawing the header, the value of 
     *                    row is -1. 
     * @param column      The column index of the cell being drawn.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, 
            boolean isSelected, boolean hasFocus, int row, int column) {
        // The default renderer does all the drawing; this class only passes the call on, so
        // colours, borders and icons come from it.
        Component compResult = mtcrDefaultRenderer.
                getTableCellRendererComponent(table, value, 
                isSelected, hasFocus, row, column);

        // The cast below has no effect on the returned component, so any table model, and any
        // component type, gives the default renderer's result unchanged.
        if (table.getModel() instanceof LDEVTableModel) {
            if (compResult instanceof JComponent) {
                JComponent comp = (JComponent)compResult;
            }
        }

        return compResult;
    }
}
