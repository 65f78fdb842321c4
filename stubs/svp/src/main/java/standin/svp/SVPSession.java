/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import lanvivan.serversx.data.ONDgetCacheOnDemand;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_RJiPGInfoDetailEx;
import lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx;
import lanvivan.common.Robj_interface_CVSgetPGEncryptionInfoEx;
import lanvivan.common.Robj_interface_RJiVDEVInfoDetail;
import lanvivan.common.Robj_interface_RJSetGettingParamDevice;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;
import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_DKCgetShreddingStatus;
import lanvivan.common.Robj_interface_PPKgetPPKey;
import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJSetGettingParamVol;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHPAVgetAliasLDEV;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiiSCSITarget;
import lanvivan.common.Robj_interface_RJiiSCSITargetInfoDetail;
import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.AuditConfigData;
import lanvivan.serverux.data.AuditFTPData;
import lanvivan.serverux.data.CMNgetSVPFile;
import lanvivan.serverux.data.CMNgetSvpFileTransfer;
import lanvivan.serverux.data.FTFileData;
import lanvivan.serverux.data.GetDataInput;
import lanvivan.serverux.data.GetDataOutput;
import lanvivan.serverux.data.GetRmiException;
import lanvivan.serverux.data.MonitorInfo;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.data.UserEntryInfoSx;
import lanvivan.serverux.data.UserPasswordList;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKCStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.DISKgetVersionInfoEx;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;
import lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus;
import lanvivan.serverux.dataimpl.DKCgetDKUListInfoEx;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG;
import lanvivan.serverux.dataimpl.DKCgetPGLDEVNumber;
import lanvivan.serverux.dataimpl.DKCgetPortCUInfo;
import lanvivan.serverux.dataimpl.DKCgetPortStatus;
import lanvivan.serverux.dataimpl.HPAVgetHPAVLDEVandPP;
import lanvivan.serverux.dataimpl.RJiiSCSITarget;
import lanvivan.serverux.dataimpl.RJiiSCSITargetInfoDetail;
import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.serverux.dataimpl.HURgetHistoryLog;
import lanvivan.serverux.dataimpl.HURgetHistoryProgress;
import lanvivan.serverux.dataimpl.HURgetPairDetail;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;
import lanvivan.serverux.dataimpl.IPSgetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.LdSecHostListEx;
import lanvivan.serverux.dataimpl.LdSecLdevSecurityInfEx2;
import lanvivan.serverux.dataimpl.LdSecRsvVolInf;
import lanvivan.serverux.dataimpl.PPKgetKeyBasic;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PPKgetKeyDetailPartial;
import lanvivan.serverux.dataimpl.PPKgetKeyLicenseEx;
import lanvivan.serverux.dataimpl.PPKgetKeyLicenseExPartial;
import lanvivan.serverux.dataimpl.PPKgetPPKeyPartial;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.PRMProgressStatus;
import lanvivan.serverux.dataimpl.PRMUsableID;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPget1CTGDetail;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.serverux.dataimpl.RMCPgetCTG;
import lanvivan.serverux.dataimpl.RMCPgetHistoryLog;
import lanvivan.serverux.dataimpl.RMCPgetHistoryProgress;
import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import lanvivan.serverux.dataimpl.SetPPInstallChk;
import lanvivan.serverux.dataimpl.SetPPKFileInstall;
import lanvivan.serverux.dataimpl.SetSystemInfo;
import lanvivan.serverux.sn.RmiObj_Webcon;

/**
 * The session object of one login (RmiObj_Webcon), bound under the name checkLicenseSx answers.
 * It answers reads from the stand-in's configuration and applies the changes queued between
 * setTransactionStartEx and setCommit, under the operation lock the caller holds. A request it
 * has no answer for is refused with the pair (ERR_CODE, ERR_REFUSED), which callers show as an
 * error, unless a function area (SVPAreas) answers the request in its place.
 */
public class SVPSession implements RmiObj_Webcon {

	public static final int ERR_CODE = 10;

	public static final int ERR_REFUSED = 6023;

	private final SVPStandIn m_StandIn;

	private final String m_strBindName;

	private final SVPUsers.User m_User;

	/** The changes of the running transaction; null when none runs. */
	private ArrayList m_Transaction;

	private long m_lTransactionLock;

	/** What getStatusInfoEx answers once the last commit ended. */
	private Object m_objResult = Integer.valueOf(1);

	private static final ThreadLocal<SVPSession> CURRENT = new ThreadLocal<SVPSession>();

	/** The session whose call runs on this thread; null outside a call. */
	public static SVPSession current() {
		return CURRENT.get();
	}

	public SVPUsers.User getUser() {
		return m_User;
	}

	/** The calls of this session's remote object: an area's method where one has it, else this object's. */
	class Calls implements InvocationHandler {

		private final SVPAreas m_Areas;

		Calls(SVPAreas areas) {
			m_Areas = areas;
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			Object area = method.getDeclaringClass() == Object.class ? null
					: m_Areas.find(method.getName(), method.getParameterTypes());
			SVPSession previous = CURRENT.get();
			CURRENT.set(SVPSession.this);
			try {
				return SVPAreas.call(area == null ? SVPSession.this : area, method.getName(),
						method.getParameterTypes(), args);
			} finally {
				CURRENT.set(previous);
			}
		}
	}

	public SVPSession(SVPStandIn standIn, String strBindName, SVPUsers.User user) {
		m_StandIn = standIn;
		m_strBindName = strBindName;
		m_User = user;
	}

	public String getBindName() {
		return m_strBindName;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private static SANRmiException refused() {
		return new SANRmiException(ERR_CODE, ERR_REFUSED);
	}

	private static GetRmiException refusedGet() {
		return new GetRmiException(ERR_CODE, ERR_REFUSED);
	}

	private static SetRmiException refusedSet() {
		return new SetRmiException(ERR_CODE, ERR_REFUSED);
	}

	// session

	public void logOff() {
		m_StandIn.getControl().endSession(this);
	}

	public int useMonitor(boolean bUse) {
		return m_StandIn.getControl().useMonitor(this, bUse);
	}

	/** 1 while the storage system's operation lock is held, else 0. */
	public int getSetStatus() {
		return m_StandIn.getKeyValue().isLocked() ? 1 : 0;
	}

	/** The failure report: empty, the configuration has no failed part. */
	public String getErrorStatus() {
		return "";
	}

	public Date getServerTime() {
		return new Date();
	}

	public void operationLogWrite(ArrayList traceList) {
		for (Object line : traceList) {
			System.out.println("[SVP stand-in] [operation log] [" + m_User.strName + "] " + line);
		}
	}

	// refresh: the configuration is held in memory and is always current

	public int viewRefreshEx(int iKind, int iArea, int iMask, int iOption) {
		return 0;
	}

	public int refreshEx(int iKind, int iArea, int iMask, int iOption) {
		return 0;
	}

	public void refreshSx(int iMode, int iKind, int iArea, int iMask, int iOption) {
	}

	// apply

	public synchronized void setTransactionStartEx(long lLockID) throws SetRmiException {
		if (!m_StandIn.getKeyValue().holds(lLockID)) {
			throw refusedSet();
		}
		m_Transaction = new ArrayList();
		m_lTransactionLock = lLockID;
	}

	public synchronized void setAllMethods(ArrayList methodList) throws SetRmiException {
		if (m_Transaction == null) {
			throw refusedSet();
		}
		m_Transaction.addAll(methodList);
	}

	/** Applies the queued changes, all or none: a change the stand-in cannot apply refuses the commit. */
	public synchronized void setCommit() throws SetRmiException {
		ArrayList changes = m_Transaction;
		m_Transaction = null;
		if (changes == null || !m_StandIn.getKeyValue().holds(m_lTransactionLock)) {
			throw refusedSet();
		}
		SVPAreas areas = m_StandIn.getAreas();
		for (Object change : changes) {
			if (!(change instanceof SetSystemInfo) && areas.findApply(change) == null) {
				System.out.println("[SVP stand-in] cannot apply " + change.getClass().getName());
				throw refusedSet();
			}
		}
		Object result = Integer.valueOf(1);
		for (Object change : changes) {
			if (change instanceof SetSystemInfo) {
				SetSystemInfo info = (SetSystemInfo) change;
				config().setValue("subsystem", "name", info.sysName);
				config().setValue("subsystem", "contact", info.sysContact);
				config().setValue("subsystem", "location", info.sysLocation);
				continue;
			}
			try {
				Object answer = areas.apply(change);
				if (answer != null) {
					result = answer;
				}
			} catch (SetRmiException e) {
				throw e;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		m_objResult = result;
	}

	/** 0 while a transaction runs, 1 once it ended. */
	public synchronized int getStatusInfo() {
		return m_Transaction == null ? 1 : 0;
	}

	public synchronized Object getStatusInfoEx() {
		return m_Transaction == null ? m_objResult : null;
	}

	// tables and function codes

	public ArrayList getDataChangeTable(ArrayList fileNameList) throws GetRmiException {
		try {
			return m_StandIn.getChangeTables().get(fileNameList);
		} catch (IOException e) {
			System.out.println("[SVP stand-in] " + e.getMessage());
			throw refusedGet();
		}
	}

	public GetDataOutput getDataInf(GetDataInput input) throws GetRmiException {
		GetDataOutput output = m_StandIn.getFunctions().getDataInf(input);
		if (output == null) {
			throw refusedGet();
		}
		return output;
	}

	public Object getCmnData(Object input) throws SANRmiException {
		SanRmiOutputInterface reply = null;
		if (input instanceof SanRmiInputInterface) {
			reply = m_StandIn.getFunctions().getReply((SanRmiInputInterface) input);
		}
		if (reply == null) {
			throw refused();
		}
		return reply;
	}

	// storage system

	/** Every area's counter is the configuration's version, so any change makes every cache stale. */
	public DISKgetVersionInfoEx getVersionInfoEx() {
		DISKgetVersionInfoEx info = new DISKgetVersionInfoEx();
		try {
			for (Field field : DISKgetVersionInfoEx.class.getFields()) {
				if (field.getType() == int.class) {
					field.setInt(info, config().getVersion());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return info;
	}

	public DISKgetSubsystemInfo getSubsystemInfo() {
		DISKgetSubsystemInfo info = new DISKgetSubsystemInfo();
		info.nSetSubsystemInfo(config().getIntValue("subsystem", "serial"), config().getValue("subsystem", "name"),
				config().getValue("subsystem", "contact"), config().getValue("subsystem", "location"),
				config().getValue("subsystem", "mainversion"), config().getValue("subsystem", "mibversion"),
				config().getValue("subsystem", "svpversion"));
		info.strDKCProductName = config().getValue("subsystem", "product");
		return info;
	}

	public DISKgetDKCStatusInfo getDKCStatusInfo() throws GetRmiException {
		throw refusedGet();
	}

	public DISKgetDKUStatusInfo getDKUStatusInfo() throws GetRmiException {
		throw refusedGet();
	}

	public DISKgetDKCDKUStatusInfo getDKCDKUStatusInfo() throws SANRmiException {
		throw refused();
	}

	/** The error log: empty, nothing failed. */
	public DISKgetErrorLogInfoEx[] getErrorLogInfoEx() {
		return new DISKgetErrorLogInfoEx[0];
	}

	public DISKgetLDEVCapacity getLDEVCapacity() throws SANRmiException {
		throw refused();
	}

	public DKCgetAllPortLEDStatus[] getAllPortLEDStatus() throws SANRmiException {
		throw refused();
	}

	public DKCgetDKUListInfoEx[] getDKUListInfoEx() throws SANRmiException {
		throw refused();
	}

	public DKCgetPortStatus[] getAllPortStatus() throws SANRmiException {
		throw refused();
	}

	/** The mainframe ports: none, the configuration's ports are all open-system ports. */
	public DKCgetPortCUInfo[] getMFPortCUInfo() {
		return new DKCgetPortCUInfo[0];
	}

	public int getBaseEmulationType() throws SANRmiException {
		throw refused();
	}

	// indexes, from the configuration's LDEVs: ldkc cu ldev fb4 pg ...

	private List<int[]> ldevs() {
		List<int[]> ldevs = new ArrayList<int[]>();
		for (String[] row : config().getRows("ldev")) {
			ldevs.add(new int[] { Integer.parseInt(row[0]), Integer.parseInt(row[1]), Integer.parseInt(row[2]),
					Integer.parseInt(row[3]), Integer.parseInt(row[4]) });
		}
		return ldevs;
	}

	private static RJiLDEVIndex ldevIndex(int iLdkc, int iCU, int iLdev) {
		RJiLDEVIndex index = new RJiLDEVIndex();
		index.setLDEVIndex((short) iLdkc, (short) iCU, (short) iLdev);
		return index;
	}

	/** The LDEVs whose first iLevel numbers (1 LDKC, 2 CU, 5 PG) equal those of one of keys. */
	private Robj_interface_RJiLDEVIndex[] ldevIndexes(int iLevel, List<int[]> keys) {
		List<Robj_interface_RJiLDEVIndex> indexes = new ArrayList<Robj_interface_RJiLDEVIndex>();
		for (int[] ldev : ldevs()) {
			for (int[] key : keys) {
				boolean bMatch = true;
				for (int i = (iLevel == 5 ? 3 : 0); i < iLevel; i++) {
					bMatch &= ldev[i] == key[i];
				}
				if (bMatch) {
					indexes.add(ldevIndex(ldev[0], ldev[1], ldev[2]));
					break;
				}
			}
		}
		return indexes.toArray(new Robj_interface_RJiLDEVIndex[0]);
	}

	private static List<int[]> keys(Robj_interface_RJiLDKCIndex[] ldkcs) {
		List<int[]> keys = new ArrayList<int[]>();
		for (Robj_interface_RJiLDKCIndex ldkc : ldkcs) {
			keys.add(new int[] { ldkc.getSLDKC() });
		}
		return keys;
	}

	private static List<int[]> keys(Robj_interface_RJiCUIndex[] cus) {
		List<int[]> keys = new ArrayList<int[]>();
		for (Robj_interface_RJiCUIndex cu : cus) {
			keys.add(new int[] { cu.getSLDKC(), cu.getSCU() });
		}
		return keys;
	}

	public Robj_interface_RJiLDKCIndex[] getLDKCIndex() {
		TreeMap<Integer, RJiLDKCIndex> ldkcs = new TreeMap<Integer, RJiLDKCIndex>();
		for (int[] ldev : ldevs()) {
			RJiLDKCIndex index = new RJiLDKCIndex();
			index.setSLDKC((short) ldev[0]);
			ldkcs.put(Integer.valueOf(ldev[0]), index);
		}
		return ldkcs.values().toArray(new Robj_interface_RJiLDKCIndex[0]);
	}

	public Robj_interface_RJiCUIndex[] getCUIndex(Robj_interface_RJiLDKCIndex ldkc) {
		return getCUIndex(new Robj_interface_RJiLDKCIndex[] { ldkc });
	}

	public Robj_interface_RJiCUIndex[] getCUIndex(Robj_interface_RJiLDKCIndex[] ldkcs) {
		TreeMap<Integer, RJiCUIndex> cus = new TreeMap<Integer, RJiCUIndex>();
		for (Robj_interface_RJiLDEVIndex ldev : ldevIndexes(1, keys(ldkcs))) {
			RJiCUIndex index = new RJiCUIndex();
			index.setCUIndex(ldev.getSLDKC(), ldev.getSCU());
			cus.put(Integer.valueOf(index.hashCode()), index);
		}
		return cus.values().toArray(new Robj_interface_RJiCUIndex[0]);
	}

	public Robj_interface_RJiCUIndex[] getCUIndex(Robj_interface_RJiLDKCIndex[] ldkcs, Robj_interface_RJSetGettingParamVol param)
			throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiLDEVIndex[] getLDEVIndex() {
		return getLDEVIndex(getLDKCIndex());
	}

	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiLDKCIndex ldkc) {
		return getLDEVIndex(new Robj_interface_RJiLDKCIndex[] { ldkc });
	}

	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiLDKCIndex[] ldkcs) {
		return ldevIndexes(1, keys(ldkcs));
	}

	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiLDKCIndex[] ldkcs, Robj_interface_RJSetGettingParamVol param)
			throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiCUIndex cu) {
		return getLDEVIndex(new Robj_interface_RJiCUIndex[] { cu });
	}

	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiCUIndex[] cus) {
		return ldevIndexes(2, keys(cus));
	}

	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiPGIndex[] pgs) {
		List<int[]> keys = new ArrayList<int[]>();
		for (Robj_interface_RJiPGIndex pg : pgs) {
			keys.add(new int[] { 0, 0, 0, pg.getIFB4(), pg.getIPG() });
		}
		return ldevIndexes(5, keys);
	}

	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiVDEVIndex[] vdevs) throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiLDEVInfoDetailSUx[] getLDEVInfoDetailSUx(Robj_interface_RJiLDEVIndex[] ldevs,
			Robj_interface_RJSetGettingParamLDEV param) throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiSSIDInfoDetail getSSIDInfoDetail() throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiLUSEInfoDetail[] getLUSEInfoDetail(Robj_interface_RJiLDEVIndex[] ldevs) throws SANRmiException {
		throw refused();
	}

	/** The LU paths (port hostgroup lun ldkc cu ldev) whose port, or whose LDEV, is one asked for. */
	private Robj_interface_RJiLUPathIndex[] luPaths(List<Integer> ports, List<Robj_interface_RJiLDEVIndex> ldevs) {
		List<Robj_interface_RJiLUPathIndex> paths = new ArrayList<Robj_interface_RJiLUPathIndex>();
		for (String[] row : config().getRows("lupath")) {
			RJiLUPathIndex path = new RJiLUPathIndex();
			path.sPort = Short.parseShort(row[0]);
			path.sHostGroup = Short.parseShort(row[1]);
			path.sLUN = Short.parseShort(row[2]);
			path.setLDEVIndex(Short.parseShort(row[3]), Short.parseShort(row[4]), Short.parseShort(row[5]));
			if (ports != null ? ports.contains(Integer.valueOf(path.sPort)) : ldevs.contains(ldevIndex(path.sLDKC, path.sCU, path.sLDEV))) {
				paths.add(path);
			}
		}
		return paths.toArray(new Robj_interface_RJiLUPathIndex[0]);
	}

	public Robj_interface_RJiLUPathIndex[] getLUPathIndex(Robj_interface_RJiPortIndex port) {
		return getLUPathIndex(new Robj_interface_RJiPortIndex[] { port });
	}

	public Robj_interface_RJiLUPathIndex[] getLUPathIndex(Robj_interface_RJiPortIndex[] ports) {
		List<Integer> portNumbers = new ArrayList<Integer>();
		for (Robj_interface_RJiPortIndex port : ports) {
			portNumbers.add(Integer.valueOf(port.getSPort()));
		}
		return luPaths(portNumbers, null);
	}

	public Robj_interface_RJiLUPathIndex[] getLUPathIndex(Robj_interface_RJiLDEVIndex[] ldevs) {
		List<Robj_interface_RJiLDEVIndex> wanted = new ArrayList<Robj_interface_RJiLDEVIndex>();
		for (Robj_interface_RJiLDEVIndex ldev : ldevs) {
			wanted.add(ldevIndex(ldev.getSLDKC(), ldev.getSCU(), ldev.getSLDEV()));
		}
		return luPaths(null, wanted);
	}

	/** The parity groups (fb4 pg clpr ...), each concatenated with none but itself. */
	public Robj_interface_DKCgetAllPGNumber[] getAllPGNumber() {
		List<String[]> rows = config().getRows("pg");
		Robj_interface_DKCgetAllPGNumber[] pgs = new Robj_interface_DKCgetAllPGNumber[rows.size()];
		for (int i = 0; i < pgs.length; i++) {
			String[] row = rows.get(i);
			DKCgetAllPGNumber pg = new DKCgetAllPGNumber();
			pg.setPGIndex(Integer.parseInt(row[0]), Integer.parseInt(row[1]));
			pg.iCLPRNo = Integer.parseInt(row[2]);
			RJiPGIndex self = new RJiPGIndex();
			self.setPGIndex(pg.iFB4, pg.iPG);
			pg.objPGIndex = new Robj_interface_RJiPGIndex[] { self };
			pgs[i] = pg;
		}
		return pgs;
	}

	public DKCgetPGLDEVNumber[] getPGLDEVNumber(RJiPGIndex[] pgs) {
		DKCgetPGLDEVNumber[] numbers = new DKCgetPGLDEVNumber[pgs.length];
		for (int i = 0; i < pgs.length; i++) {
			numbers[i] = new DKCgetPGLDEVNumber();
			numbers[i].setPGIndex(pgs[i].getIFB4(), pgs[i].getIPG());
			numbers[i].objLDEVIndex = getLDEVIndex(new Robj_interface_RJiPGIndex[] { pgs[i] });
		}
		return numbers;
	}

	public DKCgetLDEVStatusByPG[] getLDEVStatusByPG(RJiPGIndex[] pgs) throws SANRmiException {
		throw refused();
	}

	// volumes

	public Robj_interface_CVSgetLDEVIDInfo[] getLDEVIDInfo() throws SANRmiException {
		throw refused();
	}

	public int getProgInfo() throws SANRmiException {
		throw refused();
	}

	public Robj_interface_CVSgetLDEVFormatProgInfo getLDEVFormatProgInfo() throws SANRmiException {
		throw refused();
	}

	public Robj_interface_CVSgetPreQuickFormatProgInfo getPreQuickFormatProgInfo() throws SANRmiException {
		throw refused();
	}

	/** The cache residency extents: none are set. */
	public Robj_interface_DCRgetAllDCRInfo[] getAllDCRInfo() {
		return new Robj_interface_DCRgetAllDCRInfo[0];
	}

	public DCRgetDCRCacheInfoPartial getDCRCacheInfoPartial() throws SANRmiException {
		throw refused();
	}

	public DKCgetLDEVSecurityInfo[] getLDEVSecurityInfo(RJiLDEVIndex[] ldevs) throws SANRmiException {
		throw refused();
	}

	public Robj_interface_DKCgetShreddingStatus[] getShreddingStatus(int iKind) throws SANRmiException {
		throw refused();
	}

	/** The alias volumes of the CUs: none, the configuration has no mainframe volumes. */
	public Robj_interface_RJiHPAVgetAliasLDEV[] getAliasLDEV(Robj_interface_RJiCUIndex[] cus) {
		return new Robj_interface_RJiHPAVgetAliasLDEV[0];
	}

	public HPAVgetHPAVLDEVandPP getHPAVLDEV(Robj_interface_RJiCUIndex[] cus) throws SANRmiException {
		throw refused();
	}

	// ports and security

	public LUNSgetWWNList[] getWWNList(RJiPortIndex[] ports) throws SANRmiException {
		throw refused();
	}

	public LUNSgetWWNList[] getAllWWNList() throws SANRmiException {
		throw refused();
	}

	public IPSgetIPSecurityInfoEx getIPSecurityInfoEx() throws GetRmiException {
		throw refusedGet();
	}

	public LdSecLdevSecurityInfEx2 getLdSecLdevSecurityInf(int iLdkc) throws GetRmiException {
		throw refusedGet();
	}

	public LdSecHostListEx getLdSecHostList(int iLdkc, int iCU) throws GetRmiException {
		throw refusedGet();
	}

	public LdSecRsvVolInf getLdSecRsvVolInf(int iLdkc, int[] iCUs) throws GetRmiException {
		throw refusedGet();
	}

	// remote copy

	public RMCPgetMRCU getRmcpMRCU(short sLdkc, int iFlag) throws GetRmiException {
		throw refusedGet();
	}

	public RMCPgetPair getRmcpPair(int iMfType, Robj_interface_RJiLDEVIndex[] ldevs) throws GetRmiException {
		throw refusedGet();
	}

	public RMCPgetCTG getRmcpCTG(short sLdkc) throws GetRmiException {
		throw refusedGet();
	}

	public RMCPget1CTGDetail getRmcp1CTGDetail(short sLdkc, int iCTG) throws GetRmiException {
		throw refusedGet();
	}

	public RMCPCUOption getRmcpCUOption(short sLdkc) throws SANRmiException {
		throw refused();
	}

	public RMCPgetAllLockID getAllLockID() throws SANRmiException {
		throw refused();
	}

	public RMCPgetHistoryProgress getRmcpHistoryProgress(int iApp, int iFlag) throws SANRmiException {
		throw refused();
	}

	public RMCPgetHistoryLog getRmcpHistoryLog(int iApp, int iFlag, int iMaxCount) throws SANRmiException {
		throw refused();
	}

	public HURgetPairDetail getHurPairDetail(int iOpenMf, HURgetPairDetailParam param) throws SANRmiException {
		throw refused();
	}

	public HURgetSystemOption getHurSystemOption(int iOpenMf) throws SANRmiException {
		throw refused();
	}

	public HURgetHistoryProgress getHurHistoryProgress(int iOpenMf, int iAction) throws SANRmiException {
		throw refused();
	}

	public HURgetHistoryLog getHurHistoryLog(int iOpenMf, int iStartIndex, int iMaxCount) throws SANRmiException {
		throw refused();
	}

	public HURgetECTGrps getHurECTGrps(int iOpenMf) throws SANRmiException {
		throw refused();
	}

	public RJiHURgetJNLGrps getHurJNLGrps(int iOpenMf, int iJnlgID, int iMirrorID) throws SANRmiException {
		throw refused();
	}

	// program products: none is installed, and no key is accepted

	public Robj_interface_PPKgetPPKey[] getPPKey() {
		return new Robj_interface_PPKgetPPKey[0];
	}

	public PPKgetPPKeyPartial[] getPPKeyPartial() {
		return new PPKgetPPKeyPartial[] { new PPKgetPPKeyPartial() };
	}

	public PPKgetKeyLicenseEx getKeyLicenseEx() throws SANRmiException {
		throw refused();
	}

	public PPKgetKeyLicenseExPartial[] getKeyLicenseExPartial() throws SANRmiException {
		throw refused();
	}

	public PPKgetKeyBasic getKeyBasic() throws SANRmiException {
		throw refused();
	}

	public PPKgetKeyDetail getKeyDetail() throws SANRmiException {
		throw refused();
	}

	public PPKgetKeyDetailPartial[] getKeyDetailPartial() throws SANRmiException {
		throw refused();
	}

	public PPKgetKeyDetail getKeyInstallResult(SetPPInstallChk check) throws SANRmiException {
		throw refused();
	}

	public PPKgetKeyDetail getKeyAvailableResult(PPKgetKeyDetail detail) throws SANRmiException {
		throw refused();
	}

	public PPKretFile getKeyFileResult(SetPPKFileInstall install) throws SANRmiException {
		throw refused();
	}

	// partitions

	public PRMClass getPRMClass() throws SANRmiException {
		throw refused();
	}

	public PRMName getPRMName() throws SANRmiException {
		throw refused();
	}

	public PRMUsableID[] getPRMUsableID() throws SANRmiException {
		throw refused();
	}

	public PRMProgressStatus getPRMProgressStatus() throws SANRmiException {
		throw refused();
	}

	// monitoring

	public MonitorInfo getMonitorInfo(MonArg arg) throws SANRmiException {
		throw refused();
	}

	public MonitorInfo getMonitorInfoBg(MonArg arg) throws SANRmiException {
		throw refused();
	}

	// accounts, audit log, files

	/** The login caution message: none is set. */
	public String getLoginCaution() {
		return "";
	}

	public UserEntryInfoSx[] getUserEntryInfoSx() {
		List<SVPUsers.User> users = m_StandIn.getUsers().getUsers();
		UserEntryInfoSx[] entries = new UserEntryInfoSx[users.size()];
		for (int i = 0; i < entries.length; i++) {
			SVPUsers.User user = users.get(i);
			entries[i] = new UserEntryInfoSx();
			entries[i].strUserID = user.strName;
			entries[i].nSLPRno = user.nSLPR;
			entries[i].nAccountFlg = user.nAccountFlg;
			entries[i].strPermission = user.strPermission;
			entries[i].strWritePermission = user.strWritePermission;
		}
		return entries;
	}

	public UserPasswordList[] getUserPasswordList() throws SANRmiException {
		throw refused();
	}

	public AuditConfigData getAuditConfig() throws SANRmiException {
		throw refused();
	}

	public AuditFTPData getAuditFTP() throws SANRmiException {
		throw refused();
	}

	public FTFileData getFTCommandDownload() throws SANRmiException {
		throw refused();
	}

	public void FTFileDataClear() throws SANRmiException {
		throw refused();
	}

	public FTFileData getFTConfigureDownload(int iKind, short sLdkc, short sCUGroup) throws SANRmiException {
		throw refused();
	}

	public void FTUpload(int iKind, FTFileData file) throws SANRmiException {
		throw refused();
	}

	public CMNgetSVPFile getCmnSVPFile(int iFileID, String strFileName, int iPoint, int iCount) throws SANRmiException {
		throw refused();
	}

	public CMNgetSvpFileTransfer getCmnSvpFileTransfer(String[] strFileNames, String strMakeFileName, int iCompFlag,
			int iDelFlag, int iNextCount) throws SANRmiException {
		throw refused();
	}

	public void getConfcpyBackupExec(String strTitle) throws SANRmiException {
		throw refused();
	}

	// answered by the function areas

	public Robj_interface_RJiPortInfoDetail[] getPortInfoDetail() throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiPortAttributeInfoDetail[] getPortAttributeInfoDetail() throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetail() throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiHostGroupInfoDetail[] getHostGroupInfoDetail(Robj_interface_RJiPortIndex[] ports)
			throws SANRmiException {
		throw refused();
	}

	/** The iSCSI targets of each port asked for, from area WebModelPorts's [iscsi-target] (port id name alias ...). */
	public Robj_interface_RJiiSCSITargetInfoDetail[] getiSCSITargetInfoDetail(Robj_interface_RJiPortIndex[] ports) {
		Robj_interface_RJiiSCSITargetInfoDetail[] infos = new Robj_interface_RJiiSCSITargetInfoDetail[ports.length];
		List<String[]> rows = config().getRows("iscsi-target");
		for (int i = 0; i < ports.length; i++) {
			ArrayList<RJiiSCSITarget> targets = new ArrayList<RJiiSCSITarget>();
			for (String[] row : rows) {
				if (Integer.parseInt(row[0]) == ports[i].getSPort()) {
					RJiiSCSITarget target = new RJiiSCSITarget();
					target.siSCSITargetID = Short.parseShort(row[1]);
					target.striSCSITarget = row[2];
					target.striSCSITargetNickName = row[3];
					targets.add(target);
				}
			}
			RJiiSCSITargetInfoDetail info = new RJiiSCSITargetInfoDetail();
			info.setSPort(ports[i].getSPort());
			info.objiSCSITarget = targets.toArray(new Robj_interface_RJiiSCSITarget[targets.size()]);
			infos[i] = info;
		}
		return infos;
	}

	public Robj_interface_RJiPGIndex[] getPGIndex() throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiPGIndex[] getPGIndex(Robj_interface_RJSetGettingParamDevice param) throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiVDEVInfoDetail[] getVDEVInfoDetail(Robj_interface_RJiVDEVIndex[] vdevs) throws SANRmiException {
		throw refused();
	}

	public Robj_interface_CVSgetPGEncryptionInfoEx[] getPGEncryptionInfoEx(Robj_interface_RJSetGettingParamDeviceEx param)
			throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiVDEVIndex[] getVDEVIndex(Robj_interface_RJSetGettingParamDevice param) throws SANRmiException {
		throw refused();
	}

	public Robj_interface_RJiPGInfoDetailEx[] getPGInfoDetail(Robj_interface_RJiPGIndex[] pgs) throws SANRmiException {
		throw refused();
	}

	public ONDgetCacheOnDemand getCacheOnDemand() throws SANRmiException {
		throw refused();
	}
}
