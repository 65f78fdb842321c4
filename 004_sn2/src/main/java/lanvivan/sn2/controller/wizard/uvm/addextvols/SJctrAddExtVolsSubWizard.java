/*
 * Builds the add external volumes request from what the path group page left in the wizard cache.
 * constructConfirmData collects the parity group and LDEV IDs already in use, then gives each
 * volume the next free external parity group and LDEV ID, reserving each so no two volumes share
 * one. makeAddVolume turns each volume into a request with its cross-subsystem paths, logical
 * paths and one LDEV. The requests go to a SJctrAddExtVolsAC, and the path rows are cached as
 * confirm data for the confirm page.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDAddVolumeForEXDUP;
import lanvivan.serverux.dataimpl.EXDCrossSubsystemPathUP;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalDeviceUP;
import lanvivan.serverux.dataimpl.EXDExternalPortUP;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeUPSx;
import lanvivan.serverux.dataimpl.EXDLDEVInfoDetail;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDSubsystemUP;
import lanvivan.serverux.dataimpl.EXDTargetPortUP;
import lanvivan.common.Robj_interface_EXDCrossSubsystemPath;
import lanvivan.common.Robj_interface_EXDLDEVInfoDetail;
import lanvivan.common.Robj_interface_EXDLogicalPath;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmMsgCodeDef;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Sub wizard of the add external volumes wizard (ACT_MAPEXTVOL): the path group page
 * (SJctrExtPathGrpsDC), then the confirm page. Each volume to add becomes the first free external
 * parity group (E&lt;n&gt;-&lt;m&gt;) with one LDEV of the whole volume at the first free LDEV ID,
 * with the base emulation OPEN-V, on the path group chosen.
 */
public class SJctrAddExtVolsSubWizard extends SJctrSubWizard {

	/**
	 * Also the key under which the owner's related display data for the confirm page is looked up.
	 */
	private static final Class<?> CONFIRM_DC = SJctrAddExtVolsConfirmDC.class;

	/** External parity groups are numbered from this FB4 on */
	private static final int EXT_FB4_OFFSET = 100;
	/**
	 * CU_MAX and LDEV_MAX bound the LDEV IDs nextLdev tries: (255 << 8) + 255 = 65535 is the last
	 * one.
	 */
	private static final int CU_MAX = 255;
	private static final int LDEV_MAX = 255;
	private static final String BASE_EMULATION = "OPEN-V";

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrExtPathGrpsDC.class };
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "MAP_EXT_VOL");
	}

	@Override
	public short[] getRequireRoll() {
		return new short[1];
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Reads of the virtual parity groups and LDEVs, whose results constructConfirmData looks
		// up in the wizard cache by these classes to find the IDs already used.
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExDVirtualPgInfo()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetLdevDetail()));
		return set;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrPhysicalPathManager physicalPathMgr = SJctrExtPathGrpsDC.getPhysicalPathManager(wizard);
		SJctrTargetPortManager targetPortMgr = SJctrExtPathGrpsDC.getTargetPortManager(wizard);
		// Precondition: the path group page must have cached the chosen group and the volumes
		// before this runs; get(0) takes the one group it stores.
		SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo) wizard.getCache(SJctrExtPathGrpsDC.KEY_ADD_PATH_GROUP).get(0);
		List<SJmoExdVolumeInfo> volumes = (List<SJmoExdVolumeInfo>) wizard.getCache(SJctrExtPathGrpsDC.KEY_ADD_EXT_VOLUME);

		// Used parity groups are keyed as (FB4 << 16) + PG, the same form nextPg checks: FB4 101
		// and PG 3 give 6619136 + 3 = 6619139. Without virtual parity group data the set starts
		// empty.
		Set<Long> usedPg = new HashSet<Long>();
		List<?> vpgList = wizard.getCache(SJmoGetExDVirtualPgInfo.class);
		if (vpgList != null && !vpgList.isEmpty()) {
			for (SJmoExDPgInfo vpg : ((SJmoExDVirtualPgInfo) vpgList.get(0)).getAlVpgForExd()) {
				usedPg.add(Long.valueOf(((long) vpg.getFB4() << 16) + vpg.getPG()));
			}
		}
		// Used LDEVs are keyed as (LDKC << 16) + (CU << 8) + LDEV, the form nextLdev returns: LDKC
		// 0, CU 1, LDEV 2 give 258.
		Set<Integer> usedLdev = new HashSet<Integer>();
		List<?> ldevList = wizard.getCache(SJmoGetLdevDetail.class);
		if (ldevList != null) {
			for (Object obj : ldevList) {
				SJmoLdevDetail ldev = (SJmoLdevDetail) obj;
				usedLdev.add(Integer.valueOf((ldev.getSLdkc() << 16) + (ldev.getSCu() << 8) + ldev.getSLdev()));
			}
		}
		int emulation = getComUtility().getDataChangeTable().getEmulationId(BASE_EMULATION);

		List<EXDAddVolumeForEXDUP> addList = new ArrayList<EXDAddVolumeForEXDUP>();
		// Both sets are filled before this loop, and nextPg and nextLdev add what they return, so
		// each volume gets a different parity group and LDEV. A shortage throws before anything is
		// cached or queued.
		for (SJmoExdVolumeInfo volume : volumes) {
			int[] pg = nextPg(usedPg);
			int ldev = nextLdev(usedLdev);
			addList.add(makeAddVolume(volume.getRmiExdVolumeInfo(), pg[0], pg[1], ldev, emulation, physicalPathMgr, targetPortMgr));
		}

		// The port detail and iSCSI target path lists are passed on as the wizard cache holds
		// them.
		SJctrAddExtVolsConfirmData confirmData = new SJctrAddExtVolsConfirmData(makePathInfo(pathGroup, physicalPathMgr),
				(List<SJmoPortDetail>) wizard.getCache(SJmoGetPortDetail.class), makeTargetPortMgrList(targetPortMgr),
				(List<SJmoPortIscsiTargetPathInfo>) wizard.getCache(SJmoGetPortIscsiTargetPathInfo.class));
		List<SJctrAddExtVolsConfirmData> confirmList = new ArrayList<SJctrAddExtVolsConfirmData>();
		confirmList.add(confirmData);
		wizard.putCache(SJctrAddExtVolsConfirmData.ADD_EXT_VOLS_CONFIRMDATA, confirmList);

		// The apply controller carries every request and is registered with the confirm page's
		// related display data.
		SJctrAddExtVolsAC ac = new SJctrAddExtVolsAC();
		ac.setApplyList(addList);
		wizard.addConfirmData(ac, related);
	}

	/**
	 * @return the first external parity group (FB4, PG) not used, which is then used; refused
	 *         (UVM_ERR_NO_FREE_ID) when none is left
	 */
	public static int[] nextPg(Set<Long> usedPg) {
		// FB4 is the outer loop, so every PG of one FB4 is taken before the next FB4 is tried.
		// Set.add returns true only for a key not yet present, so the same call both finds and
		// reserves the group.
		for (int fb4 = EXT_FB4_OFFSET + SJctrExtUtility.UVM_FB4_MIN; fb4 <= EXT_FB4_OFFSET + SJctrExtUtility.UVM_FB4_MAX; fb4++) {
			for (int pg = SJctrExtUtility.UVM_PG_MIN; pg <= SJctrExtUtility.UVM_PG_MAX; pg++) {
				if (usedPg.add(Long.valueOf(((long) fb4 << 16) + pg))) {
					return new int[] { fb4, pg };
				}
			}
		}
		throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_NO_FREE_ID);
	}

	/**
	 * @return the first LDEV ID (LDKC 0) not used, as LDKC, CU and LDEV bits, which is then used;
	 *         refused (UVM_ERR_NO_FREE_ID) when none is left
	 */
	public static int nextLdev(Set<Integer> usedLdev) {
		// Tries 0 to 65535 in order. Each of these IDs has LDKC 0, so an LDEV used under another
		// LDKC never blocks one here.
		for (int id = 0; id <= (CU_MAX << 8) + LDEV_MAX; id++) {
			if (usedLdev.add(Integer.valueOf(id))) {
				return id;
			}
		}
		throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_NO_FREE_ID);
	}

	/**
	 * @return the request of one volume: the external device found, its logical paths on the paths
	 *         of the path group and one LDEV of its whole size
	 */
	public static EXDAddVolumeForEXDUP makeAddVolume(EXDExternalVolume volume, int fb4, int pg, int ldevId, int emulation,
			SJctrPhysicalPathManager physicalPathMgr, SJctrTargetPortManager targetPortMgr) {
		EXDExternalDevice device = volume.getExternalDeviceInfo();
		EXDLogicalPath[] paths = volume.getLogicalPathList();
		// Both arrays keep one slot per logical path of the volume, at the same index; a slot
		// whose path or target port is not found stays null.
		Robj_interface_EXDCrossSubsystemPath[] cross = new Robj_interface_EXDCrossSubsystemPath[paths.length];
		Robj_interface_EXDLogicalPath[] logicalPaths = new Robj_interface_EXDLogicalPath[paths.length];
		// Ends as the initiator port of the last path found, or 0 when none is found; the external
		// device request takes it.
		int initiatorPort = 0;
		byte bitmap = 0;
		for (int index = 0; index < paths.length; index++) {
			// A null logical path, or a path ID or target port the managers lack, skips the index.
			SJmoExdPhysicalPathInfo path = (paths[index] == null) ? null : physicalPathMgr.getPhysicalPathInfo(paths[index].referPhysicalPathID());
			SJmoExdTargetPortInfo port = (path == null) ? null
					: targetPortMgr.getTargetPortInfo(path.getRmiExdPhysicalPathInfo().referTargetPortId());
			if (port == null) {
				continue;
			}
			initiatorPort = path.getRmiExdPhysicalPathInfo().referInitiatorPortId();
			// The target port is identified by its WWN bytes and given the ID the target port
			// manager holds for it.
			EXDTargetPortUP targetPort = new EXDTargetPortUP(toWwnBytes(port.getRmiExdTargetPortInfo().getDispTargetPortAddress()),
					new EXDSubsystemUP());
			targetPort.setId(port.getRmiExdTargetPortInfo().getId());
			cross[index] = new EXDCrossSubsystemPathUP(new EXDExternalPortUP(initiatorPort), targetPort);
			logicalPaths[index] = paths[index];
			// Marks the path index from the top bit: index 0 sets 0x80 and index 2 sets 0x20, so
			// paths at 0 and 2 give 0xA0.
			bitmap |= (byte) (0x80 >>> index);
		}
		EXDExternalDeviceUP deviceUP = new EXDExternalDeviceUP(initiatorPort, device.getIdentity(), device.getIdentity2().getBytes(),
				device.getDeviceNameInInquiry(), device.getDriveType(), device.getVolumeSize(), true, false);
		deviceUP.setSubsystemId(device.referSubsystemID());
		EXDExternalVolumeUPSx volumeUP = new EXDExternalVolumeUPSx(fb4, pg, null, null, null, device.getIdentity(),
				device.getDeviceNameInInquiry(), volume.referPathGroupID(), bitmap, null, device.referSubsystemID(), 0,
				device.getIdentity2(), (short) emulation, SJctrExtUtility.LBM_NORMAL_ROUNDROBIN, SJctrExtUtility.PATHMODE_MULTI);
		// The parity group and its single LDEV both take the whole volume size.
		volumeUP.setLPGLBASize(device.getVolumeSize());
		volumeUP.setExdDeviceEx(deviceUP);
		EXDLDEVInfoDetail ldev = new EXDLDEVInfoDetail();
		// Splits the ID back into LDKC, CU and LDEV: 258 becomes 0, 1 and 2.
		ldev.setLDEVIndex((short) (ldevId >> 16), (short) ((ldevId >> 8) & 0xFF), (short) (ldevId & 0xFF));
		ldev.setLLDEVLBASize(device.getVolumeSize());

		EXDAddVolumeForEXDUP add = new EXDAddVolumeForEXDUP();
		add.setRobjPGInfo(volumeUP);
		add.setRobjCrossSubsystemPath(cross);
		add.setRobjLogicalPath(logicalPaths);
		add.setRobjLdev(new Robj_interface_EXDLDEVInfoDetail[] { ldev });
		return add;
	}

	/**
	 * @return the 8 bytes of a WWN written in hexadecimal
	 */
	public static byte[] toWwnBytes(String wwn) {
		// Reads two hex digits per byte, from the left. A string shorter than 16 digits leaves the
		// remaining bytes zero, so "0A0B" gives 0x0A, 0x0B and six zero bytes. A non-hex pair
		// makes Integer.parseInt throw NumberFormatException.
		byte[] ret = new byte[8];
		for (int i = 0; i < ret.length && i * 2 + 2 <= wwn.length(); i++) {
			ret[i] = (byte) Integer.parseInt(wwn.substring(i * 2, i * 2 + 2), 16);
		}
		return ret;
	}

	/**
	 * @return a row for each path of the path group, in priority order
	 */
	public static List<SJctrExdPathGroupPhysicalPathInfoTableKey> makePathInfo(SJmoExdPathGroupInfo pathGroup,
			SJctrPhysicalPathManager physicalPathMgr) {
		List<SJctrExdPathGroupPhysicalPathInfoTableKey> ret = new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>();
		int[] pathIds = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		// The path ID list ends at the first -1 or at its length. IDs the manager does not know
		// are left out, so there can be fewer rows than paths.
		for (int index = 0; index < pathIds.length && pathIds[index] != -1; index++) {
			SJmoExdPhysicalPathInfo path = physicalPathMgr.getPhysicalPathInfo(pathIds[index]);
			if (path != null) {
				ret.add(new SJctrExdPathGroupPhysicalPathInfoTableKey(pathGroup, path));
			}
		}
		return ret;
	}

	public static List<SJmoExdTargetPortInfoMgr> makeTargetPortMgrList(SJctrTargetPortManager targetPortMgr) {
		List<SJmoExdTargetPortInfoMgr> ret = new ArrayList<SJmoExdTargetPortInfoMgr>();
		// All target ports the manager holds, in one manager that is the only list element.
		ret.add(new SJmoExdTargetPortInfoMgr(targetPortMgr.getAllTargetPortInfo()));
		return ret;
	}
}
