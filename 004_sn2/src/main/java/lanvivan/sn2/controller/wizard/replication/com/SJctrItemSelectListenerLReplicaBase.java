package lanvivan.sn2.controller.wizard.replication.com;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Base of the item select listeners that open the local replication wizards and dialogs, with the
 * checks of the pairs selected in a list.
 */
public abstract class SJctrItemSelectListenerLReplicaBase implements SJctrItemSelectListener {

	/**
	 * 選択したペアのP-VOLとS-VOLがユーザのリソースグループにあることを確認する
	 * @param dc Data controller of the list
	 * @param uc User controller
	 * @param pairList Pairs selected
	 */
	protected void checkRSGInfoFromSelectedPairList(SJctrDataController dc, SJctrUserController uc,
			List<SJmoLocalReplicationPairVolInfo> pairList) {
		List<?> allRsgs = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
		if (allRsgs == null || allRsgs.isEmpty()) {
			uc.getLogUty().putlog("checkRSGInfoFromSelectedPairList", "Information of all resource groups is null.");
			throw new SJctrError(209, 22, 107002).createException();
		}
		SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs) allRsgs.get(0));
		if (!SJctrReplicationUtility.checkLocalVolListResource(pairList, rsgUty)) {
			uc.getLogUty().putlog("checkRSGInfoFromSelectedPairList", "Selected pair is out of the resource groups.");
			throw new SJctrError(209, 22, 106534).createException();
		}
	}

	/**
	 * 選択したペアのコピー種別(混在不可)とそのライセンスを確認する
	 * @param uc User controller
	 * @param pairList Pairs selected
	 * @return Copy type of the pairs
	 */
	protected int checkCopyTypeFromSelectedPairList(SJctrUserController uc, List<SJmoLocalReplicationPairVolInfo> pairList) {
		int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(pairList);
		if (-1 == copytype) {
			uc.getLogUty().putlog("checkCopyTypeFromSelectedPairList", "Selected pairs copytype is mix.");
			throw new SJctrError(209, 22, 205022).createException();
		}
		SJctrReplicationUtility.checkPpLicenseForLocalPairVolList(uc, copytype);
		return copytype;
	}

	/**
	 * 選択したSIMFペアにFICON DMのボリュームと通常のボリュームが混在しないことを確認する
	 * @param dc Data controller of the list
	 * @param uc User controller
	 * @param pairList Pairs selected
	 * @return 4: FICON DM volumes, 0: normal volumes
	 */
	@SuppressWarnings("unchecked")
	protected int checkFiconVolFromSelectedPairList(SJctrDataController dc, SJctrUserController uc,
			List<SJmoLocalReplicationPairVolInfo> pairList) {
		List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>) dc.getModelData(SJmoGetLdevDetail.class);
		return SJctrReplicationUtility.checkSimfPairMixFiconAndNormal(pairList, ldevList);
	}
}
