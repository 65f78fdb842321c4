/*
 * Indexes every node of a JTree's model by the text of its path, so that a saved TreePath can be
 * mapped to the matching path in the tree with one lookup. setAnalysisComponent walks the model
 * depth-first from the root through createChildrenPathMap, storing each node's TreePath under that
 * path's toString. searchTreeNode then looks up the toString of the path it is given. The index
 * reflects the tree as it was when set, covers collapsed as well as expanded nodes, and is emptied
 * by passing null.
 */
package lanvivan.client.com.restoreview.light;

import java.awt.Component;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.com.restoreview.TreeComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.utility.CollectionUtilities;
import lanvivan.client.com.restoreview.utility.TreeComponentUtilities;

/**
 * <code>javax.swing.JTree</code>の解析時にパス辞書データを使用することで、解析効率を向上させる辞書ベースタイプのツリーコンポーネントパーサ。<br/>
 * 解析対象としての<code>javax.swing.JTree</code>が変化しない状態で検索処理を頻繁に実行する場合に有効。<br/>
 * 解析対象のノード内容が変更された場合、最新情報を保持できない。<br/>
 * この場合は<code>setAnalysisComponent(...)</code>メソッドを毎回実行することで対処すること。<br/>
 *
 * 
 */
public class LightTreeComponentParser
    implements TreeComponentParser {
    
    /** 解析対象のツリーコンポーネント */
    private JTree analysisComponent = null;
    
    /** 解析対象の階層内容に対するツリーパスマップ */
    private Map analysisPathMap = new HashMap(0);
    
    
    /**
     * 指定された内容を含むツリーパスを取得する。解析対象のコンポーネント設定後、呼び出されること。
     * @see lanvivan.client.com.restoreview.TreeComponentParser#searchTreeNode(javax.swing.tree.TreePath)
     */
    public synchronized TreePath searchTreeNode(TreePath treePath) {
        // Null is returned for a null path, when no tree is set, and when no node path has the
        // same text.
        TreePath searchedPath = null;
        
        // 整合性チェック
        if (treePath == null) {
            return searchedPath;
        }
        if (getAnalysisComponent() == null) {
            return searchedPath;
        }
        
        // Example: a saved path whose nodes print as Root, A and B gives "[Root, A, B]". It
        // matches the tree's path with the same node texts even if the node objects differ.
        String mapKey = createPathMapKey(treePath);
        
        if (this.analysisPathMap.containsKey(mapKey)) {
            // マップからツリーパスを取得
            searchedPath = (TreePath)this.analysisPathMap.get(mapKey);
        }
        
        return searchedPath;
    }

    
    /**
     * 解析対象のコンポーネントを設定する。
     * 
     * @param <code>javax.swing.JTree</code> 以外のコンポーネントは指定できない。
     * @see lanvivan.client.com.restoreview.ComponentParser#setAnalysisComponent(java.awt.Component)
     */
    public synchronized void setAnalysisComponent(Component component)
        throws UnsupportedComponentException {
        
        // コンポーネントのタイプをチェック
        if (component != null && (! (component instanceof JTree))) {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JTree' are not supported.");
        }
        
        // Null is accepted; createPathMap then returns null, and the map is cleared below.
        this.analysisComponent = (JTree)component;

        int createdSize = 0;

        // ツリーパスマップの作成
        long startTime = System.currentTimeMillis();
        Map pathMap = createPathMap(this.analysisComponent);
        
        if (pathMap != null && (! pathMap.isEmpty())) {
            this.analysisPathMap = new HashMap(pathMap);
            createdSize = pathMap.size();
        } else {
            this.analysisPathMap.clear();
        }

        debugPrint("path map : create time=" + (System.currentTimeMillis() - startTime) + "ms. "
                + "size=" + createdSize);

    }
    
    /**
     * 解析対象のコンポーネントを返す。
     * @return 解析対象のコンポーネント。
     */
    protected synchronized Component getAnalysisComponent() {
        return this.analysisComponent;
    }
    
    
    /**
     * 指定された <code>JTree</code> から辞書マップデータを生成する。<br/>
     * マップはツリーパスの文字列を識別キーとし、値にツリーパスが設定されている。
     * 
     * @param tree 解析する<code>JTree</code>。
     * @return 生成されたマップ（初期の<code>JTree</code>が<code>null</code>の場合は<code>null</code>を返す）。
     */
    protected Map createPathMap(JTree tree) {
        HashMap pathMap = null;
        
        if (tree != null) {
            // 解析時のコレクションの衝突回数を軽減するために、初期サイズを大きめに取っておく
            // 小さめにするとマップの再構築（取得後のサイズ調整）が頻発し動作負荷が大きくなる
            int nodeCount = TreeComponentUtilities.getAllNodeCount(tree);
            // The node count only sizes the map; the walk below adds the entries.
            int initialSize = CollectionUtilities.getHashModerateSize(nodeCount);
            
            // マップの生成
            pathMap = new HashMap(initialSize);
            
            // ルートノードから再帰的にチェックする
            TreeNode root = (TreeNode)tree.getModel().getRoot();
            // The root comes from the model, so nodes are indexed whether or not they are expanded
            // or visible.
            createChildrenPathMap(pathMap, root);
        }
        
        return pathMap;
    }

    /**
     * 指定されたノード配下を再帰的に辞書マップを生成する。
     * @param pathMap ツリーパスマップ。
     * @param node パスを取得するツリーノード。
     */
    protected void createChildrenPathMap(Map pathMap, TreeNode node) {
        if (pathMap != null && node != null) {
            // マップに自身を登録
            TreePath treePath = TreeComponentUtilities.createTreePath(node);
            String mapKey = createPathMapKey(treePath);
            
            // Sibling nodes with the same text give the same key, and the first one reached in
            // depth-first order keeps it.
            if (pathMap.containsKey(mapKey)) {
                // 衝突キーが発見された（基本的にあり得ないはず）
                System.err.println("found overlapping key [" + mapKey + "].");
            } else {
                // The stored value is the path that TreeComponentUtilities.createTreePath builds,
                // so a search returns a path made of this tree's own nodes.
                pathMap.put(mapKey, treePath);
            }
            
            // 配下を再帰的に処理
            Enumeration children = node.children();
            while (children.hasMoreElements()) {
                TreeNode childNode = (TreeNode)children.nextElement();
                
                // The recursion goes as deep as the tree does.
                createChildrenPathMap(pathMap, childNode);
            }
        }
    }
    
    /**
     * 指定されたツリーパスからマップキーを生成する。
     * @param treePath ツリーパス。
     * @return 生成されたマップキー（<code>treePath</code> が<code>null</code>の場合は<code>null</code>を返す）。
     */
    protected String createPathMapKey(TreePath treePath) {
        String mapKey = null;
        if (treePath != null) {
            mapKey = treePath.toString();
        }
        
        return mapKey;
    }

    /**
     * デバッグ情報を標準エラー出力する。
     * @param msg 情報メッセージ。
     */
    public void debugPrint(String msg) {
        String str = "<" + getClass().getName() + ">";
        
        // Puts this class's name in front of the message and leaves the decision to print it to
        // LightTreeViewRestorer.debugPrint.
        LightTreeViewRestorer.debugPrint(str + msg);
    }

}
