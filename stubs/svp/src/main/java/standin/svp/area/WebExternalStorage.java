/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForEXDUP_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForEXDUP_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import standin.svp.SVPConfig;
import standin.svp.SVPStandIn;

/**
 * Area WebExternalStorage (web side: external storage). The web side adds external volumes with the unified
 * provisioning request (EXDsetAddVolumeForEXDUP_IN), carried out on the [exd-*] sections of areas
 * WebModelPorts and ExternalStorage as area ExternalStorage carries out the client's request: each LU (named by its second identity,
 * "serial-LUN") becomes the external parity group asked for when both are free, the target ports,
 * physical paths (registered by the WWN of their target port when their ID is not registered) and
 * the path group are registered as needed, and the LDEVs are made. The other reads and writes of
 * the web side's external storage jobs are answered by areas WebModelPorts and ExternalStorage.
 */
public class WebExternalStorage {

	private static final int MAX_PATH = 8;

	private final SVPStandIn m_StandIn;

	private final ExternalStorage m_ExternalStorage;

	private final BasicInformation m_BasicInformation;

	public WebExternalStorage(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_ExternalStorage = new ExternalStorage(standIn);
		m_BasicInformation = new BasicInformation(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	/** One volume of an EXDsetAddVolumeForEXDUP_IN, with what the reply echoes. */
	static class Volume {
		int iLpg, iDriveType, iSubsystem, iGroup, iPathMode, iClpr, iOwnership, iEmulation, iBitmap, iLbMode, iFB4, iPG, iResult;
		long lSize;
		String strDeviceId, strDeviceName, strVendor;
		byte[] byIdentity2 = new byte[32];
		int[][] paths = new int[MAX_PATH][];	// path id, port, lun, priority
		byte[][] wwns = new byte[MAX_PATH][];
		List<long[]> ldevs = new ArrayList<long[]>();	// ldkc cu ldev ssid blocks ownership
	}

	static List<Volume> read(EXDsetAddVolumeForEXDUP_IN in) {
		final List<Volume> volumes = new ArrayList<Volume>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					Volume volume = new Volume();
					volume.iLpg = getUSHORTtoInt();
					volume.strDeviceId = getByteArraytoString(17);
					for (int n = 0; n < 32; n++) {
						volume.byIdentity2[n] = getUCHARtoByte();
					}
					volume.strDeviceName = getByteArraytoString(17);
					volume.iDriveType = getUCHARtoShort();
					volume.lSize = getNotINT64toLong();
					volume.iSubsystem = getINTtoInt();
					volume.iGroup = getINTtoInt();
					volume.iPathMode = getUCHARtoShort();
					getINTtoInt();
					getUCHARtoShort();
					volume.iClpr = getUCHARtoShort();
					volume.iOwnership = getUCHARtoShort();
					volume.iEmulation = getUSHORTtoInt();
					volume.iBitmap = getUCHARtoShort();
					volume.strVendor = getByteArraytoString(17);
					skip(3);
					volume.iLbMode = getUCHARtoShort();
					getUCHARtoShort();
					getUSHORTtoInt();
					volume.iFB4 = getUSHORTtoInt() + 1;
					volume.iPG = getUSHORTtoInt() + 1;
					skip(4 + 2 + 33 + 4 + 4);
					for (int n = 0; n < MAX_PATH; n++) {
						if ((volume.iBitmap & (0x80 >>> n)) == 0) {
							skip(66);
							continue;
						}
						int iPathId = getINTtoInt();
						int iPort = getUSHORTtoInt();
						skip(4);
						byte[] wwn = new byte[8];
						for (int w = 0; w < 8; w++) {
							wwn[w] = getUCHARtoByte();
						}
						skip(33 + 4 + 4);
						int iLun = getUSHORTtoInt();
						int iPriority = getUCHARtoShort();
						getINTtoInt();
						volume.paths[n] = new int[] { iPathId, iPort, iLun, iPriority };
						volume.wwns[n] = wwn;
					}
					int iLdevs = getINTtoInt();
					for (int m = 0; m < iLdevs; m++) {
						long[] ldev = new long[] { getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort(), getUSHORTtoInt(), getNotINT64toLong(),
								getUCHARtoShort() };
						skip(2 + 2 + 1 + 1 + 4 + 4);
						volume.ldevs.add(ldev);
					}
					volumes.add(volume);
				}
			}
		}.toObject(in.getByte());
		return volumes;
	}

	static String toHex(byte[] by) {
		StringBuilder sb = new StringBuilder();
		for (byte b : by) {
			sb.append(String.format("%02x", Integer.valueOf(b & 0xFF)));
		}
		return sb.toString();
	}

	static String toText(byte[] by) {
		int iEnd = 0;
		while (iEnd < by.length && by[iEnd] != 0) {
			iEnd++;
		}
		return new String(by, 0, iEnd);
	}

	/**
	 * Adds the external volumes; a volume that cannot be added gets a result code and changes
	 * nothing (EXDsetAddVolumeForEXDUP_OUT).
	 */
	public Object apply(EXDsetAddVolumeForEXDUP_IN change) throws SetRmiException {
		final List<Volume> volumes = read(change);
		for (Volume volume : volumes) {
			volume.iResult = addVolume(volume);
		}
		SanRmiInputInterface reply = new SanRmiInputInterface() {
			protected void toByte() {
				setINT(volumes.size());
				for (Volume volume : volumes) {
					setUSHORT(volume.iLpg);
					setByteArray(volume.strDeviceId, 17);
					for (byte b : volume.byIdentity2) {
						setUCHAR(b);
					}
					setByteArray(volume.strDeviceName, 17);
					setUCHAR(volume.iDriveType);
					setNotINT64(volume.lSize);
					setINT(0);
					setINT(volume.iSubsystem);
					setUCHAR(volume.iEmulation);
					setINT(volume.iGroup);
					setUCHAR(0);
					setUCHAR(0);
					setUCHAR(volume.iOwnership);
					setUSHORT(0);
					setUCHAR(volume.iBitmap);
					setByteArray(volume.strVendor, 17);
					skip(3);
					setUCHAR(volume.iLbMode);
					setUCHAR(0);
					setUSHORT(0);
					setUSHORT(volume.iFB4 - 1);
					setUSHORT(volume.iPG - 1);
					setINT(0);
					setUSHORT(0);
					setByteArray(null, 33);
					setINT(volume.iResult);
					setINT(MAX_PATH);
					for (int n = 0; n < MAX_PATH; n++) {
						int[] path = volume.paths[n];
						setINT(0);
						setUSHORT(path == null ? 0 : path[1]);
						setUSHORT(0);
						setUSHORT(0);
						for (int w = 0; w < 8; w++) {
							setUCHAR(path == null ? 0 : volume.wwns[n][w]);
						}
						setByteArray(null, 33);
						setINT(volume.iSubsystem);
						setINT(path == null ? -1 : path[0]);
						setUSHORT(path == null ? 0 : path[2]);
						setUCHAR(path == null ? 0 : path[3]);
						setINT(volume.iResult);
					}
					setINT(volume.ldevs.size());
					for (long[] ldev : volume.ldevs) {
						setUCHAR((int) ldev[0]);
						setUCHAR((int) ldev[1]);
						setUCHAR((int) ldev[2]);
						setUSHORT((int) ldev[3]);
						setNotINT64(ldev[4]);
						setUCHAR((int) ldev[5]);
						skip(2 + 2 + 1 + 1 + 4);
						setINT(volume.iResult);
					}
				}
			}
		};
		EXDsetAddVolumeForEXDUP_OUT out = new EXDsetAddVolumeForEXDUP_OUT();
		out.toObject(reply.getByte());
		return out;
	}

	private int addVolume(Volume volume) {
		int iFirst = -1;
		for (int n = MAX_PATH - 1; n >= 0; n--) {
			if (volume.paths[n] != null) {
				iFirst = n;
			}
		}
		if (iFirst < 0) {
			return ExternalStorage.RESULT_REFUSED;
		}
		String strSerial = m_ExternalStorage.serialOfWwn(toHex(volume.wwns[iFirst]));
		int iLun = volume.paths[iFirst][2];
		String[] lu = null;
		for (String[] row : config().getRows("exd-lu")) {
			if (row[0].equals(strSerial) && Integer.parseInt(row[1]) == iLun
					&& ExternalStorage.identity2(row[0], iLun).equals(toText(volume.byIdentity2))) {
				lu = row;
			}
		}
		String strEmulation = m_ExternalStorage.emulationName(volume.iEmulation);
		if (lu == null || m_ExternalStorage.volumeOfLu(strSerial, iLun) != null || strEmulation == null
				|| m_ExternalStorage.volumeRow(volume.iFB4, volume.iPG) != null || m_BasicInformation.pgRow(volume.iFB4, volume.iPG) != null) {
			return ExternalStorage.RESULT_REFUSED;
		}
		for (long[] ldev : volume.ldevs) {
			if (m_BasicInformation.ldev(new int[] { (int) ldev[0], (int) ldev[1], (int) ldev[2] }) != null) {
				return ExternalStorage.RESULT_REFUSED;
			}
		}
		String strGroup = Integer.toString(volume.iGroup);
		String[] group = find("exd-pathgroup", 0, strGroup);
		String[] subsystem = find("exd-subsystem", 1, strSerial);
		if (group != null && (subsystem == null || !group[2].equals(subsystem[0]))) {
			return ExternalStorage.RESULT_REFUSED;
		}
		if (subsystem == null) {
			String[] storage = find("exd-storage", 0, strSerial);
			subsystem = new String[] { Integer.toString(nextId("exd-subsystem", 0)), strSerial, storage == null ? "0" : storage[1],
					m_ExternalStorage.vendor(strSerial) };
			add("exd-subsystem", subsystem);
		}
		if (group == null) {
			List<Integer> pathIds = new ArrayList<Integer>();
			for (int n = 0; n < MAX_PATH; n++) {
				if (volume.paths[n] != null) {
					pathIds.add(Integer.valueOf(registerPath(volume.paths[n], toHex(volume.wwns[n]), subsystem[0])));
				}
			}
			add("exd-pathgroup", strGroup, "ext-group-" + strGroup, subsystem[0], Integer.toString(volume.iPathMode), ExternalStorage.join(pathIds));
		}
		add("exd-volume", Integer.toString(volume.iFB4), Integer.toString(volume.iPG), Integer.toString(nextId("exd-volume", 2)), strGroup,
				Long.toString(volume.lSize), lu[1], "0", "0");
		add("pg", Integer.toString(volume.iFB4), Integer.toString(volume.iPG), Integer.toString(volume.iClpr), "-", strEmulation);
		for (long[] ldev : volume.ldevs) {
			add("ldev", Long.toString(ldev[0]), Long.toString(ldev[1]), Long.toString(ldev[2]), Integer.toString(volume.iFB4),
					Integer.toString(volume.iPG), Long.toString(ldev[4]), strEmulation);
		}
		return 0;
	}

	/** The registered physical path of a path slot, registering its target port and the path as needed; its ID. */
	private int registerPath(int[] path, String strWwn, String strSubsystemId) {
		if (path[0] >= 0 && find("exd-path", 0, Integer.toString(path[0])) != null) {
			return path[0];
		}
		String[] port = m_ExternalStorage.targetPortByWwn(strWwn);
		if (port == null) {
			String strId = Integer.toString(nextId("exd-targetport", 0));
			port = new String[] { strId, strSubsystemId, strWwn, "ext-port-" + strId };
			add("exd-targetport", port);
		}
		String[] row = m_ExternalStorage.pathRow(path[1], port[0]);
		if (row == null) {
			row = new String[] { Integer.toString(nextId("exd-path", 0)), Integer.toString(path[1]), port[0] };
			add("exd-path", row);
		}
		return Integer.parseInt(row[0]);
	}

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

	/** One more than the largest ID (in the column given) of a section, 0 for none. */
	private int nextId(String strSection, int iColumn) {
		int iNext = 0;
		for (String[] row : config().getRows(strSection)) {
			iNext = Math.max(iNext, Integer.parseInt(row[iColumn]) + 1);
		}
		return iNext;
	}
}
