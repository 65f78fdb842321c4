/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import lanvivan.serverux.data.AuditConfigData;
import lanvivan.serverux.data.AuditFTPData;
import lanvivan.serverux.data.AuditFTPServ;
import lanvivan.serverux.data.AuditFTPServSet;
import lanvivan.serverux.data.ChgUserEntryListSx;
import lanvivan.serverux.data.ChgUserInfoSx;
import lanvivan.serverux.data.ChgUserPasswordListSx;
import lanvivan.serverux.data.DelUserEntryListSx;
import lanvivan.serverux.data.DelUserEntrySx;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.data.SetAuditFTP;
import lanvivan.serverux.data.SetAuditFTPExec;
import lanvivan.serverux.data.SetAuditSIMComplete;
import lanvivan.serverux.data.SetLoginCaution;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.data.SetSysLog;
import lanvivan.serverux.data.SetUserEntryListSx;
import lanvivan.serverux.data.SetUserEntrySx;
import lanvivan.serverux.data.SysLogServ;
import lanvivan.serverux.data.SysLogServSet;
import lanvivan.serverux.data.UserPassword;
import lanvivan.serverux.data.UserPasswordList;
import lanvivan.serverux.dataimpl.DKCSystemOptionData;
import lanvivan.serverux.dataimpl.IPSIPDataClass;
import lanvivan.serverux.dataimpl.IPSgetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.IPSsetCommunityDataClass;
import lanvivan.serverux.dataimpl.IPSsetTrapTest_IN;
import lanvivan.serverux.dataimpl.IPSystemInfoClass;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.SetMAILEnvInfo;
import lanvivan.serverux.dataimpl.SetMAILFuncEnable;
import lanvivan.serverux.dataimpl.SetSystemOption;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;
import standin.svp.SVPUsers;

/**
 * Area SecurityNotification (security and notification settings): the user accounts (SVPUsers), the login caution,
 * the system options (the audit log buffer is one), the audit log FTP servers, the syslog servers,
 * the SNMP managers and communities with the trap test, and the e-mail notice. The settings start
 * from this area's data ([logincaution], [sysoption], [auditftp], [syslog], [syslog-config],
 * [snmp], [snmp-manager], [snmp-community]) and the SNMP system group is the [subsystem] name,
 * contact and location. The stand-in sends no trap, file or mail: a test trap, a transfer of the
 * audit log and the end of a service message are written to its output.
 */
public class SecurityNotification {

	/** The CLPR of system options that hold for every CLPR (DKCgetSystemOption.nCLPR). */
	static final int ALL_CLPR = -1;

	/** The partition number of the system administrators (UserEntryInfoSx.nSLPRno). */
	static final int SLPR_SA = 0xFFFF;

	/** Crypt type of a password hashed as the account screens do (UserPassword.nCryptType). */
	static final int CRYPT_HASH = 1;

	private final SVPStandIn m_StandIn;

	private String m_strLoginCaution;

	private final AuditFTPServ[] m_Ftp;

	private final AuditConfigData m_Syslog = new AuditConfigData();

	private int m_iSnmpPermission;

	private IPSIPDataClass[] m_Managers;

	private IPSsetCommunityDataClass[] m_Communities;

	private SetMAILFuncEnable m_MailFunc = new SetMAILFuncEnable();

	private SetMAILEnvInfo m_MailEnv = new SetMAILEnvInfo();

	public SecurityNotification(SVPStandIn standIn) {
		m_StandIn = standIn;
		SVPConfig config = config();
		m_strLoginCaution = value("logincaution", "message");

		List<String[]> rows = config.getRows("auditftp");
		m_Ftp = new AuditFTPServ[rows.size()];
		for (String[] row : rows) {
			AuditFTPServ ftp = new AuditFTPServ();
			ftp.bLogOutput = row[1].equals("1");
			ftp.bIPv6 = row[2].equals("1");
			ftp.iIPAddr = toInts(row[3]);
			ftp.strUsername = row[4].equals("-") ? "" : row[4];
			ftp.strPassword = row[5].equals("-") ? "" : row[5];
			ftp.strOutputDir = row[6];
			m_Ftp[Integer.parseInt(row[0])] = ftp;
		}

		rows = config.getRows("syslog");
		m_Syslog.syslogserv = new SysLogServ[rows.size()];
		for (String[] row : rows) {
			SysLogServ serv = new SysLogServ();
			serv.B_On = row[1].equals("1");
			serv.B_IPv6 = row[2].equals("1");
			serv.I_IP_Add = toInts(row[3]);
			serv.I_Port = Integer.parseInt(row[4]);
			m_Syslog.syslogserv[Integer.parseInt(row[0])] = serv;
		}
		m_Syslog.S_Location = value("syslog-config", "location");
		m_Syslog.B_Detail = "1".equals(value("syslog-config", "detail"));

		m_iSnmpPermission = Integer.parseInt(value("snmp", "permission"));
		rows = config.getRows("snmp-manager");
		m_Managers = new IPSIPDataClass[rows.size()];
		for (int i = 0; i < m_Managers.length; i++) {
			m_Managers[i] = toIP(rows.get(i)[0]);
		}
		rows = config.getRows("snmp-community");
		m_Communities = new IPSsetCommunityDataClass[rows.size()];
		for (int i = 0; i < m_Communities.length; i++) {
			String[] row = rows.get(i);
			m_Communities[i] = new IPSsetCommunityDataClass();
			m_Communities[i].strCommunityName = row[0];
			m_Communities[i].communityIPClass = new IPSIPDataClass[row.length - 1];
			for (int j = 1; j < row.length; j++) {
				m_Communities[i].communityIPClass[j - 1] = toIP(row[j]);
			}
		}
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private String value(String strSection, String strKey) {
		String strValue = config().getValue(strSection, strKey);
		return strValue == null ? "" : strValue;
	}

	private static SetRmiException refused() {
		return new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	// ---------------------------------------------------------------- addresses

	/**
	 * An address as 8 numbers: an IPv4 address "a.b.c.d" in the last 4, an IPv6 address of 8 hex
	 * groups joined by ":" group by group.
	 */
	static int[] toInts(String strAddress) {
		int[] addr = new int[8];
		if (strAddress.indexOf('.') >= 0) {
			String[] part = strAddress.split("\\.");
			for (int i = 0; i < 4; i++) {
				addr[4 + i] = Integer.parseInt(part[i]);
			}
		} else {
			String[] part = strAddress.split(":");
			for (int i = 0; i < 8; i++) {
				addr[i] = Integer.parseInt(part[i], 16);
			}
		}
		return addr;
	}

	/** An SNMP address: 16 bytes, an IPv4 address in the last 4. */
	static IPSIPDataClass toIP(String strAddress) {
		IPSIPDataClass ip = new IPSIPDataClass();
		int[] addr = toInts(strAddress);
		ip.iIpVr = strAddress.indexOf('.') >= 0 ? 4 : 6;
		ip.byIPAddress = new byte[16];
		for (int i = 0; i < 8; i++) {
			if (ip.iIpVr == 4) {
				ip.byIPAddress[8 + i] = i < 4 ? 0 : (byte) addr[i];
			} else {
				ip.byIPAddress[i * 2] = (byte) (addr[i] >> 8);
				ip.byIPAddress[i * 2 + 1] = (byte) addr[i];
			}
		}
		return ip;
	}

	static String toText(IPSIPDataClass ip) {
		StringBuilder sb = new StringBuilder();
		for (int i = ip.iIpVr == 4 ? 12 : 0; i < 16; i += ip.iIpVr == 4 ? 1 : 2) {
			sb.append(sb.length() == 0 ? "" : ip.iIpVr == 4 ? "." : ":");
			sb.append(ip.iIpVr == 4 ? String.valueOf(ip.byIPAddress[i] & 0xFF)
					: Integer.toHexString((ip.byIPAddress[i] & 0xFF) << 8 | ip.byIPAddress[i + 1] & 0xFF));
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- accounts

	/** The users' passwords as the account screens make them (name and password hashed). */
	public UserPasswordList[] getUserPasswordList() throws SANRmiException {
		List<SVPUsers.User> users = m_StandIn.getUsers().getUsers();
		UserPasswordList[] list = new UserPasswordList[users.size()];
		for (int i = 0; i < list.length; i++) {
			list[i] = new UserPasswordList();
			list[i].strUserID = users.get(i).strName;
			list[i].strHashPassword = users.get(i).strHashPassword;
		}
		return list;
	}

	private SVPUsers.User user(String strName) {
		for (SVPUsers.User user : m_StandIn.getUsers().getUsers()) {
			if (user.strName.equals(strName)) {
				return user;
			}
		}
		return null;
	}

	/** Adds users; a name that is taken, or a password that is not hashed, refuses the commit. */
	public void apply(SetUserEntryListSx add) throws SetRmiException {
		for (SetUserEntrySx entry : add.userinfo) {
			if (user(entry.UserPasswd.strUserID) != null || entry.UserPasswd.nCryptType != CRYPT_HASH) {
				throw refused();
			}
		}
		for (SetUserEntrySx entry : add.userinfo) {
			SVPUsers.User user = new SVPUsers.User();
			user.strName = entry.UserPasswd.strUserID;
			user.strHashPassword = entry.UserPasswd.strPassword;
			user.nManager = entry.nAuthority;
			user.nSLPR = entry.nSLPRno;
			user.nAccountFlg = entry.nAccountFlg;
			user.strPermission = entry.strPermission;
			user.strWritePermission = entry.strWritePermission;
			user.roles = new BitSet();
			user.resourceGroups = new BitSet();
			m_StandIn.getUsers().add(user);
		}
	}

	/** Deletes users; an unknown name, or the user of the session itself, refuses the commit. */
	public void apply(DelUserEntryListSx del) throws SetRmiException {
		for (DelUserEntrySx entry : del.userinfo) {
			if (user(entry.strUserID) == null || entry.strUserID.equals(SVPSession.current().getUser().strName)) {
				throw refused();
			}
		}
		for (DelUserEntrySx entry : del.userinfo) {
			m_StandIn.getUsers().remove(user(entry.strUserID));
		}
	}

	/** Changes users: -1 or null keeps a value. */
	public void apply(ChgUserEntryListSx chg) throws SetRmiException {
		for (ChgUserInfoSx entry : chg.userinfo) {
			if (user(entry.strUserID) == null) {
				throw refused();
			}
		}
		for (ChgUserInfoSx entry : chg.userinfo) {
			SVPUsers.User user = user(entry.strUserID);
			if (entry.nAuthority != -1) {
				user.nManager = entry.nAuthority;
			}
			if (entry.nSLPRno != -1) {
				user.nSLPR = entry.nSLPRno;
			}
			if (entry.nAccountFlg != -1) {
				user.nAccountFlg = entry.nAccountFlg;
			}
			if (entry.strPermission != null) {
				user.strPermission = entry.strPermission;
			}
			if (entry.strWritePermission != null) {
				user.strWritePermission = entry.strWritePermission;
			}
		}
	}

	/** Changes passwords, hashed as the account screens send them; the next login checks them. */
	public void apply(ChgUserPasswordListSx chg) throws SetRmiException {
		for (UserPassword entry : chg.userinfo) {
			if (user(entry.strUserID) == null || entry.nCryptType != CRYPT_HASH) {
				throw refused();
			}
		}
		for (UserPassword entry : chg.userinfo) {
			user(entry.strUserID).strHashPassword = entry.strPassword;
		}
	}

	// ---------------------------------------------------------------- login caution

	public String getLoginCaution() throws SANRmiException {
		return m_strLoginCaution;
	}

	public void apply(SetLoginCaution caution) {
		m_strLoginCaution = caution.strLoginCaution == null ? "" : caution.strLoginCaution;
	}

	// ---------------------------------------------------------------- system options

	/**
	 * The options of [sysoption] (option on-1/off-0), for every CLPR (DKCgetSystemOption_OUT):
	 * option n is bit n % 32 of word n / 32.
	 */
	public SanRmiInputInterface DKCgetSystemOption(byte[] byRequest) {
		final List<String[]> rows = config().getRows("sysoption");
		int iMax = 0;
		for (String[] row : rows) {
			iMax = Math.max(iMax, Integer.parseInt(row[0]));
		}
		final int[] words = new int[iMax / 32 + 1];
		for (String[] row : rows) {
			int iOption = Integer.parseInt(row[0]);
			if (!row[1].equals("0")) {
				words[iOption / 32] |= 1 << (iOption % 32);
			}
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(1);
				setINT(ALL_CLPR);
				setINT(words.length);
				for (int word : words) {
					setINT(word);
				}
			}
		};
	}

	public void apply(SetSystemOption option) {
		for (DKCSystemOptionData data : option.objSystemOptionData) {
			config().setValue("sysoption", String.valueOf(data.nSysOpt), data.bEnable ? "1" : "0");
		}
	}

	// ---------------------------------------------------------------- audit log FTP servers

	public AuditFTPData getAuditFTP() throws SANRmiException {
		AuditFTPData data = new AuditFTPData();
		data.ftpserv = new AuditFTPServ[m_Ftp.length];
		for (int i = 0; i < m_Ftp.length; i++) {
			data.ftpserv[i] = new AuditFTPServ();
			data.ftpserv[i].bLogOutput = m_Ftp[i].bLogOutput;
			data.ftpserv[i].bIPv6 = m_Ftp[i].bIPv6;
			data.ftpserv[i].iIPAddr = m_Ftp[i].iIPAddr.clone();
			data.ftpserv[i].strUsername = m_Ftp[i].strUsername;
			data.ftpserv[i].strPassword = m_Ftp[i].strPassword;
			data.ftpserv[i].strOutputDir = m_Ftp[i].strOutputDir;
		}
		return data;
	}

	/** Sets the values marked changed, server by server; more servers than there are refuse it. */
	public void apply(SetAuditFTP set) throws SetRmiException {
		if (set.ftpserv.length > m_Ftp.length) {
			throw refused();
		}
		for (int i = 0; i < set.ftpserv.length; i++) {
			AuditFTPServSet chg = set.ftpserv[i];
			AuditFTPServ ftp = m_Ftp[i];
			if (chg.bLogOutput_change) {
				ftp.bLogOutput = chg.bLogOutput;
			}
			if (chg.bIPv6_change) {
				ftp.bIPv6 = chg.bIPv6;
			}
			if (chg.bIPAddr_change) {
				ftp.iIPAddr = chg.iIPAddr.clone();
			}
			if (chg.bUsername_change) {
				ftp.strUsername = chg.strUsername;
			}
			if (chg.bPassword_change) {
				ftp.strPassword = chg.strPassword;
			}
			if (chg.bOutputDir_change) {
				ftp.strOutputDir = chg.strOutputDir;
			}
		}
	}

	/** Transfers the audit log to a server whose output is on; another server refuses it. */
	public void apply(SetAuditFTPExec exec) throws SetRmiException {
		if (exec.iServType < 0 || exec.iServType >= m_Ftp.length || !m_Ftp[exec.iServType].bLogOutput) {
			throw refused();
		}
		AuditFTPServ ftp = m_Ftp[exec.iServType];
		System.out.println("[SVP stand-in] audit log transfer to FTP server " + exec.iServType + ": "
				+ ftp.strUsername + "@" + toText(ftp.iIPAddr, ftp.bIPv6) + ftp.strOutputDir);
	}

	public void apply(SetAuditSIMComplete complete) {
		System.out.println("[SVP stand-in] audit log service message completed");
	}

	private static String toText(int[] addr, boolean bIPv6) {
		StringBuilder sb = new StringBuilder();
		for (int i = bIPv6 ? 0 : 4; i < 8; i++) {
			sb.append(sb.length() == 0 ? "" : bIPv6 ? ":" : ".").append(bIPv6 ? Integer.toHexString(addr[i]) : String.valueOf(addr[i]));
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- syslog servers

	public AuditConfigData getAuditConfig() throws SANRmiException {
		AuditConfigData data = new AuditConfigData();
		data.B_Detail = m_Syslog.B_Detail;
		data.S_Location = m_Syslog.S_Location;
		data.syslogserv = new SysLogServ[m_Syslog.syslogserv.length];
		for (int i = 0; i < data.syslogserv.length; i++) {
			SysLogServ serv = m_Syslog.syslogserv[i];
			data.syslogserv[i] = new SysLogServ();
			data.syslogserv[i].B_On = serv.B_On;
			data.syslogserv[i].B_IPv6 = serv.B_IPv6;
			data.syslogserv[i].I_IP_Add = serv.I_IP_Add.clone();
			data.syslogserv[i].I_Port = serv.I_Port;
		}
		return data;
	}

	/** Sets the values marked changed; more servers than there are refuse it. */
	public void apply(SetSysLog set) throws SetRmiException {
		if (set.syslogservset.length > m_Syslog.syslogserv.length) {
			throw refused();
		}
		if (set.B_Detail_change) {
			m_Syslog.B_Detail = set.B_Detail;
		}
		if (set.B_Location_change) {
			m_Syslog.S_Location = set.S_Location;
		}
		for (int i = 0; i < set.syslogservset.length; i++) {
			SysLogServSet chg = set.syslogservset[i];
			SysLogServ serv = m_Syslog.syslogserv[i];
			if (chg.B_On_change) {
				serv.B_On = chg.B_On;
			}
			if (chg.B_IPv6_change) {
				serv.B_IPv6 = chg.B_IPv6;
			}
			if (chg.B_IP_Add_change) {
				serv.I_IP_Add = chg.I_IP_Add.clone();
			}
			if (chg.B_Port_change) {
				serv.I_Port = chg.I_Port;
			}
		}
	}

	// ---------------------------------------------------------------- SNMP

	public IPSgetIPSecurityInfoEx getIPSecurityInfoEx() {
		IPSgetIPSecurityInfoEx info = new IPSgetIPSecurityInfoEx();
		info.nPermissionFlag = m_iSnmpPermission;
		info.managerIPClass = m_Managers;
		info.communityDataClass = m_Communities;
		info.SystemInfoclass = new IPSystemInfoClass();
		info.SystemInfoclass.nSetIPSgetSystemInfoDataClass(value("subsystem", "name"), value("subsystem", "contact"),
				value("subsystem", "location"));
		return info;
	}

	/** Sets the extension SNMP flag, the managers, the communities and the system group. */
	public void apply(SetIPSecurityInfoEx set) {
		m_iSnmpPermission = set.nPermissionFlag;
		m_Managers = set.managerIPClass == null ? new IPSIPDataClass[0] : set.managerIPClass;
		m_Communities = set.ipsSetCommunity == null ? new IPSsetCommunityDataClass[0] : set.ipsSetCommunity;
		if (set.SystemInfoclass != null) {
			config().setValue("subsystem", "name", set.SystemInfoclass.szName);
			config().setValue("subsystem", "contact", set.SystemInfoclass.szContact);
			config().setValue("subsystem", "location", set.SystemInfoclass.szLocation);
		}
	}

	/** Sends a test trap to the addresses of the communities; with none the test is refused. */
	public void apply(IPSsetTrapTest_IN test) throws SetRmiException {
		List<String> targets = new ArrayList<String>();
		for (IPSsetCommunityDataClass community : m_Communities) {
			for (IPSIPDataClass ip : community.communityIPClass) {
				targets.add(community.strCommunityName + "@" + toText(ip));
			}
		}
		if (targets.isEmpty()) {
			throw refused();
		}
		System.out.println("[SVP stand-in] SNMP test trap to " + targets);
	}

	// ---------------------------------------------------------------- e-mail notice

	public void apply(SetMAILFuncEnable func) {
		m_MailFunc = func;
	}

	public void apply(SetMAILEnvInfo env) {
		m_MailEnv = env;
	}
}
