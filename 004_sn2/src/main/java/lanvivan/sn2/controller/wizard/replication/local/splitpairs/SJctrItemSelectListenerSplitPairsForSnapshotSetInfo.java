/*
 * Builds the list of local replication pair volume records for the split-pairs wizard when the
 * user has selected snapshot-group rows in the top table. It runs the pair-count limit check on
 * that table, reads the TI primary-volume status and the TI snapshot pair list from the data
 * controller, and matches each selected group to a snapshot pair by ID. The matches go to
 * SJctrTiReplicationUtility to produce the records. If no selected row matches, it logs and throws
 * error 209/22/107001 instead of returning an empty list.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

public class SJctrItemSelectListenerSplitPairsForSnapshotSetInfo extends SJctrItemSelectListenerSplitPairsBase<SJctrSplitPairsSubWizardForTi>{

	@Override
	protected List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(SJctrDataController dc){

		SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		// The cast requires the "COM_TABLE" model to be a snapshot-group top table, so any other
		// model type fails here before any model data is read.
		SJctrReplicationUtility.checkTiPairMaxCountForSnapshotGroups((SJctrLocalReplicationSsGroupTopTableModel)pairsTopTable);


		// 1. 必要なModelデータを取得
		List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
		// Only the first element of each model data list is used, so both lists must hold at least
		// one entry.
		SJmoTiPvolInfo[] infos =((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();

		List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
		SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList)tiSnapshotpairList.get(0);

		List<?> selectedSsSetInfoList = pairsTopTable.getSelectedRowData();

		// Index of every non-null snapshot pair keyed by its ID as an Integer; if two pairs share
		// an ID, the later one in the list replaces the earlier.
		Map<Integer,SJmoTiSnapshotPair> allSnapshotMap = new HashMap<Integer,SJmoTiSnapshotPair>();
		for(SJmoTiSnapshotPair snapshot : list.getSnapshotPair()){
			if (snapshot != null) {
				allSnapshotMap.put((int) snapshot.getSnapshotID(), snapshot);
			}
		}

		List<SJmoTiSnapshotPair> targetList = new ArrayList<SJmoTiSnapshotPair>();
		// Selected rows with no pair under their ID are skipped, so selecting groups 3 and 7 when
		// only 3 is indexed yields a one-element target list.
		for(SJmoSnapshotSetInfo info : (List<SJmoSnapshotSetInfo>)selectedSsSetInfoList){
			SJmoTiSnapshotPair pair = allSnapshotMap.get(info.getISnapshotSetId());
			if(pair != null && info.getISnapshotSetId() ==pair.getSnapshotID()){
				targetList.add(pair);
			}
		}

		if ( targetList.isEmpty()){
			dc.getLogUty().putlog("getLocalReplicationPairVolInfo","targetList is empty.");
			SJctrError err = new SJctrError(209 , 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// 3. データを元に選択したペア情報を作成する
		List<SJmoLocalReplicationPairVolInfo> selectedPairList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(targetList,list,infos);

		return selectedPairList;
	}


	@Override
	protected Class<SJctrSplitPairsSubWizardForTi> getSubWizardClass(){
		return SJctrSplitPairsSubWizardForTi.class;
	}
}
