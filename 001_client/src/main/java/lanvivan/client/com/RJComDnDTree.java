/*
 * Extends JTree with drag-and-drop autoscroll and with node helpers that assume a DefaultTreeModel
 * whose nodes are RJComDMTreeNode. getAutoscrollInsets stores the bounds of the visible area's
 * inner region in static fields, and autoscroll reads them, so it acts on the bounds from the
 * latest insets call. Adding, removing and finding nodes go through the model; clone builds a
 * detached copy of a subtree. Descendant listings first count nodes to size a shared static array,
 * then fill it in preorder, so the counting and filling passes must use the same leaf test.
 */
package lanvivan.client.com;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.Autoscroll;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class RJComDnDTree extends JTree
                     implements Autoscroll{
  /**
   * Static, so they are shared by every instance; they hold absolute tree coordinates, not inset
   * widths.
   */
  static int top;
  static int left;
  static int bottom;
  static int right;

  /**
   * Output buffer and write cursor shared by the recursive getAllCh and getSelCh; each root call
   * allocates a new buffer and resets the cursor.
   */
  private static TreePath[] alltp;
  private static int at_idx;

  //***********************************************************************************************
  // 現在の可視エリア(UL,DR)を取得してパネルのInsetsオブジェクトを返す
  //***********************************************************************************************
  public Insets getAutoscrollInsets(){
    Rectangle r = this.getVisibleRect();
    // A 16-pixel margin vertically and 8 pixels horizontally. The bottom and right fields are
    // absolute coordinates for autoscroll; the returned insets are widths from the tree's edges.
    top 	= r.y + 16;
    left 	= r.x + 8;
    bottom 	= r.y + r.height - 16;
    right 	= r.x + r.width - 8;

    // Example: visible rect y=100, height=200 on a tree 1000 high gives top=116, bottom=284 and a
    // bottom inset of 716.
    return new Insets(top, left, getHeight() - bottom, getWidth() - right);
  }

  //***********************************************************************************************
  // 座標位置(p)が可視エリアからはみ出さないように
  //***********************************************************************************************
  public void autoscroll(Point p){
    // The tree must sit in a JViewport inside a JScrollPane; any other parent chain makes this
    // cast throw ClassCastException.
    JScrollPane  s = (JScrollPane)this.getParent().getParent();
    JScrollBar b = s.getVerticalScrollBar();

    JScrollBar h = s.getHorizontalScrollBar();

    // Only one direction scrolls per call, with vertical checked first, in steps of 8 pixels; a
    // value of 20 becomes 12, while 7 or less is left unchanged.
    if(p.y < top){
      int n = b.getValue();
      if(n > 7)b.setValue(n - 8);
    }
    else if(p.y > bottom)  {
      int n = b.getValue();
      b.setValue(n + 8);
    }
    else if( p.x < left){
      int n = h.getValue();
      if(n > 7)h.setValue(n - 8);
    }
    else if( p.x > right){
      int n = h.getValue();
      h.setValue(n + 8);
    }
  }

  //***********************************************************************************************
  // 指定したノードがリーフか(true)否(false)かを返す
  //***********************************************************************************************
  private boolean getAllows(RJComDMTreeNode arg){
    boolean    boo;

    // Without asksAllowsChildren a leaf is any node with no children; with it, a leaf is a node
    // that disallows children, so an empty folder node is not a leaf.
    if(((DefaultTreeModel)this.getModel()).asksAllowsChildren() == false){
      boo = arg.isLeaf();
    }
    else  {
      boo = !arg.getAllowsChildren();
    }
    return boo;
  }
  //***********************************************************************************************
  // 指定したノードがリーフか(true)否(false)かを返す
  //***********************************************************************************************
  public boolean isLeaf(TreeNode arg){
    // Every overload funnels into getAllows, and a node that is not an RJComDMTreeNode throws
    // ClassCastException.
    return getAllows((RJComDMTreeNode)arg);
  }

  // 指定したノードがリーフか(true)否(false)かを返す
  public boolean isLeaf(RJComDMTreeNode arg){
    return getAllows( arg);
  }

  //***********************************************************************************************
  // 指定したパスがリーフか(true)否(false)かを返す
  //***********************************************************************************************
  public boolean isLeaf(TreePath arg){
    return getAllows(((RJComDMTreeNode)arg.getLastPathComponent()));
  }

  // JTree表記文字列を作成する
  public String makePathStr(Object[] arg, String chr){
    String    temp = "";
    for(int ii = 0; ii < arg.length; ii++){
      // The first two elements are joined with no separator; e.g. [Root, A, B, C] with "/" gives
      // "RootA/B/C".
      if (ii < 2){
        temp += arg[ii].toString();
      }else{
        temp += chr + arg[ii].toString();
      }
    }
    return  temp;
  }

  // 部分文字列を作成する
  public String makePathStr(TreePath arg, String chr){
    Object[]   tprs = arg.getPath();
    String temp = "";
    for(int ii = 0; ii < tprs.length; ii++){
      if (ii < 2){
        temp += tprs[ii].toString();
      }else{
        temp += chr + tprs[ii].toString();
      }
    }
    // A non-leaf path gets a trailing separator, so [Root, A, B] with B a folder gives "RootA/B/".
    if (!isLeaf(arg)){
      temp +=  chr;
    }

    return  temp;
  }
  //***********************************************************************************************
  // 子分のリストを作成
  //***********************************************************************************************
  private TreePath[] getChSub(RJComDMTreeNode arg){
    RJComDMTreeNode subRJComDMTreeNode;
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    int cch = tdfTreeModel.getChildCount(arg);
    // One path per direct child, in model order; a node without children gives an empty array.
    TreePath[] ct = new    TreePath[cch];

    for(int ii = 0 ; ii < cch ; ii++ ){
      subRJComDMTreeNode = (RJComDMTreeNode)tdfTreeModel.getChild(arg,ii);
      Object[]    subpath = subRJComDMTreeNode.getPath();
      ct[ii] = new    TreePath(subpath);
    }
    return  ct;
  }

  public TreePath[] getChild(TreePath arg){
    return  getChSub((RJComDMTreeNode)arg.getLastPathComponent());
  }
  public TreePath[] getChild(TreeNode arg){
    return  getChSub((RJComDMTreeNode)arg);
  }
  public TreePath[] getChild(RJComDMTreeNode arg){
    return  getChSub(arg);
  }

  //***********************************************************************************************
  // 全ての孫を含む子の数を返す
  //***********************************************************************************************
  private int getAllChCnt(RJComDMTreeNode arg){
      TreePath tp[];
      int cch,ii;
      RJComDMTreeNode subRJComDMTreeNode;
      DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
      // Counts direct children plus, recursively, the descendants of each non-leaf child: children
      // X (leaf) and Y (two leaf children) give 2 + 2 = 4.
      cch = tdfTreeModel.getChildCount(arg);

      if(cch > 0){
        tp = getChild(arg);
        for(ii = 0; ii < tp.length; ii++){
          subRJComDMTreeNode = (RJComDMTreeNode)tp[ii].getLastPathComponent();
          if (!isLeaf(subRJComDMTreeNode)){
            cch += getAllChCnt(subRJComDMTreeNode);
          }
        }
      }
      return cch;
  }

  public int getAllChildCount(RJComDMTreeNode arg){
    return   getAllChCnt(arg);
  }

  public int getAllChildCount(TreePath arg){
    return   getAllChCnt((RJComDMTreeNode)arg.getLastPathComponent());
  }

  public int getAllChildCount(TreeNode arg){
    return   getAllChCnt((RJComDMTreeNode)arg);
  }

  //***********************************************************************************************
  // 全ての孫を含む子のリストを返す
  //***********************************************************************************************
  private TreePath[] getAllCh(RJComDMTreeNode arg , int tmp){
    TreePath tp[];
    int nCh, ii;
    RJComDMTreeNode subRJComDMTreeNode;
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    // tmp 0 marks the root call, which sizes alltp exactly from getAllChCnt; recursive calls pass
    // 1 and append at at_idx, writing each child followed by its descendants.
    if(tmp == 0){
      alltp = new TreePath[getAllChCnt(arg)];
      at_idx = 0;
    }

    nCh = tdfTreeModel.getChildCount(arg);
    if(nCh != 0){
      tp = getChild(arg);

      for(ii = 0; ii < nCh; ii++){
        alltp[at_idx++] = tp[ii];

        // Uses the same getAllows test as the counting pass, so the writes exactly fill the array
        // sized above.
        if (!isLeaf(tp[ii])){
          subRJComDMTreeNode = (RJComDMTreeNode)tp[ii].getLastPathComponent();
          getAllCh(subRJComDMTreeNode,1);              // 再帰呼び出し
        }
      }
    }
    // The returned array is not touched by later calls, because the next root call allocates a new
    // one.
    return    alltp;
  }

  public TreePath[] getAllChild(TreePath arg){
    return  getAllCh((RJComDMTreeNode)arg.getLastPathComponent() , 0);
  }
  public TreePath[] getAllChild(TreeNode  arg){
    return  getAllCh((RJComDMTreeNode)arg , 0);
  }
  public TreePath[] getAllChild(RJComDMTreeNode arg){
    return  getAllCh(arg , 0);
  }
  //***********************************************************************************************
  // 選択中のパスと、その配下の全ての孫を含む子のリストを返す
  //***********************************************************************************************
  private TreePath[] getSelCh(RJComDMTreeNode arg , int tmp){
    TreePath tp[];
    int nCh, ii;
    int cnt;
    RJComDMTreeNode subRJComDMTreeNode;
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    // Root call: arg is ignored and the selected paths are used. Returns an empty array when
    // nothing is selected.
    if(tmp == 0){
      cnt = 0;
      tp = getSelectionPaths();
      alltp = new TreePath[0];
      if(tp != null){
        cnt = tp.length;
        // Total = selected paths plus descendants of each selected non-leaf; a selected node
        // inside another selected folder is counted and written twice, e.g. folder F with two
        // leaves plus its leaf c selected gives 4 entries: F, c1, c2, c.
        for(ii = 0; ii < tp.length; ii++)
          if(isLeaf(tp[ii])==false)cnt += getAllChildCount(tp[ii]);// 階層持ちの場合は孫の数も
        alltp = new TreePath[cnt];
        at_idx = 0;
        for(ii = 0; ii < tp.length; ii++){
          alltp[at_idx++] = tp[ii];
          if(isLeaf(tp[ii])==false){
            subRJComDMTreeNode = (RJComDMTreeNode)tp[ii].getLastPathComponent();
            getSelCh(subRJComDMTreeNode,1);
          }
        }
      }
    }else  {
      // Recursive step, identical to getAllCh: append each child, then descend into non-leaf
      // children.
      nCh = tdfTreeModel.getChildCount(arg);
      if(nCh != 0){
        tp = getChild(arg);
        for(ii = 0; ii < nCh; ii++){
          alltp[at_idx++] = tp[ii];
          if(!isLeaf(tp[ii])){
            subRJComDMTreeNode = (RJComDMTreeNode)tp[ii].getLastPathComponent();
            getSelCh(subRJComDMTreeNode,1);          // 再帰呼び出し
          }
        }
      }
    }
    return    alltp;
  }

  public TreePath[] getSelChild(){
    // null is fine because the root call ignores arg and starts from the selection.
    return    getSelCh(null , 0);
  }
  //***********************************************************************************************
  // 子を追加する
  //***********************************************************************************************
  public TreePath addChild(TreePath arg,TreePath src){
    RJComDMTreeNode nowRJComDMTreeNode,newRJComDMTreeNode;
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    newRJComDMTreeNode = (RJComDMTreeNode)src.getLastPathComponent();
    nowRJComDMTreeNode = (RJComDMTreeNode)arg.getLastPathComponent();
    // Inserting at the current child count appends the node last, and going through the model
    // fires insertion events; the returned path is built from the node's own ancestry, so it
    // reflects its new position.
    tdfTreeModel.insertNodeInto(newRJComDMTreeNode, nowRJComDMTreeNode, tdfTreeModel.getChildCount(nowRJComDMTreeNode));
    return  new TreePath(newRJComDMTreeNode.getPath());
  }

  public TreePath addChild(TreePath arg,RJComDMTreeNode src){
    RJComDMTreeNode nowRJComDMTreeNode;
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    nowRJComDMTreeNode = (RJComDMTreeNode)arg.getLastPathComponent();
    tdfTreeModel.insertNodeInto(src, nowRJComDMTreeNode, tdfTreeModel.getChildCount(nowRJComDMTreeNode));
    return  new TreePath(src.getPath());
  }

  public TreePath addChild(RJComDMTreeNode arg,RJComDMTreeNode src){
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    tdfTreeModel.insertNodeInto(src, arg, tdfTreeModel.getChildCount(arg));
    return  new TreePath(src.getPath());
  }

  public TreePath addChild(RJComDMTreeNode arg,String src){
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    // String overloads wrap the text in a new RJComDMTreeNode before appending it.
    RJComDMTreeNode me = new RJComDMTreeNode(src);
    tdfTreeModel.insertNodeInto(me, arg, tdfTreeModel.getChildCount(arg));
    return  new TreePath(me.getPath());
  }

  public TreePath addChild(TreePath   arg,String src){
    RJComDMTreeNode nowRJComDMTreeNode;
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    nowRJComDMTreeNode = (RJComDMTreeNode)arg.getLastPathComponent();
    RJComDMTreeNode me = new RJComDMTreeNode(src);
    tdfTreeModel.insertNodeInto(me, nowRJComDMTreeNode, tdfTreeModel.getChildCount(nowRJComDMTreeNode));
    return  new TreePath(me.getPath());
  }
  //***********************************************************************************************
  // 子分に所定のリストが居ないか？を判断して、居たらそのパスを返す
  //***********************************************************************************************
  public TreePath getMatchPath(TreePath arg ,String target){
    RJComDMTreeNode subRJComDMTreeNode;
    int cnt;
    TreePath   resTP = null;
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    subRJComDMTreeNode = (RJComDMTreeNode)arg.getLastPathComponent();
    cnt = tdfTreeModel.getChildCount(subRJComDMTreeNode);
    TreePath[] ct = new    TreePath[cnt];
    ct = getChild(arg);
    // Case-insensitive compare against each direct child's toString; the first match wins, and
    // null is returned when nothing matches or there are no children.
    for(int ii = 0; ii < cnt; ii++)
      if(target.equalsIgnoreCase(ct[ii].getLastPathComponent().toString())){
        resTP = ct[ii];
        break;
      }
    return    resTP;
  }
  //***********************************************************************************************
  // 指定のパスを削除
  //***********************************************************************************************
  public void delPath(TreePath src){
    RJComDMTreeNode delSrc;
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    delSrc = (RJComDMTreeNode)src.getLastPathComponent();
    // Removal through the model notifies listeners; DefaultTreeModel throws
    // IllegalArgumentException for a node with no parent, such as the root.
    tdfTreeModel.removeNodeFromParent(delSrc);
  }
  public void delPath(RJComDMTreeNode src){
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    tdfTreeModel.removeNodeFromParent(src);
  }

  //***********************************************************************************************
  // 親分を返す
  //***********************************************************************************************
  public TreePath getParent(TreePath arg){
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    // Callers must not pass the root: its parent is null, and getPath on it throws
    // NullPointerException.
    RJComDMTreeNode id = (RJComDMTreeNode)((RJComDMTreeNode)arg.getLastPathComponent()).getParent();
    return  new TreePath(id.getPath());
  }
  public TreePath getParent(TreeNode arg){
    RJComDMTreeNode id    = (RJComDMTreeNode)((RJComDMTreeNode)arg).getParent();
    return  new TreePath(id.getPath());
  }
  public TreePath getParent(RJComDMTreeNode arg){
    RJComDMTreeNode id    = (RJComDMTreeNode)arg.getParent();
    return  new TreePath(id.getPath());
  }

  //***********************************************************************************************
  // 指定のリストにステータスを付与する
  //***********************************************************************************************
  public void setStatus(TreePath arg,int status){
    RJComDMTreeNode id = (RJComDMTreeNode)arg.getLastPathComponent();
    id.setStatus(status);
  }

  //***********************************************************************************************
  // 指定のリストのステータスを取得する
  //***********************************************************************************************
  public int getStatus(TreePath arg){
    RJComDMTreeNode id = (RJComDMTreeNode)arg.getLastPathComponent();
    return    id.getStatus();
  }

  //***********************************************************************************************
  // 指定のリストの名前を変更する
  //***********************************************************************************************
  public void renameItem(TreePath arg,Object diff){
    RJComDMTreeNode id = (RJComDMTreeNode)arg.getLastPathComponent();
    // Keeps the icon and ORs bit 0x0010 into the status, the same bit clone sets on every copy.
    id.setUserObject(diff,id.getStatus()|0x0010,id.icon);
  }

  public RJComDMTreeNode clone(RJComDMTreeNode Src){
    boolean boo;
    RJComDMTreeNode newNode  ;
    RJComDMTreeNode caidate  ;
    // A non-leaf source gives a copy that allows children, so an empty folder stays a folder.
    if(isLeaf(Src))boo = false;
    else       boo = true;

    // The user object and icon references are passed over as they are; children are attached
    // recursively with add, so the new subtree is outside the model until it is inserted with
    // addChild.
    newNode = new RJComDMTreeNode(Src.getUserObject(),boo,Src.status|0x0010,Src.icon);

    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    int nCh = tdfTreeModel.getChildCount(Src);
    for(int ii = 0; ii < nCh; ii++){
      caidate = (RJComDMTreeNode)tdfTreeModel.getChild(Src, ii);
      newNode.add(clone(caidate));
    }
    return    newNode;
  }

  public RJComDMTreeNode clone(TreePath Src){
    return    clone((RJComDMTreeNode)Src.getLastPathComponent());
  }
  //***********************************************************************************************
  // 文字列取得
  //***********************************************************************************************
  public String getItemStr(TreePath arg){
    RJComDMTreeNode me = (RJComDMTreeNode)arg.getLastPathComponent();
    // Assumes the user object is a String; any other type makes this cast throw
    // ClassCastException.
    return  (String)me.getUserObject();
  }

   public RJComDMTreeNode getRoot(TreePath arg){
    RJComDMTreeNode me = (RJComDMTreeNode)arg.getLastPathComponent();
    // Found by walking the node's own ancestry, so a detached node such as a fresh clone returns
    // its own subtree root rather than the model root.
    return  (RJComDMTreeNode)me.getRoot();
  }
  public RJComDMTreeNode getRoot(){
    DefaultTreeModel   tdfTreeModel = (DefaultTreeModel)this.getModel();
    return  (RJComDMTreeNode)tdfTreeModel.getRoot();
  }

  public RJComDMTreeNode getNode(TreePath arg){
    return  (RJComDMTreeNode)arg.getLastPathComponent();
  }
}
