package lanvivan.client.ldsec;
import java.awt.Component;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataCache;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSRsvVolCU;
import lanvivan.client.data.RJDataDSRsvVolInf;
import lanvivan.client.data.RJDataDSRsvVolLDEV;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataDSSecurityInf;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;

/**
 * Title: RAID Manager  ＤＳＥＣ
 * Description: LDEVｾｷｭﾘﾃｨ管理　ｸﾗｲｱﾝﾄ・ﾃﾞｰﾀ制御
 */
public class RJLdSecDataCtrl implements RJLdSecMacro{

  RJDataDSRsvVolInf      m_EqpCUList;                        // 装着しているCUの一覧
  RJDataDSRsvVolCU       m_EqpLDEVList;                      // 指定のCUに装着しているLDEVの一覧

  RJDataDSSecurityInf  secInf;     // セキュリティ情報データクラス

  RJDataControl          data;                               // データ制御クラス
  RJLdSecComCtrl         comCtrl;                            // 汎用ｸﾗｽ
  int                    m_iLdkc          = 0;               // LDKC

  /**
   * ホストグループの情報を取得する
   * @return RJDataDSHostGrp[]
   */
  public RJDataDSHostGrp[] getHostGrpInf(){
    // When the security data is not ready, it is reloaded from the data control and its tables are
    // rebuilt with cpSetSecurityInfTbl before use. A null reload returns null, and secInf is then
    // left null for the other methods of this class.
    if(false==chkSecInf()){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getHostGrpInf:No security data",0);
      secInf=data.getDSSecurityInfData();
      if(secInf == null){
        return null;
      }
      secInf.cpSetSecurityInfTbl();
    }

    // The array is sized before sorting; this relies on sortHostGrp returning a list with the same
    // number of entries. The sorted list is also written back to secInf, so later readers see the
    // sorted order.
    RJDataDSHostGrp[] retHostGrp = new RJDataDSHostGrp[secInf.m_RJDataSHostGrp.size()];
    secInf.m_RJDataSHostGrp=comCtrl.sortHostGrp(secInf.m_RJDataSHostGrp);
    for(int idx=0;idx<secInf.m_RJDataSHostGrp.size();idx++){
      retHostGrp[idx] = (RJDataDSHostGrp)secInf.m_RJDataSHostGrp.get(idx);
    }
    return retHostGrp;
  }

  public RJDataDSHostGrp getDefaultHostGrpInf(String szDefaultGrp){
    RJDataDSHostGrp retdata=null;
    if(szDefaultGrp==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getDefaultHostGrpInf:Invalid Param",0);
      return null;
    }
    ArrayList dsHostGrpData = secInf.getDSHostGrpData();
    if(dsHostGrpData==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getDefaultHostGrpInf:No host data",0);
      return null;
    }
    for(int idx=0;idx<dsHostGrpData.size();idx++){
      RJDataDSHostGrp checkData = (RJDataDSHostGrp) dsHostGrpData.get(idx);
      // A null group name is skipped. Returns the first group with an exact, case-sensitive name
      // match, or null if none matches.
      if(checkData.szGrpName!=null && checkData.szGrpName.equals(szDefaultGrp)){
        retdata=checkData;
        break;
      }
    }
    return retdata;
  }

  public RJDataDSLdevGrp getDefaultLdevGrpInf(String szDefaultGrp){
    RJDataDSLdevGrp retdata=null;
    if(szDefaultGrp==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getDefaultLdevGrpInf:Invalid Param",0);
      return null;
    }
    ArrayList dsLdevGrpData = secInf.getDSLdevGrpData();
    if(dsLdevGrpData==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getDefaultLdevGrpInf:No host data",0);
      return null;
    }
    for(int idx=0;idx<dsLdevGrpData.size();idx++){
      RJDataDSLdevGrp checkData = (RJDataDSLdevGrp) dsLdevGrpData.get(idx);
      if(checkData.szGrpName!=null && checkData.szGrpName.equals(szDefaultGrp)){
        retdata=checkData;
        break;
      }
    }
    return retdata;
  }

  /**
   * ホストグループの情報（１つ）を取得する
   * @param hostName String
   * @return RJDataDSHostGrp
   */
  public RJDataDSHostGrp getHostGrpInf(String hostName){
    RJDataDSHostGrp retdata=null;
    if(hostName==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getHostGrpInf:Invalid Param",0);
      return null;
    }
    RJDataDSHostGrp[] hostGrpInf = getHostGrpInf();
    if(hostGrpInf==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getHostGrpInf:No host data",0);
      return null;
    }
    for(int idx=0;idx<hostGrpInf.length;idx++){
      // Groups come from getHostGrpInf() in sorted order. The first name match wins, so duplicate
      // names resolve to the earliest entry after sorting.
      if(hostGrpInf[idx].szGrpName.equals(hostName)){
        retdata=hostGrpInf[idx];
        break;
      }
    }
    return retdata;
  }

  /**
   * LDEVグループをソートして取得する
   * @return RJDataDSLdevGrp[]
   */
  public RJDataDSLdevGrp[] getLdevGrpInf(){
    if(false==chkSecInf()){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getLdevGrpInf:No security data",0);
      secInf=data.getDSSecurityInfData();
      if(secInf == null){
        return null;
      }
      secInf.cpSetSecurityInfTbl();
    }
      
    // As with host groups, the sorted LDEV group list is written back to secInf, and the array
    // length relies on sorting keeping the count.
    RJDataDSLdevGrp[] retLdevGrp = new RJDataDSLdevGrp[secInf.m_RJDataSLdevGrp.size()];
    secInf.m_RJDataSLdevGrp = comCtrl.sortLdevGrp(secInf.m_RJDataSLdevGrp);
    for(int idx=0;idx<secInf.m_RJDataSLdevGrp.size();idx++){
      RJDataDSLdevGrp chkLdevGrp =null;
      chkLdevGrp = new RJDataDSLdevGrp();
      retLdevGrp[idx] = (RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(idx);
      retLdevGrp[idx] = (RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(idx);
    }
    return retLdevGrp;
  }

  public RJDataDSLdevGrp getLdevGrpInf(String szDefaultGrp){
    RJDataDSLdevGrp retdata=null;
    if(szDefaultGrp==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getLdevGrpInf:Invalid Param",0);
      return null;
    }
    RJDataDSLdevGrp[] ldevGrpInf = getLdevGrpInf();
    if(ldevGrpInf==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getLdevGrpInf:No LDEV group data",0);
      return null;
    }
    for(int idx=0;idx<ldevGrpInf.length;idx++){
      // Null array slots are skipped. The first exact name match in sorted order is returned.
      if(ldevGrpInf[idx]!=null && ldevGrpInf[idx].szGrpName.equals(szDefaultGrp)){
        retdata=ldevGrpInf[idx];
        break;
      }
    }
    return retdata;
  }

  /**
   * 接続されている全ホスト　＋　新規ユーザ入力ホスト　を取得する
   * @return ArrayList
   */
  public ArrayList getAllHostInf(){
    ArrayList retHostList =new ArrayList();
    ArrayList fullHost = data.getDSHostInfData();
    // The host list is cloned so that appending user-input hosts below does not change the list
    // held by the data control. Returns null, not an empty list, when no host data exists.
    retHostList = (fullHost==null) ? null : (ArrayList)fullHost.clone();
    if(retHostList==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getAllHostInf:No Host",0);
    }else{
      ArrayList inputHost   = getUserInputHostInf();
      if(inputHost==null){
        RJCom.putLog(data,"[DSEC]","[DataCtrl]","getAllHostInf:No Input Host",0);
      }else{
        for(int idx=0;idx<inputHost.size();idx++){
          retHostList.add(inputHost.get(idx));
        }
      }
    }
    return retHostList;
  }

  public ArrayList getAllHostInfNoInput(){
    // Unlike getAllHostInf, this returns the data control's own list, not a copy, and returns an
    // empty list instead of null when there is no data.
    ArrayList retHostList = data.getDSHostInfData();
    if(retHostList==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getAllHostInf:No Host",0);
      retHostList = new ArrayList();
    }
    return retHostList;
  }

  /**
   * セキュリティ設定されているホストを取得する
   * @return ArrayList
   */
  public ArrayList getSecurityHostInf(){
    return data.getDSSecurityHostData();
  }

  /**
   * セキュリティグループに登録されたホスト数を取得する
   * @return int
   */
  public int getRegistHostNum(){
    int retCnt=0;
    ArrayList host = getSecurityHostInf();
    if(host==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getRegistHostNum:No host group data",0);
    }else{
      retCnt = host.size();
    }
    RJCom.putLog(data,"[DSEC]","[DataCtrl]","getRegistHostNum:Host num="+retCnt,0);
    return retCnt;
  }

  /**
   * ユーザ入力したホスト取得
   * @return ArrayList
   */
  public ArrayList getUserInputHostInf(){

    // セキュリティ情報の最新の状態を取得
    getSecGrpInf();
    ArrayList fullHost = data.getDSHostInfData() ;
    if(fullHost==null){
      return new ArrayList();
    }
    if(secInf!=null){
      return secInf.getDSInputHostData(fullHost);
    }else{
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getUserInputHostInf:No SecGrp data",0);
      return new ArrayList();
    }
  }

  /**
   * ユーザ入力したホスト取得
   * @return ArrayList
   */
  public ArrayList getUserInputHostInf(ArrayList securityHost){
    ArrayList fullHost = data.getDSHostInfData() ;
    if(fullHost==null){
      return new ArrayList();
    }
    if(secInf!=null){
      return secInf.getDSInputHostData(fullHost ,securityHost);
    }else{
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getUserInputHostInf:No SecGrp data",0);
      return new ArrayList();
    }
  }

  /**
   * 指定のボリューム属性を取得する
   * @param CU   情報を取得するCU番号
   * @param LDEV 情報を取得するLDEV番号
   * @return ボリューム属性フラグ（取得できなければ-1）
   */
  public int getRvolInf(int CU , int LDEV){
    // -1 means the volume attribute was not found or could not be read. The outer loop stops at
    // the first CU entry whose LDEV matches; a CU entry without a matching LDEV lets the search go
    // on to later entries with the same CU number.
    int retRsv=-1;

    RJDataDSRsvVolInf AllRsvVolInf = data.getDSRsvVolInfData() ;
    if(AllRsvVolInf==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getRvolInf:AllRsvVolInf Failed",0);
      return -1;
    }

    ArrayList RsvVolInf = AllRsvVolInf.m_RJDataDSRsvVolCu;
    if(RsvVolInf==null){
        RJCom.putLog(data,"[DSEC]","[DataCtrl]","getRvolInf:RsvVolInf Failed",0);
        return -1;
    }

    for(int idx=0;idx<RsvVolInf.size();idx++){
      RJDataDSRsvVolCU oneCUData = (RJDataDSRsvVolCU)RsvVolInf.get(idx);
      if(CU==oneCUData.iCu){
        ArrayList oneLDEVData = oneCUData.m_RJDataDSRsvVolLDEV;
        // A matching CU with no LDEV list ends the whole search with -1, even if later CU entries
        // might have matched.
        if(oneLDEVData==null){
          RJCom.putLog(data,"[DSEC]","[DataCtrl]","getRvolInf:RsvLDEVInf Failed",0);
          return -1;
        }
        for(int i=0;i<oneCUData.m_RJDataDSRsvVolLDEV.size();i++){
          RJDataDSRsvVolLDEV tmpLDEV = (RJDataDSRsvVolLDEV)oneLDEVData.get(i);
          if(LDEV==tmpLDEV.iLdev){
            retRsv = tmpLDEV.iRsvVolFlg;
            break;
          }
        }
        if(retRsv!=-1){
          // 取得完了
          break;
        }
      }
    }
    return retRsv;
  }

  /**
   * 装着しているボリュームの情報をCU毎に取得する
   * @param  iCu        CU
   * @param  waitParent 待ちダイアログの親パネル
   * @return RJDataDSRsvVolCU クラス
   * @exception RJDataException
   */
  public RJDataDSRsvVolCU getEquipVolCU( int iCu ,RJComPanel waitParent) throws RJDataException{

  // The LDEV list is cached for one CU at a time. It is refetched only when nothing is cached or a
  // different CU is asked for; a second call for the same CU returns the cached object without any
  // server access.
  if( m_EqpLDEVList == null || m_EqpLDEVList.iCu != iCu )
    {
    RJiCUIndex cuIndex = new RJiCUIndex();
    // The cached list is replaced before the fetch. If the fetch throws, m_EqpLDEVList keeps this
    // partly filled object with iCu already set, so a later call for the same CU returns it
    // without retrying.
    m_EqpLDEVList = new RJDataDSRsvVolCU();
    m_EqpLDEVList.m_RJDataDSRsvVolLDEV = new ArrayList();

    // 指定したCUの情報取得
    m_EqpLDEVList.iCu = iCu;
    cuIndex.setSLDKC((short)m_iLdkc);
    cuIndex.setSCU((short)iCu);

    // 引数をセット
    boolean ALDEV      = false;
    boolean ABasFlg    = true;
    boolean ALUPFlg    = true;

    RJSetGettingParamLDEV getParam = new RJSetGettingParamLDEV();
    getParam.setBAll(ALDEV);
    getParam.setBBasic(ABasFlg);
    getParam.setBLUPath(ALUPFlg);

    // LDEV Listを取得する
    Robj_interface_RJiLDEVInfoDetailSUx[] ldevsArray;
    // フラグを保持
    RJDataCache cache = data.getCache();
    // The waiting-dialog flag and component are saved here because the LDEV fetch below redirects
    // the waiting dialog to waitParent. The finally block restores both, so later callers see the
    // previous dialog settings even when the fetch throws.
    boolean isShowWaitingDialog          = cache.isShowWaitingDialog();
    Component waitingDialogComponent = cache.getWaitingDialogComponent();
    try {
      RJDataLDEVPart ldevPart = data.getLDEVPart();
      ldevPart.setWaitingDialogComponent(waitParent);
      ldevsArray =  ldevPart.getLDEVInfoDetail(ldevPart.getLDEVIndex(cuIndex),getParam);
      if( ldevsArray != null && ldevsArray.length>0 ){
        for ( int idx=0;idx<ldevsArray.length;idx++){
          // Only LDEVs that pass chkLDEVDetail go into the list, so the cached list can be shorter
          // than the number of LDEVs returned for the CU.
          if(chkLDEVDetail(ldevsArray[idx])){
            // 指定のLDEV情報取得
            RJDataDSRsvVolLDEV oneldev = new RJDataDSRsvVolLDEV();
            oneldev.iLdev            =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).getSLDEV();
            oneldev.iVolumeFlag      =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).getByVolumeFlag();
            oneldev.iEmulationType   =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).getIEmulationType();
            oneldev.isExternal       =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).isExternalVolume();
            oneldev.isNoPath         =  isNoPath((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx]));
            oneldev.isJNLVol         =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).isBJNLVolume();
            oneldev.isSystemDisk     =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).isBSystemDisk();
            m_EqpLDEVList.m_RJDataDSRsvVolLDEV.add(oneldev);
          }
        }
      }

      // ボリューム属性の取得
      ArrayList RsvVolInf=new ArrayList();


      // If the volume attribute fetch fails, the LDEV list is set to null while the CU number
      // stays cached. Callers such as getSecurityLdev treat a null list as "no equipped LDEV", and
      // the next call for the same CU does not retry.
      if(getRsvVolInf(m_iLdkc,iCu,waitParent)==true){
          RJDataDSRsvVolInf AllRsvVolInf = data.getDSRsvVolInfData();
          cpCULDEVRsvVol(AllRsvVolInf);
      }else{
          m_EqpLDEVList.m_RJDataDSRsvVolLDEV=null;
          RJCom.putLog(data,"[DSEC]","[DataCtrl]","getEquipVolCU:GetRsvVolInf Failed",0);
      }

    } catch (RJDataException e) {
      throw e;
    } finally {
      // 元に戻す
      cache.setShowWaitingDialog(isShowWaitingDialog);
      cache.setWaitingDialogComponent(waitingDialogComponent);
    }
  }
  return m_EqpLDEVList;
  }

  /**
   * 装着している全てのCU情報を取得する
   * @return int[] 装着しているＣＵデータ
   * @exception RJDataException
   */
  public int[] getEquipCU() throws RJDataException{
    int[] retCU = null;
    if( m_EqpCUList == null )
    {

  RJCom.putLog(data,"[DSEC]","[DataCtrl]","getEquipCU:Equip Vol Inf Failed",0);
    return null;
    }

    // Returns null both when no CU list has been loaded and when the list is empty, so callers
    // cannot tell the two cases apart.
    if( null != m_EqpCUList && null != m_EqpCUList.m_RJDataDSRsvVolCu && m_EqpCUList.m_RJDataDSRsvVolCu.size()>0 ){
      retCU = new int[m_EqpCUList.m_RJDataDSRsvVolCu.size()];
      for ( int i =0;i< m_EqpCUList.m_RJDataDSRsvVolCu.size();i++){
        RJDataDSRsvVolCU oneCUData = (RJDataDSRsvVolCU)m_EqpCUList.m_RJDataDSRsvVolCu.get(i);
        retCU[i] = oneCUData.iCu;
      }
    }
    return retCU;
  }

  /**
   * 選択したLDEVグループの情報から、そのLDEVグループに属するLDEVの装着されているCUを取得する
   * @param  ldevGrpName
   * @return ArrayList
   */
  public ArrayList getEquipCuFromGroup(String ldevGrpName){
    ArrayList retList = new ArrayList();
    int[] bmp = secInf.getDSLdevGrpToLdevData(ldevGrpName);
    ArrayList tmpLdevArray = secInf.getLdevIdFromBitMap(bmp);
    if(tmpLdevArray!=null){
      for(int i=0;i<tmpLdevArray.size();i++){
        int tmpLdev = ((Integer)tmpLdevArray.get(i)).intValue();
        // Same unpacking as in getSecurityLdev: the upper 16 bits of the packed id are the CU. The
        // loop below keeps each CU only once, in first-seen order, so the result is a list of
        // distinct CUs.
        int tmpCu = (tmpLdev & ~0xffff)>>16;
        if(retList.size()!=0){
          boolean samecheck=true;
          for(int j=0;j<retList.size();j++){
            int getCu = ((Integer)retList.get(j)).intValue();
            if(tmpCu==getCu){
              samecheck=false;
              break;
            }
          }
          if(samecheck){
            retList.add(new Integer(tmpCu));
          }
        }else{
          retList.add(new Integer(tmpCu));
        }
      }
    }
    return retList;
  }

  /**
   * 指定したホストが属しているホストグループを取得
   * @param  host　対象ホスト
   * @return ArrayList
   */
  public ArrayList getHostGrpInf(RJDataDSHostInf host){
    ArrayList retArray = secInf.getDSHostToHostGrpData(host);
    if(retArray==null){
      retArray = new ArrayList();
    }
    return retArray;
  }

  /**
   * 指定ＬＤＥＶグループに属し、指定ＣＵに装着されているＬＤＥＶを取得する
   * @param ldevGrpName   対象ＬＤＥＶグループ名
   * @param iCu           対象ＣＵ
   * @param waitParent    待ちダイアログの親パネル
   * @return RJDataDSRsvVolCU 取得できたＬＤＥＶ null：ＬＤＥＶが存在しない／取得不可
   * @exception RJDataException
   */
  public RJDataDSRsvVolCU getSecurityLdev(String ldevGrpName, int iCu,RJComPanel waitParent) throws RJDataException {

    RJDataDSRsvVolCU retData=null;
    RJDataDSRsvVolCU matchCUData = new RJDataDSRsvVolCU();             // 返す値
    RJDataDSRsvVolLDEV tmpLDEVData=null;

    ArrayList retLdvArray=new ArrayList();                             // 返す値２
    int iLDKC   =  -1;
    int seachLdev = -1;
    int tmpCu;
    int tmpLdev;

    // CUを選択したグループ情報から取得
    try {
      RJDataDSLdevGrp ldevGrpData = getLdevGrpInf(ldevGrpName) ;
      if( ldevGrpData == null){
        RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityLdev:No Data.",0);
        return null;
      }

      // LDEV
      ArrayList LdevArray = secInf.getLdevIdFromBitMap(ldevGrpData.iLdevBmp);
      // A group whose bitmap holds no LDEV ids returns null, the same result as an unknown group
      // name.
      if(LdevArray.size()==0){
        RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityLdev:No LDEV.",0);
        return null;
      }

      // LDEVの一覧を取得
      RJDataDSRsvVolCU eqpLdev = getEquipVolCU(iCu,waitParent);
      if(eqpLdev==null){
          RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityLdev:No Equip LDEV.",0);
          return null;
      }
      if(eqpLdev.m_RJDataDSRsvVolLDEV==null){
          RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityLdev:No Equip LDEV.2",0);
          return null;
      }

      // 上がってきたArrayとの対応(CUが同じか) つまり指定CUに所属するLDEV一覧
      for ( int idx=0;idx<LdevArray.size();idx++){
        // LDEVアレイ上で下位16ビットを落として16ビットシフトすれば
        // CU情報アリ
        Integer iLDEV =  (Integer)LdevArray.get(idx);
        // LdevArray entries pack CU and LDEV into one int as (CU << 16) + LDEV; masking off the
        // low 16 bits and shifting right by 16 yields the CU. Example: 0x0003001A gives CU 3, and
        // the low half 0x001A gives LDEV 26.
        tmpCu = (iLDEV.intValue() & ~0xffff)>>16;
        if(iCu==tmpCu){
          // ＣＵ情報一致
          tmpLdev = (iLDEV.intValue() & 0x0000ffff);
          // ＬＤＥＶ情報一致(装着されている　かつ　条件合う(リモートもろもろ))
          for ( int cnt=0;cnt<eqpLdev.m_RJDataDSRsvVolLDEV.size();cnt++){
            // Only LDEVs that are both in the group and equipped on the CU are returned. Group
            // members missing from the equipped list are silently dropped, so an empty but
            // non-null result is possible.
            if(tmpLdev==((RJDataDSRsvVolLDEV)eqpLdev.m_RJDataDSRsvVolLDEV.get(cnt)).iLdev){
              retLdvArray.add(eqpLdev.m_RJDataDSRsvVolLDEV.get(cnt));
              break;
            }
          }
        }
      }
     matchCUData.iCu=iCu;
     matchCUData.m_RJDataDSRsvVolLDEV = new ArrayList();
     for ( int i=0;i<retLdvArray.size();i++){
        matchCUData.m_RJDataDSRsvVolLDEV.add((RJDataDSRsvVolLDEV)retLdvArray.get(i));
     }

      retData = matchCUData;

    }catch(RJDataException e){
      throw e;
    }

    return retData;

  }

  public ArrayList getSecGrpInfFromHost(RJDataDSHostInf hostInf){
    return secInf.getDSHostToSecGrpData(hostInf);
  }

  /**
   * ユーザ入力したホストのセキュリティグループからLDEVを取得する
   * @param  hostinf ユーザ入力したホスト
   * @return ArrayList セキュリティに設定されているLDEV一覧
   */
  public ArrayList getLdevFromHost(RJDataDSHostInf hostinf){
    return secInf.getDSHostToLdevData(hostinf);
  }

  /**
   * ホストから設定されているセキュリティグループを取得
   * @param  hostinf ホスト
   * @return ArrayList セキュリティグループ一覧
   */
  public ArrayList getSecurityGrpFromHost(RJDataDSHostInf hostinf){
    return secInf.getDSHostToSecGrpData(hostinf);
  }

  /**
   * Returns null rather than an empty list when there is no security group list. A null
   * hostGrpName matches nothing.
   */
  public ArrayList getSecurityGrpFromHostGrp(String hostGrpName){
    ArrayList retArray=new ArrayList();
    ArrayList secInfList=secInf.m_RJDataSSecurityGrp;
    if(secInfList!=null){
      for(int idx=0;idx<secInfList.size();idx++){
        RJDataDSSecurityGrp checkSec=(RJDataDSSecurityGrp)secInfList.get(idx);
        if(checkSec.szHostGrp!=null && checkSec.szHostGrp.equals(hostGrpName))
          retArray.add(checkSec);
      }
    }else{
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrpFromHostGrp:No Security Inf.",0);
      retArray=null;
    }
    return retArray;
  }

  /**
   * LDEVグループから設定されているセキュリティグループを取得
   * @param  ldevGrpName LDEVグループ
   * @return ArrayList セキュリティグループ一覧
   */
  public ArrayList getSecurityGrpFromLdevGrp(String ldevGrpName){
    // Returns null rather than an empty list when there is no security group list. A null
    // ldevGrpName matches nothing.
    ArrayList retArray=new ArrayList();
    ArrayList secInfList=secInf.m_RJDataSSecurityGrp;
    if(secInfList!=null){
      for(int idx=0;idx<secInfList.size();idx++){
        RJDataDSSecurityGrp checkSec=(RJDataDSSecurityGrp)secInfList.get(idx);
        if(checkSec.szLdevGrp!=null && checkSec.szLdevGrp.equals(ldevGrpName))
          retArray.add(checkSec);
      }
    }else{
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrpFromLdevGrp:No Security Inf.",0);
      retArray=null;
    }
    return retArray;
  }

  /**
   * CU,LDEVからLDEVの属するセキュリティグループを取得する
   * @param  cu   CU
   * @param  ldev LDEV
   * @return ArrayList セキュリティグループ一覧
   */
  public ArrayList getSecurityGrpfromLdev(int cu , int ldev){
    ArrayList retArray=new ArrayList();
    // Builds the same packed key that getSecurityLdev and getEquipCuFromGroup unpack: CU in the
    // upper 16 bits, LDEV in the lower 16. Example: cu=2, ldev=5 gives 0x00020005 (131077). An
    // ldev above 0xFFFF would carry into the CU bits.
    int LDEV = (cu<<16)+ldev;
    retArray = secInf.getDSLdevToSecGrpData(LDEV);
    if(retArray==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrpfromLdev:No Security Inf.",0);
      retArray=null;
    }
    return retArray;
  }

  /**
   * セキュリティグループの取得
   * @param  strGrpName セキュリティグループ名
   * @return RJDataDSSecurityGrp セキュリティグループ情報 無ければnullを返す
   */
  public RJDataDSSecurityGrp getSecurityGrp(String strGrpName){
    RJDataDSSecurityGrp retData = null;

    if(strGrpName==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrp: Invalid Param",0);
      return null;
    }

    if(secInf==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrp: No Security Data",0);
      return null;
    }

    if(secInf.m_RJDataSSecurityGrp==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrp: No Security Data2",0);
      return null;
    }

    for(int idx=0;idx<secInf.m_RJDataSSecurityGrp.size();idx++){
      // Null entries are logged and skipped, not treated as an error. Non-null entries are
      // expected to have a non-null szGrpName.
      if(secInf.m_RJDataSSecurityGrp.get(idx)==null){
        RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrp:No Security Group",0);
      }else if(((RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(idx)).szGrpName.equals(strGrpName)){
        retData = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(idx);
        retData = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(idx);
        break;
      }
    }

  return retData;
  }

}
