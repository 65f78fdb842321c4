/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serverux.dataimpl.POOLsetTieringPolicy;
import lanvivan.serverux.dataimpl.POOLsetTieringPolicy_IN;
import lanvivan.serverux.dataimpl.POOLsetTieringPolicy_OUT;
import standin.svp.SVPConfig;
import standin.svp.SVPKeyValue;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area WebPools (web side: pool jobs): the changes of the web side's pool jobs that no other area
 * carries out. Making, expanding and deleting pools and changing their warning threshold are area
 * PoolsAndVolumes's (SetQSAddPool, SetQSUpdatePool); this area keeps
 * <ul>
 * <li>the names of the pools in [pool-name] (id name, the section area WebModel's POOLreadPoolNames
 * reads), changed by POOLupdatePoolNames;</li>
 * <li>the other settings of the pools in [pool-setting] (id setting value: MaxSubscription,
 * DepletionThreshold, ThresholdMode, OptionFlag), changed by POOLupdatePools;</li>
 * <li>the tier settings of the pools in [pool-tier] (id setting value: TierControlInfo,
 * ExecutionCycle, MonitorPeriod, RelocatePolicy, RelocationSpeed, TierN.NewPageBuffer,
 * TierN.RelocationBuffer), changed by POOLupdateTierSettings;</li>
 * <li>the tiering policies of [tiering-policy] (id name tier1-max tier1-min tier3-max tier3-min,
 * the section area WebModel's POOLreadTieringPolicies reads), changed by POOLsetTieringPolicy_IN;</li>
 * <li>the pool volumes of [pool] (area BasicInformation's section), of which POOLshrinkPool removes some.</li>
 * </ul>
 * Area WebModel's POOLreadPools reads the MaxSubscription of [pool-setting]; nothing reads the rest back.
 * A key/value change needs the lock it is sent under, and a request that asks for something the
 * stand-in refuses changes nothing. The stand-in removes pool volumes at once, so no pool is ever
 * shrinking and POOLstopShrinkingPools is refused. The web side sends the key/value requests of a
 * job before its other changes, so the names and settings of a pool that Create Pools makes arrive
 * before the pool does: a name or setting is kept for any pool ID from 0 to MAX_POOL_ID.
 */
public class WebPools {

	/** Error of a change refused (the stand-in's own code; callers only tell 0 from the rest). */
	static final int ERR_REFUSED = 4000;

	/** The highest pool ID (the web side's POOL_SET_MAX_POOLID). */
	static final int MAX_POOL_ID = 127;

	/** The highest subscription limit (%); 65535 is "unlimited". */
	static final int MAX_SUBSCRIPTION = 65535;

	/** Tiers of a tiered pool. */
	static final int MAX_TIER = 3;

	/** Error of a tiering policy that was not changed (POOLsetTieringPolicy.lErrorCode). */
	static final long POLICY_REFUSED = SVPSession.ERR_REFUSED;

	private final SVPStandIn m_StandIn;

	private final BasicInformation m_BasicInformation;

	public WebPools(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	// ---------------------------------------------------------------- helpers

	private void checkLock(SanRequest request) throws SanDataException {
		Long lockId = optLong(request, "ResourcelockId");
		if (lockId == null || !m_StandIn.getKeyValue().holds(lockId.longValue())) {
			throw new SanDataException(SVPKeyValue.ERR_NOT_LOCKED, request.id() + ": not locked");
		}
	}

	private static SanDataException refused(SanRequest request, String strWhy) {
		return new SanDataException(ERR_REFUSED, request.id() + ": " + strWhy);
	}

	/** An int value of the object; null when it has none. */
	private static Integer optInt(SanObject obj, String strKey) throws SanDataException {
		try {
			return Integer.valueOf(obj.getInt(strKey));
		} catch (SanDataException e) {
			if (e.getCode() == SanDataException.NO_KEY) {
				return null;
			}
			throw e;
		}
	}

	private static Long optLong(SanObject obj, String strKey) throws SanDataException {
		try {
			return Long.valueOf(obj.getLong(strKey));
		} catch (SanDataException e) {
			if (e.getCode() == SanDataException.NO_KEY) {
				return null;
			}
			throw e;
		}
	}

	private static int[] optIntArray(SanObject obj, String strKey) throws SanDataException {
		try {
			return obj.getIntArray(strKey);
		} catch (SanDataException e) {
			if (e.getCode() == SanDataException.NO_KEY) {
				return null;
			}
			throw e;
		}
	}

	private static SanList optList(SanObject obj, String strKey) throws SanDataException {
		try {
			return obj.getList(strKey);
		} catch (SanDataException e) {
			if (e.getCode() == SanDataException.NO_KEY) {
				return null;
			}
			throw e;
		}
	}

	/** The pool ID of an object of the request, refused when it is out of 0..MAX_POOL_ID. */
	private static int poolId(SanRequest request, SanObject obj) throws SanDataException {
		int iId = obj.getInt("PoolId");
		if (iId < 0 || iId > MAX_POOL_ID) {
			throw refused(request, "no pool ID " + iId);
		}
		return iId;
	}

	private static void checkRange(SanRequest request, String strName, long lValue, long lMin, long lMax)
			throws SanDataException {
		if (lValue < lMin || lValue > lMax) {
			throw refused(request, strName + " " + lValue + " is out of " + lMin + ".." + lMax);
		}
	}

	/**
	 * Sets the rows "id setting value" of a section: each change {id, setting, value} replaces the
	 * row of that pool and setting, or is added.
	 */
	private void setSettings(String strSection, List<String[]> changes) {
		if (changes.isEmpty()) {
			return;
		}
		Map<String, String[]> rows = new LinkedHashMap<String, String[]>();
		for (String[] row : config().getRows(strSection)) {
			rows.put(row[0] + " " + row[1], row);
		}
		for (String[] change : changes) {
			rows.put(change[0] + " " + change[1], change);
		}
		config().setRows(strSection, new ArrayList<String[]>(rows.values()));
	}

	private static String s(long l) {
		return Long.toString(l);
	}

	// ---------------------------------------------------------------- names and settings

	/**
	 * Names pools (Pools, each PoolId and Name): the rows of [pool-name]. A name is kept as one
	 * column, so it may hold blanks; an empty name removes the row.
	 */
	public void POOLupdatePoolNames(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		Map<String, String> names = new LinkedHashMap<String, String>();
		for (SanObject pool : request.getList("Pools")) {
			int iId = poolId(request, pool);
			String strName = pool.getString("Name");
			names.put(s(iId), strName == null ? "" : strName.trim());
		}
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows("pool-name")) {
			if (!names.containsKey(row[0])) {
				rows.add(row);
			}
		}
		for (Map.Entry<String, String> name : names.entrySet()) {
			if (name.getValue().length() > 0) {
				rows.add(new String[] { name.getKey(), name.getValue() });
			}
		}
		config().setRows("pool-name", rows);
	}

	/**
	 * Changes the settings of pools (Pools, each PoolId and any of MaxSubscription 0..65535,
	 * DepletionThreshold 1..100, ThresholdMode, OptionFlag; a negative value is "not set" and leaves
	 * the setting as it is): the rows of [pool-setting].
	 */
	public void POOLupdatePools(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		List<String[]> changes = new ArrayList<String[]>();
		for (SanObject pool : request.getList("Pools")) {
			String strId = s(poolId(request, pool));
			Integer subscription = optInt(pool, "MaxSubscription");
			if (subscription != null && subscription.intValue() >= 0) {
				checkRange(request, "MaxSubscription", subscription.intValue(), 0, MAX_SUBSCRIPTION);
				changes.add(new String[] { strId, "MaxSubscription", subscription.toString() });
			}
			Integer depletion = optInt(pool, "DepletionThreshold");
			if (depletion != null && depletion.intValue() >= 0) {
				checkRange(request, "DepletionThreshold", depletion.intValue(), 1, 100);
				changes.add(new String[] { strId, "DepletionThreshold", depletion.toString() });
			}
			Integer mode = optInt(pool, "ThresholdMode");
			if (mode != null && mode.intValue() >= 0) {
				changes.add(new String[] { strId, "ThresholdMode", mode.toString() });
			}
			Long option = optLong(pool, "OptionFlag");
			if (option != null && option.longValue() >= 0) {
				changes.add(new String[] { strId, "OptionFlag", "0x" + Long.toHexString(option.longValue()) });
			}
		}
		setSettings("pool-setting", changes);
	}

	/**
	 * Changes the tier settings of pools that [pool] holds (Pools, each PoolId and any of
	 * TierControlInfo, ExecutionCycle, MonitorPeriod (start hour, start minute, end hour, end
	 * minute), RelocatePolicy, RelocationSpeed (1..5), Tiers (each TierNum 1..3 and NewPageBuffer
	 * and/or RelocationBuffer, 0..100 %)): the rows of [pool-tier].
	 */
	public void POOLupdateTierSettings(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		List<String[]> changes = new ArrayList<String[]>();
		for (SanObject pool : request.getList("Pools")) {
			int iId = poolId(request, pool);
			BasicInformation.Pool row = m_BasicInformation.pool(iId);
			if (row == null || row.iKind != BasicInformation.POOL_KIND_AOU) {
				throw refused(request, "no pool " + iId + " of virtual volumes");
			}
			String strId = s(iId);
			for (String strKey : new String[] { "TierControlInfo", "ExecutionCycle", "RelocatePolicy" }) {
				Integer value = optInt(pool, strKey);
				if (value != null) {
					checkRange(request, strKey, value.intValue(), 0, Integer.MAX_VALUE);
					changes.add(new String[] { strId, strKey, value.toString() });
				}
			}
			Integer speed = optInt(pool, "RelocationSpeed");
			if (speed != null) {
				checkRange(request, "RelocationSpeed", speed.intValue(), 1, 5);
				changes.add(new String[] { strId, "RelocationSpeed", speed.toString() });
			}
			int[] period = optIntArray(pool, "MonitorPeriod");
			if (period != null) {
				if (period.length != 4) {
					throw refused(request, "MonitorPeriod has " + period.length + " values, not 4");
				}
				for (int i = 0; i < period.length; i++) {
					checkRange(request, "MonitorPeriod", period[i], 0, i % 2 == 0 ? 23 : 59);
				}
				changes.add(new String[] { strId, "MonitorPeriod",
						period[0] + ":" + period[1] + "-" + period[2] + ":" + period[3] });
			}
			SanList tiers = optList(pool, "Tiers");
			if (tiers != null) {
				for (SanObject tier : tiers) {
					int iTier = tier.getInt("TierNum");
					checkRange(request, "TierNum", iTier, 1, MAX_TIER);
					for (String strKey : new String[] { "NewPageBuffer", "RelocationBuffer" }) {
						Integer value = optInt(tier, strKey);
						if (value != null) {
							checkRange(request, strKey, value.intValue(), 0, 100);
							changes.add(new String[] { strId, "Tier" + iTier + "." + strKey, value.toString() });
						}
					}
				}
			}
		}
		setSettings("pool-tier", changes);
	}

	// ---------------------------------------------------------------- shrinking

	/**
	 * Removes pool volumes from a pool (PoolId, and PoolVolumes, each LdevId = ldkc << 16 | cu << 8
	 * | ldev) at once. Refused when the pool is not there, a volume is not one of its pool volumes
	 * or is named twice, no volume would be left, or those left would hold less than the pool uses.
	 */
	public void POOLshrinkPool(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		int iId = poolId(request, request);
		BasicInformation.Pool pool = m_BasicInformation.pool(iId);
		if (pool == null) {
			throw refused(request, "no pool " + iId);
		}
		List<BasicInformation.Ldev> kept = new ArrayList<BasicInformation.Ldev>(pool.volumes);
		SanList volumes = request.getList("PoolVolumes");
		if (volumes.size() == 0) {
			throw refused(request, "no pool volume to remove");
		}
		for (SanObject volume : volumes) {
			int iLdev = volume.getInt("LdevId");
			int[] key = { iLdev >>> 16, (iLdev >>> 8) & 0xff, iLdev & 0xff };
			BasicInformation.Ldev found = null;
			for (BasicInformation.Ldev ldev : kept) {
				if (ldev.is(key)) {
					found = ldev;
				}
			}
			if (found == null) {
				throw refused(request, PoolsAndVolumes.name(key[0], key[1], key[2]) + " is no pool volume of pool " + iId
						+ " (or is named twice)");
			}
			kept.remove(found);
		}
		long lKeptKB = 0;
		for (BasicInformation.Ldev ldev : kept) {
			lKeptKB += ldev.lBlocks / 2;
		}
		if (kept.isEmpty() || lKeptKB < pool.lUsed) {
			throw refused(request, "pool " + iId + " would keep " + lKeptKB + " KB for " + pool.lUsed + " KB used");
		}
		StringBuilder names = new StringBuilder();
		for (BasicInformation.Ldev ldev : kept) {
			names.append(names.length() == 0 ? "" : ",").append(PoolsAndVolumes.name(ldev));
		}
		for (String[] row : config().getRows("pool")) {
			if (Integer.parseInt(row[0]) == iId) {
				config().setValue("pool", row[0], row[1] + " " + row[2] + " " + names);
			}
		}
	}

	/** Stops shrinking pools (Pools, each PoolId): the stand-in shrinks at once, so no pool is shrinking. */
	public void POOLstopShrinkingPools(SanRequest request, SanResponse response) throws SanDataException {
		checkLock(request);
		SanList pools = request.getList("Pools");
		if (pools.size() > 0) {
			int iId = poolId(request, pools.getObj(0));
			throw refused(request, m_BasicInformation.pool(iId) == null ? "no pool " + iId : "pool " + iId + " is not shrinking");
		}
	}

	// ---------------------------------------------------------------- tiering policies

	/**
	 * Changes tiering policies of [tiering-policy] (name kept). Each policy is changed on its own;
	 * one that is not there, or whose values are not 0..100 with min <= max and tier 1 min + tier
	 * 3 min <= 100, is left as it is and answered with POLICY_REFUSED; the others with 0.
	 */
	public POOLsetTieringPolicy_OUT apply(POOLsetTieringPolicy_IN change) {
		POOLsetTieringPolicy[] policies = change.DataObject == null ? new POOLsetTieringPolicy[0] : change.DataObject;
		List<String[]> rows = config().getRows("tiering-policy");
		POOLsetTieringPolicy[] answers = new POOLsetTieringPolicy[policies.length];
		for (int i = 0; i < policies.length; i++) {
			POOLsetTieringPolicy policy = policies[i];
			POOLsetTieringPolicy answer = new POOLsetTieringPolicy();
			answer.sPolicyId = policy.sPolicyId;
			answer.sT1Max = policy.sT1Max;
			answer.sT1Min = policy.sT1Min;
			answer.sT3Max = policy.sT3Max;
			answer.sT3Min = policy.sT3Min;
			answer.lErrorCode = POLICY_REFUSED;
			if (valid(policy)) {
				for (int iRow = 0; iRow < rows.size(); iRow++) {
					String[] row = rows.get(iRow);
					if (Integer.parseInt(row[0]) == policy.sPolicyId) {
						rows.set(iRow, new String[] { row[0], row[1], s(policy.sT1Max), s(policy.sT1Min),
								s(policy.sT3Max), s(policy.sT3Min) });
						answer.lErrorCode = 0;
					}
				}
			}
			answers[i] = answer;
		}
		config().setRows("tiering-policy", rows);
		POOLsetTieringPolicy_OUT out = new POOLsetTieringPolicy_OUT();
		out.DataObject = answers;
		return out;
	}

	private static boolean valid(POOLsetTieringPolicy policy) {
		short[] values = { policy.sT1Max, policy.sT1Min, policy.sT3Max, policy.sT3Min };
		for (short value : values) {
			if (value < 0 || value > 100) {
				return false;
			}
		}
		return policy.sT1Min <= policy.sT1Max && policy.sT3Min <= policy.sT3Max && policy.sT1Min + policy.sT3Min <= 100;
	}
}
