package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;

/**
 * Utility for pool shrink checks, pool ID assignment and folding volume drive type, RPM and RAID
 * level into pool bit masks. The searches here use Collections.binarySearch, so each LDEV detail
 * list must already be sorted by the order its compareTo uses against pool volume entries.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

    public static int POOL_MAX_DKC = 128;
    public static int ERR_DMPOOL_SHRINK_NO_NOT_DMLDEV = 206284;
    public static int ERR_SELECTPOOLVOL_RELATION_DM_LDEV = 206285;
    static Map<Integer, Integer> RAIDLV_LDEVDETAIL2POOL;


    // ***** プール縮小可否をSSDボリュームの有無から判定する。
    //    戻り値(SrvInfo画面判断用)
    //      YES:縮小可能
    //      NO:縮小不可
    //      ?:引数異常
    public String hrtShrinkableCheck(List<SJmoPoolVolInfo> poolVolInfList,
                                     List<SJmoLdevDetail> ldevDetailList,
                                     List<SJmoPoolVolInfo> checkPoolVolInfoList){
        // ***** local variable *****
        String strYes = guidanceHandle.getGuidance("YES");     // YESガイダンス
        String strNo = guidanceHandle.getGuidance("NO");       // NOガイダンス
        // With no selected volume the result is NO. With two or more selected volumes the
        // single-volume check is skipped and the result is YES.
        String ret = (checkPoolVolInfoList.isEmpty()) ? strNo : strYes;   // 戻り値 YES/NO

        // ***** 単一プール*****
        if(checkPoolVolInfoList.size() == 1){
            // === 選択プールボリュームのLdevDetail情報取得 ===
            SJmoPoolVolInfo checkPoolVolInfo = checkPoolVolInfoList.get(0);
            // The LDEV list must be sorted so a pool volume entry can be looked up by
            // binarySearch. A miss gives "?".
            int checkLdevIndex = Collections.binarySearch(ldevDetailList, checkPoolVolInfo);
            if(checkLdevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "hrtShrinkableCheck",
                    "LdevDetail Search error:" + checkPoolVolInfo.toString());
                return "?";
            }
            SJmoLdevDetail checkLdevDetail = ldevDetailList.get(checkLdevIndex);

            // === 選択プールボリュームがSSDかチェック ===
            // ・VolumeType=0 かつ DriveType=5 → SSDと判断
            if(checkLdevDetail.getByVolumeType() != 0
               || checkLdevDetail.getByDriveType() != 5){
                return strYes;      // SSDじゃなければここで戻り値YES
            }

            // === プール内の他プールボリュームにSSDが含まれていないかチェック ===
            ret = (poolVolInfList.isEmpty()) ? "?" : strNo; // 「戻り値」初期設定 プール内にボリュームがない場合は"?"
            for(Object obj : poolVolInfList){
                SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;
                int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
                if(ldevIndex < 0){
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "hrtShrinkableCheck",
                        "LdevDetail Search error(in Pool):" + poolVolInfo.toString());
                    return "?";
                }

                SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);

                // プールボリュームにSSDが含まれている場合、選択ボリュームとは違うSSDであるかチェック
                // ・VolumeType=0 かつ DriveType=5 かつ選択ボリュームと異なる(compareTo!=0) → 他のSSDと判断
                if(ldevDetail.getByVolumeType() == 0
                   && ldevDetail.getByDriveType() == 5
                   && ldevDetail.compareTo(checkLdevDetail) != 0){
                    ret = strYes;   // 選択ボリュームとは違うSSDが見つかったためYES
                    break;
                }
            }
        }

        return ret;
    }

    // DPプール縮小対象ボリュームにDMボリュームが存在するか判定し、戻り値を「YES」「NO」とする。
    //   縮小可能なボリュームが2つ以上、または縮小可能なDMボリュームが存在する場合「YES」
    //   それ以外の場合「NO」
    //   引数異常の場合「?」
    public String directMappingPoolShrinkableCheck(List<SJmoPoolVolInfo> poolVolInfList,
                                                   List<SJmoLdevDetail> ldevDetailList){
        // ***** 引数チェック *****
        if(poolVolInfList == null || poolVolInfList.isEmpty()
           || ldevDetailList == null || ldevDetailList.isEmpty()){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "directMappingPoolShrinkableCheck", "param error");
            return "?";
        }

        // ***** 初期設定 *****
        String strYes = guidanceHandle.getGuidance("YES");     // YESガイダンス
        String strNo = guidanceHandle.getGuidance("NO");       // NOガイダンス
        String ret = strNo;         // 戻り値
        boolean shrinkableDmVolFlg = false;         // 縮小可能なDMボリュームの有無(true=あり)
        List<SJmoPoolVolInfo> shrinkablePoolVolList = new ArrayList<SJmoPoolVolInfo>(poolVolInfList.size());    // 縮小可能なボリュームリスト

        // ***** メイン処理 *****
        for(SJmoPoolVolInfo poolVolInfo : poolVolInfList){
            // プールを構成するLDEV詳細情報テーブルからボリューム情報を検索
            int checkLdevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            if(checkLdevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "directMappingPoolShrinkableCheck",
                    "LdevDetail Search error:" + poolVolInfo.toString());
                return "?";
            }
            SJmoLdevDetail checkLdevDetail = ldevDetailList.get(checkLdevIndex);

            // DMボリュームチェック
            // ・getBDM() == true かつ CnctLDEVIndex=null → 縮小可能なDMボリュームと判定
            if(checkLdevDetail.getBDM()){
                // A DM volume counts as shrinkable only while it has no connected LDEV. Non-DM
                // volumes always count.
                if(checkLdevDetail.getCnctLDEVIndex()  == null){
                    shrinkableDmVolFlg = true;  // 縮小可能なDMボリューム発見

                    shrinkablePoolVolList.add(poolVolInfo);
                }
            }else{
                // 非DMボリューム
                shrinkablePoolVolList.add(poolVolInfo);
            }
        }

        // ***** 判定処理 *****
        if(shrinkablePoolVolList.size() >= 2){
            // 縮小可能なボリュームが2つ以上
            ret = strYes;
        }else{
            if(shrinkableDmVolFlg == true){
                // 縮小可能なDMボリュームあり
                ret = strYes;
            }else{
                // 縮小可能なDMボリュームなし
                ret = strNo;
            }
        }

        return ret;
    }

    // 引数で指定したプールボリュームの中のSSDボリュームを返す
    // ・Param:
    //     poolVolInfList : dp pool詳細情報テーブルのpoolVolInfoListオブジェクト
    //     ldevDetailList : LDEV詳細情報テーブルのldevDetailListオブジェクト
    // ・Return : SSDのLdevDetailのリスト(エラー時はnull)
    public List<SJmoLdevDetail> serchSSDVol(List<SJmoPoolVolInfo> poolVolInfList,
                                            List<SJmoLdevDetail> ldevDetailList){
        // ***** 引数チェック *****
        if(poolVolInfList == null || ldevDetailList == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "serchSSDVol", "Param error:" + poolVolInfList + ", " + ldevDetailList);
            return null;
        }

        // ***** 初期設定 *****
        List<SJmoLdevDetail> ssdList = new ArrayList<SJmoLdevDetail>(poolVolInfList.size());		// SSDボリュームのリスト

        for(Object obj : poolVolInfList){
            SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;

            // プールを構成するLDEV詳細情報テーブルからボリューム情報を検索
            int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            if(ldevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "serchSSDVol", "LdevDetail Search error:" + poolVolInfo.toString());
                return null;
            }
            SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);

            // プールボリュームにSSDがあるかチェック
            // ・VolumeType=0 かつ DriveType=5 → SSDと判断
            if(ldevDetail.getByVolumeType() == 0
               && ldevDetail.getByDriveType() == 5){
                // SSD判定
                ssdList.add(ldevDetail);        // LdevDetail情報をリストに格納
            }
        }

        return ssdList;
    }

    // DPプールを構成するボリュームに縮小処理として正常な組み合わせかチェック
    public void dMPoolShrinkCheck(List<SJmoPoolVolInfo> poolVolInfList,                 // dp pool詳細情報テーブルのpoolVolInfoListオブジェクト
                                final List<SJmoPoolVolInfo> poolVolInfoNonSelectList,   // 対象ボリューム選択時の非対象ボリューム情報リスト
                                List<SJmoLdevDetail> ldevDetailList){                   // LDEV詳細情報テーブルのldevDetailListオブジェクト

        // ***** local変数 *****
        int ldevIndex = 0;
        boolean notDmPoolVolFlg = false;    // 非DMボリューム有無

        // ***** 引数チェック *****
        if(poolVolInfList == null || poolVolInfoNonSelectList == null || ldevDetailList == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "dMPoolShrinkCheck", "Param error:" + poolVolInfList + ", " + poolVolInfoNonSelectList + ", " + ldevDetailList);
            SJctrErrorDialog(107007);   // 内部処理エラー
        }

        // ***** 縮小対象ボリュームのCheck *****
        for(Object obj : poolVolInfList){
            SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;
            ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            // A negative index here is passed straight to get below. It only stays in range if the
            // error dialog does not return.
            if(ldevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "dMPoolShrinkCheck", "LdevDetail Search error:" + poolVolInfo.toString());
                SJctrErrorDialog(107007);   // 内部処理エラー
            }

            SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);
            if(ldevDetail.getBDM()){
                if(ldevDetail.getCnctLDEVIndex() != null){
                    // 選択プールボリューム(縮小対象ボリューム)に接続先LDEVを持つDMボリュームが存在
                    SJctrErrorDialog(ERR_SELECTPOOLVOL_RELATION_DM_LDEV);   // 縮小対象ボリュームエラー
                }
            }
        }

        // ***** 非縮小対象ボリュームのCheck *****
        for(Object obj : poolVolInfoNonSelectList){
            SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;
            ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            if(ldevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "dMPoolShrinkCheck", "LdevDetail Search error:" + poolVolInfo.toString());
                SJctrErrorDialog(107007);   // 内部処理エラー
            }

            SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);
            if(!ldevDetail.getBDM()){
                notDmPoolVolFlg = true;
                break;
            }
        }
        if(!notDmPoolVolFlg){
            // 非縮小対象ボリュームに非DMボリュームなし
            SJctrErrorDialog(ERR_DMPOOL_SHRINK_NO_NOT_DMLDEV);      // 非対象ボリュームエラー
        }
    }

    // 引数で指定したプールボリュームの中の非DMボリュームを返す
    // ・Param:
    //     poolVolInfList : dp pool詳細情報テーブルのpoolVolInfoListオブジェクト
    //     ldevDetailList : LDEV詳細情報テーブルのldevDetailListオブジェクト
    // ・Return : 非DMボリュームのLdevDetailのリスト(エラー時はnull)
    public List<SJmoLdevDetail> serchNotDmVol(List<SJmoPoolVolInfo> poolVolInfList,
                                                final List<SJmoLdevDetail> ldevDetailList){
        // ***** 引数チェック *****
        if(poolVolInfList == null || ldevDetailList == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "serchNotDmVol", "Param error:" + poolVolInfList + ", " + ldevDetailList);
            return null;
        }

        // ***** 初期設定 *****
        List<SJmoLdevDetail> notDmVolList = new ArrayList<SJmoLdevDetail>(poolVolInfList.size());		// 非DMボリュームのリスト

        for(Object obj : poolVolInfList){
            SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;

            // プールを構成するLDEV詳細情報テーブルからボリューム情報を検索
            int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            if(ldevIndex < 0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "serchNotDmVol", "LdevDetail Search error:" + poolVolInfo.toString());
                return null;
            }
            SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);

            // 非DMボリュームかチェック
            if(!ldevDetail.getBDM()){
                // 非DMボリュームと判断
                notDmVolList.add(ldevDetail);        // LdevDetail情報をリストに格納
            }
        }

        return notDmVolList;
    }

    // 引数で指定したプールボリュームの中でSSDボリュームが含まれているかの判定結果を返す
    // ・Param:
    //     ldevDetailList : LDEV詳細情報テーブルのldevDetailListオブジェクト
    // ・Return : SSDあり(true)、なし(false)
    public boolean checkSSDVol(List<SJmoLdevDetail> ldevDetailList){
        // ***** local 変数 *****
        boolean ssdFlg = false;

        // ***** 引数チェック *****
        if(ldevDetailList == null || ldevDetailList.isEmpty()){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkSSDVol", "Param error");
            return false;
        }

        for(Object obj : ldevDetailList){
            SJmoLdevDetail ldevDetail = (SJmoLdevDetail)obj;

            // プールボリュームにSSDがあるかチェック
            // ・VolumeType=0 かつ DriveType=5 → SSDと判断
            if(ldevDetail.getByVolumeType() == 0
                    && ldevDetail.getByDriveType() == 5){
                // SSD判定
                ssdFlg = true;
                break;
            }
        }

        return ssdFlg;
    }
    
    /**********************************************************************
     * 機能 : Start/End Time 比較チェック(hh:mm)
     * 引数 : param1：strStartTime
     *                                          （開始タイムライン）
     *        param2：strEndTime
     *                                          （終了タイムライン）
     * Return：bResult (1時間未満:false 1時間以上:true)
     ***********************************************************************/
    public boolean checkMonPeriod(String strStartTime, String strEndTime){
        //-------------------------------
        // 変数宣言
        //-------------------------------
        boolean bResult = false;
        int iStartTime = 0;
        int iEndTime = 0;
        int iDiffTime = 0;
        String strStartHour = "";
        String strStartMin = "";
        String strEndHour = "";
        String strEndMin = "";
        
        //-------------------------------
        // Start Time:時間妥当性判断
        //-------------------------------
        // HH
        strStartHour = strStartTime.substring(0, 2);
        bResult = checkStrNumType(strStartHour);
        if (!bResult) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),"checkMonPeriod", "strStartTime OutProper");
            SJctrErrorDialog(107008);
        }

        // mm
        strStartMin = strStartTime.substring(3, 5);
        bResult = checkStrNumType(strStartMin);
        if (!bResult) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),"checkMonPeriod", "strStartTime OutProper");
            SJctrErrorDialog(107008);
        }
        
        //-------------------------------
        // End Time:時間妥当性判断
        //-------------------------------
        // HH
        strEndHour = strEndTime.substring(0, 2);
        bResult = checkStrNumType(strEndHour);
        if (!bResult) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),"checkMonPeriod", "strEndTime OutProper");
            SJctrErrorDialog(107008);
        }

        // mm
        strEndMin = strEndTime.substring(3, 5);
        bResult = checkStrNumType(strEndMin);
        if (!bResult) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),"checkMonPeriod", "strEndTime OutProper");
            SJctrErrorDialog(107008);
        }
        
        //-------------------------------
        // 分に換算
        //-------------------------------
        iStartTime = Integer.valueOf(strStartHour).intValue() * 60 
                               + Integer.valueOf(strStartMin).intValue();
        iEndTime = Integer.valueOf(strEndHour).intValue() * 60
                              + Integer.valueOf(strEndMin).intValue();
        
        // 日をまたぐ場合は1日分(1440分)加算
        if (iStartTime > iEndTime) {
            iEndTime = iEndTime + 1440;
        }
        // 1時間以上か判定
        iDiffTime = iEndTime - iStartTime;
        // Exactly 60 minutes passes.
        if (iDiffTime >= 60) {
            bResult = true;
        } else {
            bResult = false;
        }
        if (!bResult) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),"checkMonPeriod", "less than 1hour");
            SJctrHDTErrorDialog(106076);
        }
        
        return bResult;
    }

    // カラム指定でゼロ埋めをして、リスト形式で格納
    public List<String> getStartatNumberList(final String strStart,  // 開始デバイス番号
                                             final int iAssignNum    // 指定連番
                                            ){
        // ***** local変数 *****
        int iLength = 0;                        // 開始番号の桁
        List<String> startatNumList = new ArrayList<String>();				// 変換後の開始デバイス番号リスト

        int iCnt = 0;                // カウンタ
        int iDefStartatNumber = 0;   // 開始デバイス番号の連番int
        int iStartatNumber = 0;      // 開始デバイス番号の連番 Cnt加算後
        String strStartatNum = "";   // 変換後開始デバイス番号 1つ

        // ***** 処理 *****
        iLength = strStart.length();

        // An empty start gives numbers from 0. Because the width is then 0, getStartatNumber
        // returns an empty string for every entry.
        if(iLength != 0){
            iDefStartatNumber = Integer.valueOf(strStart);		// 連番の場合は変換
        }

        // Entries are consecutive from the start value, padded to the start string's width. For
        // example, "008" with 3 gives "008", "009", "010".
        for(iCnt = 0; iCnt < iAssignNum; iCnt++){
            iStartatNumber = iDefStartatNumber + iCnt;

            strStartatNum = getStartatNumber(iStartatNumber, iLength);

            startatNumList.add(strStartatNum);
        }

        return startatNumList;
    }

    // 桁数分ゼロ埋めして返却
    public String getStartatNumber(int iSrc, int iCol){
        // ***** ゼロ埋め *****
        StringBuffer work = new StringBuffer();
        String strWork = "";

        strWork = Integer.toString(iSrc);
        strWork.length();

        // A width of 0 means the start string was empty, so an empty string is returned rather
        // than the number.
        if(iCol == 0){
            // 桁数が指定がなければゼロ埋めしない
            return "";
        }else{
            return SJctrComUtility.toPaddingZeroString(iSrc, iCol);
        }
    }

    // 指定されたプールIDから、空いているプール番号を返す
    // ・戻り値 : 空いているプールID
    public int getAssignPoolId(final int iPoolId,
                                final List poolDetailList,
                                final SJmoRscUtilPool rscpool){
        // ***** 変数定義 *****
        int iAssignPoolId = 0;        // 割り振り可能なプールID
        int iIndex = 0;
        SJmoPoolIndex poolIndex = null;
        int iRet = 1;

        // ***** 引数チェック *****
        if(poolDetailList == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAssignPoolId", "poolDetailList null");
            SJctrErrorDialog(107007);   // 引数エラー
        }

        iAssignPoolId = iPoolId;

        // This scans upward from iPoolId for the first ID whose chkPoolID returns 0. If all IDs up
        // to 127 are used, POOL_MAX_DKC (128) is returned. A start of 128 or more is returned
        // unchanged without any check.
        while(iAssignPoolId < POOL_MAX_DKC){    // 元の開始プール番号以降を検索
            // 指定したプール番号がすでに使用されているかをchkPoolIDで判定
            // ⇒使用されていなければ0が戻ってくる
            poolIndex = new SJmoPoolIndex();
            poolIndex.setPoolId(iAssignPoolId);
            iRet = rscpool.chkPoolID(poolIndex);

            if(iRet == 0){
                // プールキー未使用 ⇒割り振り可能
                break;
            }else{
                // プールキー使用済 ⇒プールID変更、次の空き番検索へ進む
                iAssignPoolId++;
            }
        }

        return iAssignPoolId;
    }

    //プール種別を取得する
    public byte getPoolKind(String strSetKind,
                             SJctrComUtility comUtil){
        //ローカル変数
        String strDp = "";
        String strTi = "";
        byte byPoolKind = 0;

        //ガイダンス所得
        strDp = comUtil.getGuidance("THP");
        strTi = comUtil.getGuidance("DYNAMIC_SNAPSHOT");

        // Only the exact THP guidance gives 2 and only DYNAMIC_SNAPSHOT gives 8. Anything else
        // returns 0 after the error dialog.
        if(strSetKind.compareTo(strDp) == 0){
            //Dp
            byPoolKind = 2;
        }else if(strSetKind.compareTo(strTi) == 0){
            //Ti
            byPoolKind = 8;
        }
        //その他のパターンはPoolKind取得出来ない
        else{
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getPoolKind", "strSetKind ParamError");
            SJctrErrorDialog(107007);   // 引数エラー
        }

        return byPoolKind;
    }

    // List型からMap型にキャストする
    public HashMap getMapFromList(List list){

        // ***** 変数定義 *****
        HashMap map = null;    //キャストしたListの要素HashMap型

        // ***** エラーチェック *****
        if(list == null || list.size() == 0){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "GetMapFromListCheck", "list Error");
            SJctrErrorDialog(107007);   //エラー
        }

        // Only the first element is returned, and it must be a HashMap, or a ClassCastException is
        // thrown.
        map = (HashMap)list.get(0);

        return map;
    }

    // Map型の指定したキーの要素を取得
    public HashMap getMapFromMap(HashMap basicMap, String strkey){

        // ***** 変数定義 *****
        HashMap map = null;    //マップから取得したHashMap型

        // ***** エラーチェック *****
        if(basicMap == null || !basicMap.containsKey(strkey)){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "GetMapFromMapCheck", "basicMap Error");
            SJctrErrorDialog(107007);   //エラー
        }

        map = (HashMap)basicMap.get(strkey);

        return map;
    }


    // Map型の全要素を取得するList mapList
    public List<HashMap> getAllMapFromMap(HashMap basicMap){

        // ***** 変数定義 *****
        HashMap map = null;    //マップから取得したHashMap型
        List<HashMap> mapList = new ArrayList<HashMap>();    //マップから取得したHashMapの全要素型
        List<String> keyList = null;
        int iCnt = 0;

        // ***** エラーチェック *****
        if(basicMap == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromMapCheck", "basicMap Error");
            SJctrErrorDialog(107007);   //エラー
        }

        keyList = getAllMapkey(basicMap);
        if(keyList.size() == 0){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromMapCheck", "nokeyList");
            SJctrErrorDialog(107007);   //エラー
        }

        // Mapの全要素を取得
        for(iCnt = 0; iCnt < keyList.size(); iCnt++){
            String strkey = keyList.get(iCnt);
            map = (HashMap)basicMap.get(strkey);
            mapList.add(map);
        }

        return mapList;
    }

    // Map型の指定したキーの要素を取得
    public List getListFromMap(HashMap basicMap, String strkey){

        // ***** 変数定義 *****
        List list = new ArrayList();    //マップから取得したList型

        // ***** エラーチェック *****
        if(basicMap == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getMapFromListCheck", "basicMap Error");
            SJctrErrorDialog(107007);   //エラー
        }

        // A missing key gives an empty list rather than null.
        if(basicMap.containsKey(strkey)){
            list = (List)basicMap.get(strkey);
        }

        return list;
    }

    // Map型の全要素を取得する
    public List getAllListFromMap(HashMap basicMap){

        // ***** 変数定義 *****
        List list = null;    //マップから取得したList型
        List allList = new ArrayList();    //マップから取得したListの全要素
        List<String> keyList = null;
        int iCnt = 0;

        // ***** エラーチェック *****
        if(basicMap == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromListCheck", "basicMap Error");
            SJctrErrorDialog(107007);   //エラー
        }

        keyList = getAllMapkey(basicMap);
        if(keyList.size() == 0){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromListCheck", "nokeyList");
            SJctrErrorDialog(107007);   //エラー
        }

        // Mapの全要素を取得
        for(iCnt = 0; iCnt < keyList.size(); iCnt++){
            String strkey = keyList.get(iCnt);
            list = (List)basicMap.get(strkey);
            // Every value must be a non-null List, or a cast or null error is thrown.
            allList.addAll(list);
        }

        return allList;
    }

    // Map型keyListの全要素を取得する
    public List<String> getAllMapkey(HashMap basicMap){

        // ***** 変数定義 *****
        List<String> keyList = null;
        Object[] strKeyList = basicMap.keySet().toArray();    //マップから取得したkeyのList型
        if(strKeyList == null){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromListCheck", "keyList getError");
            SJctrErrorDialog(107007);   //エラー
        }
        // The returned list is a fixed-size view backed by the key array. Adding to it or removing
        // from it throws.
        keyList = (List)Arrays.asList(strKeyList);

        return keyList;
    }

    //【解説】LdeDetal情報からドライブタイプ、RPMの情報を取得して、Poolのドライブタイプ、RPMに変換する
    //【引数】param1 : List<SJmoLdevDetail> ldevDetailList 　・・・ LDEV詳細情報
    //        param2 : List<SJmoPdevDetail> pdevDetailList 　・・・ PDEV詳細情報
    // param3 : HashMap<String, Short> selectExtLdevPerformanceMap ・・・ 外部ボリュームのメディアタイプ情報(LDEVのIndexKey=キー)
    //【戻り値】poolDriveTypeRpm
    public int getPoolDriveTypeRpmFromLdevDetail(final List<SJmoLdevDetail> ldevDetailList,
                                                 List<SJmoPdevDetail> pdevDetailList,
                                                 HashMap<String, Short> selectExtLdevPerformanceMap){

        int iDriveRpm = 0;
        int iChangeDriveRpm = 0;
        int iCnt = 0;
        SJmoLdevDetail ldevDetail = null;
        SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();

        // An empty or null LDEV list, a null PDEV list or a null external map all give 0 with no
        // warning, the same as when no volume matched.
        if(ldevDetailList != null && pdevDetailList != null && ldevDetailList.size() != 0 && selectExtLdevPerformanceMap != null){

            //アレイグループでソート
            Collections.sort(pdevDetailList, aGComparator);

            for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){

                ldevDetail = ldevDetailList.get(iCnt);

                //該当するPDEVが見つからない場合、ドライブタイプは無し(0)とする
                iChangeDriveRpm = getChangePoolDrivetypeRpmFromLdevDetail(ldevDetail, pdevDetailList);

                // === ドライブタイプが外部ボリューム(2048)の場合
                // ・外部ボリュームのMAPにIndexKeyのキーがあればメディアタイプから変換する。
                if(iChangeDriveRpm == 2048){
                    if(selectExtLdevPerformanceMap.containsKey(ldevDetail.getIndexKey())){
                        iChangeDriveRpm = getExtDriveTypeRpmDisplay(selectExtLdevPerformanceMap.get(ldevDetail.getIndexKey()).shortValue());
                    }
                }

                // Each volume's drive type and RPM bits are ORed in, so the result is the union of
                // every kind present in the pool. For example, a 10000 rpm type 0 volume gives
                // 32768|128 and an SSD gives 8192, so together they give 41088.
                iDriveRpm |= iChangeDriveRpm;
            }
        }

        return iDriveRpm;
    }


    //【解説】指定したIndexの変更後DriveType or RPMを返す
    //【引数】param1 : SJmoLdevDetail ldevDetail …Indexを含んだSJmoLdevDetailクラス
    //        param2 : List<SJmoPdevDetail> pdevDetailList 　・・・ PDEV詳細情報
    //【戻り値】変更後DriveType or RPM
    public int getChangePoolDrivetypeRpmFromLdevDetail(final SJmoLdevDetail ldevDetail,
                                                        final List<SJmoPdevDetail> pdevDetailList){

        int iChangeDriveRpm = 0;
        byte byVolumeType = 0;
        byte byDriveType = 0;
        int iHddRpm = 0;
        int iIndex = 0;
        SJmoPdevDetail pdevDetail = null;
        SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();

        if(ldevDetail != null){
            byVolumeType = ldevDetail.getByVolumeType();
            if(byVolumeType == 0){
                byDriveType = ldevDetail.getByDriveType();

                //PdevListと比較し、一致するか判断
                iIndex = Collections.binarySearch(pdevDetailList, ldevDetail, aGComparator);

                if(iIndex >= 0){
                    pdevDetail = pdevDetailList.get(iIndex);

                    iHddRpm = pdevDetail.getHDDrpm();
                    iChangeDriveRpm = changePoolDriveTypeRpm(byDriveType, iHddRpm);

                }

            }else if(byVolumeType == 1){
                //External
                iChangeDriveRpm = 2048;
            }
        }

        return iChangeDriveRpm;
    }

    //【解説】DriveType,RPMを変更して返す
    //【引数】param1 : byte byDriveType    ・・・ 変更したい DriveType
    //      param2 : int iHddRpm    ・・・ 変更したい RPM
    //【戻り値】変更後DriveType or RPM
    public int changePoolDriveTypeRpm(final byte byDriveType, int iHddRpm){

        int iChangeDriveRpm = 0;
        int iIndex = 0;
        SJmoPdevDetail pdevDetail = null;
        int iPoolDrive = 0;
        int iPoolHddRpm = 0;

        //内部に定義された変換したい値を格納
        switch(byDriveType){
            case 0:
                iPoolDrive = 32768;
                break;

            case 1:
                iPoolDrive = 16384;
                break;

            //SSD
            case 5:
                // For SSD the RPM is forced to 0, so the RPM switch below adds no bits and the
                // result is 8192 alone.
                iPoolDrive = 8192;
                //SSDはrpmが存在しない為、便宜上「0」をセット
                iHddRpm = 0;
                break;

            //other DriveType
            default:
                break;
        }

        //RPM
        switch(iHddRpm){
            case 7200:
                iPoolHddRpm = 32;
                break;

            case 10000:
                iPoolHddRpm = 128;
                break;

            case 15000:
                iPoolHddRpm = 64;
                break;

            default:
                break;
        }

        // Drive type bits (8192 and up) and RPM bits (32, 64, 128) do not overlap, so OR keeps
        // both. An unknown drive type or RPM just contributes 0 for its part.
        iChangeDriveRpm = iPoolDrive | iPoolHddRpm;

        return iChangeDriveRpm;
    }

    //【解説】LdeDetal情報からpoolのRaidLevelを求める
    //【引数】param1 : List<SJmoLdevDetail> ldevDetailList 　・・・ LDEV詳細情報
    //【戻り値】poolRaidLevel
    public int getPoolRaidLevelFromLdevDetail(final List<SJmoLdevDetail> ldevDetailList){

        //***変数設定***
        int iPoolRaidLevel = 0;
        int iChacgeRaidLevel = 0;

        SJmoLdevDetail ldevDetail = null;
        //インクリメント
        int iCnt = 0;

        //***処理***
        for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){

            //該当のindexのldevDetailを切り出す
            ldevDetail = ldevDetailList.get(iCnt);

            //指定したindexにあるRaidLevelを切り出してプールの定義のものに変換させる
            iChacgeRaidLevel = getChangePoolRaidLevelFromLdevDetail(ldevDetail);

            // The RAID level bits of all volumes are ORed, so mixed levels give several bits set.
            // A null list throws NullPointerException here.
            iPoolRaidLevel |= iChacgeRaidLevel;
        }

        return iPoolRaidLevel;
    }

    //【解説】指定したlevelに対応した、PoolのRaidLevelを返す
    //【引数】param1 : SJmoLdevDetail ldevDetail …Indexを含んだSJmoLdevDetailクラス
    //【戻り値】変更後のPoolRaidLevel
    public int getChangePoolRaidLevelFromLdevDetail(final SJmoLdevDetail ldevDetail){//pool化処理で使用するLdevDetailクラス

        int iPoolRaidLevel = 0;
        int iLdevRaidLevel = 0;

        byte byVolumeType = 0;

        byVolumeType = ldevDetail.getByVolumeType();
        // Types other than 0 (internal) and 1 (external, 8) contribute 0.
        if(byVolumeType == 0){
            //内部ボリューム

            iLdevRaidLevel = ldevDetail.getIRaidLevel();

            // A level missing from the map leaves the pool RAID level at 0. The map is static and
            // is only read here, so it must be filled before this is called.
            Integer mapGetPoolRaidLevel = RAIDLV_LDEVDETAIL2POOL.get(iLdevRaidLevel); //LDEV詳細情報のRaidLevelからPoolRaidLeveへ変更して返す

            if(mapGetPoolRaidLevel != null){
                iPoolRaidLevel = mapGetPoolRaidLevel;
            }

        }else if(byVolumeType == 1){
            //外部ボリューム
            iPoolRaidLevel = 8;
        }

        return iPoolRaidLevel;
    }


}
