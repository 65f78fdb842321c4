/*
 * Defines the table for the confirmation step of the TrueCopy pair creation wizard. It reuses the
 * selected-volume table model and redefines only the column layout. initTable builds the same
 * local group, remote group and pair-setting columns as the parent. It also inserts a top-level
 * copy type column between the local and remote groups unless SJctrDataController.isHM() is true.
 * Data loading, the LU path map, copy-type-driven column hiding and the capacity flags are all
 * inherited unchanged, so setCopyType on this table still decides which columns are hidden before
 * rows are built.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.replication.SJctrCfwDataColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromReplicaTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromTcPairVolInfo;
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

/**
 * This class overrides only initTable, and that method does not call super. Any column added to or
 * renamed in the parent's layout must therefore be repeated here, or this table will differ from
 * it.
 */
public class SJctrCreateTcPairsConfirmTable
        extends SJctrCreateTcPairsSelectedTableModel {

    @Override
    protected void initTable() {
        // The parent's setVisibleColumn refers to each child of this group as "COM_COL_LOCAL",
        // then a tab, then the child key. The group key and the child keys below must match those
        // strings, or hiding will silently miss them.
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
        // With copy type 1, the parent hides this column together with the port name, iSCSI target
        // name, LUN ID and attribute children. The LDEV ID, name, emulation type, capacity, CLPR,
        // encryption and T10 PI children stay visible.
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
        localColumn.addColumn(new SJctrLocalT10PiColumnFromTcPairVolInfo(
                "COM_COL_LOCAL_T10PI"));

        // コピータイプ列はHM以外でのみ表示
        if (!SJctrDataController.isHM()) {
            // This column sits at the top level, so its hide key would be the bare
            // "COM_COL_COPYTYPE". The parent's setVisibleColumn never adds that key, so whenever
            // the column is present it is shown for every copy type.
            this.addColumn(new SJctrCopyTypeColumnFromTcPairVolInfo(
                    "COM_COL_COPYTYPE"));
        }

        SJctrRemoteStorageSysColumn remoteStorageSysColumn =
                new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
        this.addColumn(remoteStorageSysColumn);
        // With copy type 0, the SSID and remote LDEV ID children are hidden. With copy type 1, the
        // port name, host group or iSCSI target ID, and LUN ID children are hidden, leaving
        // model/serial, SSID and LDEV ID.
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

        // This is a top-level key with no group prefix, and the inherited hiding removes it only
        // for copy type 1.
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
        // This column and the two after it are hidden only when the copy type is 0. The fence
        // level and initial copy columns above are never hidden.
        this.addColumn(new SJctrCfwDataColumnFromReplicaPairVolInfo(
                "COM_COL_CFW_DATA"));
        this.addColumn(new SJctrDfwToSecondaryVolumeColumnFromTcPairVolInfoCreate(
                "COM_COL_DFW_TO_SVOL"));
        this.addColumn(new SJctrHostIOTimeTransColumnFromTcPairVolInfoCreate(
                "COM_COL_HOST_IO_TIME_TRANS"));

        // The primary column is named by the child key alone, without the "COM_COL_LOCAL" prefix
        // and tab that the hide keys use.
        this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        // This is the same primary class the parent sets, so rows in both tables are typed the
        // same way.
        this.setPrimaryClass(SJctrCreateTrueCopyPairVolInfo.class);

    }
}
