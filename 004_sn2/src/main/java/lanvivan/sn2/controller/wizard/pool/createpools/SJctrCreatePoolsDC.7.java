package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;

public class SJctrCreatePoolsDC extends SJctrWizardDataController {

    private SJctrCreatePoolsAttribute             cpAttribute;
    private SJctrCreatePoolsTierInfo              cpTierInfo;
    private SJctrCreatePoolsPoolVolSelArea        cpPoolVolSelArea;
    private SJctrCreatePoolsPoolID                cpPoolId;
    private SJctrCreatePoolsTableModel            cpTable;
    private SJctrCreatePoolsSystemType            cpSysType;
    private SJctrCreatePoolsBufNewPageArea        cpTierNewPage;
    private SJctrCreatePoolsBufTierRelocationArea cpTierRelocation;
    public  SJcAutoPoolConfig                   autoPoolConf            = null;
    private List<SJmoPgIndex>                   UnusableNfPgList 	= null;
    private HashMap<Integer, List<SJmoLdevDetail>> unUsedLdevMap    = null;
    private String	strTierInfo		= "";


    public void DeleteEvent() {

        List                      basicDataList        = null;      //Basic Data List
        ArrayList                 poolDetailList       = null;      //Pool Detail List
        ArrayList                 poolNameInfList      = null;      //Pool Name

        List                poolVolDetailList    = null;      //Pool Vol
        List               selectLdevList       = null;      //DetailMap
        List                      selExtLdevPerformanceList = null; //DetailMap
        List                      poolVolCandList   = null; //候補リスト
        List                      rscUtilpoolDetailList = new ArrayList();
        List             rscUtilLdevDetailList       = new ArrayList();
        int                       iSetPoolId                = 0;
        int 	    		      iRowData   = 0  ;
        List	      allTableDataList       = null;
        boolean                   bMFFlg  = false;
        boolean                   bOpenFlg = false;
        String 	    		      strSysPoolVolCandKey = "KEY_CLASS_CP_POOLVOL_CAND"; // 搭載シス

        //Table DeleteList
        basicDataList = (List)cpTable.getSelectedRowData();

        // The error dialog is the only handling for an empty selection; the code below keeps
        // running with the same list.
        if( basicDataList == null || basicDataList.size() == 0 ) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "DeleteEvent", "basicDataList Error");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // In the non-HM case with the MF system type, candidates are read from and written back to
        // a separate MF cache key, so both of these steps must use the same key.
        if ( !SJctrWizardDataController.isHM() && cpSysType.getSelect().equals("COM_MF") ) {
            strSysPoolVolCandKey = "KEY_CLASS_CP_MFPOOLVOL_CAND";
        }

        //From DetailList
        poolDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));  //PoolDetailList
        // Each list is copied before it is edited, and the edited copy is stored with putCache
        // afterwards, so the cache is only replaced by those explicit puts.
        poolNameInfList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
        poolVolDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
        poolVolCandList = new ArrayList(getCache(strSysPoolVolCandKey));
        selectLdevList = new ArrayList(getCache("KEY_CLASS_SELECT_POOLVOL"));
        selExtLdevPerformanceList = new ArrayList(getCache("KEY_SEL_POOLVOL_EXT_DRIVE"));

        // The candidates must be rebuilt from poolVolDetailList before delPoolVolDetailData
        // removes those entries, or the deleted pools' volumes could no longer be found.
        addPoolVolCandData( basicDataList, poolVolDetailList, poolVolCandList ); // Pool VolCand

        //Delete from poolDetailList and collect for rscUtil
        delPoolDetailData( basicDataList, poolDetailList, rscUtilpoolDetailList );

        //Delete from poolNameInfList
        delPoolNameInfData( basicDataList, poolNameInfList );

        //Delete from poolVolDetailList
        delPoolVolDetailData( basicDataList, poolVolDetailList, rscUtilLdevDetailList, (HashMap)selExtLdevPerformanceList.get(0) );

        // Basic Data(KEY_CLASS_POOLNAME_INFO)
        Collections.sort(poolNameInfList);
        cpTable.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);

        //Delete Data from Table
        cpTable.removeSelectedRowData();

        //PutCache
        putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL,poolDetailList);
        putCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO,poolNameInfList);
        putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL,poolVolDetailList);
        putCache(strSysPoolVolCandKey,poolVolCandList);

        //rscUtilPool RSV
        List rscUtilPoolList =
            new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL));

        if( rscUtilPoolList.size() == 0 ) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "DeleteEvent", "No SJmoRscUtilPool");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // Only the first resource-utility pool object is used. The deleted pools' details are
        // passed to it as a single nested list so their reservations are released.
        SJmoRscUtilPool rscUtilPool = (SJmoRscUtilPool)rscUtilPoolList.get(0);

        List rscUtilPoolRsvList = new ArrayList(); // RscUtilPool Releace List
        rscUtilPoolRsvList.add(rscUtilpoolDetailList);

        // released pool list
        rscUtilPool.delRsvData(rscUtilPoolRsvList);
        List rscUtilPoolCacheList = new ArrayList();
        rscUtilPoolCacheList.add(rscUtilPool);
        putCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL, rscUtilPoolCacheList);

        //rscUtilLdev resv
        setRscLdev( rscUtilLdevDetailList, (short)1 );

        iRowData = cpTable.getRowCount();
        // Once the last row has been deleted, the attribute, and outside HM the system type, can
        // be chosen again.
        if( iRowData == 0 ) {
            // Table is empty: attribute can be changed again
            cpAttribute.setEnable(true);

            if ( !SJctrWizardDataController.isHM() ) {
                //systemTypeButton enableBack
                systemTypeButtonEnableBack();
            }
        }

        //Pool volume Button;
        String strPoolVolsel = cpPoolVolSelArea.selModeRadio.getSelect();

        // In auto mode, the capacity inputs and totals are reset because the deleted pools no
        // longer back them.
        if( strPoolVolsel.equals("COM_AUTO")) {
            cpPoolVolSelArea.initCapaUnitCombo();
            cpPoolVolSelArea.initCapacityText();
            cpPoolVolSelArea.initTotalSelected();
        }

        cpPoolId.initTextBox();

        // Clear sort
        cpTable.setSortColumn(null, Boolean.FALSE);

        // Footer
        updateFooter();

        // Make Table Object;
        cpTable.makeDataObject();

        // Set Dirty Because Table Delete ;
        setDirtyAll();
    }

    private void addPoolVolCandData( List<SJmoPoolDetail> basicDataList, List poolVolDetailList, List poolVolCandList) {

        int iCnt = 0;
        int iIndex = 0;

        SJmoPoolDetail     basicData = null;
        SJmoPoolVolDetail   poolVolDetail = null;
        List             ldevDetailList = null;
        SJmoLdevDetail       ldevDetail	   = null;
        List<SJmoPdevDetail> pdevDetailList = null;

        pdevDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));

        Collections.sort(poolVolDetailList);

        for( iCnt = 0; iCnt < basicDataList.size(); iCnt++ ) {

            // Table SelectData
            basicData = basicDataList.get(iCnt);

            // Collections.binarySearch only works on a list sorted by the same ordering, so the
            // sort just above must stay before this search; it locates a pool detail using the
            // selected table row as the key.
            iIndex = Collections.binarySearch(poolVolDetailList, basicData);
            if( iIndex < 0) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addPoolVolCandData", "poolVolDetailList notFound");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }

            poolVolDetail = (SJmoPoolVolDetail)poolVolDetailList.get(iIndex);
            ldevDetailList = poolVolDetail.getAlPoolInfo();

            // This is a copy, so the LDEVs given back here do not change the pool volume detail
            // list that delPoolVolDetailData still has to find and remove.
            List reUsablePoolVolList = new ArrayList(ldevDetailList);
            Iterator iter = ldevDetailList.iterator();
            while(iter.hasNext()) {
                SJmoLdevDetail ldevDtl = (SJmoLdevDetail)iter.next();
                if(ldevDtl.getBVirtSupport() && ldevDtl.getBVirtMode()) {
                    SJmoPgIndex pgIndex = new SJmoPgIndex();
                    pgIndex.setFB4(ldevDtl.getIFB4());
                    pgIndex.setPG(ldevDtl.getIPG());
                    // PG becomes usable again: give back its unused LDEVs
                    int index = Collections.binarySearch(UnusableNfPgList, pgIndex);
                    if(index >= 0) {
                        UnusableNfPgList.remove(index);
                        // The map is read with the int index, which autoboxes to the same Integer
                        // key that the remove below uses.
                        List<SJmoLdevDetail> ldevList = unUsedLdevMap.get(pgIndex.getIndex());
                        if( ldevList != null ) {
                            reUsablePoolVolList.addAll(ldevList);
                            unUsedLdevMap.remove(Integer.valueOf(pgIndex.getIndex()));
                        }
                    }
                }
            }

            // The merged list is sorted before it is turned into candidate rows, so the candidate
            // data is built in sorted order.
            Collections.sort(reUsablePoolVolList);
            getComUtility().getPoolUtility().createBasicData( poolVolCandList, reUsablePoolVolList, pdevDetailList, getComUtility() );

            // The auto config is only told about freed volumes when auto pool configuration is
            // present; with no auto config, only the candidate list is rebuilt.
            if( autoPoolConf != null ) {
                List<SJmoLdevIndex> autoLdevList =
                    SJctrPoolUtility.getAutoAvailableLdevInfo(reUsablePoolVolList);
                for( int iLdevCnt = 0; iLdevCnt < autoLdevList.size(); iLdevCnt++ ) {
                    autoPoolConf.setRemovePoolVol(autoLdevList.get(iLdevCnt));
                }
            }
        }
    }

    private void delPoolDetailData( List<SJmoPoolDetail> basicDataList, List poolDetailList, List rscUtilpoolDetailList ) {

        SJmoPoolDetail    basicData = null;
        int           iCnt = 0;
        int           iIndex = 0;

        Collections.sort(poolDetailList);

        for( iCnt = 0; iCnt < basicDataList.size(); iCnt++ ) {

            // Table Data
            basicData = basicDataList.get(iCnt);

            // rscutil
            iIndex = Collections.binarySearch(poolDetailList, basicData);
            // If the key is not found, this row is skipped after the dialog; when it is found, the
            // detail is recorded for releasing its reservation and then removed from the list.
            if( iIndex < 0) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "delPoolDetailData", "poolDetailList notFound");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            } else {
                rscUtilpoolDetailList.add(poolDetailList.get(iIndex));
                // Removing at the found index keeps the list sorted, so later searches in this
                // loop are still valid.
                poolDetailList.remove(iIndex);
            }
        }
    }

    private void delPoolNameInfData( List<SJmoPoolDetail> basicDataList, List poolNameInfList ) {

        int iIndex = 0;
        SJmoPoolDetail basicData = null;
        Collections.sort(poolNameInfList);

        for( int iCnt = 0; iCnt <  basicDataList.size(); iCnt++ ) {

            // Table Data
            basicData = (SJmoPoolDetail)basicDataList.get(iCnt);

            iIndex = Collections.binarySearch(poolNameInfList, basicData);

            if( iIndex < 0 ) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "delPoolNameInfData", "poolNameInfList notFound");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            } else {
                poolNameInfList.remove(iIndex);
            }
        }

    }

    private void delPoolVolDetailData( List<SJmoPoolDetail> basicDataList, List poolVolDetailList, List rscUtilLdevDetailList, HashMap<String, Short> selExtLdevPerformance) {

        SJmoPoolDetail      basicData = null;
        int             iCnt = 0;
        int             iIndex = 0;
        SJmoPoolVolDetail   poolVolDtl = null;
        List<SJmoLdevDetail> ldevDtlList = null;

        Collections.sort(poolVolDetailList);

        for( iCnt = 0; iCnt < basicDataList.size(); iCnt++ ) {

            // Table Data
            basicData = basicDataList.get(iCnt);

            // rsc
            iIndex = Collections.binarySearch(poolVolDetailList, basicData);
            if( iIndex < 0 ) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "delPoolDetailData", "poolDetailList notFound");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            } else {

                poolVolDtl = (SJmoPoolVolDetail)poolVolDetailList.get(iIndex);

                // POOLID Rsc
                ldevDtlList = poolVolDtl.getAlPoolInfo();

                for(SJmoLdevDetail ldevDtl: ldevDtlList){
                    String strLdevIndexKey = ldevDtl.getIndexKey();
                    // The check stops here when the key is absent; otherwise the LDEV's ext-drive
                    // entry is dropped from the shared map.
                    if(selExtLdevPerformance.containsKey(strLdevIndexKey)) {
                        selExtLdevPerformance.remove(strLdevIndexKey);
                    }
                }

                poolVolDetailList.remove(iIndex);
                // The selected table row is collected, not the removed volume detail, as input for
                // releasing the LDEV reservations.
                rscUtilLdevDetailList.add(basicData);
            }
        }
    }

    public  void ExitEvent(SJctrMessageEvent event) {

        Map                         transMap              = null;
        List<SJmoLdevDetail>          ldevDetailList        = null;
        SJmoLdevDetail                ldevDetail            = null;
        String                      strPoolVolNum         = "";
        long                        lBlockSize            = 0;
        String                      strPoolVolSize        = "";

        int                         iCnt                  = 0;


        Object noticeObject = event.getNofifyObject();
        if( noticeObject instanceof Map ) {
            transMap = (Map)noticeObject;
            // The notice map carries the child dialog's selected pool volumes, the changed
            // candidate config, and the ext-drive data.
            ldevDetailList   = (List<SJmoLdevDetail>)transMap.get("KEY_CLASS_SELECT_POOLVOL");
            List poolConfList = (List)transMap.get("KEY_CHANGE_POOLVOL_CAND");

            //null or size0
            if( ldevDetailList == null || ldevDetailList.size() == 0 ) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "ExitEvent", "DetailList null or size0");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }

            // Total Selected PoolVol Num cpPoolVolSelArea
            strPoolVolNum = SJctrComUtility.toDecString(ldevDetailList.size());
            cpPoolVolSelArea.setTotalSelectedPoolVol( strPoolVolNum );

            // Total Selected Capacity cpPoolVolSelArea
            for( iCnt = 0; iCnt < ldevDetailList.size(); iCnt++ ) {
                ldevDetail = (SJmoLdevDetail)ldevDetailList.get(iCnt);
                // This adds up the LBA sizes of the selected LDEVs; for example, LDEVs with 100
                // and 250 blocks give a total of 350. The total is only shown directly in the
                // non-auto modes.
                lBlockSize = lBlockSize + ldevDetail.getLLDEVLBASize();
            }

            // HM always uses OPEN; the system type selector is only read outside HM.
            String strSelSysType = "COM_OPEN";
            if ( !SJctrWizardDataController.isHM() ) {
                strSelSysType = cpSysType.getSelect();
            }

            String strSelVolMode = cpPoolVolSelArea.selModeRadio.getSelect();

            if( strSelVolMode.equals("COM_AUTO") ) {
                String strCapaUnit = cpPoolVolSelArea.capaUnitCombo.getSelection().toUpperCase();

                // poolConfList first use.
                SJcAutoPoolConfig.TierInfoSetOfPool selPoolConf =
                    (SJcAutoPoolConfig.TierInfoSetOfPool)poolConfList.get(0);

                SJmoPoolDetail dispDataPoolDtl = SJctrPoolUtility.getDispPoolDetail(selPoolConf,
                                                                                    getComUtility(), strSelSysType);

                strPoolVolSize = 
                    this.getComUtility().getPoolUtility().toPoolCapacityDisplay(dispDataPoolDtl, strCapaUnit, this.getComUtility());

            } else if( strSelSysType.equals("COM_MF") ){
                // Cyl
                int iEmuType = 155;
                strPoolVolSize =
                    this.getComUtility().getPoolUtility().getCylString(this.getComUtility(), lBlockSize, iEmuType);
            } else {
                strPoolVolSize =
                    this.getComUtility().getCapacityUtility().toUnitString(lBlockSize);
            }

            // bring up to date SelPoolVolExtDriveList
            List selExtLdevPerformanceList = (List)transMap.get("KEY_SEL_POOLVOL_EXT_DRIVE");

            // The ext-drive cache is only replaced when the child returns a non-empty list, so an
            // empty list keeps the earlier value.
            if( selExtLdevPerformanceList != null && selExtLdevPerformanceList.size() != 0 ) {
                putCache("KEY_SEL_POOLVOL_EXT_DRIVE", selExtLdevPerformanceList);
            }


            cpPoolVolSelArea.setTotalSelectedCapa( strPoolVolSize );

            // Tier Info String
            String strTierInfo = cpTierInfo.getSelect();

            // Both tier areas are rebuilt from the same selected LDEV list and tier selection, so
            // their dirty flags are set at the end.
            cpTierNewPage.initBufNewPageArea( ldevDetailList, strTierInfo );

            cpTierRelocation.initBufTierRelocationArea( ldevDetailList, strTierInfo );

            // Cache Put for Confirm
            putCache("KEY_CLASS_SELECT_POOLVOL", ldevDetailList);
            // A previous candidate config stays cached when the child returns none.
            if ( poolConfList != null ) {
                putCache("KEY_CHANGE_POOLVOL_CAND", poolConfList);
            }

        } else {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "delPoolDetailData", "transinfo noticeObject NotMap");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        cpPoolVolSelArea.setDirty();

        cpTierNewPage.setDirtyAll();
        cpTierRelocation.setDirtyAll();
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // The base request set is extended so that every data class this wizard reads is fetched
        // in the same request.
        Set<SJctrGetDirectWrapper> setReq = (Set<SJctrGetDirectWrapper>)super.getModelDirect();

        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_STATUS));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_SECURITY));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_GUARD));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_DCR));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_CLPR_INFO));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LUSE_INFO));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_HDP_RELATION));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_CLPR_INFO));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_PG_DETAIL));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_LDEV));

        //Pool Usage
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY));

        return setReq;
    }

    /**
     * Builds an unfiltered, unranged direct request for the given kind. If instantiation fails,
     * the dialog is shown and null is returned and added to the set as is.
     */
    public SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> reqClass) {

        SJctrGetDirectWrapper   directWrapper = null;
        SJmoGetKind_IF            kind = null;
        SJmoGetRange_IF           range = null;
        ArrayList<SJmoSearchTerm_IF>       filterList = null;
        SJmoGetDirect             direct = null;

        try {
            // The kind class must have an accessible no-argument constructor.
            kind = (SJmoGetKind_IF)reqClass.newInstance();
            range = null;
            filterList = new ArrayList<SJmoSearchTerm_IF>();
            direct = new SJmoGetDirect(kind, range, filterList);
            directWrapper = new SJctrGetDirectWrapper(direct);
        } catch (InstantiationException insExp) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "SJctrGetDirectWrapper", "InstantiationException");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        } catch (IllegalAccessException illExp) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "SJctrGetDirectWrapper", "IllegalAccessException");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        return directWrapper;
    }

    @SuppressWarnings("unchecked")
    public List<Object> getCreatePoolsAllBasicDataList() {

        List<Object> allBasicDataList = cpTable.getAllRowData() ;
        return allBasicDataList;
    }

    @Override
    public void selectNextTask( SJctrActionDefine actDefine ) {

        List             allBasicDataList = null;
        List<SJmoPoolVolDetail>   poolRelateDataList = null;
        List                  poolNameInfList = null;
        List<HashMap<String, Short>> extLdevPerformanceList = null;
        int                       iCnt = 0;
        SJmoPoolDetail               poolDetail = null;
        boolean                   bChk = false;

        //create Ldev
        if( actDefine == SJctrActionDefine.ACT_CREATELDEV ){
            logUty.putlog("selectNextTask","Create Pools -> Create Ldevs");

            // CreatePools Table List
            allBasicDataList = getCreatePoolsAllBasicDataList();

            // DPVol Check
            for( iCnt = 0; iCnt < allBasicDataList.size(); iCnt++ ) {

                poolDetail = (SJmoPoolDetail)allBasicDataList.get(iCnt);
                // At least one pool with a non-zero max subscription is required before creating
                // LDEVs.
                if( poolDetail.getMaxSubscription() != 0 ) {
                    bChk = true;
                    break;
                }
            }

            if( bChk == false ) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "selectNextTask", "DPVol not Relation");
                SJctrPoolUtility.SJctrErrorDialog(106087);
            }

            // Chache Put for CreateLdev
            putCache("KEY_SELECT_POOL_INDEX", allBasicDataList);

            // Pool Name Information
            poolNameInfList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
            // getCache's result has already been wrapped by new ArrayList, so these lists are
            // never null at this point; each one is sorted and written back for the next task.
            if( poolNameInfList != null ) {
                Collections.sort(poolNameInfList);
                putCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
            }

            // Pool Relation Resv
            poolRelateDataList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
            if( poolRelateDataList != null ) {
                Collections.sort(poolRelateDataList);
                putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, poolRelateDataList);
            }

            // CacheKey SEL_POOLVOL_EXT_DRIVE
            extLdevPerformanceList = new ArrayList(getCache("KEY_SEL_POOLVOL_EXT_DRIVE"));
            if( extLdevPerformanceList != null ){
                putCache("KEY_SEL_POOLVOL_EXT_DRIVE", extLdevPerformanceList);
            }

            // DISPID
            List dispIDList = new ArrayList();
            // This stores the display ID that the next task opens with.
            dispIDList.add(new SJctrDispID(16790017));
            putCache("KEY_SELECT_DISPID", dispIDList);
        }
        return;
    }

}
