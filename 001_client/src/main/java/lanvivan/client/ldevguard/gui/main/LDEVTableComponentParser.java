package lanvivan.client.ldevguard.gui.main;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.restoreview.TableComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;

/**
 * Defines what process who lists of LDEV attributes 
 * in the table components to assist the GUI which show comparison results 
 * of LDEV attributes.
 */
class LDEVTableComponentParser implements TableComponentParser {
    // Component for analyzing
    private JTable mtblAnalysisComponent;

    /**
     * Search for LDEV attribute table rows.
     * ("Analysis Target Component" is required.)
     *
     * @param rowDataTitle  The row data; its first element is compared 
     *                      with the first column of the table.
     * @return              The row position that is stored the 
     *                      assigning row data.<br>
     *                      "-1" is set if no data exists, 
     *                      return a result of "not found".
     */
    public final int searchTableRow(Object[] rowDataTitle) {
        int iResult = -1;

        // Until setAnalysisComponent has been called this is null and the search returns -1.
        JTable tblAnalysisComponent = (JTable)getAnalysisComponent();
        if (tblAnalysisComponent != null) {
            if (rowDataTitle != null) {
                // Rows are matched on the first column only, by the string form of the value.
                final int COLUMIDX_LDEVID = 0;

                // A null or empty rowDataTitle array, or a null first element, throws here rather
                // than returning -1.
                String strSearchLDEVID = rowDataTitle[COLUMIDX_LDEVID].
                        toString();

                int iRows = tblAnalysisComponent.getRowCount();
                for (int i = 0; i < iRows; i++) {
                    // Each cell in column 0 must be non-null, or toString throws.
                    String strTargetLDEVID = tblAnalysisComponent.
                            getValueAt(i, COLUMIDX_LDEVID).toString();

                    // The first matching row wins; later rows with the same text are never
                    // reported.
                    if (strSearchLDEVID.equals(strTargetLDEVID)) {
                        iResult = i;
                        break;
                    }
                }
            }
        }

        return iResult;
    }

    /**
     * Search for LDEV attribute table columns.
     * ("Analysis Target Component" is required.)
     *
     * @param columnIdentifier  The column identifier to search for.
     * @return                  The instance of the column data 
     *                          (<code>TableColumn</code>).<br>
     *                          If no data exists, returns null.
     */
    public final TableColumn findColumn(Object columnIdentifier) {
        TableColumn retResult = null;

        // Returns null when no component has been set yet.
        JTable tblAnalysisComponent = (JTable)getAnalysisComponent();
        if (tblAnalysisComponent != null) {
            if (columnIdentifier != null) {
                TableColumnModel modelColumn = tblAnalysisComponent.
                        getColumnModel();
                int iColumns = modelColumn.getColumnCount();
                // Iterates the column model, so the order is the view order and hidden columns are
                // not found.
                for (int i = 0; i < iColumns; i++) {
                    TableColumn column = modelColumn.getColumn(i);

                    Object objCelledIdentifier = column.getIdentifier();
                    // Identifiers are compared by string form, so an identifier object of another
                    // type with the same text matches; a column with a null identifier throws.
                    if (columnIdentifier.toString().equals(objCelledIdentifier.
                            toString())) {
                        retResult = column;
                        break;
                    }
                }
            }
        }

        return retResult;
    }

    /**
     * Set the LDEV attribute table component.
     *
     * @param component   Components that may have a LDEV attribute table 
     *                    (<code>JTable</code>).
     * @throws UnsupportedComponentException  
     *                    Occurs when you set a component other 
     *                    than <code>JTable</code>.
     */
    public final void setAnalysisComponent(Component component) 
            throws UnsupportedComponentException {
        // Rejects null as well, since instanceof is false for null; the stored table is then left
        // unchanged.
        if ((component instanceof JTable) == false) {
            throw new UnsupportedComponentException("Any components other than" + 
                        " 'javax.swing.JTable' are not supported.");
        }

        mtblAnalysisComponent = (JTable)component;
    }

    /**
     * Returns the LDEV attribute table component.
     *
     * @return  LDEV attribute table component (<code>JTable</code>).
     */
    protected final Component getAnalysisComponent() {
        return mtblAnalysisComponent;
    }
}
