package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * Display helpers for pool FMC and LDEV virtualization values. Each method returns HAIFUN_STR when
 * the pool has no FMC pages, and "?" when the input is null or a value cannot be recognised.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {


    public static String HAIFUN_STR = "-";



    //プール シン・プロビジョニング状態 - FMC Part Start
    /**
     * プールの拡張率を表示する
     *    FMCが無い場合：HAIFUN表示
     *    100超～101未満：101 ％を表示
     *    100以上：XXX ％を表示
     *    それ以外：? を表示
     *
     * @param poolDtl
     * @param comUtl
     * @param strCapaUnit
     * @return プールの拡張率
     */
    public String toPoolCurrentEnlargementFactor(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit) {
        // Rule: the result is "-" when there are no FMC pages or CYL is chosen for emulation type
        // 0, "?" for unreadable or below-100 ratios, and otherwise a whole percentage of 100 or
        // more.
        StringBuffer    buf                  = new StringBuffer();
        String          strEnlargementFactor = "?";
        SJctrCapacityUtility.UNIT            selCapaUnit          = SJctrCapacityUtility.UNIT.BLOCK;
        
        // A null comUtl gives "?" here, even though comUtl is never used inside this block.
        if ((null != poolDtl) && (null != comUtl)) {
            //選択された単位を取得
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            
            //FMCが無い場合、HAIFUNを返却
            if(0 == poolDtl.getLPoolFmcActualPages()) {
                // Having no FMC wins over every other rule, so the ratio below is only computed
                // for pools that have FMC pages.
                return HAIFUN_STR;
            }
            
            //エミュレーションタイプが0で単位がCYLの場合、HAIFUNを返却
            if((0 == poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                return HAIFUN_STR;
            }
            
            double                          dRatio               = -1;
            int                             iRatio               = -1;
            long                            lPoolPages           = poolDtl.getPoolPages();
            long                            lPoolActualPages     = poolDtl.getLPoolActualPages();
            // 認識出来ない場合はエラーとする
            if (lPoolPages < 0 || lPoolActualPages < 0) {
                return "?";
            }
            else {
                // Worked example: 2000 pool pages over 1000 actual pages gives 200.0, which shows
                // as 200.
                dRatio = (((double) lPoolPages / (double) lPoolActualPages) * 100);
                // A ratio just above 100, such as 1005 / 1000 = 100.5, would truncate to 100 and
                // look like no enlargement. Forcing it to 101 keeps any enlargement visible.
                if (100 < dRatio && 101 > dRatio) {
                    iRatio = 101;
                } else {
                    iRatio = (int)dRatio;
                }

                // Ratios below 100 leave the default "?" in place, so 900 / 1000 = 90 is never
                // shown.
                if (100 <= iRatio) { //Actual Capacityは設定されている
                    strEnlargementFactor = SJctrComUtility.toDecString(iRatio);
                }
            }
        }
        
        buf.append(strEnlargementFactor);
        
        return  buf.toString();
    }
    
    /**
     * These maps are passed to getCache so that equal display strings share one entry per display
     * kind. Each entry is held by weak reference.
     */
    private static WeakHashMap<String,WeakReference<String>> POOL_USED_CAPACITY = null;
    private static WeakHashMap<String,WeakReference<String>> POOL_CAPACITY = null;
    private static WeakHashMap<String,WeakReference<String>> BASIC_BEFORE_CAP = null;
    
    /**
     * Pool FMC 有効容量の表示
     * @param poolDetail
     * @param strCapaUnit
     * @param comUtil
     * @return　Pool FMC 有効容量の表示
     */
    public String toPoolFMCBasicUsableTotalCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit,SJctrComUtility comUtil) {
        // The result is "<value> <unit>", or "<pages> <unit>" when the unit is PAGE. Early exits
        // return "-" or "?" without a unit.
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        if (poolDetail !=null) {
            long poolFmcAcutalPages = poolDetail.getLPoolFmcActualPages();
            // This check comes before the unit is parsed, so a pool with no FMC returns "-"
            // whatever strCapaUnit holds.
            if(0 == poolFmcAcutalPages) {
                return getCache(HAIFUN_STR,POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            // changeEmulationType maps codes it cannot recognise to -1, and those show as "?"
            // rather than being passed to the capacity conversion.
            if (iEmulation == -1) {//iEmulationが認識できない場合が?を設定
                return getCache("?",POOL_CAPACITY);
            }
            
            //選択されたUnit単位に応じて表示
            if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                // PAGE shows the raw FMC actual page count with no conversion, so it skips the
                // 625/CYL check below.
                stRtn = Long.toString(poolFmcAcutalPages);
            } else {
                //エミュレーションタイプが625で単位がCYLの場合、HAIFUNを返却
                if ((625 == iEmulation) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR,POOL_CAPACITY);
                }
                
                lPoolPageSize = poolDetail.getPageSize();
                // The product of pages and page size is treated as KB. For example, 100 pages with
                // a page size of 2 give 200 KB, which is then converted to blocks for this
                // emulation before formatting.
                long lFmcActualCapa = poolFmcAcutalPages * lPoolPageSize;
                long lFmcActualBlocks = comUtil.getCapacityUtility().valueOf(lFmcActualCapa, poolCapaUnit, iEmulation);
                stRtn = comUtil.getCapacityUtility().toString(lFmcActualBlocks, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += (" " + strCapaUnit);
        } else{
            stRtn = "?";
        }
        return getCache(stRtn,POOL_CAPACITY);
        
    }
    
    /**
     * Pool FMC 有効使用量の表示
     * @param poolDetail
     * @param strCapaUnit
     * @param comUtil
     * @return Pool FMC 有効使用量の表示
     */
    public String toPoolFMCBasicUsableUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit,SJctrComUtility comUtil) {
        // The used value is already held in blocks, so there is no page-size multiply here. PAGE
        // display converts blocks back to pages with getPages.
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation = 0;
        long lActualUsedBlocks = 0;
        if (poolDetail != null) {
            if(0 == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR,POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if(iEmulation == -1) {//iEmulationが認識できない場合が?を設定
                return getCache("?",POOL_CAPACITY);
            }
            // This read happens only after the FMC and emulation checks have passed.
            lActualUsedBlocks  = poolDetail.getLPoolFmcActualUsedSubBlocks();
            //選択されたUnit単位に応じて表示
            if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
                long lAcutalUsedPages = getPages(iEmulation,lActualUsedBlocks, comUtil);
                stRtn = Long.toString(lAcutalUsedPages);
            } else {
                //エミュレーションタイプが625で単位がCYLの場合、HAIFUNを返却
                if ((625 == iEmulation) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR,POOL_CAPACITY);
                }
                stRtn = comUtil.getCapacityUtility().toString(lActualUsedBlocks, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += (" " + strCapaUnit);
        } else {
            stRtn = "?";
        }
        return getCache(stRtn,POOL_CAPACITY);
    }
    
    /**
     * Pool FMC 総量の表示
     * @param poolDetail
     * @param strCapaUnit
     * @param comUtil
     * @return プール FMC 総量
     */
    public String toPoolFMCTotalCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit,SJctrComUtility comUtil) {
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;
        
        if (poolDetail != null) {
            //プールFMCが無い場合ポール容量 - を設定
            if(0 == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR,POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {//iEmulationが認識できない場合が?を設定
                return getCache("?",POOL_CAPACITY);
            }
            // The total uses logical FMC pages, while the usable total uses actual FMC pages.
            long lPoolFmcTotalPages = poolDetail.getLPoolFmcLogicalPages();
            
            //選択されたUnit単位に応じて表示
            if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
                stRtn = Long.toString(lPoolFmcTotalPages);
            } else {
                //エミュレーションタイプが625で単位がCYLの場合、HAIFUNを返却
                if ((625 == iEmulation ) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR,POOL_CAPACITY);
                }
                
                lPoolPageSize = poolDetail.getPageSize();
                lPoolCapa = lPoolFmcTotalPages * lPoolPageSize;
                lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, poolCapaUnit, iEmulation);
                stRtn = comUtil.getCapacityUtility().toString(lPoolBlock, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += (" " + strCapaUnit);
        }else {
            stRtn = "?";
        }
        return getCache(stRtn,POOL_CAPACITY);
    }
    
    
    /**
     * Pool FMC 使用量の表示
     * @param poolDetail
     * @param strCapaUnit
     * @param comUtil
     * @return プール FMC 使用量
     */
    public String toPoolFMCUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit,SJctrComUtility comUtil) {
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;
        int iEmulation = 0;
        
        if (poolDetail != null) {
            if (0 == poolDetail.getLPoolFmcActualPages()) {//プールFMCが無い場合 - を設定
                return getCache(HAIFUN_STR,POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if(iEmulation == -1) {//iEmulationが認識できない場合が?を設定
                return getCache("?",POOL_CAPACITY);
            }
            long lPoolFmcUsedBlocks = poolDetail.getLPoolFmcLogicalUsedSubBlocks();
            
            //選択されたUnit単位に応じて表示
            if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
                long lFmcUsedPages = getPages(iEmulation,lPoolFmcUsedBlocks, comUtil);
                stRtn = Long.toString(lFmcUsedPages);
            } else{
                //エミュレーションタイプが625で単位がCYLの場合、HAIFUNを返却
                if ((625 == iEmulation ) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR,POOL_CAPACITY);
                }
                stRtn = comUtil.getCapacityUtility().toString(lPoolFmcUsedBlocks, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += (" " + strCapaUnit);
        }else {
            stRtn = "?";
        }
        return getCache(stRtn,POOL_CAPACITY);
    }
    
    /**
     * プール FMC 縮小後の実容量の表示
     * @param poolDetail
     * @param strCapaUnit
     * @param comUtil
     * @return プール FMC 縮小後の実容量の表示
     */
    public String toPoolReducedFMCCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit,SJctrComUtility comUtil) {
        // The reduced capacity is the logical used blocks minus the actual used blocks.
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation = 0;
        long lPoolFMCLogicalBlocks = 0;
        long lPoolFMCActualBlocks = 0;
        long lPoolFMCReducedBlocks = 0;
        
        if (poolDetail != null){
            if(0 == poolDetail.getLPoolFmcActualPages()) {
                //プールFMCが無い場合 - を設定
                return getCache(HAIFUN_STR,POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {//iEmulationが認識できない場合が?を設定
                return getCache("?",POOL_CAPACITY);
            }
            lPoolFMCLogicalBlocks  = poolDetail.getLPoolFmcLogicalUsedSubBlocks();
            lPoolFMCActualBlocks  = poolDetail.getLPoolFmcActualUsedSubBlocks();
            // Worked example: 1000 logical blocks and 250 actual blocks give 750 blocks saved. A
            // negative difference is passed on to formatting unchanged.
            lPoolFMCReducedBlocks = lPoolFMCLogicalBlocks - lPoolFMCActualBlocks;
            //選択されたUnit単位に応じて表示
            if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                long lPoolFMCReducedPages = getPages(iEmulation,lPoolFMCReducedBlocks, comUtil);
                stRtn = Long.toString(lPoolFMCReducedPages);
            } else{
                //エミュレーションタイプが625で単位がCYLの場合、HAIFUNを返却
                if ((625 == iEmulation ) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR,POOL_CAPACITY);
                }
                stRtn = comUtil.getCapacityUtility().toString(lPoolFMCReducedBlocks, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += (" " + strCapaUnit);
            
        }else{
            stRtn = "?";
        }
        return getCache(stRtn,POOL_CAPACITY);
    }
    
    /**
     * Pool FMC 縮小率
     * @param poolDtl
     * @param comUtl
     * @param strCapaUnit
     * @return Pool FMC 縮小率
     */
    public String toPoolFMCReducedRate(SJmoPoolDetail poolDtl,SJctrComUtility comUtl, String strCapaUnit) {
        StringBuffer    buf             = new StringBuffer();
        String          strReducedRate  = "?";
        SJctrCapacityUtility.UNIT            selCapaUnit          = SJctrCapacityUtility.UNIT.BLOCK;
        // Unlike the capacity methods, this one checks FMC and the emulation 0/CYL case in a
        // single test, after the unit has been parsed.
        if ((null != poolDtl) && (null != comUtl)) {
            //選択された単位を取得
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            
            //FMCが無い場合、HAIFUNを返却
            //エミュレーションタイプが0で単位がCYLの場合、HAIFUNを返却
            if((0 == poolDtl.getLPoolFmcActualPages()) || ((0 == poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))) {
                return HAIFUN_STR;
            }
            double                          dRatio                  = -1;
            int                             iRatio                  = -1;
            long                            lPoolLogicalBlocks           = poolDtl.getLPoolFmcLogicalUsedSubBlocks();
            long                            lPoolActualBlocks       = poolDtl.getLPoolFmcActualUsedSubBlocks();
            
            // No logical usage means nothing was reduced, so the result is "0". This also avoids
            // dividing by zero below.
            if (lPoolLogicalBlocks == 0) {
                //プールに使用量が無い場合、縮小後は値が無いので縮小率は0を設定
                return Integer.toString(0);
            }
            
            // 認識出来ない場合はエラーとする
            if ((lPoolLogicalBlocks < 0) || (lPoolActualBlocks < 0)) {
                return "?";
            }
            //縮小率＝(縮小前−縮小後)/縮小前*100
            dRatio = (((double)(lPoolLogicalBlocks - lPoolActualBlocks) / (double)lPoolLogicalBlocks) * 100);
            //縮小率が0より大きく1未満の場合、1の表示にする
            if (0 < dRatio && 1 > dRatio) {
                // A saving such as 995 actual of 1000 logical blocks gives 0.5, which would
                // truncate to 0. It is shown as 1 so that a small saving is still visible.
                iRatio = 1;
            } else {
                iRatio = (int)dRatio;
            }
            //縮小率が0以上か99以下の場合に縮小率を表示する
            if (0 <= iRatio && 99 >= iRatio ) {
                strReducedRate = SJctrComUtility.toDecString(iRatio);
            }
        }
        
        buf.append(strReducedRate);
        
        // Only this rate goes through the cache, using POOL_USED_CAPACITY. The enlargement factors
        // are returned directly.
        return getCache(buf.toString(),POOL_USED_CAPACITY);
    }
    
    /**
     * プール FMCの拡張率の表示
     * @param poolDtl
     * @param comUtl
     * @param strCapaUnit
     * @return　Pool FMCの拡張率の表示
     */
    public String toPoolFMCEnlargementFactor(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit) {
        StringBuffer    buf                    = new StringBuffer();
        String          strFMCEnlargementFactor = "?";
        SJctrCapacityUtility.UNIT            selCapaUnit            = SJctrCapacityUtility.UNIT.BLOCK;
        
        if ((null != poolDtl) && (null != comUtl)) {
            //選択された単位を取得
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            //FMCが無い場合、HAIFUNを返却
            long lPoolFMCActualPages = poolDtl.getLPoolFmcActualPages();
            if(0 == lPoolFMCActualPages) {//プールFMCが無い場合 - を設定
                return HAIFUN_STR;
            }
            //エミュレーションタイプが0　且つ　単位が「CYL」となる場合
            if((0 == poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
                return HAIFUN_STR;
            }
            double                          dRatio                   = -1;
            int                             iRatio                   = -1;
            long                            lPoolFMCLogicalPages     = poolDtl.getLPoolFmcLogicalPages();
            // 認識出来ない場合はエラーとする
            if ((lPoolFMCLogicalPages < 0) || (lPoolFMCActualPages < 0)) {
                return "?";
            }
            else {
                // Worked example: 3000 logical FMC pages over 1000 actual FMC pages gives 300. The
                // zero check above keeps the divisor non-zero.
                dRatio = (((double) lPoolFMCLogicalPages / (double) lPoolFMCActualPages) * 100);
                if (100 < dRatio && 101 > dRatio) {
                    iRatio = 101;
                } else {
                    iRatio = (int)dRatio;
                }
                if (100 <= iRatio) {///FMC 拡張率は100以上の場合、設定する。
                    strFMCEnlargementFactor = SJctrComUtility.toDecString(iRatio);
                }
            }
        }
        buf.append(strFMCEnlargementFactor);
        return   buf.toString();
    }
    
    /**
     * 縮小前の基本容量 Summary
     * (使用容量/予約容量)(予約比率％) Summary
     * @param poolDtl
     * @param comUtil
     * @return Summary
     */
    public String toPoolBasicCapaBeforeShrinkingDisplay(SJmoPoolDetail poolDtl,SJctrComUtility comUtil) {
        // By default all three summary fields are "?", which is used when poolDtl or comUtil is
        // null or a capacity is negative.
        String strRtn=toRatioSummaryDisplay("?","?","?");
        if (poolDtl != null && comUtil != null) {
            if(poolDtl.getLPoolFmcActualPages() == 0) {//プールFMCが無い場合 - を設定
                strRtn=toRatioSummaryDisplay(HAIFUN_STR,HAIFUN_STR,HAIFUN_STR);
                return getCache(strRtn,BASIC_BEFORE_CAP);
            }
            long lPoolActualPages     = poolDtl.getLPoolActualPages();
            long lPoolActualUsedPages = poolDtl.getLPoolActualUsedPages();
            long lPageSize=poolDtl.getPageSize();
            // Capacities are pages times page size, passed as KB. A negative page count gives a
            // negative product, which keeps the "?" summary.
            long lPoolActualCapa      = lPoolActualPages * lPageSize;
            long lPoolActualUsedCapa  = lPoolActualUsedPages * lPageSize;
            if (lPoolActualCapa >= 0 && lPoolActualUsedCapa >= 0) {
                strRtn=toCapaRatioSumaryDisplay(lPoolActualUsedCapa,lPoolActualCapa,SJctrCapacityUtility.UNIT.KB,comUtil);
            }
            return getCache(strRtn,BASIC_BEFORE_CAP);
        }
        return getCache(strRtn,BASIC_BEFORE_CAP);
    }

    /*****************************************************************************
     *
     * プール の縮小後の基本容量Summaryを保持するキャッシュMAP
     *
     *****************************************************************************/
    private static WeakHashMap<String,WeakReference<String>> BASIC_AFTER_CAP = null;

    /**
     * 縮小後の基本容量 Summary
     * (使用容量/予約容量)(予約比率％) Summary
     * @param poolVolInfList     ：PoolInfoから取得したPOOLVOLのリスト
     * @param ldevDetailList　   ：ShrinkingLDEVでの特定LDEVの容量計算するため
     * @param pgDetailList
     * @param vdevDetailList
     * @param allPoolVolInfoList ：ShrinkingLDEVでの特定LDEVの容量計算するため
     * @return Summary
     */
    public String toPoolBasicCapaAfterShrinkingDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil, List<SJmoPoolVolInfo> poolVolInfList, List<SJmoLdevDetail> ldevDetailList,
                                                List<SJmoPgDetail> pgDetailList, List<SJmoVdevDetail> vdevDetailList, List<SJmoPoolVolInfo> allPoolVolInfoList) {
        String strRtn=toRatioSummaryDisplay("?","?","?");
        long   lPoolActualPages     =0;
        long   lPoolActualUsedPages =0;
        long   lPageSize            =0;
        long   lPoolActualCapa      =0;
        long   lPoolActualUsedCapa  =0;
        // All seven inputs must be non-null. If any is null the result is the "?" summary, even
        // before the FMC check.
        if (poolDtl != null && comUtil != null &&  poolVolInfList != null && ldevDetailList != null && pgDetailList != null && vdevDetailList != null && allPoolVolInfoList != null) {
            if(poolDtl.getLPoolFmcActualPages() == 0) {//プールFMCが無い場合 - を設定
                strRtn=toRatioSummaryDisplay(HAIFUN_STR,HAIFUN_STR,HAIFUN_STR);
                return getCache(strRtn,BASIC_AFTER_CAP);
            }
            // The after-shrink totals come from pool-volume and LDEV data rather than from
            // poolDtl's own page counts. Only the page size is taken from the pool.
            lPoolActualPages      = getAfterShrinkActualTotal(poolDtl,poolVolInfList,allPoolVolInfoList,ldevDetailList,vdevDetailList);
            lPoolActualUsedPages  = getAfterShrinkActualUsed(poolDtl, poolVolInfList, ldevDetailList, pgDetailList);
            lPageSize             = poolDtl.getPageSize();
            lPoolActualCapa       = lPoolActualPages * lPageSize;
            lPoolActualUsedCapa   = lPoolActualUsedPages * lPageSize;
            if (lPoolActualCapa >= 0 && lPoolActualUsedCapa >= 0) {
                strRtn                = toCapaRatioSumaryDisplay(lPoolActualUsedCapa,lPoolActualCapa,SJctrCapacityUtility.UNIT.KB,comUtil);
            }
            return getCache(strRtn,BASIC_AFTER_CAP);
        }
        return getCache(strRtn,BASIC_AFTER_CAP);
    }

    private static WeakHashMap<String,WeakReference<String>> VIRTUAL_MODE = null;
    private static WeakHashMap<String,WeakReference<String>> VIRTUAL_SPACE_USED = null;

    /**
     * LDEVの仮想化モードを表示
     * @param ldev
     * @return 仮想化モード
     */
    public String toVirtualizationModeDisplay(SJmoLdevDetail ldev){
        //Virtualization Technology Function
        String str = "?";
        if(ldev != null){
            //valid = off
            if(!ldev.getBVirtSupport()){
                return getCache(HAIFUN_STR,VIRTUAL_MODE);
            }else{
                if (ldev.getBVirtMode()) {
                    //valid = on, mode = on
                    str = guidanceHandle.getGuidance("ENABLED");//ON
                } else {
                    //valid = on, mode = off
                    str = guidanceHandle.getGuidance("DISABLED");//OFF
                }
            }
        }
        return getCache(str,VIRTUAL_MODE);
    }

    /**
     * LDEVの使用容量が存在するを表示
     * @param ldev
     * @return 使用容量が存在するを表示
     */
    public String toVirtualizationSpaceUsedDisplay(SJmoLdevDetail ldev){
        //Virtualization Technology Function
        String str = "?";
        if(ldev != null){
            //valid = off
            if(!ldev.getBVirtSupport()){
                // When support is missing, "-" is looked up in the VIRTUAL_MODE map, while the
                // YES/NO results use VIRTUAL_SPACE_USED.
                return getCache(HAIFUN_STR,VIRTUAL_MODE);
            }else{
                if (ldev.getBVirtSpaceUsed()) {
                    //LDEVの仮想化に使用容量が存在するを表示
                    str = guidanceHandle.getGuidance("YES");//YES
                } else {
                    //LDEVの仮想化に使用容量が存在するを表示
                    str = guidanceHandle.getGuidance("NO");//NO
                }
            }
        }
        return getCache(str,VIRTUAL_SPACE_USED);
    }

}
