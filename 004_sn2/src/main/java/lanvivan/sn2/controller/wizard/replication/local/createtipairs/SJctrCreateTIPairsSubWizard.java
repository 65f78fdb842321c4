/*
 * Defines the sub-wizard that creates TI pairs from two pages: a pair-creation page and an S-VOL
 * selection page. The static entry points build an optional preselection map and hand it to the
 * data controller, which opens the wizard and refreshes the display. When the user confirms,
 * constructConfirmData reads the pair list and the unmapped S-VOL list from the S-VOL selection
 * controller. It packs both into an apply object and attaches that object to the confirm display.
 * The constants are the cache keys and the numeric error codes used by the pages in this package.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol.SJctrCreatePairDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrSelectSVolDC;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Snapshot作成ウィザードにおいて,ペア作成とボリューム選択先のSubWizard
 */
public class SJctrCreateTIPairsSubWizard extends SJctrSubWizard {
  
  /** このWizardのタイトル */
  public static final String TITLE = "CREATE_TI_PAIR";
  
  /** このSubWizardに登録されているDataController */
  private static final Class<?> CLASS_CREATEPAIR = SJctrCreatePairDC.class; /** SSDATA作成ウィンドウ(ボリューム選択) */
  private static final Class<?> CLASS_SELECTSVOL = SJctrSelectSVolDC.class; /** 選択したボリュームの予約ボリュームとマッピングウィンドウ */
  private static final Class<?> CONFIRM_DC = SJctrCreateTIPairConfirmDC.class;  /** 確認画面 */
  
  /** WizardのcashedKey */
  public static final String KEY_CREATE_SSDATA_INFO         = "KEY_CREATE_SSDATA_INFO";
  public static final String KEY_CREATE_PAIR_INFO           = "KEY_CREATE_PAIR_INFO";
  public static final String KEY_AVAILABLE_SVOL             = "KEY_AVAILABLE_SVOL";
  public static final String KEY_LDEV_LUPATHINFO            = "KEY_LDEV_LUPATHINFO";
  public static final String KEY_CREATE_TIPAIRS_CONFIRMDATA = "CREATE_TIPAIRS_CONFIRMDATA";
  
  /** 1. スナップショット - ボリューム選択画面 */
  /** エラーコード値の定義 [SS-APPLY共通] */
  public static final int EC_LOGICALERR_CHK1         = 107001; // 論理エラー：画面遷移の順番が実際と異なる [汎用]
  public static final int EC_LOGICALERR_CHK2         = 107002; // 論理エラー：画面遷移の順番が実際と異なる [汎用]
  public static final int EC_LOGICALERR_OPE          = 107004; // 論理エラー：コンソール選択ウィザードで「取り消し」ボタンがおされた [汎用]
  public static final int EC_LOGIC_ERROR_ENDCHECK    = 107003; // 論理エラー：他の画面へ遷移する際にＦＯを使って関係するウィンドウを閉じたが，実態は閉じらていない [汎用]
  /** エラーコード値定義 [SS-共通1] */
  public static final int EC_SELECTPAIR_NOT_SI       = 206169; // スナップショット作成権限がない
  public static final int EC_OVER_MAX_PAIR_NUM_CHECK2= 106154; // 選択したボリュームでペア作成すると選択ボリュームの保有ペア数の上限を超える [SS-共通]
  public static final int EC_NO_AVAILABLE_POOL       = 206162; // SnapShot-Poolが定義されていない場合に発生
  public static final int EC_NO_AVAILABLE_PVOL       = 206163; // Snapshotが作成可能なボリュームがない場合に発生
  public static final int EC_NO_CREATEPAIR           = 205082; // ペア作成できない（DISABLEBUTTON）
  /** エラーコード値定義 [TI-共通1] */
  public static final int EC_ERR_OVER_MAXPAIR        = 106159; // Snapshot保有ペア数の上限を超える
  public static final int EC_NOTSELECT_POOL          = 106116; // プールが選択されていない場合に発生
  public static final int EC_NO_SELECTDATA           = 105225; // OKボタンが押された際に対象が選択されていない場合
  public static final int EC_INVALID_SELROWNUM       = 105223; // 選択された数が不正な場合
  public static final int EC_OVER_MAX_TIPAIR_1APPLY  = 105488; // Volumeの選択が不可となった場合発生(SS-APPLY)
  public static final int EC_OVER_MAX_PAIR_1PVOL     = 205083; // 1P-VOLに対するペア数上限を超える
  public static final int EC_OVER_MAX_SSSETPAIR_NUM  = 106167; // SS-セット内のペア数上限をこえる
  /** エラーコード値定義 [SS-共通2] */
  public static final int EC_SSDATA_NUM_INVALID_FORMAT= 205084; //数字が指定された場合（SS-DATA数が不正）
  public static final int EC_SSDATA_NUM_INVALID_NUM    = 205085; //SS-DATA_0以下が指定された場合発生
  public static final int EC_SSGRPNUM_ZERO_SPECIFIED   = 205093; //指定された場合発生
  public static final int EC_SSGRP_NAME_INVALID_FORMAT= 105472; //（SS-GroupName）のフォーマットが不正の場合（cp932）
  public static final int EC_SSGRP_NAME_INITNUM_NOTOMIT = 205087;  //SS-GroupName「初期入力」の場合に頭文字に数字が指定された場合発生
  public static final int EC_SSGRP_CANNOT_SPECIFY       = 206164; //SS-GroupNameの指定が不可(SS-GrupNameが表示されていない場合発生)
  public static final int EC_OVER_MAX_SSGRP_NUM         = 106166; // SS-セット数の上限を超えていた場合に発生
  public static final int EC_OVERRAP_SSGRP_NAME         = 105475; //（SS-GroupName）重複エラー
  public static final int EC_OVER_LENGTH_SSGRPNAME      = 205186; //（SS-GroupName）桁数オーバーの場合
  public static final int EC_OVER_LENGTH_SSGRPNAME_INIT= 205088;  //SS-GroupName「初期入力」の場合に桁数オーバーし発生
  public static final int EC_OVER_LENGTH_SSGRPNAME_INIT_PER_PVOL= 205137;  // P-VOLごとの末尾の”-nn”込みの桁数が上限を超えるとエラー
  public static final int EC_OVER_LENGTH_SSGRPNAME_INIT_ALL = 205138; //「SS-GROUP名」自動入力時に,接頭文字を含むSS-GROUP名Vol数分の桁数を越える場合に発生
  
  /** 2. スナップショット - 選択したボリュームと予約ボリューム画面 */
  /** [SS-共通1]*/
  public static final int EC_ALREADY_SETSVOL          = 106132; //すでにセットISVOLが選択されていた場合発生
  public static final int EC_SVOL_SELECT_OVER         = 106128; //すでにSVOL選択数が上限までいっている場合発生
  public static final int EC_ISELECT_NUM_DIFF         = 106129; //選択IS-VOL数とMapping-VOL数が一致しない場合発生
  public static final int EC_DIFF_CAPACITY            = 106130; //選択IS-VOLとMapping-SVOLの容量が不一致の場合発生
  public static final int EC_DIFF_T10PI               = 206296; //保護情報T10PIが異なる場合発生 
  
  /**
   * {@inheritDoc}<br/>
   *  
   */
  @Override
  public Class<?>[] getClassList() {
    
    // Only the two page controllers are listed here; the confirm controller is supplied separately
    // through getConfirmClass, not through this list.
    Class<?>[] clsList = {
        CLASS_CREATEPAIR,
        CLASS_SELECTSVOL,
    };
    
    return clsList;
  }
  
  @Override
  public void constructConfirmData(SJctrWizardWindowDC wizard) {
    // The confirm data is built from the state the user left on the S-VOL selection page, so that
    // page's controller must already be registered with the owning user controller.
    SJctrUserController uc = wizard.getOwner();
    SJctrRelatedDispDataObject related = uc.getRelatedDispData(CLASS_SELECTSVOL);
    // The cast assumes the controller registered for CLASS_SELECTSVOL is an SJctrSelectSVolDC.
    SJctrSelectSVolDC dc = (SJctrSelectSVolDC)uc.getDataController(related);
    SJctrCreateTIPairConfirmData confirmData = dc.createConfirmData();
    List<SJctrCreateTIPairInfo> createPairList = confirmData.getCreatePairList();
    List<SJmoPortLunDetail> unMapSVolList = confirmData.getUnMapSVolList();
    // The apply object carries two lists: the pairs to create and the S-VOLs to unmap. Both lists
    // come from the same confirm data object, so they describe one consistent selection.
    SJctrCreateTIPairAC ac = new SJctrCreateTIPairAC();
    ac.setApplyList(createPairList, unMapSVolList);
    
    
    // The apply object is attached to the related display data of the confirm controller, so the
    // confirm screen is the one that receives it.
    SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
    wizard.addConfirmData(ac, confirmRelated);
  }
  
  @Override
  public SJctrGuidance getTaskNameGuidance() {
    return new SJctrGuidance("COMMON", "CREATE_TI_PAIR");
  }
  
  @Override
  public Class<?> getConfirmClass(){
    return CONFIRM_DC;
  }
  
  
  public static void makeCreateTiPairWizard(SJctrDataController dc) {
    // A null parameter map means the wizard opens with nothing preselected.
    makeWizard(dc, null);
  }
  
  public static void makeCreateTiPairWizardAtTIPVol(SJctrDataController dc, List<SJmoLdevIndex> pVolList) {
    Map<String, List<?>> param = new HashMap<String, List<?>>();
    // The key is a literal string rather than a class constant, so the code that reads the
    // parameters must use exactly "KEY_SELECTED_PVOL".
    param.put("KEY_SELECTED_PVOL", pVolList);
    
    makeWizard(dc, param);
    
  }

  /**
   * Preselects existing pair volume info under "KEY_SELECTED_SVOL" instead of P-VOL indexes.
   */
  public static void makeCreateTiPairWizardAtSISVolPair(SJctrDataController dc, List<SJmoLocalReplicationPairVolInfo> pairList) {
    Map<String, List<?>> param = new HashMap<String, List<?>>();
    param.put("KEY_SELECTED_SVOL", pairList);
    
    makeWizard(dc, param);
    
  }

  /**
   * Preselects snapshot sets under "KEY_SELECTED_SSGRP".
   */
  public static void makeCreateTiPairWizardAtSSGrp(SJctrDataController dc, List<SJmoSnapshotSetIndex> ssGrpList) {
    Map<String, List<?>> param = new HashMap<String, List<?>>();
    param.put("KEY_SELECTED_SSGRP", ssGrpList);
    
    makeWizard(dc, param);
    
  }

  /**
   * Each public entry point ends here with either null or a map holding one key. The wizard is
   * created first and its related display data is then queued for a display update.
   */
  private static void makeWizard(SJctrDataController dc,Map<String, List<?>> param) {
    SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrCreateTIPairsSubWizard.class, param);
    dc.addUpdateDisp(wizardRelated);
  }
  
}
