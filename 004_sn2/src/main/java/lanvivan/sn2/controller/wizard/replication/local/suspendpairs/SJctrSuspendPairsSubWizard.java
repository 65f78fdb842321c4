/*
 * Builds the confirmation entry for suspending the local replication pairs chosen earlier, without
 * showing a page of its own. constructConfirmData takes the selected pairs from the wizard cache
 * and matches them against the pair manager the wizard holds. It then checks that the list has
 * copy type 0 or 1, that the licence for that type is present, and that the status check passes.
 * The checked pairs go into one confirm data object, which is cached under its class and handed to
 * a new SJctrSuspendPairsAC. The wizard registers that controller with the confirm display.
 * getModelDirect lists the model reads this sub-wizard requests.
 */
package lanvivan.sn2.controller.wizard.replication.local.suspendpairs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsConfirmData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

/**
 * Sub-wizard suspending local replication (SI/SIMF) pairs: no page; the pairs selected
 * ("KEY_SELECTED_SVOL") are checked again against the pairs read and go to the suspend apply
 * controller.
 */
public class SJctrSuspendPairsSubWizard extends SJctrSubWizard {

	public static final String TITLE = "SUSPEND_PAIR";

	private static final Class<?> CONFIRM_DC = SJctrSuspendPairsConfirmDC.class;

	@Override
	@SuppressWarnings("unchecked")
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try {
			SJctrUserController uc = wizard.getOwner();
			List<SJmoLocalReplicationPairVolInfo> inheritedList =
					(List<SJmoLocalReplicationPairVolInfo>)wizard.getProxy().getCache("KEY_SELECTED_SVOL");
			// A null or empty selection is logged and rejected with message 107002; throwError
			// always throws, so nothing below runs with an empty list.
			if (null == inheritedList || inheritedList.isEmpty()) {
				wizard.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				throwError(107002);
			}
			// This cache check runs before the pair manager is taken from the wizard.
			SJctrReplicationUtility.chkCacheLReplicaDetailData(wizard);
			SJmoLocalReplicationPairVolInfoMgr allPairVolInfo = SJctrReplicationUtility.getSJmoLocalReplicationPairVolInfoMgr(wizard);
			// checkAndGetExistPairVolInfo matches the inherited list against that manager; its
			// result, not the inherited list, feeds every later check and the apply data.
			List<SJmoLocalReplicationPairVolInfo> pairVolInfo =
					SJctrReplicationUtility.checkAndGetExistPairVolInfo(inheritedList, allPairVolInfo);

			int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(pairVolInfo);
			// Only copy types 0 and 1 pass; any other value from the copy type check stops with
			// 106114 before the licence is checked.
			if (0 != copytype && 1 != copytype) {
				wizard.getLogUty().putlog("constructConfirmData", "Copy Type is invalid.");
				throwError(106114);
			}
			SJctrReplicationUtility.checkPpLicenseForLocalPairVolList(uc, copytype);
			// These are the default allowed statuses; for copy type 0, when the mix check over the
			// pairs and the LDEV details returns 4, the FICON DM status set is used instead.
			int[] chkstatus = SJctrReplicationDataMacro.SUSPEND_PAIR_STATUS_PASS_SI_SIMF;
			if (0 == copytype && 4 == SJctrReplicationUtility.checkSimfPairMixFiconAndNormal(pairVolInfo,
					SJctrReplicationUtility.getSJmoLdevDetail(wizard))) {
				chkstatus = SJctrReplicationDataMacro.SUSPEND_PAIR_STATUS_PASS_FICONDM;
			}
			// A failed status check on the list ends with 106147, and no confirm data is built.
			if (!SJctrReplicationUtility.checkLocalPairVolListStatus(pairVolInfo, chkstatus)) {
				wizard.getLogUty().putlog("constructConfirmData", "Selected pair is invalid status.");
				throwError(106147);
			}

			// One confirm data object carries all the pairs, and the short cast loses nothing for
			// 0 or 1. It is cached as a one-element list under its class key, and the same object
			// becomes the apply data of the controller.
			SJctrResyncPairsConfirmData confirmData = new SJctrResyncPairsConfirmData();
			confirmData.setPairsInfo(pairVolInfo);
			confirmData.setCopytype((short)copytype);
			confirmData.setNeedData(wizard);
			List<SJctrResyncPairsConfirmData> confirmDataList = new ArrayList<SJctrResyncPairsConfirmData>();
			confirmDataList.add(confirmData);
			wizard.getProxy().putCache(SJctrResyncPairsConfirmData.class, confirmDataList);

			SJctrSuspendPairsAC applyCntl = new SJctrSuspendPairsAC();
			applyCntl.setApplyData(confirmData);
			// The apply controller is registered together with the display data of
			// SJctrSuspendPairsConfirmDC.
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			wizard.addConfirmData(applyCntl, related);
		} catch (SJcException exp) {
			throw SJctrReplicationUtility.convLReplicaLogicalErr(exp, 107002);
		}
	}

	/**
	 * Builds the error from the fixed codes 209 and 22 plus the given message id and throws it; it
	 * never returns normally.
	 */
	private static void throwError(int iMsgId) {
		SJctrError err = new SJctrError(209, 22, iMsgId);
		SJcException exp = err.createException();
		throw exp;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Requests eight model reads, each with a null second argument and an empty search term
		// list; a new set is built on each call.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF[] kinds = {new SJmoGetLocalReplicationPairVolInfoMgr(), new SJmoGetLdevDetail(),
				new SJmoGetLdevNicknameInfo(), new SJmoGetClprInfo(), new SJmoGetLdevLuseInfo(), new SJmoGetPoolDetail(),
				new SJmoGetPoolNameInfo(), new SJmoGetSnapshotSetInfoMgr()};
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "SUSPEND_PAIR");
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
