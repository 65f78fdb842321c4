/*
 * Wraps one target port's info as a leaf node that never has children. The name, icon and status
 * text come from the TargetPortInfo. The numeric parameters are read by casting that info to the
 * Fibre variant. The path text asks the shared PhysicalPathManager whether any path uses this
 * port. When the node is built from ChangeTargetPortParamData, it also keeps that preset, so
 * preset tables such as WWNParamOperationTableDataModel can get it back through getPresetData.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.Icon;

import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.com.PresetDataElement;
import lanvivan.client.exdevice.data.ChangeTargetPortParamData;
import lanvivan.client.exdevice.data.ModifyTaker;
import lanvivan.client.exdevice.data.PhysicalPathManager;
import lanvivan.client.exdevice.data.PresetData;
import lanvivan.client.exdevice.data.TargetPortInfo;
import lanvivan.client.exdevice.data.TargetPortInfo_Fibre;
import lanvivan.client.exdevice.icon.IconManager;
import lanvivan.client.exdevice.luoperation.ElementUtilities;

/**
 * Fibreターゲットポートノードを定義するクラス．<br>
 * 
 * @see AbstractElement
 */
public class FibreTargetPortElement extends AbstractElement implements PresetDataElement {

	/**
	 * Transient, so it is not serialized with the element; it is set once by the constructor.
	 */
	private transient TargetPortInfo targetPortInfo;
	/**
	 * Stays null when the node is built from a plain TargetPortInfo.
	 */
	private transient PresetData presetdata;

	/**
	 * targetPortInfo must not be null; its WWN becomes the node name.
	 */
	public FibreTargetPortElement(TargetPortInfo targetPortInfo) {
		this.targetPortInfo = targetPortInfo;
		setName(targetPortInfo.getDisplayTargetAdr());
	}

	/**
	 * Keeps the preset data so getPresetData can return it.
	 */
	public FibreTargetPortElement(ChangeTargetPortParamData presetdata) {
		// Goes through the other constructor so the name is set the same way, then keeps the
		// preset.
		this(presetdata.getTargetPortInfo());
		this.presetdata = presetdata;
	}

	public boolean hasDisplayLimitation() {
		return true;
	}

	public void createChildElements(DetailType detailType) {
	}

	public boolean getAllowsChildren() {
		return false;
	}

	public Icon getIcon(boolean expanded) {
		return toWWNIcon();
	}

	public Icon toWWNIcon() {
		String baseIcon = "ExternalDevice_DiscoveryWWN.gif";
		String superIcon = "ExternalDevice_AbnormalSubImage.gif";

		IconManager im = IconManager.getInstance();
		Icon icon;
		// An abnormal status piles the abnormal sub-image on the base icon; any other status shows
		// the plain base icon.
		if (ElementUtilities.isAbnormalDeviceStatus(targetPortInfo.getStatus())) {
			icon = im.createPilesupImageIcon(baseIcon, superIcon);
		} else {
			icon = im.getIcon(baseIcon);
		}
		return icon;
	}

	public TargetPortInfo getTargetPortInfo() {
		return targetPortInfo;
	}

	/**
	 * This getter and the two below cast the info, so they throw ClassCastException if it is not
	 * TargetPortInfo_Fibre.
	 */
	public int getIOTOV() {
		return ((TargetPortInfo_Fibre)targetPortInfo).getIoTov();
	}

	public int getQDepth() {
		return ((TargetPortInfo_Fibre)targetPortInfo).getQDepth();
	}

	public int getPathWatch() {
		return ((TargetPortInfo_Fibre)targetPortInfo).getPathWatch();
	}

	/**
	 * True when a physical path reaches this target port.
	 */
	public boolean hasPathSettings() {
		// The manager's result array is asked again on each call; a zero-length array means no
		// path.
		return PhysicalPathManager.getInstance().getPhysicalPathInfo(targetPortInfo).length > 0;
	}

	public String toStringPathSettings() {
		// Stays null when there is no path, so the cell shows nothing.
		String path = null;
		if (hasPathSettings()) {
			path = LocalGuidance.TEXT_PATHEXISTS.getText();
		}
		return path;
	}

	public String toStringTargetPortStatus() {
		return ElementUtilities.toStringDeviceStatus(targetPortInfo.getStatus());
	}

	public PresetData getPresetData() {
		return this.presetdata;
	}

	protected boolean isModify() {
		// The instanceof test makes an info that does not implement ModifyTaker count as
		// unmodified, instead of failing on the cast.
		return (targetPortInfo instanceof ModifyTaker) && ((ModifyTaker)targetPortInfo).isModify();
	}
}
