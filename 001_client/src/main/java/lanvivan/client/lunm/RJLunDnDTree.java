/*
 * Extends the shared tree panel with drag-and-drop autoscrolling and with helpers that read and
 * edit the tree through its DefaultTreeModel. getAutoscrollInsets records the scroll borders in
 * static fields, and autoscroll compares the cursor against them, so the insets must be computed
 * before autoscroll runs. The child, descendant, match and parent helpers turn nodes into full
 * root-to-node TreePaths, and they share one leaf test that follows the model's asksAllowsChildren
 * setting. getStatus and getSpecifyElement inspect the LUN element objects stored as the nodes'
 * user objects.
 */
package lanvivan.client.lunm;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.Autoscroll;

import javax.swing.JScrollBar;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.lunm.data.RJLunElement;
import lanvivan.client.lunm.data.RJLunHostElement;
import lanvivan.client.lunm.data.RJLunPortElement;
import lanvivan.client.lunm.data.RJLunWWNElement;

/**
 * <p>タイトル		: LUN MGR PORT TREE</p>
 * <p>説明			: ドラッグアンドドロップを実装するためのjTree拡張専用クラス</p>
 */
public class RJLunDnDTree extends RJcTreePanel implements Autoscroll,RJLunConstants {

	/**
	 * Borders of the autoscroll zone in tree coordinates, written by getAutoscrollInsets and read
	 * by autoscroll; being static, they are shared by every instance.
	 */
	static int top;		//スクロールする領域の境界
	static int left;
	static int bottom;
	static int right;	 

	//再帰呼び出し間で共有する結果配列と書き込み位置
	private static TreePath alltp[];
	/**
	 * Next free slot in alltp; it is reset to 0 only when getAllCh starts a new collection.
	 */
	private static int at_idx;

	//------------------------------------　各クラス・メソッド　----------------------------------------
	//オートスクロール
	public Insets getAutoscrollInsets()
	{
		JScrollBar vbar = scrollPane.getVerticalScrollBar();		//システムの垂直スクロールバー
		JScrollBar hbar = scrollPane.getHorizontalScrollBar();		//システムの水平スクロールバー
		// The borders sit 16 pixels inside the visible rectangle vertically and 8 horizontally;
		// for example, a view at y=100 with height 300 gives top=116 and bottom=384, and the
		// bottom inset becomes the vertical scrollbar maximum minus 384.
		Rectangle rect = tree.getVisibleRect();						//スクロールペインのビュー
		
		//基準を決めてスクロールするポジションをとる
		top  = rect.y + 16;							//上部からマージン分離れたところ
		left = rect.x + 8;							//左からマージン分離れたところ
		bottom = rect.y + rect.height - 16;			//下からマージン分離れたところ
		right  = rect.x + rect.width - 8;			//右からマージン分離れたところ

		//オートスクロール領域のインセット
		return new Insets(top
			, left
			, vbar.getMaximum() - bottom
			, hbar.getMaximum() - right);
	}

	/**
	 * Scrolls by comparing the cursor with the borders last stored by getAutoscrollInsets.
	 */
	public void autoscroll(Point pt)
	{
		JScrollBar vbar = scrollPane.getVerticalScrollBar();		//システムの垂直スクロールバー
		JScrollBar hbar = scrollPane.getHorizontalScrollBar();		//システムの水平スクロールバー

		//スクロールする高さを設定
		int incr;
		// The vertical step grows with distance past the border: with top=116, y=110 scrolls up 8
		// pixels and y=105 (more than 8 past) scrolls up 32; the bottom edge mirrors this, while
		// horizontal steps are always 8.
		if (pt.y < top){
			if (pt.y < top - 8){
				incr = 32;
			} else {
				incr	 = 8;
			}
			vbar.setValue(vbar.getValue() - incr);
		}else if (pt.y > bottom){
			if (pt.y > bottom + 8){
				incr = 32;
			} else {
				incr	 = 8;
			}
			vbar.setValue(vbar.getValue() + incr);
		}

		//スクロールする幅を設定
		if (pt.x < left)
			hbar.setValue(hbar.getValue() - 8);
		else if (pt.x > right)
			hbar.setValue(hbar.getValue() + 8);
	}

	//ノードが子か否かを出す
	private boolean getAllows(TreeNode node)
	{
		boolean bool;
		// When the model asks allowsChildren, a node counts as a leaf if it may not have children,
		// even when it has none yet; otherwise the node's own isLeaf decides.
		if(((DefaultTreeModel)getTreeModel()).asksAllowsChildren()){
			bool = !node.getAllowsChildren();
		}else{
			bool = node.isLeaf();
		}
		return bool;
	}

	/**
	 * @return	  isLeaf	第一引数のノードが子だったらtrue
	 * @param	 node	  第一引数のノード
	 * */
	public boolean isLeaf(TreeNode node)
	{
		return getAllows(node);
	}

	/**
	 * @return	  isLeaf	第一引数のパスの終点のノードが子だったらtrue
	 * @param	 node	  第一引数のパス
	 * */
	public boolean isLeaf(TreePath node)
	{
		return getAllows((TreeNode)node.getLastPathComponent());
	}

	/**
	 * @return	  makePathStr		ノード配列の第一引数に区切り文字を付加して、返します
	 * @param	 obj			ノード配列
	 * @param	 separator	区切り文字
	 * */
	public String makePathStr(Object[] obj,String separator)
	{
		String strRet = "";
		// The first two elements are joined with no separator between them, so [root, A, B, C]
		// with "/" gives "rootA/B/C".
		for(int idx = 0;idx < obj.length;idx++){
			if(idx < 2){
				strRet += obj[idx].toString();
			}else{
				strRet += separator + obj[idx].toString();
			}
		}
		return strRet;
	}

	 /**
	 * @return	  makePathStr		パスの第一引数に区切り文字を付加して、返します
	 * @param	 path		 パス
	 * @param	 separator	区切り文字
	 * */
	public String makePathStr(TreePath path,String separator)
	{
		Object obj[] = path.getPath();
		String strRet = "";
		for(int idx = 0;idx < obj.length;idx++){
			if(idx < 2){
				strRet += obj[idx].toString();
			}else{
				strRet += separator + obj[idx].toString();
			}
		}
		// A path ending at a non-leaf gets a trailing separator, so the same path ending at a
		// non-leaf C gives "rootA/B/C/".
		if(!isLeaf(path)){
			strRet += separator;
		}
		return strRet;
	}

	/**
	 * @return	  TreePath[]  第一引数のノードの子たちを返します
	 * @param	 node		子を得るノードを渡します
	 * */
	 private TreePath[] getChSub(TreeNode node)
	 {
		 // Each child is cast to RJLunTNode and turned into a full path from the root through its
		 // getPath, not a path relative to node.
		 DefaultTreeModel model = (DefaultTreeModel)getTreeModel();
		 int cnt = model.getChildCount(node);
		 TreePath tp[] = new TreePath[cnt];
		 TreeNode _tn[];

		 for(int i = 0;i < cnt;i++){		 
			_tn = (((RJLunTNode)model.getChild(node,i))).getPath();
			tp[i] = new TreePath(_tn);
		 }
		 return tp;
	 }

	/**
	 * @return	  TreePath[]  第一引数のパスの子たちを返します
	 * @param	 path		 子を得るTreePathを渡します
	 * */
	 public TreePath[] getChild(TreePath path){
		 return getChSub((TreeNode)path.getLastPathComponent());
	 }

	/**
	 * @return	  TreePath[]  第一引数のノードの子たちを返します
	 * @param	 node		子を得るノードを渡します
	 * */
	 public TreePath[] getChild(TreeNode node){
		 return getChSub(node);
	}

	/**
	 * @return	  int		  ノードの子たち+子の子たちを返します
	 * @param	 node		子を得るノードを渡します
	 * */
	 private int getAllChCnt(TreeNode node){
		 DefaultTreeModel model = (DefaultTreeModel)getTreeModel();
		 int cnt = model.getChildCount(node);

		 // Counts direct children plus, recursively, the descendants of each non-leaf child; a
		 // node with two children, one of which has three children, gives 5.
		 if(cnt > 0){
			 TreePath tp[] = getChild(node);
			 TreeNode	 _tn;
			for(int i = 0;i < tp.length;i++){
					_tn = (TreeNode)tp[i].getLastPathComponent();
				if(!isLeaf(_tn)){
					cnt += getAllChCnt(_tn);
				}
			}
		 }
		 return cnt;
	}

	public int getAllChildCount(TreePath path){
		return getAllChCnt((TreeNode)path.getLastPathComponent());
	}

	public int getAllChildCount(TreeNode node){
		return getAllChCnt(node);
	}

	/**
	 * @return	  TreePath[]	第一引数のノードの全ての子たちを返します
	 * @param	 node		子を得るノードを渡します
	 * @param	 firstFlg	初期化判断用のフラグ（0で結果配列を初期化）
	 * */
	private TreePath[] getAllCh(TreeNode node,int firstFlg){
		DefaultTreeModel model = (DefaultTreeModel)getTreeModel();
		// Flag 0 starts a new collection: the shared array is sized to the full descendant count
		// and the index is reset; recursive calls pass 1 to keep appending to the same array.
		if(firstFlg == 0){
			alltp = new TreePath[getAllChCnt(node)];
			at_idx = 0;
		}
		int cnt = model.getChildCount(node);
		// A node with no children returns the array as it is, which at top level is empty.
		if(cnt == 0){
			return alltp;
		}
		TreePath tp2[] = getChild(node);
		TreePath t_path;
		for(int i = 0;i < cnt;i++){
			t_path = tp2[i];
			// Each child is stored before its own descendants, so the result is in depth-first
			// pre-order; because getAllChCnt uses the same leaf test, the slots fill exactly.
			alltp[at_idx++] = t_path;
			if(!isLeaf(tp2[i])){
				getAllCh((TreeNode)t_path.getLastPathComponent(),1);
			}
		}
		return alltp;
	}

	public TreePath[] getAllChild(TreePath path){
		return getAllCh((TreeNode)path.getLastPathComponent(),0);
	}

	public TreePath[] getAllChild(TreeNode node){
		return getAllCh(node,0);
	}

	/**
	 * @return	  TreePath	name一致したTreePathをが返ってきます
	 * @param	 name		比べるstring
	 * @param	 path		検索の対象となるTreePath
	 */
	public TreePath getMatchPath(TreePath path,String name){
		DefaultTreeModel model = (DefaultTreeModel)getTreeModel();
		TreeNode _node = (TreeNode)path.getLastPathComponent();
		int cnt = model.getChildCount(_node);
		TreePath tp[] = new TreePath[cnt];
		// The array allocated above is replaced by getChild's result.
		tp = getChild(path);
		TreePath _tp = null;
		for(int i = 0;i < cnt;i++){
			// The comparison ignores case and uses each child's toString; the first match wins,
			// and null is returned when none matches.
			if(name.equalsIgnoreCase(tp[i].getLastPathComponent().toString())){
			_tp = tp[i];
			break;
			}
		}
		return _tp;
	}

	/**
	 * @return	  TreePath  第一引数のパスの親を返します
	 * @param	 path		 親を得るTreePathを渡します
	 */
	public TreePath getParent(TreePath path){
		// The parent is cast to RJaTreeNode so that its root-to-parent node array can build the
		// returned path.
		TreeNode tn = ((TreeNode)path.getLastPathComponent()).getParent();
		return new TreePath((((RJaTreeNode)tn).getPath()));
	}

	//ノードの親のパスを返す
	public TreePath getParent(RJLunTNode rn){
		RJLunTNode _tn = (RJLunTNode)rn.getParent();
		return new TreePath(_tn.getPath());
	}

	//パスの終点の要素の種類と状態から表示状態の番号を返す
	public int getStatus(TreePath path){
		RJaTreeNode tn = (RJaTreeNode)path.getLastPathComponent();
		RJLunElement hl = (RJLunElement)tn.getUserObject();
		int stat = 0;
		
		// Codes: a port with security on gives 1, off gives 2; a host whose port has security on
		// gives 3, otherwise 4 for port number 0 and 5 for any other; a WWN gives 6; any other
		// element gives 0. For example, a host under an unsecured port with port number 0 gives 4.
		if(hl instanceof RJLunPortElement){
			RJLunPortElement _hl = (RJLunPortElement)hl;
			if(_hl.isPortSecuritySwitch()){
				stat = 1;
			}else{
				stat = 2;
			}
		}else if(hl instanceof RJLunHostElement){
			RJLunHostElement _hl = (RJLunHostElement)hl;
			if(_hl.getPortElement().isPortSecuritySwitch()){
				stat = 3;
			}else{
				if(_hl.getPortNo() == 0){
					stat = 4;
				}else{
					stat = 5;
				}
			}
		}else if(hl instanceof RJLunWWNElement){
			stat = 6;
		}
		return stat;
	}

	public String getItemStr(TreePath path){
		String str = "";
		RJaTreeNode tn = (RJaTreeNode)path.getLastPathComponent();
		// The end node's user object must be a WWN element; the cast fails for any other type.
		RJLunWWNElement hl_wwn = (RJLunWWNElement)tn.getUserObject();

		str = hl_wwn.getName();
		return str;
	}
	
	//パスの終点のノードを返す
	public TreeNode getNode(TreePath path){
		return (TreeNode)path.getLastPathComponent();
	}

	public void delPath(TreePath path){
		DefaultTreeModel model = (DefaultTreeModel)getTreeModel();
		TreeNode tn = (TreeNode)path.getLastPathComponent();
		// removeNodeFromParent also notifies the model's listeners, so the tree view updates.
		model.removeNodeFromParent((MutableTreeNode)tn);
	}
	public void delPath(TreeNode tn){
		DefaultTreeModel model = (DefaultTreeModel)getTreeModel();
		model.removeNodeFromParent((MutableTreeNode)tn);
	}
   
	//親をたどって、クラス名にretStrを含む要素を探す
	public RJLunElement getSpecifyElement(RJaTreeNode node,String retStr){
		RJaTreeNode rtn = (RJaTreeNode)node.getParent();
		RJLunElement rg = (RJLunElement)rtn.getUserObject();

		int loopflg = 1;
		// Matching is a substring test on the class's toString, which includes the
		// package-qualified class name, so a fragment of the class name is enough to match.
		String cStr = rg.getClass().toString();
		RJLunElement rg2 = null;
		// The loop body runs once, since both branches clear loopflg; the climb toward the root
		// happens by recursion on the parent, starting from node's parent rather than from node
		// itself.
		while(loopflg != 0){
			if(cStr.indexOf(retStr) != -1){
				rg2  = rg;
				loopflg = 0;
			}else{
				rg2 = getSpecifyElement(rtn,retStr);
				loopflg = 0;
			 }
		}
		return rg2;
    }


}
