/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import java.io.IOException;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.serverux.data.CheckRetEx;
import lanvivan.serverux.data.GetRmiException;
import lanvivan.serverux.data.LogonParam;
import lanvivan.serverux.data.RmiControlObj;
import lanvivan.serverux.data.RmiControlObj_Webcon;

/**
 * The control object: it checks the code base's jars and logs users in. A login binds a session
 * object (SVPSession) under a name of its own and answers that name with the logon parameters of
 * the configuration's [logon] section and the user's permissions.
 */
public class SVPControl implements RmiControlObj, RmiControlObj_Webcon {

	/** A wrong user or password: the client shows its own message for this pair. */
	public static final int LOGIN_REFUSED_CODE = 1;

	public static final int LOGIN_REFUSED_DATA = 5015;

	/** The client adds this to vendor IDs 0, 1 and 10 before it logs in. */
	private static final int VENDER_SHIFT = 10000;

	private final SVPStandIn m_StandIn;

	private int m_iLastSession = 0;

	private final Set<SVPSession> m_Monitoring = new HashSet<SVPSession>();

	public SVPControl(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	public RCobj_interface_CheckRet checkLicenseSx(String strUserName, String strPassword, int iVenderFlag,
			String strIpAdr, String strOption) throws RemoteException, GetRmiException {
		SVPUsers.User user = m_StandIn.getUsers().check(strUserName, strPassword);
		if (user == null) {
			throw new GetRmiException(LOGIN_REFUSED_CODE, LOGIN_REFUSED_DATA);
		}
		String strBindName;
		synchronized (this) {
			strBindName = m_StandIn.getSettings().get(SVPSettings.BIND_NAME) + "_session" + (++m_iLastSession);
		}

		SVPConfig config = m_StandIn.getConfig();
		LogonParam logon = new LogonParam();
		logon.strUserID = user.strName;
		logon.strPassword = strPassword;
		logon.iObstacleTimer = config.getIntValue("logon", "obstacletimer");
		logon.iLockTimer = config.getIntValue("logon", "locktimer");
		logon.iVenderID = iVenderFlag >= VENDER_SHIFT ? iVenderFlag - VENDER_SHIFT : iVenderFlag;
		logon.strWritePermission = user.strWritePermission;
		logon.strPermission = user.strPermission;
		logon.iStartMode = config.getIntValue("logon", "startmode");
		logon.iLang = config.getIntValue("logon", "lang");
		logon.iCommandView = config.getIntValue("logon", "commandview");
		logon.iParamVer = config.getIntValue("logon", "paramversion");
		logon.strStartTab = config.getValue("logon", "starttab");
		logon.bHiddenStatus = config.getIntValue("logon", "hiddenstatus") != 0;

		CheckRetEx ret = new CheckRetEx();
		ret.strLocalRegBindName = strBindName;
		ret.nSLPR = user.nSLPR;
		ret.nManager = user.nManager;
		ret.nOEMTYPE = config.getIntValue("subsystem", "oemtype");
		ret.bHPVender = (ret.nOEMTYPE & 0xFF0000) != 0x010000;
		ret.bFCModel = config.getIntValue("subsystem", "fcmodel") != 0;
		ret.objLogonParamObject = logon;
		m_StandIn.bindSession(new SVPSession(m_StandIn, strBindName, user));
		System.out.println("[SVP stand-in] login " + user.strName + ": " + strBindName);
		return ret;
	}

	public String getServerVersion() {
		return m_StandIn.getConfig().getValue("subsystem", "svpversion");
	}

	public String getTime() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}

	public String getJarFileManifest() throws RemoteException {
		try {
			return m_StandIn.getCodeBase().getJarFileManifest();
		} catch (IOException e) {
			throw new RemoteException("cannot read the code base's jars", e);
		}
	}

	void endSession(SVPSession session) {
		synchronized (this) {
			m_Monitoring.remove(session);
		}
		m_StandIn.unbindSession(session);
		System.out.println("[SVP stand-in] logoff: " + session.getBindName());
	}

	/** Counts the sessions that use the monitor, after this one's change. */
	synchronized int useMonitor(SVPSession session, boolean bUse) {
		if (bUse) {
			m_Monitoring.add(session);
		} else {
			m_Monitoring.remove(session);
		}
		return m_Monitoring.size();
	}
}
