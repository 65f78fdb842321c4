/*
 * A Swing panel that hosts a scrollable, single-selection JTree over a DefaultTreeModel rooted at
 * an RJaTreeNode, and offers add, insert, remove, search and refresh operations on that model.
 * Every node the manager creates keeps a reference back to it. Expansion is lazy: the nested
 * InnerTree calls the manager's expand before delegating to JTree, and expand asks the node to
 * build its children through its RJaTreeNodeObject. The model asks each node whether it allows
 * children, so leaf display follows RJaTreeNode's allowsChildren flag rather than the actual child
 * count. Calls to the tree's repaint(long) are routed to superRefresh, which also repaints any
 * components registered through setRefreshTarget.
 */
package lanvivan.client.com.abs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class RJaTreeManager extends JPanel implements TreeSelectionListener, MouseListener
{
  /** ルートノード */
  protected RJaTreeNode rootNode;

  /** ツリーモデル */
  protected DefaultTreeModel treeModel;

  /** ツリー表示部 */
  protected InnerTree tree;

  /** ツリースクロールパネル */
  protected JScrollPane scrollPane;

  /** レイアウト管理 */
  private BorderLayout thisLayout = new BorderLayout();

  /** 再描画対象部品 */
  private Vector refreshTarget = null;

  /** 自動スクロール境界幅 */
  public static final Insets autoscrollInsets = new Insets(0,0,0,0);

  /**
   * コンストラクタ
   */
  public RJaTreeManager()
  {
    // The root is created first because the model and every later add or insert hang off it. It
    // starts with a null user object, so its allowsChildren flag is false until setRootObject or
    // an insert changes it.
    this.rootNode = new RJaTreeNode(this);
    // The true argument makes the model use getAllowsChildren for leaf status. A node whose object
    // allows children therefore shows an expand handle before any children exist, and expanding it
    // is what triggers lazy child creation.
    this.treeModel = new DefaultTreeModel(this.rootNode,true);
    this.treeModel.addTreeModelListener(new InnerTreeModelListener());
    // The manager is passed both as owner and as the delegate that receives expand, collapse,
    // refresh and autoscroll calls.
    this.tree = new InnerTree(this,this,this.treeModel);
    // Selection changes on the tree's selection model reach valueChanged below.
    this.tree.getSelectionModel().addTreeSelectionListener(this);
    // The Metal look and feel reads this client property to draw angled connecting lines between
    // nodes.
    this.tree.putClientProperty("JTree.lineStyle","Angled");
    this.scrollPane = new JScrollPane(this.tree);
    this.scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
    this.setLayout(this.thisLayout);
    this.add(this.scrollPane,BorderLayout.CENTER);
    // initTree runs last, so an override already finds the tree, model and scroll pane built.
    this.initTree();
  }

  /**
   * ツリー初期化処理
   */
  protected void initTree()
  {
    // The selection-based methods read only getSelectionPath, which matches this single-path mode.
    this.tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    this.tree.setCellRenderer(new RJaDefaultTreeCellRenderer());
    this.tree.setEditable(false);
    this.tree.setRootVisible(true);
    this.tree.setShowsRootHandles(true);
  }

  /**
   * ツールチップ有効化
   */
  protected void enableToolTip()
  {
    // A JTree shows no tooltips until it is registered with the shared ToolTipManager.
    ToolTipManager.sharedInstance().registerComponent(this.tree);
  }

  /**
   * JScrollPaneを取得.
   * 内部ツリーをスクロールさせるJScrollPane.
   *
   * @return スクロールビュー
   */
  public JScrollPane getScrollPane()
  {
    return this.scrollPane;
  }

  /**
   * JTreeを取得.
   *
   * @return Jツリー
   */
  public JTree getTree()
  {
    return this.tree;
  }

  /**
   * DefaultTreeModelを取得
   *
   * @return ツリーモデル
   */
  public TreeModel getTreeModel()
  {
    return this.treeModel;
  }

  /**
   * ルートノードを取得.
   *
   * @return ルートノード
   */
  public RJaTreeNode getRootNode()
  {
    return this.rootNode;
  }

  /**
   * ルートノードオブジェクトを設定.
   *
   * @param userObject     ルートノードに設定するオブジェクト
   */
  public void setRootObject(Object userObject)
  {
    // RJaTreeNode.setUserObject also recomputes allowsChildren and, for an RJaTreeNodeObject,
    // links the object back to the root. nodeChanged then makes the view redraw the root label.
    this.rootNode.setUserObject(userObject);
    this.treeModel.nodeChanged(this.rootNode);
  }

  /**
   * ノード一括削除.
   * ルートノードを除くすべてのノードを削除する
   */
  public void clear()
  {
    // Only the root's children are detached; the root and its user object stay. reload is needed
    // because removeAllChildren goes around the model and fires no events.
    this.rootNode.removeAllChildren();
    this.treeModel.reload();
  }

  /**
   * 選択ノードを削除.
   * すでにルートノードが選択されていたり、選択ノードが無かった場合は無視される
   */
  public void removeCurrentNode()
  {
    TreePath currentSelection = this.tree.getSelectionPath();
    if(currentSelection != null)
    {
      RJaTreeNode currentNode = (RJaTreeNode)currentSelection.getLastPathComponent();
      MutableTreeNode parent = (MutableTreeNode)currentNode.getParent();
      // The root has no parent, so a selected root is left in place instead of being passed to
      // removeNodeFromParent.
      if(parent != null)
      {
        // Removing through the model rather than the node fires treeNodesRemoved, so the JTree
        // updates.
        this.treeModel.removeNodeFromParent(currentNode);
      }
    }
  }

  /**
   * ノード削除.
   *
   * @param targetNode 削除対象ノード
   */
  public void removeNode(RJaTreeNode targetNode)
  {
    if(targetNode != null)
    {
      // A root or an already detached node has no parent and is ignored, as in removeCurrentNode.
      MutableTreeNode parent = (MutableTreeNode)targetNode.getParent();
      if(parent != null)
      {
        this.treeModel.removeNodeFromParent(targetNode);
      }
    }
  }

  /**
   * ノード追加(選択ノードの末尾追加).
   * 未選択の場合はルートノードへ追加する
   *
   * @param child 追加オブジェクト
   * @return 追加ノード
   */
  public RJaTreeNode addObject(Object child)
  {
    RJaTreeNode parentNode = null;
    TreePath parentPath = this.tree.getSelectionPath();

    // With no selection the object goes under the root; otherwise it goes under the selected node.
    // Either way the new node is scrolled into view.
    if(parentPath == null)
    {
      //ツリー未選択
      parentNode = this.rootNode;
    }
    else
    {
      //ツリー選択中
      parentNode = (RJaTreeNode)parentPath.getLastPathComponent();
    }
    return this.addObject(parentNode,child,true);
  }

  /**
   * ノード追加(末尾追加).
   *
   * @param parent       追加先ノード
   * @param child  追加オブジェクト
   * @return 追加ノード
   */
  public RJaTreeNode addObject(RJaTreeNode parent, Object child)
  {
    // Unlike addObject(Object), this form never scrolls to the new node.
    return this.addObject(parent,child,false);
  }

  /**
   * ノード追加(末尾追加).
   *
   * @param parent           追加先ノード
   * @param child 追加オブジェクト
   * @param shouldBeVisible  追加後ノードを表示するかのフラグ
   * @return 追加ノード
   */
  public RJaTreeNode addObject(RJaTreeNode parent, Object child, boolean shouldBeVisible)
  {
    // The child's allowsChildren comes from the child object. The parent's flag is forced to true
    // by RJaTreeNode.insert, so any node can receive children here.
    RJaTreeNode childNode = new RJaTreeNode(this,child);
    if(parent == null)
    {
      parent = this.rootNode;
    }

    // 追加先ノードの子として末尾に追加
    this.treeModel.insertNodeInto(childNode,parent,parent.getChildCount());

    // スクロールバー移動
    if(shouldBeVisible)
    {
      // scrollPathToVisible first expands the new node's ancestors. On a collapsed ancestor this
      // goes through InnerTree.expandPath, which can build that ancestor's children lazily.
      tree.scrollPathToVisible(new TreePath(childNode.getPath()));
    }
    return childNode;
  }

  /**
   * ノード追加(位置追加).
   * 未選択の場合はルートノードへ追加する
   *
   * @param insertPosition    位置
   * @param child 追加オブジェクト
   * @return 追加ノード
   */
  public RJaTreeNode insertObject(int insertPosition, Object child)
  {
    RJaTreeNode parentNode = null;
    TreePath parentPath = this.tree.getSelectionPath();
    // The parent is chosen as in addObject(Object), and insertPosition counts among that parent's
    // current children.
    if(parentPath == null)
    {
      // 未選択状態の場合
      parentNode = rootNode;
    }
    else
    {
      // ノード選択中の場合
      parentNode = (RJaTreeNode)parentPath.getLastPathComponent();
    }
    return this.insertObject(parentNode,insertPosition,child,true);
  }

  /**
   * ノード追加(位置追加).
   *
   * @param parent           追加先ノード
   * @param insertPosition    位置
   * @param child 追加オブジェクト
   * @return 追加ノード
   */
  public RJaTreeNode insertObject(RJaTreeNode parent, int insertPosition, Object child)
  {
    return this.insertObject(parent,insertPosition,child,false);
  }

  /**
   * ノード追加(位置追加).
   *
   * @param parent           追加先ノード
   * @param insertPosition    位置
   * @param child 追加オブジェクト
   * @param shouldBeVisible  追加後ノードを表示するかのフラグ
   * @return 追加ノード
   */
  public RJaTreeNode insertObject(RJaTreeNode parent, int insertPosition, Object child, boolean shouldBeVisible)
  {
    RJaTreeNode childNode = new RJaTreeNode(this,child);
    // insertNodeInto needs a position from 0 to the child count. Any other value makes the
    // underlying child list throw, and no node is added.
    if(parent == null)
    {
      parent = this.rootNode;
    }

    // 追加先ノードの子として指定位置に追加
    this.treeModel.insertNodeInto(childNode,parent,insertPosition);

    // スクロールバー移動
    if(shouldBeVisible)
    {
      tree.scrollPathToVisible(new TreePath(childNode.getPath()));
    }

    return childNode;
  }

  /**
   * 指定ノードの子番号取得.
   *
   * @param parent  対象ノード
   * @param target  member Object
   * @return -1:member Object見つからず、0～指定ノードの子番号
   */
  public int indexOf(RJaTreeNode parent, Object target)
  {
    // Linear scan comparing each child's user object with equals, returning the first matching
    // position or -1. For example, children holding "x","y","y" with target "y" give 1. The
    // variable type holds the running child position.
    int index = -1;
    int type = 0;

    Enumeration children = parent.children();
    while(children.hasMoreElements())
    {
      RJaTreeNode child = (RJaTreeNode)children.nextElement();
      Object member = child.getUserObject();
      if(member.equals(target))
      {
        index = type;
        break;
      }
      type++;
    }
    return index;
  }

  /**
   * 挿入位置取得.
   * 指定オブジェクトより大きい最初の子の番号を返す
   *
   * @param parent  対象ノード
   * @param target  member Object
   * @return 0～指定ノードの子番号
   */
  public int lookup(RJaTreeNode parent, Comparable target)
  {
    // Returns where target would go to keep ascending order: the position of the first child whose
    // Comparable user object compares greater than target, or the child count if none does.
    // Children that are not Comparable are stepped over but still counted. Example: children
    // "a","c","e" with target "d" give 2, and an empty parent gives 0. Equal objects do not stop
    // the scan, so a duplicate lands after its equals.
    int index = 0;

    Enumeration children = parent.children();
    while(children.hasMoreElements())
    {
      RJaTreeNode child = (RJaTreeNode)children.nextElement();
      Object memberObject = child.getUserObject();
      if(memberObject instanceof Comparable)
      {
        int result = ((Comparable)memberObject).compareTo(target);
        if(result > 0)
        {
          break;
        }
      }
      index++;
    }
    return index;
  }

  /**
   * ツリー拡張.
   *
   * @param path 拡張するパス
   */
  public void expand(TreePath path)
  {
    // InnerTree.expandPath calls this only for a path that is not yet expanded. It always passes
    // force true, and the node forwards that together with its build count to its
    // RJaTreeNodeObject.
    RJaTreeNode node = (RJaTreeNode)path.getLastPathComponent();
    node.createChildren(true);
  }

  /**
   * ツリー縮小.
   *
   * @param path 縮小するパス
   */
  public void collapse(TreePath path)
  {
  }

  /**
   * ツリー選択値変更.
   *
   * @param e Event
   */
  public void valueChanged(TreeSelectionEvent e)
  {
    // This only writes a trace line to standard output; the other methods read the selection
    // through getSelectionPath.
    System.out.println("TreeSelectionEvent_valueChanged");
  }

  /**
   * マウスクリック.
   *
   * @param e マウスイベント
   */
  public void mouseClicked(MouseEvent e)
  {
  }

  /**
   * マウス押下.
   *
   * @param e マウスイベント
   */
  public void mousePressed(MouseEvent e)
  {
  }

  /**
   * マウス離別.
   *
   * @param e マウスイベント
   */
  public void mouseReleased(MouseEvent e)
  {
  }

  /**
   * マウス進入.
   * コンポーネント上にマウス入力.
   *
   * @param e マウスイベント
   */
  public void mouseEntered(MouseEvent e)
  {
  }

  /**
   * マウス退出.
   * コンポーネント範囲内からマウス離脱.
   *
   * @param e マウスイベント
   */
  public void mouseExited(MouseEvent e)
  {
  }

  /**
   * 再描画(登録された再描画対象部品を含む).
   *
   */
  public void superRefresh()
  {
    // Lays out and repaints this panel and the tree first, then repaints each registered component
    // in registration order. With none registered, only refresh runs.
    refresh();
    if(this.refreshTarget != null)
    {
      Enumeration gettings = this.refreshTarget.elements();
      while(gettings.hasMoreElements())
      {
        Component component = (Component)gettings.nextElement();
        component.repaint();
      }
    }
  }

  /**
   * 再レイアウトおよび再描画.
   *
   */
  public void refresh()
  {
    // Both the panel and the inner tree are revalidated and repainted, so size changes from adds
    // or removes reach the scroll pane.
    this.revalidate();
    this.repaint();
    this.tree.revalidate();
    this.tree.repaint();
  }

  /**
   * 再描画対象部品設定.
   *
   */
  public void setRefreshTarget(Component content)
  {
    // The list is created on first registration with capacity 4, growing by 2. A component
    // registered twice is kept twice and repainted twice.
    if(refreshTarget == null)
    {
      this.refreshTarget = new Vector(4,2);
    }
    this.refreshTarget.add(content);
  }

  /**
   * InnerTree.
   *
   */
  public static class InnerTree extends JTree implements Autoscroll
  {
    /**
     * The delegate that receives expand, collapse, refresh and autoscroll calls.
     */
    private RJaTreeManager manager;
    private final RJaTreeManager owner;

    public InnerTree(RJaTreeManager owner,RJaTreeManager delegate,TreeModel treeModel)
    {
      super(treeModel);
      this.owner = owner;
      this.manager = delegate;
    }

    public void expandPath(TreePath path)
    {
      // expand runs before super.expandPath, so children built lazily already exist when the tree
      // lays out the expanded path. A path that is already expanded is not rebuilt.
      if(path != null && (!this.isExpanded(path)))
      {
        this.manager.expand(path);
      }
      super.expandPath(path);
    }

    public void collapsePath(TreePath path)
    {
      // The delegate is told before the tree collapses; the manager's collapse has an empty body.
      this.manager.collapse(path);
      super.collapsePath(path);
    }

    public void repaint(long tm)
    {
      // This repaint variant is redirected to the manager's superRefresh, so the panel, the tree
      // and the registered components are repainted together.
      this.manager.superRefresh();
    }

    public Insets getAutoscrollInsets()
    {
      // Uses the shared zero insets unless the delegate implements Autoscroll; in that case the
      // delegate's insets define the drag-and-drop autoscroll border.
      Insets insets = autoscrollInsets;
      if(this.manager instanceof Autoscroll)
      {
        insets = ((Autoscroll)this.manager).getAutoscrollInsets();
      }
      return insets;
    }

    public void autoscroll(Point cursorLocn)
    {
      // Without an Autoscroll delegate, autoscroll requests during a drag are ignored.
      if(this.manager instanceof Autoscroll)
      {
        ((Autoscroll)this.manager).autoscroll(cursorLocn);
      }
    }
  }

  private class InnerTreeModelListener implements TreeModelListener
  {
    public void treeNodesChanged(TreeModelEvent e)
    {
      RJaTreeNode node;
      node = (RJaTreeNode)(e.getTreePath().getLastPathComponent());
      try
      {
        // For a change to the root, such as the one setRootObject fires, the event carries no
        // child indices. Indexing them throws NullPointerException, which the catch absorbs.
        int index = e.getChildIndices()[0];
        node = (RJaTreeNode)(node.getChildAt(index));
      }
      catch(NullPointerException exc)
      {
      }
    }

    public void treeNodesInserted(TreeModelEvent e)
    {
      RJaTreeNode node;
      node = (RJaTreeNode)(e.getTreePath().getLastPathComponent());
      RJaTreeNode childNode = (RJaTreeNode)node.getLastChild();
      TreeNode[] nodes = childNode.getPath();
    }

    public void treeNodesRemoved(TreeModelEvent e)
    {
      RJaTreeNode node;
      node = (RJaTreeNode)(e.getTreePath().getLastPathComponent());
    }

    public void treeStructureChanged(TreeModelEvent e)
    {
    }
  }
}
