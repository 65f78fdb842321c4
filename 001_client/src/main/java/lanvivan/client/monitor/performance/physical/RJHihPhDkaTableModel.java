/*
 * Builds the table model for the DKA list. defineTable declares an element column and two cluster
 * columns. addRow turns each DKA element into one row that marks its cluster with "O". Nothing is
 * measured here: the chart hook is empty and isDraw always reports no chart target, so these rows
 * show composition only.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;

//***************************************************************
//
//  DKA表示テーブルのモデルクラス
//
//***************************************************************
public class RJHihPhDkaTableModel extends RJHihPhysicalTableModel {

    //****************************************************************
    //
    //  モデルクラス構築
    //
    //****************************************************************
    public RJHihPhDkaTableModel(RJHihDataSupplier supplier) {
        super(supplier);
    }

    //****************************************************************
    //
    //  テーブルのカラム定義
    //
    //****************************************************************
    protected void defineTable() {
        setHeaderMode(1);
        //★DKAリスト：テーブルヘッダ名（アダプタ）
        addColumnInfo("ELM", RJcGuide.text("PerformanceManagement/DkaListAdapterLbl"), 70, new String(""), false, 2);
        setVisibleIcon("ELM", false);
        // ELM is the search key, so rows are found by the element object that addRow stores under
        // that key.
        columnNames.setSearchKey("ELM");
        //★DKAリスト：テーブルヘッダ名（クラスタ-1）
        addColumnInfo("Clus1", RJcGuide.text("PerformanceManagement/DkaListCluster1Lbl"), 70, new String(""), false, 0);
        setVisibleIcon("Clus1", false);
        //★DKAリスト：テーブルヘッダ名（クラスタ-2）
        addColumnInfo("Clus2", RJcGuide.text("PerformanceManagement/DkaListCluster2Lbl"), 70, new String(""), false, 0);
        setVisibleIcon("Clus2", false);
    }

    //****************************************************************
    //
    //  エントリ追加
    //
    //****************************************************************
    public void addRow(RJcElement elm) {
        // The row entry comes from the base class for this element. The keys filled below must
        // match the column keys declared in defineTable.
        RJaDataModelEntry entry = availEntry(super.setElement(elm));
        entry.put("ELM", elm);
        // Only the column that matches the cluster number gets "O", and the other stays null. For
        // example, cluster number 2 gives Clus1 null and Clus2 "O", and a number other than 1 or 2
        // leaves both empty. The cast fails if the element is not an RJHihPhDkaElement.
        entry.put("Clus1", (((RJHihPhDkaElement) elm).getClusterNo() == 1) ? "O" : null);
        entry.put("Clus2", (((RJHihPhDkaElement) elm).getClusterNo() == 2) ? "O" : null);
    }

    //****************************************************************
    //
    //  グラフ用測定データ収集
    //
    //****************************************************************
    public void collectChartData(RJHihChartData chartData) {}

    //****************************************************************
    //
    //  グラフ対象フラグセット有無の問い合わせ
    //
    //****************************************************************
    public boolean isDraw(boolean isRepresentative) {
        //★対象無し
        return false;
    }

}
