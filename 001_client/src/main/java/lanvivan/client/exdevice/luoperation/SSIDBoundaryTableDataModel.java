/*
 * Backs a table of SSID boundary rows with an LDEV-boundary column and an SSID column, and gives
 * it a one-item popup menu for assigning SSIDs. Each time the menu is built, the action is enabled
 * only if some selected row can take an SSID. Choosing it fetches the usable SSIDs for the
 * director's SLPR from SsidManager and shows an SSIDInputPanel. If the user applies, consecutive
 * SSIDs, starting at the chosen one, go to the selected rows that accept one, and each changed row
 * is refreshed.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JPopupMenu;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.com.TableColumnInfo;
import lanvivan.client.exdevice.data.SsidManager;

/**
 * SSID境界一覧テーブルデータモデル．
 */
public class SSIDBoundaryTableDataModel extends AbstractTableDataModel {

    /** ヘッダ情報 */
    private TableColumnInfo[] headers;

    /** LUボリューム追加ディレクタ要素 */
    private AddVolumeDirectorElement director;

    /** SSID設定アクション */
    private RJcMenuAction setSSIDAction;

    /**
     * LUボリューム追加ディレクタ要素を指定して，SSID境界ペア一覧テーブルデータモデルを構築する．
     *
     * @param director LUボリューム追加ディレクタ要素
     */
    public SSIDBoundaryTableDataModel(final AddVolumeDirectorElement director) {

        super();

        this.director = director;

        // The menu label is the guidance item ID, and toString below returns the same Action.NAME,
        // so the action prints as its label.
        String itemID = LocalGuidance.MENU_ENTERSSID.getItemID();

        setSSIDAction = new RJcMenuAction(itemID) {

            public void actionPerformed(final ActionEvent e) {
                // Logs the open before handing off to onSelectSetSSID, which does the actual work.
                RJCom.putLog(RJDataControl.getDataControl(),
                        "[ExDevice_LU]",
                        "SSIDBoundaryDataModel",
                        "[SSIDBoundaryDataModel] SetSSID Open.",
                        0);
                SSIDBoundaryTableDataModel.this.onSelectSetSSID(e);
            }

            public String toString() {
                return (String) getValue(Action.NAME);
            }
        };
    }

    /**
     * ヘッダ情報を取得する．
     *
     * @return ヘッダ情報
     */
    public TableColumnInfo[] getColumnInfos() {

        // Built once on first call and the same array returned afterwards; the array order fixes
        // the column order.
        if (headers == null) {
            headers = new TableColumnInfo[] {
                new LDEVBoundaryColumnInfo(),
                new SSIDColumnInfo(),
            };
        }
        return headers;
    }

    /**
     * 選択されたSSID境界ペア一覧要素の配列を取得する．
     *
     * @return SSID境界ペア一覧要素の配列
     */
    public SSIDBoundaryElement[] getSelectedSSIDBoundaryElements() {
        return getSSIDBoundaryElements(getSelectedRows());
    }

    /**
     * 指定された行のSSID境界ペア一覧要素の配列を取得する．
     *
     * @param rows 行
     * @return SSID境界ペア一覧要素の配列
     */
    public SSIDBoundaryElement[] getSSIDBoundaryElements(final int[] rows) {

        // Rows whose element is not an SSIDBoundaryElement are dropped, so the result can be
        // shorter than rows, and it keeps the selection order.
        RJcElement[] elements = getElements(rows);

        int size = elements.length;
        ArrayList al = new ArrayList();
        al.ensureCapacity(size);

        for (int i = 0; i < size; i++) {

            RJcElement element = elements[i];

            if (element instanceof SSIDBoundaryElement) {
                al.add(element);
            }
        }

        SSIDBoundaryElement[] sbes = (SSIDBoundaryElement[])
        al.toArray(new SSIDBoundaryElement[0]);

        al = null;

        return sbes;
    }

    /**
     * ポップアップメニューを生成する．
     *
     * @return ポップアップメニュー
     */
    protected JPopupMenu createPopupMenu() {

        String[] menuItem = null;
        // Refreshing the enabled state here makes the menu reflect the current selection every
        // time it is opened.
        updateActionsStatus();

        RJcMenuAction[] setEnterValueActions
            = new RJcMenuAction[] {
                setSSIDAction
            };

        return new RJcPopupMenu(setEnterValueActions);
    }

    /**
     * 選択要素にSSID設定可能なものがあればSSID設定アクションを有効にする．
     */
    private void updateActionsStatus() {

        SSIDBoundaryElement[] sbes = getSelectedSSIDBoundaryElements();
        boolean status = false;

        // Stops at the first settable element; with no selection or no settable element the action
        // stays disabled.
        int length = sbes.length;
        for (int i = 0; i < length; i++) {

            if (sbes[i].canSetSSID()) {

                status = true;
                break;
            }
        }

        setSSIDAction.setEnabled(status);
    }

    /**
     * SSID入力ダイアログを表示し，選択されたSSIDから順に設定可能な要素へ割り当てる．
     */
    final void onSelectSetSSID(final ActionEvent e) {

        SSIDBoundaryElement[] sbes = getSelectedSSIDBoundaryElements();

        // Nothing selected means no dialog is shown.
        if (sbes == null || sbes.length <= 0) return;

        List list = new ArrayList();

        // The director's SLPR and its limited flag decide which SSIDs SsidManager offers.
        int ssidslpr = director.getSSIDSLPR();
        boolean flag = director.isSLPRLimited();

        ArrayList usableSsid
            = (ArrayList) SsidManager.getInstance().getUsableSsid(ssidslpr, flag);

        // When limited, the list is taken as is; otherwise only the first entry equal to -1 is
        // removed, e.g. [-1, 4, 5] becomes [4, 5]. A null result leaves the list empty, so the
        // dialog can then only be cancelled.
        if((usableSsid != null) && flag) {
            list.addAll(usableSsid);
        }else if((usableSsid != null) && (flag==false)){

            int usableNum = usableSsid.size();

            for(int loop=0 ; loop<usableNum ; loop++){
                if((Integer.parseInt(usableSsid.get(loop).toString())) == -1){
                    usableSsid.remove(loop);
                    break;
                }
            }

            list.addAll(usableSsid);
        }



        JDialog owner = getPopupMenuOwnerDialog(e);

        SSIDInputPanel panel = new SSIDInputPanel();
        panel.setSSIDList(list);
        JDialog dialog = panel.createDialogWindow(owner, RJComDef.DlgTitle);
        dialog.setVisible(true);

        if (panel.getDialogStatus().equals(DialogContentsPanel.APPLY_STATUS)) {

            // The list holds Integers and getSelectedSSID returns an Integer, so the lookup
            // matches by value; an SSID not in the list assigns nothing.
            int index = list.indexOf(panel.getSelectedSSID());
            Iterator li = null;

            if (index != -1) li = list.listIterator(index);

            if (li != null) {

                int length = sbes.length;
                // Rows that cannot take an SSID are skipped without using one up, and the loop
                // ends when rows or SSIDs run out. Example: list [4, 5, 6], chosen 5, rows A
                // (settable), B (not), C, D (settable): A gets 5, C gets 6, D gets none.
                for (int i = 0; i < length && li.hasNext(); i++) {

                    SSIDBoundaryElement sbe = sbes[i];

                    if (sbe.canSetSSID()) {

                        sbe.setSSID((Integer) li.next());
                        updateRow(sbe);
                    }
                }
            }
        }
    }
}
