/*
 * Handles a selection in the snapshot-group table by turning the selected snapshot sets into
 * pair-volume records and opening the delete-pairs wizard for them. It reads the selected rows,
 * the first TI P-VOL status entry and the first snapshot pair list from the data controller. It
 * matches selected set IDs to snapshot pairs, then expands the matches into pair-volume info that
 * is checked for RSG, copy type and status. Any stage that yields nothing or fails a check throws
 * an exception built from an SJctrError, so the wizard is requested only when every check passes.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

public class SJctrItemSelectListenerDeletePairsFromTiSnapshot extends SJctrItemSelectListenerLReplicaBase
{
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> ev) {
		SJctrDataController hc = ev.getSource().getDataController();
		SJctrUserController hcc = hc.getOwner();
		ArrayList<Object> param = new ArrayList<>();
		Map<String,List<?>> paramMap = new HashMap<>();
		SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)
			hc.getDataObjectModel("COM_TABLE");

		// The cast assumes COM_TABLE holds a SJctrLocalReplicationSsGroupTopTableModel, and the
		// pair-count check runs before any selected data is read.
		SJctrReplicationUtility.checkTiPairMaxCountForSnapshotGroups(
				(SJctrLocalReplicationSsGroupTopTableModel)pairsTopTable);

		List<?> selectedList = pairsTopTable.getSelectedRowData();

		List<?> tiPvolStatus = hc.getModelData(SJmoGetTiPvolStatus.class);
		// Only the first element of each model data list is used, so an empty list makes get(0)
		// throw before any matching starts.
		SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();

		List<?> tiSnapshotpairList = hc.getModelData(SJmoGetTiSnapshotPairList.class);
		SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList)tiSnapshotpairList.get(0);

		Map<Integer,SJmoTiSnapshotPair> allSnapshotMap = new HashMap<Integer, SJmoTiSnapshotPair>();

		// Keys are snapshot IDs narrowed to int. Null entries are skipped, and a repeated ID keeps
		// the pair that comes later in the list.
		for(SJmoTiSnapshotPair snapshot :list.getSnapshotPair()){
			if( snapshot != null ){
				allSnapshotMap.put((int)snapshot.getSnapshotID(),snapshot);
			}
		}

		List<SJmoTiSnapshotPair> targetList = new ArrayList<SJmoTiSnapshotPair>();

		for(SJmoSnapshotSetInfo info :(List<SJmoSnapshotSetInfo>)selectedList){
			SJmoTiSnapshotPair pair = allSnapshotMap.get(info.getISnapshotSetId());
			// The second comparison confirms that the stored pair's own ID equals the selected
			// set's ID, not just the narrowed key. Example: selected set IDs 5 and 9 with only
			// pair 5 in the list give a target list holding just pair 5.
			if((pair != null) &&   (info.getISnapshotSetId() == pair.getSnapshotID())) {
				targetList.add(pair);
			}
		}

		if(targetList.isEmpty()) {
			hcc.getLogUty().putlog("selectChanged", "targetList is empty.");
			SJctrError err = new SJctrError(209,
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// selectedList is reused to hold the generated pair-volume info, and every later check and
		// the wizard parameter work on this new list.
		selectedList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(targetList, list, infos);

		if(selectedList.isEmpty()) {
			SJctrError err = new SJctrError(209,
					22, 106534);
			SJcException exp = err.createException();
			throw exp;
		}

		checkRSGInfoFromSelectedPairList(hc, hcc, (List) selectedList);

		int copytype = checkCopyTypeFromSelectedPairList(hcc, (List) selectedList);
		int[] chkstatus = null;

		// Only copy types 2 and 3 get a status set to check against; any other value logs and ends
		// with error 107001.
		if( (2 == copytype) ||
			(3 == copytype) ){
			chkstatus = SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS_SNAPSHOT;
		} else {
			hcc.getLogUty().putlog("selectChanged", "Copy Type is invalid.");
			SJctrError err = new SJctrError(209,
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus(
				(List) selectedList, chkstatus);
		if (!bstatus) {
			hcc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
			SJctrError err = new SJctrError(209,
					22, 106147);
			SJcException exp = err.createException();
			throw exp;
		}

		// Sorting happens only after all checks pass, so the wizard receives the pair volumes in
		// comparator order under KEY_SELECTED_SVOL.
		Collections.sort(selectedList, new SJctrLocalPairInfoComparator());

		paramMap.put("KEY_SELECTED_SVOL", selectedList);

		param.add(SJctrDeletePairsSubWizardForTI.class);
		param.add(paramMap);
		ev.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
