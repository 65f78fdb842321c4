/*
 * Table model for the list of selected discovery targets. It shows a local port ID column and a
 * remote group column with IP address and TCP port sub-columns. Rows are keyed by the port ID
 * column and built as SJctrDiscoveryIscsiTargetInfo objects.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.discoveryiscsitarget;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalPortIdColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * 選択済みディスカバリ一覧のTableModel
 */
public class SJctrSelectedDiscoveryListTableDataModel extends SJctrTableModelBase<SJmoIscsiTargetPathInfo> {

    /**
     * テーブルの初期化処理<br>
     * テーブルに対して以下の処理をする。<br>
     * ・列の追加 <br>
     * ・主キーカラムの設定 <br>
     * ・実装対象オブジェクトの設定 <br>
     *
     */
	@Override
	protected void initTable() {
		this.addColumn(new SJctrLocalPortIdColumnFromIscsiTargetPathInfo("COM_COL_PORT_ID"));
		SJctrRemoteColumn remoteCoolumn = new SJctrRemoteColumn("COM_COL_REMOTE");
		this.addColumn(remoteCoolumn);
		// The sub-columns are attached to the group object, not to the table, so they appear under
		// the remote heading.
		remoteCoolumn.addColumn(new SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo("COM_COL_IP_ADDRESS"));
		remoteCoolumn.addColumn(new SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo("COM_COL_TCP_PT_NUM"));

		// Uses the same key string given to the port ID column above, so that column identifies
		// each row.
		this.setPrimaryColumn("COM_COL_PORT_ID");
		// Rows use the discovery subclass, which carries error information, rather than the
		// table's generic type SJmoIscsiTargetPathInfo.
		this.setPrimaryClass(SJctrDiscoveryIscsiTargetInfo.class);
	}

}
