/*
 * Builds the data and the column layout for a table of remote replication pair volumes.
 * makeModelDirect adds four unfiltered fetch requests: the pair manager, LDEV details, resource
 * groups and port/LUN info. getBasicDataList later reads their results back from the basic data
 * map, keyed by the same kind classes. If any result is missing it logs the problem and returns an
 * empty list; otherwise it stores an LDEV-to-LU path map as extra basic data, then builds, sorts
 * and capacity-formats the pair rows. initTable defines the column tree, whose rows are
 * SJmoTrueCopyPairVolInfo objects keyed by the local LDEV ID column.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.tcpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFenceLevelColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrHostIOTimeTransColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrIscsiTargetNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalDeviceNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEncryptionColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLinkActionFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalProvisioningTypeFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalT10PiColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPreserveMirrorStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaLdevIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteVssLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteVssModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrUpdateTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Table model whose rows come from the pair manager data rather than from per-kind filters or
 * ranges, so the filter and range hooks below stay empty.
 */
public class SJctrRemoteReplicationTcPairsTopTableModel extends SJctrTableDataModel {

  /**
   * Returns a new empty list for every kind class, so no search term narrows any request made
   * through this hook.
   */
  @Override
  protected List<SJmoSearchTerm_IF> createModelFilter( Class<? extends SJmoGetKind_IF> kindClass ) {
    
    return new ArrayList<SJmoSearchTerm_IF>();
  }

  /**
   * Returns null for every kind class, so no range object is supplied through this hook either.
   */
  @Override
  protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kindClass ) {

    return null;
  }

  /**
   * Calls the superclass first so that any inherited requests stay in directList, then appends
   * four more, each wrapped in SJctrGetDirectWrapper.
   */
  @Override
  protected void makeModelDirect() {

    super.makeModelDirect();

    // Each request uses a null range and its own new empty filter list, so no two requests share a
    // mutable filter list.
    SJmoGetKind_IF kind = new SJmoGetTrueCopyPairVolInfoMgr();
    SJmoGetRange_IF range = null;
    List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
    
    SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
    directList.add( new SJctrGetDirectWrapper( direct ) );
    
    // LDEV details are used both to build the LU path map and to build the pair rows in
    // getBasicDataList.
    kind = new SJmoGetLdevDetail();
    range = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();
    
    direct = new SJmoGetDirect( kind, range, filterList );
    directList.add( new SJctrGetDirectWrapper( direct ) );
    
    // The resource group result feeds SJctrResourceGroupUtility, and getBasicDataList returns no
    // rows without it.
    kind = new SJmoGetRSGgetAllRsgs();
    range = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();
    
    direct = new SJmoGetDirect( kind, range, filterList );
    directList.add( new SJctrGetDirectWrapper( direct ) );
    
    // Port/LUN info is combined with the LDEV details to map each LDEV to its LU paths.
    kind = new SJmoGetPortLunInfo();
    range = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();
    
    direct = new SJmoGetDirect( kind, range, filterList );
    directList.add( new SJctrGetDirectWrapper( direct ) );
    
    return;
  }

  /**
   * Ignores cls and always returns a non-null list. Every missing-input case below logs a message
   * and returns the still-empty list, so the table shows no rows rather than failing.
   */
  @Override
  public List<?> getBasicDataList( Class<?> cls ) {
    
    List<SJmoTrueCopyPairVolInfo> tableDataList = new ArrayList<SJmoTrueCopyPairVolInfo>();
    
    // The cast relies on the basic data map storing, under each kind class, the list produced by
    // that kind's request added in makeModelDirect.
    List<SJmoTrueCopyPairVolInfoMgr> tcPairInfoMgrList = (List<SJmoTrueCopyPairVolInfoMgr>)getBasicDataMap().get( SJmoGetTrueCopyPairVolInfoMgr.class );
    if( null == tcPairInfoMgrList ){
      String msg = "Information of SJmoTrueCopyPairVolInfoMgr data list is null.";
      logUty.putlog( "getBasicDataList", msg );
      return tableDataList;
    }else{
      if( 0 == tcPairInfoMgrList.size() ){
        String msg = "Size of SJmoTrueCopyPairVolInfoMgr data list is zero.";
        logUty.putlog( "getBasicDataList", msg );
        return tableDataList;
      }
    }
    
    // Only the first manager object is read; any further elements in the list are ignored.
    SJmoTrueCopyPairVolInfoMgr tcPairInfoMgr = tcPairInfoMgrList.get( 0 );
    if(null== tcPairInfoMgr){
      String msg = "Information of SJmoTrueCopyPairVolInfoMgr is null.";
      logUty.putlog( "getBasicDataList", msg );
      return tableDataList;
    }
    
    // Resource groups get the same null, empty and first-element checks as the pair manager list.
    List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get( SJmoGetRSGgetAllRsgs.class );
    if( null == allRsgs ){
      String msg = "Information of SJmoRSGgetAllRsgs data list is null.";
      logUty.putlog( "getBasicDataList", msg );
      return tableDataList;
    }else{
      if( 0 == allRsgs.size() ){
        String msg = "Size of SJmoRSGgetAllRsgs data list is zero.";
        logUty.putlog( "getBasicDataList", msg );
        return tableDataList;
      }
    }
    
    SJmoRSGgetAllRsgs allRsg = allRsgs.get( 0 );
    if(null== allRsg){
      String msg = "Information of SJmoRSGgetAllRsgs is null.";
      logUty.putlog( "getBasicDataList", msg );
      return tableDataList;
    }
    
    // Unlike the two lists above, only null is rejected here; an empty LDEV detail list is passed
    // on as is.
    List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)getBasicDataMap().get( SJmoGetLdevDetail.class );
    if(null== ldevDetails){
      String msg = "Information of SJmoLdevDetail is null.";
      logUty.putlog( "getBasicDataList", msg );
      return tableDataList;
    }
    
    // Same null-only check as for the LDEV details; an empty port/LUN list still lets processing
    // continue.
    List<SJmoPortLunInfo> portLunInfo = (List<SJmoPortLunInfo>)getBasicDataMap().get( SJmoGetPortLunInfo.class );
    if(null== portLunInfo){
      String msg = "Information of SJmoPortLunInfo is null.";
      logUty.putlog( "getBasicDataList", msg );
      return tableDataList;
    }

    // Pairs the owning user controller with the resource group data, and the result is handed to
    // the row builder.
    SJctrUserController userCtrl = getDataController().getOwner();
    SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility( userCtrl, allRsg );

    // The new HashMap is replaced at once by the utility's result. If that result is null, an
    // empty list is stored under the path-info key instead of a list with one map.
    Map<Integer, java.util.List<SJmoPortLunDetail>> luPathMap = new HashMap<Integer, java.util.List<SJmoPortLunDetail>>();
    luPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunInfo, ldevDetails);
    List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>();
    if (luPathMap != null) {
        luPathMapList.add(luPathMap);
    }
    // The path map is stored as basic data before the rows are built, so it is already in place
    // when getTcPairVolInfoList and the capacity step run.
    setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);
    // allRsg was already checked for null above, so this branch is always taken when execution
    // reaches this point.
    if( null != allRsg ) {
      tableDataList = SJctrRemoteReplicationUtility.getTcPairVolInfoList( tcPairInfoMgr, rsgUtil, ldevDetails );
    }

    // Rows are sorted first and the capacity units are applied afterwards, so the capacity step
    // sees the rows in their final display order.
    Collections.sort( tableDataList, new SJctrTrueCopyPairInfoComparator() );
    SJctrRemoteReplicationUtility.makeRemotePairCapacityUnit( this, tableDataList );
    
    return tableDataList;
  }
  
  /**
   * Intentionally empty: capacity units for this table are set by makeRemotePairCapacityUnit
   * inside getBasicDataList instead.
   */
  @Override
  protected void makeCapacityUnitInfo() {
    //do Nothing
    return;
  }

  /**
   * The order of the addColumn calls sets the column order. Top-level columns go through
   * super.addColumn, while child columns are attached to the local or remote storage group
   * objects.
   */
  @Override
      protected void initTable() {
  
    //デバイス情報
    super.addColumn( new SJctrLocalStorageSysColumn("COM_COL_LOCAL") );
    // Fetches the group just added by its key so child columns can be attached to it; the key must
    // match the constructor argument exactly, or the cast target would not be found.
    SJctrLocalStorageSysColumn localColumn = (SJctrLocalStorageSysColumn)super.getColumnInfo( "COM_COL_LOCAL" );
    
    // The local LDEV ID column is always shown, has a link action and a custom cell object, and is
    // named at the end as the primary column, so its key must stay in step with setPrimaryColumn.
    SJctrLocalLdevIdColumnFromTcPairVolInfo localLdevIdColumn
    = new SJctrLocalLdevIdColumnFromTcPairVolInfo( "COM_COL_LOCAL_LDEVID" );
    localLdevIdColumn.setItemInfo( 3 );
    localLdevIdColumn.setShowColumnAlways( true );
    localLdevIdColumn.setLinkAction( new SJctrLocalLinkActionFromTcPairVolInfo() );
    localLdevIdColumn.setCellObj( new SJctrRReplicaLdevIdColumnCellObject() );
    localColumn.addColumn( localLdevIdColumn );
    
    localColumn.addColumn( new SJctrLocalLdevNameColumnFromTcPairVolInfo( "COM_COL_LOCAL_LDEVNAME" ) );
    localColumn.addColumn( new SJctrLocalPortNameColumnFromTcPairVolInfo( "COM_COL_LOCAL_PTNAME" ) );
    localColumn.addColumn( new SJctrLocalHgNameColumnFromTcPairVolInfo( "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS" ) );
    localColumn.addColumn( new SJctrIscsiTargetNameColumnFromTcPairVolInfo( "COM_COL_ISCSI_TARGET_NAME" ) );
    localColumn.addColumn( new SJctrLocalLunIdColumnFromTcPairVolInfo( "COM_COL_LOCAL_LUN_ID" ) );
    localColumn.addColumn( new SJctrLocalPairPositionColumnFromTcPairVolInfo( "COM_COL_LOCAL_PAIR_POS" ) );
    SJctrLocalProvisioningTypeFromTcPairVolInfo localProvisioningTypeColumn = new SJctrLocalProvisioningTypeFromTcPairVolInfo( "COM_COL_LOCAL_VOLTYPE" );
    // From here on, columns given setShowColumnDefault(false) start hidden, while columns added
    // without that call keep the default visibility.
    localProvisioningTypeColumn.setShowColumnDefault( false );
    localColumn.addColumn( localProvisioningTypeColumn );
    SJctrLocalAttributeColumnFromCreateTcPairVolInfo localAttributeColumn = new SJctrLocalAttributeColumnFromCreateTcPairVolInfo( "COM_COL_LOCAL_ATTR" );
    localAttributeColumn.setShowColumnDefault( false );
    localColumn.addColumn( localAttributeColumn );
    SJctrLocalEmulationTypeColumnFromTcPairVolInfo localEmulationTypeColumn = new SJctrLocalEmulationTypeColumnFromTcPairVolInfo( "COM_COL_LOCAL_EMUTYPE" );
    localEmulationTypeColumn.setShowColumnDefault( false );
    localColumn.addColumn( localEmulationTypeColumn );
    SJctrLocalCapacityColumnFromTcPairVolInfo localCapacityColumn = new SJctrLocalCapacityColumnFromTcPairVolInfo( "COM_COL_LOCAL_LDEVCAP" );
    localCapacityColumn.setShowColumnDefault( false );
    localColumn.addColumn( localCapacityColumn );
    SJctrLocalClprColumnFromTcPairVolInfo localClprColumn = new SJctrLocalClprColumnFromTcPairVolInfo( "COM_COL_LOCAL_CLPR" );
    localClprColumn.setShowColumnDefault( false );
    localColumn.addColumn( localClprColumn );
    SJctrLocalEncryptionColumnFromTcPairVolInfo localEncryptionColumn = new SJctrLocalEncryptionColumnFromTcPairVolInfo( "COM_COL_LOCAL_ENCRYPTION" );
    localEncryptionColumn.setShowColumnDefault( false );
    localColumn.addColumn( localEncryptionColumn );
    SJctrLocalT10PiColumnFromTcPairVolInfo t10PiColumn = new SJctrLocalT10PiColumnFromTcPairVolInfo( "COM_COL_T10PI" );
    t10PiColumn.setShowColumnDefault( false );
    localColumn.addColumn( t10PiColumn );
    SJctrLocalVssModelSNoColumnFromTcPairVolInfo virtualStorageSystem = new SJctrLocalVssModelSNoColumnFromTcPairVolInfo( "COM_COL_V_STORAGE_SYSTEM" );
    virtualStorageSystem.setShowColumnDefault( false );
    localColumn.addColumn( virtualStorageSystem );
    SJctrLocalVssLdevIdColumnFromTcPairVolInfo virtualLdevId = new SJctrLocalVssLdevIdColumnFromTcPairVolInfo( "COM_COL_VSS_LDEVID" );
    virtualLdevId.setShowColumnDefault( false );
    localColumn.addColumn( virtualLdevId );
    SJctrLocalDeviceNameColumnFromTcPairVolInfo deviceName = new SJctrLocalDeviceNameColumnFromTcPairVolInfo( "COM_COL_V_DEVICE_NAME" );
    deviceName.setShowColumnDefault( false );
    localColumn.addColumn( deviceName );
    SJctrLocalVssSsidColumnFromTcPairVolInfo virtualSsid = new SJctrLocalVssSsidColumnFromTcPairVolInfo( "COM_COL_VSSID" );
    virtualSsid.setShowColumnDefault( false );
    localColumn.addColumn( virtualSsid );
    
    // The copy type column exists only when isHM() is false; in the other case the status column
    // directly follows the local group.
    if( !SJctrDataController.isHM() ){
      
      super.addColumn( new SJctrCopyTypeColumnFromTcPairVolInfo( "COM_COL_COPYTYPE" ) );
    }
    
    // The status column gets its own cell object, just as the local LDEV ID column does.
    SJctrStatusColumnFromTcPairVolInfo statusColumn = new SJctrStatusColumnFromTcPairVolInfo( "COM_COL_STATUS" );
    statusColumn.setItemInfo( 1 );
    statusColumn.setCellObj( new SJctrRReplicaStatusColumnCellObject() );
    super.addColumn( statusColumn );

    super.addColumn( new SJctrRemoteStorageSysColumn( "COM_COL_REMOTE" ) );

    // Retrieved by key, just like the local group, so the remote child columns can be attached.
    SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn)super.getColumnInfo( "COM_COL_REMOTE" );

    // The remote model/serial and remote LDEV ID columns are always shown, so each row always
    // displays the remote side of its pair.
    SJctrRemoteModelSNoColumnFromTcPairVolInfo remoteModelSNoColumn = new SJctrRemoteModelSNoColumnFromTcPairVolInfo( "COM_COL_REMOTE_MODEL_SERIAL" );
    remoteModelSNoColumn.setShowColumnAlways( true );
    remoteColumn.addColumn( remoteModelSNoColumn );
    remoteColumn.addColumn( new SJctrRemoteSsidColumnFromTcPairVolInfo( "COM_COL_REMOTE_SSID" ) );
    SJctrRemoteLdevIdColumnFromReplicaPairVolInfo remoteLdevIdColumn = new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo( "COM_COL_REMOTE_LDEVID" );
    remoteLdevIdColumn.setShowColumnAlways( true );
    remoteColumn.addColumn( remoteLdevIdColumn );
    remoteColumn.addColumn( new SJctrRemotePortNameColumnFromTcPairVolInfo( "COM_COL_REMOTE_PTNAME" ) );
    remoteColumn.addColumn( new SJctrRemoteHgIdColumnFromTcPairVolInfo( "COM_COL_HG_ID_ISCSI_TARGET_ID" ) );
    remoteColumn.addColumn( new SJctrRemoteLunIdColumnFromTcPairVolInfo( "COM_COL_REMOTE_LUN_ID" ) );
    SJctrRemoteVssModelSNoColumnFromTcPairVolInfo remoteVStorageSystem = new SJctrRemoteVssModelSNoColumnFromTcPairVolInfo( "COM_COL_REMOTE_VDKC" );
    remoteVStorageSystem.setShowColumnDefault( false );
    remoteColumn.addColumn( remoteVStorageSystem );
    // Uses the same key as the local virtual LDEV ID column, but the two columns sit under
    // different parent groups.
    SJctrRemoteVssLdevIdColumnFromTcPairVolInfo remoteVLdevId = new SJctrRemoteVssLdevIdColumnFromTcPairVolInfo( "COM_COL_VSS_LDEVID" );
    remoteVLdevId.setShowColumnDefault( false );
    remoteColumn.addColumn( remoteVLdevId );
    
    // The pair-level columns are added at the top level after the remote group; apart from path
    // group ID, they all start hidden.
    super.addColumn( new SJctrPathGroupIdColumnFromTcPairVolInfo( "COM_COL_PATH_GROUP_ID" ) );
    SJctrUpdateTypeColumnFromTcPairVolInfo updateTypeColumn = new SJctrUpdateTypeColumnFromTcPairVolInfo( "COM_COL_UPDATE_TYPE" );
    updateTypeColumn.setShowColumnDefault( false );
    super.addColumn( updateTypeColumn );
    SJctrCtgIdColumnFromTcPairVolInfo ctgIdColumn = new SJctrCtgIdColumnFromTcPairVolInfo( "COM_COL_CTGID" );
    ctgIdColumn.setShowColumnDefault( false );
    super.addColumn( ctgIdColumn );
    SJctrCtgUtilizationColumnFromTcPairVolInfo ctgUtilizationColumn = new SJctrCtgUtilizationColumnFromTcPairVolInfo( "COM_COL_CTG_UTILIZATION" );
    ctgUtilizationColumn.setShowColumnDefault( false );
    super.addColumn( ctgUtilizationColumn );
    SJctrPreserveMirrorStatusColumnFromTcPairVolInfo preserveMirrorStatusColumn = new SJctrPreserveMirrorStatusColumnFromTcPairVolInfo( "COM_COL_MIRROR_STATUS" );
    preserveMirrorStatusColumn.setShowColumnDefault( false );
    super.addColumn( preserveMirrorStatusColumn );
    SJctrFenceLevelColumnFromTcPairVolInfo fenceLevelColumn = new SJctrFenceLevelColumnFromTcPairVolInfo( "COM_COL_FENCE_LEVEL" );
    fenceLevelColumn.setShowColumnDefault( false );
    super.addColumn( fenceLevelColumn );
    SJctrHostIOTimeTransColumnFromTcPairVolInfo hostIOTimeTransColumn = new SJctrHostIOTimeTransColumnFromTcPairVolInfo( "COM_COL_HOST_IO_TIME_TRANS" );
    hostIOTimeTransColumn.setShowColumnDefault( false );
    super.addColumn( hostIOTimeTransColumn );
    
    // The primary column and primary class must agree with getBasicDataList, which returns
    // SJmoTrueCopyPairVolInfo rows.
    super.setPrimaryColumn( "COM_COL_LOCAL_LDEVID" );
    super.setPrimaryClass( SJmoTrueCopyPairVolInfo.class );
    
    return;
  }

}
