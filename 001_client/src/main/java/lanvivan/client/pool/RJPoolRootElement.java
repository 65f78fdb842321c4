/*
 * Top node of the pool tree: it adds two RJPoolFolderElement children, kinds 1 and 2, fills each
 * at once, and clears the detail panels when selected.
 */
package lanvivan.client.pool;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;

public class RJPoolRootElement extends RJPoolElement{
	public RJPoolRootElement(RJcTreePanel treePanel, RJPoolDataSupplier supplier){
		super(RJcGuide.text("Pool/NodeRoot"), supplier, treePanel);
	}
	
	public void createChildren(RJaTreeManager m, RJaTreeNode parentNode){
		RJaTreeNode node = m.addObject(parentNode, new RJPoolFolderElement(1, (RJcTreePanel)m));
		// Each folder's children are created as soon as the folder is added.
		node.createChildren();
		
		node = m.addObject(parentNode, new RJPoolFolderElement(2, (RJcTreePanel)m));
		node.createChildren();
	}
	
	public javax.swing.Icon getIcon(boolean force) {
		Icon icon = RJPoolIconTable.getIcon(force ? 1 : 2);
		if (icon == null){
			icon = super.getIcon(force);
		}
		
		return icon;
	}
	
	public boolean getAllowsChildren(){
		return true;
	}
	
	public void selectNode(RJaTreeNode objectNode){
		RJPoolTreePanel panel = (RJPoolTreePanel)treePanel;
		
		if (panel != null){
			// Clears the free table, info panel and table so nothing from an earlier selection
			// stays shown.
			panel.getFreeTablePanel().clearMember();
			panel.getPoolInfoPanel().setElement(null);
			panel.getTablePanel().createTable(null);
		}
	}
}
