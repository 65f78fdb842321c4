/*
 * Holds, for the edit host groups confirm step, five lists that stay null until set: port
 * attributes, port details, port and host group info, the table keys of the host groups edited,
 * and a list whose element type is left open. SJctrEditHGSubWizard reads this object from the edit
 * page's cache under KEY_CLASS_CONFIRM_DATA after createConfirmData has run. It passes only
 * getPortHGTableKey() on to the apply controller.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

/**
 * What edit host groups confirms: the host groups with their new settings (and their ports) and
 * the model data the confirm page shows them with.
 */
public class SJctrEditHGConfirmData {

	private List<SJmoPortAttributeInfo> portAttributeList = null;
	private List<SJmoPortDetail> portDetailList = null;
	private List<SJmoPortHostGroupInfo> portHgList = null;
	/**
	 * These keys go unchanged to SJctrEditHGAC.setApplyData in the sub-wizard, so a null set here
	 * reaches that call.
	 */
	private List<SJctrPortHostGroupTableKey> portHGTableKey = null;
	/**
	 * The element type is open (List<?>), so each reader must cast the elements itself.
	 */
	private List<?> allRsgList = null;

	public List<SJmoPortAttributeInfo> getPortAttributeList() {
		return portAttributeList;
	}

	public void setPortAttributeList(List<SJmoPortAttributeInfo> portAttributeList) {
		this.portAttributeList = portAttributeList;
	}

	public List<SJmoPortDetail> getPortDetailList() {
		return portDetailList;
	}

	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		this.portDetailList = portDetailList;
	}

	public List<SJmoPortHostGroupInfo> getPortHgList() {
		return portHgList;
	}

	public void setPortHgList(List<SJmoPortHostGroupInfo> portHgList) {
		this.portHgList = portHgList;
	}

	public List<SJctrPortHostGroupTableKey> getPortHGTableKey() {
		return portHGTableKey;
	}

	public void setPortHGTableKey(List<SJctrPortHostGroupTableKey> portHGTableKey) {
		this.portHGTableKey = portHGTableKey;
	}

	public List<?> getAllRsgList() {
		return allRsgList;
	}

	public void setAllRsgList(List<?> allRsgList) {
		this.allRsgList = allRsgList;
	}
}
