/*
 * Builds the confirm step of the edit external WWNs wizard. It reads the chosen paths, the three
 * entered values and the port and path managers from the wizard cache. It then makes a new
 * EXDTargetPort_Fiber for each affected Fibre target port, sets the values on it, and hands those
 * objects to an SJctrEditExtWwnsAC. The confirm page gets its own port list, in which the edited
 * objects take the place of the cached ones, and uses the iSCSI confirm data only when every
 * edited port has an iSCSI target path.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * Sub wizard of the edit external WWNs wizard: the values page (SJctrEditExtWwnsDC), then the
 * confirm page. The target ports the paths chosen reach get the values entered; the confirm page
 * shows every registered path to them, as iSCSI targets when they all are.
 */
public class SJctrEditExtWwnsSubWizard extends SJctrSubWizard {

	/**
	 * Serves two purposes: getConfirmClass returns it, and constructConfirmData uses it to look up
	 * the related display data, so both refer to the same confirm page.
	 */
	private static final Class<?> CONFIRM_DC = SJctrEditExtWwnsConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrEditExtWwnsDC.class };
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_EXT_WWNS");
	}

	@Override
	public short[] getRequireRoll() {
		// A one-element array holding 0.
		return new short[1];
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		List<SJmoExdPhysicalPathInfo> selected = (List<SJmoExdPhysicalPathInfo>) wizard.getCache(SJctrExsExtPathsDC.KEY_SELECT_EXT_PATH);
		// Read by position: index 0 goes to setQdepth, 1 to setIoTov and 2 to setPathWatch, so the
		// values page must cache at least three entries.
		List<Integer> values = (List<Integer>) wizard.getCache(SJctrEditExtWwnsDC.KEY_WWN_PARAMETER);
		// Only the first cached manager is used; if the cache holds none, get(0) throws.
		SJmoExdTargetPortInfoMgr portMgr = (SJmoExdTargetPortInfoMgr) wizard.getCache(SJmoGetExdTargetPortInfoMgr.class).get(0);
		SJmoExdPhysicalPathInfoMgr pathMgr = (SJmoExdPhysicalPathInfoMgr) wizard.getCache(SJmoGetExdPhysicalPathInfoMgr.class).get(0);

		// Collects each target port ID only once. For example, three selected paths to ports 4, 4
		// and 7 give [4, 7], so port 4 is edited once.
		List<Integer> portIds = new ArrayList<Integer>();
		for (SJmoExdPhysicalPathInfo path : selected) {
			Integer portId = Integer.valueOf(path.getRmiExdPhysicalPathInfo().referTargetPortId());
			if (!portIds.contains(portId)) {
				portIds.add(portId);
			}
		}
		List<EXDTargetPort_Fiber> editedPorts = new ArrayList<EXDTargetPort_Fiber>();
		List<SJmoExdTargetPortInfo> allPorts = new ArrayList<SJmoExdTargetPortInfo>();
		boolean iscsi = true;
		for (SJmoExdTargetPortInfo port : portMgr.getAlExdTargetPortInfo()) {
			// The path's referTargetPortId is compared with the port's getIndex. A port that was
			// not reached or is not Fibre goes into allPorts unchanged.
			if (portIds.contains(Integer.valueOf(port.getIndex())) && port.getRmiExdTargetPortInfo() instanceof EXDTargetPort_Fiber) {
				// The setters below act on this new object, not on the one held by the port
				// manager.
				EXDTargetPort_Fiber edited = new EXDTargetPort_Fiber((EXDTargetPort_Fiber) port.getRmiExdTargetPortInfo());
				// shortValue narrows each Integer, so only values within short range keep their
				// value.
				edited.setQdepth(values.get(0).shortValue());
				edited.setIoTov(values.get(1).shortValue());
				edited.setPathWatch(values.get(2).shortValue());
				editedPorts.add(edited);
				// iscsi starts true and stays true only while every edited port has an iSCSI
				// target path index of 0 or more. With no edited ports it stays true, which is why
				// the check below also tests isEmpty.
				iscsi &= SJctrExtUtility.getIscsiTargetPathIndex(port) >= 0;
				// The edited object is wrapped so the confirm page shows the new values in the
				// port's place in the list.
				allPorts.add(new SJmoExdTargetPortInfo(edited));
			} else {
				allPorts.add(port);
			}
		}
		List<SJmoExdPhysicalPathInfo> paths = new ArrayList<SJmoExdPhysicalPathInfo>();
		// Collects every registered path to the affected ports, not just the selected ones.
		for (SJmoExdPhysicalPathInfo path : pathMgr.getAlExdPhysicalPathInfo()) {
			if (portIds.contains(Integer.valueOf(path.getRmiExdPhysicalPathInfo().referTargetPortId()))) {
				paths.add(path);
			}
		}

		SJctrEditExtWwnsConfirmData confirmData;
		// Example: two edited ports with iSCSI indexes 0 and 2 give the iSCSI data, but if one
		// port returns -1 the plain data is used.
		if (iscsi && !editedPorts.isEmpty()) {
			SJctrEditExtiSCSITargetConfirmData iscsiData = new SJctrEditExtiSCSITargetConfirmData();
			iscsiData.setPortiscsiTargetPathList((List<SJmoPortIscsiTargetPathInfo>) wizard.getCache(SJmoGetPortIscsiTargetPathInfo.class));
			confirmData = iscsiData;
		} else {
			confirmData = new SJctrEditExtWwnsConfirmData();
		}
		confirmData.setExdPhysicalPathInfo(paths);
		List<SJmoExdTargetPortInfoMgr> portMgrList = new ArrayList<SJmoExdTargetPortInfoMgr>();
		// The manager is built from the merged list, which keeps the original port order.
		portMgrList.add(new SJmoExdTargetPortInfoMgr(allPorts));
		confirmData.setExdTargetPortInfoMgr(portMgrList);
		confirmData.setPortDetail((List<SJmoPortDetail>) wizard.getCache(SJmoGetPortDetail.class));
		List<SJctrEditExtWwnsConfirmData> confirmList = new ArrayList<SJctrEditExtWwnsConfirmData>();
		confirmList.add(confirmData);
		// Cached as a one-element list, keyed by the confirm data class name.
		wizard.putCache(SJctrEditExtWwnsConfirmData.class.getName(), confirmList);

		((SJctrEditExtWwnsConfirmDC) uc.getDataController(related)).setIscsi(confirmData instanceof SJctrEditExtiSCSITargetConfirmData);
		SJctrEditExtWwnsAC ac = new SJctrEditExtWwnsAC();
		// Only the edited Fibre ports are applied; allPorts is used for display only.
		ac.setApplyList(editedPorts);
		wizard.addConfirmData(ac, related);
	}
}
