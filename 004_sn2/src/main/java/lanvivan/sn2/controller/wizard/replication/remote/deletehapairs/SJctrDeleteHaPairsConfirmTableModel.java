/*
 * Builds the column layout of the confirmation table for deleting HA pairs, and holds two int
 * settings next to it: delete mode and volume access. initTable replaces the version in
 * SJctrDeleteHaPairsTableModel and does not call it. The resulting layout matches the parent's
 * except that delete-mode and volume-access columns sit between the status column and the remote
 * group. Both int fields start at -1 and change only through their setters. The table-building
 * code here does not read them.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDeleteModeColumnFromHaPairVolInfo;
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
import lanvivan.sn2.controller.com.column.replication.SJctrVolumeAccessColumnFromHaPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * 確認画面用テーブルモデル
 * 
 */
public class SJctrDeleteHaPairsConfirmTableModel extends SJctrDeleteHaPairsTableModel {
    
    /** 削除モード */
    private int deleteMode                     = -1;
    
    /** ボリュームアクセス */
    private int volumeAccess                   = -1;
    
    /**
     * This override replaces the parent layout completely, because super.initTable() is never
     * called. Any change to the shared columns in SJctrDeleteHaPairsTableModel has to be repeated
     * here by hand, or the two tables will differ.
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
        {
            // The local group is fetched back by the key it was just added under, so the addColumn
            // call above must come first. The cast holds only while COM_COL_LOCAL maps to an
            // SJctrLocalStorageSysColumn. The seven columns below are attached to that group, not
            // to the table.
            SJctrLocalStorageSysColumn localColumn = (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
            localColumn.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID"));
            localColumn.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
            localColumn.addColumn(new SJctrLocalPairPositionColumnFromHaPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
            localColumn.addColumn(new SJctrLocalAttributeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ATTR"));
            localColumn.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
            localColumn.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_LOCAL_CLPR"));
            localColumn.addColumn(new SJctrLocalIoModeColumnFromHaPairVolInfo("COM_COL_LOCAL_IO_MODE"));
        }
        addColumn(new SJctrCopyTypeColumnFromHaPairVolInfo("COM_COL_COPYTYPE"));
        addColumn(new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS"));
        // These two columns are what set this table apart from the parent's. They go after status
        // and before the remote group, so moving this pair shifts every column that follows it.
        addColumn(new SJctrDeleteModeColumnFromHaPairVolInfo("COM_COL_DELETE_MODE"));
        addColumn(new SJctrVolumeAccessColumnFromHaPairVolInfo("COM_COL_VOLUME_ACCESS"));
        addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
        {
            // This uses the same add-then-fetch pattern as the local group. The key passed to
            // getColumnInfo must match the one passed to the SJctrRemoteStorageSysColumn
            // constructor on the line above.
            SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
            remoteColumn.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
            remoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
        }
        addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));
        addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));
        addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID"));
        addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTG_ID"));
        // Rows are keyed by the local LDEV ID child column and are typed as SJmoHAPairVolInfo. The
        // key string must equal one registered in the local group above.
        this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        this.setPrimaryClass(SJmoHAPairVolInfo.class);
    }
    
    /**
     * 削除モードを取得します。
     * 
     * @return 削除モード
     */
    public int getDeleteMode() {
        // Returns -1 until setDeleteMode has been called, and otherwise the last value passed in.
        return this.deleteMode;
    }
    
    /**
     * 削除モードをセットします。
     * 
     * @param deleteMode 削除モード
     */
    public void setDeleteMode(int deleteMode) {
        // The value is stored exactly as given, with no range check.
        this.deleteMode = deleteMode;
    }
    
    /**
     * ボリュームアクセスを取得します。
     * 
     * @return ボリュームアクセス
     */
    public int getVolumeAccess() {
        // Returns -1 until setVolumeAccess has been called, and otherwise the last value passed
        // in.
        return this.volumeAccess;
    }
    
    /**
     * ボリュームアクセスをセットします。
     * 
     * @param volumeAccess ボリュームアクセス
     */
    public void setVolumeAccess(int volumeAccess) {
        // The value is stored exactly as given, with no range check.
        this.volumeAccess = volumeAccess;
    }
}
