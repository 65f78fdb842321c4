/*
 * Supplies the TI P-VOL top table. initTable defines the columns, makeModelDirect queues six data
 * fetches, and getBasicDataList turns their results into sorted table rows. getBasicDataList reads
 * each fetched list from getBasicDataMap by its get-kind class and returns an empty list if any
 * required list is missing or empty, so rows appear only when every fetch produced data. On
 * success it also stores derived data back as basic data: an LDEV-to-LU-path map and per-P-VOL
 * pair counts, each wrapped in a one-element list. Fetches use no range and no filters, both in
 * createModelDirect and in the createModelFilter and createModelRange overrides.
 */
package lanvivan.sn2.controller.topwindow.replication.local.tipvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolAttributeColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrT10PiFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrHgNameIscsiTargetAliasColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrIscsiTargetNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrLdevIdColumnCell;
import lanvivan.sn2.controller.com.column.thinimage.SJctrNumOfPSUEPairsFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrNumOfSnapshotDataColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolClprColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolHGNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLUNIDColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevIdColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolPortNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssDevNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssLdevIdColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssModelSerialColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssSsidColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPoolLinkActionFromTiPvolPoolIndex;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPoolNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPvolEncryptionColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPvolLinkActionFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrVirtualStorageSystemColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolPSUECountInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolSsCountInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Each row of this table is an SJmoTiPvolInfo, as returned by getBasicDataList.
 */
public class SJctrLocalReplicationTiPvolTopTableModel extends SJctrTableDataModel {

    /**
     * Columns are added in the order of the addColumn calls. The P-VOL LDEV ID column is marked
     * always shown, while columns wrapped in setDefaultHide are not shown by default.
     */
    @Override
    protected void initTable() {
        // The LDEV ID column is the only column in this table given a custom cell object, and
        // besides the pool name column it is the only one with a link action.
        SJctrPVolLdevIdColumnFromTiPvolInfo pVolLdevIdCol = new SJctrPVolLdevIdColumnFromTiPvolInfo("COM_COL_PVOL_LDEVID_TOP");
        pVolLdevIdCol.setItemInfo(3);
        SJctrPvolLinkActionFromTiPvolInfo pVolLinkAction = new SJctrPvolLinkActionFromTiPvolInfo();
        pVolLdevIdCol.setLinkAction(pVolLinkAction);
        SJctrLdevIdColumnCell cell = new SJctrLdevIdColumnCell();
        pVolLdevIdCol.setCellObj(cell);
        addColumn( setAlwaysShow(pVolLdevIdCol) );
        
        addColumn( new SJctrPVolLdevNameColumnFromTiPvolInfo("COM_COL_PVOL_LDEVNAME") );
        
        addColumn( new SJctrPVolPortNameColumnFromTiPvolInfo("COM_COL_PVOL_PTNAME") );
        // Under isHM() the host-group column is replaced by two columns, a combined host-group
        // name/iSCSI target alias column and an iSCSI target name column. Otherwise only the
        // host-group name column is added, so the column count differs by one between the two
        // modes.
        if(SJctrDataController.isHM()) {
        	addColumn( new SJctrHgNameIscsiTargetAliasColumnFromTiPvolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS") );
        	addColumn( new SJctrIscsiTargetNameColumnFromTiPvolInfo("COM_COL_PVOL_ISCSI_ALIAS") );
        }else {
        	addColumn( new SJctrPVolHGNameColumnFromTiPvolInfo("COM_COL_PVOL_HGNAME") );
        }
        addColumn( new SJctrPVolLUNIDColumnFromTiPvolInfo("COM_COL_PVOL_LUN_ID") );
        addColumn( new SJctrPVolAttributeColumnFromTiPvolInfo("COM_COL_ATTR") );
        
        addColumn( setDefaultHide(new SJctrPVolCapacityColumnFromTiPvolInfo("COM_COL_PVOL_LDEVCAP")) );
        addColumn( setDefaultHide(new SJctrPVolClprColumnFromTiPvolInfo("COM_COL_PVOL_CLPR")) );
        addColumn( setDefaultHide(new SJctrPvolEncryptionColumnFromTiPvolInfo("COM_COL_PVOL_ENCRYPTION")) );
        
        // Pool Name
        SJctrPoolNameColumnFromTiPvolInfo poolNameCol = new SJctrPoolNameColumnFromTiPvolInfo("COM_COL_QS_POOLNAME");
        // Pool name also gets a link action, built from SJctrPoolLinkActionFromTiPvolPoolIndex,
        // and is hidden by default like the capacity, CLPR and encryption columns above.
        poolNameCol.setItemInfo(2);
        SJctrPoolLinkActionFromTiPvolPoolIndex poolLinkAction = new SJctrPoolLinkActionFromTiPvolPoolIndex();
        poolNameCol.setLinkAction(poolLinkAction);
        addColumn(setDefaultHide(poolNameCol));
        
        addColumn(new SJctrNumOfSnapshotDataColumnFromTiPvolInfo("COM_COL_NUM_OF_SNAPSHOT_DATA"));
        addColumn(new SJctrNumOfPSUEPairsFromTiPvolInfo("COM_COL_NUM_OF_PSUE_PAIRS"));
        addColumn(setDefaultHide(new SJctrT10PiFromTiPvolInfo("COM_COL_T10PI")));
        
        // Virtual Storage system
        SJctrVirtualStorageSystemColumn vssCol = new SJctrVirtualStorageSystemColumn("COM_COL_VSS");
        addColumn(vssCol);
        
        // The four virtual-storage columns are added to vssCol rather than to the table directly,
        // and each is hidden by default.
        vssCol.addColumn( setDefaultHide(new SJctrPVolVssModelSerialColumnFromTiPvolInfo("COM_COL_MODEL_SERIAL")) );
        vssCol.addColumn( setDefaultHide(new SJctrPVolVssLdevIdColumnFromTiPvolInfo("COM_COL_VSS_LDEVID")) );
        vssCol.addColumn( setDefaultHide(new SJctrPVolVssDevNameColumnFromTiPvolInfo("COM_COL_VSS_DEVNAME")) );
        vssCol.addColumn( setDefaultHide(new SJctrPVolVssSsidColumnFromTiPvolInfo("COM_COL_VSS_SSID")) );
        
    }
    
    /**
     * Queues one fetch each for LDEV details, resource groups, port/LUN info, TI P-VOL status,
     * snapshot pair lists and the pair-volume info manager. getBasicDataList looks up each of
     * these kinds by class and returns no rows when its list is null or empty, so every fetch here
     * is needed for the table to fill.
     */
    protected void makeModelDirect(){
        super.makeModelDirect();
        
        directList.add( createModelDirect( new SJmoGetLdevDetail() ) );
        directList.add( createModelDirect( new SJmoGetRSGgetAllRsgs() ) );
        directList.add( createModelDirect( new SJmoGetPortLunInfo() ) );
        directList.add( createModelDirect( new SJmoGetTiPvolStatus() ) );
        directList.add( createModelDirect( new SJmoGetTiSnapshotPairList() ) );
        directList.add( createModelDirect( new SJmoGetLocalReplicationPairVolInfoMgr() ) );
        
    }

    /**
     * Wraps a get kind in an SJmoGetDirect with a null range and a new, empty filter list, the
     * same values createModelRange and createModelFilter return below.
     */
    private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect( kind,range,filterList );
        return new SJctrGetDirectWrapper( direct );
    }
    
    /**
     * Validates the fetched data in a fixed order and, at the first failure, logs which input was
     * missing and returns a new empty list. For example, if the TI P-VOL status holds entries but
     * the LDEV detail list is empty, the method logs the LDEV message and returns no rows without
     * checking the later inputs. When every check passes, it derives LU paths and pair counts,
     * stores them as basic data, sorts the kept P-VOLs and returns them as the rows.
     */
    public List<?> getBasicDataList(Class<?> cls){
                
        // Get TI P-VOL status list.
        List<SJmoTiPvolStatus> tiPvolStatusList = (List<SJmoTiPvolStatus>)getBasicDataMap().get(SJmoGetTiPvolStatus.class);
        if (tiPvolStatusList == null) {
            logUty.putlog("getBasicDataList", "Information of SJmoTiPvolStatus data list is null.");
            return new ArrayList<Object>();
        }
        if (tiPvolStatusList.isEmpty()) {
            logUty.putlog("getBasicDataList", "Size of SJmoTiPvolStatus data list is zero.");
            return new ArrayList<Object>();
        }
        
        // Only the first status object is used; its SJmoTiPvolInfo array supplies the candidate
        // rows.
        SJmoTiPvolStatus tiPvolStatus = tiPvolStatusList.get(0);
        if (null == tiPvolStatus) {
            logUty.putlog("getBasicDataList", "Information of SJmoTiPvolStatus is null.");
            return new ArrayList<Object>();
        }
        
        SJmoTiPvolInfo[] tiPvolInfos = tiPvolStatus.getTiPvolInfo();
        if (tiPvolInfos == null) {
            logUty.putlog("getBasicDataList", "Information of SJmoTiPvolInfo data list is null.");
            return new ArrayList<Object>();
        }
        if(tiPvolInfos.length == 0) {
            logUty.putlog("getBasicDataList", "Size of SJmoTiPvolInfo data list is zero.");
            return new ArrayList<Object>();
        }
        
        List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)getBasicDataMap().get( SJmoGetLdevDetail.class );
        if(null == ldevDetails) {
            logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
            return new ArrayList<Object>();
        }
        if (ldevDetails.isEmpty()) {
            logUty.putlog("getBasicDataList", "Size of SJmoLdevDetail data list is zero.");
            return new ArrayList<Object>();
        }
        
        List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get( SJmoGetRSGgetAllRsgs.class );
        if(null == allRsgs) {
            logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
            return new ArrayList<Object>();
        }
        if (allRsgs.isEmpty()) {
            logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
            return new ArrayList<Object>();
        }
        // Only the first resource-group result is used; it is later given to
        // SJctrResourceGroupUtility.
        SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
        if (allRsg == null) {
            logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
            return new ArrayList<Object>();
        }

        List<SJmoPortLunInfo> portLunInfo = (List<SJmoPortLunInfo>)getBasicDataMap().get( SJmoGetPortLunInfo.class );
        if( portLunInfo == null ){
            logUty.putlog("getBasicDataList", "Information of SJmoPortLunInfo is null.");
            return new ArrayList<Object>();
        }
        if( portLunInfo.isEmpty()){
            logUty.putlog("getBasicDataList", "Size of portLunInfo data list is zero.");
            return new ArrayList<Object>();
        }
        
        // Read as List<?> and cast where used: only its first element is taken, cast to
        // SJmoLocalReplicationPairVolInfoMgr, which throws ClassCastException if that element is
        // of another type.
        List<?> pairVolInfoMgrs = (List<?>)getBasicDataMap().get( SJmoGetLocalReplicationPairVolInfoMgr.class );
        if (pairVolInfoMgrs == null) { 
            logUty.putlog("getBasicDataList", "Information of LocalReplicationPairVolInfoMgr is null.");
            return new ArrayList<Object>();
        }
        if (pairVolInfoMgrs.isEmpty()) {
            logUty.putlog("getBasicDataList", "Size of LocalReplicationPairVolInfoMgr data list is zero.");
            return new ArrayList<Object>();
        }
        
        // The snapshot pair lists are only checked here, but they must be non-null and non-empty
        // for any rows to be returned.
        List<SJmoTiSnapshotPairList> ssPairLists = (List<SJmoTiSnapshotPairList>)getBasicDataMap().get( SJmoGetTiSnapshotPairList.class );
        if(ssPairLists == null){
            logUty.putlog("getBasicDataList", "Information of SJmoTiSnapshotPairList is null.");
            return new ArrayList<Object>();
        }
        if(ssPairLists.isEmpty()){
            logUty.putlog("getBasicDataList", "Size of SJmoTiSnapshotPairList data list is zero.");
            return new ArrayList<Object>();
        }
        
        // Create HashMap for storing LDEV and LUN information.
        Map<Integer,List<SJmoPortLunDetail>> luPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunInfo,ldevDetails);
        // The map is stored as a one-element list, the same list-per-class shape as the fetched
        // data in getBasicDataMap.
        List<Map<Integer,List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer,List<SJmoPortLunDetail>>>();
        luPathMapList.add( luPathMap );
        
        this.setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);

        SJctrUserController userCtrl = getDataController().getOwner();
        // The resource-group utility is built from the data controller's owner and the first
        // resource-group result, and is then passed to the P-VOL filter below.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility( userCtrl, allRsg );

        SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr = (SJmoLocalReplicationPairVolInfoMgr)pairVolInfoMgrs.get(0);
        // filterTiPVolTableDataList returns a map from each kept P-VOL to its pair counts; any
        // P-VOL it leaves out never appears as a row.
        Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts> tiPvolPsueCount 
                 = SJctrTiReplicationUtility.filterTiPVolTableDataList( tiPvolInfos, rsgUtil, ldevDetails, pairVolInfoMgr );

        // The key set is copied into a new list so that it can be sorted; the sort with
        // SJmoTiPvolInfoComparator fixes the row order, which would otherwise follow the map's
        // iteration order.
        ArrayList<SJmoTiPvolInfo> tiPVolTableData = new ArrayList<SJmoTiPvolInfo>( tiPvolPsueCount.keySet() );
		Collections.sort( tiPVolTableData, new SJmoTiPvolInfoComparator() );
        
        // Set SS count information to provide cell's link action with this.
        ArrayList<Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts>> psueCountPerPvolList = new ArrayList<Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts>>();
        psueCountPerPvolList.add( tiPvolPsueCount );
        
        // The same one-element list is stored under both SJctrGetPvolSsCountInfo and
        // SJctrGetPvolPSUECountInfo, so both keys share one map of SJctrPvolPairCounts.
        this.setBasicData(SJctrGetPvolSsCountInfo.class, psueCountPerPvolList);
        this.setBasicData(SJctrGetPvolPSUECountInfo.class, psueCountPerPvolList);
        
        // Called with the sorted row list after the derived basic data has been stored.
        SJctrReplicationUtility.makeTiPairCapacityUnit(this, tiPVolTableData);
        
        // The returned list is the same object passed to makeTiPairCapacityUnit just above.
        return tiPVolTableData;
    }    

    /**
     * Returns the same column so the call can be nested inside addColumn.
     */
    private SJctrColumn setDefaultHide( SJctrColumn column ){
        column.setShowColumnDefault(false);
        return column;
    }

    /**
     * Returns the same column so it can be nested inside addColumn, as done for the LDEV ID
     * column.
     */
    private SJctrColumn setAlwaysShow( SJctrColumn column ){
        column.setShowColumnAlways(true);
        return column;
    }
    
    /**
     * Every get kind receives a new, empty filter list, so no search term narrows any fetch.
     */
    protected List<SJmoSearchTerm_IF> createModelFilter( Class<? extends SJmoGetKind_IF> kindClass ){
        return new ArrayList<SJmoSearchTerm_IF>();
    }
    
    /**
     * Every get kind receives a null range, matching createModelDirect above.
     */
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass ){
        return null;
    }
}
