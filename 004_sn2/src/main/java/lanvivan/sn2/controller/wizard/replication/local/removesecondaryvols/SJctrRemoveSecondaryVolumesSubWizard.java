/*
 * Sub-wizard for removing ThinImage secondary volumes. It declares the model queries the wizard
 * needs and, when the confirm step is built, reads cached results to make the pair-volume info,
 * checks that info and hands it to an apply controller. getModelDirect adds eleven queries with no
 * range and no search terms. constructConfirmData reads three of those caches (Ti Pvol status, Ti
 * snapshot pair list, all resource groups), taking the first entry of each. The resulting confirm
 * data object is both cached on the wizard window's proxy and set on the apply controller, so the
 * cache and the apply step hold the same object.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/** 副ボリューム削除用サブウィザード */
public class SJctrRemoveSecondaryVolumesSubWizard extends SJctrSubWizard {

	/** タイトル */
	private static final String TITLE = "REMOVE_SECONDARY_VOL";

	/** 確認画面のDataControllerクラス */
	private static final Class<?> CONFIRM_DC = SJctrRemSecVolsConfirmDC.class;

	/**
	 * 確認画面のデータ構築処理<br>
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {


		// Any SJcException raised inside, including the two built here, leaves the method only
		// after convLReplicaLogicalErr converts it with code 107002.
		try {
			SJctrUserController uc = wizard.getOwner();
			// This is the confirm screen's related display data; at the end it is paired with the
			// apply controller.
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

			//コントローラを作成して必要（不要）なデータをセットする。
			SJctrRemSecVolsAC applyCntl = new SJctrRemSecVolsAC();

			//Wizard DCを取得
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			// The caches are read through the proxy of the wizard window data controller, found
			// via the user controller, not through the wizard argument.
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
			// This check runs before any cache is read.
			SJctrReplicationUtility.chkCacheLReplicaDetailData(dc);

			//Wizard Windowに表示させるデータを取得する
			SJmoTiPvolStatus tiPvolStatus = (SJmoTiPvolStatus)  dc.getProxy().getCache(SJmoGetTiPvolStatus.class).get(0);

			// Each of these reads casts the first cache entry to the expected type, so each cache
			// must hold at least one entry of that type.
			SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)  dc.getProxy().getCache(SJmoGetTiSnapshotPairList.class).get(0);

			SJmoRSGgetAllRsgs allRsg = (SJmoRSGgetAllRsgs)dc.getProxy().getCache(SJmoGetRSGgetAllRsgs.class).get(0);

			// The resource-group helper is built from the user controller and all resource groups,
			// then passed into the pair-info building.
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc,allRsg);

			//PairInfoインスタンスを生成する
			List<SJmoLocalReplicationTiPairVolInfo> inheritedList = SJctrTiReplicationUtility.getTiPairVolInfoList(dc, tiPvolStatus,ssPairList, rsgUtil);
			// An empty result is logged and stops with error 209/22/106534, so a confirm screen is
			// never built with no pairs.
			if(inheritedList.isEmpty()) {
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				SJctrError err = new SJctrError(209, 22, 106534);
				throw err.createException();
			}

			// Each pair is checked in turn, and the first Floating Device found aborts the whole
			// step with error 205152.
			for (SJmoLocalReplicationTiPairVolInfo info : inheritedList) {
				// Floating Deviceが含まれる場合はエラー
				if (SJctrTiReplicationUtility.isFloatingDevice(info)) {
					SJctrError err = new SJctrError(209, 22, 205152);
					SJcException exp = err.createException();
					throw exp;
				}
			}

			//Confirmに表示させるデータを追加する
			SJctrRemSecVolsConfirmData confirmData = new SJctrRemSecVolsConfirmData();
			// Only one confirm data object is made; the list wrapping it is what gets cached.
			List<SJctrRemSecVolsConfirmData> confirmDataList = new ArrayList<SJctrRemSecVolsConfirmData>();

			//LrepPairInfoを追加する
			confirmData.setPairsInfo(inheritedList);
			confirmData.setNeedData(dc);

			//追加されたデータをConfirmData一覧に追加する
			confirmDataList.add(confirmData);
			// The cache key is the confirm data class, on the same proxy the pair data was read
			// from.
			dc.getProxy().putCache(SJctrRemSecVolsConfirmData.class, confirmDataList);

			// ApplyControllerにセット
			applyCntl.setApplyData(confirmData);

			// This is the last step and is reached only when every check has passed.
			wizard.addConfirmData(applyCntl, related);
		}catch (SJcException exp) {
			throw SJctrReplicationUtility.convLReplicaLogicalErr(exp, 107002);
		}


	}

	@Override
	public Class<?>[] getClassList() {
		// No extra step classes; this is an empty array, not null.
		Class<?> [] clazz = new Class[0];
		return clazz;
	}
	/** タスク名のガイダンス */
	@Override
	public SJctrGuidance getTaskNameGuidance(){
		return new SJctrGuidance("COMMON","REMOVE_SECONDARY_VOL");
	}

	/** モデルに発行するクエリ */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each query is built the same way: a kind, a null range meaning no range, and its own new
		// empty term list.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

		SJmoGetKind_IF kindIF;
		SJmoGetRange_IF rangeIF;
		ArrayList<SJmoSearchTerm_IF> list;

		kindIF = new SJmoGetLocalReplicationPairVolInfoMgr();  // ペアボリューム情報
		rangeIF = null; // レンジ指定なし
		list = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kindIF, rangeIF, list);
		set.add(new SJctrGetDirectWrapper(direct));

		kindIF = new SJmoGetPoolNameInfo();  // プール名称
		rangeIF = null; // レンジ指定なし
		list = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kindIF, rangeIF, list);
		set.add(new SJctrGetDirectWrapper(direct));

		kindIF = new SJmoGetLdevDetail();  // ボリューム詳細情報
		rangeIF = null; // レンジ指定なし
		list = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kindIF, rangeIF, list);
		set.add(new SJctrGetDirectWrapper(direct));

		kindIF = new SJmoGetLdevNicknameInfo();  // ボリュームニックネーム情報
		rangeIF = null; // レンジ指定なし
		list = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kindIF, rangeIF, list);
		set.add(new SJctrGetDirectWrapper(direct));

		kindIF = new SJmoGetClprInfo();  // CLPR情報
		rangeIF = null; // レンジ指定なし
		list = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kindIF, rangeIF, list);
		set.add(new SJctrGetDirectWrapper(direct));

		kindIF = new SJmoGetLdevLuseInfo();
		rangeIF = null; // レンジ指定なし
		list = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kindIF, rangeIF, list);
		set.add(new SJctrGetDirectWrapper(direct));

		kindIF = new SJmoGetPoolDetail();
		rangeIF = null; // レンジ指定なし
		list = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kindIF, rangeIF, list);
		set.add(new SJctrGetDirectWrapper(direct));

		kindIF = new SJmoGetSnapshotSetInfoMgr();
		rangeIF = null; // レンジ指定なし
		list = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kindIF, rangeIF, list);
		set.add(new SJctrGetDirectWrapper(direct));

		// This query and the two after it fill the caches that constructConfirmData reads with
		// get(0).
		kindIF = new SJmoGetTiPvolStatus();
		rangeIF = null; // レンジ指定なし
		list = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kindIF, rangeIF, list);
		set.add(new SJctrGetDirectWrapper(direct));

		kindIF = new SJmoGetTiSnapshotPairList();
		rangeIF = null; // レンジ指定なし
		list = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kindIF, rangeIF, list);
		set.add(new SJctrGetDirectWrapper(direct));

		kindIF = new SJmoGetRSGgetAllRsgs();
		rangeIF = null; // レンジ指定なし
		list = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kindIF, rangeIF, list);
		set.add(new SJctrGetDirectWrapper(direct));

		// The queries are returned as a HashSet, so no order among them is implied.
		return set;
	}

	@Override
	public Class<?> getConfirmClass() {
		// The same confirm DC class is the one whose related display data receives the apply
		// controller in constructConfirmData.
		return CONFIRM_DC;
	}

}
