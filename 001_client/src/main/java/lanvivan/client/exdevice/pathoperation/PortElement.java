/*
 * Tree node for one Fibre Channel port. It names itself through PortManager and creates one
 * PhysicalPathElement child for each path that PhysicalPathManager reports for the port. It lists
 * those children in the physical path table model that the PathTreePanel shares. The icon, status
 * text and timer values come from PortManager for this element's port info.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.Icon;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.data.PhysicalPathInfo;
import lanvivan.client.exdevice.data.PhysicalPathManager;
import lanvivan.client.exdevice.data.PortManager;
import lanvivan.client.exdevice.data.PortTimer;
import lanvivan.client.exdevice.event.ElementEvent;
import lanvivan.client.exdevice.icon.IconManager;
import lanvivan.client.exdevice.luoperation.ElementUtilities;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * FibreChannelポートノードを定義するクラス．<br>
 * 
 * @see AbstractElement
 */
public class PortElement extends AbstractElement {
	
	private Robj_interface_RJiPortInfoDetail portInfo;

	/**
	 * When PortManager has no name for the port, the name becomes an empty string rather than
	 * null.
	 */
	public PortElement(Robj_interface_RJiPortInfoDetail portInfo) {
		this.portInfo = portInfo;
		Robj_interface_RJiPortInfoDetail info = getPortInfo();
		PortManager pm = PortManager.getInstance();
		String portName = pm.getPortName(info);
		if (portName != null) {
			setName(portName);
		} else {
			setName("");
		}
	}

	public boolean hasDisplayLimitation() {
		return true;
	}

	/**
	 * The start and end events bracket adding the children, so listeners see both around every
	 * build, even when the port has no paths.
	 */
	public void createChildElements(DetailType detailType) {
		fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_STARTED);
		PhysicalPathInfo[] pathInfos = getPhysicalPaths();
		if (pathInfos != null) {
			for (int i = 0; i < pathInfos.length; i++) {
				AbstractElement element = new PhysicalPathElement(pathInfos[i]);
				addChildElement(null, element);
			}
		}
		fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_ENDED);
	}

	/**
	 * Orders ports by ascending SPort. For example, port 3 against port 5 gives -2, so port 3
	 * comes first. Any other object falls back to the inherited comparison.
	 */
	public int compareTo(Object anObject) {
		int compVal;
		if (anObject instanceof PortElement) {
			Robj_interface_RJiPortInfoDetail portInfo   = getPortInfo();
			Robj_interface_RJiPortInfoDetail comPortInfo = ((PortElement)anObject).getPortInfo();
			compVal = portInfo.getSPort() - comPortInfo.getSPort();
		} else {
			return super.compareTo(anObject);
		}
		return compVal;
	}

	public boolean getAllowsChildren() {
		return false;
	}

	public Icon getIcon(boolean expanded) {
		return toPortIcon();
	}

	/**
	 * The mixed mode image replaces the standard one. When the port status is abnormal, the
	 * abnormal marker is laid over whichever base image was chosen.
	 */
	public Icon toPortIcon() {
		Icon icon = null;

		Robj_interface_RJiPortInfoDetail portInfo = getPortInfo();
		PortManager pm = PortManager.getInstance();

		int portStatus = pm.getStatus(portInfo);
		boolean pileSup = ElementUtilities.isAbnormalDeviceStatus(portStatus);

		String baseIcon = "Port_Short_Stand_OFF.gif";

		if (pm.isMixMode(portInfo)) {
			baseIcon = "Port_Short_Mix_OFF.gif";
		}

		String superIcon = "ExternalDevice_AbnormalSubImage.gif";

		IconManager im = IconManager.getInstance();
		if (pileSup) {
			icon = im.createPilesupImageIcon(baseIcon, superIcon);
		} else {
			icon = im.getIcon(baseIcon);
		}

		return icon; 
	}

	public Robj_interface_RJiPortInfoDetail getPortInfo() {
		return this.portInfo;
	}

    /**
     * Never returns null. A port with no known paths gets an empty array.
     */
    public PhysicalPathInfo[] getPhysicalPaths() {
        PhysicalPathInfo[] paths = new PhysicalPathInfo[0];
        Robj_interface_RJiPortInfoDetail    portInfo = getPortInfo();
        PhysicalPathManager ppm      = PhysicalPathManager.getInstance();
        PhysicalPathInfo[]  physicalPathInfo 
                                     = ppm.getPhysicalPathInfo(portInfo);
        if (physicalPathInfo != null) {
            paths = physicalPathInfo;
        }
        return paths;
    }


	public boolean hasPathSettings() {
		return true;
	}

	/**
	 * Returns the timer's value, or 5 when PortManager has no timer for this port. The FLITOV and
	 * margin getters below default to 10 and 0 the same way.
	 */
	public int getPLITOV() {
		int plitov = 5;
		PortManager pm = PortManager.getInstance();
		PortTimer timer = pm.getPortTimer(this.portInfo);
		if (timer != null) {
			plitov = timer.getPliTov();
		}
		return plitov;
	}

	public int getFLITOV() {
		int flitov = 10;
		PortManager pm = PortManager.getInstance();
		PortTimer timer = pm.getPortTimer(this.portInfo);
		if (timer != null) {
			flitov = timer.getFliTov();
		}
		return flitov;
	}

	public int getMargin() {
		int margin = 0;
		PortManager pm = PortManager.getInstance();
		PortTimer timer = pm.getPortTimer(this.portInfo);
		if (timer != null) {
			margin = timer.getMargin();
		}
		return margin;
	}

	public String toStringPathSettings() {
		String path = null;
		if (hasPathSettings()) {
			path = LocalGuidance.TEXT_PATHEXISTS.getText();
		}
		return path;
	}

	/**
	 * The cached model is the one instance that PathTreePanel shares with every port. It is
	 * cleared before this port's children are added, so rows from a port shown earlier do not
	 * remain.
	 */
	public RJcTableModel getTableModel(DetailType detailType) {
		if (this.model == null) {
			this.model  = getSharedTableDataModel();
		}
		RJcTableModel model = this.model;
		model.removeAll();
		AbstractElement[] children = getChildElements(detailType);
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				model.addRow(children[i]);
			}
		}
		return model;
	}
	
	public String toStringPortStatus() {
		String status;
		Robj_interface_RJiPortInfoDetail portInfo = getPortInfo();
		status = ElementUtilities.toStringDeviceStatus(portInfo);
		return status;
	}
	
	protected boolean isModify() {
		PortManager pm = PortManager.getInstance();
		Robj_interface_RJiPortInfoDetail portInfo = getPortInfo();
		return pm.isModify(portInfo);
	}

	/**
	 * Returns null when the element's tree panel is not a PathTreePanel.
	 */
	private AbstractTableDataModel getSharedTableDataModel() {
		AbstractTableDataModel model = null;
		if (this.treePanel instanceof PathTreePanel) {
			PathTreePanel panel = (PathTreePanel)this.treePanel;
			model = panel.getSharedTableDataModel();
		}
		return model;
	}

}
