/*
 * Lays out the columns of the pair table shown by the consistency group dialog. The local, remote
 * and virtual group columns are each added to the table and then fetched back by id so that their
 * sub-columns attach to the group rather than to the table. Status and path group ID are top-level
 * columns between them. Rows are SJmoHAPairVolInfo objects, and the dialog controller sorts them
 * and sets them through setBasicDataList.
 */
package lanvivan.sn2.controller.wizard.replication.remote.hactgprops;

import lanvivan.sn2.controller.com.column.replication.SJctrLocalAluaModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalIoModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualDeviceNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualSsidColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualStorageSysColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * HAコンシステムグループ プロパティ HAペア一覧テーブル TableModel
 *
 */
public class SJctrHaCtgPropsHaPairsTableModel extends SJctrHaPairTableDataModelBase {

   /**
    * initTable メソッドのオーバーライド<br>
    */
    @Override protected void initTable() {
        // 正ボリューム
        this.addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));

        // The cast relies on "COM_COL_LOCAL" resolving to the SJctrLocalStorageSysColumn added
        // just above; fetching before that add, or with a different id, would not return this
        // group.
        SJctrLocalStorageSysColumn localColumn = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
        // 正ボリューム（LDEV ID）
        SJctrLocalLdevIdColumnFromHaPairVolInfo localLdevIdColumn = new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID");
        // This sub-column's id, "COM_COL_LOCAL_LDEVID", is also the primary sort column set at the
        // end of initTable.
        localColumn.addColumn(localLdevIdColumn);

        // 正ボリューム（LDEV名）
        localColumn.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));

        // 正ボリューム（ペア位置）
        localColumn.addColumn(new SJctrLocalPairPositionColumnFromHaPairVolInfo("COM_COL_LOCAL_PAIR_POS"));

        // 正ボリューム（容量）
        localColumn.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));

        // 正ボリューム（CLPR）
        localColumn.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_LOCAL_CLPR"));

        // 正ボリューム（IOモード）
        localColumn.addColumn(new SJctrLocalIoModeColumnFromHaPairVolInfo("COM_COL_LOCAL_IO_MODE"));

        // 正ボリューム（ALUAモード）
        localColumn.addColumn(new SJctrLocalAluaModeColumnFromHaPairVolInfo("COM_COL_LOCAL_ALUA_MODE"));

        // ステータス
        this.addColumn(new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS"));

        // 副ボリューム
        this.addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));

        // Same pattern as the local group: added under "COM_COL_REMOTE" first, then fetched by
        // that id to receive the remote sub-columns.
        SJctrRemoteStorageSysColumn remoteColumn =
            (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
        // 副ボリューム（モデル/シリアル番号）
        SJctrRemoteModelSNoColumnFromHaPairVolInfo remoteModelSNoColumn =
            new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL");
        // The model/serial and remote LDEV ID sub-columns are the only columns in this table given
        // setShowColumnAlways(true); the port, host group and LUN sub-columns keep whatever the
        // column default is.
        remoteModelSNoColumn.setShowColumnAlways(true);
        remoteColumn.addColumn(remoteModelSNoColumn);

        // 副ボリューム（LDEV ID）
        SJctrRemoteLdevIdColumnFromReplicaPairVolInfo remoteLdevIdColumn =
            new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID");
        remoteLdevIdColumn.setShowColumnAlways(true);
        remoteColumn.addColumn(remoteLdevIdColumn);

        // 副ボリューム（ポート名）
        remoteColumn.addColumn(new SJctrRemotePortNameColumnFromHaPairVolInfo("COM_COL_REMOTE_PTNAME"));

        // 副ボリューム（HG ID / iSCSIターゲットID）
        remoteColumn.addColumn(new SJctrRemoteHgIdColumnFromHaPairVolInfo("COM_COL_HG_ID_ISCSI_TARGET_ID"));

        // 副ボリューム（LUN ID）
        remoteColumn.addColumn(new SJctrRemoteLunIdColumnFromHaPairVolInfo("COM_COL_REMOTE_LUN_ID"));

        // パスグループID
        this.addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));

        // 仮想デバイス情報
        this.addColumn(new SJctrVirtualStorageSysColumn("COM_COL_VIRTUAL"));

        // The virtual group is fetched by "COM_COL_VIRTUAL" just after being added, and its three
        // sub-columns attach to it in display order.
        SJctrVirtualStorageSysColumn virtualColumn =
            (SJctrVirtualStorageSysColumn) super.getColumnInfo("COM_COL_VIRTUAL");
        // 仮想デバイス情報（仮想LDEV ID）
        SJctrVirtualLdevIdColumnFromHaPairVolInfo virtualLdevIdColumn =
            new SJctrVirtualLdevIdColumnFromHaPairVolInfo("COM_COL_VIRTUAL_LDEV_ID");
        virtualColumn.addColumn(virtualLdevIdColumn);

        // 仮想デバイス情報（仮想装置名）
        SJctrVirtualDeviceNameColumnFromHaPairVolInfo virtualDeviceNameColumn =
            new SJctrVirtualDeviceNameColumnFromHaPairVolInfo("COM_COL_VIRTUAL_DEVICE_NAME");
        virtualColumn.addColumn(virtualDeviceNameColumn);

        // 仮想デバイス情報（SSID）
        SJctrVirtualSsidColumnFromHaPairVolInfo virtualSsidColumn =
            new SJctrVirtualSsidColumnFromHaPairVolInfo("COM_COL_VIRTUAL_SSID");
        virtualColumn.addColumn(virtualSsidColumn);


        // ソートの主キー
        setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        // The primary column names the local LDEV ID sub-column, not its group, and the primary
        // class states the row type; the controller still sorts rows with its own comparator
        // before setting them.
        setPrimaryClass(SJmoHAPairVolInfo.class);
    }
}
