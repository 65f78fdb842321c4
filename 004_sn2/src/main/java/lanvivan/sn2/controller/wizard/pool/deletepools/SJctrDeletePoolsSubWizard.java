/*
 * Defines the delete-pools sub-wizard: its single page controller, task name guidance, required
 * role array, action list and confirm controller class. constructConfirmData builds the confirm
 * data. It narrows the cached pool-volume details of the delete-pools controller to clones that
 * match the cached pool details and writes that list back under the same cache key. It then passes
 * the pool list to a new SJctrDeletePoolsAC, which is added as confirm data.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

public class SJctrDeletePoolsSubWizard extends SJctrSubWizard {

	private static final Class<?> CONFIRM_DC = SJctrDeletePoolsConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrDeletePoolsDC.class };
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "DELETE_PL");
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		return new SJctrError(0, 0, 0);
	}

	@Override
	public short[] getRequireRoll() {
		// Returns a one-element array whose only entry is zero, the default value of a new short
		// array.
		return new short[1];
	}

	@Override
	public SJctrActionDefine[] getActionList() {
		SJctrActionDefine[] actionList = { SJctrActionDefine.ACT_SHREDLDEV };
		return actionList;
	}


	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrRelatedDispDataObject dpDO = uc.getRelatedDispData(SJctrDeletePoolsDC.class);
		SJctrDeletePoolsDC dpDC = (SJctrDeletePoolsDC) uc.getDataController(dpDO);


		// Both cached lists must be present, because the ArrayList constructor throws on null; the
		// copies leave the cache untouched until putCache below.
		List<SJmoPoolDetail> poolDtlList = new ArrayList<>((List<SJmoPoolDetail>) dpDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		List<SJmoPoolVolDetail> poolVolDtlAllList = new ArrayList<>((List<SJmoPoolVolDetail>) dpDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));

		// Only the volume list is sorted, because it is the one searched; the pool list keeps its
		// cached order, which becomes the order of the filtered result.
		Collections.sort(poolVolDtlAllList);

		// 削除対象Poolに対応するPoolVol詳細だけを複製して残す
		List<SJmoPoolVolDetail> poolVolDtlList = new ArrayList<>();
		for (int iListCnt = 0; iListCnt < poolDtlList.size(); iListCnt++) {
			SJmoPoolDetail poolDtl = poolDtlList.get(iListCnt);
			int iPoolVolDtlIdx = Collections.binarySearch(poolVolDtlAllList, poolDtl);
			// Pools with no matching volume detail are skipped, so the filtered list can be
			// shorter than the pool list.
			if (0 <= iPoolVolDtlIdx) {
				SJmoPoolVolDetail poolVolDtl;
				try {
					// Each match is cloned, so the filtered list holds clones rather than the
					// entries of the full list.
					poolVolDtl = (SJmoPoolVolDetail) poolVolDtlAllList.get(iPoolVolDtlIdx).clone();

					poolVolDtlList.add(poolVolDtl);
				} catch (CloneNotSupportedException e) {
					SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "Object.clone() is failed");
					SJctrError ctrErr = new SJctrError(31, 22, 107007);
					SJcException ctrExp = ctrErr.createException();
					// A clone failure ends construction with an SJcException before putCache runs,
					// so the cache keeps its full volume list.
					throw ctrExp;
				}
			}
		}

		// Replaces the full list under this key, so later readers of this controller's cache, such
		// as the property-dialog event handler, see only the volume details of these pools.
		dpDC.putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, poolVolDtlList);

		SJctrDeletePoolsAC ac = new SJctrDeletePoolsAC();
		// The cast holds because poolDtlList was created as an ArrayList above.
		ac.setApplyList((ArrayList<SJmoPoolDetail>) poolDtlList);

		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
