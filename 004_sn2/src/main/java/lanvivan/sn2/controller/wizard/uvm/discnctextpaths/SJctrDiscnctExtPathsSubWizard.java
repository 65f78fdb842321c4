/*
 * Turns the paths chosen in the external paths window into the confirm data and the apply
 * controller of the disconnect task. constructConfirmData checks the selection and decides whether
 * every path is iSCSI. It then caches one confirm data object holding the selection and the target
 * port, port, subsystem and profile lists from the wizard cache, and switches the confirm page
 * table to match. Finally it gives the apply controller the paths in their RMI form.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmMsgCodeDef;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * Sub wizard of the disconnect external paths wizard: only the confirm page, with the paths chosen
 * in the external paths window (cache KEY_SELECT_EXT_PATH), as iSCSI paths when they all are; no
 * path chosen is refused.
 */
public class SJctrDiscnctExtPathsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[0];
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrDiscnctExtPathsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "DISCONNECT_EXT_PATHS");
	}

	@Override
	public short[] getRequireRoll() {
		return new short[1];
	}

	/**
	 * @return the apply controller of the paths
	 */
	protected SJctrMainteExtPathsAC createApplyController() {
		// Passing true selects the disconnect request type; constructConfirmData calls this once
		// for each confirm data it builds.
		return new SJctrMainteExtPathsAC(true);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// These five fetches match, class by class, the lists constructConfirmData takes from the
		// wizard cache. The iSCSI target paths are asked for even when every path is Fibre.
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdTargetPortInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdSubsystemInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdProfileInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetPortDetail()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetPortIscsiTargetPathInfo()));
		return set;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmClass());
		List<SJmoExdPhysicalPathInfo> selected = (List<SJmoExdPhysicalPathInfo>) wizard.getCache(SJctrExsExtPathsDC.KEY_SELECT_EXT_PATH);
		// The selection is refused before anything is cached, so the loop below always sees at
		// least one path.
		if (selected == null || selected.isEmpty()) {
			throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_NO_SELECTION);
		}
		// Only the first manager is used, so a null or empty list throws at get(0) in the loop.
		List<SJmoExdTargetPortInfoMgr> portMgrList = (List<SJmoExdTargetPortInfoMgr>) wizard.getCache(SJmoGetExdTargetPortInfoMgr.class);
		// This starts true and is ANDed for each path, so a single path with a negative iSCSI
		// target path index makes the whole set Fibre. For example, indexes 0, 2 and -1 give
		// false.
		boolean iscsi = true;
		List<EXDPhysicalPath> paths = new ArrayList<EXDPhysicalPath>();
		for (SJmoExdPhysicalPathInfo path : selected) {
			iscsi &= SJctrExtUtility.getIscsiTargetPathIndex(path, portMgrList.get(0)) >= 0;
			paths.add(path.getRmiExdPhysicalPathInfo());
		}
		SJctrMainteExtPathsConfirmData confirmData;
		// Only the iSCSI subtype carries the ports' iSCSI target paths.
		if (iscsi) {
			SJctrMainteExtiSCSIPathsConfirmData iscsiData = new SJctrMainteExtiSCSIPathsConfirmData();
			iscsiData.setPortiSCSITargetPathInfo((List<SJmoPortIscsiTargetPathInfo>) wizard.getCache(SJmoGetPortIscsiTargetPathInfo.class));
			confirmData = iscsiData;
		} else {
			confirmData = new SJctrMainteExtPathsConfirmData();
		}
		// A copy of the selection is stored, so later changes to the cached selection leave the
		// confirm data unchanged.
		confirmData.setExdPhysicalPathInfo(new ArrayList<SJmoExdPhysicalPathInfo>(selected));
		confirmData.setExdTargetPortInfoMgr(portMgrList);
		confirmData.setPortDetail((List<SJmoPortDetail>) wizard.getCache(SJmoGetPortDetail.class));
		confirmData.setExdSubsystemInfoMgr((List<SJmoExdSubsystemInfoMgr>) wizard.getCache(SJmoGetExdSubsystemInfoMgr.class));
		confirmData.setExdProfileInfoMgr((List<SJmoExdProfileInfoMgr>) wizard.getCache(SJmoGetExdProfileInfoMgr.class));
		List<SJctrMainteExtPathsConfirmData> confirmList = new ArrayList<SJctrMainteExtPathsConfirmData>();
		confirmList.add(confirmData);
		// The confirm data is cached as a one-element list under the class name, and the confirm
		// table reads element 0. The confirm page's table model is then switched to the one that
		// matches the subtype.
		wizard.putCache(SJctrMainteExtPathsConfirmData.class.getName(), confirmList);

		((SJctrDiscnctExtPathsConfirmDC) uc.getDataController(related)).setIscsi(iscsi);
		// The controller gets the RMI paths in selection order and is registered with the confirm
		// page.
		SJctrMainteExtPathsAC ac = createApplyController();
		ac.setApplyList(paths);
		wizard.addConfirmData(ac, related);
	}
}
