/*
 * Specializes the delete-pairs sub-wizard for pairs built from TI primary volumes. It keeps the
 * parent's confirmation flow and overrides two steps: it skips filtering the selection against the
 * pair manager, and it runs the status check through SJctrTiReplicationUtility.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

/**************************************************************************
 *
 * ローカルレプリケーション削除ウィザードのコントローラ
 *
 *************************************************************************/
public class SJctrDeletePairsSubWizardForTI extends SJctrDeletePairsSubWizard {

  /**
   * 申し送りデータをそのまま返します。
   *
   * @param   inheritedList 申し送りデータ
   * @param   manager ペアボリューム情報マネージャ
   * @param   dc wizardのモデルデータコントローラ
   * @return  申し送りデータ
   */
  @Override
  public List<SJmoLocalReplicationPairVolInfo> checkModelData(
      List<SJmoLocalReplicationPairVolInfo> inheritedList, SJmoLocalReplicationPairVolInfoMgr manager, SJctrWizardWindowDC dc) {
    
    // No filtering is done: the list that SJctrItemSelectListenerDeletePairsFromTiPvol generated
    // passes on unchanged, so entries missing from the manager are not removed at this point.
    return inheritedList;
    
  }
  
  /**
   * 対象ペアのペア状態をチェックします。
   * @param pairExist 対象ペア情報
   * @param allPairVolInfo ペアボリューム情報マネージャ
   * @param copytype コピータイプ
   * @param dc wizardのモデルデータコントローラ
   */
  @Override
  protected void checkPairStatus(List<SJmoLocalReplicationPairVolInfo> pairExist, 
      SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, 
      int copytype, SJctrWizardWindowDC dc) {
    
    // The null check and error code are the same as the parent's, so both variants fail the same
    // way on missing data.
    if (null == pairExist || null == allPairVolInfo) {
      dc.getLogUty().putlog("checkPairStatus", "Pair info is null.");
      SJctrError err = new SJctrError(209, 22, 107002);
      SJcException exp = err.createException();
      throw exp;
    }
    
    // The TI utility takes the selected list twice, as the first and the last argument, with the
    // same pass set and copy type that the parent uses.
    SJctrTiReplicationUtility.checkLocalPairVolStatus(pairExist, allPairVolInfo, SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS, copytype, pairExist);
    return;
  }

}
