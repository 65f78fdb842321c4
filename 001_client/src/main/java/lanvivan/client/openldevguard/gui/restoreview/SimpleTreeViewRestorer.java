/*
 * Records which rows of a JTree are expanded and selected, then reapplies that state by looking
 * the saved paths up in the tree as it is now. saveViewComponent walks the visible rows and fills
 * two TreePath lists. restoreViewComponent binds a tree parser to the tree, optionally collapses
 * it, clears the selection, re-expands the matching paths and then reselects them. The mode
 * combines bit 1 for selection with the TREE_EXPAND_* flags, and isSupportedRestoreMode rejects
 * any other bit. Both lists are kept until the next save or until releaseSavedViewComponent.
 */
package lanvivan.client.openldevguard.gui.restoreview;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import lanvivan.client.com.restoreview.ComponentParser;
import lanvivan.client.com.restoreview.DefaultTreeComponentParser;
import lanvivan.client.com.restoreview.TreeComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.UnsupportedRestoreModeException;
import lanvivan.client.com.restoreview.ViewRestorer;
import lanvivan.client.com.restoreview.utility.TreeComponentUtilities;

public class SimpleTreeViewRestorer implements ViewRestorer {
    
    
    /**
     * When set, restore re-expands only the paths that were both expanded and selected at save
     * time.
     */
    public static final int TREE_EXPAND_ONLY_SELECTION_RESTORE =
        0x00100000;
    
    public static final int TREE_EXPAND_ALL_RESTORE =
        0x00200000;
    
    /**
     * When set, restore calls collapseAllNodes on the tree before re-expanding the saved paths.
     */
    public static final int TREE_EXPAND_COMPLETENESS_RESTORE =
        0x00400000;
    
    public static final int TREE_EXPAND_MAINTENANCE_RESTORE =
        0x00800000;
    
    
    private int miRestoreMode;
    
    private TreeComponentParser mclsComponentParser;
    
    /**
     * Paths of the rows that were expanded at save time, in row order.
     */
    private List mlstExpandedPath;
    
    /**
     * Paths of the rows that were selected at save time, in row order.
     */
    private List mlstSelectionPath;
    
    
    public SimpleTreeViewRestorer() {
        
        int iRestoreMode = 0;
        // restore the node selection
        iRestoreMode |= 1;
        // These lines build the default mode 0x00900001: selection restore, selection-only
        // expansion and the maintenance flag.
        iRestoreMode |= TREE_EXPAND_ONLY_SELECTION_RESTORE;
        iRestoreMode |= TREE_EXPAND_MAINTENANCE_RESTORE;
        
        try {
            setRestoreMode(iRestoreMode);
        } catch (UnsupportedRestoreModeException e) {
            // The default mode always passes isSupportedRestoreMode, so this branch is not reached
            // with it.
            throw new RuntimeException();
        }
        
        // Goes through setComponentParser so the default parser passes the same type check as any
        // replacement would.
        setComponentParser(
            new DefaultTreeComponentParser());
        
        mlstExpandedPath = new ArrayList();
        mlstSelectionPath = new ArrayList();
        
    }


    public final void saveViewComponent(Component objComponent)
            throws UnsupportedComponentException {
        
        if (!(objComponent instanceof JTree)) {
            String strMessage =
                "Any components other than 'javax.swing.JTree' " +
                "are not supported.";
            throw new UnsupportedComponentException(strMessage);
        }
        
        JTree objTree = (JTree) objComponent;
        
        mlstExpandedPath.clear();
        mlstSelectionPath.clear();

        
        // Only visible rows are scanned, so an expanded node that sits under a collapsed ancestor
        // is not recorded.
        int iRowCount = objTree.getRowCount();
        
        TreePath objTreePath;
        
        for (int i = 0; i < iRowCount; i++) {
            
            objTreePath = objTree.getPathForRow(i);
            
            if (objTree.isExpanded(objTreePath)) {
                mlstExpandedPath.add(objTreePath);
            }
            
            if (objTree.isRowSelected(i)) {
                mlstSelectionPath.add(objTreePath);
            }
            
        }
        
    }


    public final void restoreViewComponent(Component objComponent)
            throws UnsupportedComponentException {
        
        if (!(objComponent instanceof JTree)) {
            String strMessage =
                "Any components other than 'javax.swing.JTree' " +
                "are not supported.";
            throw new UnsupportedComponentException(strMessage);
        }
        
        if (hasSavedViewComponent()) {
            
            JTree objTree = (JTree) objComponent;
            
            int iRestoreMode = getRestoreMode();
            
            TreeComponentParser objComponentParser =
                (TreeComponentParser) getComponentParser();
            
            objComponentParser.setAnalysisComponent(objTree);
            
            TreePath objTargetPath;
            
            if ((iRestoreMode & TREE_EXPAND_COMPLETENESS_RESTORE) > 0) {
                TreeComponentUtilities.collapseAllNodes(objTree);
            }
            
            // The selection is always cleared, even when bit 1 is off, so the restored selection
            // never mixes with the previous one.
            objTree.clearSelection();
            
            boolean flgSelectExpansionMode;
            flgSelectExpansionMode =
                ((iRestoreMode & TREE_EXPAND_ONLY_SELECTION_RESTORE) > 0);
            
            
            for (Iterator i = mlstExpandedPath.iterator(); i.hasNext(); ) {
                
                objTargetPath = (TreePath) i.next();
                
                // Both lists take the same TreePath object for a row, so contains matches a row
                // that was expanded and selected. With this flag set, expanded rows that were not
                // selected are not re-expanded.
                if ((flgSelectExpansionMode) &&
                    (!mlstSelectionPath.contains(objTargetPath))) {
                    continue;
                }
                
                // The parser translates the saved path into a path in the current tree; null means
                // no matching node, and that path is skipped.
                objTargetPath = objComponentParser.searchTreeNode(objTargetPath);

                if (objTargetPath != null) {
                    objTree.expandPath(objTargetPath);
                }
                
            }
            
            
            if ((iRestoreMode & 1) > 0) {
                
                for (Iterator i = mlstSelectionPath.iterator();
                     i.hasNext(); ) {
                    
                    objTargetPath = (TreePath) i.next();
                    
                    objTargetPath =
                        objComponentParser.searchTreeNode(objTargetPath);
                    
                    if (objTargetPath == null) {
                        continue;
                    }
                    
                    objTree.addSelectionPath(objTargetPath);
                    
                }
                
            }
            
            // Unbinds the parser once both passes are done.
            objComponentParser.setAnalysisComponent(null);
            
            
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
        
        if ((objComponentParser == null) ||
            (!(objComponentParser instanceof TreeComponentParser))) {
            String strMessage =
                "Any components other than " +
                "'restoreview.TreeComponentParser' " +
                "are not supported.";
            throw new IllegalArgumentException(strMessage);
        }
        
        mclsComponentParser =
            (TreeComponentParser) objComponentParser;
        
    }


    public final ComponentParser getComponentParser() {
        return mclsComponentParser;
    }


    /**
     * Example with the default mode 0x00900001: subtracting 1, then 0x00100000, then 0x00800000
     * reaches 0, so it passes. A stray bit such as 2 is never subtracted, so a mode containing it
     * fails.
     */
    public final boolean isSupportedRestoreMode(int iRestoreMode) {
        
        // selection restore flag plus the tree expansion flags
        int[] aiSupportMode = new int[] {
            1,
            TREE_EXPAND_ALL_RESTORE,
            TREE_EXPAND_ONLY_SELECTION_RESTORE,
            TREE_EXPAND_COMPLETENESS_RESTORE,
            TREE_EXPAND_MAINTENANCE_RESTORE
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
        // True if either list has entries, so a tree with expanded rows but no selected row is
        // still restored.
        return ((!mlstExpandedPath.isEmpty()) ||
                (!mlstSelectionPath.isEmpty()));
    }


    public final void releaseSavedViewComponent() {
        mlstExpandedPath.clear();
        mlstSelectionPath.clear();
    }

}
