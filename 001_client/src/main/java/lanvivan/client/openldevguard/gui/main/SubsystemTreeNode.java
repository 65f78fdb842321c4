/*
 * Nodes of the device tree, each made by a static factory as an anonymous subclass. The root
 * subsystem node refers to its display string, and CU nodes refer to a CUWrapper. Both kinds use
 * the same open and closed folder icons, report isModified as false, and use their display string
 * as the sort key. OpenLDEVGuardMainPanel rebuilds the CU children on each tree refresh. It finds
 * the selected CU by testing getReferencedObject with instanceof CUWrapper.
 */
package lanvivan.client.openldevguard.gui.main;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

import lanvivan.client.openldevguard.icon.IconManager;

/**
 * 装置ツリー(サブシステム、CU)のノードです。
 */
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
        // The icons are looked up once, when the class is initialized, and shared by every node.
        final IconManager iconManager = IconManager.getInstance();
        DEFAULT_OPEN_ICON = iconManager.getIcon("fopen.gif");
        DEFAULT_CLOSE_ICON = iconManager.getIcon("fclose.gif");
    }

    SubsystemTreeNode() {
        super();
    }

    /**
     * 表示文字列のノードを生成します。(サブシステムのノード)
     */
    static final SubsystemTreeNode createSubsystemNode(final String nodeString) {
        return new SubsystemTreeNode() {
            public Icon getOpenedIcon() {
                return DEFAULT_OPEN_ICON;
            }
            public Icon getCollapsedIcon() {
                return DEFAULT_CLOSE_ICON;
            }
            public Object getReferencedObject() {
                return nodeString;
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
    }

    /**
     * CU情報を元にCUノードを生成します。
     */
    static final SubsystemTreeNode createControlUnitNode(final OpenLDEVGuardDataControlWrapper wrapper,
                                                         final CUWrapper cuWrapper) {
        // The label is computed once here, so later changes to the CU show only after the node is
        // rebuilt.
        final String nodeString = ViewDefine.convertToCUTreeNodeString(wrapper, cuWrapper);
        return new SubsystemTreeNode() {
            public Icon getOpenedIcon() {
                return DEFAULT_OPEN_ICON;
            }
            public Icon getCollapsedIcon() {
                return DEFAULT_CLOSE_ICON;
            }
            public Object getReferencedObject() {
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
    }
}
