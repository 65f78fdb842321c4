package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * Utility of the volume migration wizard: the keys that the candidate volumes are grouped by
 * (emulation and capacity; parity group or "POOLID" and pool ID) and the pool usage a migration
 * would cause.
 */
public class SJctrVolumeMigrationUtility extends SJctrStringUtility {

	/** Function and module of the wizard's errors */
	public static final int FUNC_ID_VM = 201;
	public static final int MODULE_ID_VM = 22;

	/** Volume type of a Dynamic Provisioning volume */
	public static final int VOLUME_TYPE_DP = 3;

	/** Prefix of the key of a pool */
	public static final String KEY_POOLID = "POOLID";

	/** 512-byte blocks of one megabyte (the unit of a pool's page size) */
	private static final long BLOCKS_PER_MB = 2048L;

	public SJctrVolumeMigrationUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	/**
	 * The exception of a wizard error.
	 * @param errorCode Message number
	 */
	public static SJcException makeVMCtrlErrInfo(int errorCode) {
		return new SJctrError(FUNC_ID_VM, MODULE_ID_VM, errorCode).createException();
	}

	/** Key of the emulation type and capacity of an LDEV: only LDEVs of one key can be paired. */
	public static String getStrEmuCapaKey(SJmoLdevDetail ldev, SJctrComUtility comUtil) {
		return comUtil.getLdevUtility().toEmuDisplay(ldev) + "/" + ldev.getLLDEVLBASize();
	}

	/** Key of a parity group. */
	public static String getPgKey(int fb4, int pg, SJctrComUtility comUtil) {
		return comUtil.getLdevUtility().toArrayGroupDisplay(fb4, pg);
	}

	/**
	 * All LDEVs of a map of pool keys to LDEV lists, in LDEV order.
	 * @param ldevMap Map of pool key to List of SJmoLdevDetail
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoLdevDetail> getAvailableDpVolList(Map<String, Object> ldevMap) {
		List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
		for (Object list : ldevMap.values()) {
			ret.addAll((List<SJmoLdevDetail>) list);
		}
		Collections.sort(ret);
		return ret;
	}

	/**
	 * Keys of the parity groups concatenated with a parity group (itself among them); empty when it
	 * is concatenated with none.
	 */
	public static ArrayList<String> getPGScatteredKeyList(SJmoPgIndex pgIndex, List<SJmoPgScatteredInfo> pgScatList,
			SJctrComUtility comUtil) {
		ArrayList<String> ret = new ArrayList<String>();
		if (pgScatList == null) {
			return ret;
		}
		for (SJmoPgScatteredInfo scat : pgScatList) {
			boolean found = false;
			for (SJmoPgIndex pg : scat.getAlPgIndex()) {
				found |= (pg.getIndex() == pgIndex.getIndex());
			}
			if (found) {
				for (SJmoPgIndex pg : scat.getAlPgIndex()) {
					ret.add(getPgKey(pg.getFB4(), pg.getPG(), comUtil));
				}
			}
		}
		return ret;
	}

	/** Used pages of a pool in percent of its pages (0 for a pool without pages). */
	public static double getDPoolUsedPercent(SJmoPoolDetail pool) {
		return toPercent(pool.getPoolUsedPages(), pool.getPoolPages());
	}

	/** Used physical pages of a pool in percent of its physical pages (0 for a pool without pages). */
	public static double getDPoolBasicUsedPercent(SJmoPoolDetail pool) {
		return toPercent(pool.getLPoolActualUsedPages(), pool.getLPoolActualPages());
	}

	private static double toPercent(long lUsed, long lTotal) {
		return (lTotal <= 0) ? 0.0 : (double) lUsed / (double) lTotal * 100.0;
	}

	/** Whether a pool volume of the pool (among ldevList) is in virtualization mode. */
	public static boolean chkPoolVirtMode(int poolId, List<SJmoLdevDetail> ldevList) {
		if (ldevList != null) {
			for (SJmoLdevDetail ldev : ldevList) {
				if (ldev.getbPoolVol() && ldev.getSPoolID() == poolId && ldev.getBVirtMode()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Pages that the data of the source volume takes in the pool of the target volume: the used
	 * pages of a Dynamic Provisioning source, else its capacity in whole pages of the pool.
	 */
	public long getAddSrcVolLdevPages(SJmoLdevDetail srcLdev, SJmoLdevDetail targetLdev, SJmoPoolDetail pool,
			List<SJmoHDPRelation> dpVolList, SJctrComUtility comUtil) {
		if (srcLdev.getByVolumeType() == VOLUME_TYPE_DP && dpVolList != null) {
			int iPoint = Collections.binarySearch(dpVolList, srcLdev);
			if (iPoint >= 0) {
				return dpVolList.get(iPoint).getLUsedpage();
			}
		}
		long lBlocksPerPage = pool.getPageSize() * BLOCKS_PER_MB;
		if (lBlocksPerPage <= 0) {
			return 0L;
		}
		return (srcLdev.getLLDEVLBASize() + lBlocksPerPage - 1) / lBlocksPerPage;
	}
}
