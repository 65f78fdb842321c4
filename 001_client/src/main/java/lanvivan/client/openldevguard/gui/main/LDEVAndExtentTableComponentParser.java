/*
 * Finds rows and columns in one JTable, registered through setAnalysisComponent, which accepts
 * only JTable instances. searchTableRow compares the text of the first data key with the text of
 * each row's column 0 value and returns the first matching index, or -1. findColumn compares a
 * column key with each column identifier, again as text, and returns the first match or null. Both
 * give their not-found result while no table is set or the key is null.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.restoreview.TableComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;

/**
 *  COMPONENT
 *    GUI Components
 *  MODULE
 *    LDEVAndExtentTableComponentParser.java
 *  ACTION
 *    Implementation of a parser for the LDEV and extent table.
 **/
class LDEVAndExtentTableComponentParser implements TableComponentParser {
    //-------------------------------------------------------------------------
    //      TableComponentParser interface
    //-------------------------------------------------------------------------
    public final int searchTableRow(Object[] dataKeys) {
        int nRowIndex = -1;
        JTable table = (JTable)getAnalysisComponent();
        if (table != null && dataKeys != null) {
            // Only the first key is used, and it is compared as text. An Integer key 12 therefore
            // matches a cell whose value prints as "12".
            String strKey = dataKeys[0].toString();
            int    nRowCount = table.getRowCount();
            for (int i=0; i<nRowCount; i++) {
                // JTable.getValueAt takes view indices, so the index returned is a view row and
                // follows any sorting in the table.
                String strDataKey = table.getValueAt(i,0).toString();
                if (strKey.equals(strDataKey)) {
                    nRowIndex = i;
                    // Stopping at the first match means the lowest row wins when several rows have
                    // equal text.
                    break;
                }
            }
        }
        return nRowIndex;
    }
    public final TableColumn findColumn(Object columnKey) {
        TableColumn tableColumn = null;
        JTable table = (JTable)getAnalysisComponent();
        if (table != null && columnKey != null) {
            TableColumnModel columnModel = table.getColumnModel();
            int nColumnCount = columnModel.getColumnCount();
            for (int i=0; i<nColumnCount; i++) {
                TableColumn column = columnModel.getColumn(i);

                String strKey = columnKey.toString();
                String strColumnKey = column.getIdentifier().toString();
                // Identifiers are compared as text, so a String key can match an identifier of
                // another type.
                if (strKey.equals(strColumnKey)) {
                    tableColumn = column;
                    break;
                }
            }
        }
        return tableColumn;
    }
    public final void setAnalysisComponent(Component component) throws UnsupportedComponentException {
        if (!(component instanceof JTable)) {
            // Rejecting anything that is not a JTable here lets the search methods cast
            // getAnalysisComponent() without checking.
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JTable' are not supported.");
        }
        mtblAnalysisComponent = (JTable)component;
    }


    //-------------------------------------------------------------------------
    //      protected methods
    //-------------------------------------------------------------------------
    protected final Component getAnalysisComponent() {
        // This is null until setAnalysisComponent succeeds. The search methods treat that as not
        // found.
        return mtblAnalysisComponent;
    }


    //-------------------------------------------------------------------------
    //      member variables
    //-------------------------------------------------------------------------
    private JTable mtblAnalysisComponent;
}
