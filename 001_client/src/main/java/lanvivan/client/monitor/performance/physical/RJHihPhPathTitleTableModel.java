/*
 * Table model for the access path folder, with one header row and a single element column listing
 * its children. It has no chart, since collectChartData adds nothing and isDraw always returns
 * false.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;

/**
 * アクセスパス使用率フォルダのテーブルモデル（パス種別の一覧、グラフ対象無し）
 */
public class RJHihPhPathTitleTableModel extends RJHihPhysicalTableModel {

    public RJHihPhPathTitleTableModel(RJHihDataSupplier supplier) {
        super(supplier);
    }

    protected void defineTable() {
        // This model uses header mode 1, where the usage models in this package use 2.
        setHeaderMode(1);
        addColumnInfo("ELM", RJcGuide.text("PerformanceManagement/PhysicalAccessPathUsage"), 200, new String(""), false, 2);
        setVisibleIcon("ELM", false);
        columnNames.setSearchKey("ELM");
    }

    public void addRow(RJcElement elm) {
        RJaDataModelEntry entry = availEntry(super.setElement(elm));
        entry.put("ELM", elm);
    }

    public void collectChartData(RJHihChartData chartData) {}

    public boolean isDraw(boolean isRepresentative) {
        return false;
    }

}
