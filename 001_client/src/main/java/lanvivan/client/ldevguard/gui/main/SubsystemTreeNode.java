/*
 * Base for subsystem tree nodes: a DefaultMutableTreeNode that also implements TreeDataItem, with
 * shared folder icons loaded once when the class initialises. createControlUnitNode builds an
 * anonymous node for one CU. Its label, computed once from the wrapper and the CU, serves as both
 * its text and its sort key.
 */
package lanvivan.client.ldevguard.gui.main;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

import lanvivan.client.openldevguard.gui.main.TreeDataItem;
import lanvivan.client.openldevguard.icon.IconManager;

abstract class SubsystemTreeNode extends DefaultMutableTreeNode
  implements TreeDataItem {

    /**
     * デフォルトで使用する開いたフォルダアイコンです。
     */
    protected static final Icon  DEFAULT_OPEN_ICON;
    /**
     * デフォルトで使用する閉じたフォルダアイコンです。
     */
    protected static final Icon  DEFAULT_CLOSE_ICON;
    
    static {
        // Both icons are fetched when the class is first initialised and are shared by every node.
        final IconManager iconManager = IconManager.getInstance();
        DEFAULT_OPEN_ICON = iconManager.getIcon("fopen.gif");
        DEFAULT_CLOSE_ICON = iconManager.getIcon("fclose.gif");
    }
    
    /**
     * package protectedのデフォルトコンストラクタです。
     */
    SubsystemTreeNode() {
        super();
    }
    
    /**
     * 指定のユーザーオブジェクトを持つpackage protectedのコンストラクタです。
     */
    SubsystemTreeNode(Object userObject) {
        super(userObject);
    }

    /**
     * CU情報を元にCUノードを生成します。
     */
    public static final SubsystemTreeNode createControlUnitNode(final LDEVGuardDataControlWrapper wrapper,
                                                                final CUWrapper cuWrapper) {
        // The label is computed once here, so later changes to the CU data show only in a newly
        // built node.
        final String nodeString = ViewDefine.convertToCUTreeNodeString(wrapper,
                                                                       cuWrapper);
        final SubsystemTreeNode newNode = new SubsystemTreeNode() {
            public Icon getOpenedIcon() {
                return DEFAULT_OPEN_ICON;
            }
            public Icon getCollapsedIcon() {
                return DEFAULT_CLOSE_ICON;
            }
            public Object getReferencedObject() {
                // The CU wrapper is exposed as the referenced object so callers can compare nodes
                // by CU number.
                return cuWrapper;
            }
            public boolean isModified() {
                return false;
            }
            public String createSortKey() {
                return this.toString();
            }
            public String toString() {
                return nodeString;
            }
        };
        return newNode;
    }
    
}
