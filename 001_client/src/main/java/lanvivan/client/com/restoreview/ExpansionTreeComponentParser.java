/*
 * Finds, in a JTree, the path that matches a given TreePath by comparing node toString text one
 * level at a time, expanding nodes on the way so that their children can be searched.
 * setAnalysisComponent must be called first. searchTreeNode then calls findNode once per path
 * element, passing the node matched at the previous level as the parent. It returns a path built
 * from the last match only when every level matched.
 */
package lanvivan.client.com.restoreview;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.com.restoreview.utility.TreeComponentUtilities;

 /**
  * 展開による方式のツリーコンポーネントパーサ。
  * 
  */
public class ExpansionTreeComponentParser 
    implements TreeComponentParser {
	/** 解析対象のツリーコンポーネント */
    private JTree analysisTree = null;
    
	public ExpansionTreeComponentParser() {
		super();
	}
	

    //////////////////////////////////////////////////////////////////////
    //
    // ComponentParserインタフェース
    //

    /**
     * 解析対象のコンポーネントを設定する。
     * 
     * @param <code>javax.swing.JTree</code> 以外のコンポーネントは指定できない。
     * @see lanvivan.client.com.restoreview.ComponentParser#setAnalysisComponent(java.awt.Component)
     */
    public void setAnalysisComponent(Component component)
        throws UnsupportedComponentException {
        
        // コンポーネントのタイプをチェック
        if (component != null && (! (component instanceof JTree))) {
            throw new UnsupportedComponentException(component.toString());
        }
        
        // A null component passes the type check and detaches the tree, after which searchTreeNode
        // returns null.
        this.analysisTree = (JTree)component;
    }
    
    
    //////////////////////////////////////////////////////////////////////
    //
    // TreeComponentParserインタフェース
    //

    /**
     * 指定された <code>TreePath</code> に対応する <code>TreePath</code> を検索する。
     * 
     * @see lanvivan.client.com.restoreview.TreeComponentParser#searchTreeNode(javax.swing.tree.TreePath)
     */
    public TreePath searchTreeNode(TreePath treePath) {
        // Null is returned for a null path, for no tree, for an empty path and whenever any level
        // fails to match.
        TreePath result = null;
        
        if (treePath == null || (! hasAnalysisComponent())) {
            return result;
        }
        
        
        // 項目を取得
        TreeNode matchedNode = null;
        TreeNode parentNode = null;
        // Each element is cast to TreeNode below, so a path holding other objects fails with
        // ClassCastException.
        Object[] paths = treePath.getPath();
        
        // 復元対象の親から順に、１階層ずつコンポーネントから探す
        for (int i = 0; i < paths.length; i++) {
            TreeNode searchNode = (TreeNode)paths[i];

            // Example: for the path [Root, A, B], the first call has no parent and tests the
            // model's root against "Root". The second looks for "A" among that root's children,
            // and the third looks for "B" among the children of the matched A.
            matchedNode = findNode(parentNode, searchNode);
            if (matchedNode == null) {
                // 指定されたノードが見つからなかった
                break;
            }
            
            // 次回の親ノードを、今回発見したノードとする
            parentNode = matchedNode;
        }
        
        // After a break matchedNode is null, so a partial match gives no path rather than the
        // deepest level reached.
        if (matchedNode != null) {
            result = TreeComponentUtilities.createTreePath(matchedNode);
        }
        
        return result;
    }
    
    
    //////////////////////////////////////////////////////////////////////
    //
    // 内部処理
    //

    /**
     * 解析対象が設定済みか否かを返す。
     * @return 解析対象が設定済みの場合は <code>true</code> 。
     */
    private boolean hasAnalysisComponent() {
        return (this.analysisTree != null);
    }
    
    
    /**
     * 特定の親ノードからノードの１階層の中で、指定されたノードを発見する。このとき親ノードが子ノードを持たない場合、
     * ツリーを展開状態にする。
     * 
     * @param parentNode 親ノード（nullを指定すると一番上のルートノードを判定対象とする）。
     * @param target 発見したいノード。nullを指定すると必ずnullを返す。
     * @return 指定されたノードが発見できない場合は null 。
     */
    private TreeNode findNode(TreeNode parentNode, TreeNode target) {
        // 文字列値で比較する
        TreeNode result = null;
        
        // Only toString text is compared, so different node objects with equal text match, and the
        // first child with that text wins.
        if (target != null) {
            String searchKey = target.toString();
            
            if (parentNode != null) {
                Enumeration children = parentNode.children();
                
                if (children.hasMoreElements()) {
                    while (children.hasMoreElements()) {
                        TreeNode child = (TreeNode)children.nextElement();
                        
                        if (searchKey.equals(child.toString())) {
                            // 一致キーを発見
                            result = child;
                            break;
                        }
                    }
                } else {
                    // 子が見つからない状態なので、ノードを展開後、再帰処理をする
                    TreePath treePath = TreeComponentUtilities.createTreePath(parentNode);
                    // Expansion is tried in case it makes children available. If getChildCount is
                    // still zero the result stays null; otherwise the recursive call scans the
                    // children.
                    this.analysisTree.expandPath(treePath);
                    
                    if (parentNode.getChildCount() > 0) {
                        // 再帰処理
                        result = findNode(parentNode, target);
                    }
                }
            } else {
                // With no parent, the target is tested only against the root, so a searched path
                // must start with the root's text.
                TreeModel treeModel = this.analysisTree.getModel();
                TreeNode rootNode = (TreeNode)treeModel.getRoot();
                
                if (searchKey.equals(rootNode.toString())) {
                    result = rootNode;
                }
            }
        }

        return result;
    }
}
