package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;

public class SJctrPoolUtility extends SJctrStringUtility
    implements SJctrGuidIdDefinition{
	public static String HAIFUN_STR = "-";
	private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER;
	private static WeakHashMap<String, WeakReference<String>> 
	        POOL_SUBSCRIPTION;
	private static WeakHashMap<String, WeakReference<String>> 
	        POOL_CAPACITY;
	private static WeakHashMap<String, WeakReference<String>> 
	        MONMODE;

	public String toPoolCurrentSubscriptionDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtl){
    	StringBuffer buf = new StringBuffer();
		String strPoolCrntSbscrpt = "?";
		if (null != poolDtl && null != comUtl){
		    // Pool kind 8 shows "-"; kinds other than 2 and 8 keep "?".
		    if (poolDtl.getPoolKind() == 8) {
		        strPoolCrntSbscrpt = "-";
		    }else if(2 == poolDtl.getPoolKind()) {
    			// Pool pages
    			long lPoolPages = poolDtl.getPoolPages();
    			// DP VOL used pages
    			long lDPVolPages = poolDtl.getAouUsed();
    			//Pool Status
    			long lPoolStat = poolDtl.getPoolStatus();
    			// With no used DP volume pages and a pool status of 4096 or 4097, "-" is shown
    			// instead of a ratio.
    			if (lDPVolPages == 0 &&
    			        (lPoolStat == 4096L || 
    			                lPoolStat == 4097L)) {
    			    strPoolCrntSbscrpt = "-";
    			}else{
    	    		double dPoolCrntSbscrpt = 0;
    	    		int iPoolCrntSbscrpt = 0;
    	    		// With zero or negative pool pages, or negative used pages, no ratio is
    	    		// computed and "?" stays as the result, which also avoids dividing by zero.
    	    		if (0 < lPoolPages && 0 <= lDPVolPages){
    	    			// Current subscription is the share of pool pages used by DP volumes, as a
    	    			// percent; e.g. 150 used of 1000 pool pages gives 15.0, shown as "15".
    	    			dPoolCrntSbscrpt = (double)lDPVolPages / lPoolPages * 100.00;
    	    			// A nonzero share below 1% is shown as 1, so a pool with any usage never
    	    			// shows 0; e.g. 3 used of 1000 pages gives 0.3, shown as "1".
    	    			if(0.0 < dPoolCrntSbscrpt && 
    	    			        1.0 > dPoolCrntSbscrpt) {
    	    			    iPoolCrntSbscrpt  = 1;
    	    			}else if(100.0 < dPoolCrntSbscrpt && 
    	    			        101.0 > dPoolCrntSbscrpt) {
    	    			    iPoolCrntSbscrpt  = 101;
    	    			}else {
    	    			    iPoolCrntSbscrpt = (int) dPoolCrntSbscrpt;
    	    			}
    	    			strPoolCrntSbscrpt = SJctrComUtility.toDecString(iPoolCrntSbscrpt);
    	    		}
    			}
    		}
		}
		buf.append(strPoolCrntSbscrpt);
		return getCache(buf.toString(), POOL_SUBSCRIPTION);
	}
	public String toPoolMaxSubscriptionDisplay(SJmoPoolDetail poolDtl,
	    SJctrComUtility comUtl){
		StringBuffer buf = new StringBuffer();
		String strPoolMaxSbscrpt = "?";
		if (null != poolDtl && null != comUtl){
		    if (poolDtl.getPoolKind() == 8) {
		    	strPoolMaxSbscrpt = "-";
		    }else if(2 == poolDtl.getPoolKind()) {
				int iPoolMaxSbscrpt = poolDtl.getMaxSubscription();
				// A negative maximum subscription leaves "?"; 65535 is replaced with the
				// "UNLIMITED" guidance text.
				if (0 <= iPoolMaxSbscrpt){
					strPoolMaxSbscrpt = SJctrComUtility.toDecString(iPoolMaxSbscrpt);
					// 65535 == Unlimited
					if (iPoolMaxSbscrpt == 65535) {
						strPoolMaxSbscrpt = comUtl.getGuidance("UNLIMITED");
					}
				}
			}
		}
		buf.append(strPoolMaxSbscrpt);
		return getCache(buf.toString(), POOL_SUBSCRIPTION);
	}
	public String toSubscriptionDisplay(SJmoPoolDetail poolDtl,
        SJctrComUtility comUtil) {
		String strRtn = "";
		String strCurrent = "";
		String strMax = "";
		if(null != poolDtl) {
			// Both parts are built first and get " %" afterwards, so "?" and "-" results also read
			// "? %" and "- %".
			strCurrent = toPoolCurrentSubscriptionDisplay(poolDtl, comUtil);
			strMax = toPoolMaxSubscriptionDisplay(poolDtl, comUtil);
	    	strCurrent = strCurrent + " %";
	    	// This check must match the 65535 test in toPoolMaxSubscriptionDisplay, so that the
	    	// guidance text never gets a percent sign appended.
	    	if(2 == poolDtl.getPoolKind() && 
	    			poolDtl.getMaxSubscription() == 65535) { 
	    		// Unlimited: no percent sign
	    	}else {
	    		strMax 	= strMax + " %";
	    	}
		}else {
			strCurrent = "? %";
			strMax = "? %";
		}
		strRtn = toCompSummaryDisplay(strCurrent, strMax);
		return getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * Used capacity (including the pool's reserved capacity) against the
	 * total capacity of all DP volumes in the pool.
	 */
	public String toVVolCapaDisplay(SJmoPoolDetail poolDtl, SJmoHDPRelationByPool relDpVolByPool,
	    SJctrComUtility comUtil){
		String strRtn = "";
		long lPageSize = 0;
		long lDpPageSize = 0;
		long lDPVolTotalPages = 0;
		long lDPVolTotalCapa = 0;
		long lDPVolUsedPages = 0;
		long lDPVolTotalUsedCapa = 0;
		List dpVolDetailList = new ArrayList<>();
		SJmoHDPRelation dpVolDetail = null;
		int iCnt = 0;
		long lDPVolTotalBlock = 0;
		// Only pool kind 2 sums its DP volumes; kind 8 shows dashes and any other kind or a null
		// argument shows question marks.
		if (null != poolDtl && null != relDpVolByPool){
			if (poolDtl.getPoolKind() == 2){
				dpVolDetailList = relDpVolByPool.getAlDPVOLInfo();
				for (iCnt = 0; iCnt < dpVolDetailList.size(); iCnt++){
					dpVolDetail = (SJmoHDPRelation) dpVolDetailList.get(iCnt);
					// Total LBA blocks are summed over all volumes and converted to KB once after
					// the loop, while used capacity is summed per volume as used pages times that
					// volume's page capacity.
					lDPVolTotalBlock += dpVolDetail.getLTotalCapaLBA();
					lDPVolUsedPages = dpVolDetail.getLUsedpage();
					lDpPageSize = dpVolDetail.getLPageCapa();
					lDPVolTotalUsedCapa += lDPVolUsedPages * lDpPageSize;
				}
				// Reserved pages of the pool are added to the used side, so the ratio counts
				// reserved capacity as used.
				long poolReservedKBCapa = poolDtl.getLPoolReservedPages() * poolDtl.getPageSize();
				lDPVolTotalUsedCapa += poolReservedKBCapa;
				String strDPVolTotalBlock = comUtil.getCapacityUtility()
				        .toString(lDPVolTotalBlock, SJctrCapacityUtility.UNIT.KB);
				// The KB total comes back as a string from the capacity utility and is parsed, so
				// any fraction is dropped by the cast to long.
				double dDPVolTotalCapa = Double.parseDouble(strDPVolTotalBlock);
				lDPVolTotalCapa = (long) dDPVolTotalCapa;
				strRtn = toCapaRatioSumaryDisplay(lDPVolTotalUsedCapa, lDPVolTotalCapa,
				        SJctrCapacityUtility.UNIT.KB, comUtil);
			}else if (poolDtl.getPoolKind() == 8){
				strRtn = toRatioSummaryDisplay("-", "-", "-");
			}else{
				strRtn = toRatioSummaryDisplay("?", "?", "?");
			}
		}else{
			strRtn = toRatioSummaryDisplay("?", "?", "?");
		}
		return getCache(strRtn, POOL_CAPACITY);
	}

	/*****************************************************************
	 * 
	 * // This method is for getting a Block basic usable capacity
	 * poolActual * poolPageSize
	 * 
	 ******************************************************************/
	public String toBasicUsableCapaDisplay(SJmoPoolDetail poolDtl,
	    SJctrComUtility comUtil){
		String strRtn = "";
		if (null != poolDtl){
			// The "actual" figures are shown only when the FMC actual page count is nonzero;
			// otherwise the display is all dashes.
			if(poolDtl.getLPoolFmcActualPages() != 0){
                long actualPages = poolDtl.getLPoolActualPages() * poolDtl.getPageSize();
                long actualUsedPages = poolDtl.getLPoolActualUsedPages() * poolDtl.getPageSize();
			    strRtn = toCapaRatioSumaryDisplay(actualUsedPages,
			            actualPages, 
			            SJctrCapacityUtility.UNIT.KB, comUtil);
			}else{
			    strRtn = toRatioSummaryDisplay("-", "-", "-");
			}
		}else{
			strRtn = toRatioSummaryDisplay("?", "?", "?");
		}
		return getCache(strRtn, POOL_CAPACITY);
	}
	public String toVVollUsedCapacityDisplay(SJmoHDPRelation dpVolDetail, 
	        String strCapaUnit, SJctrComUtility comUtil){
		return toVVollUsedCapacityDisplay(dpVolDetail, strCapaUnit,
		        comUtil, false);
	}
    /**
     * This method is for getting DP Virtual Volume Used Capacity
     * 
     * @param dpVolDetail
     * @param strCapaUnit
     * @param comUtil
     * @param addReservedCapaFlg add the reserved pages to the used pages
     */
    public String toVVollUsedCapacityDisplay(
            SJmoHDPRelation dpVolDetail,
            String strCapaUnit, SJctrComUtility comUtil,
            boolean addReservedCapaFlg) {

        String stRtn = "";

        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT dpVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation = 0;
        long lDPVolPages = 0;
        long lDPVolPageSize = 0;
        long lDPVolCapa = 0;
        long lDPVolBlock = 0;

        if (dpVolDetail != null) {
            iEmulation = dpVolDetail.getIEmulationType();

            // UNIT.valueOf throws IllegalArgumentException for a name that is not a UNIT constant,
            // and fails on a null name.
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            // Pool emulation codes are mapped to LDEV emulation codes; an unknown code gives -1
            // and the display becomes "?".
            iEmulation = changeEmulationType(iEmulation);

            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }
            dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

            lDPVolPages = dpVolDetail.getLUsedpage();
        	// Reserved pages are added before the negative check, so a negative sum also yields
        	// "?".
        	if(addReservedCapaFlg){
        		lDPVolPages += dpVolDetail.getLReservedPage();
            }
        	if (lDPVolPages < 0) {
    			return getCache("?", POOL_CAPACITY);
    		}else if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
    			// provide a value for "PAGE" directly
    			stRtn = Long.toString(lDPVolPages);
    		}else{
        	// Emulation 625 has no cylinder representation here, so CYL gives "-".
        	if (625 == iEmulation
    		        && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
				return getCache(HAIFUN_STR, POOL_CAPACITY);
			}
            lDPVolPageSize = dpVolDetail.getLPageCapa();

            // Used pages times page capacity is taken as KB, then converted to blocks for the
            // chosen emulation before formatting.
            lDPVolCapa = lDPVolPages * lDPVolPageSize;
            lDPVolBlock = comUtil.getCapacityUtility().valueOf(lDPVolCapa, dpVolCapaUnit, iEmulation);
            stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock, selCapaUnit, iEmulation);
    		}
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn = stRtn + " " + strCapaUnit;
        } else {
            stRtn = "?";
        }
        return getCache(stRtn, POOL_CAPACITY);
    }
    /**
     * This method is for getting DP Virtual Volume Reserved Capacity
     * 
     * @param dpVolDetail
     * @param strCapaUnit
     * @param comUtil
     */
    public String toVVollReservedCapacityDisplay(
            SJmoHDPRelation dpVolDetail,
            String strCapaUnit, SJctrComUtility comUtil) {

        String stRtn = "?";

        SJctrCapacityUtility.UNIT selCapaUnit;
        SJctrCapacityUtility.UNIT dpVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation;
        long lDPVolReservedPages;
        long lDPVolPageSize;
        long lDPVolReservedCapa;
        long lDPVolReservedBlock;
		if (dpVolDetail != null) {
			iEmulation = dpVolDetail.getIEmulationType();
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation = changeEmulationType(iEmulation);
			if (iEmulation == -1) {
				return getCache(stRtn, POOL_CAPACITY);
			}
			dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;
			lDPVolReservedPages = dpVolDetail.getLReservedPage();
			if (lDPVolReservedPages < 0) {
				return getCache(stRtn, POOL_CAPACITY);
			}else if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
				// provide a value for "PAGE" directly
				stRtn = Long.toString(lDPVolReservedPages);
			}else{
				lDPVolPageSize = dpVolDetail.getLPageCapa();
				lDPVolReservedCapa = lDPVolReservedPages * lDPVolPageSize;
				lDPVolReservedBlock = comUtil.getCapacityUtility().valueOf(
						lDPVolReservedCapa, dpVolCapaUnit, iEmulation);
				stRtn = comUtil.getCapacityUtility().toString(lDPVolReservedBlock, 
								selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(
					selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		}
        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * This method is for getting Dp Virtual Volume Used Capacity --- for
     * LUN per DP Volume
     * 
     * @param dpVolDetail
     * @param strCapaUnit
     * @param comUtil
     */
    public String toLUNVVollUsedCapacityDisplay(
            SJmoHDPRelation dpVolDetail,
            String strCapaUnit, SJctrComUtility comUtil) {

        String stRtn = "";

        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT dpVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation = 0;
        long lDPVolPages = 0;
        long lDPVolPageSize = 0;
        long lDPVolCapa = 0;
        long lDPVolBlock = 0;

        if (dpVolDetail != null) {
            iEmulation = dpVolDetail.getIEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                // This variant returns plain strings without going through the cache.
                return "?";
            }

            dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

            lDPVolPages = dpVolDetail.getLUsedpage();
            // No negative check is made here, unlike toVVollUsedCapacityDisplay.
            if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
				// provide a value for "PAGE" directly
				stRtn = Long.toString(lDPVolPages);
			}else{
            // get DP VOL Page Size
            lDPVolPageSize = dpVolDetail.getLPageCapa();

            lDPVolCapa = lDPVolPages * lDPVolPageSize;
            lDPVolBlock = comUtil.getCapacityUtility().valueOf(lDPVolCapa,
                    dpVolCapaUnit, iEmulation);
            stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock,
                    selCapaUnit, iEmulation);
			}
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(
                    selCapaUnit);
            stRtn = stRtn + " " + strCapaUnit;
        } else {
            stRtn = "?";
        }
        return stRtn;
    }

    /**
     * This method is for getting a DP Virtual volume Capacity
     * 
     * @param strCapaUnit - cylinder convert is not supported
     * 
     */
    public String toVVollTotalCapacityDisplay(
            SJmoHDPRelation dpVolDetail,
            String strCapaUnit, SJctrComUtility comUtil) {

        String stRtn = "";

        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        int iEmulation = 0;
        long lDPVolBlock = 0;

        if (dpVolDetail != null) {

            iEmulation = dpVolDetail.getIEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            lDPVolBlock = dpVolDetail.getLTotalCapaLBA();
            if (lDPVolBlock < 0) {
                return getCache("?", POOL_CAPACITY);
            }else if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
    			// provide a value for "PAGE" directly
            	long lPage = getPages(iEmulation, lDPVolBlock, comUtil);
            	stRtn = Long.toString(lPage);
            }else{
            if (625 == iEmulation
					&& selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
				return getCache(HAIFUN_STR, POOL_CAPACITY);
			}
            stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock,
                    selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(
                    selCapaUnit);
            stRtn = stRtn + " " + strCapaUnit;
        } else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }
    public String toMonModeDisplay(SJmoPoolDetail poolDtl){
		String strRet = "?";
		if (null != poolDtl){
			// Bit 0x80 of the tier control info decides whether a monitor mode is shown; when it
			// is clear the result is "-".
			if ((poolDtl.getITierControlInfo() & 0x80) != 0){
				strRet = getStrMonMode(poolDtl.getITierRelocatePolicy());
			}else{
				strRet = "-";
			}
		}
		return getCache(strRet, MONMODE);
	}
	
	public String toMonModeDisplay(SJmoPoolDetail poolDtl, SJmoPoolSummary poolSummary){
		String strRtn = "?";
		if (poolDtl != null){
			// Non-kind-2 pools always show "-", before any tier bit is checked.
			if (poolDtl.getPoolKind() != 2){
				return getCache(HAIFUN_STR, MONMODE);
			}else if ((poolDtl.getITierControlInfo() & 0x80) != 0){
				strRtn = getStrMonMode(poolDtl.getITierRelocatePolicy());
			}else if ((poolDtl.getITierControlInfo() & 0x80) == 0
			        && poolSummary != null){
		        // With the tier bit clear, pool control flag 1073741824 (bit 30) in the summary
		        // still allows the monitor mode to be shown; with a null summary the result stays
		        // "?".
		        if(poolSummary.chkBPoolControl(1073741824)) {
		            strRtn = getStrMonMode(poolDtl.getITierRelocatePolicy());
		        }else{
                    strRtn = HAIFUN_STR;
		        }
			}
		}
		return getCache(strRtn, MONMODE);
	}
	
	public long getPages(int iEmulation, long lDPVolBlock, SJctrComUtility comUtil){
		long retValue = 0;
		long lPageSize = 0;
		if(comUtil != null){
			SJctrCapacityUtility capaUtil =  comUtil.getCapacityUtility();
            if(isOpenDPLdevEmuType(iEmulation)){
				// Open emulation types use a 43008 KB page and mainframe types a 38976 KB page;
				// other types return 0 pages.
				lPageSize = 43008L;
			}else if(isMainframeDPLdevEmuType(iEmulation)){
				lPageSize = 38976L;
			}else{
				return retValue;
			}

            long pageSize = capaUtil.valueOf(lPageSize, SJctrCapacityUtility.UNIT.KB);
            // The page count is rounded up, so a partial page counts as one; e.g. 2.1 pages of
            // blocks gives 3.
            retValue =  (long)Math.ceil((double)lDPVolBlock / (double)pageSize);
		}
		return retValue;
	}

    public String toVVolUsedCapacityRatioDisplay(SJmoHDPRelation hdpRelation,
            String strUnit, SJctrComUtility comUtil) {
        String strRtn = "?";
        long lUsedPages = 0;
        long lUsedCap = 0;
        long lTotalCap = 0;
        long lUsedCapRatio = 0;
        int iEmu = 0;
        if (hdpRelation != null) {

            SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
			iEmu = changeEmulationType(hdpRelation.getIEmulationType());
			if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				// In PAGE mode both sides are page counts: used plus reserved pages against total
				// pages derived from the LBA total.
				lUsedCap = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
				lTotalCap = getPages(iEmu, hdpRelation.getLTotalCapaLBA(), comUtil);
			}else {
	            if (625 == iEmu
	                    && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
					return getCache(HAIFUN_STR, POOL_CAPACITY);
				}
	            
	            lUsedPages = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
	            lUsedCap = lUsedPages * hdpRelation.getLPageCapa();
	            lTotalCap = hdpRelation.getLDPVolCapa();
			}
            if(lUsedCap < 0 || lTotalCap < 0 ){
                return getCache("?", POOL_CAPACITY);
            }else if (lTotalCap == 0) {
				return getCache("-", POOL_CAPACITY);
			}

            lUsedCapRatio = getNumRatio(lUsedCap, lTotalCap);

            if (lUsedCapRatio < 0) {
                // no op
            } else {
                strRtn = SJctrComUtility.toDecString(lUsedCapRatio);
            }
        }
        return getCache(strRtn, POOL_CAPACITY);
    }

    /**
     * Calculate VVol Used ratio for LUN
     * 
     * @param hdpRelation
     */
    public String toLUNVVolUsedCapacityRatioDisplay(
            SJmoHDPRelation hdpRelation,
            String strUnit, SJctrComUtility comUtil) {

        String strRtn = "?";
        long lUsedPages = 0;
        long lUsedCap = 0;
        long lTotalCap = 0;
        long lUsedCapRatio = 0;
        int iEmu = 0;

        if (hdpRelation != null) {

            SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
            iEmu = changeEmulationType(hdpRelation.getIEmulationType());
        	if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
        		lUsedCap = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
        		lTotalCap = getPages(iEmu, hdpRelation.getLTotalCapaLBA(), comUtil);
        	}else {
    		    lUsedPages = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
    		    lUsedCap = lUsedPages * hdpRelation.getLPageCapa();
    		    lTotalCap = hdpRelation.getLDPVolCapa();
        	}
            // Here a zero total leaves "?", unlike the "-" shown by
            // toVVolUsedCapacityRatioDisplay.
            if(lUsedCap < 0 || lTotalCap <= 0 ){
                // no op
            }else {
                lUsedCapRatio = getNumRatio(lUsedCap, lTotalCap);
                if (lUsedCapRatio < 0) {
                    // no op
                } else {
                    strRtn = SJctrComUtility.toDecString(lUsedCapRatio);
                }
            }
        }
        return strRtn;
    }
public long getNumRatio(double dNum1, double dNum2){
    long lRatio = 0;
    double dRatio = 0;
    // A zero denominator yields -1, which callers treat as "no ratio".
    if(dNum2 == 0){
        dRatio = -1;
    }else{
        dRatio =  dNum1 / dNum2 * 100;
    }
    // Ratios strictly between 0 and 1 percent become 1, and other values are truncated; e.g. 0.2%
    // gives 1 and 99.9% gives 99.
    if(dRatio > 0 && dRatio < 1) {
        lRatio = 1;
    }else{
        lRatio = (long) dRatio;
    }
    return lRatio;
}
	/**
	 * Pool emulation 0, 1 and 2 map to 625, 155 and 154; 32922 is passed through unchanged;
	 * anything else gives -1.
	 */
	public int changeEmulationType(int iPoolEmu){
		int iLdevEmulation=0;
		if(iPoolEmu==0){
			iLdevEmulation=625;
		}else if(iPoolEmu==1){
			iLdevEmulation=155;
		}else if(iPoolEmu==2){
			iLdevEmulation=154;
		}else if(iPoolEmu==32922){
			iLdevEmulation=32922;
		}else{
			iLdevEmulation=-1;
		}
		return iLdevEmulation;
	}

	public String toPoolThresholdDisplay(SJmoPoolDetail poolDtl)
    {
    	StringBuffer buf = new StringBuffer();
    	String strPoolThreshold = "?";
		if (null != poolDtl)
		{
			// Both thresholds are always joined as "warning % / depletion %", using "? % / ? %"
			// for a null pool.
			strPoolThreshold = toPoolWarningThresholdDisplay(poolDtl);
			strPoolThreshold = strPoolThreshold + " % / ";
			strPoolThreshold = strPoolThreshold + toPoolDepletionThresholdDisplay(poolDtl);
			strPoolThreshold = strPoolThreshold + " %";
		}
		else
		{
			strPoolThreshold = "? % / ? %";
		}
		buf.append(strPoolThreshold);
    	return getCache(buf.toString(), SIMPLE_NUMBER);
    }
	public String toDpThresholdDisplay(SJmoHDPRelation hdpRel, SJctrComUtility comUtl)
    {
    	StringBuffer buf = new StringBuffer();
    	String strDpThreshold = "?";
		if (null != hdpRel)
		{
			short sThreshold = hdpRel.getSThreshold();
			strDpThreshold = SJctrComUtility.toDecString(sThreshold);
		}
		buf.append(strDpThreshold);
    	return getCache(buf.toString(), SIMPLE_NUMBER);
    }
}
