/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.data.GetRmiException;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDSubsystemEx;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPget1LockID;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPget1RCU;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofFreeCU;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.serverux.dataimpl.RMCPgetRCUOption;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import standin.svp.SVPConfig;
import standin.svp.SVPStandIn;

/**
 * Area WebModelPorts (the web side's model kinds of ports, iSCSI, external storage, virtual storage machines and
 * local and remote replication): the iSCSI ports, targets, names and remote targets, the external storage
 * configuration with the V-VOL groups (area PoolsAndVolumes), the virtual storage machines and LDEVs, the local
 * (in-system and snapshot) pairs with their consistency groups and snapshot groups, and the remote
 * connections, pairs, quorum disks and journal groups, all computed from the configuration: [pair], [ldev],
 * [lupath], [subsystem] and this area's sections; the host groups' WWNs of this area's data are area LunManager's
 * [hg-wwn], which answers the host group reads.
 */
public class WebModelPorts {

	/** Status codes of pairs, by the status names of the configuration. */
	static final String[] STATUS_NAMES = { "SMPL", "COPY", "PAIR", "PSUS", "PSUE" };

	static final int[] STATUS_CODES = { 0, 16, 32, 48, 80 };

	/** Kind of an in-system copy pair (MRCFgetPairInfEx.kind). */
	static final int KIND_SI = 0;

	/** Virtual parity groups of the storage system (EXDgetVirtualPgInfo_OUT). */
	static final int VIRTUAL_PG_MAX = 16384;

	/** Base emulation of an external volume whose parity group has none: OPEN-V. */
	static final int EMULATION_OPEN_V = 625;

	/** Queue depth, I/O TOV and path watch of a target port that has none set ([exd-targetport] columns 5 to 7). */
	static final int[] TARGET_PORT_PARAM = { 32, 15, 10 };

	/**
	 * Number of local consistency groups, as many as the client's consistency group maps hold (IDs 0-127),
	 * and of mirrors of a journal group.
	 */
	static final int LOCAL_CTG_NUM = 128;

	static final int MIRROR_NUM = 4;

	/** Lock IDs (quorum disk IDs) of the storage system, as many as the client's lock volume table shows. */
	static final int LOCK_ID_NUM = 32;

	/** Length of a remote pair's serial number and texts (RJiHURgetPairsInfo_OUT). */
	static final int SN_LEN = 12;

	static final int TIME_LEN = 20;

	static final int STATUS_LEN = 32;

	/** Status codes of remote pairs (JournalCopy.status): in no pair, copying, paired. */
	static final int HUR_STATUS_SMPL = 0;

	static final int HUR_STATUS_COPY = 1;

	static final int HUR_STATUS_PAIR = 2;

	/** Pair kind of a remote pair whose local volume is the primary volume (RJiHURget1PairInfo.pairKind). */
	static final int PAIRKIND_LOCAL_PVOL = 0;

	/** Attribute of a local HA volume: primary 1, secondary 2. */
	static final int HA_ATTR_PVOL = 1;

	static final int HA_ATTR_SVOL = 2;

	private final SVPStandIn m_StandIn;

	public WebModelPorts(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	// ---------------------------------------------------------------- configuration

	/** "ldkc:cu:ldev" as the LDEV ID (LDKC, CU and LDEV one byte each); -1 for "-". */
	static int ldevId(String strLdev) {
		if ("-".equals(strLdev)) {
			return -1;
		}
		String[] part = strLdev.split(":");
		return Integer.parseInt(part[0]) << 16 | Integer.parseInt(part[1]) << 8 | Integer.parseInt(part[2]);
	}

	static int[] ldevParts(int iLdevId) {
		return new int[] { iLdevId >> 16 & 0xff, iLdevId >> 8 & 0xff, iLdevId & 0xff };
	}

	/** Snapshot pair statuses are sent this far above the in-system copy codes. */
	static final int SNAPSHOT_STATUS = 512;

	static int status(String strName) {
		for (int i = 0; i < STATUS_NAMES.length; i++) {
			if (STATUS_NAMES[i].equals(strName)) {
				return STATUS_CODES[i];
			}
		}
		return 0;
	}

	/** "-" as -1, else the number. */
	static int number(String strValue) {
		return "-".equals(strValue) ? -1 : Integer.parseInt(strValue);
	}

	static int[] ipv4(String strAddress) {
		String[] part = strAddress.split("\\.");
		int[] iAddress = new int[4];
		for (int i = 0; i < iAddress.length; i++) {
			iAddress[i] = Integer.parseInt(part[i]);
		}
		return iAddress;
	}

	/** The ids of a comma-separated list; empty for "-". */
	static List<Integer> ids(String strIds) {
		List<Integer> ids = new ArrayList<Integer>();
		if (!"-".equals(strIds)) {
			for (String strId : strIds.split(",")) {
				ids.add(Integer.valueOf(strId));
			}
		}
		return ids;
	}

	/** The LDEV IDs of the configuration ([ldev]). */
	List<Integer> ldevIds() {
		List<Integer> ldevs = new ArrayList<Integer>();
		for (String[] row : config().getRows("ldev")) {
			ldevs.add(Integer.valueOf(ldevId(row[0] + ":" + row[1] + ":" + row[2])));
		}
		return ldevs;
	}

	/** The local in-system copy pairs ([pair] rows of kind local): { P-VOL, S-VOL, status }. */
	List<int[]> siPairs() {
		List<int[]> pairs = new ArrayList<int[]>();
		for (String[] row : config().getRows("pair")) {
			if ("local".equals(row[0])) {
				pairs.add(new int[] { ldevId(row[1]), ldevId(row[2]), status(row.length > 3 ? row[3] : "PAIR") });
			}
		}
		return pairs;
	}

	/** The remote pairs of one kind ([remote-pair]). */
	List<String[]> remotePairs(String strKind) {
		List<String[]> pairs = new ArrayList<String[]>();
		for (String[] row : config().getRows("remote-pair")) {
			if (row[0].equals(strKind)) {
				pairs.add(row);
			}
		}
		return pairs;
	}

	/** The LU path (port, host group, LUN) of an LDEV ([lupath]); zeros when it has none. */
	int[] luPath(int iLdevId) {
		for (String[] row : config().getRows("lupath")) {
			if (ldevId(row[3] + ":" + row[4] + ":" + row[5]) == iLdevId) {
				return new int[] { Integer.parseInt(row[0]), Integer.parseInt(row[1]), Integer.parseInt(row[2]) };
			}
		}
		return new int[3];
	}

	// ---------------------------------------------------------------- requests

	/** The LDEV IDs of a request: after iSkip bytes a count, then the LDEVs, iSize bytes each part. */
	static List<Integer> readLdevs(byte[] byRequest, final int iSkip, final boolean bUshort) {
		final List<Integer> ldevs = new ArrayList<Integer>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				skip(iSkip);
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					int iLdkc = bUshort ? getUSHORTtoInt() : getUCHARtoShort();
					int iCu = bUshort ? getUSHORTtoInt() : getUCHARtoShort();
					int iLdev = bUshort ? getUSHORTtoInt() : getUCHARtoShort();
					ldevs.add(Integer.valueOf(iLdkc << 16 | iCu << 8 | iLdev));
				}
			}
		}.toObject(byRequest);
		return ldevs;
	}

	// ---------------------------------------------------------------- iSCSI (key/value)

	/** The iSCSI ports of [iscsi-port] with their TCP/IP settings, current state and initiator. */
	public void iSCSIreadPortInfo(SanRequest request, SanResponse response) throws SanDataException {
		SanList ports = response.newList("iScsiPorts");
		for (String[] row : config().getRows("iscsi-port")) {
			SanObject port = ports.addObj();
			port.putInt("Id", Integer.parseInt(row[0]));
			SanObject ipv4 = port.newObj("Ipv4");
			ipv4.putIntArray("IpAddress", ipv4(row[2]));
			ipv4.putIntArray("SubNetMask", ipv4(row[3]));
			ipv4.putIntArray("DefaultGateway", ipv4(row[4]));
			SanObject ipv6 = port.newObj("Ipv6");
			ipv6.putBoolean("Available", false);
			SanObject linkLocal = ipv6.newObj("LinkLocalAddress");
			linkLocal.putBoolean("AutoMode", true);
			linkLocal.putIntArray("ManualAddress", new int[8]);
			SanObject global = ipv6.newObj("GlobalAddress");
			global.putBoolean("AutoMode", true);
			global.putIntArray("ManualAddress", new int[8]);
			ipv6.newObj("DefaultGateway").putIntArray("AssignedAddress", new int[8]);
			port.putInt("TcpPortNumber", Integer.parseInt(row[5]));
			port.putBoolean("AvailableSelectiveAck", true);
			port.putBoolean("AvailableDelayedAck", true);
			port.putInt("TcpWindowSize", 64);
			port.newObj("EthernetMtuSize").putInt("Mtu", Integer.parseInt(row[6]));
			SanObject vlan = port.newObj("Vlan");
			vlan.putBoolean("AvailableTagging", false);
			vlan.putInt("Id", 1);
			port.putInt("KeepAliveTimer", 60);
			SanObject isns = port.newObj("iSnsServer");
			isns.putBoolean("Enabled", false);
			isns.putInt("IpType", 0);
			isns.putIntArray("Ipv4Address", new int[4]);
			isns.putIntArray("Ipv6Address", new int[8]);
			isns.putInt("TcpPortNumber", 3205);
			SanObject initiator = port.newObj("iScsiInitiator");
			initiator.putString("Name", row[7]);
			SanObject user = initiator.newObj("iScsiUser");
			user.putString("UserId", "");
			user.putString("Secret", "");
			SanObject current = port.newObj("Current");
			current.newObj("EthernetMtuSize").putInt("LinkedMtu", Integer.parseInt(row[6]));
			int iPort = Integer.parseInt(row[0]);
			current.putIntArray("MacAddress", new int[] { 0x00, 0x60, 0xe8, 0x00, iPort >> 8 & 0xff, iPort & 0xff });
		}
	}

	/**
	 * The iSCSI targets of the iSCSI ports ([iscsi-target]), with the iSCSI names assigned to them
	 * ([iscsi-name]) and those that have logged in; ports and targets in order.
	 */
	public void iSCSIreadiScsiTargets(SanRequest request, SanResponse response) throws SanDataException {
		SanList ports = response.newList("iScsiPorts");
		for (Integer port : iscsiPorts()) {
			SanObject rmiPort = ports.addObj();
			rmiPort.putInt("Id", port.intValue());
			SanList targets = rmiPort.newList("iScsiTargets");
			for (String[] row : iscsiTargets(port.intValue())) {
				SanObject target = targets.addObj();
				target.putInt("Id", Integer.parseInt(row[1]));
				target.putString("Name", row[2]);
				target.putString("Alias", row[3]);
				target.putInt("HostMode", Integer.parseInt(row[4]));
				target.putIntArray("HostModeOptions", new int[0]);
			}
			SanList names = rmiPort.newList("RemoteiScsiNames");
			SanList logins = rmiPort.newList("LoginiScsiNamesHistory");
			for (String[] row : config().getRows("iscsi-name")) {
				if (Integer.parseInt(row[0]) == port.intValue()) {
					SanObject name = names.addObj();
					name.putString("Name", row[1]);
					name.putString("NickName", row[2]);
					putTargets(name, row[3]);
					if ("yes".equals(row[4])) {
						SanObject login = logins.addObj();
						login.putString("Name", row[1]);
						putTargets(login, row[3]);
					}
				}
			}
		}
	}

	/**
	 * The authentication of the iSCSI targets of the iSCSI ports ([iscsi-target]), with the CHAP users of hosts
	 * assigned to them ([iscsi-chap]).
	 */
	public void iSCSIreadiScsiTargetUsers(SanRequest request, SanResponse response) throws SanDataException {
		SanList ports = response.newList("iScsiPorts");
		for (Integer port : iscsiPorts()) {
			SanObject rmiPort = ports.addObj();
			rmiPort.putInt("Id", port.intValue());
			SanList targets = rmiPort.newList("iScsiTargets");
			for (String[] row : iscsiTargets(port.intValue())) {
				SanObject target = targets.addObj();
				target.putInt("Id", Integer.parseInt(row[1]));
				target.putInt("AuthMethod", "chap".equals(row[5]) ? 1 : 0);
				target.putBoolean("MutualAuth", false);
				target.putString("UserId", "-".equals(row[6]) ? "" : row[6]);
			}
			SanList users = rmiPort.newList("RemoteiScsiUsers");
			for (String[] row : config().getRows("iscsi-chap")) {
				if (Integer.parseInt(row[0]) == port.intValue()) {
					SanObject user = users.addObj();
					user.putString("UserId", row[1]);
					putTargets(user, row[2]);
				}
			}
		}
	}

	/** The remote iSCSI targets that the ports reach ([iscsi-remote-target]). */
	public void iSCSIreadRemoteiScsiTargets(SanRequest request, SanResponse response) throws SanDataException {
		SanList targets = response.newList("RemoteiScsiTargets");
		for (String[] row : config().getRows("iscsi-remote-target")) {
			SanObject target = targets.addObj();
			target.putInt("Function", Integer.parseInt(row[2]));
			target.putInt("Index", Integer.parseInt(row[1]));
			target.putInt("PortLocationNumber", Integer.parseInt(row[0]));
			target.putInt("IpType", 0);
			target.putIntArray("Ipv4Address", ipv4(row[3]));
			target.putInt("TcpPortNumber", Integer.parseInt(row[4]));
			target.putString("Name", row[5]);
			SanObject user = target.newObj("iScsiUser");
			user.putInt("AuthSwitch", 0);
			user.putInt("AuthMode", 0);
			user.putString("UserId", "");
			user.putString("Secret", "");
			target.newList("iScsiPorts").addObj().putInt("Id", Integer.parseInt(row[0]));
		}
	}

	/** The iSCSI ports of [iscsi-port], ordered. */
	List<Integer> iscsiPorts() {
		TreeMap<Integer, Integer> ports = new TreeMap<Integer, Integer>();
		for (String[] row : config().getRows("iscsi-port")) {
			ports.put(Integer.valueOf(row[0]), Integer.valueOf(row[0]));
		}
		return new ArrayList<Integer>(ports.keySet());
	}

	/** The [iscsi-target] rows of a port, ordered by target. */
	List<String[]> iscsiTargets(int iPort) {
		TreeMap<Integer, String[]> targets = new TreeMap<Integer, String[]>();
		for (String[] row : config().getRows("iscsi-target")) {
			if (Integer.parseInt(row[0]) == iPort) {
				targets.put(Integer.valueOf(row[1]), row);
			}
		}
		return new ArrayList<String[]>(targets.values());
	}

	static void putTargets(SanObject obj, String strTargets) throws SanDataException {
		SanList targets = obj.newList("iScsiTargets");
		for (Integer target : ids(strTargets)) {
			targets.addObj().putInt("Id", target.intValue());
		}
	}

	// ---------------------------------------------------------------- external storage

	/**
	 * The external storage systems, target ports (queue depth, I/O TOV and path watch of [exd-targetport]
	 * columns 5 to 7 as area ExternalStorage sets them), physical paths and path groups (EXDgetSummaryOfExternalVolume_OUT).
	 */
	public SanRmiInputInterface EXDgetSummaryOfExternalVolume(byte[] byRequest) {
		final List<String[]> subsystems = config().getRows("exd-subsystem");
		final List<String[]> ports = config().getRows("exd-targetport");
		final List<String[]> paths = config().getRows("exd-path");
		final List<String[]> groups = config().getRows("exd-pathgroup");
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(subsystems.size());
				for (String[] row : subsystems) {
					setINT(Integer.parseInt(row[0]));
					setByteArray(row[1], EXDSubsystemEx.MAX_SERIAL);
					setINT(Integer.parseInt(row[2]));
					setByteArray(row[3], EXDSubsystemEx.MAX_VENDOR);
				}
				setINT(ports.size());
				for (String[] row : ports) {
					setINT(Integer.parseInt(row[0]));
					setINT(Integer.parseInt(row[1]));
					setByteArray(row[3], EXDTargetPort.MAX_NICKNAME);
					setByteArray(row[2], EXDTargetPort.MAX_ADDRESS);
					setUCHAR(1);
					for (int i = 0; i < TARGET_PORT_PARAM.length; i++) {
						setUSHORT(row.length > 4 + i && !"-".equals(row[4 + i]) ? Integer.parseInt(row[4 + i]) : TARGET_PORT_PARAM[i]);
					}
				}
				setINT(paths.size());
				for (String[] row : paths) {
					setINT(Integer.parseInt(row[0]));
					setUSHORT(Integer.parseInt(row[1]));
					setINT(Integer.parseInt(row[2]));
					setUCHAR(1);
				}
				setINT(groups.size());
				for (String[] row : groups) {
					setINT(Integer.parseInt(row[0]));
					setByteArray(row[1], EXDPathGroup.MAX_NICKNAME);
					setINT(Integer.parseInt(row[2]));
					setUCHAR(Integer.parseInt(row[3]));
					List<Integer> pathIds = ids(row[4]);
					for (int i = 0; i < EXDPathGroup.MAX_PATH; i++) {
						setINT(i < pathIds.size() ? pathIds.get(i).intValue() : -1);
					}
				}
			}
		};
	}

	/**
	 * The external volumes of the path group asked for ([exd-volume]: cache mode and inflow control in
	 * columns 7 and 8) (EXDgetMappedExternalVolume_OUT): the base emulation of its [pg] row (OPEN-V when
	 * none), the LU named as area ExternalStorage names it by the serial number of the path group's storage system
	 * and the LUN, with the device name of area ExternalStorage's [exd-lu].
	 */
	public SanRmiInputInterface EXDgetMappedExternalVolume(byte[] byRequest) {
		final int[] iPathGroup = new int[1];
		new SanRmiOutputInterface() {
			protected void toObject() {
				iPathGroup[0] = getINTtoInt();
			}
		}.toObject(byRequest);
		final List<String[]> volumes = new ArrayList<String[]>();
		for (String[] row : config().getRows("exd-volume")) {
			if (Integer.parseInt(row[3]) == iPathGroup[0]) {
				volumes.add(row);
			}
		}
		final List<String[]> groups = config().getRows("exd-pathgroup");
		final BasicInformation basicInformation = new BasicInformation(m_StandIn);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(volumes.size());
				for (String[] row : volumes) {
					String[] group = null;
					for (String[] groupRow : groups) {
						if (groupRow[0].equals(row[3])) {
							group = groupRow;
						}
					}
					String[] subsystem = null;
					for (String[] subsystemRow : config().getRows("exd-subsystem")) {
						if (group != null && subsystemRow[0].equals(group[2])) {
							subsystem = subsystemRow;
						}
					}
					String strSerial = subsystem == null ? "" : subsystem[1];
					int iLun = Integer.parseInt(row[5]);
					String[] lu = null;
					for (String[] luRow : config().getRows("exd-lu")) {
						if (luRow[0].equals(strSerial) && Integer.parseInt(luRow[1]) == iLun) {
							lu = luRow;
						}
					}
					String[] pg = basicInformation.pgRow(Integer.parseInt(row[0]), Integer.parseInt(row[1]));
					int iEmulation = pg == null || pg.length < 5 ? 0 : basicInformation.tableCode("EmulationID", 2, pg[4]);
					setINT(Integer.parseInt(row[0]));
					setINT(Integer.parseInt(row[1]));
					setINT(Integer.parseInt(row[2]));
					setINT(Integer.parseInt(row[3]));
					setINT(iEmulation == 0 ? EMULATION_OPEN_V : iEmulation);
					setUCHAR(group == null ? 0 : Integer.parseInt(group[3]));
					setUSHORT(0);
					setUSHORT(0);
					setUCHAR(row.length > 6 && !"-".equals(row[6]) ? Integer.parseInt(row[6]) : 1);
					setUCHAR(row.length > 7 && !"-".equals(row[7]) ? Integer.parseInt(row[7]) : 0);
					setUCHAR(0);
					setUCHAR(0);
					setUCHAR(0);
					setUCHAR(0);
					setINT(group == null ? 0 : Integer.parseInt(group[2]));
					setByteArray(subsystem == null ? "" : ExternalStorage.identity(subsystem[3], strSerial, iLun), EXDExternalDevice.MAX_IDENTITY);
					setByteArray(subsystem == null ? "" : ExternalStorage.identity2(strSerial, iLun), EXDExternalDevice.MAX_IDENTITY);
					setByteArray(lu != null && lu.length > 3 ? lu[3] : "OPEN-V", EXDExternalDevice.MAX_DEVICENAME);
					setUSHORT(0);
					setINT64(Long.parseLong(row[4]));
					setUCHAR(1);
					setUCHAR(0);
					setUCHAR(0);
					setUCHAR(1);
					List<Integer> pathIds = group == null ? new ArrayList<Integer>() : ids(group[4]);
					for (int i = 0; i < EXDExternalVolume.MAX_PATH; i++) {
						setINT(i < pathIds.size() ? pathIds.get(i).intValue() : -1);
						setINT(iLun);
						setUCHAR(i);
					}
				}
			}
		};
	}

	/**
	 * The virtual parity groups (EXDgetVirtualPgInfo_OUT): those of the external volumes ([exd-volume]), then
	 * the V-VOL groups of area PoolsAndVolumes, numbered after the external ones and with no path group; each with its
	 * LDEV count and first LDEV ([ldev]).
	 */
	public SanRmiInputInterface EXDgetVirtualPgInfo(byte[] byRequest) {
		final List<String[]> volumes = config().getRows("exd-volume");
		final List<int[]> vvols = new PoolsAndVolumes(m_StandIn).vvolGroups();
		final List<BasicInformation.Ldev> ldevs = new BasicInformation(m_StandIn).ldevs();
		return new SanRmiInputInterface() {
			protected void toByte() {
				int iCount = volumes.size() + vvols.size();
				int iNextId = 0;
				setINT(VIRTUAL_PG_MAX);
				setINT(VIRTUAL_PG_MAX - iCount);
				setINT(iCount);
				for (String[] row : volumes) {
					iNextId = Math.max(iNextId, Integer.parseInt(row[2]) + 1);
					int[] first = new int[4];
					for (BasicInformation.Ldev ldev : ldevs) {
						if (ldev.iFB4 == Integer.parseInt(row[0]) && ldev.iPG == Integer.parseInt(row[1]) && first[0]++ == 0) {
							first[1] = ldev.iLdkc;
							first[2] = ldev.iCU;
							first[3] = ldev.iLdev;
						}
					}
					setINT(Integer.parseInt(row[2]));
					setINT(Integer.parseInt(row[0]));
					setINT(Integer.parseInt(row[1]));
					setINT(Integer.parseInt(row[3]));
					setUSHORT(first[0]);
					setUCHAR(first[1]);
					setUCHAR(first[2]);
					setUCHAR(first[3]);
				}
				for (int i = 0; i < vvols.size(); i++) {
					int[] group = vvols.get(i);
					setINT(iNextId + i);
					setINT(group[0]);
					setINT(group[1]);
					setINT(-1);
					setUSHORT(group[2]);
					setUCHAR(group[3]);
					setUCHAR(group[4]);
					setUCHAR(group[5]);
				}
			}
		};
	}

	// ---------------------------------------------------------------- virtual storage machines (key/value)

	/** The storage system itself (0, model of [subsystem] fcmodel, its serial) and the machines of [vsm]. */
	public void HUVMreadVirtualStorageMachines(SanRequest request, SanResponse response) throws SanDataException {
		SanList machines = response.newList("VirtualStorageMachines");
		SanObject self = machines.addObj();
		self.putInt("Id", 0);
		self.putInt("Model", config().getIntValue("subsystem", "fcmodel"));
		self.putString("SerialNumber", config().getValue("subsystem", "serial"));
		for (String[] row : config().getRows("vsm")) {
			SanObject machine = machines.addObj();
			machine.putInt("Id", Integer.parseInt(row[0]));
			machine.putInt("Model", Integer.parseInt(row[1]));
			machine.putString("SerialNumber", row[2]);
		}
	}

	/**
	 * The virtual LDEV of every LDEV: those of [vldev] belong to their machine (information flag 1), the
	 * others to the storage system itself under their own ID.
	 */
	public void HUVMreadVirtualLdevs(SanRequest request, SanResponse response) throws SanDataException {
		SanList ldevs = response.newList("Ldevs");
		for (Integer ldevId : ldevIds()) {
			String[] vldev = null;
			for (String[] row : config().getRows("vldev")) {
				if (ldevId(row[0]) == ldevId.intValue()) {
					vldev = row;
				}
			}
			SanObject ldev = ldevs.addObj();
			ldev.putInt("LdevId", ldevId.intValue());
			ldev.putInt("VirtualStorageMachineId", vldev == null ? 0 : Integer.parseInt(vldev[1]));
			ldev.putInt("VirtualLdevId", vldev == null ? ldevId.intValue() : ldevId(vldev[2]));
			ldev.putInt("Attribute", 0);
			ldev.putInt("InformationFlag", vldev == null ? 0 : 1);
		}
	}

	// ---------------------------------------------------------------- local replication

	/** Pair kind of a snapshot pair (MRCFgetPairInfEx.kind). */
	static final int KIND_SNAPSHOT = 2;

	/** Volume positions (MRCFgetPairLdev.sVolPos): primary volume, secondary volume. */
	static final int POS_PVOL = 0x80;

	static final int POS_SVOL = 0x01;

	/** Target program products of a pair query (SIgetPairParam.sTgtPp): snapshot, mainframe, open. */
	static final int TGT_QS = 0x0002;

	/**
	 * The local replication pairs (MrcGetPairInf_Output). A query of a pool (no LDEV, target the
	 * snapshot only: getPairParam_Pool) answers the snapshot pairs of [snapshot-pair] in pool iPoolId,
	 * by primary volume; a query of a consistency group (no LDEV, sCtg set) the pairs in the group
	 * (none: no pair of the configuration is in a group). Otherwise each LDEV asked for (every primary
	 * volume when none is asked for) gets an entry: a primary volume its [pair] local pairs (and its
	 * [snapshot-pair] pairs when the snapshot is a target), a secondary volume its pair with the
	 * primary volume, any other volume none; the reserve attribute (0x80) of the volumes of
	 * [pair-reserve].
	 */
	public SanRmiInputInterface MrcGetPairInf(byte[] byRequest) {
		final List<Integer> asked = new ArrayList<Integer>();
		final int[] pool = new int[1];
		final int[] query = new int[2];
		new SanRmiOutputInterface() {
			protected void toObject() {
				query[0] = getUSHORTtoInt();
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					asked.add(Integer.valueOf(getINTtoInt()));
				}
				getINTtoInt();
				getUSHORTtoInt();
				getUSHORTtoInt();
				query[1] = (short) getUSHORTtoInt();
				pool[0] = getINTtoInt();
			}
		}.toObject(byRequest);
		final boolean bQs = (query[0] & TGT_QS) != 0;
		if (!asked.isEmpty() || (query[0] & 0x7fff) != TGT_QS) {
			pool[0] = -1;
		}
		// entries: ldev id -> { position, pairs { partner, status, mu, kind } }
		final TreeMap<Integer, List<int[]>> entries = new TreeMap<Integer, List<int[]>>();
		final TreeMap<Integer, Integer> positions = new TreeMap<Integer, Integer>();
		// the pool of a volume in a snapshot pair (-1: none)
		final TreeMap<Integer, Integer> pools = new TreeMap<Integer, Integer>();
		if (pool[0] != -1) {
			for (String[] row : config().getRows("snapshot-pair")) {
				if (Integer.parseInt(row[4]) == pool[0]) {
					Integer pvol = Integer.valueOf(ldevId(row[0]));
					if (!entries.containsKey(pvol)) {
						entries.put(pvol, new ArrayList<int[]>());
						positions.put(pvol, Integer.valueOf(POS_PVOL));
					}
					entries.get(pvol).add(new int[] { ldevId(row[1]), status(row[3]) | SNAPSHOT_STATUS,
							Integer.parseInt(row[2]), KIND_SNAPSHOT });
				}
			}
		} else if (!asked.isEmpty() || query[1] < 0) {
			List<int[]> pairs = siPairs();
			List<Integer> vols = new ArrayList<Integer>(asked);
			if (vols.isEmpty()) {
				for (int[] pair : pairs) {
					vols.add(Integer.valueOf(pair[0]));
				}
			}
			for (Integer vol : vols) {
				List<int[]> list = new ArrayList<int[]>();
				int iPos = 0;
				int iMu = 0;
				for (int[] pair : pairs) {
					if (pair[0] == vol.intValue()) {
						list.add(new int[] { pair[1], pair[2], iMu++, KIND_SI });
						iPos = POS_PVOL;
					}
				}
				for (String[] row : bQs ? config().getRows("snapshot-pair") : new ArrayList<String[]>()) {
					if (ldevId(row[0]) == vol.intValue()) {
						list.add(new int[] { ldevId(row[1]), status(row[3]) | SNAPSHOT_STATUS, Integer.parseInt(row[2]),
								KIND_SNAPSHOT });
						iPos = POS_PVOL;
						pools.put(vol, Integer.valueOf(row[4]));
					}
				}
				if (list.isEmpty()) {
					for (int[] pair : pairs) {
						if (pair[1] == vol.intValue()) {
							list.add(new int[] { pair[0], pair[2], 0, KIND_SI });
							iPos = POS_SVOL;
						}
					}
					for (String[] row : bQs ? config().getRows("snapshot-pair") : new ArrayList<String[]>()) {
						if (ldevId(row[1]) == vol.intValue()) {
							list.add(new int[] { ldevId(row[0]), status(row[3]) | SNAPSHOT_STATUS, Integer.parseInt(row[2]),
									KIND_SNAPSHOT });
							iPos = POS_SVOL;
							pools.put(vol, Integer.valueOf(row[4]));
						}
					}
				}
				entries.put(vol, list);
				positions.put(vol, Integer.valueOf(iPos));
			}
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setUSHORT(0);
				setINT(0);
				setINT(entries.size());
				for (Integer vol : entries.keySet()) {
					int[] part = ldevParts(vol.intValue());
					setUSHORT(part[0]);
					setUSHORT(part[1]);
					setUSHORT(part[2]);
					setUSHORT(config().getValue("pair-reserve", part[0] + ":" + part[1] + ":" + part[2]) == null ? 0 : 0x80);
					setUSHORT(positions.get(vol).intValue());
					setINT(0);
					setINT(pools.containsKey(vol) ? pools.get(vol).intValue() : pool[0]);
					setINT64(0);
					List<int[]> pairs = entries.get(vol);
					setINT(pairs.size());
					for (int[] pair : pairs) {
						int[] svol = ldevParts(pair[0]);
						setUSHORT(svol[0]);
						setUSHORT(svol[1]);
						setUSHORT(svol[2]);
						setUSHORT(pair[1]);
						setUSHORT(100);
						setUSHORT(3);
						setUSHORT(pair[2]);
						setUSHORT(-1);
						setUSHORT(0);
						setUSHORT(0);
						setByteArray("", TIME_LEN);
						setINT64(0);
						setUSHORT(0);
						// iCtg: no consistency group (bit 0x8000 clear; -1 would read as group 32767)
						setINT(0);
						setUSHORT(pair[3]);
					}
				}
			}
		};
	}

	/** The snapshot pairs ([snapshot-pair]) of the LDEVs asked for, as primary or secondary volume (MRCFgetQSPairInfo_OUT). */
	public SanRmiInputInterface MRCFgetQSPairInfo(byte[] byRequest) {
		final List<Integer> asked = readLdevs(byRequest, 1, true);
		final List<String[]> pairs = new ArrayList<String[]>();
		for (String[] row : config().getRows("snapshot-pair")) {
			if (asked.contains(Integer.valueOf(ldevId(row[0]))) || asked.contains(Integer.valueOf(ldevId(row[1])))) {
				pairs.add(row);
			}
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(pairs.size());
				for (String[] row : pairs) {
					int[] svol = ldevParts(ldevId(row[1]));
					int[] pvol = ldevParts(ldevId(row[0]));
					setUSHORT(svol[0]);
					setUSHORT(svol[1]);
					setUSHORT(svol[2]);
					setUSHORT(pvol[0]);
					setUSHORT(pvol[1]);
					setUSHORT(pvol[2]);
					setINT64(0);
					setINT64(0);
					setINT(0);
					setUSHORT(Integer.parseInt(row[2]));
					setINT(SNAPSHOT_STATUS + status(row[3]));
					setUSHORT(0);
					setUSHORT(0);
					setUSHORT(-1);
					setUSHORT(Integer.parseInt(row[4]));
					setINT64(0);
					setUSHORT(0);
					setUSHORT(100);
					setUSHORT(Integer.parseInt(row[5]));
				}
			}
		};
	}

	/** The snapshot primary volumes ([snapshot-pair]) among the LDEVs asked for (MRCFgetTiPvolInfo_OUT). */
	public SanRmiInputInterface MRCFgetTiPvolInfo(byte[] byRequest) {
		List<Integer> asked = readLdevs(byRequest, 0, true);
		final TreeMap<Integer, Integer> pvols = new TreeMap<Integer, Integer>();
		for (String[] row : config().getRows("snapshot-pair")) {
			Integer pvol = Integer.valueOf(ldevId(row[0]));
			if (asked.contains(pvol)) {
				pvols.put(pvol, pvol);
			}
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(pvols.size());
				for (Integer pvol : pvols.keySet()) {
					int[] part = ldevParts(pvol.intValue());
					setUSHORT(part[0]);
					setUSHORT(part[1]);
					setUSHORT(part[2]);
				}
			}
		};
	}

	/** The local consistency groups: those of [local-ctg] (id attribute) reserved, the others free (MrcGetCtgInf_Output). */
	public SanRmiInputInterface MrcGetCtgInf(byte[] byRequest) {
		final int[] attributes = new int[LOCAL_CTG_NUM];
		for (String[] row : config().getRows("local-ctg")) {
			attributes[Integer.parseInt(row[0])] = Integer.decode(row[1]).intValue();
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setUSHORT(LOCAL_CTG_NUM);
				for (int i = 0; i < LOCAL_CTG_NUM; i++) {
					setUSHORT(i);
					setUSHORT(attributes[i]);
				}
			}
		};
	}

	/** The snapshot groups of [snapshot-group]. */
	public void MRCFreadSnapshotGroups(SanRequest request, SanResponse response) throws SanDataException {
		SanList groups = response.newList("SnapshotGroups");
		for (String[] row : config().getRows("snapshot-group")) {
			SanObject group = groups.addObj();
			group.putInt("Id", Integer.parseInt(row[0]));
			group.putString("Name", row.length > 1 ? row[1] : "");
		}
	}

	// ---------------------------------------------------------------- remote replication

	/** The remote connections of [remote-connection]: those of the CUs (-1 is the storage system's). */
	public RMCPgetMRCU getRmcpMRCU(short sLdkc, int iFlag) throws GetRmiException {
		RMCPgetMRCU mrcu = new RMCPgetMRCU();
		TreeMap<Integer, List<RMCPget1RCU>> cus = new TreeMap<Integer, List<RMCPget1RCU>>();
		List<RMCPget1RCU> free = new ArrayList<RMCPget1RCU>();
		for (String[] row : config().getRows("remote-connection")) {
			RMCPget1RCU rcu = new RMCPget1RCU();
			int iCu = Integer.parseInt(row[0]);
			rcu.SN = row[1];
			rcu.LDKC = sLdkc;
			rcu.ControllerID = Integer.parseInt(row[2]);
			rcu.NumofSSID = 1;
			rcu.SSID = new int[] { Integer.parseInt(row[3]) };
			rcu.RCUID = Integer.parseInt(row[4]);
			rcu.CUNo = iCu < 0 ? 0 : iCu;
			rcu.CUFree = iCu < 0 ? 1 : 0;
			RMCP1PathtoRCU path = new RMCP1PathtoRCU();
			path.MCUPortNo = Integer.parseInt(row[5]);
			path.RCUPortNo = Integer.parseInt(row[6]);
			rcu.NumofPath = 1;
			rcu.PathInfo = new RMCP1PathtoRCU[] { path };
			rcu.RCUOption = new RMCPgetRCUOption();
			rcu.RCUOption.NumofMimPath = Integer.parseInt(row[7]);
			rcu.RCUOption.RIOMIHTime = 15;
			rcu.RCUOption.RtTime = 1;
			if (iCu < 0) {
				free.add(rcu);
			} else {
				if (!cus.containsKey(Integer.valueOf(iCu))) {
					cus.put(Integer.valueOf(iCu), new ArrayList<RMCPget1RCU>());
				}
				cus.get(Integer.valueOf(iCu)).add(rcu);
			}
		}
		int iCuNum = cus.isEmpty() ? 0 : cus.lastKey().intValue() + 1;
		mrcu.CUPath = new RMCPgetMRCUofCU[iCuNum];
		for (int iCu = 0; iCu < iCuNum; iCu++) {
			mrcu.CUPath[iCu] = new RMCPgetMRCUofCU();
			List<RMCPget1RCU> rcus = cus.containsKey(Integer.valueOf(iCu)) ? cus.get(Integer.valueOf(iCu)) : new ArrayList<RMCPget1RCU>();
			mrcu.CUPath[iCu].NumofRCU = rcus.size();
			mrcu.CUPath[iCu].RCUInfo = rcus.toArray(new RMCPget1RCU[0]);
			mrcu.CUPath[iCu].MCUInfo = new RMCPget1RCU[0];
		}
		mrcu.FreeCUPath = new RMCPgetMRCUofFreeCU();
		mrcu.FreeCUPath.NumofRCU = free.size();
		mrcu.FreeCUPath.RCUInfo = free.toArray(new RMCPget1RCU[0]);
		mrcu.FreeCUPath.MCUInfo = new RMCPget1RCU[0];
		return mrcu;
	}

	/** The remote copy pairs ([remote-pair] tc rows) of the LDEVs asked for, by CU and LDEV. */
	public RMCPgetPair getRmcpPair(int iMfType, Robj_interface_RJiLDEVIndex[] ldevs) throws GetRmiException {
		List<Integer> asked = new ArrayList<Integer>();
		for (Robj_interface_RJiLDEVIndex ldev : ldevs) {
			asked.add(Integer.valueOf(ldev.getSLDKC() << 16 | ldev.getSCU() << 8 | ldev.getSLDEV()));
		}
		List<RMCPget1PairSummary> summaries = new ArrayList<RMCPget1PairSummary>();
		for (String[] row : remotePairs("tc")) {
			int iLdevId = ldevId(row[1]);
			if (asked.contains(Integer.valueOf(iLdevId))) {
				RMCPget1PairSummary summary = new RMCPget1PairSummary();
				summary.sCU = (short) ldevParts(iLdevId)[1];
				summary.sLDEV = (short) ldevParts(iLdevId)[2];
				summaries.add(summary);
			}
		}
		RMCPgetPair pair = new RMCPgetPair();
		pair.PairSummary = summaries.toArray(new RMCPget1PairSummary[0]);
		pair.iTCPairnum = summaries.size();
		return pair;
	}

	/**
	 * The journal copy pairs ([remote-pair] ur rows) of the LDEVs asked for, in request order, with an SMPL
	 * entry for an LDEV in no pair (RJiHURgetPairsInfo_OUT): the local volume with its LU path ([lupath]), the
	 * remote volume without one, the status as the journal copy client and the web side read it (area JournalCopy),
	 * the error level of area JournalCopy's [ur-pair-option]; only the entries whose status the request's status
	 * filter takes (bits: SMPL 1, COPY 2, PAIR 4, suspended 8).
	 */
	public SanRmiInputInterface RJiHURgetPairsInfo(byte[] byRequest) {
		final List<Integer> asked = readLdevs(byRequest, 20, false);
		final int[] filter = new int[1];
		new SanRmiOutputInterface() {
			protected void toObject() {
				skip(14);
				filter[0] = getUSHORTtoInt();
			}
		}.toObject(byRequest);
		final JournalCopy journalCopy = new JournalCopy(m_StandIn);
		final List<String[]> pairs = new ArrayList<String[]>();
		int iNumOfPairs = 0;
		for (Integer ldev : asked) {
			boolean bPair = false;
			for (String[] row : remotePairs("ur")) {
				if (ldevId(row[1]) == ldev.intValue()) {
					bPair = true;
					iNumOfPairs++;
					if (0 != (filter[0] & statusFilterBit(JournalCopy.status(row[6])))) {
						pairs.add(row);
					}
				}
			}
			if (!bPair && 0 != (filter[0] & statusFilterBit(HUR_STATUS_SMPL))) {
				int[] part = ldevParts(ldev.intValue());
				pairs.add(new String[] { "ur", part[0] + ":" + part[1] + ":" + part[2], "P", "", "0", "-", "SMPL", "-",
						"-", "-", "-" });
			}
		}
		final int iPairs = iNumOfPairs;
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(iPairs);
				setINT(-1);
				setINT64(0);
				setINT(pairs.size());
				for (String[] row : pairs) {
					boolean bLocalPVol = "P".equals(row[2]);
					int iLocal = ldevId(row[1]);
					int iRemote = ldevId(row[5]);
					setINT(bLocalPVol ? PAIRKIND_LOCAL_PVOL : 1);
					putLuPath(bLocalPVol ? luPath(iLocal) : new int[3], bLocalPVol ? iLocal : iRemote);
					putLuPath(bLocalPVol ? new int[3] : luPath(iLocal), bLocalPVol ? iRemote : iLocal);
					setINT(JournalCopy.status(row[6]));
					setINT(0);
					setINT(number(row[7]));
					setINT(number(row[8]));
					setINT(number(row[9]));
					setINT(Integer.parseInt(row[4]));
					setByteArray(row[3], SN_LEN);
					setINT(number(row[10]));
					setINT(-1);
					setINT(0);
					setINT(journalCopy.option("ur-pair-option", new String[] { row[1] }, 1, 0));
					for (int i = 0; i < 6; i++) {
						setINT(0);
					}
					setByteArray("", TIME_LEN);
					setINT(0);
					setINT(0);
					setByteArray("", STATUS_LEN);
				}
			}

			private void putLuPath(int[] iLuPath, int iLdevId) {
				setUSHORT(iLuPath[0]);
				setUSHORT(iLuPath[1]);
				setUSHORT(iLuPath[2]);
				int[] part = ldevParts(iLdevId < 0 ? 0 : iLdevId);
				setUCHAR(part[0]);
				setUCHAR(part[1]);
				setUCHAR(part[2]);
			}
		};
	}

	/** The bit of a journal copy pair status in the status filter of RJiHURgetPairsInfo. */
	static int statusFilterBit(int iStatus) {
		switch (iStatus) {
		case HUR_STATUS_SMPL:
			return 1;
		case HUR_STATUS_COPY:
			return 2;
		case HUR_STATUS_PAIR:
			return 4;
		default:
			return 8;
		}
	}

	/**
	 * The HA pairs ([remote-pair] ha rows): the summary of each local volume with its pair's LDEV, the status
	 * as remote pairs have it (area JournalCopy) and the quorum disk of its row.
	 */
	public void HAreadPairs(SanRequest request, SanResponse response) throws SanDataException {
		SanList pairs = response.newList("Pairs");
		for (String[] row : remotePairs("ha")) {
			SanObject pair = pairs.addObj();
			pair.putInt("Ldev", ldevId(row[1]));
			pair.putInt("PairLdev", ldevId(row[5]));
			pair.putInt("Attribute", "P".equals(row[2]) ? HA_ATTR_PVOL : HA_ATTR_SVOL);
			pair.putInt("PairLdevAttribute", "P".equals(row[2]) ? HA_ATTR_SVOL : HA_ATTR_PVOL);
			pair.putString("PairSerialNumber", row[3]);
			pair.putInt("PairSsid", 0);
			pair.putInt("PairModel", Integer.parseInt(row[4]));
			SanObject lu = pair.newObj("PairLu");
			lu.putInt("Port", 0);
			lu.putInt("HostGroup", 0);
			lu.putInt("Lun", 0);
			pair.putInt("PairStatus", JournalCopy.status(row[6]));
			pair.putInt("PathGroup", Integer.parseInt(row[10]));
			pair.putInt("Group", -1);
			pair.putInt("GroupStatus", 0);
			pair.putInt("CopyPace", 3);
			pair.putInt("QuorumId", Integer.parseInt(row[11]));
			pair.putInt("IoMode", 0);
			pair.putInt("Mirror", number(row[9]));
		}
	}

	/**
	 * Every lock ID (quorum disk ID) of the storage system, in ID order: those of [quorum] as set there,
	 * the others not registered.
	 */
	public RMCPgetAllLockID getAllLockID() throws SANRmiException {
		RMCPgetAllLockID lockIds = new RMCPgetAllLockID();
		List<String[]> quorum = config().getRows("quorum");
		for (int i = 0; i < LOCK_ID_NUM; i++) {
			RMCPget1LockID lockId = new RMCPget1LockID();
			lockId.iLockID = i;
			lockId.strSN = "";
			lockId.iLockVolume = -1;
			for (String[] row : quorum) {
				if (Integer.parseInt(row[0]) == i) {
					lockId.strSN = row[1];
					lockId.iCtrlerID = Integer.parseInt(row[2]);
					lockId.iLockVolume = ldevId(row[3]);
					lockId.iRegist = Integer.parseInt(row[4]);
				}
			}
			lockIds.lockIDInfoArray.add(lockId);
		}
		return lockIds;
	}

	/**
	 * The journal groups of [journal] with their volumes and their mirrors; a mirror that the journal copy pairs
	 * ([remote-pair] ur rows) use holds their remote storage system and journal.
	 */
	public void HURreadJournalGroups(SanRequest request, SanResponse response) throws SanDataException {
		SanList journals = response.newList("JournalGroups");
		for (String[] row : config().getRows("journal")) {
			SanObject journal = journals.addObj();
			int iId = Integer.parseInt(row[0]);
			journal.putInt("Id", iId);
			journal.putInt("Ldkc", Integer.parseInt(row[1]));
			journal.putInt("Attribute", Integer.parseInt(row[2]));
			journal.putInt("Validity", Integer.parseInt(row[3]));
			journal.putInt("Site", Integer.parseInt(row[4]));
			journal.putInt("Encryption", Integer.parseInt(row[5]));
			SanList volumes = journal.newList("JournalVolumes");
			if (!"-".equals(row[6])) {
				for (String strLdev : row[6].split(",")) {
					volumes.addObj().putInt("LdevId", ldevId(strLdev));
				}
			}
			SanList mirrors = journal.newList("Mirrors");
			for (int iMirror = 0; iMirror < MIRROR_NUM; iMirror++) {
				String[] pair = null;
				int iDataVols = 0;
				for (String[] urPair : remotePairs("ur")) {
					if (number(urPair[7]) == iId && number(urPair[9]) == iMirror) {
						pair = urPair;
						iDataVols++;
					}
				}
				SanObject mirror = mirrors.addObj();
				mirror.putInt("Id", iMirror);
				mirror.putInt("Attribute", pair == null ? 0 : 1);
				mirror.putInt("Status", pair == null ? 0 : status(pair[6]));
				mirror.putInt("Delta", 0);
				mirror.putInt("ModelId", pair == null ? 0 : Integer.parseInt(pair[4]));
				mirror.putString("PairSerialNumber", pair == null ? "" : pair[3]);
				mirror.putInt("PairJournalGroupId", pair == null ? -1 : number(pair[8]));
				mirror.putInt("NumOfDataVolumes", iDataVols);
			}
		}
	}
}
