/*
 * Handles a selection in the TI primary-volume table. It turns the chosen rows into local pair
 * volume info built from the TI pvol status and the TI snapshot pair list model data, and then
 * checks that data before asking for the TI delete wizard. After a count check and the conversion,
 * an empty result fails at once. The remaining checks are RSG completeness, a single copy type
 * that must be 2 or 3, and the snapshot status pass set. On success the sorted pair list is sent
 * in a MAKE_WIZARD message naming SJctrDeletePairsSubWizardForTI.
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
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrItemSelectListenerDeletePairsFromTiPvol extends SJctrItemSelectListenerLReplicaBase {

  /**
   * テーブルにアイテム選択が発生したときの処理。
   *
   * @param event
   *          イベント
   */
  @Override
  public void selectChanged(SJctrItemSelectEvent<?> event) {
    SJctrDataController dc = event.getSource()
        .getDataController();

    SJctrUserController uc = dc.getOwner(); 

    // The parameter list carries the sub-wizard class followed by the selection map, the same
    // layout as the non-TI listener.
    ArrayList<Object> param = new ArrayList<Object>();
    Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

    // テーブルデータ取得。
    SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) 
        dc.getDataObjectModel("COM_TABLE");
    // 選択された行のデータを取得。
    List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

    /**
     * SJmoGetTiSnapshotPairListとSJmoGetTiPvolStatusから
     * ローカルペアボリューム情報に相当するデータを生成したリストを取得する
     */
    
    // 件数チェック
    SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes ((SJctrLocalReplicationTiPvolTopTableModel)pairsTopTable);
    
    // Only the first element of each model data list is read; the status object supplies the array
    // of TI pvol info used in the conversion.
    List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
    SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();
    
    List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
    // The snapshot pair list is also taken from the first element of its model data list.
    SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList)tiSnapshotpairList.get(0);
    
    // The selected rows, treated as LDEV indexes, are replaced by the generated pair info list, so
    // every check below works on pair objects rather than table rows.
    selectedPairsList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvol(
        (List<SJmoLdevIndex>)selectedPairsList, list, infos );
    
    /**
     * 何も対象がなかった場合
     */
    if (selectedPairsList.isEmpty()) {
      // An empty conversion result fails with 106534 before the RSG, copy type or status checks
      // run.
      SJctrError err = new SJctrError(209, 22, 106534);
      SJcException exp = err.createException();
      throw exp;
    } 

    /**
     * 各RSGがすべて選択されていることを確認する
     */
    checkRSGInfoFromSelectedPairList(dc, uc, (List)selectedPairsList);

    /**
     * copytypeを取得し、チェック
     */
    int copytype = checkCopyTypeFromSelectedPairList(uc, (List)selectedPairsList);
    
    /**
     * チェック用ステータス値の設定
     */
    int[] chkstatus = null;
    // Only snapshot types 2 and 3 are accepted here; types 0 and 1, which the other listener
    // allows, fail with 107001.
    if (2 == copytype || 3 == copytype) { /* SS */
      chkstatus = SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS_SNAPSHOT;
    } else {
      uc.getLogUty().putlog("selectChanged", "Copy Type is invalid.");
      SJctrError err = new SJctrError(209, 22, 107001);
      SJcException exp = err.createException();
      throw exp;
    }
    
    /**
     * ステータスのチェック
     */
    boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus(
        (List)selectedPairsList, chkstatus);
    
    // A false result from the status check becomes error 106147, the same as in the non-TI
    // listener.
    if (! bstatus) {
      uc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
      SJctrError err = new SJctrError(209, 22, 106147);
      SJcException exp = err.createException();
      throw exp;
    }
    
    
    // ペア情報順にソート
    Collections.sort(selectedPairsList, new SJctrLocalPairInfoComparator());
    
    // The generated list is stored under the key that the sub-wizard reads from its cache.
    paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);

    // The TI sub-wizard class is named so that its checkModelData keeps this generated list as it
    // is.
    param.add(SJctrDeletePairsSubWizardForTI.class);
    param.add(paramMap);

    event.getSource().fireMessageEvent(
        SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);

    return;
  }

}
