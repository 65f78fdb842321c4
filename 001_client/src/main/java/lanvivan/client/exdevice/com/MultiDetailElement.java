package lanvivan.client.exdevice.com;

import javax.swing.JPanel;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;

/**
 *
 * 詳細ビューを持つ個別画面を構成します
 * <p>
 * 使用時は抽象メソッドである{@link DetailViewBuilder#createDetailView(JPanel)}を実装してください。
 * ツリーパネルが詳細パネルを持つ場合、ノード選択時に詳細ビューを作成します。
 *
 */
public abstract class MultiDetailElement extends AbstractElement implements DetailViewBuilder {

  /**
   * このクラスをタイトル無しで初期化します
   * 
   * @see #MultiDetailElement(String)
   */
  public MultiDetailElement() {
    this(null);
  }

  /**
   * このクラスをタイトル付きで初期化します
   * 
   * @param title タイトル
   * 
   * @see #MultiDetailElement()
   */
  public MultiDetailElement(String title) {
    this(title, null);
  }
  
  /**
   * ツリーコンポーネント付きでクラスを初期化します
   * 
   * @see #MultiDetailElement(String)
   * @param title タイトル
   * @param tree ツリー
   */
  public MultiDetailElement(String title, RJcTreePanel tree) {
    super(title, tree);
  }  
  
  /* (非 Javadoc)
   * @see lanvivan.client.exdevice.com.AbstractElement#selectNode(lanvivan.client.com.abs.RJaTreeNode)
   */
  public void selectNode(RJaTreeNode selectNode) {
    // The detail view is built only when the tree is an AbstractTreePanel that has a detail panel.
    JPanel detailPanel = null;
    if(treePanel instanceof AbstractTreePanel) {
      AbstractTreePanel tree = (AbstractTreePanel) treePanel;
      detailPanel = tree.getDetailPanel();
    }
    
    if(detailPanel != null) {
      // The selected node is not passed on; createDetailView receives only the detail panel.
      createDetailView(detailPanel);  
    } else {
      // Without a detail panel, selection falls back to the parent class behaviour.
      super.selectNode(selectNode);  //詳細パネルが無い場合。
    }
  }

}
