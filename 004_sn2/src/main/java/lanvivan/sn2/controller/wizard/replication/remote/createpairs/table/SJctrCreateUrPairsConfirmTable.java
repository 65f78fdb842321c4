/*
 * Builds the column layout for the confirmation step of Universal Replicator pair creation.
 * Everything else comes unchanged from SJctrCreateUrPairsSelectedTableModel: row data, the
 * hidden-column rules and the capacity flags. initTable adds a local storage group with its child
 * columns, then an optional copy type column, a remote storage group with its children, and
 * several top-level columns. It ends by naming the local LDEV ID column and the pair-volume class
 * as primary. The layout matches the parent's except for the copy type column, which is created
 * only when SJctrDataController.isHM() is false.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.replication.SJctrCfwColumnFromReplicaUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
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

/**
 * UniversalReplicatorペア作成の確認テーブル
 */
public class SJctrCreateUrPairsConfirmTable extends SJctrCreateUrPairsSelectedTableModel {

    /**
     * Replaces the parent's layout instead of extending it: there is no super call, so every
     * column the confirm table shows is created here, including those the parent also builds. Each
     * group is attached to the table first and then filled through its own addColumn. The
     * inherited hide rules therefore name a child as group key, tab, child key, for example
     * "COM_COL_LOCAL\tCOM_COL_LOCAL_LDEVID".
     */
    @Override
    protected void initTable() {

        //==================================================
        // 1.[ローカルストレージシステムグループ]
        //==================================================
        SJctrLocalStorageSysColumn localColGrp = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
        // The group itself goes in at the top level; the columns below are added to the group, not
        // to the table.
        addColumn(localColGrp);

        //==================================================
        // 1.1.[LDEV ID]
        //==================================================
        SJctrLocalLdevIdColumnFromUrPairVolInfo localLdevIdCol = new SJctrLocalLdevIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVID");
        // This child's key is the one passed to setPrimaryColumn at the end of the method, so the
        // two strings must stay identical.
        localColGrp.addColumn(localLdevIdCol);

        //==================================================
        // 1.2.[LDEV名]
        //==================================================
        SJctrLocalLdevNameColumnFromUrPairVolInfo localLdevNameCol = new SJctrLocalLdevNameColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVNAME");
        // Nested under the local group and absent from both inherited hide lists, so it shows for
        // every copyType.
        localColGrp.addColumn(localLdevNameCol);

        //==================================================
        // 1.3.[ポート名]
        //==================================================
        SJctrLocalPortNameColumnFromCreateUrPairVolInfo localPortNameCol = new SJctrLocalPortNameColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_PTNAME");
        // Hidden by the inherited setVisibleColumn when copyType is 3, through the key
        // "COM_COL_LOCAL\tCOM_COL_LOCAL_PTNAME".
        localColGrp.addColumn(localPortNameCol);

        //==================================================
        // 1.5.[HG名/iSCSIターゲットエイリアス]
        //==================================================
        SJctrLocalHgNameColumnFromCreateUrPairVolInfo localHgNameCol = new SJctrLocalHgNameColumnFromCreateUrPairVolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
        // Hidden for copyType 3; its hide key carries the local group prefix, so it cannot clash
        // with remote columns in the same set.
        localColGrp.addColumn(localHgNameCol);

        //==================================================
        // 1.6.[iSCSIターゲット名]
        //==================================================
        SJctrLocalTgNameColumnFromCreateUrPairVolInfo localTgNameCol = new SJctrLocalTgNameColumnFromCreateUrPairVolInfo("COM_COL_ISCSI_TARGET_NAME");
        // Hidden for copyType 3 along with the other local port and LUN columns.
        localColGrp.addColumn(localTgNameCol);

        //==================================================
        // 1.7.[LUN ID]
        //==================================================
        SJctrLocalLunIdColumnFromCreateUrPairVolInfo localLunIdCol = new SJctrLocalLunIdColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_LUN_ID");
        // Hidden for copyType 3 through "COM_COL_LOCAL\tCOM_COL_LOCAL_LUN_ID".
        localColGrp.addColumn(localLunIdCol);

        //==================================================
        // 1.8.[ペアポジション]
        //==================================================
        SJctrLocalCreatedPairPositionColumnFromCreateUrPairVolInfo localPairPosCol = new SJctrLocalCreatedPairPositionColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_PAIR_POS");
        // Not named in either hide list, so the pair position shows for open and mainframe copy
        // types alike.
        localColGrp.addColumn(localPairPosCol);

        //==================================================
        // 1.9.[ジャーナルID]
        //==================================================
        SJctrLocalJournalIdColumnFromUrPairVolInfo localJnlIdCol = new SJctrLocalJournalIdColumnFromUrPairVolInfo("COM_COL_LOCAL_JNL_ID");
        // Shown for every copyType; the matching remote journal ID column is added later under the
        // remote group.
        localColGrp.addColumn(localJnlIdCol);

        //==================================================
        // 1.10.[MIRROR ID]
        //==================================================
        SJctrLocalMirrorIdColumnFromPairVol localMirrorIdCol = new SJctrLocalMirrorIdColumnFromPairVol("COM_COL_LOCAL_MIRROR_ID");
        // Shown for every copyType, since no hide rule names the mirror ID key.
        localColGrp.addColumn(localMirrorIdCol);

        //==================================================
        // 1.11.[エミュレーションタイプ]
        //==================================================
        SJctrLocalEmulationTypeColumnFromUrPairVolInfo localEmuTypeCol = new SJctrLocalEmulationTypeColumnFromUrPairVolInfo("COM_COL_LOCAL_EMUTYPE");
        // Hidden only for copyType 2 through "COM_COL_LOCAL\tCOM_COL_LOCAL_EMUTYPE".
        localColGrp.addColumn(localEmuTypeCol);

        //==================================================
        // 1.12.[ボリューム属性]
        //==================================================
        SJctrLocalAttributeColumnFromCreateUrPairVolInfo localAttrCol = new SJctrLocalAttributeColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_ATTR");
        // Hidden for copyType 3, as part of the same list that removes the local port and LUN
        // columns.
        localColGrp.addColumn(localAttrCol);

        //==================================================
        // 1.13.[LDEV容量]
        //==================================================
        SJctrLocalCapacityColumnFromUrPairVolInfo localLdevCapCol = new SJctrLocalCapacityColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVCAP");
        // This table's capacity settings come from the inherited makeCapacityUnitInfo. It turns
        // capacity on, turns DP volumes off and picks the open or mainframe flag from copyType.
        localColGrp.addColumn(localLdevCapCol);

        //==================================================
        // 1.14.[CLPR]
        //==================================================
        SJctrLocalClprColumnFromUrPairVolInfo localClprCol = new SJctrLocalClprColumnFromUrPairVolInfo("COM_COL_CLPR");
        // No hide rule names the CLPR key, so it appears for every copyType.
        localColGrp.addColumn(localClprCol);

        //==================================================
        // 1.15.[暗号化]
        //==================================================
        SJctrLocalEncryptionColumnFromUrPairVolInfo localEncryptionTypeCol = new SJctrLocalEncryptionColumnFromUrPairVolInfo("COM_COL_LOCAL_ENCRYPTION");
        // The encryption columns are in neither hide list, so they show for every copyType.
        localColGrp.addColumn(localEncryptionTypeCol);

        //==================================================
        // 1.16.[ジャーナル暗号化]
        //==================================================
        SJctrJournalEncryptionColumnFromUrPairVolInfo journalEncryptionTypeCol = new SJctrJournalEncryptionColumnFromUrPairVolInfo("COM_COL_JNLENCRYPTION");
        // This child's key lacks the "COM_COL_LOCAL_" prefix its siblings use, but it still sits
        // in the local group. Any hide key for it would be "COM_COL_LOCAL\tCOM_COL_JNLENCRYPTION".
        localColGrp.addColumn(journalEncryptionTypeCol);

        //==================================================
        // 1.17.[T10PI]
        //==================================================
        SJctrLocalT10PiColumnFromUrPairVolInfo localT10piCol = new SJctrLocalT10PiColumnFromUrPairVolInfo("COM_COL_LOCAL_T10PI");
        // Last child of the local group and shown for every copyType.
        localColGrp.addColumn(localT10piCol);

        //==================================================
        // [コピータイプ]
        //==================================================
        // HMのとき非表示
        if (!SJctrDataController.isHM()) {
            // Built only when isHM() is false; otherwise the table has no copy type column at all
            // rather than a hidden one.
            SJctrCopyTypeColumnFromUrPairVolInfo copyTypeCol = new SJctrCopyTypeColumnFromUrPairVolInfo("COM_COL_COPYTYPE");
            // Added at the top level between the two storage groups, so its key needs no group
            // prefix. The inherited hide lists never name it, so once added it shows for every
            // copyType.
            addColumn(copyTypeCol);
        }

        //==================================================
        // 2.[リモートストレージシステムグループ]
        //==================================================
        SJctrRemoteStorageSysColumn remoteColGrp = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
        // The remote group is added at the top level; its children are named in hide keys with the
        // "COM_COL_REMOTE\t" prefix.
        addColumn(remoteColGrp);

        //==================================================
        // 2.1.[機種-S/N]
        //==================================================
        SJctrRemoteModelSNoColumnFromUrPairVolInfo remoteModelSNoCol = new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL");
        // Model and serial number of the remote system; no hide rule names this key.
        remoteColGrp.addColumn(remoteModelSNoCol);

        //==================================================
        // 2.2.[LDEV ID]
        //==================================================
        SJctrRemoteLdevIdColumnFromReplicaPairVolInfo remoteLdevIdCol = new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID");
        // Hidden for copyType 2 through "COM_COL_REMOTE\tCOM_COL_REMOTE_LDEVID", together with the
        // local emulation type and CFW columns.
        remoteColGrp.addColumn(remoteLdevIdCol);

        //==================================================
        // 2.3.[ポート名]
        //==================================================
        SJctrRemotePortNameColumnFromUrPairVolInfo remotePortNameCol = new SJctrRemotePortNameColumnFromUrPairVolInfo("COM_COL_REMOTE_PTNAME");
        // Hidden for copyType 3 through "COM_COL_REMOTE\tCOM_COL_REMOTE_PTNAME".
        remoteColGrp.addColumn(remotePortNameCol);

        //==================================================
        // 2.5.[HG ID/iSCSIターゲットID]
        //==================================================
        SJctrRemoteHgIdColumnFromUrPairVolInfo remoteHgIdCol = new SJctrRemoteHgIdColumnFromUrPairVolInfo("COM_COL_HG_ID_ISCSI_TARGET_ID");
        // Hidden for copyType 3 through "COM_COL_REMOTE\tCOM_COL_HG_ID_ISCSI_TARGET_ID".
        remoteColGrp.addColumn(remoteHgIdCol);

        //==================================================
        // 2.6.[LUN ID]
        //==================================================
        SJctrRemoteLunIdColumnFromUrPairVolInfo remoteLunIdCol = new SJctrRemoteLunIdColumnFromUrPairVolInfo("COM_COL_REMOTE_LUN_ID");
        // Hidden for copyType 3 along with the other remote port and host group columns.
        remoteColGrp.addColumn(remoteLunIdCol);

        //==================================================
        // 2.7.[ジャーナルID]
        //==================================================
        SJctrRemoteJournalIdColumnFromUrPairVolInfo remoteJnlIdCol = new SJctrRemoteJournalIdColumnFromUrPairVolInfo("COM_COL_REMOTE_JNL_ID");
        // Shown for every copyType, as is the local journal ID column.
        remoteColGrp.addColumn(remoteJnlIdCol);

        //==================================================
        // 3.[パスグループID]
        //==================================================
        SJctrPathGroupIdColumnFromUrPairVolInfo pathGroupId = new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID");
        // A top-level column with no group prefix, named in neither hide list.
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
        // Top-level column shown for every copyType.
        addColumn(initCopyTypeCol);

        //==================================================
        // 6.Initial Copy Priority
        //==================================================
        SJctrInitialCopyPriorityColumnFromUrPairVolInfo initCopyPriCol = new SJctrInitialCopyPriorityColumnFromUrPairVolInfo("COM_COL_INIT_CPY_PRIORITY");
        // Top-level column shown for every copyType.
        addColumn(initCopyPriCol);

        //==================================================
        // 7.Error Level
        //==================================================
        SJctrErrorLevelColumnFromUrPairVolInfo errorLevelCol = new SJctrErrorLevelColumnFromUrPairVolInfo("COM_COL_ERROR_LEVEL");
        // Top-level column shown for every copyType.
        addColumn(errorLevelCol);

        //==================================================
        // 8.[CFW]
        //==================================================
        SJctrCfwColumnFromReplicaUrPairVolInfo cfwCol = new SJctrCfwColumnFromReplicaUrPairVolInfo("COM_COL_CFW");
        // Hidden for copyType 2 by the bare key "COM_COL_CFW".
        addColumn(cfwCol);

        // The nested LDEV ID column is named here by its own key alone, unlike the group-prefixed
        // form used in hide keys.
        setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        // Rows are typed as SJctrCreateUniversalReplicatorPairVolInfo. The inherited
        // getBasicDataList registers the local list under SJctrGetUniversalReplicatorPairVolInfo
        // instead.
        setPrimaryClass(SJctrCreateUniversalReplicatorPairVolInfo.class);

    }
}
