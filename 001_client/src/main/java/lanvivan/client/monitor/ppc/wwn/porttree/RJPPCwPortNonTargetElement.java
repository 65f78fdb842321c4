/*
 * Tree node for a group under a port element that builds one RJPPCwPpcgWwnElement child for each
 * WWN info in the list passed at construction. Each child gets the same port element, and a child
 * whose info reports an error shows an alert. Selecting the node resets the table, the node
 * accepts every drop, and its icon comes from the icon table with the parent icon as a fallback.
 */
package lanvivan.client.monitor.ppc.wwn.porttree;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDropTargetObject;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihPpcGrpElement;
import lanvivan.client.monitor.com.RJHihWWNInfo;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgWwnElement;

public class RJPPCwPortNonTargetElement extends RJHihPpcGrpElement implements
		RJHihContainSel, RJHihDropTargetObject {

	/*************************************************************************
	 * 
	 * member variable
	 *  
	 ************************************************************************/
	// selection for copy flag
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);

	/**
	 * Items must be RJHihWWNInfo, or createChildren fails on the cast; null means no children.
	 */
	private ArrayList m_wwnInfos = null;

	private RJPPCwPortPortElement portelement = null;

	/*************************************************************************
	 * 
	 * constructor
	 *  
	 ************************************************************************/
	public RJPPCwPortNonTargetElement(String label,
			RJHihDataSupplier supplier, RJcTreePanel treePanel,
			ArrayList wwnInfos, RJPPCwPortPortElement portelement) {
		super(label, supplier, treePanel);
		this.m_wwnInfos = wwnInfos;
		this.portelement = portelement;
	}

	/*************************************************************************
	 * 
	 * interface method
	 *  
	 ************************************************************************/
	public void createChildren(RJaTreeManager manager, RJaTreeNode treeNode) {
		// Adds one child per list entry each time it runs; duplicate entries give duplicate nodes.
		// The manager must also be an RJcTreePanel, since it is passed on as one.
		if (m_wwnInfos != null) {
			for (Iterator iter = m_wwnInfos.iterator(); iter.hasNext();) {
				RJHihWWNInfo wwnInfo = (RJHihWWNInfo) iter.next();
				// The child's label is the WWN string.
				String strWWN = wwnInfo.getStringWWN();
				RJPPCwPpcgWwnElement portElement = new RJPPCwPpcgWwnElement(
						strWWN, supplier, wwnInfo, null, portelement, null,
						(RJcTreePanel) manager);

				if (wwnInfo.isError()) {
					portElement.setAlert();
				}

				manager.addObject(treeNode, portElement);
			}
		}
	}

	public void selectNode(RJaTreeNode treeNode) {
		// Selecting this group clears the shared table when one is set.
		if (table != null) {
			table.reset();
		}
	}

	public void setSelection(boolean select) {
		selection.setValue(select);
	}

	public RJHihBoolIcon getSelection() {
		return selection;
	}

	/*************************************************************************
	 * 
	 * RJHihDropTargetObject interface
	 *  
	 ************************************************************************/
	public boolean isAllowDrop() {
		// Drops are accepted unconditionally, whatever is dragged.
		return true;
	}

	public Icon getIcon(boolean isSelect) {
		// The selection state is used only by the fallback icon; table icon 15 is chosen whether
		// or not the node is selected.
		Icon icon = RJHihIconTableP.getIcon(15);
		if (icon == null) {
			icon = super.getIcon(isSelect);
		}
		return icon;
	}
}
