package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrPulldownPortIDDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteSSIDDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Helpers of the remote connection wizards (add remote connection, add remote paths): access to
 * the models of their panels, the SSID and port lines, the port type (fibre / iSCSI) choice and
 * the iSCSI targets of remote paths.
 *
 * The panels are root models of the wizard: COM_CONNECT_TYPE, COM_FREEZE_OPTION,
 * COM_RIO_MIH_TIME, COM_ROUND_TRIP_TIME, COM_LOCAL_STORAGE_SYS_PANEL
 * (SJctrLocalStorageSysDataModel), COM_REMOTE_STORAGE_SYS_PANEL (SJctrRemoteStorageSysDataModel)
 * and COM_REMOTE_PATHS_PANEL (SJctrRemotePathDataModel).
 */
public final class SJctrRemoteConnectionUtility {

	/** Cache keys of the local ports (fibre, iSCSI) and of the connection split by port type. */
	public static final String CACHE_FIBRE_PORT = "COM_AVA_LOCAL_PORT_ID_LIST";
	public static final String CACHE_ISCSI_PORT = "COM_AVA_LOCAL_ISCSI_PORT_ID_LIST";
	public static final String CACHE_FIBRE_RCU = "COM_FIBRE_RCU_PATH_INFO_LIST";
	public static final String CACHE_ISCSI_RCU = "COM_ISCSI_RCU_PATH_INFO_LIST";

	/** SSIDs a remote storage system may have (hexadecimal). */
	private static final int SSID_MIN = 0x0004;
	private static final int SSID_MAX = 0xFFFE;

	/** TCP port of an iSCSI path unless another is given. */
	private static final String DEFAULT_TCP_PORT = "3260";

	/** Prefix of the iSCSI target name of a remote path. */
	private static final String ISCSI_NAME_PREFIX = "iqn.1994-04.jp.co.lanvivan:rsd.rc.";

	private SJctrRemoteConnectionUtility() {
	}

	// ---------------------------------------------------------------- panels

	public static SJctrRadioButtonGroupDataModel getConnectionTypeRadio(SJctrDataController dc) {
		return (SJctrRadioButtonGroupDataModel) dc.getDataObjectModel("COM_CONNECT_TYPE");
	}

	public static SJctrRadioButtonGroupDataModel getFreezeOptionRadio(SJctrDataController dc) {
		return (SJctrRadioButtonGroupDataModel) dc.getDataObjectModel("COM_FREEZE_OPTION");
	}

	public static SJctrTextBoxDataModel getRioMihTimeTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) dc.getDataObjectModel("COM_RIO_MIH_TIME");
	}

	public static SJctrTextBoxDataModel getRoudTripTimeTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) dc.getDataObjectModel("COM_ROUND_TRIP_TIME");
	}

	public static SJctrLocalStorageSysDataModel getLocalStorageSysModel(SJctrDataController dc) {
		return (SJctrLocalStorageSysDataModel) dc.getDataObjectModel("COM_LOCAL_STORAGE_SYS_PANEL");
	}

	public static SJctrRemoteStorageSysDataModel getRemoteStorageSysModel(SJctrDataController dc) {
		return (SJctrRemoteStorageSysDataModel) dc.getDataObjectModel("COM_REMOTE_STORAGE_SYS_PANEL");
	}

	public static SJctrRemotePathDataModel getRemotePathModel(SJctrDataController dc) {
		return (SJctrRemotePathDataModel) dc.getDataObjectModel("COM_REMOTE_PATHS_PANEL");
	}

	public static SJctrComboBoxDataModel getLocalCUPullDownModel(SJctrDataController dc) {
		return (SJctrComboBoxDataModel) getLocalStorageSysModel(dc).getDataModel(SJctrLocalStorageSysDataModel.KEY_LOCAL_CU);
	}

	public static SJctrComboBoxDataModel getRemoteModelComboModel(SJctrDataController dc) {
		return (SJctrComboBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_MODEL);
	}

	public static SJctrTextBoxDataModel getRemoteModelTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_MODEL_VALU);
	}

	public static SJctrTextBoxDataModel getRemoteModelPrevTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_MODEL_PREV);
	}

	public static SJctrTextBoxDataModel getRemoteSerialNumberTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_SERIAL_NO);
	}

	public static SJctrComboBoxDataModel getRemoteCUComboModel(SJctrDataController dc) {
		return (SJctrComboBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_CU);
	}

	public static SJctrTextBoxDataModel getRemoteCUTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_CU_VALU);
	}

	public static SJctrButtonDataModel getRemoteAddSSIDButtonModel(SJctrDataController dc) {
		return (SJctrButtonDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_ADD_SSID);
	}

	public static SJctrRemoteSSIDDataModel getRemoteSSIDModel(SJctrDataController dc, int index) {
		return getRemoteStorageSysModel(dc).getSSIDModel(index);
	}

	public static SJctrTextBoxDataModel getRemoteSSIDTextModel(SJctrDataController dc, int index) {
		return getRemoteSSIDModel(dc, index).getSSIDText();
	}

	public static SJctrRadioButtonGroupDataModel getSelectTypeRadio(SJctrDataController dc) {
		return getRemotePathModel(dc).getSelectTypeRadio();
	}

	public static SJctrComboBoxDataModel getPathGroupIDPullDownModel(SJctrDataController dc) {
		return (SJctrComboBoxDataModel) getRemotePathModel(dc).getDataModel(SJctrRemotePathDataModel.KEY_PATH_GRP_ID);
	}

	public static SJctrComboBoxDataModel getMinNumPathPullDownModel(SJctrDataController dc) {
		return (SJctrComboBoxDataModel) getRemotePathModel(dc).getDataModel(SJctrRemotePathDataModel.KEY_MIN_NUM_OF_PATHS);
	}

	public static SJctrButtonDataModel getRemoteAddPathButtonModel(SJctrDataController dc) {
		return (SJctrButtonDataModel) getRemotePathModel(dc).getDataModel(SJctrRemotePathDataModel.KEY_ADD_PATH);
	}

	private static SJctrPulldownPortIDDataModel getPortLine(SJctrDataController dc, int index) {
		return getRemotePathModel(dc).getPortIDModel(index);
	}

	public static SJctrComboBoxDataModel getLocalPortIDPullDownModel(SJctrDataController dc, int index) {
		return (SJctrComboBoxDataModel) getPortLine(dc, index).getDataModel(SJctrPulldownPortIDDataModel.KEY_LOCAL_PORT_ID);
	}

	public static SJctrComboBoxDataModel getRemotePortIDPullDownModel(SJctrDataController dc, int index) {
		return (SJctrComboBoxDataModel) getPortLine(dc, index).getDataModel(SJctrPulldownPortIDDataModel.KEY_REMOTE_PORT_ID);
	}

	public static SJctrTextBoxDataModel getRemotePortIDTextModel(SJctrDataController dc, int index) {
		return (SJctrTextBoxDataModel) getPortLine(dc, index).getDataModel(SJctrPulldownPortIDDataModel.KEY_REMOTE_PORTID_VALU);
	}

	public static SJctrComboBoxDataModel getRemotePathRemoteIpAddrTypeModel(SJctrDataController dc, int index) {
		return (SJctrComboBoxDataModel) getPortLine(dc, index).getDataModel(SJctrPulldownPortIDDataModel.KEY_REMOTE_IP_ADDRESS_TYPE);
	}

	public static SJctrTextBoxDataModel getRemotePathRemoteIpAddrModel(SJctrDataController dc, int index) {
		return (SJctrTextBoxDataModel) getPortLine(dc, index).getDataModel(SJctrPulldownPortIDDataModel.KEY_REMOTE_IP_ADDRESS);
	}

	public static SJctrTextBoxDataModel getRemotePathRemoteTcpPortNumber(SJctrDataController dc, int index) {
		return (SJctrTextBoxDataModel) getPortLine(dc, index).getDataModel(SJctrPulldownPortIDDataModel.KEY_REMOTE_TCP_PORT_NUMBER);
	}

	// ---------------------------------------------------------------- SSIDs

	/** @return the range of an SSID, e.g. "(0004-FFFE)" */
	public static String getSSIDEnableRangeString() {
		return "(" + SJctrComUtility.toHexString(SSID_MIN, 4, true) + "-" + SJctrComUtility.toHexString(SSID_MAX, 4, true) + ")";
	}

	private static int getDispSSIDCount(SJctrDataController dc) {
		Object obj = getRemoteStorageSysModel(dc).getManageData().getData("COM_DISP_SSID_COUNT");
		return (obj instanceof Number) ? ((Number) obj).intValue() : 0;
	}

	/** Shows one more SSID line (at most four); the add button is disabled at four. */
	public static void addSSIDPanel(SJctrDataController dc) {
		SJctrRemoteStorageSysDataModel sys = getRemoteStorageSysModel(dc);
		int count = getDispSSIDCount(dc);
		if (count >= SJctrRemoteStorageSysDataModel.MAX_SSID) {
			dc.getLogUty().putlog("addSSIDPanel", "SSID lines are at the maximum.");
			return;
		}
		SJctrRemoteSSIDDataModel ssid = sys.getSSIDModel(count);
		ssid.getSSIDText().setValue("");
		ssid.getSSIDText().setEnable(true);
		ssid.getManageData().setData("COM_REMOTE_TEXT_SSID_MIN_MAX", getSSIDEnableRangeString());
		count++;
		sys.getManageData().setData("COM_DISP_SSID_COUNT", Integer.valueOf(count));
		getRemoteAddSSIDButtonModel(dc).setEnable(count < SJctrRemoteStorageSysDataModel.MAX_SSID);
		sys.setDirtyAll();
	}

	/** Removes the SSID line of the index (the lines below move up); one line always stays. */
	public static void removeSSIDPanel(SJctrDataController dc, int index) {
		SJctrRemoteStorageSysDataModel sys = getRemoteStorageSysModel(dc);
		int count = getDispSSIDCount(dc);
		if (index < 0 || index >= count || count <= 1) {
			dc.getLogUty().putlog("removeSSIDPanel", "SSID line " + index + " can not be removed.");
			return;
		}
		for (int i = index; i < count - 1; i++) {
			sys.getSSIDModel(i).getSSIDText().setValue(sys.getSSIDModel(i + 1).getSSIDText().getValue());
		}
		sys.getSSIDModel(count - 1).getSSIDText().setValue("");
		sys.getManageData().setData("COM_DISP_SSID_COUNT", Integer.valueOf(count - 1));
		getRemoteAddSSIDButtonModel(dc).setEnable(true);
		sys.setDirtyAll();
	}

	/**
	 * @return the SSIDs of the lines shown (hexadecimal text), four values (0 for the lines not
	 *         shown); error 107003 when one is not an SSID
	 */
	public static int[] getSSIDListFromWizard(SJctrDataController dc) {
		int[] ret = new int[SJctrRemoteStorageSysDataModel.MAX_SSID];
		int count = getDispSSIDCount(dc);
		for (int i = 0; i < count && i < ret.length; i++) {
			String value = getRemoteSSIDTextModel(dc, i).getValue();
			try {
				ret[i] = Integer.parseInt(value == null ? "" : value.trim(), 16);
			} catch (NumberFormatException e) {
				dc.getLogUty().putlog("getSSIDListFromWizard", "SSID is not a number: " + value);
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}
			if (ret[i] < SSID_MIN || ret[i] > SSID_MAX) {
				dc.getLogUty().putlog("getSSIDListFromWizard", "SSID is out of range: " + value);
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}
		}
		return ret;
	}

	// ---------------------------------------------------------------- port type

	/**
	 * @return the local ports of the port type chosen (cache COM_AVA_LOCAL_PORT_ID_LIST for fibre,
	 *         COM_AVA_LOCAL_ISCSI_PORT_ID_LIST for iSCSI), null when not cached
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoPortDetail> getCacheSelectTypePortList(SJctrDataController dc) {
		String key = (getRemotePathModel(dc).getSelectType() == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI) ? CACHE_ISCSI_PORT : CACHE_FIBRE_PORT;
		return (List<SJmoPortDetail>) dc.getProxy().getCache(key);
	}

	/** @return the connection with the paths of the port type chosen (a one element list) */
	public static List<?> getCacheSelectTypeRCUPathInfoList(SJctrDataController dc) {
		return getCacheSelectTypeRCUPathInfoList(getRemotePathModel(dc).getSelectType(), dc);
	}

	/** @return the connection with the paths of a port type (0 fibre, 1 iSCSI; a one element list) */
	public static List<?> getCacheSelectTypeRCUPathInfoList(int selectType, SJctrDataController dc) {
		List<?> ret = dc.getProxy().getCache(selectType == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI ? CACHE_ISCSI_RCU : CACHE_FIBRE_RCU);
		if (ret == null || ret.isEmpty()) {
			dc.getLogUty().putlog("getCacheSelectTypeRCUPathInfoList", "Connection of the port type is not cached.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
		}
		return ret;
	}

	/**
	 * Splits the paths of a connection by the kind of their local port.
	 * @return COM_FIBRE_RCU_PATH_INFO_LIST and COM_ISCSI_RCU_PATH_INFO_LIST, each a one element list
	 *         with a copy of the connection that has the paths of the kind
	 */
	@SuppressWarnings("rawtypes")
	public static Map<String, List> getPortTypeRCUPathInfoMap(SJmoRemoteReplicationRCUInfo rcuInfo, SJctrDataController dc) {
		List<SJmoPortDetail> ports = SJctrReplicationUtility.getSJmoPortDetail(dc);
		List<SJmoPortDetail> sorted = new ArrayList<SJmoPortDetail>(ports);
		Collections.sort(sorted);
		SJmoRemoteReplicationRCUInfo fibre = copyRcu(rcuInfo);
		SJmoRemoteReplicationRCUInfo iscsi = copyRcu(rcuInfo);
		for (SJmoRemoteReplicationRCUPathInfo path : rcuInfo.getPathInfoList()) {
			int index = Collections.binarySearch(sorted, path);
			boolean isIscsi = index >= 0 && sorted.get(index).getByPortKindNo() == SJctrRemoteReplicationDataMacro.ISCSI_PORT_KIND;
			(isIscsi ? iscsi : fibre).getPathInfoList().add(path);
		}
		Map<String, List> ret = new HashMap<String, List>();
		List<SJmoRemoteReplicationRCUInfo> fibreList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		fibreList.add(fibre);
		List<SJmoRemoteReplicationRCUInfo> iscsiList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		iscsiList.add(iscsi);
		ret.put(CACHE_FIBRE_RCU, fibreList);
		ret.put(CACHE_ISCSI_RCU, iscsiList);
		return ret;
	}

	/** @return a copy of the connection without paths */
	private static SJmoRemoteReplicationRCUInfo copyRcu(SJmoRemoteReplicationRCUInfo rcu) {
		SJmoRemoteReplicationRCUInfo ret = new SJmoRemoteReplicationRCUInfo();
		ret.setStrSN(rcu.getStrSN());
		ret.setSLdkc(rcu.getSLdkc());
		ret.setSCu(rcu.getSCu());
		ret.setSCUNo(rcu.getSCUNo());
		ret.setICUFree(rcu.getICUFree());
		ret.setIControllerID(rcu.getIControllerID());
		ret.setINumofSSID(rcu.getINumofSSID());
		ret.setISSID(rcu.getISSID());
		ret.setIRCUID(rcu.getIRCUID());
		ret.setRCUOption(rcu.getRCUOption());
		ret.setPathInfoList(new ArrayList<SJmoRemoteReplicationRCUPathInfo>());
		return ret;
	}

	/**
	 * Enables the port types that may be chosen: fibre when there are fibre ports, iSCSI when there
	 * are iSCSI ports and the remote model takes iSCSI paths.
	 */
	public static void setEnableStatusSelectTypeRadio(List<SJmoPortDetail> fibrePorts, List<SJmoPortDetail> iscsiPorts, int remoteModelId,
			SJctrDataController dc) {
		SJctrRadioButtonGroupDataModel radio = getSelectTypeRadio(dc);
		boolean fibre = fibrePorts != null && !fibrePorts.isEmpty();
		boolean iscsi = iscsiPorts != null && !iscsiPorts.isEmpty()
				&& SJctrRemoteReplicationDataMacro.REMOTE_CONNECTION_ISCSI_PORT_ENABLE_MODEL_ID.contains(Integer.valueOf(remoteModelId));
		radio.setEnable(SJctrRemotePathDataModel.SELECT_TYPE_FIBRE, fibre);
		radio.setEnable(SJctrRemotePathDataModel.SELECT_TYPE_ISCSI, iscsi);
	}

	/**
	 * Chooses the port type: fibre when the list (fibre ports, or the fibre paths of the
	 * connection) is not empty or iSCSI can not be chosen, else iSCSI. The choice does not fire
	 * the change of the port type.
	 */
	public static void setSelectStatusSelectTypeRadio(List<?> fibreList, int remoteModelId, SJctrDataController dc) {
		SJctrRadioButtonGroupDataModel radio = getSelectTypeRadio(dc);
		boolean listener = radio.isEnableListener();
		radio.setEnableListener(false);
		if ((fibreList != null && !fibreList.isEmpty()) || !radio.isEnable(SJctrRemotePathDataModel.SELECT_TYPE_ISCSI)) {
			radio.setSelect(SJctrRemotePathDataModel.SELECT_TYPE_FIBRE);
		} else {
			radio.setSelect(SJctrRemotePathDataModel.SELECT_TYPE_ISCSI);
		}
		radio.setEnableListener(listener);
	}

	// ---------------------------------------------------------------- port lines

	private static int getManageInt(SJctrRemotePathDataModel model, String key) {
		Object obj = model.getManageData().getData(key);
		return (obj instanceof Number) ? ((Number) obj).intValue() : 0;
	}

	/**
	 * Fills the port line of the index for a new path: the local ports of the list, the ports of
	 * the remote model, nothing chosen; for iSCSI the address type (IPv4 chosen), an empty address
	 * and the TCP port 3260.
	 */
	public static void createPortIDPanel(SJctrDataController dc, int remoteModelId, List<SJmoPortDetail> localPorts, SJctrComUtility util,
			int index) {
		SJctrComboBoxDataModel local = getLocalPortIDPullDownModel(dc, index);
		SJctrComboBoxDataModel remote = getRemotePortIDPullDownModel(dc, index);
		local.removeAllItems();
		if (localPorts != null) {
			SJctrPortUtility portUtil = util.getPortUtility();
			for (SJmoPortDetail port : localPorts) {
				local.addItem(Integer.toString(port.getIndex()), portUtil.toPortNameDisplay(port));
			}
		}
		local.clearSelection();
		local.setEnable(true);
		SJctrRemoteReplicationUtility.createRemotePortID(remote, remoteModelId, util);
		remote.clearSelection();
		remote.setEnable(true);
		getRemotePortIDTextModel(dc, index).setValue("");

		boolean iscsi = getRemotePathModel(dc).getSelectType() == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI;
		SJctrComboBoxDataModel ipType = getRemotePathRemoteIpAddrTypeModel(dc, index);
		ipType.removeAllItems();
		ipType.addItem(Integer.toString(SJctrRemoteReplicationTargetPathInfo.IP_TYPE_IPV4), util.getGuidance("IPV4"));
		ipType.addItem(Integer.toString(SJctrRemoteReplicationTargetPathInfo.IP_TYPE_IPV6), util.getGuidance("IPV6"));
		ipType.setSelectedIndex(0);
		ipType.setEnable(iscsi);
		SJctrTextBoxDataModel ip = getRemotePathRemoteIpAddrModel(dc, index);
		ip.setValue("");
		ip.setEnable(iscsi);
		SJctrTextBoxDataModel tcp = getRemotePathRemoteTcpPortNumber(dc, index);
		tcp.setValue(iscsi ? DEFAULT_TCP_PORT : "");
		tcp.setEnable(iscsi);
		getPortLine(dc, index).setDirtyAll();
	}

	/** Shows one more port line for a new path (error 206055 at eight paths). */
	public static void addPathPanel(SJctrDataController dc, int remoteModelId, List<SJmoPortDetail> localPorts, SJctrComUtility util) {
		SJctrRemotePathDataModel pathModel = getRemotePathModel(dc);
		int count = getManageInt(pathModel, "COM_DISP_PATH_COUNT");
		if (count >= SJctrRemotePathDataModel.MAX_PATH) {
			dc.getLogUty().putlog("addPathPanel", "Paths are at the maximum.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206055);
		}
		createPortIDPanel(dc, remoteModelId, localPorts, util, count);
		pathModel.getManageData().setData("COM_DISP_PATH_COUNT", Integer.valueOf(count + 1));
		getRemoteAddPathButtonModel(dc).setEnable(count + 1 < SJctrRemotePathDataModel.MAX_PATH);
		pathModel.setDirtyAll();
	}

	/**
	 * Removes the port line of the index (the lines below move up). Lines of paths that exist
	 * already (below COM_ADDED_PATH_COUNT) are not removed.
	 */
	public static void removePathPanel(SJctrDataController dc, int index) {
		SJctrRemotePathDataModel pathModel = getRemotePathModel(dc);
		int count = getManageInt(pathModel, "COM_DISP_PATH_COUNT");
		int added = getManageInt(pathModel, "COM_ADDED_PATH_COUNT");
		if (index < added || index >= count) {
			dc.getLogUty().putlog("removePathPanel", "Port line " + index + " can not be removed.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
		}
		for (int i = index; i < count - 1; i++) {
			copyPortLine(dc, i + 1, i);
		}
		clearPortLine(dc, count - 1);
		pathModel.getManageData().setData("COM_DISP_PATH_COUNT", Integer.valueOf(count - 1));
		getRemoteAddPathButtonModel(dc).setEnable(true);
		pathModel.setDirtyAll();
	}

	private static void copyCombo(SJctrComboBoxDataModel from, SJctrComboBoxDataModel to) {
		to.removeAllItems();
		for (Map.Entry<String, HashMap<String, Object>> item : from.getItemMap().entrySet()) {
			to.addItem(item.getKey(), SJctrComboBoxDataModel.Item.getLabel(item.getValue()));
		}
		to.setSelection(from.getSelection());
		to.setEnable(from.isEnable());
	}

	private static void copyText(SJctrTextBoxDataModel from, SJctrTextBoxDataModel to) {
		to.setValue(from.getValue());
		to.setEnable(from.isEnable());
	}

	private static void copyPortLine(SJctrDataController dc, int from, int to) {
		copyCombo(getLocalPortIDPullDownModel(dc, from), getLocalPortIDPullDownModel(dc, to));
		copyCombo(getRemotePortIDPullDownModel(dc, from), getRemotePortIDPullDownModel(dc, to));
		copyText(getRemotePortIDTextModel(dc, from), getRemotePortIDTextModel(dc, to));
		copyCombo(getRemotePathRemoteIpAddrTypeModel(dc, from), getRemotePathRemoteIpAddrTypeModel(dc, to));
		copyText(getRemotePathRemoteIpAddrModel(dc, from), getRemotePathRemoteIpAddrModel(dc, to));
		copyText(getRemotePathRemoteTcpPortNumber(dc, from), getRemotePathRemoteTcpPortNumber(dc, to));
	}

	private static void clearPortLine(SJctrDataController dc, int index) {
		getLocalPortIDPullDownModel(dc, index).removeAllItems();
		getRemotePortIDPullDownModel(dc, index).removeAllItems();
		getRemotePortIDTextModel(dc, index).setValue("");
		getRemotePathRemoteIpAddrTypeModel(dc, index).removeAllItems();
		getRemotePathRemoteIpAddrModel(dc, index).setValue("");
		getRemotePathRemoteTcpPortNumber(dc, index).setValue("");
	}

	// ---------------------------------------------------------------- number of paths

	public static void updateTotalNumberOfPaths(int total, SJctrDataController dc) {
		SJctrRemotePathDataModel pathModel = getRemotePathModel(dc);
		pathModel.getManageData().setData("COM_TOTAL_PATH_COUNT", Integer.valueOf(total));
		pathModel.setDirty();
	}

	public static void incrementTotalNumberOfPaths(SJctrDataController dc) {
		updateTotalNumberOfPaths(getManageInt(getRemotePathModel(dc), "COM_TOTAL_PATH_COUNT") + 1, dc);
	}

	public static void decrementTotalNumberOfPaths(SJctrDataController dc) {
		updateTotalNumberOfPaths(Math.max(0, getManageInt(getRemotePathModel(dc), "COM_TOTAL_PATH_COUNT") - 1), dc);
	}

	// ---------------------------------------------------------------- storage system panels

	/** Fills the local storage system panel of the add remote paths wizard (model, serial number, CU). */
	public static void setRemoteConnLocalStorageSysLabelPanel(SJmoSubsystemInfo subsysInfo, SJctrDataController dc, SJmoRemoteReplicationRCUInfo rcuInfo,
			SJctrComUtility util) {
		SJctrLocalStorageSysDataModel local = getLocalStorageSysModel(dc);
		local.getManageData().setData("COM_LOCAL_MODEL", dc.getOwner().getProductName());
		local.getManageData().setData("COM_LOCAL_SERIAL_NO", subsysInfo.getDKCSNString());
		// A CU connection (CU free 0) is made from a CU of this storage system.
		String cu = (rcuInfo.getICUFree() == 0 && rcuInfo.getSCu() >= 0) ? SJctrComUtility.toHexString(rcuInfo.getSCu(), 2, true)
				: SJctrComUtility.STR_BAR;
		local.getManageData().setData("COM_LOCAL_CU_STR", cu);
		SJctrComboBoxDataModel cuCombo = getLocalCUPullDownModel(dc);
		cuCombo.removeAllItems();
		cuCombo.addItem(cu);
		cuCombo.setSelectedIndex(0);
		cuCombo.setEnable(false);
		local.setDirtyAll();
	}

	/** Fills the remote storage system panel of the add remote paths wizard (model, serial number, CU, SSIDs); nothing can be changed. */
	public static void setRemoteConnRemoteStorageSysLabelPanel(SJctrDataController dc, SJmoRemoteReplicationRCUInfo rcuInfo, SJctrComUtility util) {
		SJctrRemoteStorageSysDataModel remote = getRemoteStorageSysModel(dc);
		String modelName = SJctrRemoteReplicationUtility.getModelNameString(rcuInfo.getIControllerID(), util);
		SJctrComboBoxDataModel model = getRemoteModelComboModel(dc);
		model.setEnableListener(false);
		model.removeAllItems();
		model.addItem(Integer.toString(rcuInfo.getIControllerID()), modelName);
		model.setSelectedIndex(0);
		model.setEnable(false);
		model.setEnableListener(true);
		getRemoteModelTextModel(dc).setValue(modelName);
		getRemoteModelTextModel(dc).setEnable(false);
		getRemoteSerialNumberTextModel(dc).setValue(rcuInfo.getStrSN());
		getRemoteSerialNumberTextModel(dc).setEnable(false);
		boolean cuConnection = rcuInfo.getICUFree() == 0;
		String cu = (cuConnection && rcuInfo.getSCUNo() >= 0) ? SJctrComUtility.toHexString(rcuInfo.getSCUNo(), 2, true) : SJctrComUtility.STR_BAR;
		SJctrComboBoxDataModel cuCombo = getRemoteCUComboModel(dc);
		cuCombo.setEnableListener(false);
		cuCombo.removeAllItems();
		cuCombo.addItem(cu);
		cuCombo.setSelectedIndex(0);
		cuCombo.setEnable(false);
		cuCombo.setEnableListener(true);
		getRemoteCUTextModel(dc).setValue(cu);
		getRemoteCUTextModel(dc).setEnable(false);
		int count = 0;
		int[] ssids = rcuInfo.getISSID();
		if (cuConnection && ssids != null) {
			for (int i = 0; i < ssids.length && i < rcuInfo.getINumofSSID() && i < SJctrRemoteStorageSysDataModel.MAX_SSID; i++) {
				SJctrTextBoxDataModel text = getRemoteSSIDTextModel(dc, i);
				text.setValue(SJctrComUtility.toHexString(ssids[i], 4, true));
				text.setEnable(false);
				count++;
			}
		}
		remote.getManageData().setData("COM_DISP_SSID_COUNT", Integer.valueOf(count));
		getRemoteAddSSIDButtonModel(dc).setEnable(false);
		remote.setDirtyAll();
	}

	// ---------------------------------------------------------------- iSCSI targets

	/** @return the number of a serial number without leading zeros (the text itself when it is not a number) */
	private static String normalizeSerial(String sn) {
		if (sn == null) {
			return "";
		}
		String s = sn.trim();
		try {
			return Long.toString(Long.parseLong(s));
		} catch (NumberFormatException e) {
			return s;
		}
	}

	/**
	 * @return the iSCSI name of the target of a remote path: the remote port (two hexadecimal
	 *         digits), the serial numbers of the remote and of the local storage system
	 */
	public static String createRemoteReplicationiScsiName(int remotePortId, String remoteSN, String localSN) {
		return ISCSI_NAME_PREFIX + normalizeSerial(remoteSN) + "." + SJctrComUtility.toHexString(remotePortId, 2, false).toLowerCase() + "."
				+ normalizeSerial(localSN);
	}

	/**
	 * Maps the iSCSI paths of a connection to the iSCSI targets of their local ports (the target
	 * whose name is the name of the path), by the key of the path (toString).
	 */
	public static Map<String, SJctrRemoteReplicationTargetPathInfo> createRemoteReplicationTargetPathInfoMap(SJmoRemoteReplicationRCUInfo iscsiRcu,
			List<SJmoPortIscsiTargetPathInfo> targetPaths, String localSN) {
		Map<String, SJctrRemoteReplicationTargetPathInfo> ret = new HashMap<String, SJctrRemoteReplicationTargetPathInfo>();
		if (iscsiRcu == null || targetPaths == null) {
			return ret;
		}
		for (SJmoRemoteReplicationRCUPathInfo path : iscsiRcu.getPathInfoList()) {
			String name = createRemoteReplicationiScsiName(path.getIRCUPortNo(), iscsiRcu.getStrSN(), localSN);
			SJmoIscsiTargetPathInfo target = findTarget(targetPaths, path.getSPort(), name);
			if (target != null) {
				SJctrRemoteReplicationTargetPathInfo info = new SJctrRemoteReplicationTargetPathInfo(target, path.getIRCUPortNo());
				info.setStrTargetName(target.getStrTargetName());
				info.setPortType(SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI);
				ret.put(path.toString(), info);
			}
		}
		return ret;
	}

	/** @return the iSCSI target of a local port with the name, null when there is none */
	private static SJmoIscsiTargetPathInfo findTarget(List<SJmoPortIscsiTargetPathInfo> targetPaths, short sPort, String name) {
		for (SJmoPortIscsiTargetPathInfo portPaths : targetPaths) {
			if (portPaths == null || portPaths.getSPort() != sPort || portPaths.getAlPortIscsiTargetPath() == null) {
				continue;
			}
			for (SJmoIscsiTargetPathInfo target : portPaths.getAlPortIscsiTargetPath()) {
				if (target != null && name.equalsIgnoreCase(target.getStrTargetName())) {
					return target;
				}
			}
		}
		return null;
	}

	/**
	 * @return the first iSCSI target that exists already for a port line of the indexes (the name
	 *         the new path would use is registered on its local port), null when there is none
	 */
	public static SJctrRemoteReplicationTargetPathInfo getExistIscsiTargetPathInfo(List<Integer> indexList, String remoteSN, SJctrDataController dc) {
		List<SJmoPortIscsiTargetPathInfo> targetPaths = SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(dc);
		String localSN = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(dc).getDKCSNString();
		for (Integer index : indexList) {
			int local = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalPortIDPullDownModel(dc, index));
			int remote = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemotePortIDPullDownModel(dc, index));
			if (local < 0 || remote < 0) {
				continue;
			}
			String name = createRemoteReplicationiScsiName(remote, remoteSN, localSN);
			SJmoIscsiTargetPathInfo target = findTarget(targetPaths, (short) local, name);
			if (target != null) {
				SJctrRemoteReplicationTargetPathInfo info = new SJctrRemoteReplicationTargetPathInfo(target, remote);
				info.setStrTargetName(target.getStrTargetName());
				info.setPortType(SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI);
				return info;
			}
		}
		return null;
	}
}
