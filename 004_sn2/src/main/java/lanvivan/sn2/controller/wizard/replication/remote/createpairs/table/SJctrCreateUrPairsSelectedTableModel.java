/*
 * Table model for the Universal Replicator pair-creation wizard. It lays out local-group,
 * remote-group and top-level columns and feeds the table from a list of local pair-volume records.
 * It also sets hidden columns and capacity flags from the inherited copyType. A caller stores the
 * records with setReplicationPairVolInfoList. Each getBasicDataList call then registers that list
 * through setBasicData before delegating to the parent, so the most recently stored list is the
 * one supplied. setVisibleColumn and makeCapacityUnitInfo both branch on copyType 2 or 3, the
 * cases the code labels open and mainframe.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.column.replication.SJctrCfwColumnFromReplicaUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrErrorLevelColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrInitialCopyPriorityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrInitialCopyTypeColumnFromCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalEncryptionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCreatedPairPositionColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEncryptionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromPairVol;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalT10PiColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalTgNameColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrGetUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * UniversalReplicator ペア作成のテーブルモデルクラスです
 */
public class SJctrCreateUrPairsSelectedTableModel extends SJctrCreateTcPairsSelectedTableModel {

    // ローカル側 ペア情報リスト
    protected List<SJmoReplicationPairVolInfo> localPairVolInfoList = new ArrayList<SJmoReplicationPairVolInfo>();

    /**
     * Defines the full layout without calling super. It fills the groups, then adds the top-level
     * columns, then sets the primary column and row class. Group children are named in
     * setVisibleColumn as group key, tab, child key, so changing any key string here also requires
     * changing the matching hide entry.
     */
    @Override
    protected void initTable() {

        //==================================================
        // 1.[ローカルストレージシステムグループ]
        //==================================================
        SJctrLocalStorageSysColumn localColGrp = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
        // Top-level group; the following columns attach to it rather than to the table.
        addColumn(localColGrp);

        //==================================================
        // 1.1.[LDEV ID]
        //==================================================
        SJctrLocalLdevIdColumnFromUrPairVolInfo localLdevIdCol = new SJctrLocalLdevIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVID");
        // Its key is reused by setPrimaryColumn at the end of this method.
        localColGrp.addColumn(localLdevIdCol);

        //==================================================
        // 1.2.[LDEV名]
        //==================================================
        SJctrLocalLdevNameColumnFromUrPairVolInfo localLdevNameCol = new SJctrLocalLdevNameColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVNAME");
        // Not in either hide list, so it shows for every copyType.
        localColGrp.addColumn(localLdevNameCol);

        //==================================================
        // 1.3.[ポート名]
        //==================================================
        SJctrLocalPortNameColumnFromCreateUrPairVolInfo localPortNameCol = new SJctrLocalPortNameColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_PTNAME");
        // Matches localKey + "COM_COL_LOCAL_PTNAME" in the copyType 3 case of setVisibleColumn.
        localColGrp.addColumn(localPortNameCol);

        //==================================================
        // 1.5.[HG名/iSCSIターゲットエイリアス]
        //==================================================
        SJctrLocalHgNameColumnFromCreateUrPairVolInfo localHgNameCol = new SJctrLocalHgNameColumnFromCreateUrPairVolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
        // Matches the copyType 3 entry localKey + "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS".
        localColGrp.addColumn(localHgNameCol);

        //==================================================
        // 1.6.[iSCSIターゲット名]
        //==================================================
        SJctrLocalTgNameColumnFromCreateUrPairVolInfo localTgNameCol = new SJctrLocalTgNameColumnFromCreateUrPairVolInfo("COM_COL_ISCSI_TARGET_NAME");
        // Matches the copyType 3 entry localKey + "COM_COL_ISCSI_TARGET_NAME".
        localColGrp.addColumn(localTgNameCol);

        //==================================================
        // 1.7.[LUN ID]
        //==================================================
        SJctrLocalLunIdColumnFromCreateUrPairVolInfo localLunIdCol = new SJctrLocalLunIdColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_LUN_ID");
        // Matches the copyType 3 entry localKey + "COM_COL_LOCAL_LUN_ID".
        localColGrp.addColumn(localLunIdCol);

        //==================================================
        // 1.8.[ペアポジション]
        //==================================================
        SJctrLocalCreatedPairPositionColumnFromCreateUrPairVolInfo localPairPosCol = new SJctrLocalCreatedPairPositionColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_PAIR_POS");
        // No hide entry, so it is shown for both copy types.
        localColGrp.addColumn(localPairPosCol);

        //==================================================
        // 1.9.[ジャーナルID]
        //==================================================
        SJctrLocalJournalIdColumnFromUrPairVolInfo localJnlIdCol = new SJctrLocalJournalIdColumnFromUrPairVolInfo("COM_COL_LOCAL_JNL_ID");
        // No hide entry, so it is shown for both copy types.
        localColGrp.addColumn(localJnlIdCol);

        //==================================================
        // 1.10.[MIRROR ID]
        //==================================================
        SJctrLocalMirrorIdColumnFromPairVol localMirrorIdCol = new SJctrLocalMirrorIdColumnFromPairVol("COM_COL_LOCAL_MIRROR_ID");
        // No hide entry, so it is shown for both copy types.
        localColGrp.addColumn(localMirrorIdCol);

        //==================================================
        // 1.11.[エミュレーションタイプ]
        //==================================================
        SJctrLocalEmulationTypeColumnFromUrPairVolInfo localEmuTypeCol = new SJctrLocalEmulationTypeColumnFromUrPairVolInfo("COM_COL_LOCAL_EMUTYPE");
        // Matches the copyType 2 entry localKey + "COM_COL_LOCAL_EMUTYPE".
        localColGrp.addColumn(localEmuTypeCol);

        //==================================================
        // 1.12.[ボリューム属性]
        //==================================================
        SJctrLocalAttributeColumnFromCreateUrPairVolInfo localAttrCol = new SJctrLocalAttributeColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_ATTR");
        // Matches the copyType 3 entry localKey + "COM_COL_LOCAL_ATTR".
        localColGrp.addColumn(localAttrCol);

        //==================================================
        // 1.13.[LDEV容量]
        //==================================================
        SJctrLocalCapacityColumnFromUrPairVolInfo localLdevCapCol = new SJctrLocalCapacityColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVCAP");
        // Capacity behaviour is configured by makeCapacityUnitInfo below rather than in this
        // column setup.
        localColGrp.addColumn(localLdevCapCol);

        //==================================================
        // 1.14.[CLPR]
        //==================================================
        SJctrLocalClprColumnFromUrPairVolInfo localClprCol = new SJctrLocalClprColumnFromUrPairVolInfo("COM_COL_CLPR");
        // No hide entry, so it is shown for every copyType.
        localColGrp.addColumn(localClprCol);

        //==================================================
        // 1.15.[暗号化]
        //==================================================
        SJctrLocalEncryptionColumnFromUrPairVolInfo localEncryptionTypeCol = new SJctrLocalEncryptionColumnFromUrPairVolInfo("COM_COL_LOCAL_ENCRYPTION");
        // No hide entry, so it is shown for every copyType.
        localColGrp.addColumn(localEncryptionTypeCol);

        //==================================================
        // 1.16.[ジャーナル暗号化]
        //==================================================
        SJctrJournalEncryptionColumnFromUrPairVolInfo journalEncryptionTypeCol = new SJctrJournalEncryptionColumnFromUrPairVolInfo("COM_COL_JNLENCRYPTION");
        // Belongs to the local group even though its key has no "COM_COL_LOCAL_" part.
        localColGrp.addColumn(journalEncryptionTypeCol);

        //==================================================
        // 1.17.[T10PI]
        //==================================================
        SJctrLocalT10PiColumnFromUrPairVolInfo localT10piCol = new SJctrLocalT10PiColumnFromUrPairVolInfo("COM_COL_LOCAL_T10PI");
        // Last local child; no hide entry names it.
        localColGrp.addColumn(localT10piCol);

        //==================================================
        // 2.[リモートストレージシステムグループ]
        //==================================================
        SJctrRemoteStorageSysColumn remoteColGrp = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
        // Top-level group whose children match the remoteKey prefix in setVisibleColumn.
        addColumn(remoteColGrp);

        //==================================================
        // 2.1.[機種-S/N]
        //==================================================
        SJctrRemoteModelSNoColumnFromUrPairVolInfo remoteModelSNoCol = new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL");
        // No hide entry, so it is shown for both copy types.
        remoteColGrp.addColumn(remoteModelSNoCol);

        //==================================================
        // 2.2.[LDEV ID]
        //==================================================
        SJctrRemoteLdevIdColumnFromReplicaPairVolInfo remoteLdevIdCol = new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID");
        // Matches the copyType 2 entry remoteKey + "COM_COL_REMOTE_LDEVID".
        remoteColGrp.addColumn(remoteLdevIdCol);

        //==================================================
        // 2.3.[ポート名]
        //==================================================
        SJctrRemotePortNameColumnFromUrPairVolInfo remotePortNameCol = new SJctrRemotePortNameColumnFromUrPairVolInfo("COM_COL_REMOTE_PTNAME");
        // Matches the copyType 3 entry remoteKey + "COM_COL_REMOTE_PTNAME".
        remoteColGrp.addColumn(remotePortNameCol);

        //==================================================
        // 2.5.[HG ID/iSCSIターゲットID]
        //==================================================
        SJctrRemoteHgIdColumnFromUrPairVolInfo remoteHgIdCol = new SJctrRemoteHgIdColumnFromUrPairVolInfo("COM_COL_HG_ID_ISCSI_TARGET_ID");
        // Matches the copyType 3 entry remoteKey + "COM_COL_HG_ID_ISCSI_TARGET_ID".
        remoteColGrp.addColumn(remoteHgIdCol);

        //==================================================
        // 2.6.[LUN ID]
        //==================================================
        SJctrRemoteLunIdColumnFromUrPairVolInfo remoteLunIdCol = new SJctrRemoteLunIdColumnFromUrPairVolInfo("COM_COL_REMOTE_LUN_ID");
        // Matches the copyType 3 entry remoteKey + "COM_COL_REMOTE_LUN_ID".
        remoteColGrp.addColumn(remoteLunIdCol);

        //==================================================
        // 2.7.[ジャーナルID]
        //==================================================
        SJctrRemoteJournalIdColumnFromUrPairVolInfo remoteJnlIdCol = new SJctrRemoteJournalIdColumnFromUrPairVolInfo("COM_COL_REMOTE_JNL_ID");
        // No hide entry, so it is shown for both copy types.
        remoteColGrp.addColumn(remoteJnlIdCol);

        //==================================================
        // 3.[パスグループID]
        //==================================================
        SJctrPathGroupIdColumnFromUrPairVolInfo pathGroupId = new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID");
        // Top-level and never hidden by this class.
        addColumn(pathGroupId);

        //==================================================
        // 4.[CTG ID]
        //==================================================
        SJctrCtgIdColumnFromUrPairVolInfo ctgId = new SJctrCtgIdColumnFromUrPairVolInfo("COM_COL_CTGID");
        // Top-level, so the copyType 3 rule hides it by the bare key "COM_COL_CTGID".
        addColumn(ctgId);

        //==================================================
        // 5.Initial Copy Type
        //==================================================
        SJctrInitialCopyTypeColumnFromCreateUniversalReplicatorPairVolInfo initCopyTypeCol = new SJctrInitialCopyTypeColumnFromCreateUniversalReplicatorPairVolInfo("COM_COL_INIT_CPY_TYPE");
        // Top-level and never hidden by this class.
        addColumn(initCopyTypeCol);

        //==================================================
        // 6.Initial Copy Priority
        //==================================================
        SJctrInitialCopyPriorityColumnFromUrPairVolInfo initCopyPriCol = new SJctrInitialCopyPriorityColumnFromUrPairVolInfo("COM_COL_INIT_CPY_PRIORITY");
        // Top-level and never hidden by this class.
        addColumn(initCopyPriCol);

        //==================================================
        // 7.Error Level
        //==================================================
        SJctrErrorLevelColumnFromUrPairVolInfo errorLevelCol = new SJctrErrorLevelColumnFromUrPairVolInfo("COM_COL_ERROR_LEVEL");
        // Top-level and never hidden by this class.
        addColumn(errorLevelCol);

        //==================================================
        // 8.[CFW]
        //==================================================
        SJctrCfwColumnFromReplicaUrPairVolInfo cfwCol = new SJctrCfwColumnFromReplicaUrPairVolInfo("COM_COL_CFW");
        // Top-level, so the copyType 2 rule hides it by the bare key "COM_COL_CFW".
        addColumn(cfwCol);

        // Names the nested LDEV ID column by its own key, without the group prefix used in hide
        // keys.
        setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        // Row class for the table; it differs from the SJctrGetUniversalReplicatorPairVolInfo
        // class under which getBasicDataList registers data.
        setPrimaryClass(SJctrCreateUniversalReplicatorPairVolInfo.class);

    }


    /**
     * セットするデータを提供します
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // Runs on every request, so a list stored by setReplicationPairVolInfoList after
        // construction is the one registered here. The registration is keyed by
        // SJctrGetUniversalReplicatorPairVolInfo.class no matter which cls is requested.
        setBasicData(SJctrGetUniversalReplicatorPairVolInfo.class, localPairVolInfoList);
        // The result comes from the parent's getBasicDataList for the requested class; this
        // override only adds the registration above.
        return super.getBasicDataList(cls);
    }

    /**
    *   Hide表示の列を決定します
    */
    @Override
    protected void setVisibleColumn() {
        // The trailing tab separates group from child. For example, localKey +
        // "COM_COL_LOCAL_EMUTYPE" yields "COM_COL_LOCAL\tCOM_COL_LOCAL_EMUTYPE" for the emulation
        // type column inside the local group. Top-level columns are listed by their bare key.
        String localKey = "COM_COL_LOCAL\t";
        // Same scheme for children of the remote group, e.g.
        // "COM_COL_REMOTE\tCOM_COL_REMOTE_LDEVID".
        String remoteKey = "COM_COL_REMOTE\t";

        // A new set is built on every call, so the hidden columns reflect only the current
        // copyType.
        Set<String> hideColmunKey = new HashSet<String>();
        // copyType is inherited; 2 and 3 are the only values with hide rules.
        switch (copyType) {
            // copyType 2 hides three columns: the local emulation type, the remote LDEV ID and the
            // top-level CFW.
            case 2:// オープン
                hideColmunKey.add(localKey + "COM_COL_LOCAL_EMUTYPE");
                hideColmunKey.add(remoteKey + "COM_COL_REMOTE_LDEVID");
                hideColmunKey.add("COM_COL_CFW");
                break;
            // copyType 3 hides nine columns. Five are local: port, host group alias, iSCSI target
            // name, LUN and attribute. Three are remote: port, host group ID and LUN. The last is
            // the top-level CTG ID.
            case 3:// メインフレーム
                hideColmunKey.add(localKey + "COM_COL_LOCAL_PTNAME");
                hideColmunKey.add(localKey + "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
                hideColmunKey.add(localKey + "COM_COL_ISCSI_TARGET_NAME");
                hideColmunKey.add(localKey + "COM_COL_LOCAL_LUN_ID");
                hideColmunKey.add(localKey + "COM_COL_LOCAL_ATTR");
                hideColmunKey.add(remoteKey + "COM_COL_REMOTE_PTNAME");
                hideColmunKey.add(remoteKey + "COM_COL_HG_ID_ISCSI_TARGET_ID");
                hideColmunKey.add(remoteKey + "COM_COL_REMOTE_LUN_ID");
                hideColmunKey.add("COM_COL_CTGID");
                break;
            // Any other copyType leaves the set empty, so these rules hide no column.
            default:
                break;
        }
        // The set is passed in every case, including the empty one from the default branch.
        this.setHideColumnList(hideColmunKey);
    }

    /**
     * 容量ユニット情報を設定します
     */
    @Override
    protected void makeCapacityUnitInfo() {
        // Capacity display is switched on whatever the copyType.
        this.setCapacityFlg(true);
        // The DP volume flag is fixed to false for this table.
        this.setDpVolumeFlg(false);
        // The two flags are set independently from copyType. 2 gives open true and mainframe
        // false, 3 gives the reverse, and any other value, e.g. 0, leaves both false.
        this.setOpenVolumeFlg(2 == copyType);
        this.setMainframeVolumeFlg(3 == copyType);
    }

    /**
     * ペア作成するボリューム情報を保管します
     * @param localPairVolInfoList
     */
    public void setReplicationPairVolInfoList(List<SJmoReplicationPairVolInfo> localPairVolInfoList) {
        // Keeps the caller's list object itself, so later changes the caller makes to it show up
        // on the next getBasicDataList call. Passing null sets the field to null.
        this.localPairVolInfoList = localPairVolInfoList;
    }

    /**
     * ペア作成するローカル側ボリューム情報リストを取得します。
     * 
     * @return ペア作成するペア情報リスト
     */
    public List<SJmoReplicationPairVolInfo> getReplicationPairVolInfoList() {
        // Returns the list object held in the field, so changes made through the result also
        // change what getBasicDataList supplies.
        return this.localPairVolInfoList;
    }

}
