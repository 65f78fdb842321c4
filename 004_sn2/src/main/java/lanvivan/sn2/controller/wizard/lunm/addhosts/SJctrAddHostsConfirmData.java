/*
 * Holds what the add-hosts confirm step shows and applies: the host rows to add, the target
 * port/host group rows, and the detail and attribute records of the ports involved. It is a plain
 * bean. Every list starts as null, and each setter stores the reference it is given without
 * copying it, so the caller and this object share the same list.
 */
package lanvivan.sn2.controller.wizard.lunm.addhosts;

import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * What the add hosts wizard confirms: the hosts to add, the host groups (iSCSI targets) they are
 * added to, and the ports of those.
 */
public class SJctrAddHostsConfirmData {

	/**
	 * Every field stays null until its setter is called, and its getter returns null until then.
	 */
	private List<SJctrAddHostsTableKey> addHostsInfo = null;
	private List<SJctrPortHostGroupTableKey> targetPortHgList = null;
	private List<SJmoPortDetail> portDetailList = null;
	private List<SJmoPortAttributeInfo> portAttributeList = null;

	public List<SJctrAddHostsTableKey> getAddHostsInfo() {
		return addHostsInfo;
	}

	public void setAddHostsInfo(List<SJctrAddHostsTableKey> addHostsInfo) {
		this.addHostsInfo = addHostsInfo;
	}

	public List<SJctrPortHostGroupTableKey> getTargetPortHgList() {
		return targetPortHgList;
	}

	public void setTargetPortHgList(List<SJctrPortHostGroupTableKey> targetPortHgList) {
		this.targetPortHgList = targetPortHgList;
	}

	public List<SJmoPortDetail> getPortDetailList() {
		return portDetailList;
	}

	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		this.portDetailList = portDetailList;
	}

	public List<SJmoPortAttributeInfo> getPortAttributeList() {
		return portAttributeList;
	}

	public void setPortAttributeList(List<SJmoPortAttributeInfo> portAttributeList) {
		this.portAttributeList = portAttributeList;
	}
}
