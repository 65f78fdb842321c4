package lanvivan.client.com.restoreview;

import javax.swing.tree.TreePath;

/**
 * <code>javax.swing.JTree</code>の選択パス復元対象を返すパーサインタフェース。
 * 
 */
public interface TreeComponentParser 
    extends ComponentParser {
    /**
     * 指定された<code>TreePath</code>に対応する<code>TreePath</code>を取得する。
     * 
     * @param treePath 復元の検索対象となる選択パス。
     * @return 復元対象となる選択パス。
     */
    public TreePath searchTreeNode(TreePath treePath);
}
