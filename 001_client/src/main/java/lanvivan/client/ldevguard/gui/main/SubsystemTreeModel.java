/*
 * Serves a JTree with a two-level hierarchy: a root labelled from the guidance text for
 * "COMMON/Subsystem", and beneath it one node per CU mounted in a given LDKC and CU group, ordered
 * by each node's sort key. getRoot returns null until initializeData has run; each call replaces
 * the root and tells listeners that the whole structure changed. Structural queries are answered
 * by the DefaultMutableTreeNode methods of the nodes themselves. Listeners are kept in a set
 * guarded by synchronizing on that set, and each fire method notifies a copy of it.
 */
package lanvivan.client.ldevguard.gui.main;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import lanvivan.client.openldevguard.utility.sort.DataSorter;
import lanvivan.client.openldevguard.utility.sort.DataSorterFactory;

class SubsystemTreeModel implements TreeModel {
    
    private static final String MODULE_NAME = "Tree";
    private static final Set SUPPORT_EMULATIONS = new HashSet();
    private LDEVGuardDataControlWrapper mdcwWrapper;
    private Set msetModelListeners;
    private SubsystemTreeNode mstnRootNode;
    
    SubsystemTreeModel(final LDEVGuardDataControlWrapper wrapper) {
        // The listener set starts empty and the root stays null; the wrapper supplies the guidance
        // text and the CU data.
        this.mdcwWrapper = wrapper;
        this.msetModelListeners = new HashSet();
    }

    /**
     * {@inheritDoc}
     */
    public final Object getRoot() {
        return this.mstnRootNode;
    }

    /**
     * {@inheritDoc}
     */
    public final Object getChild(Object parent, int index) {
        // Every node passed to these queries must be a DefaultMutableTreeNode; children and
        // indexes come from that node's own child list.
        return ((DefaultMutableTreeNode) parent).getChildAt(index);
    }

    /**
     * {@inheritDoc}
     */
    public final int getChildCount(Object parent) {
        return ((DefaultMutableTreeNode) parent).getChildCount();
    }

    /**
     * {@inheritDoc}
     */
    public final boolean isLeaf(Object node) {
        return ((DefaultMutableTreeNode) node).isLeaf();
    }

    /**
     * {@inheritDoc}
     */
    public final void valueForPathChanged(TreePath path, Object newValue) {
        // このメソッド内では何もしない
    }

    /**
     * {@inheritDoc}
     */
    public final int getIndexOfChild(final Object parent, Object child) {
        return ((DefaultMutableTreeNode) parent).getIndex((DefaultMutableTreeNode) child);
    }
    
    /**
     * {@inheritDoc}
     */
    public final void addTreeModelListener(final TreeModelListener listener) {
        synchronized (this.msetModelListeners) {
            // Being a set, adding the same listener object twice keeps one entry, so it is
            // notified once per event.
            this.msetModelListeners.add(listener);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public final void removeTreeModelListener(final TreeModelListener listener) {
        synchronized (this.msetModelListeners) {
            this.msetModelListeners.remove(listener);
        }
    }
    
    /**
     * 登録済みのリスナーへノードの変更を通知します。
     */
    protected final void fireTreeNodesChanged(final TreeModelEvent event) {
        final Set currentListeners;
        synchronized (this.msetModelListeners) {
            // A copy of the set is taken, so iteration below runs over a snapshot;
            // a listener added or removed during notification does not affect it.
            currentListeners = new HashSet(this.msetModelListeners);
        }
        // Notification order follows HashSet iteration and is not defined; an exception thrown by
        // a listener propagates out, and the remaining listeners are not called.
        for (Iterator listenerIterator = currentListeners.iterator();
          listenerIterator.hasNext();) {
            TreeModelListener current = (TreeModelListener) listenerIterator.next();
            current.treeNodesChanged(event);
        }
    }
    
    /**
     * 登録済みのリスナーへノードの追加を通知します。
     */
    protected final void fireTreeNodesInserted(final TreeModelEvent event) {
        final Set currentListeners;
        synchronized (this.msetModelListeners) {
            // Same snapshot rule as fireTreeNodesChanged, so listeners changed during notification
            // do not affect this round.
            currentListeners = new HashSet(this.msetModelListeners);
        }
        for (Iterator listenerIterator = currentListeners.iterator();
          listenerIterator.hasNext();) {
            TreeModelListener current = (TreeModelListener) listenerIterator.next();
            current.treeNodesInserted(event);
        }
    }
    
    /**
     * 登録済みのリスナーへノードの削除を通知します。
     */
    protected final void fireTreeNodesRemoved(final TreeModelEvent event) {
        final Set currentListeners;
        synchronized (this.msetModelListeners) {
            currentListeners = new HashSet(this.msetModelListeners);
        }
        for (Iterator listenerIterator = currentListeners.iterator();
          listenerIterator.hasNext();) {
            TreeModelListener current = (TreeModelListener) listenerIterator.next();
            current.treeNodesRemoved(event);
        }
    }
    
    /**
     * 登録済みのリスナーへツリー構造の変更を通知します。
     */
    protected final void fireTreeStructureChanged(final TreeModelEvent event) {
        final Set currentListeners;
        synchronized (this.msetModelListeners) {
            currentListeners = new HashSet(this.msetModelListeners);
        }
        for (Iterator listenerIterator = currentListeners.iterator();
          listenerIterator.hasNext();) {
            TreeModelListener current = (TreeModelListener) listenerIterator.next();
            current.treeStructureChanged(event);
        }
    }

    public final void initializeData(final int ldkcNumber,
                                     final int cuGroupNumber)
      throws LDEVGuardException {
        if (this.mstnRootNode != null) {
            // The old root's children are detached before a new root is made, so the old root no
            // longer references the previous CU nodes.
            this.mstnRootNode.removeAllChildren();
        }
        // The label is read once here; guidance changes after this call reach the root only when
        // initializeData runs again.
        final String guidanceString = this.mdcwWrapper.getGuidanceString("COMMON/Subsystem");
        // The root refers to its own label string rather than to a wrapper, so it never matches in
        // SubsystemTreeComponentParser's node comparison.
        this.mstnRootNode = new SubsystemTreeNode() {
            public Icon getOpenedIcon() {
                return DEFAULT_OPEN_ICON;
            }
            public Icon getCollapsedIcon() {
                return DEFAULT_CLOSE_ICON;
            }
            public Object getReferencedObject() {
                return this.toString();
            }
            public boolean isModified() {
                return false;
            }
            public String createSortKey() {
                return this.toString();
            }
            public String toString() {
                return guidanceString;
            }
        };
        // If this throws, the field already holds the new empty root and no event has been fired.
        final CUWrapper[] mountedCUs = this.mdcwWrapper.getMountedCUs(ldkcNumber, cuGroupNumber);
        // Nodes are put into the string sorter under their createSortKey value, which for CU nodes
        // is the displayed label, and are read back in the sorter's order.
        final DataSorter sorter = DataSorterFactory.createStringDataSorter();
        for (int i = 0; i < mountedCUs.length; i++) {
            final SubsystemTreeNode currentNode = SubsystemTreeNode.createControlUnitNode(this.mdcwWrapper,
                                                                                         mountedCUs[i]);
            sorter.put(currentNode.createSortKey(), currentNode);
        }
        final List sortedDataList = sorter.getSortedDataList();
        for (Iterator dataIterator = sortedDataList.iterator();
          dataIterator.hasNext();) {
            SubsystemTreeNode currentCUNode = (SubsystemTreeNode) dataIterator.next();
            this.mstnRootNode.add(currentCUNode);
        }
        final TreePath rootNodePath = new TreePath(this.mstnRootNode);
        // The event is fired only after all CU nodes are attached, with the root path as its
        // source, so listeners rebuild the whole tree at once.
        this.fireTreeStructureChanged(new TreeModelEvent(this, rootNodePath));
    }

    private boolean isSupportLDEV(LDEVWrapper ldevWrapper) {
        boolean isSupport = true;
        
        return isSupport;
    }
    
    private SubsystemTreeNode searchCUNode(final int cuNumber) {
        SubsystemTreeNode cuNode = null;
        final SubsystemTreeNode rootNode = (SubsystemTreeNode) this.getRoot();
        for (Enumeration cuNodes = rootNode.children();
          cuNodes.hasMoreElements();) {
            SubsystemTreeNode currentCUNode = (SubsystemTreeNode) cuNodes.nextElement();
            final CUWrapper currentCUWrapper = (CUWrapper) currentCUNode.getReferencedObject();
            if (currentCUWrapper.getCUNumber() == cuNumber) {
                cuNode = currentCUNode;
                break; // CUノードの探索ループ
            }
        }
        return cuNode;
    }

    private SubsystemTreeNode searchLDEVNode(final SubsystemTreeNode cuNode,
                                             final int ldevNumber) {
        SubsystemTreeNode ldevNode = null;
        for (Enumeration ldevNodes = cuNode.children();
          ldevNodes.hasMoreElements();) {
            SubsystemTreeNode currentLDEVNode = (SubsystemTreeNode) ldevNodes.nextElement();
            final LDEVWrapper currentLDEVWrapper = (LDEVWrapper) currentLDEVNode.getReferencedObject();
            if (currentLDEVWrapper.getLDEVNumber() == ldevNumber) {
                ldevNode = currentLDEVNode;
                break; // LDEVノードの探索ループ
            }
        }
        return ldevNode;
    }

}
