/*
 * Backs the table of fibre target ports under one parent ExternalProductElement and supplies its
 * right-click menu of three actions. Each action logs a line and forwards to an onSelect method.
 * That method reads the current row selection, keeps only FibreTargetPortElement rows, and hands
 * them to the matching request method on the parent product. Every time the popup is built,
 * updateActionsStatus first recomputes which actions are enabled for the current selection. The
 * parameter-change path opens a dialog seeded with the values the selected ports share, then sends
 * the edited values and refreshes every affected row.
 */
package lanvivan.client.exdevice.pathoperation;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.com.Operation;
import lanvivan.client.exdevice.com.TableColumnInfo;
import lanvivan.client.exdevice.data.PresetManager;
import lanvivan.client.exdevice.luoperation.ExternalProductElement;

/**
 * Fibreターゲットポート表のテーブルデータモデルです.
 */
public class FibreTargetPortTableDataModel extends AbstractTableDataModel {

    /**
     * 表ヘッダのモデルです.
     */
    private TableColumnInfo[] headers;

    /**
     * ＜パス切断＞アクションです.
     */
    private RJcMenuAction disconnectPathsAction;
    /**
     * ＜パス確認＞アクションです.
     */
    private RJcMenuAction checkPathsAction;
    /**
     * ＜WWNパラメタの変更＞アクションです.
     */
    private RJcMenuAction changeParamAction;

    /**
     * 親要素です.
     */
    private ExternalProductElement product;

    /**
     * オブジェクトを構築します.
     * 
     * @param aProduct 親要素.
     */
    public FibreTargetPortTableDataModel(ExternalProductElement aProduct) {
        // The parent is stored before the actions are built, because all three callbacks and every
        // enable check delegate to it.
        this.product = aProduct;

        // ＜パス切断＞アクションです.
        String itemID = LocalGuidance.MENU_DISCONNECTPATHS.getItemID();
        // Each anonymous action logs, then forwards the event. Its toString returns the action's
        // "Name" value (Swing's Action.NAME key), so the action prints as its label rather than as
        // an object identity.
        this.disconnectPathsAction = new RJcMenuAction(itemID) {

            @Override
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(RJDataControl.getDataControl(), "[ExDevice_Path]",
                        "FibreTargetDataModel", "[FibreTargetDataModel] Disconnect Paths.",
                        0);
                onSelectDisconnectPaths(e);
            }

            @Override
            public String toString() {
                return (String) this.getValue("Name");
            }

        };

        // ＜パス確認＞アクションです.
        itemID = LocalGuidance.MENU_CHECKPATHS.getItemID();
        this.checkPathsAction = new RJcMenuAction(itemID) {

            @Override
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(RJDataControl.getDataControl(), "[ExDevice_Path]",
                        "FibreTargetDataModel", "[FibreTargetDataModel] Check Paths.",
                        0);
                onSelectCheckPaths(e);
            }

            @Override
            public String toString() {
                return (String) this.getValue("Name");
            }

        };

        // ＜WWNパラメタの変更＞アクションです.
        itemID = LocalGuidance.MENU_CHANGEWWNPARAMETER.getItemID();
        this.changeParamAction = new RJcMenuAction(itemID) {

            @Override
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(RJDataControl.getDataControl(), "[ExDevice_Path]",
                        "FibreTargetDataModel", "[FibreTargetDataModel] Change Parameter.",
                        0);
                onSelectChangeParameter(e);
            }

            @Override
            public String toString() {
                return (String) this.getValue("Name");
            }

        };

        // AUTO_RESIZE_OFF is the JTable mode in which column widths stay as set instead of being
        // stretched to fill the view.
        this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    /*
     * @see lanvivan.client.exdevice.com.AbstractTableDataModel#getColumnInfos()
     */
    @Override
    public TableColumnInfo[] getColumnInfos() {
        // The headers are built on the first call and cached, so later calls return the same
        // array. The array order sets the column order: target port, QDepth, IOTOV, path watch,
        // device status.
        if (this.headers == null) {
            this.headers = new TableColumnInfo[] {new TargetPortColumnInfo(),
                                                  new QDepthColumnInfo(), new IOTOVColumnInfo(),
                                                  new PathWatchColumnInfo(),
                                                  new DeviceStatusColumnInfo()};
        }
        return this.headers;
    }

    /**
     * 選択行に対応する要素を取得します.
     * 
     * @return Fibreターゲットポート要素.
     */
    public FibreTargetPortElement[] getSelectedFibreTargetPortElements() {
        return getFibreTargetPortElements(getSelectedRows());
    }

    /**
     * 指定行に対応する要素を取得します.
     * 
     * @param rows 行指定.
     * @return Fibreターゲットポート要素.
     */
    public FibreTargetPortElement[] getFibreTargetPortElements(int[] rows) {
        // getElements maps row indices to elements. Entries that are not FibreTargetPortElement
        // are dropped, so the result can be shorter than rows. For example, three rows of which
        // one holds another element type give two entries. An empty row array gives an empty
        // result, not null.
        RJcElement[] elements = this.getElements(rows);

        int length = elements.length;
        ArrayList list = new ArrayList();
        list.ensureCapacity(length);

        RJcElement element;
        for (int i = 0; i < length; i++) {
            element = elements[i];
            if (element instanceof FibreTargetPortElement) {
                list.add(element);
            }
        }

        // The list only ever receives FibreTargetPortElement entries, so casting the typed toArray
        // result holds.
        return (FibreTargetPortElement[]) list.toArray(new FibreTargetPortElement[] {});
    }

    /*
     * @see lanvivan.client.exdevice.com.AbstractTableDataModel#createPopupMenu()
     */
    @Override
    protected JPopupMenu createPopupMenu() {
        JPopupMenu menu = null;

        // アクションの使用可否状態 を更新します.
        this.updateActionsStatus();
        // The enable flags are refreshed just before the menu is built, so the menu reflects the
        // selection at the moment it opens. The order of this array is the order handed to
        // RJcPopupMenu.
        RJcMenuAction[] actions = new RJcMenuAction[] {this.disconnectPathsAction,
                                                       this.checkPathsAction, new RJcMenuAction(),
                                                       this.changeParamAction};

        // A new popup is created on every call; nothing is cached between openings.
        menu = new RJcPopupMenu(actions);

        return menu;
    }

    /**
     * すべてのアクションの使用可否状態 を更新します.
     */
    private void updateActionsStatus() {
        // This is the base permission. When it is false, all three flags start false and the three
        // checks below are skipped, leaving every action disabled.
        boolean OperationPermission = isEditable(13, 1);

        boolean chkDisconnectPaths = OperationPermission;
        boolean chkCheckPaths = OperationPermission;
        boolean chkChangeParameter = OperationPermission;

        // The selection is read once and shared by all three product checks, so they judge the
        // same set of ports.
        FibreTargetPortElement[] selectedElements = getSelectedFibreTargetPortElements();

        // <パス切断>の動作チェックです.
        if (OperationPermission) {
            // An action ends up enabled only when three things hold: the base permission, the
            // preset manager allowing the operation, and the product accepting the current
            // selection. For example, if permission and preset both pass but canDisconnectPaths
            // returns false, disconnect is disabled.
            if (Operation.isPossibleTo(PresetManager.getInstance(),
                                       LocalOperation.DISCONNECT_PATHS)) {
                if (this.product.canDisconnectPaths(selectedElements)) {
                    chkDisconnectPaths = true;
                }
                else {
                    chkDisconnectPaths = false;
                }
            }
            else {
                chkDisconnectPaths = false;
            }
        }

        // <パス確認>の動作チェックです.
        if (OperationPermission) {
            if (Operation.isPossibleTo(PresetManager.getInstance(),
                                       LocalOperation.CHECK_PATHS)) {
                if (this.product.canCheckPaths(selectedElements)) {
                    chkCheckPaths = true;
                }
                else {
                    chkCheckPaths = false;
                }
            }
            else {
                chkCheckPaths = false;
            }
        }

        // <WWNパラメタの変更>の動作チェックです.
        if (OperationPermission) {
            if (Operation.isPossibleTo(PresetManager.getInstance(),
                                       LocalOperation.CHANGE_PARAMETER)) {
                if (this.product.canChangeParameters(selectedElements)) {
                    chkChangeParameter = true;
                }
                else {
                    chkChangeParameter = false;
                }
            }
            else {
                chkChangeParameter = false;
            }
        }

        // These calls are the only place the computed flags reach the actions.
        this.disconnectPathsAction.setEnabled(chkDisconnectPaths);// <パス切断>
        this.checkPathsAction.setEnabled(chkCheckPaths); // <パス確認>
        this.changeParamAction.setEnabled(chkChangeParameter); // <WWNパラメタの変更>
    }

    /**
     * 「＜パス切断＞」動作を行います.
     * 
     * @param e イベントオブジェクト.
     */
    final void onSelectDisconnectPaths(ActionEvent e) {
        // The selection is re-read at click time and passed unchanged to the product, which
        // carries out the disconnect request.
        FibreTargetPortElement[] mpElements = getSelectedFibreTargetPortElements();

        this.product.requestDisconnectPaths(mpElements);
    }

    /**
     * 「＜パス確認＞」動作を行います.
     * 
     * @param e イベントオブジェクト.
     */
    final void onSelectCheckPaths(ActionEvent e) {
        // Like disconnect, the click-time selection goes straight to the product's check request.
        FibreTargetPortElement[] mpElements = getSelectedFibreTargetPortElements();

        this.product.requestCheckPaths(mpElements);
    }

    /**
     * 「＜WWNパラメタの変更＞」動作を行います.
     * 
     * @param e イベントオブジェクト.
     */
    final void onSelectChangeParameter(ActionEvent e) {
        FibreTargetPortElement[] mpElements = getSelectedFibreTargetPortElements();
        // With a null or empty selection, nothing happens: no dialog is shown and no request is
        // sent.
        if (mpElements != null) {
            int length = mpElements.length;
            if (length > 0) {
                JFrame owner = this.getPopupMenuOwnerFrame(e);
                ChangeWWNParameterPanel pnl = new ChangeWWNParameterPanel();

                // The first selected port seeds all three initial values.
                int iotov = mpElements[0].getIOTOV();
                int qdepth = mpElements[0].getQDepth();
                int pathWatch = mpElements[0].getPathWatch();

                //複数選択時は取得したparamが一致しているか見る
                if (length != 1) {
                    for (int i = 0; i < length; i++) {
                        if (iotov != mpElements[i].getIOTOV()) {
                            iotov = -1;
                        }

                        if (qdepth != mpElements[i].getQDepth()) {
                            qdepth = -1;
                        }
                        if (pathWatch != mpElements[i].getPathWatch()) {
                            pathWatch = -1;
                        }

                        //すべて不一致となった時点で打ち切ります
                        if (iotov == -1 && qdepth == -1 && pathWatch == -1) {
                            break;
                        }
                    }
                }

                // パラメータの初期値を設定します.
                pnl.setInitializedValues(iotov, qdepth, pathWatch);

                // 選択ダイアログ表示します.
                pnl.createDialogWindow(owner, RJComDef.DlgTitle).setVisible(true);

                // The dialog status is read after setVisible returns. The values are only applied
                // when the panel reports APPLY_STATUS; any other status leaves the ports
                // untouched.
                if (pnl.getDialogStatus().equals(DialogContentsPanel.APPLY_STATUS)) {
                    // パラメータを取得します.
                    iotov = pnl.getIOTOV();
                    qdepth = pnl.getQDepth();
                    pathWatch = pnl.getPathWatch();

                    // パラメータ変更をリクエストします.
                    this.product.requestChangeWWNParameters(mpElements, iotov, qdepth, pathWatch);
                    // すべて、更新行要求を行います.
                    for (int i = 0; i < length; i++) {
                        // Each changed port's row is refreshed after the request, so the table
                        // redisplays its values.
                        this.updateRow(mpElements[i]);
                    }
                }
            }
        }
    }

}
