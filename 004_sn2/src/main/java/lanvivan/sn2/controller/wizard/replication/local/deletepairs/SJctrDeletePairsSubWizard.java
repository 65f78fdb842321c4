/*
 * Builds the confirmation data for deleting local replication pairs, and declares the model data
 * that this sub-wizard requests. constructConfirmData reads the selected pair list from the proxy
 * cache under "KEY_SELECTED_SVOL". It then runs three overridable steps in this order:
 * checkModelData, checkCopyTypeForLocalPairVol and checkPairStatus. The result is stored in the
 * cache and handed to an apply controller. getModelDirect lists eight fetch requests, and each
 * request has a null range and an empty filter list. Any SJcException raised during construction
 * is passed through convLReplicaLogicalErr with code 107002 before it leaves the method.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**************************************************************************
 *
 * ローカルレプリケーション削除ウィザードのコントローラ
 *
 *************************************************************************/
public class SJctrDeletePairsSubWizard extends SJctrSubWizard {

  /**
   * ウィザードのタイトル
   */
  public static final String TITLE = "DELETE_PAIR";

  /**
   * 確認モデルデータコントローラ
   */
  protected static final Class<?> CONFIRM_DC = SJctrDeletePairsConfirmDC.class;

  /**
   * 確認モデルデータ設定処理。
   *
   * @param wizard ウィザードモデルデータコントローラ
   */
   @Override
   public void constructConfirmData(SJctrWizardWindowDC wizard) {
     // The try block covers every check and utility call, so a failure from any of them comes out
     // converted by the catch below rather than as first raised.
     try {
       SJctrUserController uc = wizard.getOwner();

       // 確認データコントローラ取得処理。
       SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
       // The apply controller is created early but receives data only after all checks pass; if a
       // check throws, it is never registered with the wizard.
       SJctrDeletePairsAC applyCntl = new SJctrDeletePairsAC();
       
       // The window data controller is found through the user controller; its proxy cache is read
       // with the same key that the item-select listeners put into their MAKE_WIZARD parameter
       // map.
       SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
       // dc, not the wizard argument, supplies the cache, the log utility and the model data for
       // every later step.
       SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
       
       /* キャッシュから選択したローカルペアボリュームデータ取得 */
       List<SJmoLocalReplicationPairVolInfo> inheritedList = 
           (List<SJmoLocalReplicationPairVolInfo>) dc.getProxy().getCache("KEY_SELECTED_SVOL");

       // A null list and an empty list end in the same error code, so confirmation is never built
       // without at least one selected pair.
       if (null == inheritedList) {
         dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
         SJctrError err = new SJctrError(209, 22, 107002);
         SJcException exp = err.createException();
         throw exp;
       }

       // Reached only for a non-null list; a size of zero is rejected with the same error as null.
       if (0 == inheritedList.size()) {
         dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
         SJctrError err = new SJctrError(209, 22, 107002);
         SJcException exp = err.createException();
         throw exp;
       }

       // データチェック処理。およびモデルデータ取得処理。
       SJctrReplicationUtility.chkCacheLReplicaDetailData(dc);
       // This is the full pair manager from current model data; it is passed to checkModelData and
       // to checkPairStatus, so those checks can look beyond the selected pairs.
       SJmoLocalReplicationPairVolInfoMgr allPairVolInfo = SJctrReplicationUtility.getSJmoLocalReplicationPairVolInfoMgr(dc);
       
       // This step is a hook: here it keeps the selected pairs that checkAndGetExistPairVolInfo
       // finds in the manager, while the TI subclass returns the selection unchanged. Every later
       // step uses pairVolInfo, not inheritedList.
       List<SJmoLocalReplicationPairVolInfo> pairVolInfo =
       checkModelData(inheritedList, allPairVolInfo, dc);
       
       // This call throws when the selection mixes copy types, so from here on one copytype value
       // describes every pair.
       int copytype = checkCopyTypeForLocalPairVol(pairVolInfo, dc);
       
       // GetLdevDetail取得
       List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(dc);

       // SI/SIMF混同チェック.
       if (copytype == 0) {
         // Only copy type 0 runs the mix check against the LDEV detail list fetched above.
         SJctrReplicationUtility.checkSimfPairMixFiconAndNormal(pairVolInfo, ldevDetailList);
       } 
 
       // This hook compares pair states against the delete pass set for the chosen copy type, and
       // it throws on failure.
       checkPairStatus(pairVolInfo, allPairVolInfo, copytype, dc);

       // 確認データ設定処理。
       SJctrDeletePairsConfirmData confirmData = new SJctrDeletePairsConfirmData();
       // The list holds exactly one confirmation object, stored in the cache under the
       // confirmation data class as key.
       List<SJctrDeletePairsConfirmData> confirmDataList = new ArrayList<SJctrDeletePairsConfirmData>();
       confirmData.setPairsInfo(pairVolInfo);
       confirmData.setCopyType((short)copytype);       
       
       // 必要なデータを設定
       confirmData.setNeedData(dc);

       confirmDataList.add(confirmData);
       // The same confirmData object is cached here and then handed to the apply controller below.
       dc.getProxy().putCache(SJctrDeletePairsConfirmData.class, confirmDataList);  // キャッシュに確認用データを登録。
       
       // 適用コントローラに引き渡すデータ
       applyCntl.setApplyData(confirmData); 

       // Registration happens last, so the confirmation controller is added only after every check
       // and the cache write have succeeded.
       wizard.addConfirmData(applyCntl, related);    // 確認データコントローラをデータコントローラマネージャに追加。
       
     } catch (SJcException exp) {
       // The caught exception is converted together with code 107002, the same code used by this
       // class's own null and empty checks.
       throw SJctrReplicationUtility.convLReplicaLogicalErr(exp, 107002);
     }
  }
  
  /**
   * 選択データとモデルデータの整合性をチェックします。
   *
   * @param   inheritedList 申し送りデータ
   * @param   manager ペアボリューム情報マネージャ
   * @param   dc wizardのモデルデータコントローラ
   * @return  存在するペアボリューム情報
   */
  public List<SJmoLocalReplicationPairVolInfo> checkModelData(
      List<SJmoLocalReplicationPairVolInfo> inheritedList, SJmoLocalReplicationPairVolInfoMgr manager, SJctrWizardWindowDC dc) {
    
    // Pairs in the selection that checkAndGetExistPairVolInfo does not return from the manager are
    // dropped from the list that the later steps use.
    return SJctrReplicationUtility.checkAndGetExistPairVolInfo(inheritedList, manager);
    
  }

  /**
   * サブウィザードが利用するモデルデータを限定するためのクラスリストを作成します。
   *
   * @return モデルデータクラス配列
   */
   @Override
   public Class<?>[] getClassList() {
     // An empty array means that this method names no model data classes for the sub-wizard; the
     // fetch requests are declared in getModelDirect.
     return new Class[0];
   }

  /**
   * タスク名のガイダンス情報を設定します。
   *
   * @return SJctrGuidanceオブジェクト
   * @see SJctrGuidance
   */
  @Override
  public SJctrGuidance getTaskNameGuidance() {
    // The task guidance uses the same "DELETE_PAIR" key as TITLE.
    return new SJctrGuidance("COMMON", "DELETE_PAIR");
  }
  
  /**
   * Builds the fetch requests for pair volume info, pool names, LDEV details, nicknames, CLPR
   * info, LUSE info, pool details and snapshot sets; constructConfirmData uses the pair manager
   * and the LDEV details.
   */
  @Override
  public Set<SJctrGetDirectWrapper> getModelDirect() {
    Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();        

    // SJmoGetLocalReplicationPairVolInfoMgr
    SJmoGetKind_IF kind = new SJmoGetLocalReplicationPairVolInfoMgr();
    // Every request below follows this pattern: a null range with a fresh empty filter list,
    // wrapped and added to the set.
    SJmoGetRange_IF range = null;
    ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
    set.add(new SJctrGetDirectWrapper(direct));

    // SJmoGetPoolNameInfo
    SJmoGetKind_IF kind1 = new SJmoGetPoolNameInfo();
    SJmoGetRange_IF range1 = null;
    ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
    set.add(new SJctrGetDirectWrapper(direct1));
        
    // SJmoGetLdevDetail
    SJmoGetKind_IF kind2 = new SJmoGetLdevDetail();
    SJmoGetRange_IF range2 = null;
    ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
    set.add(new SJctrGetDirectWrapper(direct2));

    // SJmoGetLdevNicknameInfo
    SJmoGetKind_IF kind3 = new SJmoGetLdevNicknameInfo();
    SJmoGetRange_IF range3 = null;
    ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
    set.add(new SJctrGetDirectWrapper(direct3));
        
    // SJmoGetClprInfo
    SJmoGetKind_IF kind4 = new SJmoGetClprInfo();
    SJmoGetRange_IF range4 = null;
    ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
    set.add(new SJctrGetDirectWrapper(direct4));

    // SJmoGetLdevLuseInfo
    SJmoGetKind_IF kind6 = new SJmoGetLdevLuseInfo();
    SJmoGetRange_IF range6 = null;
    ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
    set.add(new SJctrGetDirectWrapper(direct6));
        
    // SJmoGetPoolDetail
    SJmoGetKind_IF kind7 = new SJmoGetPoolDetail();
    SJmoGetRange_IF range7 = null;
    ArrayList<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect direct7 = new SJmoGetDirect(kind7, range7, filterList7);
    set.add(new SJctrGetDirectWrapper(direct7));

    // SJmoGetSnapshotSetInfoMgr
    SJmoGetKind_IF kind8 = new SJmoGetSnapshotSetInfoMgr();
    SJmoGetRange_IF range8 = null;
    ArrayList<SJmoSearchTerm_IF> filterList8 = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect direct8 = new SJmoGetDirect(kind8, range8, filterList8);
    set.add(new SJctrGetDirectWrapper(direct8));

    // Whether two wrappers count as duplicates in this HashSet depends on SJctrGetDirectWrapper's
    // equality.
    return set;
  }

  /**
   * 対象ペアのコピータイプをチェックします。
   * @param pairExist 対象ペア情報
   * @param dc wizardのモデルデータコントローラ
   * @return コピータイプ
   */
  protected int checkCopyTypeForLocalPairVol(List<SJmoLocalReplicationPairVolInfo> pairExist, SJctrWizardWindowDC dc) {
    // A null list is logged and turned into error 107002 before the utility sees it.
    if (null == pairExist) {
      dc.getLogUty().putlog("checkCopyTypeForLocalPairVol", "Pair info is null.");
      SJctrError err = new SJctrError(209, 22, 107002);
      SJcException exp = err.createException();
      throw exp;
    }
    
    // A return of -1 marks a selection with mixed copy types; any other value is returned as the
    // common type of all pairs.
    int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(pairExist);
    if (-1 == copytype) {
      dc.getLogUty().putlog("checkCopyTypeForLocalPairVol", "Selected pair is mix.");
      // A mixed selection gets its own code, 106114, unlike the null case.
      SJctrError err = new SJctrError(209, 22, 106114);
      SJcException exp = err.createException();
      throw exp;
    }
    
    return copytype;
  }
  
  /**
   * 対象ペアのペア状態をチェックします。
   * @param pairExist 対象ペア情報
   * @param allPairVolInfo ペアボリューム情報マネージャ
   * @param copytype コピータイプ
   * @param dc wizardのモデルデータコントローラ
   */
  protected void checkPairStatus(List<SJmoLocalReplicationPairVolInfo> pairExist, 
      SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, 
      int copytype, SJctrWizardWindowDC dc) {
    
    // A null selection or a null manager is rejected here, before the status utility runs.
    if (null == pairExist || null == allPairVolInfo) {
      dc.getLogUty().putlog("checkPairStatus", "Pair info is null.");
      SJctrError err = new SJctrError(209, 22, 107002);
      SJcException exp = err.createException();
      throw exp;
    }
    
    // DELETE_PAIR_STATUS_PASS is passed together with copytype, so which pair states are allowed
    // is decided inside the utility.
    SJctrReplicationUtility.checkLocalPairVolStatus(pairExist, allPairVolInfo, 
        SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS, copytype);
    return;
  }

  
  /*
   * get/setメソッド
   */
  @Override
  public Class<?> getConfirmClass() {
    // Returns the same confirmation data controller class that constructConfirmData uses to look
    // up its related display data.
    return CONFIRM_DC;
  }

}
