/*
 * Table data model for the selected-volume table of the TrueCopy pair creation wizard. The
 * constructor turns paging off. makeModelDirect appends LDEV detail and port LUN queries to the
 * inherited direct list. getBasicDataList then combines those two result lists into an LU path
 * map, stores it under SJctrGetLDEVLUPathInfo and lets the base class build rows. Data can instead
 * be supplied through setBasicDataMap, which copies nine result lists looked up by class name. The
 * copyType field, set through setCopyType, drives both setVisibleColumn and makeCapacityUnitInfo,
 * so it has to be set before makeDataObject for the hiding to reflect an open (0) or mainframe (1)
 * volume.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrCfwDataColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromReplicaTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDfwToSecondaryVolumeColumnFromTcPairVolInfoCreate;
import lanvivan.sn2.controller.com.column.replication.SJctrFenceLevelColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrHostIOTimeTransColumnFromTcPairVolInfoCreate;
import lanvivan.sn2.controller.com.column.replication.SJctrInitialCopyPriorityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrInitialCopyTypeColumnFromCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEncryptionColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalT10PiColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalTgNameColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * TrueCopyペア作成ウィザード/選択ボリューム用テーブルデータモデルクラス
 */
public class SJctrCreateTcPairsSelectedTableModel
        extends SJctrRcPairTableDataModelBase {

    /**
     * A value of -1 matches neither case in setVisibleColumn, so nothing is hidden, and
     * makeCapacityUnitInfo turns off both the open and mainframe volume flags. Only 0 and 1 change
     * behaviour.
     */
    protected int copyType = -1;

    public SJctrCreateTcPairsSelectedTableModel() {
        super();
        // With paging off, all selected volumes are handled as one page.
        setPaging(false);
    }

    /**
     * Direct生成
     *
     */
    @Override
    protected void makeModelDirect() {
        // The base class's directs are kept, and two more are appended after them.
        // getBasicDataList later reads the results of these two under the same kind classes,
        // SJmoGetLdevDetail and SJmoGetPortLunInfo.
        super.makeModelDirect();

        // LDEV詳細
        SJmoGetKind_IF getKind = new SJmoGetLdevDetail();
        // The query is given a null range and an empty search term list, so no filter is added
        // here.
        SJmoGetRange_IF getRange = null;
        ArrayList<SJmoSearchTerm_IF> getTerm = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directGet = new SJmoGetDirect(getKind, getRange, getTerm);
        directList.add(new SJctrGetDirectWrapper(directGet));

        // LU PathByLDEV
        SJmoGetKind_IF getKind2 = new SJmoGetPortLunInfo();
        // This uses the same construction as the LDEV detail query, with its own range and term
        // list, so the two directs share no mutable state.
        SJmoGetRange_IF getRange2 = null;
        ArrayList<SJmoSearchTerm_IF> getTerm2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directGet2 = new SJmoGetDirect(getKind2, getRange2,
                getTerm2);
        directList.add(new SJctrGetDirectWrapper(directGet2));

    }

    /**
     * テーブル列初期化
     *
     */
    @Override
    protected void initTable() {
        SJctrLocalStorageSysColumn localColumn =
                new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
        this.addColumn(localColumn);

        localColumn.addColumn(new SJctrLocalLdevIdColumnFromTcPairVolInfo(
                "COM_COL_LOCAL_LDEVID"));
        localColumn.addColumn(new SJctrLocalLdevNameColumnFromTcPairVolInfo(
                "COM_COL_LOCAL_LDEVNAME"));

        localColumn.addColumn(
                new SJctrLocalPortNameColumnFromCreateTcPairVolInfo(
                        "COM_COL_LOCAL_PTNAME"));
        localColumn.addColumn(new SJctrLocalHgNameColumnFromCreateTcPairVolInfo(
                "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
        localColumn.addColumn(new SJctrLocalTgNameColumnFromCreateTcPairVolInfo(
                "COM_COL_ISCSI_TARGET_NAME"));

        localColumn.addColumn(
                new SJctrLocalLunIdColumnFromCreateTcPairVolInfo(
                        "COM_COL_LOCAL_LUN_ID"));
        localColumn.addColumn(
                new SJctrLocalEmulationTypeColumnFromTcPairVolInfo(
                        "COM_COL_LOCAL_EMUTYPE"));
        localColumn.addColumn(new SJctrLocalAttributeColumnFromCreateTcPairVolInfo(
                "COM_COL_LOCAL_ATTR"));
        localColumn.addColumn(new SJctrLocalCapacityColumnFromTcPairVolInfo(
                "COM_COL_LOCAL_LDEVCAP"));
        localColumn.addColumn(new SJctrLocalClprColumnFromTcPairVolInfo(
                "COM_COL_CLPR"));
        localColumn.addColumn(new SJctrLocalEncryptionColumnFromTcPairVolInfo(
                "COM_COL_LOCAL_ENCRYPTION"));
        localColumn
                .addColumn(new SJctrLocalT10PiColumnFromTcPairVolInfo(
                        "COM_COL_LOCAL_T10PI"));

        SJctrRemoteStorageSysColumn remoteStorageSysColumn =
                new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
        this.addColumn(remoteStorageSysColumn);
        remoteStorageSysColumn.addColumn(
                new SJctrRemoteModelSNoColumnFromTcPairVolInfo(
                        "COM_COL_REMOTE_MODEL_SERIAL"));
        remoteStorageSysColumn.addColumn(
                new SJctrRemoteSsidColumnFromTcPairVolInfo(
                        "COM_COL_REMOTE_SSID"));
        remoteStorageSysColumn.addColumn(
                new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo(
                        "COM_COL_REMOTE_LDEVID"));
        remoteStorageSysColumn.addColumn(
                new SJctrRemotePortNameColumnFromTcPairVolInfo(
                        "COM_COL_REMOTE_PTNAME"));
        remoteStorageSysColumn.addColumn(
                new SJctrRemoteHgIdColumnFromTcPairVolInfo(
                        "COM_COL_HG_ID_ISCSI_TARGET_ID"));
        remoteStorageSysColumn.addColumn(
                new SJctrRemoteLunIdColumnFromTcPairVolInfo(
                        "COM_COL_REMOTE_LUN_ID"));

        this.addColumn(new SJctrPathGroupIdColumnFromTcPairVolInfo(
                "COM_COL_PATH_GROUP_ID"));
        this.addColumn(new SJctrFenceLevelColumnFromTcPairVolInfo(
                "COM_COL_FENCE_LEVEL"));

        this.addColumn(new SJctrInitialCopyTypeColumnFromCreateTrueCopyPairVolInfo(
                "COM_COL_INIT_CPY_TYPE"));
        this.addColumn(new SJctrCopyPaceColumnFromReplicaTcPairVolInfo(
                "COM_COL_RC_COPYPACE"));
        this.addColumn(new SJctrInitialCopyPriorityColumnFromTcPairVolInfo(
                "COM_COL_INIT_CPY_PRIORITY"));
        this.addColumn(new SJctrCfwDataColumnFromReplicaPairVolInfo(
                "COM_COL_CFW_DATA"));
        this.addColumn(new SJctrDfwToSecondaryVolumeColumnFromTcPairVolInfoCreate(
                "COM_COL_DFW_TO_SVOL"));
        this.addColumn(new SJctrHostIOTimeTransColumnFromTcPairVolInfoCreate(
                "COM_COL_HOST_IO_TIME_TRANS"));

        this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        this.setPrimaryClass(SJctrCreateTrueCopyPairVolInfo.class);

    }

    /**
     * テーブル基礎情報の作成
     *
     * @param criteriaClass
     *            基礎情報が格納されている際のクラス
     * @return List 基礎情報のリスト
     */
    @Override
    public List<?> getBasicDataList(Class<?> criteriaClass) {

        // ============================================================================
        // LU Path情報のリスト作成
        // ============================================================================
        List<SJmoLdevDetail> ldevInfo = (List<SJmoLdevDetail>) getBasicDataMap()
                .get(SJmoGetLdevDetail.class);
        // If either source list is missing, the method logs it and returns the base result without
        // storing an LU path map. It does not fail the whole table.
        if (null == ldevInfo) {
            logUty.putlog("getBasicDataList",
                    "Information of SJmoLdevDetail is null.");
            return super.getBasicDataList(criteriaClass);
        }
        List<SJmoPortLunInfo> lunInfo = (List<SJmoPortLunInfo>) getBasicDataMap()
                .get(SJmoGetPortLunInfo.class);
        if (null == lunInfo) {
            logUty.putlog("getBasicDataList",
                    "Information of SJmoPortLunInfo is null.");
            return super.getBasicDataList(criteriaClass);
        }

        Map<Integer, List<SJmoPortLunDetail>> luPathMap = new HashMap<Integer, List<SJmoPortLunDetail>>();
        // Builds a map from an Integer key to lists of LU path details, taking both the port LUN
        // list and the LDEV detail list. The empty map created on the previous line is replaced by
        // this result.
        luPathMap = SJctrReplicationUtility.createLDEVLUPathMap(
                lunInfo, ldevInfo);

        List<Map<Integer, List<SJmoPortLunDetail>>> listLuPathMap = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>();
        // A null result is stored as an empty list rather than a list holding null, so readers of
        // SJctrGetLDEVLUPathInfo see either one map or none.
        if (luPathMap != null) {
            listLuPathMap.add(luPathMap);
        }
        // This must run before super.getBasicDataList so the base class can find the LU path data
        // when it builds rows.
        setBasicData(SJctrGetLDEVLUPathInfo.class, listLuPathMap);
        return super.getBasicDataList(criteriaClass);
    }

    /**
     * This only records the value. It takes effect the next time makeDataObject or
     * makeCapacityUnitInfo runs.
     */
    public void setCopyType(int copyType) {
        this.copyType = copyType;
    }

    @Override
    public void makeDataObject() {

        // 表示カラム設定
        setVisibleColumn();
        // The hide list is computed first, so the base class sees it when it builds the data
        // object. Calling super first would build the rows with the previous hide settings.
        super.makeDataObject();
    }

    /**
     * テーブル列ごとの表示/非表示切替
     *
     */
    protected void setVisibleColumn() {
        // ============================================================================
        // ヘッダー
        // ============================================================================
        String local = "COM_COL_LOCAL" + "\t";
        String remote = "COM_COL_REMOTE" + "\t";

        // ============================================================================
        // テーブルモデル
        // ============================================================================
        Set<String> hideColmunKey = new HashSet<String>();
        // 表示パターン別 非表示カラムリスト作成
        switch (copyType) {
        // OpenVolume
        case 0:
            // Mainframe用カラム(リモート)
            hideColmunKey.add(remote + "COM_COL_REMOTE_SSID");
            // For copy type 0, the remote SSID and remote LDEV ID are hidden, along with the three
            // host-related top-level columns below, which take no prefix.
            hideColmunKey.add(remote + "COM_COL_REMOTE_LDEVID");
            // ホストカラム
            hideColmunKey.add("COM_COL_CFW_DATA");
            hideColmunKey.add("COM_COL_DFW_TO_SVOL");
            hideColmunKey.add("COM_COL_HOST_IO_TIME_TRANS");
            break;

        // MainframeVolume
        case 1:
            // openVolume用カラム(ローカル)
            hideColmunKey.add(local + "COM_COL_LOCAL_PTNAME");
            // For copy type 1, the local port, host group or iSCSI target alias, iSCSI target
            // name, LUN ID and attribute columns are hidden, and so are the matching remote port,
            // ID and LUN columns and the top-level path group ID.
            hideColmunKey.add(local
                    + "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
            hideColmunKey
                    .add(local + "COM_COL_ISCSI_TARGET_NAME");
            hideColmunKey.add(local + "COM_COL_LOCAL_LUN_ID");
            hideColmunKey.add(local + "COM_COL_LOCAL_ATTR");
            // openVolume用カラム(リモート)
            hideColmunKey.add(remote + "COM_COL_REMOTE_PTNAME");
            // The host group column in the remote group is keyed
            // "COM_COL_HG_ID_ISCSI_TARGET_ID".
            hideColmunKey.add(remote + "COM_COL_HG_ID_ISCSI_TARGET_ID");
            hideColmunKey.add(remote + "COM_COL_REMOTE_LUN_ID");
            // The path group ID is a top-level column, so its key carries no group prefix.
            hideColmunKey.add("COM_COL_PATH_GROUP_ID");
            break;

        // Any other value, including the initial -1, leaves the set empty, so an empty hide list
        // is passed on and every column is shown.
        default:
            break;
        }
        // A new set is built on each call and handed over whole, so the result depends only on the
        // current copyType.
        setHideColumnList(hideColmunKey);
    }

    /**
     * Results are looked up by fully qualified class name, for example
     * SJmoGetLdevDetail.class.getName(). A name that is absent passes null to setBasicData for
     * that class. dataMap itself must not be null, because get is called on it.
     */
    public void setBasicDataMap(Map<String, List<?>> dataMap) {
        List<Class> clazzList = Arrays.asList(SJmoGetLdevDetail.class,
                SJmoGetLdevNicknameInfo.class, SJmoGetLdevLuseInfo.class,
                SJmoGetClprInfo.class, SJmoGetPortDetail.class,
                SJmoGetPortLunInfo.class, SJmoGetPortHostGroupInfo.class,
                SJmoGetPortIscsiTargetInfo.class,
                SJmoGetUniversalReplicatorJnlGrpMgr.class);

        for (Class clazz : clazzList) {
            // This list includes the LDEV detail and port LUN results, which lets getBasicDataList
            // build the LU path map without the directs having been run.
            setBasicData(clazz, dataMap.get(clazz.getName()));
        }
    }

    @Override
    protected void makeCapacityUnitInfo() {
        // The capacity flag is turned on and the DP volume flag is turned off whatever the copy
        // type.
        setCapacityFlg(true);
        setDpVolumeFlg(false);
        // The two flags never both become true. Copy type 0 gives open=true and mainframe=false,
        // copy type 1 gives open=false and mainframe=true, and -1 gives both false.
        setOpenVolumeFlg(0 == copyType);
        setMainframeVolumeFlg(1 == copyType);

    }

}
