package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrCreatePairsDC extends SJctrWizardDataController {

  private String guidanceKey = "";

  /** 機種-製番ごとのCU Free接続のパスグループID */
  private TreeMap<String, TreeSet<Integer>> cuFreeMrcuInfoMap = null;

  /** CU番号ごとの、機種-製番単位のCU:SSID情報 */
  private TreeMap<Integer, TreeMap<String, TreeSet<String>>> limitedCuMrcuInfoMap = null;

  /**
   * Registers one unfiltered request, with a null range and an empty search term list, for each
   * model that checkCacheData later reads from the cache. The two lists should stay in step: a
   * kind missing here but read there would not be fetched in advance.
   */
  @Override
  public Set<SJctrGetDirectWrapper> getModelDirect() {
    // Adds to the set returned by the superclass, so the superclass requests are kept alongside
    // these.
    Set<SJctrGetDirectWrapper> ret = super.getModelDirect();
    SJmoGetKind_IF getKind = null;
    SJmoGetRange_IF getRange = null;
    ArrayList<SJmoSearchTerm_IF> searchTermList = null;
    SJmoGetDirect getDirectData = null;
    SJctrGetDirectWrapper getDirectWrapper = null;
    
    //LDEV詳細
    getKind = new SJmoGetLdevDetail();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //nickname
    getKind = new SJmoGetLdevNicknameInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //CLPR
    getKind = new SJmoGetClprInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //LUSE
    getKind = new SJmoGetLdevLuseInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //LDEV状態
    getKind = new SJmoGetLdevStatusInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //CAペア
    getKind = new SJmoGetTrueCopyPairVolInfoMgr();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //CAJペア
    getKind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
      
    //RSG
    getKind = new SJmoGetRSGgetAllRsgs();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //LUN
    getKind = new SJmoGetPortLunInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //ホストグループ
    getKind = new SJmoGetPortHostGroupInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //ポート詳細
    getKind = new SJmoGetPortDetail();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //ポート属性
    getKind = new SJmoGetPortAttributeInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //ジャーナルグループ
    getKind = new SJmoGetUniversalReplicatorJnlGrpMgr();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //リモート接続情報
    getKind = new SJmoGetRemoteReplicationMRCUInfoMgr();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //サブシステムモデル情報
    getKind = new SJmoGetSubsystemInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //仮想LDEV
    getKind = new SJmoGetHUVMVirtualLdev();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //iSCSIターゲット
    getKind = new SJmoGetPortIscsiTargetInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //CHA詳細
    getKind = new SJmoGetChaDetail();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    
    return ret;
  }

  @Override
  public boolean checkConstructData() {
    try {
      //Cacheの取得関係を集約
      checkCacheData();

      checkCurrentRemotePairInfo();

      //add copy type for guidance
      initCopyTypePullDownList();

      //リモート情報を初期化
      initRemoteConnectionInfo();

      checkAvailebleJnl();

      createAllAvailableTableBasicDataList();

      checkMrcuInfoAndAvailableLdevs();

      //LUパス指定情報を設定
      initPortLunInfo();

      //ジャーナルミラー情報
      initJnlMirrorInfo();

      //Copy Typeのデフォルト値のセット
      try {
        //先頭設定
        this.getCopyTypeDataModel().setSelectedIndex(0);

      } catch (SJcException e) {
        // Selecting index 0 fails if no copy type survived the filtering, and that failure is
        // reported as the generic 107002 error.
        throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107002);
      }
    } catch (SJcException e) {
      // SJcException thrown by any step is converted to a logical error with base code 107002.
      throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
    }
    return true;
  }

  private void checkCacheData() {
    try {
      SJctrReplicationUtility.getSJmoLdevDetail(this);
      SJctrReplicationUtility.getSJmoLdevNicknameInfo(this);
      SJctrReplicationUtility.getSJmoClprInfo(this);
      SJctrReplicationUtility.getSJmoLdevLuseInfo(this);
      SJctrRemoteReplicationUtility.getSJmoLdevStatusInfo(this);

      SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(this);
      SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);

      SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);

      SJctrReplicationUtility.getSJmoPortLunInfo(this);
      SJctrRsgUtility.getSJmoPortHostGroupInfo(this);
      SJctrReplicationUtility.getSJmoPortDetail(this);
      SJctrRemoteReplicationUtility.getSJmoPortAttributeInfo(this);

      SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);

      SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);

      SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
      
      SJctrRemoteReplicationUtility.getSJmoHUVMVirtualLdev(this);
      
      SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(this);
      
      SJctrRemoteReplicationUtility.getSJmoChaDetailList(this);

    } catch (SJcException e) {
      //エラーなら業務失敗とする。
      throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107002);
    }
  }
  
  /**
   * コピータイプのプルダウンリストを初期化します。
   */
  private void initCopyTypePullDownList() {
    SJctrComboBoxDataModel cb = this.getCopyTypeDataModel();

    SJctrLicenseContainer lc = this.getOwner().getAuthorizeContainer()
        .getLisenceContainer();

    boolean isEnableTc = false;
    boolean isEnableTcmf = false;
    boolean isEnableUr = false;
    boolean isEnableUrmf = false;
    isEnableTc = lc.checkPP(SJctrLicenseContainer.PPID_HORC); // HRC[CA]
    isEnableTcmf = lc.checkPP(SJctrLicenseContainer.PPID_HRC); // HRCMF[CAMF]

    // Only the exact key "CREATE_TC_PAIR" offers the TC types. Any other value, including the
    // initial empty string, offers the UR types instead.
    if (this.guidanceKey.equals("CREATE_TC_PAIR")) {
      if (isEnableTc) {
        cb.addItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TC_STR, this
            .getComUtility().getGuidance("MANAGE_CA_PAIRS"));
      }
      if (isEnableTcmf) {
        cb.addItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF_STR, this
            .getComUtility().getGuidance("MANAGE_TRUECOPY_PAIRS"));
      }

      // This runs after the license-based adds, so it checks the list as filtered by licensing
      // alone. The two branches pass different codes.
      this.checkCopyTypePullDownList(205078);
    } else {
      // UR needs the TC license as well as its own, and URMF likewise needs TCMF. The
      // non-short-circuit & still calls checkPP even when the first operand is false.
      isEnableUr = isEnableTc & lc.checkPP(SJctrLicenseContainer.PPID_HUR); // HUR[CAJ]
      isEnableUrmf = isEnableTcmf & lc.checkPP(SJctrLicenseContainer.PPID_HURMF); // HURMF[CAJMF]

      if (isEnableUr) {
        cb.addItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR, this
            .getComUtility().getGuidance("MANAGE_CAJ_PAIRS"));
      }
      if (isEnableUrmf) {
        cb.addItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_URMF_STR, this
            .getComUtility().getGuidance(
                "MANAGE_UNIVERSAL_REPLICATOR_PAIRS"));
      }

      this.checkCopyTypePullDownList(205001);
    }
  }

  /**
   * リモートコネクションに関する情報を初期化します。
   */
  private void initRemoteConnectionInfo() {

    //MRCU情報を取得
    SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);

    //CU Free接続のMRCU情報を作成
    createCuFreeMrcuMap(mrcuInfoMgr);

    //ペア作成時に利用可能なMRCU情報を作成
    createLimitedMrcuInfoMap(mrcuInfoMgr);

    SJctrComboBoxDataModel cb = this.getCopyTypeDataModel();

    //条件に一致するMRCU情報がなければコピータイプは選択できない
    if(this.cuFreeMrcuInfoMap.isEmpty()){
      cb.removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TC_STR);
    }
    if(this.limitedCuMrcuInfoMap.isEmpty()){
      cb.removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF_STR);
    }
    if(!this.hasAvailableCuConnectionForUr(2)){
        cb.removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR);
    }
    if(!this.hasAvailableCuConnectionForUr(3)){
        cb.removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_URMF_STR);
    }
    // This runs after the removals, so it checks the list that is left once both license filtering
    // and connection filtering have been applied.
    this.checkCopyTypePullDownList(206022);
  }

  /**
   * CU Free接続で選択可能なMRCU情報を抽出します。
   * <p>リソースグループに属さないRCU情報は除外します。</p>
   * @param mrcuInfoMgr MRCU情報一覧マネージャ
   */
  private void createCuFreeMrcuMap(SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr) {

    List<SJmoRemoteReplicationRCUInfo> sourceList = mrcuInfoMgr.getMRCUFreeInfo().getTrueCopyRCUInfoList();
    //resorceGroupチェック
    List<SJmoRemoteReplicationRCUInfo> cuFreeRcuInfoList = SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(sourceList, getResourceGroupUtility());
    for(SJmoRemoteReplicationRCUInfo cuFreeRcuInfo : cuFreeRcuInfoList){

      //機種-製番をKEYとする。
      String modelSn = this.createModelSnStr(cuFreeRcuInfo);

      // Path group IDs are collected per model-serial key in a TreeSet, so duplicates collapse and
      // the IDs stay sorted.
      TreeSet<Integer> pathGrpIdList = this.cuFreeMrcuInfoMap.get(modelSn);
      if(null == pathGrpIdList){
        pathGrpIdList = new TreeSet<Integer>();
        this.cuFreeMrcuInfoMap.put(modelSn, pathGrpIdList);
      }
      pathGrpIdList.add(cuFreeRcuInfo.getIRCUID());
    }
  }

  /**
   * ペア作成時に選択可能なMRCUかつCU単位のSSID情報を抽出します。
   * <p>リソースグループに属さないRCU情報は除外します。</p>
   * @param mrcuInfoMgr MRCU情報一覧マネージャ
   */
  private void createLimitedMrcuInfoMap(SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr) {

    SJmoRemoteReplicationMRCUInfo[] limitedMrcuInfoArray = mrcuInfoMgr.getMRCUInfoList();
    //CU単位のMRCU情報を作成
    for(SJmoRemoteReplicationMRCUInfo limitedMrcuInfo : limitedMrcuInfoArray){
      // The MRCU array may contain null slots, and these are skipped.
      if(null == limitedMrcuInfo){
        continue;
      }
      List<SJmoRemoteReplicationRCUInfo> sourceList = limitedMrcuInfo.getTrueCopyRCUInfoList();
      //resorceGroupチェック
      List<SJmoRemoteReplicationRCUInfo> limitedRcuInfoList = SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(sourceList, getResourceGroupUtility());
      // Skip before touching the map so that a CU whose RCUs all fall outside the resource groups
      // never gets an entry.
      if(limitedRcuInfoList.isEmpty()){
        continue;
      }
      int cuNo = limitedMrcuInfo.getSCu();
      TreeMap<String, TreeSet<String>> limitedRcuInfoMap = this.limitedCuMrcuInfoMap.get(cuNo);
      if(null == limitedRcuInfoMap){
        limitedRcuInfoMap = new TreeMap<String, TreeSet<String>>();
        this.limitedCuMrcuInfoMap.put(cuNo, limitedRcuInfoMap);
      }

      //MRCU情報の追加
      for(SJmoRemoteReplicationRCUInfo limitedRcuInfo : limitedRcuInfoList){

        //コントローラID 19 は対象外
        if(19 == limitedRcuInfo.getIControllerID()){
          continue;
        }

        String modelSn = this.createModelSnStr(limitedRcuInfo);
        TreeSet<String> ssidList = limitedRcuInfoMap.get(modelSn);
        if(null == ssidList){
          ssidList = new TreeSet<String>();
          limitedRcuInfoMap.put(modelSn, ssidList);
        }
        ssidList.addAll(this.createCuSsidList(limitedRcuInfo));

      }
      //RCU情報が一つも入らなかったときはエントリ削除
      if(limitedRcuInfoMap.isEmpty()){
        this.limitedCuMrcuInfoMap.remove(cuNo);
      }

    }
  }

  /**
   * RSG情報から、resourceGroupUtilityを生成します。
   */
  private SJctrResourceGroupUtility getResourceGroupUtility() {
    SJctrResourceGroupUtility rsgUty = null;
    //RSG情報から、resourceGroupUtilityを取得
    try {
      List<SJmoRSGgetAllRsgs> allRsgList = SJctrReplicationUtility
          .getSJmoRSGgetAllRsgs(this);
      SJmoRSGgetAllRsgs allRsg = SJctrReplicationUtility
          .checkSJmoRSGgetAllRsgsInfo(this, allRsgList);
      // checkSJmoRSGgetAllRsgsInfo selects the single RSG record used for resource-group
      // filtering. Its failure is reported as 107002.
      rsgUty = new SJctrResourceGroupUtility(this.getOwner(), allRsg);
    } catch (SJcException e) {
      throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107002);
    }
    return rsgUty;
  }

  /**
   * MRCU情報からModel+SNのキーとなる文字列を作成します。
   * @param mrcuinfo
   * @return 機種-製番を変換した文字列
   */
  private String createModelSnStr(SJmoRemoteReplicationRCUInfo mrcuinfo){

    //機種-製番をKEYとする。
    int serialNumber = 0;
    try {
      //数値変換例外発生時は0とする。
      serialNumber = Integer.valueOf(mrcuinfo.getStrSN()).intValue();
    } catch (NumberFormatException e) {
      //処理継続
    }
    // Key is the controller ID in the millions place plus the serial number, zero-padded to 9
    // digits so string order matches numeric order. For example, controller 19 with serial "12345"
    // gives 19012345, which becomes "019012345". A serial of 1000000 or more would carry into the
    // controller digits, and an unparsable serial counts as 0, so two RCUs can share one key.
    int modelSn = mrcuinfo.getIControllerID() * 1000000 + serialNumber;
    String modelSnStr = SJctrComUtility.toPaddingZeroString(modelSn, 9);
    return modelSnStr;
  }

  /**
   * MRCU情報からCU:SSIDのキーとなる文字列のリストを作成します。
   * @param rcuInfo
   * @return CU:SSIDの作成した文字列セット
   */
  private TreeSet<String> createCuSsidList(SJmoRemoteReplicationRCUInfo rcuInfo) {

    TreeSet<String> cuSsidList = new TreeSet<String>();

    //CU:SSID単位で登録
    String cuSsidStr = null;
    int[] ssidArry = rcuInfo.getISSID();
    // A count of zero yields an empty set, so this RCU adds no CU:SSID entries for its
    // model-serial key, although the key itself still gets created.
    for(int ssidIndex = 0; ssidIndex < rcuInfo.getINumofSSID(); ssidIndex++){
      // The CU goes above the SSID with five digits left for the SSID, then the value is padded to
      // 9 digits. For example, CU 3 with SSID 4660 gives 300000 + 4660 = 304660, which becomes
      // "000304660". Only the first getINumofSSID() entries of the SSID array are read, so the
      // array must hold at least that many.
      int cuSsid = rcuInfo.getSCu() * 100000 + ssidArry[ssidIndex];
      cuSsidStr = SJctrComUtility.toPaddingZeroString(cuSsid, 9);
      cuSsidList.add(cuSsidStr);
    }
    return cuSsidList;
  }
  
}
