package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
* Display string utility for pools<br>
*
*/
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition
{
    /** maximum number of DP volume  */
    public static int POOL_MAX_REL_DPVOL = 63232;

    public static String HAIFUN_STR = "-";

    /** Pool statuses for which the shrinkable check goes on */
    private static final long[] spPoolStatusList =
    {
        4101L,
        2147487750L,
        1073745926L,
        3221229574L,
        2684358662L
    };

    /** 
     * Cache of simple number display strings<br>
     */
    private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER;

    private static WeakHashMap<String, WeakReference<String>> POOL_SHRINKABLE;

    private static WeakHashMap<String, WeakReference<String>> POOLVOL_STATUS;

    private static WeakHashMap<String, WeakReference<String>> PAGE_STATUS;

    private static WeakHashMap<String, WeakReference<String>> POOL_CAPACITY;

    private static WeakHashMap<String, WeakReference<String>> TIER_TYPE;

    /**
     * Displays DP-VOL count of Pool
     * @param  hdpRelByPool  HDPRelation
     * @param  comUtil  SJctrComUtility
     * @param  poolDetail  SJmoPoolDetail
     * @return DPVOL count display string
     */
    public String toVVolNumDisplay(SJmoHDPRelationByPool hdpRelByPool, SJctrComUtility comUtil, SJmoPoolDetail poolDetail)
    {
        int     iDpVolNum = 0;
        String  strDpVolNum   = "";
        String  strMaxAllow   = "";
        StringBuffer buf      = new StringBuffer();
        String              strGetGuid             = "?";

        //-----------------------------------------------------------------------
        // Set DP volume count
        //-----------------------------------------------------------------------
        if(null != hdpRelByPool)
        {
            iDpVolNum = hdpRelByPool.getAlDPVOLInfo().size();
            // A List size is never negative, so this branch cannot run; "?" appears only when
            // hdpRelByPool is null.
            if(iDpVolNum < 0)
            {
                strDpVolNum = "?"; 
            }
            else
            {
                strDpVolNum = SJctrComUtility.toDecString(iDpVolNum);
            }
        }
        else
        {
            strDpVolNum = "?"; 
        }

        //-----------------------------------------------------------------------
        // Set DP volume max to relate
        //-----------------------------------------------------------------------
        boolean directMappingFlg = false;
        // The direct-mapping bit 0x20000000 is honoured only for pool kind 2; for other kinds the
        // limit is always POOL_MAX_REL_DPVOL.
        if (poolDetail.getPoolKind() == 2 )
            directMappingFlg = (0x20000000L & poolDetail.getLPoolOptionFlag()) != 0 ? true : false;
        // A direct-mapping pool shows "-" as its limit instead of a number, e.g. "5 (Max Allowed
        // -)" against "5" followed by the comUtil string for 63232.
        if(!directMappingFlg)
            strMaxAllow = comUtil.getStrMaxAllowed( POOL_MAX_REL_DPVOL );
        else
        {
            String strMaxAllowed = guidanceHandle.getGuidance("MAX_ALLOWED"); // Max Allowed
            strMaxAllow = " (" + strMaxAllowed + " " + HAIFUN_STR + ")";
        }

        buf.append(strDpVolNum);
        buf.append(strMaxAllow);

        // Results are interned through the weak cache so that equal display strings share one
        // instance.
        return getCache( buf.toString(), SIMPLE_NUMBER );
    }

    /**
     * Generates the display string of Pool-VOL count.
     * this method is corresponding to membership of Pool. 
     * @param poolDtl        Pool detail information
     * @param comUtl         Common utility information
     * @param bSummary       Whether or not to generate summary string.
     * @return Pool-VOL count display string
     */
    public String toPoolVolNumDisplay(SJmoPoolDetail poolDtl,
                                      SJctrComUtility comUtl,
                                      boolean bSummary)
    {
        StringBuffer buf = new StringBuffer();
        String strGetGuid = "?";

        //-----------------------------------------------------------------------
        // If SJmoPoolDetail is null
        //-----------------------------------------------------------------------
        if(null == poolDtl ||
           null == comUtl)
        {
            // Without comUtl the max-allowed suffix cannot be built, so a summary shows just "?".
            if(bSummary && null != comUtl)
            {
                strGetGuid += comUtl.getStrMaxAllowed( 1024 );
            }
            buf.append(strGetGuid);
            return getCache( buf.toString(), SIMPLE_NUMBER );
        }
        
        int iPoolVolNum = poolDtl.getPoolVolNum();
        
        /** A negative count is displayed as unknown. */
        if(0 > iPoolVolNum)
        {
            if(bSummary)
            {
                strGetGuid += comUtl.getStrMaxAllowed( 1024 );
            }
            buf.append(strGetGuid);
            return getCache( buf.toString(), SIMPLE_NUMBER );
        }

        String strPoolVolNum = SJctrComUtility.toDecString(iPoolVolNum);
        if(bSummary)
        {
            strPoolVolNum += comUtl.getStrMaxAllowed(1024);
        }
        buf.append(strPoolVolNum);
        return getCache( buf.toString(), SIMPLE_NUMBER );
    }


    /**
     * Display: In case it can be reduced of Pool
     * @param poolDtl          POOL information
     * @param poolVolInfList   Infomation of PoolVol of POOL
     * @param ldevDetailList   Pool-VOL information holded by Pool
     * @param vdevDetailList   Pool-VOL information holded by Pool
     * @param pgDetailList     Parity group detail information
     * @return Pool shrinkable status
     */
    public String toPoolShrinkableDisplay( SJmoPoolDetail poolDtl,
                                           List<SJmoPoolVolInfo> poolVolInfList,
                                           List<SJmoLdevDetail> ldevDetailList,
                                           List<SJmoVdevDetail> vdevDetailList,
                                           List<SJmoPgDetail> pgDetailList)
    {
        StringBuffer buf = new StringBuffer();
        String strPoolShrinkable = "?"; // display is unknown if argument is null
        if ( null == poolDtl || null == poolVolInfList)
        {
            return getCache( strPoolShrinkable, POOL_SHRINKABLE );
        }
        // Bit 0x800000 in the pool status overrides every other check and shows "-"; it is tested
        // before the status list, so such a pool never reaches the "No" result below.
        if(0 < (0x800000L & poolDtl.getPoolStatus()))
        {
            strPoolShrinkable = HAIFUN_STR;
            return getCache( strPoolShrinkable, POOL_SHRINKABLE );  // display is - when 0x800000L is set in the pool status
        }
        final String strYes = guidanceHandle.getGuidance("YES");
        final String strNo  = guidanceHandle.getGuidance("NO");
        // check that the pool status permits the shrinkable check
        boolean bResult = false;
        long lPoolStatus = poolDtl.getPoolStatus();
        // Only an exact match against one of the five listed status values lets the check go on;
        // any other status, including a value with extra bits set, gives "No" at once.
        for (int iCnt = 0; iCnt < spPoolStatusList.length; iCnt++)
        {
            if (spPoolStatusList[iCnt] == lPoolStatus)
            {
                bResult = true;
                break;
            }
        }
        if (!bResult)
        {
            strPoolShrinkable = strNo;
            buf.append(strPoolShrinkable);
            return getCache( buf.toString(), POOL_SHRINKABLE );
        }

        strPoolShrinkable = strNo;
        // A direct-mapping pool is judged only by directMappingPoolShrinkableCheck; the threshold,
        // actual-used and subscription steps below never run for it.
        boolean directMappingFlg = (0x20000000L & poolDtl.getLPoolOptionFlag()) != 0;
        if (directMappingFlg)
        {
            if ( null == ldevDetailList )
            {
                // If argument is null, in case of unable to judge, display as Unknown
                return getCache( "?", POOL_SHRINKABLE );
            }
            strPoolShrinkable = directMappingPoolShrinkableCheck(poolVolInfList, ldevDetailList);
            buf.append(strPoolShrinkable);
            return getCache( buf.toString(), POOL_SHRINKABLE );
        }

        // pool volumes that pass the threshold check
        List<SJmoPoolVolInfo> thresholdCheckList = checkShrinkableFromThreshold(poolDtl, poolVolInfList);

        // This test comes after the threshold check, so that check runs even when the result ends
        // up "?"; an empty list here is treated the same as null.
        if( null == ldevDetailList || ldevDetailList.isEmpty()||
            null == vdevDetailList || vdevDetailList.isEmpty()||
            null == pgDetailList   || pgDetailList.isEmpty())
        {
            // If argument is null, In case of unable to judge, display as Unknown
            return getCache( "?", POOL_SHRINKABLE );
        }

        // check shrinkable from actual used 
        thresholdCheckList = getShrinkablePoolVolFromActualUsed(poolDtl, thresholdCheckList, poolVolInfList, ldevDetailList, vdevDetailList, pgDetailList);

        // Kind 8 pools skip the subscription check: any volume left after the threshold and
        // actual-used checks is enough for "Yes".
        if(poolDtl.getPoolKind() == 8)
        {
            // pool kind 8: shrinkable if any pool volume remains
            if(!thresholdCheckList.isEmpty())
            {
                strPoolShrinkable = strYes;
            }
        }
        else
        {
            // other pool kinds: check shrinkable from subscription as well
            List<SJmoPoolVolInfo> subscriptionCheckList = new ArrayList<SJmoPoolVolInfo>();
            // Subscription is checked only on volumes that survived the threshold and actual-used
            // steps; with none left, the empty list keeps the result "No".
            if(!thresholdCheckList.isEmpty())
            {
                subscriptionCheckList = checkShrinkableFromSubscription(poolDtl, thresholdCheckList);
            }

            if(!subscriptionCheckList.isEmpty())
            {
                strPoolShrinkable = strYes;
                // DP pool with tier control bits 0x80 and 0x10 set: check with hrtShrinkableCheck
                if (poolDtl.getPoolKind() == 2 && 144 == (poolDtl.getITierControlInfo() & 0x90)) 
                {
                    // ldevDetailList was already shown non-empty above, so this branch is not
                    // reached from this path.
                    if ( null == ldevDetailList )
                    {
                        // : In case argument is null
                        return getCache( "?", POOL_SHRINKABLE );
                    }
                    
                    strPoolShrinkable = hrtShrinkableCheck(poolVolInfList, ldevDetailList, subscriptionCheckList);
                }
            }
        } 

        buf.append(strPoolShrinkable);

        return getCache( buf.toString(), POOL_SHRINKABLE );
    }

    /**
     * Display: In case it can be reduced of Pool-VOL of Pool
     *
     * @param poolDtl        Pool information
     * @param poolVolInf     Pool-VOL in Pool
     * @param sysVolChkList  Pool-VOL on system-area
     * @param checkLdevDetail   Pool-VOL information
     * @param ssdLidt        LDEV list used for the tiered pool check
     * @param notDmVolList   DP PoolVol information in POOL
     * @param ldevDetailList   Pool-VOL information holded by Pool
     * @param vdevDetailList   Pool-VOL information holded by Pool
     * @param pgDetailList     Parity group detail information
     * @return               Pool-VOL whether can be reduced of Pool
     */
    public String toPoolVolShrinkableDisplay(SJmoPoolDetail poolDtl,
                                             SJmoPoolVolInfo poolVolInf,
                                             List<SJmoPoolVolInfo> sysVolChkList,
                                             SJmoLdevDetail checkLdevDetail,
                                             List<SJmoLdevDetail> ssdLidt,
                                             List<SJmoLdevDetail> notDmVolList,
                                             List<SJmoLdevDetail> ldevDetailList,
                                             List<SJmoVdevDetail> vdevDetailList,
                                             List<SJmoPgDetail> pgDetailList)
    {
        StringBuffer buf = new StringBuffer();
        String strPoolVolShrinkable = "?"; // display is unknown if argument is null
        if ( null == poolDtl || null == poolVolInf)
        {
            return getCache( strPoolVolShrinkable, POOL_SHRINKABLE );
        }
        if(0 < (0x800000L & poolDtl.getPoolStatus()))
        {
            strPoolVolShrinkable = HAIFUN_STR;
            return getCache( strPoolVolShrinkable, POOL_SHRINKABLE );  // display is - when 0x800000L is set in the pool status
        }
        final String strYes = guidanceHandle.getGuidance("YES");
        final String strNo  = guidanceHandle.getGuidance("NO");
        // check that the pool status permits the shrinkable check
        boolean bResult = false;
        long lPoolStatus = poolDtl.getPoolStatus();
        for (int iCnt = 0; iCnt < spPoolStatusList.length; iCnt++)
        {
            if (spPoolStatusList[iCnt] == lPoolStatus)
            {
                bResult = true;
                break;
            }
        }
        if (!bResult)
        {
            strPoolVolShrinkable = strNo;
            buf.append(strPoolVolShrinkable);
            return getCache( buf.toString(), POOL_SHRINKABLE );
        }
        
        // The single volume is wrapped in a list so the same list-based threshold and subscription
        // checks can be reused for one Pool-VOL.
        List<SJmoPoolVolInfo> poolVolInfList = new ArrayList<SJmoPoolVolInfo>();
        poolVolInfList.add(poolVolInf);


        strPoolVolShrinkable = strNo;
        boolean directMappingFlg = (0x20000000L & poolDtl.getLPoolOptionFlag()) != 0;
        if (directMappingFlg)//Direct Mapping
        {
            if ( null == checkLdevDetail ||
                    null == notDmVolList )
            {
                // If argument is null, In case of unable to judge, display as Unknown
                return getCache( "?", POOL_SHRINKABLE );
            }

            // A direct-mapping volume is shrinkable only if it has no connected LDEV index; a
            // volume that is not direct-mapping needs at least two entries in notDmVolList. Any
            // other case stays "No".
            if ( checkLdevDetail.getBDM() &&
                    checkLdevDetail.getCnctLDEVIndex() == null )
            {
                strPoolVolShrinkable = strYes;
            } else if ( !checkLdevDetail.getBDM() )
            {
                // With fewer than two entries, removing this volume would leave none, so the
                // result stays "No".
                if (notDmVolList.size() >= 2)
                {
                    strPoolVolShrinkable = strYes;
                }
            }
            buf.append(strPoolVolShrinkable);
            return getCache( buf.toString(), POOL_SHRINKABLE );
        }

        // pool volumes that pass the threshold check
        List<SJmoPoolVolInfo> thresholdCheckList = checkShrinkableFromThreshold(poolDtl, poolVolInfList);

        if( null == ldevDetailList || ldevDetailList.isEmpty()||
            null == vdevDetailList || vdevDetailList.isEmpty()||
            null == pgDetailList   || pgDetailList.isEmpty())
        {
            // If argument is null, display as Unknown
            return getCache( "?", POOL_SHRINKABLE );
        }

        // check shrinkable from actual used 
        thresholdCheckList = getShrinkablePoolVolFromActualUsed(poolDtl, thresholdCheckList, sysVolChkList, ldevDetailList, vdevDetailList, pgDetailList);

        if(poolDtl.getPoolKind() == 8)
        {
            // pool kind 8: shrinkable if any pool volume remains
            if(!thresholdCheckList.isEmpty())
            {
                strPoolVolShrinkable = strYes;
            }
        }
        else
        {
            // other pool kinds: check shrinkable from subscription as well
            List<SJmoPoolVolInfo> subscriptionCheckList = new ArrayList<SJmoPoolVolInfo>();
            if(!thresholdCheckList.isEmpty())
            {
                subscriptionCheckList = checkShrinkableFromSubscription(poolDtl, thresholdCheckList);
            }

            if(!subscriptionCheckList.isEmpty())
            {
                strPoolVolShrinkable = strYes;
                // DP pool with tier control bits 0x80 and 0x10 set: drive type 5 volumes need two or more in the list
                if (poolDtl.getPoolKind() == 2 && 144 == (poolDtl.getITierControlInfo() & 0x90))
                {
                    if ( null == checkLdevDetail ||
                         null == ssdLidt)
                    {
                        // If argument is null, display as Unknown
                        return getCache( "?", POOL_SHRINKABLE );
                    }

                    // Only volumes with volume type 0 and drive type 5 are limited here: they stay
                    // shrinkable only while ssdLidt holds two or more. For every other volume, the
                    // earlier "Yes" stands.
                    if ( checkLdevDetail.getByVolumeType() == 0 &&
                            checkLdevDetail.getByDriveType() == 5 )
                    {
                        if (ssdLidt.size() >= 2)
                        {
                            strPoolVolShrinkable = strYes;
                        }
                        else
                        {
                            strPoolVolShrinkable = strNo;
                        }
                    }
                }
            }
        }

        buf.append(strPoolVolShrinkable);
        return getCache( buf.toString(), POOL_SHRINKABLE );
    }

   /**
    * Generates the display string of Pool-VOL status.
    * <ul>
    * <li>If specified argument is null, returns "?".
    * </ul>
    * @param poolVolInf Pool-VOL information
    * @return Display string of Pool-VOL
    */
   public String toPoolVolStatusDisplay(SJmoPoolVolInfo poolVolInf)
   {
       
       StringBuffer buf = new StringBuffer();
       String              strGetGuid             = "?";
       
       if(null != poolVolInf)
       {
           // The returned status is ignored; toPoolVolStatusIconBit reads it again.
           poolVolInf.getLLDEVStatus();
           // Flag 0 asks for status bits; -1 from an unhandled status is passed on to
           // toStatusDisplay.
           int  iStatusBit      = toPoolVolStatusIconBit(poolVolInf, 0); 

        strGetGuid = toStatusDisplay(iStatusBit);
       }

        buf.append(strGetGuid);
        return getCache( buf.toString(), POOLVOL_STATUS );
   }


   /** 
    * Generates Pool-VOL icon bit information.
    * @param poolVolInfo Pool-VOL status information.
    * @return Icon Bit information
    */
   public int toPoolVolStatusIconDisplay(SJmoPoolVolInfo poolVolInfo)
   {
       int iPoolVolStatusIconBit = 0;
       // 12292 is the icon returned when poolVolInfo is null; it is not derived from any bits.
       int iPoolVolStatusIcon = 12292;

       if(poolVolInfo != null)
       {
           iPoolVolStatusIconBit = toPoolVolStatusIconBit(poolVolInfo, 1);
           iPoolVolStatusIcon = toStatusIconDisplay(iPoolVolStatusIconBit);
       }
       return iPoolVolStatusIcon;
   }
   /**
    * Generates the status bits or the icon bits of a Pool-VOL.<br>
    * @param poolVolInfo         pool vol information
    * @param igetFlg             0: status bits, 1: icon bits
    * @return Bit information.
    *           -1 if igetFlg is neither 0 nor 1, or if the general status is not handled
    */
    public int toPoolVolStatusIconBit(SJmoPoolVolInfo poolVolInfo, int igetFlg)
    {
        long lPoolVolStatus = 0;
        long lPoolVolStatusValue = 0;
        long lVolCtrBit = 0;
        
        int iStatusIconBit = 0;
        int iStatusBit = 0;
        int iRtnBit = 0;
        
        // poolVolInfo is dereferenced without a null check, so callers must pass a non-null value;
        // both public callers in this class do.
        lVolCtrBit = poolVolInfo.getLLDEVCtrFlag();

        lPoolVolStatus =poolVolInfo.getLLDEVStatus();
      
        // Only an exact control flag of 16384 sets the bits; other bits in the flag prevent the
        // match.
        if (lVolCtrBit == 16384L)
        {
            iStatusIconBit |= 1;
            iStatusBit |= 4;
        }
        
        // Only the low byte of the status is examined: 0 adds nothing, 255 adds bit 2, and any
        // other value replaces everything, including bits set from the control flag, with -1.
        lPoolVolStatusValue = lPoolVolStatus & 0xffL;
        if (0 != lPoolVolStatusValue)
        {
            if(lPoolVolStatusValue == 255L)
            {
                iStatusIconBit |= 2;
                iStatusBit |= 2;
            }
            else
            {
                iStatusIconBit = -1;
                iStatusBit = -1;
            }
        }
        // The same status is mapped to two encodings: the control-flag case gives 4 as a status
        // bit and 1 as an icon bit.
        if( 0 == igetFlg )
        {
            iRtnBit = iStatusBit;
        }
        else if( 1 == igetFlg )
        {
            iRtnBit = iStatusIconBit;
        }
        else
        {
            iRtnBit = -1;
        }
        return iRtnBit;
    }
    /**
     * Displays Pool-VOL Volume capacity.
     * <li>The capacity is shown in the selected unit.
     * @param poolVolInfo      pool vol info
     * @param ldevDtl          ldev dtl 
     * @param poolDtl          pool dtl
     * @param selCapaUnit      capa selected unit
     * @param comUtil          common util
     * @return Capacity display string
     * 
     */
    public String toPoolVolCapaDisplay(SJmoPoolVolInfo poolVolInfo,
                                       SJmoLdevDetail ldevDtl,
                                       SJmoPoolDetail poolDtl,
                                       SJctrCapacityUtility.UNIT selCapaUnit,
                                       SJctrComUtility comUtil)
    {
        String strRtn = "";
        
        long lPoolVolPages = 0;                                                    //Pages number defined Pool VOL
        long lPageSize = 0;                        //PageSize
        long lPoolVolCapa = 0;                                                //Pool VOL Capacity(KB)
        long lPoolVolBlock = 0;                                                    //Pool VOL Capacity(Block)
        int iEmulation = 0;                                                        //Emulation
        SJctrCapacityUtility.UNIT poolVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;        //Pool VOL Capacity Unit
        String strUnit = "";                                            //Capacity Unit Display
        
        boolean bOpen = true;
        boolean bMf = true;

        //-------------------------------------------------------------------------------
        // If Argument is null, display "?"
        //-------------------------------------------------------------------------------
        if( poolVolInfo == null ||
            ldevDtl ==null ||
            poolDtl == null ||
            selCapaUnit == null )
        {
            strRtn = "?";
        }
        else
        {
            lPoolVolPages = poolVolInfo.getLPoolVolPages();
            iEmulation = ldevDtl.getIEmulationType();
            // comUtil is used without a null check, unlike the other arguments, so it must not be
            // null when they are all set.
            bOpen = comUtil.getLdevUtility().isOpenVolume( ldevDtl );
            bMf   = comUtil.getLdevUtility().isMFVolume( ldevDtl );
            // A volume that is neither open nor mainframe has no capacity rule, so "?" is shown.
            if( !bOpen && !bMf )
            {
                return getCache( "?", POOL_CAPACITY );
            }

            poolVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

            //The Capacity Unit equals Page, displays "Pages" number.
            if( selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE))
            {
                // The page count needs no unit conversion, for example 100 pages is shown as "100"
                // followed by the page unit string.
                strRtn = Long.toString(lPoolVolPages);
            }
            else
            {
                // open volumes display - for the cyl unit
                if(bOpen && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))
                {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }
                
                lPageSize = poolDtl.getPageSize();
                //PoolVol capacity (KB)
                lPoolVolCapa = lPoolVolPages * lPageSize;
                //Poolvol Capacity (Block), then converted to the selected capacity unit.
                lPoolVolBlock = comUtil.getCapacityUtility().valueOf( lPoolVolCapa,poolVolCapaUnit, iEmulation );
                strRtn = comUtil.getCapacityUtility().toString(lPoolVolBlock,selCapaUnit ,iEmulation);
            }

            //Sets unit display.
            strUnit = comUtil.getCapacityUtility().getUnitString( selCapaUnit );
            //Set capacity display string.
            strRtn = strRtn + " " + strUnit;
        }
        return strRtn;
    }

    /**
     *Displays Pool VOL Mapped Capacity.
     * <li>The capacity is shown in the selected unit.
     * @param poolVolInfo       Pool vol information
     * @param ldevDtl           Ldev  Information
     * @param poolDtl           Pool information
     * @param selCapaUnit       Displaying capacity unit selection information
     * @param comUtil           Common-Utility
     * @return Mapped Capacity display
     */
    public String toPoolVolMappedCapaDisplay(SJmoPoolVolInfo poolVolInfo,
                                             SJmoLdevDetail ldevDtl,
                                             SJmoPoolDetail poolDtl,
                                             SJctrCapacityUtility.UNIT selCapaUnit,
                                             SJctrComUtility comUtil)
    {
        String strRtn = "";
        
        long lPoolVolMappedPages = 0;                                          // Used pages number of Pool VOL
        long lPageSize = 0;                                                    // PageSize(KB)
        long lPoolVolMappedCapa = 0;                                           // Pool VOL Mapped Capacity(KB)
        long lPoolVolMappedBlock = 0;                                          // Pool VOL Mapped Capacity(Block)
        int iEmulation = 0;                                                    // Emulation                                                  
        String strUnit = "";                                                   // Mapped Capacity Unit Display
        
        boolean bOpen = true;                                                  // Open flag               
        boolean bMf = true;                                                    // MainFrame flag
        
        //-------------------------------------------------------------------------------
        // If Argument is null, display "?"
        //-------------------------------------------------------------------------------
        if( poolVolInfo == null ||
            ldevDtl == null ||
            poolDtl == null ||
            selCapaUnit == null )
        {
            strRtn = "?";
        }
        else
        {
            lPoolVolMappedPages = poolVolInfo.getLPoolVolUsedPages();
            iEmulation = ldevDtl.getIEmulationType();
            bOpen = comUtil.getLdevUtility().isOpenVolume( ldevDtl );
            bMf   = comUtil.getLdevUtility().isMFVolume( ldevDtl );
            // Unlike toPoolVolCapaDisplay, the early results here are returned without going
            // through the POOL_CAPACITY cache.
            if( !bOpen && !bMf )
            {
                return "?";
            }

            //When Capacity Unit is Page, displays Page number.
            if( selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE))
            {
                strRtn = Long.toString(lPoolVolMappedPages);
            }
            else
            {
                // open volumes display - for the cyl unit
                if(bOpen && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))
                {
                    return HAIFUN_STR;
                }
                
                //Calculates "Pages Number x PageSize", displays Capacity.
                lPageSize = poolDtl.getPageSize();
                //PoolVol Mapped capacity (KB)
                lPoolVolMappedCapa = lPoolVolMappedPages * lPageSize;
                //PoolVol Mapped Capacity (Block), then converted to the selected capacity unit.
                lPoolVolMappedBlock = comUtil.getCapacityUtility().valueOf( lPoolVolMappedCapa,
                                                             SJctrCapacityUtility.UNIT.KB, iEmulation );
                strRtn = comUtil.getCapacityUtility().toString(lPoolVolMappedBlock,selCapaUnit ,iEmulation);  
            }
            //Sets unit display.
            strUnit = comUtil.getCapacityUtility().getUnitString( selCapaUnit );
            //Set capacity display string.
            strRtn = strRtn + " " + strUnit;
        }
        return strRtn;
    }

    /**
     * Displays the maximum allowable Capacity.<br>
     * @param str  String for display
     * @return Display string of maximum allowable Capacity
     * 
     */
    public String toMaxAllowedDisplay( String str )
    {
        String strDisp              = "";
        final String    strMaxAllowed       = guidanceHandle.getGuidance( "MAX_ALLOWED" );
    
        //Sets strDisp.
        strDisp = str + " (" + strMaxAllowed + " " + str + ")";
        
        return strDisp;
    }

    /**
     * Displays number of paths of LDEV.
     *
     * @param  ldevDtl              [INPUT] LDEV information
     * @param  comUtl               [INPUT] Common Util
     * @return number of paths display string of LDEV
     */
    public String toNumberofPathsDisplay(SJmoLdevDetail ldevDtl, SJctrComUtility comUtl)
    {
        StringBuffer buf            = new StringBuffer();
        String              strGetGuid      = "?";
        
        if(null != ldevDtl &&
           null != comUtl)
        {
            int iEmu = ldevDtl.getIEmulationType();
            
            // Open DP emulation types show the path count; a negative count stays "?". Mainframe
            // types show "-", and any other type shows "?".
            if(isOpenDPLdevEmuType(iEmu))
            {
                int sPathNum = ldevDtl.getILUPathNumber();
                if(0 <=  sPathNum)
                {
                    strGetGuid = SJctrComUtility.toDecString(sPathNum);
                }
            }
            else if(isMainframeDPLdevEmuType(iEmu))
            {
                strGetGuid = HAIFUN_STR;
            }
        }
        
        buf.append(strGetGuid);
        return getCache( buf.toString(), SIMPLE_NUMBER );
    }

    /**
     * Generates the display string of page status. <br>
     * @param hdpRel   Relation-information
     * @return Page status display
     */
    public String toPageStatusDisplay(SJmoHDPRelation hdpRel)
    {
        String strRtn               = "";
        
        if(hdpRel == null)
        {
            strRtn = "?";
        }
        else if((hdpRel.getLSwapControlFlg() & 0x80000000L) != 0)
        {
            //Page guidancecharacter : Under processing
            strRtn = guidanceHandle.getGuidance( "PROCESSING" );
        }
        else if((hdpRel.getLSwapControlFlg() & 0x20000000L) != 0)
        {
            //Page guidance character: Record of 0 page
            strRtn = guidanceHandle.getGuidance( "REC_ZERO_PAGES" );
        }

        return getCache( strRtn, PAGE_STATUS );
    }

    /**
     *  (Auto/Manual) TierManagement display of Pool
     * @param  poolDtl  [IN] Pool detail
     * @return   Tier management  type
     * 
     */
    public String toTierInfoDisplay(SJmoPoolDetail poolDtl)
    {
        String strRtn = "-";

        if(null != poolDtl)
        {
            // When bit 0x80 is clear, "-" is shown whatever bit 0x40 holds.
            if((poolDtl.getITierControlInfo() & 0x80) != 0  )
            {
                if((poolDtl.getITierControlInfo() & 0x40) != 0)
                {
                    strRtn = guidanceHandle.getGuidance( "AUTO" );
                }
                else
                {
                    strRtn =guidanceHandle.getGuidance( "MANUAL" );
                }
            }
        }
        else
        {
            strRtn = "?";
        }
        return getCache( strRtn, TIER_TYPE );
    }

    /**
     * Displays Tier management.<br>
     * @param  poolDtl         [INPUT]Pool information
     * @param  poolSummary     [INPUT]Pool summary information
     * @return Display string of TierManagement
     * 
     */
    public String toTierManagementDisplay(SJmoPoolDetail poolDtl, SJmoPoolSummary poolSummary) 
    {
        String strRtn = "?";

        if(poolDtl != null)                            // poolDetail is not null
        {
            // Tier management applies only to pool kind 2; every other kind shows "-" without the
            // summary being consulted.
            if(poolDtl.getPoolKind() != 2)    // other than pool kind 2
            {
                return getCache( HAIFUN_STR, TIER_TYPE );
            }
            else
            {
                if ((poolDtl.getITierControlInfo() & 0x80) != 0)
                {
                    if((poolDtl.getITierControlInfo() & 0x40) != 0) // AUTO
                    {
                        strRtn = guidanceHandle.getGuidance( "AUTO" );
                    }
                    else                                                                 // MANUAL
                    {
                        strRtn =guidanceHandle.getGuidance( "MANUAL" );
                    }
                }
                else if((poolDtl.getITierControlInfo() & 0x80) == 0 && poolSummary != null)
                {
                    // When bit 0x80 is clear, a pool control bit 1073741824 (0x40000000) in the
                    // summary still enables the auto/manual display.
                    if(poolSummary.chkBPoolControl(1073741824) == true)
                    {
                        if((poolDtl.getITierControlInfo() & 0x40) != 0) // AUTO
                        {
                            strRtn = guidanceHandle.getGuidance( "AUTO" );
                        }
                        else                                                                   // MANUAL
                        {
                            strRtn = guidanceHandle.getGuidance( "MANUAL" );
                        }
                    }
                    else
                    {
                        strRtn = HAIFUN_STR;
                    }
                }
            }
        }
        return getCache( strRtn, TIER_TYPE );
    }

    /** 
     * Displays Tier management Interval of Pool.<br>
     * @param  poolDtl         [INPUT]Pool information
     * @param  comUtl          [INPUT]Common utility class
     * @return Tier Management Interval
     */
    public String toExecutIntervalDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtl)
    {
        String strRtn = "";

        int    iExecutionInterval = 0 ;                // Execut Interval
        int    iTierControlInfo = 0;                // Tier ControlInfo

        if(poolDtl == null)                // poolDetail is null
        {
            strRtn = "?";
        }
        else
        {
            // Tier Control Info & Execution Cycle
            iTierControlInfo = poolDtl.getITierControlInfo();
            iExecutionInterval = poolDtl.getIExecutionCycle();        

            // Execution Interval
            if((iTierControlInfo & 0x40) != 0)                    //AUTO
            {
                // Cycle codes 1, 129 and 0 are shown as 1 hour, 24 hours and 0.5 hours; any other
                // value is shown as that number of hours.
                if( iExecutionInterval == 1)
                {
                    strRtn = "1" +  guidanceHandle.getGuidance( "HOUR" );
                }
                else if( iExecutionInterval == 129)
                {
                    strRtn = "24";
                    strRtn = strRtn + guidanceHandle.getGuidance( "HOURS" );
                }
                else if( iExecutionInterval == 0)
                {
                    strRtn = "0.5";
                    strRtn = strRtn + guidanceHandle.getGuidance( "HOURS" );
                }
                else
                {
                    strRtn = SJctrComUtility.toDecString(iExecutionInterval);
                    strRtn = strRtn + guidanceHandle.getGuidance( "HOURS" );
                }
            }
            else
            {
                // When bit 0x40 is clear, the interval is "-", whatever the cycle value is.
                strRtn = "-";        //MANUAL
            }
        }
    return getCache( strRtn, TIER_TYPE );
    }
}
