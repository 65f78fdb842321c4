package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * Confirm data of the edit external WWNs wizard for iSCSI targets: also the iSCSI target paths of
 * the ports.
 */
public class SJctrEditExtiSCSITargetConfirmData extends SJctrEditExtWwnsConfirmData {

	private List<SJmoPortIscsiTargetPathInfo> portiscsiTargetPathList = new ArrayList<SJmoPortIscsiTargetPathInfo>();

	public List<SJmoPortIscsiTargetPathInfo> getPortiscsiTargetPathList() {
		return portiscsiTargetPathList;
	}

	public void setPortiscsiTargetPathList(List<SJmoPortIscsiTargetPathInfo> portiscsiTargetPathList) {
		this.portiscsiTargetPathList = portiscsiTargetPathList;
	}
}
