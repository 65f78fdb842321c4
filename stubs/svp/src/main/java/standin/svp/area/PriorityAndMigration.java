/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.ArgAllPPCGroupWWNInfo;
import lanvivan.serverux.arg.monitor.ArgAllPortWWNInfo;
import lanvivan.serverux.arg.monitor.ArgMonitoringInfoLDKC;
import lanvivan.serverux.arg.monitor.ArgNonPortSetPPCExistenceInfo;
import lanvivan.serverux.arg.monitor.ArgPPCControlInfo;
import lanvivan.serverux.arg.monitor.ArgPPCGroupInfo;
import lanvivan.serverux.arg.monitor.ArgPPCGroupWWNInfo;
import lanvivan.serverux.arg.monitor.ArgPortPriorityInfo;
import lanvivan.serverux.arg.monitor.ArgPriorityPortInfo;
import lanvivan.serverux.arg.monitor.ArgPriorityWWNInfo;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanConditionArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanProgressArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanStatusArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmClassListArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDetailClassArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmLdevArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmManualPlanProgressArgInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmMigrationHistoryArgInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmPGNumArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPlanHistoryArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetAttributeInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetAttributeInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmSetAutoPlanConditionInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetAutoPlanMigrationInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetDeleteMigrationHistoryInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetDeletePlanHistoryInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetFixParityGroupInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetMakePlanInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetMigrationInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmSetUseRateLimitInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.arg.monitor.SetPPCAttributeChange;
import lanvivan.serverux.arg.monitor.SetPPCChangeWWN;
import lanvivan.serverux.arg.monitor.SetPPCChangeWWNNickname;
import lanvivan.serverux.arg.monitor.SetPPCControlObject;
import lanvivan.serverux.arg.monitor.SetPPCGroupAddWWN;
import lanvivan.serverux.arg.monitor.SetPPCGroupChange;
import lanvivan.serverux.arg.monitor.SetPPCGroupDelete;
import lanvivan.serverux.arg.monitor.SetPPCGroupDeleteWWN;
import lanvivan.serverux.arg.monitor.SetPPCGroupEntry;
import lanvivan.serverux.arg.monitor.SetPPCPriorityDefaultPortWWN;
import lanvivan.serverux.arg.monitor.SetPPCPriorityPortAllControl;
import lanvivan.serverux.arg.monitor.SetPPCPriorityPortOneControl;
import lanvivan.serverux.arg.monitor.SetPPCPriorityWWNAllControl;
import lanvivan.serverux.arg.monitor.SetPPCPriorityWWNOneControl;
import lanvivan.serverux.arg.monitor.SetPPCWWNDelete;
import lanvivan.serverux.arg.monitor.SetPPCWWNRegistDelete;
import lanvivan.serverux.arg.monitor.SetPPCWWNRegistEntry;
import lanvivan.serverux.data.HIHsmAutoPlanConditionInfo;
import lanvivan.serverux.data.HIHsmAutoPlanInfo;
import lanvivan.serverux.data.HIHsmAutoPlanProgress;
import lanvivan.serverux.data.HIHsmAutoPlanStatus;
import lanvivan.serverux.data.HIHsmDetailClass;
import lanvivan.serverux.data.HIHsmErrorInfo;
import lanvivan.serverux.data.HIHsmLdevInfo;
import lanvivan.serverux.data.HIHsmManualPlanProgressEx;
import lanvivan.serverux.data.HIHsmMigrationHistoryEx;
import lanvivan.serverux.data.HIHsmPGNumInfo;
import lanvivan.serverux.data.HIHsmPlanHistory;
import lanvivan.serverux.data.HIHsmUseLimit;
import lanvivan.serverux.data.MonMonitoringData;
import lanvivan.serverux.data.MonitorInfo;
import lanvivan.serverux.data.MonitorInfoArray;
import lanvivan.serverux.data.PPCAllPPCGroupWWNInfo;
import lanvivan.serverux.data.PPCAllPortWWNInfo;
import lanvivan.serverux.data.PPCControlInfo;
import lanvivan.serverux.data.PPCGroupInfo;
import lanvivan.serverux.data.PPCGroupWWNInfo;
import lanvivan.serverux.data.PPCNonPortSetPPCExistenceInfo;
import lanvivan.serverux.data.PPCPortPriorityInfo;
import lanvivan.serverux.data.PPCPortWWNInfo;
import lanvivan.serverux.data.PPCPriorityPortInfo;
import lanvivan.serverux.data.PPCPriorityPortOneInfo;
import lanvivan.serverux.data.PPCPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;
import lanvivan.serverux.data.SetRmiException;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area PriorityAndMigration (Server Priority Manager and volume migration): the getMonitorInfo answers for the
 * settings of the server priority manager (PPC) and of volume migration (HIHSM), which area PerformanceMonitor's
 * getMonitorInfo(MonArg) hands on by argument class, and the apply of their changes (SetPPC...,
 * HIHsmSet...). The rates and use rates these screens show are monitoring values answered by area
 * PerformanceMonitor (a fixed function of the resource and of the sampling time).
 * <p>
 * State is kept in the configuration: [ppc] (what PPC controls and the thresholds of the whole
 * subsystem), [ppc-port] (priority of ports), [ppc-wwn] (the WWNs PPC knows, with priority, upper
 * limit and group), [ppc-portwwn] (which ports watch a WWN), [ppc-group] (PPC groups), and for the
 * migration [hihsm] (automatic plan), [hihsm-class], [hihsm-pg] (class and fixed flag of parity
 * groups), [hihsm-reserve] (reserved LDEVs), [hihsm-manual] (manual migrations),
 * [hihsm-history] and [hihsm-planhistory]; sections of the area data file PriorityAndMigration.txt.
 * <p>
 * A manual migration is not a copy of data: its progress is a function of the time since it was
 * applied (it takes MIGRATION_SECONDS), and once complete the two LDEVs exchange their parity
 * groups in [ldev] and the migration goes to the history.
 */
public class PriorityAndMigration {

	/** Seconds a manual migration takes on the stand-in. */
	static final int MIGRATION_SECONDS = 20;

	/** Status of a migration in the plan while it runs (0 would be one not carried out). */
	static final int STATUS_RUNNING = 3;

	/**
	 * The auto-migration condition that no plan has set (start duration use-rate volumes): no start
	 * time, and the least duration, use rate and number of volumes the client offers.
	 */
	static final String NO_CONDITION = "0 10 10 1";

	/** The empty name, as the data file writes it. */
	static final String NONE = "-";

	private final SVPStandIn m_StandIn;

	public PriorityAndMigration(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private static SetRmiException refused() {
		return new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	// ---------------------------------------------------------------- rows

	private List<String[]> rows(String strSection) {
		return config().getRows(strSection);
	}

	private String value(String strKey, String strDefault) {
		String v = config().getValue("ppc", strKey);
		return v == null ? strDefault : v;
	}

	private int[] ints(String strSection, String strKey, String strDefault) {
		String v = config().getValue(strSection, strKey);
		String[] cols = (v == null ? strDefault : v).split("\\s+");
		int[] values = new int[cols.length];
		for (int i = 0; i < cols.length; i++) {
			values[i] = Integer.parseInt(cols[i]);
		}
		return values;
	}

	private void setInts(String strSection, String strKey, long... values) {
		StringBuilder sb = new StringBuilder();
		for (long v : values) {
			sb.append(sb.length() > 0 ? " " : "").append(v);
		}
		config().setValue(strSection, strKey, sb.toString());
	}

	static String hex(byte[] wwn) {
		StringBuilder sb = new StringBuilder();
		for (byte b : wwn) {
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}

	static byte[] bytes(String strHex) {
		byte[] wwn = new byte[strHex.length() / 2];
		for (int i = 0; i < wwn.length; i++) {
			wwn[i] = (byte) Integer.parseInt(strHex.substring(i * 2, i * 2 + 2), 16);
		}
		return wwn;
	}

	/** A name as a column: blanks and "%" are escaped, the empty or missing name is "-". */
	static String col(String str) {
		return str == null || str.length() == 0 ? NONE : str.replace("%", "%25").replace(" ", "%20");
	}

	static String name(String strCol) {
		return NONE.equals(strCol) ? null : strCol.replace("%20", " ").replace("%25", "%");
	}

	private static String s(long v) {
		return String.valueOf(v);
	}

	/** The ports of the configuration. */
	private List<Integer> ports() {
		List<Integer> ports = new ArrayList<Integer>();
		for (String[] row : rows("port")) {
			ports.add(Integer.valueOf(row[0]));
		}
		return ports;
	}

	// ---------------------------------------------------------------- PPC reads

	public MonitorInfo getMonitorInfo(ArgPPCControlInfo arg) {
		PPCControlInfo info = new PPCControlInfo();
		info.iControlFlag = Integer.parseInt(value("control", "0"));
		return info;
	}

	/** Ports with no row of their own are priority ports with no threshold. */
	private String[] portRow(int iPort) {
		for (String[] row : rows("ppc-port")) {
			if (Integer.parseInt(row[0]) == iPort) {
				return row;
			}
		}
		return new String[] { s(iPort), "1", "0", "1", "0" };
	}

	public MonitorInfo getMonitorInfo(ArgPriorityPortInfo arg) {
		PPCPriorityPortInfo info = new PPCPriorityPortInfo();
		int[] all = ints("ppc", "portall", "0 1 0");
		info.iControlFlag = all[0];
		info.iControlMode = all[1];
		info.lThreshold = all[2];
		List<Integer> ports = ports();
		info.objElements = new PPCPriorityPortOneInfo[ports.size()];
		for (int i = 0; i < ports.size(); i++) {
			String[] row = portRow(ports.get(i).intValue());
			PPCPriorityPortOneInfo one = new PPCPriorityPortOneInfo();
			one.iPortID = Integer.parseInt(row[0]);
			one.iPriorityMode = Integer.parseInt(row[1]);
			one.iConfigFlag = Integer.parseInt(row[2]);
			one.iControlMode = Integer.parseInt(row[3]);
			one.lThresholdUpper = Long.parseLong(row[4]);
			info.objElements[i] = one;
		}
		return info;
	}

	public MonitorInfo getMonitorInfo(ArgPortPriorityInfo arg) {
		MonitorInfoArray array = new MonitorInfoArray();
		List<Integer> ports = ports();
		array.objElements = new Object[ports.size()];
		for (int i = 0; i < ports.size(); i++) {
			PPCPortPriorityInfo one = new PPCPortPriorityInfo();
			one.iPortID = ports.get(i).intValue();
			array.objElements[i] = one;
		}
		return array;
	}

	/** [ppc-wwn] rows: wwn nickname priority configflag controlmode upper group. */
	private String[] wwnRow(String strWWN) {
		for (String[] row : rows("ppc-wwn")) {
			if (row[0].equalsIgnoreCase(strWWN)) {
				return row;
			}
		}
		return null;
	}

	public MonitorInfo getMonitorInfo(ArgPriorityWWNInfo arg) {
		PPCPriorityWWNInfo info = new PPCPriorityWWNInfo();
		int[] all = ints("ppc", "wwnall", "0 1 0");
		info.iControlFlag = all[0];
		info.iControlMode = all[1];
		info.lThreshold = all[2];
		List<String[]> rows = rows("ppc-wwn");
		info.objElements = new PPCPriorityWWNOneInfo[rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			String[] row = rows.get(i);
			PPCPriorityWWNOneInfo one = new PPCPriorityWWNOneInfo();
			one.setByWWN(bytes(row[0]));
			one.setStrWWNNickName(name(row[1]) == null ? "" : name(row[1]));
			one.iPriorityMode = Integer.parseInt(row[2]);
			one.iConfigFlag = Integer.parseInt(row[3]);
			one.iControlMode = Integer.parseInt(row[4]);
			one.lUpper = Long.parseLong(row[5]);
			one.strGroupName = name(row[6]);
			info.objElements[i] = one;
		}
		return info;
	}

	private PPCPortWWNInfo portWWN(String[] wwnRow) {
		PPCPortWWNInfo one = new PPCPortWWNInfo();
		one.byWWN = bytes(wwnRow[0]);
		one.strNickName = name(wwnRow[1]) == null ? "" : name(wwnRow[1]);
		one.iPriorityMode = Integer.parseInt(wwnRow[2]);
		return one;
	}

	public MonitorInfo getMonitorInfo(ArgAllPortWWNInfo arg) {
		List<Integer> ports = ports();
		MonitorInfoArray array = new MonitorInfoArray();
		array.objElements = new Object[ports.size()];
		for (int i = 0; i < ports.size(); i++) {
			PPCAllPortWWNInfo port = new PPCAllPortWWNInfo();
			port.iPortID = ports.get(i).intValue();
			List<PPCPortWWNInfo> wwns = new ArrayList<PPCPortWWNInfo>();
			for (String[] row : rows("ppc-portwwn")) {
				String[] wwn = wwnRow(row[1]);
				if (Integer.parseInt(row[0]) == port.iPortID && wwn != null) {
					wwns.add(portWWN(wwn));
				}
			}
			port.objElements = wwns.toArray(new PPCPortWWNInfo[0]);
			array.objElements[i] = port;
		}
		return array;
	}

	private PPCGroupWWNInfo[] groupWWNs(String strGroup) {
		List<PPCGroupWWNInfo> wwns = new ArrayList<PPCGroupWWNInfo>();
		for (String[] row : rows("ppc-wwn")) {
			String strName = name(row[6]);
			if (strGroup == null ? strName == null : strGroup.equals(strName)) {
				PPCGroupWWNInfo one = new PPCGroupWWNInfo();
				one.byWWN = bytes(row[0]);
				one.strNickName = name(row[1]) == null ? "" : name(row[1]);
				one.iPriorityMode = Integer.parseInt(row[2]);
				wwns.add(one);
			}
		}
		return wwns.toArray(new PPCGroupWWNInfo[0]);
	}

	public MonitorInfo getMonitorInfo(ArgAllPPCGroupWWNInfo arg) {
		List<String[]> groups = rows("ppc-group");
		MonitorInfoArray array = new MonitorInfoArray();
		array.objElements = new PPCAllPPCGroupWWNInfo[groups.size()];
		for (int i = 0; i < groups.size(); i++) {
			PPCAllPPCGroupWWNInfo group = new PPCAllPPCGroupWWNInfo();
			group.strNickName = name(groups.get(i)[0]);
			group.iPriorityMode = Integer.parseInt(groups.get(i)[1]);
			group.objElements = groupWWNs(group.strNickName);
			array.objElements[i] = group;
		}
		return array;
	}

	public MonitorInfo getMonitorInfo(ArgPPCGroupInfo arg) {
		List<String[]> groups = rows("ppc-group");
		MonitorInfoArray array = new MonitorInfoArray();
		array.objElements = new Object[groups.size()];
		for (int i = 0; i < groups.size(); i++) {
			PPCGroupInfo group = new PPCGroupInfo();
			group.strGroupName = name(groups.get(i)[0]);
			array.objElements[i] = group;
		}
		return array;
	}

	public MonitorInfo getMonitorInfo(ArgPPCGroupWWNInfo arg) {
		MonitorInfoArray array = new MonitorInfoArray();
		String strGroup = arg.strGroupName == null || arg.strGroupName.length() == 0 ? null : arg.strGroupName;
		array.objElements = groupWWNs(strGroup);
		return array;
	}

	/** 1 when a PPC setting names a port that is not in the configuration. */
	public MonitorInfo getMonitorInfo(ArgNonPortSetPPCExistenceInfo arg) {
		PPCNonPortSetPPCExistenceInfo info = new PPCNonPortSetPPCExistenceInfo();
		List<Integer> ports = ports();
		for (String[] row : rows("ppc-portwwn")) {
			if (!ports.contains(Integer.valueOf(row[0]))) {
				info.iExistenceFlag = 1;
			}
		}
		return info;
	}

	// ---------------------------------------------------------------- PPC changes

	/** Replaces or adds the row whose first iKeys columns equal those of row. */
	private void put(String strSection, String[] row, int iKeys) {
		List<String[]> rows = rows(strSection);
		for (int i = 0; i < rows.size(); i++) {
			if (Arrays.equals(Arrays.copyOf(rows.get(i), iKeys), Arrays.copyOf(row, iKeys))) {
				rows.set(i, row);
				config().setRows(strSection, rows);
				return;
			}
		}
		rows.add(row);
		config().setRows(strSection, rows);
	}

	private void remove(String strSection, int iCol, String strValue) {
		List<String[]> rows = rows(strSection);
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : rows) {
			if (!row[iCol].equalsIgnoreCase(strValue)) {
				kept.add(row);
			}
		}
		config().setRows(strSection, kept);
	}

	public void apply(SetPPCControlObject set) throws SetRmiException {
		if (set.iControlFlag < 0 || set.iControlFlag > 3) {
			throw refused();
		}
		config().setValue("ppc", "control", s(set.iControlFlag));
	}

	public void apply(SetPPCPriorityPortAllControl set) {
		setInts("ppc", "portall", set.iControlFlag, set.iControlMode, set.lThreshold);
	}

	public void apply(SetPPCPriorityWWNAllControl set) {
		setInts("ppc", "wwnall", set.iControlFlag, set.iControlMode, set.lThreshold);
	}

	public void apply(SetPPCPriorityPortOneControl set) throws SetRmiException {
		List<Integer> ports = ports();
		for (int i = 0; i < set.alPortID.size(); i++) {
			int iPort = ((Integer) set.alPortID.get(i)).intValue();
			int iPriority = ((Integer) set.alPriorityMode.get(i)).intValue();
			if (!ports.contains(Integer.valueOf(iPort)) || iPriority < 1 || iPriority > 2) {
				throw refused();
			}
			put("ppc-port", new String[] { s(iPort), s(iPriority), s(((Integer) set.alConfigFlag.get(i)).intValue()),
					s(((Integer) set.alControlMode.get(i)).intValue()), s(((Long) set.alThresholdUpper.get(i)).longValue()) }, 1);
		}
	}

	public void apply(SetPPCPriorityWWNOneControl set) throws SetRmiException {
		for (int i = 0; i < set.alWWN.size(); i++) {
			String[] row = wwnRow(hex((byte[]) set.alWWN.get(i)));
			int iPriority = ((Integer) set.alPriorityMode.get(i)).intValue();
			if (row == null || iPriority < 1 || iPriority > 2) {
				throw refused();
			}
			long lUpper = ((Long) set.alUpper.get(i)).longValue();
			put("ppc-wwn", new String[] { row[0], row[1], s(iPriority), iPriority == 2 ? "1" : "0",
					s(((Integer) set.alControlMode.get(i)).intValue()), s(iPriority == 2 ? lUpper : 0), row[6] }, 1);
		}
	}

	/** Every port and every WWN goes back to the given priority with no limit; nothing is controlled. */
	public void apply(SetPPCPriorityDefaultPortWWN set) {
		int iPriority = set.iPriorityDefault == 2 ? 2 : 1;
		config().setRows("ppc-port", new ArrayList<String[]>());
		List<String[]> wwns = new ArrayList<String[]>();
		for (String[] row : rows("ppc-wwn")) {
			wwns.add(new String[] { row[0], row[1], s(iPriority), "0", "1", "0", row[6] });
		}
		config().setRows("ppc-wwn", wwns);
		List<String[]> groups = new ArrayList<String[]>();
		for (String[] row : rows("ppc-group")) {
			groups.add(new String[] { row[0], s(iPriority), "0", "1", "0" });
		}
		config().setRows("ppc-group", groups);
		setInts("ppc", "portall", 0, 1, 0);
		setInts("ppc", "wwnall", 0, 1, 0);
		config().setValue("ppc", "control", "0");
	}

	public void apply(SetPPCWWNRegistEntry set) throws SetRmiException {
		List<Integer> ports = ports();
		for (int i = 0; i < set.alWWN.size(); i++) {
			String strWWN = hex((byte[]) set.alWWN.get(i));
			int[] portIDs = (int[]) set.alPortIDs.get(i);
			for (int iPort : portIDs) {
				if (!ports.contains(Integer.valueOf(iPort))) {
					throw refused();
				}
			}
			String[] row = wwnRow(strWWN);
			if (row == null) {
				int iPriority = ((Integer) set.alPriorityMode.get(i)).intValue();
				put("ppc-wwn", new String[] { strWWN, col((String) set.alNickName.get(i)), s(iPriority == 2 ? 2 : 1),
						"0", "1", "0", NONE }, 1);
			}
			for (int iPort : portIDs) {
				put("ppc-portwwn", new String[] { s(iPort), strWWN }, 2);
			}
		}
	}

	/** Ends the watch of the ports; a WWN no port watches any more is forgotten. */
	public void apply(SetPPCWWNRegistDelete set) {
		for (int i = 0; i < set.alWWN.size(); i++) {
			String strWWN = hex((byte[]) set.alWWN.get(i));
			List<Integer> portIDs = new ArrayList<Integer>();
			for (int iPort : (int[]) set.alPortIDs.get(i)) {
				portIDs.add(Integer.valueOf(iPort));
			}
			List<String[]> kept = new ArrayList<String[]>();
			boolean bWatched = false;
			for (String[] row : rows("ppc-portwwn")) {
				boolean bThis = row[1].equalsIgnoreCase(strWWN);
				if (bThis && portIDs.contains(Integer.valueOf(row[0]))) {
					continue;
				}
				bWatched |= bThis;
				kept.add(row);
			}
			config().setRows("ppc-portwwn", kept);
			if (!bWatched) {
				remove("ppc-wwn", 0, strWWN);
			}
		}
	}

	/** Forgets what PPC holds for ports that are not in the configuration. */
	public void apply(SetPPCWWNDelete set) {
		List<Integer> ports = ports();
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : rows("ppc-portwwn")) {
			if (ports.contains(Integer.valueOf(row[0]))) {
				kept.add(row);
			}
		}
		config().setRows("ppc-portwwn", kept);
	}

	public void apply(SetPPCChangeWWN set) throws SetRmiException {
		String strOld = hex(set.byOldWWN);
		String strNew = hex(set.byNewWWN);
		String[] row = wwnRow(strOld);
		if (row == null || (!strOld.equalsIgnoreCase(strNew) && wwnRow(strNew) != null)) {
			throw refused();
		}
		row[0] = strNew;
		put("ppc-wwn", row, 1);
		remove("ppc-wwn", 0, strOld);
		put("ppc-wwn", row, 1);
		List<String[]> ports = new ArrayList<String[]>();
		for (String[] p : rows("ppc-portwwn")) {
			ports.add(p[1].equalsIgnoreCase(strOld) ? new String[] { p[0], strNew } : p);
		}
		config().setRows("ppc-portwwn", ports);
	}

	public void apply(SetPPCChangeWWNNickname set) throws SetRmiException {
		String[] row = wwnRow(hex(set.byWWN));
		if (row == null) {
			throw refused();
		}
		row[1] = col(set.strNickName);
		put("ppc-wwn", row, 1);
	}

	/** [ppc-group] rows: name priority configflag controlmode upper. */
	private String[] groupRow(String strName) {
		for (String[] row : rows("ppc-group")) {
			if (row[0].equals(col(strName))) {
				return row;
			}
		}
		return null;
	}

	/** Puts the WWN into the group and gives it the group's priority and limit. */
	private void joinGroup(String strGroup, byte[] wwn) throws SetRmiException {
		String[] group = groupRow(strGroup);
		String[] row = wwnRow(hex(wwn));
		if (group == null || row == null) {
			throw refused();
		}
		put("ppc-wwn", new String[] { row[0], row[1], group[1], group[2], group[3], group[4], group[0] }, 1);
	}

	public void apply(SetPPCGroupEntry set) throws SetRmiException {
		if (set.strNickName == null || set.strNickName.length() == 0 || groupRow(set.strNickName) != null) {
			throw refused();
		}
		int iPriority = set.iPriorityMode == 2 ? 2 : 1;
		put("ppc-group", new String[] { col(set.strNickName), s(iPriority), iPriority == 2 ? "1" : "0",
				s(set.iControlMode), s(iPriority == 2 ? set.lUpper : 0) }, 1);
		joinGroup(set.strNickName, set.objWWN.getByWWN());
	}

	public void apply(SetPPCGroupAddWWN set) throws SetRmiException {
		joinGroup(set.strNickName, set.objWWN.getByWWN());
	}

	public void apply(SetPPCGroupDeleteWWN set) throws SetRmiException {
		String[] row = wwnRow(hex(set.objWWN.getByWWN()));
		if (row == null || !row[6].equals(col(set.strNickName))) {
			throw refused();
		}
		row[6] = NONE;
		put("ppc-wwn", row, 1);
	}

	/** Deletes the group; its WWNs stay, in no group. */
	public void apply(SetPPCGroupDelete set) throws SetRmiException {
		if (groupRow(set.strNickName) == null) {
			throw refused();
		}
		remove("ppc-group", 0, col(set.strNickName));
		List<String[]> wwns = new ArrayList<String[]>();
		for (String[] row : rows("ppc-wwn")) {
			if (row[6].equals(col(set.strNickName))) {
				row[6] = NONE;
			}
			wwns.add(row);
		}
		config().setRows("ppc-wwn", wwns);
	}

	public void apply(SetPPCGroupChange set) throws SetRmiException {
		String[] group = groupRow(set.strOldNickName);
		if (group == null || set.strNewNickName == null || set.strNewNickName.length() == 0
				|| (!set.strNewNickName.equals(set.strOldNickName) && groupRow(set.strNewNickName) != null)) {
			throw refused();
		}
		List<String[]> groups = new ArrayList<String[]>();
		for (String[] row : rows("ppc-group")) {
			groups.add(row == group || row[0].equals(group[0]) ? new String[] { col(set.strNewNickName), row[1], row[2], row[3], row[4] } : row);
		}
		config().setRows("ppc-group", groups);
		List<String[]> wwns = new ArrayList<String[]>();
		for (String[] row : rows("ppc-wwn")) {
			if (row[6].equals(group[0])) {
				row[6] = col(set.strNewNickName);
			}
			wwns.add(row);
		}
		config().setRows("ppc-wwn", wwns);
	}

	/** The group's priority and limit, which its WWNs take too. */
	public void apply(SetPPCAttributeChange set) throws SetRmiException {
		String[] group = groupRow(set.strNickName);
		if (group == null || set.iPriorityMode < 1 || set.iPriorityMode > 2) {
			throw refused();
		}
		put("ppc-group", new String[] { group[0], s(set.iPriorityMode), set.iPriorityMode == 2 ? "1" : "0",
				s(set.iControlMode), s(set.iPriorityMode == 2 ? set.lUpper : 0) }, 1);
		for (String[] row : rows("ppc-wwn")) {
			if (row[6].equals(group[0])) {
				joinGroup(set.strNickName, bytes(row[0]));
			}
		}
	}

	// ---------------------------------------------------------------- HIHSM reads

	/** [hihsm-pg] rows: fb4 pg class fixed. */
	private List<String[]> classPGs(int iClass) {
		List<String[]> pgs = new ArrayList<String[]>();
		for (String[] row : rows("hihsm-pg")) {
			if (Integer.parseInt(row[2]) == iClass) {
				pgs.add(row);
			}
		}
		return pgs;
	}

	public MonitorInfo getMonitorInfo(HIHsmClassListArgInfo arg) {
		List<String[]> classes = rows("hihsm-class");
		HIHsmUseLimit limit = new HIHsmUseLimit();
		limit.iClassNumber = new int[classes.size()];
		limit.strClassName = new String[classes.size()];
		limit.iUseRate = new int[classes.size()];
		for (int i = 0; i < classes.size(); i++) {
			limit.iClassNumber[i] = Integer.parseInt(classes.get(i)[0]);
			limit.strClassName[i] = name(classes.get(i)[1]);
			limit.iUseRate[i] = Integer.parseInt(classes.get(i)[2]);
		}
		return limit;
	}

	public MonitorInfo getMonitorInfo(HIHsmDetailClassArgInfo arg) {
		List<String[]> pgs = classPGs(arg.iClassNo);
		HIHsmDetailClass detail = new HIHsmDetailClass();
		detail.iFB4 = new int[pgs.size()];
		detail.iPG = new int[pgs.size()];
		detail.bFixed = new boolean[pgs.size()];
		for (int i = 0; i < pgs.size(); i++) {
			detail.iFB4[i] = Integer.parseInt(pgs.get(i)[0]);
			detail.iPG[i] = Integer.parseInt(pgs.get(i)[1]);
			detail.bFixed[i] = !"0".equals(pgs.get(i)[3]);
		}
		return detail;
	}

	/** [hihsm-reserve] rows: ldkc cu ldev owner. */
	private boolean reserved(String[] ldev, int iOwner) {
		for (String[] row : rows("hihsm-reserve")) {
			if (row[0].equals(ldev[0]) && row[1].equals(ldev[1]) && row[2].equals(ldev[2])
					&& (iOwner == -1 || Integer.parseInt(row[3]) == iOwner)) {
				return true;
			}
		}
		return false;
	}

	public MonitorInfo getMonitorInfo(HIHsmPGNumArgInfo arg) {
		int n = arg.iFB4 == null ? 0 : arg.iFB4.length;
		HIHsmPGNumInfo info = new HIHsmPGNumInfo();
		info.iFB4 = new int[n];
		info.iPG = new int[n];
		info.iReserveCount = new int[n];
		info.iLDEVCount = new int[n];
		for (int i = 0; i < n; i++) {
			info.iFB4[i] = arg.iFB4[i];
			info.iPG[i] = arg.iPG[i];
			for (String[] ldev : rows("ldev")) {
				if (Integer.parseInt(ldev[3]) == arg.iFB4[i] && Integer.parseInt(ldev[4]) == arg.iPG[i]) {
					info.iLDEVCount[i]++;
					if (reserved(ldev, arg.iOwnerID)) {
						info.iReserveCount[i]++;
					}
				}
			}
		}
		return info;
	}

	public MonitorInfo getMonitorInfo(HIHsmLdevArgInfo arg) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : rows("hihsm-reserve")) {
			if (arg.iOwnerID == -1 || Integer.parseInt(row[3]) == arg.iOwnerID) {
				rows.add(row);
			}
		}
		HIHsmLdevInfo info = new HIHsmLdevInfo();
		info.objElements = new RJiLDEVIndex[rows.size()];
		info.iOwnerID = new int[rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			RJiLDEVIndex index = new RJiLDEVIndex();
			index.setLDEVIndex(Short.parseShort(rows.get(i)[0]), Short.parseShort(rows.get(i)[1]), Short.parseShort(rows.get(i)[2]));
			info.objElements[i] = index;
			info.iOwnerID[i] = Integer.parseInt(rows.get(i)[3]);
		}
		return info;
	}

	private static Date date(String strMillis) {
		long l = Long.parseLong(strMillis);
		return l == 0 ? null : new Date(l);
	}

	/** The term of the monitoring data an automatic plan is made from: the long range of area PerformanceMonitor. */
	private MonMonitoringData monitoredTerm() {
		PerformanceMonitor monitor = (PerformanceMonitor) m_StandIn.getAreas().find("getMonitorInfo", ArgMonitoringInfoLDKC.class);
		return monitor.rangeData(PerformanceMonitor.LONG_STEP, monitor.longHeld());
	}

	/**
	 * Kind 0 asks for the defaults: off, and the term of the monitoring data; so does a plan that
	 * holds no term of its own.
	 */
	public MonitorInfo getMonitorInfo(HIHsmAutoPlanArgInfo arg) {
		int[] plan = arg.iKind == 0 ? new int[] { 0, 0, 0, 0 } : ints("hihsm", "autoplan", "0 0 0 0");
		HIHsmAutoPlanInfo info = new HIHsmAutoPlanInfo();
		info.bExecuteSwitch = plan[0] != 0;
		info.iCreateKind = plan[1];
		info.iDateParameter = plan[2];
		info.iSamplingCount = plan[3];
		String strTerm = arg.iKind == 0 ? null : config().getValue("hihsm", "autoterm");
		String[] term = (strTerm == null ? "0 0" : strTerm).split("\\s+");
		MonMonitoringData monitored = monitoredTerm();
		info.dateStartDate = date(term[0]) == null ? monitored.dateStart : date(term[0]);
		info.dateEndDate = date(term[1]) == null ? monitored.dateEnd : date(term[1]);
		return info;
	}

	/**
	 * A condition with no start time of its own starts an hour after the monitoring term, the first
	 * time the client offers.
	 */
	public MonitorInfo getMonitorInfo(HIHsmAutoPlanConditionArgInfo arg) {
		String strCond = arg.iKind == 0 ? null : config().getValue("hihsm", "autocondition");
		String[] cond = (strCond == null ? NO_CONDITION : strCond).split("\\s+");
		HIHsmAutoPlanConditionInfo info = new HIHsmAutoPlanConditionInfo();
		Date start = date(cond[0]);
		info.dateMigrationStartTime = start == null ? new Date(monitoredTerm().dateEnd.getTime() + 60 * PerformanceMonitor.MINUTE) : start;
		info.iTimeRequired = Integer.parseInt(cond[1]);
		info.iUseRate = Integer.parseInt(cond[2]);
		info.iLdevCount = Integer.parseInt(cond[3]);
		return info;
	}

	/** State 1 when a plan was made, with its time; 0 when there is none. */
	public MonitorInfo getMonitorInfo(HIHsmAutoPlanStatusArgInfo arg) {
		HIHsmAutoPlanStatus status = new HIHsmAutoPlanStatus();
		String strMade = config().getValue("hihsm", "planmade");
		status.iStatus = strMade == null || "0".equals(strMade) ? 0 : 1;
		status.dateCreateDate = strMade == null ? null : date(strMade);
		String strCond = config().getValue("hihsm", "autocondition");
		status.dateNextMigrationDate = strCond == null ? null : date(strCond.split("\\s+")[0]);
		return status;
	}

	/** The automatic plan holds no migration of its own on the stand-in. */
	public MonitorInfo getMonitorInfo(HIHsmAutoPlanProgressArgInfo arg) {
		HIHsmAutoPlanProgress progress = new HIHsmAutoPlanProgress();
		progress.iSourceFB4 = progress.iSourcePG = progress.iSourceLDKC = progress.iSourceCU = progress.iSourceLDEV = new int[0];
		progress.iTargetFB4 = progress.iTargetPG = progress.iTargetLDKC = progress.iTargetCU = progress.iTargetLDEV = new int[0];
		progress.iProgress = progress.iAllStatus = new int[0];
		return progress;
	}

	/** [hihsm-manual] rows: sldkc scu sldev tldkc tcu tldev owner start-millis. */
	public MonitorInfo getMonitorInfo(HIHsmManualPlanProgressArgInfoEx arg) {
		completeMigrations();
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : rows("hihsm-manual")) {
			if (arg.iOwnerID == -1 || Integer.parseInt(row[6]) == arg.iOwnerID) {
				rows.add(row);
			}
		}
		int n = rows.size();
		HIHsmManualPlanProgressEx progress = new HIHsmManualPlanProgressEx();
		progress.iSourceLDKC = new int[n];
		progress.iSourceCU = new int[n];
		progress.iSourceLDEV = new int[n];
		progress.iTargetLDKC = new int[n];
		progress.iTargetCU = new int[n];
		progress.iTargetLDEV = new int[n];
		progress.iProgress = new int[n];
		progress.iAllStatus = new int[n];
		progress.iOwnerID = new int[n];
		for (int i = 0; i < n; i++) {
			String[] row = rows.get(i);
			progress.iSourceLDKC[i] = Integer.parseInt(row[0]);
			progress.iSourceCU[i] = Integer.parseInt(row[1]);
			progress.iSourceLDEV[i] = Integer.parseInt(row[2]);
			progress.iTargetLDKC[i] = Integer.parseInt(row[3]);
			progress.iTargetCU[i] = Integer.parseInt(row[4]);
			progress.iTargetLDEV[i] = Integer.parseInt(row[5]);
			progress.iOwnerID[i] = Integer.parseInt(row[6]);
			progress.iProgress[i] = progress(row);
			progress.iAllStatus[i] = STATUS_RUNNING;
		}
		return progress;
	}

	/** Percent done of a migration: it runs MIGRATION_SECONDS from its start. */
	private static int progress(String[] manualRow) {
		long lStart = Long.parseLong(manualRow[7]);
		long lDone = (System.currentTimeMillis() - lStart) * 100L / (MIGRATION_SECONDS * 1000L);
		return (int) Math.max(0, Math.min(100, lDone));
	}

	/** [ldev] row of an LDEV: ldkc cu ldev fb4 pg ... */
	private String[] ldevRow(List<String[]> ldevs, String strLdkc, String strCU, String strLdev) {
		for (String[] row : ldevs) {
			if (row[0].equals(strLdkc) && row[1].equals(strCU) && row[2].equals(strLdev)) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Ends the migrations that are done: the two LDEVs exchange their parity groups, and the
	 * migration goes to the history.
	 */
	private synchronized void completeMigrations() {
		List<String[]> kept = new ArrayList<String[]>();
		List<String[]> ldevs = rows("ldev");
		List<String[]> history = rows("hihsm-history");
		boolean bDone = false;
		for (String[] row : rows("hihsm-manual")) {
			String[] src = ldevRow(ldevs, row[0], row[1], row[2]);
			String[] tgt = ldevRow(ldevs, row[3], row[4], row[5]);
			if (progress(row) < 100 || src == null || tgt == null) {
				kept.add(row);
				continue;
			}
			bDone = true;
			long lEnd = Long.parseLong(row[7]) + MIGRATION_SECONDS * 1000L;
			history.add(new String[] { s(lEnd), "1", src[3], src[4], row[0], row[1], row[2], tgt[3], tgt[4], row[3], row[4], row[5], row[6] });
			String strFB4 = src[3];
			String strPG = src[4];
			src[3] = tgt[3];
			src[4] = tgt[4];
			tgt[3] = strFB4;
			tgt[4] = strPG;
		}
		if (bDone) {
			config().setRows("ldev", ldevs);
			config().setRows("hihsm-history", history);
			config().setRows("hihsm-manual", kept);
		}
	}

	/**
	 * [hihsm-history] rows: millis action sfb4 spg sldkc scu sldev tfb4 tpg tldkc tcu tldev owner.
	 * Records iFrom to iTo, counted from 1; all of them when no range is given.
	 */
	public MonitorInfo getMonitorInfo(HIHsmMigrationHistoryArgInfoEx arg) {
		completeMigrations();
		List<String[]> all = rows("hihsm-history");
		int iFrom = Math.max(1, arg.iFrom);
		int iTo = arg.iTo < iFrom ? all.size() : Math.min(all.size(), arg.iTo);
		List<String[]> rows = iFrom <= iTo ? all.subList(iFrom - 1, iTo) : new ArrayList<String[]>();
		int n = rows.size();
		HIHsmMigrationHistoryEx history = new HIHsmMigrationHistoryEx();
		history.dateMigrationDate = new Date[n];
		int[][] cols = new int[12][n];
		for (int i = 0; i < n; i++) {
			history.dateMigrationDate[i] = new Date(Long.parseLong(rows.get(i)[0]));
			for (int c = 0; c < 12; c++) {
				cols[c][i] = Integer.parseInt(rows.get(i)[c + 1]);
			}
		}
		history.iAction = cols[0];
		history.iSourceFB4 = cols[1];
		history.iSourcePG = cols[2];
		history.iSourceLDKC = cols[3];
		history.iSourceCU = cols[4];
		history.iSourceLDEV = cols[5];
		history.iTargetFB4 = cols[6];
		history.iTargetPG = cols[7];
		history.iTargetLDKC = cols[8];
		history.iTargetCU = cols[9];
		history.iTargetLDEV = cols[10];
		history.iOwnerID = cols[11];
		history.iTotalCount = all.size();
		return history;
	}

	public MonitorInfo getMonitorInfo(HIHsmPlanHistoryArgInfo arg) {
		List<String[]> rows = rows("hihsm-planhistory");
		HIHsmPlanHistory history = new HIHsmPlanHistory();
		history.strPlanHistory = new String[rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			history.strPlanHistory[i] = String.join(" ", rows.get(i));
		}
		return history;
	}

	// ---------------------------------------------------------------- HIHSM changes

	private boolean ldevExists(int iLdkc, int iCU, int iLdev) {
		return ldevRow(rows("ldev"), s(iLdkc), s(iCU), s(iLdev)) != null;
	}

	/** Reserves (flag 1) or releases (0) LDEVs; an LDEV that is not there is refused. */
	public void apply(HIHsmSetAttributeInfo set) throws SetRmiException {
		int iOwner = set instanceof HIHsmSetAttributeInfoEx ? ((HIHsmSetAttributeInfoEx) set).ownerID : 0;
		for (int i = 0; i < set.ldev.length; i++) {
			if (!ldevExists(set.ldkc[i], set.cu[i], set.ldev[i])) {
				throw refused();
			}
		}
		for (int i = 0; i < set.ldev.length; i++) {
			String strKey = s(set.ldkc[i]) + ":" + s(set.cu[i]) + ":" + s(set.ldev[i]);
			List<String[]> kept = new ArrayList<String[]>();
			for (String[] row : rows("hihsm-reserve")) {
				if (!(row[0] + ":" + row[1] + ":" + row[2]).equals(strKey)) {
					kept.add(row);
				}
			}
			if (set.reserveFlag != 0) {
				kept.add(new String[] { s(set.ldkc[i]), s(set.cu[i]), s(set.ldev[i]), s(iOwner) });
			}
			config().setRows("hihsm-reserve", kept);
		}
		if (set instanceof HIHsmSetAttributeInfoEx) {
			((HIHsmSetAttributeInfoEx) set).errorInfo = new HIHsmErrorInfo(set.ldev.length);
		}
	}

	public void apply(HIHsmSetFixParityGroupInfo set) throws SetRmiException {
		List<String[]> pgs = rows("hihsm-pg");
		for (int i = 0; i < set.fb4.length; i++) {
			boolean bFound = false;
			for (String[] row : pgs) {
				if (Integer.parseInt(row[0]) == set.fb4[i] && Integer.parseInt(row[1]) == set.pg[i]) {
					row[3] = set.fixedFlag != 0 ? "1" : "0";
					bFound = true;
				}
			}
			if (!bFound) {
				throw refused();
			}
		}
		config().setRows("hihsm-pg", pgs);
	}

	/** A limit of 1 to 100 percent, or -1 to release it. */
	public void apply(HIHsmSetUseRateLimitInfo set) throws SetRmiException {
		List<String[]> classes = rows("hihsm-class");
		for (int i = 0; i < set.classNo.length; i++) {
			int iLimit = set.maxDiskUtilization[i];
			boolean bFound = false;
			for (String[] row : classes) {
				if (Integer.parseInt(row[0]) == set.classNo[i]) {
					row[2] = s(iLimit);
					bFound = true;
				}
			}
			if (!bFound || iLimit == 0 || iLimit < -1 || iLimit > 100) {
				throw refused();
			}
		}
		config().setRows("hihsm-class", classes);
	}

	/** Start (1) or pair (10) registers migrations, which then run; stop (0) cancels them. */
	public void apply(HIHsmSetMigrationInfoEx set) throws SetRmiException {
		List<String[]> manual = rows("hihsm-manual");
		int n = set.sourceLdev.length;
		for (int i = 0; i < n; i++) {
			String[] row = { s(set.sourceLdkc[i]), s(set.sourceCu[i]), s(set.sourceLdev[i]),
					s(set.targetLdkc[i]), s(set.targetCu[i]), s(set.targetLdev[i]), s(set.ownerID),
					s(System.currentTimeMillis()) };
			int iFound = -1;
			for (int j = 0; j < manual.size(); j++) {
				if (Arrays.equals(Arrays.copyOf(manual.get(j), 6), Arrays.copyOf(row, 6))) {
					iFound = j;
				}
			}
			if (set.migrationCancel == 0) {
				if (iFound < 0) {
					throw refused();
				}
				manual.remove(iFound);
			} else {
				if (iFound >= 0 || !ldevExists(set.sourceLdkc[i], set.sourceCu[i], set.sourceLdev[i])
						|| !ldevExists(set.targetLdkc[i], set.targetCu[i], set.targetLdev[i])) {
					throw refused();
				}
				manual.add(row);
			}
		}
		config().setRows("hihsm-manual", manual);
		set.errorInfo = new HIHsmErrorInfo(n);
	}

	/**
	 * setType 1 sets the plan the client sends (its own values); 0, sent with the Default button's
	 * values, removes it, so that the defaults are read again.
	 */
	public void apply(HIHsmSetAutoPlanMigrationInfo set) {
		if (set.setType == 1) {
			setInts("hihsm", "autoplan", set.migrationMode, set.planCode, set.planParam, set.samplingCount);
			setInts("hihsm", "autoterm", set.dateFrom == null ? 0 : set.dateFrom.getTime(),
					set.dateTo == null ? 0 : set.dateTo.getTime());
		} else {
			setInts("hihsm", "autoplan", 0, 0, 0, 0);
			setInts("hihsm", "autoterm", 0, 0);
		}
	}

	/** setType as for the plan: 1 sets the condition sent, 0 returns to the defaults. */
	public void apply(HIHsmSetAutoPlanConditionInfo set) {
		if (set.setType == 1) {
			setInts("hihsm", "autocondition", set.migrationTime == null ? 0 : set.migrationTime.getTime(),
					set.duration, set.useRate, set.volumes);
		} else {
			config().setValue("hihsm", "autocondition", NO_CONDITION);
		}
	}

	/** Kind 1 makes the plan again (noted in the plan history); kind 2 deletes its migrations. */
	public void apply(HIHsmSetMakePlanInfo set) {
		if (set.kind == 1) {
			long lNow = System.currentTimeMillis();
			config().setValue("hihsm", "planmade", s(lNow));
			List<String[]> history = rows("hihsm-planhistory");
			history.add(new String[] { String.format("%1$tY/%1$tm/%1$td %1$tH:%1$tM", new Date(lNow)), "makeplan" });
			config().setRows("hihsm-planhistory", history);
		} else {
			config().setValue("hihsm", "planmade", "0");
		}
	}

	public void apply(HIHsmSetDeleteMigrationHistoryInfo set) {
		config().setRows("hihsm-history", new ArrayList<String[]>());
	}

	public void apply(HIHsmSetDeletePlanHistoryInfo set) {
		config().setRows("hihsm-planhistory", new ArrayList<String[]>());
	}
}
