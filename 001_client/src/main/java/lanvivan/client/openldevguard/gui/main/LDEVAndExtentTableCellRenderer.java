/*
 * Renders cells of the LDEV and extent table by letting a TableDataItemTableCellRenderer draw each
 * cell and then adding a retention-term tool tip to the component it returns. The view type
 * reported by the table's LDEVAndExtentTableModel picks the term column: in "ldev" view the model
 * decides which column it is, and in "extent" view column index 4 is used. The tip text comes from
 * ViewDefine.convertToTermTipString, using the data control wrapper given at construction and the
 * wrapper that the cell's TableDataItem refers to.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

class LDEVAndExtentTableCellRenderer implements TableCellRenderer {
    //-------------------------------------------------------------------------
    //      construction
    //-------------------------------------------------------------------------
    /**
     *  ACTION
     *    Defines the constructor.
     *    Creates the renderer which displays the mapping information of LDEVs/Extent areas.
     *  PARAMETER
     *    dcwWrapper: [IN] Wrapper of data control.
     */
    public LDEVAndExtentTableCellRenderer(OpenLDEVGuardDataControlWrapper dcwWrapper) {
        mdcwWrapper = dcwWrapper;
        mtcrDefaultRenderer = new TableDataItemTableCellRenderer();
    }


    //-------------------------------------------------------------------------
    //      TableCellRenderer interface
    //-------------------------------------------------------------------------
    /**
     *  ACTION
     *    Renders the cell and sets the retention term tool tip where it applies.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean bSelected, boolean bFocus,
                                                   int nRow, int nColumn) {
        // The delegate sets up text, icon and alignment. This method only adds a tool tip to what
        // the delegate returns.
        Component comp =
            mtcrDefaultRenderer.getTableCellRendererComponent(table, value,
                                                              bSelected, bFocus,
                                                              nRow, nColumn);
        TableModel model = table.getModel();
        // A tip needs the model's view type and JComponent.setToolTipText. For any other model, or
        // a component that is not a JComponent, the delegate's component is returned unchanged.
        if ((model instanceof LDEVAndExtentTableModel) && (comp instanceof JComponent) == true) {
            LDEVAndExtentTableModel ldevModel = (LDEVAndExtentTableModel)model;
            JComponent jComp = (JComponent)comp;
            String strViewType = ldevModel.getViewType();
            if (strViewType.equals("ldev")) {
                // In LDEV view the model decides which column holds the retention term, so no
                // column index is fixed here.
                if (ldevModel.isRetentionTermColumnIndex(nColumn)) {
                    // setting retention term tip string
                    LDEVWrapper ldevWrapper = (LDEVWrapper)((TableDataItem)value).getReferencedObject();
                    // The cell value must be a TableDataItem that refers to an LDEVWrapper. Both
                    // the term before change and the current term go to the converter.
                    int nOrgTerm = ldevWrapper.getOriginalRetentionTerm();
                    int nTerm    = ldevWrapper.getRetentionTerm();
                    String strTip = ViewDefine.convertToTermTipString(mdcwWrapper, nOrgTerm, nTerm);
                    // Only a tip that is not null and not empty is applied.
                    if ((strTip != null) && !strTip.equals("")) {
                        jComp.setToolTipText(strTip);
                    }
                }
            } else if (strViewType.equals("extent")) {
                // In extent view the term column is the fixed index 4, compared with the column
                // index the table passes in.
                if (nColumn == 4) { // retention term
                    // setting retention term tip string
                    ExtentAreaWrapper extentWrapper = (ExtentAreaWrapper)((TableDataItem)value).getReferencedObject();
                    int nOrgTerm = extentWrapper.getOriginalRetentionTerm();
                    int nTerm    = extentWrapper.getRetentionTerm();
                    String strTip = ViewDefine.convertToTermTipString(mdcwWrapper, nOrgTerm, nTerm);
                    if ((strTip != null) && !strTip.equals("")) {
                        jComp.setToolTipText(strTip);
                    }
                }
            }
        }
        return comp;
    }


    //-------------------------------------------------------------------------
    //      member variables
    //-------------------------------------------------------------------------
    private OpenLDEVGuardDataControlWrapper  mdcwWrapper;
    /**
     * A single delegate is created in the constructor and reused for every cell.
     */
    private TableDataItemTableCellRenderer   mtcrDefaultRenderer;
}
