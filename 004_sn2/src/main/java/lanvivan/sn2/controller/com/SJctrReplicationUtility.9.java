package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolSsCountInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetSnapshotGroupPairNum;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
	/**
	 * Check whether or not pool has volume.
	 * @param pairsList
	 *            Replication pair information list. (detect pool)
	 * @param rsgUty
	 *            Resource group utility.
	 * @param poolVolDtlList
	 *            Pool volume detail list.
	 * @return true/false (has/has not volume)
	 */
	public static boolean checkPoolVolListResource(List<SJmoLocalReplicationPairVolInfo> pairsList,
			SJctrResourceGroupUtility rsgUty, List<SJmoPoolVolDetail> poolVolDtlList) {
		// return value
		boolean rtn = false;
		// Any null argument gives false.
		if (pairsList != null && rsgUty != null && poolVolDtlList != null) {
			// get pool id list.
			HashSet<Integer> selectPoolIdList = getSelectPoolId(pairsList);
			// Every selected pool must pass all three checks; the first failure stops the loop
			// with false. An empty pool id set leaves the result false.
			for (int selectPoolId : selectPoolIdList) {
				// object of search poolIndex.
				SJmoPoolIndex poolIndex = new SJmoPoolIndex();
				poolIndex.setPoolId(selectPoolId);
				// get pool volume detail information.
				int indexNo = Collections.binarySearch(poolVolDtlList, poolIndex);
				if (indexNo < 0) {
					// return value.
					rtn = false;
					break;
				}
				// ---- Pool tab display information ----
				// get pool information.
				SJmoPoolVolDetail poolVolDtl = poolVolDtlList.get(indexNo);
				// get pool volume information list.
				List<SJmoPoolVolInfo> poolVolInfoList = poolVolDtl.getAlPoolInfo();
				if (poolVolInfoList == null || poolVolInfoList.size() == 0) {
					// return value.
					rtn = false;
					break;
				}
				// extract ldev index list.
				List<SJmoLdevIndex> extract = rsgUty.extractLdev(poolVolInfoList);
				if (extract.size() == 0) {
					// return value.
					rtn = false;
					break;
				}
				// return value.
				rtn = true;
			}
		}
		return rtn;
	}

	/**
	 * Get select pool id list.
	 * @param selectedPairsList
	 *            Selected pair volume information list.
	 * @return pool id list.
	 */
	private static HashSet<Integer> getSelectPoolId(List<SJmoLocalReplicationPairVolInfo> selectedPairsList) {
		// create return list.
		HashSet<Integer> poolIdlist = new HashSet<Integer>();
		// loop replication pair information list.
		for (SJmoLocalReplicationPairVolInfo pairInfo : selectedPairsList) {
			// check volume position bit.
			if (pairInfo.isVolPos(8388608)) {
				int poolId = pairInfo.getISVolPoolId();
				// add list.
				poolIdlist.add(poolId);
			}
		}
		return poolIdlist;
	}

	/**
	 * Get the contents to be displayed in the "summary" column.
	 *
	 * @param	: ctg_num The number of CTG at the time of guideline display
	 * @return	: Display contents of "Summary" column
	 */
	public String getCtgSummaryString(String ctg_num){

		String status = " "
			+ guidanceHandle.getGuidance("BRACKET_LEFT")
			+ guidanceHandle.getGuidance("MAX_ALLOWED")
			+ " "
			+ ctg_num
			+ guidanceHandle.getGuidance("BRACKET_RIGHT");

		return status;
	}

	/**
	 * Get the contents to be displayed in the "summary" column.
	 *
	 * @param	: maxSsgNum Maximum number of SSGs at the time of guideline display
	 * @return	: Display contents of "Summary" column
	 */
	public String getSsgSummaryString(String maxSsgNum){

		String status = " "
			+ guidanceHandle.getGuidance("BRACKET_LEFT")
			+ guidanceHandle.getGuidance("MAX_ALLOWED")
			+ " "
			+ maxSsgNum
			+ guidanceHandle.getGuidance("BRACKET_RIGHT");

		return status;
	}

	/**
	 * Get the contents to be displayed in the "Summary" column.
	 *
	 * @param	: summaryInfo Local replication summary information
	 * @return	: Display contents of "Summary" column
	 */
	public String getNumOfPairTblSummaryString(SJmoLocalReplicationSummary summaryInfo){

		// "?" is shown when no summary information is available.
		String numOfPairTbl = "?";

		if (null != summaryInfo) {

			int allPairTblNum = summaryInfo.getISiAllPairTblNum();
			int remPairTblNum = summaryInfo.getISiRemainderPairTblNum();
			// Used tables are the total minus the remainder, shown as "used (max allowed total)".
			// For 1024 total and 1000 remaining this gives "24 (max allowed 1024)" with the
			// bracket and label taken from the guidance text.
			int pairTblNum    = allPairTblNum - remPairTblNum;

			numOfPairTbl = Integer.toString(pairTblNum)
					 + " "
					 + guidanceHandle.getGuidance("BRACKET_LEFT")
					 + guidanceHandle.getGuidance("MAX_ALLOWED")
					 + " "
					 + Integer.toString(allPairTblNum)
					 + guidanceHandle.getGuidance("BRACKET_RIGHT");
		}

		return numOfPairTbl;
	}

	/**
	 * Get the contents to be displayed in the "Summary" column. Ti / SS / FC sum.
	 *
	 * @param	: summaryInfo Local replication summary information
	 * @return	: Display contents of "Summary" column
	 */
	public String getNumOfPairTblTiSsFcSummaryString(SJmoLocalReplicationSummary summaryInfo){

		String numOfPairTblTiSsFc = "?";

		if (null != summaryInfo) {

			// These getters give the combined Ti / SS / FC totals, as opposed to the ones in
			// getNumOfPairTblSummaryString.
			int allPairTblNumTiSsFc = summaryInfo.getIAllPairTblNum();
			int remPairTblNumTiSsFc = summaryInfo.getIRemainderPairTblNum();
			int pairTblNumTiSsFc    = allPairTblNumTiSsFc - remPairTblNumTiSsFc;

			numOfPairTblTiSsFc = Integer.toString(pairTblNumTiSsFc)
							   + " "
							   + guidanceHandle.getGuidance("BRACKET_LEFT")
							   + guidanceHandle.getGuidance("MAX_ALLOWED")
							   + " "
							   + Integer.toString(allPairTblNumTiSsFc)
							   + guidanceHandle.getGuidance("BRACKET_RIGHT");
		}

		return numOfPairTblTiSsFc;
	}

	/**
	 * Get the contents to be displayed in the "Summary" column.
	 *
	 * @param	: summaryInfo Local replication summary information
	 * @return	: Display contents of "Summary" column
	 */
	public String getNumOfDiffTblSummaryString(SJmoLocalReplicationSummary summaryInfo){

		String numOfDiffTbl = "?";

		if (null != summaryInfo) {

			int allDiffTblNum = summaryInfo.getIAllDiffTblNum();
			int remDiffTblNum = summaryInfo.getIRemainderDiffTblNum();
			int diffTblNum    = allDiffTblNum - remDiffTblNum;

			numOfDiffTbl = Integer.toString(diffTblNum)
						 + " "
						 + guidanceHandle.getGuidance("BRACKET_LEFT")
						 + guidanceHandle.getGuidance("MAX_ALLOWED")
						 + " "
						 + Integer.toString(allDiffTblNum)
						 + guidanceHandle.getGuidance("BRACKET_RIGHT");

		}

		return numOfDiffTbl;
	}

	/**
	 * LDEV status information retrieve from the cache.
	 *
	 * @param dc
	 *            Data controller.
	 * @return LDEV status information.
	 */
	public static List<SJmoLdevStatusInfo> getSJmoLdevStatusInfo(SJctrDataController dc) {

		// get information from cache.
		List<SJmoLdevStatusInfo> info = (List<SJmoLdevStatusInfo>) getCache(dc, SJmoGetLdevStatusInfo.class);
		if (null == info) {
			// A missing cache entry is logged and raised as error 209/22/107001, so callers never
			// receive null.
			dc.getLogUty().putlog("getSJmoLdevStatusInfo", "Information of SJmoLdevStatusInfo is null.");
			// if return with value null cache can not be found and abnormal.
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return info;
	}

	/**
	 * Check LDEV status.
	 *
	 * <pre>
	 * This method looks up the LDEV in the given status list
	 * and checks its LDEV status.
	 * </pre>
	 *
	 * @param ldevDetail
	 *            Ldev detail information.
	 * @param ldevStatusList
	 *            LDEV detail status information list.
	 * @return check result. 'true': found and status is neither 0x02 nor 0x0C.
	 */
	public static boolean checkLdevStatus(SJmoLdevDetail ldevDetail, List<SJmoLdevStatusInfo> ldevStatusList) {

		// return value.
		boolean rtn = false;
		if (ldevDetail != null && ldevStatusList != null) {
			// search position get.
			int index = Collections.binarySearch(ldevStatusList, ldevDetail);
			if (index >= 0) {
				// status bit get.
				byte byStatus = ldevStatusList.get(index).getLDEVStatus();
				// Status 0x02 or 0x0C counts as a failed check; every other status of a found LDEV
				// passes.
				if (byStatus == (byte) 0x02 || byStatus == (byte) 0x0C) {
					// return value.
					rtn = false;
				} else {
					// return value.
					rtn = true;
				}
			}
		}
		return rtn;
	}

	/**
	 * Get capacity of the limit managed by SS.
	 *
	 * @param	: poolSummaryInfoList Pool summary information list
	 * @param	: capaUtil Capacity utility
	 * @return	: Capacity of the limit managed by SS (character string)
	 */
	public String getSsEstManageCapacity(List<SJmoPoolSummary> poolSummaryInfoList, SJctrCapacityUtility capaUtil){

		String ssEstManageCapa = "?";
		long ssEstManageCapaBlock = -1;

		if ( (null != poolSummaryInfoList) && (poolSummaryInfoList.size() != 0) && (capaUtil != null)) {

			SJmoPoolSummary poolSummaryInfo = poolSummaryInfoList.get(0);

			if (poolSummaryInfo != null) {

				long tiPairSysCapaEst = poolSummaryInfo.getLDSPairSysCapaEst();
				long tiVolCapa        = poolSummaryInfo.getLDSVolCapa();
				// The managed capacity is the estimated pair system capacity minus the volume
				// capacity, read as MB. Only the first pool summary in the list is used.
				long tiEstManageCapa  = tiPairSysCapaEst - tiVolCapa;

				ssEstManageCapaBlock = capaUtil.valueOf(tiEstManageCapa, SJctrCapacityUtility.UNIT.MB);
				SJctrCapacityUtility.UNIT unit = capaUtil.getUnit(ssEstManageCapaBlock);
				String capString = capaUtil.toString(ssEstManageCapaBlock, unit);
				String unitString = capaUtil.getUnitString(unit);
				ssEstManageCapa = capString + " " + unitString;

			}
		}

		return ssEstManageCapa;
	}

	/**
	 * Check whether the capacity of the limit managed by SS is below 128 TB.
	 *
	 * @param	: poolSummaryInfoList Pool summary information list
	 * @param	: capaUtil Capacity utility
	 * @return	: true if the capacity is below the threshold, otherwise false
	 */
	public boolean checkSsEstManageCapacity(List<SJmoPoolSummary> poolSummaryInfoList, SJctrCapacityUtility capaUtil){

		boolean ssEstManageCapIconFlg  = false;
		long    ssEstManageCapaBlock = -1;

		if ( (null != poolSummaryInfoList) && (poolSummaryInfoList.size() != 0) && (capaUtil != null)) {

			SJmoPoolSummary poolSummaryInfo = poolSummaryInfoList.get(0);

			if (poolSummaryInfo != null) {

				// threshold: 128 TB
				long ssEstManageCapThreshold = capaUtil.valueOf(128L, SJctrCapacityUtility.UNIT.TB);

	    		long tiPairSysCapaEst = poolSummaryInfo.getLDSPairSysCapaEst();
				long tiVolCapa        = poolSummaryInfo.getLDSVolCapa();
    			long tiEstManageCapa  = tiPairSysCapaEst - tiVolCapa;

				ssEstManageCapaBlock = capaUtil.valueOf(tiEstManageCapa, SJctrCapacityUtility.UNIT.MB);

				// Strictly below 128 TB; exactly 128 TB gives false.
				if (ssEstManageCapaBlock < ssEstManageCapThreshold) {
					ssEstManageCapIconFlg = true;
				}
			}
		}

		return ssEstManageCapIconFlg;
	}

	public String  getTopologyId(SJmoLocalReplicationPairVolInfo pairInfo, SJmoLocalReplicationPairVolInfo pVolInfo, SJctrLdevUtility ldevUtil) {
        // Placeholder shown when either pair argument is null.
        String ret = "?:?:?(?)";

        if((pairInfo != null) && (pVolInfo != null)) {
            // The two-MU form "P-VOL(MU p-MU s)" is used only when a P-VOL index exists and
            // position bit 8388608 is not set; otherwise the volume's own LDEV and the pair's MU
            // are shown.
            if((pVolInfo.getPVolIndex() != null) && (!pairInfo.isVolPos(8388608))) {
                ret = ldevUtil.toLdevDisplay(pVolInfo.getPVolIndex()) + "(" + guidanceHandle.getGuidance("MU") + getMirrorUnitString(pVolInfo) + "-" + guidanceHandle.getGuidance("MU") + getMirrorUnitString(pairInfo) + ")";
            }
            else {
                ret = ldevUtil.toLdevDisplay(pVolInfo) + "(" + guidanceHandle.getGuidance("MU") + getMirrorUnitString(pairInfo) + ")";
            }
        }

        return ret;
    }

    public static long getTopologyNumber(SJmoLocalReplicationPairVolInfo pairInfo, SJmoLocalReplicationPairVolInfo pVolInfo) {
        // Stays -1 when either argument is null.
        long ret = -1;

        if((pairInfo != null) && (pVolInfo != null)) {
            if((pVolInfo.getPVolIndex() != null) && (!pairInfo.isVolPos(8388608))) {
                // The P-VOL's LDKC, CU and LDEV fill the bytes from 2^40 down to 2^24, the P-VOL
                // MU number is scaled by 4096 and the pair's MU number plus one sits in the low
                // part. For LDKC 0, CU 1, LDEV 2, P-VOL MU 3 and pair MU 0 the result is
                // 4294967296 + 33554432 + 12288 + 1 = 4328534017.
                ret = ((pVolInfo.getPVolIndex().getSLdkc() * 256L * 256L * 256L * 256L * 256L) +
                      (pVolInfo.getPVolIndex().getSCu() * 256L * 256L * 256L * 256L) +
                      (pVolInfo.getPVolIndex().getSLdev() * 256L * 256L * 256L) +
                      (pVolInfo.getSMuNum() * 256L * 16L) +
                      (pairInfo.getSMuNum() + 1L));
            }
            else {
                // Without a separate P-VOL index, or when position bit 8388608 is set, only the
                // pair's own MU number is kept, scaled by 4096, and no one is added. A pair with
                // MU 0 therefore ends in zero in its low twelve bits, which keeps it apart from
                // the P-VOL branch, where the low part is at least one.
                ret = ((pVolInfo.getSLdkc() * 256L * 256L * 256L * 256L * 256L)
                     + (  pVolInfo.getSCu() * 256L * 256L * 256L * 256L )
                     + ( pVolInfo.getSLdev() * 256L * 256L * 256L      )
                     + (     pairInfo.getSMuNum() * 256L   * 16     )  );
            }
        }

        return ret;
    }

    /**
     * RMI data acquisition method
     *
     * @param	: dc	Data controller
     * @param	: kind	RMI data object acquisition class
     * @return	: RMI data object
     */
	public static SJmoThroughRmiData  getRmiObject(SJctrDataController dc, SJmoGetKind_IF kind) {
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();

		SJmoGetRange_IF range = null;
    	ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

    	SJmoGetDirect direct = new SJmoGetDirect(
				kind, range, filterList );

    	SJctrGetDirectWrapper directWrapper =
				new SJctrGetDirectWrapper( direct );

    	// not use cache.
		directWrapper.setCacheMode( false );

		wrapperSet.add( directWrapper );

		// The map is keyed by wrapper, so the result is looked up with the same directWrapper
		// instance that was sent.
		Map<SJctrGetDirectWrapper, List<?>> dataMap = dc.getProxy().getDataInf(wrapperSet);

		List<SJmoThroughRmiData> rmiDataList = (List<SJmoThroughRmiData>) dataMap.get(directWrapper);

		// A null list, an empty list and a null first element all raise the same error
		// 209/22/107001.
		if (null == rmiDataList) {
			SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data list is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		if (0 == rmiDataList.size()) {
			SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data list size is zero.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// Only the first element is returned; any further elements are ignored.
		SJmoThroughRmiData rmiData = rmiDataList.get(0);

		if (null == rmiData) {
			SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return rmiData;
    }

	/**
	 * Determine if the state of the status of CTG list is MF set.
	 * MF setting state: status bit 128 set, status bits 64, 32, 16, 8 and 4 not set.
	 * @param 	:  ctgInfoList : CTG information list
	 * @return	:  MF setting state: true, others: false
	 */
	public static boolean isCtgStatusMFReserved(List<SJctrCTGInfo> ctgInfoList) {

		boolean mfReserved = true;

		// A null or empty CTG list is not treated as MF reserved.
		if ( (ctgInfoList != null) && (ctgInfoList.size() != 0) ) {

			for ( SJctrCTGInfo ctgInfo : ctgInfoList ) {

				// Whether or not it is the MF setting state
				if (  !ctgInfo.isCtgStatus((short) 128) ||
					   // Checks whether the state is other than the MF setting state
					 ( ctgInfo.isCtgStatus((short) 64) ||
					   ctgInfo.isCtgStatus((short) 32) ||
					   ctgInfo.isCtgStatus((short) 16) ||
					   ctgInfo.isCtgStatus((short) 8 ) ||
					   ctgInfo.isCtgStatus((short) 4 )   ) ) {

					mfReserved = false;
					break;
				}
			}
		}
		else {
			mfReserved = false;
		}

		return mfReserved;
	}

	/**
	 *	Whether SMuNum is enabled for the mirror unit column.
	 */
	public static boolean isEnabledSMuNumForMirrorUnitColumn(SJmoLocalReplicationPairVolInfo pairVolInfo) {

		boolean ret = false;

		// The MU number applies when any of the position bits 8, 8388608 or 256 is set.
		if ( (pairVolInfo != null) &&
		     (pairVolInfo.isVolPos(8      )||
			  pairVolInfo.isVolPos(8388608)||
			  pairVolInfo.isVolPos(256    ))   ) {
			ret = true;
		}

		return ret;
	}

    /**
     * * FICON/DM volume number Check (SVOL selection check.)
     *
     * @param svolpair	: SVOL Pair information
     * @param pvolpair	: PVOL Pair information
     * @param allpair	: All pair information
     * @param checkStatus	: Status check table
     * @param copytype	: Copy type
     */
	public static void checkLocalPairVolStatusFiconDm(
			SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair,
			SJmoLocalReplicationPairVolInfoMgr allpair,
			int[][] checkStatus,
			int copytype) {

		// Check pair info is null or not.
		if(null != svolpair && null != pvolpair && null != allpair) {
			// The 1x1 status check runs before the shared S-VOL check; both write into
			// checkStatus.
			checkLocalPairVolStatusFor1x1( svolpair, checkStatus, copytype );
			checkLocalPairVolStatusForShareSvolsSimf( svolpair, pvolpair, allpair, checkStatus );
		}
		else {
			SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusFiconDm", "Pair info is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	/**
	 * Check whether the FICON pair in the selectedPairsList list is unusual "Suspend".
	 *
	 * @param	: selectedPairsList Selected pair volume object
	 * @return	: Whether or not there was an FICON pair with unusual Suspend (true: Yes, false: No)
	 */
	public static boolean isUnusualSuspendStatusOfFiconPairList(List<SJmoLocalReplicationPairVolInfo> selectedPairsList) {

		if (selectedPairsList == null) {
			SJctrLogUty.error("SJctrReplicationUtility", "isUnusualSuspendStatusOfFiconPairList", "selectedPairsList is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		boolean ret = false;

		// Stops at the first pair in unusual Suspend; an empty list returns false.
		for(SJmoLocalReplicationPairVolInfo pairInfo : selectedPairsList) {
				ret = isUnusualSuspendStatusOfFiconPair(pairInfo);
			if(ret){
				break;
			}
		}

		return ret;
	}

	/**
	 * Check if the FICON / Mainframe pair is unusual "Suspend".
	 *
	 * @param	: pairInfo Target pair volume information
	 * @return	: Whether a FICON / Main Frame pair is currently unusual Suspend (true: Yes, false: No)
	 */
	public static boolean isUnusualSuspendStatusOfFiconPair(SJmoLocalReplicationPairVolInfo pairInfo) {

		if (pairInfo == null) {
			SJctrLogUty.error("SJctrReplicationUtility", "isUnusualSuspendStatusOfFiconPair", "pairInfo is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		boolean ret = false;

		// Unusual Suspend means pair status 80 with status option 0; status 80 with any other
		// option does not count.
		if ( (80 == pairInfo.getSPairStatus()) &&
		     (0  == pairInfo.getSStatusOpt()) ) {
			ret = true;
		}

		return ret;
	}

	public static short changeTIPairStatus(MRCFgetTiPairInfo tiPairInfo) {
		// The status is narrowed to short, so values outside the short range wrap.
		short ret = (short)(int)tiPairInfo.getSts();
		return ret;
	}

	/**
     * Return whether encryption is supported.
     *
     * @return boolean always true
     */
    public static boolean isSupportedEncryption(){
    	boolean ret = false;
    	if(SJctrDataController.isHM()){
    		ret = true;
    	}else{
    		ret = true;
    	}
    	return ret;
    }

    /**
     * Acquisition the HA Reserved LDEVs of the selected CLPR.
     * @param vLdevList the Virtual LDEVs list which is mapping to selected CLPR.
     * @return the HA Reserved LDEVs number set.
     */
    public static Set<Integer> getHaReserveLdevSet(List<SJmoHUVMVirtualLdev> vLdevList) {
    	// vLdevList must not be null.
    	Set<Integer> ldevSet = new HashSet<Integer>(vLdevList.size());

    	for (SJmoHUVMVirtualLdev vLdev : vLdevList) {
    		short huvmAttr = vLdev.getSVAttrHuvm();
    		// LDEVs without bit 0x8000 are skipped; of the rest, only those that also have bit
    		// 0x2000 are collected as HA reserved.
    		if ((huvmAttr & 0x8000) != 0x8000)
    			continue;

    		// make HA "Reserved Virtual LDEV" list.
    		if ((huvmAttr & 0x2000) == 0x2000) {
    			ldevSet.add(vLdev.getIndex());
    		}
    	}

    	return ldevSet;
    }

    public static void checkTiPairMaxCountForTIPrimaryVolumes(SJctrLocalReplicationTiPvolTopTableModel topTable) {

        if (topTable == null) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "parameter is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        Map basicDataMap = topTable.getBasicDataMap();

        List pairDataList = (List) basicDataMap.get(SJctrGetPvolSsCountInfo.class);

        if (pairDataList == null || pairDataList.isEmpty()) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "Table cache data is null.");
            // if return with value null cache can not be found and abnormal.
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // The first element of the cached list is expected to be a map from P-VOL to its pair
        // counts.
        Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts> pairCountMap
                                          = (Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts>) pairDataList.get(0);

        List selectedRows = topTable.getSelectedRowData();

        long pairCount = 0;
        // Selected rows must be SJmoTiPvolInfo. P-VOLs missing from the map add nothing to the
        // count.
        for(Object obj : selectedRows) {
            SJmoTiPvolInfo pvolInfo = (SJmoTiPvolInfo)obj;
            SJctrTiReplicationUtility.SJctrPvolPairCounts entryValue = pairCountMap.get(pvolInfo);

            if (entryValue != null) {
                pairCount += entryValue.getSnapshotDataCount();
            }
        }

        // The limit is 32768 snapshot data entries in total across the selection; reaching exactly
        // 32768 is still allowed.
        if (32768L < pairCount) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "Ti pair is max defined.");
            // the Ti pair is max defined.
            SJctrError err = new SJctrError(209, 22, 205161);
            SJcException exp = err.createException();
            throw exp;
        }

    }

    public static void checkTiPairMaxCountForSnapshotGroups(SJctrLocalReplicationSsGroupTopTableModel topTable) {

        if (topTable == null) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "parameter is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        Map basicDataMap = topTable.getBasicDataMap();

        List pairDataList = (List) basicDataMap.get(SJctrGetSnapshotGroupPairNum.class);

        if (pairDataList == null || pairDataList.isEmpty()) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "Table cache data is null.");
            // if return with value null cache can not be found and abnormal.
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        Map<Long, Integer> pairCountMap = (Map<Long, Integer>) pairDataList.get(0);

        List selectedRows = topTable.getSelectedRowData();

        long pairCount = 0;
        for(Object obj : selectedRows) {
            SJmoSnapshotSetInfo pvolInfo = (SJmoSnapshotSetInfo)obj;
            // The snapshot set id is widened to long to match the Long keys of the map; an Integer
            // key would never be found.
            Integer entryValue = pairCountMap.get((long)pvolInfo.getISnapshotSetId());

            if (entryValue != null) {
                pairCount += entryValue;
            }
        }

        // Same 32768 limit as for P-VOLs, but reported with error 205162.
        if (32768L < pairCount) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "Ti pair is max defined.");
            // the Ti pair is max defined.
            SJctrError err = new SJctrError(209, 22, 205162);
            SJcException exp = err.createException();
            throw exp;
        }
    }

}
