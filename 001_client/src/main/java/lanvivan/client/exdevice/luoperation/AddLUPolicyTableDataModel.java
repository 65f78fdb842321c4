/*
 * Backs the policy list table with a single name column and a right-click menu that offers copy,
 * rename and delete. Each menu action writes a log entry and then calls its onSelect handler,
 * which works on the selected row. Copy and delete hand the change to the provider element, which
 * updates both its children and this model. Each time the menu is built, the actions are enabled
 * or disabled to match the current selection and row count.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.Message;
import lanvivan.client.exdevice.com.TableColumnInfo;
import lanvivan.client.exdevice.utility.Debug;

/**
 * ＜概　要＞<br>
 * <br>
 * このクラスは、ポリシー定義のテーブルモデルクラスです。<br>
 * <br>
 */
public class AddLUPolicyTableDataModel extends AbstractTableDataModel {
    /**
     * The provider that created this model. Copy and delete send their changes back to it so that
     * children and rows stay in step.
     */
    private AddLUPolicyProviderElement provider;
    private RJcMenuAction copyAction;
    private RJcMenuAction renameAction;
    private RJcMenuAction deleteAction;
    private TableColumnInfo[] headers;

    /**
     * コンストラクタ
     *
     * @param provider - ポリシープロバイダ要素
     */
    public AddLUPolicyTableDataModel(AddLUPolicyProviderElement provider) {
        super();
        this.provider = provider;
        
        // The three actions are built once here and reused in every popup, so their enabled state
        // is set again before each display.
        String itemId = LocalGuidance.MENU_COPY.getItemID();
        copyAction = new RJcMenuAction(itemId) {
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(RJDataControl.getDataControl(),//RJDataControlオブジェクトを取得
                                             "[ExDevice_LU]",//アプリケーション名
                                             "PolicyDataModel",//クラス名
                                             "[PolicyDataModel] Policy Copy.",//ログ内容
                                             0);        //種別
                // Logging happens before the handler runs, so the entry is written even when no
                // row is selected and the handler does nothing.
                onSelectCopy(e);
            }
            public String toString() {
                // Returns the action's display name, the value stored under the Swing Action NAME
                // key.
                return (String)this.getValue(this.NAME);
            }
        };
        itemId = LocalGuidance.MENU_RENAME.getItemID();
         renameAction = new RJcMenuAction(itemId) {
             public void actionPerformed(ActionEvent e) {
                 RJCom.putLog(RJDataControl.getDataControl(),//RJDataControlオブジェクトを取得
                                              "[ExDevice_LU]",//アプリケーション名
                                              "PolicyDataModel",//クラス名
                                              "[PolicyDataModel] Policy Rename.",//ログ内容
                                              0);        //種別
                 onSelectRename(e);
              }
             public String toString() {
                 return (String)this.getValue(this.NAME);
             }
        };
        
        itemId = LocalGuidance.MENU_DELETE.getItemID();
        deleteAction = new RJcMenuAction(itemId) {
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(RJDataControl.getDataControl(),//RJDataControlオブジェクトを取得
                                             "[ExDevice_LU]",//アプリケーション名
                                             "PolicyDataModel",//クラス名
                                             "[PolicyDataModel] Policy Delete.",//ログ内容
                                             0);        //種別
                onSelectDelete(e);
            }
            public String toString() {
                return (String)this.getValue(this.NAME);
            }
        };
    }

    /*
     * ヘッダデータを取得する。
     */
    public TableColumnInfo[] getColumnInfos() {
        if (headers == null) {
            // Built on first request and cached, with one column for the policy name.
            headers = new TableColumnInfo[] {
                new PolicyNameColumnInfo()
            };
        }
        
        return headers;
    }

    /*
     * テーブルUI表示されるポップアップメニューを生成する。
     */
    protected JPopupMenu createPopupMenu() {
        JPopupMenu popup = null;

        // ポリシー操作をサポートしない場合、本機能は無効
        if (AddLUPolicyEditorPanel.isSupportPolicyOperation() == false) {
            // A null popup means no menu is shown when policy operations are not supported, and
            // the action states are left untouched.
            return popup;
        }

        // 各アクションの入力可不可をセットする。
        updateActionsStatus();

        // テーブルUI表示されるポップアップメニューを追加する。
        RJcMenuAction separatorAction = new RJcMenuAction();
        // A new popup is built on each call from the shared actions, with the plain no-argument
        // action placed between rename and delete.
        RJcMenuAction[] actions = new RJcMenuAction[] {
            copyAction,
            renameAction,
            separatorAction,
            deleteAction
        };
        popup = new RJcPopupMenu(actions);
        
        return popup;
    }

    /**
     * 選択されたポリシー要素を取得する。
     *
     * @return      ポリシー要素
     */
    public AddLUPolicyElement getSelectedAddLUPolicyElement() {
        int row = getSelectedRow();
        return getAddLUPolicyElement(row);
    }

    /**
     * 指定した行のポリシー要素を取得する。
     *
     * @param row      選択された行番号
     *
     * @return    ポリシー要素
     */
    public AddLUPolicyElement getAddLUPolicyElement(int row) {
        AddLUPolicyElement ret = null;
        // The single row is wrapped in an array for getElements, and an empty or null result gives
        // null.
        int[] rows = {row};
        RJcElement[] elements = getElements(rows);
        if (elements != null && elements.length > 0) {
            ret = (AddLUPolicyElement)elements[0];
        }
        return ret;
    }

    /**
     * 各アクションの入力可不可をセットする。
     */
    private void updateActionsStatus() {
        // When this check fails, all three actions stay disabled.
        boolean selectable = isEditable(13, 1);

        boolean copyable = false;
        boolean renameable = false;
        boolean deleteable = false;

        if (selectable) {
            AddLUPolicyElement element = getSelectedAddLUPolicyElement();
            if (element != null) {
                boolean realized = element.isReadOnly();
                int count = getRowCount();

                // Copy needs only a selection. Rename is blocked for read-only policies. Delete is
                // also blocked when one row or fewer remains, so a lone policy can never be
                // deleted from this menu.
                copyable = true;
                renameable = ! realized;
                deleteable = ! (realized || count <= 1);
            }
        }

        copyAction.setEnabled(copyable);
        renameAction.setEnabled(renameable);
        deleteAction.setEnabled(deleteable);
    }

    /**
     * コピーが選択された場合の処理を行う。
     *
     * @param e - ActionEventオブジェクト
     */
    final void onSelectCopy(ActionEvent e) {
        AddLUPolicyElement policy = this.getSelectedAddLUPolicyElement();
        if (policy != null) {
            Debug.println(this.getClass().getName() + " [SelectPolicy] " + policy.getName());

            // プロバイダ要素のメソッドを呼び出す
            AddLUPolicyElement copy = (AddLUPolicyElement)policy.clone();
            provider.addPolicy(copy);
        }
    }

    /**
     * 名前変更が選択された場合の処理を行う。
     *
     * @param e - ActionEventオブジェクト
     */
    final void onSelectRename(ActionEvent e) {
        AddLUPolicyElement policy = this.getSelectedAddLUPolicyElement();
        if (policy != null) {
            Debug.println(this.getClass().getName() + " [SelectPolicy] " + policy.getName());

            // 未実装の旨を表示する
            String msgText = "未実装です。";
            String titleText = "ExDevice_LU";
            JOptionPane.showMessageDialog(this.getPopupMenuOwnerFrame(e), msgText, titleText,
                JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * 削除が選択された場合の処理を行う。
     *
     * @param e - ActionEventオブジェクト
     */
    final void onSelectDelete(ActionEvent e) {
        AddLUPolicyElement policy = this.getSelectedAddLUPolicyElement();
        if (policy != null) {
            Debug.println(this.getClass().getName() + " [SelectPolicy] " + policy.getName());

            // 確認ダイアログ表示
            boolean confirm = false;
            // Only OK leads to removal. Cancel or closing the dialog leaves the policy in place.
            if (Message.showOKCancelDialog(this.getPopupMenuOwnerDialog(e),
                    610, 69000)
                    == JOptionPane.OK_OPTION) {
                confirm = true;
            }


            // プロバイダ要素のメソッドを呼び出す
            if (confirm) {
                provider.removePolicy(policy);
            }
        }
    }
}
