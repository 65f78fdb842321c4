/*
 * Builds the values shown in the property window of one HA replication pair. makeDataObject first
 * loads data from the data controller into fields: the cached pair summaries, LDEV details, LDEV
 * nicknames, CLPR entries, subsystem info and the MRCU manager. The detail, nickname and CLPR
 * lists are sorted there. makeProperties then finds the pair summary and the local LDEV detail for
 * the given pair, throwing SJcException if either is absent. It writes the status, the images, the
 * local and remote storage system text and two table models under fixed keys. makeDataObject must
 * run before makeProperties, because makeProperties reads those fields and binary-searches the
 * sorted lists.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.com.SJctrViewRemotePairPropertiesDataMacro;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrGetRJiHaPair;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * HAレプリケーションペアプロパティ画面用のデータモデル
 */
public class SJctrHaViewPairPropertiesPropertiesDataModel extends SJctrSimpleDataModel {
    
    /**
     * Image folders for the copy-type background; makeDataObject chooses between them.
     */
    private static final String IMAGE_PATH_HI = "image/remote/";
    private static final String IMAGE_PATH_HP = "image/remote/hp/";
    private static final String BG_FILE_HA = "gp_ha_bkg.png";
    
    private static final String GP_ERROR_L = "image/remote/gp_error_l.png";
    private static final String COPY_DIRECTION = "image/remote/gp_ha_copy_direction.png";
    /**
     * Starts as the IMAGE_PATH_HI folder and is switched only when SJctrHaUtility.isHP() is true
     * in makeDataObject.
     */
    private String imageDirectory = IMAGE_PATH_HI;

    /**
     * Each of these stays null until makeDataObject runs; makeProperties and the setters
     * dereference them without checks.
     */
    private List<RJiHAget1PairSummary> rmiPairList = null;
    private List<SJmoLdevDetail> ldevDetailList = null;
    private List<SJmoLdevNicknameInfo> ldevNameList = null;
    private List<SJmoClprInfo> clprList = null;
    private SJmoSubsystemInfo subsystemInfo = null;
    private SJmoRemoteReplicationMRCUInfoMgr mrcuMgr = null;

    /**
     * コンストラクタ
     */
    public SJctrHaViewPairPropertiesPropertiesDataModel() {
        // Child models are registered once per instance so the setters can later fetch them by
        // key.
        initDataModel();
    }

    /**
     * データモデルを初期化する。
     */
    private void initDataModel() {
        // The key strings here must match the ones passed to getDataModel later, and the casts
        // there depend on the classes registered here.
        addDataModel("COM_LOCAL_STORAGE_SYSTEM_INF", new SJctrSimpleDataModel());
        addDataModel("COM_REMOTE_STORAGE_SYSTEM_INF", new SJctrSimpleDataModel());
        addDataModel("COM_TABLE_NUM_OF_PATHS", new SJctrRemotePairPropNumOfLunPathTableDataModel());
        addDataModel("COM_TABLE_PATH_GROUP", new SJctrRemotePairPropPathGroupTableDataModel());
    }

    /**
     * オブジェクトを作成する<br/>
     * コントローラがデータモデルインスタンスを作成した後に呼び出す。
     */
    @Override
    public void makeDataObject() {
        // The choice is made on every call, so the image folder follows the current isHP() result.
        if(SJctrHaUtility.isHP()){
            imageDirectory = IMAGE_PATH_HP;
        }
        
        // The pair summaries come from the proxy cache under the SJctrGetRJiHaPair class, as an
        // unchecked cast to a list of RJiHAget1PairSummary.
        rmiPairList = 
            (List<RJiHAget1PairSummary>)getDataController().getProxy().getCache(SJctrGetRJiHaPair.class);
        ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(getDataController());
        // Sorting is required because makeProperties and setLocalStorageSystemInfo look entries up
        // with Collections.binarySearch, which gives undefined results on an unsorted list.
        Collections.sort(ldevDetailList);
        ldevNameList = SJctrReplicationUtility.getSJmoLdevNicknameInfo(getDataController());
        Collections.sort(ldevNameList);
        clprList = SJctrReplicationUtility.getSJmoClprInfo(getDataController()); 
        Collections.sort(clprList);
        subsystemInfo = SJctrHaUtility.getSJmoSubsystemInfo(getDataController());
        mrcuMgr = SJctrHaUtility.getSJmoRemoteReplicationMRCUInfoMgr(getDataController());
    }

    /**
     * プロパティを作成する<br/>
     * プロパティ表示のイベントからウィンドウを作成するときに呼び出される。
     * @param pairInfo ペア情報
     * @param dc コントローラ
     * @throws SJcException 
     */
    public void makeProperties(
            SJmoHAPairVolInfo pairInfo,
            SJctrDataController dc) {
        
        // Finds the summary matching the model pair in the list loaded by makeDataObject; without
        // it the remote port, host group and LUN cannot be built, so a missing match ends with an
        // SJcException.
        RJiHAget1PairSummary rmiPair = SJctrHaUtility.getRmiPairRelatedModelPair(rmiPairList, pairInfo);
        if(rmiPair==null) {
            logUty.putlog("makeProperties", "RMI Pair Information is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        
        SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(pairInfo); // ローカルボリューム
        SJmoLdevDetail ldevDetail = null;                                              // ローカルLDEV詳細情報

        // binarySearch returns a negative index when no LDEV detail compares equal to the local
        // volume, and that case throws the same error as a missing pair summary.
        int idx = Collections.binarySearch(ldevDetailList, localVol);
        if (0<=idx) {
            ldevDetail = ldevDetailList.get(idx);
        } else {
            logUty.putlog("setLocalStorageSystemInfo", "LDEV Detail Information is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        /* コピータイプに対応する画像を設定 */
        setCopyTypeImage();

        /* コネクション情報を設定 */
        setConnectionInfo(pairInfo, rmiPair);

        /* ローカルストレージシステム情報を設定 */
        setLocalStorageSystemInfo(localVol, rmiPair, pairInfo, ldevDetail, dc);

        /* リモートストレージシステム情報を設定 */
        setRemoteStorageSystemInfo(pairInfo, rmiPair, ldevDetail);

        /* Num Of Pathsテーブルをセット */
        SJctrRemotePairPropNumOfLunPathTableDataModel lunTable
            = (SJctrRemotePairPropNumOfLunPathTableDataModel)getDataModel(
                    "COM_TABLE_NUM_OF_PATHS");
        // The path count table is filled from the local volume, while the path group table below
        // is filled from the pair's RCU info.
        lunTable.updateNumOfPaths(localVol);

        /* Pathテーブルをセット */
        SJctrRemotePairPropPathGroupTableDataModel pathGrpTable
            = (SJctrRemotePairPropPathGroupTableDataModel)getDataModel(
                    "COM_TABLE_PATH_GROUP");
        // The port attribute is set on the same path group table before its rows are built from
        // the RCU info.
        setPortAttribute( pairInfo );
        SJmoRemoteReplicationRCUInfo rcuInfo = 
            SJctrHaUtility.getPairRcuInfoNoThrow(pairInfo, mrcuMgr);
        pathGrpTable.updatePathTable(rcuInfo);

    }

    /**
     * コネクション情報を設定する
     */
    private void setConnectionInfo(SJmoHAPairVolInfo remoteVol, 
                                    RJiHAget1PairSummary rmiPair) {
        // Writes the pair-level values, status, icons, copy direction, path group and mirror ID,
        // into this model's own data rather than a child model.
        SJctrHaUtility haUty = getComUtility().getHaUtility();

        String status = haUty.getHaStatusString(remoteVol);
        getManageData().setData("COM_STATUS", status);
        
    
        /* ステータスアイコンを設定 */
        /* アイコン情報取得 */
        int statusIconId = SJctrHaUtility.getPairStatusIconId(remoteVol);
        
        // The numeric icon ID is stored as is; the window icon below is derived from it.
        getManageData().setData("COM_STATUS_ICON", statusIconId);
        /* ウィンドウ用ステータスアイコン情報を設定 (16405: エラーアイコン) */
        if (statusIconId == 16405) {
            // Only the error icon ID gets a large window image; every other ID stores an empty
            // string.
            getManageData().setData("COM_STATUS_ICON_W",  GP_ERROR_L);
        }
        else{
            getManageData().setData("COM_STATUS_ICON_W",  "");
        }

        getManageData().setData("COM_COPY_DIRECTION",  COPY_DIRECTION);
        
        // The path link flag is true exactly when SJctrHaUtility.isSvol reports the pair volume as
        // an S-VOL.
        boolean pathLinkFlg = SJctrHaUtility.isSvol(remoteVol);
        getManageData().setData(SJctrViewRemotePairPropertiesDataMacro.KEY_PATH_LINK_FLG,  pathLinkFlg);

        // The path group number goes to toHexString with arguments 2 and true, the same call form
        // used for the host group number in the remote section.
        String pathGrpStr = SJctrComUtility.toHexString(
                remoteVol.getIPathGroup(), 2, true);
        getManageData().setData("COM_PATH_GROUP", pathGrpStr);
        
        String mirrorID = haUty.getMirrorIdString(remoteVol);
        getManageData().setData("COM_MIRROR_ID_PAIR1", mirrorID);
    }

    /**
     * ローカルストレージシステム情報を設定する
     */
    private void setLocalStorageSystemInfo(SJmoReplicationPairVolInfo localVol, RJiHAget1PairSummary rmiPair,
                                           SJmoHAPairVolInfo remoteVol, SJmoLdevDetail ldevDetail, 
                                           SJctrDataController dc) {
        // Fills the local storage system child model, combining several values into single display
        // strings joined by " , " and " / ".
        SJctrSimpleDataModel localSysInfo = (SJctrSimpleDataModel)getDataModel(
                "COM_LOCAL_STORAGE_SYSTEM_INF");
        SJctrHaUtility haUty = getComUtility().getHaUtility();
        SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();
        SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();
        /*  LDEV ID */
        String ldevId = SJctrHaUtility.getLdevIdWithLdevName(localVol, ldevNameList, ldevUty);

        localSysInfo.getManageData().setData("COM_LDEV_ID", ldevId);
        /* Num Of Paths */
        localSysInfo.getManageData().setData("COM_NUM_OF_PATHS", String.valueOf(ldevDetail.getILUPathNumber()));
        /* Provisioning Type */
        String provisioningType =  ldevUty.toVolumeTypeDisplay(ldevDetail); //VDEV/DPVOL
        String encrypted = remoteUty.getLocalEncryptedStr(ldevDetail);      //Encrypted
        String t10pi     = SJctrRemoteReplicationUtility.addDelimiter(
                remoteUty.getT10PIString(ldevDetail));           //T10 PI
        // The encrypted text is appended with a " , " separator only when it is non-empty. For
        // example, a type "DPVOL" with encrypted text "Enabled" becomes "DPVOL , Enabled". The T10
        // PI text is then appended with no separator added here; any separator comes from
        // addDelimiter.
        if ( !("".equals(encrypted))) { 
            provisioningType += " , " + encrypted;
        }
        provisioningType += t10pi;
        localSysInfo.getManageData().setData("COM_PROVISIONING_TYPE", provisioningType);
        /* Emulation Type, Capacity */
        String emuCap = ldevUty.toLdevAttributeDisplay(ldevDetail) 
            + " , " + getLocalCapacityStr(ldevDetail);
        localSysInfo.getManageData().setData("COM_EMULATION_TYPE_CAP", emuCap);
        /* Model, Serial Num, CLPR */
        String modelId = haUty.getModelIDfromSubsysInfo(subsystemInfo);
        modelId = dc.getOwner().getProductName();
        // The serial number always comes from the local subsystem info loaded in makeDataObject.
        String serialNo = subsystemInfo.getDKCSNString();
        SJmoClprIndex clprIndex = new SJmoClprIndex();
        clprIndex.setSClpr(ldevDetail.getSCLPR());
        // Looks up the CLPR by an index object holding only the LDEV's CLPR value, which relies on
        // clprList having been sorted in makeDataObject.
        int idx = Collections.binarySearch(clprList, clprIndex);                     
        // "?" is shown when the LDEV's CLPR has no entry in the list.
        String clprString = "?";
        if (0 <= idx) {
            clprString = ldevUty.toClprDisplay(clprList.get(idx));
        }
        
        // Produces "model / serial , clpr", for example "M1 / 12345 , CLPR0".
        String modelSnClpr = modelId + " / " + serialNo + " , " + clprString;
        localSysInfo.getManageData().setData("COM_MODEL_SERIAL_NUM_CLPR", modelSnClpr);
    }

    /**
     * リモートストレージシステム情報を設定する
     */
    private void setRemoteStorageSystemInfo(SJmoHAPairVolInfo remoteVol, 
                                            RJiHAget1PairSummary rmiPair,
                                            SJmoLdevDetail ldevDetail) {
        
        // Fills the remote storage system child model. The remote LDEV ID comes from the pair
        // volume, and port, host group, LUN, model and serial come from the RMI pair summary.
        SJctrSimpleDataModel remoteStorageSystemInfo = (SJctrSimpleDataModel)getDataModel(
                "COM_REMOTE_STORAGE_SYSTEM_INF");
        SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();
        SJctrHaUtility remoteUty = getComUtility().getHaUtility();
        /* LDEV ID */
        String ldevId = ldevUty.toLdevDisplay(remoteVol);

        remoteStorageSystemInfo.getManageData().setData("COM_LDEV_ID", ldevId);
        /* Port / Host Group / LUN */
        String portId = getComUtility().getGuidance("PORT_NAME_PART_CL");
        // The port number is narrowed and boxed as a Short before the lookup, because Map.get
        // matches keys by equals and an Integer never equals a Short.
        portId += SJctrHaUtility.getPortNameMap(rmiPair.getPairModel()).get(
                        Short.valueOf((short)rmiPair.getPairLU().getPortNo()));
        String hgId = SJctrComUtility.toHexString(
                rmiPair.getPairLU().getGroupNo(), 2, true);

        String lunId = null;
        
        // The user session decides the LUN format: plain decimal, or toHexString with arguments 4
        // and true.
        if (SJctrHaUtility.isLunDec(getDataController().getOwner().getUserSession())){
            lunId = String.valueOf(rmiPair.getPairLU().getLUN());
            
        }
        else{
            lunId = SJctrComUtility.toHexString(
                    rmiPair.getPairLU().getLUN(), 4, true);
        }
        
        // Produces "port / hostgroup / lun" as a single string.
        String portHgLun = portId + " / " + hgId + " / " + lunId;
        remoteStorageSystemInfo.getManageData().setData("COM_PORT_HOSTGROUP_LUN", portHgLun);
        /* Emulationg Type, Capacity */
        String cpacity = getLocalCapacityStr(ldevDetail);
        remoteStorageSystemInfo.getManageData().setData("COM_EMULATION_TYPE_CAP", cpacity);
        /* Model, Serial Num, SSID */
        String modelSnStr = remoteUty.getModelSNoString(rmiPair.getPairModel(),rmiPair.getPairSN());
        remoteStorageSystemInfo.getManageData().setData("COM_MODEL_SERIAL_NUM_SSID", modelSnStr);
    }

    /**
     * コピータイプに対応する画像を設定する
     */
    private void setCopyTypeImage() {
        // For example, when isHP() was true in makeDataObject, this gives
        // "image/remote/hp/gp_ha_bkg.png".
        String copyTypeImage = imageDirectory + BG_FILE_HA;
        getManageData().setData("COM_COPY_TYPE_IMAGE", copyTypeImage);
    }

    /**
     * モデルからポート属性を取得して
     * PATH GROUPテーブルデータモデルに対し
     * setPortAttributeを呼び出す
     * 
     * @param haPair
     */
    private void setPortAttribute(SJmoHAPairVolInfo haPair) {
                
        /* ポート属性を取得 */
        int attribute = SJctrHaUtility.getPairPortAttribute(haPair);
    
        /* PATH GROUPテーブルのデータモデルを取得 */
        SJctrSelectedRmPathTableDataModelBase table = 
            (SJctrSelectedRmPathTableDataModelBase)getDataModel("COM_TABLE_PATH_GROUP");
        /* ポート属性を設定 */
        table.setPortAttribute(attribute);
    }

    /**
     * ローカルストレージシステムのキャパシティを取得する
     * @param ldevDetail
     * @return String  キャパシティ
     */
    private String getLocalCapacityStr(SJmoLdevDetail ldevDetail) {
        String ret = "?";
        SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();
        // The capacity is the LDEV's LBA size converted to unit text by the capacity utility; it
        // replaces the "?" default whenever the call returns.
        ret = capaUtil.toUnitString(ldevDetail.getLLDEVLBASize());

        return ret;
    }    
}
