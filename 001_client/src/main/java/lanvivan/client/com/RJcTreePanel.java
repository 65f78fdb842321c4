/*
 * Manages a tree that is linked to a table panel. init saves the tree view, rebuilds the tree
 * through refreshTree, then restores the view. refreshTree clears the selection, collapses and
 * empties the root, resets the table, and calls the setRootObject hook to refill the root.
 * Selecting nodes creates children for RJcElement nodes that are not in expand mode and, while the
 * panel is visible, calls each node's selectNode. An empty selection resets the table. Selection
 * and expansion show a wait cursor that a finally block always resets.
 */
package lanvivan.client.com;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;

/**
 * ツリーの管理パネル
 * 
 * @see		RJcTreeViewRestorer
 */
public abstract class RJcTreePanel extends RJaTreeManager
													implements RJcConst
{
	/**	テーブルの管理インスタンス				*/
	protected RJcTablePanel table = null;
	/**	ヘッダのユーザオブジェクト				*/
	protected Object userObject = null;
	/**	タイトル								*/
	private String title = null;

	/*--------------------------------------------------------------------------
		テーブルの管理パネルをセットする 
	--------------------------------------------------------------------------*/
	/**
	 * テーブルの管理パネルをセットする
	 * 
	 * @param		panel テーブルの管理パネル
	 */
	protected void setTablePanel(RJcTablePanel panel)
	{
		// This is the table that resetTable clears; while it is null, resets are skipped.
		table = panel;
	}

	/*--------------------------------------------------------------------------
		テーブルの管理パネルの取得 
	--------------------------------------------------------------------------*/
	/**
	 * テーブルの管理パネルの取得 
	 */
	public RJcTablePanel getTablePanel()
	{
		return table;
	}

	/*--------------------------------------------------------------------------
		ヘッダのユーザオブジェクトをセットする 
	--------------------------------------------------------------------------*/
	/**
	 * ヘッダのユーザオブジェクトをセットする
	 * 
	 * @param		obj ユーザオブジェクト
	 */
	protected void setUserObject(Object obj)
	{
		userObject = obj;
	}

	/*--------------------------------------------------------------------------
		ヘッダのユーザオブジェクトを取得する 
	--------------------------------------------------------------------------*/
	/**
	 * ヘッダのユーザオブジェクトを取得する
	 * 
	 * @return	ユーザーオブジェクト
	 */
	public Object getUserObject()
	{
		return userObject;
	}

	/*--------------------------------------------------------------------------
		初期化  (ツリーを作る)
	--------------------------------------------------------------------------*/
	/**
	 * 初期化  (ツリーを作る、オーバライド)
	 */
	public void init()
	{
		// A new restorer is built on each call, so no saved state from an earlier init is reused.
		RJcTreeViewRestorer restorer = new RJcTreeViewRestorer();
		try											
		{											
			restorer.saveView(this);				
		}											
		catch (Exception ex)						
		{											
			// A failed save is only printed, and the rebuild below still runs.
			ex.printStackTrace();					
		}											
													
		try											
		{											
			// Order matters: the save above must see the old tree, and restoreView runs only after
			// setRootObject has refilled it. The restorer skips both steps while the root has no
			// user object.
			refreshTree();
			restorer.restoreView(this);				
		}											
		catch (Exception ex)						
		{											
			ex.printStackTrace();					
		}											
	}

	/*--------------------------------------------------------------------------
		タイトルを取得する 
	--------------------------------------------------------------------------*/
	/**
	 * タイトルを取得する 
	 */
	public String getTitle()
	{
		return title;
	}

	/*--------------------------------------------------------------------------
		タイトルをセットする 
	--------------------------------------------------------------------------*/
	/**
	 * タイトルをセットする 
	 * 
	 * @param		title タイトル
	 */
	public void setTitle(String title)
	{
		this.title = title;
	}

	/*--------------------------------------------------------------------------
		ルートノードをセットする 
	--------------------------------------------------------------------------*/
	/**
	 * ルートノードをセットする (オーバライド)
	 */
	protected void setRootObject()
	{
		// 継承して下さい... ルートをセットする 
	}
	
	/*--------------------------------------------------------------------------
		ルートノードを展開する 
	--------------------------------------------------------------------------*/
	/**
	 * ルートノードを展開する
	 */
	public void expandRoot()
	{
		tree.expandPath(new TreePath(rootNode.getPath()));
	}

	/*--------------------------------------------------------------------------
		選択状態を変化させる
	--------------------------------------------------------------------------*/
	/**
	 * 選択状態を変化させる
	 * 
	 * @param		event 選択状態
	 */
	public void valueChanged(TreeSelectionEvent event)
	{
		selectNode();
	}

	/*--------------------------------------------------------------------------
		ノードを選択する 
	--------------------------------------------------------------------------*/
	/**
	 * ノードを選択する 
	 */
	protected void selectNode()
	{
		try
		{
			// The finally block resets the cursor even if child creation or node selection throws.
			RJCom.waitCursor(this);

			TreePath[] paths = tree.getSelectionPaths();
			// JTree returns null rather than an empty array when nothing is selected, which sends
			// control to resetTable.
			if (paths != null)
			{
				for (int i = 0; i < paths.length; i++)
				{
					RJaTreeNode node;
					node = (RJaTreeNode) paths[i].getLastPathComponent();
					Object obj   = node.getUserObject();
					if (obj instanceof RJcElement)
					{
						// While expand mode is off, children are created again on every selection
						// of the node.
						if (!(((RJcElement) obj).isExpandMode()))
						{
							// 展開モードでなければ子ノードを生成する
							node.createChildren();
						}
					}
					//	表示中の時だけノードの選択処理を行う
					if (this.isVisible()) node.selectNode();
				}
			}
			else resetTable();
		}
		finally
		{
			RJCom.defCursor(this);
		}
	}

	/*--------------------------------------------------------------------------
		選択状態をクリアする
	--------------------------------------------------------------------------*/
	/**
	 * 選択状態をクリアする 
	 */
	public void clearSelectedPath()
	{
		// This acts only when something is selected, so an already empty selection leaves the
		// table alone.
		if (tree.getSelectionPath() != null)
		{
			tree.clearSelection();
			resetTable();
		}
	}

	/*--------------------------------------------------------------------------
		テーブルをクリアする
	--------------------------------------------------------------------------*/
	/**
	 * テーブルをクリアする
	 */
	public void resetTable()
	{
		// A hidden panel leaves the table untouched.
		if (table != null && isVisible())
			table.reset();
	}

	/*--------------------------------------------------------------------------
		ツリーを作成する
	--------------------------------------------------------------------------*/
	/**
	 * ツリーを作成する
	 */
	public void refreshTree()
	{
		// 選択状態をクリアする 
		clearSelectedPath();

		//	ルートノードから全ての子供を消す 
		RJaTreeNode root = getRootNode();
		// refreshTree calls resetTable again after clearSelectedPath, so the table is reset even
		// when nothing was selected.
		tree.collapsePath(new TreePath(root.getPath()));
		root.removeChildren();

		// テーブルをクリアする 
		resetTable();

		// ルートオブジェクトをセットする 
		setRootObject();
	}

	/*--------------------------------------------------------------------------
		パスを展開する  (オーバライド)
	--------------------------------------------------------------------------*/
	/**
	 * パスを展開する  (オーバライド)
	 * 
	 * @param		path パス
	 */
	public void expand(TreePath path)
	{
		try									
		{									
			RJCom.waitCursor(this);			
		    // A null path skips expansion but still switches the cursor and switches it back.
		    if (path != null)
				super.expand(path);			
		}									
		finally								
		{									
			RJCom.defCursor(this);			
		}									
	}
}
