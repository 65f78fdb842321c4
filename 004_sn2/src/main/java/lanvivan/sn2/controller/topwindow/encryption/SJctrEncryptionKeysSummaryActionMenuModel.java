/*
 * Builds the two-item action menu of the encryption keys summary: edit the environmental settings
 * and view the backup key server. initLogicalNode registers one node per menuData row, and
 * initNode later adds every registered node as a menu item.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver.SJctrKmipViewBackupKeyServerAuthorize;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetAuthorize;

/**
 * Menu of the summary of the encryption keys: the key management server settings and the key
 * backups kept on the server. Rows as in SJctrEncryptionKeysActionMenuModel.
 */
public class SJctrEncryptionKeysSummaryActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each row is handed whole to SJctrMenuNodeData.createMenuNodeData. It names an authorize
	 * class and a select listener by class name. For example, the second row's listener fires
	 * MAKE_VIEWBACKUPSERVER.
	 */
	private static final Object[][] menuData = {
		{
			null, null, "ACT_EDITENVSETTING",
			null, "EDIT_ENC_ENV_SETTINGS",
			null, null, null, null,
			SJctrEditEnviromentalSetAuthorize.class.getName(),
			SJctrItemSelectListenerEditEnvSetting.class.getName(),
			"ACT_EDITENVSETTING",
			0, null, null
		},
		{
			null, null, "ACT_VIEWBACKUPSERVER",
			null, "VIEW_BACKUP_KEY_SERVER",
			null, null, null, null,
			SJctrKmipViewBackupKeyServerAuthorize.class.getName(),
			SJctrItemSelectListenerViewBackupServer.class.getName(),
			"ACT_VIEWBACKUPSERVER",
			0, null, null
		}
	};

	/**
	 * Turns each menuData row into a menu node after the superclass has set up its own nodes.
	 */
	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		for (Object[] data : menuData) {
			addNodeData(SJctrMenuNodeData.createMenuNodeData(data));
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		// Adds every node in the logical-path map, including any the superclass put there, in the
		// map's iteration order.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}
}
