/*
 * Holds what the confirm page of the add external volumes wizard shows: the path rows of the
 * chosen path group and the port, target port and iSCSI path data their columns read. The sub
 * wizard builds one instance and stores it, in a one-element list, in the wizard cache under
 * ADD_EXT_VOLS_CONFIRMDATA.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * Confirm data of the add external volumes wizard (cached under ADD_EXT_VOLS_CONFIRMDATA): the
 * paths of the path group the volumes are added to, in priority order, and the data their columns
 * show.
 */
public class SJctrAddExtVolsConfirmData {

	public static final String ADD_EXT_VOLS_CONFIRMDATA = "ADD_EXT_VOLS_CONFIRMDATA";

	private List<SJctrExdPathGroupPhysicalPathInfoTableKey> pathInfo = new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>();
	private List<SJmoPortDetail> portDtlInfo = new ArrayList<SJmoPortDetail>();
	private List<SJmoExdTargetPortInfoMgr> targetPortMgr = new ArrayList<SJmoExdTargetPortInfoMgr>();
	private List<SJmoPortIscsiTargetPathInfo> iSCSITargetPathInfo = new ArrayList<SJmoPortIscsiTargetPathInfo>();

	public SJctrAddExtVolsConfirmData(List<SJctrExdPathGroupPhysicalPathInfoTableKey> pathInfo,
			List<SJmoPortDetail> portDtlInfo, List<SJmoExdTargetPortInfoMgr> targetPortMgr,
			List<SJmoPortIscsiTargetPathInfo> iSCSITargetPathInfo) {
		// The arguments replace the initial empty lists as they are, not copied, so a null
		// argument makes its getter return null and changes to a list passed in show through the
		// getters.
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
