/*
 * Base element for nodes of the account tree. It takes the data supplier from the tree panel's
 * user object and walks a node's children recursively for state checks, apply data collection and
 * user searches. Subclasses that override these methods do the real work.
 */
package lanvivan.client.account;

import java.util.Enumeration;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;

public class RJAccElement extends RJcElement implements RJAccFuncList{

	protected RJAccDataSupplier supplier;
	

	public RJAccElement() {
		// Placeholder name and no tree panel; no supplier is set until setTreePanel receives a
		// non-null panel.
		this("???", null);
	}

	public RJAccElement(String strName, final RJcTreePanel parent) {
		super(strName, parent);
	}

	public void setTreePanel(final RJcTreePanel treePanel) {
		super.setTreePanel(treePanel);
		if(treePanel != null){
			// The tree panel's user object must be an RJAccDataSupplier, or this cast fails.
			RJAccDataSupplier temp = (RJAccDataSupplier) treePanel.getUserObject();
			setSupplier(temp);
		}
	}
	
	/**
	 * @return lanvivan.client.com.RJcTreePanel
	 */
	public RJcTreePanel getTreePanel() {
		return treePanel;
	}

	/**
	* TreePathを選択した時のアクション
	* 実装クラスにmodifyTreePathを継承
	* 
	* @param node クリックされたツリーノード
	*/
	public void selectNode(final RJaTreeNode node) {
		supplier.putLog("[Account]","[Tree]","Select");
		// Assumes the tree panel is an RJAccTreePanel and that setTreePanel has already set
		// supplier.
		RJAccUserInfoPanel panel = ((RJAccTreePanel)treePanel).getUserInfoPanel();
		if (panel != null) {
			panel.reset();
		}
	}

	/********************
	 *	このエレメント、
	もしくはこの子、孫とたどって変更されたエレメントが存在するか
	@param エレメントを持つツリーノード
	
	編集モードにはいったかどうかの判定はこのエレメントは出来ない。
	その子供を判定しては意味がない。
	 */


	public boolean chkSts(RJaTreeNode treeNode) {

		boolean bl = false;

		Enumeration enumration = treeNode.children();
		while (enumration.hasMoreElements()) {
			RJaTreeNode chdTreeNode = (RJaTreeNode)enumration.nextElement();
			RJAccElement chdElement = (RJAccElement)(chdTreeNode.getUserObject());
			// Stops at the first child whose subtree reports a change; a node with no children
			// returns false.
			bl = chdElement.chkSts(chdTreeNode);

			if (bl)
				break;
		}
		return bl;
	}

	/**
	 * 	アラインパネルの更新時に、データを各エレメントから収集する。
	 */
	public void collectApplyData(RJaTreeNode treeNode) {
		Enumeration enumration = treeNode.children();
		while (enumration.hasMoreElements()) {
			RJaTreeNode chdTreeNode = (RJaTreeNode)enumration.nextElement();
			RJAccElement chdElement = (RJAccElement)(chdTreeNode.getUserObject());
			// Every child is visited depth first, and each child's user object must be an
			// RJAccElement.
			chdElement.collectApplyData(chdTreeNode);
		}
	}
	
	/** ターゲットに選択した機能を持つユーザを検索する*/
	public void collectUsrElement(RJaTreeNode treeNode) {
		Enumeration enumration = treeNode.children();
		while (enumration.hasMoreElements()) {
			RJaTreeNode chdTreeNode = (RJaTreeNode)enumration.nextElement();
			RJAccElement chdElement = (RJAccElement)(chdTreeNode.getUserObject());
			chdElement.collectUsrElement(chdTreeNode);
		}
	}
	public void setSupplier(RJAccDataSupplier sup){
		supplier = sup;
	}


}
