/*
 * Saves a tree by copying it with TreeComponentUtilities and replaying the original's expansion
 * and selection onto the copy by child index. Restore binds the parser to the target, optionally
 * collapses it, re-expands the copy's expanded paths, then reselects the copy's selection, opening
 * each selected node's parent when asked. Saving maps paths by index, restoring by label through
 * the parser.
 */
package lanvivan.client.com.restoreview;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.restoreview.utility.TreeComponentUtilities;

/**
 * 標準ツリー表示復元クラス
 * ツリーの複製に展開・選択状態を写して保存し、復元時はパーサで対応するノードを探す。
 * 復元モード 0x0001:選択 0x0010:選択ノードまで展開 0x0020:展開状態すべて
 * 0x0040:復元前に全て閉じる 0x0080:(互換のため受け付ける)
 */
public class DefaultTreeViewRestorer implements ViewRestorer
{
    private static final int EXPAND_SELECTION = 0x0010;
    private static final int EXPAND_ALL = 0x0020;
    private static final int COLLAPSE_FIRST = 0x0040;
    /**
     * 0x0080 is accepted, but no bit test here uses it.
     */
    private static final int SUPPORTED_MODE = SELECTION_RESTORE | EXPAND_SELECTION | EXPAND_ALL | COLLAPSE_FIRST | 0x0080;

    /**
     * Expansion beyond the selected nodes is restored only with 0x0020.
     */
    private int miRestoreMode = SELECTION_RESTORE | EXPAND_SELECTION;
    private TreeComponentParser mclsComponentParser = new DefaultTreeComponentParser();

    /** 保存したツリーの複製 */
    private JTree mtreSaveTree = null;

    public DefaultTreeViewRestorer()
    {
    }

    public DefaultTreeViewRestorer(JTree tree) throws UnsupportedComponentException
    {
        this();
        saveViewComponent(tree);
    }

    public void saveViewComponent(Component component) throws UnsupportedComponentException
    {
        if(!(component instanceof JTree))
        {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JTree' are not supported.");
        }
        JTree tree = (JTree)component;
        try
        {
            JTree copy = TreeComponentUtilities.createCopyTree(tree);
            Object root = tree.getModel().getRoot();
            if(root != null)
            {
                // JTree returns null here when the root is collapsed, so nothing is expanded in
                // the copy.
                Enumeration expanded = tree.getExpandedDescendants(new TreePath(root));
                while(expanded != null && expanded.hasMoreElements())
                {
                    // Mapped through child indexes so the path is built from the copy model's
                    // nodes.
                    TreePath path = toCopyPath(tree.getModel(), copy.getModel(), (TreePath)expanded.nextElement());
                    // Paths the copy cannot follow are skipped.
                    if(path != null) copy.expandPath(path);
                }
                TreePath[] selected = tree.getSelectionPaths();
                for(int i = 0; selected != null && i < selected.length; i++)
                {
                    TreePath path = toCopyPath(tree.getModel(), copy.getModel(), selected[i]);
                    if(path != null) copy.addSelectionPath(path);
                }
            }
            // The copy is kept only after expansion and selection are both replayed.
            mtreSaveTree = copy;
        }
        catch(IllegalArgumentException e)
        {
            // ルートが DefaultMutableTreeNode でないツリーは保存しない
            System.err.println("[Default Tree]Save View Failure");
            e.printStackTrace();
            // A failed save also drops any earlier save, so restore then does nothing.
            releaseSavedViewComponent();
        }
    }

    public void restoreViewComponent(Component component) throws UnsupportedComponentException
    {
        if(!(component instanceof JTree))
        {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JTree' are not supported.");
        }
        if(!hasSavedViewComponent()) return;

        JTree tree = (JTree)component;
        TreeComponentParser parser = (TreeComponentParser)getComponentParser();
        parser.setAnalysisComponent(tree);

        if((miRestoreMode & COLLAPSE_FIRST) != 0)
        {
            // Collapsing first leaves only the saved expansions open.
            TreeComponentUtilities.collapseAllNodes(tree);
        }
        if((miRestoreMode & EXPAND_ALL) != 0)
        {
            Object root = mtreSaveTree.getModel().getRoot();
            Enumeration expanded = mtreSaveTree.getExpandedDescendants(new TreePath(root));
            while(expanded != null && expanded.hasMoreElements())
            {
                // Each saved path is matched to the target by labels; unmatched paths are skipped.
                TreePath path = parser.searchTreeNode((TreePath)expanded.nextElement());
                if(path != null) tree.expandPath(path);
            }
        }
        if((miRestoreMode & SELECTION_RESTORE) != 0)
        {
            // Cleared first so only saved selections remain.
            tree.clearSelection();
            TreePath[] selected = mtreSaveTree.getSelectionPaths();
            for(int i = 0; selected != null && i < selected.length; i++)
            {
                TreePath path = parser.searchTreeNode(selected[i]);
                if(path != null)
                {
                    // Opens the parent so the selection is visible; a root path has no parent and
                    // is skipped.
                    if((miRestoreMode & EXPAND_SELECTION) != 0 && path.getParentPath() != null)
                    {
                        tree.expandPath(path.getParentPath());
                    }
                    tree.addSelectionPath(path);
                }
            }
        }
    }

    /**
     * 元ツリーのパスを、同じ構造の複製ツリーのパスに置き換える
     */
    private static TreePath toCopyPath(TreeModel from, TreeModel to, TreePath path)
    {
        Object fromNode = from.getRoot();
        Object toNode = to.getRoot();
        TreePath result = new TreePath(toNode);
        // Walks both trees by index: root→child 2→child 0 in the original becomes the same indexes
        // in the copy.
        for(int i = 1; i < path.getPathCount(); i++)
        {
            int index = from.getIndexOfChild(fromNode, path.getPathComponent(i));
            // -1 means the node is not a child; a copy with too few children also yields null.
            if(index < 0 || index >= to.getChildCount(toNode)) return null;
            fromNode = path.getPathComponent(i);
            toNode = to.getChild(toNode, index);
            result = result.pathByAddingChild(toNode);
        }
        return result;
    }

    public void setRestoreMode(int restoreMode) throws UnsupportedRestoreModeException
    {
        if(!isSupportedRestoreMode(restoreMode))
        {
            throw new UnsupportedRestoreModeException("The parameter which is not supported was specified [" + restoreMode + "].");
        }
        miRestoreMode = restoreMode;
    }

    public int getRestoreMode()
    {
        return miRestoreMode;
    }

    public void setComponentParser(ComponentParser componentParser) throws IllegalArgumentException
    {
        if(!(componentParser instanceof TreeComponentParser))
        {
            throw new IllegalArgumentException("Any components other than 'restoreview.TreeComponentParser' are not supported.");
        }
        mclsComponentParser = (TreeComponentParser)componentParser;
    }

    public ComponentParser getComponentParser()
    {
        return mclsComponentParser;
    }

    public boolean isSupportedRestoreMode(int restoreMode)
    {
        return (restoreMode & ~SUPPORTED_MODE) == 0;
    }

    public boolean hasSavedViewComponent()
    {
        return mtreSaveTree != null;
    }

    public void releaseSavedViewComponent()
    {
        mtreSaveTree = null;
    }

    /**
     * 保存したツリーの複製 (展開・選択状態を持つ)
     */
    protected JTree getSavedViewComponent()
    {
        // Lets subclasses read the saved copy with its expansion and selection.
        return mtreSaveTree;
    }
}
