/*
 * Turns the edited path list into the new layout of the path group, plus one alternate path change
 * for each volume on it. constructConfirmData copies the old group and rewrites its physical path
 * slots with the new path indexes, padded with -1. It builds the confirm data from that copy and
 * hands the per-volume changes to SJctrEditExtPathGrpsAC. makeAlternatePath builds one volume's
 * change from the LUN of its first logical path and the ordered paths.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDAlternatePath;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemSelectDC;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrAddExtVolsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrExtPathGrpsDC;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * Sub wizard of the edit external path group wizard: the paths page (SJctrEditExtPathGrpsDC),
 * then the confirm page. Each volume of the path group gets its logical paths (with its LUN) on
 * the new paths of the group, in their new priority order.
 */
public class SJctrEditExtPathGrpsSubWizard extends SJctrSubWizard {

	private static final Class<?> CONFIRM_DC = SJctrEditExtPathGrpsConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrEditExtPathGrpsDC.class };
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_EXT_PATH_GROUP");
	}

	@Override
	public short[] getRequireRoll() {
		return new short[1];
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		// The paths page has already refused any selection other than exactly one group.
		SJmoExdPathGroupInfo oldGroup = (SJmoExdPathGroupInfo) wizard.getCache(SJctrExsSystemSelectDC.KEY_SELECT_PATH_GROUP).get(0);
		List<SJmoExdPhysicalPathInfo> paths = (List<SJmoExdPhysicalPathInfo>) wizard.getCache(SJctrEditExtPathGrpsDC.KEY_EDIT_PATH_LIST);
		SJctrTargetPortManager targetPortMgr = SJctrExtPathGrpsDC.getTargetPortManager(wizard);

		// The slots are rewritten in the array that referAllPhysicalPathList returns on this new
		// group.
		EXDPathGroup newGroup = new EXDPathGroup(oldGroup.getRmiExdPathGroupInfo());
		for (int index = 0; index < newGroup.referAllPhysicalPathList().length; index++) {
			// Example: with 4 slots and paths [P7, P2], the slots become [7, 2, -1, -1]. Paths
			// beyond the slot count are dropped.
			newGroup.referAllPhysicalPathList()[index] = (index < paths.size()) ? paths.get(index).getIndex() : -1;
		}
		SJmoExdPathGroupInfo pathGroup = new SJmoExdPathGroupInfo(newGroup);

		List<EXDAlternatePath> alternatePathList = new ArrayList<EXDAlternatePath>();
		List<?> volMgr = wizard.getCache(SJmoGetExdVolumeInfoMgr.class);
		// With no cached volume manager, volumes is null, the apply list stays empty, and the
		// apply controller's lead time falls to its minimum.
		SJmoExdVolumeInfoOnPathGroup volumes = (volMgr == null || volMgr.isEmpty()) ? null
				: ((SJmoExdVolumeInfoMgr) volMgr.get(0)).getExdVolumeInfoOnPathGroup(newGroup.getPathGroupID());
		if (volumes != null) {
			for (SJmoExdVolumeInfo volume : volumes.getAlExdVolumeInfo()) {
				alternatePathList.add(makeAlternatePath(volume.getRmiExdVolumeInfo(), paths, targetPortMgr));
			}
		}

		// The path info is built from the new group, so the confirm page shows the new priority
		// order.
		SJctrEditExtPathGrpsConfirmData confirmData = new SJctrEditExtPathGrpsConfirmData(
				SJctrAddExtVolsSubWizard.makePathInfo(pathGroup, SJctrExtPathGrpsDC.getPhysicalPathManager(wizard)),
				(List<SJmoPortDetail>) wizard.getCache(SJmoGetPortDetail.class), SJctrAddExtVolsSubWizard.makeTargetPortMgrList(targetPortMgr),
				(List<SJmoPortIscsiTargetPathInfo>) wizard.getCache(SJmoGetPortIscsiTargetPathInfo.class));
		List<SJctrEditExtPathGrpsConfirmData> confirmList = new ArrayList<SJctrEditExtPathGrpsConfirmData>();
		confirmList.add(confirmData);
		wizard.putCache(SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA, confirmList);

		SJctrEditExtPathGrpsAC ac = new SJctrEditExtPathGrpsAC();
		ac.setApplyList(alternatePathList);
		wizard.addConfirmData(ac, related);
	}

	/**
	 * @return the change of a volume: the new paths with their target ports and a logical path on
	 *         each with the LUN of the volume
	 */
	public static EXDAlternatePath makeAlternatePath(EXDExternalVolume volume, List<SJmoExdPhysicalPathInfo> paths,
			SJctrTargetPortManager targetPortMgr) {
		// Stays 0 if the volume has no non-null logical path.
		int lun = 0;
		// The first non-null entry wins. Example: [null, LUN 12, LUN 12] gives 12.
		for (EXDLogicalPath logicalPath : volume.getLogicalPathList()) {
			if (logicalPath != null) {
				lun = logicalPath.getLun();
				break;
			}
		}
		EXDAlternatePath alternatePath = new EXDAlternatePath();
		// Carries the volume's IDs and its path group ID from the volume itself.
		alternatePath.setEXDVpg(new EXDVpg(volume.getExternalVolumeID(), volume.getIFB4(), volume.getIPG(), volume.referPathGroupID(),
				(short) 0, new RJiLDEVIndex()));
		// Stops at whichever is shorter: the path list or MAX_PATH.
		for (int index = 0; index < paths.size() && index < EXDAlternatePath.MAX_PATH; index++) {
			SJmoExdPhysicalPathInfo path = paths.get(index);
			SJmoExdTargetPortInfo port = targetPortMgr.getTargetPortInfo(path.getRmiExdPhysicalPathInfo().referTargetPortId());
			alternatePath.getPhysicalPathList()[index] = path.getRmiExdPhysicalPathInfo();
			// A null entry is left when the target port manager has no info for the path's port.
			alternatePath.getTargetPortList()[index] = (port == null) ? null : port.getRmiExdTargetPortInfo();
			// Each slot gets a logical path on that physical path, with the volume's LUN and the
			// slot number as a byte.
			alternatePath.getLogicalPathList()[index] = new EXDLogicalPath_Fiber(path.getIndex(), lun, (byte) index);
		}
		return alternatePath;
	}
}
