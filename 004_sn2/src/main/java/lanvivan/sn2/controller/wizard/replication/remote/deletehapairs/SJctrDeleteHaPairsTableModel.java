/*
 * Defines the column layout for the HA pair deletion wizard's table, on top of
 * SJctrHaPairTableDataModelBase. initTable first adds a local storage group and fills it with
 * seven child columns. It then adds top-level copy type and status columns, and a remote storage
 * group with model/serial and LDEV ID children. Path group, mirror, quorum disk and CTG ID columns
 * come last. Finally it names the local LDEV ID column as the row key and SJmoHAPairVolInfo as the
 * row class. SJctrDeleteHaPairsConfirmTableModel extends this class but replaces initTable
 * entirely.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalIoModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * HA Pairペア削除ウィザードのテーブル定義
 * 
 */
public class SJctrDeleteHaPairsTableModel extends SJctrHaPairTableDataModelBase {

    /**
     * Each group column is added to the table first and then looked up by key to receive its
     * children, so every lookup depends on the addColumn call just before it.
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
        {
            // This cast is valid only while COM_COL_LOCAL is the key of the
            // SJctrLocalStorageSysColumn added on the previous line. Renaming either string makes
            // the lookup miss.
            SJctrLocalStorageSysColumn localColumn = (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
            localColumn.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID"));
            localColumn.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
            localColumn.addColumn(new SJctrLocalPairPositionColumnFromHaPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
            // Unlike its siblings, which use the HaPairVolInfo column classes, the attribute
            // column uses the CreateHaPairVolInfo variant.
            localColumn.addColumn(new SJctrLocalAttributeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ATTR"));
            localColumn.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
            localColumn.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_LOCAL_CLPR"));
            localColumn.addColumn(new SJctrLocalIoModeColumnFromHaPairVolInfo("COM_COL_LOCAL_IO_MODE"));
        }
        addColumn(new SJctrCopyTypeColumnFromHaPairVolInfo("COM_COL_COPYTYPE"));
        addColumn(new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS"));
        addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
        {
            // The same add-then-fetch rule applies here. The key must match the one given to the
            // remote group's constructor on the line above.
            SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
            remoteColumn.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
            // The remote LDEV ID column comes from the ReplicaPairVolInfo family, while the
            // model/serial column beside it uses HaPairVolInfo.
            remoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
        }
        addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));
        addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));
        addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID"));
        addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTG_ID"));
        // The primary key names a child column inside the local group, not a top-level column. It
        // must match a key registered above.
        this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        this.setPrimaryClass(SJmoHAPairVolInfo.class);
    }
}
