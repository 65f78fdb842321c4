/*
 * Maps a TreePath from another tree onto the analysis tree by walking from the root, taking at
 * each level the first child whose trimmed text equals the path element's. The result holds the
 * analysis tree's own node objects.
 */
package lanvivan.client.com.restoreview;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * 標準ツリー解析クラス
 * 別のツリーのパスに対応するパスを、根から順に同じノードをたどって探す。
 */
public class DefaultTreeComponentParser implements TreeComponentParser
{
    /** 解析対象のツリー */
    private JTree mtreAnalysisComponent;

    public DefaultTreeComponentParser()
    {
    }

    public void setAnalysisComponent(Component component) throws UnsupportedComponentException
    {
        if(!(component instanceof JTree))
        {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JTree' are not supported.");
        }
        mtreAnalysisComponent = (JTree)component;
    }

    protected Component getAnalysisComponent()
    {
        return mtreAnalysisComponent;
    }

    /**
     * 対応するパスを返す。見つからない場合は null。
     */
    public TreePath searchTreeNode(TreePath treePath)
    {
        // No bound tree or no path gives null.
        if(mtreAnalysisComponent == null || treePath == null) return null;

        TreeModel model = mtreAnalysisComponent.getModel();
        Object node = model.getRoot();
        // The path's first element must match this tree's root.
        if(node == null || !isSameTreeNode(treePath.getPathComponent(0), node)) return null;

        TreePath result = new TreePath(node);
        // Starts at 1 because element 0 was matched as the root.
        for(int i = 1; i < treePath.getPathCount(); i++)
        {
            Object target = treePath.getPathComponent(i);
            Object found = null;
            int iCnt = model.getChildCount(node);
            // With repeated labels the first child wins.
            for(int j = 0; j < iCnt && found == null; j++)
            {
                Object child = model.getChild(node, j);
                if(isSameTreeNode(target, child)) found = child;
            }
            // A missing level gives null, never a partial path.
            if(found == null) return null;
            node = found;
            result = result.pathByAddingChild(node);
        }
        return result;
    }

    /**
     * ノードが同じか (表示文字列で比較する)
     */
    protected boolean isSameTreeNode(Object obj1, Object obj2)
    {
        // null never matches; "Folder " matches " Folder".
        if(obj1 == null || obj2 == null) return false;
        return obj1.toString().trim().equals(obj2.toString().trim());
    }
}
