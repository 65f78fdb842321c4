/*
 * Contract for RJaTreeNode user objects: the node links itself through setTreeNode, takes its leaf
 * state from getAllowsChildren, and hands child building and selection to the object.
 */
package lanvivan.client.com.abs;

public interface RJaTreeNodeObject
{
  /**
   * ツリーノード設定
   */
  public void setTreeNode(RJaTreeNode treeNode);

  /**
   * 子ノード構築
   */
  public void createChildren(RJaTreeManager manager,RJaTreeNode treeNode,boolean force,int createCnt);

  /**
   * 子ノード保有状態
   */
  public boolean getAllowsChildren();

  /**
   * ノード選択
   */
  public void selectNode(RJaTreeNode node);
}
