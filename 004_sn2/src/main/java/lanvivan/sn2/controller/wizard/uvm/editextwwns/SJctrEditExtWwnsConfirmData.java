package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * Confirm data of the edit external WWNs wizard (cached under its class): the paths to the target
 * ports edited and the target ports with their new queue depth, I/O time-out and path blockade
 * watch.
 */
public class SJctrEditExtWwnsConfirmData {

	private List<SJmoExdPhysicalPathInfo> exdPhysicalPathInfo = new ArrayList<SJmoExdPhysicalPathInfo>();
	private List<SJmoExdTargetPortInfoMgr> exdTargetPortInfoMgr = new ArrayList<SJmoExdTargetPortInfoMgr>();
	private List<SJmoPortDetail> portDetail = new ArrayList<SJmoPortDetail>();

	public List<SJmoExdPhysicalPathInfo> getExdPhysicalPathInfo() {
		return exdPhysicalPathInfo;
	}

	public void setExdPhysicalPathInfo(List<SJmoExdPhysicalPathInfo> exdPhysicalPathInfo) {
		this.exdPhysicalPathInfo = exdPhysicalPathInfo;
	}

	public List<SJmoExdTargetPortInfoMgr> getExdTargetPortInfoMgr() {
		return exdTargetPortInfoMgr;
	}

	public void setExdTargetPortInfoMgr(List<SJmoExdTargetPortInfoMgr> exdTargetPortInfoMgr) {
		this.exdTargetPortInfoMgr = exdTargetPortInfoMgr;
	}

	public List<SJmoPortDetail> getPortDetail() {
		return portDetail;
	}

	public void setPortDetail(List<SJmoPortDetail> portDetail) {
		this.portDetail = portDetail;
	}
}
