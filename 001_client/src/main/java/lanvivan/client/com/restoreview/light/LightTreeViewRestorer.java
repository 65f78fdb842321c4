/*
 * Saves a JTree's selected paths and expanded rows as detached identifier paths, and later applies
 * them to a tree, which may have been rebuilt since. saveViewComponent fills selectionSet and
 * expandedSet from the tree. If either set holds an entry, restoreViewComponent attaches the tree
 * to the component parser, maps each saved path to a live path with its searchTreeNode, and
 * expands and selects nodes according to the restoreMode bits. The two sets and the mode are
 * instance state shared by these calls, so a restore applies whatever the last save left.
 */
package lanvivan.client.com.restoreview.light;

import java.awt.Component;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.com.restoreview.ComponentParser;
import lanvivan.client.com.restoreview.ExpansionTreeComponentParser;
import lanvivan.client.com.restoreview.TreeComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.UnsupportedRestoreModeException;
import lanvivan.client.com.restoreview.ViewRestorer;
import lanvivan.client.com.restoreview.utility.CollectionUtilities;
import lanvivan.client.com.restoreview.utility.TreeComponentUtilities;

/**
 * javax.swingパッケージのJTree(ツリー)ビュー情報を保管し、リストア(復元)するクラスである.
 */
public class LightTreeViewRestorer implements ViewRestorer
{

	/**
	 * These bits combine with 0x0001 (restore selection). When both ONLY_SELECTION and ALL are
	 * set, ONLY_SELECTION is tested first and wins. COMPLETENESS collapses the tree before
	 * restoring.
	 */
	public static final int TREE_EXPAND_ONLY_SELECTION_RESTORE = 0x0010;
	public static final int TREE_EXPAND_ALL_RESTORE            = 0x0020;
	public static final int TREE_EXPAND_COMPLETENESS_RESTORE   = 0x0040;
	public static final int TREE_EXPAND_MAINTENANCE_RESTORE    = 0x0080;


	/**
	 * This bit set is tested by isSpecified, and initInstance sets it to 0x0091 (0x0001 | 0x0010 |
	 * 0x0080).
	 */
	private int restoreMode = 0;

	/**
	 * initInstance replaces this with an ExpansionTreeComponentParser, and setComponentParser
	 * stores only TreeComponentParser instances.
	 */
	private TreeComponentParser componentParser = null;

	/**
	 * Both sets hold paths built by createIdentifier. TreePath equality compares elements with
	 * equals, which is identity for cloned DefaultMutableTreeNodes, so lookups by user object go
	 * through containsIdentifier instead.
	 */
	private Set selectionSet = new HashSet();
	private Set expandedSet = new HashSet();


	//-------------------------------------------------------------------------

	public LightTreeViewRestorer()
	{
		initInstance();
	}


	//-------------------------------------------------------------------------

	/**
	 * 現在の表示情報を保管する。引数にnullを指定した場合は、以前の表示情報を保持すること.
	 */
	public void saveViewComponent(Component component) throws UnsupportedComponentException
	{
		// A null component leaves the previously saved state untouched.
		if(component != null){
			if(!(component instanceof JTree)){
				throw new UnsupportedComponentException("Any components other than 'javax.swing.JTree' are not supported.");
			}

			try{
				final JTree tree = (JTree)component;
				////////////////////////////////////////////////////////////////////////////////
				//debug
				debugPrint("<"+ getClass().getName() +">execute save...");
				long timeMills = System.currentTimeMillis();
				////////////////////////////////////////////////////////////////////////////////


				//複数選択している場合のツリー情報を比較用コレクション(選択状態）に取得
				TreePath[] selections = tree.getSelectionPaths();
				// With nothing selected, the set from an earlier save is cleared.
				selectionSet.clear();
				// The set is presized with getHashModerateSize, so 3 selections give a capacity of
				// ceil(3 / 0.75) + 1 = 5.
				if(selections != null && selections.length > 0){
					//比較可能なインスタンスを生成するためのIDを作成
					final int capacity = CollectionUtilities.getHashModerateSize(selections.length);
					selectionSet = new HashSet(capacity);
					for(int i = 0; i < selections.length; i++){
						TreePath path = createIdentifier(selections[i]);
						if(!selectionSet.add(path)){
							System.err.println("found same identifier : " + path);
						}
					}
				}


				//開かれている状態の全ツリー情報を比較用コレクションに取得
				expandedSet.clear();
				// getRowCount counts only visible rows, so an expanded node under a collapsed
				// ancestor is not recorded.
				int rows = tree.getRowCount();
				for(int i = 0; i < rows; i++){
					if(tree.isExpanded(i)){
						TreePath path = createIdentifier(tree.getPathForRow(i));
						expandedSet.add(path);
					}
				}


				////////////////////////////////////////////////////////////////////////////////
				//debug
				debugPrint("<"+ getClass().getName() +">save : "+ (System.currentTimeMillis() - timeMills) +"ms.");
				////////////////////////////////////////////////////////////////////////////////
			}catch(Exception e){
				System.err.println("[Light Tree]Save View Failure");
				e.printStackTrace();
				// On any failure both sets are emptied, so a later restore does nothing instead of
				// applying a partial save.
				releaseSavedViewComponent();
			}
		}
	}

	/**
	 * 保管している情報より、現在の表示情報をリストア(復元)する.
	 */
	public void restoreViewComponent(Component component) throws UnsupportedComponentException
	{
		if(component != null){
			if(!(component instanceof JTree)){
				throw new UnsupportedComponentException("Any components other than 'javax.swing.JTree' are not supported.");
			}

			try{
				//情報を保持している場合に復元処理を行う
				if(hasSavedViewComponent()){
					////////////////////////////////////////////////////////////////////////////////
					//debug
					debugPrint("<"+ getClass().getName() +">execute restore "
					+ " [mode=" + Integer.toHexString(restoreMode) + "]...");
					long timeMills = System.currentTimeMillis();
					////////////////////////////////////////////////////////////////////////////////
					final JTree tree = (JTree)component;
					// The parser is pointed at this tree before any searchTreeNode call below, and
					// is detached again once restoring ends.
					final TreeComponentParser componentParser = (TreeComponentParser)getComponentParser();
					componentParser.setAnalysisComponent(tree);


					//全部閉じて、選択状態も消す
					if(isSpecified(TREE_EXPAND_COMPLETENESS_RESTORE)){
						// The tree collapses fully only under TREE_EXPAND_COMPLETENESS_RESTORE.
						// Otherwise nodes that are open now stay open, and restoring only adds
						// expansions.
						TreeComponentUtilities.collapseAllNodes(tree);
					}
					// The selection is cleared even when bit 0x0001 is off, so in that case the
					// tree ends with nothing selected.
					tree.clearSelection();


					//選択状態の復元(0x0001)が指定されている場合、保管した選択状態からノードを選択する
					if(isSpecified(0x0001)){
						for(Iterator ite = selectionSet.iterator(); ite.hasNext();){
							TreePath sample = (TreePath)ite.next();
							// searchTreeNode maps the detached identifier to a path in the live
							// tree, and a null result is skipped.
							TreePath targetNode = componentParser.searchTreeNode(sample);
							if(targetNode != null){
								//選択状態にあったノードだけとりあえず開く
								TreeComponentUtilities.expandNode(tree, targetNode);
								tree.addSelectionPath(targetNode);
							}
						}
					}
					
					////////////////////////////////////////////////////////////////////////////////
					//debug
					debugPrint("<"+ getClass().getName() +">restore [step1]: "+ (System.currentTimeMillis() - timeMills) +"ms.");
					////////////////////////////////////////////////////////////////////////////////



					//開かれている状態の全ツリーノードを比較範囲内のものだけ合わせる.
					for(Iterator ite = expandedSet.iterator(); ite.hasNext();){
						TreePath sample = (TreePath)ite.next();
						boolean doExpand = false;

						// Under the default mode 0x0091, only this branch applies: an expanded
						// path is reopened only when some saved selection has equal user objects
						// at every depth. With neither flag set, nothing beyond step one is
						// expanded.
						if(isSpecified(TREE_EXPAND_ONLY_SELECTION_RESTORE)){
							//選択状態のノードのみ開くことにする.
							if(containsIdentifier(selectionSet, sample)){
								doExpand = true;
							}
						}else if(isSpecified(TREE_EXPAND_ALL_RESTORE)){
							//ツリーノード全部を開くことにする.
							doExpand = true;
						}

						if(doExpand){
							TreePath targetNode = componentParser.searchTreeNode(sample);
							if(targetNode != null){
								TreeComponentUtilities.expandNode(tree, targetNode);
							}
						}
					}
					

					////////////////////////////////////////////////////////////////////////////////
					//debug
					debugPrint("<"+ getClass().getName() +">restore [step2]: "+ (System.currentTimeMillis() - timeMills) +"ms.");
					////////////////////////////////////////////////////////////////////////////////

					//解析対象からとりあえず外す
					try{
						// This detaches the parser from the tree, and an exception here is ignored
						// because the restore has already been applied.
						componentParser.setAnalysisComponent(null);
					}catch(UnsupportedComponentException e){
						//握りつぶす
					}
					////////////////////////////////////////////////////////////////////////////////
					//debug
					debugPrint("<"+ getClass().getName() +">restore : "+ (System.currentTimeMillis() - timeMills) +"ms.");
					////////////////////////////////////////////////////////////////////////////////
					
				}
			}catch(Exception e){
				// Failures are only printed, and unlike save, the saved sets are kept.
				System.err.println("[Light Tree]Restore View Failure");
				e.printStackTrace();
			}
		}
	}


	//-------------------------------------------------------------------------

	//-- restore mode

	public void setRestoreMode(int mode) throws UnsupportedRestoreModeException
	{
		// For example, 0x0011 passes, while 0x0002 fails because its bit lies outside the mask.
		if(!isSupportedRestoreMode(mode)){
			String message = "The parameter which is not supported was specified ["+ mode +"].";
			throw new UnsupportedRestoreModeException(message);
		}
		this.restoreMode = mode;
	}


	public int getRestoreMode()
	{
		return this.restoreMode;
	}

	//--- parser

	public void setComponentParser(ComponentParser parser) throws IllegalArgumentException
	{
		// A null parser also fails the instanceof test and is rejected.
		if(!(parser instanceof TreeComponentParser)){
			throw new IllegalArgumentException("Any components other than 'restoreview.TreeComponentParser' are not supported.");
		}
		this.componentParser = (TreeComponentParser)parser;
	}


	public ComponentParser getComponentParser()
	{
		return this.componentParser;
	}

	//--- others


	/**
	 * 指定できるRestoreModeかチェックする.
	 */
	public boolean isSupportedRestoreMode(int mode)
	{
		//指定可能な値
		int mask = 0;
		// The mask ends as 0x00F1. A mode passes when it has no bit outside it, so 0 and 0x00F1
		// pass, while 0x0002 and 0x0100 fail.
		mask |= 0x0001;
		mask |= TREE_EXPAND_ONLY_SELECTION_RESTORE;
		mask |= TREE_EXPAND_ALL_RESTORE;
		mask |= TREE_EXPAND_COMPLETENESS_RESTORE;
		mask |= TREE_EXPAND_MAINTENANCE_RESTORE;

		//指定値が指定可能な値(のマスク)に含まれているかチェック・NOTで元の値と整合性をチェック(許可されていない組み合わせが無いことをチェックする）
		return !((mode & ~mask) != 0x00);
	}



	/**
	 * 以前の表示情報を所有しているかどうかチェックする.
	 */
	public boolean hasSavedViewComponent()
	{
		// The result is true when either set holds an entry, and restoreViewComponent does nothing
		// otherwise.
		boolean result = true;
		//リストア対象データを見て判断
		if(selectionSet.isEmpty() && expandedSet.isEmpty()){
			result = false;
		}
		return result;
	}



	/**
	 * 以前保管された表示情報を全て破棄する.
	 */
	public void releaseSavedViewComponent()
	{
		this.selectionSet.clear();
		this.expandedSet.clear();
	}


	//-------------------------------------------------------------------------

	/**
	 * インスタンスの初期化処理を行う.
	 */
	protected void initInstance()
	{
		int mode = 0;
		mode |= 0x0001;
		mode |= TREE_EXPAND_ONLY_SELECTION_RESTORE;
		mode |= TREE_EXPAND_MAINTENANCE_RESTORE;
		try{
			setRestoreMode(mode);
		}catch(UnsupportedRestoreModeException e){
			// Every bit of 0x0091 lies in the mask, so setRestoreMode does not reject it here.
			throw new RuntimeException(); //念のため.
		}
		componentParser = new ExpansionTreeComponentParser();
	}

	/**
	 * 指定した保管モードかどうかチェックする.
	 */
	protected boolean isSpecified(int targetMode)
	{
		// The result is true when the mode shares any bit with targetMode, so a multi-bit target
		// matches if any one of its bits is set.
		return (getRestoreMode() & targetMode) > 0;
	}


	/**
	 * パス情報から比較用のTreePathを生成する.
	 */
	protected TreePath createIdentifier(TreePath path)
	{
		// Each DefaultMutableTreeNode becomes a clone with the same user object and no parent or
		// children, and any other element becomes its toString. This way the identifier keeps no
		// link into the live tree. For root, A, B the result is [clone(root), clone(A), clone(B)].
		int depthCount = path.getPathCount();
		Object[] paths = path.getPath();
		Object[] identifierPaths = new Object[depthCount];
		for(int i = 0; i < depthCount; i++){
			Object obj = paths[i];
			if(obj instanceof DefaultMutableTreeNode){
				identifierPaths[i] = ((DefaultMutableTreeNode)obj).clone();
			}else{
				identifierPaths[i] = obj.toString();
			}
		}
		return new TreePath(identifierPaths);
	}

	/**
	 * 比較用TreePathの集合に同じ経路が含まれるかチェックする(ノードはユーザオブジェクトで比較).
	 */
	private boolean containsIdentifier(Set identifiers, TreePath sample)
	{
		// This is a linear scan in which paths of different length never match. At each depth two
		// DefaultMutableTreeNodes are compared by user object and other elements by equals, and a
		// null matches only null.
		Object[] b = sample.getPath();
		for(Iterator ite = identifiers.iterator(); ite.hasNext();){
			Object[] a = ((TreePath)ite.next()).getPath();
			if(a.length != b.length){
				continue;
			}
			boolean same = true;
			for(int i = 0; same && i < a.length; i++){
				Object x = a[i];
				Object y = b[i];
				if(x instanceof DefaultMutableTreeNode && y instanceof DefaultMutableTreeNode){
					x = ((DefaultMutableTreeNode)x).getUserObject();
					y = ((DefaultMutableTreeNode)y).getUserObject();
				}
				same = (x == null) ? (y == null) : x.equals(y);
			}
			if(same){
				return true;
			}
		}
		return false;
	}


	public static void debugPrint(String message)
	{
		if(isDebugMode()){
			System.err.println(message);
		}
	}


	public static boolean isDebugMode()
	{
		// The properties are read on every call, so setting either one to true turns on debug
		// output at run time.
		boolean viewRestorerDebug = Boolean.valueOf(System.getProperty("WebConsole.viewrestorer.debug")).booleanValue();
		boolean treeDebug = Boolean.valueOf(System.getProperty("WebConsole.viewrestorer.tree.debug")).booleanValue();
		return (viewRestorerDebug || treeDebug);
	}


}
