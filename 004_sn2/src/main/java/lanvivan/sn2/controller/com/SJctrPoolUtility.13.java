package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Builds display strings for pool management tasks, relocation results, tiering
 * policies, performance levels, RAID levels and drive types.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
    /**
     * Information Supplement String.
     * Shown when a value does not apply.
     */
    public static String HAIFUN_STR = "-";

    /**
     * TierRebalnce, TierRelocate, TierShrink Display <br>
     * <OL>
     * <LI> TierRebalnce
     * <LI> TierRelocate
     * <LI> TierShrink
     * </OL>
     * 
     * @param rmiAOUProgressInfo POOLgetAOUVolProgress
     * @return Display of progress
     */
    public String toPoolManagementTaskProgressDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
        // Only the first non-zero status is used, checked in the order rebalance, relocate,
        // shrink. A status outside 1 and 2 leaves "?", a null argument leaves "?", and all-zero
        // statuses give "-".
        String strProgress = "?";

        if (rmiAOUProgressInfo != null) {
            short sRebalanceStatus = rmiAOUProgressInfo.getSTierRebalanceAOUVolStatus();
            short sRelocateStatus = rmiAOUProgressInfo.getSTierRelocateAOUVolStatus();
            short sShrinkStatus = rmiAOUProgressInfo.getSTierShrinkAOUVolStatus();

            if (sRebalanceStatus != 0) {
                switch (sRebalanceStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierRebalanceAOUVolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierRebalanceAOUVolProgress());
                        break;
                }
            } else if (sRelocateStatus != 0) {
                switch (sRelocateStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierRelocateAOUVolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierRelocateAOUVolProgress());
                        break;
                }
            } else if (sShrinkStatus != 0) {
                switch (sShrinkStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierShrinkAOUVolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strProgress = Short.toString(rmiAOUProgressInfo.getSTierShrinkAOUVolProgress());
                        break;
                }
            } else {
                strProgress = HAIFUN_STR;
            }
        }

        return strProgress;
    }

    /**
     * TierRebalnce, TierShrink Display <br>
     * <OL>
     * <LI> TierRebalnce
     * <LI> TierShrink
     * </OL>
     * 
     * @param rmiTIPVolProgressInfo POOLgetTIPVolProgress
     * @return Display of progress
     */
    public String toPoolManagementTaskProgressDisplay(POOLgetTIPVolProgress rmiTIPVolProgressInfo) {
        // This is the same precedence as the AOU version, but without a relocate step: rebalance
        // wins over shrink.
        String strProgress = "?";

        if (rmiTIPVolProgressInfo != null) {
            short sRebalanceStatus = rmiTIPVolProgressInfo.getSTierRebalanceTIPVolStatus();
            short sShrinkStatus = rmiTIPVolProgressInfo.getSTierShrinkTIPVolStatus();

            if (sRebalanceStatus != 0) {
                switch (sRebalanceStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierRebalanceTIPVolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierRebalanceTIPVolProgress());
                        break;
                }
            } else if (sShrinkStatus != 0) {
                switch (sShrinkStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierShrinkTIPVolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierShrinkTIPVolProgress());
                        break;
                }
            } else {
                strProgress = HAIFUN_STR;
            }
        }

        return strProgress;
    }

    /**
     * pool management task status and progress display.<br>
     * <OL>
     * <LI> TierRebalnce(poolProgress)
     * <LI> TierRelocate(poolProgress/pbTSMMonitor)
     * <LI> TierShrink(poolProgress)
     * </OL>
     * 
     * @param poolProgress POOLgetPoolProgress
     * @param pbTSMMonitor POOLgetPbTSMMonitorOperationInfo
     * @return pool management task status and progress display
     */
    public String toPoolManagementTaskStatusProgressDisplay(POOLgetPoolProgress poolProgress,
            POOLgetPbTSMMonitorOperationInfo pbTSMMonitor) {
        String rtnPoolManagementTaskStatusProgress = null;
        String strStatus = "?";
        String strProgress = "?";

        // Precedence is rebalance, then relocate, then shrink. Relocate progress comes from
        // pbTSMMonitor rather than poolProgress, and stays "?" unless the monitor is present with
        // error code 0.
        if (poolProgress != null) {
            short sRebalanceStatus = poolProgress.getSTierRebalancePoolStatus();
            short sRelocateStatus = poolProgress.getSTierRelocatePoolStatus();
            short sShrinkStatus = poolProgress.getSTierShrinkPoolStatus();

            if (sRebalanceStatus != 0) {
                switch (sRebalanceStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strStatus = guidanceHandle.getGuidance("REBALANCING");
                        strProgress = Short.toString(poolProgress.getSTierRebalancePoolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strStatus = guidanceHandle.getGuidance("WAIT_REBALANCE");
                        strProgress = Short.toString(poolProgress.getSTierRebalancePoolProgress());
                        break;
                }
            } else if (sRelocateStatus != 0) {
                switch (sRelocateStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strStatus = guidanceHandle.getGuidance("RELOCATING");
                        // check existence of PbTSMMonitor
                        if (null != pbTSMMonitor && 0 == pbTSMMonitor.getLErrorCode()) {
                            strProgress = Short.toString(pbTSMMonitor.getSTierRelocateProgress());
                        }
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strStatus = guidanceHandle.getGuidance("WAIT_RELOCATION");
                        // check existence of PbTSMMonitor
                        if (null != pbTSMMonitor && 0 == pbTSMMonitor.getLErrorCode()) {
                            strProgress = Short.toString(pbTSMMonitor.getSTierRelocateProgress());
                        }
                        break;
                }
            } else if (sShrinkStatus != 0) {
                switch (sShrinkStatus) {
                    case 1:
                        // STIER_TASKS_STATUS_BUSY
                        strStatus = guidanceHandle.getGuidance("SHRINKING");
                        strProgress = Short.toString(poolProgress.getSTierShrinkPoolProgress());
                        break;

                    case 2:
                        // STIER_TASKS_STATUS_SUSPEND
                        strStatus = guidanceHandle.getGuidance("WAIT_SHRINK");
                        strProgress = Short.toString(poolProgress.getSTierShrinkPoolProgress());
                        break;
                }
            } else {
                // No active task gives an empty string rather than a "-" so that nothing shows in
                // the column.
                rtnPoolManagementTaskStatusProgress = "";
                return rtnPoolManagementTaskStatusProgress;
            }
        }
        // A null poolProgress skips every branch and yields "? / ? %"; only the case where no task
        // is active returns the empty string instead.
        rtnPoolManagementTaskStatusProgress = strStatus + " " + "/" + " " + strProgress + " " + "%";
        return rtnPoolManagementTaskStatusProgress;
    }

    /**
     * VVOL management task display
     * <OL>
     * <LI>Reclaiming zero pages
     * <LI>Wait zero page reclaiming
     * <LI>-
     * </OL>
     * @param hdpRel SJmoHDPRelation
     * @return VVOL management task display
     */
    public String toVVOLManagementTaskDisplay(SJmoHDPRelation hdpRel) {
        String strVvolManagementTask = "?";
        if (hdpRel != null) {
            short sTierZprStatus = hdpRel.getsTierZPRAOUVolStatus();
            strVvolManagementTask = toVVOLManagementTaskDisplay(sTierZprStatus);

        }
        return strVvolManagementTask;
    }
    /**
     * Zero pages reclaim management task display <br>
     * VVOL management task display
     * <OL>
     * <LI>Reclaiming zero pages
     * <LI>Wait zero page reclaiming
     * <LI>-
     * </OL>
     * @param rmiAOUProgressInfo POOLgetAOUVolProgress
     * @return VVOL management task display
     */
    public String toVVOLManagementTaskDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
        String strVvolManagementTask = "?";

        // check rmiAOUProgressInfo
        if (rmiAOUProgressInfo != null) {
            short sTierZprStatus = rmiAOUProgressInfo.getSTierZPRAOUVolStatus();
            strVvolManagementTask = toVVOLManagementTaskDisplay(sTierZprStatus);

        }

        return strVvolManagementTask;
    }

    /**
     * Zero pages reclaim management task display <br>
     * VVOL management task display
     * <OL>
     * <LI>Reclaiming zero pages
     * <LI>Wait zero page reclaiming
     * <LI>-
     * </OL>
     * @param sTierZprStatus short
     * @return VVOL management task display
     */
    public String toVVOLManagementTaskDisplay(short sTierZprStatus) {
        // 1 means busy, 2 means suspended, 0 means no task and gives an empty string. Any other
        // value leaves "?".
        String strVvolManagementTask = "?";

            switch (sTierZprStatus) {
                case 1:
                    // STIER_TASKS_STATUS_BUSY
                    strVvolManagementTask = guidanceHandle.getGuidance("RECLAIMING_ZERO_PAGES");
                    break;

                case 2:
                    // STIER_TASKS_STATUS_SUSPEND
                    strVvolManagementTask = guidanceHandle.getGuidance("WAIT_ZERO_PAGE_RECLAIMING");
                    break;
                case 0:
                    strVvolManagementTask = "";
                    break;

            }


        return strVvolManagementTask;
    }

    /**
     * VVOL management task display <BR>
     * VVOL management task display
     * <OL>
     * <LI>Reclaiming zero pages
     * <LI>Wait zero page reclaiming
     * <LI>-
     * </OL>
     * @param rmiAOUProgressInfo POOLgetAOUVolProgress
     * @return VVOL management task display
     */
    public String toVVOLManagementTaskProgressDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
        // Unlike the task display, an idle status 0 shows "-" here, not an empty string.
        String strVvolProgress = "?";

        // check rmiAOUProgressInfo
        if (rmiAOUProgressInfo != null) {
            short sTierZprStatus = rmiAOUProgressInfo.getSTierZPRAOUVolStatus();
            switch (sTierZprStatus) {
                case 1:
                    // STIER_TASKS_STATUS_BUSY
                    strVvolProgress = Short.toString(rmiAOUProgressInfo.getSTierZPRAOUVolProgress());
                    break;

                case 2:
                    // STIER_TASKS_STATUS_SUSPEND
                    strVvolProgress = Short.toString(rmiAOUProgressInfo.getSTierZPRAOUVolProgress());
                    break;
                case 0:
                    strVvolProgress = HAIFUN_STR;
                    break;
            }
        }

        return strVvolProgress;
    }

    /**
     * FreeCapacity(FormattedCapacity, FormattedRatio) Display.<br>
     * FreeCapacity display
     * 
     * @param poolDtl SJmoPoolDetail
     * @param poolProgress POOLgetPoolProgress
     * @param comUtil SJctrComUtility
     * @return FreeCapacity display
     */
    public String toPoolSummaryFreeCapacityDisplay(SJmoPoolDetail poolDtl, POOLgetPoolProgress poolProgress,
            SJctrComUtility comUtil) {
        String strRtn = null;

        long lPoolPages = 0;
        long lPoolUsedPages = 0;
        long lPageSize = 0;
        long lPoolFreePage = 0;
        long lPoolFreeCapa = 0;
        long lPoolFreeBlock = 0;

        long lFormattedPage = 0;
        long lFormattedCapa = 0;
        long lFormattedBlock = 0;

        String poolFreeCapa = "?";
        String formattedCapa = "?";
        String formattedRatio = "?";

        SJctrCapacityUtility capaUtil = comUtil.getCapacityUtility();
        String guidanceFormatted = guidanceHandle.getGuidance("POOL", "FORMATTED");

        if (null != poolDtl && null != poolProgress) {

            lPoolPages = poolDtl.getPoolPages();
            lPoolUsedPages = poolDtl.getPoolUsedPages();
            lPoolFreePage = lPoolPages - lPoolUsedPages;

            lFormattedPage = poolProgress.getLBackEndFmt();

            // if formatted pages > free pages
            if (lFormattedPage > lPoolFreePage) {
                lFormattedPage = lPoolFreePage;
            }

            formattedRatio = capaRatioCalculation(lFormattedPage, lPoolFreePage);

            lPageSize = poolDtl.getPageSize();
            lPoolFreeCapa = lPoolFreePage * lPageSize;
            lFormattedCapa = lFormattedPage * lPageSize;

            // negative PoolFreeCapa or FormattedCapa => display stays ?(initial value)
            if (0 <= lPoolFreeCapa && 0 <= lFormattedCapa) {
                // PoolFreeCapa BlockValue
                lPoolFreeBlock = capaUtil.valueOf(lPoolFreeCapa, SJctrCapacityUtility.UNIT.KB);
                poolFreeCapa = capaUtil.toUnitString(lPoolFreeBlock);

                // FormattedCapa BlockValue
                lFormattedBlock = capaUtil.valueOf(lFormattedCapa, SJctrCapacityUtility.UNIT.KB);
                formattedCapa = capaUtil.toUnitString(lFormattedBlock);

            }
        }
        // The result always has the form "free (formatted FORMATTED [ratio %])", even when inputs
        // are null, so callers can rely on the layout.
        strRtn = poolFreeCapa + " " + "(" + formattedCapa + " " + guidanceFormatted + " " + "[" + formattedRatio + " "
                + "%" + "]" + ")";

        return strRtn;
    }

    /**
     * toRelocationResultDisplay. <br>
     * 
     * @param poolDtl SJmoPoolDetail
     * @param monitorOperationInfo SJmoPbTSMMonitorOperationInfo
     * @return RelocationResultDisplay display
     */
    public String toRelocationResultDisplay(SJmoPoolDetail poolDtl, SJmoPbTSMMonitorOperationInfo monitorOperationInfo) {
        String strRecentRelocationProgress = "?";
        short sRecentRelocationProgress = 0;

        // A null poolDtl gives "?". A non-HDT pool, or a missing monitor, gives "-". A monitor
        // error code other than 0 leaves "?".
        if (poolDtl != null) {
            // check Pool Type is HDT
            if (isPoolTypeHDT(poolDtl) && null != monitorOperationInfo) {
                // check PbTSMOperInfo
                if (0 == monitorOperationInfo.getLErrorCode()) {
                    // check PoolStatus Not in Relocating
                    if (0 == poolDtl.getsTierRelocatePoolStatus()) {
                        // show recent Relocation progress
                        sRecentRelocationProgress = monitorOperationInfo.getSTierRelocateProgress();
                        // Progress from 0 to 99 is shown through the uncompleted format, exactly
                        // 100 as completed, and anything else stays "?".
                        if (0 <= sRecentRelocationProgress && sRecentRelocationProgress < 100) {
                            // make Relocation UnCompleted display
                            strRecentRelocationProgress = makeRelocationUncompleted(sRecentRelocationProgress);
                        } else if (100 == sRecentRelocationProgress) {
                            strRecentRelocationProgress = guidanceHandle.getGuidance("COMPLETED");
                        }

                    } else {
                        strRecentRelocationProgress = guidanceHandle.getGuidance("IN_PROG");
                    }
                }
            } else {
                strRecentRelocationProgress = HAIFUN_STR;
            }

        }
        return strRecentRelocationProgress;
    }

    /**
     * toRmiRelocationResultDisplay<br>
     * 
     * @param poolDtl SJmoPoolDetail
     * @param pbTSMMonitorOpeInfo POOLgetPbTSMMonitorOperationInfo
     * @param poolProgress POOLgetPoolProgress
     * @return RelocationResultDisplay display
     */
    public String toRmiRelocationResultDisplay(SJmoPoolDetail poolDtl,
            POOLgetPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo, POOLgetPoolProgress poolProgress) {
        String strRecentRelocationProgress = "?";
        short sRecentRelocationProgress = 0;

        if (poolDtl != null && poolProgress != null) {
            long lPoolStat = poolDtl.getPoolStatus();
            // check Pool Type is HDT and pool status is neither 4097 nor 4096
            if (isPoolTypeHDT(poolDtl) && 4097L != lPoolStat
                    && 4096L != lPoolStat) {
                // check PbTSMOperInfo
                if (null != pbTSMMonitorOpeInfo && 0 == pbTSMMonitorOpeInfo.getLErrorCode()) {
                    // check PoolStatus Not in Relocating
                    if (0 == poolProgress.getSTierRelocatePoolStatus()) {
                        // show recent Relocation progress
                        sRecentRelocationProgress = pbTSMMonitorOpeInfo.getSTierRelocateProgress();
                        if (0 <= sRecentRelocationProgress && sRecentRelocationProgress < 100) {
                            // make Relocation UnCompleted display
                            strRecentRelocationProgress = makeRelocationUncompleted(sRecentRelocationProgress);
                        } else if (100 == sRecentRelocationProgress) {
                            strRecentRelocationProgress = guidanceHandle.getGuidance("COMPLETED");
                        }

                    } else {
                        strRecentRelocationProgress = guidanceHandle.getGuidance("IN_PROG");
                    }
                }
            } else {
                strRecentRelocationProgress = HAIFUN_STR;
            }

        }
        return strRecentRelocationProgress;
    }

    /**
     * makeRelocationUncompleted<br>
     * <BR>
     * <OL>
     * <LI>Load : RELOCATION_UNCOMPLETED_FORMAT
     * <LI>Set sRecentRelocationProgress
     * </OL>
     * 
     * @param sRecentRelocationProgress short
     * @return UnCompleted format
     */
    public String makeRelocationUncompleted(short sRecentRelocationProgress) {
        String strReturn = null;
        String relocationUncompletedFormat = guidanceHandle.getGuidance("RELOCATION_UNCOMPLETED_FORMAT");
        // The guidance format must hold one placeholder that accepts a short, such as %d.
        strReturn = String.format(relocationUncompletedFormat, sRecentRelocationProgress);
        return strReturn;
    }



    /**
     * checkLdevPoolVolDtl
     * 
     * @param poolVolDtl SJmoPoolVolDetail
     * @return true : PoolList has SJmoLdevDetail false : PoolList don't have SJmoLdevDetail
     */
    public boolean checkLdevPoolVolDtl(SJmoPoolVolDetail poolVolDtl) {
        boolean bRet = false;
        if (poolVolDtl != null) {
            // acquire List
            List alPoolinfoList = poolVolDtl.getAlPoolInfo();
            // Only the first element decides the result, so the list is assumed to hold a single
            // element type. An empty list gives false.
            if (alPoolinfoList != null && alPoolinfoList.size() != 0) {
                // check PoolList type
                Object obj = alPoolinfoList.get(0);
                if (obj instanceof SJmoLdevDetail) {
                    bRet = true;
                }
            }
        }
        else{
            SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevPoolVolDtl", "poolVolDtl is null");
        }
        
        return bRet;
    }

    /**
     * externalLdev TierRank Display.
     * @param poolVolInfo SJmoPoolVolInfo
     * @return "?" when poolVolInfo is null, otherwise the external drive type display
     */
    public String toExternalLdevTierRankDisplay(SJmoPoolVolInfo poolVolInfo) {
        String sRet = "?";
        if (poolVolInfo != null) {
            // acquisition ExternalLdevAttribute
            short sExternalLdevTierRank = poolVolInfo.getSExtLdevAttribute();

            // conversion string type from short type
            sRet = getExtDriveTypeDisplay(sExternalLdevTierRank);
        }
        return sRet;
    }

    /**
     * system defined policy judgement
     * 
     * @param policyIndex SJmoPoolTieringPolicyIndex
     * @return false : User defined true : system defined
     */
    public static boolean isSystemDefinedPolicy(SJmoPoolTieringPolicyIndex policyIndex) {
        boolean bRet = false;

        if (policyIndex != null) {
            short policyId = policyIndex.getPolicyId();
            // IDs 0 to 5 inclusive count as system defined. Any other ID, or a null index, is
            // treated as user defined.
            if (0 <= policyId && policyId <= 5) {
                // system defined policy : policy ID 0 to 5
                bRet = true;
            }
        }

        return bRet;
    }

    /**
     * Tiering policy name String(policy ID).<br>
     * 
     * <OL>
     * <LI>policyName == null =&gt; policyName = "?"
     * <LI>return = policyName + "(" + policyId + ")"
     * </OL>
     * 
     * @param policyId short
     * @param policyName String
     * @return Tiering policy name String(policy ID)
     */
    public static String toTieringPolicyNameDisplay(short policyId, String policyName) {
        String strRet = "";

        if (policyName == null) {
            policyName = "?";
        }

        // For example, policy ID 3 with a null name gives "?(3)".
        strRet = String.format("%s(%d)", policyName, policyId);
        return strRet;
    }

    /**
     * Tiering policy name String(policy ID).<br>
     *
     * @param policy SJmoPoolTieringPolicy
     * @return Tiering policy name String(policy ID)
     */
    public static String toTieringPolicyNameDisplay(SJmoPoolTieringPolicy policy) {
        // "?(?)" marks the case where no policy is given at all, which differs from a policy whose
        // name is null.
        String strRet = "?(?)";

        if (policy != null) {
            strRet = toTieringPolicyNameDisplay(policy.getPolicyId(), policy.getStrPolicyName());
        }

        return strRet;
    }

    /**
     * Performance Level Conversion
     * 
     * @param performance performancelevel_pool 
     * @return performance Value(string)
     */
    public String toPerformanceDisplay(SJcAutoPoolConfig.performancelevel_pool performance) {
        String strPerformance = "?";

        if (performance != null) {

            // Values come in pairs that share one label: 0 and 1 show HIGH, 2 and 3 show MIDDLE,
            // and 4 and 5 show LOW. Anything else stays "?".
            switch (performance.getValue()) {
                case 0:
                case 1:
                    strPerformance = guidanceHandle.getGuidance("HIGH");
                    break;
                case 2:
                case 3:
                    strPerformance = guidanceHandle.getGuidance("MIDDLE");
                    break;
                case 4:
                case 5:
                    strPerformance = guidanceHandle.getGuidance("LOW");
                    break;
            }
        }
        return strPerformance;
    }
    /**
     * Tier Count and Performance Level get
     * @param strTierInfo String Tier information
     * @param strPer String Performance Level Data
     * @return performacevector Tier Count and Performance Level
     */
    public List<SJcAutoPoolConfig.performancelevel_pool> getPerformance(String strTierInfo,String strPer) {
        List<SJcAutoPoolConfig.performancelevel_pool> perforLevelList
            = new ArrayList<SJcAutoPoolConfig.performancelevel_pool>();

        // With "COM_ENABLE" the list can hold two levels, the tier-specific one first and the
        // general one second, for example HIGH then HIGHEST; otherwise it holds at most one. A
        // string matching no guidance text gives an empty list.
        if(strTierInfo.equals("COM_ENABLE")) {
            if (strPer.equals(guidanceHandle.getGuidance("HIGH"))) {
                perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.HIGH);
            }else if (strPer.equals(guidanceHandle.getGuidance("MIDDLE"))) {
                perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.BALANCED);
            }else if (strPer.equals(guidanceHandle.getGuidance("LOW"))) {
                perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.LOW);
            }
        }
        if (strPer.equals(guidanceHandle.getGuidance("HIGH"))) {
            perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.HIGHEST);
        }else if (strPer.equals(guidanceHandle.getGuidance("MIDDLE"))) {
            perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.MIDDLE);
        }else if (strPer.equals(guidanceHandle.getGuidance("LOW"))) {
            perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.LOWEST);
        }

        return perforLevelList;
    }

    /**
     * Performance Level from Capacity get
     * @param strTierInfo String Tier information
     * @param strPer String Performance Level Data
     * @param lCapa long Capacity by Performance Level
     * @param limitCapaList List<LimitsOfCapacity> Capacity information
     * @return Performance Level
     */
    public SJcAutoPoolConfig.performancelevel_pool getPerformacefromCapacity(
            String strTierInfo,String strPer, long lCapa,
            List<SJcAutoPoolConfig.LimitsOfCapacity> limitCapaList) {
        SJcAutoPoolConfig.performancelevel_pool performance = null;
        SJcAutoPoolConfig.LimitsOfCapacity limitCapa = null;

        // Get PerformanceLevel
        List<SJcAutoPoolConfig.performancelevel_pool> perList = getPerformance(strTierInfo,strPer);

        // Get Performance Level from Capacity Limit
        for (int iPerCnt = 0; iPerCnt < perList.size(); iPerCnt++) {
            limitCapa = (SJcAutoPoolConfig.LimitsOfCapacity)limitCapaList.get(iPerCnt);
            if(lCapa <= limitCapa.getUpperLimit()) {
                performance = (SJcAutoPoolConfig.performancelevel_pool)perList.get(iPerCnt);
                break;
            }
        }

        return performance;
    }

    /**
     * Get the Capacity Unit
     * @param strUnit String
     * @return Capacity Unit
     */
    public SJctrCapacityUtility.UNIT getUnit(String strUnit) {
        SJctrCapacityUtility.UNIT unit;
        if (strUnit.equals(guidanceHandle.getGuidance("BLOCK2")))
        {
            unit = SJctrCapacityUtility.UNIT.BLOCK;
        }
        else if (strUnit.equals(guidanceHandle.getGuidance("CYL")))
        {
            unit = SJctrCapacityUtility.UNIT.CYL;
        }
        else
        {
            // Text that matches neither guidance label must be an exact UNIT constant name, or
            // valueOf throws IllegalArgumentException. A null strUnit throws a
            // NullPointerException at the first equals call.
            unit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
        }
        return unit;
    }

    /**
     * Ldevから取得したRaid LEvel、自動プールコンフィグから取得したRaid Levelのマッピング
     * @param raidlevel_Pool SJcAutoPoolConfig.raidlevel
     * @return Ldev Raid Level
     */
    public int getLdevRaidLvFromAutoConfRaidLv(SJcAutoPoolConfig.raidlevel raidlevel_Pool) {
        int ret = -1;

        if (raidlevel_Pool != null) {
            // A null level maps to -1, which callers treat as "not mapped".
            ret = raidlevel_Pool.getRaidLevel();
        }

        return ret;
    }

    /**
     * AutoPoolConfig Raid Level の取得
     * @param tierInfoSetOfPool SJcAutoPoolConfig.TierInfoSetOfPool
     * @param iTierNum 取得するTier Rank
     * @return strRaidLevel
     */
    public String toAutoPoolConfRailLv(SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool,int iTierNum) {
        String strRaidLevel = "?";
        int iLdevRaidLevel = 0;

        List<SJcAutoPoolConfig.TierInfo> tierInfoList = new ArrayList<SJcAutoPoolConfig.TierInfo>();
        tierInfoList = tierInfoSetOfPool.getTierList();

        // iTierNum is one-based: 1 reads the first tier. A count above the list size gives "-".
        // Zero or a negative value passes this check and reaches get with a negative index, so
        // callers must pass 1 or more.
        if(tierInfoList.size() >= iTierNum) {
            SJcAutoPoolConfig.TierInfo tierInfo = tierInfoList.get(iTierNum - 1);
            List raidlevelList = tierInfo.getRAIDLevelOfTier();
            // Only the first RAID level of the tier is used, so the tier's list must hold at least
            // one entry.
            SJcAutoPoolConfig.raidlevel eRaidLeve = (SJcAutoPoolConfig.raidlevel)raidlevelList.get(0);
            // AutoPoolConfigのLDEVRaidLevelから画面表示用のLDEV Raid Levelに変換
            iLdevRaidLevel = getLdevRaidLvFromAutoConfRaidLv(eRaidLeve);
            // check Raid Level
            if (iLdevRaidLevel >= 0) {
                strRaidLevel = dataChange.getRAIDLevelName(iLdevRaidLevel);
            }
        }else{
            strRaidLevel = HAIFUN_STR;
        }
        return strRaidLevel;
    }

    /**
     * AutoPoolConfig DriveType の取得
     * @param tierInfoSetOfPool SJcAutoPoolConfig.TierInfoSetOfPool
     * @param iTierNum 取得するTier Rank
     * @return strDriveType
     */
    public String toAutoPoolConfDriveType(SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool,int iTierNum) {
        String strDriveType = "?";

        List<SJcAutoPoolConfig.TierInfo> tierInfoList = new ArrayList<SJcAutoPoolConfig.TierInfo>();
        tierInfoList = tierInfoSetOfPool.getTierList();

        // iTierNum is one-based here as well. The tier's drive type list must hold at least one
        // entry, since only its first entry is read.
        if(tierInfoList.size() >= iTierNum) {
            SJcAutoPoolConfig.TierInfo tierInfo = tierInfoList.get(iTierNum - 1);
            List driveTypeList = tierInfo.getDriveTypeOfTier();
            SJcAutoPoolConfig.drivetype eDriveType = (SJcAutoPoolConfig.drivetype)driveTypeList.get(0);
            strDriveType = getAutoPoolConfDriveType(eDriveType);
        }else{
            strDriveType = HAIFUN_STR;
        }
        return strDriveType;
    }

    /**
     * AutoPoolConfig DriveType の取得
     * @param eDriveType SJcAutoPoolConfig.drivetype
     * @return strDriveTypeRpm
     */
    public String getAutoPoolConfDriveType(SJcAutoPoolConfig.drivetype eDriveType) {
        String strDriveType = "";
        String strHddRpm = "";
        String strDriveTypeRpm = "";

        // eDriveType must not be null, because a switch on a null enum throws. Unlisted types show
        // "?/?".
        switch (eDriveType) {
            case SSD:
                strDriveType = guidanceHandle.getGuidance("SSD");
                // SSDの場合は"-"を表示
                strHddRpm = "-";
                break;

            case SAS10K:
                strDriveType = guidanceHandle.getGuidance("SAS");
                strHddRpm =  toHddRpmDisplay(10000);
                break;

            case SAS15K:
                strDriveType = guidanceHandle.getGuidance("SAS");
                strHddRpm =  toHddRpmDisplay(15000);
                break;

            case SAS7_2K:
                strDriveType = guidanceHandle.getGuidance("SAS");
                strHddRpm =  toHddRpmDisplay(7200);
                break;

            case SATA:
                strDriveType = guidanceHandle.getGuidance("SATA");
                strHddRpm =  toHddRpmDisplay(7200);
                break;

            default:
                strDriveType = "?";
                strHddRpm = "?";

        }

        // DriveType/HddRpm に編集
        strDriveTypeRpm = strDriveType + "/" + strHddRpm;

        return strDriveTypeRpm;
    }
}
