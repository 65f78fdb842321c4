/*
 * Defines the column layout of the confirmation table in the HA pair resync wizard. It extends the
 * list table model, but its initTable replaces the parent's layout and does not call super.
 * Compared with the list table, it adds a copy pace column, moves the CTG ID column to just after
 * status, and uses the confirm variant of the ALUA mode column. It also holds a list of detailed
 * LDEV data, which callers set and read through plain accessors.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchapairs;

import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromReplicaHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAluaModeConfirmColumnFromHaPairVolInfo;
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
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * HAPair再同期実行ウィザードの、確認画面の表データを表現するクラス<br/>
 *
 */
public class SJctrResyncHaPairsConfirmTableModel extends SJctrResyncHaPairsTableModel {

    /** 詳細情報を持つLDEV情報リスト */
    private List<SJmoLdevDetail> confirmLdevDetails = null;

    /** 詳細情報を持つLDEV情報リストを取得します。 */
    public List<SJmoLdevDetail> getConfirmLdevDetails() {
        // The same list reference that was stored is returned. It stays null until
        // setConfirmLdevDetails is called, and nothing in initTable reads it.
        return confirmLdevDetails;
    }

    /** 詳細情報を持つLDEV情報リストを設定します。 */
    public void setConfirmLdevDetails(List<SJmoLdevDetail> _confirmLdevDetails) {
        // The list is stored as given, with no copy and no null check.
        this.confirmLdevDetails = _confirmLdevDetails;
    }
    
    /* (非 Javadoc) 
     * @see lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase#initTable()
     */
    @Override
    protected void initTable() {
        // The local group column is added first and then fetched back by its key so that children
        // can be attached. The key given to getColumnInfo must match the constructor key exactly
        // for the cast and the child additions to land on this group.
        this.addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
        SJctrLocalStorageSysColumn localCol =
                (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
        // Children appear under the local group in the order added. This LDEV ID child's key is
        // the one later named as the primary column.
        localCol.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID"));
        localCol.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
        localCol.addColumn(new SJctrLocalPairPositionColumnFromHaPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
        localCol.addColumn(new SJctrLocalAttributeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ATTR"));
        localCol.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
        localCol.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_LOCAL_CLPR"));
        localCol.addColumn(new SJctrLocalIoModeColumnFromHaPairVolInfo("COM_COL_LOCAL_IO_MODE"));
        // This uses the confirm-page ALUA column class, whereas the list table uses
        // SJctrLocalAluaModeColumnFromHaPairVolInfo for the same key.
        localCol.addColumn(new SJctrLocalAluaModeConfirmColumnFromHaPairVolInfo("COM_COL_LOCAL_ALUA_MODE"));

        // The top-level columns after the local group run copy type, status, copy pace and then
        // CTG ID. Copy pace appears only in this confirm table.
        this.addColumn(new SJctrCopyTypeColumnFromHaPairVolInfo("COM_COL_COPYTYPE"));
        this.addColumn(new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS"));
        this.addColumn(new SJctrCopyPaceColumnFromReplicaHaPairVolInfo("COM_COL_RC_COPYPACE"));
        this.addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTG_ID"));
        
        // The remote group is built the same way as the local one: add it, fetch it by the same
        // key, cast it, then attach the model/serial and LDEV ID children.
        this.addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
        SJctrRemoteStorageSysColumn remoteCol =
            (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
        remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
        remoteCol.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
        
        // The trailing columns match the list table's order except that CTG ID is absent here,
        // because it was already placed after copy pace.
        this.addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));
        this.addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));
        this.addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID"));
        this.addColumn(new SJctrVirtualStorageMachineColumnFromHaPairVolInfo("COM_COL_VIRTUAL_MODEL_SERIAL"));

        // このテーブルデータモデルの代表カラムはローカルのLDEV-ID列とする
        this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        // This is set together with the primary column key above. That key must name a column
        // actually added in this method, here the local LDEV ID child.
        this.setPrimaryClass(SJmoHAPairVolInfo.class);
    }
}
