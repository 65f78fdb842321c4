/*
 * Sets up the table of available iSCSI paths: a top-level local port ID column, then a grouped
 * remote column holding IP address, TCP port number and target name. Rows are keyed by the port ID
 * column and restricted to SJctrIscsiTargetPathInfo objects.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalPortIdColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * ＜クラス説明＞ <br>
 * 利用可能なiSCSIパスを一覧表示するためのModelクラス
 * 
 */
public class SJctrAvailableIscsiPathTableDataModel extends
		SJctrTableModelBase<SJmoIscsiTargetPathInfo> {

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase#
	 * initTable()
	 */
	@Override
	protected void initTable() {
		// ▼ローカル(PORT)
		// ポートID
		addColumn(new SJctrLocalPortIdColumnFromIscsiTargetPathInfo("COM_COL_PORT_ID"));

		// ▼リモート
		SJctrRemoteColumn column = new SJctrRemoteColumn("COM_COL_REMOTE");
		// The remote group is registered before its children are attached, and the following three
		// columns go into that group, not the top level.
		addColumn(column);

		// IPアドレス
		column.addColumn(new SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo(
				"COM_COL_IP_ADDRESS"));

		// ポート番号
		column.addColumn(new SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo(
				"COM_COL_TCP_PT_NUM"));

		// iSCSIターゲット名
		column.addColumn(new SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo(
				"COM_COL_ISCSI_TARGET_NAME"));


		// The key here must equal the one given to the port ID column above, or the primary column
		// would not match any registered column.
		setPrimaryColumn("COM_COL_PORT_ID");
		
		// 操作対象情報を限定
		setPrimaryClass(SJctrIscsiTargetPathInfo.class);
	}
}
