/*
 * Saves and restores a tree panel's view across a rebuild. saveView acts only when the root has a
 * user object. It records the tree and scroll state and maps each selected path, written as a
 * colon-joined string of node names, to its node's user object. restoreView uses
 * InnerTreeViewRestorer to expand the saved selected paths in the new tree, plus every expanded
 * visible path when restorAll is set, matching nodes by name through InnerTreeComponentParser.
 * Each matched path is then reselected, and the scroll position is restored last.
 */
package lanvivan.client.com;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.com.restoreview.DefaultScrollPaneViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeComponentParser;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.com.restoreview.TreeComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.UnsupportedRestoreModeException;

/**
 * ツリーのビューリストア 
 * 
 * @see		RJcTreePanel
 */
public class RJcTreeViewRestorer
{
	/**	ツリービュー							*/
	private InnerTreeViewRestorer restorerTree		
				= new InnerTreeViewRestorer(this);
	/** スクロールビュー						*/
	private DefaultScrollPaneViewRestorer restorerScrollPane		
				= new DefaultScrollPaneViewRestorer();
	/**	保存する要素							*/
	private HashMap saveElements = new HashMap();

	/*--------------------------------------------------------------------------
		コンストラクタ 
	--------------------------------------------------------------------------*/
	/**
	 * コンストラクタ  
	 */
	public RJcTreeViewRestorer()
	{
		// By default, only paths that were selected are expanded again.
		this(false);
	}

	/**
	 * コンストラクタ  
	 * 
	 * @param		restorAll true:リストアを全て行う / false:行わない
	 */
	public RJcTreeViewRestorer(boolean restorAll)
	{
		// This is set after field initialisation, which has already created restorerTree.
		restorerTree.setRestorAll(restorAll);
	}

	/*--------------------------------------------------------------------------
		ツリーを保存する
	--------------------------------------------------------------------------*/
	/**
	 * ツリーを保存する 
	 * 
	 * @param		treePane ツリーの管理パネルのインスタンス
	 */
	public void saveView(RJcTreePanel treePane)
	{
		// An empty root (null user object) saves nothing, and restoreView skips its work under the
		// same condition.
		JTree		 tree = null;

		//	ツリーがNodeを持っていたら、保存を行う
		if (treePane.getRootNode().getUserObject() != null)
		{
			tree = treePane.getTree();
			try
			{
				// リストアインスタンスとコンポーネント関係をセーブするインスタンスの作成・保存
				restorerTree.saveViewComponent(tree);

				// リストアインスタンスとコンポーネント関係をセーブするインスタンスの作成・保存
				restorerScrollPane.saveViewComponent(treePane.getScrollPane());
			}
			catch (UnsupportedComponentException ex)
			{
				// 保存できなくても何もしない
			}

			//	選択された要素を保存 
			saveElements.clear();
			// The map was cleared just above, so only the current selection is kept. Paths with
			// equal name strings share one entry, and the later one wins.
			TreePath[] paths = tree.getSelectionPaths();
			if (paths != null)		// 選択されているか？ 
			{
				for (int i = 0; i < paths.length; i++)
				{
					RJaTreeNode node = (RJaTreeNode) paths[i].getLastPathComponent();
					saveElements.put(pathString(paths[i]),node.getUserObject());
				}
			}
		}
	}

	/*--------------------------------------------------------------------------
		ツリーをリストアする 
	--------------------------------------------------------------------------*/
	/**
	 * ツリーをリストアする 
	 * 
	 * @param		treePane ツリーの管理パネルのインスタンス
	 */
	public void restoreView(RJcTreePanel treePane)
	{
		JTree tree = null;
		if (treePane.getRootNode().getUserObject() != null)
		{
			// ツリーのリストア
			tree = treePane.getTree();
			try
			{
				// ツリービューをリストアする 				
				restorerTree.restoreViewComponent(tree);

				// 選択オブジェクトをselectに追加する 
				tree.clearSelection();
				// The list holds paths in the new tree, found by restoreViewComponent just above,
				// so that call must come first.
				ArrayList elements = restorerTree.getSelectionPaths();
				Iterator it = elements.iterator();
				while (it.hasNext())
				{
					TreePath path = (TreePath) it.next();
					RJaTreeNode node = (RJaTreeNode) path.getLastPathComponent();
					RJcElement next = (RJcElement) node.getUserObject();
					// Looked up by name string. A path missing from the save gives null, and
					// equals(null) is false, so no model is carried over.
					RJcElement next2 = (RJcElement) saveElements.get(pathString(path));

					//	保存した要素のテーブルモデルを選択時だけ引き継ぐ
					if (next.equals(next2)) next.setTableModel(next2.getTableModel());
					// When the elements are equal, the saved model is in place while
					// addSelectionPath runs. Every reselected element is left with a null table
					// model afterwards.
					tree.addSelectionPath(path);
					next.setTableModel(null);
				}

				// スクロールをリストアする 
				restorerScrollPane.setRestoreMode(768);
				// The scroll position is restored only after expansion and selection have changed
				// the tree's size.
				restorerScrollPane.restoreViewComponent(treePane.getScrollPane());
			}
			catch (UnsupportedComponentException ex)
			{
				// リストアできなくても何もしない 
			}
			catch (UnsupportedRestoreModeException ex)
			{
				// リストアできなくても何もしない 
			}
		}
	}

	/*--------------------------------------------------------------------------
		保存用のパス要素名
	--------------------------------------------------------------------------*/
	private String pathString(TreePath path)
	{
		String delim = ":";
		// Trace: a path root "A" then element "B" gives ":A:B:". Each name ends up enclosed in
		// colons.
		String rtnValue = delim;
		int count = path.getPathCount();

		for (int i = 0; i < count; i++)
		{
			RJaTreeNode parent = (RJaTreeNode) path.getPathComponent(i);
			Object userObject = parent.getUserObject();

			// RJcElement nodes are named by getName, and other user objects by toString.
			String name = userObject.toString();
			if (userObject instanceof RJcElement)
				name = ((RJcElement) userObject).getName();

			rtnValue += (name + delim);
		}
		return rtnValue;
	}

	/**
	 * ツリコンポーネントの取り出し
	 */
	static class InnerTreeViewRestorer extends DefaultTreeViewRestorer
	{
		/**	選択したパス							*/
		private ArrayList selectionPaths;
		/**	すべてを取り出すかどうかフラグ			*/
		private boolean restorAll;
		/**	ツリービューリストア					*/
		private final RJcTreeViewRestorer outer;

		/**
		 * コンストラクタ
		 * 
		 * @param		rst restorer
		 */
		InnerTreeViewRestorer(RJcTreeViewRestorer rst)
		{
			outer = rst;
			selectionPaths = new ArrayList();
			restorAll = false;

			// The parser is an inner instance bound to the outer restorer through rst.new, and it
			// decides which nodes count as the same in the new tree.
			super.setComponentParser(rst.new InnerTreeComponentParser());
		}

		/**
		 * 選択したPathをArrayListに収納して返す
		 * 
		 * @return	ArrayListに収納されたPath
		 */
		public ArrayList getSelectionPaths()
		{
			return selectionPaths;
		}

		/**
		 * コンポーネントの解析、分解をする
		 * 
		 * @param		comp コンポーネント
		 */
		public void restoreViewComponent(Component comp)
				throws UnsupportedComponentException
		{
			// Cleared on every call, so getSelectionPaths reflects only the latest restore. A
			// non-JTree component leaves it empty.
			selectionPaths.clear();

			// コンポーネントがjTreeでなければ、super のrestoreViewComponentを実行 
			if (!(comp instanceof JTree))
			{
				super.restoreViewComponent(comp);
				return;
			}

			// 保存する用のコンポーネントが登録されていなければ、処理しない   
			boolean devComp = hasSavedViewComponent();
			// Without a saved tree, nothing is expanded or selected.
			if (devComp)
			{
				// 展開する用のコンポーネントを設定 
				JTree j2 = (JTree) comp;

				// 保存する用のコンポーネントを取得 	
				JTree savedTree = getSavedViewComponent();

				// 選択モデルの取得 
				TreeSelectionModel mod = savedTree.getSelectionModel();

				// 保存する用のパーサを取得
				TreeComponentParser parser = (TreeComponentParser) getComponentParser();

				// コンポーネントをパーサにセット
				parser.setAnalysisComponent(j2);

				// 可視ノードのうち、選択されているものを展開する 
				int count = savedTree.getRowCount();
				// Only rows visible in the saved tree are visited, so paths hidden under a
				// collapsed node are never checked.
				for (int i = 0; i < count; i++)
				{
					TreePath path = savedTree.getPathForRow(i);

					// 選択されている Nodeか？
					if (mod.isPathSelected(path))
					{
						// ノードを展開する
						expandPath(j2, parser, path);

						// The path is looked up in the new tree by name, and a selected path with
						// no match there is dropped.
						TreePath nwPath = parser.searchTreeNode(path);
						if (nwPath != null)
							selectionPaths.add(nwPath);
					}
					else if (restorAll)		//	全てリストアの場合 
					{
						// 開いていたNodeを開くようにする 
						if (savedTree.isExpanded(path))
							expandPath(j2, parser, path);
					}
				}
			}
		}

		/*--------------------------------------------------------------------------
			展開されたパスを開く 
		--------------------------------------------------------------------------*/
		/**
		 * 展開されたパスを開く
		 * 
		 * @param		tree ツリー
		 * @param		parser パーサ
		 * @param		targetPath ターゲットパス
		 * 
		 * tree から targetPath を展開する 
		 */
		private void expandPath(JTree tree,TreeComponentParser parser,TreePath targetPath)
		{
			JTree savedViewComponent = getSavedViewComponent();

			int cnt = targetPath.getPathCount();
			// Trace: for root/A/B, paths becomes [root, root/A, root/A/B], filled from the end by
			// walking getParentPath.
			TreePath[] paths = new TreePath[cnt];
			TreePath tmp = targetPath;

			// tmp の starting nodeまで登って行き paths に tree path を保存
			// paths は starting nodeが０
			for (int i = paths.length - 1; i >= 0;i--)
			{
				paths[i] = tmp;
				tmp = paths[i].getParentPath();
			}

			TreePath savedPath;

			// targetPath まで展開する
			for (int j = 0; j < paths.length; j++)
			{
				// 登録されているコンポーネントとの一致を見る 
				savedPath = parser.searchTreeNode(paths[j]);

				// 一致しなければ、分解を中止
				if (savedPath == null)
					break;

				// Each level is expanded in the new tree only if it was expanded in the saved
				// tree. The loop above stops at the first level without a match.
				if (savedViewComponent.isExpanded(paths[j]))
				{
					// 展開する 
					tree.expandPath(savedPath);
				}
			}
		}

		/**
		 * 全てリストアするかどうかをセットする
		 * 
		 * @param		restor フラグ
		 */
		public void setRestorAll(boolean restor)
		{
			this.restorAll = restor;
		}
	}

	/**
	 * ユーザーオブジェクトのコンポーネント解析 
	 */
	class InnerTreeComponentParser extends DefaultTreeComponentParser
	{
		/**
		 * ユーザーオブジェクトの名前の比較を行う  (オーバライド)
		 * 
		 * @param		obj1 オブジェクト1
		 * @param		obj2 オブジェクト2
		 * @return	true:同じ / false:異なる
		 */
		protected boolean isSameTreeNode(Object obj1,Object obj2)
		{
			boolean rtnValue = false;
			// If either object is null, the result is false.
			if (obj1 != null && obj2 != null)
			{
				// Both sides default to their trimmed toString. A tree node that holds an
				// RJcElement is compared by its getName instead, without trimming.
				String str1 = obj1.toString().trim();
				String str2 = obj2.toString().trim();
				if (obj1 instanceof DefaultMutableTreeNode)
				{
					Object obj = ((DefaultMutableTreeNode) obj1).getUserObject();
					if (obj instanceof RJcElement)
						str1 = ((RJcElement) obj).getName();
				}
	
				if (obj2 instanceof DefaultMutableTreeNode)
				{
					Object obj = ((DefaultMutableTreeNode) obj2).getUserObject();
					if (obj instanceof RJcElement)
						str2 = ((RJcElement) obj).getName();
				}
	
				// Example: nodes whose elements are both named "X" match even when they are
				// different element objects.
				rtnValue = str1.equals(str2);
			}
			return rtnValue;
		}
	}
}
