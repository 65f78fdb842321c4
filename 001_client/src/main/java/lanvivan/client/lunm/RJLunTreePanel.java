/*
 * Presents LUN mapping data as a Swing tree of ports, host groups and WWNs, and turns popup-menu
 * and drag-and-drop requests into edits on the element objects behind the nodes. Most edit methods
 * take the target from the tree's current selection or a passed TreePath, cast that node's user
 * object to the expected element type, call the element's own add, change or delete method, then
 * call refresh so the view follows the data. Deletions also remove the node and move the selection
 * to the parent path. Before a popup, static fields in RJLunMenuSub are set so the menu actions
 * know which tree and path to act on.
 */
package lanvivan.client.lunm;

import java.awt.event.MouseEvent;
import java.util.BitSet;

import javax.swing.JPopupMenu;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.com.abs.RJaTreeNodeObject;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.lunm.data.RJLunDataSupplier;
import lanvivan.client.lunm.data.RJLunElement;
import lanvivan.client.lunm.data.RJLunHostElement;
import lanvivan.client.lunm.data.RJLunPortElement;
import lanvivan.client.lunm.data.RJLunRootElement;
import lanvivan.client.lunm.data.RJLunWWNElement;

public class RJLunTreePanel extends RJLunDnDTree 
		implements RJLunConstants
{
	/**
	 * Owning manager, used to reach the tree panel for popups and, on WWN deletion, the port combo
	 * box and setPbox.
	 */
	protected RJLunMngr	LUNMPanel = null;

	public RJLunTreePanel(RJLunDataSupplier ds, RJLunMngr mn)
	{
		super.setUserObject(ds);
		LUNMPanel = mn;
		// Listening to both press and release lets showPopupMenu catch the popup trigger, which
		// Swing reports on press on some platforms and on release on others.
		tree.addMouseListener(this);

		String reqMsg = RJLunGdata.GD_PORTTREE_SUBSYS.getGuidance();
		setRootObject(new RJLunRootElement(reqMsg, this));
	}

	public void mousePressed(MouseEvent e)
	{
		showPopupMenu(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		showPopupMenu(e);
	}

	private void showPopupMenu(MouseEvent arg0)
	{
		// A throwaway JPopupMenu is created only to ask whether this mouse event is the platform's
		// popup trigger.
		if ((new JPopupMenu()).isPopupTrigger(arg0)) {
			// These static fields pass the tree and the selected path to the menu action handlers,
			// which run later.
			RJLunMenuSub.PopTree = LUNMPanel.getTreePanel();
			// The popup acts on the existing selection, not the clicked row; if nothing is
			// selected, no menu is shown.
			RJLunMenuSub.PopSelPath = tree.getSelectionPath();
			TreePath path = RJLunMenuSub.PopSelPath;
			if (path == null) {
				return;
			}
			tree.setSelectionPath(path);
			RJaTreeNode tn = (RJaTreeNode) path.getLastPathComponent();
			RJaTreeNodeObject obj = (RJaTreeNodeObject) tn.getUserObject();
			// Only elements that implement RJaContainMenu supply a menu; other nodes show nothing.
			if (obj instanceof RJaContainMenu) {
				((RJaContainMenu) obj).showMenu(tree, arg0.getX(), arg0.getY(),
						treeModel, tn);
			}
		}
	}

	protected void setRootObject()
	{
		// Builds the children of the existing root node and expands it, without replacing the root
		// element.
		rootNode.createChildren();
		expandRoot();
	}

	//------------
	// アクセッサ
	public RJLunMngr getLUNMPanel()
	{
		return LUNMPanel;
	}

	@SuppressWarnings("static-access")
	public void resetSelectionPath()
	{
		TreePath selectedPath = tree.getSelectionPath();
		if (selectedPath != null) {
			// Clearing and then setting the same path fires selection events again, so listeners
			// re-read the selected element; with no selection nothing happens.
			tree.clearSelection();
			tree.setSelectionPath(selectedPath);
		}
	}

	public void setSecSW(boolean chkSecSw)
	{
		tree.getSelectionPath();
		// The selection must be a port node for this cast to succeed; the flag is set on that port
		// element and the tree is refreshed.
		RJLunElement el = (RJLunElement)((RJaTreeNode) tree
				.getSelectionPath().getLastPathComponent()).getUserObject();
		((RJLunPortElement) el).setSecSW(chkSecSw);
		refresh();
	}

	public boolean chkMaxHG()
	{
		tree.getSelectionPath();
		boolean ret = false;
		RJLunElement el = (RJLunElement)((RJaTreeNode) tree
				.getSelectionPath().getLastPathComponent()).getUserObject();
		// Port host-group limit: with 254 groups this returns true so one more may be added, and
		// at 255 it returns false.
		if (((RJLunPortElement) el).getHostArrayCount() < 255) {
			ret = true;
		}
		return ret;
	}

	public RJLunHostElement addNewHGrp(String strHost, String strNickNm, BitSet hg_NG)
	{
		RJLunHostElement el = null;

		// The selected port element creates the host group itself and receives this panel; the new
		// host element is returned after the refresh.
		el = ((RJLunPortElement) ((RJaTreeNode) tree.getSelectionPath()
				.getLastPathComponent()).getUserObject()).addNewHGrp(this,
						strHost, strNickNm, hg_NG);
		refresh();

		return el;
	}

	public void chgHGrp(TreePath selectedPath, String hostNm, String strNickNm, BitSet hg_NG)
	{
		// Acts on the host element at the tree's current selection.
		RJLunHostElement el = (RJLunHostElement)((RJaTreeNode) tree
				.getSelectionPath().getLastPathComponent()).getUserObject();
		el.chgHGrp(el, hostNm, strNickNm, hg_NG);
		refresh();
	}

	public void delHGrp(TreePath selectedPath)
	{
		RJaTreeNode tn = (RJaTreeNode) tree.getSelectionPath()
				.getLastPathComponent();
		RJLunHostElement el = (RJLunHostElement) tn.getUserObject();
		// The element deletes its data before its node is removed, and the selection then moves to
		// the parent port path so it no longer names the removed node.
		el.delHGrp(el);
		removeNode(tn);
		getTree().setSelectionPath(selectedPath.getParentPath());
		refresh();

	}

	public void clearHostGrp(TreePath selectedPath)
	{
		RJLunHostElement el = (RJLunHostElement)((RJaTreeNode) tree
				.getSelectionPath().getLastPathComponent()).getUserObject();
		el.clearHostGrp(el);
		refresh();
	}

	public boolean chkMaxWWN(TreePath portTp)
	{
		boolean ret = false;
		RJaTreeNode ptn = (RJaTreeNode) portTp.getLastPathComponent();
		RJLunHostElement hel = null;
		// The path must end at a host or WWN node; a WWN is resolved to its host, and the limit of
		// fewer than 255 WWNs is checked on the owning port, not per host group.
		RJLunElement el = (RJLunElement)ptn.getUserObject();
		if (el instanceof RJLunHostElement) {
			hel = (RJLunHostElement) el;
		} else if (el instanceof RJLunWWNElement) {
			hel = ((RJLunWWNElement) el).getHostElement();
		}
		if ((hel.getPortElement()).getWWNCount() < 255) {
			ret = true;
		}

		return ret;
	}

	public void addNewWWN(TreePath selectedPath, String strWWN, String strNickNm)
	{
		// selectedPath must end at a host group node; that element adds the WWN, which is given
		// here as text.
		RJLunHostElement el = (RJLunHostElement) ((RJaTreeNode) selectedPath
				.getLastPathComponent()).getUserObject();
		el.addNewWWN(selectedPath, this, el, strWWN, strNickNm);
		refresh();
	}

	public void chgWWN(TreePath selectedPath, String strWWN, String strNickNm)
	{
		RJLunWWNElement el = (RJLunWWNElement) ((RJaTreeNode) selectedPath
				.getLastPathComponent()).getUserObject();
		el.chgWWN(el, strWWN, strNickNm);
		refresh();
	}

	public void delWWN(TreePath selectedPath, boolean isReflect)
	{
		RJaTreeNode tn = (RJaTreeNode) selectedPath.getLastPathComponent();
		RJLunWWNElement el = (RJLunWWNElement) tn.getUserObject();
		// isReflect is passed unchanged to the element; movWWN passes true.
		el.delWWN(el, isReflect);
		removeNode(tn);
		// After a WWN is removed, the port combo box returns to the no-selection entry and the
		// manager's setPbox is called.
		LUNMPanel.getPortCmb().setSelectedItem(RJLunGdata.noSelected);
		LUNMPanel.setPbox();

		getTree().setSelectionPath(selectedPath.getParentPath());
		refresh();
	}

	public TreePath[] getChild(TreePath tp)
	{
		RJaTreeNode tn = (RJaTreeNode) tp.getLastPathComponent();
		// Each child gets a one-element TreePath rooted at the child itself, not the full path
		// from the root; a leaf yields an empty array.
		TreePath[] rtnstr = new TreePath[tn.getChildCount()];
		for (int i = 0; i < tn.getChildCount(); i++) {
			rtnstr[i] = new TreePath(tn.getChildAt(i));
		}
		return rtnstr;
	}

	public boolean getSecSW(TreePath checkTp)
	{
		boolean ret = false;
		RJaTreeNode chktn = (RJaTreeNode) checkTp.getLastPathComponent();
		RJLunPortElement pel = null;
		// A WWN, host or port node is walked up to its port element, and that port's security
		// switch is returned; the path must end at one of these three node types.
		RJLunElement el = (RJLunElement)chktn.getUserObject();
		if (el instanceof RJLunPortElement) {
			pel = (RJLunPortElement) el;
		} else if (el instanceof RJLunHostElement) {
			pel = ((RJLunHostElement) el).getPortElement();
		} else if (el instanceof RJLunWWNElement) {
			pel = ((RJLunWWNElement) el).getHostElement().getPortElement();
		}

		if(pel.isPortSecuritySwitch()){
			ret = true;
		}

		return ret;
	}

	//　using drag and drop

	public void addNewWWNEx(TreePath selectedPath, TreeNode sourceTreeNode)
	{
		// Copies the WWN, converted from bytes to text with btos, and its nickname from the
		// dragged WWN node into the target host group; the source node is not removed here.
		RJLunWWNElement sel = (RJLunWWNElement) ((RJaTreeNode) sourceTreeNode).getUserObject();
		String strWWN = RJComUty.btos(sel.getWWN());
		String strNickNm = sel.getWWNNickName();

		RJLunHostElement el = (RJLunHostElement) ((RJaTreeNode) selectedPath.getLastPathComponent()).getUserObject();
		el.addNewWWN(selectedPath, this, el, strWWN, strNickNm);
		refresh();
	}

	public void addNewWWNEx(TreePath selectedPath, String strWWN,  String strNickNm)
	{
		RJLunHostElement el = (RJLunHostElement) ((RJaTreeNode) selectedPath
				.getLastPathComponent()).getUserObject();
		el.addNewWWN(selectedPath, this, el, strWWN, strNickNm);
		refresh();
	}

	public void movWWN(TreePath selectedWWNTreePath,TreePath sourceHostTreePath,TreePath addedTreePath ){

		String strWWN;
		String strNickNm;

		// The user must confirm first; Cancel leaves both host groups unchanged.
		if(!chkMoveHost())
			return;

		RJLunWWNElement tran_wwnel = null;
		RJaTreeNode sourceWwnTreeNode = (RJaTreeNode)selectedWWNTreePath.getLastPathComponent();
		RJaTreeNode sourceTreeNode = (RJaTreeNode)sourceHostTreePath.getLastPathComponent();
		RJaTreeNode tn = (RJaTreeNode) addedTreePath.getLastPathComponent();

		tran_wwnel = (RJLunWWNElement)(sourceWwnTreeNode).getUserObject();
		RJLunHostElement sourceHostEl = (RJLunHostElement)(sourceTreeNode).getUserObject();

		RJLunHostElement targetHostEl = (RJLunHostElement)tn.getUserObject();

		if(sourceHostEl.getPortNo() == targetHostEl.getPortNo()){
			strWWN = RJComUty.btos(tran_wwnel.getWWN());
			strNickNm = tran_wwnel.getWWNNickName();
			// The WWN is added to the target host before being deleted from the source with
			// isReflect true; delWWN then selects the source host's path.
			addNewWWN(addedTreePath, strWWN, strNickNm);
			delWWN(selectedWWNTreePath, true);
		} else {

			strWWN = RJComUty.btos(tran_wwnel.getWWN());
			strNickNm = tran_wwnel.getWWNNickName();
			addNewWWN(addedTreePath, strWWN, strNickNm);
			delWWN(selectedWWNTreePath, true);
		}
		// Refreshes through the global manager instance once the move is done.
		RJLunGdata.m_LUNInstance.setPbox();
	} // move end

	/**
	 * Get selected element
	 * @return selected element
	 */
	public RJLunElement getSelectElement() {
		RJLunElement el = null;
		// Returns null when nothing is selected.
		TreePath areaTp = tree.getSelectionPath();
		if (areaTp != null) {
			el = (RJLunElement) ((RJaTreeNode) areaTp.getLastPathComponent()).getUserObject();
		}
		return el;
	}

	// asks the user to confirm the move; true when OK was chosen
	public boolean chkMoveHost() {
		boolean ret = false;
		Object op[] = new Object[2];
		RJDataMsg dataMsg = null;
		int response = -1;

 		// The confirmation text is looked up by its message identifiers; OK is option 0.
 		dataMsg = RJLunGdata.getMsgClass(1110 , 59336);
 		op [0] = RJComUty.CAPTION_MSG_OK;
 		op [1] = RJComUty.CAPTION_MSG_CANCEL;

 		response = RJComDialog.show(
 				RJLunGdata.m_LUNInstance,
 				dataMsg,
 				0,
 				op,
				op[0]);
 		// Only a response of 0 (OK) returns true; any other response gives false.
 		if (response == 0) {
 			ret = true;
 		}

 		return ret;
	}

}
