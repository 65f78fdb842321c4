/*
 * Handles a selection in the local pair table by checking that the chosen rows may be deleted and
 * then asking for the delete-pairs wizard. The checks run in order: RSG completeness, a single
 * copy type, a FICON volume check for type 0, and pair status against a pass set chosen by copy
 * type. Any failure throws SJcException, so the wizard message is never fired. On success the
 * sorted rows go under "KEY_SELECTED_SVOL" in a MAKE_WIZARD message naming
 * SJctrDeletePairsSubWizard.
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
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

public class SJctrItemSelectListenerDeletePairs extends SJctrItemSelectListenerLReplicaBase {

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

    // The message parameter carries two items in a set order: the sub-wizard class first, then the
    // map that holds the selection.
    ArrayList<Object> param = new ArrayList<Object>();
    Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

    // テーブルデータ取得。
    SJctrTableDataModel pairsTopTable = (SJctrLocalReplicationPairsTopTableModel) dc
        .getDataObjectModel("COM_TABLE");
    // 選択された行のデータを取得。
    List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

    /**
     * 各RSGがすべて選択されていることを確認する
     */
    checkRSGInfoFromSelectedPairList(dc, uc, (List)selectedPairsList);

    /**
     * copytypeを取得し、チェック
     */
    int copytype = checkCopyTypeFromSelectedPairList(uc, (List)selectedPairsList);
    
    
    /**
     * Ficon混同チェック。
     */
    if (copytype == 0) { /* SI */
      // The FICON volume check runs only for copy type 0, which the code marks as SI.
      checkFiconVolFromSelectedPairList(dc, uc, (List)selectedPairsList);
    }
    
    /**
     * チェック用ステータス値の設定
     */
    int[] chkstatus = null;
    // Types 0 and 1 use the SI/SIMF pass set and types 2 and 3 use the snapshot pass set. Any
    // other value, for example 4, is logged and fails with 107001.
    if (0 == copytype || 1 == copytype) { /* SI/SIMF */
      chkstatus = SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS_SI_SIMF;
    } else if (2 == copytype || 3 == copytype) { /* SS */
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
    
    // The status check returns a boolean instead of throwing, so the error 106147 is raised here.
    if (! bstatus) {
      uc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
      SJctrError err = new SJctrError(209, 22, 106147);
      SJcException exp = err.createException();
      throw exp;
    }
    
    
    // ペア情報順にソート
    Collections.sort(selectedPairsList, new SJctrLocalPairInfoComparator());
    
    // This key is the same one that constructConfirmData reads back as its selected pair list.
    paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);

    // The class placed first tells the receiver which sub-wizard to build.
    param.add(SJctrDeletePairsSubWizard.class);
    param.add(paramMap);

    event.getSource().fireMessageEvent(
        SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);

    return;
  }

}
