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

/**
 * Port-tree group node for the WWNs that PPC watches on the port; its children are built from
 * the WWN info list given at construction, and selecting it lists them with their rates.
 */
public class RJPPCwPortTargetElement extends RJHihPpcGrpElement implements
		RJHihContainSel, RJHihDropTargetObject {

	// selection for copy flag
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);

	private ArrayList m_wwnInfos = null;

	private RJPPCwPortPortElement portelement = null;

	public RJPPCwPortTargetElement(String label,
			RJHihDataSupplier supplier, RJcTreePanel treePanel,
			ArrayList wwnInfos, RJPPCwPortPortElement portelement) {
		super(label, supplier, treePanel);
		this.m_wwnInfos = wwnInfos;
		this.portelement = portelement;
	}

	public void createChildren(RJaTreeManager manager, RJaTreeNode treeNode) {
		if (m_wwnInfos != null) {
			for (Iterator iter = m_wwnInfos.iterator(); iter.hasNext();) {
				RJHihWWNInfo wwnInfo = (RJHihWWNInfo) iter.next();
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

	/**
	 * Lists the watched WWNs of the port, as selecting the port does.
	 */
	public void selectNode(RJaTreeNode treeNode) {
		portelement.selectNode(treeNode);
	}

	public void setSelection(boolean select) {
		selection.setValue(select);
	}

	public RJHihBoolIcon getSelection() {
		return selection;
	}

	public boolean isAllowDrop() {
		return true;
	}

	public Icon getIcon(boolean isSelect) {
		Icon icon = RJHihIconTableP.getIcon(RJHihIconTableP.ICONP_SET_TARGET);
		if (icon == null) {
			icon = super.getIcon(isSelect);
		}
		return icon;
	}
}
