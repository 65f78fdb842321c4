/*
 * Holds, for one run of the disconnect or reconnect wizard, the selected paths and the target
 * port, port, subsystem and profile lists read with them. The sub wizard fills it through the
 * setters, and the confirm table models read it. Every field starts as an empty list, so a getter
 * returns null only after a setter was given null. Setters keep the list passed in rather than a
 * copy.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * Confirm data of the disconnect and reconnect external paths wizards (cached under its class):
 * the paths and the data their columns show.
 */
public class SJctrMainteExtPathsConfirmData {

	/**
	 * These are the confirm table rows; the other four lists are registered as basic data for its
	 * columns.
	 */
	private List<SJmoExdPhysicalPathInfo> exdPhysicalPathInfo = new ArrayList<SJmoExdPhysicalPathInfo>();
	/**
	 * The table sorts using element 0 only, so an empty list makes that sort throw.
	 */
	private List<SJmoExdTargetPortInfoMgr> exdTargetPortInfoMgr = new ArrayList<SJmoExdTargetPortInfoMgr>();
	private List<SJmoPortDetail> portDetail = new ArrayList<SJmoPortDetail>();
	private List<SJmoExdSubsystemInfoMgr> exdSubsystemInfoMgr = new ArrayList<SJmoExdSubsystemInfoMgr>();
	private List<SJmoExdProfileInfoMgr> exdProfileInfoMgr = new ArrayList<SJmoExdProfileInfoMgr>();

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

	public List<SJmoExdSubsystemInfoMgr> getExdSubsystemInfoMgr() {
		return exdSubsystemInfoMgr;
	}

	public void setExdSubsystemInfoMgr(List<SJmoExdSubsystemInfoMgr> exdSubsystemInfoMgr) {
		this.exdSubsystemInfoMgr = exdSubsystemInfoMgr;
	}

	public List<SJmoExdProfileInfoMgr> getExdProfileInfoMgr() {
		return exdProfileInfoMgr;
	}

	public void setExdProfileInfoMgr(List<SJmoExdProfileInfoMgr> exdProfileInfoMgr) {
		this.exdProfileInfoMgr = exdProfileInfoMgr;
	}
}
