/*
 * Captures the cell values of a JTable's selected rows and later reselects the rows whose values
 * match, so the selection can be carried across a change to the table's contents.
 * saveViewComponent fills a list with one value array per selected row. restoreViewComponent hands
 * each array to a table parser, which maps it back to a current row index. The restore mode bits
 * decide which parts of the restore run, and isSupportedRestoreMode accepts only bit 1, which is
 * row selection. Saved rows are kept until the next save or until releaseSavedViewComponent.
 */
package lanvivan.client.openldevguard.gui.restoreview;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;

import lanvivan.client.com.restoreview.ComponentParser;
import lanvivan.client.com.restoreview.DefaultTableComponentParser;
import lanvivan.client.com.restoreview.TableComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.UnsupportedRestoreModeException;
import lanvivan.client.com.restoreview.ViewRestorer;

public class SimpleTableViewRestorer implements ViewRestorer {
    
    
    /**
     * Bit set of restore options; it is assigned only through setRestoreMode, so it never holds a
     * bit that isSupportedRestoreMode rejects.
     */
    private int miRestoreMode;
    
    private TableComponentParser mclsComponentParser;
    
    /**
     * Holds one Object[] per row selected at the last save, each with that row's values in the
     * table's view column order.
     */
    private List mlstSelectionRowCells;
    
    
    public SimpleTableViewRestorer() {
        
        int iRestoreMode = 0;
        // restore the row selection
        iRestoreMode |= 1;
        
        try {
            setRestoreMode(iRestoreMode);
        } catch (UnsupportedRestoreModeException e) {
            // Mode 1 always passes isSupportedRestoreMode, so this branch is not reached with the
            // constructor's mode.
            throw new RuntimeException();
        }
        
        mclsComponentParser =
            new DefaultTableComponentParser();
        
        mlstSelectionRowCells = new ArrayList();
        
    }


    public final void saveViewComponent(Component objComponent)
            throws UnsupportedComponentException {
        
        if (!(objComponent instanceof JTable)) {
            String strMessage =
                "Any components other than 'javax.swing.JTable' " +
                "are not supported.";
            throw new UnsupportedComponentException(strMessage);
        }
        
        JTable objTable = (JTable) objComponent;
        
        // Earlier rows are dropped so each save reflects only the current selection; with no row
        // selected the list stays empty and a later restore does nothing.
        mlstSelectionRowCells.clear();
        
        int iColumnCount = objTable.getColumnCount();
        int iSelectedRowCount;
        
        int[] aiSelectedRow = objTable.getSelectedRows();
        
        Object[] aobjRowCell;
        
        iSelectedRowCount = aiSelectedRow.length;
        for (int i = 0; i < iSelectedRowCount; i++) {
            
            int iSelectionRow = aiSelectedRow[i];
            
            // A fresh array is built per row because the list keeps a reference to each one.
            aobjRowCell = new Object[iColumnCount];
            
            for (int j = 0; j < iColumnCount; j++) {
                aobjRowCell[j] =
                    objTable.getValueAt(iSelectionRow, j);
            }
            
            mlstSelectionRowCells.add(aobjRowCell);
            
        }
        
    }


    public final void restoreViewComponent(Component objComponent)
            throws UnsupportedComponentException {
        
        if (!(objComponent instanceof JTable)) {
            String strMessage =
                "Any components other than 'javax.swing.JTable' " +
                "are not supported.";
            throw new UnsupportedComponentException(strMessage);
        }
        
        // With nothing saved the method returns without touching the table, leaving its current
        // selection as it is.
        if (hasSavedViewComponent()) {
            
            JTable objTable = (JTable) objComponent;
            
            int iRestoreMode = getRestoreMode();
            
            TableComponentParser objComponentParser =
                (TableComponentParser) getComponentParser();
            
            // Binds the parser to this table so that searchTableRow looks up rows in it.
            objComponentParser.setAnalysisComponent(objTable);
            
            int iTargetRow;
            
            
            // Bit 1 turns on selection restore; with it clear, the method only binds the parser.
            if ((iRestoreMode & 1) > 0) {
                
                for (Iterator i = mlstSelectionRowCells.iterator();
                     i.hasNext(); ) {
                    
                    Object[] aobjRowCell = (Object[]) i.next();

                    iTargetRow =
                        objComponentParser.searchTableRow(aobjRowCell);

                    // The code treats -1 as no current row matching the saved values, and skips
                    // that entry instead of failing the whole restore.
                    if (iTargetRow != -1) {
                        // Adds to the existing selection instead of replacing it, so several saved
                        // rows end up selected together.
                        objTable.addRowSelectionInterval(
                            iTargetRow, iTargetRow);
                    }
                    
                }
                
            }
            
            
            
        }
        
    }


    public final void setRestoreMode(int iRestoreMode)
            throws UnsupportedRestoreModeException {
        
        if (!isSupportedRestoreMode(iRestoreMode)) {
            String strMessage =
                "The parameter which is not supported was specified " +
                "[" + iRestoreMode + "].";
            throw new UnsupportedRestoreModeException(strMessage);
        }
        
        miRestoreMode = iRestoreMode;
        
    }


    public final int getRestoreMode() {
        return miRestoreMode;
    }


    public final void setComponentParser(ComponentParser objComponentParser) {
        
        // Null and non-table parsers are refused because restoreViewComponent casts the parser to
        // TableComponentParser.
        if ((objComponentParser == null) ||
            (!(objComponentParser instanceof TableComponentParser))) {
            String strMessage =
                "Any components other than " +
                "'restoreview.TableComponentParser' " +
                "are not supported.";
            throw new IllegalArgumentException(strMessage);
        }
        
        mclsComponentParser =
            (TableComponentParser) objComponentParser;
        
    }


    public final ComponentParser getComponentParser() {
        return mclsComponentParser;
    }


    /**
     * Subtracts each supported flag that appears in the mode and accepts the mode only if nothing
     * is left. Example: 1 becomes 0 and passes, 3 leaves 2 and fails, and 0 passes because no bits
     * remain to clear.
     */
    public final boolean isSupportedRestoreMode(int iRestoreMode) {
        
        // only the selection restore flag is supported
        int[] aiSupportMode = new int[] {
            1
        };
        
        boolean flgSupport = false;
        int iSupportMode;
        
        for (int i = 0, iLength = aiSupportMode.length;
             i < iLength; i++) {
            
            iSupportMode = aiSupportMode[i];
            
            if ((iRestoreMode & iSupportMode) > 0) {
                iRestoreMode -= iSupportMode;
            }
            
            if (iRestoreMode == 0) {
                flgSupport = true;
                break;
            }
            
        }
        
        return flgSupport;
        
    }


    public final boolean hasSavedViewComponent() {
        return (!mlstSelectionRowCells.isEmpty());
    }


    public final void releaseSavedViewComponent() {
        mlstSelectionRowCells.clear();
    }

}
