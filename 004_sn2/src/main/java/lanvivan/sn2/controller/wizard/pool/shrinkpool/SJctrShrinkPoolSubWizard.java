/*
 * Sets up a wizard that has only a confirm page. It fetches seven kinds of model data without
 * search terms. constructConfirmData checks the pool and pool volumes selected in the wizard cache
 * against the cached details. It then overwrites the cache so that the pool, pool volume and LDEV
 * entries describe only the pool and the volumes being removed. The full originals are kept under
 * the KEY_CLASS_ORG_* keys. Because it reads the cache before rewriting it, a later call would
 * find only the narrowed data. Last, it hands a shrink apply controller to the wizard.
 */
package lanvivan.sn2.controller.wizard.pool.shrinkpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Shrink pool wizard (confirm page only): removes the pool volumes chosen in the pool volumes
 * window (cache KEY_CLASS_POOLVOL_INDEX) from their pool (KEY_CLASS_POOL_INDEX). The pool's details
 * before shrinking are kept under KEY_CLASS_ORG_*; the wizard's pool volume and LDEV details are
 * then those of the volumes removed.
 */
public class SJctrShrinkPoolSubWizard extends SJctrSubWizard {

	/**
	 * Serves both as the confirm page class and as the key for the owner's related display data.
	 */
	private static final Class<?> CONFIRM_DC = SJctrShrinkPoolConfirmDC.class;

	/** Key class of the pool volumes of the pool before shrinking */
	private static final class OrgPoolVolDetailList {}

	/** Key class of the LDEV details before shrinking */
	private static final class OrgLdevDetailList {}

	/**
	 * These private empty classes exist only to act as unique cache keys.
	 */
	public static final Class<?> KEY_CLASS_ORG_POOLVOLDETAIL_LIST = OrgPoolVolDetailList.class;

	public static final Class<?> KEY_CLASS_ORG_LDEV_DETAIL_LIST = OrgLdevDetailList.class;

	@Override
	public Class<?>[] getClassList() {
		// An empty class list: the wizard has no input pages.
		return new Class<?>[0];
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "SHRINK_PL");
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		// Any init parameter is accepted, with all error codes zero.
		return new SJctrError(0, 0, 0);
	}

	@Override
	public short[] getRequireRoll() {
		return new short[1];
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF[] kinds = { new SJmoGetPoolDetail(), new SJmoGetPoolVolDetail(), new SJmoGetLdevDetail(),
				new SJmoGetPoolNameInfo(), new SJmoGetLdevNicknameInfo(), new SJmoGetVdevDetail(), new SJmoGetPgDetail() };
		for (SJmoGetKind_IF kind : kinds) {
			// Each kind is wrapped with a null second argument and an empty term list, so no kind
			// is narrowed by a search term.
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}

	/**
	 * Checks the choice and narrows the wizard's data to it: one pool that is there, and pool
	 * volumes of that pool (107008, ERR_POOL_CONF) that may be removed without the pool's use
	 * reaching its threshold, and not all of them (ERR_SP_POOL_STATUS_LOWTHESHOLD_OR_SYSTEMPOOLVOL_NOTSHRINK).
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> selPoolList = wizard.getCache(SJctrShrinkPoolConfirmDC.KEY_CLASS_POOL_INDEX);
		List<?> selPoolVolList = wizard.getCache(SJctrShrinkPoolConfirmDC.KEY_CLASS_POOLVOL_INDEX);
		// Exactly one pool and at least one pool volume must be selected; otherwise a warning is
		// logged and the ERR_POOL_UNKNOWN_WIZ2 dialog is shown.
		if (selPoolList == null || selPoolList.size() != 1 || selPoolVolList == null || selPoolVolList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "Select Pool or PoolVol is null or size 0");
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ2);
		}
		// These lists are copied so that the sorts below do not reorder the lists held in the
		// wizard cache.
		List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>((List<SJmoPoolDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		List<SJmoPoolVolDetail> poolVolDtlList = new ArrayList<SJmoPoolVolDetail>((List<SJmoPoolVolDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
		List<SJmoLdevDetail> ldevDtlList = new ArrayList<SJmoLdevDetail>((List<SJmoLdevDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
		Collections.sort(poolDtlList);
		Collections.sort(poolVolDtlList);
		Collections.sort(ldevDtlList);
		// binarySearch needs the sorted lists from just above. The selected pool index is the key
		// for both the pool list and the pool volume list, and a negative result means that pool
		// is missing from the cache.
		int iPoolIdx = Collections.binarySearch(poolDtlList, selPoolList.get(0));
		int iPoolVolIdx = Collections.binarySearch(poolVolDtlList, selPoolList.get(0));
		if (iPoolIdx < 0 || iPoolVolIdx < 0) {
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_CONF);
		}
		SJmoPoolDetail poolDtl = poolDtlList.get(iPoolIdx);
		SJmoPoolVolDetail orgPoolVolDtl = poolVolDtlList.get(iPoolVolIdx);
		// The pool's volume infos are copied and sorted so each selected volume can be binary
		// searched.
		List<SJmoPoolVolInfo> allPoolVolList = new ArrayList<SJmoPoolVolInfo>(orgPoolVolDtl.getAlPoolInfo());
		Collections.sort(allPoolVolList);

		ArrayList<SJmoPoolVolInfo> shrinkPoolVolList = new ArrayList<SJmoPoolVolInfo>();
		List<SJmoLdevDetail> shrinkLdevList = new ArrayList<SJmoLdevDetail>();
		for (Object selPoolVol : selPoolVolList) {
			// Each selected pool volume must be found both among this pool's volumes and among the
			// LDEV details; the two hits are collected in step.
			int iIdx = Collections.binarySearch(allPoolVolList, selPoolVol);
			int iLdevIdx = Collections.binarySearch(ldevDtlList, selPoolVol);
			if (iIdx < 0 || iLdevIdx < 0) {
				SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_CONF);
			}
			shrinkPoolVolList.add(allPoolVolList.get(iIdx));
			shrinkLdevList.add(ldevDtlList.get(iLdevIdx));
		}
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		// Fails when every volume would be removed, or when the threshold check does not return
		// all selected volumes. For example, a pool with 4 volumes and all 4 selected fails. With
		// 2 selected it passes only if both come back from checkShrinkableFromThreshold.
		if (shrinkPoolVolList.size() >= allPoolVolList.size()
				|| !poolUtil.checkShrinkableFromThreshold(poolDtl, shrinkPoolVolList).containsAll(shrinkPoolVolList)) {
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SP_POOL_STATUS_LOWTHESHOLD_OR_SYSTEMPOOLVOL_NOTSHRINK);
		}

		// The originals are saved before the keys below are overwritten. The saved LDEV list is
		// the full sorted copy.
		List<SJmoPoolVolDetail> orgList = new ArrayList<SJmoPoolVolDetail>();
		orgList.add(orgPoolVolDtl);
		wizard.putCache(KEY_CLASS_ORG_POOLVOLDETAIL_LIST, orgList);
		wizard.putCache(KEY_CLASS_ORG_LDEV_DETAIL_LIST, ldevDtlList);
		// A new pool volume detail holds the pool's ID and only the removed volumes. The result
		// table's after column finds it by that pool ID.
		SJmoPoolVolDetail shrinkPoolVolDtl = new SJmoPoolVolDetail();
		shrinkPoolVolDtl.setPoolId(poolDtl.getPoolId());
		shrinkPoolVolDtl.setAlPoolInfo(shrinkPoolVolList);
		List<SJmoPoolVolDetail> shrinkPoolVolDtlList = new ArrayList<SJmoPoolVolDetail>();
		shrinkPoolVolDtlList.add(shrinkPoolVolDtl);
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, shrinkPoolVolDtlList);
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL, shrinkLdevList);
		List<SJmoPoolDetail> shrinkPoolDtlList = new ArrayList<SJmoPoolDetail>();
		shrinkPoolDtlList.add(poolDtl);
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, shrinkPoolDtlList);
		List<SJctrPoolTaskVersion> versionList = new ArrayList<SJctrPoolTaskVersion>();
		// The task version is stored under the class name string, not the class itself.
		versionList.add(new SJctrPoolTaskVersion(1));
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);

		// The apply controller gets the pool and the removed LDEVs. Its request lists one LdevId
		// per LDEV, and its lead time is 5 per LDEV.
		SJctrShrinkPoolAC ac = new SJctrShrinkPoolAC();
		ac.setApplyList(poolDtl, shrinkLdevList);
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		wizard.addConfirmData(ac, related);
	}
}
