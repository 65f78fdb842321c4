/*
 * Fills the root of the manual-plan tree with up to three folders: parity groups, external groups
 * and AoU groups. The external-group and AoU folders build their children right away and are
 * removed when they have none. The AoU folder is also removed when supplier.getFuncBit(5) is
 * false.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihRootElement;

/**
 * Root node of ManualPlan tree object.
 *
 */
public class RJHihMpRootElement extends RJHihRootElement {

	public RJHihMpRootElement(RJHihDataSupplier a_DS, RJcTreePanel a_TP) {
		super(RJcGuide.text("ManualPlan/SubSyatem"), a_DS, a_TP);
	}

	public void createChildren(RJaTreeManager a_TM, RJaTreeNode a_TN) {

		// createChildren is not called here, so this folder is never dropped for being empty.
		a_TM.addObject(a_TN,
				new RJHihMpPGFolderElement(supplier, treePanel));

		// Add Ex-Group Object
		RJaTreeNode t_exGNode = a_TM.addObject(a_TN,
				new RJHihMpExGFolderElement(supplier, treePanel));
		t_exGNode.createChildren();
		if(t_exGNode.getChildCount() <= 0) {
			a_TM.removeNode(t_exGNode);
		}

		// Add AoU-Group Object
		RJaTreeNode t_aouGNode = a_TM.addObject(a_TN,
				new RJHihMpAouGFolderElement(supplier, treePanel));
		t_aouGNode.createChildren();
		if((t_aouGNode.getChildCount() <= 0) || !supplier.getFuncBit(5)) {
			a_TM.removeNode(t_aouGNode);
		}
	}// end of createChildren()
}// end of class RJHihMpRootElement
