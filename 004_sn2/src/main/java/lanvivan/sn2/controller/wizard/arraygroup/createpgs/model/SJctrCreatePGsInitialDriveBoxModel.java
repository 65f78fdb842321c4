/*
 * Fills a combo box with each distinct drive box ID from the given list, sorted ascending and
 * shown as "DB-" plus a two-digit zero-padded number. getInputValue turns the selected label back
 * into its numeric ID, so refreshData must run first for a selection to exist.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * PG作成ウィザードの初期ドライブボックス選択コンボボックスのデータモデル<BR>
 */
public class SJctrCreatePGsInitialDriveBoxModel extends SJctrComboBoxDataModel {

    /**
     * 入力値（ドライブボックスID）を取得します。<BR>
     *
     * @return ドライブボックスID
     */
    public int getInputValue(){
        int driveBoxId = -1;
        String selected = getSelection();
        // The label is turned back into a number by removing the "DB-" prefix, so "DB-07" becomes
        // "07" and then 7; toInt gets -1 as its second argument, the same value the variable
        // starts with.
        String num = selected.replace("DB-", "");
        driveBoxId = SJctrParityGroupUtility.toInt(num, -1);
        return driveBoxId;
    }

    /**
     * データを設定します。<BR>
     *
     * @param driveBoxInfo ドライブボックス情報
     */
    public void refreshData(List<SJmoDriveBoxInfo> driveBoxInfo) {
        removeAllItems();
        // A TreeSet drops duplicate IDs and sorts them, so boxes listed twice show up once and in
        // ascending order.
        Set<Integer> set = new TreeSet<Integer>();
        for (SJmoDriveBoxInfo driveBox : driveBoxInfo) {
            set.add(driveBox.getDriveBoxId());
        }
        for (int id : set) {
            addItem(String.format("DB-%02d", id));
        }
        setSelectedIndex(0);
    }
}
