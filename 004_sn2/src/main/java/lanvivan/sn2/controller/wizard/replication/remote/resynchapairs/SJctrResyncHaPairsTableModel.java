/*
 * Defines the column layout for the LDEV list table in the HA pair resync wizard. initTable
 * overrides the base model's hook and adds a local storage group with eight child columns, then
 * copy type and status. Next come a remote group with two children and five more top-level columns
 * ending with the virtual storage machine. It finally names the local LDEV ID column as primary
 * and SJmoHAPairVolInfo as the primary class. The confirmation-table subclass overrides this whole
 * method rather than extending it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchapairs;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAluaModeColumnFromHaPairVolInfo;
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
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualStorageMachineColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * HAPair再同期実行ウィザードの、LDEV一覧表データを表現するクラス<br/>
 *
 */

public class SJctrResyncHaPairsTableModel extends SJctrHaPairTableDataModelBase {

    /* (非 Javadoc) 
     * @see lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase#initTable()
     */
    @Override
    protected void initTable() {

        // The group column must be added before getColumnInfo can return it. The lookup uses the
        // same key string, and the result is cast to the group type so that children can be
        // attached.
        this.addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
        SJctrLocalStorageSysColumn localCol =
                (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
        // Children show under the local group in the order added: LDEV ID, name, pair position,
        // attribute, capacity, CLPR, I/O mode and ALUA mode.
        localCol.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID"));
        localCol.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
        localCol.addColumn(new SJctrLocalPairPositionColumnFromHaPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
        localCol.addColumn(new SJctrLocalAttributeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ATTR"));
        localCol.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
        localCol.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_LOCAL_CLPR"));
        localCol.addColumn(new SJctrLocalIoModeColumnFromHaPairVolInfo("COM_COL_LOCAL_IO_MODE"));
        // This is the list-table ALUA column. The confirm table swaps in
        // SJctrLocalAluaModeConfirmColumnFromHaPairVolInfo under the same key.
        localCol.addColumn(new SJctrLocalAluaModeColumnFromHaPairVolInfo("COM_COL_LOCAL_ALUA_MODE"));

        // Copy type and status follow the local group directly. This table has no copy pace
        // column.
        this.addColumn(new SJctrCopyTypeColumnFromHaPairVolInfo("COM_COL_COPYTYPE"));
        this.addColumn(new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS"));
        
        // The remote group follows the same add, look up and cast pattern as the local group, with
        // model/serial and remote LDEV ID as its two children.
        this.addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
        SJctrRemoteStorageSysColumn remoteCol =
            (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
        remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
        remoteCol.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
        
        this.addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));
        this.addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));
        this.addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID"));
        // Here CTG ID sits after quorum disk ID. The confirm table places it right after status
        // instead.
        this.addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTG_ID"));
        this.addColumn(new SJctrVirtualStorageMachineColumnFromHaPairVolInfo("COM_COL_VIRTUAL_MODEL_SERIAL"));

        // このテーブルデータモデルの代表カラムはローカルのLDEV-ID列とする
        this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        // The primary column key refers to a child of the local group rather than a top-level
        // column, so renaming that child's key requires changing this call as well.
        this.setPrimaryClass(SJmoHAPairVolInfo.class);
    }
}
