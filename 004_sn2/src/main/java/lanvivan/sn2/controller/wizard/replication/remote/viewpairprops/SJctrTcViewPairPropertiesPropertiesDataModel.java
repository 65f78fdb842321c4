/*
 * Builds the display data for a remote-copy pair's properties view. makeDataObject loads the
 * cached RMI pair details and the LDEV detail, nickname, LUSE and CLPR lists, sorting each list,
 * and also reads subsystem and RCU manager data. makeProperties then fills this model's own keys
 * and the four child models registered in the constructor: connection data (status, copy
 * direction, path group), local and remote storage system blocks, path counts for open volumes,
 * and the path group table. makeDataObject must run before makeProperties, because the lookups
 * read the fields it fills and the binary searches depend on its sorting. A missing detail or an
 * out-of-range type code stops the build with an SJcException made from one fixed SJctrError.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.RMCPget1PairDetail;
import lanvivan.serverux.dataimpl.RMCPgetHorcPairLU;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.com.SJctrViewRemotePairPropertiesDataMacro;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Single-pair properties model; its data keys are plain strings that must match the view reading
 * them, and its child models are fetched by key and cast to the types registered in initDataModel.
 */
public class SJctrTcViewPairPropertiesPropertiesDataModel extends SJctrSimpleDataModel
{

    //--------------------------------------------------------------------------
    //  Constants
    //--------------------------------------------------------------------------

    /** Icon path */
    protected static final String IMAGE_PATH_HI           = "image/remote/";
    /**
     * Directory used instead of IMAGE_PATH_HI when makeDataObject finds
     * SJctrRemoteReplicationUtility.isHP() true; the background file name is appended to whichever
     * directory is active.
     */
    protected static final String IMAGE_PATH_HP           = "image/remote/hp/";
    /** Background image */
    protected static final String BG_FILE_TC              = "gp_tc_bkg.png";
    /**
     * Background used for mainframe pairs; BG_FILE_TC is used for open pairs and any other copy
     * type throws in setCopyTypeImage.
     */
    protected static final String BG_FILE_TCMF            = "gp_tc_bkg_mf.png";
    /** Image for error */
    protected static final String GP_ERROR_L                 = "image/remote/gp_error_l.png";
    /** Image copy direction */
    protected static final String COPY_DIRECTION_TO_REMOTE        = "image/remote/gp_tc_to_remote.png";
    protected static final String COPY_DIRECTION_TO_LOCAL         = "image/remote/gp_tc_to_local.png";

    /**
     * Digit widths handed to SJctrComUtility.toHexString for host group, LUN, SSID and path group
     * ID values.
     */
    private static final int DIGIT_HG = 2;
    private static final int DIGIT_LUN = 4;
    private static final int DIGIT_SSID = 4;
    private static final int DIGIT_PATH_ID = 2;

    //--------------------------------------------------------------------------
    //  Features
    //--------------------------------------------------------------------------

    private String imageDirectory = IMAGE_PATH_HI;

    //--------------------------------------------------------------------------
    //  Internal features
    //--------------------------------------------------------------------------

    private List<RMCPget1PairDetail> rmiPairList = null;
    /**
     * Sorted in makeDataObject so that setLocalStorageSystemInfo can find the local volume's
     * detail with Collections.binarySearch; the result is undefined if the list is unsorted.
     */
    private List<SJmoLdevDetail> ldevDetailList = null;
    private List<SJmoLdevNicknameInfo> ldevNameList = null;
    private List<SJmoLdevLuseInfo> luseList = null;
    private List<SJmoClprInfo> clprList = null;
    /**
     * Source of the local serial number; it is null until makeDataObject runs, so makeProperties
     * must not be called earlier.
     */
    private SJmoSubsystemInfo subsystemInfo = null;
    /**
     * Used by makeProperties to find the RCU information that feeds the path group table.
     */
    private SJmoRemoteReplicationMRCUInfoMgr mrcuMgr = null;

    //--------------------------------------------------------------------------
    //  Constructor
    //--------------------------------------------------------------------------

    public SJctrTcViewPairPropertiesPropertiesDataModel()
    {
        // Child models are registered at construction so that getDataModel calls in makeProperties
        // and setPortAttribute find them under these keys.
        initDataModel();
    }

    private void initDataModel()
    {
        //  Common data blocks
        addDataModel( "COM_LOCAL_STORAGE_SYSTEM_INF", new SJctrSimpleDataModel() );
        addDataModel( "COM_REMOTE_STORAGE_SYSTEM_INF", new SJctrSimpleDataModel() );
        // The casts in makeProperties and setPortAttribute depend on these concrete types;
        // changing a registered type breaks those casts at run time.
        addDataModel( "COM_TABLE_NUM_OF_PATHS", new SJctrRemotePairPropNumOfLunPathTableDataModel() );
        addDataModel( "COM_TABLE_PATH_GROUP", new SJctrRemotePairPropPathGroupTableDataModel() );
    }

    //--------------------------------------------------------------------------
    //  Make data objects
    //--------------------------------------------------------------------------
    @Override
    public void makeDataObject()
    {
    	// Switches the image directory to the HP path only; the field starts at IMAGE_PATH_HI and
    	// is not switched back here.
    	if( SJctrRemoteReplicationUtility.isHP() ){
            imageDirectory = IMAGE_PATH_HP;
        }

        //  Prepare model data set

        rmiPairList = (List<RMCPget1PairDetail>)getDataController().getProxy().
            getCache( SJctrGetRmcp1PairDetailList.class );

        // Each list is sorted in place right after loading, because every later lookup into it
        // uses Collections.binarySearch with the list's natural ordering.
        ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail( getDataController() );
        Collections.sort( ldevDetailList );

        ldevNameList = SJctrReplicationUtility.getSJmoLdevNicknameInfo( getDataController() );
        Collections.sort( ldevNameList );

        luseList = SJctrReplicationUtility.getSJmoLdevLuseInfo( getDataController() );
        Collections.sort( luseList );

        clprList = SJctrReplicationUtility.getSJmoClprInfo( getDataController() );
        Collections.sort( clprList );

        subsystemInfo =
            SJctrRemoteReplicationUtility.getSJmoSubsystemInfo( getDataController() );

        mrcuMgr =
            SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr( getDataController() );

    }

    /**
     * Entry point for one pair; uses the lists and managers loaded by makeDataObject and writes
     * every display key for that pair, throwing SJcException as soon as a required piece is
     * missing.
     */
    public void makeProperties( SJmoTrueCopyPairVolInfo pairInfo, SJctrDataController dc )
    {
        // The local side of the pair, used for the LDEV detail lookup and the open-volume
        // path-count table.
        SJmoReplicationPairVolInfo localVol =
            SJctrRemoteReplicationUtility.getLocalVolumeForTcPair( pairInfo );

        // Runs before the RMI lookup, so an unknown copy type fails before any connection data is
        // written.
        setCopyTypeImage( pairInfo );

        // Matches the model pair against the cached RMI details; the connection, local and remote
        // steps below all read fields from this match, so a miss is fatal here.
        RMCPget1PairDetail rmiPair = SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair( rmiPairList, pairInfo );
        if( rmiPair == null ){
            logUty.putlog( "makeProperties", "RMI Pair Information is null." );
            SJctrError err = new SJctrError( 210, 22, 107001 );
            SJcException exp = err.createException();
            throw exp;
        }
        //  Set connection information

        setConnectionInfo( pairInfo, rmiPair );

        //  Set local storage system information

        setLocalStorageSystemInfo( localVol, rmiPair, pairInfo, dc );

        //  Set remote storage system information

        setRemoteStorageSystemInfo( pairInfo, rmiPair );

        //  Set numbers of path

        if( SJctrRemoteReplicationUtility.isOpen( pairInfo ) )
        {
            // Numbers of path are shown only for open volumes.
            SJctrRemotePairPropNumOfLunPathTableDataModel lunTable
                = (SJctrRemotePairPropNumOfLunPathTableDataModel)getDataModel( "COM_TABLE_NUM_OF_PATHS" );

            // Only open pairs update the path-count table; for mainframe pairs it keeps whatever
            // it held before.
            lunTable.updateNumOfPaths( localVol );
        }

        //  Update path group information

        SJctrRemotePairPropPathGroupTableDataModel pathGrpTable
            = (SJctrRemotePairPropPathGroupTableDataModel)getDataModel( "COM_TABLE_PATH_GROUP" );

        //  Set path attribute to table
        //  Obtain port attribute

        setPortAttribute( pairInfo );

        //  Obtain remote storage system information

        SJmoRemoteReplicationRCUInfo rcuInfo =
            SJctrRemoteReplicationUtility.getPairRcuInfoNoThrow( pairInfo, mrcuMgr );

        //  Get information of each path
        pathGrpTable.updatePathTable( rcuInfo );
    }

    //--------------------------------------------------------------------------
    //  Internal Functions
    //--------------------------------------------------------------------------

    //  Set connection information

    private void setConnectionInfo( SJmoTrueCopyPairVolInfo remoteVol, RMCPget1PairDetail rmiPair )
    {
        //  Status
        SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();
        // Status text, status icon id and an optional overlay image are written under separate
        // keys.
        String status = remoteUty.getTcCopyStatusString( remoteVol );
        getManageData().setData( "COM_STATUS", status );

        //  Status icon
        int statusIconId = SJctrRemoteReplicationUtility.getTcPairStatusIconId( remoteVol );
        getManageData().setData( "COM_STATUS_ICON", statusIconId );

        //--- Additional icon for error status ---

        if( statusIconId == 16405 ){
            // Only the single icon id tested above gets the GP_ERROR_L overlay; every other id
            // stores an empty string, so the overlay key is always set.
            getManageData().setData( "COM_STATUS_ICON_W", GP_ERROR_L );
        }
        else{
            getManageData().setData( "COM_STATUS_ICON_W", "" );
        }

        //  Copy direction
        if( rmiPair.VolumeType == 0 ){
            // VolumeType 0 means the arrow points to the remote side and 1 to the local side; any
            // other value logs and throws the shared error, which stops the rest of the build.
            getManageData().setData( "COM_COPY_DIRECTION", COPY_DIRECTION_TO_REMOTE );
        }
        else if( rmiPair.VolumeType == 1 ){
            getManageData().setData( "COM_COPY_DIRECTION", COPY_DIRECTION_TO_LOCAL );
        }
        else{
            logUty.putlog( "makeProperties", "Local Pair Position is invalid." );
            SJctrError err = new SJctrError( 210, 22, 107001 );
            SJcException exp = err.createException();
            throw exp;
        }

        //  Path group
        boolean cuFreeFlg = false;
        // Only CUFree == 1 sets the path-group flag; 0 or any other value leaves it false.
        if( rmiPair.CUFree == 1 ){
            cuFreeFlg = true;
        }
        getManageData().setData( "COM_PATH_GROUP_FLG", cuFreeFlg );

        // True only for VolumeType 0, the same case that picks the to-remote arrow.
        boolean pathLinkFlg = ( rmiPair.VolumeType == 0 );
        getManageData().setData(
            SJctrViewRemotePairPropertiesDataMacro.KEY_PATH_LINK_FLG, pathLinkFlg );

        String pathGrpStr = null;
        if( cuFreeFlg ){
            // CU-free pairs show the pair's RCU ID as a two-digit hex path group ID; for example
            // PairRCUID 18 is shown as 12.
            pathGrpStr = SJctrComUtility.toHexString( Integer.valueOf( rmiPair.PairRCUID ), DIGIT_PATH_ID, true );
        }
        else if( pathLinkFlg ){
            // Pairs that are not CU-free but have the path link flag show the RMT_PATH guidance
            // text; the remaining case shows an empty string.
            pathGrpStr = getComUtility().getGuidance( "RMT_PATH" );
        }
        else{
            pathGrpStr = "";
        }
        getManageData().setData( "COM_PATH_GROUP", pathGrpStr );
    }


    private void setLocalStorageSystemInfo(
        SJmoReplicationPairVolInfo localVol,
        RMCPget1PairDetail rmiPair,
        SJmoTrueCopyPairVolInfo remoteVol,
        SJctrDataController dc
        )
    {
        // Fills the local storage block: LDEV ID, path count and its flag, provisioning type,
        // emulation/capacity, and model/serial/CLPR.
        SJctrSimpleDataModel localSysInfo =
            (SJctrSimpleDataModel)getDataModel( "COM_LOCAL_STORAGE_SYSTEM_INF");

        SJmoLdevDetail ldevDetail = null;
        // Needs ldevDetailList sorted by makeDataObject; a negative index means no detail matches
        // the local volume, and that aborts with the shared error.
        int index = Collections.binarySearch( ldevDetailList, localVol );
        if( 0 <= index ){
            ldevDetail = ldevDetailList.get( index );
        }
        else{
            logUty.putlog( "setLocalStorageSystemInfo", "LDEV Detail Information is null." );
            SJctrError err = new SJctrError( 210, 22, 107001 );
            SJcException exp = err.createException();
            throw exp;
        }

        SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();
        SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();

        //  LDEV ID
        String ldevId =
            SJctrRemoteReplicationUtility.getLdevIdWithLdevName(
                localVol, ldevNameList, ldevUty
                );
        // The LDEV ID text is built from the local volume and the sorted nickname list.
        localSysInfo.getManageData().setData( "COM_LDEV_ID", ldevId );

        //  Number of path
        localSysInfo.getManageData().setData( "COM_NUM_OF_PATHS",
            String.valueOf( ldevDetail.getILUPathNumber() ) );

        //  Number of path flg
        localSysInfo.getManageData().setData( "COM_NUM_OF_PATHS_FLG",
            SJctrRemoteReplicationUtility.isOpen( remoteVol ) );

        //  Provisioning type
        String provisioningType = ldevUty.toVolumeTypeDisplay( ldevDetail );
        // The encryption text is joined with " , " only when it is non-empty; the T10 PI text is
        // appended after passing through addDelimiter.
        String encrypted = remoteUty.getLocalEncryptedStr( ldevDetail );
        String t10pi = SJctrRemoteReplicationUtility.addDelimiter( remoteUty.getT10PIString( ldevDetail ) );
        if( ! "".equals( encrypted ) ){
            provisioningType = provisioningType + " , " + encrypted;
        }
        provisioningType = provisioningType + t10pi;
        localSysInfo.getManageData().setData( "COM_PROVISIONING_TYPE", provisioningType );

        //  Emulation type / Capacity
        String emuCap = "";
        // In HM mode the local block shows the LDEV attribute text before the capacity, and
        // otherwise the emulation type chosen from the RMI detail.
        if (SJctrDataController.isHM()){
        	emuCap = ldevUty.toLdevAttributeDisplay( ldevDetail ) + " , "
                     + getLocalCapacityStr( rmiPair, remoteVol );
        }else{
        	emuCap = getLocalEmuTypeStr( rmiPair, remoteVol ) + " , "
                     + getLocalCapacityStr( rmiPair, remoteVol );
        }
        localSysInfo.getManageData().setData( "COM_EMULATION_TYPE_CAP", emuCap );
        //  Model ID
        remoteUty.getModelIDfromSubsysInfo( subsystemInfo );
        // The model shown is the product name of the data controller's owner, followed by the
        // subsystem's serial number string.
        String modelIdString = dc.getOwner().getProductName();

        //  Serial number
        String serialNumber = subsystemInfo.getDKCSNString();

        //  CLPR
        SJmoClprIndex clprIndex = new SJmoClprIndex();
        // A probe index keyed only by the LDEV's S-CLPR is searched in the sorted clprList; when
        // nothing matches, "?" is shown in place of the CLPR name.
        clprIndex.setSClpr( ldevDetail.getSCLPR() );
        index = Collections.binarySearch( clprList, clprIndex );
        String clprString = "?";
        if( 0 <= index ){
            clprString =
                ldevUty.toClprDisplay( clprList.get( index ) );
        }

        //  Model / Serial Number / CLPR Number
        String modelSnClpr = modelIdString + " / " + serialNumber + " , " + clprString;
        // The value has the form "model / serial , clpr"; for example, with no CLPR match it ends
        // in " , ?".
        localSysInfo.getManageData().setData( "COM_MODEL_SERIAL_NUM_CLPR", modelSnClpr );
    }


    /**
     * Fills the remote storage block: LDEV ID, port/host group/LUN for open volumes,
     * emulation/capacity, and model/serial with the SSID when the pair is not CU-free.
     */
    private void setRemoteStorageSystemInfo( SJmoTrueCopyPairVolInfo remoteVol, RMCPget1PairDetail rmiPair )
    {
        SJctrSimpleDataModel remoteStorageSystemInfo =
            (SJctrSimpleDataModel)getDataModel( "COM_REMOTE_STORAGE_SYSTEM_INF");

        SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();
        SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();

        //  LDEV ID
        String ldevId = ldevUty.toLdevDisplay( remoteVol );
        remoteStorageSystemInfo.getManageData().setData( "COM_LDEV_ID", ldevId );

        //  Port information is displayed only for open volumes

        boolean lunDispFlg = SJctrRemoteReplicationUtility.isOpen( remoteVol );
        // The flag is always written, but the port/host group/LUN value is written only when the
        // flag is true, so for mainframe pairs that key keeps its previous value.
        remoteStorageSystemInfo.getManageData().setData( "COM_PORT_HOSTGROUP_LUN_FLG", lunDispFlg );

        if( lunDispFlg ){
            //  Remote information
            RMCPgetHorcPairLU rmiRemoteLun = null;
            // The remote LU is chosen to match the copy direction: VolumeType 0 takes the S-side
            // LU and 1 takes the P-side LU; any other value throws, as in setConnectionInfo.
            if( rmiPair.VolumeType == 0 ){
                rmiRemoteLun = rmiPair.SLUN;
            }
            else if( rmiPair.VolumeType == 1 ){
                rmiRemoteLun = rmiPair.PLUN;
            }
            else{
                logUty.putlog( "makeProperties", "Local Pair Position is invalid." );
                SJctrError err = new SJctrError( 210, 22, 107001 );
                SJcException exp = err.createException();
                throw exp;

            }
            //  Port ID
            String portId = getComUtility().getGuidance( "PORT_NAME_PART_CL" );
            // The port name comes from a map for the pair's controller ID, looked up by the LU's
            // port number cast to short, and is placed after a guidance prefix.
            portId = portId +
                SJctrRemoteReplicationUtility.getPortNameMap( rmiPair.PairControllerID ).
                    get( (short)rmiRemoteLun.PortNo );

            //  HG
            String hgId = SJctrComUtility.toHexString( rmiRemoteLun.GroupNo, DIGIT_HG, true );

            //  LUN

            String lunId = null;

            // The user session decides whether the LUN is shown in decimal or as a four-digit hex
            // value.
            if( SJctrRemoteReplicationUtility.isLunDec( getDataController().getOwner().getUserSession() ) ){
                lunId = String.valueOf( rmiRemoteLun.LUN );
            }
            else{
                lunId = SJctrComUtility.toHexString( rmiRemoteLun.LUN, DIGIT_LUN, true );
            }

            // The value has the form "port / hostgroup / lun".
            String portHgLun = portId + " / " + hgId + " / " + lunId;
            remoteStorageSystemInfo.getManageData().setData( "COM_PORT_HOSTGROUP_LUN", portHgLun );
        }

        //  Emulation type / Capacity
        String emuCap = "";
        // In HM mode the remote block shows capacity only; otherwise the emulation type, " , ",
        // then the capacity.
        if (SJctrDataController.isHM()){
        	emuCap = getRemoteCapacityStr( rmiPair, remoteVol );
        }else{
        	emuCap = getRemoteEmuTypeStr( rmiPair, remoteVol ) + " , "
                     + getRemoteCapacityStr( rmiPair, remoteVol );
        }
        remoteStorageSystemInfo.getManageData().setData( "COM_EMULATION_TYPE_CAP", emuCap );

        //  Model ID / Serial Number / SSID

        String modelSnStr = remoteUty.getModelSNoString(
            rmiPair.PairControllerID, rmiPair.SN );
        // The SSID is appended as four hex digits only when CUFree is exactly 0.
        if( rmiPair.CUFree == 0 ){
            String ssid = SJctrComUtility.toHexString( rmiPair.SSID, DIGIT_SSID, true );
            modelSnStr = modelSnStr + " , " + ssid;
        }
        remoteStorageSystemInfo.getManageData().setData( "COM_MODEL_SERIAL_NUM_SSID", modelSnStr );
    }

    //--------------------------------------------------------------------------
    //  Helper Functions
    //--------------------------------------------------------------------------
    private void setCopyTypeImage( SJmoTrueCopyPairVolInfo pairInfo )
    {
        // Builds the background path from the active image directory; for example, an open pair
        // under HP gives image/remote/hp/gp_tc_bkg.png.
        String copyTypeImage = imageDirectory;
        if( SJctrRemoteReplicationUtility.isOpen( pairInfo ) )
        {
            copyTypeImage += BG_FILE_TC;
        }
        else if( SJctrRemoteReplicationUtility.isMainframe( pairInfo ) )
        {
            copyTypeImage += BG_FILE_TCMF;
        }
        else{
            // A pair that is neither open nor mainframe logs and throws before COM_COPY_TYPE_IMAGE
            // is set.
            logUty.putlog( "makeProperties", "Unknown Copy Type." );
            SJctrError err = new SJctrError( 210, 22, 107001 );
            SJcException exp = err.createException();
            throw exp;
        }
        getManageData().setData( "COM_COPY_TYPE_IMAGE", copyTypeImage );
    }

    private void setPortAttribute( SJmoTrueCopyPairVolInfo tcPair )
    {
        // The port attribute is written into the path group table, which makeProperties calls
        // before updatePathTable runs on the same table.
        int attribute = SJctrRemoteReplicationUtility.getPairPortAttribute( tcPair );

        // The cast requires the model registered under COM_TABLE_PATH_GROUP to be a
        // SJctrSelectedRmPathTableDataModelBase.
        SJctrSelectedRmPathTableDataModelBase table
            = (SJctrSelectedRmPathTableDataModelBase) getDataModel( "COM_TABLE_PATH_GROUP" );

        table.setPortAttribute( attribute );
    }

    /**
     * When the pair is a P-VOL, the local side reads the S-VOL emulation, and when it is an S-VOL
     * it reads the P-VOL emulation; getRemoteEmuTypeStr uses the opposite fields, so the two
     * methods must be changed together. Neither case gives "?".
     */
    private String getLocalEmuTypeStr( RMCPget1PairDetail rmiPair, SJmoTrueCopyPairVolInfo modelPair )
    {
        String ret = "?";
        if( SJctrRemoteReplicationUtility.isPvol( modelPair )){
            ret = rmiPair.SVolEmulation;
        }
        else if( SJctrRemoteReplicationUtility.isSvol( modelPair )){
            ret = rmiPair.PVolEmulation;
        }
        return ret;
    }

    /**
     * Follows the same swap as the emulation helpers: open volumes use the byte capacity formatted
     * by toUnitString, and mainframe volumes use the cylinder count followed by a space and the
     * CYL unit text. A pair matching none of the four checks gives "?".
     */
    private String getLocalCapacityStr( RMCPget1PairDetail rmiPair, SJmoTrueCopyPairVolInfo modelPair )
    {
        String ret = "?";
        SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();
        if( SJctrRemoteReplicationUtility.isOpenPvol( modelPair ) ){
            ret = capaUtil.toUnitString( rmiPair.SVolCapacity );
        }
        else if( SJctrRemoteReplicationUtility.isOpenSvol( modelPair ) ){
            ret = capaUtil.toUnitString( rmiPair.PVolCapacity );
        }
        else if( SJctrRemoteReplicationUtility.isMainframePvol( modelPair ) ){
            ret = String.valueOf( rmiPair.SVolCylinder ) + " " + capaUtil.getUnitString( SJctrCapacityUtility.UNIT.CYL );
        }
        else if( SJctrRemoteReplicationUtility.isMainframeSvol( modelPair ) ){
            ret = String.valueOf( rmiPair.PVolCylinder ) + " " + capaUtil.getUnitString( SJctrCapacityUtility.UNIT.CYL );
        }
        return ret;
    }

    /**
     * Mirror of getLocalEmuTypeStr: a P-VOL pair reads PVolEmulation here and an S-VOL pair reads
     * SVolEmulation.
     */
    private String getRemoteEmuTypeStr( RMCPget1PairDetail rmiPair, SJmoTrueCopyPairVolInfo modelPair )
    {
        String ret = "?";
        if( SJctrRemoteReplicationUtility.isPvol( modelPair )){
            ret = rmiPair.PVolEmulation;
        }
        else if( SJctrRemoteReplicationUtility.isSvol( modelPair )){
            ret = rmiPair.SVolEmulation;
        }
        return ret;
    }

    /**
     * Mirror of getLocalCapacityStr, taking P-side values for P-VOL pairs and S-side values for
     * S-VOL pairs; for example, a mainframe P-VOL with PVolCylinder 3339 gives "3339 " followed by
     * the CYL unit text.
     */
    private String getRemoteCapacityStr( RMCPget1PairDetail rmiPair, SJmoTrueCopyPairVolInfo modelPair )
    {
        String ret = "?";
        SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();
        if( SJctrRemoteReplicationUtility.isOpenPvol( modelPair ) ){
            ret = capaUtil.toUnitString( rmiPair.PVolCapacity );
        }
        else if( SJctrRemoteReplicationUtility.isOpenSvol( modelPair ) ){
            ret = capaUtil.toUnitString( rmiPair.SVolCapacity );
        }
        else if( SJctrRemoteReplicationUtility.isMainframePvol( modelPair ) ){
            ret = String.valueOf( rmiPair.PVolCylinder ) + " " + capaUtil.getUnitString( SJctrCapacityUtility.UNIT.CYL );
        }
        else if( SJctrRemoteReplicationUtility.isMainframeSvol( modelPair ) ){
            ret = String.valueOf( rmiPair.SVolCylinder ) + " " + capaUtil.getUnitString( SJctrCapacityUtility.UNIT.CYL );
        }
        return ret;
    }


}
