package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDDiscoveryDevice;
import lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryDevice_IN;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryDevice_OUT;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryTargetPort_IN;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryTargetPort_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemSelectDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmMsgCodeDef;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp.SJctrCreateExtPathGrpDialogDC;
import lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail.SJctrDiscoveryResultDetailDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * Page of the add external volumes wizard: the path group the volumes are added through
 * (SJctrExtPathGrpsTableModel). On start the external ports (port attribute external) discover
 * the target ports they reach; the path groups offered are those of the storage system the wizard
 * was opened for (all when none) and those made with the create path group dialog (COM_PATH_BTN)
 * from the paths discovered. Going on, the LUs found through the paths of the path group chosen
 * that are not mapped yet and are no command device are the volumes to add; the discovery result
 * dialog (COM_DISCOVERY_RSLT) shows every LU found and its paths.
 */
public class SJctrExtPathGrpsDC extends SJctrWizardDataController {

	public static final int DISP_ID = 0x011001A1;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	public static final String KEY_DISCOVERY_RSLT = "COM_DISCOVERY_RSLT";

	/** Cache key of the target ports discovered (EXDDiscoveryTargetPort, with IDs) */
	public static final String KEY_DISCOVERY_TARGET_PORT = "KEY_DISCOVERY_TARGET_PORT";
	/** Cache key of the physical paths registered and discovered (one SJctrPhysicalPathManager) */
	public static final String KEY_PHYSICAL_PATH_MGR = "KEY_PHYSICAL_PATH_MGR";
	/** Cache key of the target ports registered and discovered (one SJctrTargetPortManager) */
	public static final String KEY_TARGET_PORT_MGR = "KEY_TARGET_PORT_MGR";
	/** Cache key of the path groups made with the create path group dialog */
	public static final String KEY_CREATED_PATH_GROUP = "KEY_CREATED_PATH_GROUP";
	/** Cache key of the path group the volumes are added through (one SJmoExdPathGroupInfo) */
	public static final String KEY_ADD_PATH_GROUP = "KEY_ADD_PATH_GROUP";
	/** Cache key of the volumes to add (SJmoExdVolumeInfo) */
	public static final String KEY_ADD_EXT_VOLUME = "KEY_ADD_EXT_VOLUME";

	/** Detailed statuses of a logical path found by a discovery, and of one not found */
	public static final int ST_PATH_FOUND = 0x40;
	public static final int ST_PATH_NOT_FOUND = 0x80;

	public static enum EXTPATHGRPS_MSG implements SJctrNotifyState {
		CREATE_EXTPATHGRP,
		DISCOVERY_RSLT
	}

	public SJctrExtPathGrpsDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrExtPathGrpsTableModel());
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		SJctrButtonDataModel create = new SJctrButtonDataModel();
		create.setMessage(EXTPATHGRPS_MSG.CREATE_EXTPATHGRP);
		buttonGroup.addDataModel(SJctrExtPathGrpsTableModel.KEY_CREATE_EXTPATHGRP, create);
		SJctrButtonDataModel result = new SJctrButtonDataModel();
		result.setMessage(EXTPATHGRPS_MSG.DISCOVERY_RSLT);
		buttonGroup.addDataModel(KEY_DISCOVERY_RSLT, result);
		addDataObjectModel(KEY_BUTTON_GROUP, buttonGroup);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
		initListener();
	}

	private void initListener() {
		addMessageEventListener(EXTPATHGRPS_MSG.CREATE_EXTPATHGRP, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openDialog(SJctrCreateExtPathGrpDialogDC.class, new HashMap<String, List<?>>());
			}
		});
		addMessageEventListener(EXTPATHGRPS_MSG.DISCOVERY_RSLT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJmoExdPathGroupInfo pathGroup = getSelectPathGroup();
				Map<String, List<?>> param = new HashMap<String, List<?>>();
				param.put(SJctrDiscoveryResultDetailDC.KEY_EXT_VOLUME, discoverVolumes(pathGroup, false));
				param.put(SJctrDiscoveryResultDetailDC.KEY_DUMMY_PATH, getDummyPathList(pathGroup));
				openDialog(SJctrDiscoveryResultDetailDC.class, param);
			}
		});
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Map<String, List<?>> cache = (Map<String, List<?>>) event.getNofifyObject();
				List<?> created = (cache == null) ? null : cache.get(KEY_CREATED_PATH_GROUP);
				if (created != null) {
					putCache(KEY_CREATED_PATH_GROUP, created);
					getDataObjectModel(KEY_TABLE).makeDataModel();
				}
			}
		});
	}

	private void openDialog(Class<? extends SJctrDialogDataController> dialog, Map<String, List<?>> param) {
		SJctrRelatedDispDataObject related = createDialog(dialog, param);
		registerDataController(related);
		addUpdateDisp(related);
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("MAP_EXT_VOL");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdPathGroupInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdPhysicalPathInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdTargetPortInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdSubsystemInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdProfileInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetPortAttributeInfo()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetPortDetail()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetPortIscsiTargetPathInfo()));
		return set;
	}

	/**
	 * Reads the external configuration and discovers the target ports the external ports reach.
	 */
	@Override
	public boolean checkStartData() {
		getProxy().getDataInf(getModelDirect());
		discoverTargetPorts(this);
		return true;
	}

	/**
	 * The paths and target ports of the table are those registered and those discovered.
	 */
	@Override
	public void divideModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		super.divideModelData(models);
		setManagerData((SJctrSimpleDataModel) getDataObjectModel(KEY_TABLE), this);
	}

	/**
	 * Sets the physical paths and target ports registered and discovered (from the cache of the
	 * wizard) as the data of a table.
	 */
	public static void setManagerData(SJctrSimpleDataModel table, SJctrDataController dc) {
		SJctrPhysicalPathManager physicalPathMgr = getPhysicalPathManager(dc);
		SJctrTargetPortManager targetPortMgr = getTargetPortManager(dc);
		if (physicalPathMgr == null || targetPortMgr == null) {
			return;
		}
		List<SJmoExdPhysicalPathInfoMgr> pathMgrList = new ArrayList<SJmoExdPhysicalPathInfoMgr>();
		pathMgrList.add(new SJmoExdPhysicalPathInfoMgr(physicalPathMgr.getAllPhysicalPathInfo()));
		table.setBasicData(SJmoGetExdPhysicalPathInfoMgr.class, pathMgrList);
		List<SJmoExdTargetPortInfoMgr> portMgrList = new ArrayList<SJmoExdTargetPortInfoMgr>();
		portMgrList.add(new SJmoExdTargetPortInfoMgr(targetPortMgr.getAllTargetPortInfo()));
		table.setBasicData(SJmoGetExdTargetPortInfoMgr.class, portMgrList);
		List<?> itPathList = dc.getProxy().getCache(SJmoGetPortIscsiTargetPathInfo.class);
		if (itPathList != null) {
			table.setBasicData(SJmoGetPortIscsiTargetPathInfo.class, itPathList);
		}
	}

	/**
	 * @return the path groups offered: those of the storage system the wizard is for (all when it
	 *         is for none) and those made in the wizard
	 */
	public List<SJmoExdPathGroupInfo> getAvailableTableData() {
		List<SJmoExdPathGroupInfo> ret = new ArrayList<SJmoExdPathGroupInfo>();
		List<?> mgrList = getCache(SJmoGetExdPathGroupInfoMgr.class);
		if (mgrList != null && !mgrList.isEmpty()) {
			int subsystemId = getSelectSubsystem();
			for (SJmoExdPathGroupInfo pathGroup : ((SJmoExdPathGroupInfoMgr) mgrList.get(0)).getAlExdPathGroupInfo()) {
				if (subsystemId < 0 || pathGroup.getRmiExdPathGroupInfo().referSubsystemID() == subsystemId) {
					ret.add(pathGroup);
				}
			}
		}
		List<?> created = getCache(KEY_CREATED_PATH_GROUP);
		if (created != null) {
			for (Object obj : created) {
				ret.add((SJmoExdPathGroupInfo) obj);
			}
		}
		return ret;
	}

	private int getSelectSubsystem() {
		List<?> list = getCache(SJctrExsSystemSelectDC.KEY_SELECT_SUBSYSTEM);
		return (list == null || list.isEmpty()) ? -1 : ((Integer) list.get(0)).intValue();
	}

	/**
	 * @return the path group selected; refused (UVM_ERR_NO_SELECTION) unless exactly one is
	 */
	public SJmoExdPathGroupInfo getSelectPathGroup() {
		List<?> selected = ((SJctrExtPathGrpsTableModel) getDataObjectModel(KEY_TABLE)).getSelectedRowData();
		if (selected.size() != 1) {
			throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_NO_SELECTION);
		}
		return (SJmoExdPathGroupInfo) selected.get(0);
	}

	/**
	 * The path group chosen and the LUs found through it that can be added become the volumes to
	 * add; a choice through which no such LU is found is refused (UVM_ERR_NO_EXTERNAL_VOLUME).
	 */
	@Override
	public boolean checkEndData() {
		SJmoExdPathGroupInfo pathGroup = getSelectPathGroup();
		List<SJmoExdVolumeInfo> volumes = discoverVolumes(pathGroup, true);
		if (volumes.isEmpty()) {
			throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_NO_EXTERNAL_VOLUME);
		}
		List<SJmoExdPathGroupInfo> group = new ArrayList<SJmoExdPathGroupInfo>();
		group.add(pathGroup);
		putCache(KEY_ADD_PATH_GROUP, group);
		putCache(KEY_ADD_EXT_VOLUME, volumes);
		return true;
	}

	// ---------------------------------------------------------------- discovery

	public static SJctrPhysicalPathManager getPhysicalPathManager(SJctrDataController dc) {
		List<?> list = dc.getProxy().getCache(KEY_PHYSICAL_PATH_MGR);
		return (list == null || list.isEmpty()) ? null : (SJctrPhysicalPathManager) list.get(0);
	}

	public static SJctrTargetPortManager getTargetPortManager(SJctrDataController dc) {
		List<?> list = dc.getProxy().getCache(KEY_TARGET_PORT_MGR);
		return (list == null || list.isEmpty()) ? null : (SJctrTargetPortManager) list.get(0);
	}

	/**
	 * Discovers the target ports the external ports reach and keeps them in the cache
	 * (KEY_DISCOVERY_TARGET_PORT) with the managers of the physical paths and target ports
	 * registered and discovered. A target port or path not registered gets a temporary ID below
	 * -1, which the SVP replaces when it registers it.
	 */
	public static void discoverTargetPorts(SJctrDataController dc) {
		List<SJmoExdPhysicalPathInfo> paths = new ArrayList<SJmoExdPhysicalPathInfo>();
		List<?> pathMgr = dc.getProxy().getCache(SJmoGetExdPhysicalPathInfoMgr.class);
		if (pathMgr != null && !pathMgr.isEmpty()) {
			paths.addAll(((SJmoExdPhysicalPathInfoMgr) pathMgr.get(0)).getAlExdPhysicalPathInfo());
		}
		List<SJmoExdTargetPortInfo> ports = new ArrayList<SJmoExdTargetPortInfo>();
		List<?> portMgr = dc.getProxy().getCache(SJmoGetExdTargetPortInfoMgr.class);
		if (portMgr != null && !portMgr.isEmpty()) {
			ports.addAll(((SJmoExdTargetPortInfoMgr) portMgr.get(0)).getAlExdTargetPortInfo());
		}
		SJctrPhysicalPathManager physicalPathMgr = new SJctrPhysicalPathManager(paths);
		SJctrTargetPortManager targetPortMgr = new SJctrTargetPortManager(ports);

		EXDgetDiscoveryTargetPort_IN input = new EXDgetDiscoveryTargetPort_IN();
		List<Short> externalPorts = new ArrayList<Short>();
		List<?> attrList = dc.getProxy().getCache(SJmoGetPortAttributeInfo.class);
		if (attrList != null) {
			for (Object obj : attrList) {
				SJmoPortAttributeInfo attr = (SJmoPortAttributeInfo) obj;
				if (SJctrExtUtility.DISCOVERY_PORT_ATTR_SET.contains(Byte.valueOf(attr.getByPortKind()))) {
					externalPorts.add(Short.valueOf(attr.getSPort()));
					input.setInitiatorPort(attr.getSPort());
				}
			}
		}
		List<EXDDiscoveryTargetPort> found = new ArrayList<EXDDiscoveryTargetPort>();
		if (!externalPorts.isEmpty()) {
			EXDgetDiscoveryTargetPort_OUT output = (EXDgetDiscoveryTargetPort_OUT) getThroughRmiData(dc, input);
			int tempId = -1;
			for (Short port : externalPorts) {
				for (EXDDiscoveryTargetPort discovery : output.getDiscoveryTargetPort(port.shortValue())) {
					EXDTargetPort targetPort = discovery.getTargetPort();
					SJmoExdTargetPortInfo known = targetPortMgr.getTargetPortInfo(targetPort.getDispTargetPortAddress());
					if (known != null) {
						targetPort.setId(known.getRmiExdTargetPortInfo().getId());
					} else {
						targetPort.setId(--tempId);
						targetPortMgr.addTargetPortInfo(new SJmoExdTargetPortInfo(targetPort));
					}
					EXDPhysicalPath path = discovery.getPhysicalPath();
					path.setTargetPortId(targetPort.getId());
					if (path.getId() < 0) {
						path.setId(--tempId);
					}
					physicalPathMgr.addPhysicalPathInfo(new SJmoExdPhysicalPathInfo(path));
					found.add(discovery);
				}
			}
		}
		dc.getProxy().putCache(KEY_DISCOVERY_TARGET_PORT, found);
		List<SJctrPhysicalPathManager> pathMgrList = new ArrayList<SJctrPhysicalPathManager>();
		pathMgrList.add(physicalPathMgr);
		dc.getProxy().putCache(KEY_PHYSICAL_PATH_MGR, pathMgrList);
		List<SJctrTargetPortManager> portMgrList = new ArrayList<SJctrTargetPortManager>();
		portMgrList.add(targetPortMgr);
		dc.getProxy().putCache(KEY_TARGET_PORT_MGR, portMgrList);
	}

	/**
	 * @return the reply of the SVP to a request (read each time, not cached)
	 */
	public static Object getThroughRmiData(SJctrDataController dc, SanRmiInputInterface input) {
		List<?> list = dc.getModelData(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetThroughRmiData(input), null,
				new ArrayList<SJmoSearchTerm_IF>()), false));
		return ((SJmoThroughRmiData) list.get(0)).getObjRmi();
	}

	/**
	 * Discovers the LUs reachable through the paths of a path group: one volume an LU (by its
	 * second identity), with a logical path on each path of the group it was found through, at the
	 * place of the path in the group.
	 * @param bAddOnly true: only the LUs that are no command device, are not mapped yet and are
	 *            found through the top path of the group
	 */
	public List<SJmoExdVolumeInfo> discoverVolumes(SJmoExdPathGroupInfo pathGroup, boolean bAddOnly) {
		SJctrPhysicalPathManager physicalPathMgr = getPhysicalPathManager(this);
		SJctrTargetPortManager targetPortMgr = getTargetPortManager(this);
		int[] pathIds = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		EXDgetDiscoveryDevice_IN input = new EXDgetDiscoveryDevice_IN();
		List<EXDPhysicalPath> paths = new ArrayList<EXDPhysicalPath>();
		List<String> addresses = new ArrayList<String>();
		for (int index = 0; index < pathIds.length && pathIds[index] != -1; index++) {
			SJmoExdPhysicalPathInfo path = physicalPathMgr.getPhysicalPathInfo(pathIds[index]);
			SJmoExdTargetPortInfo port = (path == null) ? null
					: targetPortMgr.getTargetPortInfo(path.getRmiExdPhysicalPathInfo().referTargetPortId());
			paths.add((path == null) ? null : path.getRmiExdPhysicalPathInfo());
			addresses.add((port == null) ? null : port.getRmiExdTargetPortInfo().getDispTargetPortAddress());
			if (port != null) {
				input.setPhysicalPath((short) path.getRmiExdPhysicalPathInfo().referInitiatorPortId(), addresses.get(index));
			}
		}
		EXDgetDiscoveryDevice_OUT output = (EXDgetDiscoveryDevice_OUT) getThroughRmiData(this, input);
		Map<String, EXDExternalVolume> volumeMap = new LinkedHashMap<String, EXDExternalVolume>();
		for (int index = 0; index < paths.size(); index++) {
			if (addresses.get(index) == null) {
				continue;
			}
			EXDPhysicalPath path = paths.get(index);
			for (EXDDiscoveryDevice device : output.getDiscoveryDevice((short) path.referInitiatorPortId(), addresses.get(index))) {
				EXDExternalDevice extDevice = device.getExternalDevice();
				if (bAddOnly && (extDevice.isConfigured() || extDevice.isCommandDevice())) {
					continue;
				}
				EXDExternalVolume volume = volumeMap.get(extDevice.getIdentity2());
				if (volume == null) {
					volume = new EXDExternalVolume(extDevice);
					volume.setPathGroupID(pathGroup.getRmiExdPathGroupInfo().getPathGroupID());
					volumeMap.put(extDevice.getIdentity2(), volume);
				}
				EXDLogicalPath logicalPath = new EXDLogicalPath_Fiber(path.getId(), device.getLogicalPath().getLun(), (byte) index);
				logicalPath.setStatus(ST_PATH_FOUND);
				volume.getLogicalPathList()[index] = logicalPath;
			}
		}
		List<SJmoExdVolumeInfo> ret = new ArrayList<SJmoExdVolumeInfo>();
		for (EXDExternalVolume volume : volumeMap.values()) {
			if (!bAddOnly || volume.getLogicalPathList()[0] != null) {
				ret.add(new SJmoExdVolumeInfo(volume));
			}
		}
		return ret;
	}

	/**
	 * @return a logical path on each path of the path group, shown for an LU not found through it
	 */
	private static List<EXDLogicalPath> getDummyPathList(SJmoExdPathGroupInfo pathGroup) {
		List<EXDLogicalPath> ret = new ArrayList<EXDLogicalPath>();
		int[] pathIds = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		for (int index = 0; index < pathIds.length && pathIds[index] != -1; index++) {
			EXDLogicalPath logicalPath = new EXDLogicalPath_Fiber(pathIds[index], 0, (byte) index);
			logicalPath.setStatus(ST_PATH_NOT_FOUND);
			ret.add(logicalPath);
		}
		return ret;
	}
}
