/*
 * A tree node that hands its behaviour to its user object. When that object is an
 * RJaTreeNodeObject, it decides whether the node may have children, builds those children on
 * request and handles selection. Each node keeps its RJaTreeManager, so children are removed
 * through the manager's model, which fires the events the JTree needs. createCount counts
 * createChildren calls since the last removeChildren and is handed to the object, so it can tell a
 * first build from a repeat.
 */
package lanvivan.client.com.abs;

import java.util.NoSuchElementException;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public class RJaTreeNode extends DefaultMutableTreeNode
{
  /** ツリー */
  private RJaTreeManager manager;

  /** 子ノード構築実施数(子構築回数が0の間はまだ子ノードを構築していない) */
  private int createCount = 0;

  /**
   * コンストラクタ
   */
  public RJaTreeNode(RJaTreeManager manager)
  {
    this(manager,null);
  }

  /**
   * コンストラクタ
   */
  public RJaTreeNode(RJaTreeManager manager,Object object)
  {
    super(object);
    this.manager = manager;
    // Objects that are not RJaTreeNodeObject, null included, leave the node childless until
    // something is inserted.
    this.setAllowsChildren(object);
  }

  /**
   * ユーザーオブジェクト設定
   */
  public void setUserObject(Object object)
  {
    super.setUserObject(object);
    this.setAllowsChildren(object);
    if(object instanceof RJaTreeNodeObject)
    ((RJaTreeNodeObject)object).setTreeNode(this);
  }

  /**
   * ノード追加(子ノード保有を許可して追加)
   */
  public void insert(MutableTreeNode newChild,int childIndex)
  {
    // DefaultMutableTreeNode.insert refuses a child while allowsChildren is false, so the flag is
    // raised first. Inserting therefore turns a node declared as a leaf into a parent.
    this.setAllowsChildren(true);
    super.insert(newChild,childIndex);
  }

  private void setAllowsChildren(Object object)
  {
    boolean allows = false;
    if(object instanceof RJaTreeNodeObject)
    {
      allows = ((RJaTreeNodeObject)object).getAllowsChildren();
    }
    this.setAllowsChildren(allows);
  }

  public void setManager(RJaTreeManager manager)
  {
    this.manager = manager;
  }

  public RJaTreeManager getManager()
  {
    return this.manager;
  }

  /**
   * 子ノード構築
   */
  public void createChildren()
  {
    this.createChildren(false);
  }

  /**
   * 子ノード構築
   */
  public void createChildren(boolean force)
  {
    // Does nothing for nodes that disallow children or hold a plain object. The count passed is
    // the value before the increment, so the first call after construction or after removeChildren
    // passes 0, and the next passes 1.
    if(this.getAllowsChildren() && (this.userObject instanceof RJaTreeNodeObject))
    {
      ((RJaTreeNodeObject)this.userObject).createChildren(this.manager,this,force,this.createCount++);
    }
  }

  /**
   * 子ノード削除
   */
  public void removeChildren()
  {
    try
    {
      while(true)
      {
      // 先頭の子を抽出し、その子孫ごと削除
          RJaTreeNode child = (RJaTreeNode)this.getFirstChild();
          // Each child's subtree is emptied first, then the child is detached through the manager
          // so the model fires removal events. getFirstChild throws NoSuchElementException once no
          // child remains, and that ends the loop.
          child.removeChildren();
          this.manager.removeNode(child);
      }
    }
    catch(NoSuchElementException e)
    {
      // Resetting the count lets the next createChildren report a first build (0) again.
      this.createCount = 0;
    }
  }

  /**
   * ノード選択
   */
  public void selectNode()
  {
    // With a plain user object, selecting the node does nothing.
    if(this.userObject instanceof RJaTreeNodeObject)
    {
      ((RJaTreeNodeObject)this.userObject).selectNode(this);
    }
  }
}
