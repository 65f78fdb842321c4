/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJSetGettingParamVol;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serversx.data.iSCSIgetPingInfo;
import lanvivan.serversx.data.iSCSIgetPingParam;
import lanvivan.serverux.data.SanRmiDataFormat;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.AddHostgroup;
import lanvivan.serverux.dataimpl.AddLUPath;
import lanvivan.serverux.dataimpl.AddWWN;
import lanvivan.serverux.dataimpl.ChangeHostgroup;
import lanvivan.serverux.dataimpl.ChangeWWN;
import lanvivan.serverux.dataimpl.DelHostgroup;
import lanvivan.serverux.dataimpl.DelLUPath;
import lanvivan.serverux.dataimpl.DelWWN;
import lanvivan.serverux.dataimpl.LUNMAuthPortInfoFCSPClass;
import lanvivan.serverux.dataimpl.LUNMAuthSwitchFCSPClass;
import lanvivan.serverux.dataimpl.LUNMAuthTargetUserInfoFCSPClass;
import lanvivan.serverux.dataimpl.LUNMAuthUserInfoFCSPClass;
import lanvivan.serverux.dataimpl.LUNMgetAuthUserInfoFCSP_OUT;
import lanvivan.serverux.dataimpl.LUNMgetUUID_OUT;
import lanvivan.serverux.dataimpl.LUNMsetUUID;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.RJiHostGroup;
import lanvivan.serverux.dataimpl.RJiHostGroupInfoDetail;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SetAuthPortInfoFCSP;
import lanvivan.serverux.dataimpl.SetAuthSwitchFCSP;
import lanvivan.serverux.dataimpl.SetAuthTargetUserInfoFCSP;
import lanvivan.serverux.dataimpl.SetAuthUserInfoFCSP;
import lanvivan.serverux.dataimpl.SetCHAConfiguration;
import lanvivan.serverux.dataimpl.SetChannelSpeed;
import lanvivan.serverux.dataimpl.SetCommandDev;
import lanvivan.serverux.dataimpl.SetCommandDevSec;
import lanvivan.serverux.dataimpl.SetFibreAddress;
import lanvivan.serverux.dataimpl.SetFibreTopology;
import lanvivan.serverux.dataimpl.SetHostMode;
import lanvivan.serverux.dataimpl.SetLUNSDelDKCWWN;
import lanvivan.serverux.dataimpl.SetSecuritySwitchInfo;
import lanvivan.serverux.dataimpl.SetUUID;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area LunManager (LUN manager, port settings, FC-SP authentication): the host groups of the ports with
 * their WWNs, the WWNs logged in at each port, the LDEV detail and CUs the LU path screen lists,
 * UUIDs, command devices, scattered parity groups and the FC-SP settings, all from the
 * configuration: [port], [hostgroup], [lupath], [ldev], area WebModel's [pg-scattered], area WebModelPorts's
 * [iscsi-target] (the iSCSI targets LU paths may go to) and this area's
 * [port-login], [hg-wwn], [hg-option],
 * [port-fibre], [cha-mode], [cmddev], [uuid], [fcsp-port], [fcsp-switch], [fcsp-target] and
 * [fcsp-user]. The queued edits of these screens are applied to the same sections. The ping of
 * the iSCSI ports is area WebIscsi's.
 */
public class LunManager {

	/** Host group numbers of a port, and LUNs of a host group. */
	static final int HOSTGROUP_MAX = 255;

	static final int LUN_MAX = 2048;

	/** A WWN and an FC-SP user name are 8 bytes. */
	static final int WWN_LEN = 8;

	/** Kinds of an FC-SP host user change (LUNMAuthUserInfoFCSPClass.nSetKind). */
	static final int USER_ADD = 0;

	static final int USER_CHANGE = 1;

	static final int USER_DELETE = 2;

	/** The empty user name and secret, as the data file writes them. */
	static final String NO_USER = "0000000000000000";

	static final String NO_SECRET = "-";

	private final SVPStandIn m_StandIn;

	/** The basic-information area, whose LDEV and table helpers this area shares. */
	private final BasicInformation m_BasicInformation;

	/** The iSCSI area, whose ping the port tab's ping is. */
	private final WebIscsi m_WebIscsi;

	public LunManager(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
		m_WebIscsi = new WebIscsi(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private static SetRmiException refused() {
		return new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	// ---------------------------------------------------------------- rows

	/** Replaces the rows of a section of the configuration. */
	private void setRows(String strSection, List<String[]> rows) {
		config().setRows(strSection, rows);
	}

	/** The rows of a section whose first columns equal keys. */
	private List<String[]> find(String strSection, String... keys) {
		List<String[]> found = new ArrayList<String[]>();
		for (String[] row : config().getRows(strSection)) {
			if (matches(row, keys)) {
				found.add(row);
			}
		}
		return found;
	}

	private static boolean matches(String[] row, String... keys) {
		if (row.length < keys.length) {
			return false;
		}
		for (int i = 0; i < keys.length; i++) {
			if (!row[i].equalsIgnoreCase(keys[i])) {
				return false;
			}
		}
		return true;
	}

	/** Removes the rows whose first columns equal keys; the count removed. */
	private int remove(String strSection, String... keys) {
		List<String[]> rows = config().getRows(strSection);
		int iCount = rows.size();
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : rows) {
			if (!matches(row, keys)) {
				kept.add(row);
			}
		}
		setRows(strSection, kept);
		return iCount - kept.size();
	}

	/** Replaces the rows whose first columns equal keys by row, or adds row. */
	private void put(String strSection, String[] row, int iKeyCount) {
		String[] keys = new String[iKeyCount];
		System.arraycopy(row, 0, keys, 0, iKeyCount);
		List<String[]> rows = config().getRows(strSection);
		boolean bFound = false;
		for (int i = 0; i < rows.size(); i++) {
			if (matches(rows.get(i), keys)) {
				rows.set(i, row);
				bFound = true;
			}
		}
		if (!bFound) {
			rows.add(row);
		}
		setRows(strSection, rows);
	}

	private static String s(int i) {
		return Integer.toString(i);
	}

	static String hex(byte[] by) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; by != null && i < by.length; i++) {
			sb.append(String.format("%02X", by[i] & 0xFF));
		}
		return sb.toString();
	}

	static byte[] bytes(String strHex) {
		byte[] by = new byte[WWN_LEN];
		for (int i = 0; i < WWN_LEN && i * 2 + 2 <= strHex.length(); i++) {
			by[i] = (byte) Integer.parseInt(strHex.substring(i * 2, i * 2 + 2), 16);
		}
		return by;
	}

	/** A name or secret of the data file: "-" stands for the empty string. */
	static String text(String[] row, int i) {
		return row.length <= i || row[i].equals(NO_SECRET) ? "" : row[i];
	}

	static String col(String str) {
		return str == null || str.length() == 0 ? NO_SECRET : str.replace(' ', '_');
	}

	private boolean portExists(int iPort) {
		return !find("port", s(iPort)).isEmpty();
	}

	private boolean hostGroupExists(int iPort, int iGroup) {
		return !find("hostgroup", s(iPort), s(iGroup)).isEmpty();
	}

	private boolean ldevExists(int iLdkc, int iCU, int iLdev) {
		return m_BasicInformation.ldev(new int[] { iLdkc, iCU, iLdev }) != null;
	}

	// ---------------------------------------------------------------- ports, host groups, WWNs

	/** The WWNs of host bus adapters logged in at each port asked for ([port-login]). */
	public LUNSgetWWNList[] getWWNList(RJiPortIndex[] ports) {
		LUNSgetWWNList[] lists = new LUNSgetWWNList[ports.length];
		for (int i = 0; i < ports.length; i++) {
			lists[i] = wwnList(ports[i].getSPort());
		}
		return lists;
	}

	/** The WWNs logged in at every port. */
	public LUNSgetWWNList[] getAllWWNList() {
		List<String[]> rows = config().getRows("port");
		LUNSgetWWNList[] lists = new LUNSgetWWNList[rows.size()];
		for (int i = 0; i < lists.length; i++) {
			lists[i] = wwnList(Short.parseShort(rows.get(i)[0]));
		}
		return lists;
	}

	private LUNSgetWWNList wwnList(short sPort) {
		List<String[]> rows = find("port-login", s(sPort));
		LUNSgetWWNList list = new LUNSgetWWNList();
		list.sPort = sPort;
		// the client reads the list as RJiWWN[]
		RJiWWN[] wwns = new RJiWWN[rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			wwns[i] = new RJiWWN();
			wwns[i].setByWWN(bytes(rows.get(i)[1]));
			wwns[i].setStrWWNNickName("");
		}
		list.objWWN = wwns;
		return list;
	}

	/** The host groups of each port asked for ([hostgroup]), with their WWNs ([hg-wwn]). */
	public Robj_interface_RJiHostGroupInfoDetail[] getHostGroupInfoDetail(Robj_interface_RJiPortIndex[] ports) {
		Robj_interface_RJiHostGroupInfoDetail[] infos = new Robj_interface_RJiHostGroupInfoDetail[ports.length];
		for (int i = 0; i < ports.length; i++) {
			short sPort = ports[i].getSPort();
			RJiHostGroupInfoDetail info = new RJiHostGroupInfoDetail();
			info.setSPort(sPort);
			List<String[]> groups = find("hostgroup", s(sPort));
			info.objHostGroup = new Robj_interface_RJiHostGroup[groups.size()];
			for (int j = 0; j < groups.size(); j++) {
				String[] row = groups.get(j);
				RJiHostGroup group = new RJiHostGroup();
				group.sHostgroupID = Short.parseShort(row[1]);
				group.strHostgroupNickName = row.length > 2 ? row[2] : "";
				group.byHostMode = row.length > 3 ? (byte) Integer.parseInt(row[3]) : 0;
				List<String[]> wwns = find("hg-wwn", row[0], row[1]);
				RJiWWN[] objWWN = new RJiWWN[wwns.size()];
				for (int k = 0; k < wwns.size(); k++) {
					objWWN[k] = new RJiWWN();
					objWWN[k].setByWWN(bytes(wwns.get(k)[2]));
					objWWN[k].setStrWWNNickName(text(wwns.get(k), 3));
				}
				group.objWWN = objWWN;
				info.objHostGroup[j] = group;
			}
			infos[i] = info;
		}
		return infos;
	}

	public void apply(AddHostgroup add) throws SetRmiException {
		if (!portExists(add.sPort) || add.sHostgroupID <= 0 || add.sHostgroupID >= HOSTGROUP_MAX
				|| hostGroupExists(add.sPort, add.sHostgroupID) || nameUsed(add.sPort, add.strHostgroupNickName)) {
			throw refused();
		}
		put("hostgroup", new String[] { s(add.sPort), s(add.sHostgroupID), col(add.strHostgroupNickName), "0" }, 2);
	}

	private boolean nameUsed(int iPort, String strName) {
		for (String[] row : find("hostgroup", s(iPort))) {
			if (row.length > 2 && row[2].equals(col(strName))) {
				return true;
			}
		}
		return false;
	}

	/** Renames a host group; the name it has already may be sent again (the web side sends it with each change). */
	public void apply(ChangeHostgroup chg) throws SetRmiException {
		List<String[]> rows = find("hostgroup", s(chg.sPort), s(chg.sHostgroupID));
		String[] row = rows.isEmpty() ? null : rows.get(0);
		if (row == null || (nameUsed(chg.sPort, chg.strHostgroupNickName)
				&& !(row.length > 2 && row[2].equals(col(chg.strHostgroupNickName))))) {
			throw refused();
		}
		put("hostgroup", new String[] { row[0], row[1], col(chg.strHostgroupNickName), row.length > 3 ? row[3] : "0" }, 2);
	}

	/** Deletes a host group with its WWNs, LU paths and host mode options; group 0 stays. */
	public void apply(DelHostgroup del) throws SetRmiException {
		if (del.sHostgroupID == 0 || remove("hostgroup", s(del.sPort), s(del.sHostgroupID)) == 0) {
			throw refused();
		}
		remove("hg-wwn", s(del.sPort), s(del.sHostgroupID));
		remove("lupath", s(del.sPort), s(del.sHostgroupID));
		remove("hg-option", s(del.sPort), s(del.sHostgroupID));
		remove("fcsp-target", s(del.sPort), s(del.sHostgroupID));
		remove("fcsp-user", s(del.sPort), s(del.sHostgroupID));
	}

	public void apply(SetHostMode mode) throws SetRmiException {
		List<String[]> rows = find("hostgroup", s(mode.sPort), s(mode.sHostgroupID));
		if (rows.isEmpty()) {
			throw refused();
		}
		String[] row = rows.get(0);
		put("hostgroup", new String[] { row[0], row[1], row.length > 2 ? row[2] : NO_SECRET, s(mode.byHostMode & 0xFF) }, 2);
		put("hg-option", new String[] { row[0], row[1], options(mode.btOption) }, 2);
	}

	static String options(BitSet bits) {
		StringBuilder sb = new StringBuilder();
		for (int i = bits == null ? -1 : bits.nextSetBit(0); i >= 0; i = bits.nextSetBit(i + 1)) {
			sb.append(sb.length() > 0 ? "," : "").append(i);
		}
		return sb.length() == 0 ? NO_SECRET : sb.toString();
	}

	public void apply(AddWWN add) throws SetRmiException {
		if (!hostGroupExists(add.sPort, add.sHostgroupID)) {
			throw refused();
		}
		for (RJiWWN wwn : add.objWWN) {
			String strWWN = hex(wwn.getByWWN());
			if (wwnOnPort(add.sPort, strWWN)) {
				throw refused();
			}
			put("hg-wwn", new String[] { s(add.sPort), s(add.sHostgroupID), strWWN, col(wwn.getStrWWNNickName()) }, 3);
		}
	}

	/** Whether a host group of the port has the WWN already. */
	private boolean wwnOnPort(int iPort, String strWWN) {
		for (String[] row : find("hg-wwn", s(iPort))) {
			if (row[2].equalsIgnoreCase(strWWN)) {
				return true;
			}
		}
		return false;
	}

	public void apply(DelWWN del) throws SetRmiException {
		for (RJiWWN wwn : del.objWWN) {
			if (remove("hg-wwn", s(del.sPort), s(del.sHostgroupID), hex(wwn.getByWWN())) == 0) {
				throw refused();
			}
		}
	}

	public void apply(ChangeWWN chg) throws SetRmiException {
		for (int i = 0; i < chg.objWWNCHG.length; i++) {
			String strOld = hex(chg.objWWNCHG[i].getByWWN());
			String strNew = hex(chg.objWWNCHG[i].byAfterWWN);
			if (remove("hg-wwn", s(chg.sPort), s(chg.sHostgroupID), strOld) == 0
					|| (!strNew.equalsIgnoreCase(strOld) && wwnOnPort(chg.sPort, strNew))) {
				throw refused();
			}
			put("hg-wwn", new String[] { s(chg.sPort), s(chg.sHostgroupID), strNew,
					col(chg.objWWNCHG[i].getStrWWNNickName()) }, 3);
		}
	}

	/** Forgets WWNs logged in at a port ([port-login]). */
	public void apply(SetLUNSDelDKCWWN del) {
		for (RJiWWN wwn : del.objWWN) {
			remove("port-login", s(del.sPort), hex(wwn.getByWWN()));
		}
	}

	/** Port security switch: column 5 of [port-fibre]. */
	public void apply(SetSecuritySwitchInfo sec) throws SetRmiException {
		setPortFibre(sec.sPort, 4, s(sec.bySwitchOnOff == 0 ? 0 : 1));
	}

	// ---------------------------------------------------------------- LU paths

	/** Adds an LU path to a host group, or to an iSCSI target of area WebModelPorts's [iscsi-target] (port id ...). */
	public void apply(AddLUPath add) throws SetRmiException {
		boolean bGroup = hostGroupExists(add.sPort, add.sHostGroup)
				|| !find("iscsi-target", s(add.sPort), s(add.sHostGroup)).isEmpty();
		if (!bGroup || add.sLUN < 0 || add.sLUN >= LUN_MAX
				|| !find("lupath", s(add.sPort), s(add.sHostGroup), s(add.sLUN)).isEmpty()
				|| !ldevExists(add.sLDKC, add.sCU, add.sLDEV)) {
			throw refused();
		}
		List<String[]> rows = config().getRows("lupath");
		rows.add(new String[] { s(add.sPort), s(add.sHostGroup), s(add.sLUN), s(add.sLDKC), s(add.sCU), s(add.sLDEV) });
		setRows("lupath", rows);
	}

	public void apply(DelLUPath del) throws SetRmiException {
		if (remove("lupath", s(del.sPort), s(del.sHostGroup), s(del.sLUN)) == 0) {
			throw refused();
		}
	}

	// ---------------------------------------------------------------- LDEVs

	/** The CUs of the LDKCs asked for. */
	public Robj_interface_RJiCUIndex[] getCUIndex(Robj_interface_RJiLDKCIndex[] ldkcs, Robj_interface_RJSetGettingParamVol param) {
		TreeMap<Integer, RJiCUIndex> cus = new TreeMap<Integer, RJiCUIndex>();
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			for (Robj_interface_RJiLDKCIndex ldkc : ldkcs) {
				if (ldkc.getSLDKC() == ldev.iLdkc) {
					RJiCUIndex cu = new RJiCUIndex();
					cu.setCUIndex((short) ldev.iLdkc, (short) ldev.iCU);
					cus.put(Integer.valueOf(ldev.iLdkc << 8 | ldev.iCU), cu);
				}
			}
		}
		return cus.values().toArray(new Robj_interface_RJiCUIndex[0]);
	}

	/**
	 * The detail of each LDEV asked for that the configuration has: emulation and RAID level coded
	 * by the change tables, volume flag and size as area BasicInformation gives them (open, or mainframe in
	 * cylinders), guard attribute, LU path count, LUSE (the head has the member count, the other
	 * members 0), pool, command device ([cmddev]) and kind by parity group.
	 */
	public Robj_interface_RJiLDEVInfoDetailSUx[] getLDEVInfoDetailSUx(Robj_interface_RJiLDEVIndex[] ldevs,
			Robj_interface_RJSetGettingParamLDEV param) {
		List<Robj_interface_RJiLDEVInfoDetailSUx> details = new ArrayList<Robj_interface_RJiLDEVInfoDetailSUx>();
		for (Robj_interface_RJiLDEVIndex index : ldevs) {
			BasicInformation.Ldev ldev = m_BasicInformation.ldev(new int[] { index.getSLDKC(), index.getSCU(), index.getSLDEV() });
			if (ldev != null) {
				details.add(detail(ldev));
			}
		}
		return details.toArray(new Robj_interface_RJiLDEVInfoDetailSUx[0]);
	}

	private RJiLDEVInfoDetail3 detail(BasicInformation.Ldev ldev) {
		RJiLDEVInfoDetail3 info = new RJiLDEVInfoDetail3();
		info.setLDEVIndex((short) ldev.iLdkc, (short) ldev.iCU, (short) ldev.iLdev);
		info.iFB4 = ldev.iFB4;
		info.iPG = ldev.iPG;
		info.iEmulationType = m_BasicInformation.emulationCode(ldev);
		String[] pg = m_BasicInformation.pgRow(ldev.iFB4, ldev.iPG);
		info.iRaidLevel = pg == null ? 0 : m_BasicInformation.tableCode("RAIDLEVEL", 3, pg[3]);
		info.iVDEV = BasicInformation.vdev(ldev.iFB4);
		info.lLDEVSize = BasicInformation.size(ldev);
		info.lLDEVLBASize = ldev.lBlocks;
		info.byVolumeFlag = BasicInformation.volumeFlag(ldev);
		info.byLDEVGuardStatus = (byte) m_BasicInformation.guard(ldev);
		RJiPGIndex pgIndex = new RJiPGIndex();
		pgIndex.setPGIndex(ldev.iFB4, ldev.iPG);
		info.byVolumeType = (byte) (pgIndex.isExternalVolume() ? 0 : pgIndex.isVvol() ? 2 : 1);
		info.sCLPR = (short) m_BasicInformation.clpr(ldev);
		info.sPoolID = (short) m_BasicInformation.pool(ldev);
		info.bPoolVol = m_BasicInformation.poolOfVolume(ldev) >= 0;
		info.sLUPathNumber = (short) m_BasicInformation.luPathCount(ldev);
		info.sLUSEElmCount = (short) m_BasicInformation.luseCount(ldev);
		String strKey = ldev.iLdkc + ":" + ldev.iCU + ":" + ldev.iLdev;
		List<String[]> cmddev = find("cmddev", strKey);
		info.bLUPathCmdDev = !cmddev.isEmpty();
		info.bLUPathCmdDevSec = !cmddev.isEmpty() && cmddev.get(0).length > 1 && cmddev.get(0)[1].equals("1");
		return info;
	}

	/** Command device: a [cmddev] row "ldkc:cu:ldev security" while the LDEV is one. */
	public void apply(SetCommandDev dev) throws SetRmiException {
		String strKey = ldevKey(dev.sLDKC, dev.sCU, dev.sLDEV);
		if (dev.byCommandDev == 0) {
			remove("cmddev", strKey);
		} else if (find("cmddev", strKey).isEmpty()) {
			put("cmddev", new String[] { strKey, "0" }, 1);
		}
	}

	public void apply(SetCommandDevSec sec) throws SetRmiException {
		String strKey = ldevKey(sec.sLDKC, sec.sCU, sec.sLDEV);
		if (find("cmddev", strKey).isEmpty()) {
			if (sec.byCommandDevSec == 0) {
				return;
			}
			throw refused();
		}
		put("cmddev", new String[] { strKey, sec.byCommandDevSec == 0 ? "0" : "1" }, 1);
	}

	private String ldevKey(int iLdkc, int iCU, int iLdev) throws SetRmiException {
		if (!ldevExists(iLdkc, iCU, iLdev)) {
			throw refused();
		}
		return iLdkc + ":" + iCU + ":" + iLdev;
	}

	/** The UUIDs of the LDEVs asked for ([uuid]; empty when none is set). */
	public SanRmiInputInterface LUNMgetUUID(byte[] byRequest) {
		final List<int[]> keys = BasicInformation.readLdevs(byRequest, 0);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(keys.size());
				for (int[] key : keys) {
					List<String[]> rows = find("uuid", key[0] + ":" + key[1] + ":" + key[2]);
					setUCHAR(key[0]);
					setUCHAR(key[1]);
					setUCHAR(key[2]);
					setByteArray(rows.isEmpty() ? "" : text(rows.get(0), 1), LUNMgetUUID_OUT.MAX_UUID);
				}
			}
		};
	}

	public void apply(SetUUID set) throws SetRmiException {
		for (LUNMsetUUID uuid : set.objIndex) {
			String strKey = ldevKey(uuid.getSLDKC(), uuid.getSCU(), uuid.getSLDEV());
			if (uuid.strUUID == null || uuid.strUUID.length() == 0) {
				remove("uuid", strKey);
			} else if (uuid.strUUID.indexOf(' ') >= 0 || uuid.strUUID.length() >= LUNMgetUUID_OUT.MAX_UUID) {
				throw refused();
			} else {
				put("uuid", new String[] { strKey, uuid.strUUID }, 1);
			}
		}
	}

	/** Scattered parity groups of area WebModel's [pg-scattered] (fb4 pg, then fb4:pg of each group it is scattered over). */
	public SanRmiInputInterface DKCgetScatteredPGInfo(byte[] byRequest) {
		final List<String[]> rows = config().getRows("pg-scattered");
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(rows.size());
				for (String[] row : rows) {
					setINT(Integer.parseInt(row[0]));
					setINT(Integer.parseInt(row[1]));
					setINT(row.length - 2);
					for (int i = 2; i < row.length; i++) {
						String[] pg = row[i].split(":");
						setINT(Integer.parseInt(pg[0]));
						setINT(Integer.parseInt(pg[1]));
					}
				}
			}
		};
	}

	// ---------------------------------------------------------------- port settings

	/** Sets column iCol (1 address, 2 topology, 3 speed, 4 security) of a port's [port-fibre] row. */
	private void setPortFibre(int iPort, int iCol, String strValue) throws SetRmiException {
		if (!portExists(iPort)) {
			throw refused();
		}
		List<String[]> rows = find("port-fibre", s(iPort));
		String[] row = rows.isEmpty() ? new String[] { s(iPort), "0", "1", "1", "0" } : rows.get(0);
		row[iCol] = strValue;
		put("port-fibre", row, 1);
	}

	public void apply(SetChannelSpeed speed) throws SetRmiException {
		setPortFibre(speed.sPort, 3, s(speed.sChannelSpeed));
	}

	public void apply(SetFibreAddress adr) throws SetRmiException {
		setPortFibre(adr.sPort, 1, s(adr.sFibreAddress));
	}

	public void apply(SetFibreTopology top) throws SetRmiException {
		if (top.sFibreTopology < 1 || top.sFibreTopology > 4) {
			throw refused();
		}
		setPortFibre(top.sPort, 2, s(top.sFibreTopology));
	}

	/** The mode bits of a channel adapter ([cha-mode]: cluster adapter mode-byte). */
	public void apply(SetCHAConfiguration cha) throws SetRmiException {
		if (cha.byCHAModeBit == null || cha.byCHAModeBit.length == 0) {
			throw refused();
		}
		put("cha-mode", new String[] { s(cha.sCHAClusterNumber), s(cha.sCHANumber), s(cha.byCHAModeBit[0] & 0xFF) }, 2);
	}

	/**
	 * The ping of the port tab (iSCSIgetPingParam: an iSCSI port and the IPv4 address in the first
	 * four bytes, as RJPortPingDlg writes it), answered by area WebIscsi's ping in the Java serial form
	 * of iSCSIgetPingInfo; refused when the port is not an iSCSI port.
	 */
	public SanRmiInputInterface getPingInfo(byte[] byRequest) throws Exception {
		iSCSIgetPingParam param = (iSCSIgetPingParam) new SanRmiDataFormat(iSCSIgetPingParam.class).toObject(byRequest);
		int[] address = new int[4];
		for (int i = 0; i < address.length; i++) {
			address[i] = param.bSendIPAddress[i] & 0xFF;
		}
		final iSCSIgetPingInfo info = new iSCSIgetPingInfo();
		info.bResult = m_WebIscsi.ping(param.nPortID, WebIscsi.ipv4Text(address));
		return new SanRmiInputInterface() {
			protected void toByte() {
			}

			public byte[] getByte() {
				return new SanRmiDataFormat(iSCSIgetPingInfo.class).toByte(info);
			}
		};
	}

	// ---------------------------------------------------------------- FC-SP authentication

	/**
	 * The FC-SP settings of each port of [port]: [fcsp-port] (timeout interval frequency user
	 * secret), [fcsp-switch] (switch interactive user secret), and of each host group of the port
	 * [fcsp-target] (switch user secret) with its users [fcsp-user] (user secret).
	 */
	public SanRmiInputInterface LUNMgetAuthUserInfoFCSP(byte[] byRequest) {
		final List<String[]> ports = config().getRows("port");
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(ports.size());
				for (String[] port : ports) {
					String[] p = first("fcsp-port", new String[] { port[0], "45", "5", "3", NO_USER, NO_SECRET }, port[0]);
					String[] sw = first("fcsp-switch", new String[] { port[0], "0", "1", NO_USER, NO_SECRET }, port[0]);
					setINT(Integer.parseInt(port[0]));
					setINT(Integer.parseInt(p[1]));
					setINT(Integer.parseInt(p[2]));
					setINT(Integer.parseInt(p[3]));
					setBytes(bytes(p[4]));
					setByteArray(text(p, 5), LUNMgetAuthUserInfoFCSP_OUT.MAX_SECRET);
					setINT(Integer.parseInt(sw[1]));
					setINT(Integer.parseInt(sw[2]));
					setBytes(bytes(sw[3]));
					setByteArray(text(sw, 4), LUNMgetAuthUserInfoFCSP_OUT.MAX_SECRET);
					List<String[]> groups = find("hostgroup", port[0]);
					setINT(groups.size());
					for (String[] group : groups) {
						String[] t = first("fcsp-target", new String[] { port[0], group[1], "0", NO_USER, NO_SECRET }, port[0], group[1]);
						setINT(Integer.parseInt(group[1]));
						setByteArray(group.length > 2 ? group[2] : "", LUNMgetAuthUserInfoFCSP_OUT.MAX_HOSTGROUPNAME);
						setBytes(bytes(t[3]));
						setByteArray(text(t, 4), LUNMgetAuthUserInfoFCSP_OUT.MAX_SECRET);
						setINT(Integer.parseInt(t[2]));
						List<String[]> users = find("fcsp-user", port[0], group[1]);
						setINT(users.size());
						for (String[] user : users) {
							setBytes(bytes(user[2]));
							setByteArray(text(user, 3), LUNMgetAuthUserInfoFCSP_OUT.MAX_SECRET);
						}
					}
				}
			}

			private void setBytes(byte[] by) {
				for (byte b : by) {
					setUCHAR(b);
				}
			}
		};
	}

	/** The first row of a section with the keys, or the default row. */
	private String[] first(String strSection, String[] def, String... keys) {
		List<String[]> rows = find(strSection, keys);
		return rows.isEmpty() ? def : rows.get(0);
	}

	public void apply(SetAuthPortInfoFCSP set) throws SetRmiException {
		for (LUNMAuthPortInfoFCSPClass port : set.authPortInfo) {
			if (!portExists(port.nPortID) || port.nAuthTOVTime < 15 || port.nAuthTOVTime > 60
					|| port.nRejectTime < 1 || port.nRejectTime > 60 || port.nRejectCount < 1 || port.nRejectCount > 10) {
				throw refused();
			}
			String[] old = first("fcsp-port", new String[] { s(port.nPortID), "45", "5", "3", NO_USER, NO_SECRET }, s(port.nPortID));
			put("fcsp-port", new String[] { s(port.nPortID), s(port.nAuthTOVTime), s(port.nRejectTime),
					s(port.nRejectCount), old[4], col(port.strSeceret) }, 1);
		}
	}

	public void apply(SetAuthSwitchFCSP set) throws SetRmiException {
		for (LUNMAuthSwitchFCSPClass sw : set.authSwitch) {
			if (!portExists(sw.nPortID)) {
				throw refused();
			}
			put("fcsp-switch", new String[] { s(sw.nPortID), s(sw.nFabricSwitch), s(sw.nInteractive),
					hex(sw.bSwitchUserName), col(sw.strSwitchSeceret) }, 1);
		}
	}

	public void apply(SetAuthTargetUserInfoFCSP set) throws SetRmiException {
		for (LUNMAuthTargetUserInfoFCSPClass t : set.authTargetUserInfo) {
			if (!hostGroupExists(t.nPortID, t.nHostgroupID)) {
				throw refused();
			}
			put("fcsp-target", new String[] { s(t.nPortID), s(t.nHostgroupID), s(t.nGroupAuthSwitch),
					hex(t.bTargetUserName), col(t.strTargetSecret) }, 2);
		}
	}

	/** Adds, changes (renames) or deletes host users of a host group. */
	public void apply(SetAuthUserInfoFCSP set) throws SetRmiException {
		for (LUNMAuthUserInfoFCSPClass u : set.authUserInfo) {
			String strPort = s(u.nPortID);
			String strGroup = s(u.nHostgroupID);
			String strUser = hex(u.bUserName);
			if (!hostGroupExists(u.nPortID, u.nHostgroupID)) {
				throw refused();
			}
			if (u.nSetKind == USER_ADD) {
				if (!find("fcsp-user", strPort, strGroup, strUser).isEmpty()) {
					throw refused();
				}
				put("fcsp-user", new String[] { strPort, strGroup, strUser, col(u.strSecret) }, 3);
			} else if (u.nSetKind == USER_CHANGE) {
				if (remove("fcsp-user", strPort, strGroup, strUser) == 0) {
					throw refused();
				}
				put("fcsp-user", new String[] { strPort, strGroup, hex(u.bChangeUserName), col(u.strSecret) }, 3);
			} else if (u.nSetKind == USER_DELETE) {
				if (remove("fcsp-user", strPort, strGroup, strUser) == 0) {
					throw refused();
				}
			} else {
				throw refused();
			}
		}
	}
}
