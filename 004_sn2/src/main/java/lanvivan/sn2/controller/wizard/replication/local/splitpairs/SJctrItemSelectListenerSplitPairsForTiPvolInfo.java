/*
 * Builds the pair volume records for the split-pairs wizard when the selected top-table rows are
 * TI primary volumes. It runs the pair-count limit check for that table and takes the first entry
 * of the TI primary-volume status and of the TI snapshot pair list from the data controller. It
 * then hands the selected rows and both entries to SJctrTiReplicationUtility and returns its
 * result unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrItemSelectListenerSplitPairsForTiPvolInfo extends SJctrItemSelectListenerSplitPairsBase<SJctrSplitPairsSubWizardForTi>{

	@Override
	protected List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(SJctrDataController dc){

		// 1. ユーザが選択した行の行情報の抽出
		SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		// The selected rows are read before the pair-count check, which casts this same model to
		// the TI primary-volume top table, so another model type fails there with
		// ClassCastException.
		List<?> selectedPvolList = pairsTopTable.getSelectedRowData();

		//ペア数の上限チェックを行う。
		SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes((SJctrLocalReplicationTiPvolTopTableModel)pairsTopTable);

		// 2. 必要なModelデータを取得
		List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
		// Only the first element of each model data list is read, so both lists must be non-empty.
		SJmoTiPvolInfo[] tiPvolInfos = ((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();

		List<?> tiSnapshotpairListList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
		SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)tiSnapshotpairListList.get(0);


		// 3. データを元に選択したペア情報を作成する
		List<SJmoLocalReplicationPairVolInfo> selectedPairsList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvol((List<SJmoLdevIndex>)selectedPvolList,ssPairList,tiPvolInfos);


		// The utility receives the selected rows cast unchecked to a list of SJmoLdevIndex, so
		// each selected row object must be an LDEV index for it to read them.
		return selectedPairsList;
	}


	@Override
	protected Class<SJctrSplitPairsSubWizardForTi> getSubWizardClass(){
		return SJctrSplitPairsSubWizardForTi.class;
	}
}
