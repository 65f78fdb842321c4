/*
 * Helpers for JTree instances and their nodes: expanding every node or one path, collapsing all
 * nodes, deep-copying a tree of DefaultMutableTreeNodes, building a TreePath from a node, and
 * counting nodes. collapseAllNodes first calls expandAllNodes so every node becomes a row.
 * createCopyTree calls copyTreeNodes to clone everything below the root. The expand, collapse and
 * copy methods lock on the JTree while they work.
 */
package lanvivan.client.com.restoreview.utility;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * javax.swing.JTreeコンポーネントのユーティリティクラスである.
 */
public final class TreeComponentUtilities
{

	private static final boolean DEBUG_MODE = false;

	private static JFrame mfrmDebugWindow = null;



	private TreeComponentUtilities()
	{
	}


	//-------------------------------------------------------------------------

	/**
	 * ツリーの全ノードを開く.
	 */
	public static void expandAllNodes(JTree tree)
	{
		if(tree != null){
			synchronized(tree){
				final TreeModel model = tree.getModel();
				// The root must be a DefaultMutableTreeNode or the cast throws ClassCastException,
				// and a null root makes the call a no-op.
				DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();
				expandAllChildren(tree, root);
			}
		}
	}

	/**
	 * 指定ツリーの全ノードを開く.
	 */
	public static void expandAllChildren(JTree tree, DefaultMutableTreeNode parent)
	{
		if(parent != null){
			synchronized(tree){
				// The walk is depth first: each child is expanded before its own children, so
				// every path is expanded after its parent.
				for(Enumeration enumeration = parent.children(); enumeration.hasMoreElements();){
					DefaultMutableTreeNode current = (DefaultMutableTreeNode)enumeration.nextElement();
					TreeNode[] paths = current.getPath();
					tree.expandPath(new TreePath(paths));
					//子ノードも再帰的に展開
					expandAllChildren(tree, current);
				}
			}
		}
	}


	/**
	 * ツリーノードを指定パスまで開く.
	 */
	public static void expandNode(JTree tree, TreePath path)
	{
		if(path != null){
			final Object[] paths = path.getPath();
			synchronized(tree){
				for(int i = 0; i < paths.length; i++){
					// Each prefix is expanded in turn, so for [A, B, C] the calls are [A], then
					// [A, B], then [A, B, C]. JTree ignores expandPath when the last node is a
					// leaf.
					Object[] expands = new Object[i + 1];
					for(int j = 0; j < i + 1; j++){
						expands[j] = paths[j];
					}
					tree.expandPath(new TreePath(expands));
				}
			}
		}
	}


	/**
	 * 全ノードを閉じる.
	 * <pre>
	 * 全ノードを一度展開してから、最終行から先頭行に向かって展開されている行を閉じる.
	 * </pre>
	 */
	public static void collapseAllNodes(JTree tree)
	{
		if(tree != null){
			synchronized(tree){
				//全ノードを展開する
				expandAllNodes(tree);

				//全部展開した状態でRowCountを参照すれば、ノード数を取得できる
				for(int i = tree.getRowCount() -1; i >= 0; i--){
					// Walking upward from the last row means each collapse removes only rows below
					// index i, so the rows still to be visited keep their indices.
					if(tree.isExpanded(i)){
						tree.collapseRow(i);
					}
				}
			}
		}
	}


	/**
	 * javax.swing.JTreeのコピーを生成する.
	 * <p>
	 * | 引数に複数のインスタンスを設定してもスレッド番兵による同時アクセスを防ぐことはできないため注意
	 * | rootがDefaultMutableTreeNodeであることが前提<br>
	 * @param tree コピーするツリー 
	 * @return javax.swing.JTree
	 */
	public static JTree createCopyTree(JTree tree) throws IllegalArgumentException
	{
		JTree result = null;

		if(tree != null){
			synchronized(tree){
				Object root = tree.getModel().getRoot();
				// A null tree returns null, and a root of any other type is rejected.
				if(!(root instanceof DefaultMutableTreeNode)){
					throw new IllegalArgumentException("The specified component cannot be supported."
						+ "tree node is not 'javax.swing.tree.DefaultMutableTreeNode'.");
				}
				final DefaultMutableTreeNode oldRoot = (DefaultMutableTreeNode)root;
				result = new JTree();

				// The clone has the same user object but no parent or children. copyTreeNodes
				// rebuilds the children, so the copy shares user objects with the original.
				DefaultMutableTreeNode newRoot = (DefaultMutableTreeNode)oldRoot.clone();
				copyTreeNodes(oldRoot, newRoot);
				result.setModel(new DefaultTreeModel(newRoot));
			}
		}
		return result;
	}




	//-------------------------------------------------------------------------

	/**
	 * javax.swing.tree.TreeNodeから、javax.swing.tree.TreePathを作成する.
	 * @param node javax.swing.tree.TreeNode
	 * @return javax.swing.tree.TreePath
	 */
	public static TreePath createTreePath(TreeNode node)
	{
		List list = new ArrayList();

		if(node != null){
			//自分のノード
			list.add(node);
			//親ノードを含め、ルートまでなめる
			for(TreeNode itr = node.getParent(); itr != null; itr = itr.getParent()){
				// Each ancestor is inserted at the front, so the path runs from the root to node.
				// For a null node no path is created and null is returned.
				list.add(0, itr); //ドリルアップしてるから先頭に設定していく
			}
		}
		// The list is empty only for a null node.
		Object[] pathElements = list.toArray();
		return pathElements.length == 0 ? null : new TreePath(pathElements);
	}


	/**
	 * ツリーノードをコピーする.
	 * @param source コピー元
	 * @param target コピー先
	 */
	public static void copyTreeNodes(DefaultMutableTreeNode source, DefaultMutableTreeNode target)
	{
		if(source != null && target != null){
			synchronized(source){
				DefaultMutableTreeNode newNode = null;
				for(Enumeration enumeration = source.children(); enumeration.hasMoreElements();){
					DefaultMutableTreeNode oldChild = (DefaultMutableTreeNode)enumeration.nextElement();
					// Each child is cloned shallowly and attached to target before its own
					// children are copied into the clone.
					newNode = (DefaultMutableTreeNode)oldChild.clone();
					target.add(newNode);

					copyTreeNodes(oldChild, newNode);
				}
			}
		}
	}


	/**
	 * ノードの末端ノードかどうかチェックする.
	 * @return boolean TRUE:末端ノード FALSE:末端ノードではない
	 */
	public static boolean isLeafNodeForTreePath(TreePath path)
	{
		boolean result = false;
		Object obj = null;

		if(path != null){
			obj = path.getLastPathComponent();
			if(obj instanceof DefaultMutableTreeNode){
				// The result is false for a null path or when the last component is not a
				// DefaultMutableTreeNode.
				DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)path.getLastPathComponent();
				result = currentNode.isLeaf();
			}
		}
		return result;
	}

	/**
	 * ツリーモデル全体のノード数を返す.
	 * @return int 全ノード数
	 */
	public static int getAllNodeCount(JTree tree)
	{
		int count = 0;

		if(tree != null){
			TreeModel model = tree.getModel();
			if(model != null){
				TreeNode rootNode = (TreeNode)model.getRoot();
				if(rootNode != null){
					// The +1 adds the root, which countChildren leaves out. The count stays 0 when
					// the tree, model or root is null.
					count = countChildren(rootNode) + 1;
				}
			}
		}
		return count;
	}


	/**
	 * TreeNode以下の全ノード数を取得する.
	 * <p>
	 * 子孫ノードも含めたノード数
	 * @param node ツリーノード
	 * @return int 子ノードを含むノード数
	 */
	public static int countChildren(TreeNode node)
	{
		int count = 0;
		if(node != null){
			// The count is the direct children plus each child's own count. A node with 2
			// children, one holding 3 leaves, gives 2 + 3 + 0 = 5, and getAllNodeCount adds the
			// root to make 6.
			count = node.getChildCount();
			Enumeration enumeration = node.children();
			while(enumeration.hasMoreElements()){
				count += countChildren((TreeNode)enumeration.nextElement());
			}
		}
		return count;
	}

}
