/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lanvivan.serverux.arg.monitor.ArgHURGrp;
import lanvivan.serverux.arg.monitor.ArgHURLDEV;
import lanvivan.serverux.arg.monitor.ArgHURLU;
import lanvivan.serverux.arg.monitor.ArgHURSystem;
import lanvivan.serverux.arg.monitor.ArgMonitoringInfoLDKC;
import lanvivan.serverux.data.HURgetUsageInf;
import lanvivan.serverux.data.MonTerm;
import lanvivan.serverux.data.MonitorInfo;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURchange1JNLGrpOption;
import lanvivan.serverux.dataimpl.HURchange1MirrorOption;
import lanvivan.serverux.dataimpl.HURchange1PairOption;
import lanvivan.serverux.dataimpl.HURchangeJNLGrpsOption;
import lanvivan.serverux.dataimpl.HURchangeMirrorOption;
import lanvivan.serverux.dataimpl.HURchangePairsOption;
import lanvivan.serverux.dataimpl.HURchangeSystemOption;
import lanvivan.serverux.dataimpl.HURcompleteSIM;
import lanvivan.serverux.dataimpl.HURcreate1Pair;
import lanvivan.serverux.dataimpl.HURcreatePairs;
import lanvivan.serverux.dataimpl.HURdelete1Pair;
import lanvivan.serverux.dataimpl.HURdeleteJNLGrp;
import lanvivan.serverux.dataimpl.HURdeletePairs;
import lanvivan.serverux.dataimpl.HURedit1ECTGrp;
import lanvivan.serverux.dataimpl.HURedit1JNLGinECTG;
import lanvivan.serverux.dataimpl.HUReditECTGrps;
import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.HURget1ECTGrp;
import lanvivan.serverux.dataimpl.HURget1JNLGinECTG;
import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.serverux.dataimpl.HURget1PairDetailParam;
import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.serverux.dataimpl.HURgetHistory1Log;
import lanvivan.serverux.dataimpl.HURgetHistoryLog;
import lanvivan.serverux.dataimpl.HURgetHistoryProgress;
import lanvivan.serverux.dataimpl.HURgetPairDetail;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.HURresync1Pair;
import lanvivan.serverux.dataimpl.HURresyncPairs;
import lanvivan.serverux.dataimpl.HURset1JNLVol;
import lanvivan.serverux.dataimpl.HURsetJNLVols;
import lanvivan.serverux.dataimpl.HURsuspend1Pair;
import lanvivan.serverux.dataimpl.HURsuspendPairs;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area JournalCopy (journal copy, open and mainframe): the journal groups with their mirrors, the journal
 * copy pairs' details, the system options, the extended consistency groups and the history of
 * the pair operations, computed from the configuration: the journal groups of [journal] and the
 * journal copy pairs (ur rows) of [remote-pair] (the sections of area WebModelPorts), the LDEVs of [ldev]
 * and [lupath], and this area's sections. The changes are carried out on those sections; each
 * change answers its per-item result (HURerrorSummary), an item it cannot carry out with the
 * stand-in's refusal (SVPSession.ERR_CODE, ERR_REFUSED). The usage monitor's figures are stand-in
 * values of area PerformanceMonitor over the samples that area holds, as area RemoteCopy's of the remote copy.
 */
public class JournalCopy {

	/** Journal groups of one read (getHurJNLGrps), and mirrors of a journal group. */
	static final int JNLG_NUM = 256;

	static final int MIRROR_NUM = 4;

	/** Extended consistency groups (getHurECTGrps). */
	static final int ECTG_NUM = 16;

	/** Entries of the SIM report list: 255 CUs of two LDKCs (index ldkc * 255 + cu). */
	static final int SIM_NUM = 512;

	/** Journal copy pair status (RJHurDataControl.pairstatus) by the status names of [remote-pair]. */
	static final String[] STATUS_NAMES = { "SMPL", "COPY", "PAIR", "PSUS", "PSUE" };

	static final int[] STATUS_CODES = { 0, 1, 2, 3, 8 };

	/** Mirror status (RJHurDataControl.checkDeltaMirror): initial, active, stopped. */
	static final int MIRROR_INITIAL = 0x00;

	static final int MIRROR_ACTIVE = 0x10;

	static final int MIRROR_STOP = 0x40;

	/** Mirror attribute: master (its volumes are P-VOLs), restore. */
	static final int ATTR_MASTER = 1;

	static final int ATTR_RESTORE = 2;

	/** HURgetHistoryProgress.Status of a complete history. */
	static final int HIST_COMPLETE = 2;

	/** ExCTG of a mainframe journal group (HURget1ECTGrp.used), and its attribute. */
	static final int ECTG_USED_MF = 2;

	static final int ECTG_ATTR_MASTER = 128;

	/** The journal copy pairs' columns in [remote-pair]. */
	static final int RP_LDEV = 1, RP_SIDE = 2, RP_SERIAL = 3, RP_MODEL = 4, RP_REMOTE = 5, RP_STATUS = 6,
			RP_MJNL = 7, RP_RJNL = 8, RP_MIRROR = 9, RP_PATH = 10;

	private final SVPStandIn m_StandIn;

	/** The pair operations carried out, oldest first (getHurHistoryLog). */
	private final List<HURgetHistory1Log> m_History = new ArrayList<HURgetHistory1Log>();

	private String m_strHistoryStamp = stamp(new Date());

	public JournalCopy(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	static String stamp(Date date) {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date);
	}

	static int status(String strName) {
		for (int i = 0; i < STATUS_NAMES.length; i++) {
			if (STATUS_NAMES[i].equals(strName)) {
				return STATUS_CODES[i];
			}
		}
		return 0;
	}

	static String ldev(int iLdevId) {
		return (iLdevId >> 16 & 0xff) + ":" + (iLdevId >> 8 & 0xff) + ":" + (iLdevId & 0xff);
	}

	// ---------------------------------------------------------------- configuration

	/** The journal copy pairs ([remote-pair] ur rows). */
	List<String[]> urPairs() {
		List<String[]> pairs = new ArrayList<String[]>();
		for (String[] row : config().getRows("remote-pair")) {
			if ("ur".equals(row[0])) {
				pairs.add(row);
			}
		}
		return pairs;
	}

	static boolean isLocalPVol(String[] pair) {
		return "P".equals(pair[RP_SIDE]);
	}

	/** The journal group of the pair's volume on this storage system, and of the other one. */
	static int localJournal(String[] pair) {
		return WebModelPorts.number(pair[isLocalPVol(pair) ? RP_MJNL : RP_RJNL]);
	}

	static int remoteJournal(String[] pair) {
		return WebModelPorts.number(pair[isLocalPVol(pair) ? RP_RJNL : RP_MJNL]);
	}

	/** The [journal] row of a group, or null. */
	String[] journal(int iId) {
		for (String[] row : config().getRows("journal")) {
			if (Integer.parseInt(row[0]) == iId) {
				return row;
			}
		}
		return null;
	}

	static List<Integer> journalVolumes(String[] journal) {
		List<Integer> vols = new ArrayList<Integer>();
		if (!"-".equals(journal[6])) {
			for (String strLdev : journal[6].split(",")) {
				vols.add(Integer.valueOf(WebModelPorts.ldevId(strLdev)));
			}
		}
		return vols;
	}

	/** The capacity of an LDEV in 512-byte blocks ([ldev]), -1 when there is no such LDEV. */
	long capacity(int iLdevId) {
		for (String[] row : config().getRows("ldev")) {
			if (WebModelPorts.ldevId(row[0] + ":" + row[1] + ":" + row[2]) == iLdevId) {
				return Long.parseLong(row[5]);
			}
		}
		return -1;
	}

	boolean hasLuPath(int iLdevId) {
		for (String[] row : config().getRows("lupath")) {
			if (WebModelPorts.ldevId(row[3] + ":" + row[4] + ":" + row[5]) == iLdevId) {
				return true;
			}
		}
		return false;
	}

	/** The value of a row of one of this area's option sections, by its key columns, or the default. */
	int option(String strSection, String[] key, int iColumn, int iDefault) {
		String[] row = optionRow(strSection, key);
		return row == null ? iDefault : Integer.parseInt(row[iColumn]);
	}

	String[] optionRow(String strSection, String[] key) {
		for (String[] row : config().getRows(strSection)) {
			boolean bMatch = true;
			for (int i = 0; i < key.length; i++) {
				bMatch &= row[i].equals(key[i]);
			}
			if (bMatch) {
				return row;
			}
		}
		return null;
	}

	/** Replaces (or adds) the row of an option section with the same key columns. */
	void setOptionRow(String strSection, int iKeyColumns, String[] newRow) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows(strSection)) {
			boolean bMatch = true;
			for (int i = 0; i < iKeyColumns; i++) {
				bMatch &= row[i].equals(newRow[i]);
			}
			if (!bMatch) {
				rows.add(row);
			}
		}
		rows.add(newRow);
		config().setRows(strSection, rows);
	}

	static String[] strings(Object... values) {
		String[] row = new String[values.length];
		for (int i = 0; i < row.length; i++) {
			row[i] = String.valueOf(values[i]);
		}
		return row;
	}

	// ---------------------------------------------------------------- reads

	/** The system options of journal copy (flag 1) or mainframe journal copy (0): [hur-system], [hur-sim]. */
	public HURgetSystemOption getHurSystemOption(int iOpenMf) {
		HURgetSystemOption option = new HURgetSystemOption();
		String strFlag = String.valueOf(iOpenMf);
		option.support = option("hur-system", new String[] { strFlag }, 1, 0);
		option.maxInitCopy = option("hur-system", new String[] { strFlag }, 2, 64);
		option.reportSIM = new ArrayList();
		for (int i = 0; i < SIM_NUM; i++) {
			option.reportSIM.add(Integer.valueOf(1));
		}
		for (String[] row : config().getRows("hur-sim")) {
			if (row[0].equals(strFlag)) {
				option.reportSIM.set(Integer.parseInt(row[1]), Integer.valueOf(row[2]));
			}
		}
		return option;
	}

	/**
	 * The journal groups of LDKC 0 from iJnlgID (JNLG_NUM of them): a group of [journal] with its
	 * volumes, options ([jnl-option]) and mirrors, the others free (validity 0).
	 */
	public RJiHURgetJNLGrps getHurJNLGrps(int iOpenMf, int iJnlgID, int iMirrorID) {
		RJiHURgetJNLGrps grps = new RJiHURgetJNLGrps();
		for (int iId = iJnlgID; iId < iJnlgID + JNLG_NUM; iId++) {
			RJiHURget1JNLG jnl = new RJiHURget1JNLG();
			jnl.jnlGrpNumber = iId;
			jnl.dataVolEmu = "OPEN-V";
			String[] row = journal(iId);
			if (row != null) {
				jnl.ldkc = Integer.parseInt(row[1]);
				jnl.attribute = Integer.parseInt(row[2]);
				jnl.validity = Integer.parseInt(row[3]);
				jnl.iSite = Integer.parseInt(row[4]);
				jnl.owner = 255;
				String[] key = { String.valueOf(iId) };
				jnl.timerKind = option("jnl-option", key, 1, 1);
				jnl.share = option("jnl-option", key, 2, 0);
				jnl.extent = option("jnl-option", key, 3, 0);
				jnl.dataOverflowWatch = option("jnl-option", key, 4, 60);
				jnl.ioDelay = option("jnl-option", key, 5, 1);
				jnl.actionMode = option("jnl-option", key, 6, 0);
				for (Integer vol : journalVolumes(row)) {
					jnl.jnlVols.add(vol);
					jnl.hdevCount++;
					jnl.hdevCapacity += capacity(vol.intValue()) / 2;
				}
				for (int iMirror = 0; iMirror < MIRROR_NUM; iMirror++) {
					if (iMirrorID < 0 || iMirrorID == iMirror) {
						jnl.mirrors.add(mirror(iId, iMirror));
					}
				}
			}
			grps.jnlGroups.add(jnl);
		}
		return grps;
	}

	/** A mirror of a journal group: the journal copy pairs whose local volume is in the group. */
	RJiHURgetJNLG1Mirror mirror(int iJournal, int iMirror) {
		RJiHURgetJNLG1Mirror mirror = new RJiHURgetJNLG1Mirror();
		mirror.mirrorID = iMirror;
		mirror.pairSerialNumber = "";
		mirror.hostMirrorStatus = "";
		mirror.pairJNLGrp = -1;
		String[] key = strings(iJournal, iMirror);
		mirror.pathBlockWatchTime = option("mirror-option", key, 2, 5);
		mirror.transferRate = option("mirror-option", key, 3, 2);
		mirror.lineSpeed = option("mirror-option", key, 4, 100);
		mirror.failure = option("mirror-option", key, 5, 0);
		mirror.forward = option("mirror-option", key, 6, 0);
		mirror.pvol = new HUR1DataVol();
		mirror.svol = new HUR1DataVol();
		boolean bStopped = false;
		for (String[] pair : urPairs()) {
			if (localJournal(pair) != iJournal || WebModelPorts.number(pair[RP_MIRROR]) != iMirror) {
				continue;
			}
			if (mirror.dataVolCount++ == 0) {
				boolean bPVol = isLocalPVol(pair);
				int iLocal = WebModelPorts.ldevId(pair[RP_LDEV]);
				int iRemote = WebModelPorts.ldevId(pair[RP_REMOTE]);
				mirror.attr = bPVol ? ATTR_MASTER : ATTR_RESTORE;
				mirror.modelID = Integer.parseInt(pair[RP_MODEL]);
				mirror.pairSerialNumber = pair[RP_SERIAL];
				mirror.ldkcNo = iRemote >> 16 & 0xff;
				mirror.pairJNLGrp = remoteJournal(pair);
				mirror.pathID.add(Integer.valueOf(WebModelPorts.number(pair[RP_PATH])));
				setVol(bPVol ? mirror.pvol : mirror.svol, iLocal, true);
				setVol(bPVol ? mirror.svol : mirror.pvol, iRemote, false);
			}
			mirror.dataVolCapa += Math.max(0, capacity(WebModelPorts.ldevId(pair[RP_LDEV])));
			bStopped |= status(pair[RP_STATUS]) >= 3;
		}
		mirror.status = mirror.dataVolCount == 0 ? MIRROR_INITIAL : bStopped ? MIRROR_STOP : MIRROR_ACTIVE;
		mirror.hasSuspend = bStopped ? 1 : 0;
		return mirror;
	}

	/** A volume of a pair: the LU path of a local volume ([lupath], zeros when none) and its LDEV. */
	void setVol(HUR1DataVol vol, int iLdevId, boolean bLocal) {
		int[] path = bLocal ? new WebModelPorts(m_StandIn).luPath(iLdevId) : new int[3];
		vol.port = path[0];
		vol.hostGroup = path[1];
		vol.lun = path[2];
		vol.culdev = iLdevId;
	}

	/**
	 * The details of the pairs asked for (by the local volume and the mirror), in their order; a
	 * volume in no journal copy pair of that mirror is SMPL.
	 */
	public HURgetPairDetail getHurPairDetail(int iOpenMf, HURgetPairDetailParam param) {
		HURgetPairDetail detail = new HURgetPairDetail();
		detail.details = new ArrayList();
		for (Object obj : param.pair) {
			HURget1PairDetailParam asked = (HURget1PairDetailParam) obj;
			HURget1PairDetail one = new HURget1PairDetail();
			one.mirrorID = asked.mirrorID;
			one.pvol = asked.vol;
			one.svol = new HUR1DataVol();
			one.hostPairStatus = "";
			one.pvolDevice = "OPEN-V";
			one.svolDevice = "OPEN-V";
			one.pairSN = "";
			one.ct = "";
			one.establishedTime = "";
			one.updateTime = "";
			one.pathIDs = new ArrayList();
			one.pvolCapacity = Math.max(0, capacity(asked.vol.culdev)) / 2;
			String[] pair = pair(asked.vol.culdev, asked.mirrorID);
			if (pair != null) {
				boolean bPVol = isLocalPVol(pair);
				int iRemote = WebModelPorts.ldevId(pair[RP_REMOTE]);
				one.status = status(pair[RP_STATUS]);
				one.volType = bPVol ? 0 : 1;
				one.modelID = Integer.parseInt(pair[RP_MODEL]);
				one.pairSN = pair[RP_SERIAL];
				one.mjnlGrp = WebModelPorts.number(pair[RP_MJNL]);
				one.rjnlGrp = WebModelPorts.number(pair[RP_RJNL]);
				one.progress = 100;
				one.priority = 32;
				one.pathIDs.add(Integer.valueOf(WebModelPorts.number(pair[RP_PATH])));
				HUR1DataVol local = one.pvol;
				HUR1DataVol remote = new HUR1DataVol();
				remote.culdev = iRemote;
				one.pvol = bPVol ? local : remote;
				one.svol = bPVol ? remote : local;
				one.svolCapacity = one.pvolCapacity;
				String[] key = { pair[RP_LDEV] };
				one.errLevel = option("ur-pair-option", key, 1, 0);
				one.cfw = option("ur-pair-option", key, 2, 0);
				one.establishedTime = m_strHistoryStamp;
				one.updateTime = m_strHistoryStamp;
			}
			detail.details.add(one);
		}
		return detail;
	}

	/** The journal copy pair of a local LDEV and mirror, or null. */
	String[] pair(int iLocal, int iMirror) {
		for (String[] pair : urPairs()) {
			if (WebModelPorts.ldevId(pair[RP_LDEV]) == iLocal && WebModelPorts.number(pair[RP_MIRROR]) == iMirror) {
				return pair;
			}
		}
		return null;
	}

	/** The extended consistency groups of LDKC 0 and the journal groups registered to them ([hur-exctg]). */
	public HURgetECTGrps getHurECTGrps(int iOpenMf) {
		HURgetECTGrps ectgs = new HURgetECTGrps();
		ectgs.ectgInfo = new ArrayList();
		for (int iEctg = 0; iEctg < ECTG_NUM; iEctg++) {
			HURget1ECTGrp ectg = new HURget1ECTGrp();
			ectg.ectg = iEctg;
			ectg.ct = "";
			ectg.jnlgInfo = new ArrayList();
			for (String[] row : config().getRows("hur-exctg")) {
				if (Integer.parseInt(row[0]) != iEctg) {
					continue;
				}
				HURget1JNLGinECTG jnl = new HURget1JNLGinECTG();
				jnl.sn = row[2];
				jnl.modelID = Integer.parseInt(row[3]);
				jnl.jnlg = Integer.parseInt(row[4]);
				jnl.ldkc = Integer.parseInt(row[5]);
				jnl.mirrorID = Integer.parseInt(row[6]);
				jnl.rcmdDev = Integer.parseInt(row[7]);
				jnl.attribute = ECTG_ATTR_MASTER;
				jnl.status = MIRROR_ACTIVE;
				jnl.register = 1;
				ectg.jnlgInfo.add(jnl);
			}
			ectg.used = ectg.jnlgInfo.isEmpty() ? 0 : ECTG_USED_MF;
			ectg.attr = ectg.jnlgInfo.isEmpty() ? 0 : ECTG_ATTR_MASTER;
			ectgs.ectgInfo.add(ectg);
		}
		return ectgs;
	}

	/** The history is kept complete: every operation is in it at once. */
	public HURgetHistoryProgress getHurHistoryProgress(int iOpenMf, int iAction) {
		HURgetHistoryProgress progress = new HURgetHistoryProgress();
		progress.Status = HIST_COMPLETE;
		progress.Progress = 100;
		return progress;
	}

	/** The pair operations carried out, newest first, from iStartIndex (iMaxCount of them). */
	public synchronized HURgetHistoryLog getHurHistoryLog(int iOpenMf, int iStartIndex, int iMaxCount) throws SANRmiException {
		if (iStartIndex < 0 || iMaxCount < 0) {
			throw new SANRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
		}
		HURgetHistoryLog log = new HURgetHistoryLog();
		log.timeStump = m_strHistoryStamp;
		log.numOfAllLog = m_History.size();
		log.startIndex = iStartIndex;
		log.history = new ArrayList();
		for (int i = iStartIndex; i < m_History.size() && log.history.size() < iMaxCount; i++) {
			log.history.add(m_History.get(m_History.size() - 1 - i));
		}
		log.numOfGetLog = log.history.size();
		return log;
	}

	private synchronized void history(String strOperation, String[] pair) {
		HURgetHistory1Log log = new HURgetHistory1Log();
		log.operationDate = stamp(new Date());
		log.operation = strOperation;
		log.jnlGrp = localJournal(pair);
		log.mirrorID = WebModelPorts.number(pair[RP_MIRROR]);
		log.ownVOL = WebModelPorts.ldevId(pair[RP_LDEV]);
		log.ownSign = "";
		log.pairVOL = WebModelPorts.ldevId(pair[RP_REMOTE]);
		log.pairSign = "";
		log.exctg = -1;
		log.copyTime = "";
		m_History.add(log);
		m_strHistoryStamp = log.operationDate;
	}

	// ---------------------------------------------------------------- changes

	static HURerrorSummary summary(List<Boolean> done) {
		HURerrorSummary summary = new HURerrorSummary();
		summary.errorDetail = new ArrayList();
		for (Boolean bDone : done) {
			HURerrorDetail detail = new HURerrorDetail();
			if (!bDone.booleanValue()) {
				detail.ErrPart = SVPSession.ERR_CODE;
				detail.ErrCode = SVPSession.ERR_REFUSED;
			}
			summary.errorDetail.add(detail);
		}
		return summary;
	}

	private void setJournals(List<String[]> journals) {
		config().setRows("journal", journals);
	}

	/** Adds journal volumes to groups (a free group becomes a group) or deletes them. */
	public HURerrorSummary apply(HURsetJNLVols change) {
		List<Boolean> done = new ArrayList<Boolean>();
		for (Object obj : change.jnlVol) {
			HURset1JNLVol vol = (HURset1JNLVol) obj;
			done.add(Boolean.valueOf(change.operation == 0 ? addJournalVolume(vol) : deleteJournalVolume(vol)));
		}
		HURerrorSummary summary = summary(done);
		// the client finds the item of a result by its volume
		for (int i = 0; i < done.size(); i++) {
			((HURerrorDetail) summary.errorDetail.get(i)).jnlVol = ((HURset1JNLVol) change.jnlVol.get(i)).culdev;
		}
		return summary;
	}

	/** A journal volume is an LDEV with no LU path, in no pair and in no journal group. */
	private boolean addJournalVolume(HURset1JNLVol vol) {
		if (capacity(vol.culdev) < 0 || hasLuPath(vol.culdev) || pairOf(vol.culdev) != null) {
			return false;
		}
		List<String[]> journals = config().getRows("journal");
		for (String[] row : journals) {
			if (journalVolumes(row).contains(Integer.valueOf(vol.culdev))) {
				return false;
			}
		}
		String[] row = journal(vol.jnlGroup);
		if (row == null) {
			journals.add(strings(vol.jnlGroup, vol.ldkc, 0, 1, vol.iSite, 0, ldev(vol.culdev)));
		} else {
			journals.remove(journalIndex(journals, vol.jnlGroup));
			journals.add(strings(row[0], row[1], row[2], row[3], row[4], row[5],
					("-".equals(row[6]) ? "" : row[6] + ",") + ldev(vol.culdev)));
		}
		setJournals(journals);
		return true;
	}

	/** The last volume of a group that has pairs stays. */
	private boolean deleteJournalVolume(HURset1JNLVol vol) {
		String[] row = journal(vol.jnlGroup);
		if (row == null) {
			return false;
		}
		List<Integer> vols = journalVolumes(row);
		if (!vols.remove(Integer.valueOf(vol.culdev)) || (vols.isEmpty() && hasPairs(vol.jnlGroup))) {
			return false;
		}
		List<String[]> journals = config().getRows("journal");
		journals.remove(journalIndex(journals, vol.jnlGroup));
		if (!vols.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (Integer iVol : vols) {
				sb.append(sb.length() > 0 ? "," : "").append(ldev(iVol.intValue()));
			}
			journals.add(strings(row[0], row[1], row[2], row[3], row[4], row[5], sb));
		}
		setJournals(journals);
		return true;
	}

	static int journalIndex(List<String[]> journals, int iId) {
		for (int i = 0; i < journals.size(); i++) {
			if (Integer.parseInt(journals.get(i)[0]) == iId) {
				return i;
			}
		}
		return -1;
	}

	boolean hasPairs(int iJournal) {
		for (String[] pair : urPairs()) {
			if (localJournal(pair) == iJournal) {
				return true;
			}
		}
		return false;
	}

	/** The journal copy pair a local LDEV is in (any mirror), or null. */
	String[] pairOf(int iLocal) {
		for (String[] pair : urPairs()) {
			if (WebModelPorts.ldevId(pair[RP_LDEV]) == iLocal) {
				return pair;
			}
		}
		return null;
	}

	/** Deletes journal groups (given by a volume each) that have no pairs. */
	public HURerrorSummary apply(HURdeleteJNLGrp change) {
		List<Boolean> done = new ArrayList<Boolean>();
		for (Object obj : change.representJnlVol) {
			HURset1JNLVol vol = (HURset1JNLVol) obj;
			List<String[]> journals = config().getRows("journal");
			int iIndex = journalIndex(journals, vol.jnlGroup);
			boolean bDone = iIndex >= 0 && !hasPairs(vol.jnlGroup);
			if (bDone) {
				journals.remove(iIndex);
				setJournals(journals);
				config().setRows("jnl-option", without(config().getRows("jnl-option"), String.valueOf(vol.jnlGroup)));
			}
			done.add(Boolean.valueOf(bDone));
		}
		return summary(done);
	}

	static List<String[]> without(List<String[]> rows, String strKey) {
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : rows) {
			if (!row[0].equals(strKey)) {
				kept.add(row);
			}
		}
		return kept;
	}

	/** The options of journal groups ([jnl-option]); a negative value leaves that option as it is. */
	public HURerrorSummary apply(HURchangeJNLGrpsOption change) {
		List<Boolean> done = new ArrayList<Boolean>();
		for (Object obj : change.jnlOptions) {
			HURchange1JNLGrpOption opt = (HURchange1JNLGrpOption) obj;
			boolean bDone = journal(opt.jnlg) != null;
			if (bDone) {
				String[] key = { String.valueOf(opt.jnlg) };
				setOptionRow("jnl-option", 1, strings(opt.jnlg,
						keep(opt.timerKind, option("jnl-option", key, 1, 1)),
						keep(opt.share, option("jnl-option", key, 2, 0)),
						keep(opt.extent, option("jnl-option", key, 3, 0)),
						keep(opt.dataOverflowWatch, option("jnl-option", key, 4, 60)),
						keep(opt.ioDelay, option("jnl-option", key, 5, 1)),
						keep(opt.actionMode, option("jnl-option", key, 6, 0))));
			}
			done.add(Boolean.valueOf(bDone));
		}
		return summary(done);
	}

	static int keep(int iNew, int iOld) {
		return iNew < 0 ? iOld : iNew;
	}

	/** The options of mirrors ([mirror-option]) that have pairs; a negative value leaves that option as it is. */
	public HURerrorSummary apply(HURchangeMirrorOption change) {
		List<Boolean> done = new ArrayList<Boolean>();
		for (Object obj : change.mirrorOpt) {
			HURchange1MirrorOption opt = (HURchange1MirrorOption) obj;
			RJiHURgetJNLG1Mirror mirror = mirror(opt.jnlg, opt.mirrorID);
			boolean bDone = journal(opt.jnlg) != null && mirror.dataVolCount > 0;
			if (bDone) {
				setOptionRow("mirror-option", 2, strings(opt.jnlg, opt.mirrorID,
						keep(opt.pathBlockWatchTime, mirror.pathBlockWatchTime),
						keep(opt.transferRate, mirror.transferRate),
						keep(opt.lineSpeed, mirror.lineSpeed),
						keep(opt.failure, mirror.failure),
						keep(opt.forward, mirror.forward)));
			}
			done.add(Boolean.valueOf(bDone));
		}
		return summary(done);
	}

	/** The options of pairs ([ur-pair-option]). */
	public HURerrorSummary apply(HURchangePairsOption change) {
		List<Boolean> done = new ArrayList<Boolean>();
		for (Object obj : change.pairInfo) {
			HURchange1PairOption opt = (HURchange1PairOption) obj;
			String[] pair = pair(local(opt.volType, opt.pvol, opt.svol), opt.mirrorID);
			if (pair != null) {
				setOptionRow("ur-pair-option", 1, strings(pair[RP_LDEV], opt.errLevel, opt.cfw));
			}
			done.add(Boolean.valueOf(pair != null));
		}
		return summary(done);
	}

	/** The local volume of a pair given by both volumes: the P-VOL for type 0. */
	static int local(int iVolType, HUR1DataVol pvol, HUR1DataVol svol) {
		return iVolType == 0 ? pvol.culdev : svol.culdev;
	}

	/** The system options ([hur-system], [hur-sim]). */
	public HURerrorSummary apply(HURchangeSystemOption change) {
		String strFlag = String.valueOf(change.flag);
		HURgetSystemOption now = getHurSystemOption(change.flag);
		setOptionRow("hur-system", 1, strings(change.flag, now.support, change.maxInitCopy));
		List<String[]> sims = new ArrayList<String[]>();
		for (String[] row : config().getRows("hur-sim")) {
			if (!row[0].equals(strFlag)) {
				sims.add(row);
			}
		}
		for (int i = 0; change.reportSIM != null && i < change.reportSIM.size(); i++) {
			int iValue = ((Integer) change.reportSIM.get(i)).intValue();
			if (iValue != 1) {
				sims.add(strings(change.flag, i, iValue));
			}
		}
		config().setRows("hur-sim", sims);
		List<Boolean> done = new ArrayList<Boolean>();
		done.add(Boolean.TRUE);
		return summary(done);
	}

	/** The configuration has no SIM to complete. */
	public HURerrorSummary apply(HURcompleteSIM change) {
		List<Boolean> done = new ArrayList<Boolean>();
		done.add(Boolean.TRUE);
		return summary(done);
	}

	/** Creates journal copy pairs in [remote-pair]: the P-VOL an LDEV here in no pair, the master journal a group. */
	public HURerrorSummary apply(HURcreatePairs change) {
		List<Boolean> done = new ArrayList<Boolean>();
		for (Object obj : change.pairInfo) {
			HURcreate1Pair create = (HURcreate1Pair) obj;
			boolean bDone = capacity(create.pvol.culdev) >= 0 && pair(create.pvol.culdev, create.mirrorID) == null
					&& journal(create.mJnlGrp) != null && create.rcuSN != null && create.rcuSN.length() > 0;
			if (bDone) {
				List<String[]> rows = config().getRows("remote-pair");
				String[] pair = strings("ur", ldev(create.pvol.culdev), "P", create.rcuSN.trim(), create.modelID,
						ldev(create.svol.culdev), "PAIR", create.mJnlGrp, create.rJnlGrp, create.mirrorID, create.pathID);
				rows.add(pair);
				config().setRows("remote-pair", rows);
				history("HIST_OPE_PAIR_DEF", pair);
			}
			done.add(Boolean.valueOf(bDone));
		}
		return summary(done);
	}

	/** Suspends journal copy pairs (range 1: every pair of the pair's journal group and mirror). */
	public HURerrorSummary apply(HURsuspendPairs change) {
		List<Boolean> done = new ArrayList<Boolean>();
		for (Object obj : change.pairInfo) {
			HURsuspend1Pair pair = (HURsuspend1Pair) obj;
			done.add(Boolean.valueOf(setStatus(local(pair.volType, pair.pvol, pair.svol), pair.mirrorID, pair.range == 1,
					"PSUS", "HIST_OPE_SUS_CMP")));
		}
		return summary(done);
	}

	/** Resynchronizes suspended journal copy pairs (range 1: the whole journal group and mirror). */
	public HURerrorSummary apply(HURresyncPairs change) {
		List<Boolean> done = new ArrayList<Boolean>();
		for (Object obj : change.pairInfo) {
			HURresync1Pair pair = (HURresync1Pair) obj;
			done.add(Boolean.valueOf(setStatus(local(pair.volType, pair.pvol, pair.svol), pair.mirrorID, pair.range == 1,
					"PAIR", "HIST_OPE_RES_CMP")));
		}
		return summary(done);
	}

	/** Deletes journal copy pairs (range 1: the whole journal group and mirror). */
	public HURerrorSummary apply(HURdeletePairs change) {
		List<Boolean> done = new ArrayList<Boolean>();
		for (Object obj : change.pairInfo) {
			HURdelete1Pair pair = (HURdelete1Pair) obj;
			done.add(Boolean.valueOf(setStatus(local(pair.volType, pair.pvol, pair.svol), pair.mirrorID, pair.range == 1,
					null, "HIST_OPE_DEL_CMP")));
		}
		return summary(done);
	}

	/**
	 * Sets the status of the pair of a local volume and mirror (with bGroup, of every pair of its
	 * journal group and mirror), or deletes them (strStatus null). A suspend needs a pair in COPY or
	 * PAIR, a resync a suspended one.
	 */
	boolean setStatus(int iLocal, int iMirror, boolean bGroup, String strStatus, String strHistory) {
		String[] target = pair(iLocal, iMirror);
		if (target == null || ("PSUS".equals(strStatus) && status(target[RP_STATUS]) >= 3)
				|| ("PAIR".equals(strStatus) && status(target[RP_STATUS]) < 3)) {
			return false;
		}
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows("remote-pair")) {
			boolean bThis = row == target || ("ur".equals(row[0]) && bGroup && localJournal(row) == localJournal(target)
					&& WebModelPorts.number(row[RP_MIRROR]) == iMirror);
			if (!bThis) {
				rows.add(row);
				continue;
			}
			history(strHistory, row);
			if (strStatus != null) {
				String[] changed = row.clone();
				changed[RP_STATUS] = strStatus;
				rows.add(changed);
			}
		}
		config().setRows("remote-pair", rows);
		return true;
	}

	/** Adds journal groups to extended consistency groups (operation 1) or removes them (2): [hur-exctg]. */
	public HURerrorSummary apply(HUReditECTGrps change) {
		List<Boolean> done = new ArrayList<Boolean>();
		for (Object obj : change.ectgInfo) {
			HURedit1ECTGrp ectg = (HURedit1ECTGrp) obj;
			boolean bDone = ectg.ectg >= 0 && ectg.ectg < ECTG_NUM && (ectg.operation == 1 || ectg.operation == 2);
			if (bDone) {
				List<String[]> rows = config().getRows("hur-exctg");
				for (Object objJnl : ectg.jnlgInfo) {
					HURedit1JNLGinECTG jnl = (HURedit1JNLGinECTG) objJnl;
					String[] row = strings(ectg.ectg, ectg.ldkcNo, jnl.sn, jnl.modelID, jnl.jnlg, jnl.ldkc, jnl.mirrorID, jnl.rcmdDev);
					for (int i = rows.size() - 1; i >= 0; i--) {
						String[] old = rows.get(i);
						if (old[0].equals(row[0]) && old[2].equals(row[2]) && old[4].equals(row[4]) && old[5].equals(row[5])) {
							rows.remove(i);
						}
					}
					if (ectg.operation == 1) {
						rows.add(row);
					}
				}
				config().setRows("hur-exctg", rows);
			}
			done.add(Boolean.valueOf(bDone));
		}
		return summary(done);
	}

	// ---------------------------------------------------------------- usage monitor

	/** The journal copy of the whole storage system. */
	public MonitorInfo getMonitorInfo(ArgHURSystem arg) {
		return usage(arg, urPairs());
	}

	/** The journal copy of a journal group. */
	public MonitorInfo getMonitorInfo(ArgHURGrp arg) {
		List<String[]> pairs = new ArrayList<String[]>();
		for (String[] pair : urPairs()) {
			if (localJournal(pair) == arg.iJnlGrp) {
				pairs.add(pair);
			}
		}
		return usage(arg, pairs);
	}

	/** The journal copy of an LDEV. */
	public MonitorInfo getMonitorInfo(ArgHURLDEV arg) {
		return usage(arg, pairsOf(RemoteCopy.ldevId(arg.iLDKC, arg.iCU, arg.iLDEV)));
	}

	/** The journal copy of the LDEV of an LU ([lupath]). */
	public MonitorInfo getMonitorInfo(ArgHURLU arg) {
		return usage(arg, pairsOf(new RemoteCopy(m_StandIn).ldevOfLu(arg.iPort, arg.iGroup, arg.iLUN)));
	}

	List<String[]> pairsOf(int iLdevId) {
		List<String[]> pairs = new ArrayList<String[]>();
		for (String[] pair : urPairs()) {
			if (WebModelPorts.ldevId(pair[RP_LDEV]) == iLdevId) {
				pairs.add(pair);
			}
		}
		return pairs;
	}

	/**
	 * The samples of the pairs' copy over a term (stand-in values of area PerformanceMonitor, PerformanceMonitor.rate): a P-VOL in PAIR
	 * writes its host writes to the master journal and sends them, an S-VOL in PAIR receives them into the
	 * restore journal, a pair in COPY copies initially.
	 */
	MonitorInfo usage(MonTerm term, List<String[]> pairs) {
		PerformanceMonitor monitor = (PerformanceMonitor) m_StandIn.getAreas().find("getMonitorInfo", ArgMonitoringInfoLDKC.class);
		PerformanceMonitor.Samples samples = monitor.samples(term);
		HURgetUsageInf usage = new HURgetUsageInf(samples.size());
		for (int i = 0; i < samples.size(); i++) {
			if (!samples.bHeld[i]) {
				continue;
			}
			for (String[] pair : pairs) {
				int iRate = PerformanceMonitor.rate("ur " + pair[RP_LDEV], samples.lTimes[i]);
				long lWrites = iRate * 4L;
				int iStatus = status(pair[RP_STATUS]);
				if (iStatus == STATUS_CODES[1]) {
					usage.initHit[i] = Math.max(usage.initHit[i], 100 - iRate / 5);
					usage.initTransfer[i] += lWrites * 64 / 1024;
				} else if (iStatus == STATUS_CODES[2] && isLocalPVol(pair)) {
					usage.readRecord[i] += iRate / 10;
					usage.readHit[i] = Math.max(usage.readHit[i], 100 - iRate / 5);
					usage.readTransfer[i] += iRate / 10 * 64 / 1024;
					usage.writeRecord[i] += lWrites;
					usage.writeHit[i] = Math.max(usage.writeHit[i], 100 - iRate / 10);
					usage.writeTransfer[i] += lWrites * 64 / 1024;
					usage.mcuAsyncRio[i] += lWrites;
					usage.mcuAsyncJnl[i] += lWrites;
					usage.mcuAsyncTransfer[i] += lWrites * 64 / 1024;
					usage.mcuAsyncResponse[i] = Math.max(usage.mcuAsyncResponse[i], 1 + iRate / 20);
					usage.mjnlSideFile[i] = Math.max(usage.mjnlSideFile[i], iRate / 5);
					usage.mjnlFilling[i] = Math.max(usage.mjnlFilling[i], iRate / 10);
					usage.mjnlJncbFilling[i] = Math.max(usage.mjnlJncbFilling[i], iRate / 20);
				} else if (iStatus == STATUS_CODES[2]) {
					usage.rcuAsyncRio[i] += lWrites;
					usage.rcuAsyncJnl[i] += lWrites;
					usage.rcuAsyncTransfer[i] += lWrites * 64 / 1024;
					usage.rcuAsyncResponce[i] = Math.max(usage.rcuAsyncResponce[i], 1 + iRate / 20);
					usage.rjnlSideFile[i] = Math.max(usage.rjnlSideFile[i], iRate / 5);
					usage.rjnlFilling[i] = Math.max(usage.rjnlFilling[i], iRate / 10);
					usage.rjnlJncbFilling[i] = Math.max(usage.rjnlJncbFilling[i], iRate / 20);
				}
			}
		}
		return new MonitorInfoCollection(new Object[] { usage });
	}
}
