/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import standin.svp.SVPConfig;
import standin.svp.SVPKeyValue;
import standin.svp.SVPStandIn;

/**
 * Area WebIscsi (web side: iSCSI hosts, ports and paths): the key/value changes and actions of the web
 * side's iSCSI jobs, carried out on the sections that area WebModelPorts reads:
 * <ul>
 * <li>[iscsi-port] (port name ipv4-address subnet-mask default-gateway tcp-port mtu initiator-name):
 * addresses, TCP port and MTU changed by iSCSIupdatePortInfo;</li>
 * <li>[iscsi-port-setting] (this area's: port key value, key the path of the value in the port of
 * iSCSIreadPortInfo, e.g. Vlan.Id or iScsiInitiator.iScsiUser.UserId; booleans true/false, numbers
 * decimal, arrays comma-separated decimals, "-" an empty text): the other settings of
 * iSCSIupdatePortInfo, iSCSIupdateiSns and iSCSIupdateiScsiInitiatorUsers;</li>
 * <li>[iscsi-name] (port name nickname targets logged-in): hosts added to iSCSI targets by
 * LUNMcreateiScsiName, renamed by LUNMupdateiScsiName and LUNMupdateiScsiNickName; "-" is no
 * nickname;</li>
 * <li>[iscsi-remote-target] (port index function ipv4-address tcp-port name): the paths to remote
 * targets made by iSCSIcreateiScsiPaths and removed by iSCSIdeleteiScsiPaths, with their CHAP
 * settings in [iscsi-remote-target-user] (this area's: index auth-switch auth-mode user secret),
 * changed by iSCSIupdateRemoteTargetUsers;</li>
 * <li>[iscsi-remote-portal] (this area's data: ipv4-address tcp-port name): the iSCSI targets
 * that remote storage systems offer at an address. Discovery (iSCSIdiscoverRemoteiScsiTargets)
 * finds them, the login test (iSCSIexecConnectionTest) and a path's connection test reach them,
 * and the ping (iSCSIexecPing; the port tab's getPingInfo of area LunManager) answers from them, the
 * paths' addresses and the ports' own addresses; every other address does not answer. No network
 * connection is opened.</li>
 * </ul>
 * Each item of a request (a port, a name, a path) has its ErrorInfo: MessageId (0, 0) when it was
 * done, else (ERR_FUNC_MODULE, message) with one of the MSG_ codes (the stand-in's own), and the
 * item is not changed. When an item failed, the response's ErrorInfo is ErrorCode ERR_PARTIAL with
 * the first failing item's MessageId (SVPKeyValue adds ErrorCode 0 when no ErrorInfo is set).
 * Changes need the lock they are sent under; a request without it changes nothing. The
 * configuration holds IPv4 addresses only: a change to an IPv6 remote address is refused.
 */
public class WebIscsi {

	/** Function (12, iSCSI) and module (23) of the stand-in's errors, as MessageId[0]. */
	static final int ERR_FUNC_MODULE = 12 * 100 + 23;

	/** Response error when items failed; the items carry their results (7000..7999). */
	static final int ERR_PARTIAL = 7000;

	/** The port is not an iSCSI port of the storage system. */
	static final int MSG_NO_PORT = 909001;

	/** No iSCSI target of that ID on the port. */
	static final int MSG_NO_TARGET = 909002;

	/** No iSCSI target answers at the address. */
	static final int MSG_NO_ANSWER = 909003;

	/** The address does not offer an iSCSI target of that name. */
	static final int MSG_NO_REMOTE_TARGET = 909004;

	/** The name or path is there already. */
	static final int MSG_EXISTS = 909005;

	/** The name or path to change is not there. */
	static final int MSG_NOT_FOUND = 909006;

	/** A value out of its range, or one the configuration cannot hold (a blank, an IPv6 address). */
	static final int MSG_INVALID = 909007;

	/** Error of a request refused as a whole (the stand-in's own code). */
	static final int ERR_REFUSED = 4000;

	/** Attempts of a ping. */
	static final int PING_COUNT = 4;

	static final String PORT = "iscsi-port";

	static final String SETTING = "iscsi-port-setting";

	static final String NAME = "iscsi-name";

	static final String TARGET = "iscsi-target";

	static final String REMOTE = "iscsi-remote-target";

	static final String REMOTE_USER = "iscsi-remote-target-user";

	static final String PORTAL = "iscsi-remote-portal";

	private final SVPStandIn m_StandIn;

	public WebIscsi(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	// ---------------------------------------------------------------- helpers

	/** An item's failure: its message. */
	static class Refused extends Exception {
		private static final long serialVersionUID = 1L;

		final int iMessage;

		Refused(int iMessage) {
			super(String.valueOf(iMessage));
			this.iMessage = iMessage;
		}
	}

	/** Results of the items of one request: the first failure becomes the response's ErrorInfo. */
	static class Results {
		int iFirstError = 0;

		void put(SanObject item, Refused refused) throws SanDataException {
			int iMessage = (refused == null) ? 0 : refused.iMessage;
			item.newObj("ErrorInfo").putIntArray("MessageId",
					new int[] { iMessage == 0 ? 0 : ERR_FUNC_MODULE, iMessage });
			if (iFirstError == 0) {
				iFirstError = iMessage;
			}
		}

		void finish(SanResponse response) throws SanDataException {
			if (iFirstError != 0) {
				SanObject errInfo = response.newObj("ErrorInfo");
				errInfo.putInt("ErrorCode", ERR_PARTIAL);
				errInfo.putIntArray("MessageId", new int[] { ERR_FUNC_MODULE, iFirstError });
			}
		}
	}

	private void checkLock(SanRequest request) throws SanDataException {
		Long lockId = optLong(request, "ResourcelockId");
		if (lockId == null || !m_StandIn.getKeyValue().holds(lockId.longValue())) {
			throw new SanDataException(SVPKeyValue.ERR_NOT_LOCKED, request.id() + ": not locked");
		}
	}

	private static boolean has(SanObject obj, String strKey) throws SanDataException {
		try {
			obj.getObj(strKey);
			return true;
		} catch (SanDataException e) {
			if (e.getCode() == SanDataException.NO_KEY) {
				return false;
			}
			if (e.getCode() == SanDataException.WRONG_TYPE) {
				return true;
			}
			throw e;
		}
	}

	private static Long optLong(SanObject obj, String strKey) throws SanDataException {
		return has(obj, strKey) ? Long.valueOf(obj.getLong(strKey)) : null;
	}

	static String text(int[] values) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			sb.append(i == 0 ? "" : ",").append(values[i]);
		}
		return sb.toString();
	}

	static String ipv4Text(int[] address) throws Refused {
		if (address == null || address.length != 4) {
			throw new Refused(MSG_INVALID);
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < address.length; i++) {
			if (address[i] < 0 || address[i] > 255) {
				throw new Refused(MSG_INVALID);
			}
			sb.append(i == 0 ? "" : ".").append(address[i]);
		}
		return sb.toString();
	}

	/** The IPv4 address of a remote port object; IPv6 (IpType 1) is refused. */
	static String remoteAddress(SanObject remotePort) throws SanDataException, Refused {
		if (remotePort.getInt("IpType") != 0) {
			throw new Refused(MSG_INVALID);
		}
		return ipv4Text(remotePort.getIntArray("Ipv4Address"));
	}

	/** A text of one column: not empty, no blanks; an empty one is "-" when allowed. */
	static String column(String strValue, boolean bEmptyAllowed) throws Refused {
		String strText = (strValue == null) ? "" : strValue;
		if (strText.length() == 0 && bEmptyAllowed) {
			return "-";
		}
		if (strText.length() == 0 || !strText.matches("\\S+")) {
			throw new Refused(MSG_INVALID);
		}
		return strText;
	}

	static void checkRange(int iValue, int iMin, int iMax) throws Refused {
		if (iValue < iMin || iValue > iMax) {
			throw new Refused(MSG_INVALID);
		}
	}

	/** The [iscsi-port] row of a port; refused when the port is not an iSCSI port. */
	String[] portRow(int iPort) throws Refused {
		for (String[] row : config().getRows(PORT)) {
			if (Integer.parseInt(row[0]) == iPort) {
				return row;
			}
		}
		throw new Refused(MSG_NO_PORT);
	}

	/** Replaces the rows of a section whose key (the first columns) equals that of row; adds row. */
	private void putRow(String strSection, int iKeyColumns, String[] newRow) {
		List<String[]> rows = new ArrayList<String[]>();
		boolean bReplaced = false;
		for (String[] row : config().getRows(strSection)) {
			boolean bSame = true;
			for (int i = 0; i < iKeyColumns; i++) {
				bSame &= row[i].equals(newRow[i]);
			}
			if (bSame) {
				if (!bReplaced) {
					rows.add(newRow);
				}
				bReplaced = true;
			} else {
				rows.add(row);
			}
		}
		if (!bReplaced) {
			rows.add(newRow);
		}
		config().setRows(strSection, rows);
	}

	private void putSetting(int iPort, String strKey, String strValue) {
		putRow(SETTING, 2, new String[] { String.valueOf(iPort), strKey, strValue });
	}

	// ---------------------------------------------------------------- ports

	/**
	 * Changes the TCP/IP settings of iSCSI ports (iScsiPorts, each Id and any of Ipv4 (IpAddress,
	 * SubNetMask, DefaultGateway), Ipv6 (Available, LinkLocalAddress and GlobalAddress (AutoMode,
	 * ManualAddress), DefaultGateway.AssignedAddress), TcpPortNumber 1..65535,
	 * AvailableSelectiveAck, AvailableDelayedAck, TcpWindowSize (KB, 64..1024),
	 * EthernetMtuSize.Mtu (1500, 4500, 9000), KeepAliveTimer 30..64800, Vlan (AvailableTagging,
	 * AdditionId 1..4094)). A port with a wrong value is not changed at all.
	 */
	public void iSCSIupdatePortInfo(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		Results results = new Results();
		SanList answer = response.newList("iScsiPorts");
		for (SanObject port : request.getList("iScsiPorts")) {
			int iPort = port.getInt("Id");
			SanObject item = answer.addObj();
			item.putInt("Id", iPort);
			Refused refused = null;
			try {
				String[] row = portRow(iPort).clone();
				List<String[]> settings = new ArrayList<String[]>();
				if (has(port, "Ipv4")) {
					SanObject ipv4 = port.getObj("Ipv4");
					String[] keys = { "IpAddress", "SubNetMask", "DefaultGateway" };
					for (int i = 0; i < keys.length; i++) {
						if (has(ipv4, keys[i])) {
							row[2 + i] = ipv4Text(ipv4.getIntArray(keys[i]));
						}
					}
				}
				if (has(port, "Ipv6")) {
					SanObject ipv6 = port.getObj("Ipv6");
					if (has(ipv6, "Available")) {
						settings.add(new String[] { "Ipv6.Available", String.valueOf(ipv6.getBoolean("Available")) });
					}
					for (String strAddress : new String[] { "LinkLocalAddress", "GlobalAddress" }) {
						if (has(ipv6, strAddress)) {
							SanObject address = ipv6.getObj(strAddress);
							String strKey = "Ipv6." + strAddress + ".";
							settings.add(new String[] { strKey + "AutoMode", String.valueOf(address.getBoolean("AutoMode")) });
							if (has(address, "ManualAddress")) {
								settings.add(new String[] { strKey + "ManualAddress", ipv6Text(address.getIntArray("ManualAddress")) });
							}
						}
					}
					if (has(ipv6, "DefaultGateway")) {
						settings.add(new String[] { "Ipv6.DefaultGateway.AssignedAddress",
								ipv6Text(ipv6.getObj("DefaultGateway").getIntArray("AssignedAddress")) });
					}
				}
				if (has(port, "TcpPortNumber")) {
					checkRange(port.getInt("TcpPortNumber"), 1, 65535);
					row[5] = String.valueOf(port.getInt("TcpPortNumber"));
				}
				for (String strKey : new String[] { "AvailableSelectiveAck", "AvailableDelayedAck" }) {
					if (has(port, strKey)) {
						settings.add(new String[] { strKey, String.valueOf(port.getBoolean(strKey)) });
					}
				}
				if (has(port, "TcpWindowSize")) {
					checkRange(port.getInt("TcpWindowSize"), 64, 1024);
					settings.add(new String[] { "TcpWindowSize", String.valueOf(port.getInt("TcpWindowSize")) });
				}
				if (has(port, "EthernetMtuSize")) {
					int iMtu = port.getObj("EthernetMtuSize").getInt("Mtu");
					if (iMtu != 1500 && iMtu != 4500 && iMtu != 9000) {
						throw new Refused(MSG_INVALID);
					}
					row[6] = String.valueOf(iMtu);
				}
				if (has(port, "KeepAliveTimer")) {
					checkRange(port.getInt("KeepAliveTimer"), 30, 64800);
					settings.add(new String[] { "KeepAliveTimer", String.valueOf(port.getInt("KeepAliveTimer")) });
				}
				if (has(port, "Vlan")) {
					SanObject vlan = port.getObj("Vlan");
					settings.add(new String[] { "Vlan.AvailableTagging", String.valueOf(vlan.getBoolean("AvailableTagging")) });
					if (has(vlan, "AdditionId")) {
						checkRange(vlan.getInt("AdditionId"), 1, 4094);
						settings.add(new String[] { "Vlan.Id", String.valueOf(vlan.getInt("AdditionId")) });
					}
				}
				putRow(PORT, 1, row);
				for (String[] setting : settings) {
					putSetting(iPort, setting[0], setting[1]);
				}
			} catch (Refused e) {
				refused = e;
			}
			results.put(item, refused);
		}
		results.finish(response);
	}

	static String ipv6Text(int[] address) throws Refused {
		if (address == null || address.length != 8) {
			throw new Refused(MSG_INVALID);
		}
		for (int iGroup : address) {
			checkRange(iGroup, 0, 0xffff);
		}
		return text(address);
	}

	/**
	 * Changes the iSNS server of iSCSI ports (iScsiPorts, each Id and iSnsServer with any of
	 * Enabled, IpType (0 IPv4, 1 IPv6) with its Ipv4Address or Ipv6Address, TcpPortNumber
	 * 1..65535).
	 */
	public void iSCSIupdateiSns(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		Results results = new Results();
		SanList answer = response.newList("iScsiPorts");
		for (SanObject port : request.getList("iScsiPorts")) {
			int iPort = port.getInt("Id");
			SanObject item = answer.addObj();
			item.putInt("Id", iPort);
			Refused refused = null;
			try {
				portRow(iPort);
				SanObject isns = port.getObj("iSnsServer");
				List<String[]> settings = new ArrayList<String[]>();
				if (has(isns, "Enabled")) {
					settings.add(new String[] { "iSnsServer.Enabled", String.valueOf(isns.getBoolean("Enabled")) });
				}
				if (has(isns, "IpType")) {
					int iType = isns.getInt("IpType");
					checkRange(iType, 0, 1);
					settings.add(new String[] { "iSnsServer.IpType", String.valueOf(iType) });
					if (iType == 0) {
						ipv4Text(isns.getIntArray("Ipv4Address"));
						settings.add(new String[] { "iSnsServer.Ipv4Address", text(isns.getIntArray("Ipv4Address")) });
					} else {
						settings.add(new String[] { "iSnsServer.Ipv6Address", ipv6Text(isns.getIntArray("Ipv6Address")) });
					}
				}
				if (has(isns, "TcpPortNumber")) {
					checkRange(isns.getInt("TcpPortNumber"), 1, 65535);
					settings.add(new String[] { "iSnsServer.TcpPortNumber", String.valueOf(isns.getInt("TcpPortNumber")) });
				}
				for (String[] setting : settings) {
					putSetting(iPort, setting[0], setting[1]);
				}
			} catch (Refused e) {
				refused = e;
			}
			results.put(item, refused);
		}
		results.finish(response);
	}

	/**
	 * Changes the CHAP user of the initiators of iSCSI ports (iScsiPorts, each Id and
	 * iScsiInitiator.iScsiUser with UserId and/or Secret; an empty one removes it, one with a blank
	 * is refused).
	 */
	public void iSCSIupdateiScsiInitiatorUsers(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		Results results = new Results();
		SanList answer = response.newList("iScsiPorts");
		for (SanObject port : request.getList("iScsiPorts")) {
			int iPort = port.getInt("Id");
			SanObject item = answer.addObj();
			item.putInt("Id", iPort);
			Refused refused = null;
			try {
				portRow(iPort);
				SanObject user = port.getObj("iScsiInitiator").getObj("iScsiUser");
				List<String[]> settings = new ArrayList<String[]>();
				for (String strKey : new String[] { "UserId", "Secret" }) {
					if (has(user, strKey)) {
						settings.add(new String[] { "iScsiInitiator.iScsiUser." + strKey, column(user.getString(strKey), true) });
					}
				}
				for (String[] setting : settings) {
					putSetting(iPort, setting[0], setting[1]);
				}
			} catch (Refused e) {
				refused = e;
			}
			results.put(item, refused);
		}
		results.finish(response);
	}

	// ---------------------------------------------------------------- hosts (iSCSI names)

	/** The [iscsi-target] row of a target of a port. */
	private void checkTarget(int iPort, int iTarget) throws Refused {
		for (String[] row : config().getRows(TARGET)) {
			if (Integer.parseInt(row[0]) == iPort && Integer.parseInt(row[1]) == iTarget) {
				return;
			}
		}
		throw new Refused(MSG_NO_TARGET);
	}

	/** The [iscsi-name] row of a name of a port, or null. */
	private String[] nameRow(int iPort, String strName) {
		for (String[] row : config().getRows(NAME)) {
			if (Integer.parseInt(row[0]) == iPort && row[1].equalsIgnoreCase(strName)) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Adds hosts to iSCSI targets (iScsiPorts, each Id and iScsiTargets, each Id and
	 * RemoteiScsiNames, each Name and NickName): a name new to the port gets its row in
	 * [iscsi-name], one there already gets the target added; refused when the target is not there
	 * or has the name already.
	 */
	public void LUNMcreateiScsiName(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		Results results = new Results();
		SanList answerPorts = response.newList("iScsiPorts");
		for (SanObject port : request.getList("iScsiPorts")) {
			int iPort = port.getInt("Id");
			SanObject answerPort = answerPorts.addObj();
			answerPort.putInt("Id", iPort);
			SanList answerTargets = answerPort.newList("iScsiTargets");
			for (SanObject target : port.getList("iScsiTargets")) {
				int iTarget = target.getInt("Id");
				SanObject answerTarget = answerTargets.addObj();
				answerTarget.putInt("Id", iTarget);
				SanList answerNames = answerTarget.newList("RemoteiScsiNames");
				for (SanObject name : target.getList("RemoteiScsiNames")) {
					SanObject item = answerNames.addObj();
					Refused refused = null;
					try {
						portRow(iPort);
						checkTarget(iPort, iTarget);
						String strName = column(name.getString("Name"), false);
						String strNick = column(name.getString("NickName"), true);
						checkRange(strName.length(), 1, 223);
						String[] row = nameRow(iPort, strName);
						if (row == null) {
							row = new String[] { String.valueOf(iPort), strName, strNick, String.valueOf(iTarget), "no" };
						} else {
							List<Integer> targets = WebModelPorts.ids(row[3]);
							if (targets.contains(Integer.valueOf(iTarget))) {
								throw new Refused(MSG_EXISTS);
							}
							row = row.clone();
							row[3] = "-".equals(row[3]) ? String.valueOf(iTarget) : row[3] + "," + iTarget;
						}
						putRow(NAME, 2, row);
					} catch (Refused e) {
						refused = e;
					}
					results.put(item, refused);
				}
			}
		}
		results.finish(response);
	}

	/**
	 * Renames hosts of iSCSI ports (iScsiPorts, each Id and RemoteiScsiNames, each Name and
	 * ChangeName).
	 */
	public void LUNMupdateiScsiName(SanRequest request, SanResponse response) throws SanDataException {
		updateNames(request, response, "ChangeName", 1);
	}

	/**
	 * Changes the nicknames of hosts of iSCSI ports (iScsiPorts, each Id and RemoteiScsiNames, each
	 * Name and NickName).
	 */
	public void LUNMupdateiScsiNickName(SanRequest request, SanResponse response) throws SanDataException {
		updateNames(request, response, "NickName", 2);
	}

	private void updateNames(SanRequest request, SanResponse response, String strKey, int iColumn)
			throws SanDataException {
		checkLock(request);
		Results results = new Results();
		SanList answerPorts = response.newList("iScsiPorts");
		for (SanObject port : request.getList("iScsiPorts")) {
			int iPort = port.getInt("Id");
			SanObject answerPort = answerPorts.addObj();
			answerPort.putInt("Id", iPort);
			SanList answerNames = answerPort.newList("RemoteiScsiNames");
			for (SanObject name : port.getList("RemoteiScsiNames")) {
				SanObject item = answerNames.addObj();
				Refused refused = null;
				try {
					portRow(iPort);
					String[] row = nameRow(iPort, name.getString("Name"));
					if (row == null) {
						throw new Refused(MSG_NOT_FOUND);
					}
					String strValue = column(name.getString(strKey), iColumn == 2);
					if (iColumn == 1) {
						checkRange(strValue.length(), 1, 223);
						String[] other = nameRow(iPort, strValue);
						if (other != null && other != row) {
							throw new Refused(MSG_EXISTS);
						}
					}
					List<String[]> rows = new ArrayList<String[]>();
					for (String[] each : config().getRows(NAME)) {
						if (each == row) {
							each = each.clone();
							each[iColumn] = strValue;
						}
						rows.add(each);
					}
					config().setRows(NAME, rows);
				} catch (Refused e) {
					refused = e;
				}
				results.put(item, refused);
			}
		}
		results.finish(response);
	}

	// ---------------------------------------------------------------- remote targets

	/** Names of the targets offered at an address (and TCP port, unless it is -1). */
	List<String> offered(String strAddress, int iTcpPort) {
		List<String> names = new ArrayList<String>();
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows(PORTAL)) {
			rows.add(new String[] { row[0], row[1], row[2] });
		}
		for (String[] row : config().getRows(REMOTE)) {
			rows.add(new String[] { row[3], row[4], row[5] });
		}
		for (String[] row : rows) {
			if (row[0].equals(strAddress) && (iTcpPort < 0 || Integer.parseInt(row[1]) == iTcpPort)
					&& !names.contains(row[2])) {
				names.add(row[2]);
			}
		}
		return names;
	}

	/** Refused unless the address offers the target (MSG_NO_ANSWER: nothing at the address). */
	void checkOffered(String strAddress, int iTcpPort, String strName) throws Refused {
		List<String> names = offered(strAddress, iTcpPort);
		if (names.isEmpty()) {
			throw new Refused(MSG_NO_ANSWER);
		}
		if (!names.contains(strName)) {
			throw new Refused(MSG_NO_REMOTE_TARGET);
		}
	}

	/**
	 * Pings an IPv4 address (null: one that no one answers) from an iSCSI port: PING_COUNT
	 * attempts, each true when the address is a remote portal, a path's address or an iSCSI port's
	 * address of the configuration. Refused (MSG_NO_PORT) when the port is not an iSCSI port.
	 */
	boolean[] ping(int iPort, String strAddress) throws Refused {
		portRow(iPort);
		boolean bAnswers = !offered(strAddress, -1).isEmpty();
		for (String[] row : config().getRows(PORT)) {
			bAnswers |= row[2].equals(strAddress);
		}
		boolean[] results = new boolean[PING_COUNT];
		Arrays.fill(results, bAnswers);
		return results;
	}

	/**
	 * Pings an address from an iSCSI port (iScsiPort: Id and Destination (IpType, Ipv4Address or
	 * Ipv6Address)): PingResults, each PingResult one attempt of ping. An IPv6 or invalid address
	 * does not answer; a port that is not an iSCSI port refuses the request.
	 */
	public void iSCSIexecPing(SanRequest request, SanResponse response) throws SanDataException {
		SanObject port = request.getObj("iScsiPort");
		String strAddress;
		try {
			strAddress = remoteAddress(port.getObj("Destination"));
		} catch (Refused e) {
			strAddress = null;
		}
		boolean[] answers;
		try {
			answers = ping(port.getInt("Id"), strAddress);
		} catch (Refused e) {
			throw new SanDataException(ERR_REFUSED, request.id() + ": not an iSCSI port");
		}
		SanList results = response.newList("PingResults");
		for (boolean bAnswer : answers) {
			results.addObj().putBoolean("PingResult", bAnswer);
		}
	}

	/**
	 * Finds the targets at addresses (iScsiPaths, each iScsiPort.Id and RemoteiScsiPort (IpType,
	 * Ipv4Address, TcpPortNumber)): each path answered with its RemoteiScsiPort and
	 * RemoteiScsiTargets (each Name); a path whose address offers nothing gets MSG_NO_ANSWER.
	 */
	public void iSCSIdiscoverRemoteiScsiTargets(SanRequest request, SanResponse response) throws SanDataException {
		Results results = new Results();
		SanList answer = response.newList("iScsiPaths");
		for (SanObject path : request.getList("iScsiPaths")) {
			SanObject item = answer.addObj();
			int iPort = path.getObj("iScsiPort").getInt("Id");
			item.newObj("iScsiPort").putInt("Id", iPort);
			SanObject remote = path.getObj("RemoteiScsiPort");
			SanObject answerRemote = copyRemote(remote, item.newObj("RemoteiScsiPort"));
			SanList targets = answerRemote.newList("RemoteiScsiTargets");
			Refused refused = null;
			try {
				portRow(iPort);
				List<String> names = offered(remoteAddress(remote), remote.getInt("TcpPortNumber"));
				if (names.isEmpty()) {
					throw new Refused(MSG_NO_ANSWER);
				}
				for (String strName : names) {
					targets.addObj().putString("Name", strName);
				}
			} catch (Refused e) {
				refused = e;
			}
			results.put(item, refused);
		}
		results.finish(response);
	}

	private static SanObject copyRemote(SanObject remote, SanObject copy) throws SanDataException {
		int iType = remote.getInt("IpType");
		copy.putInt("IpType", iType);
		String strKey = (iType == 1) ? "Ipv6Address" : "Ipv4Address";
		if (has(remote, strKey)) {
			copy.putIntArray(strKey, remote.getIntArray(strKey));
		}
		if (has(remote, "TcpPortNumber")) {
			copy.putInt("TcpPortNumber", remote.getInt("TcpPortNumber"));
		}
		return copy;
	}

	/**
	 * Tests the login to remote targets (iScsiPaths, each iScsiPort.Id and RemoteiScsiPort (IpType,
	 * Ipv4Address, RemoteiScsiTarget.Name)): a path succeeds when its address offers the target.
	 */
	public void iSCSIexecConnectionTest(SanRequest request, SanResponse response) throws SanDataException {
		Results results = new Results();
		SanList answer = response.newList("iScsiPaths");
		for (SanObject path : request.getList("iScsiPaths")) {
			SanObject item = answer.addObj();
			Refused refused = null;
			try {
				portRow(path.getObj("iScsiPort").getInt("Id"));
				SanObject remote = path.getObj("RemoteiScsiPort");
				checkOffered(remoteAddress(remote), -1, remote.getObj("RemoteiScsiTarget").getString("Name"));
			} catch (Refused e) {
				refused = e;
			}
			results.put(item, refused);
		}
		results.finish(response);
	}

	/** The path of a request: port, address, TCP port (-1 when not sent) and target name. */
	static class Path {
		int iPort;
		String strAddress;
		int iTcpPort = -1;
		String strName;
		SanObject remote;

		Path(SanObject path) throws SanDataException, Refused {
			iPort = path.getObj("iScsiPort").getInt("Id");
			remote = path.getObj("RemoteiScsiPort");
			strAddress = remoteAddress(remote);
			if (has(remote, "TcpPortNumber")) {
				iTcpPort = remote.getInt("TcpPortNumber");
				checkRange(iTcpPort, 1, 65535);
			}
			strName = column(remote.getObj("RemoteiScsiTarget").getString("Name"), false);
		}

		boolean matches(String[] row) {
			return Integer.parseInt(row[0]) == iPort && row[3].equals(strAddress) && row[5].equals(strName)
					&& (iTcpPort < 0 || Integer.parseInt(row[4]) == iTcpPort);
		}

		/** The CHAP settings of the request (iScsiUser), as a [iscsi-remote-target-user] row. */
		String[] userRow(String strIndex) throws SanDataException, Refused {
			SanObject user = remote.getObj("RemoteiScsiTarget").getObj("iScsiUser");
			int iSwitch = user.getInt("AuthSwitch");
			int iMode = user.getInt("AuthMode");
			String strUser = has(user, "UserId") ? column(user.getString("UserId"), true) : "-";
			String strSecret = has(user, "Secret") ? column(user.getString("Secret"), true) : "-";
			return new String[] { strIndex, String.valueOf(iSwitch), String.valueOf(iMode), strUser, strSecret };
		}
	}

	/** The [iscsi-remote-target] rows of a path. */
	private List<String[]> remoteRows(Path path) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows(REMOTE)) {
			if (path.matches(row)) {
				rows.add(row);
			}
		}
		return rows;
	}

	/**
	 * Makes paths to remote targets (iScsiPaths, each iScsiPort.Id and RemoteiScsiPort (Function,
	 * IpType, Ipv4Address, TcpPortNumber, RemoteiScsiTarget (Name, iScsiUser))); with
	 * ConnectionTest the address must offer the target. A path there already is refused.
	 */
	public void iSCSIcreateiScsiPaths(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		boolean bTest = has(request, "ConnectionTest") && request.getBoolean("ConnectionTest");
		Results results = new Results();
		SanList answer = response.newList("iScsiPaths");
		for (SanObject asked : request.getList("iScsiPaths")) {
			SanObject item = answer.addObj();
			Refused refused = null;
			try {
				Path path = new Path(asked);
				portRow(path.iPort);
				if (path.iTcpPort < 0) {
					throw new Refused(MSG_INVALID);
				}
				if (bTest) {
					checkOffered(path.strAddress, path.iTcpPort, path.strName);
				}
				if (!remoteRows(path).isEmpty()) {
					throw new Refused(MSG_EXISTS);
				}
				int iIndex = 0;
				for (String[] row : config().getRows(REMOTE)) {
					iIndex = Math.max(iIndex, Integer.parseInt(row[1]) + 1);
				}
				String strIndex = String.valueOf(iIndex);
				int iFunction = has(path.remote, "Function") ? path.remote.getInt("Function") : 0;
				String[] userRow = path.userRow(strIndex);
				List<String[]> rows = new ArrayList<String[]>(config().getRows(REMOTE));
				rows.add(new String[] { String.valueOf(path.iPort), strIndex, String.valueOf(iFunction), path.strAddress,
						String.valueOf(path.iTcpPort), path.strName });
				config().setRows(REMOTE, rows);
				putRow(REMOTE_USER, 1, userRow);
			} catch (Refused e) {
				refused = e;
			}
			results.put(item, refused);
		}
		results.finish(response);
	}

	/**
	 * Removes paths to remote targets (iScsiPaths, each iScsiPort.Id and RemoteiScsiPort (IpType,
	 * Ipv4Address, RemoteiScsiTarget.Name)); a path that is not there is refused.
	 */
	public void iSCSIdeleteiScsiPaths(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		Results results = new Results();
		SanList answer = response.newList("iScsiPaths");
		for (SanObject asked : request.getList("iScsiPaths")) {
			SanObject item = answer.addObj();
			Refused refused = null;
			try {
				Path path = new Path(asked);
				List<String[]> gone = remoteRows(path);
				if (gone.isEmpty()) {
					throw new Refused(MSG_NOT_FOUND);
				}
				List<String[]> rows = new ArrayList<String[]>(config().getRows(REMOTE));
				rows.removeAll(gone);
				config().setRows(REMOTE, rows);
				List<String[]> users = new ArrayList<String[]>();
				for (String[] user : config().getRows(REMOTE_USER)) {
					boolean bGone = false;
					for (String[] row : gone) {
						bGone |= row[1].equals(user[0]);
					}
					if (!bGone) {
						users.add(user);
					}
				}
				config().setRows(REMOTE_USER, users);
			} catch (Refused e) {
				refused = e;
			}
			results.put(item, refused);
		}
		results.finish(response);
	}

	/**
	 * Changes the CHAP settings of paths to remote targets (iScsiPaths as for iSCSIcreateiScsiPaths,
	 * without Function); with ConnectionTest the address must offer the target.
	 */
	public void iSCSIupdateRemoteTargetUsers(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		boolean bTest = has(request, "ConnectionTest") && request.getBoolean("ConnectionTest");
		Results results = new Results();
		SanList answer = response.newList("iScsiPaths");
		for (SanObject asked : request.getList("iScsiPaths")) {
			SanObject item = answer.addObj();
			Refused refused = null;
			try {
				Path path = new Path(asked);
				List<String[]> found = remoteRows(path);
				if (found.isEmpty()) {
					throw new Refused(MSG_NOT_FOUND);
				}
				if (bTest) {
					checkOffered(path.strAddress, path.iTcpPort, path.strName);
				}
				for (String[] row : found) {
					putRow(REMOTE_USER, 1, path.userRow(row[1]));
				}
			} catch (Refused e) {
				refused = e;
			}
			results.put(item, refused);
		}
		results.finish(response);
	}
}
