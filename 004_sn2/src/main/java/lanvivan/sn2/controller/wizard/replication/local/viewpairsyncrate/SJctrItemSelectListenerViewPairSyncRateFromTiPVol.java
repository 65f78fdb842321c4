/*
 * Opens the TI pair sync-rate dialog for the TI primary volumes selected in the local replication
 * table. After the TI pair limit check, it reads the first entries of the cached TI P-VOL status
 * and snapshot pair list models. It passes these, together with the selected rows treated as LDEV
 * indexes, to a utility that builds pair volume info. A null result is reported as error 107001
 * and an empty one as 106534. Otherwise the list is sent with the dialog controller class in a
 * MAKE_DIALOG_EX message.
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
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ローカルレプリケーションでTiプライマリボリュームからペア同期率表示ダイアログを開くためのリスナークラスです。<br>
 */
public class SJctrItemSelectListenerViewPairSyncRateFromTiPVol
        extends SJctrItemSelectListenerLReplicaBase {

    /**
     * Tiプライマリボリュームの選択変更イベントに対するリスナーメソッド<br>
     * <p/>
     * <br>
     *
     * @param event Tiプライマリボリュームの選択イベント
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

        // The shared table is cast to the TI primary volume table model because the limit check
        // takes that type.
        final SJctrTableDataModel pairsTopTable = (SJctrLocalReplicationTiPvolTopTableModel) dc.getDataObjectModel("COM_TABLE");
        final List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

        // TIペア数の上限チェックをします。
        SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes((SJctrLocalReplicationTiPvolTopTableModel) pairsTopTable);

        // Calling get(0) requires each cached model list to hold at least one entry, or an
        // IndexOutOfBoundsException is thrown.
        final List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
        final SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();

        final List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
        final SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList) tiSnapshotpairList.get(0);

        // The selected rows are cast to a list of LDEV indexes, and the utility matches them
        // against the snapshot pairs and P-VOL info.
        final List<?> repList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvol((List<SJmoLdevIndex>) selectedPairsList, list, infos);

        // A null result is treated like a missing selection: it is logged and reported as error
        // 107001.
        if (repList == null) {
            uc.getLogUty().putlog("selectChanged", "selectedTiPVol is null.");
            final SJctrError err = new SJctrError(209,
                    22, 107001);
            final SJcException exp = err.createException();
            throw exp;
        }

        //対象ペアなし(repListが空)時にエラーとします。
        if (repList.isEmpty()) {
            // No pair volume info was built for the selected volumes, so this is logged and
            // reported as error 106534.
            uc.getLogUty().putlog("selectChanged", "selectedTiPVol is empty.");
            final SJctrError err = new SJctrError(209,
                    22, 106534);
            final SJcException exp = err.createException();
            throw exp;
        }

        // The dialog controller reads the volumes to show from this key, the same key the snapshot
        // group listener uses.
        paramMap.put("KEY_SELECTED_SVOL", repList);

        param.add(SJctrViewPairSyncRateDialogDCForTI.class);
        param.add(paramMap);

        // The MAKE_DIALOG_EX message carries the dialog controller class followed by the argument
        // map.
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);

    }

}
