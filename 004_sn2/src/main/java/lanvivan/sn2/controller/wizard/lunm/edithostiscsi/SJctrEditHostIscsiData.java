package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * Confirm data of the Edit Host (iSCSI) wizard: the ports and their iSCSI targets with the iSCSI
 * names as edited.
 */
public class SJctrEditHostIscsiData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SJmoPortDetail> portDetailList = null;

	private List<SJmoPortIscsiTargetInfo> portItInfoList = null;

	public List<SJmoPortDetail> getPortDetailList() {
		return portDetailList;
	}

	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		this.portDetailList = portDetailList;
	}

	/**
	 * @return Ports' iSCSI targets, sorted by port
	 */
	public List<SJmoPortIscsiTargetInfo> getPortItInfoList() {
		return portItInfoList;
	}

	public void setPortItInfoList(List<SJmoPortIscsiTargetInfo> portItInfoList) {
		this.portItInfoList = portItInfoList;
	}
}
