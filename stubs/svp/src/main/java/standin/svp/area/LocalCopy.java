/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHPAVgetAliasLDEV;
import lanvivan.serverux.data.GetDataInputParam;
import lanvivan.serverux.data.SanRmiDataFormat;
import lanvivan.serverux.data.SanRmiFunctionList_04_03_00;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.HPAVgetHPAVLDEVandPP;
import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFsetAtrbMain;
import lanvivan.serverux.dataimpl.MRCFsetCrtPairMain;
import lanvivan.serverux.dataimpl.MRCFsetDelPairMain;
import lanvivan.serverux.dataimpl.MRCFsetInitialize;
import lanvivan.serverux.dataimpl.MRCFsetOption;
import lanvivan.serverux.dataimpl.MRCFsetResPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSusPairMain;
import lanvivan.serverux.dataimpl.QSsetDelPairMain;
import lanvivan.serverux.dataimpl.RJiHPAVgetAliasLDEV;
import lanvivan.serverux.dataimpl.SIErrorDetail;
import lanvivan.serverux.dataimpl.MRCFErrorInf;
import lanvivan.serverux.dataimpl.SIErrorInf;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import lanvivan.serverux.dataimpl.SetPAVAliasLDEVCreate;
import lanvivan.serverux.dataimpl.SetPAVAliasLDEVDelete;
import lanvivan.serverux.dataimpl.SetPAVSendClass;
import lanvivan.serverux.dataimpl.SetPAVSendClass_IN;
import lanvivan.serverux.dataimpl.XRCdataClpr;
import lanvivan.serverux.dataimpl.XRCdataOption;
import lanvivan.serverux.dataimpl.XRCdataSlpr;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area LocalCopy (local copy, copy-on-write snapshot pools, XRC option, PAV aliases): the writes of the
 * local copy carried out on the in-system pairs ([pair] rows of kind local, which area WebModelPorts answers
 * MrcGetPairInf from), the reserve attribute of volumes ([pair-reserve]), the consistency groups
 * reserved ([local-ctg]) and the snapshot pairs ([snapshot-pair]); the history ([mrcf-history]) and
 * options ([mrcf-option]) of the local copy; the XRC options of the cache partitions
 * ([xrc-option]) and the base and alias volumes of PAV ([pav-ldev], sizes from [ldev]).
 */
public class LocalCopy {

	/** Error of a pair operation the configuration does not allow (MRCFErrorDetail.ErrCode). */
	static final int ERR_PAIR = SVPSession.ERR_REFUSED;

	/** Reserve attribute of a volume (sVolAtrb). */
	static final int ATTR_RESERVE = 0x80;

	/** History task codes of the initialization of the local copy. */
	static final int HIST_INIT_START = 18409;

	static final int HIST_INIT_END = 18410;

	/**
	 * History task codes of the pair operations carried out: those that the local copy's snapshot history
	 * (RJMrcfQsHistPnl) names for a pair made, split, deleted, resynchronized (copy ended) and suspended.
	 */
	static final int HIST_PAIR = 8193;

	static final int HIST_SPLIT = 8209;

	static final int HIST_DELETE = 8225;

	static final int HIST_RESYNC = 8273;

	static final int HIST_SUSPEND = 8304;

	/** Pages of the history (MRCFgetHistInf lines a request). */
	static final int HIST_PAGE = 16384;

	/** Time of the history lines and replies. */
	static final int TIME_LEN = 20;

	/** "No value" in a row. */
	static final String NONE = "-";

	private final SVPStandIn m_StandIn;

	private final BasicInformation m_BasicInformation;

	public LocalCopy(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private static String key(int iLdkc, int iCU, int iLdev) {
		return iLdkc + ":" + iCU + ":" + iLdev;
	}

	private boolean isLdev(int iLdkc, int iCU, int iLdev) {
		return m_BasicInformation.ldev(new int[] { iLdkc, iCU, iLdev }) != null;
	}

	private long blocks(int iLdkc, int iCU, int iLdev) {
		BasicInformation.Ldev ldev = m_BasicInformation.ldev(new int[] { iLdkc, iCU, iLdev });
		return ldev == null ? 0 : ldev.lBlocks;
	}

	// ---------------------------------------------------------------- local copy pairs

	/** The [pair] rows; the local ones are "local p-vol s-vol status". */
	private List<String[]> pairs() {
		return config().getRows("pair");
	}

	/** The local pair of a P-VOL and an S-VOL, null when none. */
	private String[] pair(List<String[]> pairs, String strP, String strS) {
		for (String[] row : pairs) {
			if ("local".equals(row[0]) && row[1].equals(strP) && row[2].equals(strS)) {
				return row;
			}
		}
		return null;
	}

	/** true when a volume is the primary or secondary volume of a local pair. */
	private boolean inPair(List<String[]> pairs, String strVol) {
		for (String[] row : pairs) {
			if ("local".equals(row[0]) && (row[1].equals(strVol) || row[2].equals(strVol))) {
				return true;
			}
		}
		return false;
	}

	/** The result of a pair operation, one detail a pair (ErrCode 0: done). */
	private static SIErrorInf result(List<MRCFErrorDetail> details) {
		SIErrorInf inf = new SIErrorInf();
		inf.Rslt = 0;
		inf.NumofOrder = details.size();
		inf.tDetail = details.toArray(new MRCFErrorDetail[0]);
		return inf;
	}

	/**
	 * The result as the caller reads it: the web side, which sets the function code (sFunc 1),
	 * reads an MRCFErrorInf; the client (sFunc 0) an SIErrorInf.
	 */
	private static Object answer(SIErrorInf inf, short sFunc) {
		if (sFunc == 0) {
			return inf;
		}
		MRCFErrorInf err = new MRCFErrorInf();
		err.Rslt = inf.Rslt;
		err.tDetail = inf.tDetail;
		return err;
	}

	private static SIErrorDetail detail(int pLdkc, int pCu, int pLdev, int sLdkc, int sCu, int sLdev, int iErr) {
		SIErrorDetail detail = new SIErrorDetail();
		detail.pLdkc = (short) pLdkc;
		detail.pCu = (short) pCu;
		detail.pLdev = (short) pLdev;
		detail.sLdkc = (short) sLdkc;
		detail.sCu = (short) sCu;
		detail.sLdev = (short) sLdev;
		detail.ErrCode = iErr;
		return detail;
	}

	/**
	 * Creates pairs: both volumes exist, have the same size and are in no local pair, and a
	 * volume reserved can only be the S-VOL.
	 */
	public synchronized SIErrorInf apply(MRCFsetCrtPairMain main) {
		List<String[]> pairs = pairs();
		List<MRCFErrorDetail> details = new ArrayList<MRCFErrorDetail>();
		for (int i = 0; i < main.createPair.length; i++) {
			lanvivan.serverux.dataimpl.MRCFsetCreatePair c = main.createPair[i];
			String strP = key(c.pVolLdkc, c.pVolCu, c.pVolLdev);
			String strS = key(c.sVolLdkc, c.sVolCu, c.sVolLdev);
			boolean bOk = isLdev(c.pVolLdkc, c.pVolCu, c.pVolLdev) && isLdev(c.sVolLdkc, c.sVolCu, c.sVolLdev)
					&& !strP.equals(strS) && !inPair(pairs, strP) && !inPair(pairs, strS) && !isReserved(strP)
					&& blocks(c.pVolLdkc, c.pVolCu, c.pVolLdev) == blocks(c.sVolLdkc, c.sVolCu, c.sVolLdev);
			if (bOk) {
				pairs.add(new String[] { "local", strP, strS, "PAIR" });
				addHistory(HIST_PAIR, strP, strS);
			}
			details.add(detail(c.pVolLdkc, c.pVolCu, c.pVolLdev, c.sVolLdkc, c.sVolCu, c.sVolLdev, bOk ? 0 : ERR_PAIR));
		}
		config().setRows("pair", pairs);
		return result(details);
	}

	/** Sets the status of existing pairs whose status is one of strFrom (any when null); the history tells it. */
	private SIErrorInf setStatus(short[][] vols, String[] strFrom, String strTo, int iTaskCode) {
		List<String[]> pairs = pairs();
		List<MRCFErrorDetail> details = new ArrayList<MRCFErrorDetail>();
		for (short[] v : vols) {
			String[] row = pair(pairs, key(v[0], v[1], v[2]), key(v[3], v[4], v[5]));
			boolean bOk = row != null;
			if (bOk && strFrom != null) {
				bOk = false;
				for (String strStatus : strFrom) {
					bOk |= strStatus.equals(row[3]);
				}
			}
			if (bOk) {
				row[3] = strTo;
				addHistory(iTaskCode, row[1], row[2]);
			}
			details.add(detail(v[0], v[1], v[2], v[3], v[4], v[5], bOk ? 0 : ERR_PAIR));
		}
		config().setRows("pair", pairs);
		return result(details);
	}

	/** Splits pairs: COPY or PAIR becomes PSUS. */
	public synchronized Object apply(MRCFsetSptPairMain main) {
		short[][] vols = new short[main.spltPair.length][];
		for (int i = 0; i < vols.length; i++) {
			lanvivan.serverux.dataimpl.MRCFsetSplitPair p = main.spltPair[i];
			vols[i] = new short[] { p.pVolLdkc, p.pVolCu, p.pVolLdev, p.sVolLdkc, p.sVolCu, p.sVolLdev };
		}
		return answer(setStatus(vols, new String[] { "COPY", "PAIR" }, "PSUS", HIST_SPLIT), main.sFunc);
	}

	/** Resynchronizes pairs: PSUS or PSUE becomes PAIR. */
	public synchronized Object apply(MRCFsetResPairMain main) {
		short[][] vols = new short[main.resPair.length][];
		for (int i = 0; i < vols.length; i++) {
			lanvivan.serverux.dataimpl.MRCFsetResyncPair p = main.resPair[i];
			vols[i] = new short[] { p.pVolLdkc, p.pVolCu, p.pVolLdev, p.sVolLdkc, p.sVolCu, p.sVolLdev };
		}
		return answer(setStatus(vols, new String[] { "PSUS", "PSUE" }, "PAIR", HIST_RESYNC), main.sFunc);
	}

	/** Suspends pairs: they become PSUE. */
	public synchronized Object apply(MRCFsetSusPairMain main) {
		short[][] vols = new short[main.psus.length][];
		for (int i = 0; i < vols.length; i++) {
			lanvivan.serverux.dataimpl.MRCFsetSuspendPair p = main.psus[i];
			vols[i] = new short[] { p.pVolLdkc, p.pVolCu, p.pVolLdev, p.sVolLdkc, p.sVolCu, p.sVolLdev };
		}
		return answer(setStatus(vols, new String[] { "COPY", "PAIR", "PSUS" }, "PSUE", HIST_SUSPEND), main.sFunc);
	}

	/** Deletes pairs; an S-VOL CU and LDEV of -1 deletes every pair of the P-VOL. */
	public synchronized Object apply(MRCFsetDelPairMain main) {
		List<String[]> pairs = pairs();
		List<MRCFErrorDetail> details = new ArrayList<MRCFErrorDetail>();
		for (int i = 0; i < main.dePair.length; i++) {
			lanvivan.serverux.dataimpl.MRCFsetDelPair d = main.dePair[i];
			boolean bAll = d.sVolCu == -1 && d.sVolLdev == -1;
			String strP = key(d.pVolLdkc, d.pVolCu, d.pVolLdev);
			String strS = key(d.sVolLdkc, d.sVolCu, d.sVolLdev);
			boolean bOk = false;
			for (int j = pairs.size() - 1; j >= 0; j--) {
				String[] row = pairs.get(j);
				if ("local".equals(row[0]) && row[1].equals(strP) && (bAll || row[2].equals(strS))) {
					pairs.remove(j);
					addHistory(HIST_DELETE, row[1], row[2]);
					bOk = true;
				}
			}
			details.add(detail(d.pVolLdkc, d.pVolCu, d.pVolLdev, d.sVolLdkc, d.sVolCu, d.sVolLdev, bOk ? 0 : ERR_PAIR));
		}
		config().setRows("pair", pairs);
		return answer(result(details), main.sFunc);
	}

	private boolean isReserved(String strVol) {
		return config().getValue("pair-reserve", strVol) != null;
	}

	/**
	 * Sets (VolAtrb 0x80) or resets the reserve attribute of volumes; a volume in a pair cannot
	 * change it.
	 */
	public synchronized Object apply(MRCFsetAtrbMain main) {
		List<String[]> pairs = pairs();
		List<String[]> reserved = config().getRows("pair-reserve");
		List<MRCFErrorDetail> details = new ArrayList<MRCFErrorDetail>();
		for (int i = 0; i < main.clAttribute.length; i++) {
			lanvivan.serverux.dataimpl.MRCFsetAttribute a = main.clAttribute[i];
			String strVol = key(a.VolLdkc, a.VolCu, a.VolLdev);
			boolean bOk = isLdev(a.VolLdkc, a.VolCu, a.VolLdev) && !inPair(pairs, strVol);
			if (bOk) {
				for (int j = reserved.size() - 1; j >= 0; j--) {
					if (reserved.get(j)[0].equals(strVol)) {
						reserved.remove(j);
					}
				}
				if ((main.VolAtrb & ATTR_RESERVE) != 0) {
					reserved.add(new String[] { strVol });
				}
			}
			details.add(detail(a.VolLdkc, a.VolCu, a.VolLdev, a.VolLdkc, a.VolCu, a.VolLdev, bOk ? 0 : ERR_PAIR));
		}
		config().setRows("pair-reserve", reserved);
		return answer(result(details), main.sFunc);
	}

	/** Reserves (attribute not 0) or frees the consistency groups. */
	public synchronized Object apply(MRCFctgInf inf) {
		List<String[]> ctgs = config().getRows("local-ctg");
		for (int i = 0; i < inf.ctgDetail.length; i++) {
			String strId = Integer.toString(inf.ctgDetail[i].sCtgId);
			for (int j = ctgs.size() - 1; j >= 0; j--) {
				if (ctgs.get(j)[0].equals(strId)) {
					ctgs.remove(j);
				}
			}
			if (inf.ctgDetail[i].sCtgAtrb != 0) {
				ctgs.add(new String[] { strId, Integer.toString(inf.ctgDetail[i].sCtgAtrb) });
			}
		}
		config().setRows("local-ctg", ctgs);
		return answer(result(new ArrayList<MRCFErrorDetail>()), inf.sFunc);
	}

	/** Deletes snapshot pairs ([snapshot-pair]: primary secondary mirror-unit status pool group). */
	public synchronized SIErrorInf apply(QSsetDelPairMain main) {
		List<String[]> snaps = config().getRows("snapshot-pair");
		List<MRCFErrorDetail> details = new ArrayList<MRCFErrorDetail>();
		for (int i = 0; i < main.pair.length; i++) {
			lanvivan.serverux.dataimpl.QSsetDelPair d = main.pair[i];
			String strP = key(d.pVolLdkc, d.pVolCu, d.pVolLdev);
			boolean bOk = false;
			for (int j = snaps.size() - 1; j >= 0; j--) {
				String[] row = snaps.get(j);
				if (row[0].equals(strP) && Integer.parseInt(row[2]) == d.sSnapshotId
						&& Integer.parseInt(row[4]) == d.iPoolId) {
					snaps.remove(j);
					bOk = true;
				}
			}
			details.add(detail(d.pVolLdkc, d.pVolCu, d.pVolLdev, d.sVolLdkc, d.sVolCu, d.sVolLdev, bOk ? 0 : ERR_PAIR));
		}
		config().setRows("snapshot-pair", snaps);
		return result(details);
	}

	/** Initializes the local copy: every local pair and reserve attribute goes, and the history tells it. */
	public synchronized SIErrorInf apply(MRCFsetInitialize init) {
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : pairs()) {
			if (!"local".equals(row[0])) {
				kept.add(row);
			}
		}
		config().setRows("pair", kept);
		config().setRows("pair-reserve", new ArrayList<String[]>());
		addHistory(HIST_INIT_START, NONE, NONE);
		addHistory(HIST_INIT_END, NONE, NONE);
		return result(new ArrayList<MRCFErrorDetail>());
	}

	// ---------------------------------------------------------------- history and options

	private static String now() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}

	/** Adds a line "time task-code message p-vol s-vol" (time without blanks) to [mrcf-history]. */
	private void addHistory(int iTaskCode, String strP, String strS) {
		List<String[]> hist = config().getRows("mrcf-history");
		hist.add(new String[] { now().replace(' ', '_'), Integer.toString(iTaskCode), "0", strP, strS });
		config().setRows("mrcf-history", hist);
	}

	/**
	 * The history of the local copy (MrcGetHistInf_Output): the lines of [mrcf-history] from the
	 * page asked for; the other kinds of history are empty.
	 */
	public SanRmiInputInterface MrcGetHistInf(byte[] byRequest) {
		final int[] index = new int[1];
		new SanRmiOutputInterface() {
			protected void toObject() {
				index[0] = getUSHORTtoInt();
			}
		}.toObject(byRequest);
		final List<String[]> hist = config().getRows("mrcf-history");
		final String strTime = hist.isEmpty() ? "" : hist.get(hist.size() - 1)[0].replace('_', ' ');
		return new SanRmiInputInterface() {
			protected void toByte() {
				setByteArray(strTime, TIME_LEN);
				setByteArray("", TIME_LEN);
				setByteArray("", TIME_LEN);
				setByteArray("", TIME_LEN);
				setINT(hist.size());
				setINT(0);
				setINT(0);
				setINT(0);
				int iFrom = index[0] * HIST_PAGE;
				int iTo = Math.min(hist.size(), iFrom + HIST_PAGE);
				setINT(Math.max(0, iTo - iFrom));
				for (int i = iFrom; i < iTo; i++) {
					String[] row = hist.get(i);
					setByteArray(row[0].replace('_', ' '), TIME_LEN);
					setINT(Integer.decode(row[1]).intValue());
					setINT(Integer.decode(row[2]).intValue());
					setVol(row[3]);
					setUSHORT(0);
					setVol(row[4]);
				}
				setINT(0);
				setINT(0);
				setINT(0);
			}

			private void setVol(String strVol) {
				int[] part = NONE.equals(strVol) ? new int[] { 0, 0, 0 } : WebModelPorts.ldevParts(WebModelPorts.ldevId(strVol));
				setUSHORT(part[0]);
				setUSHORT(part[1]);
				setUSHORT(part[2]);
			}
		};
	}

	/** The options of a kind of local copy ([mrcf-option]: kind opt-map opt-map2 opt-flag opt-flag2). */
	private String[] option(int iKind) {
		for (String[] row : config().getRows("mrcf-option")) {
			if (Integer.parseInt(row[0]) == iKind) {
				return row;
			}
		}
		return new String[] { Integer.toString(iKind), "0", "0", "0", "0" };
	}

	/** The options of the kind asked for (MrcGetOptInf_Output). */
	public SanRmiInputInterface MrcGetOptInf(byte[] byRequest) {
		final int[] kind = new int[1];
		new SanRmiOutputInterface() {
			protected void toObject() {
				kind[0] = getUSHORTtoInt();
			}
		}.toObject(byRequest);
		final String[] row = option(kind[0]);
		return new SanRmiInputInterface() {
			protected void toByte() {
				for (int i = 1; i <= 4; i++) {
					setINT(Integer.decode(row[i]).intValue());
				}
			}
		};
	}

	/** Sets the options of a kind. */
	public synchronized SIErrorInf apply(MRCFsetOption option) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows("mrcf-option")) {
			if (Integer.parseInt(row[0]) != option.sKind) {
				rows.add(row);
			}
		}
		rows.add(new String[] { Integer.toString(option.sKind), Integer.toString(option.optMap),
				Integer.toString(option.optMap2), Integer.toString(option.optFlg), Integer.toString(option.optFlg2) });
		config().setRows("mrcf-option", rows);
		return result(new ArrayList<MRCFErrorDetail>());
	}

	// ---------------------------------------------------------------- XRC

	/**
	 * The XRC options of the cache partitions, under storage partition 0 ([xrc-option]: clpr
	 * sleep-flag sleep-timer suspend device-block dont-block limit2 sim-report), in the Java serial
	 * form that the function carries.
	 */
	public SanRmiInputInterface getXrcOptionInf(byte[] byRequest) {
		List<String[]> rows = config().getRows("xrc-option");
		final XRCdataOption option = new XRCdataOption();
		option.slprData = new XRCdataSlpr[] { new XRCdataSlpr() };
		option.slprData[0].iSlpr = 0;
		option.slprData[0].clprData = new XRCdataClpr[rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			String[] row = rows.get(i);
			XRCdataClpr clpr = new XRCdataClpr();
			clpr.iClprNum = Integer.parseInt(row[0]);
			clpr.iSleepFlg = Integer.parseInt(row[1]);
			clpr.iSleepTimer = Integer.parseInt(row[2]);
			clpr.iSuspend = Integer.parseInt(row[3]);
			clpr.iDevBlock = Integer.parseInt(row[4]);
			clpr.iDontBlock = Integer.parseInt(row[5]);
			clpr.iLimit2 = Integer.parseInt(row[6]);
			clpr.iSimReport = Integer.parseInt(row[7]);
			option.slprData[0].clprData[i] = clpr;
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
			}

			public byte[] getByte() {
				return new SanRmiDataFormat(XRCdataOption.class).toByte(option);
			}
		};
	}

	/** Carries out a function sent as data: the XRC options of the cache partitions given. */
	public synchronized void apply(GetDataInputParam param) throws Exception {
		if (param.inputHead.iFuncCode != SanRmiFunctionList_04_03_00.CODE_setXrcOption) {
			throw new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
		}
		XRCdataOption option = (XRCdataOption) new SanRmiDataFormat(XRCdataOption.class).toObject(param.byData);
		List<String[]> rows = config().getRows("xrc-option");
		for (XRCdataSlpr slpr : option.slprData) {
			for (XRCdataClpr clpr : slpr.clprData) {
				String[] row = { Integer.toString(clpr.iClprNum), Integer.toString(clpr.iSleepFlg),
						Integer.toString(clpr.iSleepTimer), Integer.toString(clpr.iSuspend),
						Integer.toString(clpr.iDevBlock), Integer.toString(clpr.iDontBlock),
						Integer.toString(clpr.iLimit2), Integer.toString(clpr.iSimReport) };
				boolean bSet = false;
				for (int i = 0; i < rows.size(); i++) {
					if (rows.get(i)[0].equals(row[0])) {
						rows.set(i, row);
						bSet = true;
					}
				}
				if (!bSet) {
					rows.add(row);
				}
			}
		}
		config().setRows("xrc-option", rows);
	}

	// ---------------------------------------------------------------- PAV

	/** [pav-ldev]: ldkc:cu:ldev kind(base, alias) base-ldkc:cu:ldev(alias; - when free). */
	private List<String[]> pavRows() {
		return config().getRows("pav-ldev");
	}

	private static boolean inCUs(Robj_interface_RJiCUIndex[] cus, int[] part) {
		for (Robj_interface_RJiCUIndex cu : cus) {
			if (cu.getSLDKC() == part[0] && cu.getSCU() == part[1]) {
				return true;
			}
		}
		return false;
	}

	private RJiHPAVgetAliasLDEV pavLdev(String[] row) {
		int[] part = WebModelPorts.ldevParts(WebModelPorts.ldevId(row[0]));
		RJiHPAVgetAliasLDEV ldev = new RJiHPAVgetAliasLDEV();
		ldev.setLDEVIndex((short) part[0], (short) part[1], (short) part[2]);
		ldev.byKind = "base".equals(row[1]) ? Robj_interface_RJiHPAVgetAliasLDEV.KIND_BASE
				: Robj_interface_RJiHPAVgetAliasLDEV.KIND_ALIAS;
		if (row.length > 2 && !NONE.equals(row[2])) {
			ldev.sBaseLDEV = ldev.sCurrentLDEV = (short) WebModelPorts.ldevParts(WebModelPorts.ldevId(row[2]))[2];
		}
		ldev.lLBASize = blocks(part[0], part[1], part[2]);
		return ldev;
	}

	/** The aliases assigned in the CUs asked for. */
	public Robj_interface_RJiHPAVgetAliasLDEV[] getAliasLDEV(Robj_interface_RJiCUIndex[] cus) {
		List<Robj_interface_RJiHPAVgetAliasLDEV> aliases = new ArrayList<Robj_interface_RJiHPAVgetAliasLDEV>();
		for (String[] row : pavRows()) {
			if ("alias".equals(row[1]) && !NONE.equals(row[2]) && inCUs(cus, WebModelPorts.ldevParts(WebModelPorts.ldevId(row[0])))) {
				aliases.add(pavLdev(row));
			}
		}
		return aliases.toArray(new Robj_interface_RJiHPAVgetAliasLDEV[0]);
	}

	/**
	 * The base and alias volumes of the CUs asked for, and the capacity PAV counts as used: the
	 * base volumes of the storage system that have aliases (KB).
	 */
	public HPAVgetHPAVLDEVandPP getHPAVLDEV(Robj_interface_RJiCUIndex[] cus) {
		List<Robj_interface_RJiHPAVgetAliasLDEV> ldevs = new ArrayList<Robj_interface_RJiHPAVgetAliasLDEV>();
		List<String> bases = new ArrayList<String>();
		for (String[] row : pavRows()) {
			if (inCUs(cus, WebModelPorts.ldevParts(WebModelPorts.ldevId(row[0])))) {
				ldevs.add(pavLdev(row));
			}
			if ("alias".equals(row[1]) && !NONE.equals(row[2]) && !bases.contains(row[2])) {
				bases.add(row[2]);
			}
		}
		HPAVgetHPAVLDEVandPP reply = new HPAVgetHPAVLDEVandPP();
		reply.objLDEV = ldevs.toArray(new Robj_interface_RJiHPAVgetAliasLDEV[0]);
		for (String strBase : bases) {
			int[] part = WebModelPorts.ldevParts(WebModelPorts.ldevId(strBase));
			reply.lUsedCapa += blocks(part[0], part[1], part[2]) / 2;
		}
		return reply;
	}

	/**
	 * Releases and assigns aliases: a release needs the alias assigned to the base volume, an
	 * assignment a free alias and a base volume of the same CU.
	 */
	public synchronized void apply(SetPAVSendClass_IN change) throws SetRmiException {
		SetPAVSendClass send = change.getParam();
		List<String[]> rows = pavRows();
		for (SetPAVAliasLDEVDelete del : send.DeleteLDEV) {
			String[] alias = pavRow(rows, key(del.nFreeLDKC, del.nFreeCU, del.nFreeLDEV));
			if (alias == null || !"alias".equals(alias[1]) || !alias[2].equals(key(del.nBaseLDKC, del.nBaseCU, del.nBaseLDEV))) {
				throw new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
			}
			alias[2] = NONE;
		}
		for (SetPAVAliasLDEVCreate add : send.CreateLDEV) {
			String[] alias = pavRow(rows, key(add.nFreeLDKC, add.nFreeCU, add.nFreeLDEV));
			String[] base = pavRow(rows, key(add.nBaseLDKC, add.nBaseCU, add.nBaseLDEV));
			if (alias == null || !"alias".equals(alias[1]) || !NONE.equals(alias[2]) || base == null
					|| !"base".equals(base[1]) || add.nFreeCU != add.nBaseCU || add.nFreeLDKC != add.nBaseLDKC) {
				throw new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
			}
			alias[2] = base[0];
		}
		config().setRows("pav-ldev", rows);
	}

	private static String[] pavRow(List<String[]> rows, String strVol) {
		for (String[] row : rows) {
			if (row[0].equals(strVol)) {
				if (row.length < 3) {
					String[] full = { row[0], row[1], NONE };
					rows.set(rows.indexOf(row), full);
					return full;
				}
				return row;
			}
		}
		return null;
	}
}
