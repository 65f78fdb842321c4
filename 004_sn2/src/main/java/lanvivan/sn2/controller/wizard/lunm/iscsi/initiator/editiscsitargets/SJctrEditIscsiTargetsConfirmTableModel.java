/*
 * Table model for the confirmation table of the edit-iSCSI-targets wizard. It shows one local port
 * column and a remote group whose sub-columns are IP address, iSCSI target name, authentication
 * method, mutual CHAP, CHAP user name and secret. Each row is an SJmoIscsiTargetPathInfo keyed by
 * the local port column.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalPortIdColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteSecretColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

public class SJctrEditIscsiTargetsConfirmTableModel extends SJctrTableModelBase<SJmoIscsiTargetPathInfo> {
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
    	// ローカル情報
        this.addColumn(new SJctrLocalPortIdColumnFromIscsiTargetPathInfo("COM_COL_LOCAL_PTNAME"));
    	// リモート情報
        SJctrRemoteColumn remoteColumn = new SJctrRemoteColumn("COM_COL_REMOTE");
        // The group is added to the table first; the remote sub-columns below are then added to
        // the group rather than to the table.
        this.addColumn(remoteColumn);
        remoteColumn.addColumn(new SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo("COM_COL_IP_ADDRESS"));
        remoteColumn.addColumn(new SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo("COM_COL_ISCSI_TARGET_NAME"));
        remoteColumn.addColumn(new SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo("COM_COL_AUTH_METHOD"));
        remoteColumn.addColumn(new SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo("COM_COL_MUTUAL_CHAP"));
        remoteColumn.addColumn(new SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo("COM_COL_CHAP_USER_NAME"));
        remoteColumn.addColumn(new SJctrRemoteSecretColumnFromIscsiTargetPathInfo("COM_COL_SECRET"));
        // The key must equal the one given to the local port column above, so rows are identified
        // by local port.
        this.setPrimaryColumn("COM_COL_LOCAL_PTNAME");
        // Plain path info is used here, unlike the discovery list model, which uses its
        // error-carrying subclass.
        this.setPrimaryClass(SJmoIscsiTargetPathInfo.class);
    }
}
