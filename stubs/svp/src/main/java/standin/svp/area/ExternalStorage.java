/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.serverux.data.ChangeDataString;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDPolicy;
import lanvivan.serverux.dataimpl.EXDSubsystemEx;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDsetAddVolume_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolume_OUT;
import lanvivan.serverux.dataimpl.EXDsetAlternatePath_IN;
import lanvivan.serverux.dataimpl.EXDsetAlternatePath_OUT;
import lanvivan.serverux.dataimpl.EXDsetCacheMode_IN;
import lanvivan.serverux.dataimpl.EXDsetDeleteVolume_IN;
import lanvivan.serverux.dataimpl.EXDsetDisconnectPath_IN;
import lanvivan.serverux.dataimpl.EXDsetDisconnectVolume_IN;
import lanvivan.serverux.dataimpl.EXDsetInflowControl_IN;
import lanvivan.serverux.dataimpl.EXDsetPathOperation_IN;
import lanvivan.serverux.dataimpl.EXDsetPathOperation_OUT;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_IN;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_OUT;
import lanvivan.serverux.dataimpl.EXDsetPolicy_IN;
import lanvivan.serverux.dataimpl.EXDsetPolicy_OUT;
import lanvivan.serverux.dataimpl.EXDsetReconnectPath_IN;
import lanvivan.serverux.dataimpl.EXDsetReconnectVolume_IN;
import lanvivan.serverux.dataimpl.EXDsetWWNParameter_IN;
import lanvivan.serverux.dataimpl.EXDsetWWNParameter_OUT;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RMCPChangePort;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area ExternalStorage (external storage: LU, path and port operation). The external storage systems are a
 * second device the stand-in plays from its configuration: the registered ones are the [exd-*]
 * sections of area WebModelPorts (subsystems, target ports, physical paths, path groups, mapped volumes);
 * this area's sections hold what a discovery finds besides: storage systems not registered
 * ([exd-storage]), the target ports each external port reaches ([exd-fabric]) and the LUs of the
 * storage systems ([exd-lu]), with the port attributes ([port-attribute]) and port timers
 * ([exd-porttov]). The volume and path statuses that operations change are kept in [exd-status]
 * and [exd-path-status], the policies in [exd-policy]. An external LU is named by the serial
 * number of its storage system and its LUN (identity2 "serial-LUN").
 */
public class ExternalStorage {

	/** Result code of an item the stand-in cannot carry out. */
	static final int RESULT_REFUSED = SVPSession.ERR_REFUSED;

	/** Volume statuses (ExternalStatus): normal, disconnected. */
	static final int ST_NORMAL = 1;

	static final int ST_DISCONNECT = 2;

	/** Logical path statuses (LogicalPathInfo_Fibre): normal, disconnected. */
	static final int ST_PATH_NORMAL = 0x40;

	static final int ST_PATH_DISCONNECT = 0x80;

	/** Port attributes (PortInfo) and the modes of RMCPChangePort that set them. */
	static final int[] PORT_ATTRIBUTES = { 3, 4, 5, 6 };

	static final int[] PORT_MODES = { 0xFF, 0xF0, 0x00, 0x0F };

	static final int ATR_TARGET = 3;

	static final int ATR_EXTERNAL = 6;

	/** Defaults of an unregistered target port (ChangeTargetPortParamData): queue depth, I/O TOV, path watch. */
	static final int[] TARGET_PORT_DEFAULTS = { 8, 15, 10 };

	/** Ranges of the target port parameters: queue depth, I/O TOV, path watch. */
	static final int[][] TARGET_PORT_RANGES = { { 2, 128 }, { 5, 240 }, { 5, 180 } };

	static final int MAX_PATH = EXDExternalVolume.MAX_PATH;

	private final SVPStandIn m_StandIn;

	private final BasicInformation m_BasicInformation;

	public ExternalStorage(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private static SetRmiException refused() {
		return new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	// ---------------------------------------------------------------- rows

	private String[] find(String strSection, int iColumn, String strValue) {
		for (String[] row : config().getRows(strSection)) {
			if (row.length > iColumn && row[iColumn].equals(strValue)) {
				return row;
			}
		}
		return null;
	}

	private void add(String strSection, String... row) {
		List<String[]> rows = config().getRows(strSection);
		rows.add(row);
		config().setRows(strSection, rows);
	}

	/** Replaces the row (same array) of a section. */
	private void replace(String strSection, String[] oldRow, String[] newRow) {
		List<String[]> rows = config().getRows(strSection);
		rows.set(rows.indexOf(oldRow), newRow);
		config().setRows(strSection, rows);
	}

	/** Removes the rows of a section whose first columns are keys. */
	private void remove(String strSection, String... keys) {
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : config().getRows(strSection)) {
			boolean bMatch = row.length >= keys.length;
			for (int i = 0; bMatch && i < keys.length; i++) {
				bMatch = row[i].equals(keys[i]);
			}
			if (!bMatch) {
				kept.add(row);
			}
		}
		config().setRows(strSection, kept);
	}

	/** One more than the largest ID (first column) of a section, 0 for none. */
	private int nextId(String strSection) {
		int iNext = 0;
		for (String[] row : config().getRows(strSection)) {
			iNext = Math.max(iNext, Integer.parseInt(row[0]) + 1);
		}
		return iNext;
	}

	/** A row with more columns, the new ones "-" unless given. */
	private static String[] widen(String[] row, int iLength) {
		String[] wide = Arrays.copyOf(row, Math.max(iLength, row.length));
		for (int i = row.length; i < wide.length; i++) {
			wide[i] = "-";
		}
		return wide;
	}

	private static String s(long l) {
		return Long.toString(l);
	}

	// ---------------------------------------------------------------- external storage

	/** The LUN as four hexadecimal digits. */
	static String lunText(int iLun) {
		return String.format("%04X", Integer.valueOf(iLun));
	}

	/** The name of an external LU that stays the same when it is mapped (identity2). */
	static String identity2(String strSerial, int iLun) {
		return strSerial + "-" + lunText(iLun);
	}

	/** The vendor of a storage system, registered or not. */
	String vendor(String strSerial) {
		String[] row = find("exd-subsystem", 1, strSerial);
		if (row == null) {
			row = find("exd-storage", 0, strSerial);
			return row == null ? "" : row[2];
		}
		return row[3];
	}

	static String identity(String strVendor, String strSerial, int iLun) {
		return strVendor + " " + strSerial + " " + lunText(iLun);
	}

	/** The serial number of the storage system a target port belongs to, found by its WWN. */
	String serialOfWwn(String strWwn) {
		for (String[] row : config().getRows("exd-fabric")) {
			if (row[1].equalsIgnoreCase(strWwn)) {
				return row[2];
			}
		}
		String[] port = targetPortByWwn(strWwn);
		String[] subsystem = port == null ? null : find("exd-subsystem", 0, port[1]);
		return subsystem == null ? null : subsystem[1];
	}

	String[] targetPortByWwn(String strWwn) {
		for (String[] row : config().getRows("exd-targetport")) {
			if (row[2].equalsIgnoreCase(strWwn)) {
				return row;
			}
		}
		return null;
	}

	/** The registered physical path from an external port to a registered target port. */
	String[] pathRow(int iPort, String strTargetId) {
		for (String[] row : config().getRows("exd-path")) {
			if (Integer.parseInt(row[1]) == iPort && row[2].equals(strTargetId)) {
				return row;
			}
		}
		return null;
	}

	/** The serial number of the storage system of a path group; null when there is none. */
	String serialOfGroup(String strGroupId) {
		String[] group = find("exd-pathgroup", 0, strGroupId);
		String[] subsystem = group == null ? null : find("exd-subsystem", 0, group[2]);
		return subsystem == null ? null : subsystem[1];
	}

	/** The mapped volume ([exd-volume]) of an LU; null when it is not mapped. */
	String[] volumeOfLu(String strSerial, int iLun) {
		for (String[] row : config().getRows("exd-volume")) {
			if (Integer.parseInt(row[5]) == iLun && strSerial.equals(serialOfGroup(row[3]))) {
				return row;
			}
		}
		return null;
	}

	String[] volumeRow(int iFB4, int iPG) {
		for (String[] row : config().getRows("exd-volume")) {
			if (Integer.parseInt(row[0]) == iFB4 && Integer.parseInt(row[1]) == iPG) {
				return row;
			}
		}
		return null;
	}

	/** The physical path IDs of a path group, in priority order. */
	List<Integer> groupPaths(String strGroupId) {
		String[] group = find("exd-pathgroup", 0, strGroupId);
		return group == null ? new ArrayList<Integer>() : WebModelPorts.ids(group[4]);
	}

	int volumeStatus(String strFB4, String strPG) {
		for (String[] row : config().getRows("exd-status")) {
			if (row[0].equals(strFB4) && row[1].equals(strPG)) {
				return Integer.parseInt(row[2]);
			}
		}
		return ST_NORMAL;
	}

	int pathStatus(String strPathId) {
		String[] row = find("exd-path-status", 0, strPathId);
		return row == null ? ST_NORMAL : Integer.parseInt(row[1]);
	}

	// ---------------------------------------------------------------- discovery

	/**
	 * The target ports the external ports asked for reach ([exd-fabric]): each with its storage
	 * system and the physical path to it, registered ones with their IDs, others with ID -1
	 * (EXDgetDiscoveryTargetPort_OUT).
	 */
	public SanRmiInputInterface EXDgetDiscoveryTargetPort(byte[] byRequest) {
		final List<Integer> ports = new ArrayList<Integer>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					ports.add(Integer.valueOf(getUSHORTtoInt()));
				}
			}
		}.toObject(byRequest);
		final List<String[]> found = new ArrayList<String[]>();
		for (String[] row : config().getRows("exd-fabric")) {
			if (ports.contains(Integer.valueOf(row[0])) && attribute(Integer.parseInt(row[0])) == ATR_EXTERNAL) {
				found.add(row);
			}
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(found.size());
				for (String[] row : found) {
					String[] subsystem = find("exd-subsystem", 1, row[2]);
					setINT(subsystem == null ? -1 : Integer.parseInt(subsystem[0]));
					setByteArray(row[2], EXDSubsystemEx.MAX_SERIAL);
					String[] storage = subsystem == null ? find("exd-storage", 0, row[2]) : null;
					setINT(subsystem != null ? Integer.parseInt(subsystem[2]) : storage == null ? 0 : Integer.parseInt(storage[1]));
					setByteArray(vendor(row[2]), EXDSubsystemEx.MAX_VENDOR);
					String[] port = targetPortByWwn(row[1]);
					int[] param = targetPortParam(port);
					setINT(port == null ? -1 : Integer.parseInt(port[0]));
					setINT(subsystem == null ? -1 : Integer.parseInt(subsystem[0]));
					setByteArray(port == null ? "" : port[3], EXDTargetPort.MAX_NICKNAME);
					setByteArray(row[1], EXDTargetPort.MAX_ADDRESS);
					setUCHAR(port == null ? 0 : 1);
					setUSHORT(param[0]);
					setUSHORT(param[1]);
					setUSHORT(param[2]);
					String[] path = port == null ? null : pathRow(Integer.parseInt(row[0]), port[0]);
					setINT(path == null ? -1 : Integer.parseInt(path[0]));
					setUSHORT(Integer.parseInt(row[0]));
					setINT(port == null ? -1 : Integer.parseInt(port[0]));
					setUCHAR(path == null ? 0 : 1);
				}
			}
		};
	}

	/** Queue depth, I/O TOV and path watch of a target port ([exd-targetport] columns 5 to 7). */
	static int[] targetPortParam(String[] port) {
		int[] param = TARGET_PORT_DEFAULTS.clone();
		for (int i = 0; port != null && i < param.length; i++) {
			if (port.length > 4 + i && !"-".equals(port[4 + i])) {
				param[i] = Integer.parseInt(port[4 + i]);
			}
		}
		return param;
	}

	/**
	 * The LUs behind the physical paths asked for ([exd-lu] of the storage system the target port
	 * belongs to), each on the registered path, or path -1, with its LUN; a command device is flagged
	 * and a mapped LU is reported configured (EXDgetDiscoveryDevice_OUT).
	 */
	public SanRmiInputInterface EXDgetDiscoveryDevice(byte[] byRequest) {
		final List<Object[]> paths = new ArrayList<Object[]>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					paths.add(new Object[] { Integer.valueOf(getUSHORTtoInt()), getByteArraytoString(EXDTargetPort.MAX_ADDRESS) });
				}
			}
		}.toObject(byRequest);
		final List<Object[]> devices = new ArrayList<Object[]>();
		for (Object[] path : paths) {
			String strSerial = serialOfWwn((String) path[1]);
			if (strSerial == null) {
				continue;
			}
			for (String[] lu : config().getRows("exd-lu")) {
				if (lu[0].equals(strSerial)) {
					devices.add(new Object[] { path[0], path[1], lu });
				}
			}
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(devices.size());
				for (Object[] device : devices) {
					int iPort = ((Integer) device[0]).intValue();
					String strWwn = (String) device[1];
					String[] lu = (String[]) device[2];
					int iLun = Integer.parseInt(lu[1]);
					String[] subsystem = find("exd-subsystem", 1, lu[0]);
					setUSHORT(iPort);
					setByteArray(strWwn, EXDTargetPort.MAX_ADDRESS);
					setINT(subsystem == null ? -1 : Integer.parseInt(subsystem[0]));
					setByteArray(identity(vendor(lu[0]), lu[0], iLun), EXDExternalDevice.MAX_IDENTITY);
					setByteArray(identity2(lu[0], iLun), EXDExternalDevice.MAX_IDENTITY);
					setByteArray(lu.length > 3 ? lu[3] : "", EXDExternalDevice.MAX_DEVICENAME);
					setUSHORT(0);
					setINT64(Long.parseLong(lu[2]));
					setUCHAR(1);
					setUCHAR(lu.length > 4 && "1".equals(lu[4]) ? 1 : 0);
					setUCHAR(0);
					setUCHAR(volumeOfLu(lu[0], iLun) == null ? 0 : 1);
					String[] port = targetPortByWwn(strWwn);
					String[] path = port == null ? null : pathRow(iPort, port[0]);
					setINT(path == null ? -1 : Integer.parseInt(path[0]));
					setINT(iLun);
					setUCHAR(0);
				}
			}
		};
	}

	// ---------------------------------------------------------------- statuses

	/**
	 * The status of every mapped volume by its virtual PG ID (the volume ID of [exd-volume]), with
	 * the status of its logical path on each physical path of its path group (EXDgetStatus_OUT).
	 */
	public SanRmiInputInterface EXDgetStatus(byte[] byRequest) {
		final List<String[]> volumes = config().getRows("exd-volume");
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(volumes.size());
				for (String[] row : volumes) {
					int iStatus = volumeStatus(row[0], row[1]);
					setINT(Integer.parseInt(row[2]));
					setINT(iStatus);
					setINT(0);
					List<Integer> paths = groupPaths(row[3]);
					for (int i = 0; i < MAX_PATH; i++) {
						if (i < paths.size()) {
							boolean bDown = iStatus == ST_DISCONNECT || pathStatus(paths.get(i).toString()) == ST_DISCONNECT;
							setINT(bDown ? ST_PATH_DISCONNECT : ST_PATH_NORMAL);
						} else {
							setINT(-1);
						}
					}
				}
			}
		};
	}

	/** The status of every registered physical path (EXDgetPathStatus_OUT). */
	public SanRmiInputInterface EXDgetPathStatus(byte[] byRequest) {
		final List<String[]> paths = config().getRows("exd-path");
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(paths.size());
				for (String[] row : paths) {
					setINT(Integer.parseInt(row[0]));
					setINT(pathStatus(row[0]));
				}
			}
		};
	}

	/** The timers of the external ports ([exd-porttov]) (EXDgetPortTov_OUT). */
	public SanRmiInputInterface EXDgetPortTov(byte[] byRequest) {
		final List<String[]> timers = config().getRows("exd-porttov");
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(timers.size());
				for (String[] row : timers) {
					setUSHORT(Integer.parseInt(row[0]));
					setINT(Integer.parseInt(row[1]));
					setINT(Integer.parseInt(row[2]));
					setINT(Integer.parseInt(row[3]));
				}
			}
		};
	}

	/** The attribute of a port ([port-attribute]); a port not listed is a target port. */
	int attribute(int iPort) {
		String[] row = find("port-attribute", 0, Integer.toString(iPort));
		return row == null ? ATR_TARGET : Integer.parseInt(row[1]);
	}

	// ---------------------------------------------------------------- volumes

	/** One volume of an EXDsetAddVolume_IN. */
	static class AddVolume {
		int iFB4, iPG, iEmulation, iSLPR, iCLPR, iGroup, iSubsystem, iResult;
		long lSize;
		boolean bCache, bInflow;
		int iPathMode;
		String strIdentity2;
		List<Object[]> paths = new ArrayList<Object[]>();	// path id, port, target id, wwn
		List<long[]> ldevs = new ArrayList<long[]>();	// ldkc cu ldev ssid blocks
	}

	static List<AddVolume> readAddVolume(EXDsetAddVolume_IN in) {
		final List<AddVolume> volumes = new ArrayList<AddVolume>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					AddVolume volume = new AddVolume();
					volume.iFB4 = getINTtoInt();
					volume.iPG = getINTtoInt();
					volume.iEmulation = getINTtoInt();
					volume.iSLPR = getUSHORTtoInt();
					volume.iCLPR = getUSHORTtoInt();
					volume.lSize = getINT64toLong();
					volume.bCache = getUCHARtoShort() != 0;
					volume.bInflow = getUCHARtoShort() != 0;
					volume.iPathMode = getUCHARtoShort();
					getUCHARtoShort();
					volume.iGroup = getINTtoInt();
					volume.iSubsystem = getINTtoInt();
					volume.strIdentity2 = getByteArraytoString(EXDExternalDevice.MAX_IDENTITY);
					int iPaths = getINTtoInt();
					for (int j = 0; j < iPaths; j++) {
						volume.paths.add(new Object[] { Integer.valueOf(getINTtoInt()), Integer.valueOf(getUSHORTtoInt()),
								Integer.valueOf(getINTtoInt()), getByteArraytoString(EXDTargetPort.MAX_ADDRESS) });
					}
					skip(MAX_PATH * 9);
					int iLdevs = getINTtoInt();
					for (int j = 0; j < iLdevs; j++) {
						volume.ldevs.add(new long[] { getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort(), getUSHORTtoInt(),
								getINT64toLong() });
					}
					volumes.add(volume);
				}
			}
		}.toObject(in.getByte());
		return volumes;
	}

	/**
	 * Maps external LUs as volumes: each LU (named by its identity2) gets the parity group asked for
	 * when it is free, the storage system, target ports, physical paths and path group are
	 * registered as needed, and the LDEVs are made. A volume that cannot be mapped gets a result
	 * code; the others are mapped (EXDsetAddVolume_OUT).
	 */
	public Object apply(EXDsetAddVolume_IN change) throws SetRmiException {
		List<AddVolume> volumes = readAddVolume(change);
		for (AddVolume volume : volumes) {
			volume.iResult = addVolume(volume);
		}
		final List<AddVolume> results = volumes;
		SanRmiInputInterface reply = new SanRmiInputInterface() {
			protected void toByte() {
				setINT(results.size());
				for (AddVolume volume : results) {
					setINT(volume.iFB4);
					setINT(volume.iPG);
					setByteArray(volume.strIdentity2, EXDExternalDevice.MAX_IDENTITY);
					setINT(volume.iResult);
				}
			}
		};
		EXDsetAddVolume_OUT out = new EXDsetAddVolume_OUT();
		out.toObject(reply.getByte());
		return out;
	}

	private int addVolume(AddVolume volume) {
		if (volume.paths.isEmpty()) {
			return RESULT_REFUSED;
		}
		String strSerial = serialOfWwn((String) volume.paths.get(0)[3]);
		String[] lu = null;
		for (String[] row : config().getRows("exd-lu")) {
			if (row[0].equals(strSerial) && identity2(row[0], Integer.parseInt(row[1])).equals(volume.strIdentity2)) {
				lu = row;
			}
		}
		String strEmulation = emulationName(volume.iEmulation);
		if (lu == null || volumeOfLu(strSerial, Integer.parseInt(lu[1])) != null || strEmulation == null
				|| volumeRow(volume.iFB4, volume.iPG) != null || m_BasicInformation.pgRow(volume.iFB4, volume.iPG) != null) {
			return RESULT_REFUSED;
		}
		for (long[] ldev : volume.ldevs) {
			if (m_BasicInformation.ldev(new int[] { (int) ldev[0], (int) ldev[1], (int) ldev[2] }) != null) {
				return RESULT_REFUSED;
			}
		}
		String strSubsystemId = registerSubsystem(strSerial);
		List<Integer> pathIds = new ArrayList<Integer>();
		for (Object[] path : volume.paths) {
			pathIds.add(Integer.valueOf(registerPath(path, strSubsystemId)));
		}
		String strGroup = Integer.toString(volume.iGroup);
		String[] group = find("exd-pathgroup", 0, strGroup);
		if (group == null) {
			add("exd-pathgroup", strGroup, "ext-group-" + strGroup, strSubsystemId, s(volume.iPathMode), join(pathIds));
		} else if (!group[2].equals(strSubsystemId)) {
			return RESULT_REFUSED;
		}
		add("exd-volume", s(volume.iFB4), s(volume.iPG), s(nextIdVolume()), strGroup, s(volume.lSize), lu[1],
				volume.bCache ? "1" : "0", volume.bInflow ? "1" : "0");
		add("pg", s(volume.iFB4), s(volume.iPG), s(volume.iCLPR), "-", strEmulation);
		for (long[] ldev : volume.ldevs) {
			add("ldev", s(ldev[0]), s(ldev[1]), s(ldev[2]), s(volume.iFB4), s(volume.iPG), s(ldev[4]), strEmulation);
			if (ldev[3] != 0 && !hasSsid((int) ldev[0], (int) ldev[1])) {
				add("ssid", s(ldev[0]), s(ldev[1]), "0", s(WebModel.SSID_BOUNDARY - 1), "0x" + Long.toHexString(ldev[3]));
			}
		}
		return 0;
	}

	/** Volume IDs run over [exd-volume] (third column): this gives the next one. */
	private int nextIdVolume() {
		int iNext = 0;
		for (String[] row : config().getRows("exd-volume")) {
			iNext = Math.max(iNext, Integer.parseInt(row[2]) + 1);
		}
		return iNext;
	}

	private boolean hasSsid(int iLdkc, int iCU) {
		for (String[] row : config().getRows("ssid")) {
			if (Integer.parseInt(row[0]) == iLdkc && Integer.parseInt(row[1]) == iCU) {
				return true;
			}
		}
		return false;
	}

	/** The name of an emulation type code (change table EmulationID); null when unknown. */
	String emulationName(int iCode) {
		try {
			Object[] table = (Object[]) m_StandIn.getChangeTables().get(Arrays.asList("EmulationID")).get(0);
			for (Object row : table) {
				if (((ChangeDataString) row).nMibData == iCode) {
					return ((ChangeDataString) row).strChangeData1;
				}
			}
		} catch (java.io.IOException e) {
			System.out.println("[SVP stand-in] " + e.getMessage());
		}
		return null;
	}

	/** Registers a storage system found by discovery; its subsystem ID. */
	private String registerSubsystem(String strSerial) {
		String[] subsystem = find("exd-subsystem", 1, strSerial);
		if (subsystem == null) {
			String[] storage = find("exd-storage", 0, strSerial);
			String strId = s(nextId("exd-subsystem"));
			add("exd-subsystem", strId, strSerial, storage == null ? "0" : storage[1], vendor(strSerial));
			return strId;
		}
		return subsystem[0];
	}

	/** Registers the target port and physical path of a path slot as needed; the path ID. */
	private int registerPath(Object[] path, String strSubsystemId) {
		int iPathId = ((Integer) path[0]).intValue();
		if (iPathId >= 0 && find("exd-path", 0, s(iPathId)) != null) {
			return iPathId;
		}
		String strWwn = (String) path[3];
		String[] port = targetPortByWwn(strWwn);
		if (port == null) {
			String strId = s(nextId("exd-targetport"));
			port = new String[] { strId, strSubsystemId, strWwn, "ext-port-" + strId };
			add("exd-targetport", port);
		}
		int iPort = ((Integer) path[1]).intValue();
		String[] row = pathRow(iPort, port[0]);
		if (row == null) {
			row = new String[] { s(nextId("exd-path")), s(iPort), port[0] };
			add("exd-path", row);
		}
		return Integer.parseInt(row[0]);
	}

	static String join(List<Integer> ids) {
		StringBuilder sb = new StringBuilder();
		for (Integer id : ids) {
			sb.append(sb.length() == 0 ? "" : ",").append(id);
		}
		return sb.length() == 0 ? "-" : sb.toString();
	}

	/** The parity groups of an EXDsetPgOperation_IN and the byte that follows them, or -1. */
	static List<int[]> readPgOperation(EXDsetPgOperation_IN in, final int[] iFlag) {
		final List<int[]> pgs = new ArrayList<int[]>();
		final byte[] byData = in.getByte();
		new SanRmiOutputInterface() {
			protected void toObject() {
				getINTtoInt();
				getINTtoInt();
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					pgs.add(new int[] { getINTtoInt(), getINTtoInt() });
				}
				iFlag[0] = (12 + iCount * 8 < byData.length) ? getUCHARtoShort() : -1;
			}
		}.toObject(byData);
		return pgs;
	}

	/**
	 * Carries an operation out on mapped volumes: delete (a volume whose LDEVs have no LU path),
	 * disconnect, check the paths and reconnect, change the cache mode or the inflow control. A
	 * parity group that is no mapped volume gets a result code (EXDsetPgOperation_OUT).
	 */
	public Object apply(EXDsetPgOperation_IN change) throws SetRmiException {
		int[] iFlag = new int[1];
		final List<int[]> pgs = readPgOperation(change, iFlag);
		final List<Integer> results = new ArrayList<Integer>();
		for (int[] pg : pgs) {
			String[] volume = volumeRow(pg[0], pg[1]);
			int iResult = volume == null ? RESULT_REFUSED : 0;
			if (volume != null) {
				if (change instanceof EXDsetDeleteVolume_IN) {
					iResult = deleteVolume(volume);
				} else if (change instanceof EXDsetDisconnectVolume_IN) {
					setVolumeStatus(volume, ST_DISCONNECT);
				} else if (change instanceof EXDsetReconnectVolume_IN) {
					setVolumeStatus(volume, ST_NORMAL);
				} else if (change instanceof EXDsetCacheMode_IN) {
					String[] wide = widen(volume, 8);
					wide[6] = iFlag[0] == 1 ? "1" : "0";
					replace("exd-volume", volume, wide);
				} else if (change instanceof EXDsetInflowControl_IN) {
					String[] wide = widen(volume, 8);
					wide[7] = iFlag[0] == 1 ? "1" : "0";
					replace("exd-volume", volume, wide);
				}
			}
			results.add(Integer.valueOf(iResult));
		}
		SanRmiInputInterface reply = new SanRmiInputInterface() {
			protected void toByte() {
				setINT(pgs.size());
				for (int i = 0; i < pgs.size(); i++) {
					setINT(pgs.get(i)[0]);
					setINT(pgs.get(i)[1]);
					setINT(results.get(i).intValue());
				}
			}
		};
		EXDsetPgOperation_OUT out = new EXDsetPgOperation_OUT();
		out.toObject(reply.getByte());
		return out;
	}

	private void setVolumeStatus(String[] volume, int iStatus) {
		remove("exd-status", volume[0], volume[1]);
		if (iStatus != ST_NORMAL) {
			add("exd-status", volume[0], volume[1], s(iStatus));
		}
	}

	private int deleteVolume(String[] volume) {
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			if (ldev.iFB4 == Integer.parseInt(volume[0]) && ldev.iPG == Integer.parseInt(volume[1]) && m_BasicInformation.luPathCount(ldev) > 0) {
				return RESULT_REFUSED;
			}
		}
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : config().getRows("ldev")) {
			if (!(row[3].equals(volume[0]) && row[4].equals(volume[1]))) {
				kept.add(row);
			}
		}
		config().setRows("ldev", kept);
		remove("pg", volume[0], volume[1]);
		remove("exd-status", volume[0], volume[1]);
		remove("exd-volume", volume[0], volume[1]);
		return 0;
	}

	// ---------------------------------------------------------------- paths

	/**
	 * Sets the physical paths of path groups in the priority order asked for, registering new
	 * target ports and paths (EXDsetAlternatePath_OUT).
	 */
	public Object apply(EXDsetAlternatePath_IN change) throws SetRmiException {
		final List<int[]> vpgs = new ArrayList<int[]>();
		final List<List<Object[]>> slots = new ArrayList<List<Object[]>>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					vpgs.add(new int[] { getINTtoInt(), getINTtoInt(), getINTtoInt(), getINTtoInt(), 0 });
					List<Object[]> paths = new ArrayList<Object[]>();
					for (int j = 0; j < MAX_PATH; j++) {
						Object[] path = new Object[] { Integer.valueOf(getINTtoInt()), Integer.valueOf(getUSHORTtoInt()),
								Integer.valueOf(getINTtoInt()), getByteArraytoString(EXDTargetPort.MAX_ADDRESS) };
						if (((String) path[3]).length() > 0) {
							paths.add(path);
						}
					}
					skip(MAX_PATH * 9);
					slots.add(paths);
				}
			}
		}.toObject(change.getByte());
		for (int i = 0; i < vpgs.size(); i++) {
			int[] vpg = vpgs.get(i);
			String[] group = find("exd-pathgroup", 0, s(vpg[3]));
			if (group == null || slots.get(i).isEmpty()) {
				vpg[4] = RESULT_REFUSED;
				continue;
			}
			List<Integer> pathIds = new ArrayList<Integer>();
			for (Object[] path : slots.get(i)) {
				pathIds.add(Integer.valueOf(registerPath(path, group[2])));
			}
			String[] newGroup = group.clone();
			newGroup[4] = join(pathIds);
			replace("exd-pathgroup", group, newGroup);
		}
		SanRmiInputInterface reply = new SanRmiInputInterface() {
			protected void toByte() {
				setINT(vpgs.size());
				for (int[] vpg : vpgs) {
					for (int value : vpg) {
						setINT(value);
					}
				}
			}
		};
		EXDsetAlternatePath_OUT out = new EXDsetAlternatePath_OUT();
		out.toObject(reply.getByte());
		return out;
	}

	/**
	 * Disconnects registered physical paths, or checks and reconnects them; a path that is not
	 * registered gets a result code (EXDsetPathOperation_OUT).
	 */
	public Object apply(EXDsetPathOperation_IN change) throws SetRmiException {
		final List<int[]> paths = new ArrayList<int[]>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					paths.add(new int[] { getINTtoInt(), getUSHORTtoInt(), getINTtoInt(), 0 });
				}
			}
		}.toObject(change.getByte());
		for (int[] path : paths) {
			if (find("exd-path", 0, s(path[0])) == null) {
				path[3] = RESULT_REFUSED;
			} else if (change instanceof EXDsetDisconnectPath_IN) {
				remove("exd-path-status", s(path[0]));
				add("exd-path-status", s(path[0]), s(ST_DISCONNECT));
			} else if (change instanceof EXDsetReconnectPath_IN) {
				remove("exd-path-status", s(path[0]));
			}
		}
		SanRmiInputInterface reply = new SanRmiInputInterface() {
			protected void toByte() {
				setINT(paths.size());
				for (int[] path : paths) {
					setINT(path[0]);
					setUSHORT(path[1]);
					setINT(path[2]);
					setINT(path[3]);
				}
			}
		};
		EXDsetPathOperation_OUT out = new EXDsetPathOperation_OUT();
		out.toObject(reply.getByte());
		return out;
	}

	/**
	 * Sets the queue depth, I/O TOV and path watch of registered target ports ([exd-targetport]
	 * columns 5 to 7); a value out of range or an unregistered port gets a result code
	 * (EXDsetWWNParameter_OUT).
	 */
	public Object apply(EXDsetWWNParameter_IN change) throws SetRmiException {
		final List<Object[]> ports = new ArrayList<Object[]>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					ports.add(new Object[] { Integer.valueOf(getINTtoInt()), getByteArraytoString(EXDTargetPort.MAX_ADDRESS),
							new int[] { getUSHORTtoInt(), getUSHORTtoInt(), getUSHORTtoInt(), 0 } });
				}
			}
		}.toObject(change.getByte());
		for (Object[] port : ports) {
			int[] param = (int[]) port[2];
			String[] row = find("exd-targetport", 0, port[0].toString());
			boolean bValid = row != null;
			for (int i = 0; i < 3; i++) {
				bValid &= TARGET_PORT_RANGES[i][0] <= param[i] && param[i] <= TARGET_PORT_RANGES[i][1];
			}
			if (!bValid) {
				param[3] = RESULT_REFUSED;
				continue;
			}
			String[] wide = widen(row, 7);
			for (int i = 0; i < 3; i++) {
				wide[4 + i] = s(param[i]);
			}
			replace("exd-targetport", row, wide);
		}
		SanRmiInputInterface reply = new SanRmiInputInterface() {
			protected void toByte() {
				setINT(ports.size());
				for (Object[] port : ports) {
					int[] param = (int[]) port[2];
					setINT(((Integer) port[0]).intValue());
					setByteArray((String) port[1], EXDTargetPort.MAX_ADDRESS);
					setUSHORT(param[0]);
					setUSHORT(param[1]);
					setUSHORT(param[2]);
					setINT(param[3]);
				}
			}
		};
		EXDsetWWNParameter_OUT out = new EXDsetWWNParameter_OUT();
		out.toObject(reply.getByte());
		return out;
	}

	/** Keeps the external volume policies sent ([exd-policy]: id nickname emulation clpr) (EXDsetPolicy_OUT). */
	public Object apply(EXDsetPolicy_IN change) throws SetRmiException {
		final List<Integer> ids = new ArrayList<Integer>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					int iId = getINTtoInt();
					String strName = getByteArraytoString(EXDPolicy.MAX_NICKNAME);
					getUCHARtoShort();
					int iClpr = getUSHORTtoInt();
					getUSHORTtoInt();
					skip(3);
					int iEmulation = getINTtoInt();
					skip(4 + 4 + 1 + 3 + 1 + 8);
					remove("exd-policy", s(iId));
					add("exd-policy", s(iId), strName.length() == 0 ? "-" : strName.replace(' ', '_'), s(iEmulation), s(iClpr));
					ids.add(Integer.valueOf(iId));
				}
			}
		}.toObject(change.getByte());
		SanRmiInputInterface reply = new SanRmiInputInterface() {
			protected void toByte() {
				setINT(ids.size());
				for (Integer id : ids) {
					setINT(id.intValue());
					setINT(0);
				}
			}
		};
		EXDsetPolicy_OUT out = new EXDsetPolicy_OUT();
		out.toObject(reply.getByte());
		return out;
	}

	// ---------------------------------------------------------------- ports

	/**
	 * Sets the attribute of ports ([port-attribute]) by the mode asked for; an unknown mode or port,
	 * or an external port that still has registered physical paths and would stop being external,
	 * refuses the change (RCErrorInf).
	 */
	public Object apply(RMCPChangePort change) throws SetRmiException {
		int iAttribute = -1;
		for (int i = 0; i < PORT_MODES.length; i++) {
			if (PORT_MODES[i] == change.Mode) {
				iAttribute = PORT_ATTRIBUTES[i];
			}
		}
		if (iAttribute < 0 || change.NumofPort <= 0 || change.NumofPort > change.PortNumber.length) {
			throw refused();
		}
		for (int i = 0; i < change.NumofPort; i++) {
			int iPort = change.PortNumber[i];
			if (find("port", 0, s(iPort)) == null) {
				throw refused();
			}
			if (iAttribute != ATR_EXTERNAL && find("exd-path", 1, s(iPort)) != null) {
				throw refused();
			}
		}
		for (int i = 0; i < change.NumofPort; i++) {
			remove("port-attribute", s(change.PortNumber[i]));
			if (iAttribute != ATR_TARGET) {
				add("port-attribute", s(change.PortNumber[i]), s(iAttribute));
			}
		}
		RCErrorInf result = new RCErrorInf();
		result.Rslt = 0;
		result.NumofOrder = 0;
		result.tDetail = new RCErrorInf.RCErrorDetail[0];
		return result;
	}
}
