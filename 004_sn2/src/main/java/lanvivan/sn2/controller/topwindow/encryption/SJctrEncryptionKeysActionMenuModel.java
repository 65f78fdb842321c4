/*
 * Supplies the action menu for the encryption key list screen, defined as a fixed table of rows.
 * initLogicalNode first runs the superclass setup, then turns each row into a menu node in array
 * order and registers it. initNode runs the superclass setup, then adds every node held in the
 * logical-path map as a menu item.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.encryption.backupkeys.SJctrBackupKeysAuthorize;
import lanvivan.sn2.controller.wizard.encryption.restorekeys.SJctrRestoreKeysAuthorize;

/**
 * すべての暗号化鍵一覧画面に対する操作を行うメニューモデルです。<br>
 * @package    lanvivan.sn2.controller.topwindow.encryption
 *
 */
public class SJctrEncryptionKeysActionMenuModel
  extends SJctrActionMenuModel
{

  /**
   * Twelve rows of fifteen positional entries each; createMenuNodeData reads them by position. The
   * third entry is a path: either one key, or two keys joined by a tab whose first part is the
   * path of an earlier row ("BACKUPKEY", "RESTOREKEY"). The tenth and eleventh entries are class
   * names. The two rows with no listener class also have null as their thirteenth entry, where the
   * others hold 0, or 1 for "ACT_DELKEY".
   */
  private static final Object[][] menuData =
  {
    {// 暗号鍵生成・登録
      null, null, "ACT_CREATEKEY",
      null, "CREATEKEY",
      null,
      null,
      null,
      null,
      "lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysAuthorize",
      "lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerCreateKeys",
      "ACT_CREATEKEY",
      0,
      null,
      null
    },
    {// バックアップ選択
    	null, null, "BACKUPKEY",
      null, "BACKUPKEY",
      null,
      null,
      null,
      null,
      "lanvivan.sn2.controller.wizard.encryption.backupkeys.SJctrBackupKeysAuthorize",
      null,
      "ACT_BACKUPDMY",
      null,
      null,
      null
    },
    {// ファイルへバックアップ
    	null, null, "BACKUPKEY\tACT_BACKUPKEY",
      null, "TO_FILE",
      null,
      null,
      null,
      null,
      "lanvivan.sn2.controller.wizard.encryption.backupkeys.SJctrBackupKeysAuthorize",
      "lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerBackupKeys",
      "ACT_BACKUPKEY",
      0,
      null,
      null
    },
    {// サーバへバックアップ
    	null, null, "BACKUPKEY\tACT_TOSERVER",
    	null, "TO_SERVER",
    	null,
    	null,
    	null,
    	null,
    	SJctrBackupKeysAuthorize.class.getName(),
    	SJctrItemSelectListenerBackupKeysToServer.class.getName(),
    	"ACT_TOSERVER",
    	0,
    	null,
    	null
    },
    {// リストア選択
    	null, null, "RESTOREKEY",
      null, "RESTOREKEY",
      null,
      null,
      null,
      null,
      "lanvivan.sn2.controller.wizard.encryption.restorekeys.SJctrRestoreKeysAuthorize",
      null,
      "ACT_RESTORDMY",
      null,
      null,
      null
    },
    {// ファイルから復元
    	null, null, "RESTOREKEY\tACT_RESTOREKEY",
      null, "FROM_FILE",
      null,
      null,
      null,
      null,
      "lanvivan.sn2.controller.wizard.encryption.restorekeys.SJctrRestoreKeysAuthorize",
      "lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerRestoreKeys",
      "ACT_RESTOREKEY",
      0,
      null,
      null
    },
    {// サーバから復元
    	null, null, "RESTOREKEY\tACT_FROMSERVER",
    	null, "FROM_SERVER",
    	null,
    	null,
    	null,
    	null,
    	SJctrRestoreKeysAuthorize.class.getName(),
    	SJctrItemSelectListenerRestoreKeysFromServer.class.getName(),
    	"ACT_FROMSERVER",
    	0,
    	null,
    	null
    },
    {// CEK再生成
      null, null, "ACT_REKEYCEK",
      null, "RE_KEY_CEK",
      null,
      null,
      null,
      null,
      "lanvivan.sn2.controller.wizard.encryption.rekeycek.SJctrRekeyCekAuthorize",
      "lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerRekeyCEK",
      "ACT_REKEYCEK",
      0,
      null,
      null
    },
    {// KEK再生成
      null, null, "ACT_REKEYKEK",
      null, "RE_KEY_KEK",
      null,
      null,
      null,
      null,
      "lanvivan.sn2.controller.wizard.encryption.rekeykek.SJctrRekeyKekAuthorize",
      "lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerRekeyKEK",
      "ACT_REKEYKEK",
      0,
      null,
      null
    },
    {
      null, null, "ACT_DELKEY",
      null, "DELKEY",
      null,
      null,
      null,
      null,
      "lanvivan.sn2.controller.wizard.encryption.deletekeys.SJctrDeleteKeysAuthorize",
      "lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerDeleteKeys",
      "ACT_DELKEY",
      1,
      null,
      null
    },
    {
      null, null, "ACT_RETRYKEK",
      null, "RETRY_KEK_ACQUISITION",
      null,
      null,
      null,
      null,
      "lanvivan.sn2.controller.wizard.encryption.retryKek.SJctrRetryKekAuthorize",
      "lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerRetryKEK",
      "ACT_RETRYKEK",
      0,
      null,
      null
    },
    {// 暗号鍵エクスポート
      null ,null , "ACT_EXPORT",
      null , "AC1_EXPORT",
      null,
      null,
      null,
      null,
      "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
      "lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerEncryptionKeysExport",
      "ACT_EXPORT",
      0,
      null,
      null
    }
  };
  @Override
  protected void initLogicalNode()
  {
    // The superclass setup runs before any row from this table is registered.
    super.initLogicalNode();
    // Rows are converted in array order, so the "BACKUPKEY" and "RESTOREKEY" rows are registered
    // before the tab-joined rows that begin with their paths.
    for(Object[] data : menuData)
    {
      // Some class names are string literals and others come from Class.getName(); the compiler
      // checks only the getName() form, so a misspelt literal surfaces only when the name is used.
      SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
      addNodeData(nodeData);
    }
  }

  @Override
  public void initNode()
  {
    super.initNode();
    // Items are added in whatever order this map's values() yields, which need not match the order
    // of menuData.
    for(SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()){
      addItem(nodeData);
    }
  }
}
