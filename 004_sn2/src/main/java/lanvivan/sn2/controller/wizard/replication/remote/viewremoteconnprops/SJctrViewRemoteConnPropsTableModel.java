/*
 * Builds the column layout of a table showing remote replication connection paths, and supplies
 * that table with two lists kept in fields. Callers hand in the RCU info list and the target path
 * info list through the two setters. Nothing reaches the base class until getBasicDataList runs.
 * That method registers both lists under their data classes and then lets the base class answer
 * for the requested class. The layout has a local group (port ID, port type), a remote group (port
 * ID, IP address, TCP port number) and a connection status column. Rows are keyed by the local
 * port name column and by SJmoRemoteReplicationRCUPathInfo as the primary data class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPortIdColumnForLocalFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPortTypeColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteIPAddressColumnFromRemotePathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteTCPPortNumColumnFromRemotePathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * 
 * @Titile SJctrViewRemoteConnPropsTableModel
 * @Description リモートパス接続プロパティー表示ウィンドウ情報
 */
public class SJctrViewRemoteConnPropsTableModel extends SJctrSelectedRmPathTableDataModelBase
{
    /* リモートレプリケーションRCUInfo */
    private List<SJmoRemoteReplicationRCUInfo> rcuInfo = null;
    /* リモートレプリケーションターゲットパスInfo */
    private List<SJctrRemoteReplicationTargetPathInfo> remotePathInfo = null;

    /**
     * コンストラクタ
     */
    public SJctrViewRemoteConnPropsTableModel()
    {
        super();
    }

    /**
     * @Title initTable
     * @Description テーブル情報初期化
     */
    @Override
    protected  void initTable()
    {
        // One variable holds first the local group and then the remote group. Each group is added
        // to the table before its child columns are attached to it through parent.addColumn.
        SJctrColumn parent;
        /* ローカルカラム設定 */
        parent = new SJctrLocalColumn("COM_COL_LOCAL");
        addColumn(parent);
        {
            // This column's key, "COM_COL_LOCAL_PTNAME", is the one named later in
            // setPrimaryColumn, so the two strings must be changed together.
            parent.addColumn(new SJctrPortIdColumnForLocalFromReplicaRcuPathInfo("COM_COL_LOCAL_PTNAME"));
            parent.addColumn(new SJctrPortTypeColumnFromReplicaRcuPathInfo("COM_COL_PORT_TYPE"));
        }
        /* リモートカラム設定 */
        parent = new SJctrRemoteColumn("COM_COL_REMOTE");
        addColumn(parent);
        {
            parent.addColumn(new SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo("COM_COL_REMOTE_PTNAME"));
            // The IP address and TCP port columns sit in the same remote group as the remote port
            // ID, so they show up as three sub-columns under "COM_COL_REMOTE".
            parent.addColumn(new SJctrRemoteIPAddressColumnFromRemotePathInfo("COM_COL_IP_ADDRESS"));
            parent.addColumn(new SJctrRemoteTCPPortNumColumnFromRemotePathInfo("COM_COL_TCP_PT_NUM"));
        }
        /* リモートパス接続状態カラム設定 */
        addColumn(new SJctrStatusColumnFromReplicaRcuPathInfo("COM_COL_REMOTE_CONN_STATUS"));

        // プライマリーカラムを設定
        setPrimaryColumn("COM_COL_LOCAL_PTNAME");
        // 主に表示させるデータクラスを設定
        setPrimaryClass(SJmoRemoteReplicationRCUPathInfo.class);
    }

    /**
     * @Title getBasicDataList
     * @Description 引数のクラスのデータを取得する
     * @param key データクラス
     * @return 引数のクラスのデータリスト
     */
    @Override
    public List<?> getBasicDataList(Class<?> key)
    {
        /* リモートレプリケーションRCUInfo */
        setBasicData(SJmoRemoteReplicationRCUInfo.class, rcuInfo);
        /* リモートレプリケーションターゲットパスInfo */
        setBasicData(SJctrRemoteReplicationTargetPathInfo.class, remotePathInfo);

        // Both lists are re-registered on every call, so the base lookup always sees the latest
        // references given to the setters. If a setter was never called, null is registered for
        // that class.
        return super.getBasicDataList(key);
    }

    /**
     * @Title setRemoteReplicationRCUInfo
     * @Description リモートレプリケーションRCUInfo設定
     * @param rcuInfo リモートレプリケーションRCUInfo
     */
    public void setRemoteReplicationRCUInfo( List<SJmoRemoteReplicationRCUInfo> rcuInfo )
    {
        // Only the reference is stored; it takes effect the next time getBasicDataList is called.
        this.rcuInfo = rcuInfo;
    }

    /**
     * @Title setRemotePathInfo
     * @Description リモートレプリケーションターゲットパスInfo設定
     * @param remotePathInfo リモートレプリケーションターゲットパスInfo
     */
    public void setRemotePathInfo( List<SJctrRemoteReplicationTargetPathInfo> remotePathInfo )
    {
        // Like the RCU setter, this stores the reference, and it is applied only inside
        // getBasicDataList.
        this.remotePathInfo = remotePathInfo;
    }
}
