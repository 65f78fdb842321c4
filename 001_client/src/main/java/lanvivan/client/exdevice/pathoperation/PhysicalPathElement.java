/*
 * Tree and table node for one physical path. It reads everything it displays from a
 * PhysicalPathInfo: the external port name, the target address, vendor, product and serial, the
 * status text and the icon. It can be built from the path info alone, as a child of a port in the
 * tree, or from PhysicalPathMaintenanceData, as a row of the preset table. Only the second form
 * carries preset data.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.Icon;

import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.com.PresetDataElement;
import lanvivan.client.exdevice.data.PhysicalPathInfo;
import lanvivan.client.exdevice.data.PhysicalPathMaintenanceData;
import lanvivan.client.exdevice.data.PortManager;
import lanvivan.client.exdevice.data.PresetData;
import lanvivan.client.exdevice.data.ProductInfo;
import lanvivan.client.exdevice.data.TargetPortInfo;
import lanvivan.client.exdevice.icon.IconManager;
import lanvivan.client.exdevice.luoperation.ElementUtilities;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * 物理パスノードを定義するクラス．<br>
 * 
 * @see AbstractElement
 */
public class PhysicalPathElement extends AbstractElement implements PresetDataElement {

	/**
	 * Set by both constructors, and read by every display getter.
	 */
	private transient PhysicalPathInfo pathInfo;
	/**
	 * Stays null when the element is built from PhysicalPathInfo, so getPresetData returns null in
	 * that case.
	 */
	private transient PresetData presetdata;
	
	public PhysicalPathElement(PhysicalPathInfo pathInfo) {
		this.pathInfo = pathInfo;
		setName(this.pathInfo.toString());
	}

	/**
	 * The path info is taken from the maintenance data, so both fields describe the same path.
	 */
	public PhysicalPathElement(PhysicalPathMaintenanceData presetdata) {
		this.presetdata = presetdata;
		this.pathInfo   = presetdata.getPhysicalPathInfo();
		setName(this.pathInfo.toString());
	}

	public boolean hasDisplayLimitation() {
		return true;
	}

	public void createChildElements(DetailType detailType) {
	}

	public boolean hasPathSettings() {
		return true;
	}

	/**
	 * hasPathSettings always returns true, so this always returns the path exists text.
	 */
	public String toStringPathSettings() {
		String path = null;
		if (hasPathSettings()) {
			path = LocalGuidance.TEXT_PATHEXISTS.getText();
		}
		return path;
	}

	public boolean getAllowsChildren() {
		return false;
	}

	public Icon getIcon(boolean expanded) {
		return toPathIcon();
	}
	
	/**
	 * Uses the plain physical path image, or the same image overlaid with the abnormal marker when
	 * the path status counts as abnormal.
	 */
	public Icon toPathIcon() {
		Icon icon = null;

		PhysicalPathInfo pathInfo = getPathInfo();
		int pathStatus = pathInfo.getStatus();
		boolean pileSup = ElementUtilities.isAbnormalDeviceStatus(pathStatus);

		String baseIcon = "ExternalDevice_PhysicalPath.gif";
		String superIcon = "ExternalDevice_AbnormalSubImage.gif";

		IconManager im = IconManager.getInstance();
		if (pileSup) {
			icon = im.createPilesupImageIcon(baseIcon, superIcon);
		} else {
			icon = im.getIcon(baseIcon);
		}
		return icon; 
	}


	/**
	 * Each display getter returns null when the part of the path info it needs is missing. For
	 * example, a path with no port info has no external port name.
	 */
	public String getExternalPort() {
		String portName = null;
		PhysicalPathInfo pathInfo = getPathInfo();
		Robj_interface_RJiPortInfoDetail portInfo = pathInfo.getPortInfo();
		if (portInfo != null) {
			PortManager pm = PortManager.getInstance();
			portName = pm.getPortName(portInfo);
		}
		return portName;
	}

	public String getPathTarget() {
		String target = null;
		PhysicalPathInfo pathInfo = getPathInfo();
		TargetPortInfo targetPortInfo = pathInfo.getTargetPortInfo();
		if (targetPortInfo != null) {
			target = targetPortInfo.getDisplayTargetAdr();
		}
		return target;
	}

	public String getVenderName() {
		String name = null;
		PhysicalPathInfo pathInfo = getPathInfo();
		ProductInfo productInfo = pathInfo.getProductInfo();
		if (productInfo != null) {
			name = productInfo.getVendorName();
		}
		return name;
	}

	public String getProductName() {
		String name = null;
		PhysicalPathInfo pathInfo = getPathInfo();
		ProductInfo productInfo = pathInfo.getProductInfo();
		if (productInfo != null) {
			name = productInfo.getProductName();
		}
		return name;
	}

	public String getSerialNumber() {
		String serial = null;
		PhysicalPathInfo pathInfo = getPathInfo();
		ProductInfo productInfo = pathInfo.getProductInfo();
		if (productInfo != null) {
			serial = productInfo.getSerial();
		}
		return serial;
	}

	public PhysicalPathInfo getPathInfo() {
		return pathInfo;
	}

	public String toStringPathStatus() {
		PhysicalPathInfo pathInfo = getPathInfo();
		int pathStatus = pathInfo.getStatus();
		return ElementUtilities.toStringDeviceStatus(pathStatus);
	}

	public PresetData getPresetData() {
		return this.presetdata;
	}
	
	/**
	 * Sorts by the port's SPort value, boxed as an Integer. Returns null when there is no path
	 * info or no port info.
	 */
	public Object getPortSortObject() {
		Integer port = null;
		PhysicalPathInfo path = getPathInfo();
		if (path != null) {
			Robj_interface_RJiPortInfoDetail portInfo = path.getPortInfo();
			if (portInfo != null) {
				port = new Integer(portInfo.getSPort());
			}
		}
		return port;
	}

	/**
	 * Tracks the modified state stored in the path info.
	 */
	protected boolean isModify() {
		return getPathInfo().isModify();
	}

}
