/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.arg.monitor.ArgLDEVAbility;
import lanvivan.serverux.arg.monitor.ArgLUAbility;
import lanvivan.serverux.arg.monitor.ArgMonitoringInfoLDKC;
import lanvivan.serverux.arg.monitor.ArgPGAbility;
import lanvivan.serverux.arg.monitor.ArgPPCGroupAbility;
import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.serverux.arg.monitor.ArgPortOutMonitorWWNAbility;
import lanvivan.serverux.arg.monitor.ArgPriorityPortInfo;
import lanvivan.serverux.arg.monitor.ArgWWNAbility;
import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.arg.monitor.HIHsmCHACHPCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmCHACSWCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmCHASMCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmCSWCacheCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDKACSWCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDKADKPCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDKADRRCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDKASMCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmLDEVUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPGUseRateAfterMigrateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPGUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCacheUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalExdLDEVUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalExdPGUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalLDEVUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmUseRateArgInfoBase;
import lanvivan.serverux.arg.monitor.HIHsmWritePendingRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmCHACHPCompositionInfo;
import lanvivan.serverux.data.HIHsmCHACSWCompositionInfo;
import lanvivan.serverux.data.HIHsmCHACompositionInfo;
import lanvivan.serverux.data.HIHsmCHASMCompositionInfo;
import lanvivan.serverux.data.HIHsmCHPCompositionInfo;
import lanvivan.serverux.data.HIHsmCSWCacheCompositionInfo;
import lanvivan.serverux.data.HIHsmCSWCompositionInfo;
import lanvivan.serverux.data.HIHsmCacheCompositionInfo;
import lanvivan.serverux.data.HIHsmCompositionInfoBase;
import lanvivan.serverux.data.HIHsmDKACSWCompositionInfo;
import lanvivan.serverux.data.HIHsmDKACompositionInfo;
import lanvivan.serverux.data.HIHsmDKADKPCompositionInfo;
import lanvivan.serverux.data.HIHsmDKADRRCompositionInfo;
import lanvivan.serverux.data.HIHsmDKASMCompositionInfo;
import lanvivan.serverux.data.HIHsmDKPCompositionInfo;
import lanvivan.serverux.data.HIHsmDRRCompositionInfo;
import lanvivan.serverux.data.HIHsmLDEVUseRate;
import lanvivan.serverux.data.HIHsmPGUseRate;
import lanvivan.serverux.data.HIHsmPGUseRateAfterMigrate;
import lanvivan.serverux.data.HIHsmPhysicalCacheUseRate;
import lanvivan.serverux.data.HIHsmPhysicalExdLDEVUseRate;
import lanvivan.serverux.data.HIHsmPhysicalExdPGUseRate;
import lanvivan.serverux.data.HIHsmPhysicalLDEVUseRate;
import lanvivan.serverux.data.HIHsmSMCompositionInfo;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.HIHsmWritePendingRate;
import lanvivan.serverux.data.LDEVAbilityBase;
import lanvivan.serverux.data.LDEVMonitorLDEVAbility;
import lanvivan.serverux.data.LDEVMonitorLUAbility;
import lanvivan.serverux.data.LDEVMonitorPGAbility;
import lanvivan.serverux.data.MonMonitoringCU;
import lanvivan.serverux.data.MonMonitoringData;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.serverux.data.MonSetMonitoringSwitchLDKC;
import lanvivan.serverux.data.MonTerm;
import lanvivan.serverux.data.MonitorInfo;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCAbilityBase;
import lanvivan.serverux.data.PPCGroupAbility;
import lanvivan.serverux.data.PPCPortAbility;
import lanvivan.serverux.data.PPCPortOutMonitorWWNAbility;
import lanvivan.serverux.data.PPCPriorityPortInfo;
import lanvivan.serverux.data.PPCPriorityPortOneInfo;
import lanvivan.serverux.data.PPCWWNAbility;
import lanvivan.serverux.data.PPCWWNperPortAbility;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.data.SetRmiException;
import standin.svp.SVPAreas;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area PerformanceMonitor (performance monitor and monitoring options). The figures it answers are stand-in
 * values, not measurements: each is a fixed function of the resource it belongs to and of the
 * sampling time (a daily wave around a level of the resource's own), so the same request gives
 * the same figures; an LDEV rate is averaged into its parity group, a port adds up the LUs behind
 * it. The monitoring state is the [monitor] keys and the [monitor-cu] rows of this area's data
 * file: the stand-in holds the samples of the short range (every interval seconds, shorthours
 * hours back from its start) and of the long range (every 15 minutes, longdays days back) up to
 * now, or up to the time monitoring was switched off. An LDEV whose CU is not monitored has no
 * figures. The packages of the physical view are the channel adapters of the ports in [port] and
 * the counts of [monitor-package].
 * <p>
 * getMonitorInfo(MonArg) hands each argument to the area that has a method
 * getMonitorInfo(&lt;the argument's class or a superclass&gt;), so another area answers its own
 * monitor arguments (area PriorityAndMigration the settings of the server priority manager and volume migration).
 */
public class PerformanceMonitor {

	static final long MINUTE = 60 * 1000L;

	static final long DAY = 24 * 60 * MINUTE;

	/** Sampling interval of the long range. */
	static final long LONG_STEP = 15 * MINUTE;

	/** Average of a resource outside monitoring (HIHsmUseRateBase). */
	static final int NOT_MONITORED = -5;

	/** Priority mode of a port (PPCPriorityPortOneInfo): 1 priority, 2 non-priority. */
	static final int PRIORITY = 1;

	private final SVPStandIn m_StandIn;

	private final long m_lStarted = System.currentTimeMillis();

	/** When monitoring was switched off; the samples end there. */
	private long m_lStopped;

	public PerformanceMonitor(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_lStopped = m_lStarted;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private static SANRmiException refused() {
		return new SANRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	// ---------------------------------------------------------------- requests

	public MonitorInfo getMonitorInfo(MonArg arg) throws SANRmiException {
		for (Class<?> cls = arg.getClass(); cls != MonArg.class; cls = cls.getSuperclass()) {
			Object area = m_StandIn.getAreas().find("getMonitorInfo", cls);
			if (area != null) {
				return (MonitorInfo) call(area, "getMonitorInfo", cls, arg);
			}
		}
		System.out.println("[SVP stand-in] no answer to " + arg.getClass().getName());
		throw refused();
	}

	/** The same answer, for a request the client makes in the background. */
	public MonitorInfo getMonitorInfoBg(MonArg arg) throws SANRmiException {
		return getMonitorInfo(arg);
	}

	private static Object call(Object area, String strName, Class<?> cls, Object arg) throws SANRmiException {
		try {
			return SVPAreas.call(area, strName, new Class<?>[] { cls }, new Object[] { arg });
		} catch (SANRmiException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- monitoring state

	boolean isMonitoring() {
		return "1".equals(config().getValue("monitor", "switch"));
	}

	/** Seconds between two samples of the short range. */
	int getInterval() {
		return config().getIntValue("monitor", "interval");
	}

	/** The monitored CUs, as ldkc * 256 + cu. */
	List<Integer> monitoredCUs() {
		List<Integer> cus = new ArrayList<Integer>();
		for (String[] row : config().getRows("monitor-cu")) {
			cus.add(Integer.valueOf(Integer.parseInt(row[0]) * 256 + Integer.parseInt(row[1])));
		}
		return cus;
	}

	/** The CUs that hold LDEVs, as ldkc * 256 + cu, in order. */
	List<Integer> existingCUs() {
		TreeMap<Integer, Integer> cus = new TreeMap<Integer, Integer>();
		for (int[] ldev : ldevs()) {
			cus.put(Integer.valueOf(ldev[0] * 256 + ldev[1]), Integer.valueOf(0));
		}
		return new ArrayList<Integer>(cus.keySet());
	}

	/** The time of the last sample of a range whose samples are step apart. */
	long lastSample(long step) {
		long lEnd = isMonitoring() ? System.currentTimeMillis() : m_lStopped;
		return lEnd / step * step;
	}

	/** The time of the first sample held of a range. */
	long firstSample(long step, long lHeld) {
		return (m_lStarted - lHeld + step - 1) / step * step;
	}

	long shortStep() {
		return getInterval() * 1000L;
	}

	long shortHeld() {
		return config().getIntValue("monitor", "shorthours") * 60 * MINUTE;
	}

	long longHeld() {
		return config().getIntValue("monitor", "longdays") * DAY;
	}

	MonMonitoringData rangeData(long step, long lHeld) {
		MonMonitoringData data = new MonMonitoringData();
		long lFirst = firstSample(step, lHeld);
		long lLast = lastSample(step);
		data.bExist = lLast > lFirst;
		data.dateStart = new Date(lFirst);
		data.dateEnd = new Date(lLast);
		data.iInterval = (int) (step / 1000);
		return data;
	}

	/** Whether monitoring runs, its interval, the samples held and every CU with its monitoring. */
	public MonitorInfo getMonitorInfo(ArgMonitoringInfoLDKC arg) {
		MonMonitoringInfoLDKC info = new MonMonitoringInfoLDKC();
		info.bStatus = isMonitoring();
		info.iInterval = getInterval();
		info.objShortRangeInfo = rangeData(shortStep(), shortHeld());
		info.objLongRangeInfo = rangeData(LONG_STEP, longHeld());
		List<Integer> monitored = monitoredCUs();
		List<Integer> cus = existingCUs();
		info.objTargetCU = new Robj_interface_MonMonitoringCU[cus.size()];
		for (int i = 0; i < cus.size(); i++) {
			MonMonitoringCU cu = new MonMonitoringCU();
			cu.sLDKC = (short) (cus.get(i).intValue() / 256);
			cu.sCU = (short) (cus.get(i).intValue() % 256);
			cu.bTarget = monitored.contains(cus.get(i));
			info.objTargetCU[i] = cu;
		}
		info.strTimeZoneID = config().getValue("monitor", "timezone");
		return info;
	}

	/**
	 * Switches monitoring on or off with its interval (1 to 15 minutes) and the CUs to monitor,
	 * which must hold LDEVs. Switching it off ends the samples; switching it on goes on from then.
	 */
	public void apply(MonSetMonitoringSwitchLDKC set) throws SetRmiException {
		List<String[]> rows = new ArrayList<String[]>();
		List<Integer> cus = existingCUs();
		for (Robj_interface_RJiCUIndex cu : set.objTargetCU == null ? new Robj_interface_RJiCUIndex[0] : set.objTargetCU) {
			if (!cus.contains(Integer.valueOf(cu.getSLDKC() * 256 + cu.getSCU()))) {
				throw new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
			}
			rows.add(new String[] { String.valueOf(cu.getSLDKC()), String.valueOf(cu.getSCU()) });
		}
		if (set.bMonitoringSwitch && (set.iInterval < 60 || set.iInterval > 900 || set.iInterval % 60 != 0)) {
			throw new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
		}
		if (isMonitoring() && !set.bMonitoringSwitch) {
			m_lStopped = System.currentTimeMillis();
		}
		config().setValue("monitor", "switch", set.bMonitoringSwitch ? "1" : "0");
		if (set.bMonitoringSwitch) {
			config().setValue("monitor", "interval", String.valueOf(set.iInterval));
		}
		config().setRows("monitor-cu", rows);
	}

	// ---------------------------------------------------------------- figures

	/**
	 * A stand-in figure from 0 to 100 for a resource at a time: a daily wave around a level of the
	 * resource's own, with a small ripple.
	 */
	static int rate(String strKey, long lTime) {
		int iHash = strKey.hashCode() & 0x7fffffff;
		double dDay = 2 * Math.PI * (lTime % DAY) / DAY;
		double d = 15 + iHash % 40 + 20 * Math.sin(dDay + iHash % 628 / 100.0) + (lTime / MINUTE + iHash) % 7;
		return (int) Math.max(0, Math.min(100, Math.round(d)));
	}

	/** The samples of a request: one every step from one step after its start to its end. */
	static class Samples {
		long[] lTimes;
		/** Whether the stand-in holds the sample at that time. */
		boolean[] bHeld;

		int size() {
			return lTimes.length;
		}
	}

	/** The sampling step of a request: 15 minutes for the long-range use rates, else the interval. */
	long step(MonTerm term) {
		boolean bLong = term instanceof HIHsmUseRateArgInfoBase && !term.getClass().getSimpleName().startsWith("HIHsmPhysical");
		return bLong ? LONG_STEP : shortStep();
	}

	Samples samples(MonTerm term) {
		long step = step(term);
		long lHeld = step == LONG_STEP ? longHeld() : shortHeld();
		long lFirst = firstSample(step, lHeld);
		long lLast = lastSample(step);
		long lStart = term.getStartTime() == null ? lLast : term.getStartTime().getTime();
		long lEnd = term.getEndTime() == null ? lLast : term.getEndTime().getTime();
		int n = (int) Math.max(0, Math.min(100000, (lEnd - lStart) / step));
		Samples samples = new Samples();
		samples.lTimes = new long[n];
		samples.bHeld = new boolean[n];
		for (int i = 0; i < n; i++) {
			samples.lTimes[i] = lStart + (i + 1) * step;
			samples.bHeld[i] = samples.lTimes[i] >= lFirst && samples.lTimes[i] <= lLast;
		}
		return samples;
	}

	/** A rate per sample, -1 where none is held. */
	static int[] rates(String strKey, Samples samples) {
		int[] values = new int[samples.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = samples.bHeld[i] ? rate(strKey, samples.lTimes[i]) : -1;
		}
		return values;
	}

	static int average(int[] values) {
		long lSum = 0;
		int n = 0;
		for (int v : values) {
			if (v >= 0) {
				lSum += v;
				n++;
			}
		}
		return n == 0 ? -1 : (int) (lSum / n);
	}

	static int max(int[] values) {
		int iMax = -1;
		for (int v : values) {
			iMax = Math.max(iMax, v);
		}
		return iMax;
	}

	static long average(long[] values) {
		long lSum = 0;
		int n = 0;
		for (long v : values) {
			if (v >= 0) {
				lSum += v;
				n++;
			}
		}
		return n == 0 ? -1 : lSum / n;
	}

	static long max(long[] values) {
		long lMax = -1;
		for (long v : values) {
			lMax = Math.max(lMax, v);
		}
		return lMax;
	}

	/** values[i] * factor, -1 where there is none. */
	static long[] scale(int[] values, long factor, long divisor) {
		long[] scaled = new long[values.length];
		for (int i = 0; i < values.length; i++) {
			scaled[i] = values[i] < 0 ? -1 : values[i] * factor / divisor;
		}
		return scaled;
	}

	/** Adds b to a sample by sample; a sample neither holds stays -1. */
	static long[] add(long[] a, long[] b) {
		long[] sum = new long[a.length];
		for (int i = 0; i < a.length; i++) {
			sum[i] = a[i] < 0 ? b[i] : b[i] < 0 ? a[i] : a[i] + b[i];
		}
		return sum;
	}

	static void setUseRate(HIHsmUseRateBase rate, int[] values) {
		rate.iUseRate = values;
		rate.iTotalAverage = average(values);
		rate.iTotalMax = max(values);
	}

	static void setNotMonitored(HIHsmUseRateBase rate, int n) {
		rate.iUseRate = new int[n];
		java.util.Arrays.fill(rate.iUseRate, -1);
		rate.iTotalAverage = NOT_MONITORED;
		rate.iTotalMax = NOT_MONITORED;
	}

	// ---------------------------------------------------------------- configuration

	/** The rows of [ldev] as {ldkc, cu, ldev, fb4, pg}. */
	List<int[]> ldevs() {
		List<int[]> ldevs = new ArrayList<int[]>();
		for (String[] row : config().getRows("ldev")) {
			ldevs.add(new int[] { Integer.parseInt(row[0]), Integer.parseInt(row[1]), Integer.parseInt(row[2]),
					Integer.parseInt(row[3]), Integer.parseInt(row[4]) });
		}
		return ldevs;
	}

	boolean isMonitored(int iLdkc, int iCU) {
		return monitoredCUs().contains(Integer.valueOf(iLdkc * 256 + iCU));
	}

	static String ldevKey(int iLdkc, int iCU, int iLdev) {
		return "LDEV " + iLdkc + ":" + iCU + ":" + iLdev;
	}

	/** The monitored LDEVs of a parity group. */
	List<int[]> monitoredLdevs(int iFB4, int iPG) {
		List<int[]> list = new ArrayList<int[]>();
		for (int[] ldev : ldevs()) {
			if (ldev[3] == iFB4 && ldev[4] == iPG && isMonitored(ldev[0], ldev[1])) {
				list.add(ldev);
			}
		}
		return list;
	}

	/** The use rate of a parity group: the mean of its monitored LDEVs, null when it has none. */
	int[] pgRates(int iFB4, int iPG, Samples samples) {
		List<int[]> ldevs = monitoredLdevs(iFB4, iPG);
		return ldevs.isEmpty() ? null : meanRates(ldevs, samples);
	}

	/** The mean rate of LDEVs per sample, -1 where none is held or there are no LDEVs. */
	static int[] meanRates(List<int[]> ldevs, Samples samples) {
		int[] values = new int[samples.size()];
		for (int i = 0; i < values.length; i++) {
			int iSum = 0;
			for (int[] ldev : ldevs) {
				iSum += rate(ldevKey(ldev[0], ldev[1], ldev[2]), samples.lTimes[i]);
			}
			values[i] = samples.bHeld[i] && !ldevs.isEmpty() ? iSum / ldevs.size() : -1;
		}
		return values;
	}

	/** The LDEV an LU path leads to, or null. */
	int[] luLdev(int iPort, int iHostGroup, int iLun) {
		for (String[] row : config().getRows("lupath")) {
			if (Integer.parseInt(row[0]) == iPort && Integer.parseInt(row[1]) == iHostGroup && Integer.parseInt(row[2]) == iLun) {
				return new int[] { Integer.parseInt(row[3]), Integer.parseInt(row[4]), Integer.parseInt(row[5]) };
			}
		}
		return null;
	}

	boolean isLocalPrimaryOrSecondary(int[] ldev) {
		String strLdev = ldev[0] + ":" + ldev[1] + ":" + ldev[2];
		for (String[] row : config().getRows("pair")) {
			if (row[0].equals("local") && (row[1].equals(strLdev) || row[2].equals(strLdev))) {
				return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- use rates (performance management, physical view)

	/**
	 * The use rates of the resources the request names, in its order: parity groups and LDEVs
	 * (with their access mix), external groups and LDEVs (response time and transfer), the cache
	 * partitions (write pending and cache use), and the processors and paths of the physical view.
	 */
	public MonitorInfo getMonitorInfo(HIHsmUseRateArgInfoBase arg) throws SANRmiException {
		Samples samples = samples(arg);
		Object[] replies = new Object[arg.iParam.length];
		for (int i = 0; i < replies.length; i++) {
			replies[i] = useRate(arg, arg.iParam[i], samples);
		}
		return new MonitorInfoCollection(replies);
	}

	MonitorInfo useRate(HIHsmUseRateArgInfoBase arg, int[] p, Samples samples) throws SANRmiException {
		if (arg instanceof HIHsmPGUseRateArgInfo) {
			HIHsmPGUseRate rate = new HIHsmPGUseRate();
			int[] values = pgRates(p[0], p[1], samples);
			if (values == null) {
				setNotMonitored(rate, samples.size());
			} else {
				setUseRate(rate, values);
			}
			rate.iMoveHistory = new int[samples.size()];
			return rate;
		}
		if (arg instanceof HIHsmLDEVUseRateArgInfo) {
			String strKey = ldevKey(p[0], p[1], p[2]);
			boolean bMonitored = isMonitored(p[0], p[1]);
			if (arg instanceof HIHsmPhysicalLDEVUseRateArgInfo) {
				HIHsmPhysicalLDEVUseRate rate = new HIHsmPhysicalLDEVUseRate();
				if (!bMonitored) {
					setNotMonitored(rate, samples.size());
					return rate;
				}
				setUseRate(rate, rates(strKey, samples));
				rate.iTotalReadRandomAccess = average(rates(strKey + " read random", samples));
				rate.iTotalReadSequentialAccess = average(rates(strKey + " read sequential", samples));
				rate.iTotalWriteRandomAccess = average(rates(strKey + " write random", samples));
				rate.iTotalWriteSequentialAccess = average(rates(strKey + " write sequential", samples));
				int[] mrcf = isLocalPrimaryOrSecondary(p) ? rates(strKey + " local copy", samples) : new int[samples.size()];
				rate.iTotalMrcfAverage = average(mrcf);
				rate.iTotalMrcfMax = max(mrcf);
				return rate;
			}
			HIHsmLDEVUseRate rate = new HIHsmLDEVUseRate();
			if (!bMonitored) {
				setNotMonitored(rate, samples.size());
				return rate;
			}
			setUseRate(rate, rates(strKey, samples));
			rate.iReadRandomAccess = average(rates(strKey + " read random", samples));
			rate.iReadSequentialAccess = average(rates(strKey + " read sequential", samples));
			rate.iWriteRandomAccess = average(rates(strKey + " write random", samples));
			rate.iWriteSequentialAccess = average(rates(strKey + " write sequential", samples));
			rate.iAfterMigrationAverage = -1;
			rate.iAfterMigrationMax = -1;
			return rate;
		}
		if (arg instanceof HIHsmPhysicalExdPGUseRateArgInfo) {
			HIHsmPhysicalExdPGUseRate rate = new HIHsmPhysicalExdPGUseRate();
			int[] values = pgRates(p[0], p[1], samples);
			if (values == null) {
				values = new int[samples.size()];
				java.util.Arrays.fill(values, -1);
				rate.iTotalIoShare = NOT_MONITORED;
			} else {
				rate.iTotalIoShare = average(values);
			}
			rate.lResponseTime = scale(values, 100, 1);
			rate.lTransmit = scale(values, 1024, 1);
			rate.lTotalResponseTime = average(rate.lResponseTime);
			rate.lTotalTransmit = average(rate.lTransmit);
			return rate;
		}
		if (arg instanceof HIHsmPhysicalExdLDEVUseRateArgInfo) {
			HIHsmPhysicalExdLDEVUseRate rate = new HIHsmPhysicalExdLDEVUseRate();
			int[] values = rates(ldevKey(p[0], p[1], p[2]), samples);
			if (!isMonitored(p[0], p[1])) {
				java.util.Arrays.fill(values, -1);
				rate.iTotalIoShare = NOT_MONITORED;
			} else {
				rate.iTotalIoShare = average(values);
			}
			rate.lResponseTime = scale(values, 100, 1);
			rate.lTransmit = scale(values, 1024, 1);
			rate.lTotalResponseTime = average(rate.lResponseTime);
			rate.lTotalTransmit = average(rate.lTransmit);
			return rate;
		}
		if (arg instanceof HIHsmWritePendingRateArgInfo) {
			String strKey = "CLPR " + p[0];
			if (arg instanceof HIHsmPhysicalCacheUseRateArgInfo) {
				HIHsmPhysicalCacheUseRate rate = new HIHsmPhysicalCacheUseRate();
				setUseRate(rate, scaleRates(rates(strKey + " write pending", samples), 3));
				rate.iCacheUseRate = rates(strKey + " cache use", samples);
				rate.iTotalCacheAverage = average(rate.iCacheUseRate);
				rate.iTotalCacheMax = max(rate.iCacheUseRate);
				return rate;
			}
			HIHsmWritePendingRate rate = new HIHsmWritePendingRate();
			setUseRate(rate, scaleRates(rates(strKey + " write pending", samples), 3));
			return rate;
		}
		if (arg instanceof HIHsmPGUseRateAfterMigrateArgInfo) {
			int[] ldev = new int[] { p[2], p[3], p[4] };
			List<int[]> source = new ArrayList<int[]>();
			for (int[] member : monitoredLdevs(p[0], p[1])) {
				if (member[0] != p[2] || member[1] != p[3] || member[2] != p[4]) {
					source.add(member);
				}
			}
			List<int[]> target = monitoredLdevs(p[5], p[6]);
			if (isMonitored(p[2], p[3])) {
				target.add(ldev);
			}
			HIHsmPGUseRateAfterMigrate rate = new HIHsmPGUseRateAfterMigrate();
			rate.iSourceAverage = meanRates(source, samples);
			rate.iSourceTotalAverage = average(rate.iSourceAverage);
			rate.iSourceTotalMax = max(rate.iSourceAverage);
			rate.iTargetAverage = meanRates(target, samples);
			rate.iTargetTotalAverage = average(rate.iTargetAverage);
			rate.iTargetTotalMax = max(rate.iTargetAverage);
			return rate;
		}
		// processors and paths: the resource is the kind and the numbers of the request
		StringBuilder key = new StringBuilder(arg.getClass().getSimpleName().replace("Physical", ""));
		for (int v : p) {
			key.append(' ').append(v);
		}
		HIHsmUseRateBase rate = new HIHsmUseRateBase();
		setUseRate(rate, rates(key.toString(), samples));
		return rate;
	}

	/** A rate kept low: values[i] / divisor. */
	static int[] scaleRates(int[] values, int divisor) {
		int[] scaled = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			scaled[i] = values[i] < 0 ? -1 : values[i] / divisor;
		}
		return scaled;
	}

	// ---------------------------------------------------------------- physical view: packages and paths

	int count(String strKind) {
		String strValue = config().getValue("monitor-package", strKind);
		return strValue == null ? 0 : Integer.parseInt(strValue);
	}

	/** The channel adapters of a cluster: those of the ports in [port] (port = ((adapter - 1) * 2 + (cluster - 1)) * 8 + port of the adapter). */
	List<Integer> chas(int iCluster) {
		TreeMap<Integer, Integer> chas = new TreeMap<Integer, Integer>();
		for (String[] row : config().getRows("port")) {
			int iPort = Integer.parseInt(row[0]);
			if (iPort / 8 % 2 + 1 == iCluster) {
				chas.put(Integer.valueOf(iPort / 16 + 1), Integer.valueOf(0));
			}
		}
		return new ArrayList<Integer>(chas.keySet());
	}

	/** Packages 1..count(kind) of a cluster (cache switches, shared memories, caches and disk adapters). */
	List<Integer> packages(String strKind) {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 1; i <= count(strKind); i++) {
			list.add(Integer.valueOf(i));
		}
		return list;
	}

	static String name(String strKind, int iCluster, int iNumber) {
		return strKind + "-" + iCluster + "-" + iNumber;
	}

	static <T extends HIHsmCompositionInfoBase> T composition(T info, List<Integer> numbers, List<String> names) {
		info.iNumber = new int[numbers.size()];
		info.strName = names.toArray(new String[0]);
		for (int i = 0; i < numbers.size(); i++) {
			info.iNumber[i] = numbers.get(i).intValue();
		}
		return info;
	}

	/** The processors of one package: 1..count(kind), named after the package. */
	<T extends HIHsmCompositionInfoBase> T processors(T info, String strKind, String strPackage) {
		List<Integer> numbers = new ArrayList<Integer>();
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= count(strKind); i++) {
			numbers.add(Integer.valueOf(i));
			names.add(strKind.toUpperCase() + strPackage.substring(strPackage.indexOf('-')) + "-" + i);
		}
		return composition(info, numbers, names);
	}

	/** The channel adapters of each cluster that has any, with their channel processors. */
	public MonitorInfo getMonitorInfo(HIHsmCHACHPCompositionInfoArgInfo arg) {
		List<Integer> clusters = new ArrayList<Integer>();
		List<HIHsmCHACompositionInfo> infos = new ArrayList<HIHsmCHACompositionInfo>();
		for (int iCluster = 1; iCluster <= 2; iCluster++) {
			List<Integer> chas = chas(iCluster);
			if (chas.isEmpty()) {
				continue;
			}
			List<String> names = new ArrayList<String>();
			for (Integer cha : chas) {
				names.add(name("CHA", iCluster, cha.intValue()));
			}
			HIHsmCHACompositionInfo info = composition(new HIHsmCHACompositionInfo(), chas, names);
			info.objChp = new HIHsmCHPCompositionInfo[chas.size()];
			for (int i = 0; i < chas.size(); i++) {
				info.objChp[i] = processors(new HIHsmCHPCompositionInfo(), "chp", names.get(i));
			}
			clusters.add(Integer.valueOf(iCluster));
			infos.add(info);
		}
		HIHsmCHACHPCompositionInfo reply = new HIHsmCHACHPCompositionInfo();
		reply.iCluster = toInts(clusters);
		reply.objCha = infos.toArray(new HIHsmCHACompositionInfo[0]);
		return reply;
	}

	/** The disk adapters of each cluster with their disk processors and data recovery processors. */
	HIHsmDKACompositionInfo[] dkas(List<Integer> clusters) {
		List<HIHsmDKACompositionInfo> infos = new ArrayList<HIHsmDKACompositionInfo>();
		for (int iCluster = 1; iCluster <= 2; iCluster++) {
			List<Integer> dkas = packages("dka");
			List<String> names = new ArrayList<String>();
			for (Integer dka : dkas) {
				names.add(name("DKA", iCluster, dka.intValue()));
			}
			HIHsmDKACompositionInfo info = composition(new HIHsmDKACompositionInfo(), dkas, names);
			info.objDkp = new HIHsmDKPCompositionInfo[dkas.size()];
			info.objDrr = new HIHsmDRRCompositionInfo[dkas.size()];
			for (int i = 0; i < dkas.size(); i++) {
				info.objDkp[i] = processors(new HIHsmDKPCompositionInfo(), "dkp", names.get(i));
				info.objDrr[i] = processors(new HIHsmDRRCompositionInfo(), "drr", names.get(i));
			}
			clusters.add(Integer.valueOf(iCluster));
			infos.add(info);
		}
		return infos.toArray(new HIHsmDKACompositionInfo[0]);
	}

	public MonitorInfo getMonitorInfo(HIHsmDKADKPCompositionInfoArgInfo arg) {
		List<Integer> clusters = new ArrayList<Integer>();
		HIHsmDKADKPCompositionInfo reply = new HIHsmDKADKPCompositionInfo();
		reply.objDka = dkas(clusters);
		reply.iCluster = toInts(clusters);
		return reply;
	}

	public MonitorInfo getMonitorInfo(HIHsmDKADRRCompositionInfoArgInfo arg) {
		List<Integer> clusters = new ArrayList<Integer>();
		HIHsmDKADRRCompositionInfo reply = new HIHsmDKADRRCompositionInfo();
		reply.objDka = dkas(clusters);
		reply.iCluster = toInts(clusters);
		return reply;
	}

	/**
	 * The paths between two kinds of packages: each package of the first kind to each package of
	 * the second kind in its cluster. Returns {first cluster, first number, second cluster, second
	 * number} per path.
	 */
	List<int[]> paths(String strFrom, String strTo) {
		List<int[]> paths = new ArrayList<int[]>();
		for (int iCluster = 1; iCluster <= 2; iCluster++) {
			List<Integer> from = strFrom.equals("CHA") ? chas(iCluster) : packages(strFrom.toLowerCase());
			for (Integer a : from) {
				for (Integer b : packages(strTo.toLowerCase())) {
					paths.add(new int[] { iCluster, a.intValue(), iCluster, b.intValue() });
				}
			}
		}
		return paths;
	}

	/** The list of one end of paths: numbers and names, in path order. */
	<T extends HIHsmCompositionInfoBase> T ends(T info, String strKind, List<int[]> paths, int iEnd) {
		List<Integer> numbers = new ArrayList<Integer>();
		List<String> names = new ArrayList<String>();
		for (int[] path : paths) {
			numbers.add(Integer.valueOf(path[iEnd * 2 + 1]));
			names.add(name(strKind, path[iEnd * 2], path[iEnd * 2 + 1]));
		}
		return composition(info, numbers, names);
	}

	static int[] clusters(List<int[]> paths, int iEnd) {
		int[] clusters = new int[paths.size()];
		for (int i = 0; i < clusters.length; i++) {
			clusters[i] = paths.get(i)[iEnd * 2];
		}
		return clusters;
	}

	public MonitorInfo getMonitorInfo(HIHsmCHACSWCompositionInfoArgInfo arg) {
		List<int[]> paths = paths("CHA", "CSW");
		HIHsmCHACSWCompositionInfo reply = new HIHsmCHACSWCompositionInfo();
		reply.objCha = ends(new HIHsmCHACompositionInfo(), "CHA", paths, 0);
		reply.objCsw = ends(new HIHsmCSWCompositionInfo(), "CSW", paths, 1);
		reply.iChaCluster = clusters(paths, 0);
		reply.iCswCluster = clusters(paths, 1);
		return reply;
	}

	public MonitorInfo getMonitorInfo(HIHsmDKACSWCompositionInfoArgInfo arg) {
		List<int[]> paths = paths("DKA", "CSW");
		HIHsmDKACSWCompositionInfo reply = new HIHsmDKACSWCompositionInfo();
		reply.objDka = ends(new HIHsmDKACompositionInfo(), "DKA", paths, 0);
		reply.objCsw = ends(new HIHsmCSWCompositionInfo(), "CSW", paths, 1);
		reply.iDkaCluster = clusters(paths, 0);
		reply.iCswCluster = clusters(paths, 1);
		return reply;
	}

	public MonitorInfo getMonitorInfo(HIHsmCHASMCompositionInfoArgInfo arg) {
		List<int[]> paths = paths("CHA", "SM");
		HIHsmCHASMCompositionInfo reply = new HIHsmCHASMCompositionInfo();
		reply.objCha = ends(new HIHsmCHACompositionInfo(), "CHA", paths, 0);
		reply.objSm = ends(new HIHsmSMCompositionInfo(), "SM", paths, 1);
		reply.iChaCluster = clusters(paths, 0);
		reply.iSmCluster = clusters(paths, 1);
		return reply;
	}

	public MonitorInfo getMonitorInfo(HIHsmDKASMCompositionInfoArgInfo arg) {
		List<int[]> paths = paths("DKA", "SM");
		HIHsmDKASMCompositionInfo reply = new HIHsmDKASMCompositionInfo();
		reply.objDka = ends(new HIHsmDKACompositionInfo(), "DKA", paths, 0);
		reply.objSm = ends(new HIHsmSMCompositionInfo(), "SM", paths, 1);
		reply.iDkaCluster = clusters(paths, 0);
		reply.iSmCluster = clusters(paths, 1);
		return reply;
	}

	public MonitorInfo getMonitorInfo(HIHsmCSWCacheCompositionInfoArgInfo arg) {
		List<int[]> paths = paths("CSW", "CACHE");
		HIHsmCSWCacheCompositionInfo reply = new HIHsmCSWCacheCompositionInfo();
		reply.objCsw = ends(new HIHsmCSWCompositionInfo(), "CSW", paths, 0);
		reply.objCache = ends(new HIHsmCacheCompositionInfo(), "CACHE", paths, 1);
		reply.iCswCluster = clusters(paths, 0);
		reply.iCacheCluster = clusters(paths, 1);
		return reply;
	}

	static int[] toInts(List<Integer> list) {
		int[] values = new int[list.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = list.get(i).intValue();
		}
		return values;
	}

	// ---------------------------------------------------------------- I/O rates (LDEV, LU, parity group)

	/**
	 * The I/O figures of an LDEV: its rate times 12 I/Os per second, 70 % of them reads, 16 KB per
	 * I/O; -1 per sample when its CU is not monitored.
	 */
	void ldevAbility(LDEVAbilityBase ability, int iLdkc, int iCU, int iLdev, Samples samples) {
		int[] values = rates(ldevKey(iLdkc, iCU, iLdev), samples);
		if (!isMonitored(iLdkc, iCU)) {
			java.util.Arrays.fill(values, -1);
		}
		addAbility(ability, values, rates(ldevKey(iLdkc, iCU, iLdev) + " hit", samples));
	}

	static void addAbility(LDEVAbilityBase a, int[] values, int[] hits) {
		long[] io = scale(values, 12, 1);
		long[] read = scale(values, 84, 10);
		long[] write = new long[io.length];
		long[] hit = new long[io.length];
		for (int i = 0; i < io.length; i++) {
			write[i] = io[i] < 0 ? -1 : io[i] - read[i];
			hit[i] = io[i] < 0 ? -1 : 50 + hits[i] / 2;
		}
		long[] trans = scale(values, 192, 1);
		a.lIOPerSec = a.lIOPerSec == null ? io : add(a.lIOPerSec, io);
		a.lReadIOPerSec = a.lReadIOPerSec == null ? read : add(a.lReadIOPerSec, read);
		a.lWriteIOPerSec = a.lWriteIOPerSec == null ? write : add(a.lWriteIOPerSec, write);
		a.lReadHit = hit;
		a.lWriteHit = scale(values, 0, 1);
		for (int i = 0; i < a.lWriteHit.length; i++) {
			a.lWriteHit[i] = io[i] < 0 ? -1 : 100;
		}
		a.lTransRate = a.lTransRate == null ? trans : add(a.lTransRate, trans);
		a.lDataTransCtoD = a.lDataTransCtoD == null ? write : add(a.lDataTransCtoD, write);
		a.lIORateSeq = a.lIORateSeq == null ? scale(values, 4, 1) : add(a.lIORateSeq, scale(values, 4, 1));
		a.lIORateRnd = a.lIORateRnd == null ? scale(values, 8, 1) : add(a.lIORateRnd, scale(values, 8, 1));
		a.lIORateCFW = scale(values, 0, 1);
		a.lReadSeq = a.lReadSeq == null ? scale(values, 3, 1) : add(a.lReadSeq, scale(values, 3, 1));
		a.lReadRnd = a.lReadRnd == null ? scale(values, 54, 10) : add(a.lReadRnd, scale(values, 54, 10));
		a.lReadCFW = a.lIORateCFW;
		a.lWriteSeq = a.lWriteSeq == null ? scale(values, 1, 1) : add(a.lWriteSeq, scale(values, 1, 1));
		a.lWriteRnd = a.lWriteRnd == null ? scale(values, 26, 10) : add(a.lWriteRnd, scale(values, 26, 10));
		a.lWriteCFW = a.lIORateCFW;
		a.lReadHitSeq = hit;
		a.lReadHitRnd = hit;
		a.lReadHitCFW = a.lIORateCFW;
		a.lWriteHitSeq = a.lWriteHit;
		a.lWriteHitRnd = a.lWriteHit;
		a.lWriteHitCFW = a.lIORateCFW;
		a.lBackTransCtoD = a.lDataTransCtoD;
		a.lBackTransDtoCSeq = a.lReadSeq;
		a.lBackTransDtoCRnd = a.lReadRnd;
		a.lTotalIOPerS = average(a.lIOPerSec);
		a.lTotalReadIOPerS = average(a.lReadIOPerSec);
		a.lTotalWriteIOPerS = average(a.lWriteIOPerSec);
		a.lTotalReadHit = average(a.lReadHit);
		a.lTotalWriteHit = average(a.lWriteHit);
		a.lTotalDataTransCtoD = average(a.lDataTransCtoD);
		a.lTotalTransRate = average(a.lTransRate);
		a.lTotalResponseTime = a.lTotalIOPerS < 0 ? -1 : 500 + a.lTotalIOPerS * 2;
	}

	static void emptyAbility(LDEVAbilityBase a, int n) {
		int[] values = new int[n];
		java.util.Arrays.fill(values, -1);
		addAbility(a, values, values);
	}

	public MonitorInfo getMonitorInfo(ArgLDEVAbility arg) {
		Samples samples = samples(arg);
		Object[] replies = new Object[arg.alLDEV.size()];
		for (int i = 0; i < replies.length; i++) {
			int[] p = (int[]) arg.alLDEV.get(i);
			LDEVMonitorLDEVAbility ability = new LDEVMonitorLDEVAbility();
			ability.setLdkc(p[0]);
			ability.setCu(p[1]);
			ability.setLdev(p[2]);
			ldevAbility(ability, p[0], p[1], p[2], samples);
			replies[i] = ability;
		}
		return new MonitorInfoCollection(replies);
	}

	/** A parity group adds up its LDEVs. */
	public MonitorInfo getMonitorInfo(ArgPGAbility arg) {
		Samples samples = samples(arg);
		Object[] replies = new Object[arg.alPG.size()];
		for (int i = 0; i < replies.length; i++) {
			int[] p = (int[]) arg.alPG.get(i);
			LDEVMonitorPGAbility ability = new LDEVMonitorPGAbility();
			ability.setDG(p[0]);
			ability.setPG(p[1]);
			for (int[] ldev : monitoredLdevs(p[0], p[1])) {
				ldevAbility(ability, ldev[0], ldev[1], ldev[2], samples);
			}
			if (ability.lIOPerSec == null) {
				emptyAbility(ability, samples.size());
			}
			replies[i] = ability;
		}
		return new MonitorInfoCollection(replies);
	}

	/** An LU has the figures of the LDEV its path leads to. */
	public MonitorInfo getMonitorInfo(ArgLUAbility arg) {
		Samples samples = samples(arg);
		Object[] replies = new Object[arg.alLU.size()];
		for (int i = 0; i < replies.length; i++) {
			int[] p = (int[]) arg.alLU.get(i);
			LDEVMonitorLUAbility ability = new LDEVMonitorLUAbility();
			ability.setLU(p[0], p[1], p[2]);
			int[] ldev = luLdev(p[0], p[1], p[2]);
			if (ldev == null) {
				emptyAbility(ability, samples.size());
			} else {
				ldevAbility(ability, ldev[0], ldev[1], ldev[2], samples);
			}
			ability.lTotalMaxIOPerSec = max(ability.lIOPerSec);
			ability.lTotalMaxTransRate = max(ability.lTransRate);
			replies[i] = ability;
		}
		return new MonitorInfoCollection(replies);
	}

	// ---------------------------------------------------------------- I/O rates (ports, WWNs, PPC groups)

	/** Sets the PPC figures from an average I/O rate and transfer per sample: the peak 20 % above, the low 20 % below. */
	static void setPPCAbility(PPCAbilityBase a, long[] io, long[] trans) {
		a.lAvrIOPerSec = io;
		a.lMaxIOPerSec = scale(io, 12, 10);
		a.lMinIOPerSec = scale(io, 8, 10);
		a.lAvrTransRate = trans;
		a.lMaxTransRate = scale(trans, 12, 10);
		a.lMinTransRate = scale(trans, 8, 10);
		a.lTotalAvrIOPerSec = average(io);
		a.lTotalMaxIOPerSec = max(a.lMaxIOPerSec);
		a.lTotalAvrTransRate = average(trans);
		a.lTotalMaxTransRate = max(a.lMaxTransRate);
		a.lTotalResponseTime = a.lTotalAvrIOPerSec < 0 ? -1 : 500 + a.lTotalAvrIOPerSec;
	}

	static long[] scale(long[] values, long factor, long divisor) {
		long[] scaled = new long[values.length];
		for (int i = 0; i < values.length; i++) {
			scaled[i] = values[i] < 0 ? -1 : values[i] * factor / divisor;
		}
		return scaled;
	}

	static long[] none(int n) {
		long[] values = new long[n];
		java.util.Arrays.fill(values, -1);
		return values;
	}

	/** The I/O rate and transfer of a port: the sum of the LUs behind it. */
	long[][] portFigures(int iPort, Samples samples) {
		long[] io = none(samples.size());
		long[] trans = none(samples.size());
		for (String[] row : config().getRows("lupath")) {
			if (Integer.parseInt(row[0]) == iPort) {
				LDEVMonitorLUAbility lu = new LDEVMonitorLUAbility();
				ldevAbility(lu, Integer.parseInt(row[3]), Integer.parseInt(row[4]), Integer.parseInt(row[5]), samples);
				io = add(io, lu.lIOPerSec);
				trans = add(trans, lu.lTransRate);
			}
		}
		return new long[][] { io, trans };
	}

	/** The ports that are priority ports (all ports, unless the priority settings say otherwise). */
	List<Integer> ports(boolean bPriority) throws SANRmiException {
		PPCPriorityPortInfo priority = (PPCPriorityPortInfo) getMonitorInfo(new ArgPriorityPortInfo(1));
		List<Integer> ports = new ArrayList<Integer>();
		for (String[] row : config().getRows("port")) {
			PPCPriorityPortOneInfo key = new PPCPriorityPortOneInfo();
			key.setPortID(Integer.parseInt(row[0]));
			int index = priority.indexOf(key);
			boolean bIsPriority = index < 0 || priority.getElement(index).getPriorityMode() == PRIORITY;
			if (bIsPriority == bPriority) {
				ports.add(Integer.valueOf(key.getPortID()));
			}
		}
		return ports;
	}

	/** The ports asked for; -1 is the sum of the priority ports and -2 that of the others. */
	public MonitorInfo getMonitorInfo(ArgPortAbility arg) throws SANRmiException {
		Samples samples = samples(arg);
		Object[] replies = new Object[arg.alPortID.size()];
		for (int i = 0; i < replies.length; i++) {
			int iPort = ((Integer) arg.alPortID.get(i)).intValue();
			List<Integer> ports = new ArrayList<Integer>();
			if (iPort < 0) {
				ports = ports(iPort == -1);
			} else {
				ports.add(Integer.valueOf(iPort));
			}
			long[] io = none(samples.size());
			long[] trans = none(samples.size());
			for (Integer port : ports) {
				long[][] figures = portFigures(port.intValue(), samples);
				io = add(io, figures[0]);
				trans = add(trans, figures[1]);
			}
			PPCPortAbility ability = new PPCPortAbility();
			ability.setPortID(iPort);
			setPPCAbility(ability, io, trans);
			replies[i] = ability;
		}
		return new MonitorInfoCollection(replies);
	}

	/** The figures of traffic named by a key (a WWN, a WWN on a port, a PPC group). */
	static void setPPCAbility(PPCAbilityBase ability, String strKey, Samples samples) {
		int[] values = rates(strKey, samples);
		setPPCAbility(ability, scale(values, 6, 1), scale(values, 96, 1));
	}

	static String wwnKey(byte[] wwn) {
		StringBuilder sb = new StringBuilder("WWN ");
		for (byte b : wwn == null ? new byte[0] : wwn) {
			sb.append(String.format("%02X", Integer.valueOf(b & 0xff)));
		}
		return sb.toString();
	}

	public MonitorInfo getMonitorInfo(ArgWWNAbility arg) {
		Samples samples = samples(arg);
		Object[] replies = new Object[arg.size()];
		for (int i = 0; i < replies.length; i++) {
			Robj_interface_RJiWWN wwn = arg.getWWN(i);
			PPCWWNAbility ability = new PPCWWNAbility();
			ability.setWWNBytes(wwn.getByWWN());
			setPPCAbility(ability, wwnKey(wwn.getByWWN()), samples);
			replies[i] = ability;
		}
		return new MonitorInfoCollection(replies);
	}

	public MonitorInfo getMonitorInfo(ArgWWNperPortAbility arg) {
		Samples samples = samples(arg);
		Object[] replies = new Object[arg.size()];
		for (int i = 0; i < replies.length; i++) {
			PPCWWNperPortAbility ability = new PPCWWNperPortAbility();
			ability.setPortID(arg.getPortID(i));
			ability.setWWNBytes(arg.getWWNBytes(i));
			setPPCAbility(ability, wwnKey(arg.getWWNBytes(i)) + " port " + arg.getPortID(i), samples);
			replies[i] = ability;
		}
		return new MonitorInfoCollection(replies);
	}

	/** The traffic of a port from WWNs outside monitoring. */
	public MonitorInfo getMonitorInfo(ArgPortOutMonitorWWNAbility arg) {
		PPCPortOutMonitorWWNAbility ability = new PPCPortOutMonitorWWNAbility();
		ability.setPortID(arg.iPortID);
		setPPCAbility(ability, "outside monitoring port " + arg.iPortID, samples(arg));
		return new MonitorInfoCollection(new Object[] { ability });
	}

	public MonitorInfo getMonitorInfo(ArgPPCGroupAbility arg) {
		Samples samples = samples(arg);
		Object[] replies = new Object[arg.alGroupName.size()];
		for (int i = 0; i < replies.length; i++) {
			PPCGroupAbility ability = new PPCGroupAbility();
			ability.setGroupName((String) arg.alGroupName.get(i));
			setPPCAbility(ability, "PPC group " + ability.getGroupName(), samples);
			replies[i] = ability;
		}
		return new MonitorInfoCollection(replies);
	}
}
