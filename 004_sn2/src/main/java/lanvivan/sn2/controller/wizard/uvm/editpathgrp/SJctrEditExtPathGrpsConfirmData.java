/*
 * Holds the four lists the edit path group confirm page reads. The constructor fills them once and
 * the class has getters only.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * Confirm data of the edit external path group wizard (cached under EDIT_EXT_PATHGRPS_CONFIRM_DATA):
 * the paths of the path group in their new priority order and the data their columns show.
 */
public class SJctrEditExtPathGrpsConfirmData {

	/**
	 * Key under which the sub wizard caches a one-element list holding this object.
	 */
	public static final String EDIT_EXT_PATHGRPS_CONFIRM_DATA = "EDIT_EXT_PATHGRPS_CONFIRM_DATA";

	/**
	 * The constructor overwrites these initial empty lists, so a null argument makes the matching
	 * getter return null.
	 */
	private List<SJctrExdPathGroupPhysicalPathInfoTableKey> pathInfo = new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>();
	private List<SJmoPortDetail> portDtlInfo = new ArrayList<SJmoPortDetail>();
	private List<SJmoExdTargetPortInfoMgr> targetPortMgr = new ArrayList<SJmoExdTargetPortInfoMgr>();
	private List<SJmoPortIscsiTargetPathInfo> iSCSITargetPathInfo = new ArrayList<SJmoPortIscsiTargetPathInfo>();

	public SJctrEditExtPathGrpsConfirmData(List<SJctrExdPathGroupPhysicalPathInfoTableKey> pathInfo,
			List<SJmoPortDetail> portDtlInfo, List<SJmoExdTargetPortInfoMgr> targetPortMgr,
			List<SJmoPortIscsiTargetPathInfo> iSCSITargetPathInfo) {
		// Each list is stored as given, so later changes the caller makes to it show up here.
		this.pathInfo = pathInfo;
		this.portDtlInfo = portDtlInfo;
		this.targetPortMgr = targetPortMgr;
		this.iSCSITargetPathInfo = iSCSITargetPathInfo;
	}

	public List<SJctrExdPathGroupPhysicalPathInfoTableKey> getPathInfo() {
		return pathInfo;
	}

	public List<SJmoPortDetail> getPortDtlInfo() {
		return portDtlInfo;
	}

	public List<SJmoExdTargetPortInfoMgr> getTargetPortMgr() {
		return targetPortMgr;
	}

	public List<SJmoPortIscsiTargetPathInfo> getiSCSITargetPathInfo() {
		return iSCSITargetPathInfo;
	}
}
