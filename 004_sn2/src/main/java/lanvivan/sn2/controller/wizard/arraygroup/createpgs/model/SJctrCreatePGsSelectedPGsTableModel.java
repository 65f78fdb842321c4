/*
 * Table model for the confirm page's selected parity groups. refreshData turns each
 * ScatteredPgInfo into one SJctrSelectedPGData row and redisplays the table. The four text columns
 * read each row's values under their keys and show STR_BAR where a value is absent.
 * setControllerData registers the row list as the basic data of SJctrSelectedPGData.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrSelectedPGData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.column.SJctrPGTableStringColumn;

/**
 * PG作成ウィザードの確認画面の選択パリティグループテーブルのデータモデル<BR>
 * One row per parity group to create (concatenated groups in one row), in parity group order.
 */
public class SJctrCreatePGsSelectedPGsTableModel extends SJctrTableDataModel {

    /**
     * The same list object is kept for the model's whole life; refreshData clears and refills it
     * rather than assigning a new one.
     */
    private List<SJctrSelectedPGData> list = new ArrayList<SJctrSelectedPGData>();

    @Override
    protected void setControllerData() {
        super.setControllerData();
        setBasicData(SJctrSelectedPGData.class, list);
    }

    @Override
    protected void initTable() {
        addColumn(new SJctrPGTableStringColumn(SJctrSelectedPGData.KEY_PG, "PARITY_GROUP"));
        addColumn(new SJctrPGTableStringColumn(SJctrSelectedPGData.KEY_RAID_LEVEL, "RAID_LEVEL"));
        addColumn(new SJctrPGTableStringColumn(SJctrSelectedPGData.KEY_DRIVE_TYPE, "DRIVE_CODE"));
        addColumn(new SJctrPGTableStringColumn(SJctrSelectedPGData.KEY_CLPR, "CLPR"));
        setPrimaryColumn(SJctrSelectedPGData.KEY_PG);
        setPrimaryClass(SJctrSelectedPGData.class);
    }

    /**
     * テーブルのデータを設定します。<BR>
     *
     * @param info 作成するパリティグループ（代表PGのインデックスをキーとする）
     */
    public void refreshData(Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo> info) {
        list.clear();
        // Only the map's values are used. Rows follow the map's iteration order, so a map sorted
        // by key gives rows sorted by representative index, and an empty map leaves the table
        // empty.
        for (SJctrParityGroupUtility.ScatteredPgInfo pg : info.values()) {
            list.add(new SJctrSelectedPGData(pg));
        }
        doRefresh();
    }
}
