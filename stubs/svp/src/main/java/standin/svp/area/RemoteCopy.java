/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import lanvivan.common.Robj_interface_RJSetGettingParamVol;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.ArgHRCCLPR;
import lanvivan.serverux.arg.monitor.ArgHRCLDEVEx;
import lanvivan.serverux.arg.monitor.ArgHRCLUEx;
import lanvivan.serverux.arg.monitor.ArgHRCSystemEx;
import lanvivan.serverux.arg.monitor.ArgMonitoringInfoLDKC;
import lanvivan.serverux.data.GetRmiException;
import lanvivan.serverux.data.MonSetMonitoringSwitch;
import lanvivan.serverux.data.MonSetMonitoringSwitchLDKC;
import lanvivan.serverux.data.MonTerm;
import lanvivan.serverux.data.MonitorInfo;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.HRCCompleteSIM;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAdd1CTG;
import lanvivan.serverux.dataimpl.RMCPAdd1Pair;
import lanvivan.serverux.dataimpl.RMCPAddCTG;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPCUofCUOption;
import lanvivan.serverux.dataimpl.RMCPChange1CTGOption;
import lanvivan.serverux.dataimpl.RMCPChange1PairOption;
import lanvivan.serverux.dataimpl.RMCPChangeCTGOption;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;
import lanvivan.serverux.dataimpl.RMCPDelete1Pair;
import lanvivan.serverux.dataimpl.RMCPDeleteCTG;
import lanvivan.serverux.dataimpl.RMCPDeleteRCU;
import lanvivan.serverux.dataimpl.RMCPHistory1Log;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.serverux.dataimpl.RMCPRCUOption;
import lanvivan.serverux.dataimpl.RMCPResume1Pair;
import lanvivan.serverux.dataimpl.RMCPSupend1Pair;
import lanvivan.serverux.dataimpl.RMCPget1CTGDetail;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPget1RCU;
import lanvivan.serverux.dataimpl.RMCPgetAsyncTuning;
import lanvivan.serverux.dataimpl.RMCPgetCTG;
import lanvivan.serverux.dataimpl.RMCPgetHistoryLog;
import lanvivan.serverux.dataimpl.RMCPgetHistoryProgress;
import lanvivan.serverux.dataimpl.RMCPgetHorcPairLU;
import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofFreeCU;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.serverux.dataimpl.RMCPgetPairOption;
import lanvivan.serverux.dataimpl.RMCPgetRCUOption;
import lanvivan.serverux.dataimpl.RMCPgetRCUin1CTG;
import lanvivan.serverux.dataimpl.RMCPgetUsageInfEx;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;
import lanvivan.serverux.dataimpl.RMCPsetLockVol;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area RemoteCopy (remote copy TrueCopy: HORC for the open volumes, HRC for the mainframe volumes): the
 * remote connections, the pairs, the consistency groups, the options, the history of the pair
 * operations, the lock volumes and the usage monitor, computed from the configuration.
 * <p>
 * The remote connections are the rows of [remote-connection] (area WebModelPorts's section): one remote
 * controller (RCU) is the rows with the same CU (-1: CU free, the storage system's), serial and path
 * group; its SSIDs and its paths (local port to remote port) are those of its rows, its minimum
 * number of paths the first row's. Its other options are in [remote-connection-option]. The
 * pairs are the tc rows of [remote-pair] (WebModelPorts's section), with their copy settings in [tc-pair];
 * the volumes of the remote storage systems a pair can use are [remote-volume]. A pair is created
 * straight into PAIR; an operation the storage system would refuse (a volume that does not exist
 * or is in a pair already, a connection that is not there, a pair in the wrong status) refuses the
 * change, and the changes of the same apply before it stay done, as the storage system carries the
 * orders out one by one. The consistency groups are [tc-ctg], the system options [tc-option], the
 * CU options [tc-cu-option]; the lock volumes are the quorum disks of [quorum] (WebModelPorts's section).
 * <p>
 * The usage monitor's figures are stand-in values of area PerformanceMonitor (PerformanceMonitor.rate), over the samples that
 * area holds; a volume outside a pair copies nothing. Switching the monitor on or off is area
 * PerformanceMonitor's switch with the CUs it monitors kept.
 */
public class RemoteCopy {

	/** Pair statuses of [remote-pair] and their codes (RMCPget1PairSummary.PairStatus). */
	static final String[] STATUS_NAMES = { "SMPL", "COPY", "PAIR", "PSUS", "PSUE" };

	static final int[] STATUS_CODES = { 0, 1, 2, 3, 5 };

	static final int ST_COPY = 1;

	static final int ST_PAIR = 2;

	/** Type bits of a pair summary: the local volume is the S-VOL; the copy is asynchronous. */
	static final int TYPE_SVOL = 0x02;

	static final int TYPE_ASYNC = 0x20;

	/** Fence level bits of a pair's behavior: never 0, data 4, status 8; all set: not changed. */
	static final int FENCE_MASK = 0x1c;

	static final String[] FENCE_NAMES = { "never", "data", "status" };

	static final int[] FENCE_BITS = { 0, 4, 8 };

	/** Synchronous mode of a new pair (RMCP1PairOption.Synchronous): 0 synchronous. */
	static final int SYNC = 0;

	/** Columns of [remote-pair]. */
	static final int RP_KIND = 0;

	static final int RP_LOCAL = 1;

	static final int RP_SIDE = 2;

	static final int RP_SERIAL = 3;

	static final int RP_MODEL = 4;

	static final int RP_REMOTE = 5;

	static final int RP_STATUS = 6;

	static final int RP_PATHGROUP = 10;

	/** The quorum disk (lock ID) of an HA pair. */
	static final int RP_QUORUM = 11;

	/** Columns of [remote-connection]. */
	static final int RC_CU = 0;

	static final int RC_SERIAL = 1;

	static final int RC_MODEL = 2;

	static final int RC_SSID = 3;

	static final int RC_PATHGROUP = 4;

	static final int RC_LPORT = 5;

	static final int RC_RPORT = 6;

	static final int RC_MINPATHS = 7;

	/** CUs of an LDKC, consistency groups, CLPRs. */
	static final int CU_NUM = 255;

	static final int CTG_NUM = 128;

	static final int CLPR_NUM = 32;

	/** Words of a consistency group's LDEV bitmap (32 LDEVs a word, CU * 256 + LDEV). */
	static final int LDEV_BMP_WORDS = 256 * 256 / 32;

	/** Kind of a remote connection of HRC and HORC; fibre channel; a normal path. */
	static final int RCU_KIND = 1;

	static final int FIBRE = 1;

	static final int PATH_NORMAL = 1;

	/** Most SSIDs and paths of a remote controller. */
	static final int MAX_SSID = RMCPAddRCU.MAX_SSID;

	static final int MAX_PATH = RMCPAddRCU.MAX_PATH;

	/** Consistency group application (RMCPget1CTGDetail.App): HRC 0, HORC 1. */
	static final String[] APP_NAMES = { "hrc", "horc" };

	/** CU type of a consistency group: RCU 1, MCU 2. */
	static final int CUTYPE_RCU = 1;

	static final int CUTYPE_MCU = 2;

	/** History operations (RMCPHistory1Log.Operation). */
	static final int HIST_CREATE_START = 1;

	static final int HIST_CREATE_DONE = 2;

	static final int HIST_DELETE = 3;

	static final int HIST_SUSPEND = 4;

	static final int HIST_RESYNC_START = 6;

	static final int HIST_RESYNC_DONE = 7;

	/** History progress: collecting 1, done 2. */
	static final int HIST_DONE = 2;

	/** Copy pace (0x80 | tracks, as the client reads it) and priority of a pair without settings; the most tracks a copy can take. */
	static final int DEFAULT_TRACKS = 0x80 | 15;

	static final int DEFAULT_PRIORITY = 32;

	/** Remote I/O timeout (seconds) and round trip time (ms) of a connection without options. */
	static final int DEFAULT_RIOMIH = 15;

	static final int DEFAULT_ROUND_TRIP = 1;

	/** Ranges of the system options. */
	static final int MAX_INIT_COPY_MIN = 1;

	static final int MAX_INIT_COPY_MAX = 512;

	static final int PATH_WATCH_MIN = 2;

	static final int PATH_WATCH_MAX = 45;

	static final int PATH_SIM_WATCH_MIN = 2;

	static final int PATH_SIM_WATCH_MAX = 100;

	/** Result of a change the storage system carried out. */
	static final int RESULT_DONE = 0;

	private final SVPStandIn m_StandIn;

	/** The history of the pair operations, oldest first; the pairs there at the start are created then. */
	private final List<Object[]> m_History = new ArrayList<Object[]>();

	private boolean m_bHistoryStarted;

	private String m_strHistoryStamp = "";

	public RemoteCopy(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private static SetRmiException refused(String strWhy) {
		System.out.println("[SVP stand-in] remote copy change refused: " + strWhy);
		return new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	/** The result of a change carried out (RCErrorInf, one order). */
	static RCErrorInf done() {
		RCErrorInf result = new RCErrorInf();
		result.Rslt = RESULT_DONE;
		result.NumofOrder = 1;
		result.tDetail = new RCErrorInf.RCErrorDetail[] { new RCErrorInf.RCErrorDetail() };
		return result;
	}

	static String stamp(Date date) {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date);
	}

	static String s(int i) {
		return String.valueOf(i);
	}

	static int ldevId(int iLdkc, int iCu, int iLdev) {
		return iLdkc << 16 | iCu << 8 | iLdev;
	}

	// ---------------------------------------------------------------- configuration

	/** The row of an LDEV in [ldev]: ldkc cu ldev fb4 pg size emulation; null when none. */
	String[] ldevRow(int iLdevId) {
		for (String[] row : config().getRows("ldev")) {
			if (WebModelPorts.ldevId(row[0] + ":" + row[1] + ":" + row[2]) == iLdevId) {
				return row;
			}
		}
		return null;
	}

	static boolean isOpen(String[] ldev) {
		return ldev[6].startsWith("OPEN");
	}

	/** The CLPR of an LDEV: its parity group's ([pg]); 0 when unknown. */
	int clpr(String[] ldev) {
		for (String[] pg : config().getRows("pg")) {
			if (pg[0].equals(ldev[3]) && pg[1].equals(ldev[4])) {
				return Integer.parseInt(pg[2]);
			}
		}
		return 0;
	}

	/** Whether an LDEV has the LU path (port, host group, LUN) in [lupath]. */
	boolean hasLuPath(int iLdevId, RMCPHorcLU lu) {
		for (String[] row : config().getRows("lupath")) {
			if (WebModelPorts.ldevId(row[3] + ":" + row[4] + ":" + row[5]) == iLdevId && Integer.parseInt(row[0]) == lu.PortNo
					&& Integer.parseInt(row[1]) == lu.GroupNo && Integer.parseInt(row[2]) == lu.LUN) {
				return true;
			}
		}
		return false;
	}

	/** The LDEV of an LU path ([lupath]); -1 when none. */
	int ldevOfLu(int iPort, int iGroup, int iLun) {
		for (String[] row : config().getRows("lupath")) {
			if (Integer.parseInt(row[0]) == iPort && Integer.parseInt(row[1]) == iGroup && Integer.parseInt(row[2]) == iLun) {
				return WebModelPorts.ldevId(row[3] + ":" + row[4] + ":" + row[5]);
			}
		}
		return -1;
	}

	/** The TrueCopy pairs: the tc rows of [remote-pair]. */
	List<String[]> tcPairs() {
		List<String[]> pairs = new ArrayList<String[]>();
		for (String[] row : config().getRows("remote-pair")) {
			if ("tc".equals(row[RP_KIND])) {
				pairs.add(row);
			}
		}
		return pairs;
	}

	/** The TrueCopy pair of a local volume; null when it is in none. */
	String[] tcPair(int iLdevId) {
		for (String[] row : tcPairs()) {
			if (WebModelPorts.ldevId(row[RP_LOCAL]) == iLdevId) {
				return row;
			}
		}
		return null;
	}

	static int status(String strName) {
		for (int i = 0; i < STATUS_NAMES.length; i++) {
			if (STATUS_NAMES[i].equals(strName)) {
				return STATUS_CODES[i];
			}
		}
		return 0;
	}

	/** Replaces (changed not null) or deletes a pair of [remote-pair]. */
	void replacePair(String[] pair, String[] changed) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows("remote-pair")) {
			if (row[RP_KIND].equals(pair[RP_KIND]) && row[RP_LOCAL].equals(pair[RP_LOCAL])) {
				if (changed != null) {
					rows.add(changed);
				}
			} else {
				rows.add(row);
			}
		}
		config().setRows("remote-pair", rows);
	}

	/** The settings of a pair ([tc-pair]: local-ldev mode fence ctg copy-pace priority); defaults when none. */
	String[] pairSettings(String strLocal) {
		for (String[] row : config().getRows("tc-pair")) {
			if (row[0].equals(strLocal)) {
				return row;
			}
		}
		return new String[] { strLocal, "sync", "data", "-", s(DEFAULT_TRACKS), s(DEFAULT_PRIORITY) };
	}

	void setPairSettings(String strLocal, String[] settings) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows("tc-pair")) {
			if (!row[0].equals(strLocal)) {
				rows.add(row);
			}
		}
		if (settings != null) {
			rows.add(settings);
		}
		config().setRows("tc-pair", rows);
	}

	static int fenceBits(String strName) {
		for (int i = 0; i < FENCE_NAMES.length; i++) {
			if (FENCE_NAMES[i].equals(strName)) {
				return FENCE_BITS[i];
			}
		}
		return 0;
	}

	static String fenceName(int iBehavior) {
		for (int i = 0; i < FENCE_BITS.length; i++) {
			if (FENCE_BITS[i] == (iBehavior & FENCE_MASK)) {
				return FENCE_NAMES[i];
			}
		}
		return null;
	}

	/** A volume of a remote storage system ([remote-volume]: serial ldev port host-group lun); null when none. */
	String[] remoteVolume(String strSerial, RMCPHorcLU lu, int iPairLdkc, int iPairLdev) {
		for (String[] row : config().getRows("remote-volume")) {
			if (!row[0].equals(strSerial)) {
				continue;
			}
			boolean bByLu = lu != null && lu.PortNo >= 0;
			if (bByLu ? !"-".equals(row[2]) && Integer.parseInt(row[2]) == lu.PortNo && Integer.parseInt(row[3]) == lu.GroupNo
					&& Integer.parseInt(row[4]) == lu.LUN
					: WebModelPorts.ldevParts(WebModelPorts.ldevId(row[1]))[0] == iPairLdkc && WebModelPorts.ldevParts(WebModelPorts.ldevId(row[1]))[2] == iPairLdev) {
				return row;
			}
		}
		return null;
	}

	/** The LU path of a remote volume; -1s when it has none or is not known. */
	RMCPgetHorcPairLU remoteLu(String strSerial, String strLdev) {
		RMCPgetHorcPairLU lu = new RMCPgetHorcPairLU();
		lu.PortNo = -1;
		lu.GroupNo = -1;
		lu.LUN = -1;
		for (String[] row : config().getRows("remote-volume")) {
			if (row[0].equals(strSerial) && row[1].equals(strLdev) && !"-".equals(row[2])) {
				lu.PortNo = Integer.parseInt(row[2]);
				lu.GroupNo = Integer.parseInt(row[3]);
				lu.LUN = Integer.parseInt(row[4]);
			}
		}
		return lu;
	}

	/** Whether a remote volume is in a pair of any kind ([remote-pair]). */
	boolean isRemoteInPair(String strSerial, String strLdev) {
		for (String[] row : config().getRows("remote-pair")) {
			if (row[RP_SERIAL].equals(strSerial) && row[RP_REMOTE].equals(strLdev)) {
				return true;
			}
		}
		return false;
	}

	/** A remote controller: the [remote-connection] rows of one CU, serial and path group. */
	static class Rcu {
		int iCu;
		String strSerial;
		int iModel;
		int iPathGroup;
		int iMinPaths;
		List<Integer> ssids = new ArrayList<Integer>();
		List<int[]> paths = new ArrayList<int[]>();

		String key() {
			return iCu + " " + strSerial + " " + iPathGroup;
		}

		boolean isFree() {
			return iCu < 0;
		}
	}

	/** The remote controllers of [remote-connection], in the order of their first rows. */
	List<Rcu> rcus() {
		LinkedHashMap<String, Rcu> rcus = new LinkedHashMap<String, Rcu>();
		for (String[] row : config().getRows("remote-connection")) {
			String strKey = row[RC_CU] + " " + row[RC_SERIAL] + " " + row[RC_PATHGROUP];
			Rcu rcu = rcus.get(strKey);
			if (rcu == null) {
				rcu = new Rcu();
				rcu.iCu = Integer.parseInt(row[RC_CU]);
				rcu.strSerial = row[RC_SERIAL];
				rcu.iModel = Integer.parseInt(row[RC_MODEL]);
				rcu.iPathGroup = Integer.parseInt(row[RC_PATHGROUP]);
				rcu.iMinPaths = Integer.parseInt(row[RC_MINPATHS]);
				rcus.put(strKey, rcu);
			}
			Integer ssid = Integer.valueOf(row[RC_SSID]);
			if (!rcu.ssids.contains(ssid)) {
				rcu.ssids.add(ssid);
			}
			int[] path = { Integer.parseInt(row[RC_LPORT]), Integer.parseInt(row[RC_RPORT]) };
			boolean bKnown = false;
			for (int[] known : rcu.paths) {
				bKnown |= known[0] == path[0] && known[1] == path[1];
			}
			if (!bKnown) {
				rcu.paths.add(path);
			}
		}
		return new ArrayList<Rcu>(rcus.values());
	}

	/**
	 * The remote controller of a request: the CU-free one of the serial and path group (RCU ID), or the one
	 * of the CU and serial that has the SSID; null when there is none.
	 */
	Rcu rcu(int iCuFree, int iCu, String strSerial, int iRcuId, int iSsid) {
		for (Rcu rcu : rcus()) {
			if (!rcu.strSerial.equals(strSerial == null ? "" : strSerial.trim())) {
				continue;
			}
			if (iCuFree != 0 ? rcu.isFree() && rcu.iPathGroup == iRcuId : rcu.iCu == iCu && rcu.ssids.contains(Integer.valueOf(iSsid))) {
				return rcu;
			}
		}
		return null;
	}

	/** Writes the remote controllers back to [remote-connection]: one row a path, the SSIDs spread over them. */
	void setRcus(List<Rcu> rcus) {
		List<String[]> rows = new ArrayList<String[]>();
		for (Rcu rcu : rcus) {
			int n = Math.max(rcu.ssids.size(), rcu.paths.size());
			for (int i = 0; i < n; i++) {
				int[] path = rcu.paths.get(i % rcu.paths.size());
				rows.add(new String[] { s(rcu.iCu), rcu.strSerial, s(rcu.iModel), s(rcu.ssids.get(i % rcu.ssids.size()).intValue()),
						s(rcu.iPathGroup), s(path[0]), s(path[1]), s(rcu.iMinPaths) });
			}
		}
		config().setRows("remote-connection", rows);
	}

	/**
	 * The options of a remote controller ([remote-connection-option]: cu serial path-group rio-mih round-trip
	 * incident freeze registered); defaults when none.
	 */
	String[] rcuOption(Rcu rcu) {
		for (String[] row : config().getRows("remote-connection-option")) {
			if ((row[0] + " " + row[1] + " " + row[2]).equals(rcu.key())) {
				return row;
			}
		}
		return new String[] { s(rcu.iCu), rcu.strSerial, s(rcu.iPathGroup), s(DEFAULT_RIOMIH), s(DEFAULT_ROUND_TRIP), "0", "0", "-" };
	}

	void setRcuOption(Rcu rcu, String[] option) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows("remote-connection-option")) {
			if (!(row[0] + " " + row[1] + " " + row[2]).equals(rcu.key())) {
				rows.add(row);
			}
		}
		if (option != null) {
			rows.add(option);
		}
		config().setRows("remote-connection-option", rows);
	}

	/** Whether a port is a port of the storage system ([port]). */
	boolean isPort(int iPort) {
		for (String[] row : config().getRows("port")) {
			if (Integer.parseInt(row[0]) == iPort) {
				return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- volumes

	/**
	 * The LDEVs of the LDKCs asked for ([ldev]) of the kinds of volume the parameter chooses (open: an
	 * OPEN emulation, mainframe: any other; none chosen: all).
	 */
	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiLDKCIndex[] ldkcs, Robj_interface_RJSetGettingParamVol param) {
		int iBits = param instanceof RJSetGettingParamVol ? ((RJSetGettingParamVol) param).iOptionBit : 0;
		List<Robj_interface_RJiLDEVIndex> indexes = new ArrayList<Robj_interface_RJiLDEVIndex>();
		for (String[] row : config().getRows("ldev")) {
			boolean bAsked = false;
			for (Robj_interface_RJiLDKCIndex ldkc : ldkcs == null ? new Robj_interface_RJiLDKCIndex[0] : ldkcs) {
				bAsked |= ldkc.getSLDKC() == Integer.parseInt(row[0]);
			}
			boolean bKind = iBits == 0 || (isOpen(row) ? (iBits & RJSetGettingParamVol.BIT_OPEN) != 0 : (iBits & RJSetGettingParamVol.BIT_MF) != 0);
			if (bAsked && bKind) {
				RJiLDEVIndex index = new RJiLDEVIndex();
				index.setLDEVIndex(Short.parseShort(row[0]), Short.parseShort(row[1]), Short.parseShort(row[2]));
				indexes.add(index);
			}
		}
		return indexes.toArray(new Robj_interface_RJiLDEVIndex[0]);
	}

	// ---------------------------------------------------------------- remote connections

	/**
	 * The remote controllers of an LDKC: those of each CU (CU 0 to 254) and the CU-free ones. This storage
	 * system is no remote controller of another, so no MCU is listed.
	 */
	public RMCPgetMRCU getRmcpMRCU(short sLdkc, int iFlag) throws GetRmiException {
		List<List<RMCPget1RCU>> cus = new ArrayList<List<RMCPget1RCU>>();
		for (int iCu = 0; iCu < CU_NUM; iCu++) {
			cus.add(new ArrayList<RMCPget1RCU>());
		}
		List<RMCPget1RCU> free = new ArrayList<RMCPget1RCU>();
		if (sLdkc == 0) {
			for (Rcu rcu : rcus()) {
				if (rcu.isFree()) {
					free.add(rcuInfo(rcu, sLdkc));
				} else if (rcu.iCu < CU_NUM) {
					cus.get(rcu.iCu).add(rcuInfo(rcu, sLdkc));
				}
			}
		}
		RMCPgetMRCU mrcu = new RMCPgetMRCU();
		mrcu.CUPath = new RMCPgetMRCUofCU[CU_NUM];
		for (int iCu = 0; iCu < CU_NUM; iCu++) {
			mrcu.CUPath[iCu] = new RMCPgetMRCUofCU();
			mrcu.CUPath[iCu].NumofRCU = cus.get(iCu).size();
			mrcu.CUPath[iCu].RCUInfo = cus.get(iCu).toArray(new RMCPget1RCU[0]);
			mrcu.CUPath[iCu].MCUInfo = new RMCPget1RCU[0];
		}
		mrcu.FreeCUPath = new RMCPgetMRCUofFreeCU();
		mrcu.FreeCUPath.NumofRCU = free.size();
		mrcu.FreeCUPath.RCUInfo = free.toArray(new RMCPget1RCU[0]);
		mrcu.FreeCUPath.MCUInfo = new RMCPget1RCU[0];
		return mrcu;
	}

	RMCPget1RCU rcuInfo(Rcu rcu, short sLdkc) {
		String[] option = rcuOption(rcu);
		RMCPget1RCU info = new RMCPget1RCU();
		info.SN = rcu.strSerial;
		info.LDKC = sLdkc;
		info.PairLDKC = 0;
		info.CUNo = rcu.isFree() ? 0 : rcu.iCu;
		info.CUFree = rcu.isFree() ? 1 : 0;
		info.RCUID = rcu.iPathGroup;
		info.ControllerID = rcu.iModel;
		info.NumofSSID = rcu.ssids.size();
		info.SSID = new int[rcu.ssids.size()];
		for (int i = 0; i < info.SSID.length; i++) {
			info.SSID[i] = rcu.ssids.get(i).intValue();
		}
		info.NumofPath = rcu.paths.size();
		info.PathInfo = new RMCP1PathtoRCU[rcu.paths.size()];
		for (int i = 0; i < info.PathInfo.length; i++) {
			info.PathInfo[i] = new RMCP1PathtoRCU();
			info.PathInfo[i].MCUPortNo = rcu.paths.get(i)[0];
			info.PathInfo[i].RCUPortNo = rcu.paths.get(i)[1];
			info.PathInfo[i].PathStatus = PATH_NORMAL;
		}
		info.RegisterTime = "-".equals(option[7]) ? "" : option[7].replace('_', ' ');
		info.UpdateTime = info.RegisterTime;
		info.RCUOption = new RMCPgetRCUOption();
		info.RCUOption.Kind = RCU_KIND;
		info.RCUOption.ESCONorFIBRE = FIBRE;
		info.RCUOption.NumofMimPath = rcu.iMinPaths;
		info.RCUOption.RIOMIHTime = Integer.parseInt(option[3]);
		info.RCUOption.RtTime = Integer.parseInt(option[4]);
		info.RCUOption.RCUIncident = Integer.parseInt(option[5]);
		info.RCUOption.FreezeOption = Integer.parseInt(option[6]);
		return info;
	}

	/**
	 * Adds a remote controller: a serial, 1 to 8 paths from ports of this storage system, and for a CU 1 to 4
	 * SSIDs; one that is there already (same CU or CU free, serial and path group, or for a CU the same SSID) is
	 * refused.
	 */
	public RCErrorInf apply(RMCPAddRCU add) throws SetRmiException {
		String strSerial = add.SN == null ? "" : add.SN.trim();
		boolean bFree = add.CUFree != 0;
		if (strSerial.length() == 0 || add.NumofPath < 1 || add.NumofPath > MAX_PATH || (!bFree && (add.NumofSSID < 1 || add.NumofSSID > MAX_SSID))
				|| (!bFree && (add.CUNo < 0 || add.CUNo >= CU_NUM))) {
			throw refused("remote controller without a serial, paths or SSIDs");
		}
		Rcu rcu = new Rcu();
		rcu.iCu = bFree ? -1 : add.CUNo;
		rcu.strSerial = strSerial;
		rcu.iModel = add.ControllerID;
		rcu.iPathGroup = bFree ? add.RCUID : 0;
		rcu.iMinPaths = add.RCUOption == null || add.RCUOption.NumofMimPath < 1 ? 1 : add.RCUOption.NumofMimPath;
		if (bFree) {
			rcu.ssids.add(Integer.valueOf(0));
		} else {
			for (int i = 0; i < add.NumofSSID; i++) {
				rcu.ssids.add(Integer.valueOf(add.SSID[i]));
			}
		}
		for (int i = 0; i < add.NumofPath; i++) {
			RMCP1PathtoRCU path = add.PathInfo[i];
			if (path == null || !isPort(path.MCUPortNo)) {
				throw refused("path from a port that is not there");
			}
			rcu.paths.add(new int[] { path.MCUPortNo, path.RCUPortNo });
		}
		if (rcu.iMinPaths > rcu.paths.size()) {
			throw refused("minimum number of paths above the paths");
		}
		List<Rcu> rcus = rcus();
		for (Rcu known : rcus) {
			boolean bSame = known.key().equals(rcu.key());
			for (Integer ssid : rcu.ssids) {
				bSame |= !bFree && known.iCu == rcu.iCu && known.strSerial.equals(strSerial) && known.ssids.contains(ssid);
			}
			if (bSame) {
				throw refused("remote controller " + rcu.key() + " is there already");
			}
		}
		rcus.add(rcu);
		setRcus(rcus);
		String[] option = rcuOption(rcu);
		if (add.RCUOption != null) {
			option = rcuOption(add.RCUOption, option);
		}
		option[7] = stamp(new Date()).replace(' ', '_');
		setRcuOption(rcu, option);
		return done();
	}

	static String[] rcuOption(RMCPRCUOption set, String[] option) {
		String[] changed = option.clone();
		changed[3] = s(set.RIOMIHTime > 0 ? set.RIOMIHTime : DEFAULT_RIOMIH);
		changed[4] = s(set.RtTime > 0 ? set.RtTime : DEFAULT_ROUND_TRIP);
		changed[5] = s(set.RCUIncident);
		changed[6] = s(set.FreezeOption);
		return changed;
	}

	/** Deletes a remote controller; one that pairs of any kind use ([remote-pair] serial and path group) is refused. */
	public RCErrorInf apply(RMCPDeleteRCU delete) throws SetRmiException {
		List<Rcu> rcus = rcus();
		Rcu target = rcu(delete.CUFree, delete.CUNo, delete.SN, delete.RCUID, delete.SSID == null ? 0 : delete.SSID[0]);
		if (target == null) {
			throw refused("no remote controller " + delete.SN + " (CU " + delete.CUNo + ", RCU ID " + delete.RCUID + ")");
		}
		for (String[] pair : config().getRows("remote-pair")) {
			boolean bUses = pair[RP_SERIAL].equals(target.strSerial)
					&& (target.isFree() ? WebModelPorts.number(pair[RP_PATHGROUP]) == target.iPathGroup
							: WebModelPorts.ldevParts(WebModelPorts.ldevId(pair[RP_LOCAL]))[1] == target.iCu);
			if (bUses) {
				throw refused("remote controller " + target.key() + " has pairs");
			}
		}
		List<Rcu> kept = new ArrayList<Rcu>();
		for (Rcu rcu : rcus) {
			if (!rcu.key().equals(target.key())) {
				kept.add(rcu);
			}
		}
		setRcus(kept);
		setRcuOption(target, null);
		return done();
	}

	/** Changes the options of a remote controller; a minimum number of paths above its paths is refused. */
	public RCErrorInf apply(RMCPChangeRCUOption change) throws SetRmiException {
		Rcu target = rcu(change.CUFree, change.CUNo, change.SN, change.RCUID, change.SSID);
		if (target == null || change.RCUOption == null) {
			throw refused("no remote controller " + change.SN + " (CU " + change.CUNo + ", RCU ID " + change.RCUID + ")");
		}
		if (change.RCUOption.NumofMimPath < 1 || change.RCUOption.NumofMimPath > target.paths.size()) {
			throw refused("minimum number of paths " + change.RCUOption.NumofMimPath + " of " + target.paths.size() + " paths");
		}
		List<Rcu> rcus = rcus();
		for (Rcu rcu : rcus) {
			if (rcu.key().equals(target.key())) {
				rcu.iMinPaths = change.RCUOption.NumofMimPath;
			}
		}
		setRcus(rcus);
		setRcuOption(target, rcuOption(change.RCUOption, rcuOption(target)));
		return done();
	}

	// ---------------------------------------------------------------- pairs

	/**
	 * The TrueCopy pairs of the LDEVs asked for whose volumes are of the kind asked for (0 open, else
	 * mainframe): a summary of each volume asked for, by CU and LDEV; a volume in no pair is SMPL.
	 */
	public RMCPgetPair getRmcpPair(int iMfType, Robj_interface_RJiLDEVIndex[] ldevs) throws GetRmiException {
		List<Integer> asked = new ArrayList<Integer>();
		for (Robj_interface_RJiLDEVIndex ldev : ldevs == null ? new Robj_interface_RJiLDEVIndex[0] : ldevs) {
			asked.add(Integer.valueOf(ldevId(ldev.getSLDKC(), ldev.getSCU(), ldev.getSLDEV())));
		}
		RMCPgetPair pair = new RMCPgetPair();
		List<RMCPget1PairSummary> summaries = new ArrayList<RMCPget1PairSummary>();
		for (String[] row : tcPairs()) {
			int iLocal = WebModelPorts.ldevId(row[RP_LOCAL]);
			String[] ldev = ldevRow(iLocal);
			if (ldev == null || isOpen(ldev) != (iMfType == 0)) {
				continue;
			}
			long lBlocks = Long.parseLong(ldev[5]);
			if (isOpen(ldev)) {
				pair.iTCUsedVol += lBlocks;
				pair.iTCPairnum++;
			} else {
				pair.iTCMFUsedVol += lBlocks;
				pair.iTCMFPairnum++;
			}
			if (asked.contains(Integer.valueOf(iLocal))) {
				summaries.add(summary(row, ldev));
			}
		}
		for (Integer id : asked) {
			String[] ldev = ldevRow(id.intValue());
			if (ldev != null && isOpen(ldev) == (iMfType == 0) && tcPair(id.intValue()) == null) {
				summaries.add(simplex(id.intValue(), ldev));
			}
		}
		pair.DateOfData = stamp(new Date());
		pair.PairSummary = summaries.toArray(new RMCPget1PairSummary[0]);
		pair.iTCPairMaxnum = CU_NUM * 256;
		pair.iTCMFPairMaxnum = CU_NUM * 256;
		return pair;
	}

	/** The summary of a volume in no pair (SMPL): its own LDKC, CU, LDEV and CLPR, no remote side. */
	RMCPget1PairSummary simplex(int iLdevId, String[] ldev) {
		int[] local = WebModelPorts.ldevParts(iLdevId);
		RMCPget1PairSummary summary = new RMCPget1PairSummary();
		summary.LDKC = (short) local[0];
		summary.sCU = (short) local[1];
		summary.sLDEV = (short) local[2];
		summary.PairLU = remoteLu("", "");
		summary.PairOption = new RMCPgetPairOption();
		summary.PairSN = "";
		summary.CLPR = (short) clpr(ldev);
		summary.LockID = -1;
		summary.HostPairStatus = "";
		return summary;
	}

	RMCPget1PairSummary summary(String[] row, String[] ldev) {
		int[] local = WebModelPorts.ldevParts(WebModelPorts.ldevId(row[RP_LOCAL]));
		int[] remote = WebModelPorts.ldevParts(WebModelPorts.ldevId(row[RP_REMOTE]));
		String[] settings = pairSettings(row[RP_LOCAL]);
		boolean bAsync = "async".equals(settings[1]);
		RMCPget1PairSummary summary = new RMCPget1PairSummary();
		summary.LDKC = (short) local[0];
		summary.sCU = (short) local[1];
		summary.sLDEV = (short) local[2];
		summary.PairLU = remoteLu(row[RP_SERIAL], row[RP_REMOTE]);
		summary.PairLDKC = (short) remote[0];
		summary.PairCU = remote[1];
		summary.PairLDEV = remote[2];
		summary.PairStatus = status(row[RP_STATUS]);
		summary.SubPairStatus = 0;
		summary.Type = ("S".equals(row[RP_SIDE]) ? TYPE_SVOL : 0) | (bAsync ? TYPE_ASYNC : 0);
		summary.PairSN = row[RP_SERIAL];
		summary.PairControllerID = Integer.parseInt(row[RP_MODEL]);
		int iPathGroup = WebModelPorts.number(row[RP_PATHGROUP]);
		Rcu rcu = null;
		for (Rcu known : rcus()) {
			if (known.strSerial.equals(row[RP_SERIAL]) && (known.isFree() ? known.iPathGroup == iPathGroup : known.iCu == local[1])) {
				rcu = known;
			}
		}
		summary.CUFree = rcu == null || rcu.isFree() ? 1 : 0;
		summary.PairSSID = rcu == null ? 0 : rcu.ssids.get(0).intValue();
		summary.PairRCUID = iPathGroup;
		summary.RegRCUID = iPathGroup;
		summary.CopyProgress = 100;
		summary.PairOption = new RMCPgetPairOption();
		summary.PairOption.Behavior = fenceBits(settings[2]);
		summary.Async = bAsync ? 1 : 0;
		summary.Tracks = Integer.parseInt(settings[4]);
		summary.Priority = Integer.parseInt(settings[5]);
		summary.CLPR = (short) clpr(ldev);
		summary.External = false;
		summary.HDP = false;
		summary.LockID = -1;
		summary.HostPairStatus = "";
		return summary;
	}

	/**
	 * Creates a pair from a local volume in no TrueCopy pair (for an open volume by one of its LU paths) to a
	 * volume of [remote-volume] in no pair, over a remote controller there is (CU free: by serial and RCU ID; a
	 * CU's: by serial and SSID); an asynchronous pair needs a registered consistency group.
	 */
	public RCErrorInf apply(RMCPAdd1Pair add) throws SetRmiException {
		int iLocal = ldevId(add.LDKC, add.CUNo, add.LDEVNo);
		String[] ldev = ldevRow(iLocal);
		if (ldev == null) {
			throw refused("no LDEV " + JournalCopy.ldev(iLocal));
		}
		if (tcPair(iLocal) != null) {
			throw refused("LDEV " + JournalCopy.ldev(iLocal) + " is in a pair already");
		}
		if (isOpen(ldev) && (add.PLU == null || !hasLuPath(iLocal, add.PLU))) {
			throw refused("LDEV " + JournalCopy.ldev(iLocal) + " has no such LU path");
		}
		Rcu rcu = rcu(add.CUFree, add.CUNo, add.SN, add.RCUID, add.SSID);
		if (rcu == null) {
			throw refused("no remote controller " + add.SN + " (RCU ID " + add.RCUID + ", SSID " + add.SSID + ")");
		}
		String[] remote = remoteVolume(rcu.strSerial, isOpen(ldev) ? add.SLU : null, add.PairLDKC, add.PairLDEVNo);
		if (remote == null) {
			throw refused("no such volume in the storage system " + rcu.strSerial);
		}
		if (isRemoteInPair(rcu.strSerial, remote[1])) {
			throw refused("volume " + remote[1] + " of " + rcu.strSerial + " is in a pair already");
		}
		boolean bAsync = add.PairOption != null && add.PairOption.Synchronous != SYNC;
		String strCtg = "-";
		if (bAsync) {
			if (ctgRow(add.PairOption.CTGNo) == null) {
				throw refused("consistency group " + add.PairOption.CTGNo + " is not registered");
			}
			strCtg = s(add.PairOption.CTGNo);
		}
		String strFence = fenceName(add.PairOption == null ? 0 : add.PairOption.Behavior);
		String[] pair = { "tc", JournalCopy.ldev(iLocal), "P", rcu.strSerial, s(rcu.iModel), remote[1], "PAIR", "-", "-", "-",
				s(rcu.isFree() ? rcu.iPathGroup : 0) };
		List<String[]> rows = config().getRows("remote-pair");
		rows.add(pair);
		config().setRows("remote-pair", rows);
		setPairSettings(pair[RP_LOCAL], new String[] { pair[RP_LOCAL], bAsync ? "async" : "sync", strFence == null ? "data" : strFence, strCtg,
				s(add.Tracks > 0 ? add.Tracks : DEFAULT_TRACKS), s(add.Priority > 0 ? add.Priority : DEFAULT_PRIORITY) });
		history(HIST_CREATE_START, pair);
		history(HIST_CREATE_DONE, pair);
		return done();
	}

	/** The pair of a request's local volume; refused when there is none. */
	String[] requestPair(short sLdkc, int iCu, int iLdev) throws SetRmiException {
		String[] pair = tcPair(ldevId(sLdkc, iCu, iLdev));
		if (pair == null) {
			throw refused("LDEV " + JournalCopy.ldev(ldevId(sLdkc, iCu, iLdev)) + " is in no pair");
		}
		return pair;
	}

	/** Suspends a pair in COPY or PAIR (from either volume). */
	public RCErrorInf apply(RMCPSupend1Pair suspend) throws SetRmiException {
		String[] pair = requestPair(suspend.LDKC, suspend.CUNo, suspend.LDEVNo);
		int iStatus = status(pair[RP_STATUS]);
		if (iStatus != ST_COPY && iStatus != ST_PAIR) {
			throw refused("pair of " + pair[RP_LOCAL] + " is " + pair[RP_STATUS]);
		}
		String[] changed = pair.clone();
		changed[RP_STATUS] = "PSUS";
		replacePair(pair, changed);
		history(HIST_SUSPEND, pair);
		return done();
	}

	/** Resynchronizes a suspended pair from its P-VOL. */
	public RCErrorInf apply(RMCPResume1Pair resume) throws SetRmiException {
		String[] pair = requestPair(resume.LDKC, resume.CUNo, resume.LDEVNo);
		if (!pair[RP_STATUS].startsWith("PSU")) {
			throw refused("pair of " + pair[RP_LOCAL] + " is " + pair[RP_STATUS]);
		}
		if (!"P".equals(pair[RP_SIDE])) {
			throw refused(pair[RP_LOCAL] + " is the S-VOL");
		}
		String[] changed = pair.clone();
		changed[RP_STATUS] = "PAIR";
		replacePair(pair, changed);
		history(HIST_RESYNC_START, pair);
		history(HIST_RESYNC_DONE, pair);
		return done();
	}

	/** Deletes a pair (from either volume). */
	public RCErrorInf apply(RMCPDelete1Pair delete) throws SetRmiException {
		String[] pair = requestPair(delete.LDKC, delete.CUNo, delete.LDEVNo);
		replacePair(pair, null);
		setPairSettings(pair[RP_LOCAL], null);
		history(HIST_DELETE, pair);
		return done();
	}

	/** Changes the fence level of a pair from its P-VOL (all fence bits set: not changed). */
	public RCErrorInf apply(RMCPChange1PairOption change) throws SetRmiException {
		String[] pair = requestPair(change.LDKC, change.CUNo, change.LDEVNo);
		if (!"P".equals(pair[RP_SIDE])) {
			throw refused(pair[RP_LOCAL] + " is the S-VOL");
		}
		String[] settings = pairSettings(pair[RP_LOCAL]).clone();
		if ((change.Option & FENCE_MASK) != FENCE_MASK) {
			String strFence = fenceName(change.Option);
			if (strFence == null) {
				throw refused("fence level " + (change.Option & FENCE_MASK));
			}
			settings[2] = strFence;
		}
		setPairSettings(pair[RP_LOCAL], settings);
		return done();
	}

	// ---------------------------------------------------------------- consistency groups

	/**
	 * A consistency group of [tc-ctg] (ctg app(horc, hrc) type timeout-watch copy-pending rcu-ready sf-over
	 * inflow clpr); null when it is not registered.
	 */
	String[] ctgRow(int iCtg) {
		for (String[] row : config().getRows("tc-ctg")) {
			if (Integer.parseInt(row[0]) == iCtg) {
				return row;
			}
		}
		return null;
	}

	void setCtgRow(int iCtg, String[] ctg) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows("tc-ctg")) {
			if (Integer.parseInt(row[0]) != iCtg) {
				rows.add(row);
			}
		}
		if (ctg != null) {
			rows.add(ctg);
		}
		config().setRows("tc-ctg", rows);
	}

	/** The pairs of a consistency group ([tc-pair] ctg). */
	List<String[]> ctgPairs(int iCtg) {
		List<String[]> pairs = new ArrayList<String[]>();
		for (String[] row : tcPairs()) {
			if (WebModelPorts.number(pairSettings(row[RP_LOCAL])[3]) == iCtg) {
				pairs.add(row);
			}
		}
		return pairs;
	}

	/** The 128 consistency groups of an LDKC (registered or not) and the asynchronous copy tuning of each CLPR. */
	public RMCPgetCTG getRmcpCTG(short sLdkc) throws GetRmiException {
		RMCPgetCTG ctgs = new RMCPgetCTG();
		ctgs.LDKC = sLdkc;
		ctgs.CTGInf = new RMCPget1CTGDetail[CTG_NUM];
		for (int i = 0; i < CTG_NUM; i++) {
			ctgs.CTGInf[i] = ctgDetail(sLdkc, i);
		}
		ctgs.AsyncTuning = new RMCPgetAsyncTuning[CLPR_NUM];
		for (int i = 0; i < CLPR_NUM; i++) {
			ctgs.AsyncTuning[i] = new RMCPgetAsyncTuning();
			ctgs.AsyncTuning[i].SidefileAlloc = 50;
			ctgs.AsyncTuning[i].ThSfLimit1 = 30;
			ctgs.AsyncTuning[i].ThSfLimit2 = 50;
		}
		return ctgs;
	}

	public RMCPget1CTGDetail getRmcp1CTGDetail(short sLdkc, int iCTG) throws GetRmiException {
		if (iCTG < 0 || iCTG >= CTG_NUM) {
			throw new GetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
		}
		return ctgDetail(sLdkc, iCTG);
	}

	RMCPget1CTGDetail ctgDetail(short sLdkc, int iCtg) {
		RMCPget1CTGDetail detail = new RMCPget1CTGDetail();
		detail.LDKC = sLdkc;
		detail.CTGNumber = iCtg;
		detail.SN = "";
		detail.CT = "";
		detail.CLPR = -1;
		detail.RCUInfo = new RMCPgetRCUin1CTG[0];
		detail.PairDevBMP = new int[LDEV_BMP_WORDS];
		String[] row = sLdkc == 0 ? ctgRow(iCtg) : null;
		if (row == null) {
			return detail;
		}
		int iType = Integer.parseInt(row[2]);
		detail.Regist = 1;
		detail.App = "hrc".equals(row[1]) ? 0 : 1;
		detail.ESCONorFIBRE = (iType & 0x08) == 0 ? 0 : 1;
		detail.TimerType = iType & 0x03;
		detail.CopyPending = Integer.parseInt(row[4]);
		detail.RCUReady = Integer.parseInt(row[5]);
		detail.SfOverTime = Integer.parseInt(row[6]);
		detail.ThSfLimitFlg = Integer.parseInt(row[7]);
		detail.CLPR = Integer.parseInt(row[8]);
		List<String[]> pairs = ctgPairs(iCtg);
		detail.Exist = pairs.isEmpty() ? 0 : 1;
		List<String> remotes = new ArrayList<String>();
		List<RMCPgetRCUin1CTG> rcus = new ArrayList<RMCPgetRCUin1CTG>();
		for (String[] pair : pairs) {
			RMCPget1PairSummary summary = summary(pair, ldevRow(WebModelPorts.ldevId(pair[RP_LOCAL])));
			if (detail.SN.length() == 0) {
				detail.CUType = "P".equals(pair[RP_SIDE]) ? CUTYPE_MCU : CUTYPE_RCU;
				detail.SN = summary.PairSN;
				detail.PairLDKC = summary.PairLDKC;
				detail.SSID = summary.PairSSID;
				detail.CUFree = summary.CUFree;
				detail.RCUID = summary.PairRCUID;
			}
			String strRemote = summary.PairSN + " " + summary.PairRCUID + " " + summary.PairSSID;
			if (!remotes.contains(strRemote)) {
				remotes.add(strRemote);
				RMCPgetRCUin1CTG rcu = new RMCPgetRCUin1CTG();
				rcu.SN = summary.PairSN;
				rcu.SSID = summary.PairSSID;
				rcu.CUFree = summary.CUFree;
				rcu.RCUID = summary.PairRCUID;
				rcu.ControllerID = summary.PairControllerID;
				rcu.PairLDKC = summary.PairLDKC;
				rcus.add(rcu);
			}
			int iBit = summary.sCU * 256 + summary.sLDEV;
			detail.PairDevBMP[iBit / 32] |= 0x80000000 >>> (iBit % 32);
		}
		detail.Multiple = remotes.size() > 1 ? 1 : 0;
		detail.RCUInfo = rcus.toArray(new RMCPgetRCUin1CTG[0]);
		return detail;
	}

	/** Registers consistency groups that are not registered yet (as groups of HORC). */
	public RCErrorInf apply(RMCPAddCTG add) throws SetRmiException {
		for (int i = 0; i < add.NumofCTG; i++) {
			RMCPAdd1CTG ctg = add.Add1CTG[i];
			if (ctg == null || ctg.CTGNo < 0 || ctg.CTGNo >= CTG_NUM || ctgRow(ctg.CTGNo) != null) {
				throw refused("consistency group " + (ctg == null ? "-" : s(ctg.CTGNo)) + " cannot be registered");
			}
		}
		for (int i = 0; i < add.NumofCTG; i++) {
			RMCPAdd1CTG ctg = add.Add1CTG[i];
			setCtgRow(ctg.CTGNo, new String[] { s(ctg.CTGNo), "horc", s(ctg.Type), s(ctg.TimeoutWatch), s(ctg.CopyPendingTime),
					s(ctg.RCUReadyTime), s(ctg.SfOverTime), s(ctg.ThSfLimitFlg), "0" });
		}
		return done();
	}

	/** Changes the options of registered consistency groups. */
	public RCErrorInf apply(RMCPChangeCTGOption change) throws SetRmiException {
		for (int i = 0; i < change.NumofCTG; i++) {
			RMCPChange1CTGOption ctg = change.Change1CTG[i];
			if (ctg == null || ctgRow(ctg.CTGNo) == null) {
				throw refused("consistency group " + (ctg == null ? "-" : s(ctg.CTGNo)) + " is not registered");
			}
		}
		for (int i = 0; i < change.NumofCTG; i++) {
			RMCPChange1CTGOption ctg = change.Change1CTG[i];
			String[] row = ctgRow(ctg.CTGNo);
			setCtgRow(ctg.CTGNo, new String[] { row[0], row[1], s(ctg.Type), s(ctg.TimeoutWatch), s(ctg.CopyPendingTime),
					s(ctg.RCUReadyTime), s(ctg.SfOverTime), s(ctg.ThSfLimitFlg), row[8] });
		}
		return done();
	}

	/** Releases registered consistency groups that hold no pair. */
	public RCErrorInf apply(RMCPDeleteCTG delete) throws SetRmiException {
		for (int i = 0; i < delete.NumofCTG; i++) {
			int iCtg = delete.CTGNo[i];
			if (ctgRow(iCtg) == null || !ctgPairs(iCtg).isEmpty()) {
				throw refused("consistency group " + iCtg + " is not registered or holds pairs");
			}
		}
		for (int i = 0; i < delete.NumofCTG; i++) {
			setCtgRow(delete.CTGNo[i], null);
		}
		return done();
	}

	// ---------------------------------------------------------------- options

	/**
	 * The system options ([tc-option]) and the options of each CU ([tc-cu-option]: ldkc cu rcu-service-sim
	 * host-support suspend-scp-time max-init-copy; defaults for a CU without a row).
	 */
	public RMCPCUOption getRmcpCUOption(short sLdkc) throws SANRmiException {
		RMCPCUOption option = new RMCPCUOption();
		option.LDKC = sLdkc;
		option.SystemSetting = new RMCPCUOption.SystemOption();
		option.SystemSetting.MaxInitCopy = config().getIntValue("tc-option", "maxinitcopy");
		option.SystemSetting.PathBlockadeWatch = config().getIntValue("tc-option", "pathwatch");
		option.SystemSetting.Option = new int[] { config().getIntValue("tc-option", "pathsimwatch"),
				config().getIntValue("tc-option", "rcuservicesim"), config().getIntValue("tc-option", "maxinitcuenable") };
		option.SystemSetting.FuncSW = new int[] { config().getIntValue("tc-option", "funcsw0"), config().getIntValue("tc-option", "funcsw1") };
		option.CUSetting = new RMCPCUofCUOption[CU_NUM];
		for (int iCu = 0; iCu < CU_NUM; iCu++) {
			String[] row = cuOption(sLdkc, iCu);
			RMCPCUofCUOption cu = new RMCPCUofCUOption();
			cu.RCUServiceSim = Integer.parseInt(row[2]);
			cu.HostSupport = Integer.parseInt(row[3]);
			cu.SusScpTime = Integer.parseInt(row[4]);
			cu.Option = new int[] { Integer.parseInt(row[5]) };
			option.CUSetting[iCu] = cu;
		}
		option.SLPRSetting = new RMCPCUofCUOption[0];
		option.CLPRSetting = new RMCPCUofCUOption[0];
		return option;
	}

	String[] cuOption(int iLdkc, int iCu) {
		for (String[] row : config().getRows("tc-cu-option")) {
			if (Integer.parseInt(row[0]) == iLdkc && Integer.parseInt(row[1]) == iCu) {
				return row;
			}
		}
		return defaultCuOption(iLdkc, iCu);
	}

	/** The options of a CU without a row: no SIM reports, no host support, 120 s SCP time, 4 initial copies. */
	static String[] defaultCuOption(int iLdkc, int iCu) {
		return new String[] { s(iLdkc), s(iCu), "0", "0", "120", "4" };
	}

	/** Sets the system options (in their ranges) and the options of the CUs. */
	public RCErrorInf apply(RMCPCUOption option) throws SetRmiException {
		RMCPCUOption.SystemOption system = option.SystemSetting;
		if (system != null) {
			if (system.MaxInitCopy < MAX_INIT_COPY_MIN || system.MaxInitCopy > MAX_INIT_COPY_MAX || system.PathBlockadeWatch < PATH_WATCH_MIN
					|| system.PathBlockadeWatch > PATH_WATCH_MAX || system.Option == null || system.Option.length < 3
					|| system.Option[0] < PATH_SIM_WATCH_MIN || system.Option[0] > PATH_SIM_WATCH_MAX) {
				throw refused("system option out of range");
			}
			config().setValue("tc-option", "maxinitcopy", s(system.MaxInitCopy));
			config().setValue("tc-option", "pathwatch", s(system.PathBlockadeWatch));
			config().setValue("tc-option", "pathsimwatch", s(system.Option[0]));
			config().setValue("tc-option", "rcuservicesim", s(system.Option[1]));
			config().setValue("tc-option", "maxinitcuenable", s(system.Option[2]));
			if (system.FuncSW != null && system.FuncSW.length >= 2) {
				config().setValue("tc-option", "funcsw0", s(system.FuncSW[0]));
				config().setValue("tc-option", "funcsw1", s(system.FuncSW[1]));
			}
		}
		if (option.CUSetting != null) {
			List<String[]> rows = new ArrayList<String[]>();
			for (String[] row : config().getRows("tc-cu-option")) {
				if (Integer.parseInt(row[0]) != option.LDKC) {
					rows.add(row);
				}
			}
			for (int iCu = 0; iCu < option.CUSetting.length && iCu < CU_NUM; iCu++) {
				RMCPCUofCUOption cu = option.CUSetting[iCu];
				String[] row = cuOption(option.LDKC, iCu);
				if (cu != null) {
					row = new String[] { s(option.LDKC), s(iCu), s(cu.RCUServiceSim), s(cu.HostSupport), s(cu.SusScpTime),
							s(cu.Option == null || cu.Option.length == 0 ? 4 : cu.Option[0]) };
				}
				if (!Arrays.equals(row, defaultCuOption(option.LDKC, iCu))) {
					rows.add(row);
				}
			}
			config().setRows("tc-cu-option", rows);
		}
		return done();
	}

	/** Completes the service information messages of the remote copy: the stand-in holds none. */
	public RCErrorInf apply(HRCCompleteSIM sim) {
		return done();
	}

	// ---------------------------------------------------------------- lock volumes

	/**
	 * Sets a lock volume (a quorum disk of [quorum]) to a free lock ID: an LDEV that is no lock volume and in
	 * no remote pair, with a serial and model; or releases one (volume -1) that no HA pair uses.
	 */
	public RCErrorInf apply(RMCPsetLockVol lock) throws SetRmiException {
		List<String[]> rows = new ArrayList<String[]>();
		String[] registered = null;
		for (String[] row : config().getRows("quorum")) {
			if (Integer.parseInt(row[0]) == lock.iLockID) {
				registered = row;
			} else {
				rows.add(row);
			}
		}
		if (lock.iLockVolume < 0) {
			if (registered == null || !"1".equals(registered[4])) {
				throw refused("lock ID " + lock.iLockID + " is not registered");
			}
			for (String[] pair : config().getRows("remote-pair")) {
				if ("ha".equals(pair[RP_KIND]) && pair[RP_QUORUM].equals(registered[0])) {
					throw refused("lock ID " + lock.iLockID + " is the quorum disk of the HA pair of " + pair[RP_LOCAL]);
				}
			}
		} else {
			String strLdev = JournalCopy.ldev(lock.iLockVolume);
			boolean bInPair = false;
			for (String[] pair : config().getRows("remote-pair")) {
				bInPair |= pair[RP_LOCAL].equals(strLdev);
			}
			if (registered != null && "1".equals(registered[4]) || ldevRow(lock.iLockVolume) == null || bInPair
					|| lock.strSN == null || lock.strSN.trim().length() == 0) {
				throw refused("lock ID " + lock.iLockID + " or LDEV " + strLdev + " cannot be set");
			}
			for (String[] row : rows) {
				if (row[3].equals(strLdev)) {
					throw refused("LDEV " + strLdev + " is a lock volume already");
				}
			}
			rows.add(new String[] { s(lock.iLockID), lock.strSN.trim(), s(lock.iCtrlerID), strLdev, "1" });
		}
		config().setRows("quorum", rows);
		return done();
	}

	// ---------------------------------------------------------------- history

	/** Adds an operation of a pair to the history. */
	synchronized void history(int iOperation, String[] pair) {
		startHistory();
		Date now = new Date();
		m_History.add(new Object[] { now, Integer.valueOf(iOperation), pair });
		m_strHistoryStamp = stamp(now);
	}

	/** The pairs there when the stand-in started count as created then. */
	private synchronized void startHistory() {
		if (!m_bHistoryStarted) {
			m_bHistoryStarted = true;
			Date now = new Date();
			for (String[] pair : tcPairs()) {
				m_History.add(new Object[] { now, Integer.valueOf(HIST_CREATE_DONE), pair });
			}
			m_strHistoryStamp = stamp(now);
		}
	}

	/** The history's collection: always done (the stand-in keeps it). */
	public RMCPgetHistoryProgress getRmcpHistoryProgress(int iApp, int iFlag) throws SANRmiException {
		startHistory();
		RMCPgetHistoryProgress progress = new RMCPgetHistoryProgress();
		progress.Status = HIST_DONE;
		progress.Progress = 100;
		progress.elapse = 0;
		return progress;
	}

	/**
	 * The operations of the pairs of one application (0 HRC: mainframe volumes, 1 HORC: open volumes), newest
	 * first, from iFlag on, at most iMaxCount.
	 */
	public synchronized RMCPgetHistoryLog getRmcpHistoryLog(int iApp, int iFlag, int iMaxCount) throws SANRmiException {
		startHistory();
		List<RMCPHistory1Log> logs = new ArrayList<RMCPHistory1Log>();
		for (int i = m_History.size() - 1; i >= 0; i--) {
			Object[] entry = m_History.get(i);
			String[] pair = (String[]) entry[2];
			String[] ldev = ldevRow(WebModelPorts.ldevId(pair[RP_LOCAL]));
			if (ldev != null && isOpen(ldev) != (iApp == 1)) {
				continue;
			}
			RMCPHistory1Log log = new RMCPHistory1Log();
			log.OperationDate = stamp((Date) entry[0]);
			log.StartDate = log.OperationDate;
			log.Operation = ((Integer) entry[1]).intValue();
			log.OwnVOL = WebModelPorts.ldevId(pair[RP_LOCAL]);
			log.OwnVOLAttrib = "";
			log.PairVOL = WebModelPorts.ldevId(pair[RP_REMOTE]);
			log.PairVOLAttrib = "";
			log.CopyTime = log.Operation == HIST_CREATE_DONE || log.Operation == HIST_RESYNC_DONE ? log.OperationDate : "";
			logs.add(log);
		}
		RMCPgetHistoryLog history = new RMCPgetHistoryLog();
		history.TimeStump = m_strHistoryStamp;
		history.NumOfAllLog = logs.size();
		history.startNumber = Math.max(0, Math.min(iFlag, logs.size()));
		int iEnd = Math.min(logs.size(), history.startNumber + Math.max(0, iMaxCount));
		history.History1Log = logs.subList(history.startNumber, iEnd).toArray(new RMCPHistory1Log[0]);
		history.NumOfGetLog = history.History1Log.length;
		return history;
	}

	// ---------------------------------------------------------------- usage monitor

	/** Switches the monitor on or off with its interval, the CUs area PerformanceMonitor monitors kept. */
	public void apply(MonSetMonitoringSwitch set) throws SetRmiException {
		List<String[]> rows = config().getRows("monitor-cu");
		Robj_interface_RJiCUIndex[] cus = new Robj_interface_RJiCUIndex[rows.size()];
		for (int i = 0; i < cus.length; i++) {
			RJiCUIndex cu = new RJiCUIndex();
			cu.setCUIndex(Short.parseShort(rows.get(i)[0]), Short.parseShort(rows.get(i)[1]));
			cus[i] = cu;
		}
		MonSetMonitoringSwitchLDKC ldkc = new MonSetMonitoringSwitchLDKC(set.bMonitoringSwitch, set.iInterval, cus);
		Object area = m_StandIn.getAreas().find("apply", MonSetMonitoringSwitchLDKC.class);
		if (area == null) {
			throw refused("no monitor");
		}
		try {
			area.getClass().getMethod("apply", MonSetMonitoringSwitchLDKC.class).invoke(area, ldkc);
		} catch (java.lang.reflect.InvocationTargetException e) {
			if (e.getCause() instanceof SetRmiException) {
				throw (SetRmiException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The remote copy of the whole storage system. */
	public MonitorInfo getMonitorInfo(ArgHRCSystemEx arg) {
		return usage(arg, tcPairs());
	}

	/** The remote copy of an LDEV. */
	public MonitorInfo getMonitorInfo(ArgHRCLDEVEx arg) {
		return usage(arg, pairsOf(ldevId(arg.getLDKC(), arg.getCU(), arg.getLDEV())));
	}

	/** The remote copy of the LDEV of an LU. */
	public MonitorInfo getMonitorInfo(ArgHRCLUEx arg) {
		return usage(arg, pairsOf(ldevOfLu(arg.getPort(), arg.getGroup(), arg.getLUN())));
	}

	/** The remote copy of the LDEVs of a CLPR. */
	public MonitorInfo getMonitorInfo(ArgHRCCLPR arg) {
		List<String[]> pairs = new ArrayList<String[]>();
		for (String[] pair : tcPairs()) {
			String[] ldev = ldevRow(WebModelPorts.ldevId(pair[RP_LOCAL]));
			if (ldev != null && clpr(ldev) == arg.iCLPR) {
				pairs.add(pair);
			}
		}
		return usage(arg, pairs);
	}

	List<String[]> pairsOf(int iLdevId) {
		List<String[]> pairs = new ArrayList<String[]>();
		String[] pair = tcPair(iLdevId);
		if (pair != null) {
			pairs.add(pair);
		}
		return pairs;
	}

	/**
	 * The samples of the pairs' copy over a term: a P-VOL in PAIR sends its writes as update copies, a
	 * suspended pair's writes are out of sync; an asynchronous pair holds some in the side file.
	 */
	MonitorInfo usage(MonTerm term, List<String[]> pairs) {
		PerformanceMonitor monitor = (PerformanceMonitor) m_StandIn.getAreas().find("getMonitorInfo", ArgMonitoringInfoLDKC.class);
		PerformanceMonitor.Samples samples = monitor.samples(term);
		RMCPgetUsageInfEx usage = new RMCPgetUsageInfEx(samples.size());
		for (int i = 0; i < samples.size(); i++) {
			if (!samples.bHeld[i]) {
				continue;
			}
			long lTime = samples.lTimes[i];
			long lSynced = 0;
			for (String[] pair : pairs) {
				if (!"P".equals(pair[RP_SIDE])) {
					lSynced += 100;
					continue;
				}
				int iRate = PerformanceMonitor.rate("tc " + pair[RP_LOCAL], lTime);
				boolean bPair = status(pair[RP_STATUS]) == ST_PAIR;
				boolean bAsync = "async".equals(pairSettings(pair[RP_LOCAL])[1]);
				long lWrites = iRate * 4L;
				usage.AllRIO[i] += bPair ? lWrites + iRate / 10 : 0;
				usage.AllRead[i] += bPair ? iRate / 10 : 0;
				usage.AllWrite[i] += bPair ? lWrites : 0;
				usage.RenewRIO[i] += bPair ? lWrites : 0;
				usage.RenewHit[i] = bPair ? Math.max(usage.RenewHit[i], 100 - iRate / 5) : usage.RenewHit[i];
				usage.RenewLength[i] = bPair ? 64 : usage.RenewLength[i];
				usage.RenewTime[i] = bPair ? Math.max(usage.RenewTime[i], 1 + iRate / 20) : usage.RenewTime[i];
				usage.OutOfSync[i] += bPair ? 0 : lWrites * 10;
				usage.SideFile[i] = bAsync && bPair ? Math.max(usage.SideFile[i], iRate / 5) : usage.SideFile[i];
				if (bAsync && bPair) {
					usage.ACopyRIO[i] += lWrites;
					usage.ACopyRecordSet[i] += lWrites;
					usage.ACopyLength[i] = 64;
					usage.ACopyTime[i] = Math.max(usage.ACopyTime[i], 1 + iRate / 20);
				}
				lSynced += bPair ? 100 : 0;
			}
			usage.PairSync[i] = pairs.isEmpty() ? 0 : lSynced / pairs.size();
		}
		return new MonitorInfoCollection(new Object[] { usage });
	}
}
