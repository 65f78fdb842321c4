/*
 * Sets up the confirmation table for the chosen iSCSI paths: a local port ID column, then a remote
 * group with IP address, TCP port, target name, authentication method, mutual CHAP, CHAP user name
 * and secret. It matches the selection-screen table except for the added secret column, so the
 * confirmation view shows every value that setChapUserParam may send. Rows are keyed by port ID
 * and limited to SJctrIscsiTargetPathInfo.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalPortIdColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrMutualChapColumnFromIscsiTargetPathInfoWhenAdd;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteSecretColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * ＜クラス説明＞ <br>
 * 確認画面で利用選択されたiSCSIパスを一覧表示するためのModelクラス
 * 
 */
public class SJctrConfirmSelectedIscsiPathTableDataModel extends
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
		// The group is added to the table first, and the seven columns below are children of it
		// rather than top-level columns.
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

		// 認証方法
		column.addColumn(new SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo(
				"COM_COL_AUTH_METHOD"));
		
		// ミューチャルCHAP
		column.addColumn(new SJctrMutualChapColumnFromIscsiTargetPathInfoWhenAdd(
				"COM_COL_MUTUAL_CHAP"));
		
		// CHAPユーザ名
		column.addColumn(new SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo(
				"COM_COL_CHAP_USER_NAME"));

		// シークレット
		column.addColumn(new SJctrRemoteSecretColumnFromIscsiTargetPathInfo(
				"COM_COL_SECRET"));

		// This must match the key of the port ID column registered first, since that column is the
		// primary one.
		setPrimaryColumn("COM_COL_PORT_ID");
		
		// 操作対象情報を限定
		setPrimaryClass(SJctrIscsiTargetPathInfo.class);
	}
}
