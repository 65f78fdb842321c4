/*
 * Tree half of the attribute screen: it shows the nodes built by RJHihAtRootElement with the root
 * itself hidden, and opens a node's own menu on a popup click. Supplier and table panel arrive
 * through init, and setRootObject installs the root element and expands it. Press and release both
 * route to showPopupMenu, which applies the same three permission checks as the PG table.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.com.abs.RJaTreeNodeObject;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTreePanel;

//==============================================================
//  MonitorInfo TreePanel
//==============================================================
  public class RJHihAttrTreePanel 	extends 	RJHihTreePanel {


public RJHihAttrTreePanel() {
this( null,null );
}

public RJHihAttrTreePanel( RJHihDataSupplier supplier , RJHihTablePanel tPanel) {
super( supplier  , tPanel);
// Registering this panel as the tree's mouse listener is what routes presses and releases to
// mousePressed and mouseReleased.
tree.addMouseListener(this);
tree.setRootVisible(false);
}

protected void init(RJHihDataSupplier supplier , RJHihTablePanel tPanel){
super.init(supplier,tPanel);
}

protected void setRootObject(){
	// With the root hidden, expanding it is what makes its children show at the top level.
	setRootObject( new RJHihAtRootElement( supplier ,this ) );
	expandRoot(); 
}

//--------------------------------------------------------------------------------
//[概要] ・ツリー上でマウスボタンが押下げられた時
//[引数] ・MouseEvent = マウスイベントデータ
//[戻値] ・void
//[説明] ・ポップアップメニューを表示
//--------------------------------------------------------------------------------
//****************************************
//  ツリー上でマウスボタン押下
//****************************************
    public void mousePressed(MouseEvent mevent)
  	{
  	showPopupMenu(mevent);
  	}
  	
//****************************************
//  ツリー上でマウスボタン押上
//****************************************
    public void mouseReleased(MouseEvent mevent)
  	{
  	showPopupMenu(mevent);
  	}

//****************************************
//  ポップアップメニュー表示
//****************************************
  private void showPopupMenu( MouseEvent mevent )
    {

boolean permit = false;
    JPopupMenu attpopup=new JPopupMenu();

permit = supplier.isPermission(2);
permit = permit && supplier.isAdministrator();
permit = permit && supplier.isPP(RJHihDef.PP_MONITOR);
if(attpopup.isPopupTrigger(mevent) && permit){
// getClosestPathForLocation picks the nearest row even for a click below the last one and gives
// null only when there are no rows; the selection moves there before the menu opens.
TreePath path=tree.getClosestPathForLocation(mevent.getX(), mevent.getY());
if(path==null){
return;
}
tree.setSelectionPath(path);
RJaTreeNode node=(RJaTreeNode)path.getLastPathComponent();
RJaTreeNodeObject selected=(RJaTreeNodeObject)node.getUserObject();
// Unlike the table version, the node's menu also receives the tree model and the node itself.
if(selected instanceof RJaContainMenu){
((RJaContainMenu) selected).showMenu(tree, mevent.getX(),
                                         mevent.getY(), treeModel, node);
}

}

    }

}
