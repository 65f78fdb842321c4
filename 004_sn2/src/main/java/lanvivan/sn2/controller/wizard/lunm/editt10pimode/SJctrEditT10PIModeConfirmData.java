package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * What edit T10 PI mode confirms: the ports with their new mode and the port groups they belong
 * to.
 */
public class SJctrEditT10PIModeConfirmData {

	private final List<SJmoPortDetail> portDetailList;
	private final List<SJctrPortGroupInfo> portGroupList;

	public SJctrEditT10PIModeConfirmData(List<SJmoPortDetail> portDetailList, List<SJctrPortGroupInfo> portGroupList) {
		this.portDetailList = portDetailList;
		this.portGroupList = portGroupList;
	}

	public List<SJmoPortDetail> getPortDetailList() {
		return portDetailList;
	}

	public List<SJctrPortGroupInfo> getPortGroupList() {
		return portGroupList;
	}
}
