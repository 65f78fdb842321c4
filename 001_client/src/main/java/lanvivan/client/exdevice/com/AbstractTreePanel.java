/*
 * Tree panel that shows element hierarchies and passes the state changes of its AbstractElement
 * objects on to its own listeners. Elements added through addObject, and a root set through
 * setRootObject, receive the shared allElementsListener, which forwards events through
 * fireStateChanged to a copy of the registered listeners. refreshTree saves the view state, clears
 * the root element's children, rebuilds through the superclass, restores the view, and selects the
 * root if nothing is selected. Mouse presses and releases both select the right-clicked row and,
 * on a popup trigger, show the selected element's own menu.
 */
package lanvivan.client.exdevice.com;

import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.com.restoreview.ViewRestorer;
import lanvivan.client.com.restoreview.light.LightTreeViewRestorer;
import lanvivan.client.exdevice.event.ElementEvent;
import lanvivan.client.exdevice.event.ElementListener;

/**
 * エレメントを表示する汎用のツリーパネル。
 */
public class AbstractTreePanel extends RJcTreePanel {

    /**
     * Add, remove and the snapshot in fireStateChanged all synchronize on this set.
     */
    private transient Set elementListeners = new HashSet();
    /**
     * One shared instance, so the same object can later be removed from an old root in
     * setRootObject.
     */
    private transient ElementListener allElementsListener = new ElementListener() {

        public void stateChanged(ElementEvent e) {
            AbstractTreePanel.this.fireStateChanged(e);
        }
    };
    private transient ViewRestorer restorer = new LightTreeViewRestorer();
    private JPanel detailPanel = null;

    public void refreshTree() {

        // ツリーの表示状態を保存する。
        JTree tree = getTree();
        // The view state is saved before the children are cleared, because the rebuild replaces
        // the nodes that the state refers to.
        restorer.saveViewComponent(tree);

        // ルートエレメントの子エレメントをクリアする。
        RJaTreeNode rootNode = getRootNode();
        if (rootNode != null) {
            Object root = rootNode.getUserObject();
            // Clearing the child elements makes the superclass reload build them again instead of
            // keeping the old ones.
            if (root instanceof AbstractElement) {
                ((AbstractElement) root).removeChildElements();
            }
        }

        super.refreshTree();

        JTree tre = getTree();
        restorer.restoreViewComponent(tre);

        // もし、選択状態が0であったなら、設定する。
        if (getSelectionNode() == null && rootNode != null) {

            TreeNode[] nodes = rootNode.getPath();
            TreePath path = new TreePath(nodes);
            this.tree.setSelectionPath(path);
        }

        // 念のため、ルートを展開状態にしておく。
        this.expandRoot();
    }

    /**
     * 指定したノードに子供を追加する。
     * 引数に指定した変数がElementの場合、リスナに追加する。
     */
    public RJaTreeNode addObject(
            RJaTreeNode parent, Object child, boolean shouldBeVisible) {

        RJaTreeNode newNode =
            super.addObject(parent, child, shouldBeVisible);

        // Every element added to the tree reports its state changes to this panel.
        if (child instanceof AbstractElement) {
            ((AbstractElement) child).addElementListener(allElementsListener);
        }

        return newNode;
    }

    /**
     * ルートとなるエレメントを登録する。
     */
    public void setRootObject(Object rootObject) {

        // 既存のルートオブジェクトが Element の場合はそのリスナを削除。
        Object o = getRootNode().getUserObject();
        // The old root is detached from its parent, emptied and unhooked before it is replaced.
        // getRootNode() is dereferenced here without a null check.
        if (o instanceof AbstractElement) {
            AbstractElement ele = (AbstractElement) o;
            ele.removeChildElements();
            ele.removeFromParentElement();
            ele.removeElementListener(allElementsListener);
        }

        // 引数のルートが Element の場合、リスナを追加。
        if (rootObject instanceof AbstractElement) {
            AbstractElement ele = (AbstractElement) rootObject;
            ele.addElementListener(allElementsListener);
        }

        super.setRootObject(rootObject);
    }

    public void setTablePanel(RJcTablePanel tablePanel) {

        super.setTablePanel(tablePanel);
    }

    // mouse listener.
    public void mousePressed(MouseEvent evt) {

        int x = evt.getX();
        int y = evt.getY();
        ((JTree) evt.getSource()).requestFocus();
        // A right-click selects the row under the pointer, but only when that row is not already
        // selected, so an existing multi-row selection survives.
        if (SwingUtilities.isRightMouseButton(evt)) {
            // 右クリックされた行を選択する。
                int row = tree.getRowForLocation(x, y);
                if (row != -1) {
                    if (!tree.isRowSelected(row)) {
                        tree.setSelectionRow(row);
                    }
                }
        }
        if (evt.isPopupTrigger()) {
            RJcElement obj = getSelectionElement();
            // A menu is shown only when the selected element implements RJaContainMenu. The node
            // and tree model are passed so that the menu can act on them.
            if (obj instanceof RJaContainMenu) {
                RJaTreeNode node = getSelectionNode();
                ((RJaContainMenu) obj).showMenu(tree, x, y, treeModel, node);
            }
        }
    }

    public void mouseReleased(MouseEvent evt) {

        // Releases go through the same path because some platforms report the popup trigger on
        // release; the right-click selection also runs again.
        this.mousePressed(evt);
    }

    /**
     * 現在のツリーで選択状態になっているノードを取得する。
     * @return RJaTreeNode
     */
    public RJaTreeNode getSelectionNode() {

        TreePath path = tree.getSelectionPath();
        RJaTreeNode ret = null;
        if (path != null) {
            ret = (RJaTreeNode) path.getLastPathComponent();
        }
        return ret;
    }

    /**
     * 現在のツリーで選択状態になっているElementを取得する。
     * @return RJcElement
     */
    public RJcElement getSelectionElement() {

        RJaTreeNode node = getSelectionNode();
        RJcElement obj = null;
        if (node != null) {
            obj = (RJcElement) node.getUserObject();
        }
        return obj;
    }

    /**
     * イベントリスナを登録する。
     * @param el
     */
    public void addElementListener(ElementListener el) {

        // The set ignores duplicates anyway; the check only avoids taking the lock.
        if (!elementListeners.contains(el)) {

            synchronized (elementListeners) {
                elementListeners.add(el);
            }
        }
    }

    public void removeElementListener(ElementListener el) {

        if (elementListeners.contains(el)) {

            synchronized (elementListeners) {
                elementListeners.remove(el);
            }
        }
    }

    /**
     * detail パネルを登録する。
     * @param panel
     */
    public void setDetailPanel(JPanel panel) {

        detailPanel = panel;
    }

    public JPanel getDetailPanel() {

        return detailPanel;
    }

    protected void initTree() {

        super.initTree();
        // Empty border of 2 pixels at top and bottom and 4 pixels at left and right.
        Border b = BorderFactory.createEmptyBorder(2, 4, 2, 4);
        JTree tree = getTree();
        tree.setBorder(b);

        // コンテクストメニュー表示のためにリスナを登録。
        tree.addMouseListener(this);
    }

    protected void fireStateChanged(ElementEvent e) {

        // The set is copied under the lock, and the listeners are then called outside it. A
        // listener can therefore add or remove listeners during notification without disturbing
        // the loop or blocking other threads.
        if (!elementListeners.isEmpty()) { // クローン後に処理をおこなう。

            Set listeners = null;
            synchronized (elementListeners) {
                listeners = new HashSet(elementListeners);
            }

            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ElementListener l = (ElementListener) it.next();
                l.stateChanged(e);
            }
        }
    }
}
