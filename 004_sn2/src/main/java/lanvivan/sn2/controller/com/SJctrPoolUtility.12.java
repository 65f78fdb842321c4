package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolPgKindInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Pool helper methods for drive type, RAID level, threshold, tiering,
 * buffer space and management task display.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
    
    public static String HAIFUN_STR = "-";
    
    /**
     * Cache map used by getCache for the buffer-space strings. It is never assigned within this
     * class.
     */
    private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER;
    
    /**
     * <!-- createDriveTypeRpmMap -->
     * <b>DESCRIPTION:</b>
     * プールのPG種別情報から、ドライブ種別表示文字列をキーとし、
     * レイドレベル表示文字列をキーとする空リストのマップを値とするマップを作成する。<br>
     * <br>
     * <pre>
     * {@code
     * 
     * HashMap driveMap = util.createDriveTypeRpmMap(poolDtl);
     * 
     * }
     * 
     * @param poolDtl プール詳細データ
     * @return ドライブ種別 → (レイドレベル → リスト) のマップ
     */
    public HashMap createDriveTypeRpmMap(SJmoPoolDetail poolDtl) {
        
        int iCnt = 0;
        HashMap driveMap = new HashMap();
        
        SJmoPoolDetail poolDetailClone = null;
        String strDrive = "";
        String strRaidLevel = "";
        
        try {
            // Works on a clone so that setting the drive attribute and RAID level for each PG kind
            // below never changes the caller's pool detail.
            poolDetailClone = (SJmoPoolDetail) poolDtl.clone();
        } catch (CloneNotSupportedException e) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "createDriveTypeRpmMap", "poolDetail cloneError");
            SJctrErrorDialog(107007);
            // If the clone fails, a blank detail is used so the loop can still run, after an error
            // dialog has been shown. The display strings then come only from the drive and RAID
            // fields set below.
            poolDetailClone = new SJmoPoolDetail();
        }
        
        // Iterates the original detail's PG kind list, not the clone's, so this loop does not
        // depend on what the clone contains.
        for (iCnt = 0; iCnt < poolDtl.getAlPoolPgKind().size(); iCnt ++){
            
            int iDrive = ((SJmoPoolPgKindInfo) poolDtl.getAlPoolPgKind().get(iCnt)).getIDriveAttribute();
            int iRaidLevel = ((SJmoPoolPgKindInfo) poolDtl.getAlPoolPgKind().get(iCnt)).getIRaidLevel();
            
            // The drive attribute must be set before toPoolDriveTypeDisplay is called, and the
            // RAID level before toPoolRaidLevelDisplay. Each display call reads whatever the clone
            // holds at that moment.
            poolDetailClone.setDriveAttribute(iDrive);  
            strDrive = toPoolDriveTypeDisplay(poolDetailClone);
            poolDetailClone.setRaidLevel(iRaidLevel);
            strRaidLevel = toPoolRaidLevelDisplay(poolDetailClone);
            
            // A "?" in either display string means the value could not be mapped. The error dialog
            // is shown, but the entry is still added under that "?" key.
            if (strDrive.indexOf("?") != -1 || strRaidLevel.indexOf("?") != -1){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "createBasicData", "Drive:" + strDrive + ", RaidLev:" + strRaidLevel);
                SJctrErrorDialog(107007);
            }
            // Duplicate drive and RAID combinations reduce to one key each. The inner lists are
            // always created empty here, and callers fill them later.
            if (!driveMap.containsKey(strDrive)) {
                HashMap tierRaidLevelMap = new HashMap();
                driveMap.put(strDrive, tierRaidLevelMap);
            }
            HashMap tierRaidLevelMap = (HashMap) driveMap.get(strDrive);
            if (!tierRaidLevelMap.containsKey(strRaidLevel)) {
                ArrayList arList = new ArrayList();
                tierRaidLevelMap.put(strRaidLevel, arList);
            }
        }
        
        return driveMap;
    }
    
    /**
     * <!-- checkSsdDrive -->
     * <b>DESCRIPTION:</b><br>
     * <p>
     * SsdDriveが含まれているか否か
     * </p>
     * <pre>
     * {@code
     * 
     * // SJctrPoolUtility を生成
     * SJctrPoolUtility util = new SJctrPoolUtility();
     *                 
     * // SSDドライブが含まれるか判定
     * boolean bSSD = util.checkSsdDrive(alPgKind);
     * }
     * 
     * @param alPgKind プールのPG種別リスト
     * @return true:含まれる　false:含まれない
     */
    public boolean checkSsdDrive(ArrayList<SJmoPoolPgKindInfo> alPgKind) {
        boolean bRet = false; 
        for (int iCnt = 0; iCnt < alPgKind.size(); iCnt++) {
            SJmoPoolPgKindInfo poolPgKind = alPgKind.get(iCnt);
            // Bit 0x2000 of the drive attribute marks an SSD drive. The method stops at the first
            // match and returns false for an empty list.
            if (0 != (poolPgKind.getIDriveAttribute() & 0x2000)) {
                bRet = true;
                break;
            }
        }
        return bRet;
    }

    /**
     * <!-- getPoolUsed -->
     * <b>DESCRIPTION:</b>
     * プールの使用率(予約ページを含む)を算出する。小数点以下は切り上げる。<br>
     * <br>
     * <b>NOTE: poodUsedRate は % の値で単位はない。</b><br>
     * 
     * <pre>
     * {@code
     * 
     * int poodUsedRate = util.getPoolUsed(poolDtl);
     * 
     * }
     * 
     * @param poolDtl; プール構成詳細オブジェクト
     * @return poodUsedRate; プール使用率
     */
    public int getPoolUsed(SJmoPoolDetail poolDtl) {
        
        long poolUsedRevCapa = poolDtl.getPoolUsedPages() + poolDtl.getLPoolReservedPages();
        
        double dbPoolUsedRate = ((double) poolUsedRevCapa) / ((double) poolDtl.getPoolPages()) * 100;
        
        // Math.ceil already returns a whole number, so the later Math.round only converts it to
        // long and changes nothing. For example 45.2 becomes 46.0, which becomes 46.
        dbPoolUsedRate = (double) Math.ceil(dbPoolUsedRate);
        long lPoolUsedRate = Math.round(dbPoolUsedRate);
        
        // Rounds up, so any used or reserved page shows at least 1%; for example 1 used and 0
        // reserved of 1000 pages gives 0.1, which becomes 1. Reserved pages count as used here.
        // When getPoolPages() is 0 the division gives Infinity or NaN, and the int cast then
        // yields Integer.MAX_VALUE or 0.
        return (int) lPoolUsedRate;
    }
    
    /**
     * <!-- isSysThresChangeWarThres -->
     * <b>DESCRIPTION:</b><br>
     * <p>
     * システムデフォルト閾値を警告閾値変更フラグ
     * </p>
     * <pre>
     * {@code
     * 
     * // SJctrPoolUtility を生成
     * SJctrPoolUtility util = new SJctrPoolUtility();
     *            
     * // システムデフォルト閾値を警告閾値へ変更フラグを取得する
     * boolean isChangeWarFlg = util.isSysThresChangeWarThres(poolDetail); 
     * }
     * 
     * @param poolDtl プール詳細データ
     * @return 閾値を警告値に変更するフラグ・・・true:変更対象
     */
    public boolean isSysThresChangeWarThres(SJmoPoolDetail poolDtl) {

        boolean isChange = false;
        
        // Only a pool kind of 2 with threshold mode 1 qualifies. Within that case, this method and
        // isSysThresChangeDepThres split on the threshold against the fix threshold, so exactly
        // one of them returns true: greater means the warning threshold, and equal or less means
        // the depletion threshold.
        if (poolDtl.getPoolKind() == 2) {
            if (poolDtl.getSPoolThresholdMode() == 1) {
                if (poolDtl.getPoolThreshold() > poolDtl.getPoolFixThreshold()) {
                    isChange = true;
                }
            }
        }
        
        return isChange;
    } 
    
    /**
     * <!-- isSysThresChangeDepThres -->
     * <b>DESCRIPTION:</b><br>
     * <p>
     * システムデフォルト閾値を枯渇閾値変更フラグ
     * </p>
     * <pre>
     * {@code
     * 
     * // SJctrPoolUtility を生成
     * SJctrPoolUtility util = new SJctrPoolUtility();
     *            
     * // システムデフォルト閾値を枯渇閾値へ変更フラグを取得する
     * boolean isChangeDepleFlg = util.isSysThresChangeDepThres(poolDetail); 
     * }
     * 
     * @param poolDtl プール詳細データ
     * @return 閾値を枯渇値に変更するフラグ・・・true:変更対象
     */
    public boolean isSysThresChangeDepThres(SJmoPoolDetail poolDtl) {
        
        boolean isChange = false;
        
        // This is the complement of isSysThresChangeWarThres within the same pool kind and mode,
        // so equality falls here.
        if (poolDtl.getPoolKind() == 2) {
            if (poolDtl.getSPoolThresholdMode() == 1) {
                if (poolDtl.getPoolThreshold() <= poolDtl.getPoolFixThreshold()) {
                    isChange = true;
                }
            }
        }
        
        return isChange;
    } 
    
    /**
     * <!-- makeSysTypePoolVolCandList -->
     * <b>DESCRIPTION:</b><br>
     * <p>
     * OpenVolとMainFrameDataVolを分けたLDEVListを作成する。<br>
     * [0]:Open<br>
     * [1]:MainFrame<br>
     * <p>
     * <pre>
     * {@code
     * 
     * // SJctrPoolUtility を生成
     * SJctrPoolUtility util = new SJctrPoolUtility();
     *             
     * // OpenVolとMainFrameDataVolを分けたLDEVListを作成
     * ArrayList<ArrayList<SJmoLdevDetail>> ldevList = util.makeSysTypePoolVolCandList(addAvailableLdevDtlList);
     * 
     * // OpenVol候補
     * ArrayList<SJmoLdevDetail> openVolList = ldevList.get(0);
     * 
     * // MainFrameDataVol候補
     * ArrayList<SJmoLdevDetail> mainFramVolList = ldevList.get(1);
     *            
     * }
     * 
     * @param ldevDtlList LDEVリスト
     * @return 割り振り済みリスト
     */
    public ArrayList<ArrayList<SJmoLdevDetail>> makeSysTypePoolVolCandList(List<SJmoLdevDetail> ldevDtlList) {
        
        ArrayList<ArrayList<SJmoLdevDetail>> alSysTypePoolVolCandList = new ArrayList<ArrayList<SJmoLdevDetail>>();
        ArrayList<SJmoLdevDetail> alOpenPoolVol = new ArrayList<SJmoLdevDetail>();
        ArrayList<SJmoLdevDetail> alMainframePoolVol = new ArrayList<SJmoLdevDetail>();
        
        for (int iCnt = 0; iCnt < ldevDtlList.size(); iCnt++) {
            SJmoLdevDetail ldDtl = ldevDtlList.get(iCnt);
            // Emulation type 625 goes into list [0] and 155 into list [1]. Any other type is only
            // logged and dropped, so both returned lists may be empty. The outer list always has
            // exactly two elements.
            if (ldDtl.getIEmulationType() == 625) {
                alOpenPoolVol.add(ldDtl);
            } else if (ldDtl.getIEmulationType() == 155) {
                alMainframePoolVol.add(ldDtl);
            } else {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "makeSysTypePoolVolCandList", "LDEV EmuType Error");
            }
        }
        
        alSysTypePoolVolCandList.add(alOpenPoolVol);
        alSysTypePoolVolCandList.add(alMainframePoolVol);
            
        return alSysTypePoolVolCandList;
    } 

    /**
     * <!-- getCylString -->
     * <b>DESCRIPTION:</b><br>
     * <p>シリンダ数を表示用文字列に変換した文字列を返す。</p>
     *
     * <pre>
     * {@code
     * 
     *          String strLDEVCyl;
     *          
     *          SJctrComUtility comUtil = new SJctrComUtility();
     *          
     *          strLDEVCyl = poolUtil.getCylString(comUtil, ldevDtl.getQBlockSize(), ldevDtl.getIEmulationType());
     * }
     * @param comUtil
     * @param lBlockSize
     * @param iLdevEmuTypeId
     * @return LDEVのシリンダ数を表示用文字列として返す(単位付)
     */
    public String getCylString(SJctrComUtility comUtil, long lBlockSize, int iLdevEmuTypeId) {
        return comUtil.getCapacityUtility().toCylString(lBlockSize, iLdevEmuTypeId) + " " + comUtil.getCapacityUtility().getUnitString(SJctrCapacityUtility.UNIT.CYL);
    }
    
    /**
     * 監視モードの表示文字列を監視モード値に変換する。
     * 
     * @param strMonMode 監視モード表示文字列
     * @return 1:常時 0:定期 -1:不明
     */
    public int getMonMode(String strMonMode) {
        
        // Returns -1 for null or for any string that is not one of the two guidance strings; only
        // the unmatched non-null case is logged. This is the reverse of getStrMonMode, so the two
        // methods must use the same guidance keys.
        int iMonMode = -1;
        
        if (null != strMonMode) {
            if (strMonMode.equals(guidanceHandle.getGuidance("CONTINUOUS_MODE"))) {
                iMonMode = 1;
                
            } else if (strMonMode.equals(guidanceHandle.getGuidance("PERIOD_MODE"))) {
                iMonMode = 0;
                
            } else {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getMonMode", "Monitoring Mode Err");
            }
        }
        
        return iMonMode;
    }

    /**
     * <!-- getStrMonMode -->
     * <b>DESCRIPTION:</b>
     * 監視モード値を監視モード表示文字列に変換する。<br>
     * <br>
     * <pre>
     * {@code
     * 
     * // 監視モードを表示する文字列を取得
     * String strMonMode = util.getStrMonMode(poolMonInfo.getIMonitoringMode());
     * 
     * }
     * 
     * @param iRelocate; 監視モード値
     * @return strRet; 監視モード表示文字列(不明な場合は"?")
     */
    public String getStrMonMode(int iRelocate) {
        
        // Values other than 0 and 1 fall through to "?", which getMonMode would turn into -1.
        String strRet = "?";
        
        switch (iRelocate) {
        case 0:
            strRet = guidanceHandle.getGuidance("PERIOD_MODE"); // 定期
            break;
            
        case 1:
            strRet = guidanceHandle.getGuidance("CONTINUOUS_MODE"); // 常時
            break;
            
        default:
            break;
        }
        
        return strRet;
    }
    
    /**
     * <!-- isPoolTypeHDT -->
     * <b>DESCRIPTION:</b>
     * Poolタイプが階層化プールか判定する<br>
     * <br>
     * Poolの種類が階層化プールであり、ITierControlInfoが立っている場合は<br>
     * true、それ以外の場合はfalseを返す <br>
     * <br>
     * <pre>
     * {@code
     * 
     * // プールタイプが階層化プールか判定
     * boolean blRtn = util.isPoolTypeHDT(poolDtl);
     * 
     * }
     * 
     * @param poolDtl; プール詳細データ
     * @return blRtn; プールタイプが階層化プール
     */
    public boolean isPoolTypeHDT(SJmoPoolDetail poolDtl) {
        boolean blRtn = false;
        
        if (null != poolDtl) {
            byte byPoolKind = poolDtl.getPoolKind();
            if (2 == byPoolKind) {
                int iTierControlInfo = poolDtl.getITierControlInfo();
                // Bit 0x80 of the tier control info marks a tiered pool. It is required together
                // with pool kind 2; a null detail gives false.
                if (0 != (iTierControlInfo & 0x80)) {
                    blRtn = true;
                }
            }
        }
        return blRtn;
    }
    
    
    /**
     * <!-- extractAvailablePoolList -->
     * <b>DESCRIPTION:</b>
     * リソースグループおよびOuに所属する閲覧可能なプールリストを抽出する。<br>
     * poolDtlList, ldevDtlList, user, rsgのいずれかがnull, もしくは空リストの場合は<br>
     * 絞り込みを行わない。<br>
     * <br>
     * <pre>
     * {@code
     * 
     * // リソースグループデータ取得
     * SJctrComUtility comUtil = new SJctrComUtility();
     * SJmoRSGgetAllRsgs rsg = (SJmoRSGgetAllRsgs) comUtil.getRSGgetAllRsgsData();
     *            
     * // 閲覧可能なプールリストの取得
     * List<SJmoPoolDetail> availablePoolList = SJctrPoolUtility.extractAvailablePoolList(poolList, ldevList, user, rsg);
     *            
     * }
     * 
     * @param poolDtlList ; プールリスト
     * @param ldevDtlList ; LDEVリスト
     * @param user ; エンドユーザ情報ユーザ情報
     * @param rsg ; RSG情報
     * @return 抽出されたプールリスト
     */
    public static List<SJmoPoolDetail> extractAvailablePoolList(List<SJmoPoolDetail> poolDtlList, List<SJmoLdevDetail> ldevDtlList, SJctrUserController user, SJmoRSGgetAllRsgs rsg ) {
        
        List<SJmoPoolDetail> extractPoolDtlList = new ArrayList<SJmoPoolDetail>();
        
        // If any input is null or empty, the pool list is returned unfiltered. That can be the
        // caller's own list object, or null.
        if ( (null != poolDtlList && 0 != poolDtlList.size()) && (null != ldevDtlList && 0 != ldevDtlList.size()) && (null != user) && (null != rsg) ) {
            // リソースグループ情報およびOU情報を取得
            SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);
            
            // プール群
            for(int iCnt = 0 ; iCnt < poolDtlList.size(); iCnt++) {
                SJmoPoolDetail poolDtl = (SJmoPoolDetail)poolDtlList.get(iCnt);
                
                int iPoolID = poolDtl.getPoolId();
                
                // LDEV群
                for(int iCntLdev = 0; iCntLdev < ldevDtlList.size(); iCntLdev++) {
                    SJmoLdevDetail ldevDtl = (SJmoLdevDetail)ldevDtlList.get(iCntLdev);
                    
                    // Only the first pool volume whose pool ID matches is checked. The pool is
                    // kept if the resource group utility lets the user see that one volume, and
                    // the break stops any further volumes of the pool from being considered.
                    if( ldevDtl.getbPoolVol() && (iPoolID == ldevDtl.getSPoolID()) ) {
                        
                        List<SJmoLdevDetail> poolVolList = new ArrayList<SJmoLdevDetail>();
                        poolVolList.add(ldevDtl);
                        List<SJmoLdevIndex> ldevIdxList = util.extractLdev(poolVolList);
                        if(0 < ldevIdxList.size() ) {
                            extractPoolDtlList.add(poolDtl);
                        }
                        break;
                    }
                }
            }
            
        } else {
            
            // Aliases the argument rather than copying it, so changes the caller makes to the
            // result also affect its input.
            extractPoolDtlList = poolDtlList;
        }
        
        return extractPoolDtlList;
    }
    
    /**
     * <!-- extractAvailableLdevList -->
     * <b>DESCRIPTION:</b>
     * リソースグループおよびOuに所属する閲覧可能なLDEVリストを抽出する。<br>
     * ldevDtlList, user, rsgのいずれかがnull, もしくは空リストの場合は<br>
     * 絞り込みを行わない。<br>
     * <br>
     * <pre>
     * {@code
     * 
     * // リソースグループデータ取得
     * SJctrComUtility comUtil = new SJctrComUtility();
     * SJmoRSGgetAllRsgs rsg = (SJmoRSGgetAllRsgs) comUtil.getRSGgetAllRsgsData();
     *            
     * // 閲覧可能なLDEVリストの取得
     * List<SJmoLdevDetail> addAvailableLdevDtlList = SJctrPoolUtility.extractAvailableLdevList(addLdevDtlList, user, rsg);
     *         
     * }
     * 
     * @param ldevList ; LDEVリスト
     * @param user ; エンドユーザ情報ユーザ情報
     * @param rsg ; RSG情報
     * @return 抽出されたLDEVリスト
     */
    public static List<SJmoLdevDetail> extractAvailableLdevList(List<SJmoLdevDetail> ldevList, SJctrUserController user, SJmoRSGgetAllRsgs rsg) {

        List<SJmoLdevDetail> extractLdevList = new ArrayList<SJmoLdevDetail>();
        
        if ( (null != ldevList && 0 != ldevList.size()) && (null != user) && (null != rsg) ) {
            // リソースグループ情報およびOU情報を取得
            SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);
            
            List<SJmoLdevIndex> ldevIdxList = util.extractLdev(ldevList);
            for(int iCnt=0; iCnt < ldevIdxList.size(); iCnt++) {
                // Cast to SJmoLdevDetail on the assumption that extractLdev returns the same
                // detail objects it was given.
                extractLdevList.add((SJmoLdevDetail)ldevIdxList.get(iCnt));
            }
            
        } else {
            
            // No filtering; this returns the argument itself, which may be null.
            extractLdevList = ldevList;
        }
        
        return extractLdevList;
    }
    
    /**
     * <!-- extractRsgLdevList -->
     * <b>DESCRIPTION:</b><br>
     * リストに含まれるLDEVのうち、リソースグループが同じものを抽出する。<br>
     * <br>
     * <pre>
     * {@code
     * 
     * //LDEVと対となっているLDEV群からリソースグループが同じものを取得
     * List<SJmoLdevDetail> trgtLdevList = SJctrPoolUtility.extractRsgLdevList( ldevRelLdev, ldevRelLdevList, user, rsg);
     * 
     * }
     * 
     * @param ldevIdx ; LDEVINDEX
     * @param ldevList ; LDEVリスト
     * @param user ; ユーザコントローラ
     * @param rsg ; リソースグループ情報
     * @return 抽出されたLDEVリスト(失敗した場合は引数で指定された未変換のリストを返す)
     */
    public static List<SJmoLdevDetail> extractRsgLdevList(SJmoLdevIndex ldevIdx, List<SJmoLdevDetail> ldevList, SJctrUserController user, SJmoRSGgetAllRsgs rsg){
        
        List<SJmoLdevDetail> extractLdevList = new ArrayList<SJmoLdevDetail>();
        
        if((null != ldevIdx)&&(null != ldevList && 0 != ldevList.size()) && (null != user) && (null != rsg)){
            try{
                // リソースグループ情報を分析しユーザがLDEVを参照できるか否かを判断する
                SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);
                
                // 指定されたLDEVのRsgIdを取得
                int iRsgId = util.getRsgId(ldevIdx);
               
                // 指定されたLDEVが属するRsgId所属の他のLDEV群を抽出する
                SJmoRSGgetAllRsgs rsgCheck = new SJmoRSGgetAllRsgs();
                // Builds a resource group set that holds only the group with the matching RsgId,
                // so the following filter keeps only LDEVs from that same group. If no group
                // matches, the set is empty.
                ArrayList<SJmoRSGgetRsg> rsglistCheck = new ArrayList<SJmoRSGgetRsg>();
                ArrayList<SJmoRSGgetRsg> rsglist = rsg.getRsgs();
                for(int iCnt=0; iCnt < rsglist.size(); iCnt++){
                    if( iRsgId == rsglist.get(iCnt).getRsgInfo().getRsgId()){
                        // Clones the matched group so the new set does not share group objects
                        // with rsg.
                        SJmoRSGgetRsg rsgClone = (SJmoRSGgetRsg)rsglist.get(iCnt).clone();
                        rsglistCheck.add(rsgClone);
                        break;
                    }
                }
                rsgCheck.setRsgs(rsglistCheck);
                extractLdevList = extractAvailableLdevList(ldevList,user,rsgCheck);
            }catch(Exception exp){
                exp.printStackTrace();
                // On any exception, including a failed clone, the unfiltered input list is
                // returned.
                extractLdevList = ldevList;
            }
        }else{
            extractLdevList = ldevList;
        }
        
        return extractLdevList;
    }

    /**
     * <!-- bRaidLevMix -->
     * <b>DESCRIPTION:</b>
     * <br>
     * 外部ボリューム以外のレイドレベルのキーが一つでもある場合はtrue。<br>
     * 外部ボリュームのレイドレベルのみの場合は、キャッシュモード混在フラグが立っているか、<br>
     * キャッシュモードがENABLEの外部ボリュームがあればtrueとする。<br>
     * 
     * <pre>
     * {@code
     * boolean bRaidLevelMixable = bRaidLevMix(mapDrive, extCacheModeMixFlg);
     * }
     * 
     * @param driveKeyMap
     * @param extCacheModeMixFlg
     * @return bRaidLevelMixable
     */
    public boolean bRaidLevMix(HashMap driveKeyMap, boolean extCacheModeMixFlg) {
        boolean bRaidLevelMixable = false;
        // Pool RAID level 8 is mapped to the LDEV RAID level name used as the external-volume key.
        // Every other key counts as non-external.
        String strExtRaidLevel = dataChange.getRAIDLevelName(getLdevRaidLvFromPoolRaidLv(8));
        List MixDriveKeyList = getAllMapkey(driveKeyMap);
        for (int iCnt = 0; iCnt < MixDriveKeyList.size(); iCnt++) {
            String strMixDriveKey = (String) MixDriveKeyList.get(iCnt);
            HashMap MixRiadLevkeyMap = getMapFromMap(driveKeyMap, strMixDriveKey);
            List MixRaidLevKeyList = getAllMapkey(MixRiadLevkeyMap);
            for (int iCount = 0; iCount < MixRaidLevKeyList.size(); iCount++) {
                String strMixRaidLevKey = (String) MixRaidLevKeyList.get(iCount);
                // A single non-external RAID key makes mixing allowed, whatever the cache modes
                // are.
                if (!strMixRaidLevKey.equals(strExtRaidLevel)) {
                    // RaidLevelが含まれるKeyが一つでも外部ボリュームで無ければtrue
                    bRaidLevelMixable = true;
                    break;
                } else {
                    // For the external key, mixing is allowed when the caller's mixed cache mode
                    // flag is set, or when any of its volumes has cache mode enabled. This means
                    // the list under the key must already hold that key's LDEVs. The lists built
                    // by createDriveTypeRpmMap start out empty, and an empty list gives false
                    // here.
                    if (extCacheModeMixFlg) {
                        // External ボリュームのキャッシュモードが一致じゃない
                        bRaidLevelMixable = true;
                        break;
                    }
                    List raidLevelLdevList = getListFromMap(MixRiadLevkeyMap, strMixRaidLevKey);
                    // キャッシュモードがENABLEのExternalボリュームがあるか判定
                    if (checkExtVolCacheMode(raidLevelLdevList)) {
                        bRaidLevelMixable = true;
                        break;
                    }
                }
            }
            // The inner break only leaves the RAID level loop, so this break is needed to stop the
            // outer drive loop as well.
            if (bRaidLevelMixable) {
                break;
            }
        }
        return bRaidLevelMixable;
    }
    
    /**
     * <!-- checkExtVolCacheMode -->
     * <b>DESCRIPTION:</b><br>
     * externalVolのキャッシュモード判定<br>
     * キャッシュモードがENABLEの外部ボリュームが一つでもあればtrueを返す<br>
     * 
     * 
     * <pre>
     * {@code
     *   boolean result = checkExtVolCacheMode(ldevDtlList);
     * }
     * 
     * @param ldevDtlList LDEVリスト
     * @return true:該当あり false:該当なし
     */
    public boolean checkExtVolCacheMode(List<SJmoLdevDetail> ldevDtlList) {
        boolean bRet = false;
        for (int iLdCnt = 0; iLdCnt < ldevDtlList.size(); iLdCnt++) {
            SJmoLdevDetail ldevDetail = ldevDtlList.get(iLdCnt);
            // Volume type 1 is treated as an external volume. Enabled cache mode is only counted
            // on such volumes.
            if (ldevDetail.getByVolumeType() == 1
                    && ldevDetail.getbCasheMode()) { 
                // キャッシュモード：ENABLEの場合
                bRet = true;
                break;
            }
        }
        return bRet;
    }
    
    /**
     * <!-- toBufferSpaceForNewPageDisplay -->
     * <b>DESCRIPTION:</b>
     * 指定したプールに対して、階層新規ページ確保可能容量(Buffer Space for New Page)<br>
     * の表示文字列に変換した文字列を返す。<br>
     * 階層化されていないプールの場合は"-"を返す。<br>
     * <br>
     * <pre>
     * {@code     
     * String strTierBufferSpaceForNewPage = util.toBufferSpaceForNewPageDisplay(poolDtl, iTierNum);
     *            
     * }
     * 
     * @param poolDtl    【入力】 プール詳細データ
     * @param iTierNum    【入力】 Tier番号
     * @return strTierRet ; 表示文字列(取得に失敗した場合は、"?"を返す)
     */     
    public String toBufferSpaceForNewPageDisplay(SJmoPoolDetail poolDtl, int iTierNum) {
        String strTierRet = "?";
        if (poolDtl != null) {
            // Same 0x80 tiered check as isPoolTypeHDT, but without the pool kind test. A
            // non-tiered pool gives "-", and a null detail gives "?".
            if ((poolDtl.getITierControlInfo() & 0x80) != 0){
                ArrayList<SJmoPoolTierInfo> alTierInfoList = poolDtl.getAlTierInfo();
                strTierRet = getStrBufferSpaceForNewPage(alTierInfoList, iTierNum, true); // バッファ容量がマイナスチェック付
            } else {
                strTierRet = HAIFUN_STR;
            }
        }
        return strTierRet;
    }           
    
    /**
     * <!-- getStrBufferSpaceForNewPage -->
     * <b>DESCRIPTION:</b>
     * 指定したPoolTier情報のリスト中で、指定したTier番号の(Buffer Space for New Page)の<br>
     * 表示文字列に変換し、返す。<br>
     * 指定したTier番号のTier情報が存在しない場合、"-"を返す。<br>
     * マイナス容量チェックを行う場合、値が負であれば"?"を返す。<br>
     * 
     * <pre>
     * {@code
     * 
     * String strTierBufferSpaceForNewPage = util.getStrBufferSpaceForNewPage(alTierInfoList, iTierNum, true);
     * 
     * }
     * 
     * @param alTierInfoList    【入力】 PoolTier情報のArrayList
     * @param sTierNumBase    【入力】 指定したいTier番号
     * @param bMinusChk    【入力】 マイナス容量チェックを行うか(TRUE:行う FALSE:行わない)
     * 
     * @return strTierRet ; 表示文字列(リストがnullの場合は、"?"を返す)
     */   
    public String getStrBufferSpaceForNewPage(ArrayList<SJmoPoolTierInfo> alTierInfoList, int sTierNumBase, boolean bMinusChk) {
        String strTierRet = "?";
        boolean bTierFind = false;
        if (alTierInfoList != null) {
            
                int iTierListCnt = 0;
                while (iTierListCnt < alTierInfoList.size()) {

                    SJmoPoolTierInfo tierInf = alTierInfoList.get(iTierListCnt);

                    if (sTierNumBase == tierInf.getSTierNum()) {
                        bTierFind = true;
                        
                        // With bMinusChk set, a negative capacity leaves "?" in place, while a
                        // tier number that is not found gives "-". The two cases therefore show
                        // differently.
                        short sTierAlocateCapa = tierInf.getSTierAlocateCapa();
                        if(bMinusChk){
                            // 0以上のみ
                            if(sTierAlocateCapa >= 0){
                                strTierRet = SJctrComUtility.toDecString(sTierAlocateCapa);          
                            }
                        }else{
                            strTierRet = SJctrComUtility.toDecString(sTierAlocateCapa);          
                        }
                        break;
                    }
                    iTierListCnt++;
                }
            
            if (!bTierFind) {
                strTierRet = HAIFUN_STR;
            }
        }
        // The result is passed through getCache with SIMPLE_NUMBER. That map is never assigned in
        // this class, so how getCache treats a null map decides what happens here.
        return getCache(strTierRet, SIMPLE_NUMBER);
    }     

    /**
     * <!-- toBufferSpaceForRelocationDisplay -->
     * <b>DESCRIPTION:</b>
     * 指定したプールに対して、階層配置確保可能容量(Buffer Space for Relocation)<br>
     * の表示文字列に変換した文字列を返す。<br>
     * 階層化されていないプールの場合は"-"を返す。<br>
     * <br>
     * <pre>
     * {@code     
     * String strTierBufferSpaceForRelocation = util.toBufferSpaceForRelocationDisplay(poolDtl, iTierNum);
     *            
     * }
     * 
     * @param poolDtl    【入力】 プール詳細データ
     * @param iTierNum    【入力】 Tier番号
     * @return strTierRet ; 表示文字列(取得に失敗した場合は、"?"を返す)
     */     
    public String toBufferSpaceForRelocationDisplay(SJmoPoolDetail poolDtl, int iTierNum) {
        String strTierRet = "?";
        if (poolDtl != null) {
            // Mirrors toBufferSpaceForNewPageDisplay, but reads the relocation capacity instead of
            // the new-page capacity.
            if ((poolDtl.getITierControlInfo() & 0x80) != 0){
                ArrayList<SJmoPoolTierInfo> alTierInfoList = poolDtl.getAlTierInfo();
                strTierRet = getStrBufferSpaceForRelocation(alTierInfoList, iTierNum, true); // バッファ容量がマイナスチェック付
            } else {
                strTierRet = HAIFUN_STR;
            }
        }
        return strTierRet;
    }       
    
    /**
     * <!-- getStrBufferSpaceForRelocation -->
     * <b>DESCRIPTION:</b>
     * 指定したPoolTier情報のリスト中で、指定したTier番号の(Buffer Space for Relocation)の<br>
     * 表示文字列に変換し、返す。<br>
     * 指定したTier番号のTier情報が存在しない場合、"-"を返す。<br>
     * マイナス容量チェックを行う場合、値が負であれば"?"を返す。<br>
     *
     * <pre>
     * {@code
     * 
     * String strTierBufferSpaceForRelocation = util.getStrBufferSpaceForRelocation(alTierInfoList, iTierNum, true);
     * 
     * }
     * 
     * @param alTierInfoList    【入力】 PoolTier情報のArrayList
     * @param sTierNumBase    【入力】 指定したいTier番号
     * @param bMinusChk    【入力】 マイナス容量チェックを行うか(TRUE:行う FALSE:行わない)
     * 
     * @return strTierRet ; 表示文字列(リストがnullの場合は、"?"を返す)
     */  
    public String getStrBufferSpaceForRelocation(ArrayList<SJmoPoolTierInfo> alTierInfoList, int sTierNumBase, boolean bMinusChk) {
        String strTierRet = "?";
        boolean bTierFind = false;
        if (alTierInfoList != null) {
            
                int iTierListCnt = 0;
                while (iTierListCnt < alTierInfoList.size()) {

                    SJmoPoolTierInfo tierInf = alTierInfoList.get(iTierListCnt);

                    if (sTierNumBase == tierInf.getSTierNum()) {
                        bTierFind = true;
                        
                        short sTierRelocateCapa = tierInf.getSTierRelocateCapa();
                        if(bMinusChk){
                            // 0以上のみ
                            if(sTierRelocateCapa >= 0){
                                strTierRet = SJctrComUtility.toDecString(sTierRelocateCapa);          
                            }
                        }else{
                            strTierRet = SJctrComUtility.toDecString(sTierRelocateCapa);          
                        }
                        break;
                    }
                    iTierListCnt++;
                }
            
            if (!bTierFind) {
                strTierRet = HAIFUN_STR;
            }
        }
        // Same caching step as getStrBufferSpaceForNewPage, using the same map.
        return getCache(strTierRet, SIMPLE_NUMBER);
    }     

    /**
     * <b>DESCRIPTION:</b>
     * フラグメントID3001情報からPool情報を元に
     * PoolVol数を算出し、文字列にして返却
     * <br>
     * 
     * <pre>
     * {@code
     * 
     * //フラグメントID3001情報からPool情報を元にPoolVol数を算出し、文字列にして返却
     * String strPVolNumDisp = util.toTIPVolNumToDisplay(poolDtl, tiPVolArray);
     * 
     * }
     * 
     * @param poolDtl . プール詳細データ
     * @param tiPVolArray .フラグメントID3001情報
     * 
     * @return strP ;PoolVol数を表わす文字列
     *                   POOLkindが"8"でない場合は、"-"値を返す。
     *                   引数がnullの場合は、"?"を返す。
     */
    public String toTIPVolNumToDisplay(
            SJmoPoolDetail poolDtl,
            SJmoTiPvolInfo[] tiPVolArray) {

        if (poolDtl == null) {
            return "?";
        }
        if (tiPVolArray == null) {
            return "?";
        }

        String strPVolNum = "-";

        // Only pool kind 8 gets a count. Other kinds give "-", even if matching entries exist.
        // Null arguments give "?", which is checked before this test.
        if (poolDtl.getPoolKind() == 8) {

            //・POOLkindが”8”の場合のPoolID取得
            int poolId = poolDtl.getPoolId();

            //・フラグメントID3001情報から指定したPoolを参照しているPoolVol数を取得
            List<SJmoTiPvolInfo> pVolList = getTIPVolInfoatPool(tiPVolArray, poolId);
            int pVolNum = pVolList.size();

            //・PoolVol数を文字列に変換  
            strPVolNum = SJctrComUtility.toDecString(pVolNum);
        }

        return strPVolNum;
    }

    /**
     * <b>DESCRIPTION:</b>
     * フラグメントID3001情報から指定したPoolを参照しているPoolVol情報を取得
     * 
     * @param tiPVolArray  :配列:フラグメントID3001情報
     * @param poolId       :PoolID
     * @return 指定したPoolを参照しているPoolVol情報のリスト(ソート済)
     */
    public List<SJmoTiPvolInfo> getTIPVolInfoatPool(SJmoTiPvolInfo[] tiPVolArray, int poolId) {

        // Sized to the whole array as an upper bound. A null array would throw here, and
        // toTIPVolNumToDisplay checks for that before calling.
        List<SJmoTiPvolInfo> retList = new ArrayList<SJmoTiPvolInfo>(tiPVolArray.length);

        for (SJmoTiPvolInfo tiPVolInfo : tiPVolArray) {
            int pVolPoolId = tiPVolInfo.getPoolid();
            if (poolId == pVolPoolId) {
                retList.add(tiPVolInfo);
            }
        }
        // Sorts by the natural order of SJmoTiPvolInfo, so that class must implement Comparable.
        Collections.sort(retList);

        return retList;
    }
    
    /**
     * <b>DESCRIPTION:</b>
     * プールの検索結果と管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param poolDetail :プールの検索結果
     *
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(SJmoPoolDetail poolDetail) {

        String strPoolManagementTask = "?";
        if (poolDetail != null) {
            short sRebalanceStatus = (poolDetail.getsTierRebalancePoolStatus());
            short sRelocateStatus = (poolDetail.getsTierRelocatePoolStatus());
            short sShrinkStatus = (poolDetail.getsTierShrinkPoolStatus());
            strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
        }
        return strPoolManagementTask;
    } 
    
    /**
     * <b>DESCRIPTION:</b>
     * HDP Relationの検索結果と管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param hdpRel :HDP Relationの検索結果
     *
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(SJmoHDPRelation hdpRel) {

        String strPoolManagementTask = "?";
        if (hdpRel != null) {
            short sRebalanceStatus = (hdpRel.getsTierRebalanceAOUVolStatus());
            short sRelocateStatus = (hdpRel.getsTierRelocateAOUVolStatus());
            short sShrinkStatus = (hdpRel.getsTierShrinkAOUVolStatus());
            strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
        }
        return strPoolManagementTask;
    }
    
    /**
     * <b>DESCRIPTION:</b>
     * ペア情報の検索結果と管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param pairVolInfo :ペア情報の検索結果
     *
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(SJmoLocalReplicationPairVolInfo pairVolInfo) {

        String strPoolManagementTask = "?";
        if (pairVolInfo != null) {
            short sRebalanceStatus = (pairVolInfo.getSTierRebalanceTIPVolStatus());
            short sShrinkStatus = (pairVolInfo.getSTierShrinkTIPVolStatus());
            // Pair volume info carries no relocation status, so 0 is passed and only rebalance or
            // shrink can be shown.
            short sRelocateStatus = 0;  // Relocation状態は0固定
            strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
        }
        return strPoolManagementTask;
    }
    
    /**
     * <b>DESCRIPTION:</b>
     * AOUボリュームの管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param rmiAOUProgressInfo :AOUボリュームの進捗情報
     *
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {

        String strPoolManagementTask = "?";
        if (rmiAOUProgressInfo != null) {
            short sRebalanceStatus = (rmiAOUProgressInfo.getSTierRebalanceAOUVolStatus());
            short sRelocateStatus = (rmiAOUProgressInfo.getSTierRelocateAOUVolStatus());
            short sShrinkStatus = (rmiAOUProgressInfo.getSTierShrinkAOUVolStatus());
            strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
        }
        return strPoolManagementTask;
    } 
    /**
     * <b>DESCRIPTION:</b>
     * TIPボリュームの管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param rmiTIPVolProgressInfo :TIPボリュームの進捗情報
     *                    
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(POOLgetTIPVolProgress rmiTIPVolProgressInfo) {

        String strPoolManagementTask = "?";
        if (rmiTIPVolProgressInfo != null) {
            short sRebalanceStatus = (rmiTIPVolProgressInfo.getSTierRebalanceTIPVolStatus());
            short sShrinkStatus = (rmiTIPVolProgressInfo.getSTierShrinkTIPVolStatus());
            // TIP volume progress has no relocation status either, so 0 keeps it from ever being
            // shown.
            short sRelocateStatus = 0;    // Relocation状態は0固定
            strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
        }
        return strPoolManagementTask;
    }
    
    /**
     * <b>DESCRIPTION:</b>
     * 管理タスクが実行中か否かのフラグから管理タスクを表示文字列にして返却する
     * 
     * @param sRebalanceStatus :Reblance情報
     * @param sRelocateStatus  :Reloation情報
     * @param sShrinkStatus    :Shrink情報
     *                    
     * @return 管理タスク(表示用文字列)
     */
    public String toPoolManagementTaskDisplay(short sRebalanceStatus, short sRelocateStatus, short sShrinkStatus) {
        String strPoolManagementTask = "?";
        // Priority runs rebalance, then relocate, then shrink: only the first nonzero status is
        // shown. A nonzero status other than 1 or 2 gives "?" and does not fall through to the
        // later ones.
        if (sRebalanceStatus != 0) {
            switch (sRebalanceStatus) {
            case 1:
                strPoolManagementTask = guidanceHandle.getGuidance("REBALANCING"); 
                break;
            case 2:
                strPoolManagementTask = guidanceHandle.getGuidance("WAIT_REBALANCE"); 
                break;
            default:
                break;
            }
        } else if (sRelocateStatus != 0) {
            switch (sRelocateStatus) {
            case 1:
                strPoolManagementTask = guidanceHandle.getGuidance("RELOCATING"); 
                break;
            case 2:
                strPoolManagementTask = guidanceHandle.getGuidance("WAIT_RELOCATION");
                break;
            default:
                break;
            }
        } else if (sShrinkStatus != 0) {
            switch (sShrinkStatus) {
            case 1:
                strPoolManagementTask = guidanceHandle.getGuidance("SHRINKING"); 
                break;
            case 2:
                strPoolManagementTask = guidanceHandle.getGuidance("WAIT_SHRINK");
                break;
            default:
                break;
            }
        } else {
            // When all three statuses are 0, no task is running and the result is an empty string,
            // not "?".
            strPoolManagementTask = "";
        }
        return strPoolManagementTask;
}
    
    
}
