package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * Confirm data of the disconnect and reconnect external paths wizards for iSCSI paths: also the
 * iSCSI target paths of the ports.
 */
public class SJctrMainteExtiSCSIPathsConfirmData extends SJctrMainteExtPathsConfirmData {

	private List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfo = new ArrayList<SJmoPortIscsiTargetPathInfo>();

	public List<SJmoPortIscsiTargetPathInfo> getPortiSCSITargetPathInfo() {
		return portiSCSITargetPathInfo;
	}

	public void setPortiSCSITargetPathInfo(List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfo) {
		this.portiSCSITargetPathInfo = portiSCSITargetPathInfo;
	}
}
