/*
 * Table data model for the configuration list of the volume-creation screen. It lazily builds
 * thirteen column descriptors and turns selected rows into AddVolumeConfigElement objects. It also
 * supplies a popup menu with four actions: VPG setting, automatic LDEV mapping, manual LDEV
 * mapping and delete. Each time the menu is built, the enabled state of those actions is
 * recomputed from the current selection and the rules in AddVolumeDirectorElement. Each action
 * logs and then calls its handler, which opens a dialog and reads its status after setVisible
 * returns. On apply the handler commits values to the selected elements and refreshes their rows;
 * on cancel the mapping handlers restore the LDEV values.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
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
import lanvivan.client.exdevice.com.Message;
import lanvivan.client.exdevice.com.TableColumnInfo;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.EmulationTypeInfo;
import lanvivan.client.exdevice.data.LdevManager;
import lanvivan.client.exdevice.utility.Debug;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;

//----------------------------------------------------------------------
// <<ボリューム作成>>画面-設定内容一覧テーブルのデータ・モデル
//----------------------------------------------------------------------
public class AddVolumeConfigTableDataModel extends AbstractTableDataModel {

    /**
     * Column descriptors, created on the first getColumnInfos call and reused afterwards, so the
     * column set is fixed for the model's lifetime.
     */
    private TableColumnInfo[] headers;
    /**
     * Shared with the dialogs opened from the menu; it decides which actions are allowed for a
     * selection and carries out volume removal.
     */
    private AddVolumeDirectorElement volumeDirector;

    //...............................................................
    // コンポーネント
    //...............................................................
    private RJcMenuAction vpgSettingAction;
    /**
     * Enabled together with manualMappingAction, since both take their state from the same
     * canLDEVMapping result.
     */
    private RJcMenuAction autoMappingAction;
    private RJcMenuAction manualMappingAction;
    /**
     * Enabled whenever at least one configuration row is selected.
     */
    private RJcMenuAction deleteAction;

    //--------------------------------------------------------------
    // コンストラクタ
    //--------------------------------------------------------------
    public AddVolumeConfigTableDataModel(AddVolumeDirectorElement volDir) {
        // The four actions are created here once and reused by every popup menu, so their enabled
        // flags persist between menus until updateActionsStatus runs again.
        super();
        this.volumeDirector = volDir;
        String vpgSettingName = LocalGuidance.MENU_VPGSETTING.getItemID();
        // Each anonymous action writes a log entry at level 0 and then delegates to its handler
        // method in this class.
        vpgSettingAction = new RJcMenuAction(vpgSettingName) {
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(
                        RJDataControl.getDataControl(),
                        "[ExDevice_LU]",
                        "ConfigDataModel",
                        "[ConfigDataModel] VPGSetting Open.",
                        0);
                onSelectVPGSetting(e);
            }

            // Returns the value stored under the "Name" key, which is what the action shows when
            // printed.
            public String toString() {
                return (String) getValue("Name");
            }
        };
        String autoMappingName = LocalGuidance.MENU_LDEVMAPPINGAUTO.getItemID();
        autoMappingAction = new RJcMenuAction(autoMappingName) {
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(
                        RJDataControl.getDataControl(),
                        "[ExDevice_LU]",
                        "ConfigDataModel",
                        "[ConfigDataModel] LDEVMapping(Auto) Open.",
                        0);
                onSelectAutoMapping(e);
            }

            public String toString() {
                return (String) getValue("Name");
            }
        };
        String manualMappingName = LocalGuidance.MENU_LDEVMAPPINGMANUAL.getItemID();
        manualMappingAction = new RJcMenuAction(manualMappingName) {
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(
                        RJDataControl.getDataControl(),
                        "[ExDevice_LU]",
                        "ConfigDataModel",
                        "[ConfigDataModel] LDEVMapping(Manual) Open.",
                        0);
                onSelectManualMapping(e);
            }

            public String toString() {
                return (String) getValue("Name");
            }
        };
        String releaseName = LocalGuidance.MENU_DELETE.getItemID();
        deleteAction = new RJcMenuAction(releaseName) {
            public void actionPerformed(ActionEvent e) {
                RJCom.putLog(
                        RJDataControl.getDataControl(),
                        "[ExDevice_LU]",
                        "ConfigDataModel",
                        "[ConfigDataModel] Volume Delete.",
                        0);
                onSelectDelete(e);
            }

            public String toString() {
                return (String) getValue("Name");
            }
        };
        // コンポーネントのサイズを変更しない
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    //--------------------------------------------------------------
    //  このテーブルの「カラム情報」の配列を返す。
    //--------------------------------------------------------------
    public TableColumnInfo[] getColumnInfos() {
        // The array index is the column position, so reordering these assignments reorders the
        // table columns.
        if (headers == null) {
            headers = new TableColumnInfo[13];
            headers[0] = new CharacteristicColumnInfo();
            headers[1] = new ExternalGroupColumnInfo();
            headers[2] = new EmulationTypeColumnInfo();
            headers[3] = new LDEVColumnInfo();
            headers[4] = new NumberOfLDEVsColumnInfo();
            headers[5] = new LPRColumnInfo();
            headers[6] = new CacheModeColumnInfo();
            headers[7] = new InflowControlColumnInfo();
            headers[8] = new PathModeColumnInfo();
            headers[9] = new DeviceColumnInfo();
            headers[10] = new DeviceInfoColumnInfo();
            headers[11] = new LBACapacityColumnInfo();
            headers[12] = new Characteristic2ColumnInfo();
        }
        return headers;
    }

    //--------------------------------------------------------------
    //  テーブルで選択されている項目を示す
    // AddVolumeConfigElement を取得する。
    //--------------------------------------------------------------
    public AddVolumeConfigElement[] getSelectedAddVolumeConfigElement() {
        return getAddVolumeConfigElements(getSelectedRows());

    }

    /**
     * Fetches the elements for the given row indexes and keeps only AddVolumeConfigElement
     * instances, preserving their order. The result can be shorter than rows, and it is an empty
     * array rather than null when nothing matches.
     */
    public AddVolumeConfigElement[] getAddVolumeConfigElements(int[] rows) {
        RJcElement[] elements = getElements(rows);
        int len = elements.length;
        ArrayList list = new ArrayList();
        list.ensureCapacity(len);
        for (int i = 0; i < len; i++) {
            if (elements[i] instanceof AddVolumeConfigElement) {
                list.add(elements[i]);
            }
        }
        AddVolumeConfigElement[] dst = (AddVolumeConfigElement[]) list
                .toArray(new AddVolumeConfigElement[]{});
        return dst;
    }

    // エミュレーションタイプのチェック
    // EmulationTypeInfo が全てのVolumeで同じ場合は false ,それ以外は true
    private boolean isDifferentEmulations(AddVolumeConfigElement[] rows) {
        // Rows whose emulation type is null are skipped while no reference value is set yet. A
        // null rows argument returns false, while an empty array, or one where every type is null,
        // returns true.
        boolean result = false;
        if (rows != null) {
            EmulationTypeInfo old = null;
            for (int i = 0; i < rows.length; i++) {
                EmulationTypeInfo target = rows[i].getVolumeInfo()
                        .getEmulationTypeInfo();
                if (old == null) {
                    old = target;
                } else {
                    // The result is overwritten on each pass, but the break below stops at the
                    // first mismatch. For example, types A, A, B set result to true at index 2.
                    result = !old.equals(target);
                }
                if (result == true) {
                    break;
                }
            }
            if (old == null) {
                // データが無いので true
                result = true;
            }
        }
        return result;
    }

    // SLPRのチェック 全てのVolumeで同じSLPRの場合は false それ以外は true
    private boolean isDifferentSLPRs(AddVolumeConfigElement[] rows) {
        // -1 is the "no reference yet" sentinel, so an element whose SLPR is -1 is treated as
        // having no value. For SLPRs 0, 0, 1 the loop stops at index 2 with true; an empty array
        // returns true.
        boolean result = false;
        if (rows != null) {
            int old = -1;
            for (int i = 0; i < rows.length; i++) {
                int target = rows[i].getVolumeInfo().getSlpr();
                if (old == -1) {
                    old = target;
                } else {
                    result = old != target;
                }
                if (result == true) {
                    break;
                }
            }
            if (old == -1) {
                // データが無いので true
                result = true;
            }
        }
        return result;
    }

    // LDEVマッピング可能な要素のLDEV情報を集めた配列を返す
    private RJiLDEVInfoDetail[] getMappingTargets(AddVolumeConfigElement[] rows) {

        // Each element is tested on its own by wrapping it in a one-element array. Only elements
        // the director accepts contribute their LDEV entries, appended in selection order.
        List list = new ArrayList();
        if (rows != null) {
            for (int i = 0; i < rows.length; i++) {
                AddVolumeConfigElement target = rows[i];
                AddVolumeConfigElement[] element = new AddVolumeConfigElement[]{target};
                if (volumeDirector.canLDEVMapping(element)) {
                    list.addAll(Arrays.asList(target.getConfigData()
                            .getLdevInfo()));
                }
            }

        }

        return (RJiLDEVInfoDetail[]) list.toArray(new RJiLDEVInfoDetail[]{});

    }

    //--------------------------------------------------------------
    //  現在、選択されているディスクが条件を満たしているかチェックし
    // ＲＯＯＴメニューのステータスを変更する。
    //--------------------------------------------------------------
    private void updateActionsStatus() {
        // Called before every popup menu is built, so the menu reflects the selection at the
        // moment it opens.
        AddVolumeConfigElement[] elements = getSelectedAddVolumeConfigElement();

        //...........................................................
        // 各アクションの実装可能条件
        //...........................................................
        boolean canVPGSetting = false;
        boolean canAutoMapping = false;
        boolean canManualMapping = false;
        boolean canRelease = false;

        // With no configuration element selected, all four actions stay disabled.
        if (elements.length > 0) {
            canVPGSetting = volumeDirector.canVPGSetting(elements);
            canAutoMapping = volumeDirector.canLDEVMapping(elements);
            // Manual mapping has no separate rule; it is allowed exactly when automatic mapping
            // is.
            canManualMapping = canAutoMapping;

            canRelease = true;
        }

        //...........................................................
        // 各アクションの実装状態設定
        //...........................................................
        vpgSettingAction.setEnabled(canVPGSetting);
        autoMappingAction.setEnabled(canAutoMapping);
        manualMappingAction.setEnabled(canManualMapping);
        deleteAction.setEnabled(canRelease);
    }

    //--------------------------------------------------------------
    // ＲＯＯＴメニューの構築。
    //--------------------------------------------------------------
    protected JPopupMenu createPopupMenu() {
        JPopupMenu menu = null;
        // Must run before the menu is built, because the menu shows the enabled flags of the
        // shared action objects.
        updateActionsStatus();
        RJcMenuAction[] actions = {vpgSettingAction,
                                   autoMappingAction,
                                   manualMappingAction,
                                   new RJcMenuAction(),
                                   deleteAction};
        // The menu receives five entries: the three setting actions, a no-argument RJcMenuAction,
        // and delete last.
        return new RJcPopupMenu(actions);
    }

    //--------------------------------------------------------------
    // VPGSettingダイアログを開く。
    // VPGSettingを実行する。
    //--------------------------------------------------------------
    final void onSelectVPGSetting(ActionEvent e) {
        JDialog owner = getPopupMenuOwnerDialog(e);

        AddVolumeConfigElement[] elements = getSelectedAddVolumeConfigElement();
        {
            int len = elements.length;
            // With an empty selection, nothing happens and no dialog opens.
            if (len > 0) {
                // 拡張グループの選択が含まれていないかをチェック
                for (int i = 0; i < len; i++) {
                    String tmp = elements[i].getExternalGroup();
                    // Message 610/69026 is shown at most once, for the first element that has a
                    // non-empty external group.
                    if (tmp != null && tmp.length() > 0) {
                        // 拡張グループの選択が含まれている場合
                        Message.showOKDialog(
                                owner,
                                610,
                                69026);
                        break;
                    }
                }

                // The panel receives every selected element together with the director.
                VPGSettingPanel contents = new VPGSettingPanel(volumeDirector,
                                                               elements);
                JDialog dialog = contents.createDialogWindow(owner,
                                                             RJComDef.DlgTitle);
                dialog.setVisible(true);
                DialogContentsPanel.DialogState status = contents.getDialogStatus();
                // The same SettingValues object is applied to each selected element in selection
                // order.
                if (status.equals(DialogContentsPanel.APPLY_STATUS)) {
                    VPGSettingPanel.SettingValues sval = contents
                            .getSettingValues();
                    for (int i = 0; i < len; i++) {
                        String msg;
                        AddVolumeConfigElement elm = elements[i];
                        msg = getClass().getName() + " [VPGSetting Element] "
                                + elm.getCharacteristic();
                        Debug.println(msg);
                        // An EXDException shows its own position and code and stops the loop, so
                        // elements before the failing one keep the new values. The finally block
                        // still refreshes the failing element's row.
                        try {
                            elements[i].setVPGSettingValues(sval);
                        } catch (EXDException exdex) {
                            Message.showOKDialog(owner,
                                                 exdex.getPosition(),
                                                 exdex.getCode());
                            break;
                        } finally {
                            updateRow(elm);
                        }

                    }
                }
            }
        }
    }

    //--------------------------------------------------------------
    // LDEV Mapping(Auto)ダイアログを開く。
    // LDEVMapping設定する。
    //--------------------------------------------------------------
    final void onSelectAutoMapping(ActionEvent e) {
        JDialog owner = getPopupMenuOwnerDialog(e);
        AddVolumeConfigElement[] elements = getSelectedAddVolumeConfigElement();
        {
            int len = elements.length;
            // An empty selection makes isDifferentEmulations return true, so the error message is
            // shown instead of reaching elements[0] below. Both checks show the same message,
            // 610/69005.
            if (isDifferentEmulations(elements)) {
                // エミュレーションが異なる場合のエラーメッセージ
                Message.showOKDialog(owner,
                                     610,
                                     69005);

            } else if (isDifferentSLPRs(elements)) {
                // SLPRが異なる場合のエラーメッセージ
                Message.showOKDialog(owner,
                                     610,
                                     69005);
            } else {
                // ここではエミュレーションタイプもSLPRも全て同じ

                EmulationTypeInfo emulationTypes = elements[0].getVolumeInfo()
                        .getEmulationTypeInfo();
                // Once both checks pass, the first element's emulation type and SLPR stand for the
                // whole selection.
                int slp = elements[0].getVolumeInfo().getSlpr();

                //ダイアログ画面を開く時に変更前のLDEVリストをLdevManagerから削除する。
                RJiLDEVInfoDetail[] preRemoveList = getMappingTargets(elements);
                // Only the LDEV entries of elements that pass canLDEVMapping individually are
                // collected and removed, so other selected elements are left registered.
                LdevManager.getInstance().removeLdevMap(preRemoveList);

                LDEVSelectPanel contents = new LDEVSelectPanel(volumeDirector,
                                                               emulationTypes,
                                                               slp);
                JDialog dialog = contents.createDialogWindow(owner,
                                                             RJComDef.DlgTitle);
                dialog.setVisible(true);
                DialogContentsPanel.DialogState status = contents.getDialogStatus();
                if (status.equals(DialogContentsPanel.APPLY_STATUS)) {
                    Robj_interface_RJiLDEVInfoDetail baseLDEV = contents
                            .getSelectedLDEV();
                    // The dialog supplies the base LDEV, the mapping interval and the SLPR-limit
                    // flag, and all three are passed straight to LdevManager.
                    int interval = contents.getMappingInterval();
                    boolean usefullSLPROnly = contents.isSLPRLimited();

                    // MappingLDEVをセットする。
                    boolean result = LdevManager.getInstance().setLdevId(preRemoveList, emulationTypes, baseLDEV, interval, (short) slp, usefullSLPROnly);
                    for (int i = 0; i < len; i++) {
                        String msg;
                        AddVolumeConfigElement elm = elements[i];
                        msg = getClass().getName()
                              + " [LDEVMapping(Auto) Element] " + elm.getName();
                        Debug.println(msg);

                        // コミット処理
                        elements[i].getConfigData().setLdevs();
                        updateRow(elm);

                    }
                    if (!result) {
                        //  マッピングエラーがあったとき
                        Message.showOKDialog(owner,
                                             610,
                                             59022);
                    }
                } else {
                    //Cancel時は値を元に戻す。
                    for (int i = 0; i < len; i++) {
                        // On cancel, only the element-side restoreLdev is called here.
                        elements[i].getConfigData().restoreLdev();
                    }
                }
            }
        }

    }

    //--------------------------------------------------------------
    // LDEV Mapping(Manual)ダイアログを開く。
    // LDEVMapping設定する。
    //--------------------------------------------------------------
    final void onSelectManualMapping(ActionEvent e) {
        // Follows the same validation as automatic mapping, but it does not call LdevManager. The
        // LDEVMappingPanel receives the selected elements directly.
        JDialog owner = getPopupMenuOwnerDialog(e);

        AddVolumeConfigElement[] elements = getSelectedAddVolumeConfigElement();
        {
            int len = elements.length;
            // An empty selection also ends here with message 610/69005, because
            // isDifferentEmulations returns true for an empty array.
            if (isDifferentEmulations(elements)) {
                // エミュレーションが異なる場合のエラーメッセージ
                Message.showOKDialog(owner,
                                     610,
                                     69005);

            } else if (isDifferentSLPRs(elements)) {
                // SLPRが異なる場合のエラーメッセージ
                Message.showOKDialog(owner,
                                     610,
                                     69005);
            } else {
                // ここではエミュレーションタイプもSLPRも全て同じ

                EmulationTypeInfo empualtion = elements[0].getVolumeInfo()
                        .getEmulationTypeInfo();
                int slpr = elements[0].getVolumeInfo().getSlpr();

                LDEVMappingPanel contents = new LDEVMappingPanel(volumeDirector,
                                                                 elements,
                                                                 empualtion,
                                                                 slpr);
                JDialog dialog = contents.createDialogWindow(owner,
                                                             RJComDef.DlgTitle);
                dialog.setVisible(true);
                DialogContentsPanel.DialogState status = contents.getDialogStatus();
                // Apply commits each element's LDEV choice with setLdevs and refreshes its row.
                // Cancel calls restoreLdev on every element instead.
                if (status.equals(DialogContentsPanel.APPLY_STATUS)) {

                    for (int i = 0; i < len; i++) {
                        String msg;
                        AddVolumeConfigElement elm = elements[i];
                        msg = getClass().getName()
                              + " [LDEVMapping(Manual) Element] " + elm.getName();
                        Debug.println(msg);

                        // コミット処理
                        elements[i].getConfigData().setLdevs();
                        updateRow(elm);

                    }
                } else {
                    //Cancel時は値を元に戻す。
                    for (int i = 0; i < len; i++) {
                        elements[i].getConfigData().restoreLdev();
                    }
                }
            }
        }
    }

    //--------------------------------------------------------------
    // Deleteが選択された時。
    //--------------------------------------------------------------
    final void onSelectDelete(ActionEvent e) {
        JDialog owner = getPopupMenuOwnerDialog(e);
        AddVolumeConfigElement[] elements = getSelectedAddVolumeConfigElement();
        // getSelectedAddVolumeConfigElement returns an array in every case here, so the length
        // test is what stops an empty selection.
        if ((elements != null) && (elements.length > 0)) {
            // 確認ダイアログを出す
            int result = Message.showOKCancelDialog(owner,
                                                    610,
                                                    9060);
            // Only a dialog result of 0 proceeds; any other return leaves the table and the
            // director untouched.
            if (result == 0) {
                int len = elements.length;
                for (int i = 0; i < len; i++) {
                    String msg;
                    AddVolumeConfigElement elm = elements[i];

                    msg = getClass().getName()
                          + " [LDEVMapping(Manual) Element] " + elm.getName();
                    Debug.println(msg);

                    // The director is asked to remove each element first. Rows are taken out of
                    // the table afterwards, with a single removeRow call once the loop has
                    // finished.
                    volumeDirector.requestRemoveVolume(elm);

                }

                // テーブルから削除
                removeRow();
            }

        }
    }

}
