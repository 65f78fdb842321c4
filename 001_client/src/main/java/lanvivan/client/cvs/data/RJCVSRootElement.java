/*
 * Root node of the CVS tree. Its children are four folder nodes made from the CVS/INTERNAL,
 * CVS/EXTERNAL, CVS/QS and CVS/AOU labels, and each folder gets its position as its index.
 * Selecting the root clears the table and shows the LDEV table card, and its icon depends on the
 * mask flag.
 */
package lanvivan.client.cvs.data;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.cvs.com.RJCVSCenterPanel;
import lanvivan.client.cvs.com.RJCVSIconTable;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.com.RJCVSTablePanel;
import lanvivan.client.cvs.com.RJCVSTreePanel;

public class RJCVSRootElement extends RJCVSElement implements RJCVSMacro {

	public RJCVSRootElement(String title, RJCVSTreePanel treePanel) {
		super(title, treePanel);
	}

	public void createChildren(RJaTreeManager treeManager, RJaTreeNode parent) {

		String[] FOLDER = { RJcGuide.text("CVS/INTERNAL"), RJcGuide.text("CVS/EXTERNAL"), RJcGuide.text("CVS/QS"), RJcGuide.text("CVS/AOU") };

		// The index i passed to each folder follows the order of FOLDER, so reordering the array
		// changes which index each label gets.
		for (int i = 0; i < FOLDER.length; i++) {
			RJCVSFolderElement node = new RJCVSFolderElement(FOLDER[i], (RJCVSTreePanel) treePanel, i);
			treeManager.addObject(parent, node);
		}
	}

	public void selectNode(RJaTreeNode node) {
		RJCVSCenterPanel centerPanel = ((RJCVSTreePanel) treePanel).getCenterPanel();
		RJCVSTablePanel tablePanel = centerPanel.getTablePanel();

		if (tablePanel != null) {
			tablePanel.createTable(null);
			centerPanel.showCardPanel("LDEVTBLPANEL");
		}
	}

	public boolean getAllowsChildren() {
		return true;
	}

	public Icon getIcon(boolean mask) {
		// Icon 1 is used when mask is true and icon 2 otherwise; the superclass icon is used if
		// the table has none.
		Icon icon = RJCVSIconTable.getIcon(mask ? 1 : 2);
		if (icon == null) {
			icon = super.getIcon(mask);
		}
		return icon;
	}
}
