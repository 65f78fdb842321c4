/*
 * Opens the TI pair sync-rate dialog for the snapshot groups selected in the local replication
 * table. It reads the selected group rows and runs the TI pair count limit check. It then takes
 * the first entry of the cached TI P-VOL status model and of the TI snapshot pair list model,
 * indexes every snapshot pair by ID, and keeps the pairs whose ID equals a selected group's set
 * ID. The kept pairs are turned into pair volume info and sent, with the dialog controller class,
 * in a MAKE_DIALOG_EX message. A null selection or no matching pairs raise an SJcException built
 * from an SJctrError instead.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

/**
 * ローカルレプリケーションウィジェットで Snapshotグループからペア同期率表示ダイアログを開く
 * リスナークラスです。<br>
 */
public class SJctrItemSelectListenerViewPairSyncRateFromSSGroup
        extends SJctrItemSelectListenerLReplicaBase {

    /**
     * Snapshotグループの選択変更イベントに対するリスナーメソッド<br>
     * <br>
     * <p/>
     * <br>
     *
     * @param event Snapshotグループの選択イベント
     * @throws SJcException 障害発生時にスロー
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        //選択状態であるかのチェック
        if (event.isSelect() == false) {
            // Deselect events are ignored, so only a selection opens the dialog.
            return;
        }

        final SJctrDataController dc = event.getSource().getDataController();
        final SJctrUserController uc = dc.getOwner();
        final ArrayList<Object> param = new ArrayList<>();
        final Map<String, List<?>> paramMap = new HashMap<>();

        // The shared table is cast to the snapshot group table model because the TI pair limit
        // check below takes that type.
        final SJctrTableDataModel pairsTopTable = (SJctrLocalReplicationSsGroupTopTableModel) dc.getDataObjectModel("COM_TABLE");
        final List<?> selectedSSGroup = pairsTopTable.getSelectedRowData();

        // A null selection is logged and reported as error 107001, and no dialog is opened.
        if (selectedSSGroup == null) {
            uc.getLogUty().putlog("selectChanged", "selectedSSGroup is null.");
            final SJctrError err = new SJctrError(209,
                    22, 107001);
            final SJcException exp = err.createException();
            throw exp;
        }

        // TIペア数の上限チェックをします。
        SJctrReplicationUtility.checkTiPairMaxCountForSnapshotGroups((SJctrLocalReplicationSsGroupTopTableModel) pairsTopTable);

        // Calling get(0) requires each cached model list to hold at least one entry; an empty list
        // throws IndexOutOfBoundsException before any dialog is made.
        final List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
        final SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();

        final List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
        final SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList) tiSnapshotpairList.get(0);

        // Indexing by snapshot ID lets each selected group find its pair with one map lookup
        // instead of a scan of the whole pair list.
        final Map<Integer, SJmoTiSnapshotPair> allSnapshotMap = new HashMap<>();

        // 作成されているすべてのスナップショットを保持
        for (SJmoTiSnapshotPair snapshot : list.getSnapshotPair()) {
            if (snapshot != null) {
                // Null entries are skipped, and the key is narrowed to int; when two pairs share
                // an ID, the later one in the list replaces the earlier.
                allSnapshotMap.put((int) snapshot.getSnapshotID(), snapshot);
            }
        }

        List<SJmoTiSnapshotPair> targetList = new ArrayList<>();

        // スナップショットグループの中のスナップショットを検知したら
        for (SJmoSnapshotSetInfo info : (List<SJmoSnapshotSetInfo>) selectedSSGroup) {

            // For example, a group with set ID 5 gets the pair stored under key 5, while a set ID
            // with no created snapshot gets null and adds nothing.
            SJmoTiSnapshotPair pair = allSnapshotMap.get(info.getISnapshotSetId());
            if (pair != null) {
                // The map key was narrowed to int, so the set ID is compared again with the pair's
                // own ID before the pair is kept.
                if (info.getISnapshotSetId() == pair.getSnapshotID()) {
                    // スナップショットIDが等しいことを確認してリストに登録する。
                    targetList.add(pair);
                }
            }

        }

        // 対象Snapshotペアなし時にエラーとします。
        if (targetList.isEmpty()) {
            // None of the selected groups matched an existing snapshot pair, so this is logged and
            // reported as error 106534.
            uc.getLogUty().putlog("selectChanged", "targetList is empty.");
            final SJctrError err = new SJctrError(209,
                    22, 106534);
            final SJcException exp = err.createException();
            throw exp;
        }

        // The matched pairs are converted to pair volume info using the full pair list and the
        // P-VOL info array.
        List<SJmoLocalReplicationPairVolInfo> inheritedList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(targetList,
                list, infos);

        // An empty conversion result raises the same error 106534 as no matches, but without a log
        // entry.
        if (inheritedList.isEmpty()) {
            final SJctrError err = new SJctrError(209,
                    22, 106534);
            final SJcException exp = err.createException();
            throw exp;
        }

        // The dialog controller reads the volumes to show from this key.
        paramMap.put("KEY_SELECTED_SVOL", inheritedList);

        // The message parameter holds the dialog controller class first and the argument map
        // second.
        param.add(SJctrViewPairSyncRateDialogDCForTI.class);
        param.add(paramMap);

        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);

    }

}
