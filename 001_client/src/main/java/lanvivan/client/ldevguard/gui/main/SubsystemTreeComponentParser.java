/*
 * Finds, in the JTree set through setAnalysisComponent, the path that corresponds to a path taken
 * from another tree. The first element of the given path is always mapped to the analysed tree's
 * root. Each later element is matched among the children of the node found so far by comparing the
 * objects referenced by SubsystemTreeNode instances: the CU number for CUs, and the CU plus LDEV
 * number for LDEVs. The walk stops at the first element without a match, and the result is then
 * null.
 */
package lanvivan.client.ldevguard.gui.main;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.com.restoreview.TreeComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;

class SubsystemTreeComponentParser implements TreeComponentParser {

    private JTree mtreAnalysisComponent;

    /**
     * Example: a path of root, CU 5 and LDEV 12 of CU 5 yields the root, then the child whose CU
     * number is 5, then its child with CU 5 and LDEV 12. If that LDEV is absent the result is
     * null, not the partial path; with no tree set it is also null.
     */
    public final TreePath searchTreeNode(final TreePath unknownPath) {
        TreePath searchedPath = null;
        final JTree analysisComponent = (JTree) this.getAnalysisComponent();
        if (analysisComponent != null) {
            final Object[] nodes = unknownPath.getPath();
            for (int i = 0; i < nodes.length; i++) {
                final TreeNode currentNode = (TreeNode) nodes[i];
                searchedPath = this.searchTreeNode(searchedPath, currentNode);
                if (searchedPath == null) {
                    break;
                }
            }
        }
        return searchedPath;
    }

    private TreePath searchTreeNode(final TreePath parentPath,
                                    final TreeNode unknownNode) {
        TreePath searchedPath = null;
        // A null parent marks the first step, where the analysed tree's root is used whatever the
        // given node is.
        if (parentPath == null) {
            final JTree analysisComponent = (JTree) this.getAnalysisComponent();
            if (analysisComponent != null) {
                final Object root = analysisComponent.getModel().getRoot();
                searchedPath = new TreePath(root);
            }
        } else if (unknownNode != null) {
            // The last path component must be a DefaultMutableTreeNode or the cast fails; the
            // first matching child wins.
            final Enumeration children = ((DefaultMutableTreeNode) parentPath.getLastPathComponent()).children();
            while (children.hasMoreElements()) {
                final Object currentNode = children.nextElement();
                if (this.isSameTreeNode(currentNode, unknownNode)) {
                    searchedPath = parentPath.pathByAddingChild(currentNode);
                    break;
                }
            }
        }
        return searchedPath;
    }

    public final void setAnalysisComponent(Component component)
      throws UnsupportedComponentException {
        // Null is accepted and clears the component, after which searches return null; every other
        // non-JTree type is rejected.
        if (component == null || component instanceof JTree) {
            this.mtreAnalysisComponent = (JTree) component;
        } else {
            final String headerMsg = "Any components other than 'javax.swing.JTree' are not supported.";
            throw new UnsupportedComponentException(headerMsg);
        }
    }

    protected final Component getAnalysisComponent() {
        return this.mtreAnalysisComponent;
    }

    private boolean isSameTreeNode(Object one, Object other) {
        boolean isSame = false;
        if (one != null && other != null) {
            // Both nodes must be SubsystemTreeNode instances, otherwise a ClassCastException is
            // thrown.
            final SubsystemTreeNode oneCastedNode = (SubsystemTreeNode) one;
            final SubsystemTreeNode otherCastedNode = (SubsystemTreeNode) other;
            final Object oneTarget = oneCastedNode.getReferencedObject();
            final Object otherTarget = otherCastedNode.getReferencedObject();
            // Referenced objects of different kinds never compare equal, nor do objects that are
            // neither CU nor LDEV wrappers, such as the root's label string.
            if (oneTarget instanceof CUWrapper && otherTarget instanceof CUWrapper) {
                final CUWrapper oneCUWrapper = (CUWrapper) oneTarget;
                final CUWrapper otherCUWrapper = (CUWrapper) otherTarget;
                isSame = (oneCUWrapper.getCUNumber() == otherCUWrapper.getCUNumber());
            } else if (oneTarget instanceof LDEVWrapper && otherTarget instanceof LDEVWrapper) {
                final LDEVWrapper oneLDEVWrapper = (LDEVWrapper) oneTarget;
                final LDEVWrapper otherLDEVWrapper = (LDEVWrapper) otherTarget;
                final boolean isCUSame = (oneLDEVWrapper.getCUNumber() == otherLDEVWrapper.getCUNumber());
                final boolean isLDEVSame = (oneLDEVWrapper.getLDEVNumber() == otherLDEVWrapper.getLDEVNumber());
                isSame = (isCUSame && isLDEVSame);
            }
        }
        return isSame;
    }

}
