/*
 * Validates the pairs selected in the top-window pairs table and, if they pass, asks for the
 * suspend-pairs sub-wizard to be opened. selectChanged runs the RSG and copy type checks, then
 * picks the set of allowed pair statuses from the copy type and, for copy type 0, from the SIMF
 * pair type. It checks the selected list against that set. On success the list is sorted and
 * passed in a map under KEY_SELECTED_SVOL with a MAKE_WIZARD message. Each failure raised in this
 * method logs a reason and throws SJcException, so no message is fired.
 */
package lanvivan.sn2.controller.wizard.replication.local.suspendpairs;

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
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * スプリット分割のアイテム選択時に呼ばれるリスナ
 * 
 *
 */
public class SJctrItemSelectListenerSuspendPairs
  extends SJctrItemSelectListenerLReplicaBase {

  /**
   * スプリット分割実行ボタンが押下されたときの処理を行う
   * @param sie SJctrItemSelectEvent
   */
  @Override
  @SuppressWarnings("unchecked")
  public void selectChanged(
    SJctrItemSelectEvent<?> sie) {
    SJctrDataController dc = sie.getSource().getDataController();
    SJctrUserController uc = dc.getOwner();
    ArrayList<Object> param = new ArrayList<Object>();
    Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

    // トップ画面テーブルから情報を取得する
    SJctrTableDataModel pairsTopTable
      = (SJctrLocalReplicationPairsTopTableModel)dc.
      getDataObjectModel("COM_TABLE");
    // The rows come back untyped and are cast unchecked to pair info lists below. The cast itself
    // checks nothing, so a row of another type would fail only when one of its elements is used.
    List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

    // 選択したペア情報に複数とRSGの同居チェックを行う
    checkRSGInfoFromSelectedPairList(
      dc, uc, (List<SJmoLocalReplicationPairVolInfo>)selectedPairsList);
    // 選択したペア情報にCopy Typeの同居チェックを行う
    int copytype = checkCopyTypeFromSelectedPairList(
      uc, (List<SJmoLocalReplicationPairVolInfo>)selectedPairsList);
    // FI-CON/VOLは同時にペア分割可能とする
    int simfPairType = -1;
    // SI-SIMFの場合
    if (0 == copytype) {
      // SIMFの種類を取得する
      simfPairType = checkFiconVolFromSelectedPairList(
        dc, uc, (List<SJmoLocalReplicationPairVolInfo>)selectedPairsList);
    }

    dc.getModelData(SJmoGetLdevDetail.class);

    // Every branch that does not throw assigns this, so it is non-null by the time the status
    // check runs.
    int[] chkstatus = null;
    // SI-SIMFの場合、PSUS,COPYのみがスプリット可能となる
    if (0 == copytype) {
      // FI-CONとVOLの混在可能
      if (4 == simfPairType) {
        chkstatus = SJctrReplicationDataMacro.SUSPEND_PAIR_STATUS_PASS_FICONDM;
      // FI-CONのみ分割可能とし、VOLはエラーとする
      } else {
        chkstatus = SJctrReplicationDataMacro.SUSPEND_PAIR_STATUS_PASS_SI_SIMF;
      }
    } else if (1 == copytype) {
      chkstatus = SJctrReplicationDataMacro.SUSPEND_PAIR_STATUS_PASS_SI_SIMF;
    // それ以外のCopy Typeはエラーとする
    } else {
      // Any copy type other than 0 or 1, for example 2, ends here.
      uc.getLogUty().putlog(
        "selectChanged", "Copy Type is invalid.");
      SJctrError err = new SJctrError(
        209,
        22,
        107001);
      SJcException exp = err.createException();
      throw exp;
    }
    // スプリットペア分割が可能なステータスか確認する
    boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus(
      (List<SJmoLocalReplicationPairVolInfo>)selectedPairsList, chkstatus);
    if (!bstatus) {
      uc.getLogUty().putlog(
        "selectChanged", "Selected pair is invalid status.");
      SJctrError err = new SJctrError(
        209,
        22,
        106147);
      SJcException exp = err.createException();
      throw exp;
    }

    // The selected list is sorted in place with SJctrLocalPairInfoComparator, so the wizard
    // receives the pairs in comparator order.
    Collections.sort(
        (List<SJmoLocalReplicationPairVolInfo>)selectedPairsList,
        new SJctrLocalPairInfoComparator());

    // 入力値をマップに格納する
    paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);

    // 選択エリアから設定画面ウィザードを登録する。
    param.add(SJctrSuspendPairsSubWizard.class);
    // The payload is a two-element list, with the wizard class at index 0 and the parameter map at
    // index 1.
    param.add(paramMap);
    // 状態更新
    sie.getSource().fireMessageEvent(
      SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,
      param);
  }
}
