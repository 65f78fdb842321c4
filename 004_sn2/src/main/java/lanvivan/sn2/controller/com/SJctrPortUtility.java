package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.lun.SJctrIscsiHostGroupLunDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Display strings and checks of ports, host groups and LU paths. "?" is shown when the data is
 * missing, "-" when the item does not apply to the port.
 */
public class SJctrPortUtility extends SJctrStringUtility {

	public static final String STR_HYPHEN = SJctrComUtility.STR_BAR;
	private static final String STR_UNKNOWN = SJctrComUtility.INVALID_DISPLAY;

	/** Ports of the storage system, host groups (iSCSI targets) and LUNs of a port */
	public static final int PORT_MAX = SJmoDataMacro_IF.MAX_PORT_LDKC;
	public static final int PORT_HOSTGROUP_MAX = SJmoDataMacro_IF.MAX_HTG_PORT;
	public static final int PORT_ISCSITARGET_MAX = SJmoDataMacro_IF.MAX_ISCSI_TARGET_PORT;
	public static final int PORT_LUN_MAX = SJmoDataMacro_IF.MAX_LUN_PORT;
	/** Host WWNs of a port */
	public static final int PORT_WWN_MAX = 255;

	/** Kind of the IP address of an iSNS server (SJmoPortDetail.getIIsnsIpType) */
	public static final int KEY_ISNS_TYPE_V4 = 0;
	public static final int KEY_ISNS_TYPE_V6 = 1;

	/** Kinds of ports (SJmoPortDetail.getByPortKindNo) */
	public static final byte PORT_KIND_FIBRE = 2;
	public static final byte PORT_KIND_ISCSI = 5;
	public static final byte PORT_KIND_FCOE = 6;

	/** Attributes of ports (SJmoPortAttributeInfo.getByPortKind) */
	public static final byte PORT_ATTR_TARGET = 3;
	public static final byte PORT_ATTR_RCUTARGET = 4;
	public static final byte PORT_ATTR_INITIATOR = 5;
	public static final byte PORT_ATTR_EXTERNAL = 6;
	public static final byte PORT_ATTR_BIDIRECTIONAL = 9;

	/** Channel speeds of a port (user setting) */
	public static final byte SPEED_AUTO = 3;

	/** Ports of one channel adapter package */
	private static final int PORTS_OF_PACKAGE = 8;

	/** User property that chooses the notation of LUN IDs ("DEC" decimal, else hexadecimal) */
	public static final String KEY_LUN_ID_NOTATION = "SN_LunIdNotation";
	private static final String LUN_ID_DECIMAL = "DEC";

	/** The port of a host group being edited has LUN security disabled */
	private static final int MSG_SECURITY_DISABLED = 106075;

	private static final Map<Byte, String> SPEED_GBPS = new HashMap<Byte, String>();
	static {
		SPEED_GBPS.put(Byte.valueOf((byte) 1), "1");
		SPEED_GBPS.put(Byte.valueOf((byte) 2), "2");
		SPEED_GBPS.put(Byte.valueOf((byte) 5), "4");
		SPEED_GBPS.put(Byte.valueOf((byte) 7), "8");
		SPEED_GBPS.put(Byte.valueOf((byte) 10), "10");
		SPEED_GBPS.put(Byte.valueOf((byte) 16), "16");
	}

	public SJctrPortUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	// ------------------------------------------------------------------ kinds of ports

	public static boolean isIscsiPort(SJmoPortDetail port) {
		return port != null && port.getByPortKindNo() == PORT_KIND_ISCSI;
	}

	public static boolean isFibrePort(SJmoPortDetail port) {
		return port != null && port.getByPortKindNo() == PORT_KIND_FIBRE;
	}

	public static boolean isFcoePort(SJmoPortDetail port) {
		return port != null && port.getByPortKindNo() == PORT_KIND_FCOE;
	}

	/** @return true for the ports of a NAS platform (user LU and system LU ports) */
	public static boolean isHnasPort(byte kind) {
		return kind == SJmoDataMacro_IF.PORT_KINDNO_USERLU || kind == SJmoDataMacro_IF.PORT_KINDNO_SYSTEMLU;
	}

	public static boolean isHnasPort(SJmoPortDetail port) {
		return port != null && isHnasPort(port.getByPortKindNo());
	}

	public static boolean isHnasUserPort(SJmoPortDetail port) {
		return port != null && port.getByPortKindNo() == SJmoDataMacro_IF.PORT_KINDNO_USERLU;
	}

	/** @return true for the ports whose LU paths and host groups these screens manage (Fibre, FCoE) */
	public static boolean isSupportPortType(SJmoPortDetail port) {
		return isFibrePort(port) || isFcoePort(port);
	}

	/** @return true for the attributes whose ports take LU paths (target, bidirectional) */
	public boolean isOpenAttribute(byte attribute) {
		return attribute == PORT_ATTR_TARGET || attribute == PORT_ATTR_RCUTARGET || attribute == PORT_ATTR_INITIATOR
				|| attribute == PORT_ATTR_EXTERNAL || attribute == PORT_ATTR_BIDIRECTIONAL;
	}

	/** @return true when the topology (1-4) connects through a fabric switch */
	public boolean isBFCSwitch(byte topology) {
		return topology == 1 || topology == 3;
	}

	/** @return true when the topology (1-4) is an arbitrated loop */
	public boolean isBFCALConnection(byte topology) {
		return topology == 1 || topology == 2;
	}

	// ------------------------------------------------------------------ numbering

	/** @return cluster (1, 2) of the channel adapter of a port */
	public static short getPortToCluster(short port) {
		return (short) (port / PORTS_OF_PACKAGE % 2 + 1);
	}

	/** @return number (1-) of the channel adapter of a port */
	public static short getPortToCHANumber(short port) {
		return (short) (port / (PORTS_OF_PACKAGE * 2) + 1);
	}

	/** @return the ports of each channel adapter package, whose settings go together */
	public static short[][] getPortGrpArry() {
		short[][] ret = new short[PORT_MAX / PORTS_OF_PACKAGE][PORTS_OF_PACKAGE];
		for (int grp = 0; grp < ret.length; grp++) {
			for (int i = 0; i < PORTS_OF_PACKAGE; i++) {
				ret[grp][i] = (short) (grp * PORTS_OF_PACKAGE + i);
			}
		}
		return ret;
	}

	// ------------------------------------------------------------------ resource groups

	public static boolean chkResourceGroup(int rsgId, SJctrResourceGroupUtility rsgUtil) {
		return rsgUtil.chkResourceGroup(rsgId);
	}

	/** @return true when the host group (iSCSI target) is in a resource group of the user */
	public static boolean isRsgHostGroupIndex(SJmoHostGroupIndex hgIndex, SJctrResourceGroupUtility rsgUtil) {
		return rsgUtil.chkResourceGroup(rsgUtil.getRsgId(hgIndex));
	}

	// ------------------------------------------------------------------ LU paths

	/**
	 * @param portLunList LU paths of each port
	 * @return the LU paths of each LDEV
	 */
	public static Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>> getPortLunMapFromLdevDetail(List<?> portLunList) {
		Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>> ret = new HashMap<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>>();
		if (portLunList == null) {
			return ret;
		}
		for (Object obj : portLunList) {
			SJmoPortLunInfo portLun = (SJmoPortLunInfo) obj;
			for (SJmoPortLunDetail lun : portLun.getAlPortLun()) {
				SJmoLdevIndex ldev = new SJmoLdevIndex();
				ldev.setLdevIndex(lun.getSLDKC(), lun.getSCU(), lun.getSLDEV());
				ArrayList<SJctrPortLunTableKey> list = ret.get(ldev);
				if (list == null) {
					list = new ArrayList<SJctrPortLunTableKey>();
					ret.put(ldev, list);
				}
				list.add(new SJctrPortLunTableKey(portLun, lun));
			}
		}
		return ret;
	}

	/**
	 * @param ldevList LDEVs
	 * @param portLunList LU paths of each port
	 * @param errList receives, per LDEV, whether it has an LU path (null: not wanted)
	 * @return the LU paths of the LDEVs, ordered by port, host group and LUN
	 */
	public static List<SJctrPortLunTableKey> getPortLunListFromLdevDetail(List<SJmoLdevIndex> ldevList,
			List<?> portLunList, List<Boolean> errList) {
		return getPortLunListFromLdevDetail(ldevList, getPortLunMapFromLdevDetail(portLunList), errList);
	}

	public static List<SJctrPortLunTableKey> getPortLunListFromLdevDetail(List<SJmoLdevIndex> ldevList,
			Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>> ldevLunMap, List<Boolean> errList) {
		List<SJctrPortLunTableKey> ret = new ArrayList<SJctrPortLunTableKey>();
		for (SJmoLdevIndex ldev : ldevList) {
			SJmoLdevIndex key = new SJmoLdevIndex();
			key.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
			List<SJctrPortLunTableKey> luns = ldevLunMap.get(key);
			if (errList != null) {
				errList.add(Boolean.valueOf(luns != null && !luns.isEmpty()));
			}
			if (luns != null) {
				ret.addAll(luns);
			}
		}
		Collections.sort(ret);
		return ret;
	}

	/** @return the host groups of the port (none when the port is not in the list) */
	public static Collection<SJmoHostGroupInfo> getAllHostGrpInPort(List<SJmoPortHostGroupInfo> hgList, SJmoPortIndex port) {
		int index = Collections.binarySearch(hgList, port);
		if (index < 0) {
			return new ArrayList<SJmoHostGroupInfo>();
		}
		return hgList.get(index).getAlPortHostGroup();
	}

	/** @return true when the wizard was opened from a list of LUNs */
	public static boolean isParentLUN(SJctrWizardWindowDC wizard) {
		SJctrDataController parent = (wizard == null) ? null : wizard.getParentDC();
		return parent instanceof SJctrHostGroupSelectDC || parent instanceof SJctrIscsiHostGroupLunDC;
	}

	/** @return true when the user shows LUN IDs in decimal */
	public static boolean isLunIdDecimal(SJbaseUserSessionInterface session) {
		return session != null && LUN_ID_DECIMAL.equals(session.getUserPropertyText(KEY_LUN_ID_NOTATION));
	}

	/**
	 * Tells the user when a host group to be changed is on a port whose LUN security is disabled.
	 * @param portDetailList Port details, sorted by port
	 * @param targetHg Host groups to be changed
	 * @param dc Data controller that shows the message
	 */
	public void checkPortSecurityMsg(List<?> portDetailList, List<SJctrPortHostGroupTableKey> targetHg,
			SJctrDataController dc) {
		if (portDetailList == null || targetHg == null) {
			return;
		}
		for (SJctrPortHostGroupTableKey key : targetHg) {
			int index = Collections.binarySearch(portDetailList, key.getPortIndex(), null);
			if (index >= 0 && !((SJmoPortDetail) portDetailList.get(index)).isBPortSecuritySwitch()) {
				SJcMessage msg = new SJcMessage(Integer.toString(10), Integer.toString(22),
						Integer.toString(MSG_SECURITY_DISABLED));
				SJctrRelatedDispDataObject related = dc.createMsgDialog(msg);
				dc.addUpdateDisp(related);
				return;
			}
		}
	}

	// ------------------------------------------------------------------ addresses

	public static String toDispIPv4(int[] address) {
		if (address == null || address.length < 4) {
			return STR_HYPHEN;
		}
		return address[0] + "." + address[1] + "." + address[2] + "." + address[3];
	}

	public static String toDispIPv6(int[] address) {
		if (address == null) {
			return STR_HYPHEN;
		}
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < address.length; i++) {
			if (i > 0) {
				buf.append(':');
			}
			buf.append(Integer.toHexString(address[i] & 0xFFFF));
		}
		return buf.toString();
	}

	/**
	 * @param str IPv4 address (n.n.n.n)
	 * @return its four numbers
	 * @throws lanvivan.sn2.com.SJcException when it is no IPv4 address
	 */
	public static int[] splitIPv4String(String str) {
		String[] parts = (str == null) ? new String[0] : str.trim().split("\\.", -1);
		if (parts.length != 4) {
			throw new SJctrError(10, 22, 107001).createException();
		}
		int[] ret = new int[4];
		for (int i = 0; i < 4; i++) {
			if (!parts[i].matches("[0-9]{1,3}") || Integer.parseInt(parts[i]) > 255) {
				throw new SJctrError(10, 22, 107001).createException();
			}
			ret[i] = Integer.parseInt(parts[i]);
		}
		return ret;
	}

	// ------------------------------------------------------------------ display strings

	private String guidance(String parts) {
		return guidanceHandle.getGuidance(parts);
	}

	public String toPortNameDisplay(SJmoPortDetail port) {
		return (port == null) ? STR_UNKNOWN : port.getStrPortDisplayName();
	}

	public String toWWNDisplay(SJmoPortDetail port) {
		if (port == null) {
			return STR_UNKNOWN;
		}
		if (isIscsiPort(port)) {
			return port.getStrIscsiName();
		}
		return SJctrComUtility.toWWNDisplay(port);
	}

	public String toChannelSpeedDisplay(SJmoPortDetail port) {
		if (port == null) {
			return STR_UNKNOWN;
		}
		return toChannelSpeedDisplay(port.getByUserChannelSpeed(), port.getByDKCChannelSpeed(), true);
	}

	/**
	 * @param userSpeed Speed set by the user
	 * @param dkcSpeed Speed the port runs at (shown with AUTO)
	 * @param withDkcSpeed true: AUTO is shown with the speed the port runs at
	 */
	public String toChannelSpeedDisplay(byte userSpeed, byte dkcSpeed, boolean withDkcSpeed) {
		if (userSpeed == SPEED_AUTO) {
			String auto = guidance(SJctrComUtility.GUID_AUTO);
			String running = SPEED_GBPS.get(Byte.valueOf(dkcSpeed));
			if (withDkcSpeed && running != null) {
				return auto + " (" + running + " Gbps)";
			}
			return auto;
		}
		String speed = SPEED_GBPS.get(Byte.valueOf(userSpeed));
		return (speed == null) ? STR_UNKNOWN : speed + " Gbps";
	}

	public String toPortAttributeDisplay(SJmoPortAttributeInfo attribute) {
		if (attribute == null) {
			return STR_UNKNOWN;
		}
		switch (attribute.getByPortKind()) {
		case PORT_ATTR_TARGET:
			return guidance("TARGET");
		case PORT_ATTR_RCUTARGET:
			return guidance("RCU_TARGET");
		case PORT_ATTR_INITIATOR:
			return guidance("INITIATOR");
		case PORT_ATTR_EXTERNAL:
			return guidance("EXTERNAL");
		case PORT_ATTR_BIDIRECTIONAL:
			return guidance("UNIVERSAL");
		default:
			return STR_HYPHEN;
		}
	}

	public String toPortSecuritySwitchDisplay(SJmoPortDetail port) {
		if (port == null) {
			return STR_UNKNOWN;
		}
		return guidance(port.isBPortSecuritySwitch() ? "ENABLED" : "DISABLED");
	}

	public String toFibreAddressDisplay(SJmoPortDetail port) {
		if (port == null) {
			return STR_UNKNOWN;
		}
		if (isIscsiPort(port)) {
			return STR_HYPHEN;
		}
		return dataChange.ChangeFibreAdr(port.getSPortFibreAddress());
	}

	public String toFCSwitchDisplay(SJmoPortDetail port) {
		if (port == null) {
			return STR_UNKNOWN;
		}
		if (isIscsiPort(port)) {
			return STR_HYPHEN;
		}
		return guidance(isBFCSwitch(port.getByPortFibreTopology()) ? "ON" : "OFF");
	}

	public String toConnectionDisplay(SJmoPortDetail port) {
		if (port == null) {
			return STR_UNKNOWN;
		}
		if (isIscsiPort(port)) {
			return STR_HYPHEN;
		}
		return guidance(isBFCALConnection(port.getByPortFibreTopology()) ? "FCAL" : "P_TO_P");
	}

	/** T10 PI mode of a port: 0 not supported, 1 enabled, 2 disabled */
	public String toT10PIModeDisplay(SJmoPortDetail port) {
		if (port == null) {
			return STR_UNKNOWN;
		}
		switch (port.getIT10Pi()) {
		case 1:
			return guidance("ENABLED");
		case 2:
			return guidance("DISABLED");
		default:
			return STR_HYPHEN;
		}
	}

	/** Type of the channel adapter package of a port */
	public String toDispAdapterType(SJmoChaDetail cha) {
		if (cha == null) {
			return STR_UNKNOWN;
		}
		byte type = cha.getByCHAPackageType();
		if (type == SJmoDataMacro_IF.PKGTYPE_HNAS) {
			return guidance("NAS");
		}
		if (type == 120 || type == 121) {
			return guidance("ISCSI");
		}
		if (type == 110) {
			return guidance("FCOE");
		}
		if (type == 100 || type == 101 || type == 106) {
			return guidance("MAINFRAME_FIBRE");
		}
		return guidance("FIBRE");
	}

	/** Default name of a host group of the port (of its host group 0), for example 1A-G00 */
	public String toDefaultHGName(SJmoPortDetail port) {
		String name = port.getStrPortDisplayName();
		if (name.startsWith("CL")) {
			name = name.substring(2);
		}
		return name.replace("-", "") + "-G00";
	}

	public String toHostGroupNameDisplay(SJmoHostGroupInfo hg) {
		if (hg == null) {
			return STR_UNKNOWN;
		}
		return SJctrComUtility.toHexString(hg.getSHostGroup(), 2, true) + " (" + hg.getStrHostgroupNickName() + ")";
	}

	public String toIscsiTargetAliasDisplay(SJmoIscsiTargetInfo target) {
		if (target == null) {
			return STR_UNKNOWN;
		}
		return SJctrComUtility.toHexString(target.getSIscsiTarget(), 2, true) + " (" + target.getStrIscsiTargetAlias()
				+ ")";
	}

	/** The model holds no asymmetric access state of an LU path. */
	public String toAluaStateDisplay(SJmoPortLunDetail lun) {
		return STR_HYPHEN;
	}

	public String toHostModeDisplay(SJmoHostGroupInfo hg) {
		return (hg == null) ? STR_UNKNOWN : toHostModeDisplay(hg.getByHostMode());
	}

	public String toHostModeDisplay(SJmoIscsiTargetInfo target) {
		return (target == null) ? STR_UNKNOWN : toHostModeDisplay((byte) target.getIHostMode());
	}

	/** Name of a host mode as the host mode table gives it, else its code */
	public String toHostModeDisplay(byte hostMode) {
		String name = dataChange.getHostModeName(hostMode & 0xFF);
		return (name == null) ? SJctrComUtility.toHexString(hostMode & 0xFF, 2, true) : name;
	}

	/** @return the host modes of the host mode table */
	public List<Byte> getHostModeList() {
		List<Byte> ret = new ArrayList<Byte>();
		for (int code : dataChange.getHostModeCodes()) {
			ret.add(Byte.valueOf((byte) code));
		}
		return ret;
	}

	/** @return the host mode options of the host mode option table */
	public List<Integer> getHostModeOptionList() {
		return dataChange.getHostModeOptionCodes();
	}
}
